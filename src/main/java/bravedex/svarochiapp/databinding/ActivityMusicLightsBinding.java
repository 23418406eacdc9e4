/*
 * Holds typed references to the views of the music-lights layout, plus the activity variable that
 * its button bindings read. The static inflate methods build a new copy of that layout, and the
 * bind methods attach to a view that already holds it. In both cases the data binding library
 * creates the concrete subclass, which fills these fields. The short overloads pass the library's
 * default component to the deprecated overloads, which do the actual work. Subclasses implement
 * setContext, so that storing a new activity also schedules the click listeners to be refreshed.
 */
package bravedex.svarochiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.activities.MusicLightsActivity;
import bravedex.svarochiapp.utils.views.AppTextView;

public abstract class ActivityMusicLightsBinding extends ViewDataBinding {
    @NonNull
    public final ImageView btnMusic;

    @NonNull
    public final ImageView btnRecord;

    @NonNull
    public final FrameLayout flSelectLights;

    @NonNull
    public final LinearLayout llBtns;

    @NonNull
    public final RecyclerView rvLights;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final AppTextView tvMusicHint;

    @NonNull
    public final AppTextView tvNoLights;

    /**
     * Null until setContext is first called, so getContext can return null. Subclasses read this
     * field when they rebind.
     */
    @Bindable
    protected MusicLightsActivity context;

    /**
     * The subclass pulls these views out of its bindings array and passes them in this order.
     * _localFieldCount goes straight to the base class.
     */
    protected ActivityMusicLightsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView btnMusic, ImageView btnRecord, FrameLayout flSelectLights, LinearLayout llBtns,
            RecyclerView rvLights, Toolbar toolbar, AppTextView tvMusicHint, AppTextView tvNoLights) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnMusic = btnMusic;
        this.btnRecord = btnRecord;
        this.flSelectLights = flSelectLights;
        this.llBtns = llBtns;
        this.rvLights = rvLights;
        this.toolbar = toolbar;
        this.tvMusicHint = tvMusicHint;
        this.tvNoLights = tvNoLights;
    }

    public abstract void setContext(@Nullable MusicLightsActivity context);

    @Nullable
    public MusicLightsActivity getContext() {
        return context;
    }

    @NonNull
    public static ActivityMusicLightsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the library's default component, so callers never need to pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMusicLightsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the returned root is not yet in any
        // view group.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view that already holds this layout instead of inflating a new one.
     */
    public static ActivityMusicLightsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMusicLightsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout resource decides what is inflated. The library returns the binding class that
        // matches that layout, typed as this class.
        return ViewDataBinding.<ActivityMusicLightsBinding>inflateInternal(inflater, R.layout.activity_music_lights, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityMusicLightsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityMusicLightsBinding>inflateInternal(inflater, R.layout.activity_music_lights, null, false, component);
    }

    @Deprecated
    public static ActivityMusicLightsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast only holds if the view came from this layout, because the library looks up the
        // binding by that layout resource.
        return (ActivityMusicLightsBinding)bind(component, view, R.layout.activity_music_lights);
    }
}
