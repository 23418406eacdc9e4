package com.calterex.internal.mesh_le;

import android.bluetooth.BluetoothManager;
import android.bluetooth.le.AdvertiseCallback;
import android.bluetooth.le.AdvertiseData;
import android.bluetooth.le.AdvertiseSettings;
import android.bluetooth.le.BluetoothLeAdvertiser;
import android.content.Context;
import android.os.Handler;
import android.os.ParcelUuid;
import android.os.SystemClock;

import com.calterex.csrmesh2.AdvertType;
import com.calterex.csrmesh2.MeshAction;
import com.calterex.csrmesh2.MeshBearer;
import com.calterex.csrmesh2.MeshConstants;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * The Bluetooth side of MeshService. It keeps the network key, IV, controller address and
 * transport settings, starts the MCP and MASP sessions with the client's handler, feeds packets
 * received from the bridge (GATT notifications) and from mesh adverts into MeshPacketRouter, and
 * builds the association requests. Mesh packets travel in adverts as service data of the mesh
 * service (16-bit UUID 0xFEF1); a bridge lists that UUID among its services.
 */
public class MeshEngine {

    static final String NETWORK_SALT = "\0MCP";
    private static final int MESH_UUID = 0xFEF1;
    private static final String BASE32 = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567";

    static {
        MessageLayout.define((byte) 0x0C, MeshConstants.MESSAGE_CONFIG_INFO).addField(MessageLayout.FieldType.INT, 8, 1, "Info")
                .addField(MessageLayout.FieldType.BYTE_ARRAY, 9, 8, "Information");
        MessageLayout.define((byte) 0x1B, MeshConstants.MESSAGE_LOT_INTEREST).addField(MessageLayout.FieldType.BYTE_ARRAY, 8, 8, "InterestId");
    }

    private final Context context;
    private final SensorReader sensorReader;
    private final ActionPayloadProvider payloadProvider;
    private Handler handler;
    private MeshBearer bearer;
    private boolean bluetoothEnabled;
    private boolean scanning;
    private boolean discovery;
    private byte[] networkIv = new byte[8];
    private McpSession mcp;
    private MaspSession masp;
    private AdvertiseCallback advertiseCallback;
    /** True while the sessions run; packets are taken only then. */
    private volatile boolean running;

    public MeshEngine(Context context, SensorReader sensorReader, ActionPayloadProvider payloadProvider) {
        this.context = context;
        this.sensorReader = sensorReader;
        this.payloadProvider = payloadProvider;
        configureSessions();
        MeshPacketRouter.getInstance().startThreads();
    }

    /** Sets up sessions built since the last call (a shut-down session is rebuilt on next use). */
    private synchronized void configureSessions() {
        McpSession session = McpSession.getInstance();
        if (session != mcp) {
            mcp = session;
            session.setSensorReader(sensorReader);
            session.setActionPayloadProvider(payloadProvider);
            session.setNetworkIv(networkIv);
            for (int id = McpOperation.DATA_STREAM_FLUSH; id <= McpOperation.DATA_BLOCK_SEND; id++) {
                session.addIgnoredId(id);
            }
        }
        masp = MaspSession.getInstance();
        masp.setDiscoveryEnabled(discovery);
        if (handler != null) {
            mcp.startWithHandler(handler);
            masp.startWithHandler(handler);
            running = true;
        }
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
        configureSessions();
    }

    public void setBearer(MeshBearer bearer) {
        this.bearer = bearer;
        if (bearer == null) {
            updateScanning();
        }
        if (bluetoothEnabled) {
            MeshPacketRouter.getInstance().setBearer(bearer);
        }
        updateScanning();
    }

    public void enableBluetoothBearer() {
        bluetoothEnabled = true;
        MeshPacketRouter.getInstance().setBearer(bearer);
        configureSessions();
        updateScanning();
    }

    public void enableCloudBearer() {
        bluetoothEnabled = false;
        updateScanning();
        MeshPacketRouter.getInstance().setBearer(null);
    }

    public void shutDown() {
        running = false;
        stopAdvertiseForAssociation();
        bluetoothEnabled = false;
        updateScanning();
        MeshPacketRouter.getInstance().setBearer(null);
        McpSession.getInstance().shutdown();
        MaspSession.getInstance().shutdown();
    }

