/*
 * Abstract binding for a scheduling dialog, exposing its repeat checkbox, date-time button and
 * text, and three containers as final fields. It declares no binding variable, so the concrete
 * subclass only maps views. Each inflate and bind overload ends in inflateInternal or the base
 * bind with the dialog_circadian_scheduler layout.
 */
package bravedex.svarochiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.utils.views.AppCheckBox;
import bravedex.svarochiapp.utils.views.AppTextView;

public abstract class DialogCircadianSchedulerBinding extends ViewDataBinding {
  @NonNull
  public final AppCheckBox cbRepeat;

  @NonNull
  public final ImageButton ibStartDateTime;

  @NonNull
  public final LinearLayout llLights;

  @NonNull
  public final LinearLayout llRepeat;

  @NonNull
  public final LinearLayout llStartDateTime;

  @NonNull
  public final AppTextView tvStartDateTime;

  /**
   * Stores views that the subclass has already cast. In the subclass, llLights is array slot 0,
   * the layout's root.
   */
  protected DialogCircadianSchedulerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCheckBox cbRepeat, ImageButton ibStartDateTime,
      LinearLayout llLights, LinearLayout llRepeat, LinearLayout llStartDateTime,
      AppTextView tvStartDateTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbRepeat = cbRepeat;
    this.ibStartDateTime = ibStartDateTime;
    this.llLights = llLights;
    this.llRepeat = llRepeat;
    this.llStartDateTime = llStartDateTime;
    this.tvStartDateTime = tvStartDateTime;
  }

  @NonNull
  public static DialogCircadianSchedulerBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the two-argument overload with the default component, which inflates without
    // a parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogCircadianSchedulerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Behaves like the four-argument overload, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCircadianSchedulerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Whether the new view is added to root depends only on attachToRoot.
    return ViewDataBinding.<DialogCircadianSchedulerBinding>inflateInternal(inflater, R.layout.dialog_circadian_scheduler, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogCircadianSchedulerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and attachToRoot set to false mean the view is created detached, with no layout
    // parameters taken from a parent.
    return ViewDataBinding.<DialogCircadianSchedulerBinding>inflateInternal(inflater, R.layout.dialog_circadian_scheduler, null, false, component);
  }

  public static DialogCircadianSchedulerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCircadianSchedulerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view coming from the dialog_circadian_scheduler layout.
    return (DialogCircadianSchedulerBinding)bind(component, view, R.layout.dialog_circadian_scheduler);
  }
}
