/*
 * Holds typed references to the views of the item_circadian_custom_effect_mode layout: the effect,
 * power, intensity, tunability, color and time-period rows with their text and image views, plus a
 * close image. Static bind and inflate overloads either wrap an already inflated view or inflate
 * the layout. Each overload without a component argument supplies DataBindingUtil's default
 * component and delegates to the overload that takes one. That overload calls ViewDataBinding with
 * this layout id and casts the result. Only a subclass can build an instance, by supplying all
 * fourteen views to the protected constructor.
 */
package bravedex.svarochiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.utils.views.AppTextView;
import bravedex.svarochiapp.utils.views.CircleImageView;

public abstract class ItemCircadianCustomEffectModeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ibStartTime;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final CircleImageView ivColor;

  @NonNull
  public final LinearLayout llColor;

  @NonNull
  public final LinearLayout llEffect;

  @NonNull
  public final LinearLayout llEffectDetails;

  @NonNull
  public final LinearLayout llIntensity;

  @NonNull
  public final LinearLayout llPower;

  @NonNull
  public final LinearLayout llTimePeriod;

  @NonNull
  public final LinearLayout llTunability;

  @NonNull
  public final AppTextView tvIntensity;

  @NonNull
  public final AppTextView tvPower;

  @NonNull
  public final AppTextView tvStartTime;

  @NonNull
  public final AppTextView tvTunability;

  protected ItemCircadianCustomEffectModeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ibStartTime, ImageView ivClose, CircleImageView ivColor,
      LinearLayout llColor, LinearLayout llEffect, LinearLayout llEffectDetails,
      LinearLayout llIntensity, LinearLayout llPower, LinearLayout llTimePeriod,
      LinearLayout llTunability, AppTextView tvIntensity, AppTextView tvPower,
      AppTextView tvStartTime, AppTextView tvTunability) {
    // The base class is set up first; the parameters that follow must be given in the declared
    // order, because several share the LinearLayout or AppTextView type and a swapped argument
    // would still compile.
    super(_bindingComponent, _root, _localFieldCount);
    this.ibStartTime = ibStartTime;
    this.ivClose = ivClose;
    this.ivColor = ivColor;
    this.llColor = llColor;
    this.llEffect = llEffect;
    this.llEffectDetails = llEffectDetails;
    this.llIntensity = llIntensity;
    this.llPower = llPower;
    this.llTimePeriod = llTimePeriod;
    this.llTunability = llTunability;
    this.tvIntensity = tvIntensity;
    this.tvPower = tvPower;
    this.tvStartTime = tvStartTime;
    this.tvTunability = tvTunability;
  }

  public static ItemCircadianCustomEffectModeBinding bind(@NonNull View view) {
    // Uses the default component, so a caller that never installed one gets the global default
    // behaviour.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCircadianCustomEffectModeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must have been inflated from item_circadian_custom_effect_mode; otherwise the
    // binding produced for it may not be of this type and the cast fails.
    return (ItemCircadianCustomEffectModeBinding)bind(component, view, R.layout.item_circadian_custom_effect_mode);
  }

  @NonNull
  public static ItemCircadianCustomEffectModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which inflates with no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCircadianCustomEffectModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Common path for list rows: root gives layout parameters, and attachToRoot is typically false
    // when a parent attaches the row itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCircadianCustomEffectModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and builds its binding in one call, so the view
    // fields are filled before this method returns.
    return (ItemCircadianCustomEffectModeBinding)inflateInternal(inflater, R.layout.item_circadian_custom_effect_mode, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemCircadianCustomEffectModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root means the root view gets no layout parameters from a parent until it is added
    // to one.
    return (ItemCircadianCustomEffectModeBinding)inflateInternal(inflater, R.layout.item_circadian_custom_effect_mode, null, false, component);
  }
}
