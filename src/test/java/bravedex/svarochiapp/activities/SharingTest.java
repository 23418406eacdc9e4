/*
 * Robolectric tests of sharing a network: a host invites a user to chosen rooms, revokes the
 * share, and the invitee switches to the shared network and back. Each test builds its accounts
 * and device data through a fresh CloudUsers, then drives the screens by clicking menu items and
 * starting the intent each screen queued with CloudUsers.start. Results that arrive from other
 * threads are waited for with CloudUsers.await. What the server holds is checked by calling
 * WebServiceRequests directly through CloudUsers.request. The helpers assume Ann's share is
 * created before Ben's device logs in and switches.
 */
package bravedex.svarochiapp.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.database.AppDatabase;
import bravedex.svarochiapp.ibahn_logic.Preferences;
import bravedex.svarochiapp.utils.Constants;
import bravedex.svarochiapp.webservices.entities.GetDbDetailsResponse;
import bravedex.svarochiapp.webservices.entities.GetInvitationProfilesResponse;
import bravedex.svarochiapp.webservices.entities.InviteUserResponse;
import bravedex.svarochiapp.webservices.requests.WebServiceRequests;

/**
 * Job 32 (invite and revoke) and job 33 (switch profile): Ann shares rooms of her network with Ben,
 * who switches to it on his device and sees its projects and rooms.
 */
@RunWith(RobolectricTestRunner.class)
public class SharingTest {

    /**
     * Ann is always the host who shares, and Ben always the invitee.
     */
    private static final String ANN = "ann@home.example", ANN_PHONE = "9876543210";
    private static final String BEN = "ben@home.example", BEN_PHONE = "9123456780";

    /**
     * Created before each test and stopped after it, so every test starts from its own set of
     * accounts.
     */
    private CloudUsers cloud;

    @Before
    public void setUp() throws Exception {
        cloud = new CloudUsers();
    }

    @After
    public void tearDown() {
        cloud.stop();
    }

    /**
     * A RecyclerView only creates its row views during layout, so the list is measured and laid
     * out at an exact 1080x1920 before its children are read; without this, getChildCount would be
     * 0.
     */
    private static RecyclerView list(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** The text of the view with this id in each row of the list. */
    private static List<String> rows(Activity activity, int listId, int textId) {
        // Only rows laid out within the 1920-pixel height are read, in screen order. Rows without
        // the textId view are skipped, so the result can be shorter than the child count.
        RecyclerView list = list(activity, listId);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(textId);
            if (text != null) {
                texts.add(text.getText().toString());
            }
        }
        return texts;
    }

    /** Ann's device: she has Home (Kitchen) and Office (Desk), and her network is in the cloud. */
    private ProjectsActivity annWithTwoProjects() {
        // Ben is registered even though only Ann logs in, because the invite tests need his
        // account to exist on the server.
        cloud.register(BEN, BEN_PHONE, "");
        cloud.register(ANN, ANN_PHONE, "");
        cloud.logIn(ANN, ANN_PHONE, true);
        // Project ids 7 and 8 and room ids 1 and 2 are the ones the later assertions and
        // CloudUsers.room calls refer to.
        CloudUsers.projectWithRoom(7, "Home", 1, "Kitchen");
        CloudUsers.projectWithRoom(8, "Office", 2, "Desk");
        return cloud.openProjects();
    }

    /** Ann and Ben, each with a network in the cloud (Home with Kitchen, Garage with Bench); Ann shares her Home with Ben. */
    private void annSharesHomeWithBen(String type) throws Exception {
        cloud.register(ANN, ANN_PHONE, "");
        cloud.register(BEN, BEN_PHONE, CloudUsers.scriptOf(3, "Garage", 5, "Bench"));
        String script = CloudUsers.scriptOf(7, "Home", 1, "Kitchen");
        // The share is made straight through the web service, not the UI; 1 with a script shares
        // it, while annRevokesBen sends the same call with 0 and no script. The type is "M" for
        // Admin (as the first test shows) or "G" for a guest.
        assertEquals(200, CloudUsers.request(InviteUserResponse.class, cb -> WebServiceRequests.getInstance().inviteUser(
                ANN, ANN_PHONE, BEN, BEN_PHONE, 1, script, type, "Family", cb)).getInviteUserResponse().getResponseStatusCode());
    }

