/*
 * Gives typed access to the views of the fragment_lights layout (a recycler view, a hint text and
 * a no-lights text) and holds a bindable LightsFragment that the layout can use as a variable. The
 * protected constructor assigns the final view fields once for a subclass. setContext is left to
 * that subclass, and getContext returns the last value stored, which is null until then. Overloads
 * without a component pass DataBindingUtil's default component to the deprecated ones, which
 * inflate or bind against R.layout.fragment_lights.
 */
package bravedex.svarochiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.fragments.LightsFragment;
import bravedex.svarochiapp.utils.views.AppTextView;

public abstract class FragmentLightsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvLights;

  @NonNull
  public final AppTextView tvLightsHint;

  @NonNull
  public final AppTextView tvNoLights;

  @Bindable
  protected LightsFragment mContext;

  protected FragmentLightsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvLights, AppTextView tvLightsHint, AppTextView tvNoLights) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvLights = rvLights;
    this.tvLightsHint = tvLightsHint;
    this.tvNoLights = tvNoLights;
  }

  public abstract void setContext(@Nullable LightsFragment context);

  @Nullable
  public LightsFragment getContext() {
    return mContext;
  }

  @NonNull
  public static FragmentLightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLightsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater ignores the layout params on the layout's root element.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentLightsBinding)inflateInternal(inflater, R.layout.fragment_lights, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentLightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; with false, root still supplies layout
    // params.
    return (FragmentLightsBinding)inflateInternal(inflater, R.layout.fragment_lights, root, attachToRoot, component);
  }

  public static FragmentLightsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLightsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from fragment_lights and casts the result to this type.
    return (FragmentLightsBinding)bind(component, view, R.layout.fragment_lights);
  }
}
