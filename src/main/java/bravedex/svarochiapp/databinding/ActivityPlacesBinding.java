/*
 * Typed holder for the activity_places layout: the room list, the empty-state views, the add-room
 * controls, the Alexa and Google Assistant icons, the toolbar and the title. It carries two
 * bindable variables, the PlacesActivity named context and a Project. The static inflate and bind
 * overloads all reach ViewDataBinding.inflateInternal or ViewDataBinding.bind with the
 * activity_places id, using the default binding component when none is given. The two setters are
 * abstract, so storing either variable and refreshing the views is left to a concrete subclass.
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
import androidx.recyclerview.widget.RecyclerView;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.activities.PlacesActivity;
import bravedex.svarochiapp.database.enitities.Project;
import bravedex.svarochiapp.utils.views.AppTextView;

public abstract class ActivityPlacesBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final ImageView ivAddRoom;
    @NonNull
    public final ImageView ivAlexa;
    @NonNull
    public final ImageView ivGoogleAssistant;
    @NonNull
    public final ImageView ivNoRooms;
    @NonNull
    public final LinearLayout llAddMoreRoomCount;
    @NonNull
    public final LinearLayout llNoRooms;
    @NonNull
    public final RecyclerView rvPlaces;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final AppTextView tvAddMoreRoomCount;
    @NonNull
    public final AppTextView tvNoRooms;
    @NonNull
    public final TextView tvTitle;
    /**
     * Returned by getContext. The Bindable annotation lets its changes be announced through
     * notifyPropertyChanged.
     */
    @Bindable
    protected PlacesActivity context;
    /**
     * A second, independent bindable variable. Setting it does not touch context, and each has its
     * own abstract setter.
     */
    @Bindable
    protected Project project;

    /**
     * Stores the eleven views resolved by the subclass unchanged. The local field count tells
     * ViewDataBinding how many observable fields to track.
     */
    protected ActivityPlacesBinding(final Object _bindingComponent, final View _root, final int _localFieldCount,
                                    final ImageView ivAddRoom, final ImageView ivAlexa, final ImageView ivGoogleAssistant,
                                    final ImageView ivNoRooms, final LinearLayout llAddMoreRoomCount,
                                    final LinearLayout llNoRooms, final RecyclerView rvPlaces, final Toolbar toolbar,
                                    final AppTextView tvAddMoreRoomCount, final AppTextView tvNoRooms, final TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAddRoom = ivAddRoom;
        this.ivAlexa = ivAlexa;
        this.ivGoogleAssistant = ivGoogleAssistant;
        this.ivNoRooms = ivNoRooms;
        this.llAddMoreRoomCount = llAddMoreRoomCount;
        this.llNoRooms = llNoRooms;
        this.rvPlaces = rvPlaces;
        this.toolbar = toolbar;
        this.tvAddMoreRoomCount = tvAddMoreRoomCount;
        this.tvNoRooms = tvNoRooms;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ActivityPlacesBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        // Delegates with the default component. attachToRoot decides whether the inflated tree
        // joins root or root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPlacesBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPlacesBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final Object bindingComponent) {
        // Inflates with no parent and no attachment, so the root view has no parent layout
        // parameters.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_places, null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ActivityPlacesBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root,
                                                final boolean attachToRoot, @Nullable final Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_places, root, attachToRoot, bindingComponent);
    }

    /**
     * Binds an already inflated view instead of inflating a new one. The view must come from
     * activity_places, since that layout id is used for the lookup.
     */
    public static ActivityPlacesBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPlacesBinding bind(@NonNull final View view, @Nullable final Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.bind(bindingComponent, view, R.layout.activity_places);
    }

    @Nullable
    public PlacesActivity getContext() {
        return context;
    }

    /**
     * Abstract so the implementation can store the activity, flag it dirty and request a rebind in
     * one call.
     */
    public abstract void setContext(@Nullable PlacesActivity context);

    @Nullable
    public Project getProject() {
        return project;
    }

    /**
     * Abstract for the same reason as setContext. A null project is allowed by the annotation.
     */
    public abstract void setProject(@Nullable Project project);
}
