/*
 * Abstract binding for the activity_add_custom_effect layout. It holds typed references to the
 * layout's views and a bindable AddCustomEffectActivity variable, and offers static inflate and
 * bind factories that defer to ViewDataBinding and cast the result to this type. A subclass
 * supplies setContext; callers get an instance from inflate or bind and then set the activity on
 * it.
 */
package bravedex.svarochiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.activities.AddCustomEffectActivity;
import bravedex.svarochiapp.utils.views.AppEditText;
import bravedex.svarochiapp.utils.views.AppTextView;

public abstract class ActivityAddCustomEffectBinding extends ViewDataBinding {

    @NonNull 
    public final AppEditText etEffectName;
    @NonNull 
    public final ImageView ivDelete;
    @NonNull 
    public final ImageView ivDone;
    @NonNull 
    public final RecyclerView rvAddEffect;
    @NonNull 
    public final Toolbar toolbar;
    @NonNull 
    public final AppTextView tvHoldTime;
    @NonNull 
    public final AppTextView tvHoldTimeSelection;
    @NonNull 
    public final TextView tvTitle;
    @NonNull 
    public final AppTextView tvTransitionTime;
    @NonNull 
    public final AppTextView tvTransitionTimeSelection;
    @Bindable
    protected AddCustomEffectActivity context;

    /**
     * The view fields are final, so the same view objects serve the binding for its whole life.
     * _localFieldCount is passed on to ViewDataBinding as the number of observable fields it
     * tracks.
     */
    protected ActivityAddCustomEffectBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppEditText etEffectName
        , ImageView ivDelete
        , ImageView ivDone
        , RecyclerView rvAddEffect
        , Toolbar toolbar
        , AppTextView tvHoldTime
        , AppTextView tvHoldTimeSelection
        , TextView tvTitle
        , AppTextView tvTransitionTime
        , AppTextView tvTransitionTimeSelection
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etEffectName = etEffectName;
        this.ivDelete = ivDelete;
        this.ivDone = ivDone;
        this.rvAddEffect = rvAddEffect;
        this.toolbar = toolbar;
        this.tvHoldTime = tvHoldTime;
        this.tvHoldTimeSelection = tvHoldTimeSelection;
        this.tvTitle = tvTitle;
        this.tvTransitionTime = tvTransitionTime;
        this.tvTransitionTimeSelection = tvTransitionTimeSelection;
    }

    @Nullable
    public AddCustomEffectActivity getContext() {
        // Null until setContext is called with an activity.
        return context;
    }

    public abstract void setContext(@Nullable AddCustomEffectActivity Context);

    @NonNull
    public static ActivityAddCustomEffectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAddCustomEffectBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityAddCustomEffectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivityAddCustomEffectBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_add_custom_effect, null, false, bindingComponent );
    }
    @Deprecated
    @NonNull
    public static ActivityAddCustomEffectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityAddCustomEffectBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_add_custom_effect, root, attachToRoot, bindingComponent );
    }
    /**
     * Binds a view already inflated from this layout, using the default component.
     */
    public static ActivityAddCustomEffectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAddCustomEffectBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityAddCustomEffectBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_add_custom_effect);
    }
}
