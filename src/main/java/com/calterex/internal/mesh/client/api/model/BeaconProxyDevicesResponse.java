/*
 * Holds the reply to a device-listing call on the beacon proxy model as a Jackson-mapped bean. It
 * carries a request status, an optional URL to poll while the request is pending, and the list of
 * returned device entries. Each getter carries the JSON name and a NON_NULL rule, so unset fields
 * are left out when the object is written. Setters store values as given, and toString prints
 * every field, nulls included, in a fixed order.
 */
package com.calterex.internal.mesh.client.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;

@ApiModel(description = "Response Object of Devices API for model Beacon_proxy")
public class BeaconProxyDevicesResponse extends CSRModelMessage{
  
  /**
   * Status of the request - Pending,Completed or TimeOut 
   **/
  private StatusEnum status = null;
  
  /**
   * Status check URL for pending responses. 
   **/
  private String statusUrl = null;
  
  /**
   * The actual Beacon_proxy Devices response object 
   **/
  private List<BeaconProxyDevices> devices = new ArrayList<BeaconProxyDevices>();
  
  /**
   * Status of the request - Pending,Completed or TimeOut
   **/
  public enum StatusEnum {
    
    /**
     * Jackson's default enum handling matches these by exact constant name, so a lowercase
     * "pending" would not map unless the mapper is configured otherwise.
     */
    Pending, Completed, TimeOut,
  };
  

  
  /**
   * The actual Beacon_proxy Devices response object
   **/
  @JsonProperty("devices")
  @ApiModelProperty(required = false, value = "The actual Beacon_proxy Devices response object")
  @JsonInclude(JsonInclude.Include.NON_NULL)
  public List<BeaconProxyDevices> getDevices() {
    // Starts as an empty list, so JSON output holds "devices": [] unless the list is set to null,
    // which drops the key.
    return devices;
  }
  
  /**
   * Status of the request - Pending,Completed or TimeOut
   **/
  @JsonProperty("status")
  @ApiModelProperty(required = false, value = "Status of the request - Pending,Completed or TimeOut")
  @JsonInclude(JsonInclude.Include.NON_NULL)
  public StatusEnum getStatus() {
    return status;
  }
  
  /**
   * Status check URL for pending responses.
   **/
  @JsonProperty("status_url")
  @ApiModelProperty(required = false, value = "Status check URL for pending responses.")
  @JsonInclude(JsonInclude.Include.NON_NULL)
  public String getStatusUrl() {
    return statusUrl;
  }

  public void setDevices(List<BeaconProxyDevices> devices) {
    // Keeps the caller's list reference as is, so later changes to that list show through the
    // getter.
    this.devices = devices;
  }

  public void setStatus(StatusEnum status) {
    this.status = status;
  }

  public void setStatusUrl(String statusUrl) {
    this.statusUrl = statusUrl;
  }

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class BeaconProxyDevicesResponse {\n");
    
    sb.append("  status: ").append(status).append("\n");
    sb.append("  status_url: ").append(statusUrl).append("\n");
    // Appends the list's own toString, so elements appear inside square brackets; a null list
    // prints as "null".
    sb.append("  devices: ").append(devices).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
