/*
 * Holds the body of a Config SetParameters request, which sets a device's radio timing, transmit
 * power and default time to live. It mirrors the fields of ConfigParameters without the device id,
 * but writes the time to live under the key TimeToLive instead of TTL. All five fields are boxed
 * Integers that start null and, because of NON_NULL, are dropped from the JSON until set.
 */
package com.calterex.internal.mesh.client.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

@ApiModel(description = "Request Object for SetParameters API for the Config model")
public class ConfigSetParametersRequest extends CSRModelMessage {


    /**
     * Any Integer is accepted; the descriptions give 0-65535 for the two millisecond fields, 0-255
     * for duty cycle and time to live, and -128 to 127 for power, and staying within them is left
     * to the caller.
     */
    private Integer txInterval = null;
    private Integer txDuration = null;
    private Integer rxDutyCycle = null;
    private Integer txPower = null;
    private Integer timeToLive = null;


    /**
     * At 0x00 the device stops listening and at 0xFF (255) it listens all the time, so a value of
     * 51 means about a fifth of each second (51/255 = 0.2).
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("RxDutyCycle")
    @ApiModelProperty(required = true, value = "How much time this device listens for messages. The RxDutyCycle, or receiver duty cycle field is an 8-bit unsigned integer in 1/255ths of a second that determines how often the device listens for CSRmesh messages. Note: The value 0x00 implies that the device does not listen for messages. The value 0xFF implies that the device continuously listens for messages.")
    public Integer getRxDutyCycle() {
        return rxDutyCycle;
    }

    /**
     * The key here is TimeToLive, while ConfigParameters reports the same setting as TTL, so a
     * JSON body for one type does not fill this field in the other.
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("TimeToLive")
    @ApiModelProperty(required = true, value = "The initial default time to live for messages. The TimeToLive field is an 8-bit unsigned integer that determines the default value for the TTL packet field in an MTL packet.")
    public Integer getTimeToLive() {
        return timeToLive;
    }

    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("TxDuration")
    @ApiModelProperty(required = true, value = "How long a single transmission should occur for. The TxDuration, or transmit duration field is a 16-bit unsigned integer in milliseconds that determines the duration of transmission for a single message.")
    public Integer getTxDuration() {
        return txDuration;
    }

    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("TxInterval")
    @ApiModelProperty(required = true, value = "The transmit interval for this device. The TxInterval field is a 16-bit unsigned integer in milliseconds that determines the interval between transmitting messages.")
    public Integer getTxInterval() {
        return txInterval;
    }

    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("TxPower")
    @ApiModelProperty(required = true, value = "How loud the device transmits messages. The TxPower, or transmit power field is an 8-bit signed integer in decibels that determines the radio transmit power for a device.")
    public Integer getTxPower() {
        return txPower;
    }

    public void setRxDutyCycle(Integer rxDutyCycle) {
        this.rxDutyCycle = rxDutyCycle;
    }

    public void setTimeToLive(Integer timeToLive) {
        this.timeToLive = timeToLive;
    }

    public void setTxDuration(Integer txDuration) {
        this.txDuration = txDuration;
    }

    public void setTxInterval(Integer txInterval) {
        this.txInterval = txInterval;
    }

    public void setTxPower(Integer txPower) {
        this.txPower = txPower;
    }

    @Override
    public String toString()  {
        StringBuilder sb = new StringBuilder();
        sb.append("class ConfigSetParametersRequest {\n");

        sb.append("  TxInterval: ").append(txInterval).append("\n");
        sb.append("  TxDuration: ").append(txDuration).append("\n");
        sb.append("  RxDutyCycle: ").append(rxDutyCycle).append("\n");
        sb.append("  TxPower: ").append(txPower).append("\n");
        // Labels match the JSON keys, so the time to live shows as TimeToLive here.
        sb.append("  TimeToLive: ").append(timeToLive).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}
