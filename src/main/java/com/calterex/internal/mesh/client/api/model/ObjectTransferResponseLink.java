/*
 * Holds a single status URL for following an object transfer, serialised by Jackson as status_url
 * and omitted while null; toString prints it on one labelled line.
 */
package com.calterex.internal.mesh.client.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

/**
 * Status check link for an object transfer
 */
@ApiModel(description = "")

public class ObjectTransferResponseLink extends CSRModelMessage {

    /**
     * Stays null until setStatusUrl runs, and while it is null serialising yields an empty JSON
     * object; the value is stored as given, without any URL format check.
     */
    private String statusUrl = null;
    
    /**
     *Status check URL.
     */
    @ApiModelProperty(required = false, value = "Status check URL.")
    @JsonProperty("status_url")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public String getStatusUrl() {
        return statusUrl;
    }
    public void setStatusUrl(String statusUrl) {
        this.statusUrl = statusUrl;
    }

  
    @Override
    public String toString()  {
      StringBuilder sb = new StringBuilder();
      sb.append("class ObjectTransferResponseLink {\n");
      
      sb.append("  status_url: ").append(statusUrl).append("\n");
      sb.append("}\n");
      return sb.toString();
    }
}
