/*
 * Carries the six settings sent to set an asset's state: transmit power, side effects, announce
 * destination, broadcast interval, number of announces and the gap between announce repeats. Each
 * setting is a nullable Integer that Jackson binds to a PascalCase JSON key such as
 * ToDestinationID, and null settings are omitted when the request is serialized. Every property is
 * flagged required in the Swagger metadata, but that flag only documents the API; nothing in this
 * class rejects a missing value.
 */
package com.calterex.internal.mesh.client.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

/**
Request Object for SetState API for the Asset model
**/
@ApiModel(description = "Request Object for SetState API for the Asset model")
public class AssetSetStateRequest extends CSRModelMessage  {
  
  // Asset TxPower
  private Integer txPower = null;
  // Side effects for this asset
  private Integer sideEffects = null;
  // Asset announce destination
  private Integer toDestinationId = null;
  // Interval between asset broadcasts
  private Integer interval = null;
  // Number of times to send announce
  private Integer numAnnounces = null;
  // Time between announce repeats
  private Integer announceInterval = null;
  

  /**
   * Asset TxPower
   **/
  @ApiModelProperty(required = true, value = "Asset TxPower")
  @JsonProperty("TxPower")
  @JsonInclude(JsonInclude.Include.NON_NULL)
  public Integer getTxPower() {
    // Null until set, and a caller that never sets it produces JSON with no TxPower key at all
    // rather than an explicit null.
    return txPower;
  }
  public void setTxPower(Integer txPower) {
    this.txPower = txPower;
  }

  /**
   * Side effects for this asset
   **/
  @ApiModelProperty(required = true, value = "Side effects for this asset")
  @JsonProperty("SideEffects")
  @JsonInclude(JsonInclude.Include.NON_NULL)
  public Integer getSideEffects() {
    return sideEffects;
  }
  public void setSideEffects(Integer sideEffects) {
    this.sideEffects = sideEffects;
  }

  /**
   * Asset announce destination
   **/
  @ApiModelProperty(required = true, value = "Asset announce destination")
  @JsonProperty("ToDestinationID")
  @JsonInclude(JsonInclude.Include.NON_NULL)
  public Integer getToDestinationId() {
    // The JSON key spells ID in capitals, as ToDestinationID, while the Java property ends in Id;
    // the JsonProperty annotation bridges the two.
    return toDestinationId;
  }
  public void setToDestinationId(Integer toDestinationId) {
    this.toDestinationId = toDestinationId;
  }

  /**
   * Interval between asset broadcasts
   **/
  @ApiModelProperty(required = true, value = "Interval between asset broadcasts")
  @JsonProperty("Interval")
  @JsonInclude(JsonInclude.Include.NON_NULL)
  public Integer getInterval() {
    return interval;
  }
  public void setInterval(Integer interval) {
    this.interval = interval;
  }

  /**
   * Number of times to send announce
   **/
  @ApiModelProperty(required = true, value = "Number of times to send announce")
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
  @ApiModelProperty(required = true, value = "Time between announce repeats")
  @JsonProperty("AnnounceInterval")
  @JsonInclude(JsonInclude.Include.NON_NULL)
  public Integer getAnnounceInterval() {
    // Kept apart from interval: interval is the gap between asset broadcasts, while this is the
    // gap between the repeated announces that numAnnounces counts.
    return announceInterval;
  }
  public void setAnnounceInterval(Integer announceInterval) {
    this.announceInterval = announceInterval;
  }
  

  @Override
  public String toString()  {
    // Output runs Interval, SideEffects, ToDestinationID, TxPower, NumAnnounces, AnnounceInterval,
    // which is not the order the fields are declared in.
    StringBuilder sb = new StringBuilder();
    sb.append("class AssetSetStateRequest {\n");
    
    sb.append("  Interval: ").append(interval).append("\n");
    sb.append("  SideEffects: ").append(sideEffects).append("\n");
    sb.append("  ToDestinationID: ").append(toDestinationId).append("\n");
    sb.append("  TxPower: ").append(txPower).append("\n");
    sb.append("  NumAnnounces: ").append(numAnnounces).append("\n");
    sb.append("  AnnounceInterval: ").append(announceInterval).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
