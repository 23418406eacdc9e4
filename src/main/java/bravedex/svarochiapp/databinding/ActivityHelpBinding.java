/*
 * Declares the abstract binding for the help screen. It holds final references to the layout's
 * image, container, toolbar and text views, set once by the constructor, plus the bindable
 * helpActivity variable that subclasses write in setContext and getContext reads back. The static
 * inflate and bind methods all end in ViewDataBinding.inflateInternal or ViewDataBinding.bind for
 * R.layout.activity_help. The shorter overloads supply DataBindingUtil's default component.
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

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.activities.HelpActivity;
import bravedex.svarochiapp.utils.views.AppTextView;

public abstract class ActivityHelpBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHardReset;

  @NonNull
  public final LinearLayout llContactEmail;

  @NonNull
  public final LinearLayout llContactPhone;

  @NonNull
  public final LinearLayout llContactWebsite;

  @NonNull
  public final LinearLayout llHardReset;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppTextView tvAppVersion;

  @NonNull
  public final AppTextView tvTutorialHowItWorks;

  @NonNull
  public final AppTextView tvTutorialSupport;

  @NonNull
  public final AppTextView tvTutuorialYoutube;

  @NonNull
  public final AppTextView tvUserProfile;

  @NonNull
  public final AppTextView tvUserProfileType;

  @Bindable
  protected HelpActivity helpActivity;

  /**
   * _localFieldCount goes straight to ViewDataBinding. The view arguments are stored exactly as
   * given, so a subclass must pass them in this parameter order.
   */
  protected ActivityHelpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivHardReset, LinearLayout llContactEmail, LinearLayout llContactPhone,
      LinearLayout llContactWebsite, LinearLayout llHardReset, Toolbar toolbar,
      AppTextView tvAppVersion, AppTextView tvTutorialHowItWorks, AppTextView tvTutorialSupport,
      AppTextView tvTutuorialYoutube, AppTextView tvUserProfile, AppTextView tvUserProfileType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHardReset = ivHardReset;
    this.llContactEmail = llContactEmail;
    this.llContactPhone = llContactPhone;
    this.llContactWebsite = llContactWebsite;
    this.llHardReset = llHardReset;
    this.toolbar = toolbar;
    this.tvAppVersion = tvAppVersion;
    this.tvTutorialHowItWorks = tvTutorialHowItWorks;
    this.tvTutorialSupport = tvTutorialSupport;
    this.tvTutuorialYoutube = tvTutuorialYoutube;
    this.tvUserProfile = tvUserProfile;
    this.tvUserProfileType = tvUserProfileType;
  }

  /**
   * Implementations must store the activity in helpActivity, or getContext will not return it.
   */
  public abstract void setContext(@Nullable HelpActivity helpActivity);

  @Nullable
  public HelpActivity getContext() {
    return helpActivity;
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so every inflation path
    // shares one implementation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityHelpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_help, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving the caller to place the root view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_help, null, false, component);
  }

  @Deprecated
  public static ActivityHelpBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that already uses layout activity_help instead of inflating a new one.
    return (ActivityHelpBinding)ViewDataBinding.bind(component, view, R.layout.activity_help);
  }
}
