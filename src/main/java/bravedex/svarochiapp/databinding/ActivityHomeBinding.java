/*
 * Exposes the views of the home screen layout as final fields and holds two bindable variables, a
 * HomeActivity and a Place, that drive it. Callers get an instance from an inflate overload, which
 * builds R.layout.activity_home, or from bind, which wraps a view already inflated from that
 * layout. Both paths produce a concrete subclass that fills these fields. After that, setContext
 * and setPlace supply the activity for click handling and the place for the title and image.
 */
package bravedex.svarochiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.activities.HomeActivity;
import bravedex.svarochiapp.database.enitities.Place;
import bravedex.svarochiapp.utils.views.NonSwipeableViewPager;

public abstract class ActivityHomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAlexa;

  @NonNull
  public final ImageView ivGoogleAssistant;

  @NonNull
  public final ImageView ivMusic;

  @NonNull
  public final ImageView ivSchedule;

  @NonNull
  public final LinearLayout llActions;

  @NonNull
  public final RadioButton rbGroups;

  @NonNull
  public final RadioButton rbLights;

  @NonNull
  public final RadioButton rbScenes;

  @NonNull
  public final RadioGroup rgTabs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final NonSwipeableViewPager vpPlace;

  /**
   * Last activity passed to setContext, which getContext returns and the subclass reads when it
   * rebinds; it is null until set.
   */
  @Bindable
  protected HomeActivity context;

  /**
   * Last Place passed to setPlace; null is allowed, and the subclass then shows an empty title.
   */
  @Bindable
  protected Place place;

  /**
   * Receives views that the subclass has already located in the inflated hierarchy, in parameter
   * order, and stores them without checks; _localFieldCount goes straight to ViewDataBinding.
   */
  protected ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAlexa, ImageView ivGoogleAssistant, ImageView ivMusic, ImageView ivSchedule,
      LinearLayout llActions, RadioButton rbGroups, RadioButton rbLights, RadioButton rbScenes,
      RadioGroup rgTabs, Toolbar toolbar, TextView tvTitle, NonSwipeableViewPager vpPlace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAlexa = ivAlexa;
    this.ivGoogleAssistant = ivGoogleAssistant;
    this.ivMusic = ivMusic;
    this.ivSchedule = ivSchedule;
    this.llActions = llActions;
    this.rbGroups = rbGroups;
    this.rbLights = rbLights;
    this.rbScenes = rbScenes;
    this.rgTabs = rgTabs;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.vpPlace = vpPlace;
  }

  public abstract void setContext(@Nullable HomeActivity context);

  @Nullable
  public HomeActivity getContext() {
    return context;
  }

  public abstract void setPlace(@Nullable Place place);

  @Nullable
  public Place getPlace() {
    return place;
  }

  /**
   * Uses the default binding component. As with LayoutInflater, attachToRoot decides whether the
   * inflated layout is added to a non-null root.
   */
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is given, so the result is not attached to any view group.
   */
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Variant with an explicit binding component, reached by the three-argument overload; it always
   * inflates the home layout through inflateInternal.
   */
  @Deprecated
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, root, attachToRoot, component);
  }

  /**
   * Two-argument counterpart reached by inflate(inflater); it passes a null root and false for
   * attachment.
   */
  @Deprecated
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, null, false, component);
  }

  /**
   * Wraps an existing view instead of inflating a new one; the cast in the two-argument form
   * assumes the view came from activity_home.
   */
  public static ActivityHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityHomeBinding)bind(component, view, R.layout.activity_home);
  }
}
