/*
 * Models one Beacon_proxy command status reply as a Jackson bean with two properties. The
 * annotations on the getters give the JSON names DeviceID and Devices, and they leave out
 * whichever value is null when the bean is serialized. toString gives a readable form for logs.
 */
package com.calterex.internal.mesh.client.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * The Beacon_proxy CommandStatusDevices response object: the proxy that answered and the devices
 * that an add or remove command was applied to.
 */
@ApiModel(description = "The actual Beacon_proxy CommandStatusDevices response object")
public class BeaconProxyCommandStatusDevices extends CSRModelMessage {

    /**
     * Null until set, so under NON_NULL an unset id is left out of the serialized JSON.
     */
    private Integer deviceId = null;
    /**
     * Starts as an empty list rather than null, so an unset Devices is written as an empty array.
     * Only setDevices(null) makes NON_NULL drop it.
     */
    private List<Integer> devices = new ArrayList<Integer>();

    @JsonInclude(value = JsonInclude.Include.NON_NULL)
    @JsonProperty("DeviceID")
    @ApiModelProperty(required = false, value = "Id of the responding device")
    public Integer getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(Integer deviceId) {
        this.deviceId = deviceId;
    }

    @JsonInclude(value = JsonInclude.Include.NON_NULL)
    @JsonProperty("Devices")
    @ApiModelProperty(required = false, value = "Device IDs the command was applied to.")
    public List<Integer> getDevices() {
        return devices;
    }

    public void setDevices(List<Integer> devices) {
        this.devices = devices;
    }

    @Override
    public String toString() {
        // An unset id prints as null, and the list prints in its own form, such as [3, 7].
        StringBuilder sb = new StringBuilder();
        sb.append("class BeaconProxyCommandStatusDevices {\n");
        sb.append("  DeviceID: ").append(deviceId).append("\n");
        sb.append("  Devices: ").append(devices).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}
