package com.calterex.internal.mesh_le;

import com.calterex.csrmesh2.DeviceInfo;
import com.calterex.csrmesh2.MeshConstants;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

/**
 * Stands in for one mesh light (or remote) of the room: the device that the app pairs over the
 * mesh association protocol (MASP) and then drives with data-model commands (MCP). It hears the
 * frames that MeshBridgeStandIn relays from the app, decodes them with the network key it got at
 * association (or from join), keeps its state and answers as a light would. The type comes from
 * the UUID's tail "4942" + model + type (01 dim, 02 warm/cool, 03 colour, 04 remote, 05 up/down,
 * ...). Frames go out as the library reads them: encrypted message, 8-byte MAC, TTL.
 */
public final class MeshLightStandIn {

    private static final int TTL = 32;

    private final UUID uuid;
    private final int hash;
    private final String shortName;
    private final long authCode;
    private final SecureRandom random = new SecureRandom();
    private int mcpNonce = new SecureRandom().nextInt() & 0xFFFFFF;
    private int maspNonce;

    private boolean associated;
    private int deviceId;
    private byte[] networkKey;
    private byte[] resetKey;
    private final byte[] offeredKey = new byte[16];
    private int offeredParts;
    private int offeredId;

    private final boolean[] power = new boolean[2];
    private final int[] intensity = new int[2];
    private final int[] tuning = new int[2];
    private final int[] colour = new int[4];
    private int effect;
    private boolean memoryRetention;
    private boolean attention;
    private int firmwareMajor;
    private int firmwareMinor;
    /** Group ids by model << 8 | group index. */
    private final Map<Integer, Integer> groups = new TreeMap<>();
    private final List<byte[]> commands = new ArrayList<>();
    /** A remote's presets: target id by preset index (0-based). */
    private final Map<Integer, Integer> presets = new TreeMap<>();
    private final Map<Integer, byte[]> streams = new HashMap<>();
    /** Timer schedules by index: the effect packet ("I#", index, 0, ...) and the timing packet ("I#", index, 1, ...). */
    private final Map<Integer, byte[][]> schedules = new TreeMap<>();

    /** authCode 0 for a light whose code the app does not know (associated with code 0). */
    MeshLightStandIn(UUID uuid, String shortName, long authCode) {
        this.uuid = uuid;
        this.hash = MaspSession.hash31(uuid);
        this.shortName = shortName;
        this.authCode = authCode;
        this.firmwareMajor = "03".equals(tail(4)) ? 3 : 2;
    }

    /** Joins the room of this pass phrase as an already paired light, with this device id. */
    public synchronized MeshLightStandIn join(String passPhrase, int deviceId) {
        networkKey = KeyStore2.deriveKey(passPhrase, MeshEngine.NETWORK_SALT);
        this.deviceId = deviceId;
        resetKey = new byte[8];
        random.nextBytes(resetKey);
        associated = true;
        return this;
    }

    private String tail(int from) {
        String text = uuid.toString();
        return text.substring(text.length() - from, text.length() - from + 2);
    }

