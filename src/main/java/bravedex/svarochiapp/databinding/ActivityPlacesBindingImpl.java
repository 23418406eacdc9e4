/*
 * Binds the places screen layout to a Project and a PlacesActivity. setProject and setContext
 * store the value, set a dirty bit and request a rebind. executeBindings later reads and clears
 * those bits, then pushes only the affected data to the views. The project's image goes to a
 * private ImageView through ImageLoader.setImageUrl, and the activity's actionAddRoom,
 * actionGoogleAssistant and actionAlexa methods become click handlers on three ImageViews through
 * reusable listener objects. Views are located once in the constructor from a 13-slot array, and
 * every dirty-flag read and write happens under the instance lock.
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
import bravedex.svarochiapp.activities.PlacesActivity;
import bravedex.svarochiapp.database.enitities.Project;
import bravedex.svarochiapp.utils.mediahelper.ImageLoader;
import bravedex.svarochiapp.utils.views.AppTextView;

public class ActivityPlacesBindingImpl extends ActivityPlacesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views found by id get the fixed slots 5 to 12 in the bindings array; slots 0 to 4 hold
        // the RelativeLayout and the image views that carry bindings, which have no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.tvTitle, 6);
        sViewsWithIds.put(R.id.llAddMoreRoomCount, 7);
        sViewsWithIds.put(R.id.tvAddMoreRoomCount, 8);
        sViewsWithIds.put(R.id.rvPlaces, 9);
        sViewsWithIds.put(R.id.llNoRooms, 10);
        sViewsWithIds.put(R.id.ivNoRooms, 11);
        sViewsWithIds.put(R.id.tvNoRooms, 12);
    }

    // views
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Image view at slot 4 that shows the project image; only this class binds it.
     */
    @NonNull
    private final ImageView mboundView4;
    // listeners
    private OnClickListenerImpl mContextActionAddRoomAndroidViewViewOnClickListener;
    /**
     * Each listener field starts null, is created on the first bind with a non-null context and is
     * then reused, with only its activity reference swapped by setValue.
     */
    private OnClickListenerImpl1 mContextActionGoogleAssistantAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mContextActionAlexaAndroidViewViewOnClickListener;

    public ActivityPlacesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills a 13-entry array, slots 0 to 12, which the
        // private constructor then casts into typed view fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ActivityPlacesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed as localFieldCount means no observable fields are tracked, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
                , (ImageView) bindings[3]
                , (ImageView) bindings[1]
                , (ImageView) bindings[2]
                , (ImageView) bindings[11]
                , (LinearLayout) bindings[7]
                , (LinearLayout) bindings[10]
                , (RecyclerView) bindings[9]
                , (Toolbar) bindings[5]
                , (AppTextView) bindings[8]
                , (AppTextView) bindings[12]
                , (TextView) bindings[6]
        );
        // Tags on the bound views are cleared once the views have been located.
        this.ivAddRoom.setTag(null);
        this.ivAlexa.setTag(null);
        this.ivGoogleAssistant.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Sets the full-invalidate bit, so the first pass sets the image and the listeners even if
        // no variable was ever set; this replaces the all-ones starting value of mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment rather than an OR. Bit 0x4 alone matches both masks used in
            // executeBindings, 0x5 and 0x6, so every view is refreshed.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, meaning a setter or invalidateAll has run since the last
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 4 goes to setProject and id 1 to setContext, the same ids those setters pass
        // to notifyPropertyChanged. Any other id returns false, and a value of the wrong type
        // throws ClassCastException at the cast.
        if (4 == variableId) {
            setProject((Project) variable);
        } else if (1 == variableId) {
            setContext((PlacesActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setProject(@Nullable Project Project) {
        this.project = Project;
        synchronized (this) {
            // Bit 0x1 records that the project changed; ORing it in keeps any context or
            // full-invalidate bit that is already pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setContext(@Nullable PlacesActivity Context) {
        this.context = Context;
        synchronized (this) {
            // Bit 0x2 records that the context changed; ORing it in keeps any project or
            // full-invalidate bit that is already pending.
            mDirtyFlags |= 0x2L;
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
            // Reading and clearing the flags in one locked step means a setter running during this
            // pass sets its bit again for the next pass instead of losing it.
            mDirtyFlags = 0;
        }
        java.lang.String projectImage = null;
        PlacesActivity context = this.context;
        Project project = this.project;
        OnClickListenerImpl contextActionAddRoomAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 contextActionGoogleAssistantAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 contextActionAlexaAndroidViewViewOnClickListener = null;

        // Mask 0x5 covers project (0x1) and full invalidate (0x4). Example: after only setContext
        // the flags are 0x2, and 0x2 & 0x5 is 0, so the image is not reloaded.
        if ((dirtyFlags & 0x5L) != 0) {
            if (project != null) {
                // read project.image
                projectImage = project.getImage();
            }
        }
        // Mask 0x6 covers context (0x2) and full invalidate (0x4); with a null context all three
        // listener locals stay null.
        if ((dirtyFlags & 0x6L) != 0) {
            if (context != null) {
                // read context::actionAddRoom
                if (mContextActionAddRoomAndroidViewViewOnClickListener == null) {
                    mContextActionAddRoomAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                // setValue returns the listener itself for a non-null activity, and only a
                // non-null activity reaches this point.
                contextActionAddRoomAndroidViewViewOnClickListener = mContextActionAddRoomAndroidViewViewOnClickListener.setValue(context);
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
        // This also runs when context is null, so the views then get null listeners and any
        // earlier click handlers are removed.
        if ((dirtyFlags & 0x6L) != 0) {
            this.ivAddRoom.setOnClickListener(contextActionAddRoomAndroidViewViewOnClickListener);
            this.ivAlexa.setOnClickListener(contextActionAlexaAndroidViewViewOnClickListener);
            this.ivGoogleAssistant.setOnClickListener(contextActionGoogleAssistantAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // projectImage is still null when project is null, and that null is passed on as well.
            ImageLoader.setImageUrl(this.mboundView4, projectImage);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): project
        flag 1 (0x2L): context
        flag 2 (0x4L): null
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        /**
         * Activity that the click is forwarded to; setValue replaces it on each rebind.
         */
        private PlacesActivity value;

        public OnClickListenerImpl setValue(PlacesActivity value) {
            this.value = value;
            // Returning null for a null activity lets the caller set a null listener on the view
            // instead of one with nothing to call.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the activity's actionAddRoom.
            this.value.actionAddRoom(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private PlacesActivity value;

        public OnClickListenerImpl1 setValue(PlacesActivity value) {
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
        private PlacesActivity value;

        public OnClickListenerImpl2 setValue(PlacesActivity value) {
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
