// Stand-in for AlexaAndroid (com.willblaschko.android.alexa), which no registry serves: only what
// AlexaFragment, AlexaPlayer and AlexaRecorder use.
package com.willblaschko.android.alexa.callbacks;

/**
 * Outcome of a sign-in.
 */
public abstract class ImplAuthorizationCallback {
    public abstract void onCancel();

    public abstract void onSuccess();

    public abstract void onError(Exception error);

    public abstract void onLoading();
}
