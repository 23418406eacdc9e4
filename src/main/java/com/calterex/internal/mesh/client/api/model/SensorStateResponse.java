/*
 * Carries the reply to a Sensor State request: a status of Pending, Completed or TimeOut, an
 * optional status URL, and a list of SensorState entries. Jackson writes them as status,
 * status_url and state and drops null fields. The unannotated setters pick up those names from
 * their paired getters. toString nests each SensorState's own multi-line text inside the list
 * brackets.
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
 * Response Object of State API for model Sensor
 */

@ApiModel(description = "Response Object of State API for model Sensor")

public class SensorStateResponse extends CSRModelMessage {
  
	/**
	 * Status of the request(Pending,Completed or TimeOut)
	 */
  public enum StatusEnum {
    Pending, Completed, TimeOut,
  };
  private StatusEnum status = null;
  private String statusUrl = null;
  /**
   * Starts empty, not null, so the state key is written as [] until a list is set; setState keeps
   * the caller's list itself, so later changes to that list show up here.
   */
  private List<SensorState> state = new ArrayList<SensorState>();

  /**
   * Status of the request
   **/
  @ApiModelProperty(required = false, value = "Status of the request - Pending,Completed or TimeOut")
  @JsonInclude(value = Include.NON_NULL)
  @JsonProperty("status")
  public StatusEnum getStatus() {
    return status;
  }

  /**
   * Status check URL for pending responses.
   **/
  @ApiModelProperty(required = false, value = "Status check URL for pending responses.")
  @JsonInclude(value = Include.NON_NULL)
  @JsonProperty("status_url")
  public String getStatusUrl() {
    return statusUrl;
  }

  /**
   * The actual Sensor State response object
   **/
  @ApiModelProperty(required = false, value = "The actual Sensor State response object")
  @JsonInclude(value = Include.NON_NULL)
  @JsonProperty("state")
  public List<SensorState> getState() {
    return state;
  }

  public void setState(List<SensorState> state) {
    this.state = state;
  }

  public void setStatus(StatusEnum status) {
    this.status = status;
  }

  public void setStatusUrl(String status_url) {
    this.statusUrl = status_url;
  }



  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class SensorStateResponse {\n");

    sb.append("  status: ").append(status).append("\n");
    sb.append("  status_url: ").append(statusUrl).append("\n");
    sb.append("  state: ").append(state).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
