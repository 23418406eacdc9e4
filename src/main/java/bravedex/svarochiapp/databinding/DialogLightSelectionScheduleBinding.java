/*
 * Declares the typed views of the `dialog_light_selection_schedule` layout (a container, a list
 * and a message text) and static factories for its binding. Every `inflate` overload reaches
 * `inflateInternal` with the schedule layout id, and the shorter overloads add the default binding
 * component. `bind` attaches to a view that is already inflated. The fields match the non-schedule
 * light selection binding, but resolve against their own layout.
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
import androidx.recyclerview.widget.RecyclerView;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.utils.views.AppTextView;

public abstract class DialogLightSelectionScheduleBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llLights;

  @NonNull
  public final RecyclerView rvLights;

  @NonNull
  public final AppTextView tvMessage;

  /**
   * The views are stored as given. The local field count decides how many observed fields the base
   * class tracks.
   */
  protected DialogLightSelectionScheduleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llLights, RecyclerView rvLights, AppTextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llLights = llLights;
    this.rvLights = rvLights;
    this.tvMessage = tvMessage;
  }

  @NonNull
  public static DialogLightSelectionScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogLightSelectionScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogLightSelectionScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast succeeds only when this layout id maps to a binding of this class; otherwise a
    // `ClassCastException` is thrown.
    return (DialogLightSelectionScheduleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_light_selection_schedule, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogLightSelectionScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned root has no parent, so the caller places it in a dialog or container.
    return (DialogLightSelectionScheduleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_light_selection_schedule, null, false, component);
  }

  public static DialogLightSelectionScheduleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLightSelectionScheduleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Finds or creates the binding for `view` using the schedule layout id.
    return (DialogLightSelectionScheduleBinding) ViewDataBinding.bind(component, view, R.layout.dialog_light_selection_schedule);
  }
}
