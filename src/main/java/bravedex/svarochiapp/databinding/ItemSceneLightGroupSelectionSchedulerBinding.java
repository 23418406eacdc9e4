/*
 * Holds the typed views and the bindable variables for the scheduler's group-selection row layout,
 * and offers static factories that create or attach a binding for it. The inflate overloads build
 * the row from item_scene_light_group_selection_scheduler through ViewDataBinding.inflateInternal,
 * and bind wraps a view that was already inflated from that layout. Overloads without a component
 * argument pass DataBindingUtil's default component. The subclass implements setModel and
 * setContext and decides when views get rebound.
 */
package bravedex.svarochiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.adapters.SchedulerGroupsAdapter;
import bravedex.svarochiapp.database.enitities.CustomGroup;
import bravedex.svarochiapp.utils.views.AppCheckBox;
import bravedex.svarochiapp.utils.views.AppTextView;

public abstract class ItemSceneLightGroupSelectionSchedulerBinding extends ViewDataBinding {
    @NonNull
    public final AppCheckBox cbLightSelection;
    @NonNull
    public final AppTextView tvLight;
    @NonNull
    public final AppTextView tvScheduleSettings;
    /**
     * CustomGroup shown by this row; getModel returns it and the subclass's setModel sets it.
     */
    @Bindable
    protected CustomGroup mModel;
    /**
     * Schedule view holder whose methods this row's click listeners call.
     */
    @Bindable
    protected SchedulerGroupsAdapter.ScheduleViewHolder mContext;

    /**
     * The subclass passes views it has already located; _localFieldCount is the number of
     * observable fields the binding tracks, which its implementation passes as 0.
     */
    protected ItemSceneLightGroupSelectionSchedulerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                           AppCheckBox cbLightSelection, AppTextView tvLight, AppTextView tvScheduleSettings) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbLightSelection = cbLightSelection;
        this.tvLight = tvLight;
        this.tvScheduleSettings = tvScheduleSettings;
    }

    public static ItemSceneLightGroupSelectionSchedulerBinding bind(@NonNull View view) {
        // Delegates to the component overload with the app's default component, which may be null
        // if none was set.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSceneLightGroupSelectionSchedulerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSceneLightGroupSelectionSchedulerBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if the view was inflated from this row layout; bind looks up the
        // binding class by the layout id.
        return (ItemSceneLightGroupSelectionSchedulerBinding) bind(component, view, R.layout.item_scene_light_group_selection_scheduler);
    }

    @NonNull
    @Deprecated
    public static ItemSceneLightGroupSelectionSchedulerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The parent supplies layout parameters during inflation, and attachToRoot decides whether
        // the new row is also added to it.
        return (ItemSceneLightGroupSelectionSchedulerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_scene_light_group_selection_scheduler, root, attachToRoot, component);
    }

    @NonNull
    public static ItemSceneLightGroupSelectionSchedulerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemSceneLightGroupSelectionSchedulerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is passed and the row is not attached, so the caller must add the returned
        // root view to a container itself.
        return (ItemSceneLightGroupSelectionSchedulerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_scene_light_group_selection_scheduler, null, false, component);
    }

    @Nullable
    public CustomGroup getModel() {
        return mModel;
    }

    /**
     * Subclass decides whether a new model marks anything for rebinding.
     */
    public abstract void setModel(@Nullable CustomGroup model);

    @Nullable
    public SchedulerGroupsAdapter.ScheduleViewHolder getContext() {
        return mContext;
    }

    /**
     * Subclass stores the holder and schedules the listener binding.
     */
    public abstract void setContext(@Nullable SchedulerGroupsAdapter.ScheduleViewHolder context);
}
