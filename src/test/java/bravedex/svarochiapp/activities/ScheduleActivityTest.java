/*
 * Tests ScheduleActivity and AddScheduleActivity inside a room set up by RoomSteps with one paired
 * light, for an account that CloudUsers registers and logs in. A typical path enters the room,
 * switches the lamp on, opens the schedule list, fills the form, saves it and hands the form's
 * result back, so the list fetches again from the server. Checks read both the list's rows and the
 * schedule slot the lamp keeps; in slot 1, the bytes at indexes 6 and 7 of the second entry hold
 * the hours and minutes the light is held.
 */
package bravedex.svarochiapp.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.calterex.internal.mesh_le.MeshLightStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.UUID;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.ibahn_logic.Preferences;
import bravedex.svarochiapp.webservices.entities.AddSchedulerDetailsResponse;
import bravedex.svarochiapp.webservices.requests.WebServiceRequests;

/** Schedules of a room: listed from the server, added, edited and deleted there, and kept by the lights they are sent to. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleActivityTest {

    private static final String EMAIL = "anna@example.com";
    private static final String PHONE = "9876543210";

    private CloudUsers users;
    private RoomSteps steps;
    private MeshLightStandIn lamp;

    @Before
    public void setUp() throws Exception {
        users = new CloudUsers();
        users.register(EMAIL, PHONE, null);
        users.logIn(EMAIL, PHONE, true);
        steps = new RoomSteps();
        // Device id 0x8001 is 32769, the id used in the schedule command that
        // aStartedScheduleIsRepeatedOnItsNextDay saves on the server.
        lamp = steps.pairedLight(ControllerActivityTest.COLOUR_LIGHT, 0x8001, 2, "Lamp");
    }

    @After
    public void tearDown() {
        // The room comes down before the cloud users stop.
        steps.tearDown();
        users.stop();
    }

    /** In the room, the lamp switched on from its row in the lights list (a schedule takes a light's last state). */
    private HomeActivity enterRoomAndSwitchOn() throws InterruptedException {
        HomeActivity home = steps.enterRoom();
        RecyclerView lights = home.findViewById(R.id.rvLights);
        // The list fills after the bridge connects, so the test polls for its single row, the
        // lamp.
        assertTrue(RoomSteps.await(() -> lights.getAdapter() != null && lights.getAdapter().getItemCount() == 1, 8000));
        lights.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivOnOff).performClick();
        // The tap reaches the lamp through the bridge's own thread, so its power state is polled.
        assertTrue(RoomSteps.await(lamp::isPowerOn, 3000));
        return home;
    }

    private ScheduleActivity openSchedules(HomeActivity home) throws InterruptedException {
        home.findViewById(R.id.ivSchedule).performClick();
        // The Intent the schedule icon started is used to build the schedule screen.
        ScheduleActivity schedules = Robolectric.buildActivity(ScheduleActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // Loading the schedules shows a dialog, which closes once the server has answered.
        assertTrue(RoomSteps.await(() -> !ShadowDialog.getLatestDialog().isShowing(), 4000));
        return schedules;
    }

    private static RecyclerView list(ScheduleActivity schedules) {
        RecyclerView list = schedules.findViewById(R.id.rvScheduleList);
        // A size and layout are forced on the list so its rows are bound and
        // findViewHolderForAdapterPosition can find them.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    private static String title(ScheduleActivity schedules, int position) {
        return ((TextView) list(schedules).findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tvScheduleTitle)).getText().toString();
    }

    /** Picks a time in the picker that the view opens. */
    private static void pickTime(Activity activity, int viewId, Calendar time) {
        activity.findViewById(viewId).performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // Only the hour and minute are set; the date comes from the form.
        picker.updateTime(time.get(Calendar.HOUR_OF_DAY), time.get(Calendar.MINUTE));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Saves the schedule form and hands its result back to the list, which fetches the schedules again. */
    private static void save(ScheduleActivity schedules, AddScheduleActivity form) throws InterruptedException {
        form.findViewById(R.id.tvDone).performClick();
        // Saving sends packets to the lamp and calls the server, so up to 15 seconds are allowed
        // for the form to finish.
        assertTrue(RoomSteps.await(form::isFinishing, 15000));
        // The form's RESULT_OK is handed back by hand, taking the Intent that fillForm only peeked
        // at.
        shadowOf(schedules).receiveResult(shadowOf(schedules).getNextStartedActivity(), Activity.RESULT_OK, new Intent());
        assertTrue(RoomSteps.await(() -> !ShadowDialog.getLatestDialog().isShowing(), 4000));
    }

    /** Adds a schedule of the room's lamp for today from start to end, through the form. */
    private AddScheduleActivity fillForm(ScheduleActivity schedules, String name, Calendar start, Calendar end) {
        schedules.findViewById(R.id.tvAddSchedule).performClick();
        // Peeked, not taken, so save() can still collect this Intent later.
        Intent add = shadowOf(schedules).peekNextStartedActivity();
        AddScheduleActivity form = Robolectric.buildActivity(AddScheduleActivity.class, add).setup().get();
        ((EditText) form.findViewById(R.id.etScheduleTitle)).setText(name);
        form.findViewById(R.id.btnToday).performClick();
        pickTime(form, R.id.ibStartDateTime, start);
        pickTime(form, R.id.ibEndDateTime, end);
        form.findViewById(R.id.rbLights).performClick();
        AlertDialog lights = (AlertDialog) ShadowDialog.getLatestDialog();
        RecyclerView rows = lights.findViewById(R.id.rvLights);
        rows.measure(0, 0);
        // The lights dialog's list needs its own layout before its first row exists.
        rows.layout(0, 0, 1000, 1000);
        ((CheckBox) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cbLightSelection)).setChecked(true);
        lights.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return form;
    }

    private static Calendar minutesFromNow(int minutes) {
        Calendar time = Calendar.getInstance();
        time.add(Calendar.MINUTE, minutes);
        return time;
    }

    /** The start stays today (the rules of a day's end are tested on their own). */
    private static Calendar startToday() {
        Calendar start = minutesFromNow(10);
        // The test is skipped when ten minutes on falls into tomorrow; at 23:55, for example, the
        // start would be 00:05 on the next day.
        assumeTrue(start.get(Calendar.DAY_OF_YEAR) == Calendar.getInstance().get(Calendar.DAY_OF_YEAR));
        return start;
    }

    @Test
    public void aScheduleAddedForALightIsListedAndKeptByTheLight() throws Exception {
        ScheduleActivity schedules = openSchedules(enterRoomAndSwitchOn());
        // A new account has no schedules.
        assertEquals(0, list(schedules).getAdapter().getItemCount());
        Calendar start = startToday();
        Calendar end = (Calendar) start.clone();
        // 90 minutes, which the lamp should keep as 1 hour and 30 minutes.
        end.add(Calendar.MINUTE, 90);

        save(schedules, fillForm(schedules, "Evening", start, end));

        assertEquals(1, list(schedules).getAdapter().getItemCount());
        assertEquals("Evening", title(schedules, 0));
        // Slot 1: the lamp's effect, then in about 10 minutes a hold of 1 h 30 min.
        byte[][] kept = lamp.getSchedule(1);
        // The slot's first entry, the effect, is present.
        assertNotNull(kept[0]);
        assertEquals(1, kept[1][6]);
        assertEquals(30, kept[1][7]);
    }

    @Test
    public void anEndBeforeTheStartEndsTomorrow() throws Exception {
        ScheduleActivity schedules = openSchedules(enterRoomAndSwitchOn());
        Calendar start = startToday();
        Calendar end = (Calendar) start.clone();
        // Ten minutes before the start: on the start's day whatever the hour, as the start is
        // at least ten minutes past midnight.
        end.add(Calendar.MINUTE, -10);

        AddScheduleActivity form = fillForm(schedules, "Night", start, end);
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        // The form moves the end date to tomorrow on its own.
        assertEquals(new SimpleDateFormat("dd MMM yyyy").format(tomorrow.getTime()), ((TextView) form.findViewById(R.id.tvEndDate)).getText().toString());
        save(schedules, form);

        // Held 23 h 50 min, to ten minutes before the start on the next day.
        assertEquals(23, lamp.getSchedule(1)[1][6]);
        assertEquals(50, lamp.getSchedule(1)[1][7]);
    }

    @Test
    public void aStartedScheduleIsRepeatedOnItsNextDay() throws Exception {
        // Saved on the server yesterday, from this phone, at 08:00 for an hour.
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DATE, -1);
        // Single quotes are swapped for double ones to give JSON; id 32769 is the lamp's device
        // id.
        String cmd = "[{'id':32769,'name':'Lamp','mScheduleComponentType':1,'powerOn':'IBP1','powerOff':'','intensity':'','tuning':'','color':'0,0,0,0'}]".replace('\'', '"');
        // Saved straight through WebServiceRequests with yesterday's date, so the screen finds it
        // as one that has already started.
        CloudUsers.request(AddSchedulerDetailsResponse.class, cb -> WebServiceRequests.getInstance().addScheduler(EMAIL, PHONE, 1,
                new SimpleDateFormat("yyyy-MM-dd").format(yesterday.getTime()), "08:00:00", "Morning", "60", 1, cmd, cb));
        ScheduleActivity schedules = openSchedules(enterRoomAndSwitchOn());

        View repeat = list(schedules).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnRepeat);
        // A schedule that has already started offers a repeat.
        assertEquals(View.VISIBLE, repeat.getVisibility());
        repeat.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The repeat sends the schedule to the lamp; slot 1 gains its second entry once the
        // packets arrive.
        assertTrue(RoomSteps.await(() -> lamp.getSchedule(1) != null && lamp.getSchedule(1)[1] != null, 8000));
        // The "60" minutes saved with the schedule become 1 hour.
        assertEquals(1, lamp.getSchedule(1)[1][6]);
        // Pending again once every packet is out.
        assertTrue(RoomSteps.await(() -> list(schedules).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnRepeat).getVisibility() == View.GONE, 4000));
    }

    @Test
    public void aSharedProfileHasNoSchedules() throws Exception {
        // With the shared-profile flag set, the room hides the schedule icon.
        Preferences.getInstance(steps.app).putBoolean("sub_profile", true);
        HomeActivity home = steps.enterRoom();
        assertEquals(View.GONE, home.findViewById(R.id.ivSchedule).getVisibility());
    }

    @Test
    public void aScheduleIsEditedAndDeleted() throws Exception {
        HomeActivity home = enterRoomAndSwitchOn();
        ScheduleActivity schedules = openSchedules(home);
        Calendar start = startToday();
        Calendar end = (Calendar) start.clone();
        end.add(Calendar.MINUTE, 30);
        save(schedules, fillForm(schedules, "Evening", start, end));

        // Edit: a new name and a later end, for the same slot.
        list(schedules).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_schedule_details).performClick();
        AddScheduleActivity form = Robolectric.buildActivity(AddScheduleActivity.class, shadowOf(schedules).peekNextStartedActivity()).setup().get();
        ((EditText) form.findViewById(R.id.etScheduleTitle)).setText("Late evening");
        // The end is now 90 minutes after the start, so the lamp should hold 1 hour 30 minutes.
        end.add(Calendar.MINUTE, 60);
        pickTime(form, R.id.ibEndDateTime, end);
        save(schedules, form);
        // Still one row: the edit replaced the schedule instead of adding another.
        assertEquals(1, list(schedules).getAdapter().getItemCount());
        assertEquals("Late evening", title(schedules, 0));
        assertEquals(1, lamp.getSchedule(1)[1][6]);
        assertEquals(30, lamp.getSchedule(1)[1][7]);

        // Delete: a long press, confirmed; the server's list and the lamp's slot are empty.
        list(schedules).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_schedule_details).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(RoomSteps.await(() -> list(schedules).getAdapter().getItemCount() == 0, 8000));
        // Deleting clears the lamp's slot 1.
        assertNull(lamp.getSchedule(1));
        // Opening the list again fetches it afresh from the server, which now holds no schedules.
        ScheduleActivity again = openSchedules(home);
        assertEquals(0, list(again).getAdapter().getItemCount());
    }
}
