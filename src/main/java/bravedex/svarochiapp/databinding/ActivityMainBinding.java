/*
 * Declares the typed view holder for the main screen layout. It exposes the login button, register
 * button and browser text view as public final fields and holds the MainActivity bound as context.
 * The static inflate and bind methods end in the library's ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.activity_main. The concrete subclass that comes back fills
 * the fields through the protected constructor.
 */
package bravedex.svarochiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.activities.MainActivity;
import bravedex.svarochiapp.utils.views.AppButton;

public abstract class ActivityMainBinding extends ViewDataBinding {

    /**
     * Changed only through setContext, which the subclass implements so that the new activity is
     * rebound to the clickable views.
     */
    @Bindable
    protected MainActivity mContext;


    @NonNull
    public final AppButton btnLogin;


    @NonNull
    public final AppButton btnRegister;


    @NonNull
    public final TextView tvSvarochiBrowser;

    /**
     * Stores the views the subclass located; the fields are final and never reassigned.
     */
    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount, AppButton btnLogin, AppButton btnRegister, TextView tvSvarochiBrowser) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLogin = btnLogin;
        this.btnRegister = btnRegister;
        this.tvSvarochiBrowser = tvSvarochiBrowser;
    }

    public abstract void setContext(@Nullable MainActivity context);

    @Nullable
    public MainActivity getContext() {
        return mContext;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Default-component form; it delegates to the deprecated overload that takes an explicit
        // component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false for attach mean the caller must add the returned root to a view
        // group itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
    }

    public static ActivityMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view tree against activity_main instead of inflating one.
        return ViewDataBinding.bind(component, view, R.layout.activity_main);
    }
}
