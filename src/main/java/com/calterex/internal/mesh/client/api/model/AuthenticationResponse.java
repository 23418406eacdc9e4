/*
 * Holds the reply to an authentication challenge: a Base64 response and a Base64 auth mask seed
 * documented as 16 random octets. Jackson binds the two to the JSON keys response and
 * auth_mask_seed. The class stands alone, without the base message class or per-property NON_NULL
 * rules, so null fields follow the mapper's default inclusion.
 */
package com.calterex.internal.mesh.client.api.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

/**
Authentication Response Object.
**/
@ApiModel(description = "Authentication Response Object.")
public class AuthenticationResponse {
  
   private String response = null;
   private String authMaskSeed = null;

  /**
   * Base64 encoded, A 16 octet random.
   **/
  @ApiModelProperty(required = false, value = "Base64 encoded, A 16 octet random.")
  @JsonProperty("auth_mask_seed")
  public String getAuthMaskSeed() {
    // Returned as the encoded string; this class does no decoding into the 16 octets.
    return authMaskSeed;
  }
  public void setAuthMaskSeed(String authMaskSeed) {
    this.authMaskSeed = authMaskSeed;
  }

  /**
   * A base64 encoded. Response of challenge
   **/
  @ApiModelProperty(required = false, value = "A base64 encoded. Response of challenge")
  @JsonProperty("response")
  public String getResponse() {
    return response;
  }
  public void setResponse(String response) {
    this.response = response;
  }
  

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class AuthenticationResponse {\n");
    
    sb.append("  response: ").append(response).append("\n");
    sb.append("  auth_mask_seed: ").append(authMaskSeed).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
