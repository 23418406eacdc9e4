/*
 * Concrete binding for a song row. It copies the Song's title and artist into two text views and
 * routes clicks on the inner LinearLayout to the SongsViewHolder's actionItemClick. Each setter
 * sets its own bit in mDirtyFlags under synchronized(this) and requests a rebind. executeBindings
 * then takes and clears the bits and refreshes only the views tied to the changed inputs, so
 * changing the song does not reset the listener and vice versa. The duration text is mapped into a
 * field but is never written here.
 */
package bravedex.svarochiapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.adapters.SongsAdapter;

public class ItemSongsBindingImpl extends ItemSongsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views located by id instead of by binding tag: tvDuration goes to slot 4 and vBottomLine
        // to slot 5 of the six-slot bindings array.
        sViewsWithIds.put(R.id.tvDuration, 4);
        sViewsWithIds.put(R.id.vBottomLine, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // listeners
    private OnClickListenerImpl mContextActionItemClickAndroidViewViewOnClickListener;

    public ItemSongsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 holds llSong, slot 1 the inner LinearLayout that receives clicks, slot 2 tvTitle
        // and slot 3 tvArtist, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemSongsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (bravedex.svarochiapp.utils.views.AppTextView) bindings[3]
            , (bravedex.svarochiapp.utils.views.AppTextView) bindings[4]
            , (bravedex.svarochiapp.utils.views.AppTextView) bindings[2]
            , (android.view.View) bindings[5]
            );
        // Clears the tags on the tag-located views, leaving them free for other uses once the
        // array has been built.
        this.llSong.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvArtist.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Starts with only the full-rebind bit (0x4) set, so the first pass applies both song and
        // holder, even if they are null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 6 routes to setSong and id 1 to setContext. Any other id returns false without
        // storing anything.
        if (6 == variableId) {
            setSong((bravedex.svarochiapp.model.svarochi.Song) variable);
        }
        else if (1 == variableId) {
            setContext((bravedex.svarochiapp.adapters.SongsAdapter.SongsViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSong(@Nullable bravedex.svarochiapp.model.svarochi.Song Song) {
        this.song = Song;
        synchronized(this) {
            // Bit 0x1 marks the song as changed; it falls under the 0x5 masks in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setContext(@Nullable bravedex.svarochiapp.adapters.SongsAdapter.SongsViewHolder Context) {
        this.songsViewHolder = Context;
        synchronized(this) {
            // Bit 0x2 marks the holder as changed; it falls under the 0x6 masks in
            // executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under the lock ensures a setter racing with this pass
            // re-marks its bit and triggers another rebind.
            mDirtyFlags = 0;
        }
        java.lang.String songTitle = null;
        java.lang.String songArtist = null;
        android.view.View.OnClickListener contextActionItemClickAndroidViewViewOnClickListener = null;
        bravedex.svarochiapp.model.svarochi.Song song = this.song;
        bravedex.svarochiapp.adapters.SongsAdapter.SongsViewHolder Context = songsViewHolder;

        // Mask 0x5 combines the song bit and the full-rebind bit. For example, after setSong alone
        // the flags are 0x1, so 0x1 & 0x5 is nonzero and the texts are read, while 0x1 & 0x6 is 0
        // and the listener is left alone.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null song leaves both strings null, so the texts are set to null below.
                if (song != null) {
                    // read song.title
                    songTitle = song.getTitle();
                    // read song.artist
                    songArtist = song.getArtist();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // The single listener is created on first use and then reused; setValue swaps in
                // the current holder and yields null when the holder is null.
                if (Context != null) {
                    // read Context::actionItemClick
                    contextActionItemClickAndroidViewViewOnClickListener = (((mContextActionItemClickAndroidViewViewOnClickListener == null) ? (mContextActionItemClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mContextActionItemClickAndroidViewViewOnClickListener).setValue(Context));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // Sets the listener on the inner LinearLayout in slot 1, not on llSong.
            this.mboundView1.setOnClickListener(contextActionItemClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Uses the library's TextViewBindingAdapter.setText rather than calling
            // TextView.setText directly.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvArtist, songArtist);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, songTitle);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private SongsAdapter.SongsViewHolder value;
        public OnClickListenerImpl setValue(SongsAdapter.SongsViewHolder value) {
            this.value = value;
            // Returning null for a null holder lets executeBindings clear the click listener
            // instead of installing one that has no holder to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.actionItemClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): song
        flag 1 (0x2L): context
        flag 2 (0x4L): null
        flag mapping end*/
}
