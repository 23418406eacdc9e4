package bravedex.svarochiapp.utils.views;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import bravedex.svarochiapp.R;

/**
 * Adds differently colored circular border portions to a parent {@link RelativeLayout}
 * You can also add multiple different colored shades according to angles
 */

public class DifferentColorCircularBorder {
    private RelativeLayout parentLayout;

    public DifferentColorCircularBorder(RelativeLayout parentLayout) {
        this.parentLayout = parentLayout;
    }

    /**
     * Rotation takes from in degrees, while to - from is a progress value, so the arc length
     * depends on the max set in border_portion.
     */
    private ProgressBar getBorderPortion(Context context, int colorId, int from, int to) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Passing the parent without attaching supplies RelativeLayout params for the cast below;
        // addBorderPortion attaches the view.
        ProgressBar progressBar = (ProgressBar) inflater.inflate(R.layout.border_portion, parentLayout, false);
        progressBar.setRotation(from);
        progressBar.setProgress(to - from);
        // colorId is applied as a color value, so a color resource id must be resolved first.
        progressBar.getProgressDrawable().setColorFilter(colorId, PorterDuff.Mode.SRC_ATOP);
        RelativeLayout.LayoutParams relativeLayout = (RelativeLayout.LayoutParams) progressBar.getLayoutParams();
        relativeLayout.addRule(RelativeLayout.CENTER_IN_PARENT);
        progressBar.setLayoutParams(relativeLayout);
        return progressBar;
    }

    /**
     * @param context Context
     * @param colorId Fill colour for border
     * @param from    start fill from given angle
     * @param to      fill till given angle
     */
    public void addBorderPortion(Context context, int colorId, int from, int to) {
        ProgressBar progressBar = getBorderPortion(context, colorId, from, to);
        parentLayout.addView(progressBar);
    }
}
