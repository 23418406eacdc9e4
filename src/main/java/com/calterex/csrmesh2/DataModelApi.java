package com.calterex.csrmesh2;

import com.calterex.internal.mesh_le.MeshEngine;

/**
 * Java API for the data model: arbitrary bytes to a device. Data from devices reaches the
 * client's handler as MESSAGE_DATA_BLOCK_RECEIVED or MESSAGE_DATA_STREAM_RECEIVED.
 */
public class DataModelApi {

    /**
     * Sends data to a device (0 for every device) over the Bluetooth bearer.
     *
     * @param ack true to have every packet acknowledged; MESSAGE_DATA_SENT then reports the
     *            returned request id
     * @return the request id, or 0 for unacknowledged data
     */
    public static int sendData(int deviceId, byte[] data, boolean ack) {
        ArgumentChecker.checkDeviceId(deviceId);
        if (data == null || data.length == 0 || data.length > 0xFFFF) {
            throw new IllegalArgumentException("Data must hold 1 to 65535 bytes.");
        }
        switch (MeshService.getInstance().getActiveBearer()) {
            case BLUETOOTH:
                return MeshEngine.sendData(deviceId, data, ack);
            case CLOUD:
                throw new IllegalStateException("Only valid for BLUETOOTH bearer");
            default:
                throw new IllegalStateException("No bearer selected.");
        }
    }
}
