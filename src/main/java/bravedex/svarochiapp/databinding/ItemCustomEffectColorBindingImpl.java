/*
 * Concrete binding for item_custom_effect_color. It maps three id-tagged views and an unnamed root
 * LinearLayout into a four-slot array, and passes the views to the parent. With no variables,
 * executeBindings only clears the dirty flag.
 */
package bravedex.svarochiapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.utils.views.CircleImageView;

public class ItemCustomEffectColorBindingImpl extends ItemCustomEffectColorBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slots 1 to 3 must match the casts in the private constructor; slot 0 holds the root.
    sViewsWithIds.put(R.id.flEffectAddColor, 1);
    sViewsWithIds.put(R.id.ivEffectAddColor, 2);
    sViewsWithIds.put(R.id.ivEffectColor, 3);
  }
  /**
   * All bits are set, so the binding is dirty until its first pass.
   */
  private long mDirtyFlags = -1L;
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public ItemCustomEffectColorBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // A size of 4 covers the root plus the three ids above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemCustomEffectColorBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[1]
        , (ImageView) bindings[2]
        , (CircleImageView) bindings[3]
        );
    // The root has no id, so it is held privately; its tag is cleared and this binding is then
    // recorded on the root by setRootTag.
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Queues the first pass, so hasPendingBindings reports true until executeBindings clears the
    // flags.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // No expressions exist in this layout, so resetting the flags is the entire pass.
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
        mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    // No fields are observed, so changes never trigger a rebind.
    return false;
  }



  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    return true;
  }

}
