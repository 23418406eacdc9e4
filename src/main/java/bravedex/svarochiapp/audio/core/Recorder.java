/*
 * start opens the microphone as an AudioRecord and starts a thread named after TAG. That thread
 * reads into one buffer and passes a copy of each read to the Callback until the volatile flag
 * falls. stop clears the flag, waits briefly for that thread, then stops and releases the record.
 * start while recording does nothing, and a failed open leaves the recorder stopped so start may
 * be tried again.
 */
package bravedex.svarochiapp.audio.core;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import bravedex.svarochiapp.utils.Log;

/**
 * Records the microphone as 16-bit mono PCM and hands every filled buffer to the callback, on the
 * recorder's own thread.
 */
public class Recorder {

    private static final String TAG = "Recorder";

    /**
     * Samples per second of the buffers handed out; AudioCalculator reads them at this rate.
     */
    public static final int SAMPLE_RATE = 44100;

    private final Callback callback;
    private AudioRecord audioRecord;
    private Thread thread;
    /**
     * Volatile so the reading thread sees the false that stop writes.
     */
    private volatile boolean recording;

    public Recorder(Callback callback) {
        this.callback = callback;
    }

    public void start() {
        if (recording) {
            return;
        }
        int bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        // getMinBufferSize answers with a negative error code for an unsupported format; a tenth
        // of a second is used then, 44100 / 10 * 2 = 8820 bytes for 4410 two-byte samples.
        if (bufferSize <= 0) {
            bufferSize = SAMPLE_RATE / 10 * 2;
        }
        audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT, bufferSize);
        if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
            Log.e(TAG, "Microphone could not be opened");
            audioRecord.release();
            audioRecord = null;
            return;
        }
        recording = true;
        audioRecord.startRecording();
        // The thread keeps these locals because stop nulls the fields.
        final AudioRecord record = audioRecord;
        final int size = bufferSize;
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                byte[] buffer = new byte[size];
                while (recording) {
                    int read = record.read(buffer, 0, buffer.length);
                    if (read > 0) {
                        // A new array per read, so a receiver may keep it while buffer is filled
                        // again.
                        byte[] chunk = new byte[read];
                        System.arraycopy(buffer, 0, chunk, 0, read);
                        callback.onBufferAvailable(chunk);
                    } else if (read < 0) {
                        Log.e(TAG, "Microphone read failed: " + read);
                        break;
                    }
                }
            }
        }, TAG);
        thread.start();
    }

    /**
     * Safe to call again, or before start.
     */
    public void stop() {
        if (!recording) {
            return;
        }
        recording = false;
        try {
            // The wait is capped at half a second before the record is stopped and released.
            thread.join(500);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        audioRecord.stop();
        audioRecord.release();
        audioRecord = null;
        thread = null;
    }
}
