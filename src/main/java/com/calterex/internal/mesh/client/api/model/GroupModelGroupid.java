/*
 * Carries one entry of a Group ModelGroupid result: a model number, an index within that model, an
 * instance, a group identifier and the id of the responding device. Jackson reads and writes the
 * entry through the getters, under the keys Model, GroupIndex, Instance, GroupID and DeviceID.
 * Each getter's NON_NULL rule drops any field that is still null. GroupModelGroupidResponse holds
 * a list of these entries and prints each one through this class's toString.
 */
package com.calterex.internal.mesh.client.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

@ApiModel(description = "The actual Group ModelGroupid response object")
public class GroupModelGroupid
    extends CSRModelMessage
{
    
    /**
     * All five fields start as null and are optional in the Swagger metadata, so an entry that a
     * device filled in only partly lacks those keys in the JSON.
     */
    private Integer model = null;
    private Integer groupIndex = null;
    private Integer instance = null;
    private Integer groupId = null;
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
     * Index of the GroupID in this model
     * 
     * 
     * 
     * 
     * 
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("GroupIndex")
    @ApiModelProperty(required = false, value = "Index of the GroupID in this model")
    public Integer getGroupIndex() {
        return groupIndex;
    }
    
    /**
     * Index of the GroupID in this model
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
    @ApiModelProperty(required = false, value = "Instance of the group")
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
    @ApiModelProperty(required = false, value = "Group identifier")
    public Integer getGroupId() {
        // The JSON key is GroupID with a capital ID, not groupId. Changing the JsonProperty value
        // would stop payloads that use GroupID from binding to this field.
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
        // Uses the same DeviceID key as GroupNumberOfModelGroupids, so both kinds of result name
        // the responding device the same way.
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
        sb.append("class GroupModelGroupid {\n");
        
        // Prints the fields in declaration order under their JSON names, with null for unset
        // values. Each line ends in a newline, so entries printed from inside a list each span
        // several lines.
        sb.append("  Model: ").append(model).append("\n");
        sb.append("  GroupIndex: ").append(groupIndex).append("\n");
        sb.append("  Instance: ").append(instance).append("\n");
        sb.append("  GroupID: ").append(groupId).append("\n");
        sb.append("  DeviceID: ").append(deviceId).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}
