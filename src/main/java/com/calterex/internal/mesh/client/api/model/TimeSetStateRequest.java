/*
 * Carries the single interval value sent to set how often time is broadcast, written by Jackson
 * under the Interval key.
 */
package com.calterex.internal.mesh.client.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonInclude.Include;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

/**
 * Request Object for SetState API for the Time model
 **/
@ApiModel(description = "Request Object for SetState API for the Time model")
public class TimeSetStateRequest extends CSRModelMessage {

    /**
     * Boxed and null by default, so a request built without setInterval serializes as an empty
     * object. The required flag on the getter is not checked by this class.
     */
    private Integer interval = null;

    @Override
    public String toString() {
        return "class TimeSetStateRequest {\n" + "  Interval: " + interval + "\n" + "}\n";
    }

    @JsonInclude(Include.NON_NULL)
    @JsonProperty("Interval")
    @ApiModelProperty(required = true, value = "Interval between time broadcasts")
    public Integer getInterval() {
        return interval;
    }

    public void setInterval(Integer interval) {
        this.interval = interval;
    }
}
