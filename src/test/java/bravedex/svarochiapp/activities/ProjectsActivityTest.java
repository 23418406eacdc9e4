/*
 * Drives ProjectsActivity under Robolectric against a local RestServer and checks that adding,
 * renaming, deleting and picturing a project show up in the local database, on the server and on
 * screen. Before each test an account is created and verified through the WebServiceRequests
 * singleton, and the preferences a log-in leaves are written, so the screen starts as for a
 * logged-in user. open() then builds the activity. Helpers seed projects on both sides, read the
 * server's list back, and tap a tile's controls. The ApiClient base-URL property is set to this
 * test's server and is cleared again in tearDown.
 */
package bravedex.svarochiapp.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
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

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.database.AppDatabase;
import bravedex.svarochiapp.database.enitities.Place;
import bravedex.svarochiapp.database.enitities.Project;
import bravedex.svarochiapp.ibahn_logic.Preferences;
import bravedex.svarochiapp.webservices.clients.ApiClient;
import bravedex.svarochiapp.webservices.entities.AddDetailsResponse;
import bravedex.svarochiapp.webservices.entities.AddProjectResponse;
import bravedex.svarochiapp.webservices.entities.GetProjectsResponse;
import bravedex.svarochiapp.webservices.entities.PushUserDetailsResponse;
import bravedex.svarochiapp.webservices.entities.VerifyOTPResponse;
import bravedex.svarochiapp.webservices.requests.WebServiceRequests;
import hosts.rest.RestServer;

/** Projects: add, rename, delete and picture, with the REST server stand-in behind the screen. */
@RunWith(RobolectricTestRunner.class)
public class ProjectsActivityTest {

    private static final String EMAIL = "ann@home.example", PHONE = "9876543210", PASSWORD = "lamp123";

    /**
     * A new server for each test instance; start() returns the URL that ApiClient is pointed at in
     * the setup.
     */
    private final RestServer server = new RestServer();
    /**
     * Lets the setup and the assertions talk to the server directly, so what the screen sent can
     * be checked from the server's side.
     */
    private final WebServiceRequests api = WebServiceRequests.getInstance();
    private Application app;
    /**
     * Stays null when a test fails before open(), which is why tearDown checks it.
     */
    private ActivityController<ProjectsActivity> controller;
    private ProjectsActivity screen;

