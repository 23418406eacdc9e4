package bravedex.svarochiapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import bravedex.svarochiapp.utils.views.colorpicker.ColorPickerView;

/**
 * Binding for R.layout.inflate_color_picker: the colour picker that samples an image, shown in a
 * dialog by the controller screens.
 */
public abstract class InflateColorPickerBinding extends ViewDataBinding {

    @NonNull
    public final ColorPickerView cpView;

    protected InflateColorPickerBinding(Object _bindingComponent, View _root, int _localFieldCount, ColorPickerView cpView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cpView = cpView;
    }
}
