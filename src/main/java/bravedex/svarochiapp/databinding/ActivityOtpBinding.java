/*
 * Typed holder for the activity_otp layout: four OTP entry fields, the OTP row, the resend row and
 * the toolbar, plus one bindable OTPActivity named context. The static inflate and bind overloads
 * route to ViewDataBinding.inflateInternal or ViewDataBinding.bind with the activity_otp id,
 * supplying the default binding component when none is given. The concrete subclass stores the
 * activity through setContext and wires it to the views.
 */
package bravedex.svarochiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.activities.OTPActivity;
import bravedex.svarochiapp.utils.views.AppEditText;

public abstract class ActivityOtpBinding extends ViewDataBinding {
    @NonNull
    public final AppEditText etOtp1;
    @NonNull
    public final AppEditText etOtp2;
    @NonNull
    public final AppEditText etOtp3;
    @NonNull
    public final AppEditText etOtp4;
    @NonNull
    public final LinearLayout llOtp;
    @NonNull
    public final LinearLayout llResendOtp;
    @NonNull
    public final Toolbar toolbar;
    /**
     * Set only through the concrete setContext. The Bindable annotation lets notifyPropertyChanged
     * report changes to it.
     */
    @Bindable
    protected OTPActivity context;

    /**
     * Only stores views resolved by the subclass. The root view is not among them and stays with
     * ViewDataBinding.
     */
    protected ActivityOtpBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 AppEditText etOtp1, AppEditText etOtp2, AppEditText etOtp3,
                                 AppEditText etOtp4, LinearLayout llOtp, LinearLayout llResendOtp,
                                 Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etOtp1 = etOtp1;
        this.etOtp2 = etOtp2;
        this.etOtp3 = etOtp3;
        this.etOtp4 = etOtp4;
        this.llOtp = llOtp;
        this.llResendOtp = llResendOtp;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                             boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates without a parent and without attaching, leaving the root without parent layout
        // parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_otp, null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                             boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_otp, root, attachToRoot, bindingComponent);
    }

    /**
     * Binds an existing view instead of inflating one. The view must be inflated from
     * activity_otp, since that id drives the lookup.
     */
    public static ActivityOtpBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityOtpBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return ViewDataBinding.bind(bindingComponent, view, R.layout.activity_otp);
    }

    @Nullable
    public OTPActivity getContext() {
        return context;
    }

    /**
     * Abstract so the implementation can flag the change and queue a rebind along with storing the
     * value.
     */
    public abstract void setContext(@Nullable OTPActivity context);
}
