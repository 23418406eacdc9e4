/*
 * Wraps the answer to a sensor value request: a status of Pending, Completed or TimeOut, a URL for
 * checking a pending request, and the list of SensorValue readings. Jackson writes these under
 * status, status_url and value, leaving out null fields.
 */
package com.calterex.internal.mesh.client.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonInclude.Include;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * Response Object of Value API for model Sensor
 **/
@ApiModel(description = "Response Object of Value API for model Sensor")
public class SensorValueResponse extends CSRModelMessage {

    /**
     * A separate type from the StatusEnum of TimeStateResponse, though the constants match.
     * Jackson uses the constant names, so the JSON holds Pending, Completed or TimeOut with that
     * exact casing.
     */
    public enum StatusEnum {
        Pending, Completed, TimeOut
    };
    private StatusEnum status = null;
    private String statusUrl = null;
    /**
     * Starts empty and is returned and replaced by reference, so callers can append readings
     * directly to the list from getValue.
     */
    private List<SensorValue> values = new ArrayList<SensorValue>();

    @Override
    public String toString() {
        return "class SensorValueResponse {\n" + "  status: " + status + "\n" + "  status_url: " + statusUrl + "\n" + "  value: " + values + "\n" + "}\n";
    }

    @JsonInclude(Include.NON_NULL)
    @JsonProperty("status")
    @ApiModelProperty(required = false, value = "Status of the request - Pending,Completed or TimeOut")
    public StatusEnum getStatus() {
        return status;
    }

    @JsonInclude(Include.NON_NULL)
    @JsonProperty("status_url")
    @ApiModelProperty(required = false, value = "Status check URL for pending responses.")
    public String getStatusUrl() {
        return statusUrl;
    }

    @JsonInclude(Include.NON_NULL)
    @JsonProperty("value")
    @ApiModelProperty(required = false, value = "The actual Sensor Value response object")
    public List<SensorValue> getValue() {
        return values;
    }

    public void setStatus(StatusEnum status) {
        this.status = status;
    }

    public void setStatusUrl(String statusUrl) {
        this.statusUrl = statusUrl;
    }

    public void setValue(List<SensorValue> values) {
        this.values = values;
    }
}
