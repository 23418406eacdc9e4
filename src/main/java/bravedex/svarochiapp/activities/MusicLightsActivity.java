/*
 * Shows the RGB lights and light groups of one room so the user can pick some, then drives the
 * picked lights from sound. There are two paths, chosen by permission request code. Code 6 toggles
 * microphone capture, where each throttled buffer becomes a color and intensity sent to every
 * selected light. Code 3 opens MusicVisualizerActivity with the selected ids. Mesh bus events that
 * report the bridge lost close the screen, and pausing or stopping the screen ends capture.
 */
package bravedex.svarochiapp.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.adapters.MusicLightsAdapter;
import bravedex.svarochiapp.audio.calculators.AudioCalculator;
import bravedex.svarochiapp.audio.core.Callback;
import bravedex.svarochiapp.audio.core.Recorder;
import bravedex.svarochiapp.audio.visualizer.VisualizerUtils;
import bravedex.svarochiapp.base.BaseCsrActivity;
import bravedex.svarochiapp.base.SvarochiApplication;
import bravedex.svarochiapp.database.AppDatabase;
import bravedex.svarochiapp.database.enitities.AssociatedDevice;
import bravedex.svarochiapp.database.enitities.CustomGroup;
import bravedex.svarochiapp.databinding.ActivityMusicLightsBinding;
import bravedex.svarochiapp.ibahn_logic.Data;
import bravedex.svarochiapp.ibahn_logic.DataSender;
import bravedex.svarochiapp.meshtopology.events.MeshSystemEvent;
import bravedex.svarochiapp.model.devices.PairedAndGroupRGBLightListModel;
import bravedex.svarochiapp.utils.Constants;
import bravedex.svarochiapp.utils.Log;
import bravedex.svarochiapp.utils.permissionhelper.PermissionHelper;

