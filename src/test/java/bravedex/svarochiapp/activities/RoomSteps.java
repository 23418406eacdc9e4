package bravedex.svarochiapp.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bravedex.bluetoothlibrary.BluetoothHelper;
import com.calterex.csrmesh2.MeshService;
import com.calterex.internal.mesh_le.MeshBridgeStandIn;
import com.calterex.internal.mesh_le.MeshLightStandIn;
import com.willblaschko.android.alexa.AlexaManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.database.enitities.AssociatedDevice;
import bravedex.svarochiapp.database.enitities.Place;
import bravedex.svarochiapp.database.enitities.PlaceMap;
import bravedex.svarochiapp.database.enitities.Project;
import bravedex.svarochiapp.ibahn_logic.Preferences;
import bravedex.svarochiapp.meshtopology.librarymanager.MeshLibraryManager;
import bravedex.svarochiapp.meshtopology.logger.LogLevel;
import bravedex.svarochiapp.utils.Constants;

/**
 * A logged-in user with project 7 "Home" and its room 1 "Kitchen", the stand-in bridge in reach, MeshService bound
 * and PlacesActivity open; then the steps into the room. Call {@link #tearDown()} from the test's @After.
 */
public final class RoomSteps {

    public final Application app;
    public final MeshBridgeStandIn bridge;
    public final ServiceController<MeshService> service;
    public final Project project;
    public final Place room;
    public final PlacesActivity places;

    public RoomSteps() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The singletons of an earlier test's Application go, as with a new process.
        forget(MeshLibraryManager.class, "instance");
        forget(BluetoothHelper.class, "sharedInstance");
        forget(AlexaManager.class, "sInstance");
        bridge = new MeshBridgeStandIn(app, "00:02:5B:00:15:10");
        shadowOf(app).grantPermissions(Constants.PERMISSION_BLE_31);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(true);
        Intent bind = new Intent(app, MeshService.class).putExtra(MeshService.EXTRA_START_NSD_FLAG, false);
        service = Robolectric.buildService(MeshService.class, bind).create();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MeshService.class), service.get().onBind(bind));

        Preferences.getInstance(app).setNetworkPassword("s3cret");
        Preferences.getInstance(app).setPasswordSaved(true);
        project = new Project();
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

    /** The phone's active network reaches the internet. */
    public static void online(Context context) {
        ConnectivityManager network = context.getSystemService(ConnectivityManager.class);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(network).setNetworkCapabilities(network.getActiveNetwork(), internet);
    }

    /** Lets the main looper run in step with the bridge's own thread until the condition holds. */
    public static boolean await(BooleanSupplier condition, long millis) throws InterruptedException {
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
    public void tapRoom() {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = places.findViewById(R.id.rvPlaces);
        RecyclerView.ViewHolder tile = list.findViewHolderForAdapterPosition(0);
        assertEquals("Kitchen", ((TextView) tile.itemView.findViewById(R.id.tvPlaceName)).getText().toString());
        tile.itemView.findViewById(R.id.flPlace).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    /** The next activity PlacesActivity starts, or null if none within the time. */
    public Intent awaitStarted(long millis) throws InterruptedException {
        Intent[] started = new Intent[1];
        await(() -> (started[0] = shadowOf(places).getNextStartedActivity()) != null, millis);
        return started[0];
    }

    /** Taps the room and opens the HomeActivity that PlacesActivity starts, with the bridge connected. */
    public HomeActivity enterRoom() throws InterruptedException {
        tapRoom();
        Intent home = awaitStarted(8000);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        return Robolectric.buildActivity(HomeActivity.class, home).setup().get();
    }

    /** A light paired earlier in the room (a 1024 "plus" chip): its rows as pairing leaves them and the light in the room's network. */
    public MeshLightStandIn pairedLight(UUID uuid, int deviceId, int type, String name) {
        AssociatedDevice device = new AssociatedDevice();
        device.setDeviceId(deviceId);
        device.setUuid(uuid.toString());
        device.setName(name);
        device.setShortName(name);
        device.setType(type);
        device.setAssociated(true);
        device.setChipModelType("1024");
        device.setChipModelCategory("plus");
        device.setPlaceID(room.getPlaceId());
        device.save();
        PlaceMap map = new PlaceMap();
        map.setPlaceId(room.getPlaceId());
        map.setDeviceId(deviceId);
        map.save();
        return bridge.addLight(uuid, name).join(room.getPassPhrase(), deviceId);
    }
}
