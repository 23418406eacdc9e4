/*
 * Holds the views of the add-schedule layout as final fields, with AddScheduleActivity as its one
 * bindable variable. The inflate and bind overloads without a component argument fill in
 * DataBindingUtil's default component. They then delegate to the deprecated overloads, which
 * inflate or bind R.layout.activity_add_schedule and return the concrete binding that implements
 * setContext. The constructor only stores the views it is given, in the order the concrete binding
 * passes them.
 */
package bravedex.svarochiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.activities.AddScheduleActivity;
import bravedex.svarochiapp.utils.views.AppButton;
import bravedex.svarochiapp.utils.views.AppEditText;
import bravedex.svarochiapp.utils.views.AppTextView;

public abstract class ActivityAddScheduleBinding extends ViewDataBinding {
  @NonNull
  public final AppButton btnToday;

  @NonNull
  public final AppButton btnTomorrow;

  @NonNull
  public final AppEditText etScheduleTitle;

  @NonNull
  public final ImageButton ibEndDateTime;

  @NonNull
  public final ImageButton ibStartDateTime;

  @NonNull
  public final LinearLayout llSchedule;

  @NonNull
  public final RadioButton rbGroups;

  @NonNull
  public final RadioButton rbLights;

  @NonNull
  public final RadioButton rbScenes;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppTextView tvAddSchedulerHint;

  @NonNull
  public final AppTextView tvDone;

  @NonNull
  public final AppTextView tvEndDate;

  @NonNull
  public final AppTextView tvEndTime;

  @NonNull
  public final TextView tvSchedulerTitle;

  @NonNull
  public final AppTextView tvStartDate;

  @NonNull
  public final AppTextView tvStartTime;

  @Bindable
  protected AddScheduleActivity context;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable fields the concrete
   * binding tracks. The view arguments must arrive in this fixed order, because each one is
   * assigned to the field of the same name.
   */
  protected ActivityAddScheduleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppButton btnToday, AppButton btnTomorrow, AppEditText etScheduleTitle,
      ImageButton ibEndDateTime, ImageButton ibStartDateTime, LinearLayout llSchedule,
      RadioButton rbGroups, RadioButton rbLights, RadioButton rbScenes, Toolbar toolbar,
      AppTextView tvAddSchedulerHint, AppTextView tvDone, AppTextView tvEndDate,
      AppTextView tvEndTime, TextView tvSchedulerTitle, AppTextView tvStartDate,
      AppTextView tvStartTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnToday = btnToday;
    this.btnTomorrow = btnTomorrow;
    this.etScheduleTitle = etScheduleTitle;
    this.ibEndDateTime = ibEndDateTime;
    this.ibStartDateTime = ibStartDateTime;
    this.llSchedule = llSchedule;
    this.rbGroups = rbGroups;
    this.rbLights = rbLights;
    this.rbScenes = rbScenes;
    this.toolbar = toolbar;
    this.tvAddSchedulerHint = tvAddSchedulerHint;
    this.tvDone = tvDone;
    this.tvEndDate = tvEndDate;
    this.tvEndTime = tvEndTime;
    this.tvSchedulerTitle = tvSchedulerTitle;
    this.tvStartDate = tvStartDate;
    this.tvStartTime = tvStartTime;
  }

  /**
   * getContext returns whatever the implementation of this method last stored in the context
   * field.
   */
  public abstract void setContext(@Nullable AddScheduleActivity context);

  @Nullable
  public AddScheduleActivity getContext() {
    return context;
  }

  @NonNull
  public static ActivityAddScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. root supplies layout parameters, and attachToRoot
    // decides whether the inflated view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent, so the root view is inflated detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityAddScheduleBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from activity_add_schedule, using the default
    // component, instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddScheduleBinding>inflateInternal(inflater, R.layout.activity_add_schedule, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAddScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false. As with LayoutInflater, no parent's
    // layout parameters are applied to the root view.
    return ViewDataBinding.<ActivityAddScheduleBinding>inflateInternal(inflater, R.layout.activity_add_schedule, null, false, component);
  }

  @Deprecated
  public static ActivityAddScheduleBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the given view under the activity_add_schedule layout id, then
    // casts the result to this type.
    return (ActivityAddScheduleBinding)bind(component, view, R.layout.activity_add_schedule);
  }
}
