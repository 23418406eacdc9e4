/*
 * Walks a new user from MainActivity's Register button through RegistrationActivity, OTPActivity
 * and ProjectsActivity against a RestServer that AccountRun starts, then logs in again as if on
 * another phone, to show that the secret code given at registration is the one the server checks.
 * AccountRun's static helpers tap by text, type, move on to the activity started next, and poll
 * until a condition holds. A second test checks that the form is validated before anything goes to
 * the server.
 */
package bravedex.svarochiapp.activities;

import static bravedex.svarochiapp.activities.AccountRun.next;
import static bravedex.svarochiapp.activities.AccountRun.tap;
import static bravedex.svarochiapp.activities.AccountRun.type;
import static bravedex.svarochiapp.activities.AccountRun.typeDigits;
import static bravedex.svarochiapp.activities.AccountRun.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.ibahn_logic.Preferences;
import hosts.rest.RestServer;

/** Registration: the form, the OTP mailed to the new account, and the projects screen that follows. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationActivityTest {

    private static final String EMAIL = "ann@home.example";

    private RestServer server;
    private RegistrationActivity registration;

    @Before
    public void openRegistration() throws Exception {
        // A new server for each test, stopped again in stopServer.
        server = AccountRun.startServer();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main, "Register");
        registration = next(main, RegistrationActivity.class);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void registerVerifyTheMailedOtpThenLogInWithTheSecretCode() throws Exception {
        fill("9876543210", "lamp123");
        tap(registration, "Register");
        OTPActivity otp = next(registration, OTPActivity.class);
        // Reaching the OTP screen leaves the OTP-waiting flag set.
        assertTrue(Preferences.getInstance(otp).isOTPWaiting());

        String mailed = server.lastOtp(EMAIL);
        // A code certain to differ from the mailed one: "1111" if the mail held "0000", and "0000"
        // otherwise.
        typeDigits(otp, mailed.equals("0000") ? "1111" : "0000", R.id.etOtp1, R.id.etOtp2, R.id.etOtp3, R.id.etOtp4);
        until(() -> "Invalid OTP".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong code clears the last digit box.
        assertEquals("", ((EditText) otp.findViewById(R.id.etOtp4)).getText().toString());

        typeDigits(otp, mailed, R.id.etOtp1, R.id.etOtp2, R.id.etOtp3, R.id.etOtp4);
        ProjectsActivity projects = next(otp, ProjectsActivity.class);
        // The correct code clears the OTP-waiting flag.
        assertFalse(Preferences.getInstance(projects).isOTPWaiting());
        tap(projects, "Got it");
        // The user id is stored only after the notice is closed and the server has answered, so
        // the test polls for it.
        until(() -> Preferences.getInstance(projects).getInt("user_id") > 0);

        // On another phone: the secret code given at registration is the one the server checks.
        Preferences.getInstance(projects).clearPreferences();
        LoginActivity login = LoginActivityTest.openLogin();
        // A wrong secret code with the right password is refused.
        LoginActivityTest.logIn(login, EMAIL, "9999", "lamp123");
        until(() -> AccountRun.dialogText().startsWith("Please enter correct Secret Code"));
        tap(login, "OK");
        LoginActivityTest.logIn(login, EMAIL, "1234", "lamp123");
        until(() -> "Login successful".equals(AccountRun.dialogText()));
        tap(login, "OK");
        next(login, ProjectsActivity.class);
        // A successful log-in stores the secret code it used.
        assertEquals("1234", Preferences.getInstance(login).getSecretCode());
    }

    @Test
    public void formIsCheckedBeforeAnythingIsSent() throws Exception {
        // A five-digit phone number is refused first.
        fill("98765", "lamp123");
        tap(registration, "Register");
        assertEquals("Please enter a correct phone number", ShadowToast.getTextOfLatestToast());
        // A four-letter password is refused next.
        fill("9876543210", "lamp");
        tap(registration, "Register");
        assertEquals("Password must have at least six characters", ShadowToast.getTextOfLatestToast());
        // The server recorded no OTP for the mail, so neither attempt sent a request.
        assertNull(server.lastOtp(EMAIL));
    }

    private void fill(String phone, String password) {
        type(registration, R.id.etEmail, EMAIL);
        type(registration, R.id.etPhone, phone);
        type(registration, R.id.etSecretCode, "1234");
        type(registration, R.id.etPassword, password);
        type(registration, R.id.etConfirmPassword, password);
        ((CheckBox) registration.findViewById(R.id.cbAgree)).setChecked(true);
    }
}
