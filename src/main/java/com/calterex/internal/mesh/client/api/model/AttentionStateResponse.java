/*
 * Wraps the result of an attention state query: a status, a polling URL for pending requests, and
 * the list of AttentionState replies. Jackson binds status, status_url and state through the
 * getters and skips any null one when writing. Its shape matches AssetStateResponse, with
 * AttentionState as the element type.
 */
package com.calterex.internal.mesh.client.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;

@ApiModel(description = "Response Object of State API for model Attention")
public class AttentionStateResponse extends CSRModelMessage  {
  
  /**
   * Under default Jackson enum handling, the exact names Pending, Completed and TimeOut are the
   * wire values, so text with other casing does not bind.
   */
  public enum StatusEnum {
    
    Pending, Completed, TimeOut
  };
  private StatusEnum status = null;
  
  // Status check URL for pending responses.
   private String statusUrl = null;
  
  // The actual Attention State response object
   private List<AttentionState> state = new ArrayList<AttentionState>();

  /**
   * Status of the request - Pending,Completed or TimeOut
   **/
  @ApiModelProperty(required = false, value = "Status of the request - Pending,Completed or TimeOut")
  @JsonProperty("status")
  @JsonInclude(JsonInclude.Include.NON_NULL)
  public StatusEnum getStatus() {
    return status;
  }
  public void setStatus(StatusEnum status) {
    this.status = status;
  }

  /**
   * Status check URL for pending responses.
   **/
  @ApiModelProperty(required = false, value = "Status check URL for pending responses.")
  @JsonProperty("status_url")
  @JsonInclude(JsonInclude.Include.NON_NULL)
  public String getStatusUrl() {
    return statusUrl;
  }
  public void setStatusUrl(String statusUrl) {
    this.statusUrl = statusUrl;
  }

  /**
   * The actual Attention State response object
   **/
  @ApiModelProperty(required = false, value = "The actual Attention State response object")
  @JsonProperty("state")
  @JsonInclude(JsonInclude.Include.NON_NULL)
  public List<AttentionState> getState() {
    // Returns the stored list itself. An empty list still serializes as an empty array, while a
    // list set to null is omitted.
    return state;
  }
  public void setState(List<AttentionState> state) {
    this.state = state;
  }
  

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class AttentionStateResponse {\n");
    
    sb.append("  status: ").append(status).append("\n");
    sb.append("  status_url: ").append(statusUrl).append("\n");
    sb.append("  state: ").append(state).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
