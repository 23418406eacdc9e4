/*
 * Connects the get-started layout to a GetStartedActivity, so that the help icon calls actionHelp
 * and the button calls actionGetStarted. The constructor pulls the views out of the inflated tree
 * into a six-slot array and marks everything dirty. setContext stores the activity and sets a
 * dirty bit, and executeBindings reads and clears the bits and attaches or detaches the two click
 * listeners. The dirty-bit word is shared between these methods and guarded by synchronizing on
 * the binding, while the two listeners are created once and reused.
 */
package bravedex.svarochiapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import bravedex.svarochiapp.R;

public class ActivityGetStartedBindingImpl extends ActivityGetStartedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Title, light and logo are found by id into slots 3, 4 and 5. The constructor reads slots
        // 0, 1 and 2 as the root, the help icon and the button.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.ivLight, 4);
        sViewsWithIds.put(R.id.ivLogo, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // OnClickListener
    private OnClickListenerImpl mContextActionHelpAndroidViewViewOnClickListener;
    /**
     * Each cached listener is built on the first bind with a non-null activity, and after that
     * only its target changes.
     */
    private OnClickListenerImpl1 mContextActionGetStartedAndroidViewViewOnClickListener;
    // control flags, mDirtyFlags
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): context
        flag 1 (0x2L): null
    flag mapping end*/

    public ActivityGetStartedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots is the highest index, 5, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityGetStartedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (bravedex.svarochiapp.utils.views.AppButton) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (bravedex.svarochiapp.utils.views.AppTextView) bindings[3]
            );
        // The button, the help icon and the root all end with no tag.
        this.btnGetStarted.setTag(null);
        this.ivHelp.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings pass to run even if no activity is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the word with flag 1. This gives a full pass, because executeBindings
                // tests both bits together.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
            // Only id 1 is accepted; any other id returns false. An object of the wrong type fails
            // this cast with ClassCastException.
            setContext((bravedex.svarochiapp.activities.GetStartedActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContext(@Nullable bravedex.svarochiapp.activities.GetStartedActivity Context) {
        // Sets bit 0 and requests a rebind, so the next executeBindings installs listeners aimed
        // at this activity. notifyPropertyChanged(1) informs property listeners.
        this.mContext = Context;
        synchronized(this) {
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
            // Reads and clears the bits in one locked step, so a setContext during this pass
            // schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        bravedex.svarochiapp.activities.GetStartedActivity context = mContext;
        android.view.View.OnClickListener contextActionHelpAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener contextActionGetStartedAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null activity leaves both locals null, which detaches any earlier listeners.
                // For example, setContext(activity) leaves 0x1, and 0x1 & 0x3 is nonzero, so both
                // listeners are built and set.
                if (context != null) {
                    // read context::actionHelp
                    contextActionHelpAndroidViewViewOnClickListener = (((mContextActionHelpAndroidViewViewOnClickListener == null) ? (mContextActionHelpAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mContextActionHelpAndroidViewViewOnClickListener).setValue(context));
                    // read context::actionGetStarted
                    contextActionGetStartedAndroidViewViewOnClickListener = (((mContextActionGetStartedAndroidViewViewOnClickListener == null) ? (mContextActionGetStartedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mContextActionGetStartedAndroidViewViewOnClickListener).setValue(context));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The button runs actionGetStarted and the help icon runs actionHelp.
            this.btnGetStarted.setOnClickListener(contextActionGetStartedAndroidViewViewOnClickListener);
            this.ivHelp.setOnClickListener(contextActionHelpAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private bravedex.svarochiapp.activities.GetStartedActivity value;
        public OnClickListenerImpl setValue(bravedex.svarochiapp.activities.GetStartedActivity value) {
            this.value = value;
            // Returning null for a null activity means no listener is installed, so onClick only
            // runs while value is set.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.actionHelp(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private bravedex.svarochiapp.activities.GetStartedActivity value;
        public OnClickListenerImpl1 setValue(bravedex.svarochiapp.activities.GetStartedActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.actionGetStarted(arg0);
        }
    }
}
