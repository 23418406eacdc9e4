/*
 * Holds one device's time state, namely its broadcast interval and the ID of the device that
 * responded. Jackson maps these to Interval and DeviceID and omits nulls. TimeStateResponse
 * gathers instances of this class in its state list.
 */
package com.calterex.internal.mesh.client.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonInclude.Include;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

/**
 * The actual Time State response object
 **/
@ApiModel(description = "The actual Time State response object")
public class TimeState extends CSRModelMessage {

    private Integer interval = null;
    /**
     * Null until set, so a state with no known device is written without DeviceID rather than with
     * 0.
     */
    private Integer deviceId = null;

    @Override
    public String toString() {
        return "class TimeState {\n" + "  Interval: " + interval + "\n" + "  DeviceID: " + deviceId + "\n" + "}\n";
    }

    @JsonInclude(Include.NON_NULL)
    @JsonProperty("DeviceID")
    @ApiModelProperty(required = false, value = "Id of the responding device")
    public Integer getDeviceId() {
        return deviceId;
    }

    @JsonInclude(Include.NON_NULL)
    @JsonProperty("Interval")
    @ApiModelProperty(required = false, value = "Interval between time broadcasts")
    public Integer getInterval() {
        return interval;
    }

    public void setDeviceId(Integer deviceId) {
        this.deviceId = deviceId;
    }

    public void setInterval(Integer interval) {
        this.interval = interval;
    }
}
