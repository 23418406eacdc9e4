/*
 * Request body for the SetPowerLevel call of the Light model. It combines a power state with a
 * level and three timings. By their descriptions, the light reaches the level over LevelDuration,
 * holds it for Sustain, then decays to zero over Decay. Jackson writes the fields under Power,
 * Level, LevelDuration, Sustain and Decay and drops any that are null. All five are marked
 * required in the Swagger metadata, but nothing in this class checks them.
 */
package com.calterex.internal.mesh.client.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

@ApiModel(description = "Request Object for SetPowerLevel API for the Light model")
public class LightSetPowerLevelRequest
    extends CSRModelMessage
{
    
    /**
     * With Jackson's default enum handling, the constant names Off, On, Standby and OnFromStandby
     * are the JSON values of Power. Renaming a constant changes what is sent.
     */
    public enum PowerEnum{
        Off, On, Standby, OnFromStandby,
    }    ;
    /**
     * Starts as null. When no power state is set, the Power key is missing from the JSON.
     */
    private PowerEnum power = null;
    /**
     * Uses the same Level key as LightSetLevelRequest and LightSetRgbRequest.
     */
    private Integer level = null;
    /**
     * The first of the three timings: the time before the light reaches Level. This class fixes no
     * unit.
     */
    private Integer levelDuration = null;
    /**
     * The second timing: how long the light holds Level after LevelDuration. It is sent as given.
     */
    private Integer sustain = null;
    /**
     * The last timing: how long the light takes to fall from Level to zero after Sustain.
     */
    private Integer decay = null;

    
    /**
     * Power state
     * 
     * 
     * 
     * 
     * 
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("Power")
    @ApiModelProperty(required = true, value = "Power state")
    public PowerEnum getPower() {
        return power;
    }
    
    /**
     * Power state
     * 
     * 
     * 
     * 
     * 
     */
    public void setPower(PowerEnum power) {
        this.power = power;
    }

    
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
     * Time before light reaches desired level
     * 
     * 
     * 
     * 
     * 
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("LevelDuration")
    @ApiModelProperty(required = true, value = "Time before light reaches desired level")
    public Integer getLevelDuration() {
        return levelDuration;
    }
    
    /**
     * Time before light reaches desired level
     * 
     * 
     * 
     * 
     * 
     */
    public void setLevelDuration(Integer levelDuration) {
        this.levelDuration = levelDuration;
    }

    
    /**
     * Time that light will stay at desired level
     * 
     * 
     * 
     * 
     * 
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("Sustain")
    @ApiModelProperty(required = true, value = "Time that light will stay at desired level")
    public Integer getSustain() {
        return sustain;
    }
    
    /**
     * Time that light will stay at desired level
     * 
     * 
     * 
     * 
     * 
     */
    public void setSustain(Integer sustain) {
        this.sustain = sustain;
    }

    
    /**
     * Time over which light will decay to zero light level
     * 
     * 
     * 
     * 
     * 
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("Decay")
    @ApiModelProperty(required = true, value = "Time over which light will decay to zero light level")
    public Integer getDecay() {
        return decay;
    }
    
    /**
     * Time over which light will decay to zero light level
     * 
     * 
     * 
     * 
     * 
     */
    public void setDecay(Integer decay) {
        this.decay = decay;
    }

    @Override
    public String toString()  {
        StringBuilder sb = new StringBuilder();
        sb.append("class LightSetPowerLevelRequest {\n");
        
        // An enum prints by its constant name, for example OnFromStandby, and an unset one prints
        // as null.
        sb.append("  Power: ").append(power).append("\n");
        sb.append("  Level: ").append(level).append("\n");
        sb.append("  LevelDuration: ").append(levelDuration).append("\n");
        sb.append("  Sustain: ").append(sustain).append("\n");
        sb.append("  Decay: ").append(decay).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}
