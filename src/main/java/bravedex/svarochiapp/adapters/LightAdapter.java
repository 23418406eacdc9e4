/*
 * Feeds a RecyclerView with one row per ScanDevice, turning each device's type, pairing state and
 * switch state into an icon, name, type label and selection styling. setList replaces the backing
 * list while carrying over each device's switch and power flags from the previous list by device
 * ID, then may force flags according to a count of lit lights. Each LightViewHolder derives a
 * missing type from the UUID during binding and writes it back for paired devices. It also
 * forwards taps and long presses, as adapter positions, to the IRecyclerViewListener given at
 * construction.
 */
package bravedex.svarochiapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.database.enitities.AssociatedDevice;
import bravedex.svarochiapp.databinding.ItemLightBinding;
import bravedex.svarochiapp.ibahn_logic.CSRUtils;
import bravedex.svarochiapp.model.devices.ScanDevice;
import bravedex.svarochiapp.utils.CommonUtils;
import bravedex.svarochiapp.utils.Log;

import java.util.ArrayList;
import java.util.List;

public class LightAdapter extends RecyclerView.Adapter<LightAdapter.LightViewHolder> {
    private static final String TAG = "LightAdapter";
    private IRecyclerViewListener mRecyclerViewListener;
    private Context mContext;
    private List<ScanDevice> mScanDevices;
    /**
     * Count passed to setList: 0 switches every device off, 1 switches the last device on if it is
     * paired, and any other value leaves the carried-over flags alone.
     */
    private int switchOnLights;

    public LightAdapter(Context context, IRecyclerViewListener recyclerViewListener) {
        mContext = context;
        mRecyclerViewListener = recyclerViewListener;
    }

