/*
 * Gives typed access to the item_scheduler layout: a repeat button, a details container, title,
 * date and time texts, and a bottom divider. It also holds one bindable
 * SchedulerAdapter.ScheduleViewHolder context. The inflate overloads expand the layout resource,
 * optionally into a parent, and bind wraps a view already inflated from it. Overloads without a
 * component argument forward with DataBindingUtil.getDefaultComponent().
 */
package bravedex.svarochiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.adapters.SchedulerAdapter;
import bravedex.svarochiapp.utils.views.AppTextView;

public abstract class ItemSchedulerBinding extends ViewDataBinding {
  @NonNull
  public final AppTextView btnRepeat;

  @NonNull
  public final LinearLayout llScheduleDetails;

  @NonNull
  public final AppTextView tvScheduleDate;

  @NonNull
  public final AppTextView tvScheduleTime;

  @NonNull
  public final AppTextView tvScheduleTitle;

  @NonNull
  public final View vBottomLine;

  /**
   * Changed through the subclass's setContext, which also schedules a rebind that attaches the
   * repeat click listener.
   */
  @Bindable
  protected SchedulerAdapter.ScheduleViewHolder context;

  /**
   * Stores the six views; their order here differs from their slot order in the subclass's
   * bindings array.
   */
  protected ItemSchedulerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppTextView btnRepeat, LinearLayout llScheduleDetails, AppTextView tvScheduleDate,
      AppTextView tvScheduleTime, AppTextView tvScheduleTitle, View vBottomLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRepeat = btnRepeat;
    this.llScheduleDetails = llScheduleDetails;
    this.tvScheduleDate = tvScheduleDate;
    this.tvScheduleTime = tvScheduleTime;
    this.tvScheduleTitle = tvScheduleTitle;
    this.vBottomLine = vBottomLine;
  }

  public abstract void setContext(
      @Nullable SchedulerAdapter.ScheduleViewHolder context);

  @Nullable
  public SchedulerAdapter.ScheduleViewHolder getContext() {
    return context;
  }

  @NonNull
  public static ItemSchedulerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSchedulerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToParent false returns an unattached root.
    return (ItemSchedulerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_scheduler, null, false, component);
  }

  @NonNull
  public static ItemSchedulerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSchedulerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true, the inflated root is added to parent.
    return (ItemSchedulerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_scheduler, parent, attachToParent, component);
  }

  public static ItemSchedulerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSchedulerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_scheduler layout.
    return (ItemSchedulerBinding) ViewDataBinding.bind(component, view, R.layout.item_scheduler);
  }
}
