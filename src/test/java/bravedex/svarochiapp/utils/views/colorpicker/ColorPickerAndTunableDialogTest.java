/*
 * Drives ColorPickerAndTunableDialog inside a Robolectric activity, recording each colour handed
 * to its picked listener and counting its closed callbacks. One dialog is shown three times. A
 * touch in the saturation/value box followed by pick must report that colour and mark the close as
 * an action. A later pick with no touch and a cancel must report nothing. The close counter shows
 * that all three exits notify the closed listener.
 */
package bravedex.svarochiapp.utils.views.colorpicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import bravedex.svarochiapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ColorPickerAndTunableDialogTest {

    /**
     * A custom-effect slot: pick reports the colour touched in the box and closes as an action;
     * cancel, or pick without touching the colour, reports no colour.
     */
    @Test
    public void pickReportsAChangedColourOnly() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ColorPickerAndTunableDialog dialog = ColorPickerAndTunableDialog.createColorPickerDialog(activity);
        final List<Integer> picked = new ArrayList<>();
        final int[] closed = new int[1];
        dialog.setOnColorPickedListener(new ColorPickerBaseDialog.OnColorPickedListener() {
            @Override
            public void onColorPicked(int color, String hexVal) {
                picked.add(color);
            }
        });
        dialog.setOnClosedListener(new ColorPickerBaseDialog.OnClosedListener() {
            @Override
            public void onClosed() {
                closed[0]++;
            }
        });

        dialog.show();
        View box = dialog.findViewById(R.id.satValBox);
        // The box has no size until it is laid out; at 100 by 100 the touch at x 0, y 100 lands on
        // its bottom-left corner.
        box.layout(0, 0, 100, 100);
        // Bottom-left corner: no saturation, no value.
        box.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 0, 100, 0));
        dialog.findViewById(R.id.pickButton).performClick();
        assertEquals(1, picked.size());
        // Zero saturation and zero value give black whatever the hue, so Color.BLACK is the one
        // expected colour.
        assertEquals(Color.BLACK, (int) picked.get(0));
        assertTrue(dialog.isAction);

        dialog.show();
        dialog.findViewById(R.id.pickButton).performClick();
        dialog.show();
        dialog.findViewById(R.id.cancelButton).performClick();
        assertEquals(1, picked.size());
        // isAction follows the latest close, which is the cancel.
        assertFalse(dialog.isAction);
        // Three closes: the first pick, the untouched pick and the cancel.
        assertEquals(3, closed[0]);
    }
}
