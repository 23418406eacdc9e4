/*
 * Pairs one mesh ID with the UUIDs of its gateways, mapped by Jackson to mesh_id and
 * gateways_uuid, with null fields left out of the JSON. SiteInfoResponse holds a list of these
 * under its meshes key.
 */
package com.calterex.internal.mesh.client.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonInclude.Include;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * Info Object of a site's meshes and gateway sent along with Create, Update and Get Site Info calls.
 **/
@ApiModel(description = "Info Object of a site's meshes and gateway sent along with Create, Update and Get Site Info calls.")
public class SiteInfoObject extends CSRModelMessage {

    private String meshId = null;	// Mesh ID.
    /**
     * Starts empty, so an object without gateways writes "gateways_uuid": []. The list is returned
     * and replaced by reference, not copied.
     */
    private List<String> gatewaysUuid = new ArrayList<String>();	// Gateway UUID

    @Override
    public String toString() {
        return "class SiteInfoObject {\n" + "  mesh_id: " + meshId + "\n" + "  gateways_uuid: " + gatewaysUuid + "\n" + "}\n";
    }

    @JsonInclude(Include.NON_NULL)
    @JsonProperty("gateways_uuid")
    @ApiModelProperty(required = false, value = "Gateway UUID")
    public List<String> getGatewaysUuid() {
        return gatewaysUuid;
    }

    @JsonInclude(Include.NON_NULL)
    @JsonProperty("mesh_id")
    @ApiModelProperty(required = false, value = "Mesh ID")
    public String getMeshId() {
        return meshId;
    }

    public void setGatewaysUuid(List<String> gatewaysUuid) {
        // Passing null removes gateways_uuid from the JSON, while an empty list keeps it as [].
        this.gatewaysUuid = gatewaysUuid;
    }

    public void setMeshId(String meshId) {
        this.meshId = meshId;
    }
}
