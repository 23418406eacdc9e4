/*
 * Wraps the result of an Action set request: a list of ActionSetActionAck entries, a request
 * status and a status URL, mapped to set_action_ack, status and status_url. The list starts empty
 * rather than null, so it is written as [] if no acknowledgements are added. status and statusUrl
 * start null and are dropped from JSON until set.
 */
package com.calterex.internal.mesh.client.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * Response Object for Action Set Action Ack transaction api
 */
@ApiModel(description = "Response Object for Action Set Action Ack transaction api")
public class ActionSetActionAckResponse extends CSRModelMessage {

    private List<ActionSetActionAck> setActionAck = new ArrayList<ActionSetActionAck>();
    private StatusEnum status = null;
    private String statusUrl = null;

    public ActionSetActionAckResponse() {
        super();
    }

    /**
     * Array of the actual Action Set Action Ack response object
     * 
     * @return setActionAck
     */
    @JsonInclude(value = JsonInclude.Include.NON_NULL)
    @JsonProperty("set_action_ack")
    @ApiModelProperty(required = false, value = "Array of the actual Action Set Action Ack response object")
    public List<ActionSetActionAck> getSetActionAck() {
        return setActionAck;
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
     * Stores the given list object directly, so later changes the caller makes to it are visible
     * here; null removes the field from output.
     */
    public void setSetActionAck(List<ActionSetActionAck> setActionAck) {
        this.setActionAck = setActionAck;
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
        sb.append("class ActionSetActionAckResponse {\n");

        sb.append("  status: ").append(status).append("\n");
        sb.append("  status_url: ").append(statusUrl).append("\n");
        // Printed last, after status and status_url, with each entry using its own toString.
        sb.append("  set_action_ack: ").append(setActionAck).append("\n");
        sb.append("}\n");
        return sb.toString();
    }

    /**
     * Status of the request
     */
    public enum StatusEnum {
        /**
         * Under Jackson's default enum handling these are matched by exact constant name, and
         * other text fails to deserialize.
         */
        Pending,
        Completed,
        TimeOut,
    };

}
