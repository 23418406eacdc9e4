/*
 * Declares the typed views of the `dialog_root_1` layout: the picker root, a scroll view, a footer
 * with pick and cancel buttons, and a nested colour tunable picker binding for an included layout.
 * The static factories inflate or bind that layout. Each `inflate` overload reaches
 * `inflateInternal` with the `dialog_root_1` id, and the shorter overloads add the default binding
 * component. Observing the nested binding and rebinding are handled by the concrete subclass.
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

public abstract class DialogRoot1Binding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final ColorPickerRootView colorPickerRoot;

  @NonNull
  public final RelativeLayout footer;

  @NonNull
  public final DialogColorTunablePickerBinding inflateDialogColorTunablePicker;

  @NonNull
  public final AppCompatButton pickButton;

  @NonNull
  public final ColorPickerCompatScrollView scrollView;

  /**
   * All six references are stored as given. `inflateDialogColorTunablePicker` is a child binding,
   * not a view, so its own views are reached through it.
   */
  protected DialogRoot1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton cancelButton, ColorPickerRootView colorPickerRoot, RelativeLayout footer,
      DialogColorTunablePickerBinding inflateDialogColorTunablePicker, AppCompatButton pickButton,
      ColorPickerCompatScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.colorPickerRoot = colorPickerRoot;
    this.footer = footer;
    this.inflateDialogColorTunablePicker = inflateDialogColorTunablePicker;
    this.pickButton = pickButton;
    this.scrollView = scrollView;
  }

  @NonNull
  public static DialogRoot1Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRoot1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRoot1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only if `dialog_root_1` resolves to a binding of this type.
    return (DialogRoot1Binding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_root_1, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogRoot1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with `attachToRoot` false returns a detached root.
    return (DialogRoot1Binding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_root_1, null, false, component);
  }

  public static DialogRoot1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRoot1Binding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for an already inflated `view` against `dialog_root_1`.
    return (DialogRoot1Binding) ViewDataBinding.bind(component, view, R.layout.dialog_root_1);
  }
}
