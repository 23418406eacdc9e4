/*
 * Stores a project with one room, opens the hard reset screen by picking its item from the
 * projects screen's menu, and checks both answers to the confirmation dialog and the support
 * contacts. The set-up runs before every test, so each test starts on a newly opened reset screen
 * with project 7 and its room stored. answer() drives one round of the dialog and idles the main
 * looper, so the dialog's work has run before the asserts.
 */
package bravedex.svarochiapp.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.database.AppDatabase;
import bravedex.svarochiapp.database.enitities.Place;
import bravedex.svarochiapp.database.enitities.Project;

/** Hard reset from the projects menu: confirmed, it empties the app's projects and rooms and opens the projects screen again. */
@RunWith(RobolectricTestRunner.class)
public class HardResetActivityTest {

    /**
     * The reset screen under test, opened anew by the set-up for every test.
     */
    private HardResetActivity reset;

    @Before
    public void masterWithAProjectOpensHardReset() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Project project = new Project();
        // Id 7 ties the room below to this project, and the tests later count the rooms by that
        // id.
        project.setId(7);
        project.setName("Home");
        project.save();
        Place room = new Place();
        room.setProjectId(7);
        room.setPlaceId(1);
        room.setPlaceName("Kitchen");
        room.save();
        ProjectsActivity projects = ProjectsMenuTest.openProjects(app);
        // One listed project shows that the screen read the stored row before any reset runs.
        assertEquals(1, ((RecyclerView) projects.findViewById(R.id.rvProjects)).getAdapter().getItemCount());
        reset = Robolectric.buildActivity(HardResetActivity.class, ProjectsMenuTest.pick(projects, R.id.hard_reset)).setup().get();
    }

    private void answer(int button) {
        // Each call taps the reset button again, so one test can answer the dialog more than once.
        reset.findViewById(R.id.btnHardReset).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void cancelKeepsEverythingOkEmptiesTheProjectsScreen() {
        // Cancel comes first, so the room must survive and no screen may be started before OK is
        // tried.
        answer(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(1, AppDatabase.getPlacesByProjectId(7).size());
        assertNull(shadowOf(reset).getNextStartedActivity());

        answer(AlertDialog.BUTTON_POSITIVE);
        assertEquals("Hard reset completed", ShadowToast.getTextOfLatestToast());
        assertEquals(0, AppDatabase.getPlacesByProjectId(7).size());
        assertTrue(reset.isFinishing());
        Intent again = shadowOf(reset).getNextStartedActivity();
        // Only the two task flags are masked out of the intent's flags, so other flags on it
        // cannot fail the check. Both must be set for the projects screen to start on a task of
        // its own.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, again.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        ProjectsActivity projects = Robolectric.buildActivity(ProjectsActivity.class, again).setup().get();
        assertEquals(0, ((RecyclerView) projects.findViewById(R.id.rvProjects)).getAdapter().getItemCount());
    }

    @Test
    public void supportIsReachedByPhoneAndMail() {
        ArrayList<View> found = new ArrayList<>();
        // The phone row is searched first, so it comes before the mail row that this second search
        // appends to the list.
        reset.getWindow().getDecorView().findViewsWithText(found, reset.getString(R.string.toll_free), View.FIND_VIEWS_WITH_TEXT);
        reset.getWindow().getDecorView().findViewsWithText(found, reset.getString(R.string.contact_email), View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        Intent dial = shadowOf(reset).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:18001234567", dial.getDataString());
        found.get(1).performClick();
        Intent mail = shadowOf(reset).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:support@company.example", mail.getDataString());
    }
}
