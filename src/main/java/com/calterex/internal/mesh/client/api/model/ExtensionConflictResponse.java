/*
 * Wraps the outcome of an Extension conflict request: a StatusEnum status, a URL for checking a
 * pending request, and the list of ExtensionConflict replies. Each getter carries NON_NULL, so
 * null fields are omitted from the JSON.
 */
package com.calterex.internal.mesh.client.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * Response Object of Conflict API for model Extension
 **/
@ApiModel(description = "Response Object of Conflict API for model Extension")
public class ExtensionConflictResponse extends CSRModelMessage {

	/**
	 * Jackson writes and reads enum constants by their names by default, so the JSON values are
	 * exactly Pending, Completed and TimeOut, with the case as written here.
	 */
	public enum StatusEnum {
		Pending, Completed, TimeOut
	};

	private StatusEnum status = null;
	private String statusUrl = null;
	/**
	 * Starts empty, so an unset conflict list still serializes as "conflict": []. Only setting it
	 * to null drops the property.
	 */
	private List<ExtensionConflict> conflict = new ArrayList<ExtensionConflict>();

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("class ExtensionConflictResponse {\n");

		sb.append("  status: ").append(status).append("\n");
		sb.append("  status_url: ").append(statusUrl).append("\n");
		// Each ExtensionConflict is printed through its own toString as a multi-line block inside
		// the list brackets.
		sb.append("  conflict: ").append(conflict).append("\n");
		sb.append("}\n");
		return sb.toString();
	}

	/**
	 * The actual Extension Conflict response object
	 **/
	@JsonInclude(value = JsonInclude.Include.NON_NULL)
	@JsonProperty("conflict")
	@ApiModelProperty(required = false, value = "The actual Extension Conflict response object")
	public List<ExtensionConflict> getConflict() {
		return conflict;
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

	public void setConflict(List<ExtensionConflict> conflict) {
		this.conflict = conflict;
	}

	public void setStatus(StatusEnum status) {
		this.status = status;
	}

	public void setStatusUrl(String statusUrl) {
		this.statusUrl = statusUrl;
	}
}
