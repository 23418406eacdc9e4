/*
 * Concrete binding for inflate_tunnable_slider. It resolves the layout's views into one array and
 * passes them to the abstract parent. The layout has no bound variables or observed fields, so a
 * rebind only clears the dirty flag.
 */
package bravedex.svarochiapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.utils.views.AppTextView;

public class InflateTunnableSliderBindingImpl extends InflateTunnableSliderBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Each number is a slot in the array built by mapBindings, and the private constructor casts
    // exactly these slots; slot 0 is the root, which is not listed here.
    sViewsWithIds.put(R.id.seekbarTunnable, 1);
    sViewsWithIds.put(R.id.rlBubbleTunability, 2);
    sViewsWithIds.put(R.id.ivBubbleTunability, 3);
    sViewsWithIds.put(R.id.tvBubbleTunabilityValue, 4);
  }
  /**
   * -1 sets every bit, so the binding counts as dirty from construction.
   */
  private long mDirtyFlags = -1L;

  public InflateTunnableSliderBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // A size of 5 covers the root in slot 0 plus the four id-mapped views in slots 1 to 4.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private InflateTunnableSliderBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[3]
        , (LinearLayout) bindings[0]
        , (RelativeLayout) bindings[2]
        , (SeekBar) bindings[1]
        , (AppTextView) bindings[4]
        );
    // The root LinearLayout arrives in slot 0 as llTunnable; its tag is cleared before setRootTag
    // records this binding on the root view.
    this.llTunnable.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules the first executeBindings, so hasPendingBindings is
    // true until that pass runs.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // There are no expressions to evaluate, so the pass only clears the flags.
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
    // requestRebind schedules executeBindings rather than running it on this call.
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    // No observable fields are registered, so no field change ever requests a rebind.
    return false;
  }



  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    return true;
  }

}
