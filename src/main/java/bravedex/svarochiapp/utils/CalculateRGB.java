/*
 * Maps a wavelength in nanometres to an RGB triple of 0–255 values. It picks a piecewise-linear
 * color ramp, dims the two ends of the spectrum by an intensity factor and then applies gamma 0.8.
 * Wavelengths below 380 or from 781 up get a fixed fallback color.
 */
package bravedex.svarochiapp.utils;

/**
 * WaveLength to RGB Converter
 * 380nm to 780nm - visible spectrum

 */

public class CalculateRGB {

    public static int[] WaveLengthToRGB(double Wavelength) {
        double factor;
        double R, G, B;

        double Gamma = 0.80;
        double IntensityMax = 255;

        // Each band ramps one channel linearly between 0 and 1 while the other two stay fixed. For
        // example, 465 nm gives R = 0, G = (465-440)/50 = 0.5 and B = 1.
        if (Wavelength >= 380 && Wavelength < 440) {
            R = -(Wavelength - 440) / (440 - 380);
            G = 0;
            B = 1;
        } else if (Wavelength >= 440 && Wavelength < 490) {
            R = 0;
            G = (Wavelength - 440) / (490 - 440);
            B = 1;
        } else if (Wavelength >= 490 && Wavelength < 510) {
            R = 0;
            G = 1;
            B = -(Wavelength - 510) / (510 - 490);
        } else if (Wavelength >= 510 && Wavelength < 580) {
            R = (Wavelength - 510) / (580 - 510);
            G = 1;
            B = 0;
        } else if (Wavelength >= 580 && Wavelength < 645) {
            R = 1;
            G = -(Wavelength - 645) / (645 - 580);
            B = 0;
        } else if (Wavelength >= 645 && Wavelength < 781) {
            R = 1;
            G = 0;
            B = 0;
        } else {
            R = 255;
            G = 0;
            B = 170;
        }

        // The factor dims the spectrum edges. At 400 nm it is 0.3 + 0.7*20/40 = 0.65, and it is
        // 1.0 from 420 up to 701.
        if (Wavelength >= 380 && Wavelength < 420)
            factor = 0.3 + 0.7 * (Wavelength - 380) / (420 - 380);
        else if (Wavelength >= 420 && Wavelength < 701)
            factor = 1.0;
        else if (Wavelength >= 701 && Wavelength < 781)
            factor = 0.3 + 0.7 * (780 - Wavelength) / (780 - 700);
        else
            factor = 0.0;

        int[] rgb = new int[3];

        // The factor is zero exactly when no color band matched above, so the R, G and B set in
        // the final else are never used in the math below.
        if (factor == 0.0) {
            // Outside the visible spectrum: fixed fallback color.
            rgb[0] = 255;
            rgb[1] = 0;
            rgb[2] = 170;
            return rgb;
        }

        // Each nonzero channel becomes round(255 * (channel*factor)^0.8). At 465 nm, green is 255
        // * 0.5^0.8 ≈ 146. A zero channel is set directly instead of being passed to pow.
        if (R != 0)
            rgb[0] = (int) Math.round(IntensityMax * Math.pow(R * factor, Gamma));
        else
            rgb[0] = 0;

        if (G != 0)
            rgb[1] = (int) Math.round(IntensityMax * Math.pow(G * factor, Gamma));
        else
            rgb[1] = 0;

        if (B != 0)
            rgb[2] = (int) Math.round(IntensityMax * Math.pow(B * factor, Gamma));
        else
            rgb[2] = 0;

        return rgb;


    }

}
