package com.calterex.internal.mesh.client.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

/**
 * Every field is marked required, but all start null and NON_NULL drops null keys. A partly filled
 * request therefore omits fields silently instead of failing here.
 */
@ApiModel(description = "Request Object for SetStatus API for the Beacon model")
public class BeaconSetStatusRequest extends CSRModelMessage{
  
  /**
   * 0x00=CSR, 0x01=iBeacon, 0x02=Eddystone URL, 0x03=Eddystone UID, 0x04=LTE direct, 0x05=Lumicast. 
   **/
  private BeaconTypeEnum beaconType = null;
  
  /**
   * Time between beacon transmissions in 100ths of seconds (0..100). Setting this to 0 stops that beacon type transmitting. 
   **/
  private Integer beaconInterval = null;
  
  /**
   * How many minutes between mesh wakeups (1..N). 
   **/
  private Integer meshInterval = null;
  
  /**
   * How long node stays as a mesh node (10s of seconds). 
   **/
  private Integer meshTime = null;
  
  /**
   * -127..+127 dbM. 
   **/
  private Integer txPower = null;
  
  /**
   * 0x00=CSR, 0x01=iBeacon, 0x02=Eddystone URL, 0x03=Eddystone UID, 0x04=LTE direct, 0x05=Lumicast. 
   **/
  public enum BeaconTypeEnum {
    
    CSR, iBeacon, Eddystone_URL, Eddystone_UID, LTE_direct, Lumicast,
  };
  

  
  /**
   * Time between beacon transmissions in 100ths of seconds (0..100). Setting this to 0 stops that beacon type transmitting.
   **/
  @JsonProperty("BeaconInterval")
  @ApiModelProperty(required = true, value = "Time between beacon transmissions in 100ths of seconds (0..100). Setting this to 0 stops that beacon type transmitting.")
  @JsonInclude(JsonInclude.Include.NON_NULL)
  public Integer getBeaconInterval() {
    // For example, 50 means 0.5 s and 100 means 1 s. A value of 0 stops only the beacon type named
    // in BeaconType.
    return beaconInterval;
  }
  
  /**
   * 0x00=CSR, 0x01=iBeacon, 0x02=Eddystone URL, 0x03=Eddystone UID, 0x04=LTE direct, 0x05=Lumicast.
   **/
  @JsonProperty("BeaconType")
  @ApiModelProperty(required = true, value = "0x00=CSR, 0x01=iBeacon, 0x02=Eddystone URL, 0x03=Eddystone UID, 0x04=LTE direct, 0x05=Lumicast.")
  @JsonInclude(JsonInclude.Include.NON_NULL)
  public BeaconTypeEnum getBeaconType() {
    return beaconType;
  }
  
  /**
   * How many minutes between mesh wakeups (1..N).
   **/
  @JsonProperty("MeshInterval")
  @ApiModelProperty(required = true, value = "How many minutes between mesh wakeups (1..N).")
  @JsonInclude(JsonInclude.Include.NON_NULL)
  public Integer getMeshInterval() {
    // In minutes, so 0 falls outside the documented 1..N range. This class does not reject it.
    return meshInterval;
  }
  
  /**
   * How long node stays as a mesh node (10s of seconds).
   **/
  @JsonProperty("MeshTime")
  @ApiModelProperty(required = true, value = "How long node stays as a mesh node (10s of seconds).")
  @JsonInclude(JsonInclude.Include.NON_NULL)
  public Integer getMeshTime() {
    // For example, 6 keeps the node meshing for 60 seconds.
    return meshTime;
  }
  
  /**
   * -127..+127 dbM.
   **/
  @JsonProperty("TXPower")
  @ApiModelProperty(required = true, value = "-127..+127 dbM.")
  @JsonInclude(JsonInclude.Include.NON_NULL)
  public Integer getTXPower() {
    // The method names keep the JSON key "TXPower" while the field is txPower. Jackson joins
    // getter and setter by implied name, so rename both together. Negative values fit in Integer,
    // and nothing clamps them to -127..127.
    return txPower;
  }

  public void setBeaconInterval(Integer beaconInterval) {
    this.beaconInterval = beaconInterval;
  }

  public void setBeaconType(BeaconTypeEnum beaconType) {
    this.beaconType = beaconType;
  }

  public void setMeshInterval(Integer meshInterval) {
    this.meshInterval = meshInterval;
  }

  public void setMeshTime(Integer meshTime) {
    this.meshTime = meshTime;
  }

  public void setTXPower(Integer txPower) {
    this.txPower = txPower;
  }

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class BeaconSetStatusRequest {\n");
    
    sb.append("  BeaconType: ").append(beaconType).append("\n");
    sb.append("  BeaconInterval: ").append(beaconInterval).append("\n");
    sb.append("  MeshInterval: ").append(meshInterval).append("\n");
    sb.append("  MeshTime: ").append(meshTime).append("\n");
    sb.append("  TXPower: ").append(txPower).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
