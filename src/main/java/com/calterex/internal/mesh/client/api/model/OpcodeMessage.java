/*
 * Pairs a device id with a payload string for one opcode message. Jackson writes these as DeviceID
 * and payload with null values omitted, and OpcodeMessageResponse keeps these objects in its
 * message list.
 */
package com.calterex.internal.mesh.client.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

/**
 * OpcodeMessage for OpcodeMessage Model
 */
@ApiModel(description = "The actual OpcodeMessage response object")

public class OpcodeMessage extends CSRModelMessage {

    private Integer deviceId = null;
    /**
     * Held exactly as the text given to setPayload; this class neither encodes nor decodes it, and
     * toString prints it verbatim, which can make long output lines.
     */
    private String payload = null;
    
    /**
     *Id of the device
     */
    @ApiModelProperty(required = false, value = "Id of the device")
    @JsonProperty("DeviceID")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public Integer getDeviceId() {
        return deviceId;
    }
    /**
     *List of Base 64 encoded Payload for Opcode
     */
    @ApiModelProperty(required = false, value = "List of Base 64 encoded Payload for Opcode")
    @JsonProperty("payload")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public String getPayload() {
        return payload;
    }
    public void setDeviceId(Integer deviceId) {
        this.deviceId = deviceId;
    }
    public void setPayload(String payload) {
        this.payload = payload;
    }

  
    @Override
    public String toString()  {
      StringBuilder sb = new StringBuilder();
      sb.append("class OpcodeMessage {\n");
      
      sb.append("  DeviceID: ").append(deviceId).append("\n");
      sb.append("  payload: ").append(payload).append("\n");
      sb.append("}\n");
      return sb.toString();
    }
}
