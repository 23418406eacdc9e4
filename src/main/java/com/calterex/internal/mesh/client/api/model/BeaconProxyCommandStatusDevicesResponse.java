/*
 * Wraps the answer to a beacon proxy command-status-devices request: a status of Pending,
 * Completed or TimeOut, a polling URL for pending replies, and a list of
 * BeaconProxyCommandStatusDevices entries under command_status_devices. Jackson reads and writes
 * the fields through the annotated getters and setters, and toString nests each list entry's own
 * text.
 */
package com.calterex.internal.mesh.client.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * The Response Object of CommandStatusDevices API for the Beacon_proxy model
 * 
 */
@ApiModel(description = "Response Object of CommandStatusDevices API for model Beacon_proxy")
public class BeaconProxyCommandStatusDevicesResponse extends CSRModelMessage  {

  /**
   * Status of the request - Pending,Completed or TimeOut
   **/
  public static enum StatusEnum { Pending, Completed, TimeOut,  };
  /**
   * Null until set, and NON_NULL on the getter keeps a null status out of the JSON rather than
   * writing "status": null.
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
   * The actual Beacon_proxy CommandStatusDevices response object
   **/
  private List<BeaconProxyCommandStatusDevices> commandStatusDevices = new ArrayList<BeaconProxyCommandStatusDevices>();
  /**
   * Because the field starts as an empty ArrayList, a fresh response serializes
   * "command_status_devices": []; only an explicit setCommandStatusDevices(null) makes NON_NULL
   * omit the key.
   */
  @JsonInclude(value=JsonInclude.Include.NON_NULL)
  @JsonProperty("command_status_devices")
  @ApiModelProperty(required = false, value = "The actual Beacon_proxy CommandStatusDevices response object")
  public List<BeaconProxyCommandStatusDevices> getCommandStatusDevices() {
    return commandStatusDevices;
  }
  /**
   * Stores the reference it is given, so the response and the caller share one list.
   */
  public void setCommandStatusDevices(List<BeaconProxyCommandStatusDevices> commandStatusDevices) {
    this.commandStatusDevices = commandStatusDevices;
  }

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class BeaconProxyCommandStatusDevicesResponse {\n");
    
    sb.append("  status: ").append(status).append("\n");
    sb.append("  status_url: ").append(statusUrl).append("\n");
    sb.append("  command_status_devices: ").append(commandStatusDevices).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
