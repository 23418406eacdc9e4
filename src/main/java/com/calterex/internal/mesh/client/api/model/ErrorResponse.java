/*
 * Wraps an error reply as a numeric status code plus a list of ErrorInfo entries, serialized as
 * "status_code" and "errors".
 */
package com.calterex.internal.mesh.client.api.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;

@ApiModel(description = "")
public class ErrorResponse   {

	private Integer statusCode = null;
	/**
	 * Defaults to an empty list, so entries can be added through getErrors without a setter call.
	 * setErrors replaces the reference, and a null list prints as null.
	 */
	private List<ErrorInfo> errors = new ArrayList<ErrorInfo>();

	  

	  @Override
	  public String toString()  {
	    StringBuilder sb = new StringBuilder();
	    sb.append("class ErrorResponse {\n");
	    
	    sb.append("  status_code: ").append(statusCode).append("\n");
	    // Appending the list calls each ErrorInfo.toString in turn. Each error therefore appears
	    // as its own multi-line block inside the list brackets.
	    sb.append("  errors: ").append(errors).append("\n");
	    sb.append("}\n");
	    return sb.toString();
	  }

	  
  	/**
   * Array of errors that occurred on server.
   **/
	 @JsonProperty("errors")
  @ApiModelProperty(required = false, value = "Array of errors that occurred on server.")
	 public List<ErrorInfo> getErrors()
  {
    return errors;
  }

  	/**
   * Status code for the response error.
   **/
	 @JsonProperty("status_code")
  @ApiModelProperty(required = false, value = "Status code for the response error.")
	 public Integer getStatusCode()
  {
    return statusCode;
  }
  
  		
	public void setErrors(List<ErrorInfo> errors)
	{
		this.errors = errors;
	}
	
	public void setStatusCode(Integer statusCode)
	{
		this.statusCode = statusCode;
	}
	
}
