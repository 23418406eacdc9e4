/*
 * Carries the reply to a battery state query as a JSON-mapped bean: a request status, a URL for
 * polling while the status is pending, and a list of BatteryState entries. Jackson reads and
 * writes the three fields through the annotated getters and setters, and toString renders them for
 * logs.
 */
package com.calterex.internal.mesh.client.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * The Response Object of State API for the Battery model
 * 
 */
@ApiModel(description = "Response Object of State API for model Battery")
public class BatteryStateResponse extends CSRModelMessage  {

  /**
   * Status of the request - Pending,Completed or TimeOut
   **/
  public static enum StatusEnum { Pending, Completed, TimeOut,  };
  /**
   * Starts null, and because the getter is marked NON_NULL, a response whose status was never set
   * leaves the "status" key out of the JSON entirely.
   */
  private StatusEnum status = null;
  @JsonInclude(value=JsonInclude.Include.NON_NULL)
  @JsonProperty("status")
  @ApiModelProperty(required = false, value = "Status of the request - Pending,Completed or TimeOut")
  public StatusEnum getStatus() {
    return status;
  }
  public void setStatus(StatusEnum status) {
    this.status = status;
  }

  /**
   * Status check URL for pending responses.
   **/
  private String statusUrl = null;
  @JsonInclude(value=JsonInclude.Include.NON_NULL)
  @JsonProperty("status_url")
  @ApiModelProperty(required = false, value = "Status check URL for pending responses.")
  public String getStatusUrl() {
    return statusUrl;
  }
  public void setStatusUrl(String statusUrl) {
    this.statusUrl = statusUrl;
  }

  /**
   * The actual Battery State response object
   **/
  private List<BatteryState> state = new ArrayList<BatteryState>();
  /**
   * Unlike status and statusUrl, this list starts empty rather than null, so NON_NULL still writes
   * "state": [] unless setState(null) was called.
   */
  @JsonInclude(value=JsonInclude.Include.NON_NULL)
  @JsonProperty("state")
  @ApiModelProperty(required = false, value = "The actual Battery State response object")
  public List<BatteryState> getState() {
    return state;
  }
  /**
   * Stores the caller's list reference itself, so later changes to that list show up in getState
   * as well.
   */
  public void setState(List<BatteryState> state) {
    this.state = state;
  }

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class BatteryStateResponse {\n");
    
    sb.append("  status: ").append(status).append("\n");
    sb.append("  status_url: ").append(statusUrl).append("\n");
    sb.append("  state: ").append(state).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
