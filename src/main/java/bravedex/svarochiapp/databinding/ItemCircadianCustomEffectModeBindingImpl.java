/*
 * Concrete binding for item_circadian_custom_effect_mode. It maps fourteen id-tagged views into
 * array slots and passes them to the parent constructor in the parent's parameter order. The root
 * LinearLayout is kept in a private field because it has no id. With no variables or observed
 * fields, executeBindings only resets the dirty flag.
 */
package bravedex.svarochiapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.utils.views.AppTextView;
import bravedex.svarochiapp.utils.views.CircleImageView;

public class ItemCircadianCustomEffectModeBindingImpl extends ItemCircadianCustomEffectModeBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slots 1 to 14 are assigned in this table, and the private constructor must read the same
    // slot for each view; slot 0 is reserved for the root.
    sViewsWithIds.put(R.id.llEffectDetails, 1);
    sViewsWithIds.put(R.id.llEffect, 2);
    sViewsWithIds.put(R.id.llPower, 3);
    sViewsWithIds.put(R.id.tvPower, 4);
    sViewsWithIds.put(R.id.llIntensity, 5);
    sViewsWithIds.put(R.id.tvIntensity, 6);
    sViewsWithIds.put(R.id.llTunability, 7);
    sViewsWithIds.put(R.id.tvTunability, 8);
    sViewsWithIds.put(R.id.llColor, 9);
    sViewsWithIds.put(R.id.ivColor, 10);
    sViewsWithIds.put(R.id.llTimePeriod, 11);
    sViewsWithIds.put(R.id.ibStartTime, 12);
    sViewsWithIds.put(R.id.tvStartTime, 13);
    sViewsWithIds.put(R.id.ivClose, 14);
  }
  /**
   * Starts at -1, all bits set, so a rebind is pending from construction.
   */
  private long mDirtyFlags = -1L;
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public ItemCircadianCustomEffectModeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 15 slots: the root plus the fourteen ids listed above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private ItemCircadianCustomEffectModeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent constructor's parameter order, not slot order; for example
    // ibStartTime comes from slot 12 and ivClose from slot 14.
    super(bindingComponent, root, 0
        , (ImageView) bindings[12]
        , (ImageView) bindings[14]
        , (CircleImageView) bindings[10]
        , (LinearLayout) bindings[9]
        , (LinearLayout) bindings[2]
        , (LinearLayout) bindings[1]
        , (LinearLayout) bindings[5]
        , (LinearLayout) bindings[3]
        , (LinearLayout) bindings[11]
        , (LinearLayout) bindings[7]
        , (AppTextView) bindings[6]
        , (AppTextView) bindings[4]
        , (AppTextView) bindings[13]
        , (AppTextView) bindings[8]
        );
    // Clearing the root's tag before setRootTag leaves this binding as the only tag stored on the
    // root.
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Puts the binding into the dirty state and queues the first pass.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Nothing is bound from expressions, so clearing the flag completes the pass.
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
    // The binding was built with a local field count of 0, so there is never a field to react to.
    return false;
  }



  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    return true;
  }

}
