/*
 * Holds the body of a create-tenant request: a name and an optional state, written under the keys
 * name and state.
 */
package com.calterex.internal.mesh.client.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

@ApiModel(description = "Request Object for Creating Tenant.")
public class CreateTenantRequest extends CSRModelMessage {

    private String name = null;
    private StateEnum state = null;


    /**
     * Described as unique and required, but this class checks neither; a null name is simply left
     * out of the JSON.
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("name")
    @ApiModelProperty(required = true, value = "Unique Name of Tenant")
    public String getName() {
        return name;
    }

    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("state")
    @ApiModelProperty(required = false, value = "State of Tenant.")
    public StateEnum getState() {
        return state;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setState(StateEnum state) {
        this.state = state;
    }

    @Override
    public String toString()  {
        StringBuilder sb = new StringBuilder();
        sb.append("class CreateTenantRequest {\n");

        sb.append("  name: ").append(name).append("\n");
        sb.append("  state: ").append(state).append("\n");
        sb.append("}\n");
        return sb.toString();
    }

    
    /**
     * Written and read by constant name, so the JSON value is lowercase active or inactive,
     * exactly as declared.
     */
    public enum StateEnum {
        active,
        inactive
    }
}
