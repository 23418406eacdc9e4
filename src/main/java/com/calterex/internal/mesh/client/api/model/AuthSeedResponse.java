/*
 * Carries one auth_seed string, documented as a Base64-encoded 128-bit random value, which Jackson
 * binds through its getter. Unlike the model message types, it has no base message class and no
 * NON_NULL rule, so how a null seed is written depends on the mapper's own inclusion setting.
 */
package com.calterex.internal.mesh.client.api.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

/**
Auth Seed Object.
**/
@ApiModel(description = "Auth Seed Object.")
public class AuthSeedResponse {
  
   private String authSeed = null;

  /**
   * Base64 encoded, 128 bit random.
   **/
  @ApiModelProperty(required = false, value = "Base64 encoded, 128 bit random.")
  @JsonProperty("auth_seed")
  public String getAuthSeed() {
    return authSeed;
  }
  public void setAuthSeed(String authSeed) {
    this.authSeed = authSeed;
  }
  

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class AuthSeedResponse {\n");
    
    sb.append("  auth_seed: ").append(authSeed).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
