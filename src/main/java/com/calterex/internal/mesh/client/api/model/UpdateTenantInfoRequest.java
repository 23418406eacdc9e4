package com.calterex.internal.mesh.client.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

/**
 * This StateEnum is its own type even though its constants match UpdateSiteInfoRequest.StateEnum.
 * The two cannot be used in place of each other.
 */
@SuppressWarnings({"ClassWithoutNoArgConstructor", "PublicInnerClass"})
@ApiModel(description = "Request Object for Updating tenant information.")
public class UpdateTenantInfoRequest extends CSRModelMessage {

    // ~ Enums ====================================================================================

    /**
     * State of Tenant.
     */
    public static enum StateEnum {
        active, inactive, deleted,
    }

    // ~ Methods ==================================================================================

    /**
     * {@inheritDoc}
     */
    @Override
    @SuppressWarnings("StringBufferReplaceableByString")
    public String toString() {
        // Unset fields print as null here, while the JSON form leaves them out.
        StringBuilder sb = new StringBuilder();
        sb.append("class UpdateTenantInfoRequest {\n");
        sb.append("  name: ").append(name).append("\n");
        sb.append("  state: ").append(state).append("\n");
        sb.append("}\n");
        return sb.toString();
    }

    // ~ Accessible Methods =======================================================================

    /**
     * Name of Tenant
     *
     * @return Name Name of Tenant
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("name")
    @ApiModelProperty(required = false, value = "Name of Tenant")
    public String getName() {
        return name;
    }

    /**
     * State of Tenant. One of active, inactive or deleted
     *
     * @return State State of Tenant. One of active, inactive or deleted
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("state")
    @ApiModelProperty(required = false, value = "State of Tenant.")
    public StateEnum getState() {
        return state;
    }

    /**
     * Setter method for Name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Setter method for State
     */
    public void setState(StateEnum state) {
        this.state = state;
    }

    // ~ Private variables ========================================================================

    private String name = null;

    // Both fields start null, so a request that sets only one of them omits the other key from the
    // JSON.
    private StateEnum state = null;
}
