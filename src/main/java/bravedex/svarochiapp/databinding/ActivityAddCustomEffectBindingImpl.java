/*
 * Connects the add-custom-effect screen to an AddCustomEffectActivity, so that four clickable
 * views pass their taps to that activity's action methods. The constructor maps the inflated
 * layout into a 13-slot array and hands the typed views to the superclass. It then clears their
 * tags and calls invalidateAll, which schedules a first rebind. setContext stores the activity and
 * marks it dirty. executeBindings takes and clears the dirty bits under a lock, then reuses or
 * creates one listener per action and attaches it. When the context is null, every listener is
 * null, which removes the click handlers.
 */
package bravedex.svarochiapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bravedex.svarochiapp.R;

public class ActivityAddCustomEffectBindingImpl extends ActivityAddCustomEffectBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression, keyed by resource id to their slot in
        // the bindings array. Slots 0 to 4 are not listed here; the constructor reads them as the
        // tagged root, icons and layouts. That is why these entries start at 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.tvTitle, 6);
        sViewsWithIds.put(R.id.etEffectName, 7);
        sViewsWithIds.put(R.id.tvTransitionTime, 8);
        sViewsWithIds.put(R.id.tvTransitionTimeSelection, 9);
        sViewsWithIds.put(R.id.tvHoldTime, 10);
        sViewsWithIds.put(R.id.tvHoldTimeSelection, 11);
        sViewsWithIds.put(R.id.rvAddEffect, 12);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    // listeners
    private OnClickListenerImpl mContextActionCreateEffectAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mContextActionDeleteEffectAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mContextActionSelectHoldTimeAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mContextActionSelectTransitionTimeAndroidViewViewOnClickListener;

    public ActivityAddCustomEffectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the length of the bindings array, one more than the highest slot (12) used in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityAddCustomEffectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (bravedex.svarochiapp.utils.views.AppEditText) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (bravedex.svarochiapp.utils.views.AppTextView) bindings[10]
            , (bravedex.svarochiapp.utils.views.AppTextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (bravedex.svarochiapp.utils.views.AppTextView) bindings[8]
            , (bravedex.svarochiapp.utils.views.AppTextView) bindings[9]
            );
        // Clearing the tags on slots 0 to 4 after mapping leaves those views with no tag of their
        // own.
        this.ivDelete.setTag(null);
        this.ivDone.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Sets dirty bit 0x2 so the first binding pass runs the listener block even if no context
        // has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, but setContext's bit 0x1 and this bit 0x2 are both
                // covered by the 0x3 mask in executeBindings, so either one triggers the same
                // work.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value of mDirtyFlags
            // before invalidateAll replaces it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only variable this layout accepts. Any other id returns false, so the caller
        // can see the variable was not applied here.
        if (1 == variableId) {
            setContext((bravedex.svarochiapp.activities.AddCustomEffectActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContext(@Nullable bravedex.svarochiapp.activities.AddCustomEffectActivity Context) {
        this.context = Context;
        synchronized(this) {
            // The bit is ORed in under the lock so an earlier pending bit is kept.
            // notifyPropertyChanged(1) then tells observers of the bindable context, and
            // requestRebind schedules executeBindings.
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
        // Copying and zeroing under the lock means a setContext that runs during this pass sets a
        // new bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        bravedex.svarochiapp.activities.AddCustomEffectActivity Context = this.context;
        OnClickListenerImpl3 contextActionDeleteEffectAndroidViewViewOnClickListener = null;
        OnClickListenerImpl contextActionCreateEffectAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 contextActionSelectTransitionTimeAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 contextActionSelectHoldTimeAndroidViewViewOnClickListener = null;

        // Example: right after construction dirtyFlags is 0x2, and 0x2 & 0x3 = 0x2, so the block
        // runs. With a null context all four listener locals stay null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (Context != null) {
                    // Each listener object is created once and kept in its field. setValue points
                    // it at the current activity and returns it, or returns null when the activity
                    // is null.
                    contextActionCreateEffectAndroidViewViewOnClickListener = ((mContextActionCreateEffectAndroidViewViewOnClickListener == null) ? (mContextActionCreateEffectAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mContextActionCreateEffectAndroidViewViewOnClickListener).setValue(Context);
                    contextActionSelectHoldTimeAndroidViewViewOnClickListener = ((mContextActionSelectHoldTimeAndroidViewViewOnClickListener == null) ? (mContextActionSelectHoldTimeAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mContextActionSelectHoldTimeAndroidViewViewOnClickListener).setValue(Context);
                    contextActionSelectTransitionTimeAndroidViewViewOnClickListener = ((mContextActionSelectTransitionTimeAndroidViewViewOnClickListener == null) ? (mContextActionSelectTransitionTimeAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mContextActionSelectTransitionTimeAndroidViewViewOnClickListener).setValue(Context);
                    contextActionDeleteEffectAndroidViewViewOnClickListener = ((mContextActionDeleteEffectAndroidViewViewOnClickListener == null) ? (mContextActionDeleteEffectAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mContextActionDeleteEffectAndroidViewViewOnClickListener).setValue(Context);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Delete icon goes to actionDeleteEffect, done icon to actionCreateEffect, layout slot
            // 3 to actionSelectTransitionTime and layout slot 4 to actionSelectHoldTime. Passing
            // null removes any earlier listener.
            this.ivDelete.setOnClickListener(contextActionDeleteEffectAndroidViewViewOnClickListener);
            this.ivDone.setOnClickListener(contextActionCreateEffectAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(contextActionSelectTransitionTimeAndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(contextActionSelectHoldTimeAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private bravedex.svarochiapp.activities.AddCustomEffectActivity value;
        public OnClickListenerImpl setValue(bravedex.svarochiapp.activities.AddCustomEffectActivity value) {
            this.value = value;
            // Returning null for a null activity means the view gets no listener at all, so
            // onClick is never reached with a null value to call on.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The clicked view is passed on as-is to the activity's handler.
            value.actionCreateEffect(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, but forwards to actionSelectHoldTime. It is attached to
     * layout slot 4.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private bravedex.svarochiapp.activities.AddCustomEffectActivity value;
        public OnClickListenerImpl1 setValue(bravedex.svarochiapp.activities.AddCustomEffectActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.actionSelectHoldTime(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to actionSelectTransitionTime. It is attached to layout slot 3.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private bravedex.svarochiapp.activities.AddCustomEffectActivity value;
        public OnClickListenerImpl2 setValue(bravedex.svarochiapp.activities.AddCustomEffectActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.actionSelectTransitionTime(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to actionDeleteEffect. It is attached to the ivDelete icon.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private bravedex.svarochiapp.activities.AddCustomEffectActivity value;
        public OnClickListenerImpl3 setValue(bravedex.svarochiapp.activities.AddCustomEffectActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.actionDeleteEffect(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;/* flag mapping
        flag 0 (0x1L): context
        flag 1 (0x2L): null
    flag mapping end*/
}
