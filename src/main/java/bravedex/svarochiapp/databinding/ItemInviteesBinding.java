/*
 * Declares the four views and the bindable view-holder variable of the item_invitees row, with
 * static factories that inflate that layout or attach to an already inflated view. Inflate
 * overloads without a component use DataBindingUtil's default, and every one of them ends in
 * ViewDataBinding.inflateInternal. ItemInviteesBindingImpl supplies setContext.
 */
package bravedex.svarochiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import bravedex.svarochiapp.adapters.AlreadyInvitedUsersAdapter;
import bravedex.svarochiapp.utils.views.AppTextView;

public abstract class ItemInviteesBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final LinearLayout llInvitee;

  @NonNull
  public final AppTextView tvInviteeName;

  @NonNull
  public final AppTextView tvInviteeProfile;

  /**
   * The AlreadyInvitedUsersAdapter holder for this row; getContext returns the last stored value,
   * possibly null.
   */
  @Bindable
  protected AlreadyInvitedUsersAdapter.AlreadyInvitedUsersViewHolder mContext;

  /**
   * Keeps references to the views so callers reach them directly instead of looking them up by id.
   */
  protected ItemInviteesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivEdit, LinearLayout llInvitee, AppTextView tvInviteeName,
      AppTextView tvInviteeProfile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEdit = ivEdit;
    this.llInvitee = llInvitee;
    this.tvInviteeName = tvInviteeName;
    this.tvInviteeProfile = tvInviteeProfile;
  }

  public abstract void setContext(@Nullable AlreadyInvitedUsersAdapter.AlreadyInvitedUsersViewHolder Context);

  @Nullable
  public AlreadyInvitedUsersAdapter.AlreadyInvitedUsersViewHolder getContext() {
    return mContext;
  }

  @NonNull
  public static ItemInviteesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemInviteesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemInviteesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_invitees, attaching to root only if attachToRoot is true.
    return androidx.databinding.ViewDataBinding.inflateInternal(inflater, bravedex.svarochiapp.R.layout.item_invitees, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemInviteesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return androidx.databinding.ViewDataBinding.inflateInternal(inflater, bravedex.svarochiapp.R.layout.item_invitees, null, false, component);
  }

  public static ItemInviteesBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemInviteesBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view inflated from item_invitees, cast to this type.
    return (ItemInviteesBinding)androidx.databinding.ViewDataBinding.bind(component, view, bravedex.svarochiapp.R.layout.item_invitees);
  }
}
