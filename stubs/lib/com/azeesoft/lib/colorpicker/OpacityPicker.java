// Stand-in for the AzeeSoft colour picker views (com.azeesoft.lib.colorpicker), which no registry
// serves: plain working views that the colour picker layouts are built from.
package com.azeesoft.lib.colorpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * A bar for the opacity, 0 (clear) to 255 (opaque); it starts opaque.
 */
public class OpacityPicker extends SeekBar {

    public OpacityPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMax(255);
        setProgress(255);
    }
}
