/*
 * Wraps the result of an Action delete request: a list of ActionDeleteAck entries, a request
 * status and a status URL, under the JSON names delete_ack, status and status_url. The list starts
 * empty, not null, so it is written as [] when no acknowledgements were added. status and
 * statusUrl start null and are left out until set.
 */
package com.calterex.internal.mesh.client.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * Response Object of DeleteAck API for model Action
 */
@ApiModel(description = "Response Object of DeleteAck API for model Action")
public class ActionDeleteAckResponse extends CSRModelMessage {

    private List<ActionDeleteAck> deleteAck = new ArrayList<ActionDeleteAck>();
    private StatusEnum status = null;
    private String statusUrl = null;

    public ActionDeleteAckResponse() {
        super();
    }

    /**
     * The actual Action DeleteAck response object
     * 
     * @return deleteAck
     */
    @JsonInclude(value = JsonInclude.Include.NON_NULL)
    @JsonProperty("delete_ack")
    @ApiModelProperty(required = false, value = "The actual Action DeleteAck response object")
    public List<ActionDeleteAck> getDeleteAck() {
        return deleteAck;
    }

    /**
     * Status of the request - Pending,Completed or TimeOut
     * 
     * @return status
     */
    @JsonInclude(value = JsonInclude.Include.NON_NULL)
    @JsonProperty("status")
    @ApiModelProperty(required = false, value = "Status of the request - Pending,Completed or TimeOut")
    public StatusEnum getStatus() {
        return status;
    }

    /**
     * Status check URL for pending responses.
     * 
     * @return statusUrl
     */
    @JsonInclude(value = JsonInclude.Include.NON_NULL)
    @JsonProperty("status_url")
    @ApiModelProperty(required = false, value = "Status check URL for pending responses.")
    public String getStatusUrl() {
        return statusUrl;
    }

    /**
     * Stores the caller's list object, not a copy; passing null makes delete_ack disappear from
     * JSON output.
     */
    public void setDeleteAck(List<ActionDeleteAck> deleteAck) {
        this.deleteAck = deleteAck;
    }

    public void setStatus(StatusEnum status) {
        this.status = status;
    }

    public void setStatusUrl(String statusUrl) {
        this.statusUrl = statusUrl;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class ActionDeleteAckResponse {\n");

        sb.append("  status: ").append(status).append("\n");
        sb.append("  status_url: ").append(statusUrl).append("\n");
        // Each entry in the list prints with its own toString.
        sb.append("  delete_ack: ").append(deleteAck).append("\n");
        sb.append("}\n");
        return sb.toString();
    }

    /**
     * Status of the request
     */
    public enum StatusEnum {
        /**
         * Under Jackson's default enum handling, JSON must use these exact constant names.
         */
        Pending,
        Completed,
        TimeOut,
    };

}
