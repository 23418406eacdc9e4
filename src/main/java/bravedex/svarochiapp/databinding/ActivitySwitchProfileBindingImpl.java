/*
 * Binds the switch-profile screen's views and attaches a single click handler that calls into the
 * activity held as the binding variable. The public constructor walks the inflated tree once
 * through mapBindings, and the private one casts each array slot to its view type and passes them
 * to the superclass. setContext and invalidateAll set bits in mDirtyFlags and ask for a rebind.
 * executeBindings later reads and clears those bits under the object lock and, when either bit was
 * set, refreshes the listener on tvSelfProfileSelection.
 */
package bravedex.svarochiapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import bravedex.svarochiapp.R;

public class ActivitySwitchProfileBindingImpl extends ActivitySwitchProfileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps view ids to slots in the bindings array. Slots 0 and 1 have no entry here because
        // the root and tvSelfProfileSelection are located by their layout tags instead.
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.viewLine, 3);
        sViewsWithIds.put(R.id.rvProfiles, 4);
    }
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Kept across rebinds, so each new context reuses this one listener object instead of
     * allocating another.
     */
    private OnClickListenerImpl mContextActionSelfProfileAndroidViewViewOnClickListener;

    public ActivitySwitchProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the size of the bindings array, with one slot for each index from 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivitySwitchProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (bravedex.svarochiapp.utils.views.AppTextView) bindings[1]
            , (android.view.View) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSelfProfileSelection.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: it replaces the all-ones starting value with
                // just 0x2, which executeBindings still sees as dirty through its 0x3 mask.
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
        // Only id 1 is accepted. A value of another type fails the cast with ClassCastException,
        // and any other id returns false and leaves the state as it was.
        if (1 == variableId) {
            setContext((bravedex.svarochiapp.activities.SwitchProfileActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setContext(@Nullable bravedex.svarochiapp.activities.SwitchProfileActivity Context) {
        this.mContext = Context;
        synchronized(this) {
            // The OR keeps a pending invalidateAll bit, so the flags become 0x2 | 0x1 = 0x3 until
            // the next executeBindings.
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
            // Copying and zeroing in one locked step means a setContext that arrives during the
            // bind sets bits for the next pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener contextActionSelfProfileAndroidViewViewOnClickListener = null;
        bravedex.svarochiapp.activities.SwitchProfileActivity context = mContext;

        if ((dirtyFlags & 0x3L) != 0) {



                if ((dirtyFlags & 0x3L) != 0) {
                    // With a null context the listener stays null, so the view's click handler is
                    // removed.
                    if (context != null) {
                        // read (context)::actionSelfProfile
                        contextActionSelfProfileAndroidViewViewOnClickListener = (((mContextActionSelfProfileAndroidViewViewOnClickListener == null) ? (mContextActionSelfProfileAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mContextActionSelfProfileAndroidViewViewOnClickListener).setValue(context));
                    }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs when 0x1 or 0x2 was set. For example, 0x2 right after construction with no
            // context installs a null listener.
            this.tvSelfProfileSelection.setOnClickListener(contextActionSelfProfileAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private bravedex.svarochiapp.activities.SwitchProfileActivity value;
        public OnClickListenerImpl setValue(bravedex.svarochiapp.activities.SwitchProfileActivity value) {
            this.value = value;
            // Returning null for a null activity lets the caller clear the view's listener instead
            // of installing one with nothing to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.actionSelfProfile(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): context
        flag 1 (0x2L): null
    flag mapping end*/
}
