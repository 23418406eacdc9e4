package com.calterex.internal.mesh_le;

import java.util.ArrayList;
import java.util.List;

/**
 * Utility functions for handling byte arrays
 */
public final class ByteUtils {

    /**
     * Read signed int (of specified length) from a byte array
     * @param data Byte array to read int from
     * @param off Offset of start of int value
     * @param length Expected length of int
     * @param reverse If true, reverse endianness when copying to int
     * @return Integer value read.
     */
    public static int readInt(byte[] data, int off, int length, boolean reverse)
    {
        if ((length < 0) | (length > 4))
        {
            throw new IndexOutOfBoundsException("Length must be between 0 and 4");
        }

        int result = 0;
        int shiftWidth = (length-1)*8;

        if (reverse) {
            int endIndex = off+(length-1);

            for (int i = endIndex; i >= off; i--)
            {
                result |= (0x00FF & data[i]) << shiftWidth;
                shiftWidth -= 8;
            }
        } else {
            int endIndex = off+length;

            for (int i = off; i < endIndex; i++)
            {
                result |= (0x00FF & data[i]) << shiftWidth;
                shiftWidth -= 8;
            }
        }

        return result;
    }

    /**
     * Read signed long (of specified length) from a byte array
     * @param data Byte array to read long from
     * @param off Offset of start of long value
     * @param length Expected length of long
     * @param reverse If true, reverse endianness when copying to long
     * @return Long value read.
     */
    public static long readLong(byte[] data, int off, int length, boolean reverse)
    {
        if ((length > 8) | (length < 0))
        {
            throw new IndexOutOfBoundsException("Length must be between 0 and 8");
        }

        long result = 0;
        int shiftWidth = (length-1)*8;

        if (reverse) {
            int endIndex = off + (length-1);

            for (int i = endIndex; i >= off; i--)
            {
                result |= (0x00FF & (long)data[i]) << shiftWidth;
                shiftWidth -= 8;
            }
        } else {
            int endIndex = off + length;

            for (int i = off; i < endIndex; i++)
            {
                result |= (0x00FF & (long)data[i]) << shiftWidth;
                shiftWidth -= 8;
            }
        }

        return result;
    }

    /**
     * Create new byte array from subset of another byte array
     * @param from Source byte array
     * @param off Offset into source byte array
     * @param length Length of bytes to copy
     * @param reverse If true, reverse endianness of byte array
     * @return New byte array with copied bytes
     */
    public static byte[] copyBytes(byte[] from, int off, int length, boolean reverse)
    {
        byte[] to = new byte[length];

        System.arraycopy(from, off, to, 0, length);

        if (reverse) {
            reverseInPlace(to);
        }

        return to;
    }

    /**
     * Convert byte array to List of Integer values
     * @param from Byte array to convert
     * @return List of Integer values from original bytes
     */
    public static List<Integer> toIntList(byte[] from)
    {
        final ArrayList<Integer> result = new ArrayList<>();

        for (byte b : from) {
            result.add(((int) b) & 0xFF);
        }

        return result;
    }

    /**
     * Convert array of integers to array of bytes, keeping the low 8 bits of each value
     * @param from List of integers to convert to bytes
     * @return Byte array of values
     */
    public static byte[] toByteArray(final List<Integer> from)
    {
        final byte[] value = new byte[from.size()];

        for (int i = 0; i < from.size(); i++)
        {
            value[i] = (byte)(((int)from.get(i)) & 0xFF);
        }

        return value;
    }

    /**
     * Reverse endianness of byte array in-place
     * @param value Reference to byte array to reverse
     */
    public static void reverseInPlace(byte[] value)
    {
        if (value == null) {
            return;
        }

        int i = 0;
        int j = value.length-1;

        while (j > i)
        {
            byte tmp = value[j];
            value[j] = value[i];
            value[i] = tmp;

            j--;
            i++;
        }
    }