    /** Scans while discovery is on over an enabled Bluetooth bearer. */
    private void updateScanning() {
        boolean wanted = discovery && bluetoothEnabled && bearer != null;
        if (wanted != scanning) {
            scanning = wanted;
            MeshPacketRouter.getInstance().adjustScanning(wanted);
        }
    }

    public void setDeviceDiscoveryFilterEnabled(boolean enabled) {
        discovery = enabled;
        MaspSession.getInstance().setDiscoveryEnabled(enabled);
        updateScanning();
    }

    public int getControllerAddress() {
        return McpSession.getInstance().getStatus() & 0xFFFF;
    }

    public void setControllerAddress(int controllerAddress) {
        McpSession.getInstance().setStatus((short) controllerAddress);
    }

    /** The sequence number (nonce) the next MCP packet will carry. */
    public long getNextSequenceNo() {
        McpSession session = McpSession.getInstance();
        long next = session.nextNonce();
        session.setNonce((int) next);
        return next;
    }

    public void setNextSequenceNo(int sequenceNo) {
        McpSession.getInstance().setNonce(sequenceNo);
    }

    public int getTtl() {
        return MeshPacketRouter.getInstance().getDefaultTtl();
    }

    public void setTtl(int ttl) {
        MeshPacketRouter.getInstance().setDefaultTtl(ttl);
    }

    public void setResendInterval(long resendInterval) {
        MeshPacketRouter.getInstance().setTimeout(resendInterval);
    }

    public void setRetryCount(int retryCount) {
        DeviceWorker.retryCount = retryCount;
    }

    public void setNetworkIv(byte[] networkIv) {
        this.networkIv = networkIv.clone();
        McpSession.getInstance().setNetworkIv(networkIv);
    }

    public byte[] getNetworkIv() {
        return McpSession.getInstance().getNetworkIv();
    }

    public void setNetworkKey(byte[] networkKey) {
        KeyStore2.putKey("NETKEY", networkKey);
        KeyStore2.commit();
    }

    public void setNetworkPassPhrase(String passPhrase) {
        KeyStore2.addKey("NETKEY", passPhrase, NETWORK_SALT);
        KeyStore2.commit();
    }

    public byte[] getNetworkKey(String passPhrase) {
        return KeyStore2.deriveKey(passPhrase, NETWORK_SALT);
    }

    public void cancelTransaction(int requestId) {
        if (!McpSession.getInstance().cancelRequest(requestId, true)) {
            MaspSession.getInstance().cancelRequest(requestId, true);
        }
    }

    /** A mesh packet (encrypted message, MAC, TTL) that the bridge notified. */
    public void processMeshNotification(byte[] notification) {
        receive(notification, 0);
    }

    public AdvertType getMeshAdvertType(byte[] advert) {
        return findMeshData(advert) != null ? AdvertType.MESH_PACKET : (listsMeshService(advert) ? AdvertType.MESH_BRIDGE : AdvertType.NOT_MESH);
    }

    /** Passes the mesh packet an advert carries to the router; advertRssi goes with it. */
    public AdvertType processMeshAdvert(byte[] advert, int advertRssi) {
        byte[] packet = findMeshData(advert);
        if (packet != null) {
            receive(packet, advertRssi);
            return AdvertType.MESH_PACKET;
        }
        return listsMeshService(advert) ? AdvertType.MESH_BRIDGE : AdvertType.NOT_MESH;
    }

    /** Packets are taken only while the sessions run: after setHandler, until shutDown. */
    private void receive(byte[] packet, int rssi) {
        if (running && packet.length > 9) {
            MeshPacketRouter.getInstance().enqueueReceived(new Packet(Packet.Protocol.MCP, packet, rssi, packet[packet.length - 1], SystemClock.elapsedRealtime()));
        }
    }

    /** The bytes of the advert's mesh service data, or null. */
    private static byte[] findMeshData(byte[] advert) {
        for (int i = 0; advert != null && i + 1 < advert.length && advert[i] != 0; i += (advert[i] & 0xFF) + 1) {
            int length = advert[i] & 0xFF;
            if (advert[i + 1] == 0x16 && length > 3 && i + length < advert.length
                    && ByteUtils.readInt(advert, i + 2, 2, true) == MESH_UUID) {
                return ByteUtils.copyBytes(advert, i + 4, length - 3, false);
            }
        }
        return null;
    }

