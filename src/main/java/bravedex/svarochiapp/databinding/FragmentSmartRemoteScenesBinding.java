/*
 * Declares the typed binding for the smart remote scenes fragment layout. It holds a RecyclerView
 * of scenes, an empty-state text view and a bindable SmartRemoteScenesFragment that only a
 * subclass can assign. Each static factory that omits a component takes DataBindingUtil's default
 * one and calls a deprecated overload. That overload hands R.layout.fragment_smart_remote_scenes
 * to ViewDataBinding.bind or inflateInternal and casts the result to this type. The two view
 * fields are final and set once by the constructor.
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
import bravedex.svarochiapp.fragments.smartremote.SmartRemoteScenesFragment;
import bravedex.svarochiapp.utils.views.AppTextView;

public abstract class FragmentSmartRemoteScenesBinding extends ViewDataBinding {
    @Bindable
    protected SmartRemoteScenesFragment context;
    @NonNull
    public final RecyclerView rvScenes;
    @NonNull
    public final AppTextView tvNoScenes;

    /**
     * localFieldCount sizes the base class's table of watched fields. Both views arrive already
     * looked up by the subclass.
     */
    protected FragmentSmartRemoteScenesBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView rvScenes, AppTextView tvNoScenes) {
        super(bindingComponent, root, localFieldCount);
        this.rvScenes = rvScenes;
        this.tvNoScenes = tvNoScenes;
    }

    @Nullable
    public SmartRemoteScenesFragment getContext() {
        return this.context;
    }

    public abstract void setContext(@Nullable SmartRemoteScenesFragment context);

    public static FragmentSmartRemoteScenesBinding bind(@NonNull View view) {
        // Fetches DataBindingUtil's default component and delegates to the two-argument bind.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSmartRemoteScenesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSmartRemoteScenesBinding bind(@NonNull View view, @Nullable Object component) {
        // The scenes layout id tells the library which binding to build over the view, and the
        // cast narrows the result to this type.
        return (FragmentSmartRemoteScenesBinding)ViewDataBinding.bind(component, view, R.layout.fragment_smart_remote_scenes);
    }

    @Deprecated
    @NonNull
    public static FragmentSmartRemoteScenesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the inflated tree is
        // not added to it, following LayoutInflater.
        return (FragmentSmartRemoteScenesBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_smart_remote_scenes, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSmartRemoteScenesBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component, inflating without a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSmartRemoteScenesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller must insert the returned root
        // into a container.
        return (FragmentSmartRemoteScenesBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_smart_remote_scenes, (ViewGroup)null, false, component);
    }
}
