package bravedex.svarochiapp.ota.lot.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

public class Utils {

    public static final int BYTES_IN_LONG = 8;

    private static final int BYTES_IN_INT = 4;
    private static final int BITS_IN_BYTE = 8;

    /**
     * Method used to format a service signature.
     *
     * @param deviceID device local ID to retrieve.
     * @return formatted signature as array of bytes.
     */
    public static byte[] buildServiceSignature(int deviceID) {
        byte[] serviceSignature = new byte[Consts.ServiceSignature.signatureBufferLength];
        System.arraycopy(Consts.ServiceSignature.signatureBytes, 0, serviceSignature, 0, Consts.ServiceSignature.signatureBytes.length);
        // Writes the low 16 bits of the ID after the signature, high byte first. For example,
        // 0x1234 puts 0x12 at index 6 and 0x34 at index 7; any higher bits are dropped.
        copyIntIntoByteArray(deviceID, serviceSignature, Consts.ServiceSignature.signatureLength, 2, false);
        return serviceSignature;
    }

    /**
     * Method used to copy an integer value into a target byte array.
     *
     * @param source       Int value to copy into the array.
     * @param target       Target byte array.
     * @param t_pos        Position into the array to write.
     * @param length       Length to apply to the write process (must be between 0 and 4 - number of bytes into an int).
     * @param isBigEndiant true writes the low-order bytes first, false writes the high-order bytes first.
     */
    public static void copyIntIntoByteArray(int source, byte[] target, int t_pos, int length, boolean isBigEndiant) {

        // Exception cases checks.
        if ((length < 0) | (length > 4))
            throw new IndexOutOfBoundsException("Length must be between 0 and " + String.valueOf(BYTES_IN_INT));
        if (target.length < (t_pos + length))
            throw new IndexOutOfBoundsException("The targeted location must be contained in the target array.");

        // true writes the lowest byte first. For example, 0x1234 with length 2 gives 0x34, 0x12.
        // For the top byte, >> may sign-extend, but the byte cast keeps only the low 8 bits.
        if (isBigEndiant) {
            for (int k = 0, i = 0, j = length - 1; j >= 0; i += BITS_IN_BYTE, j--, k++) {
                int shift = 0xFF << i;
                int block = (source & shift) >> i;
                target[t_pos + k] = (byte) block;
            }
        } else {
            for (int k = 0, i = (length - 1) * BITS_IN_BYTE; k < length; k++, i -= BITS_IN_BYTE) {
                int shift = 0xFF << i;
                int block = (source & shift) >> i;
                target[k + t_pos] = (byte) block;
            }
        }
    }

    /**
     * Method used to extract an integer value from a byte array.
     *
     * @param target       Target byte array.
     * @param t_pos        Position into the target array.
     * @param length       Length to apply to the read process (must be between 0 and 4 - number of bytes into an int).
     * @param isBigEndiant true reads the low-order bytes first, false reads the high-order bytes first.
     * @return read value.
     */
    public static int extractIntFromByteArray(byte[] target, int t_pos, int length, boolean isBigEndiant) {
        // Exception cases checks.
        if ((length < 0) | (length > 4))
            throw new IndexOutOfBoundsException("Length must be between 0 and " + String.valueOf(BYTES_IN_INT));

        int value = 0;
        // false reads the first byte as the highest: {0x12, 0x34} with length 2 gives 0x1234, and
        // true gives 0x3412. A length of 0 returns 0. A length of 4 with the top bit set gives a
        // negative int.
        for (int i = (length - 1) * BITS_IN_BYTE; i >= 0; i -= BITS_IN_BYTE) {
            if (isBigEndiant) {
                for (int k = length - 1; k >= 0; k--) {
                    value = value | (((int) target[t_pos + k] & 0xFF) << i);
                    i -= BITS_IN_BYTE;
                }
                // The inner loop has consumed every byte, so the outer loop must not run again.
                break;
            } else {
                // t_pos is a local copy, so advancing it does not change the caller's value.
                value = value | (((int) target[t_pos++] & 0xFF) << i);
            }
        }
        return (value);
    }

