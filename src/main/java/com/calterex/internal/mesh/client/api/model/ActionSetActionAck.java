/*
 * Holds one acknowledgement of an Action set request: the action's ID under the JSON name
 * ActionID.
 */
package com.calterex.internal.mesh.client.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

/**
 * The actual Set Action Ack response object
 */
@ApiModel(description = "The actual Set Action Ack response object")
public class ActionSetActionAck extends CSRModelMessage {

    /**
     * Starts null. The NON_NULL rule on its getter then leaves it out of serialized JSON, and
     * toString prints it as "null".
     */
    private Integer actionId = null;

    public ActionSetActionAck() {
        super();
    }

    /**
     * Unique Id for each action
     * 
     * @return actionId
     */
    @JsonInclude(value = JsonInclude.Include.NON_NULL)
    @JsonProperty("ActionID")
    @ApiModelProperty(required = false, value = "Unique Id for each action")
    public Integer getActionId() {
        return actionId;
    }

    public void setActionId(Integer actionId) {
        this.actionId = actionId;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class ActionSetActionAck {\n");

        sb.append("  ActionID: ").append(actionId).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}
