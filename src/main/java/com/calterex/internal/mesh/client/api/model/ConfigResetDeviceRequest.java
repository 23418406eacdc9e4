/*
 * Holds the body of a Config ResetDevice request, whose only field is a signature sent as a JSON
 * array of integers under the key Signature.
 */
package com.calterex.internal.mesh.client.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;

@ApiModel(description = "Request Object for ResetDevice API for the Config model")
public class ConfigResetDeviceRequest extends CSRModelMessage {

    /**
     * Begins empty, so an unfilled request still sends Signature as []; setSignature keeps the
     * caller's list itself, and according to the description the list should hold eight byte
     * values.
     */
    private List<Integer> signature = new ArrayList();


    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("Signature")
    @ApiModelProperty(required = false, value = "8 lowest bytes of HMAC(DHM_KEY,DeviceHash).")
    public List<Integer> getSignature() {
        return signature;
    }

    public void setSignature(List<Integer> signature) {
        this.signature = signature;
    }

    @Override
    public String toString()  {
        StringBuilder sb = new StringBuilder();
        sb.append("class ConfigResetDeviceRequest {\n");

        sb.append("  Signature: ").append(signature).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}
