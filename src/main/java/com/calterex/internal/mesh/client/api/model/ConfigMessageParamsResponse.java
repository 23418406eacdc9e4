/*
 * Wraps the reply to a Config MessageParams request: a StatusEnum status, a status-check URL and a
 * list of ConfigMessageParams entries. Each entry reports queue size, repeat counts and the
 * responding device's id. Jackson maps these to "status", "status_url" and "message_params"
 * through the annotated getters. NON_NULL drops null values, while the initial empty list is
 * written as []. The message and model names come from CSRModelMessage using this class's simple
 * name.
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
 * Response Object of MessageParams API for model Config
 * 
 * 
 */
@ApiModel(description = "Response Object of MessageParams API for model Config")
public class ConfigMessageParamsResponse extends CSRModelMessage {

	/**
	 * Status of the request - Pending,Completed or TimeOut
	 * 
	 */
	public enum StatusEnum {
		/**
		 * By default Jackson binds these by exact constant name, so "Pending", "Completed" and
		 * "TimeOut" are the only accepted strings.
		 */
		Pending, Completed, TimeOut,
	};

	private StatusEnum status = null;
	private String statusUrl = null;
	/**
	 * Starts empty rather than null, so callers can iterate over getMessageParams without a null
	 * check unless setMessageParams(null) was called.
	 */
	private List<ConfigMessageParams> messageParams = new ArrayList<ConfigMessageParams>();

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("class ConfigMessageParamsResponse {\n");

		sb.append("  status: ").append(status).append("\n");
		sb.append("  status_url: ").append(statusUrl).append("\n");
		// The label uses the JSON key "message_params", not the Java field name.
		sb.append("  message_params: ").append(messageParams).append("\n");
		sb.append("}\n");
		return sb.toString();
	}

	/**
	 * The actual Config MessageParams response object
	 * 
	 * @return message_params
	 */
	@ApiModelProperty(required = false, value = "The actual Config MessageParams response object")
	@JsonInclude(value = Include.NON_NULL)
	@JsonProperty("message_params")
	public List<ConfigMessageParams> getMessageParams() {
		return messageParams;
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
	 * Keeps the caller's list reference; later edits to that list change what this response
	 * serializes.
	 */
	public void setMessageParams(List<ConfigMessageParams> messageParams) {
		this.messageParams = messageParams;
	}

	public void setStatus(StatusEnum status) {
		this.status = status;
	}

	public void setStatusUrl(String statusUrl) {
		this.statusUrl = statusUrl;
	}

}
