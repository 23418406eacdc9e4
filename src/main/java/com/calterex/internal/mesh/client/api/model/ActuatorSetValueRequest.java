/*
 * Sets the value of one actuator type on a device: Type says which quantity, Value holds the data
 * as a list of integers. Jackson writes both under capitalised names and drops either one only
 * when it is null. Type starts null and Value starts as an empty list, so a fresh request sends
 * "Value": [] but no Type.
 */
package com.calterex.internal.mesh.client.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonInclude.Include;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;

@ApiModel(description = "Request Object for SetValue API for the Actuator model")
public class ActuatorSetValueRequest extends CSRModelMessage {

    private TypeEnum type = null;
    /**
     * Empty rather than null, so getValue can be appended to at once and an untouched request
     * serialises Value as an empty array; only setValue(null) removes the key.
     */
    private List<Integer> value = new ArrayList<Integer>();


  @Override
  public String toString() {
    // The list prints in ArrayList form, for example Value: [21, 0] for a two-element value.
    return "class ActuatorSetValueRequest {\n  Type: " + type + "\n"+  "  Value: " + value
        + "\n}\n";
  }


  /**
   * Actuator type. The Type field is the actuator type value being set.
   **/
  @JsonInclude(value = Include.NON_NULL)
  @JsonProperty("Type")
  @ApiModelProperty(required = true,  value = "Actuator type. The Type field is the actuator type value being set.")
  public TypeEnum getType() {
    return type;
  }

  /**
   * Actuator value. The Value field is the value that the actuator type.
   **/
  @JsonInclude(value = Include.NON_NULL)
  @JsonProperty("Value")
  @ApiModelProperty(required = true,  value = "Actuator value. The Value field is the value that the actuator type.")
  public List<Integer> getValue() {
    // Returns the live list, not a copy, so a caller's add or clear changes this request directly.
    return value;
  }

  /**
   * Same names and order as the other actuator type enums shown; with Jackson's default enum
   * mapping a constant's name is what is sent as Type.
   */
  public enum TypeEnum {

    unknown,

    internal_air_temperature,

    external_air_temperature,

    desired_air_temperature,

    internal_humidity,

    external_humidity,

    external_dewpoint,

    internal_door,

    external_door,

    internal_window,

    external_window,

    solar_energy,

    number_of_activations,

    fridge_temperature,

    desired_fridge_temperature,

    freezer_temperature,

    desired_freezer_temperature,

    oven_temperature,

    desired_oven_temperature,

    seat_occupied,

    washing_machine_state,

    dish_washer_state,

    clothes_dryer_state,

    toaster_state,

    carbon_dioxide,

    carbon_monoxide,

    smoke,

    water_level,

    hot_water_temperature,

    cold_water_temperature,

    desired_water_temperature,

    cooker_hob_back_left_state,

    desired_cooker_hob_back_left_state,

    cooker_hob_front_left_state,

    desired_cooker_hob_front_left_state,

    cooker_hob_back_middle_state,

    desired_cooker_hob_back_middle_state,

    cooker_hob_front_middle_state,

    desired_cooker_hob_front_middle_state,

    cooker_hob_back_right_state,

    desired_cooker_hob_back_right_state,

    cooker_hob_front_right_state,

    desired_cooker_hob_front_right_state,

    desired_wakeup_alarm_time,

    desired_second_wakeup_alarm_time,

    passive_infrared_state,

    water_flowing,

    desired_water_flow,

    audio_level,

    desired_audio_level,

    fan_speed,

    desired_fan_speed,

    wind_speed,

    wind_speed_gust,

    wind_direction,

    wind_direction_gust,

    rain_fall_last_hour,

    rain_fall_today,

    barometric_pressure,

    soil_temperature,

    soil_moisure,

    window_cover_position,

    desired_window_cover_position,

    generic_1_byte,

    generic_2_byte,

    generic_1_byte_typed,

    generic_2_byte_typed,

    generic_3_byte_typed,

  };

  public void setType(TypeEnum type) {
    this.type = type;
  }



  /**
   * Stores the caller's list reference itself, so later changes to that list show up in this
   * request; passing null makes the Value key disappear from the JSON.
   */
  public void setValue(List<Integer> value) {
    this.value = value;
  }


}
