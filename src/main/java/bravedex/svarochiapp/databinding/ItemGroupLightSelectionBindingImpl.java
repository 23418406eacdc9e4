/*
 * Makes a whole light-selection row clickable, forwarding taps to the holder's
 * actionLightSelectionDeselection. setContext stores the holder, sets dirty bit 0x2 and requests a
 * rebind. executeBindings takes and clears the bits under the lock and, when bit 0x2 or the
 * full-rebind bit 0x4 is set, puts the reused listener on the root LinearLayout, or null when
 * there is no holder. The model is only stored: no view reads it, and setting it neither marks a
 * bit nor rebinds.
 */
package bravedex.svarochiapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemGroupLightSelectionBindingImpl extends ItemGroupLightSelectionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The text and check box are found by id into slots 1 and 2, matching the constructor's
        // casts; slot 0 is the root row.
        sViewsWithIds.put(bravedex.svarochiapp.R.id.tvLight, 1);
        sViewsWithIds.put(bravedex.svarochiapp.R.id.cbLightSelection, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    private ItemGroupLightSelectionBindingImpl.OnClickListenerImpl mContextActionLightSelectionDeselectionAndroidViewViewOnClickListener;
    /**
     * Bit 0x2 is the holder and 0x4 the full rebind. No setter here raises bit 0x1, which only the
     * starting -1 holds, and mask 6 ignores it.
     */
    private long mDirtyFlags = -1L;
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ItemGroupLightSelectionBindingImpl.OnClickListenerImpl contextActionLightSelectionDeselectionAndroidViewViewOnClickListener = null;
        bravedex.svarochiapp.adapters.PairedAndGroupLightAdapter.PairedAndGroupLightViewHolder context = this.mContext;
        // After setContext the flags are 2, and 2 & 6 = 2, so the listener is redone. After
        // invalidateAll they are 4, and 4 & 6 = 4. A lone bit 1 gives 0 and changes nothing.
        long dirtyFlags_0 = dirtyFlags & 6;
        // With no holder the local listener stays null, so the row's listener is removed below.
        if (dirtyFlags_0 != 0 && context != null) {
            // read context::actionLightSelectionDeselection
            ItemGroupLightSelectionBindingImpl.OnClickListenerImpl contextActionLightSelectionDeselectionAndroidViewViewOnClickListener1 = this.mContextActionLightSelectionDeselectionAndroidViewViewOnClickListener;
            if (contextActionLightSelectionDeselectionAndroidViewViewOnClickListener1 == null) {
                contextActionLightSelectionDeselectionAndroidViewViewOnClickListener1 = new ItemGroupLightSelectionBindingImpl.OnClickListenerImpl();
                this.mContextActionLightSelectionDeselectionAndroidViewViewOnClickListener = contextActionLightSelectionDeselectionAndroidViewViewOnClickListener1;
            }
            // The cached listener is reused: setValue swaps its holder and returns it, or returns
            // null for a null holder.
            contextActionLightSelectionDeselectionAndroidViewViewOnClickListener = contextActionLightSelectionDeselectionAndroidViewViewOnClickListener1.setValue(context);
        }
        if ((dirtyFlags & 6) != 0) {
            // The listener goes on the root row rather than on the check box, so taps on the row
            // itself call the holder.
            this.mboundView0.setOnClickListener(contextActionLightSelectionDeselectionAndroidViewViewOnClickListener);
        }
    }
    /*
     * Listeners, methods, and inner classes
     */

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched (field count 0), so this never asks for a rebind.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with the full-rebind bit 4, which the mask in executeBindings
            // treats like a holder change.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private bravedex.svarochiapp.adapters.PairedAndGroupLightAdapter.PairedAndGroupLightViewHolder value;
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the tapped view on. This object is only attached once setValue has received a
            // non-null holder.
            this.value.actionLightSelectionDeselection(arg0); 
        }
        public OnClickListenerImpl setValue(bravedex.svarochiapp.adapters.PairedAndGroupLightAdapter.PairedAndGroupLightViewHolder value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    @Override
    public void setModel(@Nullable bravedex.svarochiapp.model.devices.PairedAndGroupLightListModel Model) {
        // Only stored: no dirty bit, notification or rebind follows, since executeBindings never
        // reads the model.
        this.mModel = Model;
    }
    @Override
    public void setContext(@Nullable bravedex.svarochiapp.adapters.PairedAndGroupLightAdapter.PairedAndGroupLightViewHolder Context) {
        this.mContext = Context;
        synchronized(this) {
            // Bit 0x2 marks the holder change for the next executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(bravedex.svarochiapp.BR.context);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts BR.model and BR.context and returns false for any other id.
        if (bravedex.svarochiapp.BR.model == variableId) {
            setModel((bravedex.svarochiapp.model.devices.PairedAndGroupLightListModel) variable);
        }
        else if (bravedex.svarochiapp.BR.context == variableId) {
            setContext((bravedex.svarochiapp.adapters.PairedAndGroupLightAdapter.PairedAndGroupLightViewHolder) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public ItemGroupLightSelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps 3 views under root: the root in slot 0 plus the two views listed by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemGroupLightSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (bravedex.svarochiapp.utils.views.AppCheckBox) bindings[2]
            , (bravedex.svarochiapp.utils.views.AppTextView) bindings[1]
            );
        // The root row is kept in a field because it receives the click listener.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the row's listener is set or cleared without waiting for
        // setContext.
        invalidateAll();
    }

}
