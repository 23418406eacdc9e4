/*
 * Reacts to a scheduled broadcast by briefly sounding a ringtone and passing the same intent on to
 * AlarmService. The default alarm tone is used when one exists, otherwise the notification tone.
 * The service is started while a wake lock is held, and the ringtone is stopped after a two-second
 * pause on the receiving thread.
 */
package bravedex.svarochiapp.receiver;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.util.Log;

import androidx.legacy.content.WakefulBroadcastReceiver;

public class MyScheduler extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d("MyAlarmScheduler", "Alarm just fired");

        Uri alarmUri;
        Ringtone ringtone;
        alarmUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
        // With no default alarm URI, the notification sound is used instead. In either branch, a
        // null Ringtone is simply not played.
        if (alarmUri == null) {
            alarmUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            ringtone = RingtoneManager.getRingtone(context, alarmUri);
            if (ringtone != null) {
                ringtone.play();
            }

        }else {
            ringtone = RingtoneManager.getRingtone(context, alarmUri);
            if (ringtone != null) {
                ringtone.play();
            }

        }

        // The incoming intent is reused with only its component replaced, so any extras it carries
        // reach AlarmService.
        ComponentName comp = new ComponentName(context.getPackageName(),
                AlarmService.class.getName());
        // Start the service, keeping the device awake while it is launching.
        WakefulBroadcastReceiver.startWakefulService(context, (intent.setComponent(comp)));
        setResultCode(Activity.RESULT_OK);

        try {
            Thread.sleep(2000);
            if (ringtone != null) {
                ringtone.stop();
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

    }
}
