/*
 * Carries the single value of a tuning statistics request, the list of missing reply parts, which
 * Jackson serializes under MissingReplyParts.
 */
package com.calterex.internal.mesh.client.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;

@ApiModel(description="Request Object for GetStats API for the Tuning model")
public class TuningGetStatsRequest extends CSRModelMessage {

	/**
	 * Defaults to an empty list, so a request built without calling the setter sends
	 * MissingReplyParts as [].
	 */
	private List<Integer> missingReplyParts = new ArrayList<Integer>();

	@Override
	public String toString()  {
	    StringBuilder sb = new StringBuilder();
	    sb.append("class TuningGetStatsRequest {\n");
	    sb.append("  MissingReplyParts: ").append(missingReplyParts).append("\n");
	    sb.append("}\n");
	    return sb.toString();
	  }

	  
	  /**
	   * Bitset of missing reply parts (0 means send all)
	   * @return missingReplyParts
	  **/
	 @JsonInclude(value = JsonInclude.Include.NON_NULL)@ JsonProperty("MissingReplyParts")
	  @ApiModelProperty(required=true, value = "Bitset of missing reply parts (0 means send all)")
	  public List<Integer> getMissingReplyParts() {
	    // Although documented as a bitset, the value is a list of Integers that is stored and
	    // returned unchanged; per that documentation, a value of 0 asks for all parts.
	    return missingReplyParts;
	  }


	public void setMissingReplyParts(List<Integer> missingReplyParts) {
		this.missingReplyParts = missingReplyParts;
	}
	
}
