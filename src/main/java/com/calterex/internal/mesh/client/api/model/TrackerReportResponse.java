/*
 * Wraps the result of a tracker report request: a status, a status URL meant for pending requests,
 * and the TrackerReport entries. It mirrors TrackerFoundResponse, except that the list is written
 * under the key report.
 */
package com.calterex.internal.mesh.client.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * TrackerReportResponse
 */
@ApiModel(description = "Response Object of Report API for model Tracker")
public class TrackerReportResponse extends CSRModelMessage {
	
	/**
	   * Status of the request - Pending,Completed or TimeOut
	   */
	public enum StatusEnum {
		/**
		 * The names are used verbatim in JSON, so renaming a constant changes the wire format.
		 */
		Pending,
		
		Completed,
		
		TimeOut
	}

	private StatusEnum status = null;
	private String statusUrl = null;
	/**
	 * Initialized empty, so getReport returns a usable list before any setter runs and
	 * serialization emits report as [].
	 */
	private List<TrackerReport> report = new ArrayList<TrackerReport>();

	 @Override
	public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class TrackerReportResponse {\n");
    sb.append("  status: ").append(status).append("\n");
    sb.append("  status_url: ").append(statusUrl).append("\n");
    // Appends the list through its own toString, which places each TrackerReport's multi-line text
    // inside square brackets.
    sb.append("  report: ").append(report).append("\n");
    sb.append("}\n");
    return sb.toString();
  }

  
  /**
   * The actual Tracker Report response object
   * @return report
  **/
 @JsonInclude(value = JsonInclude.Include.NON_NULL)@ JsonProperty("report")
  @ApiModelProperty(required=false, value = "The actual Tracker Report response object")
  public List<TrackerReport> getReport() {
    return report;
  }

  
  /**
   * Status of the request - Pending,Completed or TimeOut
   * @return status
  **/
 @JsonInclude(value = JsonInclude.Include.NON_NULL)@ JsonProperty("status")
  @ApiModelProperty(required=false, value = "Status of the request - Pending,Completed or TimeOut")
  public StatusEnum getStatus() {
    return status;
  }

  
  /**
   * Status check URL for pending responses.
   * @return statusUrl
  **/
 @JsonInclude(value = JsonInclude.Include.NON_NULL)@ JsonProperty("status_url")
  @ApiModelProperty(required=false, value = "Status check URL for pending responses.")
  public String getStatusUrl() {
    return statusUrl;
  }


/**
 * Keeps the caller's list reference, so later changes to that list show up in this response.
 */
public void setReport(List<TrackerReport> report) {
	this.report = report;
}


public void setStatus(StatusEnum status) {
	this.status = status;
}


public void setStatusUrl(String statusUrl) {
	this.statusUrl = statusUrl;
}

}
