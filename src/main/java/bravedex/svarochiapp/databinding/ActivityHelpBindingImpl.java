/*
 * Connects the help screen's seven clickable views to the bound HelpActivity. The constructor
 * spreads the thirteen-slot array from mapBindings over the superclass's view fields, and
 * executeBindings gives each clickable view a listener that forwards clicks to one action method.
 * setContext writes the inherited helpActivity field, sets dirty bit 0 and requests a rebind,
 * while invalidateAll sets bit 1. Each pass takes and clears the flags under a lock, reuses or
 * lazily creates the seven cached listeners, and points them at the current activity. It then
 * attaches them, or attaches null when there is no activity.
 */
package bravedex.svarochiapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import bravedex.svarochiapp.R;

public class ActivityHelpBindingImpl extends ActivityHelpBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 8 to 12 are found by id: the toolbar, the two profile texts, the version text and
        // the hard-reset image. Slots 0 to 7 come from binding tags and hold the root and the
        // seven clickable views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.tvUserProfile, 9);
        sViewsWithIds.put(R.id.tvUserProfileType, 10);
        sViewsWithIds.put(R.id.tvAppVersion, 11);
        sViewsWithIds.put(R.id.ivHardReset, 12);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private OnClickListenerImpl3 mContextActionContactByEmailAndroidViewViewOnClickListener;
    /**
     * One cached listener per action. The class suffixes do not follow view order; for example
     * OnClickListenerImpl4 serves hard reset and OnClickListenerImpl6 serves phone contact.
     */
    private OnClickListenerImpl5 mContextActionTutorialYoutubeAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mContextActionTutorialHowItWorksAndroidViewViewOnClickListener;
    private OnClickListenerImpl6 mContextActionContactByPhoneAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mContextActionTutorialSupportAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mContextActionHardResetAndroidViewViewOnClickListener;
    private OnClickListenerImpl mContextActionContactByWebsiteAndroidViewViewOnClickListener;
    // bit 0: context changed, bit 1: full rebind requested
    private long mDirtyFlags = -1L;

    /**
     * mapBindings fills 13 slots, one more than the highest index 12 in sViewsWithIds.
     */
    public ActivityHelpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityHelpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot-to-field mapping: 12 ivHardReset, 5/6/7 the email, phone and website containers, 4
        // llHardReset, 8 toolbar, 11 tvAppVersion, 2 tvTutorialHowItWorks, 3 tvTutorialSupport, 1
        // tvTutuorialYoutube, 9 and 10 the profile texts. Changing the layout means keeping these
        // indices in step with sViewsWithIds and the tags.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            , (bravedex.svarochiapp.utils.views.AppTextView) bindings[11]
            , (bravedex.svarochiapp.utils.views.AppTextView) bindings[2]
            , (bravedex.svarochiapp.utils.views.AppTextView) bindings[3]
            , (bravedex.svarochiapp.utils.views.AppTextView) bindings[1]
            , (bravedex.svarochiapp.utils.views.AppTextView) bindings[9]
            , (bravedex.svarochiapp.utils.views.AppTextView) bindings[10]
            );
        // Tags are cleared only on the views found by tag, slots 0 to 7.
        this.llContactEmail.setTag(null);
        this.llContactPhone.setTag(null);
        this.llContactWebsite.setTag(null);
        this.llHardReset.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTutorialHowItWorks.setTag(null);
        this.tvTutorialSupport.setTag(null);
        this.tvTutuorialYoutube.setTag(null);
        setRootTag(root);
        // Leaves all bindings pending, so the first pass runs and attaches listeners, which are
        // null if no activity has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bit 0; bit 1 alone satisfies the 0x3 mask, so the context
                // is still rebound.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Also true before the constructor's invalidateAll, because the field starts at -1
            // with every bit set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 1 is accepted, and it routes to setContext, so setting the variable and calling
        // setContext have the same effect.
        if (1 == variableId) {
            setContext((bravedex.svarochiapp.activities.HelpActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContext(@Nullable bravedex.svarochiapp.activities.HelpActivity Context) {
        // Writes the superclass field that getContext returns, then marks bit 0 so the next pass
        // reattaches the listeners.
        this.helpActivity = Context;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property observers of id 1 are told before the rebind is requested; the views themselves
        // change only in executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // A setContext made during the pass sets a new bit and schedules another pass, rather than
        // being wiped by this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // context
        bravedex.svarochiapp.activities.HelpActivity Context = this.helpActivity;
        // context != null
        boolean ContextJavaLangObjectNull = false;
        // context.actionContactByEmail
        android.view.View.OnClickListener ContextActionContactByEmailAndroidViewViewOnClickListener = null;
        // context.actionTutorialYoutube
        android.view.View.OnClickListener ContextActionTutorialYoutubeAndroidViewViewOnClickListener = null;
        // context.actionTutorialHowItWorks
        android.view.View.OnClickListener ContextActionTutorialHowItWorksAndroidViewViewOnClickListener = null;
        // context.actionContactByPhone
        android.view.View.OnClickListener ContextActionContactByPhoneAndroidViewViewOnClickListener = null;
        // context.actionTutorialSupport
        android.view.View.OnClickListener ContextActionTutorialSupportAndroidViewViewOnClickListener = null;
        // context.actionHardReset
        android.view.View.OnClickListener ContextActionHardResetAndroidViewViewOnClickListener = null;
        // context.actionContactByWebsite
        android.view.View.OnClickListener ContextActionContactByWebsiteAndroidViewViewOnClickListener = null;



        // A null activity skips listener setup, leaving all seven locals null.
        ContextJavaLangObjectNull = (Context) != (null);
        // Example: setContext(helpActivity) gives flags 0x1, and 0x1 & 0x3 = 0x1 is non-zero with
        // a non-null activity. Each of the seven listeners is then fetched from its field or
        // created, stored back and given the activity.
        if ((dirtyFlags & 0x3L) != 0 && ContextJavaLangObjectNull) {


            // Each block below repeats the same steps: read the cached field, create the listener
            // if absent, store it back, then call setValue so the local holds the listener.
            OnClickListenerImpl tempContextActionContactByWebsiteAndroidViewViewOnClickListener = mContextActionContactByWebsiteAndroidViewViewOnClickListener;
            if (tempContextActionContactByWebsiteAndroidViewViewOnClickListener == null) {
                tempContextActionContactByWebsiteAndroidViewViewOnClickListener = new OnClickListenerImpl();
                ContextActionContactByWebsiteAndroidViewViewOnClickListener = tempContextActionContactByWebsiteAndroidViewViewOnClickListener;
            }
            mContextActionContactByWebsiteAndroidViewViewOnClickListener = tempContextActionContactByWebsiteAndroidViewViewOnClickListener;

            // setValue returns the listener itself here because Context is non-null in this
            // branch.
            ContextActionContactByWebsiteAndroidViewViewOnClickListener = tempContextActionContactByWebsiteAndroidViewViewOnClickListener.setValue(Context);


            OnClickListenerImpl1 tempContextActionTutorialSupportAndroidViewViewOnClickListener = mContextActionTutorialSupportAndroidViewViewOnClickListener;
            if (tempContextActionTutorialSupportAndroidViewViewOnClickListener == null) {
                tempContextActionTutorialSupportAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                ContextActionTutorialSupportAndroidViewViewOnClickListener = tempContextActionTutorialSupportAndroidViewViewOnClickListener;
            }
            mContextActionTutorialSupportAndroidViewViewOnClickListener = tempContextActionTutorialSupportAndroidViewViewOnClickListener;

            ContextActionTutorialSupportAndroidViewViewOnClickListener = tempContextActionTutorialSupportAndroidViewViewOnClickListener.setValue(Context);


            OnClickListenerImpl2 tempContextActionTutorialHowItWorksAndroidViewViewOnClickListener = mContextActionTutorialHowItWorksAndroidViewViewOnClickListener;
            if (tempContextActionTutorialHowItWorksAndroidViewViewOnClickListener == null) {
                tempContextActionTutorialHowItWorksAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                ContextActionTutorialHowItWorksAndroidViewViewOnClickListener = tempContextActionTutorialHowItWorksAndroidViewViewOnClickListener;
            }
            mContextActionTutorialHowItWorksAndroidViewViewOnClickListener = tempContextActionTutorialHowItWorksAndroidViewViewOnClickListener;

            ContextActionTutorialHowItWorksAndroidViewViewOnClickListener = tempContextActionTutorialHowItWorksAndroidViewViewOnClickListener.setValue(Context);


            OnClickListenerImpl3 tempContextActionContactByEmailAndroidViewViewOnClickListener = mContextActionContactByEmailAndroidViewViewOnClickListener;
            if (tempContextActionContactByEmailAndroidViewViewOnClickListener == null) {
                tempContextActionContactByEmailAndroidViewViewOnClickListener = new OnClickListenerImpl3();
                ContextActionContactByEmailAndroidViewViewOnClickListener = tempContextActionContactByEmailAndroidViewViewOnClickListener;
            }
            mContextActionContactByEmailAndroidViewViewOnClickListener = tempContextActionContactByEmailAndroidViewViewOnClickListener;

            ContextActionContactByEmailAndroidViewViewOnClickListener = tempContextActionContactByEmailAndroidViewViewOnClickListener.setValue(Context);


            OnClickListenerImpl4 tempContextActionHardResetAndroidViewViewOnClickListener = mContextActionHardResetAndroidViewViewOnClickListener;
            if (tempContextActionHardResetAndroidViewViewOnClickListener == null) {
                tempContextActionHardResetAndroidViewViewOnClickListener = new OnClickListenerImpl4();
                ContextActionHardResetAndroidViewViewOnClickListener = tempContextActionHardResetAndroidViewViewOnClickListener;
            }
            mContextActionHardResetAndroidViewViewOnClickListener = tempContextActionHardResetAndroidViewViewOnClickListener;

            ContextActionHardResetAndroidViewViewOnClickListener = tempContextActionHardResetAndroidViewViewOnClickListener.setValue(Context);


            OnClickListenerImpl5 tempContextActionTutorialYoutubeAndroidViewViewOnClickListener = mContextActionTutorialYoutubeAndroidViewViewOnClickListener;
            if (tempContextActionTutorialYoutubeAndroidViewViewOnClickListener == null) {
                tempContextActionTutorialYoutubeAndroidViewViewOnClickListener = new OnClickListenerImpl5();
                ContextActionTutorialYoutubeAndroidViewViewOnClickListener = tempContextActionTutorialYoutubeAndroidViewViewOnClickListener;
            }
            mContextActionTutorialYoutubeAndroidViewViewOnClickListener = tempContextActionTutorialYoutubeAndroidViewViewOnClickListener;

            ContextActionTutorialYoutubeAndroidViewViewOnClickListener = tempContextActionTutorialYoutubeAndroidViewViewOnClickListener.setValue(Context);


            OnClickListenerImpl6 tempContextActionContactByPhoneAndroidViewViewOnClickListener = mContextActionContactByPhoneAndroidViewViewOnClickListener;
            if (tempContextActionContactByPhoneAndroidViewViewOnClickListener == null) {
                tempContextActionContactByPhoneAndroidViewViewOnClickListener = new OnClickListenerImpl6();
                ContextActionContactByPhoneAndroidViewViewOnClickListener = tempContextActionContactByPhoneAndroidViewViewOnClickListener;
            }
            mContextActionContactByPhoneAndroidViewViewOnClickListener = tempContextActionContactByPhoneAndroidViewViewOnClickListener;

            ContextActionContactByPhoneAndroidViewViewOnClickListener = tempContextActionContactByPhoneAndroidViewViewOnClickListener.setValue(Context);
        }
        // Runs for both a full and a context-only rebind. With a null activity every view receives
        // a null listener, which removes any earlier one.
        if ((dirtyFlags & 0x3L) != 0) {

            // Each view gets the listener for its own action whatever the class suffix, which is
            // why the order here differs from the setup order above.
            this.llContactEmail.setOnClickListener(ContextActionContactByEmailAndroidViewViewOnClickListener);
            this.llContactPhone.setOnClickListener(ContextActionContactByPhoneAndroidViewViewOnClickListener);
            this.llContactWebsite.setOnClickListener(ContextActionContactByWebsiteAndroidViewViewOnClickListener);
            this.llHardReset.setOnClickListener(ContextActionHardResetAndroidViewViewOnClickListener);
            this.tvTutorialHowItWorks.setOnClickListener(ContextActionTutorialHowItWorksAndroidViewViewOnClickListener);
            this.tvTutorialSupport.setOnClickListener(ContextActionTutorialSupportAndroidViewViewOnClickListener);
            this.tvTutuorialYoutube.setOnClickListener(ContextActionTutorialYoutubeAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private bravedex.svarochiapp.activities.HelpActivity value;
        /**
         * Stores the activity either way but returns null for a null one, so the result can go
         * straight to setOnClickListener.
         */
        public OnClickListenerImpl setValue(bravedex.svarochiapp.activities.HelpActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Delegates to the activity held since the last setValue. A pass with no activity
            // detaches this listener but leaves the stored activity in place.
            this.value.actionContactByWebsite(view); 
        }
    }
    /**
     * Support-tutorial listener, cached in
     * mContextActionTutorialSupportAndroidViewViewOnClickListener and attached to
     * tvTutorialSupport.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private bravedex.svarochiapp.activities.HelpActivity value;
        public OnClickListenerImpl1 setValue(bravedex.svarochiapp.activities.HelpActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.actionTutorialSupport(view); 
        }
    }
    /**
     * How-it-works listener, attached to tvTutorialHowItWorks.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private bravedex.svarochiapp.activities.HelpActivity value;
        public OnClickListenerImpl2 setValue(bravedex.svarochiapp.activities.HelpActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.actionTutorialHowItWorks(view); 
        }
    }
    /**
     * Email listener, attached to llContactEmail.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private bravedex.svarochiapp.activities.HelpActivity value;
        public OnClickListenerImpl3 setValue(bravedex.svarochiapp.activities.HelpActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.actionContactByEmail(view); 
        }
    }
    /**
     * Hard-reset listener, attached to the llHardReset container rather than to ivHardReset.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private bravedex.svarochiapp.activities.HelpActivity value;
        public OnClickListenerImpl4 setValue(bravedex.svarochiapp.activities.HelpActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.actionHardReset(view); 
        }
    }
    /**
     * Listener attached to tvTutuorialYoutube.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private bravedex.svarochiapp.activities.HelpActivity value;
        public OnClickListenerImpl5 setValue(bravedex.svarochiapp.activities.HelpActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.actionTutorialYoutube(view); 
        }
    }
    /**
     * Phone listener, attached to llContactPhone.
     */
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private bravedex.svarochiapp.activities.HelpActivity value;
        public OnClickListenerImpl6 setValue(bravedex.svarochiapp.activities.HelpActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.actionContactByPhone(view); 
        }
    }
}
