/*
 * Declares the typed view references and the bindable activity for the smart-remote home layout,
 * together with static factories that inflate or bind that layout. The constructor receives views
 * a subclass has already located and stores them in final fields, while setContext is left to the
 * subclass that tracks changes. The inflate and bind overloads without a component supply
 * DataBindingUtil's default component and delegate to the deprecated overloads, which go through
 * ViewDataBinding for the activity_smart_remote_home layout.
 */
package bravedex.svarochiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.activities.smartremote.SmartRemoteHomeActivity;
import bravedex.svarochiapp.utils.views.AppTextView;
import bravedex.svarochiapp.utils.views.NonSwipeableViewPager;

public abstract class ActivitySmartRemoteHomeBinding extends ViewDataBinding {
    @NonNull
    public final RadioButton rbGroups;
    @NonNull
    public final RadioButton rbLights;
    @NonNull
    public final RadioButton rbScenes;
    @NonNull
    public final RadioGroup rgTabs;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final AppTextView tvDone;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final NonSwipeableViewPager viewPager;
    @Bindable
    protected SmartRemoteHomeActivity mContext;

    /**
     * Views arrive in the order the subclass casts them from its bindings array, so the parameter
     * order here and the casts there must stay aligned.
     */
    protected ActivitySmartRemoteHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, RadioButton rbGroups, RadioButton rbLights, RadioButton rbScenes, RadioGroup rgTabs, Toolbar toolbar, AppTextView tvDone, TextView tvTitle, NonSwipeableViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rbGroups = rbGroups;
        this.rbLights = rbLights;
        this.rbScenes = rbScenes;
        this.rgTabs = rgTabs;
        this.toolbar = toolbar;
        this.tvDone = tvDone;
        this.tvTitle = tvTitle;
        this.viewPager = viewPager;
    }

    @Nullable
    public SmartRemoteHomeActivity getContext() {
        return mContext;
    }

    /**
     * The implementation stores the activity and schedules a rebind so the done handler follows
     * it.
     */
    public abstract void setContext(@Nullable SmartRemoteHomeActivity context);

    @NonNull
    public static ActivitySmartRemoteHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySmartRemoteHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySmartRemoteHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySmartRemoteHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because the layout is generated with this binding class; with
        // attachToRoot true the inflated view is added to root.
        return (ActivitySmartRemoteHomeBinding) ViewDataBinding.<ActivitySmartRemoteHomeBinding>inflateInternal(inflater, R.layout.activity_smart_remote_home, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivitySmartRemoteHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivitySmartRemoteHomeBinding) ViewDataBinding.<ActivitySmartRemoteHomeBinding>inflateInternal(inflater, R.layout.activity_smart_remote_home, null, false, component);
    }

    @Deprecated
    public static ActivitySmartRemoteHomeBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds to an existing view tree rather than inflating a new one.
        return (ActivitySmartRemoteHomeBinding) ViewDataBinding.bind(component, view, R.layout.activity_smart_remote_home);
    }
}