    public UUID getUuid() { return uuid; }
    public int getHash() { return hash; }
    /** The two type digits at the UUID's end ("01" dim ... "15" circadian). */
    public String getTypeCode() { return tail(2); }
    public synchronized boolean isAssociated() { return associated; }
    public synchronized int getDeviceId() { return deviceId; }
    public synchronized byte[] getResetKey() { return resetKey == null ? null : resetKey.clone(); }
    public synchronized boolean isPowerOn() { return power[0]; }
    public synchronized boolean isPowerOn(int channel) { return power[channel]; }
    public synchronized int getIntensity() { return intensity[0]; }
    public synchronized int getTuning() { return tuning[0]; }
    /** Red, green, blue, white of the last IBR command. */
    public synchronized int[] getColour() { return colour.clone(); }
    public synchronized int getEffect() { return effect; }
    public synchronized boolean isMemoryRetention() { return memoryRetention; }
    public synchronized boolean isAttention() { return attention; }
    /** A remote's target id at a preset index (0-based), or 0 when the preset is empty. */
    public synchronized int getPreset(int index) {
        Integer id = presets.get(index);
        return id == null ? 0 : id;
    }
    public synchronized void setFirmware(int major, int minor) { firmwareMajor = major; firmwareMinor = minor; }
    /** Puts the light in a group, as an earlier grouping left it: the group id at a model's group index. */
    public synchronized MeshLightStandIn inGroup(int model, int groupIndex, int groupId) {
        groups.put(model << 8 | groupIndex, groupId);
        return this;
    }
    /** The group id a model has at a group index, or 0. */
    public synchronized int getGroupId(int model, int groupIndex) {
        Integer id = groups.get(model << 8 | groupIndex);
        return id == null ? 0 : id;
    }
    /** The schedule kept at an index: {effect packet, timing packet} (either may be null), or null when the slot is empty. */
    public synchronized byte[][] getSchedule(int index) {
        byte[][] packets = schedules.get(index);
        return packets == null ? null : packets.clone();
    }
    /** Every data command (block or whole stream) received, in order. */
    public synchronized List<byte[]> getCommands() { return new ArrayList<>(commands); }
    /** How many received commands equal this text ("IBP1", "IBM1", "L0"). */
    public synchronized int count(String command) {
        int n = 0;
        for (byte[] c : commands) {
            n += Arrays.equals(c, command.getBytes(StandardCharsets.US_ASCII)) ? 1 : 0;
        }
        return n;
    }

    /** What an unassociated light keeps announcing: its UUID and its appearance with short name. */
    synchronized List<byte[]> announcements() {
        List<byte[]> frames = new ArrayList<>();
        if (!associated) {
            Packet id = masp(MaspSession.DEVICE_UUID, 18);
            id.writeLong(uuid.getMostSignificantBits(), 2, 8, false);
            id.writeLong(uuid.getLeastSignificantBits(), 10, 8, false);
            frames.add(maspFrame(id));
            Packet look = masp(MaspSession.DEVICE_APPEARANCE, 18);
            look.writeInt(hash, 2, 4, true);
            look.writeInt(MeshConstants.LIGHT_APPEARANCE, 6, 2, true);
            byte[] name = shortName.getBytes(StandardCharsets.US_ASCII);
            look.putBytes(name, 0, 8, Math.min(10, name.length), false);
            frames.add(maspFrame(look));
        }
        return frames;
    }

    /** Hears one frame from the bridge; returns the frames the light answers with. */
    synchronized List<byte[]> hear(byte[] frame) {
        List<byte[]> replies = new ArrayList<>();
        if (frame.length < 10) {
            return replies;
        }
        byte[] encrypted = Arrays.copyOf(frame, frame.length - 9);
        byte[] mac = Arrays.copyOfRange(frame, frame.length - 9, frame.length - 1);
        if (networkKey != null && Arrays.equals(mac, KeyStore2.sign(networkKey, encrypted, 8)) && encrypted.length >= 8) {
            try {
                onMcp(new Packet(Packet.Protocol.MCP, McpCipher.decryptMcp(encrypted, networkKey), 0, frame[frame.length - 1], 0), replies);
            } catch (McpException e) {
                return replies;
            }
        } else if (Arrays.equals(mac, KeyStore2.computeMac("MASPKEY", encrypted))) {
            MaspSession.getInstance().decrypt(encrypted);
            byte[] reply = onMasp(new Packet(Packet.Protocol.MASP, encrypted, 0, (byte) 0, 0));
            if (reply != null) {
                replies.add(reply);
            }
        }
        return replies;
    }

