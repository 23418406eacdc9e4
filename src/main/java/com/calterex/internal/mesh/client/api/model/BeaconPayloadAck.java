/*
 * Holds one device's acknowledgement of a beacon payload transfer: the payload type, an
 * ack-or-nack mask, the received payload ID and the responding device ID. BeaconPayloadAckResponse
 * gathers these into its payload_ack list; Jackson maps each field by its capitalized key and
 * drops nulls on output.
 */
package com.calterex.internal.mesh.client.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

/**
 * The Beacon PayloadAck response object
 * 
 */
@ApiModel(description = "The actual Beacon PayloadAck response object")
public class BeaconPayloadAck extends CSRModelMessage  {

  	/**
     * 0x00=CSR, 0x01=iBeacon, 0x02=Eddystone URL, 0x03=Eddystone UID, 0x04=LTE direct, 0x05=Lumicast. 
     **/
    public static enum PayloadTypeEnum { CSR, iBeacon, Eddystone_URL, Eddystone_UID, LTE_direct, Lumicast,};
    private PayloadTypeEnum payloadType = null;
    @JsonInclude(value=JsonInclude.Include.NON_NULL)
    @JsonProperty("PayloadType")
    @ApiModelProperty(required = false, value = "0x00=CSR, 0x01=iBeacon, 0x02=Eddystone URL, 0x03=Eddystone UID, 0x04=LTE direct, 0x05=Lumicast.")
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
     * A value of 0 reports full success; any non-zero value is a mask whose set bits name the
     * packets that went missing, and with one bit for each of 16 packet numbers the mask fits in
     * the low 16 bits.
     */
    @JsonInclude(value=JsonInclude.Include.NON_NULL)
    @JsonProperty("AckOrNack")
    @ApiModelProperty(required = false, value = "0 means success, set bits indicate missing packet numbers 1..16.")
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
     * The special value 0xFFFF (65535) signals that no final packet arrived, so in that case this
     * number is not the ID of a received payload.
     */
    @JsonInclude(value=JsonInclude.Include.NON_NULL)
    @JsonProperty("PayloadID")
    @ApiModelProperty(required = false, value = "Payload ID which was received, or 0xFFFF if no final packet was received.")
    public Integer getPayloadId() {
      return payloadId;
    }
    public void setPayloadId(Integer payloadId) {
      this.payloadId = payloadId;
    }

    /**
     * Id of the responding device
     **/
    private Integer deviceId = null;
    @JsonInclude(value=JsonInclude.Include.NON_NULL)
    @JsonProperty("DeviceID")
    @ApiModelProperty(required = false, value = "Id of the responding device")
    public Integer getDeviceId() {
      return deviceId;
    }
    public void setDeviceId(Integer deviceId) {
      this.deviceId = deviceId;
    }

  /**
   * Prints the four fields one per line in declaration order; unset fields appear as null.
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class BeaconPayloadAck {\n");
    
    sb.append("  PayloadType: ").append(payloadType).append("\n");
    sb.append("  AckOrNack: ").append(ackOrNack).append("\n");
    sb.append("  PayloadID: ").append(payloadId).append("\n");
    sb.append("  DeviceID: ").append(deviceId).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
