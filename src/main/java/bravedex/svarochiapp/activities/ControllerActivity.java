/*
 * Drives one mesh light, or a group of lights, from a single screen. It reads the place, device
 * and optional group from the launching Intent and builds the controls for the resolved device
 * type. It then turns switch, slider, preset, colour and effect input into commands sent through
 * DataSender. onCreate binds the layout, then init runs setBundleData, setReferences, setListeners
 * and setDefaults in that order; for a single light, setDefaults can start a state fetch whose
 * callback writes the reported power, levels, colour and effect back into the same widgets. View
 * tags ("on", "off", "Enable", "Disable") are the shared state that the effect and colour handlers
 * read and flip between clicks. Many actions also post a greenrobot EventBus event, while mesh and
 * FCM events come in through the application's Otto bus.
 */
package bravedex.svarochiapp.activities;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import bravedex.svarochiapp.ColorPickerDialog;
import bravedex.svarochiapp.R;
import bravedex.svarochiapp.adapters.PairedAndGroupLightAdapter;
import bravedex.svarochiapp.base.BaseCsrActivity;
import bravedex.svarochiapp.base.SvarochiApplication;
import bravedex.svarochiapp.database.AppDatabase;
import bravedex.svarochiapp.database.enitities.AssociatedDevice;
import bravedex.svarochiapp.database.enitities.AssociatedDevice_Table;
import bravedex.svarochiapp.database.enitities.CircadianEffect;
import bravedex.svarochiapp.database.enitities.CustomEffect;
import bravedex.svarochiapp.database.enitities.CustomGroup;
import bravedex.svarochiapp.database.enitities.CustomGroup_Table;
import bravedex.svarochiapp.database.enitities.GroupMap;
import bravedex.svarochiapp.database.enitities.GroupMap_Table;
import bravedex.svarochiapp.databinding.ActivityControllerBinding;
import bravedex.svarochiapp.databinding.InflateColorPickerBinding;
import bravedex.svarochiapp.fragments.AlexaFragment;
import bravedex.svarochiapp.ibahn_logic.CSRUtils;
import bravedex.svarochiapp.ibahn_logic.Data;
import bravedex.svarochiapp.ibahn_logic.Preferences;
import bravedex.svarochiapp.ibahn_logic.RecoveryModule;
import bravedex.svarochiapp.ibahn_logic.new_logic.DataSender;
import bravedex.svarochiapp.interfaces.IEditTextDialogClickListener;
import bravedex.svarochiapp.meshtopology.api.ConfigModel;
import bravedex.svarochiapp.meshtopology.events.MeshSystemEvent;
import bravedex.svarochiapp.meshtopology.librarymanager.MeshLibraryManager;
import bravedex.svarochiapp.meshtopology.logger.LogLevel;
import bravedex.svarochiapp.model.devices.PairedAndGroupLightListModel;
import bravedex.svarochiapp.model.devices.ScanDevice;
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
import com.calterex.csrmesh2.DeviceInfo;
import com.google.firebase.messaging.FirebaseMessaging;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.queriable.StringQuery;
import com.squareup.otto.Subscribe;
import com.willblaschko.android.alexa.callbacks.ImplAsyncCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Receives group membership callbacks from PairedAndGroupLightAdapter and permission results from
 * PermissionHelper. The adapter and permission callbacks update the same fields that the click
 * handlers use, so they all see one shared screen state.
 */
