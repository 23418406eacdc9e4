package com.calterex.internal.mesh.client.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

/**
 * Wrapper class for the details of Interval for Watchdog model
 *
 */
@ApiModel(description = "The actual Watchdog Interval response object")
public class WatchdogInterval extends CSRModelMessage {

    /**
     * Interval is in seconds according to its description. All three fields start null and are
     * omitted from the JSON until set.
     */
    private Integer interval = null;
    /**
     * This response type gives no unit for ActiveAfterTime. WatchdogSetIntervalRequest describes
     * the value it sets in seconds.
     */
    private Integer activeAfterTime = null;
    private Integer deviceId = null;

    /**
     * {@inheritDoc}
     */
    @Override
    @SuppressWarnings("StringBufferReplaceableByString")
    public String toString() {
        // Labels match the JSON keys, including the capital ID in DeviceID. Unset fields print as
        // null.
        StringBuilder sb = new StringBuilder();
        sb.append("class WatchdogInterval {\n");
        sb.append("  Interval: ").append(interval).append("\n");
        sb.append("  ActiveAfterTime: ").append(activeAfterTime).append("\n");
        sb.append("  DeviceID: ").append(deviceId).append("\n");
        sb.append("}\n");
        return sb.toString();
    }

    /**
     * The current watchdog ActiveAfterTime that contains the period of time that a device will listen for responses after sending a watchdog message.
     *
     * @return The current watchdog ActiveAfterTime that contains the period of time that a device will listen for responses after sending a watchdog message.
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("ActiveAfterTime")
    @ApiModelProperty(required = false, value = "The current watchdog ActiveAfterTime that " +
        "contains the period of time that a device will listen for responses after sending a " +
        "watchdog message.")
    public Integer getActiveAfterTime() {
        return activeAfterTime;
    }

    /**
     * Id of the responding device
     *
     * @return Id of the responding device
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("DeviceID")
    @ApiModelProperty(required = false, value = "Id of the responding device")
    public Integer getDeviceId() {
        // DeviceID is spelled with a capital ID in the JSON, and keys are case-sensitive.
        return deviceId;
    }

    /**
     * The current watchdog Interval in seconds that contains the maximum interval that watchdog messages should be sent.
     *
     * @return The current watchdog Interval in seconds that contains the maximum interval that watchdog messages should be sent.
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("Interval")
    @ApiModelProperty(required = false, value = "The current watchdog Interval in seconds that " +
        "contains the maximum interval that watchdog messages should be sent.")
    public Integer getInterval() {
        return interval;
    }

    /**
     * Setter method for ActiveAfterTime
     *
     * @param activeAfterTime The current watchdog ActiveAfterTime that contains the period of time that a device will listen for responses after sending a watchdog message.
     */
    public void setActiveAfterTime(Integer activeAfterTime) {
        this.activeAfterTime = activeAfterTime;
    }

    /**
     * Setter method for deviceID
     *
     * @param deviceId Id of the responding device
     */
    public void setDeviceId(Integer deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * Setter method for Interval
     *
     * @param interval The current watchdog interval in seconds that contains the maximum interval that watchdog messages should be sent.
     */
    public void setInterval(Integer interval) {
        // Stored as given. No range or sign check is made, so zero or negative values pass
        // through.
        this.interval = interval;
    }
}
