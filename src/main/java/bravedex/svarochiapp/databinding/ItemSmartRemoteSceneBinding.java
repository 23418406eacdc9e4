/*
 * Typed handle for the item_smart_remote_scene layout. It exposes the row's radio button, name
 * text and bottom-line view as final fields, and it holds one bindable SceneViewHolder. The
 * inflate methods create a new view from that layout, and the bind methods wrap a view that
 * already exists; each goes through ViewDataBinding. Overloads without a component pass
 * DataBindingUtil's default component. Storing the holder and scheduling the view update are left
 * to the subclass's setContext.
 */
package bravedex.svarochiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.adapters.smartremote.SmartRemoteSceneAdapter;
import bravedex.svarochiapp.utils.views.AppRadioButton;
import bravedex.svarochiapp.utils.views.AppTextView;

public abstract class ItemSmartRemoteSceneBinding extends ViewDataBinding {
  @NonNull
  public final AppRadioButton cbSelection;

  @NonNull
  public final AppTextView tvName;

  @NonNull
  public final View vBottomLine;

  /**
   * Holder that the subclass reads when it rebinds. It stays null until setContext is called, and
   * getContext returns it unchanged.
   */
  @Bindable
  protected SmartRemoteSceneAdapter.SceneViewHolder sceneViewHolder;

  protected ItemSmartRemoteSceneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppRadioButton cbSelection, AppTextView tvName, View vBottomLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbSelection = cbSelection;
    this.tvName = tvName;
    this.vBottomLine = vBottomLine;
  }

  /**
   * The implementation stores the holder, marks it dirty and requests a rebind, so the views
   * change only when the bindings next execute.
   */
  public abstract void setContext(@Nullable SmartRemoteSceneAdapter.SceneViewHolder context);

  @Nullable
  public SmartRemoteSceneAdapter.SceneViewHolder getContext() {
    return sceneViewHolder;
  }

  @NonNull
  public static ItemSmartRemoteSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSmartRemoteSceneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSmartRemoteSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated row is left unattached until the caller adds
    // it to a parent.
    return ViewDataBinding.<ItemSmartRemoteSceneBinding>inflateInternal(inflater, R.layout.item_smart_remote_scene, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemSmartRemoteSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSmartRemoteSceneBinding>inflateInternal(inflater, R.layout.item_smart_remote_scene, root, attachToRoot, component);
  }

  public static ItemSmartRemoteSceneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSmartRemoteSceneBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from item_smart_remote_scene instead of creating a new one,
    // and returns it typed as this binding.
    return ViewDataBinding.<ItemSmartRemoteSceneBinding>bind(component, view, R.layout.item_smart_remote_scene);
  }
}
