package com.calterex.csrmesh2;

import com.calterex.internal.mesh_le.ByteUtils;

/**
 * Class defining a generic action parameter object.
 *
 * An action parameter is simple byte array that can optionally
 * contain some specific value, such as a sensor value.
 *
 * An action parameter is simply a byte array and hence the user must take care that the correct type of data
 * is fetched from the byte array via correct get() method. This means that user must take utmost care in order
 * to know what the byte array contains. The byte array can contain multiple values of one or more types.
 */
public class ActionParameter {
    /**
     * data holds count values of length bytes each, stored back to back.
     */
    private byte data[];
    private boolean isSensor;
    private int length;
    private int count;

    /**
     * Create a new action parameter object.
     * The object will be filled with parameter data fetched from BLE payload.
     * @param  data byte array to parse parameter from
     * @param  length length in bytes of one value
     * @param  count number of values
     */
    ActionParameter(byte[] data, int length, int count) {
        this.data = data;
        this.isSensor = false;
        this.length = length;
        this.count = count;
    }
    
    /**
     * A sensor parameter treats the whole array as a single value, so count is 1 and length equals
     * the array size.
     */
    ActionParameter(byte[] data, boolean isSensor) {
        this.data = data;
        this.isSensor = isSensor;
        this.length = data.length;
        this.count = 1;
    }
    
    /**
     * Gets a copy of the BLE payload data.
     * @return BLE payload data
     */
    public byte[] getByteArrayValue() {
        // The copy keeps changes made by a caller from reaching the stored payload.
        return data.clone();
    }
    
    /**
     * Gets int values that are contained within this parameter.
     * @return BLE payload data as int array
     */
    public int[] getIntArray() {
        if (isSensor) {
            throw new IllegalArgumentException("Sensor parameter value object should be retrieved with getSensorValue()");
        }
        
        // An int holds at most 4 bytes, so wider values are refused rather than truncated.
        if (this.length > 4) {
            throw new IllegalArgumentException("Values are too large for int.");
        }
        
        int result[] = new int[count];
        int li = 0;
        // Values are read at a stride of length bytes: with length 2 and count 3, they start at
        // offsets 0, 2 and 4. data must therefore hold at least length * count bytes.
        for (int i=0; i<count; i++) {
            result[i] = ByteUtils.readInt(data, li, length, true);
            li+=length;
        }
        
        return result;
    }
    
    /**
     * Gets single int value that is contained within this parameter.
     * @return BLE payload data as int
     */
    public int getIntValue() {
        if (isSensor) {
            throw new IllegalArgumentException("Sensor parameter value object should be retrieved with getSensorValue()");
        }
        // The single-value getters read the whole array as one value and ignore the length and
        // count fields.
        if (data.length > 4) {
            throw new IllegalArgumentException("Value is too large for int.");
        }
        
        return ByteUtils.readInt(data, 0, data.length, true);
    }
    
    /**
     * Gets long values that are contained within this parameter.
     * @return BLE payload data as long array
     */
    public long[] getLongArray() {
        if (isSensor) {
            throw new IllegalArgumentException("Sensor parameter value object should be retrieved with getSensorValue()");
        }
        
        if (length > 8) {
            throw new IllegalArgumentException("Values are too large for long.");
        }
        
        long result[] = new long[count];
        int li = 0;
        for (int i=0; i<count; i++) {
            result[i] = ByteUtils.readLong(data, li, length, true);
            li+=length;
        }
        
        return result;
    }
    
    /**
     * Gets single long value that is contained within this parameter.
     * @return BLE payload data as long
     */
    public long getLongValue() {
        if (isSensor) {
            throw new IllegalArgumentException("Sensor parameter value object should be retrieved with getSensorValue()");
        }
        if (data.length > 8) {
            throw new IllegalArgumentException("Value is too large for long.");
        }
        return ByteUtils.readLong(data, 0, data.length, true);
    }
    
    /**
     * Gets sensor value object contained within this sensor parameter.
     * If this is not a sensor value, exception will be thrown.
     * @return sensor value and state pair
     */
    public SensorValue getSensorValue() {
        if (this.isSensor==false) {
            throw new IllegalArgumentException("Not a sensor value.");
        }
        // A sensor payload needs at least 4 bytes. Anything shorter is rejected before parsing.
        int size = data.length-1;
        if (3>size) {
            throw new IllegalArgumentException("Sensor parameter value data has illegal length.");
        }
        // The first two bytes index SensorType.values(). An index outside that array throws
        // ArrayIndexOutOfBoundsException.
        SensorValue v = new SensorValue(SensorValue.SensorType.values()[ByteUtils.readInt(data, 0, 2, true)]);
        byte[] sdata = ByteUtils.copyBytes(data, 0, v.getDataLength(), false);
        v.setData(sdata);

        return v;
    }

}
