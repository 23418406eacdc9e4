/*
 * Carries a message body string and a sequence number under the JSON keys Body and SequenceNumber.
 * Unlike the neighbouring models, it extends nothing and its getters have no NON_NULL inclusion,
 * so whether a null body is written depends on the mapper's own inclusion setting.
 */
package com.calterex.internal.mesh.client.api.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

@ApiModel(description = "Request Object for SetLevel API for the Light model")
public class SecureMessageRequest {
    @Override
    public String toString()  {
      StringBuilder sb = new StringBuilder();
      sb.append("class SecureMessageRequest {\n");
      sb.append("  sequenceNumber: ").append(sequenceNumber).append("\n");        
      sb.append("  body: ").append(body).append("\n");
      sb.append("}\n");
      return sb.toString();
    }
  
    private String  body;
    /**
     * Starts at 0 rather than null, so a request whose sequence number was never set still carries
     * 0.
     */
    private Integer sequenceNumber = 0;
    
    @JsonProperty("Body")
    @ApiModelProperty(required = true, value = "Body")
    public String getBody()  {
        return body;
    }

    @JsonProperty("SequenceNumber")
    @ApiModelProperty(required = true, value = "Sequence Number")
    public Integer getSequenceNumber()  {
        return sequenceNumber;
    }


    public void setBody(String body) {
        this.body = body;
    }
    
    public void setSequenceNumber(Integer sequenceNumber) {
            this.sequenceNumber = sequenceNumber;
    }
}
