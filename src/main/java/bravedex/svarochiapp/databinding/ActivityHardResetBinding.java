/*
 * Declares the hard-reset button, the toolbar and the bindable HardResetActivity variable for the
 * hard-reset layout, along with static factories for that layout. The inflate overloads without a
 * component use DataBindingUtil's default component and delegate to overloads that call
 * inflateInternal with R.layout.activity_hard_reset. bind wraps an already inflated view the same
 * way. A subclass supplies the views through the constructor and implements setContext.
 */
package bravedex.svarochiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.activities.HardResetActivity;
import bravedex.svarochiapp.utils.views.AppButton;

public abstract class ActivityHardResetBinding extends ViewDataBinding {
  @NonNull
  public final AppButton btnHardReset;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Written by the subclass's setContext and returned by getContext; it stays null until an
   * activity is set.
   */
  @Bindable
  protected HardResetActivity mContext;

  protected ActivityHardResetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppButton btnHardReset, Toolbar toolbar) {
    // _localFieldCount is the number of observed fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnHardReset = btnHardReset;
    this.toolbar = toolbar;
  }

  public abstract void setContext(@Nullable HardResetActivity context);

  @Nullable
  public HardResetActivity getContext() {
    return mContext;
  }

  @NonNull
  public static ActivityHardResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHardResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root, which may be null.
    return ViewDataBinding.<ActivityHardResetBinding>inflateInternal(inflater, R.layout.activity_hard_reset, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHardResetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHardResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false yields a detached tree.
    return ViewDataBinding.<ActivityHardResetBinding>inflateInternal(inflater, R.layout.activity_hard_reset, null, false, component);
  }

  public static ActivityHardResetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHardResetBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for view under activity_hard_reset and casts it to this type.
    return (ActivityHardResetBinding)bind(component, view, R.layout.activity_hard_reset);
  }
}
