/*
 * Holds one device's reply to a White request, namely its white level and device id. Jackson
 * serialises these as Level and DeviceID with null values omitted, and instances sit in the white
 * list of LightWhiteResponse.
 */
package com.calterex.internal.mesh.client.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

/**
 * LightWhite for LightModel
 */
@ApiModel(description = "The actual Light White response object")

public class LightWhite extends CSRModelMessage {

    /**
     * Both fields start null, so a bean built without setters serialises to an empty JSON object,
     * and toString shows null on each line.
     */
    private Integer level = null;
    private Integer deviceId = null;
    /**
     *White level
     */
    @ApiModelProperty(required = false, value = "White level")
    @JsonProperty("Level")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public Integer getLevel() {
        return level;
    }
    /**
     *Id of the responding device
     */
    @ApiModelProperty(required = false, value = "Id of the responding device")
    @JsonProperty("DeviceID")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public Integer getDeviceId() {
        return deviceId;
    }
    public void setLevel(Integer level) {
        this.level = level;
    }
    public void setDeviceId(Integer deviceId) {
        this.deviceId = deviceId;
    }

  
    /**
     * Output spans four lines ending in a newline; for example, level 50 and device 3 print as the
     * class header, Level: 50, DeviceID: 3 and a closing brace.
     */
    @Override
    public String toString()  {
      StringBuilder sb = new StringBuilder();
      sb.append("class LightWhite {\n");
      
      sb.append("  Level: ").append(level).append("\n");
      sb.append("  DeviceID: ").append(deviceId).append("\n");
      sb.append("}\n");
      return sb.toString();
    }
}
