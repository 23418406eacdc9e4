/*
 * Concrete binding for the home layout that turns the HomeActivity and Place variables into view
 * state. Each setter stores its variable, ORs a bit into mDirtyFlags, notifies observers and
 * requests a rebind. executeBindings later takes and clears those bits and updates only the views
 * whose inputs changed: context sets the four icon click listeners, and place sets the toolbar
 * title, tvTitle and the image in mboundView7. Setters and executeBindings touch mDirtyFlags only
 * inside synchronized(this).
 */
package bravedex.svarochiapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.utils.mediahelper.ImageLoader;

public class ActivityHomeBindingImpl extends ActivityHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps ids of views that carry no binding expression to slots 8 to 13 of the bindings
        // array; slots 0 to 7 hold the root and the views this class updates.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llActions, 8);
        sViewsWithIds.put(R.id.rgTabs, 9);
        sViewsWithIds.put(R.id.rbLights, 10);
        sViewsWithIds.put(R.id.rbGroups, 11);
        sViewsWithIds.put(R.id.rbScenes, 12);
        sViewsWithIds.put(R.id.vpPlace, 13);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Not exposed as a public field; executeBindings loads the place image into it.
     */
    @NonNull
    private final ImageView mboundView7;
    // variables
    private ActivityHomeBindingImpl.OnClickListenerImpl mContextActionSchedulerAndroidViewViewOnClickListener;
    /**
     * Each of these listener fields holds one reusable listener per activity action and stays null
     * until a non-null context is first bound.
     */
    private ActivityHomeBindingImpl.OnClickListenerImpl1 mContextActionMusicAndroidViewViewOnClickListener;
    private ActivityHomeBindingImpl.OnClickListenerImpl2 mContextActionGoogleAssistantAndroidViewViewOnClickListener;
    private ActivityHomeBindingImpl.OnClickListenerImpl3 mContextActionAlexaAndroidViewViewOnClickListener;

    public ActivityHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves 14 slots, indices 0 to 13, which is one more than the highest index in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indices follow layout order, not parameter order; for example, rbGroups comes from
        // slot 11 and rbLights from slot 10, so these indices and sViewsWithIds must agree. The 0
        // means no observable fields are watched.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.RadioGroup) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (bravedex.svarochiapp.utils.views.NonSwipeableViewPager) bindings[13]
            );
        this.ivAlexa.setTag(null);
        this.ivGoogleAssistant.setTag(null);
        this.ivMusic.setTag(null);
        this.ivSchedule.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.toolbar.setTag(null);
        this.tvTitle.setTag(null);
        // Records this binding on the root view so that a later bind on the same view can find it.
        setRootTag(root);
        // The field initializer has already set mDirtyFlags to all ones; this call replaces that
        // value with the invalidate-all bit, so the first pass writes every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means invalidate all. It passes both the 0x5 context test and the 0x6
                // place test in executeBindings, so listeners and place views are both rewritten.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 1 and 3 select context and place. Any other id returns false and changes nothing, so
        // the caller can tell that the variable does not belong to this layout.
        if (1 == variableId) {
            setContext((bravedex.svarochiapp.activities.HomeActivity) variable);
        }
        else if (3 == variableId) {
            setPlace((bravedex.svarochiapp.database.enitities.Place) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContext(@Nullable bravedex.svarochiapp.activities.HomeActivity Context) {
        this.context = Context;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setPlace(@Nullable bravedex.svarochiapp.database.enitities.Place Place) {
        this.place = Place;
        synchronized(this) {
            // Setting place marks only 0x2, so the next pass refreshes the title and image but
            // leaves the click listeners untouched.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags under the lock, so a setter that runs during this pass marks
        // work for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String placePlaceImage = null;
        java.lang.String placePlaceName = null;
        java.lang.String ContextToolbarTitle = null;
        boolean placeIsNotNullJavaLangObjectNull = false;
        bravedex.svarochiapp.activities.HomeActivity context = this.context;
        bravedex.svarochiapp.database.enitities.Place place = this.place;
        android.view.View.OnClickListener contextActionSchedulerAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener contextActionMusicAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener contextActionGoogleAssistantAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener contextActionAlexaAndroidViewViewOnClickListener = null;

        // Runs when context changed or on invalidate-all. With a null context the four locals stay
        // null, and the 0x5 block below then removes the icons' click listeners.
        if ((dirtyFlags & 0x5L) != 0) {
            if (context != null) {
                // listeners are created once and reused across rebinds
                if (mContextActionSchedulerAndroidViewViewOnClickListener == null) {
                    mContextActionSchedulerAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                contextActionSchedulerAndroidViewViewOnClickListener = mContextActionSchedulerAndroidViewViewOnClickListener.setValue(context);
                if (mContextActionMusicAndroidViewViewOnClickListener == null) {
                    mContextActionMusicAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                }
                contextActionMusicAndroidViewViewOnClickListener = mContextActionMusicAndroidViewViewOnClickListener.setValue(context);
                if (mContextActionGoogleAssistantAndroidViewViewOnClickListener == null) {
                    mContextActionGoogleAssistantAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                }
                contextActionGoogleAssistantAndroidViewViewOnClickListener = mContextActionGoogleAssistantAndroidViewViewOnClickListener.setValue(context);
                if (mContextActionAlexaAndroidViewViewOnClickListener == null) {
                    mContextActionAlexaAndroidViewViewOnClickListener = new OnClickListenerImpl3();
                }
                contextActionAlexaAndroidViewViewOnClickListener = mContextActionAlexaAndroidViewViewOnClickListener.setValue(context);
            }
        }
        // Adds 0x10 for a non-null place or 0x8 for a null one. Example: setPlace(p) after a
        // finished pass leaves flags at 0x2, which become 0x12, so the image and then the name are
        // read and the title is p's name. With a null place the flags become 0x0A, no getter runs
        // and the title is the empty string.
        if ((dirtyFlags & 0x6L) != 0) {
            placeIsNotNullJavaLangObjectNull = place != null;
            if ((dirtyFlags & 0x6L) != 0) {
                if (placeIsNotNullJavaLangObjectNull) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }
            if (place != null) {
                placePlaceImage = place.getPlaceImage();
            }
        }
        // The name is read only under 0x10, which this same pass sets only when place is non-null.
        if ((dirtyFlags & 0x10L) != 0) {
            if (place != null) {
                placePlaceName = place.getPlaceName();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ContextToolbarTitle = placeIsNotNullJavaLangObjectNull ? placePlaceName : "";
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.ivAlexa.setOnClickListener(contextActionAlexaAndroidViewViewOnClickListener);
            this.ivGoogleAssistant.setOnClickListener(contextActionGoogleAssistantAndroidViewViewOnClickListener);
            this.ivMusic.setOnClickListener(contextActionMusicAndroidViewViewOnClickListener);
            this.ivSchedule.setOnClickListener(contextActionSchedulerAndroidViewViewOnClickListener);
        }
        // Image, toolbar title and tvTitle are refreshed together on any place change; a null
        // placePlaceImage is passed straight to ImageLoader.setImageUrl.
        if ((dirtyFlags & 0x6L) != 0) {
            ImageLoader.setImageUrl(this.mboundView7, placePlaceImage);
            this.toolbar.setTitle(ContextToolbarTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, ContextToolbarTitle);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Activity that receives actionScheduler on click; setValue replaces it only when a
         * non-null context is bound.
         */
        private bravedex.svarochiapp.activities.HomeActivity value;
        /**
         * Returns null for a null activity, which then clears the view's listener through the same
         * assignment that sets it; otherwise returns this instance so it can be reused.
         */
        public OnClickListenerImpl setValue(bravedex.svarochiapp.activities.HomeActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.actionScheduler(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to actionMusic.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private bravedex.svarochiapp.activities.HomeActivity value;
        public OnClickListenerImpl1 setValue(bravedex.svarochiapp.activities.HomeActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.actionMusic(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to actionGoogleAssistant.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private bravedex.svarochiapp.activities.HomeActivity value;
        public OnClickListenerImpl2 setValue(bravedex.svarochiapp.activities.HomeActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.actionGoogleAssistant(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to actionAlexa.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private bravedex.svarochiapp.activities.HomeActivity value;
        public OnClickListenerImpl3 setValue(bravedex.svarochiapp.activities.HomeActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.actionAlexa(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): context
        flag 1 (0x2L): place
        flag 2 (0x4L): invalidate all
        flag 3 (0x8L): place == null
        flag 4 (0x10L): place != null
    flag mapping end*/
}
