/*
 * Holds typed references to the views of the inflate_tunnable_slider layout, and offers static
 * entry points that either inflate that layout or wrap a view that was already inflated from it.
 * Each overload without a component argument passes DataBindingUtil's default component to the
 * overload that takes one. That overload calls ViewDataBinding's bind or inflateInternal with this
 * layout id and casts the result. A concrete subclass fills the view fields through the protected
 * constructor.
 */
package bravedex.svarochiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.utils.views.AppTextView;

public abstract class InflateTunnableSliderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBubbleTunability;

  @NonNull
  public final LinearLayout llTunnable;

  @NonNull
  public final RelativeLayout rlBubbleTunability;

  @NonNull
  public final SeekBar seekbarTunnable;

  @NonNull
  public final AppTextView tvBubbleTunabilityValue;

  protected InflateTunnableSliderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBubbleTunability, LinearLayout llTunnable, RelativeLayout rlBubbleTunability,
      SeekBar seekbarTunnable, AppTextView tvBubbleTunabilityValue) {
    // The base constructor must run before the view fields are assigned; the implementation passes
    // 0 for _localFieldCount because it observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBubbleTunability = ivBubbleTunability;
    this.llTunnable = llTunnable;
    this.rlBubbleTunability = rlBubbleTunability;
    this.seekbarTunnable = seekbarTunnable;
    this.tvBubbleTunabilityValue = tvBubbleTunabilityValue;
  }

  /**
   * Entry point for a view that is already inflated, using the process-wide default binding
   * component.
   */
  public static InflateTunnableSliderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InflateTunnableSliderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding built for R.layout.inflate_tunnable_slider is an
    // InflateTunnableSliderBinding, so the view must come from that layout.
    return (InflateTunnableSliderBinding)bind(component, view, R.layout.inflate_tunnable_slider);
  }

  @NonNull
  public static InflateTunnableSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static InflateTunnableSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InflateTunnableSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view is
    // not added to it.
    return (InflateTunnableSliderBinding)inflateInternal(inflater, R.layout.inflate_tunnable_slider, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static InflateTunnableSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the layout is inflated standalone, so the caller
    // must add it to a parent.
    return (InflateTunnableSliderBinding)inflateInternal(inflater, R.layout.inflate_tunnable_slider, null, false, component);
  }
}
