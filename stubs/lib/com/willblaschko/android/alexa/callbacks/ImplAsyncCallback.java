// Stand-in for AlexaAndroid (com.willblaschko.android.alexa), which no registry serves: only what
// AlexaFragment, AlexaPlayer and AlexaRecorder use.
package com.willblaschko.android.alexa.callbacks;

/**
 * An AsyncCallback whose steps do nothing unless overridden, with onLoading for the sign-in step
 * that fetches a token.
 */
public class ImplAsyncCallback<D, E> implements AsyncCallback<D, E> {
    @Override
    public void start() {
    }

    @Override
    public void success(D result) {
    }

    @Override
    public void failure(E error) {
    }

    @Override
    public void complete() {
    }

    public void onLoading() {
    }
}
