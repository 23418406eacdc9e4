/*
 * Request body that sends a payload acknowledgement to a device, carrying the payload type, the
 * ack-or-nack mask and the payload ID. It holds the same fields as BeaconPayloadAck except
 * DeviceID, and toString prints the three fields for logs.
 */
package com.calterex.internal.mesh.client.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

/**
 * Request Object for PayloadAck API for the Beacon model
 * 
 */
@ApiModel(description = "Request Object for PayloadAck API for the Beacon model")
public class BeaconPayloadAckRequest extends CSRModelMessage  {

  	/**
     * 0x00=CSR, 0x01=iBeacon, 0x02=Eddystone URL, 0x03=Eddystone UID, 0x04=LTE direct, 0x05=Lumicast. 
     **/
    public static enum PayloadTypeEnum { CSR, iBeacon, Eddystone_URL, Eddystone_UID, LTE_direct, Lumicast,};
    private PayloadTypeEnum payloadType = null;
    /**
     * All three properties are marked required, but that flag only describes the API; a property
     * left null is dropped from the JSON by NON_NULL.
     */
    @JsonInclude(value=JsonInclude.Include.NON_NULL)
    @JsonProperty("PayloadType")
    @ApiModelProperty(required = true, value = "0x00=CSR, 0x01=iBeacon, 0x02=Eddystone URL, 0x03=Eddystone UID, 0x04=LTE direct, 0x05=Lumicast.")
    public PayloadTypeEnum getPayloadType() {
      return payloadType;
    }
    public void setPayloadType(PayloadTypeEnum payloadType) {
      this.payloadType = payloadType;
    }

    /**
     * 0 means success, set bits indicate missing packet numbers 1..16.
     **/
    private Integer ackOrNack = null;
    /**
     * The mask is a plain Integer stored without checks: it is 0 only when every packet arrived,
     * and otherwise has one set bit per missing packet.
     */
    @JsonInclude(value=JsonInclude.Include.NON_NULL)
    @JsonProperty("AckOrNack")
    @ApiModelProperty(required = true, value = "0 means success, set bits indicate missing packet numbers 1..16.")
    public Integer getAckOrNack() {
      return ackOrNack;
    }
    public void setAckOrNack(Integer ackOrNack) {
      this.ackOrNack = ackOrNack;
    }

    /**
     * Payload ID which was received, or 0xFFFF if no final packet was received.
     **/
    private Integer payloadId = null;
    /**
     * Holds 65535 (0xFFFF) when no final packet was received; otherwise it carries the ID of the
     * payload that arrived.
     */
    @JsonInclude(value=JsonInclude.Include.NON_NULL)
    @JsonProperty("PayloadID")
    @ApiModelProperty(required = true, value = "Payload ID which was received, or 0xFFFF if no final packet was received.")
    public Integer getPayloadId() {
      return payloadId;
    }
    public void setPayloadId(Integer payloadId) {
      this.payloadId = payloadId;
    }

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class BeaconPayloadAckRequest {\n");
    
    sb.append("  PayloadType: ").append(payloadType).append("\n");
    sb.append("  AckOrNack: ").append(ackOrNack).append("\n");
    sb.append("  PayloadID: ").append(payloadId).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
