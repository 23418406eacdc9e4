/*
 * Lets a user create or edit a timed schedule for one room's lights, groups or scenes by choosing
 * today or tomorrow, a start and an end time, and targets picked in selection dialogs. On submit
 * the form is validated and the schedule is posted to a web service. On success a background
 * thread sends two kinds of packets, each repeated, to every target: one carrying the effect and
 * one carrying the minutes until start, the hold length and the intensity. The screen then
 * finishes with RESULT_OK. The three adapter fields also record what was chosen: code that builds
 * JSON, validates or sends checks lights first, then groups, then scenes, and confirming one
 * dialog with a selection nulls the other two adapters. Bus events keep an open dialog current and
 * close the screen when the bridge connection is lost.
 */
package bravedex.svarochiapp.activities;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.adapters.SchedulerGroupsAdapter;
import bravedex.svarochiapp.adapters.SchedulerLightsAdapter;
import bravedex.svarochiapp.adapters.SchedulerScenesAdapter;
import bravedex.svarochiapp.base.BaseCsrActivity;
import bravedex.svarochiapp.base.SvarochiApplication;
import bravedex.svarochiapp.database.AppDatabase;
import bravedex.svarochiapp.database.enitities.CustomGroup;
import bravedex.svarochiapp.database.enitities.CustomScene;
import bravedex.svarochiapp.database.enitities.CustomSceneDeviceData;
import bravedex.svarochiapp.database.enitities.Schedule;
import bravedex.svarochiapp.databinding.ActivityAddScheduleBinding;
import bravedex.svarochiapp.databinding.DialogLightSelectionScheduleBinding;
import bravedex.svarochiapp.ibahn_logic.CSRUtils;
import bravedex.svarochiapp.ibahn_logic.Data;
import bravedex.svarochiapp.ibahn_logic.DataSender;
import bravedex.svarochiapp.ibahn_logic.Preferences;
import bravedex.svarochiapp.meshtopology.events.MeshSystemEvent;
import bravedex.svarochiapp.model.devices.Device;
import bravedex.svarochiapp.model.devices.ScanDevice;
import bravedex.svarochiapp.utils.CommonUtils;
import bravedex.svarochiapp.utils.Log;
import bravedex.svarochiapp.utils.MessageEvent;
import bravedex.svarochiapp.utils.views.DateUtils;
import bravedex.svarochiapp.webservices.entities.AddSchedulerDetailsResponse;
import bravedex.svarochiapp.webservices.entities.UpdateSchedulerDetailsResponse;
import bravedex.svarochiapp.webservices.requests.WebServiceRequests;

import com.akkipedia.skeleton.utils.GeneralUtils;
import com.squareup.otto.Subscribe;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the light and group row listeners so that a row's control action can open
 * ControllerActivity; the scenes adapter is built without a listener, so scene rows have no such
 * callback here.
 */
public class AddScheduleActivity extends BaseCsrActivity implements SchedulerLightsAdapter.IRecyclerViewListener, SchedulerGroupsAdapter.IRecyclerViewListener {
    public static final String TAG = AddScheduleActivity.class.getSimpleName();
    /**
     * The first three codes are written into each cmdDetails entry under "mScheduleComponentType"
     * by getStateJObject and read back by setBundleData to restore the selection and the checked
     * radio button.
     */
    private static final int SCHEDULE_TYPE_LIGHT = 1;
    private static final int SCHEDULE_TYPE_GROUP = 2;
    private static final int SCHEDULE_TYPE_SCENE = 3;
    private static final int SCHEDULE_TYPE_ALL = 4;
    /**
     * Ids parsed from an edited schedule's cmdDetails. They only pre-select rows the first time a
     * dialog of that type opens; once the matching adapter exists, the dialog code sets the list
     * to null and reads the selection from the adapter.
     */
    private ArrayList<Integer> mSelectedDeviceIds = new ArrayList<>();
    private ArrayList<Integer> mSelectedGroupIds = new ArrayList<>();
    private ArrayList<Integer> mSelectedSceneIds = new ArrayList<>();
    /**
     * Every schedule handed in by the caller; used only for the duplicate-name check in
     * actionCreateSchedule.
     */
    private List<Schedule> mAllSchedules;

    /**
     * Absolute minutes from the rounded current time to the chosen start, set by the request
     * methods and later read on the packet-sending thread.
     */
    private long mStartMinutes;
    /**
     * Minutes from start to end, set alongside mStartMinutes and sent both to the server and in
     * the second packet.
     */
    private long selectedHold;
    private int mSelectDay = 0; // 0 = none, 1 = today, 2 = tomorrow
    /**
     * Slot number put into every packet: the stored value when editing, otherwise the first free
     * slot from getAvailableSchedulerIndex.
     */
    private int mScheduleIndex;
    private int mRoomId;
    /**
     * Taken from the type of the last entry in cmdDetails. It picks the radio button to check and,
     * for slave users, which radio buttons stay enabled.
     */
    private int mScheduleComponentType;
    private List<ScanDevice> mPairedLights;
    private List<CustomGroup> mGroups;
    private List<CustomScene> mScenes;

    private SchedulerLightsAdapter mSchedulerLightsAdapter;
    private SchedulerGroupsAdapter mSchedulerGroupsAdapter;
    private SchedulerScenesAdapter mSchedulerScenesAdapter;
    /**
     * Times in "HH:mm". The start comes from the picker or the stored schedule; the end comes from
     * the picker or from the stored start plus the hold.
     */
    private String mStartTimeIn24;
    private String mEndTimeIn24;

    /**
     * The group dialog has its own field because group events dismiss it; the light and scene
     * dialogs share mLightSelectionDialog.
     */
    private AlertDialog mGroupSelectionDialog;
    private AlertDialog mLightSelectionDialog;

    /**
     * Replaced by a fresh inflation each time any selection dialog opens.
     */
    private DialogLightSelectionScheduleBinding mLightSelectionBinding;
    private ActivityAddScheduleBinding mBinding;
    private String mHoldDateTime;
    private String mHoldTime;
    /**
     * Raw JSON array from the edited schedule. It restores the selection, lets an edit pass
     * validation without a new selection, and is resent by an update when nothing new was chosen.
     */
    private String mCmdDetails;
    private Schedule mSchedule;

