package com.calterex.internal.mesh.client.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonInclude.Include;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * The actual Sensor Types response object
 */

@ApiModel(description = "The actual Sensor Types response object")

public class SensorTypes extends CSRModelMessage {
  public enum TypesEnum {
    /**
     * The constant names are the JSON values of each "Types" entry. Renaming one changes the
     * accepted strings, and the list should match the other sensor type enums so types can be
     * copied by name.
     */
    unknown, internal_air_temperature, external_air_temperature, desired_air_temperature, internal_humidity, external_humidity, external_dewpoint, internal_door, external_door, internal_window, external_window, solar_energy, number_of_activations, fridge_temperature, desired_fridge_temperature, freezer_temperature, desired_freezer_temperature, oven_temperature, desired_oven_temperature, seat_occupied, washing_machine_state, dish_washer_state, clothes_dryer_state, toaster_state, carbon_dioxide, carbon_monoxide, smoke, water_level, hot_water_temperature, cold_water_temperature, desired_water_temperature, cooker_hob_back_left_state, desired_cooker_hob_back_left_state, cooker_hob_front_left_state, desired_cooker_hob_front_left_state, cooker_hob_back_middle_state, desired_cooker_hob_back_middle_state, cooker_hob_front_middle_state, desired_cooker_hob_front_middle_state, cooker_hob_back_right_state, desired_cooker_hob_back_right_state, cooker_hob_front_right_state, desired_cooker_hob_front_right_state, desired_wakeup_alarm_time, desired_second_wakeup_alarm_time, passive_infrared_state, water_flowing, desired_water_flow, audio_level, desired_audio_level, fan_speed, desired_fan_speed, wind_speed, wind_speed_gust, wind_direction, wind_direction_gust, rain_fall_last_hour, rain_fall_today, barometric_pressure, soil_temperature, soil_moisure, window_cover_position, desired_window_cover_position, generic_1_byte, generic_2_byte, generic_1_byte_typed, generic_2_byte_typed, generic_3_byte_typed
  };
  /**
   * Starts empty. Per the description, an empty list is a valid reply meaning no supported types
   * at or above FirstType. It is written as "Types": [] because NON_NULL omits only null.
   */
  private List<TypesEnum> types = new ArrayList<TypesEnum>();
  /**
   * Boxed so an unknown responder stays null and is omitted, instead of showing up as device 0.
   */
  private Integer deviceId = null;

  /**
   * Array of sensor types supported (16 bits per type). The Types field is a variable length sequence of sensor types that the device sending this message supports. The sensor types included in this message shall be ordered by sensor type number and shall always be higher than the FirstType in the corresponding SENSOR_GET_TYPES message. Note: This field can be zero octets in length if a device does not support any sensor types greater than or equal to the FirstType in the corresponding SENSOR_GET_TYPES message.
   **/
  @ApiModelProperty(required = false, value = "Array of sensor types supported (16 bits per type). The Types field is a variable length sequence of sensor types that the device sending this message supports. The sensor types included in this message shall be ordered by sensor type number and shall always be higher than the FirstType in the corresponding SENSOR_GET_TYPES message. Note: This field can be zero octets in length if a device does not support any sensor types greater than or equal to the FirstType in the corresponding SENSOR_GET_TYPES message.")
  @JsonInclude(value = Include.NON_NULL)
  @JsonProperty("Types")
  public List<TypesEnum> getTypes() {
    return types;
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

  /**
   * Neither the ordering nor the above-FirstType rule from the description is checked here. The
   * list is kept as passed, same reference, so order and duplicates are whatever the caller
   * supplies.
   */
  public void setTypes(List<TypesEnum> types) {
    this.types = types;
  }

  public void setDeviceId(Integer deviceId) {
    this.deviceId = deviceId;
  }



  /**
   * A null Types list prints as "null", while an empty one prints as "[]". The two are kept
   * distinct so they can be told apart in logs.
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class SensorTypes {\n");

    sb.append("  Types: ").append(types).append("\n");
    sb.append("  DeviceID: ").append(deviceId).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
