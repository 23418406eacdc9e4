/*
 * Binds the projects screen layout to a ProjectsActivity through a single bindable variable.
 * setContext stores the activity, sets a dirty bit and requests a rebind. executeBindings reads
 * and clears the bits under the instance lock. When the context or everything is dirty, it
 * attaches the activity's actionAddProject, actionGoogleAssistant and actionAlexa methods as click
 * handlers on three ImageViews, through listener objects that are reused across passes. Views are
 * mapped once in the constructor from a 12-slot array.
 */
package bravedex.svarochiapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.activities.ProjectsActivity;
import bravedex.svarochiapp.utils.views.AppTextView;

public class ActivityProjectsBindingImpl extends ActivityProjectsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views found by id take the slots 4 to 11; slots 0 to 3 hold the RelativeLayout and the
        // three clickable image views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.tvTitle, 5);
        sViewsWithIds.put(R.id.llAddMoreProjectCount, 6);
        sViewsWithIds.put(R.id.tvAddMoreProjectCount, 7);
        sViewsWithIds.put(R.id.rvProjects, 8);
        sViewsWithIds.put(R.id.llNoProjects, 9);
        sViewsWithIds.put(R.id.ivNoProjects, 10);
        sViewsWithIds.put(R.id.tvNoProjects, 11);
    }

    // views
    @NonNull
    private final RelativeLayout mboundView0;
    // listeners
    private OnClickListenerImpl mContextActionAddProjectAndroidViewViewOnClickListener;
    /**
     * Each listener field starts null, is built on the first bind with a non-null context and is
     * then reused, with only its activity swapped by setValue.
     */
    private OnClickListenerImpl1 mContextActionGoogleAssistantAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mContextActionAlexaAndroidViewViewOnClickListener;

    public ActivityProjectsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 12-entry array, slots 0 to 11, which the private constructor casts
        // into the typed fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ActivityProjectsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1, 2 and 3 become ivAddProject, ivAlexa and ivGoogleAssistant, following the base
        // constructor's parameter order. The localFieldCount of 0 means no observable fields are
        // tracked, matching onFieldChange returning false.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (ImageView) bindings[2]
                , (ImageView) bindings[3]
                , (ImageView) bindings[10]
                , (LinearLayout) bindings[6]
                , (LinearLayout) bindings[9]
                , (RecyclerView) bindings[8]
                , (Toolbar) bindings[4]
                , (AppTextView) bindings[7]
                , (AppTextView) bindings[11]
                , (TextView) bindings[5]
        );
        // Tags on the bound views are cleared once the views have been located.
        this.ivAddProject.setTag(null);
        this.ivAlexa.setTag(null);
        this.ivGoogleAssistant.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the full-invalidate bit, so the first pass runs the listener wiring even before
        // setContext is called; this replaces the all-ones starting value of mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, and bit 0x2 alone still matches the mask 0x3 checked in
            // executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 1 is recognised and goes to setContext, matching its notifyPropertyChanged(1).
        // Other ids return false, and a value that is not a ProjectsActivity throws
        // ClassCastException at the cast.
        if (1 == variableId) {
            setContext((ProjectsActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setContext(@Nullable ProjectsActivity Context) {
        this.context = Context;
        synchronized (this) {
            // Bit 0x1 records the context change; ORing it in keeps a pending full-invalidate bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing in one locked step keeps a bit set by a concurrent setter for
            // the next pass.
            mDirtyFlags = 0;
        }
        ProjectsActivity context = this.context;
        OnClickListenerImpl contextActionAddProjectAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 contextActionGoogleAssistantAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 contextActionAlexaAndroidViewViewOnClickListener = null;

        // Mask 0x3 covers context (0x1) and full invalidate (0x2). Example: after invalidateAll
        // the flags are 0x2, and 0x2 & 0x3 is 2, so the listeners are rebuilt.
        if ((dirtyFlags & 0x3L) != 0) {
            if (context != null) {
                // read context::actionAddProject
                if (mContextActionAddProjectAndroidViewViewOnClickListener == null) {
                    mContextActionAddProjectAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                contextActionAddProjectAndroidViewViewOnClickListener = mContextActionAddProjectAndroidViewViewOnClickListener.setValue(context);
                // read context::actionGoogleAssistant
                if (mContextActionGoogleAssistantAndroidViewViewOnClickListener == null) {
                    mContextActionGoogleAssistantAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                }
                contextActionGoogleAssistantAndroidViewViewOnClickListener = mContextActionGoogleAssistantAndroidViewViewOnClickListener.setValue(context);
                // read context::actionAlexa
                if (mContextActionAlexaAndroidViewViewOnClickListener == null) {
                    mContextActionAlexaAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                }
                contextActionAlexaAndroidViewViewOnClickListener = mContextActionAlexaAndroidViewViewOnClickListener.setValue(context);
            }
        }
        // With a null context the three locals are still null here, so the views get null
        // listeners and earlier handlers are removed.
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivAddProject.setOnClickListener(contextActionAddProjectAndroidViewViewOnClickListener);
            this.ivAlexa.setOnClickListener(contextActionAlexaAndroidViewViewOnClickListener);
            this.ivGoogleAssistant.setOnClickListener(contextActionGoogleAssistantAndroidViewViewOnClickListener);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): context
        flag 1 (0x2L): null
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private ProjectsActivity value;

        public OnClickListenerImpl setValue(ProjectsActivity value) {
            this.value = value;
            // Returns null for a null activity, so the view gets no listener rather than one with
            // nothing to call.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the activity's actionAddProject.
            this.value.actionAddProject(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private ProjectsActivity value;

        public OnClickListenerImpl1 setValue(ProjectsActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the activity's actionGoogleAssistant.
            this.value.actionGoogleAssistant(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener {
        private ProjectsActivity value;

        public OnClickListenerImpl2 setValue(ProjectsActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the activity's actionAlexa.
            this.value.actionAlexa(arg0);
        }
    }
}
