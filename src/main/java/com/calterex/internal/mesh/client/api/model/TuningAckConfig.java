/*
 * Holds one device's acknowledgement of a tuning configuration: its two neighbour-ratio numerators
 * and the denominator, the normal and high goal values, its current scan duty cycle, and its own
 * device ID. TuningAckConfigResponse gathers these in its ack_config list. Jackson maps each
 * nullable Integer to the key named on its getter and omits nulls. The value fields match those of
 * TuningSetConfigRequest, with deviceId in place of the ack flag.
 */
package com.calterex.internal.mesh.client.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

@ApiModel(description = "The actual Tuning AckConfig response object")
public class TuningAckConfig extends CSRModelMessage 
{
	/**
	 * No division happens in this class, so a denominator of 0 is stored and sent like any other
	 * number.
	 */
	private Integer numeratorHighTrafficNeighRatio = null;
	private Integer numeratorNormalTrafficNeighRatio = null;
	private Integer denominatorTrafficNeighRatio = null;
	private Integer normalGoalValue = null;
	private Integer highGoalValue = null;
	/**
	 * Encoded in one integer: 1 to 100 is a percentage, and 101 to 255 is per mille after
	 * subtracting 100, so 100 means 100% while 150 means 50 per mille, that is 5%.
	 */
	private Integer currentScanDutyCycle = null;
	private Integer deviceId = null;
	 
	 /**
	  * Prints the seven fields in declaration order, with null for any that the reply did not
	  * include.
	  */
	 @Override
	public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class TuningAckConfig {\n");
    sb.append("  NumeratorHighTrafficNeighRatio: ").append(numeratorHighTrafficNeighRatio).append("\n");
    sb.append("  NumeratorNormalTrafficNeighRatio: ").append(numeratorNormalTrafficNeighRatio).append("\n");
    sb.append("  DenominatorTrafficNeighRatio: ").append(denominatorTrafficNeighRatio).append("\n");
    sb.append("  NormalGoalValue: ").append(normalGoalValue).append("\n");
    sb.append("  HighGoalValue: ").append(highGoalValue).append("\n");
    sb.append("  CurrentScanDutyCycle: ").append(currentScanDutyCycle).append("\n");
    sb.append("  DeviceID: ").append(deviceId).append("\n");
    sb.append("}\n");
    return sb.toString();
  }

  
  /**
   * Duty cycle 1..100% or 101..255 (x-100) per mille
   * @return currentScanDutyCycle
  **/
 @JsonInclude(value = JsonInclude.Include.NON_NULL)@ JsonProperty("CurrentScanDutyCycle")
  @ApiModelProperty(required=false, value = "Duty cycle 1..100% or 101..255 (x-100) per mille")
  public Integer getCurrentScanDutyCycle()  {
    // Returned raw, so callers must apply the split between 1 to 100 and 101 to 255 themselves to
    // get a percentage.
    return currentScanDutyCycle;
  }

  
  /**
   * Default is 10. See tuning doc for explanation
   * @return denominatorTrafficNeighRatio
  **/
 @JsonInclude(value = JsonInclude.Include.NON_NULL)@ JsonProperty("DenominatorTrafficNeighRatio")
  @ApiModelProperty(required=false, value = "Default is 10. See tuning doc for explanation")
  public Integer getDenominatorTrafficNeighRatio() {
    return denominatorTrafficNeighRatio;
  }

  
  /**
   * Id of the responding device
   * @return deviceId
  **/
 @JsonInclude(value = JsonInclude.Include.NON_NULL)@ JsonProperty("DeviceID")
  @ApiModelProperty(required=false, value = "Id of the responding device")
  public Integer getDeviceId() {
    // A null here means the reply carried no DeviceID key.
    return deviceId;
  }

  
  /**
   * Default is 75. See tuning doc for explanation
   * @return highGoalValue
  **/
 @JsonInclude(value = JsonInclude.Include.NON_NULL)@ JsonProperty("HighGoalValue")
  @ApiModelProperty(required=false, value = "Default is 75. See tuning doc for explanation")
  public Integer getHighGoalValue() {
    // In the set request, 254 and 255 carry special meanings for this field, so an acknowledged
    // value may be one of them rather than a goal.
    return highGoalValue;
  }

  
  /**
   * Default is 60. See tuning doc for explanation
   * @return normalGoalValue
  **/
 @JsonInclude(value = JsonInclude.Include.NON_NULL)@ JsonProperty("NormalGoalValue")
  @ApiModelProperty(required=false, value = "Default is 60. See tuning doc for explanation")
  public Integer getNormalGoalValue() {
    // Likewise, 0 carries a special meaning for this field in the set request.
    return normalGoalValue;
  }

  
  /**
   * Default is 14. See tuning doc for explanation
   * @return numeratorHighTrafficNeighRatio
  **/
 @JsonInclude(value = JsonInclude.Include.NON_NULL)@ JsonProperty("NumeratorHighTrafficNeighRatio")
  @ApiModelProperty(required=false, value = "Default is 14. See tuning doc for explanation")
  public Integer getNumeratorHighTrafficNeighRatio()  {
    return numeratorHighTrafficNeighRatio;
  }

  
  /**
   * Default is 12. See tuning doc for explanation
   * @return numeratorNormalTrafficNeighRatio
  **/
 @JsonInclude(value = JsonInclude.Include.NON_NULL)@ JsonProperty("NumeratorNormalTrafficNeighRatio")
  @ApiModelProperty(required=false, value = "Default is 12. See tuning doc for explanation")
  public Integer getNumeratorNormalTrafficNeighRatio() {
    return numeratorNormalTrafficNeighRatio;
  }


/**
 * Stores the raw encoded value; for example, 120 stands for 20 per mille, or 2%.
 */
public void setCurrentScanDutyCycle(Integer currentScanDutyCycle) {
	this.currentScanDutyCycle = currentScanDutyCycle;
}


public void setDenominatorTrafficNeighRatio(Integer denominatorTrafficNeighRatio) {
	this.denominatorTrafficNeighRatio = denominatorTrafficNeighRatio;
}


public void setDeviceId(Integer deviceId) {
	this.deviceId = deviceId;
}


public void setHighGoalValue(Integer highGoalValue) {
	this.highGoalValue = highGoalValue;
}


public void setNormalGoalValue(Integer normalGoalValue) {
	this.normalGoalValue = normalGoalValue;
}


public void setNumeratorHighTrafficNeighRatio(Integer numeratorHighTrafficNeighRatio) {
	this.numeratorHighTrafficNeighRatio = numeratorHighTrafficNeighRatio;
}


public void setNumeratorNormalTrafficNeighRatio(Integer numeratorNormalTrafficNeighRatio) {
	this.numeratorNormalTrafficNeighRatio = numeratorNormalTrafficNeighRatio;
}

}
