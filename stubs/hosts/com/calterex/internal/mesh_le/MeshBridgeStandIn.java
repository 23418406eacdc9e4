package com.calterex.internal.mesh_le;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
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
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.calterex.csrmesh2.MeshBearer;

import org.robolectric.shadows.ShadowBluetoothGatt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Stands in for the mesh's Bluetooth bridge (the GATT-connectable node that the phone talks to) and
 * the room around it, under Robolectric's Bluetooth LE shadows. It advertises the mesh service
 * (0xFEF1) while not connected, serves that service with its two characteristics (0xFEF2 first 20
 * bytes of a frame, 0xFEF3 the rest or a whole short frame), relays every frame the app writes to
 * each MeshLightStandIn and notifies their answers back. Once a second the unassociated lights'
 * announcements go out, as adverts to every running LE scan and as notifications over the bridge.
 * Scan results and the connection are delivered on the main looper, as Android does.
 */
public final class MeshBridgeStandIn {

    private static final UUID CLIENT_CONFIGURATION = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    private static final int MAX_WRITE = 20;
    private static final int RSSI = -55;

    private final BluetoothAdapter adapter;
    private final BluetoothDevice device;
    private final BluetoothGattService service = new BluetoothGattService(MeshBearer.MESH_SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
    private final BluetoothGattCharacteristic continuation = characteristic(MeshBearer.MTL_CONTINUATION);
    private final BluetoothGattCharacteristic complete = characteristic(MeshBearer.MTL_COMPLETE);
    private final List<MeshLightStandIn> lights = new CopyOnWriteArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    /** The air: relaying and answering happen here, one frame after the other. */
    private final ScheduledExecutorService air = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "mesh-air");
        thread.setDaemon(true);
        return thread;
    });
    private volatile BluetoothGatt gatt;
    private volatile BluetoothGattCallback app;
    private byte[] written = new byte[0];

    /** Puts a bridge with this Bluetooth address in range and turns the phone's Bluetooth on. */
    public MeshBridgeStandIn(Context context, String address) {
        adapter = ((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setEnabled(true);
        device = adapter.getRemoteDevice(address);
        service.addCharacteristic(continuation);
        service.addCharacteristic(complete);
        shadowOf(device).setGattConnectionInterceptor(this::accept);
        air.scheduleWithFixedDelay(this::announce, 0, 1, TimeUnit.SECONDS);
    }

    private static BluetoothGattCharacteristic characteristic(UUID uuid) {
        BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(uuid,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_WRITE);
        characteristic.addDescriptor(new BluetoothGattDescriptor(CLIENT_CONFIGURATION,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        return characteristic;
    }

    /** A light with this UUID (tail "4942" + model + type) in the room, not yet associated. */
    public MeshLightStandIn addLight(UUID uuid, String shortName) {
        MeshLightStandIn light = new MeshLightStandIn(uuid, shortName, 0);
        lights.add(light);
        return light;
    }

    /** Takes a light out of range (its power cut): it hears and announces nothing more. */
    public void removeLight(MeshLightStandIn light) {
        lights.remove(light);
    }

    public List<MeshLightStandIn> getLights() {
        return new ArrayList<>(lights);
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public boolean isConnected() {
        return gatt != null;
    }

    /** Takes the bridge and its lights out of range: a connected app loses the bridge (on the main looper). */
    public void stop() {
        air.shutdownNow();
        shadowOf(device).setGattConnectionInterceptor(null);
        BluetoothGatt connected = gatt;
        if (connected != null) {
            main.post(() -> shadowOf(connected).notifyDisconnection(device.getAddress()));
        }
    }

    /** The phone's Bluetooth goes off: a connected app loses the bridge (on the main looper). */
    public void bluetoothOff() {
        shadowOf(adapter).setEnabled(false);
        BluetoothGatt connected = gatt;
        if (connected != null) {
            main.post(() -> shadowOf(connected).notifyDisconnection(device.getAddress()));
        }
    }

    /** The app's connectGatt: the bridge offers its service and connects (on the main looper). */
    private void accept(BluetoothGatt newGatt) {
        ShadowBluetoothGatt shadow = shadowOf(newGatt);
        BluetoothGattCallback callback = shadow.getGattCallback();
        shadow.addDiscoverableService(service);
        shadow.allowCharacteristicNotification(continuation);
        shadow.allowCharacteristicNotification(complete);
        shadow.setGattCallback(new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
                if (newState == BluetoothProfile.STATE_CONNECTED) {
                    app = callback;
                    gatt = g;
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    gatt = null;
                }
                callback.onConnectionStateChange(g, status, newState);
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt g, int status) {
                callback.onServicesDiscovered(g, status);
            }

            @Override
            public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
                callback.onDescriptorWrite(g, descriptor, status);
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
                received(characteristic.getUuid(), characteristic.getValue());
                callback.onCharacteristicWrite(g, characteristic, status);
            }
        });
        main.post(() -> shadow.notifyConnection(device.getAddress()));
    }

    /** One characteristic write: a frame's first part (0xFEF2) or its end (0xFEF3). */
    private synchronized void received(UUID characteristic, byte[] value) {
        byte[] joined = Arrays.copyOf(written, written.length + value.length);
        System.arraycopy(value, 0, joined, written.length, value.length);
        if (MeshBearer.MTL_CONTINUATION.equals(characteristic)) {
            written = joined;
            return;
        }
        written = new byte[0];
        air.execute(() -> {
            for (MeshLightStandIn light : lights) {
                for (byte[] reply : light.hear(joined)) {
                    notifyApp(reply);
                }
            }
        });
    }

    /** Notifies a frame to the connected app, split over the two characteristics as written. */
    private void notifyApp(byte[] frame) {
        BluetoothGatt connected = gatt;
        if (connected == null || !enabled(complete)) {
            return;
        }
        if (frame.length > MAX_WRITE) {
            app.onCharacteristicChanged(connected, continuation, Arrays.copyOf(frame, MAX_WRITE));
            app.onCharacteristicChanged(connected, complete, Arrays.copyOfRange(frame, MAX_WRITE, frame.length));
        } else {
            app.onCharacteristicChanged(connected, complete, frame);
        }
    }

    private static boolean enabled(BluetoothGattCharacteristic characteristic) {
        return Arrays.equals(characteristic.getDescriptor(CLIENT_CONFIGURATION).getValue(), BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
    }

    /** Once a second: the bridge's advert while unconnected, and every unassociated light's announcements. */
    private void announce() {
        List<ScanResult> results = new ArrayList<>();
        if (gatt == null) {
            results.add(result(device, new byte[] {2, 0x01, 0x06, 3, 0x03, (byte) 0xF1, (byte) 0xFE}));
        }
        for (MeshLightStandIn light : lights) {
            for (byte[] frame : light.announcements()) {
                notifyApp(frame);
                byte[] advert = new byte[frame.length + 4];
                advert[0] = (byte) (frame.length + 3);
                advert[1] = 0x16;
                advert[2] = (byte) 0xF1;
                advert[3] = (byte) 0xFE;
                System.arraycopy(frame, 0, advert, 4, frame.length);
                int h = light.getHash();
                String address = String.format(Locale.US, "00:02:5B:%02X:%02X:%02X", h >> 16 & 0xFF, h >> 8 & 0xFF, h & 0xFF);
                results.add(result(adapter.getRemoteDevice(address), advert));
            }
        }
        main.post(() -> {
            BluetoothLeScanner scanner = adapter.getBluetoothLeScanner();
            if (scanner == null) {
                return;
            }
            for (ScanCallback callback : shadowOf(scanner).getScanCallbacks()) {
                for (ScanResult result : results) {
                    callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
                }
            }
        });
    }

    private static ScanResult result(BluetoothDevice from, byte[] advert) {
        return new ScanResult(from, ScanRecord.parseFromBytes(advert), RSSI, SystemClock.elapsedRealtimeNanos());
    }
}
