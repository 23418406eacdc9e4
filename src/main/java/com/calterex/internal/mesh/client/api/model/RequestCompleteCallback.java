package com.calterex.internal.mesh.client.api.model;

/**
 * Tells that a configuration request without a response body has finished: status is 0 on
 * success, otherwise the HTTP status, with the server's error if it sent one.
 */
public interface RequestCompleteCallback {

    void onRequestCompleted(int status, int requestId, ErrorResponse errorResponse);
}
