package com.calterex.internal.mesh.client.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * Envelope for the Types call. Each entry in types describes one responding device. status_url and
 * status are not cross-checked.
 */
@ApiModel(description = "Response Object of Types API for model Beacon")
public class BeaconTypesResponse extends CSRModelMessage{
  
  /**
   * Status of the request - Pending,Completed or TimeOut 
   **/
  private StatusEnum status = null;
  
  /**
   * Status check URL for pending responses. 
   **/
  private String statusUrl = null;
  
  /**
   * The actual Beacon Types response object 
   **/
  private List<BeaconTypes> types = new ArrayList<BeaconTypes>();
  
  /**
   * Status of the request - Pending,Completed or TimeOut
   **/
  public enum StatusEnum {
    
    /**
     * Serialized by constant name, and distinct from the StatusEnum in the other responses.
     */
    Pending, Completed, TimeOut,
  };
  

  
  /**
   * Status of the request - Pending,Completed or TimeOut
   **/
  @JsonProperty("status")
  @ApiModelProperty(required = false, value = "Status of the request - Pending,Completed or TimeOut")
  @JsonInclude(JsonInclude.Include.NON_NULL)
  public StatusEnum getStatus() {
    return status;
  }
  
  /**
   * Status check URL for pending responses.
   **/
  @JsonProperty("status_url")
  @ApiModelProperty(required = false, value = "Status check URL for pending responses.")
  @JsonInclude(JsonInclude.Include.NON_NULL)
  public String getStatusUrl() {
    return statusUrl;
  }
  
  /**
   * The actual Beacon Types response object
   **/
  @JsonProperty("types")
  @ApiModelProperty(required = false, value = "The actual Beacon Types response object")
  @JsonInclude(JsonInclude.Include.NON_NULL)
  public List<BeaconTypes> getTypes() {
    // Returns the live list. It starts empty, so an unset response writes "types": [].
    return types;
  }

  public void setStatus(StatusEnum status) {
    this.status = status;
  }

  public void setStatusUrl(String statusUrl) {
    this.statusUrl = statusUrl;
  }

  public void setTypes(List<BeaconTypes> types) {
    // Stores the reference as given. Null makes NON_NULL omit the key.
    this.types = types;
  }

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class BeaconTypesResponse {\n");
    
    sb.append("  status: ").append(status).append("\n");
    sb.append("  status_url: ").append(statusUrl).append("\n");
    sb.append("  types: ").append(types).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
