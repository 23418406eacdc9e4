/*
 * Builds a SharingNetworkAdapter over one project with two rooms in a RecyclerView and clicks
 * through it as a user would. The list starts collapsed, showing only the project row. Clicking
 * that row expands it to the project followed by its rooms, and clicking a room row toggles that
 * room in the group's selected items. rows() lays the list out again before each read, because
 * RecyclerView applies adapter changes to its child views on layout.
 */
package bravedex.svarochiapp.utils.views.expandablecheckrecyclerview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bravedex.svarochiapp.adapters.SharingNetworkAdapter;
import bravedex.svarochiapp.database.enitities.Place;
import bravedex.svarochiapp.database.enitities.Project;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CheckableChildRecyclerViewAdapterTest {

    /**
     * Sharing a network: tapping a project shows its rooms, tapping a room checks it for sharing,
     * and tapping it again unchecks it.
     */
    @Test
    public void tappedRoomsOfAnOpenedProjectAreSelected() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Project home = new Project();
        home.setName("Home");
        Place hall = place("Hall"), kitchen = place("Kitchen");
        SharingNetworkAdapter.ProjectPlaceExpandableModel group = new SharingNetworkAdapter.ProjectPlaceExpandableModel(home, Arrays.asList(hall, kitchen));
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new SharingNetworkAdapter(Collections.singletonList(group)));
        activity.setContentView(list);

        assertEquals(1, rows(list).size());
        rows(list).get(0).performClick();
        // The expanded order is project, Hall, Kitchen, so index 2 is Kitchen.
        assertEquals(3, rows(list).size());
        rows(list).get(2).performClick();
        assertEquals(Collections.singletonList(kitchen), group.getSelectedItems());
        rows(list).get(2).performClick();
        assertEquals(Collections.emptyList(), group.getSelectedItems());
    }

    private static Place place(String name) {
        Place place = new Place();
        place.setPlaceName(name);
        return place;
    }

    /**
     * Pumps the main looper so posted adapter updates run. It then measures and lays out a 480 by
     * 800 list so RecyclerView attaches a child view per visible row. The result holds the
     * attached children in screen order.
     */
    private static List<View> rows(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        View[] rows = new View[list.getChildCount()];
        for (int i = 0; i < rows.length; i++) rows[i] = list.getChildAt(i);
        return Arrays.asList(rows);
    }
}
