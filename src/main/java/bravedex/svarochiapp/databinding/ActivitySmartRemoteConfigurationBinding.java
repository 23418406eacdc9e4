/*
 * Gives typed access to the views of the activity_smart_remote_configuration layout. These are a
 * save button, eight preset ImageViews, eight preset AppTextViews, three LinearLayouts and a
 * toolbar, each stored once through the constructor. Static factories inflate the layout or bind
 * to a view tree already inflated from it, filling in the default binding component when none is
 * given. The concrete subclass implements setContext and the binding pass, and getContext reads
 * the mContext field it keeps.
 */
package bravedex.svarochiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import bravedex.svarochiapp.activities.smartremote.SmartRemoteConfigurationActivity;
import bravedex.svarochiapp.utils.views.AppButton;
import bravedex.svarochiapp.utils.views.AppTextView;

public abstract class ActivitySmartRemoteConfigurationBinding extends ViewDataBinding {
  /**
   * Public and final, so holders of the binding reach each view without an id lookup, and each
   * reference is fixed for the life of the binding.
   */
  @NonNull
  public final AppButton btnSaveConfiguration;

  /**
   * ivPreset1 to ivPreset8 and tvPreset1 to tvPreset8 are separate fields rather than arrays, so
   * code that acts on every preset has to name each field.
   */
  @NonNull
  public final ImageView ivPreset1;

  @NonNull
  public final ImageView ivPreset2;

  @NonNull
  public final ImageView ivPreset3;

  @NonNull
  public final ImageView ivPreset4;

  @NonNull
  public final ImageView ivPreset5;

  @NonNull
  public final ImageView ivPreset6;

  @NonNull
  public final ImageView ivPreset7;

  @NonNull
  public final ImageView ivPreset8;

  @NonNull
  public final LinearLayout llPreset;

  @NonNull
  public final LinearLayout llPreset56;

  @NonNull
  public final LinearLayout llPreset78;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppTextView tvPreset1;

  @NonNull
  public final AppTextView tvPreset2;

  @NonNull
  public final AppTextView tvPreset3;

  @NonNull
  public final AppTextView tvPreset4;

  @NonNull
  public final AppTextView tvPreset5;

  @NonNull
  public final AppTextView tvPreset6;

  @NonNull
  public final AppTextView tvPreset7;

  @NonNull
  public final AppTextView tvPreset8;

  /**
   * Null until setContext is called, and until then getContext returns null.
   */
  @Bindable
  protected SmartRemoteConfigurationActivity mContext;

  /**
   * The parameters follow the order of the fields. Many of them share a type (eight ImageViews,
   * eight AppTextViews, three LinearLayouts), so swapping two arguments compiles silently and
   * binds the wrong view to a field.
   */
  protected ActivitySmartRemoteConfigurationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppButton btnSaveConfiguration, ImageView ivPreset1,
      ImageView ivPreset2, ImageView ivPreset3, ImageView ivPreset4, ImageView ivPreset5,
      ImageView ivPreset6, ImageView ivPreset7, ImageView ivPreset8, LinearLayout llPreset,
      LinearLayout llPreset56, LinearLayout llPreset78, Toolbar toolbar, AppTextView tvPreset1,
      AppTextView tvPreset2, AppTextView tvPreset3, AppTextView tvPreset4, AppTextView tvPreset5,
      AppTextView tvPreset6, AppTextView tvPreset7, AppTextView tvPreset8) {
    // The base class registers the root and component before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSaveConfiguration = btnSaveConfiguration;
    this.ivPreset1 = ivPreset1;
    this.ivPreset2 = ivPreset2;
    this.ivPreset3 = ivPreset3;
    this.ivPreset4 = ivPreset4;
    this.ivPreset5 = ivPreset5;
    this.ivPreset6 = ivPreset6;
    this.ivPreset7 = ivPreset7;
    this.ivPreset8 = ivPreset8;
    this.llPreset = llPreset;
    this.llPreset56 = llPreset56;
    this.llPreset78 = llPreset78;
    this.toolbar = toolbar;
    this.tvPreset1 = tvPreset1;
    this.tvPreset2 = tvPreset2;
    this.tvPreset3 = tvPreset3;
    this.tvPreset4 = tvPreset4;
    this.tvPreset5 = tvPreset5;
    this.tvPreset6 = tvPreset6;
    this.tvPreset7 = tvPreset7;
    this.tvPreset8 = tvPreset8;
  }

  /**
   * Declared abstract because the subclass both stores the value and schedules a rebind.
   */
  public abstract void setContext(@Nullable SmartRemoteConfigurationActivity context);

  @Nullable
  public SmartRemoteConfigurationActivity getContext() {
    // Returns the value most recently stored by the subclass, with no rebind involved.
    return mContext;
  }

  @NonNull
  public static ActivitySmartRemoteConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and then takes the four-argument path that does the
    // inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySmartRemoteConfigurationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must add the returned root view to its container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySmartRemoteConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_smart_remote_configuration into root when attachToRoot is true, otherwise
    // only using root for layout parameters.
    return ViewDataBinding.inflateInternal(inflater,
      bravedex.svarochiapp.R.layout.activity_smart_remote_configuration, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySmartRemoteConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The same inflation with no parent, using the given component.
    return ViewDataBinding.inflateInternal(inflater,
      bravedex.svarochiapp.R.layout.activity_smart_remote_configuration, null, false, component);
  }

  public static ActivitySmartRemoteConfigurationBinding bind(@NonNull View view) {
    // Uses the default component for a view tree that was already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySmartRemoteConfigurationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast to this type means the view must come from the activity_smart_remote_configuration
    // layout.
    return (ActivitySmartRemoteConfigurationBinding)bind(component, view, bravedex.svarochiapp.R.layout.activity_smart_remote_configuration);
  }
}
