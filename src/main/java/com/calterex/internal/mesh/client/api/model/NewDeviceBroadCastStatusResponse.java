/*
 * Reports how association of a newly broadcast device is going, through the flow state, a list of
 * ErrorInfo entries and a timestamp for that state. Jackson writes them as assoc_flow_state,
 * error_codes and timestamp, skipping null values, and toString prints all three.
 */
package com.calterex.internal.mesh.client.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * Response object for a new device broadcast
 */
@ApiModel(description = "Response Object new device broadcast")

public class NewDeviceBroadCastStatusResponse extends CSRModelMessage {

    private AssocFlowStateEnum assocFlowState = null;
    /**
     * Starts empty rather than null, so error_codes is written as an empty array even when the
     * state is not failed; nothing in this class ties the list's contents to the state.
     */
    private List<ErrorInfo> errorCodes = new ArrayList<ErrorInfo>();
    /**
     * Held as a 32-bit Integer, so values outside that range cannot be stored; this class does not
     * fix the time unit.
     */
    private Integer timestamp = null;

    /**
     *MASP Association flow state.
     */
    @ApiModelProperty(required = false, value = "MASP Association flow state.")
    @JsonProperty("assoc_flow_state")
    @JsonInclude(JsonInclude.Include.NON_NULL)

    public AssocFlowStateEnum getAssocFlowState() {
        return assocFlowState;
    }
    /**
     *If association state is failed, additional information in the form of errors (error codes with corresponding error messages) is provided.
     */
    @ApiModelProperty(required = false, value = "If association state is failed, additional information in the form of errors (error codes with corresponding error messages) is provided.")
    @JsonProperty("error_codes")
    @JsonInclude(JsonInclude.Include.NON_NULL)

    public List<ErrorInfo> getErrorCodes() {
        return errorCodes;
    }
    /**
     *UTC timestamp of occurrence of state
     */
    @ApiModelProperty(required = false, value = "UTC timestamp of occurrence of state")
    @JsonProperty("timestamp")
    @JsonInclude(JsonInclude.Include.NON_NULL)

    public Integer getTimestamp() {
        return timestamp;
    }
    public void setAssocFlowState(AssocFlowStateEnum assocFlowState) {
        this.assocFlowState = assocFlowState;
    }
    public void setErrorCodes(List<ErrorInfo> errorCodes) {
        this.errorCodes = errorCodes;
    }
    public void setTimestamp(Integer timestamp) {
        this.timestamp = timestamp;
    }


    /**
     * The constant names are the JSON values, written in lower case with underscores such as
     * in_progress, so renaming a constant changes what is sent and read.
     */
    public static enum AssocFlowStateEnum{
        not_started, initiated, in_progress, complete, failed};

    @Override
    public String toString()  {
      StringBuilder sb = new StringBuilder();
      sb.append("class NewDeviceBroadCastStatusResponse {\n");

      sb.append("  assoc_flow_state: ").append(assocFlowState).append("\n");
      sb.append("  error_codes: ").append(errorCodes).append("\n");
      sb.append("  timestamp: ").append(timestamp).append("\n");
      sb.append("}\n");
      return sb.toString();
    }
}
