/*
 * Keeps typed references to the four id-bearing views of the item_project_new layout and to the
 * Project bound to it. Its static factories either inflate that layout or attach to a view that is
 * already inflated. The overloads without a component pass DataBindingUtil's default component to
 * the overloads that take one, and those delegate to ViewDataBinding with
 * R.layout.item_project_new. The concrete subclass fills the view fields through the protected
 * constructor and implements setProject.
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
import bravedex.svarochiapp.database.enitities.Project;
import bravedex.svarochiapp.utils.views.AppTextView;

public abstract class ItemProjectNewBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flProject;

  @NonNull
  public final ImageView ivEditProject;

  @NonNull
  public final ImageView ivProject;

  @NonNull
  public final AppTextView tvProjectName;

  /**
   * Only the subclass's setProject writes this field, and getProject returns it. It is null until
   * a Project is set.
   */
  @Bindable
  protected Project project;

  /**
   * The count tells the base class how many observable fields the subclass watches. The four views
   * are stored as passed.
   */
  protected ItemProjectNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flProject, ImageView ivEditProject, ImageView ivProject,
      AppTextView tvProjectName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flProject = flProject;
    this.ivEditProject = ivEditProject;
    this.ivProject = ivProject;
    this.tvProjectName = tvProjectName;
  }

  /**
   * The implementation decides whether storing the value also schedules a rebind.
   */
  public abstract void setProject(@Nullable Project project);

  @Nullable
  public Project getProject() {
    return project;
  }

  @NonNull
  public static ItemProjectNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemProjectNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProjectNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on the binding built for R.layout.item_project_new being of this type.
    return (ItemProjectNewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_project_new, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemProjectNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (ItemProjectNewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_project_new, null, false, component);
  }

  /**
   * For a view already inflated from item_project_new. It reuses the binding stored on it if there
   * is one.
   */
  public static ItemProjectNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProjectNewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemProjectNewBinding)ViewDataBinding.bind(component, view, R.layout.item_project_new);
  }
}
