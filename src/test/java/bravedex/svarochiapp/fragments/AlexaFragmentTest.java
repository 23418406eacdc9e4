package bravedex.svarochiapp.fragments;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.willblaschko.android.alexa.callbacks.ImplAsyncCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.activities.HomeActivity;
import bravedex.svarochiapp.activities.RoomSteps;

@RunWith(RobolectricTestRunner.class)
public class AlexaFragmentTest {

    private RoomSteps steps;

    @Before
    public void setUp() throws Exception {
        steps = new RoomSteps();
        shadowOf(steps.app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ConnectivityManager network = (ConnectivityManager) steps.app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(network).setNetworkCapabilities(network.getActiveNetwork(), internet);
        // The microphone hears a 440 Hz tone.
        ShadowAudioRecord.setSourceProvider(record -> new ShadowAudioRecord.AudioRecordSource() {
            private int sample;

            @Override
            public int readInByteArray(byte[] audioData, int offsetInBytes, int sizeInBytes, boolean isBlocking) {
                for (int i = 0; i + 1 < sizeInBytes; i += 2, sample++) {
                    short value = (short) (Math.sin(2 * Math.PI * 440 * sample / 16000.0) * 8000);
                    audioData[offsetInBytes + i] = (byte) value;
                    audioData[offsetInBytes + i + 1] = (byte) (value >> 8);
                }
                return sizeInBytes;
            }
        });
    }

    @After
    public void tearDown() {
        steps.tearDown();
    }

    /**
     * What the Alexa icon does (HomeActivity.actionAlexa, then onPermissionGranted with RECORD_AUDIO held), short of
     * the push token: sign in, pick India, open the dialog; five seconds are recorded, sent, and the answer plays.
     */
    @Test
    public void voiceRequestIsAnsweredAndPlayed() throws Exception {
        HomeActivity home = steps.enterRoom();
        boolean[] signedIn = new boolean[1];
        AlexaFragment.login(home, new ImplAsyncCallback<Boolean, Throwable>() {
            @Override
            public void success(Boolean result) {
                signedIn[0] = result;
            }
        });
        assertTrue(signedIn[0]);
        assertFalse(AlexaFragment.showRegionPopup(home));
        AlertDialog region = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(region.getListView()).performItemClick(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AlexaFragment.showRegionPopup(home));

        AlexaFragment.newInstance("").show(home, "alexa_frag");
        shadowOf(Looper.getMainLooper()).idle();
        AlexaFragment alexa = (AlexaFragment) home.getSupportFragmentManager().findFragmentByTag("alexa_frag");
        TextView status = alexa.getView().findViewById(R.id.txt_status);
        assertTrue(RoomSteps.await(() -> "ANSWERING".equals(status.getText().toString()), 8000));
        assertTrue(RoomSteps.await(() -> !alexa.isAdded(), 8000));
    }
}
