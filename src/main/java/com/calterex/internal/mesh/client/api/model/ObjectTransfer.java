/*
 * Holds one device's status during an object transfer: its device id and a status of success,
 * in_progress or failure. Jackson serialises these as DeviceID and Status with nulls left out.
 * Instances are the entries of the transfer list in ObjectTransferedResponse.
 */
package com.calterex.internal.mesh.client.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

/**
 * ObjectTransfer for Object Transfer Model
 */
@ApiModel(description = "The actual ObjectTransfer response object")

public class ObjectTransfer extends CSRModelMessage {

    private Integer deviceId = null;
    private StatusEnum status = null;
    
    /**
     *Id of the responding device
     */
    @ApiModelProperty(required = false, value = "Id of the responding device")
    @JsonProperty("DeviceID")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public Integer getDeviceId() {
        return deviceId;
    }
    /**
     *The current status of device for which object transfer was sent.
     */
    @ApiModelProperty(required = false, value = "The current status of device for which object transfer was sent.")
    @JsonProperty("Status")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public StatusEnum getStatus() {
        return status;
    }
    public void setDeviceId(Integer deviceId) {
        this.deviceId = deviceId;
    }
    public void setStatus(StatusEnum status) {
        this.status = status;
    }


    /**
     * This per-device StatusEnum differs from the request-level StatusEnum in
     * ObjectTransferedResponse; the two nested types share a simple name but not their constants.
     */
    public static enum StatusEnum{
        success, in_progress, failure};

  
    @Override
    public String toString()  {
      StringBuilder sb = new StringBuilder();
      sb.append("class ObjectTransfer {\n");
      
      // Prints DeviceID and then Status, for example DeviceID: 7 and Status: in_progress.
      sb.append("  DeviceID: ").append(deviceId).append("\n");
      sb.append("  Status: ").append(status).append("\n");
      sb.append("}\n");
      return sb.toString();
    }
}
