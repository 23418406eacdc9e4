/*
 * Holds typed references to views of the activity_controller layout, plus the ControllerActivity
 * bound to it, so calling code reaches each widget through a field instead of a lookup by id.
 * Instances come from the static inflate overloads, which inflate R.layout.activity_controller and
 * bind it in one step, or from the bind overloads, which wrap a view hierarchy already inflated
 * from that layout. Every overload without a component argument fills in
 * DataBindingUtil.getDefaultComponent() and funnels into ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind. The protected constructor hands the binding component, root view and local
 * field count to ViewDataBinding and stores each view in a final field. setContext is abstract and
 * left to a concrete subclass, while getContext reads the protected controllerActivity field that
 * such a subclass can write.
 */
package bravedex.svarochiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.activities.ControllerActivity;
import bravedex.svarochiapp.utils.views.AppRadioButton;
import bravedex.svarochiapp.utils.views.AppTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Abstract, so it can never be instantiated directly: the static factories below get a concrete
 * instance from ViewDataBinding, and that instance's class must implement setContext. All view
 * fields are public and final, so callers may change a view's state but can never swap one view
 * for another after construction.
 */
public abstract class ActivityControllerBinding extends ViewDataBinding {
    /**
     * Three on/off CheckBoxes follow one naming pattern used across this class: a plain name, a
     * DownChannel variant and an UpChannel variant. The intensity, tunnable and brightness views
     * repeat that pattern. Code that handles one channel usually needs the matching change for the
     * other two.
     */
    @NonNull
    public final CheckBox cbOnOff;
    @NonNull
    public final CheckBox cbOnOffDownChannel;
    @NonNull
    public final CheckBox cbOnOffUpChannel;
    /**
     * flCamera and flGallery, together with flColorPalate further down, are FrameLayout
     * containers, while ivCameraColorPicker, ivGalleryColorPicker and ivColorPicker are separate
     * ImageView fields; whether one sits inside another is decided by the layout resource and not
     * by this class.
     */
    @NonNull
    public final FrameLayout flCamera;
    /**
     * The Circadian custom effects come in five numbered slots, 1 to 5. Each slot has the same
     * seven views: fl, fl...Edit, iv...Add, ll, ll...Add, tv...Add and tv...Title. Adding a sixth
     * slot means adding all seven fields, constructor parameters and assignments in matching
     * order.
     */
    @NonNull
    public final FrameLayout flCircadianCustomEffect1;
    @NonNull
    public final FrameLayout flCircadianCustomEffect1Edit;
    @NonNull
    public final FrameLayout flCircadianCustomEffect2;
    @NonNull
    public final FrameLayout flCircadianCustomEffect2Edit;
    @NonNull
    public final FrameLayout flCircadianCustomEffect3;
    @NonNull
    public final FrameLayout flCircadianCustomEffect3Edit;
    @NonNull
    public final FrameLayout flCircadianCustomEffect4;
    @NonNull
    public final FrameLayout flCircadianCustomEffect4Edit;
    @NonNull
    public final FrameLayout flCircadianCustomEffect5;
    @NonNull
    public final FrameLayout flCircadianCustomEffect5Edit;
    /**
     * The name flColorPalate is used exactly as it appears in the layout id; renaming the field
     * alone would break the link to the view passed in by the constructor.
     */
    @NonNull
    public final FrameLayout flColorPalate;
    /**
     * The plain custom effects mirror the Circadian slots: five numbered slots, each with the same
     * seven-view set, so per-slot code is usually written once and indexed 1 to 5.
     */
    @NonNull
    public final FrameLayout flCustomEffect1;
    @NonNull
    public final FrameLayout flCustomEffect1Edit;
    @NonNull
    public final FrameLayout flCustomEffect2;
    @NonNull
    public final FrameLayout flCustomEffect2Edit;
    @NonNull
    public final FrameLayout flCustomEffect3;
    @NonNull
    public final FrameLayout flCustomEffect3Edit;
    @NonNull
    public final FrameLayout flCustomEffect4;
    @NonNull
    public final FrameLayout flCustomEffect4Edit;
    @NonNull
    public final FrameLayout flCustomEffect5;
    @NonNull
    public final FrameLayout flCustomEffect5Edit;
    @NonNull
    public final FrameLayout flGallery;
    /**
     * Plain ImageView fields; ivChosenColor is the one exception, typed as the CircleImageView
     * from the de.hdodenhof library, so code that sets its image gets that library's circular
     * drawing.
     */
    @NonNull
    public final ImageView ivAlexa;
    @NonNull
    public final ImageView ivBubbleIntensity;
    @NonNull
    public final ImageView ivBubbleIntensityDownChannel;
    @NonNull
    public final ImageView ivBubbleIntensityUpChannel;
    @NonNull
    public final ImageView ivCameraColorPicker;
    @NonNull
    public final CircleImageView ivChosenColor;
    @NonNull
    public final ImageView ivCircadianCustomEffect1Add;
    @NonNull
    public final ImageView ivCircadianCustomEffect2Add;
    @NonNull
    public final ImageView ivCircadianCustomEffect3Add;
    @NonNull
    public final ImageView ivCircadianCustomEffect4Add;
    @NonNull
    public final ImageView ivCircadianCustomEffect5Add;
    @NonNull
    public final ImageView ivColorPicker;
    @NonNull
    public final ImageView ivCustomEffect1Add;
    @NonNull
    public final ImageView ivCustomEffect2Add;
    @NonNull
    public final ImageView ivCustomEffect3Add;
    @NonNull
    public final ImageView ivCustomEffect4Add;
    @NonNull
    public final ImageView ivCustomEffect5Add;
    @NonNull
    public final ImageView ivGalleryColorPicker;
    @NonNull
    public final ImageView ivGoogleAssistant;
    @NonNull
    public final ImageView ivGroup;
    @NonNull
    public final ImageView ivLightType;
    @NonNull
    public final ImageView ivSettings;
    /**
     * The names llCD1010Effetcs, llCD1024Effetcs and llCircadianEffetcs keep the spelling of their
     * layout ids; any reference to them in code or XML must use the same spelling.
     */
    @NonNull
    public final LinearLayout llCD1010Effetcs;
    @NonNull
    public final LinearLayout llCD1024Effetcs;
    @NonNull
    public final LinearLayout llCameraColor;
    @NonNull
    public final LinearLayout llCircadianCustomEffect1;
    @NonNull
    public final LinearLayout llCircadianCustomEffect1Add;
    @NonNull
    public final LinearLayout llCircadianCustomEffect2;
    @NonNull
    public final LinearLayout llCircadianCustomEffect2Add;
    @NonNull
    public final LinearLayout llCircadianCustomEffect3;
    @NonNull
    public final LinearLayout llCircadianCustomEffect3Add;
    @NonNull
    public final LinearLayout llCircadianCustomEffect4;
    @NonNull
    public final LinearLayout llCircadianCustomEffect4Add;
    @NonNull
    public final LinearLayout llCircadianCustomEffect5;
    @NonNull
    public final LinearLayout llCircadianCustomEffect5Add;
    /**
     * Each effect group is split into a container plus Layer1 and Layer2 rows, for both the
     * Circadian and the plain custom effects.
     */
    @NonNull
    public final LinearLayout llCircadianCustomEffects;
    @NonNull
    public final LinearLayout llCircadianCustomEffectsLayer1;
    @NonNull
    public final LinearLayout llCircadianCustomEffectsLayer2;
    @NonNull
    public final LinearLayout llCircadianEffetcs;
    @NonNull
    public final LinearLayout llColor;
    @NonNull
    public final LinearLayout llCustomEffect1;
    @NonNull
    public final LinearLayout llCustomEffect1Add;
    @NonNull
    public final LinearLayout llCustomEffect2;
    @NonNull
    public final LinearLayout llCustomEffect2Add;
    @NonNull
    public final LinearLayout llCustomEffect3;
    @NonNull
    public final LinearLayout llCustomEffect3Add;
    @NonNull
    public final LinearLayout llCustomEffect4;
    @NonNull
    public final LinearLayout llCustomEffect4Add;
    @NonNull
    public final LinearLayout llCustomEffect5;
    @NonNull
    public final LinearLayout llCustomEffect5Add;
    @NonNull
    public final LinearLayout llCustomEffects;
    @NonNull
    public final LinearLayout llCustomEffectsLayer1;
    @NonNull
    public final LinearLayout llCustomEffectsLayer2;
    /**
     * Most effect entries exist twice, once with a 1024 suffix and once without. Aqua, Circadian,
     * Meditation, Moonlight, Study and WC have no suffixed twin, so code that picks between the
     * two sets must handle those six on their own.
     */
    @NonNull
    public final LinearLayout llEffectAqua;
    @NonNull
    public final LinearLayout llEffectAuroraBorealis;
    @NonNull
    public final LinearLayout llEffectAuroraBorealis1024;
    @NonNull
    public final LinearLayout llEffectBlossoms;
    @NonNull
    public final LinearLayout llEffectBlossoms1024;
    @NonNull
    public final LinearLayout llEffectCandleLight;
    @NonNull
    public final LinearLayout llEffectCandleLight1024;
    @NonNull
    public final LinearLayout llEffectCharmingPlanet;
    @NonNull
    public final LinearLayout llEffectCharmingPlanet1024;
    @NonNull
    public final LinearLayout llEffectCircadian;
    @NonNull
    public final LinearLayout llEffectEnergize;
    @NonNull
    public final LinearLayout llEffectEnergize1024;
    @NonNull
    public final LinearLayout llEffectKindergarten;
    @NonNull
    public final LinearLayout llEffectKindergarten1024;
    @NonNull
    public final LinearLayout llEffectMeditation;
    @NonNull
    public final LinearLayout llEffectMoonlight;
    @NonNull
    public final LinearLayout llEffectParty;
    @NonNull
    public final LinearLayout llEffectParty1024;
    @NonNull
    public final LinearLayout llEffectRainbow;
    @NonNull
    public final LinearLayout llEffectRainbow1024;
    @NonNull
    public final LinearLayout llEffectStudy;
    @NonNull
    public final LinearLayout llEffectSunrise;
    @NonNull
    public final LinearLayout llEffectSunrise1024;
    @NonNull
    public final LinearLayout llEffectSunset;
    @NonNull
    public final LinearLayout llEffectSunset1024;
    @NonNull
    public final LinearLayout llEffectSunsets;
    @NonNull
    public final LinearLayout llEffectSunsets1024;
    @NonNull
    public final LinearLayout llEffectWC;
    @NonNull
    public final LinearLayout llEffects;
    @NonNull
    public final LinearLayout llGalleryColor;
    /**
     * Intensity containers come in the same plain, DownChannel and UpChannel triple as the on/off
     * CheckBoxes and the SeekBars below.
     */
    @NonNull
    public final LinearLayout llIntensity;
    @NonNull
    public final LinearLayout llIntensityDownChannel;
    @NonNull
    public final LinearLayout llIntensityUpChannel;
    @NonNull
    public final LinearLayout llLightStatus;
    @NonNull
    public final LinearLayout llLights;
    @NonNull
    public final LinearLayout llOnOffDownChannel;
    @NonNull
    public final LinearLayout llOnOffUpChannel;
    @NonNull
    public final LinearLayout llTunnable;
    @NonNull
    public final LinearLayout llTunnableDownChannel;
    @NonNull
    public final LinearLayout llTunnableRGB;
    @NonNull
    public final LinearLayout llTunnableUpChannel;
    @NonNull
    public final LinearLayout llWCEffects;
    /**
     * Four AppRadioButton fields and one RadioGroup. RadioGroup only makes its children mutually
     * exclusive when they are its direct children in the inflated hierarchy, which the layout
     * resource decides.
     */
    @NonNull
    public final AppRadioButton rbCool;
    @NonNull
    public final AppRadioButton rbHalogenWarm;
    @NonNull
    public final AppRadioButton rbNeutral;
    @NonNull
    public final AppRadioButton rbVeryWarm;
    @NonNull
    public final RadioGroup rgTunnableRGB;
    /**
     * Each bubble-intensity RelativeLayout pairs with the ImageView of the same suffix above and
     * with a tvBubbleIntensity...Value text view below, again once per channel variant.
     */
    @NonNull
    public final RelativeLayout rlBubbleIntensity;
    @NonNull
    public final RelativeLayout rlBubbleIntensityDownChannel;
    @NonNull
    public final RelativeLayout rlBubbleIntensityUpChannel;
    /**
     * RecyclerView renders nothing until an adapter and a layout manager are attached to it; this
     * class attaches neither.
     */
    @NonNull
    public final RecyclerView rvLights;
    /**
     * Six SeekBars: intensity and tunnable, each in the plain, DownChannel and UpChannel variants.
     * SeekBar values are ints between its min and max, so any conversion to a device level happens
     * in the code that reads them.
     */
    @NonNull
    public final SeekBar seekbarIntensity;
    @NonNull
    public final SeekBar seekbarIntensityDownChannel;
    @NonNull
    public final SeekBar seekbarIntensityUpChannel;
    @NonNull
    public final SeekBar seekbarTunnable;
    @NonNull
    public final SeekBar seekbarTunnableDownChannel;
    @NonNull
    public final SeekBar seekbarTunnableUpChannel;
    /**
     * This is the androidx.appcompat Toolbar, the type that AppCompatActivity.setSupportActionBar
     * accepts, not the framework android.widget.Toolbar.
     */
    @NonNull
    public final Toolbar toolbar;
    /**
     * Most text fields are AppTextView; only tvGroupModeHint and tvTitle are declared as plain
     * TextView. A field's declared type must match the class of the view passed to the
     * constructor, so changing a view's class in the layout means changing the field, the
     * parameter and every caller's expectations together.
     */
    @NonNull
    public final AppTextView tvBrightnessHigh;
    @NonNull
    public final AppTextView tvBrightnessHighDownChannel;
    @NonNull
    public final AppTextView tvBrightnessHighUpChannel;
    @NonNull
    public final AppTextView tvBrightnessHint;
    @NonNull
    public final AppTextView tvBrightnessHintDownChannel;
    @NonNull
    public final AppTextView tvBrightnessHintUpChannel;
    @NonNull
    public final AppTextView tvBrightnessLow;
    @NonNull
    public final AppTextView tvBrightnessLowDownChannel;
    @NonNull
    public final AppTextView tvBrightnessLowUpChannel;
    @NonNull
    public final AppTextView tvBubbleIntensityDownChannelValue;
    @NonNull
    public final AppTextView tvBubbleIntensityUpChannelValue;
    @NonNull
    public final AppTextView tvBubbleIntensityValue;
    @NonNull
    public final AppTextView tvCircadianCustomEffect1Add;
    @NonNull
    public final AppTextView tvCircadianCustomEffect1Title;
    @NonNull
    public final AppTextView tvCircadianCustomEffect2Add;
    @NonNull
    public final AppTextView tvCircadianCustomEffect2Title;
    @NonNull
    public final AppTextView tvCircadianCustomEffect3Add;
    @NonNull
    public final AppTextView tvCircadianCustomEffect3Title;
    @NonNull
    public final AppTextView tvCircadianCustomEffect4Add;
    @NonNull
    public final AppTextView tvCircadianCustomEffect4Title;
    @NonNull
    public final AppTextView tvCircadianCustomEffect5Add;
    @NonNull
    public final AppTextView tvCircadianCustomEffect5Title;
    @NonNull
    public final AppTextView tvCustomEffect1Add;
    @NonNull
    public final AppTextView tvCustomEffect1Title;
    @NonNull
    public final AppTextView tvCustomEffect2Add;
    @NonNull
    public final AppTextView tvCustomEffect2Title;
    @NonNull
    public final AppTextView tvCustomEffect3Add;
    @NonNull
    public final AppTextView tvCustomEffect3Title;
    @NonNull
    public final AppTextView tvCustomEffect4Add;
    @NonNull
    public final AppTextView tvCustomEffect4Title;
    @NonNull
    public final AppTextView tvCustomEffect5Add;
    @NonNull
    public final AppTextView tvCustomEffect5Title;
    /**
     * tvEffectEnergise keeps its own spelling, which differs from llEffectEnergize; search for
     * both spellings when changing the Energize effect.
     */
    @NonNull
    public final AppTextView tvEffectEnergise;
    @NonNull
    public final TextView tvGroupModeHint;
    @NonNull
    public final AppTextView tvHintDownChannel;
    @NonNull
    public final AppTextView tvHintUpChannel;
    @NonNull
    public final AppTextView tvLightFirmware;
    @NonNull
    public final AppTextView tvLightName;
    @NonNull
    public final AppTextView tvLightStatus;
    @NonNull
    public final AppTextView tvLightType;
    @NonNull
    public final TextView tvTitle;
    /**
     * Plain View fields: viewEffects and viewLightStatus are reached only through the View API,
     * with no widget-specific methods.
     */
    @NonNull
    public final View viewEffects;
    @NonNull
    public final View viewLightStatus;
    @Bindable
    protected ControllerActivity controllerActivity;

