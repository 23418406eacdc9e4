/*
 * Contract between the Bluetooth layer and the mesh library: it passes raw notification and advert
 * bytes in for parsing into an AdvertType, and reports connection, disconnection, failure and
 * timeout changes.
 */
package bravedex.svarochiapp.meshtopology.librarymanager;

import android.bluetooth.BluetoothDevice;

import com.calterex.csrmesh2.AdvertType;

public interface IMeshLibraryManager {

    void processMeshNotification(byte[] data);

    AdvertType getMeshAdvertType(byte[] data);

    AdvertType processMeshAdvert(byte[] data,int advertRssi);

    void notifyAdvertData(BluetoothDevice bluetoothDevice, int rssi);

    void notifyAfterTimeout(long bleTimeOut);

    void cancelTimeout();

    void connectionFailed();

    void bluetoothConnected(String bmAddress);

    void bluetoothDisconnected();
}
