/*
 * Holds one device's reply to a ping: the echoed integer data, the time-to-live and signal
 * strength seen on receipt, and the replying device's id. Jackson maps each getter to the JSON key
 * named in its @JsonProperty. NON_NULL inclusion drops any field that is still null, so a reply
 * without a signal reading simply lacks the RSSIAtRx key. PingResponseResponse gathers these
 * objects into its response list.
 */
package com.calterex.internal.mesh.client.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;

@ApiModel(description = "The actual Ping Response response object")
public class PingResponse extends CSRModelMessage {

    /**
     * Appends the fields one per line. A null Integer prints as "null" and the list prints through
     * List.toString, so data [7, 9] with DeviceID 3 and no TTL or RSSI gives the lines "
     * ArbitraryData: [7, 9]", "  TTLAtRx: null", "  RSSIAtRx: null" and "  DeviceID: 3".
     */
    @Override
    public String toString()  {
      StringBuilder sb = new StringBuilder();
      sb.append("class PingResponse {\n");
      sb.append("  ArbitraryData: ").append(arbitraryData).append("\n");
      sb.append("  TTLAtRx: ").append(ttlAtRx).append("\n");
      sb.append("  RSSIAtRx: ").append(rssiAtRx).append("\n");
      sb.append("  DeviceID: ").append(deviceId).append("\n");
      sb.append("}\n");
      return sb.toString();
    }
  
      private List<Integer> arbitraryData = new ArrayList<Integer>();
      private Integer ttlAtRx = null;
      private Integer rssiAtRx = null;
      private Integer deviceId = null;

      @JsonInclude(value = JsonInclude.Include.NON_NULL)
       @JsonProperty("ArbitraryData")
                @ApiModelProperty(required = false, value = "Arbitrary data")
      public List<Integer> getArbitraryData()  {
        return arbitraryData;
      }
      @JsonInclude(value = JsonInclude.Include.NON_NULL)
       @JsonProperty("DeviceID")
                @ApiModelProperty(required = false, value = "Id of the responding device")
      public Integer getDeviceId()  {
        return deviceId;
      }
      @JsonInclude(value = JsonInclude.Include.NON_NULL)
       @JsonProperty("RSSIAtRx")
                @ApiModelProperty(required = false, value = "Receiver signal strength when received")
      public Integer getRSSIAtRx()  {
        return rssiAtRx;
      }
      @JsonInclude(value = JsonInclude.Include.NON_NULL)
       @JsonProperty("TTLAtRx")
                @ApiModelProperty(required = false, value = "Time to live when received")
      public Integer getTTLAtRx()  {
        return ttlAtRx;
      }
      public void setArbitraryData(List<Integer> arbitraryData) {
        this.arbitraryData = arbitraryData;
      }
      public void setDeviceId(Integer deviceId) {
        this.deviceId = deviceId;
      }
      public void setRSSIAtRx(Integer rssiAtRx) {
        this.rssiAtRx = rssiAtRx;
      }
      public void setTTLAtRx(Integer ttlAtRx) {
        this.ttlAtRx = ttlAtRx;
      }
    
  }
