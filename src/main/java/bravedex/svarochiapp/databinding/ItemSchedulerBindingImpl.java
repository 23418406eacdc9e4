/*
 * Finds the seven views of the schedule row and tracks pending changes in a two-bit dirty mask. On
 * executeBindings it sets a click listener on btnRepeat that forwards to the context's
 * actionRepeat. setContext stores the holder, sets bit 0x1 and requests a rebind, and
 * invalidateAll sets bit 0x2. executeBindings copies and clears the mask under the lock, then
 * rebuilds the listener when either bit is set.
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
import bravedex.svarochiapp.adapters.SchedulerAdapter;
import bravedex.svarochiapp.utils.views.AppTextView;

public class ItemSchedulerBindingImpl extends ItemSchedulerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 2 to 6 hold views found by id. Slot 0 (root) and slot 1 (btnRepeat) are found by their
    // binding tags.
    sViewsWithIds.put(R.id.ll_schedule_details, 2);
    sViewsWithIds.put(R.id.tvScheduleTitle, 3);
    sViewsWithIds.put(R.id.tvScheduleDate, 4);
    sViewsWithIds.put(R.id.tvScheduleTime, 5);
    sViewsWithIds.put(R.id.vBottomLine, 6);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Created on first need and reused on every later rebind, re-pointed at the current context each
   * time.
   */
  private OnClickListenerImpl mContextActionRepeatAndroidViewViewOnClickListener;

  public ItemSchedulerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots, 0 to 6, matching the indices read by the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ItemSchedulerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are cast into the superclass's parameter order. For example, slot 3 is the title but
    // is passed fifth.
    super(bindingComponent, root, 0

        , (AppTextView) bindings[1]

        , (LinearLayout) bindings[2]

        , (AppTextView) bindings[4]

        , (AppTextView) bindings[5]

        , (AppTextView) bindings[3]

        , (View) bindings[6]
        );

    // btnRepeat and the root were located through their tags, so those tags are cleared now.
    this.btnRepeat.setTag(null);
    mboundView0 = (LinearLayout) bindings[0];
    mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules the first pass.
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int index, Object object, int fieldId) {
    return false;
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
        // 0x2 lies inside the 0x3 mask, so a full invalidate rebuilds the listener even when the
        // context has not changed.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 1 (context) is known; any other id returns false.
    if (1 == variableId) {
      setContext((SchedulerAdapter.ScheduleViewHolder) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setContext(@Nullable SchedulerAdapter.ScheduleViewHolder context) {
    this.context = context;
    synchronized(this) {
      // 0x1 is the context bit in the flag mapping at the end of the class.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    bravedex.svarochiapp.adapters.SchedulerAdapter.ScheduleViewHolder context = this.context;
    android.view.View.OnClickListener contextActionRepeatAndroidViewViewOnClickListener = null;

    // Example: setContext gives 0x1, then an invalidateAll before the pass overwrites it with 0x2.
    // Since 0x2 & 0x3 is non-zero, the listener is still rebuilt.
    if ((dirtyFlags & 0x3L) != 0) {



            // With a null context the listener stays null, which removes btnRepeat's click
            // handler.
            if (context != null) {
                // read context::actionRepeat
                contextActionRepeatAndroidViewViewOnClickListener = (((mContextActionRepeatAndroidViewViewOnClickListener == null) ? (mContextActionRepeatAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mContextActionRepeatAndroidViewViewOnClickListener).setValue(context));
            }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        this.btnRepeat.setOnClickListener(contextActionRepeatAndroidViewViewOnClickListener);
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    private SchedulerAdapter.ScheduleViewHolder value;
    public OnClickListenerImpl setValue(SchedulerAdapter.ScheduleViewHolder value) {
        this.value = value;
        // Returns null for a null holder, so the view gets no listener rather than one with
        // nothing to forward to.
        return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
        // Forwards the clicked view to the current holder's actionRepeat.
        this.value.actionRepeat(arg0); 
    }
}
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): context
      flag 1 (0x2L): null
    flag mapping end*/
}
