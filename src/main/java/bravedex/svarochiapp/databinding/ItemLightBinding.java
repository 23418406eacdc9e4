/*
 * Declares the eight views and the two bindable variables of the item_light row: a ScanDevice and
 * a LightAdapter.LightViewHolder. Static factories inflate that layout or attach to a view that is
 * already inflated. The setters for both variables are abstract, so the implementing class decides
 * which views they drive; the getters only return the last stored values. Every inflate path ends
 * in ViewDataBinding.inflateInternal with R.layout.item_light.
 */
package bravedex.svarochiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import bravedex.svarochiapp.adapters.LightAdapter;
import bravedex.svarochiapp.model.devices.ScanDevice;
import bravedex.svarochiapp.utils.views.AppTextView;

public abstract class ItemLightBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final ImageView ivLightType;

  @NonNull
  public final ImageView ivOnOff;

  @NonNull
  public final ImageView ivSettings;

  @NonNull
  public final LinearLayout llLampIcon;

  @NonNull
  public final AppTextView tvLightName;

  @NonNull
  public final AppTextView tvLightStatus;

  @NonNull
  public final AppTextView tvLightType;

  @NonNull
  public final View vBottomLine;

  /**
   * Device variable for this row; null until setScanDevice stores one.
   */
  @Bindable
  protected ScanDevice mScanDevice;

  /**
   * Holder variable; getContext returns the last value stored, possibly null.
   */
  @Bindable
  protected LightAdapter.LightViewHolder mContext;

  /**
   * Takes the views in the order the implementing class casts them from its bindings array, so
   * changing this parameter order means changing those casts as well.
   */
  protected ItemLightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLightType, ImageView ivOnOff, ImageView ivSettings, LinearLayout llLampIcon,
      AppTextView tvLightName, AppTextView tvLightStatus, AppTextView tvLightType,
      View vBottomLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLightType = ivLightType;
    this.ivOnOff = ivOnOff;
    this.ivSettings = ivSettings;
    this.llLampIcon = llLampIcon;
    this.tvLightName = tvLightName;
    this.tvLightStatus = tvLightStatus;
    this.tvLightType = tvLightType;
    this.vBottomLine = vBottomLine;
  }

  public abstract void setScanDevice(@Nullable ScanDevice ScanDevice);

  @Nullable
  public ScanDevice getScanDevice() {
    return mScanDevice;
  }

  public abstract void setContext(@Nullable LightAdapter.LightViewHolder Context);

  @Nullable
  public LightAdapter.LightViewHolder getContext() {
    return mContext;
  }

  @NonNull
  public static ItemLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defaults the component to the one from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates item_light into root, attaching only when attachToRoot is true.
    return androidx.databinding.ViewDataBinding.inflateInternal(inflater, bravedex.svarochiapp.R.layout.item_light, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent: nothing is attached.
    return androidx.databinding.ViewDataBinding.inflateInternal(inflater, bravedex.svarochiapp.R.layout.item_light, null, false, component);
  }

  public static ItemLightBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLightBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_light.
    return (ItemLightBinding)androidx.databinding.ViewDataBinding.bind(component, view, bravedex.svarochiapp.R.layout.item_light);
  }
}
