/*
 * Keeps typed references to the six views of the item_scene layout and to a
 * SceneAdapter.SceneViewHolder bound as its variable. Its static factories either inflate that
 * layout or attach to a view that is already inflated. The overloads without a component use
 * DataBindingUtil's default component and delegate to ViewDataBinding with R.layout.item_scene. A
 * concrete subclass fills the view fields through the protected constructor and implements
 * setContext.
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
import bravedex.svarochiapp.adapters.SceneAdapter;
import bravedex.svarochiapp.utils.views.AppTextView;

public abstract class ItemSceneBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivOnOff;

  @NonNull
  public final ImageView ivScene;

  @NonNull
  public final ImageView ivSettings;

  @NonNull
  public final LinearLayout llScene;

  @NonNull
  public final AppTextView tvSceneName;

  @NonNull
  public final View vBottomLine;

  /**
   * Holds the adapter's view holder for this item. It is accessed through setContext and
   * getContext, whose names differ from the field's, and stays null until setContext is called.
   */
  @Bindable
  protected SceneAdapter.SceneViewHolder sceneViewHolder;

  /**
   * vBottomLine is typed as a plain View, so any view type in the layout can fill it. All six
   * references are stored as passed.
   */
  protected ItemSceneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivOnOff, ImageView ivScene, ImageView ivSettings, LinearLayout llScene,
      AppTextView tvSceneName, View vBottomLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivOnOff = ivOnOff;
    this.ivScene = ivScene;
    this.ivSettings = ivSettings;
    this.llScene = llScene;
    this.tvSceneName = tvSceneName;
    this.vBottomLine = vBottomLine;
  }

  /**
   * Takes the SceneViewHolder that the layout variable refers to. Subclasses decide whether
   * setting it triggers a rebind.
   */
  public abstract void setContext(@Nullable SceneAdapter.SceneViewHolder sceneViewHolder);

  @Nullable
  public SceneAdapter.SceneViewHolder getContext() {
    return sceneViewHolder;
  }

  @NonNull
  public static ItemSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSceneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on the binding built for R.layout.item_scene being of this type.
    return (ItemSceneBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_scene, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemSceneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (ItemSceneBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_scene, null, false, component);
  }

  /**
   * For a view already inflated from item_scene, such as a reused list item. It returns its
   * existing binding or creates one.
   */
  public static ItemSceneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSceneBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSceneBinding)ViewDataBinding.bind(component, view, R.layout.item_scene);
  }
}
