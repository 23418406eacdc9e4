/*
 * Lists the mesh devices of one place in a RecyclerView and drives pairing, renaming, unpairing,
 * on/off control and power-state polling for them. onCreate reads the project and place ids from
 * the arguments before onCreateView calls init, which registers with EventBus and builds the
 * LightAdapter from the database; onDestroyView undoes the registration, timers and scan. Public
 * handlers take mesh-library Bundles for discovery, appearance, association, config info and data
 * blocks, fold them into the adapter list and save paired devices through DBFlow. The polling
 * timers, the BLE scan callback and the event handlers share the place's stored devices, the
 * adapter and the pending id list mAssociatedDeviceIds.
 */
package bravedex.svarochiapp.fragments;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.ParcelUuid;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.activities.ControllerActivity;
import bravedex.svarochiapp.activities.HomeActivity;
import bravedex.svarochiapp.activities.smartremote.SmartRemoteConfigurationActivity;
import bravedex.svarochiapp.adapters.LightAdapter;
import bravedex.svarochiapp.base.BaseFragment;
import bravedex.svarochiapp.database.AppDatabase;
import bravedex.svarochiapp.database.enitities.AssociatedDevice;
import bravedex.svarochiapp.database.enitities.AssociatedDevice_Table;
import bravedex.svarochiapp.database.enitities.GroupMap;
import bravedex.svarochiapp.database.enitities.GroupMap_Table;
import bravedex.svarochiapp.database.enitities.Place;
import bravedex.svarochiapp.database.enitities.PlaceMap;
import bravedex.svarochiapp.database.enitities.PlaceMap_Table;
import bravedex.svarochiapp.database.enitities.Place_Table;
import bravedex.svarochiapp.database.enitities.SmartSwitchPreset;
import bravedex.svarochiapp.database.enitities.SmartSwitchPreset_Table;
import bravedex.svarochiapp.databinding.FragmentLightsBinding;
import bravedex.svarochiapp.ibahn_logic.Association;
import bravedex.svarochiapp.ibahn_logic.CSRUtils;
import bravedex.svarochiapp.ibahn_logic.Data;
import bravedex.svarochiapp.ibahn_logic.DataSender;
import bravedex.svarochiapp.ibahn_logic.Preferences;
import bravedex.svarochiapp.ibahn_logic.RecoveryModule;
import bravedex.svarochiapp.interfaces.IEditTextDialogClickListener;
import bravedex.svarochiapp.meshtopology.api.ConfigModel;
import bravedex.svarochiapp.meshtopology.librarymanager.MeshLibraryManager;
import bravedex.svarochiapp.model.devices.ScanDevice;
import bravedex.svarochiapp.utils.CommonUtils;
import bravedex.svarochiapp.utils.DialogUtils;
import bravedex.svarochiapp.utils.Log;
import bravedex.svarochiapp.utils.MessageEvent;

import com.calterex.csrmesh2.DataModelApi;
import com.calterex.csrmesh2.DeviceInfo;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the adapter's click listener, so taps, long presses and switch toggles on rows come
 * back here with the row position.
 */
public class LightsFragment extends BaseFragment implements LightAdapter.IRecyclerViewListener {

    /**
     * Matched against bytes INDEX_UUID_1 and INDEX_UUID_2 of a raw BLE scan record. The constants
     * and the array elements are both signed Java bytes, so the casts keep the comparisons in the
     * same range.
     */
    public static final byte UUID_1 = (byte) 241;
    public static final byte UUID_2 = (byte) 254;
    public static final int INDEX_UUID_1 = 5;
    public static final int INDEX_UUID_2 = 6;
    /**
     * Upper bound on stored devices for the current place. onLampIconClick refuses to start a new
     * pairing once the database list for the place has this many entries.
     */
    private static final int MAX_PAIRED_LIGHTS = 100;
    /**
     * Milliseconds after which scanLeDevice schedules itself to stop a scan it has just started.
     */
    private static final long SCAN_PERIOD = 5000;  // Stops scanning after 5 seconds.
    private static final String TAG = LightsFragment.class.getSimpleName();
    /**
     * Ids of associated devices that have not yet reported a power state. associatedDeviceIds
     * rebuilds it. An id is removed when a state arrives from a BLE advertisement, a data block or
     * a user toggle. Once the list is empty, the polling timers and the scan stop.
     */
    private List<Integer> mAssociatedDeviceIds;
    /**
     * Devices stored for mPlaceId, reloaded from the database by setLightAdapter. State handlers
     * update these objects and use their indexes as adapter positions.
     */
    private List<ScanDevice> mAssociatedDevices;
    private int mPlaceId;
    private Place mPlace;
    private int mProjectId;
    private LightAdapter mLightAdapter;
    private FragmentLightsBinding mBinding;
    /**
     * Polling timer started by fetchAllLampsState. Every Fetch_State_Light_Status_Update_Delay it
     * marks silent devices as off and unpowered, until its attempts run out.
     */
    private Runnable mFetchAllLampStateRunnable;
    private Handler mFetchAllLampStateHandler;
    /**
     * Short timer that repeats the broadcast status request a few times.
     * fetchAllLampsStateSendData replaces it on every call.
     */
    private Runnable mFetchAllLampStateDataSendRunnable;
    private Handler mFetchAllLampStateDataSendHandler;
    private Handler mScanHandler;
    private Runnable mScanRunnable;
    /**
     * True while the list is dragged or settling. Discovery and mesh updates that arrive then are
     * dropped, not queued.
     */
    private boolean isLightsInFling;
    /**
     * One-shot guard between the RecoveryModule response and the 10 second fallback in
     * fetchLampStateAndUnpair. Whichever runs first clears it, so the other does nothing.
     */
    boolean isLampStatusFetching;
    private BluetoothAdapter mBluetoothAdapter;
    /**
     * Held as Object and cast to ScanCallback where it is used. setBridgeScanCallBackNew creates
     * it lazily, and it is set to null when a scan stops, so the next start builds a new one.
     */
    private Object mBridgeScanCallbackNew;
    RecoveryModule mRecoveryModule;
    /**
     * Counts runs of the broadcast request timer. fetchAllLampsState resets it to 1 before the
     * first burst.
     */
    private int attemptOfFetchStateSendData = 1;
    /**
     * Counts runs of the polling timer. Reaching 5 ends polling and switches to per-device
     * requests.
     */
    private int attemptOfFetchState;
    /**
     * Base interval in milliseconds. It is the delay before polling starts and the polling period;
     * divided by ten (200 ms) it is the gap between broadcast bursts.
     */
    private static final int Fetch_State_Light_Status_Update_Delay = 2000;
    /**
     * elapsedRealtime of the last accepted tap or long press. Any second one within 500 ms of it
     * is ignored.
     */
    private long mPairUnpairLastClickTime = 0;

    /**
     * Rebuilds mAssociatedDeviceIds from scratch with the ids of the entries in mAssociatedDevices
     * that are marked associated, so every such device is pending again. With a null or empty
     * device list the result is an empty list.
     */
    private List<Integer> associatedDeviceIds() {
        mAssociatedDeviceIds = new ArrayList<>();
        if (mAssociatedDevices != null && mAssociatedDevices.size() > 0) {
            for (ScanDevice scanDevice : mAssociatedDevices) {
                if (scanDevice.isAssociated()) {
                    mAssociatedDeviceIds.add(scanDevice.getDeviceID());
                }
            }
        }
        return mAssociatedDeviceIds;
    }

    /**
     * Wipes every local record of the devices whose stored rows share the scanned hash: groups,
     * scenes, presets, circadian and custom effects, place maps and group maps. Rows with an id
     * below zero are skipped. The scanDevice argument only decides the preset and circadian
     * branches, so its type must already be set.
     */
    private void deleteAssociatedDeviceOnMASP(ScanDevice scanDevice, List<AssociatedDevice> existsList) {
        for (AssociatedDevice associatedDevice : existsList) {
            if (associatedDevice != null && associatedDevice.getDeviceId() > -1) {
                int deviceId = associatedDevice.getDeviceId();

                Log.e(TAG, "onUpdateDevice deleting device: " + associatedDevice.toString());

                // The row object is deleted here, and all rows with the same id are deleted again
                // just below by query. That query also covers rows stored for other places.
                associatedDevice.delete();

                // Remove device id from groups also
                AppDatabase.removeDeviceFromAllGroupsAfterUnpair(deviceId);

                // Remove device id from scenes also
                AppDatabase.removeDeviceFromSceneAfterUnpair(deviceId, mPlaceId);

                SQLite.delete()
                        .from(AssociatedDevice.class)
                        .where(AssociatedDevice_Table.deviceId.eq(deviceId))
                        .execute();

                // If associated device is not smart remote remove it from the step chart
                if (scanDevice.getType() != 3 && scanDevice.getType() != 13) {
                    // Types 3 and 13 are the two remote models from getDeviceInfoByUUID. Other
                    // devices lose the presets of type 1 that target them. Remotes lose every
                    // preset keyed to them as the switch. Both deletions are limited to this place
                    // and project.
                    SQLite.delete()
                            .from(SmartSwitchPreset.class)
                            .where(SmartSwitchPreset_Table.deviceId.eq(deviceId))
                            .and(SmartSwitchPreset_Table.type.eq(1))
                            .and(SmartSwitchPreset_Table.roomId.eq(mPlaceId))
                            .and(SmartSwitchPreset_Table.projectId.eq(mProjectId))
                            .execute();
                } else {
                    SQLite.delete()
                            .from(SmartSwitchPreset.class)
                            .where(SmartSwitchPreset_Table.switchId.eq(deviceId))
                            .and(SmartSwitchPreset_Table.roomId.eq(mPlaceId))
                            .and(SmartSwitchPreset_Table.projectId.eq(mProjectId))
                            .execute();
                }

                // Delete circadian effects
                if (scanDevice.getType() == 14) {
                    // Only type 14 devices carry circadian effects, so the call is limited to
                    // them.
                    AppDatabase.removeCircadianEffectsForDeviceAtPlaceId(deviceId, mPlaceId);
                }
                // Delete the device association
                SQLite.delete()
                        .from(PlaceMap.class)
                        .where(PlaceMap_Table.deviceId.eq(deviceId))
                        .execute();
                SQLite.delete()
                        .from(GroupMap.class)
                        .where(GroupMap_Table.deviceId.eq(deviceId))
                        .execute();
                // And then the custom effects
                AppDatabase.removeCustomEffectsForDeviceAtPlaceId(deviceId, mPlaceId);
            }
        }
    }

