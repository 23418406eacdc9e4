/*
 * Declares the two views and the two bindable variables of the item_group_light_selection row: a
 * light list model and a PairedAndGroupLightAdapter view holder. Static factories create or look
 * up such a binding. Every inflate overload ends in ViewDataBinding.inflateInternal with that
 * layout, and bind resolves a view that is already inflated. ItemGroupLightSelectionBindingImpl
 * supplies setModel and setContext.
 */
package bravedex.svarochiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import bravedex.svarochiapp.adapters.PairedAndGroupLightAdapter;
import bravedex.svarochiapp.model.devices.PairedAndGroupLightListModel;
import bravedex.svarochiapp.utils.views.AppCheckBox;
import bravedex.svarochiapp.utils.views.AppTextView;

public abstract class ItemGroupLightSelectionBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final AppCheckBox cbLightSelection;

  @NonNull
  public final AppTextView tvLight;

  /**
   * Stored by the implementing setter; getModel returns whatever was last stored, including null.
   */
  @Bindable
  protected PairedAndGroupLightListModel mModel;

  /**
   * Holder whose action receives row taps; getContext returns the last stored value, possibly
   * null.
   */
  @Bindable
  protected PairedAndGroupLightAdapter.PairedAndGroupLightViewHolder mContext;

  /**
   * Keeps the two views found in the layout. The local field count says how many observable fields
   * the implementing class watches.
   */
  protected ItemGroupLightSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCheckBox cbLightSelection, AppTextView tvLight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbLightSelection = cbLightSelection;
    this.tvLight = tvLight;
  }

  public abstract void setModel(@Nullable PairedAndGroupLightListModel Model);

  @Nullable
  public PairedAndGroupLightListModel getModel() {
    return mModel;
  }

  public abstract void setContext(@Nullable PairedAndGroupLightAdapter.PairedAndGroupLightViewHolder Context);

  @Nullable
  public PairedAndGroupLightAdapter.PairedAndGroupLightViewHolder getContext() {
    return mContext;
  }

  @NonNull
  public static ItemGroupLightSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Without a component argument, the library's default DataBindingComponent is used.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemGroupLightSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGroupLightSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_group_light_selection into root, attaching only when attachToRoot is true, and
    // returns the binding created for it.
    return androidx.databinding.ViewDataBinding.inflateInternal(inflater, bravedex.svarochiapp.R.layout.item_group_light_selection, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemGroupLightSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return androidx.databinding.ViewDataBinding.inflateInternal(inflater, bravedex.svarochiapp.R.layout.item_group_light_selection, null, false, component);
  }

  public static ItemGroupLightSelectionBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGroupLightSelectionBinding bind(@NonNull View view, @Nullable Object component) {
    // Creates or fetches the binding for a view already inflated from item_group_light_selection
    // and casts it to this type.
    return (ItemGroupLightSelectionBinding)androidx.databinding.ViewDataBinding.bind(component, view, bravedex.svarochiapp.R.layout.item_group_light_selection);
  }
}
