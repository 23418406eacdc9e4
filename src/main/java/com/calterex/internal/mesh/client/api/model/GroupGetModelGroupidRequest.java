/*
 * Request body for the Group model's GetModelGroupid call, giving a model number and a group index
 * as the JSON properties Model and GroupIndex.
 */
package com.calterex.internal.mesh.client.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

/**
 * Request Object for GetModelGroupid API for the Group model
 **/
@ApiModel(description = "Request Object for GetModelGroupid API for the Group model")
public class GroupGetModelGroupidRequest extends CSRModelMessage {

	/**
	 * Both fields start null. Although the API model marks them required, NON_NULL leaves them out
	 * of the JSON until they are set.
	 */
	private Integer model = null;
	private Integer groupIndex = null;

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("class GroupGetModelGroupidRequest {\n");

		// The labels reuse the capitalised JSON names Model and GroupIndex.
		sb.append("  Model: ").append(model).append("\n");
		sb.append("  GroupIndex: ").append(groupIndex).append("\n");
		sb.append("}\n");
		return sb.toString();
	}

	/**
	 * Index of the group
	 **/
	@JsonInclude(value = JsonInclude.Include.NON_NULL)
	@JsonProperty("GroupIndex")
	@ApiModelProperty(required = true, value = "Index of the group")
	public Integer getGroupIndex() {
		return groupIndex;
	}

	/**
	 * Model number
	 **/
	@JsonInclude(value = JsonInclude.Include.NON_NULL)
	@JsonProperty("Model")
	@ApiModelProperty(required = true, value = "Model number")
	public Integer getModel() {
		return model;
	}

	public void setGroupIndex(Integer groupIndex) {
		this.groupIndex = groupIndex;
	}

	public void setModel(Integer model) {
		this.model = model;
	}
}
