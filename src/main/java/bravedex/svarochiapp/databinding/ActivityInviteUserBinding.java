/*
 * Exposes the views of the invite-user layout as final fields and holds one bindable variable, an
 * InviteUserActivity. An inflate overload builds R.layout.activity_invite_user, or bind wraps a
 * view already inflated from it; either way a concrete subclass fills the fields. setContext must
 * then be called before the done and edit icons react to clicks.
 */
package bravedex.svarochiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.activities.InviteUserActivity;
import bravedex.svarochiapp.utils.views.AppTextView;

public abstract class ActivityInviteUserBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDone;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final RadioButton rbAdmin;

  @NonNull
  public final RadioButton rbGuest;

  @NonNull
  public final RadioGroup rgInviteType;

  @NonNull
  public final RecyclerView rvSharingNetwork;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppTextView tvInviteType;

  @NonNull
  public final AppTextView tvInvitee;

  @NonNull
  public final AppTextView tvInviteeEmail;

  @NonNull
  public final AppTextView tvInviteePhone;

  @NonNull
  public final TextView tvTitle;

  /**
   * Last activity passed to setContext, which getContext returns; it is null until set.
   */
  @Bindable
  protected InviteUserActivity context;

  /**
   * Stores views that the subclass found in the hierarchy, in parameter order and without checks;
   * tvTitle is a plain TextView, while the four invitee and type labels are AppTextView.
   */
  protected ActivityInviteUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDone, ImageView ivEdit, RadioButton rbAdmin, RadioButton rbGuest,
      RadioGroup rgInviteType, RecyclerView rvSharingNetwork, Toolbar toolbar,
      AppTextView tvInviteType, AppTextView tvInvitee, AppTextView tvInviteeEmail,
      AppTextView tvInviteePhone, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDone = ivDone;
    this.ivEdit = ivEdit;
    this.rbAdmin = rbAdmin;
    this.rbGuest = rbGuest;
    this.rgInviteType = rgInviteType;
    this.rvSharingNetwork = rvSharingNetwork;
    this.toolbar = toolbar;
    this.tvInviteType = tvInviteType;
    this.tvInvitee = tvInvitee;
    this.tvInviteeEmail = tvInviteeEmail;
    this.tvInviteePhone = tvInviteePhone;
    this.tvTitle = tvTitle;
  }

  public abstract void setContext(@Nullable InviteUserActivity context);

  @Nullable
  public InviteUserActivity getContext() {
    return context;
  }

  /**
   * Uses the default binding component; attachToRoot decides whether the inflated layout is added
   * to a non-null root.
   */
  @NonNull
  public static ActivityInviteUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is given, so the result is not attached to any view group.
   */
  @NonNull
  public static ActivityInviteUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Explicit-component variant reached by the three-argument overload; it always inflates
   * activity_invite_user through inflateInternal.
   */
  @Deprecated
  @NonNull
  public static ActivityInviteUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityInviteUserBinding>inflateInternal(inflater, R.layout.activity_invite_user, root, attachToRoot, component);
  }

  /**
   * Two-argument counterpart reached by inflate(inflater); it passes a null root and false for
   * attachment.
   */
  @Deprecated
  @NonNull
  public static ActivityInviteUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityInviteUserBinding>inflateInternal(inflater, R.layout.activity_invite_user, null, false, component);
  }

  /**
   * Wraps an existing view instead of inflating a new one; the cast in the two-argument form
   * assumes the view came from activity_invite_user.
   */
  public static ActivityInviteUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInviteUserBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityInviteUserBinding)bind(component, view, R.layout.activity_invite_user);
  }
}
