package ee.torrevio.phon.android.speechutils;

/**
 * A microphone recorder whose sound is taken in pieces while it records.
 */
public interface AudioRecorder {

    enum State {
        /** Created, not recording yet. */
        READY,
        RECORDING,
        /** Stopped or released: no more sound will come. */
        STOPPED,
        /** The microphone could not be opened or read. */
        ERROR
    }

    State getState();

    void start();

    void stop();

    void release();

    /**
     * The sound recorded since the previous call, and forgets it.
     */
    byte[] consumeRecording();

    /**
     * Loudness of the latest piece of sound in decibels.
     */
    float getRmsdb();

    /**
     * True once recording has ended, so no further sound will be added.
     */
    boolean isPausing();
}
