/*
 * Connects one row of the light list to a LightAdapter.LightViewHolder. Views are found once
 * through mapBindings, setters record what changed in a dirty-flag word, and executeBindings later
 * reads and clears that word to refresh only the affected parts. The holder drives three click
 * listeners, on the on/off icon, the settings icon and the lamp-icon container. Each listener is a
 * small cached object that forwards the click to one holder method. Flag bit 0x2 marks a new
 * holder and bit 0x4 a full invalidation, and either one triggers the listener pass.
 */
package bravedex.svarochiapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.adapters.LightAdapter;
import bravedex.svarochiapp.model.devices.ScanDevice;
import bravedex.svarochiapp.utils.views.AppTextView;

public class ItemLightBindingImpl extends ItemLightBinding{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ids of views that carry no binding expression map to their slot in the array built by
        // mapBindings; slots 1 to 3 are filled from binding tags instead, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivLightType, 4);
        sViewsWithIds.put(R.id.tvLightStatus, 5);
        sViewsWithIds.put(R.id.tvLightName, 6);
        sViewsWithIds.put(R.id.tvLightType, 7);
        sViewsWithIds.put(R.id.vBottomLine, 8);
    }
    /**
     * One cached listener per action, created on the first bind with a non-null holder and reused
     * afterwards with the current holder swapped in.
     */
    private OnClickListenerImpl2 mContextActionControlAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mContextActionPairUnpairAndroidViewViewOnClickListener;
    private OnClickListenerImpl mContextActionSwitchOnOffAndroidViewViewOnClickListener;
    /**
     * Bit set of pending changes, read and written only while holding this object's monitor.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;

    public ItemLightBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Nine slots: the root, three tagged views and the five ids listed above.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    private ItemLightBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[4], (ImageView) bindings[3], (ImageView) bindings[2], (LinearLayout) bindings[1], (AppTextView) bindings[6], (AppTextView) bindings[5], (AppTextView) bindings[7], (View) bindings[8]);
        // All bits set for the moment; invalidateAll below narrows the value to the
        // full-invalidation bit.
        mDirtyFlags = -1L;
        // Clears the binding tags these views carried in the inflated layout, now that they are
        // held in fields.
        ivOnOff.setTag(null);
        ivSettings.setTag(null);
        llLampIcon.setTag(null);
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings, so the listener pass runs even before any setter is
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone; executeBindings treats it like a holder change because its mask
                // 0x6 includes it.
                mDirtyFlags = 4;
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
        // Routes by numeric variable id; any other id returns false so the caller knows this
        // layout has no such variable.
        if (5 == variableId) {
            setScanDevice((ScanDevice) variable);
        }
        else if (1 == variableId) {
            setContext((LightAdapter.LightViewHolder) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setScanDevice(@Nullable ScanDevice ScanDevice) {
        this.mScanDevice = ScanDevice;
    }

    @Override
    public void setContext(@Nullable LightAdapter.LightViewHolder Context) {
        this.mContext = Context;
        synchronized(this) {
            // Marks the holder as changed; for example, a holder set on a freshly bound row leaves
            // 0x2, so the next pass rebuilds all three listeners.
            mDirtyFlags |= 0x2L;
        }
        // Uses the same id that setVariable maps to the holder, so property observers of this
        // binding are told of the change.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock, so a setter running meanwhile either lands before the
        // copy or leaves its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImpl onClickListenerImpl = null;
        LightAdapter.LightViewHolder context = this.mContext;
        OnClickListenerImpl1 onClickListenerImpl1 = null;
        OnClickListenerImpl2 onClickListenerImpl2 = null;

        // Listeners are rebuilt only when the holder changed or everything was invalidated.
        if ((dirtyFlags & 0x6L) != 0) {
                // With a null holder the three locals stay null, and the block below then removes
                // the click listeners from the views.
                if (context != null) {
                    // read context.actionSwitchOnOff(view)
                    onClickListenerImpl = (((mContextActionSwitchOnOffAndroidViewViewOnClickListener == null) ? (mContextActionSwitchOnOffAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mContextActionSwitchOnOffAndroidViewViewOnClickListener).setValue(context));
                    // read context.actionPairUnpair(view)
                    onClickListenerImpl1 = (((mContextActionPairUnpairAndroidViewViewOnClickListener == null) ? (mContextActionPairUnpairAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mContextActionPairUnpairAndroidViewViewOnClickListener).setValue(context));
                    // read context.actionControl(view)
                    onClickListenerImpl2 = (((mContextActionControlAndroidViewViewOnClickListener == null) ? (mContextActionControlAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mContextActionControlAndroidViewViewOnClickListener).setValue(context));
                }
        }
        // ivSettings receives the listener that calls actionControl, and llLampIcon the one that
        // calls actionPairUnpair.
        if ((dirtyFlags & 0x6L) != 0) {
            this.ivOnOff.setOnClickListener(onClickListenerImpl);
            this.ivSettings.setOnClickListener(onClickListenerImpl2);
            this.llLampIcon.setOnClickListener(onClickListenerImpl1);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private bravedex.svarochiapp.adapters.LightAdapter.LightViewHolder value;
        public OnClickListenerImpl setValue(bravedex.svarochiapp.adapters.LightAdapter.LightViewHolder value) {
            this.value = value;
            // Returning null for a null holder lets the caller pass the result straight to
            // setOnClickListener, which clears the listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the holder; value is non-null whenever this listener is
            // attached, because setValue returns null otherwise.
            this.value.actionSwitchOnOff(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private bravedex.svarochiapp.adapters.LightAdapter.LightViewHolder value;
        public OnClickListenerImpl1 setValue(bravedex.svarochiapp.adapters.LightAdapter.LightViewHolder value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.actionPairUnpair(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private bravedex.svarochiapp.adapters.LightAdapter.LightViewHolder value;
        public OnClickListenerImpl2 setValue(bravedex.svarochiapp.adapters.LightAdapter.LightViewHolder value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.actionControl(arg0); 
        }
    }
}
