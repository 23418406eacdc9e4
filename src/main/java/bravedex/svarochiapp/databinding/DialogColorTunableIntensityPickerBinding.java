/*
 * Abstract binding for a colour-picker dialog, exposing its views as final fields: hue and opacity
 * pickers, a saturation/value box, a hex input, RGB and HSV text groups, preview boxes, a power
 * checkbox and a title. Two fields, sliderIntensity and sliderTunable, hold nested binding objects
 * for included layouts rather than plain views. The class declares no binding variable. Each
 * static inflate and bind overload ends in inflateInternal or the base bind with the
 * dialog_color_tunable_intensity_picker layout.
 */
package bravedex.svarochiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.SatValPicker;
import bravedex.svarochiapp.utils.views.AppTextView;

import com.azeesoft.lib.colorpicker.HuePicker;
import com.azeesoft.lib.colorpicker.OpacityPicker;

public abstract class DialogColorTunableIntensityPickerBinding extends ViewDataBinding {
  /**
   * Appears first in the field list and in the constructor's parameter order, so the subclass must
   * supply it in that position.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView alpha;

  @NonNull
  public final TextView blue;

  @NonNull
  public final CheckBox cbOnOff;

  @NonNull
  public final RelativeLayout colorComponents;

  @NonNull
  public final LinearLayout colorPreviewBox;

  @NonNull
  public final TextView green;

  @NonNull
  public final TextView hex;

  @NonNull
  public final RelativeLayout hexHolder;

  /**
   * This is the only EditText field. The neighbouring TextView fields expose their own views, and
   * nothing here connects them to this input.
   */
  @NonNull
  public final EditText hexVal;

  @NonNull
  public final RelativeLayout hsv;

  @NonNull
  public final ImageView hsvEditIcon;

  @NonNull
  public final TextView hue;

  @NonNull
  public final HuePicker hueBar;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout llPower;

  @NonNull
  public final LinearLayout oldColorPreviewBox;

  @NonNull
  public final OpacityPicker opacityBar;

  @NonNull
  public final RelativeLayout preview;

  @NonNull
  public final RelativeLayout previewWithHex;

  @NonNull
  public final TextView red;

  @NonNull
  public final RelativeLayout rgb;

  @NonNull
  public final ImageView rgbEditIcon;

  @NonNull
  public final RelativeLayout rlColor;

  @NonNull
  public final TextView sat;

  /**
   * Typed as an in-app view class, not a library picker. Only its type is visible here, not its
   * behaviour.
   */
  @NonNull
  public final SatValPicker satValBox;

  /**
   * This is a binding object, not a view. Its views are reached through the included layout's own
   * fields.
   */
  @NonNull
  public final InflateIntensitySliderBinding sliderIntensity;

  /**
   * The type name is used exactly as the class declares it. Like sliderIntensity, it holds a
   * nested binding.
   */
  @NonNull
  public final InflateTunnableSliderBinding sliderTunable;

  @NonNull
  public final AppTextView tvColorPickerTitle;

  @NonNull
  public final TextView val;

  /**
   * The parameter order is fixed. Every argument is assigned to the field of the same name, so a
   * subclass that swaps two arguments of the same type, such as red and green, wires the wrong
   * views without any compile error.
   */
  protected DialogColorTunableIntensityPickerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout rootLayout, TextView alpha, TextView blue,
      CheckBox cbOnOff, RelativeLayout colorComponents, LinearLayout colorPreviewBox,
      TextView green, TextView hex, RelativeLayout hexHolder, EditText hexVal, RelativeLayout hsv,
      ImageView hsvEditIcon, TextView hue, HuePicker hueBar, ImageView imageView,
      LinearLayout llPower, LinearLayout oldColorPreviewBox, OpacityPicker opacityBar,
      RelativeLayout preview, RelativeLayout previewWithHex, TextView red, RelativeLayout rgb,
      ImageView rgbEditIcon, RelativeLayout rlColor, TextView sat, SatValPicker satValBox,
      InflateIntensitySliderBinding sliderIntensity, InflateTunnableSliderBinding sliderTunable,
      AppTextView tvColorPickerTitle, TextView val) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.alpha = alpha;
    this.blue = blue;
    this.cbOnOff = cbOnOff;
    this.colorComponents = colorComponents;
    this.colorPreviewBox = colorPreviewBox;
    this.green = green;
    this.hex = hex;
    this.hexHolder = hexHolder;
    this.hexVal = hexVal;
    this.hsv = hsv;
    this.hsvEditIcon = hsvEditIcon;
    this.hue = hue;
    this.hueBar = hueBar;
    this.imageView = imageView;
    this.llPower = llPower;
    this.oldColorPreviewBox = oldColorPreviewBox;
    this.opacityBar = opacityBar;
    this.preview = preview;
    this.previewWithHex = previewWithHex;
    this.red = red;
    this.rgb = rgb;
    this.rgbEditIcon = rgbEditIcon;
    this.rlColor = rlColor;
    this.sat = sat;
    this.satValBox = satValBox;
    this.sliderIntensity = sliderIntensity;
    this.sliderTunable = sliderTunable;
    this.tvColorPickerTitle = tvColorPickerTitle;
    this.val = val;
  }

  @NonNull
  public static DialogColorTunableIntensityPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload with the default component, which inflates detached
    // and without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogColorTunableIntensityPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Behaves like the four-argument overload, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogColorTunableIntensityPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root and attachToRoot arguments are passed to inflateInternal unchanged, together with
    // this dialog's layout id.
    return ViewDataBinding.<DialogColorTunableIntensityPickerBinding>inflateInternal(inflater, R.layout.dialog_color_tunable_intensity_picker, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogColorTunableIntensityPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and attachToRoot set to false return a view that is not in any hierarchy and has
    // no parent layout parameters.
    return ViewDataBinding.<DialogColorTunableIntensityPickerBinding>inflateInternal(inflater, R.layout.dialog_color_tunable_intensity_picker, null, false, component);
  }

  public static DialogColorTunableIntensityPickerBinding bind(@NonNull View view) {
    // Uses the default component and the same layout check as the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogColorTunableIntensityPickerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on the view having been inflated from
    // dialog_color_tunable_intensity_picker.
    return (DialogColorTunableIntensityPickerBinding)bind(component, view, R.layout.dialog_color_tunable_intensity_picker);
  }
}
