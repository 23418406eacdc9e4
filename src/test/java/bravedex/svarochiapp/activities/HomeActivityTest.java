/*
 * Joins one light to the room's network, enters the room and switches memory retention off from
 * the toolbar menu. It then checks that the light, the stored room row and the menu title all
 * follow the change.
 */
package bravedex.svarochiapp.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.Menu;

import androidx.appcompat.widget.Toolbar;

import com.calterex.internal.mesh_le.MeshLightStandIn;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.UUID;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.database.enitities.Place;
import bravedex.svarochiapp.database.enitities.Place_Table;

/** The room screen's menu: memory retention for every light of the room. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    private RoomSteps steps;

    @Before
    public void setUp() throws Exception {
        steps = new RoomSteps();
    }

    @After
    public void tearDown() {
        steps.tearDown();
    }

    @Test
    public void memoryRetentionFromTheRoomMenuReachesTheLightsAndTheRoom() throws Exception {
        // The light joins with the room's pass phrase under device id 0x8001, so the room's screen
        // can reach it.
        MeshLightStandIn lamp = steps.bridge.addLight(UUID.fromString("00000000-0000-1000-8000-000049420101"), "IB-Light")
                .join(steps.room.getPassPhrase(), 0x8001);
        HomeActivity home = steps.enterRoom();
        Menu menu = ((Toolbar) home.findViewById(R.id.toolbar)).getMenu();
        // The room keeps retention on, so the item offers to switch it off.
        assertEquals("Disable Memory Retention", menu.findItem(R.id.menu_memory_retention).getTitle().toString());

        // The item goes straight to the activity's handler instead of being tapped in the menu.
        home.onOptionsItemSelected(menu.findItem(R.id.menu_memory_retention));

        assertTrue(RoomSteps.await(() -> lamp.count("IBM0") == 5, 3000));
        assertFalse(lamp.isMemoryRetention());
        assertEquals(0, SQLite.select(Place_Table.ALL_COLUMN_PROPERTIES).from(Place.class).where(Place_Table.placeId.eq(1)).querySingle().getMemoryRetention());
        // The title follows the stored state and now offers to switch retention back on.
        assertEquals("Enable Memory Retention", menu.findItem(R.id.menu_memory_retention).getTitle().toString());
    }
}
