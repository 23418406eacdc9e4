// Stand-in for AlexaAndroid (com.willblaschko.android.alexa), which no registry serves: only what
// AlexaFragment, AlexaPlayer and AlexaRecorder use.
package com.willblaschko.android.alexa.audioplayer;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.Looper;

import com.willblaschko.android.alexa.interfaces.AvsItem;
import com.willblaschko.android.alexa.interfaces.speechsynthesizer.AvsSpeakItem;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Plays the spoken answers one at a time on a thread of its own and tells its callbacks, on the
 * main thread, how far it got.
 */
public class AlexaAudioPlayer {
    /**
     * Each playItem stops the previous play thread and starts one that writes the item's bytes to
     * an AudioTrack as 16-bit mono PCM, in chunks, and posts prepared, progress, error and
     * completion to the callbacks on the main thread. The library's player uses Android's
     * MediaPlayer instead, so it decodes compressed audio and can also play items given by URL.
     */
    private static AlexaAudioPlayer sInstance;
    private final List<Callback> callbacks = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Thread playThread;

    /**
     * The context goes unused in this stub.
     */
    public static synchronized AlexaAudioPlayer getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new AlexaAudioPlayer();
        }
        return sInstance;
    }

    public void addCallback(Callback callback) {
        callbacks.add(callback);
    }

    public void removeCallback(Callback callback) {
        callbacks.remove(callback);
    }

    public synchronized boolean isPlaying() {
        return playThread != null && playThread.isAlive();
    }

    /**
     * Only spoken answers carry audio here; any other item is reported as a data error.
     */
    public synchronized void playItem(final AvsItem item) {
        stop();
        if (!(item instanceof AvsSpeakItem)) {
            final Exception error = new IllegalArgumentException("No audio in " + item.getClass().getSimpleName());
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    for (Callback callback : callbacks) callback.dataError(item, error);
                }
            });
            return;
        }
        playThread = new Thread(new Runnable() {
            @Override
            public void run() {
                play((AvsSpeakItem) item);
            }
        });
        playThread.start();
    }

    private void play(final AvsSpeakItem item) {
        byte[] audio = item.getAudio();
        int rate = item.getSampleRate();
        int bufferSize = Math.max(AudioTrack.getMinBufferSize(rate, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT), 4096);
        AudioTrack track = new AudioTrack(AudioManager.STREAM_MUSIC, rate, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize, AudioTrack.MODE_STREAM);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (Callback callback : callbacks) callback.playerPrepared(item);
            }
        });
        track.play();
        // 100 ms of audio per write.
        int chunk = rate / 5;
        int offset = 0;
        while (offset < audio.length && !Thread.currentThread().isInterrupted()) {
            final int written = track.write(audio, offset, Math.min(chunk, audio.length - offset));
            if (written <= 0) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        for (Callback callback : callbacks) callback.playerError(item, written, 0);
                    }
                });
                break;
            }
            offset += written;
            final long offsetMs = offset * 1000L / (rate * 2L);
            final float percent = offset / (float) audio.length;
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    for (Callback callback : callbacks) callback.playerProgress(item, offsetMs, percent);
                }
            });
        }
        track.stop();
        track.release();
        if (offset >= audio.length) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    for (Callback callback : callbacks) callback.itemComplete(item);
                }
            });
        }
    }

    public synchronized void stop() {
        if (playThread != null) {
            playThread.interrupt();
            playThread = null;
        }
    }

    /**
     * Stops and forgets every callback; the next getInstance gives a fresh player.
     */
    public void release() {
        stop();
        callbacks.clear();
        synchronized (AlexaAudioPlayer.class) {
            if (sInstance == this) sInstance = null;
        }
    }

    public interface Callback {
        void playerPrepared(AvsItem pendingItem);

        void playerProgress(AvsItem currentItem, long offsetInMilliseconds, float percent);

        void itemComplete(AvsItem completedItem);

        boolean playerError(AvsItem item, int what, int extra);

        void dataError(AvsItem item, Exception e);
    }
}
