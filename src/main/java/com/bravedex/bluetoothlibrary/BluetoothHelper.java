package com.bravedex.bluetoothlibrary;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

/**
 * The app's Bluetooth switchboard: whether Bluetooth and location are on, and asking the user to
 * switch them on. Results of those requests come back through onActivityResult, which the
 * activity passes on.
 */
public class BluetoothHelper {

    private static final int REQUEST_ENABLE_BLUETOOTH = 9001;
    private static final int REQUEST_ENABLE_GPS = 9002;

    public interface BluetoothEnableListener {
        void onBluetoothResult(boolean isEnabled);
    }

    public interface GpsEnableListener {
        void onGpsResult(boolean gpsEnabled);
    }

    private static BluetoothHelper sharedInstance;

    private final Context context;
    /**
     * CSR mesh lights are found by Bluetooth LE scans, which Android serves only while location is
     * on; outside this mode location is not needed for Bluetooth.
     */
    private boolean csrMode;
    private BluetoothEnableListener bluetoothEnableListener;
    private GpsEnableListener gpsEnableListener;

    private BluetoothHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized BluetoothHelper getSharedInstance(Context context) {
        if (sharedInstance == null) {
            sharedInstance = new BluetoothHelper(context);
        }
        return sharedInstance;
    }

    public void setCsrMode(boolean csrMode) {
        this.csrMode = csrMode;
    }

    /**
     * Null on a device without Bluetooth.
     */
    public BluetoothAdapter getBluetoothAdapter() {
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        return manager != null ? manager.getAdapter() : null;
    }

    public boolean isBluetoothEnabled() {
        BluetoothAdapter adapter = getBluetoothAdapter();
        return adapter != null && adapter.isEnabled();
    }

    /**
     * Whether location is on as far as Bluetooth needs it: always true outside CSR mode.
     */
    public boolean isGpsEnabled(Context context) {
        if (!csrMode) {
            return true;
        }
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return locationManager != null && locationManager.isLocationEnabled();
    }

    /**
     * Shows the system prompt to switch Bluetooth on; the listener hears the outcome.
     */
    public void requestBluetoothEnable(Activity activity, BluetoothEnableListener listener) {
        if (isBluetoothEnabled()) {
            listener.onBluetoothResult(true);
            return;
        }
        bluetoothEnableListener = listener;
        activity.startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), REQUEST_ENABLE_BLUETOOTH);
    }

    /**
     * Opens the location settings; the listener hears whether location is on on return.
     */
    public void requestGpsEnable(Activity activity, GpsEnableListener listener) {
        if (isGpsEnabled(activity)) {
            listener.onGpsResult(true);
            return;
        }
        gpsEnableListener = listener;
        activity.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), REQUEST_ENABLE_GPS);
    }

    /**
     * Results of other requests are left alone.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_ENABLE_BLUETOOTH && bluetoothEnableListener != null) {
            BluetoothEnableListener listener = bluetoothEnableListener;
            bluetoothEnableListener = null;
            listener.onBluetoothResult(resultCode == Activity.RESULT_OK || isBluetoothEnabled());
        } else if (requestCode == REQUEST_ENABLE_GPS && gpsEnableListener != null) {
            GpsEnableListener listener = gpsEnableListener;
            gpsEnableListener = null;
            listener.onGpsResult(isGpsEnabled(context));
        }
    }
}
