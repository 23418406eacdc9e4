/*
 * Abstract binding for the item_ota_lights row that exposes a LinearLayout and two text views as
 * final fields and has no bindable variables. The inflate and bind factories forward to
 * ViewDataBinding with the item_ota_lights layout id. The generated subclass supplies the views
 * through the protected constructor.
 */
package bravedex.svarochiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.utils.views.AppTextView;

public abstract class ItemOtaLightsBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout llLightSelection;

    @NonNull
    public final AppTextView tvLight;

    @NonNull
    public final AppTextView tvLightType;

    /**
     * Stores the views handed over by the subclass; _localFieldCount goes to ViewDataBinding
     * unchanged.
     */
    protected ItemOtaLightsBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llLightSelection, AppTextView tvLight, AppTextView tvLightType) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llLightSelection = llLightSelection;
        this.tvLight = tvLight;
        this.tvLightType = tvLightType;
    }

    @NonNull
    public static ItemOtaLightsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Default-component overload; attachToRoot decides whether the inflated row is added to
        // root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemOtaLightsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemOtaLightsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_ota_lights, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemOtaLightsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemOtaLightsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates without a parent and without attaching the row.
        return (ItemOtaLightsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_ota_lights, null, false, bindingComponent);
    }

    public static ItemOtaLightsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemOtaLightsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps an existing item_ota_lights view; the cast relies on the binding registered for
        // that layout.
        return (ItemOtaLightsBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.item_ota_lights);
    }
}
