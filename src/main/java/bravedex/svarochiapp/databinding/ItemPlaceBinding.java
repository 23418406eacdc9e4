/*
 * Abstract binding for the item_place card that holds the background and edit icons, the add-room
 * container, the RelativeLayout and the name text, plus a bindable Place. Static inflate and bind
 * methods delegate to ViewDataBinding with the item_place layout id. The generated subclass
 * supplies the views and implements setPlace.
 */
package bravedex.svarochiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.database.enitities.Place;
import bravedex.svarochiapp.utils.views.AppTextView;

public abstract class ItemPlaceBinding extends ViewDataBinding {

    /**
     * Set through setPlace and returned by getPlace; null until set.
     */
    @Bindable
    protected Place place;

    @NonNull
    public final ImageView ivBackground;

    @NonNull
    public final ImageView ivEditPlace;

    @NonNull
    public final LinearLayout llAddRoom;

    @NonNull
    public final RelativeLayout rlPlace;

    @NonNull
    public final AppTextView tvPlaceName;

    /**
     * The subclass passes views from its mapped array, with rlPlace taken from slot 0.
     */
    protected ItemPlaceBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBackground, ImageView ivEditPlace, LinearLayout llAddRoom, RelativeLayout rlPlace, AppTextView tvPlaceName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBackground = ivBackground;
        this.ivEditPlace = ivEditPlace;
        this.llAddRoom = llAddRoom;
        this.rlPlace = rlPlace;
        this.tvPlaceName = tvPlaceName;
    }

    @Nullable
    public Place getPlace() {
        return place;
    }

    public abstract void setPlace(@Nullable Place place);

    @NonNull
    public static ItemPlaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Default component; attachToRoot decides whether the card is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemPlaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds because the binding registered for item_place is returned.
        return (ItemPlaceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_place, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemPlaceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemPlaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflated with no parent, so the card stays detached.
        return (ItemPlaceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_place, null, false, bindingComponent);
    }

    public static ItemPlaceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemPlaceBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds an already inflated item_place view.
        return (ItemPlaceBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.item_place);
    }
}
