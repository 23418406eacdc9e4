package bravedex.svarochiapp.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.calterex.internal.mesh_le.MeshLightStandIn;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.activities.HomeActivity;
import bravedex.svarochiapp.activities.RoomSteps;
import bravedex.svarochiapp.database.enitities.CustomGroup;

@RunWith(RobolectricTestRunner.class)
public class FcmParserTest {

    private RoomSteps steps;
    private MeshLightStandIn lamp;

    @Before
    public void setUp() throws Exception {
        steps = new RoomSteps();
        lamp = steps.pairedLight(UUID.fromString("2b0c4f6e-1a2b-4c3d-8e9f-0a1b2c3d4e5f"), 0x8001, 2, "Desk");
        HomeActivity home = steps.enterRoom();
        RoomSteps.await(lamp::isAssociated, 2000);
        RoomSteps.online(steps.app);
        // The Amazon account that the sign-in signs in; its e-mail names the user's place in the skill's database.
        System.setProperty("svarochi.amazon_email", "cook.home@example.com");
        // Signing in with the Alexa icon starts listening for the skill's commands.
        home.findViewById(R.id.ivAlexa).performClick();
    }

    @After
    public void tearDown() {
        FcmParser.unRegister();
        System.clearProperty("svarochi.amazon_email");
        steps.tearDown();
    }

    /** What the skill writes for a spoken command; then its sends reach the light, until half a second passes without one. */
    private void say(String status, String type, String name) throws InterruptedException {
        int before = sent();
        write(status, type, name);
        assertTrue(RoomSteps.await(() -> sent() > before, 5000));
        for (int seen = -1; seen != sent(); ) {
            seen = sent();
            RoomSteps.await(() -> false, 500);
        }
    }

    /** The commands the light took, less the app's status polls. */
    private int sent() {
        return lamp.getCommands().size() - lamp.count("L0");
    }

    private static void write(String status, String type, String name) {
        Map<String, Object> command = new LinkedHashMap<>();
        command.put("status", status);
        command.put("type", type);
        command.put("name", name);
        command.put("message", status + " " + name);
        FirebaseDatabase.getInstance().getReference("/alexainfo/cook").setValue(command);
    }

    /** "Alexa, turn on the lights": the lights of the room switch on. */
    @Test
    public void skillCommandSwitchesTheRoomsLights() throws Exception {
        say("on", "lights", "all");
        assertTrue(lamp.isPowerOn());
    }

    /** A light named, a room named, a group named, a scene: each reaches the light. */
    @Test
    public void lightRoomGroupAndSceneCommands() throws Exception {
        CustomGroup evening = new CustomGroup();
        evening.setGroupId(0x4001);
        evening.setGroupIndex(0);
        evening.setGroupName("Evening");
        evening.setPlaceId(steps.room.getPlaceId());
        evening.save();
        lamp.inGroup(255, 0, 0x4001);

        say("on", "light", "Desk");
        assertTrue(lamp.isPowerOn());
        say("off", "room", "Kitchen");
        assertFalse(lamp.isPowerOn());
        say("on", "group", "Evening");
        assertTrue(lamp.isPowerOn());
        say("scene candle", "room", "Kitchen");
        assertArrayEquals(new int[]{183, 57, 0, 14}, lamp.getColour());
        assertEquals(120, lamp.getIntensity());
        // Moonlight's white of 150 is scaled as 150, not as the signed byte -106.
        say("scene moonlight", "room", "Kitchen");
        assertArrayEquals(new int[]{51, 51, 0, 153}, lamp.getColour());
    }

    /** An unknown light or group is told to the user, and nothing is sent. */
    @Test
    public void unknownNamesAreReported() throws Exception {
        write("on", "light", "Porch");
        assertTrue(RoomSteps.await(() -> ShadowDialog.getLatestDialog() != null && message().contains("Porch"), 5000));
        assertEquals("Light 'Porch' is not added in any room", message());
        write("on", "group", "Upstairs");
        assertTrue(RoomSteps.await(() -> message().contains("Upstairs"), 5000));
        assertFalse(lamp.isPowerOn());
    }

    private static String message() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView text = dialog.findViewById(android.R.id.message);
        return text == null ? "" : text.getText().toString();
    }
}
