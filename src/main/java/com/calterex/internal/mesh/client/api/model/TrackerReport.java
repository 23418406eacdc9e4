/*
 * Holds one tracker report entry with the same six values as a TrackerFound: asset device,
 * responding device, RSSI, zone, age in seconds and side effects. TrackerReportResponse gathers
 * these in its report list. Each value is a nullable Integer exposed through a getter whose
 * annotations fix the JSON key and drop the key when the value is null.
 */
package com.calterex.internal.mesh.client.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

/**
 * TrackerReport
 */
@ApiModel(description = "The actual Tracker Report response object")
public class TrackerReport extends CSRModelMessage {
	
	/**
	 * Every field defaults to null, which both toString and the NON_NULL rule treat as unset.
	 */
	private Integer assetDeviceId = null;
	private Integer rssi = null;
	private Integer zone = null;
	private Integer ageSeconds = null;
	private Integer sideEffects = null;
	private Integer deviceId = null;
 
	 /**
	  * Lists the six fields in declaration order, and an unset field appears as the word null; for
	  * example, a report with only Zone set to 1 shows Zone: 1 and null on the other five lines.
	  */
	 @Override
	public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class TrackerReport {\n");
    sb.append("  AssetDeviceID: ").append(assetDeviceId).append("\n");
    sb.append("  RSSI: ").append(rssi).append("\n");
    sb.append("  Zone: ").append(zone).append("\n");
    sb.append("  AgeSeconds: ").append(ageSeconds).append("\n");
    sb.append("  SideEffects: ").append(sideEffects).append("\n");
    sb.append("  DeviceID: ").append(deviceId).append("\n");
    sb.append("}\n");
    return sb.toString();
  }

  
  /**
   * How long since last seen
   * @return ageSeconds
  **/
 @JsonInclude(value = JsonInclude.Include.NON_NULL)@ JsonProperty("AgeSeconds")
  @ApiModelProperty(required=false, value = "How long since last seen")
  public Integer getAgeSeconds() {
    return ageSeconds;
  }

  
  /**
   * Device ID of this asset
   * @return assetDeviceId
  **/
 @JsonInclude(value = JsonInclude.Include.NON_NULL)@ JsonProperty("AssetDeviceID")
  @ApiModelProperty(required=false, value = "Device ID of this asset")
  public Integer getAssetDeviceId() {
    return assetDeviceId;
  }

  
  /**
   * Id of the responding device
   * @return deviceId
  **/
 @JsonInclude(value = JsonInclude.Include.NON_NULL)@ JsonProperty("DeviceID")
  @ApiModelProperty(required=false, value = "Id of the responding device")
  public Integer getDeviceId() {
    return deviceId;
  }

  
  /**
   * Side effects for this asset
   * @return sideEffects
  **/
 @JsonInclude(value = JsonInclude.Include.NON_NULL)@ JsonProperty("SideEffects")
  @ApiModelProperty(required=false, value = "Side effects for this asset")
  public Integer getSideEffects() {
    return sideEffects;
  }

  
  /**
   * Zone: 0=Immediate 1=Near 2=Distant
   * @return zone
  **/
 @JsonInclude(value = JsonInclude.Include.NON_NULL)@ JsonProperty("Zone")
  @ApiModelProperty(required=false, value = "Zone: 0=Immediate 1=Near 2=Distant")
  public Integer getZone() {
    // Stored as given with no range check, so a value outside 0 to 2 passes through unchanged.
    return zone;
  }

  
  /**
   * RSSI  of ASSET_ANNOUNCE
   * @return rssi
  **/
 @JsonInclude(value = JsonInclude.Include.NON_NULL)@ JsonProperty("RSSI")
  @ApiModelProperty(required=false, value = "RSSI  of ASSET_ANNOUNCE")
  public Integer getrssi() {
    // Jackson derives the property name rssi from this method and takes RSSI from the annotation
    // as the JSON key.
    return rssi;
  }


public void setAgeSeconds(Integer ageSeconds) {
	this.ageSeconds = ageSeconds;
}


public void setAssetDeviceId(Integer assetDeviceId) {
	this.assetDeviceId = assetDeviceId;
}


public void setDeviceId(Integer deviceId) {
	this.deviceId = deviceId;
}


public void setSideEffects(Integer sideEffects) {
	this.sideEffects = sideEffects;
}


public void setZone(Integer zone) {
	this.zone = zone;
}


/**
 * Paired with getrssi through the shared name rssi, so incoming RSSI values land here.
 */
public void setrssi(Integer rssi) {
	this.rssi = rssi;
}
}
