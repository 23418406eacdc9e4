/*
 * Holds typed references to the views of the music-visualizer layout, plus the activity variable
 * that its player buttons are bound to. The fields cover the song list, the empty-list
 * placeholder, the bar visualizer and the media controller: three image buttons, a seek bar and
 * the time and title texts. The inflate methods create the layout, and the bind methods attach to
 * an existing view. The short overloads add the library's default component and forward to the
 * deprecated overloads, which inflate or bind by this layout's resource. The concrete subclass
 * fills the fields and implements setContext so that the button listeners follow the activity.
 */
package bravedex.svarochiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.activities.MusicVisualizerActivity;
import bravedex.svarochiapp.audio.visualizer.BarVisualizer;
import bravedex.svarochiapp.utils.views.AppTextView;

public abstract class ActivityMusicVisualizerBinding extends ViewDataBinding {
    @NonNull
    public final BarVisualizer barVisualizer;

    @NonNull
    public final ImageButton ibNext;

    @NonNull
    public final ImageButton ibPlayPause;

    @NonNull
    public final ImageButton ibPrev;

    @NonNull
    public final ImageView ivNoSongs;

    @NonNull
    public final LinearLayout llMediaController;

    @NonNull
    public final LinearLayout llNoSongs;

    @NonNull
    public final SeekBar mediaSeekBar;

    @NonNull
    public final RecyclerView rvSongs;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final AppTextView tvEndTime;

    @NonNull
    public final AppTextView tvNoSongs;

    @NonNull
    public final AppTextView tvPlayerTitle;

    @NonNull
    public final AppTextView tvTimeCurrent;

    /**
     * Null until setContext runs. The subclass reads it on each rebind to build the prev,
     * play/pause and next listeners.
     */
    @Bindable
    protected MusicVisualizerActivity context;

    /**
     * The subclass takes each view from its bindings array and passes it in this parameter order.
     * The order has to match the field assignments below.
     */
    protected ActivityMusicVisualizerBinding(Object _bindingComponent, View _root,
            int _localFieldCount, BarVisualizer barVisualizer, ImageButton ibNext,
            ImageButton ibPlayPause, ImageButton ibPrev, ImageView ivNoSongs,
            LinearLayout llMediaController, LinearLayout llNoSongs, SeekBar mediaSeekBar,
            RecyclerView rvSongs, Toolbar toolbar, AppTextView tvEndTime, AppTextView tvNoSongs,
            AppTextView tvPlayerTitle, AppTextView tvTimeCurrent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barVisualizer = barVisualizer;
        this.ibNext = ibNext;
        this.ibPlayPause = ibPlayPause;
        this.ibPrev = ibPrev;
        this.ivNoSongs = ivNoSongs;
        this.llMediaController = llMediaController;
        this.llNoSongs = llNoSongs;
        this.mediaSeekBar = mediaSeekBar;
        this.rvSongs = rvSongs;
        this.toolbar = toolbar;
        this.tvEndTime = tvEndTime;
        this.tvNoSongs = tvNoSongs;
        this.tvPlayerTitle = tvPlayerTitle;
        this.tvTimeCurrent = tvTimeCurrent;
    }

    public abstract void setContext(@Nullable MusicVisualizerActivity context);

    @Nullable
    public MusicVisualizerActivity getContext() {
        return context;
    }

    @NonNull
    public static ActivityMusicVisualizerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the library's default component and forwards to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMusicVisualizerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached from any parent; the caller adds the root to a container or sets it as
        // content.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMusicVisualizerBinding bind(@NonNull View view) {
        // Binds to a view that was already inflated from this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMusicVisualizerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The binding class is chosen by this layout resource, and the result is returned typed as
        // this class.
        return ViewDataBinding.<ActivityMusicVisualizerBinding>inflateInternal(inflater, R.layout.activity_music_visualizer, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityMusicVisualizerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Equivalent to inflate with a null root and attachToRoot false.
        return ViewDataBinding.<ActivityMusicVisualizerBinding>inflateInternal(inflater, R.layout.activity_music_visualizer, null, false, component);
    }

    @Deprecated
    public static ActivityMusicVisualizerBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from this layout, since the lookup goes by its resource.
        return (ActivityMusicVisualizerBinding)bind(component, view, R.layout.activity_music_visualizer);
    }
}
