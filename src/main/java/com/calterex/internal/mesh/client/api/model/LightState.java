/*
 * Holds one device's light state as read from a response: power, overall level, red, green and
 * blue levels, colour temperature, a supports bit field and the device id. Jackson maps each value
 * through its annotated getter to a capitalised JSON name such as Red or DeviceID. Because of
 * NON_NULL, any value still null is dropped from the output, so a partial reading serialises only
 * the fields that were set. Setters replace values without checks, and toString prints every
 * field, with null ones shown as the text null.
 */
package com.calterex.internal.mesh.client.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

/**
* LightState for Light model
*/
@ApiModel(description = "The actual Light State response object")

public class LightState extends CSRModelMessage {

    /**
     * Every field is an object type that stays null until set, so a missing reading can be told
     * apart from a zero value.
     */
    private PowerEnum power = null;
    private Integer level = null;
    private Integer red = null;
    private Integer green = null;
    private Integer blue = null;
    private Integer colorTemperature = null;
    /**
     * Kept as a raw Integer; this class defines no meaning for the bits, so callers test them
     * themselves.
     */
    private Integer supports = null;
    private Integer deviceId = null;
    
    /**
     *Power state
     */
    @ApiModelProperty(required = false, value = "Power state")
    @JsonProperty("Power")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public PowerEnum getPower() {
        return power;
    }
    /**
     *Light level
     */
    @ApiModelProperty(required = false, value = "Light level")
    @JsonProperty("Level")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public Integer getLevel() {
        return level;
    }
    /**
     *Red light level
     */
    @ApiModelProperty(required = false, value = "Red light level")
    @JsonProperty("Red")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public Integer getRed() {
        return red;
    }
    /**
     *Green light level
     */
    @ApiModelProperty(required = false, value = "Green light level")
    @JsonProperty("Green")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public Integer getGreen() {
        return green;
    }
    /**
     *Blue light level
     */
    @ApiModelProperty(required = false, value = "Blue light level")
    @JsonProperty("Blue")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public Integer getBlue() {
        return blue;
    }
    /**
     *Colour temperature
     */
    @ApiModelProperty(required = false, value = "Colour temperature")
    @JsonProperty("ColorTemperature")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public Integer getColorTemperature() {
        return colorTemperature;
    }
    /**
     *Bit field of supported light behaviour
     */
    @ApiModelProperty(required = false, value = "Bit field of supported light behaviour")
    @JsonProperty("Supports")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public Integer getSupports() {
        return supports;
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
    
    /**
     * Setters accept any value, including null, and a null value removes that field from
     * serialised output.
     */
    public void setPower(PowerEnum power) {
        this.power = power;
    }
    public void setLevel(Integer level) {
        this.level = level;
    }
    public void setRed(Integer red) {
        this.red = red;
    }
    public void setGreen(Integer green) {
        this.green = green;
    }
    public void setBlue(Integer blue) {
        this.blue = blue;
    }
    public void setColorTemperature(Integer colorTemperature) {
        this.colorTemperature = colorTemperature;
    }
    public void setSupports(Integer supports) {
        this.supports = supports;
    }
    public void setDeviceId(Integer deviceId) {
        this.deviceId = deviceId;
    }

    
    /**
     * Jackson reads and writes these constants by their names, so the JSON text must match Off,
     * On, Standby or OnFromStandby exactly; renaming a constant changes the wire value.
     */
    public static enum PowerEnum{
        Off, On, Standby, OnFromStandby};

  
    @Override
    public String toString()  {
      StringBuilder sb = new StringBuilder();
      sb.append("class LightState {\n");
      
      // Labels match the JSON names; for example, power On and level 128 with everything else
      // unset print as Power: On and Level: 128, followed by null on the other six lines.
      sb.append("  Power: ").append(power).append("\n");
      sb.append("  Level: ").append(level).append("\n");
      sb.append("  Red: ").append(red).append("\n");
      sb.append("  Green: ").append(green).append("\n");
      sb.append("  Blue: ").append(blue).append("\n");
      sb.append("  ColorTemperature: ").append(colorTemperature).append("\n");
      sb.append("  Supports: ").append(supports).append("\n");
      sb.append("  DeviceID: ").append(deviceId).append("\n");
      sb.append("}\n");
      return sb.toString();
    }
}
