/*
 * Carries a gateway's UUID and its CGI base path, serialized as gw_uuid and gw_cgi_basepath.
 * Either property is omitted from the JSON when it is null.
 */
package com.calterex.internal.mesh.client.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

/**
 * Response Object get gateway uuid response
 **/
@ApiModel(description = "Response Object get gateway uuid response")
public class GetGatewayProfileResponse extends CSRModelMessage {

	private String gwUuid = null;
	/**
	 * The base path is kept as a plain String; no URL parsing or validation happens in this class.
	 */
	private String gwCgiBasepath = null;

	@Override
	public String toString() {
		// String.valueOf turns an unset field into the text null. Passing a null field to concat
		// directly would throw a NullPointerException instead.
		return "class GetGatewayProfileResponse {\n" +
		"  gw_uuid: ".concat(String.valueOf(gwUuid)).concat("\n") +
		"  gw_cgi_basepath: ".concat(String.valueOf(gwCgiBasepath)).concat("\n") +
		"}\n";
	}

	/**
	 * Base path url for CGI.
	 **/
	@JsonInclude(value = JsonInclude.Include.NON_NULL)
	@JsonProperty("gw_cgi_basepath")
	@ApiModelProperty(required = false, value = "Base path url for CGI.")
	public String getGwCgiBasepath() {
		return gwCgiBasepath;
	}

	/**
	 * Gateway UUID
	 **/
	@JsonInclude(value = JsonInclude.Include.NON_NULL)
	@JsonProperty("gw_uuid")
	@ApiModelProperty(required = false, value = "Gateway UUID")
	public String getGwUuid() {
		return gwUuid;
	}

	public void setGwCgiBasepath(String gwCgiBasepath) {
		this.gwCgiBasepath = gwCgiBasepath;
	}

	public void setGwUuid(String gwUuid) {
		this.gwUuid = gwUuid;
	}
}
