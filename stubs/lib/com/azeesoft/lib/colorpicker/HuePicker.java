// Stand-in for the AzeeSoft colour picker views (com.azeesoft.lib.colorpicker), which no registry
// serves: plain working views that the colour picker layouts are built from.
package com.azeesoft.lib.colorpicker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * A bar for the hue, 0 to 360 degrees, drawn over the colours it picks.
 */
public class HuePicker extends SeekBar {

    public HuePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMax(360);
        int[] colors = new int[7];
        for (int i = 0; i < colors.length; i++) {
            colors[i] = Color.HSVToColor(new float[]{i * 60f, 1f, 1f});
        }
        setBackground(new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors));
    }
}
