package com.calterex.internal.mesh.client.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonInclude.Include;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

/**
 * Request Object for SetState API for the Sensor model
 */

@ApiModel(description = "Request Object for SetState API for the Sensor model")

public class SensorSetStateRequest extends CSRModelMessage {
  	/**
  	 * Sensor type. The Type field is a 16-bit unsigned integer that determines the sensor type for the associated state.
	 */
public enum TypeEnum {
    /**
     * This list matches the other sensor type enums but is its own type. The constant names are
     * the JSON values, so the lists must stay the same for a type to be carried from one message
     * to another by name.
     */
    unknown, internal_air_temperature, external_air_temperature, desired_air_temperature, internal_humidity, external_humidity, external_dewpoint, internal_door, external_door, internal_window, external_window, solar_energy, number_of_activations, fridge_temperature, desired_fridge_temperature, freezer_temperature, desired_freezer_temperature, oven_temperature, desired_oven_temperature, seat_occupied, washing_machine_state, dish_washer_state, clothes_dryer_state, toaster_state, carbon_dioxide, carbon_monoxide, smoke, water_level, hot_water_temperature, cold_water_temperature, desired_water_temperature, cooker_hob_back_left_state, desired_cooker_hob_back_left_state, cooker_hob_front_left_state, desired_cooker_hob_front_left_state, cooker_hob_back_middle_state, desired_cooker_hob_back_middle_state, cooker_hob_front_middle_state, desired_cooker_hob_front_middle_state, cooker_hob_back_right_state, desired_cooker_hob_back_right_state, cooker_hob_front_right_state, desired_cooker_hob_front_right_state, desired_wakeup_alarm_time, desired_second_wakeup_alarm_time, passive_infrared_state, water_flowing, desired_water_flow, audio_level, desired_audio_level, fan_speed, desired_fan_speed, wind_speed, wind_speed_gust, wind_direction, wind_direction_gust, rain_fall_last_hour, rain_fall_today, barometric_pressure, soil_temperature, soil_moisure, window_cover_position, desired_window_cover_position, generic_1_byte, generic_2_byte, generic_1_byte_typed, generic_2_byte_typed, generic_3_byte_typed
  };
  private TypeEnum type = null;
  /**
   * Boxed, not int, so an unset interval stays null and NON_NULL keeps it out of the JSON. A
   * primitive would send 0 instead.
   */
  private Integer repeatInterval = null;

  /**
   * How often the sensor value is repeated. The RepeatInterval is an 8-bit unsigned integer representing the interval in seconds between repeated transmissions of sensor values by this device.
   **/
  @ApiModelProperty(required = true, value = "How often the sensor value is repeated. The RepeatInterval is an 8-bit unsigned integer representing the interval in seconds between repeated transmissions of sensor values by this device.")
  @JsonInclude(value = Include.NON_NULL)
  @JsonProperty("RepeatInterval")
  public Integer getRepeatInterval() {
    return repeatInterval;
  }

  /**
   * Sensor type.The Type field is a 16-bit unsigned integer that determines the sensor type for the associated state.
   **/
  @ApiModelProperty(required = true, value = "Sensor type.The Type field is a 16-bit unsigned integer that determines the sensor type for the associated state.")
  @JsonInclude(value = Include.NON_NULL)
  @JsonProperty("Type")
  public TypeEnum getType() {
    return type;
  }

  /**
   * There is no range check. The description limits RepeatInterval to 8 bits unsigned, 0 to 255
   * seconds, yet values such as 300 or -1 are stored and serialized as given.
   */
  public void setRepeatInterval(Integer repeatInterval) {
    this.repeatInterval = repeatInterval;
  }

  /**
   * Type is documented as required, but null is accepted here and the key is then omitted.
   */
  public void setType(TypeEnum type) {
    this.type = type;
  }



  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class SensorSetStateRequest {\n");

    sb.append("  Type: ").append(type).append("\n");
    sb.append("  RepeatInterval: ").append(repeatInterval).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
