/*
 * Sends a mesh ping request to one device over whichever bearer MeshService has active. On
 * BLUETOOTH it hands the request to PingModel. On CLOUD it checks the REST settings, builds a
 * PingRequestRequest and sends it through the shared cloud client. Errors go to
 * ArgumentChecker.notifyError, and replies go to the service's message handler as message 210. It
 * needs a bound MeshService with a handler set.
 */
package com.calterex.csrmesh2;

import android.os.Bundle;
import android.os.Message;

import com.calterex.internal.mesh.client.api.ApiException;
import com.calterex.internal.mesh.client.api.model.ErrorResponse;
import com.calterex.internal.mesh.client.api.model.PingRequestRequest;
import com.calterex.internal.mesh.client.api.model.PingResponseResponse;
import com.calterex.internal.mesh.client.api.model.PingResponseResponseCallback;
import com.calterex.internal.mesh.client.api.model.RequestSentCallback;
import com.calterex.internal.mesh_le.PingModel;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Java API for sending Mesh Ping Request messages</p>
 */

public class PingModelApi {

    /**
     * Mesh Model Number for Ping Model
     */
    public static final int MODEL_NUMBER = 0x000c;

    /**
     * Maximum length of ping data field
     */
    public static final int MAX_PING_DATA_LENGTH = 4;

    /**
     * Created once when the class loads and shared by all cloud requests.
     */
    private static final com.calterex.internal.mesh.client.api.PingModelApi cloudApi = new com.calterex.internal.mesh.client.api.PingModelApi();

    
    /**
     * Narrows each Integer to a byte, keeping the low 8 bits, e.g. 200 becomes -56; used for the
     * reply's arbitrary data.
     */
    private static byte[] toByteArray(List<Integer> list)
    {
        byte[] array = new byte[list.size()];
        int i = 0;
        for (int integer : list) {
            array[i++] = (byte)integer;
        }
        return array;
    }
    
    /**
     * <p>Sends an acknowledged ping request to the specified device id over the active bearer.</p>
     * 
     * @param deviceId  The device to send the request to
     * @param data arbitrary ping data of any length less than or equal to {@link #MAX_PING_DATA_LENGTH}
     * @param rspTtl set the time to live for the response (the number of hops before the Response message is discarded)
     * @return The request id which is included in the result
     */
    public static int request(final int deviceId, byte[] data, int rspTtl) {
        ArgumentChecker.checkDeviceId(deviceId);
        // Data must hold 1 to 4 bytes; null and empty arrays are refused.
        if (data == null || data.length == 0 || data.length > MAX_PING_DATA_LENGTH) {
            throw new IllegalArgumentException("Invalid data field. Max data length is " + MAX_PING_DATA_LENGTH);
        }
        // Checked before the bearer is read, so an out-of-range TTL fails even with no bearer
        // selected.
        if (rspTtl < 0 || rspTtl > 255) {
            throw new IllegalArgumentException("rspTTL must be between 0 and 255");
        }
        switch (MeshService.getInstance().getActiveBearer()) {

        case BLUETOOTH:
            // The mask leaves 0 to 255 unchanged and the cast stores it in a signed byte, e.g. 200
            // is passed as -56; returns PingModel's request id.
            return PingModel.request(deviceId, data, (byte) (rspTtl & 255)); 
        case CLOUD:
            // Throws IllegalArgumentException naming each missing REST setting before anything is
            // sent.
            MeshService.getInstance().checkRestParams();
            PingRequestRequest pingRequest = new PingRequestRequest();
            
            List<Integer> convertedData = new ArrayList<>();
            for(byte datum : data) {
                // Widening a byte sign-extends, so 0xC8 is sent as -56, not 200.
                convertedData.add((int) datum);
            }
            
            pingRequest.setArbitraryData(convertedData);
            pingRequest.setRspTTl(rspTtl);

            try {
                // checkRestParams has confirmed the tenant, site and mesh ids are non-null, so
                // String.valueOf passes them through; the device id goes as decimal text.
                return cloudApi.request(String.valueOf(MeshService.getInstance().getTenantId()),
                        String.valueOf(MeshService.getInstance().getSiteId()), 
                        String.valueOf(MeshService.getInstance().getMeshId()),
                        String.format("%d", deviceId), 
                        MeshService.getInstance().getApplicationCode(), 
                        "csrmesh", 1, 1,
                        pingRequest,
                        new RequestSentCallback() {
                            
                            @Override
                            public void onRequestSent(int transactionId, int requestId, ErrorResponse error) {
                                if (error != null) {
                                    // A failure to send is reported under the ping message code
                                    // 210 with the request id.
                                    ArgumentChecker.notifyError(deviceId, 210, requestId, error.getStatusCode());
                                }
                            }
                        }, 
                        new PingResponseResponseCallback() {

                            @Override
                            public void onAckReceived(
                                   PingResponseResponse response,
                                    int transactionId, int requestId, ErrorResponse errorResponse) {

                                if (errorResponse != null) {
                                    ArgumentChecker.notifyError(deviceId, 210, requestId, errorResponse.getStatusCode());
                                } else if (response != null) {
                                    // Only the first entry of the response list is reported, to
                                    // the handler registered through MeshService.setHandler.
                                    Message message = MeshService.getInstance().getMessageHandler().obtainMessage(210);
                                    Bundle messageDataBundle = new Bundle();
                                    messageDataBundle.putInt("DeviceIdSrc", response.getResponse().get(0).getDeviceId());
                                    messageDataBundle.putInt("MESHREQUESTID", requestId);
                                    messageDataBundle.putInt("TTLAtRx", response.getResponse().get(0).getTTLAtRx());
                                    messageDataBundle.putInt("RSSIAtRx", response.getResponse().get(0).getRSSIAtRx());
                                    messageDataBundle.putByteArray("ArbitaryData", toByteArray(response.getResponse().get(0).getArbitraryData()));
                                    message.setData(messageDataBundle);
                                    message.sendToTarget();
                                }
                            }
                        });

            } catch (ApiException e) {
                // The ApiException is rethrown as CloudApiException carrying only its message.
                throw new CloudApiException(e
                        .getMessage());
            }

        // Reached for NONE; the other two cases either return or throw.
        default:
            throw new IllegalStateException("No bearer selected.");
        }

    }

}
