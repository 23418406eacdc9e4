/*
 * Screen for creating, editing, deleting and scheduling a circadian effect on one mesh lamp. An
 * effect is an ordered list of up to five timed modes, and each mode holds power, intensity and
 * either an RGB color or a tunability value. Intent extras supply the place, device, list position
 * and effect record, and a blank effect name means create mode. Modes are edited through one
 * shared color and intensity dialog and through time pickers. Every device-changing action first
 * records its kind in mLastAction and starts a state fetch through RecoveryModule with a
 * five-second timeout. When the fetch answers, the callback sends the matching packets, updates
 * the local database and, for create and delete, returns the effect and its position to the
 * caller.
 */
package bravedex.svarochiapp.activities;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.adapters.CircadianEffectModeAdapter;
import bravedex.svarochiapp.base.BaseCsrActivity;
import bravedex.svarochiapp.base.SvarochiApplication;
import bravedex.svarochiapp.database.AppDatabase;
import bravedex.svarochiapp.database.enitities.CircadianEffect;
import bravedex.svarochiapp.databinding.ActivityAddCircadianEffectBinding;
import bravedex.svarochiapp.databinding.ItemCircadianCustomEffectModeBinding;
import bravedex.svarochiapp.ibahn_logic.Data;
import bravedex.svarochiapp.ibahn_logic.DataSender;
import bravedex.svarochiapp.ibahn_logic.RecoveryModule;
import bravedex.svarochiapp.meshtopology.events.MeshSystemEvent;
import bravedex.svarochiapp.meshtopology.librarymanager.MeshLibraryManager;
import bravedex.svarochiapp.model.devices.CircadianEffectMode;
import bravedex.svarochiapp.utils.CommonUtils;
import bravedex.svarochiapp.utils.DialogUtils;
import bravedex.svarochiapp.utils.Log;
import bravedex.svarochiapp.utils.views.DateUtils;
import bravedex.svarochiapp.utils.views.colorpicker.ColorPickerAndIntensityTunableDialog;

import com.calterex.csrmesh2.DataModelApi;
import com.squareup.otto.Subscribe;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Also serves as the adapter's row listener, so taps on a mode row's close, body and time areas
 * arrive here with that row's position.
 */
public class AddCircadianEffectActivity extends BaseCsrActivity implements CircadianEffectModeAdapter.IRecyclerViewListener {
    /**
     * Upper bound on effects per device; getAvailableEffectIndex searches the same range, 1 to 4,
     * with a literal.
     */
    public static final int MAX_CIRCADIAN_EFFECTS = 4;
    /**
     * Upper bound on modes per effect. setAdapter checks it before adding the first blank mode,
     * and actionAddEffectMode applies the same limit of 5.
     */
    public static final int MAX_CIRCADIAN_EFFECTS_MODE = 5;
    public static final int REQ_ADD_CIRCADIAN_EFFECT = 103;
    private static final String TAG = "AddCircadianEffectActivity";
    /**
     * Modes shown in the list. In edit mode they are filled from the stored JSON and then handed
     * to the adapter; other methods read and change the adapter's getList.
     */
    List<CircadianEffectMode> effectModes = new ArrayList<>();
    private ActivityAddCircadianEffectBinding mBinding;
    private int mPlaceId;
    private int mDeviceId;
    private int mDeviceType;
    /**
     * List position supplied by the caller, returned unchanged in the result so the caller can
     * update that row.
     */
    private int mCircadianEffectPosition;
    /**
     * Effect record received from the caller. Its index, name, flags, start time, mode JSON and
     * schedule are written back to it before it is saved, updated or deleted.
     */
    private CircadianEffect mCircadianEffect;
    /**
     * Index of the mode that the color dialog and the duration picker currently act on. Each row
     * click sets it, and every dialog listener reads it.
     */
    private int mPickingCircadianEffectModePosition = 0;
    private CircadianEffectModeAdapter mCircadianEffectModeAdapter;
    private ColorPickerAndIntensityTunableDialog mColorPickerAndIntensityTunableDialog;

