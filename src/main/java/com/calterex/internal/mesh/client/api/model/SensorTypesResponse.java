/*
 * Carries the reply to a Sensor Types request: a request status, an optional status URL and a list
 * of SensorTypes entries. Each entry names a device and the types it supports. The getters map
 * these to the JSON keys status, status_url and types and skip null values, while the setters fill
 * the same fields by bean name. toString prints the three fields and expands each SensorTypes
 * entry through its own toString.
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
 * Response Object of Types API for model Sensor
 */

@ApiModel(description = "Response Object of Types API for model Sensor")

public class SensorTypesResponse extends CSRModelMessage {
  
	/**
	 * Status of the request(Pending,Completed or TimeOut)
	 */
  public enum StatusEnum {
    Pending, Completed, TimeOut,
  };
  private StatusEnum status = null;
  private String statusUrl = null;
  /**
   * Initialized to an empty list, so "types": [] is still written when the list is left untouched;
   * only setTypes(null) removes the key.
   */
  private List<SensorTypes> types = new ArrayList<SensorTypes>();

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
   * The actual Sensor Types response object
   **/
  @ApiModelProperty(required = false, value = "The actual Sensor Types response object")
  @JsonInclude(value = Include.NON_NULL)
  @JsonProperty("types")
  public List<SensorTypes> getTypes() {
    return types;
  }

  public void setStatus(StatusEnum status) {
    this.status = status;
  }

  public void setStatusUrl(String status_url) {
    this.statusUrl = status_url;
  }

  public void setTypes(List<SensorTypes> types) {
    this.types = types;
  }



  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class SensorTypesResponse {\n");

    sb.append("  status: ").append(status).append("\n");
    sb.append("  status_url: ").append(statusUrl).append("\n");
    // The list's toString joins entries with ", " inside brackets, so two entries give [class
    // SensorTypes {...}, class SensorTypes {...}] with each entry's line breaks kept.
    sb.append("  types: ").append(types).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
