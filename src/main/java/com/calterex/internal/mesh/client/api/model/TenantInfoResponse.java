/*
 * Holds a tenant's ID, name and state as returned when a tenant is fetched, each as a nullable
 * string. Jackson maps them to tenant_id, name and state and leaves out any that are null. A field
 * missing from a response simply stays null after reading.
 */
package com.calterex.internal.mesh.client.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonInclude.Include;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

/**
 * Info Object of tenant returned as part of Get Tenant call
 **/
@ApiModel(description = "Info Object of tenant returned as part of Get Tenant call")
public class TenantInfoResponse extends CSRModelMessage {

    private String tenantId = null; 	// Tenant ID.
    private String name = null;		// Name of Tenant
    /**
     * Free text rather than an enum, so any state string from the server is accepted when reading,
     * without error.
     */
    private String state = null;	// State of Tenant.

    @Override
    public String toString() {
        // Uses the JSON key names as labels, and fields never set print as null.
        return "class TenantInfoResponse {\n" + "  tenant_id: " + tenantId + "\n" + "  name: " + name + "\n" + "  state: " + state + "\n" + "}\n";
    }

    @JsonInclude(Include.NON_NULL)
    @JsonProperty("name")
    @ApiModelProperty(required = false, value = "Name of Tenant")
    public String getName() {
        return name;
    }

    @JsonInclude(Include.NON_NULL)
    @JsonProperty("state")
    @ApiModelProperty(required = false, value = "State of Tenant.")
    public String getState() {
        return state;
    }

    @JsonInclude(Include.NON_NULL)
    @JsonProperty("tenant_id")
    @ApiModelProperty(required = false, value = "Tenant ID")
    public String getTenantId() {
        return tenantId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }
}
