package com.calterex.internal.mesh.client.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonInclude.Include;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * The actual Config DeviceIdentifier response object
 * 
 * 
 */
@ApiModel(description = "The actual Config DeviceIdentifier response object")
public class ConfigDeviceIdentifier extends CSRModelMessage {

	/**
	 * The 64-bit hash is carried as a list of Integers, and this class does not check the element
	 * count or each element's range. Defaults to empty, so it serializes as [] when unset.
	 */
	private List<Integer> deviceHash = new ArrayList<Integer>();
	private Integer deviceId = null;

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("class ConfigDeviceIdentifier {\n");

		sb.append("  DeviceHash: ").append(deviceHash).append("\n");
		sb.append("  DeviceID: ").append(deviceId).append("\n");
		sb.append("}\n");
		return sb.toString();
	}

	/**
	 * Hash of the DeviceUUID. The DeviceHash field is a 64-bit hash of the
	 * DeviceUUID that is used to identify this device.
	 * 
	 * @return the device hash
	 */
	@ApiModelProperty(required = false, value = "Hash of the DeviceUUID. The DeviceHash field is a 64-bit hash of the DeviceUUID that is used to identify this device.")
	@JsonInclude(value = Include.NON_NULL)
	@JsonProperty("DeviceHash")
	public List<Integer> getDeviceHash() {
		return deviceHash;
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

	public void setDeviceHash(List<Integer> deviceHash) {
		this.deviceHash = deviceHash;
	}

	public void setDeviceId(Integer deviceId) {
		this.deviceId = deviceId;
	}

}
