package com.calterex.internal.mesh.client.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;

@ApiModel(description = "Response Object of Message API for model Watchdog")
public class WatchdogMessageResponse extends CSRModelMessage {

    /**
     * Status of the request - Pending,Completed or TimeOut
     */
    public static enum StatusEnum {
        /**
         * By default Jackson maps these constants by name, so their spelling is the status text on
         * the wire.
         */
        Pending, Completed, TimeOut,
    }

    private StatusEnum status = null;
    /**
     * statusUrl is described for pending responses only. It starts null and is omitted until set.
     */
    private String statusUrl = null;
    /**
     * message starts as an empty list, so "message": [] is written when no entries were added.
     */
    private List<WatchdogMessage> message = new ArrayList<WatchdogMessage>();

    /**
     * {@inheritDoc}
     */
    @Override
    @SuppressWarnings("StringBufferReplaceableByString")
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class WatchdogMessageResponse {\n");
        sb.append("  status: ").append(status).append("\n");
        sb.append("  status_url: ").append(statusUrl).append("\n");
        sb.append("  message: ").append(message).append("\n");
        sb.append("}\n");
        return sb.toString();
    }

    /**
     *
     * @return The actual Watchdog Message response object
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("message")
    @ApiModelProperty(required = false, value = "The actual Watchdog Message response object")
    public List<WatchdogMessage> getMessage() {
        return message;
    }

    /**
     *
     * @return Status of the request - Pending,Completed or TimeOut
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("status")
    @ApiModelProperty(required = false, value = "Status of the request - Pending,Completed or TimeOut")
    public StatusEnum getStatus() {
        return status;
    }

    /**
     *
     * @return Status check URL for pending responses.
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("status_url")
    @ApiModelProperty(required = false, value = "Status check URL for pending responses.")
    public String getStatusUrl() {
        return statusUrl;
    }

    /**
     * Setter method for Message
     *
     * @param message The actual Watchdog Message response object
     */
    public void setMessage(List<WatchdogMessage> message) {
        // Keeps the caller's list by reference, not a copy. Passing null drops the key from the
        // JSON.
        this.message = message;
    }

    /**
     * Setter method for Status
     *
     * @param status Status of the request - Pending,Completed or TimeOut
     */
    public void setStatus(StatusEnum status) {
        this.status = status;
    }

    /**
     * Setter method for Status URL
     *
     * @param statusUrl Status check URL for pending responses.
     */
    public void setStatusUrl(String statusUrl) {
        this.statusUrl = statusUrl;
    }
}
