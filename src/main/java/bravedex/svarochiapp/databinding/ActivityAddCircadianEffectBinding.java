/*
 * Gives typed access to the views of the activity_add_circadian_effect layout: checkboxes, an
 * effect-name field, icons, a list, a toolbar and text labels. It also holds one bindable
 * variable, the AddCircadianEffectActivity that the layout's expressions read. Instances come only
 * from the static inflate or bind methods, which call ViewDataBinding with this layout's id. The
 * concrete subclass returned there supplies setContext.
 */
package bravedex.svarochiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.activities.AddCircadianEffectActivity;
import bravedex.svarochiapp.utils.views.AppCheckBox;
import bravedex.svarochiapp.utils.views.AppEditText;
import bravedex.svarochiapp.utils.views.AppTextView;

/**
 * Abstract, so the view references and the variable store live here, while the expression
 * evaluation is done by the subclass that ViewDataBinding creates.
 */
public abstract class ActivityAddCircadianEffectBinding extends ViewDataBinding {
  @NonNull
  public final AppCheckBox cbGradient;

  @NonNull
  public final AppCheckBox cbRepeat;

  @NonNull
  public final AppEditText etEffectName;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivDone;

  @NonNull
  public final ImageView ivSchedule;

  @NonNull
  public final LinearLayout llRepeat;

  @NonNull
  public final LinearLayout llStartTime;

  @NonNull
  public final RecyclerView rvAddEffect;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppTextView tvAdd;

  @NonNull
  public final AppTextView tvEffectHint;

  @NonNull
  public final AppTextView tvStartTime;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected AddCircadianEffectActivity context;

  protected ActivityAddCircadianEffectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCheckBox cbGradient, AppCheckBox cbRepeat, AppEditText etEffectName, ImageView ivDelete,
      ImageView ivDone, ImageView ivSchedule, LinearLayout llRepeat, LinearLayout llStartTime,
      RecyclerView rvAddEffect, Toolbar toolbar, AppTextView tvAdd, AppTextView tvEffectHint,
      AppTextView tvStartTime, TextView tvTitle) {
    // _localFieldCount tells the base class how many observable fields this binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.cbGradient = cbGradient;
    this.cbRepeat = cbRepeat;
    this.etEffectName = etEffectName;
    this.ivDelete = ivDelete;
    this.ivDone = ivDone;
    this.ivSchedule = ivSchedule;
    this.llRepeat = llRepeat;
    this.llStartTime = llStartTime;
    this.rvAddEffect = rvAddEffect;
    this.toolbar = toolbar;
    this.tvAdd = tvAdd;
    this.tvEffectHint = tvEffectHint;
    this.tvStartTime = tvStartTime;
    this.tvTitle = tvTitle;
  }

  /**
   * The subclass stores the value and requests a rebind, so layout expressions see the new
   * activity on the next binding pass.
   */
  public abstract void setContext(@Nullable AddCircadianEffectActivity context);

  @Nullable
  public AddCircadianEffectActivity getContext() {
    return context;
  }

  @NonNull
  public static ActivityAddCircadianEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, or null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddCircadianEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view stays
    // detached.
    return ViewDataBinding.<ActivityAddCircadianEffectBinding>inflateInternal(inflater, R.layout.activity_add_circadian_effect, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddCircadianEffectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddCircadianEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the root view
    // itself, for example with setContentView.
    return ViewDataBinding.<ActivityAddCircadianEffectBinding>inflateInternal(inflater, R.layout.activity_add_circadian_effect, null, false, component);
  }

  public static ActivityAddCircadianEffectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddCircadianEffectBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must already come from activity_add_circadian_effect. The cast assumes the base
    // bind returns a binding built for that layout.
    return (ActivityAddCircadianEffectBinding)bind(component, view, R.layout.activity_add_circadian_effect);
  }
}
