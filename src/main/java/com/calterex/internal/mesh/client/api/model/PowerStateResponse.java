/*
 * Wraps the result of a Power state query: a StatusEnum status, a status_url to check while the
 * request is pending, and a list of PowerState entries. A null status or URL is left out of the
 * JSON. The list starts empty, so if the state key is absent on input Jackson never calls setState
 * and the list stays empty rather than null.
 */
package com.calterex.internal.mesh.client.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;

@ApiModel(description = "Response Object of State API for model Power")
public class PowerStateResponse extends CSRModelMessage {

    @Override
    public String toString()  {
      StringBuilder sb = new StringBuilder();
      sb.append("class PowerStateResponse {\n");
      sb.append("  status: ").append(status).append("\n");
      sb.append("  status_url: ").append(statusUrl).append("\n");
      sb.append("  state: ").append(state).append("\n");
      sb.append("}\n");
      return sb.toString();
    }
  
      private StatusEnum status = null;
      private String statusUrl = null;
      /**
       * The key here is lowercase state, unlike the capitalised State inside each PowerState
       * entry, so the two levels must be kept apart when reading raw JSON.
       */
      private List<PowerState> state = new ArrayList<PowerState>();

      @JsonInclude(value = JsonInclude.Include.NON_NULL)
       @JsonProperty("state")
                @ApiModelProperty(required = false, value = "The actual Power State response object")
      public List<PowerState> getState()  {
        return state;
      }
      @JsonInclude(value = JsonInclude.Include.NON_NULL)
       @JsonProperty("status")
                @ApiModelProperty(required = false, value = "Status of the request - Pending,Completed or TimeOut")
      public StatusEnum getStatus()  {
        return status;
      }
      @JsonInclude(value = JsonInclude.Include.NON_NULL)
       @JsonProperty("status_url")
                @ApiModelProperty(required = false, value = "Status check URL for pending responses.")
      public String getStatusUrl()  {
        return statusUrl;
      }
      public void setState(List<PowerState> state) {
        this.state = state;
      }
      public void setStatus(StatusEnum status) {
        this.status = status;
      }
      public void setStatusUrl(String statusUrl) {
        this.statusUrl = statusUrl;
      }
    
  
    
    /**
     * Has three constants, one fewer than RegisterRespOpcodesResponse.StatusEnum, which adds
     * Failure.
     */
    public static enum StatusEnum {
         Pending,  Completed,  TimeOut, 
    };
}
