package bravedex.svarochiapp.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.inflate_intensity_slider, the intensity slider that
 * dialog_color_tunable_intensity_picker includes. Its users find the seek bar and the value text
 * by id.
 */
public abstract class InflateIntensitySliderBinding extends ViewDataBinding {
    protected InflateIntensitySliderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
