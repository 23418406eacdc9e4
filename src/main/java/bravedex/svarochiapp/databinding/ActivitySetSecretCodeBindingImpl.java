/*
 * Concrete binding for the secret-code layout that keeps the click handler of one button in step
 * with the bound SetSecretCodeActivity. Views are looked up once into an array of slots. Pending
 * changes are kept as bits in mDirtyFlags under the instance lock. setContext and invalidateAll
 * set bits and request a rebind, and executeBindings consumes them. A click on the button is
 * forwarded through a reusable listener to requestSetSecretCode on the current context.
 */
package bravedex.svarochiapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import bravedex.svarochiapp.activities.SetSecretCodeActivity;

public class ActivitySetSecretCodeBindingImpl extends ActivitySetSecretCodeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 to 7 are found by id: the toolbar, llOtp and the four edit fields. Slot 0 (the
        // root FrameLayout) and slot 1 (the button) are filled by mapBindings from tags on those
        // views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(bravedex.svarochiapp.R.id.toolbar, 2);
        sViewsWithIds.put(bravedex.svarochiapp.R.id.llOtp, 3);
        sViewsWithIds.put(bravedex.svarochiapp.R.id.etOtp1, 4);
        sViewsWithIds.put(bravedex.svarochiapp.R.id.etOtp2, 5);
        sViewsWithIds.put(bravedex.svarochiapp.R.id.etOtp3, 6);
        sViewsWithIds.put(bravedex.svarochiapp.R.id.etOtp4, 7);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * No public field exposes this button, so it is kept here only to wire its click handler.
     */
    @NonNull
    private final bravedex.svarochiapp.utils.views.AppButton mboundView1;
    // variables
    private OnClickListenerImpl mContextRequestSetSecretCodeAndroidViewViewOnClickListener;

    public ActivitySetSecretCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots cover indices 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivitySetSecretCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing observable is watched, so onFieldChange returns
        // false. The edit fields are only handed to the base class and get no bindings here.
        super(bindingComponent, root, 0
            , (bravedex.svarochiapp.utils.views.AppEditText) bindings[4]
            , (bravedex.svarochiapp.utils.views.AppEditText) bindings[5]
            , (bravedex.svarochiapp.utils.views.AppEditText) bindings[6]
            , (bravedex.svarochiapp.utils.views.AppEditText) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tags that were used to locate these views during mapping.
        this.mboundView0.setTag(null);
        this.mboundView1 = (bravedex.svarochiapp.utils.views.AppButton) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Schedules the first pass. Until that pass runs, the button has no listener from this
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned, not ORed. Bit 1 alone (0x2) still matches the 0x3 mask
                // in executeBindings, so the listener is rewired even with no context.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any change until executeBindings clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is handled, and other ids return false. A value of another type
        // throws ClassCastException at the cast.
        if (1 == variableId) {
            setContext((SetSecretCodeActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContext(@Nullable SetSecretCodeActivity Context) {
        // The field is stored before the dirty bit is set, so the pass that follows sees the new
        // activity.
        this.mContext = Context;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers hear of the change now, but the button's listener changes only in the
        // scheduled executeBindings.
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
            // Reads and clears the flags under the lock, so changes made during the pass set new
            // bits and cause another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A single read keeps the listener consistent with one context for the whole pass.
        bravedex.svarochiapp.activities.SetSecretCodeActivity context = mContext;
        android.view.View.OnClickListener contextRequestSetSecretCodeAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null context leaves the listener null, which clears the button's handler
                // below. For example, setContext(null) sets flag 0x1, 0x1 & 0x3 is non-zero, and
                // setOnClickListener(null) is called.
                if (context != null) {
                    // read context.requestSetSecretCode
                    contextRequestSetSecretCodeAndroidViewViewOnClickListener = (((mContextRequestSetSecretCodeAndroidViewViewOnClickListener == null) ? (mContextRequestSetSecretCodeAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mContextRequestSetSecretCodeAndroidViewViewOnClickListener).setValue(context));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Whenever either bit is set, the listener is replaced, or removed when it is null.
            this.mboundView1.setOnClickListener(contextRequestSetSecretCodeAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Receives the forwarded clicks, and is updated on each pass that has a non-null context.
         */
        private SetSecretCodeActivity value;
        public OnClickListenerImpl setValue(SetSecretCodeActivity value) {
            this.value = value;
            // Returns null for a null target, so the caller can hand the result straight to
            // setOnClickListener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Attached only after setValue received a non-null activity, so value is set whenever
            // this binding's listener is clicked.
            this.value.requestSetSecretCode(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): context
        flag 1 (0x2L): null
    flag mapping end*/
}
