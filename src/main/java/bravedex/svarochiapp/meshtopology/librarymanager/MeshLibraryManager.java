package bravedex.svarochiapp.meshtopology.librarymanager;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.util.SparseIntArray;

import bravedex.svarochiapp.activities.ControllerActivity;
import bravedex.svarochiapp.activities.HomeActivity;
import bravedex.svarochiapp.activities.PlacesActivity;
import bravedex.svarochiapp.base.SvarochiApplication;
import bravedex.svarochiapp.ibahn_logic.Association;
import bravedex.svarochiapp.ibahn_logic.connection_logic.BluetoothDeviceNew;
import bravedex.svarochiapp.meshtopology.events.BtStateEvent;
import bravedex.svarochiapp.meshtopology.events.MeshRequestEvent;
import bravedex.svarochiapp.meshtopology.events.MeshResponseEvent;
import bravedex.svarochiapp.meshtopology.events.MeshSystemEvent;
import bravedex.svarochiapp.meshtopology.interfaces.BlockDataCallback;
import bravedex.svarochiapp.meshtopology.logger.LogLevel;
import bravedex.svarochiapp.meshtopology.utils.LocalLog;
import bravedex.svarochiapp.utils.MessageEvent;

import com.calterex.csrmesh2.AdvertType;
import com.calterex.csrmesh2.DeviceInfo;
import com.calterex.csrmesh2.MeshBearer;
import com.calterex.csrmesh2.MeshConstants;
import com.calterex.csrmesh2.MeshService;
import com.squareup.otto.Subscribe;

import org.greenrobot.eventbus.EventBus;

import java.lang.ref.WeakReference;
import java.util.Arrays;

/**
 * The app's one link to the mesh library. It binds MeshService, finds the strongest mesh bridge
 * in Bluetooth range and connects the library's bearer to it, carries out the MeshRequestEvents
 * that Association posts, and turns the library's messages into bus events and calls on the
 * screen that registered itself with the handler.
 */
public class MeshLibraryManager implements IMeshLibraryManager {

    private static final String TAG = "MeshLibraryManager";

    /**
     * How long a bridge scan collects adverts before connecting to the strongest bridge.
     */
    private static final long BRIDGE_SCAN_MS = 3000;

    public enum MeshChannel {
        BLUETOOTH
    }

    private enum BridgeState {
        IDLE,
        SCANNING,
        CONNECTING,
        CONNECTED
    }

    /**
     * LocalLog passes on only messages of this level and below.
     */
    public static LogLevel logLevel = LogLevel.NONE;

    private static MeshLibraryManager instance;

    private final Context context;
    private final MeshChannel channel;
    private final MeshApiMessageHandler handler;
    private MeshService meshService;
    private MeshBearer bearer;
    private boolean bound;
    private boolean registered;
    private BridgeState bridgeState = BridgeState.IDLE;
    private BluetoothLeScanner scanner;
    private BluetoothDevice bestBridge;
    private int bestBridgeRssi;

    /**
     * Library request id -> the id that getNextRequestId handed to the requester.
     */
    private final SparseIntArray requestIdMapping = new SparseIntArray();
    private int lastRequestId;

