/*
 * Feeds a RecyclerView with one row per AssociatedDevice, showing a type icon, a type label, a
 * display name and a selection checkbox. setList stores the caller's list by reference, and
 * onBindViewHolder passes each item from getItemAtPosition to the holder's bindData. bindData
 * reads the device's numeric type once and hands it to setLightTypeImage and setLightTypeName,
 * which map the same codes to a drawable and a label independently, then fills in the name and
 * checkbox. actionLightSelect reports the holder's current position and the tapped view to the
 * listener given at construction.
 */
package bravedex.svarochiapp.adapters.smartremote;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.database.enitities.AssociatedDevice;
import bravedex.svarochiapp.databinding.ItemSmartRemoteLightBinding;
import bravedex.svarochiapp.ibahn_logic.CSRUtils;
import bravedex.svarochiapp.utils.CommonUtils;
import bravedex.svarochiapp.utils.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * This class handles the ADAPTER section of Smart remote LIGHT RECYCLER VIEW.
 * To implement the click listener of RECYCLERVIEW ITEM interact with Interface object which will be an instance from Activity/ Fragment using this Adapter.
 */
public class SmartRemoteLightAdapter extends RecyclerView.Adapter<SmartRemoteLightAdapter.LightViewHolder> {

    private static final String TAG = SmartRemoteLightAdapter.class.getSimpleName();
    /**
     * Used by the holders to resolve the tint color and the type 2 label string; the inflater
     * comes from the parent view instead.
     */
    private Context mContext;
    private List<AssociatedDevice> mScanDevices;
    private IRecyclerViewListener mRecyclerViewListener;

    /**
     * Implement desired methods in Activity/Fragment using this Adapter
     */
    public interface IRecyclerViewListener {
        void onLightSelected(int position, View view);
    }

    public SmartRemoteLightAdapter(Context context, IRecyclerViewListener recyclerViewListener) {

        mContext = context;
        mRecyclerViewListener = recyclerViewListener;
    }

    /**
     * Keeps the given reference rather than copying it; a null argument makes getItemCount return
     * 0.
     */
    public void setList(List<AssociatedDevice> scanDevices) {

        if (mScanDevices == null) {
            mScanDevices = new ArrayList<>();
        }
        mScanDevices = scanDevices;
    }

