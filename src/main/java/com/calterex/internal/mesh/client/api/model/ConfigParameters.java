/*
 * Carries one device's configuration report as a mutable bean that Jackson reads and writes
 * through its getters and setters, using the capitalised names given in each @JsonProperty. Every
 * field starts null, and because of NON_NULL a field left null is omitted from the JSON rather
 * than written as null. Instances can sit inside the parameters list of ConfigParametersResponse.
 * toString prints all six fields, one per line, whether they are set or not.
 */
package com.calterex.internal.mesh.client.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

@ApiModel(description = "The actual Config Parameters response object")
public class ConfigParameters extends CSRModelMessage {

    /**
     * All six values are boxed Integers so that an absent field can be told apart from zero: a
     * value of 0 is still written, while null is omitted.
     */
    private Integer txInterval = null;
    private Integer txDuration = null;
    /**
     * Stored as received, in the 1/255-second unit described below, so 128 means the receiver is
     * on for about half of each second (128/255 ≈ 0.50); nothing here checks the 0-255 range.
     */
    private Integer rxDutyCycle = null;
    /**
     * Unlike the other radio fields this one is signed, so negative values such as -4 are
     * meaningful; any Integer is accepted.
     */
    private Integer txPower = null;
    private Integer ttl = null;
    private Integer deviceId = null;

    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("DeviceID")
    @ApiModelProperty(required = false, value = "Id of the responding device")
    public Integer getDeviceId() {
        return deviceId;
    }

    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("RxDutyCycle")
    @ApiModelProperty(required = false, value = "How much time this device listens for messages. The RxDutyCycle, or receiver duty cycle field is an 8-bit unsigned integer in 1/255ths of a second that determines how often the device listens for CSRmesh messages. Note: The value 0x00 implies that the device does not listen for messages. The value 0xFF implies that the device continuously listens for messages.")
    public Integer getRxDutyCycle() {
        return rxDutyCycle;
    }

    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("TxDuration")
    @ApiModelProperty(required = false, value = "How long a single transmission should occur for. The TxDuration, or transmit duration field is a 16-bit unsigned integer in milliseconds that determines the duration of transmission for a single message.")
    public Integer getTxDuration() {
        return txDuration;
    }

    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("TxInterval")
    @ApiModelProperty(required = false, value = "The transmit interval for this device. The TxInterval field is a 16-bit unsigned integer in milliseconds that determines the interval between transmitting messages.")
    public Integer getTxInterval() {
        return txInterval;
    }

    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("TxPower")
    @ApiModelProperty(required = false, value = "How loud should this device transmit messages. The TxPower, or transmit power field is an 8-bit signed integer in decibels that determines the radio transmit power for a device.")
    public Integer getTxPower() {
        return txPower;
    }

    /**
     * The accessors are named getttl and setttl, but the JSON key comes from the annotation, so
     * the field is written as TTL.
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("TTL")
    @ApiModelProperty(required = false, value = "The initial default time to live for messages. The TimeToLive field is an 8-bit unsigned integer that determines the default value for the TTL packet field in an MTL packet.")
    public Integer getttl() {
        return ttl;
    }

    public void setDeviceId(Integer deviceId) {
        this.deviceId = deviceId;
    }

    public void setRxDutyCycle(Integer rxDutyCycle) {
        this.rxDutyCycle = rxDutyCycle;
    }

    public void setTxDuration(Integer txDuration){
        this.txDuration = txDuration;
    }

    public void setTxInterval(Integer txInterval) {
        this.txInterval = txInterval;
    }

    public void setTxPower(Integer txPower) {
        this.txPower = txPower;
    }

    public void setttl(Integer ttl) {
        this.ttl = ttl;
    }

    @Override
    public String toString()  {
        // StringBuilder.append prints a null Integer as the word null; with only txInterval set to
        // 100, the second line reads "  TxInterval: 100" and every other field line ends in null.
        StringBuilder sb = new StringBuilder();
        sb.append("class ConfigParameters {\n");
        
        sb.append("  TxInterval: ").append(txInterval).append("\n");
        sb.append("  TxDuration: ").append(txDuration).append("\n");
        sb.append("  RxDutyCycle: ").append(rxDutyCycle).append("\n");
        sb.append("  TxPower: ").append(txPower).append("\n");
        sb.append("  TTL: ").append(ttl).append("\n");
        sb.append("  DeviceID: ").append(deviceId).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}
