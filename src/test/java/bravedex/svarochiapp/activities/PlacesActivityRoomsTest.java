/*
 * Robolectric tests of PlacesActivity's room list for one project, with no bridge or server
 * involved. Rooms and lamp links are saved straight into the database, the screen is opened with
 * the project, and dialogs are answered through UiSteps. The setup stores a network password
 * marked as saved and saves project 7, "Home". room() builds each passphrase from that password,
 * the room name and the project id. Every test calls open() once, which tearDown relies on, and
 * results are read back from the database and from the list's tiles.
 */
package bravedex.svarochiapp.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.database.AppDatabase;
import bravedex.svarochiapp.database.enitities.AssociatedDevice;
import bravedex.svarochiapp.database.enitities.Place;
import bravedex.svarochiapp.database.enitities.PlaceMap;
import bravedex.svarochiapp.database.enitities.Project;
import bravedex.svarochiapp.ibahn_logic.Preferences;

/** Rooms of a project: add, rename, delete and picture; all local. */
@RunWith(RobolectricTestRunner.class)
public class PlacesActivityRoomsTest {

    /**
     * Id of the opened project; it is also the last part of each room's passphrase, as in
     * …Kitchen7.
     */
    private static final int HOME = 7;

    private Project home;
    private ActivityController<PlacesActivity> controller;
    private PlacesActivity screen;

    @Before
    public void loggedInUserWithAProject() {
        Preferences.getInstance(RuntimeEnvironment.getApplication()).setNetworkPassword("lamp123");
        Preferences.getInstance(RuntimeEnvironment.getApplication()).setPasswordSaved(true);
        home = new Project();
        home.setId(HOME);
        home.setName("Home");
        home.save();
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    /**
     * Saves a room without the screen, so tests start from rooms that already exist.
     */
    private static Place room(int projectId, int placeId, String name) {
        Place place = new Place();
        place.setProjectId(projectId);
        place.setPlaceId(placeId);
        place.setPlaceName(name);
        place.setPassPhrase("lamp123" + name + projectId);
        place.save();
        return place;
    }

    /** As a tap on the project's tile opens it (ProjectsActivity.onItemClick). */
    private void open() {
        // The project travels as the "project" extra, as when its tile is tapped.
        controller = Robolectric.buildActivity(PlacesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PlacesActivity.class).putExtra("project", home)).setup();
        screen = controller.get();
        // Lets queued main-thread work run, so the rooms are loaded and their tiles exist before
        // tile() is called.
        UiSteps.idle();
    }

    private View tile(int position) {
        RecyclerView list = screen.findViewById(R.id.rvPlaces);
        // Null until the list has laid out that position, which is why callers idle first.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private void add(String name) {
        screen.findViewById(R.id.ivAddRoom).performClick();
        // Idles so the name dialog is showing before the name is typed into it.
        UiSteps.idle();
        UiSteps.typeAndConfirm(name);
    }

    private void edit(int position, int option) {
        tile(position).findViewById(R.id.ivEditPlace).performClick();
        UiSteps.idle();
        // option is the string resource of the button to tap in the edit dialog.
        UiSteps.tapButton(screen.getString(option));
    }

    private List<Place> rooms() {
        // Read fresh from the database on each call, so assertions see what the screen wrote.
        return AppDatabase.getPlacesByProjectId(HOME);
    }

    @Test
    public void addingARoomSavesItWithItsNetworkKey() {
        // Room ids are counted over every project.
        room(3, 5, "Lobby");
        open();
        add("Kitchen");
        Place kitchen = rooms().get(0);
        // One more than the highest room id across all projects: id 5 in project 3 gives 6, though
        // project 7 had no rooms.
        assertEquals(6, kitchen.getPlaceId());
        assertEquals("Kitchen", kitchen.getPlaceName());
        // Network password, then the name, then the project id.
        assertEquals("lamp123Kitchen7", kitchen.getPassPhrase());
        assertEquals(1, kitchen.getMemoryRetention());
        UiSteps.idle();
        assertEquals("Kitchen", text(tile(0), R.id.tvPlaceName));
        // The counter shows how many rooms are still allowed out of 15: one room leaves 14.
        assertEquals(screen.getString(R.string.add_more_rooms_zones, 14), ((TextView) screen.findViewById(R.id.tvAddMoreRoomCount)).getText().toString());
    }

