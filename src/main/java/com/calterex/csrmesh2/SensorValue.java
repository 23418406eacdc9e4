package com.calterex.csrmesh2;

import com.calterex.internal.mesh_le.ByteUtils;

/**
 * A sensor (or actuator) value: its type and its value bytes. On air an entry is the type (2
 * bytes, little-endian, the SensorType ordinal) followed by the value, whose length the type fixes
 * (1 to 4 bytes, little-endian).
 */
public class SensorValue {

    /** Sensor types in the order of the REST model's type enums, with each value's length. */
    public enum SensorType {
        UNKNOWN(0),
        INTERNAL_AIR_TEMPERATURE(2),
        EXTERNAL_AIR_TEMPERATURE(2),
        DESIRED_AIR_TEMPERATURE(2),
        INTERNAL_HUMIDITY(1),
        EXTERNAL_HUMIDITY(1),
        EXTERNAL_DEWPOINT(2),
        INTERNAL_DOOR(1),
        EXTERNAL_DOOR(1),
        INTERNAL_WINDOW(1),
        EXTERNAL_WINDOW(1),
        SOLAR_ENERGY(2),
        NUMBER_OF_ACTIVATIONS(2),
        FRIDGE_TEMPERATURE(2),
        DESIRED_FRIDGE_TEMPERATURE(2),
        FREEZER_TEMPERATURE(2),
        DESIRED_FREEZER_TEMPERATURE(2),
        OVEN_TEMPERATURE(2),
        DESIRED_OVEN_TEMPERATURE(2),
        SEAT_OCCUPIED(1),
        WASHING_MACHINE_STATE(1),
        DISH_WASHER_STATE(1),
        CLOTHES_DRYER_STATE(1),
        TOASTER_STATE(1),
        CARBON_DIOXIDE(2),
        CARBON_MONOXIDE(2),
        SMOKE(1),
        WATER_LEVEL(1),
        HOT_WATER_TEMPERATURE(2),
        COLD_WATER_TEMPERATURE(2),
        DESIRED_WATER_TEMPERATURE(2),
        COOKER_HOB_BACK_LEFT_STATE(1),
        DESIRED_COOKER_HOB_BACK_LEFT_STATE(1),
        COOKER_HOB_FRONT_LEFT_STATE(1),
        DESIRED_COOKER_HOB_FRONT_LEFT_STATE(1),
        COOKER_HOB_BACK_MIDDLE_STATE(1),
        DESIRED_COOKER_HOB_BACK_MIDDLE_STATE(1),
        COOKER_HOB_FRONT_MIDDLE_STATE(1),
        DESIRED_COOKER_HOB_FRONT_MIDDLE_STATE(1),
        COOKER_HOB_BACK_RIGHT_STATE(1),
        DESIRED_COOKER_HOB_BACK_RIGHT_STATE(1),
        COOKER_HOB_FRONT_RIGHT_STATE(1),
        DESIRED_COOKER_HOB_FRONT_RIGHT_STATE(1),
        DESIRED_WAKEUP_ALARM_TIME(3),
        DESIRED_SECOND_WAKEUP_ALARM_TIME(3),
        PASSIVE_INFRARED_STATE(1),
        WATER_FLOWING(1),
        DESIRED_WATER_FLOW(1),
        AUDIO_LEVEL(1),
        DESIRED_AUDIO_LEVEL(1),
        FAN_SPEED(1),
        DESIRED_FAN_SPEED(1),
        WIND_SPEED(1),
        WIND_SPEED_GUST(1),
        WIND_DIRECTION(1),
        WIND_DIRECTION_GUST(1),
        RAIN_FALL_LAST_HOUR(2),
        RAIN_FALL_TODAY(2),
        BAROMETRIC_PRESSURE(2),
        SOIL_TEMPERATURE(2),
        SOIL_MOISURE(1),
        WINDOW_COVER_POSITION(1),
        DESIRED_WINDOW_COVER_POSITION(1),
        GENERIC_1_BYTE(1),
        GENERIC_2_BYTE(2),
        GENERIC_1_BYTE_TYPED(2),
        GENERIC_2_BYTE_TYPED(3),
        GENERIC_3_BYTE_TYPED(4);

        private final int valueLength;

        SensorType(int valueLength) {
            this.valueLength = valueLength;
        }
    }

    private final SensorType type;
    private byte[] value;

    public SensorValue(SensorType type) {
        this.type = type;
        this.value = new byte[type.valueLength];
    }

    public SensorType getType() {
        return type;
    }

    public int getValueLength() {
        return type.valueLength;
    }

    /** Length of the type and the value together. */
    public int getDataLength() {
        return 2 + type.valueLength;
    }

    public byte[] getTypeBytes() {
        byte[] bytes = new byte[2];
        ByteUtils.writeInt(type.ordinal(), bytes, 0, 2, true);
        return bytes;
    }

    /** The value as it goes on air, least significant byte first. */
    public byte[] getValueBytes() {
        return value.clone();
    }

    /** The value most significant byte first, as the REST model lists it. */
    public byte[] getBytes() {
        return ByteUtils.copyBytes(value, 0, value.length, true);
    }

    /** Sets the value from its on-air bytes. */
    public void setValueData(byte[] valueData) {
        checkLength(valueData.length, type.valueLength);
        value = valueData.clone();
    }

    /** Sets the value from an on-air entry: the type bytes followed by the value bytes. */
    public void setData(byte[] data) {
        checkLength(data.length, getDataLength());
        value = ByteUtils.copyBytes(data, 2, type.valueLength, false);
    }

    private static void checkLength(int length, int expected) {
        if (length != expected) {
            throw new IllegalArgumentException("Sensor value data must be " + expected + " bytes long.");
        }
    }
}
