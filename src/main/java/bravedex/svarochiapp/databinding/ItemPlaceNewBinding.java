/*
 * Keeps typed references to the views of the item_place_new layout and to the Place value bound to
 * it. Its static factories build an instance either by inflating that layout or by attaching to a
 * view that is already inflated. The overloads without a component argument pass DataBindingUtil's
 * default component to the overloads that take one. Those hand R.layout.item_place_new to
 * ViewDataBinding, and the concrete subclass that comes back fills the view fields through the
 * protected constructor and implements setPlace.
 */
package bravedex.svarochiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.database.enitities.Place;
import bravedex.svarochiapp.utils.views.AppTextView;

public abstract class ItemPlaceNewBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flPlace;

  @NonNull
  public final ImageView ivEditPlace;

  @NonNull
  public final ImageView ivRoom;

  @NonNull
  public final AppTextView tvPlaceName;

  /**
   * Only the subclass's setPlace writes this field, and getPlace reads it back; it stays null
   * until a Place is set.
   */
  @Bindable
  protected Place place;

  /**
   * _localFieldCount is the number of observable fields the subclass watches. The view arguments
   * are stored as given, and each field is declared NonNull.
   */
  protected ItemPlaceNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flPlace, ImageView ivEditPlace, ImageView ivRoom, AppTextView tvPlaceName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flPlace = flPlace;
    this.ivEditPlace = ivEditPlace;
    this.ivRoom = ivRoom;
    this.tvPlaceName = tvPlaceName;
  }

  /**
   * The implementation decides whether setting the value also schedules a rebind.
   */
  public abstract void setPlace(@Nullable Place place);

  @Nullable
  public Place getPlace() {
    return place;
  }

  @NonNull
  public static ItemPlaceNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPlaceNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPlaceNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on the binding that ViewDataBinding builds for R.layout.item_place_new being
    // of this type.
    return (ItemPlaceNewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_place_new, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemPlaceNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (ItemPlaceNewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_place_new, null, false, component);
  }

  /**
   * Expects a view inflated from item_place_new, such as an item view that is being reused, and
   * returns the binding for it.
   */
  public static ItemPlaceNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPlaceNewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPlaceNewBinding)ViewDataBinding.bind(component, view, R.layout.item_place_new);
  }
}
