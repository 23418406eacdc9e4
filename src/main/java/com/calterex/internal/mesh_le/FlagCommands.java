package com.calterex.internal.mesh_le;

/**
 * Build flag-based device commands
 */
public final class FlagCommands {

    /**
     * Build and send 'enabled' flag command message
     * @param destination Destination device ID
     * @param storeAndForward Flag value written at offset 9
     * @param interval 16-bit interval value
     * @return Transaction ID
     */
    public static int setEnabledFlag(int destination, boolean storeAndForward,int interval)
    {
        int currentTransaction;
        Packet packet;


        packet = McpSession.getInstance().createPacket(13, (byte) 0x84, McpSession.getInstance().getStatus(), destination);
        packet.putByte((byte) 0, 8);
        packet.putByte((storeAndForward == true)?(byte)1:(byte)0, 9);
        packet.putInt(interval, 10, 2, true);
        packet.putByte(McpSession.getInstance().nextMessageId(), 12);
        currentTransaction = McpSession.getInstance().sendRequest(packet, (byte) 0x84, (byte) 1);

        return currentTransaction;
    }
}
