/*
 * Lets a user view and edit up to eight presets stored for one smart remote, reset a single
 * preset, or copy every preset to another remote in the same place. On start it loads saved
 * presets from the database into mPresetsMap and colours the matching icons. Preset edits arrive
 * as PresetEvent messages, which update the map and record the preset number in mChangedPresets.
 * Save, reset and copy each set one action flag and call fetchState first. The RecoveryModule
 * callback, or the five-second timeout runnable, then reads that flag to either carry out the
 * action or report failure. Sending uses repeated DataModelApi.sendData calls with short pauses
 * between them.
 */
package bravedex.svarochiapp.activities.smartremote;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.adapters.smartremote.SmartRemoteLightAdapter;
import bravedex.svarochiapp.base.BaseCsrActivity;
import bravedex.svarochiapp.base.SvarochiApplication;
import bravedex.svarochiapp.database.AppDatabase;
import bravedex.svarochiapp.database.enitities.AssociatedDevice;
import bravedex.svarochiapp.database.enitities.CustomScene;
import bravedex.svarochiapp.database.enitities.SmartSwitchPreset;
import bravedex.svarochiapp.databinding.ActivitySmartRemoteConfigurationBinding;
import bravedex.svarochiapp.databinding.DialogLightSelectionBinding;
import bravedex.svarochiapp.ibahn_logic.Data;
import bravedex.svarochiapp.ibahn_logic.Preferences;
import bravedex.svarochiapp.ibahn_logic.RecoveryModule;
import bravedex.svarochiapp.meshtopology.events.MeshSystemEvent;
import bravedex.svarochiapp.meshtopology.librarymanager.MeshLibraryManager;
import bravedex.svarochiapp.model.devices.SmartRemoteConfiguration;
import bravedex.svarochiapp.utils.CommonUtils;
import bravedex.svarochiapp.utils.DialogUtils;
import bravedex.svarochiapp.utils.Log;
import bravedex.svarochiapp.utils.MessageEvent;

import com.calterex.csrmesh2.DataModelApi;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements OnLongClickListener so all eight preset icons can share one long-press handler, which
 * forwards to actionLongPreset.
 */
public class SmartRemoteConfigurationActivity extends BaseCsrActivity implements View.OnLongClickListener {
    private static final String TAG = SmartRemoteConfigurationActivity.class.getSimpleName();
    private ActivitySmartRemoteConfigurationBinding mBinding;
    /**
     * mRemoteType comes from the launching intent. When it is 13, presets use the pro data
     * encoding and the fifth and sixth preset row is shown. When it is 0, fetchState passes 3 to
     * RecoveryModule instead.
     */
    private int mProjectId, mPlaceId, mRemoteId, mRemoteType;
    private String mDeviceName;
    private DialogLightSelectionBinding mLightSelectionBinding;
    /**
     * Keyed by the exact strings "Preset 1" to "Preset 8". Every lookup, save and reset in this
     * class builds the same key text, so a different spelling would silently miss. A key is
     * present only for a preset that is configured, either loaded from the database or received in
     * a PresetEvent.
     */
    private HashMap<String, SmartRemoteConfiguration> mPresetsMap;
    /**
     * Holds 1-based preset numbers edited in this session, with no duplicates because onEvent
     * checks contains before adding. Save writes only these presets. Copy is refused while the
     * list is non-empty.
     */
    private ArrayList<Integer> mChangedPresets;
    /**
     * Only one action flag is expected to be true at a time. fetchState and the timeout runnable
     * both test them in the order save, clone, reset. mChangeInPreset and mResetInPreset only
     * steer what actionSaveConfiguration does.
     */
    private boolean mActionSaveConfiguration, mActionResetConfiguration, mActionCloneConfiguration, mChangeInPreset, mResetInPreset;
    /**
     * A 1-based preset number (1 to 8) set just before the reset confirmation.
     * resetPresetConfiguration sets it back to -1 after use.
     */
    private int mSelectedPresetForReset;
    private ProgressDialog mFetchStateProgressDialog;
    private RecoveryModule mRecoveryModule;
    /**
     * True from fetchState until a matching response arrives, the timeout fires, or the activity
     * is destroyed. The timeout runnable acts only while it is still true, so a response that
     * arrives in time prevents the failure toast.
     */
    private boolean isLampStatusFetching;
    /**
     * Timeout in milliseconds, passed to postDelayed, after which an unanswered state fetch counts
     * as failed.
     */
    private static final int FETCH_DEVICE_STATE_MAX_TIME = 5000;
    private Handler mFetchStateHandler = new Handler();
    private SmartRemoteLightAdapter mLightSelectionAdapter;
    private AlertDialog mRemoteSelectionDialog;
    /**
     * Remote chosen in the copy dialog. It is reset to null every time the dialog opens, so
     * Configure does nothing until a row is tapped.
     */
    private AssociatedDevice mSelectedRemote;

    /**
     * Timeout path of fetchState. If no matching response has cleared isLampStatusFetching within
     * FETCH_DEVICE_STATE_MAX_TIME, the pending action is abandoned without sending anything.
     */
    private Runnable mFetchStateRunnable = new Runnable() {
        @Override
        public void run() {
            if (isLampStatusFetching) {
                // The failure message is chosen by the first true flag, so it names the action
                // that was waiting. It must be read before the flags are cleared below.
                showToast(getString(mActionSaveConfiguration ? R.string.could_not_save_configuration_switch_
                        : mActionCloneConfiguration ? R.string.could_not_copy_configuration_switch_
                        : mActionResetConfiguration ? R.string.could_not_reset_preset_switch_
                        : R.string.could_not_fetch_data_switch_));
                isLampStatusFetching = false;
                mActionSaveConfiguration = false;
                mActionCloneConfiguration = false;
                mActionResetConfiguration = false;

                if (mFetchStateProgressDialog != null && mFetchStateProgressDialog.isShowing())
                    mFetchStateProgressDialog.dismiss();

                // Stops the RecoveryModule fetch, so a response arriving after the timeout no
                // longer reaches the callback through this module.
                if (mRecoveryModule != null)
                    mRecoveryModule.stopFetchState();


            }
        }
    };

