/*
 * Holds one device's sensor reading as Jackson maps it to and from JSON: a primary sensor type
 * with its list of integer values, an optional second type with its own list, and the ID of the
 * device that answered. Getters carry the JSON keys Type, Value, Type2, Value2 and DeviceID and
 * leave out any that are null. Setters store what they are given, and Jackson pairs each setter
 * with the getter of the same property, so reading uses the same keys. SensorValueResponse
 * collects instances of this class in its value list.
 */
package com.calterex.internal.mesh.client.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonInclude.Include;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * The actual Sensor Value response object
 **/
@ApiModel(description = "The actual Sensor Value response object")
public class SensorValue extends CSRModelMessage {

    /**
     * Jackson writes and reads these constants by name, so the Type key carries text such as
     * internal_air_temperature rather than a number. Because the order of constants fixes each
     * ordinal, inserting one shifts every later ordinal.
     */
    public enum TypeEnum {
        unknown, internal_air_temperature, external_air_temperature, desired_air_temperature, internal_humidity, external_humidity, external_dewpoint, internal_door, external_door, internal_window, external_window, solar_energy, number_of_activations, fridge_temperature, desired_fridge_temperature, freezer_temperature, desired_freezer_temperature, oven_temperature, desired_oven_temperature, seat_occupied, washing_machine_state, dish_washer_state, clothes_dryer_state, toaster_state, carbon_dioxide, carbon_monoxide, smoke, water_level, hot_water_temperature, cold_water_temperature, desired_water_temperature, cooker_hob_back_left_state, desired_cooker_hob_back_left_state, cooker_hob_front_left_state, desired_cooker_hob_front_left_state, cooker_hob_back_middle_state, desired_cooker_hob_back_middle_state, cooker_hob_front_middle_state, desired_cooker_hob_front_middle_state, cooker_hob_back_right_state, desired_cooker_hob_back_right_state, cooker_hob_front_right_state, desired_cooker_hob_front_right_state, desired_wakeup_alarm_time, desired_second_wakeup_alarm_time, passive_infrared_state, water_flowing, desired_water_flow, audio_level, desired_audio_level, fan_speed, desired_fan_speed, wind_speed, wind_speed_gust, wind_direction, wind_direction_gust, rain_fall_last_hour, rain_fall_today, barometric_pressure, soil_temperature, soil_moisure, window_cover_position, desired_window_cover_position, generic_1_byte, generic_2_byte, generic_1_byte_typed, generic_2_byte_typed, generic_3_byte_typed
    };

    /**
     * Has the same constants as TypeEnum but is a separate type, so a value cannot be assigned
     * across them. Converting goes by name: for example, Type2Enum.valueOf(getType().name()) turns
     * TypeEnum.smoke into Type2Enum.smoke.
     */
    public enum Type2Enum {
        unknown, internal_air_temperature, external_air_temperature, desired_air_temperature, internal_humidity, external_humidity, external_dewpoint, internal_door, external_door, internal_window, external_window, solar_energy, number_of_activations, fridge_temperature, desired_fridge_temperature, freezer_temperature, desired_freezer_temperature, oven_temperature, desired_oven_temperature, seat_occupied, washing_machine_state, dish_washer_state, clothes_dryer_state, toaster_state, carbon_dioxide, carbon_monoxide, smoke, water_level, hot_water_temperature, cold_water_temperature, desired_water_temperature, cooker_hob_back_left_state, desired_cooker_hob_back_left_state, cooker_hob_front_left_state, desired_cooker_hob_front_left_state, cooker_hob_back_middle_state, desired_cooker_hob_back_middle_state, cooker_hob_front_middle_state, desired_cooker_hob_front_middle_state, cooker_hob_back_right_state, desired_cooker_hob_back_right_state, cooker_hob_front_right_state, desired_cooker_hob_front_right_state, desired_wakeup_alarm_time, desired_second_wakeup_alarm_time, passive_infrared_state, water_flowing, desired_water_flow, audio_level, desired_audio_level, fan_speed, desired_fan_speed, wind_speed, wind_speed_gust, wind_direction, wind_direction_gust, rain_fall_last_hour, rain_fall_today, barometric_pressure, soil_temperature, soil_moisure, window_cover_position, desired_window_cover_position, generic_1_byte, generic_2_byte, generic_1_byte_typed, generic_2_byte_typed, generic_3_byte_typed
    };
    /**
     * Null until setType is called, so the JSON of a fresh object has no Type key.
     */
    private TypeEnum sensorType = null;
    /**
     * Starts as an empty list, so an object with no reading still writes "Value": []. Only
     * setValue(null) makes NON_NULL drop the key.
     */
    private List<Integer> sensorValues = new ArrayList<Integer>();
    private Type2Enum sensorType2 = null;
    /**
     * Like the primary list, it starts empty and is written as [] whether or not sensorType2 is
     * set. Nothing here ties the two together.
     */
    private List<Integer> sensorValues2 = new ArrayList<Integer>();
    /**
     * Being boxed, it stays null until set, so DeviceID is left out of the JSON rather than
     * written as 0.
     */
    private Integer deviceId = null;

