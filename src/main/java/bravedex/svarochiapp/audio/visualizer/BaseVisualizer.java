/*
 * Base View that attaches android.media.audiofx.Visualizer instances to an audio session and keeps
 * each capture in fftData or waveformData for subclasses to draw. It turns captures into intensity
 * and RGB values sent through MusicVisualizerActivity's static fire methods. Callers set the
 * session with setPlayer, then create capture instances with setFFTVisualizer or
 * setWaveFormVisualizer; setPlayer(int) creates the waveform one itself. The enable, disable,
 * pause and resume methods toggle both instances, and release frees them. Each accepted capture
 * starts a new thread for processing, so the data fields, counters and intensity are shared
 * between capture callbacks, worker threads and drawing.
 */
package bravedex.svarochiapp.audio.visualizer;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.media.audiofx.Visualizer;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;

import bravedex.svarochiapp.activities.MusicVisualizerActivity;

import java.util.Arrays;

public abstract class BaseVisualizer extends View {
    /**
     * Two separate instances run on the same session: this one delivers only FFT data, and
     * waveformVisualizer delivers only waveform data.
     */
    protected Visualizer fftVisualizer;
    protected Visualizer waveformVisualizer;
    protected Paint paint;
    protected int color = Color.BLUE;
    /**
     * Replaced at most once every 400 ms. The worker thread and BarVisualizer.onDraw read it by
     * field, not through a copy.
     */
    protected byte[] fftData;
    protected byte[] waveformData;
    /**
     * Both counters appear only in log output and are reset on each setFFTVisualizer call.
     */
    int fftCaptureCount = 0;
    int fftExecutedCount = 0;

    /**
     * Neither paint flag is consulted anywhere in this class; they are only stored and returned by
     * accessors.
     */
    private boolean mEnableFFTVisualizerPaint;

    private boolean mEnableWaveFormVisualizerPaint;

    /**
     * A value of -1 makes both setup methods return without creating a Visualizer. The field
     * defaults to 0 when setPlayer has not been called.
     */
    private int mAudioSessionId;

    /**
     * Processing in both capture paths runs only while this player is non-null and playing.
     */
    private MediaPlayer mMediaPlayer;

    /**
     * Holds the elapsedRealtime of the last accepted FFT capture, which the 400 ms throttle
     * compares against.
     */
    private long mLastClickTime = 0;

    /**
     * Last intensity sent from the FFT path. It starts at 255 so that a first silent capture is
     * still sent; only the FFT path updates it.
     */
    int intensity = 255;

    public BaseVisualizer(Context context) {
        super(context);
        // init must run before initPaint, because subclass initPaint code such as BarVisualizer's
        // calls methods on paint.
        init(null);
        initPaint();
    }

