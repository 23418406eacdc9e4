/*
 * Carries one entry of a Group NumberOfModelGroupids result: a model number, how many groups that
 * model has, and the device that answered. Jackson maps the fields to Model, NumGroups and
 * DeviceID through the getters and leaves out any that are null.
 * GroupNumberOfModelGroupidsResponse collects these entries in a list, one per reply.
 */
package com.calterex.internal.mesh.client.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

@ApiModel(description = "The actual Group NumberOfModelGroupids response object")
public class GroupNumberOfModelGroupids
    extends CSRModelMessage
{
    
    private Integer model = null;
    /**
     * A boxed Integer, so a count that a device left out stays null and is not mistaken for a
     * count of zero. For example, a missing NumGroups key reads back as null, not 0.
     */
    private Integer numGroups = null;
    private Integer deviceId = null;

    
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
    @ApiModelProperty(required = false, value = "Model number")
    public Integer getModel() {
        // Along with DeviceID, this tells apart entries that come from different devices for the
        // same request.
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

    
    /**
     * Number of model groups
     * 
     * 
     * 
     * 
     * 
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("NumGroups")
    @ApiModelProperty(required = false, value = "Number of model groups")
    public Integer getNumGroups() {
        return numGroups;
    }
    
    /**
     * Number of model groups
     * 
     * 
     * 
     * 
     * 
     */
    public void setNumGroups(Integer numGroups) {
        this.numGroups = numGroups;
    }

    
    /**
     * Id of the responding device
     * 
     * 
     * 
     * 
     * 
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("DeviceID")
    @ApiModelProperty(required = false, value = "Id of the responding device")
    public Integer getDeviceId() {
        return deviceId;
    }
    
    /**
     * Id of the responding device
     * 
     * 
     * 
     * 
     * 
     */
    public void setDeviceId(Integer deviceId) {
        this.deviceId = deviceId;
    }

    @Override
    public String toString()  {
        StringBuilder sb = new StringBuilder();
        sb.append("class GroupNumberOfModelGroupids {\n");
        
        // Unset fields print as null, so the output shows which keys a reply lacked.
        sb.append("  Model: ").append(model).append("\n");
        sb.append("  NumGroups: ").append(numGroups).append("\n");
        sb.append("  DeviceID: ").append(deviceId).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}