    /**
     * Both buses are registered before anything else. setBundleData must run before initView
     * because initView reads mSchedule, mCmdDetails and mScheduleComponentType.
     */
    public void init() {
        SvarochiApplication.bus.register(this);
        EventBus.getDefault().register(this);
        setBundleData();
        setListeners();
        initView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_add_schedule);
        mBinding.setContext(this);
        init();
    }

    @Override
    protected void onDestroy() {
        // Unregisters from both buses, mirroring init: Otto delivers MeshSystemEvent and
        // greenrobot EventBus delivers the MessageEvent types.
        SvarochiApplication.bus.unregister(this);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void setListeners() {
        setSupportActionBar(mBinding.toolbar);
        mBinding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mBinding.etScheduleTitle.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes the Done action after hiding the keyboard; any other
                // action returns false and gets the default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    CommonUtils.hideKeyBoard(AddScheduleActivity.this, v);
                    return true;
                }
                return false;
            }
        });
    }


    /**
     * Fetching the data from bundle and getting into our variables.
     */
    private void setBundleData() {
        // One catch surrounds all parsing, so a malformed cmdDetails keeps whatever ids and type
        // were read before the failing point and the screen still opens.
        try {
            if (getIntent() != null) {
                Bundle bundle = getIntent().getExtras();
                if (bundle != null) {
                    // A missing key leaves the default: room id 0, a null schedule list (no
                    // duplicate check) and no schedule (create mode).
                    if (bundle.containsKey("place_id")) {
                        mRoomId = bundle.getInt("place_id");
                    }

                    if (bundle.containsKey("all_schedules")) {
                        mAllSchedules = (List<Schedule>) bundle.getSerializable("all_schedules");
                    }

                    if (bundle.containsKey("schedule")) {
                        mSchedule = (Schedule) bundle.getSerializable("schedule");
                        if (mSchedule != null) {
                            mCmdDetails = mSchedule.getCmdDetails();

                            // Example:
                            // [{"id":5,"mScheduleComponentType":1},{"id":9,"mScheduleComponentType":1}]
                            // yields device ids [5, 9] and type LIGHT. With mixed types each id
                            // goes to its own list and the last entry's type wins. An entry with a
                            // missing or unknown type reads as 0 through optInt and is skipped,
                            // and a missing id is stored as 0.
                            if (!TextUtils.isEmpty(mCmdDetails)) {
                                JSONArray lights = new JSONArray(mCmdDetails);
                                if (lights.length() > 0) {
                                    for (int i = 0; i < lights.length(); i++) {
                                        JSONObject lightsObject = lights.optJSONObject(i);
                                        if (lightsObject != null) {
                                            if (lightsObject.optInt("mScheduleComponentType") == SCHEDULE_TYPE_LIGHT) {
                                                mSelectedDeviceIds.add(lightsObject.optInt("id"));
                                                mScheduleComponentType = SCHEDULE_TYPE_LIGHT;
                                            } else if (lightsObject.optInt("mScheduleComponentType") == SCHEDULE_TYPE_GROUP) {
                                                mSelectedGroupIds.add(lightsObject.optInt("id"));
                                                mScheduleComponentType = SCHEDULE_TYPE_GROUP;

                                            } else if (lightsObject.optInt("mScheduleComponentType") == SCHEDULE_TYPE_SCENE) {
                                                mSelectedSceneIds.add(lightsObject.optInt("id"));
                                                mScheduleComponentType = SCHEDULE_TYPE_SCENE;
                                            }

                                        }
                                    }
                                }
                            }
                        }

                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        // INVISIBLE rather than GONE keeps the Done button's space in the layout for slave users.
        mBinding.tvDone.setVisibility(Preferences.getInstance(AddScheduleActivity.this).isSlaveUser() ? View.INVISIBLE : View.VISIBLE);
        if (mScheduleComponentType == SCHEDULE_TYPE_LIGHT) {
            mBinding.rbLights.setChecked(true);
        } else if (mScheduleComponentType == SCHEDULE_TYPE_GROUP) {
            mBinding.rbGroups.setChecked(true);
        } else if (mScheduleComponentType == SCHEDULE_TYPE_SCENE) {
            mBinding.rbScenes.setChecked(true);
        }
        // Both day buttons start unselected; in edit mode one of them may be highlighted further
        // down.
        if (mSelectDay == 0) {
            mBinding.btnToday.setBackgroundResource(R.drawable.button_unselected);
            mBinding.btnTomorrow.setBackgroundResource(R.drawable.button_unselected);
        }

        if (mSchedule != null) {
            mBinding.tvSchedulerTitle.setText(R.string.edit_schedule);
            // The stored name is trimmed and the cursor is placed at its end.
            mBinding.etScheduleTitle.setText(mSchedule.getScheduleName().trim());
            mBinding.etScheduleTitle.setSelection(mBinding.etScheduleTitle.getText().length());
            // The stored time is "HH:mm:ss"; the pickers and the end check read "HH:mm".
            mStartTimeIn24 = mSchedule.getScheduleTime().substring(0, 5);
            // The full stored "HH:mm:ss" time is used for the display even though only its first
            // five characters are kept.
            mBinding.tvStartTime.setText(DateUtils.convertTimeFormatToAmPm(mSchedule.getScheduleTime()));

            // The stored date carries a "T00:00:00" suffix, which is stripped so DateUtils gets a
            // plain date.
            mBinding.tvStartDate.setText(DateUtils.convertDateFormat(mSchedule.getScheduleDate().replace("T00:00:00", "")));

            mScheduleIndex = mSchedule.getScheduleIndex();

            // The end is computed from the stored start date-time and the hold's absolute value,
            // so a stored hold of -120 is treated as 120. The result is split on spaces: the first
            // token is the end date and the second is the end time, which also becomes
            // mEndTimeIn24.
            mHoldDateTime = DateUtils.getHoldDateTimeFromStartDateTime(mSchedule.getScheduleDate().replace("T00:00:00", "") + " " + mSchedule.getScheduleTime(), Math.abs(mSchedule.getHoldTime()));
            String dateHold[] = mHoldDateTime.split(" ");
            String dateHoldDate = dateHold[0];
            mHoldTime = dateHold[1];
            mEndTimeIn24 = mHoldTime;
            mBinding.tvEndTime.setText(DateUtils.convertTimeFormatToAmPm(mHoldTime));
            mBinding.tvEndDate.setText(DateUtils.convertDateFormat(dateHoldDate));

            // A day button is highlighted only when the stored date equals today's or tomorrow's
            // date string. Any other date leaves mSelectDay at 0, so saving asks the user to pick
            // a day again.
            if (mCmdDetails != null) {
                if (DateUtils.getDateSelected(1).equalsIgnoreCase(mSchedule.getScheduleDate().replace("T00:00:00", ""))) {
                    mBinding.btnToday.setBackgroundResource(R.drawable.button_selected);
                    mSelectDay = 1;
                } else if (DateUtils.getDateSelected(2).equalsIgnoreCase(mSchedule.getScheduleDate().replace("T00:00:00", ""))) {
                    mBinding.btnTomorrow.setBackgroundResource(R.drawable.button_selected);
                    mSelectDay = 2;
                }
            }
        }

        // For slave users the whole schedule layout is disabled recursively and the title becomes
        // a plain "schedule"; the two radio buttons that do not match the stored type are also
        // disabled.
        if (Preferences.getInstance(this).isSlaveUser()) {
            mBinding.tvSchedulerTitle.setText(R.string.schedule);
            enableDisableView(mBinding.llSchedule, false);
            if (mScheduleComponentType == SCHEDULE_TYPE_LIGHT) {
                mBinding.rbGroups.setEnabled(false);
                mBinding.rbScenes.setEnabled(false);
            } else if (mScheduleComponentType == SCHEDULE_TYPE_GROUP) {
                mBinding.rbLights.setEnabled(false);
                mBinding.rbScenes.setEnabled(false);
            } else if (mScheduleComponentType == SCHEDULE_TYPE_SCENE) {
                mBinding.rbLights.setEnabled(false);
                mBinding.rbGroups.setEnabled(false);
            }
        }
    }

    /**
     * Walks the view tree depth-first, setting the same enabled flag on the view and on every
     * descendant.
     */
    private void enableDisableView(View view, boolean enabled) {
        view.setEnabled(enabled);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int idx = 0; idx < group.getChildCount(); idx++) {
                enableDisableView(group.getChildAt(idx), enabled);
            }
        }
    }

    /**
     * Choosing a day clears all four date and time fields because they were checked against the
     * previously chosen day; 1 means today for DateUtils.getDateSelected.
     */
    public void actionSelectTodayDate(View view) {
        CommonUtils.hideKeyBoard(this, view);
        mSelectDay = 1;
        mBinding.btnToday.setBackgroundResource(R.drawable.button_selected);
        mBinding.btnTomorrow.setBackgroundResource(R.drawable.button_unselected);
        mBinding.tvStartDate.setText("");
        mBinding.tvStartTime.setText("");
        mBinding.tvEndDate.setText("");
        mBinding.tvEndTime.setText("");
    }

    /**
     * Same reset as for today, with mSelectDay set to 2 so date lookups and the pickers use
     * tomorrow.
     */
    public void actionSelectTomorrowDate(View view) {
        CommonUtils.hideKeyBoard(this, view);
        mSelectDay = 2;
        mBinding.btnToday.setBackgroundResource(R.drawable.button_unselected);
        mBinding.btnTomorrow.setBackgroundResource(R.drawable.button_selected);
        mBinding.tvStartDate.setText("");
        mBinding.tvStartTime.setText("");
        mBinding.tvEndDate.setText("");
        mBinding.tvEndTime.setText("");
    }

    public void actionSelectLight(View view) {
        mBinding.rbLights.setChecked(true);
        mBinding.rbGroups.setChecked(false);
        mBinding.rbScenes.setChecked(false);
        // The room's lights are re-read and filtered on every opening, so the list reflects the
        // current database.
        mPairedLights = AppDatabase.get1024OrPlusAssociatedScannedDevicesForPlace(mRoomId);
        mPairedLights = AppDatabase.getSpecificTypeLightsOnly(mPairedLights);
        if (mPairedLights != null && mPairedLights.size() > 0) {
            // mark the lights chosen before as selected
            for (ScanDevice scanDevice : mPairedLights) {
                // When a previous lights adapter exists, its selected ids decide which rows are
                // pre-selected and the parsed id list is dropped. Otherwise the ids parsed from
                // the edited schedule are used.
                if (mSchedulerLightsAdapter != null) {
                    mSelectedDeviceIds = null;
                    if (mSchedulerLightsAdapter.getSelectedLightsIds().contains(scanDevice.getDeviceID())) {
                        scanDevice.setSelected(true);
                    }
                } else if (mSelectedDeviceIds != null && mSelectedDeviceIds.size() > 0 && mSelectedDeviceIds.contains(scanDevice.getDeviceID())) {
                    scanDevice.setSelected(true);
                }
            }
            // A new binding and a new adapter are built each time; the old adapter's choices
            // survive only through the setSelected flags set above.
            mLightSelectionBinding = DataBindingUtil.inflate((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE), R.layout.dialog_light_selection_schedule, null, false);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            mLightSelectionBinding.rvLights.setItemAnimator(new DefaultItemAnimator());
            mLightSelectionBinding.rvLights.setLayoutManager(layoutManager);
            mLightSelectionBinding.tvMessage.setVisibility(View.GONE);
            mSchedulerLightsAdapter = new SchedulerLightsAdapter(this, mPairedLights, this);
            mLightSelectionBinding.rvLights.setAdapter(mSchedulerLightsAdapter);
            mLightSelectionDialog = new AlertDialog.Builder(this)
                    .setView(mLightSelectionBinding.getRoot())
                    .setTitle(getString(R.string.all_lights))
                    .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The dialog cannot be cancelled, so OK is the only way to close it.
                            // Confirming at least one light nulls the group and scene adapters so
                            // that validation, JSON building and sending use lights. Confirming
                            // none leaves the other adapters as they were.
                            if (mSchedulerLightsAdapter.getSelectedLightsIds().size() > 0) {
                                mSchedulerGroupsAdapter = null;
                                mSchedulerScenesAdapter = null;
                            }
                        }
                    }).create();
            mLightSelectionDialog.setCancelable(false);
            mLightSelectionDialog.setCanceledOnTouchOutside(false);
            mLightSelectionDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                }
            });
            mLightSelectionDialog.show();
        } else {
            CommonUtils.showToast(this, getString(R.string.no_lights_paired_in_this_room_));
        }
    }

    public void actionSelectGroups(View view) {
        mBinding.rbLights.setChecked(false);
        mBinding.rbGroups.setChecked(true);
        mBinding.rbScenes.setChecked(false);
        // Re-reads the room's groups from the database each time the dialog opens.
        mGroups = AppDatabase.get1024OrPlusDeviceTypeGroupsForPlace(mRoomId);
        if (mGroups != null && mGroups.size() > 0) {
            // mark the groups chosen before as selected
            for (CustomGroup customGroup : mGroups) {
                // Restores the group selection the same way as for lights: from the previous
                // adapter if there is one, otherwise from the ids parsed from the schedule.
                if (mSchedulerGroupsAdapter != null) {
                    mSelectedGroupIds = null;
                    if (mSchedulerGroupsAdapter.getSelectedGroupsIds().contains(customGroup.getGroupId())) {
                        customGroup.setSelected(true);
                    }
                } else if (mSelectedGroupIds != null && mSelectedGroupIds.size() > 0 && mSelectedGroupIds.contains(customGroup.getGroupId())) {
                    customGroup.setSelected(true);
                }
            }
            mLightSelectionBinding = DataBindingUtil.inflate((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE), R.layout.dialog_light_selection_schedule, null, false);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            mLightSelectionBinding.rvLights.setItemAnimator(new DefaultItemAnimator());
            mLightSelectionBinding.rvLights.setLayoutManager(layoutManager);
            mLightSelectionBinding.tvMessage.setVisibility(View.GONE);
            mSchedulerGroupsAdapter = new SchedulerGroupsAdapter(this, mGroups, this);
            mLightSelectionBinding.rvLights.setAdapter(mSchedulerGroupsAdapter);
            mGroupSelectionDialog = new AlertDialog.Builder(this)
                    .setView(mLightSelectionBinding.getRoot())
                    .setTitle(getString(R.string.all_groups))
                    .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // A non-empty group selection makes groups the only chosen type by
                            // dropping the light and scene adapters.
                            if (mSchedulerGroupsAdapter.getSelectedGroupsIds().size() > 0) {
                                mSchedulerLightsAdapter = null;
                                mSchedulerScenesAdapter = null;
                            }
                        }
                    }).create();
            mGroupSelectionDialog.setCancelable(false);
            mGroupSelectionDialog.setCanceledOnTouchOutside(false);
            mGroupSelectionDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                }
            });
            mGroupSelectionDialog.show();
        } else {
            CommonUtils.showToast(this, getString(R.string.no_groups_in_this_room_));
        }
    }

    public void actionSelectScenes(View view) {
        mBinding.rbLights.setChecked(false);
        mBinding.rbGroups.setChecked(false);
        mBinding.rbScenes.setChecked(true);
        // Scenes for the room are re-read on every opening, and the selection is restored as for
        // lights and groups.
        mScenes = AppDatabase.getScenesForPlace(mRoomId);
        if (mScenes != null && mScenes.size() > 0) {
            // mark the scenes chosen before as selected
            for (CustomScene customScene : mScenes) {
                if (mSchedulerScenesAdapter != null) {
                    mSelectedSceneIds = null;
                    if (mSchedulerScenesAdapter.getSelectedScenesIds().contains(customScene.getSceneId())) {
                        customScene.setSelected(true);
                    }
                } else if (mSelectedSceneIds != null && mSelectedSceneIds.size() > 0 && mSelectedSceneIds.contains(customScene.getSceneId())) {
                    customScene.setSelected(true);
                }
            }
            mLightSelectionBinding = DataBindingUtil.inflate((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE), R.layout.dialog_light_selection_schedule, null, false);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            mLightSelectionBinding.rvLights.setItemAnimator(new DefaultItemAnimator());
            mLightSelectionBinding.rvLights.setLayoutManager(layoutManager);
            // Unlike the light and group dialogs, this one keeps the message view and fills it
            // with the lamps-on note.
            mLightSelectionBinding.tvMessage.setText(getString(R.string.lamps_should_be_in_on_state_before_adding_to_group));
            mSchedulerScenesAdapter = new SchedulerScenesAdapter(this, mScenes);
            mLightSelectionBinding.rvLights.setAdapter(mSchedulerScenesAdapter);
            // The scene dialog is kept in mLightSelectionDialog and is titled with the all-lights
            // string.
            mLightSelectionDialog = new AlertDialog.Builder(this)
                    .setView(mLightSelectionBinding.getRoot())
                    .setTitle(getString(R.string.all_lights))
                    .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // A non-empty scene selection drops the light and group adapters.
                            if (mSchedulerScenesAdapter.getSelectedScenesIds().size() > 0) {
                                mSchedulerLightsAdapter = null;
                                mSchedulerGroupsAdapter = null;
                            }
                        }
                    }).create();
            mLightSelectionDialog.setCancelable(false);
            mLightSelectionDialog.setCanceledOnTouchOutside(false);
            mLightSelectionDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                }
            });
            mLightSelectionDialog.show();
        } else {
            CommonUtils.showToast(this, getString(R.string.no_scenes_in_this_room_));
        }
    }

    @Override
    public void onLightControlClick(int position) {
        // Only non-slave users reach the controller, with request code 101. An empty or missing
        // adapter row does nothing.
        if (mSchedulerLightsAdapter != null && !Preferences.getInstance(this).isSlaveUser()) {
            ScanDevice scanDevice = mSchedulerLightsAdapter.getItemAtPosition(position);
            if (scanDevice != null) {
                Intent intent = new Intent(this, ControllerActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("place_id", mRoomId);
                bundle.putInt("device_id", scanDevice.getDeviceID());
                bundle.putInt("device_type", scanDevice.getType());
                intent.putExtras(bundle);
                startActivityForResult(intent, 101);
            }
        }
    }

    @Override
    public void onGroupControlClick(int position) {
        if (mSchedulerGroupsAdapter != null && !Preferences.getInstance(this).isSlaveUser()) {
            CustomGroup customGroup = mSchedulerGroupsAdapter.getItemAtPosition(position);
            if (customGroup != null) {
                Intent intent = new Intent(this, ControllerActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("place_id", mRoomId);
                bundle.putInt("device_id", customGroup.getGroupId());
                // A group is opened with its group id as device_id, AppDatabase.getHcf of that id
                // as device_type, and the group object itself.
                bundle.putInt("device_type", AppDatabase.getHcf(customGroup.getGroupId()));
                bundle.putSerializable("group", customGroup);
                intent.putExtras(bundle);
                startActivityForResult(intent, 102);
            }
        }
    }

    public void actionCreateSchedule(View view) {

        // check scheduler is already exists or not.
        if (mAllSchedules != null && mAllSchedules.size() > 0) {
            for (int i = 0; i < mAllSchedules.size(); i++) {
                Schedule currentScheduler = mAllSchedules.get(i);

                // skip the schedule being edited so that its own name is not reported as a duplicate
                if ((mSchedule == null || mSchedule.getSchedulerId() != currentScheduler.getSchedulerId())
                        && currentScheduler.getScheduleName().equalsIgnoreCase(mBinding.etScheduleTitle.getText().toString().trim())) {
                    showToast(getString(R.string.scheduler_is_already_exists_with_same_name));
                    return;
                }
            }
        }
        // check scheduler name is empty or not
        if (TextUtils.isEmpty(mBinding.etScheduleTitle.getText().toString().trim())) {
            showToast(getString(R.string.enter_scheduler_name));
            return;

            // check date is select or not.
        } else if (mSelectDay == 0) {
            showToast(getString(R.string.please_select_date));
            return;

            // check starttime is select or not.
        } else if (TextUtils.isEmpty(mBinding.tvStartTime.getText())) {
            showToast(getString(R.string.please_select_start_time));
            return;

            // check scheduler end time is selected or not.
        } else if (TextUtils.isEmpty(mBinding.tvEndTime.getText())) {
            showToast(getString(R.string.please_select_end_time));
            return;
        } else if (DateUtils.compareDate(DateUtils.getDateSelected(mSelectDay) + " " + DateUtils.convertTimeFormatTo24(mStartTimeIn24))) {
            showToast(getString(R.string.selected_start_time_is_before_));
            mBinding.tvStartTime.setText("");
            mBinding.tvEndTime.setText("");
            return;
        } else if (mSchedulerLightsAdapter != null && mSchedulerLightsAdapter.getSelectedLights().size() > 0) {
            for (int i = 0; i < mSchedulerLightsAdapter.getSelectedLights().size(); i++) {
                CustomSceneDeviceData dataModel = AppDatabase.getCurrentControlState(mSchedulerLightsAdapter.getSelectedLights().get(i).getDeviceID());
                if (dataModel == null) {
                    showToast(getString(R.string.pleas_first_adjust_lights_));
                    return;
                }

            }
        } else if (mSchedulerGroupsAdapter != null && mSchedulerGroupsAdapter.getSelectedGroups().size() > 0) {
            for (int i = 0; i < mSchedulerGroupsAdapter.getSelectedGroups().size(); i++) {
                CustomSceneDeviceData groupDataModel = AppDatabase.getCurrentControlState(mSchedulerGroupsAdapter.getSelectedGroups().get(i).getGroupId());
                if (groupDataModel == null) {
                    showToast(getString(R.string.please_first_adjust_groups_));
                    return;
                }

            }
        } else if (mCmdDetails == null) {

            if (mSchedulerLightsAdapter == null || mSchedulerLightsAdapter.getSelectedLights().size() <= 0) {
                if (mSchedulerGroupsAdapter == null || mSchedulerGroupsAdapter.getSelectedGroups().size() <= 0) {
                    showToast(getString(R.string.select_lights_or_groups));
                    return;
                }
            }
        }

        // A schedule passed in through the intent means edit mode, which keeps its server id and
        // slot.
        if (mSchedule != null) {
            requestUpdateSchedulerDetails();
        } else {
            requestAddSchedulerDetails();
        }


    }

    // sends the scheduler commands to every selected light or group, or to the ids stored in the edited schedule
    private void createUpdateScheduler(long totalMinute, long tHold) {
        // Runs on the worker thread started from the web-service callback. Selected lights are
        // used first, then groups; failing both, an edited schedule resends every id in its stored
        // cmdDetails whatever the entry type. Scene selections are not read here.
        if (mSchedulerLightsAdapter != null && mSchedulerLightsAdapter.getSelectedLights().size() > 0) {
            for (int i = 0; i < mSchedulerLightsAdapter.getSelectedLights().size(); i++) {
                sendSchedulerCommands(mSchedulerLightsAdapter.getSelectedLights().get(i).getDeviceID(), totalMinute, tHold);
            }
        } else if (mSchedulerGroupsAdapter != null && mSchedulerGroupsAdapter.getSelectedGroups().size() > 0) {
            for (int i = 0; i < mSchedulerGroupsAdapter.getSelectedGroups().size(); i++) {
                sendSchedulerCommands(mSchedulerGroupsAdapter.getSelectedGroups().get(i).getGroupId(), totalMinute, tHold);
            }
        } else if (mSchedule != null && mCmdDetails != null) {
            try {
                // A parse failure stops the loop, so ids before the bad point have already been
                // sent.
                JSONArray lights = new JSONArray(mCmdDetails);
                if (lights.length() > 0) {
                    for (int i = 0; i < lights.length(); i++) {
                        JSONObject lightsObject = lights.optJSONObject(i);
                        if (lightsObject != null) {
                            sendSchedulerCommands(lightsObject.optInt("id"), totalMinute, tHold);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * In this code i'm building schedule for devices or groups or scene
     *
     * @param id          device or group id the packets are sent to
     * @param tDifference minutes from now until the schedule starts
     * @param hold        minutes the schedule is held
     */
    private void sendSchedulerCommands(int id, long tDifference, long hold) {
        Log.e(TAG, "sendSchedulerCommands tDiffenece: " + tDifference + " hold: " + hold);
        // Only one effect is chosen, in this order: power off, tuning (other than "IBW-1"),
        // dynamic effect (other than "IBD0"), scaled static effect, raw RGB, and finally a plain
        // power-on packet. An id with no saved control state gets no packets.
        CustomSceneDeviceData dataModel = AppDatabase.getCurrentControlState(id);
        if (dataModel == null) {
            return;
        }

        // These flags record whether any effect packet was sent; if neither is set, a plain
        // power-on packet goes out instead.
        boolean isStaticEffectSent = false;
        boolean isDynamicEffectSent = false;

        /*
        if powerOff has a value the light is off, so schedule it off
         */
        if (!TextUtils.isEmpty(dataModel.getPowerOff())) {
            // Each packet in this method is sent five times with 100 ms between sends, so one
            // burst blocks this thread for about half a second.
            byte[] schedulerEffectPacket1DataValue = Data.getSchedulerEffectPacket1DataValue(mScheduleIndex, 'P', 0, 0, 0, 0, 0);
            for (int i = 0; i < 5; i++) {
                DataSender.sendData(id, schedulerEffectPacket1DataValue);
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        } else {
            /*
             check the tuning equal to default or not
             */
            if (dataModel.getTuning() != null && dataModel.getTuning().length() > 0 && !dataModel.getTuning().equalsIgnoreCase("IBW-1")) {
                // Non-digits are removed before parsing: a tuning of "IBW40" gives 40, and the
                // packet carries 215 and 40 as its last two values (255 - t and t). Both ranges
                // build the same packet. A value over 255 sends nothing here, which leads to the
                // power-on fallback.
                String num = dataModel.getTuning().replaceAll("[^0-9]", "");
                int tuningValue = Integer.parseInt(num);
                if (tuningValue >= 0 && tuningValue <= 128) {
                    byte[] schedulerEffectPacket1DataValue = Data.getSchedulerEffectPacket1DataValue(mScheduleIndex, 'R', 0, 0, 0, 255 - tuningValue, tuningValue);
                    for (int i = 0; i < 5; i++) {
                        DataSender.sendData(id, schedulerEffectPacket1DataValue);
                        try {
                            Thread.sleep(100);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                    isStaticEffectSent = true;
                } else if (tuningValue > 128 && tuningValue <= 255) {
                    byte[] schedulerEffectPacket1DataValue = Data.getSchedulerEffectPacket1DataValue(mScheduleIndex, 'R', 0, 0, 0, 255 - tuningValue, tuningValue);
                    for (int i = 0; i < 5; i++) {
                        DataSender.sendData(id, schedulerEffectPacket1DataValue);
                        try {
                            Thread.sleep(100);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                    isStaticEffectSent = true;
                }
            } else if (!TextUtils.isEmpty(dataModel.getDynamicEffect()) && !dataModel.getDynamicEffect().equalsIgnoreCase("IBD0")) {
                /*
                 check the dynamic effect
                 */
                String dynamicEffectNum = dataModel.getDynamicEffect().replaceAll("[^0-9]", "");
                // The digits of the dynamic effect become the effect number: "IBD3" gives 3 as the
                // third argument of a 'D' packet.
                byte[] schedulerEffectPacket1DataValue = Data.getSchedulerEffectPacket1DataValue(mScheduleIndex, 'D', Integer.parseInt(dynamicEffectNum), 0, 0, 0, 0);
                for (int i = 0; i < 5; i++) {
                    DataSender.sendData(id, schedulerEffectPacket1DataValue);
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                isDynamicEffectSent = true;
            } else {
                /*
                 check for a static effect, otherwise set the rgb custom color.
                 */
                int staticEffectType = CSRUtils.getStaticEffectType(dataModel.getRed(), dataModel.getGreen(), dataModel.getBlue(), dataModel.getWhite());
                if (staticEffectType > 0) {
                    int red = dataModel.getRed();
                    int green = dataModel.getGreen();
                    int blue = dataModel.getBlue();
                    int white = dataModel.getWhite();

                    // scale the channels so that they add up to 255
                    float sum = red + green + blue + white;
                    red = (int) (255 * red / sum);
                    green = (int) (255 * green / sum);
                    blue = (int) (255 * blue / sum);
                    white = (int) (255 * white / sum);
                    Log.e(TAG, red + " : " + green + " : " + blue + " : " + white);

                    byte[] schedulerEffectPacket1DataValue = Data.getSchedulerEffectPacket1DataValue(mScheduleIndex, 'R', red, green, blue, 0, white);
                    for (int i = 0; i < 5; i++) {
                        DataSender.sendData(id, schedulerEffectPacket1DataValue);
                        try {
                            Thread.sleep(100);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }

                    isStaticEffectSent = true;
                } else {
                    // Without a static effect, the raw red, green and blue values are sent if any
                    // is above zero; white is not sent in this case.
                    if (dataModel.getRed() > 0 || dataModel.getGreen() > 0 || dataModel.getBlue() > 0) {
                        byte[] schedulerEffectPacket1DataValue = Data.getSchedulerEffectPacket1DataValue(mScheduleIndex, 'R', dataModel.getRed(), dataModel.getGreen(), dataModel.getBlue(), 0, 0);
                        for (int i = 0; i < 5; i++) {
                            DataSender.sendData(id, schedulerEffectPacket1DataValue);
                            try {
                                Thread.sleep(100);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                        isStaticEffectSent = true;
                    }
                }
            }

            // Power-on uses the same 'P' packet as power-off, but with 1 instead of 0 as its first
            // value.
            if (!isStaticEffectSent && !isDynamicEffectSent) {
                byte[] schedulerEffectPacket1DataValue = Data.getSchedulerEffectPacket1DataValue(mScheduleIndex, 'P', 1, 0, 0, 0, 0);
                for (int i = 0; i < 5; i++) {
                    DataSender.sendData(id, schedulerEffectPacket1DataValue);
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }


        try {
            // A 200 ms pause separates the effect packets from the timing packet.
            Thread.sleep(200);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        // Both minute counts are cast to int before DateUtils splits each one into an hours and
        // minutes pair for the second packet.
        int[] timeStartHcMn = DateUtils.getHoursMinutesFromMinutes((int) (tDifference));
        int[] timeEndHcMn = DateUtils.getHoursMinutesFromMinutes((int) (hold));
        // Intensity defaults to 255. A value containing "IBI" is stripped of that prefix and any
        // minus sign, so "IBI200" gives 200 and "IBI-40" gives 40. A value that still fails to
        // parse is caught and leaves 255.
        String intensityFinal = dataModel.getIntensity();
        int intensity = 255;

        try {
            if (!TextUtils.isEmpty(intensityFinal)) {
                if (intensityFinal.contains("IBI")) {
                    String num = intensityFinal.replace("IBI", "");
                    if (num.contains("-")) {
                        num = num.replace("-", "");
                    }
                    intensity = Integer.parseInt(num);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        /*
         * second packet with start time, hold time and intensity
         * */
        byte[] schedulerEffectPacket2DataValue = Data.getSchedulerEffectPacket2DataValue(mScheduleIndex, timeStartHcMn[0], timeStartHcMn[1], timeEndHcMn[0], timeEndHcMn[1], intensity);
        // With this final burst each target takes about 1.2 s (500 ms, 200 ms and 500 ms of
        // sleeps), so ten lights keep the worker thread busy for about 12 s.
        for (int i = 0; i < 5; i++) {
            DataSender.sendData(id, schedulerEffectPacket2DataValue);
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    private void requestAddSchedulerDetails() {
        try {
            // Stops before any calculation when offline; the progress dialog is hidden in case one
            // is showing.
            if (!GeneralUtils.isInternetAvailable(this)) {
                hideProgressDialog();
                Toast.makeText(this, getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                return;
            }

            // The stored email and phone preferences are passed as the first two request
            // arguments.
            String userName = Preferences.getInstance(this).getEmail();
            String password = Preferences.getInstance(this).getPhone();

            String startDate = mBinding.tvStartDate.getTrimmedText();
            String endDate = mBinding.tvEndDate.getTrimmedText();

            // An empty end date field ends the request silently, with no toast.
            if (TextUtils.isEmpty(endDate)) {
                return;
            }
            // The end falls on a later day when the two date fields differ. Example: today with
            // start 22:00 and end 01:00 shows tomorrow as the end date, so eDate becomes
            // getDateSelected(2).
            boolean showTomorrow = !startDate.equalsIgnoreCase(endDate);

            String sDate = DateUtils.getDateSelected(mSelectDay);
            String eDate = DateUtils.getDateSelected(mSelectDay + (showTomorrow ? 1 : 0));
            String schedulerTime = DateUtils.convertTimeFormatTo24(mStartTimeIn24);
            // Example: a start of today 18:30 with the rounded current time at 18:00 gives 30
            // minutes. The absolute value is applied after the log line.
            mStartMinutes = (DateUtils.convertDateTime(sDate, schedulerTime) - DateUtils.roundedMillis(Calendar.getInstance().getTimeInMillis())); // do time difference according to the start time and selected current time.

            mStartMinutes = TimeUnit.MILLISECONDS.toMinutes(mStartMinutes);
            Log.e(TAG, "requestAddSchedulerDetails StartTime=" + " sDate:" + sDate + " schedulerTime:" + schedulerTime + " mStartMinutes:" + mStartMinutes);

            mStartMinutes = Math.abs(mStartMinutes);

            // The hold is the end date-time minus the start date-time in minutes: 22:00 today to
            // 01:00 tomorrow gives 180.
            boolean isDifferenceOk = DateUtils.getDifferenceHoursValue(DateUtils.convertTimeFormatTo24(mEndTimeIn24), schedulerTime);
            if (isDifferenceOk) {
                selectedHold = DateUtils.convertDateTime(eDate, DateUtils.convertTimeFormatTo24(mEndTimeIn24)) - DateUtils.convertDateTime(sDate, schedulerTime);
                selectedHold = TimeUnit.MILLISECONDS.toMinutes(selectedHold);
            } else {
                selectedHold = DateUtils.convertDateTime(eDate, DateUtils.convertTimeFormatTo24(mEndTimeIn24)) - DateUtils.convertDateTime(sDate, schedulerTime);
                selectedHold = TimeUnit.MILLISECONDS.toMinutes(selectedHold);
            }
            // The server receives the hold as an absolute number of minutes, passed in the "hour"
            // argument.
            String hour = Math.abs(selectedHold) + "";

            // The slot is taken before sending, so mScheduleIndex is set by the time the packet
            // thread reads it.
            mScheduleIndex = getAvailableSchedulerIndex();
            String name = mBinding.etScheduleTitle.getText().toString().trim();

            String cmdDetails = createSchedulerLightJson();

            // Starts less than two minutes away are refused after all values are computed but
            // before any network call.
            if (mStartMinutes < 2) {
                showToast(getString(R.string.scheduler_cannot_be_scheduled_within_minutes));
                return;
            }

            showProgressDialog(getString(R.string.creating_a_schedule), getString(R.string.please_wait_));
            // Retrofit delivers these callbacks on the main thread, so dialogs and toasts can be
            // used directly. Packet sending sleeps for about a second per target and therefore
            // runs on a new thread, returning to the UI thread only to finish.
            WebServiceRequests.getInstance().addScheduler(userName, password, mRoomId, sDate, schedulerTime, name, hour, mScheduleIndex, cmdDetails, new Callback<AddSchedulerDetailsResponse>() {
                @Override
                public void onFailure(Call<AddSchedulerDetailsResponse> call, Throwable t) {
                    hideProgressDialog();
                    // A host resolution failure shows the no-internet toast; any other failure
                    // shows the generic error toast.
                    if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                        showToast(getString(R.string.no_internet));
                    } else {
                        showToast(getString(R.string.something_went_wrong));
                    }
                }

                @Override
                public void onResponse(Call<AddSchedulerDetailsResponse> call, Response<AddSchedulerDetailsResponse> response) {
                    try {
                        if (response != null && response.body() != null && response.body().getAddSchedulerDetailsResult() != null) {
                            // Success needs both status code 200 and a status of "success",
                            // compared without case. Anything else hides the dialog and shows the
                            // generic error.
                            if (response.body().getAddSchedulerDetailsResult().getResponseStatusCode() == 200 && response.body().getAddSchedulerDetailsResult().getResponseStatus().equalsIgnoreCase("success")) {
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        createUpdateScheduler(mStartMinutes, selectedHold);
                                        AddScheduleActivity.this.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                hideProgressDialog();
                                                Intent intent = new Intent();
                                                setResult(RESULT_OK, intent);
                                                finish();
                                            }
                                        });
                                    }
                                }).start();
                            } else {
                                hideProgressDialog();
                                showToast(getString(R.string.something_went_wrong));
                            }
                        } else {
                            hideProgressDialog();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        hideProgressDialog();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            hideProgressDialog();
        }
    }

    /**
     * Mirrors requestAddSchedulerDetails, but the server id and slot come from the stored
     * schedule, no new slot is chosen, and success needs only status code 200.
     */
    private void requestUpdateSchedulerDetails() {
        try {
            if (!GeneralUtils.isInternetAvailable(this)) {
                hideProgressDialog();
                Toast.makeText(this, getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                return;
            }

            String hour = null;
            String userName = Preferences.getInstance(this).getEmail();
            String password = Preferences.getInstance(this).getPhone();

            String startDate = mBinding.tvStartDate.getTrimmedText();
            String endDate = mBinding.tvEndDate.getTrimmedText();

            if (TextUtils.isEmpty(endDate)) {
                return;
            }
            boolean showTomorrow = !startDate.equalsIgnoreCase(endDate);

            String sDate = DateUtils.getDateSelected(mSelectDay);
            String eDate = DateUtils.getDateSelected(mSelectDay + (showTomorrow ? 1 : 0));
            String schedulerTime = DateUtils.convertTimeFormatTo24(mStartTimeIn24);
            // The hold string is sent as computed, without the absolute value applied in the add
            // path.
            if (mSchedule != null) {
                mStartMinutes = TimeUnit.MILLISECONDS.toMinutes(DateUtils.convertDateTime(sDate, schedulerTime) - DateUtils.roundedMillis(Calendar.getInstance().getTimeInMillis()));
                mStartMinutes = Math.abs(mStartMinutes);
                selectedHold = TimeUnit.MILLISECONDS.toMinutes(DateUtils.convertDateTime(eDate, DateUtils.convertTimeFormatTo24(mEndTimeIn24)) - DateUtils.convertDateTime(sDate, schedulerTime));
                hour = selectedHold + "";
            }

            String name = mBinding.etScheduleTitle.getText().toString().trim();

            // keep the stored commands when nothing new was selected
            String lightsJson = createSchedulerLightJson();
            // With no adapter selections the builder returns "[]", whose length is 0, so the
            // stored commands are sent unchanged. A "" result would make the JSONArray constructor
            // throw, and the outer catch hides the dialog.
            String cmdDetails = new JSONArray(lightsJson).length() == 0 ? mCmdDetails : lightsJson;

            if (mStartMinutes < 2) {
                showToast(getString(R.string.scheduler_cannot_be_scheduled_within_minutes));
                return;
            }

            showProgressDialog(getString(R.string.updating_schedule), getString(R.string.please_wait_));
            // Reusing the stored slot index means the devices receive the new packets under the
            // same slot they already hold.
            WebServiceRequests.getInstance().updateScheduler(userName, password, mRoomId, sDate, schedulerTime, name, mSchedule.getSchedulerId(), hour, mSchedule.getScheduleIndex(), cmdDetails, new Callback<UpdateSchedulerDetailsResponse>() {
                @Override
                public void onFailure(Call<UpdateSchedulerDetailsResponse> call, Throwable t) {
                    hideProgressDialog();
                    if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                        showToast(getString(R.string.no_internet));
                    } else {
                        showToast(getString(R.string.something_went_wrong));
                    }
                }

                @Override
                public void onResponse(Call<UpdateSchedulerDetailsResponse> call, Response<UpdateSchedulerDetailsResponse> response) {
                    if (response != null && response.body() != null && response.body().getUpdateSchedulerDetailsResult() != null) {
                        try {
                            if (response.body().getUpdateSchedulerDetailsResult().getResponseStatusCode() == 200) {
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        createUpdateScheduler(mStartMinutes, selectedHold);
                                        AddScheduleActivity.this.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                hideProgressDialog();
                                                Intent intent = new Intent();
                                                setResult(RESULT_OK, intent);
                                                finish();
                                            }
                                        });
                                    }
                                }).start();
                            } else {
                                hideProgressDialog();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            hideProgressDialog();
                        }
                    } else {
                        hideProgressDialog();
                        showToast(getString(R.string.something_went_wrong));
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            hideProgressDialog();
        }
    }

    private String createSchedulerLightJson() {
        try {
            JSONArray lights = new JSONArray();
            // Only the first non-null adapter is read, in the order lights, groups, scenes. A
            // non-null lights adapter with nothing selected gives "[]" even when another adapter
            // has selections.
            if (mSchedulerLightsAdapter != null && mSchedulerLightsAdapter.getSelectedLights() != null) {
                for (ScanDevice scanDevice : mSchedulerLightsAdapter.getSelectedLights()) {
                    lights.put(getStateJObject(scanDevice.getDeviceID(), scanDevice.getName(), SCHEDULE_TYPE_LIGHT));
                }
            } else if (mSchedulerGroupsAdapter != null && mSchedulerGroupsAdapter.getSelectedGroups() != null) {
                for (CustomGroup customGroup : mSchedulerGroupsAdapter.getSelectedGroups()) {
                    lights.put(getStateJObject(customGroup.getGroupId(), customGroup.getGroupName(), SCHEDULE_TYPE_GROUP));
                }
            } else if (mSchedulerScenesAdapter != null && mSchedulerScenesAdapter.getSelectedScenes() != null) {
                for (CustomScene scene : mSchedulerScenesAdapter.getSelectedScenes()) {
                    lights.put(getStateJObject(scene.getSceneId(), scene.getSceneName(), SCHEDULE_TYPE_SCENE));
                }
            }
            // Example result for one light:
            // [{"id":5,"name":"Desk","mScheduleComponentType":1,...}]. "" is returned only if
            // building fails.
            return lights.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    private int getAvailableSchedulerIndex() {
        // Collects the slots already used in the room and returns the first free one in 1 to 5.
        // Example: slots 1, 2 and 4 are used, so 3 is returned. An empty room, or a room using all
        // five slots, gets 1.
        List<Integer> temp = new ArrayList<>();
        List<Schedule> allRoomSchedules = AppDatabase.getSchedulesForRoom(mRoomId);
        if (allRoomSchedules != null && allRoomSchedules.size() > 0) {
            for (Schedule schedule : allRoomSchedules) {
                temp.add(schedule.getScheduleIndex());
            }
        }

        if (temp.size() > 0) {
            for (int i = 1; i < 6; i++) {
                if (!temp.contains(i)) {
                    return i;
                }
            }
        }
        return 1;
    }

    private JSONObject getStateJObject(int id, String name, int scheduleComponentType) {
        JSONObject jObject = new JSONObject();
        try {
            // Only the first saved custom-scene record for the id is used. If the list exists but
            // its first entry is null, the object stays empty.
            List<CustomSceneDeviceData> customSceneData = AppDatabase.getLightSettingsWithCustomSceneForDevice(id);
            if (customSceneData != null && customSceneData.size() > 0) {
                CustomSceneDeviceData dataModel = customSceneData.get(0);
                if (dataModel != null) {
                    jObject.put("id", id);
                    jObject.put("name", name);
                    jObject.put("mScheduleComponentType", scheduleComponentType);

                    jObject.put("powerOn", (dataModel.getPowerOn() == null) ? "" : dataModel.getPowerOn());
                    jObject.put("powerOff", (dataModel.getPowerOff() == null) ? "" : dataModel.getPowerOff());
                    jObject.put("intensity", (dataModel.getIntensity() == null) ? "" : dataModel.getIntensity());
                    jObject.put("tuning", (dataModel.getTuning() == null) ? "" : dataModel.getTuning());
                    int red = dataModel.getRed();
                    int green = dataModel.getGreen();
                    int blue = dataModel.getBlue();
                    // Red, green and blue all at -1 are written as zeros while white is kept, so
                    // -1,-1,-1,80 becomes "0,0,0,80".
                    if (red == -1 && green == -1 && blue == -1) {
                        red = 0;
                        blue = 0;
                        green = 0;
                    }
                    jObject.put("color", red + "," + green + "," + blue + "," + dataModel.getWhite());
                    jObject.put("dynamicEffects", dataModel.getDynamicEffect());
                }
            } else {
                // Without saved settings the entry gets fixed default strings, including a color
                // of "-1,-1,-1,-1".
                jObject.put("id", id);
                jObject.put("name", name);
                jObject.put("mScheduleComponentType", scheduleComponentType);
                jObject.put("powerOn", "IBP1");
                jObject.put("powerOff", "");
                jObject.put("intensity", "IBI255");
                jObject.put("tuning", "IBW-1");
                jObject.put("color", "-1,-1,-1,-1");
                jObject.put("dynamicEffects", "");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jObject;
    }

    public void actionSelectStartTime(View view) {

        CommonUtils.hideKeyBoard(this, view);
        // A day must be chosen first because the pick is checked against today or tomorrow.
        if (mSelectDay == 0) {
            showToast(getString(R.string.please_select_day_for_schedule));
            return;
        }
        Calendar mcurrentTime = Calendar.getInstance();
        int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
        int minute = mcurrentTime.get(Calendar.MINUTE);
        mcurrentTime.get(Calendar.SECOND);
        // The picker opens at the current time in 12-hour mode, since the last argument turns off
        // the 24-hour view.
        TimePickerDialog mTimePicker = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                // A new start clears the end fields because the end is validated against the
                // start.
                mBinding.tvEndDate.setText("");
                mBinding.tvEndTime.setText("");
                Calendar calendar = Calendar.getInstance();
                Calendar c = Calendar.getInstance();
                calendar.set(Calendar.HOUR_OF_DAY, selectedHour);
                calendar.set(Calendar.MINUTE, selectedMinute);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.AM_PM, calendar.get(Calendar.AM_PM));

                // The 24-hour start is stored before the checks below, so a rejected pick still
                // replaces mStartTimeIn24 while the visible start field keeps its old text.
                mStartTimeIn24 = (new SimpleDateFormat("HH:mm").format(calendar.getTime()));

                String dateTime = new SimpleDateFormat("hh:mm aa").format(calendar.getTime());
                String dateTimeToSend = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss aa").format(calendar.getTime());
                if (mSelectDay == 1) {
                    // For today the pick must be later than now. Seconds are set to 0, so picking
                    // the current minute, such as 14:05 at 14:05:20, is rejected.
                    if (calendar.getTimeInMillis() > c.getTimeInMillis()) {
                        mBinding.tvStartTime.setText(dateTime);
                        mBinding.tvStartDate.setText(DateUtils.convertDateFormat(DateUtils.getDateSelected(mSelectDay)));
                    } else {
                        showToast(getString(R.string.cant_select_before_time_from_current));
                    }
                } else if (mSelectDay == 2) {
                    // For tomorrow the date moves forward one day before DateUtils.checkTimeLies
                    // compares it with the current time and DateUtils.getOnePlusDayTime; a failed
                    // check shows the cant-select-after toast.
                    calendar.add(Calendar.DATE, 1);
                    dateTimeToSend = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss aa").format(calendar.getTime());
                    if (DateUtils.checkTimeLies(DateUtils.gertCurrentTime(), dateTimeToSend, DateUtils.getOnePlusDayTime(), (mSelectDay == 2 ? true : false))) {
                        mBinding.tvStartTime.setText(dateTime);
                        mBinding.tvStartDate.setText(DateUtils.convertDateFormat(DateUtils.getDateSelected(mSelectDay)));
                    } else {
                        showToast(getString(R.string.cant_select_after_time_from_current));
                    }
                }
            }
        }, hour, minute, false);
        mTimePicker.setTitle(getString(R.string.select_start_time));
        mTimePicker.show();
    }

    public void actionSelectEndTime(View view) {
        CommonUtils.hideKeyBoard(this, view);
        if (mSelectDay == 0) {
            showToast(getString(R.string.please_select_day_for_schedule));
            return;
        }

        // An empty start field blocks end selection because the end is compared with the start
        // date-time.
        if (mBinding.tvStartTime.getText().toString().isEmpty() && mBinding.tvStartTime.getText().toString().equalsIgnoreCase("")) {
            showToast(getString(R.string.please_select_start_time_first));
            return;
        }

        Calendar mcurrentTime = Calendar.getInstance();
        int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
        int minute = mcurrentTime.get(Calendar.MINUTE);
        mcurrentTime.get(Calendar.SECOND);
        TimePickerDialog mTimePicker = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.HOUR_OF_DAY, selectedHour);
                calendar.set(Calendar.MINUTE, selectedMinute);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.AM_PM, calendar.get(Calendar.AM_PM));
                // For tomorrow the end date moves forward one day, matching the date used for the
                // start.
                if (mSelectDay == 2) {
                    calendar.add(Calendar.DATE, 1);
                }

                mEndTimeIn24 = (new SimpleDateFormat("HH:mm").format(calendar.getTime()));

                String dateTime = new SimpleDateFormat("hh:mm aa").format(calendar.getTime());
                String dateTimeToSend = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss aa").format(calendar.getTime());
                // The start date-time is rebuilt from the chosen day and mStartTimeIn24 so that
                // DateUtils.checkTimeLies can compare it with the picked end.
                String startDateTime = DateUtils.getDateSelected(mSelectDay) + " " + DateUtils.convertTimeFormatTo24AmPm(mStartTimeIn24);
                String startTime = mStartTimeIn24;
                String endTime = new SimpleDateFormat("HH:mm").format(calendar.getTime());

                startTime = startTime.replace(":", "");
                endTime = endTime.replace(":", "");

                // Times become HHmm numbers: 22:30 becomes 2230 and 01:15 becomes 115.
                int starTime = Integer.parseInt(startTime);
                int endTimeVal = Integer.parseInt(endTime);
                if (DateUtils.checkTimeLies(startDateTime, dateTimeToSend, DateUtils.getOnePlusDayTime(), (mSelectDay == 2 ? true : false))) {
                    mBinding.tvEndTime.setText(dateTime);
                    if (mSelectDay == 1) {
                        // For today, an end not later than the start in HHmm terms shows tomorrow
                        // as the end date, so 2230 to 0115 spans midnight. Equal times also move
                        // to tomorrow, giving a 24-hour span. For a tomorrow schedule the end date
                        // is always tomorrow's date.
                        if (endTimeVal < starTime || endTimeVal >= 2400 || endTimeVal <= starTime) {
                            mBinding.tvEndDate.setText(DateUtils.convertDateFormat(DateUtils.getDateSelected(2)));
                        } else {
                            mBinding.tvEndDate.setText(DateUtils.convertDateFormat(DateUtils.getDateSelected(1)));
                        }
                    } else {
                        mBinding.tvEndDate.setText(DateUtils.convertDateFormat(DateUtils.getDateSelected(2)));
                    }
                } else {
                    // The end field is left unchanged when checkTimeLies rejects the pick.
                    showToast(getString(R.string.select_time_limit_));
                }
            }
        }, hour, minute, false);
        mTimePicker.setTitle("Select Time");
        mTimePicker.show();
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent.RenameGroupEvent renameGroupEvent) {
        // Renames the matching group in the open adapter in place and redraws only that row; the
        // loop stops at the first match.
        if (mSchedulerGroupsAdapter != null) {
            for (int position = 0; position < mSchedulerGroupsAdapter.getItemCount(); position++) {
                CustomGroup customGroup = mSchedulerGroupsAdapter.getItemAtPosition(position);
                if (customGroup.getGroupId() == renameGroupEvent.groupId) {
                    customGroup.setGroupName(renameGroupEvent.newName);
                    mSchedulerGroupsAdapter.notifyItemChanged(position);
                    break;
                }
            }
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent.RenameLightEvent renameLightEvent) {
        // Same in-place rename for lights, matched by device id.
        if (mSchedulerLightsAdapter != null) {
            for (int position = 0; position < mSchedulerLightsAdapter.getItemCount(); position++) {
                Device device = mSchedulerLightsAdapter.getItemAtPosition(position);
                if (device.getDeviceID() == renameLightEvent.deviceId) {
                    device.setName(renameLightEvent.newName);
                    mSchedulerLightsAdapter.notifyItemChanged(position);
                    break;
                }
            }
        }
    }


    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent.GroupLightsModifiedEvent groupLightsModifiedEvent) {
        // When group membership changes, the group dialog is closed and rebuilt.
        // actionSelectGroups re-reads the groups and carries the selection over from the old
        // adapter.
        if (mSchedulerGroupsAdapter != null) {
            mGroupSelectionDialog.dismiss();
            actionSelectGroups(mBinding.rbGroups);
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent.Remove1024LightFromGroupEvent event) {
        Log.e(TAG, "MessageEvent.Remove1024LightFromGroupEvent " + event.groupId + " " + event.deviceId);
        // A group is removed from the open list once AppDatabase.is1024DeviceTypeAvailableInGroup
        // reports false for it, and the dialog closes when the list becomes empty.
        if (mSchedulerGroupsAdapter != null) {
            for (int position = 0; position < mSchedulerGroupsAdapter.getItemCount(); position++) {
                CustomGroup customGroup = mSchedulerGroupsAdapter.getItemAtPosition(position);
                if (customGroup.getGroupId() == event.groupId
                        && !AppDatabase.is1024DeviceTypeAvailableInGroup(customGroup.getGroupId())) {
                    mSchedulerGroupsAdapter.getList().remove(position);
                    mSchedulerGroupsAdapter.notifyItemRemoved(position);

                    if (mSchedulerGroupsAdapter.getItemCount() <= 0 && mGroupSelectionDialog != null) {
                        mGroupSelectionDialog.dismiss();
                    }
                    break;
                }
            }
        }
    }

    @Subscribe
    public void onEvent(MeshSystemEvent ev) {
        // Losing the bridge or rescanning for it closes the screen and drops any unsaved input; a
        // connected event is only logged.
        switch (ev.what) {
            case BRIDGE_CONNECTED:
                Log.e(TAG, "onConnected");
                break;
            case SCANNING_BRIDGE:
                Log.e(TAG, "Bridge disconnected again scanning");
                finish();
                break;
            case BRIDGE_DISCONNECTED:
                Log.e(TAG, "onDisconnected");
                finish();
                break;
            default:
                break;
        }
    }

}
