/*
 * Request body for fetching a beacon payload, holding the payload type as its single field under
 * the JSON key PayloadType, which toString prints for logging.
 */
package com.calterex.internal.mesh.client.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

/**
 * Request Object for GetPayload API for the Beacon model
 * 
 */
@ApiModel(description = "Request Object for GetPayload API for the Beacon model")
public class BeaconGetPayloadRequest extends CSRModelMessage  {

  	/**
     * 0x00=CSR, 0x01=iBeacon, 0x02=Eddystone URL, 0x03=Eddystone UID, 0x4=LTE direct, 0x5=Lumicast. 
     **/
    public static enum PayloadTypeEnum { CSR, iBeacon, Eddystone_URL, Eddystone_UID, LTE_direct, Lumicast,};
    /**
     * PayloadTypeEnum lists the same six constants in the same order as BeaconTypeEnum in the
     * status classes, but the two are separate types, so a BeaconTypeEnum value can't be passed
     * where a PayloadTypeEnum is expected.
     */
    private PayloadTypeEnum payloadType = null;
    @JsonInclude(value=JsonInclude.Include.NON_NULL)
    @JsonProperty("PayloadType")
    @ApiModelProperty(required = true, value = "0x00=CSR, 0x01=iBeacon, 0x02=Eddystone URL, 0x03=Eddystone UID, 0x4=LTE direct, 0x5=Lumicast.")
    public PayloadTypeEnum getPayloadType() {
      return payloadType;
    }
    public void setPayloadType(PayloadTypeEnum payloadType) {
      this.payloadType = payloadType;
    }

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class BeaconGetPayloadRequest {\n");
    
    sb.append("  PayloadType: ").append(payloadType).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