    private byte[] onMasp(Packet p) {
        if (p.length() < 4) {
            return null;
        }
        byte opcode = p.getByte(1);
        if (opcode == MaspSession.RESET && associated && p.length() >= 12 && p.readInt(2, 2, true) == deviceId) {
            byte[] id = p.readBytes(2, 2, false);
            if (Arrays.equals(p.readBytes(4, 8, false), KeyStore2.sign(resetKey, id, 8))) {
                associated = false;
                networkKey = null;
                deviceId = 0;
                offeredParts = 0;
                groups.clear();
            }
            return null;
        }
        if (p.length() < 6 || p.readInt(2, 4, true) != hash) {
            return null;
        }
        if (opcode == MaspSession.ATTENTION && p.length() >= 7) {
            attention = p.getByte(6) != 0;
        } else if (opcode >= MaspSession.ASSOCIATE && opcode <= MaspSession.ASSOCIATE_IV && p.length() >= 14) {
            byte[] mask = MaspSession.associationMask(authCode, hash);
            if (opcode == MaspSession.ASSOCIATE && p.length() >= 16) {
                offeredId = p.readInt(6, 2, true);
                unmask(p, 8, mask, 0);
            } else if (opcode == MaspSession.ASSOCIATE_KEY) {
                unmask(p, 6, mask, 8);
            }
            offeredParts |= 1 << (opcode - MaspSession.ASSOCIATE);
            // The IV part is only counted: McpCipher takes the IV from the library's own session.
            if (offeredParts == 7 && (!associated || deviceId == offeredId)) {
                if (!associated) {
                    networkKey = offeredKey.clone();
                    deviceId = offeredId;
                    resetKey = new byte[8];
                    random.nextBytes(resetKey);
                    associated = true;
                }
                offeredParts = 0;
                Packet done = masp(MaspSession.ASSOCIATED, 16);
                done.writeInt(hash, 2, 4, true);
                done.writeInt(deviceId, 6, 2, true);
                done.putBytes(resetKey, 0, 8, 8, false);
                return maspFrame(done);
            }
        }
        return null;
    }

    private void unmask(Packet p, int offset, byte[] mask, int keyOffset) {
        for (int i = 0; i < 8; i++) {
            offeredKey[keyOffset + i] = (byte) (p.getByte(offset + i) ^ mask[keyOffset + i]);
        }
    }

    private void onMcp(Packet p, List<byte[]> replies) {
        int source = p.readInt(3, 2, true);
        int destination = p.readInt(5, 2, true);
        if (destination != 0 && destination != deviceId && !groups.containsValue(destination)) {
            return;
        }
        boolean own = destination == deviceId;
        int length = p.length();
        switch (p.getByte(7)) {
            case McpOperation.DATA_BLOCK_SEND:
                command(source, p.readBytes(8, length - 8, false), replies);
                break;
            case McpOperation.DATA_STREAM_SEND: {
                if (length < 10) {
                    break;
                }
                int offset = p.readInt(8, 2, true);
                byte[] stream = offset == 0 ? new byte[0] : streams.get(source);
                if (stream != null && offset == stream.length) {
                    stream = concat(stream, p.readBytes(10, length - 10, false));
                    streams.put(source, stream);
                }
                if (own) {
                    replies.add(acknowledge(source, stream == null ? 0 : stream.length));
                }
                break;
            }
            case McpOperation.DATA_STREAM_FLUSH: {
                if (length < 10) {
                    break;
                }
                int total = p.readInt(8, 2, true);
                byte[] stream = streams.remove(source);
                if (own) {
                    replies.add(acknowledge(source, total));
                }
                if (stream != null && stream.length == total && total > 0) {
                    command(source, stream, replies);
                }
                break;
            }
            case 0x0F:
                if (length >= 14) {
                    groups.put(p.getByte(8) << 8 & 0xFF00 | p.getByte(9) & 0xFF, p.readInt(11, 2, true));
                    Packet set = mcp(source, (byte) 0x11, 14);
                    set.putBytes(p.getData(), 8, 8, 6, false);
                    replies.add(mcpFrame(set));
                }
                break;
            case 0x0B:
                if (length >= 10) {
                    Packet info = mcp(source, (byte) 0x0C, 18);
                    info.writeByte(p.getByte(8), 8);
                    info.putBytes(information(p.getByte(8)), 0, 9, 8, false);
                    info.writeByte(p.getByte(9), 17);
                    replies.add(mcpFrame(info));
                }
                break;
            case 0x1A:
                // A firmware announce (large object transfer). Only major-3 chips update over the
                // air: they answer with the interest id, the first 8 bytes of the SHA-256 of the
                // announce's parameters, top bit clear.
                if (firmwareMajor == 3 && length > 8) {
                    Packet interest = mcp(source, (byte) 0x1B, 16);
                    byte[] id = sha256(p.readBytes(8, length - 8, false));
                    id[0] &= 0x7F;
                    interest.putBytes(id, 0, 8, 8, false);
                    replies.add(mcpFrame(interest));
                }
                break;
            case (byte) 0x82:
                if (length >= 15 && p.getByte(8) == 0x00) {
                    Packet ping = mcp(source, (byte) 0x82, 16);
                    ping.writeByte((byte) 0x01, 8);
                    ping.putBytes(p.getData(), 9, 9, 4, false);
                    ping.writeByte((byte) p.getTtl(), 13);
                    ping.writeByte((byte) -55, 14);
                    ping.writeByte(p.getByte(14), 15);
                    replies.add(mcpFrame(ping));
                }
                break;
            default:
                break;
        }
    }

