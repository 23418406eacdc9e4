/*
 * Typed view holder for the activity_already_registered layout: the constructor assigns, once,
 * public final references to the master and slave login buttons, their hint buttons, the two hint
 * popups with their close buttons, and the toolbar. The @Bindable activity variable is stored here
 * but changed only through the abstract setContext, which a subclass implements to schedule a
 * rebind. Each static inflate and bind overload resolves to inflateInternal or bind with this
 * layout id, and the overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package bravedex.svarochiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.activities.AlreadyRegisteredActivity;
import bravedex.svarochiapp.utils.views.AppButton;

public abstract class ActivityAlreadyRegisteredBinding extends ViewDataBinding {
    @NonNull
    public final AppButton btnLoginMaster;

    @NonNull
    public final AppButton btnLoginMasterHint;

    @NonNull
    public final AppButton btnLoginMasterHintPopClose;

    @NonNull
    public final AppButton btnLoginSlave;

    @NonNull
    public final AppButton btnLoginSlaveHint;

    @NonNull
    public final AppButton btnLoginSlaveHintPopClose;

    @NonNull
    public final RelativeLayout rlLoginMasterHintPop;

    @NonNull
    public final RelativeLayout rlLoginSlaveHintPop;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Activity whose action methods the layout's click handlers call; it stays null until
     * setContext runs, and getContext returns it unchanged.
     */
    @Bindable
    protected AlreadyRegisteredActivity activity;

    /**
     * The subclass finds these views in the inflated hierarchy before calling here, and
     * _localFieldCount goes straight to the superclass.
     */
    protected ActivityAlreadyRegisteredBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppButton btnLoginMaster, AppButton btnLoginMasterHint, AppButton btnLoginMasterHintPopClose,
        AppButton btnLoginSlave, AppButton btnLoginSlaveHint, AppButton btnLoginSlaveHintPopClose,
        RelativeLayout rlLoginMasterHintPop, RelativeLayout rlLoginSlaveHintPop, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLoginMaster = btnLoginMaster;
        this.btnLoginMasterHint = btnLoginMasterHint;
        this.btnLoginMasterHintPopClose = btnLoginMasterHintPopClose;
        this.btnLoginSlave = btnLoginSlave;
        this.btnLoginSlaveHint = btnLoginSlaveHint;
        this.btnLoginSlaveHintPopClose = btnLoginSlaveHintPopClose;
        this.rlLoginMasterHintPop = rlLoginMasterHintPop;
        this.rlLoginSlaveHintPop = rlLoginSlaveHintPop;
        this.toolbar = toolbar;
    }

    /**
     * Implementations store the activity and request a rebind so the buttons' click listeners
     * point at it; passing null clears those listeners.
     */
    public abstract void setContext(@Nullable AlreadyRegisteredActivity activity);

    @Nullable
    public AlreadyRegisteredActivity getContext() {
        return activity;
    }

    @NonNull
    public static ActivityAlreadyRegisteredBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAlreadyRegisteredBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the returned root is not attached and gets no layout params
        // from a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAlreadyRegisteredBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Both root and attachToRoot are fixed as null and false here, whatever the caller's
        // setup.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_already_registered, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ActivityAlreadyRegisteredBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_already_registered, root, attachToRoot, component);
    }

    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    public static ActivityAlreadyRegisteredBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAlreadyRegisteredBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityAlreadyRegisteredBinding)bind(component, view, R.layout.activity_already_registered);
    }
}
