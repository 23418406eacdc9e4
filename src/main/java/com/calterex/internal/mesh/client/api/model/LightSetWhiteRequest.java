/*
 * Carries the level and duration of a SetWhite call as a mutable bean that Jackson turns into JSON
 * through its annotated getters, using the names Level and Duration. Both values start as null,
 * and NON_NULL leaves a null value out of the JSON.
 */
package com.calterex.internal.mesh.client.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

/**
 * Request object for SetWhite api for LightModel
 */
@ApiModel(description = "Request Object for SetWhite API for the Light model")

public class LightSetWhiteRequest extends CSRModelMessage {

    /**
     * Both fields stay null until a setter runs; the required flags on the getters are only
     * Swagger metadata, and nothing in this class checks them.
     */
    private Integer level = null;
    private Integer duration = null;
    
    /**
     *Time before light reaches desired level
     */
    @ApiModelProperty(required = true, value = "Time before light reaches desired level")
    @JsonProperty("Duration")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public Integer getDuration() {
        return duration;
    }
    /**
     *White level
     */
    @ApiModelProperty(required = true, value = "White level")
    @JsonProperty("Level")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public Integer getLevel() {
        return level;
    }
    public void setDuration(Integer duration) {
        this.duration = duration;
    }
    public void setLevel(Integer level) {
        this.level = level;
    }

  
    @Override
    public String toString()  {
      StringBuilder sb = new StringBuilder();
      sb.append("class LightSetWhiteRequest {\n");
      
      sb.append("  Level: ").append(level).append("\n");
      sb.append("  Duration: ").append(duration).append("\n");
      sb.append("}\n");
      return sb.toString();
    }
}
