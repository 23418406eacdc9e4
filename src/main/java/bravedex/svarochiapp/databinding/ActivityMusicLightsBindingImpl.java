/*
 * Concrete binding for the music-lights layout that wires the music and record buttons to click
 * methods on the current activity. The constructor maps the layout's views into an indexed array,
 * passes the typed ones to the base class, and marks the binding dirty. setContext sets a second
 * dirty bit and asks for a rebind. executeBindings takes the flags under a lock and clears them;
 * if either bit was set, it attaches or removes both click listeners. Each listener is a small
 * object holding the activity, created once and re-pointed on later passes.
 */
package bravedex.svarochiapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import bravedex.svarochiapp.R;

public class ActivityMusicLightsBindingImpl extends ActivityMusicLightsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Views with IDs fill slots 3 to 8 of the bindings array. Slots 0 to 2 (root, music
        // button, record button) are filled without an entry here.
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.rvLights, 4);
        sViewsWithIds.put(R.id.tvNoLights, 5);
        sViewsWithIds.put(R.id.fl_select_lights, 6);
        sViewsWithIds.put(R.id.tvMusicHint, 7);
        sViewsWithIds.put(R.id.llBtns, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    private OnClickListenerImpl mContextActionRecordAndroidViewViewOnClickListener;
    /**
     * Created on the first pass that has a non-null activity, then reused, so later rebinds only
     * swap the activity they hold.
     */
    private OnClickListenerImpl1 mContextActionMusicAndroidViewViewOnClickListener;

    public ActivityMusicLightsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings sizes the array at 9; the constructor below reads indices 0 through 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityMusicLightsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (bravedex.svarochiapp.utils.views.AppTextView) bindings[7]
            , (bravedex.svarochiapp.utils.views.AppTextView) bindings[5]
            );
        // Clears the tags that mapBindings used to find these views without IDs.
        this.btnMusic.setTag(null);
        this.btnRecord.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later bind call on that root can find it.
        setRootTag(root);
        // Leaves a binding pending, so the first executeBindings runs even if no activity has been
        // set. In that case both buttons get a null listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Any pending 0x1 is dropped, but 0x2 alone still passes
                // the 0x3 test in executeBindings, so the whole binding is redone.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any invalidateAll or setContext until the next executeBindings clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only variable id 1, the id setContext announces. Any other id returns false. A
        // variable of the wrong type throws ClassCastException at the cast.
        if (1 == variableId) {
            setContext((bravedex.svarochiapp.activities.MusicLightsActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContext(@Nullable bravedex.svarochiapp.activities.MusicLightsActivity Context) {
        this.context = Context;
        synchronized(this) {
            // Worked example: after construction the flags are 0x2, and setContext makes them 0x3.
            // The next executeBindings sees a nonzero 0x3 mask and rewires both buttons.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that variable 1 changed, then schedules the rebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so this never marks
        // the binding dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // setContext and invalidateAll use the same lock. A setContext that arrives during
            // this pass therefore sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImpl1 contextActionMusicAndroidViewViewOnClickListener = null;
        OnClickListenerImpl contextActionRecordAndroidViewViewOnClickListener = null;
        bravedex.svarochiapp.activities.MusicLightsActivity context = this.context;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null activity both locals stay null, so the buttons below lose their
                // listeners and ignore clicks.
                if (context != null) {
                    // bind context::actionRecord
                    contextActionRecordAndroidViewViewOnClickListener = (((mContextActionRecordAndroidViewViewOnClickListener == null) ? (mContextActionRecordAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mContextActionRecordAndroidViewViewOnClickListener).setValue(context));
                    // bind context::actionMusic
                    contextActionMusicAndroidViewViewOnClickListener = (((mContextActionMusicAndroidViewViewOnClickListener == null) ? (mContextActionMusicAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mContextActionMusicAndroidViewViewOnClickListener).setValue(context));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Passing null clears a listener set on an earlier pass.
            this.btnMusic.setOnClickListener(contextActionMusicAndroidViewViewOnClickListener);
            this.btnRecord.setOnClickListener(contextActionRecordAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private bravedex.svarochiapp.activities.MusicLightsActivity value;
        /**
         * Returns null for a null activity, so the result can go straight to setOnClickListener
         * and remove the listener.
         */
        public OnClickListenerImpl setValue(bravedex.svarochiapp.activities.MusicLightsActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to actionRecord. executeBindings attaches this listener only
            // after setValue returned it, so value was non-null then.
            this.value.actionRecord(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private bravedex.svarochiapp.activities.MusicLightsActivity value;
        public OnClickListenerImpl1 setValue(bravedex.svarochiapp.activities.MusicLightsActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Same pattern as the record listener, but calls actionMusic.
            this.value.actionMusic(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): context
        flag 1 (0x2L): null
    flag mapping end*/
}
