/*
 * Runs a colour picker dialog. setContent binds the layout's views and wires the hue bar, the
 * saturation/value box and the opacity bar so that each change rebuilds one ARGB colour and
 * refreshes the preview, the hex text and the component readouts. setContent must run before any
 * other method, because every view field is set there. show clears the pick state. The pick button
 * reports the colour only after a user change, and each dismissal ends in onStop, which tells the
 * closed listener.
 */
package bravedex.svarochiapp.utils.views.colorpicker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.SatValPicker;

import com.azeesoft.lib.colorpicker.HuePicker;
import com.azeesoft.lib.colorpicker.OpacityPicker;

import java.util.Locale;

/**
 * What the colour picker dialogs share: the colour box with its hue and opacity bars, the
 * previews of the new and the last colour, the hexadecimal value and colour components, the
 * tunable-white slider, and the pick and cancel buttons. The picked colour is reported when the
 * dialog is closed with pick after the colour was changed; a tunable slide is reported when the
 * finger leaves the slider.
 */
public abstract class ColorPickerBaseDialog extends Dialog {

    /**
     * True when the dialog was last closed with its pick button, false when cancelled.
     */
    public boolean isAction;
    /**
     * The tunable-white slider runs from 0 to 255 once setContent has run, and its value is
     * reported only when the finger lifts.
     */
    protected SeekBar mTunableBar;
    private TextView mTunableValue;
    private SatValPicker mSatValBox;
    private HuePicker mHueBar;
    private OpacityPicker mOpacityBar;
    /**
     * The hide methods collapse these holders; the views inside them still get updated.
     */
    private View mColorPreviewBox, mOldColorPreviewBox, mColorComponents, mHexHolder;
    private EditText mHexVal;
    private TextView mHue, mSat, mVal, mRed, mGreen, mBlue, mAlpha;
    /**
     * Whether the colour was changed since the dialog was last shown.
     */
    private boolean mColorChanged;
    /**
     * Any of these may be null, and each use checks first.
     */
    private OnColorPickedListener mOnColorPickedListener;
    private OnTunableSlideListener mOnTunableSlideListener;
    private OnClosedListener mOnClosedListener;

    protected ColorPickerBaseDialog(Context context) {
        super(context);
    }

