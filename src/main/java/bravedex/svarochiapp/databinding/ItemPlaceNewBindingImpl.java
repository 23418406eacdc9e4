/*
 * Concrete binding for item_place_new. It finds the four views that have ids, plus the root
 * LinearLayout, in one mapBindings pass and hands them to the base constructor. It tracks pending
 * work in the mDirtyFlags word. Nothing in this class reads place, so executeBindings only clears
 * the flags, and setPlace just stores the value without requesting a rebind. invalidateAll, called
 * from the constructor, marks the binding dirty so a first binding pass is scheduled.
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
import bravedex.svarochiapp.database.enitities.Place;

public class ItemPlaceNewBindingImpl extends ItemPlaceNewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Each id maps to its slot in the bindings array. Slot 0 holds the root, which is why
    // mapBindings is asked for 5 slots.
    sViewsWithIds.put(R.id.flPlace, 1);
    sViewsWithIds.put(R.id.ivRoom, 2);
    sViewsWithIds.put(R.id.tvPlaceName, 3);
    sViewsWithIds.put(R.id.ivEditPlace, 4);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public ItemPlaceNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ItemPlaceNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The parameter order differs from the slot order: ivEditPlace comes from slot 4 and ivRoom
    // from slot 2. These indexes must stay in step with sViewsWithIds. The 0 means no observable
    // fields are watched.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[1]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[2]
        , (bravedex.svarochiapp.utils.views.AppTextView) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the tag the root carried while it was being mapped.
    this.mboundView0.setTag(null);
    // Stores this binding on the root, so a later bind(root) returns it instead of building a new
    // one.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // There are no view updates to make, so a pass only resets the pending state.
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
        // Any nonzero value makes hasPendingBindings return true until executeBindings resets it
        // to 0.
        mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // This binding has no observable fields, so every id falls to the default case and no field
    // change triggers a rebind.
    switch (localFieldId) {
        default:
            return false;
        }
    }

    @Override
    public void setPlace(@Nullable Place Place) {
      this.place = Place;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id of place
        if (3 == variableId) {
            setPlace((Place) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
