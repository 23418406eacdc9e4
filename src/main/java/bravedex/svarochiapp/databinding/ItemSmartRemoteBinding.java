/*
 * Declares the typed view holder for the smart-remote item layout: a radio button, a name label
 * and a bottom divider view, fixed at construction. Every static bind and inflate helper ends in
 * the library's bind or inflateInternal with R.layout.item_smart_remote and casts the result to
 * this type. Overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package bravedex.svarochiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.utils.views.AppRadioButton;
import bravedex.svarochiapp.utils.views.AppTextView;

public abstract class ItemSmartRemoteBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final AppRadioButton cbSelection;
    @NonNull
    public final AppTextView tvName;
    @NonNull
    public final View vBottomLine;

  protected ItemSmartRemoteBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppRadioButton cbSelection
        , AppTextView tvName
        , View vBottomLine
        ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbSelection = cbSelection;
    this.tvName = tvName;
    this.vBottomLine = vBottomLine;
  }

  public static ItemSmartRemoteBinding bind(@NonNull View v) {
      return bind(v, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSmartRemoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSmartRemoteBinding bind(@NonNull View v, @Nullable Object bindingComponent) {
    // Builds the binding for v as the item_smart_remote layout and casts it to this type.
    return (ItemSmartRemoteBinding) bind(bindingComponent, v, R.layout.item_smart_remote);
  }

  @Deprecated
  @NonNull
  public static ItemSmartRemoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ItemSmartRemoteBinding) inflateInternal(inflater, R.layout.item_smart_remote, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemSmartRemoteBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSmartRemoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With no parent and attachToRoot false, the row is inflated detached, so the caller must add
    // binding.getRoot() to a parent itself.
    return (ItemSmartRemoteBinding) inflateInternal(inflater, R.layout.item_smart_remote, null, false, bindingComponent);
  }

}
