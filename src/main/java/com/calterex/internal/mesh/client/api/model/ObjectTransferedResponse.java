/*
 * Wraps the result of an object transfer request: a request status, a URL to poll while it is
 * pending, and a list of ObjectTransfer entries, one per device. Jackson writes these as status,
 * status_url and transfer, omitting the status and URL while they are null.
 */
package com.calterex.internal.mesh.client.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * ObjectTransferedResponse for ObjectTransfer Model
 */
@ApiModel(description = "Response Object for Object Transfer transaction api")

public class ObjectTransferedResponse extends CSRModelMessage {

    private StatusEnum status = null;
    private String statusUrl = null;
    /**
     * Starts as an empty list, so transfer is written as an empty array until entries are added
     * through getTransfer or the list is replaced by setTransfer.
     */
    private List<ObjectTransfer> transfer = new ArrayList<ObjectTransfer>();
    
    /**
     *Status of the request - Pending or Completed
     */
    @ApiModelProperty(required = false, value = "Status of the request - Pending or Completed")
    @JsonProperty("status")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public StatusEnum getStatus() {
        return status;
    }
    /**
     *Status check URL for pending responses.
     */
    @ApiModelProperty(required = false, value = "Status check URL for pending responses.")
    @JsonProperty("status_url")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public String getStatusUrl() {
        return statusUrl;
    }
    /**
     *The actual Object Transfer response object
     */
    @ApiModelProperty(required = false, value = "The actual Object Transfer response object")
    @JsonProperty("transfer")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public List<ObjectTransfer> getTransfer() {
        return transfer;
    }
    public void setStatus(StatusEnum status) {
        this.status = status;
    }
    public void setStatusUrl(String statusUrl) {
        this.statusUrl = statusUrl;
    }
    public void setTransfer(List<ObjectTransfer> transfer) {
        this.transfer = transfer;
    }


    /**
     * Has three constants, including TimeOut, and Jackson maps the status text to one of these
     * names exactly.
     */
    public static enum StatusEnum{
        Pending, Completed, TimeOut};

  
    @Override
    public String toString()  {
      StringBuilder sb = new StringBuilder();
      sb.append("class ObjectTransferedResponse {\n");
      
      sb.append("  status: ").append(status).append("\n");
      sb.append("  status_url: ").append(statusUrl).append("\n");
      // Each entry prints through ObjectTransfer.toString, so one device gives transfer: [class
      // ObjectTransfer { ... }] across several lines.
      sb.append("  transfer: ").append(transfer).append("\n");
      sb.append("}\n");
      return sb.toString();
    }
}
