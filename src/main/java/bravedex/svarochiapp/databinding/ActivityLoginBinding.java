/*
 * Declares the typed view holder for the login layout. Its public final fields hold the layout's
 * views, so callers reach them without lookups, and mContext holds the LoginActivity that click
 * handlers are bound to. All the static inflate and bind methods end in the library's
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_login. The
 * concrete subclass that comes back fills the fields through the protected constructor. Callers
 * inflate or bind first, then call setContext so clicks can reach the activity.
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
import bravedex.svarochiapp.activities.LoginActivity;
import bravedex.svarochiapp.utils.views.AppEditText;
import bravedex.svarochiapp.utils.views.AppTextView;

public abstract class ActivityLoginBinding extends ViewDataBinding {

    /**
     * Read by getContext and set only through the abstract setContext, which the subclass
     * implements so that a change also schedules a rebind.
     */
    @Bindable
    protected LoginActivity mContext;


    @NonNull
    public final AppEditText etEmailPhone;


    @NonNull
    public final AppEditText etPassword;


    @NonNull
    public final AppEditText etSecretCode;


    @NonNull
    public final ImageView ivEmailHint;


    @NonNull
    public final ImageView ivPasswordHint;


    @NonNull
    public final ImageView ivSecretCode;


    @NonNull
    public final LinearLayout llEmail;


    @NonNull
    public final LinearLayout llPassword;


    @NonNull
    public final LinearLayout llSecretCode;


    @NonNull
    public final Toolbar toolbar;


    @NonNull
    public final AppTextView tvForgotPassword;

    /**
     * Receives views the subclass has already located; each is stored once, so these fields never
     * change after construction.
     */
    protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, AppEditText etEmailPhone, AppEditText etPassword, AppEditText etSecretCode, ImageView ivEmailHint, ImageView ivPasswordHint, ImageView ivSecretCode, LinearLayout llEmail, LinearLayout llPassword, LinearLayout llSecretCode, Toolbar toolbar, AppTextView tvForgotPassword) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etEmailPhone = etEmailPhone;
        this.etPassword = etPassword;
        this.etSecretCode = etSecretCode;
        this.ivEmailHint = ivEmailHint;
        this.ivPasswordHint = ivPasswordHint;
        this.ivSecretCode = ivSecretCode;
        this.llEmail = llEmail;
        this.llPassword = llPassword;
        this.llSecretCode = llSecretCode;
        this.toolbar = toolbar;
        this.tvForgotPassword = tvForgotPassword;
    }

    public abstract void setContext(@Nullable LoginActivity context);

    @Nullable
    public LoginActivity getContext() {
        return mContext;
    }

    /**
     * Uses the library's default component; both this and the one-argument overload pass through
     * to the deprecated overloads that take a component.
     */
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false for attach, so the returned root is not added to any view
        // group and the caller must place it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_login, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Unlike the two-argument form, this one can attach the inflated root to the given parent
        // when attachToRoot is true.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
    }

    public static ActivityLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view tree against the activity_login layout instead of inflating a new
        // one.
        return ViewDataBinding.bind(component, view, R.layout.activity_login);
    }
}
