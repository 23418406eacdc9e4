// Stand-in for AlexaAndroid (com.willblaschko.android.alexa), which no registry serves: only what
// AlexaFragment, AlexaPlayer and AlexaRecorder use.
package com.willblaschko.android.alexa.requestbody;

import okio.BufferedSink;

/**
 * The audio of a voice request, written by the caller while it records.
 */
public abstract class DataRequestBody {
    public abstract void writeTo(BufferedSink sink);
}
