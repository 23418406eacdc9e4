/*
 * Ties a RelativeLayout-rooted color picker dialog view tree to the fields of
 * DialogColorTunablePickerBinding and drives its one included tunable slider binding. The static
 * tables place each view in a slot of a 27-element array built by mapBindings, and the private
 * constructor casts those slots in superclass parameter order. A change reported by the slider
 * sets bit 0x1, and invalidateAll sets bit 0x2. executeBindings clears the flags and runs the
 * slider binding. All access to mDirtyFlags is synchronized on this.
 */
package bravedex.svarochiapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bravedex.svarochiapp.R;

public class DialogColorTunablePickerBindingImpl extends DialogColorTunablePickerBinding  {

    /**
     * Slot 0, the root, contains a single included layout whose binding goes to slot 1. The size
     * 27 must equal the count passed to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(27);
        sIncludes.setIncludes(0, 
            new String[] {"inflate_tunnable_slider"},
            new int[] {1},
            new int[] {R.layout.inflate_tunnable_slider});
        // Assigns each view id a slot, starting at 2 because slots 0 and 1 are the root and the
        // include. For example, the view with id hueBar lands in bindings[4] and is cast to
        // HuePicker.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvColorPickerTitle, 2);
        sViewsWithIds.put(R.id.satValBox, 3);
        sViewsWithIds.put(R.id.hueBar, 4);
        sViewsWithIds.put(R.id.opacityBar, 5);
        sViewsWithIds.put(R.id.previewWithHex, 6);
        sViewsWithIds.put(R.id.preview, 7);
        sViewsWithIds.put(R.id.imageView, 8);
        sViewsWithIds.put(R.id.oldColorPreviewBox, 9);
        sViewsWithIds.put(R.id.colorPreviewBox, 10);
        sViewsWithIds.put(R.id.hexHolder, 11);
        sViewsWithIds.put(R.id.hex, 12);
        sViewsWithIds.put(R.id.hexVal, 13);
        sViewsWithIds.put(R.id.colorComponents, 14);
        sViewsWithIds.put(R.id.hsv, 15);
        sViewsWithIds.put(R.id.hsvEditIcon, 16);
        sViewsWithIds.put(R.id.hue, 17);
        sViewsWithIds.put(R.id.sat, 18);
        sViewsWithIds.put(R.id.val, 19);
        sViewsWithIds.put(R.id.rgb, 20);
        sViewsWithIds.put(R.id.rgbEditIcon, 21);
        sViewsWithIds.put(R.id.red, 22);
        sViewsWithIds.put(R.id.green, 23);
        sViewsWithIds.put(R.id.blue, 24);
        sViewsWithIds.put(R.id.a, 25);
        sViewsWithIds.put(R.id.alpha, 26);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public DialogColorTunablePickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns the 27-slot array for the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private DialogColorTunablePickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, just the slider binding. Slots appear out
        // of order because they follow the superclass parameters, and each cast must match the
        // view actually in that slot.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[24]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[12]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.EditText) bindings[13]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (com.azeesoft.lib.colorpicker.HuePicker) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (com.azeesoft.lib.colorpicker.OpacityPicker) bindings[5]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[22]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[18]
            , (bravedex.svarochiapp.SatValPicker) bindings[3]
            , (bravedex.svarochiapp.databinding.InflateTunnableSliderBinding) bindings[1]
            , (bravedex.svarochiapp.utils.views.AppTextView) bindings[2]
            , (android.widget.TextView) bindings[19]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the slider as the child with local id 0, which onFieldChange relies on.
        setContainedBinding(this.sliderTunable);
        // Records this binding on the root view so that the view can be mapped back to it.
        setRootTag(root);
        // Overwrites the all-ones start value and queues the first bind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit, kept apart from the slider's change bit 0x1.
                mDirtyFlags = 0x2L;
        }
        // Invalidating the child as well ensures that the next pass rebinds the slider fully.
        sliderTunable.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A dirty flag here answers true at once; otherwise the answer comes from the slider.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (sliderTunable.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so nothing is stored and true is returned for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Hands the same owner to the slider so that it follows this binding's lifecycle.
        sliderTunable.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0, the slider, is observed; any other id returns false without marking
        // anything dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeSliderTunable((bravedex.svarochiapp.databinding.InflateTunnableSliderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSliderTunable(bravedex.svarochiapp.databinding.InflateTunnableSliderBinding SliderTunable, int fieldId) {
        switch (fieldId) {
            case 0: { // all properties changed
                synchronized(this) {
                        // Marks the slider as changed; returning true lets the base class schedule
                        // a rebind.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        // Any other field id is ignored and returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing before running the child means a change that arrives mid-pass sets a new
            // bit rather than being lost.
            mDirtyFlags = 0;
        }
        // No expression reads the flags, so each pass simply runs the slider binding.
        executeBindingsOn(sliderTunable);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
