/*
 * Gives typed access to every view of the activity_smart_remote_controller layout and holds one
 * bindable SmartRemoteControllerActivity reference. The static inflate and bind methods create or
 * attach an instance through ViewDataBinding's inflateInternal and bind helpers and cast the
 * result to this type. The overloads without a component argument pass DataBindingUtil's default
 * component on to the deprecated overloads that take one. The protected constructor receives each
 * view already located and stores it in a public final field, so the set of views is fixed once an
 * instance exists. A concrete subclass must supply setContext, which is the only member shown that
 * assigns mContext.
 */
package bravedex.svarochiapp.databinding;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.activities.smartremote.SmartRemoteControllerActivity;
import bravedex.svarochiapp.utils.views.AppRadioButton;
import bravedex.svarochiapp.utils.views.AppTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Abstract because setContext has no body here; callers get instances from the static factories
 * below, which return the concrete binding the data binding library resolves for this layout,
 * rather than calling the protected constructor.
 */
public abstract class ActivitySmartRemoteControllerBinding extends ViewDataBinding {

  @NonNull
  public final Button btnSend;
  @NonNull
  public final CheckBox cbOnOff;
  /**
   * etR, etG and etB are three plain EditText fields kept side by side; nothing in this class
   * reads or validates their text.
   */
  @NonNull
  public final EditText etB;
  @NonNull
  public final EditText etG;
  @NonNull
  public final EditText etR;
  @NonNull
  public final FrameLayout flCamera;
  @NonNull
  public final FrameLayout flColorPalate;
  /**
   * The custom effect views come in five numbered slots, and each slot has seven views:
   * flCustomEffectN, flCustomEffectNEdit, ivCustomEffectNAdd, llCustomEffectN, llCustomEffectNAdd,
   * tvCustomEffectNAdd and tvCustomEffectNTitle, for N from 1 to 5. Adding or removing a slot
   * means editing all seven field groups, the constructor parameters and the assignments together.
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
  @NonNull
  public final ImageView ivBubbleIntensity;
  @NonNull
  public final ImageView ivCameraColorPicker;
  /**
   * ivChosenColor is the only field typed as CircleImageView, so code that treats it as a plain
   * ImageView still compiles, while changing its view class in the layout needs this type changed
   * too.
   */
  @NonNull
  public final CircleImageView ivChosenColor;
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
  public final ImageView ivGroup;
  @NonNull
  public final ImageView ivLightType;
  @NonNull
  public final ImageView ivSettings;
  /**
   * Field names follow the layout's view ids exactly as written, including llCD1010Effetcs,
   * llCD1024Effetcs and llWCEffetcs, so renaming one side without the other breaks the match.
   */
  @NonNull
  public final LinearLayout llCD1010Effetcs;
  @NonNull
  public final LinearLayout llCD1024Effetcs;
  @NonNull
  public final LinearLayout llCameraColor;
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
   * Eleven effect rows exist twice, once plain and once with the 1024 suffix, for example
   * llEffectParty and llEffectParty1024. llEffectAqua, llEffectMeditation, llEffectMoonlight,
   * llEffectStudy and llEffectWC have no suffixed twin.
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
  @NonNull
  public final LinearLayout llIntensity;
  @NonNull
  public final LinearLayout llLightStatus;
  @NonNull
  public final LinearLayout llLights;
  @NonNull
  public final LinearLayout llTunnable;
  @NonNull
  public final LinearLayout llTunnableRGB;
  @NonNull
  public final LinearLayout llWCEffetcs;
  /**
   * Ten AppRadioButton fields follow. This class does not group them, listen to them or keep any
   * of them checked.
   */
  @NonNull
  public final AppRadioButton rbColorSelection;
  @NonNull
  public final AppRadioButton rbCool;
  @NonNull
  public final AppRadioButton rbEffectSelection;
  @NonNull
  public final AppRadioButton rbHalogenWarm;
  @NonNull
  public final AppRadioButton rbIntensitySelection;
  @NonNull
  public final AppRadioButton rbNeutral;
  @NonNull
  public final AppRadioButton rbOnOffSelection;
  @NonNull
  public final AppRadioButton rbTunabilityRGBSelection;
  @NonNull
  public final AppRadioButton rbTunabilitySelection;
  @NonNull
  public final AppRadioButton rbVeryWarm;
  /**
   * rgTunnableRGB is the only RadioGroup field; which of the radio buttons belong to it is decided
   * by the layout, not by this class.
   */
  @NonNull
  public final RadioGroup rgTunnableRGB;
  @NonNull
  public final RelativeLayout rlBubbleIntensity;
  /**
   * rvLights shows no rows until a caller gives it a layout manager and an adapter, since
   * RecyclerView sets neither by itself.
   */
  @NonNull
  public final RecyclerView rvLights;
  /**
   * Both SeekBars are only stored here; their range, progress and change listeners are not touched
   * by this class.
   */
  @NonNull
  public final SeekBar seekbarIntensity;
  @NonNull
  public final SeekBar seekbarTunnable;
  @NonNull
  public final Toolbar toolbar;
  /**
   * Most text fields are AppTextView, but tvGroupModeHint and tvTitle are plain TextView, so only
   * the AppTextView fields expose that subclass's methods without a cast.
   */
  @NonNull
  public final AppTextView tvBrightnessHigh;
  @NonNull
  public final AppTextView tvBrightnessLow;
  @NonNull
  public final AppTextView tvBubbleIntensityValue;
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
  @NonNull
  public final AppTextView tvDone;
  @NonNull
  public final AppTextView tvEffectEnergise;
  @NonNull
  public final TextView tvGroupModeHint;
  @NonNull
  public final AppTextView tvLightName;
  @NonNull
  public final AppTextView tvLightStatus;
  @NonNull
  public final AppTextView tvLightType;
  @NonNull
  public final TextView tvTitle;
  /**
   * viewLightStatus is typed as a bare View, so only methods of View are available on it without a
   * cast.
   */
  @NonNull
  public final View viewLightStatus;
  @Bindable
  protected SmartRemoteControllerActivity mContext;

