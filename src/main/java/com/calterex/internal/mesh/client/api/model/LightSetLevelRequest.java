/*
 * Request body for the SetLevel call of the Light model. It carries only a light level, written as
 * the JSON key Level and left out while it is null.
 */
package com.calterex.internal.mesh.client.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

@ApiModel(description = "Request Object for SetLevel API for the Light model")
public class LightSetLevelRequest
    extends CSRModelMessage
{
    
    /**
     * Starts as null. A request with no level set sends an object without the Level key, even
     * though Swagger marks Level as required.
     */
    private Integer level = null;

    
    /**
     * Light level
     * 
     * 
     * 
     * 
     * 
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("Level")
    @ApiModelProperty(required = true, value = "Light level")
    public Integer getLevel() {
        return level;
    }
    
    /**
     * Light level
     * 
     * 
     * 
     * 
     * 
     */
    public void setLevel(Integer level) {
        this.level = level;
    }

    @Override
    public String toString()  {
        StringBuilder sb = new StringBuilder();
        sb.append("class LightSetLevelRequest {\n");
        
        // A null level prints as null.
        sb.append("  Level: ").append(level).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}
