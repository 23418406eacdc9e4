package com.calterex.internal.mesh.client.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonInclude.Include;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * The actual Config Info response object
 * 
 * 
 */
@ApiModel(description = "The actual Config Info response object")
public class ConfigInfo extends CSRModelMessage {

	/**
	 * The type of information. The Info field is an 8-bit unsigned integer that
	 * enumerates the information being requested. The following values are
	 * defined:0x00 = UUID Low, 0x01 = UUID High, 0x02 = Model Low, 0x03 =
	 * Model High.
	 * 
	 */
	public enum InfoEnum {
		/**
		 * Same constants and order as ConfigGetInfoRequest.InfoEnum but a separate type. A
		 * request's Info must be converted, for example through name(), before comparing it with
		 * this one.
		 */
		UUID_low, UUID_high, Model_low, Model_high, VID_PID_Version, Appearance, LastETag,
	};

	private InfoEnum info = null;
	/**
	 * Holds the 64-bit Information value as a list of Integers. How the bits are split across
	 * elements is not fixed here, and nothing checks the count. Which half of the DeviceUUID or
	 * ModelsSupported field it holds depends on info, so read the two together: UUID_low gives the
	 * least significant 64 bits of the DeviceUUID, UUID_high the most significant.
	 */
	private List<Integer> information = new ArrayList<Integer>();
	/**
	 * Serialized as "DeviceID"; null when the responding device id is absent.
	 */
	private Integer deviceId = null;

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("class ConfigInfo {\n");

		sb.append("  Info: ").append(info).append("\n");
		sb.append("  Information: ").append(information).append("\n");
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
	 * The type of information. The Info field is an 8-bit unsigned integer that
	 * enumerates the information being requested. The following values are
	 * defined:0x00 = UUID Low, 0x01 = UUID High, 0x02 = Model Low, 0x03 =
	 * Model High.
	 * 
	 * @return info
	 */
	@ApiModelProperty(required = false, value = "The type of information. The Info field is an 8-bit unsigned integer that enumerates the information being requested. The following values are defined:0x00 = UUID Low, 0x01 = UUID High, 0x02 = Model Low, 0x03 = Model High.")
	@JsonInclude(value = Include.NON_NULL)
	@JsonProperty("Info")
	public InfoEnum getInfo() {
		return info;
	}

	/**
	 * Information requested. The Information field is a 64-bit value that
	 * contains information determined by the Info field. If the Info field is
	 * 0x00, the Information field contains the least significant 64-bits of the
	 * DeviceUUID. If the Info field is 0x01, the Information field contains the
	 * most significant 64-bits of the DeviceUUID. If the Info field is 0x02,
	 * the Information field contains the least significant 64-bits of the
	 * ModelsSupported bit-field. If the Info field is 0x03, the Information
	 * field contains the most significant 64-bits of the ModelsSupported
	 * bit-field.
	 * 
	 * @return information
	 */
	@ApiModelProperty(required = false, value = "Information requested. The Information field is a 64-bit value that contains information determined by the Info field. If the Info field is 0x00, the Information field contains the least significant 64-bits of the DeviceUUID. If the Info field is 0x01, the Information field contains the most significant 64-bits of the DeviceUUID. If the Info field is 0x02, the Information field contains the least significant 64-bits of the ModelsSupported bit-field. If the Info field is 0x03, the Information field contains the most significant 64-bits of the ModelsSupported bit-field.")
	@JsonInclude(value = Include.NON_NULL)
	@JsonProperty("Information")
	public List<Integer> getInformation() {
		return information;
	}

	public void setDeviceId(Integer deviceId) {
		this.deviceId = deviceId;
	}

	public void setInfo(InfoEnum info) {
		this.info = info;
	}

	/**
	 * Stores the given list reference; the getter returns that same list.
	 */
	public void setInformation(List<Integer> information) {
		this.information = information;
	}

}
