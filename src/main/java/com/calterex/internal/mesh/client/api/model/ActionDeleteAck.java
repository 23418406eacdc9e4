/*
 * Holds one device's acknowledgement of an Action delete: a bit mask of the deleted action IDs and
 * the responding device's ID. Jackson maps them to ActionIDS and DeviceID and leaves either out
 * when null.
 */
package com.calterex.internal.mesh.client.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

/**
 * The actual Action DeleteAck response object
 */
@ApiModel(description = "The actual Action DeleteAck response object")
public class ActionDeleteAck extends CSRModelMessage {

    /**
     * The least significant bit is action ID 1, so value 6, binary 110, means actions 2 and 3 were
     * deleted.
     */
    private Integer actionIds = null;
    private Integer deviceId = null;

    public ActionDeleteAck() {
        super();
    }

    /**
     * bit mask indicating which Action which have been deleted. The bit position (LSB = actionID #1) determines the
     * ActionID (from 1 to 31).
     * 
     * @return actionIds
     */
    @JsonInclude(value = JsonInclude.Include.NON_NULL)
    @JsonProperty("ActionIDS")
    @ApiModelProperty(required = false, value = "bit mask indicating which Action which have been deleted. The bit position (LSB = actionID #1) determines the Action ID (from 1 to 31).")
    public Integer getActionIDs() {
        return actionIds;
    }

    /**
     * Id of the responding device
     * 
     * @return deviceId
     */
    @JsonInclude(value = JsonInclude.Include.NON_NULL)
    @JsonProperty("DeviceID")
    @ApiModelProperty(required = false, value = "Id of the responding device")
    public Integer getDeviceId() {
        return deviceId;
    }

    /**
     * Named to pair with getActionIDs, so getter and setter share the ActionIDS JSON name.
     */
    public void setActionIDs(Integer actionIds) {
        this.actionIds = actionIds;
    }

    public void setDeviceId(Integer deviceId) {
        this.deviceId = deviceId;
    }

    @Override
    public String toString() {
        // Prints each field under its JSON name; null fields show as "null".
        StringBuilder sb = new StringBuilder();
        sb.append("class ActionDeleteAck {\n");

        sb.append("  ActionIDS: ").append(actionIds).append("\n");
        sb.append("  DeviceID: ").append(deviceId).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}