    @Override
    public LightViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        ItemSmartRemoteLightBinding binding = ItemSmartRemoteLightBinding.inflate(layoutInflater, parent, false);
        LightViewHolder holder = new LightViewHolder(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(LightViewHolder holder, int position) {

        AssociatedDevice device = getItemAtPosition(position);
        holder.bindData(device);
    }

    public AssociatedDevice getItemAtPosition(int position) {

        // Out-of-range positions, such as -1 or size, and an unset list yield null instead of an
        // exception.
        if (mScanDevices != null && position > -1 && mScanDevices.size() > position) {
            return mScanDevices.get(position);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return mScanDevices != null ? mScanDevices.size() : 0;
    }

    public List<AssociatedDevice> getList() {
        return mScanDevices;
    }

    public class LightViewHolder extends RecyclerView.ViewHolder {

        private ItemSmartRemoteLightBinding mBinding;

        public LightViewHolder(ItemSmartRemoteLightBinding binding) {
            super(binding.getRoot());

            mBinding = binding;
            // Exposes this holder to the layout binding so layout expressions can reach its public
            // methods.
            mBinding.setContext(this);
        }

        private void setLightTypeImage(int type) {
            // Runs first because holders are recycled: a row that last showed a tinted remote
            // (types 3 or 13) would otherwise keep the green tint. Type 10 uses the same remote
            // drawable untinted, and types 7 and 14 share the volt dimmer drawable. For an
            // unlisted type only the tint is cleared and the previous image stays.
            mBinding.ivLightType.clearColorFilter();
            switch (type) {
                case 0:
                    mBinding.ivLightType.setImageResource(R.drawable.ic_bright_dim);
                    break;
                case 1:
                    mBinding.ivLightType.setImageResource(R.drawable.ic_warm_cool);
                    break;
                case 2:
                    mBinding.ivLightType.setImageResource(R.drawable.ic_color_daylight);
                    break;
                case 4:
                    mBinding.ivLightType.setImageResource(R.drawable.icon_color_daylight);
                    break;
                case 5:
                    mBinding.ivLightType.setImageResource(R.drawable.ic_fan);
                    break;
                case 6:
                    mBinding.ivLightType.setImageResource(R.drawable.ic_phase_cut_dimmer);
                    break;
                case 7:
                    mBinding.ivLightType.setImageResource(R.drawable.ic_volt_dimmer);
                    break;
                case 10:
                    mBinding.ivLightType.setImageResource(R.drawable.ic_remote);
                    break;
                // Remote types 3 and 13 share the green tinted remote icon
                case 3:
                case 13:
                    mBinding.ivLightType.setImageResource(R.drawable.ic_remote);
                    mBinding.ivLightType.setColorFilter(ContextCompat.getColor(mContext, R.color.app_green), PorterDuff.Mode.SRC_IN);
                    break;
                case 14:
                    mBinding.ivLightType.setImageResource(R.drawable.ic_volt_dimmer);
                    break;
                default:
                    break;
            }
        }

        /**
         * Maps the same type codes to label text; type 2 is the only case that also looks at the
         * device itself. For unlisted types the label is left as it was.
         */
        private void setLightTypeName(AssociatedDevice device, int type) {
            switch (type) {
                case 0:
                    mBinding.tvLightType.setText(R.string.bright_dim);
                    break;
                case 1:
                    mBinding.tvLightType.setText(R.string.warm_cool);
                    break;
                case 2:
                    // Plus label when the device is associated and its chip model type equals
                    // "1024" ignoring case, or its chip model category is "plus"; the null check
                    // guards equalsIgnoreCase on the chip model type, and the literal-first
                    // comparison lets a null category simply fail. Example: an associated device
                    // with chip model type "1024" gets the superscripted Plus label.
                    if (device.isAssociated() && device.getChipModelType() != null && (device.getChipModelType().equalsIgnoreCase("1024") || "plus".equalsIgnoreCase(device.getChipModelCategory()))) {
                        mBinding.tvLightType.setText(CommonUtils.getSuperScriptSmallString(mContext.getString(R.string.color_and_daylight_), "Plus"));
                    } else {
                        // Reached for unassociated devices or other chip models: the short name
                        // then decides between the Plus label and the plain color daylight label.
                        if (CSRUtils.is1020DeviceByShortname(device.getShortName())) {
                            mBinding.tvLightType.setText(CommonUtils.getSuperScriptSmallString(mContext.getString(R.string.color_and_daylight_), "Plus"));
                        } else {
                            mBinding.tvLightType.setText(R.string.color_daylight);
                        }
                    }
                    break;
                case 14:
                    mBinding.tvLightType.setText(R.string.name_circadian);
                    break;
                case 7:
                    mBinding.tvLightType.setText(R.string.one_to_ten_volt);
                    break;
                case 6:
                    mBinding.tvLightType.setText(R.string.phase_cut);
                    break;
                case 4:
                    mBinding.tvLightType.setText(R.string.up_down);
                    break;
                case 5:
                    mBinding.tvLightType.setText(R.string.fan);
                    break;
                case 3:
                    mBinding.tvLightType.setText(R.string.remote);
                    break;
                case 13:
                    mBinding.tvLightType.setText(R.string.remote_pro);
                    break;
                case 10:
                    mBinding.tvLightType.setText(R.string.type_mini_remote);
                    break;
                default:
                    break;
            }
        }

        public void actionLightSelect(View view) {

            if (mRecyclerViewListener != null) {
                // Position is taken at tap time, so the listener gets the row's current index, or
                // -1 if the row has no adapter position.
                mRecyclerViewListener.onLightSelected(getAdapterPosition(), view);
            }
        }

        public void bindData(AssociatedDevice device) {

            // Exceptions, including a null device from getItemAtPosition, are printed and
            // swallowed; steps that already ran keep their effect.
            try {
                int type = device.getType();
                Log.e(TAG, type + " @Position" + getAdapterPosition() + " " + device.getUuid());
                setLightTypeImage(type);

                setLightTypeName(device, type);

                String deviceName = device.getName();
                // Unassociated devices get a positional name instead of their stored one: position
                // 0 shows "Light 1", position 4 shows "Light 5".
                if (!device.isAssociated()) {
                    deviceName = "Light " + (getAdapterPosition() + 1);
                }
                Log.e("Light Adapter", "Device Name: " + deviceName + " @position: " + getAdapterPosition());
                mBinding.tvLightName.setText(deviceName);

                // The checkbox mirrors the device's isSelected field as it stands at bind time.
                mBinding.cbLightSelection.setChecked(device.isSelected);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
