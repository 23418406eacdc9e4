/*
 * Binds the add-schedule screen to an AddScheduleActivity: setContext stores the activity and sets
 * a dirty bit, requestRebind schedules executeBindings, and that pass points eight reusable
 * click-listener objects at the activity and installs them on the views. The dirty-flag word is
 * shared state guarded by synchronized blocks: bit 0x1 means the context changed and bit 0x2 means
 * everything must be rebound. The constructor runs mapBindings first, because the superclass takes
 * its views from the resulting array. It ends with invalidateAll, so the first pass always runs.
 */
package bravedex.svarochiapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.activities.AddScheduleActivity;

/**
 * Concrete binding for activity_add_schedule. Its click listeners forward to the AddScheduleActivity
 * action methods: the day buttons, the light/group/scene choice, the two time pickers and Done.
 */
public class ActivityAddScheduleBindingImpl extends ActivityAddScheduleBinding {

    /**
     * No included layouts, so mapBindings has none to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that carry no binding expressions to their slots, 9 to 17, in the
     * bindings array; slots 1 to 8 are the views with click bindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.tvSchedulerTitle, 10);
        sViewsWithIds.put(R.id.llSchedule, 11);
        sViewsWithIds.put(R.id.etScheduleTitle, 12);
        sViewsWithIds.put(R.id.tvAddSchedulerHint, 13);
        sViewsWithIds.put(R.id.tvStartDate, 14);
        sViewsWithIds.put(R.id.tvStartTime, 15);
        sViewsWithIds.put(R.id.tvEndDate, 16);
        sViewsWithIds.put(R.id.tvEndTime, 17);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private OnClickListenerImpl mContextActionSelectTodayDateAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mContextActionSelectTomorrowDateAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mContextActionSelectLightAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mContextActionSelectGroupsAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mContextActionSelectScenesAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mContextActionSelectStartTimeAndroidViewViewOnClickListener;
    private OnClickListenerImpl6 mContextActionSelectEndTimeAndroidViewViewOnClickListener;
    private OnClickListenerImpl7 mContextActionCreateScheduleAndroidViewViewOnClickListener;

    private long mDirtyFlags = -1L;

    public ActivityAddScheduleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the array size: slot 0 is the root, 1 to 8 the views with click bindings, 9 to 17
        // the ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private ActivityAddScheduleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields means the layout observes nothing, which is why onFieldChange always
        // returns false. Each cast must match the view type at that slot in the layout, or
        // construction fails with ClassCastException.
        super(bindingComponent, root, 0
                , (bravedex.svarochiapp.utils.views.AppButton) bindings[1]
                , (bravedex.svarochiapp.utils.views.AppButton) bindings[2]
                , (bravedex.svarochiapp.utils.views.AppEditText) bindings[12]
                , (android.widget.ImageButton) bindings[7]
                , (android.widget.ImageButton) bindings[6]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.RadioButton) bindings[4]
                , (android.widget.RadioButton) bindings[3]
                , (android.widget.RadioButton) bindings[5]
                , (androidx.appcompat.widget.Toolbar) bindings[9]
                , (bravedex.svarochiapp.utils.views.AppTextView) bindings[13]
                , (bravedex.svarochiapp.utils.views.AppTextView) bindings[8]
                , (bravedex.svarochiapp.utils.views.AppTextView) bindings[16]
                , (bravedex.svarochiapp.utils.views.AppTextView) bindings[17]
                , (android.widget.TextView) bindings[10]
                , (bravedex.svarochiapp.utils.views.AppTextView) bindings[14]
                , (bravedex.svarochiapp.utils.views.AppTextView) bindings[15]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // mapBindings found these views by their tags; clearing the tags afterwards removes those
        // markers from the views.
        this.mboundView0.setTag(null);
        this.btnToday.setTag(null);
        this.btnTomorrow.setTag(null);
        this.rbLights.setTag(null);
        this.rbGroups.setTag(null);
        this.rbScenes.setTag(null);
        this.ibStartDateTime.setTag(null);
        this.ibEndDateTime.setTag(null);
        this.tvDone.setTag(null);
        // Links the root view to this binding, so a later lookup of the binding from the same root
        // finds it.
        setRootTag(root);
        // Sets the full-rebind bit, so the first executeBindings runs even if setContext is never
        // called, which leaves every listener null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 bit is dropped; nothing is lost, because
            // 0x2 alone passes the 0x3 test in executeBindings.
            mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings outside the lock; that pass reads and clears the flags itself.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a pass is owed. The flags start at -1 and the constructor's
            // invalidateAll sets them to 0x2, so a new binding reports true until its first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // variable id of "context"
        if (1 == variableId) {
            // Any non-null object that is not an AddScheduleActivity throws ClassCastException
            // here.
            setContext((AddScheduleActivity) variable);
        } else {
            // Returning false tells the caller that this layout declares no variable with that id.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setContext(@Nullable AddScheduleActivity context) {
        // The field is written before the dirty bit is set, so the pass requested below sees the
        // new activity.
        this.context = context;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Id 1 is the same context variable id that setVariable checks; observers of that property
        // are told it changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags in one locked step means that a setContext arriving
        // during the pass sets fresh bits and gets its own later pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AddScheduleActivity context = this.context;
        View.OnClickListener actionSelectTodayDateListener = null;
        View.OnClickListener actionSelectTomorrowDateListener = null;
        View.OnClickListener actionSelectLightListener = null;
        View.OnClickListener actionSelectGroupsListener = null;
        View.OnClickListener actionSelectScenesListener = null;
        View.OnClickListener actionSelectStartTimeListener = null;
        View.OnClickListener actionSelectEndTimeListener = null;
        View.OnClickListener actionCreateScheduleListener = null;

        // 0x3 covers both bits. After the constructor the flags are 0x2, a setContext makes them
        // 0x3, and a single pass handles both.
        if ((dirtyFlags & 0x3L) != 0) {
            // a null context leaves the views without click listeners
            if (context != null) {
                // Each listener object is created the first time and reused afterwards, with
                // setValue pointing it at the current activity; the seven lines below follow the
                // same pattern.
                actionSelectTodayDateListener = ((mContextActionSelectTodayDateAndroidViewViewOnClickListener == null) ? (mContextActionSelectTodayDateAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mContextActionSelectTodayDateAndroidViewViewOnClickListener).setValue(context);
                actionSelectTomorrowDateListener = ((mContextActionSelectTomorrowDateAndroidViewViewOnClickListener == null) ? (mContextActionSelectTomorrowDateAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mContextActionSelectTomorrowDateAndroidViewViewOnClickListener).setValue(context);
                actionSelectLightListener = ((mContextActionSelectLightAndroidViewViewOnClickListener == null) ? (mContextActionSelectLightAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mContextActionSelectLightAndroidViewViewOnClickListener).setValue(context);
                actionSelectGroupsListener = ((mContextActionSelectGroupsAndroidViewViewOnClickListener == null) ? (mContextActionSelectGroupsAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mContextActionSelectGroupsAndroidViewViewOnClickListener).setValue(context);
                actionSelectScenesListener = ((mContextActionSelectScenesAndroidViewViewOnClickListener == null) ? (mContextActionSelectScenesAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mContextActionSelectScenesAndroidViewViewOnClickListener).setValue(context);
                actionSelectStartTimeListener = ((mContextActionSelectStartTimeAndroidViewViewOnClickListener == null) ? (mContextActionSelectStartTimeAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mContextActionSelectStartTimeAndroidViewViewOnClickListener).setValue(context);
                actionSelectEndTimeListener = ((mContextActionSelectEndTimeAndroidViewViewOnClickListener == null) ? (mContextActionSelectEndTimeAndroidViewViewOnClickListener = new OnClickListenerImpl6()) : mContextActionSelectEndTimeAndroidViewViewOnClickListener).setValue(context);
                actionCreateScheduleListener = ((mContextActionCreateScheduleAndroidViewViewOnClickListener == null) ? (mContextActionCreateScheduleAndroidViewViewOnClickListener = new OnClickListenerImpl7()) : mContextActionCreateScheduleAndroidViewViewOnClickListener).setValue(context);
            }
            // These calls run even when context is null, so setting a null context clears any
            // listener installed by an earlier pass.
            this.btnToday.setOnClickListener(actionSelectTodayDateListener);
            this.btnTomorrow.setOnClickListener(actionSelectTomorrowDateListener);
            this.rbLights.setOnClickListener(actionSelectLightListener);
            this.rbGroups.setOnClickListener(actionSelectGroupsListener);
            this.rbScenes.setOnClickListener(actionSelectScenesListener);
            this.ibStartDateTime.setOnClickListener(actionSelectStartTimeListener);
            this.ibEndDateTime.setOnClickListener(actionSelectEndTimeListener);
            this.tvDone.setOnClickListener(actionCreateScheduleListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener {
        /**
         * The activity to call; setValue replaces it on every pass where the context is non-null.
         */
        private AddScheduleActivity value;

