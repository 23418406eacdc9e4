/*
 * Finds the views of the scene-light scheduler row by id or by binding tag, and records pending
 * changes in a bit mask. On executeBindings it installs a click listener on tvScheduleSettings
 * that forwards to the context's actionControl. setContext sets bit 0x2 and requests a rebind,
 * while setModel only stores the value, so a new model never reaches the views. invalidateAll sets
 * bit 0x4. executeBindings reads and clears the mask under the object lock before applying
 * changes.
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
import bravedex.svarochiapp.adapters.SchedulerLightsAdapter;
import bravedex.svarochiapp.model.devices.ScanDevice;
import bravedex.svarochiapp.utils.views.AppCheckBox;
import bravedex.svarochiapp.utils.views.AppTextView;

public class ItemSceneLightSelectionSchedulerBindingImpl extends ItemSceneLightSelectionSchedulerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps view ids to slots in the array filled by mapBindings. Slot 0 (root) and slot 1
    // (tvScheduleSettings) have no entry here and are found by their binding tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvLight, 2);
    sViewsWithIds.put(R.id.cbLightSelection, 3);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Created on first need and reused on every later rebind, re-pointed at the current context each
   * time.
   */
  private OnClickListenerImpl mContextActionControlAndroidViewViewOnClickListener;

  public ItemSceneLightSelectionSchedulerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots, 0 to 3, matching the indices read by the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ItemSceneLightSelectionSchedulerBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0

        , (AppCheckBox) bindings[3]

        , (AppTextView) bindings[2]

        , (AppTextView) bindings[1]
        );

    mboundView0 = (LinearLayout) bindings[0];
    // These two views were found by tag, so their tags are cleared once located.
    mboundView0.setTag(null);
    tvScheduleSettings.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules the first executeBindings pass.
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int index, Object object, int fieldId) {
    // The local field count is 0, so there are no observed fields whose changes would need
    // handling.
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
        // Assigns rather than ORs. 0x4 still lies inside the 0x6 mask that executeBindings checks,
        // so a full invalidate rebuilds the listener.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public void setModel(@Nullable ScanDevice model) {
    // Sets no dirty bit and requests no rebind; the value is only kept for getModel.
    this.model = model;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 2 is model and id 1 is context; any other id returns false, so the caller can tell the
    // value was not applied.
    if (2 == variableId) {
      setModel((ScanDevice) variable);
    }
    else if (1 == variableId) {
      setContext((SchedulerLightsAdapter.ScheduleViewHolder) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setContext(@Nullable SchedulerLightsAdapter.ScheduleViewHolder context) {
    this.context = context;
    synchronized(this) {
      // 0x2 is the context bit in the flag mapping at the end of the class.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and reset under the lock, so a bit set by a setter after this point waits for the
      // next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    bravedex.svarochiapp.adapters.SchedulerLightsAdapter.ScheduleViewHolder context = this.context;
    android.view.View.OnClickListener contextActionControlAndroidViewViewOnClickListener = null;

    // 0x6 covers context (0x2) and invalidate-all (0x4), and a model-only bit (0x1) skips this
    // block. Example: after setContext, dirtyFlags is 0x2; 0x2 & 0x6 = 0x2, so the listener is
    // rebuilt.
    if ((dirtyFlags & 0x6L) != 0) {



            // With a null context the listener stays null, which removes the click handler from
            // tvScheduleSettings.
            if (context != null) {
                // read context::actionControl
                contextActionControlAndroidViewViewOnClickListener = (((mContextActionControlAndroidViewViewOnClickListener == null) ? (mContextActionControlAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mContextActionControlAndroidViewViewOnClickListener).setValue(context));
            }
    }
    if ((dirtyFlags & 0x6L) != 0) {

        this.tvScheduleSettings.setOnClickListener(contextActionControlAndroidViewViewOnClickListener);
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    private SchedulerLightsAdapter.ScheduleViewHolder value;
    public OnClickListenerImpl setValue(SchedulerLightsAdapter.ScheduleViewHolder value) {
        this.value = value;
        // Returns null for a null holder, so the view gets no listener rather than one with
        // nothing to forward to.
        return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
        // Forwards the clicked view to the current holder's actionControl.
        this.value.actionControl(arg0); 
    }
}
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): model
      flag 1 (0x2L): context
      flag 2 (0x4L): null
    flag mapping end*/
}
