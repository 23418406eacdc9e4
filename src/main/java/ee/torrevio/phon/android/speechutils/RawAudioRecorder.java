/*
 * Records the microphone on a background thread and keeps the sound in memory until the caller
 * takes it. The constructor leaves the recorder READY or ERROR. start moves it from READY to
 * RECORDING and starts a thread that keeps reading fixed-size chunks while the state stays
 * RECORDING. stop ends that loop by setting STOPPED, and release then frees the AudioRecord. The
 * reader thread and the caller share the recording buffer, which is guarded by its own lock, and
 * the state and loudness fields, which are volatile. Because start acts only from READY, a stopped
 * recorder cannot be started again.
 */
package ee.torrevio.phon.android.speechutils;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import java.io.ByteArrayOutputStream;

/**
 * Records the microphone as raw 16-bit little-endian mono PCM at the given sample rate, without
 * any container or encoding, for streaming to a speech service.
 */
public class RawAudioRecorder implements AudioRecorder {

    /**
     * Each read covers this many milliseconds of sound.
     */
    private static final int CHUNK_MS = 20;

    private final AudioRecord audioRecord;
    private final byte[] chunk;
    private final ByteArrayOutputStream recording = new ByteArrayOutputStream();
    private volatile State state;
    private volatile float rmsdb;
    private Thread thread;

    public RawAudioRecorder(int sampleRate) {
        // Multiplying before dividing keeps whole samples. At 16000 Hz this is 16000 * 20 / 1000 =
        // 320 samples, times 2 bytes gives 640 bytes.
        int chunkBytes = sampleRate * CHUNK_MS / 1000 * 2;
        // The buffer holds at least four chunks, for example 2560 bytes at 16000 Hz, even when the
        // platform's minimum is smaller.
        int bufferSize = Math.max(AudioRecord.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT), chunkBytes * 4);
        chunk = new byte[chunkBytes];
        audioRecord = new AudioRecord(MediaRecorder.AudioSource.VOICE_RECOGNITION, sampleRate,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
        // When the AudioRecord fails to initialize, the state is ERROR and start does nothing.
        state = audioRecord.getState() == AudioRecord.STATE_INITIALIZED ? State.READY : State.ERROR;
    }

    @Override
    public State getState() {
        return state;
    }

    @Override
    public synchronized void start() {
        if (state != State.READY) {
            return;
        }
        audioRecord.startRecording();
        // startRecording can fail without throwing, so the recording state is checked afterwards.
        if (audioRecord.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
            state = State.ERROR;
            return;
        }
        state = State.RECORDING;
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // The loop reads the volatile state, so a stop on another thread ends it once the
                // current read returns.
                while (state == State.RECORDING) {
                    int read = audioRecord.read(chunk, 0, chunk.length);
                    // A negative count is an AudioRecord error code. The loop stops with ERROR,
                    // which isPausing does not report as stopped.
                    if (read < 0) {
                        state = State.ERROR;
                        break;
                    }
                    if (read > 0) {
                        // consumeRecording reads and resets this buffer on another thread, so both
                        // sides lock it. The chunk array is reused on every read, which is why its
                        // bytes are copied in here.
                        synchronized (recording) {
                            recording.write(chunk, 0, read);
                        }
                        rmsdb = computeRmsdb(chunk, read);
                    }
                }
            }
        }, "RawAudioRecorder");
        thread.start();
    }

    @Override
    public synchronized void stop() {
        if (state == State.RECORDING) {
            state = State.STOPPED;
            try {
                // The thread gets at most 200 ms to leave its read. audioRecord.stop runs after
                // that whether or not it has.
                thread.join(200);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            audioRecord.stop();
        }
    }

    @Override
    public synchronized void release() {
        stop();
        // ERROR is kept so the caller can still see a failure. A READY recorder becomes STOPPED.
        if (state != State.ERROR) {
            state = State.STOPPED;
        }
        audioRecord.release();
    }

    @Override
    public byte[] consumeRecording() {
        synchronized (recording) {
            // Copying and resetting under one lock means no chunk written between the two steps is
            // lost.
            byte[] bytes = recording.toByteArray();
            recording.reset();
            return bytes;
        }
    }

    @Override
    public float getRmsdb() {
        return rmsdb;
    }

    @Override
    public boolean isPausing() {
        return state == State.STOPPED;
    }

    /**
     * 20 log10 of the root mean square of the samples; silence gives 0.
     */
    private static float computeRmsdb(byte[] bytes, int length) {
        // An odd trailing byte is ignored.
        int samples = length / 2;
        if (samples == 0) {
            return 0;
        }
        double sum = 0;
        for (int i = 0; i < samples; i++) {
            // The low byte is masked and the high byte is shifted with its sign, so the bytes 0x00
            // and 0x80 give -32768.
            short sample = (short) ((bytes[2 * i] & 0xFF) | (bytes[2 * i + 1] << 8));
            sum += (double) sample * sample;
        }
        double rms = Math.sqrt(sum / samples);
        // An RMS below 1 gives 0 rather than a negative value or minus infinity. An RMS of 1000
        // gives 60 dB, and full scale (32767) gives about 90.3 dB.
        return rms < 1 ? 0 : (float) (20 * Math.log10(rms));
    }
}
