// Stand-in for AlexaAndroid (com.willblaschko.android.alexa), which no registry serves: only what
// AlexaFragment, AlexaPlayer and AlexaRecorder use.
package com.willblaschko.android.alexa.interfaces;

import java.util.ArrayList;

/**
 * The directives of one answer, in the order the service sent them.
 */
public class AvsResponse extends ArrayList<AvsItem> {
}
