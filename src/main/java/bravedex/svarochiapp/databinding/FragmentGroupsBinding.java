/*
 * Gives typed access to the views of the fragment_groups layout (a hint block with three text
 * views, a recycler view and a no-groups text) plus a bindable GroupsFragment reference the layout
 * can use as a variable. A subclass assigns the views once through the protected constructor and
 * must implement setContext. getContext returns whatever was last stored in mContext, which is
 * null before any set. Inflate and bind overloads without a component pass DataBindingUtil's
 * default component to the deprecated overloads, which work against R.layout.fragment_groups.
 */
package bravedex.svarochiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.fragments.GroupsFragment;
import bravedex.svarochiapp.utils.views.AppTextView;

public abstract class FragmentGroupsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llGroupsHint;

  @NonNull
  public final RecyclerView rvGroups;

  @NonNull
  public final AppTextView tvGroupHint1;

  @NonNull
  public final AppTextView tvGroupHint2;

  @NonNull
  public final AppTextView tvGroupsHint;

  @NonNull
  public final AppTextView tvNoGroups;

  @Bindable
  protected GroupsFragment mContext;

  protected FragmentGroupsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llGroupsHint, RecyclerView rvGroups, AppTextView tvGroupHint1,
      AppTextView tvGroupHint2, AppTextView tvGroupsHint, AppTextView tvNoGroups) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llGroupsHint = llGroupsHint;
    this.rvGroups = rvGroups;
    this.tvGroupHint1 = tvGroupHint1;
    this.tvGroupHint2 = tvGroupHint2;
    this.tvGroupsHint = tvGroupsHint;
    this.tvNoGroups = tvNoGroups;
  }

  /**
   * Left abstract, so each subclass decides whether setting the context also triggers a rebind.
   */
  public abstract void setContext(@Nullable GroupsFragment context);

  @Nullable
  public GroupsFragment getContext() {
    return mContext;
  }

  @NonNull
  public static FragmentGroupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentGroupsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGroupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, LayoutInflater drops the layout params on the layout's
    // root element.
    return (FragmentGroupsBinding)inflateInternal(inflater, R.layout.fragment_groups, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentGroupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root; with false, root only supplies layout
    // params.
    return (FragmentGroupsBinding)inflateInternal(inflater, R.layout.fragment_groups, root, attachToRoot, component);
  }

  public static FragmentGroupsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGroupsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from fragment_groups and casts the result to this type.
    return (FragmentGroupsBinding)bind(component, view, R.layout.fragment_groups);
  }
}
