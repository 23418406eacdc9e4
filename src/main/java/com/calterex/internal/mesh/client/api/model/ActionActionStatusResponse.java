/*
 * Wraps the result of an Action status request: a list of ActionActionStatus entries, a request
 * status, and a URL for checking on a pending request. Jackson maps these to action_status, status
 * and status_url. The list starts empty rather than null, so getActionStatus returns a list unless
 * null is set. NON_NULL still writes an empty list as [], while status and statusUrl are left out
 * until set.
 */
package com.calterex.internal.mesh.client.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * Response Object of ActionStatus API for model Action
 */
@ApiModel(description = "Response Object of ActionStatus API for model Action")
public class ActionActionStatusResponse extends CSRModelMessage {

    private List<ActionActionStatus> actionStatus = new ArrayList<ActionActionStatus>();
    private StatusEnum status = null;
    private String statusUrl = null;

    public ActionActionStatusResponse() {
        super();
    }

    /**
     * The actual Action ActionStatus response object
     * 
     * @return actionStatus
     */
    @JsonInclude(value = JsonInclude.Include.NON_NULL)
    @JsonProperty("action_status")
    @ApiModelProperty(required = false, value = "The actual Action ActionStatus response object")
    public List<ActionActionStatus> getActionStatus() {
        return actionStatus;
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
     * Keeps the given list object itself, so later changes the caller makes to it show here. A
     * null is stored as is and then left out of JSON.
     */
    public void setActionStatus(List<ActionActionStatus> actionStatus) {
        this.actionStatus = actionStatus;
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
        sb.append("class ActionActionStatusResponse {\n");

        sb.append("  status: ").append(status).append("\n");
        sb.append("  status_url: ").append(statusUrl).append("\n");
        // The list prints through each entry's own multi-line toString.
        sb.append("  action_status: ").append(actionStatus).append("\n");
        sb.append("}\n");
        return sb.toString();
    }

    /**
     * Status of the request
     */
    public enum StatusEnum {
        /**
         * By default Jackson maps these by constant name, so the JSON text must be exactly
         * Pending, Completed or TimeOut; any other string fails to deserialize.
         */
        Pending,
        Completed,
        TimeOut,
    };

}
