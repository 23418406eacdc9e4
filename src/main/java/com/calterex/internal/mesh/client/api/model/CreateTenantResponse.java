/*
 * Holds the result of creating a tenant, which is the new tenant's ID read from the tenant_id key.
 */
package com.calterex.internal.mesh.client.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

@ApiModel(description = "Response Object post Tenant Creation")
public class CreateTenantResponse extends CSRModelMessage {

    /**
     * Stays null when the response carries no tenant_id; in that case getTenantId returns null and
     * the key is not written back out.
     */
    private String tenantId = null;


    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("tenant_id")
    @ApiModelProperty(required = false, value = "Created Tenant ID")
    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    @Override
    public String toString()  {
        StringBuilder sb = new StringBuilder();
        sb.append("class CreateTenantResponse {\n");

        sb.append("  tenant_id: ").append(tenantId).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}
