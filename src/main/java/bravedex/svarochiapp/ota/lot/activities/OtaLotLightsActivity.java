/*
 * Lists lights that can take a firmware image over the mesh and passes the first of them to
 * ConnectionActivity. On start and on each swipe refresh, sendLOTAnnounce reads the image file
 * named in the intent, runs five seconds of device discovery and sends large-object-transfer
 * announcements, keeping their keys and service IDs in mAnnouncements. While the activity is
 * resumed, bus events feed the list: LOT_INTEREST replies matched against those keys add the
 * replying device, and CONFIG_INFO replies tag this place's devices with a chip type and firmware
 * number. The Update button turns the listed device's service ID into a UUID scan filter.
 */
package bravedex.svarochiapp.ota.lot.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.collection.ArrayMap;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.base.BaseCsrActivity;
import bravedex.svarochiapp.base.SvarochiApplication;
import bravedex.svarochiapp.database.AppDatabase;
import bravedex.svarochiapp.database.enitities.AssociatedDevice;
import bravedex.svarochiapp.databinding.ActivityOtaLotLightsBinding;
import bravedex.svarochiapp.databinding.ItemOtaLightsBinding;
import bravedex.svarochiapp.ibahn_logic.Association;
import bravedex.svarochiapp.meshtopology.events.MeshResponseEvent;
import bravedex.svarochiapp.meshtopology.events.MeshSystemEvent;
import bravedex.svarochiapp.ota.lot.models.InterestedDevice;
import bravedex.svarochiapp.ota.lot.utils.Utils;
import bravedex.svarochiapp.utils.BuildConfig;

import com.calterex.csrmesh2.LargeObjectTransferModelApi;
import com.qualcomm.gaiaotau.activities.ConnectionActivity;
import com.squareup.otto.Subscribe;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Receives swipe-to-refresh callbacks itself, and each refresh re-sends the announcement.
 */
public class OtaLotLightsActivity extends BaseCsrActivity implements SwipeRefreshLayout.OnRefreshListener {

    private static final String TAG = OtaLotLightsActivity.class.getSimpleName();

    private ActivityOtaLotLightsBinding mBinding;

    private OTAUpdateDevicesAdapter mAdapter;

    /**
     * Stays 0 when the intent carries no place_id extra, and is then passed as-is to the
     * CONFIG_INFO database lookup.
     */
    private int mPlaceId;

    /**
     * Becomes the adapter's backing list in setAdapter, so adding to or clearing this list changes
     * what the RecyclerView shows.
     */
    private List<AssociatedDevice> mOTAUpdateDevices = new ArrayList<>();
    /**
     * Devices whose interest replies matched an announcement; CONFIG_INFO handling searches it to
     * attach interest data to a device.
     */
    private List<InterestedDevice> mInterestedDevices = new ArrayList<>();

