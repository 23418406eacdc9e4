package bravedex.svarochiapp.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.inflate_custom_effect. The layout has no views with ids or bindings, so
 * only the root is held.
 */
public abstract class InflateCustomEffectBinding extends ViewDataBinding {
    protected InflateCustomEffectBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
