/*
 * Robolectric tests of a room's groups, run against two paired colour lights: Desk at 0x8001 and
 * Shelf at 0x8002. makeGroupOfBoth walks the dialogs as a user does: it taps the add row, names
 * the group and taps both lights in the picker. It then returns the single CustomGroup row. The
 * tests check the group id each light holds, the IBP0 commands it counted, and the CustomGroup and
 * GroupMap tables. openGroupsTab must run before row(), because row() reads the HomeActivity it
 * stores.
 */
package bravedex.svarochiapp.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

import java.time.Duration;
import java.util.UUID;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.activities.ControllerActivity;
import bravedex.svarochiapp.activities.HomeActivity;
import bravedex.svarochiapp.activities.RoomSteps;
import bravedex.svarochiapp.adapters.GroupAdapter;
import bravedex.svarochiapp.database.enitities.CustomGroup;
import bravedex.svarochiapp.database.enitities.GroupMap;
import bravedex.svarochiapp.database.enitities.GroupMap_Table;
import bravedex.svarochiapp.database.enitities.CustomGroup_Table;

/** Groups of a room: made on the Groups tab, filled from the room's lights, switched and controlled as one. */
@RunWith(RobolectricTestRunner.class)
public class GroupsFragmentTest {

    /** A colour light (model 03, type 03), the app's type 2. */
    static final UUID COLOUR_LIGHT = UUID.fromString("00000000-0000-1000-8000-000049420303");

