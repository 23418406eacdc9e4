// Stand-in for AlexaAndroid (com.willblaschko.android.alexa), which no registry serves: only what
// AlexaFragment, AlexaPlayer and AlexaRecorder use.
package com.willblaschko.android.alexa.utility;

import android.content.Context;
import android.content.SharedPreferences;

public class Util {
    private static final String PREFERENCES = "alexa_preferences";

    /**
     * The settings the voice service keeps for the app, such as the chosen endpoint.
     */
    public static SharedPreferences getPreferences(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }
}
