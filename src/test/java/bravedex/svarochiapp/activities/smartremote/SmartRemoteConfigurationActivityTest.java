/*
 * Robolectric tests that drive a paired remote's configuration screen from start to finish. Each
 * test pairs lights through RoomSteps, opens the remote's configuration from the room's light
 * list, and then picks or copies presets. The tests then check two things: the commands the
 * MeshLightStandIn remote received, and the SmartSwitchPreset rows that AppDatabase returns. The
 * helpers chain the screens by building each activity from the intent the previous one started.
 * HomeActivity starts the configuration activity, and a preset tap there starts
 * SmartRemoteHomeActivity for choosing the light. Each test gets its own RoomSteps in setUp and
 * releases it in tearDown.
 */
package bravedex.svarochiapp.activities.smartremote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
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

import java.util.Arrays;
import java.util.UUID;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.activities.HomeActivity;
import bravedex.svarochiapp.activities.RoomSteps;
import bravedex.svarochiapp.database.AppDatabase;
import bravedex.svarochiapp.database.enitities.SmartSwitchPreset;

/** Presets of a paired remote, picked from the room's lights and sent to the stand-in remote. */
@RunWith(RobolectricTestRunner.class)
public class SmartRemoteConfigurationActivityTest {

    /** "4942" + model 03 + type 04: a remote (the app's type 3); type 14 is the pro (13). */
    static final UUID REMOTE = UUID.fromString("00000000-0000-1000-8000-000049420304");
    /**
     * Ends like REMOTE, so it lists as the same kind of device, but it differs one digit earlier,
     * which gives the room a second, distinct remote.
     */
    static final UUID OTHER_REMOTE = UUID.fromString("00000000-0000-1000-8000-000149420304");
    static final UUID REMOTE_PRO = UUID.fromString("00000000-0000-1000-8000-000049420314");
    /**
     * LAMP and DESK share the ending 01 and differ in the same digit as the two remotes; the tests
     * pair both as app type 0.
     */
    static final UUID LAMP = UUID.fromString("00000000-0000-1000-8000-000049420301");
    static final UUID DESK = UUID.fromString("00000000-0000-1000-8000-000149420301");

    /**
     * Holds the project and room whose ids storedPreset writes into each preset row.
     */
    private RoomSteps steps;

    @Before
    public void setUp() throws Exception {
        steps = new RoomSteps();
    }

    @After
    public void tearDown() {
        steps.tearDown();
    }

    /** In the room, the named device's settings tapped in the light list; its configuration once the remote answered. */
    private SmartRemoteConfigurationActivity tapInLightList(String name, int devices) throws Exception {
        HomeActivity home = steps.enterRoom();
        RecyclerView lights = home.findViewById(R.id.rvLights);
        // Waits up to 8000 ms for exactly `devices` rows, and the remote's own row counts too: a
        // room with the remote and one lamp passes 2.
        assertTrue(RoomSteps.await(() -> lights.getAdapter() != null && lights.getAdapter().getItemCount() == devices, 8000));
        // Every row is checked, with no early exit, so two devices with the same name would both
        // get their settings tapped.
        for (int i = 0; i < devices; i++) {
            View row = row(lights, i);
            if (name.equals(((TextView) row.findViewById(R.id.tvLightName)).getText().toString())) {
                row.findViewById(R.id.ivSettings).performClick();
            }
        }
        // Robolectric records the started intent instead of launching it, so the test builds the
        // configuration activity from that intent itself.
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(SmartRemoteConfigurationActivity.class.getName(), open.getComponent().getClassName());
        SmartRemoteConfigurationActivity configuration = Robolectric.buildActivity(SmartRemoteConfigurationActivity.class, open).setup().get();
        // The latest dialog right after setup() is taken as the fetch dialog; if it has not closed
        // within 4000 ms the assertion fails.
        Dialog fetching = ShadowDialog.getLatestDialog();
        assertTrue(RoomSteps.await(() -> !fetching.isShowing(), 4000));
        return configuration;
    }

