/*
 * Builds the palette dialog from dialog_root_1, hides the tunable slider inside it and hands the
 * result to the base dialog as its content. The constructor is private, so the static factory is
 * the only way to create one.
 */
package bravedex.svarochiapp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import bravedex.svarochiapp.databinding.DialogRoot1Binding;
import bravedex.svarochiapp.utils.views.colorpicker.ColorPickerBaseDialog;

/**
 * The colour palette of the controller screens: the picker of dialog_root_1 without its tunable
 * slider.
 */
public class ColorPickerDialog extends ColorPickerBaseDialog {

    private ColorPickerDialog(Context context) {
        super(context);
        DialogRoot1Binding binding = DialogRoot1Binding.inflate(LayoutInflater.from(context));
        // GONE rather than INVISIBLE, so the hidden slider also takes no space in the dialog.
        binding.inflateDialogColorTunablePicker.sliderTunable.getRoot().setVisibility(View.GONE);
        setContent(binding.getRoot());
    }

    public static ColorPickerDialog createColorPickerDialog(Context context) {
        return new ColorPickerDialog(context);
    }
}
