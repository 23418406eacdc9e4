/*
 * Typed handle for the item_switch_profile layout. It exposes the row's edit icon and
 * switch-profile text as final fields and declares no bindable variables. The inflate overloads
 * create the row from the layout, and the bind overloads wrap an existing view. Overloads that
 * take no component use DataBindingUtil's default component before reaching ViewDataBinding.
 */
package bravedex.svarochiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.utils.views.AppTextView;

public abstract class ItemSwitchProfileBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final AppTextView tvSwitchProfile;

  /**
   * Receives its views already located by the subclass; the local field count tells the base class
   * how many observable fields it must track.
   */
  protected ItemSwitchProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivEdit, AppTextView tvSwitchProfile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEdit = ivEdit;
    this.tvSwitchProfile = tvSwitchProfile;
  }

  @NonNull
  public static ItemSwitchProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSwitchProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSwitchProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates item_switch_profile detached (null parent, false) with the given component.
    return ViewDataBinding.<ItemSwitchProfileBinding>inflateInternal(inflater, R.layout.item_switch_profile, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemSwitchProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Same inflation, but with a caller-chosen parent and attach flag.
    return ViewDataBinding.<ItemSwitchProfileBinding>inflateInternal(inflater, R.layout.item_switch_profile, root, attachToRoot, component);
  }

  public static ItemSwitchProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSwitchProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view from item_switch_profile and returns it typed as this binding.
    return ViewDataBinding.<ItemSwitchProfileBinding>bind(component, view, R.layout.item_switch_profile);
  }
}
