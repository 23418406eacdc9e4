/*
 * Shows the schedules of one room, keeps them in step with a web service and the local database,
 * and lets the user add, edit, delete or repeat them. Each server reply is handled before anything
 * is done on the mesh. A delete sends an erase packet to every device listed in the schedule's
 * cmdDetails JSON. A repeat sends each device an effect packet and then a timing packet. Every
 * packet goes out five times, 100 ms apart, on a worker thread. mRepeatSchedule is the shared
 * state between the repeat flow and the packet builders. The screen listens on the app bus and
 * closes when the bridge connection drops.
 */
package bravedex.svarochiapp.activities;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.adapters.SchedulerAdapter;
import bravedex.svarochiapp.base.BaseCsrActivity;
import bravedex.svarochiapp.base.SvarochiApplication;
import bravedex.svarochiapp.database.AppDatabase;
import bravedex.svarochiapp.database.enitities.CustomSceneDeviceData;
import bravedex.svarochiapp.database.enitities.Schedule;
import bravedex.svarochiapp.databinding.ActivitySchedulerBinding;
import bravedex.svarochiapp.ibahn_logic.CSRUtils;
import bravedex.svarochiapp.ibahn_logic.Data;
import bravedex.svarochiapp.ibahn_logic.DataSender;
import bravedex.svarochiapp.ibahn_logic.Preferences;
import bravedex.svarochiapp.meshtopology.events.MeshSystemEvent;
import bravedex.svarochiapp.utils.DialogUtils;
import bravedex.svarochiapp.utils.Log;
import bravedex.svarochiapp.utils.views.DateUtils;
import bravedex.svarochiapp.webservices.entities.DeleteSchedulerDetailsResponse;
import bravedex.svarochiapp.webservices.entities.GetSchedulerResponse;
import bravedex.svarochiapp.webservices.entities.UpdateSchedulerDetailsResponse;
import bravedex.svarochiapp.webservices.requests.WebServiceRequests;

import com.akkipedia.skeleton.utils.GeneralUtils;
import com.squareup.otto.Subscribe;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Receives the adapter's tap and long-tap callbacks. A tap opens the schedule editor and a long
 * tap starts a confirmed delete.
 */
public class ScheduleActivity extends BaseCsrActivity implements SchedulerAdapter.IRecyclerViewListener {

    private static final String TAG = ScheduleActivity.class.getSimpleName();
    /**
     * Room whose schedules are shown, taken from the "place_id" extra. It is passed to every web
     * request and database query here.
     */
    int mRoomId;

    /**
     * Replaced on every setAdapter call, so a position is only meaningful for the list that is
     * current when it is used.
     */
    SchedulerAdapter mAdapter;

    /**
     * Schedule chosen for repeating, set by repeatScheduler. It is read on a worker thread by
     * createUpdateScheduler and sendSchedulerCommands, both for its cmdDetails and for the
     * schedule index placed in every packet.
     */
    Schedule mRepeatSchedule;
    private ActivitySchedulerBinding mBinding;

