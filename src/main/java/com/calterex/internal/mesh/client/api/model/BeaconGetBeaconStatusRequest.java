/*
 * Request body for asking devices for their beacon status, carrying only the beacon type to report
 * on. Jackson writes the type under the key BeaconType, and toString prints it for logs.
 */
package com.calterex.internal.mesh.client.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

/**
 * Request Object for GetBeaconStatus API for the Beacon model
 * 
 */
@ApiModel(description = "Request Object for GetBeaconStatus API for the Beacon model")
public class BeaconGetBeaconStatusRequest extends CSRModelMessage  {

  	/**
     * 0x00=CSR, 0x01=iBeacon, 0x02=Eddystone URL, 0x03=Eddystone UID, 0x04=LTE direct, 0x05=Lumicast. 
     **/
    public static enum BeaconTypeEnum { CSR, iBeacon, Eddystone_URL, Eddystone_UID, LTE_direct, Lumicast,};
    private BeaconTypeEnum beaconType = null;
    /**
     * required = true only marks the property in the Swagger model description; nothing in this
     * class rejects a null type, and a null one is simply left out by NON_NULL.
     */
    @JsonInclude(value=JsonInclude.Include.NON_NULL)
    @JsonProperty("BeaconType")
    @ApiModelProperty(required = true, value = "0x00=CSR, 0x01=iBeacon, 0x02=Eddystone URL, 0x03=Eddystone UID, 0x04=LTE direct, 0x05=Lumicast.")
    public BeaconTypeEnum getBeaconType() {
      return beaconType;
    }
    public void setBeaconType(BeaconTypeEnum beaconType) {
      this.beaconType = beaconType;
    }

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class BeaconGetBeaconStatusRequest {\n");
    
    sb.append("  BeaconType: ").append(beaconType).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
