package com.calterex.internal.mesh_le;

/**
 * Writes integers into byte arrays for the model APIs; the layout rules are those of ByteUtils.
 */
public final class BinaryUtils {

    public static void writeLong(long value, byte[] data, int dataOffset, int size, boolean reverse) {
        ByteUtils.writeLong(value, data, dataOffset, size, reverse);
    }

    public static void writeInt(int value, byte[] data, int dataOffset, int size, boolean reverse) {
        ByteUtils.writeInt(value, data, dataOffset, size, reverse);
    }
}
