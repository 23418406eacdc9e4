/*
 * Brings up ProjectsActivity the way the app does, through SplashActivity with saved-password
 * preferences, then checks what each options-menu item does: the toast it shows, the title it
 * flips, or the Intent it starts. openProjects and pick are static and package-visible, so other
 * tests can reuse them. REST calls fail because the base URL is a local port with nothing
 * listening.
 */
package bravedex.svarochiapp.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.Menu;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.ibahn_logic.Preferences;
import bravedex.svarochiapp.meshtopology.librarymanager.MeshLibraryManager;
import bravedex.svarochiapp.webservices.clients.ApiClient;

/** The small jobs of the projects screen's options menu: Google Assistant, the IR blaster app, help and the web pages. */
@RunWith(RobolectricTestRunner.class)
public class ProjectsMenuTest {

    /**
     * Rebuilt for each test by setUp.
     */
    private ProjectsActivity projects;
    /**
     * Read once in setUp; later title checks read this same Menu, so they see the screen's
     * changes.
     */
    private Menu menu;

    /**
     * A logged-in user as the app reaches the projects screen: the splash sends them there, they
     * close the one-time notice. The REST calls of the screen fail (closed port), as offline.
     */
    static ProjectsActivity openProjects(Application app) throws Exception {
        // Every REST call fails against this port, as it would with no network.
        System.setProperty(ApiClient.BASE_URL_PROPERTY, "http://127.0.0.1:9/");
        // MeshLibraryManager keeps its singleton in a private static field, which is cleared here
        // through reflection.
        Field mesh = MeshLibraryManager.class.getDeclaredField("instance");
        mesh.setAccessible(true);
        mesh.set(null, null); // a new process has no mesh manager of an earlier test's Application
        // Robolectric's package manager reports BLE as supported.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        Preferences.getInstance(app).setIsWelcomeVisited(true);
        Preferences.getInstance(app).setPasswordSaved(true);
        // Only the splash runs; the test itself builds the screen it starts, from that Intent.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advancing the main looper's clock by one second runs the splash's delayed start of the
        // next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Building from the splash's own Intent keeps any extras it passes on.
        ProjectsActivity projects = Robolectric.buildActivity(ProjectsActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return projects;
    }

    /** Picks the item of the screen's options menu, as a tap on it in the overflow does. */
    static Intent pick(ProjectsActivity projects, int itemId) {
        Menu menu = ((Toolbar) projects.findViewById(R.id.toolbar)).getMenu();
        // Calls the handler directly with the menu's own item, instead of opening the overflow.
        projects.onOptionsItemSelected(menu.findItem(itemId));
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity removes the Intent it returns, so each pick sees only its own
        // start, or null when nothing started.
        return shadowOf(projects).getNextStartedActivity();
    }

    @Before
    public void setUp() throws Exception {
        projects = openProjects(RuntimeEnvironment.getApplication());
        menu = ((Toolbar) projects.findViewById(R.id.toolbar)).getMenu();
    }

    @Test
    public void googleAssistantMenuItemAndIconToggleTogether() {
        // Nothing starts; only the toast shows and the item's title flips to the opposite action.
        assertNull(pick(projects, R.id.menu_google_assistant));
        assertEquals("Enable Google Assistant", ShadowToast.getTextOfLatestToast());
        assertEquals("Disable Google Assistant", menu.findItem(R.id.menu_google_assistant).getTitle().toString());

        // The toolbar icon flips the same state back, so the item and the icon stay in step.
        projects.findViewById(R.id.ivGoogleAssistant).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Disable Google Assistant", ShadowToast.getTextOfLatestToast());
        assertEquals("Enable Google Assistant", menu.findItem(R.id.menu_google_assistant).getTitle().toString());
    }

    @Test
    public void irBlasterLaunchesTheRemoteAppOrAsksToSetItUp() {
        String remoteApp = "cn.com.broadlink.econtrol.plus";
        // With the remote app not installed, only a toast asks for setup.
        assertNull(pick(projects, R.id.menu_ir_blaster));
        assertEquals("Please setup Intelligent Home Center", ShadowToast.getTextOfLatestToast());

        // Registers a launcher activity for the remote app's package, so a launch Intent for it
        // now resolves.
        ComponentName launcher = new ComponentName(remoteApp, remoteApp + ".MainActivity");
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(projects.getPackageManager()).addActivityIfNotPresent(launcher);
        shadowOf(projects.getPackageManager()).addIntentFilterForActivity(launcher, filter);
        // Once the app is installed, the item starts its launcher activity.
        assertEquals(launcher, pick(projects, R.id.menu_ir_blaster).getComponent());
    }

    @Test
    public void helpAndTheWebPagesOpen() {
        // Help opens in the app, while the three web pages are handed to a viewer with their
        // address as data.
        assertEquals(HelpActivity.class.getName(), pick(projects, R.id.help).getComponent().getClassName());
        assertEquals("https://svarochi.com/privacy_policy/", pick(projects, R.id.privacy_policy).getDataString());
        assertEquals("https://svarochi.com/about/", pick(projects, R.id.about_us).getDataString());
        Intent terms = pick(projects, R.id.terms_and_conditions);
        assertEquals(Intent.ACTION_VIEW, terms.getAction());
        assertEquals("https://svarochi.com/terms_and_conditions/", terms.getDataString());
    }
}
