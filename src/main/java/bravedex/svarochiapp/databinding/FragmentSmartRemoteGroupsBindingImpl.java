/*
 * Ties the smart remote groups fragment layout to its two views. The public constructor has
 * ViewDataBinding.mapBindings collect views into a three-slot array. The private constructor
 * passes slots 1 and 2 to FragmentSmartRemoteGroupsBinding and keeps slot 0 as the root
 * RelativeLayout. invalidateAll sets a shared long of dirty flags, hasPendingBindings reads it and
 * executeBindings clears it. setVariable accepts a SmartRemoteGroupsFragment under id 1, and
 * setContext only stores it.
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
import bravedex.svarochiapp.fragments.smartremote.SmartRemoteGroupsFragment;
import bravedex.svarochiapp.utils.views.AppTextView;

public class FragmentSmartRemoteGroupsBindingImpl extends FragmentSmartRemoteGroupsBinding  {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Begins at -1, with every bit set, so the binding reports pending work until executeBindings
     * first runs.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // rvGroups goes to slot 1 and tvNoGroups to slot 2, with slot 0 for the root. That makes
        // three slots, matching the count given to mapBindings.
        sViewsWithIds.put(R.id.rvGroups, 1);
        sViewsWithIds.put(R.id.tvNoGroups, 2);
    }

    public FragmentSmartRemoteGroupsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expression depends on the fragment, so binding amounts to clearing the flags.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending while the flags are non-zero, which is the case after construction
            // or invalidateAll and before executeBindings.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks the binding dirty. requestRebind then schedules executeBindings, which sets
            // the flags back to 0.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    private FragmentSmartRemoteGroupsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A field count of 0 means nothing is observed. Slot 1 must hold a RecyclerView and slot 2
        // an AppTextView, or the casts throw ClassCastException.
        super(bindingComponent, root, 0, (RecyclerView) bindings[1], (AppTextView) bindings[2]);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // mapBindings needed this tag only to locate the root, so it is cleared afterwards.
        this.mboundView0.setTag((Object) null);
        // Attaches this binding to the root view so the library can look the binding up from that
        // view.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable field was ever registered.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean declaredBroadcast = true;
        // Handles only id 1. A wrong type throws on the cast, null clears the field, and any other
        // id returns false.
        if (1 == variableId) {
            this.setContext((SmartRemoteGroupsFragment) variable);
        } else {
            declaredBroadcast = false;
        }

        return declaredBroadcast;
    }

    @Override
    public void setContext(@Nullable SmartRemoteGroupsFragment Context) {
        // Assigns the inherited field only; nothing is marked dirty and no rebind follows.
        this.context = Context;
    }
}
