package com.calterex.internal.mesh_le;

import com.calterex.csrmesh2.MeshConstants;

/**
 * Ping over Bluetooth: extended message 0x82 0x00 carries up to 4 bytes of data, the TTL for the
 * response and a transaction id; the device answers with 0x82 0x01 (reported as
 * MESSAGE_PING_RESPONSE with ArbitaryData, TTLAtRx and RSSIAtRx).
 */
public final class PingModel {

    public static int request(int deviceId, byte[] data, byte rspTtl) {
        McpSession session = McpSession.getInstance();
        Packet packet = session.createPacket(15, (byte) 0x82, session.getStatus(), deviceId);
        packet.writeByte((byte) 0x00, 8);
        packet.putBytes(data, 0, 9, data.length, false);
        packet.writeByte(rspTtl, 13);
        packet.writeByte(session.nextMessageId(), 14);
        return session.sendWithState(packet, 0, null, MeshConstants.MESSAGE_PING_RESPONSE);
    }
}
