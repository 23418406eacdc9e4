/*
 * Holds the body of a data send request: an arbitrary sequence of octets sent as a JSON array of
 * integers under DataOctets.
 */
package com.calterex.internal.mesh.client.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;

@ApiModel(description = "Request Object of send data API for model Data")
public class DataSendRequest extends CSRModelMessage {

    /**
     * Each element is meant to hold one octet, but the list accepts any Integer; it starts empty,
     * so an unfilled request sends [] and toString shows [].
     */
    private List<Integer> dataOctets = new ArrayList();


    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("DataOctets")
    @ApiModelProperty(required = true, value = "Arbitrary stream of data.")
    public List<Integer> getDataOctets() {
        return dataOctets;
    }

    public void setDataOctets(List<Integer> dataOctets) {
        this.dataOctets = dataOctets;
    }

    @Override
    public String toString()  {
        StringBuilder sb = new StringBuilder();
        sb.append("class DataSendRequest {\n");

        sb.append("  DataOctets: ").append(dataOctets).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}