    /**
     * Copy specified number of bytes between byte arrays, reversing if necessary.
     * @param from Source byte array
     * @param fromOffset Offset into source byte array
     * @param to Destination byte array
     * @param toOffset Offset into destination byte array
     * @param length Number of bytes to copy
     * @param reverse If true, copy bytes in reverse order
     */
    public static void copyRange(byte[] from, int fromOffset, byte[] to, int toOffset, int length, boolean reverse)
    {
        if (reverse) {
            int reverseOffset = fromOffset+(length-1);

            for (int i = toOffset; i < toOffset+length; i++) {
                to[i] = from[reverseOffset--];
            }
        } else {
            System.arraycopy(from, fromOffset, to, toOffset, length);
        }
    }

    /**
     * Converts byte array to hex representation for logging output
     * @param from Byte array to render to string
     * @return String representation of byte array in form "xx xx ... xx "
     */
    public static String toHexString(byte[] from) {
        if (from == null) {
            return "null";
        }

        String payload = "";

        for (byte value : from) {
            payload += String.format("%02x ", value);
        }

        return payload;
    }

    /**
     * Convert two 32-bit integers into a single 64-bit long
     * @param hi Most significant 32 bits of long
     * @param lo Least significant 32 bits of long
     * @return Combined long value
     */
    static long combineInts(int hi, int lo)
    {
        return (((long)hi) << 0x20) | ((long)lo & 0xFFFFFFFFL);
    }

    /**
     * Returns copy of original byte array in reverse byte order
     * @param original Byte array to reverse.
     * @return Copy of byte array in reverse order
     */
    static byte[] reverseBytes(byte[] original)
    {
        byte[] reverse = new byte[original.length];

        for (int i = 0; i < original.length; i++) {
            reverse[i] = original[original.length-i-1];
        }

        return reverse;
    }

    /**
     * Write long value into byte array of specified length
     * @param value Value to write
     * @param data Byte array target
     * @param dataOffset Offset into byte array
     * @param size Size of long value to write (up to 8 bytes)
     * @param reverse If true, reverse endianness of value before writing
     */
    public static void writeLong(long value, byte[] data, int dataOffset, int size, boolean reverse)
    {
        if ((size < 0) | (size > 8))
        {
            throw new IndexOutOfBoundsException("Length must be between 0 and 8");
        }


        if (reverse) {
            int shiftWidth = 0;
            int dest = 0;

            for (int i = size-1; i >= 0; i--) {
                long mask = 0x00FFL << shiftWidth;
                long movedMask = (value & mask) >> shiftWidth;
                data[dest + dataOffset] = (byte) movedMask;

                shiftWidth += 8;
                dest += 1;
            }
        } else {
            int shiftWidth = (size-1)*8;

            for (int i = 0; i < size; i++) {
                long mask = 0x00FFL << shiftWidth;
                long movedMask = (value & mask) >> shiftWidth;
                data[i + dataOffset] = (byte) movedMask;

                shiftWidth -= 8;
            }
        }
    }

    /**
     * Write integer value into byte array of specified length
     * @param value Value to write
     * @param data Byte array target
     * @param dataOffset Offset into byte array
     * @param size Size of int value to write (up to 4 bytes)
     * @param reverse If true, reverse endianness of value before writing
     */
    public static void writeInt(int value, byte[] data, int dataOffset, int size, boolean reverse)
    {
        if ((size < 0) | (size > 4))
        {
            throw new IndexOutOfBoundsException("Length must be between 0 and 4");
        }


        if (reverse) {
            int shiftWidth = 0;
            int dest = 0;

            for (int i = size-1; i >= 0; i--) {
                int mask = 0x00FF << shiftWidth;
                int movedMask = (value & mask) >> shiftWidth;
                data[dest + dataOffset] = (byte) movedMask;

                shiftWidth += 8;
                dest += 1;
            }
        } else {
            int shiftWidth = (size-1)*8;

            for (int i = 0; i < size; i++) {
                int mask = 0x00FF << shiftWidth;
                int movedMask = (value & mask) >> shiftWidth;
                data[i + dataOffset] = (byte) movedMask;

                shiftWidth -= 8;
            }
        }
    }
}
