/*
 * A bound Android service that puts a MeshEngine behind a Bluetooth or cloud bearer and finds mesh
 * gateways on the local network over DNS-SD. Clients bind, reach the instance through LocalBinder,
 * then call setHandler before anything that posts messages. onBind builds the engine and records
 * the static instance that model API classes such as PingModelApi read. The bearer field gates
 * most engine calls, which throw unless BLUETOOTH is active. Gateway discovery needs
 * restartNSDManager to build listeners and then startBrowsing, which stops itself after
 * DISCOVERY_TIMEOUT. Each matching resolved gateway goes to the client handler as a Bundle.
 */
package com.calterex.csrmesh2;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;

import com.calterex.internal.mesh.client.api.ApiException;
import com.calterex.internal.mesh.client.api.AuthListener;
import com.calterex.internal.mesh.client.api.MeshSecurityApi;
import com.calterex.internal.mesh.client.api.common.Config;
import com.calterex.internal.mesh_le.MeshEngine;
import com.calterex.internal.mesh_le.ByteUtils;
import com.calterex.internal.mesh_le.KeyStore2;
import com.calterex.internal.mesh_le.SensorReader;
import com.youview.tinydnssd.DiscoverResolver;
import com.youview.tinydnssd.MDNSDiscover;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class MeshService extends Service {

    /**
     * Starts as NONE; switchBearer moves between values and shutDown returns BLUETOOTH to NONE.
     */
    public enum Bearer {
        NONE,
        BLUETOOTH,
        CLOUD
    }
    
    /**
     * setRestParams converts this to Config.ServerComponent by ordinal, so the constants here must
     * line up by position with that enum.
     */
    public enum ServerComponent {
        CNC,
        CONFIG,
        AUTH
    }
    
    /**
     * Returned from onBind; a bound client calls getService to reach this running instance
     * directly, so its calls are plain method calls on the caller's thread.
     */
    public class LocalBinder extends Binder {
        
        public MeshService getService() {
            // Return this instance of MeshService so clients can call public
            // methods.
            return MeshService.this;
        }
    }

    /**
     * Handed to MeshEngine in onBind to decode sensor payloads: a run of entries, each a 2-byte
     * type index into SensorValue.SensorType followed by as many value bytes as that type's
     * getValueLength gives. Example with 5 bytes from offset 0 and a type whose length is 3: the
     * value starts at 2, bytes 2 to 4 are copied, the offset becomes 5 and the loop ends; a length
     * of 4 would exceed the 3 bytes left and throw.
     */
    private class SensorValueParser implements SensorReader {

        @Override
        public List<SensorValue> parseSensorValues(byte[] data, int ofs) {
            List<SensorValue> sensorValues = new ArrayList<>();
            // Runs while at least two bytes remain; a single leftover trailing byte ends the loop
            // and is ignored rather than rejected.
            while (ofs < data.length - 1) {
                // Each entry is a 2-byte sensor type followed by the value bytes.
                int valueOfs = ofs + 2;
                // Rejects an entry whose type field is not followed by at least one value byte,
                // that is, when valueOfs is at or past the end of the array.
                if (valueOfs + 1 > data.length - 1) {
                    throw new IllegalArgumentException("Sensor value data has illegal length.");
                }
                // The type is the ordinal of a SensorType constant, so the declaration order of
                // that enum defines the wire codes.
                int sensorType = ByteUtils.readInt(data, ofs, 2, true);
                SensorValue.SensorType[] sensorTypes = SensorValue.SensorType.values();
                if (sensorType < 0 || sensorType >= sensorTypes.length) {
                    throw new IllegalArgumentException("Sensor value data has unknown sensor type.");
                }
                SensorValue sensorValue = new SensorValue(sensorTypes[sensorType]);
                int valueLength = sensorValue.getValueLength();
                // Checks the type's fixed length against the bytes actually left after the type
                // field; a negative length is refused too.
                if (valueLength < 0 || valueLength > data.length - valueOfs) {
                    throw new IllegalArgumentException("Sensor value data has illegal length.");
                }
                sensorValue.setValueData(ByteUtils.copyBytes(data, valueOfs, valueLength, false));

                sensorValues.add(sensorValue);
                // Moves to the next entry directly after this value's bytes.
                ofs = valueOfs + sensorValue.getValueLength();
            }
            return sensorValues;
        }
        
    }
    
    /**
     * Equals 2^24, one past the largest 24-bit value; setNextSequenceNo accepts only 1 to
     * 16777215, and getNextSequenceNo's fallback return uses this value.
     */
    public static final long INVALID_MCP_SEQUENCE_NO = 16777216;

    /**
     * Milliseconds that startBrowsing lets DNS-SD discovery run before stopBrowsingTask stops it.
     */
    public static final int DISCOVERY_TIMEOUT=3000;
    /**
     * Boolean Intent extra read in onBind; when absent it counts as true, so NSD listeners are set
     * up unless a client passes false.
     */
    public static final String EXTRA_START_NSD_FLAG="StartNSD";

    /**
     * True from startBrowsing until stopBrowsing or a discovery failure callback. It stops a
     * second start or stop, and stops restartNSDManager from replacing listeners during a browse.
     */
    private boolean browsing;

    private Runnable stopBrowsingTask = new Runnable(){
        @Override
        public void run(){
            stopBrowsing();
        }
    };

    /**
     * No-argument Handler, so it posts to the Looper of the thread that constructs the service;
     * used here only for the discovery timeout.
     */
    private Handler delayHandler = new Handler();

    private Bearer bearer = Bearer.NONE;

    private final IBinder binder = new LocalBinder();
    
    /**
     * Weak so the service does not keep the client's Handler alive; get() returns null once that
     * Handler has been collected. Set by setHandler and read by getMessageHandler,
     * setRestBearerEnabled and the NSD resolve callback.
     */
    private WeakReference<Handler> messageHandlerRef;
    private String meshId;
    private String tenantId;
    private String siteId;
    /**
     * Default application code; checkRestParams requires it non-null, and it is sent with
     * authentication and cloud requests.
     */
    private String applicationCode = "com.calterex.csrmeshdemo2";
    
    private ServerComponent serverComponent;
    private String host;
    private String port;
    private String basePath;
    private String uriScheme;
    
    /**
     * Cached result of the last isRestAuthenticated call; authenticateRest does nothing while it
     * is true.
     */
    private boolean restAuthenticated;
    private MeshEngine meshEngine;

    private NsdManager nsdManager = null;

    private NsdManager.ResolveListener resolveListener;
    
    private NsdManager.DiscoveryListener discoveryListener;
    
    /**
     * Set in onBind and read through getInstance by model API classes and the NSD resolve
     * callback; stays null until the first bind.
     */
    private static MeshService instance;

    /**
     * Enables the engine's Bluetooth or cloud path only on an actual change, so selecting the same
     * bearer twice calls the engine once.
     */
    private void switchBearer(Bearer newBearer) {
        if (newBearer != bearer) {
            bearer = newBearer;
            if (bearer == Bearer.BLUETOOTH) {
                meshEngine.enableBluetoothBearer();
            } else if (bearer == Bearer.CLOUD) {
                this.meshEngine.enableCloudBearer();
            }
        }
    }

    /**
     * These static helpers reject null input with IllegalArgumentException before delegating to
     * MeshEngine, and need no bound instance.
     */
    public static long getAuthorizationCode(String shortCode) {
        if (shortCode == null) {
            throw new IllegalArgumentException("shortCode cannot be null.");
        } else {
            return MeshEngine.getAuthorizationCode(shortCode);
        }
    }
    
    public static int getDeviceHash31FromUuid(UUID uuid) {
        if (uuid == null) {
            throw new IllegalArgumentException("uuid cannot be null.");
        } else {
            return MeshEngine.getDeviceHash31FromUuid(uuid);
        }
    }
    
    public static long getDeviceHash64FromUuid(UUID uuid) {
        if (uuid == null) {
            throw new IllegalArgumentException("uuid cannot be null.");
        } else {
            return MeshEngine.getDeviceHash64FromUuid(uuid);
        }
    }
    
    public static int getDeviceHashFromShortCode(String shortCode) {
        if (shortCode == null) {
            throw new IllegalArgumentException("shortCode cannot be null.");
        } else {
            return MeshEngine.getDeviceHashFromShortCode(shortCode);
        }
    }
    
    /**
     * Needs the engine built by onBind; unlike most calls here, the active bearer is not checked.
     */
    public void advertiseForAssociation(String shortName, UUID authCode, boolean useShortName, long authDelay) {
        if (shortName == null) {
            throw new IllegalArgumentException("shortName can't be null.");
        } else if (authCode == null) {
            throw new IllegalArgumentException("uuid can't be null.");
        } else {
            this.meshEngine.advertiseForAssociation(shortName, authCode, useShortName, authDelay);
        }
    }
    
    /**
     * Validates hash and id with ArgumentChecker first, so a bad argument throws even on the wrong
     * bearer; then runs only on BLUETOOTH and returns the engine's result.
     */
    public int associateDevice(int deviceHash, long authCode, boolean legacy, int deviceId) {
        ArgumentChecker.checkDeviceHash(deviceHash);
        ArgumentChecker.checkDeviceId(deviceId);
        
        switch (bearer) {
        case NONE:
        case CLOUD:
            throw new IllegalArgumentException("Only valid for BLUETOOTH bearer.");
        case BLUETOOTH:
            return this.meshEngine.associateDevice(deviceHash, authCode, legacy, deviceId);
        }
        // Java needs a return after an enum switch without default; since bearer is only ever set
        // to one of the three constants, this line is not reached.
        return 0;
    }
    
    /**
     * Skipped when restAuthenticated is already true. That flag is refreshed only by
     * isRestAuthenticated(). When the start fails with an ApiException, the listener hears
     * NOT_AUTHENTICATED.
     */
    public void authenticateRest(String appCode, byte[] dhmKey, AuthListener listener) {
        if (!restAuthenticated) {
            try {
                // The key is read from KeyStore2 by its stored name and sent with getMeshId, which
                // is null until setNetworkKey or setNetworkPassPhrase has run.
                byte[] networkKey = KeyStore2.getKey("NETKEY");
                Log.d("MeshService", "AUTHENTICATE REST --> Appcode:" + getApplicationCode() + " - uuid:" + appCode + " - meshId:" + getMeshId() + " - networkKey:" + networkKey + " - dhmKey:" + dhmKey);
                MeshSecurityApi.getInstance().startAuthentication(getApplicationCode(), appCode, getMeshId(), networkKey, dhmKey, listener);
            } catch (ApiException e) {
                e.printStackTrace();
                if (listener != null) {
                    listener.onAuthenticationStateChanged(MeshSecurityApi.AuthenticationState.NOT_AUTHENTICATED);
                }
            }
        }
    }

    public void cancelTransaction(int deviceId) {
        switch (bearer) {
        case NONE:
        case CLOUD:
            throw new IllegalStateException("Only valid for BLUETOOTH bearer");
        case BLUETOOTH:
            this.meshEngine.cancelTransaction(deviceId);
        }
    }

    /**
     * Called by cloud model calls before a request. It collects every missing gateway, tenant,
     * site, mesh id and application code setting into one message, e.g. "|host||site id|" when
     * just those two are null. It throws IllegalArgumentException if any is missing.
     */
    void checkRestParams() {
        String paramsError = "";
        if (serverComponent == null) {
            paramsError += "|ServerComponent|";
        }
        if (host == null) {
            paramsError += "|host|";
        }
        if (port == null) {
            paramsError += "|port|";
        }
        if (basePath == null) {
            paramsError += "|base path|";
        }
        if (uriScheme == null) {
            paramsError += "|uri scheme|";
        }
        if (tenantId == null) {
            paramsError += "|tenant id|";
        }
        if (siteId == null) {
            paramsError += "|site id|";
        }
        if (meshId == null) {
            paramsError += "|mesh id (generated from network key)|";
        }
        if (applicationCode == null) {
            paramsError += "|application code|";
        }
        if (paramsError.length() > 0) {
            throw new IllegalArgumentException("REST parameters (" + paramsError + ") not set correctly. Have you called to setRestParams method? ");
        }
    }

    public int getControllerAddress() {
        switch (bearer) {
        case NONE:
        case CLOUD:
            throw new IllegalStateException("Only valid for BLUETOOTH bearer");
        case BLUETOOTH:
            return this.meshEngine.getControllerAddress();
        }
        return 0;
    }

    /**
     * On BLUETOOTH returns the engine's next sequence number; the trailing INVALID_MCP_SEQUENCE_NO
     * return is not reached for the current enum values.
     */
    public long getNextSequenceNo() {
        switch (bearer) {
        case NONE:
        case CLOUD:
            throw new IllegalStateException("Only valid for BLUETOOTH bearer");
        case BLUETOOTH:
            return this.meshEngine.getNextSequenceNo();
        }
        return INVALID_MCP_SEQUENCE_NO;
    }

    public int getTTL() {
        switch (bearer) {
        case NONE:
        case CLOUD:
            throw new IllegalStateException("Only valid for BLUETOOTH bearer");
        case BLUETOOTH:
            return this.meshEngine.getTtl();
        }
        return 0;
    }

    /**
     * Queries MeshSecurityApi on each call and stores the answer; this is the only place
     * restAuthenticated is updated.
     */
    public boolean isRestAuthenticated() {
        restAuthenticated = MeshSecurityApi.getInstance().getAuthenticationState() == MeshSecurityApi.AuthenticationState.AUTHENTICATED;
        return restAuthenticated;
    }

    /**
     * True only when all five gateway settings pass checkRestConfigured and tenant and site ids
     * are set; mesh id and application code are not checked here, unlike checkRestParams.
     */
    public boolean isRestConfigured() {
        try {
            checkRestConfigured();
            return tenantId != null && siteId != null;
        } catch (IllegalStateException e) {
            return false;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Builds the engine once and keeps it across later binds; onDestroy clears it.
        if (meshEngine == null) {
            this.meshEngine = new MeshEngine(this, new SensorValueParser(), new MeshActionUtils());
        }
        instance = this;
        // Sets up NSD listeners unless the binding Intent carries the extra as false; discovery
        // itself starts only with startBrowsing.
        if (intent.getBooleanExtra(EXTRA_START_NSD_FLAG, true)) {
            restartNSDManager();
        }
        return binder;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Relies on onBind having built the engine; the bearer field is left unchanged.
        this.meshEngine.shutDown();
        this.meshEngine = null;
    }

    public void resetDevice(int deviceId, byte[] resetKey) {
        ArgumentChecker.checkDeviceId(deviceId);

        switch (bearer) {
        case NONE:
        case CLOUD:
            throw new IllegalArgumentException("Only valid for BLUETOOTH bearer.");
        case BLUETOOTH:
            this.meshEngine.resetDevice(deviceId, resetKey);
            break;
        }
    }

    public int respondNetworkSecurityStatus(int deviceId, byte[] challenge, byte[] macKey, byte[] picCAU, byte[] seed) {

        ArgumentChecker.checkDeviceId(deviceId);
        switch (bearer) {
        case NONE:
        case CLOUD:
            throw new IllegalArgumentException("Only valid for BLUETOOTH bearer.");
        case BLUETOOTH:
            return this.meshEngine.respondNetworkSecurityStatus(deviceId, challenge, macKey, picCAU, seed);
        }
        return 0;
    }

    /**
     * Builds the system NsdManager and two listeners that startBrowsing uses. discoveryListener
     * resolves each found gateway, and resolveListener then reads its TXT records with tinydnssd
     * and posts a message with code 510 to the client handler. Skipped while browsing so live
     * listeners are not replaced; it does not start discovery itself.
     */
    public void restartNSDManager(){
        Log.d("MeshService", "Restarting NSD Manager");
        if(!browsing) {
            nsdManager = (NsdManager) getApplicationContext().getSystemService(Context.NSD_SERVICE);

            resolveListener = new NsdManager.ResolveListener() {
                @Override
                public void onResolveFailed(NsdServiceInfo serviceInfo, int i) {
                    Log.e("MeshService", "Resolve failed " + i);
                    Log.e("MeshService", "service = " + serviceInfo);
                }

                @Override
                public void onServiceResolved(final NsdServiceInfo serviceInfo) {

                    Log.d("MeshService", "NSD Resolve Succeeded. " + serviceInfo);

                    // The one-element array lets the listener below reach the resolver created
                    // after it, and it marks the resolver as stopped once set back to null.
                    final DiscoverResolver[] resolverRef = new DiscoverResolver[1];
                    DiscoverResolver discoverResolver = new DiscoverResolver(MeshService.instance.getApplicationContext(), "_csrmeshgw._tcp.", new DiscoverResolver.Listener() {
                        @Override
                        public void onServicesChanged(Map<String, MDNSDiscover.Result> serviceMap) {
                            // Ignores callbacks arriving after the resolver was stopped for an
                            // earlier match.
                            if (resolverRef[0] == null) {
                                return;
                            }
                            Log.d("MeshService", "NSD TXT Records Resolve Succeeded:");

                            for ( MDNSDiscover.Result result : serviceMap.values()) {

                                String uuid = result.txt.dict.get("gw_uuid");
                                String basePath = result.txt.dict.get("cgi_base_path");
                                String uriSchema = result.txt.dict.get("cgi_uri_scheme");
                                String fqdn = result.srv.fqdn;
                                // Keeps only the TXT result for this resolved service. With
                                // service name gw1, the fqdn gw1._csrmeshgw._tcp.local. matches,
                                // while gw10._csrmeshgw._tcp.local. does not, because of the
                                // trailing dot in the prefix.
                                if (fqdn == null || !fqdn.startsWith(serviceInfo.getServiceName() + ".")) {
                                    continue;
                                }
                                Log.d("MeshService", fqdn + " uuid:" + uuid + " -> " + uuid);
                                Log.d("MeshService", fqdn + " basePath:" + basePath + " -> " + basePath);
                                Log.d("MeshService", fqdn + " uriSchema:" + uriSchema + " -> " + uriSchema);

                                // Host, port and name come from the NSD-resolved serviceInfo, not
                                // from this TXT result, which is matched to it by service name.
                                Bundle bundle = new Bundle();
                                bundle.putString("GWNAME", serviceInfo.getServiceName());
                                bundle.putString("GWHOST", serviceInfo.getHost().toString());
                                bundle.putString("GWPORT", String.valueOf(serviceInfo.getPort()));
                                bundle.putString("GWUUID", uuid);
                                bundle.putString("GWBPATH", basePath);
                                bundle.putString("GWURISCHEME", uriSchema);

                                // One message is sent to the client handler for the matching TXT
                                // result, then the resolver is stopped.
                                Message nsdMessage = Message.obtain(MeshService.this.messageHandlerRef.get(), 510);
                                nsdMessage.setData(bundle);
                                nsdMessage.sendToTarget();
                                resolverRef[0].stop();
                                resolverRef[0] = null;
                                return;
                            }
                        }
                    });
                    resolverRef[0] = discoverResolver;
                    discoverResolver.start();


                }
            };

            discoveryListener = new NsdManager.DiscoveryListener() {
                @Override
                public void onStartDiscoveryFailed(String serviceType, int errorCode) {
                    Log.e("MeshService", "Discovery failed: Error code: " + errorCode);
                    // Clears the flag so a later startBrowsing can try again.
                    browsing = false;
                }

                @Override
                public void onStopDiscoveryFailed(String serviceType, int errorCode) {
                    Log.e("MeshService", "Discovery failed: Error code: " + errorCode);
                    browsing = false;
                }

                @Override
                public void onDiscoveryStarted(String serviceType) {
                    Log.d("MeshService", "Service discovery started");
                }

                @Override
                public void onDiscoveryStopped(String serviceType) {
                    Log.d("MeshService", "Discovery stopped: " + serviceType);
                }

                @Override
                public void onServiceFound(NsdServiceInfo serviceInfo) {
                    // NsdManager refuses a listener that is still registered for another request,
                    // so each resolve gets a new wrapper instead of reusing resolveListener
                    // itself.
                    Log.d("MeshService", "Service found: " + serviceInfo);
                    // Each found service gets its own listener that forwards to the shared
                    // resolveListener.
                    nsdManager.resolveService(serviceInfo, new NsdManager.ResolveListener() {
                        @Override
                        public void onResolveFailed(NsdServiceInfo info, int errorCode) {
                            resolveListener.onResolveFailed(info, errorCode);
                        }

                        @Override
                        public void onServiceResolved(NsdServiceInfo info) {
                            resolveListener.onServiceResolved(info);
                        }
                    });
                }

                @Override
                public void onServiceLost(NsdServiceInfo serviceInfo) {
                    Log.e("MeshService", "Service lost: " + serviceInfo);
                }
            };
        }
    }

    /**
     * The hash is checked before the bearer, so an invalid hash fails with
     * IllegalArgumentException on any bearer.
     */
    public void setAttentionPreAssociation(int deviceHash, boolean overrideModel, int attentionTimer) {
        ArgumentChecker.checkDeviceHash(deviceHash);
        
        switch (bearer) {
        case NONE:
        case CLOUD:
            throw new IllegalStateException("Only valid for BLUETOOTH bearer");
        case BLUETOOTH:
            this.meshEngine.setAttentionPreAssociation(deviceHash, overrideModel, attentionTimer);
            break;
        }
    }

    /**
     * Hands the bearer object to the engine before switching, so enableBluetoothBearer runs with
     * it already set; if BLUETOOTH is already active the switch is skipped, but the object is
     * still replaced.
     */
    public void setBluetoothBearerEnabled(MeshBearer bearer) {
        if (bearer == null) {
            throw new IllegalArgumentException("Null bearer specified.");
        } else {
            setBearer(bearer);
            switchBearer(Bearer.BLUETOOTH);
        }
    }

    public void setControllerAddress(int controllerAddress) {
        // The range check comes first, so 0 or 0x10000 fails with IllegalArgumentException
        // whatever the bearer.
        if (controllerAddress < 0x0001 || controllerAddress > 0xFFFF) {
            throw new IllegalArgumentException(String.format("Device id out of range. Must be between 0x%4x and 0x%4x.", 0x0001, 0xFFFF));
        } else {

            switch (bearer) {
            case NONE:
            case CLOUD:
                throw new IllegalStateException("Only valid for BLUETOOTH bearer");
            case BLUETOOTH:
                this.meshEngine.setControllerAddress(controllerAddress);
                break;
            }
        }
    }

    /**
     * All three bearer values reach the engine, so unlike its neighbours this works without
     * BLUETOOTH.
     */
    public void setDeviceDiscoveryFilterEnabled(boolean enabled) {
        switch (bearer) {
        case NONE:
        case CLOUD:
        case BLUETOOTH:
            this.meshEngine.setDeviceDiscoveryFilterEnabled(enabled);
            break;
        }
    }

    /**
     * Gives the handler to the engine and keeps a weak reference for this service's own messages.
     * Needed before setRestBearerEnabled, NSD results and cloud ping replies.
     */
    public void setHandler(Handler meshMessageHandler) {
        if (meshMessageHandler == null) {
            throw new IllegalArgumentException("meshMessageHandler can't be null.");
        } else {
            this.meshEngine.setHandler(meshMessageHandler);
            this.messageHandlerRef = new WeakReference<>(meshMessageHandler);
        }
    }

    public void setNetworkIv(byte[] networkIv) {
        if (networkIv == null) {
            throw new IllegalArgumentException("networkIv can't be null.");
        }
        // The IV must be exactly 8 bytes; updateNetworkSecurity applies the same rule.
        if (networkIv.length != 8) {
            throw new IllegalArgumentException("networkIv must be 8 bytes long.");
        } else {
            this.meshEngine.setNetworkIv(networkIv);
        }
    }

    public void setNetworkKey(byte[] networkKey) {
        if (networkKey == null) {
            throw new IllegalArgumentException("networkKey can't be null.");
        } else {
            this.meshEngine.setNetworkKey(networkKey);
            // Each new key regenerates meshId, which checkRestParams requires; the pass phrase
            // setter below does the same.
            meshId = MeshIdGenerator.generate();
        }
    }

    public void setNetworkPassPhrase(String passPhrase) {
        if (passPhrase == null) {
            throw new IllegalArgumentException("passPhrase can't be null.");
        } else {
            this.meshEngine.setNetworkPassPhrase(passPhrase);
            meshId = MeshIdGenerator.generate();
        }
    }

    public void setNextSequenceNo(int seqNo) {
        switch (bearer) {
        case NONE:
        case CLOUD:
            throw new IllegalStateException("Only valid for BLUETOOTH bearer");
        case BLUETOOTH:
            // Checked only after the bearer, so on CLOUD a bad number reports the bearer error
            // instead; valid numbers are 1 to 16777215, so 16777216 itself is refused.
            if (seqNo <= 0 || seqNo >= INVALID_MCP_SEQUENCE_NO) {
                throw new IllegalStateException("Invalid sequence number set!");
            }
            this.meshEngine.setNextSequenceNo(seqNo);
            break;
        }
    }

    public void setResendInterval(long resendInterval) {
        // Inclusive bounds: 100 and 60000 ms are accepted, 99 is refused before the bearer is
        // checked.
        if (resendInterval < 100 || resendInterval > 60000) {
            throw new IllegalArgumentException("Time out value must be between 100 and 60000 ms.");
        } else {

            switch (bearer) {
            case NONE:
            case CLOUD:
                throw new IllegalStateException("Only valid for BLUETOOTH bearer");
            case BLUETOOTH:
                this.meshEngine.setResendInterval(resendInterval);
                break;
            }
        }
    }

    /**
     * A null tenant or site keeps the stored value. It then switches to CLOUD and posts an empty
     * message with code 7 to the client handler, so setHandler must have run.
     */
    public void setRestBearerEnabled(String tenantId, String siteId) {
        if (tenantId != null) {
            this.tenantId = tenantId;
        }
        if (siteId != null) {
            this.siteId = siteId;
        }
        switchBearer(Bearer.CLOUD);
        Message.obtain(messageHandlerRef.get(), 7).sendToTarget();
    }

    public void setRestParams(ServerComponent serverComponent, String host, String port, String basePath, String uriScheme) {
        this.serverComponent = serverComponent;
        this.host = host;
        this.port = port;
        this.basePath = basePath;
        this.uriScheme = uriScheme;
        // Passes the settings to Config by enum position; a null serverComponent fails here at
        // ordinal(), after the fields above have already been overwritten.
        Config.setServerInfo(Config.ServerComponent.values()[this.serverComponent.ordinal()], this.uriScheme, this.host, this.port, this.basePath);
    }

    public void setRetryCount(int retryCount) {
        // Accepts 0 to 100 retries inclusive, checked before the bearer.
        if (retryCount < 0 || retryCount > 100) {
            throw new IllegalArgumentException(String.format("Number of retries must be between %d and %d.", 0, 100));
        } else {

            switch (bearer) {
            case NONE:
            case CLOUD:
                throw new IllegalStateException("Only valid for BLUETOOTH bearer");
            case BLUETOOTH:
                this.meshEngine.setRetryCount(retryCount);
                break;
            }
        }
    }

    public void setTTL(byte ttl) {
        switch (bearer) {
        case NONE:
        case CLOUD:
            throw new IllegalStateException("Only valid for BLUETOOTH bearer");
        case BLUETOOTH:
            // Masks the signed byte into 0 to 255, e.g. (byte) 0xC8, which is -56, reaches the
            // engine as 200.
            this.meshEngine.setTtl(ttl & 0xFF);
            break;
        }
    }

    /**
     * Only the Bluetooth bearer is torn down. It resets to NONE so a later
     * setBluetoothBearerEnabled enables the engine again; on CLOUD or NONE nothing happens.
     */
    public void shutDown() {
        switch (bearer) {
        case BLUETOOTH:
            bearer = Bearer.NONE;
            this.meshEngine.shutDown();
            break;
        }
    }

    /**
     * Needs nsdManager and discoveryListener from restartNSDManager. Sets the flag before the call
     * so a second start is ignored, then schedules stopBrowsingTask to end discovery after
     * DISCOVERY_TIMEOUT ms.
     */
    public void startBrowsing() {
        if(!browsing) {
            Log.d("MeshService", "NSD startBrowsing");
            browsing = true;
            nsdManager.discoverServices("_csrmeshgw._tcp.", NsdManager.PROTOCOL_DNS_SD, discoveryListener);

            delayHandler.postDelayed(stopBrowsingTask, DISCOVERY_TIMEOUT);
        }
    }

    /**
     * Does nothing unless browsing is true, so repeated stops reach NsdManager once.
     */
    public void stopBrowsing(){
        if(browsing) {
            Log.d("MeshService", "NSD stopBrowsing");
            browsing = false;
            nsdManager.stopServiceDiscovery(discoveryListener);
        }
    }

    /**
     * Checks run in order: device id on any bearer, then bearer, then key, IV length of 8, and
     * reset key. Each argument failure has its own IllegalArgumentException message.
     */
    public int updateNetworkSecurity(int deviceId, byte[] resetKey, byte[] networkKey, byte[] networkIv) {
        ArgumentChecker.checkDeviceId(deviceId);
        switch (bearer) {
        case NONE:
        case CLOUD:
            throw new IllegalStateException("Only valid for BLUETOOTH bearer");
        case BLUETOOTH:
            if (networkKey == null) {
                throw new IllegalArgumentException("network key can't be null.");
            } else if (networkIv == null) {
                throw new IllegalArgumentException("networkIv can't be null.");
            } else if (networkIv.length != 8) {
                throw new IllegalArgumentException("networkIv must be 8 bytes long.");
            } else if (resetKey == null) {
                throw new IllegalArgumentException("Reset key must not be null");
            } else {
                return this.meshEngine.updateNetworkSecurity(deviceId, resetKey, networkKey, networkIv);
            }
        }
        return 0;
    }

    /**
     * Checks only the five gateway settings from setRestParams and throws IllegalStateException,
     * which isRestConfigured catches.
     */
    private void checkRestConfigured() {
        String restError = "";
        if (serverComponent == null) {
            restError += "|ServerComponent|";
        }
        if (host == null) {
            restError += "|host|";
        }
        if (port == null) {
            restError += "|port|";
        }
        if (basePath == null) {
            restError += "|base path|";
        }
        if (uriScheme == null) {
            restError += "|uri scheme|";
        }
        if (restError.length() > 0) {
            throw new IllegalStateException("Gateway settings not configured: " + restError);
        }
    }

    /**
     *
     * @return Handler for processing MeshActions
     */
    Handler getMessageHandler() {
        // Returns null if the client Handler has been collected; setHandler must have run first,
        // since the reference itself starts null.
        return messageHandlerRef.get();
    }

    /**
     * Returns the most recently bound instance, or null before any bind.
     */
    static MeshService getInstance(){
        return instance;
    }

    public void broadcastPublicNetworkKey(byte[] publicNetworkKey){
        meshEngine.broadcastPublicNetworkKey(publicNetworkKey);
    }

    public Bearer getActiveBearer() {
		return bearer;
	}

	public String getApplicationCode() {
		return applicationCode;
	}

	public String getBasePath() {
		return basePath;
	}

	public String getHost() {
		return host;
	}

	public AdvertType getMeshAdvertType(byte[] advert) {
		return this.meshEngine.getMeshAdvertType(advert);
	}

	public String getMeshId() {
		return meshId;
	}

	public byte[] getNetworkIv() {
		return this.meshEngine.getNetworkIv();
	}

	/**
	 * Asks the engine to derive a key from the pass phrase; unlike setNetworkPassPhrase, it leaves
	 * this service's meshId untouched.
	 */
	public byte[] getNetworkKey(String passPhrase) {
		return this.meshEngine.getNetworkKey(passPhrase);
	}

	public String getPort() {
		return port;
	}

	public ServerComponent getServerComponent() {
		return serverComponent;
	}

	public String getSiteId() {
		return siteId;
	}

	public String getTenantId() {
		return tenantId;
	}

	public String getUriScheme() {
		return uriScheme;
	}

	public AdvertType processMeshAdvert(byte[] advert, int deviceId) {
		return this.meshEngine.processMeshAdvert(advert, deviceId);
	}

	public void processMeshNotification(byte[] notification) {
		this.meshEngine.processMeshNotification(notification);
	}

	public void setApplicationCode(String applicationCode) {
		this.applicationCode = applicationCode;
	}

	/**
	 * Also called by setBluetoothBearerEnabled; calling it alone does not change the bearer field.
	 */
	public void setBearer(MeshBearer bluetoothBearer) {
		this.meshEngine.setBearer(bluetoothBearer);
	}
	
	public void setRestChannel(Config.Channel channel) {
		Config.setChannel(channel);
	}
	
	public void setSiteId(String siteId) {
		this.siteId = siteId;
	}
	
	public void setTenantId(String tenantId) {
		this.tenantId = tenantId;
	}

	public void stopAdvertiseForAssociation() {
		this.meshEngine.stopAdvertiseForAssociation();
	}

}