    /**
     * A fresh RoomSteps per test, so lights and rows never carry over between tests.
     */
    private RoomSteps steps;
    private MeshLightStandIn desk;
    private MeshLightStandIn shelf;
    /**
     * Set only by openGroupsTab.
     */
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        steps = new RoomSteps();
        desk = steps.pairedLight(COLOUR_LIGHT, 0x8001, 2, "Desk");
        shelf = steps.pairedLight(COLOUR_LIGHT, 0x8002, 2, "Shelf");
    }

    @After
    public void tearDown() {
        steps.tearDown();
    }

    private void openGroupsTab() throws Exception {
        home = steps.enterRoom();
        // Idling lets the tab switch finish, so rvGroups is laid out before rows are read.
        home.findViewById(R.id.rbGroups).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View row(int position) {
        RecyclerView list = home.findViewById(R.id.rvGroups);
        // Unlike the helpers in the other test classes, this does not force a layout, so the
        // position must already have a holder.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A finger held on the row until the long press fires. */
    static void longPress(RecyclerView list, int position) {
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        // getLeft and getTop are relative to the list, which is the coordinate space
        // dispatchTouchEvent expects; the 5 px offset keeps the touch inside the row.
        float x = row.getLeft() + 5;
        float y = row.getTop() + 5;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // Advancing the main looper's clock by one second passes the long-press timeout, so the
        // long-press callback fires before ACTION_UP.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // ACTION_UP reuses the original down time, which ends the same gesture.
        list.dispatchTouchEvent(MotionEvent.obtain(now, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static AlertDialog dialog() {
        // Returns whichever dialog was shown last, so callers use it right after the action that
        // opens one.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * A depth-first search: the first EditText in child order, or null when there is none.
     */
    static EditText field(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        // The instanceof test sits in the loop condition, so a view that is not a group skips the
        // loop and yields null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = field(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Types the name in the open dialog and taps its positive button. */
    static void typeAndConfirm(String text) {
        // Idling first makes sure the dialog opened by the previous click is showing.
        shadowOf(Looper.getMainLooper()).idle();
        // The decor view covers the dialog's whole window, custom content included.
        field(dialog().getWindow().getDecorView()).setText(text);
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a light in the open picker and waits until the light's answer has been recorded. */
    private void tapPickerLight(AlertDialog picker, int position, int mappings) throws Exception {
        RecyclerView lights = picker.findViewById(R.id.rvLights);
        lights.findViewHolderForAdapterPosition(position).itemView.performClick();
        // `mappings` is the total number of GroupMap rows expected after this tap: 1 after Desk, 2
        // after Shelf. Each row appears only after the light answers, hence the 4 s wait.
        assertTrue(RoomSteps.await(() -> SQLite.select(GroupMap_Table.ALL_COLUMN_PROPERTIES).from(GroupMap.class).queryList().size() == mappings, 4000));
    }

    /** Adds the group "Both" with Desk and Shelf through the dialogs, as the user does. */
    private CustomGroup makeGroupOfBoth() throws Exception {
        openGroupsTab();
        // With no groups yet, row 0 is the add-group row.
        row(0).findViewById(R.id.tvGroupName).performClick();
        typeAndConfirm("Both");
        // Confirming the name opens the light picker, which is now the latest dialog.
        AlertDialog picker = dialog();
        tapPickerLight(picker, 0, 1);
        tapPickerLight(picker, 1, 2);
        // The negative button closes the picker.
        picker.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The table was empty before, so querySingle returns the group just made.
        return SQLite.select(CustomGroup_Table.ALL_COLUMN_PROPERTIES).from(CustomGroup.class).querySingle();
    }

    @Test
    public void aGroupOfTwoLightsIsSwitchedWithOneTapControlledRenamedAndDeleted() throws Exception {
        CustomGroup both = makeGroupOfBoth();
        // Each light holds the group's id at the group's index.
        assertEquals(both.getGroupId(), desk.getGroupId(255, both.getGroupIndex()));
        assertEquals(both.getGroupId(), shelf.getGroupId(255, both.getGroupIndex()));
        assertEquals("Both", ((TextView) row(0).findViewById(R.id.tvGroupName)).getText().toString());

        // A new group is shown on, as its lights are when added: one tap switches both off, the next on.
        assertTrue(row(0).findViewById(R.id.ivOnOff).isSelected());
        row(0).findViewById(R.id.ivOnOff).performClick();
        assertTrue(RoomSteps.await(() -> desk.count("IBP0") > 0 && shelf.count("IBP0") > 0, 3000));
        Thread.sleep(1000);
        row(0).findViewById(R.id.ivOnOff).performClick();
        assertTrue(RoomSteps.await(() -> desk.isPowerOn() && shelf.isPowerOn(), 3000));

        // Control: the controller opens for the group; renaming it there renames the row.
        row(0).findViewById(R.id.ivSettings).performClick();
        Intent control = shadowOf(home).getNextStartedActivity();
        // The device_id extra carries the group's id, so the controller acts on the group.
        assertEquals(both.getGroupId(), control.getIntExtra("device_id", 0));
        ControllerActivity controller = Robolectric.buildActivity(ControllerActivity.class, control).setup().get();
        controller.findViewById(R.id.ivSettings).performClick();
        // The controller's settings button opens a name dialog, which typeAndConfirm fills.
        typeAndConfirm("Evening");
        // The group row shows the new name without the tab being reopened.
        assertEquals("Evening", ((TextView) row(0).findViewById(R.id.tvGroupName)).getText().toString());

        longPress(home.findViewById(R.id.rvGroups), 0);
        // A long press opens the delete confirmation, and its positive button confirms it.
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Deleting the group clears its id from both lights at the group's index.
        assertTrue(RoomSteps.await(() -> desk.getGroupId(255, both.getGroupIndex()) == 0 && shelf.getGroupId(255, both.getGroupIndex()) == 0, 4000));
        assertEquals(0, SQLite.select(CustomGroup_Table.ALL_COLUMN_PROPERTIES).from(CustomGroup.class).queryList().size());
        assertEquals(0, SQLite.select(GroupMap_Table.ALL_COLUMN_PROPERTIES).from(GroupMap.class).queryList().size());
    }

    @Test
    public void aLightTakenOutOfAGroupNoLongerAnswersIt() throws Exception {
        CustomGroup both = makeGroupOfBoth();
        row(0).findViewById(R.id.tvGroupName).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog picker = dialog();
        RecyclerView lights = picker.findViewById(R.id.rvLights);
        // Position 1 is Shelf, the second light picked; tapping a member again takes it out of the
        // group.
        lights.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(RoomSteps.await(() -> shelf.getGroupId(255, both.getGroupIndex()) == 0, 4000));
        picker.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();

        // Switched off with one tap: only the light still in the group hears it. How many of the five sends pass
        // DataSender's throttle varies, so the light taken out is watched for the second that they take.
        row(0).findViewById(R.id.ivOnOff).performClick();
        assertTrue(RoomSteps.await(() -> desk.count("IBP0") > 0, 3000));
        // await returning false means Shelf counted no IBP0 for the whole 1500 ms.
        assertFalse(RoomSteps.await(() -> shelf.count("IBP0") > 0, 1500));
        assertFalse(desk.isPowerOn());
        // Only Desk's mapping is left.
        assertEquals(1, SQLite.select(GroupMap_Table.ALL_COLUMN_PROPERTIES).from(GroupMap.class).queryList().size());
    }

    @Test
    public void aRoomHoldsAtMostSixGroups() throws Exception {
        // Six groups are written straight to the table: ids 0x4001 to 0x4006 at indexes 0 to 5.
        for (int i = 1; i <= 6; i++) {
            CustomGroup group = new CustomGroup();
            group.setGroupId(0x4000 + i);
            group.setGroupIndex(i - 1);
            group.setGroupName("G" + i);
            group.setPlaceId(steps.room.getPlaceId());
            group.save();
        }
        openGroupsTab();
        GroupAdapter list = (GroupAdapter) ((RecyclerView) home.findViewById(R.id.rvGroups)).getAdapter();
        // Exactly six items, the groups alone.
        assertEquals(6, list.getItemCount());
        // No "add group" row (id -1) after the six.
        assertEquals(0x4006, list.getItemAtPosition(5).getGroupId());
        // With six groups, the hint view is gone as well.
        assertEquals(View.GONE, home.findViewById(R.id.tvGroupsHint).getVisibility());
    }
}
