/*
 * Keeps typed references to the six views of the item_project layout and to the Project bound to
 * it. Its static factories either inflate that layout or attach to a view that is already
 * inflated. The overloads without a component use DataBindingUtil's default component and delegate
 * to ViewDataBinding with R.layout.item_project. The concrete subclass fills the view fields
 * through the protected constructor and implements setProject. That setProject drives the
 * background image through a rebind.
 */
package bravedex.svarochiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.database.enitities.Project;
import bravedex.svarochiapp.utils.views.AppTextView;

public abstract class ItemProjectBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAddProject;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivEditProject;

  @NonNull
  public final LinearLayout llAddProject;

  @NonNull
  public final RelativeLayout rlProject;

  @NonNull
  public final AppTextView tvProjectName;

  /**
   * In ItemProjectBindingImpl, setProject writes this field and executeBindings reads it to get
   * the image for ivBackground. It is null until a Project is set.
   */
  @Bindable
  protected Project project;

  /**
   * The base class needs the observable-field count. The six views are stored in the order the
   * subclass passes them.
   */
  protected ItemProjectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAddProject, ImageView ivBackground, ImageView ivEditProject,
      LinearLayout llAddProject, RelativeLayout rlProject, AppTextView tvProjectName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAddProject = ivAddProject;
    this.ivBackground = ivBackground;
    this.ivEditProject = ivEditProject;
    this.llAddProject = llAddProject;
    this.rlProject = rlProject;
    this.tvProjectName = tvProjectName;
  }

  /**
   * In ItemProjectBindingImpl this stores the value, marks it dirty, notifies listeners and
   * requests a rebind.
   */
  public abstract void setProject(@Nullable Project project);

  @Nullable
  public Project getProject() {
    return project;
  }

  @NonNull
  public static ItemProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on the binding built for R.layout.item_project being of this type.
    return (ItemProjectBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_project, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemProjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (ItemProjectBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_project, null, false, component);
  }

  /**
   * For a view already inflated from item_project. It returns the binding stored on that view or
   * binds a new one.
   */
  public static ItemProjectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProjectBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemProjectBinding)ViewDataBinding.bind(component, view, R.layout.item_project);
  }
}
