/*
 * Reports one device's attention state: whether it is attracting attention, for how long, and
 * which device replied. Jackson maps the three fields to AttractAttention, Duration and DeviceID
 * and leaves null fields out of written JSON. Instances fill the state list of
 * AttentionStateResponse.
 */
package com.calterex.internal.mesh.client.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

/**
The actual Attention State response object
**/
@ApiModel(description = "The actual Attention State response object")
public class AttentionState extends CSRModelMessage  {
  
  /**
   * This enum is a separate type from the one in AttentionSetStateRequest even though the
   * constants match, so copying a request value into a state needs a conversion such as valueOf on
   * the constant's name.
   */
  public enum AttractAttentionEnum {
     False, True 
  };
  // Enable or disable attracting of attention
  private AttractAttentionEnum attractAttention = null;
  // DeviceID of responder
  private Integer deviceId = null;
  // Duration for attracting attention
  private Integer duration = null;
  

  /**
   * Enable or disable attracting of attention
   **/
  @ApiModelProperty(required = false, value = "Enable or disable attracting of attention")
  @JsonProperty("AttractAttention")
  @JsonInclude(JsonInclude.Include.NON_NULL)
  public AttractAttentionEnum getAttractAttention() {
    return attractAttention;
  }
  public void setAttractAttention(AttractAttentionEnum attractAttention) {
    this.attractAttention = attractAttention;
  }

  /**
   * Id of the responding device
   **/
  @ApiModelProperty(required = false, value = "Id of the responding device")
  @JsonProperty("DeviceID")
  @JsonInclude(JsonInclude.Include.NON_NULL)
  public Integer getDeviceId() {
    // Null when the reply had no DeviceID key.
    return deviceId;
  }
  public void setDeviceId(Integer deviceId) {
    this.deviceId = deviceId;
  }

  /**
   * Duration for attracting attention
   **/
  @ApiModelProperty(required = false, value = "Duration for attracting attention")
  @JsonProperty("Duration")
  @JsonInclude(JsonInclude.Include.NON_NULL)
  public Integer getDuration() {
    return duration;
  }
  public void setDuration(Integer duration) {
    this.duration = duration;
  }
  

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class AttentionState {\n");
    
    // Prints AttractAttention, Duration and DeviceID in that order, with a null field shown as the
    // text null.
    sb.append("  AttractAttention: ").append(attractAttention).append("\n");
    sb.append("  Duration: ").append(duration).append("\n");
    sb.append("  DeviceID: ").append(deviceId).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
