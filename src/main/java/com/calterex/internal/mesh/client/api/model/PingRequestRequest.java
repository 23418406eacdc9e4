/*
 * Carries the two inputs of a ping request, a list of integer data and a response time-to-live, as
 * a bean that Jackson reads and writes under the JSON keys ArbitraryData and RspTTL. Each getter
 * carries NON_NULL inclusion, so a null value is left out of the JSON, and toString renders both
 * fields as text.
 */
package com.calterex.internal.mesh.client.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;

@ApiModel(description = "Request Object for Request API for the Ping model")
public class PingRequestRequest extends CSRModelMessage {

    @Override
    public String toString()  {
      StringBuilder sb = new StringBuilder();
      sb.append("class PingRequestRequest {\n");
      sb.append("  ArbitraryData: ").append(arbitraryData).append("\n");
      sb.append("  RspTTL: ").append(rspTtl).append("\n");
      sb.append("}\n");
      return sb.toString();
    }
  
      /**
       * Starts as an empty list rather than null, so getArbitraryData returns a live list that
       * callers can add to directly; setArbitraryData replaces it with the caller's own list
       * reference.
       */
      private List<Integer> arbitraryData = new ArrayList<Integer>();
      private Integer rspTtl = null;

      @JsonInclude(value = JsonInclude.Include.NON_NULL)
       @JsonProperty("ArbitraryData")
                @ApiModelProperty(required = true, value = "Arbitrary data")
      public List<Integer> getArbitraryData()  {
        return arbitraryData;
      }
      @JsonInclude(value = JsonInclude.Include.NON_NULL)
       @JsonProperty("RspTTL")
                @ApiModelProperty(required = true, value = "Response packet time to live")
      public Integer getRspTTl()  {
        return rspTtl;
      }
      public void setArbitraryData(List<Integer> arbitraryData) {
        this.arbitraryData = arbitraryData;
      }
      public void setRspTTl(Integer rspTtl) {
        this.rspTtl = rspTtl;
      }
  }
