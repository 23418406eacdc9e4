/*
 * Holds a single status URL, bound to the JSON key status_url, that a client can follow to track a
 * new device association flow; a null URL is omitted when serialized.
 */
package com.calterex.internal.mesh.client.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

@ApiModel(description = "")
public class AssociationStatusLink extends CSRModelMessage  {
  
   private String statusUrl = null;

  /**
   * Current status URL for MASP new device association flow.
   **/
  @ApiModelProperty(required = false, value = "Current status URL for MASP new device association flow.")
  @JsonProperty("status_url")
  @JsonInclude(JsonInclude.Include.NON_NULL)
  public String getStatusUrl() {
    // Null until a response supplies a link or a caller sets one.
    return statusUrl;
  }
  public void setStatusUrl(String statusUrl) {
    this.statusUrl = statusUrl;
  }
  

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class AssociationStatusLink {\n");
    
    // Prints the text null when no link is set.
    sb.append("  status_url: ").append(statusUrl).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
