/*
 * Wraps the outcome of a Config parameters request: a status from StatusEnum, an optional status
 * URL and a list of ConfigParameters entries. Jackson maps it through the annotated getters and
 * omits status and status_url while they are null.
 */
package com.calterex.internal.mesh.client.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;

@ApiModel(description = "Response Object of Parameters API for model Config")
public class ConfigParametersResponse extends CSRModelMessage {

    private StatusEnum status = null;
    private String statusUrl = null;
    /**
     * Starts as an empty list, so it is serialized as [] rather than omitted unless
     * setParameters(null) is called; the getter returns this same list, so adding to it changes
     * the response.
     */
    private List<ConfigParameters> parameters = new ArrayList();


    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("parameters")
    @ApiModelProperty(required = false, value = "The actual Config Parameters response object")
    public List<ConfigParameters> getParameters() {
        return parameters;
    }

    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("status")
    @ApiModelProperty(required = false, value = "Status of the request - Pending,Completed or TimeOut")
    public StatusEnum getStatus() {
        return status;
    }

    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("status_url")
    @ApiModelProperty(required = false, value = "Status check URL for pending responses.")
    public String getStatusUrl() {
        return statusUrl;
    }

    public void setParameters(List<ConfigParameters> parameters) {
        this.parameters = parameters;
    }

    public void setStatus(StatusEnum status) {
        this.status = status;
    }

    public void setStatusUrl(String statusUrl) {
        this.statusUrl = statusUrl;
    }

    
    /**
     * Jackson writes and reads these by constant name, so the JSON must match the spelling and
     * case exactly, for example "TimeOut".
     */
    public enum StatusEnum {
        Pending,
        Completed,
        TimeOut,
    }

    @Override
    public String toString()  {
        StringBuilder sb = new StringBuilder();
        sb.append("class ConfigParametersResponse {\n");

        sb.append("  status: ").append(status).append("\n");
        sb.append("  status_url: ").append(statusUrl).append("\n");
        // Appending the list calls each ConfigParameters.toString, so every entry appears as its
        // own multi-line block inside the brackets.
        sb.append("  parameters: ").append(parameters).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}
