/*
 * Declares the typed view references and bindable activity for the switch-profile layout, with
 * static factories that inflate or bind activity_switch_profile. A subclass supplies the located
 * views to the constructor, which keeps them in final fields, and implements setContext to store
 * the activity. The overloads without a component fill in DataBindingUtil's default component and
 * forward to the deprecated overloads, which go through ViewDataBinding.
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
import bravedex.svarochiapp.activities.SwitchProfileActivity;
import bravedex.svarochiapp.utils.views.AppTextView;

public abstract class ActivitySwitchProfileBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvProfiles;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final AppTextView tvSelfProfileSelection;
    /**
     * Typed as a plain View, so any view class in the layout fits this slot.
     */
    @NonNull
    public final View viewLine;
    @Bindable
    protected SwitchProfileActivity mContext;

    /**
     * The parameter order must match the order in which a subclass casts its bindings array.
     */
    protected ActivitySwitchProfileBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvProfiles, Toolbar toolbar, AppTextView tvSelfProfileSelection, View viewLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvProfiles = rvProfiles;
        this.toolbar = toolbar;
        this.tvSelfProfileSelection = tvSelfProfileSelection;
        this.viewLine = viewLine;
    }

    @Nullable
    public SwitchProfileActivity getContext() {
        return mContext;
    }

    /**
     * Each implementation decides whether storing the activity triggers a rebind.
     */
    public abstract void setContext(@Nullable SwitchProfileActivity context);

    @NonNull
    public static ActivitySwitchProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySwitchProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySwitchProfileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySwitchProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on the layout being generated with this binding class.
        return (ActivitySwitchProfileBinding) ViewDataBinding.<ActivitySwitchProfileBinding>inflateInternal(inflater, R.layout.activity_switch_profile, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivitySwitchProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivitySwitchProfileBinding) ViewDataBinding.<ActivitySwitchProfileBinding>inflateInternal(inflater, R.layout.activity_switch_profile, null, false, component);
    }

    @Deprecated
    public static ActivitySwitchProfileBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view tree that already exists instead of inflating a new one.
        return (ActivitySwitchProfileBinding) ViewDataBinding.bind(component, view, R.layout.activity_switch_profile);
    }
}
