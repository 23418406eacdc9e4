/*
 * Ties a RelativeLayout-rooted color picker dialog view tree to its binding fields and keeps the
 * two included slider bindings in step with it. The static tables tell mapBindings which slot of a
 * 31-element array each view lands in, and the private constructor hands those slots to the
 * superclass. A change reported by either slider sets a bit in mDirtyFlags. invalidateAll and
 * requestRebind schedule executeBindings, which clears the flags and rebinds both sliders. Every
 * read and write of mDirtyFlags happens under the lock on this.
 */
package bravedex.svarochiapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bravedex.svarochiapp.R;

public class DialogColorTunableIntensityPickerBindingImpl extends DialogColorTunableIntensityPickerBinding  {

    /**
     * Slot 0, the root, holds two included layouts whose bindings are placed in slots 1 and 2. The
     * size 31 must equal the count passed to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(31);
        sIncludes.setIncludes(0, 
            new String[] {"inflate_intensity_slider", "inflate_tunnable_slider"},
            new int[] {1, 2},
            new int[] {R.layout.inflate_intensity_slider,
                R.layout.inflate_tunnable_slider});
        // Maps each view id to its slot. For example, the view with id llPower lands in
        // bindings[3], which the constructor casts to LinearLayout, so moving a slot here needs
        // the same change in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llPower, 3);
        sViewsWithIds.put(R.id.cbOnOff, 4);
        sViewsWithIds.put(R.id.rlColor, 5);
        sViewsWithIds.put(R.id.tvColorPickerTitle, 6);
        sViewsWithIds.put(R.id.satValBox, 7);
        sViewsWithIds.put(R.id.hueBar, 8);
        sViewsWithIds.put(R.id.opacityBar, 9);
        sViewsWithIds.put(R.id.previewWithHex, 10);
        sViewsWithIds.put(R.id.preview, 11);
        sViewsWithIds.put(R.id.imageView, 12);
        sViewsWithIds.put(R.id.oldColorPreviewBox, 13);
        sViewsWithIds.put(R.id.colorPreviewBox, 14);
        sViewsWithIds.put(R.id.hexHolder, 15);
        sViewsWithIds.put(R.id.hex, 16);
        sViewsWithIds.put(R.id.hexVal, 17);
        sViewsWithIds.put(R.id.colorComponents, 18);
        sViewsWithIds.put(R.id.hsv, 19);
        sViewsWithIds.put(R.id.hsvEditIcon, 20);
        sViewsWithIds.put(R.id.hue, 21);
        sViewsWithIds.put(R.id.sat, 22);
        sViewsWithIds.put(R.id.val, 23);
        sViewsWithIds.put(R.id.rgb, 24);
        sViewsWithIds.put(R.id.rgbEditIcon, 25);
        sViewsWithIds.put(R.id.red, 26);
        sViewsWithIds.put(R.id.green, 27);
        sViewsWithIds.put(R.id.blue, 28);
        sViewsWithIds.put(R.id.a, 29);
        sViewsWithIds.put(R.id.alpha, 30);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public DialogColorTunableIntensityPickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns the 31-slot array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private DialogColorTunableIntensityPickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order, so the first view
        // passed is bindings[29]. Each cast must match the real view type in that slot, or
        // construction throws ClassCastException. The 2 is the number of observed local fields:
        // the two slider bindings, with ids 0 and 1.
        super(bindingComponent, root, 2
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[28]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[16]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.EditText) bindings[17]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (com.azeesoft.lib.colorpicker.HuePicker) bindings[8]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[13]
            , (com.azeesoft.lib.colorpicker.OpacityPicker) bindings[9]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[26]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[22]
            , (bravedex.svarochiapp.SatValPicker) bindings[7]
            , (bravedex.svarochiapp.databinding.InflateIntensitySliderBinding) bindings[1]
            , (bravedex.svarochiapp.databinding.InflateTunnableSliderBinding) bindings[2]
            , (bravedex.svarochiapp.utils.views.AppTextView) bindings[6]
            , (android.widget.TextView) bindings[23]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers both slider bindings as children so that their changes reach onFieldChange,
        // the intensity slider as local id 0 and the tunable one as 1.
        setContainedBinding(this.sliderIntensity);
        setContainedBinding(this.sliderTunable);
        // Stores this binding on the root view so that it can be found from that view later.
        setRootTag(root);
        // Overwrites the all-ones starting flags and schedules the first bind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is a bit of its own, apart from the slider bits 0x1 and 0x2, so a full
                // rebind stays pending even when neither slider has changed.
                mDirtyFlags = 0x4L;
        }
        // Invalidating the children too makes the next pass rebind them completely, not only this
        // level.
        sliderIntensity.invalidateAll();
        sliderTunable.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked first; when they are clear, the answer depends on whether
            // either slider still has pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (sliderIntensity.hasPendingBindings()) {
            return true;
        }
        if (sliderTunable.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout binds no variables, so nothing is stored and true is returned for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives both sliders the same owner so that they follow the same lifecycle as this
        // binding.
        sliderIntensity.setLifecycleOwner(lifecycleOwner);
        sliderTunable.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A local id other than 0 or 1 returns false and does not mark anything dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeSliderIntensity((bravedex.svarochiapp.databinding.InflateIntensitySliderBinding) object, fieldId);
            case 1 :
                return onChangeSliderTunable((bravedex.svarochiapp.databinding.InflateTunnableSliderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSliderIntensity(bravedex.svarochiapp.databinding.InflateIntensitySliderBinding SliderIntensity, int fieldId) {
        switch (fieldId) {
            case 0: { // all properties changed
                synchronized(this) {
                        // Marks the intensity slider as changed. A returned true lets the base
                        // class schedule a rebind.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        // Any other field id is ignored and returns false.
        return false;
    }
    private boolean onChangeSliderTunable(bravedex.svarochiapp.databinding.InflateTunnableSliderBinding SliderTunable, int fieldId) {
        switch (fieldId) {
            case 0: { // all properties changed
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the children run, so a change that arrives during the pass
            // sets a fresh bit that this pass does not wipe.
            mDirtyFlags = 0;
        }
        // No expression here reads the flags; the pass only runs the two child bindings, intensity
        // first.
        executeBindingsOn(sliderIntensity);
        executeBindingsOn(sliderTunable);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
