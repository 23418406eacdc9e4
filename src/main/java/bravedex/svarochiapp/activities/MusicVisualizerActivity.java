/*
 * Plays audio files found in the device's media store and forwards visualizer color and intensity
 * values to a list of mesh devices. A background thread fills the song list for the adapter. Item
 * clicks, next, previous and completion all go through playSong, which replaces the MediaPlayer
 * and attaches the bar visualizer once the player is prepared. Visualizer values arrive on the
 * default EventBus as an Integer intensity or a three-element int array. They are received only
 * between onResume and onPause, and only acted on while playing. A second bus,
 * SvarochiApplication.bus, delivers mesh connection events that close the screen when the bridge
 * is lost.
 */
package bravedex.svarochiapp.activities;

import android.content.ContentResolver;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.SeekBar;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.adapters.SongsAdapter;
import bravedex.svarochiapp.base.BaseCsrActivity;
import bravedex.svarochiapp.base.SvarochiApplication;
import bravedex.svarochiapp.databinding.ActivityMusicVisualizerBinding;
import bravedex.svarochiapp.ibahn_logic.Data;
import bravedex.svarochiapp.ibahn_logic.DataSender;
import bravedex.svarochiapp.interfaces.IRecyclerViewClickListener;
import bravedex.svarochiapp.meshtopology.events.MeshSystemEvent;
import bravedex.svarochiapp.model.svarochi.Song;
import bravedex.svarochiapp.utils.Log;
import bravedex.svarochiapp.utils.views.DateUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MusicVisualizerActivity extends BaseCsrActivity implements IRecyclerViewClickListener, MediaPlayer.OnCompletionListener {
    private static final String TAG = MusicVisualizerActivity.class.getSimpleName();

    // Fire an event for the visualizer
    public static void fireIntensityEvent(int intensity) {
        // Posts the intensity boxed as an Integer, so onEvent(Object) takes its intensity branch;
        // the value is only used by the next color send.
        Log.e(TAG, "fireIntensityEvent " + intensity);
        EventBus.getDefault().post(intensity);
    }

    // Fire an event for the visualizer
    public static void fireRGBEvent(int rgb[]) {
        // Posts the array itself; onEvent only acts on arrays of exactly three values, read as
        // red, green and blue, and ignores any other length.
        Log.e(TAG, "fireRGBEvent " + Arrays.toString(rgb));
        EventBus.getDefault().post(rgb);
    }

    private ActivityMusicVisualizerBinding mBinding;
    private List<Song> mSongList;
    private SongsAdapter mAdapter;
    /**
     * Created here so play or pause before any song is chosen has a player to call. playSong
     * releases and replaces it for every song, and onDestroy sets it to null, which the seek-bar
     * thread and onEvent check.
     */
    private MediaPlayer mMediaPlayer = new MediaPlayer();
    /**
     * Index into the adapter's list of the current song; next, previous and completion wrap around
     * at both ends.
     */
    private int playingPosition;
    /**
     * Ids from the "device_ids" extra; it stays null when the extra is absent. Every color send
     * and the stop command go to each id.
     */
    private ArrayList<Integer> mDeviceIds;
    /**
     * Last value from an Integer event, read when each delayed color send runs.
     */
    private int mIntensity;
    private int mColor;
    /**
     * Latest color components. The delayed senders read these fields when they fire, so a newer
     * color arriving within the 200 ms delay is the one sent.
     */
    private int rValue;
    private int gValue;
    private int bValue;

    private void setAdapter() {
        mAdapter = new SongsAdapter(this, mSongList, this);
        mBinding.rvSongs.setAdapter(mAdapter);
        // Shows the empty-state layout when the list has no songs. It runs again once loading
        // ends, so an empty library still shows it.
        mBinding.llNoSongs.setVisibility(mAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
    }

    private void setBundleData() {
        if (getIntent() != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                if (bundle.containsKey("device_ids")) {
                    mDeviceIds = bundle.getIntegerArrayList("device_ids");
                }
            }
        }
    }

    private void setListeners() {
        setSupportActionBar(mBinding.toolbar);
        mBinding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void setReferences() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mBinding.rvSongs.setItemAnimator(new DefaultItemAnimator());
        mBinding.rvSongs.setHasFixedSize(true);
        mBinding.rvSongs.setLayoutManager(mLayoutManager);
        mBinding.mediaSeekBar.getProgressDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        mBinding.mediaSeekBar.getThumb().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
    }

    public void actionNext(View view) {
        // -1 is treated as nothing selected. Otherwise moves forward and wraps: with five songs,
        // position 4 goes to 0.
        if (playingPosition == -1) return;
        if (playingPosition < (mAdapter.getList().size() - 1))
            playingPosition++;
        else playingPosition = 0;
        playSongAtPosition(playingPosition);
    }

    public void actionPlayPause(View view) {
        try {
            if (mMediaPlayer != null) {
                if (mMediaPlayer.isPlaying()) {
                    // The visualizer is detached before pausing and attached again after starting,
                    // so it follows the player's state. sentCount restarts each time playback
                    // resumes.
                    releaseVisualizer();
                    mMediaPlayer.pause();
                    mBinding.ibPlayPause.setImageResource(R.drawable.ic_play_arrow);
                } else {
                    sentCount = 0;
                    mMediaPlayer.start();
                    setVisualizer();
                    mBinding.ibPlayPause.setImageResource(R.drawable.ic_pause);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void actionPrev(View view) {
        // Moves back and wraps: with five songs, position 0 goes to 4.
        if (playingPosition == -1) return;
        if (playingPosition > 0)
            playingPosition--;
        else playingPosition = mAdapter.getList().size() - 1;
        playSongAtPosition(playingPosition);
    }

    public void getSeekBarStatus() {
        // Polls the player every 100 ms on its own thread and moves the seek bar until the
        // position reaches the duration read at start. It reads the mMediaPlayer field on each
        // pass, so the loop returns once onDestroy nulls it. Any exception ends the thread
        // quietly.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (mMediaPlayer != null) {
                    if (mMediaPlayer.isPlaying()) {
                        int duration = mMediaPlayer.getDuration();
                        int currentPosition = 0;
                        // Max is in milliseconds, matching getCurrentPosition and seekTo.
                        mBinding.mediaSeekBar.setMax(duration);
                        while (mMediaPlayer != null && (currentPosition < duration)) {
                            try {
                                Thread.sleep(100);
                                if (mMediaPlayer == null)
                                    return;
                                currentPosition = mMediaPlayer.getCurrentPosition();
                            } catch (Exception e) {
                                return;
                            }
                            mBinding.mediaSeekBar.setProgress(currentPosition);
                        }
                    }
                }
            }
        }).start();
        mBinding.mediaSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            int lastProgress = 0;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags by the user seek the player; progress set by the polling thread just
                // updates the time text. Seeking while paused also resumes playback through
                // actionPlayPause.
                if (fromUser) {
                    if (mMediaPlayer != null) {
                        mMediaPlayer.seekTo(progress);
                        if (!mMediaPlayer.isPlaying()) {
                            actionPlayPause(mBinding.ibPlayPause);
                        }
                    }
                }
                // Runs for every change, user or not, so the elapsed-time label tracks the bar.
                mBinding.tvTimeCurrent.setText(DateUtils.milliSecondsToTimerHMS(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    public void getSongList() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Cursor songCursor = null;
                try {
                    // A fresh list is made before the query. Entries are appended only inside
                    // runnables posted to the UI thread.
                    mSongList = new ArrayList<>();
                    ContentResolver contentResolver = getContentResolver();
                    // A null projection returns all columns of external audio. The indexes of the
                    // four columns used are looked up once, before the loop.
                    songCursor = contentResolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null, null, null);
                    if (songCursor != null && songCursor.moveToFirst()) {
                        int titleColumn = songCursor.getColumnIndex(MediaStore.Audio.Media.TITLE);
                        int idColumn = songCursor.getColumnIndex(MediaStore.Audio.Media._ID);
                        int artistColumn = songCursor.getColumnIndex(MediaStore.Audio.Media.ARTIST);
                        int dataColumn = songCursor.getColumnIndex(MediaStore.Audio.Media.DATA);
                        do {
                            final Song song = new Song();
                            song.id = songCursor.getLong(idColumn);
                            song.path = songCursor.getString(dataColumn);
                            MediaMetadataRetriever mediaMetadataRetriever;
                            mediaMetadataRetriever = new MediaMetadataRetriever();
                            try {
                                // Rows whose path the retriever rejects are skipped. In a
                                // do-while, continue jumps to the moveToNext condition, so the
                                // loop still advances.
                                mediaMetadataRetriever.setDataSource(song.path);
                            } catch (IllegalArgumentException e) {
                                e.printStackTrace();
                                mediaMetadataRetriever.release();
                                continue;
                            }
                            song.duration = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                            song.title = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE);
                            song.artist = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST);
                            song.author = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_AUTHOR);
                            song.date = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DATE);
                            song.genre = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_GENRE);
                            song.albumArtist = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ALBUMARTIST);
                            song.composer = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_COMPOSER);
                            mediaMetadataRetriever.release();
                            // Embedded tags win; the media store title and artist are used only
                            // when the tag is missing or empty.
                            if (TextUtils.isEmpty(song.title))
                                song.title = songCursor.getString(titleColumn);
                            if (TextUtils.isEmpty(song.artist))
                                song.artist = songCursor.getString(artistColumn);
                            // The per-song runnables are posted in cursor order and run in that
                            // order, so the list keeps the cursor order.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The first song found creates the adapter. Later songs notify
                                    // an insertion at the index of the song added on the UI thread.
                                    mSongList.add(song);
                                    if (mAdapter == null) {
                                        setAdapter();
                                    } else {
                                        mAdapter.notifyItemInserted(mSongList.size() - 1);
                                    }
                                }
                            });
                        }
                        while (songCursor.moveToNext());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (songCursor != null) songCursor.close();
                    // Runs on success, failure or an empty library. It is posted after every
                    // per-song runnable, so setAdapter here rebuilds the adapter over the complete
                    // list and updates the empty view before the progress dialog closes.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            setAdapter();
                            hideProgressDialog();
                        }
                    });
                }
            }
        }).start();
    }

    protected void init() {
        // Registers on the application bus for mesh events until onDestroy. The visualizer
        // EventBus registration follows onResume and onPause instead.
        SvarochiApplication.bus.register(this);
        setBundleData();
        setReferences();
        setListeners();
        // Loading starts last, after the RecyclerView has its layout manager.
        getSongList();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        Log.e(TAG, "" + playingPosition);
        // Advances like actionNext: with five songs, completion at index 4 plays index 0.
        if (playingPosition < (mAdapter.getList().size() - 1)) {
            playSong(++playingPosition);
        } else {
            playSong(playingPosition = 0);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_music_visualizer);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mBinding.setContext(this);
        try {
            // Exceptions from setup are printed and the activity stays open.
            init();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        try {
            // All steps share one try, so a failure in an earlier step skips the later ones;
            // super.onDestroy runs regardless.
            SvarochiApplication.bus.unregister(this);
            mBinding.barVisualizer.release();
            if (mMediaPlayer != null) {
                mMediaPlayer.stop();
                mMediaPlayer.release();
                // Nulling lets the seek-bar thread and onEvent see that playback is over.
                mMediaPlayer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * The Object parameter means every event type posted on the default EventBus reaches this
     * method, on the main thread. Events are dropped unless a player exists and is playing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Object o) {
        Log.e("BaseVisualizer onEvent", "start");
        if (o != null && mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            if (o instanceof int[]) {
                Log.e("BaseVisualizer onEvent", "color");
                int[] color = (int[]) o;
                if (color.length == 3) {
                    rValue = color[0];
                    gValue = color[1];
                    bValue = color[2];
                    // Blue is rescaled from 0–255 to 0–75 with truncation: 255 becomes 75, and 128
                    // becomes 37 (128 / 255 * 75 = 37.6).
                    bValue = (int) (bValue / 255.0f * 75);
                    mColor = Color.rgb(rValue, gValue, bValue);

                    Log.e("BaseVisualizer onEvent", "Applying color/intensity " + mIntensity + " " + rValue + " " + gValue + " " + bValue);

                    // For each device the "IBP0" command goes out at once and the color 200 ms
                    // later, through a Handler on the main thread. All devices are scheduled in
                    // the same pass, so their delayed sends are all queued about 200 ms after this
                    // event.
                    for (final int deviceId : mDeviceIds) {
                        DataSender.sendData("IBP0", deviceId);
                        Log.e("BaseVisualizer onEventThread", ++sentCount + " Power Off");

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Intensity and color are read when the runnable runs, not when it
                                // was posted.
                                DataSender.sendData(deviceId, Data.COLOR.getDataValue(mIntensity, rValue, gValue, bValue), rValue, gValue, bValue, -1, mIntensity, "", false);
                                Log.e("BaseVisualizer onEventThread", ++sentCount + " Color");
                                Log.e("BaseVisualizer onEvent", "Applying color/intensity DeviceId: " + deviceId + " Intensity: " + mIntensity + " Red: " + rValue + " Green: " + gValue + " Blue: " + bValue);
                            }
                        }, 200);

                    }
                }
            } else if (o instanceof Integer) {
                Log.e("BaseVisualizer onEvent", "intensity");
                // Only stored; nothing is sent until the next color event.
                mIntensity = (int) o;

            }
        }
    }

    /**
     * Counter used only in log lines; reset to zero each time playback starts.
     */
    int sentCount = 0;

    @Override
    public void onItemClick(int position) {
        playSongAtPosition(playingPosition = position);
    }

    @Override
    protected void onPause() {
        // Unregistering here means visualizer events are received only while the screen is in the
        // foreground.
        EventBus.getDefault().unregister(this);
        super.onPause();
        // Pausing here mirrors actionPlayPause: the icon shows play and the visualizer is
        // released.
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mBinding.ibPlayPause.setImageResource(R.drawable.ic_play_arrow);
            mMediaPlayer.pause();
            releaseVisualizer();
        }
    }

    @Override
    protected void onResume() {
        EventBus.getDefault().register(this);
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mBinding.ibPlayPause.setImageResource(R.drawable.ic_play_arrow);
            mMediaPlayer.pause();
            releaseVisualizer();
        }
        // After pausing, every listed device is sent the "IBP1" command, once per stop.
        for (int deviceId : mDeviceIds) {
            DataSender.sendData("IBP1", deviceId);
        }
    }

    public void playSong(int position) {
        Log.e(TAG, "" + position);
        final Song song = mAdapter.getItemAtPosition(position);
        try {
            // The old player is released and a new one built for each song, so the data source,
            // listeners and audio session are new each time. The visualizer is attached to the new
            // session in onPrepared.
            mMediaPlayer.release();
            mMediaPlayer = null;
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setDataSource(song.getPath());
            mMediaPlayer.setOnCompletionListener(this);
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // Starting playback, the visualizer, the controller bar, the end time and the
                    // seek-bar thread all wait for preparation, because the duration is only valid
                    // on a prepared player.
                    sentCount = 0;
                    mMediaPlayer.start();
                    releaseVisualizer();
                    setVisualizer();
                    String title = song.title;
                    mBinding.llMediaController.setVisibility(View.VISIBLE);
                    mBinding.tvPlayerTitle.setText(title);
                    mBinding.ibPlayPause.setImageResource(R.drawable.ic_pause);
                    mBinding.mediaSeekBar.setProgress(0);
                    getDurationTimer();
                    getSeekBarStatus();
                    // Cleared after the first call so a later preparation of this player does not
                    // run this block again.
                    mMediaPlayer.setOnPreparedListener(null);
                }
            });
            // Preparation runs asynchronously. If setDataSource throws, for example on a bad path,
            // the error is only printed and the new player never starts.
            mMediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void playSongAtPosition(int position) {
        playingPosition = position;
        playSong(playingPosition);
    }

    @com.squareup.otto.Subscribe
    public void onEvent(MeshSystemEvent event) {
        // Closes the screen when the bridge is disconnected or scanning again; a connected event
        // is only logged.
        switch (event.what) {
            case SCANNING_BRIDGE:
                Log.e(TAG, "Bridge disconnected again scanning");
                finish();
                break;
            case BRIDGE_CONNECTED:
                Log.e(TAG, "onConnected");
                break;
            case BRIDGE_DISCONNECTED:
                Log.e(TAG, "onDisconnected");
                finish();
                break;
        }
    }

    private void setVisualizer() {
        if (mMediaPlayer != null) {
            mBinding.barVisualizer.setDensity(70);
            // Attaches the bar view to the current player's audio session in FFT mode. It has to
            // run again for each new player, since the session belongs to that player.
            mBinding.barVisualizer.setPlayer(mMediaPlayer, mMediaPlayer.getAudioSessionId());
            mBinding.barVisualizer.setFFTVisualizer();
        }
    }

    private void releaseVisualizer() {
        mBinding.barVisualizer.release();
    }

    public void getDurationTimer() {
        // Only called from onPrepared, where the duration is known.
        mBinding.tvEndTime.setText(DateUtils.milliSecondsToTimerHMS(mMediaPlayer.getDuration()));
    }
}
