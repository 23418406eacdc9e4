/*
 * Holds the inflated progress bar layout, whose root is the ProgressBar itself. The constructor
 * maps and keeps the root, then invalidateAll marks a dirty bit and requests a rebind.
 * executeBindings only resets that bit, because the layout binds nothing.
 */
package bravedex.svarochiapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Concrete binding for inflate_progress_bar. The layout declares no
 * variables, so a rebind only clears the dirty state.
 */
public class InflateProgressBarBindingImpl extends InflateProgressBarBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final android.widget.ProgressBar mboundView0;

    /**
     * Begins with all bits set, and reads as pending until executeBindings sets it to 0.
     */
    private long mDirtyFlags = -1L;

    public InflateProgressBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Only the root is mapped into a one-element array, because this layout has no includes
        // and no views with ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private InflateProgressBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The cast expects the root of inflate_progress_bar to be a ProgressBar, or it throws
        // ClassCastException.
        this.mboundView0 = (android.widget.ProgressBar) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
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
        // Returns true for any id, so a caller never sees a variable rejected, though none is
        // used.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
