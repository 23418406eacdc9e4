package com.calterex.internal.mesh.client.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

/**
 * Wrapper class for the details of stats for Tuning model
 *
 */
@ApiModel(description = "The actual Tuning Stats response object")
public class TuningStats extends CSRModelMessage {

    /**
     * All fields start null, and every getter carries NON_NULL, so a field that was never set is
     * left out of the JSON instead of being written as null.
     */
    private Integer partNumber = null;
    private Integer neighbourId1 = null;
    /**
     * Rates hold the raw 6.2 fixed-point value: six integer bits and two fraction bits, so the
     * real rate is the raw value divided by 4. Raw 10 means 2.5, and the largest raw value, 255,
     * means 63.75. Nothing in this class scales it.
     */
    private Integer neighbourRate1 = null;
    private Integer neighbourRssi1 = null;
    private Integer neighbourId2 = null;
    private Integer neighbourRate2 = null;
    private Integer neighbourRssi2 = null;
    private Integer deviceId = null;

    /**
     * {@inheritDoc}
     */
    @Override
    @SuppressWarnings("StringBufferReplaceableByString")
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class TuningStats {\n");
        // Labels match the JSON property names, and unset fields print as the text null here even
        // though the JSON omits them.
        sb.append("  PartNumber: ").append(partNumber).append("\n");
        sb.append("  NeighbourId1: ").append(neighbourId1).append("\n");
        sb.append("  NeighbourRate1: ").append(neighbourRate1).append("\n");
        sb.append("  NeighbourRssi1: ").append(neighbourRssi1).append("\n");
        sb.append("  NeighbourId2: ").append(neighbourId2).append("\n");
        sb.append("  NeighbourRate2: ").append(neighbourRate2).append("\n");
        sb.append("  NeighbourRssi2: ").append(neighbourRssi2).append("\n");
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
        // JSON keys are case-sensitive, so DeviceID must stay spelled with a capital ID. This
        // differs from the Id in NeighbourId1 and NeighbourId2.
        return deviceId;
    }

    /**
     * ID of first neighbour in this message
     *
     * @return ID of first neighbour in this message
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("NeighbourId1")
    @ApiModelProperty(required = false, value = "ID of first neighbour in this message")
    public Integer getNeighbourId1() {
        return neighbourId1;
    }

    /**
     * ID of second neighbour in this message
     *
     * @return ID of second neighbour in this message
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("NeighbourId2")
    @ApiModelProperty(required = false, value = "ID of second neighbour in this message")
    public Integer getNeighbourId2() {
        return neighbourId2;
    }

    /**
     * Average rate neighbour 1 is seen, 6.2 fixed point format, 0..63.75
     *
     * @return Average rate neighbour 1 is seen, 6.2 fixed point format, 0..63.75
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("NeighbourRate1")
    @ApiModelProperty(required = false, value = "Average rate neighbour 1 is seen, 6.2 fixed point format, 0..63.75")
    public Integer getNeighbourRate1() {
        return neighbourRate1;
    }

    /**
     * Average rate neighbour 2 is seen, 6.2 fixed point format, 0..63.75
     *
     * @return Average rate neighbour 2 is seen, 6.2 fixed point format, 0..63.75
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("NeighbourRate2")
    @ApiModelProperty(required = false, value = "Average rate neighbour 2 is seen, 6.2 fixed point format, 0..63.75")
    public Integer getNeighbourRate2() {
        return neighbourRate2;
    }

    /**
     * Average RSSI of neighbour 1
     *
     * @return Average RSSI of neighbour 1
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("NeighbourRssi1")
    @ApiModelProperty(required = false, value = "Average RSSI of neighbour 1")
    public Integer getNeighbourRssi1() {
        return neighbourRssi1;
    }

    /**
     * Average RSSI of neighbour 2
     *
     * @return Average RSSI of neighbour 2
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("NeighbourRssi2")
    @ApiModelProperty(required = false, value = "Average RSSI of neighbour 2")
    public Integer getNeighbourRssi2() {
        return neighbourRssi2;
    }

    /**
     * Part number (0..31). Bit 7 means more to come
     *
     * @return Part number (0..31). Bit 7 means more to come
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("PartNumber")
    @ApiModelProperty(required = false, value = "Part number (0..31). Bit 7 means more to come")
    public Integer getPartNumber() {
        // The value comes back exactly as stored, with bit 7 (value 128) not masked off. So 130
        // means part 2 with more parts to come. Mask with 0x1F to get the part number and test
        // 0x80 for the flag.
        return partNumber;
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
     * Setter method for neighbourId1
     *
     * @param neighbourId1 ID of first neighbour in this message
     */
    public void setNeighbourId1(Integer neighbourId1) {
        this.neighbourId1 = neighbourId1;
    }

    /**
     * Setter method for neighbourId2
     *
     * @param neighbourId2 ID of second neighbour in this message
     */
    public void setNeighbourId2(Integer neighbourId2) {
        this.neighbourId2 = neighbourId2;
    }

    /**
     * Setter method for neighbourRate1
     *
     * @param neighbourRate1 Average rate neighbour 1 is seen, 6.2 fixed point format, 0..63.75
     */
    public void setNeighbourRate1(Integer neighbourRate1) {
        this.neighbourRate1 = neighbourRate1;
    }

    /**
     * Setter method for neighbourRate2
     *
     * @param neighbourRate2 Average rate neighbour 2 is seen, 6.2 fixed point format, 0..63.75
     */
    public void setNeighbourRate2(Integer neighbourRate2) {
        this.neighbourRate2 = neighbourRate2;
    }

    /**
     * Setter method for neighbourRssi1
     *
     * @param neighbourRssi1 Average RSSI of neighbour 1
     */
    public void setNeighbourRssi1(Integer neighbourRssi1) {
        this.neighbourRssi1 = neighbourRssi1;
    }

    /**
     * Setter method for neighbourRssi2
     *
     * @param neighbourRssi2 Average RSSI of neighbour 2
     */
    public void setNeighbourRssi2(Integer neighbourRssi2) {
        this.neighbourRssi2 = neighbourRssi2;
    }

    /**
     * Setter method for partNumber
     *
     * @param partNumber Part number (0..31). Bit 7 means more to come
     */
    public void setPartNumber(Integer partNumber) {
        // No range check is made, so values above 31 and the bit 7 flag pass through unchanged.
        this.partNumber = partNumber;
    }
}
