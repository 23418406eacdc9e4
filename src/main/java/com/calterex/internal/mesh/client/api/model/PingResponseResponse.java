/*
 * Wraps the outcome of a ping call: a status from StatusEnum, a status_url for checking a request
 * that is still pending, and the list of PingResponse objects. All three are optional, and null
 * ones are omitted from the JSON. The list starts empty, so getResponse returns null only after
 * setResponse has been given null.
 */
package com.calterex.internal.mesh.client.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;

@ApiModel(description = "Response Object of Response API for model Ping")
public class PingResponseResponse extends CSRModelMessage {

    @Override
    public String toString()  {
      StringBuilder sb = new StringBuilder();
      sb.append("class PingResponseResponse {\n");
      sb.append("  status: ").append(status).append("\n");
      sb.append("  status_url: ").append(statusUrl).append("\n");
      sb.append("  response: ").append(response).append("\n");
      sb.append("}\n");
      return sb.toString();
    }
  
      private StatusEnum status = null;
      private String statusUrl = null;
      /**
       * The JSON key for this list is lowercase response, unlike the capitalised keys inside each
       * PingResponse, so renaming either one changes a different level of the wire format.
       */
      private List<PingResponse> response = new ArrayList<PingResponse>();

      @JsonInclude(value = JsonInclude.Include.NON_NULL)
       @JsonProperty("response")
                @ApiModelProperty(required = false, value = "The actual Ping Response response object")
      public List<PingResponse> getResponse()  {
        return response;
      }
      @JsonInclude(value = JsonInclude.Include.NON_NULL)
       @JsonProperty("status")
                @ApiModelProperty(required = false, value = "Status of the request - Pending,Completed or TimeOut")
      public StatusEnum getStatus()  {
        return status;
      }
      @JsonInclude(value = JsonInclude.Include.NON_NULL)
       @JsonProperty("status_url")
                @ApiModelProperty(required = false, value = "Status check URL for pending responses.")
      public String getStatusUrl()  {
        return statusUrl;
      }
      public void setResponse(List<PingResponse> response) {
        this.response = response;
      }
      public void setStatus(StatusEnum status) {
        this.status = status;
      }
      public void setStatusUrl(String statusUrl) {
        this.statusUrl = statusUrl;
      }
    
  
    
    /**
     * Nested in this class, so it is a different type from PowerStateResponse.StatusEnum even
     * though the constants are the same; moving a value across needs a name-based conversion such
     * as valueOf(name()).
     */
    public static enum StatusEnum {
         Pending,  Completed,  TimeOut, 
    };
}
