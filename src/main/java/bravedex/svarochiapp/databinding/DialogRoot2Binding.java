/*
 * Declares typed handles for the views of the dialog_root_2 layout, a color-picker dialog with a
 * scroll view, an included intensity picker binding, a footer and pick and cancel buttons, along
 * with static factories that create it. The fields are final and are set once by the protected
 * constructor, which a subclass calls after mapping the views. The inflate and bind overloads
 * without a component pass DataBindingUtil's default component to the deprecated overloads. Those
 * overloads do the work through ViewDataBinding's inflateInternal and bind, using the layout id.
 */
package bravedex.svarochiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import bravedex.svarochiapp.R;

import com.azeesoft.lib.colorpicker.ColorPickerCompatScrollView;
import com.azeesoft.lib.colorpicker.ColorPickerRootView;

public abstract class DialogRoot2Binding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final ColorPickerRootView colorPickerRoot;

  @NonNull
  public final RelativeLayout footer;

  /**
   * This is the binding object of the included intensity picker layout, not a view; its own views
   * are reached through it.
   */
  @NonNull
  public final DialogColorTunableIntensityPickerBinding inflateDialogColorTunableIntensityPicker;

  @NonNull
  public final AppCompatButton pickButton;

  @NonNull
  public final ColorPickerCompatScrollView scrollView;

  protected DialogRoot2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton cancelButton, ColorPickerRootView colorPickerRoot, RelativeLayout footer,
      DialogColorTunableIntensityPickerBinding inflateDialogColorTunableIntensityPicker,
      AppCompatButton pickButton, ColorPickerCompatScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.colorPickerRoot = colorPickerRoot;
    this.footer = footer;
    this.inflateDialogColorTunableIntensityPicker = inflateDialogColorTunableIntensityPicker;
    this.pickButton = pickButton;
    this.scrollView = scrollView;
  }

  public static DialogRoot2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRoot2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRoot2Binding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from dialog_root_2 and casts the result to this type.
    return (DialogRoot2Binding)bind(component, view, R.layout.dialog_root_2);
  }

  @Deprecated
  @NonNull
  public static DialogRoot2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // params.
    return (DialogRoot2Binding)inflateInternal(inflater, R.layout.dialog_root_2, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRoot2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRoot2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, LayoutInflater ignores the layout params declared on the layout's root
    // element.
    return (DialogRoot2Binding)inflateInternal(inflater, R.layout.dialog_root_2, null, false, component);
  }
}
