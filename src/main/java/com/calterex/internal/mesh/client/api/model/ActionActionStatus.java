/*
 * Holds one device's reply to an Action status query: a bit mask of stored action IDs, the most
 * actions the device supports, and the responding device's ID. Jackson reads and writes it through
 * the annotated getters and their setters under the names ActionIDS, MaxActionsSupported and
 * DeviceID. Any field that is null is left out, and all three start null.
 */
package com.calterex.internal.mesh.client.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

/**
 * The actual Action ActionStatus response object
 */
@ApiModel(description = "The actual Action ActionStatus response object")
public class ActionActionStatus extends CSRModelMessage {

    /**
     * Bit n, counting from 0 at the least significant end, stands for action ID n + 1. Value 5,
     * binary 101, means actions 1 and 3 are stored.
     */
    private Integer actionIds = null;
    private Integer maxActionsSupported = null;
    private Integer deviceId = null;

    public ActionActionStatus() {
        super();
    }

    /**
     * Bit mask indicating which Actions are stored. The bit position (for clarity 00000000 00000000 00000000 00000001
     * = actionID #1 only) determines the Action ID (from 1 to 31)
     * 
     * @return actionIds
     */
    @JsonInclude(value = JsonInclude.Include.NON_NULL)
    @JsonProperty("ActionIDS")
    @ApiModelProperty(required = false, value = "Bit mask indicating which Actions are stored. The bit position (for clarity 00000000 00000000 00000000 00000001 = actionID #1 only) determines the Action ID (from 1 to 31)")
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
     * Max number of  actions supported by a Node device
     * 
     * @return maxActionsSupported
     */
    @JsonInclude(value = JsonInclude.Include.NON_NULL)
    @JsonProperty("MaxActionsSupported")
    @ApiModelProperty(required = false, value = "Max number of  actions supported by a Node device")
    public Integer getMaxActionsSupported() {
        return maxActionsSupported;
    }

    /**
     * Named to pair with getActionIDs, so the ActionIDS mapping on the getter also covers this
     * setter.
     */
    public void setActionIDs(Integer actionIds) {
        this.actionIds = actionIds;
    }

    public void setDeviceId(Integer deviceId) {
        this.deviceId = deviceId;
    }

    public void setMaxActionsSupported(Integer maxActionsSupported) {
        this.maxActionsSupported = maxActionsSupported;
    }

    @Override
    public String toString() {
        // Lists the fields under their JSON names; a null field prints as "null".
        StringBuilder sb = new StringBuilder();
        sb.append("class ActionActionStatus {\n");

        sb.append("  ActionIDS: ").append(actionIds).append("\n");
        sb.append("  MaxActionsSupported: ").append(maxActionsSupported).append("\n");
        sb.append("  DeviceID: ").append(deviceId).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}
