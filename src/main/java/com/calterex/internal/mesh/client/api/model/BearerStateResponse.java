/*
 * Wraps the result of a Bearer state query: a status from StatusEnum, a URL for checking on
 * pending requests, and a list of per-device BearerState entries. Jackson maps the keys "status",
 * "status_url" and "state" through the annotated getters. The list starts empty, so an untouched
 * instance writes "state" as []. A list set to null is left out by NON_NULL.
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
 * Response Object of State API for model Bearer
 * 
 * 
 */
@ApiModel(description = "Response Object of State API for model Bearer")
public class BearerStateResponse extends CSRModelMessage {

	/**
	 * Status of the request - Pending,Completed or TimeOut
	 * 
	 */
	public enum StatusEnum {
		/**
		 * By default Jackson matches enum constants by name, so the JSON text must be exactly
		 * "Pending", "Completed" or "TimeOut".
		 */
		Pending, Completed, TimeOut,
	};

	private StatusEnum status = null;
	private String statusUrl = null;
	/**
	 * Initialised empty, so getState returns null only after setState(null).
	 */
	private List<BearerState> state = new ArrayList<BearerState>();

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("class BearerStateResponse {\n");

		sb.append("  status: ").append(status).append("\n");
		sb.append("  status_url: ").append(statusUrl).append("\n");
		sb.append("  state: ").append(state).append("\n");
		sb.append("}\n");
		return sb.toString();
	}

	/**
	 * The actual Bearer State response object
	 * 
	 * @return state
	 */
	@ApiModelProperty(required = false, value = "The actual Bearer State response object")
	@JsonInclude(value = Include.NON_NULL)
	@JsonProperty("state")
	public List<BearerState> getState() {
		return state;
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
	 * Keeps the caller's list reference without copying, so later changes to that list show
	 * through getState.
	 */
	public void setState(List<BearerState> state) {
		this.state = state;
	}

	public void setStatus(StatusEnum status) {
		this.status = status;
	}

	public void setStatusUrl(String statusUrl) {
		this.statusUrl = statusUrl;
	}

}
