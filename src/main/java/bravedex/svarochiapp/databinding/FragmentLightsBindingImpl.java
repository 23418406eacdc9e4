/*
 * Ties the lights fragment layout to its views. The public constructor has
 * ViewDataBinding.mapBindings walk the inflated tree into a four-slot array. The private
 * constructor then passes slots 1 to 3 to the superclass and keeps slot 0 as the root
 * RelativeLayout. One long of dirty flags is shared by invalidateAll, hasPendingBindings and
 * executeBindings: it is set on construction and cleared only when bindings run. The single
 * variable, a LightsFragment, comes in through setVariable under id 1, and setContext stores it
 * without touching any view.
 */
package bravedex.svarochiapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.fragments.LightsFragment;
import bravedex.svarochiapp.utils.views.AppTextView;

public class FragmentLightsBindingImpl extends FragmentLightsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1, with every bit set, so the binding counts as pending before its first
     * executeBindings; any non-zero value means work is waiting.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps each view id to its slot in the bindings array: tvLightsHint to 1, rvLights to 2
        // and tvNoLights to 3. Slot 0 stays free for the root, which is why mapBindings is asked
        // for 4 entries.
        sViewsWithIds.put(R.id.tvLightsHint, 1);
        sViewsWithIds.put(R.id.rvLights, 2);
        sViewsWithIds.put(R.id.tvNoLights, 3);
    }

    public FragmentLightsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expressions read the fragment, so running bindings only clears the flags.
            // hasPendingBindings then returns false until invalidateAll runs again.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value reads as pending. requestRebind then schedules executeBindings,
            // which resets the flags to 0.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    private FragmentLightsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked. Each cast throws
        // ClassCastException if the layout holds another view type at that slot.
        super(bindingComponent, root, 0, (RecyclerView) bindings[2], (AppTextView) bindings[1], (AppTextView) bindings[3]);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // mapBindings has already used this tag to find the root, so the tag is cleared for other
        // use.
        this.mboundView0.setTag((Object) null);
        // Records this binding on the root view so the data binding library can find the binding
        // from the view later.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean declaredBroadcast = true;
        // Only id 1 is known here. A value of the wrong type fails the cast, and null is stored as
        // is. Any other id returns false, telling the caller the variable is not declared by this
        // layout.
        if (1 == variableId) {
            this.setContext((LightsFragment) variable);
        } else {
            declaredBroadcast = false;
        }
        return declaredBroadcast;
    }

    @Override
    public void setContext(@Nullable LightsFragment Context) {
        // Writes the superclass field mContext and nothing else: no flag is set and no rebind is
        // requested.
        this.mContext = Context;
    }
}
