/*
 * Connects the add-circadian-effect screen's layout to an AddCircadianEffectActivity: the
 * constructor finds the layout's views, and each rebind routes seven clickable views to seven
 * action methods on that activity. setContext and invalidateAll set dirty bits and request a
 * rebind; executeBindings then reads and clears those bits and reattaches the click listeners. The
 * listener objects are kept in fields and reused across rebinds, each holding the current
 * activity. The dirty bits are guarded by the instance lock, so they are read and cleared
 * together.
 */
package bravedex.svarochiapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bravedex.svarochiapp.R;

/**
 * Concrete binding over the superclass's view fields. It adds the two views that have no public
 * field (the root RelativeLayout and a LinearLayout) and the dirty-flag state.
 */
public class ActivityAddCircadianEffectBindingImpl extends ActivityAddCircadianEffectBinding {

    /**
     * No included layouts, so mapBindings has nothing extra to expand.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps the ids of views that have no binding expression to their slot in the bindings
        // array. Slots 0–7 are found through layout tags instead, and the 16 slots given to
        // mapBindings cover indexes 0 through 15.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.tvTitle, 9);
        sViewsWithIds.put(R.id.tv_effect_hint, 10);
        sViewsWithIds.put(R.id.etEffectName, 11);
        sViewsWithIds.put(R.id.cbRepeat, 12);
        sViewsWithIds.put(R.id.cbGradient, 13);
        sViewsWithIds.put(R.id.tvStartTime, 14);
        sViewsWithIds.put(R.id.rvAddEffect, 15);
    }

    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView5;
    /**
     * Bit 0x1 marks a context change and 0x2 a full invalidation. Starting at -1 sets every bit,
     * so hasPendingBindings is true before the first executeBindings.
     */
    private long mDirtyFlags = -1L;
    /**
     * Listener instances are created lazily in executeBindings and reused for the life of this
     * binding; each type forwards clicks to a different activity method.
     */
    private ActivityAddCircadianEffectBindingImpl.OnClickListenerImpl6 mContextActionAddEffectModeAndroidViewViewOnClickListener;
    private ActivityAddCircadianEffectBindingImpl.OnClickListenerImpl mContextActionCreateEffectAndroidViewViewOnClickListener;
    private ActivityAddCircadianEffectBindingImpl.OnClickListenerImpl5 mContextActionDeleteEffectAndroidViewViewOnClickListener;
    private ActivityAddCircadianEffectBindingImpl.OnClickListenerImpl2 mContextActionGradientAndroidViewViewOnClickListener;
    private ActivityAddCircadianEffectBindingImpl.OnClickListenerImpl4 mContextActionRepeatAndroidViewViewOnClickListener;
    private ActivityAddCircadianEffectBindingImpl.OnClickListenerImpl1 mContextActionSchedulerAndroidViewViewOnClickListener;
    private ActivityAddCircadianEffectBindingImpl.OnClickListenerImpl3 mContextActionStartTimeAndroidViewViewOnClickListener;

    public ActivityAddCircadianEffectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the slot count; mapBindings walks the root's hierarchy and fills an Object[] by
        // tag or by the ids in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ActivityAddCircadianEffectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order must match the superclass constructor's parameter order. The 0 is the
        // count of observable local fields, which is why onFieldChange never reacts.
        super(bindingComponent, root, 0
                , (bravedex.svarochiapp.utils.views.AppCheckBox) bindings[13]
                , (bravedex.svarochiapp.utils.views.AppCheckBox) bindings[12]
                , (bravedex.svarochiapp.utils.views.AppEditText) bindings[11]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.LinearLayout) bindings[6]
                , (androidx.recyclerview.widget.RecyclerView) bindings[15]
                , (androidx.appcompat.widget.Toolbar) bindings[8]
                , (bravedex.svarochiapp.utils.views.AppTextView) bindings[7]
                , (bravedex.svarochiapp.utils.views.AppTextView) bindings[10]
                , (bravedex.svarochiapp.utils.views.AppTextView) bindings[14]
                , (android.widget.TextView) bindings[9]
        );
        // Views that were located by their binding tag have that tag cleared once they are mapped.
        this.ivDelete.setTag(null);
        this.ivDone.setTag(null);
        this.ivSchedule.setTag(null);
        this.llRepeat.setTag(null);
        this.llStartTime.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.tvAdd.setTag(null);
        // setRootTag records this binding on the root view. invalidateAll then schedules the first
        // executeBindings, so every listener is set on that first pass, to null while no activity
        // is set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including bits left by invalidateAll or setContext
            // before executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. 0x2 lies inside the 0x3 mask that executeBindings
            // checks, so a full invalidation reattaches every listener whatever the other bit was.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void setContext(@Nullable bravedex.svarochiapp.activities.AddCircadianEffectActivity Context) {
        // The field is written before the dirty bit is set, so the rebind that follows reads the
        // new activity. notifyPropertyChanged(1) reports that variable id 1 changed, and
        // requestRebind schedules executeBindings instead of running it here.
        this.context = Context;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1, the activity, is recognised. For example, setVariable(1, activity)
        // returns true, while setVariable(2, x) returns false and changes nothing.
        if (1 == variableId) {
            setContext((bravedex.svarochiapp.activities.AddCircadianEffectActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock means a setContext that arrives mid-bind sets a
        // fresh bit and gets its own later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copied to a local so the whole pass uses one activity even if setContext runs at the
        // same time.
        bravedex.svarochiapp.activities.AddCircadianEffectActivity context = this.context;
        ActivityAddCircadianEffectBindingImpl.OnClickListenerImpl5 contextActionDeleteEffectAndroidViewViewOnClickListener = null;
        ActivityAddCircadianEffectBindingImpl.OnClickListenerImpl contextActionCreateEffectAndroidViewViewOnClickListener = null;;
        ActivityAddCircadianEffectBindingImpl.OnClickListenerImpl1 contextActionSchedulerAndroidViewViewOnClickListener = null;;
        ActivityAddCircadianEffectBindingImpl.OnClickListenerImpl3 contextActionStartTimeAndroidViewViewOnClickListener = null;
        ActivityAddCircadianEffectBindingImpl.OnClickListenerImpl4 contextActionRepeatAndroidViewViewOnClickListener = null;;
        ActivityAddCircadianEffectBindingImpl.OnClickListenerImpl2 contextActionGradientAndroidViewViewOnClickListener = null;;
        ActivityAddCircadianEffectBindingImpl.OnClickListenerImpl6 contextActionAddEffectModeAndroidViewViewOnClickListener = null;;

        // 0x3 covers both the context bit and the invalidate bit; with the initial -1 flags, the
        // first pass always enters.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null activity every listener local stays null, so the block below detaches
            // all seven click handlers.
            if (context != null) {
                // listeners are created once and reused, only their target is updated
                contextActionCreateEffectAndroidViewViewOnClickListener = (mContextActionCreateEffectAndroidViewViewOnClickListener == null) ? (mContextActionCreateEffectAndroidViewViewOnClickListener = new ActivityAddCircadianEffectBindingImpl.OnClickListenerImpl()) : mContextActionCreateEffectAndroidViewViewOnClickListener;
                // setValue returns null only when given null, and context is non-null here, so the
                // result is the cached instance now pointing at the current activity.
                contextActionCreateEffectAndroidViewViewOnClickListener = contextActionCreateEffectAndroidViewViewOnClickListener.setValue(context);

                contextActionSchedulerAndroidViewViewOnClickListener = (mContextActionSchedulerAndroidViewViewOnClickListener == null) ? (mContextActionSchedulerAndroidViewViewOnClickListener = new ActivityAddCircadianEffectBindingImpl.OnClickListenerImpl1()) : mContextActionSchedulerAndroidViewViewOnClickListener;
                contextActionSchedulerAndroidViewViewOnClickListener = contextActionSchedulerAndroidViewViewOnClickListener.setValue(context);

                contextActionGradientAndroidViewViewOnClickListener = (mContextActionGradientAndroidViewViewOnClickListener == null) ? (mContextActionGradientAndroidViewViewOnClickListener = new ActivityAddCircadianEffectBindingImpl.OnClickListenerImpl2()) : mContextActionGradientAndroidViewViewOnClickListener;
                contextActionGradientAndroidViewViewOnClickListener = contextActionGradientAndroidViewViewOnClickListener.setValue(context);

                contextActionStartTimeAndroidViewViewOnClickListener = (mContextActionStartTimeAndroidViewViewOnClickListener == null) ? (mContextActionStartTimeAndroidViewViewOnClickListener = new ActivityAddCircadianEffectBindingImpl.OnClickListenerImpl3()) : mContextActionStartTimeAndroidViewViewOnClickListener;
                contextActionStartTimeAndroidViewViewOnClickListener = contextActionStartTimeAndroidViewViewOnClickListener.setValue(context);

                contextActionRepeatAndroidViewViewOnClickListener = (mContextActionRepeatAndroidViewViewOnClickListener == null) ? (mContextActionRepeatAndroidViewViewOnClickListener = new ActivityAddCircadianEffectBindingImpl.OnClickListenerImpl4()) : mContextActionRepeatAndroidViewViewOnClickListener;
                contextActionRepeatAndroidViewViewOnClickListener = contextActionRepeatAndroidViewViewOnClickListener.setValue(context);

                contextActionDeleteEffectAndroidViewViewOnClickListener = (mContextActionDeleteEffectAndroidViewViewOnClickListener == null) ? (mContextActionDeleteEffectAndroidViewViewOnClickListener = new ActivityAddCircadianEffectBindingImpl.OnClickListenerImpl5()) : mContextActionDeleteEffectAndroidViewViewOnClickListener;
                contextActionDeleteEffectAndroidViewViewOnClickListener = contextActionDeleteEffectAndroidViewViewOnClickListener.setValue(context);


                contextActionAddEffectModeAndroidViewViewOnClickListener = (mContextActionAddEffectModeAndroidViewViewOnClickListener == null) ? (mContextActionAddEffectModeAndroidViewViewOnClickListener = new ActivityAddCircadianEffectBindingImpl.OnClickListenerImpl6()) : mContextActionAddEffectModeAndroidViewViewOnClickListener;
                contextActionAddEffectModeAndroidViewViewOnClickListener = contextActionAddEffectModeAndroidViewViewOnClickListener.setValue(context);
           }
        }
        // Listeners are attached in a separate step, so null values from a missing activity still
        // reach the views and clear their handlers.
        if ((dirtyFlags & 0x3L) != 0) {

            this.ivDelete.setOnClickListener(contextActionDeleteEffectAndroidViewViewOnClickListener);
            this.ivDone.setOnClickListener(contextActionCreateEffectAndroidViewViewOnClickListener);
            this.ivSchedule.setOnClickListener(contextActionSchedulerAndroidViewViewOnClickListener);
            this.llRepeat.setOnClickListener(contextActionRepeatAndroidViewViewOnClickListener);
            this.llStartTime.setOnClickListener(contextActionStartTimeAndroidViewViewOnClickListener);
            // mboundView5 is the LinearLayout at slot 5; it has no public field, which is why this
            // class keeps its own reference.
            this.mboundView5.setOnClickListener(contextActionGradientAndroidViewViewOnClickListener);
            this.tvAdd.setOnClickListener(contextActionAddEffectModeAndroidViewViewOnClickListener);
        }
    }
    /**
     * Forwards a click to actionCreateEffect on the stored activity and is attached to ivDone.
     * setValue returns this only for a non-null activity, so its result can go straight to
     * setOnClickListener. onClick relies on value being non-null, which holds for any listener
     * attached through executeBindings.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private bravedex.svarochiapp.activities.AddCircadianEffectActivity value;
        public OnClickListenerImpl setValue(bravedex.svarochiapp.activities.AddCircadianEffectActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.actionCreateEffect(view) ;
        }
    }
    /**
     * Same pattern, forwarding to actionScheduler; attached to ivSchedule.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private bravedex.svarochiapp.activities.AddCircadianEffectActivity value;
        public OnClickListenerImpl1 setValue(bravedex.svarochiapp.activities.AddCircadianEffectActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.actionScheduler(view) ;
        }
    }
    /**
     * Same pattern, forwarding to actionGradient; attached to the slot-5 LinearLayout.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private bravedex.svarochiapp.activities.AddCircadianEffectActivity value;
        public OnClickListenerImpl2 setValue(bravedex.svarochiapp.activities.AddCircadianEffectActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.actionGradient(view) ;
        }
    }
    /**
     * Same pattern, forwarding to actionStartTime; attached to llStartTime.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private bravedex.svarochiapp.activities.AddCircadianEffectActivity value;
        public OnClickListenerImpl3 setValue(bravedex.svarochiapp.activities.AddCircadianEffectActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.actionStartTime(view) ;
        }
    }
    /**
     * Same pattern, forwarding to actionRepeat; attached to llRepeat.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private bravedex.svarochiapp.activities.AddCircadianEffectActivity value;
        public OnClickListenerImpl4 setValue(bravedex.svarochiapp.activities.AddCircadianEffectActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.actionRepeat(view) ;
        }
    }
    /**
     * Same pattern, forwarding to actionDeleteEffect; attached to ivDelete.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private bravedex.svarochiapp.activities.AddCircadianEffectActivity value;
        public OnClickListenerImpl5 setValue(bravedex.svarochiapp.activities.AddCircadianEffectActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.actionDeleteEffect(view) ;
        }
    }
    /**
     * Same pattern, forwarding to actionAddEffectMode; attached to tvAdd.
     */
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private bravedex.svarochiapp.activities.AddCircadianEffectActivity value;
        public OnClickListenerImpl6 setValue(bravedex.svarochiapp.activities.AddCircadianEffectActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.actionAddEffectMode(view) ;
        }
    }
}
