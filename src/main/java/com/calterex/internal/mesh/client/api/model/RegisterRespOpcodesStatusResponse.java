/*
 * Holds just the status_url of an opcode registration request, which Jackson reads and writes
 * under that key and leaves out of the JSON when null. toString prints it as "status_url: "
 * followed by the value, or by null when unset.
 */
package com.calterex.internal.mesh.client.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

@ApiModel(description = "")
public class RegisterRespOpcodesStatusResponse extends CSRModelMessage {

    @Override
    public String toString()  {
      StringBuilder sb = new StringBuilder();
      sb.append("class RegisterRespOpcodesStatusResponse {\n");
      sb.append("  status_url: ").append(statusUrl).append("\n");
      sb.append("}\n");
      return sb.toString();
    }
  
      /**
       * Null until set; the string is stored as given, with no format check.
       */
      private String statusUrl = null;

      @JsonInclude(value = JsonInclude.Include.NON_NULL)
       @JsonProperty("status_url")
                @ApiModelProperty(required = false, value = "Status URL for the request.")
      public String getStatusUrl()  {
        return statusUrl;
      }
      public void setStatusUrl(String statusUrl) {
        this.statusUrl = statusUrl;
      }
    }
