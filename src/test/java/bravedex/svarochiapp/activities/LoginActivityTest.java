/*
 * Runs the account screens against a local REST server that the set-up starts and the tear-down
 * stops, with accounts stored on it by AccountRun.account. Every test starts on the login screen
 * reached from the main screen's Login button. The AccountRun helpers type into fields and tap
 * buttons by their text. until() polls for a dialog or toast that appears after a server answer,
 * and next() returns the screen an activity started. logIn() fills the three fields and taps
 * Login, so one helper serves every attempt, including on a second login screen reached later in a
 * flow.
 */
package bravedex.svarochiapp.activities;

import static bravedex.svarochiapp.activities.AccountRun.dialogText;
import static bravedex.svarochiapp.activities.AccountRun.next;
import static bravedex.svarochiapp.activities.AccountRun.tap;
import static bravedex.svarochiapp.activities.AccountRun.type;
import static bravedex.svarochiapp.activities.AccountRun.typeDigits;
import static bravedex.svarochiapp.activities.AccountRun.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.database.AppDatabase;
import bravedex.svarochiapp.database.enitities.Project;
import bravedex.svarochiapp.ibahn_logic.Preferences;
import hosts.rest.RestServer;

/** Logging in, an old-app user's secret code, and a forgotten password, on accounts that the server holds. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private static final String EMAIL = "ann@home.example";
    /**
     * The cloud script the account returns on login holds one project, id 7, with one room, place
     * 3, and no devices. The first test checks the local database against it.
     */
    private static final String SCRIPT = "{'Project':[{'id':7,'name':'Home'}],'Room':[{'placeId':3,'placeName':'Kitchen','projectId':7,'device':[]}]}";
    /**
     * The four digit boxes, in order, that take both the OTPs and the new secret code.
     */
    private static final int[] BOXES = {R.id.etOtp1, R.id.etOtp2, R.id.etOtp3, R.id.etOtp4};

    private RestServer server;
    private LoginActivity login;

    @Before
    public void openLoginScreen() throws Exception {
        server = AccountRun.startServer();
        login = openLogin();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    static LoginActivity openLogin() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main, "Login");
        return next(main, LoginActivity.class);
    }

    static void logIn(LoginActivity login, String emailOrPhone, String secretCode, String password) {
        type(login, R.id.etEmailPhone, emailOrPhone);
        type(login, R.id.etSecretCode, secretCode);
        type(login, R.id.etPassword, password);
        tap(login, "Login");
    }

    @Test
    public void logInRebuildsTheLocalDatabaseFromTheCloudScript() throws Exception {
        AccountRun.account(server, EMAIL, "1234", "lamp123", 3, SCRIPT);
        // A project saved before login must be gone afterwards, which shows the database is
        // rebuilt from the script and not merged with it.
        Project stale = new Project();
        stale.setId(9);
        stale.setName("Old");
        stale.save();

        logIn(login, EMAIL, "1234", "lamp123");
        until(() -> "Login successful".equals(dialogText()));
        tap(login, "OK");
        next(login, ProjectsActivity.class);
        List<Project> projects = AppDatabase.getProjects();
        assertEquals(1, projects.size());
        assertEquals("Home", projects.get(0).getName());
        assertEquals("Kitchen", AppDatabase.getPlacesByProjectId(7).get(0).getPlaceName());
        assertTrue(Preferences.getInstance(login).getInt("user_id") > 0);
        assertTrue(Preferences.getInstance(login).getBoolean("already_azure_maintained"));
    }

    @Test
    public void emptyOrWrongPasswordUnknownUserAndMissingSecretCodeGetNoFurther() throws Exception {
        AccountRun.account(server, EMAIL, "1234", "lamp123", 3, SCRIPT);
        logIn(login, EMAIL, "1234", "");
        // The screen itself refuses an empty password, so its toast is read at once; the later
        // cases go to the server and are polled for.
        assertEquals("Please enter password", ShadowToast.getTextOfLatestToast());
        logIn(login, EMAIL, "1234", "lamp999");
        until(() -> "Invalid Email/Phone or Password".equals(ShadowToast.getTextOfLatestToast()));
        logIn(login, "bob@home.example", "1234", "lamp123");
        until(() -> "Record Does not exist".equals(ShadowToast.getTextOfLatestToast()));
        logIn(login, EMAIL, "", "lamp123");
        until(() -> "Please enter secret code".equals(ShadowToast.getTextOfLatestToast()));
        // None of the four attempts may move past the login screen or store a project.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertTrue(AppDatabase.getProjects().isEmpty());
    }

    @Test
    public void oldAppUserSetsASecretCodeThenLogsInWithIt() throws Exception {
        // The account has no secret code, and logging in without one brings up the old-app dialog.
        AccountRun.account(server, EMAIL, "", "lamp123", 1, null);
        logIn(login, EMAIL, "", "lamp123");
        until(() -> dialogText().startsWith("It seems you are a user of the old app"));
        tap(login, "Using Email");
        until(() -> ("An OTP has been sent to " + EMAIL).equals(dialogText()));
        tap(login, "OK");
        VerifyTokenActivity verify = next(login, VerifyTokenActivity.class);
        // The OTP is taken from what the server recorded for this address, as a user would read it
        // from the mail.
        typeDigits(verify, server.lastOtp(EMAIL), BOXES);
        SetSecretCodeActivity setCode = next(verify, SetSecretCodeActivity.class);
        typeDigits(setCode, "4321", BOXES);
        tap(setCode, "Set Secret Code");

        // Setting the code leads back to a new login screen, where the new code is accepted.
        LoginActivity again = next(setCode, LoginActivity.class);
        logIn(again, EMAIL, "4321", "lamp123");
        until(() -> "Login successful".equals(dialogText()));
    }

    @Test
    public void forgottenPasswordIsResetWithTheMailedOtp() throws Exception {
        AccountRun.account(server, EMAIL, "1234", "lamp123", 3, SCRIPT);
        login.findViewById(R.id.tvForgotPassword).performClick();
        AccountRun.idle();
        AccountRun.typeInDialog(EMAIL);
        tap(login, "Reset Password");
        ResetPasswordActivity reset = next(login, ResetPasswordActivity.class);
        type(reset, R.id.et_new_password, "bulb456");
        type(reset, R.id.et_confirm_password, "bulb456");
        tap(reset, "Reset Password");
        until(() -> ("An OTP has been sent to " + EMAIL).equals(dialogText()));
        tap(reset, "OK");
        VerifyTokenActivity verify = next(reset, VerifyTokenActivity.class);
        String mailed = server.lastOtp(EMAIL);
        // The wrong OTP is whichever of 0000 and 1111 differs from the mailed one: a mailed 0000
        // gets 1111, and any other code gets 0000, so this attempt is always wrong.
        typeDigits(verify, mailed.equals("0000") ? "1111" : "0000", BOXES);
        until(() -> "Invalid OTP".equals(ShadowToast.getTextOfLatestToast()));
        typeDigits(verify, mailed, BOXES);

        LoginActivity again = next(verify, LoginActivity.class);
        // The old secret code still works; only the password has changed.
        logIn(again, EMAIL, "1234", "bulb456");
        until(() -> "Login successful".equals(dialogText()));
    }
}
