/*
 * Checks AudioCalculator's frequency estimate on synthetic 16-bit PCM. A 4096-sample 440 Hz sine
 * must read within 2 Hz, and a buffer of zeros must read exactly 0.
 */
package bravedex.svarochiapp.audio.calculators;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import bravedex.svarochiapp.audio.core.Recorder;

@RunWith(RobolectricTestRunner.class)
public class AudioCalculatorTest {

    /** 16-bit little-endian PCM of a sine at the recorder's rate, starting part way into a period. */
    private static byte[] sine(double hertz, int samples) {
        byte[] pcm = new byte[samples * 2];
        for (int i = 0; i < samples; i++) {
            // An amplitude of 12000 keeps every sample inside the short range, so the cast never
            // wraps.
            short value = (short) (12000 * Math.sin(2 * Math.PI * hertz * i / Recorder.SAMPLE_RATE + 0.7));
            // Low byte first; the byte casts keep only the lowest 8 bits of the sample and of
            // value >> 8.
            pcm[2 * i] = (byte) value;
            pcm[2 * i + 1] = (byte) (value >> 8);
        }
        return pcm;
    }

    @Test
    public void frequencyOfSineTone() {
        assertEquals(440, new AudioCalculator(sine(440, 4096)).getFrequency(), 2);
    }

    @Test
    public void silenceHasNoFrequency() {
        // 4096 zero bytes are 2048 silent samples, and the delta of 0 requires exactly 0.
        assertEquals(0, new AudioCalculator(new byte[4096]).getFrequency(), 0);
    }
}
