/*
 * Concrete binding for the music-visualizer layout that connects the prev, play/pause and next
 * buttons to matching click methods on the current activity. The constructor maps fifteen binding
 * slots, passes the typed views to the base class and marks the binding dirty. setContext stores
 * the activity, sets a dirty bit and requests a rebind. executeBindings then takes and clears the
 * flags under a lock. If any tracked bit was set, it attaches three reusable listeners when an
 * activity is present, or removes them when none is set. Each listener class holds the activity
 * and calls one of its methods.
 */
package bravedex.svarochiapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import bravedex.svarochiapp.R;

public class ActivityMusicVisualizerBindingImpl extends ActivityMusicVisualizerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Views with IDs go to slots 4 to 14. Slots 0 to 3 (the root and the three buttons) are
        // filled without an entry in this map.
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.rvSongs, 5);
        sViewsWithIds.put(R.id.llNoSongs, 6);
        sViewsWithIds.put(R.id.ivNoSongs, 7);
        sViewsWithIds.put(R.id.tvNoSongs, 8);
        sViewsWithIds.put(R.id.llMediaController, 9);
        sViewsWithIds.put(R.id.barVisualizer, 10);
        sViewsWithIds.put(R.id.tvPlayerTitle, 11);
        sViewsWithIds.put(R.id.tvTimeCurrent, 12);
        sViewsWithIds.put(R.id.mediaSeekBar, 13);
        sViewsWithIds.put(R.id.tvEndTime, 14);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    private OnClickListenerImpl2 mContextActionNextAndroidViewViewOnClickListener;
    /**
     * One cached listener per button, created on the first pass with a non-null activity and
     * reused afterwards.
     */
    private OnClickListenerImpl1 mContextActionPlayPauseAndroidViewViewOnClickListener;
    private OnClickListenerImpl mContextActionPrevAndroidViewViewOnClickListener;

    public ActivityMusicVisualizerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 15 slots; the constructor below reads indices 0 through 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityMusicVisualizerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers go to the base class in its parameter order. For example, slot 1 becomes
        // ibPrev, slot 2 ibPlayPause and slot 3 ibNext.
        super(bindingComponent, root, 0
            , (bravedex.svarochiapp.audio.visualizer.BarVisualizer) bindings[10]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.SeekBar) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (bravedex.svarochiapp.utils.views.AppTextView) bindings[14]
            , (bravedex.svarochiapp.utils.views.AppTextView) bindings[8]
            , (bravedex.svarochiapp.utils.views.AppTextView) bindings[11]
            , (bravedex.svarochiapp.utils.views.AppTextView) bindings[12]
            );
        // Clears the tags that mapBindings used to locate these views without IDs.
        this.ibNext.setTag(null);
        this.ibPlayPause.setTag(null);
        this.ibPrev.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Ties this binding to the root view, so a later bind on that root finds it.
        setRootTag(root);
        // Ensures the first executeBindings runs even with no activity. In that case all three
        // buttons get null listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x2, which alone is enough for the 0x3 test in
                // executeBindings to rebind everything.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work from any invalidateAll or setContext until executeBindings
            // clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 maps to setContext; other ids return false. A value of the wrong type
        // fails the cast with ClassCastException.
        if (1 == variableId) {
            setContext((bravedex.svarochiapp.activities.MusicVisualizerActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContext(@Nullable bravedex.svarochiapp.activities.MusicVisualizerActivity Context) {
        // Stored before the flag is set, so the pass triggered below reads the new activity.
        this.context = Context;
        synchronized(this) {
            // Worked example: flags 0x2 after construction become 0x3 here. The next
            // executeBindings sees a nonzero 0x3 mask and resets all three buttons.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 1 changed, then schedules the rebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count is 0), so nothing here makes the
        // binding dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen under the lock that setContext also takes, so a change
            // made during this pass leaves a new bit set and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImpl2 contextActionNextAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 contextActionPlayPauseAndroidViewViewOnClickListener = null;
        OnClickListenerImpl contextActionPrevAndroidViewViewOnClickListener = null;
        bravedex.svarochiapp.activities.MusicVisualizerActivity context = this.context;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null activity, all three locals stay null and the buttons below lose
                // their listeners.
                if (context != null) {
                    // bind context::actionPrev
                    contextActionPrevAndroidViewViewOnClickListener = (((mContextActionPrevAndroidViewViewOnClickListener == null) ? (mContextActionPrevAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mContextActionPrevAndroidViewViewOnClickListener).setValue(context));
                    // bind context::actionPlayPause
                    contextActionPlayPauseAndroidViewViewOnClickListener = (((mContextActionPlayPauseAndroidViewViewOnClickListener == null) ? (mContextActionPlayPauseAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mContextActionPlayPauseAndroidViewViewOnClickListener).setValue(context));
                    // bind context::actionNext
                    contextActionNextAndroidViewViewOnClickListener = (((mContextActionNextAndroidViewViewOnClickListener == null) ? (mContextActionNextAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mContextActionNextAndroidViewViewOnClickListener).setValue(context));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // A null argument removes whatever listener an earlier pass had set.
            this.ibNext.setOnClickListener(contextActionNextAndroidViewViewOnClickListener);
            this.ibPlayPause.setOnClickListener(contextActionPlayPauseAndroidViewViewOnClickListener);
            this.ibPrev.setOnClickListener(contextActionPrevAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private bravedex.svarochiapp.activities.MusicVisualizerActivity value;
        public OnClickListenerImpl setValue(bravedex.svarochiapp.activities.MusicVisualizerActivity value) {
            this.value = value;
            // Returns null for a null activity, which lets executeBindings pass the result
            // straight to setOnClickListener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Calls actionPrev with the clicked view. The listener is only attached after setValue
            // returned it for a non-null activity.
            this.value.actionPrev(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private bravedex.svarochiapp.activities.MusicVisualizerActivity value;
        public OnClickListenerImpl1 setValue(bravedex.svarochiapp.activities.MusicVisualizerActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Same pattern, routed to actionPlayPause.
            this.value.actionPlayPause(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private bravedex.svarochiapp.activities.MusicVisualizerActivity value;
        public OnClickListenerImpl2 setValue(bravedex.svarochiapp.activities.MusicVisualizerActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Same pattern, routed to actionNext.
            this.value.actionNext(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): context
        flag 1 (0x2L): null
    flag mapping end*/
}
