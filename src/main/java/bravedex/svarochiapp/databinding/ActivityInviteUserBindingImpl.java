/*
 * Concrete binding for the invite-user layout that links the InviteUserActivity variable to two
 * click listeners. setContext stores the activity, sets bit 0x1 in mDirtyFlags, notifies observers
 * and requests a rebind. executeBindings then takes and clears the flags under synchronized(this)
 * and installs listeners on ivDone and ivEdit that forward to actionInviteUser and
 * actionEditInvitee. The other views are located once and never updated here.
 */
package bravedex.svarochiapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import bravedex.svarochiapp.R;

public class ActivityInviteUserBindingImpl extends ActivityInviteUserBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 12 come from view ids. Slots 0 to 2 are the root and the two icons, which is
        // why only those three have their tags reset in the constructor.
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.tvInvitee, 5);
        sViewsWithIds.put(R.id.tvInviteeEmail, 6);
        sViewsWithIds.put(R.id.tvInviteePhone, 7);
        sViewsWithIds.put(R.id.tvInviteType, 8);
        sViewsWithIds.put(R.id.rgInviteType, 9);
        sViewsWithIds.put(R.id.rbAdmin, 10);
        sViewsWithIds.put(R.id.rbGuest, 11);
        sViewsWithIds.put(R.id.rvSharingNetwork, 12);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    private ActivityInviteUserBindingImpl.OnClickListenerImpl mContextActionEditInviteeAndroidViewViewOnClickListener;
    /**
     * Each listener field holds one reusable listener per action and stays null until a non-null
     * context is first bound.
     */
    private ActivityInviteUserBindingImpl.OnClickListenerImpl1 mContextActionInviteUserAndroidViewViewOnClickListener;

    public ActivityInviteUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves 13 slots, indices 0 to 12, which is one more than the highest index in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityInviteUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indices follow layout order, not parameter order; for example, tvInviteType is slot
        // 8, while tvInvitee, passed after it, is slot 5.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioGroup) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (bravedex.svarochiapp.utils.views.AppTextView) bindings[8]
            , (bravedex.svarochiapp.utils.views.AppTextView) bindings[5]
            , (bravedex.svarochiapp.utils.views.AppTextView) bindings[6]
            , (bravedex.svarochiapp.utils.views.AppTextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            );
        this.ivDone.setTag(null);
        this.ivEdit.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones value from the field initializer with the invalidate-all bit, so
        // the first pass installs both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means invalidate all; the 0x3 mask in executeBindings tests it together
                // with the context bit 0x1.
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
        // Id 1 is this layout's only variable; any other id returns false without changing state.
        if (1 == variableId) {
            setContext((bravedex.svarochiapp.activities.InviteUserActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContext(@Nullable bravedex.svarochiapp.activities.InviteUserActivity Context) {
        this.context = Context;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers hear the change first, and then executeBindings is scheduled rather than run
        // at once.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so a setContext made during this pass is kept for
            // the next pass.
            mDirtyFlags = 0;
        }
        bravedex.svarochiapp.activities.InviteUserActivity context = this.context;
        android.view.View.OnClickListener contextActionEditInviteeAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener contextActionInviteUserAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // Example: setContext(a) after a finished pass leaves flags at 0x1, and 0x1 & 0x3 is
            // nonzero, so both listeners are created or reused and pointed at a. With a null
            // context both locals stay null, and the block below removes the listeners from ivDone
            // and ivEdit.
            if (context != null) {
                // listeners are created once and reused across rebinds
                if (mContextActionEditInviteeAndroidViewViewOnClickListener == null) {
                    mContextActionEditInviteeAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                contextActionEditInviteeAndroidViewViewOnClickListener = mContextActionEditInviteeAndroidViewViewOnClickListener.setValue(context);
                if (mContextActionInviteUserAndroidViewViewOnClickListener == null) {
                    mContextActionInviteUserAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                }
                contextActionInviteUserAndroidViewViewOnClickListener = mContextActionInviteUserAndroidViewViewOnClickListener.setValue(context);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivDone.setOnClickListener(contextActionInviteUserAndroidViewViewOnClickListener);
            this.ivEdit.setOnClickListener(contextActionEditInviteeAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private bravedex.svarochiapp.activities.InviteUserActivity value;
        public OnClickListenerImpl setValue(bravedex.svarochiapp.activities.InviteUserActivity value) {
            this.value = value;
            // Returning null for a null activity lets executeBindings clear the click listener
            // through the same assignment it uses to set one.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.actionEditInvitee(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to actionInviteUser; ivDone receives this one.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private bravedex.svarochiapp.activities.InviteUserActivity value;
        public OnClickListenerImpl1 setValue(bravedex.svarochiapp.activities.InviteUserActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.actionInviteUser(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): context
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
