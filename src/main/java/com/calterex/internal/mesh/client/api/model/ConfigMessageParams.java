package com.calterex.internal.mesh.client.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonInclude.Include;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

/**
 * The actual Config MessageParams response object
 * 
 * 
 */
@ApiModel(description = "The actual Config MessageParams response object")
public class ConfigMessageParams extends CSRModelMessage {

	/**
	 * All four are nullable counts with NON_NULL getters. A reply that omits one leaves it null,
	 * so unbox only after a null check. No ranges are checked here.
	 */
	private Integer txQueueSize = null;
	/**
	 * RelayRepeatCount applies to relayed messages and DeviceRepeatCount to messages this device
	 * transmits; the two are set independently.
	 */
	private Integer relayRepeatCount = null;
	private Integer deviceRepeatCount = null;
	private Integer deviceId = null;

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("class ConfigMessageParams {\n");

		sb.append("  TxQueueSize: ").append(txQueueSize).append("\n");
		sb.append("  RelayRepeatCount: ").append(relayRepeatCount).append("\n");
		sb.append("  DeviceRepeatCount: ").append(deviceRepeatCount)
				.append("\n");
		sb.append("  DeviceID: ").append(deviceId).append("\n");
		sb.append("}\n");
		return sb.toString();
	}

	/**
	 * Id of the responding device
	 * 
	 * @return the device id
	 */
	@ApiModelProperty(required = false, value = "Id of the responding device")
	@JsonInclude(value = Include.NON_NULL)
	@JsonProperty("DeviceID")
	public Integer getDeviceId() {
		return deviceId;
	}

	/**
	 * Number of times to transmit a message from this device.
	 * 
	 * @return the device repeat count
	 */
	@ApiModelProperty(required = false, value = "Number of times to transmit a message from this device.")
	@JsonInclude(value = Include.NON_NULL)
	@JsonProperty("DeviceRepeatCount")
	public Integer getDeviceRepeatCount() {
		return deviceRepeatCount;
	}

	/**
	 * Number of times to transmit a relayed message.
	 * 
	 * @return the relay repeat count
	 */
	@ApiModelProperty(required = false, value = "Number of times to transmit a relayed message.")
	@JsonInclude(value = Include.NON_NULL)
	@JsonProperty("RelayRepeatCount")
	public Integer getRelayRepeatCount() {
		return relayRepeatCount;
	}

	/**
	 * Max number of messages in transmit queue.
	 * 
	 * @return the tx queue size
	 */
	@ApiModelProperty(required = false, value = "Max number of messages in transmit queue.")
	@JsonInclude(value = Include.NON_NULL)
	@JsonProperty("TxQueueSize")
	public Integer getTxQueueSize() {
		return txQueueSize;
	}

	public void setDeviceId(Integer deviceId) {
		this.deviceId = deviceId;
	}

	public void setDeviceRepeatCount(Integer deviceRepeatCount) {
		this.deviceRepeatCount = deviceRepeatCount;
	}

	public void setRelayRepeatCount(Integer relayRepeatCount) {
		this.relayRepeatCount = relayRepeatCount;
	}

	/**
	 * Setters store values as given; zero or negative counts are not rejected.
	 */
	public void setTxQueueSize(Integer txQueueSize) {
		this.txQueueSize = txQueueSize;
	}

}
