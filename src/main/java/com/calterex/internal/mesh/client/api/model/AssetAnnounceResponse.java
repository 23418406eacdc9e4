/*
 * Wraps the outcome of an asset announce request: a status, a URL for checking a request that is
 * still pending, and the list of AssetAnnounce replies from devices. Jackson binds the JSON keys
 * status, status_url and announce through the getters and skips any that are null when writing.
 * With default enum handling the constant names themselves are the values exchanged, so Pending,
 * Completed and TimeOut must match the JSON text exactly, case included.
 */
package com.calterex.internal.mesh.client.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;

@ApiModel(description = "Response Object of Announce API for model Asset")
public class AssetAnnounceResponse extends CSRModelMessage  {
  
  public enum StatusEnum {
    
    Pending, Completed, TimeOut
  };
  private StatusEnum status = null;
  
  // Status check URL for pending responses.
   private String statusUrl = null;
  
  // The actual Asset Announce response object
   private List<AssetAnnounce> announce = new ArrayList<AssetAnnounce>();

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
    return statusUrl;
  }
  public void setStatusUrl(String statusUrl) {
    this.statusUrl = statusUrl;
  }

  /**
   * The actual Asset Announce response object
   **/
  @ApiModelProperty(required = false, value = "The actual Asset Announce response object")
  @JsonProperty("announce")
  @JsonInclude(JsonInclude.Include.NON_NULL)
  public List<AssetAnnounce> getAnnounce() {
    // Returns the stored list itself rather than a copy, so adding to it changes this response.
    // The list starts empty and still serializes as an empty array, because NON_NULL drops only
    // null.
    return announce;
  }
  /**
   * Accepts null, which replaces the default empty list and makes the announce key disappear from
   * output.
   */
  public void setAnnounce(List<AssetAnnounce> announce) {
    this.announce = announce;
  }
  

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class AssetAnnounceResponse {\n");
    
    sb.append("  status: ").append(status).append("\n");
    sb.append("  status_url: ").append(statusUrl).append("\n");
    sb.append("  announce: ").append(announce).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