    private final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            LocalLog.i(TAG, "MeshService connected");
            meshService = ((MeshService.LocalBinder) binder).getService();
            meshService.setHandler(handler);
            bearer = new MeshBearer(context);
            meshService.setBluetoothBearerEnabled(bearer);
            connectBridge();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            LocalLog.w(TAG, "MeshService disconnected");
            meshService = null;
            bearer = null;
            bridgeState = BridgeState.IDLE;
            post(MeshSystemEvent.SystemEvent.CHANNEL_NOT_READY);
        }
    };

    private final ScanCallback bridgeScanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            if (result.getScanRecord() != null
                    && getMeshAdvertType(result.getScanRecord().getBytes()) == AdvertType.MESH_BRIDGE) {
                notifyAdvertData(result.getDevice(), result.getRssi());
            }
        }

        @Override
        public void onScanFailed(int errorCode) {
            LocalLog.e(TAG, "Bridge scan failed: " + errorCode);
            cancelTimeout();
            connectionFailed();
        }
    };

    private final Runnable scanTimeout = new Runnable() {
        @Override
        public void run() {
            stopBridgeScan();
            if (bestBridge == null || bearer == null) {
                connectionFailed();
                return;
            }
            LocalLog.i(TAG, "Connecting to bridge " + bestBridge.getAddress() + " rssi " + bestBridgeRssi);
            bridgeState = BridgeState.CONNECTING;
            PlacesActivity.mConnectedDevice = new BluetoothDeviceNew(bestBridge, bestBridgeRssi);
            bearer.connect(bestBridge);
        }
    };

    private MeshLibraryManager(Context context, MeshChannel channel) {
        this.context = context.getApplicationContext();
        this.channel = channel;
        this.handler = new MeshApiMessageHandler(this);
    }

    /**
     * Creates the manager, which then takes the mesh requests posted on the bus. The mesh service
     * is bound later, by connectService.
     */
    public static synchronized void initInstance(Context context, MeshChannel channel, LogLevel level) {
        if (instance == null) {
            logLevel = level;
            instance = new MeshLibraryManager(context, channel);
            instance.register();
        }
    }

    public static MeshLibraryManager getInstance() {
        return instance;
    }

    /**
     * Binds MeshService; once bound, the manager looks for a bridge and connects to it.
     */
    public void connectService() {
        register();
        if (!bound) {
            Intent intent = new Intent(context, MeshService.class);
            // The app never uses the library's gateway (cloud) bearer, so no gateway browsing.
            intent.putExtra(MeshService.EXTRA_START_NSD_FLAG, false);
            bound = context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        }
    }

    public MeshService getMeshService() {
        return meshService;
    }

    public Handler getHandler() {
        return handler;
    }

    public MeshChannel getChannel() {
        return channel;
    }

    public boolean isServiceAvailable() {
        return meshService != null;
    }

    /**
     * True while a bridge is connected, so mesh messages can go out.
     */
    public boolean isChannelReady() {
        return bridgeState == BridgeState.CONNECTED;
    }

    public void setNetworkPassPhrase(String passPhrase) {
        meshService.setNetworkPassPhrase(passPhrase);
    }

    /**
     * Drops the bridge connection, or stops looking for one, without looking again.
     */
    public void disconnectAllDevices() {
        cancelTimeout();
        stopBridgeScan();
        bridgeState = BridgeState.IDLE;
        if (bearer != null) {
            bearer.disconnect();
        }
    }

    /**
     * The internal id of a new request: counts up from 1 and never gives 0, which means "no
     * request".
     */
    public synchronized int getNextRequestId() {
        lastRequestId = lastRequestId == Integer.MAX_VALUE ? 1 : lastRequestId + 1;
        return lastRequestId;
    }

    /**
     * The answer to the library's request meshRequestId is reported under internalRequestId.
     */
    public synchronized void setRequestIdMapping(int meshRequestId, int internalRequestId) {
        requestIdMapping.put(meshRequestId, internalRequestId);
    }

    /**
     * The internal id for a library request id, once: a request has one answer (or a timeout),
     * so the mapping then ends. Unmapped ids come back unchanged.
     */
    private synchronized int takeInternalRequestId(int meshRequestId) {
        int index = requestIdMapping.indexOfKey(meshRequestId);
        if (index < 0) {
            return meshRequestId;
        }
        int internalRequestId = requestIdMapping.valueAt(index);
        requestIdMapping.removeAt(index);
        return internalRequestId;
    }

    /**
     * Stops the library's Bluetooth work; SERVICE_SHUTDOWN follows on the bus.
     */
    public void shutdown() {
        disconnectAllDevices();
        if (meshService != null) {
            meshService.shutDown();
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                post(MeshSystemEvent.SystemEvent.SERVICE_SHUTDOWN);
            }
        });
    }

    /**
     * Leaves the bus and unbinds the service. Safe to call again; connectService binds anew.
     */
    public void onDestroy() {
        disconnectAllDevices();
        if (registered) {
            SvarochiApplication.bus.unregister(this);
            registered = false;
        }
        if (bound) {
            context.unbindService(serviceConnection);
            bound = false;
        }
        meshService = null;
        bearer = null;
    }

    @Subscribe
    public void onMeshRequest(MeshRequestEvent event) {
        Association.handleRequest(event);
    }

    /**
     * With the permissions granted and the service already bound, the bridge is looked for again.
     */
    @Subscribe
    public void onBtState(BtStateEvent event) {
        if (event.what == BtStateEvent.StateEvent.BT_PERMISSIONS_OK && meshService != null) {
            connectBridge();
        }
    }

    @Override
    public void processMeshNotification(byte[] data) {
        meshService.processMeshNotification(data);
    }

    @Override
    public AdvertType getMeshAdvertType(byte[] data) {
        return meshService != null ? meshService.getMeshAdvertType(data) : AdvertType.NOT_MESH;
    }

    @Override
    public AdvertType processMeshAdvert(byte[] data, int advertRssi) {
        return meshService.processMeshAdvert(data, advertRssi);
    }

    /**
     * A bridge seen during the bridge scan; the strongest one is kept.
     */
    @Override
    public void notifyAdvertData(BluetoothDevice bluetoothDevice, int rssi) {
        if (bridgeState == BridgeState.SCANNING && (bestBridge == null || rssi > bestBridgeRssi)) {
            bestBridge = bluetoothDevice;
            bestBridgeRssi = rssi;
        }
    }

    @Override
    public void notifyAfterTimeout(long bleTimeOut) {
        handler.removeCallbacks(scanTimeout);
        handler.postDelayed(scanTimeout, bleTimeOut);
    }

    @Override
    public void cancelTimeout() {
        handler.removeCallbacks(scanTimeout);
    }

    /**
     * No bridge found, or the chosen one could not be connected.
     */
    @Override
    public void connectionFailed() {
        LocalLog.w(TAG, "No bridge connected");
        stopBridgeScan();
        bridgeState = BridgeState.IDLE;
        post(MeshSystemEvent.SystemEvent.BRIDGE_DISCONNECTED);
    }

    /**
     * CHANNEL_READY goes after the main looper's work queued for BRIDGE_CONNECTED, where
     * PlacesActivity sets the room's pass phrase, so what is sent on it reaches the room.
     */
    @Override
    public void bluetoothConnected(String bmAddress) {
        LocalLog.i(TAG, "Bridge connected: " + bmAddress);
        cancelTimeout();
        bridgeState = BridgeState.CONNECTED;
        post(MeshSystemEvent.SystemEvent.BRIDGE_CONNECTED);
        handler.post(() -> post(MeshSystemEvent.SystemEvent.CHANNEL_READY));
    }

    /**
     * The connected bridge was lost; the screens that need it close, and entering a room looks
     * for a bridge again.
     */
    @Override
    public void bluetoothDisconnected() {
        LocalLog.w(TAG, "Bridge disconnected");
        bridgeState = BridgeState.IDLE;
        post(MeshSystemEvent.SystemEvent.CHANNEL_NOT_READY);
        post(MeshSystemEvent.SystemEvent.BRIDGE_DISCONNECTED);
    }

    /**
     * Scans for BRIDGE_SCAN_MS and then connects to the strongest bridge seen. Already connected,
     * the connection is reported again.
     */
    private void connectBridge() {
        if (bridgeState == BridgeState.CONNECTED) {
            post(MeshSystemEvent.SystemEvent.BRIDGE_CONNECTED);
            handler.post(() -> post(MeshSystemEvent.SystemEvent.CHANNEL_READY));
            return;
        }
        if (bridgeState != BridgeState.IDLE) {
            return;
        }
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter adapter = manager != null ? manager.getAdapter() : null;
        scanner = adapter != null && adapter.isEnabled() ? adapter.getBluetoothLeScanner() : null;
        if (scanner == null) {
            connectionFailed();
            return;
        }
        bestBridge = null;
        bridgeState = BridgeState.SCANNING;
        post(MeshSystemEvent.SystemEvent.SCANNING_BRIDGE);
        MessageEvent.ProgressDialogStateEvent progress = new MessageEvent.ProgressDialogStateEvent();
        progress.progressState = PlacesActivity.PROGRESS_CONNECTING_STATE;
        EventBus.getDefault().post(progress);
        scanner.startScan(bridgeScanCallback);
        notifyAfterTimeout(BRIDGE_SCAN_MS);
    }

    private void stopBridgeScan() {
        if (scanner != null) {
            try {
                scanner.stopScan(bridgeScanCallback);
            } catch (IllegalStateException e) {
                // Bluetooth was switched off meanwhile, which ends the scan anyway.
                LocalLog.w(TAG, "Bridge scan already stopped: " + e.getMessage());
            }
            scanner = null;
        }
    }

    private void register() {
        if (!registered) {
            SvarochiApplication.bus.register(this);
            registered = true;
        }
    }

    private static void post(MeshSystemEvent.SystemEvent what) {
        SvarochiApplication.bus.post(new MeshSystemEvent(what));
    }

    /**
     * Receives the library's messages on the main thread. Each message's request id is put back
     * to the requester's id; then the message goes to the bus, to the registered screen, or both.
     */
    public static class MeshApiMessageHandler extends Handler {

        private final MeshLibraryManager manager;
        private WeakReference<Activity> parent = new WeakReference<>(null);
        private BlockDataCallback recoveryModule;

        MeshApiMessageHandler(MeshLibraryManager manager) {
            super(Looper.getMainLooper());
            this.manager = manager;
        }

        /**
         * The screen that gets the messages meant for the one in front.
         */
        public void setParentComponent(Activity activity) {
            parent = new WeakReference<>(activity);
        }

        /**
         * Gets every data block that a device sends.
         */
        public void setRecoveryModule(BlockDataCallback callback) {
            recoveryModule = callback;
        }

        @Override
        public void handleMessage(Message msg) {
            Bundle data = msg.getData();
            if (data.containsKey("MESHREQUESTID")) {
                data.putInt("MESHREQUESTID", manager.takeInternalRequestId(data.getInt("MESHREQUESTID")));
            }
            LocalLog.d(TAG, "Mesh message " + msg.what + " " + data);
            Activity activity = parent.get();
            switch (msg.what) {
                case MeshConstants.MESSAGE_BRIDGE_CONNECTED:
                    if (manager.bridgeState == BridgeState.CONNECTING) {
                        manager.bluetoothConnected(data.getString("BRIDGEADDRESS"));
                    }
                    break;
                case MeshConstants.MESSAGE_BRIDGE_DISCONNECTED:
                    // Disconnections that the manager asked for find it idle or scanning again.
                    if (manager.bridgeState == BridgeState.CONNECTED) {
                        manager.bluetoothDisconnected();
                    } else if (manager.bridgeState == BridgeState.CONNECTING) {
                        manager.connectionFailed();
                    }
                    break;
                case MeshConstants.MESSAGE_DEVICE_APPEARANCE:
                case MeshConstants.MESSAGE_DEVICE_DISCOVERED:
                case MeshConstants.MESSAGE_DEVICE_ASSOCIATED:
                    data.putInt("msg.what", msg.what);
                    if (activity instanceof HomeActivity) {
                        ((HomeActivity) activity).onUpdateDeviceMeshEvent(data);
                    }
                    break;
                case MeshConstants.MESSAGE_DATA_BLOCK_RECEIVED:
                    if (recoveryModule != null) {
                        recoveryModule.onBlockData(data);
                    }
                    if (activity instanceof HomeActivity) {
                        ((HomeActivity) activity).onDataReceiveBlock(data);
                    }
                    break;
                case MeshConstants.MESSAGE_CONFIG_INFO:
                    putVersionInformation(data);
                    if (activity instanceof HomeActivity) {
                        ((HomeActivity) activity).onConfigInfo(data);
                    } else if (activity instanceof ControllerActivity) {
                        ((ControllerActivity) activity).onConfigInfo(data);
                    }
                    SvarochiApplication.bus.post(new MeshResponseEvent(MeshResponseEvent.ResponseEvent.CONFIG_INFO, data));
                    break;
                case MeshConstants.MESSAGE_GROUP_MODEL_GROUPID:
                    if (activity instanceof HomeActivity) {
                        ((HomeActivity) activity).onGroupConfirmed(data);
                    } else if (activity instanceof ControllerActivity) {
                        ((ControllerActivity) activity).onLightAddedToGroup(data);
                    }
                    break;
                case MeshConstants.MESSAGE_LOT_INTEREST:
                    SvarochiApplication.bus.post(new MeshResponseEvent(MeshResponseEvent.ResponseEvent.LOT_INTEREST, data));
                    break;
                case MeshConstants.MESSAGE_TIMEOUT:
                    if (activity instanceof HomeActivity) {
                        ((HomeActivity) activity).onMessageTimeout(data);
                    } else if (activity instanceof ControllerActivity) {
                        ((ControllerActivity) activity).onMessageTimeout(data);
                    }
                    SvarochiApplication.bus.post(new MeshResponseEvent(MeshResponseEvent.ResponseEvent.TIMEOUT, data));
                    break;
                default:
                    break;
            }
        }

        /**
         * The answer to VID_PID_VERSION is vendor id (2 bytes), product id (2 bytes) and version
         * (4 bytes); the screens read the version as VersionInformation.
         */
        private static void putVersionInformation(Bundle data) {
            byte[] information = data.getByteArray("Information");
            if (data.getInt("Info") == DeviceInfo.VID_PID_VERSION.ordinal() && information != null && information.length == 8) {
                data.putByteArray("VersionInformation", Arrays.copyOfRange(information, 4, 8));
            }
        }
    }
}
