/*
 * Wraps the reply to a set-payload command on the beacon model. It holds a request status, a URL
 * for polling pending requests, and a list of BeaconSetPayload records, each carrying the id of
 * its responding device. Every field starts null except the list, which starts empty, and NON_NULL
 * keeps unset fields out of JSON output. The class only stores and returns values, and nothing
 * checks that a Pending status comes with a URL.
 */
package com.calterex.internal.mesh.client.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;

@ApiModel(description = "Response Object of SetPayload API for model Beacon")
public class BeaconSetPayloadResponse extends CSRModelMessage{
  
  /**
   * Status of the request - Pending,Completed or TimeOut 
   **/
  private StatusEnum status = null;
  
  /**
   * Status check URL for pending responses. 
   **/
  private String statusUrl = null;
  
  /**
   * The actual Beacon SetPayload response object 
   **/
  private List<BeaconSetPayload> setPayload = new ArrayList<BeaconSetPayload>();
  
  /**
   * Status of the request - Pending,Completed or TimeOut
   **/
  public enum StatusEnum {
    
    Pending, Completed, TimeOut,
  };
  

  
  /**
   * The actual Beacon SetPayload response object
   **/
  @JsonProperty("set_payload")
  @ApiModelProperty(required = false, value = "The actual Beacon SetPayload response object")
  @JsonInclude(JsonInclude.Include.NON_NULL)
  public List<BeaconSetPayload> getSetPayload() {
    return setPayload;
  }
  
  /**
   * Status of the request - Pending,Completed or TimeOut
   **/
  @JsonProperty("status")
  @ApiModelProperty(required = false, value = "Status of the request - Pending,Completed or TimeOut")
  @JsonInclude(JsonInclude.Include.NON_NULL)
  public StatusEnum getStatus() {
    return status;
  }
  
  /**
   * Status check URL for pending responses.
   **/
  @JsonProperty("status_url")
  @ApiModelProperty(required = false, value = "Status check URL for pending responses.")
  @JsonInclude(JsonInclude.Include.NON_NULL)
  public String getStatusUrl() {
    return statusUrl;
  }

  /**
   * Accepts null, which then omits "set_payload" from JSON and makes toString print "set_payload:
   * null".
   */
  public void setSetPayload(List<BeaconSetPayload> setPayload) {
    this.setPayload = setPayload;
  }

  public void setStatus(StatusEnum status) {
    this.status = status;
  }

  public void setStatusUrl(String statusUrl) {
    this.statusUrl = statusUrl;
  }

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class BeaconSetPayloadResponse {\n");
    
    sb.append("  status: ").append(status).append("\n");
    sb.append("  status_url: ").append(statusUrl).append("\n");
    // The labels use the JSON keys, so the printed names match the wire names, and each element's
    // block includes its DeviceID.
    sb.append("  set_payload: ").append(setPayload).append("\n");
    sb.append("}\n");
    // The output ends with a newline after the closing brace, so concatenated dumps stay on
    // separate lines.
    return sb.toString();
  }
}