    /** Ben's device with his Garage, the projects screen open. */
    private ProjectsActivity benWithHisGarage() {
        cloud.logIn(BEN, BEN_PHONE, true);
        CloudUsers.projectWithRoom(3, "Garage", 5, "Bench");
        return cloud.openProjects();
    }

    /** Ben opens Switch profile from the menu and picks the network shared with him. */
    private SwitchProfileActivity switchToShared(ProjectsActivity projects) {
        shadowOf(projects).clickMenuItem(R.id.switch_profile);
        // The menu click only queues the intent; CloudUsers.start is what creates the activity.
        SwitchProfileActivity switchProfile = CloudUsers.start(SwitchProfileActivity.class, shadowOf(projects).getNextStartedActivity());
        // The list holds only shared networks, so waiting for exactly one row means Ann's share
        // has loaded.
        assertTrue(CloudUsers.await(() -> list(switchProfile, R.id.rvProfiles).getChildCount() == 1));
        list(switchProfile, R.id.rvProfiles).getChildAt(0).findViewById(R.id.tvSwitchProfile).performClick();
        // Picking a network asks for confirmation first, and the screen finishes once the switch
        // is done.
        CloudUsers.tap(AlertDialog.BUTTON_POSITIVE);
        assertTrue(CloudUsers.await(switchProfile::isFinishing));
        return switchProfile;
    }

    /** Ben opens Switch profile and picks his own profile again. */
    private void switchToOwn(ProjectsActivity projects) {
        shadowOf(projects).clickMenuItem(R.id.switch_profile);
        SwitchProfileActivity switchProfile = CloudUsers.start(SwitchProfileActivity.class, shadowOf(projects).getNextStartedActivity());
        assertTrue(CloudUsers.await(() -> list(switchProfile, R.id.rvProfiles).getChildCount() == 1));
        // Ben's own profile is a separate view above the list, not a row of it.
        switchProfile.findViewById(R.id.tvSelfProfileSelection).performClick();
        CloudUsers.tap(AlertDialog.BUTTON_POSITIVE);
        // Back on his own network, only Garage is listed and the sub_profile flag is cleared.
        assertTrue(CloudUsers.await(() -> CloudUsers.shownProjects(projects).equals(Arrays.asList("Garage"))));
        assertFalse(Preferences.getInstance(projects).getBoolean("sub_profile"));
    }

    private List<GetInvitationProfilesResponse.GetInvitationProfilesResponseBean.DataEntity> sharedWithBen() {
        // Ben's shares as the server holds them now, regardless of what any device shows.
        return CloudUsers.request(GetInvitationProfilesResponse.class, cb -> WebServiceRequests.getInstance().getInvitationProfiles(BEN, BEN_PHONE, cb))
                .getGetInvitationProfilesResponse().getResponseData();
    }

