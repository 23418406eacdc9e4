/*
 * Declares the views and the bindable GetStartedActivity variable for the get-started layout,
 * along with static factories that inflate or bind that layout. The inflate overloads that take no
 * component fall back to DataBindingUtil's default component and delegate to overloads that call
 * inflateInternal with R.layout.activity_get_started. bind does the same for an already inflated
 * view. A concrete subclass fills the final view fields through the constructor and implements
 * setContext.
 */
package bravedex.svarochiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.activities.GetStartedActivity;
import bravedex.svarochiapp.utils.views.AppButton;
import bravedex.svarochiapp.utils.views.AppTextView;

public abstract class ActivityGetStartedBinding extends ViewDataBinding {
  @NonNull
  public final AppButton btnGetStarted;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final ImageView ivLight;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final AppTextView tvTitle;

  /**
   * Written by the subclass's setContext and returned by getContext; it stays null until an
   * activity is set.
   */
  @Bindable
  protected GetStartedActivity mContext;

  protected ActivityGetStartedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppButton btnGetStarted, ImageView ivHelp, ImageView ivLight, ImageView ivLogo,
      AppTextView tvTitle) {
    // _localFieldCount is the number of observed fields that the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGetStarted = btnGetStarted;
    this.ivHelp = ivHelp;
    this.ivLight = ivLight;
    this.ivLogo = ivLogo;
    this.tvTitle = tvTitle;
  }

  public abstract void setContext(@Nullable GetStartedActivity context);

  @Nullable
  public GetStartedActivity getContext() {
    return mContext;
  }

  @NonNull
  public static ActivityGetStartedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated tree is added to root, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGetStartedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGetStartedBinding>inflateInternal(inflater, R.layout.activity_get_started, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGetStartedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGetStartedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false inflates a detached tree that the caller places itself.
    return ViewDataBinding.<ActivityGetStartedBinding>inflateInternal(inflater, R.layout.activity_get_started, null, false, component);
  }

  public static ActivityGetStartedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGetStartedBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for view under the layout id activity_get_started and casts it to this
    // type.
    return (ActivityGetStartedBinding)bind(component, view, R.layout.activity_get_started);
  }
}