    /**
     * Protected, so only subclasses or classes in this package can call it; the view parameters
     * must arrive in exactly this order, because a swap between two parameters of the same type
     * compiles silently and leaves fields pointing at the wrong widgets.
     */
    protected ActivityControllerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CheckBox cbOnOff, CheckBox cbOnOffDownChannel, CheckBox cbOnOffUpChannel
        , FrameLayout flCamera, FrameLayout flCircadianCustomEffect1
        , FrameLayout flCircadianCustomEffect1Edit, FrameLayout flCircadianCustomEffect2
        , FrameLayout flCircadianCustomEffect2Edit, FrameLayout flCircadianCustomEffect3
        , FrameLayout flCircadianCustomEffect3Edit, FrameLayout flCircadianCustomEffect4
        , FrameLayout flCircadianCustomEffect4Edit, FrameLayout flCircadianCustomEffect5
        , FrameLayout flCircadianCustomEffect5Edit, FrameLayout flColorPalate
        , FrameLayout flCustomEffect1, FrameLayout flCustomEffect1Edit
        , FrameLayout flCustomEffect2, FrameLayout flCustomEffect2Edit
        , FrameLayout flCustomEffect3, FrameLayout flCustomEffect3Edit
        , FrameLayout flCustomEffect4, FrameLayout flCustomEffect4Edit
        , FrameLayout flCustomEffect5, FrameLayout flCustomEffect5Edit
        , FrameLayout flGallery, ImageView ivAlexa
        , ImageView ivBubbleIntensity, ImageView ivBubbleIntensityDownChannel
        , ImageView ivBubbleIntensityUpChannel, ImageView ivCameraColorPicker
        , CircleImageView ivChosenColor, ImageView ivCircadianCustomEffect1Add
        , ImageView ivCircadianCustomEffect2Add, ImageView ivCircadianCustomEffect3Add
        , ImageView ivCircadianCustomEffect4Add, ImageView ivCircadianCustomEffect5Add
        , ImageView ivColorPicker, ImageView ivCustomEffect1Add
        , ImageView ivCustomEffect2Add, ImageView ivCustomEffect3Add
        , ImageView ivCustomEffect4Add, ImageView ivCustomEffect5Add
        , ImageView ivGalleryColorPicker, ImageView ivGoogleAssistant
        , ImageView ivGroup, ImageView ivLightType
        , ImageView ivSettings, LinearLayout llCD1010Effetcs
        , LinearLayout llCD1024Effetcs, LinearLayout llCameraColor
        , LinearLayout llCircadianCustomEffect1, LinearLayout llCircadianCustomEffect1Add
        , LinearLayout llCircadianCustomEffect2, LinearLayout llCircadianCustomEffect2Add
        , LinearLayout llCircadianCustomEffect3, LinearLayout llCircadianCustomEffect3Add
        , LinearLayout llCircadianCustomEffect4, LinearLayout llCircadianCustomEffect4Add
        , LinearLayout llCircadianCustomEffect5, LinearLayout llCircadianCustomEffect5Add
        , LinearLayout llCircadianCustomEffects, LinearLayout llCircadianCustomEffectsLayer1
        , LinearLayout llCircadianCustomEffectsLayer2, LinearLayout llCircadianEffetcs
        , LinearLayout llColor, LinearLayout llCustomEffect1
        , LinearLayout llCustomEffect1Add, LinearLayout llCustomEffect2
        , LinearLayout llCustomEffect2Add, LinearLayout llCustomEffect3
        , LinearLayout llCustomEffect3Add, LinearLayout llCustomEffect4
        , LinearLayout llCustomEffect4Add, LinearLayout llCustomEffect5
        , LinearLayout llCustomEffect5Add, LinearLayout llCustomEffects
        , LinearLayout llCustomEffectsLayer1, LinearLayout llCustomEffectsLayer2
        , LinearLayout llEffectAqua, LinearLayout llEffectAuroraBorealis
        , LinearLayout llEffectAuroraBorealis1024, LinearLayout llEffectBlossoms
        , LinearLayout llEffectBlossoms1024, LinearLayout llEffectCandleLight
        , LinearLayout llEffectCandleLight1024, LinearLayout llEffectCharmingPlanet
        , LinearLayout llEffectCharmingPlanet1024, LinearLayout llEffectCircadian
        , LinearLayout llEffectEnergize, LinearLayout llEffectEnergize1024
        , LinearLayout llEffectKindergarten, LinearLayout llEffectKindergarten1024
        , LinearLayout llEffectMeditation, LinearLayout llEffectMoonlight
        , LinearLayout llEffectParty, LinearLayout llEffectParty1024
        , LinearLayout llEffectRainbow, LinearLayout llEffectRainbow1024
        , LinearLayout llEffectStudy, LinearLayout llEffectSunrise
        , LinearLayout llEffectSunrise1024, LinearLayout llEffectSunset
        , LinearLayout llEffectSunset1024, LinearLayout llEffectSunsets
        , LinearLayout llEffectSunsets1024, LinearLayout llEffectWC
        , LinearLayout llEffects, LinearLayout llGalleryColor
        , LinearLayout llIntensity, LinearLayout llIntensityDownChannel
        , LinearLayout llIntensityUpChannel, LinearLayout llLightStatus
        , LinearLayout llLights, LinearLayout llOnOffDownChannel
        , LinearLayout llOnOffUpChannel, LinearLayout llTunnable
        , LinearLayout llTunnableDownChannel, LinearLayout llTunnableRGB
        , LinearLayout llTunnableUpChannel, LinearLayout llWCEffects
        , AppRadioButton rbCool, AppRadioButton rbHalogenWarm
        , AppRadioButton rbNeutral, AppRadioButton rbVeryWarm
        , RadioGroup rgTunnableRGB, RelativeLayout rlBubbleIntensity
        , RelativeLayout rlBubbleIntensityDownChannel, RelativeLayout rlBubbleIntensityUpChannel
        , RecyclerView rvLights, SeekBar seekbarIntensity
        , SeekBar seekbarIntensityDownChannel, SeekBar seekbarIntensityUpChannel
        , SeekBar seekbarTunnable, SeekBar seekbarTunnableDownChannel
        , SeekBar seekbarTunnableUpChannel, Toolbar toolbar
        , AppTextView tvBrightnessHigh, AppTextView tvBrightnessHighDownChannel
        , AppTextView tvBrightnessHighUpChannel, AppTextView tvBrightnessHint
        , AppTextView tvBrightnessHintDownChannel, AppTextView tvBrightnessHintUpChannel
        , AppTextView tvBrightnessLow, AppTextView tvBrightnessLowDownChannel
        , AppTextView tvBrightnessLowUpChannel, AppTextView tvBubbleIntensityDownChannelValue
        , AppTextView tvBubbleIntensityUpChannelValue, AppTextView tvBubbleIntensityValue
        , AppTextView tvCircadianCustomEffect1Add, AppTextView tvCircadianCustomEffect1Title
        , AppTextView tvCircadianCustomEffect2Add, AppTextView tvCircadianCustomEffect2Title
        , AppTextView tvCircadianCustomEffect3Add, AppTextView tvCircadianCustomEffect3Title
        , AppTextView tvCircadianCustomEffect4Add, AppTextView tvCircadianCustomEffect4Title
        , AppTextView tvCircadianCustomEffect5Add, AppTextView tvCircadianCustomEffect5Title
        , AppTextView tvCustomEffect1Add, AppTextView tvCustomEffect1Title
        , AppTextView tvCustomEffect2Add, AppTextView tvCustomEffect2Title
        , AppTextView tvCustomEffect3Add, AppTextView tvCustomEffect3Title
        , AppTextView tvCustomEffect4Add, AppTextView tvCustomEffect4Title
        , AppTextView tvCustomEffect5Add, AppTextView tvCustomEffect5Title
        , AppTextView tvEffectEnergise, TextView tvGroupModeHint
        , AppTextView tvHintDownChannel, AppTextView tvHintUpChannel
        , AppTextView tvLightFirmware, AppTextView tvLightName, AppTextView tvLightStatus
        , AppTextView tvLightType, TextView tvTitle, View viewEffects
        , View viewLightStatus) {
        // Java requires the super call first; ViewDataBinding receives the binding component, the
        // root view and _localFieldCount unchanged, and the view fields below are only assigned
        // afterwards.
        super(_bindingComponent, _root, _localFieldCount);
        // Each final field must be assigned exactly once here or the class does not compile.
        // @NonNull is not enforced at runtime, so a null argument would be stored as is and only
        // fail when the field is used.
        this.cbOnOff = cbOnOff;
        this.cbOnOffDownChannel = cbOnOffDownChannel;
        this.cbOnOffUpChannel = cbOnOffUpChannel;
        this.flCamera = flCamera;
        this.flCircadianCustomEffect1 = flCircadianCustomEffect1;
        this.flCircadianCustomEffect1Edit = flCircadianCustomEffect1Edit;
        this.flCircadianCustomEffect2 = flCircadianCustomEffect2;
        this.flCircadianCustomEffect2Edit = flCircadianCustomEffect2Edit;
        this.flCircadianCustomEffect3 = flCircadianCustomEffect3;
        this.flCircadianCustomEffect3Edit = flCircadianCustomEffect3Edit;
        this.flCircadianCustomEffect4 = flCircadianCustomEffect4;
        this.flCircadianCustomEffect4Edit = flCircadianCustomEffect4Edit;
        this.flCircadianCustomEffect5 = flCircadianCustomEffect5;
        this.flCircadianCustomEffect5Edit = flCircadianCustomEffect5Edit;
        this.flColorPalate = flColorPalate;
        this.flCustomEffect1 = flCustomEffect1;
        this.flCustomEffect1Edit = flCustomEffect1Edit;
        this.flCustomEffect2 = flCustomEffect2;
        this.flCustomEffect2Edit = flCustomEffect2Edit;
        this.flCustomEffect3 = flCustomEffect3;
        this.flCustomEffect3Edit = flCustomEffect3Edit;
        this.flCustomEffect4 = flCustomEffect4;
        this.flCustomEffect4Edit = flCustomEffect4Edit;
        this.flCustomEffect5 = flCustomEffect5;
        this.flCustomEffect5Edit = flCustomEffect5Edit;
        this.flGallery = flGallery;
        this.ivAlexa = ivAlexa;
        this.ivBubbleIntensity = ivBubbleIntensity;
        this.ivBubbleIntensityDownChannel = ivBubbleIntensityDownChannel;
        this.ivBubbleIntensityUpChannel = ivBubbleIntensityUpChannel;
        this.ivCameraColorPicker = ivCameraColorPicker;
        this.ivChosenColor = ivChosenColor;
        this.ivCircadianCustomEffect1Add = ivCircadianCustomEffect1Add;
        this.ivCircadianCustomEffect2Add = ivCircadianCustomEffect2Add;
        this.ivCircadianCustomEffect3Add = ivCircadianCustomEffect3Add;
        this.ivCircadianCustomEffect4Add = ivCircadianCustomEffect4Add;
        this.ivCircadianCustomEffect5Add = ivCircadianCustomEffect5Add;
        this.ivColorPicker = ivColorPicker;
        this.ivCustomEffect1Add = ivCustomEffect1Add;
        this.ivCustomEffect2Add = ivCustomEffect2Add;
        this.ivCustomEffect3Add = ivCustomEffect3Add;
        this.ivCustomEffect4Add = ivCustomEffect4Add;
        this.ivCustomEffect5Add = ivCustomEffect5Add;
        this.ivGalleryColorPicker = ivGalleryColorPicker;
        this.ivGoogleAssistant = ivGoogleAssistant;
        this.ivGroup = ivGroup;
        this.ivLightType = ivLightType;
        this.ivSettings = ivSettings;
        this.llCD1010Effetcs = llCD1010Effetcs;
        this.llCD1024Effetcs = llCD1024Effetcs;
        this.llCameraColor = llCameraColor;
        this.llCircadianCustomEffect1 = llCircadianCustomEffect1;
        this.llCircadianCustomEffect1Add = llCircadianCustomEffect1Add;
        this.llCircadianCustomEffect2 = llCircadianCustomEffect2;
        this.llCircadianCustomEffect2Add = llCircadianCustomEffect2Add;
        this.llCircadianCustomEffect3 = llCircadianCustomEffect3;
        this.llCircadianCustomEffect3Add = llCircadianCustomEffect3Add;
        this.llCircadianCustomEffect4 = llCircadianCustomEffect4;
        this.llCircadianCustomEffect4Add = llCircadianCustomEffect4Add;
        this.llCircadianCustomEffect5 = llCircadianCustomEffect5;
        this.llCircadianCustomEffect5Add = llCircadianCustomEffect5Add;
        this.llCircadianCustomEffects = llCircadianCustomEffects;
        this.llCircadianCustomEffectsLayer1 = llCircadianCustomEffectsLayer1;
        this.llCircadianCustomEffectsLayer2 = llCircadianCustomEffectsLayer2;
        this.llCircadianEffetcs = llCircadianEffetcs;
        this.llColor = llColor;
        this.llCustomEffect1 = llCustomEffect1;
        this.llCustomEffect1Add = llCustomEffect1Add;
        this.llCustomEffect2 = llCustomEffect2;
        this.llCustomEffect2Add = llCustomEffect2Add;
        this.llCustomEffect3 = llCustomEffect3;
        this.llCustomEffect3Add = llCustomEffect3Add;
        this.llCustomEffect4 = llCustomEffect4;
        this.llCustomEffect4Add = llCustomEffect4Add;
        this.llCustomEffect5 = llCustomEffect5;
        this.llCustomEffect5Add = llCustomEffect5Add;
        this.llCustomEffects = llCustomEffects;
        this.llCustomEffectsLayer1 = llCustomEffectsLayer1;
        this.llCustomEffectsLayer2 = llCustomEffectsLayer2;
        this.llEffectAqua = llEffectAqua;
        this.llEffectAuroraBorealis = llEffectAuroraBorealis;
        this.llEffectAuroraBorealis1024 = llEffectAuroraBorealis1024;
        this.llEffectBlossoms = llEffectBlossoms;
        this.llEffectBlossoms1024 = llEffectBlossoms1024;
        this.llEffectCandleLight = llEffectCandleLight;
        this.llEffectCandleLight1024 = llEffectCandleLight1024;
        this.llEffectCharmingPlanet = llEffectCharmingPlanet;
        this.llEffectCharmingPlanet1024 = llEffectCharmingPlanet1024;
        this.llEffectCircadian = llEffectCircadian;
        this.llEffectEnergize = llEffectEnergize;
        this.llEffectEnergize1024 = llEffectEnergize1024;
        this.llEffectKindergarten = llEffectKindergarten;
        this.llEffectKindergarten1024 = llEffectKindergarten1024;
        this.llEffectMeditation = llEffectMeditation;
        this.llEffectMoonlight = llEffectMoonlight;
        this.llEffectParty = llEffectParty;
        this.llEffectParty1024 = llEffectParty1024;
        this.llEffectRainbow = llEffectRainbow;
        this.llEffectRainbow1024 = llEffectRainbow1024;
        this.llEffectStudy = llEffectStudy;
        this.llEffectSunrise = llEffectSunrise;
        this.llEffectSunrise1024 = llEffectSunrise1024;
        this.llEffectSunset = llEffectSunset;
        this.llEffectSunset1024 = llEffectSunset1024;
        this.llEffectSunsets = llEffectSunsets;
        this.llEffectSunsets1024 = llEffectSunsets1024;
        this.llEffectWC = llEffectWC;
        this.llEffects = llEffects;
        this.llGalleryColor = llGalleryColor;
        this.llIntensity = llIntensity;
        this.llIntensityDownChannel = llIntensityDownChannel;
        this.llIntensityUpChannel = llIntensityUpChannel;
        this.llLightStatus = llLightStatus;
        this.llLights = llLights;
        this.llOnOffDownChannel = llOnOffDownChannel;
        this.llOnOffUpChannel = llOnOffUpChannel;
        this.llTunnable = llTunnable;
        this.llTunnableDownChannel = llTunnableDownChannel;
        this.llTunnableRGB = llTunnableRGB;
        this.llTunnableUpChannel = llTunnableUpChannel;
        this.llWCEffects = llWCEffects;
        this.rbCool = rbCool;
        this.rbHalogenWarm = rbHalogenWarm;
        this.rbNeutral = rbNeutral;
        this.rbVeryWarm = rbVeryWarm;
        this.rgTunnableRGB = rgTunnableRGB;
        this.rlBubbleIntensity = rlBubbleIntensity;
        this.rlBubbleIntensityDownChannel = rlBubbleIntensityDownChannel;
        this.rlBubbleIntensityUpChannel = rlBubbleIntensityUpChannel;
        this.rvLights = rvLights;
        this.seekbarIntensity = seekbarIntensity;
        this.seekbarIntensityDownChannel = seekbarIntensityDownChannel;
        this.seekbarIntensityUpChannel = seekbarIntensityUpChannel;
        this.seekbarTunnable = seekbarTunnable;
        this.seekbarTunnableDownChannel = seekbarTunnableDownChannel;
        this.seekbarTunnableUpChannel = seekbarTunnableUpChannel;
        this.toolbar = toolbar;
        this.tvBrightnessHigh = tvBrightnessHigh;
        this.tvBrightnessHighDownChannel = tvBrightnessHighDownChannel;
        this.tvBrightnessHighUpChannel = tvBrightnessHighUpChannel;
        this.tvBrightnessHint = tvBrightnessHint;
        this.tvBrightnessHintDownChannel = tvBrightnessHintDownChannel;
        this.tvBrightnessHintUpChannel = tvBrightnessHintUpChannel;
        this.tvBrightnessLow = tvBrightnessLow;
        this.tvBrightnessLowDownChannel = tvBrightnessLowDownChannel;
        this.tvBrightnessLowUpChannel = tvBrightnessLowUpChannel;
        this.tvBubbleIntensityDownChannelValue = tvBubbleIntensityDownChannelValue;
        this.tvBubbleIntensityUpChannelValue = tvBubbleIntensityUpChannelValue;
        this.tvBubbleIntensityValue = tvBubbleIntensityValue;
        this.tvCircadianCustomEffect1Add = tvCircadianCustomEffect1Add;
        this.tvCircadianCustomEffect1Title = tvCircadianCustomEffect1Title;
        this.tvCircadianCustomEffect2Add = tvCircadianCustomEffect2Add;
        this.tvCircadianCustomEffect2Title = tvCircadianCustomEffect2Title;
        this.tvCircadianCustomEffect3Add = tvCircadianCustomEffect3Add;
        this.tvCircadianCustomEffect3Title = tvCircadianCustomEffect3Title;
        this.tvCircadianCustomEffect4Add = tvCircadianCustomEffect4Add;
        this.tvCircadianCustomEffect4Title = tvCircadianCustomEffect4Title;
        this.tvCircadianCustomEffect5Add = tvCircadianCustomEffect5Add;
        this.tvCircadianCustomEffect5Title = tvCircadianCustomEffect5Title;
        this.tvCustomEffect1Add = tvCustomEffect1Add;
        this.tvCustomEffect1Title = tvCustomEffect1Title;
        this.tvCustomEffect2Add = tvCustomEffect2Add;
        this.tvCustomEffect2Title = tvCustomEffect2Title;
        this.tvCustomEffect3Add = tvCustomEffect3Add;
        this.tvCustomEffect3Title = tvCustomEffect3Title;
        this.tvCustomEffect4Add = tvCustomEffect4Add;
        this.tvCustomEffect4Title = tvCustomEffect4Title;
        this.tvCustomEffect5Add = tvCustomEffect5Add;
        this.tvCustomEffect5Title = tvCustomEffect5Title;
        this.tvEffectEnergise = tvEffectEnergise;
        this.tvGroupModeHint = tvGroupModeHint;
        this.tvHintDownChannel = tvHintDownChannel;
        this.tvHintUpChannel = tvHintUpChannel;
        this.tvLightFirmware = tvLightFirmware;
        this.tvLightName = tvLightName;
        this.tvLightStatus = tvLightStatus;
        this.tvLightType = tvLightType;
        this.tvTitle = tvTitle;
        this.viewEffects = viewEffects;
        // Last assignment; once the constructor returns, every view field is fixed for the life of
        // this binding.
        this.viewLightStatus = viewLightStatus;
    }

    /**
     * Simplest entry point: the result is not attached to any parent, so the caller must add
     * binding.getRoot() to a window or container itself.
     */
    @NonNull
    public static ActivityControllerBinding inflate(@NonNull LayoutInflater inflater) {
        // Trace: inflate(inflater) becomes inflate(inflater, defaultComponent), which calls
        // inflateInternal with a null root and attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With a non-null root, LayoutInflater uses that root to build layout params for the inflated
     * root view; attachToRoot true also adds the view to root, while false only applies the
     * params.
     */
    @NonNull
    public static ActivityControllerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Only adds the default binding component; root and attachToRoot pass through unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated overload that takes an explicit binding component; the non-deprecated overloads
     * reach the same code with the default component filled in.
     */
    @Deprecated
    @NonNull
    public static ActivityControllerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.activity_controller and returns the binding for it;
        // the explicit type argument fixes the return type to this class.
        return ViewDataBinding.<ActivityControllerBinding>inflateInternal(inflater, R.layout.activity_controller, root, attachToRoot, component);
    }

    /**
     * Deprecated overload taking only a component; the parent-less call path from
     * inflate(inflater) ends here.
     */
    @Deprecated
    @NonNull
    public static ActivityControllerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing a null root and false means the root element's layout_ attributes get no parent
        // to build layout params from, and the view is not attached anywhere.
        return ViewDataBinding.<ActivityControllerBinding>inflateInternal(inflater, R.layout.activity_controller, null, false, component);
    }

    /**
     * For a view hierarchy that already exists, such as one set as the activity's content view;
     * the view must come from R.layout.activity_controller for the binding to match.
     */
    public static ActivityControllerBinding bind(@NonNull View view) {
        // Fills in the default component, the same one the inflate overloads use, then defers to
        // the two-argument bind.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated overload taking an explicit binding component.
     */
    @Deprecated
    public static ActivityControllerBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind is told the layout id so it can resolve the binding for that
        // layout; the cast assumes the result belongs to activity_controller and would fail with a
        // ClassCastException if some other binding type came back.
        return (ActivityControllerBinding)ViewDataBinding.bind(component, view, R.layout.activity_controller);
    }

    /**
     * Returns whatever controllerActivity currently holds, which is null until something assigns
     * the field; callers should handle null before using the result.
     */
    @Nullable
    public ControllerActivity getContext() {
        return controllerActivity;
    }

    /**
     * Abstract, so each concrete subclass decides how the bound ControllerActivity is stored and
     * how the layout is told about the change; null is an allowed argument.
     */
    public abstract void setContext(@Nullable ControllerActivity controllerActivity);
}
