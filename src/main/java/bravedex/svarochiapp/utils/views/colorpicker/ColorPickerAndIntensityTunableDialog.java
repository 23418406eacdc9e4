/*
 * Built through createColorPickerDialog, which inflates the root layout, hands it to the base
 * dialog's setContent, and wires the power checkbox and intensity slider from the nested picker
 * binding. The setters push device values into those views. setChecked does not fire a click
 * listener, and setProgress does not call onStopTrackingTouch, so loading values does not echo
 * back to the listeners. Only the user's own tap or finished slide reaches them.
 */
package bravedex.svarochiapp.utils.views.colorpicker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.databinding.DialogColorTunableIntensityPickerBinding;
import bravedex.svarochiapp.databinding.DialogRoot2Binding;

/**
 * Picks the settings of one circadian effect mode (dialog_root_2): power, intensity, and either
 * a colour or a tunable white. A power tap and the end of an intensity slide are reported at once.
 */
public class ColorPickerAndIntensityTunableDialog extends ColorPickerBaseDialog {

    private final CheckBox mPower;
    private final SeekBar mIntensityBar;
    private OnIntensitySlideListener mOnIntensitySlideListener;
    private OnPowerOnOffListener mOnPowerOnOffListener;

    private ColorPickerAndIntensityTunableDialog(Context context) {
        super(context);
        DialogRoot2Binding binding = DialogRoot2Binding.inflate(LayoutInflater.from(context));
        setContent(binding.getRoot());
        DialogColorTunableIntensityPickerBinding picker = binding.inflateDialogColorTunableIntensityPicker;
        mPower = picker.cbOnOff;
        // The checkbox has already toggled when onClick runs, so isChecked is the new state, sent
        // as 1 for on or 0 for off.
        mPower.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnPowerOnOffListener != null)
                    mOnPowerOnOffListener.onPowerOnOff(mPower.isChecked() ? 1 : 0);
            }
        });
        View intensitySlider = picker.sliderIntensity.getRoot();
        // The slider is an included layout, so its bar and value bubble are looked up by id inside
        // its root.
        mIntensityBar = intensitySlider.findViewById(R.id.seekbarIntensity);
        // setIntensity and the reported value share this 0 to 255 scale; a larger value passed to
        // setIntensity is clamped to 255.
        mIntensityBar.setMax(255);
        mIntensityBar.setOnSeekBarChangeListener(new SliderListener((TextView) intensitySlider.findViewById(R.id.tvBubbleIntensityValue)) {
            // Only the end of a drag is reported, so the listener hears one value per slide, not
            // each step.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mOnIntensitySlideListener != null)
                    mOnIntensitySlideListener.onIntensitySlide(seekBar.getProgress());
            }
        });
    }

    public static ColorPickerAndIntensityTunableDialog createColorPickerDialog(Context context) {
        return new ColorPickerAndIntensityTunableDialog(context);
    }

    /**
     * 1 is on; anything else shows off.
     */
    public void setPower(int power) {
        mPower.setChecked(power == 1);
    }

    public void setIntensity(int intensity) {
        mIntensityBar.setProgress(intensity);
    }

    public void setTunablity(int tunability) {
        // mTunableBar is inherited from the base dialog; its range is not set in this class.
        mTunableBar.setProgress(tunability);
    }

    /**
     * Either listener may stay null, and the matching taps or slides are then ignored.
     */
    public void setOnIntensitySlideListener(OnIntensitySlideListener listener) {
        mOnIntensitySlideListener = listener;
    }

    public void setOnPowerOnOffListener(OnPowerOnOffListener listener) {
        mOnPowerOnOffListener = listener;
    }

    public interface OnIntensitySlideListener {
        void onIntensitySlide(int intensity);
    }

    public interface OnPowerOnOffListener {
        void onPowerOnOff(int state);
    }
}
