package com.calterex.internal.mesh.client.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * Request Object for Add API for the Beacon_proxy model
 * 
 */
@ApiModel(description = "Request Object for Add API for the Beacon_proxy model")
public class BeaconProxyAddRequest extends CSRModelMessage  {

  	/**
     * Bits 0..2 How many device are in this message.If bit 6 is set, the first device address is a GROUP address, to which the other device will be assigned. If bit 7 is set, queued messages for these devices will be cleared. 
     **/
    private Integer numDevices = null;
    /**
     * Packed byte. Bits 0..2 hold the count, so at most 7. Bit 6 (0x40) makes the first address a
     * group, and bit 7 (0x80) clears queued messages. For example, 0x43 means a count of 3 with
     * the first address a group. Nothing here ties the count to deviceAddresses.size().
     */
    @JsonInclude(value=JsonInclude.Include.NON_NULL)
    @JsonProperty("NumDevices")
    @ApiModelProperty(required = true, value = "Bits 0..2 How many device are in this message.If bit 6 is set, the first device address is a GROUP address, to which the other device will be assigned. If bit 7 is set, queued messages for these devices will be cleared.")
    public Integer getNumDevices() {
      return numDevices;
    }
    public void setNumDevices(Integer numDevices) {
      this.numDevices = numDevices;
    }

    /**
     * Device addresses to add. The first can be a group address.
     **/
    private List<Integer> deviceAddresses = new ArrayList<Integer>();
    @JsonInclude(value=JsonInclude.Include.NON_NULL)
    @JsonProperty("DeviceAddresses")
    @ApiModelProperty(required = true, value = "Device addresses to add. The first can be a group address.")
    public List<Integer> getDeviceAddresses() {
      // Returns the live list; the order matters because only the first entry can be a group.
      return deviceAddresses;
    }
    public void setDeviceAddresses(List<Integer> deviceAddresses) {
      this.deviceAddresses = deviceAddresses;
    }

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class BeaconProxyAddRequest {\n");
    
    sb.append("  NumDevices: ").append(numDevices).append("\n");
    sb.append("  DeviceAddresses: ").append(deviceAddresses).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
