/*
 * Implements the login binding: the constructor maps the inflated tree into an array of views,
 * hands them to the base constructor and schedules a first bind. The state shared across methods
 * is mDirtyFlags, where bit 0x1 marks a changed context and bit 0x2 a full invalidation.
 * setContext and invalidateAll set bits and request a rebind, and executeBindings later reads and
 * clears them under the same lock. Each pass wraps the current LoginActivity in four reusable
 * listener stubs and attaches them to the password hint, secret code icon, login button and
 * forgot-password text, each stub forwarding a click to one activity method.
 */
package bravedex.svarochiapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bravedex.svarochiapp.utils.views.AppButton;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Views with ids get slots 5 to 12 of the bindings array; slots 0 to 4 hold the root and
        // the views carrying binding expressions, which the constructor casts from bindings[0] to
        // bindings[4] without an id entry.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(bravedex.svarochiapp.R.id.toolbar, 5);
        sViewsWithIds.put(bravedex.svarochiapp.R.id.llEmail, 6);
        sViewsWithIds.put(bravedex.svarochiapp.R.id.etEmailPhone, 7);
        sViewsWithIds.put(bravedex.svarochiapp.R.id.ivEmailHint, 8);
        sViewsWithIds.put(bravedex.svarochiapp.R.id.llSecretCode, 9);
        sViewsWithIds.put(bravedex.svarochiapp.R.id.etSecretCode, 10);
        sViewsWithIds.put(bravedex.svarochiapp.R.id.llPassword, 11);
        sViewsWithIds.put(bravedex.svarochiapp.R.id.etPassword, 12);
    }

    @NonNull
    private final android.widget.FrameLayout mboundView0;
    private OnClickListenerImpl mContextActionForgotPasswordSecretCodeAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mContextActionSecretCodeHintAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mContextActionLoginAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mContextActionPasswordHintAndroidViewViewOnClickListener;
    @NonNull
    private final AppButton mboundView4;

    /**
     * Starts with every bit set, so the first executeBindings passes the 0x3 test even before
     * invalidateAll lowers the value to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 13 is the size of the bindings array, one more than the highest index, 12, used
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which matches onFieldChange never reporting
        // a change; the view arguments must follow the base constructor's parameter order.
        super(bindingComponent, root, 0
                , (bravedex.svarochiapp.utils.views.AppEditText) bindings[7]
                , (bravedex.svarochiapp.utils.views.AppEditText) bindings[12]
                , (bravedex.svarochiapp.utils.views.AppEditText) bindings[10]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.LinearLayout) bindings[9]
                , (androidx.appcompat.widget.Toolbar) bindings[5]
                , (bravedex.svarochiapp.utils.views.AppTextView) bindings[3]
        );
        // Unlike the other bound views, whose tags are cleared to null after lookup, this image
        // keeps the string "close" as its tag.
        this.ivPasswordHint.setTag("close");
        this.ivSecretCode.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (bravedex.svarochiapp.utils.views.AppButton) bindings[4];
        this.mboundView4.setTag(null);
        this.tvForgotPassword.setTag(null);
        // Tags the root with this binding before invalidateAll schedules the first bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 is replaced. No work is lost, because
            // executeBindings treats 0x1 and 0x2 alike through the 0x3 mask.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the initial all-ones value.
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
            setContext((bravedex.svarochiapp.activities.LoginActivity) variable);
        } else {
            // Unknown ids leave the binding unchanged and return false, so the caller can tell
            // that the variable was not taken.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setContext(@Nullable bravedex.svarochiapp.activities.LoginActivity Context) {
        this.mContext = Context;
        synchronized (this) {
            // ORs in 0x1, so an invalidation that is already pending keeps its 0x2 bit.
            mDirtyFlags |= 0x1L;
        }
        // Property id 1 is the same id that setVariable accepts for context, so observers of this
        // binding hear the change.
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
        // Copies and zeroes the flags under the lock; a setContext arriving while bindings run
        // sets a fresh bit and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        bravedex.svarochiapp.activities.LoginActivity context = mContext;
        android.view.View.OnClickListener androidViewViewOnClickListenerMContextActionForgotPasswordSecretCodeContextForgotPasswordSecretCode = null;
        android.view.View.OnClickListener androidViewViewOnClickListenerMContextActionSecretCodeHintContextSecretCodeHint = null;
        android.view.View.OnClickListener androidViewViewOnClickListenerMContextActionLoginContextLogin = null;
        android.view.View.OnClickListener androidViewViewOnClickListenerMContextActionPasswordHintContextPasswordHint = null;

        // Both bits lead to the same work. For example, after setContext(activity) the flags are
        // 0x1, 0x1 & 0x3 is nonzero, and the listeners are rebuilt for that activity.
        if ((dirtyFlags & 0x3L) != 0) {



            // With a null context every listener stays null, so the views below lose their click
            // listeners.
            if (context != null) {
                // Each stub is created on first use and reused afterwards, with setValue swapping
                // in the current activity; it returns the stub itself because context is non-null
                // here.
                androidViewViewOnClickListenerMContextActionForgotPasswordSecretCodeContextForgotPasswordSecretCode = (((mContextActionForgotPasswordSecretCodeAndroidViewViewOnClickListener == null) ? (mContextActionForgotPasswordSecretCodeAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mContextActionForgotPasswordSecretCodeAndroidViewViewOnClickListener).setValue(context));
                androidViewViewOnClickListenerMContextActionSecretCodeHintContextSecretCodeHint = (((mContextActionSecretCodeHintAndroidViewViewOnClickListener == null) ? (mContextActionSecretCodeHintAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mContextActionSecretCodeHintAndroidViewViewOnClickListener).setValue(context));
                androidViewViewOnClickListenerMContextActionLoginContextLogin = (((mContextActionLoginAndroidViewViewOnClickListener == null) ? (mContextActionLoginAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mContextActionLoginAndroidViewViewOnClickListener).setValue(context));
                androidViewViewOnClickListenerMContextActionPasswordHintContextPasswordHint = (((mContextActionPasswordHintAndroidViewViewOnClickListener == null) ? (mContextActionPasswordHintAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mContextActionPasswordHintAndroidViewViewOnClickListener).setValue(context));
            }
        }
        // Attaches the listeners, or nulls when there is no context, to the four views bound
        // through binding expressions.
        if ((dirtyFlags & 0x3L) != 0) {

            this.ivPasswordHint.setOnClickListener(androidViewViewOnClickListenerMContextActionPasswordHintContextPasswordHint);
            this.ivSecretCode.setOnClickListener(androidViewViewOnClickListenerMContextActionSecretCodeHintContextSecretCodeHint);
            // mboundView4 is the login button; it has no id entry, so it is reached only through
            // this private field.
            this.mboundView4.setOnClickListener(androidViewViewOnClickListenerMContextActionLoginContextLogin);
            this.tvForgotPassword.setOnClickListener(androidViewViewOnClickListenerMContextActionForgotPasswordSecretCodeContextForgotPasswordSecretCode);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        /**
         * Holds the activity that clicks are sent to; executeBindings sets it only to a non-null
         * activity.
         */
        private bravedex.svarochiapp.activities.LoginActivity value;

        /**
         * Returns null for a null activity, so a caller would attach no listener rather than a
         * stub with nothing to call.
         */
        public OnClickListenerImpl setValue(bravedex.svarochiapp.activities.LoginActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the current activity's forgot-password handler.
            this.value.actionForgotPasswordSecretCode(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private bravedex.svarochiapp.activities.LoginActivity value;

        public OnClickListenerImpl1 setValue(bravedex.svarochiapp.activities.LoginActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked secret code icon to the activity's hint handler.
            this.value.actionSecretCodeHint(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener {
        private bravedex.svarochiapp.activities.LoginActivity value;

        public OnClickListenerImpl2 setValue(bravedex.svarochiapp.activities.LoginActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked login button to the activity's login handler.
            this.value.actionLogin(arg0);
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener {
        private bravedex.svarochiapp.activities.LoginActivity value;

        public OnClickListenerImpl3 setValue(bravedex.svarochiapp.activities.LoginActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked password hint image to the activity's password hint handler.
            this.value.actionPasswordHint(arg0);
        }
    }
}
