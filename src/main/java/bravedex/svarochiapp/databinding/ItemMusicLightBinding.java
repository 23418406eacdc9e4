/*
 * Abstract binding for the item_music_light row that holds final references to the checkbox, type
 * icon, two text views and divider, plus a bindable MusicLightsAdapter.MusicViewHolder field. The
 * static inflate and bind methods pass the work to ViewDataBinding with the item_music_light
 * layout id and cast the result. The concrete subclass fills the view fields through the protected
 * constructor and implements setContext.
 */
package bravedex.svarochiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.adapters.MusicLightsAdapter;
import bravedex.svarochiapp.utils.views.AppCheckBox;
import bravedex.svarochiapp.utils.views.AppTextView;

public abstract class ItemMusicLightBinding extends ViewDataBinding {

    /**
     * Written by the subclass's setContext and read back by getContext; null until set.
     */
    @Bindable
    protected MusicLightsAdapter.MusicViewHolder context;

    @NonNull
    public final AppCheckBox cbLightSelection;

    @NonNull
    public final ImageView ivLightType;

    @NonNull
    public final AppTextView tvLightName;

    @NonNull
    public final AppTextView tvLightType;

    @NonNull
    public final View vBottomLine;

    /**
     * The local field count is passed through unchanged; the view arguments come from the
     * subclass's mapped binding array.
     */
    protected ItemMusicLightBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCheckBox cbLightSelection, ImageView ivLightType, AppTextView tvLightName, AppTextView tvLightType, View vBottomLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbLightSelection = cbLightSelection;
        this.ivLightType = ivLightType;
        this.tvLightName = tvLightName;
        this.tvLightType = tvLightType;
        this.vBottomLine = vBottomLine;
    }

    @Nullable
    public MusicLightsAdapter.MusicViewHolder getContext() {
        return context;
    }

    public abstract void setContext(@Nullable MusicLightsAdapter.MusicViewHolder Context);

    @NonNull
    public static ItemMusicLightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component; attachToRoot follows LayoutInflater and
        // adds the row to root only when true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMusicLightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds because inflateInternal returns the binding registered for this layout
        // id.
        return (ItemMusicLightBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_music_light, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemMusicLightBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMusicLightBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given, so the inflated row is not attached and parent layout params are not
        // applied.
        return (ItemMusicLightBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_music_light, null, false, bindingComponent);
    }

    public static ItemMusicLightBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMusicLightBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds an already inflated item_music_light view instead of inflating a new one.
        return (ItemMusicLightBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.item_music_light);
    }
}
