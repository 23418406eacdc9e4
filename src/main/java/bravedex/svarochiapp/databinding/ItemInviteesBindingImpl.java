/*
 * Connects the item_invitees row views to a binding object without pushing any data into them.
 * executeBindings only clears the dirty bits, and setContext just stores the holder. The views are
 * found by id and the root is kept. invalidateAll in the constructor schedules one pass, which
 * leaves every view as the layout defined it.
 */
package bravedex.svarochiapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemInviteesBindingImpl extends ItemInviteesBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // All four named views are found by id into slots 1 to 4, matching the constructor's
        // casts; slot 0 is the root.
        sViewsWithIds.put(bravedex.svarochiapp.R.id.llInvitee, 1);
        sViewsWithIds.put(bravedex.svarochiapp.R.id.tvInviteeName, 2);
        sViewsWithIds.put(bravedex.svarochiapp.R.id.tvInviteeProfile, 3);
        sViewsWithIds.put(bravedex.svarochiapp.R.id.ivEdit, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    private long mDirtyFlags = -1L;
    /**
     * Only resets the dirty bits so that hasPendingBindings turns false; no view is updated here.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
    /*
     * Listeners, methods, and inner classes
     */

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched (count 0), so a field change never causes a rebind.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full-rebind bit; nothing in this class sets bit 1.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.context is accepted; any other id returns false.
        if (bravedex.svarochiapp.BR.context == variableId) {
            setContext((bravedex.svarochiapp.adapters.AlreadyInvitedUsersAdapter.AlreadyInvitedUsersViewHolder) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setContext(@Nullable bravedex.svarochiapp.adapters.AlreadyInvitedUsersAdapter.AlreadyInvitedUsersViewHolder Context) {
        // Stored without a dirty bit or a rebind, since no view reads it.
        this.mContext = Context;
    }

    public ItemInviteesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps 5 views: the root in slot 0 and the four listed by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemInviteesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (bravedex.svarochiapp.utils.views.AppTextView) bindings[2]
            , (bravedex.svarochiapp.utils.views.AppTextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules one pass, which only clears the bits.
        invalidateAll();
    }

}
