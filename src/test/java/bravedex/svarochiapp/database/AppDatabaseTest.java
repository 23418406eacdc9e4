/*
 * Round-trips AssociatedDevice rows through DBFlow and the AppDatabase lookups. One test saves a
 * fully set device, reads it back by device id, renames it with update() and deletes it. The other
 * saves one remote in each of two places and checks that the place query counts only its own room.
 */
package bravedex.svarochiapp.database;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import bravedex.svarochiapp.database.enitities.AssociatedDevice;

import com.raizlabs.android.dbflow.data.Blob;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {

    /**
     * A paired light is stored with its key, found again by its device id, renamed in place and
     * removed.
     */
    @Test
    public void pairedLightIsSavedReadRenamedAndDeleted() {
        AssociatedDevice device = new AssociatedDevice();
        device.setDeviceId(40001);
        device.setUuid("6a3e1f20-0000-1000-8000-000049420102");
        device.setName("Desk's lamp");
        device.setResetKey(new Blob(new byte[]{1, 2, 3}));
        device.setTimeStamp(1700000000000L);
        device.setFavourite(true);
        device.save();

        AssociatedDevice stored = AppDatabase.getAssociatedDeviceForDeviceId(40001);
        // The test never sets sno, so a positive value must have come from save().
        assertTrue(stored.getSno() > 0);
        assertEquals("Desk's lamp", stored.getName());
        // The Blob's bytes are compared by content, not by identity.
        assertArrayEquals(new byte[]{1, 2, 3}, stored.getResetKey().getBlob());
        assertEquals(1700000000000L, stored.getTimeStamp());
        assertTrue(stored.isFavourite());
        assertTrue(AppDatabase.isAssociatedDeviceAvailableForDeviceIdAndUUID(40001, "6a3e1f20-0000-1000-8000-000049420102"));

        stored.setName("Desk");
        stored.update();
        // update() must change the existing row in place, so the table still holds one device.
        assertEquals(1, AppDatabase.getAssociatedDevices().size());
        assertEquals("Desk", AppDatabase.getAssociatedDeviceForDeviceId(40001).getName());

        stored.delete();
        assertNull(AppDatabase.getAssociatedDeviceForDeviceId(40001));
    }

    /** A room's remotes are listed without touching a remote of another room. */
    @Test
    public void remotesOfARoomLeaveOtherRoomsAsTheyAre() {
        for (int room = 1; room <= 2; room++) {
            AssociatedDevice remote = new AssociatedDevice();
            remote.setDeviceId(40000 + room);
            // Both remotes share this UUID and differ only in device id and place, so the count
            // can depend on the place alone.
            remote.setUuid("6a3e1f20-0000-1000-8000-000049420304");
            remote.setPlaceID(room);
            remote.save();
        }

        assertEquals(1, AppDatabase.getAssociatedRemotesForPlaceWithOrWithoutFilter(1, -1).size());
        // The second remote still has place 2 after the query for place 1.
        assertEquals(2, AppDatabase.getAssociatedDeviceForDeviceId(40002).getPlaceID());
    }
}
