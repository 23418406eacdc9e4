/*
 * Asks a device for the value of one actuator type, named in the Type field. It carries only that
 * field, written as Type by Jackson and left out while null. ActuatorValueAck uses the same set of
 * type constants and pairs a Type with a Value and the DeviceID of the responder.
 */
package com.calterex.internal.mesh.client.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonInclude.Include;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

@ApiModel(description = "Request Object for GetValueAck API for the Actuator model")
public class ActuatorGetValueAckRequest extends CSRModelMessage {

    /**
     * Null until setType is called; the Swagger model marks it required, but nothing here enforces
     * that, so a request can go out with no Type key.
     */
    private TypeEnum type = null;


  @Override
  public String toString() {
    // An unset type prints as null, which makes a missing setType call easy to spot in logs.
    return "class ActuatorGetValueAckRequest {\n  Type: " + type + "\n}\n";
  }


  /**
   * Actuator type. The Type field is a 16-bit value that determines the actuator type.
   **/
  @JsonInclude(value = Include.NON_NULL)
  @JsonProperty("Type")
  @ApiModelProperty(required = true,  value = "Actuator type. The Type field is a 16-bit value that determines the actuator type.")
  public TypeEnum getType() {
    return type;
  }

  /**
   * Under Jackson's default enum handling the constant names, not numbers, are the JSON values, so
   * their spelling must match what the receiving side expects; the list matches the other actuator
   * type enums name for name.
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



}
