/*
 * Describes one site as returned when a site is fetched: its ID, name, a state string, and the
 * list of SiteInfoObject entries for its meshes and gateways. Jackson writes these under site_id,
 * name, state and meshes, omits any that are null, and reads them back through the matching
 * setters.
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
 * Site Info Object returned for Get Site Call.
 **/
@ApiModel(description = "Site Info Object returned for Get Site Call.")
public class SiteInfoResponse extends CSRModelMessage {

    private String siteId = null; // Site ID.
    private String name = null; // Site Name.
    /**
     * Held as plain text, so this class does not limit it to the three states named. A comparison
     * written as "active".equals(getState()) also copes with a null state.
     */
    private String state = null; // State of Site: active, inactive or deleted.
    /**
     * Starts empty and is passed by reference in both directions, so the JSON has "meshes": []
     * unless setMeshes(null) is called.
     */
    private List<SiteInfoObject> meshes = new ArrayList<SiteInfoObject>(); // Array of meshes and gateways associated with the site.

    @Override
    public String toString() {
        // Each nested mesh entry prints through its own toString, so the list shows one class
        // SiteInfoObject block per entry inside the brackets.
        return "class SiteInfoResponse {\n" + "  site_id: " + siteId + "\n" + "  name: " + name + "\n" + "  state: " + state + "\n" + "  meshes: " + meshes + "\n" + "}\n";
    }

    @JsonInclude(Include.NON_NULL)
    @JsonProperty("meshes")
    @ApiModelProperty(required = false, value = "Array of meshes and gateways associated with the site.")
    public List<SiteInfoObject> getMeshes() {
        return meshes;
    }

    @JsonInclude(Include.NON_NULL)
    @JsonProperty("name")
    @ApiModelProperty(required = false, value = "Site Name")
    public String getName() {
        return name;
    }

    @JsonInclude(Include.NON_NULL)
    @JsonProperty("site_id")
    @ApiModelProperty(required = false, value = "Site ID")
    public String getSiteId() {
        return siteId;
    }

    @JsonInclude(Include.NON_NULL)
    @JsonProperty("state")
    @ApiModelProperty(required = false, value = "State of Site: active, inactive or deleted.")
    public String getState() {
        return state;
    }

    public void setMeshes(List<SiteInfoObject> meshes) {
        this.meshes = meshes;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public void setState(String state) {
        this.state = state;
    }
}
