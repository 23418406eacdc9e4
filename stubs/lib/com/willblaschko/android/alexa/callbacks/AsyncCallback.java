// Stand-in for AlexaAndroid (com.willblaschko.android.alexa), which no registry serves: only what
// AlexaFragment, AlexaPlayer and AlexaRecorder use.
package com.willblaschko.android.alexa.callbacks;

/**
 * Reports one request: start, then success or failure, then complete.
 */
public interface AsyncCallback<D, E> {
    void start();

    void success(D result);

    void failure(E error);

    void complete();
}
