package com.calterex.internal.mesh.client.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

@ApiModel(description = "Request Object for SetInterval API for the Watchdog model")
public class WatchdogSetIntervalRequest extends CSRModelMessage {

    /**
     * Both values are in seconds and both are marked required in the API model. This class does
     * not check them, and a null one is left out of the JSON.
     */
    private Integer interval = null;
    private Integer activeAfterTime = null;

    /**
     * {@inheritDoc}
     */
    @Override
    @SuppressWarnings("StringBufferReplaceableByString")
    public String toString() {
        // Labels match the JSON keys. Unset fields print as null.
        StringBuilder sb = new StringBuilder();
        sb.append("class WatchdogSetIntervalRequest {\n");
        sb.append("  Interval: ").append(interval).append("\n");
        sb.append("  ActiveAfterTime: ").append(activeAfterTime).append("\n");
        sb.append("}\n");
        return sb.toString();
    }

    /**
     * The watchdog ActiveAfterTime being set in seconds that indicates the period of time that a device will listen for responses after sending a watchdog message.
     *
     * @return The watchdog ActiveAfterTime being set in seconds that indicates the period of time that a device will listen for responses after sending a watchdog message.
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("ActiveAfterTime")
    @ApiModelProperty(required = true, value = "The watchdog ActiveAfterTime being set in seconds " +
        "that indicates the period of time that a device will listen for responses after sending a " +
        "watchdog message.")
    public Integer getActiveAfterTime() {
        return activeAfterTime;
    }

    /**
     * The watchdog Interval being set in seconds and indicates the maximum interval that watchdog messages should be sent.
     *
     *
     * @return The watchdog Interval being set in seconds and indicates the maximum interval that watchdog messages should be sent.
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("Interval")
    @ApiModelProperty(required = true, value = "The watchdog Interval being set in seconds and " +
        "indicates the maximum interval that watchdog messages should be sent.")
    public Integer getInterval() {
        return interval;
    }

    /**
     * Setter method for ActiveAfterTime
     *
     * @param activeAfterTime The watchdog ActiveAfterTime being set in seconds that indicates the period of time that a device will listen for responses after sending a watchdog message.
     */
    public void setActiveAfterTime(Integer activeAfterTime) {
        // Stored as given, with no range, sign or null check.
        this.activeAfterTime = activeAfterTime;
    }

    /**
     * Setter method for Interval
     *
     * @param interval The watchdog Interval being set in seconds and indicates the maximum interval that watchdog messages should be sent.
     */
    public void setInterval(Integer interval) {
        // Stored as given, with no range, sign or null check. Zero or negative values go out
        // unchanged.
        this.interval = interval;
    }
}
