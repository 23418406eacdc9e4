/*
 * Maps the fragment_groups views into a seven-slot array and hands them to FragmentGroupsBinding,
 * keeping the RelativeLayout root privately in slot 0. It observes nothing (local field count 0)
 * and has no expressions, so executeBindings only clears the dirty flags. The only variable it
 * takes is the GroupsFragment context, which setVariable accepts for id 1 and setContext stores.
 */
package bravedex.svarochiapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bravedex.svarochiapp.R;

public class FragmentGroupsBindingImpl extends FragmentGroupsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings gets a null include table.
        sIncludes = null;
        // Every named view is found by id; slots 1 to 6 follow the put order below, and slot 0 is
        // the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llGroupsHint, 1);
        sViewsWithIds.put(R.id.tvGroupsHint, 2);
        sViewsWithIds.put(R.id.tvGroupHint1, 3);
        sViewsWithIds.put(R.id.tvGroupHint2, 4);
        sViewsWithIds.put(R.id.rvGroups, 5);
        sViewsWithIds.put(R.id.tvNoGroups, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentGroupsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentGroupsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable object is tracked, which matches the empty
        // switch in onFieldChange.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (bravedex.svarochiapp.utils.views.AppTextView) bindings[3]
            , (bravedex.svarochiapp.utils.views.AppTextView) bindings[4]
            , (bravedex.svarochiapp.utils.views.AppTextView) bindings[2]
            , (bravedex.svarochiapp.utils.views.AppTextView) bindings[6]
            );
        // The root has no public field, so it is cast and kept here, and its tag is cleared after
        // mapping.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Any other id returns false, telling the caller that this binding did not take the
        // variable.
        if (1 == variableId) {
            setContext((bravedex.svarochiapp.fragments.GroupsFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContext(@Nullable bravedex.svarochiapp.fragments.GroupsFragment Context) {
        // Only the reference is stored; no dirty bit is set and no rebind is requested.
        this.mContext = Context;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, every change report returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
