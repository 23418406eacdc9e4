/*
 * Implements the smart-remote item binding for a layout with no variables. Construction locates
 * the root LinearLayout, name label, radio button and divider, and the flag methods track only
 * whether a rebind is pending. invalidateAll sets the single flag and requests a rebind, and
 * executeBindings then clears it, since no expression writes to any view.
 */
package bravedex.svarochiapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import bravedex.svarochiapp.R;

public class ItemSmartRemoteBindingImpl extends ItemSmartRemoteBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 are the id-addressed views. Slot 0 is the root, which is why mapBindings
        // gets a count of 4.
        sViewsWithIds.put(R.id.tvName, 1);
        sViewsWithIds.put(R.id.cbSelection, 2);
        sViewsWithIds.put(R.id.vBottomLine, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemSmartRemoteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemSmartRemoteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (bravedex.svarochiapp.utils.views.AppRadioButton) bindings[2]
            , (bravedex.svarochiapp.utils.views.AppTextView) bindings[1]
            , (android.view.View) bindings[3]
            );
        // The root is kept privately as mboundView0 because the base class exposes only the three
        // child views.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, and the constructor's invalidateAll then narrows it to 0x1. A new
     * binding reports pending bindings until its first executeBindings.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
