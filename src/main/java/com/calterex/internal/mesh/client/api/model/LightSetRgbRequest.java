/*
 * Request body for the SetRgb call of the Light model. It carries an overall light level, separate
 * red, green and blue levels, and a duration for the colour change. Jackson writes these as Level,
 * Red, Green, Blue and ColorDuration and drops any that are null. All five are marked required in
 * the Swagger metadata, but nothing here fills in defaults or checks ranges.
 */
package com.calterex.internal.mesh.client.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

@ApiModel(description = "Request Object for SetRgb API for the Light model")
public class LightSetRgbRequest
    extends CSRModelMessage
{
    
    /**
     * The overall light level, kept apart from the three colour levels. Setting only Red, Green
     * and Blue leaves Level null and out of the JSON.
     */
    private Integer level = null;
    /**
     * Red, green and blue are set one at a time. If one is never set, it is missing from the JSON
     * rather than sent as zero.
     */
    private Integer red = null;
    private Integer green = null;
    private Integer blue = null;
    /**
     * The time over which the colour changes. No unit is fixed here, and the value is sent as
     * given.
     */
    private Integer colorDuration = null;

    
    /**
     * Light level
     * 
     * 
     * 
     * 
     * 
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("Level")
    @ApiModelProperty(required = true, value = "Light level")
    public Integer getLevel() {
        return level;
    }
    
    /**
     * Light level
     * 
     * 
     * 
     * 
     * 
     */
    public void setLevel(Integer level) {
        this.level = level;
    }

    
    /**
     * Red light level
     * 
     * 
     * 
     * 
     * 
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("Red")
    @ApiModelProperty(required = true, value = "Red light level")
    public Integer getRed() {
        return red;
    }
    
    /**
     * Red light level
     * 
     * 
     * 
     * 
     * 
     */
    public void setRed(Integer red) {
        this.red = red;
    }

    
    /**
     * Green light level
     * 
     * 
     * 
     * 
     * 
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("Green")
    @ApiModelProperty(required = true, value = "Green light level")
    public Integer getGreen() {
        return green;
    }
    
    /**
     * Green light level
     * 
     * 
     * 
     * 
     * 
     */
    public void setGreen(Integer green) {
        this.green = green;
    }

    
    /**
     * Blue light level
     * 
     * 
     * 
     * 
     * 
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("Blue")
    @ApiModelProperty(required = true, value = "Blue light level")
    public Integer getBlue() {
        return blue;
    }
    
    /**
     * Blue light level
     * 
     * 
     * 
     * 
     * 
     */
    public void setBlue(Integer blue) {
        this.blue = blue;
    }

    
    /**
     * Time over which the colour will change
     * 
     * 
     * 
     * 
     * 
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("ColorDuration")
    @ApiModelProperty(required = true, value = "Time over which the colour will change")
    public Integer getColorDuration() {
        return colorDuration;
    }
    
    /**
     * Time over which the colour will change
     * 
     * 
     * 
     * 
     * 
     */
    public void setColorDuration(Integer colorDuration) {
        this.colorDuration = colorDuration;
    }

    @Override
    public String toString()  {
        StringBuilder sb = new StringBuilder();
        sb.append("class LightSetRgbRequest {\n");
        
        // Prints the fields in declaration order under their JSON key names. Any unset colour
        // shows as null.
        sb.append("  Level: ").append(level).append("\n");
        sb.append("  Red: ").append(red).append("\n");
        sb.append("  Green: ").append(green).append("\n");
        sb.append("  Blue: ").append(blue).append("\n");
        sb.append("  ColorDuration: ").append(colorDuration).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}
