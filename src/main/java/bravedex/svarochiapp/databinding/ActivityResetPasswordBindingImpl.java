/*
 * Connects the two password show/hide icons and the reset button to the ResetPasswordActivity
 * passed to setContext. setContext and invalidateAll mark bits in mDirtyFlags and request a
 * rebind. executeBindings reads and clears those bits under the lock; if either is set, it
 * attaches three listeners, or clears them when no activity is bound. Three holder classes each
 * keep one activity reference and forward a click to one action method, and the binding keeps one
 * instance of each across rebinds.
 */
package bravedex.svarochiapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.activities.ResetPasswordActivity;

/**
 * Concrete binding for activity_reset_password. Its click listeners forward to the
 * ResetPasswordActivity action methods; both password icons start tagged "close".
 */
public class ActivityResetPasswordBindingImpl extends ActivityResetPasswordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The toolbar and the two fields fill slots 4 to 6. Slot 0 is the root and slots 1 to 3
        // are the two icons and the button, which makes the 7 slots given to mapBindings.
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.et_new_password, 5);
        sViewsWithIds.put(R.id.et_confirm_password, 6);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final bravedex.svarochiapp.utils.views.AppButton mboundView3;
    private OnClickListenerImpl mContextActionNewPasswordHintAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mContextActionConfirmPasswordHintAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mContextActionResetPasswordAndroidViewViewOnClickListener;

    /**
     * 0x1 is the context bit and 0x2 the full-rebind bit; the constructor's invalidateAll turns
     * the starting all-ones value into 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityResetPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityResetPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order: confirm field, new field, confirm icon
        // from slot 2, new icon from slot 1, then the toolbar.
        super(bindingComponent, root, 0
                , (bravedex.svarochiapp.utils.views.AppEditText) bindings[6]
                , (bravedex.svarochiapp.utils.views.AppEditText) bindings[5]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[1]
                , (androidx.appcompat.widget.Toolbar) bindings[4]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Replaces the binding marker on both icons with the starting value "close"; the button
        // and the root keep no tag.
        this.ivNewPasswordHint.setTag("close");
        this.ivConfirmPasswordHint.setTag("close");
        this.mboundView3 = (bravedex.svarochiapp.utils.views.AppButton) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
            // A value that is not a ResetPasswordActivity fails the cast; unknown ids return
            // false.
            setContext((ResetPasswordActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setContext(@Nullable ResetPasswordActivity context) {
        // Stored before the dirty bit is set, so the scheduled executeBindings sees the new
        // activity.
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
            // Reading and clearing under one lock means a setContext that races with this pass
            // sets a fresh bit and triggers another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ResetPasswordActivity context = this.mContext;
        View.OnClickListener actionNewPasswordHintListener = null;
        View.OnClickListener actionConfirmPasswordHintListener = null;
        View.OnClickListener actionResetPasswordListener = null;

        // For example, a setContext after construction leaves 0x1 and the first pass sees 0x2. The
        // mask 0x3 matches both, while flags of 0 after a completed pass skip the block.
        if ((dirtyFlags & 0x3L) != 0) {
            // a null context leaves the views without click listeners
            if (context != null) {
                actionNewPasswordHintListener = ((mContextActionNewPasswordHintAndroidViewViewOnClickListener == null) ? (mContextActionNewPasswordHintAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mContextActionNewPasswordHintAndroidViewViewOnClickListener).setValue(context);
                actionConfirmPasswordHintListener = ((mContextActionConfirmPasswordHintAndroidViewViewOnClickListener == null) ? (mContextActionConfirmPasswordHintAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mContextActionConfirmPasswordHintAndroidViewViewOnClickListener).setValue(context);
                actionResetPasswordListener = ((mContextActionResetPasswordAndroidViewViewOnClickListener == null) ? (mContextActionResetPasswordAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mContextActionResetPasswordAndroidViewViewOnClickListener).setValue(context);
            }
            // These setters also run with null listeners, so clearing the context detaches the old
            // activity's handlers.
            this.ivNewPasswordHint.setOnClickListener(actionNewPasswordHintListener);
            this.ivConfirmPasswordHint.setOnClickListener(actionConfirmPasswordHintListener);
            this.mboundView3.setOnClickListener(actionResetPasswordListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener {
        private ResetPasswordActivity value;

        public OnClickListenerImpl setValue(ResetPasswordActivity value) {
            this.value = value;
            // A null activity returns null, so no listener is attached; otherwise this holder is
            // returned for use in setOnClickListener.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.actionNewPasswordHint(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private ResetPasswordActivity value;

        public OnClickListenerImpl1 setValue(ResetPasswordActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.actionConfirmPasswordHint(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements View.OnClickListener {
        private ResetPasswordActivity value;

        public OnClickListenerImpl2 setValue(ResetPasswordActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Calls the activity stored by the last rebind, passing the clicked button.
            this.value.actionResetPassword(arg0);
        }
    }
}
