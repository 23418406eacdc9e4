/*
 * Concrete binding for the light selection dialog, which has no variables and no observed fields.
 * It maps the root and two child views into the base fields and keeps one dirty flag.
 * `executeBindings` clears that flag without touching any view, so a rebind does no view work.
 */
package bravedex.svarochiapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class DialogLightSelectionBindingImpl extends DialogLightSelectionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    public DialogLightSelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are used: slot 0 is the root, and slots 1 and 2 come from `sViewsWithIds`
        // below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogLightSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing is observed, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (bravedex.svarochiapp.utils.views.AppTextView) bindings[1]
            );
        // `llLights` is the root, taken from slot 0; its tag is cleared once the views are mapped.
        this.llLights.setTag(null);
        setRootTag(root);
        // Invalidating on construction leaves a pending pass, so `hasPendingBindings` reports true
        // until `executeBindings` runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Value 1 is the only flag this binding uses. `requestRebind` then schedules
                // `executeBindings`.
                mDirtyFlags = 1;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id returns true, although no variable is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole pass, since no expressions are bound.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    static {
        // No includes, so `mapBindings` gets a null include table.
        sIncludes = null;
        // These entries give `tvMessage` slot 1 and `rvLights` slot 2, matching the constructor's
        // casts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(bravedex.svarochiapp.R.id.tvMessage, 1);
        sViewsWithIds.put(bravedex.svarochiapp.R.id.rvLights, 2);
    }
}
