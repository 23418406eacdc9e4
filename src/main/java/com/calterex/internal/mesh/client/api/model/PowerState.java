/*
 * Describes one device's reported power state together with the device id, and PowerStateResponse
 * collects these in its state list. Both fields start null and stay out of the JSON until set,
 * because each getter uses NON_NULL inclusion.
 */
package com.calterex.internal.mesh.client.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

@ApiModel(description = "The actual Power State response object")
public class PowerState extends CSRModelMessage {

    @Override
    public String toString()  {
      StringBuilder sb = new StringBuilder();
      sb.append("class PowerState {\n");
      sb.append("  State: ").append(state).append("\n");
      sb.append("  DeviceID: ").append(deviceId).append("\n");
      sb.append("}\n");
      return sb.toString();
    }
  
      private StateEnum state = null;
      private Integer deviceId = null;

      @JsonInclude(value = JsonInclude.Include.NON_NULL)
       @JsonProperty("DeviceID")
                @ApiModelProperty(required = false, value = "Id of the responding device")
      public Integer getDeviceId()  {
        return deviceId;
      }
      @JsonInclude(value = JsonInclude.Include.NON_NULL)
       @JsonProperty("State")
                @ApiModelProperty(required = false, value = "Power state")
      public StateEnum getState()  {
        return state;
      }
      public void setDeviceId(Integer deviceId) {
        this.deviceId = deviceId;
      }
      public void setState(StateEnum state) {
        this.state = state;
      }
    
  
    
    /**
     * Has the same constant names in the same order as PowerSetStateRequest.StateEnum, so name()
     * and ordinal() line up between the two; adding a constant to only one of them breaks that
     * match.
     */
    public static enum StateEnum {
         Off,  On,  Standby,  OnFromStandby, 
    };
}
