/*
 * Carries a tuning configuration request: two neighbour-ratio numerators and their denominator,
 * normal and high goal values, a scan duty cycle, and whether the device should acknowledge.
 * Jackson writes each non-null value under the PascalCase key named on its getter, so any field
 * left null is not sent.
 */
package com.calterex.internal.mesh.client.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

@ApiModel(description = "Request Object for SetConfig API for the Tuning model")
public class TuningSetConfigRequest extends CSRModelMessage 
{
	/**
	 * Whether ack required
	 */
	public enum AckRequestEnum {
		/**
		 * Serialized as the strings False and True, not as JSON booleans, because Jackson writes
		 * enum constants by name.
		 */
		False,
		
		True
	}
	
	/**
	 * All fields start null, so a request that sets only some values sends only those keys.
	 */
	private Integer numeratorHighTrafficNeighRatio = null;
	private Integer numeratorNormalTrafficNeighRatio = null;
	private Integer denominatorTrafficNeighRatio = null;
	private Integer normalGoalValue = null;
	private Integer highGoalValue = null;
	private Integer currentScanDutyCycle = null;
	/**
	 * Null leaves AckRequest out of the JSON entirely, which is different from sending False.
	 */
	private AckRequestEnum ackRequest = null;

	/**
	 * The output shows every field, null included, so it reveals which values will be omitted from
	 * the JSON.
	 */
	@Override
	public String toString() 
	{
		StringBuilder sb = new StringBuilder();
		sb.append("class TuningSetConfigRequest {\n");
		sb.append("  NumeratorHighTrafficNeighRatio: ")
				.append(numeratorHighTrafficNeighRatio).append("\n");
		sb.append("  NumeratorNormalTrafficNeighRatio: ")
				.append(numeratorNormalTrafficNeighRatio).append("\n");
		sb.append("  DenominatorTrafficNeighRatio: ")
				.append(denominatorTrafficNeighRatio).append("\n");
		sb.append("  NormalGoalValue: ").append(normalGoalValue).append("\n");
		sb.append("  HighGoalValue: ").append(highGoalValue).append("\n");
		sb.append("  CurrentScanDutyCycle: ").append(currentScanDutyCycle)
				.append("\n");
		sb.append("  AckRequest: ").append(ackRequest).append("\n");
		sb.append("}\n");
		return sb.toString();
	}

	/**
	 * Duty cycle 1..100% or 101..255 (x-100) per mille
	 * @return
	 */
	@JsonInclude(value = JsonInclude.Include.NON_NULL)
	@ JsonProperty("CurrentScanDutyCycle")
	@ApiModelProperty(required = false, value = "Duty cycle 1..100% or 101..255 (x-100) per mille")
	public Integer getCurrentScanDutyCycle() {
		// The range 1 to 255 covers two scales: up to 100 is percent, and above 100 is per mille
		// after subtracting 100, so 110 gives 10 per mille, or 1%.
		return currentScanDutyCycle;
	}

	/**
	 * Default is 10. See tuning doc for explanation
	 * @return
	 */
	@JsonInclude(value = JsonInclude.Include.NON_NULL) 
	@JsonProperty("DenominatorTrafficNeighRatio")
	@ApiModelProperty(required = false, value = "Default is 10. See tuning doc for explanation")
	public Integer getDenominatorTrafficNeighRatio()
	{
		// No division is done in this class, so a value of 0 is sent as given.
		return denominatorTrafficNeighRatio;
	}

	/**
	 * Default is 75. Set to 254 to suspend, 255 to disable tuning
	 * @return
	 **/
	@JsonInclude(value = JsonInclude.Include.NON_NULL) @ JsonProperty("HighGoalValue")
	@ApiModelProperty(required = false, value = "Default is 75. Set to 254 to suspend, 255 to disable tuning")
	public Integer getHighGoalValue() {
		// Values 254 and 255 are control codes rather than goals, and any other Integer, including
		// one above 255, is stored unchecked.
		return highGoalValue;
	}

	/**
	 * Default is 60. Set to 0 to disable/suspend tuning
	 * @return
	 **/
	@JsonInclude(value = JsonInclude.Include.NON_NULL) @ JsonProperty("NormalGoalValue")
	@ApiModelProperty(required = false, value = "Default is 60. Set to 0 to disable/suspend tuning")
	public Integer getNormalGoalValue()
	 {
		// 0 is a control value here, while null means the key is not sent at all.
		return normalGoalValue;
	}

	/**
	 * Default is 14. See tuning doc for explanation
	 * @return
	 **/
	@JsonInclude(value = JsonInclude.Include.NON_NULL) @ JsonProperty("NumeratorHighTrafficNeighRatio")
	@ApiModelProperty(required = false, value = "Default is 14. See tuning doc for explanation")
	public Integer getNumeratorHighTrafficNeighRatio() 
	{
		return numeratorHighTrafficNeighRatio;
	}

	/**
	 * Default is 12. See tuning doc for explanation
	 * @return
	 **/
	@JsonInclude(value = JsonInclude.Include.NON_NULL)@ JsonProperty("NumeratorNormalTrafficNeighRatio")
	@ApiModelProperty(required = false, value = "Default is 12. See tuning doc for explanation")
	public Integer getNumeratorNormalTrafficNeighRatio() 
	{
		return numeratorNormalTrafficNeighRatio;
	}

	/**
	 * Whether ack required
	 * @return
	 */
	@JsonInclude(value = JsonInclude.Include.NON_NULL)
	@ JsonProperty("AckRequest")
	@ApiModelProperty(required = false, value = "Whether ack required")
	public AckRequestEnum getAckRequest() {
		return ackRequest;
	}

	/**
	 * Pass True to ask for an acknowledgement; leaving it null sends no AckRequest key.
	 */
	public void setAckRequest(AckRequestEnum ackRequest) {
		this.ackRequest = ackRequest;
	}

	/**
	 * Takes the encoded duty cycle, for example 50 for 50% or 105 for 5 per mille.
	 */
	public void setCurrentScanDutyCycle(Integer currentScanDutyCycle) {
		this.currentScanDutyCycle = currentScanDutyCycle;
	}

	public void setDenominatorTrafficNeighRatio(Integer denominatorTrafficNeighRatio) {
		this.denominatorTrafficNeighRatio = denominatorTrafficNeighRatio;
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
