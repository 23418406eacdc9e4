/*
 * Turns mesh packets into queued GATT writes to a bridge, and rebuilds packets from the bridge's
 * notifications for MeshService. connect starts a chain of callbacks: a successful connection
 * leads to service discovery, and discovery turns on notifications for both mesh characteristics,
 * queues their descriptor writes, then reports MESSAGE_BRIDGE_CONNECTED. One queue, guarded by
 * this object's lock and the writing flag, keeps characteristic and descriptor writes one at a
 * time, and each write callback starts the next. A disconnect empties the queue, closes the GATT
 * client and reports MESSAGE_BRIDGE_DISCONNECTED.
 */
package com.calterex.csrmesh2;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.UUID;

/**
 * Bluetooth LE bearer of the mesh: a GATT connection to a bridge device and, on request, a scan
 * for mesh adverts. A mesh packet (at most 27 bytes) is written to the bridge's mesh service in
 * two characteristic writes when it is longer than 20 bytes: its first 20 bytes to
 * MTL_CONTINUATION, the rest to MTL_COMPLETE; a shorter one goes to MTL_COMPLETE alone. The bridge
 * notifies packets from the mesh the same way. Connection changes are reported to MeshService's
 * handler as MESSAGE_BRIDGE_CONNECTED / MESSAGE_BRIDGE_DISCONNECTED.
 */
public class MeshBearer extends BluetoothGattCallback {

    public static final UUID MESH_SERVICE = UUID.fromString("0000fef1-0000-1000-8000-00805f9b34fb");
    public static final UUID MTL_CONTINUATION = UUID.fromString("0000fef2-0000-1000-8000-00805f9b34fb");
    public static final UUID MTL_COMPLETE = UUID.fromString("0000fef3-0000-1000-8000-00805f9b34fb");
    static final UUID CLIENT_CONFIGURATION = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    /**
     * For example, a 27-byte packet goes as 20 bytes to MTL_CONTINUATION and then 7 bytes to
     * MTL_COMPLETE.
     */
    private static final int MAX_WRITE = 20;

    private final Context context;
    private BluetoothGatt gatt;
    /**
     * Each entry is {target, bytes}, where the target is a characteristic UUID or a descriptor;
     * writeNext tells them apart by type.
     */
    private final LinkedList<Object[]> writes = new LinkedList<>();
    /**
     * True while a write is in flight, so enqueue only starts the queue when it is idle.
     */
    private boolean writing;
    /**
     * Holds the MTL_CONTINUATION bytes that wait for the MTL_COMPLETE part ending their packet.
     */
    private byte[] notified = new byte[0];
    /**
     * Non-null only while this object's scan runs; stopScan needs the same instance.
     */
    private ScanCallback scanCallback;

    public MeshBearer(Context context) {
        this.context = context;
    }

    /** Connects to the bridge; MESSAGE_BRIDGE_CONNECTED follows once its notifications are on. */
    public void connect(BluetoothDevice bridge) {
        gatt = bridge.connectGatt(context, false, this);
    }

    public void disconnect() {
        if (gatt != null) {
            gatt.disconnect();
        }
    }

    /** Starts or stops the scan whose mesh adverts go to MeshService.processMeshAdvert. */
    public synchronized void requestScanning(boolean enabled) {
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        // If the manager, the adapter or the scanner is missing, the scanner is null and the call
        // does nothing.
        BluetoothLeScanner scanner = manager == null || manager.getAdapter() == null ? null : manager.getAdapter().getBluetoothLeScanner();
        if (scanner == null) {
            return;
        }
        // Enabling while a scan runs, or disabling when none runs, does nothing.
        if (enabled && scanCallback == null) {
            scanCallback = new ScanCallback() {
                @Override
                public void onScanResult(int callbackType, ScanResult result) {
                    MeshService service = MeshService.getInstance();
                    // Results without a scan record are skipped.
                    if (service != null && result.getScanRecord() != null) {
                        service.processMeshAdvert(result.getScanRecord().getBytes(), result.getRssi());
                    }
                }
            };
            scanner.startScan(scanCallback);
        } else if (!enabled && scanCallback != null) {
            scanner.stopScan(scanCallback);
            scanCallback = null;
        }
    }

    /** Writes one mesh packet to the bridge; dropped when no bridge is connected. */
    public synchronized void bearerSend(byte[] packet) {
        if (packet.length > MAX_WRITE) {
            enqueue(MTL_CONTINUATION, Arrays.copyOf(packet, MAX_WRITE));
            enqueue(MTL_COMPLETE, Arrays.copyOfRange(packet, MAX_WRITE, packet.length));
        } else {
            enqueue(MTL_COMPLETE, packet);
        }
    }

