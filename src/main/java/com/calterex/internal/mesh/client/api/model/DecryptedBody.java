/*
 * Holds a decrypted response as a status string, a body string and a map of entries, written to
 * JSON through the annotated getters as "status", "body" and "header". getValue wraps the map in a
 * one-element list, so "header" serializes as an array holding a single object rather than a bare
 * object. toString prints only body and status.
 */
package com.calterex.internal.mesh.client.api.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Response Object for Encrypted body
 **/
@ApiModel(description = "Response Object for Encrypted body")
public class DecryptedBody   {

	private String status = null;
	private String body = null;
	/**
	 * Starts as an empty map, so getValue yields [{}] until setMap is called. setMap stores the
	 * caller's map reference, so later changes made through that reference show up here.
	 */
	private Map<String, Object> map = new HashMap<String, Object>(); 
	

	 @JsonProperty("header")
	  @ApiModelProperty(required = true, value = "request headers")
	  public List<HashMap> getValue()
	  {
		  // raw list: the map is returned as-is, whatever Map implementation it is
		  List val = new ArrayList<HashMap>();
		  // Inserting at index 0 of a new empty list makes the map its only element. After
		  // setMap(null) the result is [null].
		  val.add(0, map);
		  return val;	  
	  }
	 
	  

	  @Override
	  public String toString()  {
	    StringBuilder sb = new StringBuilder();
	    sb.append("class DecryptedBody {\n");
	    
	    sb.append("  body: ").append(body).append("\n");
	    sb.append("  status: ").append(status).append("\n");
	    sb.append("}\n");
	    return sb.toString();
	  }

	  
  	/**
   * response body
   **/
	 @JsonProperty("body")
  @ApiModelProperty(required = true, value = "response body")
	 public String getBody()
  {
    return body;
  }

  public Map<String, Object> getMap()
  {
    return map;
  }
  
  
	  /**
	   * response body
	   **/
		 @JsonProperty("status")
	  @ApiModelProperty(required = true, value = "response body")
		 public String getStatus()
	  {
	    return status;
	  }

  	
		
	public void setBody(String body)
	{
		this.body = body;
	}

  public void setMap(Map<String, Object> map)
  {
    this.map = map;
  }
	
	public void setStatus(String status)
	{
		this.status = status;
	}
	
}
