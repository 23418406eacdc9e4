/*
 * Request body for the SetModelGroupid call of the Group model. It holds a model number, a group
 * index, an instance and a group identifier. Jackson writes these as Model, GroupIndex, Instance
 * and GroupID, the same keys that GroupModelGroupid uses for results, which carry a DeviceID as
 * well. All four fields are marked required in the Swagger metadata.
 */
package com.calterex.internal.mesh.client.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

@ApiModel(description = "Request Object for SetModelGroupid API for the Group model")
public class GroupSetModelGroupidRequest
    extends CSRModelMessage
{
    
    /**
     * Every field starts as null, and nothing here enforces the required flags. Any field that is
     * never set is simply missing from the JSON because of NON_NULL.
     */
    private Integer model = null;
    private Integer groupIndex = null;
    private Integer instance = null;
    /**
     * This is stored as a boxed Integer. Any range limit on group identifiers is not checked in
     * this class.
     */
    private Integer groupId = null;

    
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

    
    /**
     * Index of the group
     * 
     * 
     * 
     * 
     * 
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("GroupIndex")
    @ApiModelProperty(required = true, value = "Index of the group")
    public Integer getGroupIndex() {
        // The JSON key is GroupIndex, spelled the same way as in GroupModelGroupid, so a value
        // read from a result can be passed straight back through setGroupIndex.
        return groupIndex;
    }
    
    /**
     * Index of the group
     * 
     * 
     * 
     * 
     * 
     */
    public void setGroupIndex(Integer groupIndex) {
        this.groupIndex = groupIndex;
    }

    
    /**
     * Instance of the group
     * 
     * 
     * 
     * 
     * 
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("Instance")
    @ApiModelProperty(required = true, value = "Instance of the group")
    public Integer getInstance() {
        return instance;
    }
    
    /**
     * Instance of the group
     * 
     * 
     * 
     * 
     * 
     */
    public void setInstance(Integer instance) {
        this.instance = instance;
    }

    
    /**
     * Group identifier
     * 
     * 
     * 
     * 
     * 
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("GroupID")
    @ApiModelProperty(required = true, value = "Group identifier")
    public Integer getGroupId() {
        return groupId;
    }
    
    /**
     * Group identifier
     * 
     * 
     * 
     * 
     * 
     */
    public void setGroupId(Integer groupId) {
        this.groupId = groupId;
    }

    @Override
    public String toString()  {
        StringBuilder sb = new StringBuilder();
        sb.append("class GroupSetModelGroupidRequest {\n");
        
        // Prints null for unset fields, which helps show which required values a request is
        // missing.
        sb.append("  Model: ").append(model).append("\n");
        sb.append("  GroupIndex: ").append(groupIndex).append("\n");
        sb.append("  Instance: ").append(instance).append("\n");
        sb.append("  GroupID: ").append(groupId).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}
