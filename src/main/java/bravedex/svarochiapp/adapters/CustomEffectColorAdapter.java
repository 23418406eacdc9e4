/*
 * Shows the colors of a custom effect as swatches, one per CustomEffectColor; an entry with color
 * -1 is an empty slot that shows an add icon. A set color is drawn either as its packed color
 * value or, for white-only entries, as one of four white shades picked from the cool white level.
 * Taps and long presses on a slot go to the listener with the clicked view and current position,
 * but only for entries in add mode. The list comes in through the constructor, and getList hands
 * back that same list.
 */
package bravedex.svarochiapp.adapters;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.databinding.ItemCustomEffectColorBinding;
import bravedex.svarochiapp.model.devices.CustomEffectColor;

import java.util.ArrayList;
import java.util.List;

public class CustomEffectColorAdapter extends RecyclerView.Adapter<CustomEffectColorAdapter.CustomEffectColorViewHolder> {

    private List<CustomEffectColor> customEffectColors;
    private Context mContext;
    private IRecyclerViewListener itemClickListener;

    public CustomEffectColorAdapter(Context mContext, List<CustomEffectColor> effectColors, IRecyclerViewListener itemClickListener) {
        this.mContext = mContext;
        this.customEffectColors = effectColors == null ? new ArrayList<>() : effectColors;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(CustomEffectColorViewHolder holder, int position) {
        holder.bindEffectColor(getItemAtPosition(position));
    }

    @Override
    public CustomEffectColorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemCustomEffectColorBinding binding = ItemCustomEffectColorBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CustomEffectColorViewHolder(binding);
    }

    public CustomEffectColor getItemAtPosition(int position) {
        return customEffectColors != null && position > -1 && customEffectColors.size() > position ? customEffectColors.get(position) : null;
    }

    @Override
    public int getItemCount() {
        return customEffectColors != null ? customEffectColors.size() : 0;
    }

    public class CustomEffectColorViewHolder extends RecyclerView.ViewHolder {

        private ItemCustomEffectColorBinding mBinding;

        public CustomEffectColorViewHolder(ItemCustomEffectColorBinding binding) {
            super(binding.getRoot());
            this.mBinding = binding;
        }

        void bindEffectColor(final CustomEffectColor effectColor) {
            mBinding.ivEffectAddColor.setVisibility(effectColor.isInAddMode ? View.VISIBLE : View.INVISIBLE);
            if (effectColor.color != -1) {
                int ww = effectColor.warmWhite;
                int cw = effectColor.coolWhite;

                // The packed color is used as is when any RGB channel is positive, or when both
                // whites are at most 0 with at least one of them negative. Otherwise the entry
                // counts as white and its swatch comes from the cool white level alone; warm white
                // plays no further part.
                if (effectColor.red > 0 || effectColor.green > 0 || effectColor.blue > 0 || (ww <= 0 && cw <= 0 && (ww != 0 || cw != 0))) {
                    mBinding.ivEffectColor.setImageDrawable(new ColorDrawable(effectColor.color));

                } else {
                    // Cool white bands are 193–255 cool, 129–192 neutral and 65–128 halogen warm.
                    // Everything else, including 0–64 and values above 255, gives very warm. For
                    // example, red, green and blue at 0 with cool white 150 give neutral, and all
                    // zero gives very warm.
                    if (cw <= 255 && cw > 192) {
                        mBinding.ivEffectColor.setImageDrawable(new ColorDrawable(ContextCompat.getColor(mContext, R.color.cool)));
                    } else if (cw <= 192 && cw > 128) {
                        mBinding.ivEffectColor.setImageDrawable(new ColorDrawable(ContextCompat.getColor(mContext, R.color.neutral)));
                    } else if (cw <= 128 && cw > 64) {
                        mBinding.ivEffectColor.setImageDrawable(new ColorDrawable(ContextCompat.getColor(mContext, R.color.halogen_warm)));
                    } else {
                        mBinding.ivEffectColor.setImageDrawable(new ColorDrawable(ContextCompat.getColor(mContext, R.color.very_warm)));
                    }
                }
                // Whatever the add-mode line above chose, a slot with a color ends up with the add
                // icon gone.
                mBinding.ivEffectAddColor.setVisibility(View.GONE);
            } else {
                // Color -1 marks an empty slot, shown as a transparent background with the add
                // icon visible.
                mBinding.ivEffectColor.setImageDrawable(mContext.getResources().getDrawable(R.drawable.bg_transparent));
                mBinding.ivEffectAddColor.setVisibility(View.VISIBLE);
            }

            // The entry is captured at bind time, so the isInAddMode check uses the value from the
            // last bind.
            mBinding.flEffectAddColor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickListener != null && effectColor.isInAddMode) {
                        itemClickListener.onItemCustomEffectColorClick(view, getAdapterPosition());
                    }
                }
            });

            mBinding.flEffectAddColor.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (itemClickListener != null && effectColor.isInAddMode) {
                        itemClickListener.onItemCustomEffectColorLongClick(view, getAdapterPosition());
                        // The long press is consumed only when it was forwarded; otherwise false
                        // leaves it unconsumed.
                        return true;
                    }
                    return false;
                }
            });

        }
    }

    /**
     * In practice never null, since the constructor already swapped null for an empty list.
     */
    public List<CustomEffectColor> getList() {
        return customEffectColors == null ? new ArrayList<>() : customEffectColors;
    }

    public interface IRecyclerViewListener {
        void onItemCustomEffectColorClick(View view, int pos);

        void onItemCustomEffectColorLongClick(View view, int pos);

    }

}
