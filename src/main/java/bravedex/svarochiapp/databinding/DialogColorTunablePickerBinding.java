/*
 * Declares the view references of the dialog_color_tunable_picker layout as public final fields,
 * and static factories that inflate or bind that layout. A subclass constructor locates the views
 * and passes them in, and each field is assigned once there. Every inflate and bind method ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's resource id. They use
 * the default DataBindingComponent unless a component is passed.
 */
package bravedex.svarochiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public abstract class DialogColorTunablePickerBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout a;

  @NonNull
  public final TextView alpha;

  @NonNull
  public final TextView blue;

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
   * The only EditText among these fields, so hexVal is the one editable text view in the layout.
   */
  @NonNull
  public final EditText hexVal;

  @NonNull
  public final RelativeLayout hsv;

  @NonNull
  public final ImageView hsvEditIcon;

  @NonNull
  public final TextView hue;

  /**
   * The hue and opacity bars are classes from an external color picker library, while satValBox is
   * an app class.
   */
  @NonNull
  public final HuePicker hueBar;

  @NonNull
  public final ImageView imageView;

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
  public final TextView sat;

  @NonNull
  public final SatValPicker satValBox;

  /**
   * Holds a nested binding for an included layout, not a view. The subclass registers it as a
   * child and runs its bind passes.
   */
  @NonNull
  public final InflateTunnableSliderBinding sliderTunable;

  @NonNull
  public final AppTextView tvColorPickerTitle;

  @NonNull
  public final TextView val;

  /**
   * _localFieldCount goes to ViewDataBinding and sets how many observed fields a subclass may
   * register. The remaining arguments are stored as given, so a subclass must pass views in
   * exactly this parameter order.
   */
  protected DialogColorTunablePickerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout a, TextView alpha, TextView blue,
      RelativeLayout colorComponents, LinearLayout colorPreviewBox, TextView green, TextView hex,
      RelativeLayout hexHolder, EditText hexVal, RelativeLayout hsv, ImageView hsvEditIcon,
      TextView hue, HuePicker hueBar, ImageView imageView, LinearLayout oldColorPreviewBox,
      OpacityPicker opacityBar, RelativeLayout preview, RelativeLayout previewWithHex, TextView red,
      RelativeLayout rgb, ImageView rgbEditIcon, TextView sat, SatValPicker satValBox,
      InflateTunnableSliderBinding sliderTunable, AppTextView tvColorPickerTitle, TextView val) {
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
    this.alpha = alpha;
    this.blue = blue;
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
    this.oldColorPreviewBox = oldColorPreviewBox;
    this.opacityBar = opacityBar;
    this.preview = preview;
    this.previewWithHex = previewWithHex;
    this.red = red;
    this.rgb = rgb;
    this.rgbEditIcon = rgbEditIcon;
    this.sat = sat;
    this.satValBox = satValBox;
    this.sliderTunable = sliderTunable;
    this.tvColorPickerTitle = tvColorPickerTitle;
    this.val = val;
  }

  @NonNull
  public static DialogColorTunablePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the app-wide default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogColorTunablePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout under root. The returned binding is typed to this class.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_color_tunable_picker, root, attachToRoot, component);
  }

  @NonNull
  public static DialogColorTunablePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogColorTunablePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false inflates the view detached, without layout params from
    // a parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_color_tunable_picker, null, false, component);
  }

  public static DialogColorTunablePickerBinding bind(@NonNull View view) {
    // Binds an already inflated view of this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogColorTunablePickerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the lookup for this layout id yields a binding of this type.
    return (DialogColorTunablePickerBinding) ViewDataBinding.bind(component, view, R.layout.dialog_color_tunable_picker);
  }
}
