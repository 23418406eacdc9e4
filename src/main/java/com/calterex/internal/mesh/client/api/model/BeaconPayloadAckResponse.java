/*
 * Wraps the answer to a payload acknowledgement request: a status of Pending, Completed or
 * TimeOut, a polling URL for pending replies, and a list of BeaconPayloadAck entries under
 * payload_ack. The fields are set independently; nothing here ties the URL or the list contents to
 * a particular status value.
 */
package com.calterex.internal.mesh.client.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * The Response Object of PayloadAck API for the Beacon model
 * 
 */
@ApiModel(description = "Response Object of PayloadAck API for model Beacon")
public class BeaconPayloadAckResponse extends CSRModelMessage  {

  /**
   * Status of the request - Pending,Completed or TimeOut
   **/
  public static enum StatusEnum { Pending, Completed, TimeOut,  };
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
  /**
   * Left null when no URL was set, in which case NON_NULL drops the "status_url" key from the
   * JSON.
   */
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
   * The actual Beacon PayloadAck response object
   **/
  private List<BeaconPayloadAck> payloadAck = new ArrayList<BeaconPayloadAck>();
  @JsonInclude(value=JsonInclude.Include.NON_NULL)
  @JsonProperty("payload_ack")
  @ApiModelProperty(required = false, value = "The actual Beacon PayloadAck response object")
  public List<BeaconPayloadAck> getPayloadAck() {
    return payloadAck;
  }
  /**
   * Keeps the passed list itself rather than a copy, so changes the caller makes afterwards are
   * reflected in this response.
   */
  public void setPayloadAck(List<BeaconPayloadAck> payloadAck) {
    this.payloadAck = payloadAck;
  }

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class BeaconPayloadAckResponse {\n");
    
    sb.append("  status: ").append(status).append("\n");
    sb.append("  status_url: ").append(statusUrl).append("\n");
    // Each BeaconPayloadAck in the list supplies its own multi-line text through List.toString.
    sb.append("  payload_ack: ").append(payloadAck).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
