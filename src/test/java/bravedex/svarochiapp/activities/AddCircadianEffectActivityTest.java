/*
 * Drives the circadian-effect screens under Robolectric against a paired light. The test opens
 * AddCircadianEffectActivity from the controller for a result, fills in a name, a start time and
 * two modes through their dialogs, and saves. It then checks the commands the MeshLightStandIn
 * recorded and the CircadianEffect row. Next it hands the result back to the controller, creates a
 * schedule, and reopens the editor on a rebuilt controller to read the schedule back from storage.
 * Finally it deletes the schedule. Dialog helpers act on the most recent dialog, so each one must
 * be called right after the click that opens that dialog.
 */
package bravedex.svarochiapp.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.calterex.internal.mesh_le.MeshLightStandIn;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;
import java.util.UUID;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.database.enitities.CircadianEffect;
import bravedex.svarochiapp.database.enitities.CircadianEffect_Table;

/** A circadian effect of two modes made on a circadian light from its controller. */
@RunWith(RobolectricTestRunner.class)
public class AddCircadianEffectActivityTest {

    /** Model 03 (a plus chip), type 15: a circadian light, the app's type 14. */
    private static final UUID CIRCADIAN_LIGHT = UUID.fromString("00000000-0000-1000-8000-000049420315");

    private RoomSteps steps;

    @Before
    public void setUp() throws Exception {
        // A new RoomSteps is created for each test, and tearDown releases it afterwards.
        steps = new RoomSteps();
    }

    @After
    public void tearDown() {
        steps.tearDown();
    }

