/*
 * Declares the reset-password layout's views that code can reach and the activity variable they
 * bind to, and offers static factories that inflate or attach that layout. The inflate overloads
 * without a component pass DataBindingUtil's default component on to the form that takes one. That
 * form inflates R.layout.activity_reset_password through ViewDataBinding.inflateInternal, while
 * bind ties an existing view to the same layout. A concrete subclass supplies setContext and the
 * rebind logic.
 */
package bravedex.svarochiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.activities.ResetPasswordActivity;
import bravedex.svarochiapp.utils.views.AppEditText;

/**
 * Binding for R.layout.activity_reset_password: the new and confirm password fields with their
 * show/hide icons, and the toolbar. The bound ResetPasswordActivity handles the clicks.
 */
public abstract class ActivityResetPasswordBinding extends ViewDataBinding {

    @Bindable
    protected ResetPasswordActivity mContext;

    @NonNull
    public final AppEditText etConfirmPassword;

    @NonNull
    public final AppEditText etNewPassword;

    @NonNull
    public final ImageView ivConfirmPasswordHint;

    @NonNull
    public final ImageView ivNewPasswordHint;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Subclasses pass the views in this parameter order; _localFieldCount is the number of
     * observable fields the binding tracks.
     */
    protected ActivityResetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount, AppEditText etConfirmPassword, AppEditText etNewPassword, ImageView ivConfirmPasswordHint, ImageView ivNewPasswordHint, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etConfirmPassword = etConfirmPassword;
        this.etNewPassword = etNewPassword;
        this.ivConfirmPasswordHint = ivConfirmPasswordHint;
        this.ivNewPasswordHint = ivNewPasswordHint;
        this.toolbar = toolbar;
    }

    public abstract void setContext(@Nullable ResetPasswordActivity context);

    @Nullable
    public ResetPasswordActivity getContext() {
        return mContext;
    }

    @NonNull
    public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to a container itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_reset_password, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_reset_password, root, attachToRoot, component);
    }

    public static ActivityResetPasswordBinding bind(@NonNull View view) {
        // The view is matched against R.layout.activity_reset_password, so it must be the root of
        // that layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityResetPasswordBinding bind(@NonNull View view, @Nullable Object component) {
        return ViewDataBinding.bind(component, view, R.layout.activity_reset_password);
    }
}
