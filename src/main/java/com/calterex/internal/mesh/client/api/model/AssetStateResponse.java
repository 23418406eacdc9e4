/*
 * Wraps the result of an asset state query: a status, a URL for polling a request that is still
 * pending, and the AssetState entries reported by devices. Jackson reads and writes the keys
 * status, status_url and state, and omits null values on output. It mirrors AssetAnnounceResponse
 * field for field and differs only in the list's element type and JSON key.
 */
package com.calterex.internal.mesh.client.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;

@ApiModel(description = "Response Object of State API for model Asset")
public class AssetStateResponse extends CSRModelMessage  {
  
  public enum StatusEnum {
    
    Pending, Completed, TimeOut
  };
  private StatusEnum status = null;
  
  // Status check URL for pending responses.
   private String statusUrl = null;
  
  // The actual Asset State response object
   private List<AssetState> state = new ArrayList<AssetState>();

  /**
   * Status of the request - Pending,Completed or TimeOut
   **/
  @ApiModelProperty(required = false, value = "Status of the request - Pending,Completed or TimeOut")
  @JsonProperty("status")
  @JsonInclude(JsonInclude.Include.NON_NULL)
  public StatusEnum getStatus() {
    return status;
  }
  public void setStatus(StatusEnum status) {
    this.status = status;
  }

  /**
   * Status check URL for pending responses.
   **/
  @ApiModelProperty(required = false, value = "Status check URL for pending responses.")
  @JsonProperty("status_url")
  @JsonInclude(JsonInclude.Include.NON_NULL)
  public String getStatusUrl() {
    // Applies while status is Pending. Because of NON_NULL, the key is absent from output when the
    // URL is unset.
    return statusUrl;
  }
  public void setStatusUrl(String statusUrl) {
    this.statusUrl = statusUrl;
  }

  /**
   * The actual Asset State response object
   **/
  @ApiModelProperty(required = false, value = "The actual Asset State response object")
  @JsonProperty("state")
  @JsonInclude(JsonInclude.Include.NON_NULL)
  public List<AssetState> getState() {
    // Returns the stored list itself, which starts empty; after setState(null) this returns null.
    return state;
  }
  public void setState(List<AssetState> state) {
    this.state = state;
  }
  

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class AssetStateResponse {\n");
    
    sb.append("  status: ").append(status).append("\n");
    sb.append("  status_url: ").append(statusUrl).append("\n");
    // The list prints through its own toString, which nests each AssetState's multi-line dump
    // inside square brackets separated by commas.
    sb.append("  state: ").append(state).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