    /**
     * Shows the inflated picker layout and takes its parts by id.
     */
    protected void setContent(View root) {
        // Android requires window features to be requested before content is set, so this must
        // stay ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(root);
        mSatValBox = root.findViewById(R.id.satValBox);
        mHueBar = root.findViewById(R.id.hueBar);
        mOpacityBar = root.findViewById(R.id.opacityBar);
        mColorPreviewBox = root.findViewById(R.id.colorPreviewBox);
        mOldColorPreviewBox = root.findViewById(R.id.oldColorPreviewBox);
        mColorComponents = root.findViewById(R.id.colorComponents);
        mHexHolder = root.findViewById(R.id.hexHolder);
        mHexVal = root.findViewById(R.id.hexVal);
        mHue = root.findViewById(R.id.hue);
        mSat = root.findViewById(R.id.sat);
        mVal = root.findViewById(R.id.val);
        mRed = root.findViewById(R.id.red);
        mGreen = root.findViewById(R.id.green);
        mBlue = root.findViewById(R.id.blue);
        mAlpha = root.findViewById(R.id.alpha);
        mTunableBar = root.findViewById(R.id.seekbarTunnable);
        mTunableValue = root.findViewById(R.id.tvBubbleTunabilityValue);

        // Every saturation/value change is counted as the user's, whatever caused it.
        mSatValBox.setOnSatValChangedListener(new SatValPicker.OnSatValChangedListener() {
            @Override
            public void onSatValChanged(float saturation, float value) {
                onColorChanged(true);
            }
        });
        mHueBar.setOnSeekBarChangeListener(new SliderListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Keeps the box's hue in step with the bar. When the bar is moved from code, as in
                // setLastColor, fromUser is false, so the move does not count as a change.
                mSatValBox.setHue(progress);
                onColorChanged(fromUser);
            }
        });
        mOpacityBar.setOnSeekBarChangeListener(new SliderListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                onColorChanged(fromUser);
            }
        });
        // The bubble percentage divides by this max, so a progress of 128 shows 50%.
        mTunableBar.setMax(255);
        mTunableBar.setOnSeekBarChangeListener(new SliderListener(mTunableValue) {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mOnTunableSlideListener != null)
                    mOnTunableSlideListener.onTunableSlide(seekBar.getProgress());
            }
        });
        root.findViewById(R.id.pickButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before dismiss, because the closed listener runs from onStop and reads this
                // flag to learn which button closed the dialog.
                isAction = true;
                // If the colour was only loaded with setLastColor and never edited, pressing pick
                // reports nothing and only sets isAction.
                if (mColorChanged && mOnColorPickedListener != null)
                    mOnColorPickedListener.onColorPicked(getColor(), mHexVal.getText().toString());
                dismiss();
            }
        });
        root.findViewById(R.id.cancelButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isAction = false;
                dismiss();
            }
        });
        // Fills the readouts from the starting values without marking the colour as changed.
        onColorChanged(false);
    }

    public void hideColorComponentsInfo() {
        mColorComponents.setVisibility(View.GONE);
    }

    /**
     * Even when hidden, the bar's progress is still used as the alpha in getColor.
     */
    public void hideOpacityBar() {
        mOpacityBar.setVisibility(View.GONE);
    }

    public void hideHexaDecimalValue() {
        mHexHolder.setVisibility(View.GONE);
    }

    /**
     * Shows the colour as the last one and starts the picker from it.
     */
    public void setLastColor(int color) {
        // The old preview keeps this colour while the new preview follows the user's edits.
        mOldColorPreviewBox.setBackgroundColor(color);
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        // The bar holds whole degrees, so a hue of 200.4 becomes 200. getColor reads the bar, so
        // the picked colour uses the rounded hue, while the box below gets the exact hue for
        // drawing.
        mHueBar.setProgress(Math.round(hsv[0]));
        mSatValBox.setHue(hsv[0]);
        mSatValBox.setSaturationAndValue(hsv[1], hsv[2]);
        // The colour's alpha, 0 to 255, becomes the opacity bar's progress.
        mOpacityBar.setProgress(Color.alpha(color));
        // Passing false means that loading a last colour does not count as a change.
        onColorChanged(false);
    }

    public void setOnColorPickedListener(OnColorPickedListener listener) {
        mOnColorPickedListener = listener;
    }

    public void setOnTunableSlideListener(OnTunableSlideListener listener) {
        mOnTunableSlideListener = listener;
    }

    public void setOnClosedListener(OnClosedListener listener) {
        mOnClosedListener = listener;
    }

    @Override
    public void show() {
        // Cleared on each show, so a reopened dialog does not report an earlier pick.
        isAction = false;
        mColorChanged = false;
        super.show();
    }

    @Override
    protected void onStop() {
        // Dialog calls onStop on dismissal, after the pick and cancel handlers have set isAction.
        super.onStop();
        if (mOnClosedListener != null) mOnClosedListener.onClosed();
    }

    private int getColor() {
        // Alpha comes from the opacity progress and hue from the bar's progress; saturation and
        // value come from the box as fractions.
        return Color.HSVToColor(mOpacityBar.getProgress(), new float[]{mHueBar.getProgress(), mSatValBox.getSaturation(), mSatValBox.getValue()});
    }

    private void onColorChanged(boolean byUser) {
        if (byUser) mColorChanged = true;
        int color = getColor();
        mColorPreviewBox.setBackgroundColor(color);
        // Eight uppercase hex digits in ARGB order, so opaque red shows as FFFF0000. The same text
        // is passed to onColorPicked.
        mHexVal.setText(String.format(Locale.US, "%08X", color));
        mHue.setText(String.valueOf(mHueBar.getProgress()));
        // Fractions are shown as percentages, so a saturation of 0.456 shows as 46.
        mSat.setText(String.valueOf(Math.round(mSatValBox.getSaturation() * 100)));
        mVal.setText(String.valueOf(Math.round(mSatValBox.getValue() * 100)));
        mRed.setText(String.valueOf(Color.red(color)));
        mGreen.setText(String.valueOf(Color.green(color)));
        mBlue.setText(String.valueOf(Color.blue(color)));
        mAlpha.setText(String.valueOf(Color.alpha(color)));
    }

    public interface OnColorPickedListener {
        void onColorPicked(int color, String hexVal);
    }

    public interface OnTunableSlideListener {
        void onTunableSlide(int tunable);
    }

    public interface OnClosedListener {
        void onClosed();
    }

    /**
     * A slider whose bubble, when it has one, shows the position as a percentage.
     */
    static class SliderListener implements SeekBar.OnSeekBarChangeListener {
        private final TextView mBubble;

        /**
         * A listener built this way has no bubble, so onProgressChanged does nothing.
         */
        SliderListener() {
            this(null);
        }

        SliderListener(TextView bubble) {
            mBubble = bubble;
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Integer division truncates the result, so progress 128 of max 255 gives 12800 / 255
            // = 50%.
            if (mBubble != null) mBubble.setText(progress * 100 / seekBar.getMax() + "%");
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }
}
