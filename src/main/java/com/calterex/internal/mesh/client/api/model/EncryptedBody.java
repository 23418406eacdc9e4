/*
 * Carries an outgoing request's url, method, body and headers for JSON serialization. The headers
 * are kept as one map, but getHeader reshapes them into a list of single-entry maps, and that list
 * is what is written under "header". toString prints the raw map entries instead.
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
 * Request Object for Encrypted body
 **/
@ApiModel(description = "Request Object for Encrypted body")
public class EncryptedBody   {

	private String url = null;
	private String method = null;
	private String body = null;
	/**
	 * Maps header name to value. setHeader replaces the reference outright, so toString tolerates
	 * a null map, but getHeader requires a non-null one.
	 */
	private Map<String, String> header = new HashMap<String, String>();
	
	 @JsonProperty("header")
	  @ApiModelProperty(required = true, value = "request headers")
	  public List<HashMap> getHeader()
	  {
		  List<HashMap> val = new ArrayList<HashMap>();
		  int index = 0;
		  // Each entry with a non-null value becomes its own one-entry map, so
		  // {"Accept":"json","X":null} produces [{"Accept":"json"}]. List order follows the key
		  // iteration order of whichever Map was set, which for the default HashMap is
		  // unspecified.
		  for (String key:header.keySet())
		  {
			  String value = header.get(key);	
			  if (value != null)
			  {
				  HashMap<String,String> map = new HashMap<String,String>();
				  map.put(key, value);
				  // index counts only the entries already added and so always equals val.size().
				  // As a result, add(index, map) always appends at the end of the list.
				  val.add(index, map );
				  index++;				  
			  }
		  }
		  
		  
		  return val;
	  }
	 
	  

	  @Override
	  public String toString()  {
	    StringBuilder sb = new StringBuilder();
	    sb.append("class EncryptedBody {\n");
	    
	    sb.append("  url: ").append(url).append("\n");
	    sb.append("  body: ").append(body).append("\n");
	    sb.append("  header: ");
	    // Unlike getHeader, this loop checks for a null map first. It also prints entries whose
	    // value is null, and follows every entry with ", ".
	    if (header != null){
			 for (Object key:header.keySet()){
				 sb.append(key).append(" : ").append(header.get(key)).append(", ");
			 }
		 }
		 else sb.append("null");
	    sb.append("\n");
	    sb.append("  method: ").append(method).append("\n");
	    sb.append("}\n");
	    return sb.toString();
	  }

	  
  	/**
   * request body
   **/
	 @JsonProperty("body")
  @ApiModelProperty(required = true, value = "request body")
	 public String getBody()
  {
    return body;
  }

  	/**
   * request method
   **/
	 @JsonProperty("method")
  @ApiModelProperty(required = true, value = "request method")
	 public String getMethod()
  {
    return method;
  }
  
  	/**
   * request url
   **/
	 @JsonProperty("url")
  @ApiModelProperty(required = true, value = "request url")
	 public String getUrl()
  {
    return url;
  }
	
		
	public void setBody(String body)
	{
		this.body = body;
	}
	
	public void setHeader(Map<String,String> header)
	{
		this.header = header;
	}
	
	public void setMethod(String method)
	{
		this.method = method;
	}
	
	public void setUrl(String url)
	{
		this.url = url;
	}
	
}
