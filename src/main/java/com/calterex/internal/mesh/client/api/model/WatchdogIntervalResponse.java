package com.calterex.internal.mesh.client.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;

@ApiModel(description = "Response Object of Interval API for model Watchdog")
public class WatchdogIntervalResponse extends CSRModelMessage {

    /**
     * Status of the request - Pending,Completed or TimeOut
     */
    public static enum StatusEnum {
        /**
         * By default Jackson maps these constants by name, so the exact spelling, including
         * TimeOut, is the wire value.
         */
        Pending, Completed, TimeOut,
    }

    private StatusEnum status = null;
    /**
     * statusUrl is described for pending responses only. It starts null and is then omitted from
     * the JSON.
     */
    private String statusUrl = null;
    /**
     * The list starts empty rather than null, so "interval": [] is written even when no entries
     * were added.
     */
    private List<WatchdogInterval> interval = new ArrayList<WatchdogInterval>();

    /**
     * {@inheritDoc}
     */
    @Override
    @SuppressWarnings("StringBufferReplaceableByString")
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class WatchdogIntervalResponse {\n");
        sb.append("  status: ").append(status).append("\n");
        sb.append("  status_url: ").append(statusUrl).append("\n");
        sb.append("  interval: ").append(interval).append("\n");
        sb.append("}\n");
        return sb.toString();
    }

    /**
     *
     * @return The actual Watchdog Interval response object
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("interval")
    @ApiModelProperty(required = false, value = "The actual Watchdog Interval response object")
    public List<WatchdogInterval> getInterval() {
        return interval;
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
     * Setter method for Interval
     *
     * @param interval The actual Watchdog Interval response object
     */
    public void setInterval(List<WatchdogInterval> interval) {
        // Keeps the caller's list by reference, not a copy. Passing null removes the key from the
        // JSON.
        this.interval = interval;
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
