package com.calterex.internal.mesh_le;

import com.calterex.csrmesh2.MeshAction;

/**
 * Action model over Bluetooth. A device stores up to 32 actions, each a model message to run at a
 * start time, optionally repeated. The stored record is: time type (ActionModelApi.TIME_TYPE),
 * start time (4 bytes; cloud time for absolute types, seconds after receipt for relative ones),
 * repeat interval (4 bytes), number of repeats (2 bytes), then the action's payload (destination,
 * opcode, parameters). Every request ends with a transaction id that the answer repeats.
 */
public final class ActionModelBle {

    public static final int MODEL_NUMBER = 0x0015;

    static final byte SET_ACTION = 0x50;
    static final byte SET_ACTION_ACK = 0x51;
    static final byte GET_ACTION_STATUS = 0x52;
    static final byte DELETE = 0x54;
    static final byte GET_ACTION = 0x56;
    static final byte GET_ACTION_ACK = 0x57;

    /** Seconds from the Unix epoch to 1 January 2015, where cloud time starts. */
    private static final long CLOUD_EPOCH = 1420070400L;

    private static final int ABSOLUTE = 2;
    private static final int RELATIVE = 4;

    static {
        MessageLayout.define(SET_ACTION_ACK, 235).addField(MessageLayout.FieldType.INT, 8, 1, "ActionId");
        MessageLayout.define(GET_ACTION_ACK, 234).addField(MessageLayout.FieldType.INT, 8, 1, "ActionId");
    }

    public static long epochToCloudTime(long epochSeconds) {
        return epochSeconds - CLOUD_EPOCH;
    }

    public static long cloudTimeToEpoch(long cloudTime) {
        return cloudTime + CLOUD_EPOCH;
    }

    /**
     * Start times from 1 January 2015 on are absolute epoch seconds; smaller ones are seconds after
     * receipt. The record goes out in parts of up to 7 bytes: byte 8 the action id, byte 9 the part
     * number (bit 7 marks the last part), then the bytes and the transaction id. The device answers
     * the last part with SET_ACTION_ACK.
     */
    public static int setAction(int deviceId, int actionId, MeshAction action, long startTime, int repeatInterval, int numRepeats) {
        McpSession session = McpSession.getInstance();
        byte[] payload = session.getActionPayload(action);
        if (payload == null) {
            throw new IllegalStateException("No action payload provider set.");
        }
        boolean absolute = startTime >= CLOUD_EPOCH;
        byte[] record = new byte[11 + payload.length];
        record[0] = (byte) ((absolute ? ABSOLUTE : RELATIVE) + (repeatInterval != 0 ? 1 : 0));
        ByteUtils.writeLong(absolute ? epochToCloudTime(startTime) : startTime, record, 1, 4, true);
        ByteUtils.writeInt(repeatInterval, record, 5, 4, true);
        ByteUtils.writeInt(numRepeats, record, 9, 2, true);
        System.arraycopy(payload, 0, record, 11, payload.length);

        int parts = (record.length + 6) / 7;
        int requestId = 0;
        for (int part = 0; part < parts; part++) {
            int length = Math.min(7, record.length - part * 7);
            boolean last = part == parts - 1;
            Packet packet = session.createPacket(11 + length, SET_ACTION, session.getStatus(), deviceId);
            packet.writeByte((byte) actionId, 8);
            packet.writeByte((byte) (part | (last ? 0x80 : 0)), 9);
            packet.putBytes(record, part * 7, 10, length, false);
            packet.writeByte(session.nextMessageId(), 10 + length);
            if (last) {
                requestId = session.sendWithState(packet, 0, null, 235);
            } else {
                session.forwardToCore(packet);
            }
        }
        return requestId;
    }

    public static int getAction(int deviceId, int actionId) {
        McpSession session = McpSession.getInstance();
        Packet packet = session.createPacket(10, GET_ACTION, session.getStatus(), deviceId);
        packet.writeByte((byte) actionId, 8);
        packet.writeByte(session.nextMessageId(), 9);
        return session.sendWithState(packet, 0, null, 234);
    }

    /** Answered with ACTION_STATUS (0x53): the bitmap of stored actions. */
    public static int getStatus(int deviceId) {
        McpSession session = McpSession.getInstance();
        Packet packet = session.createPacket(9, GET_ACTION_STATUS, session.getStatus(), deviceId);
        packet.writeByte(session.nextMessageId(), 8);
        return session.sendWithState(packet, 0, null, 237);
    }

    /** Bit n-1 of actionIds deletes action n; answered with DELETE_ACK (0x55). */
    public static int deleteAction(int deviceId, int actionIds) {
        McpSession session = McpSession.getInstance();
        Packet packet = session.createPacket(13, DELETE, session.getStatus(), deviceId);
        packet.writeInt(actionIds, 8, 4, true);
        packet.writeByte(session.nextMessageId(), 12);
        return session.sendWithState(packet, 0, null, 236);
    }
}
