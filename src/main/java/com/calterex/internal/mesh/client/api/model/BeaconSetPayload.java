package com.calterex.internal.mesh.client.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * Response item echoing a payload set on a device, plus the DeviceID that answered. All fields are
 * optional and may arrive null.
 */
@ApiModel(description = "The actual Beacon SetPayload response object")
public class BeaconSetPayload extends CSRModelMessage{
  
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
   * Id of the responding device 
   **/
  private Integer deviceId = null;
  
  /**
   * 0x00=CSR, 0x01=iBeacon, 0x02=Eddystone URL, 0x03=Eddystone UID, 0x04=LTE direct, 0x05=Lumicast. 
   **/
  public enum BeaconTypeEnum {
    
    /**
     * Declaration order follows the codes 0x00..0x05 listed above, with CSR first and Lumicast
     * last. Keep it aligned when adding a type. Jackson itself writes names such as
     * "Eddystone_URL", not the numbers.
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
   * Id of the responding device
   **/
  @JsonProperty("DeviceID")
  @ApiModelProperty(required = false, value = "Id of the responding device")
  @JsonInclude(JsonInclude.Include.NON_NULL)
  public Integer getDeviceId() {
    return deviceId;
  }
  
  /**
   * Payload data - up to 4 bytes total (segmented)
   **/
  @JsonProperty("Payload")
  @ApiModelProperty(required = false, value = "Payload data - up to 4 bytes total (segmented)")
  @JsonInclude(JsonInclude.Include.NON_NULL)
  public List<Integer> getPayload() {
    // Each element is a whole Integer. Nothing here limits the list to 4 entries or the values to
    // a byte range.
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
    // In decimal, 0..191 points into advert data and 192..255 into non-advertising data. This
    // class does not check the range.
    return payloadOffset;
  }

  public void setBeaconType(BeaconTypeEnum beaconType) {
    this.beaconType = beaconType;
  }

  public void setDeviceId(Integer deviceId) {
    this.deviceId = deviceId;
  }

  public void setPayload(List<Integer> payload) {
    // Stores the reference as given. Null drops the key on output.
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
    sb.append("class BeaconSetPayload {\n");
    
    sb.append("  PayloadID: ").append(payloadId).append("\n");
    sb.append("  BeaconType: ").append(beaconType).append("\n");
    sb.append("  PayloadOffset: ").append(payloadOffset).append("\n");
    sb.append("  Payload: ").append(payload).append("\n");
    sb.append("  DeviceID: ").append(deviceId).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
