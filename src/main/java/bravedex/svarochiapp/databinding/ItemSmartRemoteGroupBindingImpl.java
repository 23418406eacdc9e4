/*
 * Implements the smart-remote group row binding, whose only expression wires the radio button's
 * click to the view holder's actionGroupSelect. setContext, or setVariable with id 1, stores the
 * holder and sets a dirty bit. executeBindings later snapshots and clears the flags under the
 * lock, then installs a click listener that forwards to the holder, or removes it when the holder
 * is null. One OnClickListenerImpl is created lazily and reused for later holders, so rebinding a
 * recycled row only swaps its target.
 */
package bravedex.svarochiapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.adapters.smartremote.SmartRemoteGroupAdapter;

public class ItemSmartRemoteGroupBindingImpl extends ItemSmartRemoteGroupBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only views without expressions are listed by id. The radio button in slot 1 carries a
        // click binding, so mapBindings finds it by its binding tag rather than by id.
        sViewsWithIds.put(R.id.tvName, 2);
        sViewsWithIds.put(R.id.vBottomLine, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private OnClickListenerImpl mContextActionGroupSelectAndroidViewViewOnClickListener;

    public ItemSmartRemoteGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemSmartRemoteGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (bravedex.svarochiapp.utils.views.AppRadioButton) bindings[1]
            , (bravedex.svarochiapp.utils.views.AppTextView) bindings[2]
            , (android.view.View) bindings[3]
            );
        // After mapping, the radio button's binding marker tag is replaced with "CheckBox", so a
        // later getTag on it returns that string.
        this.cbSelection.setTag("CheckBox");
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 (0x2) stands for a full invalidation. Flag 0 (0x1) is set by setContext.
                // executeBindings checks both through the mask 0x3.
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
        // Id 1 is the only id handled here. Any other id returns false, so the caller knows the
        // value was ignored.
        if (1 == variableId) {
            setContext((SmartRemoteGroupAdapter.GroupViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContext(@Nullable SmartRemoteGroupAdapter.GroupViewHolder Context) {
        // Stored before the dirty bit is set, so the next executeBindings pass reads this holder.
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
        // Copying and zeroing the flags inside the lock means a setContext during the pass sets a
        // fresh bit and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener contextActionGroupSelectAndroidViewViewOnClickListener = null;
        bravedex.svarochiapp.adapters.smartremote.SmartRemoteGroupAdapter.GroupViewHolder context = mContext;

        // Example: after setContext(holder) the flags are 0x1, and 0x1 & 0x3 is nonzero, so the
        // listener is built. After invalidateAll alone they are 0x2, which also passes, so a full
        // rebind with a stored holder rewires the click too.
        if ((dirtyFlags & 0x3L) != 0) {
                if (context != null) {
                    // read Context.actionGroupSelect
                    contextActionGroupSelectAndroidViewViewOnClickListener = (((mContextActionGroupSelectAndroidViewViewOnClickListener == null) ? (mContextActionGroupSelectAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mContextActionGroupSelectAndroidViewViewOnClickListener).setValue(context));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // When context is null the local listener stays null, so this call removes any earlier
            // click handler from the radio button.
            this.cbSelection.setOnClickListener(contextActionGroupSelectAndroidViewViewOnClickListener);
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private SmartRemoteGroupAdapter.GroupViewHolder value;
        public OnClickListenerImpl setValue(SmartRemoteGroupAdapter.GroupViewHolder value) {
            this.value = value;
            // Returning null for a null holder lets the caller install no listener at all.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.actionGroupSelect(view); 
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Context
        flag 1 (0x2L): null
    flag mapping end*/
}
