/*
 * Concrete binding for the already-registered screen: it gathers the layout's views into a 10-slot
 * array, hands them to the base class, and wires six click listeners that forward to methods of
 * the bound activity. State is held in mDirtyFlags, guarded by synchronized(this): setContext and
 * invalidateAll set bits and request a rebind, and executeBindings later takes and clears those
 * bits before applying listeners. Listener objects are created lazily, kept in fields and
 * re-pointed at each new activity, so rebinding reuses them. Setting the activity to null makes
 * every button's listener null.
 */
package bravedex.svarochiapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.activities.AlreadyRegisteredActivity;
import bravedex.svarochiapp.utils.views.AppButton;

public class ActivityAlreadyRegisteredBindingImpl extends ActivityAlreadyRegisteredBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 7 to 9 of the bindings array are located by view id; the other slots come from
        // mapBindings' handling of the layout's tagged views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.rlLoginMasterHintPop, 8);
        sViewsWithIds.put(R.id.rlLoginSlaveHintPop, 9);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    // listeners
    private OnClickListenerImpl1 mContextActionLoginMasterAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mContextActionLoginMasterHintAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mContextActionLoginMasterHintCloseAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mContextActionLoginSlaveAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mContextActionLoginSlaveHintAndroidViewViewOnClickListener;
    private OnClickListenerImpl mContextActionLoginSlaveHintCloseAndroidViewViewOnClickListener;

    public ActivityAlreadyRegisteredBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array size, covering slots 0 to 9 used by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityAlreadyRegisteredBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable fields are tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (AppButton) bindings[3]
            , (AppButton) bindings[4]
            , (AppButton) bindings[1]
            , (AppButton) bindings[5]
            , (AppButton) bindings[6]
            , (AppButton) bindings[2]
            , (RelativeLayout) bindings[8]
            , (RelativeLayout) bindings[9]
            , (Toolbar) bindings[7]
            );
        // Clearing the tags that mapBindings used to find these views leaves them free for other
        // use.
        this.btnLoginMaster.setTag(null);
        this.btnLoginMasterHint.setTag(null);
        this.btnLoginMasterHintPopClose.setTag(null);
        this.btnLoginSlave.setTag(null);
        this.btnLoginSlaveHint.setTag(null);
        this.btnLoginSlaveHintPopClose.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the bindings dirty so listeners are applied on the first rebind even before any
        // activity is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR replaces the all-ones initial value, leaving only bit
                // 0x2; a later setContext adds 0x1, giving 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has work that has not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Variable id 1 is the only one accepted and goes to setContext; any other id leaves
            // state untouched and returns false.
            if (1 == variableId) {
                setContext((AlreadyRegisteredActivity) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setContext(@Nullable AlreadyRegisteredActivity activity) {
        this.activity = activity;
        synchronized(this) {
            // Bit 0x1 records an activity change; the OR keeps any bit already pending.
            mDirtyFlags |= 0x1L;
        }
        // Property id 1 is the same id setVariable accepts, so observers of this binding see the
        // change.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and zeroed inside the lock, so a setContext racing with this method
        // sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        AlreadyRegisteredActivity activity = this.activity;
        OnClickListenerImpl activityActionLoginSlaveHintCloseAndroidViewViewOnClick = null;
        OnClickListenerImpl2 activityActionLoginSlaveHintAndroidViewViewOnClick = null;
        OnClickListenerImpl1 activityActionLoginMasterAndroidViewViewOnClick = null;
        OnClickListenerImpl5 activityActionLoginSlaveAndroidViewViewOnClick = null;
        OnClickListenerImpl3 activityActionLoginMasterHintCloseAndroidViewViewOnClick = null;
        OnClickListenerImpl4 activityActionLoginMasterHintAndroidViewViewOnClick = null;

        // Mask 0x3 covers both flag bits; for example after construction plus setContext the flags
        // are 0x3, so this branch runs once and then the flags read 0.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null activity every local listener stays null, so the calls below remove
                // the buttons' click handling.
                if (activity != null) {
                    // read activity::actionLoginSlaveHintClose
                    if (this.mContextActionLoginSlaveHintCloseAndroidViewViewOnClickListener == null) {
                        this.mContextActionLoginSlaveHintCloseAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // setValue returns the cached listener itself when the activity is non-null,
                    // so one object per button is reused across rebinds.
                    activityActionLoginSlaveHintCloseAndroidViewViewOnClick = this.mContextActionLoginSlaveHintCloseAndroidViewViewOnClickListener.setValue(activity);
                    // read activity::actionLoginMaster
                    if (this.mContextActionLoginMasterAndroidViewViewOnClickListener == null) {
                        this.mContextActionLoginMasterAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                    }
                    activityActionLoginMasterAndroidViewViewOnClick = this.mContextActionLoginMasterAndroidViewViewOnClickListener.setValue(activity);
                    // read activity::actionLoginSlaveHint
                    if (this.mContextActionLoginSlaveHintAndroidViewViewOnClickListener == null) {
                        this.mContextActionLoginSlaveHintAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                    }
                    activityActionLoginSlaveHintAndroidViewViewOnClick = this.mContextActionLoginSlaveHintAndroidViewViewOnClickListener.setValue(activity);
                    // read activity::actionLoginMasterHintClose
                    if (this.mContextActionLoginMasterHintCloseAndroidViewViewOnClickListener == null) {
                        this.mContextActionLoginMasterHintCloseAndroidViewViewOnClickListener = new OnClickListenerImpl3();
                    }
                    activityActionLoginMasterHintCloseAndroidViewViewOnClick = this.mContextActionLoginMasterHintCloseAndroidViewViewOnClickListener.setValue(activity);
                    // read activity::actionLoginMasterHint
                    if (this.mContextActionLoginMasterHintAndroidViewViewOnClickListener == null) {
                        this.mContextActionLoginMasterHintAndroidViewViewOnClickListener = new OnClickListenerImpl4();
                    }
                    activityActionLoginMasterHintAndroidViewViewOnClick = this.mContextActionLoginMasterHintAndroidViewViewOnClickListener.setValue(activity);
                    // read activity::actionLoginSlave
                    if (this.mContextActionLoginSlaveAndroidViewViewOnClickListener == null) {
                        this.mContextActionLoginSlaveAndroidViewViewOnClickListener = new OnClickListenerImpl5();
                    }
                    activityActionLoginSlaveAndroidViewViewOnClick = this.mContextActionLoginSlaveAndroidViewViewOnClickListener.setValue(activity);
                }

            if ((dirtyFlags & 0x3L) != 0) {

                this.btnLoginMaster.setOnClickListener(activityActionLoginMasterAndroidViewViewOnClick);
                this.btnLoginMasterHint.setOnClickListener(activityActionLoginMasterHintAndroidViewViewOnClick);
                this.btnLoginMasterHintPopClose.setOnClickListener(activityActionLoginMasterHintCloseAndroidViewViewOnClick);
                this.btnLoginSlave.setOnClickListener(activityActionLoginSlaveAndroidViewViewOnClick);
                this.btnLoginSlaveHint.setOnClickListener(activityActionLoginSlaveHintAndroidViewViewOnClick);
                this.btnLoginSlaveHintPopClose.setOnClickListener(activityActionLoginSlaveHintCloseAndroidViewViewOnClick);
            }
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private AlreadyRegisteredActivity value;
        public OnClickListenerImpl setValue(AlreadyRegisteredActivity value) {
            this.value = value;
            // A null result lets the caller pass it straight to setOnClickListener and thereby
            // clear the listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is not checked here; it is non-null whenever this listener is installed,
            // because setValue returns null instead of this for a null activity.
            value.actionLoginSlaveHintClose(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private AlreadyRegisteredActivity value;
        public OnClickListenerImpl1 setValue(AlreadyRegisteredActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.actionLoginMaster(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private AlreadyRegisteredActivity value;
        public OnClickListenerImpl2 setValue(AlreadyRegisteredActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.actionLoginSlaveHint(arg0);
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private AlreadyRegisteredActivity value;
        public OnClickListenerImpl3 setValue(AlreadyRegisteredActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.actionLoginMasterHintClose(arg0);
        }
    }
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private AlreadyRegisteredActivity value;
        public OnClickListenerImpl4 setValue(AlreadyRegisteredActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.actionLoginMasterHint(arg0);
        }
    }
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private AlreadyRegisteredActivity value;
        public OnClickListenerImpl5 setValue(AlreadyRegisteredActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.actionLoginSlave(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
