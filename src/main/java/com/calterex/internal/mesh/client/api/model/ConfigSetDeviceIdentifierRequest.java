/*
 * Holds the body of a Config SetDeviceIdentifier request: the hash that identifies a device and
 * the DeviceID to assign to it, both written through Jackson under their capitalised keys.
 */
package com.calterex.internal.mesh.client.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;

@ApiModel(description = "Request Object for SetDeviceIdentifier API for the Config model")
public class ConfigSetDeviceIdentifierRequest extends CSRModelMessage {

    /**
     * Defaults to an empty list, which is still written as [] because NON_NULL skips only null;
     * the caller fills it with the hash values.
     */
    private List<Integer> deviceHash = new ArrayList();
    private Integer deviceId = null;


    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("DeviceHash")
    @ApiModelProperty(required = true, value = "The DeviceHash for the device that will have a new DeviceID.")
    public List<Integer> getDeviceHash() {
        return deviceHash;
    }

    /**
     * Marked required only for the API docs; nothing in this class checks that deviceId was set,
     * and while it is null the DeviceID key is left out.
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("DeviceID")
    @ApiModelProperty(required = true, value = "The new DeviceID for the device identified by DeviceHash.")
    public Integer getDeviceId() {
        return deviceId;
    }

    public void setDeviceHash(List<Integer> deviceHash) {
        this.deviceHash = deviceHash;
    }

    public void setDeviceId(Integer deviceId) {
        this.deviceId = deviceId;
    }

    @Override
    public String toString()  {
        StringBuilder sb = new StringBuilder();
        sb.append("class ConfigSetDeviceIdentifierRequest {\n");

        sb.append("  DeviceHash: ").append(deviceHash).append("\n");
        sb.append("  DeviceID: ").append(deviceId).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}
