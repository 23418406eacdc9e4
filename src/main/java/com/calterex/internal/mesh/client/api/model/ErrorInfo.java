/*
 * Describes one server error as a string code and a message, serialized as "error_code" and
 * "message". Both fields start null and are set independently; instances are collected in
 * ErrorResponse.
 */
package com.calterex.internal.mesh.client.api.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

@ApiModel(description = "")
public class ErrorInfo   {

	/**
	 * The code is held as a String, not a number, so it is carried exactly as given without any
	 * parsing.
	 */
	private String errorCode = null;
	private String message = null;

	  

	  @Override
	  public String toString()  {
	    StringBuilder sb = new StringBuilder();
	    sb.append("class ErrorInfo {\n");
	    
	    // The label uses the JSON name error_code rather than the field name.
	    sb.append("  error_code: ").append(errorCode).append("\n");
	    sb.append("  message: ").append(message).append("\n");
	    sb.append("}\n");
	    return sb.toString();
	  }

	  
  	/**
   * Specific error code.
   **/
	 @JsonProperty("error_code")
  @ApiModelProperty(required = false, value = "Specific error code.")
	 public String getErrorCode()
  {
    return errorCode;
  }

  	/**
   * Detailed description of the error code.
   **/
	 @JsonProperty("message")
  @ApiModelProperty(required = false, value = "Detailed description of the error code.")
	 public String getMessage()
  {
    return message;
  }
  
  		
	public void setErrorCode(String errorCode)
	{
		this.errorCode = errorCode;
	}
	
	public void setMessage(String message)
	{
		this.message = message;
	}
	
}
