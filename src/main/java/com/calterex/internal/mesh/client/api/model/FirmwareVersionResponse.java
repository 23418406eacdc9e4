/*
 * Wraps the outcome of a Firmware version request: a StatusEnum status, a URL for checking a
 * pending request, and the list of FirmwareVersion replies. Each getter carries NON_NULL, so null
 * fields are omitted from the JSON.
 */
package com.calterex.internal.mesh.client.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * Response Object of Version API for model Firmware
 **/
@ApiModel(description = "Response Object of Version API for model Firmware")
public class FirmwareVersionResponse extends CSRModelMessage {

	/**
	 * This enum is a separate type from ExtensionConflictResponse.StatusEnum, even though the
	 * constants match. A value of one cannot be assigned to the other without converting it by
	 * name.
	 */
	public enum StatusEnum {
		Pending, Completed, TimeOut
	};

	private StatusEnum status = null;
	private String statusUrl = null;
	/**
	 * Starts empty, so an unset list still serializes as "version": []. Only setting it to null
	 * drops the property.
	 */
	private List<FirmwareVersion> version = new ArrayList<FirmwareVersion>();

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("class FirmwareVersionResponse {\n");

		sb.append("  status: ").append(status).append("\n");
		sb.append("  status_url: ").append(statusUrl).append("\n");
		// Each FirmwareVersion is printed through its own toString as a multi-line block inside
		// the list brackets.
		sb.append("  version: ").append(version).append("\n");
		sb.append("}\n");
		return sb.toString();
	}

	/**
	 * Status of the request - Pending,Completed or TimeOut
	 **/
	@JsonInclude(value = JsonInclude.Include.NON_NULL)
	@JsonProperty("status")
	@ApiModelProperty(required = false, value = "Status of the request - Pending,Completed or TimeOut")
	public StatusEnum getStatus() {
		return status;
	}

	/**
	 * Status check URL for pending responses.
	 **/
	@JsonInclude(value = JsonInclude.Include.NON_NULL)
	@JsonProperty("status_url")
	@ApiModelProperty(required = false, value = "Status check URL for pending responses.")
	public String getStatusUrl() {
		return statusUrl;
	}

	/**
	 * The actual Firmware Version response object
	 **/
	@JsonInclude(value = JsonInclude.Include.NON_NULL)
	@JsonProperty("version")
	@ApiModelProperty(required = false, value = "The actual Firmware Version response object")
	public List<FirmwareVersion> getVersion() {
		return version;
	}

	public void setStatus(StatusEnum status) {
		this.status = status;
	}

	public void setStatusUrl(String statusUrl) {
		this.statusUrl = statusUrl;
	}

	public void setVersion(List<FirmwareVersion> version) {
		this.version = version;
	}
}