import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class MusicLightsActivity extends BaseCsrActivity implements PermissionHelper.IPermissionCallback {

    private static final String TAG = "MusicLightsActivity";
    private ActivityMusicLightsBinding mBinding;
    private int roomId;
    private List<PairedAndGroupRGBLightListModel> associatedDevicesAndGroups;
    private MusicLightsAdapter musicLightsAdapter;
    private boolean isRecording = false;
    private PermissionHelper mPermissionHelper;

    private void init() {
        // The room id comes from the "place_id" extra and is 0 when absent; both database queries
        // in setAdapter filter by it, so it must be read first.
        roomId = getIntent().getIntExtra("place_id", 0);
        // Registration here is matched by the unregister in onDestroy; without it onEvent would
        // never receive mesh events.
        SvarochiApplication.bus.register(this);
        setSupportActionBar(mBinding.toolbar);
        mBinding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mBinding.rvLights.setLayoutManager(new LinearLayoutManager(this));
        setAdapter();
    }

    private void initRecordPermissions() {
        // Each request replaces mPermissionHelper, so onRequestPermissionsResult and
        // onPermissionDeniedBySystem always act on the latest request; the request code 6 routes a
        // grant to the recording toggle.
        mPermissionHelper = new PermissionHelper(this, Constants.PERMISSION_RECORD, 6);
        mPermissionHelper.request(this);
    }

    private void initStoragePermissions() {
        // Request code 3 routes a grant to the visualizer launch in onPermissionGranted.
        mPermissionHelper = new PermissionHelper(this, Constants.PERMISSION_RECORD, 3);
        mPermissionHelper.request(this);
    }

    private void setAdapter() {
        // Single devices are added before groups, so list positions run devices first, then
        // groups.
        associatedDevicesAndGroups = new ArrayList<>();
        List<AssociatedDevice> associatedDevices = AppDatabase.get1024OrPlusAssociatedRGBDevicesForPlaceId(roomId);
        List<CustomGroup> customGroups = AppDatabase.get1024OrPlusRGBLightGroupsForPlace(roomId);
        for (AssociatedDevice ad : associatedDevices) {
            associatedDevicesAndGroups.add(new PairedAndGroupRGBLightListModel(ad));
        }
        for (CustomGroup cg : customGroups) {
            associatedDevicesAndGroups.add(new PairedAndGroupRGBLightListModel(cg));
        }
        // The list is created just above, so only the size test decides the branch; with no lights
        // the action buttons are hidden and the empty-state text is shown instead.
        if (associatedDevicesAndGroups != null && associatedDevicesAndGroups.size() > 0) {
            musicLightsAdapter = new MusicLightsAdapter(this, associatedDevicesAndGroups);
            mBinding.rvLights.setAdapter(musicLightsAdapter);
            mBinding.llBtns.setVisibility(View.VISIBLE);
            mBinding.tvNoLights.setVisibility(View.GONE);
        } else {
            mBinding.llBtns.setVisibility(View.GONE);
            mBinding.tvNoLights.setVisibility(View.VISIBLE);
        }
    }

    private Recorder mRecorder;
    private long mLastRecordingCallbackTime = 0;

    private void startRecording() {
        // Guard keeps a second tap from creating a second recorder while one is running.
        if (isRecording) {
            return;
        }
        // Stops and drops any leftover recorder before building a fresh one bound to the shared
        // callback.
        if (mRecorder != null) {
            mRecorder.stop();
            mRecorder = null;
        }
        mRecorder = new Recorder(callback);
        mRecorder.start();
        isRecording = true;
        mBinding.btnRecord.setImageResource(R.drawable.ic_mic_off);
        // The icon is set now and again via post, so it is reapplied after UI work already queued
        // on the button.
        mBinding.btnRecord.post(new Runnable() {
            @Override
            public void run() {
                mBinding.btnRecord.setImageResource(R.drawable.ic_mic_off);
            }
        });
        mBinding.flSelectLights.setClickable(true);
        // While recording, taps on the selection overlay only show the please-stop-recording
        // message; stopRecording removes this listener and the clickability.
        mBinding.flSelectLights.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showToast(getString(R.string.please_stop_recording));
            }
        });
    }

    private void stopRecording() {
        // Both onPause and onStop call this, so the guard turns the second call into a no-op.
        if (!isRecording) {
            return;
        }
        if (mRecorder != null) {
            mRecorder.stop();
        }
        // onBufferAvailable is synchronized on the same callback object, so this waits for any
        // buffer being handled to finish; after it, no new color posts can be queued.
        synchronized (callback) {
            isRecording = false;
        }
        // Drops color updates still waiting their 200 ms delay, so none arrive after the "IBP1"
        // commands below.
        mColorHandler.removeCallbacksAndMessages(null);
        for (int i = 0; i < musicLightsAdapter.getSelectedLightsIds().size(); i++) {
            DataSender.sendData("IBP1", musicLightsAdapter.getSelectedLightsIds().get(i));
        }
        mBinding.btnRecord.setImageResource(R.drawable.ic_mic_on);
        mBinding.btnRecord.post(new Runnable() {
            @Override
            public void run() {
                mBinding.btnRecord.setImageResource(R.drawable.ic_mic_on);
            }
        });
        mBinding.flSelectLights.setOnClickListener(null);
        mBinding.flSelectLights.setClickable(false);
    }

    /**
     * Starts at 255 rather than 0, so the first silent buffer still sends black once.
     */
    private int lastIntensity = 255;

    /**
     * Runs the delayed color sends on the main thread.
     */
    private final Handler mColorHandler = new Handler(Looper.getMainLooper());

    /**
     * Shared recorder callback; isRecording is read here and cleared in stopRecording under this
     * object's lock.
     */
    private Callback callback = new Callback() {
        @Override
        public synchronized void onBufferAvailable(byte[] bytes) {
            // Buffers that arrive after stopRecording cleared the flag are ignored.
            if (!isRecording) {
                return;
            }
            // Throttle: handle at most one buffer every 400 ms
            if (SystemClock.elapsedRealtime() - mLastRecordingCallbackTime < 400) {
                return;
            }
            // The timestamp is taken before the empty-buffer check, so an empty buffer still uses
            // up the current 400 ms window.
            mLastRecordingCallbackTime = SystemClock.elapsedRealtime();
            if (bytes == null || bytes.length <= 0) {
                return;
            }
            try {
                Log.e("BaseVisualizer", " mFFTVisualizerBytes.length " + bytes.length + " byting 0 avByting 0");

                AudioCalculator audioCalculator = new AudioCalculator(bytes);
                double frequency = audioCalculator.getFrequency();
                // Folds large frequencies into 0..780, for example 1000 becomes 219, before the
                // value is turned into a color.
                if(frequency > 781){
                    frequency %= 781;
                }
                Log.e(TAG, "BaseVisulizer Frequency: " + frequency);
                int[] rgb = VisualizerUtils.waveLengthToRGB(Math.abs(frequency));
                // Scale blue down to the 0..75 range
                rgb[2] = rgb[2] * 75 / 255;
                // Intensity derived from the first sample; silence maps to 0
                int intensity = bytes[0];
                // bytes[0] is a signed byte, -128..127; nonzero values are shifted by 128, so 10
                // gives 138 and -1 gives 127, while -128 also ends at 0 and counts as silence.
                if (intensity != 0) {
                    intensity += 128;
                }
                // Silence forces black whatever color the frequency produced.
                if (intensity == 0) {
                    rgb = new int[]{0, 0, 0};
                }
                // Consecutive silent buffers send nothing; only the first one after sound blacks
                // the lights out.
                if (lastIntensity == 0 && intensity == 0) {
                    return;
                }
                lastIntensity = intensity;
                Log.e("BaseVisualizer", "onWaveFormDataCapture bytes.length " + bytes.length + " byting 0.0 avByting 0");

                // The blue channel was scaled just above, so 255 becomes 75 and 128 becomes 37 by
                // integer division.
                for (int i = 0; i < musicLightsAdapter.getSelectedLightsIds().size(); i++) {
                    final int deviceId = musicLightsAdapter.getSelectedLightsIds().get(i);
                    // The loop values are copied into finals so the delayed Runnable can capture
                    // them.
                    final int intensityCopy = intensity;
                    final int[] rgbCopy = rgb;
                    // "IBP0" is sent at once and the color payload for the same device follows 200
                    // ms later via mColorHandler.
                    DataSender.sendData("IBP0", deviceId);
                    Log.e("BaseVisualizer onEventThread", "Applying power off DeviceId: " + deviceId);
                    mColorHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            byte[] data = Data.COLOR.getDataValue(intensityCopy, rgbCopy[0], rgbCopy[1], rgbCopy[2]);
                            DataSender.sendData(deviceId, data, rgbCopy[0], rgbCopy[1], rgbCopy[2], -1, intensityCopy, "", false);
                            Log.e("BaseVisualizer onEvent", "Applying color/intensity DeviceId: " + deviceId + " Intensity: " + intensityCopy + " Red: " + rgbCopy[0] + " Green: " + rgbCopy[1] + " Blue: " + rgbCopy[2]);
                        }
                    }, 200);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    };

    /**
     * Bound from the layout; launching the visualizer is refused while capture is running.
     */
    public void actionMusic(View view) {
        if (isRecording) {
            showToast(getString(R.string.please_stop_recording));
            return;
        }
        initStoragePermissions();
    }

    /**
     * Recording is never started or stopped here directly; the toggle happens only after the
     * code-6 grant.
     */
    public void actionRecord(View view) {
        initRecordPermissions();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_music_lights);
        // Keeps the display on so capture and color sending are not cut off by screen timeout.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Gives the layout's data binding this activity, which the actionMusic and actionRecord
        // handlers take a View for.
        mBinding.setContext(this);
        init();
    }

    @Override
    protected void onDestroy() {
        SvarochiApplication.bus.unregister(this);
        // Stops the recorder and clears the flag directly instead of calling stopRecording.
        if (isRecording) {
            if (mRecorder != null) {
                mRecorder.stop();
                isRecording = false;
            }
        }
        mBinding.btnRecord.post(new Runnable() {
            @Override
            public void run() {
                mBinding.btnRecord.setImageResource(R.drawable.ic_mic_on);
            }
        });
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        stopRecording();
        super.onPause();
    }

    @Override
    protected void onStop() {
        stopRecording();
        super.onStop();
    }

    @Subscribe
    public void onEvent(MeshSystemEvent meshSystemEventForActivity) {
        // Only losing the bridge or rescanning for it closes the screen; a connect event is just
        // logged.
        switch (meshSystemEventForActivity.what) {
            case BRIDGE_CONNECTED:
                Log.e(TAG, "onConnected");
                break;
            case BRIDGE_DISCONNECTED:
                Log.e(TAG, "onDisconnected");
                finish();
                break;
            case SCANNING_BRIDGE:
                Log.e(TAG, "Bridge disconnected again scanning");
                finish();
                break;
        }
    }

    @Override
    public void onPermissionDenied(int requestCode, String[] permissions) {
        showToast(getString(R.string.please_provide_all_the_permissions_));
        Log.e(TAG, "onPermissionDenied: " + permissions.toString());
    }

    @Override
    public void onPermissionDeniedBySystem(int requestCode, String[] permissions) {
        showToast(getString(R.string.please_provide_all_the_permissions_));
        // Besides the message, sends the user to the app settings screen through the current
        // helper.
        mPermissionHelper.openAppSettings();
        Log.e(TAG, "onPermissionDeniedBySystem: " + permissions.toString());
    }

    @Override
    public void onIndividualPermissionGranted(int requestCode, String[] permissions) {
        Log.e(TAG, "onIndividualPermissionGranted: " + permissions.toString());
    }

    @Override
    public void onPermissionGranted(int requestCode, String[] permissions) {
        // Request code 3 comes from initStoragePermissions and code 6 from initRecordPermissions;
        // other codes do nothing.
        switch (requestCode) {
            case 3:
                // The cast to ArrayList is needed for putIntegerArrayList; without a selection
                // nothing is launched.
                ArrayList<Integer> arrDeviceIds = (ArrayList<Integer>) musicLightsAdapter.getSelectedLightsIds();
                if (arrDeviceIds == null || arrDeviceIds.size() == 0) {
                    showToast(getString(R.string.please_select_atleast_one_light));
                    return;
                }
                Intent intent = new Intent(this, MusicVisualizerActivity.class);
                Bundle bundle = new Bundle();
                bundle.putIntegerArrayList("device_ids", arrDeviceIds);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case 6:
                ArrayList<Integer> arrDeviceIds2 = (ArrayList<Integer>) musicLightsAdapter.getSelectedLightsIds();
                if (arrDeviceIds2 == null || arrDeviceIds2.size() == 0) {
                    showToast(getString(R.string.please_select_atleast_one_light));
                    return;
                }
                // Each grant for code 6 flips the capture state, so one button both starts and
                // stops it.
                if (!isRecording) {
                    startRecording();
                } else {
                    stopRecording();
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.e(TAG, "onRequestPermissionsResult: " + permissions.toString());
        // Forwards results to the latest helper so its callbacks into this activity fire; before
        // any request there is none.
        if (mPermissionHelper != null) {
            mPermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

}
