/*
 * Holds one device's bearer report: the three bearer bit fields plus the id of the device that
 * answered. BearerStateResponse carries a list of these. Jackson fills them through the setters
 * from keys matching the getter annotations ("BearerEnabled", "DeviceID" and so on). Unlike the
 * request, every property here is marked optional, and NON_NULL leaves absent ones out on output.
 * The message and model names come from the CSRModelMessage lookup by simple class name.
 */
package com.calterex.internal.mesh.client.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonInclude.Include;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

/**
 * The actual Bearer State response object
 * 
 * 
 */
@ApiModel(description = "The actual Bearer State response object")
public class BearerState extends CSRModelMessage {

	private Integer bearerRelayActive = null;
	private Integer bearerEnabled = null;
	private Integer bearerPromiscuous = null;
	/**
	 * Identifies the responder, so entries from several devices in one response can be told apart.
	 */
	private Integer deviceId = null;

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("class BearerState {\n");

		sb.append("  BearerRelayActive: ").append(bearerRelayActive)
				.append("\n");
		sb.append("  BearerEnabled: ").append(bearerEnabled).append("\n");
		sb.append("  BearerPromiscuous: ").append(bearerPromiscuous)
				.append("\n");
		// The label "DeviceID" follows the JSON key, not the Java field name.
		sb.append("  DeviceID: ").append(deviceId).append("\n");
		sb.append("}\n");
		return sb.toString();
	}

	/**
	 * Bitfield of enabled bearers
	 * 
	 * @return bearerEnabled
	 */
	@ApiModelProperty(required = false, value = "Bitfield of enabled bearers")
	@JsonInclude(value = Include.NON_NULL)
	@JsonProperty("BearerEnabled")
	public Integer getBearerEnabled() {
		return bearerEnabled;
	}

	/**
	 * Relay all messages, regardless of MAC
	 * 
	 * @return bearerPromiscuous
	 */
	@ApiModelProperty(required = false, value = "Relay all messages, regardless of MAC")
	@JsonInclude(value = Include.NON_NULL)
	@JsonProperty("BearerPromiscuous")
	public Integer getBearerPromiscuous() {
		return bearerPromiscuous;
	}

	/**
	 * Bitfield of active relay bearers
	 * 
	 * @return bearerRelayActive
	 */
	@ApiModelProperty(required = false, value = "Bitfield of active relay bearers")
	@JsonInclude(value = Include.NON_NULL)
	@JsonProperty("BearerRelayActive")
	public Integer getBearerRelayActive() {
		return bearerRelayActive;
	}

	/**
	 * Id of the responding device
	 * 
	 * @return the device id
	 */
	@ApiModelProperty(required = false, value = "Id of the responding device")
	@JsonInclude(value = Include.NON_NULL)
	@JsonProperty("DeviceID")
	public Integer getDeviceId() {
		return deviceId;
	}

	public void setBearerEnabled(Integer bearerEnabled) {
		this.bearerEnabled = bearerEnabled;
	}

	public void setBearerPromiscuous(Integer bearerPromiscuous) {
		this.bearerPromiscuous = bearerPromiscuous;
	}

	public void setBearerRelayActive(Integer bearerRelayActive) {
		this.bearerRelayActive = bearerRelayActive;
	}

	/**
	 * Stores the id as given; null drops "DeviceID" from the serialized output.
	 */
	public void setDeviceId(Integer deviceId) {
		this.deviceId = deviceId;
	}

}
