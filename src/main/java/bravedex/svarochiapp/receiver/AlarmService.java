package bravedex.svarochiapp.receiver;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.legacy.content.WakefulBroadcastReceiver;

import bravedex.svarochiapp.utils.Log;

/**
 * Started by MyScheduler when a scheduled alarm fires, with the wake lock that the receiver took.
 * It logs the alarm and gives the wake lock back, so the device may sleep again.
 */
public class AlarmService extends Service {

    private static final String TAG = "AlarmService";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d(TAG, "Alarm handled");
        if (intent != null) {
            WakefulBroadcastReceiver.completeWakefulIntent(intent);
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
