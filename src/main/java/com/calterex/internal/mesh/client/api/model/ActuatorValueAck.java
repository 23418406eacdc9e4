/*
 * Holds one device's answer about an actuator value: the Type, the Value as a list of integers,
 * and the DeviceID of the responder. The Swagger model marks no field required, and Jackson writes
 * each field under its capitalised name only while it is non-null. ActuatorValueAckResponse
 * gathers these in its value_ack list, and its toString embeds this class's output.
 */
package com.calterex.internal.mesh.client.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonInclude.Include;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;

@ApiModel(description = "The actual Actuator ValueAck response object")
public class ActuatorValueAck extends CSRModelMessage {

    private TypeEnum type = null;
    /**
     * Starts empty rather than null, so a reply built in code sends "Value": [] until setValue
     * replaces the list; only null removes the key.
     */
    private List<Integer> value = new ArrayList<Integer>();
    /**
     * Boxed so that a reply with no responder id stays null and leaves DeviceID out of the JSON.
     */
    private Integer deviceId = null;


  @Override
  public String toString() {
    // Fields print in the order Type, Value, DeviceID, and the list prints in ArrayList form, e.g.
    // Value: [21, 0].
    return "class ActuatorValueAck {\n  Type: " + type + "\n"+  "  Value: " + value
        + "\n  DeviceID: " + deviceId + "\n}\n";
  }


  /**
   * Id of the responding device
   **/
  @JsonInclude(value = Include.NON_NULL)
  @JsonProperty("DeviceID")
  @ApiModelProperty(required = false,  value = "Id of the responding device")
  public Integer getDeviceId() {
    return deviceId;
  }

  /**
   * Actuator type. The Type field is a 16-bit value that determines the actuator type.
   **/
  @JsonInclude(value = Include.NON_NULL)
  @JsonProperty("Type")
  @ApiModelProperty(required = false,  value = "Actuator type. The Type field is a 16-bit value that determines the actuator type.")
  public TypeEnum getType() {
    return type;
  }

  /**
   * Actuator value associated to the provided type.
   **/
  @JsonInclude(value = Include.NON_NULL)
  @JsonProperty("Value")
  @ApiModelProperty(required = false,  value = "Actuator value associated to the provided type.")
  public List<Integer> getValue() {
    // Returns the live list, not a copy, so changes made through it alter this object.
    return value;
  }

  /**
   * Same names and order as the request-side type enums, so a request's Type converts here with
   * valueOf(request.getType().name()).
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

  public void setDeviceId(Integer deviceId) {
    this.deviceId = deviceId;
  }

  public void setType(TypeEnum type) {
    this.type = type;
  }


  /**
   * Keeps the caller's list reference, so later changes to that list also change this object.
   */
  public void setValue(List<Integer> value) {
    this.value = value;
  }



}
