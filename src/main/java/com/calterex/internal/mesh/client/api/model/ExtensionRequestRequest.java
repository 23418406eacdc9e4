/*
 * Request body for reserving a block of opcodes under the Extension model. It names the extension
 * by its hash, gives the first opcode wanted, and says how many consecutive opcodes to allocate
 * from there. All three properties are marked required in the API model, but NON_NULL means a null
 * field is simply left out of the payload; this class itself does not check for missing values.
 */
package com.calterex.internal.mesh.client.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * Request Object for Request API for the Extension model
 **/
@ApiModel(description = "Request Object for Request API for the Extension model")
public class ExtensionRequestRequest extends CSRModelMessage{

	/**
	 * Defaults to an empty list, which NON_NULL does not omit, so an unset hash is still sent as
	 * []. setExtensionHash stores the given list by reference.
	 */
	private List<Integer> extensionHash = new ArrayList<Integer>();
	private Integer proposedOpCode = null;
	/**
	 * The count of opcodes is taken starting from proposedOpCode. For example, ProposedOpCode 16
	 * with Range 4 asks for opcodes 16, 17, 18 and 19.
	 */
	private Integer range = null;
	
	  

	  @Override
	  public String toString()  {
	    StringBuilder sb = new StringBuilder();
	    sb.append("class ExtensionRequestRequest {\n");
	    
	    sb.append("  ExtensionHash: ").append(extensionHash).append("\n");
	    sb.append("  ProposedOpCode: ").append(proposedOpCode).append("\n");
	    // The labels reuse the JSON names ProposedOpCode and Range, matching the annotated
	    // getters.
	    sb.append("  Range: ").append(range).append("\n");
	    sb.append("}\n");
	    return sb.toString();
	  }

	  
  	/**
   * 48bits Hash (SHA-256) of Text supplied by OEM for characterisation of intended usage
   **/
	 @JsonInclude(value=JsonInclude.Include.NON_NULL)
	 @JsonProperty("ExtensionHash")
  @ApiModelProperty(required = true, value = "48bits Hash (SHA-256) of Text supplied by OEM for characterisation of intended usage")
	 public List<Integer> getExtensionHash()
  {
    return extensionHash;
  }

  	/**
   * Proposed OpCode - start of range requested
   **/
	 @JsonInclude(value=JsonInclude.Include.NON_NULL)
	 @JsonProperty("ProposedOpCode")
  @ApiModelProperty(required = true, value = "Proposed OpCode - start of range requested")
	 public Integer getProposedOpCode()
  {
    return proposedOpCode;
  }

  	/**
   * Number of OpCode to be allocated, starting from ProposedOpCode
   **/
	 @JsonInclude(value=JsonInclude.Include.NON_NULL)
	 @JsonProperty("Range")
  @ApiModelProperty(required = true, value = "Number of OpCode to be allocated, starting from ProposedOpCode")
	 public Integer getRange()
  {
    return range;
  }
  
  		
	public void setExtensionHash(List<Integer> extensionHash)
	{
		this.extensionHash = extensionHash;
	}
	
	public void setProposedOpCode(Integer proposedOpCode)
	{
		this.proposedOpCode = proposedOpCode;
	}
	
	public void setRange(Integer range)
	{
		this.range = range;
	}
	
}
