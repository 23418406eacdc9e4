/*
 * Binds activity_ota_lot_lights to an OtaLotLightsActivity by resolving the layout's views into
 * the base-class fields and wiring the tvUpdate click to the activity. The constructor maps the
 * tree into a seven-slot array, passes the slots up, then calls invalidateAll so a first binding
 * pass is queued. setContext and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the object lock and, when any is set,
 * installs or clears the click listener.
 */
package bravedex.svarochiapp.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.utils.views.AppTextView;

public class ActivityOtaLotLightsBindingImpl extends ActivityOtaLotLightsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Gives each id its slot in the array built by mapBindings. Slot 0 is the root, and slot
        // 1, tvUpdate, is not listed, so it is filled without an id entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.swipeRefreshLights, 4);
        sViewsWithIds.put(R.id.rvLights, 5);
        sViewsWithIds.put(R.id.tvNoLights, 6);
    }

    /**
     * Bit 0x1 means context changed and bit 0x2 means everything is invalid. The constructor's
     * invalidateAll replaces the initial all-ones value with 2.
     */
    private long mDirtyFlags = -1L;
    /**
     * Created once and reused, so a new activity only updates its value instead of allocating
     * another listener.
     */
    private OnClickListenerImpl mContextActionUpdateAndroidViewViewOnClickListener;

    public ActivityOtaLotLightsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root plus six views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityOtaLotLightsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                            Object[] bindings) {
        super(bindingComponent, root, 0 , (LinearLayout) bindings[0]
                , (RecyclerView) bindings[5]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
                , (androidx.appcompat.widget.Toolbar) bindings[2]
                , (AppTextView) bindings[6]
                , (TextView) bindings[3]
                , (TextView) bindings[1]
        );
        // Clears the tags on the two views carrying expressions once they are resolved. setRootTag
        // then ties this binding to the root view.
        this.llOtaLights.setTag(null);
        this.tvUpdate.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 2 & 0x3 is nonzero, so the next pass still reapplies the
            // listener even if a context bit was pending.
            mDirtyFlags = 2;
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
        // Only variable id 1 is handled, as the context. A value of another type makes the cast
        // throw ClassCastException, and other ids return false.
        if (1 == variableId) {
            setContext((bravedex.svarochiapp.ota.lot.activities.OtaLotLightsActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setContext(@Nullable bravedex.svarochiapp.ota.lot.activities.OtaLotLightsActivity context) {
        this.context = context;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reads and clears the flags in one locked step, so a setContext during this pass sets
            // a fresh bit and gets another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        bravedex.svarochiapp.ota.lot.activities.OtaLotLightsActivity context = this.context;
        OnClickListenerImpl androidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // For example, after setContext(null) the flags are 0x1, which passes the 0x3
                // test, the listener stays null and tvUpdate's click handler is removed.
                if (context != null) {
                    // read context::actionUpdate
                    androidViewViewOnClickListener = (((mContextActionUpdateAndroidViewViewOnClickListener == null) ? (mContextActionUpdateAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mContextActionUpdateAndroidViewViewOnClickListener).setValue(context));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.tvUpdate.setOnClickListener(androidViewViewOnClickListener);
        }
    }

    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private bravedex.svarochiapp.ota.lot.activities.OtaLotLightsActivity value;

        public OnClickListenerImpl setValue(bravedex.svarochiapp.ota.lot.activities.OtaLotLightsActivity value) {
            this.value = value;
            // Returning null for a null activity lets the result go straight to setOnClickListener
            // to clear it.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to actionUpdate. The value is non-null whenever this
            // instance is installed.
            this.value.actionUpdate(arg0);
        }
    }
}
