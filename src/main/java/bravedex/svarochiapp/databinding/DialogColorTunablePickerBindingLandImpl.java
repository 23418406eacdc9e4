/*
 * Binds the landscape form of the tunable colour picker dialog to typed view fields, with no bound
 * variables. The static block maps each view id, plus one included slider layout, to a slot in a
 * 27-entry array, and `mapBindings` fills that array from the inflated tree. The private
 * constructor then passes those slots to the superclass fields. The included slider binding is the
 * only observed child, so invalidation, pending checks, rebinding and the lifecycle owner are all
 * passed on to it.
 */
package bravedex.svarochiapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class DialogColorTunablePickerBindingLandImpl extends DialogColorTunablePickerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout mboundView0;

    public DialogColorTunablePickerBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 27 must equal the highest slot used in the static tables plus one (slot 26 for
        // `alpha`). A smaller count would leave mapped views without a slot in the returned array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private DialogColorTunablePickerBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves observed field 0 for the included slider binding, which
        // `onFieldChange` handles in case 0. Arguments follow the superclass parameter order, not
        // slot order, so slot 25 comes first and slot 1 (the slider) is second to last.
        super(bindingComponent, root, 1
            , (RelativeLayout) bindings[25]
            , (TextView) bindings[26]
            , (TextView) bindings[24]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[10]
            , (TextView) bindings[23]
            , (TextView) bindings[12]
            , (android.widget.RelativeLayout) bindings[11]
            , (EditText) bindings[13]
            , (android.widget.RelativeLayout) bindings[15]
            , (ImageView) bindings[16]
            , (TextView) bindings[17]
            , (com.azeesoft.lib.colorpicker.HuePicker) bindings[4]
            , (ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (com.azeesoft.lib.colorpicker.OpacityPicker) bindings[5]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (TextView) bindings[22]
            , (android.widget.RelativeLayout) bindings[20]
            , (ImageView) bindings[21]
            , (TextView) bindings[18]
            , (bravedex.svarochiapp.SatValPicker) bindings[3]
            , (bravedex.svarochiapp.databinding.InflateTunnableSliderBinding) bindings[1]
            , (bravedex.svarochiapp.utils.views.AppTextView) bindings[2]
            , (TextView) bindings[19]
            );
        // Slot 0 has no superclass field, so it is kept here. It is the view that `sIncludes`
        // records as holding the slider include.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registering the slider as a contained binding lets its changes come back through
        // `onFieldChange` as local field 0.
        setContainedBinding(this.sliderTunable);
        setRootTag(root);
        // Invalidating at the end of construction schedules the first `executeBindings` pass, once
        // every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full invalidation and is separate from bit 0x1, which
                // `onChangeSliderTunable` sets. Any non-zero value makes `hasPendingBindings`
                // true.
                mDirtyFlags = 2;
        }
        // The slider is invalidated as well, so the nested layout is rebound in the same pass and
        // does not keep stale state.
        sliderTunable.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work is reported when either this binding's flags are non-zero or the included
        // slider still has work to run.
        if (sliderTunable.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, yet `true` is returned for every id, including ids this
        // layout does not know.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is forwarded so the included slider observes with the same lifecycle as this
        // dialog.
        sliderTunable.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the slider, is watched; any other id returns false and changes
        // nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeSliderTunable((bravedex.svarochiapp.databinding.InflateTunnableSliderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSliderTunable(bravedex.svarochiapp.databinding.InflateTunnableSliderBinding SliderTunable, int fieldId) {
        // Only field id 0 sets bit 0x1. For example, flags of 0 become 1, and `hasPendingBindings`
        // then returns true; any other id leaves the flags unchanged.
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
        // Flags are cleared under the lock first; the slider is then passed to executeBindingsOn outside the lock.
        ViewDataBinding.executeBindingsOn(this.sliderTunable);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    static {
        // The include table uses the same 27 slots. It records that the view in slot 0 holds the
        // `inflate_tunnable_slider` include, bound into slot 1 from that layout resource.
        sIncludes = new ViewDataBinding.IncludedLayouts(27);
        sIncludes.setIncludes(0, 
            new String[] {"inflate_tunnable_slider"},
            new int[] {1},
            new int[] {bravedex.svarochiapp.R.layout.inflate_tunnable_slider});
        // Each entry maps a view id to its array slot. Slots 2 to 26 are taken here, because slot
        // 0 is the root and slot 1 is the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(bravedex.svarochiapp.R.id.tvColorPickerTitle, 2);
        sViewsWithIds.put(bravedex.svarochiapp.R.id.satValBox, 3);
        sViewsWithIds.put(bravedex.svarochiapp.R.id.hueBar, 4);
        sViewsWithIds.put(bravedex.svarochiapp.R.id.opacityBar, 5);
        sViewsWithIds.put(bravedex.svarochiapp.R.id.previewWithHex, 6);
        sViewsWithIds.put(bravedex.svarochiapp.R.id.preview, 7);
        sViewsWithIds.put(bravedex.svarochiapp.R.id.imageView, 8);
        sViewsWithIds.put(bravedex.svarochiapp.R.id.oldColorPreviewBox, 9);
        sViewsWithIds.put(bravedex.svarochiapp.R.id.colorPreviewBox, 10);
        sViewsWithIds.put(bravedex.svarochiapp.R.id.hexHolder, 11);
        sViewsWithIds.put(bravedex.svarochiapp.R.id.hex, 12);
        sViewsWithIds.put(bravedex.svarochiapp.R.id.hexVal, 13);
        sViewsWithIds.put(bravedex.svarochiapp.R.id.colorComponents, 14);
        sViewsWithIds.put(bravedex.svarochiapp.R.id.hsv, 15);
        sViewsWithIds.put(bravedex.svarochiapp.R.id.hsvEditIcon, 16);
        sViewsWithIds.put(bravedex.svarochiapp.R.id.hue, 17);
        sViewsWithIds.put(bravedex.svarochiapp.R.id.sat, 18);
        sViewsWithIds.put(bravedex.svarochiapp.R.id.val, 19);
        sViewsWithIds.put(bravedex.svarochiapp.R.id.rgb, 20);
        sViewsWithIds.put(bravedex.svarochiapp.R.id.rgbEditIcon, 21);
        sViewsWithIds.put(bravedex.svarochiapp.R.id.red, 22);
        sViewsWithIds.put(bravedex.svarochiapp.R.id.green, 23);
        sViewsWithIds.put(bravedex.svarochiapp.R.id.blue, 24);
        sViewsWithIds.put(bravedex.svarochiapp.R.id.a, 25);
        sViewsWithIds.put(bravedex.svarochiapp.R.id.alpha, 26);
    }
}
