/*
 * Ties a RelativeLayout-rooted color picker dialog view tree to its binding fields and drives the
 * included intensity and tunable slider bindings. The static tables place each view in one slot of
 * a 31-element array filled by mapBindings, and the private constructor passes those slots to the
 * superclass. The sliders report changes through onFieldChange, which sets bits in mDirtyFlags.
 * invalidateAll and requestRebind lead to executeBindings, which clears the flags and rebinds both
 * sliders. mDirtyFlags is always accessed under the lock on this.
 */
package bravedex.svarochiapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bravedex.svarochiapp.R;

public class DialogColorTunableIntensityPickerBindingLandImpl extends DialogColorTunableIntensityPickerBinding  {

    /**
     * Slot 0, the root, contains two included layouts whose bindings go to slots 1 and 2. The size
     * 31 must match the count given to mapBindings.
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
        // Gives each view id its slot. For instance, the view with id cbOnOff goes to bindings[4],
        // which the constructor casts to CheckBox, so slots here and casts there must change
        // together.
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

    public DialogColorTunableIntensityPickerBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans the root once and returns the 31-slot array unpacked by the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private DialogColorTunableIntensityPickerBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order is the superclass parameter order, not slot order, which is why
        // bindings[29] comes first. A cast that does not match the view in its slot throws
        // ClassCastException. The 2 counts the observed local fields, the two slider bindings.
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
        // Makes the sliders child bindings, with the intensity slider as local id 0 and the
        // tunable one as 1. Those ids are what onFieldChange switches on.
        setContainedBinding(this.sliderIntensity);
        setContainedBinding(this.sliderTunable);
        // Records this binding on the root view so that the view can be mapped back to it.
        setRootTag(root);
        // Replaces the all-ones initial flags and schedules the first bind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies outside the slider bits 0x1 and 0x2, so it marks a full rebind even
                // when no slider reported a change.
                mDirtyFlags = 0x4L;
        }
        // Children are invalidated as well so that the next pass rebinds everything below this
        // level.
        sliderIntensity.invalidateAll();
        sliderTunable.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true at once when this level is dirty; otherwise it asks each slider in
            // turn.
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
        // No variables exist in this layout, so the value is dropped and true is returned for any
        // id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so that both sliders share this binding's lifecycle.
        sliderIntensity.setLifecycleOwner(lifecycleOwner);
        sliderTunable.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Unknown local ids return false, so no rebind is requested for them.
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
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeSliderTunable(bravedex.svarochiapp.databinding.InflateTunnableSliderBinding SliderTunable, int fieldId) {
        switch (fieldId) {
            case 0: { // all properties changed
                synchronized(this) {
                        // Marks the tunable slider as changed. Returning true lets the base class
                        // schedule a rebind.
                        mDirtyFlags |= 0x2L;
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
            // Flags are reset before the children run, so a change during the pass leaves a new
            // bit set instead of being erased.
            mDirtyFlags = 0;
        }
        // Nothing here depends on which bit was set; both child bindings run on every pass,
        // intensity first.
        executeBindingsOn(sliderIntensity);
        executeBindingsOn(sliderTunable);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
