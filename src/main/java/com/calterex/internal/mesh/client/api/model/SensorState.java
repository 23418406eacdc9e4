/*
 * Holds one device's sensor state as reported back in a State response: the sensor type, its
 * repeat interval and the responding device's id. All three fields start null and are filled
 * through the setters or by Jackson. The getters expose them under the JSON keys Type,
 * RepeatInterval and DeviceID and leave out any that are null. SensorStateResponse collects these
 * objects in its state list, and toString prints the three fields for logs.
 */
package com.calterex.internal.mesh.client.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonInclude.Include;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

/**
 * The actual Sensor State response object
 */

@ApiModel(description = "The actual Sensor State response object")

public class SensorState extends CSRModelMessage {
  /**
   * Its own copy of the sensor-type names, separate from the request classes' enums, so values
   * must be converted by name, e.g. SensorState.TypeEnum.valueOf(req.getType().name()); Jackson
   * reads and writes the constant names.
   */
  public enum TypeEnum {
    unknown, internal_air_temperature, external_air_temperature, desired_air_temperature, internal_humidity, external_humidity, external_dewpoint, internal_door, external_door, internal_window, external_window, solar_energy, number_of_activations, fridge_temperature, desired_fridge_temperature, freezer_temperature, desired_freezer_temperature, oven_temperature, desired_oven_temperature, seat_occupied, washing_machine_state, dish_washer_state, clothes_dryer_state, toaster_state, carbon_dioxide, carbon_monoxide, smoke, water_level, hot_water_temperature, cold_water_temperature, desired_water_temperature, cooker_hob_back_left_state, desired_cooker_hob_back_left_state, cooker_hob_front_left_state, desired_cooker_hob_front_left_state, cooker_hob_back_middle_state, desired_cooker_hob_back_middle_state, cooker_hob_front_middle_state, desired_cooker_hob_front_middle_state, cooker_hob_back_right_state, desired_cooker_hob_back_right_state, cooker_hob_front_right_state, desired_cooker_hob_front_right_state, desired_wakeup_alarm_time, desired_second_wakeup_alarm_time, passive_infrared_state, water_flowing, desired_water_flow, audio_level, desired_audio_level, fan_speed, desired_fan_speed, wind_speed, wind_speed_gust, wind_direction, wind_direction_gust, rain_fall_last_hour, rain_fall_today, barometric_pressure, soil_temperature, soil_moisure, window_cover_position, desired_window_cover_position, generic_1_byte, generic_2_byte, generic_1_byte_typed, generic_2_byte_typed, generic_3_byte_typed
  };
  private TypeEnum type = null;
  /**
   * Boxed Integer, so a missing interval stays null and is omitted from the JSON rather than
   * written as 0; the setter stores whatever Integer it is given.
   */
  private Integer repeatInterval = null;
  /**
   * Also boxed, so a reply without a device id deserializes to null and getDeviceId returns null
   * rather than 0; callers unboxing it must check first.
   */
  private Integer deviceId = null;

  /**
   * How often the sensor value is repeated.
   **/
  @ApiModelProperty(required = false, value = "How often the sensor value is repeated.")
  @JsonInclude(value = Include.NON_NULL)
  @JsonProperty("RepeatInterval")
  public Integer getRepeatInterval() {
    return repeatInterval;
  }

  /**
   * Sensor type. The Type field is a 16-bit unsigned integer that determines the sensor type for the associated state.
   **/
  @ApiModelProperty(required = false, value = "Sensor type. The Type field is a 16-bit unsigned integer that determines the sensor type for the associated state.")
  @JsonInclude(value = Include.NON_NULL)
  @JsonProperty("Type")
  public TypeEnum getType() {
    return type;
  }

  /**
   * Id of the responding device
   **/
  @ApiModelProperty(required = false, value = "Id of the responding device")
  @JsonInclude(value = Include.NON_NULL)
  @JsonProperty("DeviceID")
  public Integer getDeviceId() {
    return deviceId;
  }

  public void setRepeatInterval(Integer repeatInterval) {
    this.repeatInterval = repeatInterval;
  }

  public void setType(TypeEnum type) {
    this.type = type;
  }

  public void setDeviceId(Integer deviceId) {
    this.deviceId = deviceId;
  }



  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class SensorState {\n");

    // The print order Type, RepeatInterval, DeviceID differs from the getter order. For example,
    // type smoke, interval 10 and no device id give "  Type: smoke", "  RepeatInterval: 10" and "
    // DeviceID: null".
    sb.append("  Type: ").append(type).append("\n");
    sb.append("  RepeatInterval: ").append(repeatInterval).append("\n");
    sb.append("  DeviceID: ").append(deviceId).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
