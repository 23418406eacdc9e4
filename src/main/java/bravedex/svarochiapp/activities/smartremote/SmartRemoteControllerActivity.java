/*
 * Drives a single paired light or a light group from one control screen. It reads the target from
 * the intent extras, shows intensity, tunable, color and effect controls according to the device
 * type and chip model string, and turns user input into mesh commands. Switch, slider, preset and
 * palette commands go through the instance DataSender, whose sender thread starts either in
 * setDefaults or after an optional state fetch; built-in and custom effects go through the static
 * ibahn_logic DataSender. A RecoveryModule fetch with a 20-second timeout fills the controls from
 * the lamp before sending starts, and a separate 10-second probe decides whether an unpair
 * proceeds directly or needs confirmation. Group membership edits come back through adapter
 * callbacks and rebuild the screen, while camera and gallery colors arrive through
 * PermissionHelper and MediaHelper, and a smart-switch mode posts the chosen control command on
 * the EventBus.
 */
package bravedex.svarochiapp.activities.smartremote;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import bravedex.svarochiapp.ColorPickerDialog;
import bravedex.svarochiapp.R;
import bravedex.svarochiapp.activities.AddCustomEffectActivity;
import bravedex.svarochiapp.adapters.PairedAndGroupLightAdapter;
import bravedex.svarochiapp.base.BaseCsrActivity;
import bravedex.svarochiapp.base.SvarochiApplication;
import bravedex.svarochiapp.database.AppDatabase;
import bravedex.svarochiapp.database.enitities.AssociatedDevice;
import bravedex.svarochiapp.database.enitities.AssociatedDevice_Table;
import bravedex.svarochiapp.database.enitities.CustomEffect;
import bravedex.svarochiapp.database.enitities.CustomGroup;
import bravedex.svarochiapp.database.enitities.CustomGroup_Table;
import bravedex.svarochiapp.database.enitities.CustomSceneDeviceData;
import bravedex.svarochiapp.database.enitities.CustomSceneDeviceData_Table;
import bravedex.svarochiapp.database.enitities.GroupMap;
import bravedex.svarochiapp.database.enitities.GroupMap_Table;
import bravedex.svarochiapp.database.enitities.PlaceMap;
import bravedex.svarochiapp.database.enitities.PlaceMap_Table;
import bravedex.svarochiapp.database.enitities.SmartSwitchPreset;
import bravedex.svarochiapp.database.enitities.SmartSwitchPreset_Table;
import bravedex.svarochiapp.databinding.ActivitySmartRemoteControllerBinding;
import bravedex.svarochiapp.databinding.InflateColorPickerBinding;
import bravedex.svarochiapp.fragments.AlexaFragment;
import bravedex.svarochiapp.ibahn_logic.Association;
import bravedex.svarochiapp.ibahn_logic.Data;
import bravedex.svarochiapp.ibahn_logic.Preferences;
import bravedex.svarochiapp.ibahn_logic.RecoveryModule;
import bravedex.svarochiapp.ibahn_logic.new_logic.DataSender;
import bravedex.svarochiapp.interfaces.IEditTextDialogClickListener;
import bravedex.svarochiapp.meshtopology.events.MeshSystemEvent;
import bravedex.svarochiapp.meshtopology.librarymanager.MeshLibraryManager;
import bravedex.svarochiapp.model.devices.DeviceFactory;
import bravedex.svarochiapp.model.devices.PairedAndGroupLightListModel;
import bravedex.svarochiapp.model.devices.ScanDevice;
import bravedex.svarochiapp.model.devices.SmartSwitchConfiguration;
import bravedex.svarochiapp.utils.CommonUtils;
import bravedex.svarochiapp.utils.Constants;
import bravedex.svarochiapp.utils.DialogUtils;
import bravedex.svarochiapp.utils.FcmParser;
import bravedex.svarochiapp.utils.Log;
import bravedex.svarochiapp.utils.MessageEvent;
import bravedex.svarochiapp.utils.mediahelper.MediaHelper;
import bravedex.svarochiapp.utils.permissionhelper.PermissionHelper;
import bravedex.svarochiapp.utils.views.colorpicker.ColorPickerView;

import com.akkipedia.skeleton.utils.ScreenUtils;
import com.google.firebase.messaging.FirebaseMessaging;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.queriable.StringQuery;
import com.squareup.otto.Subscribe;
import com.willblaschko.android.alexa.callbacks.ImplAsyncCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements the adapter listener so group membership edits in rvLights report back here, and the
 * permission callback so camera, storage and record permission results return to this screen. Much
 * per-tile state lives in view tags: "on"/"off" on effect views decides whether a tap starts or
 * stops an effect, and "Disable" makes the action handlers answer with the upgrade toast instead
 * of sending.
 */
public class SmartRemoteControllerActivity extends BaseCsrActivity implements PairedAndGroupLightAdapter.IRecyclerViewListener, PermissionHelper.IPermissionCallback {

    private static final String TAG = SmartRemoteControllerActivity.class.getSimpleName();
    /**
     * Data-binding object for the layout; it is created in onCreate before init, so every helper
     * below may assume it is non-null.
     */
    private ActivitySmartRemoteControllerBinding mBinding;
    /**
     * Loaded in setUpUI only for a single light and stays null in group mode; the single-light
     * paths (title, chipset type, rename, editing an unnamed custom effect) dereference it.
     */
    private ScanDevice mAssociatedDevice;
    /**
     * Set from the "group" extra; its presence is what switches the screen into group mode in
     * setDefaults. setUpUI later replaces it with a fresh database row whose groupId equals
     * mDeviceId.
     */
    private CustomGroup mSelectedGroup;
    /**
     * Instance sender for the power switch, sliders, preset radios and palette colors; its sender
     * thread is started in setDefaults or after the state fetch and stopped in onDestroy.
     */
    private DataSender mDataSender;

    ////// GROUP SORTING ///////

    private boolean isGroup;
    ////// GROUP SORTING ///////
    ////// PERMISSION RELATED ///////
    private MediaHelper mMediaHelper;
    /**
     * Recreated on every permission request (code 4 for camera and storage, 6 for recording), so
     * onRequestPermissionsResult forwards only to the most recent one.
     */
    private PermissionHelper mPermissionHelper;
    /**
     * Image chosen by the camera or gallery flow; a gallery file is deleted once its color has
     * been applied, a camera file is kept.
     */
    private File mSelectedImageFile;
    /**
     * 0 : Camera
     * 1 : Gallery
     */
    private int actionColorControl;
    ////// PERMISSION RELATED ///////

    private int mDeviceId;

    /**
     * Device type from the extras; 0, 1 and 2 choose which controls setUpUI reveals. In group mode
     * it is overwritten with AppDatabase.getHcf for the group before setUpUI runs.
     */
    private int mDeviceType;
    /**
     * Place id from the extras, 0 when absent; it scopes custom effects, the duplicate-name check,
     * unpair clean-up and the group light lists.
     */
    private int mPlaceId;

    /**
     * Set in setUIOnChipsetType; it picks which effect tiles the deselect and tag-reset helpers
     * touch and how ColorPickerThread scales channels, so it must be set before any effect or
     * color input is handled.
     */
    private boolean mIs1024ChipModel;

    ////// LAMP STATE FETCHING RELATED VARIABLES ///////
    /**
     * The maximum time allowed for fetch state
     */
    private static final int FETCH_DEVICE_STATE_MAX_TIME = 20 * 1000; //20 sec

    /**
     * Handler object to set the progress dialog dismiss and close the activity if state fetching is not completed
     */
    private Handler mFetchStateHandler = new Handler();

    /**
     * Runnable object to set the progress dialog dismiss and close the activity if state fetching is not completed
     */
    private Runnable mFetchStateRunnable = new Runnable() {
        // Runs FETCH_DEVICE_STATE_MAX_TIME after fetchState posts it. Once the RecoveryModule
        // callback has cleared isLampStatusFetching it does nothing, so the callback need not
        // remove it; otherwise it dismisses the dialog, stops the fetch and closes the screen, and
        // on this path the sender thread has not been started.
        @Override
        public void run() {
            if (isLampStatusFetching) {
                isLampStatusFetching = false;

                if (mFetchStateProgressDialog != null && mFetchStateProgressDialog.isShowing()) {
                    mFetchStateProgressDialog.dismiss();
                }
                if (mRecoveryModule != null) {
                    mRecoveryModule.stopFetchState();
                }

                showToast(getString(R.string.could_not_fetch_data_));
                finish();
            }
        }
    };

    /**
     * True while the state of a lamp is being fetched
     */
    private boolean isLampStatusFetching;
    /**
     * The progress dialog shown over fetching state of a lamp
     */
    private ProgressDialog mFetchStateProgressDialog;
    ////// LAMP STATE FETCHING RELATED VARIABLES ///////

    /**
     * The module used to fetch the state of a lamp
     */
    private RecoveryModule mRecoveryModule;

    /**
     * Custom effects shown in slots 1 to 5, where slot n is index n - 1. Filled from the database
     * for single 1024-model color lights and changed by results from AddCustomEffectActivity.
     */
    private List<CustomEffect> mCustomEffectsList = new ArrayList<>();
    /**
     * -1 when no Alexa dialog is pending and 0 while actionAlexa's progress dialog may still be
     * up; onResume hides that dialog and resets the value.
     */
    private int mProgressDialogState = -1;
    /**
     * Palette dialog; built in setReferences so that setListeners can attach its pick and dismiss
     * listeners.
     */
    private ColorPickerDialog mColorPickerDialog;
    /**
     * Created on the first palette or image pick and reused afterwards; see ColorPickerThread for
     * how later picks are sent.
     */
    private ColorPickerThread mColorPickerThread;
    /**
     * Preset passed in the "preset" extra; when present its control command preselects one of the
     * smart-switch radio buttons.
     */
    private SmartSwitchConfiguration mPresetConfiguration;

    /**
     * The binding has to exist before init, since every init step reads or writes views through
     * it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_smart_remote_controller);
        mBinding.setContext(this);
        init();
    }

    /**
     * Order matters: extras must be read before setDefaults chooses group or single mode, and the
     * palette dialog must exist before setListeners attaches to it. The DataSender is only created
     * in setDefaults, which works because the listeners use it only on later user input.
     */
    private void init() {
        setBundleData();
        setReferences();
        setListeners();
        setDefaults();
    }

