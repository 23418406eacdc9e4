package com.calterex.internal.mesh.client.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;

@ApiModel(description = "Request Object for updating site information.")
public class UpdateSiteInfoRequest extends CSRModelMessage {

    /**
     * State of Site. One of active, inactive or deleted
     */
    public static enum StateEnum {
        /**
         * The constants are lower case so that their names, which Jackson uses by default, are the
         * exact state strings.
         */
        active, inactive, deleted,
    }

    /**
     * name and state start null and stay out of the JSON until set, so an update can carry just
     * one of them.
     */
    private String name = null;
    private StateEnum state = null;
    /**
     * meshes defaults to an empty list, so a request built without setMeshes still sends "meshes":
     * []. Set it to null to leave the key out.
     */
    private List<SiteInfoObject> meshes = new ArrayList<SiteInfoObject>();

    /**
     * {@inheritDoc}
     */
    @Override
    @SuppressWarnings("StringBufferReplaceableByString")
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class UpdateSiteInfoRequest {\n");
        sb.append("  name: ").append(name).append("\n");
        sb.append("  state: ").append(state).append("\n");
        sb.append("  meshes: ").append(meshes).append("\n");
        sb.append("}\n");
        return sb.toString();
    }

    /**
     *
     * @return Array of meshes and gateways associated with the site.
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("meshes")
    @ApiModelProperty(required = false, value = "Array of meshes and gateways associated with the site.")
    public List<SiteInfoObject> getMeshes() {
        return meshes;
    }

    /**
     *
     * @return Name of Site.
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("name")
    @ApiModelProperty(required = false, value = "Name of Site.")
    public String getName() {
        return name;
    }

    /**
     *
     * @return State of Site. One of active, inactive or deleted
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("state")
    @ApiModelProperty(required = false, value = "State of Site. One of active, inactive or deleted")
    public StateEnum getState() {
        return state;
    }

    /**
     * Setter method for Meshes
     */
    public void setMeshes(List<SiteInfoObject> meshes) {
        // Stores the caller's list by reference. Changes to it after this call change the request.
        this.meshes = meshes;
    }

    /**
     * Setter method for SiteName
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
}
