package bravedex.svarochiapp.ota.lot.receivers;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Tells the listener when Bluetooth has been switched on or off. Register it for
 * BluetoothAdapter.ACTION_STATE_CHANGED.
 */
public class BluetoothStateReceiver extends BroadcastReceiver {

    public interface BroadcastReceiverListener {
        void onBluetoothEnabled();

        void onBluetoothDisabled();
    }

    private final BroadcastReceiverListener listener;

    public BluetoothStateReceiver(BroadcastReceiverListener listener) {
        this.listener = listener;
    }

    /**
     * The passing states (turning on, turning off) are not reported.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        if (!BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())) {
            return;
        }
        switch (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)) {
            case BluetoothAdapter.STATE_ON:
                listener.onBluetoothEnabled();
                break;
            case BluetoothAdapter.STATE_OFF:
                listener.onBluetoothDisabled();
                break;
            default:
                break;
        }
    }
}
