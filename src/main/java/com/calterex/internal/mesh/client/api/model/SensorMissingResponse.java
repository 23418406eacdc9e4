/*
 * Carries the reply to a Sensor Missing request as a JSON bean: a status, an optional status URL
 * and a list of SensorMissing entries. Jackson reads the three getters, each renamed by
 * @JsonProperty and skipped when null. The plain setters pair with those getters by bean name, so
 * the JSON keys are status, status_url and missing. toString renders the same three fields for
 * logs.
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
 * Response Object of Missing API for model Sensor
 */

@ApiModel(description = "Response Object of Missing API for model Sensor")

public class SensorMissingResponse extends CSRModelMessage {
  
	/**
	 * Status of the request(Pending,Completed or TimeOut)
	 */
  public enum StatusEnum {
    Pending, Completed, TimeOut,
  };
  /**
   * Null until set, and left out of the JSON while null; once set, Jackson by default writes the
   * constant name, e.g. "Pending".
   */
  private StatusEnum status = null;
  private String statusUrl = null;
  /**
   * Starts as an empty list rather than null, so a fresh response serializes as "missing": []
   * instead of dropping the key.
   */
  private List<SensorMissing> missing = new ArrayList<SensorMissing>();

  /**
   * Status of the request
   **/
  @ApiModelProperty(required = false, value = "Status of the request - Pending,Completed or TimeOut")
  @JsonInclude(value = Include.NON_NULL)
  @JsonProperty("status")
  public StatusEnum getStatus() {
    return status;
  }

  /**
   * Status check URL for pending responses.
   **/
  @ApiModelProperty(required = false, value = "Status check URL for pending responses.")
  @JsonInclude(value = Include.NON_NULL)
  @JsonProperty("status_url")
  public String getStatusUrl() {
    return statusUrl;
  }

  /**
   * The actual Sensor Missing response object
   **/
  @ApiModelProperty(required = false, value = "The actual Sensor Missing response object")
  @JsonInclude(value = Include.NON_NULL)
  @JsonProperty("missing")
  public List<SensorMissing> getMissing() {
    return missing;
  }

  /**
   * Keeps the caller's list itself rather than a copy; passing null makes getMissing return null
   * and removes the key from the JSON.
   */
  public void setMissing(List<SensorMissing> missing) {
    this.missing = missing;
  }

  public void setStatus(StatusEnum status) {
    this.status = status;
  }

  public void setStatusUrl(String status_url) {
    this.statusUrl = status_url;
  }



  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class SensorMissingResponse {\n");

    // Null fields print as the text null, so status Pending with no URL and no entries yields "
    // status: Pending", "  status_url: null" and "  missing: []".
    sb.append("  status: ").append(status).append("\n");
    sb.append("  status_url: ").append(statusUrl).append("\n");
    sb.append("  missing: ").append(missing).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
