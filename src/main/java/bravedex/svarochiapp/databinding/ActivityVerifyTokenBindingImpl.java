/*
 * Binds the verify-token screen and attaches a click handler on llResendOtp that forwards to the
 * activity held as the binding variable. Construction maps the tree once into an eight-slot array,
 * casts the slots into the superclass fields, and schedules a first bind. setContext marks bit 0x1
 * dirty and invalidateAll sets 0x2. executeBindings consumes both bits under the object lock and
 * sets or clears the listener to match the current activity.
 */
package bravedex.svarochiapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import bravedex.svarochiapp.R;

public class ActivityVerifyTokenBindingImpl extends ActivityVerifyTokenBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 7 are found by view id. Slots 0 and 1, the root FrameLayout and llResendOtp,
        // are found by their layout tags and so have no entry here.
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.llOtp, 3);
        sViewsWithIds.put(R.id.etOtp1, 4);
        sViewsWithIds.put(R.id.etOtp2, 5);
        sViewsWithIds.put(R.id.etOtp3, 6);
        sViewsWithIds.put(R.id.etOtp4, 7);
    }
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * Reused across rebinds, so changing the activity does not allocate a new listener.
     */
    private OnClickListenerImpl mContextActionResendOTPAndroidViewViewOnClickListener;

    public ActivityVerifyTokenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 is the bindings array size and covers indices 0 through 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityVerifyTokenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (bravedex.svarochiapp.utils.views.AppEditText) bindings[4]
            , (bravedex.svarochiapp.utils.views.AppEditText) bindings[5]
            , (bravedex.svarochiapp.utils.views.AppEditText) bindings[6]
            , (bravedex.svarochiapp.utils.views.AppEditText) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        // Resets the tags that mapping used to locate these views.
        this.llResendOtp.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Makes the first bind happen even if setContext is never called, which leaves the resend
        // row with a null listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones starting value with 0x2 rather than OR-ing into it.
                // Either way, the 0x3 mask in executeBindings treats it as dirty.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a rebind is still pending, because executeBindings resets the
            // field to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only one handled. A value that is not a VerifyTokenActivity throws
        // ClassCastException, and other ids return false with no state change.
        if (1 == variableId) {
            setContext((bravedex.svarochiapp.activities.VerifyTokenActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setContext(@Nullable bravedex.svarochiapp.activities.VerifyTokenActivity Context) {
        this.mContext = Context;
        synchronized(this) {
            // The OR preserves a pending 0x2, giving 0x3 until executeBindings clears both bits.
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
        synchronized(this) {
            // The flags are read and reset together under the lock, so bits set by a concurrent
            // setContext survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        bravedex.svarochiapp.activities.VerifyTokenActivity context = mContext;
        android.view.View.OnClickListener contextActionResendOTPAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if ((dirtyFlags & 0x3L) != 0) {
                    // A null activity leaves the local listener null, and the click handler is
                    // then cleared below.
                    if (context != null) {
                        // read (context)::actionResendOTP
                        contextActionResendOTPAndroidViewViewOnClickListener = (((mContextActionResendOTPAndroidViewViewOnClickListener == null) ? (mContextActionResendOTPAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mContextActionResendOTPAndroidViewViewOnClickListener).setValue(context));
                    }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs for 0x1, 0x2 or 0x3. For example, after setContext(activity) the flags are 0x1,
            // and the row gets the cached listener pointing at that activity.
            this.llResendOtp.setOnClickListener(contextActionResendOTPAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private bravedex.svarochiapp.activities.VerifyTokenActivity value;
        public OnClickListenerImpl setValue(bravedex.svarochiapp.activities.VerifyTokenActivity value) {
            this.value = value;
            // Returns null for a null activity, so the view's listener is removed instead of being
            // set to an object with no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.actionResendOTP(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): context
        flag 1 (0x2L): null
    flag mapping end*/
}
