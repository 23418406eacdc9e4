/*
 * Typed view holder for the activity_change_password layout: the constructor assigns, once, public
 * final references to the old, new and confirm password fields, a hint image and a container
 * layout for each, and the toolbar. The @Bindable activity variable is read through getContext and
 * set only through the abstract setContext, implemented by a subclass. Each static inflate and
 * bind overload resolves to inflateInternal or bind with this layout id, and the overloads without
 * a component argument pass DataBindingUtil.getDefaultComponent().
 */
package bravedex.svarochiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.activities.ChangePasswordActivity;
import bravedex.svarochiapp.utils.views.AppEditText;

public abstract class ActivityChangePasswordBinding extends ViewDataBinding {
    @NonNull
    public final AppEditText etConfirmPassword;

    @NonNull
    public final AppEditText etNewPassword;

    @NonNull
    public final AppEditText etOldPassword;

    @NonNull
    public final ImageView ivConfirmPasswordHint;

    @NonNull
    public final ImageView ivNewPasswordHint;

    @NonNull
    public final ImageView ivOldPasswordHint;

    @NonNull
    public final LinearLayout llConfirmPassword;

    @NonNull
    public final LinearLayout llNewPassword;

    @NonNull
    public final LinearLayout llOldPassword;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Activity bound into the layout's expressions; null until setContext is called.
     */
    @Bindable
    protected ChangePasswordActivity activity;

    /**
     * Parameters arrive in the order the subclass collects them, grouped as edit texts, hint
     * images, containers, then toolbar; _localFieldCount passes straight to the superclass.
     */
    protected ActivityChangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppEditText etConfirmPassword, AppEditText etNewPassword, AppEditText etOldPassword,
        ImageView ivConfirmPasswordHint, ImageView ivNewPasswordHint, ImageView ivOldPasswordHint,
        LinearLayout llConfirmPassword, LinearLayout llNewPassword, LinearLayout llOldPassword, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etConfirmPassword = etConfirmPassword;
        this.etNewPassword = etNewPassword;
        this.etOldPassword = etOldPassword;
        this.ivConfirmPasswordHint = ivConfirmPasswordHint;
        this.ivNewPasswordHint = ivNewPasswordHint;
        this.ivOldPasswordHint = ivOldPasswordHint;
        this.llConfirmPassword = llConfirmPassword;
        this.llNewPassword = llNewPassword;
        this.llOldPassword = llOldPassword;
        this.toolbar = toolbar;
    }

    /**
     * A subclass stores the activity and decides what to rebind when it changes.
     */
    public abstract void setContext(@Nullable ChangePasswordActivity activity);

    @Nullable
    public ChangePasswordActivity getContext() {
        return activity;
    }

    @NonNull
    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument overload, using the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates without a parent: root is null and attachToRoot false, so the caller attaches
        // the returned root view itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_change_password, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated layout is added to root; the binding still refers
        // to this layout's views.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_change_password, root, attachToRoot, component);
    }

    /**
     * Binds to an already-inflated view of activity_change_password instead of inflating a new
     * one.
     */
    public static ActivityChangePasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityChangePasswordBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view coming from activity_change_password, whose binding is this
        // type.
        return (ActivityChangePasswordBinding)bind(component, view, R.layout.activity_change_password);
    }
}