    /**
     * Parses mRepeatSchedule's cmdDetails as a JSON array and programs each device listed in it,
     * one after another, through sendSchedulerCommands. It blocks for the whole run, so it must
     * not be called on the UI thread. It sends nothing when there is no schedule or no cmdDetails.
     * A parse error or an exception from any device is printed and ends the loop, so the devices
     * after it are skipped.
     */
    final void createUpdateScheduler(long activationTime, long deactivationTime) {

        if (mRepeatSchedule == null || mRepeatSchedule.getCmdDetails() == null) {
            return;
        }

        try {
            JSONArray cmdDetailsArray = new JSONArray(mRepeatSchedule.getCmdDetails());
            if (cmdDetailsArray.length() > 0) {
                for (int i = 0; i < cmdDetailsArray.length(); i++) {
                    JSONObject cmdObj = cmdDetailsArray.optJSONObject(i);
                    if (cmdObj != null) {
                        // The "id" field is the mesh address; optInt gives 0 when it is missing.
                        // For example, [{"id":32769,"color":"255,0,0"}] programs the single device
                        // 32769.
                        final int deviceAddress = cmdObj.optInt("id");
                        sendSchedulerCommands(deviceAddress, cmdObj, activationTime, deactivationTime);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * bus registration comes first so mesh events during loading reach onEvent. setBundleData must
     * run before any request because the requests read mRoomId. setAdapter runs straight after the
     * network request is started, so cached database rows show while the fetch is pending; the
     * reply then rebuilds the adapter.
     */
    private void init() {
        SvarochiApplication.bus.register(this);
        setBundleData();
        setReferences();
        setListeners();
        initLayout();

        requestSchedulers();

        setAdapter();


    }

    /**
     * Deletes the schedule at position on the server, and only after a 200 reply sends the erase
     * packet to its devices and removes it locally.
     */
    private void requestDeleteSchedulers(final int position) {

        showProgressDialog(getString(R.string.deleting_schedule), getString(R.string.please_wait_));


        if (!GeneralUtils.isInternetAvailable(this)) {
            hideProgressDialog();
            Toast.makeText(this, getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
            return;
        }

        // Looked up before the request because the server call needs this schedule's server id.
        final Schedule schedule = mAdapter.getItemAtPosition(position);

        String email = Preferences.getInstance(this).getEmail();
        String phone = Preferences.getInstance(this).getPhone();
        WebServiceRequests.getInstance().deleteScheduler(email, phone, mRoomId, schedule.getSchedulerId(), new Callback<DeleteSchedulerDetailsResponse>() {
            @Override
            public void onFailure(Call<DeleteSchedulerDetailsResponse> call, Throwable t) {
                hideProgressDialog();

                // A failure message containing "Unable to resolve host" is treated as no
                // connection; any other failure shows the generic error.
                if (t != null && t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                    showToast(getString(R.string.no_internet));
                } else {
                    showToast(getString(R.string.something_went_wrong));

                }
            }

            @Override
            public void onResponse(Call<DeleteSchedulerDetailsResponse> call, Response<DeleteSchedulerDetailsResponse> response) {
                try {
                    // Any missing body part or a status other than 200 leaves the list and
                    // database unchanged and just closes the progress dialog.
                    if (response != null && response.body() != null && response.body().getDeleteSchedulerDetailsResult() != null && response.body().getDeleteSchedulerDetailsResult().getResponseStatusCode() == 200) {
                        // The position is resolved again when the reply arrives, against whatever
                        // adapter is current at that moment.
                        final Schedule schedule = mAdapter.getItemAtPosition(position);

                        if (schedule != null) {
                            // Runs on the UI thread only after every device has been sent its
                            // erase packets. Dropping below five items shows the add button again,
                            // the same limit used by setAdapter and actionAddScheduler.
                            final Runnable removeSchedule = new Runnable() {
                                @Override
                                public void run() {
                                    mAdapter.deleteItem(position);
                                    if (mAdapter.getItemCount() < 5) {
                                        mBinding.tvAddSchedule.setVisibility(View.VISIBLE);
                                    }

                                    schedule.delete();
                                }
                            };
                            // An empty cmdDetails becomes "[]", so no packets are sent and the
                            // item is removed at once.
                            final JSONArray cmdDetailsArray = new JSONArray(TextUtils.isEmpty(schedule.getCmdDetails()) ? "[]" : schedule.getCmdDetails());
                            // The sends sleep between packets, so they run off the UI thread.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                for (int i = 0; i < cmdDetailsArray.length(); i++) {
                                    JSONObject cmdObj = cmdDetailsArray.optJSONObject(i);
                                    if (cmdObj != null) {
                                        int deviceAddress = cmdObj.optInt("id");
                                        for (int k = 0; k < 5; k++) {
                                            // The payload is "IB%" followed by the schedule index
                                            // as text; index 3 gives the bytes of "IB%3". Five
                                            // sends per device, 100 ms apart, take about half a
                                            // second per device.
                                            DataSender.sendData(deviceAddress, ("IB%" + schedule.getScheduleIndex()).getBytes());
                                            try {
                                                Thread.sleep(100);
                                            } catch (InterruptedException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                }
                                runOnUiThread(removeSchedule);
                                }
                            }).start();
                        }
                    }


                    // Reached while the worker thread may still be sending. The progress dialog
                    // closes first, and the row disappears later when removeSchedule runs.
                    hideProgressDialog();

                } catch (Exception ex) {
                    ex.printStackTrace();
                    hideProgressDialog();
                }
            }


        });
    }


    /**
     * Fetches the room's schedules from the server, writes each one into the local database, then
     * rebuilds the list from the database. Nothing is deleted locally here, so rows the server did
     * not return stay wherever the database keeps them.
     */
    private void requestSchedulers() {

        showProgressDialog(getString(R.string.fetching_schedules), getString(R.string.please_wait_));


        if (!GeneralUtils.isInternetAvailable(this)) {
            hideProgressDialog();
            Toast.makeText(this, getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
            return;
        }

        String email = Preferences.getInstance(this).getEmail();
        String phone = Preferences.getInstance(this).getPhone();

        WebServiceRequests.getInstance().getScheduler(email, phone, mRoomId, new Callback<GetSchedulerResponse>() {
            @Override
            public void onFailure(Call<GetSchedulerResponse> call, Throwable t) {
                hideProgressDialog();

                if (t != null && t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                    showToast(getString(R.string.no_internet));
                } else {
                    showToast(getString(R.string.something_went_wrong));
                }
            }

            @Override
            public void onResponse(Call<GetSchedulerResponse> call, Response<GetSchedulerResponse> response) {

                try {
                    if (response != null && response.body() != null && response.body().getSchedulerResponse() != null && response.body().getSchedulerResponse().getResponseData() != null) {
                        for (GetSchedulerResponse.GetSchedulerResultEntity.DataEntity dataEntity : response.body().getSchedulerResponse().getResponseData()) {
                            if (dataEntity != null) {
                                // An existing row with the same room and scheduler id is reused
                                // and overwritten. If no row is found, or it has an empty name, a
                                // new Schedule is filled in instead.
                                Schedule schedule = AppDatabase.getScheduleForRoom(mRoomId, dataEntity.getSchedulerId());
                                if (schedule == null || TextUtils.isEmpty(schedule.getScheduleName())) {
                                    schedule = new Schedule();
                                }
                                schedule.setSchedulerId(dataEntity.getSchedulerId());
                                schedule.setScheduleIndex(dataEntity.getIndex());
                                schedule.setScheduleName(dataEntity.getScheduleName());
                                schedule.setScheduleDate(dataEntity.getScheduleDate());
                                schedule.setScheduleTime(dataEntity.getScheduleTime());
                                schedule.setHoldTime(dataEntity.getScheduleHoldTime());
                                schedule.setUserId(dataEntity.getUserId());
                                schedule.setRoomId(dataEntity.getRoomId());
                                schedule.setCmdDetails(dataEntity.getCmdDetails());

                                schedule.save();
                            }
                        }

                        // The adapter is rebuilt only when the reply carries data; otherwise the
                        // list from init stays on screen.
                        setAdapter();
                    }

                    hideProgressDialog();

                } catch (Exception ex) {
                    ex.printStackTrace();
                    hideProgressDialog();
                }

            }
        });
    }


    /**
     * Works out the next run of the schedule's time, today or tomorrow, and asks the user to
     * confirm. On OK it sends the new date to the server. After a 200 reply it reprograms the
     * devices on a worker thread, then stores the new date locally and refreshes the row.
     */
    private void requestUpdateSchedulerDetails(final int position) {
        try {
            if (!GeneralUtils.isInternetAvailable(this)) {
                hideProgressDialog();
                Toast.makeText(this, getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                return;
            }

            final String email = Preferences.getInstance(this).getEmail();
            final String phone = Preferences.getInstance(this).getPhone();

            final String scheduleTime = mRepeatSchedule.getScheduleTime();
            mRepeatSchedule.getScheduleDate().replace("T00:00:00", "");

            boolean isToday = true;
            // The dialog labels argument 1 of getDateSelected as today and 2 as tomorrow.
            // activationTime is the number of whole minutes from the rounded current time to that
            // date at scheduleTime.
            String dateSelectedPattern = DateUtils.getDateSelected(1);
            long activationTime = TimeUnit.MILLISECONDS.toMinutes(DateUtils.convertDateTime(dateSelectedPattern, scheduleTime) - DateUtils.roundedMillis(Calendar.getInstance().getTimeInMillis()));

            // Less than two minutes left today: repeat the schedule tomorrow instead
            if (activationTime < 2) {
                isToday = false;
                dateSelectedPattern = DateUtils.getDateSelected(2);
                activationTime = TimeUnit.MILLISECONDS.toMinutes(DateUtils.convertDateTime(dateSelectedPattern, scheduleTime) - DateUtils.roundedMillis(Calendar.getInstance().getTimeInMillis()));

            }

            final String selectedDate = dateSelectedPattern;

            // This magnitude becomes the activation offset in minutes that sendSchedulerCommands
            // turns into hours and minutes in packet 2.
            final long abs = Math.abs(activationTime);
            // Copied into final locals so the dialog and network callbacks can capture them.
            final String scheduleName = mRepeatSchedule.getScheduleName();
            final String cmdDetails = mRepeatSchedule.getCmdDetails();


            // Builds a message such as "Today, <date> - 6:30 PM". The cancel listener does
            // nothing, so cancelling leaves the schedule untouched.
            DialogUtils.showDefaultAlert(this, "Repeat Schedule", (isToday ? "Today" : "Tomorrow") + ", " + DateUtils.convertDateFormat(dateSelectedPattern) + " - " + DateUtils.convertTimeFormatToAmPm(scheduleTime).toUpperCase(), getString(R.string.ok),
                    getString(R.string.cancel), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showProgressDialog(getString(R.string.repeating_schedule), getString(R.string.please_wait_));
                            // The hold time is sent as a string built by concatenation. The
                            // scheduler id and index are read from mRepeatSchedule at the moment
                            // OK is pressed.
                            WebServiceRequests.getInstance().updateScheduler(email, phone, mRoomId, selectedDate, scheduleTime, scheduleName, mRepeatSchedule.getSchedulerId(), "" + mRepeatSchedule.getHoldTime(), mRepeatSchedule.getScheduleIndex(), cmdDetails, new Callback<UpdateSchedulerDetailsResponse>() {
                                @Override
                                public void onFailure(Call<UpdateSchedulerDetailsResponse> call, Throwable t) {
                                    hideProgressDialog();

                                    if (t != null && t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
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
                                                // The packet sends sleep, so they run on a new
                                                // thread. The hold time serves as the deactivation
                                                // offset, counted in minutes like the activation
                                                // offset.
                                                new Thread(new Runnable() {
                                                    @Override
                                                    public void run() {

                                                        createUpdateScheduler(abs, mRepeatSchedule.getHoldTime());

                                                        runOnUiThread(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                // Runs only after every device has been programmed.
                                                                // The row is marked as not started, moved to the
                                                                // chosen date, saved and redrawn.
                                                                mRepeatSchedule.isAlreadyStarted = false;
                                                                mRepeatSchedule.setScheduleDate(selectedDate);
                                                                mRepeatSchedule.update();
                                                                mAdapter.notifyItemChanged(position);
                                                                hideProgressDialog();
                                                            }
                                                        });


                                                    }
                                                }).start();
                                            } else {
                                                hideProgressDialog();
                                            }
                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                            hideProgressDialog();
                                        }
                                    } else {
                                        hideProgressDialog();
                                    }
                                }
                            });
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    }, false);

        } catch (Exception ex) {
            ex.printStackTrace();
            hideProgressDialog();
        }
    }

    /**
     * Combines the device's stored control state with one cmdDetails entry and sends two packets,
     * each five times, 100 ms apart. Packet 1 carries a single effect, chosen in this priority
     * order: power off, tuning, dynamic effect, static colour, plain RGB, then a fallback. After a
     * 200 ms pause, packet 2 carries the activation and deactivation times and the maximum
     * intensity. One device takes at least about 1.2 seconds.
     */
    private void sendSchedulerCommands(final int deviceAddress, final JSONObject entity, long activationTime, long deactivationTime) {

        // With a null entity the stored state is used as is. Otherwise every field set below is
        // replaced, and optString gives an empty string for a missing key.
        final CustomSceneDeviceData customSceneDeviceData = AppDatabase.getCurrentControlState(deviceAddress);

        if (entity != null) {
            customSceneDeviceData.setPowerOff(entity.optString("powerOff"));
            customSceneDeviceData.setPowerOn(entity.optString("powerOn"));
            customSceneDeviceData.setIntensity(entity.optString("intensity"));
            customSceneDeviceData.setTuning(entity.optString("tuning"));

            // -1 marks a colour channel that the color string does not supply.
            int customRed = -1;
            int customGreen = -1;
            int customBlue = -1;
            int customWhite = -1;

            if (!TextUtils.isEmpty(entity.optString("color"))) {
                // The color string lists red, green, blue and white, separated by commas. For
                // example, "255,0,128" sets red 255, green 0 and blue 128, and white stays -1.
                // Entries after the fourth are ignored, and a non-numeric entry leaves its channel
                // at -1.
                String[] customColorData = entity.optString("color").split(",");

                if (customColorData != null && customColorData.length > 0) {
                    for (int i = 0; i < customColorData.length; i++) {
                        try {
                            if (i == 0) {
                                customRed = Integer.parseInt(customColorData[i]);
                            } else if (i == 1) {
                                customGreen = Integer.parseInt(customColorData[i]);
                            } else if (i == 2) {
                                customBlue = Integer.parseInt(customColorData[i]);
                            } else if (i == 3) {
                                customWhite = Integer.parseInt(customColorData[i]);
                            }
                        } catch (NumberFormatException ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            }

            customSceneDeviceData.setRed(customRed);
            customSceneDeviceData.setGreen(customGreen);
            customSceneDeviceData.setBlue(customBlue);
            customSceneDeviceData.setWhite(customWhite);

            customSceneDeviceData.setDynamicEffect(entity.optString("dynamicEffects"));
        }

        // Records whether a branch below sent packet 1. If none did, the fallback at the end sends
        // mode 80 with value 1.
        boolean packetFrameFilled = false;

        // A non-empty powerOff overrides every other field and sends mode 80 with value 0. The
        // fallback check sits in the else, so it is not reached on this path.
        if (!TextUtils.isEmpty(customSceneDeviceData.getPowerOff())) {

            byte[] dataPacket1 = Data.getSchedulerEffectPacket1DataValue(mRepeatSchedule.getScheduleIndex(), (char) 80, 0, 0, 0, 0, 0);
            for (int g = 0; g < 5; g++) {
                DataSender.sendData(deviceAddress, dataPacket1);
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        } else {
            // Keeps only the digits of the tuning text, and "IBW-1" is excluded. For example,
            // "IBW100" gives 100, which is sent as 155 and 100 in the last two slots. A value
            // above 255 sends nothing here and falls through to the fallback. Text without digits
            // makes parseInt throw, which ends this device and the rest of the loop.
            if (customSceneDeviceData.getTuning() != null && customSceneDeviceData.getTuning().length() > 0 && !customSceneDeviceData.getTuning().equalsIgnoreCase("IBW-1")) {
                String tuneData = customSceneDeviceData.getTuning().replaceAll("[^0-9]", "");
                int tuneValue = Integer.parseInt(tuneData);
                if (tuneValue >= 0 && tuneValue <= 128) {

                    packetFrameFilled = true;
                    byte[] dataPacket1 = Data.getSchedulerEffectPacket1DataValue(mRepeatSchedule.getScheduleIndex(), (char) 82, 0, 0, 0, 255 - tuneValue, tuneValue);
                    for (int g = 0; g < 5; g++) {
                        DataSender.sendData(deviceAddress, dataPacket1);
                        try {
                            Thread.sleep(100);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                } else if (tuneValue > 128 && tuneValue <= 255) {

                    packetFrameFilled = true;
                    byte[] dataPacket1 = Data.getSchedulerEffectPacket1DataValue(mRepeatSchedule.getScheduleIndex(), (char) 82, 0, 0, 0, 255 - tuneValue, tuneValue);
                    for (int g = 0; g < 5; g++) {
                        DataSender.sendData(deviceAddress, dataPacket1);
                        try {
                            Thread.sleep(100);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }

            } else if (!TextUtils.isEmpty(customSceneDeviceData.getDynamicEffect()) && !customSceneDeviceData.getDynamicEffect().equalsIgnoreCase("IBD0")) {
                // "IBD0" is excluded. The digits give the effect number, for example "IBD3" gives
                // 3, sent with mode 68. Text without digits makes parseInt throw.
                String _effect = customSceneDeviceData.getDynamicEffect().replaceAll("[^0-9]", "");

                packetFrameFilled = true;
                byte[] dataPacket1 = Data.getSchedulerEffectPacket1DataValue(mRepeatSchedule.getScheduleIndex(), (char) 68, Integer.parseInt(_effect), 0, 0, 0, 0);
                for (int g = 0; g < 5; g++) {
                    DataSender.sendData(deviceAddress, dataPacket1);
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }

            } else if (CSRUtils.getStaticEffectType(customSceneDeviceData.getRed(), customSceneDeviceData.getGreen(), customSceneDeviceData.getBlue(), customSceneDeviceData.getWhite()) > 0) {
                int tempRed = customSceneDeviceData.getRed();
                int tempGreen = customSceneDeviceData.getGreen();
                int tempBlue = customSceneDeviceData.getBlue();
                int tempWhite = customSceneDeviceData.getWhite();

                float total = (float) (tempRed + tempGreen + tempBlue + tempWhite);
                tempRed = (int) (tempRed * 255.0f / total);
                tempGreen = (int) (tempGreen * 255.0f / total);
                tempBlue = (int) (tempBlue * 255.0f / total);
                tempWhite = (int) (tempWhite * 255.0f / total);

                Log.e(TAG, tempRed + " : " + tempGreen + " : " + tempBlue + " : " + tempWhite);

                packetFrameFilled = true;
                byte[] dataPacket1 = Data.getSchedulerEffectPacket1DataValue(mRepeatSchedule.getScheduleIndex(), (char) 82, tempRed, tempGreen, tempBlue, 0, tempWhite);
                for (int g = 0; g < 5; g++) {
                    DataSender.sendData(deviceAddress, dataPacket1);
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            } else {

                // Used when no static effect type matched but some RGB channel is positive. White
                // is not sent on this path.
                if ((customSceneDeviceData.getRed() > 0 || customSceneDeviceData.getGreen() > 0 || customSceneDeviceData.getBlue() > 0)) {


                    packetFrameFilled = true;
                    byte[] dataPacket1 = Data.getSchedulerEffectPacket1DataValue(mRepeatSchedule.getScheduleIndex(), (char) 82, customSceneDeviceData.getRed(), customSceneDeviceData.getGreen(), customSceneDeviceData.getBlue(), 0, 0);
                    for (int g = 0; g < 5; g++) {
                        DataSender.sendData(deviceAddress, dataPacket1);
                        try {
                            Thread.sleep(100);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }

                }
            }

            if (!packetFrameFilled) {
                byte[] dataPacket1 = Data.getSchedulerEffectPacket1DataValue(mRepeatSchedule.getScheduleIndex(), (char) 80, 1, 0, 0, 0, 0);
                for (int g = 0; g < 5; g++) {
                    DataSender.sendData(deviceAddress, dataPacket1);
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // Pause between the effect packet and the timing packet on the same device.
        try {
            Thread.sleep(200);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        // Both offsets are in minutes and are narrowed to int before being split into hour and
        // minute pairs for packet 2.
        int[] activationDateArray = DateUtils.getHoursMinutesFromMinutes((int) activationTime);
        int[] deactivationDateArray = DateUtils.getHoursMinutesFromMinutes((int) deactivationTime);

        String intensity = customSceneDeviceData.getIntensity();
        // Defaults to 255. Intensity text such as "IBI-200" loses its prefix and the minus sign
        // and gives 200. Text without "IBI", or text that will not parse, keeps 255.
        int maxIntensity = 255;

        try {
            if (!TextUtils.isEmpty(intensity) && intensity.contains("IBI")) {
                intensity = intensity.replace("IBI", "");

                if (intensity.contains("-")) {
                    intensity = intensity.replace("-", "");
                }

                maxIntensity = Integer.parseInt(intensity);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }


        // Packet 2 carries the schedule index, the activation hour and minute, the deactivation
        // hour and minute, and the maximum intensity.
        byte[] dataPacket2 = Data.getSchedulerEffectPacket2DataValue(mRepeatSchedule.getScheduleIndex(), activationDateArray[0], activationDateArray[1], deactivationDateArray[0], deactivationDateArray[1], maxIntensity);
        for (int g = 0; g < 5; g++) {
            DataSender.sendData(deviceAddress, dataPacket2);
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Loads the room's schedules from the database and flags each one whose date and time are
     * already past as started. It then replaces the adapter. A null result from the database is
     * treated as an empty list.
     */
    private void setAdapter() {
        List<Schedule> schedules = AppDatabase.getSchedulesForRoom(mRoomId);

        if (schedules == null) {
            schedules = new ArrayList<>();
        }

        for (Schedule schedule : schedules) {
            long scheduleTime = DateUtils.convertDateTime(schedule.getScheduleDate(), schedule.getScheduleTime());

            if (scheduleTime < Calendar.getInstance().getTimeInMillis()) {
                schedule.isAlreadyStarted = true;
            } else {
                schedule.isAlreadyStarted = false;
            }
        }


        mAdapter = new SchedulerAdapter(this, schedules, this);
        mBinding.rvScheduleList.setAdapter(mAdapter);
        // Slave users never see the add button, and nobody does once five schedules exist.
        mBinding.tvAddSchedule.setVisibility(Preferences.getInstance(this).isSlaveUser() || mAdapter.getItemCount() >= 5 ? View.GONE : View.VISIBLE);
    }

    /**
     * Without the extra, mRoomId keeps the value 0.
     */
    private void setBundleData() {
        if (getIntent() != null) {
            mRoomId = getIntent().getIntExtra("place_id", 0);
        }
    }

    private void setListeners() {
        setSupportActionBar(mBinding.toolbar);
        // The toolbar's navigation icon behaves like the back button.
        mBinding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }


    private void setReferences() {

        mBinding.rvScheduleList.setLayoutManager(new LinearLayoutManager(this));
        // The empty view is shown in place of the list when there are no schedules.
        mBinding.rvScheduleList.setEmptyView(mBinding.todoListEmptyView);
    }

    /**
     * Opens the editor for a new schedule with request code 1, blocking the attempt once five
     * exist. The editor receives the full current list.
     */
    public void actionAddScheduler(View view) {

        if (mAdapter.getItemCount() >= 5) {
            showToast(getString(R.string.you_have_reached_to_max_limit_of_schedulers));
            return;
        }


        List<Schedule> schedules = mAdapter.getList();

        Intent schedulerIntent = new Intent(this, AddScheduleActivity.class);
        Bundle schedulerIntentBundle = new Bundle();
        schedulerIntentBundle.putInt("place_id", mRoomId);
        // The cast needs the adapter's list object to be Serializable at runtime; otherwise it
        // throws ClassCastException.
        schedulerIntentBundle.putSerializable("all_schedules", (Serializable) schedules);
        schedulerIntent.putExtras(schedulerIntentBundle);
        startActivityForResult(schedulerIntent, 1);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the editor, which uses request code 1 for both add and edit,
        // reloads from the server. A cancelled editor leaves the list as it is.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            requestSchedulers();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The binding must exist before init, because every setup step reads mBinding.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_scheduler);
        mBinding.setContext(this);

        init();


    }

    @Override
    protected void onDestroy() {
        // Matches the register call in init so the bus stops delivering events to this finished
        // screen.
        SvarochiApplication.bus.unregister(this);
        super.onDestroy();
    }


    /**
     * Closes the screen when the bridge disconnects or a bridge scan starts; every other mesh
     * event is ignored.
     */
    @Subscribe
    public void onEvent(final MeshSystemEvent event) {
        switch (event.what) {
            case BRIDGE_DISCONNECTED:
                finish();
                break;
            case SCANNING_BRIDGE:
                Log.e(TAG, "Bridge disconnected again scanning");
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Opens the same editor as actionAddScheduler with the chosen schedule added under "schedule",
     * so the editor works on an existing entry. It also uses request code 1.
     */
    @Override
    public void onItemClick(int position) {
        Schedule schedule = mAdapter.getItemAtPosition(position);

        Intent schedulerIntent = new Intent(this, AddScheduleActivity.class);
        Bundle schedulerIntentBundle = new Bundle();
        schedulerIntentBundle.putInt("place_id", mRoomId);
        schedulerIntentBundle.putSerializable("all_schedules", (Serializable) mAdapter.getList());
        schedulerIntentBundle.putSerializable("schedule", schedule);
        schedulerIntent.putExtras(schedulerIntentBundle);
        startActivityForResult(schedulerIntent, 1);
    }

    /**
     * Asks for confirmation before deleting. The dialog cannot be dismissed by back or by touching
     * outside it, so the user must choose. OK closes it, pauses 100 ms on the UI thread, then
     * starts the delete request.
     */
    @Override
    public void onItemLongClick(final int position) {

        AlertDialog alertDialog = new AlertDialog.Builder(this).setCancelable(false).
                setMessage(R.string.are_you_sure_you_want_to_delete_the_schedule).
                setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        try {
                            Thread.sleep(100);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        requestDeleteSchedulers(position);
                    }
                }).create();

        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    /**
     * Stores the chosen schedule in mRepeatSchedule before the repeat flow reads it. A position
     * with no schedule does nothing.
     */
    public void repeatScheduler(int position) {
        mRepeatSchedule = mAdapter.getItemAtPosition(position);
        if (mRepeatSchedule != null) {
            requestUpdateSchedulerDetails(position);
        }
    }

    private void initLayout() {
        // Slave users get INVISIBLE here, which keeps the space in the layout. setAdapter later
        // uses GONE for them, so the button's space is collapsed.
        mBinding.tvAddSchedule.setVisibility(Preferences.getInstance(this).isSlaveUser() ? View.INVISIBLE : View.VISIBLE);
    }
}
