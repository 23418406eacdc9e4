/*
 * Declares the public face of the projects screen binding. It holds eleven view references fixed
 * at construction and a bindable ProjectsActivity read through getContext. Writing that activity
 * is left to the abstract setContext. Static inflate and bind methods return an instance for the
 * activity_projects layout. Their short overloads fill in the default binding component from
 * DataBindingUtil and delegate to deprecated overloads that call ViewDataBinding.
 */
package bravedex.svarochiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.activities.ProjectsActivity;
import bravedex.svarochiapp.utils.views.AppTextView;

public abstract class ActivityProjectsBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivAddProject;
    @NonNull
    public final ImageView ivAlexa;
    @NonNull
    public final ImageView ivGoogleAssistant;
    @NonNull
    public final ImageView ivNoProjects;
    @NonNull
    public final LinearLayout llAddMoreProjectCount;
    @NonNull
    public final LinearLayout llNoProjects;
    @NonNull
    public final RecyclerView rvProjects;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final AppTextView tvAddMoreProjectCount;
    @NonNull
    public final AppTextView tvNoProjects;
    @NonNull
    public final TextView tvTitle;

    /**
     * Activity whose handler methods the implementation wires to clicks; the field starts null.
     */
    @Bindable
    protected ProjectsActivity context;


    /**
     * Stores each view passed in by the subclass in parameter order; none is checked for null
     * here.
     */
    protected ActivityProjectsBinding(Object o, View root, int localFieldCount
        , ImageView ivAddProject
        , ImageView ivAlexa
        , ImageView ivGoogleAssistant
        , ImageView ivNoProjects
        , LinearLayout llAddMoreProjectCount
        , LinearLayout llNoProjects
        , RecyclerView rvProjects
        , Toolbar toolbar
        , AppTextView tvAddMoreProjectCount
        , AppTextView tvNoProjects
        , TextView tvTitle
    ) {
        super(o, root, localFieldCount);
        this.ivAddProject = ivAddProject;
        this.ivAlexa = ivAlexa;
        this.ivGoogleAssistant = ivGoogleAssistant;
        this.ivNoProjects = ivNoProjects;
        this.llAddMoreProjectCount = llAddMoreProjectCount;
        this.llNoProjects = llNoProjects;
        this.rvProjects = rvProjects;
        this.toolbar = toolbar;
        this.tvAddMoreProjectCount = tvAddMoreProjectCount;
        this.tvNoProjects = tvNoProjects;
        this.tvTitle = tvTitle;
    }

    /**
     * ActivityProjectsBindingImpl implements this by storing the activity, setting a dirty bit and
     * requesting a rebind.
     */
    public abstract void setContext(@Nullable ProjectsActivity Context);
    public @Nullable ProjectsActivity getContext() {
        return context;
    }

    @NonNull
    public static ActivityProjectsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing a root with attachToRoot true adds the inflated layout to that root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityProjectsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityProjectsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast succeeds only when the binding created for activity_projects is an
        // ActivityProjectsBinding.
        return (ActivityProjectsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_projects, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ActivityProjectsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller must attach the returned
        // root view.
        return (ActivityProjectsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_projects, null, false, component);
    }

    /**
     * Binds a view already inflated from activity_projects, using the default component.
     */
    public static ActivityProjectsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityProjectsBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for the view against the activity_projects layout id and casts it.
        return (ActivityProjectsBinding)ViewDataBinding.bind(component, view, R.layout.activity_projects);
    }
}
