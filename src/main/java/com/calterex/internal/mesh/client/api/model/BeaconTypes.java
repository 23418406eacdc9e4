package com.calterex.internal.mesh.client.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

/**
 * Unlike the enum-based classes, BeaconType here is a plain Integer bitmask, so several types can
 * be reported at once.
 */
@ApiModel(description = "The actual Beacon Types response object")
public class BeaconTypes extends CSRModelMessage{
  
  /**
   * 0x01=CSR, 0x02=iBeacon, 0x04=Eddystone URL, 0x08=Eddystone UID, 0x10=LTE direct, 0x20=Lumicast. 
   **/
  private Integer beaconType = null;
  
  /**
   * 0..100 (percent) 
   **/
  private Integer batteryLevel = null;
  
  /**
   * Time in 10s of seconds since last message received. 0 means message received less than 10 seconds ago, 1 means 10..19 seconds and so on. The special value 0xFFFF means no messages have been received from this beacon since the proxy was last started. If this message is received direct from a beacon rather than from a proxy, this field will always be 0. 
   **/
  private Integer timeSinceLastMessage = null;
  
  /**
   * Id of the responding device 
   **/
  private Integer deviceId = null;
  

  
  /**
   * 0..100 (percent)
   **/
  @JsonProperty("BatteryLevel")
  @ApiModelProperty(required = false, value = "0..100 (percent)")
  @JsonInclude(JsonInclude.Include.NON_NULL)
  public Integer getBatteryLevel() {
    // The 0..100 range is documentation only and is not enforced.
    return batteryLevel;
  }
  
  /**
   * 0x01=CSR, 0x02=iBeacon, 0x04=Eddystone URL, 0x08=Eddystone UID, 0x10=LTE direct, 0x20=Lumicast.
   **/
  @JsonProperty("BeaconType")
  @ApiModelProperty(required = false, value = "0x01=CSR, 0x02=iBeacon, 0x04=Eddystone URL, 0x08=Eddystone UID, 0x10=LTE direct, 0x20=Lumicast.")
  @JsonInclude(JsonInclude.Include.NON_NULL)
  public Integer getBeaconType() {
    // Bit n matches enum code n in the other classes. CSR code 0x00 becomes 0x01 and Lumicast 0x05
    // becomes 0x20. For example, iBeacon plus Eddystone UID is 0x02 | 0x08 = 0x0A (10).
    return beaconType;
  }
  
  /**
   * Id of the responding device
   **/
  @JsonProperty("DeviceID")
  @ApiModelProperty(required = false, value = "Id of the responding device")
  @JsonInclude(JsonInclude.Include.NON_NULL)
  public Integer getDeviceId() {
    return deviceId;
  }
  
  /**
   * Time in 10s of seconds since last message received. 0 means message received less than 10 seconds ago, 1 means 10..19 seconds and so on. The special value 0xFFFF means no messages have been received from this beacon since the proxy was last started. If this message is received direct from a beacon rather than from a proxy, this field will always be 0.
   **/
  @JsonProperty("TimeSinceLastMessage")
  @ApiModelProperty(required = false, value = "Time in 10s of seconds since last message received. 0 means message received less than 10 seconds ago, 1 means 10..19 seconds and so on. The special value 0xFFFF means no messages have been received from this beacon since the proxy was last started. If this message is received direct from a beacon rather than from a proxy, this field will always be 0.")
  @JsonInclude(JsonInclude.Include.NON_NULL)
  public Integer getTimeSinceLastMessage() {
    // A value of 3 means 30..39 s. Test for 0xFFFF (65535) before multiplying by 10, or it reads
    // as 655350 s. A value of 0 cannot tell a recent message from a direct-from-beacon reply.
    return timeSinceLastMessage;
  }

  public void setBatteryLevel(Integer batteryLevel) {
    this.batteryLevel = batteryLevel;
  }

  public void setBeaconType(Integer beaconType) {
    // Takes the raw mask, so bits outside 0x01..0x20 are accepted unchecked.
    this.beaconType = beaconType;
  }

  public void setDeviceId(Integer deviceId) {
    this.deviceId = deviceId;
  }

  public void setTimeSinceLastMessage(Integer timeSinceLastMessage) {
    this.timeSinceLastMessage = timeSinceLastMessage;
  }

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class BeaconTypes {\n");
    
    sb.append("  BeaconType: ").append(beaconType).append("\n");
    sb.append("  BatteryLevel: ").append(batteryLevel).append("\n");
    sb.append("  TimeSinceLastMessage: ").append(timeSinceLastMessage).append("\n");
    sb.append("  DeviceID: ").append(deviceId).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