    /**
     * setBundle must run before setDefaults and fetchState, because both use the project, place
     * and remote ids it reads. Both event buses are registered before any fetch starts, so
     * disconnection and preset events are not missed.
     */
    private void init() {
        SvarochiApplication.bus.register(this);
        EventBus.getDefault().register(this);
        setBundle();
        initToolbar();
        setListeners();
        setDefaults();
        fetchState(mRemoteId);
    }

    /**
     * Starts a state fetch for deviceId and shows a progress dialog. The pending action, if any,
     * runs only in the callback after the device answers. The dialog title and cancelability
     * depend on which action flag is set. A plain fetch (no flag) can be cancelled by the user.
     * Save, clone and reset cannot.
     */
    private void fetchState(final int deviceId) {
        Log.e(TAG, "Fetch Started");
        isLampStatusFetching = true;
        // Any earlier dialog is dismissed before the field is replaced; otherwise its reference
        // would be lost while it stayed on screen.
        if (mFetchStateProgressDialog != null && mFetchStateProgressDialog.isShowing()) {
            mFetchStateProgressDialog.dismiss();
        }
        mFetchStateProgressDialog = new ProgressDialog(SmartRemoteConfigurationActivity.this);
        mFetchStateProgressDialog.setTitle(getString(mActionSaveConfiguration ? R.string.saving_configuration : mActionCloneConfiguration ? R.string.copying_configuration : mActionResetConfiguration ? R.string.resetting_preset : R.string.fetching_current_state));
        mFetchStateProgressDialog.setMessage(getString(R.string.please_wait_));
        mFetchStateProgressDialog.setCanceledOnTouchOutside(!mActionSaveConfiguration && !mActionCloneConfiguration && !mActionResetConfiguration);
        mFetchStateProgressDialog.setCancelable(!mActionSaveConfiguration && !mActionCloneConfiguration && !mActionResetConfiguration);
        mFetchStateProgressDialog.show();

        RecoveryModule.Callback callback = new RecoveryModule.Callback() {
            @Override
            public void onResponse(RecoveryModule.State state) {
                try {
                    Log.e("Switch configuration", "Fetch Ended");
                    // A null state is treated the same as a response from the requested device. A
                    // state for a different device is ignored, leaving the timeout to fire.
                    if (state == null || state.getDeviceId() == deviceId) {
                        isLampStatusFetching = false;
                        // Runs the pending action before clearing its flag. Each flag is cleared
                        // only after its action returns.
                        if (mActionSaveConfiguration) {
                            managePresetConfiguration();
                            mActionSaveConfiguration = false;

                        } else if (mActionCloneConfiguration) {
                            clonePresetConfiguration();
                            mActionCloneConfiguration = false;

                        } else if (mActionResetConfiguration) {
                            resetPresetConfiguration();
                            mActionResetConfiguration = false;

                        }

                        if (mFetchStateProgressDialog != null && mFetchStateProgressDialog.isShowing())
                            mFetchStateProgressDialog.dismiss();

                        if (state != null && state.getSwitchPresetsDeviceGroupIds() != null)
                            Log.e(TAG, "Switch State: " + state.getSwitchPresetsDeviceGroupIds().toString());

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        };
        // Points the mesh message handler at this activity when the library manager and its
        // handler exist. Otherwise the fetch proceeds without it.
        if (MeshLibraryManager.getInstance() != null && MeshLibraryManager.getInstance().getHandler() != null) {
            ((MeshLibraryManager.MeshApiMessageHandler) MeshLibraryManager.getInstance().getHandler()).setParentComponent(this);
        }
        // A new RecoveryModule is built for every fetch with this call's callback and deviceId.
        // mRecoveryModule always refers to the latest one, which is the one onDestroy and the
        // timeout stop.
        mRecoveryModule = new RecoveryModule(mRemoteType > 0 ? mRemoteType : 3, deviceId, callback);
        mRecoveryModule.fetchState();

        // Cancels any pending timeout before posting a new one, so each fetch gets a full five
        // seconds. Without this, an earlier fetch's timer could fail a later one.
        if (mFetchStateHandler != null && mFetchStateRunnable != null)
            mFetchStateHandler.removeCallbacks(mFetchStateRunnable);
        mFetchStateHandler.postDelayed(mFetchStateRunnable, FETCH_DEVICE_STATE_MAX_TIME);
    }

    private void initToolbar() {
        setSupportActionBar(mBinding.toolbar);
        mBinding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        getSupportActionBar().setTitle(mDeviceName);
    }

    /**
     * Save path, run from the fetch callback. Presets are written in order 1 to 8. A preset is
     * written only if it is both in the map and listed in mChangedPresets. For example, with
     * presets 1 and 3 configured but only 3 edited, only "Preset 3" is saved. The activity then
     * finishes.
     */
    private void managePresetConfiguration() {
        if (mPresetsMap.containsKey("Preset 1") && mChangedPresets.contains(1))
            savePresetConfiguration("Preset 1", 1, mRemoteId);
        if (mPresetsMap.containsKey("Preset 2") && mChangedPresets.contains(2))
            savePresetConfiguration("Preset 2", 2, mRemoteId);
        if (mPresetsMap.containsKey("Preset 3") && mChangedPresets.contains(3))
            savePresetConfiguration("Preset 3", 3, mRemoteId);
        if (mPresetsMap.containsKey("Preset 4") && mChangedPresets.contains(4))
            savePresetConfiguration("Preset 4", 4, mRemoteId);
        if (mPresetsMap.containsKey("Preset 5") && mChangedPresets.contains(5))
            savePresetConfiguration("Preset 5", 5, mRemoteId);
        if (mPresetsMap.containsKey("Preset 6") && mChangedPresets.contains(6))
            savePresetConfiguration("Preset 6", 6, mRemoteId);
        if (mPresetsMap.containsKey("Preset 7") && mChangedPresets.contains(7))
            savePresetConfiguration("Preset 7", 7, mRemoteId);
        if (mPresetsMap.containsKey("Preset 8") && mChangedPresets.contains(8))
            savePresetConfiguration("Preset 8", 8, mRemoteId);
        // Sent after all preset data so it follows the last preset write. stopRx sends on a
        // background thread and returns at once.
        stopRx(mRemoteId);
        showToast(getString(R.string.configuration_saved_successfully));
        finish();
    }

    /**
     * Writes one preset to the database and sends it to remoteId. presetSeq is the map key
     * ("Preset N") and presetIndex is N, 1 to 8. Nothing happens unless the configuration exists
     * and has isModified set. Any exception is caught at the end. If that happens after the
     * database write, the row stays but later sends are skipped.
     */
    private void savePresetConfiguration(String presetSeq, int presetIndex, int remoteId) {
        try {
            SmartRemoteConfiguration configuration = mPresetsMap.get(presetSeq);
            if (configuration != null && configuration.isModified) {
                byte[] data = null;
                // Looks up the row by project, place, remote and presetSeq. It is updated only if
                // the row exists with a positive switch id; otherwise a new row is created. Clone
                // calls this with another remote's id, so that remote gets its own rows.
                SmartSwitchPreset preset = AppDatabase.getSmartSwitchPresetForSwitch(mProjectId, mPlaceId, remoteId, presetSeq);
                if (preset != null && preset.getSwitchId() > 0) {
                    preset.setDeviceId(configuration.deviceId);
                    preset.setType(configuration.type);
                    preset.setControlCommand(configuration.controlCommand);
                    preset.update();
                } else {
                    preset = new SmartSwitchPreset();
                    preset.setProjectId(mProjectId);
                    preset.setRoomId(mPlaceId);
                    preset.setSwitchId(remoteId);
                    preset.setDeviceId(configuration.deviceId);
                    preset.setPresetSeq(presetSeq);
                    preset.setType(configuration.type);
                    preset.setControlCommand(configuration.controlCommand);
                    preset.save();
                }

                // Type 3: the preset holds a scene, sent to the remote entry by entry
                if (configuration.type == 3) {
                    // Scene entries are looked up by using the preset's deviceId as the scene id
                    // within this place. With no entries, nothing is sent and the stored control
                    // command is left as written above.
                    List<CustomScene> sceneList = AppDatabase.getAllScenesInPlaceForSceneId(configuration.deviceId, mPlaceId);
                    if (sceneList != null && sceneList.size() > 0) {
                        JSONArray jsonArray = new JSONArray();
                        for (int i = 0; i < sceneList.size(); i++) {
                            CustomScene customScene = sceneList.get(i);
                            int id = 0, type = 0;
                            // A positive device id wins over a group id, giving type 1 for a
                            // device and type 2 for a group. An entry with neither stays at id 0
                            // and is skipped.
                            if (customScene.getDeviceId() > 0) {
                                id = customScene.getDeviceId();
                                type = 1;
                            } else if (customScene.getGroupId() > 0) {
                                id = customScene.getGroupId();
                                type = 2;
                            }
                            if (id > 0) {

                                JSONObject jsonObject = new JSONObject();
                                String powerOn = customScene.getPowerOn(), powerOff = customScene.getPowerOff(), intensity = customScene.getIntensity(), tuning = customScene.getTuning();
                                int red = customScene.getRed(), green = customScene.getGreen(), blue = customScene.getBlue(), cct = customScene.getWhite();

                                // 1 means the entry has no power-off value and is applied. 2 means
                                // it has one, and every channel is forced to 0 below.
                                int isDisableScene = TextUtils.isEmpty(powerOff) ? 1 : 2;
                                // Strips the "IBI" text and dashes, then parses the number. For
                                // example, "IBI-200" becomes "-200", then "200", giving 200. An
                                // empty intensity gives -1, which later defaults to 255. Text that
                                // still is not a number throws NumberFormatException into the
                                // outer catch.
                                int brightness = TextUtils.isEmpty(intensity) ? -1 : Integer.parseInt(intensity.replace("IBI", "").replace("-", "").trim());
                                // Same stripping for tuning with "IBW". An empty value or exactly
                                // "IBW-1" (any case) gives -1. For example, "IBW-40" gives 40.
                                int temperature = TextUtils.isEmpty(tuning) || tuning.equalsIgnoreCase("IBW-1") ? -1 : Integer.parseInt(tuning.replace("IBW", "").replace("-", "").trim());


                                // Applied branch defaults: brightness -1 becomes 255 and
                                // temperature -1 becomes 0. A parsed temperature of 0 becomes 1,
                                // which keeps it apart from the "unset" 0 in the colour check
                                // below.
                                if (isDisableScene == 2) {
                                    brightness = temperature = red = green = blue = 0;
                                } else {

                                    if (brightness == -1)
                                        brightness = 255;

                                    if (temperature == -1)
                                        temperature = 0;
                                    else if (temperature == 0)
                                        temperature = 1;


                                    // All three colours at -1 mean no colour and become 0. All
                                    // three at 0 with temperature 0 or less become 1,1,1 instead.
                                    // For example, empty tuning with colours 0,0,0 gives
                                    // temperature 0, so the colours become 1,1,1.
                                    if (red == -1 && green == -1 && blue == -1) {
                                        red = green = blue = 0;
                                    } else if (red == 0 && green == 0 && blue == 0 && temperature <= 0) {
                                        red = green = blue = 1;
                                    }

                                    // A positive white value overrides the tuning-derived
                                    // temperature.
                                    if (cct > 0)
                                        temperature = cct;
                                }

                                // Final clamps. A disabled entry or brightness 0 zeroes every
                                // colour and the temperature, and any leftover -1 becomes 0. For
                                // example, colours -1,-1,-1, empty intensity and tuning, and cct 0
                                // end as control "0,0,0,0,255".
                                if (isDisableScene == 2 || brightness == 0 || red == -1)
                                    red = 0;
                                if (isDisableScene == 2 || brightness == 0 || green == -1)
                                    green = 0;
                                if (isDisableScene == 2 || brightness == 0 || blue == -1)
                                    blue = 0;

                                if (isDisableScene == 2 || brightness == 0 || temperature == -1)
                                    temperature = 0;
                                if (brightness == -1)
                                    brightness = 255;

                                // index is the position in sceneList, not a count of sent entries.
                                // A skipped entry therefore leaves a gap, for example entries 0
                                // and 2 only.
                                jsonObject.put("index", i);
                                jsonObject.put("id", id);
                                jsonObject.put("type", type);
                                jsonObject.put("control", red + "," + green + "," + blue + "," + temperature + "," + brightness);
                                jsonArray.put(jsonObject);
                                // Each scene entry is sent separately, addressed to the zero-based
                                // preset slot (presetIndex - 1) and its list position i.
                                data = Data.getSmartRemoteScenePresetDataValue(presetIndex - 1, id, red, green, blue, temperature, brightness, i);
                                // Each payload is sent five times with a 100 ms pause between
                                // sends. A scene of n sent entries therefore takes at least n
                                // times 500 ms on the calling thread.
                                for (int j = 0; j < 5; j++) {
                                    DataModelApi.sendData(remoteId, data, false);
                                    CommonUtils.sleepUI(100);
                                }
                            }
                        }

                        // Replaces the stored control command with the JSON array of sent entries.
                        // Each entry holds index, id, type and a
                        // "red,green,blue,temperature,brightness" string.
                        preset.setControlCommand(jsonArray.toString());
                        preset.update();
                    }
                } else {

                    // Non-scene presets are encoded from the device id and control command. Remote
                    // type 13 uses the pro encoder; all others use the standard one. Both take the
                    // zero-based slot.
                    if (mRemoteType == 13)
                        data = Data.getSmartRemoteProPresetDataValue(presetIndex - 1, configuration.deviceId, configuration.controlCommand);
                    else
                        data = Data.getSmartRemotePresetDataValue(presetIndex - 1, configuration.deviceId, configuration.controlCommand);

                    // A null payload from the encoder skips sending. The database row written
                    // above stays.
                    if (data != null)
                        for (int j = 0; j < 5; j++) {
                            DataModelApi.sendData(remoteId, data, false);
                            CommonUtils.sleepUI(100);
                        }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reset path, run from the fetch callback after the confirmation dialog. It sends an empty
     * preset (id 0, empty command) for the selected slot on a background thread. While that thread
     * is still sending, it drops the preset from the map and database and greys out its icon.
     */
    private void resetPresetConfiguration() {
        final byte[] data = Data.getSmartRemotePresetDataValue(mSelectedPresetForReset - 1, 0, "");
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < 5; i++) {
                    DataModelApi.sendData(mRemoteId, data, false);
                    CommonUtils.sleepUI(100);
                }
            }
        }).start();
        // Removing the key makes actionSaveConfiguration and the copy checks treat the slot as
        // unconfigured from now on.
        if (mPresetsMap.containsKey("Preset " + mSelectedPresetForReset))
            mPresetsMap.remove("Preset " + mSelectedPresetForReset);
        AppDatabase.deletePresetFromRemote(mRemoteId, mPlaceId, mProjectId, "Preset " + mSelectedPresetForReset);
        setPreset("Preset " + mSelectedPresetForReset, true);
        mSelectedPresetForReset = -1;
        // Marks that the database already changed, so a later save with no edits finishes without
        // the "not changed" toast.
        mResetInPreset = true;
        showToast(getString(R.string.preset_removed_successfully));
    }

    /**
     * Copy path, run from the fetch callback for mSelectedRemote. It requires no unsaved edits and
     * at least one preset. It then wipes the target and writes every preset present in the map to
     * it, whether or not it was edited.
     */
    private void clonePresetConfiguration() {
        if (mSelectedRemote != null) {
            if (mChangedPresets == null || mChangedPresets.isEmpty()) {
                if (mPresetsMap != null && !mPresetsMap.isEmpty()) {
                    // Clears the target's stored presets and slots before writing, so presets it
                    // already had but this remote lacks do not survive the copy.
                    cleanRemote();
                    if (mPresetsMap.containsKey("Preset 1"))
                        savePresetConfiguration("Preset 1", 1, mSelectedRemote.getDeviceId());
                    if (mPresetsMap.containsKey("Preset 2"))
                        savePresetConfiguration("Preset 2", 2, mSelectedRemote.getDeviceId());
                    if (mPresetsMap.containsKey("Preset 3"))
                        savePresetConfiguration("Preset 3", 3, mSelectedRemote.getDeviceId());
                    if (mPresetsMap.containsKey("Preset 4"))
                        savePresetConfiguration("Preset 4", 4, mSelectedRemote.getDeviceId());
                    if (mPresetsMap.containsKey("Preset 5"))
                        savePresetConfiguration("Preset 5", 5, mSelectedRemote.getDeviceId());
                    if (mPresetsMap.containsKey("Preset 6"))
                        savePresetConfiguration("Preset 6", 6, mSelectedRemote.getDeviceId());
                    if (mPresetsMap.containsKey("Preset 7"))
                        savePresetConfiguration("Preset 7", 7, mSelectedRemote.getDeviceId());
                    if (mPresetsMap.containsKey("Preset 8"))
                        savePresetConfiguration("Preset 8", 8, mSelectedRemote.getDeviceId());
                    // The copy ends with stopRx sent to the target remote, not this one, before
                    // the activity finishes.
                    stopRx(mSelectedRemote.getDeviceId());
                    showToast(getString(R.string.smart_play_remote_configuration_has_been_copied_successfully));
                    finish();
                } else {
                    showToast("No Presets found to configure");
                }
            } else {
                showToast(getString(R.string.please_first_save_the_changed_presets_));
            }
        }
    }

    /**
     * Deletes every stored preset of mSelectedRemote, then sends an empty preset to slots 0 to 3.
     * Each slot gets its own thread that sends five times, so the four slots are cleared in
     * parallel.
     */
    private void cleanRemote() {
        AppDatabase.deleteAllPresetFromRemote(mSelectedRemote.getDeviceId(), mPlaceId, mProjectId);
        // data is declared final inside the loop so each thread captures its own slot's payload.
        for (int j = 0; j < 4; j++) {
            final byte[] data = Data.getSmartRemotePresetDataValue(j, 0, "");
            new Thread(new Runnable() {
                @Override
                public void run() {
                    for (int i = 0; i < 5; i++) {
                        DataModelApi.sendData(mSelectedRemote.getDeviceId(), data, false);
                        CommonUtils.sleepUI(100);
                    }
                }
            }).start();
        }
    }

    /**
     * Reads the ids, name and type from the launching intent. Without extras the numeric fields
     * stay 0 and the name stays null.
     */
    private void setBundle() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mProjectId = extras.getInt("projectId");
            mPlaceId = extras.getInt("place_id");
            mRemoteId = extras.getInt("device_id");
            mDeviceName = extras.getString("device_name");
            mRemoteType = extras.getInt("remote_type");
        }
    }

    /**
     * Resets all session state and rebuilds mPresetsMap from the database. Each stored preset
     * becomes a map entry and turns its icon green. A later row with the same presetSeq replaces
     * the earlier map entry.
     */
    private void setDefaults() {
        mChangedPresets = new ArrayList<>();
        mPresetsMap = new HashMap<>();
        mActionSaveConfiguration = mActionResetConfiguration = mActionCloneConfiguration = mChangeInPreset = mResetInPreset = false;
        List<SmartSwitchPreset> switchPresetList = AppDatabase.getSmartSwitchPresetsForDevice(mProjectId, mPlaceId, mRemoteId);
        if (switchPresetList != null) {

            for (SmartSwitchPreset switchPreset : switchPresetList) {
                if (switchPreset != null) {
                    mPresetsMap.put(switchPreset.getPresetSeq(), new SmartRemoteConfiguration(switchPreset.getDeviceId(), switchPreset.getType(), switchPreset.getControlCommand()));
                    setPreset(switchPreset.getPresetSeq(), false);
                }
            }
        }
        // Slave users see no save button. The action methods below also return early for them.
        mBinding.btnSaveConfiguration.setVisibility(Preferences.getInstance(this).isSlaveUser() ? View.GONE : View.VISIBLE);
        if (mRemoteType == 13)
            mBinding.llPreset56.setVisibility(View.VISIBLE);
    }

    /**
     * Sorts the list in place, then shows it. Tapping a row only records the remote in
     * mSelectedRemote; Configure acts on it. An empty or null list leaves the adapter unset.
     */
    private void setLightSelectionAdapter(List<AssociatedDevice> pairedLightsList) {
        if (pairedLightsList != null && pairedLightsList.size() > 0) {
            sortPairedLightsAlphabetically(pairedLightsList);
            mLightSelectionAdapter = new SmartRemoteLightAdapter(this, new SmartRemoteLightAdapter.IRecyclerViewListener() {
                @Override
                public void onLightSelected(int position, View view) {
                    mSelectedRemote = mLightSelectionAdapter.getItemAtPosition(position);
                }
            });
            mLightSelectionAdapter.setList(pairedLightsList);
            mLightSelectionBinding.rvLights.setAdapter(mLightSelectionAdapter);
        }
    }

    private void setListeners() {
        mBinding.ivPreset1.setOnLongClickListener(this);
        mBinding.ivPreset2.setOnLongClickListener(this);
        mBinding.ivPreset3.setOnLongClickListener(this);
        mBinding.ivPreset4.setOnLongClickListener(this);
        mBinding.ivPreset5.setOnLongClickListener(this);
        mBinding.ivPreset6.setOnLongClickListener(this);
        mBinding.ivPreset7.setOnLongClickListener(this);
        mBinding.ivPreset8.setOnLongClickListener(this);
    }

    /**
     * Updates one preset's icon and label colour. The green circle with brown text marks a
     * configured preset; the transparent circle with green text marks an empty one. An unknown key
     * changes nothing.
     */
    private void setPreset(String presetSeq, boolean isResetted) {
        switch (presetSeq) {
            case "Preset 1":
                if (!isResetted) {
                    mBinding.ivPreset1.setImageResource(R.drawable.circle_green);
                    mBinding.tvPreset1.setTextColor(ContextCompat.getColor(this, R.color.brown));
                } else {
                    mBinding.ivPreset1.setImageResource(R.drawable.circle_transparent);
                    mBinding.tvPreset1.setTextColor(ContextCompat.getColor(this, R.color.app_green));
                }
                break;
            case "Preset 2":
                if (!isResetted) {
                    mBinding.ivPreset2.setImageResource(R.drawable.circle_green);
                    mBinding.tvPreset2.setTextColor(ContextCompat.getColor(this, R.color.brown));
                } else {
                    mBinding.ivPreset2.setImageResource(R.drawable.circle_transparent);
                    mBinding.tvPreset2.setTextColor(ContextCompat.getColor(this, R.color.app_green));
                }
                break;
            case "Preset 3":
                if (!isResetted) {
                    mBinding.ivPreset3.setImageResource(R.drawable.circle_green);
                    mBinding.tvPreset3.setTextColor(ContextCompat.getColor(this, R.color.brown));
                } else {
                    mBinding.ivPreset3.setImageResource(R.drawable.circle_transparent);
                    mBinding.tvPreset3.setTextColor(ContextCompat.getColor(this, R.color.app_green));
                }
                break;
            case "Preset 4":
                if (!isResetted) {
                    mBinding.ivPreset4.setImageResource(R.drawable.circle_green);
                    mBinding.tvPreset4.setTextColor(ContextCompat.getColor(this, R.color.brown));
                } else {
                    mBinding.ivPreset4.setImageResource(R.drawable.circle_transparent);
                    mBinding.tvPreset4.setTextColor(ContextCompat.getColor(this, R.color.app_green));
                }
                break;
            case "Preset 5":
                if (!isResetted) {
                    mBinding.ivPreset5.setImageResource(R.drawable.circle_green);
                    mBinding.tvPreset5.setTextColor(ContextCompat.getColor(this, R.color.brown));
                } else {
                    mBinding.ivPreset5.setImageResource(R.drawable.circle_transparent);
                    mBinding.tvPreset5.setTextColor(ContextCompat.getColor(this, R.color.app_green));
                }
                break;
            case "Preset 6":
                if (!isResetted) {
                    mBinding.ivPreset6.setImageResource(R.drawable.circle_green);
                    mBinding.tvPreset6.setTextColor(ContextCompat.getColor(this, R.color.brown));
                } else {
                    mBinding.ivPreset6.setImageResource(R.drawable.circle_transparent);
                    mBinding.tvPreset6.setTextColor(ContextCompat.getColor(this, R.color.app_green));
                }
                break;
            case "Preset 7":
                if (!isResetted) {
                    mBinding.ivPreset7.setImageResource(R.drawable.circle_green);
                    mBinding.tvPreset7.setTextColor(ContextCompat.getColor(this, R.color.brown));
                } else {
                    mBinding.ivPreset7.setImageResource(R.drawable.circle_transparent);
                    mBinding.tvPreset7.setTextColor(ContextCompat.getColor(this, R.color.app_green));
                }
                break;
            case "Preset 8":
                if (!isResetted) {
                    mBinding.ivPreset8.setImageResource(R.drawable.circle_green);
                    mBinding.tvPreset8.setTextColor(ContextCompat.getColor(this, R.color.brown));
                } else {
                    mBinding.ivPreset8.setImageResource(R.drawable.circle_transparent);
                    mBinding.tvPreset8.setTextColor(ContextCompat.getColor(this, R.color.app_green));
                }
                break;
        }
    }

    /**
     * Offers the remotes returned for this place with mRemoteId passed as the filter, as copy
     * targets. Only one selection dialog is kept: any open one is dismissed first.
     */
    private void showAllRemotesToConfigure() {
        if (mRemoteSelectionDialog != null && mRemoteSelectionDialog.isShowing())
            mRemoteSelectionDialog.dismiss();
        mSelectedRemote = null;
        List<AssociatedDevice> pairedLightsList = AppDatabase.getAssociatedRemotesForPlaceWithOrWithoutFilter(mPlaceId, mRemoteId);
        if (pairedLightsList != null && pairedLightsList.size() > 0) {
            mLightSelectionBinding = DataBindingUtil.inflate((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE), R.layout.dialog_light_selection, null, false);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            mLightSelectionBinding.rvLights.setItemAnimator(new DefaultItemAnimator());
            mLightSelectionBinding.rvLights.setLayoutManager(layoutManager);
            mLightSelectionBinding.tvMessage.setText(getString(R.string.remote_should_be_in_awake_state_before_making_a_copy));
            setLightSelectionAdapter(pairedLightsList);

            // The positive button gets a null listener here and a real one after show(). This
            // keeps the dialog open when Configure is pressed with nothing selected.
            AlertDialog.Builder builder = new AlertDialog.Builder(SmartRemoteConfigurationActivity.this).setView(mLightSelectionBinding.getRoot()).setTitle(getString(R.string.all_smart_play_remotes)).setPositiveButton(getString(R.string.configure), null).setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });

            mRemoteSelectionDialog = builder.create();
            // Back and outside taps are disabled, so the dialog closes only through Cancel or a
            // successful Configure.
            mRemoteSelectionDialog.setCancelable(false);
            mRemoteSelectionDialog.setCanceledOnTouchOutside(false);
            mRemoteSelectionDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // The binding and adapter are dropped on dismiss. The next opening inflates
                    // fresh ones.
                    mLightSelectionBinding = null;
                    mLightSelectionAdapter = null;
                }
            });

            mRemoteSelectionDialog.show();
            mRemoteSelectionDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mSelectedRemote != null) {
                        mRemoteSelectionDialog.dismiss();
                        // The clone flag is set before fetchState, so the progress title reads as
                        // copying and the callback runs clonePresetConfiguration for the chosen
                        // remote.
                        mActionCloneConfiguration = true;
                        fetchState(mSelectedRemote.getDeviceId());

                    } else {
                        showToast("Please select the Smart Play-Remote to get a copy.");
                    }
                }
            });
        } else {
            CommonUtils.showToast(this, getString(R.string.no_remote_is_paired));
        }
    }

    /**
     * Sends a fixed two-character command to deviceId five times, 100 ms apart, on a new thread,
     * so the caller is not blocked. It is called at the end of save, copy, and an unchanged save.
     */
    private void stopRx(final int deviceId) {
        Log.e(TAG, "stopRx");
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < 5; i++) {
                    DataModelApi.sendData(deviceId, "CD".getBytes(), false);
                    CommonUtils.sleepUI(100);
                }
            }
        }).start();
    }

    /**
     * Long press on a preset icon. The view tag "Preset N" maps to a zero-based slot. If that
     * preset is configured, the user is asked to confirm a reset naming it by letter A to H.
     * Unconfigured or unknown tags show nothing.
     */
    public void actionLongPreset(View view) {
        if (Preferences.getInstance(this).isSlaveUser())
            return;
        String presetSeqName = view.getTag().toString();
        int presetType = -1;

        switch (presetSeqName) {
            case "Preset 1":
                presetType = 0;
                break;
            case "Preset 2":
                presetType = 1;
                break;
            case "Preset 3":
                presetType = 2;
                break;
            case "Preset 4":
                presetType = 3;
                break;
            case "Preset 5":
                presetType = 4;
                break;
            case "Preset 6":
                presetType = 5;
                break;
            case "Preset 7":
                presetType = 6;
                break;
            case "Preset 8":
                presetType = 7;
        }

        // resetPresetIndex stays 0 unless the preset exists in the map; 0 suppresses the dialog
        // below.
        int resetPresetIndex = 0;
        String resetPresetName = "";
        switch (presetType) {
            case 0:
                if (mPresetsMap.containsKey("Preset 1")) {
                    resetPresetIndex = 1;
                    resetPresetName = "A";
                }
                break;
            case 1:
                if (mPresetsMap.containsKey("Preset 2")) {
                    resetPresetIndex = 2;
                    resetPresetName = "B";
                }
                break;
            case 2:
                if (mPresetsMap.containsKey("Preset 3")) {
                    resetPresetIndex = 3;
                    resetPresetName = "C";
                }
                break;
            case 3:
                if (mPresetsMap.containsKey("Preset 4")) {
                    resetPresetIndex = 4;
                    resetPresetName = "D";
                }
                break;
            case 4:
                if (mPresetsMap.containsKey("Preset 5")) {
                    resetPresetIndex = 5;
                    resetPresetName = "E";
                }
                break;
            case 5:
                if (mPresetsMap.containsKey("Preset 6")) {
                    resetPresetIndex = 6;
                    resetPresetName = "F";
                }
                break;
            case 6:
                if (mPresetsMap.containsKey("Preset 7")) {
                    resetPresetIndex = 7;
                    resetPresetName = "G";
                }
                break;
            case 7:
                if (mPresetsMap.containsKey("Preset 8")) {
                    resetPresetIndex = 8;
                    resetPresetName = "H";
                }
                break;
        }
        // The selection is stored before the dialog is shown, because the reset itself runs later
        // in the fetch callback and reads it from the field.
        if (resetPresetIndex > 0) {
            mSelectedPresetForReset = resetPresetIndex;
            DialogUtils.showDefaultAlert(SmartRemoteConfigurationActivity.this, "", getString(R.string.are_you_sure_you_want_to_reset_preset) + " " + resetPresetName + "?", getString(R.string.ok), getString(R.string.cancel), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Confirming does not reset directly. It fetches state first, and
                    // resetPresetConfiguration runs only if the remote answers before the timeout.
                    mActionResetConfiguration = true;
                    fetchState(mRemoteId);
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            }, false);
        }
    }

    /**
     * Opens SmartRemoteHomeActivity for the tapped preset. It passes this activity's extras plus
     * the preset's current configuration (only if configured), its "Preset N" key, its display
     * name "Preset A" to "Preset H", and the remote type.
     */
    public void actionPreset(View view) {
        if (Preferences.getInstance(this).isSlaveUser())
            return;
        Intent intent = new Intent(this, SmartRemoteHomeActivity.class);
        Bundle bundle = getIntent().getExtras();
        String presetName = "";
        switch (view.getTag().toString()) {
            case "Preset 1":
                if (mPresetsMap.containsKey("Preset 1"))
                    bundle.putSerializable("preset", mPresetsMap.get("Preset 1"));
                presetName = "Preset A";
                break;
            case "Preset 2":
                if (mPresetsMap.containsKey("Preset 2"))
                    bundle.putSerializable("preset", mPresetsMap.get("Preset 2"));
                presetName = "Preset B";
                break;
            case "Preset 3":
                if (mPresetsMap.containsKey("Preset 3"))
                    bundle.putSerializable("preset", mPresetsMap.get("Preset 3"));
                presetName = "Preset C";
                break;
            case "Preset 4":
                if (mPresetsMap.containsKey("Preset 4"))
                    bundle.putSerializable("preset", mPresetsMap.get("Preset 4"));
                presetName = "Preset D";
                break;
            case "Preset 5":
                if (mPresetsMap.containsKey("Preset 5"))
                    bundle.putSerializable("preset", mPresetsMap.get("Preset 5"));
                presetName = "Preset E";
                break;
            case "Preset 6":
                if (mPresetsMap.containsKey("Preset 6"))
                    bundle.putSerializable("preset", mPresetsMap.get("Preset 6"));
                presetName = "Preset F";
                break;
            case "Preset 7":
                if (mPresetsMap.containsKey("Preset 7"))
                    bundle.putSerializable("preset", mPresetsMap.get("Preset 7"));
                presetName = "Preset G";
                break;
            case "Preset 8":
                if (mPresetsMap.containsKey("Preset 8"))
                    bundle.putSerializable("preset", mPresetsMap.get("Preset 8"));
                presetName = "Preset H";
                break;
        }
        bundle.putString("preset_seq", view.getTag().toString());
        bundle.putString("preset_name", presetName);
        bundle.putInt("remote_type", mRemoteType);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Save button. Not a single preset configured shows a message and stays. Edits trigger a state
     * fetch whose callback saves. With no edits the activity finishes. It sends stopRx and the
     * unchanged toast only if no reset happened this session.
     */
    public void actionSaveConfiguration(View view) {

        if (Preferences.getInstance(this).isSlaveUser())
            return;
        Log.e(TAG, "actionSaveConfiguration");
        // True if any of the eight keys is present. Reset removes keys, so resetting every preset
        // makes this false.
        boolean isPresetConfigured = mPresetsMap.containsKey("Preset 1") ||
                mPresetsMap.containsKey("Preset 2") ||
                mPresetsMap.containsKey("Preset 3") ||
                mPresetsMap.containsKey("Preset 4") ||
                mPresetsMap.containsKey("Preset 5") ||
                mPresetsMap.containsKey("Preset 6") ||
                mPresetsMap.containsKey("Preset 7") ||
                mPresetsMap.containsKey("Preset 8");
        if (isPresetConfigured) {
            if (mChangeInPreset) {
                mActionSaveConfiguration = true;
                fetchState(mRemoteId);
            } else {
                if (!mResetInPreset) {
                    stopRx(mRemoteId);
                    showToast(getString(R.string.configuration_not_changed));
                }
                finish();
            }
        } else {
            showToast("At-least configure one preset.");
        }
    }

    /**
     * Returning false leaves the long press unconsumed.
     */
    @Override
    public boolean onLongClick(View v) {
        actionLongPreset(v);
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is created before init, because init's toolbar, listeners and defaults all
        // use mBinding.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_smart_remote_configuration);
        mBinding.setContext(this);
        init();
    }

    /**
     * The copy menu is inflated only for non-slave users. Returning false shows no menu.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (!Preferences.getInstance(this).isSlaveUser()) {
            getMenuInflater().inflate(R.menu.menu_remote_configuration, menu);
            return true;
        }
        return false;
    }

    /**
     * Cancels everything fetchState may have left running: unregisters both buses, clears the
     * fetching flag, removes the timeout, stops the module and dismisses the dialog. This stops
     * the callback and runnable from touching a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        SvarochiApplication.bus.unregister(this);
        EventBus.getDefault().unregister(this);
        isLampStatusFetching = false;
        if (mFetchStateHandler != null && mFetchStateRunnable != null)
            mFetchStateHandler.removeCallbacks(mFetchStateRunnable);
        if (mRecoveryModule != null)
            mRecoveryModule.stopFetchState();
        if (mFetchStateProgressDialog != null && mFetchStateProgressDialog.isShowing())
            mFetchStateProgressDialog.dismiss();
        super.onDestroy();
    }

    /**
     * Otto subscriber for mesh connection changes. Scanning for a bridge and bridge disconnection
     * both close the screen; a connection is only logged.
     */
    @Subscribe
    public void onEvent(MeshSystemEvent event) {
        switch (event.what) {
            case SCANNING_BRIDGE:
                Log.e(TAG, "Bridge disconnected again scanning");
                finish();
                break;
            case BRIDGE_CONNECTED:
                Log.e(TAG, "onConnected");
                break;
            case BRIDGE_DISCONNECTED:
                Log.e(TAG, "onDisconnected");
                // Handle device disconnection
                finish();
                break;
        }
    }

    /**
     * The copy item opens the target picker only with no unsaved edits and at least one configured
     * preset. Every item, recognised or not, returns true.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_copy) {
            if (!Preferences.getInstance(this).isSlaveUser()) {
                if (mChangedPresets == null || mChangedPresets.isEmpty()) {
                    if (mPresetsMap != null && !mPresetsMap.isEmpty()) {
                        showAllRemotesToConfigure();
                    } else {
                        showToast("No Presets found to configure");
                    }
                } else {
                    showToast(getString(R.string.please_first_save_the_changed_presets_));
                }
            }
        }
        return true;
    }

    /**
     * Runs on the main thread because it updates views through setPreset. Only types 1, 2 and 3
     * are stored in the map. Any event still marks the preset as changed and colours it green.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent.PresetEvent event) {
        if (event != null) {
            String preset = event.preset;
            SmartRemoteConfiguration smartRemoteConfiguration = event.configuration;

            if (smartRemoteConfiguration.type == 1) {
                mPresetsMap.put(preset, smartRemoteConfiguration);
            } else if (smartRemoteConfiguration.type == 2) {
                mPresetsMap.put(preset, smartRemoteConfiguration);
            } else if (smartRemoteConfiguration.type == 3) {
                mPresetsMap.put(preset, smartRemoteConfiguration);
            }

            // Makes the next save run the fetch and save path instead of finishing as unchanged.
            mChangeInPreset = true;

            // Records the preset's number once per session. managePresetConfiguration later saves
            // only these numbers.
            switch (preset) {
                case "Preset 1":
                    if (!mChangedPresets.contains(1))
                        mChangedPresets.add(1);
                    break;
                case "Preset 2":
                    if (!mChangedPresets.contains(2))
                        mChangedPresets.add(2);
                    break;
                case "Preset 3":
                    if (!mChangedPresets.contains(3))
                        mChangedPresets.add(3);
                    break;
                case "Preset 4":
                    if (!mChangedPresets.contains(4))
                        mChangedPresets.add(4);
                    break;
                case "Preset 5":
                    if (!mChangedPresets.contains(5))
                        mChangedPresets.add(5);
                    break;
                case "Preset 6":
                    if (!mChangedPresets.contains(6))
                        mChangedPresets.add(6);
                    break;
                case "Preset 7":
                    if (!mChangedPresets.contains(7))
                        mChangedPresets.add(7);
                    break;
                case "Preset 8":
                    if (!mChangedPresets.contains(8))
                        mChangedPresets.add(8);
                    break;
            }
            setPreset(preset, false);

        }
    }


    /**
     * Sorts in place by lower-cased name, so "alpha" and "Beta" sort as alpha before beta
     * regardless of case.
     */
    private void sortPairedLightsAlphabetically(List<AssociatedDevice> list) {
        Collections.sort(list, new Comparator<AssociatedDevice>() {
            @Override
            public int compare(AssociatedDevice light1, AssociatedDevice light2) {
                return light1.getName().toLowerCase().compareTo(light2.getName().toLowerCase());
            }
        });
    }
}
