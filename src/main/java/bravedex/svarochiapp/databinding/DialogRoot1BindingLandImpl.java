/*
 * Connects the views of a color-picker dialog layout (a scroll view holding an included tunable
 * picker, plus a footer with pick and cancel buttons) to the fields of DialogRoot1Binding. The
 * public constructor fills a six-slot array through mapBindings and the private one unpacks it by
 * slot. A dirty-flag long, touched only under this object's lock after construction, records
 * pending work. executeBindings clears it and runs the included binding's pass, since this binding
 * has no expressions of its own.
 */
package bravedex.svarochiapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bravedex.svarochiapp.R;

public class DialogRoot1BindingLandImpl extends DialogRoot1Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Slot 0 is the root and slot 1 the scroll view; the include found inside slot 1 has its
        // binding object stored in slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"dialog_color_tunable_picker"},
            new int[] {2},
            new int[] {R.layout.dialog_color_tunable_picker});
        // The footer and buttons have ids but no expressions, so mapBindings finds them by id and
        // puts them in slots 3 to 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.footer, 3);
        sViewsWithIds.put(R.id.pickButton, 4);
        sViewsWithIds.put(R.id.cancelButton, 5);
    }

    public DialogRoot1BindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogRoot1BindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (com.azeesoft.lib.colorpicker.ColorPickerRootView) bindings[0]
            , (android.widget.RelativeLayout) bindings[3]
            , (bravedex.svarochiapp.databinding.DialogColorTunablePickerBinding) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (com.azeesoft.lib.colorpicker.ColorPickerCompatScrollView) bindings[1]
            );
        this.colorPickerRoot.setTag(null);
        // Makes this binding the container of the included one, so a rebind the child requests is
        // routed through this binding.
        setContainedBinding(this.inflateDialogColorTunablePicker);
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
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
        // The included binding's pending work counts as this binding's, so flags of 0 with a dirty
        // child still yield true.
        if (inflateDialogColorTunablePicker.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        inflateDialogColorTunablePicker.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included picker binding, the one observed slot from the
                // count of 1 passed to the super constructor.
                return onChangeInflateDialogColorTunablePicker((bravedex.svarochiapp.databinding.DialogColorTunablePickerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInflateDialogColorTunablePicker(bravedex.svarochiapp.databinding.DialogColorTunablePickerBinding InflateDialogColorTunablePicker, int fieldId) {
        // Only field id 0 sets bit 0x1 and returns true to request a rebind; other ids change
        // nothing.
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
            // Flags are cleared before the pass, so a change during it sets bits anew and gets its
            // own pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(inflateDialogColorTunablePicker);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