    /** Applies a data command; "L0" is answered with the status block. */
    private void command(int source, byte[] data, List<byte[]> replies) {
        commands.add(data);
        String text = new String(data, StandardCharsets.US_ASCII);
        int channel = data.length > 4 && data[4] == 'D' ? 1 : 0;
        if (text.equals("L0")) {
            Packet status = mcp(source, McpOperation.DATA_BLOCK_SEND, 18);
            status.putBytes(status(), 0, 8, 10, false);
            replies.add(mcpFrame(status));
        } else if (data.length < 4) {
            return;
        } else if (isRemote()) {
            // A preset: index, target id (big-endian), or 'R', index, id (pro and scene entries); id 0 empties it.
            int at = data[0] == 'R' ? 1 : 0;
            int id = (data[at + 1] & 0xFF) << 8 | data[at + 2] & 0xFF;
            if (id == 0) {
                presets.remove((int) data[at]);
            } else {
                presets.put((int) data[at], id);
            }
        } else if (text.startsWith("IBP")) {
            power[channel] = data[3] == '1';
        } else if (text.startsWith("IBI")) {
            intensity[channel] = data[3] & 0xFF;
        } else if (text.startsWith("IBW")) {
            tuning[channel] = data[3] & 0xFF;
        } else if (text.startsWith("IBR") && data.length >= 8) {
            for (int i = 0; i < 4; i++) {
                colour[i] = data[3 + i] & 0xFF;
            }
            intensity[0] = data[7] & 0xFF;
        } else if (text.startsWith("IBD")) {
            effect = Integer.parseInt("0" + text.substring(3).replaceAll("[^0-9]", ""));
        } else if (text.startsWith("IBM")) {
            memoryRetention = data[3] == '1';
        } else if (text.startsWith("IB%")) {
            schedules.remove(Integer.parseInt(text.substring(3).trim()));
        } else if (text.startsWith("I#") && (data[3] == 0 || data[3] == 1)) {
            schedules.computeIfAbsent((int) data[2], i -> new byte[2][])[data[3]] = data.clone();
        }
    }

    /** A remote ("04", or "14" the pro) keeps presets instead of a light's state. */
    private boolean isRemote() {
        return "04".equals(getTypeCode()) || "14".equals(getTypeCode());
    }

