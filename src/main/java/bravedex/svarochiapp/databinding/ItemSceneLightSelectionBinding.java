/*
 * Holds the typed views and the bindable variables for the light-selection row layout, and offers
 * static factories that create or attach a binding for it. The inflate overloads build the row
 * from item_scene_light_selection through ViewDataBinding.inflateInternal, and bind wraps a view
 * already inflated from that layout. Overloads without a component argument pass DataBindingUtil's
 * default component. The subclass implements setModel and setContext and decides when the four
 * exposed views are rebound.
 */
package bravedex.svarochiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.adapters.PairedAndSceneLightAdapter;
import bravedex.svarochiapp.model.devices.PairedAndSceneLightListModel;
import bravedex.svarochiapp.utils.views.AppCheckBox;
import bravedex.svarochiapp.utils.views.AppTextView;

public abstract class ItemSceneLightSelectionBinding extends ViewDataBinding {
    @NonNull
    public final AppCheckBox cbLightSelection;
    @NonNull
    public final ImageView ivSettings;
    @NonNull
    public final AppTextView tvLight;
    @NonNull
    public final AppTextView tvSettings;
    /**
     * Light list entry shown in this row; getModel returns it and the subclass's setModel sets it.
     */
    @Bindable
    protected PairedAndSceneLightListModel mModel;
    /**
     * View holder whose selection and control methods the row's click listeners call.
     */
    @Bindable
    protected PairedAndSceneLightAdapter.PairedAndSceneLightViewHolder mContext;

    /**
     * The subclass passes views it has already located; _localFieldCount is the number of
     * observable fields the binding tracks, which its implementation passes as 0.
     */
    protected ItemSceneLightSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                             AppCheckBox cbLightSelection, ImageView ivSettings, AppTextView tvLight, AppTextView tvSettings) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbLightSelection = cbLightSelection;
        this.ivSettings = ivSettings;
        this.tvLight = tvLight;
        this.tvSettings = tvSettings;
    }

    public static ItemSceneLightSelectionBinding bind(@NonNull View view) {
        // Delegates to the component overload with the app's default component, which may be null
        // if none was set.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSceneLightSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSceneLightSelectionBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if the view was inflated from this row layout; bind looks up the
        // binding class by the layout id.
        return (ItemSceneLightSelectionBinding) bind(component, view, R.layout.item_scene_light_selection);
    }

    @NonNull
    @Deprecated
    public static ItemSceneLightSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The parent supplies layout parameters, and attachToRoot decides whether the new row is
        // also added to it.
        return (ItemSceneLightSelectionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_scene_light_selection, root, attachToRoot, component);
    }

    @NonNull
    public static ItemSceneLightSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemSceneLightSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attachment, so the caller adds the returned root view to a container
        // itself.
        return (ItemSceneLightSelectionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_scene_light_selection, null, false, component);
    }

    @Nullable
    public PairedAndSceneLightListModel getModel() {
        return mModel;
    }

    /**
     * Subclass decides whether a new model marks anything for rebinding.
     */
    public abstract void setModel(@Nullable PairedAndSceneLightListModel model);

    @Nullable
    public PairedAndSceneLightAdapter.PairedAndSceneLightViewHolder getContext() {
        return mContext;
    }

    /**
     * Subclass stores the holder and schedules the listener binding.
     */
    public abstract void setContext(@Nullable PairedAndSceneLightAdapter.PairedAndSceneLightViewHolder context);
}
