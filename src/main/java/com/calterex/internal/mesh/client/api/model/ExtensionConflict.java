/*
 * Represents one device's reply to an Extension conflict query: the extension hash, the proposed
 * opcode, a numeric reason code and the replying device's id. Every getter is marked NON_NULL, so
 * unset scalar fields are left out of the JSON. The hash list is initialised empty and is still
 * written as [] unless it is set to null. Instances are gathered in the conflict list of
 * ExtensionConflictResponse.
 */
package com.calterex.internal.mesh.client.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * The actual Extension Conflict response object
 **/
@ApiModel(description = "The actual Extension Conflict response object")
public class ExtensionConflict extends CSRModelMessage{

	/**
	 * The hash is held as a list of Integer elements rather than as a byte array or string.
	 * setExtensionHash stores the given list by reference.
	 */
	private List<Integer> extensionHash = new ArrayList<Integer>();
	private Integer proposedOpCode = null;
	/**
	 * The reason is kept as a raw numeric code; no mapping to text is done in this class.
	 */
	private Integer reason = null;
	/**
	 * Identifies which device produced this entry, so entries in one response's list can be told
	 * apart.
	 */
	private Integer deviceId = null;
	
	  

	  @Override
	  public String toString()  {
	    StringBuilder sb = new StringBuilder();
	    sb.append("class ExtensionConflict {\n");
	    
	    // The labels reuse the JSON property names (ExtensionHash, DeviceID) rather than the field
	    // names.
	    sb.append("  ExtensionHash: ").append(extensionHash).append("\n");
	    sb.append("  ProposedOpCode: ").append(proposedOpCode).append("\n");
	    sb.append("  Reason: ").append(reason).append("\n");
	    sb.append("  DeviceID: ").append(deviceId).append("\n");
	    sb.append("}\n");

	    return sb.toString();
	  }

	  
  	/**
   * Id of the responding device
   **/
	 @JsonInclude(value=JsonInclude.Include.NON_NULL)
	 @JsonProperty("DeviceID")
  @ApiModelProperty(required = false, value = "Id of the responding device")
	 public Integer getDeviceId()
  {
    return deviceId;
  }

  	/**
   * 48bits Hash (SHA-256) of Text supplied by OEM for characterisation of intended usage
   **/
	 @JsonInclude(value=JsonInclude.Include.NON_NULL)
	 @JsonProperty("ExtensionHash")
  @ApiModelProperty(required = false, value = "48bits Hash (SHA-256) of Text supplied by OEM for characterisation of intended usage")
	 public List<Integer> getExtensionHash()
  {
    return extensionHash;
  }

  	/**
   * Proposed OpCode - start of range requested
   **/
	 @JsonInclude(value=JsonInclude.Include.NON_NULL)
	 @JsonProperty("ProposedOpCode")
  @ApiModelProperty(required = false, value = "Proposed OpCode - start of range requested")
	 public Integer getProposedOpCode()
  {
    return proposedOpCode;
  }

  	/**
   * Code describing reason for rejection
   **/
	 @JsonInclude(value=JsonInclude.Include.NON_NULL)
	 @JsonProperty("Reason")
  @ApiModelProperty(required = false, value = "Code describing reason for rejection")
	 public Integer getReason()
  {
    return reason;
  }
  
  		
	public void setDeviceId(Integer deviceId)
	{
		this.deviceId = deviceId;
	}
	
	public void setExtensionHash(List<Integer> extensionHash)
	{
		this.extensionHash = extensionHash;
	}
	
	public void setProposedOpCode(Integer proposedOpCode)
	{
		this.proposedOpCode = proposedOpCode;
	}
	
	public void setReason(Integer reason)
	{
		this.reason = reason;
	}
	
}
