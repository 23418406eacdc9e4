/*
 * Ties the scenes fragment layout to its views. The public constructor has
 * ViewDataBinding.mapBindings collect views into a four-slot array. The private constructor passes
 * slots 1 to 3 to FragmentScenesBinding and keeps slot 0 as the root RelativeLayout.
 * invalidateAll, hasPendingBindings and executeBindings share one long of dirty flags, which is
 * non-zero after construction and zero only after bindings have run. setVariable accepts a
 * ScenesFragment under id 1, and setContext stores it in the inherited context field.
 */
package bravedex.svarochiapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.fragments.ScenesFragment;
import bravedex.svarochiapp.utils.views.AppTextView;

public class FragmentScenesBindingImpl extends FragmentScenesBinding  {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1 so that any check before the first executeBindings reports work pending.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The values are array indices: llScenesHint lands in slot 1, rvScenes in 2 and tvNoScenes
        // in 3. Slot 0 is the root, so four slots are needed in total.
        sViewsWithIds.put(R.id.llScenesHint, 1);
        sViewsWithIds.put(R.id.rvScenes, 2);
        sViewsWithIds.put(R.id.tvNoScenes, 3);
    }

    public FragmentScenesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing reads the fragment when binding, so this only resets the flags to 0.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings has cleared the flags, and true again
            // after each invalidateAll.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value marks work as pending. requestRebind schedules executeBindings,
            // which resets the flags.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    private FragmentScenesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 must be a LinearLayout, slot 2 a RecyclerView and slot 3 an AppTextView; any
        // other view type throws ClassCastException.
        super(bindingComponent, root, 0, (LinearLayout) bindings[1], (RecyclerView) bindings[2], (AppTextView) bindings[3]);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The root's tag was needed only so mapBindings could locate it, so it is cleared here.
        this.mboundView0.setTag((Object) null);
        this.setRootTag(root);
        // Sets the flags and schedules the first rebind, so the binding starts out pending.
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, since the field count passed up is 0, so a change never
        // asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean declaredBroadcast = true;
        // Id 1 is the only variable this layout declares. The cast throws if the value is not a
        // ScenesFragment, and null passes through and clears the field.
        if (1 == variableId) {
            this.setContext((ScenesFragment) variable);
        } else {
            declaredBroadcast = false;
        }

        return declaredBroadcast;
    }

    @Override
    public void setContext(@Nullable ScenesFragment Context) {
        // Only stores the reference: no dirty bit is set and no rebind is requested.
        this.context = Context;
    }
}
