/*
 * Robolectric tests that take the music screen from the room's music button to a paired colour
 * lamp, and feed it sound from two fakes. The first is a microphone source that plays a sine at
 * the current tone field. The second is a visualizer source that computes an FFT of a generated
 * WAV file at the clock's position. setUp pairs the lamp, installs the microphone source and
 * registers MediaStoreRows, so the song list reads the static SONGS list that song() fills. Each
 * test then judges the lamp by its colour, its recorded commands and the last byte of its colour
 * commands.
 */
package bravedex.svarochiapp.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import java.util.Set;
import java.util.stream.Collectors;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.audiofx.Visualizer;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calterex.internal.mesh_le.MeshLightStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowVisualizer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.audio.core.Recorder;
import bravedex.svarochiapp.audio.visualizer.BarVisualizer;
import bravedex.svarochiapp.database.AppDatabase;
import bravedex.svarochiapp.database.enitities.AssociatedDevice;
import bravedex.svarochiapp.utils.Constants;

/** Music lights: the microphone's sound, or the phone's songs, coloured onto the selected stand-in lights. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MusicLightsActivityTest.PhoneVisualizer.class)
public class MusicLightsActivityTest {

    /**
     * Address under which the lamp is paired and looked up in the database; the player screen must
     * receive it in its device_ids extra.
     */
    private static final int LAMP = 0x8001;
    /**
     * The microphone fake, the WAV files and the seek positions all use the app's recording rate,
     * so sample counts convert to time the same way everywhere.
     */
    private static final int RATE = Recorder.SAMPLE_RATE;
    /** The phone's songs, as the media store lists them. */
    private static final List<File> SONGS = new ArrayList<>();

    private RoomSteps steps;
    /**
     * Keeps every command the lamp receives and its current colour; the assertions read both.
     */
    private MeshLightStandIn lamp;
    /** Hertz of the microphone's tone; 0 is silence. */
    private volatile double tone;
    /** Samples that the microphone has given so far. */
    private long sample;
    /**
     * Assigned only when a test opens the screen, so tearDown can tell whether there is a screen
     * to pause.
     */
    private ActivityController<MusicLightsActivity> musicScreen;

    @Before
    public void setUp() throws Exception {
        steps = new RoomSteps();
        lamp = ControllerActivityTest.pairedLight(steps, ControllerActivityTest.COLOUR_LIGHT, LAMP, 2);
        // The lamp's saved database row, changed and saved again before any screen reads it.
        AssociatedDevice device = AppDatabase.getAssociatedDeviceForDeviceId(LAMP);
        device.setChipModelCategory("plus");
        device.save();
        // Every AudioRecord the app creates reads from this source until tearDown clears it.
        ShadowAudioRecord.setSourceProvider(record -> new ShadowAudioRecord.AudioRecordSource() {
            /** The tone as 16-bit PCM, in the time that the buffer takes to fill. */
            @Override
            public int readInByteArray(byte[] buffer, int offset, int size, boolean blocking) {
                // Two bytes per 16-bit sample, so a trailing odd byte is left unwritten; sample
                // keeps counting across reads, so the sine continues without a jump between
                // buffers.
                for (int i = 0; i + 1 < size; i += 2, sample++) {
                    // A zero tone writes exact silence, because the formula alone would give a
                    // constant 12000·sin(0.7) ≈ 7730, an offset rather than silence.
                    short value = (short) (tone == 0 ? 0 : 12000 * Math.sin(2 * Math.PI * tone * sample / RATE + 0.7));
                    // Little-endian: the low byte first, then the high byte from the shift.
                    buffer[offset + i] = (byte) value;
                    buffer[offset + i + 1] = (byte) (value >> 8);
                }
                try {
                    // Paces reads like a real microphone: size bytes are size/2 samples, so at a
                    // rate of 8000 Hz a 1600-byte read would sleep 100 ms.
                    Thread.sleep(size * 1000L / 2 / RATE);
                } catch (InterruptedException e) {
                    // Restores the interrupt flag so the code stopping the recording still sees
                    // it.
                    Thread.currentThread().interrupt();
                }
                // Reports whole samples only: a 5-byte request writes and returns 4.
                return size - size % 2;
            }
        });
        // SONGS is static and outlives each test, so it is emptied here and only song() adds to
        // it.
        SONGS.clear();
        // Queries on MediaStore URIs now reach MediaStoreRows instead of the system's provider.
        Robolectric.setupContentProvider(MediaStoreRows.class, MediaStore.AUTHORITY);
    }

    @After
    public void tearDown() {
        if (musicScreen != null) {
            // Leaving the screen ends any recording.
            musicScreen.pause().stop();
        }
        // The source provider is held statically by the shadow, so it must be removed for the next
        // test.
        ShadowAudioRecord.clearSource();
        steps.tearDown();
    }

    /** The phone's visualizer engine: Robolectric's shadow, with the capture sizes and rate that a phone reports. */
    @Implements(Visualizer.class)
    public static class PhoneVisualizer extends ShadowVisualizer {
        @Implementation
        protected static int[] getCaptureSizeRange() {
            return new int[] {128, 1024};
        }

        @Implementation
        protected static int getMaxCaptureRate() {
            // In milliHertz, as Visualizer reports it: 20 captures per second.
            return 20000;
        }
    }

    /** The media store's audio table: one row per song file, titled by its name. */
    public static class MediaStoreRows extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor rows = new MatrixCursor(new String[] {MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE,
                    MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.DATA});
            // Every query, whatever its URI or selection, returns all files in SONGS in the order
            // song() added them.
            for (File song : SONGS) {
                // Ids run 1, 2, … from the row count; "Bass and tone.wav" gets the title "Bass and
                // tone".
                rows.addRow(new Object[] {rows.getCount() + 1, song.getName().replace(".wav", ""), "Test", song.getPath()});
            }
            return rows;
        }

        @Override
        public String getType(Uri uri) {
            return "audio/x-wav";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The provider is read-only; any write throws.
            throw new UnsupportedOperationException();
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            throw new UnsupportedOperationException();
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            throw new UnsupportedOperationException();
        }
    }

    /** Writes a song of these tones (16-bit mono WAV) and puts it in the media store; the player learns its length. */
    private static File song(String name, int seconds, double... hertz) throws IOException {
        // Each song gets a fresh temporary directory, so equal names never collide.
        File file = new File(Files.createTempDirectory("music").toFile(), name + ".wav");
        int samples = seconds * RATE;
        ByteBuffer wav = ByteBuffer.allocate(44 + 2 * samples).order(ByteOrder.LITTLE_ENDIAN);
        // Header fields in order: the RIFF size (the 36 header bytes after it plus the data),
        // "WAVEfmt ", fmt size 16, PCM format 1, one channel, the rate, byte rate 2·RATE, block
        // align 2, 16 bits, then the data chunk's length.
        wav.put("RIFF".getBytes()).putInt(36 + 2 * samples).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
                .putShort((short) 1).putInt(RATE).putInt(2 * RATE).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes()).putInt(2 * samples);
        for (int i = 0; i < samples; i++) {
            double value = 0;
            for (double f : hertz) {
                // Each tone gets an equal share, so the sum stays within ±1: with 20 Hz and 669
                // Hz, each adds half its sine.
                value += Math.sin(2 * Math.PI * f * i / RATE) / hertz.length;
            }
            wav.putShort((short) (12000 * value));
        }
        Files.write(file.toPath(), wav.array());
        SONGS.add(file);
        // Duration in ms from the data bytes, (length − 44)·1000/(2·RATE), so the 3-second song
        // registers as 3000 ms.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()),
                new ShadowMediaPlayer.MediaInfo((int) ((file.length() - 44) * 1000 / (2 * RATE)), 0));
        return file;
    }

    /**
     * What the visualizer hears of the playing song: from the moment it is attached, the song's samples at the
     * position that the clock has reached, 8-bit, as their FFT: DC and Nyquist, then real and imaginary per bin.
     */
    private static ShadowVisualizer.VisualizerSource hearing(File song) {
        // Time zero is when the source is made, which is right after the song is tapped.
        long start = SystemClock.uptimeMillis();
        return new ShadowVisualizer.VisualizerSource() {
            @Override
            public int getFft(byte[] fft) {
                int n = fft.length;
                byte[] pcm = new byte[2 * n];
                try (RandomAccessFile in = new RandomAccessFile(song, "r")) {
                    // Sample position = elapsed ms·RATE/1000, wrapped modulo (sample count − n) so
                    // that n samples always remain before the end and the song repeats; doubled
                    // for bytes, after the 44-byte header.
                    in.seek(44 + 2 * ((SystemClock.uptimeMillis() - start) * RATE / 1000 % ((in.length() - 44) / 2 - n)));
                    in.readFully(pcm);
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
                for (int k = 0; k <= n / 2; k++) {
                    double re = 0;
                    double im = 0;
                    for (int i = 0; i < n; i++) {
                        // Rebuilds the little-endian sample and keeps only its top byte as the
                        // 8-bit value: 12000 becomes 46 and −12000 becomes −47.
                        int x = (short) (pcm[2 * i] & 0xFF | pcm[2 * i + 1] << 8) >> 8;
                        // A plain DFT scaled by 2/n, so a sine lying exactly on bin k with 8-bit
                        // amplitude A gives a magnitude near A.
                        re += x * Math.cos(2 * Math.PI * k * i / n) * 2 / n;
                        im -= x * Math.sin(2 * Math.PI * k * i / n) * 2 / n;
                    }
                    boolean edge = k == 0 || k == n / 2;
                    // k·2/n sends k = 0 to byte 0 and k = n/2 to byte 1, and their real parts are
                    // halved; for n = 1024, bin 1 fills bytes 2 and 3, and bin 511 fills bytes
                    // 1022 and 1023.
                    fft[edge ? k * 2 / n : 2 * k] = clip(edge ? re / 2 : re);
                    if (!edge) {
                        fft[2 * k + 1] = clip(im);
                    }
                }
                return Visualizer.SUCCESS;
            }
        };
    }

    private static byte clip(double value) {
        // Rounds, then saturates to the byte range: 130.4 gives 127, −200.6 gives −128, and 3.5
        // gives 4.
        return (byte) Math.max(-128, Math.min(127, Math.round(value)));
    }

    /** From the room's music button to the music screen, with the lamp ticked. */
    private MusicLightsActivity openMusicAndSelectLamp() throws Exception {
        HomeActivity home = steps.enterRoom();
        home.findViewById(R.id.ivMusic).performClick();
        Intent music = shadowOf(home).getNextStartedActivity();
        assertEquals(MusicLightsActivity.class.getName(), music.getComponent().getClassName());
        // setup() runs the activity through create, start, resume and visible with the intent the
        // home screen sent.
        musicScreen = Robolectric.buildActivity(MusicLightsActivity.class, music).setup();
        MusicLightsActivity screen = musicScreen.get();
        // Runs posted main-thread work so the light list is filled and laid out; until then
        // findViewHolderForAdapterPosition returns null.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView lights = screen.findViewById(R.id.rvLights);
        lights.findViewHolderForAdapterPosition(0).itemView.performClick();
        return screen;
    }

    private boolean lampShows(int... rgb) throws InterruptedException {
        // Polls for up to 4 s and compares only the first three colour bytes.
        return RoomSteps.await(() -> Arrays.equals(Arrays.copyOf(lamp.getColour(), 3), rgb), 4000);
    }

    /** The intensity bytes of the colour commands that the lamp got after the first n commands. */
    private Set<Byte> intensitiesAfter(int n) {
        List<byte[]> commands = lamp.getCommands();
        // Keeps only 8-byte commands whose third byte is 'R', and takes their last byte; as a set,
        // repeated intensities count once.
        return commands.subList(n, commands.size()).stream().filter(c -> c.length == 8 && c[2] == 'R').map(c -> c[7])
                .collect(Collectors.toSet());
    }

    @Test
    public void theMicrophonesToneAndThePlayingSongColourTheSelectedLight() throws Exception {
        shadowOf(steps.app).grantPermissions(Constants.PERMISSION_RECORD);
        // The 3-second song mixes a 20 Hz bass with a 669 Hz tone, and is registered before the
        // screen opens so the player's scan finds it.
        File song = song("Bass and tone", 3, 20, 669);
        MusicLightsActivity screen = openMusicAndSelectLamp();
        // Set before recording starts, so the first buffers read already carry the tone.
        tone = 669;

        screen.findViewById(R.id.btnRecord).performClick();
        assertTrue(lampShows(255, 0, 0));
        screen.findViewById(R.id.btnRecord).performClick();
        assertTrue(RoomSteps.await(() -> lamp.count("IBP1") == 1, 2000));

        screen.findViewById(R.id.btnMusic).performClick();
        Intent player = shadowOf(screen).getNextStartedActivity();
        assertEquals(Arrays.asList(LAMP), player.getIntegerArrayListExtra("device_ids"));
        MusicVisualizerActivity songs = Robolectric.buildActivity(MusicVisualizerActivity.class, player).setup().get();
        RecyclerView list = songs.findViewById(R.id.rvSongs);
        // The song scan ends asynchronously, and the adapter appears only when it does, so the
        // wait covers both.
        assertTrue(RoomSteps.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1, 3000));
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        assertEquals("Bass and tone", ((TextView) row.itemView.findViewById(R.id.tvTitle)).getText().toString());
        // Counted here, so only commands sent after the song tap are checked.
        int before = lamp.getCommands().size();
        // A tap on the song's title block.
        ((ViewGroup) row.itemView).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Visualizer visualizer = ((BarVisualizer) songs.findViewById(R.id.barVisualizer)).getmFFTVisualizer();
        // From now on, each capture hands the screen an FFT of the song at the elapsed time.
        shadowOf(visualizer).setSource(hearing(song));
        // The lamp's brightness follows the bass as the song plays.
        assertTrue(RoomSteps.await(() -> {
            try {
                // Each poll forces one capture, as no real capture timer runs.
                shadowOf(visualizer).triggerDataCapture();
            } catch (IllegalStateException released) {
                // The song ended and the screen released its visualizer: what it sent stands.
            }
            return intensitiesAfter(before).size() > 0;
        }, 4000));
    }

    @Test
    public void theToneSetsTheColourAndSilenceBlacksTheLightOnce() throws Exception {
        shadowOf(steps.app).grantPermissions(Constants.PERMISSION_RECORD);
        MusicLightsActivity screen = openMusicAndSelectLamp();
        // Above 781 Hz the tone wraps around: 1450 Hz is taken as 669 nm, red.
        tone = 1450;
        screen.findViewById(R.id.btnRecord).performClick();
        assertTrue(lampShows(255, 0, 0));

        tone = 0;
        assertTrue(lampShows(0, 0, 0));
        // Black has been reached; this IBP0 count is the baseline for the 1.5 s that follow.
        int offs = lamp.count("IBP0");
        // The condition is never true, so this just waits the full 1.5 s while silence goes on.
        RoomSteps.await(() -> false, 1500);
        // No further IBP0 was sent, so continued silence does not repeat the black frame.
        assertEquals(offs, lamp.count("IBP0"));
        // The black frame also carries intensity 0.
        assertEquals(0, lamp.getCommands().stream().filter(c -> c.length == 8 && c[2] == 'R').reduce((a, b) -> b).get()[7]);
    }

    @Test
    public void withTheMicrophoneRefusedNothingRecords() throws Exception {
        MusicLightsActivity screen = openMusicAndSelectLamp();
        // With a rationale due, the refusal is not yet for good.
        shadowOf(steps.app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO, true);

        screen.findViewById(R.id.btnRecord).performClick();
        // Robolectric records the request; its code and names are replayed below as the user's
        // answer.
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        assertTrue(Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.RECORD_AUDIO));
        int[] refused = new int[asked.requestedPermissions.length];
        Arrays.fill(refused, PackageManager.PERMISSION_DENIED);
        // Calls the result handler directly with every permission refused, as the system would
        // after the prompt.
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, refused);
        assertEquals(screen.getString(R.string.please_provide_all_the_permissions_), ShadowToast.getTextOfLatestToast());
        // Only the system's prompt was opened.
        shadowOf(screen).getNextStartedActivity();
        assertNull(shadowOf(screen).getNextStartedActivity());

        // Refused for good: the app's settings open so that the user can allow it there.
        shadowOf(steps.app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO, false);
        // The second tap asks again, and its prompt is cleared, so the next started activity is
        // whatever the refusal opens.
        screen.findViewById(R.id.btnRecord).performClick();
        shadowOf(screen).clearNextStartedActivities();
        // Reuses the first request's code, so this relies on each record tap asking with the same
        // code.
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, refused);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(screen).getNextStartedActivity().getAction());
        // A 1-second wait, after which the lamp must have had no IBP0 command.
        RoomSteps.await(() -> false, 1000);
        assertEquals(0, lamp.count("IBP0"));
        assertEquals(R.drawable.ic_mic_on, shadowOf(((ImageView) screen.findViewById(R.id.btnRecord)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void withNoSongOnThePhoneTheListSaysSo() throws Exception {
        shadowOf(steps.app).grantPermissions(Constants.PERMISSION_RECORD);
        MusicLightsActivity screen = openMusicAndSelectLamp();
        // With SONGS empty, the media store query returns no rows.
        screen.findViewById(R.id.btnMusic).performClick();
        MusicVisualizerActivity songs = Robolectric.buildActivity(MusicVisualizerActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();

        // The empty-list view shows from the start, so wait for the scan's end, when the list gets its adapter.
        RecyclerView list = songs.findViewById(R.id.rvSongs);
        assertTrue(RoomSteps.await(() -> list.getAdapter() != null, 3000));
        assertEquals(View.VISIBLE, songs.findViewById(R.id.llNoSongs).getVisibility());
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
