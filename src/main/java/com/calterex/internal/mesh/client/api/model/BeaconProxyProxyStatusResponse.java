/*
 * Carries the reply to a proxy status query on the beacon proxy model: a request status, a poll
 * URL for pending replies, and a list of per-device status records. The getter annotations fix the
 * JSON names, and NON_NULL leaves out fields that are unset. On reading, Jackson fills fields
 * through the setters, which it ties to the renamed getters by property name, so "status_url"
 * lands in statusUrl.
 */
package com.calterex.internal.mesh.client.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;

@ApiModel(description = "Response Object of ProxyStatus API for model Beacon_proxy")
public class BeaconProxyProxyStatusResponse extends CSRModelMessage{
  
  /**
   * Status of the request - Pending,Completed or TimeOut 
   **/
  private StatusEnum status = null;
  
  /**
   * Status check URL for pending responses. 
   **/
  private String statusUrl = null;
  
  /**
   * The actual Beacon_proxy ProxyStatus response object 
   **/
  private List<BeaconProxyProxyStatus> proxyStatus = new ArrayList<BeaconProxyProxyStatus>();
  
  /**
   * Status of the request - Pending,Completed or TimeOut
   **/
  public enum StatusEnum {
    
    /**
     * Each response class nests its own copy, so this StatusEnum is a distinct type from those of
     * sibling responses, and values must be converted by name to pass between them.
     */
    Pending, Completed, TimeOut,
  };
  

  
  /**
   * The actual Beacon_proxy ProxyStatus response object
   **/
  @JsonProperty("proxy_status")
  @ApiModelProperty(required = false, value = "The actual Beacon_proxy ProxyStatus response object")
  @JsonInclude(JsonInclude.Include.NON_NULL)
  public List<BeaconProxyProxyStatus> getProxyStatus() {
    // Returns the live list, not a copy, so adding to it changes what is serialised.
    return proxyStatus;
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

  public void setProxyStatus(List<BeaconProxyProxyStatus> proxyStatus) {
    this.proxyStatus = proxyStatus;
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
    sb.append("class BeaconProxyProxyStatusResponse {\n");
    
    sb.append("  status: ").append(status).append("\n");
    sb.append("  status_url: ").append(statusUrl).append("\n");
    // Each BeaconProxyProxyStatus element renders as its own multi-line "class
    // BeaconProxyProxyStatus {...}" block, comma-separated inside the list's brackets.
    sb.append("  proxy_status: ").append(proxyStatus).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