  /**
   * Parameters are positional and must come in exactly this order from the subclass. Since many
   * share a type, for example the long run of LinearLayout arguments, swapping two of them still
   * compiles but silently binds the wrong view to a field.
   */
  protected ActivitySmartRemoteControllerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSend, CheckBox cbOnOff, EditText etB, EditText etG,
      EditText etR, FrameLayout flCamera, FrameLayout flColorPalate, FrameLayout flCustomEffect1,
      FrameLayout flCustomEffect1Edit, FrameLayout flCustomEffect2,
      FrameLayout flCustomEffect2Edit, FrameLayout flCustomEffect3,
      FrameLayout flCustomEffect3Edit, FrameLayout flCustomEffect4,
      FrameLayout flCustomEffect4Edit, FrameLayout flCustomEffect5,
      FrameLayout flCustomEffect5Edit, FrameLayout flGallery, ImageView ivBubbleIntensity,
      ImageView ivCameraColorPicker, CircleImageView ivChosenColor, ImageView ivColorPicker,
      ImageView ivCustomEffect1Add, ImageView ivCustomEffect2Add, ImageView ivCustomEffect3Add,
      ImageView ivCustomEffect4Add, ImageView ivCustomEffect5Add, ImageView ivGalleryColorPicker,
      ImageView ivGroup, ImageView ivLightType, ImageView ivSettings,
      LinearLayout llCD1010Effetcs, LinearLayout llCD1024Effetcs, LinearLayout llCameraColor,
      LinearLayout llColor, LinearLayout llCustomEffect1, LinearLayout llCustomEffect1Add,
      LinearLayout llCustomEffect2, LinearLayout llCustomEffect2Add, LinearLayout llCustomEffect3,
      LinearLayout llCustomEffect3Add, LinearLayout llCustomEffect4, LinearLayout llCustomEffect4Add,
      LinearLayout llCustomEffect5, LinearLayout llCustomEffect5Add, LinearLayout llCustomEffects,
      LinearLayout llCustomEffectsLayer1, LinearLayout llCustomEffectsLayer2,
      LinearLayout llEffectAqua, LinearLayout llEffectAuroraBorealis,
      LinearLayout llEffectAuroraBorealis1024, LinearLayout llEffectBlossoms,
      LinearLayout llEffectBlossoms1024, LinearLayout llEffectCandleLight,
      LinearLayout llEffectCandleLight1024, LinearLayout llEffectCharmingPlanet,
      LinearLayout llEffectCharmingPlanet1024, LinearLayout llEffectEnergize,
      LinearLayout llEffectEnergize1024, LinearLayout llEffectKindergarten,
      LinearLayout llEffectKindergarten1024, LinearLayout llEffectMeditation,
      LinearLayout llEffectMoonlight, LinearLayout llEffectParty,
      LinearLayout llEffectParty1024, LinearLayout llEffectRainbow,
      LinearLayout llEffectRainbow1024, LinearLayout llEffectStudy,
      LinearLayout llEffectSunrise, LinearLayout llEffectSunrise1024,
      LinearLayout llEffectSunset, LinearLayout llEffectSunset1024,
      LinearLayout llEffectSunsets, LinearLayout llEffectSunsets1024,
      LinearLayout llEffectWC, LinearLayout llEffects, LinearLayout llGalleryColor,
      LinearLayout llIntensity, LinearLayout llLightStatus, LinearLayout llLights,
      LinearLayout llTunnable, LinearLayout llTunnableRGB, LinearLayout llWCEffetcs,
      AppRadioButton rbColorSelection, AppRadioButton rbCool, AppRadioButton rbEffectSelection,
      AppRadioButton rbHalogenWarm, AppRadioButton rbIntensitySelection, AppRadioButton rbNeutral,
      AppRadioButton rbOnOffSelection, AppRadioButton rbTunabilityRGBSelection,
      AppRadioButton rbTunabilitySelection, AppRadioButton rbVeryWarm, RadioGroup rgTunnableRGB,
      RelativeLayout rlBubbleIntensity, RecyclerView rvLights, SeekBar seekbarIntensity,
      SeekBar seekbarTunnable, Toolbar toolbar, AppTextView tvBrightnessHigh,
      AppTextView tvBrightnessLow, AppTextView tvBubbleIntensityValue,
      AppTextView tvCustomEffect1Add, AppTextView tvCustomEffect1Title,
      AppTextView tvCustomEffect2Add, AppTextView tvCustomEffect2Title,
      AppTextView tvCustomEffect3Add, AppTextView tvCustomEffect3Title,
      AppTextView tvCustomEffect4Add, AppTextView tvCustomEffect4Title,
      AppTextView tvCustomEffect5Add, AppTextView tvCustomEffect5Title, AppTextView tvDone,
      AppTextView tvEffectEnergise, TextView tvGroupModeHint, AppTextView tvLightName,
      AppTextView tvLightStatus, AppTextView tvLightType, TextView tvTitle, View viewLightStatus) {
    // The ViewDataBinding superclass keeps the binding component, the root view and the local
    // field count, and must be called first, before any field is set.
    super(_bindingComponent, _root, _localFieldCount);
    // Every final field has to be assigned here exactly once, or the class does not compile; each
    // simply takes the argument of the same name.
    this.btnSend = btnSend;
    this.cbOnOff = cbOnOff;
    this.etB = etB;
    this.etG = etG;
    this.etR = etR;
    this.flCamera = flCamera;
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
    this.ivBubbleIntensity = ivBubbleIntensity;
    this.ivCameraColorPicker = ivCameraColorPicker;
    this.ivChosenColor = ivChosenColor;
    this.ivColorPicker = ivColorPicker;
    this.ivCustomEffect1Add = ivCustomEffect1Add;
    this.ivCustomEffect2Add = ivCustomEffect2Add;
    this.ivCustomEffect3Add = ivCustomEffect3Add;
    this.ivCustomEffect4Add = ivCustomEffect4Add;
    this.ivCustomEffect5Add = ivCustomEffect5Add;
    this.ivGalleryColorPicker = ivGalleryColorPicker;
    this.ivGroup = ivGroup;
    this.ivLightType = ivLightType;
    this.ivSettings = ivSettings;
    this.llCD1010Effetcs = llCD1010Effetcs;
    this.llCD1024Effetcs = llCD1024Effetcs;
    this.llCameraColor = llCameraColor;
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
    this.llLightStatus = llLightStatus;
    this.llLights = llLights;
    this.llTunnable = llTunnable;
    this.llTunnableRGB = llTunnableRGB;
    this.llWCEffetcs = llWCEffetcs;
    this.rbColorSelection = rbColorSelection;
    this.rbCool = rbCool;
    this.rbEffectSelection = rbEffectSelection;
    this.rbHalogenWarm = rbHalogenWarm;
    this.rbIntensitySelection = rbIntensitySelection;
    this.rbNeutral = rbNeutral;
    this.rbOnOffSelection = rbOnOffSelection;
    this.rbTunabilityRGBSelection = rbTunabilityRGBSelection;
    this.rbTunabilitySelection = rbTunabilitySelection;
    this.rbVeryWarm = rbVeryWarm;
    this.rgTunnableRGB = rgTunnableRGB;
    this.rlBubbleIntensity = rlBubbleIntensity;
    this.rvLights = rvLights;
    this.seekbarIntensity = seekbarIntensity;
    this.seekbarTunnable = seekbarTunnable;
    this.toolbar = toolbar;
    this.tvBrightnessHigh = tvBrightnessHigh;
    this.tvBrightnessLow = tvBrightnessLow;
    this.tvBubbleIntensityValue = tvBubbleIntensityValue;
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
    this.tvDone = tvDone;
    this.tvEffectEnergise = tvEffectEnergise;
    this.tvGroupModeHint = tvGroupModeHint;
    this.tvLightName = tvLightName;
    this.tvLightStatus = tvLightStatus;
    this.tvLightType = tvLightType;
    this.tvTitle = tvTitle;
    this.viewLightStatus = viewLightStatus;
  }

  /**
   * Returns the stored activity reference, which is null until a subclass's setContext has
   * assigned it.
   */
  @Nullable
  public SmartRemoteControllerActivity getContext() {
    return mContext;
  }

  /**
   * The body lives in the concrete subclass, which decides how assigning the activity updates
   * mContext and the bound views.
   */
  public abstract void setContext(@Nullable SmartRemoteControllerActivity context);

  /**
   * Inflates a new view tree for this layout under an optional parent. When attachToRoot is true
   * the inflated view is added to root, and when false root only supplies layout parameters,
   * following LayoutInflater's usual rules.
   */
  @NonNull
  public static ActivitySmartRemoteControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload with DataBindingUtil's default component, so the two
    // paths differ only in that argument.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Kept for callers that pass an explicit binding component; the overload without that argument
   * is the one to prefer.
   */
  @Deprecated
  @NonNull
  public static ActivitySmartRemoteControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout id and returns a ViewDataBinding; the cast narrows
    // it to this type and would throw ClassCastException if the binding for that id were of
    // another class.
    return (ActivitySmartRemoteControllerBinding)inflateInternal(inflater, R.layout.activity_smart_remote_controller, root, attachToRoot, component);
  }

  /**
   * Same as the three-argument overload with no parent and no attaching, so the caller must add
   * the returned root view to a hierarchy itself.
   */
  @NonNull
  public static ActivitySmartRemoteControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes DataBindingUtil's default component, matching what the other non-deprecated factories
    // do.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated like the other component-taking factories; it differs from the four-argument
   * inflate only by fixing root to null and attachToRoot to false.
   */
  @Deprecated
  @NonNull
  public static ActivitySmartRemoteControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false for attaching means the inflated root gets no layout parameters from
    // a parent, so any it needs must be set when it is added to a hierarchy.
    return (ActivitySmartRemoteControllerBinding)inflateInternal(inflater, R.layout.activity_smart_remote_controller, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout instead of inflating a new one, for
   * example the root set by an activity's own content view.
   */
  public static ActivitySmartRemoteControllerBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component, then hands off to the deprecated two-argument
    // bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated like the other overloads that take an explicit binding component.
   */
  @Deprecated
  public static ActivitySmartRemoteControllerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes the fixed layout id so the library can look up the binding for this layout, and
    // narrows the returned ViewDataBinding with a cast that throws ClassCastException if the
    // result is of another binding class.
    return (ActivitySmartRemoteControllerBinding)bind(component, view, R.layout.activity_smart_remote_controller);
  }
}
