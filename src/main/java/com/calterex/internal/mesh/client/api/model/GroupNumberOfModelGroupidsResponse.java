/*
 * Wraps the answer to a NumberOfModelGroupids call: a status, a URL for checking on a pending
 * request, and a list of GroupNumberOfModelGroupids entries. Jackson maps these to status,
 * status_url and number_of_model_groupids. It has the same shape as GroupModelGroupidResponse, but
 * it declares its own StatusEnum. The two enums are therefore separate types, and their values
 * cannot be assigned from one response to the other.
 */
package com.calterex.internal.mesh.client.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;

@ApiModel(description = "Response Object of NumberOfModelGroupids API for model Group")
public class GroupNumberOfModelGroupidsResponse
    extends CSRModelMessage
{
    
    /**
     * With Jackson's default enum handling, the constant names Pending, Completed and TimeOut are
     * the JSON values. Renaming a constant changes the wire format.
     */
    public enum StatusEnum{
        Pending, Completed, TimeOut,
    }    ;
    private StatusEnum status = null;
    /**
     * Null unless the reply includes status_url. Its description ties it to pending responses.
     */
    private String statusUrl = null;
    /**
     * Starts empty, not null. A new response writes number_of_model_groupids as [], because
     * NON_NULL only removes null, and code can add entries at once.
     */
    private List<GroupNumberOfModelGroupids> numberOfModelGroupids = new ArrayList<GroupNumberOfModelGroupids>();

    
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
     * The actual Group NumberOfModelGroupids response object
     * 
     * 
     * 
     * 
     * 
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("number_of_model_groupids")
    @ApiModelProperty(required = false, value = "The actual Group NumberOfModelGroupids response object")
    public List<GroupNumberOfModelGroupids> getNumberOfModelGroupids() {
        // Returns the stored list itself, not a copy, so changes made through it are seen by this
        // response.
        return numberOfModelGroupids;
    }
    
    /**
     * The actual Group NumberOfModelGroupids response object
     * 
     * 
     * 
     * 
     * 
     */
    public void setNumberOfModelGroupids(List<GroupNumberOfModelGroupids> numberOfModelGroupids) {
        // Setting null removes the key from the JSON and makes the getter return null.
        this.numberOfModelGroupids = numberOfModelGroupids;
    }

    @Override
    public String toString()  {
        StringBuilder sb = new StringBuilder();
        sb.append("class GroupNumberOfModelGroupidsResponse {\n");
        
        sb.append("  status: ").append(status).append("\n");
        sb.append("  status_url: ").append(statusUrl).append("\n");
        // Each entry in the list prints through its own multi-line toString, inside the list's
        // square brackets.
        sb.append("  number_of_model_groupids: ").append(numberOfModelGroupids).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}
