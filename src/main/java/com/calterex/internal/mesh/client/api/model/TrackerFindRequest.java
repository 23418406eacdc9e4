/*
 * Carries the single device ID sent as the body of a tracker find request; Jackson writes it under
 * the key AssetDeviceID.
 */
package com.calterex.internal.mesh.client.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

@ApiModel(description="Request Object for Find API for the Tracker model")
public class TrackerFindRequest extends CSRModelMessage 
{

	private Integer assetDeviceId = null;
	
	/**
	 * Prints only the field declared here, and an unset ID appears as the text null.
	 */
	@Override
	public String toString() 
	{
		StringBuilder sb = new StringBuilder();
		sb.append("class TrackerFindRequest {\n");
		sb.append("  AssetDeviceID: ").append(assetDeviceId).append("\n");
		sb.append("}\n");
		return sb.toString();
	}

	/**
	 * Device ID for this asset
	 * @return assetDeviceId
	 **/
	@JsonInclude(value = JsonInclude.Include.NON_NULL)@ JsonProperty("AssetDeviceID")
	@ApiModelProperty(required=true, value = "Device ID for this asset")
	public Integer getAssetDeviceId() {
		// Swagger marks this as required, but the class does not enforce it, and NON_NULL leaves a
		// null value out of the JSON.
		return assetDeviceId;
	}

	public void setAssetDeviceId(Integer assetDeviceId) {
		this.assetDeviceId = assetDeviceId;
	}

	

}
