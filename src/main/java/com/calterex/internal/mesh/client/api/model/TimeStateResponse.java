/*
 * Wraps the answer to a time state request: a status of Pending, Completed or TimeOut, a URL for
 * checking a pending request, and the list of TimeState entries. Jackson writes these under
 * status, status_url and state, leaving out nulls.
 */
package com.calterex.internal.mesh.client.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonInclude.Include;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * Response Object of State API for model Time
 **/
@ApiModel(description = "Response Object of State API for model Time")
public class TimeStateResponse extends CSRModelMessage {

    /**
     * Its own type even though it matches SensorValueResponse.StatusEnum, so a status passes
     * between the two responses only by name, for example
     * TimeStateResponse.StatusEnum.valueOf(s.name()).
     */
    public enum StatusEnum {
        Pending, Completed, TimeOut
    };
    private StatusEnum status = null;
    private String statusUrl = null;
    /**
     * Starts empty and is returned and stored by reference. The field is named states, while the
     * JSON key, getter and setter all use state.
     */
    private List<TimeState> states = new ArrayList<TimeState>();

    @Override
    public String toString() {
        return "class TimeStateResponse {\n" + "  status: " + status + "\n" + "  status_url: " + statusUrl + "\n" + "  state: " + states + "\n" + "}\n";
    }

    @JsonInclude(Include.NON_NULL)
    @JsonProperty("state")
    @ApiModelProperty(required = false, value = "The actual Time State response object")
    public List<TimeState> getState() {
        return states;
    }

    @JsonInclude(Include.NON_NULL)
    @JsonProperty("status")
    @ApiModelProperty(required = false, value = "Status of the request - Pending,Completed or TimeOut")
    public StatusEnum getStatus() {
        return status;
    }

    @JsonInclude(Include.NON_NULL)
    @JsonProperty("status_url")
    @ApiModelProperty(required = false, value = "Status check URL for pending responses.")
    public String getStatusUrl() {
        return statusUrl;
    }

    public void setState(List<TimeState> state) {
        this.states = state;
    }

    public void setStatus(StatusEnum status) {
        this.status = status;
    }

    public void setStatusUrl(String statusUrl) {
        this.statusUrl = statusUrl;
    }
}
