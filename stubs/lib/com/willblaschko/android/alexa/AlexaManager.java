// Stand-in for AlexaAndroid (com.willblaschko.android.alexa), which no registry serves: only what
// AlexaFragment, AlexaPlayer and AlexaRecorder use.
package com.willblaschko.android.alexa;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.willblaschko.android.alexa.callbacks.AsyncCallback;
import com.willblaschko.android.alexa.callbacks.ImplAuthorizationCallback;
import com.willblaschko.android.alexa.interfaces.AvsResponse;
import com.willblaschko.android.alexa.interfaces.speechsynthesizer.AvsSpeakItem;
import com.willblaschko.android.alexa.requestbody.DataRequestBody;
import com.willblaschko.android.alexa.utility.Util;

import java.util.UUID;

import okio.Buffer;

/**
 * Sign-in and voice requests of the voice service, kept on this device: the sign-in is a flag in
 * the service's preferences, and a request that carried some audio is answered with a short tone
 * of its own as spoken answer. Nothing goes over the network.
 */
public class AlexaManager {
    private static final String KEY_SIGNED_IN = "avs_signed_in";
    private static final String KEY_ENDPOINT = "avs_endpoint";
    /**
     * Rate of the answer's audio, the same as the recording's.
     */
    private static final int SAMPLE_RATE = 16000;
    private static AlexaManager sInstance;
    private final SharedPreferences preferences;

    private AlexaManager(Context context) {
        preferences = Util.getPreferences(context);
    }

    public static synchronized AlexaManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new AlexaManager(context);
        }
        return sInstance;
    }

    public void logIn(ImplAuthorizationCallback callback) {
        callback.onLoading();
        preferences.edit().putBoolean(KEY_SIGNED_IN, true).commit();
        callback.onSuccess();
    }

    public void checkLoggedIn(AsyncCallback<Boolean, Throwable> callback) {
        callback.success(preferences.getBoolean(KEY_SIGNED_IN, false));
    }

    public void signOut(AsyncCallback<Boolean, Throwable> callback) {
        preferences.edit().remove(KEY_SIGNED_IN).remove(KEY_ENDPOINT).commit();
        callback.success(true);
    }

    /**
     * The region's address that requests go to; kept across restarts.
     */
    public void setUrlEndpoint(String urlEndpoint) {
        preferences.edit().putString(KEY_ENDPOINT, urlEndpoint).commit();
    }

    /**
     * Reads the body until its writer stops, on a thread of its own, then answers: failure when
     * signed out or no endpoint is set, an empty response when no audio came, else one spoken
     * answer whose length grows with the audio heard (up to two seconds).
     */
    public void sendAudioRequest(final DataRequestBody requestBody, final AsyncCallback<AvsResponse, Exception> callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                callback.start();
                if (!preferences.getBoolean(KEY_SIGNED_IN, false)) {
                    callback.failure(new IllegalStateException("Not signed in"));
                } else if (TextUtils.isEmpty(preferences.getString(KEY_ENDPOINT, ""))) {
                    callback.failure(new IllegalStateException("No endpoint set"));
                } else {
                    Buffer heard = new Buffer();
                    requestBody.writeTo(heard);
                    AvsResponse response = new AvsResponse();
                    if (heard.size() > 0) {
                        long heardMs = heard.size() * 1000 / (SAMPLE_RATE * 2);
                        response.add(new AvsSpeakItem(UUID.randomUUID().toString(), tone(Math.min(2000, 300 + heardMs / 4)), SAMPLE_RATE));
                    }
                    callback.success(response);
                }
                callback.complete();
            }
        }).start();
    }

    /**
     * A 660 Hz sine as 16-bit little-endian mono PCM, faded in and out over 20 ms.
     */
    static byte[] tone(long durationMs) {
        int samples = (int) (SAMPLE_RATE * durationMs / 1000);
        int fade = SAMPLE_RATE / 50;
        byte[] pcm = new byte[samples * 2];
        for (int i = 0; i < samples; i++) {
            double envelope = Math.min(1.0, Math.min(i, samples - 1 - i) / (double) fade);
            short value = (short) (Math.sin(2 * Math.PI * 660 * i / SAMPLE_RATE) * 12000 * envelope);
            pcm[2 * i] = (byte) value;
            pcm[2 * i + 1] = (byte) (value >> 8);
        }
        return pcm;
    }
}
