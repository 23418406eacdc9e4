/*
 * Wires click handling for the hard-reset screen. The view array from mapBindings is split into
 * the inherited button and toolbar fields plus two private text views, and each binding pass
 * attaches three listeners that forward clicks to the bound HardResetActivity. setContext stores
 * the activity, sets dirty bit 0 and requests a rebind, while invalidateAll sets bit 1.
 * executeBindings later takes and clears the flags under a lock and reattaches the listeners if
 * either bit is set. Listener objects are created once and reused across passes; only the activity
 * they hold changes.
 */
package bravedex.svarochiapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import bravedex.svarochiapp.R;

public class ActivityHardResetBindingImpl extends ActivityHardResetBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the toolbar is looked up by its view id, at slot 4 of the five-slot binding array;
        // slots 0 to 3 are filled from the views' binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final bravedex.svarochiapp.utils.views.AppTextView mboundView2;
    @NonNull
    private final bravedex.svarochiapp.utils.views.AppTextView mboundView3;
    // listeners
    private OnClickListenerImpl mContextActionContactByEmailAndroidViewViewOnClickListener;
    /**
     * Cached listener instances, created lazily in executeBindings and kept for later passes, so a
     * new context reuses them instead of allocating new ones.
     */
    private OnClickListenerImpl1 mContextActionHardResetAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mContextActionContactByPhoneAndroidViewViewOnClickListener;
    // bit 0: context changed, bit 1: full rebind requested
    private long mDirtyFlags = -1L;

    /**
     * mapBindings collects the layout's five views into an array indexed by sViewsWithIds and the
     * binding tags, which the private constructor then casts into fields.
     */
    public ActivityHardResetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityHardResetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes the inherited btnHardReset and slot 4 the toolbar. The 0 means no
        // observable fields are tracked, which matches onFieldChange returning false.
        super(bindingComponent, root, 0
            , (bravedex.svarochiapp.utils.views.AppButton) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            );
        // Clears the tags that mapBindings used to locate these views once they are held in
        // fields.
        this.btnHardReset.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (bravedex.svarochiapp.utils.views.AppTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (bravedex.svarochiapp.utils.views.AppTextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Ends construction with all bindings pending, so the first pass runs even if setContext
        // is never called; the listeners it attaches are then null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops a pending bit 0, which is harmless because bit
                // 1 alone already passes the 0x3 mask in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial -1 from the field initializer,
            // which has every bit set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the only variable id accepted; any other id returns false so the caller knows the
        // value was not consumed.
        if (1 == variableId) {
            setContext((bravedex.svarochiapp.activities.HardResetActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContext(@Nullable bravedex.svarochiapp.activities.HardResetActivity Context) {
        this.mContext = Context;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property callbacks for id 1 are notified before the rebind is requested; the views only
        // change later, in executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a setContext arriving during this
        // pass sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // context
        bravedex.svarochiapp.activities.HardResetActivity Context = this.mContext;
        // context != null
        boolean ContextJavaLangObjectNull = false;
        // context.actionContactByEmail
        android.view.View.OnClickListener ContextActionContactByEmailAndroidViewViewOnClickListener = null;
        // context.actionHardReset
        android.view.View.OnClickListener ContextActionHardResetAndroidViewViewOnClickListener = null;
        // context.actionContactByPhone
        android.view.View.OnClickListener ContextActionContactByPhoneAndroidViewViewOnClickListener = null;



        // Listeners are only prepared for a non-null context; otherwise the three listener locals
        // stay null.
        ContextJavaLangObjectNull = (Context) != (null);
        // Example: after setContext(activity) the flags are 0x1, and 0x1 & 0x3 is non-zero with a
        // non-null context, so each cached listener is reused or created and pointed at the
        // activity.
        if ((dirtyFlags & 0x3L) != 0 && ContextJavaLangObjectNull) {


            OnClickListenerImpl tempContextActionContactByEmailAndroidViewViewOnClickListener = mContextActionContactByEmailAndroidViewViewOnClickListener;
            if (tempContextActionContactByEmailAndroidViewViewOnClickListener == null) {
                tempContextActionContactByEmailAndroidViewViewOnClickListener = new OnClickListenerImpl();
                ContextActionContactByEmailAndroidViewViewOnClickListener = tempContextActionContactByEmailAndroidViewViewOnClickListener;
            }
            mContextActionContactByEmailAndroidViewViewOnClickListener = tempContextActionContactByEmailAndroidViewViewOnClickListener;

            // With a non-null Context, setValue returns the listener itself, so the local ends up
            // holding the listener to attach.
            ContextActionContactByEmailAndroidViewViewOnClickListener = tempContextActionContactByEmailAndroidViewViewOnClickListener.setValue(Context);


            OnClickListenerImpl1 tempContextActionHardResetAndroidViewViewOnClickListener = mContextActionHardResetAndroidViewViewOnClickListener;
            if (tempContextActionHardResetAndroidViewViewOnClickListener == null) {
                tempContextActionHardResetAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                ContextActionHardResetAndroidViewViewOnClickListener = tempContextActionHardResetAndroidViewViewOnClickListener;
            }
            mContextActionHardResetAndroidViewViewOnClickListener = tempContextActionHardResetAndroidViewViewOnClickListener;

            ContextActionHardResetAndroidViewViewOnClickListener = tempContextActionHardResetAndroidViewViewOnClickListener.setValue(Context);


            OnClickListenerImpl2 tempContextActionContactByPhoneAndroidViewViewOnClickListener = mContextActionContactByPhoneAndroidViewViewOnClickListener;
            if (tempContextActionContactByPhoneAndroidViewViewOnClickListener == null) {
                tempContextActionContactByPhoneAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                ContextActionContactByPhoneAndroidViewViewOnClickListener = tempContextActionContactByPhoneAndroidViewViewOnClickListener;
            }
            mContextActionContactByPhoneAndroidViewViewOnClickListener = tempContextActionContactByPhoneAndroidViewViewOnClickListener;

            ContextActionContactByPhoneAndroidViewViewOnClickListener = tempContextActionContactByPhoneAndroidViewViewOnClickListener.setValue(Context);
        }
        // Also runs when the context is null; the null locals are then passed on, which removes
        // the three views' click listeners.
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnHardReset.setOnClickListener(ContextActionHardResetAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(ContextActionContactByPhoneAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(ContextActionContactByEmailAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private bravedex.svarochiapp.activities.HardResetActivity value;
        /**
         * Stores the activity and returns null for a null one, so the result can be handed
         * straight to setOnClickListener.
         */
        public OnClickListenerImpl setValue(bravedex.svarochiapp.activities.HardResetActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Calls the activity stored by the last setValue. executeBindings attaches this
            // listener only after a non-null setValue, and a later pass with no context detaches
            // it without clearing the stored activity.
            this.value.actionContactByEmail(view); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private bravedex.svarochiapp.activities.HardResetActivity value;
        public OnClickListenerImpl1 setValue(bravedex.svarochiapp.activities.HardResetActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.actionHardReset(view); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private bravedex.svarochiapp.activities.HardResetActivity value;
        public OnClickListenerImpl2 setValue(bravedex.svarochiapp.activities.HardResetActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.actionContactByPhone(view); 
        }
    }
}
