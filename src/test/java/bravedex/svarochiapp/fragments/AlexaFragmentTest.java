/*
 * Robolectric tests of the Alexa voice flow and of the push-token upload. setUp grants audio and
 * storage permissions, marks the app online and feeds ShadowAudioRecord a continuous 440 Hz tone.
 * The first test taps the Alexa icon, picks the first region, taps again, and then waits until the
 * fragment shows ANSWERING and is removed. The second stores an Amazon e-mail, calls updateFCM,
 * and reads the token back both from Firebase and from Preferences.
 */
package bravedex.svarochiapp.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.activities.HomeActivity;
import bravedex.svarochiapp.activities.RoomSteps;
import bravedex.svarochiapp.ibahn_logic.Preferences;

@RunWith(RobolectricTestRunner.class)
public class AlexaFragmentTest {

    private RoomSteps steps;

    @Before
    public void setUp() throws Exception {
        steps = new RoomSteps();
        // Granted before the room is entered, so the app's permission checks pass without a
        // prompt.
        shadowOf(steps.app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RoomSteps.online(steps.app);
        // The microphone hears a 440 Hz tone.
        ShadowAudioRecord.setSourceProvider(record -> new ShadowAudioRecord.AudioRecordSource() {
            // The sample counter outlives each read, so every buffer continues the wave rather
            // than restarting it at phase 0.
            private int sample;

            @Override
            public int readInByteArray(byte[] audioData, int offsetInBytes, int sizeInBytes, boolean isBlocking) {
                // The loop steps two bytes per 16-bit sample; i + 1 < sizeInBytes leaves an odd
                // last byte unwritten instead of writing past the requested size.
                for (int i = 0; i + 1 < sizeInBytes; i += 2, sample++) {
                    // The wave is computed at 16000 samples per second, with amplitude 8000.
                    short value = (short) (Math.sin(2 * Math.PI * 440 * sample / 16000.0) * 8000);
                    audioData[offsetInBytes + i] = (byte) value;
                    audioData[offsetInBytes + i + 1] = (byte) (value >> 8);
                }
                // Every read reports the full requested size as filled.
                return sizeInBytes;
            }
        });
    }

    @After
    public void tearDown() {
        steps.tearDown();
    }

    /** The Alexa icon: sign in and pick India, then the icon again opens the dialog; five seconds are recorded, sent, and the answer plays. */
    @Test
    public void voiceRequestIsAnsweredAndPlayed() throws Exception {
        HomeActivity home = steps.enterRoom();
        home.findViewById(R.id.ivAlexa).performClick();
        // Idling runs the click's posted work, so the region dialog is showing before it is
        // fetched.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog region = (AlertDialog) ShadowDialog.getLatestDialog();
        // Picks the list's first region.
        shadowOf(region.getListView()).performItemClick(0);
        shadowOf(Looper.getMainLooper()).idle();

        home.findViewById(R.id.ivAlexa).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The fragment is looked up by the tag "alexa_frag" once the second tap has added it.
        AlexaFragment alexa = (AlexaFragment) home.getSupportFragmentManager().findFragmentByTag("alexa_frag");
        TextView status = alexa.getView().findViewById(R.id.txt_status);
        assertTrue(RoomSteps.await(() -> "ANSWERING".equals(status.getText().toString()), 8000));
        // Removal of the fragment is taken as the end of the request, after its answer has played.
        assertTrue(RoomSteps.await(() -> !alexa.isAdded(), 8000));
    }

    /** A new push token is kept under the Amazon e-mail's part before the first dot, where the skill reads it. */
    @Test
    public void aNewPushTokenIsKeptUnderTheAmazonAccount() {
        Preferences.getInstance(steps.app).setAmEmail("cook.home@example.com");
        AlexaFragment.updateFCM(steps.app, "token-1");
        // A one-element array lets the anonymous listener hand its value back to the test.
        String[] kept = new String[1];
        FirebaseDatabase.getInstance().getReference("/userinfo/cook/deviceToken").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                kept[0] = snapshot.getValue(String.class);
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        // Idling delivers the listener callback on the main looper before kept[0] is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("token-1", kept[0]);
        // The token is also cached locally in Preferences.
        assertEquals("token-1", Preferences.getInstance(steps.app).getToken());
    }
}
