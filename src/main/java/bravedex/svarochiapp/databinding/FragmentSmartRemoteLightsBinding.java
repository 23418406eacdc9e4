/*
 * Declares the typed binding for the smart remote lights fragment layout. It exposes a
 * RecyclerView of lights and an empty-state text view, and keeps a bindable
 * SmartRemoteLightsFragment that a concrete subclass sets. Each static factory without a component
 * fetches DataBindingUtil's default component and defers to a deprecated overload. That overload
 * passes R.layout.fragment_smart_remote_lights to ViewDataBinding.bind or inflateInternal and
 * casts the result to this type. Both view references are final and are set once in the
 * constructor.
 */
package bravedex.svarochiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.fragments.smartremote.SmartRemoteLightsFragment;
import bravedex.svarochiapp.utils.views.AppTextView;

public abstract class FragmentSmartRemoteLightsBinding extends ViewDataBinding {
    @Bindable
    protected SmartRemoteLightsFragment context;
    @NonNull
    public final RecyclerView rvLights;
    @NonNull
    public final AppTextView tvNoLights;

    /**
     * The base class uses localFieldCount to size its table of watched fields. The caller supplies
     * both views already resolved.
     */
    protected FragmentSmartRemoteLightsBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView rvLights, AppTextView tvNoLights) {
        super(bindingComponent, root, localFieldCount);
        this.rvLights = rvLights;
        this.tvNoLights = tvNoLights;
    }

    @Nullable
    public SmartRemoteLightsFragment getContext() {
        return this.context;
    }

    public abstract void setContext(@Nullable SmartRemoteLightsFragment context);

    public static FragmentSmartRemoteLightsBinding bind(@NonNull View view) {
        // Looks up DataBindingUtil's default component and passes it to the two-argument bind.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSmartRemoteLightsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSmartRemoteLightsBinding bind(@NonNull View view, @Nullable Object component) {
        // The lights layout id selects the binding the library creates over the existing view, and
        // the cast narrows the result.
        return (FragmentSmartRemoteLightsBinding)ViewDataBinding.bind(component, view, R.layout.fragment_smart_remote_lights);
    }

    @Deprecated
    @NonNull
    public static FragmentSmartRemoteLightsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only lends layout parameters and the inflated tree is
        // not added to it, following LayoutInflater.
        return (FragmentSmartRemoteLightsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_smart_remote_lights, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSmartRemoteLightsBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards with the default component and no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSmartRemoteLightsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given and nothing is attached, so the returned root view must be added to a
        // container by the caller.
        return (FragmentSmartRemoteLightsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_smart_remote_lights, (ViewGroup)null, false, component);
    }
}
