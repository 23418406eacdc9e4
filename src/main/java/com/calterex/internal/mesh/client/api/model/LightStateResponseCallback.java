package com.calterex.internal.mesh.client.api.model;

/**
 * Receives the LightStateResponse of a request. status is 0 when the response arrived, or the HTTP status
 * of a failed follow-up with a null response. requestId is the id that the request call returned.
 */
public interface LightStateResponseCallback {

    void onAckReceived(LightStateResponse response, int status, int requestId, ErrorResponse errorResponse);
}
