/*
 * Wraps the result of a light State request: a request status, a URL to poll while the status is
 * pending, and a list of LightState entries, one per device that answered. Jackson writes these
 * under status, status_url and state, and omits the first two while they are null.
 */
package com.calterex.internal.mesh.client.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * LightStateResponse for LightModel
 */
@ApiModel(description = "Response Object of State API for model Light")

public class LightStateResponse extends CSRModelMessage {

    private StatusEnum status = null;
    private String statusUrl = null;
    /**
     * Starts as an empty list rather than null, so NON_NULL still writes state as an empty array,
     * and getState returns null only if setState was given null.
     */
    private List<LightState> state = new ArrayList<LightState>();
    
    /**
     *Status of the request - Pending,Completed or TimeOut
     */
    @ApiModelProperty(required = false, value = "Status of the request - Pending,Completed or TimeOut")
    @JsonProperty("status")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    
    public StatusEnum getStatus() {
        return status;
    }
    /**
     *Status check URL for pending responses.
     */
    @ApiModelProperty(required = false, value = "Status check URL for pending responses.")
    @JsonProperty("status_url")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    
    public String getStatusUrl() {
        return statusUrl;
    }
    /**
     *The actual Light State response object
     */
    @ApiModelProperty(required = false, value = "The actual Light State response object")
    @JsonProperty("state")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    
    public List<LightState> getState() {
        // Returns the live list, so adding to it changes this response.
        return state;
    }
    public void setStatus(StatusEnum status) {
        this.status = status;
    }
    public void setStatusUrl(String statusUrl) {
        this.statusUrl = statusUrl;
    }
    public void setState(List<LightState> state) {
        this.state = state;
    }

    
    /**
     * This is a nested type separate from LightWhiteResponse.StatusEnum despite having the same
     * constants, so values of the two cannot be assigned to each other.
     */
    public static enum StatusEnum{
    Pending, Completed, TimeOut};

  
    @Override
    public String toString()  {
      StringBuilder sb = new StringBuilder();
      sb.append("class LightStateResponse {\n");
      
      sb.append("  status: ").append(status).append("\n");
      sb.append("  status_url: ").append(statusUrl).append("\n");
      sb.append("  state: ").append(state).append("\n");
      sb.append("}\n");
      return sb.toString();
    }
}
