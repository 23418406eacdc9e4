/*
 * Holds the result of creating a site, which is the new site's ID read from the site_id key.
 */
package com.calterex.internal.mesh.client.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

@ApiModel(description = "Response Object post site creation.")
public class CreateSiteResponse extends CSRModelMessage {

    /**
     * Kept as a String, so the ID is stored unchanged in whatever form it takes; if the key was
     * absent it stays null and is omitted when serialized.
     */
    private String siteId = null;

    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("site_id")
    @ApiModelProperty(required = false, value = "Site ID")
    public String getSiteId() {
        return siteId;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    @Override
    public String toString()  {
        StringBuilder sb = new StringBuilder();
        sb.append("class CreateSiteResponse {\n");

        sb.append("  site_id: ").append(siteId).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}
