/*
 * Wraps the outcome of a tracker find request: a status from StatusEnum, an optional URL for
 * checking a pending request, and the list of TrackerFound results. Jackson writes the keys
 * status, status_url and found, and omits null ones.
 */
package com.calterex.internal.mesh.client.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * TrackerFoundResponse
 */
@ApiModel(description = "Response Object of Found API for model Tracker")
public class TrackerFoundResponse extends CSRModelMessage {
	
	 /**
		   * Status of the request - Pending,Completed or TimeOut
		   */
	public enum StatusEnum {
		/**
		 * Jackson reads and writes these constants by their exact names, so Pending, Completed and
		 * TimeOut must match the JSON text case for case.
		 */
		Pending,
		
		Completed,
		
		TimeOut
	}

	private StatusEnum status = null;
		private String statusUrl = null;
		/**
		 * Starts as an empty list, so a response with no results serializes found as [] rather
		 * than omitting it, because NON_NULL drops only null.
		 */
		private List<TrackerFound> found = new ArrayList<TrackerFound>();
		
		 @Override
	  public String toString()  {
	    StringBuilder sb = new StringBuilder();
	    sb.append("class TrackerFoundResponse {\n");
	    sb.append("  status: ").append(status).append("\n");
	    sb.append("  status_url: ").append(statusUrl).append("\n");
	    sb.append("  found: ").append(found).append("\n");
	    sb.append("}\n");
	    return sb.toString();
	  }


	  
	  /**
	   * The actual Tracker Found response object
	   * @return found
	  **/
	 @JsonInclude(value = JsonInclude.Include.NON_NULL)@ JsonProperty("found")
	  @ApiModelProperty(required=false, value = "The actual Tracker Found response object")
	  public List<TrackerFound> getFound() {
	    // Returns the stored list itself, so adding to it changes this response.
	    return found;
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
	 * Stores the caller's list without copying; passing null makes the found key disappear from
	 * the output.
	 */
	public void setFound(List<TrackerFound> found) {
		this.found = found;
	}


	public void setStatus(StatusEnum status) {
		this.status = status;
	}


	public void setStatusUrl(String statusUrl) {
		this.statusUrl = statusUrl;
	}

}
