/*
 * Gives typed access to the views of the invitees screen, plus static helpers that inflate or bind
 * that layout. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_already_invited_users, and the overloads without a component use
 * DataBindingUtil's default one. A concrete subclass stores the activity through setContext, and
 * getContext reads it back.
 */
package bravedex.svarochiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.activities.AlreadyInvitedUsersActivity;
import bravedex.svarochiapp.utils.views.AppTextView;

/**
 * Binding for R.layout.activity_already_invited_users: the list of invitees, the text shown when
 * there are none, and the toolbar. The bound AlreadyInvitedUsersActivity handles the add click.
 */
public abstract class ActivityAlreadyInvitedUsersBinding extends ViewDataBinding {

    @Bindable
    protected AlreadyInvitedUsersActivity mContext;

    @NonNull
    public final RecyclerView rvInvitees;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final AppTextView tvNoInvitees;

    /**
     * _localFieldCount is the number of observable fields the subclass watches; the three views
     * arrive already cast from its bindings array.
     */
    protected ActivityAlreadyInvitedUsersBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvInvitees, Toolbar toolbar, AppTextView tvNoInvitees) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvInvitees = rvInvitees;
        this.toolbar = toolbar;
        this.tvNoInvitees = tvNoInvitees;
    }

    public abstract void setContext(@Nullable AlreadyInvitedUsersActivity context);

    @Nullable
    public AlreadyInvitedUsersActivity getContext() {
        // Null until setContext is called.
        return mContext;
    }

    @NonNull
    public static ActivityAlreadyInvitedUsersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAlreadyInvitedUsersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAlreadyInvitedUsersBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and no attach, the root's layout params from the XML are not resolved
        // against any parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_already_invited_users, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ActivityAlreadyInvitedUsersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated layout is also added to root, as well as returned
        // in the binding.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_already_invited_users, root, attachToRoot, component);
    }

    public static ActivityAlreadyInvitedUsersBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAlreadyInvitedUsersBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an inflated activity_already_invited_users layout.
        return ViewDataBinding.bind(component, view, R.layout.activity_already_invited_users);
    }
}
