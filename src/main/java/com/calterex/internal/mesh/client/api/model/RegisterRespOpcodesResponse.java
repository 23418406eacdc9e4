/*
 * Reports only the status of an opcode registration request; Jackson writes it under the JSON key
 * status and omits it while it is null.
 */
package com.calterex.internal.mesh.client.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

@ApiModel(description = "")
public class RegisterRespOpcodesResponse extends CSRModelMessage {

    @Override
    public String toString()  {
      StringBuilder sb = new StringBuilder();
      sb.append("class RegisterRespOpcodesResponse {\n");
      sb.append("  status: ").append(status).append("\n");
      sb.append("}\n");
      return sb.toString();
    }
  
      private StatusEnum status = null;

      @JsonInclude(value = JsonInclude.Include.NON_NULL)
       @JsonProperty("status")
                @ApiModelProperty(required = false, value = "Status of the request - Pending,Completed or TimeOut")
      public StatusEnum getStatus()  {
        return status;
      }
      public void setStatus(StatusEnum status) {
        this.status = status;
      }
    
  
    
    /**
     * Adds Failure to the Pending, Completed and TimeOut values used by the other response
     * classes, so a status from this enum cannot be assigned directly to their StatusEnum types
     * and a Failure value has no counterpart there.
     */
    public static enum StatusEnum {
         Pending,  Completed,  TimeOut,  Failure, 
    };
}
