package com.calterex.internal.mesh_le;

/**
 * Build MeshConfig device command messages
 */
public class ConfigCommands {
    /**
     * Build config request command to get settings data from device
     * @param destination Destination device ID
     * @return Transaction ID that will be part of response message
     */
    public static int requestDeviceState(int destination)
    {
        int currentTransaction;
        Packet packet;

        packet = McpSession.getInstance().createPacket(9, (byte) 65, McpSession.getInstance().getStatus(), destination);
        packet.putByte(McpSession.getInstance().nextMessageId(), 8);

        currentTransaction = McpSession.getInstance().sendProcessorRequest(packet, 0x42);

        return currentTransaction;
    }

    /**
     * Build a send settings command message to send to device
     * @param destination Destination device ID
     * @param alarmTicks Number of alarm ticks
     * @param packetDelay Inter-burst packet delay
     * @param broadcasts Number of broadcasts
     * @param interClusterDelay Inter-cluster delay
     * @param maxBroadcastInterval Maximum broadcast interval
     * @param minBroadcastInterval Minimum broadcast interval
     * @return Transaction ID
     */
    public static int sendSettings(int destination, int alarmTicks, int packetDelay, int broadcasts, int interClusterDelay, int maxBroadcastInterval, int minBroadcastInterval)
    {
        int currentTransaction;
        Packet packet;

        packet = McpSession.getInstance().createPacket(18, (byte) 64, McpSession.getInstance().getStatus(), destination);
        packet.putInt(alarmTicks, 8, 2, true);
        packet.putInt(packetDelay, 10, 2, true);
        packet.putInt(broadcasts, 12, 2, true);
        packet.putByte((byte) interClusterDelay, 14);
        packet.putByte((byte) maxBroadcastInterval, 15);
        packet.putByte((byte) minBroadcastInterval, 16);
        packet.putByte(McpSession.getInstance().nextMessageId(), 17);
        currentTransaction = McpSession.getInstance().sendProcessorRequest(packet, 0x42);

        return currentTransaction;
    }
}