    private synchronized void enqueue(Object target, byte[] value) {
        writes.add(new Object[] {target, value});
        if (!writing) {
            writeNext();
        }
    }

    /** GATT allows one write at a time; the next starts when the previous one completes. */
    private synchronized void writeNext() {
        // writing follows whether a write was taken, so an empty queue ends the chain and the next
        // enqueue restarts it.
        Object[] write = writes.poll();
        writing = write != null;
        if (write == null) {
            return;
        }
        BluetoothGattService service = gatt == null ? null : gatt.getService(MESH_SERVICE);
        // With no GATT client or no mesh service, every queued write is dropped; this is how
        // packets are dropped without a bridge.
        if (service == null) {
            writes.clear();
            writing = false;
            return;
        }
        boolean started;
        if (write[0] instanceof UUID) {
            BluetoothGattCharacteristic characteristic = service.getCharacteristic((UUID) write[0]);
            // Only a GATT_SUCCESS start leads to a write callback, and that callback is what
            // advances the queue.
            started = characteristic != null
                    && gatt.writeCharacteristic(characteristic, (byte[]) write[1], BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT) == BluetoothGatt.GATT_SUCCESS;
        } else {
            started = gatt.writeDescriptor((BluetoothGattDescriptor) write[0], (byte[]) write[1]) == BluetoothGatt.GATT_SUCCESS;
        }
        // A write that never started gets no callback, so the next one is tried now; otherwise the
        // queue would stall with writing still true.
        if (!started) {
            writeNext();
        }
    }

    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) {
            gatt.discoverServices();
        } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
            // bearerSend can run on other threads, so the queue is reset under the same lock.
            synchronized (this) {
                writes.clear();
                writing = false;
            }
            gatt.close();
            report(MeshConstants.MESSAGE_BRIDGE_DISCONNECTED, gatt);
        }
    }

    @Override
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
        BluetoothGattService service = gatt.getService(MESH_SERVICE);
        if (status != BluetoothGatt.GATT_SUCCESS || service == null) {
            gatt.disconnect();
            return;
        }
        // The bridge notifies on both characteristics, so both must be enabled or no packet can be
        // rebuilt.
        for (UUID uuid : new UUID[] {MTL_CONTINUATION, MTL_COMPLETE}) {
            BluetoothGattCharacteristic characteristic = service.getCharacteristic(uuid);
            if (characteristic == null || !gatt.setCharacteristicNotification(characteristic, true)) {
                // Disconnecting leads to onConnectionStateChange, which reports
                // MESSAGE_BRIDGE_DISCONNECTED.
                gatt.disconnect();
                return;
            }
            BluetoothGattDescriptor configuration = characteristic.getDescriptor(CLIENT_CONFIGURATION);
            if (configuration != null) {
                // Descriptor writes share the packet queue, so they never overlap with a packet
                // write.
                enqueue(configuration, BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            }
        }
        report(MeshConstants.MESSAGE_BRIDGE_CONNECTED, gatt);
    }

    @Override
    public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        // The status is not checked: a failed write still advances the queue.
        writeNext();
    }

    @Override
    public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        writeNext();
    }

    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value) {
        byte[] packet;
        synchronized (this) {
            // The new value is appended to any continuation bytes held so far, for example 20 held
            // bytes plus 7 new ones make 27.
            byte[] joined = Arrays.copyOf(notified, notified.length + value.length);
            System.arraycopy(value, 0, joined, notified.length, value.length);
            if (MTL_CONTINUATION.equals(characteristic.getUuid())) {
                notified = joined;
                return;
            }
            // Clearing the buffer here means the next packet starts empty; a packet of 20 bytes or
            // fewer arrives as MTL_COMPLETE alone.
            notified = new byte[0];
            packet = joined;
        }
        // The packet is handed over outside the lock, so MeshService's processing does not block
        // new notifications.
        MeshService service = MeshService.getInstance();
        if (service != null) {
            service.processMeshNotification(packet);
        }
    }

    /**
     * Sends the bridge's address under BRIDGEADDRESS; when there is no service or no handler,
     * nothing is reported.
     */
    private static void report(int what, BluetoothGatt gatt) {
        MeshService service = MeshService.getInstance();
        Handler handler = service == null ? null : service.getMessageHandler();
        if (handler != null) {
            Message message = handler.obtainMessage(what);
            Bundle data = new Bundle();
            data.putString("BRIDGEADDRESS", gatt.getDevice().getAddress());
            message.setData(data);
            message.sendToTarget();
        }
    }
}
