// Stand-in for AlexaAndroid (com.willblaschko.android.alexa), which no registry serves: only what
// AlexaFragment, AlexaPlayer and AlexaRecorder use.
package com.willblaschko.android.alexa.interfaces;

/**
 * One directive of a voice-service answer. The subclasses only mark the kind of directive.
 */
public abstract class AvsItem {
}
