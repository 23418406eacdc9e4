/*
 * Declares the typed binding for the scenes fragment layout. It holds final references to a hint
 * LinearLayout, the scenes RecyclerView and an empty-state text view, plus a bindable
 * ScenesFragment that only a concrete subclass can set. The bind and inflate overloads that take
 * no component fetch DataBindingUtil's default component. They forward to the deprecated
 * overloads, which pass R.layout.fragment_scenes to ViewDataBinding.bind or inflateInternal and
 * cast the result. Callers therefore receive whichever concrete binding the library creates for
 * that layout.
 */
package bravedex.svarochiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.fragments.ScenesFragment;
import bravedex.svarochiapp.utils.views.AppTextView;

public abstract class FragmentScenesBinding extends ViewDataBinding {
    @Bindable
    protected ScenesFragment context;
    @NonNull
    public final LinearLayout llScenesHint;
    @NonNull
    public final RecyclerView rvScenes;
    @NonNull
    public final AppTextView tvNoScenes;

    /**
     * localFieldCount goes to ViewDataBinding, which sizes its table of watched fields from it.
     * The three views arrive already looked up by the subclass.
     */
    protected FragmentScenesBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout llScenesHint, RecyclerView rvScenes, AppTextView tvNoScenes) {
        super(bindingComponent, root, localFieldCount);
        this.llScenesHint = llScenesHint;
        this.rvScenes = rvScenes;
        this.tvNoScenes = tvNoScenes;
    }

    @Nullable
    public ScenesFragment getContext() {
        return this.context;
    }

    public abstract void setContext(@Nullable ScenesFragment context);

    public static FragmentScenesBinding bind(@NonNull View view) {
        // Forwards to the two-argument bind, using the component registered with DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentScenesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentScenesBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the library which binding type to build over the existing view tree;
        // the cast narrows the general result to this type.
        return (FragmentScenesBinding)ViewDataBinding.bind(component, view, R.layout.fragment_scenes);
    }

    @Deprecated
    @NonNull
    public static FragmentScenesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, the inflated tree is not added to root. Following
        // LayoutInflater, root then only supplies layout parameters.
        return (FragmentScenesBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_scenes, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentScenesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentScenesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller must add the returned root view
        // to a container itself.
        return (FragmentScenesBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_scenes, (ViewGroup)null, false, component);
    }
}
