/*
 * Builds the body of a Sensor ReadValue request: one required sensor type and an optional second
 * one. Each field uses its own enum with its own copy of the sensor-type names. Jackson writes the
 * chosen constant's name under the keys Type and Type2 and omits either one that is null. Callers
 * fill the fields through the setters before the object is serialized, and toString prints both
 * for logs.
 */
package com.calterex.internal.mesh.client.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonInclude.Include;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

/**
 * Request Object for ReadValue API for the Sensor model
 */

@ApiModel(description = "Request Object for ReadValue API for the Sensor model")

public class SensorReadValueRequest extends CSRModelMessage {
  /**
   * Jackson matches enum values by name by default, so renaming a constant changes the JSON text
   * sent and accepted; an incoming string with no matching constant fails to deserialize.
   */
  public enum TypeEnum {
    unknown, internal_air_temperature, external_air_temperature, desired_air_temperature, internal_humidity, external_humidity, external_dewpoint, internal_door, external_door, internal_window, external_window, solar_energy, number_of_activations, fridge_temperature, desired_fridge_temperature, freezer_temperature, desired_freezer_temperature, oven_temperature, desired_oven_temperature, seat_occupied, washing_machine_state, dish_washer_state, clothes_dryer_state, toaster_state, carbon_dioxide, carbon_monoxide, smoke, water_level, hot_water_temperature, cold_water_temperature, desired_water_temperature, cooker_hob_back_left_state, desired_cooker_hob_back_left_state, cooker_hob_front_left_state, desired_cooker_hob_front_left_state, cooker_hob_back_middle_state, desired_cooker_hob_back_middle_state, cooker_hob_front_middle_state, desired_cooker_hob_front_middle_state, cooker_hob_back_right_state, desired_cooker_hob_back_right_state, cooker_hob_front_right_state, desired_cooker_hob_front_right_state, desired_wakeup_alarm_time, desired_second_wakeup_alarm_time, passive_infrared_state, water_flowing, desired_water_flow, audio_level, desired_audio_level, fan_speed, desired_fan_speed, wind_speed, wind_speed_gust, wind_direction, wind_direction_gust, rain_fall_last_hour, rain_fall_today, barometric_pressure, soil_temperature, soil_moisure, window_cover_position, desired_window_cover_position, generic_1_byte, generic_2_byte, generic_1_byte_typed, generic_2_byte_typed, generic_3_byte_typed
  };
  /**
   * The model annotation marks Type as required; while this is null, the getter's NON_NULL rule
   * drops the key from the JSON.
   */
  private TypeEnum type = null;

  /**
   * A separate type from TypeEnum even though its constant list repeats it, so a TypeEnum value
   * cannot be passed to setType2; copy one across by name, e.g.
   * Type2Enum.valueOf(TypeEnum.smoke.name()) gives Type2Enum.smoke.
   */
  public enum Type2Enum {
    unknown, internal_air_temperature, external_air_temperature, desired_air_temperature, internal_humidity, external_humidity, external_dewpoint, internal_door, external_door, internal_window, external_window, solar_energy, number_of_activations, fridge_temperature, desired_fridge_temperature, freezer_temperature, desired_freezer_temperature, oven_temperature, desired_oven_temperature, seat_occupied, washing_machine_state, dish_washer_state, clothes_dryer_state, toaster_state, carbon_dioxide, carbon_monoxide, smoke, water_level, hot_water_temperature, cold_water_temperature, desired_water_temperature, cooker_hob_back_left_state, desired_cooker_hob_back_left_state, cooker_hob_front_left_state, desired_cooker_hob_front_left_state, cooker_hob_back_middle_state, desired_cooker_hob_back_middle_state, cooker_hob_front_middle_state, desired_cooker_hob_front_middle_state, cooker_hob_back_right_state, desired_cooker_hob_back_right_state, cooker_hob_front_right_state, desired_cooker_hob_front_right_state, desired_wakeup_alarm_time, desired_second_wakeup_alarm_time, passive_infrared_state, water_flowing, desired_water_flow, audio_level, desired_audio_level, fan_speed, desired_fan_speed, wind_speed, wind_speed_gust, wind_direction, wind_direction_gust, rain_fall_last_hour, rain_fall_today, barometric_pressure, soil_temperature, soil_moisure, window_cover_position, desired_window_cover_position, generic_1_byte, generic_2_byte, generic_1_byte_typed, generic_2_byte_typed, generic_3_byte_typed
  };
  /**
   * Optional second type; left null, only the Type key comes from this class, e.g.
   * {"Type":"smoke"} for type smoke.
   */
  private Type2Enum type2 = null;

  /**
   * Sensor type. The Type field is a 16-bit unsigned integer that determines the sensor type being read.
   **/
  @ApiModelProperty(required = true, value = "Sensor type. The Type field is a 16-bit unsigned integer that determines the sensor type being read.")
  @JsonInclude(value = Include.NON_NULL)
  @JsonProperty("Type")
  public TypeEnum getType() {
    return type;
  }

  /**
   * Sensor type. The Type field is a 16-bit unsigned integer that determines the second sensor type being read. This field is optional.
   **/
  @ApiModelProperty(required = false, value = "Sensor type. The Type field is a 16-bit unsigned integer that determines the second sensor type being read. This field is optional.")
  @JsonInclude(value = Include.NON_NULL)
  @JsonProperty("Type2")
  public Type2Enum getType2() {
    return type2;
  }

  /**
   * Setters carry no Jackson annotations; they take the Type and Type2 names from the getters they
   * pair with by bean property name.
   */
  public void setType(TypeEnum type) {
    this.type = type;
  }

  public void setType2(Type2Enum type2) {
    this.type2 = type2;
  }



  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class SensorReadValueRequest {\n");

    // A request with only type smoke yields "  Type: smoke" then "  Type2: null", because
    // StringBuilder appends a null reference as the text null.
    sb.append("  Type: ").append(type).append("\n");
    sb.append("  Type2: ").append(type2).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
