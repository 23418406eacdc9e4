/*
 * Wraps the reply to a Config Info request: a status, a URL for checking on pending requests, and
 * a list of ConfigInfo entries. Jackson binds them to "status", "status_url" and "info". The list
 * begins empty and serializes as [] unless it is replaced by null, in which case NON_NULL drops
 * it. The CSRModelMessage getters add message and model names looked up by the class name
 * "ConfigInfoResponse".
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
 * Response Object of Info API for model Config
 * 
 * 
 */
@ApiModel(description = "Response Object of Info API for model Config")
public class ConfigInfoResponse extends CSRModelMessage {

	/**
	 * Status of the request - Pending,Completed or TimeOut
	 * 
	 */
	public enum StatusEnum {
		/**
		 * JSON values must spell these constants exactly as shown, matching case.
		 */
		Pending, Completed, TimeOut,
	};

	private StatusEnum status = null;
	private String statusUrl = null;
	/**
	 * Each element carries its own Info type, Information values and DeviceID, so one response can
	 * hold several devices' answers.
	 */
	private List<ConfigInfo> info = new ArrayList<ConfigInfo>();

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("class ConfigInfoResponse {\n");

		sb.append("  status: ").append(status).append("\n");
		sb.append("  status_url: ").append(statusUrl).append("\n");
		// Prints the list through its toString, nesting each ConfigInfo block after "info: ".
		sb.append("  info: ").append(info).append("\n");
		sb.append("}\n");
		return sb.toString();
	}

	/**
	 * The actual Config Info response object
	 * 
	 * @return info
	 */
	@ApiModelProperty(required = false, value = "The actual Config Info response object")
	@JsonInclude(value = Include.NON_NULL)
	@JsonProperty("info")
	public List<ConfigInfo> getInfo() {
		return info;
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
	 * Stores the list reference without copying.
	 */
	public void setInfo(List<ConfigInfo> info) {
		this.info = info;
	}

	public void setStatus(StatusEnum status) {
		this.status = status;
	}

	public void setStatusUrl(String statusUrl) {
		this.statusUrl = statusUrl;
	}

}
