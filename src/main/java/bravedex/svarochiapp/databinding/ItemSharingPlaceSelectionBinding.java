/*
 * Gives typed access to the item_sharing_place_selection layout: its selection checkbox, its title
 * text and the LinearLayout the subclass receives as the layout root. It declares no bindable
 * variables, so its only use is direct access to these views. inflate expands the layout,
 * optionally into a parent, and bind wraps an existing view. The short overloads pass
 * DataBindingUtil.getDefaultComponent().
 */
package bravedex.svarochiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.utils.views.AppCheckBox;
import bravedex.svarochiapp.utils.views.AppTextView;

public abstract class ItemSharingPlaceSelectionBinding extends ViewDataBinding {
  @NonNull
  public final AppCheckBox cbSelection;

  @NonNull
  public final LinearLayout llSelection;

  @NonNull
  public final AppTextView tvTitle;

  /**
   * llSelection is also the layout root, since the subclass passes slot 0 for it.
   */
  protected ItemSharingPlaceSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCheckBox cbSelection, LinearLayout llSelection,
      AppTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbSelection = cbSelection;
    this.llSelection = llSelection;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemSharingPlaceSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSharingPlaceSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToParent false returns an unattached root.
    return (ItemSharingPlaceSelectionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_sharing_place_selection, null, false, component);
  }

  @NonNull
  public static ItemSharingPlaceSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSharingPlaceSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true, the inflated root is added to parent.
    return (ItemSharingPlaceSelectionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_sharing_place_selection, parent, attachToParent, component);
  }

  public static ItemSharingPlaceSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSharingPlaceSelectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout; the result is cast to this type.
    return (ItemSharingPlaceSelectionBinding) ViewDataBinding.bind(component, view, R.layout.item_sharing_place_selection);
  }
}
