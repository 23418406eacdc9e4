/*
 * Wraps the reply to a Config DeviceIdentifier request: a StatusEnum status, a status-check URL
 * and a list of ConfigDeviceIdentifier entries, each holding a device hash and id. Jackson reads
 * and writes these under "status", "status_url" and "device_identifier". NON_NULL omits null
 * values, but the list starts empty and is written as [] until replaced. The message and model
 * names are resolved from this class's simple name by CSRModelMessage.
 */
package com.calterex.internal.mesh.client.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonInclude.Include;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * Response Object of DeviceIdentifier API for model Config
 * 
 * 
 */
@ApiModel(description = "Response Object of DeviceIdentifier API for model Config")
public class ConfigDeviceIdentifierResponse extends CSRModelMessage {

	/**
	 * Status of the request - Pending,Completed or TimeOut
	 * 
	 */
	public enum StatusEnum {
		/**
		 * Kept separate from the identically named enums in the other response classes, so the
		 * types are not interchangeable even though the constants match.
		 */
		Pending, Completed, TimeOut,
	};

	private StatusEnum status = null;
	private String statusUrl = null;
	/**
	 * Holds one entry per responding device; an empty list means none have been recorded.
	 */
	private List<ConfigDeviceIdentifier> deviceIdentifier = new ArrayList<ConfigDeviceIdentifier>();

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("class ConfigDeviceIdentifierResponse {\n");

		sb.append("  status: ").append(status).append("\n");
		sb.append("  status_url: ").append(statusUrl).append("\n");
		// Printed with the underscore JSON key, and the list's own toString renders each entry's
		// block.
		sb.append("  device_identifier: ").append(deviceIdentifier)
				.append("\n");
		sb.append("}\n");
		return sb.toString();
	}

	/**
	 * The actual Config DeviceIdentifier response object
	 * 
	 * @return device_identifier
	 */
	@ApiModelProperty(required = false, value = "The actual Config DeviceIdentifier response object")
	@JsonInclude(value = Include.NON_NULL)
	@JsonProperty("device_identifier")
	public List<ConfigDeviceIdentifier> getDeviceIdentifier() {
		return deviceIdentifier;
	}

	/**
	 * Status of the request - Pending,Completed or TimeOut
	 * 
	 * @return status
	 */
	@ApiModelProperty(required = false, value = "Status of the request - Pending,Completed or TimeOut")
	@JsonInclude(value = Include.NON_NULL)
	@JsonProperty("status")
	public StatusEnum getStatus() {
		return status;
	}

	/**
	 * Status check URL for pending responses.
	 * 
	 * @return status_url
	 */
	@ApiModelProperty(required = false, value = "Status check URL for pending responses.")
	@JsonInclude(value = Include.NON_NULL)
	@JsonProperty("status_url")
	public String getStatusUrl() {
		return statusUrl;
	}

	/**
	 * Assigns the reference directly, so the response shares the caller's list; null removes
	 * "device_identifier" from the output.
	 */
	public void setDeviceIdentifier(
			List<ConfigDeviceIdentifier> deviceIdentifier) {
		this.deviceIdentifier = deviceIdentifier;
	}

	public void setStatus(StatusEnum status) {
		this.status = status;
	}

	public void setStatusUrl(String statusUrl) {
		this.statusUrl = statusUrl;
	}

}
