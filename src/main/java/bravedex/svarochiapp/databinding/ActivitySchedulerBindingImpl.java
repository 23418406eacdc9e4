/*
 * Concrete binding for the scheduler layout that keeps the add-schedule click handlers in step
 * with the bound ScheduleActivity. It looks up the views once into an array of slots. Pending
 * changes are kept as bits in mDirtyFlags under the instance lock. setContext and invalidateAll
 * set a bit and request a rebind, and executeBindings later takes the bits and applies them. The
 * floating button and the text button share one reusable listener, which forwards clicks to
 * actionAddScheduler on the current context.
 */
package bravedex.svarochiapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import bravedex.svarochiapp.activities.ScheduleActivity;

public class ActivitySchedulerBindingImpl extends ActivitySchedulerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slots 3 to 6 are found by id. Slots 0 to 2
        // (the root, tvAddSchedule and fabAddSchedule) are filled by mapBindings from tags on
        // those views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(bravedex.svarochiapp.R.id.toolbar, 3);
        sViewsWithIds.put(bravedex.svarochiapp.R.id.rvScheduleList, 4);
        sViewsWithIds.put(bravedex.svarochiapp.R.id.todoListEmptyView, 5);
        sViewsWithIds.put(bravedex.svarochiapp.R.id.tvSchedulerHint, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    private OnClickListenerImpl mContextActionAddSchedulerAndroidViewViewOnClickListener;

    public ActivitySchedulerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots hold indices 0 to 6, which the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivitySchedulerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[2]
            , (bravedex.svarochiapp.utils.EmptyRecyclerView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (bravedex.svarochiapp.utils.views.AppButton) bindings[1]
            , (bravedex.svarochiapp.utils.views.AppTextView) bindings[6]
            );
        // Clears the tags that were used to find these views during mapping.
        this.fabAddSchedule.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAddSchedule.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass. Until that pass runs, this binding has set no click
        // listener on the two add buttons.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns the flags rather than ORing into them. 0x2 & 0x3 is non-zero, so
                // executeBindings rewires the listeners even when no context has been set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from any change until executeBindings clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted, and any other id returns false without changing
        // anything. A value of another type fails the cast with ClassCastException.
        if (1 == variableId) {
            setContext((ScheduleActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContext(@Nullable ScheduleActivity Context) {
        // The field is stored before bit 0 is set, so a pass that runs because of this request
        // sees the new value.
        this.mContext = Context;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers are notified at once, but the listeners change only when the scheduled
        // executeBindings runs.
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
        synchronized(this) {
            // Reads and clears the flags together under the lock. A setContext that arrives during
            // the pass sets fresh bits and requests another pass, so the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once, so both buttons get listeners built from the same context.
        bravedex.svarochiapp.activities.ScheduleActivity context = mContext;
        android.view.View.OnClickListener contextActionAddSchedulerAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null context the listener stays null, and the calls below then clear the
                // click handlers on both buttons. For example, setContext(null) sets bit 0x1, 0x1
                // & 0x3 is non-zero, and both setOnClickListener calls receive null.
                if (context != null) {
                    // read context.actionAddScheduler
                    contextActionAddSchedulerAndroidViewViewOnClickListener = (((mContextActionAddSchedulerAndroidViewViewOnClickListener == null) ? (mContextActionAddSchedulerAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mContextActionAddSchedulerAndroidViewViewOnClickListener).setValue(context));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both views get the same instance, so a click on either one calls actionAddScheduler
            // with the view that was clicked.
            this.fabAddSchedule.setOnClickListener(contextActionAddSchedulerAndroidViewViewOnClickListener);
            this.tvAddSchedule.setOnClickListener(contextActionAddSchedulerAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The activity that receives the forwarded clicks. It is replaced on each pass that has a
         * non-null context.
         */
        private ScheduleActivity value;
        public OnClickListenerImpl setValue(ScheduleActivity value) {
            this.value = value;
            // Returning null for a null target lets the caller pass the result straight to
            // setOnClickListener, which clears the handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Within this binding the listener is attached only after setValue received a non-null
            // activity, so value is set whenever a click reaches this method.
            this.value.actionAddScheduler(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): context
        flag 1 (0x2L): null
    flag mapping end*/
}
