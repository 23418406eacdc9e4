/*
 * Wraps the answer to a tuning acknowledge-config request: a status, a status URL for pending
 * requests, and the TuningAckConfig entries received. Jackson writes these under status,
 * status_url and ack_config, and leaves out null ones.
 */
package com.calterex.internal.mesh.client.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * TuningAckConfigResponse
 */
@ApiModel(description = "Response Object of AckConfig API for model Tuning")
public class TuningAckConfigResponse extends CSRModelMessage {
	/**
	 * Has the same three states as the other response types, but each type has its own nested
	 * enum, so the values are not interchangeable between classes in Java even though the JSON
	 * text is identical.
	 */
	public enum StatusEnum {
		Pending,
		
		Completed,
		
		TimeOut
	}

	private StatusEnum status = null;
	private String statusUrl = null;
	/**
	 * Starts empty, so a response with no acknowledgements still serializes ack_config as [].
	 */
	private List<TuningAckConfig> ackConfig = new ArrayList<TuningAckConfig>();
	 @Override
	public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class TuningAckConfigResponse {\n");
    sb.append("  status: ").append(status).append("\n");
    sb.append("  status_url: ").append(statusUrl).append("\n");
    sb.append("  ack_config: ").append(ackConfig).append("\n");
    sb.append("}\n");
    return sb.toString();
  }

  
  /**
   * The actual Tuning AckConfig response object
   * @return ackConfig
  **/
 @JsonInclude(value = JsonInclude.Include.NON_NULL)@ JsonProperty("ack_config")
  @ApiModelProperty(required=false, value = "The actual Tuning AckConfig response object")
  public List<TuningAckConfig> getAckConfig() {
    // Hands back the live list, so callers that add to it change this response.
    return ackConfig;
  }

  
  /**
   * Status of the request - Pending,Completed or TimeOut
   * @return status
  **/
 @JsonInclude(value = JsonInclude.Include.NON_NULL)@ JsonProperty("status")
  @ApiModelProperty(required=false, value = "Status of the request - Pending,Completed or TimeOut")
  public StatusEnum getStatus() {
    return status;
  }

  
  /**
   * Status check URL for pending responses.
   * @return statusUrl
  **/
 @JsonInclude(value = JsonInclude.Include.NON_NULL)@ JsonProperty("status_url")
  @ApiModelProperty(required=false, value = "Status check URL for pending responses.")
  public String getStatusUrl() {
    return statusUrl;
  }


/**
 * Replaces the list reference without copying; null removes ack_config from the output.
 */
public void setAckConfig(List<TuningAckConfig> ackConfig) {
	this.ackConfig = ackConfig;
}


public void setStatus(StatusEnum status) {
	this.status = status;
}


public void setStatusUrl(String statusUrl) {
	this.statusUrl = statusUrl;
}

}
