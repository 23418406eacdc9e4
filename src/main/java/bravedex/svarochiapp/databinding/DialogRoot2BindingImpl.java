/*
 * Binds the dialog_root_2 color-picker dialog (a scroll view wrapping an included intensity
 * picker, and a footer with pick and cancel buttons) into DialogRoot2Binding's fields. mapBindings
 * fills a six-slot array from the static tables, and the private constructor casts each slot to
 * its field. Its only bound work is the included binding. A dirty-flag long, guarded by this
 * object's lock, shows when work is pending, and executeBindings clears it before running that
 * child's pass.
 */
package bravedex.svarochiapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bravedex.svarochiapp.R;

public class DialogRoot2BindingImpl extends DialogRoot2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The include sits inside the view in slot 1, the scroll view, and its binding object is
        // placed in slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"dialog_color_tunable_intensity_picker"},
            new int[] {2},
            new int[] {R.layout.dialog_color_tunable_intensity_picker});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.footer, 3);
        sViewsWithIds.put(R.id.pickButton, 4);
        sViewsWithIds.put(R.id.cancelButton, 5);
    }

    public DialogRoot2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogRoot2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order follows the tables: 5 cancel, 0 root, 3 footer, 2 included binding, 4 pick, 1
        // scroll view.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (com.azeesoft.lib.colorpicker.ColorPickerRootView) bindings[0]
            , (android.widget.RelativeLayout) bindings[3]
            , (bravedex.svarochiapp.databinding.DialogColorTunableIntensityPickerBinding) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (com.azeesoft.lib.colorpicker.ColorPickerCompatScrollView) bindings[1]
            );
        this.colorPickerRoot.setTag(null);
        setContainedBinding(this.inflateDialogColorTunableIntensityPicker);
        this.scrollView.setTag(null);
        // Stores this binding as the root view's tag, which is where DataBindingUtil.getBinding
        // looks it up.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit; 0x1 is left for changes reported by the included
                // binding.
                mDirtyFlags = 0x2L;
        }
        inflateDialogColorTunableIntensityPicker.invalidateAll();
        // The child is invalidated too, and requestRebind schedules the pass rather than running
        // it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
        // The included binding gets the same owner, so anything it observes follows this dialog's
        // lifecycle.
        inflateDialogColorTunableIntensityPicker.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInflateDialogColorTunableIntensityPicker((bravedex.svarochiapp.databinding.DialogColorTunableIntensityPickerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInflateDialogColorTunableIntensityPicker(bravedex.svarochiapp.databinding.DialogColorTunableIntensityPickerBinding InflateDialogColorTunableIntensityPicker, int fieldId) {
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
        // executeBindingsOn runs the child's pending bindings now, inside this pass.
        executeBindingsOn(inflateDialogColorTunableIntensityPicker);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
