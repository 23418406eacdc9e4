/*
 * Holds one device's beacon status report: the beacon type, its transmit interval, mesh wake-up
 * settings, transmit power, battery level, latest payload ID and the ID of the device that
 * answered. Each field is a nullable wrapper that Jackson maps to a capitalized JSON key through
 * its getter, and NON_NULL drops null fields from output. BeaconBeaconStatusResponse collects
 * these objects into its beacon_status list, and toString prints every field, null or not.
 */
package com.calterex.internal.mesh.client.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

/**
 * The Beacon BeaconStatus response object
 * 
 */
@ApiModel(description = "The actual Beacon BeaconStatus response object")
public class BeaconBeaconStatus extends CSRModelMessage  {

  	/**
     * 0x00=CSR, 0x01=iBeacon, 0x02=Eddystone URL, 0x03=Eddystone UID, 0x04=LTE direct, 0x05=Lumicast. 
     **/
    public static enum BeaconTypeEnum { CSR, iBeacon, Eddystone_URL, Eddystone_UID, LTE_direct, Lumicast,};
    private BeaconTypeEnum beaconType = null;
    /**
     * On the getter, NON_NULL makes Jackson skip this property when it is null instead of writing
     * "BeaconType": null; the same rule applies to every property in this class.
     */
    @JsonInclude(value=JsonInclude.Include.NON_NULL)
    @JsonProperty("BeaconType")
    @ApiModelProperty(required = false, value = "0x00=CSR, 0x01=iBeacon, 0x02=Eddystone URL, 0x03=Eddystone UID, 0x04=LTE direct, 0x05=Lumicast.")
    public BeaconTypeEnum getBeaconType() {
      return beaconType;
    }
    public void setBeaconType(BeaconTypeEnum beaconType) {
      this.beaconType = beaconType;
    }

    /**
     * Time between beacon transmissions in 100ths of seconds (0..100). Setting this to 0 stops that beacon type transmitting.
     **/
    private Integer beaconInterval = null;
    @JsonInclude(value=JsonInclude.Include.NON_NULL)
    @JsonProperty("BeaconInterval")
    @ApiModelProperty(required = false, value = "Time between beacon transmissions in 100ths of seconds (0..100). Setting this to 0 stops that beacon type transmitting.")
    public Integer getBeaconInterval() {
      return beaconInterval;
    }
    /**
     * Stores the value as given with no range check; for example 50 means a transmission every
     * half second (50 hundredths), and 0 stops this beacon type rather than meaning zero delay.
     */
    public void setBeaconInterval(Integer beaconInterval) {
      this.beaconInterval = beaconInterval;
    }

    /**
     * How many minutes between mesh wakeups (1..N).
     **/
    private Integer meshInterval = null;
    @JsonInclude(value=JsonInclude.Include.NON_NULL)
    @JsonProperty("MeshInterval")
    @ApiModelProperty(required = false, value = "How many minutes between mesh wakeups (1..N).")
    public Integer getMeshInterval() {
      return meshInterval;
    }
    /**
     * Accepts any Integer or null; since the unit is minutes, 5 means the node wakes for mesh
     * every five minutes.
     */
    public void setMeshInterval(Integer meshInterval) {
      this.meshInterval = meshInterval;
    }

    /**
     * How long node stays as a mesh node (10s of seconds).
     **/
    private Integer meshTime = null;
    @JsonInclude(value=JsonInclude.Include.NON_NULL)
    @JsonProperty("MeshTime")
    @ApiModelProperty(required = false, value = "How long node stays as a mesh node (10s of seconds).")
    public Integer getMeshTime() {
      return meshTime;
    }
    /**
     * The unit is tens of seconds, so a value of 6 means the node stays a mesh node for 60
     * seconds.
     */
    public void setMeshTime(Integer meshTime) {
      this.meshTime = meshTime;
    }

    /**
     * -127..+127 dbM.
     **/
    private Integer txPower = null;
    @JsonInclude(value=JsonInclude.Include.NON_NULL)
    @JsonProperty("TXPower")
    @ApiModelProperty(required = false, value = "-127..+127 dbM.")
    public Integer getTXPower() {
      return txPower;
    }
    /**
     * Integer carries the signed range directly, so -20 dBm is stored as -20 and +4 dBm as 4, with
     * no offset applied.
     */
    public void setTXPower(Integer txPower) {
      this.txPower = txPower;
    }

    /**
     * 0..100 (percent).
     **/
    private Integer batteryLevel = null;
    @JsonInclude(value=JsonInclude.Include.NON_NULL)
    @JsonProperty("BatteryLevel")
    @ApiModelProperty(required = false, value = "0..100 (percent).")
    public Integer getBatteryLevel() {
      return batteryLevel;
    }
    public void setBatteryLevel(Integer batteryLevel) {
      this.batteryLevel = batteryLevel;
    }

    /**
     * ID of latest received payload for this beacon type, as returned by beacon payload ack.
     **/
    private Integer payloadId = null;
    @JsonInclude(value=JsonInclude.Include.NON_NULL)
    @JsonProperty("PayloadID")
    @ApiModelProperty(required = false, value = "ID of latest received payload for this beacon type, as returned by beacon payload ack.")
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
   * Appends each field in declaration order, one per line; a null field prints as the word null
   * because StringBuilder.append(Object) writes "null" for a null reference.
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class BeaconBeaconStatus {\n");
    
    sb.append("  BeaconType: ").append(beaconType).append("\n");
    sb.append("  BeaconInterval: ").append(beaconInterval).append("\n");
    sb.append("  MeshInterval: ").append(meshInterval).append("\n");
    sb.append("  MeshTime: ").append(meshTime).append("\n");
    sb.append("  TXPower: ").append(txPower).append("\n");
    sb.append("  BatteryLevel: ").append(batteryLevel).append("\n");
    sb.append("  PayloadID: ").append(payloadId).append("\n");
    sb.append("  DeviceID: ").append(deviceId).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
