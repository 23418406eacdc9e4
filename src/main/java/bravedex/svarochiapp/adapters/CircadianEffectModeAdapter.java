/*
 * Lists the steps of a circadian effect, one row per CircadianEffectMode, showing when each step
 * starts and its power, intensity, tunability and color. The list comes in through the constructor
 * and is held by reference, and getList returns that same list. bindMode picks which detail rows
 * appear from sentinel values in the mode: power -1 for an unset step, 0 for off, anything else
 * for on, and negative values to hide a row. Taps on the time and effect areas and a long press on
 * the details go to the listener with the row's binding and current position.
 */
package bravedex.svarochiapp.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import bravedex.svarochiapp.databinding.ItemCircadianCustomEffectModeBinding;
import bravedex.svarochiapp.model.devices.CircadianEffectMode;

import java.util.ArrayList;
import java.util.List;

public class CircadianEffectModeAdapter extends RecyclerView.Adapter<CircadianEffectModeAdapter.CustomEffectColorViewHolder> {

    private List<CircadianEffectMode> circadianEffectModes;
    private Context mContext;
    private IRecyclerViewListener itemClickListener;

    public CircadianEffectModeAdapter(Context mContext, List<CircadianEffectMode> effectModes, IRecyclerViewListener itemClickListener) {
        this.mContext = mContext;
        this.circadianEffectModes = effectModes == null ? new ArrayList<>() : effectModes;
        this.itemClickListener = itemClickListener;
    }

    /**
     * Turns a count of minutes into text. For example, 90 gives "1 hrs.30 mins." with no space, 60
     * gives "1 hrs.", 45 gives "45 mins." and 0 gives an empty string.
     */
    private String getTime(int startTime) {
        int hour = startTime / 60;
        int minute = startTime % 60;
        String time = hour > 0 ? hour + " hrs." : "";
        // With hours present the minutes are appended to them; otherwise the minutes text replaces
        // the empty hours text.
        if (hour > 0) {
            time = time + (minute > 0 ? minute + " mins." : "");
        } else {
            time = minute > 0 ? minute + " mins." : "";
        }
        return time;
    }

    @Override
    public void onBindViewHolder(CustomEffectColorViewHolder holder, int position) {
        holder.bindMode(getItemAtPosition(position));
    }

    @Override
    public CustomEffectColorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemCircadianCustomEffectModeBinding binding = ItemCircadianCustomEffectModeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CustomEffectColorViewHolder(binding);
    }

    /**
     * Returns null for an out-of-range index or a missing list. bindMode reads fields with no null
     * check, so binding needs a position in range.
     */
    public CircadianEffectMode getItemAtPosition(int position) {
        return circadianEffectModes != null && position > -1 && circadianEffectModes.size() > position ? circadianEffectModes.get(position) : null;
    }

    @Override
    public int getItemCount() {
        return circadianEffectModes != null ? circadianEffectModes.size() : 0;
    }

    public class CustomEffectColorViewHolder extends RecyclerView.ViewHolder {

        private ItemCircadianCustomEffectModeBinding mBinding;

        public CustomEffectColorViewHolder(ItemCircadianCustomEffectModeBinding binding) {
            super(binding.getRoot());
            this.mBinding = binding;
        }

        void bindMode(final CircadianEffectMode circadianEffectMode) {
            // A time of 0 or below leaves the label empty.
            mBinding.tvStartTime.setText(circadianEffectMode.time > 0 ? getTime(circadianEffectMode.time) : "");
            // Power -1 marks a step not yet set. The power, intensity and tunability rows stay
            // visible but blank, and the swatch is cleared to fully transparent (color 0) and
            // hidden.
            if (circadianEffectMode.power == -1) {
                mBinding.llPower.setVisibility(View.VISIBLE);
                mBinding.llIntensity.setVisibility(View.VISIBLE);
                mBinding.llTunability.setVisibility(View.VISIBLE);
                mBinding.llColor.setVisibility(View.GONE);
                mBinding.tvPower.setText("");
                mBinding.tvTunability.setText("");
                mBinding.tvIntensity.setText("");
                mBinding.ivColor.setImageDrawable(new ColorDrawable(0));
            } else {
                // Off hides everything but the power row.
                if (circadianEffectMode.power == 0) {
                    mBinding.llPower.setVisibility(View.VISIBLE);
                    mBinding.tvPower.setText("OFF");
                    mBinding.llIntensity.setVisibility(View.GONE);
                    mBinding.llTunability.setVisibility(View.GONE);
                    mBinding.llColor.setVisibility(View.GONE);
                } else {
                    // When on, the power row is hidden and only the detail rows that have values
                    // show; the "ON" text is set but not visible.
                    mBinding.llPower.setVisibility(View.GONE);
                    mBinding.tvPower.setText("ON");

                    if (circadianEffectMode.intensity > 0) {
                        mBinding.llIntensity.setVisibility(View.VISIBLE);
                        // Maps the 0–255 level to a percent rounded up. For example, 128 * 100 /
                        // 255.0 = 50.2 shows as 51%, and 255 shows as 100%. An intensity of 0
                        // hides the row.
                        mBinding.tvIntensity.setText((int) (Math.ceil((circadianEffectMode.intensity * 100) / 255.0)) + "%");
                    } else {
                        mBinding.llIntensity.setVisibility(View.GONE);
                    }
                    // Unlike intensity, a tunability of 0 still shows, as 0%; only negative values
                    // hide the row.
                    if (circadianEffectMode.tunability >= 0) {
                        mBinding.tvTunability.setText((int) (Math.ceil((circadianEffectMode.tunability * 100) / 255.0)) + "%");
                        mBinding.llTunability.setVisibility(View.VISIBLE);
                    } else {
                        mBinding.llTunability.setVisibility(View.GONE);
                    }
                    // The swatch appears only when all three channels are 0 or above; any negative
                    // channel hides it.
                    if (circadianEffectMode.red >= 0 && circadianEffectMode.green >= 0 && circadianEffectMode.blue >= 0) {
                        mBinding.ivColor.setImageDrawable(new ColorDrawable(Color.rgb(circadianEffectMode.red, circadianEffectMode.green, circadianEffectMode.blue)));
                        mBinding.llColor.setVisibility(View.VISIBLE);
                    } else {
                        mBinding.llColor.setVisibility(View.GONE);
                    }
                }
            }

            // Every bind replaces the three listeners, which read the position when clicked, not
            // when bound.
            mBinding.llEffectDetails.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemCustomEffectCloseClick(mBinding, getAdapterPosition());
                    }
                    // A long press on the details reports the close action and returns false,
                    // leaving the event unconsumed.
                    return false;
                }
            });

            mBinding.llTimePeriod.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemCustomEffectTimeClick(mBinding, getAdapterPosition());
                    }
                }
            });

            mBinding.llEffect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemCustomEffectModeClick(mBinding, getAdapterPosition());
                    }
                }
            });

        }
    }

    /**
     * Falls back to a new empty list only if the field is null. Otherwise it returns the adapter's
     * own list, so edits made through it change what the adapter shows once it is notified.
     */
    public List<CircadianEffectMode> getList() {
        return circadianEffectModes == null ? new ArrayList<>() : circadianEffectModes;
    }

    public interface IRecyclerViewListener {
        void onItemCustomEffectTimeClick(ItemCircadianCustomEffectModeBinding binding, int pos);

        void onItemCustomEffectModeClick(ItemCircadianCustomEffectModeBinding binding, int pos);

        void onItemCustomEffectCloseClick(ItemCircadianCustomEffectModeBinding binding, int pos);
    }

}
