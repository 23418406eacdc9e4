package com.calterex.internal.mesh.client.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;

@ApiModel(description = "Request Object for Message API for the Watchdog model")
public class WatchdogMessageRequest extends CSRModelMessage {

    /**
     * Both fields are marked required in the API model, but this class does not check that. An
     * unset RspSize stays null and is dropped from the JSON.
     */
    private Integer rspSize = null;
    /**
     * RandomData starts empty, so it is always written, as [] if never filled.
     */
    private List<Integer> randomData = new ArrayList<Integer>();

    /**
     * {@inheritDoc}
     */
    @Override
    @SuppressWarnings("StringBufferReplaceableByString")
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class WatchdogMessageRequest {\n");
        sb.append("  RspSize: ").append(rspSize).append("\n");
        sb.append("  RandomData: ").append(randomData).append("\n");
        sb.append("}\n");
        return sb.toString();
    }

    /**
     * Random data from a device: Because the RandomData field is encrypted, a passive eavesdropper will not be able to determine the contents of this message, compared with any other message. However, it is still good practice to use random contents in this field. Note: All messages are encrypted and the sequence number is unique even if the RandomData field is a constant value, so the transmitted data are different in each message. However, knowledge of this constant value will enable a possible known plain text attack, so the use of a constant value for the RandomData field is not recommended.
     *
     * @return Random data from a device: Because the RandomData field is encrypted, a passive eavesdropper will not be able to determine the contents of this message, compared with any other message. However, it is still good practice to use random contents in this field. Note: All messages are encrypted and the sequence number is unique even if the RandomData field is a constant value, so the transmitted data are different in each message. However, knowledge of this constant value will enable a possible known plain text attack, so the use of a constant value for the RandomData field is not recommended.
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("RandomData")
    @ApiModelProperty(required = true, value = "Random data from a device: Because the RandomData " +
        "field is encrypted, a passive eavesdropper will not be able to determine the contents of this " +
        "message, compared with any other message. However, it is still good practice to use random " +
        "contents in this field. Note: All messages are encrypted and the sequence number is unique even " +
        "if the RandomData field is a constant value, so the transmitted data are different in each message. " +
        "However, knowledge of this constant value will enable a possible known plain text attack, " +
        "so the use of a constant value for the RandomData field is not recommended.")
    public List<Integer> getRandomData() {
        // Returns the live list, so callers can fill it in place instead of calling setRandomData.
        return randomData;
    }

    /**
     * Size of any expected response
     *
     * @return Size of any expected response
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("RspSize")
    @ApiModelProperty(required = true, value = "Size of any expected response")
    public Integer getRspSize() {
        return rspSize;
    }

    /**
     * Setter method for RandomData
     *
     * @param randomData Random data from a device: Because the RandomData field is encrypted, a passive eavesdropper will not be able to determine the contents of this message, compared with any other message. However, it is still good practice to use random contents in this field. Note: All messages are encrypted and the sequence number is unique even if the RandomData field is a constant value, so the transmitted data are different in each message. However, knowledge of this constant value will enable a possible known plain text attack, so the use of a constant value for the RandomData field is not recommended.
     */
    public void setRandomData(List<Integer> randomData) {
        // Per the description, pass varying contents rather than the same fixed list for every
        // message. The list is kept by reference, not copied.
        this.randomData = randomData;
    }

    /**
     * Setter method for RspSize
     *
     * @param rspSize Size of any expected response
     */
    public void setRspSize(Integer rspSize) {
        // No range check is made, so a null here leaves the required RspSize out of the request.
        this.rspSize = rspSize;
    }
}
