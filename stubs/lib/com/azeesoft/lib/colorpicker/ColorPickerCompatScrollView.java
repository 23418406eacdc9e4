// Stand-in for the AzeeSoft colour picker views (com.azeesoft.lib.colorpicker), which no registry
// serves: plain working views that the colour picker layouts are built from.
package com.azeesoft.lib.colorpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * Scrolls the picker when the screen is too small for it.
 */
public class ColorPickerCompatScrollView extends ScrollView {

    public ColorPickerCompatScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
