/*
 * Shows a list of songs, one row per song, with data binding filling the row and the duration text
 * set by hand. A null song list is replaced by an empty one, and getItemAtPosition returns null
 * for any position outside the list. Row clicks reach the listener only as the adapter position of
 * the clicked row.
 */
package bravedex.svarochiapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import bravedex.svarochiapp.databinding.ItemSongsBinding;
import bravedex.svarochiapp.interfaces.IRecyclerViewClickListener;
import bravedex.svarochiapp.model.svarochi.Song;
import bravedex.svarochiapp.utils.views.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class SongsAdapter extends RecyclerView.Adapter<SongsAdapter.SongsViewHolder> {

    private static final String TAG = "SongsAdapter";
    private Context mContext;
    private List<Song> mSongs;
    private IRecyclerViewClickListener mRecyclerViewListener;

    public SongsAdapter(Context context, List<Song> songs, final IRecyclerViewClickListener listener) {
        mContext = context;
        mSongs = songs;
        // A null list becomes an empty one, so the item count is 0 instead of failing.
        if (mSongs == null) {
            mSongs = new ArrayList<>();
        }
        mRecyclerViewListener = listener;
    }

    @Override
    public void onBindViewHolder(final SongsViewHolder holder, final int position) {
        holder.bindData(getItemAtPosition(position));
    }

    @Override
    public SongsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        ItemSongsBinding itemBinding =
                ItemSongsBinding
                        .inflate(layoutInflater, parent, false);
        return new SongsViewHolder(itemBinding);
    }

    public class SongsViewHolder extends RecyclerView.ViewHolder {

        private ItemSongsBinding mBinding;

        public SongsViewHolder(ItemSongsBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        /**
         * Takes a View, the shape of a click handler; it passes only the current adapter position
         * to the listener and does nothing when no listener was given.
         */
        public void actionItemClick(View view) {
            if (mRecyclerViewListener != null) {
                mRecyclerViewListener.onItemClick(getAdapterPosition());
            }
        }

        public void bindData(final Song model) {
            // Hands this holder to the binding as its context variable, next to the song itself.
            mBinding.setContext(this);
            mBinding.setSong(model);
            // Applies the pending bindings right away so the row is filled before it is drawn,
            // rather than on the next frame.
            mBinding.executePendingBindings();

            // The duration label is set after the bindings run, formatted from the song's duration
            // in seconds.
            mBinding.tvDuration.setText(DateUtils.getHoursMinutesSecondsComponentFromSeconds(model.getDurationInLong()));
        }
    }

    public Song getItemAtPosition(int position) {
        // Returns null for a negative position or one at or past the end, e.g. position 3 in a
        // list of 3.
        return mSongs != null && position > -1 && mSongs.size() > position ? mSongs.get(position) : null;
    }

    @Override
    public int getItemCount() {
        return mSongs != null ? mSongs.size() : 0;
    }

    public List<Song> getList() {
        return mSongs;
    }
}
