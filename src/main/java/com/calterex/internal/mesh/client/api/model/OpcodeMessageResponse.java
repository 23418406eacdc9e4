/*
 * Collects the OpcodeMessage replies to an opcode request together with a time stamp, written by
 * Jackson as message and time_stamp.
 */
package com.calterex.internal.mesh.client.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * OpcodeMessageResponse for Opcode Message transaction
 */
@ApiModel(description = "Response Object for Opcode Message transaction api")

public class OpcodeMessageResponse extends CSRModelMessage {

    /**
     * Defaults to 0 rather than null, so NON_NULL does not drop it, and an untouched response
     * still serialises time_stamp as 0.
     */
    private Long timeStamp = 0L;
    /**
     * Starts empty, so message is written as [] when no replies are added; getMessage returns this
     * same list, so additions made through it are kept.
     */
    private List<OpcodeMessage> message = new ArrayList<OpcodeMessage>();
    
    /**
     *The actual OpcodeMessage Message response object
     */
    @ApiModelProperty(required = false, value = "The actual OpcodeMessage Message response object")
    @JsonProperty("message")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public List<OpcodeMessage> getMessage() {
        return message;
    }
    /**
     *Time stamp of the responses.
     */
    @ApiModelProperty(required = false, value = "Time stamp of the responses.")
    @JsonProperty("time_stamp")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public Long getTimeStamp() {
        return timeStamp;
    }
    public void setMessage(List<OpcodeMessage> message) {
        this.message = message;
    }
    public void setTimeStamp(Long timeStamp) {
        this.timeStamp = timeStamp;
    }

  
    @Override
    public String toString()  {
      StringBuilder sb = new StringBuilder();
      sb.append("class OpcodeMessageResponse {\n");
      
      // Prints time_stamp before message, the reverse of the getter order; a fresh object, for
      // example, gives time_stamp: 0 and message: [].
      sb.append("  time_stamp: ").append(timeStamp).append("\n");
      sb.append("  message: ").append(message).append("\n");
      sb.append("}\n");
      return sb.toString();
    }
}
