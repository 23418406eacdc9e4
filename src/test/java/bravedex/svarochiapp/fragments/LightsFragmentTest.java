/*
 * Robolectric tests of a room's light list, run against lights added to steps.bridge. They cover
 * pairing a discovered light, renaming, on/off with live status, unpairing with cleanup, the
 * 100-light cap, the type label for each UUID ending, and a pairing that times out. pairedLight
 * joins a light to the room's network and writes the AssociatedDevice and PlaceMap rows a pairing
 * would leave. row() forces a fixed layout so holders exist before they are read. Each test sets
 * up its rows and lights before enterRoom.
 */
package bravedex.svarochiapp.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.calterex.csrmesh2.DataModelApi;
import com.calterex.internal.mesh_le.MeshLightStandIn;
import com.raizlabs.android.dbflow.data.Blob;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.activities.HomeActivity;
import bravedex.svarochiapp.activities.RoomSteps;
import bravedex.svarochiapp.adapters.LightAdapter;
import bravedex.svarochiapp.database.enitities.AssociatedDevice;
import bravedex.svarochiapp.database.enitities.AssociatedDevice_Table;
import bravedex.svarochiapp.database.enitities.CustomEffect;
import bravedex.svarochiapp.database.enitities.CustomEffect_Table;
import bravedex.svarochiapp.database.enitities.CustomGroup;
import bravedex.svarochiapp.database.enitities.CustomSceneDeviceData;
import bravedex.svarochiapp.database.enitities.CustomSceneDeviceData_Table;
import bravedex.svarochiapp.database.enitities.GroupMap;
import bravedex.svarochiapp.database.enitities.GroupMap_Table;
import bravedex.svarochiapp.database.enitities.PlaceMap;
import bravedex.svarochiapp.database.enitities.PlaceMap_Table;

/** The lights of a room: discovery and pairing, rename, unpair, on/off with live status. */
@RunWith(RobolectricTestRunner.class)
public class LightsFragmentTest {

    /**
     * The UUID without its last four hex digits; uuid() appends "01" and a two-digit code, so
     * uuid("03") ends in 49420103.
     */
    private static final String TAIL = "00000000-0000-1000-8000-00004942";

