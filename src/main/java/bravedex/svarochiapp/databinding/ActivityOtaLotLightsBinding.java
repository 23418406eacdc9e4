/*
 * Gives typed access to the views of the activity_ota_lot_lights layout and holds one bindable
 * variable, the OtaLotLightsActivity named context. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's id, using
 * DataBindingUtil's default component when none is passed. The concrete subclass's constructor
 * fills the view fields. Callers then hand over the activity through setContext, whose override
 * schedules the rebinding.
 */
package bravedex.svarochiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.ota.lot.activities.OtaLotLightsActivity;
import bravedex.svarochiapp.utils.views.AppTextView;

public abstract class ActivityOtaLotLightsBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final LinearLayout llOtaLights;
    @NonNull
    public final RecyclerView rvLights;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLights;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final AppTextView tvNoLights;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvUpdate;
    /**
     * Returned by getContext and assigned only by the concrete setContext. The Bindable annotation
     * makes it a property whose changes are announced through notifyPropertyChanged.
     */
    @Bindable
    protected OtaLotLightsActivity context;

    /**
     * Takes views already resolved by the concrete subclass and stores them unchanged. The local
     * field count tells ViewDataBinding how many observable fields this binding tracks.
     */
    protected ActivityOtaLotLightsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          LinearLayout llOtaLights, RecyclerView rvLights, SwipeRefreshLayout swipeRefreshLights,
                                          androidx.appcompat.widget.Toolbar toolbar, AppTextView tvNoLights, TextView tvTitle,
                                          TextView tvUpdate) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llOtaLights = llOtaLights;
        this.rvLights = rvLights;
        this.swipeRefreshLights = swipeRefreshLights;
        this.toolbar = toolbar;
        this.tvNoLights = tvNoLights;
        this.tvTitle = tvTitle;
        this.tvUpdate = tvUpdate;
    }

    @NonNull
    public static ActivityOtaLotLightsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                      boolean attachToRoot) {
        // With attachToRoot true the inflated tree is added to root. With false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOtaLotLightsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityOtaLotLightsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the returned root view has no parent
        // layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_ota_lot_lights, null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ActivityOtaLotLightsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                      boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_ota_lot_lights, root, attachToRoot, bindingComponent);
    }

    /**
     * Wraps a view that is already inflated instead of inflating a new one. The view must come
     * from activity_ota_lot_lights, because that layout id is what the lookup uses.
     */
    public static ActivityOtaLotLightsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityOtaLotLightsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return ViewDataBinding.bind(bindingComponent, view, R.layout.activity_ota_lot_lights);
    }

    @Nullable
    public OtaLotLightsActivity getContext() {
        return context;
    }

    /**
     * Abstract so the concrete class can mark the variable dirty and request a rebind as well as
     * store it.
     */
    public abstract void setContext(@Nullable OtaLotLightsActivity context);
}
