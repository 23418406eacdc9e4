/*
 * Binds the smart-remote home layout to a SmartRemoteHomeActivity, where the only dynamic binding
 * is the click handler on the done text view. The constructor maps the view tree into nine slots,
 * passes the typed views to the parent and requests a first bind. setContext stores the activity,
 * sets bit 0x1 and schedules a rebind. executeBindings then takes and clears the dirty bits under
 * the lock and sets tvDone's listener to the cached forwarder, or to null when no activity is set.
 */
package bravedex.svarochiapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.activities.smartremote.SmartRemoteHomeActivity;

public class ActivitySmartRemoteHomeBindingImpl extends ActivitySmartRemoteHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 2 to 8 are found by id; slot 0 is the root LinearLayout and slot 1 is tvDone,
        // located through the layout's binding marker.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.rgTabs, 4);
        sViewsWithIds.put(R.id.rbLights, 5);
        sViewsWithIds.put(R.id.rbGroups, 6);
        sViewsWithIds.put(R.id.rbScenes, 7);
        sViewsWithIds.put(R.id.view_pager, 8);
    }

    private final LinearLayout mboundView0;
    private OnClickListenerImpl mContextActionDoneAndroidViewViewOnClickListener;
    /**
     * Bit 0x1 tracks the activity and 0x2 a full invalidate; the constructor overwrites the
     * initial -1 with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivitySmartRemoteHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots, indices 0 through 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivitySmartRemoteHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                               Object[] bindings) {
        // The argument order follows the parent's parameters, not the slot numbers: rbGroups is
        // slot 6 while rbLights is slot 5.
        super(bindingComponent, root, 0
                , (RadioButton) bindings[6]
                , (RadioButton) bindings[5]
                , (RadioButton) bindings[7]
                , (RadioGroup) bindings[4]
                , (Toolbar) bindings[2]
                , (bravedex.svarochiapp.utils.views.AppTextView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (bravedex.svarochiapp.utils.views.NonSwipeableViewPager) bindings[8]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears tvDone's mapping marker; it is the one view here that receives a binding.
        this.tvDone.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits; the 0x3 test in executeBindings still covers the
            // activity.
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
        // Only id 1 is accepted; other ids return false.
        if (1 == variableId) {
            setContext((SmartRemoteHomeActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setContext(@Nullable SmartRemoteHomeActivity Context) {
        this.mContext = Context;
        synchronized (this) {
            // Guarded by the same lock executeBindings uses when it copies and clears the flags.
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
            // Snapshot and clear in one step, so changes made during this pass schedule another
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SmartRemoteHomeActivity Context = mContext;
        OnClickListenerImpl ContextActionDoneAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // With no activity the listener stays null, and the block below clears tvDone's click
            // handler.
            if (Context != null) {
                // read context.actionDone(android.view.View)
                if (this.mContextActionDoneAndroidViewViewOnClickListener == null) {
                    this.mContextActionDoneAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                // The same listener object is reused across rebinds; only its target is replaced.
                ContextActionDoneAndroidViewViewOnClickListener = this.mContextActionDoneAndroidViewViewOnClickListener.setValue(Context);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.tvDone.setOnClickListener(ContextActionDoneAndroidViewViewOnClickListener);
        }
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private SmartRemoteHomeActivity value;

        public OnClickListenerImpl setValue(SmartRemoteHomeActivity value) {
            this.value = value;
            // A null activity yields null, so the handler is removed instead of forwarding to
            // nothing.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the tapped view to actionDone on the activity last passed to setValue.
            this.value.actionDone(arg0);
        }
    }
}
