/*
 * Binds activity_otp to an OTPActivity so that tapping the resend row calls the activity's
 * actionResendOTP. The constructor resolves the view tree into an eight-slot array, passes the
 * slots to the base class and keeps the FrameLayout root itself, then queues a first pass with
 * invalidateAll. setContext sets a dirty bit and requests a rebind. executeBindings clears the
 * bits under the object lock and, when one is set, installs or removes the click listener on
 * llResendOtp.
 */
package bravedex.svarochiapp.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.utils.views.AppEditText;

public class ActivityOtpBindingImpl extends ActivityOtpBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers for mapBindings. Slot 0 is the FrameLayout root and slot 1, llResendOtp,
        // has no id entry here.
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.llOtp, 3);
        sViewsWithIds.put(R.id.etOtp1, 4);
        sViewsWithIds.put(R.id.etOtp2, 5);
        sViewsWithIds.put(R.id.etOtp3, 6);
        sViewsWithIds.put(R.id.etOtp4, 7);
    }

    /**
     * Kept here because the base class has no field for the root view.
     */
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * Bit 0x1 means context changed and bit 0x2 means invalidate everything. Starts all-ones and
     * is replaced by 2 in the constructor.
     */
    private long mDirtyFlags = -1L;
    private OnClickListenerImpl mContextActionResendOTPAndroidViewViewOnClickListener;

    public ActivityOtpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root, the toolbar, the OTP row, four digit fields and the resend row.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityOtpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                   Object[] bindings) {
        super(bindingComponent, root, 0, (AppEditText) bindings[4]
                , (AppEditText) bindings[5]
                , (AppEditText) bindings[6]
                , (AppEditText) bindings[7]
                , (LinearLayout) bindings[3]
                , (LinearLayout) bindings[1]
                , (Toolbar) bindings[2]
        );
        // Clears the tags on the views that are bound, then marks root as owned by this binding.
        this.llResendOtp.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 drops other bits, but 2 & 0x3 is nonzero, so the click wiring is still
            // redone.
            mDirtyFlags = 2;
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
        // Id 1 is the only variable accepted, treated as the context. Other ids return false so
        // the caller knows nothing was set.
        if (1 == variableId) {
            setContext((bravedex.svarochiapp.activities.OTPActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setContext(@Nullable bravedex.svarochiapp.activities.OTPActivity context) {
        this.context = context;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taken and reset atomically, so a setContext arriving mid-pass leaves a bit for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        bravedex.svarochiapp.activities.OTPActivity context = this.context;
        OnClickListenerImpl androidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // With a null context the listener stays null. For example, flags 0x1 after
            // setContext(null) lead to llResendOtp.setOnClickListener(null).
            if (context != null) {
                // read context::actionResendOTP
                androidViewViewOnClickListener = (((mContextActionResendOTPAndroidViewViewOnClickListener == null) ? (mContextActionResendOTPAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mContextActionResendOTPAndroidViewViewOnClickListener).setValue(context));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.llResendOtp.setOnClickListener(androidViewViewOnClickListener);
        }
    }

    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private bravedex.svarochiapp.activities.OTPActivity value;

        public OnClickListenerImpl setValue(bravedex.svarochiapp.activities.OTPActivity value) {
            this.value = value;
            // The null return for a null activity lets the caller clear the listener directly.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Passes the tapped view to the activity's actionResendOTP.
            this.value.actionResendOTP(arg0);
        }
    }
}
