/*
 * Connects the registration screen's four hint icons and its submit button to the
 * RegistrationActivity passed to setContext. A context change or a call to invalidateAll sets bits
 * in mDirtyFlags and requests a rebind. executeBindings then reads and clears the bits under the
 * lock; if either bit is set, it attaches five listeners, or removes them all when the context is
 * null. Each listener is a small holder class that keeps one activity reference and forwards
 * onClick to one action method, and each holder is created once and reused across rebinds.
 */
package bravedex.svarochiapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.activities.RegistrationActivity;

/**
 * Concrete binding for activity_registration. Its click listeners forward to the RegistrationActivity
 * action methods; both password icons start tagged "close", meaning the text is hidden.
 */
public class ActivityRegistrationBindingImpl extends ActivityRegistrationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The 16 views that have ids only fill bindings slots 6 to 21. Slot 0 is the root and
        // slots 1 to 5 are the four hint icons and the submit button, which carry binding tags,
        // giving the 22 slots passed to mapBindings.
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.llEmail, 7);
        sViewsWithIds.put(R.id.etEmail, 8);
        sViewsWithIds.put(R.id.llPhone, 9);
        sViewsWithIds.put(R.id.tvPhoneCode, 10);
        sViewsWithIds.put(R.id.etPhone, 11);
        sViewsWithIds.put(R.id.ivPhoneHint, 12);
        sViewsWithIds.put(R.id.llSecretCode, 13);
        sViewsWithIds.put(R.id.etSecretCode, 14);
        sViewsWithIds.put(R.id.llPassword, 15);
        sViewsWithIds.put(R.id.etPassword, 16);
        sViewsWithIds.put(R.id.llConfirmPassword, 17);
        sViewsWithIds.put(R.id.etConfirmPassword, 18);
        sViewsWithIds.put(R.id.llAgree, 19);
        sViewsWithIds.put(R.id.cbAgree, 20);
        sViewsWithIds.put(R.id.tvAgree, 21);
    }

    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final bravedex.svarochiapp.utils.views.AppButton mboundView5;
    /**
     * Cached listener holders, created on the first rebind with a non-null context and pointed at
     * the current activity on every later rebind.
     */
    private OnClickListenerImpl mContextActionEmailHintAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mContextActionSecretCodeHintAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mContextActionPasswordHintAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mContextActionConfirmPasswordHintAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mContextActionRegistrationAndroidViewViewOnClickListener;

    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x2, the
     * full-rebind bit, while 0x1 marks a context change.
     */
    private long mDirtyFlags = -1L;

    public ActivityRegistrationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private ActivityRegistrationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order, so each
        // cast must match its parameter; for example the icon in slot 4 is passed as the first
        // ImageView and the one in slot 1 as the second.
        super(bindingComponent, root, 0
                , (bravedex.svarochiapp.utils.views.AppCheckBox) bindings[20]
                , (bravedex.svarochiapp.utils.views.AppEditText) bindings[18]
                , (bravedex.svarochiapp.utils.views.AppEditText) bindings[8]
                , (bravedex.svarochiapp.utils.views.AppEditText) bindings[16]
                , (bravedex.svarochiapp.utils.views.AppEditText) bindings[11]
                , (bravedex.svarochiapp.utils.views.AppEditText) bindings[14]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.LinearLayout) bindings[19]
                , (android.widget.LinearLayout) bindings[17]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.LinearLayout) bindings[15]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.LinearLayout) bindings[13]
                , (androidx.appcompat.widget.Toolbar) bindings[6]
                , (bravedex.svarochiapp.utils.views.AppTextView) bindings[21]
                , (bravedex.svarochiapp.utils.views.AppTextView) bindings[10]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ivEmailHint.setTag(null);
        this.ivSecretCode.setTag(null);
        // Replaces the binding marker on both password icons with the starting value "close"; the
        // email and secret code icons are left with no tag.
        this.ivPasswordHint.setTag("close");
        this.ivConfirmPasswordHint.setTag("close");
        this.mboundView5 = (bravedex.svarochiapp.utils.views.AppButton) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Schedules the first pass; with no context set yet, that pass leaves all five views
        // without listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR, because the full-rebind bit already covers
            // whatever a pending context change would redo.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and again after each
            // setContext or invalidateAll.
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
            setContext((RegistrationActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setContext(@Nullable RegistrationActivity context) {
        // The field is stored before the dirty bit is set, so the rebind that follows reads the
        // new activity.
        this.mContext = context;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of the binding hear of the change before the views are updated, because
        // requestRebind only schedules executeBindings.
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
            // The flags are read and cleared together under the lock, so a setContext during this
            // pass leaves a new bit and another rebind rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RegistrationActivity context = this.mContext;
        View.OnClickListener actionEmailHintListener = null;
        View.OnClickListener actionSecretCodeHintListener = null;
        View.OnClickListener actionPasswordHintListener = null;
        View.OnClickListener actionConfirmPasswordHintListener = null;
        View.OnClickListener actionRegistrationListener = null;

        // The mask 0x3 covers both the context bit and the full-rebind bit. For example, the flags
        // are 0x1 after setContext and 0x2 after the constructor, and both pass.
        if ((dirtyFlags & 0x3L) != 0) {
            // a null context leaves the views without click listeners
            if (context != null) {
                actionEmailHintListener = ((mContextActionEmailHintAndroidViewViewOnClickListener == null) ? (mContextActionEmailHintAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mContextActionEmailHintAndroidViewViewOnClickListener).setValue(context);
                actionSecretCodeHintListener = ((mContextActionSecretCodeHintAndroidViewViewOnClickListener == null) ? (mContextActionSecretCodeHintAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mContextActionSecretCodeHintAndroidViewViewOnClickListener).setValue(context);
                actionPasswordHintListener = ((mContextActionPasswordHintAndroidViewViewOnClickListener == null) ? (mContextActionPasswordHintAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mContextActionPasswordHintAndroidViewViewOnClickListener).setValue(context);
                actionConfirmPasswordHintListener = ((mContextActionConfirmPasswordHintAndroidViewViewOnClickListener == null) ? (mContextActionConfirmPasswordHintAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mContextActionConfirmPasswordHintAndroidViewViewOnClickListener).setValue(context);
                // setValue returns null only for a null activity, which this branch rules out, so
                // each value here is the cached holder itself.
                actionRegistrationListener = ((mContextActionRegistrationAndroidViewViewOnClickListener == null) ? (mContextActionRegistrationAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mContextActionRegistrationAndroidViewViewOnClickListener).setValue(context);
            }
            // These setters also run with null listeners, so binding a null context detaches the
            // previous activity's handlers.
            this.ivEmailHint.setOnClickListener(actionEmailHintListener);
            this.ivSecretCode.setOnClickListener(actionSecretCodeHintListener);
            this.ivPasswordHint.setOnClickListener(actionPasswordHintListener);
            this.ivConfirmPasswordHint.setOnClickListener(actionConfirmPasswordHintListener);
            this.mboundView5.setOnClickListener(actionRegistrationListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener {
        private RegistrationActivity value;

        /**
         * Returns this holder so it can be chained into setOnClickListener, or null for a null
         * activity so that no listener is attached.
         */
        public OnClickListenerImpl setValue(RegistrationActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Calls through whichever activity the last rebind stored, passing the clicked view.
            this.value.actionEmailHint(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private RegistrationActivity value;

        public OnClickListenerImpl1 setValue(RegistrationActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.actionSecretCodeHint(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements View.OnClickListener {
        private RegistrationActivity value;

        public OnClickListenerImpl2 setValue(RegistrationActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.actionPasswordHint(arg0);
        }
    }
    public static class OnClickListenerImpl3 implements View.OnClickListener {
        private RegistrationActivity value;

        public OnClickListenerImpl3 setValue(RegistrationActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.actionConfirmPasswordHint(arg0);
        }
    }
    public static class OnClickListenerImpl4 implements View.OnClickListener {
        private RegistrationActivity value;

        public OnClickListenerImpl4 setValue(RegistrationActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.actionRegistration(arg0);
        }
    }
}