    /**
     * The 10-byte state that answers "L0"; byte 9 is the type. Up/down lights report both channels; a remote its
     * preset targets, four of two bytes (big-endian) or, the pro, eight of one byte.
     */
    private byte[] status() {
        byte[] s = new byte[10];
        if (isRemote()) {
            boolean pro = "14".equals(getTypeCode());
            for (int i = 0; i < (pro ? 8 : 4); i++) {
                if (pro) {
                    s[i] = (byte) getPreset(i);
                } else {
                    ByteUtils.writeInt(getPreset(i), s, 2 * i, 2, false);
                }
            }
        } else if ("05".equals(getTypeCode())) {
            s[0] = (byte) (power[0] ? 1 : 0);
            s[1] = (byte) (power[1] ? 1 : 0);
            s[2] = (byte) intensity[0];
            s[3] = (byte) intensity[1];
            s[4] = (byte) tuning[0];
            s[5] = (byte) tuning[1];
        } else {
            s[0] = (byte) (power[0] ? 1 : 0);
            s[1] = (byte) intensity[0];
            s[2] = (byte) tuning[0];
            s[3] = (byte) colour[0];
            s[4] = (byte) colour[1];
            s[5] = (byte) colour[2];
            s[6] = (byte) effect;
        }
        s[9] = (byte) Integer.parseInt(getTypeCode(), 16);
        return s;
    }

    /** VID_PID_VERSION: vendor 0x4942 and product model/type from the UUID, then major and minor. */
    private byte[] information(byte info) {
        byte[] out = new byte[8];
        if (info == DeviceInfo.VID_PID_VERSION.ordinal()) {
            ByteUtils.writeInt(0x4942, out, 0, 2, false);
            ByteUtils.writeInt(Integer.parseInt(tail(4) + tail(2), 16), out, 2, 2, false);
            ByteUtils.writeInt(firmwareMajor, out, 4, 2, false);
            ByteUtils.writeInt(firmwareMinor, out, 6, 2, false);
        }
        return out;
    }

    private byte[] acknowledge(int source, int nextOffset) {
        Packet ack = mcp(source, McpOperation.DATA_STREAM_RECEIVED, 10);
        ack.writeInt(nextOffset, 8, 2, true);
        return mcpFrame(ack);
    }

    private Packet mcp(int destination, byte opcode, int length) {
        Packet p = new Packet(Packet.Protocol.MCP, length);
        mcpNonce = (mcpNonce + 1) & 0xFFFFFF;
        p.writeInt(mcpNonce, 0, 3, true);
        p.writeInt(deviceId, 3, 2, true);
        p.writeInt(destination, 5, 2, true);
        p.writeByte(opcode, 7);
        return p;
    }

    private byte[] mcpFrame(Packet p) {
        try {
            byte[] encrypted = McpCipher.encryptMcp(p.getData(), networkKey);
            return withMac(encrypted, KeyStore2.sign(networkKey, encrypted, 8));
        } catch (McpException e) {
            throw new IllegalStateException(e);
        }
    }

    private Packet masp(byte opcode, int length) {
        Packet p = new Packet(Packet.Protocol.MASP, length);
        p.writeByte((byte) ++maspNonce, 0);
        p.writeByte(opcode, 1);
        return p;
    }

    private static byte[] maspFrame(Packet p) {
        byte[] encrypted = MaspSession.getInstance().encrypt(p.getData());
        return withMac(encrypted, KeyStore2.computeMac("MASPKEY", encrypted));
    }

    private static byte[] withMac(byte[] encrypted, byte[] mac) {
        return concat(concat(encrypted, mac), new byte[] {TTL});
    }

    private static byte[] sha256(byte[] data) {
        try {
            return java.security.MessageDigest.getInstance("SHA-256").digest(data);
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] concat(byte[] a, byte[] b) {
        byte[] out = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, out, a.length, b.length);
        return out;
    }
}
