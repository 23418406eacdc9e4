package com.calterex.internal.mesh.client.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * Nothing ties NumDevices to DeviceAddresses, so the caller keeps them equal. For example, three
 * addresses need NumDevices 3. Bits 0..2 cap the count at 7.
 */
@ApiModel(description = "Request Object for Remove API for the Beacon_proxy model")
public class BeaconProxyRemoveRequest extends CSRModelMessage{
  
  /**
   * Bits 0..2 How many device are in this message. Queued messages for these devices will be cleared. 
   **/
  private Integer numDevices = null;
  
  /**
   * Device addresses to remove. These can be group addresses. Also, the special address '0' can be used to cease making this a proxy for all devices. 
   **/
  private List<Integer> deviceAddresses = new ArrayList<Integer>();
  

  
  /**
   * Device addresses to remove. These can be group addresses. Also, the special address '0' can be used to cease making this a proxy for all devices.
   **/
  @JsonProperty("DeviceAddresses")
  @ApiModelProperty(required = true, value = "Device addresses to remove. These can be group addresses. Also, the special address '0' can be used to cease making this a proxy for all devices.")
  @JsonInclude(JsonInclude.Include.NON_NULL)
  public List<Integer> getDeviceAddresses() {
    // required=true only documents the schema. The list starts empty and is sent as [] if never
    // filled, and this class performs no check.
    return deviceAddresses;
  }
  
  /**
   * Bits 0..2 How many device are in this message. Queued messages for these devices will be cleared.
   **/
  @JsonProperty("NumDevices")
  @ApiModelProperty(required = true, value = "Bits 0..2 How many device are in this message. Queued messages for these devices will be cleared.")
  @JsonInclude(JsonInclude.Include.NON_NULL)
  public Integer getNumDevices() {
    return numDevices;
  }

  public void setDeviceAddresses(List<Integer> deviceAddresses) {
    // Stores the caller's list reference. Later changes to that list show up in this request.
    this.deviceAddresses = deviceAddresses;
  }

  public void setNumDevices(Integer numDevices) {
    this.numDevices = numDevices;
  }

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class BeaconProxyRemoveRequest {\n");
    
    sb.append("  NumDevices: ").append(numDevices).append("\n");
    sb.append("  DeviceAddresses: ").append(deviceAddresses).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
