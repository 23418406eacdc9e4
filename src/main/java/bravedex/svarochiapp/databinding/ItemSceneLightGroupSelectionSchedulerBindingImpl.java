/*
 * Connects a scheduler group row to a SchedulerGroupsAdapter.ScheduleViewHolder: after inflation
 * it locates four views, and each binding pass attaches one cached listener to tvScheduleSettings
 * that calls the holder's actionControl. setContext sets dirty bit 0x2 and requests a rebind,
 * invalidateAll sets bit 0x4, and executeBindings reads and zeroes both under the object's lock.
 * setModel only stores the CustomGroup and sets no bit, so changing the model alone does not start
 * a pass.
 */
package bravedex.svarochiapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.adapters.SchedulerGroupsAdapter;
import bravedex.svarochiapp.database.enitities.CustomGroup;
import bravedex.svarochiapp.utils.views.AppCheckBox;
import bravedex.svarochiapp.utils.views.AppTextView;

public class ItemSceneLightGroupSelectionSchedulerBindingImpl extends ItemSceneLightGroupSelectionSchedulerBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // tvLight and the checkbox are found by id into slots 2 and 3; the root (slot 0) and the
        // settings text (slot 1) are found by their tags.
        sViewsWithIds.put(R.id.tvLight, 2);
        sViewsWithIds.put(R.id.cbLightSelection, 3);
    }

    /**
     * Created on the first pass that has a holder, then reused with only its holder replaced.
     */
    private OnClickListenerImpl mContextActionControlAndroidViewViewOnClickListener;
    // dirty flag: 0x2L context, 0x4L invalidate all
    private long mDirtyFlags = -1L;
    /**
     * Root layout of the row; it is kept only so its tag can be cleared.
     */
    @NonNull
    private final LinearLayout mboundView0;

    public ItemSceneLightGroupSelectionSchedulerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 root, 1 settings text, 2 light name, 3 checkbox.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemSceneLightGroupSelectionSchedulerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the abstract constructor: checkbox, light text, then settings
        // text.
        super(bindingComponent, root, 0
                , (AppCheckBox) bindings[3]
                , (AppTextView) bindings[2]
                , (AppTextView) bindings[1]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the two views found by tag have their tags cleared; the id-located views keep
        // theirs.
        this.mboundView0.setTag(null);
        this.tvScheduleSettings.setTag(null);
        setRootTag(root);
        // Sets 0x4 so the first pass runs, which sets a null listener while no holder has been
        // given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces every pending bit with 0x4, which the 0x6 mask in executeBindings matches.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction or any setContext until the next executeBindings zeroes the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 2 is the model and id 1 the context; any other id returns false and changes nothing.
        if (2 == variableId) {
            setModel((CustomGroup) variable);
        } else if (1 == variableId) {
            setContext((SchedulerGroupsAdapter.ScheduleViewHolder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable CustomGroup Model) {
        // Only the field changes; no dirty bit is set and no rebind is requested, so the row's
        // views are not touched here.
        this.mModel = Model;

    }

    public void setContext(@Nullable SchedulerGroupsAdapter.ScheduleViewHolder Context) {
        this.mContext = Context;
        synchronized (this) {
            // OR keeps a pending 0x4 from construction, giving 0x6 for one combined pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock lets a setContext call made during the pass schedule
        // another pass instead of being dropped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SchedulerGroupsAdapter.ScheduleViewHolder context = mContext;
        android.view.View.OnClickListener contextActionControlAndroidViewViewOnClickListener = null;

        // Mask 0x6 is the context bit 0x2 plus the invalidate-all bit 0x4.
        if ((dirtyFlags & 0x6L) != 0) {
            // A null holder leaves the local null, so the settings text's listener is cleared
            // below.
            if (context != null) {
                // the listener is cached and rebound to the current view holder
                if (mContextActionControlAndroidViewViewOnClickListener == null) {
                    mContextActionControlAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                contextActionControlAndroidViewViewOnClickListener = mContextActionControlAndroidViewViewOnClickListener.setValue(context);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Only the settings text gets a listener here; the checkbox and light name get none
            // from this binding.
            this.tvScheduleSettings.setOnClickListener(contextActionControlAndroidViewViewOnClickListener);
        }
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        /**
         * Holder the listener forwards to, replaced on each pass that has a holder.
         */
        private SchedulerGroupsAdapter.ScheduleViewHolder value;

        public OnClickListenerImpl setValue(SchedulerGroupsAdapter.ScheduleViewHolder value) {
            this.value = value;
            // A null holder gives a null listener so setOnClickListener clears it; otherwise this
            // same instance is returned.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Calls actionControl on the holder stored by the latest setValue, passing the tapped
            // view.
            value.actionControl(arg0);
        }
    }
}
