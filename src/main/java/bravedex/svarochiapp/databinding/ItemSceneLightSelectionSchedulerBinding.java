/*
 * Gives typed access to the views and variables of the item_scene_light_selection_scheduler
 * layout: a checkbox, two text views, a ScanDevice model and a
 * SchedulerLightsAdapter.ScheduleViewHolder context. The subclass sets these variables and pushes
 * them into the views. Callers get an instance from inflate, which expands the layout resource, or
 * from bind, which wraps a view already inflated from it. Each overload without a component
 * argument forwards to its deprecated twin, passing DataBindingUtil.getDefaultComponent().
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
import bravedex.svarochiapp.adapters.SchedulerLightsAdapter;
import bravedex.svarochiapp.model.devices.ScanDevice;
import bravedex.svarochiapp.utils.views.AppCheckBox;
import bravedex.svarochiapp.utils.views.AppTextView;

public abstract class ItemSceneLightSelectionSchedulerBinding extends ViewDataBinding {
  @NonNull
  public final AppCheckBox cbLightSelection;

  @NonNull
  public final AppTextView tvLight;

  @NonNull
  public final AppTextView tvScheduleSettings;

  @Bindable
  protected ScanDevice model;

  @Bindable
  protected SchedulerLightsAdapter.ScheduleViewHolder context;

  /**
   * Passes the component, root and local field count to ViewDataBinding and keeps the three views.
   * The views are final fields, so they never change after construction.
   */
  protected ItemSceneLightSelectionSchedulerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCheckBox cbLightSelection, AppTextView tvLight,
      AppTextView tvScheduleSettings) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbLightSelection = cbLightSelection;
    this.tvLight = tvLight;
    this.tvScheduleSettings = tvScheduleSettings;
  }

  /**
   * Both setters are abstract; the concrete subclass decides whether storing a value also marks it
   * dirty and schedules a rebind.
   */
  public abstract void setModel(@Nullable ScanDevice model);

  public abstract void setContext(
      @Nullable SchedulerLightsAdapter.ScheduleViewHolder context);

  @Nullable
  public ScanDevice getModel() {
    return model;
  }

  @Nullable
  public SchedulerLightsAdapter.ScheduleViewHolder getContext() {
    return context;
  }

  @NonNull
  public static ItemSceneLightSelectionSchedulerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSceneLightSelectionSchedulerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToParent false returns a root that is not added to any view group.
    return (ItemSceneLightSelectionSchedulerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_scene_light_selection_scheduler, null, false, component);
  }

  @NonNull
  public static ItemSceneLightSelectionSchedulerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSceneLightSelectionSchedulerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // With attachToParent true, the inflated root is added to parent before the binding is
    // returned.
    return (ItemSceneLightSelectionSchedulerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_scene_light_selection_scheduler, parent, attachToParent, component);
  }

  /**
   * Inflates nothing; the view must be the root of this layout, and the result of
   * ViewDataBinding.bind is cast to this type.
   */
  public static ItemSceneLightSelectionSchedulerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSceneLightSelectionSchedulerBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemSceneLightSelectionSchedulerBinding) ViewDataBinding.bind(component, view, R.layout.item_scene_light_selection_scheduler);
  }
}
