package bravedex.svarochiapp.audio.calculators;

import bravedex.svarochiapp.audio.core.Recorder;

/**
 * Works out the main frequency of one buffer of the recorder's sound: 16-bit little-endian mono
 * PCM at Recorder.SAMPLE_RATE.
 */
public class AudioCalculator {

    private final byte[] bytes;

    public AudioCalculator(byte[] bytes) {
        this.bytes = bytes;
    }

    /**
     * Hertz, from how often the wave crosses zero: every period crosses twice. Counted between the
     * first and the last crossing, so a part period at either end does not skew it; 0 when the
     * buffer holds fewer than two crossings.
     */
    public double getFrequency() {
        int samples = bytes.length / 2;
        int firstCrossing = -1;
        int lastCrossing = -1;
        int crossings = 0;
        short previous = 0;
        for (int i = 0; i < samples; i++) {
            short sample = (short) ((bytes[2 * i] & 0xFF) | (bytes[2 * i + 1] << 8));
            if (i > 0 && (previous < 0) != (sample < 0)) {
                if (firstCrossing < 0) {
                    firstCrossing = i;
                } else {
                    crossings++;
                }
                lastCrossing = i;
            }
            previous = sample;
        }
        if (crossings == 0) {
            return 0;
        }
        double seconds = (double) (lastCrossing - firstCrossing) / Recorder.SAMPLE_RATE;
        return crossings / 2.0 / seconds;
    }
}
