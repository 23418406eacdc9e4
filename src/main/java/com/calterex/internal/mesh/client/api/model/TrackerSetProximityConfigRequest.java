/*
 * Carries the settings sent in a tracker proximity configuration request: three RSSI thresholds,
 * one per zone, a cache expiry time, two values for the RSSI to delay computation, and a report
 * destination ID. Jackson writes each nullable Integer under the PascalCase key named on its
 * getter and leaves it out when null. Swagger lists every field as required, yet the class fills
 * in no defaults, so a caller must set each value, the documented defaults included, for it to be
 * sent.
 */
package com.calterex.internal.mesh.client.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

@ApiModel(description = "Request Object for SetProximityConfig API for the Tracker model")
public class TrackerSetProximityConfigRequest extends CSRModelMessage  {

	/**
	 * The three thresholds are signed dBm values, and their documented defaults fall from -60 for
	 * zone 0 to -83 and -100, so a stronger signal is a less negative number.
	 */
	private Integer zone0RssiThreshold = null;
	private Integer zone1RssiThreshold = null;
	private Integer zone2RssiThreshold = null;
	/**
	 * Nothing here converts units; the getter gives this value in seconds, so 600 means ten
	 * minutes.
	 */
	private Integer cacheDeleteInterval = null;
	private Integer delayOffset = null;
	private Integer delayFactor = null;
	private Integer reportDest = null;
	
	/**
	 * Unset fields print as null, which shows at a glance which required values were never set.
	 */
	@Override
	public String toString()  
	{
		StringBuilder sb = new StringBuilder();
		sb.append("class TrackerSetProximityConfigRequest {\n");
		sb.append("  Zone0RssiThreshold: ").append(zone0RssiThreshold).append("\n");
		sb.append("  Zone1RssiThreshold: ").append(zone1RssiThreshold).append("\n");
		sb.append("  Zone2RssiThreshold: ").append(zone2RssiThreshold).append("\n");
		sb.append("  CacheDeleteInterval: ").append(cacheDeleteInterval).append("\n");
		sb.append("  DelayOffset: ").append(delayOffset).append("\n");
		sb.append("  DelayFactor: ").append(delayFactor).append("\n");
		sb.append("  ReportDest: ").append(reportDest).append("\n");
		sb.append("}\n");
		return sb.toString();
	}

	/**
	 * How long until cached entry is deleted (seconds). Default 600
	 * @return cacheDeleteInterval
	 **/
	@JsonInclude(value = JsonInclude.Include.NON_NULL)@ JsonProperty("CacheDeleteInterval")
	@ApiModelProperty(required = true, value = "How long until cached entry is deleted (seconds). Default 600")
	public Integer getCacheDeleteInterval() {
		return cacheDeleteInterval;
	}

	/**
	 * Factor for RSSI to delay computation. Default 30
	 * @return delayFactor
	 **/
	@JsonInclude(value = JsonInclude.Include.NON_NULL)@ JsonProperty("DelayFactor")
	@ApiModelProperty(required = true, value = "Factor for RSSI to delay computation. Default 30")
	public Integer getDelayFactor()  {
		return delayFactor;
	}

	  
	  /**
	   * Offset value for RSSI to delay computation. Default 60
	   * @return delayOffset
	  **/
	@JsonInclude(value = JsonInclude.Include.NON_NULL)@ JsonProperty("DelayOffset")
	@ApiModelProperty(required = true, value = "Offset value for RSSI to delay computation. Default 60")
	public Integer getDelayOffset() {
		// This class only carries the value and computes no delay from it.
		return delayOffset;
	}

	  
	  /**
	   * Destination ID to which asset reports will be sent. Default 0 
	   * @return reportDest
	  **/
	@JsonInclude(value = JsonInclude.Include.NON_NULL) @JsonProperty("ReportDest")
	@ApiModelProperty(required = true, value = "Destination ID to which asset reports will be sent. Default 0 ")
	public Integer getReportDest() {
		// A reportDest of 0 is a real value and is serialized; only null is omitted.
		return reportDest;
	}

	  /**
	   * Threshold in dBm for Zone 0  (signed). Default -60
	   * @return zone0RssiThreshold
	  **/
	@JsonInclude(value = JsonInclude.Include.NON_NULL)@ JsonProperty("Zone0RssiThreshold")
	@ApiModelProperty(required = true, value = "Threshold in dBm for Zone 0  (signed). Default -60")
	public Integer getZone0RssiThreshold() 
	{
		// An Integer keeps the sign, so -60 is serialized as the JSON number -60.
		return zone0RssiThreshold;
	}

	  
	  /**
	   * Threshold in dBm for Zone 1 (signed). Default -83
	   * @return zone1RssiThreshold
	  **/
	@JsonInclude(value = JsonInclude.Include.NON_NULL) @JsonProperty("Zone1RssiThreshold")
	@ApiModelProperty(required = true, value = "Threshold in dBm for Zone 1 (signed). Default -83")
	public Integer getZone1RssiThreshold() {
		return zone1RssiThreshold;
	}

	  
	  /**
	   * Threshold in dBm for Zone 2 (signed). Default -100
	   * @return zone2RssiThreshold
	  **/
	@JsonInclude(value = JsonInclude.Include.NON_NULL) @JsonProperty("Zone2RssiThreshold")
	@ApiModelProperty(required = true, value = "Threshold in dBm for Zone 2 (signed). Default -100")
	public Integer getZone2RssiThreshold() {
		return zone2RssiThreshold;
	}

	/**
	 * Takes the interval in seconds, for example 300 for five minutes, and stores it without
	 * validation.
	 */
	public void setCacheDeleteInterval(Integer cacheDeleteInterval) {
		this.cacheDeleteInterval = cacheDeleteInterval;
	}

	public void setDelayFactor(Integer delayFactor) {
		this.delayFactor = delayFactor;
	}

	public void setDelayOffset(Integer delayOffset) {
		this.delayOffset = delayOffset;
	}

	public void setReportDest(Integer reportDest) {
		this.reportDest = reportDest;
	}

	public void setZone0RssiThreshold(Integer zone0RssiThreshold) {
		this.zone0RssiThreshold = zone0RssiThreshold;
	}

	public void setZone1RssiThreshold(Integer zone1RssiThreshold) {
		this.zone1RssiThreshold = zone1RssiThreshold;
	}

	public void setZone2RssiThreshold(Integer zone2RssiThreshold) {
		this.zone2RssiThreshold = zone2RssiThreshold;
	}

}
