/*
 * Wraps an Android BluetoothDevice together with a signal strength reading and an integer device
 * id, all of which can be changed through setters. Equality and the hash code depend only on the
 * wrapped device's address, so collections treat two wrappers with different RSSI or ids for the
 * same address as one element.
 */
package bravedex.svarochiapp.ibahn_logic.connection_logic;

import android.bluetooth.BluetoothDevice;

public class BluetoothDeviceNew {

    private BluetoothDevice bluetoothDevice;
    private int rssi;
    private int deviceId;

    public BluetoothDeviceNew() {

    }

    @Override
    public boolean equals(Object o) {
        // For another wrapper, only the addresses are compared and rssi and deviceId are ignored;
        // this requires both wrappers to hold a device.
        if (o instanceof BluetoothDeviceNew) {
            if (getBluetoothDevice().getAddress().equals(((BluetoothDeviceNew) o).getBluetoothDevice().getAddress()))
                return true;
            else return false;
        }
        // o is not a wrapper here, so Object's identity check returns false for every such
        // argument, null included.
        return super.equals(o);
    }

    @Override
    public int hashCode() {
        // Matches equals: wrappers for the same device address share a hash code.
        if (bluetoothDevice == null) return super.hashCode();
        return bluetoothDevice.getAddress().hashCode();
    }

    /**
     * deviceId keeps its default of 0 with this constructor.
     */
    public BluetoothDeviceNew(BluetoothDevice bluetoothDevice, int rssi) {
        super();
        this.bluetoothDevice = bluetoothDevice;
        this.rssi = rssi;
    }

    public BluetoothDeviceNew(BluetoothDevice bluetoothDevice, int rssi, int deviceId) {
        super();
        this.bluetoothDevice = bluetoothDevice;
        this.rssi = rssi;
        this.deviceId = deviceId;
    }

    public BluetoothDevice getBluetoothDevice() {
        return bluetoothDevice;
    }

    public int getDeviceId() {
        return deviceId;
    }

    public int getRssi() {
        return rssi;
    }

    public void setBluetoothDevice(BluetoothDevice bluetoothDevice) {
        this.bluetoothDevice = bluetoothDevice;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    @Override
    public String toString() {
        // Appends the RSSI to the device's own string form, e.g. "<device> RSSI: -60".
        return bluetoothDevice.toString() + " RSSI: " + rssi;
    }

}
