package com.calterex.internal.mesh.client.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

/**
 * Request Object for Delete API for the Action model
 */
@ApiModel(description = "Request Object for Delete API for the Action model")
public class ActionDeleteRequest extends CSRModelMessage {

    /**
     * Mask of actions to delete. Deleting actions 2 and 5 sets bits 1 and 4, which gives 18.
     */
    private Integer actionIds = null;

    public ActionDeleteRequest() {
        super();
    }

    /**
     * Bit mask indicating which Action to be deleted. The bit position (for clarity 00000000 00000000 00000000
     * 00000001 = actionID #1 only) determines the Action ID (from 1 to 31)
     * 
     * @return actionIds
     */
    @JsonInclude(value = JsonInclude.Include.NON_NULL)
    @JsonProperty("ActionIDS")
    @ApiModelProperty(required = true, value = "Bit mask indicating which Action to be deleted. The bit position (for clarity 00000000 00000000 00000000 00000001 = actionID #1 only) determines the Action ID (from 1 to 31)")
    public Integer getActionIDs() {
        return actionIds;
    }

    public void setActionIDs(Integer actionIds) {
        this.actionIds = actionIds;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class ActionDeleteRequest {\n");

        sb.append("  ActionIDS: ").append(actionIds).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}
