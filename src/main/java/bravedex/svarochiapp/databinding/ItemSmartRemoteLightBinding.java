/*
 * Declares the typed holder for the smart-remote light row: a radio button, a light-type icon,
 * name and type labels and a bottom divider, plus a bindable mContext holding the adapter's
 * LightViewHolder. The concrete class implements setContext to store the holder and schedule a
 * rebind, while getContext returns the last stored value, or null. The static bind and inflate
 * helpers hand R.layout.item_smart_remote_light to the library and cast its result, substituting
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package bravedex.svarochiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.adapters.smartremote.SmartRemoteLightAdapter;
import bravedex.svarochiapp.utils.views.AppRadioButton;
import bravedex.svarochiapp.utils.views.AppTextView;

public abstract class ItemSmartRemoteLightBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final AppRadioButton cbLightSelection;
    @NonNull
    public final ImageView ivLightType;
    @NonNull
    public final AppTextView tvLightName;
    @NonNull
    public final AppTextView tvLightType;
    @NonNull
    public final View vBottomLine;
    /**
     * Target of the row's click handlers once bindings run. A null holder leaves the radio button,
     * the icon and the inner layout with no click listener.
     */
    @Bindable
    protected SmartRemoteLightAdapter.LightViewHolder mContext;

  protected ItemSmartRemoteLightBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppRadioButton cbLightSelection
        , ImageView ivLightType
        , AppTextView tvLightName
        , AppTextView tvLightType
        , View vBottomLine
        ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbLightSelection = cbLightSelection;
    this.ivLightType = ivLightType;
    this.tvLightName = tvLightName;
    this.tvLightType = tvLightType;
    this.vBottomLine = vBottomLine;
  }
  /**
   * Storing the holder does not touch the views; the new target takes effect at the next
   * executeBindings pass.
   */
  public abstract void setContext(@Nullable SmartRemoteLightAdapter.LightViewHolder Context);

  @Nullable
  public SmartRemoteLightAdapter.LightViewHolder getContext() {
      return mContext;
  }

  public static ItemSmartRemoteLightBinding bind(@NonNull View v) {
      return bind(v, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSmartRemoteLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSmartRemoteLightBinding bind(@NonNull View v, @Nullable Object bindingComponent) {
    return (ItemSmartRemoteLightBinding) bind(bindingComponent, v, R.layout.item_smart_remote_light);
  }

  @Deprecated
  @NonNull
  public static ItemSmartRemoteLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true the row is added to root, while the returned binding still wraps the
    // row itself, not the parent.
    return (ItemSmartRemoteLightBinding) inflateInternal(inflater, R.layout.item_smart_remote_light, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemSmartRemoteLightBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSmartRemoteLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ItemSmartRemoteLightBinding) inflateInternal(inflater, R.layout.item_smart_remote_light, null, false, bindingComponent);
  }

}