    @Test
    public void renamingARoomKeepsItsNetworkKey() {
        room(HOME, 1, "Kitchen");
        open();
        edit(0, R.string.rename);
        UiSteps.typeAndConfirm("Den");
        assertEquals("Den", rooms().get(0).getPlaceName());
        // A rename changes only the name, so the passphrase still ends in Kitchen7.
        assertEquals("lamp123Kitchen7", rooms().get(0).getPassPhrase());
        UiSteps.idle();
        assertEquals("Den", text(tile(0), R.id.tvPlaceName));
    }

    @Test
    public void deletingARoomWithoutLightsRemovesIt() throws Exception {
        room(HOME, 1, "Kitchen");
        room(HOME, 2, "Den");
        open();
        edit(0, R.string.delete);
        UiSteps.confirm();
        // The deletion finishes asynchronously, so the database is polled.
        assertTrue(UiSteps.await(() -> rooms().size() == 1));
        assertEquals("Den", rooms().get(0).getPlaceName());
        assertEquals(screen.getString(R.string.room_deleted_successfully), ShadowToast.getTextOfLatestToast());
        assertEquals("Den", text(tile(0), R.id.tvPlaceName));
    }

    @Test
    public void aPictureFromTheGalleryBecomesTheRoomsImage() throws Exception {
        room(HOME, 1, "Kitchen");
        open();
        // The edit tap chooses the tile; the gallery opens once camera and storage access are granted.
        edit(0, android.R.string.cancel);
        screen.onPermissionGranted(4, new String[0]);
        UiSteps.answerGallery(screen);
        assertTrue(UiSteps.await(() -> rooms().get(0).getPlaceImage() != null));
        // The stored image is decoded from its saved path, and must be 90 pixels high.
        assertEquals(90, BitmapFactory.decodeFile(rooms().get(0).getPlaceImage()).getHeight());
    }

    @Test
    public void anEmptyOrTakenRoomNameIsRefused() {
        room(HOME, 1, "Kitchen");
        room(HOME, 2, "Den");
        open();
        add(" ");
        // A name of only a space counts as empty and is flagged on the field itself.
        assertEquals(screen.getString(R.string.enter_name), String.valueOf(UiSteps.field().getError()));
        // Case and trailing spaces are ignored: "kitchen " matches the existing Kitchen.
        UiSteps.typeAndConfirm("kitchen ");
        assertEquals(screen.getString(R.string.two_rooms_cant_have_same_name), ShadowToast.getTextOfLatestToast());
        // Renaming Den to "KITCHEN" hits the same rule, with a different message string.
        edit(1, R.string.rename);
        UiSteps.typeAndConfirm("KITCHEN");
        assertEquals(screen.getString(R.string.two_rooms_cannot_have_same_name), ShadowToast.getTextOfLatestToast());
        assertEquals(2, rooms().size());
        assertEquals("Den", rooms().get(1).getPlaceName());
    }

    @Test
    public void aRoomWithLightsIsNotDeleted() {
        room(HOME, 1, "Kitchen");
        AssociatedDevice lamp = new AssociatedDevice();
        lamp.setDeviceId(0x8001);
        lamp.setName("Lamp");
        lamp.save();
        // This one map row linking a lamp to room 1 is what blocks the deletion.
        PlaceMap map = new PlaceMap();
        map.setPlaceId(1);
        map.setDeviceId(0x8001);
        map.save();
        open();
        edit(0, R.string.delete);
        // Instead of a confirmation, a dialog asks the user to unpair the lamps first.
        AlertDialog refusal = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(screen.getString(R.string.enter_ento_room_to_unpair_lamps_before_deleting_room),
                ((TextView) refusal.findViewById(android.R.id.message)).getText().toString());
        assertEquals(1, rooms().size());
    }

    @Test
    public void theFifteenthRoomIsTheLast() {
        for (int i = 1; i <= 14; i++) {
            room(HOME, i, "Room " + i);
        }
        open();
        // With one room left, the singular counter string is shown.
        assertEquals(screen.getString(R.string.add_more_room_zone, 1), ((TextView) screen.findViewById(R.id.tvAddMoreRoomCount)).getText().toString());
        add("Attic");
        assertEquals(15, rooms().size());
        // At 15 rooms, both the add button and its counter are hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.ivAddRoom).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.tvAddMoreRoomCount).getVisibility());
    }
}
