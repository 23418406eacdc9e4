package com.calterex.internal.mesh.client.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * Wrapper class for the details of message for Watchdog model
 *
 */
@ApiModel(description = "The actual Watchdog Message response object")
public class WatchdogMessage extends CSRModelMessage {

    /**
     * All fields start null or empty. NON_NULL omits null values but still writes an empty
     * RandomData as [].
     */
    private Integer rspSize = null;
    /**
     * Elements are Integer and no range is checked here, so any value the caller puts in is
     * carried as is.
     */
    private List<Integer> randomData = new ArrayList<Integer>();
    private Integer deviceId = null;

    /**
     * {@inheritDoc}
     */
    @Override
    @SuppressWarnings("StringBufferReplaceableByString")
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class WatchdogMessage {\n");
        sb.append("  RspSize: ").append(rspSize).append("\n");
        // The list is printed with List.toString, for example [1, 2, 3].
        sb.append("  RandomData: ").append(randomData).append("\n");
        sb.append("  DeviceID: ").append(deviceId).append("\n");
        sb.append("}\n");
        return sb.toString();
    }

    /**
     * Id of the responding device
     *
     * @return Id of the responding device
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("DeviceID")
    @ApiModelProperty(required = false, value = "Id of the responding device")
    public Integer getDeviceId() {
        return deviceId;
    }

    /**
     * Random data from a device: Because the RandomData field is encrypted, a passive eavesdropper will not be able to determine the contents of this message, compared with any other message. However, it is still good practice to use random contents in this field. Note: All messages are encrypted and the sequence number is unique even if the RandomData field is a constant value, so the transmitted data are different in each message. However, knowledge of this constant value will enable a possible known plain text attack, so the use of a constant value for the RandomData field is not recommended.
     *
     * @return Random data from a device: Because the RandomData field is encrypted, a passive eavesdropper will not be able to determine the contents of this message, compared with any other message. However, it is still good practice to use random contents in this field. Note: All messages are encrypted and the sequence number is unique even if the RandomData field is a constant value, so the transmitted data are different in each message. However, knowledge of this constant value will enable a possible known plain text attack, so the use of a constant value for the RandomData field is not recommended.
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("RandomData")
    @ApiModelProperty(required = false, value = "Random data from a device: Because the RandomData " +
        "field is encrypted, a passive eavesdropper will not be able to determine the contents of this " +
        "message, compared with any other message. However, it is still good practice to use random " +
        "contents in this field. Note: All messages are encrypted and the sequence number is unique even " +
        "if the RandomData field is a constant value, so the transmitted data are different in each message. " +
        "However, knowledge of this constant value will enable a possible known plain text attack, " +
        "so the use of a constant value for the RandomData field is not recommended.")
    public List<Integer> getRandomData() {
        // Returns the live list, not a copy, so adding to it changes this message.
        return randomData;
    }

    /**
     * Size of any expected response
     *
     * @return Size of any expected response
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("RspSize")
    @ApiModelProperty(required = false, value = "Size of any expected response")
    public Integer getRspSize() {
        return rspSize;
    }

    /**
     * Setter method for deviceID
     *
     * @param deviceId Id of the responding device
     */
    public void setDeviceId(Integer deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * Setter method for RandomData
     *
     * @param randomData Random data from a device: Because the RandomData field is encrypted, a passive eavesdropper will not be able to determine the contents of this message, compared with any other message. However, it is still good practice to use random contents in this field. Note: All messages are encrypted and the sequence number is unique even if the RandomData field is a constant value, so the transmitted data are different in each message. However, knowledge of this constant value will enable a possible known plain text attack, so the use of a constant value for the RandomData field is not recommended.
     */
    public void setRandomData(List<Integer> randomData) {
        // Stores the caller's list by reference. Passing null drops RandomData from the JSON.
        this.randomData = randomData;
    }

    /**
     * Setter method for RspSize
     *
     * @param rspSize Size of any expected response
     */
    public void setRspSize(Integer rspSize) {
        // Stored as given, with no range check.
        this.rspSize = rspSize;
    }
}
