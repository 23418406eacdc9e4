/*
 * Asks a device which actuator types it supports, starting from the type given in FirstType. It
 * carries only that one field, which Jackson writes as FirstType and omits while it is null. The
 * ActuatorTypes description states that the returned Types list is ordered by type number and that
 * it can be empty when nothing at or above FirstType is supported.
 */
package com.calterex.internal.mesh.client.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonInclude.Include;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

@ApiModel(description = "Request Object for GetTypes API for the Actuator model")
public class ActuatorGetTypesRequest extends CSRModelMessage {

    /**
     * Null until set; because the getter is NON_NULL, a request sent without a setFirstType call
     * has no FirstType key, even though the Swagger model marks it required.
     */
    private FirstTypeEnum firstType = null;


  @Override
  public String toString() {
    return "class ActuatorGetTypesRequest {\n  FirstType: " + firstType + "\n}\n";
  }


  /**
   * First type to fetch. The FirstType field is a 16-bit unsigned integer that determines the first Type that can be returned in the corresponding ACTUATOR_TYPES message.
   **/
  @JsonInclude(value = Include.NON_NULL)
  @JsonProperty("FirstType")
  @ApiModelProperty(required = true,  value = "First type to fetch. The FirstType field is a 16-bit unsigned integer that determines the first Type that can be returned in the corresponding ACTUATOR_TYPES message.")
  public FirstTypeEnum getFirstType() {
    return firstType;
  }

  /**
   * The description speaks of a 16-bit unsigned number, but the field is typed by this enum, so
   * only these named constants can be chosen; under Jackson's default enum handling the constant
   * name is the JSON value, so renaming a constant changes what goes on the wire.
   */
  public enum FirstTypeEnum {

    /**
     * Same constants in the same order as the type enums of the other actuator messages shown, so
     * a value converts across with valueOf(other.name()).
     */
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

  public void setFirstType(FirstTypeEnum firstType) {
    this.firstType = firstType;
  }



}
