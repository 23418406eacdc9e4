/*
 * Wraps the result of an actuator value request: a status of Pending, Completed or TimeOut, a
 * status_url used while the result is pending, and a value_ack list with one ActuatorValueAck per
 * device answer. JSON names here are lower case with underscores, unlike the capitalised request
 * fields.
 */
package com.calterex.internal.mesh.client.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonInclude.Include;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;

@ApiModel(description = "Response Object of ValueAck API for model Actuator")
public class ActuatorValueAckResponse extends CSRModelMessage {

    private StatusEnum status = null;
    private String statusUrl = null;
    /**
     * Empty by default, so a response built in code sends value_ack as [] even while pending; only
     * setValueAck(null) drops the key.
     */
    private List<ActuatorValueAck> valueAck = new ArrayList<ActuatorValueAck>();


  @Override
  public String toString() {
    // Each element prints through ActuatorValueAck's multi-line toString, so nested class blocks
    // appear inside the brackets.
    return "class ActuatorValueAckResponse {\n  status: " + status + "\n"+  "  status_url: " + statusUrl
        + "\n"+  "  value_ack: " + valueAck + "\n}\n";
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
   * The actual Actuator ValueAck response object
   **/
  @JsonInclude(value = Include.NON_NULL)
  @JsonProperty("value_ack")
  @ApiModelProperty(required = false,  value = "The actual Actuator ValueAck response object")
  public List<ActuatorValueAck> getValueAck() {
    return valueAck;
  }

  /**
   * Under Jackson's default enum mapping the status text is these exact constant names,
   * capitalisation included.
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


  public void setValueAck(List<ActuatorValueAck> valueAck) {
    this.valueAck = valueAck;
  }



}
