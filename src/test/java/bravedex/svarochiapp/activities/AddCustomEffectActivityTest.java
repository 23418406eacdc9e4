package bravedex.svarochiapp.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.calterex.internal.mesh_le.MeshLightStandIn;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.database.enitities.CustomEffect;
import bravedex.svarochiapp.database.enitities.CustomEffect_Table;

/** A custom effect made on a light from its controller, then deleted. */
@RunWith(RobolectricTestRunner.class)
public class AddCustomEffectActivityTest {

    /**
     * Created anew before each test and torn down after it; the pairing and controller helpers
     * take it.
     */
    private RoomSteps steps;

    @Before
    public void setUp() throws Exception {
        steps = new RoomSteps();
    }

    @After
    public void tearDown() {
        steps.tearDown();
    }

    /** Opens the effect screen that the controller starts for a result, and returns it. */
    private static AddCustomEffectActivity open(ControllerActivity controller, int slot, ShadowActivity.IntentForResult[] started) {
        controller.findViewById(slot).performClick();
        started[0] = shadowOf(controller).getNextStartedActivityForResult();
        // The test fails if the controller starts the effect screen with any request code other
        // than 102.
        assertEquals(102, started[0].requestCode);
        // The screen is built from the very intent the controller sent, so it receives the
        // controller's extras as it would in the app.
        return Robolectric.buildActivity(AddCustomEffectActivity.class, started[0].intent).setup().get();
    }

    /** Taps a row of the screen (transition or hold time) and chooses an option in the list it opens. */
    private static void choose(AddCustomEffectActivity screen, int row, int option) {
        screen.findViewById(row).performClick();
        // The option is an index into the list of the latest dialog, which is taken to be the one
        // the row tap just opened.
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(option);
    }