    @Override
    public String toString() {
        // Labels match the JSON keys. Lists print through List.toString, so a reading of 21 and 5
        // shows as Value: [21, 5], and unset fields show as null.
        return "class SensorValue {\n" + "  Type: " + sensorType + "\n" + "  Value: " + sensorValues + "\n" + "  Type2: " + sensorType2 + "\n" + "  Value2: " + sensorValues2 + "\n" + "  DeviceID: " + deviceId + "\n" + "}\n";
    }

    @JsonInclude(Include.NON_NULL)
    @JsonProperty("DeviceID")
    @ApiModelProperty(required = false, value = "Id of the responding device")
    public Integer getDeviceId() {
        return deviceId;
    }

    @JsonInclude(Include.NON_NULL)
    @JsonProperty("Type")
    @ApiModelProperty(required = false, value = "Sensor type. The Type field is a 16-bit unsigned integer that determines the sensor type of the value.")
    public TypeEnum getType() {
        return sensorType;
    }

    @JsonInclude(Include.NON_NULL)
    @JsonProperty("Type2")
    @ApiModelProperty(required = false, value = "Sensor type. The Type field is a 16-bit unsigned integer that determines the second sensor type of the value. This field is optional, and can be zero octets in length.")
    public Type2Enum getType2() {
        return sensorType2;
    }

    @JsonInclude(Include.NON_NULL)
    @JsonProperty("Value")
    @ApiModelProperty(required = false, value = "Sensor value. The Value field is from 1 to 4 octets in length; the format of this field is determined by the Type field.")
    public List<Integer> getValue() {
        // Returns the stored list itself, not a copy, so adding to it changes this object and what
        // Jackson writes later.
        return sensorValues;
    }

    @JsonInclude(Include.NON_NULL)
    @JsonProperty("Value2")
    @ApiModelProperty(required = false, value = "Sensor value. The Value field is from 1 to 4 octets in length; the format of this field is determined by the Type2 field. This field shall only be included if the Type2 field exists.")
    public List<Integer> getValue2() {
        return sensorValues2;
    }

    public void setDeviceId(Integer deviceId) {
        this.deviceId = deviceId;
    }

    public void setType(TypeEnum sensorType) {
        this.sensorType = sensorType;
    }

    public void setType2(Type2Enum sensorType2) {
        this.sensorType2 = sensorType2;
    }

    public void setValue(List<Integer> sensorValue) {
        // Keeps the caller's list by reference, with no check on its length or on the range of its
        // elements. Later changes to that list show up here, and passing null removes the Value
        // key from the output.
        this.sensorValues = sensorValue;
    }

    public void setValue2(List<Integer> sensorValue2) {
        // Same by-reference rule as setValue. A null here drops Value2 from the JSON, while an
        // empty list keeps it as [].
        this.sensorValues2 = sensorValue2;
    }
}
