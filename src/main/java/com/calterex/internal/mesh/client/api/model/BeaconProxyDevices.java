/*
 * Holds one device's report of the groups and devices it manages as a beacon proxy: a packet
 * number, the group and device counts, the lists of group and device IDs, and the ID of the
 * responding device. Jackson maps each field by its capitalized key and leaves nulls out, and
 * toString prints all six fields.
 */
package com.calterex.internal.mesh.client.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * The Beacon_proxy Devices response object
 * 
 */
@ApiModel(description = "The actual Beacon_proxy Devices response object")
public class BeaconProxyDevices extends CSRModelMessage  {

  	/**
     * Packet number. Bit 7 will be set if this is the final packet. Following fields form the payload, and will be spread across multiple packets as  required. 
     **/
    private Integer packetNumber = null;
    @JsonInclude(value=JsonInclude.Include.NON_NULL)
    @JsonProperty("PacketNumber")
    @ApiModelProperty(required = false, value = "Packet number. Bit 7 will be set if this is the final packet. Following fields form the payload, and will be spread across multiple packets as  required.")
    public Integer getPacketNumber() {
      return packetNumber;
    }
    /**
     * Bit 7 marks the final packet: 130 is 128 + 2, so 130 & 0x80 is non-zero and that packet is
     * the last one, while 2 has bit 7 clear. The setter stores the raw value, flag bit included.
     */
    public void setPacketNumber(Integer packetNumber) {
      this.packetNumber = packetNumber;
    }

    /**
     * Number of groups being managed.
     **/
    private Integer numberOfGroups = null;
    @JsonInclude(value=JsonInclude.Include.NON_NULL)
    @JsonProperty("NumberOfGroups")
    @ApiModelProperty(required = false, value = "Number of groups being managed.")
    public Integer getNumberOfGroups() {
      return numberOfGroups;
    }
    /**
     * The counts are stored separately from the lists and nothing here keeps them equal, so
     * numberOfGroups need not match groups.size() after setGroups.
     */
    public void setNumberOfGroups(Integer numberOfGroups) {
      this.numberOfGroups = numberOfGroups;
    }

    /**
     * Number of device being managed.
     **/
    private Integer numberOfDevices = null;
    @JsonInclude(value=JsonInclude.Include.NON_NULL)
    @JsonProperty("NumberOfDevices")
    @ApiModelProperty(required = false, value = "Number of device being managed.")
    public Integer getNumberOfDevices() {
      return numberOfDevices;
    }
    public void setNumberOfDevices(Integer numberOfDevices) {
      this.numberOfDevices = numberOfDevices;
    }

    /**
     * Group IDs of managed groups.
     **/
    private List<Integer> groups = new ArrayList<Integer>();
    /**
     * Starts as an empty list, so NON_NULL still writes "Groups": [] for a report with no groups.
     */
    @JsonInclude(value=JsonInclude.Include.NON_NULL)
    @JsonProperty("Groups")
    @ApiModelProperty(required = false, value = "Group IDs of managed groups.")
    public List<Integer> getGroups() {
      return groups;
    }
    public void setGroups(List<Integer> groups) {
      this.groups = groups;
    }

    /**
     * Device IDs of managed groups.
     **/
    private List<Integer> devices = new ArrayList<Integer>();
    /**
     * Starts empty like Groups, and setDevices replaces it with the caller's own list reference.
     */
    @JsonInclude(value=JsonInclude.Include.NON_NULL)
    @JsonProperty("Devices")
    @ApiModelProperty(required = false, value = "Device IDs of managed groups.")
    public List<Integer> getDevices() {
      return devices;
    }
    public void setDevices(List<Integer> devices) {
      this.devices = devices;
    }

    /**
     * Id of the responding device
     **/
    private Integer deviceId = null;
    @JsonInclude(value=JsonInclude.Include.NON_NULL)
    @JsonProperty("DeviceID")
    @ApiModelProperty(required = false, value = "Id of the responding device")
    public Integer getDeviceId() {
      return deviceId;
    }
    public void setDeviceId(Integer deviceId) {
      this.deviceId = deviceId;
    }

  /**
   * Lists print in the bracketed List.toString form, for example [1, 2, 3], and a null count
   * prints as null.
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class BeaconProxyDevices {\n");
    
    sb.append("  PacketNumber: ").append(packetNumber).append("\n");
    sb.append("  NumberOfGroups: ").append(numberOfGroups).append("\n");
    sb.append("  NumberOfDevices: ").append(numberOfDevices).append("\n");
    sb.append("  Groups: ").append(groups).append("\n");
    sb.append("  Devices: ").append(devices).append("\n");
    sb.append("  DeviceID: ").append(deviceId).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