    /** Taps the colour tile at the position and returns the picker it opens. */
    private static Dialog openPicker(AddCustomEffectActivity screen, int position) throws InterruptedException {
        RecyclerView tiles = screen.findViewById(R.id.rvAddEffect);
        // A RecyclerView lays out its rows later, and findViewHolderForAdapterPosition returns
        // null until it has, so the helper waits for the holder to exist before tapping.
        RoomSteps.await(() -> tiles.findViewHolderForAdapterPosition(position) != null, 1000);
        tiles.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.flEffectAddColor).performClick();
        return ShadowDialog.getLatestDialog();
    }

    /** Taps the colour tile at the position and picks the hue in the picker. */
    private static void pickColour(AddCustomEffectActivity screen, int position, int hue) throws InterruptedException {
        Dialog picker = openPicker(screen, position);
        SeekBar bar = picker.findViewById(R.id.hueBar);
        bar.setProgress(hue);
        // setProgress called from code reports fromUser as false, so the listener is also called
        // directly with true, as a drag by the user would call it.
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, hue, true);
        picker.findViewById(R.id.pickButton).performClick();
    }

    /** Taps the colour tile at the position, slides the picker's white to the value and closes it with its button. */
    private static void slideWhite(AddCustomEffectActivity screen, int position, int coolWhite) throws InterruptedException {
        Dialog picker = openPicker(screen, position);
        ControllerActivityTest.drag(picker.findViewById(R.id.seekbarTunnable), coolWhite);
        picker.findViewById(R.id.pickButton).performClick();
    }

    /** Whether the light heard "IBX" and these bytes. */
    private static boolean sentIbx(MeshLightStandIn lamp, int... values) {
        // The bytes of "IBX" are followed by each int cast to a byte, so 255 becomes -1. For
        // example, the values 1, 1, 255, 0, 0, 0, 0 give ten bytes.
        byte[] command = Arrays.copyOf("IBX".getBytes(), 3 + values.length);
        for (int i = 0; i < values.length; i++) {
            command[3 + i] = (byte) values[i];
        }
        // The result is true if any single command matches exactly; neither the order nor the
        // number of matches is checked.
        return lamp.getCommands().stream().anyMatch(c -> Arrays.equals(c, command));
    }

    @Test
    public void anEffectOfTwoColoursIsSentToTheLightSavedAndDeleted() throws Exception {
        MeshLightStandIn lamp = ControllerActivityTest.pairedLight(steps, ControllerActivityTest.COLOUR_LIGHT, 0x8001, 2);
        ControllerActivity controller = ControllerActivityTest.openController(steps);
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        assertEquals(View.VISIBLE, controller.findViewById(R.id.llCustomEffects).getVisibility());

        AddCustomEffectActivity add = open(controller, R.id.flCustomEffect1, started);
        ((EditText) add.findViewById(R.id.etEffectName)).setText("Dusk");
        choose(add, R.id.llTransitionTime, 1);
        choose(add, R.id.llHoldTime, 2);
        // Hue 0 is expected to reach the light as red 255, 0, 0 and hue 240 as blue 0, 0, 255.
        pickColour(add, 0, 0);
        pickColour(add, 1, 240);
        add.findViewById(R.id.ivDone).performClick();
        // The screen sends and saves asynchronously, so the test waits, for up to 8000, until the
        // screen is finishing.
        assertTrue(RoomSteps.await(add::isFinishing, 8000));

        // Header: effect 1, two colours plus one, transition "Fast" (3), hold "Moderate" (3); then each colour.
        assertTrue(sentIbx(lamp, 1, 0, 3, 3, 3, 0, 0));
        // The second byte gives each colour's place: 1 for the first tile and 2 for the second,
        // while the header uses 0.
        assertTrue(sentIbx(lamp, 1, 1, 255, 0, 0, 0, 0));
        assertTrue(sentIbx(lamp, 1, 2, 0, 0, 255, 0, 0));
        // This is the only effect made in the test, so querySingle finds it.
        CustomEffect saved = SQLite.select(CustomEffect_Table.ALL_COLUMN_PROPERTIES).from(CustomEffect.class).querySingle();
        assertEquals("Dusk", saved.getEffectName());
        assertEquals(0x8001, saved.getDeviceId());
        // Robolectric does not pass results between activities on its own, so the screen's result
        // intent is delivered to the controller here.
        shadowOf(controller).receiveResult(started[0].intent, Activity.RESULT_OK, shadowOf(add).getResultIntent());
        assertEquals(View.VISIBLE, controller.findViewById(R.id.llCustomEffect1).getVisibility());
        // A controller opened later shows the saved effect in its slot.
        ControllerActivity later = Robolectric.buildActivity(ControllerActivity.class, controller.getIntent()).setup().get();
        assertEquals(View.VISIBLE, later.findViewById(R.id.llCustomEffect1).getVisibility());

        // The edit tile reopens the screen, and started[0] now holds the new intent.
        AddCustomEffectActivity edit = open(controller, R.id.flCustomEffect1Edit, started);
        edit.findViewById(R.id.ivDelete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The row is checked only after the light has heard IBY1, since deletion runs
        // asynchronously.
        assertTrue(RoomSteps.await(() -> lamp.count("IBY1") > 0, 3000));
        assertNull(SQLite.select(CustomEffect_Table.ALL_COLUMN_PROPERTIES).from(CustomEffect.class).querySingle());
        shadowOf(controller).receiveResult(started[0].intent, Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        assertNotEquals(View.VISIBLE, controller.findViewById(R.id.llCustomEffect1).getVisibility());
    }

    /** A white slid in the picker, then a colour, then the same white again: the light hears that white twice. */
    @Test
    public void aWhiteSlidAgainAfterAColourReachesTheLightAgain() throws Exception {
        MeshLightStandIn lamp = ControllerActivityTest.pairedLight(steps, ControllerActivityTest.COLOUR_LIGHT, 0x8001, 2);
        AddCustomEffectActivity add = open(ControllerActivityTest.openController(steps), R.id.flCustomEffect1, new ShadowActivity.IntentForResult[1]);
        // The expected command is "IBW" followed by 200 as a single byte.
        byte[] white = {'I', 'B', 'W', (byte) 200};

        slideWhite(add, 0, 200);
        // The test waits until the light is tuned to 200, so that the colour picked next comes
        // after the first white.
        assertTrue(RoomSteps.await(() -> lamp.getTuning() == 200, 3000));
        pickColour(add, 1, 0);
        assertTrue(RoomSteps.await(() -> lamp.getColour()[0] == 255, 3000));
        slideWhite(add, 2, 200);
        // Only commands that equal the four bytes exactly are counted; after the colour in
        // between, there must be at least two of them.
        assertTrue(RoomSteps.await(() -> lamp.getCommands().stream().filter(c -> Arrays.equals(c, white)).count() >= 2, 3000));
    }

    @Test
    public void afterThreeEffectsNoFourthIsOffered() {
        ControllerActivityTest.pairedLight(steps, ControllerActivityTest.COLOUR_LIGHT, 0x8001, 2);
        // The extras match the light paired above, with device id 0x8001 and type 2.
        ControllerActivity controller = Robolectric.buildActivity(ControllerActivity.class, new Intent(steps.app, ControllerActivity.class)
                .putExtra("place_id", 1).putExtra("device_id", 0x8001).putExtra("device_type", 2)).setup().get();
        int[] slots = {R.id.flCustomEffect1, R.id.flCustomEffect2, R.id.flCustomEffect3};
        // Position 1 to 3 selects slots[0] to slots[2].
        for (int position = 1; position <= 3; position++) {
            controller.findViewById(slots[position - 1]).performClick();
            ShadowActivity.IntentForResult started = shadowOf(controller).getNextStartedActivityForResult();
            // The effect screen is not run; the test builds the effect that the screen would
            // return.
            CustomEffect made = new CustomEffect();
            made.setEffectId(position);
            made.setEffectName("Effect " + position);
            // What the effect screen answers once the effect is made.
            shadowOf(controller).receiveResult(started.intent, Activity.RESULT_OK,
                    new Intent().putExtra("position", position).putExtra("customEffect", made));
        }
        assertEquals(View.VISIBLE, controller.findViewById(R.id.llCustomEffect3).getVisibility());
        // Once three effects exist, the add tile of a fourth slot is not shown.
        assertNotEquals(View.VISIBLE, controller.findViewById(R.id.flCustomEffect4).getVisibility());
    }
}
