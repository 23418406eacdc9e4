/*
 * Implements the main screen binding: the constructor collects the root and three clickable views,
 * passes the views to the base class and schedules a first bind. setContext and invalidateAll set
 * bits in mDirtyFlags, 0x1 for a new context and 0x2 for a full refresh, and request a rebind.
 * executeBindings then reads and clears the flags under the same lock. On each pass it points
 * three reusable listener stubs at the current MainActivity and attaches them to the login button,
 * register button and browser text, each stub forwarding a click to one activity method.
 */
package bravedex.svarochiapp.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bravedex.svarochiapp.activities.MainActivity;
import bravedex.svarochiapp.utils.views.AppButton;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // With no id table, mapBindings fills only the slots for views carrying binding
        // expressions: the root and the three clickable views.
        sViewsWithIds = null;
    }

    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    private OnClickListenerImpl mContextActionBrowseSvarochiAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mContextActionLoginAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mContextActionRegisterAndroidViewViewOnClickListener;

    /**
     * All bits start set, so the first executeBindings passes the 0x3 check.
     */
    private long mDirtyFlags = -1L;

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, as the casts below show: 0 is the RelativeLayout root, 1 the register
        // button, 2 the login button and 3 the browser text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the base constructor, so btnLogin takes slot 2 and
        // btnRegister takes slot 1.
        super(bindingComponent, root, 0
                , (AppButton) bindings[2]
                , (AppButton) bindings[1]
                , (TextView) bindings[3]
        );
        this.btnLogin.setTag(null);
        this.btnRegister.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSvarochiBrowser.setTag(null);
        setRootTag(root);
        // Schedules the first bind; if no context has been set by then, that pass attaches null
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags; a pending 0x1 is dropped, but the 0x3 mask
            // treats both bits the same.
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
            setContext((MainActivity) variable);
        } else {
            // Ids other than 1 are not handled here and report false.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setContext(@Nullable MainActivity Context) {
        this.mContext = Context;
        synchronized (this) {
            // ORs, so a pending 0x2 survives.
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
        // Snapshot and clear under the lock, so a setContext during this pass sets a new bit and
        // is bound in a later pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MainActivity context = mContext;
        OnClickListenerImpl androidViewViewOnClickListenerMContextActionBrowseSvarochiContextBrowseSvarochi = null;
        OnClickListenerImpl1 androidViewViewOnClickListenerMContextActionLoginContextLogin = null;
        OnClickListenerImpl2 androidViewViewOnClickListenerMContextActionRegisterContextRegister = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // A null context leaves all three listeners null and detaches click handling. For
            // example, setContext(null) sets 0x1, passes the mask, and each view receives null.
            if (context != null) {
                // Stubs are created once and reused; setValue only swaps the activity and returns
                // the stub, because context is non-null here.
                androidViewViewOnClickListenerMContextActionBrowseSvarochiContextBrowseSvarochi = (((mContextActionBrowseSvarochiAndroidViewViewOnClickListener == null) ? (mContextActionBrowseSvarochiAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mContextActionBrowseSvarochiAndroidViewViewOnClickListener).setValue(context));
                androidViewViewOnClickListenerMContextActionLoginContextLogin = (((mContextActionLoginAndroidViewViewOnClickListener == null) ? (mContextActionLoginAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mContextActionLoginAndroidViewViewOnClickListener).setValue(context));
                androidViewViewOnClickListenerMContextActionRegisterContextRegister = (((mContextActionRegisterAndroidViewViewOnClickListener == null) ? (mContextActionRegisterAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mContextActionRegisterAndroidViewViewOnClickListener).setValue(context));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnLogin.setOnClickListener(androidViewViewOnClickListenerMContextActionLoginContextLogin);
            this.btnRegister.setOnClickListener(androidViewViewOnClickListenerMContextActionRegisterContextRegister);
            this.tvSvarochiBrowser.setOnClickListener(androidViewViewOnClickListenerMContextActionBrowseSvarochiContextBrowseSvarochi);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener {
        /**
         * Set only to a non-null activity by executeBindings; onClick calls it without a check.
         */
        private MainActivity value;

        public OnClickListenerImpl setValue(MainActivity value) {
            this.value = value;
            // Returning null for a null activity lets a caller attach no listener at all.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards clicks on the browser text to the activity.
            this.value.actionBrowseSvarochi(arg0);
        }
    }

    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private MainActivity value;

        public OnClickListenerImpl1 setValue(MainActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards clicks on the login button to the activity's login handler.
            this.value.actionLogin(arg0);
        }
    }

    public static class OnClickListenerImpl2 implements View.OnClickListener {
        private MainActivity value;

        public OnClickListenerImpl2 setValue(MainActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards clicks on the register button to the activity's register handler.
            this.value.actionRegister(arg0);
        }
    }
}
