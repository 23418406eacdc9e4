/*
 * Holds typed references to the views of the item_custom_effect_color layout: a FrameLayout with
 * an add-color image, and a CircleImageView for a color. Static bind and inflate overloads either
 * wrap an existing view or inflate the layout. Overloads without a component argument delegate
 * with DataBindingUtil's default component to the overload that takes one, which calls
 * ViewDataBinding with this layout id and casts the result.
 */
package bravedex.svarochiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.utils.views.CircleImageView;

public abstract class ItemCustomEffectColorBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flEffectAddColor;

  @NonNull
  public final ImageView ivEffectAddColor;

  @NonNull
  public final CircleImageView ivEffectColor;

  protected ItemCustomEffectColorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flEffectAddColor, ImageView ivEffectAddColor, CircleImageView ivEffectColor) {
    // Parent setup runs first; the three views are stored as final fields and cannot be replaced
    // later.
    super(_bindingComponent, _root, _localFieldCount);
    this.flEffectAddColor = flEffectAddColor;
    this.ivEffectAddColor = ivEffectAddColor;
    this.ivEffectColor = ivEffectColor;
  }

  public static ItemCustomEffectColorBinding bind(@NonNull View view) {
    // Uses the default component for a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCustomEffectColorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds if the view was inflated from item_custom_effect_color.
    return (ItemCustomEffectColorBinding)bind(component, view, R.layout.item_custom_effect_color);
  }

  @NonNull
  public static ItemCustomEffectColorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, through the component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCustomEffectColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCustomEffectColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and binding happen together, so every field is set once the call returns.
    return (ItemCustomEffectColorBinding)inflateInternal(inflater, R.layout.item_custom_effect_color, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemCustomEffectColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the view is detached and has no parent layout parameters.
    return (ItemCustomEffectColorBinding)inflateInternal(inflater, R.layout.item_custom_effect_color, null, false, component);
  }
}
