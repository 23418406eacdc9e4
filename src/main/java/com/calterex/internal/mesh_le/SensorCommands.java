package com.calterex.internal.mesh_le;

import com.calterex.csrmesh2.SensorValue;

/**
 * Builder class for sensor-related device commands
 */
public final class SensorCommands
{
    /**
     * Default count value
     */
    public static int defaultCount = 5;

    /**
     * Build generic sensor payload for remote device.
     * @param destination Destination device ID
     * @param header Header information for packet
     * @param payload Payload to attach to packet
     * @param encrypt If true, encrypt resulting command
     * @return Transaction ID, or 0 when not encrypted
     */
    public static int sendPayload(int destination, byte[] header, byte[] payload, boolean encrypt)
    {
        Packet packet;
        int currentTransaction;
        int commandIdInd;

        int size = 8 + payload.length + 2 + ((encrypt == true) ? 1 : 0);

        packet = McpSession.getInstance().createPacket(size, encrypt ? (byte) 51 : (byte) 50, McpSession.getInstance().getStatus(), destination);
        if (packet.getMinimumLength() < 20) {
            packet.setMinimumLength(20);
        }

        packet.putBytes(header, 0, 8, header.length, false);
        packet.putBytes(payload, 0, 8+2, payload.length, false);

        if (encrypt) {
            commandIdInd = packet.getLength()-1;
            packet.putByte(McpSession.getInstance().nextMessageId(), commandIdInd);

            currentTransaction = McpSession.getInstance().sendWithState(packet, 10, null, 221);

        } else {
            McpSession.getInstance().forwardToCore(packet);
            currentTransaction = 0;
        }

        return currentTransaction;
    }

    /**
     * Request latest sensor value from device
     * @param destination Destination device ID
     * @param type Sensor type to request update for
     * @return Transaction ID
     */
    public static int sendSensorValue(int destination, SensorValue.SensorType type)
    {
        Packet packet;
        int currentTransaction;

        packet = McpSession.getInstance().createPacket(11, (byte) 52, McpSession.getInstance().getStatus(), destination);

        if (packet.getMinimumLength() < 20) {
            packet.setMinimumLength(20);
        }
        packet.putInt(type.ordinal(), 8, 2, true);

        packet.putInt(McpSession.getInstance().nextMessageId(), 10, 1, false);

        currentTransaction = McpSession.getInstance().sendWithState(packet, 10, null, 221);

        return currentTransaction;
    }

    /**
     * Request sensor configuration from device
     * @param destination Destination device ID
     * @param type Sensor type to request configuration for
     * @return Transaction ID
     */
    public static int sendSensorConfig(int destination, SensorValue.SensorType type)
    {
        Packet packet;
        int currentTransaction;

        packet = McpSession.getInstance().createPacket(11, (byte) 48, McpSession.getInstance().getStatus(), destination);

        if (packet.getMinimumLength() < 20) {
            packet.setMinimumLength(20);
        }

        packet.putInt(type.ordinal(), 8, 2, true);

        packet.putInt(McpSession.getInstance().nextMessageId(), 10, 1, false);

        currentTransaction = McpSession.getInstance().sendWithState(packet, 11, null, 220);

        return currentTransaction;
    }
}
