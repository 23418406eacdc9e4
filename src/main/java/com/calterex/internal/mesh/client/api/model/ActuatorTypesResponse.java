/*
 * Wraps the result of an actuator types request: a status of Pending, Completed or TimeOut, a
 * status_url used while the result is pending, and a types list of ActuatorTypes entries, each
 * carrying a responding DeviceID. Its JSON names are lower case with underscores, unlike the
 * capitalised names of the request classes.
 */
package com.calterex.internal.mesh.client.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonInclude.Include;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;

@ApiModel(description = "Response Object of Types API for model Actuator")
public class ActuatorTypesResponse extends CSRModelMessage {

    private StatusEnum status = null;
    private String statusUrl = null;
    /**
     * Empty by default, so a response built in code serialises types as [] even while status is
     * Pending; only setTypes(null) removes the key.
     */
    private List<ActuatorTypes> types = new ArrayList<ActuatorTypes>();


  @Override
  public String toString() {
    // Each ActuatorTypes element prints through its own multi-line toString, so whole class blocks
    // appear nested inside the brackets.
    return "class ActuatorTypesResponse {\n  status: " + status + "\n"+  "  status_url: " + statusUrl
        + "\n"+  "  types: " + types + "\n}\n";
  }


  /**
   * Status of the request - Pending,Completed or TimeOut
   **/
  @JsonInclude(value = Include.NON_NULL)
  @JsonProperty("status")
  @ApiModelProperty(required = false,  value = "Status of the request - Pending,Completed or TimeOut")
  public StatusEnum getStatus() {
    return status;
  }

  /**
   * Status check URL for pending responses.
   **/
  @JsonInclude(value = Include.NON_NULL)
  @JsonProperty("status_url")
  @ApiModelProperty(required = false,  value = "Status check URL for pending responses.")
  public String getStatusUrl() {
    return statusUrl;
  }

  /**
   * The actual Actuator Types response object
   **/
  @JsonInclude(value = Include.NON_NULL)
  @JsonProperty("types")
  @ApiModelProperty(required = false,  value = "The actual Actuator Types response object")
  public List<ActuatorTypes> getTypes() {
    return types;
  }

  /**
   * The constant names are the exact words of the status description; under Jackson's default enum
   * mapping the JSON status text uses this capitalisation.
   */
  public enum StatusEnum {

    Pending,

    Completed,

    TimeOut,

  };

  public void setStatus(StatusEnum status) {
    this.status = status;
  }


  public void setStatusUrl(String statusUrl) {
    this.statusUrl = statusUrl;
  }


  public void setTypes(List<ActuatorTypes> types) {
    this.types = types;
  }



}
