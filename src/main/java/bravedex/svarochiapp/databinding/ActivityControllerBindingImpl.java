/*
 * Binds the controller screen's inflated layout to a ControllerActivity, handing its views to the
 * base binding class and sending their clicks to the activity's action methods. Construction calls
 * mapBindings with the static id-to-slot table to fill a 182-slot array, passes most slots to the
 * base constructor, clears the tags of the bound views and schedules a first binding pass through
 * invalidateAll. setContext, or setVariable with id 1, stores the activity and sets dirty bit 0x1.
 * executeBindings later reads and clears mDirtyFlags under the instance lock and, if bit 0x1 or
 * 0x2 was set, attaches twelve cached listener objects that each forward onClick to one activity
 * method. A null context leaves every listener local null, so the same pass detaches the click
 * handlers instead of attaching them.
 */
package bravedex.svarochiapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Holds the slot table, the dirty-flag state and the click wiring for the controller layout, while
 * the views cast in the constructor are handed up to ActivityControllerBinding. Only one variable,
 * the ControllerActivity under id 1, drives any binding here.
 */
public class ActivityControllerBindingImpl extends ActivityControllerBinding  {

    /**
     * A null value tells mapBindings that the layout has no included layouts to bind, so the array
     * is filled only from the id table below and from the views that carry tags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Shared by every instance and filled once when the class loads, it maps a view's resource id
     * to that view's slot in the array mapBindings returns. Slots 57 to 181 are listed here. Slots
     * 0 to 56 are not, yet the constructor reads them too, and those are the views whose tags it
     * clears afterward.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each put pairs one id with its own slot. For example R.id.toolbar maps to 57, so the
        // constructor reads bindings[57] and casts it to Toolbar. Any new entry needs an unused
        // slot below the 182 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(bravedex.svarochiapp.R.id.toolbar, 57);
        sViewsWithIds.put(bravedex.svarochiapp.R.id.tvTitle, 58);
        sViewsWithIds.put(bravedex.svarochiapp.R.id.ivLightType, 59);
        sViewsWithIds.put(bravedex.svarochiapp.R.id.tvLightStatus, 60);
        sViewsWithIds.put(bravedex.svarochiapp.R.id.ivGroup, 61);
        sViewsWithIds.put(bravedex.svarochiapp.R.id.viewLightStatus, 62);
        sViewsWithIds.put(bravedex.svarochiapp.R.id.tvLightName, 63);
        sViewsWithIds.put(bravedex.svarochiapp.R.id.tvLightType, 64);
        sViewsWithIds.put(bravedex.svarochiapp.R.id.tvLightFirmware, 65);
        // Slot 66 is the main on/off checkbox. Slots 67 to 76 hold the main intensity row (hint,
        // low and high labels, seekbar, bubble layout, bubble image and bubble value) followed by
        // the tunable row and its seekbar.
        sViewsWithIds.put(bravedex.svarochiapp.R.id.cbOnOff, 66);
        sViewsWithIds.put(bravedex.svarochiapp.R.id.llIntensity, 67);
        sViewsWithIds.put(bravedex.svarochiapp.R.id.tv_brightness_hint, 68);
        sViewsWithIds.put(bravedex.svarochiapp.R.id.tvBrightnessLow, 69);
        sViewsWithIds.put(bravedex.svarochiapp.R.id.tvBrightnessHigh, 70);
        sViewsWithIds.put(bravedex.svarochiapp.R.id.seekbarIntensity, 71);
        sViewsWithIds.put(bravedex.svarochiapp.R.id.rlBubbleIntensity, 72);
        sViewsWithIds.put(bravedex.svarochiapp.R.id.ivBubbleIntensity, 73);
        sViewsWithIds.put(bravedex.svarochiapp.R.id.tvBubbleIntensityValue, 74);
        sViewsWithIds.put(bravedex.svarochiapp.R.id.llTunnable, 75);
        sViewsWithIds.put(bravedex.svarochiapp.R.id.seekbarTunnable, 76);
        // The up-channel block fills 13 slots, 77 to 89, and adds its own hint and on/off row
        // ahead of the intensity controls. The down-channel block at 90 to 102 keeps the same
        // order shifted by 13: for example seekbarIntensityUpChannel at 84 becomes
        // seekbarIntensityDownChannel at 97.
        sViewsWithIds.put(bravedex.svarochiapp.R.id.llIntensityUpChannel, 77);
        sViewsWithIds.put(bravedex.svarochiapp.R.id.tv_hint_UpChannel, 78);
        sViewsWithIds.put(bravedex.svarochiapp.R.id.llOnOffUpChannel, 79);
        sViewsWithIds.put(bravedex.svarochiapp.R.id.cbOnOffUpChannel, 80);
        sViewsWithIds.put(bravedex.svarochiapp.R.id.tv_brightness_hint_UpChannel, 81);
        sViewsWithIds.put(bravedex.svarochiapp.R.id.tvBrightnessLowUpChannel, 82);
        sViewsWithIds.put(bravedex.svarochiapp.R.id.tvBrightnessHighUpChannel, 83);
        sViewsWithIds.put(bravedex.svarochiapp.R.id.seekbarIntensityUpChannel, 84);
        sViewsWithIds.put(bravedex.svarochiapp.R.id.rlBubbleIntensityUpChannel, 85);
        sViewsWithIds.put(bravedex.svarochiapp.R.id.ivBubbleIntensityUpChannel, 86);
        sViewsWithIds.put(bravedex.svarochiapp.R.id.tvBubbleIntensityUpChannelValue, 87);
        sViewsWithIds.put(bravedex.svarochiapp.R.id.llTunnableUpChannel, 88);
        sViewsWithIds.put(bravedex.svarochiapp.R.id.seekbarTunnableUpChannel, 89);
        sViewsWithIds.put(bravedex.svarochiapp.R.id.llIntensityDownChannel, 90);
        sViewsWithIds.put(bravedex.svarochiapp.R.id.tv_hint_DownChannel, 91);
        sViewsWithIds.put(bravedex.svarochiapp.R.id.llOnOffDownChannel, 92);
        sViewsWithIds.put(bravedex.svarochiapp.R.id.cbOnOffDownChannel, 93);
        sViewsWithIds.put(bravedex.svarochiapp.R.id.tv_brightness_hint_DownChannel, 94);
        sViewsWithIds.put(bravedex.svarochiapp.R.id.tvBrightnessLowDownChannel, 95);
        sViewsWithIds.put(bravedex.svarochiapp.R.id.tvBrightnessHighDownChannel, 96);
        sViewsWithIds.put(bravedex.svarochiapp.R.id.seekbarIntensityDownChannel, 97);
        sViewsWithIds.put(bravedex.svarochiapp.R.id.rlBubbleIntensityDownChannel, 98);
        sViewsWithIds.put(bravedex.svarochiapp.R.id.ivBubbleIntensityDownChannel, 99);
        sViewsWithIds.put(bravedex.svarochiapp.R.id.tvBubbleIntensityDownChannelValue, 100);
        sViewsWithIds.put(bravedex.svarochiapp.R.id.llTunnableDownChannel, 101);
        sViewsWithIds.put(bravedex.svarochiapp.R.id.seekbarTunnableDownChannel, 102);
        // Slots 103 to 108 are the RGB tunable container, its RadioGroup and four AppRadioButtons.
        // The constructor passes the buttons in the order 108, 106, 107, 105, so the base
        // constructor's parameter order, not the slot order, decides which base field receives
        // which button.
        sViewsWithIds.put(bravedex.svarochiapp.R.id.llTunnableRGB, 103);
        sViewsWithIds.put(bravedex.svarochiapp.R.id.rgTunnableRGB, 104);
        sViewsWithIds.put(bravedex.svarochiapp.R.id.rbVeryWarm, 105);
        sViewsWithIds.put(bravedex.svarochiapp.R.id.rbHalogenWarm, 106);
        sViewsWithIds.put(bravedex.svarochiapp.R.id.rbNeutral, 107);
        sViewsWithIds.put(bravedex.svarochiapp.R.id.rbCool, 108);
        // Slots 109 to 115 cover the colour section: the camera and gallery picker containers with
        // their images, the picker image and the CircleImageView that shows the chosen colour.
        sViewsWithIds.put(bravedex.svarochiapp.R.id.llColor, 109);
        sViewsWithIds.put(bravedex.svarochiapp.R.id.llCameraColor, 110);
        sViewsWithIds.put(bravedex.svarochiapp.R.id.ivCameraColorPicker, 111);
        sViewsWithIds.put(bravedex.svarochiapp.R.id.llGalleryColor, 112);
        sViewsWithIds.put(bravedex.svarochiapp.R.id.ivGalleryColorPicker, 113);
        sViewsWithIds.put(bravedex.svarochiapp.R.id.ivColorPicker, 114);
        sViewsWithIds.put(bravedex.svarochiapp.R.id.ivChosenColor, 115);
        // Slots 116 to 122 are the effects containers and their divider view. The clickable effect
        // rows themselves do not appear in this table; they are among the views whose tags the
        // constructor clears and which get the shared effect listener.
        sViewsWithIds.put(bravedex.svarochiapp.R.id.llEffects, 116);
        sViewsWithIds.put(bravedex.svarochiapp.R.id.view_effects, 117);
        sViewsWithIds.put(bravedex.svarochiapp.R.id.llCD1010Effetcs, 118);
        sViewsWithIds.put(bravedex.svarochiapp.R.id.tvEffectEnergise, 119);
        sViewsWithIds.put(bravedex.svarochiapp.R.id.llCD1024Effetcs, 120);
        sViewsWithIds.put(bravedex.svarochiapp.R.id.llWCEffects, 121);
        sViewsWithIds.put(bravedex.svarochiapp.R.id.llCircadianEffetcs, 122);
        sViewsWithIds.put(bravedex.svarochiapp.R.id.llCustomEffects, 123);
        // Each custom effect takes five consecutive slots in the order container, title, add
        // container, add image, add text. Effect 1 uses 125 to 129, effect 2 uses 130 to 134 and
        // effect 3 uses 135 to 139. The second layer container then takes 140, so effect 4 starts
        // at 141 and effect 5 occupies 146 to 150.
        sViewsWithIds.put(bravedex.svarochiapp.R.id.llCustomEffectsLayer1, 124);
        sViewsWithIds.put(bravedex.svarochiapp.R.id.llCustomEffect1, 125);
        sViewsWithIds.put(bravedex.svarochiapp.R.id.tvCustomEffect1Title, 126);
        sViewsWithIds.put(bravedex.svarochiapp.R.id.llCustomEffect1Add, 127);
        sViewsWithIds.put(bravedex.svarochiapp.R.id.ivCustomEffect1Add, 128);
        sViewsWithIds.put(bravedex.svarochiapp.R.id.tvCustomEffect1Add, 129);
        sViewsWithIds.put(bravedex.svarochiapp.R.id.llCustomEffect2, 130);
        sViewsWithIds.put(bravedex.svarochiapp.R.id.tvCustomEffect2Title, 131);
        sViewsWithIds.put(bravedex.svarochiapp.R.id.llCustomEffect2Add, 132);
        sViewsWithIds.put(bravedex.svarochiapp.R.id.ivCustomEffect2Add, 133);
        sViewsWithIds.put(bravedex.svarochiapp.R.id.tvCustomEffect2Add, 134);
        sViewsWithIds.put(bravedex.svarochiapp.R.id.llCustomEffect3, 135);
        sViewsWithIds.put(bravedex.svarochiapp.R.id.tvCustomEffect3Title, 136);
        sViewsWithIds.put(bravedex.svarochiapp.R.id.llCustomEffect3Add, 137);
        sViewsWithIds.put(bravedex.svarochiapp.R.id.ivCustomEffect3Add, 138);
        sViewsWithIds.put(bravedex.svarochiapp.R.id.tvCustomEffect3Add, 139);
        sViewsWithIds.put(bravedex.svarochiapp.R.id.llCustomEffectsLayer2, 140);
        sViewsWithIds.put(bravedex.svarochiapp.R.id.llCustomEffect4, 141);
        sViewsWithIds.put(bravedex.svarochiapp.R.id.tvCustomEffect4Title, 142);
        sViewsWithIds.put(bravedex.svarochiapp.R.id.llCustomEffect4Add, 143);
        sViewsWithIds.put(bravedex.svarochiapp.R.id.ivCustomEffect4Add, 144);
        sViewsWithIds.put(bravedex.svarochiapp.R.id.tvCustomEffect4Add, 145);
        sViewsWithIds.put(bravedex.svarochiapp.R.id.llCustomEffect5, 146);
        sViewsWithIds.put(bravedex.svarochiapp.R.id.tvCustomEffect5Title, 147);
        sViewsWithIds.put(bravedex.svarochiapp.R.id.llCustomEffect5Add, 148);
        sViewsWithIds.put(bravedex.svarochiapp.R.id.ivCustomEffect5Add, 149);
        sViewsWithIds.put(bravedex.svarochiapp.R.id.tvCustomEffect5Add, 150);
        // The circadian custom block follows the same layout 28 slots higher. The block container
        // is at 151 and layer 1 at 152, effect 1 runs from 153 to 157 (125 + 28), layer 2 is at
        // 168 (140 + 28), and effect 5 ends at 178 (150 + 28).
        sViewsWithIds.put(bravedex.svarochiapp.R.id.llCircadianCustomEffects, 151);
        sViewsWithIds.put(bravedex.svarochiapp.R.id.llCircadianCustomEffectsLayer1, 152);
        sViewsWithIds.put(bravedex.svarochiapp.R.id.llCircadianCustomEffect1, 153);
        sViewsWithIds.put(bravedex.svarochiapp.R.id.tvCircadianCustomEffect1Title, 154);
        sViewsWithIds.put(bravedex.svarochiapp.R.id.llCircadianCustomEffect1Add, 155);
        sViewsWithIds.put(bravedex.svarochiapp.R.id.ivCircadianCustomEffect1Add, 156);
        sViewsWithIds.put(bravedex.svarochiapp.R.id.tvCircadianCustomEffect1Add, 157);
        sViewsWithIds.put(bravedex.svarochiapp.R.id.llCircadianCustomEffect2, 158);
        sViewsWithIds.put(bravedex.svarochiapp.R.id.tvCircadianCustomEffect2Title, 159);
        sViewsWithIds.put(bravedex.svarochiapp.R.id.llCircadianCustomEffect2Add, 160);
        sViewsWithIds.put(bravedex.svarochiapp.R.id.ivCircadianCustomEffect2Add, 161);
        sViewsWithIds.put(bravedex.svarochiapp.R.id.tvCircadianCustomEffect2Add, 162);
        sViewsWithIds.put(bravedex.svarochiapp.R.id.llCircadianCustomEffect3, 163);
        sViewsWithIds.put(bravedex.svarochiapp.R.id.tvCircadianCustomEffect3Title, 164);
        sViewsWithIds.put(bravedex.svarochiapp.R.id.llCircadianCustomEffect3Add, 165);
        sViewsWithIds.put(bravedex.svarochiapp.R.id.ivCircadianCustomEffect3Add, 166);
        sViewsWithIds.put(bravedex.svarochiapp.R.id.tvCircadianCustomEffect3Add, 167);
        sViewsWithIds.put(bravedex.svarochiapp.R.id.llCircadianCustomEffectsLayer2, 168);
        sViewsWithIds.put(bravedex.svarochiapp.R.id.llCircadianCustomEffect4, 169);
        sViewsWithIds.put(bravedex.svarochiapp.R.id.tvCircadianCustomEffect4Title, 170);
        sViewsWithIds.put(bravedex.svarochiapp.R.id.llCircadianCustomEffect4Add, 171);
        sViewsWithIds.put(bravedex.svarochiapp.R.id.ivCircadianCustomEffect4Add, 172);
        sViewsWithIds.put(bravedex.svarochiapp.R.id.tvCircadianCustomEffect4Add, 173);
        sViewsWithIds.put(bravedex.svarochiapp.R.id.llCircadianCustomEffect5, 174);
        sViewsWithIds.put(bravedex.svarochiapp.R.id.tvCircadianCustomEffect5Title, 175);
        sViewsWithIds.put(bravedex.svarochiapp.R.id.llCircadianCustomEffect5Add, 176);
        sViewsWithIds.put(bravedex.svarochiapp.R.id.ivCircadianCustomEffect5Add, 177);
        sViewsWithIds.put(bravedex.svarochiapp.R.id.tvCircadianCustomEffect5Add, 178);
        // Slots 179 to 181 are the lights container, its RecyclerView and the group-mode hint. 181
        // is the highest slot in the table, which is why the array size passed to mapBindings is
        // 182.
        sViewsWithIds.put(bravedex.svarochiapp.R.id.llLights, 179);
        sViewsWithIds.put(bravedex.svarochiapp.R.id.rvLights, 180);
        sViewsWithIds.put(bravedex.svarochiapp.R.id.tvGroupModeHint, 181);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Slot 34 is a LinearLayout that, unlike its neighbours, is not passed to the base
     * constructor. It is kept in this class so executeBindings can give it the effect listener.
     * The root FrameLayout from slot 0, held just above, is kept the same way.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView34;
    // listeners
    private OnClickListenerImpl1 mContextActionCircadianCustomEffectAndroidViewViewOnClickListener;
    /**
     * Each listener field caches one forwarding object per activity action. A field stays null
     * until the first executeBindings that runs with a non-null context, and is reused afterwards,
     * so a later context change only retargets the existing object. The suffixes do not follow
     * action order: the plain OnClickListenerImpl serves actionColorPalate, Impl9 serves
     * actionEdit and Impl10 serves actionPairUnpair.
     */
    private OnClickListenerImpl2 mContextActionCustomEffectAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mContextActionEditCircadianCustomEffectAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mContextActionAlexaAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mContextActionGalleryColorPickerAndroidViewViewOnClickListener;
    private OnClickListenerImpl6 mContextActionCameraColorPickerAndroidViewViewOnClickListener;
    private OnClickListenerImpl7 mContextActionEffectAndroidViewViewOnClickListener;
    private OnClickListenerImpl8 mContextActionEditCustomEffectAndroidViewViewOnClickListener;
    private OnClickListenerImpl mContextActionColorPalateAndroidViewViewOnClickListener;
    private OnClickListenerImpl10 mContextActionPairUnpairAndroidViewViewOnClickListener;
    private OnClickListenerImpl9 mContextActionEditAndroidViewViewOnClickListener;
    private OnClickListenerImpl11 mContextActionGoogleAssistantAndroidViewViewOnClickListener;

