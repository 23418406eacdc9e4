/*
 * Connects the views of the smart remote controller screen to a SmartRemoteControllerActivity by
 * giving clickable views listeners that forward to the activity's action methods. The constructor
 * has mapBindings fill a 122-slot view array and passes most slots to the base class. It keeps
 * slots 0 and 39 itself, clears view tags and marks the binding dirty. setContext stores the
 * activity and sets bit 0x1 in mDirtyFlags, while invalidateAll sets bit 0x2. executeBindings
 * takes and clears those bits under the object lock, points fifteen reusable listener objects at
 * the current activity and attaches them to their views. With no activity set, the same pass
 * detaches every listener it manages.
 */
package bravedex.svarochiapp.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

import bravedex.svarochiapp.R;

/**
 * Has no observable fields, so a rebind can come only from setContext, invalidateAll or
 * setVariable with the context id.
 */
public class ActivitySmartRemoteControllerBindingImpl extends ActivitySmartRemoteControllerBinding  {

    /**
     * No included layouts, so mapBindings creates no nested bindings for this screen.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 51 to 121 of the bindings array. Views in slots 0 to 50 have no entry
     * here and are found by mapBindings through their binding tags. Those are the views whose tags
     * the constructor later resets. Only those tag-located views get listeners in executeBindings;
     * the id-mapped views listed here get none from this class.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each slot number here must match the index cast in the constructor's super call. For
        // example, R.id.toolbar maps to slot 51, and bindings[51] is cast to Toolbar.
        sViewsWithIds.put(R.id.toolbar, 51);
        sViewsWithIds.put(R.id.tvTitle, 52);
        // Slot 53 is cast to ImageView and handed to the base class as ivLightType.
        sViewsWithIds.put(R.id.ivLightType, 53);
        sViewsWithIds.put(R.id.tvLightStatus, 54);
        sViewsWithIds.put(R.id.ivGroup, 55);
        sViewsWithIds.put(R.id.viewLightStatus, 56);
        sViewsWithIds.put(R.id.tvLightName, 57);
        sViewsWithIds.put(R.id.tvLightType, 58);
        // Slot 59 is the only view cast to CheckBox.
        sViewsWithIds.put(R.id.cbOnOff, 59);
        // etR, etG and etB take slots 60, 61 and 62, but the super call passes bindings[62], [61]
        // and [60] in that order. The arguments follow the base class parameter order, not slot
        // order.
        sViewsWithIds.put(R.id.etR, 60);
        sViewsWithIds.put(R.id.etG, 61);
        sViewsWithIds.put(R.id.etB, 62);
        // Slot 63 is the first view argument of the super call, cast to Button.
        sViewsWithIds.put(R.id.btnSend, 63);
        sViewsWithIds.put(R.id.llIntensity, 64);
        sViewsWithIds.put(R.id.tvBrightnessLow, 65);
        sViewsWithIds.put(R.id.tvBrightnessHigh, 66);
        // seekbarIntensity at 67 and seekbarTunnable at 72 are the two views cast to SeekBar.
        sViewsWithIds.put(R.id.seekbarIntensity, 67);
        sViewsWithIds.put(R.id.rlBubbleIntensity, 68);
        sViewsWithIds.put(R.id.ivBubbleIntensity, 69);
        sViewsWithIds.put(R.id.tvBubbleIntensityValue, 70);
        sViewsWithIds.put(R.id.llTunnable, 71);
        sViewsWithIds.put(R.id.seekbarTunnable, 72);
        sViewsWithIds.put(R.id.llTunnableRGB, 73);
        // Slot 74 is the RadioGroup; the AppRadioButton views at slots 75 to 78 follow it
        // directly.
        sViewsWithIds.put(R.id.rgTunnableRGB, 74);
        sViewsWithIds.put(R.id.rbVeryWarm, 75);
        sViewsWithIds.put(R.id.rbHalogenWarm, 76);
        sViewsWithIds.put(R.id.rbNeutral, 77);
        sViewsWithIds.put(R.id.rbCool, 78);
        sViewsWithIds.put(R.id.llColor, 79);
        sViewsWithIds.put(R.id.llCameraColor, 80);
        sViewsWithIds.put(R.id.ivCameraColorPicker, 81);
        sViewsWithIds.put(R.id.llGalleryColor, 82);
        sViewsWithIds.put(R.id.ivGalleryColorPicker, 83);
        sViewsWithIds.put(R.id.ivColorPicker, 84);
        // Slot 85 is cast to CircleImageView from the de.hdodenhof.circleimageview library rather
        // than to a plain ImageView.
        sViewsWithIds.put(R.id.ivChosenColor, 85);
        sViewsWithIds.put(R.id.llEffects, 86);
        // The id llCD1010Effetcs keeps its spelling here; it must match the id in the layout
        // resource exactly.
        sViewsWithIds.put(R.id.llCD1010Effetcs, 87);
        sViewsWithIds.put(R.id.tvEffectEnergise, 88);
        sViewsWithIds.put(R.id.llCD1024Effetcs, 89);
        sViewsWithIds.put(R.id.llWCEffetcs, 90);
        sViewsWithIds.put(R.id.llCustomEffects, 91);
        sViewsWithIds.put(R.id.llCustomEffectsLayer1, 92);
        // Custom effect blocks take runs of five slots: effect 1 uses 93 to 97, effect 2 uses 98
        // to 102 and effect 3 uses 103 to 107. Layer 2 sits at 108, then effect 4 uses 109 to 113
        // and effect 5 uses 114 to 118.
        sViewsWithIds.put(R.id.llCustomEffect1, 93);
        sViewsWithIds.put(R.id.tvCustomEffect1Title, 94);
        sViewsWithIds.put(R.id.llCustomEffect1Add, 95);
        sViewsWithIds.put(R.id.ivCustomEffect1Add, 96);
        sViewsWithIds.put(R.id.tvCustomEffect1Add, 97);
        sViewsWithIds.put(R.id.llCustomEffect2, 98);
        sViewsWithIds.put(R.id.tvCustomEffect2Title, 99);
        sViewsWithIds.put(R.id.llCustomEffect2Add, 100);
        sViewsWithIds.put(R.id.ivCustomEffect2Add, 101);
        sViewsWithIds.put(R.id.tvCustomEffect2Add, 102);
        sViewsWithIds.put(R.id.llCustomEffect3, 103);
        sViewsWithIds.put(R.id.tvCustomEffect3Title, 104);
        sViewsWithIds.put(R.id.llCustomEffect3Add, 105);
        sViewsWithIds.put(R.id.ivCustomEffect3Add, 106);
        sViewsWithIds.put(R.id.tvCustomEffect3Add, 107);
        sViewsWithIds.put(R.id.llCustomEffectsLayer2, 108);
        sViewsWithIds.put(R.id.llCustomEffect4, 109);
        sViewsWithIds.put(R.id.tvCustomEffect4Title, 110);
        sViewsWithIds.put(R.id.llCustomEffect4Add, 111);
        sViewsWithIds.put(R.id.ivCustomEffect4Add, 112);
        sViewsWithIds.put(R.id.tvCustomEffect4Add, 113);
        sViewsWithIds.put(R.id.llCustomEffect5, 114);
        sViewsWithIds.put(R.id.tvCustomEffect5Title, 115);
        sViewsWithIds.put(R.id.llCustomEffect5Add, 116);
        sViewsWithIds.put(R.id.ivCustomEffect5Add, 117);
        sViewsWithIds.put(R.id.tvCustomEffect5Add, 118);
        sViewsWithIds.put(R.id.llLights, 119);
        // Slot 120 is cast to the androidx RecyclerView.
        sViewsWithIds.put(R.id.rvLights, 120);
        // Slot 121 is the highest index, so mapBindings must be asked for 122 slots (0 to 121),
        // the count passed in the public constructor.
        sViewsWithIds.put(R.id.tvGroupModeHint, 121);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Slot 39 has no base class field, so it is held here so that executeBindings can attach the
     * actionEffect listener to it. The root FrameLayout at slot 0 is held here for the same
     * reason.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView39;
    // listeners
    private OnClickListenerImpl mContextActionOnOffSelectionAndroidViewViewOnClickListener;
    /**
     * Each cached listener is created on the first pass with a non-null activity and reused
     * afterwards, so later passes only swap the activity stored inside it.
     */
    private OnClickListenerImpl1 mContextActionColorPalateAndroidViewViewOnClickListener;
    /**
     * This one instance is shared by the five flCustomEffect frames.
     */
    private OnClickListenerImpl2 mContextActionCustomEffectAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mContextActionCameraColorPickerAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mContextActionGalleryColorPickerAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mContextActionTunabilityRGBSelectionAndroidViewViewOnClickListener;
    /**
     * This one instance is shared by every llEffect view and by mboundView39.
     */
    private OnClickListenerImpl6 mContextActionEffectAndroidViewViewOnClickListener;
    private OnClickListenerImpl7 mContextActionColorSelectionAndroidViewViewOnClickListener;
    /**
     * This one instance is shared by the five flCustomEffect Edit frames.
     */
    private OnClickListenerImpl8 mContextActionEditCustomEffectAndroidViewViewOnClickListener;
    private OnClickListenerImpl9 mContextActionEditAndroidViewViewOnClickListener;
    private OnClickListenerImpl10 mContextActionDoneAndroidViewViewOnClickListener;
    private OnClickListenerImpl11 mContextActionIntensitySelectionAndroidViewViewOnClickListener;
    private OnClickListenerImpl12 mContextActionPairUnpairAndroidViewViewOnClickListener;
    private OnClickListenerImpl13 mContextActionTunabilitySelectionAndroidViewViewOnClickListener;
    private OnClickListenerImpl14 mContextActionEffectSelectionAndroidViewViewOnClickListener;
    /**
     * Bit 0x1 means the activity changed and bit 0x2 means full invalidation. The all-ones start
     * value is replaced by 0x2 when the constructor calls invalidateAll, so it only matters before
     * that call.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Builds the slot array from the inflated root, using sViewsWithIds for id-mapped views and
     * binding tags for the rest.
     */
    public ActivitySmartRemoteControllerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // bindingComponent may be null; it is passed unchanged to mapBindings and on to the base
        // class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 122, sIncludes, sViewsWithIds));
    }
    /**
     * Splits the slot array: the super call receives the views the base class stores as fields,
     * and slots 0 and 39 are cast and kept here.
     */
    private ActivitySmartRemoteControllerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, which fits onFieldChange always returning
        // false. The casts run in the base class parameter order; for example, the last argument,
        // bindings[56], is a plain View.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[63]
            , (android.widget.CheckBox) bindings[59]
            , (android.widget.EditText) bindings[62]
            , (android.widget.EditText) bindings[61]
            , (android.widget.EditText) bindings[60]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[41]
            , (android.widget.FrameLayout) bindings[42]
            , (android.widget.FrameLayout) bindings[43]
            , (android.widget.FrameLayout) bindings[44]
            , (android.widget.FrameLayout) bindings[45]
            , (android.widget.FrameLayout) bindings[46]
            , (android.widget.FrameLayout) bindings[47]
            , (android.widget.FrameLayout) bindings[48]
            , (android.widget.FrameLayout) bindings[49]
            , (android.widget.FrameLayout) bindings[50]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.ImageView) bindings[69]
            , (android.widget.ImageView) bindings[81]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[85]
            , (android.widget.ImageView) bindings[84]
            , (android.widget.ImageView) bindings[96]
            , (android.widget.ImageView) bindings[101]
            , (android.widget.ImageView) bindings[106]
            , (android.widget.ImageView) bindings[112]
            , (android.widget.ImageView) bindings[117]
            , (android.widget.ImageView) bindings[83]
            , (android.widget.ImageView) bindings[55]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[87]
            , (android.widget.LinearLayout) bindings[89]
            , (android.widget.LinearLayout) bindings[80]
            , (android.widget.LinearLayout) bindings[79]
            , (android.widget.LinearLayout) bindings[93]
            , (android.widget.LinearLayout) bindings[95]
            , (android.widget.LinearLayout) bindings[98]
            , (android.widget.LinearLayout) bindings[100]
            , (android.widget.LinearLayout) bindings[103]
            , (android.widget.LinearLayout) bindings[105]
            , (android.widget.LinearLayout) bindings[109]
            , (android.widget.LinearLayout) bindings[111]
            , (android.widget.LinearLayout) bindings[114]
            , (android.widget.LinearLayout) bindings[116]
            , (android.widget.LinearLayout) bindings[91]
            , (android.widget.LinearLayout) bindings[92]
            , (android.widget.LinearLayout) bindings[108]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[86]
            , (android.widget.LinearLayout) bindings[82]
            , (android.widget.LinearLayout) bindings[64]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[119]
            , (android.widget.LinearLayout) bindings[71]
            , (android.widget.LinearLayout) bindings[73]
            , (android.widget.LinearLayout) bindings[90]
            , (bravedex.svarochiapp.utils.views.AppRadioButton) bindings[8]
            , (bravedex.svarochiapp.utils.views.AppRadioButton) bindings[78]
            , (bravedex.svarochiapp.utils.views.AppRadioButton) bindings[12]
            , (bravedex.svarochiapp.utils.views.AppRadioButton) bindings[76]
            , (bravedex.svarochiapp.utils.views.AppRadioButton) bindings[5]
            , (bravedex.svarochiapp.utils.views.AppRadioButton) bindings[77]
            , (bravedex.svarochiapp.utils.views.AppRadioButton) bindings[4]
            , (bravedex.svarochiapp.utils.views.AppRadioButton) bindings[7]
            , (bravedex.svarochiapp.utils.views.AppRadioButton) bindings[6]
            , (bravedex.svarochiapp.utils.views.AppRadioButton) bindings[75]
            , (android.widget.RadioGroup) bindings[74]
            , (android.widget.RelativeLayout) bindings[68]
            , (androidx.recyclerview.widget.RecyclerView) bindings[120]
            , (android.widget.SeekBar) bindings[67]
            , (android.widget.SeekBar) bindings[72]
            , (androidx.appcompat.widget.Toolbar) bindings[51]
            , (bravedex.svarochiapp.utils.views.AppTextView) bindings[66]
            , (bravedex.svarochiapp.utils.views.AppTextView) bindings[65]
            , (bravedex.svarochiapp.utils.views.AppTextView) bindings[70]
            , (bravedex.svarochiapp.utils.views.AppTextView) bindings[97]
            , (bravedex.svarochiapp.utils.views.AppTextView) bindings[94]
            , (bravedex.svarochiapp.utils.views.AppTextView) bindings[102]
            , (bravedex.svarochiapp.utils.views.AppTextView) bindings[99]
            , (bravedex.svarochiapp.utils.views.AppTextView) bindings[107]
            , (bravedex.svarochiapp.utils.views.AppTextView) bindings[104]
            , (bravedex.svarochiapp.utils.views.AppTextView) bindings[113]
            , (bravedex.svarochiapp.utils.views.AppTextView) bindings[110]
            , (bravedex.svarochiapp.utils.views.AppTextView) bindings[118]
            , (bravedex.svarochiapp.utils.views.AppTextView) bindings[115]
            , (bravedex.svarochiapp.utils.views.AppTextView) bindings[1]
            , (bravedex.svarochiapp.utils.views.AppTextView) bindings[88]
            , (android.widget.TextView) bindings[121]
            , (bravedex.svarochiapp.utils.views.AppTextView) bindings[57]
            , (bravedex.svarochiapp.utils.views.AppTextView) bindings[54]
            , (bravedex.svarochiapp.utils.views.AppTextView) bindings[58]
            , (android.widget.TextView) bindings[52]
            , (android.view.View) bindings[56]
            );
        // Resets the tag on each view that mapBindings located by tag, starting with flCamera from
        // slot 9. This way the layout's binding tags do not remain on the live views.
        this.flCamera.setTag(null);
        this.flColorPalate.setTag(null);
        this.flCustomEffect1.setTag(null);
        this.flCustomEffect1Edit.setTag(null);
        this.flCustomEffect2.setTag(null);
        this.flCustomEffect2Edit.setTag(null);
        this.flCustomEffect3.setTag(null);
        this.flCustomEffect3Edit.setTag(null);
        this.flCustomEffect4.setTag(null);
        this.flCustomEffect4Edit.setTag(null);
        this.flCustomEffect5.setTag(null);
        this.flCustomEffect5Edit.setTag(null);
        this.flGallery.setTag(null);
        // ivSettings is one of the tag-located views; executeBindings gives it the actionEdit
        // listener.
        this.ivSettings.setTag(null);
        // The llEffect views, including the 1024 variants, are all cleared here and all receive
        // the one shared actionEffect listener later.
        this.llEffectAqua.setTag(null);
        this.llEffectAuroraBorealis.setTag(null);
        this.llEffectAuroraBorealis1024.setTag(null);
        this.llEffectBlossoms.setTag(null);
        this.llEffectBlossoms1024.setTag(null);
        this.llEffectCandleLight.setTag(null);
        this.llEffectCandleLight1024.setTag(null);
        this.llEffectCharmingPlanet.setTag(null);
        this.llEffectCharmingPlanet1024.setTag(null);
        this.llEffectEnergize.setTag(null);
        this.llEffectEnergize1024.setTag(null);
        this.llEffectKindergarten.setTag(null);
        this.llEffectKindergarten1024.setTag(null);
        this.llEffectMeditation.setTag(null);
        this.llEffectMoonlight.setTag(null);
        this.llEffectParty.setTag(null);
        this.llEffectParty1024.setTag(null);
        this.llEffectRainbow.setTag(null);
        this.llEffectRainbow1024.setTag(null);
        this.llEffectStudy.setTag(null);
        this.llEffectSunrise.setTag(null);
        this.llEffectSunrise1024.setTag(null);
        this.llEffectSunset.setTag(null);
        this.llEffectSunset1024.setTag(null);
        this.llEffectSunsets.setTag(null);
        this.llEffectSunsets1024.setTag(null);
        this.llEffectWC.setTag(null);
        // llLightStatus later gets the actionPairUnpair listener.
        this.llLightStatus.setTag(null);
        // Slot 0 is the root view; it is stored here because the base class keeps no field for it.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 39 likewise has no base class field and is stored here.
        this.mboundView39 = (android.widget.LinearLayout) bindings[39];
        this.mboundView39.setTag(null);
        // The six AppRadioButton views from slots 4 to 8 and 12 are reset here; each later gets
        // its own selection listener.
        this.rbColorSelection.setTag(null);
        this.rbEffectSelection.setTag(null);
        this.rbIntensitySelection.setTag(null);
        this.rbOnOffSelection.setTag(null);
        this.rbTunabilityRGBSelection.setTag(null);
        this.rbTunabilitySelection.setTag(null);
        this.tvDone.setTag(null);
        // Stores this binding on the root view so that the binding can be retrieved from the view
        // later.
        setRootTag(root);
        // Schedules the first binding pass. If no activity has been set by then, that pass
        // attaches null listeners.
        invalidateAll();
    }

    /**
     * Marks everything dirty and schedules a pass; it needs no activity to be set.
     */
    @Override
    public void invalidateAll() {
        // Shares the object lock with executeBindings, so a flag set here is either taken by a
        // pass or left for the next one.
        synchronized(this) {
                // Assigns instead of ORing, which drops bit 0x1. Nothing is lost, because
                // executeBindings tests both bits through the same 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        // Asks the base class for a pass after the flag is set, so that pass sees the
        // invalidation.
        requestRebind();
    }

    /**
     * Returns true whenever any dirty bit is set. For example, after setContext the flags hold at
     * least 0x1, and this returns true until executeBindings clears them.
     */
    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock used by every writer.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic setter keyed by variable id; only id 3 is accepted.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Starts as handled and is cleared only for an unknown id.
        boolean variableSet = true;
        // 3 is the id of the "context" variable
        if (3 == variableId) {
            // Null passes the cast, but a non-null object of another type makes it throw
            // ClassCastException.
            setContext((bravedex.svarochiapp.activities.smartremote.SmartRemoteControllerActivity) variable);
        }
        else {
            // Unknown ids change nothing and report false, letting the caller know this binding
            // has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Takes the activity that every listener forwards to. A null activity is accepted and makes
     * the next pass remove every click listener this binding manages.
     */
    @Override
    public void setContext(@Nullable bravedex.svarochiapp.activities.smartremote.SmartRemoteControllerActivity context) {
        // The field is written before the dirty bit is raised, so a pass triggered by that bit
        // reads the new activity.
        this.mContext = context;
        synchronized(this) {
            // ORs bit 0x1 so a pending 0x2 from invalidateAll is kept; for example 0x2 becomes
            // 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Tells callbacks registered on this binding that variable 3 changed.
        notifyPropertyChanged(3);
        // Only schedules the pass; the listeners change when executeBindings runs, not when this
        // method returns.
        super.requestRebind();
    }

    /**
     * Always returns false: with zero observed fields there is nothing whose change should trigger
     * a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Rebuilds and attaches all click listeners whenever either dirty bit is set.
     */
    @Override
    protected void executeBindings() {
        // Holds the flags taken for this pass.
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during the pass sets
            // fresh bits for the next pass instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The locals start null and stay null when the activity is null. In that case each
        // setOnClickListener call below removes the view's listener.
        OnClickListenerImpl contextActionOnOffSelectionAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 contextActionColorPalateAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 contextActionCustomEffectAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 contextActionCameraColorPickerAndroidViewViewOnClickListener = null;
        OnClickListenerImpl4 contextActionGalleryColorPickerAndroidViewViewOnClickListener = null;
        OnClickListenerImpl5 contextActionTunabilityRGBSelectionAndroidViewViewOnClickListener = null;
        OnClickListenerImpl6 contextActionEffectAndroidViewViewOnClickListener = null;
        OnClickListenerImpl7 contextActionColorSelectionAndroidViewViewOnClickListener = null;
        OnClickListenerImpl8 contextActionEditCustomEffectAndroidViewViewOnClickListener = null;
        OnClickListenerImpl9 contextActionEditAndroidViewViewOnClickListener = null;
        OnClickListenerImpl10 contextActionDoneAndroidViewViewOnClickListener = null;
        OnClickListenerImpl11 contextActionIntensitySelectionAndroidViewViewOnClickListener = null;
        OnClickListenerImpl12 contextActionPairUnpairAndroidViewViewOnClickListener = null;
        OnClickListenerImpl13 contextActionTunabilitySelectionAndroidViewViewOnClickListener = null;
        OnClickListenerImpl14 contextActionEffectSelectionAndroidViewViewOnClickListener = null;
        // Reads mContext once, so every listener in this pass is pointed at the same activity.
        bravedex.svarochiapp.activities.smartremote.SmartRemoteControllerActivity context = this.mContext;

        // The 0x3 mask covers both bits. For example, flags of 0x2 give 0x2 & 0x3 = 0x2, which is
        // non-zero, so this block runs even if setContext was never called.
        if ((dirtyFlags & 0x3L) != 0) {



                // Each line creates its listener on first use, stores it in the matching field,
                // then calls setValue to swap in the activity. Because context is non-null here,
                // setValue returns the listener itself rather than null.
                if (context != null) {
                    // read context.actionOnOffSelection(android.view.View)
                    contextActionOnOffSelectionAndroidViewViewOnClickListener = (((mContextActionOnOffSelectionAndroidViewViewOnClickListener == null) ? (mContextActionOnOffSelectionAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mContextActionOnOffSelectionAndroidViewViewOnClickListener).setValue(context));
                    // read context.actionColorPalate(android.view.View)
                    contextActionColorPalateAndroidViewViewOnClickListener = (((mContextActionColorPalateAndroidViewViewOnClickListener == null) ? (mContextActionColorPalateAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mContextActionColorPalateAndroidViewViewOnClickListener).setValue(context));
                    // read context.actionCustomEffect(android.view.View)
                    contextActionCustomEffectAndroidViewViewOnClickListener = (((mContextActionCustomEffectAndroidViewViewOnClickListener == null) ? (mContextActionCustomEffectAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mContextActionCustomEffectAndroidViewViewOnClickListener).setValue(context));
                    // read context.actionCameraColorPicker(android.view.View)
                    contextActionCameraColorPickerAndroidViewViewOnClickListener = (((mContextActionCameraColorPickerAndroidViewViewOnClickListener == null) ? (mContextActionCameraColorPickerAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mContextActionCameraColorPickerAndroidViewViewOnClickListener).setValue(context));
                    // read context.actionGalleryColorPicker(android.view.View)
                    contextActionGalleryColorPickerAndroidViewViewOnClickListener = (((mContextActionGalleryColorPickerAndroidViewViewOnClickListener == null) ? (mContextActionGalleryColorPickerAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mContextActionGalleryColorPickerAndroidViewViewOnClickListener).setValue(context));
                    // read context.actionTunabilityRGBSelection(android.view.View)
                    contextActionTunabilityRGBSelectionAndroidViewViewOnClickListener = (((mContextActionTunabilityRGBSelectionAndroidViewViewOnClickListener == null) ? (mContextActionTunabilityRGBSelectionAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mContextActionTunabilityRGBSelectionAndroidViewViewOnClickListener).setValue(context));
                    // read context.actionEffect(android.view.View)
                    contextActionEffectAndroidViewViewOnClickListener = (((mContextActionEffectAndroidViewViewOnClickListener == null) ? (mContextActionEffectAndroidViewViewOnClickListener = new OnClickListenerImpl6()) : mContextActionEffectAndroidViewViewOnClickListener).setValue(context));
                    // read context.actionColorSelection(android.view.View)
                    contextActionColorSelectionAndroidViewViewOnClickListener = (((mContextActionColorSelectionAndroidViewViewOnClickListener == null) ? (mContextActionColorSelectionAndroidViewViewOnClickListener = new OnClickListenerImpl7()) : mContextActionColorSelectionAndroidViewViewOnClickListener).setValue(context));
                    // read context.actionEditCustomEffect(android.view.View)
                    contextActionEditCustomEffectAndroidViewViewOnClickListener = (((mContextActionEditCustomEffectAndroidViewViewOnClickListener == null) ? (mContextActionEditCustomEffectAndroidViewViewOnClickListener = new OnClickListenerImpl8()) : mContextActionEditCustomEffectAndroidViewViewOnClickListener).setValue(context));
                    // read context.actionEdit(android.view.View)
                    contextActionEditAndroidViewViewOnClickListener = (((mContextActionEditAndroidViewViewOnClickListener == null) ? (mContextActionEditAndroidViewViewOnClickListener = new OnClickListenerImpl9()) : mContextActionEditAndroidViewViewOnClickListener).setValue(context));
                    // read context.actionDone(android.view.View)
                    contextActionDoneAndroidViewViewOnClickListener = (((mContextActionDoneAndroidViewViewOnClickListener == null) ? (mContextActionDoneAndroidViewViewOnClickListener = new OnClickListenerImpl10()) : mContextActionDoneAndroidViewViewOnClickListener).setValue(context));
                    // read context.actionIntensitySelection(android.view.View)
                    contextActionIntensitySelectionAndroidViewViewOnClickListener = (((mContextActionIntensitySelectionAndroidViewViewOnClickListener == null) ? (mContextActionIntensitySelectionAndroidViewViewOnClickListener = new OnClickListenerImpl11()) : mContextActionIntensitySelectionAndroidViewViewOnClickListener).setValue(context));
                    // read context.actionPairUnpair(android.view.View)
                    contextActionPairUnpairAndroidViewViewOnClickListener = (((mContextActionPairUnpairAndroidViewViewOnClickListener == null) ? (mContextActionPairUnpairAndroidViewViewOnClickListener = new OnClickListenerImpl12()) : mContextActionPairUnpairAndroidViewViewOnClickListener).setValue(context));
                    // read context.actionTunabilitySelection(android.view.View)
                    contextActionTunabilitySelectionAndroidViewViewOnClickListener = (((mContextActionTunabilitySelectionAndroidViewViewOnClickListener == null) ? (mContextActionTunabilitySelectionAndroidViewViewOnClickListener = new OnClickListenerImpl13()) : mContextActionTunabilitySelectionAndroidViewViewOnClickListener).setValue(context));
                    // read context.actionEffectSelection(android.view.View)
                    contextActionEffectSelectionAndroidViewViewOnClickListener = (((mContextActionEffectSelectionAndroidViewViewOnClickListener == null) ? (mContextActionEffectSelectionAndroidViewViewOnClickListener = new OnClickListenerImpl14()) : mContextActionEffectSelectionAndroidViewViewOnClickListener).setValue(context));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

                // Every view's listener is set again on each pass that has one of the bits, even
                // when the cached object is unchanged, so invalidateAll brings every view back in
                // line.
                this.flCamera.setOnClickListener(contextActionCameraColorPickerAndroidViewViewOnClickListener);
                this.flColorPalate.setOnClickListener(contextActionColorPalateAndroidViewViewOnClickListener);
                // flCustomEffect1 to flCustomEffect5 share one listener, so the clicked frame is
                // the only argument actionCustomEffect receives to tell the five apart.
                this.flCustomEffect1.setOnClickListener(contextActionCustomEffectAndroidViewViewOnClickListener);
                // The Edit frames likewise share one listener; actionEditCustomEffect receives the
                // clicked frame to tell which of the five was pressed.
                this.flCustomEffect1Edit.setOnClickListener(contextActionEditCustomEffectAndroidViewViewOnClickListener);
                this.flCustomEffect2.setOnClickListener(contextActionCustomEffectAndroidViewViewOnClickListener);
                this.flCustomEffect2Edit.setOnClickListener(contextActionEditCustomEffectAndroidViewViewOnClickListener);
                this.flCustomEffect3.setOnClickListener(contextActionCustomEffectAndroidViewViewOnClickListener);
                this.flCustomEffect3Edit.setOnClickListener(contextActionEditCustomEffectAndroidViewViewOnClickListener);
                this.flCustomEffect4.setOnClickListener(contextActionCustomEffectAndroidViewViewOnClickListener);
                this.flCustomEffect4Edit.setOnClickListener(contextActionEditCustomEffectAndroidViewViewOnClickListener);
                this.flCustomEffect5.setOnClickListener(contextActionCustomEffectAndroidViewViewOnClickListener);
                this.flCustomEffect5Edit.setOnClickListener(contextActionEditCustomEffectAndroidViewViewOnClickListener);
                // flCamera and flGallery each get their own color picker action, unlike the shared
                // effect listeners.
                this.flGallery.setOnClickListener(contextActionGalleryColorPickerAndroidViewViewOnClickListener);
                // ivSettings is the only view wired to actionEdit.
                this.ivSettings.setOnClickListener(contextActionEditAndroidViewViewOnClickListener);
                // Every llEffect view, its 1024 variant, llEffectWC and mboundView39 all share the
                // actionEffect listener. The view passed to actionEffect is what separates them.
                this.llEffectAqua.setOnClickListener(contextActionEffectAndroidViewViewOnClickListener);
                this.llEffectAuroraBorealis.setOnClickListener(contextActionEffectAndroidViewViewOnClickListener);
                this.llEffectAuroraBorealis1024.setOnClickListener(contextActionEffectAndroidViewViewOnClickListener);
                this.llEffectBlossoms.setOnClickListener(contextActionEffectAndroidViewViewOnClickListener);
                this.llEffectBlossoms1024.setOnClickListener(contextActionEffectAndroidViewViewOnClickListener);
                this.llEffectCandleLight.setOnClickListener(contextActionEffectAndroidViewViewOnClickListener);
                this.llEffectCandleLight1024.setOnClickListener(contextActionEffectAndroidViewViewOnClickListener);
                this.llEffectCharmingPlanet.setOnClickListener(contextActionEffectAndroidViewViewOnClickListener);
                this.llEffectCharmingPlanet1024.setOnClickListener(contextActionEffectAndroidViewViewOnClickListener);
                this.llEffectEnergize.setOnClickListener(contextActionEffectAndroidViewViewOnClickListener);
                this.llEffectEnergize1024.setOnClickListener(contextActionEffectAndroidViewViewOnClickListener);
                this.llEffectKindergarten.setOnClickListener(contextActionEffectAndroidViewViewOnClickListener);
                this.llEffectKindergarten1024.setOnClickListener(contextActionEffectAndroidViewViewOnClickListener);
                this.llEffectMeditation.setOnClickListener(contextActionEffectAndroidViewViewOnClickListener);
                this.llEffectMoonlight.setOnClickListener(contextActionEffectAndroidViewViewOnClickListener);
                this.llEffectParty.setOnClickListener(contextActionEffectAndroidViewViewOnClickListener);
                this.llEffectParty1024.setOnClickListener(contextActionEffectAndroidViewViewOnClickListener);
                this.llEffectRainbow.setOnClickListener(contextActionEffectAndroidViewViewOnClickListener);
                this.llEffectRainbow1024.setOnClickListener(contextActionEffectAndroidViewViewOnClickListener);
                this.llEffectStudy.setOnClickListener(contextActionEffectAndroidViewViewOnClickListener);
                this.llEffectSunrise.setOnClickListener(contextActionEffectAndroidViewViewOnClickListener);
                this.llEffectSunrise1024.setOnClickListener(contextActionEffectAndroidViewViewOnClickListener);
                this.llEffectSunset.setOnClickListener(contextActionEffectAndroidViewViewOnClickListener);
                this.llEffectSunset1024.setOnClickListener(contextActionEffectAndroidViewViewOnClickListener);
                this.llEffectSunsets.setOnClickListener(contextActionEffectAndroidViewViewOnClickListener);
                this.llEffectSunsets1024.setOnClickListener(contextActionEffectAndroidViewViewOnClickListener);
                this.llEffectWC.setOnClickListener(contextActionEffectAndroidViewViewOnClickListener);
                // llLightStatus is the only view wired to actionPairUnpair.
                this.llLightStatus.setOnClickListener(contextActionPairUnpairAndroidViewViewOnClickListener);
                // mboundView39 has no base class field, so it is reached through the field held in
                // this class.
                this.mboundView39.setOnClickListener(contextActionEffectAndroidViewViewOnClickListener);
                // Each radio button gets a distinct listener, one per selection action, so their
                // handlers need not inspect the view.
                this.rbColorSelection.setOnClickListener(contextActionColorSelectionAndroidViewViewOnClickListener);
                this.rbEffectSelection.setOnClickListener(contextActionEffectSelectionAndroidViewViewOnClickListener);
                this.rbIntensitySelection.setOnClickListener(contextActionIntensitySelectionAndroidViewViewOnClickListener);
                this.rbOnOffSelection.setOnClickListener(contextActionOnOffSelectionAndroidViewViewOnClickListener);
                this.rbTunabilityRGBSelection.setOnClickListener(contextActionTunabilityRGBSelectionAndroidViewViewOnClickListener);
                this.rbTunabilitySelection.setOnClickListener(contextActionTunabilitySelectionAndroidViewViewOnClickListener);
                // tvDone is the only view wired to actionDone.
                this.tvDone.setOnClickListener(contextActionDoneAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The activity that clicks are forwarded to; setValue replaces it on each pass that
         * rebuilds listeners.
         */
        private bravedex.svarochiapp.activities.smartremote.SmartRemoteControllerActivity value;
        /**
         * Stores the activity and returns this listener, or null when given null. The result can
         * then go straight to setOnClickListener, where null removes the listener.
         */
        public OnClickListenerImpl setValue(bravedex.svarochiapp.activities.smartremote.SmartRemoteControllerActivity value) {
            this.value = value;
            // The instance is returned so that one listener object can be reused across passes
            // instead of allocating a new one.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to actionOnOffSelection; it is attached only to
            // rbOnOffSelection.
            this.value.actionOnOffSelection(arg0); 
        }
    }
    /**
     * Forwards clicks from flColorPalate to actionColorPalate on the stored activity.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private bravedex.svarochiapp.activities.smartremote.SmartRemoteControllerActivity value;
        public OnClickListenerImpl1 setValue(bravedex.svarochiapp.activities.smartremote.SmartRemoteControllerActivity value) {
            this.value = value;
            // Same null-in, null-out rule as every other setValue in this class.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.actionColorPalate(arg0); 
        }
    }
    /**
     * Forwards clicks from any of the five flCustomEffect frames to actionCustomEffect.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private bravedex.svarochiapp.activities.smartremote.SmartRemoteControllerActivity value;
        public OnClickListenerImpl2 setValue(bravedex.svarochiapp.activities.smartremote.SmartRemoteControllerActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The frame passed through here is the only thing that distinguishes the five custom
            // effect slots.
            this.value.actionCustomEffect(arg0); 
        }
    }
    /**
     * Forwards clicks from flCamera to actionCameraColorPicker.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private bravedex.svarochiapp.activities.smartremote.SmartRemoteControllerActivity value;
        public OnClickListenerImpl3 setValue(bravedex.svarochiapp.activities.smartremote.SmartRemoteControllerActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.actionCameraColorPicker(arg0); 
        }
    }
    /**
     * Forwards clicks from flGallery to actionGalleryColorPicker.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private bravedex.svarochiapp.activities.smartremote.SmartRemoteControllerActivity value;
        public OnClickListenerImpl4 setValue(bravedex.svarochiapp.activities.smartremote.SmartRemoteControllerActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.actionGalleryColorPicker(arg0); 
        }
    }
    /**
     * Forwards clicks from rbTunabilityRGBSelection to actionTunabilityRGBSelection.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private bravedex.svarochiapp.activities.smartremote.SmartRemoteControllerActivity value;
        public OnClickListenerImpl5 setValue(bravedex.svarochiapp.activities.smartremote.SmartRemoteControllerActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.actionTunabilityRGBSelection(arg0); 
        }
    }
    /**
     * Forwards clicks from every effect layout, including mboundView39, to actionEffect.
     */
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private bravedex.svarochiapp.activities.smartremote.SmartRemoteControllerActivity value;
        public OnClickListenerImpl6 setValue(bravedex.svarochiapp.activities.smartremote.SmartRemoteControllerActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The clicked layout is passed through unchanged; actionEffect has to work out which
            // effect it is from that view.
            this.value.actionEffect(arg0); 
        }
    }
    /**
     * Forwards clicks from rbColorSelection to actionColorSelection.
     */
    public static class OnClickListenerImpl7 implements android.view.View.OnClickListener{
        private bravedex.svarochiapp.activities.smartremote.SmartRemoteControllerActivity value;
        public OnClickListenerImpl7 setValue(bravedex.svarochiapp.activities.smartremote.SmartRemoteControllerActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.actionColorSelection(arg0); 
        }
    }
    /**
     * Forwards clicks from the five flCustomEffect Edit frames to actionEditCustomEffect.
     */
    public static class OnClickListenerImpl8 implements android.view.View.OnClickListener{
        private bravedex.svarochiapp.activities.smartremote.SmartRemoteControllerActivity value;
        public OnClickListenerImpl8 setValue(bravedex.svarochiapp.activities.smartremote.SmartRemoteControllerActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The clicked frame is passed through unchanged, so actionEditCustomEffect can tell
            // which slot is being edited.
            this.value.actionEditCustomEffect(arg0); 
        }
    }
    /**
     * Forwards clicks from ivSettings to actionEdit.
     */
    public static class OnClickListenerImpl9 implements android.view.View.OnClickListener{
        private bravedex.svarochiapp.activities.smartremote.SmartRemoteControllerActivity value;
        public OnClickListenerImpl9 setValue(bravedex.svarochiapp.activities.smartremote.SmartRemoteControllerActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.actionEdit(arg0); 
        }
    }
    /**
     * Forwards clicks from tvDone to actionDone.
     */
    public static class OnClickListenerImpl10 implements android.view.View.OnClickListener{
        private bravedex.svarochiapp.activities.smartremote.SmartRemoteControllerActivity value;
        public OnClickListenerImpl10 setValue(bravedex.svarochiapp.activities.smartremote.SmartRemoteControllerActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.actionDone(arg0); 
        }
    }
    /**
     * Forwards clicks from rbIntensitySelection to actionIntensitySelection.
     */
    public static class OnClickListenerImpl11 implements android.view.View.OnClickListener{
        private bravedex.svarochiapp.activities.smartremote.SmartRemoteControllerActivity value;
        public OnClickListenerImpl11 setValue(bravedex.svarochiapp.activities.smartremote.SmartRemoteControllerActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.actionIntensitySelection(arg0); 
        }
    }
    /**
     * Forwards clicks from llLightStatus to actionPairUnpair.
     */
    public static class OnClickListenerImpl12 implements android.view.View.OnClickListener{
        private bravedex.svarochiapp.activities.smartremote.SmartRemoteControllerActivity value;
        public OnClickListenerImpl12 setValue(bravedex.svarochiapp.activities.smartremote.SmartRemoteControllerActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.actionPairUnpair(arg0); 
        }
    }
    /**
     * Forwards clicks from rbTunabilitySelection to actionTunabilitySelection.
     */
    public static class OnClickListenerImpl13 implements android.view.View.OnClickListener{
        private bravedex.svarochiapp.activities.smartremote.SmartRemoteControllerActivity value;
        public OnClickListenerImpl13 setValue(bravedex.svarochiapp.activities.smartremote.SmartRemoteControllerActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.actionTunabilitySelection(arg0); 
        }
    }
    /**
     * Forwards clicks from rbEffectSelection to actionEffectSelection.
     */
    public static class OnClickListenerImpl14 implements android.view.View.OnClickListener{
        private bravedex.svarochiapp.activities.smartremote.SmartRemoteControllerActivity value;
        public OnClickListenerImpl14 setValue(bravedex.svarochiapp.activities.smartremote.SmartRemoteControllerActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Like the other listeners, this calls the stored activity directly; the listener is
            // attached to a view only after setValue has stored a non-null activity.
            this.value.actionEffectSelection(arg0); 
        }
    }
}
