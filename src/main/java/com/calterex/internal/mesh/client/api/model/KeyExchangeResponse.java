package com.calterex.internal.mesh.client.api.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

/**
 * The gateway's side of the key exchange. Like KeyExchangeRequest, it does not extend
 * CSRModelMessage and has no NON_NULL. All three fields are marked optional here.
 */
@ApiModel(description = "Key exchange Response Object.")
public class KeyExchangeResponse
    
{
    
    /**
     * Same 8-octet size as the request's diversifier, so 12 Base64 characters with one "=". Both
     * diversifiers feed the session key computation.
     */
    private String diversifier = null;
    /**
     * 80 bits is 10 octets, which encodes to 16 Base64 characters ending in "==".
     */
    private String initialVector = null;
    /**
     * Stored as given and never checked in this class. The JSON name "signature" is shared with
     * KeyExchangeRequest.
     */
    private String signature = null;

    
    /**
     * Diversifier of gateway, used for session key computation. Base64 encoded, 8 octet.
     * 
     * 
     * 
     * 
     * 
     */
    @JsonProperty("diversifier")
    @ApiModelProperty(required = false, value = "Diversifier of gateway, used for session key computation. Base64 encoded, 8 octet.")
    public String getDiversifier() {
        return diversifier;
    }
    
    /**
     * Diversifier of gateway, used for session key computation. Base64 encoded, 8 octet.
     * 
     * 
     * 
     * 
     * 
     */
    public void setDiversifier(String diversifier) {
        this.diversifier = diversifier;
    }

    
    /**
     * Base64 encoded 80 bit IV of gateway
     * 
     * 
     * 
     * 
     * 
     */
    @JsonProperty("initial_vector")
    @ApiModelProperty(required = false, value = "Base64 encoded 80 bit IV of gateway")
    public String getInitialVector() {
        return initialVector;
    }
    
    /**
     * Base64 encoded 80 bit IV of gateway
     * 
     * 
     * 
     * 
     * 
     */
    public void setInitialVector(String initialVector) {
        this.initialVector = initialVector;
    }

    
    /**
     * Base64 encoded Message signature, signed by source/configuring entity. 
     * 
     * 
     * 
     * 
     * 
     */
    @JsonProperty("signature")
    @ApiModelProperty(required = false, value = "Base64 encoded Message signature, signed by source/configuring entity. ")
    public String getSignature() {
        return signature;
    }
    
    /**
     * Base64 encoded Message signature, signed by source/configuring entity. 
     * 
     * 
     * 
     * 
     * 
     */
    public void setSignature(String signature) {
        this.signature = signature;
    }

    @Override
    public String toString()  {
        StringBuilder sb = new StringBuilder();
        sb.append("class KeyExchangeResponse {\n");
        
        sb.append("  diversifier: ").append(diversifier).append("\n");
        sb.append("  initial_vector: ").append(initialVector).append("\n");
        sb.append("  signature: ").append(signature).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}
