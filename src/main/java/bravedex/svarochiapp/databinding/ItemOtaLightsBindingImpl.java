/*
 * Concrete binding for the OTA light row that maps its three views once and holds them. With no
 * variables or expressions, the dirty-flag word only tracks whether a pass is due.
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
import bravedex.svarochiapp.utils.views.AppTextView;

public class ItemOtaLightsBindingImpl extends ItemOtaLightsBinding{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2; slot 0 holds the LinearLayout that becomes llLightSelection.
        sViewsWithIds.put(R.id.tvLight, 1);
        sViewsWithIds.put(R.id.tvLightType, 2);
    }
    private long mDirtyFlags;

    public ItemOtaLightsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Three slots in total.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private ItemOtaLightsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is passed on directly as llLightSelection, so no separate root field is
        // kept.
        super(bindingComponent, root, 0, (LinearLayout) bindings[0], (AppTextView) bindings[1], (AppTextView) bindings[2]);
        // Replaced at once by invalidateAll, which sets bit 0x1.
        mDirtyFlags = -1L;
        // Clears the binding tag on llLightSelection now that it is held in a field.
        llLightSelection.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no bindings to apply, so the pass only clears the pending bits.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