    private RoomSteps steps;
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        steps = new RoomSteps();
    }

    @After
    public void tearDown() {
        steps.tearDown();
    }

    private static UUID uuid(String typeCode) {
        return UUID.fromString(TAIL + "01" + typeCode);
    }

    /** A light paired earlier in this room: its rows as pairing leaves them, and the stand-in in the room's network. */
    private MeshLightStandIn pairedLight(String name, int deviceId) {
        // join takes the room's pass phrase and the device id, which puts the light into the
        // room's network under that id.
        MeshLightStandIn light = steps.bridge.addLight(uuid("01"), "IB-Light").join(steps.room.getPassPhrase(), deviceId);
        AssociatedDevice device = new AssociatedDevice();
        device.setDeviceId(deviceId);
        // Hash, UUID and reset key are copied from the light, so the stored row matches it.
        device.setDeviceHash(light.getHash());
        device.setUuid(light.getUuid().toString());
        device.setResetKey(new Blob(light.getResetKey()));
        device.setType(0);
        // Place id 1 is the one every related row in these tests uses.
        device.setPlaceID(1);
        device.setAssociated(true);
        device.setName(name);
        device.save();
        PlaceMap map = new PlaceMap();
        map.setPlaceId(1);
        map.setDeviceId(deviceId);
        map.save();
        return light;
    }

    private RecyclerView list() {
        return home.findViewById(R.id.rvLights);
    }

    /** The row as the next frame draws it. */
    private View row(int position) {
        RecyclerView list = list();
        // Measured and laid out at exactly 1080x1920 on each call, so the latest adapter changes
        // are bound before a row is read. Positions off that area may still have no holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private boolean rows(int count) throws InterruptedException {
        // Polls up to 8 s for exactly `count` rows.
        return RoomSteps.await(() -> list().getAdapter() != null && list().getAdapter().getItemCount() == count, 8000);
    }

    private static AssociatedDevice stored(int deviceId) {
        // querySingle yields null when no row has the id, which the tests use to check that a row
        // is absent.
        return SQLite.select(AssociatedDevice_Table.ALL_COLUMN_PROPERTIES).from(AssociatedDevice.class).where(AssociatedDevice_Table.deviceId.eq(deviceId)).querySingle();
    }

    @Test
    public void discoveredLightIsPairedWithItsTypeRowsAndFirmware() throws Exception {
        MeshLightStandIn lamp = steps.bridge.addLight(uuid("01"), "IB-Light");
        // Firmware 2 and 7 is expected to be stored as "2.7".
        lamp.setFirmware(2, 7);
        MeshLightStandIn other = steps.bridge.addLight(uuid("03"), "IB-Light");
        home = steps.enterRoom();
        assertTrue(rows(2));
        // The two discovered lights have no fixed order, so the lamp's position is chosen by its
        // type label: 0 if row 0 reads "Bright & Dim", otherwise 1.
        int position = text(row(0), R.id.tvLightType).equals("Bright & Dim") ? 0 : 1;
        assertEquals("Unpaired", text(row(position), R.id.tvLightStatus));

        // On a light that is not yet paired, tapping the icon starts pairing.
        row(position).findViewById(R.id.llLampIcon).performClick();

        // Waits for the light to be associated, its row stored and the firmware string saved; the
        // row can exist before the firmware is written.
        assertTrue(RoomSteps.await(() -> lamp.isAssociated() && stored(lamp.getDeviceId()) != null
                && "2.7".equals(stored(lamp.getDeviceId()).getFirmwareVersion()), 8000));
        AssociatedDevice device = stored(lamp.getDeviceId());
        assertEquals(0, device.getType());
        // The default name is "Bright Dim " followed by the id that pairing assigned.
        assertEquals("Bright Dim " + lamp.getDeviceId(), device.getName());
        assertEquals(1, SQLite.select(PlaceMap_Table.ALL_COLUMN_PROPERTIES).from(PlaceMap.class).where(PlaceMap_Table.deviceId.eq(lamp.getDeviceId())).querySingle().getPlaceId());
        // The lamp must have received IBM1 exactly five times.
        assertEquals(5, lamp.count("IBM1"));
        assertTrue(lamp.isMemoryRetention());
        assertFalse(other.isAssociated());
        // Once paired, the lamp is expected at row 0 whichever position it had before.
        assertTrue(RoomSteps.await(() -> "Paired".equals(text(row(0), R.id.tvLightStatus)), 2000));
        assertEquals(device.getName(), text(row(0), R.id.tvLightName));
    }

    @Test
    public void renamingALightSavesTheNameAndShowsIt() throws Exception {
        pairedLight("Lamp", 0x8001);
        home = steps.enterRoom();
        assertTrue(rows(1));

        // On a paired light the same tap opens the rename dialog instead of pairing.
        row(0).findViewById(R.id.llLampIcon).performClick();
        AlertDialog rename = (AlertDialog) ShadowDialog.getLatestDialog();
        findEditText(rename.getWindow().getDecorView()).setText("Desk");
        rename.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        assertTrue(RoomSteps.await(() -> "Desk".equals(text(row(0), R.id.tvLightName)), 2000));
        assertEquals("Desk", stored(0x8001).getName());
    }

    /**
     * The same depth-first search as the groups test's field helper.
     */
    private static EditText findEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findEditText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void switchingALightOffAndOnReachesItAndTheListShowsItsLiveStatus() throws Exception {
        MeshLightStandIn lamp = pairedLight("Lamp", 0x8001);
        home = steps.enterRoom();
        assertTrue(rows(1));
        // Switched on from elsewhere before the list asks the lights for their state.
        DataModelApi.sendData(0x8001, "IBP1".getBytes(), false);
        assertTrue(RoomSteps.await(() -> row(0).findViewById(R.id.ivOnOff).isSelected(), 8000));

        // Each tap flips both the lamp's power and the icon's selected state.
        row(0).findViewById(R.id.ivOnOff).performClick();
        assertTrue(RoomSteps.await(() -> !lamp.isPowerOn(), 3000));
        assertFalse(row(0).findViewById(R.id.ivOnOff).isSelected());
        row(0).findViewById(R.id.ivOnOff).performClick();
        assertTrue(RoomSteps.await(lamp::isPowerOn, 3000));
        assertTrue(row(0).findViewById(R.id.ivOnOff).isSelected());
    }

    @Test
    public void unpairingResetsTheLightAndRemovesItFromGroupsScenesAndEffects() throws Exception {
        MeshLightStandIn lamp = pairedLight("Lamp", 0x8001);
        // One row in each table that refers to the lamp, so the unpair must clear every one of
        // them.
        CustomGroup group = new CustomGroup();
        group.setGroupId(7);
        group.setGroupIndex(0);
        group.setPlaceId(1);
        group.setGroupName("All");
        group.save();
        GroupMap inGroup = new GroupMap();
        inGroup.setGroupName("All");
        inGroup.setGroupId(7);
        inGroup.setDeviceId(0x8001);
        inGroup.save();
        CustomSceneDeviceData inScene = new CustomSceneDeviceData();
        inScene.setDeviceId(0x8001);
        inScene.save();
        CustomEffect effect = new CustomEffect();
        effect.setDeviceId(0x8001);
        effect.setPlaceId(1);
        effect.save();
        home = steps.enterRoom();
        assertTrue(rows(1));

        // A long press opens the unpair confirmation.
        row(0).findViewById(R.id.llLampIcon).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        // Waits for both the reset of the light and the removal of its row from the list.
        assertTrue(RoomSteps.await(() -> !lamp.isAssociated() && list().getAdapter().getItemCount() == 0, 8000));
        assertNull(stored(0x8001));
        assertEquals(0, SQLite.select(PlaceMap_Table.ALL_COLUMN_PROPERTIES).from(PlaceMap.class).queryList().size());
        assertEquals(0, SQLite.select(GroupMap_Table.ALL_COLUMN_PROPERTIES).from(GroupMap.class).queryList().size());
        assertEquals(0, SQLite.select(CustomSceneDeviceData_Table.ALL_COLUMN_PROPERTIES).from(CustomSceneDeviceData.class).queryList().size());
        assertEquals(0, SQLite.select(CustomEffect_Table.ALL_COLUMN_PROPERTIES).from(CustomEffect.class).queryList().size());
    }

    @Test
    public void aRoomWithAHundredLightsPairsNoMore() throws Exception {
        // 100 associated lights, 0x8001 to 0x8064, are written straight to the database in place
        // 1.
        for (int id = 1; id <= 100; id++) {
            AssociatedDevice device = new AssociatedDevice();
            device.setDeviceId(0x8000 + id);
            device.setUuid(uuid("01").toString());
            device.setPlaceID(1);
            device.setAssociated(true);
            device.setName("Light " + id);
            device.save();
            PlaceMap map = new PlaceMap();
            map.setPlaceId(1);
            map.setDeviceId(0x8000 + id);
            map.save();
        }
        // A 101st light, discovered but not paired.
        MeshLightStandIn newcomer = steps.bridge.addLight(uuid("02"), "IB-Light");
        home = steps.enterRoom();
        // 100 paired rows plus the newcomer, which the test expects last, at position 100.
        assertTrue(rows(101));

        list().scrollToPosition(100);
        // The result is ignored; this only gives the scroll up to 1 s to bind the holder.
        RoomSteps.await(() -> list().findViewHolderForAdapterPosition(100) != null, 1000);
        row(100).findViewById(R.id.llLampIcon).performClick();

        assertEquals("A room can have at most 100 lights", ShadowToast.getTextOfLatestToast());
        // A condition that is never true always times out, so this is a 2 s pause in which a
        // pairing, had one started, could complete.
        RoomSteps.await(() -> false, 2000);
        assertFalse(newcomer.isAssociated());
    }

    @Test
    public void eachUuidEndingListsItsDeviceType() throws Exception {
        // The expected string resource for each of the 11 UUID endings.
        Map<String, Integer> types = new HashMap<>();
        types.put("01", R.string.bright_dim);
        types.put("02", R.string.warm_cool);
        types.put("03", R.string.color_daylight);
        types.put("04", R.string.remote);
        types.put("05", R.string.up_down);
        types.put("06", R.string.fan);
        types.put("07", R.string.phase_cut);
        types.put("08", R.string.one_to_ten_volt);
        types.put("11", R.string.type_mini_remote);
        types.put("14", R.string.remote_pro);
        types.put("15", R.string.name_circadian);
        // HashMap order is unspecified, so no list order is assumed; each row is checked by the
        // last two characters of its UUID.
        for (String ending : types.keySet()) {
            steps.bridge.addLight(uuid(ending), "IB-Light");
        }
        home = steps.enterRoom();
        assertTrue(rows(types.size()));

        LightAdapter adapter = (LightAdapter) list().getAdapter();
        for (int i = 0; i < types.size(); i++) {
            String uuid = adapter.getItemAtPosition(i).getUuidString();
            // The UUID serves as the assertion message, naming the failing row.
            assertEquals(uuid, home.getString(types.get(uuid.substring(uuid.length() - 2))), text(row(i), R.id.tvLightType));
        }
    }

    @Test
    public void pairingALightThatStopsAnsweringTimesOutAndSavesNothing() throws Exception {
        MeshLightStandIn lamp = steps.bridge.addLight(uuid("01"), "IB-Light");
        home = steps.enterRoom();
        assertTrue(rows(1));
        // The light leaves the bridge after it was listed, so its row stays but nothing answers
        // the pairing.
        steps.bridge.removeLight(lamp);

        row(0).findViewById(R.id.llLampIcon).performClick();
        Dialog pairing = ShadowDialog.getLatestDialog();
        // The pairing progress dialog shows as soon as the icon is tapped.
        assertTrue(pairing.isShowing());

        // The dialog must close by itself within 8 s, when the pairing times out.
        assertTrue(RoomSteps.await(() -> !pairing.isShowing(), 8000));
        assertFalse(lamp.isAssociated());
        // No AssociatedDevice row at all, so a failed pairing leaves nothing behind.
        assertEquals(0, SQLite.select(AssociatedDevice_Table.ALL_COLUMN_PROPERTIES).from(AssociatedDevice.class).queryList().size());
        assertEquals("Unpaired", text(row(0), R.id.tvLightStatus));
    }
}