    /** The list's row at the position, scrolled into view. */
    private static View row(RecyclerView list, int position) {
        // Scrolling and then idling the main looper lets the pending layout pass run before the
        // holder is looked up.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // A list that was never laid out has no holders, so it is measured and laid out at a fixed
        // 1080x4000, tall enough for rows to bind without scrolling.
        if (holder == null) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 4000);
            holder = list.findViewHolderForAdapterPosition(position);
        }
        return holder.itemView;
    }

    /** Taps the preset, picks the named light in the lights tab and taps done. */
    private static void pick(SmartRemoteConfigurationActivity configuration, int preset, String light) {
        // `preset` is a view id such as R.id.ivPreset1, not a slot number.
        configuration.findViewById(preset).performClick();
        Intent picker = shadowOf(configuration).getNextStartedActivity();
        // The picker's list is read straight after setup() without waiting, so its adapter must
        // already be set once the activity resumes.
        SmartRemoteHomeActivity home = Robolectric.buildActivity(SmartRemoteHomeActivity.class, picker).setup().get();
        RecyclerView lights = home.findViewById(R.id.rvLights);
        for (int i = 0; i < lights.getAdapter().getItemCount(); i++) {
            View row = row(lights, i);
            if (light.equals(((TextView) row.findViewById(R.id.tvLightName)).getText().toString())) {
                row.findViewById(R.id.cbLightSelection).performClick();
            }
        }
        home.findViewById(R.id.tvDone).performClick();
    }

    /**
     * Each int is cast to a byte, which keeps its low 8 bits, so 0x80 becomes -128. A match needs
     * one recorded command equal in length and content.
     */
    private static boolean received(MeshLightStandIn device, int... packet) {
        byte[] bytes = new byte[packet.length];
        for (int i = 0; i < packet.length; i++) {
            bytes[i] = (byte) packet[i];
        }
        return device.getCommands().stream().anyMatch(c -> Arrays.equals(c, bytes));
    }

    /**
     * Writes a preset as if an earlier save had left it: current project and room, type 1. The
     * tests ignore the returned row.
     */
    private SmartSwitchPreset storedPreset(int remoteId, int deviceId, String presetSeq) {
        SmartSwitchPreset preset = new SmartSwitchPreset();
        preset.setProjectId(steps.project.getId());
        preset.setRoomId(steps.room.getPlaceId());
        preset.setSwitchId(remoteId);
        preset.setDeviceId(deviceId);
        preset.setPresetSeq(presetSeq);
        preset.setType(1);
        preset.save();
        return preset;
    }

    /**
     * ivPreset1 is checked against the remote's slot 0 and against the row named "Preset 1".
     */
    @Test
    public void aLightPickedForPresetAIsSavedAndSentToTheRemote() throws Exception {
        MeshLightStandIn remote = steps.pairedLight(REMOTE, 0x8002, 3, "Remote");
        steps.pairedLight(LAMP, 0x8001, 0, "Lamp");
        SmartRemoteConfigurationActivity configuration = tapInLightList("Remote", 2);
        // A plain remote hides the row holding the fifth and sixth presets; the pro test checks
        // the opposite.
        assertEquals(View.GONE, configuration.findViewById(R.id.ll_preset_5_6).getVisibility());

        pick(configuration, R.id.ivPreset1, "Lamp");
        configuration.findViewById(R.id.btnSaveConfiguration).performClick();

        // Saved after the remote answered, then its reception stopped with "CD".
        assertTrue(RoomSteps.await(() -> remote.getPreset(0) == 0x8001 && remote.count("CD") > 0, 8000));
        SmartSwitchPreset saved = AppDatabase.getSmartSwitchPresetForSwitch(7, 1, 0x8002, "Preset 1");
        assertEquals(0x8001, saved.getDeviceId());
        assertEquals(1, saved.getType());
        // A successful save finishes the configuration activity.
        assertTrue(configuration.isFinishing());
    }

    @Test
    public void aPresetPickedAgainReplacesItsRowAndTheRemotesTarget() throws Exception {
        MeshLightStandIn remote = steps.pairedLight(REMOTE, 0x8002, 3, "Remote");
        steps.pairedLight(LAMP, 0x8001, 0, "Lamp");
        steps.pairedLight(DESK, 0x8003, 0, "Desk");
        // An earlier row maps Preset 1 to the lamp, so a save that inserted rather than replaced
        // would leave two rows for the remote.
        storedPreset(0x8002, 0x8001, "Preset 1");
        SmartRemoteConfigurationActivity configuration = tapInLightList("Remote", 3);

        pick(configuration, R.id.ivPreset1, "Desk");
        configuration.findViewById(R.id.btnSaveConfiguration).performClick();

        assertTrue(RoomSteps.await(() -> remote.getPreset(0) == 0x8003 && remote.count("CD") > 0, 8000));
        // One row for the remote proves that the old row was replaced.
        assertEquals(1, AppDatabase.getSmartSwitchPresetsForDevice(7, 1, 0x8002).size());
        assertEquals(0x8003, AppDatabase.getSmartSwitchPresetForSwitch(7, 1, 0x8002, "Preset 1").getDeviceId());
    }

    @Test
    public void aCopyCleansTheOtherRemoteBeforeWritingThePresets() throws Exception {
        steps.pairedLight(REMOTE, 0x8002, 3, "Remote");
        MeshLightStandIn other = steps.pairedLight(OTHER_REMOTE, 0x8004, 3, "Remote 2");
        steps.pairedLight(LAMP, 0x8001, 0, "Lamp");
        storedPreset(0x8002, 0x8001, "Preset 1");
        // The other remote's own Preset 3 must vanish, because the copy first empties its slots.
        storedPreset(0x8004, 0x8001, "Preset 3");
        SmartRemoteConfigurationActivity configuration = tapInLightList("Remote", 3);

        // clickMenuItem fires the copy action. Its AlertDialog lists the room's other remotes, and
        // row 0 is the only one here.
        shadowOf(configuration).clickMenuItem(R.id.menu_copy);
        AlertDialog remotes = (AlertDialog) ShadowDialog.getLatestDialog();
        RecyclerView list = remotes.findViewById(R.id.rvLights);
        row(list, 0).findViewById(R.id.cbLightSelection).performClick();
        remotes.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        // Slots 0-3 emptied, then preset A written, then reception stopped.
        assertTrue(RoomSteps.await(() -> received(other, 3, 0, 0, 0) && received(other, 0, 0x80, 0x01, 0) && other.count("CD") > 0, 8000));
        // After the copy the other remote has none of its old presets and mirrors REMOTE's Preset
        // 1, still pointing at the lamp.
        assertNull(AppDatabase.getSmartSwitchPresetForSwitch(7, 1, 0x8004, "Preset 3"));
        assertEquals(0x8001, AppDatabase.getSmartSwitchPresetForSwitch(7, 1, 0x8004, "Preset 1").getDeviceId());
    }

    @Test
    public void aRemoteEndingIn14IsThePro() throws Exception {
        // App type 13 is what tapInLightList must see for the pro, unlike the 3 used for plain
        // remotes.
        steps.pairedLight(REMOTE_PRO, 0x8005, 13, "Remote Pro");
        SmartRemoteConfigurationActivity configuration = tapInLightList("Remote Pro", 1);

        // Its status (eight one-byte targets) answered the fetch; presets E and F are shown.
        assertEquals(13, configuration.getIntent().getIntExtra("remote_type", 0));
        assertEquals(View.VISIBLE, configuration.findViewById(R.id.ll_preset_5_6).getVisibility());
    }
}
