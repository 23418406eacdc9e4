/*
 * Request body for issuing an extended-opcode message. It carries an opcode number and a payload
 * string that its description says is Base64 encoded. Jackson writes them under the lower-case
 * keys payload and opcode and drops either one while it is null.
 */
package com.calterex.internal.mesh.client.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

@ApiModel(description = "Request Object for Issuing Extended Opcode API ")
public class IssueExtendedOpcodeMessageRequest
    extends CSRModelMessage
{
    
    /**
     * Kept exactly as it was set. This class does no Base64 encoding or checking, so callers must
     * pass text that is already encoded.
     */
    private String payload = null;
    /**
     * Its key is the lower-case opcode, unlike the capitalised keys of the Group and Light models.
     */
    private Integer opcode = null;

    
    /**
     * Base 64 encoded Payload for Opcode 
     * 
     * 
     * 
     * 
     * 
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("payload")
    @ApiModelProperty(required = true, value = "Base 64 encoded Payload for Opcode .")
    public String getPayload() {
        return payload;
    }
    
    /**
     * Base 64 encoded Payload for Opcode 
     * 
     * 
     * 
     * 
     * 
     */
    public void setPayload(String payload) {
        this.payload = payload;
    }

    
    /**
     * Opcode
     * 
     * 
     * 
     * 
     * 
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("opcode")
    @ApiModelProperty(required = true, value = "Opcode")
    public Integer getOpcode() {
        return opcode;
    }
    
    /**
     * Opcode
     * 
     * 
     * 
     * 
     * 
     */
    public void setOpcode(Integer opcode) {
        this.opcode = opcode;
    }

    @Override
    public String toString()  {
        StringBuilder sb = new StringBuilder();
        sb.append("class IssueExtendedOpcodeMessageRequest {\n");
        
        // Prints the payload text in full.
        sb.append("  payload: ").append(payload).append("\n");
        sb.append("  opcode: ").append(opcode).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}