    public BaseVisualizer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
        initPaint();
    }

    public BaseVisualizer(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
        initPaint();
    }

    private void init(AttributeSet attrs) {
        paint = new Paint();
    }

    /**
     * Called from every constructor, before the subclass's own field initializers run, so values
     * set here can be overwritten by those initializers.
     */
    protected abstract void initPaint();

    public void disableVisualizer() {
        setVisualizerEnabled(fftVisualizer, false);
        setVisualizerEnabled(waveformVisualizer, false);
    }

    /**
     * Skips instances not yet created, and catches the IllegalStateException that setEnabled can
     * throw for an instance in an invalid state.
     */
    private void setVisualizerEnabled(Visualizer visualizer, boolean enabled) {
        if (visualizer == null) {
            return;
        }
        try {
            visualizer.setEnabled(enabled);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }


    public void enableVisualizer() {
        setVisualizerEnabled(fftVisualizer, true);
        setVisualizerEnabled(waveformVisualizer, true);
    }

    public Visualizer getmFFTVisualizer() {
        return fftVisualizer;
    }

    public Visualizer getmWaveFormVisualizer() {
        return waveformVisualizer;
    }

    public boolean isEnableFFTVisualizerPaint() {
        return mEnableFFTVisualizerPaint;
    }

    public boolean isEnableWaveFormVisualizerPaint() {
        return mEnableWaveFormVisualizerPaint;
    }

    public void pause() {
        disableVisualizer();
    }

    /**
     * Both instances share one try block, so an exception from the FFT instance skips the waveform
     * cleanup. The fields are not cleared, so a later resume reaches setEnabled on released
     * instances, where exceptions are caught.
     */
    public void release() {
        try {
            if (fftVisualizer != null) {
                fftVisualizer.setEnabled(false);
                fftVisualizer.release();
            }
            if (waveformVisualizer != null) {
                waveformVisualizer.setEnabled(false);
                waveformVisualizer.release();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    public void resume() {
        enableVisualizer();
    }

    /**
     * The paint is updated but no redraw is requested.
     */
    public void setColor(int color) {
        this.color = color;
        paint.setColor(color);
    }

    public void setEnableFFTVisualizerPaint(boolean mEnableFFTVisualizerPaint) {
        this.mEnableFFTVisualizerPaint = mEnableFFTVisualizerPaint;
    }


    public void setEnableWaveFormVisualizerPaint(boolean mEnableWaveFormVisualizerPaint) {
        this.mEnableWaveFormVisualizerPaint = mEnableWaveFormVisualizerPaint;
    }

    /**
     * Counters are reset even when the method returns early for session -1. Any previous instance
     * is released before the new one replaces it, so the field never holds an unreleased instance
     * that has been overwritten.
     */
    public void setFFTVisualizer() {
        fftCaptureCount = 0;
        fftExecutedCount = 0;
        if (mAudioSessionId == -1)
            return;
        if (fftVisualizer != null) {
            fftVisualizer.release();
        }
        fftVisualizer = new Visualizer(mAudioSessionId);
        // getCaptureSizeRange returns {min, max}, so index 1 picks the largest capture size.
        fftVisualizer.setCaptureSize(Visualizer.getCaptureSizeRange()[1]);
        fftVisualizer.setDataCaptureListener(
                new Visualizer.OnDataCaptureListener() {
                    @Override
                    public void onWaveFormDataCapture(Visualizer visualizer, byte[] bytes,
                                                      int samplingRate) {
                    }

                    @Override
                    public void onFftDataCapture(Visualizer visualizer, byte[] bytes,
                                                 int samplingRate) {
                        // Handle at most one FFT capture every 400 ms
                        if (SystemClock.elapsedRealtime() - mLastClickTime < 400) {
                            return;
                        }
                        // Only accepted captures update the timestamp. With captures every 100 ms,
                        // those at 0, 400 and 800 ms pass and the rest are dropped.
                        mLastClickTime = SystemClock.elapsedRealtime();
                        fftData = bytes;
                        Log.e("BaseVisualizer capture", "" + ++fftCaptureCount);
                        // A new thread is started for each accepted capture. Unlike the waveform
                        // listener, this one calls no invalidate.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                Log.e("BaseVisualizer exe cap", "" + fftCaptureCount);
                                onFFTDataCapture("onFftDataCapture");
                                Log.e("BaseVisualizer executed", "" + ++fftExecutedCount);
                            }
                        }).start();
                    }
                }, Visualizer.getMaxCaptureRate() / 2, false, true);
        // Capture callbacks are delivered only while the Visualizer is enabled.
        fftVisualizer.setEnabled(true);
    }

    /**
     * Only stores the player and session. No Visualizer is created until setFFTVisualizer or
     * setWaveFormVisualizer is called.
     */
    public void setPlayer(MediaPlayer mediaPlayer, int audioSessionId) {
        this.mMediaPlayer = mediaPlayer;
        this.mAudioSessionId = audioSessionId;
    }

    /**
     * Keeps any previously stored player and creates the waveform capture at once.
     */
    public void setPlayer(int audioSessionId) {
        this.mAudioSessionId = audioSessionId;
        setWaveFormVisualizer();
    }

    @Deprecated
    public void setPlayer(MediaPlayer mediaPlayer) {
        // The player is stored before setPlayer(int) runs, so the waveform processing started
        // there can already see it.
        this.mMediaPlayer = mediaPlayer;
        setPlayer(mediaPlayer.getAudioSessionId());
        // On completion the player is stopped and released, both captures are disabled, and
        // release frees them. mMediaPlayer still refers to the released player afterwards.
        this.mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.stop();
                mp.release();
                if (fftVisualizer != null) {
                    fftVisualizer.setEnabled(false);
                }
                if (waveformVisualizer != null) {
                    waveformVisualizer.setEnabled(false);
                }
                release();
            }
        });

    }

    /**
     * Unlike setFFTVisualizer, this method neither throttles captures nor resets counters. Each
     * waveform capture starts a thread and requests a redraw.
     */
    public void setWaveFormVisualizer() {

        if (mAudioSessionId == -1)
            return;
        if (waveformVisualizer != null) {
            waveformVisualizer.release();
        }
        waveformVisualizer = new Visualizer(mAudioSessionId);
        waveformVisualizer.setCaptureSize(Visualizer.getCaptureSizeRange()[1]);
        waveformVisualizer
                .setDataCaptureListener(new Visualizer.OnDataCaptureListener() {
                    @Override
                    public void onFftDataCapture(Visualizer visualizer, byte[] bytes,
                                                 int samplingRate) {
                        waveformData = bytes;
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                onWaveformDataCapture("onFftDataCapture");
                            }
                        }).start();
                        // Requests a redraw so subclasses paint the new waveformData.
                        invalidate();
                    }

                    @Override
                    public void onWaveFormDataCapture(Visualizer visualizer,
                                                      byte[] bytes, int samplingRate) {
                        waveformData = bytes;
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                onWaveformDataCapture("onWaveFormDataCapture");
                            }
                        }).start();
                        invalidate();
                    }
                }, Visualizer.getMaxCaptureRate() / 2, true, false);
        // The listener flags are waveform true and fft false, so only onWaveFormDataCapture is
        // expected to fire.
        waveformVisualizer.setEnabled(true);
    }

    private void onWaveformDataCapture(String key) {
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            Log.e("BaseVisualizer", key + " mWaveFormVisualizerBytes " + Arrays.toString(this.waveformData));
            int[] intArray = VisualizerUtils.byteArrayToIntArray(this.waveformData);
            Log.e("BaseVisualizer", key + " " + Arrays.toString(intArray));

            Log.e("BaseVisualizer", key + " longo " + VisualizerUtils.unsignedIntToLong(this.waveformData));
            Log.e("BaseVisualizer", key + " inti " + VisualizerUtils.unsignedShortToInt(this.waveformData));

            byte[] byteArray = VisualizerUtils.intArrayToByteArray(intArray);
            Log.e("BaseVisualizer", key + " byto " + Arrays.toString(byteArray));
            if (this.waveformData != null && this.waveformData.length > 0) {
                Log.e("BaseVisualizer", key + " mWaveFormVisualizerBytes[0] " + Math.abs(this.waveformData[0]) + " byto[0] " + Math.abs(byteArray[0]) + " bytoAv[0] " + Math.abs(byteArray[0]));

                try {
                    // byting sums the signed bytes and feeds the colour; avByting sums absolute
                    // values and is only logged. For n bytes, byting stays within [-128n, 127n].
                    int byting = 0;
                    int avByting = 0;
                    for (byte b : this.waveformData) {
                        String s = "" + b;
                        // The decimal string of a byte always parses, so n equals b.
                        int n = Integer.parseInt(s);
                        byting += n;
                        avByting += Math.abs(n);
                    }

                    Log.e("BaseVisualizer", key + " mWaveFormVisualizerBytes.length " + this.waveformData.length + " byting " + byting + " avByting " + avByting);
                    int[] rgb = VisualizerUtils.waveLengthToRGB(Math.abs(byting));
                    // Adds 128 unless the first byte is 0: 127 gives 255, -1 gives 127 and -128
                    // gives 0. This local value is never stored in the field, so this path sends
                    // repeated zeros.
                    int intensity = this.waveformData[0] == 0 ? 0 : (this.waveformData[0] + 0x080);
                    MusicVisualizerActivity.fireIntensityEvent(intensity);
                    MusicVisualizerActivity.fireRGBEvent(rgb);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

            }
        }
    }

    private void onFFTDataCapture(String key) {
        // The outer catch also covers exceptions from isPlaying and the VisualizerUtils calls.
        try {
            if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                Log.e("BaseVisualizer", key + " mFFTVisualizerBytes " + Arrays.toString(this.fftData));

                int[] intArray = VisualizerUtils.byteArrayToIntArray(this.fftData);
                Log.e("BaseVisualizer", key + " " + Arrays.toString(intArray));

                Log.e("BaseVisualizer", key + " longo " + VisualizerUtils.unsignedIntToLong(this.fftData));
                Log.e("BaseVisualizer", key + " inti " + VisualizerUtils.unsignedShortToInt(this.fftData));

                byte[] byteArray = VisualizerUtils.intArrayToByteArray(intArray);
                Log.e("BaseVisualizer", key + " byto " + Arrays.toString(byteArray));
                if (this.fftData != null && this.fftData.length > 0) {
                    Log.e("BaseVisualizer", key + " mFFTVisualizerBytes[0] " + Math.abs(this.fftData[0]) + " byto[0] " + Math.abs(byteArray[0]) + " bytoAv[0] " + Math.abs(byteArray[0]));

                    try {
                        int byting = 0;
                        int avByting = 0;
                        for (byte b : this.fftData) {
                            String s = "" + b;
                            int n = Integer.parseInt(s);
                            byting += n;
                            avByting += Math.abs(n);
                        }
                        Log.e("BaseVisualizer", key + " mFFTVisualizerBytes.length " + this.fftData.length + " byting " + byting + " avByting " + avByting);
                        int[] rgb = VisualizerUtils.waveLengthToRGB(Math.abs(byting));

                        int intensity = this.fftData[0] == 0 ? 0 : (this.fftData[0] + 0x080);
                        // A zero intensity forces the colour to black regardless of the byte sum.
                        if (intensity == 0) {
                            rgb = new int[]{0, 0, 0};
                        }
                        // Skip repeated silence events
                        if (this.intensity == 0 && intensity == 0) {
                            return;
                        }
                        // Updated only when events are actually sent, so skipped silent captures
                        // leave it at 0.
                        this.intensity = intensity;
                        MusicVisualizerActivity.fireIntensityEvent(intensity);
                        MusicVisualizerActivity.fireRGBEvent(rgb);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }

                }
            } else {
                Log.e("BaseVisualizer", key + "Music is not playing");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
