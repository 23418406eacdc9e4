package com.calterex.internal.mesh.client.api.model;

/**
 * Tells whether a request was sent. status is 0 when the server accepted it, otherwise the HTTP
 * status of the refusal, with the server's error if it sent one.
 */
public interface RequestSentCallback {

    void onRequestSent(int status, int requestId, ErrorResponse errorResponse);
}
