package com.calterex.csrmesh2;

import android.os.Bundle;
import android.os.Message;

/**
 * Argument checks shared by the model APIs, and the error report they send to the client's
 * handler.
 */
final class ArgumentChecker {

    /** Device ids are 16 bits; 0 addresses every device. */
    static void checkDeviceId(int deviceId) {
        if (deviceId < 0 || deviceId > 0xFFFF) {
            throw new IllegalArgumentException(String.format("Device id out of range. Must be between 0x%4x and 0x%4x.", 0, 0xFFFF));
        }
    }

    /** Device hashes are 31 bits. */
    static void checkDeviceHash(int deviceHash) {
        if (deviceHash < 0) {
            throw new IllegalArgumentException("Device hash must be a 31-bit value.");
        }
    }

    /**
     * Sends message what to the client's handler with the device, the request id and the status
     * code of the failed request.
     */
    static void sendErrorMessage(int deviceId, int what, int requestId, Integer statusCode) {
        Message message = MeshService.getInstance().getMessageHandler().obtainMessage(what);
        Bundle data = new Bundle();
        data.putInt("DeviceIdSrc", deviceId);
        data.putInt("MESHREQUESTID", requestId);
        if (statusCode != null) {
            data.putInt("STATUSCODE", statusCode);
        }
        message.setData(data);
        message.sendToTarget();
    }

    static void notifyError(int deviceId, int what, int requestId, Integer statusCode) {
        sendErrorMessage(deviceId, what, requestId, statusCode);
    }
}
