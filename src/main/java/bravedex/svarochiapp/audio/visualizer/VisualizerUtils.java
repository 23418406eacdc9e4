package bravedex.svarochiapp.audio.visualizer;

/**
 * Conversions for the visualizer's capture bytes and the colour of a wavelength.
 */
public class VisualizerUtils {

    private static final double GAMMA = 0.8;

    /**
     * The colour of light of the given wavelength in nanometres as {red, green, blue}, each
     * 0..255. Visible light runs from 380 to 780 nm; anything outside is black, and the colour
     * fades out towards both ends of that range.
     */
    public static int[] waveLengthToRGB(double wavelength) {
        double red;
        double green;
        double blue;
        if (wavelength >= 380 && wavelength < 440) {
            red = -(wavelength - 440) / (440 - 380);
            green = 0;
            blue = 1;
        } else if (wavelength >= 440 && wavelength < 490) {
            red = 0;
            green = (wavelength - 440) / (490 - 440);
            blue = 1;
        } else if (wavelength >= 490 && wavelength < 510) {
            red = 0;
            green = 1;
            blue = -(wavelength - 510) / (510 - 490);
        } else if (wavelength >= 510 && wavelength < 580) {
            red = (wavelength - 510) / (580 - 510);
            green = 1;
            blue = 0;
        } else if (wavelength >= 580 && wavelength < 645) {
            red = 1;
            green = -(wavelength - 645) / (645 - 580);
            blue = 0;
        } else if (wavelength >= 645 && wavelength <= 780) {
            red = 1;
            green = 0;
            blue = 0;
        } else {
            red = 0;
            green = 0;
            blue = 0;
        }

        // The eye sees less near the ends of the range.
        double factor;
        if (wavelength >= 380 && wavelength < 420) {
            factor = 0.3 + 0.7 * (wavelength - 380) / (420 - 380);
        } else if (wavelength >= 420 && wavelength < 701) {
            factor = 1;
        } else if (wavelength >= 701 && wavelength <= 780) {
            factor = 0.3 + 0.7 * (780 - wavelength) / (780 - 700);
        } else {
            factor = 0;
        }
        return new int[]{adjust(red, factor), adjust(green, factor), adjust(blue, factor)};
    }

    /**
     * Each byte as its unsigned value 0..255.
     */
    public static int[] byteArrayToIntArray(byte[] bytes) {
        int[] ints = new int[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            ints[i] = bytes[i] & 0xFF;
        }
        return ints;
    }

    /**
     * The reverse of byteArrayToIntArray: each value's low eight bits.
     */
    public static byte[] intArrayToByteArray(int[] ints) {
        byte[] bytes = new byte[ints.length];
        for (int i = 0; i < ints.length; i++) {
            bytes[i] = (byte) ints[i];
        }
        return bytes;
    }

    /**
     * The first four bytes as an unsigned little-endian 32-bit value.
     */
    public static long unsignedIntToLong(byte[] bytes) {
        return (bytes[0] & 0xFFL) | (bytes[1] & 0xFFL) << 8 | (bytes[2] & 0xFFL) << 16 | (bytes[3] & 0xFFL) << 24;
    }

    /**
     * The first two bytes as an unsigned little-endian 16-bit value.
     */
    public static int unsignedShortToInt(byte[] bytes) {
        return (bytes[0] & 0xFF) | (bytes[1] & 0xFF) << 8;
    }

    private static int adjust(double colour, double factor) {
        if (colour == 0) {
            return 0;
        }
        return (int) Math.round(255 * Math.pow(colour * factor, GAMMA));
    }
}
