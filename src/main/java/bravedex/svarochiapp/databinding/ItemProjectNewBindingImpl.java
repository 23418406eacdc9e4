/*
 * Concrete binding for item_project_new. One mapBindings pass finds the root LinearLayout and the
 * four views that have ids and passes the four to the base constructor. Nothing here reads
 * project, so executeBindings only clears the dirty flags, and setProject just stores the value
 * without requesting a rebind. The constructor ends with invalidateAll, which marks the binding
 * dirty and schedules a first pass.
 */
package bravedex.svarochiapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.database.enitities.Project;

public class ItemProjectNewBindingImpl extends ItemProjectNewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Each id maps to its slot in the bindings array. Slot 0 is the root, which is why 5 slots are
    // requested below.
    sViewsWithIds.put(R.id.flProject, 1);
    sViewsWithIds.put(R.id.ivProject, 2);
    sViewsWithIds.put(R.id.tvProjectName, 3);
    sViewsWithIds.put(R.id.ivEditProject, 4);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public ItemProjectNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ItemProjectNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // ivEditProject comes from slot 4 and ivProject from slot 2, not in parameter order. These
    // indexes must match sViewsWithIds. The 0 means no observable fields are watched.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[1]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[2]
        , (bravedex.svarochiapp.utils.views.AppTextView) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Removes the tag the root carried during mapping.
    this.mboundView0.setTag(null);
    // Stores this binding on the root so bind(root) can find it later.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // There are no views to update, so a pass only marks the binding clean.
        mDirtyFlags = 0;
    }
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value keeps hasPendingBindings true until executeBindings resets it.
        mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // This binding has no observable fields, so every id reaches the default case and returns
    // false.
    switch (localFieldId) {
        default:
            return false;
        }
    }

    @Override
    public void setProject(@Nullable Project Project) {
      this.project = Project;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id of project
        if (4 == variableId) {
            setProject((Project) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
