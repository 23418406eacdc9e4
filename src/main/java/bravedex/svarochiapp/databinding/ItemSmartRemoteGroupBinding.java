/*
 * Declares the typed holder for the smart-remote group row: a radio button, name label and bottom
 * divider, plus a bindable mContext holding the adapter's GroupViewHolder. setContext is left to
 * the concrete class, which stores the holder and schedules a rebind. getContext only returns what
 * was last set, which is null before any call. The static bind and inflate helpers route to the
 * library with R.layout.item_smart_remote_group and cast the result, defaulting the component
 * through DataBindingUtil.getDefaultComponent().
 */
package bravedex.svarochiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.adapters.smartremote.SmartRemoteGroupAdapter;
import bravedex.svarochiapp.utils.views.AppRadioButton;
import bravedex.svarochiapp.utils.views.AppTextView;

public abstract class ItemSmartRemoteGroupBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final AppRadioButton cbSelection;
    @NonNull
    public final AppTextView tvName;
    @NonNull
    public final View vBottomLine;
    /**
     * The holder whose actionGroupSelect handles radio-button clicks once bindings run. If it is
     * null, the concrete binding removes the click listener.
     */
    @Bindable
    protected SmartRemoteGroupAdapter.GroupViewHolder mContext;

  protected ItemSmartRemoteGroupBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppRadioButton cbSelection
        , AppTextView tvName
        , View vBottomLine
        ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbSelection = cbSelection;
    this.tvName = tvName;
    this.vBottomLine = vBottomLine;
  }
  /**
   * Implementations must store the holder and mark the binding dirty. The value reaches the views
   * only when executeBindings next runs, not during this call.
   */
  public abstract void setContext(@Nullable SmartRemoteGroupAdapter.GroupViewHolder Context);

  @Nullable
  public SmartRemoteGroupAdapter.GroupViewHolder getContext() {
      return mContext;
  }

  public static ItemSmartRemoteGroupBinding bind(@NonNull View v) {
      return bind(v, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSmartRemoteGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSmartRemoteGroupBinding bind(@NonNull View v, @Nullable Object bindingComponent) {
    return (ItemSmartRemoteGroupBinding) bind(bindingComponent, v, R.layout.item_smart_remote_group);
  }

  @Deprecated
  @NonNull
  public static ItemSmartRemoteGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ItemSmartRemoteGroupBinding) inflateInternal(inflater, R.layout.item_smart_remote_group, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemSmartRemoteGroupBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSmartRemoteGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates the row detached from any parent, so the caller attaches binding.getRoot() itself.
    return (ItemSmartRemoteGroupBinding) inflateInternal(inflater, R.layout.item_smart_remote_group, null, false, bindingComponent);
  }

}