    /**
     * Method used to extract an long value from a byte array.
     *
     * @param target       Target byte array.
     * @param t_pos        Position into the target array.
     * @param length       Length to apply to the read process (must be between 0 and 8 - number of bytes into a long).
     * @param isBigEndiant true reads the low-order bytes first, false reads the high-order bytes first.
     * @return read value.
     */
    public static long extractLongFromByteArray(byte[] target, int t_pos, int length, boolean isBigEndiant) {
        // Exception cases checks.
        if ((length < 0) | (length > BYTES_IN_LONG))
            throw new IndexOutOfBoundsException("Length must be between 0 and " + String.valueOf(BYTES_IN_LONG));

        long value = 0;
        for (int i = (length - 1) * BITS_IN_BYTE; i >= 0; i -= BITS_IN_BYTE) {
            if (isBigEndiant) {
                for (int k = length - 1; k >= 0; k--) {
                    // The long cast must come before the shift. An int shift uses only the low 5
                    // bits of the count, so a shift of 56 would act as 24.
                    value = value | (((long) target[t_pos + k] & 0xFF) << i);
                    i -= BITS_IN_BYTE;
                }
                break;
            } else {
                value = value | (((long) target[t_pos++] & 0xFF) << i);
            }
        }
        return (value);
    }

    /**
     * Method used to get file data as bytes.
     *
     * @param binaryFile file to read
     * @return file bytes
     * @throws Exception
     */
    public static byte[] getBytesFromFile(File binaryFile) throws Exception {

        InputStream fileInputStream = new FileInputStream(binaryFile);
        try {

            // Gets the file size. If file is too big, the array cannot be created.
            long fileLength = binaryFile.length();
            // Array sizes are int, so any file longer than Integer.MAX_VALUE bytes fails this
            // round-trip check.
            int fileBufferSize = (int) fileLength;
            if (fileBufferSize != fileLength) {
                throw new Exception("Utils.getBytesFromFile: the file is too big.");
            }

            byte[] bytes = new byte[fileBufferSize];

            // Starts reading the file.
            int bytesCount = fileInputStream.read(bytes);
            fileInputStream.close();

            // Checks all the bytes were take off from the stream.
            if ((bytesCount == fileBufferSize) | ((bytesCount == -1) & (fileBufferSize == Integer.MAX_VALUE))) {
                // Only one read is made, so the whole file must come back in that call or an exception
                // is thrown. An empty file reads 0 bytes and returns an empty array.
                return bytes;
            } else {
                throw new Exception("Utils.getBytesFromFile failed to retrieve the file bytes.");
            }
        } finally {
            fileInputStream.close();
        }
    }

    /**
     * Prints "0x" and then two lowercase hex digits per byte, so {0x0A, 0xFF} gives "0x0aff". A
     * null array gives the text "null".
     */
    public static String getDisplayStringFromBytes(byte[] byteSequence) {

        if (byteSequence == null) {
            return ("null");
        } else {
            StringBuilder hexString = new StringBuilder(byteSequence.length * 2);
            hexString.append("0x");
            for (int i = 0; i < byteSequence.length; i++) {
                hexString.append(String.format("%02x", byteSequence[i]));
            }
            return (hexString.toString());
        }
    }

    /**
     * Each byte gets its own prefix and a trailing space, so {0x0A, 0xFF} gives "0x0a 0xff ".
     */
    public static String getStringFromBytes(byte[] byteSequence) {

        if (byteSequence == null) {
            return ("null");
        } else {
            StringBuilder hexString = new StringBuilder(byteSequence.length * 2);
            for (int i = 0; i < byteSequence.length; i++) {
                hexString.append(String.format("0x%02x ", byteSequence[i]));
            }
            return (hexString.toString());
        }
    }

    /**
     * Returns a new array and leaves the original unchanged; an empty input gives an empty array.
     */
    public static byte[] reverseArray(byte[] original) {
        byte[] reversed = new byte[original.length];
        for (int i = 0; i < original.length; i++) {
            reversed[i] = original[original.length - i - 1];
        }
        return (reversed);
    }

    public static String getIntToHexadecimal(int value) {
        // Keeps only the low 16 bits in at least four uppercase digits, so 0x12345 gives "0x2345".
        return String.format("0x%04X", (0xFFFF & value));
    }

    public static String getMeshMessageLabel(int messageID) {
        final String label;
        switch (messageID) {
            // Only 257 and 258 have names; any other ID is returned as decimal text.
            case 257:
                label = "MESSAGE_LOT_ANNOUNCE";
                break;
            case 258:
                label = "MESSAGE_LOT_INTEREST";
                break;
            default:
                label = "" + messageID;
        }
        return label;
    }
}
