package bravedex.svarochiapp.ota.lot.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calterex.internal.mesh_le.MeshLightStandIn;
import com.qualcomm.gaiaotau.activities.ConnectionActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.UUID;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.activities.HomeActivity;
import bravedex.svarochiapp.activities.RoomSteps;
import bravedex.svarochiapp.database.enitities.AssociatedDevice;

/** Firmware update from the room's menu: the bundled image is announced and the interested light goes to GAIA OTAU. */
@RunWith(RobolectricTestRunner.class)
public class OtaLotLightsActivityTest {

    /** Model 03 (a chip that updates over the air), type 01. */
    private static final UUID OTA_LIGHT = UUID.fromString("00000000-0000-1000-8000-000049420301");
    /**
     * Differs from OTA_LIGHT in one digit; the empty-list test expects no light listed for it.
     */
    private static final UUID DIM_LIGHT = UUID.fromString("00000000-0000-1000-8000-000049420101");

    private RoomSteps steps;

    @Before
    public void setUp() throws Exception {
        steps = new RoomSteps();
    }

    @After
    public void tearDown() {
        steps.tearDown();
    }

    /** A light of this room paired as device 0x8001, then the update screen opened from the room's menu. */
    private OtaLotLightsActivity openUpdateWithLight(UUID uuid) throws Exception {
        steps.bridge.addLight(uuid, "Lamp").join(steps.room.getPassPhrase(), 0x8001);
        // The stored row gives the app the same id and UUID as the joined light, so it counts as
        // paired.
        AssociatedDevice lamp = new AssociatedDevice();
        lamp.setDeviceId(0x8001);
        lamp.setPlaceID(1);
        lamp.setName("Lamp");
        lamp.setUuid(uuid.toString());
        lamp.setAssociated(true);
        lamp.save();
        HomeActivity home = steps.enterRoom();
        shadowOf(home).clickMenuItem(R.id.menu_ota_update);
        // Robolectric only records the intent, so the screen is built from it by hand.
        Intent ota = shadowOf(home).getNextStartedActivity();
        assertEquals(OtaLotLightsActivity.class.getName(), ota.getComponent().getClassName());
        return Robolectric.buildActivity(OtaLotLightsActivity.class, ota).setup().get();
    }

    @Test
    public void theInterestedLightIsListedAndGoesToTheUpdaterWithTheFirmware() throws Exception {
        OtaLotLightsActivity screen = openUpdateWithLight(OTA_LIGHT);
        RecyclerView list = screen.findViewById(R.id.rvLights);

        // The light's interest arrives asynchronously; the test waits up to 4000 ms for a single
        // row.
        assertTrue(RoomSteps.await(() -> list.getAdapter().getItemCount() == 1, 4000));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Lamp", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvLight)).getText().toString());
        screen.findViewById(R.id.tvUpdate).performClick();

        Intent gaia = shadowOf(screen).getNextStartedActivity();
        assertEquals(ConnectionActivity.class.getName(), gaia.getComponent().getClassName());
        File firmware = new File(gaia.getStringExtra("EXTRA_FILE_PATH"));
        // The firmware is handed over as the file light_update in the screen's cache directory.
        assertEquals(new File(screen.getCacheDir(), "light_update"), firmware);
        // The light is named by its transfer service: the service id of its interest with its device id in the low bytes.
        byte[] serviceId = ((OtaLotLightsActivity.OTAUpdateDevicesAdapter) list.getAdapter()).getList().get(0).interestedDevice.serviceID;
        UUID service = (UUID) gaia.getSerializableExtra("EXTRA_SERVICE_FILTER");
        // Bytes 14 and 15 of the service id are read big-endian and must equal the filter's low 16
        // bits XORed with 0x8001. For example, bytes 0x12 and 0x34 give 0x1234, and the filter's
        // low bits would be 0x1234 ^ 0x8001 = 0x9235.
        assertEquals((serviceId[14] & 0xFF) << 8 | serviceId[15] & 0xFF, (int) (service.getLeastSignificantBits() & 0xFFFF) ^ 0x8001);
    }

    @Test
    public void withNoLightInterestedTheListStaysEmptyAndUpdateOnlyTellsSo() throws Exception {
        OtaLotLightsActivity screen = openUpdateWithLight(DIM_LIGHT);

        // The condition is never true, so this only waits 1000 ms and its result is ignored.
        // Idling then runs five seconds of main-looper tasks.
        RoomSteps.await(() -> false, 1000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.rvLights)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tvNoLights).getVisibility());
        screen.findViewById(R.id.tvUpdate).performClick();
        // The tap only shows the no-lights toast and starts no activity.
        assertEquals(screen.getString(R.string.no_paired_lights_available_for_ota_update), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void bluetoothSwitchedOffClosesTheUpdateScreen() throws Exception {
        OtaLotLightsActivity screen = openUpdateWithLight(OTA_LIGHT);

        steps.bridge.bluetoothOff();
        // The screen must be finishing within 2000 ms of the bridge switching Bluetooth off.
        assertTrue(RoomSteps.await(screen::isFinishing, 2000));
    }
}
