/*
 * Concrete binding for `dialog_root_1`. It maps six slots into the base fields, one of them an
 * included colour tunable picker binding that it observes as its only local field. The static
 * tables place the include inside the scroll view and give ids to the footer and both buttons.
 * Invalidation, pending checks, lifecycle owner and each rebind pass are all passed on to the
 * nested picker binding, and there are no variables of its own.
 */
package bravedex.svarochiapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class DialogRoot1BindingImpl extends DialogRoot1Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    public DialogRoot1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: root 0, scroll view 1, included picker 2, footer 3, pick 4, cancel 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogRoot1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves field 0 for the included picker binding, which
        // `onFieldChange` handles in case 0.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (com.azeesoft.lib.colorpicker.ColorPickerRootView) bindings[0]
            , (android.widget.RelativeLayout) bindings[3]
            , (bravedex.svarochiapp.databinding.DialogColorTunablePickerBinding) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (com.azeesoft.lib.colorpicker.ColorPickerCompatScrollView) bindings[1]
            );
        // The root picker view and the scroll view have their tags cleared after mapping. The
        // scroll view is slot 1 and holds the include.
        this.colorPickerRoot.setTag(null);
        // Registering the child routes its changes back as local field 0.
        setContainedBinding(this.inflateDialogColorTunablePicker);
        this.scrollView.setTag(null);
        setRootTag(root);
        // Construction ends with a full invalidation, so the parent and the child both run a first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means a full invalidation, while bit 0x1 means the child changed.
                mDirtyFlags = 2;
        }
        // The child is invalidated too, so its own views rebind alongside this binding.
        inflateDialogColorTunablePicker.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this binding's flags are non-zero, or if the child still has work.
        if (inflateDialogColorTunablePicker.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist; every id returns true without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner keeps the nested picker on the same lifecycle as the dialog.
        inflateDialogColorTunablePicker.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the nested picker, is observed; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeInflateDialogColorTunablePicker((bravedex.svarochiapp.databinding.DialogColorTunablePickerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInflateDialogColorTunablePicker(bravedex.svarochiapp.databinding.DialogColorTunablePickerBinding InflateDialogColorTunablePicker, int fieldId) {
        // Field id 0 sets bit 0x1. For example, flags 0 become 1 and a pending pass is then
        // reported; other ids change nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Flags are cleared under the lock before the child is passed to executeBindingsOn.
        ViewDataBinding.executeBindingsOn(this.inflateDialogColorTunablePicker);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    static {
        // Sized for the same six slots. Slot 1 holds the `dialog_color_tunable_picker` include,
        // which is bound into slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"dialog_color_tunable_picker"},
            new int[] {2},
            new int[] {bravedex.svarochiapp.R.layout.dialog_color_tunable_picker});
        // Ids for the footer and both buttons map to slots 3 to 5, matching the constructor's
        // casts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(bravedex.svarochiapp.R.id.footer, 3);
        sViewsWithIds.put(bravedex.svarochiapp.R.id.pickButton, 4);
        sViewsWithIds.put(bravedex.svarochiapp.R.id.cancelButton, 5);
    }
}