    @Test
    public void inviteSharesTheCheckedRoomsWithTheInviteeAsAdmin() throws Exception {
        ProjectsActivity projects = annWithTwoProjects();
        shadowOf(projects).clickMenuItem(R.id.invite_user);
        AlreadyInvitedUsersActivity invited = CloudUsers.start(AlreadyInvitedUsersActivity.class, shadowOf(projects).getNextStartedActivity());

        // The add icon asks for the invitee and the network's name.
        ViewGroup actions = (ViewGroup) ((ViewGroup) ((ViewGroup) invited.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        actions.getChildAt(0).performClick();
        AlertDialog ask = CloudUsers.shown();
        CloudUsers.fields(ask).get(0).setText(BEN);
        CloudUsers.fields(ask).get(1).setText("Family");
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        // A one-element array, so the lambda below can store the intent it found.
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        // The projects screen's own start of this list may still wait in the shared queue: pass it over.
        assertTrue(CloudUsers.await(() -> (started[0] = shadowOf(invited).getNextStartedActivityForResult()) != null
                && started[0].intent.getComponent().getClassName().equals(InviteUserActivity.class.getName())));
        InviteUserActivity invite = CloudUsers.start(InviteUserActivity.class, started[0].intent);
        assertEquals(BEN, ((TextView) invite.findViewById(R.id.tvInviteeEmail)).getText().toString());
        assertEquals(Arrays.asList("Home", "Office"), rows(invite, R.id.rvSharingNetwork, R.id.tvTitle));
        // Tapping the Home row expands it, so Kitchen becomes row 1 and Office moves to row 2.
        list(invite, R.id.rvSharingNetwork).getChildAt(0).performClick();
        assertEquals(Arrays.asList("Home", "Kitchen", "Office"), rows(invite, R.id.rvSharingNetwork, R.id.tvTitle));
        // Row 1 is now Kitchen, so only Kitchen is checked, which is why the script later holds
        // exactly one room and no Office.
        list(invite, R.id.rvSharingNetwork).getChildAt(1).performClick();
        invite.findViewById(R.id.rbAdmin).performClick();
        invite.findViewById(R.id.ivDone).performClick();

        assertTrue(CloudUsers.await(invite::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(invite).getResultCode());
        // The result is handed back by hand because Robolectric does not deliver one activity's
        // result to another; the invitee list only refreshes after this.
        shadowOf(invited).receiveResult(started[0].intent, Activity.RESULT_OK, null);
        assertTrue(CloudUsers.await(() -> rows(invited, R.id.rvInvitees, R.id.tvInviteeName).equals(Arrays.asList("Family is shared as Admin"))));

        GetInvitationProfilesResponse.GetInvitationProfilesResponseBean.DataEntity share = sharedWithBen().get(0);
        // Choosing the Admin radio button is stored as association type "M".
        assertEquals("M", share.getAssociationType());
        JSONObject script = new JSONObject(share.getDbScript());
        assertEquals(1, script.getJSONArray("Room").length());
        assertEquals("Kitchen", script.getJSONArray("Room").getJSONObject(0).getString("placeName"));
        assertEquals("Home", script.getJSONArray("Project").getJSONObject(0).getString("name"));
    }

    /** Nobody is invited who is the user or has no account; the dialog stays for another try. */
    @Test
    public void inviteRefusesTheUserThemselvesAndUnknownAccounts() {
        ProjectsActivity projects = annWithTwoProjects();
        shadowOf(projects).clickMenuItem(R.id.invite_user);
        AlreadyInvitedUsersActivity invited = CloudUsers.start(AlreadyInvitedUsersActivity.class, shadowOf(projects).getNextStartedActivity());
        ViewGroup actions = (ViewGroup) ((ViewGroup) ((ViewGroup) invited.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        actions.getChildAt(0).performClick();
        AlertDialog ask = CloudUsers.shown();
        // The network name is set once and reused by both attempts below.
        CloudUsers.fields(ask).get(1).setText("Family");

        // First attempt: Ann's own address, refused on the device with a message.
        CloudUsers.fields(ask).get(0).setText(ANN);
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(CloudUsers.awaitToast(invited.getString(R.string.you_cannot_invite_to_yourself)));
        // Second attempt: an address with no account, refused with the server's message.
        CloudUsers.fields(ask).get(0).setText("nobody@home.example");
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(CloudUsers.awaitToast("Record Does not exist"));
        // After both refusals the same dialog is still open for another try.
        assertTrue(ask.isShowing());
    }

    @Test
    public void revokeRemovesTheShareFromTheListAndFromTheInvitee() throws Exception {
        annSharesHomeWithBen("M");
        cloud.logIn(ANN, ANN_PHONE, true);
        AlreadyInvitedUsersActivity invited = CloudUsers.start(AlreadyInvitedUsersActivity.class,
                new android.content.Intent(cloud.app, AlreadyInvitedUsersActivity.class));
        assertTrue(CloudUsers.await(() -> rows(invited, R.id.rvInvitees, R.id.tvInviteeName).size() == 1));

        // A long press on the invitee asks whether to revoke, and the positive button confirms it.
        list(invited, R.id.rvInvitees).getChildAt(0).findViewById(R.id.llInvitee).performLongClick();
        CloudUsers.tap(AlertDialog.BUTTON_POSITIVE);
        assertTrue(CloudUsers.awaitToast(invited.getString(R.string.permission_revoked_successfully)));
        assertTrue(rows(invited, R.id.rvInvitees, R.id.tvInviteeName).isEmpty());
        // The share is gone from the server as well, not just from Ann's list.
        assertTrue(sharedWithBen().isEmpty());
    }

    /**
     * Ben switches to Ann's network (his own is saved first) and sees its project and room; as its
     * Admin he adds a room, and switching back to his own network saves it for Ann.
     */
    @Test
    public void inviteeSwitchesToTheSharedNetworkAndBack() throws Exception {
        annSharesHomeWithBen("M");
        // Ben's device is set up after Ann's share exists, so the switch screen can list it.
        ProjectsActivity projects = benWithHisGarage();

        switchToShared(projects);

        assertTrue(CloudUsers.await(() -> CloudUsers.shownProjects(projects).equals(Arrays.asList("Home"))));
        // The sub_profile flag marks that the device is on a shared network.
        assertTrue(Preferences.getInstance(projects).getBoolean("sub_profile"));
        // The project tap below is made with this permission already granted.
        shadowOf(cloud.app).grantPermissions(Constants.PERMISSION_BLE_31);
        list(projects, R.id.rvProjects).getChildAt(0).findViewById(R.id.flProject).performClick();
        PlacesActivity places = CloudUsers.start(PlacesActivity.class, shadowOf(projects).getNextStartedActivity());
        assertTrue(CloudUsers.await(() -> rows(places, R.id.rvPlaces, R.id.tvPlaceName).contains("Kitchen")));
        // Ben's own network is still on the server with Garage, which shows it was saved before
        // the switch.
        GetDbDetailsResponse own = CloudUsers.request(GetDbDetailsResponse.class, cb -> WebServiceRequests.getInstance().getDbDetails(BEN, "", CloudUsers.PASSWORD, cb));
        assertTrue(own.getGetDBDetailsResult().getData().getDBScript().contains("Garage"));

        // A Porch room is added on the device to Ann's project 7; as Admin, switching away uploads
        // it to her share.
        CloudUsers.room(7, 9, "Porch");
        switchToOwn(projects);
        assertTrue(sharedWithBen().get(0).getDbScript().contains("Porch"));
    }

    /**
     * A guest gets no way to change or share the network: no add button, no save, invite or password
     * items, and what changes on the device anyway never reaches the host.
     */
    @Test
    public void aGuestCannotAddSaveOrShare() throws Exception {
        annSharesHomeWithBen("G");
        ProjectsActivity projects = benWithHisGarage();

        switchToShared(projects);

        assertTrue(CloudUsers.await(() -> CloudUsers.shownProjects(projects).equals(Arrays.asList("Home"))));
        // A guest share ("G") makes the device a slave user, which hides every editing control
        // checked below.
        assertTrue(Preferences.getInstance(projects).isSlaveUser());
        assertEquals(View.GONE, projects.findViewById(R.id.ivAddProject).getVisibility());
        assertEquals(View.GONE, list(projects, R.id.rvProjects).getChildAt(0).findViewById(R.id.ivEditProject).getVisibility());
        Menu menu = ((Toolbar) projects.findViewById(R.id.toolbar)).getMenu();
        // Switch profile stays visible so the guest can still leave the shared network.
        assertTrue(menu.findItem(R.id.switch_profile).isVisible());
        for (int item : new int[]{R.id.save_light_settings_on_cloud, R.id.invite_user, R.id.change_password, R.id.hard_reset}) {
            assertFalse(menu.findItem(item).isVisible());
        }
        CloudUsers.room(7, 9, "Porch");
        switchToOwn(projects);
        // The guest's Porch room is not uploaded to the share when he switches away.
        assertFalse(sharedWithBen().get(0).getDbScript().contains("Porch"));
    }

    /** Ann revokes Ben's share while he is on it: his next restore tells him so and brings back his own network. */
    @Test
    public void aRevokedInviteeIsToldOnRestoreAndGetsTheirOwnNetworkBack() throws Exception {
        annSharesHomeWithBen("M");
        ProjectsActivity projects = benWithHisGarage();
        switchToShared(projects);
        assertTrue(CloudUsers.await(() -> CloudUsers.shownProjects(projects).equals(Arrays.asList("Home"))));
        // The share is withdrawn on the server while Ben's device still shows Home.
        annRevokesBen();

        shadowOf(projects).clickMenuItem(R.id.restore_settings_from_cloud);
        // The first tap confirms the restore; the second closes the dialog that reports the
        // revoked share, and that dialog is returned for its text.
        CloudUsers.tap(AlertDialog.BUTTON_POSITIVE);
        AlertDialog told = CloudUsers.tap(AlertDialog.BUTTON_POSITIVE);

        assertEquals(projects.getString(R.string.permission_revoked_update_profile_), CloudUsers.message(told));
        // After the report, the device is back on Ben's own Garage network.
        assertTrue(CloudUsers.await(() -> CloudUsers.shownProjects(projects).equals(Arrays.asList("Garage"))));
    }

    private void annRevokesBen() {
        // Sending 0 with an empty script through the same call withdraws the share made by
        // annSharesHomeWithBen.
        assertEquals(200, CloudUsers.request(InviteUserResponse.class, cb -> WebServiceRequests.getInstance().inviteUser(
                ANN, ANN_PHONE, BEN, BEN_PHONE, 0, "", "M", "Family", cb)).getInviteUserResponse().getResponseStatusCode());
    }

    /** Switch profile finds the share gone, says so and moves Ben back to his own profile. */
    @Test
    public void anInviteeWhoseShareWasRevokedIsMovedBackToTheirOwnNetwork() throws Exception {
        annSharesHomeWithBen("M");
        ProjectsActivity projects = benWithHisGarage();
        switchToShared(projects);
        assertTrue(CloudUsers.await(() -> CloudUsers.shownProjects(projects).equals(Arrays.asList("Home"))));
        annRevokesBen();

        shadowOf(projects).clickMenuItem(R.id.switch_profile);
        CloudUsers.start(SwitchProfileActivity.class, shadowOf(projects).getNextStartedActivity());
        // Opening the switch screen alone, without picking anything, raises the dialog reporting
        // the revoked share.
        AlertDialog told = CloudUsers.tap(AlertDialog.BUTTON_POSITIVE);

        assertTrue(CloudUsers.message(told).contains("permission has been revoked"));
        assertTrue(CloudUsers.await(() -> CloudUsers.shownProjects(projects).equals(Arrays.asList("Garage"))));
        // The device is taken off the shared profile, so sub_profile is false again.
        assertFalse(Preferences.getInstance(projects).getBoolean("sub_profile"));
    }

    /** Ann revokes the share while Ben's list still shows it: picking it tells him so and leaves no spinner. */
    @Test
    public void aShareRevokedWhileListedIsToldWhenPicked() throws Exception {
        annSharesHomeWithBen("M");
        ProjectsActivity projects = benWithHisGarage();
        shadowOf(projects).clickMenuItem(R.id.switch_profile);
        SwitchProfileActivity switchProfile = CloudUsers.start(SwitchProfileActivity.class, shadowOf(projects).getNextStartedActivity());
        // The list is loaded while the share still exists, and only after that is the share
        // revoked.
        assertTrue(CloudUsers.await(() -> list(switchProfile, R.id.rvProfiles).getChildCount() == 1));
        annRevokesBen();

        list(switchProfile, R.id.rvProfiles).getChildAt(0).findViewById(R.id.tvSwitchProfile).performClick();
        CloudUsers.tap(AlertDialog.BUTTON_POSITIVE);
        assertTrue(CloudUsers.awaitToast("Admin has revoked your permission"));
        // After the refusal, no progress dialog is left showing.
        assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(dialog -> dialog instanceof ProgressDialog && dialog.isShowing()));
    }
}
