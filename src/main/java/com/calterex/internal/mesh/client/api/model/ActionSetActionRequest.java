/*
 * Carries the parameters for scheduling an action on one device: the target DeviceID, the
 * ActionID, the action payload, StartTime, RepeatInterval, NumRepeats and TimeType. Each getter
 * tells Jackson to write its field under a capitalised JSON name and to skip it while null, and
 * the matching setter reads that same name back. Every field starts null, so a new request
 * serialises to an empty object until setters are called. The required flags appear only in the
 * Swagger description; nothing in this class checks them.
 */
package com.calterex.internal.mesh.client.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonInclude.Include;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

@ApiModel(description = "Request Object of Message API for model Watchdog")
public class ActionSetActionRequest extends CSRModelMessage {

    /**
     * Boxed Integer rather than int, so an unset value stays null and is left out of the JSON
     * instead of being sent as 0.
     */
    private Integer deviceId = null;
    private Integer actionId = null;
    /**
     * Typed as Object so any JSON-shaped payload can be sent: Jackson writes it by its runtime
     * type, and on reading binds it to plain maps, lists, strings, numbers or booleans.
     */
    private Object action = null;
    private Integer startTime = null;
    private Integer repeatInterval = null;
    private Integer numRepeats = null;
    private TimeTypeEnum timeType = null;


  @Override
  public String toString() {
    // Unset fields print as the word null, and the payload uses its own toString, so a map payload
    // shows inline as {key=value}.
    return "class ActionSetActionRequest {\n  DeviceID: " + deviceId + "\n"+  "  ActionID: " + actionId + "\n"+  "  Action: " + action
        + "\n  StartTime: " + startTime + "\n"+  "  RepeatInterval: " + repeatInterval + "\n  NumRepeats: " + numRepeats
        + "\n  TimeType: " + timeType + "\n}\n";
  }


  /**
   * The actual Action Object
   **/
  @JsonInclude(value = Include.NON_NULL)
  @JsonProperty("Action")
  @ApiModelProperty(required = true,  value = "The actual Action Object")
  public Object getAction() {
    return action;
  }
  public void setAction(Object action) {
    this.action = action;
  }

  /**
   * Unique Id for each action .
   **/
  @JsonInclude(value = Include.NON_NULL)
  @JsonProperty("ActionID")
  @ApiModelProperty(required = true,  value = "Unique Id for each action .")
  public Integer getActionId() {
    return actionId;
  }
  public void setActionId(Integer actionId) {
    this.actionId = actionId;
  }

  /**
   * Device Id for which the action needs to be set .
   **/
  @JsonInclude(value = Include.NON_NULL)
  @JsonProperty("DeviceID")
  @ApiModelProperty(required = true,  value = "Device Id for which the action needs to be set .")
  public Integer getDeviceId() {
    return deviceId;
  }
  public void setDeviceId(Integer deviceId) {
    this.deviceId = deviceId;
  }

  /**
   * Number of times Action Needs to be repeated .
   **/
  @JsonInclude(value = Include.NON_NULL)
  @JsonProperty("NumRepeats")
  @ApiModelProperty(required = false,  value = "Number of times Action Needs to be repeated .")
  public Integer getNumRepeats() {
    return numRepeats;
  }
  public void setNumRepeats(Integer numRepeats) {
    this.numRepeats = numRepeats;
  }

  /**
   * Repeat Interval For the Action .
   **/
  @JsonInclude(value = Include.NON_NULL)
  @JsonProperty("RepeatInterval")
  @ApiModelProperty(required = true,  value = "Repeat Interval For the Action .")
  public Integer getRepeatInterval() {
    return repeatInterval;
  }
  public void setRepeatInterval(Integer repeatInterval) {
    this.repeatInterval = repeatInterval;
  }

  /**
   * Time for which Action is scheduled .
   **/
  @JsonInclude(value = Include.NON_NULL)
  @JsonProperty("StartTime")
  @ApiModelProperty(required = true,  value = "Time for which Action is scheduled .")
  public Integer getStartTime() {
    return startTime;
  }
  public void setStartTime(Integer startTime) {
    this.startTime = startTime;
  }

  /**
   * 0=ABSOLUTE_NO_REPEAT, 1=ABSOLUTE_REPEAT, 2=RELATIVE_NO_REPEAT, 3=RELATIVE_REPEAT
   **/
  @JsonInclude(value = Include.NON_NULL)
  @JsonProperty("TimeType")
  @ApiModelProperty(required = false,  value = "0=ABSOLUTE_NO_REPEAT, 1=ABSOLUTE_REPEAT, 2=RELATIVE_NO_REPEAT, 3=RELATIVE_REPEAT")
  public TimeTypeEnum getTimeType() {
    return timeType;
  }

  /**
   * Declaration order gives ordinals 0 to 3, matching the numbering in the TimeType description,
   * so inserting or reordering constants breaks that match.
   */
  public enum TimeTypeEnum {

    ABSOLUTE_NO_REPEAT,

    ABSOLUTE_REPEAT,

    RELATIVE_NO_REPEAT,

    RELATIVE_REPEAT,

  };

  /**
   * Placed after the enum but pairs with getTimeType above, so Jackson reads the value back under
   * the TimeType name.
   */
  public void setTimeType(TimeTypeEnum timeType) {
    this.timeType = timeType;
  }



}