public class ControllerActivity extends BaseCsrActivity implements
        PairedAndGroupLightAdapter.IRecyclerViewListener, PermissionHelper.IPermissionCallback {

    private static final String TAG = "ControllerActivity";
    /**
     * Upper bound in milliseconds for a state fetch. fetchState posts mFetchStateRunnable with
     * this delay, so 5 * 1000 gives the light 5 seconds to answer before the screen gives up and
     * shows a toast.
     */
    private static final int FETCH_DEVICE_STATE_MAX_TIME = 5 * 1000;

    /* Component declaration */
    private ActivityControllerBinding mBinding;
    /**
     * Recreated on every fetchState call. Both the fetch callback and the timeout runnable dismiss
     * it, whichever runs first while it is still showing, and onDestroy closes it if it is left
     * open.
     */
    private ProgressDialog mFetchStateProgressDialog;
    /**
     * Created once in setReferences. That must happen before setListeners, because setListeners
     * attaches the pick and dismiss listeners to this dialog.
     */
    private ColorPickerDialog mColorPickerDialog;

    /* Object declaration */
    private DataSender mDataSender;
    /**
     * Filled only by setUpUI for a single light and left null in group mode. That is why the fetch
     * branch of setDefaults and the firmware label check it before use.
     */
    private ScanDevice mAssociatedDevice;
    /**
     * Starts from the "group" extra and is then replaced in setUpUI by a database row whose
     * groupId equals mDeviceId. A non-null value at setDefaults time is what puts the screen into
     * group mode.
     */
    private CustomGroup mSelectedGroup;
    /**
     * Holds the module started by the latest fetchState, so that the timeout runnable and
     * onDestroy can call stopFetchState on it.
     */
    private RecoveryModule mRecoveryModule;
    /**
     * Replaced by each init*Permissions call. onRequestPermissionsResult and
     * onPermissionDeniedBySystem always use whichever helper was created last.
     */
    private PermissionHelper mPermissionHelper;
    /**
     * Custom effects shown in slots 1 to 5; list index i maps to slot i + 1. onActivityResult with
     * request 102 appends to, replaces in or removes from this list.
     */
    private List<CustomEffect> mCustomEffectsList = new ArrayList<>();
    /**
     * Same slot mapping as mCustomEffectsList, for circadian effects edited under request 103.
     */
    private List<CircadianEffect> mCircadianCustomEffectsList = new ArrayList<>();
    private MediaHelper mMediaHelper;
    /**
     * A single worker shared by the palette dialog and the image colour picker. It is created on
     * the first pick and reused for every later pick until the activity is destroyed.
     */
    private ColorPickerThread mColorPickerThread;
    /**
     * Image chosen by camera or gallery. After its colour is applied, only a gallery file is
     * deleted and the field cleared; a camera file is left in place.
     */
    private File mSelectedImageFile;
    /**
     * Created while the activity object is constructed, on the main thread, so the timeout
     * runnable also runs there and may touch views directly.
     */
    private Handler mFetchStateHandler = new Handler();

    /* Primitive declaration */
    private int mPlaceId;
    /**
     * Light id or group id from the "device_id" extra. In group mode it is also the groupId used
     * for the group, map and custom-effect lookups.
     */
    private int mDeviceId;
    /**
     * Starts as the "device_type" extra. In group mode, setLightSelectionAdapter and setUpUI
     * overwrite it from the group's member types before any controls are chosen. The UI branches
     * on 0, 1, 2, 4, 5 and 14.
     */
    private int mDeviceType;
    /**
     * Reset to -1 by onResume after that method hides the dialog. This means a progress dialog
     * raised by actionAlexa is hidden when the activity returns to the foreground.
     */
    private int mProgressDialogState = -1; //0 for showing progress dialog
    /**
     * Set by setUIOnChipsetType. Every selection and tag reset uses it to choose between the 1024
     * and 1010 effect rows, and ColorPickerThread uses it to choose the channel scaling.
     */
    private boolean mIsPlusChipModelCategory;
    /**
     * True from fetchState until either the fetch callback handles a matching answer or the
     * timeout fires. The timeout runnable acts only while it is still true.
     */
    private boolean isLampStatusFetching;
    /**
     * Set in setDefaults from whether a group came with the Intent, before any controls are built.
     * setUpUI, setUIOnChipsetType and the custom-effect loaders read it.
     */
    private boolean isGroup;
    /**
     * 0 when the camera tile started the pick, 1 for the gallery. It is read when permission is
     * granted and again when the image colour dialog closes.
     */
    private int actionColorControl;
    /**
     * Last colour from the image picker. The starting value -1 makes the image dialog's Close
     * button skip applying any colour.
     */
    private int selectedColor = -1;

    /**
     * Timeout for fetchState. If no matching answer has arrived within
     * FETCH_DEVICE_STATE_MAX_TIME, it closes the progress dialog, stops the recovery module and
     * shows a "could not fetch" toast.
     */
    private Runnable mFetchStateRunnable = new Runnable() {
        @Override
        public void run() {
            // The flag check makes this a no-op when the fetch callback already finished. The
            // callback clears the flag but does not remove the posted runnable.
            if (isLampStatusFetching) {
                isLampStatusFetching = false;
                if (mFetchStateProgressDialog != null && mFetchStateProgressDialog.isShowing()) {
                    mFetchStateProgressDialog.dismiss();
                }

                if (mRecoveryModule != null) {
                    mRecoveryModule.stopFetchState();
                }

                showToast(getString(R.string.could_not_fetch_data_));
            }
        }
    };

    /*******************************************************************************************/
    /**************************************** Class methods ************************************/
    /*******************************************************************************************/

    private void init() {
        // Order matters: setBundleData fills the ids and the group used later, and setReferences
        // creates the dialog that setListeners wires up. setDefaults then builds the UI from all
        // of this. mBinding must already be set, which onCreate guarantees.
        setBundleData();
        setReferences();
        setListeners();
        setDefaults();
    }

    /**
     * Copies the ids and the optional group from the Intent extras. A missing key leaves its field
     * at the default: 0 for the ids, null for the group.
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
                    // The switch starts from the group's stored isSwitchOn. A single light starts
                    // unchecked until the fetch callback reports its power.
                    mBinding.cbOnOff.setChecked(mSelectedGroup.isSwitchOn);
                }
            } else {
                mBinding.cbOnOff.setChecked(false);
            }
        }
        // The Alexa button is shown only when the Alexa preference is enabled; otherwise it takes
        // no layout space.
        if (Preferences.getInstance(this).isAlexaEnabled()) {
            mBinding.ivAlexa.setVisibility(View.VISIBLE);
        } else {
            mBinding.ivAlexa.setVisibility(View.GONE);
        }
    }

    private void setDefaults() {
        try {
            // Joins the Otto bus that delivers MeshSystemEvent and FcmParser.FCMError to the
            // @Subscribe methods below. onDestroy unregisters it.
            SvarochiApplication.bus.register(this);

            // MediaHelper must exist before the camera or gallery pickers run. onActivityResult
            // forwards successful results to it.
            mMediaHelper = new MediaHelper(this, getPackageName().concat(".provider"));

            // All switch, slider, preset and palette commands go through this instance. Its sender
            // thread is started further down and stopped in onDestroy.
            mDataSender = new DataSender(this);

            // Group mode first builds the light list, which in turn calls setUpUI. A single light
            // calls setUpUI directly, which also loads mAssociatedDevice for the fetch branch
            // below.
            if (mSelectedGroup != null) {
                isGroup = true;
                setUpUIWithLightSelection();
            } else {
                isGroup = false;
                setUpUI();
            }

            mBinding.tvGroupModeHint.setVisibility(isGroup ? View.VISIBLE : View.GONE);

            // The mesh library is created on demand, on the Bluetooth channel, only when no
            // instance exists yet.
            if (MeshLibraryManager.getInstance() == null) {
                MeshLibraryManager.initInstance(getApplicationContext(),
                        MeshLibraryManager.MeshChannel.BLUETOOTH,
                        LogLevel.DEBUG);
            }

            // State is fetched only for a single light and only when the preference asks for it.
            // Groups, and lights without the preference, just start the sender thread.
            if (Preferences.getInstance(ControllerActivity.this).doesFetchPreviousState()
                    && !isGroup) {
                Log.e(TAG, "Firmware version");

                // mAssociatedDevice is null when setUpUI found no device row and finished the
                // activity. In that case this branch neither starts the sender thread nor sends
                // any request.
                if (mAssociatedDevice != null) {
                    // A firmware string that is empty or is the literal text "null" hides the
                    // label instead of showing it.
                    if (!TextUtils.isEmpty(mAssociatedDevice.getFirmwareVersion())
                            && !mAssociatedDevice.getFirmwareVersion().equalsIgnoreCase("null")) {
                        mBinding.tvLightFirmware.setVisibility(View.VISIBLE);
                        mBinding.tvLightFirmware.setText("Firmware version: " + mAssociatedDevice.getFirmwareVersion());
                    } else {
                        mBinding.tvLightFirmware.setVisibility(View.GONE);
                    }

                    Log.e(TAG, "Light state");

                    // Started here in the fetch branch and in the else branch below, so every path
                    // that found the device runs the sender thread before the user can move a
                    // control.
                    mDataSender.startSenderThread(mDeviceId);

                    ConfigModel.getInfo(mAssociatedDevice.getDeviceID(),
                            DeviceInfo.VID_PID_VERSION);
                    // The version request above and this state fetch run side by side; the fetch
                    // is the one that shows the blocking progress dialog.
                    fetchState();
                }
            } else {
                mDataSender.startSenderThread(mDeviceId);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void fetchState() {
        Log.e(TAG, "Fetch Started");
        // Set before the request goes out, so the timeout runnable can tell whether the answer is
        // still outstanding.
        isLampStatusFetching = true;
        // A dialog left from an earlier fetch is closed before the field is pointed at a new one.
        if (mFetchStateProgressDialog != null && mFetchStateProgressDialog.isShowing()) {
            mFetchStateProgressDialog.dismiss();
        }

        mFetchStateProgressDialog = new ProgressDialog(this);
        // Touches outside do not close this dialog. It goes away only through the callback, the
        // timeout or onDestroy.
        mFetchStateProgressDialog.setCanceledOnTouchOutside(false);
        mFetchStateProgressDialog.setTitle(getString(R.string.fetching_current_state));
        mFetchStateProgressDialog.setMessage(getString(R.string.please_wait_));
        mFetchStateProgressDialog.show();

        // Runs when the recovery module reports a state. An answer for another device id is
        // ignored entirely. A null state only clears the flag and closes the dialog, without
        // changing any control.
        RecoveryModule.Callback callback = new RecoveryModule.Callback() {
            @Override
            public void onResponse(RecoveryModule.State state) {
                try {
                    Log.e("Controller", "Fetch Ended");
                    if (state == null || state.getDeviceId() == mDeviceId) {
                        isLampStatusFetching = false;
                        if (mFetchStateProgressDialog != null && mFetchStateProgressDialog.isShowing()) {
                            mFetchStateProgressDialog.dismiss();
                        }
                        if (state != null) {
                            // Restore per type: type 4 fills the main row and both channel rows,
                            // and type 14 fills only the switch. Every other type fills the
                            // switch, both sliders, and then the colour or effect.
                            setLightTypeImage(mDeviceType);
                            if (mDeviceType == 4) {
                                // The main switch reads on when either channel is powered. For
                                // example, with the up channel off and the down channel on, the
                                // expression falls back to isPowerDownChannel, which is true.
                                mBinding.cbOnOff.setChecked(state.isPower() ? state.isPower() : state.isPowerDownChannel());
                                // These setProgress calls are programmatic, and every slider
                                // listener returns early when fromUser is false, so restoring the
                                // state sends no commands back to the light.
                                mBinding.seekbarIntensity.setProgress(state.getIntensityLevel());
                                mBinding.seekbarTunnable.setProgress(state.getTunnableLevel());

                                mBinding.cbOnOffUpChannel.setChecked(state.isPower());
                                mBinding.seekbarIntensityUpChannel.setProgress(state.getIntensityLevel());
                                mBinding.seekbarTunnableUpChannel.setProgress(state.getTunnableLevel());

                                mBinding.cbOnOffDownChannel.setChecked(state.isPowerDownChannel());
                                mBinding.seekbarIntensityDownChannel.setProgress(state.getIntensityLevelDownChannel());
                                mBinding.seekbarTunnableDownChannel.setProgress(state.getTunnableLevelDownChannel());

                            } else if (mDeviceType == 14) {
                                mBinding.cbOnOff.setChecked(state.isPower());

                                // When the reported state has no timer, the circadian time data is
                                // sent five times, with a 100 ms sleepUI pause after each send.
                                if (!state.getTimer()) {
                                    byte[] circadianTimeData = Data.getCircadianTimeDataValue();
                                    for (int i = 0; i < 5; i++) {
                                        bravedex.svarochiapp.ibahn_logic.DataSender.sendData(mDeviceId, circadianTimeData);
                                        CommonUtils.sleepUI(100);
                                    }
                                }
                            } else {
                                mBinding.cbOnOff.setChecked(state.isPower());
                                mBinding.seekbarIntensity.setProgress(state.getIntensityLevel());
                                mBinding.seekbarTunnable.setProgress(state.getTunnableLevel());

                                // Colour is restored only when at least one channel is non-zero
                                // and no dynamic effect is reported. For example, red 0, green 0,
                                // blue 0 skips this block and leaves the swatch as it was.
                                if ((state.getRed() != 0 || state.getGreen() != 0 || state.getBlue() != 0) && state.getDynamicEffect() <= 0) {
                                    int redV = state.getRed();
                                    int greenV = state.getGreen();
                                    int blueV = state.getBlue();
                                    // The helper maps the colour and the tunable level to a static
                                    // effect number. Values 1 to 7 mark a tile below, and anything
                                    // 0 or less shows the raw colour instead.
                                    int effectType = CSRUtils.getStaticEffectTypeFromConvertedColor(redV, greenV, blueV, state.getTunnableLevel());
                                    if (effectType > 0) {
                                        switch (effectType) {
                                            case 1:
                                                // Both the 1010 and the 1024 variant are marked.
                                                // setEffect only changes selection and tags and
                                                // sends nothing, so marking the hidden variant has
                                                // no effect on the light.
                                                setEffect(mBinding.llEffectCandleLight);
                                                setEffect(mBinding.llEffectCandleLight1024);
                                                break;

                                            case 2:
                                                setEffect(mBinding.llEffectStudy);
                                                break;

                                            case 3:
                                                setEffect(mBinding.llEffectEnergize);
                                                setEffect(mBinding.llEffectEnergize1024);
                                                break;

                                            case 4:
                                                setEffect(mBinding.llEffectAqua);
                                                break;

                                            case 5:
                                                setEffect(mBinding.llEffectMeditation);
                                                break;

                                            case 6:
                                                setEffect(mBinding.llEffectMoonlight);
                                                break;

                                            case 7:
                                                setEffect(mBinding.llEffectSunset);
                                                setEffect(mBinding.llEffectSunset1024);
                                                break;

                                            default:
                                                break;
                                        }
                                    } else {
                                        // No preset matched, so the raw reported colour is shown
                                        // in the chosen-colour swatch.
                                        mBinding.ivChosenColor.setImageDrawable(new ColorDrawable(Color.rgb(redV, greenV, blueV)));
                                    }
                                }

                                // Dynamic effects 1, 2 and 3 mark the 1024 variant of their tile.
                                // Any other positive value marks nothing, and the colour block
                                // above was already skipped.
                                if (state.getDynamicEffect() > 0) {
                                    if (state.getDynamicEffect() == 1) {
                                        setEffect(mBinding.llEffectParty1024);
                                    } else if (state.getDynamicEffect() == 2) {
                                        setEffect(mBinding.llEffectRainbow1024);
                                    } else if (state.getDynamicEffect() == 3) {
                                        setEffect(mBinding.llEffectKindergarten1024);
                                    }
                                }
                            }

                            Log.e(TAG, "Power: " + state.isPower());
                            Log.e(TAG, "Intensity: " + state.getIntensityLevel());
                            Log.e(TAG, "Tunnable: " + state.getTunnableLevel());
                            // Publishes the fetched power to any EventBus subscriber: 1 for on, 0
                            // for off.
                            EventBus.getDefault().post(new MessageEvent.FetchStateEvent(mDeviceId, state.isPower() ? 1 : 0));
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        // When the mesh library and its handler exist, the handler is given this activity as its
        // parent component before the fetch starts.
        if (MeshLibraryManager.getInstance() != null && MeshLibraryManager.getInstance().getHandler() != null) {
            ((MeshLibraryManager.MeshApiMessageHandler) MeshLibraryManager.getInstance().getHandler()).setParentComponent(this);
        }

        // Each call creates a new RecoveryModule; the field keeps only the latest one for
        // stopFetchState.
        mRecoveryModule = new RecoveryModule(mDeviceType, mDeviceId, callback);
        mRecoveryModule.fetchState();

        // The timeout is armed last, after the request has gone out. Only onDestroy removes it.
        mFetchStateHandler.postDelayed(mFetchStateRunnable, FETCH_DEVICE_STATE_MAX_TIME);
    }

    private void setReferences() {
        mColorPickerDialog = ColorPickerDialog.createColorPickerDialog(ControllerActivity.this);
        // The dialog is reduced to the colour wheel: the component info, opacity bar and hex value
        // are hidden.
        mColorPickerDialog.hideColorComponentsInfo();
        mColorPickerDialog.hideOpacityBar();
        mColorPickerDialog.hideHexaDecimalValue();
    }

    private void setListeners() {
        setSupportActionBar(mBinding.toolbar);
        // Toolbar navigation behaves exactly like the back button.
        mBinding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Each click sends the on or off command five times in a row, based on the new checked
        // state, and then posts that state as a SwitchControllerEvent.
        mBinding.cbOnOff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBinding.cbOnOff.isChecked()) {
                    for (int i = 0; i < 5; i++) {
                        mDataSender.sendData(mDeviceType, mDeviceId, Data.POWER_ON.getDataValue());
                    }
                } else {
                    for (int i = 0; i < 5; i++) {
                        mDataSender.sendData(mDeviceType, mDeviceId, Data.POWER_OFF.getDataValue());
                    }
                }
                EventBus.getDefault().post(
                        new MessageEvent.SwitchControllerEvent(mDeviceId, mBinding.cbOnOff
                                .isChecked() ? 1 : 0));
            }
        });

        // Intensity slider: the thumb value 0–255 is lifted to a 25–255 command value, and a
        // bubble over the thumb shows the level as 10–100 %.
        mBinding.seekbarIntensity.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Ignoring programmatic changes keeps the fetch restore, and any other setProgress
                // call, from sending commands.
                if (!fromUser) {
                    return;
                }

                // Moving the slider implies the light is on, so the switch is checked here without
                // sending a separate power command.
                mBinding.cbOnOff.setChecked(true);

                float per = (float) progress / 255;
                // The command value is progress + 25 × (1 − progress / 255), truncated. 0 gives
                // 25, 128 gives 140 (128 + 25 − 12.5), and 255 stays 255.
                progress = (int) (progress + 25 - (per * 25));
                mDataSender.sendData(mDeviceType, mDeviceId, Data.INTENSITY.getDataValue() + progress);

                // The bubble text is 10 + 90 × progress / 255, truncated: 0 shows 10%, 128 shows
                // 55%, and 255 shows 100%.
                mBinding.tvBubbleIntensityValue.setText(((int) (10 + (per * 90))) + "%");
                // The bubble is placed 13 dp left of the thumb centre computed by
                // getIntensitySliderThumbPos, so it follows the thumb while dragging.
                mBinding.rlBubbleIntensity.setX(getIntensitySliderThumbPos(mBinding.seekbarIntensity) -
                        ScreenUtils.dpToPx(13));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Touching the slider shows the bubble and clears every effect tag and selection,
                // so no effect tile stays marked once a manual level is set.
                mBinding.rlBubbleIntensity.setVisibility(View.VISIBLE);
                setTagOffToEffects();
                deselectEffectsSelection();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

                //setting min intensity to 10%
                int progress = (int) (seekBar.getProgress() + 25 - ((seekBar.getProgress() / 255F) * 25));
                // The last value is sent once more on release, using the same 25–255 mapping. The
                // switch-on event is posted only here, not on every drag step.
                mDataSender.sendData(mDeviceType, mDeviceId, Data.INTENSITY.getDataValue() + progress);
                // The bubble is visible only while the thumb is held.
                mBinding.rlBubbleIntensity.setVisibility(View.GONE);
                EventBus.getDefault().post(
                        new MessageEvent.SwitchControllerEvent(mDeviceId, 1));
            }
        });

        // Tunable slider: the progress goes out unchanged after the TUNING prefix, with no minimum
        // lift as on the intensity slider.
        mBinding.seekbarTunnable.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!fromUser) {
                    return;
                }

                mBinding.cbOnOff.setChecked(true);

                // Like intensity, a drag implies power on and checks the switch without a power
                // command.
                mDataSender.sendData(mDeviceType, mDeviceId, Data.TUNING.getDataValue() + progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Starting a tunable drag clears effect tags and selections, as the intensity
                // slider does.
                setTagOffToEffects();
                deselectEffectsSelection();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The final position is sent once more on release, and then a switch-on event is
                // posted.
                mDataSender.sendData(mDeviceType, mDeviceId, Data.TUNING.getDataValue() + seekBar.getProgress());
                EventBus.getDefault().post(
                        new MessageEvent.SwitchControllerEvent(mDeviceId, 1));
            }
        });

        // Up-channel switch for type-4 lights: the same five on or off sends as the main switch,
        // with "U" appended to the data string.
        mBinding.cbOnOffUpChannel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBinding.cbOnOffUpChannel.isChecked()) {
                    for (int i = 0; i < 5; i++) {
                        mDataSender.sendData(mDeviceType, mDeviceId, Data.POWER_ON.getDataValue() + "U");
                    }
                } else {
                    for (int i = 0; i < 5; i++) {
                        mDataSender.sendData(mDeviceType, mDeviceId, Data.POWER_OFF.getDataValue() + "U");
                    }
                }
                EventBus.getDefault().post(
                        new MessageEvent.SwitchControllerEvent(mDeviceId, mBinding.cbOnOffUpChannel.isChecked() ? 1 : 0));
            }
        });

        mBinding.seekbarIntensityUpChannel.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!fromUser) {
                    return;
                }
                // A drag on the up channel checks only the up-channel switch, not the main one.
                mBinding.cbOnOffUpChannel.setChecked(true);

                float per = (float) progress / 255;
                progress = (int) (progress + 25 - (per * 25));
                // Same 25–255 mapping as the main slider, with "U" appended after the number. For
                // example, progress 0 sends the INTENSITY prefix followed by "25U".
                mDataSender.sendData(mDeviceType, mDeviceId, Data.INTENSITY.getDataValue() + progress + "U");

                mBinding.tvBubbleIntensityUpChannelValue.setText((int) (10 + (per * 90)) + "%");
                mBinding.rlBubbleIntensityUpChannel.setX(getIntensitySliderThumbPos(mBinding.seekbarIntensityUpChannel) -
                        ScreenUtils.dpToPx(13));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Each channel has its own bubble, shown only while its thumb is held.
                mBinding.rlBubbleIntensityUpChannel.setVisibility(View.VISIBLE);
                setTagOffToEffects();
                deselectEffectsSelection();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                //setting min intensity to 10%
                int progress = (int) (seekBar.getProgress() + 25 - ((seekBar.getProgress() / 255F) * 25));
                // Release resends the mapped level for the up channel and posts a switch-on event
                // for the whole device.
                mDataSender.sendData(mDeviceType, mDeviceId, Data.INTENSITY.getDataValue() + progress + "U");
                mBinding.rlBubbleIntensityUpChannel.setVisibility(View.GONE);
                EventBus.getDefault().post(new MessageEvent.SwitchControllerEvent(mDeviceId, 1));
            }
        });

        mBinding.seekbarTunnableUpChannel.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!fromUser) {
                    return;
                }

                // Up-channel tunable: raw progress with the "U" suffix, and no lift.
                mBinding.cbOnOffUpChannel.setChecked(true);
                mDataSender.sendData(mDeviceType, mDeviceId, Data.TUNING.getDataValue() + seekBar.getProgress() + "U");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                setTagOffToEffects();
                deselectEffectsSelection();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mDataSender.sendData(mDeviceType, mDeviceId, Data.TUNING.getDataValue() + seekBar.getProgress() + "U");
                EventBus.getDefault().post(new MessageEvent.SwitchControllerEvent(mDeviceId, 1));
            }
        });


        // Down-channel switch: the same pattern as the up channel, with "D" appended to the data
        // string.
        mBinding.cbOnOffDownChannel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBinding.cbOnOffDownChannel.isChecked()) {
                    for (int i = 0; i < 5; i++) {
                        mDataSender.sendData(mDeviceType, mDeviceId, Data.POWER_ON.getDataValue() + "D");
                    }
                } else {
                    for (int i = 0; i < 5; i++) {
                        mDataSender.sendData(mDeviceType, mDeviceId, Data.POWER_OFF.getDataValue() + "D");
                    }
                }
                EventBus.getDefault().post(
                        new MessageEvent.SwitchControllerEvent(mDeviceId, mBinding.cbOnOffDownChannel.isChecked() ? 1 : 0));
            }
        });

        mBinding.seekbarIntensityDownChannel.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!fromUser) {
                    return;
                }
                // A drag on the down channel checks only the down-channel switch.
                mBinding.cbOnOffDownChannel.setChecked(true);

                float per = (float) progress / 255;
                progress = (int) (progress + 25 - (per * 25));
                // Down channel intensity uses the same 25–255 mapping with a "D" suffix; for
                // example, 255 sends "255D" after the prefix.
                mDataSender.sendData(mDeviceType, mDeviceId, Data.INTENSITY.getDataValue() + progress + "D");

                mBinding.tvBubbleIntensityDownChannelValue.setText((int) (10 + (per * 90)) + "%");
                mBinding.rlBubbleIntensityDownChannel.setX(getIntensitySliderThumbPos(mBinding.seekbarIntensityDownChannel) -
                        ScreenUtils.dpToPx(13));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                mBinding.rlBubbleIntensityDownChannel.setVisibility(View.VISIBLE);
                setTagOffToEffects();
                deselectEffectsSelection();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // setting min intensity to 10%
                int progress = (int) (seekBar.getProgress() + 25 - ((seekBar.getProgress() / 255F) * 25));
                // Release resends the mapped level with the "D" suffix and posts a switch-on
                // event.
                mDataSender.sendData(mDeviceType, mDeviceId, Data.INTENSITY.getDataValue() + progress + "D");
                mBinding.rlBubbleIntensityDownChannel.setVisibility(View.GONE);
                EventBus.getDefault().post(new MessageEvent.SwitchControllerEvent(mDeviceId, 1));
            }
        });

        mBinding.seekbarTunnableDownChannel.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!fromUser) {
                    return;
                }

                mBinding.cbOnOffDownChannel.setChecked(true);
                // Down-channel tunable sends raw progress with the "D" suffix.
                mDataSender.sendData(mDeviceType, mDeviceId, Data.TUNING.getDataValue() + seekBar.getProgress() + "D");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                setTagOffToEffects();
                deselectEffectsSelection();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mDataSender.sendData(mDeviceType, mDeviceId, Data.TUNING.getDataValue() + seekBar.getProgress() + "D");
                EventBus.getDefault().post(new MessageEvent.SwitchControllerEvent(mDeviceId, 1));
            }
        });

        // When clearCheck() runs, RadioGroup calls this listener twice: first with the id of the
        // button that is being unchecked, which is ignored, then with checkedId −1. Every
        // clearCheck() elsewhere in this class therefore sets the switch on and posts a switch-on
        // event, but sends no preset because the default case does nothing.
        mBinding.rgTunnableRGB.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                if (checkedId != -1 && !((RadioButton) group.findViewById(checkedId)).isChecked()) {
                    return;
                }
                mBinding.cbOnOff.setChecked(true);
                EventBus.getDefault().post(new MessageEvent.SwitchControllerEvent(mDeviceId, 1));
                // The intensity passed to each preset is the raw slider progress, not the 25–255
                // value that the intensity slider itself sends. The fourth-to-last to
                // second-to-last arguments are the RGB triple noted above each call.
                switch (checkedId) {
                    case R.id.rbVeryWarm:
                        // RGB: 255,255,0
                        mDataSender.sendData(mDeviceId, mBinding.seekbarIntensity
                                .getProgress(), 255, 255, 0, 50);
                        break;
                    case R.id.rbHalogenWarm:
                        // RGB:200,200,0
                        mDataSender.sendData(mDeviceId, mBinding.seekbarIntensity
                                .getProgress(), 200, 200, 0, 100);
                        break;
                    case R.id.rbNeutral:
                        // RGB:0,0,0
                        mDataSender.sendData(mDeviceId, mBinding.seekbarIntensity
                                .getProgress(), 0, 0, 0, 255);
                        break;
                    case R.id.rbCool:
                        // RGB:0,25,255
                        mDataSender.sendData(mDeviceId, mBinding.seekbarIntensity
                                .getProgress(), 0, 25, 255, 120);
                        break;
                    default:
                        break;
                }

                // Effect tags, selections, the swatch and the image tiles are cleared only when a
                // preset is actually checked afterwards, so a clearCheck from elsewhere leaves
                // them alone.
                if (group.getCheckedRadioButtonId() == R.id.rbVeryWarm
                        || group.getCheckedRadioButtonId() == R.id.rbHalogenWarm
                        || group.getCheckedRadioButtonId() == R.id.rbNeutral
                        || group.getCheckedRadioButtonId() == R.id.rbCool) {
                    setTagOffToEffects();
                    deselectEffectsSelection();
                    mBinding.ivChosenColor.setImageDrawable(new ColorDrawable(0));
                    mBinding.llGalleryColor.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                    mBinding.llCameraColor.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                }
            }
        });

        // Palette pick: the first pick creates the worker, whose constructor starts it. Later
        // picks update its colour and restart it if the previous run has ended.
        mColorPickerDialog.setOnColorPickedListener(new ColorPickerDialog.OnColorPickedListener() {
            @Override
            public void onColorPicked(int pickedColor, String hexVal) {
                Log.e(TAG, "Color palette pick");
                if (mColorPickerThread == null) {
                    mColorPickerThread = new ColorPickerThread(pickedColor);
                } else {
                    mColorPickerThread.setColor(pickedColor);
                    if (!mColorPickerThread.isAlive()) {
                        mColorPickerThread.startThread();
                    }
                }
            }
        });

        // Dismissing the palette stops the worker, checks the switch, posts a switch-on event and
        // clears the image tiles and presets, so the palette colour is the only marked choice.
        mColorPickerDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                Log.e(TAG, "Color palette dismiss");
                if (mColorPickerThread != null) {
                    mColorPickerThread.stopThread();
                }

                setTagOffToEffects();
                deselectEffectsSelection();
                mBinding.cbOnOff.setChecked(true);
                EventBus.getDefault().post(new MessageEvent.SwitchControllerEvent(mDeviceId, 1));
                mBinding.llGalleryColor.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                mBinding.llCameraColor.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                // This clearCheck reaches the radio listener, which posts one more switch-on event
                // without sending a preset.
                mBinding.rgTunnableRGB.clearCheck();
            }
        });
    }

    private void setLightTypeImage(int deviceType) {
        // Chooses the light-type icon by device type. Types 1 and 4 share the warm/cool icon, and
        // values without a case leave the current icon unchanged.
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
            case 4:
                mBinding.ivLightType.setImageResource(R.drawable.ic_warm_cool);
                break;
            case 5:
                mBinding.ivLightType.setImageResource(R.drawable.ic_fan);
                break;
            case 14:
                mBinding.ivLightType.setImageResource(R.drawable.ic_phase_cut_dimmer);
                break;
            default:
                break;
        }
    }

    private void setLightTypeNoPowerImage(int deviceType) {
        switch (deviceType) {
            case 0:
                mBinding.ivLightType.setImageResource(R.drawable.ic_bright_dim_no_power);
                break;
            case 1:
                mBinding.ivLightType.setImageResource(R.drawable.ic_warm_cool_no_power);
                break;
            case 2:
                mBinding.ivLightType.setImageResource(R.drawable.ic_color_daylight_no_power);
                break;
            case 4:
                mBinding.ivLightType.setImageResource(R.drawable.ic_warm_cool_no_power);
                break;
            case 5:
                mBinding.ivLightType.setImageResource(R.drawable.ic_fan);
                break;
            default:
                break;
        }
    }

    private void setUpUI() {
        try {
            getString(R.string.all_lights);
            // Every control section starts hidden; the type switch below reveals only the rows
            // that the resolved type uses.
            mBinding.llIntensity.setVisibility(View.GONE);
            mBinding.llTunnable.setVisibility(View.GONE);
            mBinding.llIntensityUpChannel.setVisibility(View.GONE);
            mBinding.llTunnableUpChannel.setVisibility(View.GONE);
            mBinding.llIntensityDownChannel.setVisibility(View.GONE);
            mBinding.llTunnableDownChannel.setVisibility(View.GONE);
            mBinding.llTunnableRGB.setVisibility(View.GONE);
            mBinding.llColor.setVisibility(View.GONE);
            mBinding.llEffects.setVisibility(View.GONE);
            mBinding.llCD1010Effetcs.setVisibility(View.GONE);
            mBinding.llCD1024Effetcs.setVisibility(View.GONE);
            mBinding.llWCEffects.setVisibility(View.GONE);
            mBinding.llCircadianEffetcs.setVisibility(View.GONE);
            mBinding.llCustomEffects.setVisibility(View.GONE);
            mBinding.llCircadianCustomEffects.setVisibility(View.GONE);

            // The title stays empty when a group row has no name.
            String lightName = "";
            if (!isGroup) {
                // Converts the database row for mDeviceId into a ScanDevice. A missing row gives
                // null, which shows a toast and closes the screen.
                mAssociatedDevice = AssociatedDevice.getScanDevice(
                        (AssociatedDevice) SQLite
                                .select(AssociatedDevice_Table.ALL_COLUMN_PROPERTIES)
                                .from(AssociatedDevice.class)
                                .where(AssociatedDevice_Table.deviceId
                                        .eq(mDeviceId)).querySingle());

                if (mAssociatedDevice == null) {
                    showToast(getString(R.string.device_not_found));
                    finish();
                    return;
                }
                // For a single light, the Intent's device_type is kept and only the icon is set
                // from it.
                lightName = mAssociatedDevice.getName();
                setLightTypeImage(mDeviceType);
            } else {
                // Group mode queries the group again by mDeviceId, replacing the object that came
                // with the Intent.
                mSelectedGroup = (CustomGroup) SQLite.select(CustomGroup_Table.ALL_COLUMN_PROPERTIES)
                        .from(CustomGroup.class)
                        .where(CustomGroup_Table.groupId
                                .eq(mDeviceId))
                        .querySingle();

                if (mSelectedGroup != null && mSelectedGroup.getGroupName() != null) {
                    lightName = mSelectedGroup.getGroupName();
                }

                // A group's effective type comes from its members, so the switch below picks rows
                // for that type rather than for the Intent's device_type.
                mDeviceType = AppDatabase.getGroupTypeInHcf(mSelectedGroup.getGroupId());
            }

            mBinding.tvTitle.setText(lightName);
            mBinding.tvLightName.setText(lightName);
            mBinding.llLights.setVisibility(isGroup ? View.VISIBLE : View.GONE);
            // For slave users the settings icon becomes INVISIBLE, so its space in the toolbar is
            // kept.
            mBinding.ivSettings.setVisibility(Preferences.getInstance(this).isSlaveUser() ? View.INVISIBLE : View.VISIBLE);

            // Type name, light status and the firmware row are shown only for a single light; the
            // group icon only for a group.
            mBinding.tvLightType.setVisibility(isGroup ? View.GONE : View.VISIBLE);

            mBinding.llLightStatus.setVisibility(isGroup ? View.GONE : View.VISIBLE);
            mBinding.viewLightStatus.setVisibility(isGroup ? View.GONE : View.VISIBLE);
            mBinding.tvLightStatus.setVisibility(isGroup ? View.GONE : View.VISIBLE);

            mBinding.ivGroup.setVisibility(isGroup ? View.VISIBLE : View.GONE);

            mBinding.tvBrightnessHint.setText(getString(R.string.brightness));

            // Visible rows per type: 0 shows intensity; 1 shows intensity and tunable; 2 shows
            // intensity, presets, colour and effects; 4 shows all three rows for main, up and
            // down; 5 shows intensity under the "intensity" hint; and 14 shows only circadian
            // effects.
            switch (mDeviceType) {
                case 0:
                    mBinding.llIntensity.setVisibility(View.VISIBLE);

                    mBinding.tvLightType.setText(getString(R.string.bright_dim));
                    break;

                case 1:
                    mBinding.llIntensity.setVisibility(View.VISIBLE);
                    mBinding.llTunnable.setVisibility(View.VISIBLE);

                    mBinding.tvLightType.setText(getString(R.string.warm_cool));

                    // In a warm/cool group, the tunable row depends on the type-2 members. A 1024
                    // or plus member keeps it visible and the loop moves on, while a 1010 member
                    // hides it and ends the loop.
                    if (isGroup) {
                        // A non-zero id scans that group's map rows; id 0 with a place id of 0 or
                        // more scans every device in the place instead.
                        if (mDeviceId != 0) {
                            List<GroupMap> groupMaps = SQLite.select(GroupMap_Table.ALL_COLUMN_PROPERTIES)
                                    .from(GroupMap.class)
                                    .where(GroupMap_Table.groupId
                                            .eq(mDeviceId)).queryList();
                            for (GroupMap groupMap : groupMaps) {
                                AssociatedDevice associatedDevice = (AssociatedDevice) SQLite.select(AssociatedDevice_Table.ALL_COLUMN_PROPERTIES)
                                        .from(AssociatedDevice.class)
                                        .where(AssociatedDevice_Table.deviceId
                                                .eq(groupMap.getDeviceId()))
                                        .queryList().get(0);
                                if (associatedDevice != null) {
                                    if (associatedDevice.getType() == 2) {
                                        if (associatedDevice.getChipModelType().equalsIgnoreCase("1024")
                                                || "plus".equalsIgnoreCase(associatedDevice.getChipModelCategory())) {
                                            mBinding.llTunnable.setVisibility(View.VISIBLE);
                                            continue;
                                        }
                                        if (associatedDevice.getChipModelType().equalsIgnoreCase("1010")) {
                                            mBinding.llTunnable.setVisibility(View.GONE);
                                            break;
                                        }
                                    }
                                }
                            }
                        } else if (mPlaceId >= 0) {
                            // The int place id is joined into the SQL text, selecting the devices
                            // whose id appears in PlaceMap for this place.
                            List<AssociatedDevice> associatedDevices = new StringQuery<AssociatedDevice>(AssociatedDevice.class,
                                    "Select * from AssociatedDevice where deviceId in (Select deviceId from PlaceMap where placeId = "
                                            + mPlaceId + ")")
                                    .queryList();
                            for (AssociatedDevice associatedDevice : associatedDevices) {
                                if (associatedDevice != null) {
                                    if (associatedDevice.getType() == 2) {
                                        if (associatedDevice.getChipModelType().equalsIgnoreCase("1024")
                                                || "plus".equalsIgnoreCase(associatedDevice.getChipModelCategory())) {
                                            mBinding.llTunnable.setVisibility(View.VISIBLE);
                                            continue;
                                        }
                                        if (associatedDevice.getChipModelType().equalsIgnoreCase("1010")) {
                                            mBinding.llTunnable.setVisibility(View.GONE);
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    break;

                case 2:
                    mBinding.llIntensity.setVisibility(View.VISIBLE);
                    mBinding.llTunnableRGB.setVisibility(View.VISIBLE);
                    mBinding.llColor.setVisibility(View.VISIBLE);
                    mBinding.llEffects.setVisibility(View.VISIBLE);

                    // A group always gets the plain colour/daylight label. A single associated
                    // light with a 1024 chip, or with the plus category, gets the label with a
                    // superscript "Plus".
                    if (mSelectedGroup != null) {
                        mBinding.tvLightType.setText(R.string.color_daylight);
                    } else if (mAssociatedDevice != null && mAssociatedDevice.isAssociated()
                            && (mAssociatedDevice.getChipModelType() != null
                            && (mAssociatedDevice.getChipModelType().equalsIgnoreCase("1024") || "plus".equalsIgnoreCase(mAssociatedDevice.getChipModelCategory())))) {
                        mBinding.tvLightType.setText(CommonUtils.getSuperScriptSmallString(
                                getString(R.string.color_and_daylight_), "Plus"
                        ));
                    } else {
                        mBinding.tvLightType.setText(R.string.color_daylight);
                    }
                    break;

                case 4:
                    mBinding.llIntensity.setVisibility(View.VISIBLE);
                    mBinding.llTunnable.setVisibility(View.VISIBLE);
                    mBinding.llIntensityUpChannel.setVisibility(View.VISIBLE);
                    mBinding.llTunnableUpChannel.setVisibility(View.VISIBLE);
                    mBinding.llIntensityDownChannel.setVisibility(View.VISIBLE);
                    mBinding.llTunnableDownChannel.setVisibility(View.VISIBLE);

                    mBinding.tvLightType.setText(getString(R.string.up_down));
                    break;

                case 5:
                    mBinding.llIntensity.setVisibility(View.VISIBLE);

                    mBinding.tvLightType.setText(getString(R.string.fan));

                    mBinding.tvBrightnessHint.setText(getString(R.string.intensity));
                    break;

                case 14:
                    mBinding.tvLightType.setText(getString(R.string.type_circadian));
                    mBinding.llCircadianEffetcs.setVisibility(View.VISIBLE);
                    break;
            }

            // Plus mode is decided from the chip model. A group counts as 1024 or plus when any
            // member is; a single light uses its own stored values.
            String slaveChipModelType = null;
            String slaveChipModelCategory = null;

            if (mSelectedGroup != null) {
                slaveChipModelType = AppDatabase.isChipModel1024LightAvailableInGroup(mSelectedGroup) ? "1024" : "1010";
                slaveChipModelCategory = AppDatabase.isChipModelPlusLightAvailableInGroup(mSelectedGroup) ? "plus" : "normal";
            } else {
                slaveChipModelType = mAssociatedDevice.getChipModelType();
                slaveChipModelCategory = mAssociatedDevice.getChipModelCategory();
            }

            // Either condition is enough. For example, a light with chip type "1010" and category
            // "plus" still enters plus mode.
            setUIOnChipsetType("1024".equalsIgnoreCase(slaveChipModelType) || "plus".equalsIgnoreCase(slaveChipModelCategory));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void setLightSelectionAdapter(List<PairedAndGroupLightListModel> models) {
        if (mSelectedGroup != null) {
            // Outside group mode this method does nothing. Inside it, the list row is hidden when
            // the model list is empty.
            if (models != null && models.size() > 0) {
                mBinding.llLights.setVisibility(View.VISIBLE);
            } else {
                mBinding.llLights.setVisibility(View.GONE);
            }

            // Sorted before being handed to the adapter, so lights appear alphabetically.
            sortPairedLightsAlphabetically(models);

            PairedAndGroupLightAdapter adapter = new PairedAndGroupLightAdapter(this, models, mSelectedGroup, this);
            mBinding.rvLights.setAdapter(adapter);
            // The type is read from the group before the controllability check; setUpUI then sets
            // it again from the group.
            mDeviceType = AppDatabase.getHcf(mSelectedGroup.getGroupId());
            // A group whose type cannot be controlled shows a toast and closes before any controls
            // are built.
            if (!AppDatabase.isGroupTypeControllable(mDeviceType)) {
                CommonUtils.showToast(this, "No Lights found to control via this Group");
                finish();
                return;
            }
            // Also reached after every membership change, so the controls follow the group's
            // current members.
            setUpUI();
            // Runs after setUpUI. A group with no member light closes the screen.
            checkLightsInGroup();
        }
    }

    /**
     * Closes the screen with a message if no light has been added to the group,
     * this function is being used when group is opened
     */
    private void checkLightsInGroup() {
        boolean hasLight = false;
        int position;
        // The condition reads as "adapter exists and has items"; otherwise hasLight stays false
        // and the screen closes.
        if (!(mBinding.rvLights.getAdapter() == null || !(mBinding.rvLights.getAdapter().getItemCount() > 0))) {
            PairedAndGroupLightAdapter adapter = (PairedAndGroupLightAdapter) mBinding.rvLights.getAdapter();
            for (position = 0; position < adapter.getItemCount(); position++) {
                PairedAndGroupLightListModel model = adapter.getItemAtPosition(position);
                // An entry counts as a member only when its groupLight is set.
                if (model != null && model.groupLight != null) {
                    hasLight = true;
                    break;
                }
            }
        }

        if (!hasLight) {
            CommonUtils.showToast(ControllerActivity.this, getString(R.string.no_lights_added_to_the_group));
            finish();
        }
    }

    private void setUpUIWithLightSelection() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mBinding.rvLights.setItemAnimator(new DefaultItemAnimator());
        mBinding.rvLights.setLayoutManager(layoutManager);

        List<PairedAndGroupLightListModel> models = null;
        // When no lights are paired for this group and place, only a toast appears. setUpUI and
        // checkLightsInGroup are never reached, and the sections keep their layout visibility.
        models = AppDatabase.getPairedAndGroupLights(this, mSelectedGroup, mPlaceId);

        if (models != null && models.size() > 0) {
            setLightSelectionAdapter(models);
        } else {
            CommonUtils.showToast(ControllerActivity.this, "No lights paired in this room/zone");
        }
    }

    private void sortPairedLightsAlphabetically(List<PairedAndGroupLightListModel> pairedAndGroupLightListModels) {
        try {
            // Sorts by the paired light's name, lower-cased. Any exception from the comparator is
            // printed, and the list is used in whatever order it then holds.
            Collections.sort(pairedAndGroupLightListModels,
                    new Comparator<PairedAndGroupLightListModel>() {
                        @Override
                        public int compare(PairedAndGroupLightListModel o1, PairedAndGroupLightListModel o2) {
                            return o1.pairedLight.getName().toLowerCase().compareTo(o2.pairedLight.getName().toLowerCase());
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Set up view to enable state
     *
     * @param view View to be enabled
     */
    private void enableView(View view) {
        view.setAlpha(1.0f);
        // The "Enable" and "Disable" tags are the only gate that the click handlers read: a
        // "Disable" tag makes them show the upgrade toast instead of acting.
        view.setTag("Enable");
        view.setVisibility(View.VISIBLE);
    }

    /**
     * Set up view to disable state from enabled state
     *
     * @param view View to be disabled
     */
    private void disableView(View view) {
        view.setAlpha(0.5f);
        // Half opacity signals a disabled view, yet it stays visible and clickable, so the
        // handler's tag check is what stops the action.
        view.setTag("Disable");
        view.setVisibility(View.VISIBLE);
    }

    /**
     * Sets on chip set type
     *
     * @param isPlusChipModel boolean value for model
     */
    private void setUIOnChipsetType(boolean isPlusChipModel) {
        mIsPlusChipModelCategory = isPlusChipModel;
        // Plus mode by type: 1 and 5 hide effects, 2 enables the 1024 effects and custom effects,
        // 14 shows the circadian rows, and 4 dims effects and tags them "Disable".
        if (mIsPlusChipModelCategory) {
            int deviceType = mDeviceType;
            if (deviceType == 1) {
                mBinding.llEffects.setVisibility(View.GONE);
                if (mSelectedGroup != null && AppDatabase.is1010WCDeviceTypeAvailableInGroup(mSelectedGroup.getGroupId())) {
                    mBinding.llEffects.setVisibility(View.GONE);
                }

            } else if (deviceType == 2) {
                mBinding.llCD1024Effetcs.setVisibility(View.VISIBLE);
                enableView(mBinding.llEffects);
                enableView(mBinding.flCamera);
                enableView(mBinding.flGallery);
                enableView(mBinding.llEffectRainbow);
                enableView(mBinding.llEffectKindergarten);
                mBinding.llCustomEffects.setVisibility(View.VISIBLE);
                // Plus colour lights show the tunable slider in place of the preset radio row.
                mBinding.llTunnable.setVisibility(View.VISIBLE);
                mBinding.llTunnableRGB.setVisibility(View.GONE);

                // Custom effects are loaded only for a single light, after the section is made
                // visible. Each stored effect fills slot i + 1 through onCustomEffectCreate.
                if (!isGroup && mBinding.llCustomEffects.getVisibility() == View.VISIBLE) {
                    mCustomEffectsList = AppDatabase
                            .getCustomEffectsForDeviceAtPlaceId(mDeviceId,
                                    mPlaceId);
                    if (mCustomEffectsList != null && mCustomEffectsList.size() > 0) {
                        for (int i = 0; i < mCustomEffectsList.size(); i++) {
                            int position = i + 1;
                            onCustomEffectCreate(position);
                        }
                    }

                    // Slave users cannot edit. With no stored effects the section disappears;
                    // otherwise the edit buttons hide and empty slots become invisible. For
                    // example, one effect hides slots 2 and 3, and two effects hide slot 3.
                    if (Preferences.getInstance(this).isSlaveUser()) {
                        if (mCustomEffectsList == null || mCustomEffectsList.size() <= 0) {
                            mBinding.llCustomEffects.setVisibility(View.GONE);
                        } else {
                            mBinding.flCustomEffect1Edit.setVisibility(View.INVISIBLE);
                            mBinding.flCustomEffect2Edit.setVisibility(View.INVISIBLE);
                            mBinding.flCustomEffect3Edit.setVisibility(View.INVISIBLE);

                            if (mCustomEffectsList.size() == 1) {
                                mBinding.flCustomEffect2.setVisibility(View.INVISIBLE);
                                mBinding.flCustomEffect3.setVisibility(View.INVISIBLE);
                            } else if (mCustomEffectsList.size() == 2) {
                                mBinding.flCustomEffect3.setVisibility(View.INVISIBLE);
                            }
                        }
                    }
                }
            } else if (deviceType == 14) {
                enableView(mBinding.llEffects);
                mBinding.viewEffects.setVisibility(View.GONE);
                mBinding.llCircadianEffetcs.setVisibility(View.VISIBLE);
                // Circadian custom effects follow the same load and slave-user rules, also only
                // for a single light.
                if (!isGroup) {
                    mBinding.llCircadianCustomEffects.setVisibility(View.VISIBLE);
                    mCircadianCustomEffectsList = AppDatabase
                            .getCircadianEffectsForDeviceAtPlaceId(mDeviceId,
                                    mPlaceId);
                    if (mCircadianCustomEffectsList != null && mCircadianCustomEffectsList.size() > 0) {
                        for (int i = 0; i < mCircadianCustomEffectsList.size(); i++) {
                            int position = i + 1;
                            onCircadianCustomEffectCreate(position);
                        }
                    }

                    if (Preferences.getInstance(this).isSlaveUser()) {
                        if (mCircadianCustomEffectsList == null || mCircadianCustomEffectsList.size() <= 0) {
                            mBinding.llCircadianCustomEffects.setVisibility(View.GONE);
                        } else {
                            mBinding.flCircadianCustomEffect1Edit.setVisibility(View.INVISIBLE);
                            mBinding.flCircadianCustomEffect2Edit.setVisibility(View.INVISIBLE);
                            mBinding.flCircadianCustomEffect3Edit.setVisibility(View.INVISIBLE);

                            if (mCircadianCustomEffectsList.size() == 1) {
                                mBinding.flCircadianCustomEffect2.setVisibility(View.INVISIBLE);
                                mBinding.flCircadianCustomEffect3.setVisibility(View.INVISIBLE);
                            } else if (mCircadianCustomEffectsList.size() == 2) {
                                mBinding.flCircadianCustomEffect3.setVisibility(View.INVISIBLE);
                            }
                        }
                    }
                }
            } else if (deviceType == 4) {
                // Up/down lights see the effects dimmed, and the "Disable" tag makes their tiles
                // answer with the upgrade toast.
                disableView(mBinding.llEffects);
            } else if (deviceType == 5) {
                mBinding.llEffects.setVisibility(View.GONE);
            }
        } else {
            // Non-plus colour lights get the 1010 effect row, with camera, gallery, kindergarten
            // and rainbow hidden. Other non-plus types keep what setUpUI set.
            int deviceType = mDeviceType;
            if (deviceType == 2) {
                mBinding.llEffects.setVisibility(View.VISIBLE);
                mBinding.llCD1010Effetcs.setVisibility(View.VISIBLE);
                mBinding.flCamera.setVisibility(View.GONE);
                mBinding.flGallery.setVisibility(View.GONE);
                mBinding.llEffectRainbow.setVisibility(View.INVISIBLE);
                mBinding.llEffectKindergarten.setVisibility(View.GONE);
            }
        }
        // Groups never show custom effects, whatever the chip model.
        if (isGroup) {
            mBinding.llCustomEffects.setVisibility(View.GONE);
            mBinding.llCircadianCustomEffects.setVisibility(View.GONE);
        }
    }

    private int getIntensitySliderThumbPos(SeekBar seekBar) {
        // Returns the thumb centre in pixels inside the SeekBar: left padding, plus the track
        // share for the progress, plus half the thumb width. For example, width 640 with 40 px
        // paddings (560 px track), progress 128 of 255 and a 40 px thumb gives 40 + 281 + 20 =
        // 341, since the integer division drops the .09.
        int seekbarWidth = seekBar.getWidth() - seekBar.getPaddingLeft()
                - seekBar.getPaddingRight();

        return seekBar.getPaddingLeft()
                + (seekbarWidth * seekBar.getProgress() / seekBar.getMax())
                + seekBar.getThumb().getIntrinsicWidth() / 2;
    }

    private void handleColorCommand(int pickedColor) {
        int r = Color.red(pickedColor);
        int g = Color.green(pickedColor);
        int b = Color.blue(pickedColor);
        Log.e("Color Picker", "r : " + r + " g : " + g + " b : " + b);
        b = (int) ((float) b / 255.0F * 75.0F);
        Log.e("Color Applied", "r : " + r + " g : " + g + " b : " + b);
        Log.e("Color intensity", "" + mBinding.seekbarIntensity.getProgress());
        mDataSender.sendData(mDeviceId, mBinding.seekbarIntensity.getProgress(),
                r, g, b, -1);
    }

    private void initCameraStoragePermissions() {
        // Request code 4 covers camera plus storage. onPermissionGranted maps it back to the
        // camera or gallery flow through actionColorControl.
        mPermissionHelper = new PermissionHelper(this, Constants.PERMISSION_CAMERA_STORAGE, 4);
        mPermissionHelper.request(this);
    }

    private void initStoragePermissions() {
        // Request code 3 covers storage only and is used by the gallery tile.
        mPermissionHelper = new PermissionHelper(this, Constants.PERMISSION_STORAGE, 3);
        mPermissionHelper.request(this);
    }

    private void initRecordPermissions() {
        // Request code 6 covers audio recording and is requested only after a successful Alexa
        // login whose region popup returns true.
        mPermissionHelper = new PermissionHelper(this, Constants.PERMISSION_RECORD, 6);
        mPermissionHelper.request(this);
    }

    private void showColorPickerFromImagePreviewView(final File file) {
        // Shows the picked image as a colour palette: touches stream colours to the light through
        // the worker, and Close applies the last one to the UI. A null file does nothing.
        if (file == null) return;

        InflateColorPickerBinding binding = DataBindingUtil.inflate((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE), R.layout.inflate_color_picker, null, false);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Constants.SCREEN_WIDTH);
        binding.cpView.setLayoutParams(params);
        binding.cpView.setSelectorDrawable(getResources().getDrawable(R.drawable.thumb_color_picker));
        binding.cpView.setPaletteDrawableFromFile(file);
        binding.cpView.setColorListener(new ColorPickerView.ColorListener() {
            @Override
            public void onColorSelected(int color) {
                // Remembered for the Close button, which tints the camera or gallery tile with it.
                selectedColor = color;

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

        Dialog builder = new AlertDialog.Builder(this)
                .setView(binding.getRoot())
                .setPositiveButton(getString(R.string.close), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // With no colour picked, Close only dismisses the dialog; the swatch,
                        // tiles and presets stay as they were.
                        if (selectedColor == -1) return;

                        if (mColorPickerThread != null) {
                            mColorPickerThread.stopThread();
                        }

                        // The swatch and both image tiles are cleared first; below, only the tile
                        // that started this pick gets the colour.
                        mBinding.ivChosenColor.setImageDrawable(new ColorDrawable(0));
                        mBinding.llGalleryColor.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                        mBinding.llCameraColor.setBackgroundColor(getResources().getColor(android.R.color.transparent));

                        // clearCheck goes through the radio listener, which also posts a switch-on
                        // event before the one at the end of this handler.
                        mBinding.rgTunnableRGB.clearCheck();
                        setTagOffToEffects();
                        deselectEffectsSelection();
                        mBinding.cbOnOff.setChecked(true);

                        if (actionColorControl == 0) {
                            mBinding.llCameraColor.setBackgroundColor(selectedColor);
                        } else if (actionColorControl == 1) {
                            mBinding.llGalleryColor.setBackgroundColor(selectedColor);
                            try {
                                // Only the gallery path deletes its image file after use. The
                                // field is then cleared, and any failure while deleting is
                                // printed.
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
                })
                .create();
        // Back and outside touches cannot close the dialog, so Close is the only way out.
        builder.setCancelable(false);
        builder.setCanceledOnTouchOutside(false);
        builder.show();
    }

    /*******************************************************************************************/
    /**************************************** Override methods *********************************/
    /*******************************************************************************************/

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        /* Component initialization */
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_controller);
        mBinding.setContext(this);

        // init reads and writes mBinding, which is why it runs only after the layout is bound.
        init();
    }

    @Override
    protected void onDestroy() {
        // Teardown: leave the bus, stop the sender thread, remove the pending timeout, close the
        // fetch dialog and module, and interrupt a colour worker that is still alive.
        SvarochiApplication.bus.unregister(this);

        if (mDataSender != null) {
            mDataSender.stopSenderThread();
        }

        if (mFetchStateHandler != null && mFetchStateRunnable != null) {
            // Removing the pending timeout keeps it from showing a toast or touching the dialog
            // after the activity is gone.
            mFetchStateHandler.removeCallbacks(mFetchStateRunnable);
        }

        if (mFetchStateProgressDialog != null && mFetchStateProgressDialog.isShowing()) {
            mFetchStateProgressDialog.dismiss();
        }

        if (mRecoveryModule != null) {
            mRecoveryModule.stopFetchState();
        }

        if (mColorPickerThread != null && mColorPickerThread.isAlive()) {
            mColorPickerThread.interrupt();
        }

        super.onDestroy();
    }

    @Subscribe
    public void onEvent(MeshSystemEvent event) {
        // Losing the bridge, or going back to scanning for one, closes this screen; a new
        // connection is only logged.
        switch (event.what) {
            case BRIDGE_DISCONNECTED:
                Log.e(TAG, "onDisconnected");
                finish();
                break;
            case BRIDGE_CONNECTED:
                Log.e(TAG, "onConnected");
                break;
            case SCANNING_BRIDGE:
                Log.e(TAG, "Bridge disconnected again scanning");
                finish();
                break;
        }
    }

    @Subscribe
    public void onFCMError(FcmParser.FCMError msg) {
        // The error dialog is shown only while the inherited paused flag is false; events that
        // arrive otherwise are dropped.
        if (!paused) {
            showMessageDialog("Svarochi light", msg.msg, 101);
        }
    }

    /**
     * Action pairUnpair executes on click of pair or unpair
     *
     * @param view Ui component
     */
    public void actionPairUnpair(View view) {

    }

    /**
     * Performs task on edit click
     *
     * @param view Ui component
     */
    public void actionEdit(View view) {
        // Opens a rename dialog for the light or the group, prefilled with the current name. An
        // empty entry only shows a toast and keeps the old name.
        if (!isGroup) {
            DialogUtils.showEditTextDialog(ControllerActivity.this, getString(R.string.rename),
                    getString(R.string.enter_new_name), mAssociatedDevice != null && mAssociatedDevice.getName() != null ? mAssociatedDevice.getName() : "", getString(R.string.ok),
                    getString(R.string.cancel), InputType.TYPE_TEXT_FLAG_CAP_WORDS | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES, 30,
                    new IEditTextDialogClickListener() {
                        @Override
                        public void onPositiveClick(String text) {
                            if (TextUtils.isEmpty(text)) {
                                showToast(getString(R.string.cannot_save_empty_name));
                                return;
                            }
                            renameLight(text);
                        }

                        @Override
                        public void onNegativeClick() {
                            // Do nothing
                        }
                    });
        } else {
            DialogUtils.showEditTextDialog(ControllerActivity.this, getString(R.string.rename_group),
                    getString(R.string.enter_new_name), mSelectedGroup != null && mSelectedGroup.getGroupName() != null ? mSelectedGroup.getGroupName() : "", getString(R.string.ok),
                    getString(R.string.cancel), InputType.TYPE_TEXT_FLAG_CAP_WORDS | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES, 20,
                    new IEditTextDialogClickListener() {
                        @Override
                        public void onPositiveClick(String text) {
                            if (TextUtils.isEmpty(text)) {
                                showToast(getString(R.string.cannot_save_empty_name));
                                return;
                            }
                            renameGroup(text);
                        }

                        @Override
                        public void onNegativeClick() {
                            // Do nothing
                        }
                    });
        }
    }

    /**
     * Resets the circadian custom effects
     */
    private void resetCircadianCustomEffect() {
        // Puts all five circadian slots back to their starting layout: slot 1 shows its add
        // button, slots 2–5 are invisible and the second row is gone. The list is then replayed
        // into them.
        mBinding.llCircadianCustomEffect1.setVisibility(View.INVISIBLE);
        mBinding.llCircadianCustomEffect1Add.setVisibility(View.VISIBLE);

        mBinding.flCircadianCustomEffect2.setVisibility(View.INVISIBLE);
        mBinding.llCircadianCustomEffect2.setVisibility(View.INVISIBLE);
        mBinding.llCircadianCustomEffect2Add.setVisibility(View.INVISIBLE);

        mBinding.flCircadianCustomEffect3.setVisibility(View.INVISIBLE);
        mBinding.llCircadianCustomEffect3.setVisibility(View.INVISIBLE);
        mBinding.llCircadianCustomEffect3Add.setVisibility(View.INVISIBLE);

        mBinding.llCircadianCustomEffectsLayer2.setVisibility(View.GONE);

        mBinding.flCircadianCustomEffect4.setVisibility(View.INVISIBLE);
        mBinding.llCircadianCustomEffect4.setVisibility(View.INVISIBLE);
        mBinding.llCircadianCustomEffect4Add.setVisibility(View.INVISIBLE);

        mBinding.flCircadianCustomEffect5.setVisibility(View.INVISIBLE);
        mBinding.llCircadianCustomEffect5.setVisibility(View.INVISIBLE);
        mBinding.llCircadianCustomEffect5Add.setVisibility(View.INVISIBLE);
    }

    /**
     * Resets the custom effect mode
     */
    private void resetCustomEffect() {
        // The same reset for the five custom effect slots, used before the list is replayed after
        // a deletion.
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
     * Rename selected group
     *
     * @param name new group name
     */
    private void renameGroup(String name) {
        // The name is rejected when another group of this place already uses it. Otherwise the row
        // is updated, both titles change and RenameGroupEvent is posted.
        if (mSelectedGroup != null) {
            if (AppDatabase.isGroupAlreadyExists(name, mSelectedGroup.getGroupId(), mPlaceId)) {
                CommonUtils.showToast(this, getString(R.string.two_groups_cannot_have_same_name));
                return;
            }

            mSelectedGroup.setGroupName(name);
            mSelectedGroup.update();

            mBinding.tvTitle.setText(name);
            mBinding.tvLightName.setText(name);

            EventBus.getDefault().post(
                    new MessageEvent.RenameGroupEvent(mDeviceId, name));
        }
    }

    /**
     * Rename selected light
     *
     * @param name new light name
     */
    private void renameLight(String name) {
        try {
            Log.e(TAG, "renameLight");
            int index = -1;
            List<ScanDevice> deviceList = AppDatabase
                    .getAssociatedDevicesForPlace(mPlaceId);
            // Scans every device of the place, recording this device's index, and stops with a
            // toast if another device has the same name. Names are compared trimmed and
            // case-insensitively, so "Desk " clashes with "desk".
            for (int i = 0; i < deviceList.size(); i++) {
                ScanDevice device = deviceList.get(i);
                if (device != null && mDeviceId == device.getDeviceID()) {
                    index = i;
                }

                if (device.getName() != null
                        && device.getName().trim()
                        .equalsIgnoreCase(name.trim())
                        && mDeviceId != device
                        .getDeviceID()) {
                    showToast(getString(R.string.two_lights_cannot_have_same_name));
                    return;

                }
            }

            Log.e(TAG, "Rename db update start");
            // The database row is updated first, then the cached list entry and mAssociatedDevice,
            // and finally the titles and RenameLightEvent.
            SQLite.update(AssociatedDevice.class)
                    .set(AssociatedDevice_Table.name.eq(name))
                    .where(AssociatedDevice_Table.deviceId
                            .eq(mDeviceId)).execute();
            Log.e(TAG, "Rename db update end");

            ScanDevice device = deviceList.get(index);
            if (device != null) {
                device.setName(name);
            }

            mAssociatedDevice.setName(name);

            mBinding.tvTitle.setText(name);
            mBinding.tvLightName.setText(name);

            EventBus.getDefault().post(
                    new MessageEvent.RenameLightEvent(mDeviceId, name));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Performs task on effect click
     *
     * @param view Ui component
     */
    public void actionEffect(View view) {
        String tag;
        if (view.getTag() != null) {
            tag = view.getTag().toString();
        } else {
            tag = "";
        }

        // Tiles tagged "Disable", by disableView or by a tag reset outside plus mode, show the
        // upgrade toast and send nothing.
        if (tag.equalsIgnoreCase("Disable")) {
            showToast(getString(R.string.please_upgrade_your_lights_to_use_this_feature));
            return;
        }

        byte[] data = null;
        int r = -1;
        int g = -1;
        int b = -1;
        int cw = -1;
        int ww = -1;
        String chipsetType = "";

        // Any running custom or circadian custom effect is tagged off and every tile is deselected
        // before the clicked one is marked.
        setTagOffToCustomEffects();
        setTagOffToCircadianCustomEffects();
        deselectEffectsSelection();

        // Only colour lights have the preset row cleared; the swatch and the image tiles are reset
        // for every type.
        if (mDeviceType == 2) {
            mBinding.rgTunnableRGB.clearCheck();
        }
        mBinding.ivChosenColor.setImageDrawable(new ColorDrawable(0));
        mBinding.llGalleryColor.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        mBinding.llCameraColor.setBackgroundColor(getResources().getColor(android.R.color.transparent));

        view.setSelected(true);

        // Every toggle effect except the clicked one is tagged "off", so clicking another tile
        // later starts it rather than stopping it. The clicked tile keeps its tag for the toggle
        // below.
        if (mIsPlusChipModelCategory) {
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
            if (view.getId() != R.id.llEffectCircadian) {
                mBinding.llEffectCircadian.setTag("off");
            }
        } else {
            if (view.getId() != R.id.llEffectParty) {
                mBinding.llEffectParty.setTag("off");
            }
        }

        // Static effects scale r, g, b and cw by their sum; the last byte is the intensity
        switch (view.getId()) {
            // Candle light: the divisor 265 is 120 + 120 + 0 + 25, so r and g each give 255 × 120
            // / 265 = 115.5, sent as 115, and cw gives 24.
            case R.id.llEffectCandleLight:
                data = new byte[5];
                r = 120;
                g = 120;
                b = 0;
                cw = 25;
                ww = 120;
                data[0] = (byte) ((255.0f * r) / 265F);
                data[1] = (byte) ((255.0f * g) / 265F);
                data[2] = (byte) ((255.0f * b) / 265F);
                data[3] = (byte) ((255.0f * cw) / 265F);
                // Casting to byte keeps the low 8 bits, so a ww of 255, or any value above 127,
                // goes out as its unsigned bit pattern.
                data[4] = (byte) ww;

                chipsetType = "";
                break;
            // Divisor 355 is 255 + 80 + 0 + 20. r gives 255 × 255 / 355 = 183.2, sent as 183, and
            // g gives 57.
            case R.id.llEffectCandleLight1024:
                data = new byte[5];
                r = 255;
                g = 80;
                b = 0;
                cw = 20;
                ww = 120;
                data[0] = (byte) ((255.0f * r) / 355F);
                data[1] = (byte) ((255.0f * g) / 355F);
                data[2] = (byte) ((255.0f * b) / 355F);
                data[3] = (byte) ((255.0f * cw) / 355F);
                data[4] = (byte) ww;

                chipsetType = "";
                break;
            // 254 is 0 + 13 + 106 + 135. cw gives 135.5, sent as 135, and b gives 106.
            case R.id.llEffectStudy:
                data = new byte[5];
                r = 0;
                g = 13;
                b = 106;
                cw = 135;
                ww = 255;
                data[0] = (byte) ((255.0f * r) / 254F);
                data[1] = (byte) ((255.0f * g) / 254F);
                data[2] = (byte) ((255.0f * b) / 254F);
                data[3] = (byte) ((255.0f * cw) / 254F);
                data[4] = (byte) ww;

                chipsetType = "";
                break;
            // 253 is 0 + 11 + 121 + 121. b and cw each give 121.9, sent as 121.
            case R.id.llEffectEnergize:
                data = new byte[5];
                r = 0;
                g = 11;
                b = 121;
                cw = 121;
                ww = 255;
                data[0] = (byte) ((255.0f * r) / 253F);
                data[1] = (byte) ((255.0f * g) / 253F);
                data[2] = (byte) ((255.0f * b) / 253F);
                data[3] = (byte) ((255.0f * cw) / 253F);
                data[4] = (byte) ww;

                chipsetType = "";
                break;
            // 411 is 225 + 65 + 0 + 121. The numerator is a float, so the division stays
            // fractional: r gives 139.6, sent as 139.
            case R.id.llEffectEnergize1024:
                data = new byte[5];
                r = 225;
                g = 65;
                b = 0;
                cw = 121;
                ww = 255;
                data[0] = (byte) ((255.0f * r) / 411);
                data[1] = (byte) ((255.0f * g) / 411);
                data[2] = (byte) ((255.0f * b) / 411);
                data[3] = (byte) ((255.0f * cw) / 411);
                data[4] = (byte) ww;

                chipsetType = "";
                break;
            // Toggle effect: with tag "off" or none, the effect's own four bytes go out and the
            // tag becomes "on". With tag "on", the shared 'I','B','P','1' bytes go out instead,
            // the tag becomes "off" and the tile is deselected.
            case R.id.llEffectParty:
            case R.id.llEffectParty1024:
                data = new byte[]{'I', 'B', 'D', '1'};
                chipsetType = "IBD1";

                tag = "" + view.getTag();
                // A missing tag turns into the text "null" through concatenation, so it is treated
                // like "off" and the effect starts.
                if (TextUtils.isEmpty(tag) || tag.equalsIgnoreCase("null"))
                    tag = "off";

                if (tag.equalsIgnoreCase("on")) {
                    data = new byte[]{'I', 'B', 'P', '1'};
                    chipsetType = "IBD0";
                }

                view.setTag(tag.equalsIgnoreCase("on") ? "off" : "on");

                if ("off".equalsIgnoreCase(view.getTag().toString()))
                    view.setSelected(false);
                break;
            case R.id.llEffectRainbow:
            case R.id.llEffectRainbow1024:
                data = new byte[]{'I', 'B', 'D', '2'};
                chipsetType = "IBD2";
                tag = "" + view.getTag();

                if (TextUtils.isEmpty(tag) || tag.equalsIgnoreCase("null"))
                    tag = "off";

                if (tag.equalsIgnoreCase("on")) {
                    data = new byte[]{'I', 'B', 'P', '1'};
                    chipsetType = "IBD0";
                }

                view.setTag(tag.equalsIgnoreCase("on") ? "off" : "on");

                if ("off".equalsIgnoreCase(view.getTag().toString()))
                    view.setSelected(false);
                break;
            case R.id.llEffectKindergarten:
            case R.id.llEffectKindergarten1024:

                data = new byte[]{'I', 'B', 'D', '3'};
                chipsetType = "IBD3";
                tag = "" + view.getTag();

                if (TextUtils.isEmpty(tag) || tag.equalsIgnoreCase("null"))
                    tag = "off";

                if (tag.equalsIgnoreCase("on")) {
                    data = new byte[]{'I', 'B', 'P', '1'};
                    chipsetType = "IBD0";
                }

                view.setTag(tag.equalsIgnoreCase("on") ? "off" : "on");

                if ("off".equalsIgnoreCase(view.getTag().toString()))
                    view.setSelected(false);
                break;
            // 455 is 0 + 200 + 255 + 0. b gives 142.9, sent as 142, which as a signed byte is
            // −114.
            case R.id.llEffectAqua:
                data = new byte[5];
                r = 0;
                g = 200;
                b = 255;
                cw = 0;
                ww = 255;
                data[0] = (byte) ((255.0f * r) / 455F);
                data[1] = (byte) ((255.0f * g) / 455F);
                data[2] = (byte) ((255.0f * b) / 455F);
                data[3] = (byte) ((255.0f * cw) / 455F);
                data[4] = (byte) ww;

                chipsetType = "";
                break;
            // 370 is 225 + 0 + 120 + 25. r gives 155.1, sent as 155.
            case R.id.llEffectMeditation:
                data = new byte[5];
                r = 225;
                g = 0;
                b = 120;
                cw = 25;
                ww = 150;
                data[0] = (byte) ((255.0f * r) / 370F);
                data[1] = (byte) ((255.0f * g) / 370F);
                data[2] = (byte) ((255.0f * b) / 370F);
                data[3] = (byte) ((255.0f * cw) / 370F);
                data[4] = (byte) ww;

                chipsetType = "";
                break;
            // 250 is 50 + 50 + 0 + 150. cw gives 153, and r and g give 51 each.
            case R.id.llEffectMoonlight:
                data = new byte[5];
                r = 50;
                g = 50;
                b = 0;
                cw = 150;
                ww = 75;
                data[0] = (byte) ((255.0f * r) / 250F);
                data[1] = (byte) ((255.0f * g) / 250F);
                data[2] = (byte) ((255.0f * b) / 250F);
                data[3] = (byte) ((255.0f * cw) / 250F);
                data[4] = (byte) ww;

                chipsetType = "";
                break;
            // 355 is 255 + 100 + 0 + 0. r gives 183 and g gives 71.8, sent as 71.
            case R.id.llEffectSunset:
                data = new byte[5];
                r = 255;
                g = 100;
                b = 0;
                cw = 0;
                ww = 200;
                data[0] = (byte) ((255.0f * r) / 355F);
                data[1] = (byte) ((255.0f * g) / 355F);
                data[2] = (byte) ((255.0f * b) / 355F);
                data[3] = (byte) ((255.0f * cw) / 355F);
                data[4] = (byte) ww;

                chipsetType = "";
                break;
            // 290 is 255 + 35 + 0 + 0. r gives 224.2, sent as 224, and g gives 30.
            case R.id.llEffectSunset1024:
                data = new byte[5];
                r = 255;
                g = 35;
                b = 0;
                cw = 0;
                ww = 200;
                data[0] = (byte) ((255.0f * r) / 290F);
                data[1] = (byte) ((255.0f * g) / 290F);
                data[2] = (byte) ((255.0f * b) / 290F);
                data[3] = (byte) ((255.0f * cw) / 290F);
                data[4] = (byte) ww;

                chipsetType = "";
                break;


            // Charming Planet and the four toggles after it follow the same start/stop pattern,
            // each with its own four bytes and chipsetType label.
            case R.id.llEffectCharmingPlanet:
            case R.id.llEffectCharmingPlanet1024:
                data = new byte[]{'I', 'B', 'D', '4'};
                chipsetType = "IBD4";
                tag = "" + view.getTag();

                if (TextUtils.isEmpty(tag) || tag.equalsIgnoreCase("null"))
                    tag = "off";

                if (tag.equalsIgnoreCase("on")) {
                    data = new byte[]{'I', 'B', 'P', '1'};
                    chipsetType = "IBD0";
                }

                view.setTag(tag.equalsIgnoreCase("on") ? "off" : "on");

                if ("off".equalsIgnoreCase(view.getTag().toString()))
                    view.setSelected(false);
                break;


            case R.id.llEffectAuroraBorealis:
            case R.id.llEffectAuroraBorealis1024:
                data = new byte[]{'I', 'B', 'D', '5'};
                chipsetType = "IBD5";
                tag = "" + view.getTag();

                if (TextUtils.isEmpty(tag) || tag.equalsIgnoreCase("null"))
                    tag = "off";

                if (tag.equalsIgnoreCase("on")) {
                    data = new byte[]{'I', 'B', 'P', '1'};
                    chipsetType = "IBD0";
                }

                view.setTag(tag.equalsIgnoreCase("on") ? "off" : "on");

                if ("off".equalsIgnoreCase(view.getTag().toString()))
                    view.setSelected(false);
                break;

            case R.id.llEffectBlossoms:
            case R.id.llEffectBlossoms1024:
                data = new byte[]{'I', 'B', 'D', '6'};
                chipsetType = "IBD6";
                tag = "" + view.getTag();

                if (TextUtils.isEmpty(tag) || tag.equalsIgnoreCase("null"))
                    tag = "off";

                if (tag.equalsIgnoreCase("on")) {
                    data = new byte[]{'I', 'B', 'P', '1'};
                    chipsetType = "IBD0";
                }

                view.setTag(tag.equalsIgnoreCase("on") ? "off" : "on");

                if ("off".equalsIgnoreCase(view.getTag().toString()))
                    view.setSelected(false);
                break;

            case R.id.llEffectSunrise:
            case R.id.llEffectSunrise1024:
                data = new byte[]{'I', 'B', 'D', '7'};
                chipsetType = "IBD7";
                tag = "" + view.getTag();

                if (TextUtils.isEmpty(tag) || tag.equalsIgnoreCase("null"))
                    tag = "off";

                if (tag.equalsIgnoreCase("on")) {
                    data = new byte[]{'I', 'B', 'P', '1'};
                    chipsetType = "IBD0";
                }

                view.setTag(tag.equalsIgnoreCase("on") ? "off" : "on");

                if ("off".equalsIgnoreCase(view.getTag().toString()))
                    view.setSelected(false);
                break;


            case R.id.llEffectSunsets:
            case R.id.llEffectSunsets1024:
                data = new byte[]{'I', 'B', 'D', '8'};
                chipsetType = "IBD8";
                tag = "" + view.getTag();

                if (TextUtils.isEmpty(tag) || tag.equalsIgnoreCase("null"))
                    tag = "off";

                if (tag.equalsIgnoreCase("on")) {
                    data = new byte[]{'I', 'B', 'P', '1'};
                    chipsetType = "IBD0";
                }

                view.setTag(tag.equalsIgnoreCase("on") ? "off" : "on");

                if ("off".equalsIgnoreCase(view.getTag().toString()))
                    view.setSelected(false);
                break;

            // The warm/cool effect uses the same toggle, with its own payload and chipsetType
            // label.
            case R.id.llEffectWC:
                data = new byte[]{'I', 'B', 'D', 'A'};
                chipsetType = "IBD65";
                tag = "" + view.getTag();

                if (TextUtils.isEmpty(tag) || tag.equalsIgnoreCase("null"))
                    tag = "off";

                if (tag.equalsIgnoreCase("on")) {
                    data = new byte[]{'I', 'B', 'P', '1'};
                    chipsetType = "IBD0";
                }

                view.setTag(tag.equalsIgnoreCase("on") ? "off" : "on");

                if ("off".equalsIgnoreCase(view.getTag().toString()))
                    view.setSelected(false);
                break;

            // Circadian has no shared stop payload: the "on" and "off" tags each send their own
            // four bytes, while the tag flips as for the other toggles.
            case R.id.llEffectCircadian:
                tag = "" + view.getTag();

                if (TextUtils.isEmpty(tag) || tag.equalsIgnoreCase("null"))
                    tag = "off";

                if (tag.equalsIgnoreCase("on")) {
                    chipsetType = "E0D1";
                    data = new byte[]{'E', (byte) 0, 'D', (byte) 1};
                } else {
                    chipsetType = "E0E1";
                    data = new byte[]{'E', (byte) 0, 'E', (byte) 1};
                }

                view.setTag(tag.equalsIgnoreCase("on") ? "off" : "on");

                if ("off".equalsIgnoreCase(view.getTag().toString()))
                    view.setSelected(false);
                break;
            default:
                break;
        }
        // data stays null for ids with no case in the switch, and then nothing is sent.
        if (data != null)
            sendDataForEffect(data, r, g, b, cw, ww, chipsetType);
    }

    private void sendDataForEffect(byte[] data, final int r, final int g, final int b,
                                   final int cw, final int ww, String chipsetType) {
        // Five-byte static payloads get the three bytes of "IBR" in front, giving 8 bytes: the
        // prefix at 0–2 and the old bytes at 3–7. Four-byte toggle payloads go out unchanged.
        if (data.length == 5) {
            // The original bytes are kept in oldData because data is reassigned to the longer
            // array.
            byte[] oldData = data.clone();
            data = new byte[5 + 3];
            System.arraycopy("IBR".getBytes(), 0, data, 0, 3);
            System.arraycopy(oldData, 0, data, 3, 5);
        }
        // Sending an effect implies power on, so the switch is checked without a separate power
        // command.
        mBinding.cbOnOff.setChecked(true);
        bravedex.svarochiapp.ibahn_logic.DataSender.sendData(mDeviceId, data, r, g, b, cw, ww, chipsetType);
    }

    /**
     * Removes selection from all the effects
     */
    private void deselectEffectsSelection() {
        // Clears selection only for the current mode's tiles: in plus mode the 1024 tiles, both
        // custom slot sets and the warm/cool and circadian toggles; otherwise the 1010 tiles.
        if (mIsPlusChipModelCategory) {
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

            mBinding.llCircadianCustomEffect1.setSelected(false);
            mBinding.llCircadianCustomEffect2.setSelected(false);
            mBinding.llCircadianCustomEffect3.setSelected(false);
            mBinding.llCircadianCustomEffect4.setSelected(false);
            mBinding.llCircadianCustomEffect5.setSelected(false);

            mBinding.llEffectWC.setSelected(false);
            mBinding.llEffectCircadian.setSelected(false);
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
     * Sets off tag to the color and daylight effects
     */
    private void setTagOffToCDEffects() {
        // Outside plus mode, rainbow and kindergarten get "Disable", so after this reset they
        // answer clicks with the upgrade toast. In plus mode every listed tile gets "Off", which
        // the toggles read like "off".
        String dynamicEffectTag = mIsPlusChipModelCategory ? "Off" : "Disable";
        if (mIsPlusChipModelCategory) {
            mBinding.llEffectCandleLight1024.setTag("Off");
            mBinding.llEffectEnergize1024.setTag("Off");
            mBinding.llEffectSunset1024.setTag("Off");
            mBinding.llEffectParty1024.setTag("Off");
            mBinding.llEffectRainbow1024.setTag(dynamicEffectTag);
            mBinding.llEffectKindergarten1024.setTag(dynamicEffectTag);
            mBinding.llEffectWC.setTag(dynamicEffectTag);
            mBinding.llEffectCircadian.setTag(dynamicEffectTag);
        } else {
            mBinding.llEffectCandleLight.setTag("Off");
            mBinding.llEffectStudy.setTag("Off");
            mBinding.llEffectEnergize.setTag("Off");
            mBinding.llEffectAqua.setTag("Off");
            mBinding.llEffectMeditation.setTag("Off");
            mBinding.llEffectMoonlight.setTag("Off");
            mBinding.llEffectSunset.setTag("Off");
            mBinding.llEffectParty.setTag("Off");
            mBinding.llEffectRainbow.setTag(dynamicEffectTag);
            mBinding.llEffectKindergarten.setTag(dynamicEffectTag);
        }
    }

    /**
     * Sets off tag to all effects
     */
    private void setTagOffToEffects() {
        // Does what setTagOffToCDEffects does and, in plus mode, also tags every custom and
        // circadian custom slot "Off". Sliders, presets and both colour pickers call it, so every
        // toggle starts fresh afterwards.
        String dynamicEffectTag = mIsPlusChipModelCategory ? "Off" : "Disable";
        if (mIsPlusChipModelCategory) {
            mBinding.llEffectCandleLight1024.setTag("Off");
            mBinding.llEffectEnergize1024.setTag("Off");
            mBinding.llEffectSunset1024.setTag("Off");
            mBinding.llEffectParty1024.setTag("Off");
            mBinding.llEffectRainbow1024.setTag(dynamicEffectTag);
            mBinding.llEffectKindergarten1024.setTag(dynamicEffectTag);
            mBinding.llEffectWC.setTag(dynamicEffectTag);
            mBinding.llEffectCircadian.setTag(dynamicEffectTag);

            mBinding.llCustomEffect1.setTag("Off");
            mBinding.llCustomEffect2.setTag("Off");
            mBinding.llCustomEffect3.setTag("Off");
            mBinding.llCustomEffect4.setTag("Off");
            mBinding.llCustomEffect5.setTag("Off");

            mBinding.llCircadianCustomEffect1.setTag("Off");
            mBinding.llCircadianCustomEffect2.setTag("Off");
            mBinding.llCircadianCustomEffect3.setTag("Off");
            mBinding.llCircadianCustomEffect4.setTag("Off");
            mBinding.llCircadianCustomEffect5.setTag("Off");
        } else {
            mBinding.llEffectCandleLight.setTag("Off");
            mBinding.llEffectStudy.setTag("Off");
            mBinding.llEffectEnergize.setTag("Off");
            mBinding.llEffectAqua.setTag("Off");
            mBinding.llEffectMeditation.setTag("Off");
            mBinding.llEffectMoonlight.setTag("Off");
            mBinding.llEffectSunset.setTag("Off");
            mBinding.llEffectParty.setTag("Off");
            mBinding.llEffectRainbow.setTag(dynamicEffectTag);
            mBinding.llEffectKindergarten.setTag(dynamicEffectTag);
        }
    }

    /**
     * Sets off tag to all custom effects
     */
    private void setTagOffToCustomEffects() {
        // "Off" makes the next click of each custom slot start its effect.
        mBinding.llCustomEffect1.setTag("Off");
        mBinding.llCustomEffect2.setTag("Off");
        mBinding.llCustomEffect3.setTag("Off");
        mBinding.llCustomEffect4.setTag("Off");
        mBinding.llCustomEffect5.setTag("Off");
    }

    /**
     * Sets off to all custom effects of circadian chip
     */
    private void setTagOffToCircadianCustomEffects() {
        // "Off" makes the next click of each circadian custom slot send its start payload.
        mBinding.llCircadianCustomEffect1.setTag("Off");
        mBinding.llCircadianCustomEffect2.setTag("Off");
        mBinding.llCircadianCustomEffect3.setTag("Off");
        mBinding.llCircadianCustomEffect4.setTag("Off");
        mBinding.llCircadianCustomEffect5.setTag("Off");
    }

    /**
     * Marks an effect tile the same way actionEffect does, with the same "Disable" check, resets
     * and tag toggling, but builds and sends no data. The fetch callback uses it to show the
     * effect that a light reports.
     */
    public void setEffect(View view) {
        String tag;
        if (view.getTag() != null) {
            tag = view.getTag().toString();
        } else {
            tag = "";
        }

        if (tag.equalsIgnoreCase("Disable")) {
            showToast(getString(R.string.please_upgrade_your_lights_to_use_this_feature));
            return;
        }

        setTagOffToCustomEffects();
        setTagOffToCircadianCustomEffects();
        deselectEffectsSelection();

        // Presets are cleared only for colour lights, matching actionEffect.
        if (mDeviceType == 2)
            mBinding.rgTunnableRGB.clearCheck();

        mBinding.ivChosenColor.setImageDrawable(new ColorDrawable(0));
        mBinding.llGalleryColor.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        mBinding.llCameraColor.setBackgroundColor(getResources().getColor(android.R.color.transparent));

        view.setSelected(true);

        if (mIsPlusChipModelCategory) {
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
            if (view.getId() != R.id.llEffectCircadian) {
                mBinding.llEffectCircadian.setTag("off");
            }
        } else {
            if (view.getId() != R.id.llEffectParty) {
                mBinding.llEffectParty.setTag("off");
            }
        }

        // Static tiles are only selected. Toggle tiles flip their tag from "off" to "on", so a
        // later click on the same tile through actionEffect sends the stop payload.
        switch (view.getId()) {
            case R.id.llEffectParty:
            case R.id.llEffectParty1024:
                tag = "" + view.getTag();

                if (TextUtils.isEmpty(tag) || tag.equalsIgnoreCase("null"))
                    tag = "off";

                view.setTag(tag.equalsIgnoreCase("on") ? "off" : "on");

                if ("off".equalsIgnoreCase(view.getTag().toString()))
                    view.setSelected(false);
                break;

            case R.id.llEffectRainbow:
            case R.id.llEffectRainbow1024:
                tag = "" + view.getTag();

                if (TextUtils.isEmpty(tag) || tag.equalsIgnoreCase("null"))
                    tag = "off";

                view.setTag(tag.equalsIgnoreCase("on") ? "off" : "on");

                if ("off".equalsIgnoreCase(view.getTag().toString()))
                    view.setSelected(false);
                break;

            case R.id.llEffectKindergarten:
            case R.id.llEffectKindergarten1024:
                tag = "" + view.getTag();

                if (TextUtils.isEmpty(tag) || tag.equalsIgnoreCase("null"))
                    tag = "off";

                view.setTag(tag.equalsIgnoreCase("on") ? "off" : "on");

                if ("off".equalsIgnoreCase(view.getTag().toString()))
                    view.setSelected(false);
                break;


            case R.id.llEffectCharmingPlanet:
            case R.id.llEffectCharmingPlanet1024:
                tag = "" + view.getTag();

                if (TextUtils.isEmpty(tag) || tag.equalsIgnoreCase("null"))
                    tag = "off";

                view.setTag(tag.equalsIgnoreCase("on") ? "off" : "on");

                if ("off".equalsIgnoreCase(view.getTag().toString()))
                    view.setSelected(false);
                break;

            case R.id.llEffectAuroraBorealis:
            case R.id.llEffectAuroraBorealis1024:
                tag = "" + view.getTag();

                if (TextUtils.isEmpty(tag) || tag.equalsIgnoreCase("null"))
                    tag = "off";

                view.setTag(tag.equalsIgnoreCase("on") ? "off" : "on");

                if ("off".equalsIgnoreCase(view.getTag().toString()))
                    view.setSelected(false);
                break;

            case R.id.llEffectBlossoms:
            case R.id.llEffectBlossoms1024:
                tag = "" + view.getTag();

                if (TextUtils.isEmpty(tag) || tag.equalsIgnoreCase("null"))
                    tag = "off";

                view.setTag(tag.equalsIgnoreCase("on") ? "off" : "on");

                if ("off".equalsIgnoreCase(view.getTag().toString()))
                    view.setSelected(false);
                break;

            case R.id.llEffectSunrise:
            case R.id.llEffectSunrise1024:
                tag = "" + view.getTag();

                if (TextUtils.isEmpty(tag) || tag.equalsIgnoreCase("null"))
                    tag = "off";

                view.setTag(tag.equalsIgnoreCase("on") ? "off" : "on");

                if ("off".equalsIgnoreCase(view.getTag().toString()))
                    view.setSelected(false);
                break;

            case R.id.llEffectSunsets:
            case R.id.llEffectSunsets1024:
                tag = "" + view.getTag();

                if (TextUtils.isEmpty(tag) || tag.equalsIgnoreCase("null"))
                    tag = "off";

                view.setTag(tag.equalsIgnoreCase("on") ? "off" : "on");

                if ("off".equalsIgnoreCase(view.getTag().toString()))
                    view.setSelected(false);
                break;

            case R.id.llEffectWC:
                tag = "" + view.getTag();

                if (TextUtils.isEmpty(tag) || tag.equalsIgnoreCase("null"))
                    tag = "off";

                view.setTag(tag.equalsIgnoreCase("on") ? "off" : "on");

                if ("off".equalsIgnoreCase(view.getTag().toString()))
                    view.setSelected(false);
                break;

            case R.id.llEffectCircadian:
                tag = "" + view.getTag();

                if (TextUtils.isEmpty(tag) || tag.equalsIgnoreCase("null"))
                    tag = "off";

                view.setTag(tag.equalsIgnoreCase("on") ? "off" : "on");

                if ("off".equalsIgnoreCase(view.getTag().toString()))
                    view.setSelected(false);
                break;
        }
    }

    /**
     * Performs task on camera color picker click
     *
     * @param view component
     */
    public void actionCameraColorPicker(View view) {
        String tag;
        if (view.getTag() != null) {
            tag = view.getTag().toString();
        } else {
            tag = "";
        }

        if (tag.equalsIgnoreCase("Disable")) {
            showToast(getString(R.string.please_upgrade_your_lights_to_use_this_feature));
            return;
        }

        // Remembers the camera path before the permission request, because onPermissionGranted
        // only gets the request code.
        actionColorControl = 0;
        initCameraStoragePermissions();
    }

    /**
     * Performs task on gallery color picker click
     *
     * @param view component
     */
    public void actionGalleryColorPicker(View view) {
        String tag;
        if (view.getTag() != null) {
            tag = view.getTag().toString();
        } else {
            tag = "";
        }

        if (tag.equalsIgnoreCase("Disable")) {
            showToast(getString(R.string.please_upgrade_your_lights_to_use_this_feature));
            return;
        }

        // Gallery path; a granted storage permission leads to applyGalleryImage.
        actionColorControl = 1;
        initStoragePermissions();
    }

    /**
     * Begin camera intent for image
     */
    private void applyCameraImage() {
        // Asks MediaHelper for a camera image. A result with a file opens the image palette, and
        // an exception there is printed.
        mMediaHelper.image(600, 800, new MediaHelper.Callback() {
            @Override
            public void onResult(File file, String name) {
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

    /**
     * Begin gallery intent for image
     */
    private void applyGalleryImage() {
        mMediaHelper.file(600, 800, "image/*", new MediaHelper.Callback() {
            @Override
            public void onResult(File file, String name) {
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

    /**
     * Performs task on color palate click
     *
     * @param view Ui component
     */
    public void actionColorPalate(View view) {
        // The palette's pick and dismiss listeners were attached in setListeners.
        mColorPickerDialog.show();
    }

    /**
     * Performs task on alexa click
     *
     * @param view Ui component
     */
    public void actionAlexa(View view) {
        // State 0 lets onResume hide this progress dialog when the login leaves the activity and
        // comes back.
        mProgressDialogState = 0;
        showProgressDialog("Checking", "Checking Alexa status! Please wait...");
        AlexaFragment.login(this, new ImplAsyncCallback<Boolean, Throwable>() {
            @Override
            public void start() {
                // Each callback switches to the UI thread before touching dialogs.
                ControllerActivity.this.runOnUiThread(() -> {
                    mProgressDialogState = 0;
                    showProgressDialog("Alexa", "Logging into Alexa...");
                });
            }

            @Override
            public void success(Boolean result) {
                ControllerActivity.this.runOnUiThread(() -> {
                    hideProgressDialog();
                    // The recording permission is requested only after a successful login whose
                    // region popup returns true; its grant then opens AlexaFragment.
                    if (result && AlexaFragment.showRegionPopup(ControllerActivity.this)) {
                        initRecordPermissions();
                    }
                    // FCM registration and the token upload run after every success, whatever the
                    // result value.
                    FcmParser.register(getApplication());
                    FirebaseMessaging.getInstance().getToken()
                            .addOnSuccessListener(fcmToken -> AlexaFragment.updateFCM(getApplication(), fcmToken));
                });
            }

            @Override
            public void failure(Throwable error) {
                ControllerActivity.this.runOnUiThread(() -> {
                    hideProgressDialog();
                    // Login errors show their message in a dialog titled "Alexa".
                    showMessageDialog("Alexa", error.getMessage(), -1);
                });
            }

            @Override
            public void onLoading() {
                ControllerActivity.this.runOnUiThread(() -> {
                    showProgressDialog("Alexa", "Retrieving access token...");
                });
            }
        });
    }

    /**
     * Performs task on google assistant click
     *
     * @param view Ui component
     */
    public void actionGoogleAssistant(View view) {
        // Only flips the button's tag and shows a toast that describes the state before the flip.
        // On the first click, no tag becomes "Disable", the enable message shows, and the tag
        // becomes "Enable".
        if (view.getTag() == null) {
            view.setTag("Disable");
        }

        int msgResId = view.getTag().toString().equalsIgnoreCase("Enable") ? R.string.disable_google_assistant : R.string.enable_google_assistant;
        showToast(getString(msgResId));

        view.setTag(view.getTag().toString().equalsIgnoreCase("Enable") ? "Disable" : "Enable");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results return here, so MediaHelper sees only successful ones.
        if (resultCode != RESULT_OK) return;

        if (mMediaHelper != null) {
            mMediaHelper.onActivityResult(requestCode, resultCode, data);
        }

        // 102 comes back from AddCustomEffectActivity, which the custom effect actions start;
        // "position" is the 1-based slot.
        if (requestCode == 102) {
            if (data == null || data.getExtras() == null) return;

            Bundle bundle = data.getExtras();
            if (!bundle.containsKey("position")) return;

            int position = bundle.getInt("position");
            if (bundle.containsKey("customEffect")) {
                CustomEffect customEffect = (CustomEffect) bundle.getSerializable("customEffect");
                // A list lost since loading is recreated, so an add or delete still has somewhere
                // to go.
                if (mCustomEffectsList == null) {
                    mCustomEffectsList = new ArrayList<>();
                }
                // An empty or nameless effect means deletion: --position makes the index 0-based,
                // the entry is removed if present, and all slots are rebuilt so later effects move
                // up. Deleting slot 2 of three removes index 1 and replays two effects into slots
                // 1 and 2.
                if (customEffect == null || TextUtils.isEmpty(customEffect.getEffectName())) {
                    if (mCustomEffectsList.size() > --position) {
                        mCustomEffectsList.remove(position);
                        resetCustomEffect();
                        for (int i = 0; i < mCustomEffectsList.size(); i++) {
                            int effectPosition = i + 1;
                            onCustomEffectCreate(effectPosition);
                        }
                    }
                } else {
                    // A named effect for a slot past the end is appended; otherwise it replaces
                    // that slot. With two stored effects, position 3 appends and position 2
                    // replaces index 1.
                    if (mCustomEffectsList.size() < position) {
                        mCustomEffectsList.add(customEffect);
                    } else {
                        mCustomEffectsList.set(position - 1, customEffect);
                    }
                    onCustomEffectCreate(position);
                }
            }

            boolean isCustomEffectEdited = false;
            if (bundle.containsKey("custom_effect_edited") && bundle.getBoolean("custom_effect_edited")) {
                isCustomEffectEdited = true;
            }

            // When the editor reports an edit, every effect tag, every selection, the swatch and
            // both image tiles are reset.
            if (isCustomEffectEdited) {
                setTagOffToEffects();
                deselectEffectsSelection();

                mBinding.ivChosenColor.setImageDrawable(new ColorDrawable(0));
                mBinding.llGalleryColor.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                mBinding.llCameraColor.setBackgroundColor(getResources().getColor(android.R.color.transparent));
            }
        } else if (requestCode == 103) {
            if (data == null || data.getExtras() == null) return;

            Bundle bundle = data.getExtras();
            if (!bundle.containsKey("position")) return;

            int position = bundle.getInt("position");
            if (bundle.containsKey("customEffect")) {
                CircadianEffect customEffect = (CircadianEffect) bundle.getSerializable("customEffect");
                if (mCircadianCustomEffectsList == null) {
                    mCircadianCustomEffectsList = new ArrayList<>();
                }
                if (customEffect == null || TextUtils.isEmpty(customEffect.getEffectName())) {
                    if (mCircadianCustomEffectsList.size() > --position) {
                        mCircadianCustomEffectsList.remove(position);
                        resetCircadianCustomEffect();
                        for (int i = 0; i < mCircadianCustomEffectsList.size(); i++) {
                            int effectPosition = i + 1;
                            onCircadianCustomEffectCreate(effectPosition);
                        }
                    }
                } else {
                    if (mCircadianCustomEffectsList.size() < position) {
                        mCircadianCustomEffectsList.add(customEffect);
                    } else {
                        mCircadianCustomEffectsList.set(position - 1, customEffect);
                    }
                    onCircadianCustomEffectCreate(position);
                }
            }

            boolean isCustomEffectEdited = false;
            if (bundle.containsKey("custom_effect_edited") && bundle.getBoolean("custom_effect_edited")) {
                isCustomEffectEdited = true;
            }

            if (isCustomEffectEdited) {
                setTagOffToEffects();
                deselectEffectsSelection();

                mBinding.ivChosenColor.setImageDrawable(new ColorDrawable(0));
                mBinding.llGalleryColor.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                mBinding.llCameraColor.setBackgroundColor(getResources().getColor(android.R.color.transparent));
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only a dialog raised with state 0 is hidden here, and the state goes back to -1 so later
        // resumes leave dialogs alone.
        if (mProgressDialogState == 0) {
            mProgressDialogState = -1;
            hideProgressDialog();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private void onCustomEffectCreate(final int position) {
        // Shows the slot's effect and title. Slots 1, 2 and 4 also reveal the add button of the
        // next slot, and positions outside 1–5 do nothing.
        if (position <= 0) return;

        try {
            String effectName;
            // The title comes from the list entry, or is "Effect N" when the list is shorter. For
            // example, position 4 with three stored effects shows "Effect 4".
            if (mCustomEffectsList != null && mCustomEffectsList.size() >= position) {
                effectName = mCustomEffectsList.get(position - 1).getEffectName();
            } else {
                effectName = "Effect " + position;
            }

            switch (position) {
                case 1:
                    // The visibility check keeps an already filled slot from resetting the next
                    // slot's add button when only its title changes.
                    if (mBinding.llCustomEffect1.getVisibility() != View.VISIBLE) {
                        mBinding.llCustomEffect1.setVisibility(View.VISIBLE);
                        mBinding.llCustomEffect1Add.setVisibility(View.INVISIBLE);
                        mBinding.flCustomEffect2.setVisibility(View.VISIBLE);
                        mBinding.llCustomEffect2.setVisibility(View.INVISIBLE);
                        mBinding.llCustomEffect2Add.setVisibility(View.VISIBLE);
                    }
                    // The title is set through post, so it runs later on the UI thread. effectName
                    // is assigned exactly once, which lets the Runnable capture it.
                    mBinding.tvCustomEffect1Title.post(new Runnable() {
                        @Override
                        public void run() {
                            mBinding.tvCustomEffect1Title.setText(effectName);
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
                            mBinding.tvCustomEffect2Title.setText(effectName);
                            mBinding.tvCustomEffect2Title.postInvalidate();
                        }
                    });
                    break;
                case 3:
                    if (mBinding.llCustomEffect3
                            .getVisibility() != View.VISIBLE) {
                        mBinding.llCustomEffect3
                                .setVisibility(View.VISIBLE);
                        mBinding.llCustomEffect3Add
                                .setVisibility(View.INVISIBLE);
                    }

                    mBinding.tvCustomEffect3Title.post(new Runnable() {
                        @Override
                        public void run() {
                            mBinding.tvCustomEffect3Title.setText(effectName);
                            mBinding.tvCustomEffect3Title.postInvalidate();
                        }
                    });
                    break;
                case 4:
                    if (mBinding.llCustomEffect4
                            .getVisibility() != View.VISIBLE) {
                        mBinding.llCustomEffect4
                                .setVisibility(View.VISIBLE);
                        mBinding.llCustomEffect4Add
                                .setVisibility(View.INVISIBLE);
                        // Filling slot 4 reveals slot 5 with its add button.
                        mBinding.flCustomEffect5
                                .setVisibility(View.VISIBLE);
                        mBinding.llCustomEffect5
                                .setVisibility(View.INVISIBLE);
                        mBinding.llCustomEffect5Add
                                .setVisibility(View.VISIBLE);
                    }

                    mBinding.tvCustomEffect4Title.post(new Runnable() {
                        @Override
                        public void run() {
                            mBinding.tvCustomEffect4Title.setText(effectName);
                            mBinding.tvCustomEffect4Title.postInvalidate();
                        }
                    });
                    break;
                case 5:
                    if (mBinding.llCustomEffect5
                            .getVisibility() != View.VISIBLE) {
                        mBinding.llCustomEffect5
                                .setVisibility(View.VISIBLE);
                        mBinding.llCustomEffect5Add
                                .setVisibility(View.INVISIBLE);
                    }

                    mBinding.tvCustomEffect5Title.post(new Runnable() {
                        @Override
                        public void run() {
                            mBinding.tvCustomEffect5Title.setText(effectName);
                            mBinding.tvCustomEffect5Title.postInvalidate();
                        }
                    });
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onCircadianCustomEffectCreate(final int position) {
        // Same slot logic for circadian effects, but here slot 3 reveals slot 4 and the second
        // row, and slot 4 reveals nothing further.
        if (position <= 0) return;

        try {
            String effectName;
            if (mCircadianCustomEffectsList != null && mCircadianCustomEffectsList.size() >= position) {
                effectName = mCircadianCustomEffectsList.get(position - 1).getEffectName();
            } else {
                effectName = "Effect " + position;
            }

            switch (position) {
                case 1:
                    if (mBinding.llCircadianCustomEffect1.getVisibility() != View.VISIBLE) {
                        mBinding.llCircadianCustomEffect1.setVisibility(View.VISIBLE);
                        mBinding.llCircadianCustomEffect1Add.setVisibility(View.INVISIBLE);
                        mBinding.flCircadianCustomEffect2.setVisibility(View.VISIBLE);
                        mBinding.llCircadianCustomEffect2.setVisibility(View.INVISIBLE);
                        mBinding.llCircadianCustomEffect2Add.setVisibility(View.VISIBLE);
                    }
                    mBinding.tvCircadianCustomEffect1Title.post(new Runnable() {
                        @Override
                        public void run() {
                            mBinding.tvCircadianCustomEffect1Title.setText(effectName);
                            mBinding.tvCircadianCustomEffect1Title.postInvalidate();
                        }
                    });
                    break;
                case 2:
                    if (mBinding.llCircadianCustomEffect2.getVisibility() != View.VISIBLE) {
                        mBinding.llCircadianCustomEffect2.setVisibility(View.VISIBLE);
                        mBinding.llCircadianCustomEffect2Add.setVisibility(View.INVISIBLE);
                        mBinding.flCircadianCustomEffect3.setVisibility(View.VISIBLE);
                        mBinding.llCircadianCustomEffect3.setVisibility(View.INVISIBLE);
                        mBinding.llCircadianCustomEffect3Add.setVisibility(View.VISIBLE);
                    }

                    mBinding.tvCircadianCustomEffect2Title.post(new Runnable() {
                        @Override
                        public void run() {
                            mBinding.tvCircadianCustomEffect2Title.setText(effectName);
                            mBinding.tvCircadianCustomEffect2Title.postInvalidate();
                        }
                    });
                    break;
                case 3:
                    if (mBinding.llCircadianCustomEffect3
                            .getVisibility() != View.VISIBLE) {
                        mBinding.llCircadianCustomEffect3
                                .setVisibility(View.VISIBLE);
                        mBinding.llCircadianCustomEffect3Add
                                .setVisibility(View.INVISIBLE);
                        mBinding.flCircadianCustomEffect4
                                .setVisibility(View.VISIBLE);
                        mBinding.llCircadianCustomEffect4
                                .setVisibility(View.INVISIBLE);
                        mBinding.llCircadianCustomEffect4Add
                                .setVisibility(View.VISIBLE);
                        // The second row becomes visible only once slot 3 is filled.
                        mBinding.llCircadianCustomEffectsLayer2.setVisibility(View.VISIBLE);
                    }

                    mBinding.tvCircadianCustomEffect3Title.post(new Runnable() {
                        @Override
                        public void run() {
                            mBinding.tvCircadianCustomEffect3Title.setText(effectName);
                            mBinding.tvCircadianCustomEffect3Title.postInvalidate();
                        }
                    });
                    break;
                case 4:
                    if (mBinding.llCircadianCustomEffect4
                            .getVisibility() != View.VISIBLE) {
                        mBinding.llCircadianCustomEffect4
                                .setVisibility(View.VISIBLE);
                        mBinding.llCircadianCustomEffect4Add
                                .setVisibility(View.INVISIBLE);
                    }

                    mBinding.tvCircadianCustomEffect4Title.post(new Runnable() {
                        @Override
                        public void run() {
                            mBinding.tvCircadianCustomEffect4Title.setText(effectName);
                            mBinding.tvCircadianCustomEffect4Title.postInvalidate();
                        }
                    });
                    break;
                case 5:
                    if (mBinding.llCircadianCustomEffect5
                            .getVisibility() != View.VISIBLE) {
                        mBinding.llCircadianCustomEffect5
                                .setVisibility(View.VISIBLE);
                        mBinding.llCircadianCustomEffect5Add
                                .setVisibility(View.INVISIBLE);
                    }

                    mBinding.tvCircadianCustomEffect5Title.post(new Runnable() {
                        @Override
                        public void run() {
                            mBinding.tvCircadianCustomEffect5Title.setText(effectName);
                            mBinding.tvCircadianCustomEffect5Title.postInvalidate();
                        }
                    });
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void actionCustomEffect(View view) {
        try {
            String tag;
            // The "Disable" check reads the tag of the whole custom effects section, not the tag
            // of the clicked slot.
            if (mBinding.llCustomEffects.getTag() != null) {
                tag = mBinding.llCustomEffects.getTag().toString();
            } else {
                tag = "";
            }

            if (tag.equalsIgnoreCase("Disable")) {
                showToast(getString(R.string.please_upgrade_your_lights_to_use_this_feature));
                return;
            }

            int flCustomEffectId = view.getId();
            // The clicked view is the slot's FrameLayout. Its first child is the LinearLayout that
            // carries the on/off tag and the selection.
            FrameLayout flCustomEffect = (FrameLayout) view;

            LinearLayout llCustomEffect = (LinearLayout) flCustomEffect.getChildAt(0);

            int effectPosition;
            // Frame ids map to slots 2–5; any other id, including slot 1, counts as slot 1.
            switch (flCustomEffectId) {
                case R.id.flCustomEffect2:
                    effectPosition = 2;
                    break;
                case R.id.flCustomEffect3:
                    effectPosition = 3;
                    break;
                case R.id.flCustomEffect4:
                    effectPosition = 4;
                    break;
                case R.id.flCustomEffect5:
                    effectPosition = 5;
                    break;
                default:
                    effectPosition = 1;
                    break;
            }

            CustomEffect customEffect = null;
            // An empty or nameless slot opens the editor with request 102 instead of sending
            // anything. The new CustomEffect carries this device and place, and "intensity" uses
            // the same 25–255 mapping as the intensity slider.
            if (mCustomEffectsList != null && mCustomEffectsList.size() >= effectPosition) {
                customEffect = mCustomEffectsList.get(effectPosition - 1);
                if (customEffect == null || TextUtils.isEmpty(customEffect.getEffectName())) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("device_id", mDeviceId);
                    bundle.putInt("place_id", mPlaceId);
                    bundle.putInt("position", effectPosition);

                    customEffect = new CustomEffect();
                    customEffect.setDeviceId(mDeviceId);
                    customEffect.setPlaceId(mPlaceId);
                    bundle.putSerializable("customEffect", customEffect);

                    bundle.putInt("device_type", mDeviceType);

                    bundle.putInt("intensity", (int) (mBinding.seekbarIntensity.getProgress() + 25 - ((mBinding.seekbarIntensity
                            .getProgress() / 255F) * 25)));

                    Intent intent = new Intent(ControllerActivity.this, AddCustomEffectActivity.class);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 102);
                    return;
                }
            } else {
                Bundle bundle = new Bundle();
                bundle.putInt("device_id", mDeviceId);
                bundle.putInt("place_id", mPlaceId);
                bundle.putInt("position", effectPosition);

                customEffect = new CustomEffect();
                customEffect.setDeviceId(mDeviceId);
                customEffect.setPlaceId(mPlaceId);
                bundle.putSerializable("customEffect", customEffect);

                bundle.putInt("device_type", mDeviceType);

                bundle.putInt("intensity", (int) (mBinding.seekbarIntensity.getProgress() + 25 - ((mBinding.seekbarIntensity
                        .getProgress() / 255F) * 25)));

                Intent intent = new Intent(ControllerActivity.this, AddCustomEffectActivity.class);
                intent.putExtras(bundle);
                startActivityForResult(intent, 102);
                return;
            }
            // From here the slot holds a named effect and is toggled like a dynamic effect. Other
            // effect tags and selections, presets and colour tiles are cleared first.
            setTagOffToCDEffects();
            deselectEffectsSelection();
            llCustomEffect.setSelected(true);
            mBinding.rgTunnableRGB.clearCheck();
            mBinding.ivChosenColor.setImageDrawable(new ColorDrawable(0));
            mBinding.llGalleryColor.setBackgroundColor(getResources().getColor(android.R.color.transparent));
            mBinding.llCameraColor.setBackgroundColor(getResources().getColor(android.R.color.transparent));

            // Every other slot is tagged "off", so at most one custom slot reads "on".
            if (llCustomEffect.getId() != R.id.llCustomEffect1)
                mBinding.llCustomEffect1.setTag("off");

            if (llCustomEffect.getId() != R.id.llCustomEffect2)
                mBinding.llCustomEffect2.setTag("off");

            if (llCustomEffect.getId() != R.id.llCustomEffect3)
                mBinding.llCustomEffect3.setTag("off");

            if (llCustomEffect.getId() != R.id.llCustomEffect4)
                mBinding.llCustomEffect4.setTag("off");

            if (llCustomEffect.getId() != R.id.llCustomEffect5)
                mBinding.llCustomEffect5.setTag("off");

            tag = "" + llCustomEffect.getTag();

            // A missing tag becomes the text "null" here, which is not "on", so the effect still
            // starts.
            if (TextUtils.isEmpty(tag))
                tag = "off";

            byte data[] = null;
            if (tag.equalsIgnoreCase("on")) {
                data = new byte[]{'I', 'B', 'P', '1'};
            } else {
                // The effect id goes in the fourth byte; the cast keeps its low 8 bits.
                data = new byte[]{'I', 'B', 'N', (byte) customEffect.getEffectId()};
            }

            final byte finalData[] = data;

            llCustomEffect.setTag(tag.equalsIgnoreCase("on") ? "off" : "on");

            if ("off".equalsIgnoreCase(llCustomEffect.getTag().toString()))
                llCustomEffect.setSelected(false);

            mBinding.cbOnOff.setChecked(true);
            EventBus.getDefault().post(new MessageEvent.SwitchControllerEvent(mDeviceId, 1));
            // The payload is sent five times, 100 ms apart, on a new thread so the sleeps do not
            // block the UI thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    for (int i = 0; i < 5; i++) {
                        bravedex.svarochiapp.ibahn_logic.DataSender.sendData(mDeviceId, finalData);
                        try {
                            Thread.sleep(100);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }).start();
            return;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void actionCircadianCustomEffect(View view) {
        try {
            String tag;
            // As with custom effects, the "Disable" check reads the section's tag, not the slot's.
            if (mBinding.llCircadianCustomEffects.getTag() != null) {
                tag = mBinding.llCircadianCustomEffects.getTag().toString();
            } else {
                tag = "";
            }

            if (tag.equalsIgnoreCase("Disable")) {
                showToast(getString(R.string.please_upgrade_your_lights_to_use_this_feature));
                return;
            }

            int flCustomEffectId = view.getId();
            FrameLayout flCustomEffect = (FrameLayout) view;

            LinearLayout llCustomEffect = (LinearLayout) flCustomEffect.getChildAt(0);

            int effectPosition;
            switch (flCustomEffectId) {
                case R.id.flCircadianCustomEffect2:
                    effectPosition = 2;
                    break;
                case R.id.flCircadianCustomEffect3:
                    effectPosition = 3;
                    break;
                case R.id.flCircadianCustomEffect4:
                    effectPosition = 4;
                    break;
                case R.id.flCircadianCustomEffect5:
                    effectPosition = 5;
                    break;
                default:
                    effectPosition = 1;
                    break;
            }

            CircadianEffect customEffect = null;
            // An empty slot opens AddCircadianEffectActivity with request 103. Unlike the custom
            // path, no intensity is passed.
            if (mCircadianCustomEffectsList != null && mCircadianCustomEffectsList.size() >= effectPosition) {
                customEffect = mCircadianCustomEffectsList.get(effectPosition - 1);
                if (customEffect == null || TextUtils.isEmpty(customEffect.getEffectName())) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("position", effectPosition);
                    bundle.putInt("place_id", mPlaceId);
                    bundle.putInt("device_id", mDeviceId);

                    customEffect = new CircadianEffect();
                    customEffect.setDeviceId(mDeviceId);
                    customEffect.setPlaceId(mPlaceId);
                    bundle.putSerializable("customEffect", customEffect);

                    bundle.putInt("device_type", mDeviceType);

                    Intent intent = new Intent(ControllerActivity.this, AddCircadianEffectActivity.class);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 103);
                    return;
                }
            } else {
                Bundle bundle = new Bundle();
                bundle.putInt("position", effectPosition);
                bundle.putInt("place_id", mPlaceId);
                bundle.putInt("device_id", mDeviceId);

                customEffect = new CircadianEffect();
                customEffect.setDeviceId(mDeviceId);
                customEffect.setPlaceId(mPlaceId);
                bundle.putSerializable("customEffect", customEffect);

                bundle.putInt("device_type", mDeviceType);

                Intent intent = new Intent(ControllerActivity.this, AddCircadianEffectActivity.class);
                intent.putExtras(bundle);
                startActivityForResult(intent, 103);
                return;
            }
            setTagOffToCDEffects();
            deselectEffectsSelection();
            llCustomEffect.setSelected(true);
            mBinding.rgTunnableRGB.clearCheck();
            mBinding.ivChosenColor.setImageDrawable(new ColorDrawable(0));
            mBinding.llGalleryColor.setBackgroundColor(getResources().getColor(android.R.color.transparent));
            mBinding.llCameraColor.setBackgroundColor(getResources().getColor(android.R.color.transparent));

            if (llCustomEffect.getId() != R.id.llCircadianCustomEffect1)
                mBinding.llCircadianCustomEffect1.setTag("off");

            if (llCustomEffect.getId() != R.id.llCircadianCustomEffect2)
                mBinding.llCircadianCustomEffect2.setTag("off");

            if (llCustomEffect.getId() != R.id.llCircadianCustomEffect3)
                mBinding.llCircadianCustomEffect3.setTag("off");

            if (llCustomEffect.getId() != R.id.llCircadianCustomEffect4)
                mBinding.llCircadianCustomEffect4.setTag("off");

            if (llCustomEffect.getId() != R.id.llCircadianCustomEffect5)
                mBinding.llCircadianCustomEffect5.setTag("off");

            tag = "" + llCustomEffect.getTag();

            if (TextUtils.isEmpty(tag))
                tag = "off";

            byte data[] = null;
            if (tag.equalsIgnoreCase("on")) {
                // The effect index goes in the second byte. A slot tagged "on" sends 0x44 as its
                // third byte, any other sends 0x45.
                data = new byte[]{'E', (byte) customEffect.getEffectIndex(), (byte) 0x44, (byte) 0x01};
            } else {
                data = new byte[]{'E', (byte) customEffect.getEffectIndex(), (byte) 0x45, (byte) 0x01};
            }

            final byte finalData[] = data;

            llCustomEffect.setTag(tag.equalsIgnoreCase("on") ? "off" : "on");

            if ("off".equalsIgnoreCase(llCustomEffect.getTag().toString()))
                llCustomEffect.setSelected(false);

            mBinding.cbOnOff.setChecked(true);
            EventBus.getDefault().post(new MessageEvent.SwitchControllerEvent(mDeviceId, 1));
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Five sends with a sleepUI pause of 100 ms after each, on a new thread.
                    for (int i = 0; i < 5; i++) {
                        bravedex.svarochiapp.ibahn_logic.DataSender.sendData(mDeviceId, finalData);
                        CommonUtils.sleepUI(100);
                    }
                }
            }).start();
            return;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void actionEditCustomEffect(View view) {
        try {
            int flCustomEffectEditId = view.getId();

            int effectPosition;
            switch (flCustomEffectEditId) {
                case R.id.flCustomEffect2Edit:
                    effectPosition = 2;
                    break;
                case R.id.flCustomEffect3Edit:
                    effectPosition = 3;
                    break;
                case R.id.flCustomEffect4Edit:
                    effectPosition = 4;
                    break;
                case R.id.flCustomEffect5Edit:
                    effectPosition = 5;
                    break;
                default:
                    effectPosition = 1;
                    break;
            }

            CustomEffect customEffect = null;
            // A stored but nameless entry is replaced by a fresh CustomEffect for this light and
            // place. A slot past the end of the list leaves customEffect null, so the editor
            // receives a null "customEffect".
            if (mCustomEffectsList != null && mCustomEffectsList.size() >= effectPosition) {
                customEffect = mCustomEffectsList.get(effectPosition - 1);
                if (customEffect == null || TextUtils.isEmpty(customEffect.getEffectName())) {
                    customEffect = new CustomEffect();
                    customEffect.setDeviceId(mAssociatedDevice.getDeviceID());
                    customEffect.setPlaceId(mPlaceId);
                }
            }

            Bundle bundle = new Bundle();
            bundle.putInt("device_id", mDeviceId);
            bundle.putInt("place_id", mPlaceId);
            bundle.putInt("position", effectPosition);
            bundle.putSerializable("customEffect", customEffect);

            bundle.putInt("device_type", mDeviceType);

            bundle.putInt("intensity", (int) (mBinding.seekbarIntensity.getProgress() + 25 - ((mBinding.seekbarIntensity
                    .getProgress() / 255F) * 25)));

            Intent intent = new Intent(ControllerActivity.this, AddCustomEffectActivity.class);
            intent.putExtras(bundle);
            startActivityForResult(intent, 102);
            return;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void actionEditCircadianCustomEffect(View view) {
        try {
            int flCustomEffectEditId = view.getId();

            int effectPosition;
            switch (flCustomEffectEditId) {
                case R.id.flCircadianCustomEffect2Edit:
                    effectPosition = 2;
                    break;
                case R.id.flCircadianCustomEffect3Edit:
                    effectPosition = 3;
                    break;
                case R.id.flCircadianCustomEffect4Edit:
                    effectPosition = 4;
                    break;
                case R.id.flCircadianCustomEffect5Edit:
                    effectPosition = 5;
                    break;
                default:
                    effectPosition = 1;
                    break;
            }

            CircadianEffect customEffect = null;
            // Same rules for circadian slots, opening AddCircadianEffectActivity with request 103
            // and the mapped intensity.
            if (mCircadianCustomEffectsList != null && mCircadianCustomEffectsList.size() >= effectPosition) {
                customEffect = mCircadianCustomEffectsList.get(effectPosition - 1);
                if (customEffect == null || TextUtils.isEmpty(customEffect.getEffectName())) {
                    customEffect = new CircadianEffect();
                    customEffect.setDeviceId(mAssociatedDevice.getDeviceID());
                    customEffect.setPlaceId(mPlaceId);
                }
            }

            Bundle bundle = new Bundle();
            bundle.putInt("position", effectPosition);
            bundle.putInt("place_id", mPlaceId);
            bundle.putInt("device_id", mDeviceId);
            bundle.putSerializable("customEffect", customEffect);

            bundle.putInt("device_type", mDeviceType);

            bundle.putInt("intensity", (int) (mBinding.seekbarIntensity.getProgress() + 25 - ((mBinding.seekbarIntensity
                    .getProgress() / 255F) * 25)));

            Intent intent = new Intent(

                    ControllerActivity.this, AddCircadianEffectActivity.class);
            intent.putExtras(bundle);

            startActivityForResult(intent, 103);
            return;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLightSelection(int position) {
        // The dialog is hidden by onLightAddedToGroup, onLightRemovedFromGroup or
        // onMessageTimeout.
        showProgressDialog(getString(R.string.adding_light_to_group), getString(R.string.please_wait_));
    }

    @Override
    public void onLightDeselection(int position) {
        showProgressDialog(getString(R.string.removing_light_from_group), getString(R.string.please_wait_));
    }

    @Override
    public void onLightRemovedFromGroup() {
        // Rebuilding the adapter reruns setUpUI and checkLightsInGroup, so removing the last
        // member closes the screen.
        setLightSelectionAdapter(AppDatabase.getPairedAndGroupLights(ControllerActivity.this, mSelectedGroup, mPlaceId));
        hideProgressDialog();
        // sleepUI pauses for 500 ms after the dialog closes.
        CommonUtils.sleepUI(500);
    }

    @Override
    public void onLightAddedToGroup() {
        hideProgressDialog();
    }

    public void onLightAddedToGroup(Bundle bundle) {
        // Returns for a null bundle, or for a MESHREQUESTID of 0 or less; a bundle without that
        // key is processed.
        if (bundle == null || (bundle.containsKey("MESHREQUESTID") && bundle.getInt("MESHREQUESTID") <= 0)) {
            return;
        }

        try {
            // The map row links "DeviceIdSrc" to "GroupID". It is saved only when the group id is
            // non-zero and the device belongs to this place.
            GroupMap groupMap = new GroupMap();
            groupMap.setDeviceId(bundle.getInt("DeviceIdSrc"));

            int groupId = bundle.getInt("GroupID");
            groupMap.setGroupId(groupId);

            AssociatedDevice associatedDevice = (AssociatedDevice) SQLite
                    .select(AssociatedDevice_Table.ALL_COLUMN_PROPERTIES)
                    .from(AssociatedDevice.class)
                    .where(AssociatedDevice_Table.deviceId
                            .eq(bundle.getInt("DeviceIdSrc")))
                    .and(AssociatedDevice_Table.placeID.eq(mPlaceId)).querySingle();

            if (groupId != 0 && associatedDevice != null) {
                int hcf = associatedDevice.getType();
                List<CustomGroup> groups = SQLite.select(CustomGroup_Table.ALL_COLUMN_PROPERTIES)
                        .from(CustomGroup.class)
                        .where(CustomGroup_Table.groupId
                                .eq(groupId))
                        .queryList();
                if (groups != null && groups.size() > 0) {
                    groupMap.setGroupName(groups.get(0).getGroupName());

                    // Keep the lowest device type of the group as its type
                    String existingHcf = groups.get(0).getGroupType();
                    // Examples: an existing "2" and a type-1 device give "1"; an existing "1" and
                    // a type-2 device keep "1"; an empty type takes the device's type.
                    if (TextUtils.isEmpty(existingHcf) || Integer.parseInt(existingHcf) >= hcf) {
                        groups.get(0).setGroupType(hcf + "");
                        groups.get(0).update();
                    }
                }

                groupMap.save();
                CommonUtils.showToast(ControllerActivity.this, associatedDevice
                        .getName() + " has been added to " + groupMap.getGroupName());
                // The list is rebuilt for the new membership, and with it the controls.
                setLightSelectionAdapter(AppDatabase
                        .getPairedAndGroupLights(ControllerActivity.this, mSelectedGroup, mPlaceId));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The dialog is hidden and the 500 ms pause taken on every path, even after an
            // exception partway.
            hideProgressDialog();
            CommonUtils.sleepUI(500);
        }
    }

    public void onConfigInfo(final Bundle b) {
        Log.e(TAG, "CONFIG_INFO");
        // The work is posted to the main looper because it writes views. It needs a bundle holding
        // a 4-byte "VersionInformation" array for a device of this place.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (b == null) {
                    return;
                }
                int deviceId = b.getInt("DeviceIdSrc");
                byte content[] = b.getByteArray("VersionInformation");

                if (content == null || content.length != 4) {
                    return;
                }

                // The major version is byte 1 and the minor byte 3; for example {x, 3, x, 5} gives
                // "3.5".
                byte majorVersionNumber = content[1];
                byte minorVersionNumber = content[3];
                AssociatedDevice associatedDevice = AppDatabase.getAssociatedDeviceForDeviceAndPlaceId(mPlaceId, deviceId);
                if (associatedDevice == null) {
                    return;
                }

                // For types up to 2 the major version also sets the chip model: 3 sets 1024 with
                // category plus, and 2 sets 1010, taking the category from the UUID when none is
                // stored. Other major versions change nothing in this branch.
                if (associatedDevice.getType() <= 2) {
                    if (majorVersionNumber == 3) {
                        Log.e("CONFIG_INFO", "" + associatedDevice.getShortName());
                        associatedDevice.setFirmwareVersion(majorVersionNumber + "." + minorVersionNumber);
                        associatedDevice.setChipModelType("1024");
                        associatedDevice.setChipModelCategory("plus");
                        associatedDevice.update();
                    } else if (majorVersionNumber == 2) {
                        associatedDevice.setFirmwareVersion(majorVersionNumber + "." + minorVersionNumber);
                        associatedDevice.setChipModelType("1010");
                        if (TextUtils.isEmpty(associatedDevice.getChipModelCategory())) {
                            associatedDevice.setChipModelCategory(CSRUtils.getChipModelCategoryByUUID(associatedDevice.getUuid()));
                        }
                        associatedDevice.update();
                    }

                    Log.e(TAG, associatedDevice
                            .getName() + " " + associatedDevice
                            .getShortName() + " " + associatedDevice
                            .getChipModelType());

                } else {
                    // Other types only record the version string.
                    associatedDevice.setFirmwareVersion(majorVersionNumber + "." + minorVersionNumber);
                    associatedDevice.update();
                }

                // The label is refreshed from the row just updated, using the same "null"-text
                // rule as setDefaults.
                if (!TextUtils.isEmpty(associatedDevice.getFirmwareVersion())
                        && !associatedDevice.getFirmwareVersion()
                        .equalsIgnoreCase("null")) {
                    mBinding.tvLightFirmware.setVisibility(View.VISIBLE);

                    mBinding.tvLightFirmware.setText("Firmware version: " + associatedDevice
                            .getFirmwareVersion());
                } else {
                    mBinding.tvLightFirmware.setVisibility(View.GONE);
                }
            }
        });
    }

    public void onMessageTimeout(Bundle b) {
        // Only the progress dialog is hidden on a timeout.
        hideProgressDialog();
    }

    @Override
    public void onPermissionGranted(int reqCode, String[] perms) {
        Log.e(TAG, "onPermissionGranted: " + perms.toString());
        // Codes 3 and 4 both continue the image flow chosen by actionColorControl. Code 6 opens
        // AlexaFragment on the UI thread.
        switch (reqCode) {
            case 3:
                if (actionColorControl == 0) {
                    applyCameraImage();
                } else if (actionColorControl == 1) {
                    applyGalleryImage();
                }
                break;

            case 4:
                if (actionColorControl == 0) {
                    applyCameraImage();
                } else if (actionColorControl == 1) {
                    applyGalleryImage();
                }
                break;
            case 6:
                runOnUiThread(() -> {
                    AlexaFragment.newInstance("").show(this, "alexa_frag");
                });
                break;
        }
    }

    @Override
    public void onIndividualPermissionGranted(int reqCode, String[] perm) {
        Log.e(TAG, "onIndividualPermissionGranted: " + perm.toString());
    }

    @Override
    public void onPermissionDenied(int reqCode, String[] perms) {
        // Every ordinary denial only shows the toast; the flow that asked stops there.
        showToast(getString(R.string.please_provide_all_the_permissions_));
        Log.e(TAG, "onPermissionDenied: " + perms.toString());
    }

    @Override
    public void onPermissionDeniedBySystem(int reqCode, String[] perms) {
        showToast(getString(R.string.please_provide_all_the_permissions_));
        // A denial the system will not show again sends the user to the app settings, through the
        // helper that made the request.
        mPermissionHelper.openAppSettings();
        Log.e(TAG, "onPermissionDeniedBySystem: " + perms.toString());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.e(TAG, "onRequestPermissionsResult: " + permissions.toString());
        // Forwarded to the latest helper, which then calls back into the permission methods above.
        if (mPermissionHelper != null) {
            mPermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * This thread is to handle color picked event controls
     */
    public class ColorPickerThread extends Thread {
        /**
         * Latest colour to send. setColor changes it before a restart, and run reads it both for
         * the command and for the swatch.
         */
        private int color;

        public void setColor(int color) {
            this.color = color;
        }

        //To handle synchronization
        private Object objLock = new Object();

        /**
         * Set true by startThread and false by stopThread; run sends nothing while it is false.
         */
        private boolean isThreadAlive;

        /**
         * Constructor for making object with all parameters
         *
         * @param color int value color
         */
        public ColorPickerThread(int color) {
            // The constructor starts the thread itself, so callers only create it and then use
            // setColor and startThread.
            try {
                this.color = color;

                // starting thread automatically
                startThread();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        @Override
        public void run() {
            // The lock keeps two runs from sending at the same time, whether a run is on the
            // worker or on a caller's thread.
            synchronized (objLock) {
                try {
                    super.run();
                    // A stopped or interrupted thread skips the send, so a pick that races a
                    // dismiss does not reach the light.
                    if (isThreadAlive && !this.isInterrupted()) {
                        int r = Color.red(this.color);
                        int g = Color.green(this.color);
                        int b = Color.blue(this.color);
                        Log.e("Color Picker", "r : " + r + " g : " + g + " b : " + b);
                        float per = 0;
                        // Plus chips scale blue to 0–75. Other chips scale blue to 0–230 and red
                        // to 0–70. White (255, 255, 255) therefore goes out as (255, 255, 75) on
                        // plus and (70, 255, 230) otherwise.
                        if (mIsPlusChipModelCategory) {
                            per = 75f;
                        } else {
                            per = 230f;
                            r = (int) ((float) r / 255.0F * 70.0F);
                        }
                        b = (int) ((float) b / 255.0F * per);
                        Log.e("Color Applied", "r : " + r + " g : " + g + " b : " + b);
                        Log.e("Color intensity", "" + mBinding.seekbarIntensity.getProgress());
                        // The intensity is the raw slider progress, not the 25–255 value the
                        // intensity slider sends.
                        mDataSender.sendData(mDeviceId, mBinding.seekbarIntensity.getProgress(),
                                r, g, b, -1);

                        // The swatch is updated through runOnUiThread because this code may run on
                        // the worker thread.
                        ControllerActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mBinding.ivChosenColor.setImageDrawable(new ColorDrawable(color));
                            }
                        });
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }

        /**
         * This method calls run() of this thread which puts the logic inside synchronized block
         */
        public void runThread() {
            try {
                this.isThreadAlive = true;
                this.run();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Starts the thread
         */
        public void startThread() {
            try {
                this.isThreadAlive = true;
                Log.e(TAG, "" + getState());
                // A new thread is started once. After that, each call runs run() directly on the
                // calling thread, which waits for the send to finish.
                if (getState() == Thread.State.NEW) {
                    this.start();
                } else {
                    this.run();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Stops the thread
         */
        public void stopThread() {
            try {
                // Clearing the flag and interrupting keep any later run from sending until
                // startThread sets the flag again.
                this.isThreadAlive = false;
                this.interrupt();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }
}
