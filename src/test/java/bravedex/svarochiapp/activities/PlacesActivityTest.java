/*
 * Robolectric tests of what follows a tap on a room tile: the bridge connection, the room's key,
 * the Bluetooth prompt and losing the bridge midway. RoomSteps builds the logged-in user, the
 * bridge, room 1 of project 7 ("Kitchen") and the open places screen. setUp only copies these into
 * fields, and tearDown hands cleanup back to RoomSteps. Lights join the bridge with a passphrase
 * and an address, and each light's recorded commands show which network reached it.
 */
package bravedex.svarochiapp.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.calterex.internal.mesh_le.MeshBridgeStandIn;
import com.calterex.internal.mesh_le.MeshLightStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.UUID;
import java.util.function.BooleanSupplier;

import bravedex.svarochiapp.base.SvarochiApplication;
import bravedex.svarochiapp.database.enitities.Place;
import bravedex.svarochiapp.meshtopology.librarymanager.MeshLibraryManager;

/** Entering a room: PlacesActivity connects the stand-in bridge, sets the room's key and opens HomeActivity. */
@RunWith(RobolectricTestRunner.class)
public class PlacesActivityTest {

    /**
     * Passed to addLight for every light here.
     */
    private static final UUID DIM_LIGHT = UUID.fromString("00000000-0000-1000-8000-000049420101");

    private RoomSteps steps;
    private MeshBridgeStandIn bridge;
    private Place room;
    private PlacesActivity places;

    @Before
    public void loggedInUserWithARoom() throws Exception {
        steps = new RoomSteps();
        bridge = steps.bridge;
        room = steps.room;
        places = steps.places;
    }

    @After
    public void tearDown() {
        steps.tearDown();
    }

    private static boolean await(BooleanSupplier condition, long millis) throws InterruptedException {
        return RoomSteps.await(condition, millis);
    }

    @Test
    public void tappingARoomConnectsTheBridgeSetsTheRoomKeyAndOpensHome() throws Exception {
        // Joined with the room's own passphrase at 0x8001, so it is inside the network the app
        // will use.
        MeshLightStandIn lamp = bridge.addLight(DIM_LIGHT, "Lamp").join(room.getPassPhrase(), 0x8001);
        // Paired while the account had another network password: not in this room's network.
        MeshLightStandIn stranger = bridge.addLight(DIM_LIGHT, "Lamp").join("old" + "Kitchen" + 7, 0x8002);

        steps.tapRoom();
        // Waits up to 8 s for the places screen to start its next activity.
        Intent home = steps.awaitStarted(8000);

        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // The room and project ids come from the tapped room: 1 and 7.
        assertEquals(1, home.getIntExtra("place_id", 0));
        assertEquals(7, home.getIntExtra("projectId", 0));
        assertTrue(bridge.isConnected());
        // The time broadcast on CHANNEL_READY went out under the room's key.
        assertTrue(await(() -> lamp.getCommands().stream().anyMatch(c -> c.length == 7 && c[0] == 'T'), 3000));
        // The light on another passphrase gets nothing, so commands went out only under the room's
        // key.
        assertTrue(stranger.getCommands().isEmpty());
        // Creating HomeActivity with that intent is what sets the application's current room.
        Robolectric.buildActivity(HomeActivity.class, home).setup();
        assertEquals("Kitchen", ((SvarochiApplication) steps.app).currentRoom.getPlaceName());
    }

    @Test
    public void withBluetoothOffTheAppAsksToSwitchItOnBeforeConnecting() throws Exception {
        BluetoothAdapter adapter = ((BluetoothManager) steps.app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setEnabled(false);

        steps.tapRoom();
        Intent ask = shadowOf(places).getNextStartedActivity();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, ask.getAction());
        // No mesh service exists yet: connecting waits for the user's answer.
        assertNull(MeshLibraryManager.getInstance().getMeshService());

        shadowOf(adapter).setEnabled(true);
        // Answers the enable request as if the user allowed it, so connecting resumes.
        shadowOf(places).receiveResult(ask, Activity.RESULT_OK, null);
        assertEquals(HomeActivity.class.getName(), steps.awaitStarted(8000).getComponent().getClassName());
    }

    @Test
    public void bridgeLostWhileConnectingKeepsTheUserOnTheRooms() throws Exception {
        steps.tapRoom();
        // The "Connected to" dialog, shown for a second before the room opens.
        assertTrue(await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing(), 8000));
        AlertDialog connected = (AlertDialog) ShadowDialog.getLatestDialog();

        // The bridge is lost after connecting but before the room opens.
        bridge.stop();
        assertTrue(await(() -> !connected.isShowing(), 1000));
        // No activity starts within 2 s, so the user stays on the rooms list.
        assertNull(steps.awaitStarted(2000));
        assertFalse(MeshLibraryManager.getInstance().isChannelReady());
    }
}