    /** A registered, verified account whose log-in left its preferences (LoginActivity), on a phone with internet. */
    @Before
    public void loggedInUser() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Gives the active network an internet capability, so the screen takes its online path.
        RoomSteps.online(app);
        // Set before the account calls below, since they go to the server through ApiClient.
        System.setProperty(ApiClient.BASE_URL_PROPERTY, server.start());
        UiSteps.call(AddDetailsResponse.class, cb -> api.createUser(EMAIL, PHONE, "1234", PASSWORD, cb));
        // verifyOTP needs the OTP the server recorded for this mail, and only createUser above
        // makes it record one, so the two calls must stay in this order.
        UiSteps.call(VerifyOTPResponse.class, cb -> api.verifyOTP(server.lastOtp(EMAIL), EMAIL, PHONE, PASSWORD, cb));
        UiSteps.call(PushUserDetailsResponse.class, cb -> api.pushUserDetails(EMAIL, PHONE, PASSWORD, "{}", cb));
        Preferences prefs = Preferences.getInstance(app);
        prefs.setUserMail(EMAIL);
        prefs.setPhone(PHONE);
        prefs.setNetworkPassword(PASSWORD);
        prefs.setPasswordSaved(true);
        prefs.putBoolean("already_azure_maintained", true);
        prefs.putBoolean("recommend_one_user", true);
    }

    @After
    public void tearDown() {
        if (controller != null) {
            // Takes the activity down through its lifecycle, so its work does not run on into the
            // next test.
            controller.pause().stop().destroy();
        }
        System.clearProperty(ApiClient.BASE_URL_PROPERTY);
        server.stop();
    }

    private void open() {
        // setup() runs create, start and resume; the idle after it lets queued main-thread work
        // finish before any view is read.
        controller = Robolectric.buildActivity(ProjectsActivity.class).setup();
        screen = controller.get();
        UiSteps.idle();
    }

    /** A project the account already has on the server and on this phone. */
    private Project existing(String name) throws Exception {
        // The project is made on the server first, so the local row carries the server's id, as a
        // project added through the screen would.
        AddProjectResponse added = UiSteps.call(AddProjectResponse.class, cb -> api.addProject(EMAIL, PHONE, name, 0, cb));
        Project project = new Project();
        project.setId(added.getAddProjectResult().getResponseData().getProjectId());
        project.setName(name);
        project.save();
        return project;
    }

    private List<String> serverNames() throws Exception {
        List<String> names = new ArrayList<>();
        // Each server project becomes "name#id", so one equality check covers both names and ids;
        // for example, Home with id 5 reads "Home#5".
        for (GetProjectsResponse.GetProjectsResponseBean.DataEntity p : UiSteps.call(GetProjectsResponse.class,
                cb -> api.getProjects(EMAIL, PHONE, cb)).getProjectsResponse().getResponseData()) {
            names.add(p.getProjectName() + "#" + p.getProjectId());
        }
        return names;
    }

    private View tile(int position) {
        RecyclerView list = screen.findViewById(R.id.rvProjects);
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so callers
        // idle the looper before reading a tile.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private void add(String name) {
        // The add icon opens a name dialog, which typeAndConfirm then fills and confirms.
        screen.findViewById(R.id.ivAddProject).performClick();
        UiSteps.idle();
        UiSteps.typeAndConfirm(name);
    }

    private void edit(int position, String option) {
        // The tile's edit icon opens a choice dialog, and option is the text of the button tapped
        // in it.
        tile(position).findViewById(R.id.ivEditProject).performClick();
        UiSteps.idle();
        UiSteps.tapButton(option);
    }

    @Test
    public void addingAProjectSavesItWithTheServersIdAndShowsIt() throws Exception {
        open();
        add("Home");
        // Saving waits on a server reply, so the test polls for the local row instead of checking
        // it at once.
        assertTrue(UiSteps.await(() -> AppDatabase.getProjectByName("Home") != null));
        // The local id equals the one the server issued, and the server holds no other project.
        assertEquals(List.of("Home#" + AppDatabase.getProjectByName("Home").getId()), serverNames());
        UiSteps.idle();
        assertEquals("Home", ((TextView) tile(0).findViewById(R.id.tvProjectName)).getText().toString());
        // With one project saved, the counter offers 99 more; theHundredthProjectIsTheLast checks
        // the other end of the count.
        assertEquals(screen.getString(R.string.add_more_projects_sites, 99), ((TextView) screen.findViewById(R.id.tvAddMoreProjectCount)).getText().toString());
    }

    @Test
    public void aNameTheServerAlreadyHoldsIsTakenOverWithItsId() throws Exception {
        // Made from the account's other phone.
        int officeId = UiSteps.call(AddProjectResponse.class, cb -> api.addProject(EMAIL, PHONE, "Office", 0, cb))
                .getAddProjectResult().getResponseData().getProjectId();
        open();
        // Typed in lower case, yet it matches the server's "Office": the name is compared without
        // case.
        add("office");
        assertTrue(UiSteps.await(() -> AppDatabase.getProjectByName("Office") != null));
        // The project takes over the server's id and spelling instead of making a second project.
        assertEquals(officeId, AppDatabase.getProjectByName("Office").getId());
        // Only one local row and one server project, so no duplicate was made on either side.
        assertEquals(1, AppDatabase.getProjects().size());
        assertEquals(List.of("Office#" + officeId), serverNames());
    }

    @Test
    public void renamingAProjectRenamesItOnTheServer() throws Exception {
        int id = existing("Home").getId();
        open();
        edit(0, screen.getString(R.string.rename));
        UiSteps.typeAndConfirm("Cabin");
        assertTrue(UiSteps.await(() -> AppDatabase.getProjectByName("Cabin") != null));
        // The id is unchanged; only the name changed on the server.
        assertEquals(List.of("Cabin#" + id), serverNames());
        UiSteps.idle();
        assertEquals("Cabin", ((TextView) tile(0).findViewById(R.id.tvProjectName)).getText().toString());
    }

    @Test
    public void deletingAProjectWithoutRoomsDeletesItOnTheServer() throws Exception {
        existing("Home");
        open();
        edit(0, screen.getString(R.string.delete));
        UiSteps.confirm();
        // The local row goes first; then the server's list and the toast confirm the delete.
        assertTrue(UiSteps.await(() -> AppDatabase.getProjects().isEmpty()));
        assertEquals(List.of(), serverNames());
        assertEquals(screen.getString(R.string.project_deleted_successfully), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPictureFromTheGalleryBecomesTheProjectsImage() throws Exception {
        existing("Home");
        open();
        // The edit tap chooses the tile; the gallery opens once camera and storage access are granted.
        edit(0, screen.getString(android.R.string.cancel));
        // The permission callback is called directly with the request code the screen acts on
        // here, which opens the gallery.
        screen.onPermissionGranted(4, new String[0]);
        UiSteps.answerGallery(screen);
        assertTrue(UiSteps.await(() -> AppDatabase.getProjectByName("Home").getImage() != null));
        File image = new File(AppDatabase.getProjectByName("Home").getImage());
        // The stored path holds a real image file that decodes to a bitmap of the width checked.
        assertEquals(120, BitmapFactory.decodeFile(image.getPath()).getWidth());
        UiSteps.idle();
        // Once a picture is set, the name label's background becomes the bg_trasparency colour.
        assertEquals(ContextCompat.getColor(screen, R.color.bg_trasparency),
                ((ColorDrawable) tile(0).findViewById(R.id.tvProjectName).getBackground()).getColor());
    }

    @Test
    public void anEmptyOrTakenNameIsRefusedBeforeAskingTheServer() throws Exception {
        existing("Home");
        existing("Office");
        open();
        // A name of spaces only counts as empty.
        add("   ");
        assertEquals(screen.getString(R.string.cannot_save_empty_name), ShadowToast.getTextOfLatestToast());
        // The name dialog stays open after a refusal, so the second name is typed into the same
        // dialog; "home" clashes with "Home" without regard to case.
        UiSteps.typeAndConfirm("home");
        assertEquals(screen.getString(R.string.two_projects_cant_have_same_name), ShadowToast.getTextOfLatestToast());
        // Renaming Office, at position 1, to a case variant of Home is refused in the same way.
        edit(1, screen.getString(R.string.rename));
        UiSteps.typeAndConfirm("HOME");
        assertEquals(screen.getString(R.string.two_projects_cant_have_same_name), ShadowToast.getTextOfLatestToast());
        // Neither side gained or lost a project, and Office kept its name.
        assertEquals(2, AppDatabase.getProjects().size());
        assertEquals(2, serverNames().size());
        assertEquals("Office", AppDatabase.getProjects().get(1).getName());
    }

    @Test
    public void aProjectThatStillHasRoomsIsNotDeleted() throws Exception {
        Project home = existing("Home");
        // A room row tied to the project's id is what makes the screen refuse the delete.
        Place room = new Place();
        room.setProjectId(home.getId());
        room.setPlaceId(1);
        room.setPlaceName("Kitchen");
        room.save();
        open();
        edit(0, screen.getString(R.string.delete));
        AlertDialog refusal = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(screen.getString(R.string.enter_ento_project_to_delete_rooms_before_deleting_project),
                ((TextView) refusal.findViewById(android.R.id.message)).getText().toString());
        // Confirming the refusal takes the user into the project to remove its rooms, so
        // PlacesActivity starts.
        UiSteps.confirm();
        assertEquals(PlacesActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // The project is still there, both locally and on the server.
        assertEquals(1, AppDatabase.getProjects().size());
        assertEquals(1, serverNames().size());
    }

    @Test
    public void theHundredthProjectIsTheLast() throws Exception {
        // 99 rows with ids 1001 to 1099 are saved locally only, leaving room for exactly one more
        // project.
        for (int i = 1; i <= 99; i++) {
            Project project = new Project();
            project.setId(1000 + i);
            project.setName("Site " + i);
            project.save();
        }
        open();
        // With 99 saved, the counter offers exactly 1 more.
        assertEquals(screen.getString(R.string.add_more_project_site, 1), ((TextView) screen.findViewById(R.id.tvAddMoreProjectCount)).getText().toString());
        // The hundredth project is still added through the server.
        add("Home");
        assertTrue(UiSteps.await(() -> AppDatabase.getProjectByName("Home") != null));
        UiSteps.idle();
        assertEquals(100, AppDatabase.getProjects().size());
        // At 100 projects the add icon and the counter are both hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.ivAddProject).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.tvAddMoreProjectCount).getVisibility());
    }
}
