// Stand-in for AlexaAndroid (com.willblaschko.android.alexa), which no registry serves: only what
// AlexaFragment, AlexaPlayer and AlexaRecorder use.
package com.willblaschko.android.alexa.interfaces.speechsynthesizer;

import com.willblaschko.android.alexa.interfaces.AvsItem;

/**
 * A spoken answer: 16-bit mono PCM at the given sample rate, named by its content id.
 */
public class AvsSpeakItem extends AvsItem {
    private final String cid;
    private final byte[] audio;
    private final int sampleRate;

    public AvsSpeakItem(String cid, byte[] audio, int sampleRate) {
        this.cid = cid;
        this.audio = audio;
        this.sampleRate = sampleRate;
    }

    public String getCid() {
        return cid;
    }

    public byte[] getAudio() {
        return audio;
    }

    public int getSampleRate() {
        return sampleRate;
    }
}
