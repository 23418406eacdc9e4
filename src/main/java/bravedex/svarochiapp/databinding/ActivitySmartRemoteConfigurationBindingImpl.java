/*
 * Connects the smart-remote configuration layout to a SmartRemoteConfigurationActivity by wiring
 * the save button and eight preset images to click handlers on that activity. The constructor maps
 * the inflated view tree into an array of 22 slots, hands the typed views to the parent binding,
 * tags the preset images and marks everything dirty. setContext stores the activity, sets a dirty
 * bit and requests a rebind. executeBindings later reads and clears the dirty bits under the
 * object lock and attaches or detaches the two cached listener objects, which forward the clicked
 * View to the activity.
 */
package bravedex.svarochiapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.activities.smartremote.SmartRemoteConfigurationActivity;
import bravedex.svarochiapp.utils.views.AppButton;

public class ActivitySmartRemoteConfigurationBindingImpl extends ActivitySmartRemoteConfigurationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each layout view id to its slot in the bindings array: slots 10 to 21 are found by
        // id, while slots 0 to 9 are the root and the views the layout marks for binding. These
        // slot numbers and the casts in the constructor have to change together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.ll_preset, 11);
        sViewsWithIds.put(R.id.tvPreset1, 12);
        sViewsWithIds.put(R.id.tvPreset2, 13);
        sViewsWithIds.put(R.id.tvPreset3, 14);
        sViewsWithIds.put(R.id.tvPreset4, 15);
        sViewsWithIds.put(R.id.ll_preset_5_6, 16);
        sViewsWithIds.put(R.id.tvPreset5, 17);
        sViewsWithIds.put(R.id.tvPreset6, 18);
        sViewsWithIds.put(R.id.ll_preset_7_8, 19);
        sViewsWithIds.put(R.id.tvPreset7, 20);
        sViewsWithIds.put(R.id.tvPreset8, 21);
    }

    private final LinearLayout mboundView0;
    /**
     * Each listener object is created once, on the first bind with a non-null activity, and reused
     * afterwards; only its target activity is replaced.
     */
    private OnClickListenerImpl mContextActionSaveConfigurationAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mContextActionPresetAndroidViewViewOnClickListener;
    /**
     * Dirty bits: 0x1 means the activity changed and 0x2 means a full rebind was requested. The
     * initial -1 marks everything dirty until the constructor's invalidateAll replaces it with
     * 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivitySmartRemoteConfigurationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the size of the bindings array, one slot for each index 0 through 21 used by the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private ActivitySmartRemoteConfigurationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                                        Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange can return
        // false.
        super(bindingComponent, root, 0
                , (AppButton) bindings[9]
                , (ImageView) bindings[1]
                , (ImageView) bindings[2]
                , (ImageView) bindings[3]
                , (ImageView) bindings[4]
                , (ImageView) bindings[5]
                , (ImageView) bindings[6]
                , (ImageView) bindings[7]
                , (ImageView) bindings[8]
                , (LinearLayout) bindings[11]
                , (LinearLayout) bindings[16]
                , (LinearLayout) bindings[19]
                , (Toolbar) bindings[10]
                , (bravedex.svarochiapp.utils.views.AppTextView) bindings[12]
                , (bravedex.svarochiapp.utils.views.AppTextView) bindings[13]
                , (bravedex.svarochiapp.utils.views.AppTextView) bindings[14]
                , (bravedex.svarochiapp.utils.views.AppTextView) bindings[15]
                , (bravedex.svarochiapp.utils.views.AppTextView) bindings[17]
                , (bravedex.svarochiapp.utils.views.AppTextView) bindings[18]
                , (bravedex.svarochiapp.utils.views.AppTextView) bindings[20]
                , (bravedex.svarochiapp.utils.views.AppTextView) bindings[21]
        );
        // Clearing the tag removes the marker the layout used to locate this view during mapping;
        // the preset images get readable labels instead.
        this.btnSaveConfiguration.setTag(null);
        // All eight images share one listener, and the View passed to actionPreset carries these
        // labels, e.g. a tap on ivPreset3 passes a view tagged "Preset 3".
        this.ivPreset1.setTag("Preset 1");
        this.ivPreset2.setTag("Preset 2");
        this.ivPreset3.setTag("Preset 3");
        this.ivPreset4.setTag("Preset 4");
        this.ivPreset5.setTag("Preset 5");
        this.ivPreset6.setTag("Preset 6");
        this.ivPreset7.setTag("Preset 7");
        this.ivPreset8.setTag("Preset 8");
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks all bindings dirty and schedules the first executeBindings, so the listeners are
        // set once that pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so a pending 0x1 bit is replaced; executeBindings
            // tests 0x3, so the rebind still covers the activity.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any dirty bit remains, i.e. between a setContext or invalidateAll and the
            // next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 1 is accepted; any other id returns false, so the caller can tell the
        // value was not taken.
        if (1 == variableId) {
            setContext((SmartRemoteConfigurationActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setContext(@Nullable SmartRemoteConfigurationActivity Context) {
        this.mContext = Context;
        synchronized (this) {
            // The bit is set under the lock so it cannot interleave with executeBindings copying
            // and clearing the flags.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of bindable property 1, then schedules the rebind that swaps the
        // listeners.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the flags in one locked step, so a setContext that arrives during
            // the rest of this pass sets a fresh bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SmartRemoteConfigurationActivity Context = mContext;
        OnClickListenerImpl ContextActionSaveConfigurationAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 ContextActionPresetAndroidViewViewOnClickListener = null;

        // With either bit set the listeners are rebuilt; with a null activity both stay null.
        if ((dirtyFlags & 0x3L) != 0) {





            if (Context != null) {
                // read context.actionSaveConfiguration(android.view.View)
                if (this.mContextActionSaveConfigurationAndroidViewViewOnClickListener == null) {
                    this.mContextActionSaveConfigurationAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                // setValue returns the listener itself here because Context is non-null.
                ContextActionSaveConfigurationAndroidViewViewOnClickListener = this.mContextActionSaveConfigurationAndroidViewViewOnClickListener.setValue(Context);
                // read context.actionPreset(android.view.View)
                if (this.mContextActionPresetAndroidViewViewOnClickListener == null) {
                    this.mContextActionPresetAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                }
                ContextActionPresetAndroidViewViewOnClickListener = this.mContextActionPresetAndroidViewViewOnClickListener.setValue(Context);
            }
        }
        // Runs whenever the first block did, so a null activity passes null to setOnClickListener
        // and removes the click handlers from all nine views.
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnSaveConfiguration.setOnClickListener(ContextActionSaveConfigurationAndroidViewViewOnClickListener);
            this.ivPreset1.setOnClickListener(ContextActionPresetAndroidViewViewOnClickListener);
            this.ivPreset2.setOnClickListener(ContextActionPresetAndroidViewViewOnClickListener);
            this.ivPreset3.setOnClickListener(ContextActionPresetAndroidViewViewOnClickListener);
            this.ivPreset4.setOnClickListener(ContextActionPresetAndroidViewViewOnClickListener);
            this.ivPreset5.setOnClickListener(ContextActionPresetAndroidViewViewOnClickListener);
            this.ivPreset6.setOnClickListener(ContextActionPresetAndroidViewViewOnClickListener);
            this.ivPreset7.setOnClickListener(ContextActionPresetAndroidViewViewOnClickListener);
            this.ivPreset8.setOnClickListener(ContextActionPresetAndroidViewViewOnClickListener);
        }
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private SmartRemoteConfigurationActivity value;

        public OnClickListenerImpl setValue(SmartRemoteConfigurationActivity value) {
            this.value = value;
            // Returns null for a null activity, so the result can go straight to
            // setOnClickListener and clear the handler.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Depends on value being set; executeBindings hands out this listener only after
            // setValue with a non-null activity.
            this.value.actionSaveConfiguration(arg0);
        }
    }

    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private SmartRemoteConfigurationActivity value;

        public OnClickListenerImpl1 setValue(SmartRemoteConfigurationActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Every preset image shares this instance, so actionPreset receives the tapped image
            // view as its argument.
            this.value.actionPreset(arg0);
        }
    }

}
