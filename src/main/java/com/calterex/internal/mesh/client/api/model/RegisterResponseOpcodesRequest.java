/*
 * Carries the two integers of a request to register response opcodes, a proposed opcode and a
 * range, under the JSON keys ProposedOpCode and Range. Both start null and are dropped from the
 * JSON while null, even though the Swagger annotations mark them required, since those annotations
 * only document the model and this class checks nothing.
 */
package com.calterex.internal.mesh.client.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

@ApiModel(description = "Request Object for Requesting Response for Opcodes .")
public class RegisterResponseOpcodesRequest extends CSRModelMessage {

    @Override
    public String toString()  {
      StringBuilder sb = new StringBuilder();
      sb.append("class RegisterResponseOpcodesRequest {\n");
      sb.append("  ProposedOpCode: ").append(proposedOpCode).append("\n");
      sb.append("  Range: ").append(range).append("\n");
      sb.append("}\n");
      return sb.toString();
    }
  
      /**
       * Plain Integer fields with no bounds checks: any value, including a negative one or null,
       * is stored and serialized as given.
       */
      private Integer proposedOpCode = null;
      private Integer range = null;

      @JsonInclude(value = JsonInclude.Include.NON_NULL)
       @JsonProperty("ProposedOpCode")
                @ApiModelProperty(required = true, value = "")
      public Integer getProposedOpCode()  {
        return proposedOpCode;
      }
      @JsonInclude(value = JsonInclude.Include.NON_NULL)
       @JsonProperty("Range")
                @ApiModelProperty(required = true, value = "")
      public Integer getRange()  {
        return range;
      }
      public void setProposedOpCode(Integer proposedOpCode) {
        this.proposedOpCode = proposedOpCode;
      }
      public void setRange(Integer range) {
        this.range = range;
      }
    }
