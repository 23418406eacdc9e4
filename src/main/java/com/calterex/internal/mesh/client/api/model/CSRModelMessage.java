package com.calterex.internal.mesh.client.api.model;

import com.calterex.internal.mesh.client.impl.ModelMetaInfo;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.wordnik.swagger.annotations.ApiModelProperty;

/**
 * Base of all model messages. Both names are looked up from the runtime subclass's simple name, so
 * renaming a subclass changes the messagename and modelname it sends.
 */
public class CSRModelMessage {

	/**
	 * Message to fetch. The Message field is a string that determines the
	 * Message Name that can be returned in the corresponding CSR_MESH_MESSAGE
	 * message.
	 * 
	 * @return messageName
	 */
	@ApiModelProperty(required = true, value = "Message to fetch. The Message field is a string that determines the Message Name that can be returned in the corresponding CSR_MESH_MESSAGE message.")
	@JsonProperty("messagename")
	public String getMessageName() {
		// There is no backing field or setter; the value is derived on each call.
		return ModelMetaInfo.getMessageName(getClass().getSimpleName());
	}

	/**
	 * Model to fetch. The Model field is a string that determines the Model
	 * Name that can be returned in the corresponding CSR_MESH_MESSAGE message.
	 * 
	 * @return modelName
	 */
	@ApiModelProperty(required = true, value = "Model to fetch. The Model field is a string that determines the Model Name that can be returned in the corresponding CSR_MESH_MESSAGE message.")
	@JsonProperty("modelname")
	public String getModelName() {
		return ModelMetaInfo.getModelName(getClass().getSimpleName());
	}
}
