/*
 * Reports the state of a data send: a status that is either Pending or Completed, and a URL at
 * which a pending status can be checked again.
 */
package com.calterex.internal.mesh.client.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

@ApiModel(description = "Response Object for Data send transaction api")
public class DataReceivedResponse extends CSRModelMessage {

    private StatusEnum status = null;
    /**
     * Stored as a plain String and not parsed as a URL; while null, the status_url key is omitted.
     */
    private String statusUrl = null;

    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("status")
    @ApiModelProperty(required = false, value = "Status of the request - Pending or Completed")
    public StatusEnum getStatus() {
        return status;
    }

    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("status_url")
    @ApiModelProperty(required = false, value = "Status check URL for pending responses.")
    public String getStatusUrl() {
        return statusUrl;
    }

    public void setStatus(StatusEnum status) {
        this.status = status;
    }

    public void setStatusUrl(String statusUrl) {
        this.statusUrl = statusUrl;
    }

    
    /**
     * Only two constants exist here, unlike the StatusEnum in ConfigParametersResponse, which also
     * has TimeOut; with Jackson's default settings a TimeOut value in this response fails to
     * deserialize.
     */
    public enum StatusEnum {
        Pending,
        Completed
    }

    @Override
    public String toString()  {
        StringBuilder sb = new StringBuilder();
        sb.append("class DataReceivedResponse {\n");

        sb.append("  status: ").append(status).append("\n");
        sb.append("  status_url: ").append(statusUrl).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}
