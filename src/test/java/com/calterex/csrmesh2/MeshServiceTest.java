/*
 * Exercises MeshService with its Bluetooth bearer against a MeshBridgeStandIn and the
 * MeshLightStandIn objects added to it. Before each test the service is created and bound, and its
 * handler copies every message into a list. A Bluetooth LE scan then picks the first advert the
 * service classifies as a mesh bridge, and the bearer connects to that device. The tests pull the
 * messages they expect from the list with await(): discovery, association and data exchange with a
 * light, a REST authentication that reports NOT_AUTHENTICATED, and a light on another pass phrase
 * that stays silent.
 */
package com.calterex.csrmesh2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.calterex.internal.mesh.client.api.MeshSecurityApi;
import com.calterex.internal.mesh_le.MeshBridgeStandIn;
import com.calterex.internal.mesh_le.MeshLightStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

/** MeshService over the Bluetooth bearer, against the stand-in bridge and its lights. */
@RunWith(RobolectricTestRunner.class)
public class MeshServiceTest {

    /**
     * The device UUID given to each light added to the bridge.
     */
    private static final UUID COLOUR_LIGHT = UUID.fromString("00000000-0000-1000-8000-000049420303");

    /**
     * Under Robolectric both the handler and await() run on the test thread, so a plain ArrayList
     * serves.
     */
    private final List<Message> messages = new ArrayList<>();
    private MeshBridgeStandIn bridge;
    private ServiceController<MeshService> controller;
    private MeshService service;

    @Before
    public void connectToBridge() {
        Application app = RuntimeEnvironment.getApplication();
        bridge = new MeshBridgeStandIn(app, "00:02:5B:00:15:10");
        // The extra is false, so the service is created without starting NSD.
        Intent intent = new Intent(app, MeshService.class).putExtra(MeshService.EXTRA_START_NSD_FLAG, false);
        controller = Robolectric.buildService(MeshService.class, intent).create();
        // onBind is called directly on the created service, and the LocalBinder hands back the
        // service instance for direct calls.
        service = ((MeshService.LocalBinder) controller.get().onBind(intent)).getService();
        service.setHandler(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message message) {
                // Copied with Message.obtain because the looper recycles the original once
                // handleMessage returns.
                messages.add(Message.obtain(message));
            }
        });
        MeshBearer bearer = new MeshBearer(app);
        service.setBluetoothBearerEnabled(bearer);

        // The app finds the bridge by its advert and connects to it.
        List<ScanResult> bridges = new ArrayList<>();
        BluetoothLeScanner scanner = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter().getBluetoothLeScanner();
        ScanCallback callback = new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                // Only adverts that the service classifies as MESH_BRIDGE are kept; other scan
                // results are ignored.
                if (service.getMeshAdvertType(result.getScanRecord().getBytes()) == AdvertType.MESH_BRIDGE) {
                    bridges.add(result);
                }
            }
        };
        scanner.startScan(callback);
        // Scans for at most 5 seconds, pumping the looper so scan callbacks arrive. If no bridge
        // appears, bridges.get(0) below throws and setup fails.
        for (long end = System.currentTimeMillis() + 5000; bridges.isEmpty() && System.currentTimeMillis() < end; ) {
            idle();
        }
        scanner.stopScan(callback);
        bearer.connect(bridges.get(0).getDevice());
        // Setup is complete only once the service posts MESSAGE_BRIDGE_CONNECTED, so every test
        // starts from a connected bridge.
        assertNotNull(await(MeshConstants.MESSAGE_BRIDGE_CONNECTED, 5000));
    }

    @After
    public void tearDown() {
        controller.destroy();
        bridge.stop();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Returns the first queued message with the given what and removes it, so each call consumes
     * one message and others stay for later calls. Returning straight after the remove keeps the
     * for-each loop from throwing ConcurrentModificationException. Returns null after millis ms,
     * pumping the looper and sleeping 20 ms between rounds.
     */
    private Message await(int what, long millis) {
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; idle()) {
            for (Message message : messages) {
                if (message.what == what) {
                    messages.remove(message);
                    return message;
                }
            }
        }
        return null;
    }

    @Test
    public void discoveredLightIsAssociatedSwitchedOnAndReportsItsState() {
        service.setNetworkPassPhrase("living room");
        MeshLightStandIn light = bridge.addLight(COLOUR_LIGHT, "IB-Light");
        service.setDeviceDiscoveryFilterEnabled(true);
        // Discovery reports the device under UUIDHASH31 as the light's own getHash() value.
        Message discovered = await(MeshConstants.MESSAGE_DEVICE_DISCOVERED, 5000);
        assertEquals(light.getHash(), discovered.getData().getInt("UUIDHASH31"));

        // Associates the discovered hash with device id 0x0042. The returned request id comes back
        // in the associated message as MESHREQUESTID.
        int requestId = service.associateDevice(light.getHash(), 0, false, 0x0042);
        Message associated = await(MeshConstants.MESSAGE_DEVICE_ASSOCIATED, 5000);
        assertEquals(0x0042, associated.getData().getInt("DeviceIdSrc"));
        assertEquals(requestId, associated.getData().getInt("MESHREQUESTID"));
        assertTrue(light.isAssociated());

        // Sent through the static DataModelApi to the new device id. The light then answers with a
        // data block whose first octet the test expects to be 1, and it reports power on.
        DataModelApi.sendData(0x0042, "IBP1".getBytes(), false);
        DataModelApi.sendData(0x0042, "L0".getBytes(), false);
        Message status = await(MeshConstants.MESSAGE_DATA_BLOCK_RECEIVED, 5000);
        assertEquals(0x0042, status.getData().getInt("DeviceIdSrc"));
        assertEquals(1, status.getData().getByteArray("DatagramOctets")[0]);
        assertTrue(light.isPowerOn());
    }

    /** Authentication with the gateway that cannot start (no DHM key yet) is told to the caller. */
    @Test
    public void restAuthenticationThatCannotStartIsReported() {
        List<MeshSecurityApi.AuthenticationState> heard = new ArrayList<>();
        service.setNetworkPassPhrase("living room");
        // heard is checked without pumping the looper, so NOT_AUTHENTICATED must be reported,
        // exactly once, before authenticateRest returns.
        service.authenticateRest(UUID.randomUUID().toString(), null, heard::add);
        assertEquals(Arrays.asList(MeshSecurityApi.AuthenticationState.NOT_AUTHENTICATED), heard);
    }

    @Test
    public void lightOfAnotherPassPhraseNeitherObeysNorAnswers() {
        // join puts the light on the "living room" network at 0x0043 before the service switches
        // to "kitchen", so the two sides use different pass phrases.
        MeshLightStandIn light = bridge.addLight(COLOUR_LIGHT, "IB-Light").join("living room", 0x0043);
        service.setNetworkPassPhrase("kitchen");

        DataModelApi.sendData(0x0043, "IBP1".getBytes(), false);
        DataModelApi.sendData(0x0043, "L0".getBytes(), false);
        // A data block that doesn't arrive within 1.5 seconds counts as no answer; the empty
        // command list shows the light acted on neither send.
        assertNull(await(MeshConstants.MESSAGE_DATA_BLOCK_RECEIVED, 1500));
        assertTrue(light.getCommands().isEmpty());
    }
}
