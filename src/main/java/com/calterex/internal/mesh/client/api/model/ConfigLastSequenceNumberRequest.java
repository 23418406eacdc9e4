/*
 * Carries one nullable Integer, the last sequence number, for a Config LastSequenceNumber request.
 * Jackson writes it as "LastSequenceNumber" and omits it while null. The message and model names
 * come from the CSRModelMessage lookup by simple class name.
 */
package com.calterex.internal.mesh.client.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonInclude.Include;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

/**
 * Request Object for LastSequenceNumber API for the Config model
 * 
 * 
 */
@ApiModel(description = "Request Object for LastSequenceNumber API for the Config model")
public class ConfigLastSequenceNumberRequest extends CSRModelMessage {

	/**
	 * Null until set; the Integer type limits it to the signed 32-bit range, and no further range
	 * check is made here.
	 */
	private Integer lastSequenceNumber = null;

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("class ConfigLastSequenceNumberRequest {\n");

		// An unset value prints as "LastSequenceNumber: null".
		sb.append("  LastSequenceNumber: ").append(lastSequenceNumber)
				.append("\n");
		sb.append("}\n");
		return sb.toString();
	}

	/**
	 * The last sequence number seen by the source device from the destination
	 * device.
	 * 
	 * @return lastSequenceNumber
	 */
	@ApiModelProperty(required = true, value = "The last sequence number seen by the source device from the destination device.")
	@JsonInclude(value = Include.NON_NULL)
	@JsonProperty("LastSequenceNumber")
	public Integer getLastSequenceNumber() {
		return lastSequenceNumber;
	}

	/**
	 * Passing null removes the key from the serialized JSON.
	 */
	public void setLastSequenceNumber(Integer lastSequenceNumber) {
		this.lastSequenceNumber = lastSequenceNumber;
	}

}