    private static boolean listsMeshService(byte[] advert) {
        for (int i = 0; advert != null && i + 1 < advert.length && advert[i] != 0; i += (advert[i] & 0xFF) + 1) {
            int length = advert[i] & 0xFF;
            if ((advert[i + 1] == 0x02 || advert[i + 1] == 0x03) && i + length < advert.length) {
                for (int j = i + 2; j + 1 <= i + length; j += 2) {
                    if (ByteUtils.readInt(advert, j, 2, true) == MESH_UUID) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /** A MASP packet as it goes on air: encrypted message, MAC and TTL. */
    private static byte[] frame(Packet packet) {
        byte[] encrypted = MaspSession.getInstance().encrypt(packet.getData());
        byte[] framed = new byte[encrypted.length + 9];
        System.arraycopy(encrypted, 0, framed, 0, encrypted.length);
        System.arraycopy(KeyStore2.computeMac("MASPKEY", encrypted), 0, framed, encrypted.length, 8);
        framed[framed.length - 1] = (byte) MeshPacketRouter.getInstance().getDefaultTtl();
        return framed;
    }

    /**
     * Advertises this phone as a device waiting for association: its UUID announcement and, with
     * useShortName, its appearance with the short name in the scan response. authDelay limits how
     * long (ms, up to 180000; 0 for no limit) the advert runs.
     */
    public void advertiseForAssociation(String shortName, UUID uuid, boolean useShortName, long authDelay) {
        BluetoothLeAdvertiser advertiser = advertiser();
        if (advertiser == null) {
            throw new IllegalStateException("Bluetooth LE advertising is not available.");
        }
        stopAdvertiseForAssociation();
        MaspSession session = MaspSession.getInstance();
        Packet announcement = session.createPacket(MaspSession.DEVICE_UUID, 16);
        announcement.writeLong(uuid.getMostSignificantBits(), 2, 8, false);
        announcement.writeLong(uuid.getLeastSignificantBits(), 10, 8, false);
        ParcelUuid meshService = ParcelUuid.fromString(String.format(Locale.US, "0000%04x-0000-1000-8000-00805f9b34fb", MESH_UUID));
        AdvertiseData data = new AdvertiseData.Builder().addServiceData(meshService, frame(announcement)).build();
        AdvertiseData response = null;
        if (useShortName) {
            Packet appearance = session.createPacket(MaspSession.DEVICE_APPEARANCE, 16);
            appearance.writeInt(MaspSession.hash31(uuid), 2, 4, true);
            byte[] name = shortName.getBytes(StandardCharsets.US_ASCII);
            appearance.putBytes(name, 0, 8, Math.min(10, name.length), false);
            response = new AdvertiseData.Builder().addServiceData(meshService, frame(appearance)).build();
        }
        AdvertiseSettings settings = new AdvertiseSettings.Builder().setConnectable(false)
                .setTimeout((int) Math.max(0, Math.min(180000, authDelay))).build();
        advertiseCallback = new AdvertiseCallback() { };
        if (response != null) {
            advertiser.startAdvertising(settings, data, response, advertiseCallback);
        } else {
            advertiser.startAdvertising(settings, data, advertiseCallback);
        }
    }

    public void stopAdvertiseForAssociation() {
        BluetoothLeAdvertiser advertiser = advertiser();
        if (advertiseCallback != null && advertiser != null) {
            advertiser.stopAdvertising(advertiseCallback);
        }
        advertiseCallback = null;
    }

    private BluetoothLeAdvertiser advertiser() {
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        return manager == null || manager.getAdapter() == null ? null : manager.getAdapter().getBluetoothLeAdvertiser();
    }

    /**
     * Gives the device with this UUID hash the network key, IV and device id; answered by
     * MESSAGE_DEVICE_ASSOCIATED. Without a known auth code the key is masked with code 0.
     */
    public int associateDevice(int deviceHash, long authCode, boolean authCodeKnown, int deviceId) {
        MaspSession session = MaspSession.getInstance();
        byte[] mask = MaspSession.associationMask(authCodeKnown ? authCode : 0, deviceHash);
        byte[] key = KeyStore2.getKey("NETKEY");
        byte[] iv = McpSession.getInstance().getNetworkIv();
        Packet request = session.createPacket(MaspSession.ASSOCIATE, 14);
        request.writeInt(deviceHash, 2, 4, true);
        request.writeInt(deviceId, 6, 2, true);
        MaspSession.putMasked(request, 8, key, 0, mask, 0, 8);
        Packet keyPart = session.createPacket(MaspSession.ASSOCIATE_KEY, 12);
        keyPart.writeInt(deviceHash, 2, 4, true);
        MaspSession.putMasked(keyPart, 6, key, 8, mask, 8, 8);
        Packet ivPart = session.createPacket(MaspSession.ASSOCIATE_IV, 12);
        ivPart.writeInt(deviceHash, 2, 4, true);
        MaspSession.putMasked(ivPart, 6, iv, 0, mask, 16, 8);
        return session.sendMultiple(new Packet[] {request, keyPart, ivPart}, 0, null, MeshConstants.MESSAGE_DEVICE_ASSOCIATED, true);
    }

    /** Tells an associated device to forget the network, signed with its reset key. */
    public void resetDevice(int deviceId, byte[] resetKey) {
        MaspSession session = MaspSession.getInstance();
        byte[] id = new byte[2];
        ByteUtils.writeInt(deviceId, id, 0, 2, true);
        Packet packet = session.createPacket(MaspSession.RESET, 10);
        packet.writeInt(deviceId, 2, 2, true);
        packet.putBytes(KeyStore2.sign(resetKey, id, 8), 0, 4, 8, false);
        session.forwardToCore(packet);
    }

    public void setAttentionPreAssociation(int deviceHash, boolean attractAttention, int duration) {
        MaspSession session = MaspSession.getInstance();
        Packet packet = session.createPacket(MaspSession.ATTENTION, 7);
        packet.writeInt(deviceHash, 2, 4, true);
        packet.writeByte((byte) (attractAttention ? 1 : 0), 6);
        packet.writeInt(duration, 7, 2, true);
        session.forwardToCore(packet);
    }

    /** Answers a device's security challenge with the MAC (under macKey) of challenge, picCAU and seed. */
    public int respondNetworkSecurityStatus(int deviceId, byte[] challenge, byte[] macKey, byte[] picCAU, byte[] seed) {
        byte[] signed = new byte[challenge.length + picCAU.length + seed.length];
        System.arraycopy(challenge, 0, signed, 0, challenge.length);
        System.arraycopy(picCAU, 0, signed, challenge.length, picCAU.length);
        System.arraycopy(seed, 0, signed, challenge.length + picCAU.length, seed.length);
        MaspSession session = MaspSession.getInstance();
        Packet packet = session.createPacket(MaspSession.SECURITY_RESPONSE, 10);
        packet.writeInt(deviceId, 2, 2, true);
        packet.putBytes(KeyStore2.sign(macKey, signed, 8), 0, 4, 8, false);
        return session.sendWithState(packet, 0, null, 0);
    }

    /** Gives an associated device a new network key and IV, masked with its reset key. */
    public int updateNetworkSecurity(int deviceId, byte[] resetKey, byte[] networkKey, byte[] networkIv) {
        MaspSession session = MaspSession.getInstance();
        byte[] mask = MaspSession.updateMask(resetKey, deviceId);
        byte[][] parts = {networkKey, networkKey, networkIv};
        int[] offsets = {0, 8, 0};
        Packet[] packets = new Packet[3];
        for (int part = 0; part < 3; part++) {
            packets[part] = session.createPacket(MaspSession.UPDATE_SECURITY, 11);
            packets[part].writeInt(deviceId, 2, 2, true);
            packets[part].writeByte((byte) part, 4);
            MaspSession.putMasked(packets[part], 5, parts[part], offsets[part], mask, part * 8, 8);
        }
        return session.sendMultiple(packets, 0, null, 0, true);
    }

    public void broadcastPublicNetworkKey(byte[] publicNetworkKey) {
        MaspSession session = MaspSession.getInstance();
        for (int part = 0, offset = 0; offset < publicNetworkKey.length; part++, offset += 15) {
            int length = Math.min(15, publicNetworkKey.length - offset);
            Packet packet = session.createPacket(MaspSession.PUBLIC_KEY, 1 + length);
            packet.writeByte((byte) (part | (offset + length == publicNetworkKey.length ? 0x80 : 0)), 2);
            packet.putBytes(publicNetworkKey, offset, 3, length, false);
            session.forwardToCore(packet);
        }
    }

    /**
     * Sends data to a device. Up to 10 bytes without acknowledgement go as one data block (0x73).
     * Longer data, or any data to be acknowledged, goes as a stream: stream-send packets (0x71:
     * offset, up to 8 bytes) and a flush (0x70: total length). Acknowledged, each packet waits for
     * the device's stream-received answer, and MESSAGE_DATA_SENT for the flush carries the returned
     * request id; unacknowledged, 0 is returned.
     */
    public static int sendData(int deviceId, byte[] data, boolean acknowledged) {
        McpSession session = McpSession.getInstance();
        short controller = session.getStatus();
        if (!acknowledged && data.length <= 10) {
            Packet block = session.createPacket(8 + data.length, McpOperation.DATA_BLOCK_SEND, controller, deviceId);
            block.putBytes(data, 0, 8, data.length, false);
            session.forwardToCore(block);
            return 0;
        }
        List<Packet> packets = new ArrayList<>();
        for (int offset = 0; offset < data.length; offset += 8) {
            int length = Math.min(8, data.length - offset);
            Packet chunk = session.createPacket(10 + length, McpOperation.DATA_STREAM_SEND, controller, deviceId);
            chunk.writeInt(offset, 8, 2, true);
            chunk.putBytes(data, offset, 10, length, false);
            packets.add(chunk);
        }
        Packet flush = session.createPacket(10, McpOperation.DATA_STREAM_FLUSH, controller, deviceId);
        flush.writeInt(data.length, 8, 2, true);
        packets.add(flush);
        int requestId = 0;
        for (Packet packet : packets) {
            if (acknowledged) {
                requestId = session.sendClientRequest(packet, 0, null, MeshConstants.MESSAGE_DATA_SENT, true);
            } else {
                session.forwardToCore(packet);
            }
        }
        return requestId;
    }

    /**
     * Sends a model message built by MeshActionFactory. With an expected client message the last
     * byte becomes a fresh transaction id, which the device's answer repeats, and the request id is
     * returned; without one the message is sent once and 0 is returned.
     */
    public static int sendAction(MeshAction action, int expectedClientResponse) {
        McpSession session = McpSession.getInstance();
        byte[] payload = session.getActionPayload(action);
        if (payload == null) {
            throw new IllegalStateException("No action payload provider set.");
        }
        Packet packet = session.createPacket(5 + payload.length, payload[2], session.getStatus(), ByteUtils.readInt(payload, 0, 2, true));
        packet.putBytes(payload, 2, 7, payload.length - 2, false);
        if (expectedClientResponse == 0) {
            session.forwardToCore(packet);
            return 0;
        }
        packet.writeByte(session.nextMessageId(), packet.length() - 1);
        return session.sendWithState(packet, 0, null, expectedClientResponse);
    }

    public static int getDeviceHash31FromUuid(UUID uuid) {
        return MaspSession.hash31(uuid);
    }

    public static long getDeviceHash64FromUuid(UUID uuid) {
        return MaspSession.hash64(uuid);
    }

    /** Bytes 0-3 of the decoded short code, as a 31-bit device hash. */
    public static int getDeviceHashFromShortCode(String shortCode) {
        return ByteUtils.readInt(decodeShortCode(shortCode), 0, 4, true) & 0x7FFFFFFF;
    }

    /** Bytes 4-11 of the decoded short code. */
    public static long getAuthorizationCode(String shortCode) {
        return ByteUtils.readLong(decodeShortCode(shortCode), 4, 8, true);
    }

    /** A short code is base32 (A-Z, 2-7; dashes and spaces ignored) for at least 12 bytes. */
    private static byte[] decodeShortCode(String shortCode) {
        byte[] bytes = new byte[shortCode.length() * 5 / 8];
        int bits = 0;
        int buffer = 0;
        int count = 0;
        for (char c : shortCode.toUpperCase(Locale.US).toCharArray()) {
            if (c == '-' || c == ' ') {
                continue;
            }
            int value = BASE32.indexOf(c);
            if (value < 0) {
                throw new IllegalArgumentException("Invalid short code character: " + c);
            }
            buffer = (buffer << 5) | value;
            bits += 5;
            if (bits >= 8) {
                bits -= 8;
                bytes[count++] = (byte) (buffer >> bits);
            }
        }
        if (count < 12) {
            throw new IllegalArgumentException("Short code too short.");
        }
        return bytes;
    }
}
