/*
 * Describes one stored Action as returned by a get request: the device and action IDs, the action
 * payload, its start, how often and how many times it repeats, and how its time is read. Jackson
 * maps each getter to a capitalised JSON name such as DeviceID or StartTime and drops null values.
 * deviceId, startTime and repeatInterval start at 0L rather than null, so they are written as 0
 * even when never set. actionId, numRepeats, timeType and action are omitted until given.
 */
package com.calterex.internal.mesh.client.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

/**
 * The actual Get Action Ack response object
 */
@ApiModel(description = "The actual Get Action Ack response object")
public class ActionGetActionAck extends CSRModelMessage {

    /**
     * Held as Long here, whereas the other Action models keep DeviceID as Integer. The default 0L
     * is sent unless it is set to null.
     */
    private Long deviceId = 0L;
    private Integer actionId = null;
    /**
     * Typed Object, so Jackson fills it with whatever the JSON holds: a map for an object, a list
     * for an array, or a string, number or boolean.
     */
    private Object action = null;
    private Long startTime = 0L;
    /**
     * This class fixes no unit; the value is passed through as received.
     */
    private Long repeatInterval = 0L;
    private Integer numRepeats = null;
    private TimeTypeEnum timeType = null;

    public ActionGetActionAck() {
        super();
    }

    /**
     * The actual Action Object
     * 
     * @return action
     */
    @JsonInclude(value = JsonInclude.Include.NON_NULL)
    @JsonProperty("Action")
    @ApiModelProperty(required = false, value = "The actual Action Object")
    public Object getAction() {
        return action;
    }

    /**
     * Unique Id for each action .
     * 
     * @return actionId
     */
    @JsonInclude(value = JsonInclude.Include.NON_NULL)
    @JsonProperty("ActionID")
    @ApiModelProperty(required = false, value = "Unique Id for each action .")
    public Integer getActionId() {
        return actionId;
    }

    /**
     * Device Id for which the action needs to be set .
     * 
     * @return deviceId
     */
    @JsonInclude(value = JsonInclude.Include.NON_NULL)
    @JsonProperty("DeviceID")
    @ApiModelProperty(required = false, value = "Device Id for which the action needs to be set .")
    public Long getDeviceId() {
        return deviceId;
    }

    /**
     * Number of times Action Needs to be repeated .
     * 
     * @return numRepeats
     */
    @JsonInclude(value = JsonInclude.Include.NON_NULL)
    @JsonProperty("NumRepeats")
    @ApiModelProperty(required = false, value = "Number of times Action Needs to be repeated .")
    public Integer getNumRepeats() {
        return numRepeats;
    }

    /**
     * Repeat Interval For the Action .
     * 
     * @return repeatInterval
     */
    @JsonInclude(value = JsonInclude.Include.NON_NULL)
    @JsonProperty("RepeatInterval")
    @ApiModelProperty(required = false, value = "Repeat Interval For the Action .")
    public Long getRepeatInterval() {
        return repeatInterval;
    }

    /**
     * Time for which Action is scheduled .
     * 
     * @return startTime
     */
    @JsonInclude(value = JsonInclude.Include.NON_NULL)
    @JsonProperty("StartTime")
    @ApiModelProperty(required = false, value = "Time for which Action is scheduled .")
    public Long getStartTime() {
        return startTime;
    }

    /**
     * Actuator type. The Type field is the actuator type value being set.
     * 
     * @return timeType
     */
    @JsonInclude(value = JsonInclude.Include.NON_NULL)
    @JsonProperty("TimeType")
    @ApiModelProperty(required = false, value = "Actuator type. The Type field is the actuator type value being set.")
    public TimeTypeEnum getTimeType() {
        return timeType;
    }

    public void setAction(Object action) {
        this.action = action;
    }

    public void setActionId(Integer actionId) {
        this.actionId = actionId;
    }

    /**
     * Setting null is the only way to have DeviceID left out of serialized output, since the
     * default is 0.
     */
    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
    }

    public void setNumRepeats(Integer numRepeats) {
        this.numRepeats = numRepeats;
    }

    public void setRepeatInterval(Long repeatInterval) {
        this.repeatInterval = repeatInterval;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public void setTimeType(TimeTypeEnum timeType) {
        this.timeType = timeType;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class ActionGetActionAck {\n");

        sb.append("  DeviceID: ").append(deviceId).append("\n");
        sb.append("  ActionID: ").append(actionId).append("\n");
        sb.append("  Action: ").append(action).append("\n");
        sb.append("  StartTime: ").append(startTime).append("\n");
        sb.append("  RepeatInterval: ").append(repeatInterval).append("\n");
        sb.append("  NumRepeats: ").append(numRepeats).append("\n");
        // TimeType prints as the enum constant name, the same text Jackson writes by default.
        sb.append("  TimeType: ").append(timeType).append("\n");
        sb.append("}\n");
        return sb.toString();
    }

    /**
     * Scheduling type of the action
     */
    public enum TimeTypeEnum {
        /**
         * The constant names combine two choices, ABSOLUTE or RELATIVE and REPEAT or NO_REPEAT.
         * Under Jackson's default enum mapping, JSON must use these exact names.
         */
        ABSOLUTE_NO_REPEAT,
        ABSOLUTE_REPEAT,
        RELATIVE_NO_REPEAT,
        RELATIVE_REPEAT,
    };

}
