/*
 * Typed handle for the item_songs layout. It exposes the song row's container, artist, duration
 * and title texts and bottom line as final fields, and it carries two bindable values: the Song
 * shown and the SongsViewHolder that handles clicks. The inflate methods create the row from the
 * layout, and the bind methods wrap an existing view, all through ViewDataBinding. Overloads
 * without a component pass DataBindingUtil's default component. The abstract setters are
 * implemented by the subclass, which queues a rebind rather than writing to views directly.
 */
package bravedex.svarochiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.adapters.SongsAdapter;
import bravedex.svarochiapp.model.svarochi.Song;
import bravedex.svarochiapp.utils.views.AppTextView;

public abstract class ItemSongsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llSong;

  @NonNull
  public final AppTextView tvArtist;

  @NonNull
  public final AppTextView tvDuration;

  @NonNull
  public final AppTextView tvTitle;

  @NonNull
  public final View vBottomLine;

  /**
   * Song whose title and artist fill the text views on the next rebind. It is null until setSong
   * is called.
   */
  @Bindable
  protected Song song;

  /**
   * Holder whose actionItemClick receives row clicks, and which getContext returns. It is null
   * until setContext is called.
   */
  @Bindable
  protected SongsAdapter.SongsViewHolder songsViewHolder;

  protected ItemSongsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llSong, AppTextView tvArtist, AppTextView tvDuration, AppTextView tvTitle,
      View vBottomLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llSong = llSong;
    this.tvArtist = tvArtist;
    this.tvDuration = tvDuration;
    this.tvTitle = tvTitle;
    this.vBottomLine = vBottomLine;
  }

  public abstract void setSong(@Nullable Song song);

  @Nullable
  public Song getSong() {
    return song;
  }

  /**
   * Sets the click holder independently of the song. Each setter marks only its own dirty bit in
   * the implementation.
   */
  public abstract void setContext(@Nullable SongsAdapter.SongsViewHolder context);

  @Nullable
  public SongsAdapter.SongsViewHolder getContext() {
    return songsViewHolder;
  }

  @NonNull
  public static ItemSongsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSongsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSongsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving it to the caller, such as a list
    // adapter, to place the row.
    return ViewDataBinding.<ItemSongsBinding>inflateInternal(inflater, R.layout.item_songs, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemSongsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSongsBinding>inflateInternal(inflater, R.layout.item_songs, root, attachToRoot, component);
  }

  public static ItemSongsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSongsBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from item_songs and returns it typed as this binding.
    return ViewDataBinding.<ItemSongsBinding>bind(component, view, R.layout.item_songs);
  }
}
