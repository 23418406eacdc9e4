/*
 * Represents one device's firmware version reply: major and minor numbers, a reserved list, and
 * the id of the device that answered. Getters carry NON_NULL, so absent scalar fields are dropped
 * from the JSON. Instances are gathered in the version list of FirmwareVersionResponse.
 */
package com.calterex.internal.mesh.client.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * The actual Firmware Version response object
 **/
@ApiModel(description = "The actual Firmware Version response object")
public class FirmwareVersion extends CSRModelMessage{

	/**
	 * Major and minor are separate Integers, and nothing here combines them. A version such as 2.5
	 * is carried as MajorVersion 2 and MinorVersion 5.
	 */
	private Integer majorVersion = null;
	private Integer minorVersion = null;
	/**
	 * Although reserved is documented as unused, it is still serialized, as [] by default, because
	 * NON_NULL drops only null values.
	 */
	private List<Integer> reserved = new ArrayList<Integer>();
	/**
	 * Identifies the device for each entry, so entries in FirmwareVersionResponse's list can be
	 * told apart by device.
	 */
	private Integer deviceId = null;
	
	  

	  @Override
	  public String toString()  {
	    StringBuilder sb = new StringBuilder();
	    sb.append("class FirmwareVersion {\n");
	    
	    sb.append("  MajorVersion: ").append(majorVersion).append("\n");
	    sb.append("  MinorVersion: ").append(minorVersion).append("\n");
	    // This label is lower case, matching its JSON name, unlike the capitalised labels around
	    // it.
	    sb.append("  reserved: ").append(reserved).append("\n");
	    sb.append("  DeviceID: ").append(deviceId).append("\n");
	    sb.append("}\n");
	    return sb.toString();
	  }

	  
  	/**
   * Id of the responding device
   **/
	 @JsonInclude(value=JsonInclude.Include.NON_NULL)
	 @JsonProperty("DeviceID")
  @ApiModelProperty(required = false, value = "Id of the responding device")
	 public Integer getDeviceId()
  {
    return deviceId;
  }

  	/**
   * Firmware Major Version
   **/
	 @JsonInclude(value=JsonInclude.Include.NON_NULL)
	 @JsonProperty("MajorVersion")
  @ApiModelProperty(required = false, value = "Firmware Major Version")
	 public Integer getMajorVersion()
  {
    return majorVersion;
  }

  	/**
   * Firmware Minor Version
   **/
	 @JsonInclude(value=JsonInclude.Include.NON_NULL)
	 @JsonProperty("MinorVersion")
  @ApiModelProperty(required = false, value = "Firmware Minor Version")
	 public Integer getMinorVersion()
  {
    return minorVersion;
  }

  	/**
   * Not used
   **/
	 @JsonInclude(value=JsonInclude.Include.NON_NULL)
	 @JsonProperty("reserved")
  @ApiModelProperty(required = false, value = "Not used")
	 public List<Integer> getReserved()
  {
    return reserved;
  }
  
  		
	public void setDeviceId(Integer deviceId)
	{
		this.deviceId = deviceId;
	}
	
	public void setMajorVersion(Integer majorVersion)
	{
		this.majorVersion = majorVersion;
	}
	
	public void setMinorVersion(Integer minorVersion)
	{
		this.minorVersion = minorVersion;
	}
	
	public void setReserved(List<Integer> reserved)
	{
		this.reserved = reserved;
	}
	
}
