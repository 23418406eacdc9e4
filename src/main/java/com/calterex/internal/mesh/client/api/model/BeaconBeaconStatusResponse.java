/*
 * Wraps the answer to a beacon status request: a status of Pending, Completed or TimeOut, a
 * polling URL for pending replies, and a list of BeaconBeaconStatus entries under the
 * beacon_status key. Jackson maps the fields through the annotated getters, and toString nests
 * each entry's own multi-line output.
 */
package com.calterex.internal.mesh.client.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * The Response Object of BeaconStatus API for the Beacon model
 * 
 */
@ApiModel(description = "Response Object of BeaconStatus API for model Beacon")
public class BeaconBeaconStatusResponse extends CSRModelMessage  {

  /**
   * Status of the request - Pending,Completed or TimeOut
   **/
  public static enum StatusEnum { Pending, Completed, TimeOut,  };
  /**
   * This StatusEnum is nested in this class, so it is a distinct type from the identically named
   * enums in the other response classes and a value of one can't be assigned to another.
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
   * The actual Beacon BeaconStatus response object
   **/
  private List<BeaconBeaconStatus> beaconStatus = new ArrayList<BeaconBeaconStatus>();
  /**
   * The list starts empty, so NON_NULL omits it only after setBeaconStatus(null); an empty list is
   * still written as [].
   */
  @JsonInclude(value=JsonInclude.Include.NON_NULL)
  @JsonProperty("beacon_status")
  @ApiModelProperty(required = false, value = "The actual Beacon BeaconStatus response object")
  public List<BeaconBeaconStatus> getBeaconStatus() {
    return beaconStatus;
  }
  public void setBeaconStatus(List<BeaconBeaconStatus> beaconStatus) {
    this.beaconStatus = beaconStatus;
  }

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class BeaconBeaconStatusResponse {\n");
    
    sb.append("  status: ").append(status).append("\n");
    sb.append("  status_url: ").append(statusUrl).append("\n");
    // List.toString calls each BeaconBeaconStatus.toString, so every entry contributes its own
    // block of lines between the list brackets.
    sb.append("  beacon_status: ").append(beaconStatus).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
