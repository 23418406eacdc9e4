/*
 * Gives typed access to the views of the activity_scheduler layout and to the ScheduleActivity it
 * is bound to. The constructor takes views that have already been found and stores them in public
 * final fields. The static factories either inflate the layout or attach to a view tree that was
 * inflated from it. A concrete subclass implements setContext and does the actual binding.
 * getContext reads the mContext field that the subclass writes.
 */
package bravedex.svarochiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import bravedex.svarochiapp.activities.ScheduleActivity;
import bravedex.svarochiapp.utils.EmptyRecyclerView;
import bravedex.svarochiapp.utils.views.AppButton;
import bravedex.svarochiapp.utils.views.AppTextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class ActivitySchedulerBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton fabAddSchedule;

  @NonNull
  public final EmptyRecyclerView rvScheduleList;

  @NonNull
  public final LinearLayout todoListEmptyView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppButton tvAddSchedule;

  @NonNull
  public final AppTextView tvSchedulerHint;

  /**
   * Stays null until the subclass stores a value in setContext, and getContext returns it
   * unchanged.
   */
  @Bindable
  protected ScheduleActivity mContext;

  /**
   * Each view argument is stored as given in the field of the same name. The base constructor runs
   * first, so the root and component are registered before any field is set.
   */
  protected ActivitySchedulerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton fabAddSchedule, EmptyRecyclerView rvScheduleList,
      LinearLayout todoListEmptyView, Toolbar toolbar, AppButton tvAddSchedule,
      AppTextView tvSchedulerHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fabAddSchedule = fabAddSchedule;
    this.rvScheduleList = rvScheduleList;
    this.todoListEmptyView = todoListEmptyView;
    this.toolbar = toolbar;
    this.tvAddSchedule = tvAddSchedule;
    this.tvSchedulerHint = tvSchedulerHint;
  }

  /**
   * Declared abstract so that the subclass can mark the context dirty and schedule a rebind as
   * well as storing it.
   */
  public abstract void setContext(@Nullable ScheduleActivity context);

  @Nullable
  public ScheduleActivity getContext() {
    return mContext;
  }

  @NonNull
  public static ActivitySchedulerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component and then takes the four-argument path that does the
    // inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySchedulerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent (root null, attachToRoot false), so the caller must add the returned
    // root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySchedulerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_scheduler into root when attachToRoot is true and returns
    // the binding tied to that tree.
    return ViewDataBinding.inflateInternal(inflater,
      bravedex.svarochiapp.R.layout.activity_scheduler, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySchedulerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater,
      bravedex.svarochiapp.R.layout.activity_scheduler, null, false, component);
  }

  public static ActivitySchedulerBinding bind(@NonNull View view) {
    // For a view tree already inflated from activity_scheduler, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySchedulerBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must come from the activity_scheduler layout.
    return (ActivitySchedulerBinding)bind(component, view, bravedex.svarochiapp.R.layout.activity_scheduler);
  }
}