    /**
     * Maps announcement key to service ID. Byte arrays compare by identity in a map, so every
     * lookup here scans the keys with Arrays.equals instead of calling get with a fresh array.
     */
    private final ArrayMap<byte[], byte[]> mAnnouncements = new ArrayMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_ota_lot_lights);
        mBinding.setContext(this);
        // Runs the setup steps in order; initLayout must come after setReferences because the
        // announcement it sends updates the RecyclerView and refresh indicator.
        init();
    }

    private void init() {
        setBundleData();
        setReferences();
        setListeners();
        initLayout();
    }

    private void initLayout() {
        setAdapter();
        // The adapter must exist before the announcement, because sendLOTAnnounce clears the lists
        // and notifies the adapter.
        sendLOTAnnounce();
    }

    /**
     * Called on the bus event thread; it only reads the bundle and mAnnouncements here and posts
     * the list change to the UI thread.
     */
    private void onMeshMessageLotInterest(Bundle data) {
        // Both keys are needed, since the interest ID is compared byte by byte below.
        if (!data.containsKey("DeviceIdSrc") || !data.containsKey("InterestId")) {
            Log.i(TAG, "onMeshMessageLotInterest: bundle does NOT contain expected data");
            return;
        }

        final InterestedDevice interestedDevice = new InterestedDevice();

        interestedDevice.deviceID = data.getInt("DeviceIdSrc");
        interestedDevice.interestID = data.getByteArray("InterestId");

        if (BuildConfig.DEBUG) {
            Log.d(TAG, "Received LOT interest for device ID: " + interestedDevice.deviceID + " with interest ID: " + Utils.getDisplayStringFromBytes(interestedDevice.interestID));
        }
        // Clear the top bit before matching against the announced keys
        interestedDevice.interestID[0] &= 0x7F;

        for (byte[] interestID : mAnnouncements.keySet()) {
            if (Arrays.equals(interestID, interestedDevice.interestID)) {
                // Swaps in the stored key instance so the device holds the same array object that
                // is in mAnnouncements.
                interestedDevice.interestID = interestID;
                interestedDevice.serviceID = mAnnouncements.get(interestID);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        addInterestedDevice(interestedDevice);
                    }
                });
                break;
            }
        }
    }

    /**
     * Only logs the timed-out request in debug builds; it does not change the list or retry.
     */
    private void onMeshMessageTimeout(Bundle data) {
        final int deviceID = data.getInt("DeviceIdSrc");
        final int expectedMessage = data.getInt("_EXPECTEDMESSAGE");
        final int meshRequestId = data.getInt("MESHREQUESTID");

        if (BuildConfig.DEBUG) {
            Log.w(TAG, "handle message: MESSAGE_TIMEOUT \tdevice id = " + deviceID + "\t"
                    + "& expected message: " + Utils.getMeshMessageLabel(expectedMessage) + "\t"
                    + "& request id: " + meshRequestId);
        }
    }

    /**
     * Reverses both the base service ID and the device signature before calling
     * computeServiceUUID; onNextStep reverses the returned array again before splitting it into
     * longs.
     */
    private byte[] buildServiceUUID(byte[] base, int deviceId) {
        final byte[] signature = Utils.buildServiceSignature(deviceId);
        final byte[] serialisedSig = Utils.reverseArray(signature);
        final byte[] reversedBase = Utils.reverseArray(base);
        return LargeObjectTransferModelApi.computeServiceUUID(reversedBase, serialisedSig);
    }

    /**
     * Must run on the UI thread because it changes the adapter list and views.
     */
    private void addInterestedDevice(final InterestedDevice device) {
        if (device == null) {
            return;
        }
        // Interest replies from mesh IDs with no stored device are dropped here.
        AssociatedDevice associatedDevice = AppDatabase.getAssociatedDeviceForDeviceId(device.deviceID);
        if (associatedDevice == null) {
            return;
        }
        // The duplicate check relies on InterestedDevice's equals; a device that is already listed
        // (for example from CONFIG_INFO) only gets its interest data attached, without a second
        // row.
        if (!mInterestedDevices.contains(device)) {
            mInterestedDevices.add(device);
            AssociatedDevice listedDevice = findListedDevice(device.deviceID);
            if (listedDevice != null) {
                listedDevice.interestedDevice = device;
            } else {
                associatedDevice.interestedDevice = device;
                mAdapter.getList().add(associatedDevice);
                mAdapter.notifyItemInserted(mAdapter.getItemCount() - 1);
                mBinding.tvNoLights.setVisibility(mAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            }
        }
        // The Update button is re-evaluated on every call, including repeat interests, and is
        // enabled only while at least one row is listed.
        if (mAdapter.getItemCount() > 0) {
            mBinding.tvUpdate.setAlpha(1f);
            mBinding.tvUpdate.setEnabled(true);
        } else {
            mBinding.tvUpdate.setAlpha(0.5f);
            mBinding.tvUpdate.setEnabled(false);
        }
    }

    /**
     * Linear search by mesh device ID over the rows currently shown; returns null when no row
     * matches.
     */
    private AssociatedDevice findListedDevice(int deviceId) {
        for (AssociatedDevice listed : mAdapter.getList()) {
            if (listed != null && listed.getDeviceId() == deviceId) {
                return listed;
            }
        }
        return null;
    }

    private void setAdapter() {
        // A fresh list on each setup; setList stores this same reference, so mOTAUpdateDevices and
        // the adapter's list are one object.
        mOTAUpdateDevices = new ArrayList<>();
        mAdapter = new OTAUpdateDevicesAdapter(this);
        mAdapter.setList(mOTAUpdateDevices);
        mBinding.rvLights.setAdapter(mAdapter);
        mBinding.tvNoLights.setVisibility(mAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    private void setBundleData() {
        if (null != getIntent() && getIntent().hasExtra("place_id")) {
            mPlaceId = getIntent().getIntExtra("place_id", -1);
            // A place_id of 0 or below (or the -1 default) leaves the screen, but init still goes
            // on with the rest of its setup.
            if (mPlaceId <= 0) {
                onBackPressed();
            }
        }
    }

    private void setListeners() {
        setSupportActionBar(mBinding.toolbar);
        mBinding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mBinding.swipeRefreshLights.setOnRefreshListener(this);
    }

    private void setReferences() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        // No item animator, so rows inserted by notifyItemInserted appear without animation.
        mBinding.rvLights.setItemAnimator(null);
        mBinding.rvLights.setLayoutManager(mLayoutManager);
        mBinding.swipeRefreshLights.setColorSchemeResources(R.color.app_green);
    }

    /**
     * Click handler for the Update view; it needs at least one listed device.
     */
    public void actionUpdate(View view) {
        if (mAdapter != null && mAdapter.getItemCount() > 0) {
            onNextStep();
        } else {
            Toast.makeText(this, getString(R.string.no_paired_lights_available_for_ota_update), Toast.LENGTH_SHORT).show();
        }
    }

    private void onNextStep() {
        try {
            String filePath = getIntent().getStringExtra("EXTRA_FILE_PATH");

            if (!TextUtils.isEmpty(filePath)) {
                // Only the first row is used, whatever the number of listed lights.
                final AssociatedDevice selectedDevice = mAdapter.getList().get(0);
                final InterestedDevice selectedInterestedDevice = selectedDevice.interestedDevice;

                // A row added by CONFIG_INFO before any interest reply arrived has no
                // InterestedDevice, so no UUID can be built for it.
                if (selectedInterestedDevice != null) {
                    if (selectedInterestedDevice.serviceID != null) {
                        final byte[] serviceID = selectedInterestedDevice.serviceID;
                        // The result is read as 16 bytes: bytes 0 to 7 give the most significant
                        // long and bytes 8 to 15 the least, which together form the UUID.
                        final byte[] fullServiceUUID = Utils.reverseArray(buildServiceUUID(serviceID, selectedInterestedDevice.deviceID));
                        final long serviceUUIDMost = Utils.extractLongFromByteArray(fullServiceUUID, 0, 8, false);
                        final long serviceUUIDLeast = Utils.extractLongFromByteArray(fullServiceUUID, 8, 8, false);
                        startLEGAIAOTAUApplication(filePath, new UUID(serviceUUIDMost, serviceUUIDLeast));
                    } else {
                        Toast.makeText(this, "Device with unknown service ID", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(this, "Device with unknown service ID", Toast.LENGTH_LONG).show();
                }

            } else {
                Toast.makeText(this, "No file selected", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startLEGAIAOTAUApplication(String filePath, UUID uuid) {
        try {
            // Passes the same file path and the UUID as a scan filter; if starting the activity
            // throws, the toast below is shown instead.
            Intent intent = new Intent(this, ConnectionActivity.class);
            intent.putExtra("EXTRA_FILE_PATH", filePath);
            intent.putExtra("EXTRA_SERVICE_FILTER", uuid);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Please install GAIA OTAU app.", Toast.LENGTH_LONG).show();
        }
    }

    // ------------------------------------------------------- Other methods

    private byte[] getFileBytes() throws Exception {
        // Throws if the extra is missing or the file cannot be read; sendLOTAnnounce catches this
        // and shows the file error dialog.
        String filePath = getIntent().getStringExtra("EXTRA_FILE_PATH");

        return Utils.getBytesFromFile(new File(filePath));
    }

    private void sendLOTAnnounce() {
        byte[] fileBytes;

        try {
            fileBytes = getFileBytes();
            int length = fileBytes.length;
            // The header fields read below reach byte 23 (version at 21 to 23), so a file under 25
            // bytes is rejected before those reads.
            if (length < 25) {
                throw new Exception("File too small.");
            }
        } catch (Exception e) {
            e.printStackTrace();
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.alert_file_error_title);
            builder.setMessage(R.string.alert_file_error_message);
            builder.setPositiveButton(R.string.button_ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Leaving the screen is the only way out of the error dialog, as no image can
                    // be announced.
                    onBackPressed();
                }
            });
            builder.show();
            return;
        }

        final int company = Utils.extractIntFromByteArray(fileBytes, 16, 2, false);
        final int imageEncoding = Utils.extractIntFromByteArray(fileBytes, 19, 1, false);
        final int imageType = Utils.extractIntFromByteArray(fileBytes, 20, 1, false);
        final int imageSize = fileBytes.length;
        // Integer division drops the remainder, so a 5000-byte file is announced as 4 KB.
        final int imageSizeInKb = imageSize / 1024;
        final int platform = Utils.extractIntFromByteArray(fileBytes, 18, 1, false);
        final byte[] version = new byte[3];
        System.arraycopy(fileBytes, 21, version, 0, 3);
        // Device ID and target are both 0 in the announcement call below.
        final int deviceId = 0;
        final int target = 0;

        // Clears the shared list before the new round of interest and CONFIG_INFO replies.
        mOTAUpdateDevices.clear();
        mInterestedDevices.clear();
        mAdapter.notifyDataSetChanged();

        mBinding.swipeRefreshLights.setRefreshing(true);

        // Runs on the calling thread's looper; after 5000 ms it stops discovery, hides the spinner
        // and shows the empty text if nothing was found.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Association.discoverDevices(false);
                mBinding.swipeRefreshLights.setRefreshing(false);
                mBinding.tvNoLights.setVisibility(mAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            }
        }, 5000);
        Association.discoverDevices(true);

        if (BuildConfig.DEBUG) {
            Log.i(TAG, "attempt to send LOT announce: device=" + deviceId +
                    " | company=" + company +
                    " | encoding type=" + imageEncoding +
                    " | size=" + imageSizeInKb +
                    " | version=" + Utils.getStringFromBytes(version) +
                    " | target=" + target +
                    " | platform=" + platform +
                    " | imageType=" + imageType);
        }

        final Map<byte[], byte[]> announcements;
        // Returns key to service ID pairs; the keys are what interest replies are later compared
        // against after their top bit is cleared.
        announcements = LargeObjectTransferModelApi.announce(deviceId, company, platform, imageEncoding, imageType,
                imageSizeInKb, version, target);

        for (Map.Entry<byte[], byte[]> announcement : announcements.entrySet()) {
            byte[] key = announcement.getKey();
            byte[] value = announcement.getValue();
            boolean added = false;

            // mAnnouncements is never cleared, so an equal key from an earlier refresh keeps its
            // map entry and only takes the new service ID; this stops the same key piling up
            // across refreshes.
            for (byte[] existingKey : mAnnouncements.keySet()) {
                if (Arrays.equals(existingKey, key)) {
                    mAnnouncements.put(existingKey, value);
                    added = true;
                    break;
                }
            }
            if (!added) {
                mAnnouncements.put(key, value);
            }
            if (BuildConfig.DEBUG) {
                Log.d(TAG, "New LOT announcement" + "\t\t" + "key: " + Utils.getStringFromBytes(key)
                        + "\t\t" + "announcement value: " + Utils.getStringFromBytes(value));
                Log.d(TAG, "New LOT announcement" + "\t\t" + "key: " + Utils.getDisplayStringFromBytes(key)
                        + "\t\t" + "announcement value: " + Utils.getDisplayStringFromBytes(value));
            }
        }
    }

    @Subscribe
    public void onEvent(MeshSystemEvent event) {
        switch (event.what) {
            case SCANNING_BRIDGE:
                bravedex.svarochiapp.utils.Log.e(TAG, "Bridge disconnected again scanning");
                finish();
                break;
            case BRIDGE_CONNECTED:
                bravedex.svarochiapp.utils.Log.e(TAG, "onConnected");
                finish();
                break;
            case BRIDGE_DISCONNECTED:
                bravedex.svarochiapp.utils.Log.e(TAG, "onDisconnected");
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onPause() {
        // Unregistering here means no mesh event reaches this screen while it is paused, and
        // replies sent during that time are missed.
        SvarochiApplication.bus.unregister(this);
        super.onPause();
    }

    @Override
    protected void onResume() {
        SvarochiApplication.bus.register(this);
        super.onResume();
    }

    /**
     * CONFIG_INFO work is posted to the main looper because it reads the database and updates the
     * list and views; LOT_INTEREST and TIMEOUT are handled on the delivering thread.
     */
    @Subscribe
    public void onEvent(final MeshResponseEvent event) {
        switch (event.what) {
            case CONFIG_INFO: {
                bravedex.svarochiapp.utils.Log.e(TAG, "CONFIG_INFO");
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        Bundle data = event.data;
                        if (data != null) {
                            int deviceID = data.getInt("DeviceIdSrc");
                            byte[] versionInformation = data.getByteArray("VersionInformation");
                            // Only a 4-byte version is used: byte 1 is taken as the major value
                            // and byte 3 as the minor.
                            if (versionInformation != null && versionInformation.length == 4) {
                                byte MAJOR = versionInformation[1];
                                byte MINOR = versionInformation[3];

                                // The lookup is limited to the current place, and devices already
                                // in the list (by their equals) are skipped.
                                AssociatedDevice associatedDevice = AppDatabase.getAssociatedDeviceForDeviceAndPlaceId(mPlaceId, deviceID);
                                if (associatedDevice != null && !mOTAUpdateDevices.contains(associatedDevice)) {
                                    bravedex.svarochiapp.utils.Log.e(TAG, "CONFIG_INFO: DeviceId: " + deviceID + " MAJOR: " + MAJOR + " MINOR: " + MINOR + " DeviceName: " + associatedDevice.getName());
                                    // Only major value 3 adds the device to the list, with chip
                                    // type 1024 and the minor value as firmware; value 2 records
                                    // chip type 1010 but does not list it.
                                    if (MAJOR == 3) {
                                        associatedDevice.setChipModelType("1024");
                                        associatedDevice.setFirmwareVersion(MINOR + "");
                                        // Attaches the first saved interest with the same mesh ID,
                                        // so an interest that arrived before CONFIG_INFO is not
                                        // lost.
                                        for (int i = 0; i < mInterestedDevices.size(); i++) {
                                            InterestedDevice interestedDevice = mInterestedDevices.get(i);
                                            if (interestedDevice == null) {
                                                continue;
                                            }
                                            if (interestedDevice.deviceID == associatedDevice.getDeviceId()) {
                                                associatedDevice.interestedDevice = interestedDevice;
                                                break;
                                            }
                                        }
                                        if (findListedDevice(deviceID) == null) {
                                            mOTAUpdateDevices.add(associatedDevice);
                                            mAdapter.notifyItemInserted(mAdapter.getItemCount() - 1);
                                        }
                                        mBinding.tvNoLights.setVisibility(mAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                                    } else if (MAJOR == 2) {
                                        associatedDevice.setChipModelType("1010");
                                        associatedDevice.setFirmwareVersion(MINOR + "");
                                    }
                                    // Runs for every matching device, whatever the major value,
                                    // saving the chip type and firmware fields set above.
                                    associatedDevice.update();
                                }
                            }
                        }
                        bravedex.svarochiapp.utils.Log.e(TAG, "DATA_RECEIVE_BLOCK Handler");
                    }
                });
                break;
            }
            case LOT_INTEREST:
                onMeshMessageLotInterest(event.data);
                break;
            case TIMEOUT:
                onMeshMessageTimeout(event.data);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * The refresh gesture repeats the full announce and discovery cycle.
     */
    @Override
    public void onRefresh() {
        sendLOTAnnounce();
    }

    /**
     * Inner class, so getString below uses the activity's resources; the selection lists are
     * created empty and only exposed through getters.
     */
    public class OTAUpdateDevicesAdapter extends RecyclerView.Adapter<OTAUpdateDevicesAdapter.OTAUpdateDeviceViewHolder> {

        private Context mContext;
        private List<AssociatedDevice> mOTAUpdateAvailableDevices;
        private List<Integer> mSelectedIds;
        private List<AssociatedDevice> mSelectedDevices;

        public OTAUpdateDevicesAdapter(Context mContext) {
            this.mContext = mContext;
            mSelectedIds = new ArrayList<>();
            mSelectedDevices = new ArrayList<>();
        }

        /**
         * A null list becomes an empty one; otherwise the given list is shuffled in place and kept
         * by reference.
         */
        public void setList(List<AssociatedDevice> list) {
            this.mOTAUpdateAvailableDevices = list;
            if (mOTAUpdateAvailableDevices == null) {
                this.mOTAUpdateAvailableDevices = new ArrayList<>();
            } else {
                Collections.shuffle(mOTAUpdateAvailableDevices);
            }
        }

        @Override
        public void onBindViewHolder(OTAUpdateDeviceViewHolder holder, int position) {
            AssociatedDevice device = getItemAtPosition(position);
            holder.bindData(device);
        }

        @Override
        public OTAUpdateDeviceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ItemOtaLightsBinding binding = ItemOtaLightsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new OTAUpdateDeviceViewHolder(binding);
        }

        /**
         * Returns null for a negative index or one past the end instead of throwing.
         */
        public AssociatedDevice getItemAtPosition(int position) {
            if (mOTAUpdateAvailableDevices == null || position <= -1 || mOTAUpdateAvailableDevices.size() <= position) {
                return null;
            } else {
                return mOTAUpdateAvailableDevices.get(position);
            }
        }

        @Override
        public int getItemCount() {
            // Reports 0 when no list has been set.
            return mOTAUpdateAvailableDevices != null ? mOTAUpdateAvailableDevices.size() : 0;
        }

        public List<AssociatedDevice> getList() {
            return mOTAUpdateAvailableDevices;
        }

        public List<Integer> getSelectedDeviceIdsList() {
            return mSelectedIds;
        }

        public List<AssociatedDevice> getSelectedDevicesList() {
            return mSelectedDevices;
        }

        public class OTAUpdateDeviceViewHolder extends RecyclerView.ViewHolder {

            private ItemOtaLightsBinding binding;

            public OTAUpdateDeviceViewHolder(ItemOtaLightsBinding itemView) {
                super(itemView.getRoot());
                binding = itemView;
            }

            /**
             * Shows the device name and a label derived from its type code.
             */
            public void bindData(AssociatedDevice associatedDevice) {

                binding.tvLight.setText(associatedDevice.getName());
                binding.tvLightType.setText(getLightTypeName(associatedDevice.getType()));
            }

            /**
             * Type codes 0 to 7, 10, 13 and 14 each map to a string resource; any other code, such
             * as 8 or 12, gives an empty label.
             */
            private String getLightTypeName(int type) {
                switch (type) {
                    case 0:
                        return getString(R.string.bright_dim);
                    case 1:
                        return getString(R.string.warm_cool);
                    case 2:
                        return getString(R.string.color_and_daylight_);
                    case 3:
                        return getString(R.string.remote);
                    case 4:
                        return getString(R.string.up_down);
                    case 5:
                        return getString(R.string.fan);
                    case 6:
                        return getString(R.string.phase_cut);
                    case 7:
                        return getString(R.string.one_to_ten_volt);
                    case 10:
                        return getString(R.string.name_smart_play_mini);
                    case 13:
                        return getString(R.string.remote_pro);
                    case 14:
                        return getString(R.string.name_circadian);
                    default:
                        return "";
                }
            }

        }
    }

}
