/*
 * Carries the reply to a Tuning stats request: a status, an optional status URL and a list of
 * TuningStats entries. Jackson reads and writes it through the annotated getters and the plain
 * setters. Each getter is marked NON_NULL, so any field still null is left out of the JSON.
 */
package com.calterex.internal.mesh.client.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;

@ApiModel(description = "Response Object of Stats API for model Tuning")
public class TuningStatsResponse extends CSRModelMessage {

    /**
     * Status of the request - Pending,Completed or TimeOut
     */
    public enum StatusEnum {
        Pending, Completed, TimeOut,
    }

    private StatusEnum status = null;
    private String statusUrl = null;
    /**
     * Starts as an empty list, so a new object serialises stats as an empty array rather than
     * leaving the key out.
     */
    private List<TuningStats> stats = new ArrayList<TuningStats>();

    /**
     * {@inheritDoc}
     */
    @Override
    @SuppressWarnings("StringBufferReplaceableByString")
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class TuningStatsResponse {\n");
        sb.append("  status: ").append(status).append("\n");
        sb.append("  status_url: ").append(statusUrl).append("\n");
        // The list is printed with its own toString, so each TuningStats entry shows as its own
        // multi-line block inside the brackets.
        sb.append("  stats: ").append(stats).append("\n");
        sb.append("}\n");
        return sb.toString();
    }

    /**
     *
     * @return The actual Tuning Stats response object
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("stats")
    @ApiModelProperty(required = false, value = "The actual Tuning Stats response object")
    public List<TuningStats> getStats() {
        // Hands back the stored list itself, so changes the caller makes to it show up in this
        // object.
        return stats;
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
     * Setter method for Stats
     */
    public void setStats(List<TuningStats> stats) {
        // Keeps the given list as it is; passing null makes getStats return null and drops the
        // stats key from the JSON.
        this.stats = stats;
    }

    /**
     * Setter method for Status
     */
    public void setStatus(StatusEnum status) {
        this.status = status;
    }

    /**
     * Setter method for Status URL
     */
    public void setStatusUrl(String statusUrl) {
        this.statusUrl = statusUrl;
    }
}
