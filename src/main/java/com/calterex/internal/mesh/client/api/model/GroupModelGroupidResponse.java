/*
 * Wraps the answer to a ModelGroupid call: a status, a URL for checking on a pending request, and
 * a list of GroupModelGroupid entries. Jackson maps these to the keys status, status_url and
 * model_groupid. A caller reads the status and URL together with the list to tell whether the
 * result is final.
 */
package com.calterex.internal.mesh.client.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;

@ApiModel(description = "Response Object of ModelGroupid API for model Group")
public class GroupModelGroupidResponse
    extends CSRModelMessage
{
    
    /**
     * With Jackson's default enum handling, the constant names Pending, Completed and TimeOut are
     * the JSON values themselves. Renaming a constant changes what is written and what is
     * accepted.
     */
    public enum StatusEnum{
        Pending, Completed, TimeOut,
    }    ;
    private StatusEnum status = null;
    private String statusUrl = null;
    /**
     * Starts as an empty list rather than null. A fresh response therefore writes model_groupid as
     * [], because NON_NULL removes null values but not empty ones, and callers can add entries
     * without a null check.
     */
    private List<GroupModelGroupid> modelGroupid = new ArrayList<GroupModelGroupid>();

    
    /**
     * Status of the request - Pending,Completed or TimeOut
     * 
     * 
     * 
     * 
     * 
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("status")
    @ApiModelProperty(required = false, value = "Status of the request - Pending,Completed or TimeOut")
    public StatusEnum getStatus() {
        return status;
    }
    
    /**
     * Status of the request - Pending,Completed or TimeOut
     * 
     * 
     * 
     * 
     * 
     */
    public void setStatus(StatusEnum status) {
        this.status = status;
    }

    
    /**
     * Status check URL for pending responses.
     * 
     * 
     * 
     * 
     * 
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("status_url")
    @ApiModelProperty(required = false, value = "Status check URL for pending responses.")
    public String getStatusUrl() {
        return statusUrl;
    }
    
    /**
     * Status check URL for pending responses.
     * 
     * 
     * 
     * 
     * 
     */
    public void setStatusUrl(String statusUrl) {
        this.statusUrl = statusUrl;
    }

    
    /**
     * The actual Group ModelGroupid response object
     * 
     * 
     * 
     * 
     * 
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("model_groupid")
    @ApiModelProperty(required = false, value = "The actual Group ModelGroupid response object")
    public List<GroupModelGroupid> getModelGroupid() {
        // Returns the stored list itself, so adding to or removing from it changes this response.
        return modelGroupid;
    }
    
    /**
     * The actual Group ModelGroupid response object
     * 
     * 
     * 
     * 
     * 
     */
    public void setModelGroupid(List<GroupModelGroupid> modelGroupid) {
        // Setting null makes the getter return null and removes model_groupid from the JSON.
        this.modelGroupid = modelGroupid;
    }

    @Override
    public String toString()  {
        StringBuilder sb = new StringBuilder();
        sb.append("class GroupModelGroupidResponse {\n");
        
        sb.append("  status: ").append(status).append("\n");
        sb.append("  status_url: ").append(statusUrl).append("\n");
        // Appending the list calls its toString, which prints each entry's multi-line toString
        // inside square brackets and separates the entries with commas.
        sb.append("  model_groupid: ").append(modelGroupid).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}
