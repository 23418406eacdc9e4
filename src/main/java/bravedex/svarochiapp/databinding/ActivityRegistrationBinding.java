/*
 * Declares the binding for the registration layout. It holds twenty view references set once by
 * the constructor: a check box, edit texts, hint icons, row layouts, a toolbar and text views. It
 * also holds a bindable RegistrationActivity, read through getContext and written through the
 * abstract setContext. Static inflate and bind methods return an instance for
 * activity_registration. Their short overloads supply the default binding component and delegate
 * to deprecated overloads that call ViewDataBinding directly.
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
import bravedex.svarochiapp.activities.RegistrationActivity;
import bravedex.svarochiapp.utils.views.AppCheckBox;
import bravedex.svarochiapp.utils.views.AppEditText;
import bravedex.svarochiapp.utils.views.AppTextView;

/**
 * The view fields are public and final, so callers reach the form views directly and cannot
 * replace them after construction.
 */
public abstract class ActivityRegistrationBinding extends ViewDataBinding {
  @NonNull
  public final AppCheckBox cbAgree;

  @NonNull
  public final AppEditText etConfirmPassword;

  @NonNull
  public final AppEditText etEmail;

  @NonNull
  public final AppEditText etPassword;

  @NonNull
  public final AppEditText etPhone;

  @NonNull
  public final AppEditText etSecretCode;

  @NonNull
  public final ImageView ivConfirmPasswordHint;

  @NonNull
  public final ImageView ivEmailHint;

  @NonNull
  public final ImageView ivPasswordHint;

  @NonNull
  public final ImageView ivPhoneHint;

  @NonNull
  public final ImageView ivSecretCode;

  @NonNull
  public final LinearLayout llAgree;

  @NonNull
  public final LinearLayout llConfirmPassword;

  @NonNull
  public final LinearLayout llEmail;

  @NonNull
  public final LinearLayout llPassword;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final LinearLayout llSecretCode;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppTextView tvAgree;

  @NonNull
  public final AppTextView tvPhoneCode;

  /**
   * Activity returned by getContext; it starts null.
   */
  @Bindable
  protected RegistrationActivity mContext;

  /**
   * Takes the twenty views in the same order as the fields and stores each one as given;
   * _localFieldCount is passed to ViewDataBinding unchanged.
   */
  protected ActivityRegistrationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCheckBox cbAgree, AppEditText etConfirmPassword, AppEditText etEmail,
      AppEditText etPassword, AppEditText etPhone, AppEditText etSecretCode,
      ImageView ivConfirmPasswordHint, ImageView ivEmailHint, ImageView ivPasswordHint,
      ImageView ivPhoneHint, ImageView ivSecretCode, LinearLayout llAgree,
      LinearLayout llConfirmPassword, LinearLayout llEmail, LinearLayout llPassword,
      LinearLayout llPhone, LinearLayout llSecretCode, Toolbar toolbar, AppTextView tvAgree,
      AppTextView tvPhoneCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAgree = cbAgree;
    this.etConfirmPassword = etConfirmPassword;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.etSecretCode = etSecretCode;
    this.ivConfirmPasswordHint = ivConfirmPasswordHint;
    this.ivEmailHint = ivEmailHint;
    this.ivPasswordHint = ivPasswordHint;
    this.ivPhoneHint = ivPhoneHint;
    this.ivSecretCode = ivSecretCode;
    this.llAgree = llAgree;
    this.llConfirmPassword = llConfirmPassword;
    this.llEmail = llEmail;
    this.llPassword = llPassword;
    this.llPhone = llPhone;
    this.llSecretCode = llSecretCode;
    this.toolbar = toolbar;
    this.tvAgree = tvAgree;
    this.tvPhoneCode = tvPhoneCode;
  }

  /**
   * Abstract, so the concrete binding decides how the activity is stored and when the views are
   * refreshed.
   */
  public abstract void setContext(@Nullable RegistrationActivity context);

  @Nullable
  public RegistrationActivity getContext() {
    return mContext;
  }

  @NonNull
  public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component from DataBindingUtil and delegates to the deprecated
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The explicit type argument types the result as ActivityRegistrationBinding, so this call
    // needs no cast.
    return ViewDataBinding.<ActivityRegistrationBinding>inflateInternal(inflater, R.layout.activity_registration, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With no parent and attachToRoot false, the caller adds the returned root view itself.
    return ViewDataBinding.<ActivityRegistrationBinding>inflateInternal(inflater, R.layout.activity_registration, null, false, bindingComponent);
  }

  /**
   * Binds a view already inflated from activity_registration, using the default component.
   */
  public static ActivityRegistrationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegistrationBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Looks up the binding for the given view against the activity_registration layout id.
    return ViewDataBinding.<ActivityRegistrationBinding>bind(bindingComponent, view, R.layout.activity_registration);
  }
}
