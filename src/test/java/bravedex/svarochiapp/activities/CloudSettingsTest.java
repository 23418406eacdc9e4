package bravedex.svarochiapp.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.app.AlertDialog;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.database.AppDatabase;
import bravedex.svarochiapp.ibahn_logic.Preferences;
import bravedex.svarochiapp.webservices.entities.GetDbDetailsResponse;
import bravedex.svarochiapp.webservices.requests.WebServiceRequests;

/** Jobs 34-36: saving the settings to the cloud, the mandatory first push, restoring from the cloud. */
@RunWith(RobolectricTestRunner.class)
public class CloudSettingsTest {

    /**
     * All tests use this single account, and cloudScript reads the account's script back with it.
     */
    private static final String EMAIL = "ann@home.example";
    private static final String PHONE = "9876543210";

    private CloudUsers cloud;

    @Before
    public void setUp() throws Exception {
        cloud = new CloudUsers();
    }

    @After
    public void tearDown() {
        cloud.stop();
    }

    /** The script the cloud keeps for the account, as a login on another device reads it. */
    private JSONObject cloudScript() throws Exception {
        // The script is fetched with getDbDetails, passing an empty second argument and the shared
        // password.
        GetDbDetailsResponse answer = CloudUsers.request(GetDbDetailsResponse.class,
                cb -> WebServiceRequests.getInstance().getDbDetails(EMAIL, "", CloudUsers.PASSWORD, cb));
        // The script is parsed as JSON, with "Project" and "Room" arrays.
        return new JSONObject(answer.getGetDBDetailsResult().getData().getDBScript());
    }

    @Test
    public void saveFromTheMenuUploadsTheDatabaseScript() throws Exception {
        // An empty script is still pushed, since register pushes any script that is not null; the
        // account counts as maintained.
        cloud.register(EMAIL, PHONE, "");
        cloud.logIn(EMAIL, PHONE, true);
        CloudUsers.projectWithRoom(7, "Home", 1, "Kitchen");
        ProjectsActivity projects = cloud.openProjects();

        shadowOf(projects).clickMenuItem(R.id.save_light_settings_on_cloud);
        CloudUsers.tap(AlertDialog.BUTTON_POSITIVE);

        assertTrue(CloudUsers.awaitToast(projects.getString(R.string.database_successfully_updated)));
        JSONObject script = cloudScript();
        // The first entry of each array is compared with the one local project and its room.
        assertEquals("Home", script.getJSONArray("Project").getJSONObject(0).getString("name"));
        assertEquals("Kitchen", script.getJSONArray("Room").getJSONObject(0).getString("placeName"));
    }

    /** An account whose network never reached the cloud must push it before saving: the push takes the whole network. */
    @Test
    public void firstSaveAsksForTheMandatoryPushWhichUploadsTheNetwork() throws Exception {
        // With null nothing is pushed, and logIn with false marks the network as never having
        // reached the cloud.
        cloud.register(EMAIL, PHONE, null);
        cloud.logIn(EMAIL, PHONE, false);
        CloudUsers.projectWithRoom(7, "Home", 1, "Kitchen");
        ProjectsActivity projects = cloud.openProjects();

        shadowOf(projects).clickMenuItem(R.id.save_light_settings_on_cloud);
        CloudUsers.tap(AlertDialog.BUTTON_POSITIVE);
        // The first tap confirms the save; the second closes the notice that follows and returns
        // it, so its text can be checked.
        AlertDialog notice = CloudUsers.tap(AlertDialog.BUTTON_POSITIVE);

        assertEquals("Due to security reasons you have to save your network to the cloud to continue with the app.",
                CloudUsers.message(notice));
        assertTrue(CloudUsers.awaitToast(projects.getString(R.string.database_successfully_updated)));
        // The mandatory push sets this flag, so the next save does not ask again.
        assertTrue(Preferences.getInstance(projects).getBoolean("already_azure_maintained"));
        assertEquals("Kitchen", cloudScript().getJSONArray("Room").getJSONObject(0).getString("placeName"));
    }

    @Test
    public void restoreReplacesTheLocalProjectsWithTheCloudCopy() throws Exception {
        // The cloud holds project 7 with room Kitchen, while the only local project is 8.
        cloud.register(EMAIL, PHONE, CloudUsers.scriptOf(7, "Home", 1, "Kitchen"));
        cloud.logIn(EMAIL, PHONE, true);
        CloudUsers.projectWithRoom(8, "Office", 2, "Desk");
        ProjectsActivity projects = cloud.openProjects();
        assertEquals(Arrays.asList("Office"), CloudUsers.shownProjects(projects));

        shadowOf(projects).clickMenuItem(R.id.restore_settings_from_cloud);
        CloudUsers.tap(AlertDialog.BUTTON_POSITIVE);

        // The restore finishes asynchronously, so the test waits until the list shows only Home.
        assertTrue(CloudUsers.await(() -> CloudUsers.shownProjects(projects).equals(Arrays.asList("Home"))));
        assertEquals("Kitchen", AppDatabase.getPlacesByProjectId(7).get(0).getPlaceName());
        // Project 8's room is gone, so the restore replaced the local data rather than merging
        // with it.
        assertTrue(AppDatabase.getPlacesByProjectId(8).isEmpty());
    }

    /** An empty cloud copy asks before it empties the local projects: Cancel keeps them, Restore clears them. */
    @Test
    public void restoringAnEmptyCloudCopyOverLocalProjectsAsksFirst() throws Exception {
        cloud.register(EMAIL, PHONE, "");
        cloud.logIn(EMAIL, PHONE, true);
        CloudUsers.projectWithRoom(8, "Office", 2, "Desk");
        ProjectsActivity projects = cloud.openProjects();

        shadowOf(projects).clickMenuItem(R.id.restore_settings_from_cloud);
        CloudUsers.tap(AlertDialog.BUTTON_POSITIVE);
        // The second dialog is the question about the empty copy, and the negative button cancels
        // the restore.
        AlertDialog question = CloudUsers.tap(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(projects.getString(R.string.settings_are_empty_do_you_want_to_still_restore),
                CloudUsers.message(question));
        assertEquals(Arrays.asList("Office"), CloudUsers.shownProjects(projects));

        shadowOf(projects).clickMenuItem(R.id.restore_settings_from_cloud);
        CloudUsers.tap(AlertDialog.BUTTON_POSITIVE);
        // This time both dialogs are confirmed.
        CloudUsers.tap(AlertDialog.BUTTON_POSITIVE);
        assertTrue(CloudUsers.await(() -> CloudUsers.shownProjects(projects).isEmpty()));
        assertTrue(AppDatabase.getProjects().isEmpty());
    }
}
