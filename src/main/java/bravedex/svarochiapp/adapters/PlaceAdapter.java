/*
 * Lists places as square image tiles sized from the screen width and forwards taps on a tile or
 * its edit icon to IRecyclerViewListener by adapter position. Each bind sets the place on the data
 * binding, hides the name and edit icon for the entry whose id is -1, and hides only the edit icon
 * for slave users. The name strip gets a semi-transparent background when the place has an image
 * and a transparent one otherwise.
 */
package bravedex.svarochiapp.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.database.enitities.Place;
import bravedex.svarochiapp.databinding.ItemPlaceNewBinding;
import bravedex.svarochiapp.ibahn_logic.Preferences;
import bravedex.svarochiapp.utils.Constants;
import bravedex.svarochiapp.utils.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

public class PlaceAdapter extends RecyclerView.Adapter<PlaceAdapter.PlaceViewHolder> {

    private List<Place> places;
    private Context mContext;
    private IRecyclerViewListener itemClickListener;
    /**
     * Side length in pixels for each tile image; the default of 128 is replaced in the constructor
     * by 40% of the screen width, so a width of 1080 gives 432.
     */
    private int mRoomBGSize = 128;

    public interface IRecyclerViewListener {
        void onItemClick(int position);

        void onEditClick(int position);
    }

    public PlaceAdapter(Context context, List<Place> places, IRecyclerViewListener itemClickListener) {
        this.mContext = context;
        if (places == null) {
            this.places = new ArrayList<>();
        } else {
            this.places = places;
        }
        this.itemClickListener = itemClickListener;
        // Screen dimensions are filled in on demand when no width has been recorded yet, so the
        // tile size is not computed from zero.
        if (Constants.SCREEN_WIDTH <= 0) {
            DeviceUtils.setWindowDimensions(mContext);
        }
        mRoomBGSize = (int) (Constants.SCREEN_WIDTH * 0.4);
    }

    @Override
    public void onBindViewHolder(@NonNull PlaceViewHolder holder, int position) {
        holder.bindPlace(getItemAtPosition(position));
    }

    @NonNull
    @Override
    public PlaceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemPlaceNewBinding binding = ItemPlaceNewBinding.inflate(LayoutInflater.from(parent.getContext()), parent,
                false);
        return new PlaceViewHolder(binding);
    }

    @Nullable
    public Place getItemAtPosition(int position) {
        return places != null && position > -1 && places.size() > position ? places.get(position) : null;
    }

    @Override
    public int getItemCount() {
        return places != null ? places.size() : 0;
    }

    public List<Place> getList() {
        return places;
    }

    public class PlaceViewHolder extends RecyclerView.ViewHolder {

        private ItemPlaceNewBinding mBinding;

        public PlaceViewHolder(ItemPlaceNewBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }


        void bindPlace(Place place) {
            mBinding.setPlace(place);
            // The entry with id -1 shows only its image, with no name and no edit icon.
            if (place.getPlaceId() == -1) {
                mBinding.tvPlaceName.setVisibility(View.GONE);
                mBinding.ivEditPlace.setVisibility(View.GONE);
            } else {
                mBinding.tvPlaceName.setVisibility(View.VISIBLE);
                mBinding.ivEditPlace.setVisibility(Preferences.getInstance(mContext).isSlaveUser() ? View.GONE : View.VISIBLE);
            }
            try {
                // The new width and height are written to the existing layout params and take
                // effect on the layout pass already requested; the catch covers a view without
                // layout params.
                mBinding.ivRoom.requestLayout();
                mBinding.ivRoom.getLayoutParams().height = mRoomBGSize;
                mBinding.ivRoom.getLayoutParams().width = mRoomBGSize;
            } catch (Exception e) {
                e.printStackTrace();
            }
            mBinding.tvPlaceName.setText(place.getPlaceName());
            if (!TextUtils.isEmpty(place.getPlaceImage())) {
                mBinding.tvPlaceName.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_trasparency));
            } else {
                mBinding.tvPlaceName.setBackgroundColor(ContextCompat.getColor(mContext, android.R.color.transparent));
            }
            // Listeners are set again on each bind and read getAdapterPosition() at tap time, so a
            // recycled holder reports its current row, or -1 if it has none.
            mBinding.flPlace.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(getAdapterPosition());
                    }
                }
            });
            mBinding.ivEditPlace.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onEditClick(getAdapterPosition());
                    }
                }
            });
        }
    }
}
