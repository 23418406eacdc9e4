/*
 * Packs the three bearer settings for a SetState call into nullable Integer fields. Jackson writes
 * each one through its annotated getter under a capitalised key such as "BearerEnabled". Because
 * of NON_NULL, a field that was never set is left out of the JSON rather than sent as zero. The
 * message and model names come from the CSRModelMessage getters, which look them up by this
 * class's simple name, so renaming the class changes what they return.
 */
package com.calterex.internal.mesh.client.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonInclude.Include;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

/**
 * Request Object for SetState API for the Bearer model
 * 
 * 
 */
@ApiModel(description = "Request Object for SetState API for the Bearer model")
public class BearerSetStateRequest extends CSRModelMessage {

	/**
	 * Null until set; the setters store any Integer they get and check neither range nor bits.
	 */
	private Integer bearerRelayActive = null;
	private Integer bearerEnabled = null;
	private Integer bearerPromiscuous = null;

	@Override
	public String toString() {
		// An unset field prints as the text "null", e.g. "  BearerEnabled: null".
		StringBuilder sb = new StringBuilder();
		sb.append("class BearerSetStateRequest {\n");

		sb.append("  BearerRelayActive: ").append(bearerRelayActive)
				.append("\n");
		sb.append("  BearerEnabled: ").append(bearerEnabled).append("\n");
		sb.append("  BearerPromiscuous: ").append(bearerPromiscuous)
				.append("\n");
		sb.append("}\n");
		return sb.toString();
	}

	/**
	 * Bit field of enabled bearers.
	 * 
	 * @return bearerEnabled
	 */
	@ApiModelProperty(required = true, value = "Bit field of enabled bearers.")
	@JsonInclude(value = Include.NON_NULL)
	@JsonProperty("BearerEnabled")
	public Integer getBearerEnabled() {
		return bearerEnabled;
	}

	/**
	 * Relay all messages, regardless of MAC
	 * 
	 * @return bearerPromiscuous
	 */
	@ApiModelProperty(required = true, value = "Relay all messages, regardless of MAC")
	@JsonInclude(value = Include.NON_NULL)
	@JsonProperty("BearerPromiscuous")
	public Integer getBearerPromiscuous() {
		return bearerPromiscuous;
	}

	/**
	 * Bit field of active relay bearers that are used to relay messages to.
	 * 
	 * @return bearerRelayActive
	 */
	@ApiModelProperty(required = true, value = "Bit field of active relay bearers that are used to relay messages to.")
	@JsonInclude(value = Include.NON_NULL)
	@JsonProperty("BearerRelayActive")
	public Integer getBearerRelayActive() {
		return bearerRelayActive;
	}

	/**
	 * Passing null takes the key back out of the serialized JSON instead of sending a value.
	 */
	public void setBearerEnabled(Integer bearerEnabled) {
		this.bearerEnabled = bearerEnabled;
	}

	public void setBearerPromiscuous(Integer bearerPromiscuous) {
		this.bearerPromiscuous = bearerPromiscuous;
	}

	public void setBearerRelayActive(Integer bearerRelayActive) {
		this.bearerRelayActive = bearerRelayActive;
	}

}
