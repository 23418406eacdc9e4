/*
 * Connects the change-password layout to a ChangePasswordActivity, so that three hint icons and a
 * button call the activity's action methods when clicked. The constructor pulls the views out of
 * the inflated tree into a bindings array and marks everything dirty. setContext stores the
 * activity and sets a dirty bit, and executeBindings later reads and clears those bits and
 * attaches or detaches the four click listeners. The dirty-bit word is state shared between these
 * methods and is guarded by synchronizing on the binding. The four listener objects are created
 * once and reused across rebinds.
 */
package bravedex.svarochiapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import bravedex.svarochiapp.R;

public class ActivityChangePasswordBindingImpl extends ActivityChangePasswordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps layout view ids to their slots in the bindings array, from 5 to 11. Slots 0 to 4
        // are not in this table; the constructor reads them as the root, the three hint icons and
        // the button.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.ll_old_password, 6);
        sViewsWithIds.put(R.id.et_old_password, 7);
        sViewsWithIds.put(R.id.ll_new_password, 8);
        sViewsWithIds.put(R.id.et_new_password, 9);
        sViewsWithIds.put(R.id.ll_confirm_password, 10);
        sViewsWithIds.put(R.id.et_confirm_password, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final bravedex.svarochiapp.utils.views.AppButton mboundView4;
    // OnClickListener
    private OnClickListenerImpl1 mContextActionNewPasswordHintAndroidViewViewOnClickListener;
    /**
     * Each cached listener is built the first time a non-null activity is bound. After that only
     * its target is replaced, so a rebind does not allocate new listeners.
     */
    private OnClickListenerImpl mContextActionOldPasswordHintAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mContextActionChangePasswordAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mContextActionConfirmPasswordHintAndroidViewViewOnClickListener;
    // control flags, mDirtyFlags
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): context
        flag 1 (0x2L): null
    flag mapping end*/

    public ActivityChangePasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 12 slots, which is the highest index in the table, 11,
        // plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityChangePasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed fields, so onFieldChange has nothing to track. The indexes pair the
        // edit texts 11, 9 and 7, the icons 3, 2 and 1, and the rows 10, 8 and 6 with confirm, new
        // and old respectively, and the toolbar with 5.
        super(bindingComponent, root, 0
            , (bravedex.svarochiapp.utils.views.AppEditText) bindings[11]
            , (bravedex.svarochiapp.utils.views.AppEditText) bindings[9]
            , (bravedex.svarochiapp.utils.views.AppEditText) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            );
        // The three hint icons end with the tag "close", while the root and the button end with no
        // tag.
        this.ivConfirmPasswordHint.setTag("close");
        this.ivNewPasswordHint.setTag("close");
        this.ivOldPasswordHint.setTag("close");
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (bravedex.svarochiapp.utils.views.AppButton) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Ensures the first executeBindings pass runs even if no activity is ever set; with a null
        // activity, that pass installs null listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the word with flag 1 instead of OR-ing it in. executeBindings tests
                // both bits together, so this forces the same full pass as a context change.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has to run; the initial all-ones value also
            // counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the id of the "context" variable
        if (1 == variableId) {
            // Only variable id 1 is accepted. An object of another type passed under that id fails
            // this cast with ClassCastException, while any other id returns false and changes
            // nothing.
            setContext((bravedex.svarochiapp.activities.ChangePasswordActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContext(@Nullable bravedex.svarochiapp.activities.ChangePasswordActivity Context) {
        // Stores the activity and sets bit 0, and the rebind request schedules executeBindings to
        // pick it up. notifyPropertyChanged(1) tells property listeners that variable 1 changed.
        this.activity = Context;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so there is never a change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the bits in one locked step. A setContext that arrives during this pass
        // therefore sets fresh bits and triggers another pass, instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        bravedex.svarochiapp.activities.ChangePasswordActivity context = activity;
        android.view.View.OnClickListener contextActionOldPasswordHintAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener contextActionNewPasswordHintAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener contextActionChangePasswordAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener contextActionConfirmPasswordHintAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null activity all four locals stay null, so the setOnClickListener calls
                // below remove any earlier listeners. For example, setContext(activity) leaves
                // 0x1, and 0x1 & 0x3 is nonzero, so the listeners are built and attached; a later
                // setContext(null) detaches them.
                if (context != null) {
                    // read context::actionOldPasswordHint
                    contextActionOldPasswordHintAndroidViewViewOnClickListener = (((mContextActionOldPasswordHintAndroidViewViewOnClickListener == null) ? (mContextActionOldPasswordHintAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mContextActionOldPasswordHintAndroidViewViewOnClickListener).setValue(context));
                    // read context::actionNewPasswordHint
                    contextActionNewPasswordHintAndroidViewViewOnClickListener = (((mContextActionNewPasswordHintAndroidViewViewOnClickListener == null) ? (mContextActionNewPasswordHintAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mContextActionNewPasswordHintAndroidViewViewOnClickListener).setValue(context));
                    // read context::actionChangePassword
                    contextActionChangePasswordAndroidViewViewOnClickListener = (((mContextActionChangePasswordAndroidViewViewOnClickListener == null) ? (mContextActionChangePasswordAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mContextActionChangePasswordAndroidViewViewOnClickListener).setValue(context));
                    // read context::actionConfirmPasswordHint
                    contextActionConfirmPasswordHintAndroidViewViewOnClickListener = (((mContextActionConfirmPasswordHintAndroidViewViewOnClickListener == null) ? (mContextActionConfirmPasswordHintAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mContextActionConfirmPasswordHintAndroidViewViewOnClickListener).setValue(context));
                }
        }
        // This is the same test as above: 0x1, 0x2 or the initial all-ones word each lead to a
        // pass, and 0 skips it.
        if ((dirtyFlags & 0x3L) != 0) {

            this.ivConfirmPasswordHint.setOnClickListener(contextActionConfirmPasswordHintAndroidViewViewOnClickListener);
            this.ivNewPasswordHint.setOnClickListener(contextActionNewPasswordHintAndroidViewViewOnClickListener);
            this.ivOldPasswordHint.setOnClickListener(contextActionOldPasswordHintAndroidViewViewOnClickListener);
            // mboundView4 is the button from slot 4; a click on it runs actionChangePassword.
            this.mboundView4.setOnClickListener(contextActionChangePasswordAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private bravedex.svarochiapp.activities.ChangePasswordActivity value;
        /**
         * Returns null for a null activity so that the caller installs no listener. As a result,
         * onClick only runs while value is non-null.
         */
        public OnClickListenerImpl setValue(bravedex.svarochiapp.activities.ChangePasswordActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the activity's handler for the old-password hint icon.
            this.value.actionOldPasswordHint(arg0);
        }
    }
    /**
     * Listeners 1, 2 and 3 follow the same pattern and forward to actionNewPasswordHint,
     * actionChangePassword and actionConfirmPasswordHint.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private bravedex.svarochiapp.activities.ChangePasswordActivity value;
        public OnClickListenerImpl1 setValue(bravedex.svarochiapp.activities.ChangePasswordActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.actionNewPasswordHint(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private bravedex.svarochiapp.activities.ChangePasswordActivity value;
        public OnClickListenerImpl2 setValue(bravedex.svarochiapp.activities.ChangePasswordActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.actionChangePassword(arg0);
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private bravedex.svarochiapp.activities.ChangePasswordActivity value;
        public OnClickListenerImpl3 setValue(bravedex.svarochiapp.activities.ChangePasswordActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.actionConfirmPasswordHint(arg0);
        }
    }
}
