/*
 * Wires a color-picker dialog of the dialog_root_2 shape (a scroll view around an included
 * intensity picker, and a footer with pick and cancel buttons) to the fields of
 * DialogRoot2Binding. The public constructor asks mapBindings for a six-slot array built from the
 * include and id tables, and the private constructor assigns each slot to its typed field.
 * Rebinding is driven by a dirty-flag long held under this object's lock. Because this binding
 * evaluates nothing itself, a pass just clears the flags and runs the included binding.
 */
package bravedex.svarochiapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bravedex.svarochiapp.R;

public class DialogRoot2BindingLandImpl extends DialogRoot2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"dialog_color_tunable_intensity_picker"},
            new int[] {2},
            new int[] {R.layout.dialog_color_tunable_intensity_picker});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.footer, 3);
        sViewsWithIds.put(R.id.pickButton, 4);
        sViewsWithIds.put(R.id.cancelButton, 5);
    }

    public DialogRoot2BindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once; the array it returns goes straight to the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogRoot2BindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (com.azeesoft.lib.colorpicker.ColorPickerRootView) bindings[0]
            , (android.widget.RelativeLayout) bindings[3]
            , (bravedex.svarochiapp.databinding.DialogColorTunableIntensityPickerBinding) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (com.azeesoft.lib.colorpicker.ColorPickerCompatScrollView) bindings[1]
            );
        this.colorPickerRoot.setTag(null);
        // Registers this binding as the container of the included picker, so the child's rebind
        // requests pass through here.
        setContainedBinding(this.inflateDialogColorTunableIntensityPicker);
        this.scrollView.setTag(null);
        setRootTag(root);
        // The flags start as all ones; invalidateAll narrows them to 0x2 and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        inflateDialogColorTunableIntensityPicker.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from invalidateAll or a child change, means work is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (inflateDialogColorTunableIntensityPicker.hasPendingBindings()) {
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
        inflateDialogColorTunableIntensityPicker.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included picker, is observed; other ids return false and request
        // nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeInflateDialogColorTunableIntensityPicker((bravedex.svarochiapp.databinding.DialogColorTunableIntensityPickerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInflateDialogColorTunableIntensityPicker(bravedex.svarochiapp.databinding.DialogColorTunableIntensityPickerBinding InflateDialogColorTunableIntensityPicker, int fieldId) {
        // Only field id 0 counts: it ORs in bit 0x1, so with 0x2 already set the flags become 0x3,
        // and it returns true.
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
            // Clearing first lets a change that arrives mid-pass set bits again and trigger
            // another pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(inflateDialogColorTunableIntensityPicker);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
