/*
 * Carries the single power state to apply in a Power SetState request; Jackson writes it under the
 * key State and omits it while it is null.
 */
package com.calterex.internal.mesh.client.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

@ApiModel(description = "Request Object for SetState API for the Power model")
public class PowerSetStateRequest extends CSRModelMessage {

    @Override
    public String toString()  {
      StringBuilder sb = new StringBuilder();
      sb.append("class PowerSetStateRequest {\n");
      sb.append("  State: ").append(state).append("\n");
      sb.append("}\n");
      return sb.toString();
    }
  
      private StateEnum state = null;

      @JsonInclude(value = JsonInclude.Include.NON_NULL)
       @JsonProperty("State")
                @ApiModelProperty(required = true, value = "State to set")
      public StateEnum getState()  {
        return state;
      }
      public void setState(StateEnum state) {
        this.state = state;
      }
    
  
    
    /**
     * Distinct from PowerState.StateEnum although it lists the same four constants, so a reported
     * state must be converted by name before it can be set here.
     */
    public static enum StateEnum {
         Off,  On,  Standby,  OnFromStandby, 
    };
}
