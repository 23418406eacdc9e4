/*
 * Opens the help screen through the projects menu with the stored login details set beforehand,
 * then checks what it shows and where its rows lead. tap() clicks a row, idles the main looper so
 * a posted start has happened, and returns the intent the help screen started, or null when it
 * started none. assertOpens then compares that intent's action and data. The master test stores a
 * mail and a phone and no operator flag; the operator test stores only a phone and the operator
 * flag.
 */
package bravedex.svarochiapp.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.ibahn_logic.Preferences;

/** The help screen, opened from the projects menu: who is logged in, tutorials, support and the ways to reach the maker. */
@RunWith(RobolectricTestRunner.class)
public class HelpActivityTest {

    private HelpActivity help;

    private void openHelp(Application app) throws Exception {
        ProjectsActivity projects = ProjectsMenuTest.openProjects(app);
        help = Robolectric.buildActivity(HelpActivity.class, ProjectsMenuTest.pick(projects, R.id.help)).setup().get();
    }

    private String text(int id) {
        return ((TextView) help.findViewById(id)).getText().toString();
    }

    private Intent tap(int id) {
        help.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(help).getNextStartedActivity();
    }

    private void assertOpens(String action, String uri, Intent started) {
        assertEquals(action, started.getAction());
        assertEquals(uri, started.getDataString());
    }

    @Test
    public void masterSeesTheProfileAndReachesTutorialsSupportAndHardReset() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Preferences.getInstance(app).setUserMail("asha@example.org");
        Preferences.getInstance(app).setPhone("9876543210");
        openHelp(app);

        // With both a mail and a phone stored, the profile line joins them with a slash, mail
        // first.
        assertEquals("asha@example.org / 9876543210", text(R.id.tvUserProfile));
        assertEquals("You are logged in with a Master profile", text(R.id.tvUserProfileType));
        assertOpens(Intent.ACTION_VIEW, "vnd.youtube:-26KmYbOy44", tap(R.id.tvTutuorialYoutube));
        assertOpens(Intent.ACTION_VIEW, "vnd.youtube:XZ3ro9_T1c0", tap(R.id.tvTutorialHowItWorks));
        assertOpens(Intent.ACTION_VIEW, "https://company.example/support/", tap(R.id.tvTutorialSupport));
        assertOpens(Intent.ACTION_SENDTO, "mailto:support@company.example", tap(R.id.llContactEmail));
        assertOpens(Intent.ACTION_DIAL, "tel:18001234567", tap(R.id.llContactPhone));
        assertOpens(Intent.ACTION_VIEW, "https://company.example/", tap(R.id.llContactWebsite));
        // Hard reset opens a screen of the app, so the component's class is compared instead of an
        // action and data.
        assertEquals(HardResetActivity.class.getName(), tap(R.id.llHardReset).getComponent().getClassName());
    }

    @Test
    public void operatorWithOnlyAPhoneGetsNoHardReset() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Preferences.getInstance(app).setPhone("9876543210");
        Preferences.getInstance(app).setSlaveUser(true);
        openHelp(app);

        // With no mail stored, only the phone is shown, and there is no slash.
        assertEquals("9876543210", text(R.id.tvUserProfile));
        assertEquals("You are logged in with a Operator profile", text(R.id.tvUserProfileType));
        // For an operator, both the hard reset row and its icon are hidden.
        assertEquals(View.GONE, help.findViewById(R.id.llHardReset).getVisibility());
        assertEquals(View.GONE, help.findViewById(R.id.ivHardReset).getVisibility());
    }
}
