/*
 * Wires the add-invitee icon of the invited-users screen to the activity passed to setContext.
 * setContext and invalidateAll only record dirty bits in mDirtyFlags and request a rebind.
 * executeBindings later reads and clears those bits under the lock and, when either bit is set,
 * attaches or removes the click listener. One OnClickListenerImpl is kept and re-pointed at the
 * current activity on each rebind, so its onClick calls actionAddInvitee on whichever activity was
 * bound last.
 */
package bravedex.svarochiapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.activities.AlreadyInvitedUsersActivity;

/**
 * Concrete binding for activity_already_invited_users. The add icon forwards to
 * AlreadyInvitedUsersActivity.actionAddInvitee.
 */
public class ActivityAlreadyInvitedUsersBindingImpl extends ActivityAlreadyInvitedUsersBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Views that have ids but no binding expressions take slots 2 to 4 of the bindings array.
        // Slots 0 and 1 are the root and the add icon, which are found through their binding tags,
        // so mapBindings is asked for 5 slots.
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.rvInvitees, 3);
        sViewsWithIds.put(R.id.tvNoInvitees, 4);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    private OnClickListenerImpl mContextActionAddInviteeAndroidViewViewOnClickListener;

    /**
     * Bit 0x1 means the context changed and bit 0x2 means a full rebind; the constructor's
     * invalidateAll replaces the starting all-ones value with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityAlreadyInvitedUsersBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityAlreadyInvitedUsersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (androidx.appcompat.widget.Toolbar) bindings[2]
                , (bravedex.svarochiapp.utils.views.AppTextView) bindings[4]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so a pending context bit is folded into the full
            // rebind, which redoes the same work.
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
            setContext((AlreadyInvitedUsersActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setContext(@Nullable AlreadyInvitedUsersActivity context) {
        this.mContext = context;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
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
        synchronized (this) {
            // The flags are read and cleared under the lock, so a setContext that runs while the
            // views are being updated sets a fresh bit and schedules another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AlreadyInvitedUsersActivity context = this.mContext;
        View.OnClickListener actionAddInviteeListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // a null context leaves the views without click listeners
            if (context != null) {
                actionAddInviteeListener = ((mContextActionAddInviteeAndroidViewViewOnClickListener == null) ? (mContextActionAddInviteeAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mContextActionAddInviteeAndroidViewViewOnClickListener).setValue(context);
            }
            // This runs even when context is null, so a listener from an earlier activity is
            // removed rather than left attached.
            this.mboundView1.setOnClickListener(actionAddInviteeListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener {
        private AlreadyInvitedUsersActivity value;

        public OnClickListenerImpl setValue(AlreadyInvitedUsersActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.actionAddInvitee(arg0);
        }
    }
}