    /**
     * Resets the device over the mesh, erases its records for this place, and removes it from the
     * list after a short delay. Nothing happens when no stored row matches the device id in
     * mPlaceId. Any exception is printed and swallowed, and the list stays unchanged.
     */
    final void doLampUnpairing(final ScanDevice scanDeviceToDelete) {
        try {
            List<AssociatedDevice> associatedDevices = SQLite.select(AssociatedDevice_Table.ALL_COLUMN_PROPERTIES)
                    .from(AssociatedDevice.class)
                    .where(AssociatedDevice_Table.deviceId.eq(scanDeviceToDelete.getDeviceID()))
                    .and(AssociatedDevice_Table.placeID.eq(mPlaceId))
                    .queryList();
            if (associatedDevices != null && associatedDevices.size() > 0) {
                ((HomeActivity) getActivity()).showProgressDialog(getString(R.string.unparing), getString(R.string.please_wait_));
                final AssociatedDevice finalAssociatedDevice = associatedDevices.get(0);
                // The reset is sent five times, 100 ms apart, on the calling thread, so one lost
                // mesh message does not leave the device paired. The loop blocks the caller for
                // about half a second.
                for (int k = 0; k < 5; k++) {
                    Association.resetDevice(finalAssociatedDevice.getDeviceId(),
                            finalAssociatedDevice.getResetKey().getBlob());
                    Thread.sleep(100);
                }

                // Delete the device association
                SQLite.delete()
                        .from(PlaceMap.class)
                        .where(PlaceMap_Table.deviceId.eq(scanDeviceToDelete.getDeviceID()))
                        .execute();
                AppDatabase.removeCustomEffectsForDeviceAtPlaceId(scanDeviceToDelete.getDeviceID(), mPlaceId);

                // Remove device id from groups also
                AppDatabase.removeDeviceFromAllGroupsAfterUnpair(scanDeviceToDelete.getDeviceID());

                // Remove device id from scenes also
                AppDatabase.removeDeviceFromSceneAfterUnpair(scanDeviceToDelete.getDeviceID(), mPlaceId);

                // Association rows are removed by hash here, while the query above matched by id
                // and place. A row stored for this hash in another place is therefore removed too.
                SQLite.delete()
                        .from(AssociatedDevice.class)
                        .where(AssociatedDevice_Table.deviceHash.eq(scanDeviceToDelete.getDeviceHash()))
                        .execute();

                // If associated device is not smart remote remove it from the step chart
                if (scanDeviceToDelete.getType() != 3 && scanDeviceToDelete.getType() != 13) {
                    SQLite.delete()
                            .from(SmartSwitchPreset.class)
                            .where(SmartSwitchPreset_Table.deviceId.eq(scanDeviceToDelete.getDeviceID()))
                            .and(SmartSwitchPreset_Table.type.eq(1))
                            .and(SmartSwitchPreset_Table.roomId.eq(mPlaceId))
                            .and(SmartSwitchPreset_Table.projectId.eq(mProjectId))
                            .execute();
                } else {
                    SQLite.delete()
                            .from(SmartSwitchPreset.class)
                            .where(SmartSwitchPreset_Table.switchId.eq(scanDeviceToDelete.getDeviceID()))
                            .and(SmartSwitchPreset_Table.roomId.eq(mPlaceId))
                            .and(SmartSwitchPreset_Table.projectId.eq(mProjectId))
                            .execute();
                }
                // Delete circadian effects
                if (scanDeviceToDelete.getType() == 14) {
                    AppDatabase.removeCircadianEffectsForDeviceAtPlaceId(scanDeviceToDelete.getDeviceID(), mPlaceId);
                }
                // After 400 ms the dialog is hidden, the first list entry with the removed id is
                // taken out, and the remaining row object is deleted before the list refreshes.
                // The empty-state label is then set from the new item count.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getActivity() != null) {
                            ((HomeActivity) getActivity()).hideProgressDialog();
                        }
                        // Matching is by device id, and the loop stops at the first match.
                        for (int i = 0; i < mLightAdapter.getItemCount(); i++) {
                            ScanDevice scanDeviceItem = mLightAdapter.getItemAtPosition(i);
                            if (scanDeviceItem.getDeviceID() == scanDeviceToDelete.getDeviceID()) {
                                mLightAdapter.getList().remove(scanDeviceItem);
                                Log.e(TAG, "notifyDataSetChanged deviceToDelete: " + scanDeviceItem.toString());
                                break;
                            }
                        }
                        finalAssociatedDevice.delete();
                        mLightAdapter.notifyDataSetChanged();
                        // The empty-list text shows only when no rows remain. Slave users see the
                        // no-lights text and others see the discovering text.
                        mBinding.tvNoLights.setVisibility(mLightAdapter.getItemCount() != 0 ? View.GONE : View.VISIBLE);
                        if (getActivity() != null) {
                            mBinding.tvNoLights.setText(Preferences.getInstance(getActivity()).isSlaveUser() ? getString(R.string.no_lights_found) : getString(R.string.discovering_lights_));
                        }
                    }
                }, 400);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Broadcasts the status request to address 0 in a burst of five, then schedules its runnable
     * 200 ms later. With the counter starting at 1, the runnable raises it to 2, 3, 4 and 5 and
     * calls back on the first three. A cycle therefore sends four bursts (20 messages) at 0, 200,
     * 400 and 600 ms, and the run at 800 ms only stops.
     */
    private void fetchAllLampsStateSendData() {
        Log.e(TAG, "fetchAllLampsStateSendData");
        for (int i = 0; i < 5; i++) {
            // Fetch light status of all lamps
            DataModelApi.sendData(0, "L0".getBytes(), false);
        }
        // A pending run is dropped before the next one is created, so only one chain of bursts is
        // scheduled at a time.
        if (mFetchAllLampStateDataSendHandler != null && mFetchAllLampStateDataSendRunnable != null) {
            mFetchAllLampStateDataSendHandler.removeCallbacks(mFetchAllLampStateDataSendRunnable);
            mFetchAllLampStateDataSendHandler = null;
            mFetchAllLampStateDataSendRunnable = null;
        }
        mFetchAllLampStateDataSendHandler = new Handler();
        // Sequentially execute
        mFetchAllLampStateDataSendRunnable = new Runnable() {
            @Override
            public void run() {
                ++attemptOfFetchStateSendData;
                Log.e(TAG, "mFetchAllLampStateDataSendRunnable " + attemptOfFetchStateSendData);
                // The run removing callbacks here has no pending post to cancel. The chain ends
                // because nothing is posted again.
                if (attemptOfFetchStateSendData >= 5) {
                    if (mFetchAllLampStateDataSendHandler != null && mFetchAllLampStateDataSendRunnable != null) {
                        mFetchAllLampStateDataSendHandler.removeCallbacks(mFetchAllLampStateDataSendRunnable);
                    }
                } else {
                    fetchAllLampsStateSendData();
                }
            }
        };
        mFetchAllLampStateDataSendHandler.postDelayed(mFetchAllLampStateDataSendRunnable, Fetch_State_Light_Status_Update_Delay / 10);
    }

    /**
     * Starts unpairing by asking the device for its state through RecoveryModule. It unpairs when
     * the response comes back with a state, or after 10 s with none. A callback with a null state
     * clears the guard without unpairing, which also stops the timeout path, so the device stays
     * paired. Does nothing for a null device.
     */
    private void fetchLampStateAndUnpair(final ScanDevice scanDeviceToDelete) {
        if (scanDeviceToDelete == null) {
            return;
        }
        try {
            // The guard is set before the module starts, so a response that arrives quickly still
            // sees it.
            isLampStatusFetching = true;
            ((HomeActivity) getActivity()).showProgressDialog(getString(R.string.unparing), getString(R.string.please_wait_));
            Log.e("Controller", "Fetch Started");
            RecoveryModule.Callback callback = new RecoveryModule.Callback() {
                @Override
                public void onResponse(RecoveryModule.State state) {
                    Log.e("Controller", "Fetch Ended");
                    // Checking and clearing the guard in one step lets only the first of the
                    // response and the timeout go on.
                    if (isLampStatusFetching) {
                        isLampStatusFetching = false;
                        if (state != null) {
                            doLampUnpairing(scanDeviceToDelete);
                        }
                    }
                }
            };
            // The mesh message handler is pointed at the host activity before the fetch starts.
            // Both the handler and the activity are cast, so the host must be a HomeActivity.
            if (MeshLibraryManager.getInstance().getHandler() != null) {
                ((MeshLibraryManager.MeshApiMessageHandler) MeshLibraryManager.getInstance().getHandler()).setParentComponent((HomeActivity) getActivity());
            }
            // An earlier fetch is stopped so that only the new module answers. A callback from it
            // would otherwise still see the shared guard.
            if (mRecoveryModule != null) {
                mRecoveryModule.stopFetchState();
            }
            mRecoveryModule = new RecoveryModule(scanDeviceToDelete.getType(), scanDeviceToDelete.getDeviceID(), callback);
            mRecoveryModule.fetchState();
            // Fall back to unpairing if no state response arrived within 10 seconds
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isLampStatusFetching) {
                        isLampStatusFetching = false;
                        doLampUnpairing(scanDeviceToDelete);
                    }
                }
            }, 10000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the argument itself, not the stored element, when the adapter list contains an equal
     * device by ScanDevice.equals. Returns null when there is no adapter, the list is empty or
     * nothing matches.
     */
    private ScanDevice getDeviceFromScannedDevices(ScanDevice scanDevice) {
        if (mLightAdapter != null) {
            List<ScanDevice> scanDeviceList = mLightAdapter.getList();
            if (scanDeviceList != null && scanDeviceList.size() > 0) {
                if (scanDeviceList.contains(scanDevice)) {
                    return scanDevice;
                }
            }
        }
        return null;
    }

    /**
     * Linear search of the adapter list for the first non-null entry with the given hash. It
     * returns that stored object, so callers update the shown row in place; otherwise it returns
     * null.
     */
    private ScanDevice getDeviceFromScannedDevicesByUUIDHash(int deviceHash) {
        if (mLightAdapter != null) {
            List<ScanDevice> scanDeviceList = mLightAdapter.getList();
            if (scanDeviceList != null && scanDeviceList.size() > 0) {
                for (ScanDevice scanDeviceItem : scanDeviceList) {
                    if (scanDeviceItem != null && scanDeviceItem.getDeviceHash() == deviceHash) {
                        return scanDeviceItem;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Fills the name, type, short name and chip model of the given device from its UUID string and
     * returns the same object. The UUID is parsed from the end: characters len-8..len-4 must equal
     * "4942", len-4..len-2 is a segment passed to CSRUtils, and the last two pick the model. For a
     * string ending "49421102" the segment is "11" and the model is "02", giving type 1. Strings
     * without the marker come back unchanged, and a string shorter than 8 characters throws.
     */
    private ScanDevice getDeviceInfoByUUID(String uuidString, ScanDevice iBahnScanDevice) {
        String deviceIDHexaDecimalPart = uuidString.substring(uuidString.length() - 8, uuidString.length() - 4);
        if (deviceIDHexaDecimalPart.equals("4942")) {
            int deviceType = -1;
            String deviceChipModelType = "";
            String deviceChipModelCategory = "";
            String deviceName = getString(R.string.name_bright_dim);
            String shortenedDeviceName = "";
            String deviceModelType = uuidString.substring(uuidString.length() - 2);
            String lastTwoIndexOfBluetoothMac = uuidString.substring(uuidString.length() - 4, uuidString.length() - 2);
            switch (deviceModelType) {
                case "01":
                    deviceName = getString(R.string.name_bright_dim);
                    String existsDeviceName = iBahnScanDevice.getShortName();
                    // The short name must be exactly IB-Light, ignoring case and surrounding
                    // spaces, for chip details to come from CSRUtils. With any other short name
                    // both fields start empty.
                    if (!TextUtils.isEmpty(iBahnScanDevice.getShortName()) && iBahnScanDevice.getShortName().trim().equalsIgnoreCase("IB-Light")) {
                        if (!TextUtils.isEmpty(lastTwoIndexOfBluetoothMac) && lastTwoIndexOfBluetoothMac.equalsIgnoreCase("11")) {
                            deviceChipModelType = "1010";
                            deviceChipModelCategory = "plus";
                        } else {
                            deviceChipModelType = CSRUtils.getChipModel(lastTwoIndexOfBluetoothMac);
                            deviceChipModelCategory = CSRUtils.getChipModelCategory(lastTwoIndexOfBluetoothMac);
                        }
                    } else {
                        deviceChipModelType = "";
                        deviceChipModelCategory = "";
                    }
                    // For model 01 a segment of "11" always wins and gives chip 1010 plus,
                    // whatever the short name was. The 02 and 03 branches apply the same values
                    // only when a field is still empty, which ends with the same result.
                    if (!TextUtils.isEmpty(lastTwoIndexOfBluetoothMac) && lastTwoIndexOfBluetoothMac.equalsIgnoreCase("11")) {
                        deviceChipModelType = "1010";
                        deviceChipModelCategory = "plus";
                    }
                    deviceType = 0;
                    break;
                case "02":
                    deviceName = getString(R.string.name_warm_cool);
                    String existsDeviceName1 = iBahnScanDevice.getShortName();
                    if (!TextUtils.isEmpty(iBahnScanDevice.getShortName()) && iBahnScanDevice.getShortName().trim().equalsIgnoreCase("IB-Light")) {
                        if (!TextUtils.isEmpty(lastTwoIndexOfBluetoothMac) && lastTwoIndexOfBluetoothMac.equalsIgnoreCase("11")) {
                            deviceChipModelType = "1010";
                            deviceChipModelCategory = "plus";
                        } else {
                            deviceChipModelType = CSRUtils.getChipModel(lastTwoIndexOfBluetoothMac);
                            deviceChipModelCategory = CSRUtils.getChipModelCategory(lastTwoIndexOfBluetoothMac);
                        }
                    } else {
                        deviceChipModelType = "";
                        deviceChipModelCategory = "";
                    }
                    if ((TextUtils.isEmpty(deviceChipModelType) || TextUtils.isEmpty(deviceChipModelCategory)) &&
                            !TextUtils.isEmpty(lastTwoIndexOfBluetoothMac) && lastTwoIndexOfBluetoothMac.equalsIgnoreCase("11")) {
                        deviceChipModelType = "1010";
                        deviceChipModelCategory = "plus";
                    }
                    deviceType = 1;
                    break;
                case "03":
                    deviceName = getString(R.string.name_color_daylight);
                    String existsDeviceName2 = iBahnScanDevice.getShortName();
                    if (!TextUtils.isEmpty(iBahnScanDevice.getShortName()) && iBahnScanDevice.getShortName().trim().equalsIgnoreCase("IB-Light")) {
                        if (!TextUtils.isEmpty(lastTwoIndexOfBluetoothMac) && lastTwoIndexOfBluetoothMac.equalsIgnoreCase("11")) {
                            deviceChipModelType = "1010";
                            deviceChipModelCategory = "plus";
                        } else {
                            deviceChipModelType = CSRUtils.getChipModel(lastTwoIndexOfBluetoothMac);
                            deviceChipModelCategory = CSRUtils.getChipModelCategory(lastTwoIndexOfBluetoothMac);
                        }
                    } else {
                        deviceChipModelType = "";
                        deviceChipModelCategory = "";
                    }
                    if ((TextUtils.isEmpty(deviceChipModelType) || TextUtils.isEmpty(deviceChipModelCategory)) &&
                            !TextUtils.isEmpty(lastTwoIndexOfBluetoothMac) && lastTwoIndexOfBluetoothMac.equalsIgnoreCase("11")) {
                        deviceChipModelType = "1010";
                        deviceChipModelCategory = "plus";
                    }
                    deviceType = 2;
                    break;
                case "04":
                    deviceName = getString(R.string.name_smart_play_remote);
                    deviceChipModelType = CSRUtils.getChipModel(lastTwoIndexOfBluetoothMac);
                    deviceChipModelCategory = CSRUtils.getChipModelCategory(lastTwoIndexOfBluetoothMac);
                    deviceType = 3;
                    shortenedDeviceName = "IB-Remote";
                    break;
                case "14":
                    deviceName = getString(R.string.name_smart_play_remote_pro);
                    deviceType = 13;
                    deviceChipModelType = CSRUtils.getChipModel(lastTwoIndexOfBluetoothMac);
                    deviceChipModelCategory = CSRUtils.getChipModelCategory(lastTwoIndexOfBluetoothMac);
                    shortenedDeviceName = "IB-RemPro";
                    break;
                case "05":
                    deviceName = getString(R.string.name_up_down);
                    deviceChipModelType = CSRUtils.getChipModel(lastTwoIndexOfBluetoothMac);
                    deviceChipModelCategory = CSRUtils.getChipModelCategory(lastTwoIndexOfBluetoothMac);
                    deviceType = 4;
                    shortenedDeviceName = "IB-UND";
                    break;
                case "06":
                    deviceName = getString(R.string.name_fan);
                    deviceType = 5;
                    deviceChipModelType = CSRUtils.getChipModel(lastTwoIndexOfBluetoothMac);
                    deviceChipModelCategory = CSRUtils.getChipModelCategory(lastTwoIndexOfBluetoothMac);
                    shortenedDeviceName = "IB-Fan";
                    break;
                case "07":
                    deviceName = getString(R.string.name_phase_cut);
                    deviceChipModelType = CSRUtils.getChipModel(lastTwoIndexOfBluetoothMac);
                    deviceChipModelCategory = CSRUtils.getChipModelCategory(lastTwoIndexOfBluetoothMac);
                    shortenedDeviceName = "IB-PDim";
                    deviceType = 6;
                    break;
                case "08":
                    deviceName = getString(R.string.name_one_to_ten_volt);
                    deviceType = 7;
                    deviceChipModelType = CSRUtils.getChipModel(lastTwoIndexOfBluetoothMac);
                    deviceChipModelCategory = CSRUtils.getChipModelCategory(lastTwoIndexOfBluetoothMac);
                    shortenedDeviceName = "IB-DDim";
                    break;
                case "11":
                    deviceName = getString(R.string.name_smart_play_mini);
                    deviceChipModelType = CSRUtils.getChipModel(lastTwoIndexOfBluetoothMac);
                    deviceChipModelCategory = CSRUtils.getChipModelCategory(lastTwoIndexOfBluetoothMac);
                    deviceType = 10;
                    shortenedDeviceName = "IB-Button";
                    break;
                case "15":
                    deviceName = getString(R.string.name_circadian);
                    deviceType = 14;
                    deviceChipModelType = CSRUtils.getChipModel(lastTwoIndexOfBluetoothMac);
                    deviceChipModelCategory = CSRUtils.getChipModelCategory(lastTwoIndexOfBluetoothMac);
                    shortenedDeviceName = "IB-Effect";
                    break;
                // Unknown model codes keep the bright and dim name the variable started with, get
                // type 0, and get no chip details.
                default:
                    // Unknown model types fall back to a bright and dim light
                    deviceType = 0;
                    break;
            }
            // Only non-empty values and non-negative types are written. Fields the device already
            // had survive when this parse found nothing, such as chip details for a short name
            // other than IB-Light.
            if (!TextUtils.isEmpty(shortenedDeviceName)) {
                iBahnScanDevice.setShortName(shortenedDeviceName);
            }
            if (!TextUtils.isEmpty(deviceName)) {
                iBahnScanDevice.setName(deviceName);
            }
            if (deviceType >= 0) {
                iBahnScanDevice.setType(deviceType);
            }
            if (!TextUtils.isEmpty(deviceChipModelType)) {
                iBahnScanDevice.setChipModelType(deviceChipModelType);
            }
            if (!TextUtils.isEmpty(deviceChipModelCategory)) {
                iBahnScanDevice.setChipModelCategory(deviceChipModelCategory);
            }
        }
        return iBahnScanDevice;
    }

    /**
     * Maps the model code at the end of a UUID carrying the "4942" marker to a device type, using
     * the same table as getDeviceInfoByUUID. Codes 01 to 08 give 0 to 7, 11 gives 10, 14 gives 13
     * and 15 gives 14. Any other ending, or a missing marker, returns -1, which callers treat as
     * "keep the current type".
     */
    private int getDeviceType(String uuidString) {
        String deviceIDHexaDecimalPart = uuidString.substring(uuidString.length() - 8, uuidString.length() - 4);
        Log.e(TAG, "iBahnDeviceCheck");
        if (deviceIDHexaDecimalPart.equals("4942")) {
            String deviceModelType = uuidString.substring(uuidString.length() - 2);
            Log.e(TAG, "iBahnDeviceTypeCheck " + deviceModelType);
            // endsWith runs on the trimmed string, while the marker test used the untrimmed one.
            // Trailing spaces therefore make the marker check fail first and return -1.
            if (uuidString.trim().endsWith("01")) {
                return 0;
            } else if (uuidString.trim().endsWith("02")) {
                return 1;
            } else if (uuidString.trim().endsWith("03")) {
                return 2;
            } else if (uuidString.trim().endsWith("04")) {
                return 3;
            } else if (uuidString.trim().endsWith("05")) {
                return 4;
            } else if (uuidString.trim().endsWith("06")) {
                return 5;
            } else if (uuidString.trim().endsWith("07")) {
                return 6;
            } else if (uuidString.trim().endsWith("08")) {
                return 7;
            } else if (uuidString.trim().endsWith("11")) {
                return 10;
            } else if (uuidString.trim().endsWith("14")) {
                return 13;
            } else if (uuidString.trim().endsWith("15")) {
                return 14;
            }
        }
        return -1;
    }

    /**
     * Gives the display name for a device whose hardware version reported 3, from the same model
     * codes. Code 14 has no entry here and, like unknown codes, yields the literal "Smart Device".
     */
    private String getNameFor1024(String uuidString) {
        String deviceIDHexaDecimalPart = uuidString.substring(uuidString.length() - 8, uuidString.length() - 4);
        Log.e(TAG, "iBahnDeviceCheck");
        if (deviceIDHexaDecimalPart.equals("4942")) {
            String deviceModelType = uuidString.substring(uuidString.length() - 2);
            Log.e(TAG, "iBahnDeviceTypeCheck " + deviceModelType);
            if (uuidString.trim().endsWith("01")) {
                return getString(R.string.name_bright_dim);
            } else if (uuidString.trim().endsWith("02")) {
                return getString(R.string.name_warm_cool);
            } else if (uuidString.trim().endsWith("03")) {
                return getString(R.string.name_color_daylight);
            } else if (uuidString.trim().endsWith("04")) {
                return getString(R.string.name_smart_play_remote);
            } else if (uuidString.trim().endsWith("05")) {
                return getString(R.string.name_up_down);
            } else if (uuidString.trim().endsWith("06")) {
                return getString(R.string.name_fan);
            } else if (uuidString.trim().endsWith("07")) {
                return getString(R.string.name_phase_cut);
            } else if (uuidString.trim().endsWith("08")) {
                return getString(R.string.name_one_to_ten_volt);
            } else if (uuidString.trim().endsWith("11")) {
                return getString(R.string.name_smart_play_mini);
            } else if (uuidString.trim().endsWith("15")) {
                return getString(R.string.name_circadian);
            }
        }
        return "Smart Device";
    }

    /**
     * Attaches a linear layout without item animations, loads the place, adds the listeners, then
     * builds the adapter. The action type is 0 when no adapter existed yet and -1 when the view is
     * recreated with one. Both values lead to alphabetical sorting.
     */
    private void init() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mBinding.rvLights.setItemAnimator(null);
        mBinding.rvLights.setLayoutManager(layoutManager);
        setDefaults();
        setListeners();
        Log.e(TAG, "init LightAdapter " + mLightAdapter + " " + (mLightAdapter == null ? 0 : -1));
        setLightAdapter(mLightAdapter == null ? 0 : -1);
    }

    /**
     * Leaves mBluetoothAdapter null when the fragment is detached. scanLeDevice checks again and
     * returns in that case.
     */
    private void initBluetoothAdapter() {
        if (getActivity() != null) {
            final BluetoothManager bluetoothManager =
                    (BluetoothManager) getActivity().getSystemService(Context.BLUETOOTH_SERVICE);
            mBluetoothAdapter = bluetoothManager.getAdapter();
        }
    }

    /**
     * The argument keys written here are the ones setBundleData reads in onCreate. A fragment
     * built without these arguments keeps both ids at 0.
     */
    public static LightsFragment newInstance(int projectId, int placeId) {
        LightsFragment lightsFragment = new LightsFragment();

        Bundle args = new Bundle();
        args.putInt("projectId", projectId);
        args.putInt("place_id", placeId);
        lightsFragment.setArguments(args);
        return lightsFragment;
    }

    /**
     * Renames a stored device after checking that no other device in the place already uses the
     * same name, ignoring case and surrounding spaces. The database update matches on device id
     * only. The cached list entry and the passed device then get the new name, and a
     * RenameLightEvent tells listeners to refresh the row; this fragment's own onEvent is one of
     * them. Errors are printed and swallowed.
     */
    private void renameLight(String newName, ScanDevice deviceToRename) {
        try {
            Log.e(TAG, "renameLight");
            int deviceID = deviceToRename.getDeviceID();
            int indexAtAssociatedDevices = -1;
            // The duplicate check runs against the database list for the place, not the adapter
            // rows.
            List<ScanDevice> associatedDevices = AppDatabase.getAssociatedDevicesForPlace(mPlaceId);
            for (int i = 0; i < associatedDevices.size(); i++) {
                ScanDevice device = associatedDevices.get(i);
                if (device != null && deviceID == device.getDeviceID()) {
                    indexAtAssociatedDevices = i;
                }
                // A clash stops the rename before anything is written. The device's own current
                // name does not count as a clash.
                if (device.getName() != null && device.getName().trim().equalsIgnoreCase(newName.trim())) {
                    if (deviceID != device.getDeviceID()) {
                        CommonUtils.showToast(getActivity(), getString(R.string.two_lights_cannot_have_same_name));
                        return;
                    }
                }
            }
            Log.e(TAG, "Rename db update start");
            // The update is keyed on deviceId alone, so rows for the same id in other places are
            // renamed too.
            SQLite.update(AssociatedDevice.class)
                    .set(AssociatedDevice_Table.name.eq(newName))
                    .where(AssociatedDevice_Table.deviceId.eq(deviceID))
                    .execute();
            Log.e(TAG, "Rename db update end");
            ScanDevice device = associatedDevices.get(indexAtAssociatedDevices);
            if (device != null) {
                device.setName(newName);
            }
            deviceToRename.setName(newName);
            EventBus.getDefault().post(new MessageEvent.RenameLightEvent(deviceID, newName));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts or stops the BLE scan. If Bluetooth is off when starting, it asks to enable it and
     * returns without scanning, so a later call must start the scan.
     */
    private void scanLeDevice(boolean enable) {
        try {
            Log.e(TAG, "scanLeDevice : " + enable);
            // The adapter is fetched lazily because the fragment may not have had an activity when
            // it was first needed.
            if (mBluetoothAdapter == null) {
                Log.e(TAG, "scanLeDevice bluetooth adapter is null");
                initBluetoothAdapter();
            }
            if (mBluetoothAdapter == null) {
                return;
            }
            // A stop request while Bluetooth is off also returns here and leaves the callback
            // field as it was.
            if (!mBluetoothAdapter.isEnabled()) {
                Log.e(TAG, "scanLeDevice bluetooth is not enabled");
                if (enable) {
                    mBluetoothAdapter.enable();
                }
                return;
            } else {
                Log.e(TAG, "scanLeDevice bluetooth is enable");
            }

            if (enable) {
                // The handler is created once and reused for later scans. Each start posts a new
                // stop runnable after SCAN_PERIOD, and earlier stop runnables stay posted.
                if (mScanHandler == null) {
                    mScanHandler = new Handler();
                }
                // Stops scanning after a pre-defined scan period.
                mScanRunnable = new Runnable() {
                    @Override
                    public void run() {
                        Log.e(TAG, "Stop scanning from handler after " + SCAN_PERIOD + "secs.");
                        scanLeDevice(false);
                    }
                };
                mScanHandler.postDelayed(mScanRunnable, SCAN_PERIOD);
                // The existing callback object is reused when one is set, so starting twice
                // without a stop passes the same callback to the scanner.
                setBridgeScanCallBackNew();
                // No filters are given, so every advertisement nearby reaches the callback, which
                // checks the record bytes itself.
                List<ScanFilter> scanFilters = new ArrayList<>();
                ScanSettings scanSettings = new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build();
                BluetoothLeScanner bluetoothLeScanner = mBluetoothAdapter.getBluetoothLeScanner();
                if (bluetoothLeScanner != null) {
                    bluetoothLeScanner.startScan(scanFilters, scanSettings, (ScanCallback) mBridgeScanCallbackNew);
                    Log.e("Scan for bridge started.");
                } else {
                    Log.e("Failed to start scanning, entering IDLE state.");
                }
            } else {
                BluetoothLeScanner bluetoothLeScanner = mBluetoothAdapter.getBluetoothLeScanner();
                if (bluetoothLeScanner != null) {
                    // The field is cleared only after a stop call, so it stays set if no scanner
                    // was available.
                    bluetoothLeScanner.stopScan((ScanCallback) mBridgeScanCallbackNew);
                    mBridgeScanCallbackNew = null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the scan callback once. For each result whose record bytes match the two constants,
     * it reads the device id and power flag from the manufacturer data. It then marks the matching
     * associated row as powered with that switch state, drops the id from the pending list, and
     * stops the scan when nothing is pending.
     */
    @TargetApi(21)
    private void setBridgeScanCallBackNew() {
        if (mBridgeScanCallbackNew == null) {
            mBridgeScanCallbackNew = new ScanCallback() {
                @Override
                public void onScanFailed(final int errorCode) {
                    super.onScanFailed(errorCode);
                    Log.e(TAG, "setBridgeScanCallBackNew onScanFailed errorCode:" + errorCode);
                }

                @Override
                public void onScanResult(final int callbackType, final ScanResult result) {
                    try {
                        // Results without a device or scan record are skipped. An exception from a
                        // result is printed and the scan carries on.
                        if (result.getDevice() != null && result.getScanRecord() != null) {
                            final BluetoothDevice device = result.getDevice();
                            final int rssi = result.getRssi();
                            byte[] scanRecord = result.getScanRecord().getBytes();
                            if (device != null) {
                                Log.e(TAG, "onLeScan: " + device.getAddress() + " " + device.getName() + " " + rssi);
                                // The two fixed positions of the raw advertisement must hold
                                // UUID_1 and UUID_2. Records shorter than seven bytes throw and
                                // are caught below.
                                if (scanRecord[INDEX_UUID_1] == UUID_1 && scanRecord[INDEX_UUID_2] == UUID_2) {
                                    int deviceId = 0;
                                    boolean isPowerOn = false;
                                    // Get manufacturer specific data
                                    SparseArray<byte[]> manufacturerData = result.getScanRecord().getManufacturerSpecificData();
                                    Log.e(TAG, "onLeScan: ManufacturerData " + manufacturerData);
                                    for (int i = 0; i < manufacturerData.size(); i++) {
                                        byte[] data = manufacturerData.get(manufacturerData.keyAt(i));
                                        // Only a three-byte entry updates the power flag, with
                                        // 0x01 in the third byte meaning on. The id is read from
                                        // the first two bytes of every entry, so with several
                                        // entries the last one decides.
                                        if (data != null && data.length > 0 && data.length == 3) {
                                            if (data[2] == 0x01) {
                                                isPowerOn = true;
                                            } else {
                                                isPowerOn = false;
                                            }
                                        }
                                        deviceId = CSRUtils.convertBytesToInteger(new byte[]{data[0], data[1]}, true);
                                        Log.e(TAG, "onLeScan: Manufacturer Data device id: " + deviceId + " Power on: " + isPowerOn);
                                    }
                                    Log.e(TAG, "AssociatedDeviceIds: " + mAssociatedDeviceIds.toString());
                                    // Ids of 0 or below are ignored, and so are devices no longer
                                    // pending. Each device therefore updates its row only once per
                                    // polling cycle.
                                    if (deviceId > 0 && mAssociatedDeviceIds.contains(deviceId)) {
                                        Log.e(TAG, "onLeScan: Updating light for unpluged icon and power off/on switch");
                                        for (int i = 0; i < mLightAdapter.getItemCount() - 1; i++) {
                                            ScanDevice scanDeviceItem = mLightAdapter.getItemAtPosition(i);
                                            if (scanDeviceItem.isAssociated() && scanDeviceItem.getDeviceID() == deviceId) {
                                                Log.e(TAG, "onLeScan: Updating item at position " + i);
                                                scanDeviceItem.setPowerSupplied(true);
                                                scanDeviceItem.setSwitchOn(isPowerOn);
                                                if (mLightAdapter != null) {
                                                    mLightAdapter.notifyItemChanged(i);
                                                }
                                                Log.e(TAG, "onLeScan: mAssociatedDeviceIds.size " + mAssociatedDeviceIds.size());
                                                // Removing the boxed Integer removes by value.
                                                // Passing the int directly would remove by index.
                                                mAssociatedDeviceIds.remove(Integer.valueOf(deviceId));
                                                Log.e(TAG, "onLeScan: Removing device id from associatedDeviceIds list");
                                                Log.e(TAG, "onLeScan: mAssociatedDeviceIds.size " + mAssociatedDeviceIds.size());
                                                break;
                                            }
                                        }
                                    }
                                    // If devices list is empty stop scanning
                                    if (mAssociatedDeviceIds == null || mAssociatedDeviceIds.size() == 0) {
                                        // Stopping here also nulls the callback, so an empty
                                        // pending list ends the scan before SCAN_PERIOD.
                                        scanLeDevice(false);
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
        }
    }

    /**
     * Without arguments both ids stay at their default of 0.
     */
    private void setBundleData() {
        if (getArguments() != null) {
            mPlaceId = getArguments().getInt("place_id");
            mProjectId = getArguments().getInt("projectId");
        }
    }

    /**
     * Registers with EventBus first, and the matching unregister is in onDestroyView. Each view
     * creation must be followed by one destruction before the next, since EventBus rejects
     * registering the same subscriber twice.
     */
    private void setDefaults() {
        EventBus.getDefault().register(this);
        mPlace = SQLite
                .select(Place_Table.ALL_COLUMN_PROPERTIES)
                .from(Place.class)
                .where(Place_Table.placeId.eq(mPlaceId))
                .querySingle();
        // The hint view is hidden for slave users, who are also blocked from pairing, renaming and
        // unpairing in the click handlers.
        if (Preferences.getInstance(getActivity()).isSlaveUser()) {
            mBinding.tvLightsHint.setVisibility(View.GONE);
        }
    }

    /**
     * Discards the current adapter and builds a new one from the database for mPlaceId, handing it
     * the previous list and the action type. The type is 0 on first load, -1 on reloads after
     * cleanup or view recreation, and 1 right after a pairing. The pending id list is rebuilt at
     * the same time, and any progress dialogs are hidden at the end.
     */
    private void setLightAdapter(int actionType) {
        try {
            Log.e(TAG, "setLightAdapter");
            Log.e(TAG, "setLightAdapter " + actionType);
            // Cached row views are cleared so that no view bound by the old adapter is reused by
            // the new one.
            mBinding.rvLights.getRecycledViewPool().clear();
            List<ScanDevice> oldList = new ArrayList<>();
            if (mLightAdapter != null) {
                oldList = mLightAdapter.getList();
            }
            // Replaces the shared device list. Timers and handlers that index into it see the new
            // order from now on.
            mAssociatedDevices = AppDatabase.getAssociatedDevicesForPlace(mPlaceId);
            associatedDeviceIds();
            // The new adapter gets this fragment as its listener, so row clicks come back to the
            // handlers below.
            mLightAdapter = new LightAdapter(getActivity(), this);
            mLightAdapter.setOldList(oldList);
            mLightAdapter.setList(mAssociatedDevices, actionType);
            mBinding.rvLights.setAdapter(mLightAdapter);
            // Sorting is skipped after a pairing (action type 1). Otherwise the stored list is
            // sorted and the adapter refreshed.
            if (actionType <= 0) {
                sortPairedLightsAlphabetically(mAssociatedDevices);
            }
            // The empty-state label follows the new item count, and its text depends only on the
            // user role.
            mBinding.tvNoLights.setVisibility(mLightAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            mBinding.tvNoLights.setText(Preferences.getInstance(getActivity()).isSlaveUser() ? getString(R.string.no_lights_found) : getString(R.string.discovering_lights_));
            if (getActivity() != null) {
                ((HomeActivity) getActivity()).hideProgressDialog();
                ((HomeActivity) getActivity()).hidePairingProgressDialog();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies a power status from a mesh data block. The sender id comes from "DeviceIdSrc", and a
     * first byte of 0x01 in "DatagramOctets" means on. Only ids still pending are applied. The
     * loop index in mAssociatedDevices is used as the adapter position, so both lists must be in
     * the same order. After any call, an empty pending list cancels both polling timers.
     */
    private void setSwitchToggleStateForDevice(Bundle bundle) {
        // Applying power state in associated list
        if (bundle != null && bundle.containsKey("DeviceIdSrc")) {
            int deviceId = bundle.getInt("DeviceIdSrc");
            Log.e(TAG, "setSwitchToggleStateForDevice " + deviceId);
            if (mAssociatedDeviceIds != null && mAssociatedDeviceIds.contains(deviceId) &&
                    bundle.containsKey("DatagramOctets")) {
                // Check for status received
                byte[] powerStatus = bundle.getByteArray("DatagramOctets");
                // An empty or missing status array leaves the device pending, so a later polling
                // run can still mark it off.
                if (powerStatus != null && powerStatus.length > 0) {
                    boolean isPowerOn = false;
                    if (powerStatus[0] == 0x01) {
                        isPowerOn = true;
                    } else {
                        isPowerOn = false;
                    }
                    Log.e(TAG, "DeviceId " + deviceId + " Power " + isPowerOn);
                    if (mAssociatedDevices != null && mAssociatedDevices.size() > 0) {
                        for (int i = 0; i < mAssociatedDevices.size(); i++) {
                            ScanDevice scanDevice = mAssociatedDevices.get(i);
                            if (scanDevice.getDeviceID() == deviceId) {
                                scanDevice.setSwitchOn(isPowerOn);
                                scanDevice.setPowerSupplied(true);
                                Log.e(TAG, "Applying on/off state in associated devices list");
                                if (mAssociatedDevices.size() > i) {
                                    mLightAdapter.notifyItemChanged(i);
                                    Log.e(TAG, "Notifying associated devices list");
                                }
                                Log.e(TAG, "mAssociatedDeviceIds.size " + mAssociatedDeviceIds.size());
                                // Once removed, the device is no longer pending, so a later
                                // polling run does not mark it off.
                                mAssociatedDeviceIds.remove(Integer.valueOf(deviceId));
                                Log.e(TAG, "Removing device id from associatedDeviceIds list");
                                Log.e(TAG, "mAssociatedDeviceIds.size " + mAssociatedDeviceIds.size());
                                break;
                            }
                        }
                    }
                }
            }
        }
        // Stop fetching once every associated device has reported its state
        if (mAssociatedDeviceIds == null || mAssociatedDeviceIds.size() == 0) {
            // Both timers are cancelled together, so neither polling nor the broadcast bursts go
            // on once every device has answered.
            if (mFetchAllLampStateHandler != null && mFetchAllLampStateRunnable != null) {
                mFetchAllLampStateHandler.removeCallbacks(mFetchAllLampStateRunnable);
            }
            if (mFetchAllLampStateDataSendHandler != null && mFetchAllLampStateRunnable != null) {
                mFetchAllLampStateDataSendHandler.removeCallbacks(mFetchAllLampStateDataSendRunnable);
            }
        }
    }

    /**
     * Only devices with an id above 0 get the dialog, prefilled with the current name or an empty
     * string. An empty answer is refused with a toast before renameLight runs.
     */
    private void showRenameLight(final ScanDevice deviceToRename) {
        if (deviceToRename != null && deviceToRename.getDeviceID() > 0) {
            DialogUtils.showEditTextDialog(getActivity(), getString(R.string.rename),
                    getString(R.string.enter_new_name), deviceToRename.getName() != null ? deviceToRename.getName() : "", getString(R.string.ok), getString(R.string.cancel), 24576,
                    30, new IEditTextDialogClickListener() {
                        @Override
                        public void onPositiveClick(String newName) {
                            if (TextUtils.isEmpty(newName)) {
                                CommonUtils.showToast(getActivity(), getString(R.string.cannot_save_empty_name));
                                return;
                            }
                            renameLight(newName, deviceToRename);
                        }

                        @Override
                        public void onNegativeClick() {

                        }
                    });
        }
    }

    /**
     * Sorts by lowercase name when both entries are associated. Any pair with an unassociated
     * entry compares as 2, which places the first after the second. The adapter is refreshed only
     * when the list was non-empty.
     */
    private void sortPairedLightsAlphabetically(List<ScanDevice> list) {
        Log.e(TAG, "sortPairedLightsAlphabetically");
        if (list != null && list.size() > 0) {
            Collections.sort(list, new Comparator<ScanDevice>() {
                @Override
                public int compare(ScanDevice item1, ScanDevice item2) {
                    if (item1.isAssociated() && item2.isAssociated()) {
                        return item1.getName().toLowerCase().compareTo(item2.getName().toLowerCase());
                    }
                    return 2;
                }
            });

            mLightAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Turns the library's association percentage into the pairing dialog title. A bundle without
     * the progress key shows 0%.
     */
    public void onAssociationProgress(Bundle bundle) {
        Log.e(TAG, "ASSOCIATION_PROGRESS");
        if (getActivity() != null) {
            int progress = 0;
            if (bundle != null && bundle.containsKey("_ Association progress")) {
                progress = bundle.getInt("_ Association progress");
            }
            ((HomeActivity) getActivity()).showPairingProgressDialog(getString(R.string.paring) + " " + progress + "%", getString(R.string.please_wait_));
        }
    }

    /**
     * Stores the firmware version as "hardware.firmware" from bytes 1 and 3 of the four-byte
     * "VersionInformation" array, so {0,3,0,7} becomes "3.7". Types up to 2 also get chip details:
     * hardware 3 means chip 1024 plus with legacy default names rebuilt, and hardware 2 means chip
     * 1010. Other hardware values store nothing for those types. The bundle is then passed on as a
     * data block.
     */
    public void onConfigInfo(Bundle bundle) {
        Log.e(TAG, "CONFIG_INFO");
        if (bundle != null) {
            int deviceId = bundle.getInt("DeviceIdSrc");
            byte[] version = bundle.getByteArray("VersionInformation");
            // Arrays of any other length are ignored, but the data block handling at the end still
            // runs.
            if (version != null && version.length == 4) {
                byte hardwareVersion = version[1];
                byte firmwareVersion = version[3];
                AssociatedDevice associatedDevice = AppDatabase.getAssociatedDeviceForDeviceAndPlaceId(mPlaceId, deviceId);
                // A missing stored row skips the save but not the state handling.
                if (associatedDevice != null && associatedDevice.getType() <= 2) {
                    switch (hardwareVersion) {
                        case 3:
                            Log.e("CONFIG_INFO", "" + associatedDevice.getShortName());
                            associatedDevice.setFirmwareVersion(hardwareVersion + "." + firmwareVersion);
                            associatedDevice.setChipModelType("1024");
                            associatedDevice.setChipModelCategory("plus");
                            // If name is IBAN-UNI then update name for the device
                            if (associatedDevice.getName().contains("IBAN-UNI") || associatedDevice.getName().contains("IBAN-LAMP") ||
                                    associatedDevice.getName().contains("IBAHN-UNI") ||
                                    associatedDevice.getName().contains("IBAHN-LAMP")) {
                                // The new name is the model name from the UUID plus the last
                                // space-separated word of the old name. "IBAN-LAMP 12" on a UUID
                                // ending in 02 becomes the warm and cool name followed by " 12".
                                String deviceName = getNameFor1024(associatedDevice.getUuid());
                                deviceName += " " + associatedDevice.getName().
                                        substring(associatedDevice.getName().lastIndexOf(" ") + 1);
                                Log.e("CONFIG_INFO", "" + deviceName);
                                associatedDevice.setName(deviceName);
                            }
                            // The adapter row with the same id is updated, so the list shows the
                            // new name and chip without a reload.
                            for (int i = 0; i < mLightAdapter.getList().size(); i++) {
                                ScanDevice scanDevice = mLightAdapter.getItemAtPosition(i);
                                if (scanDevice != null && scanDevice.getDeviceID() == associatedDevice.getDeviceId()) {
                                    scanDevice.setName(associatedDevice.getName());
                                    scanDevice.setChipModelType(associatedDevice.getChipModelType());
                                    scanDevice.setChipModelCategory(associatedDevice.getChipModelCategory());
                                    mLightAdapter.notifyItemChanged(i);
                                    break;
                                }
                            }
                            associatedDevice.update();
                            break;
                        case 2:
                            associatedDevice.setFirmwareVersion(hardwareVersion + "." + firmwareVersion);
                            associatedDevice.setChipModelType("1010");
                            // An existing category is kept. Only an empty one is derived from the
                            // UUID by CSRUtils.
                            if (TextUtils.isEmpty(associatedDevice.getChipModelCategory())) {
                                associatedDevice.setChipModelCategory
                                        (CSRUtils.getChipModelCategoryByUUID(associatedDevice.getUuid()));
                            }
                            for (int i = 0; i < mLightAdapter.getList().size(); i++) {
                                ScanDevice scanDevice = mLightAdapter.getItemAtPosition(i);
                                if (scanDevice != null && scanDevice.getDeviceID() == associatedDevice.getDeviceId()) {
                                    scanDevice.setFirmwareVersion(associatedDevice.getFirmwareVersion());
                                    scanDevice.setChipModelType(associatedDevice.getChipModelType());
                                    scanDevice.setChipModelCategory(associatedDevice.getChipModelCategory());
                                    mLightAdapter.notifyItemChanged(i);
                                    break;
                                }
                            }
                            associatedDevice.update();
                            break;
                    }
                    Log.e(TAG, associatedDevice.getName() + " " +
                            associatedDevice.getShortName() + " " + associatedDevice.getChipModelType());
                } else if (associatedDevice != null) {
                    // Devices of other types only get their firmware version saved.
                    associatedDevice.setFirmwareVersion(hardwareVersion + "." + firmwareVersion);
                    associatedDevice.update();
                }
            }
        }
        Log.e(TAG, "DATA_RECEIVE_BLOCK Handler");
        // If the bundle has no "DatagramOctets" key, only the final pending check runs there,
        // cancelling the timers when nothing is pending.
        setSwitchToggleStateForDevice(bundle);
    }

    @Override
    public void onControlClick(int position) {
        // Opens the controller for associated rows. UUIDs ending in "49420304" or "49420314" carry
        // the remote models 04 and 14 with a "03" segment, as parsed by getDeviceInfoByUUID. They
        // go to the remote configuration screen. Every other associated device opens
        // ControllerActivity with its place, id and type.
        if (mLightAdapter != null) {
            ScanDevice scanDevice = mLightAdapter.getItemAtPosition(position);
            if (scanDevice != null && scanDevice.isAssociated()) {
                if (!scanDevice.getUuidString().endsWith("49420304") && !scanDevice.getUuidString().endsWith("49420314")) {
                    Intent controlIntent = new Intent(getActivity(), ControllerActivity.class);
                    Bundle extras = new Bundle();
                    extras.putInt("place_id", mPlaceId);
                    extras.putInt("device_id", scanDevice.getDeviceID());
                    extras.putInt("device_type", scanDevice.getType());
                    controlIntent.putExtras(extras);
                    getActivity().startActivity(controlIntent);
                } else {
                    Intent controlIntent = new Intent(getActivity(), SmartRemoteConfigurationActivity.class);
                    Bundle extras = new Bundle();
                    extras.putInt("projectId", mProjectId);
                    extras.putInt("place_id", mPlaceId);
                    extras.putInt("device_id", scanDevice.getDeviceID());
                    extras.putString("device_name", scanDevice.getName());
                    // 13 and 3 are the same type values that getDeviceType gives for model codes
                    // 14 and 04.
                    extras.putInt("remote_type", scanDevice.getUuidString().endsWith("49420314") ? 13 : 3);
                    controlIntent.putExtras(extras);
                    getActivity().startActivity(controlIntent);
                }
            }
        }
    }

    /**
     * The arguments are read here, so the ids are set before onCreateView runs init and queries by
     * place.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        /* Set arguments */
        setBundleData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The binding's context is set to this fragment, and then init fills the list. The binding
        // must exist before init touches its views.
        mBinding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_lights, container, false);
        mBinding.setContext(this);

        init();

        return mBinding.getRoot();
    }

    /**
     * Data blocks carry power statuses, which setSwitchToggleStateForDevice applies in the same
     * way as the tail of onConfigInfo.
     */
    public void onDataReceiveBlock(Bundle bundle) {
        Log.e(TAG, "DATA_RECEIVE_BLOCK");
        Log.e(TAG, "DATA_RECEIVE_BLOCK Handler");
        setSwitchToggleStateForDevice(bundle);
    }

    /**
     * Tears down what init, the unpair flow and the timers set up: the pairing dialog, any running
     * state fetch, both timers, the BLE scan and then the EventBus registration. Exceptions are
     * printed and skipped, so super.onDestroyView always runs.
     */
    @Override
    public void onDestroyView() {
        try {
            Log.e(TAG, "onDestroyView");
            if (getActivity() != null) {
                ((HomeActivity) getActivity()).hidePairingProgressDialog();
            }
            if (mRecoveryModule != null) {
                mRecoveryModule.stopFetchState();
            }
            if (mFetchAllLampStateHandler != null && mFetchAllLampStateRunnable != null) {
                mFetchAllLampStateHandler.removeCallbacks(mFetchAllLampStateRunnable);
            }
            if (mFetchAllLampStateDataSendHandler != null && mFetchAllLampStateRunnable != null) {
                mFetchAllLampStateDataSendHandler.removeCallbacks(mFetchAllLampStateDataSendRunnable);
            }
            scanLeDevice(false);
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroyView();
    }

    /**
     * Saves a newly paired device for mPlaceId and configures it. The type is taken from the UUID
     * when it parses, and the name has its digits replaced by the device id. The row and its
     * PlaceMap entry are saved and the list is rebuilt. Setup messages go out in bursts of five,
     * 100 ms apart, followed by a config info request. On any exception the dialogs are hidden
     * and, when a reset key is known, the device is reset so it does not stay paired without a
     * record.
     */
    public void onDeviceAssociated(ScanDevice scanDevice) {
        AssociatedDevice associatedDevice = null;
        try {
            Log.e(TAG, "Time onDeviceAssociated callback start: " + Calendar.getInstance().getTime());
            Log.e(TAG, "onDeviceAssociated: " + scanDevice.toString());
            // The place id is set on the scanned device before conversion, so the saved row
            // belongs to the current place.
            scanDevice.setPlaceID(mPlaceId);
            associatedDevice = AssociatedDevice.getAssociatedDevice(scanDevice);
            Log.e(TAG, "ChipModelType " + associatedDevice.getChipModelType() + " ShortName " + associatedDevice.getShortName());
            // A UUID that parses overrides the type carried by the scanned device, and -1 keeps
            // it.
            int type = getDeviceType(associatedDevice.getUuid());
            if (type >= 0) {
                if (type != associatedDevice.getType()) {
                    associatedDevice.setType(type);
                }
            }
            Log.e(TAG, "Updated name ShortName: " + associatedDevice.getShortName() + " Name: " + associatedDevice.getName());
            // All digits are removed before the id is appended. With id 7, "IB-Light2" becomes
            // "IB-Light 7" and "Warm and Cool" becomes "Warm and Cool 7".
            associatedDevice.setName(associatedDevice.getName().replaceAll("[0-9]", "") + " " + String.valueOf(scanDevice.getDeviceID()));
            // The row records whether the pairing user was a slave user.
            associatedDevice.setSlaveDevice(Preferences.getInstance(getActivity()).isSlaveUser());
            associatedDevice.save();
            // The PlaceMap row links the device id to the place. doLampUnpairing and
            // deleteAssociatedDeviceOnMASP delete it again by device id.
            PlaceMap map = new PlaceMap();
            map.setPlaceId(mPlaceId);
            map.setDeviceId(associatedDevice.getDeviceId());
            map.save();
            Log.e(TAG, "onDeviceAssociated LightAdapter " + mLightAdapter + " 1");
            // Set lights adapter as soon as device is associated
            setLightAdapter(1);
            // Type 2 devices whose UUID ends in 03 and whose chip is 1010 receive the two payloads
            // shown, in five rounds.
            if (associatedDevice.getType() == 2 &&
                    associatedDevice.getUuid().endsWith("03") &&
                    "1010".equals(associatedDevice.getChipModelType())) {
                for (int i = 0; i < 5; i++) {
                    DataSender.sendData(associatedDevice.getDeviceId(), "IBI255");
                    DataSender.sendData(associatedDevice.getDeviceId(), "IBW255");
                    CommonUtils.sleepUI(100);
                }
            }

            // Type 14 devices are sent the value from Data.getCircadianTimeDataValue five times.
            if (associatedDevice.getType() == 14) {
                byte[] data = Data.getCircadianTimeDataValue();
                for (int i = 0; i < 5; i++) {
                    DataSender.sendData(associatedDevice.getDeviceId(), data);
                    CommonUtils.sleepUI(100);
                }
            }

            // Every paired device receives the "IBM1" payload five times, sent through
            // DataModelApi directly.
            for (int i = 0; i < 5; i++) {
                DataModelApi.sendData(associatedDevice.getDeviceId(), "IBM1".getBytes(), false);
                CommonUtils.sleepUI(100);
            }
            Log.e(TAG, "Time onDeviceAssociated callback end: " + Calendar.getInstance().getTime());
            // Asks the device for its VID_PID_VERSION info. onConfigInfo is the handler here that
            // reads a returned version array.
            ConfigModel.getInfo(scanDevice.getDeviceID(), DeviceInfo.VID_PID_VERSION);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getActivity() != null) {
                        ((HomeActivity) getActivity()).hideProgressDialog();
                        ((HomeActivity) getActivity()).hidePairingProgressDialog();
                    }
                }
            }, 1000);
        } catch (Exception e) {
            e.printStackTrace();
            if (getActivity() != null) {
                ((HomeActivity) getActivity()).hideProgressDialog();
                ((HomeActivity) getActivity()).hidePairingProgressDialog();
            }
            try {
                // The reset needs a stored id above 0 and a reset key blob. Without them, a
                // failure only hides the dialogs.
                if (associatedDevice != null && associatedDevice.getDeviceId() > 0 && associatedDevice.getResetKey() != null && associatedDevice.getResetKey().getBlob() != null) {
                    for (int i = 0; i < 5; i++) {
                        Association.resetDevice(associatedDevice.getDeviceId(),
                                associatedDevice.getResetKey().getBlob());
                        Thread.sleep(100);
                    }
                    CommonUtils.showToast(getActivity(), "Not able to pair the device. Please try again.");
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    /**
     * Runs on the main thread and updates the first row with the event's id, including for events
     * posted by renameLight in this fragment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent.RenameLightEvent event) {
        if (mLightAdapter != null) {
            for (int i = 0; i < mLightAdapter.getItemCount(); i++) {
                ScanDevice scanDevice = mLightAdapter.getItemAtPosition(i);
                if (scanDevice.getDeviceID() == event.deviceId) {
                    scanDevice.setName(event.newName);
                    mLightAdapter.notifyItemChanged(i);
                    break;
                }
            }
        }
    }

    /**
     * Handles a tap on a row icon. Taps within 500 ms of the last accepted tap or long press are
     * dropped, and slave users are ignored. Associated rows open the rename dialog. Unassociated
     * rows start pairing once the device name is known and the place holds fewer than
     * MAX_PAIRED_LIGHTS devices. The pairing result arrives later as message 102 in
     * onUpdateDeviceMeshEvent.
     */
    @Override
    public void onLampIconClick(int position) {
        try {
            // Only accepted taps update the timestamp. With taps 300 ms apart, every second one
            // goes through.
            if (SystemClock.elapsedRealtime() - mPairUnpairLastClickTime < 500) {
                return;
            }
            mPairUnpairLastClickTime = SystemClock.elapsedRealtime();
            // Slave users are not allowed to pair or rename devices
            if (Preferences.getInstance(getActivity()).isSlaveUser()) {
                return;
            }
            if (mLightAdapter != null) {
                ScanDevice scanDevice = mLightAdapter.getItemAtPosition(position);
                if (scanDevice != null) {
                    if (scanDevice.isAssociated()) {
                        showRenameLight(scanDevice);
                    } else {
                        // An unnamed row is refused with a waiting toast. Names are filled in by
                        // the appearance and discovery handlers below.
                        if (TextUtils.isEmpty(scanDevice.getName())) {
                            CommonUtils.showToast(getActivity(), getString(R.string.waiting_for_device_info));
                        } else {
                            // The cap counts devices stored for the place, not rows in the list.
                            List<ScanDevice> list = AppDatabase.getAssociatedDevicesForPlace(mPlaceId);
                            if (list != null && list.size() >= MAX_PAIRED_LIGHTS) {
                                CommonUtils.showToast(getActivity(), getString(R.string.max_lamps_hint));
                                return;
                            }
                            ((HomeActivity) getActivity()).showPairingProgressDialog(getString(R.string.paring), getString(R.string.please_wait_));
                            // Passes the device hash and auth code, a flag that is true whenever
                            // the auth code is not -1, and a random id drawn outside AppDatabase's
                            // excluded ids. The returned id is only logged; the stored id comes
                            // from the association message.
                            int newAssociatedId = Association.associateDevice(scanDevice.getDeviceHash(), scanDevice.getAuthCode(), scanDevice.getAuthCode() != -1, AppDatabase.generateRandomDeviceId(AppDatabase.getExclusiveDeviceIds()));
                            Log.e(TAG, "New associated id: " + newAssociatedId);
                        }
                    }
                } else {
                    // A null row at this position ends the host activity.
                    getActivity().finish();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles a long press on a row icon. It shares the 500 ms debounce and the slave-user block
     * with taps, and offers unpairing only for associated rows with an id above 0.
     */
    @Override
    public void onLampIconLongPress(int position) {
        if (SystemClock.elapsedRealtime() - mPairUnpairLastClickTime < 500) {
            return;
        }
        mPairUnpairLastClickTime = SystemClock.elapsedRealtime();
        // Slave users are not allowed to unpair devices
        if (Preferences.getInstance(getActivity()).isSlaveUser()) {
            return;
        }
        if (mLightAdapter != null) {
            ScanDevice scanDevice = mLightAdapter.getItemAtPosition(position);
            if (scanDevice != null) {
                if (scanDevice.isAssociated() && scanDevice.getDeviceID() > 0) {
                    showUnpairDialog(scanDevice);
                }
            } else {
                getActivity().finish();
            }
        }
    }

    @Override
    public void onPause() {
        // Stop device discovery while this fragment is paused.
        Log.e(TAG, "onPause");
        // Discovery is switched on in onResume and off here, so it matches the resumed state of
        // the fragment.
        Association.discoverDevices(false);
        super.onPause();
    }

    @Override
    public void onResume() {
        Association.discoverDevices(true);
        super.onResume();
    }

    @Override
    public void onStop() {
        Log.e(TAG, "onStop");
        super.onStop();
    }

    /**
     * Toggles the row at once and updates the icon. It then sends the matching power payload five
     * times, 200 ms apart, on a new thread so the main thread is not held up.
     */
    @Override
    public void onSwitchOnOffClick(int position, View imageView) {
        if (mLightAdapter != null) {
            final ScanDevice device = mLightAdapter.getItemAtPosition(position);
            if (device != null && device.isAssociated()) {
                // The new state is set before sending, so the list shows it even if no device
                // confirms.
                device.setSwitchOn(!device.isSwitchOn());
                imageView.setSelected(device.isSwitchOn());
                // The device's state is now known, so stop waiting for its fetch state response
                if (mAssociatedDeviceIds != null && mAssociatedDeviceIds.size() > 0) {
                    // Removing the id keeps the polling timer from overwriting the user's choice
                    // with the off state.
                    if (mAssociatedDeviceIds.contains(device.getDeviceID())) {
                        mAssociatedDeviceIds.remove(Integer.valueOf(device.getDeviceID()));
                    }
                }
                // Each tap starts its own thread, so two quick taps run two send loops side by
                // side.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        for (int i = 0; i < 5; i++) {
                            // The payload is chosen on each round from the current switch state. A
                            // second toggle during the loop changes what the remaining rounds
                            // send.
                            String data = device.isSwitchOn() ? Data.POWER_ON.getDataValue()
                                    : Data.POWER_OFF.getDataValue();
                            DataSender.sendData(device.getDeviceID(), data);
                            CommonUtils.sleepUI(200);
                        }
                    }
                }).start();
            }
        }
    }

    /**
     * Folds one discovered or identified device into the list. During a fling it returns at once.
     * A stored association row with the same hash, in any place, means all records of that device
     * are wiped and the list reloaded. Otherwise an unassociated device is added once and only
     * redrawn after that, and an associated device with no stored row is left as is. Slave users
     * never add devices, and devices without a UUID string are never added.
     */
    public void onUpdateDevice(ScanDevice scanDevice) {
        Log.e(TAG, "onUpdateDevice");
        if (isLightsInFling) {
            Log.e(TAG, "onUpdateDevice isLightsInFling " + isLightsInFling);
            return;
        }
        Log.e(TAG, "Time onUpdateDevice callback start: " + Calendar.getInstance().getTime());
        Log.e(TAG, scanDevice.toString());
        if (mLightAdapter != null) {
            List<ScanDevice> scannedDevices = mLightAdapter.getList();
            if (scannedDevices == null) {
                Log.e(TAG, "onUpdateDevice  mLightAdapter.getList() = null");
                scannedDevices = new ArrayList<>();
            }
            ScanDevice deviceInScannedDevicesList = null;
            Log.e(TAG, "onUpdateDevice device is already associated");
            Log.e(TAG, "onUpdateDevice device is already paired but hard reset from external");
            // If other user unpairs the device use-case
            List<AssociatedDevice> existsList = new ArrayList<>();
            // The lookup spans all places, so a device stored for another room counts here too.
            existsList = SQLite.select(AssociatedDevice_Table.ALL_COLUMN_PROPERTIES)
                    .from(AssociatedDevice.class)
                    .where(AssociatedDevice_Table.deviceHash.eq(scanDevice.getDeviceHash())).queryList();
            boolean exists = existsList.size() > 0;
            Log.e(TAG, "onUpdateDevice existsList.size " + existsList.size());
            if (exists) {
                Log.e(TAG, "onUpdateDevice deleting device from everywhere which is already associated in the app but now unpaired by any mean");
                if (existsList.size() > 0) {
                    deleteAssociatedDeviceOnMASP(scanDevice, existsList);
                    Log.e(TAG, "onUpdateDevice set setLightAdapter");
                    // -1 reloads the adapter from the database without the pairing flag, so the
                    // list is sorted again.
                    setLightAdapter(-1);
                }
                return;
            }
            if (!scanDevice.isAssociated()) {
                Log.e(TAG, "onUpdateDevice device is not associated in this Room");
                if (!scannedDevices.contains(scanDevice)) {
                    Log.e(TAG, "onUpdateDevice device is not available in the list");
                    if (Preferences.getInstance(getActivity()).isSlaveUser()) {
                        Log.e(TAG, "onUpdateDevice isSlaveUser false");
                        return;
                    }
                    // Devices whose UUID string is null or empty are not added until a discovery
                    // message sets one.
                    if (scanDevice.getUuidString() == null || scanDevice.getUuidString().length() == 0) {
                        Log.e(TAG, "onUpdateDevice device uuid is null");
                        return;
                    }
                    scannedDevices.add(scanDevice);
                    Log.e(TAG, "onUpdateDevice adding device newly in the list");
                    Log.e(TAG, "onUpdateDevice notifyItemInserted devices.size: " + mLightAdapter.getItemCount());
                    // The device was appended to the adapter's own list, so an insertion notice at
                    // the last index is enough.
                    mLightAdapter.notifyItemInserted(scannedDevices.size() - 1);
                    mBinding.tvNoLights.setVisibility(mLightAdapter.getItemCount() != 0 ? View.GONE : View.VISIBLE);
                    mBinding.tvNoLights.setText(getString(Preferences.getInstance(getActivity()).isSlaveUser() ? R.string.no_lights_found : R.string.discovering_lights_));
                } else {
                    Log.e(TAG, "onUpdateDevice device is already available in the list");
                    // The index comes from equals, so the row found may be a different object from
                    // the argument. Only a redraw of that row is requested.
                    int index = scannedDevices.indexOf(scanDevice);
                    deviceInScannedDevicesList = scannedDevices.get(index);
                    Log.e(TAG, "onUpdateDevice device is available at index " + index);
                    Log.e(TAG, "onUpdateDevice existing device in scanned list: " + deviceInScannedDevicesList.toString());
                    if (Preferences.getInstance(getActivity()).isSlaveUser()) {
                        Log.e(TAG, "onUpdateDevice isSlaveUser false");
                        return;
                    }
                    if (mLightAdapter != null && mLightAdapter.getList() != null && index >= 0 && index < mLightAdapter.getList().size()) {
                        mLightAdapter.notifyItemChanged(index);
                    }
                    Log.e(TAG, "updateDevice mLightAdapter.notifyItemChanged @index " + index);
                }
            }
        }
        Log.e(TAG, "Time updateDevice callback end: " + Calendar.getInstance().getTime());
    }

    /**
     * Handles mesh-library messages identified by "msg.what": 101 (logged as device discovered),
     * 102 (device associated) and 100 (device appearance). Messages are ignored while the list is
     * flinging or when the fragment is not marked visible. Slave users skip discovery and
     * association.
     */
    public void onUpdateDeviceMeshEvent(Bundle bundle) {
        Log.e(TAG, "onUpdateDeviceMeshEvent");
        if (!isLightsInFling && getUserVisibleHint()) {
            if (bundle != null && bundle.containsKey("msg.what")) {
                int messageID = bundle.getInt("msg.what");
                switch (messageID) {
                    case 101:
                        Log.e(TAG, "onUpdateDeviceMeshEvent MESSAGE_DEVICE_DISCOVERED");
                        if (Preferences.getInstance(getActivity()).isSlaveUser()) {
                            Log.e(TAG, "onUpdateDevice MESSAGE_DEVICE_DISCOVERED isSlaveUser false");
                            return;
                        }
                        ParcelUuid uuid = bundle.getParcelable("UUID");
                        int uuidHash = bundle.getInt("UUIDHASH31");
                        int rssi = bundle.getInt("RSSI");
                        int ttls = bundle.getInt("TTL");
                        Log.e(TAG, "MESSAGE_DEVICE_DISCOVERED UUID: " + uuid.toString());
                        String uuidString = uuid.toString();
                        // The row already shown for this hash is reused, so updates land on the
                        // object the adapter holds. Otherwise a fresh device is built.
                        ScanDevice scanDeviceDiscovered = getDeviceFromScannedDevicesByUUIDHash(uuidHash);
                        if (scanDeviceDiscovered == null) {
                            scanDeviceDiscovered = new ScanDevice();
                        }
                        scanDeviceDiscovered.setDeviceHash(uuidHash);
                        scanDeviceDiscovered.setRssi(rssi);
                        scanDeviceDiscovered.setTtl(ttls);
                        scanDeviceDiscovered.setUuid(uuidString);
                        // Parsing fills the name, type and chip details from the UUID before the
                        // list decides whether to add or redraw the row.
                        scanDeviceDiscovered = getDeviceInfoByUUID(uuidString, scanDeviceDiscovered);
                        onUpdateDevice(scanDeviceDiscovered);
                        break;
                    case 102:
                        Log.e(TAG, "onUpdateDeviceMeshEvent MESSAGE_DEVICE_ASSOCIATED");
                        if (Preferences.getInstance(getActivity()).isSlaveUser()) {
                            Log.e(TAG, "onUpdateDevice MESSAGE_DEVICE_ASSOCIATED isSlaveUser false");
                            return;
                        }
                        // The new id and reset key come from the message. The device must still be
                        // in the list by hash to be saved.
                        int newAssociatedDeviceID = bundle.getInt("DeviceIdSrc");
                        uuidHash = bundle.getInt("UUIDHASH31");
                        byte[] resetKey = bundle.getByteArray("EXTRA_RESET_KEY");
                        ScanDevice deviceToAssociate = getDeviceFromScannedDevicesByUUIDHash(uuidHash);
                        if (deviceToAssociate != null) {
                            deviceToAssociate.setDeviceID(newAssociatedDeviceID);
                            deviceToAssociate.setDmKey(resetKey);
                            deviceToAssociate.setDeviceHash(uuidHash);
                            deviceToAssociate.setAssociated(true);
                            // The UUID is parsed again only when the type is still -1, and the
                            // device is saved either way.
                            if (!TextUtils.isEmpty(deviceToAssociate.getUuidString()) && deviceToAssociate.getType() == -1) {
                                deviceToAssociate = getDeviceInfoByUUID(deviceToAssociate.getUuidString(), deviceToAssociate);
                                ScanDevice finalDeviceToAssociate = deviceToAssociate;
                                onDeviceAssociated(finalDeviceToAssociate);
                            } else {
                                ScanDevice finalDeviceToAssociate = deviceToAssociate;
                                onDeviceAssociated(finalDeviceToAssociate);
                            }
                        } else {
                            // Without a list entry there is nothing to store, so the device is
                            // reset with the received key five times in quick succession.
                            CommonUtils.showToast(getActivity(), "Not paired, something went wrong. Try again!");
                            for (int k = 0; k < 5; k++) {
                                Association.resetDevice(newAssociatedDeviceID,
                                        resetKey);
                            }
                        }
                        break;
                    // Appearance messages carry the advertised short name. Names from the family
                    // listed below get no details from this message and go further only when the
                    // row is already associated. Other names are classified here.
                    case 100:
                        Log.e(TAG, "onUpdateDeviceMeshEvent MESSAGE_DEVICE_APPEARANCE");
                        String shortName = bundle.getString("SHORTNAME");
                        uuidHash = bundle.getInt("UUIDHASH31");
                        ScanDevice scanDeviceIdentified = getDeviceFromScannedDevicesByUUIDHash(uuidHash);
                        if (scanDeviceIdentified == null) {
                            scanDeviceIdentified = new ScanDevice();
                        }
                        // Strip null characters from the advertised short name
                        if (shortName.contains("\0")) {
                            // NUL padding is removed and the rest is trimmed, so the name checks
                            // below see only the visible text.
                            shortName = shortName.replaceAll("\0", "").trim();
                        }
                        scanDeviceIdentified.setShortName(shortName);
                        scanDeviceIdentified.setDeviceHash(uuidHash);
                        if (shortName.contains("IB-REMOTE") || shortName.contains("IB-Remote") || shortName.contains("IBAN-UND") ||
                                shortName.contains("IB-FAN") || shortName.contains("IB-Fan") ||
                                shortName.contains("IB-PDIM") || shortName.contains("IB-PDim") ||
                                shortName.contains("IB-DDIM") || shortName.contains("IB-DDim") ||
                                shortName.contains("IB-LIGHT") || shortName.contains("IB-Light") ||
                                shortName.contains("IB-Button") || shortName.contains("IB-Effect") ||
                                shortName.contains("IB-RemPro") || shortName.contains("IB-REMPRO")) {
                            // Associated rows with such names go through onUpdateDevice, where its
                            // stored-hash check then applies to them.
                            if (scanDeviceIdentified.isAssociated()) {
                                ScanDevice finalScanDeviceIdentified = scanDeviceIdentified;
                                onUpdateDevice(finalScanDeviceIdentified);
                            }
                            return;
                        }
                        String name = "";
                        String chipModelType = "";
                        String chipModelCategory = "";
                        int type = -1;
                        // Names containing OOD, CCT or RGB map to types 0, 1 and 2, with chip 1010
                        // normal and fixed English names. For any other name, CSRUtils decides
                        // whether it marks a 1024 plus chip, and no type or name is set.
                        if (shortName.contains("OOD")) {
                            name = "Bright and Dim";
                            type = 0;
                            chipModelType = "1010";
                            chipModelCategory = "normal";
                        } else if (shortName.contains("CCT")) {
                            name = "Warm and Cool";
                            type = 1;
                            chipModelType = "1010";
                            chipModelCategory = "normal";
                        } else if (shortName.contains("RGB")) {
                            name = "Color and Daylight";
                            type = 2;
                            chipModelType = "1010";
                            chipModelCategory = "normal";
                        } else {
                            // 1024 chip model advertisement
                            if (CSRUtils.is1020DeviceByShortname(shortName)) {
                                chipModelType = "1024";
                                chipModelCategory = "plus";
                            } else {
                                chipModelType = "";
                                chipModelCategory = "";
                            }
                        }
                        // As in getDeviceInfoByUUID, only set values are written, so details from
                        // an earlier discovery stay in place.
                        if (type > -1) {
                            scanDeviceIdentified.setType(type);
                        }
                        if (!TextUtils.isEmpty(name)) {
                            scanDeviceIdentified.setName(name);
                        }
                        if (!TextUtils.isEmpty(chipModelType)) {
                            scanDeviceIdentified.setChipModelType(chipModelType);
                        }
                        if (!TextUtils.isEmpty(chipModelCategory)) {
                            scanDeviceIdentified.setChipModelCategory(chipModelCategory);
                        }
                        // The identified device is passed on whether or not it was already in the
                        // list. A new entry from here is added only if it also has a UUID string.
                        onUpdateDevice(scanDeviceIdentified);
                        break;
                }
            }
        } else {
            Log.e(TAG, "onUpdateDeviceMeshEvent isLightsInFling " + isLightsInFling);
        }
    }

    /**
     * Becoming visible starts a fresh status poll. The call itself waits
     * Fetch_State_Light_Status_Update_Delay before doing anything.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.e(TAG, "isVisibleToUser " + isVisibleToUser);
        if (isVisibleToUser) {
            fetchAllLampsState();
        }
    }

    /**
     * Asks for confirmation before unpairing. The dialog cannot be dismissed with back or an
     * outside touch, and only the OK button starts fetchLampStateAndUnpair. An empty name is shown
     * as an empty string in the message.
     */
    public void showUnpairDialog(final ScanDevice device) {
        if (device != null && getActivity() != null) {
            String message = String.format(getString(R.string.are_you_sure_you_want_to_unpair_the_device), TextUtils.isEmpty(device.getName()) ? "" : device.getName());
            new AlertDialog.Builder(getActivity())
                    .setCancelable(false)
                    .setMessage(message)
                    .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            fetchLampStateAndUnpair(device);
                            dialog.dismiss();
                        }
                    })
                    .show();
        }
    }

    /**
     * Removes rows whose id matches the event and notifies each removal at its position. The loop
     * keeps going after a removal.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent.UnpairLightEvent event) {
        if (mLightAdapter != null) {
            for (int i = 0; i < mLightAdapter.getItemCount(); i++) {
                ScanDevice scanDevice = mLightAdapter.getItemAtPosition(i);
                if (scanDevice.getDeviceID() == event.deviceId) {
                    mLightAdapter.getList().remove(scanDevice);
                    Log.e(TAG, "notifyDataSetChanged deviceToDelete: " + scanDevice.toString());
                    mLightAdapter.notifyItemRemoved(i);
                }
            }
        }
    }

    /**
     * Updates the switch of the first matching row, with 1 meaning on. The power-supplied flag is
     * left as it was.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent.SwitchControllerEvent event) {
        try {
            if (mLightAdapter != null) {
                for (int i = 0; i < mLightAdapter.getItemCount(); i++) {
                    ScanDevice scanDevice = mLightAdapter.getItemAtPosition(i);
                    if (scanDevice.getDeviceID() == event.deviceId) {
                        scanDevice.setSwitchOn(event.isSwitchOn == 1);
                        mLightAdapter.notifyItemChanged(i);
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Works like the switch event but only for associated rows. It also marks the device as
     * powered, since it answered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent.FetchStateEvent event) {
        try {
            if (mLightAdapter != null) {
                for (int i = 0; i < mLightAdapter.getItemCount(); i++) {
                    ScanDevice scanDevice = mLightAdapter.getItemAtPosition(i);
                    if (scanDevice != null && scanDevice.getDeviceID() == event.deviceId && scanDevice.isAssociated()) {
                        scanDevice.setSwitchOn(event.isSwitchOn == 1);
                        scanDevice.setPowerSupplied(true);
                        mLightAdapter.notifyItemChanged(i);
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Polls the state of every associated device. After Fetch_State_Light_Status_Update_Delay it
     * retries itself until the adapter exists. If the first stored device is associated, it then
     * refills the pending list, starts the broadcast bursts and schedules the polling runnable
     * every 2 s. Starting at 1, the runs raise the counter to 2, 3, 4 and 5. So four runs mark
     * silent devices off and unpowered, and the fourth sends individual requests instead of
     * rescheduling.
     */
    private void fetchAllLampsState() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.e(TAG, "fetchAllLampsState");

                // Until the adapter is created, the runnable keeps rescheduling itself every 2 s
                // with no limit.
                if (mLightAdapter == null) {
                    fetchAllLampsState();
                } else {
                    // Only the first entry is checked for being associated. An empty list or an
                    // unassociated first entry means no polling at all.
                    if (mAssociatedDevices != null && mAssociatedDevices.size() > 0 && mAssociatedDevices.get(0) != null && mAssociatedDevices.get(0).isAssociated()) {
                        associatedDeviceIds();
                        Log.e(TAG, "isAssociated " + mAssociatedDevices.get(0).isAssociated());
                        // Request the light status of all the lamps, devices reply with callbacks
                        attemptOfFetchStateSendData = 1;
                        // The send counter is reset before the first burst, so every poll cycle
                        // gets its own four bursts.
                        fetchAllLampsStateSendData();
                        attemptOfFetchState = 1;
                        mFetchAllLampStateHandler = new Handler();
                        mFetchAllLampStateRunnable = new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Log.e(TAG, "mFetchAllLampStateRunnable " + attemptOfFetchState);
                                    Log.e(TAG, "mFetchAllLampStateRunnable mAssociatedDeviceIds.size " + mAssociatedDeviceIds.size());
                                    // An empty pending list ends polling without touching any row.
                                    if (mAssociatedDeviceIds == null || mAssociatedDeviceIds.size() <= 0) {
                                        if (mFetchAllLampStateHandler != null && mFetchAllLampStateRunnable != null) {
                                            mFetchAllLampStateHandler.removeCallbacks(mFetchAllLampStateRunnable);
                                        }
                                    } else {
                                        // Mark devices that have not responded yet as switched off and unpowered
                                        for (int i = 0; i < mAssociatedDeviceIds.size(); i++) {
                                            // Every device still pending on a run is shown as off
                                            // and not powered until a reply arrives, with its
                                            // index used as the adapter position.
                                            int associatedDeviceId = mAssociatedDeviceIds.get(i);
                                            if (mAssociatedDevices != null && mAssociatedDevices.size() > 0) {
                                                for (int j = 0; j < mAssociatedDevices.size(); j++) {
                                                    ScanDevice scanDevice = mAssociatedDevices.get(j);
                                                    if (scanDevice.getDeviceID() == associatedDeviceId) {
                                                        scanDevice.setSwitchOn(false);
                                                        scanDevice.setPowerSupplied(false);
                                                        Log.e(TAG, "Applying off state in associated devices list");

                                                        if (mAssociatedDevices.size() > j && mLightAdapter != null) {
                                                            mLightAdapter.notifyItemChanged(j);
                                                            Log.e(TAG, "Notifying associated devices list");
                                                        }
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                        // The counter rises only on runs that found pending
                                        // devices.
                                        ++attemptOfFetchState;
                                        // The runnable removes itself before deciding whether to
                                        // post again, so at most one post is pending.
                                        mFetchAllLampStateHandler.removeCallbacks(mFetchAllLampStateRunnable);
                                        if (attemptOfFetchState >= 5) {
                                            // The pending ids are copied, so the background thread
                                            // walks a stable list while handlers keep removing ids
                                            // on the main thread.
                                            final List<Integer> pendingDeviceIds = mAssociatedDeviceIds != null ? new ArrayList<>(mAssociatedDeviceIds) : null;
                                            // Send individual fetch state for the lamps that have not responded
                                            new Thread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    try {
                                                        if (pendingDeviceIds != null) {
                                                            for (int i = 0; i < pendingDeviceIds.size(); i++) {
                                                                Log.e(TAG, "Individual fetch state device " + String.valueOf(pendingDeviceIds.get(i)) + " @index " + i + " Size " + pendingDeviceIds.size());
                                                                // Each still-silent device gets five direct status
                                                                // requests, then a 100 ms pause before the next
                                                                // device.
                                                                for (int j = 0; j < 5; j++) {
                                                                    DataModelApi.sendData(pendingDeviceIds.get(i), "L0".getBytes(), false);
                                                                }
                                                                CommonUtils.sleepUI(100);
                                                            }
                                                        }
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            }).start();
                                        } else {
                                            // A run that still has pending devices and fewer than
                                            // five attempts posts the next run 2 s later.
                                            long delay = Fetch_State_Light_Status_Update_Delay;
                                            mFetchAllLampStateHandler.postDelayed(mFetchAllLampStateRunnable, delay);
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        };
                        // The first polling run comes Fetch_State_Light_Status_Update_Delay after
                        // the bursts start, about 4 s after the call to fetchAllLampsState.
                        mFetchAllLampStateHandler.postDelayed(mFetchAllLampStateRunnable, Fetch_State_Light_Status_Update_Delay);
                    }
                }
            }
        }, Fetch_State_Light_Status_Update_Delay);
    }

    /**
     * The fling flag follows the list's scroll state: true while dragging or settling and false
     * once idle. Device updates that arrive during scrolling are skipped.
     */
    private void setListeners() {
        // Set on scroll interceptor
        mBinding.rvLights.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Scroll states not listed here leave the flag unchanged.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        Log.e(TAG, "RecyclerView.SCROLL_STATE_IDLE");
                        isLightsInFling = false;
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        Log.e(TAG, "RecyclerView.SCROLL_STATE_DRAGGING");
                        isLightsInFling = true;
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        Log.e(TAG, "RecyclerView.SCROLL_STATE_SETTLING");
                        isLightsInFling = true;
                        break;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

}
