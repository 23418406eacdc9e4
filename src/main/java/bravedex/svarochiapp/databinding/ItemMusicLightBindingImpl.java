/*
 * Concrete binding for the music-light row, a layout with no binding expressions. It maps the six
 * views once and keeps one dirty-flag word for the framework's rebind bookkeeping, and its
 * executeBindings only clears that word. setContext stores the holder on the inherited field so
 * that getContext can return it.
 */
package bravedex.svarochiapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.utils.views.AppCheckBox;
import bravedex.svarochiapp.utils.views.AppTextView;

public class ItemMusicLightBindingImpl extends ItemMusicLightBinding{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The five ids take slots 1 to 5; slot 0 is the root LinearLayout.
        sViewsWithIds.put(R.id.ivLightType, 1);
        sViewsWithIds.put(R.id.tvLightName, 2);
        sViewsWithIds.put(R.id.tvLightType, 3);
        sViewsWithIds.put(R.id.cbLightSelection, 4);
        sViewsWithIds.put(R.id.vBottomLine, 5);
    }
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;

    public ItemMusicLightBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Six slots: the root plus the five ids above.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private ItemMusicLightBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCheckBox) bindings[4], (ImageView) bindings[1], (AppTextView) bindings[2], (AppTextView) bindings[3], (View) bindings[5]);
        // Overwritten at once by invalidateAll, which leaves only bit 0x2.
        mDirtyFlags = -1L;
        mboundView0 = (LinearLayout) bindings[0];
        // Drops the binding tag the root carried after inflation.
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-invalidation marker; hasPendingBindings stays true until
                // executeBindings runs.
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
        // Only the holder variable is known here; any other id gives false.
        if (1 == variableId) {
            setContext((bravedex.svarochiapp.adapters.MusicLightsAdapter.MusicViewHolder) variable);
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
    public void setContext(@Nullable bravedex.svarochiapp.adapters.MusicLightsAdapter.MusicViewHolder Context) {
        // Only stores the reference: no flag is set and no rebind is requested, as no view in this
        // binding reads it.
        this.context = Context;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to update, so the pass just clears the pending bits under the lock.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
