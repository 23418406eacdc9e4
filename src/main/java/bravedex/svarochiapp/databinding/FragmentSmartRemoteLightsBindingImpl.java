/*
 * Ties the smart remote lights fragment layout to its two views. The public constructor has
 * ViewDataBinding.mapBindings gather views into a three-slot array. The private constructor passes
 * slots 1 and 2 to FragmentSmartRemoteLightsBinding and keeps slot 0 as the root RelativeLayout. A
 * shared long of dirty flags is set by invalidateAll, tested by hasPendingBindings and cleared by
 * executeBindings. setVariable takes a SmartRemoteLightsFragment under id 1, and setContext stores
 * it without binding anything to the views.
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
import bravedex.svarochiapp.fragments.smartremote.SmartRemoteLightsFragment;
import bravedex.svarochiapp.utils.views.AppTextView;

public class FragmentSmartRemoteLightsBindingImpl extends FragmentSmartRemoteLightsBinding  {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Initialised to -1 so that a freshly built binding reports work pending.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 holds rvLights and slot 2 holds tvNoLights, with slot 0 for the root. That gives
        // three entries, the count passed to mapBindings.
        sViewsWithIds.put(R.id.rvLights, 1);
        sViewsWithIds.put(R.id.tvNoLights, 2);
    }

    public FragmentSmartRemoteLightsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound from the fragment, so this just resets the flags to 0.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Non-zero flags mean pending. They are set after construction and after every
            // invalidateAll, until executeBindings runs.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value marks work as pending. requestRebind arranges for executeBindings
            // to run and clear it.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    private FragmentSmartRemoteLightsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With a field count of 0 nothing is observed. The casts throw ClassCastException if the
        // layout holds another view type in slot 1 or 2.
        super(bindingComponent, root, 0, (RecyclerView) bindings[1], (AppTextView) bindings[2]);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The root's tag served only to let mapBindings find it, so it is cleared.
        this.mboundView0.setTag((Object) null);
        // Registers this binding on the root view, so the library can find it from that view.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // False in every case, since no observable field is registered.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean declaredBroadcast = true;
        // Id 1 is the only variable this layout declares. A wrong type throws, null is stored, and
        // other ids return false.
        if (1 == variableId) {
            this.setContext((SmartRemoteLightsFragment) variable);
        } else {
            declaredBroadcast = false;
        }

        return declaredBroadcast;
    }

    @Override
    public void setContext(@Nullable SmartRemoteLightsFragment Context) {
        // Stores the reference only, without marking anything dirty or asking for a rebind.
        this.context = Context;
    }
}
