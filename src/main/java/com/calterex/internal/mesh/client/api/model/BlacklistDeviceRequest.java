/*
 * Sends a signature, held as a list of Integer values, for a blacklisting action. Jackson writes
 * it under "signature", and the message and model names come from the CSRModelMessage lookup by
 * class name. The list starts empty, so it is sent as [] until set.
 */
package com.calterex.internal.mesh.client.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonInclude.Include;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * Request Object for taking action pertaining to blacklisting of a device.
 * 
 * 
 */
@ApiModel(description = "Request Object for taking action pertaining to blacklisting of a device.")
public class BlacklistDeviceRequest extends CSRModelMessage {

	/**
	 * Each element becomes one JSON number, in list order; no bounds are applied to element values
	 * here.
	 */
	private List<Integer> signature = new ArrayList<Integer>();

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("class BlacklistDeviceRequest {\n");

		sb.append("  signature: ").append(signature).append("\n");
		sb.append("}\n");
		return sb.toString();
	}

	/**
	 * Device DHM key encrypted using Gateway's DHM key
	 * 
	 * @return signature
	 */
	@ApiModelProperty(required = false, value = "Device DHM key encrypted using Gateway's DHM key")
	@JsonInclude(value = Include.NON_NULL)
	@JsonProperty("signature")
	public List<Integer> getSignature() {
		return signature;
	}

	/**
	 * Stores the given reference as is; null makes the "signature" key disappear on output.
	 */
	public void setSignature(List<Integer> signature) {
		this.signature = signature;
	}

}
