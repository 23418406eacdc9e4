/*
 * Holds the body of a Config SetMessageParams request with three counts: transmit queue size,
 * relay repeat count and device repeat count. Each is a boxed Integer that starts null and is
 * omitted from the JSON until set.
 */
package com.calterex.internal.mesh.client.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

@ApiModel(description = "Request Object for SetMessageParams API for the Config model")
public class ConfigSetMessageParamsRequest extends CSRModelMessage {

    /**
     * The three counts are independent: a caller that sets only deviceRepeatCount sends a body
     * containing just DeviceRepeatCount, even though all three are described as required.
     */
    private Integer txQueueSize = null;
    private Integer relayRepeatCount = null;
    private Integer deviceRepeatCount = null;


    /**
     * required = true is documentation metadata for Swagger; it does not make Jackson or this
     * class reject a missing value.
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("DeviceRepeatCount")
    @ApiModelProperty(required = true, value = "Number of times to transmit a message from this device.")
    public Integer getDeviceRepeatCount() {
        return deviceRepeatCount;
    }


    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("RelayRepeatCount")
    @ApiModelProperty(required = true, value = "Number of times to transmit a relayed message.")
    public Integer getRelayRepeatCount() {
        return relayRepeatCount;
    }

    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("TxQueueSize")
    @ApiModelProperty(required = true, value = "Max number of messages in transmit queue.")
    public Integer getTxQueueSize() {
        return txQueueSize;
    }

    public void setDeviceRepeatCount(Integer deviceRepeatCount) {
        this.deviceRepeatCount = deviceRepeatCount;
    }

    public void setRelayRepeatCount(Integer relayRepeatCount) {
        this.relayRepeatCount = relayRepeatCount;
    }

    public void setTxQueueSize(Integer txQueueSize) {
        this.txQueueSize = txQueueSize;
    }

    @Override
    public String toString()  {
        StringBuilder sb = new StringBuilder();
        sb.append("class ConfigSetMessageParamsRequest {\n");

        // Prints the fields in declaration order, not in the order the getters appear, and shows
        // null for any count not yet set.
        sb.append("  TxQueueSize: ").append(txQueueSize).append("\n");
        sb.append("  RelayRepeatCount: ").append(relayRepeatCount).append("\n");
        sb.append("  DeviceRepeatCount: ").append(deviceRepeatCount).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}
