package com.calterex.internal.mesh_le;

/**
 * Builder class for device status messages
 */
public final class StatusCommands {
    /**
     * Build a status packet
     * @param destination Destination device ID
     * @return Transaction ID
     */
    public static int requestStatus(int destination)
    {
        int currentTransaction;
        Packet packet;


        packet = McpSession.getInstance().createPacket(10, (byte) 0x83, McpSession.getInstance().getStatus(), destination);
        packet.putByte((byte) 0, 8);
        packet.putByte(McpSession.getInstance().nextMessageId(), 9);
        currentTransaction = McpSession.getInstance().sendRequest(packet, (byte) 0x83, (byte) 1);

        return currentTransaction;
    }

    public static int defaultPayloadSize = 13;
}