    /**
     * Bit 0x1 is set by setContext and bit 0x2 by invalidateAll, and executeBindings rebinds when
     * either bit is set. The initial -1 marks every bit dirty, so hasPendingBindings reports true
     * even before the constructor's invalidateAll replaces the value with 0x2.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the view tree under root and returns an Object array of 182 entries,
     * indexed by slot. The size must stay at least the highest slot plus one (181 + 1), or the
     * slot reads in the private constructor would fall outside the array.
     */
    public ActivityControllerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 182, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the mapped slot array and distributes it: most slots go up to the base constructor,
     * and slots 0 and 34 are kept in fields of this class.
     */
    private ActivityControllerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed here is the count of observed local fields, which matches onFieldChange
        // handling no field ids. Each argument casts one slot to the type the base constructor
        // expects, in that constructor's parameter order. If a layout view changes type without
        // the matching cast changing, construction fails with a ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[66]
            , (android.widget.CheckBox) bindings[93]
            , (android.widget.CheckBox) bindings[80]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[47]
            , (android.widget.FrameLayout) bindings[48]
            , (android.widget.FrameLayout) bindings[49]
            , (android.widget.FrameLayout) bindings[50]
            , (android.widget.FrameLayout) bindings[51]
            , (android.widget.FrameLayout) bindings[52]
            , (android.widget.FrameLayout) bindings[53]
            , (android.widget.FrameLayout) bindings[54]
            , (android.widget.FrameLayout) bindings[55]
            , (android.widget.FrameLayout) bindings[56]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[37]
            , (android.widget.FrameLayout) bindings[38]
            , (android.widget.FrameLayout) bindings[39]
            , (android.widget.FrameLayout) bindings[40]
            , (android.widget.FrameLayout) bindings[41]
            , (android.widget.FrameLayout) bindings[42]
            , (android.widget.FrameLayout) bindings[43]
            , (android.widget.FrameLayout) bindings[44]
            , (android.widget.FrameLayout) bindings[45]
            , (android.widget.FrameLayout) bindings[46]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[73]
            , (android.widget.ImageView) bindings[99]
            , (android.widget.ImageView) bindings[86]
            , (android.widget.ImageView) bindings[111]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[115]
            , (android.widget.ImageView) bindings[156]
            , (android.widget.ImageView) bindings[161]
            , (android.widget.ImageView) bindings[166]
            , (android.widget.ImageView) bindings[172]
            , (android.widget.ImageView) bindings[177]
            , (android.widget.ImageView) bindings[114]
            , (android.widget.ImageView) bindings[128]
            , (android.widget.ImageView) bindings[133]
            , (android.widget.ImageView) bindings[138]
            , (android.widget.ImageView) bindings[144]
            , (android.widget.ImageView) bindings[149]
            , (android.widget.ImageView) bindings[113]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[61]
            , (android.widget.ImageView) bindings[59]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[118]
            , (android.widget.LinearLayout) bindings[120]
            , (android.widget.LinearLayout) bindings[110]
            , (android.widget.LinearLayout) bindings[153]
            , (android.widget.LinearLayout) bindings[155]
            , (android.widget.LinearLayout) bindings[158]
            , (android.widget.LinearLayout) bindings[160]
            , (android.widget.LinearLayout) bindings[163]
            , (android.widget.LinearLayout) bindings[165]
            , (android.widget.LinearLayout) bindings[169]
            , (android.widget.LinearLayout) bindings[171]
            , (android.widget.LinearLayout) bindings[174]
            , (android.widget.LinearLayout) bindings[176]
            , (android.widget.LinearLayout) bindings[151]
            , (android.widget.LinearLayout) bindings[152]
            , (android.widget.LinearLayout) bindings[168]
            , (android.widget.LinearLayout) bindings[122]
            , (android.widget.LinearLayout) bindings[109]
            , (android.widget.LinearLayout) bindings[125]
            , (android.widget.LinearLayout) bindings[127]
            , (android.widget.LinearLayout) bindings[130]
            , (android.widget.LinearLayout) bindings[132]
            , (android.widget.LinearLayout) bindings[135]
            , (android.widget.LinearLayout) bindings[137]
            , (android.widget.LinearLayout) bindings[141]
            , (android.widget.LinearLayout) bindings[143]
            , (android.widget.LinearLayout) bindings[146]
            , (android.widget.LinearLayout) bindings[148]
            , (android.widget.LinearLayout) bindings[123]
            , (android.widget.LinearLayout) bindings[124]
            , (android.widget.LinearLayout) bindings[140]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[116]
            , (android.widget.LinearLayout) bindings[112]
            , (android.widget.LinearLayout) bindings[67]
            , (android.widget.LinearLayout) bindings[90]
            , (android.widget.LinearLayout) bindings[77]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[179]
            , (android.widget.LinearLayout) bindings[92]
            , (android.widget.LinearLayout) bindings[79]
            , (android.widget.LinearLayout) bindings[75]
            , (android.widget.LinearLayout) bindings[101]
            , (android.widget.LinearLayout) bindings[103]
            , (android.widget.LinearLayout) bindings[88]
            , (android.widget.LinearLayout) bindings[121]
            , (bravedex.svarochiapp.utils.views.AppRadioButton) bindings[108]
            , (bravedex.svarochiapp.utils.views.AppRadioButton) bindings[106]
            , (bravedex.svarochiapp.utils.views.AppRadioButton) bindings[107]
            , (bravedex.svarochiapp.utils.views.AppRadioButton) bindings[105]
            , (android.widget.RadioGroup) bindings[104]
            , (android.widget.RelativeLayout) bindings[72]
            , (android.widget.RelativeLayout) bindings[98]
            , (android.widget.RelativeLayout) bindings[85]
            , (androidx.recyclerview.widget.RecyclerView) bindings[180]
            , (android.widget.SeekBar) bindings[71]
            , (android.widget.SeekBar) bindings[97]
            , (android.widget.SeekBar) bindings[84]
            , (android.widget.SeekBar) bindings[76]
            , (android.widget.SeekBar) bindings[102]
            , (android.widget.SeekBar) bindings[89]
            , (androidx.appcompat.widget.Toolbar) bindings[57]
            , (bravedex.svarochiapp.utils.views.AppTextView) bindings[70]
            , (bravedex.svarochiapp.utils.views.AppTextView) bindings[96]
            , (bravedex.svarochiapp.utils.views.AppTextView) bindings[83]
            , (bravedex.svarochiapp.utils.views.AppTextView) bindings[68]
            , (bravedex.svarochiapp.utils.views.AppTextView) bindings[94]
            , (bravedex.svarochiapp.utils.views.AppTextView) bindings[81]
            , (bravedex.svarochiapp.utils.views.AppTextView) bindings[69]
            , (bravedex.svarochiapp.utils.views.AppTextView) bindings[95]
            , (bravedex.svarochiapp.utils.views.AppTextView) bindings[82]
            , (bravedex.svarochiapp.utils.views.AppTextView) bindings[100]
            , (bravedex.svarochiapp.utils.views.AppTextView) bindings[87]
            , (bravedex.svarochiapp.utils.views.AppTextView) bindings[74]
            , (bravedex.svarochiapp.utils.views.AppTextView) bindings[157]
            , (bravedex.svarochiapp.utils.views.AppTextView) bindings[154]
            , (bravedex.svarochiapp.utils.views.AppTextView) bindings[162]
            , (bravedex.svarochiapp.utils.views.AppTextView) bindings[159]
            , (bravedex.svarochiapp.utils.views.AppTextView) bindings[167]
            , (bravedex.svarochiapp.utils.views.AppTextView) bindings[164]
            , (bravedex.svarochiapp.utils.views.AppTextView) bindings[173]
            , (bravedex.svarochiapp.utils.views.AppTextView) bindings[170]
            , (bravedex.svarochiapp.utils.views.AppTextView) bindings[178]
            , (bravedex.svarochiapp.utils.views.AppTextView) bindings[175]
            , (bravedex.svarochiapp.utils.views.AppTextView) bindings[129]
            , (bravedex.svarochiapp.utils.views.AppTextView) bindings[126]
            , (bravedex.svarochiapp.utils.views.AppTextView) bindings[134]
            , (bravedex.svarochiapp.utils.views.AppTextView) bindings[131]
            , (bravedex.svarochiapp.utils.views.AppTextView) bindings[139]
            , (bravedex.svarochiapp.utils.views.AppTextView) bindings[136]
            , (bravedex.svarochiapp.utils.views.AppTextView) bindings[145]
            , (bravedex.svarochiapp.utils.views.AppTextView) bindings[142]
            , (bravedex.svarochiapp.utils.views.AppTextView) bindings[150]
            , (bravedex.svarochiapp.utils.views.AppTextView) bindings[147]
            , (bravedex.svarochiapp.utils.views.AppTextView) bindings[119]
            , (android.widget.TextView) bindings[181]
            , (bravedex.svarochiapp.utils.views.AppTextView) bindings[91]
            , (bravedex.svarochiapp.utils.views.AppTextView) bindings[78]
            , (bravedex.svarochiapp.utils.views.AppTextView) bindings[65]
            , (bravedex.svarochiapp.utils.views.AppTextView) bindings[63]
            , (bravedex.svarochiapp.utils.views.AppTextView) bindings[60]
            , (bravedex.svarochiapp.utils.views.AppTextView) bindings[64]
            , (android.widget.TextView) bindings[58]
            , (android.view.View) bindings[117]
            , (android.view.View) bindings[62]
            );
        // Clears the tags of every view that executeBindings later gives a click listener, plus
        // the root and slot 34 below, once those views have been located in the mapped array.
        this.flCamera.setTag(null);
        this.flCircadianCustomEffect1.setTag(null);
        this.flCircadianCustomEffect1Edit.setTag(null);
        this.flCircadianCustomEffect2.setTag(null);
        this.flCircadianCustomEffect2Edit.setTag(null);
        this.flCircadianCustomEffect3.setTag(null);
        this.flCircadianCustomEffect3Edit.setTag(null);
        this.flCircadianCustomEffect4.setTag(null);
        this.flCircadianCustomEffect4Edit.setTag(null);
        this.flCircadianCustomEffect5.setTag(null);
        this.flCircadianCustomEffect5Edit.setTag(null);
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
        this.ivAlexa.setTag(null);
        this.ivGoogleAssistant.setTag(null);
        this.ivSettings.setTag(null);
        this.llEffectAqua.setTag(null);
        this.llEffectAuroraBorealis.setTag(null);
        this.llEffectAuroraBorealis1024.setTag(null);
        this.llEffectBlossoms.setTag(null);
        this.llEffectBlossoms1024.setTag(null);
        this.llEffectCandleLight.setTag(null);
        this.llEffectCandleLight1024.setTag(null);
        this.llEffectCharmingPlanet.setTag(null);
        this.llEffectCharmingPlanet1024.setTag(null);
        this.llEffectCircadian.setTag(null);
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
        this.llLightStatus.setTag(null);
        // Slot 0 is the layout's root FrameLayout. Like slot 34, it is held here rather than
        // passed to the base constructor.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView34 = (android.widget.LinearLayout) bindings[34];
        this.mboundView34.setTag(null);
        // Links this binding object to the root view so that binding utilities can retrieve it
        // from the view later.
        setRootTag(root);
        // Runs last, after every field has been assigned, because the binding pass it schedules
        // reads those fields and the context.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags against a concurrent executeBindings, which reads and clears
        // the flags under the same monitor.
        synchronized(this) {
                // Sets bit 0x2 so the next pass treats everything as dirty. Because the mask test
                // in executeBindings is 0x3, a pass runs even if no context has been set yet.
                mDirtyFlags = 0x2L;
        }
        // Asks the base class to schedule executeBindings instead of running the pass here, so
        // several invalidations in a row can share one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero flag word means a pass is still owed. executeBindings resets the word to 0
        // at its start, so this returns false only after a pass has begun and nothing has been
        // marked dirty since.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Starts as true and drops to false only when the id is unknown. The caller can use this
        // result to tell whether this binding accepts the variable.
        boolean variableSet = true;
        // Id 1 is the only variable this layout declares. It is also the id that setContext
        // reports through notifyPropertyChanged.
        if (1 == variableId) {
            // The cast throws ClassCastException if a non-null value of another type is passed
            // under id 1. A null value passes the cast and clears the context.
            setContext((bravedex.svarochiapp.activities.ControllerActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContext(@Nullable bravedex.svarochiapp.activities.ControllerActivity Context) {
        // The field comes from the base class, because this class does not declare it. It is
        // written before the dirty bit is set so that the pass triggered below reads the new
        // activity.
        this.controllerActivity = Context;
        synchronized(this) {
            // OR-ing keeps any pending 0x2 from invalidateAll instead of overwriting it.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 1 changed. After that, a rebind is
        // requested so the click wiring follows the new context.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local field ids are registered, which matches the 0 passed to the base constructor.
        // The switch therefore matches nothing and the method reports that no field change needs a
        // rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes a snapshot of the flags and clears them inside one lock. A setContext that arrives
        // while this pass is running then sets a fresh bit and triggers another pass instead of
        // being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field declarations
        bravedex.svarochiapp.activities.ControllerActivity varContext = controllerActivity;
        // Every listener local starts as null. When the context is null the block below is
        // skipped, and the later setOnClickListener calls receive null, which removes the views'
        // click handlers.
        OnClickListenerImpl1 contextCircadianCustomEffectAndroidViewViewOnClickListe = null;
        OnClickListenerImpl11 contextGoogleAssistantAndroidViewViewOnClickListener = null;
        OnClickListenerImpl9 contextEditAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 contextCustomEffectAndroidViewViewOnClickListene = null;
        OnClickListenerImpl4 contextAlexaAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 contextEditCircadianCustomEffectAndroidViewViewOnC = null;
        OnClickListenerImpl5 contextGalleryColorPickerAndroidViewViewOnClickLi = null;
        OnClickListenerImpl6 contextCameraColorPickerAndroidViewViewOnClickLis = null;
        OnClickListenerImpl contextColorPalateAndroidViewViewOnClickListener = null;
        OnClickListenerImpl7 contextEffectAndroidViewViewOnClickListener = null;
        OnClickListenerImpl10 contextPairUnpairAndroidViewViewOnClickListene = null;
        OnClickListenerImpl8 contextEditCustomEffectAndroidViewViewOnClick1 = null;

        // Listeners are built only for a non-null context. For example, after setContext(null) the
        // snapshot is 0x1: this test fails on the null check, but the next test still passes, so
        // every view is rebound with a null listener.
        if ((dirtyFlags & 0x3L) != 0 && varContext != null) {
            // reuse each cached listener, creating it on first use, and point it at the current context
            if (mContextActionColorPalateAndroidViewViewOnClickListener == null) {
                mContextActionColorPalateAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            // setValue returns the listener itself here because varContext is known to be
            // non-null, and the same instance is stored in the cache field for later passes.
            contextColorPalateAndroidViewViewOnClickListener = mContextActionColorPalateAndroidViewViewOnClickListener.setValue(varContext);
            if (mContextActionCircadianCustomEffectAndroidViewViewOnClickListener == null) {
                mContextActionCircadianCustomEffectAndroidViewViewOnClickListener = new OnClickListenerImpl1();
            }
            contextCircadianCustomEffectAndroidViewViewOnClickListe = mContextActionCircadianCustomEffectAndroidViewViewOnClickListener.setValue(varContext);
            if (mContextActionCustomEffectAndroidViewViewOnClickListener == null) {
                mContextActionCustomEffectAndroidViewViewOnClickListener = new OnClickListenerImpl2();
            }
            contextCustomEffectAndroidViewViewOnClickListene = mContextActionCustomEffectAndroidViewViewOnClickListener.setValue(varContext);
            if (mContextActionEditCircadianCustomEffectAndroidViewViewOnClickListener == null) {
                mContextActionEditCircadianCustomEffectAndroidViewViewOnClickListener = new OnClickListenerImpl3();
            }
            contextEditCircadianCustomEffectAndroidViewViewOnC = mContextActionEditCircadianCustomEffectAndroidViewViewOnClickListener.setValue(varContext);
            if (mContextActionAlexaAndroidViewViewOnClickListener == null) {
                mContextActionAlexaAndroidViewViewOnClickListener = new OnClickListenerImpl4();
            }
            contextAlexaAndroidViewViewOnClickListener = mContextActionAlexaAndroidViewViewOnClickListener.setValue(varContext);
            if (mContextActionGalleryColorPickerAndroidViewViewOnClickListener == null) {
                mContextActionGalleryColorPickerAndroidViewViewOnClickListener = new OnClickListenerImpl5();
            }
            contextGalleryColorPickerAndroidViewViewOnClickLi = mContextActionGalleryColorPickerAndroidViewViewOnClickListener.setValue(varContext);
            if (mContextActionCameraColorPickerAndroidViewViewOnClickListener == null) {
                mContextActionCameraColorPickerAndroidViewViewOnClickListener = new OnClickListenerImpl6();
            }
            contextCameraColorPickerAndroidViewViewOnClickLis = mContextActionCameraColorPickerAndroidViewViewOnClickListener.setValue(varContext);
            if (mContextActionEffectAndroidViewViewOnClickListener == null) {
                mContextActionEffectAndroidViewViewOnClickListener = new OnClickListenerImpl7();
            }
            contextEffectAndroidViewViewOnClickListener = mContextActionEffectAndroidViewViewOnClickListener.setValue(varContext);
            if (mContextActionEditCustomEffectAndroidViewViewOnClickListener == null) {
                mContextActionEditCustomEffectAndroidViewViewOnClickListener = new OnClickListenerImpl8();
            }
            contextEditCustomEffectAndroidViewViewOnClick1 = mContextActionEditCustomEffectAndroidViewViewOnClickListener.setValue(varContext);
            if (mContextActionEditAndroidViewViewOnClickListener == null) {
                mContextActionEditAndroidViewViewOnClickListener = new OnClickListenerImpl9();
            }
            contextEditAndroidViewViewOnClickListener = mContextActionEditAndroidViewViewOnClickListener.setValue(varContext);
            if (mContextActionPairUnpairAndroidViewViewOnClickListener == null) {
                mContextActionPairUnpairAndroidViewViewOnClickListener = new OnClickListenerImpl10();
            }
            contextPairUnpairAndroidViewViewOnClickListene = mContextActionPairUnpairAndroidViewViewOnClickListener.setValue(varContext);
            if (mContextActionGoogleAssistantAndroidViewViewOnClickListener == null) {
                mContextActionGoogleAssistantAndroidViewViewOnClickListener = new OnClickListenerImpl11();
            }
            contextGoogleAssistantAndroidViewViewOnClickListener = mContextActionGoogleAssistantAndroidViewViewOnClickListener.setValue(varContext);
        }
        // With a snapshot of 0x1 or 0x2, masking with 0x3 gives a nonzero value and every listener
        // is reassigned. A snapshot of 0 skips the pass, so nothing is touched when nothing
        // changed.
        if ((dirtyFlags & 0x3L) != 0) {

            // The camera frame and, further down, the gallery frame each get their own picker
            // listener. Each listener forwards the tapped view to the activity.
            this.flCamera.setOnClickListener(contextCameraColorPickerAndroidViewViewOnClickLis);
            // One listener object serves all five circadian custom effect frames.
            // actionCircadianCustomEffect therefore receives the clicked View and must use it to
            // tell the five frames apart.
            this.flCircadianCustomEffect1.setOnClickListener(contextCircadianCustomEffectAndroidViewViewOnClickListe);
            // The five circadian edit frames share the edit listener in the same way, alternating
            // with the frames they belong to.
            this.flCircadianCustomEffect1Edit.setOnClickListener(contextEditCircadianCustomEffectAndroidViewViewOnC);
            this.flCircadianCustomEffect2.setOnClickListener(contextCircadianCustomEffectAndroidViewViewOnClickListe);
            this.flCircadianCustomEffect2Edit.setOnClickListener(contextEditCircadianCustomEffectAndroidViewViewOnC);
            this.flCircadianCustomEffect3.setOnClickListener(contextCircadianCustomEffectAndroidViewViewOnClickListe);
            this.flCircadianCustomEffect3Edit.setOnClickListener(contextEditCircadianCustomEffectAndroidViewViewOnC);
            this.flCircadianCustomEffect4.setOnClickListener(contextCircadianCustomEffectAndroidViewViewOnClickListe);
            this.flCircadianCustomEffect4Edit.setOnClickListener(contextEditCircadianCustomEffectAndroidViewViewOnC);
            this.flCircadianCustomEffect5.setOnClickListener(contextCircadianCustomEffectAndroidViewViewOnClickListe);
            this.flCircadianCustomEffect5Edit.setOnClickListener(contextEditCircadianCustomEffectAndroidViewViewOnC);
            // Only the colour palette frame calls actionColorPalate.
            this.flColorPalate.setOnClickListener(contextColorPalateAndroidViewViewOnClickListener);
            // The five custom effect frames and their edit frames mirror the circadian wiring,
            // each group sharing one listener and passing the tapped view through.
            this.flCustomEffect1.setOnClickListener(contextCustomEffectAndroidViewViewOnClickListene);
            this.flCustomEffect1Edit.setOnClickListener(contextEditCustomEffectAndroidViewViewOnClick1);
            this.flCustomEffect2.setOnClickListener(contextCustomEffectAndroidViewViewOnClickListene);
            this.flCustomEffect2Edit.setOnClickListener(contextEditCustomEffectAndroidViewViewOnClick1);
            this.flCustomEffect3.setOnClickListener(contextCustomEffectAndroidViewViewOnClickListene);
            this.flCustomEffect3Edit.setOnClickListener(contextEditCustomEffectAndroidViewViewOnClick1);
            this.flCustomEffect4.setOnClickListener(contextCustomEffectAndroidViewViewOnClickListene);
            this.flCustomEffect4Edit.setOnClickListener(contextEditCustomEffectAndroidViewViewOnClick1);
            this.flCustomEffect5.setOnClickListener(contextCustomEffectAndroidViewViewOnClickListene);
            this.flCustomEffect5Edit.setOnClickListener(contextEditCustomEffectAndroidViewViewOnClick1);
            this.flGallery.setOnClickListener(contextGalleryColorPickerAndroidViewViewOnClickLi);
            // The two assistant icons call actionAlexa and actionGoogleAssistant respectively,
            // each through its own listener.
            this.ivAlexa.setOnClickListener(contextAlexaAndroidViewViewOnClickListener);
            this.ivGoogleAssistant.setOnClickListener(contextGoogleAssistantAndroidViewViewOnClickListener);
            // The settings icon is wired to actionEdit, not to a settings-named method.
            this.ivSettings.setOnClickListener(contextEditAndroidViewViewOnClickListener);
            // Every effect row from here to llEffectWC, plus the slot-34 layout at the end, shares
            // a single listener that calls actionEffect. Adding an effect row to the layout means
            // adding a setTag(null) in the constructor and a line in this block.
            this.llEffectAqua.setOnClickListener(contextEffectAndroidViewViewOnClickListener);
            this.llEffectAuroraBorealis.setOnClickListener(contextEffectAndroidViewViewOnClickListener);
            this.llEffectAuroraBorealis1024.setOnClickListener(contextEffectAndroidViewViewOnClickListener);
            this.llEffectBlossoms.setOnClickListener(contextEffectAndroidViewViewOnClickListener);
            this.llEffectBlossoms1024.setOnClickListener(contextEffectAndroidViewViewOnClickListener);
            this.llEffectCandleLight.setOnClickListener(contextEffectAndroidViewViewOnClickListener);
            this.llEffectCandleLight1024.setOnClickListener(contextEffectAndroidViewViewOnClickListener);
            this.llEffectCharmingPlanet.setOnClickListener(contextEffectAndroidViewViewOnClickListener);
            this.llEffectCharmingPlanet1024.setOnClickListener(contextEffectAndroidViewViewOnClickListener);
            this.llEffectCircadian.setOnClickListener(contextEffectAndroidViewViewOnClickListener);
            this.llEffectEnergize.setOnClickListener(contextEffectAndroidViewViewOnClickListener);
            this.llEffectEnergize1024.setOnClickListener(contextEffectAndroidViewViewOnClickListener);
            this.llEffectKindergarten.setOnClickListener(contextEffectAndroidViewViewOnClickListener);
            this.llEffectKindergarten1024.setOnClickListener(contextEffectAndroidViewViewOnClickListener);
            this.llEffectMeditation.setOnClickListener(contextEffectAndroidViewViewOnClickListener);
            this.llEffectMoonlight.setOnClickListener(contextEffectAndroidViewViewOnClickListener);
            this.llEffectParty.setOnClickListener(contextEffectAndroidViewViewOnClickListener);
            this.llEffectParty1024.setOnClickListener(contextEffectAndroidViewViewOnClickListener);
            this.llEffectRainbow.setOnClickListener(contextEffectAndroidViewViewOnClickListener);
            this.llEffectRainbow1024.setOnClickListener(contextEffectAndroidViewViewOnClickListener);
            this.llEffectStudy.setOnClickListener(contextEffectAndroidViewViewOnClickListener);
            this.llEffectSunrise.setOnClickListener(contextEffectAndroidViewViewOnClickListener);
            this.llEffectSunrise1024.setOnClickListener(contextEffectAndroidViewViewOnClickListener);
            this.llEffectSunset.setOnClickListener(contextEffectAndroidViewViewOnClickListener);
            this.llEffectSunset1024.setOnClickListener(contextEffectAndroidViewViewOnClickListener);
            this.llEffectSunsets.setOnClickListener(contextEffectAndroidViewViewOnClickListener);
            this.llEffectSunsets1024.setOnClickListener(contextEffectAndroidViewViewOnClickListener);
            this.llEffectWC.setOnClickListener(contextEffectAndroidViewViewOnClickListener);
            // The light status row calls actionPairUnpair.
            this.llLightStatus.setOnClickListener(contextPairUnpairAndroidViewViewOnClickListene);
            // The slot-34 LinearLayout gets the same actionEffect listener as the named effect
            // rows.
            this.mboundView34.setOnClickListener(contextEffectAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
        public static class OnClickListenerImpl implements android.view.View.OnClickListener{
            /**
             * Holds the activity that onClick forwards to. executeBindings calls setValue only
             * with a non-null context, so an attached instance always holds one.
             */
            private bravedex.svarochiapp.activities.ControllerActivity value;
            /**
             * Returns null for a null activity and the listener itself otherwise. That lets a
             * caller pass the result straight to setOnClickListener: for example setValue(null)
             * yields null, which detaches the handler.
             */
            public OnClickListenerImpl setValue(bravedex.svarochiapp.activities.ControllerActivity value) {
                this.value = value;
                return value == null ? null : this;
            }
            @Override
            public void onClick(android.view.View arg0) {
                // Forwards the tapped view to actionColorPalate, so the activity sees which view
                // was clicked.
                this.value.actionColorPalate(arg0); 
            }
        }
        /**
         * Forwards clicks to actionCircadianCustomEffect with the tapped view. The five circadian
         * custom effect frames share one cached instance.
         */
        public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
            private bravedex.svarochiapp.activities.ControllerActivity value;
            public OnClickListenerImpl1 setValue(bravedex.svarochiapp.activities.ControllerActivity value) {
                this.value = value;
                return value == null ? null : this;
            }
            @Override
            public void onClick(android.view.View arg0) {
                this.value.actionCircadianCustomEffect(arg0); 
            }
        }
        /**
         * Forwards clicks to actionCustomEffect. One cached instance serves the five custom effect
         * frames, which the activity must distinguish by the View it receives.
         */
        public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
            private bravedex.svarochiapp.activities.ControllerActivity value;
            public OnClickListenerImpl2 setValue(bravedex.svarochiapp.activities.ControllerActivity value) {
                this.value = value;
                return value == null ? null : this;
            }
            @Override
            public void onClick(android.view.View arg0) {
                this.value.actionCustomEffect(arg0); 
            }
        }
        /**
         * Forwards clicks to actionEditCircadianCustomEffect. It is shared by the five circadian
         * edit frames.
         */
        public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
            private bravedex.svarochiapp.activities.ControllerActivity value;
            public OnClickListenerImpl3 setValue(bravedex.svarochiapp.activities.ControllerActivity value) {
                this.value = value;
                return value == null ? null : this;
            }
            @Override
            public void onClick(android.view.View arg0) {
                this.value.actionEditCircadianCustomEffect(arg0); 
            }
        }
        /**
         * Forwards clicks to actionAlexa. Only the ivAlexa icon receives it.
         */
        public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
            private bravedex.svarochiapp.activities.ControllerActivity value;
            public OnClickListenerImpl4 setValue(bravedex.svarochiapp.activities.ControllerActivity value) {
                this.value = value;
                return value == null ? null : this;
            }
            @Override
            public void onClick(android.view.View arg0) {
                this.value.actionAlexa(arg0); 
            }
        }
        /**
         * Forwards clicks to actionGalleryColorPicker. It is attached only to the gallery frame.
         */
        public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
            private bravedex.svarochiapp.activities.ControllerActivity value;
            public OnClickListenerImpl5 setValue(bravedex.svarochiapp.activities.ControllerActivity value) {
                this.value = value;
                return value == null ? null : this;
            }
            @Override
            public void onClick(android.view.View arg0) {
                this.value.actionGalleryColorPicker(arg0); 
            }
        }
        /**
         * Forwards clicks to actionCameraColorPicker. It is attached only to the camera frame.
         */
        public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
            private bravedex.svarochiapp.activities.ControllerActivity value;
            public OnClickListenerImpl6 setValue(bravedex.svarochiapp.activities.ControllerActivity value) {
                this.value = value;
                return value == null ? null : this;
            }
            @Override
            public void onClick(android.view.View arg0) {
                this.value.actionCameraColorPicker(arg0); 
            }
        }
        /**
         * Forwards clicks to actionEffect. It is the most widely shared listener, attached to
         * every effect row and to the slot-34 layout, so the activity must tell effects apart from
         * the View argument.
         */
        public static class OnClickListenerImpl7 implements android.view.View.OnClickListener{
            private bravedex.svarochiapp.activities.ControllerActivity value;
            public OnClickListenerImpl7 setValue(bravedex.svarochiapp.activities.ControllerActivity value) {
                this.value = value;
                return value == null ? null : this;
            }
            @Override
            public void onClick(android.view.View arg0) {
                this.value.actionEffect(arg0); 
            }
        }
        /**
         * Forwards clicks to actionEditCustomEffect. It is shared by the five custom effect edit
         * frames.
         */
        public static class OnClickListenerImpl8 implements android.view.View.OnClickListener{
            private bravedex.svarochiapp.activities.ControllerActivity value;
            public OnClickListenerImpl8 setValue(bravedex.svarochiapp.activities.ControllerActivity value) {
                this.value = value;
                return value == null ? null : this;
            }
            @Override
            public void onClick(android.view.View arg0) {
                this.value.actionEditCustomEffect(arg0); 
            }
        }
        /**
         * Forwards clicks to actionEdit. It is attached to the settings icon.
         */
        public static class OnClickListenerImpl9 implements android.view.View.OnClickListener{
            private bravedex.svarochiapp.activities.ControllerActivity value;
            public OnClickListenerImpl9 setValue(bravedex.svarochiapp.activities.ControllerActivity value) {
                this.value = value;
                return value == null ? null : this;
            }
            @Override
            public void onClick(android.view.View arg0) {
                this.value.actionEdit(arg0); 
            }
        }
        /**
         * Forwards clicks to actionPairUnpair. It is attached to the light status row.
         */
        public static class OnClickListenerImpl10 implements android.view.View.OnClickListener{
            private bravedex.svarochiapp.activities.ControllerActivity value;
            public OnClickListenerImpl10 setValue(bravedex.svarochiapp.activities.ControllerActivity value) {
                this.value = value;
                return value == null ? null : this;
            }
            @Override
            public void onClick(android.view.View arg0) {
                this.value.actionPairUnpair(arg0); 
            }
        }
        /**
         * Forwards clicks to actionGoogleAssistant. It is attached only to the ivGoogleAssistant
         * icon.
         */
        public static class OnClickListenerImpl11 implements android.view.View.OnClickListener{
            private bravedex.svarochiapp.activities.ControllerActivity value;
            public OnClickListenerImpl11 setValue(bravedex.svarochiapp.activities.ControllerActivity value) {
                this.value = value;
                return value == null ? null : this;
            }
            @Override
            public void onClick(android.view.View arg0) {
                this.value.actionGoogleAssistant(arg0); 
            }
        }
}
