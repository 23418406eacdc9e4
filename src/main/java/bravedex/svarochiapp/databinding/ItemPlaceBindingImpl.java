/*
 * Concrete binding for the place card that loads the place's image into the background view.
 * setPlace stores the Place and sets bit 0x1, and invalidateAll sets bit 0x2. executeBindings
 * copies and clears these bits under the lock, then reads placeImage and passes it to
 * ImageLoader.setImageUrl whenever either bit is set. The other views have no expressions and are
 * only mapped and held.
 */
package bravedex.svarochiapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.database.enitities.Place;
import bravedex.svarochiapp.utils.mediahelper.ImageLoader;
import bravedex.svarochiapp.utils.views.AppTextView;

public class ItemPlaceBindingImpl extends ItemPlaceBinding{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 4 by id; slot 0 is rlPlace and slot 1 the background image, which is found by
        // binding tag because it carries an expression.
        sViewsWithIds.put(R.id.tvPlaceName, 2);
        sViewsWithIds.put(R.id.ivEditPlace, 3);
        sViewsWithIds.put(R.id.llAddRoom, 4);
    }
    private long mDirtyFlags;

    public ItemPlaceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Five slots: rlPlace, the background and the three ids.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private ItemPlaceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[3], (LinearLayout) bindings[4], (RelativeLayout) bindings[0], (AppTextView) bindings[2]);
        mDirtyFlags = -1L;
        // Clears the binding tags from the background and rlPlace once they are held.
        ivBackground.setTag(null);
        rlPlace.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks everything stale, so the first pass calls the image loader even
                // before a Place is set.
                mDirtyFlags = 2;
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
        // Numeric id of the place variable; any other id returns false.
        if (3 == variableId) {
            setPlace((Place) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setPlace(@Nullable Place Place) {
        this.place = Place;
        synchronized(this) {
            // Example: setPlace on a bound card leaves 0x1, which matches mask 0x3 on the next
            // pass.
            mDirtyFlags |= 0x1L;
        }
        // Same id as in setVariable, so observers of this binding learn of the new Place.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Place place = this.place;
        java.lang.String placeImage = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null Place leaves placeImage null, and that null is still passed to
                // ImageLoader.
                if (place != null) {
                    // read place.placeImage
                    placeImage = place.getPlaceImage();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs for either bit, so replacing the Place always refreshes the background.
            ImageLoader.setImageUrl(this.ivBackground, placeImage);
        }
    }
}
