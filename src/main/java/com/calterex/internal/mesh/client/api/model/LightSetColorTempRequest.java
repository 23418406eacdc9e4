/*
 * Request body for the SetColorTemp call of the Light model. It carries a colour temperature and a
 * duration over which the change happens. Jackson writes them as ColorTemperature and
 * TempDuration, and each is left out while it is null. Both are marked required in the Swagger
 * metadata, but nothing in this class enforces that.
 */
package com.calterex.internal.mesh.client.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

@ApiModel(description = "Request Object for SetColorTemp API for the Light model")
public class LightSetColorTempRequest
    extends CSRModelMessage
{
    
    /**
     * A boxed Integer that starts as null. This class checks no temperature range and applies no
     * unit conversion.
     */
    private Integer colorTemperature = null;
    /**
     * The time over which the colour temperature changes. No unit is fixed here, and the value is
     * sent as given.
     */
    private Integer tempDuration = null;

    
    /**
     * Colour temperature
     * 
     * 
     * 
     * 
     * 
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("ColorTemperature")
    @ApiModelProperty(required = true, value = "Colour temperature")
    public Integer getColorTemperature() {
        return colorTemperature;
    }
    
    /**
     * Colour temperature
     * 
     * 
     * 
     * 
     * 
     */
    public void setColorTemperature(Integer colorTemperature) {
        this.colorTemperature = colorTemperature;
    }

    
    /**
     * Time over which colour temperature will change
     * 
     * 
     * 
     * 
     * 
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("TempDuration")
    @ApiModelProperty(required = true, value = "Time over which colour temperature will change")
    public Integer getTempDuration() {
        return tempDuration;
    }
    
    /**
     * Time over which colour temperature will change
     * 
     * 
     * 
     * 
     * 
     */
    public void setTempDuration(Integer tempDuration) {
        this.tempDuration = tempDuration;
    }

    @Override
    public String toString()  {
        StringBuilder sb = new StringBuilder();
        sb.append("class LightSetColorTempRequest {\n");
        
        // Prints the JSON key names with null for unset values. An incomplete request therefore
        // shows its gaps.
        sb.append("  ColorTemperature: ").append(colorTemperature).append("\n");
        sb.append("  TempDuration: ").append(tempDuration).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}
