/*
 * Maps the scenes fragment layout's root and its two id-marked views, a list and an empty-state
 * text, into the binding. setContext stores the fragment without marking anything dirty, and
 * executeBindings only clears mDirtyFlags, so binding updates no view. The only pending work comes
 * from invalidateAll, which the constructor calls.
 */
package bravedex.svarochiapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.fragments.smartremote.SmartRemoteScenesFragment;
import bravedex.svarochiapp.utils.views.AppTextView;

/**
 * Binds fragment_smart_remote_scenes: the root and the two views with ids. The fragment variable
 * drives no expression, so a rebind only clears the dirty state.
 */
public class FragmentSmartRemoteScenesBindingImpl extends FragmentSmartRemoteScenesBinding  {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, so the list and the text take slots 1 and 2, for the 3 slots passed
        // to mapBindings.
        sViewsWithIds.put(R.id.rvScenes, 1);
        sViewsWithIds.put(R.id.tvNoScenes, 2);
    }

    public FragmentSmartRemoteScenesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentSmartRemoteScenesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[1], (AppTextView) bindings[2]);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the full-rebind bit, so hasPendingBindings reports true until executeBindings
            // runs.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // variable id of "context"
        if (1 == variableId) {
            // A value of another type fails the cast; other ids return false.
            setContext((SmartRemoteScenesFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setContext(@Nullable SmartRemoteScenesFragment context) {
        // Only stores the fragment; no dirty bit is set and no rebind is requested.
        this.context = context;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags under the lock is all a pass does, which ends the pending state
            // that invalidateAll started.
            mDirtyFlags = 0;
        }
    }
}
