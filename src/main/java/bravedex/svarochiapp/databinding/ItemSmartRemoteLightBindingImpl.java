/*
 * Implements the smart-remote light row binding, where one click handler routed to the holder's
 * actionLightSelect is shared by the radio button, the type icon and an inner LinearLayout.
 * setContext, or setVariable with id 1, stores the LightViewHolder, sets a dirty bit and requests
 * a rebind. executeBindings snapshots and clears the flags under the lock, then installs or
 * removes the listener on all three views at once. A single lazily created OnClickListenerImpl is
 * retargeted on each pass instead of a new one being allocated.
 */
package bravedex.svarochiapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.adapters.smartremote.SmartRemoteLightAdapter;

public class ItemSmartRemoteLightBindingImpl extends ItemSmartRemoteLightBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 0 to 3 hold the root, the icon, the inner layout and the radio button; these carry
        // bindings and are found by binding tag. Only the three plain views are listed here by id,
        // filling slots 4 to 6 of the 7 passed to mapBindings.
        sViewsWithIds.put(R.id.tvLightName, 4);
        sViewsWithIds.put(R.id.tvLightType, 5);
        sViewsWithIds.put(R.id.vBottomLine, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @Nullable
    private OnClickListenerImpl mContextActionLightSelectAndroidViewViewOnClickListener;

    public ItemSmartRemoteLightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemSmartRemoteLightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (bravedex.svarochiapp.utils.views.AppRadioButton) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (bravedex.svarochiapp.utils.views.AppTextView) bindings[4]
            , (bravedex.svarochiapp.utils.views.AppTextView) bindings[5]
            , (android.view.View) bindings[6]
            );
        // Once mapping is done, the radio button's binding marker tag is replaced with "CheckBox",
        // while the other bound views are left untagged.
        this.cbLightSelection.setTag("CheckBox");
        this.ivLightType.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The inner layout at slot 2 has no public field, but it is kept here because it receives
        // the click listener.
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 (0x2) means a full invalidation. setContext sets flag 0. executeBindings acts on either
                // through 0x3.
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
        if (1 == variableId) {
            setContext((SmartRemoteLightAdapter.LightViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContext(@Nullable SmartRemoteLightAdapter.LightViewHolder Context) {
        // Stored before the dirty bit is set, so the next executeBindings pass sees this holder.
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
        // Snapshot and reset happen together under the lock, so a setContext racing this pass
        // marks a new bit and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener contextActionLightSelectAndroidViewViewOnClickListener = null;
        bravedex.svarochiapp.adapters.smartremote.SmartRemoteLightAdapter.LightViewHolder context = mContext;

        // Example: setContext(holder) leaves 0x1, and 0x1 & 0x3 is 0x1, so the cached listener is
        // retargeted to holder. With context null, the local listener stays null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (context != null) {
                    // read Context.actionLightSelect
                    contextActionLightSelectAndroidViewViewOnClickListener = (((mContextActionLightSelectAndroidViewViewOnClickListener == null) ? (mContextActionLightSelectAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mContextActionLightSelectAndroidViewViewOnClickListener).setValue(context));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All three views receive the same listener, so a tap on the radio button, the icon or
            // the inner layout reaches actionLightSelect. A null value clears all three.
            this.cbLightSelection.setOnClickListener(contextActionLightSelectAndroidViewViewOnClickListener);
            this.ivLightType.setOnClickListener(contextActionLightSelectAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(contextActionLightSelectAndroidViewViewOnClickListener);
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private SmartRemoteLightAdapter.LightViewHolder value;
        public OnClickListenerImpl setValue(SmartRemoteLightAdapter.LightViewHolder value) {
            this.value = value;
            // Returning null for a null holder means no listener without a target gets installed.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.actionLightSelect(view); 
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Context
        flag 1 (0x2L): null
    flag mapping end*/
}
