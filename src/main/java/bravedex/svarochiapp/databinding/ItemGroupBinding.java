/*
 * Holds typed references to the views of the item_group layout, plus one bindable variable,
 * context, that holds a GroupAdapter.GroupViewHolder. Static bind and inflate overloads wrap an
 * existing view or inflate the layout. Those without a component argument supply DataBindingUtil's
 * default component and delegate to the overload that takes one, which calls ViewDataBinding with
 * this layout id and casts the result. Subclasses must implement setContext to store the holder;
 * getContext reads it back.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.adapters.GroupAdapter;
import bravedex.svarochiapp.utils.views.AppTextView;

public abstract class ItemGroupBinding extends ViewDataBinding {
  @Bindable
  protected GroupAdapter.GroupViewHolder context;

  @NonNull
  public final ImageView ivGroup;

  @NonNull
  public final ImageView ivOnOff;

  @NonNull
  public final ImageView ivSettings;

  @NonNull
  public final LinearLayout llGroup;

  @NonNull
  public final AppTextView tvGroupName;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vBottomLine;

  protected ItemGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivGroup, ImageView ivOnOff, ImageView ivSettings, LinearLayout llGroup,
      AppTextView tvGroupName, View vBottomLine) {
    // Parent setup comes first; context is not set here and stays null after construction.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGroup = ivGroup;
    this.ivOnOff = ivOnOff;
    this.ivSettings = ivSettings;
    this.llGroup = llGroup;
    this.tvGroupName = tvGroupName;
    this.vBottomLine = vBottomLine;
  }

  public static ItemGroupBinding bind(@NonNull View view) {
    // Binds a view already inflated from item_group, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_group, or the cast of the returned binding fails.
    return (ItemGroupBinding)bind(component, view, R.layout.item_group);
  }

  @NonNull
  public static ItemGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflation and view lookup happen inside inflateInternal before the cast.
    return (ItemGroupBinding)inflateInternal(inflater, R.layout.item_group, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemGroupBinding)inflateInternal(inflater, R.layout.item_group, null, false, component);
  }

  @Nullable
  public GroupAdapter.GroupViewHolder getContext() {
    // Returns null if setContext has not yet been called.
    return context;
  }

  /**
   * Each implementation decides how a new holder is stored and whether a rebind is requested.
   */
  public abstract void setContext(@Nullable GroupAdapter.GroupViewHolder context);
}
