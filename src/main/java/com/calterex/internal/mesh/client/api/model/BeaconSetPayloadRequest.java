package com.calterex.internal.mesh.client.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * Same fields as BeaconSetPayload minus DeviceID. Its BeaconTypeEnum is a separate type, so
 * copying a response into a request means converting by name.
 */
@ApiModel(description = "Request Object for SetPayload API for the Beacon model")
public class BeaconSetPayloadRequest extends CSRModelMessage{
  
  /**
   * ID of this payload (so beacon can know whether it needs to update). 
   **/
  private Integer payloadId = null;
  
  /**
   * 0x00=CSR, 0x01=iBeacon, 0x02=Eddystone URL, 0x03=Eddystone UID, 0x04=LTE direct, 0x05=Lumicast. 
   **/
  private BeaconTypeEnum beaconType = null;
  
  /**
   * Offset into Payload. If this number is 0..0xBF then it is an offset into the raw advert data. If this number is 0xC0.0xFF then it is an offset into non-advertising data (e.g. crypto information). 
   **/
  private Integer payloadOffset = null;
  
  /**
   * Payload data - up to 4 bytes total (segmented) 
   **/
  private List<Integer> payload = new ArrayList<Integer>();
  
  /**
   * 0x00=CSR, 0x01=iBeacon, 0x02=Eddystone URL, 0x03=Eddystone UID, 0x04=LTE direct, 0x05=Lumicast. 
   **/
  public enum BeaconTypeEnum {
    
    /**
     * Order follows the codes 0x00..0x05 above. JSON uses the constant names, so renaming a
     * constant changes the wire text.
     */
    CSR, iBeacon, Eddystone_URL, Eddystone_UID, LTE_direct, Lumicast,
  };
  

  
  /**
   * 0x00=CSR, 0x01=iBeacon, 0x02=Eddystone URL, 0x03=Eddystone UID, 0x04=LTE direct, 0x05=Lumicast.
   **/
  @JsonProperty("BeaconType")
  @ApiModelProperty(required = false, value = "0x00=CSR, 0x01=iBeacon, 0x02=Eddystone URL, 0x03=Eddystone UID, 0x04=LTE direct, 0x05=Lumicast.")
  @JsonInclude(JsonInclude.Include.NON_NULL)
  public BeaconTypeEnum getBeaconType() {
    return beaconType;
  }
  
  /**
   * Payload data - up to 4 bytes total (segmented)
   **/
  @JsonProperty("Payload")
  @ApiModelProperty(required = true, value = "Payload data - up to 4 bytes total (segmented)")
  @JsonInclude(JsonInclude.Include.NON_NULL)
  public List<Integer> getPayload() {
    // Only Payload is marked required, yet it starts as an empty list. A request that never sets
    // it still serializes "Payload": [].
    return payload;
  }
  
  /**
   * ID of this payload (so beacon can know whether it needs to update).
   **/
  @JsonProperty("PayloadID")
  @ApiModelProperty(required = false, value = "ID of this payload (so beacon can know whether it needs to update).")
  @JsonInclude(JsonInclude.Include.NON_NULL)
  public Integer getPayloadId() {
    return payloadId;
  }
  
  /**
   * Offset into Payload. If this number is 0..0xBF then it is an offset into the raw advert data. If this number is 0xC0.0xFF then it is an offset into non-advertising data (e.g. crypto information).
   **/
  @JsonProperty("PayloadOffset")
  @ApiModelProperty(required = false, value = "Offset into Payload. If this number is 0..0xBF then it is an offset into the raw advert data. If this number is 0xC0.0xFF then it is an offset into non-advertising data (e.g. crypto information).")
  @JsonInclude(JsonInclude.Include.NON_NULL)
  public Integer getPayloadOffset() {
    // 0..191 selects advert data and 192..255 non-advertising data. Neither range nor nullity is
    // checked here.
    return payloadOffset;
  }

  public void setBeaconType(BeaconTypeEnum beaconType) {
    this.beaconType = beaconType;
  }

  public void setPayload(List<Integer> payload) {
    // Stores the caller's list without copying it.
    this.payload = payload;
  }

  public void setPayloadId(Integer payloadId) {
    this.payloadId = payloadId;
  }

  public void setPayloadOffset(Integer payloadOffset) {
    this.payloadOffset = payloadOffset;
  }

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class BeaconSetPayloadRequest {\n");
    
    sb.append("  PayloadID: ").append(payloadId).append("\n");
    sb.append("  BeaconType: ").append(beaconType).append("\n");
    sb.append("  PayloadOffset: ").append(payloadOffset).append("\n");
    sb.append("  Payload: ").append(payload).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
