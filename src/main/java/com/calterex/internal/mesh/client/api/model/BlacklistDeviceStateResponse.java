/*
 * Reports the status of a blacklisted device as one StateEnum value and a Long timestamp. Both are
 * optional and are left out of the JSON when null. Jackson reads "state" and "timestamp" through
 * the setters, and the class name feeds the CSRModelMessage name lookup.
 */
package com.calterex.internal.mesh.client.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonInclude.Include;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

/**
 * Response Object depicting Blacklisted Device State.
 * 
 * 
 */
@ApiModel(description = "Response Object depicting Blacklisted Device State.")
public class BlacklistDeviceStateResponse extends CSRModelMessage {

	/**
	 * State of requested Blacklisted Device
	 * 
	 */
	public enum StateEnum {
		/**
		 * State strings in the JSON must match these constant names, underscores included, e.g.
		 * "Reset_Sent".
		 */
		Not_Listed, Reset_Not_Sent, Reset_Sent, Reset_Timedout,
	};

	private StateEnum state = null;
	/**
	 * A Long rather than an Integer, so values beyond the 32-bit range fit; this class does not
	 * fix the unit.
	 */
	private Long timestamp = null;

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("class BlacklistDeviceStateResponse {\n");

		sb.append("  state: ").append(state).append("\n");
		sb.append("  timestamp: ").append(timestamp).append("\n");
		sb.append("}\n");
		return sb.toString();
	}

	/**
	 * State of requested Blacklisted Device
	 * 
	 * @return state
	 */
	@ApiModelProperty(required = false, value = "State of requested Blacklisted Device")
	@JsonInclude(value = Include.NON_NULL)
	@JsonProperty("state")
	public StateEnum getState() {
		return state;
	}

	/**
	 * @return timestamp
	 */
	@ApiModelProperty(required = false, value = "")
	@JsonInclude(value = Include.NON_NULL)
	@JsonProperty("timestamp")
	public Long getTimestamp() {
		return timestamp;
	}

	public void setState(StateEnum state) {
		this.state = state;
	}

	/**
	 * Null clears the timestamp, and the "timestamp" key is then omitted.
	 */
	public void setTimestamp(Long timestamp) {
		this.timestamp = timestamp;
	}

}
