package bravedex.svarochiapp.utils.views.colorpicker;

import android.content.Context;
import android.view.LayoutInflater;

import bravedex.svarochiapp.databinding.DialogRoot1Binding;

/**
 * Picks a colour or a tunable white for one slot of a custom effect (dialog_root_1).
 */
public class ColorPickerAndTunableDialog extends ColorPickerBaseDialog {

    private ColorPickerAndTunableDialog(Context context) {
        super(context);
        setContent(DialogRoot1Binding.inflate(LayoutInflater.from(context)).getRoot());
    }

    public static ColorPickerAndTunableDialog createColorPickerDialog(Context context) {
        return new ColorPickerAndTunableDialog(context);
    }
}
