/*
 * Gives typed access to the views of the activity_set_secret_code layout and to the
 * SetSecretCodeActivity it is bound to. The views are the toolbar, the llOtp container and the
 * four etOtp edit fields. Static factories inflate the layout or attach to an existing tree. A
 * concrete subclass supplies setContext and the binding logic, and getContext reads the mContext
 * field that the subclass maintains.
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

import bravedex.svarochiapp.activities.SetSecretCodeActivity;
import bravedex.svarochiapp.utils.views.AppEditText;

public abstract class ActivitySetSecretCodeBinding extends ViewDataBinding {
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
  public final Toolbar toolbar;

  /**
   * Null until the subclass stores a value in setContext.
   */
  @Bindable
  protected SetSecretCodeActivity mContext;

  /**
   * The four edit fields share one type, so passing them in the wrong order compiles and binds
   * them to the wrong fields.
   */
  protected ActivitySetSecretCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppEditText etOtp1, AppEditText etOtp2, AppEditText etOtp3, AppEditText etOtp4,
      LinearLayout llOtp, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etOtp1 = etOtp1;
    this.etOtp2 = etOtp2;
    this.etOtp3 = etOtp3;
    this.etOtp4 = etOtp4;
    this.llOtp = llOtp;
    this.toolbar = toolbar;
  }

  /**
   * Declared abstract so that the subclass can also mark the context dirty and schedule a rebind.
   */
  public abstract void setContext(@Nullable SetSecretCodeActivity context);

  @Nullable
  public SetSecretCodeActivity getContext() {
    return mContext;
  }

  @NonNull
  public static ActivitySetSecretCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySetSecretCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller places the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySetSecretCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_set_secret_code into root when attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater,
      bravedex.svarochiapp.R.layout.activity_set_secret_code, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySetSecretCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater,
      bravedex.svarochiapp.R.layout.activity_set_secret_code, null, false, component);
  }

  public static ActivitySetSecretCodeBinding bind(@NonNull View view) {
    // Binds a view tree that was already inflated from activity_set_secret_code, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySetSecretCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the view to come from the activity_set_secret_code layout.
    return (ActivitySetSecretCodeBinding)bind(component, view, bravedex.svarochiapp.R.layout.activity_set_secret_code);
  }
}