        public OnClickListenerImpl setValue(AddScheduleActivity value) {
            this.value = value;
            // Returning null for a null activity keeps a listener with no target off the views.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Relies on value being non-null, which holds while the listener is installed, because
            // executeBindings installs it only after setValue received a non-null activity.
            this.value.actionSelectTodayDate(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private AddScheduleActivity value;

        public OnClickListenerImpl1 setValue(AddScheduleActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Forwards clicks on btnTomorrow; the setValue and null handling match
            // OnClickListenerImpl, as in the six classes below.
            this.value.actionSelectTomorrowDate(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements View.OnClickListener {
        private AddScheduleActivity value;

        public OnClickListenerImpl2 setValue(AddScheduleActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Installed on rbLights.
            this.value.actionSelectLight(arg0);
        }
    }
    public static class OnClickListenerImpl3 implements View.OnClickListener {
        private AddScheduleActivity value;

        public OnClickListenerImpl3 setValue(AddScheduleActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Installed on rbGroups.
            this.value.actionSelectGroups(arg0);
        }
    }
    public static class OnClickListenerImpl4 implements View.OnClickListener {
        private AddScheduleActivity value;

        public OnClickListenerImpl4 setValue(AddScheduleActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Installed on rbScenes.
            this.value.actionSelectScenes(arg0);
        }
    }
    public static class OnClickListenerImpl5 implements View.OnClickListener {
        private AddScheduleActivity value;

        public OnClickListenerImpl5 setValue(AddScheduleActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Installed on ibStartDateTime.
            this.value.actionSelectStartTime(arg0);
        }
    }
    public static class OnClickListenerImpl6 implements View.OnClickListener {
        private AddScheduleActivity value;

        public OnClickListenerImpl6 setValue(AddScheduleActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Installed on ibEndDateTime.
            this.value.actionSelectEndTime(arg0);
        }
    }
    public static class OnClickListenerImpl7 implements View.OnClickListener {
        private AddScheduleActivity value;

        public OnClickListenerImpl7 setValue(AddScheduleActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Installed on tvDone.
            this.value.actionCreateSchedule(arg0);
        }
    }
}
