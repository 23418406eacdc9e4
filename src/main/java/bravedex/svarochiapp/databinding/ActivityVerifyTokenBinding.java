/*
 * Abstract binding for the verify-token screen, exposing four input fields, two containers and a
 * toolbar as final fields, plus the activity variable. Each static inflate and bind overload ends
 * in inflateInternal or the base bind with the activity_verify_token layout. The concrete subclass
 * supplies setContext and the rebinding logic.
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

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.activities.VerifyTokenActivity;
import bravedex.svarochiapp.utils.views.AppEditText;

public abstract class ActivityVerifyTokenBinding extends ViewDataBinding {
  @NonNull
  public final AppEditText etOtp1;

  @NonNull
  public final AppEditText etOtp2;

  @NonNull
  public final AppEditText etOtp3;

  @NonNull
  public final AppEditText etOtp4;

  @NonNull
  public final LinearLayout llOtp;

  @NonNull
  public final LinearLayout llResendOtp;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected VerifyTokenActivity mContext;

  /**
   * The subclass passes in views it has already cast from its bindings array, and this constructor
   * only stores them.
   */
  protected ActivityVerifyTokenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppEditText etOtp1, AppEditText etOtp2, AppEditText etOtp3, AppEditText etOtp4,
      LinearLayout llOtp, LinearLayout llResendOtp, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etOtp1 = etOtp1;
    this.etOtp2 = etOtp2;
    this.etOtp3 = etOtp3;
    this.etOtp4 = etOtp4;
    this.llOtp = llOtp;
    this.llResendOtp = llResendOtp;
    this.toolbar = toolbar;
  }

  public abstract void setContext(@Nullable VerifyTokenActivity Context);

  @Nullable
  public VerifyTokenActivity getContext() {
    return mContext;
  }

  @NonNull
  public static ActivityVerifyTokenBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and goes through the two-argument overload, which inflates with
    // no parent and attachToRoot set to false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVerifyTokenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Behaves like the four-argument overload, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVerifyTokenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root and attachToRoot arguments are passed through unchanged, so a non-null root with
    // attachToRoot false only supplies layout parameters.
    return ViewDataBinding.<ActivityVerifyTokenBinding>inflateInternal(inflater, R.layout.activity_verify_token, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityVerifyTokenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVerifyTokenBinding>inflateInternal(inflater, R.layout.activity_verify_token, null, false, component);
  }

  public static ActivityVerifyTokenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVerifyTokenBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view having been inflated from activity_verify_token.
    return (ActivityVerifyTokenBinding)bind(component, view, R.layout.activity_verify_token);
  }
}
