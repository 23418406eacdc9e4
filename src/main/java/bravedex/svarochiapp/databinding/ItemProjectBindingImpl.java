/*
 * Concrete binding for item_project that loads the project's image into ivBackground. setProject
 * stores the value, sets flag bit 0x1 under the lock, notifies listeners and requests a rebind.
 * executeBindings then takes and clears the flags in one step. If bit 0x1 or 0x2 is set, it reads
 * project.getImage() and passes the result to ImageLoader.setImageUrl. invalidateAll sets bit 0x2,
 * so the first pass after construction calls the loader even when no project is set, passing a
 * null URL.
 */
package bravedex.svarochiapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.database.enitities.Project;
import bravedex.svarochiapp.utils.mediahelper.ImageLoader;

public class ItemProjectBindingImpl extends ItemProjectBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slots 2 to 5 come from ids. The root rlProject (slot 0) and ivBackground (slot 1) are not
    // listed here; mapBindings finds them through the binding tags the layout puts on them. That
    // is why it asks for 6 slots.
    sViewsWithIds.put(R.id.tvProjectName, 2);
    sViewsWithIds.put(R.id.ivEditProject, 3);
    sViewsWithIds.put(R.id.llAddProject, 4);
    sViewsWithIds.put(R.id.ivAddProject, 5);
  }

  public ItemProjectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ItemProjectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slot indexes follow the parameter order, not a numeric sequence. For example,
    // ivAddProject is slot 5 and rlProject is slot 0, so any change to sViewsWithIds must be
    // mirrored here.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.RelativeLayout) bindings[0]
        , (bravedex.svarochiapp.utils.views.AppTextView) bindings[2]
        );
    // Clears the binding tags that were used to find these two views during mapping.
    this.ivBackground.setTag(null);
    this.rlProject.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and clearing under the lock means a setProject that runs during this pass leaves
      // its bit set for the next pass and is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String projectImage = null;
    // variables
    bravedex.svarochiapp.database.enitities.Project project = this.project;

    // Example: right after invalidateAll the flags are 0x2, and 0x2 & 0x3 = 0x2, so the image is
    // read. After setProject from a clean state they are 0x1, which is also nonzero.
    if ((dirtyFlags & 0x3L) != 0) {
      // read project.image
      if (project != null) {
        // A null project leaves projectImage null, and that null still reaches the loader below.
        projectImage = project.getImage();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      ImageLoader.setImageUrl(ivBackground, projectImage);
    }
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // A nonzero value means a setProject or invalidateAll has not yet been handled by
      // executeBindings.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assignment replaces the whole word instead of ORing into it, so a pending 0x1 bit
        // is overwritten. Because 0x2 is inside the 0x3 mask, the image is still loaded on the
        // next pass.
        mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        // The observable-field count is 0, so no id matches and no change from a field causes a
        // rebind.
        default:
            return false;
        }
    }

    @Override
    public void setProject(@Nullable Project Project) {
      this.project = Project;
      synchronized(this) {
        // Locked because executeBindings reads and resets this same word.
        mDirtyFlags |= 0x1L;
      }
      // variable id of project
      notifyPropertyChanged(4);
      // The ViewDataBinding rebind machinery later runs executeBindings, which reads the new
      // project's image.
      super.requestRebind();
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
  /* flag mapping
      flag 0 (0x1L): project
      flag 1 (0x2L): null
    flag mapping end*/
}