    private static void setTime(int hour, int minute) {
        // The cast fails unless the latest dialog is a TimePickerDialog. Pressing the positive
        // button commits the time.
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Gives the mode at the position a colour of the hue and a duration in hours. */
    private static void mode(AddCircadianEffectActivity screen, int position, int hue, int hours) throws InterruptedException {
        RecyclerView modes = screen.findViewById(R.id.rvAddEffect);
        // Scrolling first ensures the row has a view holder. The await then gives the layout up to
        // 1000 ms to produce it.
        modes.scrollToPosition(position);
        RoomSteps.await(() -> modes.findViewHolderForAdapterPosition(position) != null, 1000);
        modes.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.llEffect).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        SeekBar bar = picker.findViewById(R.id.hueBar);
        bar.setProgress(hue);
        // setProgress alone does not report a user change, so the listener is also called with
        // fromUser set to true, as a drag would call it.
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, hue, true);
        picker.findViewById(R.id.pickButton).performClick();
        modes.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.llTimePeriod).performClick();
        // The chosen hour becomes the mode's duration, with the minutes always 0.
        setTime(hours, 0);
    }

    private static boolean sent(MeshLightStandIn lamp, int... values) {
        byte[] command = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            // The int-to-byte cast wraps values, so 255 becomes -1 and the comparison matches the
            // bytes the lamp actually stored.
            command[i] = (byte) values[i];
        }
        // A match needs an equal array among all recorded commands, so both the length and the
        // field order must agree.
        return lamp.getCommands().stream().anyMatch(c -> Arrays.equals(c, command));
    }

    @Test
    public void anEffectOfTwoModesIsSentToTheLightAndSaved() throws Exception {
        MeshLightStandIn lamp = ControllerActivityTest.pairedLight(steps, CIRCADIAN_LIGHT, 0x8002, 14);
        ControllerActivity controller = ControllerActivityTest.openController(steps);
        controller.findViewById(R.id.flCircadianCustomEffect1).performClick();
        // The custom-effect slot starts the editor for a result. The request code 103 is needed
        // later to deliver that result.
        ShadowActivity.IntentForResult started = shadowOf(controller).getNextStartedActivityForResult();
        assertEquals(103, started.requestCode);
        AddCircadianEffectActivity add = Robolectric.buildActivity(AddCircadianEffectActivity.class, started.intent).setup().get();

        ((EditText) add.findViewById(R.id.etEffectName)).setText("Day");
        add.findViewById(R.id.llStartTime).performClick();
        setTime(7, 30);
        mode(add, 0, 0, 2);
        // Tapping tvAdd adds a second mode row at position 1.
        add.findViewById(R.id.tvAdd).performClick();
        mode(add, 1, 240, 3);
        // Picked again, a mode's duration is measured without its own old one: 2 + 20 hours fit the day.
        RecyclerView modes = add.findViewById(R.id.rvAddEffect);
        modes.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.llTimePeriod).performClick();
        setTime(20, 0);
        add.findViewById(R.id.ivDone).performClick();
        // The screen finishes only after it has sent the effect and saved it, which can take up to
        // 10 s.
        assertTrue(RoomSteps.await(add::isFinishing, 10000));

        // Effect 1 starts at 07:30 with two modes; red for two hours, then blue (scaled to 0-75) for twenty.
        assertTrue(sent(lamp, 'E', 1, 'C', 0, 2, 0, 7, 30, 0, 0));
        assertTrue(sent(lamp, 'E', 1, 0, 255, 0, 0, 0, 255, 2, 0));
        assertTrue(sent(lamp, 'E', 1, 1, 0, 0, 75, 0, 255, 20, 0));
        CircadianEffect saved = SQLite.select(CircadianEffect_Table.ALL_COLUMN_PROPERTIES).from(CircadianEffect.class).querySingle();
        assertEquals("Day", saved.getEffectName());
        // The index 1 matches the flCircadianCustomEffect1 slot and the 1 that follows 'E' in the
        // commands.
        assertEquals(1, saved.getEffectIndex());
        assertEquals("07:30 AM", saved.getStartDateTime());

        // Tomorrow at 09:00, repeating: the 'S' packet reaches the light, and the effect opened again shows the schedule.
        shadowOf(controller).receiveResult(started.intent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        AlertDialog schedule = openSchedule(controller);
        schedule.findViewById(R.id.llStartDateTime).performClick();
        Calendar tomorrow = Calendar.getInstance();
        // Tomorrow is computed from the current clock. The expected packet uses the month plus 1,
        // because Calendar months start at 0, and the year modulo 100.
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming the date leads to the time picker, and idling lets it become the latest
        // dialog before setTime runs.
        shadowOf(Looper.getMainLooper()).idle();
        setTime(9, 0);
        schedule.findViewById(R.id.llRepeat).performClick();
        schedule.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Sending is asynchronous, so the test waits up to 5 s for the 'S' command to be recorded.
        assertTrue(RoomSteps.await(() -> sent(lamp, 'S', 1, 0, 9, tomorrow.get(Calendar.DAY_OF_MONTH), tomorrow.get(Calendar.MONTH) + 1,
                tomorrow.get(Calendar.YEAR) % 100, 1, 0, 0), 5000));
        // The stored form is dd-MM-yyyy in the default locale followed by " 09:00 AM".
        String when = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(tomorrow.getTime()) + " 09:00 AM";
        saved = SQLite.select(CircadianEffect_Table.ALL_COLUMN_PROPERTIES).from(CircadianEffect.class).querySingle();
        assertEquals(when, saved.getSchedulerStartDateTime());
        assertEquals(1, saved.getSchedulerRepeat());
        // The controller is rebuilt from the same intent, so the dialog reflects what was read
        // back from storage rather than what is held in memory.
        schedule = openSchedule(Robolectric.buildActivity(ControllerActivity.class, controller.getIntent()).setup().get());
        assertEquals("Update", schedule.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals(when, ((TextView) schedule.findViewById(R.id.tvStartDateTime)).getText().toString());

        // Deleted, the schedule stays deleted.
        schedule.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // After the negative button deletes the schedule, an 'S' command with the date fields set
        // to zero must reach the light.
        assertTrue(RoomSteps.await(() -> sent(lamp, 'S', 1, 0, 0, 0, 0, 0, 2, 0, 0), 5000));
        assertEquals(0, SQLite.select(CircadianEffect_Table.ALL_COLUMN_PROPERTIES).from(CircadianEffect.class).querySingle().getSchedulerRepeat());
        schedule = openSchedule(Robolectric.buildActivity(ControllerActivity.class, controller.getIntent()).setup().get());
        // With no schedule stored, the positive button reads "Create" instead of "Update".
        assertEquals("Create", schedule.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
    }

    /** The controller's first circadian effect opened for editing, and its schedule dialog. */
    private static AlertDialog openSchedule(ControllerActivity controller) {
        // Tapping the edit slot starts the editor for a result. It is built from that intent so it
        // loads the saved effect 1.
        controller.findViewById(R.id.flCircadianCustomEffect1Edit).performClick();
        ShadowActivity.IntentForResult edit = shadowOf(controller).getNextStartedActivityForResult();
        AddCircadianEffectActivity screen = Robolectric.buildActivity(AddCircadianEffectActivity.class, edit.intent).setup().get();
        screen.findViewById(R.id.ivSchedule).performClick();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }
}