    /**
     * Runs after setList has copied the old flags, so its result overrides them; for example, with
     * switchOnLights 1 and three devices, only index 2 is changed, and only when it is associated.
     */
    private void setLightsSwitchStatus() {
        switch (switchOnLights) {
            case 0:
                for (ScanDevice scanDevice : mScanDevices) {
                    scanDevice.setSwitchOn(false);
                    scanDevice.setPowerSupplied(false);
                }
                break;
            case 1:
                if (mScanDevices != null && mScanDevices.size() > 0) {
                    ScanDevice scanDevice = mScanDevices.get(mScanDevices.size() - 1);
                    if (scanDevice.isAssociated()) {
                        scanDevice.setSwitchOn(true);
                        scanDevice.setPowerSupplied(true);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Keeps the caller's list itself, not a copy, and mutates its ScanDevice objects; nothing here
     * notifies the adapter, so the caller must do that for rows to redraw.
     */
    public void setList(List<ScanDevice> scanDevices, int switchOnLights) {
        this.switchOnLights = switchOnLights;
        // Snapshot of the previous devices, taken before the field is overwritten, so their switch
        // and power flags can still be read below.
        List<ScanDevice> oldScanDevices = new ArrayList<>();
        if (mScanDevices == null) {
            mScanDevices = new ArrayList<>();
        }
        oldScanDevices.addAll(mScanDevices);
        mScanDevices = scanDevices;
        for (ScanDevice scanDevice : mScanDevices) {
            for (ScanDevice oldScanDevice : oldScanDevices) {
                // Matching is by device ID with a full scan of the old list; if the old list held
                // the same ID twice, the later entry's flags win.
                if (scanDevice.getDeviceID() == oldScanDevice.getDeviceID()) {
                    scanDevice.setSwitchOn(oldScanDevice.isSwitchOn());
                    scanDevice.setPowerSupplied(oldScanDevice.isPowerSupplied());
                }
            }
        }
        setLightsSwitchStatus();
    }

    /**
     * Swaps in the given list as is, with no flag carry-over and no override by switch count.
     */
    public void setOldList(List<ScanDevice> scanDevices) {
        if (mScanDevices == null) {
            mScanDevices = new ArrayList<>();
        }
        mScanDevices = scanDevices;
    }

    @Override
    public void onBindViewHolder(LightViewHolder holder, int position) {
        ScanDevice scanDevice = getItemAtPosition(position);
        holder.bindData(scanDevice);
    }

    @Override
    public LightViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemLightBinding binding = ItemLightBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new LightViewHolder(binding);
    }

    /**
     * Returns null for a negative or too large position or before any list is set; bindData then
     * leaves the row untouched.
     */
    public ScanDevice getItemAtPosition(int position) {
        return mScanDevices != null && position > -1 && mScanDevices.size() > position ? mScanDevices.get(position) : null;
    }

    @Override
    public int getItemCount() {
        return mScanDevices != null ? mScanDevices.size() : 0;
    }

    public List<ScanDevice> getList() {
        return mScanDevices;
    }

    /**
     * Callbacks receive getAdapterPosition(), which RecyclerView reports as NO_POSITION (-1) when
     * the holder is no longer bound to a position.
     */
    public interface IRecyclerViewListener {

        void onLampIconClick(int position);

        void onLampIconLongPress(int position);

        void onControlClick(int position);

        void onSwitchOnOffClick(int position, View view);
    }

    /**
     * Holders are reused across positions, so every bind must reset anything a previous device may
     * have changed, such as icon visibility, alpha and the long-press listener.
     */
    public class LightViewHolder extends RecyclerView.ViewHolder {
        private ItemLightBinding mBinding;

        public LightViewHolder(ItemLightBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
            // Hands this holder to the binding so the layout can reach the action methods below,
            // which take a View as click handlers do.
            mBinding.setContext(this);
        }

        /**
         * Reads the eighth to fifth characters from the end of the UUID string. When they are
         * "4942", the last two characters pick the type, each listed suffix mapping to its value
         * minus one: a UUID ending in 49420003 gives type 2, and one ending in 49420015 gives type
         * 14. The UUID needs at least eight characters or substring throws. Returns the device's
         * type afterwards, which stays -1 when nothing matched.
         */
        private int getDeviceType(ScanDevice scanDevice) {
            String uuid = scanDevice.getUuidString();
            String fourDigits = uuid.substring(uuid.length() - 8, uuid.length() - 4);
            if (fourDigits.equals("4942")) {
                final String trailingDigits = uuid.substring(uuid.length() - 2);
                int type;
                switch (trailingDigits) {
                    case "01":
                        type = 0;
                        break;
                    case "02":
                        type = 1;
                        break;
                    case "03":
                        type = 2;
                        break;
                    case "04":
                        type = 3;
                        break;
                    case "05":
                        type = 4;
                        break;
                    case "06":
                        type = 5;
                        break;
                    case "07":
                        type = 6;
                        break;
                    case "08":
                        type = 7;
                        break;
                    case "11":
                        type = 10;
                        break;
                    case "14":
                        type = 13;
                        break;
                    case "15":
                        type = 14;
                        break;
                    default:
                        type = -1;
                }
                // Unknown suffixes leave the current type untouched
                if (type > -1) {
                    scanDevice.setType(type);
                }
            }
            return scanDevice.getType();
        }

        /**
         * Paired devices keep their stored name; unpaired ones get a label for their type plus
         * their 1-based row number. For example, an unpaired type-5 device at position 2 is shown
         * as the fan name followed by " 3". Types 0, 1, 2, 4 and unknown types fall through to
         * "Light N".
         */
        private void setLightName(ScanDevice scanDevice) {
            String lightName = scanDevice.getName();
            if (!scanDevice.isAssociated()) {
                switch (scanDevice.getType()) {
                    case 6:
                        lightName = mContext.getString(R.string.name_phase_cut) + " " + (getAdapterPosition() + 1);
                        break;
                    case 5:
                        lightName = mContext.getString(R.string.name_fan) + " " + (getAdapterPosition() + 1);
                        break;
                    case 7:
                        lightName = mContext.getString(R.string.name_one_to_ten_volt) + " " + (getAdapterPosition() + 1);
                        break;
                    case 13:
                        lightName = mContext.getString(R.string.name_smart_play_remote_pro) + " " + (getAdapterPosition() + 1);
                        break;
                    case 14:
                        lightName = mContext.getString(R.string.name_circadian) + " " + (getAdapterPosition() + 1);
                        break;
                    case 3:
                        lightName = mContext.getString(R.string.name_smart_play_remote) + " " + (getAdapterPosition() + 1);
                        break;
                    case 10:
                        lightName = mContext.getString(R.string.name_smart_play_mini) + " " + (getAdapterPosition() + 1);
                        break;
                    default:
                        lightName = "Light " + (getAdapterPosition() + 1);
                }
            }
            Log.e(TAG, "Device Name: " + lightName + " @position: " + getAdapterPosition());
            mBinding.tvLightName.setText(lightName);
        }

        private void setLightType(ScanDevice scanDevice) {
            // Both buttons are made visible first because a recycled holder may have hidden them
            // for a remote or dimmer; the cases below hide only what each type lacks.
            mBinding.ivOnOff.setVisibility(View.VISIBLE);
            mBinding.ivSettings.setVisibility(View.VISIBLE);
            int type = scanDevice.getType();
            switch (type) {
                case 0:
                    mBinding.tvLightType.setText(R.string.bright_dim);
                    break;
                case 1:
                    mBinding.tvLightType.setText(R.string.warm_cool);
                    break;
                case 2:
                    // With a non-null chip model, a model of 1024 or a category of plus in any
                    // case gives the "Plus" label; failing that, the CSRUtils short-name check
                    // decides between "Plus" and the plain colour and daylight label.
                    if(scanDevice.getChipModelType()!=null&&(scanDevice.getChipModelType().equalsIgnoreCase("1024")
                            || "plus".equalsIgnoreCase(scanDevice.getChipModelCategory()))){
                        mBinding.tvLightType.setText(CommonUtils.getSuperScriptSmallString(mContext.getString(R.string.color_and_daylight_), "Plus"));
                    }
                    else {
                        if (CSRUtils.is1020DeviceByShortname(scanDevice.getShortName())){
                            mBinding.tvLightType.setText(CommonUtils.getSuperScriptSmallString(mContext.getString(R.string.color_and_daylight_), "Plus"));
                        }
                        else {
                            mBinding.tvLightType.setText(R.string.color_daylight);
                        }

                    }
                    break;
                case 3:
                    mBinding.tvLightType.setText(R.string.remote);
                    mBinding.ivOnOff.setVisibility(View.GONE);
                    break;
                case 4:
                    mBinding.tvLightType.setText(R.string.up_down);
                    break;
                case 5:
                    mBinding.tvLightType.setText(R.string.fan);
                    break;
                case 6:
                    mBinding.tvLightType.setText(R.string.phase_cut);
                    mBinding.ivSettings.setVisibility(View.GONE);
                    break;
                case 7:
                    mBinding.tvLightType.setText(R.string.one_to_ten_volt);
                    mBinding.ivSettings.setVisibility(View.GONE);
                    break;
                case 10:
                    mBinding.tvLightType.setText(R.string.type_mini_remote);
                    mBinding.ivSettings.setVisibility(View.GONE);
                    mBinding.ivOnOff.setVisibility(View.GONE);
                    break;
                case 14:
                    mBinding.tvLightType.setText(R.string.name_circadian);
                    break;
                case 13:
                    mBinding.tvLightType.setText(R.string.remote_pro);
                    mBinding.ivOnOff.setVisibility(View.GONE);
                    break;
            }
        }

        /**
         * Full opacity marks a paired device; types 1 and 4 share one icon, as do 7 and 14, and 3,
         * 10 and 13.
         */
        private void setLightTypeImage(int deviceType) {
            mBinding.ivLightType.setAlpha(1f);
            switch (deviceType) {
                case 0:
                    mBinding.ivLightType.setImageResource(R.drawable.ic_bright_dim);
                    break;
                case 1:
                    mBinding.ivLightType.setImageResource(R.drawable.ic_warm_cool);
                    break;
                case 2:
                    mBinding.ivLightType.setImageResource(R.drawable.ic_color_daylight);
                    break;
                case 3:
                    mBinding.ivLightType.setImageResource(R.drawable.ic_remote);
                    break;
                case 4:
                    mBinding.ivLightType.setImageResource(R.drawable.ic_warm_cool);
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
                case 14:
                    mBinding.ivLightType.setImageResource(R.drawable.ic_volt_dimmer);
                    break;
                case 13:
                    mBinding.ivLightType.setImageResource(R.drawable.ic_remote);
                    break;
            }
        }

        /**
         * Half opacity marks an unpaired device; this differs from setLightTypeImage only in the
         * fan icon and in the generic unpaired icon used for any unlisted type, including -1.
         */
        private void setLightTypeUnpairedImage(int deviceType) {
            mBinding.ivLightType.setAlpha(0.5f);
            switch (deviceType) {
                case 0:
                    mBinding.ivLightType.setImageResource(R.drawable.ic_bright_dim);
                    break;
                case 1:
                    mBinding.ivLightType.setImageResource(R.drawable.ic_warm_cool);
                    break;
                case 2:
                    mBinding.ivLightType.setImageResource(R.drawable.ic_color_daylight);
                    break;
                case 3:
                    mBinding.ivLightType.setImageResource(R.drawable.ic_remote);
                    break;
                case 4:
                    mBinding.ivLightType.setImageResource(R.drawable.ic_warm_cool);
                    break;
                case 5:
                    mBinding.ivLightType.setImageResource(R.drawable.ic_fan_unpaired);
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
                case 14:
                    mBinding.ivLightType.setImageResource(R.drawable.ic_volt_dimmer);
                    break;
                case 13:
                    mBinding.ivLightType.setImageResource(R.drawable.ic_remote);
                    break;
                default:
                    mBinding.ivLightType.setImageResource(R.drawable.icon_unpaired);
            }
        }

        /**
         * Reports the row position rather than the device, so the listener must look the device
         * up, for example with getItemAtPosition.
         */
        public void actionControl(View view) {
            if (mRecyclerViewListener != null) {
                mRecyclerViewListener.onControlClick(getAdapterPosition());
            }
        }

        public void actionPairUnpair(View view) {
            if (mRecyclerViewListener != null) {
                mRecyclerViewListener.onLampIconClick(getAdapterPosition());
            }
        }

        public void actionSwitchOnOff(View view) {
            if (mRecyclerViewListener != null) {
                mRecyclerViewListener.onSwitchOnOffClick(getAdapterPosition(), view);
            }
        }

        /**
         * Order matters: the type is settled first because the icon, name and type label all read
         * it, then the pairing-dependent views are set, then the selection states.
         */
        public void bindData(ScanDevice scanDevice) {
            if (scanDevice == null) {
                return;
            }
            // Any exception, such as one from a UUID shorter than eight characters in
            // getDeviceType, is printed and leaves the row only partly updated.
            try {
                int deviceType = scanDevice.getType();
                Log.e(TAG, "bindData1 " + deviceType + " @Position" + getAdapterPosition() + " " + scanDevice.getUuidString());
                // -1 means the type is not known yet; it is derived from the UUID and, for a
                // paired device with a result, saved through update() on the AssociatedDevice
                // obtained for this scan device.
                if (deviceType == -1) {
                    deviceType = getDeviceType(scanDevice);
                    Log.e(TAG, "bindData2 " + deviceType + " @Position" + getAdapterPosition() + " " + scanDevice.getUuidString());
                    if (scanDevice.isAssociated() && deviceType > -1) {
                        Log.e(TAG, "Updating device type: " + deviceType);
                        AssociatedDevice device = AssociatedDevice.getAssociatedDevice(scanDevice);
                        device.update();
                    }
                }
                // Long press is offered only for paired devices; returning false leaves the long
                // click unconsumed.
                if (scanDevice.isAssociated()) {
                    mBinding.llLampIcon.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            if (mRecyclerViewListener != null) {
                                mRecyclerViewListener.onLampIconLongPress(getAdapterPosition());
                            }
                            return false;
                        }
                    });
                    setLightTypeImage(deviceType);
                    mBinding.tvLightStatus.setText(mContext.getString(R.string.paired));
                } else {
                    // Clearing the listener stops a recycled holder from keeping the long press of
                    // a paired device it showed before.
                    mBinding.llLampIcon.setOnLongClickListener(null);
                    setLightTypeUnpairedImage(deviceType);
                    mBinding.tvLightStatus.setText(mContext.getString(R.string.unpaired));
                }
                setLightName(scanDevice);
                setLightType(scanDevice);

                // Selected state follows pairing for the labels and settings icon, but follows the
                // switch flag for the on/off icon.
                mBinding.tvLightStatus.setSelected(scanDevice.isAssociated());
                mBinding.tvLightName.setSelected(scanDevice.isAssociated());
                mBinding.tvLightType.setSelected(scanDevice.isAssociated());
                mBinding.ivSettings.setSelected(scanDevice.isAssociated());
                mBinding.ivOnOff.setSelected(scanDevice.isSwitchOn());

                // Hands the device to the layout's binding variable last, after the direct view
                // updates above.
                mBinding.setScanDevice(scanDevice);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
