package com.calterex.internal.mesh_le;

/**
 * Responsible for building and dispatching generic device messages
 */
public final class DeviceCommands {
    /**
     * Build raw device data message from given device ID, message type and byte array
     * @param destination Destination device ID
     * @param type Message type
     * @param data Byte array of data to send
     * @return Transaction ID
     */
    public static int sendRawData(int destination, int type, byte[] data)
    {
        Packet packet;

        int currentTransaction;

        packet = McpSession.getInstance().createPacket(9 + data.length, (byte) 0, McpSession.getInstance().getStatus(), destination);
        packet.putByte((byte) type, 8);
        packet.putBytes(data, 0, 9, data.length, false);

        currentTransaction = McpSession.getInstance().sendWithState(packet, 0x12, null, 262);

        return currentTransaction;
    }

    /**
     * Build a 2-value device command message
     * @param destination Destination device ID
     * @param firstVal First 16-bit value
     * @param secondVal Second 16-bit value
     * @return Transaction ID
     */
    public static int sendTwoValueCommand(int destination, int firstVal, int secondVal)
    {
        int currentTransaction;
        Packet packet;

        packet = McpSession.getInstance().createPacket(13, (byte) 1, McpSession.getInstance().getStatus(), destination);
        packet.putInt(firstVal, 8, 2, true);
        packet.putInt(secondVal, 10, 2, true);
        packet.putByte(McpSession.getInstance().nextMessageId(), 12);

        currentTransaction = McpSession.getInstance().sendProcessorRequest(packet, 2);

        return currentTransaction;
    }
}
