/*
 * Wraps the result of an Action get request: a list of ActionGetActionAck entries, a request
 * status and a status URL. Although the entries are get results, the list is stored in setAction
 * and mapped to the JSON name set_action, with getSetAction and setSetAction as its accessors. The
 * list starts empty, so it serializes as [] until replaced. status and statusUrl start null and
 * are left out when null.
 */
package com.calterex.internal.mesh.client.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * Response Object for Action Get transaction api
 */
@ApiModel(description = "Response Object for Action Get transaction api")
public class ActionGetActionAckResponse extends CSRModelMessage {

    private List<ActionGetActionAck> setAction = new ArrayList<ActionGetActionAck>();
    private StatusEnum status = null;
    private String statusUrl = null;

    public ActionGetActionAckResponse() {
        super();
    }

    /**
     * The actual Action Get response object
     * 
     * @return setAction
     */
    @JsonInclude(value = JsonInclude.Include.NON_NULL)
    @JsonProperty("set_action")
    @ApiModelProperty(required = false, value = "The actual Action Get response object")
    public List<ActionGetActionAck> getSetAction() {
        return setAction;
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
     * Keeps the caller's list object; null removes set_action from output.
     */
    public void setSetAction(List<ActionGetActionAck> setAction) {
        this.setAction = setAction;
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
        sb.append("class ActionGetActionAckResponse {\n");

        sb.append("  status: ").append(status).append("\n");
        sb.append("  status_url: ").append(statusUrl).append("\n");
        // Entries print through ActionGetActionAck.toString, one block each.
        sb.append("  set_action: ").append(setAction).append("\n");
        sb.append("}\n");
        return sb.toString();
    }

    /**
     * Status of the request
     */
    public enum StatusEnum {
        /**
         * Under Jackson's default enum handling, these must match the JSON text exactly.
         */
        Pending,
        Completed,
        TimeOut,
    };

}
