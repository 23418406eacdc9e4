/*
 * Gives typed access to the item_sharing_project_selection layout: a selection checkbox, an arrow
 * image, a LinearLayout container and a title text. It has no bindable variables, so it only
 * exposes views. inflate expands the layout resource, with or without a parent, and bind wraps a
 * view already inflated from it. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package bravedex.svarochiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.utils.views.AppCheckBox;
import bravedex.svarochiapp.utils.views.AppTextView;

public abstract class ItemSharingProjectSelectionBinding extends ViewDataBinding {
  @NonNull
  public final AppCheckBox cbSelection;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout llSelection;

  @NonNull
  public final AppTextView tvTitle;

  /**
   * Passes the component, root and local field count to ViewDataBinding and keeps the four views
   * as final fields.
   */
  protected ItemSharingProjectSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCheckBox cbSelection, ImageView ivArrow, LinearLayout llSelection,
      AppTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbSelection = cbSelection;
    this.ivArrow = ivArrow;
    this.llSelection = llSelection;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemSharingProjectSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSharingProjectSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToParent false returns an unattached root.
    return (ItemSharingProjectSelectionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_sharing_project_selection, null, false, component);
  }

  @NonNull
  public static ItemSharingProjectSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSharingProjectSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true, the inflated root is added to parent before the binding is
    // returned.
    return (ItemSharingProjectSelectionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_sharing_project_selection, parent, attachToParent, component);
  }

  public static ItemSharingProjectSelectionBinding bind(@NonNull View view) {
    // Expects the root of this layout; the ViewDataBinding.bind result is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSharingProjectSelectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemSharingProjectSelectionBinding) ViewDataBinding.bind(component, view, R.layout.item_sharing_project_selection);
  }
}
