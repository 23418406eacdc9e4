/*
 * Requests that a device start or stop attracting attention for a given duration. The request
 * holds a two-value enum and a nullable Integer, which Jackson binds to AttractAttention and
 * Duration. Both are flagged required only in the Swagger metadata, and a null field is dropped
 * from serialized JSON.
 */
package com.calterex.internal.mesh.client.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

/**
Request Object for SetState API for the Attention model
**/
@ApiModel(description = "Request Object for SetState API for the Attention model")
public class AttentionSetStateRequest extends CSRModelMessage  {
  
  /**
   * By default Jackson writes an enum by its constant name, so the JSON carries the strings False
   * and True rather than JSON booleans.
   */
  public enum AttractAttentionEnum {
     False, True 
  };
  // Attract attention
  private AttractAttentionEnum attractAttention = null;
  // Duration for attracting attention
  private Integer duration = null;
  

  /**
   * Attract attention
   **/
  @ApiModelProperty(required = true, value = "Attract attention")
  @JsonProperty("AttractAttention")
  @JsonInclude(JsonInclude.Include.NON_NULL)
  public AttractAttentionEnum getAttractAttention() {
    return attractAttention;
  }
  public void setAttractAttention(AttractAttentionEnum attractAttention) {
    this.attractAttention = attractAttention;
  }

  /**
   * Duration for attracting attention
   **/
  @ApiModelProperty(required = true, value = "Duration for attracting attention")
  @JsonProperty("Duration")
  @JsonInclude(JsonInclude.Include.NON_NULL)
  public Integer getDuration() {
    // No unit or range is enforced here; the value goes out exactly as set.
    return duration;
  }
  public void setDuration(Integer duration) {
    this.duration = duration;
  }
  

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class AttentionSetStateRequest {\n");
    
    sb.append("  AttractAttention: ").append(attractAttention).append("\n");
    sb.append("  Duration: ").append(duration).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
