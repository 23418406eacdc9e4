/*
 * Holds the body of a create-site request: the site name, an optional active or inactive state,
 * and a list of SiteInfoObject entries for the meshes and their gateways.
 */
package com.calterex.internal.mesh.client.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;

@ApiModel(description = "Request Object for creating site.")
public class CreateSiteRequest extends CSRModelMessage {

    private String name = null;
    private StateEnum state = null;
    /**
     * Starts as an empty list and is sent as [] unless replaced by null; the setter keeps the
     * caller's list, so later changes to that list show up here.
     */
    private List<SiteInfoObject> meshes = new ArrayList();

    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("meshes")
    @ApiModelProperty(required = false, value = "Array of mesh and respective gateways associated with the site.")
    public List<SiteInfoObject> getMeshes() {
        return meshes;
    }

    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("name")
    @ApiModelProperty(required = true, value = "Name of Site")
    public String getName() {
        return name;
    }

    /**
     * While null, the state key is omitted from the body; once set, it is written as the
     * constant's name, active or inactive.
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("state")
    @ApiModelProperty(required = false, value = "State of Site. Transactions are not permitted for inactive sites.")
    public StateEnum getState() {
        return state;
    }

    public void setMeshes(List<SiteInfoObject> meshes) {
        this.meshes = meshes;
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
        sb.append("class CreateSiteRequest {\n");

        sb.append("  name: ").append(name).append("\n");
        sb.append("  state: ").append(state).append("\n");
        sb.append("  meshes: ").append(meshes).append("\n");
        sb.append("}\n");
        return sb.toString();
    }

    
    /**
     * This StateEnum is a separate type from CreateTenantRequest.StateEnum even though the
     * constants match, so values cannot be passed between the two.
     */
    public enum StateEnum {
        active,
        inactive
    }
}
