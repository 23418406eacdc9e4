// Stand-in for the AzeeSoft colour picker views (com.azeesoft.lib.colorpicker), which no registry
// serves: plain working views that the colour picker layouts are built from.
package com.azeesoft.lib.colorpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The root of a colour picker dialog: its parts stacked from top to bottom.
 */
public class ColorPickerRootView extends LinearLayout {

    public ColorPickerRootView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
