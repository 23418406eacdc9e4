/*
 * Reports one device's battery: a level, a state code and the DeviceID of the responder. Each is a
 * nullable Integer that Jackson maps to BatteryLevel, BatteryState and DeviceID. A null field is
 * omitted when the object is serialized, and toString prints all three for logs.
 */
package com.calterex.internal.mesh.client.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

/**
The actual Battery State response object
**/
@ApiModel(description = "The actual Battery State response object")
public class BatteryState extends CSRModelMessage  {
  
  // Battery level
  private Integer batteryLevel = null;
  // State of the battery
  private Integer batteryState = null;
  // DeviceID of responder
  private Integer deviceId = null;
  

  /**
   * Battery level
   **/
  @ApiModelProperty(required = false, value = "Battery level")
  @JsonProperty("BatteryLevel")
  @JsonInclude(JsonInclude.Include.NON_NULL)
  public Integer getBatteryLevel() {
    // This class fixes no scale for the level; the value is passed through as received.
    return batteryLevel;
  }
  public void setBatteryLevel(Integer batteryLevel) {
    this.batteryLevel = batteryLevel;
  }

  /**
   * State of the battery
   **/
  @ApiModelProperty(required = false, value = "State of the battery")
  @JsonProperty("BatteryState")
  @JsonInclude(JsonInclude.Include.NON_NULL)
  public Integer getBatteryState() {
    // A numeric code rather than an enum, so any Integer binds; this class does not define what
    // the codes mean.
    return batteryState;
  }
  public void setBatteryState(Integer batteryState) {
    this.batteryState = batteryState;
  }

  /**
   * Id of the responding device
   **/
  @ApiModelProperty(required = false, value = "Id of the responding device")
  @JsonProperty("DeviceID")
  @JsonInclude(JsonInclude.Include.NON_NULL)
  public Integer getDeviceId() {
    return deviceId;
  }
  public void setDeviceId(Integer deviceId) {
    this.deviceId = deviceId;
  }
  

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class BatteryState {\n");
    
    // Prints in declaration order, with null fields shown as the text null.
    sb.append("  BatteryLevel: ").append(batteryLevel).append("\n");
    sb.append("  BatteryState: ").append(batteryState).append("\n");
    sb.append("  DeviceID: ").append(deviceId).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
