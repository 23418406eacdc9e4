/*
 * Declares the typed binding for the smart remote groups fragment layout. It holds a RecyclerView
 * of groups, an empty-state text view and a bindable SmartRemoteGroupsFragment that only a
 * subclass can set. The static bind and inflate methods without a component take DataBindingUtil's
 * default one and forward to the deprecated overloads. Those overloads pass
 * R.layout.fragment_smart_remote_groups to ViewDataBinding and cast the returned binding to this
 * type. The view fields are final and set once in the constructor, so they keep pointing at the
 * same views for the binding's lifetime.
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
import bravedex.svarochiapp.fragments.smartremote.SmartRemoteGroupsFragment;
import bravedex.svarochiapp.utils.views.AppTextView;

public abstract class FragmentSmartRemoteGroupsBinding extends ViewDataBinding {
    @Bindable
    protected SmartRemoteGroupsFragment context;
    @NonNull
    public final RecyclerView rvGroups;
    @NonNull
    public final AppTextView tvNoGroups;

    /**
     * ViewDataBinding sizes its table of watched fields from localFieldCount. The subclass has
     * already located both views before calling here.
     */
    protected FragmentSmartRemoteGroupsBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView rvGroups, AppTextView tvNoGroups) {
        super(bindingComponent, root, localFieldCount);
        this.rvGroups = rvGroups;
        this.tvNoGroups = tvNoGroups;
    }

    @Nullable
    public SmartRemoteGroupsFragment getContext() {
        return this.context;
    }

    public abstract void setContext(@Nullable SmartRemoteGroupsFragment context);

    public static FragmentSmartRemoteGroupsBinding bind(@NonNull View view) {
        // Uses the component registered with DataBindingUtil, then forwards to the two-argument
        // bind.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSmartRemoteGroupsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSmartRemoteGroupsBinding bind(@NonNull View view, @Nullable Object component) {
        // Passes the groups layout id so the library builds the matching binding over the existing
        // view, then narrows the result to this type.
        return (FragmentSmartRemoteGroupsBinding)ViewDataBinding.bind(component, view, R.layout.fragment_smart_remote_groups);
    }

    @Deprecated
    @NonNull
    public static FragmentSmartRemoteGroupsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is false, root only provides layout parameters and the new tree is not
        // added to it, as with LayoutInflater.
        return (FragmentSmartRemoteGroupsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_smart_remote_groups, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSmartRemoteGroupsBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards with the default component, and so inflates without a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSmartRemoteGroupsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the returned root view is detached, and the
        // caller must place it in a container.
        return (FragmentSmartRemoteGroupsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_smart_remote_groups, (ViewGroup)null, false, component);
    }
}
