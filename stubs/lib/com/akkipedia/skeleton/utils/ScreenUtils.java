// Stand-in for the com.akkipedia.skeleton utilities, which no registry serves: the conversion
// that the controller screens call.
package com.akkipedia.skeleton.utils;

import android.content.res.Resources;

public class ScreenUtils {

    /**
     * Pixels for the given density-independent pixels on this device's screen, rounded.
     */
    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
