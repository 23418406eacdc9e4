/*
 * Robolectric tests of the projects screen's account menu against a local REST server run by
 * AccountRun. Before each test, the server gets an account with one project, 7 "Home". logIn()
 * goes through the login screen with the same credentials, accepts the success dialog, moves to
 * ProjectsActivity and dismisses its first dialog, so it must run before menu(). menu() passes the
 * toolbar's item straight to onOptionsItemSelected, and steps that wait on server replies are
 * polled with until().
 */
package bravedex.svarochiapp.activities;

import static bravedex.svarochiapp.activities.AccountRun.dialogText;
import static bravedex.svarochiapp.activities.AccountRun.next;
import static bravedex.svarochiapp.activities.AccountRun.tap;
import static bravedex.svarochiapp.activities.AccountRun.type;
import static bravedex.svarochiapp.activities.AccountRun.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Process;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.database.AppDatabase;
import bravedex.svarochiapp.ibahn_logic.Preferences;
import hosts.rest.RestServer;

/** The account jobs of the projects screen: update prompt, password recovery and change, log out. */
@RunWith(RobolectricTestRunner.class)
public class ProjectsAccountTest {

    private static final String EMAIL = "ann@home.example";

    /**
     * Started in each setUp and stopped after each test.
     */
    private RestServer server;
    private ProjectsActivity projects;

    @Before
    public void account() throws Exception {
        server = AccountRun.startServer();
        AccountRun.account(server, EMAIL, "1234", "lamp123", 3, "{'Project':[{'id':7,'name':'Home'}]}");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private void logIn() throws InterruptedException {
        LoginActivity login = LoginActivityTest.openLogin();
        LoginActivityTest.logIn(login, EMAIL, "1234", "lamp123");
        // The server's answer comes later, so the dialog text is polled.
        until(() -> "Login successful".equals(dialogText()));
        tap(login, "OK");
        projects = next(login, ProjectsActivity.class);
        tap(projects, "Got it");
    }

    private void menu(int id) {
        MenuItem item = ((Toolbar) projects.findViewById(R.id.toolbar)).getMenu().findItem(id);
        // The item must be visible to the logged-in user before it is selected.
        assertTrue(item.isVisible());
        projects.onOptionsItemSelected(item);
        AccountRun.idle();
    }

    @Test
    public void newerAppOnTheStoreIsOfferedOnResume() throws Exception {
        // Published before login, so the check on resume finds a newer version.
        server.publishAppVersion("V4");
        logIn();
        until(() -> "A new version of the app is available. Please update to continue.".equals(dialogText()));
        tap(projects, "Update");
        Intent store = shadowOf(projects).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store's page for the app's own package is opened.
        assertEquals("https://play.google.com/store/apps/details?id=bravedex.svarochiapp", store.getDataString());
    }

    @Test
    public void passwordAndSecretCodeAreSentOnlyToTheOwnAddress() throws Exception {
        logIn();
        menu(R.id.recover_system_password);
        // An address other than the account's is refused with a toast.
        AccountRun.typeInDialog("bob@home.example");
        tap(projects, "OK");
        assertEquals("The entered email is not connected with the logged in profile", ShadowToast.getTextOfLatestToast());
        AccountRun.typeInDialog(EMAIL);
        tap(projects, "OK");
        until(() -> dialogText().equals("Your password and secret code have been sent to your registered email / mobile number."));
    }

    @Test
    public void changePasswordNeedsTheOldOne() throws Exception {
        logIn();
        menu(R.id.change_password);
        ChangePasswordActivity change = next(projects, ChangePasswordActivity.class);
        // A wrong old password is tried first and must be rejected.
        type(change, R.id.et_old_password, "lamp999");
        type(change, R.id.et_new_password, "bulb456");
        type(change, R.id.et_confirm_password, "bulb456");
        tap(change, "Change Password");
        until(() -> "Please enter correct old password.".equals(ShadowToast.getTextOfLatestToast()));
        type(change, R.id.et_old_password, "lamp123");
        tap(change, "Change Password");
        // The screen finishes once the change is accepted.
        until(change::isFinishing);
        assertEquals("bulb456", Preferences.getInstance(change).getNetworkPassword());
        // The server now accepts the new password as well.
        assertTrue(AccountRun.post("Register/GetDBDetails/", "'EmailOrPhone':'" + EMAIL + "','NetworkPassword':'bulb456'").contains("\"Result\":true"));
    }

    @Test
    public void logoutSavesTheSettingsThenClearsTheAccount() throws Exception {
        logIn();
        menu(R.id.logout);
        // Two confirmations: the first agrees to log out, the second chooses to save the settings.
        tap(projects, "OK");
        tap(projects, "OK");
        // The projects remain until LogoutActivity has run.
        assertFalse(AppDatabase.getProjects().isEmpty());
        LogoutActivity logout = next(projects, LogoutActivity.class);
        next(logout, MainActivity.class);
        Preferences preferences = Preferences.getInstance(logout);
        assertFalse(preferences.isPasswordSaved());
        assertEquals(0, preferences.getInt("user_id"));
        assertTrue(preferences.isWelcomeVisited());
        assertTrue(AppDatabase.getProjects().isEmpty());
    }

    @Test
    public void logoutWithoutSavingEndsTheApp() throws Exception {
        logIn();
        assertFalse(AppDatabase.getProjects().isEmpty());
        menu(R.id.logout);
        tap(projects, "OK");
        // Cancel on the save question skips saving and ends the process instead.
        tap(projects, "Cancel");
        until(() -> ShadowProcess.wasKilled(Process.myPid()));
        assertFalse(Preferences.getInstance(projects).isPasswordSaved());
        assertTrue(AppDatabase.getProjects().isEmpty());
    }
}
