/*
 * Holds a single status URL string under the JSON key status_url, with the same field and key as
 * RegisterRespOpcodesStatusResponse, and leaves it out of the JSON while it is null.
 */
package com.calterex.internal.mesh.client.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

@ApiModel(description = "Structure to hole Hateos link.")
public class ResponseLink extends CSRModelMessage {

    @Override
    public String toString()  {
      StringBuilder sb = new StringBuilder();
      sb.append("class ResponseLink {\n");
      sb.append("  status_url: ").append(statusUrl).append("\n");
      sb.append("}\n");
      return sb.toString();
    }
  
      /**
       * Kept as a plain String with no parsing, so a malformed address is stored and written as
       * given.
       */
      private String statusUrl = null;

      @JsonInclude(value = JsonInclude.Include.NON_NULL)
       @JsonProperty("status_url")
                @ApiModelProperty(required = false, value = "Status URL for rest api")
      public String getStatusUrl()  {
        return statusUrl;
      }
      public void setStatusUrl(String statusUrl) {
        this.statusUrl = statusUrl;
      }
    }
