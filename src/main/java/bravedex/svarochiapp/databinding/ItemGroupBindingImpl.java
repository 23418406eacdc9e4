/*
 * Binds one group row to a GroupAdapter.GroupViewHolder and turns taps on the row's icons and name
 * into calls on that holder. setContext stores the holder, sets a dirty bit and asks for a rebind.
 * executeBindings then takes and clears the dirty bits under the object lock and, if the holder
 * bit or the full-rebind bit is set, attaches reused click-listener objects to four views.
 * mDirtyFlags is shared by setContext, invalidateAll, hasPendingBindings and executeBindings, so
 * each of them touches it inside synchronized(this).
 */
package bravedex.svarochiapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemGroupBindingImpl extends ItemGroupBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so a null include table is handed to view mapping.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the bottom divider is found by id, and it lands in slot 5 of the bindings array.
        // Slots 0 to 4 hold the other bound views, so the casts in the private constructor must
        // match these slot numbers.
        sViewsWithIds.put(bravedex.svarochiapp.R.id.vBottomLine, 5);
    }
    // variables
    private ItemGroupBindingImpl.OnClickListenerImpl mContextActionSwitchOnOffAndroidViewViewOnClickListener;
    /**
     * Cached listener objects, together with the one above. Each is created on the first bind that
     * has a holder and then reused, so rebinding a row only swaps the holder inside it.
     */
    private ItemGroupBindingImpl.OnClickListenerImpl1 mContextActionAddGroupAndroidViewViewOnClickListener;
    private ItemGroupBindingImpl.OnClickListenerImpl2 mContextActionControlAndroidViewViewOnClickListener;
    /**
     * Bit 0x1 marks a changed holder and 0x2 asks for a full rebind. Starting at -1 sets every
     * bit, so hasPendingBindings reports true until the first executeBindings has run.
     */
    private long mDirtyFlags = -1L;

    public ItemGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Finds the 6 bound views under root, in slots 0 to 5, and hands the array to the private
        // constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 0 means no observable fields are watched, which is why
        // onFieldChange has nothing to do.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (bravedex.svarochiapp.utils.views.AppTextView) bindings[2]
            , (android.view.View) bindings[5]
            );
        // Mapping is done, so the tags on the bound views are cleared.
        this.ivGroup.setTag(null);
        this.ivOnOff.setTag(null);
        this.ivSettings.setTag(null);
        this.llGroup.setTag(null);
        this.tvGroupName.setTag(null);
        // Links the root view to this binding so the binding can be found from the view.
        setRootTag(root);
        // Marks everything dirty and schedules the first pass, so the listeners are attached, or
        // set to null, even if setContext is never called.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The snapshot and reset happen under the lock so a concurrent setContext is not lost:
            // its bit lands in the fresh mDirtyFlags and causes another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ItemGroupBindingImpl.OnClickListenerImpl contextActionSwitchOnOffAndroidViewViewOnClickListener = null;
        bravedex.svarochiapp.adapters.GroupAdapter.GroupViewHolder context = this.context;
        ItemGroupBindingImpl.OnClickListenerImpl1 contextActionAddGroupAndroidViewViewOnClickListener = null;
        // Mask 3 picks the holder bit (1) and the full-rebind bit (2). After setContext the flags
        // are 1, and 1 & 3 = 1, so the listeners are rebound; after invalidateAll they are 2, and
        // 2 & 3 = 2.
        long dirtyFlags_0 = dirtyFlags & 3;
        ItemGroupBindingImpl.OnClickListenerImpl2 contextActionControlAndroidViewViewOnClickListener = null;
        // With a null holder this block is skipped and the three locals stay null.
        if (dirtyFlags_0 != 0 && context != null) {
            // read context::actionSwitchOnOff
            ItemGroupBindingImpl.OnClickListenerImpl contextActionSwitchOnOffAndroidViewViewOnClickListener1 = this.mContextActionSwitchOnOffAndroidViewViewOnClickListener;
            if (contextActionSwitchOnOffAndroidViewViewOnClickListener1 == null) {
                contextActionSwitchOnOffAndroidViewViewOnClickListener1 = new ItemGroupBindingImpl.OnClickListenerImpl();
                this.mContextActionSwitchOnOffAndroidViewViewOnClickListener = contextActionSwitchOnOffAndroidViewViewOnClickListener1;
            }
            // setValue returns the same reused object for a non-null holder, so the view keeps one
            // listener instance across rebinds.
            contextActionSwitchOnOffAndroidViewViewOnClickListener = contextActionSwitchOnOffAndroidViewViewOnClickListener1.setValue(context);
            // read context::actionAddGroup
            ItemGroupBindingImpl.OnClickListenerImpl1 contextActionAddGroupAndroidViewViewOnClickListener1 = this.mContextActionAddGroupAndroidViewViewOnClickListener;
            if (contextActionAddGroupAndroidViewViewOnClickListener1 == null) {
                contextActionAddGroupAndroidViewViewOnClickListener1 = new ItemGroupBindingImpl.OnClickListenerImpl1();
                this.mContextActionAddGroupAndroidViewViewOnClickListener = contextActionAddGroupAndroidViewViewOnClickListener1;
            }
            contextActionAddGroupAndroidViewViewOnClickListener = contextActionAddGroupAndroidViewViewOnClickListener1.setValue(context);
            // read context::actionControl
            ItemGroupBindingImpl.OnClickListenerImpl2 contextActionControlAndroidViewViewOnClickListener2 = this.mContextActionControlAndroidViewViewOnClickListener;
            if (contextActionControlAndroidViewViewOnClickListener2 == null) {
                contextActionControlAndroidViewViewOnClickListener2 = new ItemGroupBindingImpl.OnClickListenerImpl2();
                this.mContextActionControlAndroidViewViewOnClickListener = contextActionControlAndroidViewViewOnClickListener2;
            }
            contextActionControlAndroidViewViewOnClickListener = contextActionControlAndroidViewViewOnClickListener2.setValue(context);
        }
        // Runs whenever a relevant bit is set, even with a null holder, so clearing the holder
        // also removes the listeners from all four views.
        if (dirtyFlags_0 != 0) {
            // The group icon and the name share one listener, so tapping either calls
            // actionAddGroup with the tapped view.
            this.ivGroup.setOnClickListener(contextActionAddGroupAndroidViewViewOnClickListener);
            this.ivOnOff.setOnClickListener(contextActionSwitchOnOffAndroidViewViewOnClickListener);
            this.ivSettings.setOnClickListener(contextActionControlAndroidViewViewOnClickListener);
            this.tvGroupName.setOnClickListener(contextActionAddGroupAndroidViewViewOnClickListener);
        }
    }
    /*
     * Listeners, methods, and inner classes
     */

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the starting -1, means a bind is still owed.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with the full-rebind bit 2, which alone already makes
            // executeBindings redo every listener.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private bravedex.svarochiapp.adapters.GroupAdapter.GroupViewHolder value;
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the tapped view to the holder. This object is only given to a view after
            // setValue received a non-null holder.
            this.value.actionSwitchOnOff(arg0); 
        }
        public OnClickListenerImpl setValue(bravedex.svarochiapp.adapters.GroupAdapter.GroupViewHolder value) {
            this.value = value;
            // Returning null for a null holder lets the caller pass the result straight to
            // setOnClickListener, which removes the listener.
            return value == null ? null : this;
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private bravedex.svarochiapp.adapters.GroupAdapter.GroupViewHolder value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.actionAddGroup(arg0); 
        }
        public OnClickListenerImpl1 setValue(bravedex.svarochiapp.adapters.GroupAdapter.GroupViewHolder value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private bravedex.svarochiapp.adapters.GroupAdapter.GroupViewHolder value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.actionControl(arg0); 
        }
        public OnClickListenerImpl2 setValue(bravedex.svarochiapp.adapters.GroupAdapter.GroupViewHolder value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    @Override
    public void setContext(@Nullable bravedex.svarochiapp.adapters.GroupAdapter.GroupViewHolder Context) {
        this.context = Context;
        synchronized(this) {
            // Bit 0x1 records the holder change, and the rebind requested below picks it up in
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the context property changed, before the rebind is
        // scheduled.
        notifyPropertyChanged(bravedex.svarochiapp.BR.context);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.context is accepted. The return value tells a generic caller whether the id
        // matched, and a value of the wrong type fails at the cast.
        if (bravedex.svarochiapp.BR.context == variableId) {
            setContext((bravedex.svarochiapp.adapters.GroupAdapter.GroupViewHolder) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
