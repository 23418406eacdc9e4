/*
 * Holds the one Model number that a caller sets before Jackson writes the request as JSON. The
 * getter's annotations name the key Model and leave it out while it is null.
 */
package com.calterex.internal.mesh.client.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

@ApiModel(description = "Request Object for GetNumberOfModelGroupids API for the Group model")
public class GroupGetNumberOfModelGroupidsRequest
    extends CSRModelMessage
{
    
    /**
     * Starts as null. A request built without setModel is written with no Model key, even though
     * the Swagger metadata marks the field required; nothing in this class checks it.
     */
    private Integer model = null;

    
    /**
     * Model number
     * 
     * 
     * 
     * 
     * 
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("Model")
    @ApiModelProperty(required = true, value = "Model number")
    public Integer getModel() {
        return model;
    }
    
    /**
     * Model number
     * 
     * 
     * 
     * 
     * 
     */
    public void setModel(Integer model) {
        this.model = model;
    }

    @Override
    public String toString()  {
        StringBuilder sb = new StringBuilder();
        sb.append("class GroupGetNumberOfModelGroupidsRequest {\n");
        
        // An unset model is printed as the text null, so toString works on a request that has not
        // been filled in.
        sb.append("  Model: ").append(model).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}
