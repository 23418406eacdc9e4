package com.calterex.csrmesh2;

/**
 * A request over the cloud bearer could not be made; carries the message of the REST client's
 * ApiException.
 */
public class CloudApiException extends RuntimeException {
    public CloudApiException(String message) {
        super(message);
    }
}