    /**
     * Missing keys leave the int fields at 0. A "group" extra also seeds the power checkbox from
     * the group's stored switch state; without it the checkbox starts unchecked until a fetched
     * state may set it.
     */
    private void setBundleData() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle.containsKey("place_id")) {
                mPlaceId = bundle.getInt("place_id");
            }
            if (bundle.containsKey("device_id")) {
                mDeviceId = bundle.getInt("device_id");
            }
            if (bundle.containsKey("device_type")) {
                mDeviceType = bundle.getInt("device_type");
            }
            if (bundle.containsKey("group")) {
                mSelectedGroup = (CustomGroup) bundle.getSerializable("group");
                if (mSelectedGroup != null) {
                    mBinding.cbOnOff.setChecked(mSelectedGroup.isSwitchOn);
                }
            } else {
                mBinding.cbOnOff.setChecked(false);
            }
            if (bundle.containsKey("preset")) {
                mPresetConfiguration = (SmartSwitchConfiguration) bundle.getSerializable("preset");
            }
        }
    }

    /**
     * Hides the component info, opacity bar and hex value of the palette dialog so only the color
     * selection remains.
     */
    private void setReferences() {
        mColorPickerDialog = ColorPickerDialog.createColorPickerDialog(this);
        mColorPickerDialog.hideColorComponentsInfo();
        mColorPickerDialog.hideOpacityBar();
        mColorPickerDialog.hideHexaDecimalValue();
    }

    /**
     * Wires the toolbar, power switch, both sliders, the preset radio group and the palette
     * dialog; each control that changes the light also checks the power box and reports the on
     * state through SwitchControllerEvent.
     */
    private void setListeners() {
        setSupportActionBar(mBinding.toolbar);
        mBinding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Each power command is sent five times in a row; the SwitchControllerEvent then carries 1
        // or 0 from the checkbox so other screens can mirror the state.
        mBinding.cbOnOff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mBinding.cbOnOff.isChecked()) {
                    for (int i = 0; i < 5; i++) {
                        mDataSender.sendData(mDeviceType, mDeviceId, Data.POWER_ON.getDataValue());
                    }
                } else {
                    for (int i = 0; i < 5; i++) {
                        mDataSender.sendData(mDeviceType, mDeviceId, Data.POWER_OFF.getDataValue());
                    }
                }
                EventBus.getDefault().post(new MessageEvent.SwitchControllerEvent(mDeviceId, mBinding.cbOnOff.isChecked() ? 1 : 0));
            }
        });
        mBinding.seekbarIntensity.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Only user drags send; programmatic setProgress calls, such as applying a fetched
                // state, return here without sending anything.
                if (!b) {
                    return;
                }
                // Any intensity change implies the light is on, so the checkbox is checked without
                // sending a separate power command.
                mBinding.cbOnOff.setChecked(true);
                // Maps progress 0..255 onto a device level of 25..255 as i + 25 - 25 * i / 255.
                // For i = 0 the level is 25, for i = 128 it is 128 + 25 - 12.55 = 140 after
                // truncation, and for i = 255 it is 255.
                float temp = i / 255f;
                int level = (int) (i + 25 - (temp * 25));
                mDataSender.sendData(mDeviceType, mDeviceId, Data.INTENSITY.getDataValue() + level);
                // The bubble reads 10% to 100%: i / 255 scaled by 90 plus 10, so i = 128 shows 55%
                // and i = 0 shows 10%.
                temp = temp * (100f - 10f);
                mBinding.tvBubbleIntensityValue.setText((int) (temp + 10f) + "%");
                // Keeps the bubble over the thumb, offset 13 dp to the left of the computed thumb
                // centre.
                mBinding.rlBubbleIntensity.setX(getIntensitySliderThumbPos() - ScreenUtils.dpToPx(13));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Starting a drag shows the bubble and resets effect tags and selection, so the
                // next tap on an effect tile starts it again instead of sending stop.
                mBinding.rlBubbleIntensity.setVisibility(View.VISIBLE);
                setTagOffToEffects();
                deselectEffectsSelection();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mBinding.rlBubbleIntensity.setVisibility(View.GONE);
                // The on state is reported once when the drag ends rather than on every progress
                // step.
                EventBus.getDefault().post(new MessageEvent.SwitchControllerEvent(mDeviceId, 1));
            }
        });
        mBinding.seekbarTunnable.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                if (!b) {
                    return;
                }
                mBinding.cbOnOff.setChecked(true);
                // The tuning command gets the raw progress appended, with none of the scaling the
                // intensity slider applies.
                mDataSender.sendData(mDeviceType, mDeviceId, Data.TUNING.getDataValue() + i);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                setTagOffToEffects();
                deselectEffectsSelection();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                EventBus.getDefault().post(new MessageEvent.SwitchControllerEvent(mDeviceId, 1));
            }
        });
        // clearCheck elsewhere fires this listener with -1 when a button was checked; that value
        // matches no preset but still checks power and posts the on event.
        mBinding.rgTunnableRGB.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
                mBinding.cbOnOff.setChecked(true);
                EventBus.getDefault().post(new MessageEvent.SwitchControllerEvent(mDeviceId, 1));
                switch (i) {
                    case R.id.rbCool:
                        // Each preset sends the current intensity slider value together with four
                        // fixed channel values through the instance sender.
                        mDataSender.sendData(mDeviceId, mBinding.seekbarIntensity.getProgress(), 0, 25, 255, 120);
                        break;
                    case R.id.rbHalogenWarm:
                        mDataSender.sendData(mDeviceId, mBinding.seekbarIntensity.getProgress(), 200, 200, 0, 100);
                        break;
                    case R.id.rbNeutral:
                        mDataSender.sendData(mDeviceId, mBinding.seekbarIntensity.getProgress(), 0, 0, 0, 255);
                        break;
                    case R.id.rbVeryWarm:
                        mDataSender.sendData(mDeviceId, mBinding.seekbarIntensity.getProgress(), 255, 255, 0, 50);
                        break;
                    default:
                        break;
                }
                // The -1 from clearCheck skips these resets, so a caller that clears the radio
                // group right after selecting an effect keeps that selection.
                if (i > -1) {
                    setTagOffToEffects();
                    deselectEffectsSelection();
                    mBinding.ivChosenColor.setImageDrawable(new ColorDrawable(Color.TRANSPARENT));
                    mBinding.llGalleryColor.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                    mBinding.llCameraColor.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                }
            }
        });
        mColorPickerDialog.setOnColorPickedListener(new ColorPickerDialog.OnColorPickedListener() {
            @Override
            public void onColorPicked(int color, String hexVal) {
                Log.e(TAG, "Color palette pick");
                // The first pick creates the thread, whose constructor starts it; later picks
                // store the new color and, once the thread has finished, call startThread, which
                // then runs the send on the calling thread.
                if (mColorPickerThread == null) {
                    mColorPickerThread = new ColorPickerThread(color);
                } else {
                    mColorPickerThread.setColor(color);
                    if (!mColorPickerThread.isAlive()) {
                        mColorPickerThread.startThread();
                    }
                }
            }
        });
        // Closing the palette stops any pending send, clears effects and image swatches, marks the
        // light on and unchecks the preset radios so none shows as active beside the custom color.
        mColorPickerDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                Log.e(TAG, "Color palette dismiss");
                if (mColorPickerThread != null)
                    mColorPickerThread.stopThread();
                setTagOffToEffects();
                deselectEffectsSelection();
                mBinding.cbOnOff.setChecked(true);
                EventBus.getDefault().post(new MessageEvent.SwitchControllerEvent(mDeviceId, 1));
                mBinding.llGalleryColor.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                mBinding.llCameraColor.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                mBinding.rgTunnableRGB.clearCheck();
            }
        });
    }

    private void setDefaults() {
        // MediaHelper receives the file provider authority built from the package name plus
        // ".provider".
        mMediaHelper = new MediaHelper(this, getPackageName() + ".provider");
        SvarochiApplication.bus.register(this);
        mDataSender = new DataSender(this);

        // Group mode builds the light list first; setUpUI is then reached only through
        // setLightSelectionAdapter, so an empty list leaves the controls unconfigured.
        if (mSelectedGroup != null) {
            isGroup = true;
            setUpUIWithLightSelection();
        } else {
            isGroup = false;
            setUpUI();
        }
        mBinding.tvGroupModeHint.setVisibility(isGroup ? View.VISIBLE : View.GONE);

        /** If the preference to fetch the previous state is set and this is a single light, fetch the state */
        if (Preferences.getInstance(this).doesFetchPreviousState() && !isGroup) {
            fetchState();
        } else {
            // Without a fetch, sending can start at once; the fetch path starts the sender only
            // after its callback has applied the lamp state to the controls.
            mDataSender.startSenderThread(mDeviceId);
        }
        // Preselects the smart-switch radio that matches the preset's saved command.
        if (mPresetConfiguration != null) {
            setConfigurationSelection(mPresetConfiguration.controlCommand);
        }
    }

    /**
     * State 0 marks a progress dialog shown by actionAlexa; when the activity resumes that dialog
     * is hidden and the state returns to -1.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Hide dialog if any.
        if (mProgressDialogState == 0) {
            mProgressDialogState = -1;
            hideProgressDialog();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Shows a checking dialog, then asks AlexaFragment.login for the login status, and every
     * callback moves its work onto the UI thread before touching dialogs. A true login plus a true
     * result from the region popup requests the record permission (code 6), whose grant shows the
     * Alexa fragment; FCM registration and the token update run after every successful check,
     * logged in or not.
     */
    public void actionAlexa(View v) {
        mProgressDialogState = 0;
        // Check if already log in.
        showProgressDialog("Checking", "Checking Alexa status! Please wait...");
        AlexaFragment.login(this, new ImplAsyncCallback<Boolean, Throwable>() {
            @Override
            public void success(Boolean hasLogin) {
                runOnUiThread(() -> {
                    hideProgressDialog();
                    if (hasLogin && AlexaFragment.showRegionPopup(SmartRemoteControllerActivity.this)) {
                        initRecordPermissions();
                    }
                    FcmParser.register(getApplication());
                    FirebaseMessaging.getInstance().getToken().addOnSuccessListener(token -> AlexaFragment.updateFCM(getApplication(), token));
                });
            }

            @Override
            public void failure(Throwable error) {
                runOnUiThread(() -> {
                    hideProgressDialog();
                    showMessageDialog("Alexa", error.getMessage(), -1);
                });
            }

            @Override
            public void start() {
                runOnUiThread(() -> {
                    // start sets the state again so onResume still hides the login dialog.
                    mProgressDialogState = 0;
                    showProgressDialog("Alexa", "Logging into Alexa...");
                });
            }

            @Override
            public void onLoading() {
                runOnUiThread(() -> {
                    showProgressDialog("Alexa", "Retrieving access token...");
                });
            }
        });
    }

    /**
     * Only flips the view tag and shows a toast; nothing is sent. A fresh view counts as
     * "Disable", so the first tap shows the enable message and sets "Enable", and the next tap
     * shows the disable message and sets "Disable" again.
     */
    public void actionGoogleAssistant(View view) {
        if (view.getTag() == null)
            view.setTag("Disable");
        showToast(getString(view.getTag().toString().equalsIgnoreCase("Enable") ? R.string.disable_google_assistant : R.string.enable_google_assistant));
        view.setTag(!view.getTag().toString().equalsIgnoreCase("Enable") ? "Enable" : "Disable");
    }

    /**
     * Hides every control section, then reveals what the device type needs and finishes with
     * setUIOnChipsetType. Any exception is printed and swallowed, leaving whatever visibility had
     * been applied up to that point.
     */
    private void setUpUI() {
        try {
            String title = getString(R.string.all_lights);
            mBinding.llIntensity.setVisibility(View.GONE);
            mBinding.llTunnable.setVisibility(View.GONE);
            mBinding.llTunnableRGB.setVisibility(View.GONE);
            mBinding.llColor.setVisibility(View.GONE);
            mBinding.llEffects.setVisibility(View.GONE);
            mBinding.llCustomEffects.setVisibility(View.GONE);

            // A single light must still exist in AssociatedDevice; otherwise the screen closes
            // before mAssociatedDevice is dereferenced below.
            if (!isGroup) {
                AssociatedDevice device = SQLite.select(AssociatedDevice_Table.ALL_COLUMN_PROPERTIES).from(AssociatedDevice.class).where(AssociatedDevice_Table.deviceId.eq(mDeviceId)).querySingle();
                mAssociatedDevice = AssociatedDevice.getScanDevice(device);
                if (mAssociatedDevice == null) {
                    showToast(getString(R.string.device_not_found));
                    finish();
                    return;
                }
                title = mAssociatedDevice.getName();
                setLightTypeNoPowerImage(mDeviceType, mBinding.ivLightType);
            } else {
                // In group mode mDeviceId holds the group id, so the group is read again from the
                // database to get its current name.
                mSelectedGroup = SQLite.select(CustomGroup_Table.ALL_COLUMN_PROPERTIES).from(CustomGroup.class).where(CustomGroup_Table.groupId.eq(mDeviceId)).querySingle();

                if (mSelectedGroup != null && mSelectedGroup.getGroupName() != null) {
                    title = mSelectedGroup.getGroupName();
                } else {
                    title = "";
                }
            }
            mBinding.llLights.setVisibility(isGroup ? View.VISIBLE : View.GONE);
            // Settings stays visible for single lights; for a group it becomes invisible, keeping
            // its space, when the user is a slave user.
            mBinding.ivSettings.setVisibility((isGroup && Preferences.getInstance(this).isSlaveUser()) ? View.INVISIBLE : View.VISIBLE);
            if (mSelectedGroup != null) {
                /**
                 * This means that we need to show a group
                 */
                mBinding.tvTitle.setText(title);
                mBinding.tvLightName.setText(title);
            } else {
                /**
                 * This means that we need to show a single lamp view
                 */
                if (mAssociatedDevice.getChipModelType() != null && "1024".equalsIgnoreCase(mAssociatedDevice.getChipModelType())) {
                    mBinding.tvTitle.setText(title);
                    mBinding.tvLightName.setText(title);
                } else mBinding.tvTitle.setText(title);
                mBinding.tvLightName.setText(title);
            }
            /**
             * If this is a group, don't show the light status
             */
            mBinding.tvLightType.setVisibility(isGroup ? View.GONE : View.VISIBLE);
            mBinding.llLightStatus.setVisibility(isGroup ? View.GONE : View.VISIBLE);
            mBinding.viewLightStatus.setVisibility(isGroup ? View.GONE : View.VISIBLE);
            mBinding.tvLightStatus.setVisibility(isGroup ? View.GONE : View.VISIBLE);
            mBinding.ivGroup.setVisibility(isGroup ? View.VISIBLE : View.GONE);
            /**
             * Showing UI elements depending on the device type
             */
            switch (mDeviceType) {
                // Type 0 gets only the intensity slider.
                case 0:
                    mBinding.llIntensity.setVisibility(View.VISIBLE);
                    mBinding.tvLightType.setText(getString(R.string.bright_dim));
                    break;
                // Type 1 adds the tunable slider; in group mode the member scan below may hide it
                // again.
                case 1:
                    mBinding.llIntensity.setVisibility(View.VISIBLE);
                    mBinding.llTunnable.setVisibility(View.VISIBLE);
                    mBinding.tvLightType.setText(getString(R.string.warm_cool));
                    if (isGroup) {
                        // A non-zero id is a real group: the first type-2 member with chip model
                        // "1010" hides the tunable slider and the first with "1024" shows it, and
                        // either match ends the scan.
                        if (mDeviceId != 0) {
                            List<GroupMap> groupMaps = SQLite.select(GroupMap_Table.ALL_COLUMN_PROPERTIES).from(GroupMap.class).where(GroupMap_Table.groupId.eq(mDeviceId)).queryList();
                            for (GroupMap gm : groupMaps) {
                                AssociatedDevice device = SQLite.select(AssociatedDevice_Table.ALL_COLUMN_PROPERTIES).from(AssociatedDevice.class).where(AssociatedDevice_Table.deviceId.eq(gm.getDeviceId())).queryList().get(0);
                                if (device != null) {
                                    if (device.getType() == 2) {
                                        if (device.getChipModelType().equalsIgnoreCase("1010")) {
                                            mBinding.llTunnable.setVisibility(View.GONE);
                                            break;
                                        } else if (device.getChipModelType().equalsIgnoreCase("1024")) {
                                            mBinding.llTunnable.setVisibility(View.VISIBLE);
                                            break;
                                        }
                                    }
                                }
                            }
                        } else {
                            // With id 0 every device in the place is checked through a raw query
                            // that concatenates mPlaceId. Only a "1010" match stops this loop, so
                            // any type-2 "1010" device in the place leaves the slider hidden
                            // whatever order the devices come in.
                            if (mPlaceId >= 0) {
                                List<AssociatedDevice> devicesList = new StringQuery<>(AssociatedDevice.class, "Select * from AssociatedDevice where deviceId in (Select deviceId from PlaceMap where placeId = " + mPlaceId + ")").queryList();
                                for (AssociatedDevice device : devicesList) {
                                    if (device != null) {
                                        if (device.getType() == 2) {
                                            if (device.getChipModelType().equalsIgnoreCase("1010")) {
                                                mBinding.llTunnable.setVisibility(View.GONE);
                                                break;
                                            } else if (device.getChipModelType().equalsIgnoreCase("1024")) {
                                                mBinding.llTunnable.setVisibility(View.VISIBLE);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    break;
                // Type 2 shows intensity, preset radios, color and effects; custom effects stay
                // hidden here and are revealed by setUIOnChipsetType.
                case 2:
                    mBinding.llIntensity.setVisibility(View.VISIBLE);
                    mBinding.llTunnableRGB.setVisibility(View.VISIBLE);
                    mBinding.llColor.setVisibility(View.VISIBLE);
                    mBinding.llEffects.setVisibility(View.VISIBLE);
                    // Only a single, associated light whose chip model is "1024" gets the
                    // superscripted label; groups and every other case get the plain one.
                    if (mSelectedGroup != null || mAssociatedDevice == null || mAssociatedDevice.getChipModelType() == null ||
                            !mAssociatedDevice.getChipModelType().equalsIgnoreCase("1024") || !mAssociatedDevice.isAssociated())
                        mBinding.tvLightType.setText(R.string.color_daylight);
                    else
                        mBinding.tvLightType.setText(CommonUtils.getSuperScriptSmallString(getString(R.string.color_and_daylight_), "Plus"));
                    mBinding.llCustomEffects.setVisibility(View.GONE);
                    break;
            }
            // A group counts as "1024" unless AppDatabase finds no such light in it; a single
            // light uses its own chip model, which may be null and then counts as not 1024.
            String chipsetType = "1024";
            if (mSelectedGroup != null) {
                if (!AppDatabase.isChipModel1024LightAvailableInGroup(mSelectedGroup)) {
                    chipsetType = "1010";
                }
            } else {
                chipsetType = mAssociatedDevice.getChipModelType();
            }
            setUIOnChipsetType(chipsetType);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Splits the effect UI between the "1024" chip model and every other value. Views switched on
     * here go through enableView, which also tags them "Enable" so the action handlers do not
     * answer with the upgrade toast.
     */
    private void setUIOnChipsetType(String chipsetType) {
        mIs1024ChipModel = "1024".equalsIgnoreCase(chipsetType);
        if (mIs1024ChipModel) {
            if (mDeviceType == 0) {
                mBinding.llEffects.setVisibility(View.GONE);
            } else if (mDeviceType == 1) {
                // Type 1 on this model shows only the warm/cool effect row, and hides effects
                // again when AppDatabase.is1010WCDeviceTypeAvailableInGroup reports true for the
                // group.
                mBinding.llEffects.setVisibility(View.VISIBLE);
                mBinding.llCD1010Effetcs.setVisibility(View.GONE);
                mBinding.llCD1024Effetcs.setVisibility(View.GONE);
                mBinding.llWCEffetcs.setVisibility(View.VISIBLE);
                mBinding.llCustomEffects.setVisibility(View.GONE);
                enableView(mBinding.llEffects);
                enableView(mBinding.llEffectWC);
                if (mSelectedGroup != null) {
                    if (AppDatabase.is1010WCDeviceTypeAvailableInGroup(mSelectedGroup.getGroupId()))
                        mBinding.llEffects.setVisibility(View.GONE);
                }
            } else if (mDeviceType == 2) {
                mBinding.llCD1010Effetcs.setVisibility(View.GONE);
                mBinding.llCD1024Effetcs.setVisibility(View.VISIBLE);
                mBinding.llWCEffetcs.setVisibility(View.GONE);
                mBinding.llCustomEffects.setVisibility(View.GONE);
                enableView(mBinding.llEffects);
                enableView(mBinding.flCamera);
                enableView(mBinding.flGallery);
                enableView(mBinding.llEffectRainbow);
                enableView(mBinding.llEffectKindergarten);
                enableView(mBinding.llCustomEffects);
                // For type 2 on this model the tunable slider is shown and the fixed preset radios
                // are hidden.
                mBinding.llTunnable.setVisibility(View.VISIBLE);
                mBinding.llTunnableRGB.setVisibility(View.GONE);
                if (!isGroup) {
                    // Custom effects load only for a single light. The loop increments before each
                    // call, so a list of two draws positions 1 and 2.
                    mCustomEffectsList = AppDatabase.getCustomEffectsForDeviceAtPlaceId(mDeviceId, mPlaceId);
                    if (mCustomEffectsList != null && mCustomEffectsList.size() > 0) {
                        for (int i = 0; i < mCustomEffectsList.size(); ) {
                            onCustomEffectCreate(++i);
                        }
                    }

                    // Adjust if Not Admin
                    if (Preferences.getInstance(SmartRemoteControllerActivity.this).isSlaveUser()) {
                        if (mCustomEffectsList != null && mCustomEffectsList.size() > 0) {
                            mBinding.flCustomEffect1Edit.setVisibility(View.INVISIBLE);
                            mBinding.flCustomEffect2Edit.setVisibility(View.INVISIBLE);
                            mBinding.flCustomEffect3Edit.setVisibility(View.INVISIBLE);
                            if (mCustomEffectsList.size() == 1) {
                                mBinding.flCustomEffect2.setVisibility(View.INVISIBLE);
                                mBinding.flCustomEffect3.setVisibility(View.INVISIBLE);
                            } else if (mCustomEffectsList.size() == 2) {
                                mBinding.flCustomEffect3.setVisibility(View.INVISIBLE);
                            }
                        } else {
                            mBinding.llCustomEffects.setVisibility(View.GONE);
                        }
                    }
                }
            }
        } else {
            // Every non-1024 chip model, including a null one, takes this branch: type 2 keeps
            // only the plain effect set and hides camera, gallery and custom effects, while
            // rainbow becomes invisible and so still takes its space.
            if (mDeviceType == 0) {
                mBinding.llEffects.setVisibility(View.GONE);
            } else if (mDeviceType == 1) {
                mBinding.llEffects.setVisibility(View.GONE);
                mBinding.llCD1010Effetcs.setVisibility(View.GONE);
                mBinding.llCD1024Effetcs.setVisibility(View.GONE);
                mBinding.llWCEffetcs.setVisibility(View.GONE);
                mBinding.llCustomEffects.setVisibility(View.GONE);
            } else if (mDeviceType == 2) {
                mBinding.llCD1010Effetcs.setVisibility(View.VISIBLE);
                mBinding.llCD1024Effetcs.setVisibility(View.GONE);
                mBinding.llWCEffetcs.setVisibility(View.GONE);
                mBinding.flCamera.setVisibility(View.GONE);
                mBinding.flGallery.setVisibility(View.GONE);
                mBinding.llEffectRainbow.setVisibility(View.INVISIBLE);
                mBinding.llEffectKindergarten.setVisibility(View.GONE);
                mBinding.llCustomEffects.setVisibility(View.GONE);
            }
        }
        // Groups never show custom effects, and lose all effects when AppDatabase reports more
        // than one light in the group.
        if (isGroup) {
            mBinding.llCustomEffects.setVisibility(View.GONE);
            if (AppDatabase.isGroupHavingMultipleLights(mSelectedGroup.getGroupId()))
                mBinding.llEffects.setVisibility(View.GONE);
        }
    }

    /**
     * Half transparency plus a "Disable" tag; the action handlers check this tag and show the
     * upgrade toast instead of sending.
     */
    private void disableView(View view) {
        view.setAlpha(0.5f);
        view.setTag("Disable");
        view.setVisibility(View.VISIBLE);
    }

    /**
     * Restores full opacity and tags the view "Enable". Both helpers make the view visible, so
     * neither can be used to hide one.
     */
    private void enableView(View view) {
        view.setAlpha(1.0f);
        view.setTag("Enable");
        view.setVisibility(View.VISIBLE);
    }

    /**
     * Thumb centre in seekbar coordinates: left padding, plus track width times progress over max,
     * plus half the thumb width. With width 1000, paddings 50, progress 128 of 255 and a 40 px
     * thumb: 900 * 128 / 255 = 451 in integer math, giving 50 + 451 + 20 = 521. Multiplying before
     * dividing keeps the integer result from collapsing to 0.
     */
    private int getIntensitySliderThumbPos() {
        int availableWidth = mBinding.seekbarIntensity.getWidth() - mBinding.seekbarIntensity.getPaddingLeft() - mBinding.seekbarIntensity.getPaddingRight();
        return mBinding.seekbarIntensity.getPaddingLeft() + availableWidth * mBinding.seekbarIntensity.getProgress() / mBinding.seekbarIntensity.getMax() + mBinding.seekbarIntensity.getThumb().getIntrinsicWidth() / 2;
    }

    /**
     * Offers a rename for the light or the group, prefilled with the current name or empty. Empty
     * input is rejected with a toast; otherwise renameLight or renameGroup writes the database and
     * updates the titles. The dialog helper receives 30 for lights and 20 for groups as the int
     * after the input type.
     */
    public void actionEdit(View view) {
        if (!isGroup) {
            DialogUtils.showEditTextDialog(this, getString(R.string.rename_light), getString(R.string.enter_new_name), mAssociatedDevice != null && mAssociatedDevice.getName() != null ? mAssociatedDevice.getName() : "", getString(R.string.ok), getString(R.string.cancel), InputType.TYPE_TEXT_FLAG_CAP_WORDS | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES, 30, new IEditTextDialogClickListener() {
                @Override
                public void onPositiveClick(String name) {
                    if (TextUtils.isEmpty(name)) {
                        showToast(getString(R.string.cannot_save_empty_name));
                        return;
                    }
                    renameLight(name);
                }

                @Override
                public void onNegativeClick() {

                }
            });
        } else {
            DialogUtils.showEditTextDialog(this, getString(R.string.rename_group), getString(R.string.enter_new_name), mSelectedGroup != null && mSelectedGroup.getGroupName() != null ? mSelectedGroup.getGroupName() : "", getString(R.string.ok), getString(R.string.cancel), InputType.TYPE_TEXT_FLAG_CAP_WORDS | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES, 20, new IEditTextDialogClickListener() {
                @Override
                public void onPositiveClick(String name) {
                    if (TextUtils.isEmpty(name)) {
                        showToast(getString(R.string.cannot_save_empty_name));
                        return;
                    }
                    renameGroup(name);
                }

                @Override
                public void onNegativeClick() {

                }
            });
        }
    }

    /**
     * Records the source (0 camera, 1 gallery) before requesting permissions, because
     * onPermissionGranted reads it to choose the picker. A "Disable" tag blocks the action with
     * the upgrade toast.
     */
    public void actionCameraColorPicker(View view) {
        if (view.getTag() != null && view.getTag().toString().equalsIgnoreCase("Disable")) {
            showToast(getString(R.string.please_upgrade_your_lights_to_use_this_feature));
            return;
        }
        actionColorControl = 0;
        initCameraStoragePermissions();
    }

    public void actionGalleryColorPicker(View view) {
        if (view.getTag() != null && view.getTag().toString().equalsIgnoreCase("Disable")) {
            showToast(getString(R.string.please_upgrade_your_lights_to_use_this_feature));
            return;
        }
        actionColorControl = 1;
        initCameraStoragePermissions();
    }

    /**
     * Opens the palette; picks are sent live through ColorPickerThread while it stays open.
     */
    public void actionColorPalate(View view) {
        mColorPickerDialog.show();
    }

    /**
     * Handles every built-in effect tile. After clearing other selections and swatches it marks
     * the tapped tile selected, resets the tag of the other dynamic tiles so only this one counts
     * as running, then builds a buffer. Dynamic tiles toggle: a tag of "on" sends the stop buffer
     * and flips to "off", anything else starts the effect and flips to "on"; static tiles always
     * send.
     */
    public void actionEffect(View view) {
        String tag = view.getTag() != null ? view.getTag().toString() : "";
        // Non-1024 lights can land here after setTagOffToEffects, which tags their rainbow and
        // kindergarten tiles "Disable".
        if (tag.equalsIgnoreCase("Disable")) {
            showToast(getString(R.string.please_upgrade_your_lights_to_use_this_feature));
            return;
        }
        setTagOffToCustomEffects();
        deselectEffectsSelection();
        // Only type 2 uses the preset radios; clearing them fires their listener with -1, which
        // leaves this new selection untouched.
        if (mDeviceType == 2)
            mBinding.rgTunnableRGB.clearCheck();
        mBinding.ivChosenColor.setImageDrawable(new ColorDrawable(Color.TRANSPARENT));
        mBinding.llGalleryColor.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        mBinding.llCameraColor.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        view.setSelected(true);

        // Only tiles of the active chip model are reset; on other models only the party tile's tag
        // is reset here.
        if (mIs1024ChipModel) {
            // Reset tags.
            if (view.getId() != R.id.llEffectParty1024) {
                mBinding.llEffectParty1024.setTag("off");
            }

            if (view.getId() != R.id.llEffectRainbow1024) {
                mBinding.llEffectRainbow1024.setTag("off");
            }

            if (view.getId() != R.id.llEffectKindergarten1024) {
                mBinding.llEffectKindergarten1024.setTag("off");
            }

            if (view.getId() != R.id.llEffectCharmingPlanet1024) {
                mBinding.llEffectCharmingPlanet1024.setTag("off");
            }

            if (view.getId() != R.id.llEffectAuroraBorealis1024) {
                mBinding.llEffectAuroraBorealis1024.setTag("off");
            }

            if (view.getId() != R.id.llEffectBlossoms1024) {
                mBinding.llEffectBlossoms1024.setTag("off");
            }

            if (view.getId() != R.id.llEffectSunrise1024) {
                mBinding.llEffectSunrise1024.setTag("off");
            }

            if (view.getId() != R.id.llEffectSunsets1024) {
                mBinding.llEffectSunsets1024.setTag("off");
            }

            if (view.getId() != R.id.llEffectWC) {
                mBinding.llEffectWC.setTag("off");
            }
        } else {
            if (view.getId() != R.id.llEffectParty) {
                mBinding.llEffectParty.setTag("off");
            }
        }

        String tagValue;
        byte[] buffer = null;
        String conCheck = "";
        // Dynamic effects pass these -1 defaults and an empty or code-only conCheck to the sender;
        // only static tiles set real channel values.
        int red = -1, green = -1, blue = -1, white = -1, intensity = -1;
        // Dynamic effects toggle between "IBP1" (stop) and "IBD<n>" (start); static effects send the
        // RGBW levels scaled by their total followed by the intensity.
        switch (view.getId()) {
            case R.id.llEffectParty1024:
                // A null tag becomes the string "null" here, not an empty string, and is then
                // treated like off; so is "Off" from the reset helpers, since the comparisons
                // ignore case.
                tagValue = "" + view.getTag();
                if (TextUtils.isEmpty(tagValue)) {
                    tagValue = "off";
                }
                // conCheck pairs with the buffer: "IBD0" when stopping, this effect's own code
                // when starting.
                conCheck = tagValue.equalsIgnoreCase("on") ? "IBD0" : "IBD1";
                buffer = tagValue.equalsIgnoreCase("on") ? new byte[]{0x49, 0x42, 0x50, 0x31} : new byte[]{0x49, 0x42, 0x44, 0x31};
                // The new tag is the opposite of the old, so the next tap on the same tile sends
                // the other command.
                view.setTag(tagValue.equalsIgnoreCase("on") ? "off" : "on");
                // Reset the UI if it's off.
                if ("off".equalsIgnoreCase(view.getTag().toString())) {
                    view.setSelected(false);
                }
                break;

            case R.id.llEffectRainbow1024:
                tagValue = "" + view.getTag();
                if (TextUtils.isEmpty(tagValue)) {
                    tagValue = "off";
                }
                conCheck = tagValue.equalsIgnoreCase("on") ? "IBD0" : "IBD2";
                buffer = tagValue.equalsIgnoreCase("on") ? new byte[]{0x49, 0x42, 0x50, 0x31} : new byte[]{0x49, 0x42, 0x44, 0x32};
                view.setTag(tagValue.equalsIgnoreCase("on") ? "off" : "on");
                // Reset the UI if it's off.
                if ("off".equalsIgnoreCase(view.getTag().toString())) {
                    view.setSelected(false);
                }
                break;

            case R.id.llEffectKindergarten1024:
                tagValue = "" + view.getTag();
                if (TextUtils.isEmpty(tagValue)) {
                    tagValue = "off";
                }
                conCheck = tagValue.equalsIgnoreCase("on") ? "IBD0" : "IBD3";
                buffer = tagValue.equalsIgnoreCase("on") ? new byte[]{0x49, 0x42, 0x50, 0x31} : new byte[]{0x49, 0x42, 0x44, 0x33};
                view.setTag(tagValue.equalsIgnoreCase("on") ? "off" : "on");
                // Reset the UI if it's off.
                if ("off".equalsIgnoreCase(view.getTag().toString())) {
                    view.setSelected(false);
                }
                break;

            case R.id.llEffectCharmingPlanet1024:
                tagValue = "" + view.getTag();
                if (TextUtils.isEmpty(tagValue)) {
                    tagValue = "off";
                }
                conCheck = tagValue.equalsIgnoreCase("on") ? "IBD0" : "IBD4";
                buffer = tagValue.equalsIgnoreCase("on") ? new byte[]{0x49, 0x42, 0x50, 0x31} : new byte[]{0x49, 0x42, 0x44, 0x34};
                view.setTag(tagValue.equalsIgnoreCase("on") ? "off" : "on");
                // Reset the UI if it's off.
                if ("off".equalsIgnoreCase(view.getTag().toString())) {
                    view.setSelected(false);
                }
                break;

            case R.id.llEffectAuroraBorealis1024:
                tagValue = "" + view.getTag();
                if (TextUtils.isEmpty(tagValue)) {
                    tagValue = "off";
                }
                conCheck = tagValue.equalsIgnoreCase("on") ? "IBD0" : "IBD5";
                buffer = tagValue.equalsIgnoreCase("on") ? new byte[]{0x49, 0x42, 0x50, 0x31} : new byte[]{0x49, 0x42, 0x44, 0x35};
                view.setTag(tagValue.equalsIgnoreCase("on") ? "off" : "on");
                // Reset the UI if it's off.
                if ("off".equalsIgnoreCase(view.getTag().toString())) {
                    view.setSelected(false);
                }
                break;

            case R.id.llEffectBlossoms1024:
                tagValue = "" + view.getTag();
                if (TextUtils.isEmpty(tagValue)) {
                    tagValue = "off";
                }
                conCheck = tagValue.equalsIgnoreCase("on") ? "IBD0" : "IBD6";
                buffer = tagValue.equalsIgnoreCase("on") ? new byte[]{0x49, 0x42, 0x50, 0x31} : new byte[]{0x49, 0x42, 0x44, 0x36};
                view.setTag(tagValue.equalsIgnoreCase("on") ? "off" : "on");
                // Reset the UI if it's off.
                if ("off".equalsIgnoreCase(view.getTag().toString())) {
                    view.setSelected(false);
                }
                break;

            case R.id.llEffectSunrise1024:
                tagValue = "" + view.getTag();
                if (TextUtils.isEmpty(tagValue)) {
                    tagValue = "off";
                }
                conCheck = tagValue.equalsIgnoreCase("on") ? "IBD0" : "IBD7";
                buffer = tagValue.equalsIgnoreCase("on") ? new byte[]{0x49, 0x42, 0x50, 0x31} : new byte[]{0x49, 0x42, 0x44, 0x37};
                view.setTag(tagValue.equalsIgnoreCase("on") ? "off" : "on");
                // Reset the UI if it's off.
                if ("off".equalsIgnoreCase(view.getTag().toString())) {
                    view.setSelected(false);
                }
                break;

            case R.id.llEffectSunsets1024:
                tagValue = "" + view.getTag();
                if (TextUtils.isEmpty(tagValue)) {
                    tagValue = "off";
                }
                conCheck = tagValue.equalsIgnoreCase("on") ? "IBD0" : "IBD8";
                buffer = tagValue.equalsIgnoreCase("on") ? new byte[]{0x49, 0x42, 0x50, 0x31} : new byte[]{0x49, 0x42, 0x44, 0x38};
                view.setTag(tagValue.equalsIgnoreCase("on") ? "off" : "on");
                // Reset the UI if it's off.
                if ("off".equalsIgnoreCase(view.getTag().toString())) {
                    view.setSelected(false);
                }
                break;
            case R.id.llEffectWC:
                tagValue = "" + view.getTag();
                if (TextUtils.isEmpty(tagValue)) {
                    tagValue = "off";
                }
                // The warm/cool tile sends a start or stop buffer like the others but leaves
                // conCheck empty.
                buffer = tagValue.equalsIgnoreCase("on") ? new byte[]{0x49, 0x42, 0x50, 0x31} : new byte[]{0x49, 0x42, 0x44, 0x41};
                view.setTag(tagValue.equalsIgnoreCase("on") ? "off" : "on");
                // Reset the UI if it's off.
                if ("off".equalsIgnoreCase(view.getTag().toString())) {
                    view.setSelected(false);
                }
                break;

            // The non-1024 dynamic tiles send the same buffers and conCheck codes as their 1024
            // counterparts.
            case R.id.llEffectParty:
                tagValue = "" + view.getTag();
                if (TextUtils.isEmpty(tagValue)) {
                    tagValue = "off";
                }
                conCheck = tagValue.equalsIgnoreCase("on") ? "IBD0" : "IBD1";
                buffer = tagValue.equalsIgnoreCase("on") ? new byte[]{0x49, 0x42, 0x50, 0x31} : new byte[]{0x49, 0x42, 0x44, 0x31};
                view.setTag(tagValue.equalsIgnoreCase("on") ? "off" : "on");
                // Reset the UI if it's off.
                if ("off".equalsIgnoreCase(view.getTag().toString())) {
                    view.setSelected(false);
                }
                break;

            case R.id.llEffectRainbow:
                tagValue = "" + view.getTag();
                if (TextUtils.isEmpty(tagValue)) {
                    tagValue = "off";
                }
                conCheck = tagValue.equalsIgnoreCase("on") ? "IBD0" : "IBD2";
                buffer = tagValue.equalsIgnoreCase("on") ? new byte[]{0x49, 0x42, 0x50, 0x31} : new byte[]{0x49, 0x42, 0x44, 0x32};
                view.setTag(tagValue.equalsIgnoreCase("on") ? "off" : "on");
                // Reset the UI if it's off.
                if ("off".equalsIgnoreCase(view.getTag().toString())) {
                    view.setSelected(false);
                }
                break;

            case R.id.llEffectKindergarten:
                tagValue = "" + view.getTag();
                if (TextUtils.isEmpty(tagValue)) {
                    tagValue = "off";
                }
                conCheck = tagValue.equalsIgnoreCase("on") ? "IBD0" : "IBD3";
                buffer = tagValue.equalsIgnoreCase("on") ? new byte[]{0x49, 0x42, 0x50, 0x31} : new byte[]{0x49, 0x42, 0x44, 0x33};
                view.setTag(tagValue.equalsIgnoreCase("on") ? "off" : "on");
                // Reset the UI if it's off.
                if ("off".equalsIgnoreCase(view.getTag().toString())) {
                    view.setSelected(false);
                }
                break;

            case R.id.llEffectCharmingPlanet:
                tagValue = "" + view.getTag();
                if (TextUtils.isEmpty(tagValue)) {
                    tagValue = "off";
                }
                conCheck = tagValue.equalsIgnoreCase("on") ? "IBD0" : "IBD4";
                buffer = tagValue.equalsIgnoreCase("on") ? new byte[]{0x49, 0x42, 0x50, 0x31} : new byte[]{0x49, 0x42, 0x44, 0x34};
                view.setTag(tagValue.equalsIgnoreCase("on") ? "off" : "on");
                // Reset the UI if it's off.
                if ("off".equalsIgnoreCase(view.getTag().toString())) {
                    view.setSelected(false);
                }
                break;

            case R.id.llEffectAuroraBorealis:
                tagValue = "" + view.getTag();
                if (TextUtils.isEmpty(tagValue)) {
                    tagValue = "off";
                }
                conCheck = tagValue.equalsIgnoreCase("on") ? "IBD0" : "IBD5";
                buffer = tagValue.equalsIgnoreCase("on") ? new byte[]{0x49, 0x42, 0x50, 0x31} : new byte[]{0x49, 0x42, 0x44, 0x35};
                view.setTag(tagValue.equalsIgnoreCase("on") ? "off" : "on");
                // Reset the UI if it's off.
                if ("off".equalsIgnoreCase(view.getTag().toString())) {
                    view.setSelected(false);
                }
                break;

            case R.id.llEffectBlossoms:
                tagValue = "" + view.getTag();
                if (TextUtils.isEmpty(tagValue)) {
                    tagValue = "off";
                }
                conCheck = tagValue.equalsIgnoreCase("on") ? "IBD0" : "IBD6";
                buffer = tagValue.equalsIgnoreCase("on") ? new byte[]{0x49, 0x42, 0x50, 0x31} : new byte[]{0x49, 0x42, 0x44, 0x36};
                view.setTag(tagValue.equalsIgnoreCase("on") ? "off" : "on");
                // Reset the UI if it's off.
                if ("off".equalsIgnoreCase(view.getTag().toString())) {
                    view.setSelected(false);
                }
                break;

            case R.id.llEffectSunrise:
                tagValue = "" + view.getTag();
                if (TextUtils.isEmpty(tagValue)) {
                    tagValue = "off";
                }
                conCheck = tagValue.equalsIgnoreCase("on") ? "IBD0" : "IBD7";
                buffer = tagValue.equalsIgnoreCase("on") ? new byte[]{0x49, 0x42, 0x50, 0x31} : new byte[]{0x49, 0x42, 0x44, 0x37};
                view.setTag(tagValue.equalsIgnoreCase("on") ? "off" : "on");
                // Reset the UI if it's off.
                if ("off".equalsIgnoreCase(view.getTag().toString())) {
                    view.setSelected(false);
                }
                break;

            case R.id.llEffectSunsets:
                tagValue = "" + view.getTag();
                if (TextUtils.isEmpty(tagValue)) {
                    tagValue = "off";
                }
                conCheck = tagValue.equalsIgnoreCase("on") ? "IBD0" : "IBD8";
                buffer = tagValue.equalsIgnoreCase("on") ? new byte[]{0x49, 0x42, 0x50, 0x31} : new byte[]{0x49, 0x42, 0x44, 0x38};
                view.setTag(tagValue.equalsIgnoreCase("on") ? "off" : "on");
                // Reset the UI if it's off.
                if ("off".equalsIgnoreCase(view.getTag().toString())) {
                    view.setSelected(false);
                }
                break;

            case R.id.llEffectCandleLight:
                // Each channel is value * 255 / sum of the four channels, truncated to int then
                // cast to byte. Here the sum is 120 + 120 + 0 + 25 = 265, so 120 becomes 115 and
                // 25 becomes 24, and the raw intensity 120 is the fifth byte.
                buffer = new byte[]{(byte) (int) (120f * 255f / 265f), (byte) (int) (120f * 255f / 265f), (byte) (int) (0f * 255f / 265f), (byte) (int) (25f * 255f / 265f), (byte) 120};
                red = 120;
                green = 120;
                blue = 0;
                white = 25;
                intensity = 120;
                break;

            case R.id.llEffectStudy:
                // The sum is 254, close to 255, so the channels barely change: 135 * 255 / 254 =
                // 135.5 truncates to 135.
                buffer = new byte[]{(byte) (int) (0f * 255f / 254f), (byte) (int) (13f * 255f / 254f), (byte) (int) (106f * 255f / 254f), (byte) (int) (135f * 255f / 254f), (byte) 255};
                red = 0;
                green = 13;
                blue = 106;
                white = 135;
                intensity = 255;
                break;

            case R.id.llEffectEnergize:
                buffer = new byte[]{(byte) (int) (0f * 255f / 253f), (byte) (int) (11f * 255f / 253f), (byte) (int) (121f * 255f / 253f), (byte) (int) (121f * 255f / 253f), (byte) 255};
                red = 0;
                green = 11;
                blue = 121;
                white = 121;
                intensity = 255;
                break;

            case R.id.llEffectCandleLight1024:
                // The sum is 355: 255 becomes 183, 80 becomes 57 and 20 becomes 14.
                buffer = new byte[]{(byte) (int) (255f * 255f / 355f), (byte) (int) (80f * 255f / 355f), (byte) (int) (0f * 255f / 355f), (byte) (int) (20f * 255f / 355f), (byte) 120};
                red = 255;
                green = 80;
                blue = 0;
                white = 20;
                intensity = 120;
                break;

            case R.id.llEffectEnergize1024:
                // The sum is 411: 225 becomes 139, 65 becomes 40 and 121 becomes 75.
                buffer = new byte[]{(byte) (int) (225f * 255f / 411f), (byte) (int) (65f * 255f / 411f), (byte) (int) (0f * 255f / 411f), (byte) (int) (121f * 255f / 411f), (byte) 255};
                red = 225;
                green = 65;
                blue = 0;
                white = 121;
                intensity = 255;
                break;

            case R.id.llEffectAqua:
                // White is a literal 0 and the sum 455 covers green and blue only: 200 becomes 112
                // and 255 becomes 142.
                buffer = new byte[]{(byte) (int) (0f * 255f / 455f), (byte) (int) (200f * 255f / 455f), (byte) (int) (255f * 255f / 455f), (byte) 0, (byte) 255};
                red = 0;
                green = 200;
                blue = 255;
                white = 0;
                intensity = 255;
                break;

            case R.id.llEffectMeditation:
                // The sum is 370: 225 becomes 155, 120 becomes 82 and 25 becomes 17, with
                // intensity 150.
                buffer = new byte[]{(byte) (int) (225f * 255f / 370f), (byte) (int) (0f * 255f / 370f), (byte) (int) (120f * 255f / 370f), (byte) (int) (25f * 255f / 370f), (byte) 150};
                red = 225;
                green = 0;
                blue = 120;
                white = 25;
                intensity = 150;
                break;

            case R.id.llEffectSunset1024:
                // The sum is 290: 255 becomes 224, which as a Java byte is -32 with the same eight
                // bits, and intensity 200 is stored as -56 the same way.
                buffer = new byte[]{(byte) (int) (255f * 255f / 290f), (byte) (int) (35f * 255f / 290f), (byte) (int) (0f * 255f / 290f), (byte) (int) (0f * 255f / 290f), (byte) 200};
                red = 255;
                green = 35;
                blue = 0;
                white = 0;
                intensity = 200;
                break;

            case R.id.llEffectMoonlight:
                // The sum is 250: 50 becomes 51 and 150 becomes 153.
                buffer = new byte[]{(byte) (int) (50f * 255f / 250f), (byte) (int) (50f * 255f / 250f), (byte) (int) (0f * 255f / 250f), (byte) (int) (150f * 255f / 250f), (byte) 75};
                red = 50;
                green = 50;
                blue = 0;
                white = 150;
                intensity = 75;
                break;

            case R.id.llEffectSunset:
                // The sum is 355: 255 becomes 183 and 100 becomes 71.
                buffer = new byte[]{(byte) (int) (255f * 255f / 355f), (byte) (int) (100f * 255f / 355f), (byte) (int) (0f * 255f / 355f), (byte) (int) (0f * 255f / 355f), (byte) 200};
                red = 255;
                green = 100;
                blue = 0;
                white = 0;
                intensity = 200;
                break;
        }

        // A tile not listed in the switch leaves buffer null, so nothing is sent although the
        // selection and tag changes above already happened.
        if (buffer != null)
            sendDataForEffect(buffer, red, green, blue, white, intensity, conCheck);
    }

    /**
     * A tap on a filled slot toggles that custom effect; a tap on an empty slot opens
     * AddCustomEffectActivity to create one.
     */
    public void actionCustomEffect(View view) {
        try {
            // The block flag is read from the row container, not from the tapped slot.
            String tag = mBinding.llCustomEffects.getTag() != null ? mBinding.llCustomEffects.getTag().toString() : "";
            if (tag.equalsIgnoreCase("Disable")) {
                showToast(getString(R.string.please_upgrade_your_lights_to_use_this_feature));
                return;
            }
            // Expects each slot to be a FrameLayout whose first child is the LinearLayout holding
            // the selection state and on/off tag; any other view type throws and is swallowed by
            // the catch.
            LinearLayout rootView = ((LinearLayout) ((FrameLayout) view).getChildAt(0));
            int position = 1;
            // Unknown ids keep position 1.
            switch (view.getId()) {
                case R.id.flCustomEffect1:
                    position = 1;
                    break;
                case R.id.flCustomEffect2:
                    position = 2;
                    break;
                case R.id.flCustomEffect3:
                    position = 3;
                    break;
                case R.id.flCustomEffect4:
                    position = 4;
                    break;
                case R.id.flCustomEffect5:
                    position = 5;
                    break;
            }
            // position is 1-based, and a slot counts as filled only when its entry exists and has
            // a name.
            if (mCustomEffectsList != null && mCustomEffectsList.size() >= position) {
                CustomEffect customEffect = mCustomEffectsList.get(position - 1);
                if (customEffect != null && !TextUtils.isEmpty(customEffect.getEffectName())) {
                    // Built-in tiles are reset so that tapping one afterwards starts its effect
                    // instead of sending stop.
                    setTagOffToCDEffects();
                    deselectEffectsSelection();
                    rootView.setSelected(true);
                    mBinding.rgTunnableRGB.clearCheck();
                    mBinding.ivChosenColor.setImageDrawable(new ColorDrawable(Color.TRANSPARENT));
                    mBinding.llGalleryColor.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                    mBinding.llCameraColor.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                    // Reset tags.
                    if (rootView.getId() != R.id.llCustomEffect1) {
                        mBinding.llCustomEffect1.setTag("off");
                    }

                    if (rootView.getId() != R.id.llCustomEffect2) {
                        mBinding.llCustomEffect2.setTag("off");
                    }

                    if (rootView.getId() != R.id.llCustomEffect3) {
                        mBinding.llCustomEffect3.setTag("off");
                    }

                    if (rootView.getId() != R.id.llCustomEffect4) {
                        mBinding.llCustomEffect4.setTag("off");
                    }

                    if (rootView.getId() != R.id.llCustomEffect5) {
                        mBinding.llCustomEffect5.setTag("off");
                    }
                    // Get tag value.
                    String tagValue = "" + rootView.getTag();
                    if (TextUtils.isEmpty(tagValue)) {
                        tagValue = "off";
                    }
                    // Stopping uses the same stop buffer as built-in effects; starting appends the
                    // effect id, cast to a byte, after a fixed three-byte header, so an id above
                    // 127 wraps, for example 200 becomes -56.
                    byte[] buffer = tagValue.equalsIgnoreCase("on") ? new byte[]{0x49, 0x42, 0x50, 0x31} : new byte[]{0x49, 0x42, 0x4e, (byte) customEffect.getEffectId()};
                    rootView.setTag(tagValue.equalsIgnoreCase("on") ? "off" : "on");
                    // Reset the UI if it's off.
                    if ("off".equalsIgnoreCase(rootView.getTag().toString())) {
                        rootView.setSelected(false);
                    }

                    // Power is marked on and the on event posted before sending, whether the
                    // effect is starting or stopping.
                    mBinding.cbOnOff.setChecked(true);
                    EventBus.getDefault().post(new MessageEvent.SwitchControllerEvent(mDeviceId, 1));
                    // Send command.
                    byte[] payload = buffer;
                    // payload is an effectively final copy so the anonymous Runnable can capture
                    // it. The command goes out five times, 100 ms apart, on a new thread so the
                    // sleeps do not block the UI.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            for (int i = 0; i < 5; i++) {
                                bravedex.svarochiapp.ibahn_logic.DataSender.sendData(mDeviceId, payload);
                                try {
                                    Thread.sleep(100);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }).start();
                    // Returning here keeps a filled slot from also opening the editor below.
                    return;
                }
            }
            // An empty slot starts a new CustomEffect tied to this device and place; the editor
            // returns its result to onActivityResult with request code 102.
            CustomEffect customEffect = new CustomEffect();
            customEffect.setDeviceId(mDeviceId);
            customEffect.setPlaceId(mPlaceId);
            Bundle bundle = new Bundle();
            bundle.putInt("device_id", mDeviceId);
            bundle.putInt("place_id", mPlaceId);
            bundle.putInt("position", position);
            bundle.putSerializable("customEffect", customEffect);
            bundle.putInt("device_type", mDeviceType);
            // The intensity extra uses the same 25..255 mapping as the slider listener, so
            // progress 128 is passed as 140.
            bundle.putInt("intensity", (int) (mBinding.seekbarIntensity.getProgress() + 25 - (((float) mBinding.seekbarIntensity.getProgress() / 255f) * 25)));

            Intent intent = new Intent(this, AddCustomEffectActivity.class);
            intent.putExtras(bundle);
            startActivityForResult(intent, 102);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the editor for a slot. The slot 1 edit button falls into the default and keeps
     * position 1. If the list is shorter than the position the extra is null; if the entry exists
     * without a name a new CustomEffect is built from mAssociatedDevice, so that case needs a
     * single light.
     */
    public void actionEditCustomEffect(View view) {
        try {
            int position = 1;
            switch (view.getId()) {
                case R.id.flCustomEffect2Edit:
                    position = 2;
                    break;
                case R.id.flCustomEffect3Edit:
                    position = 3;
                    break;
                case R.id.flCustomEffect4Edit:
                    position = 4;
                    break;
                case R.id.flCustomEffect5Edit:
                    position = 5;
                    break;
            }
            CustomEffect customEffect = null;
            if (mCustomEffectsList != null && mCustomEffectsList.size() >= position) {
                customEffect = mCustomEffectsList.get(position - 1);
                if (customEffect == null || TextUtils.isEmpty(customEffect.getEffectName())) {
                    customEffect = new CustomEffect();
                    customEffect.setDeviceId(mAssociatedDevice.getDeviceID());
                    customEffect.setPlaceId(mPlaceId);
                }
            }

            Bundle bundle = new Bundle();
            bundle.putInt("device_id", mDeviceId);
            bundle.putInt("place_id", mPlaceId);
            bundle.putInt("position", position);
            bundle.putSerializable("customEffect", customEffect);
            bundle.putInt("device_type", mDeviceType);
            bundle.putInt("intensity", (int) (mBinding.seekbarIntensity.getProgress() + 25 - (((float) mBinding.seekbarIntensity.getProgress() / 255f) * 25)));

            Intent intent = new Intent(this, AddCustomEffectActivity.class);
            intent.putExtras(bundle);
            startActivityForResult(intent, 102);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the slots to the empty layout: slot 1 shows only its add button, slots 2 to 5 are
     * hidden and the second row is gone. onActivityResult calls it before redrawing after a
     * removal.
     */
    private void resetCustomEffect() {
        mBinding.llCustomEffect1.setVisibility(View.INVISIBLE);
        mBinding.llCustomEffect1Add.setVisibility(View.VISIBLE);
        mBinding.flCustomEffect2.setVisibility(View.INVISIBLE);
        mBinding.llCustomEffect2.setVisibility(View.INVISIBLE);
        mBinding.llCustomEffect2Add.setVisibility(View.INVISIBLE);
        mBinding.flCustomEffect3.setVisibility(View.INVISIBLE);
        mBinding.llCustomEffect3.setVisibility(View.INVISIBLE);
        mBinding.llCustomEffect3Add.setVisibility(View.INVISIBLE);
        mBinding.llCustomEffectsLayer2.setVisibility(View.GONE);
        mBinding.flCustomEffect4.setVisibility(View.INVISIBLE);
        mBinding.llCustomEffect4.setVisibility(View.INVISIBLE);
        mBinding.llCustomEffect4Add.setVisibility(View.INVISIBLE);
        mBinding.flCustomEffect5.setVisibility(View.INVISIBLE);
        mBinding.llCustomEffect5.setVisibility(View.INVISIBLE);
        mBinding.llCustomEffect5Add.setVisibility(View.INVISIBLE);
    }

    /**
     * Draws the effect at a 1-based position and, for positions 1, 2 and 4, reveals the add button
     * of the next slot; positions 3 and 5 reveal nothing more. Non-positive positions are ignored
     * and a position past the list gets the title "Effect n".
     */
    private void onCustomEffectCreate(int position) {
        if (position <= 0) return;
        try {
            String title;
            // title is assigned exactly once, so it is effectively final and can be captured by
            // the posted Runnables.
            if (mCustomEffectsList != null && mCustomEffectsList.size() >= position)
                title = mCustomEffectsList.get(position - 1).getEffectName();
            else title = "Effect " + position;
            switch (position) {
                case 1:
                    // The visibility guard means a redraw of a slot that is already shown only
                    // refreshes its title and does not reset the next slot's add button.
                    if (mBinding.llCustomEffect1.getVisibility() != View.VISIBLE) {
                        mBinding.llCustomEffect1.setVisibility(View.VISIBLE);
                        mBinding.llCustomEffect1Add.setVisibility(View.INVISIBLE);
                        mBinding.flCustomEffect2.setVisibility(View.VISIBLE);
                        mBinding.llCustomEffect2.setVisibility(View.INVISIBLE);
                        mBinding.llCustomEffect2Add.setVisibility(View.VISIBLE);
                    }
                    // The title is applied through post, so the text change runs from the view's
                    // message queue after pending work.
                    mBinding.tvCustomEffect1Title.post(new Runnable() {
                        @Override
                        public void run() {
                            mBinding.tvCustomEffect1Title.setText(title);
                            mBinding.tvCustomEffect1Title.postInvalidate();
                        }
                    });
                    break;
                case 2:
                    if (mBinding.llCustomEffect2.getVisibility() != View.VISIBLE) {
                        mBinding.llCustomEffect2.setVisibility(View.VISIBLE);
                        mBinding.llCustomEffect2Add.setVisibility(View.INVISIBLE);
                        mBinding.flCustomEffect3.setVisibility(View.VISIBLE);
                        mBinding.llCustomEffect3.setVisibility(View.INVISIBLE);
                        mBinding.llCustomEffect3Add.setVisibility(View.VISIBLE);
                    }
                    mBinding.tvCustomEffect2Title.post(new Runnable() {
                        @Override
                        public void run() {
                            mBinding.tvCustomEffect2Title.setText(title);
                            mBinding.tvCustomEffect2Title.postInvalidate();
                        }
                    });
                    break;
                case 3:
                    if (mBinding.llCustomEffect3.getVisibility() != View.VISIBLE) {
                        mBinding.llCustomEffect3.setVisibility(View.VISIBLE);
                        mBinding.llCustomEffect3Add.setVisibility(View.INVISIBLE);
                    }
                    mBinding.tvCustomEffect3Title.post(new Runnable() {
                        @Override
                        public void run() {
                            mBinding.tvCustomEffect3Title.setText(title);
                            mBinding.tvCustomEffect3Title.postInvalidate();
                        }
                    });
                    break;
                case 4:
                    if (mBinding.llCustomEffect4.getVisibility() != View.VISIBLE) {
                        mBinding.llCustomEffect4.setVisibility(View.VISIBLE);
                        mBinding.llCustomEffect4Add.setVisibility(View.INVISIBLE);
                        mBinding.flCustomEffect5.setVisibility(View.VISIBLE);
                        mBinding.llCustomEffect5.setVisibility(View.INVISIBLE);
                        mBinding.llCustomEffect5Add.setVisibility(View.VISIBLE);
                    }
                    mBinding.tvCustomEffect4Title.post(new Runnable() {
                        @Override
                        public void run() {
                            mBinding.tvCustomEffect4Title.setText(title);
                            mBinding.tvCustomEffect4Title.postInvalidate();
                        }
                    });
                    break;
                case 5:
                    if (mBinding.llCustomEffect5.getVisibility() != View.VISIBLE) {
                        mBinding.llCustomEffect5.setVisibility(View.VISIBLE);
                        mBinding.llCustomEffect5Add.setVisibility(View.INVISIBLE);
                    }
                    mBinding.tvCustomEffect5Title.post(new Runnable() {
                        @Override
                        public void run() {
                            mBinding.tvCustomEffect5Title.setText(title);
                            mBinding.tvCustomEffect5Title.postInvalidate();
                        }
                    });
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Five-byte static buffers (four channels plus intensity) get the "IBR" prefix, making eight
     * bytes, while four-byte dynamic buffers go out unchanged. The power box is checked here, but
     * unlike the custom effect path no SwitchControllerEvent is posted.
     */
    private void sendDataForEffect(byte[] buffer, int red, int green, int blue, int white, int intensity, String conCheck) {
        if (buffer.length == 5) {
            byte[] tempBuffer = ("IBR").getBytes();
            byte[] finalBuffer = new byte[tempBuffer.length + buffer.length];
            System.arraycopy(tempBuffer, 0, finalBuffer, 0, tempBuffer.length);
            System.arraycopy(buffer, 0, finalBuffer, tempBuffer.length, buffer.length);
            buffer = finalBuffer;
        }
        mBinding.cbOnOff.setChecked(true);
        bravedex.svarochiapp.ibahn_logic.DataSender.sendData(mDeviceId, buffer, red, green, blue, white, intensity, conCheck);
    }

    /**
     * Clears the selected state only on the tile set of the current chip model, plus the custom
     * slots and the warm/cool tile on the 1024 model. Tags are left alone, so callers pair this
     * with one of the tag-reset helpers.
     */
    private void deselectEffectsSelection() {
        if (mIs1024ChipModel) {
            mBinding.llEffectCandleLight1024.setSelected(false);
            mBinding.llEffectEnergize1024.setSelected(false);
            mBinding.llEffectSunset1024.setSelected(false);
            mBinding.llEffectParty1024.setSelected(false);
            mBinding.llEffectRainbow1024.setSelected(false);
            mBinding.llEffectKindergarten1024.setSelected(false);
            mBinding.llEffectCharmingPlanet1024.setSelected(false);
            mBinding.llEffectAuroraBorealis1024.setSelected(false);
            mBinding.llEffectBlossoms1024.setSelected(false);
            mBinding.llEffectSunrise1024.setSelected(false);
            mBinding.llEffectSunsets1024.setSelected(false);
            mBinding.llCustomEffect1.setSelected(false);
            mBinding.llCustomEffect2.setSelected(false);
            mBinding.llCustomEffect3.setSelected(false);
            mBinding.llCustomEffect4.setSelected(false);
            mBinding.llCustomEffect5.setSelected(false);
            mBinding.llEffectWC.setSelected(false);
        } else {
            mBinding.llEffectCandleLight.setSelected(false);
            mBinding.llEffectStudy.setSelected(false);
            mBinding.llEffectEnergize.setSelected(false);
            mBinding.llEffectAqua.setSelected(false);
            mBinding.llEffectMeditation.setSelected(false);
            mBinding.llEffectMoonlight.setSelected(false);
            mBinding.llEffectSunset.setSelected(false);
            mBinding.llEffectParty.setSelected(false);
            mBinding.llEffectRainbow.setSelected(false);
            mBinding.llEffectKindergarten.setSelected(false);
            mBinding.llEffectCharmingPlanet.setSelected(false);
            mBinding.llEffectAuroraBorealis.setSelected(false);
            mBinding.llEffectBlossoms.setSelected(false);
            mBinding.llEffectSunrise.setSelected(false);
            mBinding.llEffectSunsets.setSelected(false);

        }
    }

    /**
     * Resets tags of built-in tiles and, on the 1024 model, of the custom slots, so the next tap
     * starts an effect. Among dynamic tiles only party, rainbow, kindergarten and warm/cool are
     * reset; the other dynamic tiles keep their tags. On other models rainbow and kindergarten get
     * "Disable", after which actionEffect refuses them.
     */
    private void setTagOffToEffects() {
        // Reset tags.
        String offTag = mIs1024ChipModel ? "Off" : "Disable";
        if (mIs1024ChipModel) {
            mBinding.llEffectCandleLight1024.setTag("Off");
            mBinding.llEffectEnergize1024.setTag("Off");
            mBinding.llEffectSunset1024.setTag("Off");
            mBinding.llEffectParty1024.setTag("Off");
            mBinding.llEffectRainbow1024.setTag(offTag);
            mBinding.llEffectKindergarten1024.setTag(offTag);
            mBinding.llEffectWC.setTag(offTag);
            mBinding.llCustomEffect1.setTag("Off");
            mBinding.llCustomEffect2.setTag("Off");
            mBinding.llCustomEffect3.setTag("Off");
            mBinding.llCustomEffect4.setTag("Off");
            mBinding.llCustomEffect5.setTag("Off");
        } else {
            mBinding.llEffectCandleLight.setTag("Off");
            mBinding.llEffectStudy.setTag("Off");
            mBinding.llEffectEnergize.setTag("Off");
            mBinding.llEffectAqua.setTag("Off");
            mBinding.llEffectMeditation.setTag("Off");
            mBinding.llEffectMoonlight.setTag("Off");
            mBinding.llEffectSunset.setTag("Off");
            mBinding.llEffectParty.setTag("Off");
            mBinding.llEffectRainbow.setTag(offTag);
            mBinding.llEffectKindergarten.setTag(offTag);
        }
    }

    /**
     * Used by actionEffect so a custom effect marked running starts again on its next tap rather
     * than sending stop.
     */
    private void setTagOffToCustomEffects() {
        // Reset tags.
        mBinding.llCustomEffect1.setTag("Off");
        mBinding.llCustomEffect2.setTag("Off");
        mBinding.llCustomEffect3.setTag("Off");
        mBinding.llCustomEffect4.setTag("Off");
        mBinding.llCustomEffect5.setTag("Off");
    }

    /**
     * Same built-in resets as setTagOffToEffects but leaves the custom slots, so
     * actionCustomEffect can reset built-in tiles without losing the tapped slot's tag.
     */
    private void setTagOffToCDEffects() {
        // Reset tags.
        String offTag = mIs1024ChipModel ? "Off" : "Disable";
        if (mIs1024ChipModel) {
            mBinding.llEffectCandleLight1024.setTag("Off");
            mBinding.llEffectEnergize1024.setTag("Off");
            mBinding.llEffectSunset1024.setTag("Off");
            mBinding.llEffectParty1024.setTag("Off");
            mBinding.llEffectRainbow1024.setTag(offTag);
            mBinding.llEffectKindergarten1024.setTag(offTag);
            mBinding.llEffectWC.setTag(offTag);
        } else {
            mBinding.llEffectCandleLight.setTag("Off");
            mBinding.llEffectStudy.setTag("Off");
            mBinding.llEffectEnergize.setTag("Off");
            mBinding.llEffectAqua.setTag("Off");
            mBinding.llEffectMeditation.setTag("Off");
            mBinding.llEffectMoonlight.setTag("Off");
            mBinding.llEffectSunset.setTag("Off");
            mBinding.llEffectParty.setTag("Off");
            mBinding.llEffectRainbow.setTag(offTag);
            mBinding.llEffectKindergarten.setTag(offTag);
        }
    }

    /**
     * Asks for confirmation before unpairing a device
     *
     * @param device The associated device which needs to be unpaired
     */
    public void showUnpairDialog(ScanDevice device) {
        // The confirmation cannot be dismissed by an outside touch; OK starts the reachability
        // probe in fetchLampStateAndUnpair rather than unpairing at once.
        new AlertDialog.Builder(this)
                .setCancelable(false)
                .setMessage(R.string.are_you_sure_you_want_to_unpair_the_lamp)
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
                }).show();
    }

    /**
     * This will fetch the state from a lamp
     */
    private void fetchState() {
        // The flag is set before the fetch and the timeout start, so both the callback and
        // mFetchStateRunnable see it; any dialog still showing is dismissed before a new one
        // replaces the field.
        Log.e(TAG, "Fetch Started");
        /**
         * Marks that the state of the current device is being fetched
         */
        isLampStatusFetching = true;
        /**
         * If the dialog is not null and its showing, dismiss it
         */
        if (mFetchStateProgressDialog != null && mFetchStateProgressDialog.isShowing()) {
            mFetchStateProgressDialog.dismiss();
        }

        mFetchStateProgressDialog = new ProgressDialog(this);
        mFetchStateProgressDialog.setCanceledOnTouchOutside(false);
        mFetchStateProgressDialog.setTitle(getString(R.string.fetching_current_state));
        mFetchStateProgressDialog.setMessage(getString(R.string.please_wait_));
        mFetchStateProgressDialog.show();

        /** Called once the state has been fetched */
        RecoveryModule.Callback callback = new RecoveryModule.Callback() {
            @Override
            public void onResponse(RecoveryModule.State state) {
                try {
                    Log.e("Controller", "Fetch Ended");
                    /**
                     * As long as this callback is fired, we are going to make isLampStatusFetching variable false
                     */
                    isLampStatusFetching = false;

                    if (mFetchStateProgressDialog != null && mFetchStateProgressDialog.isShowing()) {
                        mFetchStateProgressDialog.dismiss();
                    }

                    // A null state still clears the flag and dialog and starts the sender, leaving
                    // the controls at their defaults.
                    if (state != null) {
                        // Switches the icon from the no-power variant set in setUpUI to the normal
                        // one once the lamp has answered.
                        setLightTypeImage(mDeviceType, mBinding.ivLightType);
                        mBinding.cbOnOff.setChecked(state.isPower());
                        // Masking with 0xFF keeps the low eight bits as an unsigned value, so a
                        // level returned as the signed byte -56 becomes progress 200. These
                        // setProgress calls send nothing because the listeners ignore non-user
                        // changes.
                        mBinding.seekbarIntensity.setProgress(state.getIntensityLevel() & 0xFF);
                        mBinding.seekbarTunnable.setProgress(state.getTunnableLevel() & 0xFF);

                        Log.e(TAG, "Power: " + state.isPower());
                        Log.e(TAG, "Intensity: " + (int) state.getIntensityLevel());
                        Log.e(TAG, "Tunnable: " + (int) state.getTunnableLevel());
                        EventBus.getDefault().post(new MessageEvent.FetchStateEvent(mDeviceId, state.isPower() ? 1 : 0));
                    }
                    // This is the fetch path's counterpart to the direct start in setDefaults:
                    // sending begins only after the fetched values are on the controls.
                    mDataSender.startSenderThread(mDeviceId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        // Hands this activity to the mesh message handler before fetching; both lookups are
        // null-checked, so a missing instance just skips the step.
        if (MeshLibraryManager.getInstance() != null && MeshLibraryManager.getInstance().getHandler() != null)
            ((MeshLibraryManager.MeshApiMessageHandler) MeshLibraryManager.getInstance().getHandler()).setParentComponent(this);

        mRecoveryModule = new RecoveryModule(mDeviceType, mDeviceId, callback);
        mRecoveryModule.fetchState();
        // The 20-second timeout closes the screen if no response arrives; see mFetchStateRunnable.
        mFetchStateHandler.postDelayed(mFetchStateRunnable, FETCH_DEVICE_STATE_MAX_TIME);
    }

    /**
     * Probes the lamp before unpairing. A response while the flag is still set unpairs at once;
     * after 10 seconds without one the user is asked whether to unpair anyway. It reuses the flag
     * from fetchState, so the 20-second fetch timeout is removed first to keep it from closing the
     * screen during the unpair.
     */
    private void fetchLampStateAndUnpair(final ScanDevice device) {
        try {
            mFetchStateHandler.removeCallbacks(mFetchStateRunnable);
            isLampStatusFetching = true; // Check for countdown.
            showProgressDialog(getString(R.string.unparing), getString(R.string.please_wait_));
            Log.e("Controller", "Fetch Started");

            /** Called once the state has been fetched */
            RecoveryModule.Callback callback = new RecoveryModule.Callback() {
                @Override
                public void onResponse(RecoveryModule.State state) {
                    Log.e("Controller", "Fetch Ended");
                    if (isLampStatusFetching) {
                        // Reset check.
                        isLampStatusFetching = false;
                        // A null state clears the flag without unpairing, so the 10-second prompt
                        // is skipped as well.
                        if (state != null) {
                            // Lamp is online, so unpair directly.
                            doLampUnpairing(device);
                        }
                    }
                }
            };

            if (MeshLibraryManager.getInstance().getHandler() != null) {
                ((MeshLibraryManager.MeshApiMessageHandler) MeshLibraryManager.getInstance().getHandler()).setParentComponent(this);
            }

            // The probe targets the device being unpaired, with its own type and id rather than
            // the screen's.
            mRecoveryModule = new RecoveryModule(device.getType(), device.getDeviceID(), callback);
            mRecoveryModule.fetchState(); // Check what status comes.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        // If countdown still applies, that means lamp is offline or not connect. Ask user to unpair.
                        if (isLampStatusFetching) {
                            // Reset check.
                            isLampStatusFetching = false;
                            // Hide dialog.
                            hideProgressDialog();
                            new AlertDialog.Builder(SmartRemoteControllerActivity.this)
                                    .setCancelable(false)
                                    .setMessage(R.string.lamp_not_found_want_to_unpair_by_any_meanu)
                                    .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    })
                                    .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            doLampUnpairing(device);
                                            dialog.dismiss();
                                        }
                                    })
                                    .setOnDismissListener(new DialogInterface.OnDismissListener() {
                                        @Override
                                        public void onDismiss(DialogInterface dialog) {
                                            // Stops the probe however the prompt closes, through
                                            // cancel or OK.
                                            if (mRecoveryModule != null) {
                                                mRecoveryModule.stopFetchState();
                                            }
                                        }
                                    }).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 1000 * 10);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This will unpair a device directly
     *
     * @param device The associated device which needs to be unpaired
     */
    private void doLampUnpairing(ScanDevice device) {
        try {

            // Needs a stored AssociatedDevice for the device id; without one nothing happens.
            // Otherwise the reset is sent five times, 100 ms apart, with the stored reset key, and
            // Thread.sleep blocks the calling thread for that time.
            List<AssociatedDevice> associatedDevices = SQLite.select(AssociatedDevice_Table.ALL_COLUMN_PROPERTIES).from(AssociatedDevice.class).where(AssociatedDevice_Table.deviceId.eq(device.getDeviceID())).queryList();
            if (associatedDevices != null && associatedDevices.size() > 0) {
                showProgressDialog(getString(R.string.unparing), getString(R.string.please_wait_));
                final AssociatedDevice associatedDevice = associatedDevices.get(0);
                String deviceResetKey = new String(associatedDevice.getResetKey().getBlob());
                for (int i = 0; i < 5; i++) {
                    Association.resetDevice(associatedDevice.getDeviceId(), associatedDevice.getResetKey().getBlob());
                    Thread.sleep(100);
                }

                // Local clean-up in order: place mapping, custom effects at this place, group
                // membership, scenes, then the device row itself matched by UUID hash.
                SQLite.delete().from(PlaceMap.class).where(PlaceMap_Table.deviceId.eq(device.getDeviceID())).execute();
                AppDatabase.removeCustomEffectsForDeviceAtPlaceId(device.getDeviceID(), mPlaceId);
                AppDatabase.removeDeviceFromAllGroupsAfterUnpair(device.getDeviceID());
                AppDatabase.removeDeviceFromSceneAfterUnpair(device.getDeviceID(), mPlaceId);
                SQLite.delete().from(AssociatedDevice.class).where(AssociatedDevice_Table.uuidHash.eq(device.getUuidHash())).execute();

                // Type 3 devices also lose their presets for this place.
                if (device.getType() == 3) {
                    /**
                     * This means that a smart switch is being unpaired, so delete presets also
                     */
                    SQLite.delete().from(SmartSwitchPreset.class).where(SmartSwitchPreset_Table.switchId.eq(device.getDeviceID())).and(SmartSwitchPreset_Table.roomId.eq(mPlaceId)).execute();
                }

                // After 400 ms the dialog is hidden, the entity is deleted once more, other
                // screens are told through UnpairLightEvent and the screen closes.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hideProgressDialog();
                        associatedDevice.delete();
                        EventBus.getDefault().post(new MessageEvent.UnpairLightEvent(associatedDevice.getDeviceId()));
                        finish();
                    }
                }, 400);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Walks the place's devices once, remembering this light's index and rejecting a name equal to
     * another light's after trimming and ignoring case. The toast and return come before any
     * write, so a duplicate leaves the database untouched.
     */
    private void renameLight(String newName) {
        try {
            Log.e(TAG, "renameLight");
            List<ScanDevice> scanDevices = AppDatabase.getAssociatedDevicesForPlace(mPlaceId);
            int position = -1;
            for (int i = 0; i < scanDevices.size(); i++) {
                ScanDevice currentDevice = scanDevices.get(i);
                if (currentDevice != null && mDeviceId == currentDevice.getDeviceID()) {
                    position = i;
                }
                if (currentDevice.getName() != null && currentDevice.getName().trim().equalsIgnoreCase(newName.trim()) && mDeviceId != currentDevice.getDeviceID()) {
                    showToast(getString(R.string.two_lights_cannot_have_same_name));
                    return;
                }
            }
            Log.e(TAG, "Rename db update start");
            /**
             * Updating short name
             */
            SQLite.update(AssociatedDevice.class).set(AssociatedDevice_Table.shortName.eq(newName)).where(AssociatedDevice_Table.deviceId.eq(mDeviceId)).execute();
            Log.e(TAG, "Rename db update end");
            ScanDevice scanDevice = scanDevices.get(position);
            if (scanDevice != null) {
                scanDevice.setName(newName);
                scanDevice.setShortName(newName);
            }

            mAssociatedDevice.setName(newName);
            mAssociatedDevice.setShortName(newName);
            mBinding.tvTitle.setText(newName);
            mBinding.tvLightName.setText(newName);
            // RenameLightEvent lets other screens refresh their copy of this light's name.
            EventBus.getDefault().post(new MessageEvent.RenameLightEvent(mDeviceId, newName));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uniqueness is checked by AppDatabase within this place, excluding the group itself. The name
     * goes to every GroupMap row of the group and to the CustomGroup row, and the event carries
     * mDeviceId, which in group mode is the group id.
     */
    private void renameGroup(String name) {
        if (mSelectedGroup != null) {
            boolean isAlreadyExists = AppDatabase.isGroupAlreadyExists(name, mSelectedGroup.getGroupId(), mPlaceId);

            if (isAlreadyExists) {
                CommonUtils.showToast(this, getString(R.string.two_groups_cannot_have_same_name));
            } else {
                SQLite.update(GroupMap.class).set(GroupMap_Table.groupName.eq(name)).where(GroupMap_Table.groupId.eq(mSelectedGroup.getGroupId())).execute();
                mSelectedGroup.setGroupName(name);
                mSelectedGroup.save();
                mBinding.tvTitle.setText(name);
                mBinding.tvLightName.setText(name);
                EventBus.getDefault().post(new MessageEvent.RenameGroupEvent(mDeviceId, name));
            }
        }
    }

    ////// GROUP SORTING ///////

    private void setUpUIWithLightSelection() {
        // Lists the place's lights with their membership in the selected group; an empty list only
        // shows a toast.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mBinding.rvLights.setItemAnimator(new DefaultItemAnimator());
        mBinding.rvLights.setLayoutManager(layoutManager);
        List<PairedAndGroupLightListModel> list = AppDatabase.getPairedAndGroupLights(this, mSelectedGroup, mPlaceId);
        if (list != null && list.size() > 0) {
            setLightSelectionAdapter(list);
        } else {
            CommonUtils.showToast(this, "No lights paired in this room/zone");
        }
    }

    /**
     * Rebuilt after every membership change. The group's device type comes from AppDatabase.getHcf
     * and replaces the one from the extras, so setUpUI can show different controls as members
     * change; checkLightsInGroup then closes the screen when no light is a member any more.
     */
    private void setLightSelectionAdapter(List<PairedAndGroupLightListModel> list) {
        if (mSelectedGroup != null) {
            if (list != null && list.size() > 0) {
                mBinding.llLights.setVisibility(View.VISIBLE);
            } else {
                mBinding.llLights.setVisibility(View.GONE);
            }
            PairedAndGroupLightAdapter pairedAndGroupLightAdapter = new PairedAndGroupLightAdapter(this, list, mSelectedGroup, this);
            mBinding.rvLights.setAdapter(pairedAndGroupLightAdapter);
            int hcf = AppDatabase.getHcf(mSelectedGroup.getGroupId());
            mDeviceType = hcf;
            setUpUI();
            checkLightsInGroup();
        }
    }

    /**
     * Otto subscription registered in setDefaults. Losing the bridge, whether while rescanning or
     * on disconnect, closes the screen; a connect only logs.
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
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Releases everything this screen started, before the superclass call: the otto
        // registration, the sender thread, the pending fetch timeout, an active fetch, its dialog
        // and a running color thread.
        SvarochiApplication.bus.unregister(this);
        if (mDataSender != null) mDataSender.stopSenderThread();
        if (mFetchStateHandler != null && mFetchStateRunnable != null)
            mFetchStateHandler.removeCallbacks(mFetchStateRunnable);
        if (mRecoveryModule != null)
            mRecoveryModule.stopFetchState();
        if (mFetchStateProgressDialog != null && mFetchStateProgressDialog.isShowing())
            mFetchStateProgressDialog.dismiss();
        if (mColorPickerThread != null && mColorPickerThread.isAlive())
            mColorPickerThread.interrupt();
        super.onDestroy();
    }

    @Override
    public void onLightSelection(int position) {
        // The adapter performs the membership change; this screen only shows a progress dialog
        // until the matching completion callback or onMessageTimeout hides it.
        showProgressDialog(getString(R.string.adding_light_to_group), getString(R.string.please_wait_));
    }

    @Override
    public void onLightDeselection(int position) {
        showProgressDialog(getString(R.string.removing_light_from_group), getString(R.string.please_wait_));
    }

    @Override
    public void onLightAddedToGroup() {
        hideProgressDialog();
    }

    @Override
    public void onLightRemovedFromGroup() {
        // Reloading the list may close the screen through checkLightsInGroup when the last member
        // was removed; then the dialog is hidden and the UI paused 500 ms through
        // CommonUtils.sleepUI.
        List<PairedAndGroupLightListModel> list = AppDatabase.getPairedAndGroupLights(this, mSelectedGroup, mPlaceId);
        setLightSelectionAdapter(list);
        hideProgressDialog();
        CommonUtils.sleepUI(500);
    }

    /**
     * Handles the mesh reply for a group add; a bundle without a MESHREQUESTID key, or with a
     * positive one, is accepted. The device must belong to this place and the group id must be
     * non-zero; then the map row is saved, the group's stored type may be lowered, a toast names
     * the light and the list is rebuilt. The finally block always hides the dialog and pauses 500
     * ms.
     */
    public void onLightAddedToGroup(Bundle data) {
        if (data != null && (!data.containsKey("MESHREQUESTID") || data.getInt("MESHREQUESTID") > 0)) {
            {
                if (data != null) {
                    try {
                        GroupMap groupMap = new GroupMap();
                        groupMap.setDeviceId(data.getInt("DeviceIdSrc"));
                        /** Get the group id */
                        int groupId = data.getInt("GroupID");
                        groupMap.setGroupId(groupId);
                        AssociatedDevice device = SQLite.select(AssociatedDevice_Table.ALL_COLUMN_PROPERTIES).from(AssociatedDevice.class).where(AssociatedDevice_Table.deviceId.eq(data.getInt("DeviceIdSrc"))).and(AssociatedDevice_Table.placeID.eq(mPlaceId)).querySingle();
                        if (groupId != 0 && device != null) {
                            int type = device.getType();
                            // A type of -1 is resolved from the device's appearance through
                            // DeviceFactory.
                            if (type == -1)
                                type = DeviceFactory.getDevice(device.getAppearance()).getType();
                            List<CustomGroup> selectedGroups = SQLite.select(CustomGroup_Table.ALL_COLUMN_PROPERTIES).from(CustomGroup.class).where(CustomGroup_Table.groupId.eq(groupId)).queryList();
                            if (selectedGroups != null && selectedGroups.size() > 0) {
                                groupMap.setGroupName(selectedGroups.get(0).getGroupName());
                                String groupType = selectedGroups.get(0).getGroupType();
                                // The group keeps the lowest device type among its lights.
                                if (groupType == null || groupType.length() == 0 || Integer.parseInt(groupType) >= type) {
                                    // A stored "2" plus a type-1 light becomes "1", while a stored
                                    // "1" plus a type-2 light stays "1". A non-numeric stored type
                                    // throws NumberFormatException, which the catch below handles.
                                    selectedGroups.get(0).setGroupType("" + type);
                                    selectedGroups.get(0).save();
                                }
                            }
                            groupMap.save();
                            // The toast prefers the short name, then the full name, else an empty
                            // string.
                            String name = "";
                            if (!TextUtils.isEmpty(device.getShortName()))
                                name = device.getShortName();
                            else if (!TextUtils.isEmpty(device.getName()))
                                name = device.getName();
                            CommonUtils.showToast(this, name + " has been added to " + groupMap.getGroupName());
                            List<PairedAndGroupLightListModel> list = AppDatabase.getPairedAndGroupLights(this, mSelectedGroup, mPlaceId);
                            setLightSelectionAdapter(list);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        hideProgressDialog();
                        CommonUtils.sleepUI(500);
                    }
                }
            }
        }
    }

    public void onMessageTimeout() {
        // Called when a mesh request gets no reply; only the progress dialog is cleared.
        hideProgressDialog();
    }

    /**
     * A group screen needs at least one item whose groupLight is set; otherwise it shows a toast
     * and closes. A missing or empty adapter counts as no lights.
     */
    private void checkLightsInGroup() {
        boolean isAnyLightPresent = false;
        if (mBinding.rvLights.getAdapter() != null && mBinding.rvLights.getAdapter().getItemCount() > 0) {
            PairedAndGroupLightAdapter adapter = (PairedAndGroupLightAdapter) mBinding.rvLights.getAdapter();
            for (int i = 0; i < adapter.getItemCount(); i++) {
                PairedAndGroupLightListModel model = adapter.getItemAtPosition(i);
                if (model != null && model.groupLight != null) {
                    isAnyLightPresent = true;
                    break;
                }
            }
        }
        if (!isAnyLightPresent) {
            CommonUtils.showToast(this, getString(R.string.no_lights_added_to_the_group));
            finish();
        }
    }
    ////// GROUP SORTING ///////

    private void initCameraStoragePermissions() {
        // Request code 4 is what onPermissionGranted matches to continue with the camera or
        // gallery picker.
        mPermissionHelper = new PermissionHelper(this, Constants.PERMISSION_CAMERA_STORAGE, 4);
        mPermissionHelper.request(this);
    }

    ////// PERMISSION RELATED ///////
    @Override
    public void onPermissionGranted(int requestCode, String[] perms) {
        Log.e(TAG, "onPermissionGranted: " + perms.toString());
        // Code 4 continues the picker chosen by actionColorControl; code 6 comes from the Alexa
        // flow and shows the Alexa fragment on the UI thread.
        if (requestCode == 4) {
            if (actionColorControl == 0) {
                applyCameraImage();
            } else if (actionColorControl == 1) {
                applyGalleryImage();
            }
        } else if (requestCode == 6) {
            runOnUiThread(()->{
                AlexaFragment
                        .newInstance("")
                        .show(SmartRemoteControllerActivity.this, "alexa_frag");
            });
        }
    }

    @Override
    public void onIndividualPermissionGranted(int requestCode, String[] grantedPermission) {
        Log.e(TAG, "onIndividualPermissionGranted: " + grantedPermission.toString());
    }

    @Override
    public void onPermissionDenied(int requestCode, String[] perms) {
        // A denial only shows a toast; the picker or Alexa flow simply does not continue.
        showToast(getString(R.string.please_provide_all_the_permissions_));
        Log.e(TAG, "onPermissionDenied: " + perms.toString());
    }

    @Override
    public void onPermissionDeniedBySystem(int requestCode, String[] perms) {
        showToast(getString(R.string.please_provide_all_the_permissions_));
        // When the system will not ask again, the app settings screen is opened so permissions can
        // be granted there.
        mPermissionHelper.openAppSettings();
        Log.e(TAG, "onPermissionDeniedBySystem: " + perms.toString());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.e(TAG, "onRequestPermissionsResult: " + permissions.toString());
        // The helper exists only after a first request, hence the null check.
        if (mPermissionHelper != null) {
            mPermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored entirely. MediaHelper sees every OK result first, which is
        // how the camera and gallery callbacks get their files; request code 102 comes from the
        // custom effect editor.
        if (resultCode == RESULT_OK) {
            if (mMediaHelper != null)
                mMediaHelper.onActivityResult(requestCode, resultCode, data);
            if (requestCode == 102) {
                if (data != null && data.getExtras() != null) {
                    Bundle bundle = data.getExtras();
                    if (bundle.containsKey("position")) {
                        int position = bundle.getInt("position");
                        if (bundle.containsKey("customEffect")) {
                            CustomEffect effect = (CustomEffect) bundle.getSerializable("customEffect");
                            if (mCustomEffectsList == null)
                                mCustomEffectsList = new ArrayList<>();

                            if (effect != null && !TextUtils.isEmpty(effect.getEffectName())) {
                                // Appends when the list is shorter than the 1-based position,
                                // otherwise replaces the entry at position - 1; the slot is then
                                // drawn or its title refreshed.
                                if (mCustomEffectsList.size() < position) {
                                    mCustomEffectsList.add(effect);
                                } else {
                                    mCustomEffectsList.set(position - 1, effect);
                                }
                                onCustomEffectCreate(position);
                            } else {
                                // Remove custom effect.
                                if (mCustomEffectsList.size() > (position - 1)) {
                                    // Removal shifts later effects down, so all slots are reset
                                    // and redrawn from 1: with three effects and slot 2 removed,
                                    // slots 1 and 2 then show the former first and third.
                                    mCustomEffectsList.remove((position - 1));

                                    resetCustomEffect();
                                    for (int i = 0; i < mCustomEffectsList.size(); ) {
                                        onCustomEffectCreate(++i);
                                    }
                                }
                            }
                        }

                        if (bundle.containsKey("custom_effect_edited")) {
                            boolean edited = bundle.getBoolean("custom_effect_edited");
                            // After an edit all effect tags, selections and color swatches are
                            // cleared, so no tile shows as running.
                            if (edited) {
                                setTagOffToEffects();
                                deselectEffectsSelection();
                                mBinding.ivChosenColor.setImageDrawable(new ColorDrawable(Color.TRANSPARENT));
                                mBinding.llGalleryColor.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                                mBinding.llCameraColor.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Last color picked from an image; -1 means none yet, and the value carries over into later
     * image dialogs.
     */
    private int selectedColor = -1;

    private void applyCameraImage() {
        // Asks MediaHelper for a 600 by 800 camera image; the file arrives once onActivityResult
        // forwards the result, and then opens the image color picker.
        mMediaHelper.image(600, 800, new MediaHelper.Callback() {
            @Override
            public void onResult(File file, String filename) {
                try {
                    if (file != null && file.getAbsolutePath() != null) {
                        mSelectedImageFile = file;
                        showColorPickerFromImagePreviewView(mSelectedImageFile);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void applyGalleryImage() {
        // Same as the camera path but picks a 600 by 800 file filtered to image types from the
        // gallery.
        mMediaHelper.file(600, 800, "image/*", new MediaHelper.Callback() {
            @Override
            public void onResult(File image, String filename) {
                try {
                    if (image != null && image.getAbsolutePath() != null) {
                        mSelectedImageFile = image;
                        showColorPickerFromImagePreviewView(mSelectedImageFile);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Shows the picked image as a palette inside a dialog that cannot be cancelled. Touching a
     * color sends it live through ColorPickerThread; Close applies the final choice to the swatch
     * of the source that was used.
     */
    private void showColorPickerFromImagePreviewView(File file) {
        if (file == null)
            return;
        InflateColorPickerBinding binding = DataBindingUtil.inflate((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE), R.layout.inflate_color_picker, null, false);
        // The picker spans the parent's width and is as tall as Constants.SCREEN_WIDTH.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Constants.SCREEN_WIDTH);
        binding.cpView.setLayoutParams(layoutParams);
        binding.cpView.setSelectorDrawable(getResources().getDrawable(R.drawable.thumb_color_picker));
        binding.cpView.setPaletteDrawableFromFile(file);
        binding.cpView.setColorListener(new ColorPickerView.ColorListener() {
            @Override
            public void onColorSelected(int color) {
                selectedColor = color;
                if (mColorPickerThread == null) {
                    mColorPickerThread = new ColorPickerThread(color);
                } else {
                    mColorPickerThread.setColor(selectedColor);
                    if (!mColorPickerThread.isAlive()) {
                        mColorPickerThread.startThread();
                    }
                }
            }
        });

        AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(binding.getRoot())
                .setPositiveButton(getString(R.string.close), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // With no color ever picked Close returns early; the AlertDialog button
                        // still dismisses the dialog, so it closes without any resets.
                        if (selectedColor == -1) {
                            return;
                        }

                        if (mColorPickerThread != null)
                            mColorPickerThread.stopThread();

                        // Every other selection is cleared first, then the used source's swatch is
                        // painted with the picked color.
                        mBinding.ivChosenColor.setImageDrawable(new ColorDrawable(Color.TRANSPARENT));
                        mBinding.llGalleryColor.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                        mBinding.llCameraColor.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                        mBinding.rgTunnableRGB.clearCheck();
                        setTagOffToEffects();
                        deselectEffectsSelection();

                        mBinding.cbOnOff.setChecked(true);
                        if (actionColorControl == 0) {
                            mBinding.llCameraColor.setBackgroundColor(selectedColor);
                        } else if (actionColorControl == 1) {
                            mBinding.llGalleryColor.setBackgroundColor(selectedColor);
                            // Try to delete the selected image file.
                            try {
                                // Only a gallery image is deleted after use; a camera image stays
                                // referenced by mSelectedImageFile.
                                if (mSelectedImageFile != null && mSelectedImageFile.exists()) {
                                    mSelectedImageFile.delete();
                                    mSelectedImageFile = null;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        EventBus.getDefault().post(new MessageEvent.SwitchControllerEvent(mDeviceId, 1));
                    }
                }).create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Same scaling as the 1024 branch of ColorPickerThread: red and green pass through and blue is
     * scaled into 0..75, so blue 255 becomes 75 and 128 becomes 37. White is sent as -1.
     */
    private void handleColorCommand(int color) {
        int red = Color.red(color), green = Color.green(color), blue = Color.blue(color);
        Log.e("Color Picker", "r : " + red + " g : " + green + " b : " + blue);

        blue = (int) (((float) blue / 255f) * 75f);
        Log.e("Color Applied", "r : " + red + " g : " + green + " b : " + blue);
        Log.e("Color intensity", "" + mBinding.seekbarIntensity.getProgress());

        mDataSender.sendData(mDeviceId, mBinding.seekbarIntensity.getProgress(), red, green, blue, -1);
    }

    /**
     * True for the dynamic effect tiles of the non-1024 set and for the warm/cool tile; every
     * other view returns false.
     */
    private boolean is1024ChipModelEffects(View view) {
        switch (view.getId()) {
            case R.id.llEffectAuroraBorealis:
            case R.id.llEffectBlossoms:
            case R.id.llEffectCharmingPlanet:
            case R.id.llEffectKindergarten:
            case R.id.llEffectRainbow:
            case R.id.llEffectSunrise:
            case R.id.llEffectSunsets:
            case R.id.llEffectWC:
                return true;
            default:
                return false;
        }
    }

    /**
     * Icon for a lamp that has answered; types 0 to 4 map to icons and any other value leaves the
     * image unchanged.
     */
    private void setLightTypeImage(int deviceType, ImageView ivLightType) {
        switch (deviceType) {
            case 0:
                ivLightType.setImageResource(R.drawable.icon_bright_dim);
                break;
            case 1:
                ivLightType.setImageResource(R.drawable.icon_warm_cool);
                break;
            case 2:
                ivLightType.setImageResource(R.drawable.icon_color_daylight);
                break;
            case 3:
                ivLightType.setImageResource(R.drawable.ic_switch);
                break;
            case 4:
                ivLightType.setImageResource(R.drawable.icon_color_daylight);
                break;
        }
    }

    /**
     * No-power icons set by setUpUI until a fetched state swaps them through setLightTypeImage;
     * type 3 uses the same switch icon in both sets.
     */
    private void setLightTypeNoPowerImage(int deviceType, ImageView ivLightType) {
        switch (deviceType) {
            case 0:
                ivLightType.setImageResource(R.drawable.ic_bright_dim_no_power);
                break;
            case 1:
                ivLightType.setImageResource(R.drawable.ic_warm_cool_no_power);
                break;
            case 2:
                ivLightType.setImageResource(R.drawable.ic_color_daylight_no_power);
                break;
            case 3:
                ivLightType.setImageResource(R.drawable.ic_switch);
                break;
            case 4:
                ivLightType.setImageResource(R.drawable.ic_color_daylight_no_power);
                break;
        }
    }

    /**
     * Sends one color command per run. A Thread can start only once: the constructor starts it,
     * and later startThread calls find it finished and call run() directly, so those sends happen
     * on the caller's thread. objLock keeps two runs from sending at the same time.
     */
    public class ColorPickerThread extends Thread {
        private Object objLock = new Object();
        /**
         * Cleared by stopThread; run checks it together with the interrupt flag and sends nothing
         * when either says stop.
         */
        private boolean isThreadAlive;
        /**
         * Latest color; setColor only stores it, and a send needs startThread or run.
         */
        private int color;

        public ColorPickerThread(int color) {
            try {
                this.color = color;
                startThread();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public void setColor(int color) {
            this.color = color;
        }

        public void startThread() {
            try {
                isThreadAlive = true;
                Log.e(TAG, getState() + "");
                // Only a NEW thread can be started; any other state runs the body synchronously on
                // the caller.
                if (getState() == State.NEW) {
                    start();
                } else run();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Sends on the calling thread, skipping the state check that startThread makes.
         */
        public void runThread() {
            try {
                isThreadAlive = true;
                run();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public void stopThread() {
            try {
                // Clearing the flag stops a run that has not yet reached its check; startThread
                // sets it again on the next pick.
                isThreadAlive = false;
                interrupt();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void run() {
            synchronized (objLock) {
                try {
                    // Thread.run with no Runnable target does nothing; the actual send follows.
                    super.run();
                    if (!isThreadAlive || isInterrupted()) {
                        return;
                    }
                    int red = Color.red(color), green = Color.green(color), blue = Color.blue(color);
                    Log.e("Color Picker", "r : " + red + " g : " + green + " b : " + blue);
                    // The 1024 model scales only blue, into 0..75; other models scale red into
                    // 0..70 and blue into 0..230. Blue 255 becomes 75 on the 1024 model and 230 on
                    // others, and red 128 becomes 35 on others.
                    if (mIs1024ChipModel) {
                        blue = (int) ((blue / 255f) * 75f);
                        Log.e("Color Applied", "r : " + red + " g : " + green + " b : " + blue);
                    } else {
                        red = (int) ((red / 255f) * 70f);
                        blue = (int) ((blue / 255f) * 230f);
                        Log.e("Color Applied", "r : " + red + " g : " + green + " b : " + blue);
                    }

                    Log.e("Color intensity", "" + mBinding.seekbarIntensity.getProgress());

                    // Intensity is read from the slider at send time, and white is sent as -1.
                    mDataSender.sendData(mDeviceId, mBinding.seekbarIntensity.getProgress(), red, green, blue, -1);

                    // The swatch shows the color as picked, not the scaled values, and has to be
                    // set on the UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mBinding.ivChosenColor.setImageDrawable(new ColorDrawable(color));
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    ////// ALEXA RELATED ///////
    private void initRecordPermissions() {
        // Request code 6 routes the grant to the Alexa fragment in onPermissionGranted.
        mPermissionHelper = new PermissionHelper(this, Constants.PERMISSION_RECORD, 6);
        mPermissionHelper.request(this);
    }

    @Subscribe
    public void onFCMError(FcmParser.FCMError error){
        // paused comes from the base activity; errors arriving while paused are dropped, not
        // queued.
        if (!paused)
            showMessageDialog("Svarochi light", error.msg, 101);
    }
    ////// ALEXA RELATED ///////

    ////// SMART SWITCHES RELATED ///////
    public void actionDone(View view) {
        // Builds a smart-switch control command from the first stored scene state of this device
        // and the checked radio, falling back to live slider values for intensity and tunability
        // and finally to "IBP1". The command is posted as a
        // PresetControlConfigurationSelectionEvent and the screen closes.
        CustomSceneDeviceData state = getState();
        String configCommand;
        if (mBinding.rbOnOffSelection.isChecked()) {
            configCommand = getConfigurationCommand(state, 0);
        } else if (mBinding.rbIntensitySelection.isChecked()) {
            configCommand = getConfigurationCommand(state, 1);
            if (TextUtils.isEmpty(configCommand)) {
                // Fallback from the slider: progress 128 gives "IBI103".
                configCommand = "IBI" + (mBinding.seekbarIntensity.getProgress() - 25);
            }
        } else if (mBinding.rbTunabilitySelection.isChecked()) {
            configCommand = getConfigurationCommand(state, 2);
            if (TextUtils.isEmpty(configCommand)) {
                // Progress goes in unscaled, so progress 60 gives "IBW60".
                configCommand = "IBW" + mBinding.seekbarTunnable.getProgress();
            }
        } else if (mBinding.rbTunabilityRGBSelection.isChecked()) {
            configCommand = getConfigurationCommand(state, 3);
        } else if (mBinding.rbColorSelection.isChecked()) {
            configCommand = getConfigurationCommand(state, 4);
        } else if (mBinding.rbEffectSelection.isChecked()) {
            configCommand = getConfigurationCommand(state, 5);
        } else {
            showToast("Select at-least one control action.");
            return;
        }
        // Any null or empty result, including the RGB, color and effect choices without stored
        // data, falls back to "IBP1".
        configCommand = TextUtils.isEmpty(configCommand) ? "IBP1" : configCommand;
        EventBus.getDefault().post(new MessageEvent.PresetControlConfigurationSelectionEvent(configCommand));
        finish();
    }

    public void actionOnOffSelection(View view) {
        // Each selection action clears all six radios first, so only its own stays checked.
        clearConfigurationSelection();
        mBinding.rbOnOffSelection.setChecked(true);
    }

    public void actionIntensitySelection(View view) {
        clearConfigurationSelection();
        mBinding.rbIntensitySelection.setChecked(true);
    }

    public void actionTunabilitySelection(View view) {
        clearConfigurationSelection();
        mBinding.rbTunabilitySelection.setChecked(true);
    }

    public void actionTunabilityRGBSelection(View view) {
        clearConfigurationSelection();
        mBinding.rbTunabilityRGBSelection.setChecked(true);
    }

    public void actionColorSelection(View view) {
        clearConfigurationSelection();
        mBinding.rbColorSelection.setChecked(true);
    }

    public void actionEffectSelection(View view) {
        clearConfigurationSelection();
        mBinding.rbEffectSelection.setChecked(true);
    }

    public void actionPairUnpair(View view) {
    }

    private void clearConfigurationSelection() {
        mBinding.rbOnOffSelection.setChecked(false);
        mBinding.rbIntensitySelection.setChecked(false);
        mBinding.rbTunabilitySelection.setChecked(false);
        mBinding.rbTunabilityRGBSelection.setChecked(false);
        mBinding.rbColorSelection.setChecked(false);
        mBinding.rbEffectSelection.setChecked(false);
    }

    /**
     * Checks radios by substring of the saved command: "IBP" on/off, "IBI" intensity, "IBW"
     * tunability, a colon color, "IBD" effect. The RGB tunability radio is never set here, and a
     * colon command checks color rather than effect.
     */
    private void setConfigurationSelection(String controlCommand) {
        if (TextUtils.isEmpty(controlCommand)) return;
        mBinding.rbOnOffSelection.setChecked(controlCommand.contains("IBP"));
        mBinding.rbIntensitySelection.setChecked(controlCommand.contains("IBI"));
        mBinding.rbTunabilitySelection.setChecked(controlCommand.contains("IBW"));
        mBinding.rbColorSelection.setChecked(controlCommand.contains(":"));
        mBinding.rbEffectSelection.setChecked(controlCommand.contains("IBD"));
    }

    private CustomSceneDeviceData getState() {
        // Returns the first CustomSceneDeviceData row for mDeviceId, or null when there is none;
        // which row comes first is left to the query.
        List<CustomSceneDeviceData> list = SQLite.select(CustomSceneDeviceData_Table.ALL_COLUMN_PROPERTIES).from(CustomSceneDeviceData.class).where(CustomSceneDeviceData_Table.deviceId.eq(mDeviceId)).queryList();
        if (list != null && list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    private String getConfigurationCommand(CustomSceneDeviceData state, int selection) {
        // Selections 0 to 5 follow the radio order in actionDone. 0 prefers the stored power-on
        // command over power-off; 3 and 4 both give "r:g:b:w", for example "255:0:0:0" for pure
        // red; 5 prefers a dynamic effect, else the color string when any channel is positive. A
        // null state or no match returns null.
        if (state != null) {
            if (selection == 0)
                return !TextUtils.isEmpty(state.getPowerOn()) ? state.getPowerOn() : state.getPowerOff();
            if (selection == 1)
                return state.getIntensity();
            if (selection == 2)
                return state.getTuning();
            if (selection == 3)
                return state.getRed() + ":" + state.getGreen() + ":" + state.getBlue() + ":" + state.getWhite();
            if (selection == 4)
                return state.getRed() + ":" + state.getGreen() + ":" + state.getBlue() + ":" + state.getWhite();
            if (selection == 5) {
                if (!TextUtils.isEmpty(state.getDynamicEffect()))
                    return state.getDynamicEffect();
                else if (state.getRed() > 0 || state.getGreen() > 0 || state.getBlue() > 0 || state.getWhite() > 0) {
                    return state.getRed() + ":" + state.getGreen() + ":" + state.getBlue() + ":" + state.getWhite();
                }
            }
        }
        return null;
    }
    ////// SMART SWITCHES RELATED ///////
}
