/*
 * Describes one device's reported asset state: the same six settings as AssetSetStateRequest plus
 * the DeviceID of the responder. All seven are nullable Integers that Jackson maps to PascalCase
 * JSON keys, and a null field is left out of serialized JSON. Unlike in the request type, every
 * property is marked optional in the Swagger metadata, so a reply may carry any subset of them.
 * Instances fill the state list of AssetStateResponse, one per responding device.
 */
package com.calterex.internal.mesh.client.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

/**
The actual Asset State response object
**/
@ApiModel(description = "The actual Asset State response object")
public class AssetState extends CSRModelMessage  {
  
  // DeviceID of responder
  private Integer deviceId = null;
  // Interval between asset broadcasts
  private Integer interval = null;
  // Side effects for this asset
  private Integer sideEffects = null;
  // Asset TxPower
  private Integer txPower = null;
  // Asset announce destination
  private Integer toDestinationId = null;
  // Number of times to send announce
  private Integer numAnnounces = null;
  // Time between announce repeats
  private Integer announceInterval = null;
  

  /**
   * Id of the responding device
   **/
  @ApiModelProperty(required = false, value = "Id of the responding device")
  @JsonProperty("DeviceID")
  @JsonInclude(JsonInclude.Include.NON_NULL)
  public Integer getDeviceId() {
    // The only field that names the device, so it is what tells one entry of AssetStateResponse's
    // list from another.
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
  /**
   * Stores the value as given, with no range check, so zero, negative numbers and null all pass
   * through.
   */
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
    // Returned exactly as reported; this class fixes no unit for TxPower.
    return txPower;
  }
  public void setTxPower(Integer txPower) {
    this.txPower = txPower;
  }

  /**
   * Asset announce destination
   **/
  @ApiModelProperty(required = false, value = "Asset announce destination")
  @JsonProperty("ToDestinationID")
  @JsonInclude(JsonInclude.Include.NON_NULL)
  public Integer getToDestinationId() {
    // Maps to ToDestinationID in JSON, and a reply that omits that key leaves this null.
    return toDestinationId;
  }
  public void setToDestinationId(Integer toDestinationId) {
    this.toDestinationId = toDestinationId;
  }

  /**
   * Number of times to send announce
   **/
  @ApiModelProperty(required = false, value = "Number of times to send announce")
  @JsonProperty("NumAnnounces")
  @JsonInclude(JsonInclude.Include.NON_NULL)
  public Integer getNumAnnounces() {
    return numAnnounces;
  }
  public void setNumAnnounces(Integer numAnnounces) {
    this.numAnnounces = numAnnounces;
  }

  /**
   * Time between announce repeats
   **/
  @ApiModelProperty(required = false, value = "Time between announce repeats")
  @JsonProperty("AnnounceInterval")
  @JsonInclude(JsonInclude.Include.NON_NULL)
  public Integer getAnnounceInterval() {
    // Distinct from getInterval: this is the gap between announce repeats, not between asset
    // broadcasts.
    return announceInterval;
  }
  public void setAnnounceInterval(Integer announceInterval) {
    this.announceInterval = announceInterval;
  }
  

  @Override
  public String toString()  {
    // Uses the same key order as AssetSetStateRequest.toString with DeviceID appended last, so the
    // two dumps line up when compared in logs.
    StringBuilder sb = new StringBuilder();
    sb.append("class AssetState {\n");
    
    sb.append("  Interval: ").append(interval).append("\n");
    sb.append("  SideEffects: ").append(sideEffects).append("\n");
    sb.append("  ToDestinationID: ").append(toDestinationId).append("\n");
    sb.append("  TxPower: ").append(txPower).append("\n");
    sb.append("  NumAnnounces: ").append(numAnnounces).append("\n");
    sb.append("  AnnounceInterval: ").append(announceInterval).append("\n");
    sb.append("  DeviceID: ").append(deviceId).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
