package bravedex.svarochiapp.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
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
import org.robolectric.shadows.ShadowDialog;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.activities.ControllerActivity;
import bravedex.svarochiapp.activities.HomeActivity;
import bravedex.svarochiapp.activities.RoomSteps;
import bravedex.svarochiapp.adapters.SceneAdapter;
import bravedex.svarochiapp.database.AppDatabase;
import bravedex.svarochiapp.database.enitities.CustomScene;
import bravedex.svarochiapp.database.enitities.CustomScene_Table;

/** Scenes of a room: lights with the state set in their controller, saved, applied and switched off. */
@RunWith(RobolectricTestRunner.class)
public class ScenesFragmentTest {

    /**
     * Room fixture shared by the helpers; its own tearDown runs after every test.
     */
    private RoomSteps steps;
    private MeshLightStandIn desk;
    private MeshLightStandIn shelf;
    /**
     * Set only by openScenesTab, so row() and the click helpers need that call first.
     */
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        steps = new RoomSteps();
        // The ids 0x8001 and 0x8002 are the ones the scene rows, the unpair call and the ten saved
        // scenes refer to later.
        desk = steps.pairedLight(GroupsFragmentTest.COLOUR_LIGHT, 0x8001, 2, "Desk");
        shelf = steps.pairedLight(GroupsFragmentTest.COLOUR_LIGHT, 0x8002, 2, "Shelf");
    }

    @After
    public void tearDown() {
        steps.tearDown();
    }

    private void openScenesTab() throws Exception {
        home = steps.enterRoom();
        // Idling the main looper lets the tab switch and the scene list bind before any row is
        // read.
        home.findViewById(R.id.rbScenes).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View row(int position) {
        RecyclerView list = home.findViewById(R.id.rvScenes);
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so asking
        // for a missing position ends in a NullPointerException.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The picker's row of the light with this name. */
    private static View pickerRow(AlertDialog picker, String name) {
        // Idles first so the picker's list has bound its rows before they are searched.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView lights = picker.findViewById(R.id.rvLights);
        // Rows are matched by the text of tvLight, and the first match wins.
        for (int i = 0; i < lights.getAdapter().getItemCount(); i++) {
            View row = lights.findViewHolderForAdapterPosition(i).itemView;
            if (name.equals(((TextView) row.findViewById(R.id.tvLight)).getText().toString())) {
                return row;
            }
        }
        // With no row of that name the test fails with the name as its message.
        throw new AssertionError(name);
    }

    /** Ticks the light, sets it on in the controller that its settings open, and comes back. */
    private void addLightSwitchedOn(AlertDialog picker, String name, MeshLightStandIn light) throws Exception {
        pickerRow(picker, name).findViewById(R.id.tvLight).performClick();
        // pickerRow runs again for the second tap, idling and searching anew after the tick.
        pickerRow(picker, name).findViewById(R.id.tvSettings).performClick();
        // Robolectric only records the started intent, so the controller is built from that intent
        // by hand.
        Intent control = shadowOf(home).getNextStartedActivityForResult().intent;
        ControllerActivity controller = Robolectric.buildActivity(ControllerActivity.class, control).setup().get();
        // assertTrue fails unless the latest dialog is gone within 4000 ms, so the toggle is only
        // tapped once the controller is usable.
        assertTrue(RoomSteps.await(() -> !ShadowDialog.getLatestDialog().isShowing(), 4000));
        controller.findViewById(R.id.cbOnOff).performClick();
        assertTrue(RoomSteps.await(light::isPowerOn, 3000));
        controller.finish();
        Thread.sleep(250);
    }

    /** Makes the scene "RELAX" of Desk and Shelf, both on, through the dialogs. */
    private void makeSceneOfBoth() throws Exception {
        openScenesTab();
        // Before any scene exists, row 0 is the entry that starts a new scene.
        row(0).findViewById(R.id.tvSceneName).performClick();
        GroupsFragmentTest.typeAndConfirm("Relax");
        AlertDialog picker = GroupsFragmentTest.dialog();
        addLightSwitchedOn(picker, "Desk", desk);
        addLightSwitchedOn(picker, "Shelf", shelf);
        // The positive button saves the scene with both ticked lights.
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // "Your scene has been created": OK shows it in the list.
        GroupsFragmentTest.dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aSceneIsSavedSwitchedOffAppliedRenamedAndDeleted() throws Exception {
        makeSceneOfBoth();
        // A scene is stored as one row per light, so Desk and Shelf give 2 rows.
        assertEquals(2, SQLite.select(CustomScene_Table.ALL_COLUMN_PROPERTIES).from(CustomScene.class).queryList().size());
        // Typed as "Relax", the new name is shown upper-cased.
        assertEquals("RELAX", ((TextView) row(0).findViewById(R.id.tvSceneName)).getText().toString());

        // Stored on: the first tap switches the scene's lights off, the next applies it again.
        row(0).findViewById(R.id.ivOnOff).performClick();
        assertTrue(RoomSteps.await(() -> !desk.isPowerOn() && !shelf.isPowerOn(), 4000));
        row(0).findViewById(R.id.ivOnOff).performClick();
        assertTrue(RoomSteps.await(() -> desk.isPowerOn() && shelf.isPowerOn(), 6000));

        // The settings icon opens the rename dialog; "Night" then shows as typed, not upper-cased.
        row(0).findViewById(R.id.ivSettings).performClick();
        GroupsFragmentTest.typeAndConfirm("Night");
        assertEquals("Night", ((TextView) row(0).findViewById(R.id.tvSceneName)).getText().toString());

        // A long press on row 0 opens a confirmation, and its OK removes both rows of the scene.
        GroupsFragmentTest.longPress(home.findViewById(R.id.rvScenes), 0);
        GroupsFragmentTest.dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, SQLite.select(CustomScene_Table.ALL_COLUMN_PROPERTIES).from(CustomScene.class).queryList().size());
    }

    @Test
    public void aSceneWhoseLightWasUnpairedDrivesOnlyTheRest() throws Exception {
        makeSceneOfBoth();
        // What unpairing Shelf leaves of the scene.
        AppDatabase.removeDeviceFromSceneAfterUnpair(0x8002, steps.room.getPlaceId());

        // The first tap still switches Desk off, although Shelf is gone from the scene.
        row(0).findViewById(R.id.ivOnOff).performClick();
        assertTrue(RoomSteps.await(() -> !desk.isPowerOn(), 4000));
        row(0).findViewById(R.id.ivOnOff).performClick();
        assertTrue(RoomSteps.await(desk::isPowerOn, 6000));
        assertEquals(0, shelf.count("IBP0"));
    }

    @Test
    public void aRoomHoldsAtMostTenScenes() throws Exception {
        // Ten scenes are saved straight into the database, ids 0x6001 to 0x600A, each for Desk
        // alone with group -1.
        for (int i = 1; i <= 10; i++) {
            CustomScene scene = new CustomScene();
            scene.setSceneId(0x6000 + i);
            scene.setSceneName("S" + i);
            scene.setPlaceId(steps.room.getPlaceId());
            scene.setDeviceId(0x8001);
            scene.setGroupId(-1);
            scene.save();
        }
        openScenesTab();
        SceneAdapter list = (SceneAdapter) ((RecyclerView) home.findViewById(R.id.rvScenes)).getAdapter();
        // Exactly ten items means the list holds the saved scenes and nothing more.
        assertEquals(10, list.getItemCount());
        // No "add scene" row (id -1) after the ten.
        assertEquals(0x600A, list.getItemAtPosition(9).getSceneId());
    }
}
