package com.calterex.internal.mesh.client.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonInclude.Include;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * One device's reply to a GetTypes request: the responding DeviceID and the actuator types it
 * supports. Both properties are optional and are dropped from the JSON when null.
 */
@ApiModel(description = "The actual Actuator Types response object")
public class ActuatorTypes extends CSRModelMessage {

    /**
     * Empty by default, so an object built here serializes "Types": []. The description lets a
     * device report no types at all, so an empty list is a normal answer rather than a missing
     * one.
     */
    private List<TypesEnum> types = new ArrayList<TypesEnum>();
    private Integer deviceId = null;


  @Override
  public String toString() {
    return "class ActuatorTypes {\n  Types: " + types + "\n"+  "  DeviceID: " + deviceId
        + "\n}\n";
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
   * Array of sensor types supported (16 bits per type). The Types field is a variable length sequence of sensor types that the device sending this message supports. The sensor types included in this message is ordered by sensor type number and is always higher than the FirstType in the corresponding ACTUATOR_GET_TYPES message. Note: This field can be zero octets in length if a device does not support any sensor types greater than or equal to the FirstType in the corresponding ACTUATOR_GET_TYPES message.
   **/
  @JsonInclude(value = Include.NON_NULL)
  @JsonProperty("Types")
  @ApiModelProperty(required = false,  value = "Array of sensor types supported (16 bits per type). The Types field is a variable length sequence of sensor types that the device sending this message supports. The sensor types included in this message is ordered by sensor type number and is always higher than the FirstType in the corresponding ACTUATOR_GET_TYPES message. Note: This field can be zero octets in length if a device does not support any sensor types greater than or equal to the FirstType in the corresponding ACTUATOR_GET_TYPES message.")
  public List<TypesEnum> getTypes() {
    // Returns the live list, not a copy, so changes made through it alter this object.
    return types;
  }

  /**
   * Values are read by constant name, so an incoming string that does not match a constant exactly
   * fails Jackson's default enum parsing. Declaration order sets compareTo, and the description
   * says reported types are ordered by type number.
   */
  public enum TypesEnum {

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

  /**
   * Keeps the given reference; passing null drops Types from the JSON.
   */
  public void setTypes(List<TypesEnum> types) {
    this.types = types;
  }



}
