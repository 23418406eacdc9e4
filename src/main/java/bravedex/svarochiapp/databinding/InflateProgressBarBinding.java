package bravedex.svarochiapp.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.inflate_progress_bar. The layout is a progress bar alone, held as the root.
 */
public abstract class InflateProgressBarBinding extends ViewDataBinding {
    protected InflateProgressBarBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
