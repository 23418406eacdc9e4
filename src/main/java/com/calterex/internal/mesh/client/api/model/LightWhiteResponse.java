/*
 * Wraps the result of a light White request: a request status, a URL to poll while it is pending,
 * and a list of LightWhite entries for the devices that replied. Jackson writes these as status,
 * status_url and white, and drops the first two while they are null.
 */
package com.calterex.internal.mesh.client.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * LightWhiteResponse for LightModel
 */
@ApiModel(description = "Response Object of White API for model Light")

public class LightWhiteResponse extends CSRModelMessage {

    private StatusEnum status = null;
    private String statusUrl = null;
    /**
     * Initialised to an empty list, so the white array is written unless setWhite stores null, and
     * callers can add to it through getWhite without a null check.
     */
    private List<LightWhite> white = new ArrayList<LightWhite>();
    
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
     *Status check URL
     */
    @ApiModelProperty(required = false, value = "Status check URL for pending responses.")
    @JsonProperty("status_url")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    
    public String getStatusUrl() {
        return statusUrl;
    }
    /**
     *The actual LightWhite response object
     */
    @ApiModelProperty(required = false, value = "The actual Light White response object")
    @JsonProperty("white")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    
    public List<LightWhite> getWhite() {
        return white;
    }
    public void setStatus(StatusEnum status) {
        this.status = status;
    }
    public void setStatusUrl(String statusUrl) {
        this.statusUrl = statusUrl;
    }
    /**
     * Stores the caller's list itself, so later changes the caller makes to that list show up
     * here.
     */
    public void setWhite(List<LightWhite> white) {
        this.white = white;
    }

    
    public static enum StatusEnum{
    Pending, Completed, TimeOut};

    

    @Override
    public String toString()  {
      StringBuilder sb = new StringBuilder();
      sb.append("class LightWhiteResponse {\n");
      
      sb.append("  status: ").append(status).append("\n");
      sb.append("  status_url: ").append(statusUrl).append("\n");
      // The list prints through its own toString, for example [class LightWhite {...}], with each
      // entry spread over its own lines.
      sb.append("  white: ").append(white).append("\n");
      sb.append("}\n");
      return sb.toString();
    }
}
