package bravedex.svarochiapp.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bravedex.bluetoothlibrary.BluetoothHelper;
import com.calterex.csrmesh2.MeshService;
import com.calterex.internal.mesh_le.MeshBridgeStandIn;
import com.calterex.internal.mesh_le.MeshLightStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.base.SvarochiApplication;
import bravedex.svarochiapp.database.enitities.Place;
import bravedex.svarochiapp.database.enitities.Project;
import bravedex.svarochiapp.ibahn_logic.Preferences;
import bravedex.svarochiapp.meshtopology.librarymanager.MeshLibraryManager;
import bravedex.svarochiapp.meshtopology.logger.LogLevel;
import bravedex.svarochiapp.utils.Constants;

/** Entering a room: PlacesActivity connects the stand-in bridge, sets the room's key and opens HomeActivity. */
@RunWith(RobolectricTestRunner.class)
public class PlacesActivityTest {

    private static final UUID DIM_LIGHT = UUID.fromString("00000000-0000-1000-8000-000049420101");

    private Application app;
    private MeshBridgeStandIn bridge;
    private ServiceController<MeshService> service;
    private Place room;
    private PlacesActivity places;

    @Before
    public void loggedInUserWithARoom() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The singletons of an earlier test's Application go, as with a new process.
        forget(MeshLibraryManager.class, "instance");
        forget(BluetoothHelper.class, "sharedInstance");
        bridge = new MeshBridgeStandIn(app, "00:02:5B:00:15:10");
        shadowOf(app).grantPermissions(Constants.PERMISSION_BLE_31);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(true);
        Intent bind = new Intent(app, MeshService.class).putExtra(MeshService.EXTRA_START_NSD_FLAG, false);
        service = Robolectric.buildService(MeshService.class, bind).create();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MeshService.class), service.get().onBind(bind));

        Preferences.getInstance(app).setNetworkPassword("s3cret");
        Preferences.getInstance(app).setPasswordSaved(true);
        Project project = new Project();
        project.setId(7);
        project.setName("Home");
        project.save();
        room = new Place();
        room.setProjectId(7);
        room.setPlaceId(1);
        room.setPlaceName("Kitchen");
        room.setPassPhrase("s3cret" + "Kitchen" + 7);
        room.setMemoryRetention(1);
        room.save();
        // What ProjectsActivity does at its start and on a tap on the project.
        MeshLibraryManager.initInstance(app, MeshLibraryManager.MeshChannel.BLUETOOTH, LogLevel.NONE);
        places = Robolectric.buildActivity(PlacesActivity.class, new Intent(app, PlacesActivity.class).putExtra("project", project)).setup().get();
    }

    @After
    public void tearDown() {
        MeshLibraryManager.getInstance().onDestroy();
        service.destroy();
        bridge.stop();
    }

    private static void forget(Class<?> type, String field) throws Exception {
        Field f = type.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, null);
    }

    /** Lets the main looper run in step with the bridge's own thread until the condition holds. */
    private static boolean await(BooleanSupplier condition, long millis) throws InterruptedException {
        for (long waited = 0; waited < millis; waited += 20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }

    /** Taps the room's tile and confirms being in the room. */
    private void tapRoom() {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = places.findViewById(R.id.rvPlaces);
        RecyclerView.ViewHolder tile = list.findViewHolderForAdapterPosition(0);
        assertEquals("Kitchen", ((TextView) tile.itemView.findViewById(R.id.tvPlaceName)).getText().toString());
        tile.itemView.findViewById(R.id.flPlace).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    private Intent awaitStarted(long millis) throws InterruptedException {
        Intent[] started = new Intent[1];
        await(() -> (started[0] = shadowOf(places).getNextStartedActivity()) != null, millis);
        return started[0];
    }

    @Test
    public void tappingARoomConnectsTheBridgeSetsTheRoomKeyAndOpensHome() throws Exception {
        MeshLightStandIn lamp = bridge.addLight(DIM_LIGHT, "Lamp").join(room.getPassPhrase(), 0x8001);
        // Paired while the account had another network password: not in this room's network.
        MeshLightStandIn stranger = bridge.addLight(DIM_LIGHT, "Lamp").join("old" + "Kitchen" + 7, 0x8002);

        tapRoom();
        Intent home = awaitStarted(8000);

        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(1, home.getIntExtra("place_id", 0));
        assertEquals(7, home.getIntExtra("projectId", 0));
        assertTrue(bridge.isConnected());
        // The time broadcast on CHANNEL_READY went out under the room's key.
        assertTrue(await(() -> lamp.getCommands().stream().anyMatch(c -> c.length == 7 && c[0] == 'T'), 3000));
        assertTrue(stranger.getCommands().isEmpty());
        Robolectric.buildActivity(HomeActivity.class, home).setup();
        assertEquals("Kitchen", ((SvarochiApplication) app).currentRoom.getPlaceName());
    }

    @Test
    public void withBluetoothOffTheAppAsksToSwitchItOnBeforeConnecting() throws Exception {
        BluetoothAdapter adapter = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setEnabled(false);

        tapRoom();
        Intent ask = shadowOf(places).getNextStartedActivity();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, ask.getAction());
        assertNull(MeshLibraryManager.getInstance().getMeshService());

        shadowOf(adapter).setEnabled(true);
        shadowOf(places).receiveResult(ask, Activity.RESULT_OK, null);
        assertEquals(HomeActivity.class.getName(), awaitStarted(8000).getComponent().getClassName());
    }

    @Test
    public void bridgeLostWhileConnectingKeepsTheUserOnTheRooms() throws Exception {
        tapRoom();
        // The "Connected to" dialog, shown for a second before the room opens.
        assertTrue(await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing(), 8000));
        AlertDialog connected = (AlertDialog) ShadowDialog.getLatestDialog();

        bridge.stop();
        assertTrue(await(() -> !connected.isShowing(), 1000));
        assertNull(awaitStarted(2000));
        assertFalse(MeshLibraryManager.getInstance().isChannelReady());
    }
}
