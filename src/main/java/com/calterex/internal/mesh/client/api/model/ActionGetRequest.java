/*
 * Carries the single ActionID parameter of an Action get request, mapped by Jackson to the JSON
 * name ActionID.
 */
package com.calterex.internal.mesh.client.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

/**
 * Request Object of Get API for model Action
 */
@ApiModel(description = "Request Object of Get API for model Action")
public class ActionGetRequest extends CSRModelMessage {

    private Integer actionId = null;

    public ActionGetRequest() {
        super();
    }

    
    /**
     * The model marks ActionID as required, but nothing here checks it, and a null actionId is
     * simply left out of the JSON.
     */
    @JsonInclude(value = JsonInclude.Include.NON_NULL)
    @JsonProperty("ActionID")
    @ApiModelProperty(required = true, value = "")
    public Integer getActionId() {
        return actionId;
    }

    
    public void setActionId(Integer actionId) {
        this.actionId = actionId;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class ActionGetRequest {\n");

        sb.append("  ActionID: ").append(actionId).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}