    /**
     * Repeat flag for the schedule, 1 or 0, toggled in the scheduler dialog and sent in the
     * scheduler packet.
     */
    private int mSchedulerRepeatMode;
    /**
     * Schedule start in the "dd-MM-yyyy hh:mm aa" form built by selectSchedulerStartDateTime; an
     * empty value means no schedule.
     */
    private String mSchedulerDateTime;
    private AlertDialog mCircadianSchedulerDialog;
    /**
     * Kind of pending device action, read by the fetch callback: "Create", "Update", "Delete",
     * "ScheduleSave" or "ScheduleDelete". It is cleared to empty once handled.
     */
    private String mLastAction;
    /**
     * True when the incoming effect already has a name. It switches the title, the progress and
     * toast texts, the delete icon, and update versus save.
     */
    private boolean isInEditMode;
    private ProgressDialog mFetchStateProgressDialog;
    /**
     * True from fetchLampStateAndSendCommand until stopFetchState. The callback and the timeout
     * act only while it is set, so whichever of them comes second does nothing.
     */
    private boolean isLampStatusFetching;
    private RecoveryModule mRecoveryModule;
    private Handler mFetchStateHandler = new Handler();
    /**
     * Timeout posted five seconds after a fetch starts. If no state has arrived by then, it
     * reports the failure and ends the fetch.
     */
    private Runnable mFetchStateRunnable = new Runnable() {
        @Override
        public void run() {
            if (isLampStatusFetching) {
                showToast(getString(R.string.could_not_fetch_data_device_));
                stopFetchState();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e(TAG, "AddCircadianEffectActivity onCreate");
        // Binds the layout and passes this activity to the binding before init runs, because init
        // reads views through mBinding.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_add_circadian_effect);
        mBinding.setContext(this);
        init();
    }

    @Override
    protected void onDestroy() {
        // Unregisters the bus subscription made in init so that events stop arriving after
        // destruction. stopFetchState also removes any pending timeout.
        SvarochiApplication.bus.unregister(this);
        stopFetchState();
        if (mCircadianSchedulerDialog != null && mCircadianSchedulerDialog.isShowing()) {
            mCircadianSchedulerDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * @noinspection unused
     */
    @Subscribe
    public void onEvent(MeshSystemEvent event) {
        // Events arrive through the application bus. Losing the bridge, or going back to scanning
        // for one, closes the screen without setting a result.
        switch (event.what) {
            case BRIDGE_CONNECTED:
                Log.e(TAG, "onConnected");
                break;
            case BRIDGE_DISCONNECTED:
                Log.e(TAG, "onDisconnected");
                finish();
                break;
            case SCANNING_BRIDGE:
                Log.e(TAG, "Bridge disconnected again scanning");
                finish();
                break;
        }
    }

    @Override
    public void onItemCustomEffectCloseClick(ItemCircadianCustomEffectModeBinding binding, int position) {
        // Deletion goes through a confirmation dialog, and the row is removed only when the user
        // presses OK.
        removeCustomEffectMode(position);
    }

    @Override
    public void onItemCustomEffectModeClick(ItemCircadianCustomEffectModeBinding binding, int position) {
        final CircadianEffectMode mode = mCircadianEffectModeAdapter.getItemAtPosition(position);
        // The position must be stored before the dialog opens, since every dialog listener writes
        // into the mode at that position.
        mPickingCircadianEffectModePosition = position;

        // The show listener is replaced on every tap so the dialog opens with this row's values.
        // Unset values (-1) appear as power on, intensity 255 and tunability 255, and a color is
        // set only when all three channels are set.
        mColorPickerAndIntensityTunableDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                if (mode != null) {
                    mColorPickerAndIntensityTunableDialog.setPower(mode.power == -1 ? 1 : mode.power);
                    mColorPickerAndIntensityTunableDialog.setIntensity(mode.intensity == -1 ? 255 : mode.intensity);
                    mColorPickerAndIntensityTunableDialog.setTunablity(mode.tunability == -1 ? 255 : mode.tunability);
                    if (mode.red != -1 && mode.green != -1 && mode.blue != -1) {
                        int lastPickedColor = Color.rgb(mode.red, mode.green, mode.blue);
                        mColorPickerAndIntensityTunableDialog.setLastColor(lastPickedColor);
                    }
                }
            }
        });
        mColorPickerAndIntensityTunableDialog.show();
    }

    @Override
    public void onItemCustomEffectTimeClick(ItemCircadianCustomEffectModeBinding binding, int position) {
        CircadianEffectMode mode = mCircadianEffectModeAdapter.getItemAtPosition(position);
        // The picked duration is checked against the durations of the other rows before it is
        // stored in this mode.
        mPickingCircadianEffectModePosition = position;
        selectEffectModeTimePeriod(mode);

    }

    /**
     * Returns the lowest effect index from 1 to 4 that is not already stored for this device and
     * place. With stored indexes 1 and 2 it returns 3. With none stored it returns 1, and when all
     * four are taken it also returns 1.
     */
    private int getAvailableEffectIndex() {
        List<Integer> usedIndexes = new ArrayList<>();
        List<CircadianEffect> mCircadianEffectList = AppDatabase.getCircadianEffectsOrderByEffectIdForDeviceAtPlaceId(mDeviceId, mPlaceId);
        if (mCircadianEffectList != null && mCircadianEffectList.size() > 0) {
            for (CircadianEffect mCircadianEffect : mCircadianEffectList) {
                usedIndexes.add(mCircadianEffect.getEffectIndex());
            }
        }
        if (usedIndexes.size() > 0) {
            for (int i = 1; i <= 4; i++) {
                if (!usedIndexes.contains(i)) {
                    return i;
                }
            }
        } else {
            return 1;
        }
        return 1;
    }

    private void init() {
        // Order matters here. setBundleData must run before initLayout uses mCircadianEffect, and
        // setReferences creates the color dialog that setListeners attaches listeners to.
        SvarochiApplication.bus.register(this);
        setBundleData();
        setReferences();
        setListeners();
        setDefaults();
        initLayout();
    }

    private void setDefaults() {
        // Empty rather than null so that the equalsIgnoreCase checks in the fetch callback can run
        // before any action is chosen.
        mLastAction = "";
    }

    private void initLayout() {
        // A non-empty effect name marks edit mode: the form is filled from the record and its
        // stored mode JSON, and the delete icon appears. Without a record only a toast is shown,
        // and no adapter is set.
        if (mCircadianEffect != null) {
            if (!TextUtils.isEmpty(mCircadianEffect.getEffectName())) {
                isInEditMode = true;
                mBinding.etEffectName.setText(mCircadianEffect.getEffectName().trim());
                // Places the cursor at the end of the loaded name.
                mBinding.etEffectName.setSelection(mBinding.etEffectName.getText().length());
                // Repeat and gradient are stored as integers, and only the value 1 checks the box.
                mBinding.cbRepeat.setChecked(mCircadianEffect.getRepeat() == 1);
                mBinding.cbGradient.setChecked(mCircadianEffect.getGradient() == 1);
                mBinding.tvStartTime.setText(mCircadianEffect.getStartDateTime());
                effectModes = parseEffectModesFromJson(mCircadianEffect.getEffectMode());
                mBinding.tvTitle.setText(R.string.edit_effect);
                mBinding.ivDelete.setVisibility(View.VISIBLE);
            } else {
                isInEditMode = false;
                mBinding.ivDelete.setVisibility(View.GONE);
            }
            setAdapter();
        } else {
            showToast("Something went wrong");
        }
    }

    /**
     * Compares trimmed names without regard to case against the device's other effects. The entry
     * with the same effect index as the one being edited is skipped, so re-saving an effect under
     * its own name passes. For example, "Morning" clashes with a stored " morning " on another
     * index.
     */
    private boolean isSameEffectNameExists(String effectName) {
        List<CircadianEffect> mCircadianEffectList = AppDatabase.getCircadianEffectsForDeviceAtPlaceId(mDeviceId, mPlaceId);
        if (mCircadianEffectList != null && mCircadianEffectList.size() > 0) {
            for (CircadianEffect mEffect : mCircadianEffectList) {
                if (mCircadianEffect != null && mEffect.getEffectIndex() == mCircadianEffect.getEffectIndex()) {
                    continue;
                }
                if (!TextUtils.isEmpty(mEffect.getEffectName())) {
                    if (mEffect.getEffectName().trim().equalsIgnoreCase(effectName.trim())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Reads a JSON array of objects with Power, Intensity, Tunability, Color and Time keys, the
     * same format createEffectModeJson writes. Missing numeric keys read as 0 through optInt, and
     * entries that are not objects are skipped. A parse error ends the loop and returns the modes
     * read so far; empty input returns an empty list.
     */
    private List<CircadianEffectMode> parseEffectModesFromJson(String effectMode) {
        List<CircadianEffectMode> effectModes = new ArrayList<>();
        if (TextUtils.isEmpty(effectMode)) {
            return effectModes;
        }
        try {
            JSONArray jArray = new JSONArray(effectMode);
            if (jArray != null && jArray.length() > 0) {
                CircadianEffectMode effectMode1;
                JSONObject jObject;
                for (int i = 0; i < jArray.length(); i++) {
                    jObject = jArray.optJSONObject(i);
                    if (jObject != null) {
                        effectMode1 = new CircadianEffectMode();
                        effectMode1.power = jObject.optInt("Power");
                        effectMode1.intensity = jObject.optInt("Intensity");
                        effectMode1.tunability = jObject.optInt("Tunability");
                        try {
                            // Color is "r,g,b"; for example "120, 45, 200" gives red 120, green 45
                            // and blue 200 after trimming. With fewer than three parts the
                            // channels keep the values set by the no-argument constructor.
                            String[] colorsArr = jObject.optString("Color").split(",");
                            if (colorsArr != null && colorsArr.length >= 3) {
                                effectMode1.red = Integer.parseInt(colorsArr[0].trim());
                                effectMode1.green = Integer.parseInt(colorsArr[1].trim());
                                effectMode1.blue = Integer.parseInt(colorsArr[2].trim());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Time is the mode's duration in minutes.
                        effectMode1.time = jObject.optInt("Time");
                        effectModes.add(effectMode1);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return effectModes;
    }

    private void removeCustomEffectMode(int position) {
        // The position is captured when the dialog opens, and the row at that index is removed
        // from the adapter's list when OK is pressed.
        if (mBinding != null && mCircadianEffectModeAdapter != null) {
            DialogUtils.showDefaultAlert(this, getString(R.string.delete_effect_mode),
                    getString(R.string.are_you_sure_you_want_to_delete_selected_effect_mode),
                    getString(R.string.ok), getString(R.string.cancel), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mCircadianEffectModeAdapter.getList().remove(position);
                            mCircadianEffectModeAdapter.notifyItemRemoved(position);
                        }
                    }, null, false);
        }
    }

    private void selectEffectModeTimePeriod(final CircadianEffectMode mode) {
        CommonUtils.hideKeyBoard(this, mBinding.getRoot());
        // Shows a 24-hour picker starting at 00:00. The chosen hours and minutes are read as a
        // duration, not as a clock time.
        TimePickerDialog timePickerDialog = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                //Convert Time Picked By User into Minutes to Save
                int totalMinutes = (hourOfDay * 60) + (minute);
                // Sums the durations of every other mode whose time is set. The mode being edited
                // is skipped by identity, so its old value is not counted.
                int totalTakenMinutes = 0;
                if (mCircadianEffectModeAdapter != null && mCircadianEffectModeAdapter.getList().size() > 0) {
                    CircadianEffectMode mMode;
                    for (int i = 0; i < mCircadianEffectModeAdapter.getList().size(); i++) {
                        mMode = mCircadianEffectModeAdapter.getList().get(i);
                        if (mMode.time > -1 && mMode != mode) {
                            totalTakenMinutes = totalTakenMinutes + mMode.time;
                        }
                    }
                }
                // A day holds 1440 minutes, and every other mode with a set time counts against
                // it, excluding the one being edited. For example, modes of 600 and 500 minutes leave
                // 340, shown as "5 hours and 40 minutes".
                int remainingMin = (24 * 60) - totalTakenMinutes;
                // Rejects a duration that would overrun the rest of the day and reports the
                // remaining span in hours and minutes.
                if ((remainingMin - totalMinutes) < 0) {
                    String timeDiff = "";
                    int hoursDiff = remainingMin / 60;
                    int minsDiff = remainingMin % 60;
                    if (hoursDiff > 0) {
                        timeDiff = hoursDiff + " hours";
                        if (minsDiff > 0) {
                            timeDiff = timeDiff + " and " + minsDiff + " minutes";
                        }
                    } else {
                        if (minsDiff > 0) {
                            timeDiff = minsDiff + " minutes";
                        }
                    }
                    showToast("You can only select maximum of " + timeDiff + " for this Effect Mode");
                } else {
                    // Stored in minutes, so 2 hours 30 minutes becomes 150; only this row is
                    // redrawn.
                    mode.time = totalMinutes;
                    mCircadianEffectModeAdapter.notifyItemChanged(mPickingCircadianEffectModePosition);
                }
            }
        }, 0, 0, true);
        timePickerDialog.setTitle(getString(R.string.select_time_period));
        timePickerDialog.show();
    }

    private void selectSchedulerStartDateTime(final View view) {
        CommonUtils.hideKeyBoard(this, view);
        // Chains a date picker into a time picker, both starting at the current moment. A past
        // result is rejected; otherwise the result is stored in mSchedulerDateTime and shown in
        // the tvStartDateTime found under the given view.
        final Calendar calendar = Calendar.getInstance();
        int startHourTime = calendar.get(Calendar.HOUR_OF_DAY);
        final int startMinuteTime = calendar.get(Calendar.MINUTE);
        int startSecondTime = calendar.get(Calendar.SECOND);
        int startDayCal = calendar.get(Calendar.DAY_OF_MONTH);
        int startMonthCal = calendar.get(Calendar.MONTH);
        int startYearCal = calendar.get(Calendar.YEAR);
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int startYear, int startMonth, int startDay) {
                calendar.set(Calendar.YEAR, startYear);
                calendar.set(Calendar.MONTH, startMonth);
                calendar.set(Calendar.DAY_OF_MONTH, startDay);
                TimePickerDialog startTimePickerDialog = new TimePickerDialog(AddCircadianEffectActivity.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int hour, int minute) {
                        calendar.set(Calendar.HOUR_OF_DAY, hour);
                        calendar.set(Calendar.MINUTE, minute);
                        // Seconds and milliseconds are cleared, so the before-now check and the
                        // stored text both work in whole minutes.
                        calendar.set(Calendar.SECOND, 0);
                        calendar.set(Calendar.MILLISECOND, 0);
                        if (calendar.before(Calendar.getInstance())) {
                            Log.e(TAG, "Scheduler time: " + calendar.getTimeInMillis() + " Current Calender Time: " + Calendar.getInstance().getTimeInMillis());
                            Log.e(TAG, "mCurrentCal.after(Calendar.getInstance())=> " + calendar.after(Calendar.getInstance()) + " mCurrentCal.before(Calendar.getInstance())=> " + calendar.before(Calendar.getInstance()));
                            showToast("Please select upcoming time only");
                        } else {
                            // This string is later parsed by DateUtils.getCalendarForStringDate
                            // when the schedule is saved and checked.
                            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy hh:mm aa");
                            String timeStrFecced = sdf.format(calendar.getTime());
                            Log.e(TAG, "Start Time: " + timeStrFecced);
                            mSchedulerDateTime = timeStrFecced;
                            ((TextView) view.findViewById(R.id.tvStartDateTime)).setText(timeStrFecced);
                        }
                    }
                }, startHourTime, startMinuteTime, false);
                startTimePickerDialog.setTitle(getString(R.string.select_start_time));
                startTimePickerDialog.show();
            }
        }, startYearCal, startMonthCal, startDayCal);
        datePickerDialog.setTitle("Select Start Date");
        // Keeps days before today out of the date picker; the one-second margin leaves today
        // selectable.
        datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
        datePickerDialog.show();
    }


    private void sendCircadianEffectCreateCommand() {
        try {
            // Runs only when the adapter holds modes. Sending happens on a new thread because each
            // packet is sent five times with 100 ms pauses, one config packet plus one per mode,
            // so three modes take about 2 seconds. The database write and the result are posted
            // back to the UI thread after sending ends.
            if (mCircadianEffectModeAdapter != null && mCircadianEffectModeAdapter.getItemCount() > 0) {
                final List<CircadianEffectMode> list = mCircadianEffectModeAdapter.getList();
                if (list != null && list.size() > 0) {
                    showProgressDialog(isInEditMode ? getString(R.string.updating_effect) : getString(R.string.creating_effect), getString(R.string.please_wait_));
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // A new effect without an index gets the first free one before any
                            // packet is built, since every packet carries the index.
                            if (!isInEditMode && mCircadianEffect.getEffectIndex() <= 0) {
                                mCircadianEffect.setEffectIndex(getAvailableEffectIndex());
                            }
                            int effectIndex = mCircadianEffect.getEffectIndex();
                            // Parses the "hh:mm AM/PM" start text into 24-hour time: "07:30 PM"
                            // gives 19:30, "12:15 AM" gives 0:15, and "12:05 PM" stays 12:05.
                            String[] timeParts = mBinding.tvStartTime.getText().toString().trim().toUpperCase().replace("AM", "").replace("PM", "").trim().split(":");
                            int hourOfDay = Integer.valueOf(timeParts[0].trim()), minute = Integer.valueOf(timeParts[1].trim());
                            boolean endsWithAM = mBinding.tvStartTime.getText().toString().trim().toUpperCase().endsWith("AM");
                            boolean endsWithPM = mBinding.tvStartTime.getText().toString().trim().toUpperCase().endsWith("PM");
                            if (endsWithAM) {
                                if (hourOfDay == 12) {
                                    hourOfDay = 0;
                                }
                            } else if (endsWithPM) {
                                if (hourOfDay < 12) {
                                    hourOfDay = 12 + hourOfDay;
                                }
                            }
                            // The config packet carries the effect index, the gradient flag, the
                            // mode count, the repeat flag and the start hour and minute.
                            byte[] packetData = Data.getCircadianEffectConfigPacketDataValue(effectIndex,
                                    mBinding.cbGradient.isChecked() == true ? 1 : 0, list.size(),
                                    mBinding.cbRepeat.isChecked() == true ? 1 : 0, hourOfDay, minute);
                            // Each packet is repeated five times, 100 ms apart.
                            for (int i = 0; i < 5; i++) {
                                DataSender.sendData(mDeviceId, packetData);
                                CommonUtils.sleepUI(100);
                            }
                            // Similarly get all modes and send mesh command
                            for (int modeIndex = 0; modeIndex < list.size(); modeIndex++) {
                                CircadianEffectMode mMode = list.get(modeIndex);
                                if (mMode != null) {
                                    // The duration in minutes is split for the packet, so 150
                                    // becomes 2 hours and 30 minutes.
                                    int modePower = mMode.power, modeIntensity = mMode.intensity, modeTunability = mMode.tunability,
                                            modeRed = mMode.red, modeGreen = mMode.green, modeBlue = mMode.blue, modeDuration = mMode.time,
                                            hours = modeDuration / 60, minutes = modeDuration % 60;
                                    // A powered-off mode sends all levels as zero. Otherwise an
                                    // unset intensity becomes 255, and an unset tunability or
                                    // color becomes 0. A chosen tunability of 0, or an all-zero
                                    // color, is raised to 1, so a deliberate zero differs from an
                                    // unset value in the packet.
                                    if (modePower == 0) {
                                        modeRed = modeGreen = modeBlue = modeTunability = modeIntensity = 0;
                                    } else {
                                        {
                                            if (modeIntensity == -1) {
                                                modeIntensity = 255;
                                            }
                                            if (modeTunability == -1) {
                                                modeTunability = 0;
                                            } else if (modeTunability == 0) {
                                                modeTunability = 1;
                                            }
                                            if (modeRed == -1 && modeGreen == -1 && modeBlue == -1) {
                                                modeRed = modeGreen = modeBlue = 0;
                                            } else if (modeRed == 0 && modeGreen == 0 && modeBlue == 0) {
                                                modeRed = modeGreen = modeBlue = 1;
                                            }
                                        }
                                    }
                                    packetData = Data.getCircadianEffectModePacketDataValue(effectIndex, modeIndex, modeRed, modeGreen,
                                            modeBlue, modeTunability, modeIntensity, hours, minutes);
                                    for (int i = 0; i < 5; i++) {
                                        DataSender.sendData(mDeviceId, packetData);
                                        CommonUtils.sleepUI(100);
                                    }
                                }
                            }
                            // The local save happens only after every packet has been sent. Edit
                            // mode updates the existing row; otherwise a new row is saved. The
                            // caller receives the saved effect and its list position.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    hideProgressDialog();
                                    showToast(isInEditMode ? getString(R.string.effect_updated_successfully) : getString(R.string.effect_created_successfully));
                                    mCircadianEffect.setEffectName(mBinding.etEffectName.getText().toString().trim());
                                    mCircadianEffect.setRepeat(mBinding.cbRepeat.isChecked() ? 1 : 0);
                                    mCircadianEffect.setGradient(mBinding.cbGradient.isChecked() ? 1 : 0);
                                    mCircadianEffect.setStartDateTime(mBinding.tvStartTime.getText().toString());
                                    mCircadianEffect.setEffectMode(createEffectModeJson());
                                    if (isInEditMode) {
                                        mCircadianEffect.update();
                                    } else {
                                        mCircadianEffect.save();
                                    }
                                    Intent intent = new Intent();
                                    Bundle args = new Bundle();
                                    args.putInt("position", mCircadianEffectPosition);
                                    args.putSerializable("customEffect", mCircadianEffect);
                                    intent.putExtras(args);
                                    setResult(RESULT_OK, intent);
                                    finish();
                                }
                            });
                        }
                    }).start();
                }
            }
        } catch (Exception e) {
            // Only failures thrown before the thread starts reach this handler.
            e.printStackTrace();
            hideProgressDialog();
        }
    }

    /**
     * Builds the JSON array that parseEffectModesFromJson reads, one object per non-null mode,
     * with Color as "r,g,b" and unset values written as -1. It returns an empty string when there
     * are no modes or when an error occurs.
     */
    private String createEffectModeJson() {
        String effectModeJson = "";
        try {
            if (mCircadianEffectModeAdapter != null && mCircadianEffectModeAdapter.getItemCount() > 0) {
                final List<CircadianEffectMode> list = mCircadianEffectModeAdapter.getList();
                if (list != null && list.size() > 0) {
                    CircadianEffectMode mMode;
                    JSONArray finalJsonArr = new JSONArray();
                    for (int i = 0; i < list.size(); i++) {
                        mMode = list.get(i);
                        if (mMode != null) {
                            JSONObject finalJsonObj = new JSONObject();
                            finalJsonObj.put("Power", mMode.power);
                            finalJsonObj.put("Intensity", mMode.intensity);
                            finalJsonObj.put("Tunability", mMode.tunability);
                            finalJsonObj.put("Color", mMode.red + "," + mMode.green + "," + mMode.blue);
                            finalJsonObj.put("Time", mMode.time);
                            finalJsonArr.put(finalJsonObj);
                        }
                    }
                    if (finalJsonArr.length() > 0) {
                        effectModeJson = finalJsonArr.toString();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return effectModeJson;
    }

    private void setAdapter() {
        if (effectModes == null) {
            effectModes = new ArrayList<>();
        }
        // In create mode, one blank mode with all seven values at -1, the unset marker, is added
        // so the list never starts empty. Edit mode shows the stored modes unchanged.
        if (effectModes.size() < MAX_CIRCADIAN_EFFECTS_MODE && !isInEditMode) {
            CircadianEffectMode effectMode = new CircadianEffectMode(-1, -1, -1, -1, -1, -1, -1);
            effectModes.add(effectMode);
        }
        mCircadianEffectModeAdapter = new CircadianEffectModeAdapter(this, effectModes, this);
        mBinding.rvAddEffect.setAdapter(mCircadianEffectModeAdapter);
    }

    private void setBundleData() {
        // Copies each extra only when it is present; absent extras leave the field at its default.
        // A missing customEffect leaves mCircadianEffect null, which initLayout reports with a
        // toast.
        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle extras = getIntent().getExtras();
            if (extras.containsKey("place_id")) {
                mPlaceId = extras.getInt("place_id");
            }
            if (extras.containsKey("device_id")) {
                mDeviceId = extras.getInt("device_id");
            }
            if (extras.containsKey("device_type")) {
                mDeviceType = extras.getInt("device_type");
            }
            if (extras.containsKey("position")) {
                mCircadianEffectPosition = extras.getInt("position");
            }
            if (extras.containsKey("customEffect")) {
                mCircadianEffect = (CircadianEffect) extras.getSerializable("customEffect");
            }
        }
    }

    private void setListeners() {
        // Wires the toolbar and the listeners of the color dialog; every dialog listener writes
        // into the mode at mPickingCircadianEffectModePosition.
        setSupportActionBar(mBinding.toolbar);
        mBinding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mColorPickerAndIntensityTunableDialog.setOnColorPickedListener(new ColorPickerAndIntensityTunableDialog.OnColorPickedListener() {
            @Override
            public void onColorPicked(final int color, String colorHex) {
                if (mBinding != null && mCircadianEffectModeAdapter != null) {
                    // Mode 0 decides whether the effect uses color or tunability, so a later mode
                    // cannot take a color while mode 0 has a tunability set.
                    if (mPickingCircadianEffectModePosition > 0) {
                        if (mCircadianEffectModeAdapter.getItemAtPosition(0).tunability >= 0) {
                            showToast("Overall Effect is created for Tunability. You cannot apply Color to this Effect Mode.");
                            return;
                        }
                    }
                    final CircadianEffectMode mode = mCircadianEffectModeAdapter.getItemAtPosition(mPickingCircadianEffectModePosition);
                    // Switching mode 0 from tunability to color while other modes exist needs
                    // confirmation, because it also clears tunability on every other mode.
                    if (mPickingCircadianEffectModePosition == 0 && mCircadianEffectModeAdapter.getList().size() > 1 && mode.tunability >= 0) {
                        DialogUtils.showDefaultAlert(AddCircadianEffectActivity.this, "", "Are you sure you want to change Effect Mode settings?",
                                getString(R.string.ok), getString(R.string.cancel), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (mode != null) {
                                            mColorPickerAndIntensityTunableDialog.setPower(1);
                                            mode.power = 1;
                                            // Picking a color turns the mode on, keeps an
                                            // intensity that is already set or defaults it to 255,
                                            // and clears tunability.
                                            mode.intensity = mode.intensity == -1 ? 255 : mode.intensity;
                                            mode.tunability = -1;
                                            mode.red = Color.red(color);
                                            mode.green = Color.green(color);
                                            mode.blue = Color.blue(color);
                                            // Blue is scaled from 0..255 down to 0..75, so 255
                                            // becomes 75 and 128 becomes 37.
                                            mode.blue = (int) ((mode.blue / 255.0F) * 75);
                                            Log.e(TAG, "onColorPicked power:" + mode.power + " intensity:" + mode.intensity + " tunability:" + mode.tunability +
                                                    " red:" + mode.red + " green:" + mode.green + " blue:" + mode.blue);
                                            if (mPickingCircadianEffectModePosition == 0 && mCircadianEffectModeAdapter.getItemCount() > 1) {
                                                for (int index = 1; index < mCircadianEffectModeAdapter.getList().size(); index++) {
                                                    mCircadianEffectModeAdapter.getItemAtPosition(index).tunability = -1;
                                                }
                                                mCircadianEffectModeAdapter.notifyDataSetChanged();
                                            } else {
                                                mCircadianEffectModeAdapter.notifyItemChanged(mPickingCircadianEffectModePosition);
                                            }
                                        }
                                    }
                                }, null, false);
                    } else {
                        // Without that conflict the color goes straight to the selected mode, with
                        // the same blue scaling.
                        if (mode != null) {
                            mColorPickerAndIntensityTunableDialog.setPower(1);
                            mode.power = 1;
                            mode.intensity = mode.intensity == -1 ? 255 : mode.intensity;
                            mode.tunability = -1;
                            mode.red = Color.red(color);
                            mode.green = Color.green(color);
                            mode.blue = Color.blue(color);
                            mode.blue = (int) ((mode.blue / 255.0F) * 75);
                            Log.e(TAG, "onColorPicked power:" + mode.power + " intensity:" + mode.intensity + " tunability:" + mode.tunability +
                                    " red:" + mode.red + " green:" + mode.green + " blue:" + mode.blue);
                            mCircadianEffectModeAdapter.notifyItemChanged(mPickingCircadianEffectModePosition);
                        }
                    }
                }
            }
        });
        mColorPickerAndIntensityTunableDialog.setOnTunableSlideListener(new ColorPickerAndIntensityTunableDialog.OnTunableSlideListener() {
            @Override
            public void onTunableSlide(final int tunble) {
                if (mBinding != null && mCircadianEffectModeAdapter != null) {
                    {
                        // Mirrors the color rule: a later mode cannot take tunability while mode 0
                        // has all three color channels set.
                        if (mPickingCircadianEffectModePosition > 0) {
                            if (mCircadianEffectModeAdapter.getItemAtPosition(0).red >= 0 && mCircadianEffectModeAdapter.getItemAtPosition(0).green >= 0 && mCircadianEffectModeAdapter.getItemAtPosition(0).blue >= 0) {
                                showToast("Overall Effect is created for Color. You cannot apply Tunability to this Effect Mode.");
                                return;
                            }
                        }
                        final CircadianEffectMode mode = mCircadianEffectModeAdapter.getItemAtPosition(mPickingCircadianEffectModePosition);
                        // Switching mode 0 from color to tunability while other modes exist asks
                        // first, since every other mode then loses its color.
                        if (mPickingCircadianEffectModePosition == 0 && mCircadianEffectModeAdapter.getList().size() > 1 && (mode.red >= 0 && mode.green >= 0 && mode.blue >= 0)) {
                            DialogUtils.showDefaultAlert(AddCircadianEffectActivity.this, "", "Are you sure you want to change Effect Mode settings?",
                                    getString(R.string.ok), getString(R.string.cancel), new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (mode != null) {
                                                mColorPickerAndIntensityTunableDialog.setPower(1);
                                                mode.power = 1;
                                                mode.intensity = mode.intensity == -1 ? 255 : mode.intensity;
                                                // Tunability replaces color: the slider value is
                                                // stored and all three channels return to -1.
                                                mode.tunability = tunble;
                                                mode.red = -1;
                                                mode.green = -1;
                                                mode.blue = -1;
                                                Log.e(TAG, "onTunableSlide power:" + mode.power + " intensity:" + mode.intensity + " tunability:" + mode.tunability +
                                                        " red:" + mode.red + " green:" + mode.green + " blue:" + mode.blue);
                                                if (mPickingCircadianEffectModePosition == 0 && mCircadianEffectModeAdapter.getItemCount() > 1) {
                                                    for (int index = 1; index < mCircadianEffectModeAdapter.getList().size(); index++) {
                                                        CircadianEffectMode mMode = mCircadianEffectModeAdapter.getItemAtPosition(index);
                                                        mMode.red = -1;
                                                        mMode.green = -1;
                                                        mMode.blue = -1;
                                                    }
                                                    mCircadianEffectModeAdapter.notifyDataSetChanged();
                                                } else {
                                                    mCircadianEffectModeAdapter.notifyItemChanged(mPickingCircadianEffectModePosition);
                                                }
                                            }
                                        }
                                    }, null, false);
                        } else {
                            if (mode != null) {
                                mColorPickerAndIntensityTunableDialog.setPower(1);
                                mode.power = 1;
                                mode.intensity = mode.intensity == -1 ? 255 : mode.intensity;
                                mode.tunability = tunble;
                                mode.red = -1;
                                mode.green = -1;
                                mode.blue = -1;
                                Log.e(TAG, "onTunableSlide power:" + mode.power + " intensity:" + mode.intensity + " tunability:" + mode.tunability +
                                        " red:" + mode.red + " green:" + mode.green + " blue:" + mode.blue);
                                mCircadianEffectModeAdapter.notifyItemChanged(mPickingCircadianEffectModePosition);
                            }
                        }
                    }
                }
            }
        });
        mColorPickerAndIntensityTunableDialog.setOnIntensitySlideListener(new ColorPickerAndIntensityTunableDialog.OnIntensitySlideListener() {
            @Override
            public void onIntensitySlide(int intensity) {
                if (mBinding != null && mCircadianEffectModeAdapter != null) {
                    CircadianEffectMode mode = mCircadianEffectModeAdapter.getItemAtPosition(mPickingCircadianEffectModePosition);
                    if (mode != null) {
                        // Moving the intensity slider also turns the mode on.
                        mColorPickerAndIntensityTunableDialog.setPower(1);
                        mode.power = 1;
                        // Maps the slider range 0..255 onto 25..255 so intensity never drops below
                        // 25: 0 gives 25, 100 gives 115 and 255 gives 255.
                        mode.intensity = (int) (25 + intensity - ((intensity / 255.0F) * 25));
                        Log.e(TAG, "onIntensitySlide power:" + mode.power + " intensity:" + mode.intensity + " tunability:" + mode.tunability +
                                " red:" + mode.red + " green:" + mode.green + " blue:" + mode.blue);
                        mCircadianEffectModeAdapter.notifyItemChanged(mPickingCircadianEffectModePosition);
                    }
                }
            }
        });
        mColorPickerAndIntensityTunableDialog.setOnPowerOnOffListener(new ColorPickerAndIntensityTunableDialog.OnPowerOnOffListener() {
            @Override
            public void onPowerOnOff(int state) {
                if (mBinding != null && mCircadianEffectModeAdapter != null) {
                    CircadianEffectMode mode = mCircadianEffectModeAdapter.getItemAtPosition(mPickingCircadianEffectModePosition);
                    if (mode != null) {
                        // Only the power state changes; the mode's other values stay as they are.
                        mode.power = state;
                        Log.e(TAG, "onPowerOnOff power:" + mode.power + " intensity:" + mode.intensity + " tunability:" + mode.tunability +
                                " red:" + mode.red + " green:" + mode.green + " blue:" + mode.blue);
                        mCircadianEffectModeAdapter.notifyItemChanged(mPickingCircadianEffectModePosition);
                    }
                }
            }
        });
        mColorPickerAndIntensityTunableDialog.setOnClosedListener(new ColorPickerAndIntensityTunableDialog.OnClosedListener() {
            @Override
            public void onClosed() {
                // When the dialog closes with isAction set, a mode whose values are all still -1
                // triggers a reminder; the mode stays in the list.
                if (mColorPickerAndIntensityTunableDialog.isAction) {
                    if (mBinding != null && mCircadianEffectModeAdapter != null) {
                        CircadianEffectMode mode = mCircadianEffectModeAdapter.getItemAtPosition(mPickingCircadianEffectModePosition);
                        if (mode == null) {
                            showToast("Please select at-least one action.");
                        } else {
                            if (mode.power <= -1 && mode.red <= -1 && mode.green <= -1 && mode.blue <= -1 && mode.tunability <= -1 && mode.intensity <= -1) {
                                showToast("Please select at-least one action.");
                            }
                        }
                    } else {
                        showToast("Please select at-least one action.");
                    }
                }
            }
        });
    }

    private void setReferences() {
        // Creates the shared color dialog with component info, the opacity bar and the hex value
        // hidden, and sets up a vertical list for the modes.
        mColorPickerAndIntensityTunableDialog = ColorPickerAndIntensityTunableDialog.createColorPickerDialog(this);
        mColorPickerAndIntensityTunableDialog.hideColorComponentsInfo();
        mColorPickerAndIntensityTunableDialog.hideOpacityBar();
        mColorPickerAndIntensityTunableDialog.hideHexaDecimalValue();
        LinearLayoutManager manager = new LinearLayoutManager(AddCircadianEffectActivity.this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.rvAddEffect.setItemAnimator(new DefaultItemAnimator());
        mBinding.rvAddEffect.setLayoutManager(manager);

    }

    /**
     * @noinspection unused
     */
    public void actionGradient(View v) {
        // Toggles the flag that goes into the config packet and is saved as 1 or 0.
        mBinding.cbGradient.setChecked(!mBinding.cbGradient.isChecked());
    }

    /**
     * @noinspection unused
     */
    public void actionRepeat(View v) {
        mBinding.cbRepeat.setChecked(!mBinding.cbRepeat.isChecked());
    }

    /**
     * @noinspection unused
     */
    public void actionStartTime(View view) {
        // Opens a 12-hour picker at the current time. Formatting with Locale.US makes the AM/PM
        // suffix the English text that sendCircadianEffectCreateCommand strips and checks.
        final Calendar calendar = Calendar.getInstance();
        int startHourTime = calendar.get(Calendar.HOUR_OF_DAY);
        final int startMinuteTime = calendar.get(Calendar.MINUTE);
        TimePickerDialog startTimePickerDialog = new TimePickerDialog(AddCircadianEffectActivity.this, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int hour, int minute) {
                calendar.set(Calendar.HOUR_OF_DAY, hour);
                calendar.set(Calendar.MINUTE, minute);
                SimpleDateFormat sdf = new SimpleDateFormat("hh:mm aa", Locale.US);
                String timeStrFecced = sdf.format(calendar.getTime());
                Log.e(TAG, "Start Time: " + timeStrFecced);
                mBinding.tvStartTime.setText(timeStrFecced);
            }
        }, startHourTime, startMinuteTime, false);
        startTimePickerDialog.setTitle(getString(R.string.select_start_time));
        startTimePickerDialog.show();
    }

    /**
     * @noinspection unused
     */
    public void actionAddEffectMode(View view) {
        try {
            // A new mode can be added only when every existing mode has a positive duration and a
            // power state; the first incomplete mode is named, counting from 1.
            for (int index = 0; index < mCircadianEffectModeAdapter.getItemCount(); index++) {
                CircadianEffectMode mode = mCircadianEffectModeAdapter.getItemAtPosition(index);
                if (mode == null || mode.time <= 0 || mode.power < 0) {
                    showToast("Please add details to Effect Mode " + (index + 1));
                    return;
                }
            }
            if (mCircadianEffectModeAdapter != null && mCircadianEffectModeAdapter.getList() != null) {
                // Caps the list at five modes, and a new blank mode is added at the end.
                if (mCircadianEffectModeAdapter.getList().size() == 5) {
                    showToast("You have already exceeded Effect Mode limit.");
                } else if (mCircadianEffectModeAdapter.getList().size() < 5) {
                    CircadianEffectMode effectMode = new CircadianEffectMode(-1, -1, -1, -1, -1, -1, -1);
                    mCircadianEffectModeAdapter.getList().add(effectMode);
                    mCircadianEffectModeAdapter.notifyItemInserted(mCircadianEffectModeAdapter.getList().size() - 1);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @noinspection unused
     */
    public void actionCreateEffect(View view) {
        // Checks, in this order: a name is present, the name is unique among the device's other
        // effects, a start time is chosen, there are at least two modes, and every mode has a
        // power state and a positive duration. Only then is the action marked as Create and the
        // state fetch started; the packets are sent from the fetch callback.
        CommonUtils.hideSoftKeyboard(this);
        if (TextUtils.isEmpty(mBinding.etEffectName.getText().toString().trim())) {
            showToast(getString(R.string.please_enter_effect_name));
        } else if (isSameEffectNameExists(mBinding.etEffectName.getText().toString().trim())) {
            showToast(getString(R.string.effect_name_already_exists));
        } else if (TextUtils.isEmpty(mBinding.tvStartTime.getText().toString().trim())) {
            showToast("Please select Start Time");
        } else if (mCircadianEffectModeAdapter == null || mCircadianEffectModeAdapter.getItemCount() < 2) {
            showToast(getString(R.string.please_select_atleast_two_effect_modes));
        } else {
            if (mCircadianEffectModeAdapter == null || mCircadianEffectModeAdapter.getItemCount() < 2) {
                showToast(getString(R.string.please_select_atleast_two_effect_modes));
                return;
            }
            for (int index = 0; index < mCircadianEffectModeAdapter.getItemCount(); index++) {
                CircadianEffectMode mode = mCircadianEffectModeAdapter.getItemAtPosition(index);
                if (mode == null || mode.power < 0 || mode.time <= 0) {
                    showToast("Please add details to Effect Mode " + (index + 1));
                    return;
                }
            }
            mLastAction = "Create";
            fetchLampStateAndSendCommand();
        }
    }

    private void fetchLampStateAndSendCommand() {
        // Every device-changing action goes through here. It shows a blocking progress dialog,
        // builds a callback that runs the action named by mLastAction, points the mesh message
        // handler at this activity, starts RecoveryModule.fetchState and posts the five-second
        // timeout.
        isLampStatusFetching = true;
        try {
            // A dialog left from an earlier fetch is closed before a new one is shown.
            if (mFetchStateProgressDialog != null && mFetchStateProgressDialog.isShowing()) {
                mFetchStateProgressDialog.dismiss();
            }
            mFetchStateProgressDialog = new ProgressDialog(AddCircadianEffectActivity.this);
            mFetchStateProgressDialog.setCancelable(false);
            mFetchStateProgressDialog.setCanceledOnTouchOutside(false);
            mFetchStateProgressDialog.setTitle(getString(R.string.fetching_current_state));
            mFetchStateProgressDialog.setMessage(getString(R.string.please_wait_));
            mFetchStateProgressDialog.show();
            Log.e(TAG, "Fetch Started");

            RecoveryModule.Callback FetchCallback = new RecoveryModule.Callback() {
                @Override
                public void onResponse(RecoveryModule.State state) {
                    Log.e("Controller", "Fetch Ended");
                    // Acts only on a non-null state while the fetch is still active, so an answer
                    // arriving after the timeout is ignored.
                    if (isLampStatusFetching && state != null) {
                        if (mLastAction.equalsIgnoreCase("Create") || mLastAction.equalsIgnoreCase("Update")) {
                            mLastAction = "";
                            // mLastAction is cleared before acting, so a repeated callback finds
                            // no action to run.
                            sendCircadianEffectCreateCommand();
                        } else if (mLastAction.equalsIgnoreCase("Delete")) {
                            hideProgressDialog();
                            mLastAction = "";
                            int effectIndex, effectAction;
                            effectIndex = mCircadianEffect.getEffectIndex();
                            effectAction = 1;
                            // Four-byte delete command with the effect index in the second byte
                            // and action 1 in the fourth, sent five times. The record is then
                            // deleted locally, and the caller receives an empty effect at the same
                            // position.
                            byte[] effectDeletePacket = new byte[]{0x45, (byte) effectIndex, 0x52, (byte) effectAction};
                            for (int i = 0; i < 5; i++) {
                                DataModelApi.sendData(mDeviceId, effectDeletePacket, false);
                                CommonUtils.sleepUI(100);
                            }
                            mCircadianEffect.delete();
                            showToast(getString(R.string.effect_deleted_successfully));
                            Intent intent = new Intent();
                            Bundle args = new Bundle();
                            args.putInt("position", mCircadianEffectPosition);
                            args.putSerializable("customEffect", new CircadianEffect());
                            intent.putExtras(args);
                            setResult(RESULT_OK, intent);
                            finish();
                        } else if (mLastAction.equalsIgnoreCase("ScheduleSave")) {
                            hideProgressDialog();
                            mLastAction = "";
                            // Splits the saved schedule text into packet fields. Calendar months
                            // count from 0, hence the +1, and the year keeps only its last two
                            // digits.
                            Calendar calendar = DateUtils.getCalendarForStringDate(mSchedulerDateTime);
                            int hours = calendar.get(Calendar.HOUR_OF_DAY);
                            int minutes = calendar.get(Calendar.MINUTE);
                            int seconds = calendar.get(Calendar.SECOND);
                            int day = calendar.get(Calendar.DAY_OF_MONTH);
                            int month = calendar.get(Calendar.MONTH) + 1;
                            int year = Integer.parseInt((calendar.get(Calendar.YEAR) + "").substring(2));
                            // The schedule is stored on the record before the packet is sent; the
                            // effect index tells the device which effect the schedule belongs to.
                            mCircadianEffect.setSchedulerStartDateTime(mSchedulerDateTime);
                            mCircadianEffect.setSchedulerRepeat(mSchedulerRepeatMode);
                            mCircadianEffect.save();
                            byte[] schedulerPackit = Data.getCircadianEffectSchedulerPacketDataValue(mCircadianEffect.getEffectIndex(), minutes, hours, day, month, year, mSchedulerRepeatMode);
                            for (int i = 0; i < 5; i++) {
                                DataModelApi.sendData(mDeviceId, schedulerPackit, false);
                                CommonUtils.sleepUI(100);
                            }
                            showToast("We have scheduled the Effect for " + mSchedulerDateTime);
                        } else if (mLastAction.equalsIgnoreCase("ScheduleDelete")) {
                            hideProgressDialog();
                            mLastAction = "";
                            // Clearing stores an empty start and repeat 0, then sends a scheduler
                            // packet with every time field at 0 and 2 as the last argument.
                            mCircadianEffect.setSchedulerStartDateTime("");
                            mCircadianEffect.setSchedulerRepeat(0);
                            mCircadianEffect.save();
                            byte[] schedulerPackit = Data.getCircadianEffectSchedulerPacketDataValue(mCircadianEffect.getEffectIndex(), 0, 0, 0, 0, 0, 2);
                            for (int i = 0; i < 5; i++) {
                                DataModelApi.sendData(mDeviceId, schedulerPackit, false);
                                CommonUtils.sleepUI(100);
                            }
                            showToast("Schedule deleted successfully");
                        }
                    }
                    // Runs for every response, ending the fetch and dismissing its dialog. For
                    // Create, the sending thread's own progress dialog stays up until the packets
                    // have been sent.
                    stopFetchState();
                }
            };
            // The mesh message handler is told this activity is its parent; without a manager or a
            // handler, the screen finishes.
            if (MeshLibraryManager.getInstance() != null && MeshLibraryManager.getInstance().getHandler() != null) {
                MeshLibraryManager.MeshApiMessageHandler messageHandler = (MeshLibraryManager.MeshApiMessageHandler) MeshLibraryManager.getInstance().getHandler();
                messageHandler.setParentComponent(AddCircadianEffectActivity.this);
            } else {
                finish();
            }

            // The module is built for this device's type and id, and stopFetchState stops it
            // later.
            mRecoveryModule = new RecoveryModule(mDeviceType, mDeviceId, FetchCallback);
            mRecoveryModule.fetchState();
            // Posted after the fetch starts and removed by stopFetchState.
            mFetchStateHandler.postDelayed(mFetchStateRunnable, 5000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @noinspection unused
     */
    public void actionScheduler(View view) {
        // Scheduling needs an effect record with an index of 0 or more.
        if (mCircadianEffect != null && mCircadianEffect.getEffectIndex() >= 0) {
            showCircadianSchedulerDialog();
        }
    }


    /**
     * @noinspection unused
     */
    public void actionDeleteEffect(View view) {
        // The confirmation dialog names the effect. OK marks the action as Delete and goes through
        // the state fetch, so the delete packet is sent only after the device answers.
        CommonUtils.hideSoftKeyboard(this);
        if (mCircadianEffect != null) {
            final AlertDialog alertDialog = new AlertDialog.Builder(this)
                    .setCancelable(false)
                    .setMessage(String.format(getString(R.string.are_you_sure_you_want_to_delete_), mCircadianEffect.getEffectName()))
                    .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            mLastAction = "Delete";
                            fetchLampStateAndSendCommand();
                        }
                    })
                    .create();
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.setCancelable(false);
            alertDialog.show();
        }
    }


    private void showCircadianSchedulerDialog() {
        // Any scheduler dialog that is still open is dismissed before a new one replaces it.
        if (mCircadianSchedulerDialog != null && mCircadianSchedulerDialog.isShowing()) {
            mCircadianSchedulerDialog.dismiss();
        }
        View view = getLayoutInflater().inflate(R.layout.dialog_circadian_scheduler, null);
        final LinearLayout startDateTime = (LinearLayout) view.findViewById(R.id.llStartDateTime);
        final TextView tvStartDateTime = (TextView) view.findViewById(R.id.tvStartDateTime);
        startDateTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing the row view lets the date-time picker find tvStartDateTime inside it
                // and write the chosen value there.
                selectSchedulerStartDateTime(startDateTime);
            }
        });
        final LinearLayout llRepeat = (LinearLayout) view.findViewById(R.id.llRepeat);
        final CheckBox cbRepeat = (CheckBox) view.findViewById(R.id.cbRepeat);
        llRepeat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cbRepeat.setChecked(!cbRepeat.isChecked());
                // The repeat flag changes only through taps on this row and is kept as 1 or 0.
                mSchedulerRepeatMode = cbRepeat.isChecked() == true ? 1 : 0;
            }
        });

        // Edit mode loads the stored schedule and repeat flag, so the buttons below show Update
        // and Delete when a schedule exists.
        if (isInEditMode) {
            if (mCircadianEffect.getSchedulerStartDateTime() != null) {
                tvStartDateTime.setText(mCircadianEffect.getSchedulerStartDateTime());
            }
            cbRepeat.setChecked(mCircadianEffect.getSchedulerRepeat() == 1 ? true : false);
            mSchedulerDateTime = mCircadianEffect.getSchedulerStartDateTime() != null ? mCircadianEffect.getSchedulerStartDateTime() : "";
            mSchedulerRepeatMode = mCircadianEffect.getSchedulerRepeat();
        }
        // Read once when the dialog is built: with an existing schedule the buttons read Update
        // and Delete, without one Create and Cancel.
        final boolean hasSchedule = !TextUtils.isEmpty(mSchedulerDateTime);
        final AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle("Schedule Effect").setView(view)
                .setPositiveButton(hasSchedule ? "Update" : "Create", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (TextUtils.isEmpty(mSchedulerDateTime)) {
                            showToast("Please select valid schedule time");
                        } else {
                            // The time is checked again on save, since it may have passed while
                            // the dialog was open.
                            if (DateUtils.getCalendarForStringDate(mSchedulerDateTime).after(Calendar.getInstance())) {
                                mLastAction = "ScheduleSave";
                                fetchLampStateAndSendCommand();
                            } else {
                                showToast("Please select upcoming time only");
                            }
                        }
                    }
                }).setNegativeButton(hasSchedule ? "Delete" : "Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The negative button removes the schedule only when one existed; as
                        // Cancel it just closes the dialog.
                        if (hasSchedule) {
                            mLastAction = "ScheduleDelete";
                            fetchLampStateAndSendCommand();
                        }
                    }
                });
        // Edit mode adds a separate Cancel, since the negative button may be Delete.
        if (isInEditMode) {
            builder.setNeutralButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Do nothing
                }
            });
        }
        mCircadianSchedulerDialog = builder.create();
        mCircadianSchedulerDialog.setCanceledOnTouchOutside(true);
        mCircadianSchedulerDialog.setCancelable(true);
        mCircadianSchedulerDialog.show();
    }

    private void stopFetchState() {
        // Ends a fetch on every path: it clears the flag first, so a late callback or timeout does
        // nothing, then stops the module, dismisses the progress dialog and removes the pending
        // timeout.
        isLampStatusFetching = false;
        if (mRecoveryModule != null) {
            mRecoveryModule.stopFetchState();
        }
        if (mFetchStateProgressDialog != null && mFetchStateProgressDialog.isShowing()) {
            mFetchStateProgressDialog.dismiss();
        }
        if (mFetchStateHandler != null && mFetchStateRunnable != null) {
            mFetchStateHandler.removeCallbacks(mFetchStateRunnable);
        }
    }
}
