/*
 * Holds one device's reply to an asset announce query in four nullable Integer fields. Jackson
 * maps these fields to and from the JSON keys DeviceID, Interval, SideEffects and TxPower through
 * the annotated getters. Each getter carries a NON_NULL inclusion rule, so a field left null is
 * dropped from serialized output rather than written as null. Instances make up the announce list
 * of AssetAnnounceResponse, and toString gives a multi-line dump for logging.
 */
package com.calterex.internal.mesh.client.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

/**
The actual Asset Announce response object
**/
@ApiModel(description = "The actual Asset Announce response object")
public class AssetAnnounce extends CSRModelMessage  {
  
  // DeviceID of responder
  private Integer deviceId = null;
  // Interval between asset broadcasts
  private Integer interval = null;
  // Side effects for this asset
  private Integer sideEffects = null;
  // Asset TxPower
  private Integer txPower = null;
  
  
  /**
   * Id of the responding device
   **/
  @ApiModelProperty(required = false, value = "Id of the responding device")
  @JsonProperty("DeviceID")
  @JsonInclude(JsonInclude.Include.NON_NULL)
  public Integer getDeviceId() {
    // Returns null when the reply carried no DeviceID key, so a caller unboxing to int must check
    // first.
    return deviceId;
  }
  public void setDeviceId(Integer deviceId) {
    this.deviceId = deviceId;
  }

  /**
   * Interval between asset broadcasts
   **/
  @ApiModelProperty(required = false, value = "Interval between asset broadcasts")
  @JsonProperty("Interval")
  @JsonInclude(JsonInclude.Include.NON_NULL)
  public Integer getInterval() {
    return interval;
  }
  public void setInterval(Integer interval) {
    this.interval = interval;
  }

  /**
   * Side effects for this asset
   **/
  @ApiModelProperty(required = false, value = "Side effects for this asset")
  @JsonProperty("SideEffects")
  @JsonInclude(JsonInclude.Include.NON_NULL)
  public Integer getSideEffects() {
    return sideEffects;
  }
  public void setSideEffects(Integer sideEffects) {
    this.sideEffects = sideEffects;
  }

  /**
   * Asset TxPower
   **/
  @ApiModelProperty(required = false, value = "Asset TxPower")
  @JsonProperty("TxPower")
  @JsonInclude(JsonInclude.Include.NON_NULL)
  public Integer getTxPower() {
    return txPower;
  }
  public void setTxPower(Integer txPower) {
    this.txPower = txPower;
  }
  

  @Override
  public String toString()  {
    // Fields print in a different order from their declarations, with TxPower first and DeviceID
    // last; a null field prints as the text null, so a fresh object gives lines such as "TxPower:
    // null".
    StringBuilder sb = new StringBuilder();
    sb.append("class AssetAnnounce {\n");
    
    sb.append("  TxPower: ").append(txPower).append("\n");
    sb.append("  Interval: ").append(interval).append("\n");
    sb.append("  SideEffects: ").append(sideEffects).append("\n");
    sb.append("  DeviceID: ").append(deviceId).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
