package com.calterex.internal.mesh.client.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonInclude.Include;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

/**
 * Request Object for GetInfo API for the Config model
 * 
 * 
 */
@ApiModel(description = "Request Object for GetInfo API for the Config model")
public class ConfigGetInfoRequest extends CSRModelMessage {

	/**
	 * Constant order follows the codes in the description, UUID_low as 0x00 through LastETag as
	 * 0x06. Reordering breaks that correspondence for any code that uses ordinals. This type is
	 * separate from ConfigInfo.InfoEnum.
	 */
	public static enum InfoEnum {
		UUID_low, UUID_high, Model_low, Model_high, VID_PID_Version, Appearance, LastETag, 
	};

	/**
	 * Null by default and omitted from the JSON; required = true is not enforced here.
	 */
	private InfoEnum info = null;

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("class ConfigGetInfoRequest {\n");

		sb.append("  Info: ").append(info).append("\n");
		sb.append("}\n");
		return sb.toString();
	}

	/**
	 * The type of information being requested. The Info field is an 8-bit
	 * unsigned integer that enumerates the information being requested. The
	 * following values are defined: 0x00 = UUID Low, 0x01 UUID High, 0x02 =
	 * Model Low, 0x03 = Model High, 0x04 = VID_PID_Version, 0x05 = Appearance,
	 * 0x06 = LastETag, 0x07 = Conformance, 0x08 = Stack Version.
	 * 
	 * @return info
	 */
	@ApiModelProperty(required = true, value = "The type of information being requested. The Info field is an 8-bit unsigned integer that enumerates the information being requested. The following values are defined: 0x00 = UUID Low, 0x01 UUID High, 0x02 = Model Low, 0x03 = Model High, 0x04 = VID_PID_Version, 0x05 = Appearance, 0x06 = LastETag, 0x07 = Conformance, 0x08 = Stack Version.")
	@JsonInclude(value = Include.NON_NULL)
	@JsonProperty("Info")
	public InfoEnum getInfo() {
		return info;
	}

	public void setInfo(InfoEnum info) {
		this.info = info;
	}

}
