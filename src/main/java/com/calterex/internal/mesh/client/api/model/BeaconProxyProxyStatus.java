package com.calterex.internal.mesh.client.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

/**
 * Every field is a nullable Integer with NON_NULL on its getter. An unset field is left out of the
 * JSON instead of being written as 0.
 */
@ApiModel(description = "The actual Beacon_proxy ProxyStatus response object")
public class BeaconProxyProxyStatus extends CSRModelMessage{
  
  /**
   * How many nodes this proxy is currently being a proxy for. If the proxy has been told to be a proxy for device address 0, this will be 0xFFFF 
   **/
  private Integer numManagedNodes = null;
  
  /**
   * How many groups this proxy is managing 
   **/
  private Integer numManagedGroups = null;
  
  /**
   * How many messages are currently queued at this proxy for transmission to beacons 
   **/
  private Integer numQueuedTxMsgs = null;
  
  /**
   * How many messages have been received from beacons at this proxy since its status was last queried 
   **/
  private Integer numQueuedRxMsgs = null;
  
  /**
   * Current maximum queue size 
   **/
  private Integer maxQueueSize = null;
  
  /**
   * Id of the responding device 
   **/
  private Integer deviceId = null;
  

  
  /**
   * Current maximum queue size
   **/
  @JsonProperty("MaxQueueSize")
  @ApiModelProperty(required = false, value = "Current maximum queue size")
  @JsonInclude(JsonInclude.Include.NON_NULL)
  public Integer getMaxQueueSize() {
    return maxQueueSize;
  }
  
  /**
   * Id of the responding device
   **/
  @JsonProperty("DeviceID")
  @ApiModelProperty(required = false, value = "Id of the responding device")
  @JsonInclude(JsonInclude.Include.NON_NULL)
  public Integer getDeviceId() {
    return deviceId;
  }
  
  /**
   * How many groups this proxy is managing
   **/
  @JsonProperty("NumManagedGroups")
  @ApiModelProperty(required = false, value = "How many groups this proxy is managing")
  @JsonInclude(JsonInclude.Include.NON_NULL)
  public Integer getNumManagedGroups() {
    return numManagedGroups;
  }
  
  /**
   * How many nodes this proxy is currently being a proxy for. If the proxy has been told to be a proxy for device address 0, this will be 0xFFFF
   **/
  @JsonProperty("NumManagedNodes")
  @ApiModelProperty(required = false, value = "How many nodes this proxy is currently being a proxy for. If the proxy has been told to be a proxy for device address 0, this will be 0xFFFF")
  @JsonInclude(JsonInclude.Include.NON_NULL)
  public Integer getNumManagedNodes() {
    // 0xFFFF (65535) is a marker, not a real count. Test for it before comparing with
    // NumManagedGroups or adding counts together.
    return numManagedNodes;
  }
  
  /**
   * How many messages have been received from beacons at this proxy since its status was last queried
   **/
  @JsonProperty("NumQueuedRxMsgs")
  @ApiModelProperty(required = false, value = "How many messages have been received from beacons at this proxy since its status was last queried")
  @JsonInclude(JsonInclude.Include.NON_NULL)
  public Integer getNumQueuedRxMsgs() {
    // Each query restarts this count. The total received is therefore the sum of successive
    // readings, not the latest one.
    return numQueuedRxMsgs;
  }
  
  /**
   * How many messages are currently queued at this proxy for transmission to beacons
   **/
  @JsonProperty("NumQueuedTxMsgs")
  @ApiModelProperty(required = false, value = "How many messages are currently queued at this proxy for transmission to beacons")
  @JsonInclude(JsonInclude.Include.NON_NULL)
  public Integer getNumQueuedTxMsgs() {
    return numQueuedTxMsgs;
  }

  /**
   * The setters carry no annotation. Jackson pairs each one with its annotated getter through the
   * shared implied name, so "DeviceID" is read through setDeviceId. Renaming only one of the pair
   * splits the property in two.
   */
  public void setDeviceId(Integer deviceId) {
    this.deviceId = deviceId;
  }

  public void setMaxQueueSize(Integer maxQueueSize) {
    this.maxQueueSize = maxQueueSize;
  }

  public void setNumManagedGroups(Integer numManagedGroups) {
    this.numManagedGroups = numManagedGroups;
  }

  public void setNumManagedNodes(Integer numManagedNodes) {
    this.numManagedNodes = numManagedNodes;
  }

  public void setNumQueuedRxMsgs(Integer numQueuedRxMsgs) {
    this.numQueuedRxMsgs = numQueuedRxMsgs;
  }

  public void setNumQueuedTxMsgs(Integer numQueuedTxMsgs) {
    this.numQueuedTxMsgs = numQueuedTxMsgs;
  }

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class BeaconProxyProxyStatus {\n");
    
    // The labels are the JSON keys, not the Java field names. Unset fields print as "null".
    sb.append("  NumManagedNodes: ").append(numManagedNodes).append("\n");
    sb.append("  NumManagedGroups: ").append(numManagedGroups).append("\n");
    sb.append("  NumQueuedTxMsgs: ").append(numQueuedTxMsgs).append("\n");
    sb.append("  NumQueuedRxMsgs: ").append(numQueuedRxMsgs).append("\n");
    sb.append("  MaxQueueSize: ").append(maxQueueSize).append("\n");
    sb.append("  DeviceID: ").append(deviceId).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
