/*
 * Connects a light-selection row to a PairedAndSceneLightAdapter.PairedAndSceneLightViewHolder.
 * After inflation it locates six views, and each binding pass attaches two cached listeners: one
 * calls actionLightSelectionDeselection and is set on the FrameLayout and the light name, and the
 * other calls actionControl and is set on the settings image and settings text. setContext sets
 * dirty bit 0x2, invalidateAll sets 0x4, and executeBindings reads and zeroes them under the
 * object's lock. setModel stores the model without setting a bit, so it does not start a pass by
 * itself.
 */
package bravedex.svarochiapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.adapters.PairedAndSceneLightAdapter;
import bravedex.svarochiapp.model.devices.PairedAndSceneLightListModel;
import bravedex.svarochiapp.utils.views.AppCheckBox;
import bravedex.svarochiapp.utils.views.AppTextView;

public class ItemSceneLightSelectionBindingImpl extends ItemSceneLightSelectionBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the checkbox is found by id, into slot 5; slots 0 to 4 come from the views' tags.
        sViewsWithIds.put(R.id.cbLightSelection, 5);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * FrameLayout in slot 4; it gets the selection listener, so a tap on it toggles selection like
     * a tap on the light name.
     */
    @NonNull
    private final FrameLayout mboundView4;
    /**
     * Created on the first pass that has a holder, then reused with only the holder replaced;
     * shared by the FrameLayout and the light name.
     */
    private OnClickListenerImpl mContextActionLightSelectionDeselectionAndroidViewViewOnClickListener;
    /**
     * Cached the same way and shared by the settings image and the settings text.
     */
    private OnClickListenerImpl1 mContextActionControlAndroidViewViewOnClickListener;
    // dirty flag: 0x2L context, 0x4L invalidate all
    private long mDirtyFlags = -1L;

    public ItemSceneLightSelectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 root, 1 light name, 2 settings image, 3 settings text, 4 FrameLayout, 5
        // checkbox.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemSceneLightSelectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the abstract constructor: checkbox, settings image, light
        // name, settings text.
        super(bindingComponent, root, 0
                , (AppCheckBox) bindings[5]
                , (ImageView) bindings[2]
                , (AppTextView) bindings[1]
                , (AppTextView) bindings[3]
        );
        // The five views found by tag have their tags cleared; the checkbox, found by id, keeps
        // its tag.
        this.ivSettings.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.tvLight.setTag(null);
        this.tvSettings.setTag(null);
        setRootTag(root);
        // Sets 0x4 so the first pass runs, which sets null listeners while there is no holder.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x4, which the 0x6 mask in executeBindings matches.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction or any setContext until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 2 is the model and id 1 the context; other ids return false and change nothing.
        if (2 == variableId) {
            setModel((PairedAndSceneLightListModel) variable);
        } else if (1 == variableId) {
            setContext((PairedAndSceneLightAdapter.PairedAndSceneLightViewHolder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable PairedAndSceneLightListModel Model) {
        // Only the field is updated; no bit is set and no rebind is requested.
        this.mModel = Model;

    }

    public void setContext(@Nullable PairedAndSceneLightAdapter.PairedAndSceneLightViewHolder Context) {
        this.mContext = Context;
        synchronized (this) {
            // OR keeps a pending 0x4, giving 0x6 when both are waiting, which one pass handles.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock so a setContext call made during the pass schedules
        // another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PairedAndSceneLightAdapter.PairedAndSceneLightViewHolder context = mContext;
        android.view.View.OnClickListener contextActionLightSelectionDeselectionAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener contextActionControlAndroidViewViewOnClickListener = null;

        // Mask 0x6 matches either the context bit 0x2 or the invalidate-all bit 0x4.
        if ((dirtyFlags & 0x6L) != 0) {
            // A null holder leaves both locals null, so all four views have their click listeners
            // cleared below.
            if (context != null) {
                // listeners are cached and rebound to the current view holder
                if (mContextActionLightSelectionDeselectionAndroidViewViewOnClickListener == null) {
                    mContextActionLightSelectionDeselectionAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                contextActionLightSelectionDeselectionAndroidViewViewOnClickListener = mContextActionLightSelectionDeselectionAndroidViewViewOnClickListener.setValue(context);
                if (mContextActionControlAndroidViewViewOnClickListener == null) {
                    mContextActionControlAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                }
                contextActionControlAndroidViewViewOnClickListener = mContextActionControlAndroidViewViewOnClickListener.setValue(context);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Both settings views share one listener and both selection views share the other, so
            // each pair always calls the same holder.
            this.ivSettings.setOnClickListener(contextActionControlAndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(contextActionLightSelectionDeselectionAndroidViewViewOnClickListener);
            this.tvLight.setOnClickListener(contextActionLightSelectionDeselectionAndroidViewViewOnClickListener);
            this.tvSettings.setOnClickListener(contextActionControlAndroidViewViewOnClickListener);
        }
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        /**
         * Holder for selection taps, replaced on each pass that has a holder.
         */
        private PairedAndSceneLightAdapter.PairedAndSceneLightViewHolder value;

        /**
         * Null holder gives a null listener so setOnClickListener clears it; otherwise this
         * instance is returned.
         */
        public OnClickListenerImpl setValue(PairedAndSceneLightAdapter.PairedAndSceneLightViewHolder value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards a tap on the FrameLayout or light name, with that view, to
            // actionLightSelectionDeselection.
            value.actionLightSelectionDeselection(arg0);
        }
    }

    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        /**
         * Holder for settings taps, replaced on each pass that has a holder.
         */
        private PairedAndSceneLightAdapter.PairedAndSceneLightViewHolder value;

        /**
         * Same null rule: a null holder returns null, anything else returns this.
         */
        public OnClickListenerImpl1 setValue(PairedAndSceneLightAdapter.PairedAndSceneLightViewHolder value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards a tap on the settings image or text to the holder's actionControl.
            value.actionControl(arg0);
        }
    }
}
