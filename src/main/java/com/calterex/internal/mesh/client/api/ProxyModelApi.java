/*
 * Sends beacon proxy model messages (add, get_devices, get_status, remove) for one device in a
 * mesh, and routes each asynchronous reply to caller callbacks. Each method fills a URL template
 * with escaped ids, collects optional query parameters plus the CsrmeshApplicationCode and Accept
 * headers, then hands everything to the ApiInvoker singleton along with a response callback. The
 * callback decodes any error body first and then branches on the HTTP status. A 202 reply is
 * followed through ResponseLinkHandler to reach the real result. A 200 reply is decoded at once.
 * Any other status goes to the RequestSentCallback.
 */
package com.calterex.internal.mesh.client.api;

import com.calterex.internal.mesh.client.api.common.Config;
import com.calterex.internal.mesh.client.api.model.BeaconProxyAddRequest;
import com.calterex.internal.mesh.client.api.model.BeaconProxyCommandStatusDevicesResponse;
import com.calterex.internal.mesh.client.api.model.BeaconProxyCommandStatusDevicesResponseCallback;
import com.calterex.internal.mesh.client.api.model.BeaconProxyDevicesResponse;
import com.calterex.internal.mesh.client.api.model.BeaconProxyDevicesResponseCallback;
import com.calterex.internal.mesh.client.api.model.BeaconProxyProxyStatusResponse;
import com.calterex.internal.mesh.client.api.model.BeaconProxyProxyStatusResponseCallback;
import com.calterex.internal.mesh.client.api.model.BeaconProxyRemoveRequest;
import com.calterex.internal.mesh.client.api.model.ErrorResponse;
import com.calterex.internal.mesh.client.api.model.RequestSentCallback;
import com.calterex.internal.mesh.client.api.model.ResponseLink;
import com.calterex.internal.mesh.client.impl.ApiInvoker;
import com.calterex.internal.mesh.client.impl.ApiInvoker.ApiResponse;
import com.calterex.internal.mesh.client.impl.ApiInvoker.ApiResponseCallback;
import com.calterex.internal.mesh.client.impl.ResponseLinkHandler;

import java.util.HashMap;
import java.util.Map;

import lombok.SneakyThrows;

/**
 * Has no fields, so calls share no state of their own beyond the ApiInvoker and
 * ResponseLinkHandler singletons and the server URL read from Config on every call.
 */
public class ProxyModelApi 
{

  @SneakyThrows
  public int add(String tenant_id, String site_id, String mesh_id, String device_id, String csrmesh_application_code, String mesh_type, Integer multiple, Integer repeats, BeaconProxyAddRequest body, RequestSentCallback rCallback, BeaconProxyCommandStatusDevicesResponseCallback ackCallback                               ) 
  {
     // The same ApiInvoker instance is captured by the callback below and reused to follow a 202
     // link.
     ApiInvoker apiInvoker = ApiInvoker.getInstance();

     // create path and map variables
     String hostName = Config.getCNCServerUrl();
     // Each placeholder is replaced by the escaped id, so tenant "t1" gives
     // "/tenants/t1/sites/...". Calling toString on a null id throws NullPointerException before
     // any request is made, so all four ids must be non-null.
     String path = "/tenants/{tenant_id}/sites/{site_id}/meshes/{mesh_id}/devices/{device_id}/models/beacon_proxy/messages/add".replaceAll("\\{format\\}","json")
       .replaceAll("\\{" + "tenant_id" + "\\}", apiInvoker.escapeString(tenant_id.toString()))
        .replaceAll("\\{" + "site_id" + "\\}", apiInvoker.escapeString(site_id.toString()))
        .replaceAll("\\{" + "mesh_id" + "\\}", apiInvoker.escapeString(mesh_id.toString()))
        .replaceAll("\\{" + "device_id" + "\\}", apiInvoker.escapeString(device_id.toString()));


     // query params
     Map<String, String> queryParams = new HashMap<String, String>();
     // Query and header maps are created fresh on each call; headerParams is also handed to the
     // link follower for the follow-up request.
     Map<String, String> headerParams = new HashMap<String, String>();


     // mesh_type is left out of the query both when it is null and when it is the literal text
     // "null".
     if(mesh_type != null && !"null".equals(mesh_type)){
       queryParams.put("mesh_type", mesh_type); }
     // String concatenation turns a null Integer into "null", so this skips null, and toString is
     // only reached for a real value; multiple=2 becomes multiple=2 in the query.
     if(!"null".equals("" + multiple)){
       queryParams.put("multiple", multiple.toString()); }
     if(!"null".equals("" + repeats)){
       queryParams.put("repeats", repeats.toString()); }
     
     // Put unconditionally, so the header entry exists even when the code passed in is null.
     headerParams.put("CsrmeshApplicationCode", csrmesh_application_code);

      // Removing "mediaType=" and then both braces leaves "application/vnd.csrmesh.vd08r09+json".
      String[] accepts = { "{mediaType=application/vnd.csrmesh.vd08r09+json}".replaceAll("mediaType=","").replaceAll("\\{","").replaceAll("\\}","") };
      // The array literal holds exactly one element, so accept is always that media type.
      String accept = accepts.length > 0 ? accepts[0] : null;
      headerParams.put("Accept", accept);
      
      //Check if 'ack' is 'true'
      boolean isAck = Boolean.valueOf(queryParams.get("ack") != null && queryParams.get("ack").equals("true")? true : false);
      // These two flags pick the first success branch below: when isAckParam is set and isAck is
      // not, the reply is only reported to rCallback, and no link is followed and no result
      // decoded.
      boolean isAckParam = Boolean.valueOf(queryParams.get("ack") != null ? true : false);
      // True only for more than one: multiple=3 gives true, while 1, 0 or null give false. It is
      // passed on to the link follower.
      boolean paramMultiple = Boolean.valueOf(multiple !=null && multiple > 1 ? true : false);

      // The returned value is whatever invokeAPI yields, cast to Integer and unboxed. onResponse
      // runs later, when the reply arrives.
      return (Integer) apiInvoker.invokeAPI(hostName, path, "POST", queryParams, body, headerParams, accept, new ApiInvoker.ApiResponseCallback() {
		
    	  @Override
		@SneakyThrows
		public void onResponse(ApiResponse apiResponse) {
							// The error body is decoded once up front, so every branch reports the
							// same ErrorResponse object, or null when the reply carried none.
							ErrorResponse errRespResponse = null;

							if(apiResponse.errResponse != null)
								errRespResponse = (ErrorResponse) ApiInvoker.deserialize(apiResponse.errResponse, "ErrorResponse", ErrorResponse.class);
							
				
							// Only 200 and 202 count as success here; every other status falls to
							// the final else.
							if (apiResponse.status == 200 || apiResponse.status == 202) {
								// In this branch ackCallback is never invoked.
								if(isAckParam && !isAck)
								{
									if (rCallback != null) {
										
										rCallback.onRequestSent(0, apiResponse.requestID, errRespResponse);
						            }
									
								}
							else if (apiResponse.status == 202) 
							    {
								// Code 0 tells the caller the request was accepted before the real
								// result is fetched.
								if(rCallback != null)
								{
									rCallback.onRequestSent(0, apiResponse.requestID, errRespResponse);
								}
						    		// A 202 body is read as a ResponseLink, which the handler uses
						    		// together with the original request id to fetch the outcome.
						    		ResponseLink responseLink = (ResponseLink) ApiInvoker.deserialize(apiResponse.response, "", ResponseLink.class);
						    		// Copied into a variable that is never reassigned so the inner
						    		// callback can capture it, since errRespResponse is assigned
						    		// twice and cannot be. A 200 ack gets the error from the first
						    		// response; a failed follow-up passes its own decoded error.
						    		ErrorResponse errResponse = errRespResponse;
						    		// The handler gets the same host, Accept value and headers as
						    		// the first call. Its callback fires once the linked response
						    		// arrives.
						    		ResponseLinkHandler.getInstance().responseWithApiClient(apiInvoker, hostName, accept, headerParams, paramMultiple, responseLink, apiResponse.requestID, new ApiResponseCallback() {
										
										@Override
										@SneakyThrows
										public void onResponse(ApiResponse apiResponse) {
												// Only a 200 on the follow-up yields a decoded
												// result; any other status is reported as a failure.
												if((Integer) apiResponse.status == 200)
												{
													BeaconProxyCommandStatusDevicesResponse statusDevicesRespResponse = (BeaconProxyCommandStatusDevicesResponse) ApiInvoker.deserialize(apiResponse.response, "", BeaconProxyCommandStatusDevicesResponse.class);
												    
													if(ackCallback != null){
								        				// Code 0 marks success. The error passed is the one
								        				// taken from the first reply, not from this one.
								        				ackCallback.onAckReceived(statusDevicesRespResponse, 0, apiResponse.requestID, errResponse);
								        			}	
												}
												else
												{
													if(ackCallback != null){
								        				// On failure the payload is null and the code is the
								        				// follow-up's HTTP status, paired with that reply's
								        				// own decoded error, or null if it had no error
								        				// body.
								        				ackCallback.onAckReceived(null, apiResponse.status, apiResponse.requestID, apiResponse.errResponse != null ? (ErrorResponse) ApiInvoker.deserialize(apiResponse.errResponse, "ErrorResponse", ErrorResponse.class) : null);
								        			}
												}
										}
									});
						    		
							    }else if (apiResponse.status == 200) {
							    	
									// A direct 200 already carries the result, so it is decoded at
									// once. rCallback is not called in this branch; only
									// ackCallback hears of the request.
									BeaconProxyCommandStatusDevicesResponse statusDevicesRespResponse = (BeaconProxyCommandStatusDevicesResponse) ApiInvoker.deserialize(apiResponse.response, "", BeaconProxyCommandStatusDevicesResponse.class);
				        			if(ackCallback != null){
				        				ackCallback.onAckReceived(statusDevicesRespResponse, 0, apiResponse.requestID, errRespResponse);
				        			}
							    }		
						     } else {
							    // For non-success statuses the raw HTTP status goes to rCallback
							    // in place of 0, and ackCallback is never called.
							    if(rCallback != null){
							    	rCallback.onRequestSent(apiResponse.status, apiResponse.requestID, errRespResponse);
							     }
						    }
		}
	});
   }

  /**
   * Asks the device for its beacon proxy device list. It follows the same status handling as add,
   * but delivers a BeaconProxyDevicesResponse through callback.
   */
  @SneakyThrows
  public int getDevices(String tenant_id, String site_id, String mesh_id, String device_id, String csrmesh_application_code, String mesh_type, Integer multiple, Integer repeats, RequestSentCallback rCallback, BeaconProxyDevicesResponseCallback callback                          ) 
  {
     ApiInvoker apiInvoker = ApiInvoker.getInstance();
     // create path and map variables
     String hostName = Config.getCNCServerUrl();
     // Same path shape as add, ending in get_devices; the ids must again be non-null.
     String path = "/tenants/{tenant_id}/sites/{site_id}/meshes/{mesh_id}/devices/{device_id}/models/beacon_proxy/messages/get_devices".replaceAll("\\{format\\}","json")
       .replaceAll("\\{" + "tenant_id" + "\\}", apiInvoker.escapeString(tenant_id.toString()))
        .replaceAll("\\{" + "site_id" + "\\}", apiInvoker.escapeString(site_id.toString()))
        .replaceAll("\\{" + "mesh_id" + "\\}", apiInvoker.escapeString(mesh_id.toString()))
        .replaceAll("\\{" + "device_id" + "\\}", apiInvoker.escapeString(device_id.toString()));
    

     // query params
     Map<String, String> queryParams = new HashMap<String, String>();
     Map<String, String> headerParams = new HashMap<String, String>();


     if(mesh_type != null && !"null".equals(mesh_type)){
       queryParams.put("mesh_type", mesh_type); }
     // The same null check on multiple and repeats as in add applies here.
     if(!"null".equals("" + multiple)){
       queryParams.put("multiple", multiple.toString()); }
     if(!"null".equals("" + repeats)){
       queryParams.put("repeats", repeats.toString()); }
     
     headerParams.put("CsrmeshApplicationCode", csrmesh_application_code);

      String[] accepts = { "{mediaType=application/vnd.csrmesh.vd08r09+json}".replaceAll("mediaType=","").replaceAll("\\{","").replaceAll("\\}","") };
      String accept = accepts.length > 0 ? accepts[0] : null;
      headerParams.put("Accept", accept);
      
      //Check if 'ack' is 'true'
      boolean isAck = Boolean.valueOf(queryParams.get("ack") != null && queryParams.get("ack").equals("true")? true : false);
      boolean isAckParam = Boolean.valueOf(queryParams.get("ack") != null ? true : false);
      boolean paramMultiple = Boolean.valueOf(multiple !=null && multiple > 1 ? true : false);

      // A GET with no body. The accept argument is an empty string, while the Accept header in
      // headerParams still carries the media type.
      return (Integer) apiInvoker.invokeAPI(hostName, path, "GET", queryParams, null, headerParams, "", new ApiInvoker.ApiResponseCallback() {
		
    	  @Override
		@SneakyThrows
		public void onResponse(ApiResponse apiResponse) {
						ErrorResponse errRespResponse = null;

						if(apiResponse.errResponse != null)
							errRespResponse = (ErrorResponse) ApiInvoker.deserialize(apiResponse.errResponse, "ErrorResponse", ErrorResponse.class);
	    					
			    			if (apiResponse.status == 200 || apiResponse.status == 202) {
			    				// As in add, this branch only tells rCallback the request was
			    				// sent.
			    				if(isAckParam && !isAck)
			    				{
			    					if(rCallback != null){
			    						rCallback.onRequestSent(0, apiResponse.requestID, errRespResponse);
			    		               }
			    					
			    				}
			    				else if (apiResponse.status == 202) 
			    		    	{
			    					// A 202 is reported as sent with code 0 before the link is
			    					// followed.
			    					if(rCallback != null)
			    					{
			    						rCallback.onRequestSent(0, apiResponse.requestID, errRespResponse);
			    					}
			    		    		// The link and the request id are what the handler needs to
			    		    		// fetch the device list later.
			    		    		ResponseLink responseLink = (ResponseLink) ApiInvoker.deserialize(apiResponse.response, "", ResponseLink.class);
			    		    		ErrorResponse errResponse = errRespResponse;
			    		    		// The empty accept argument and paramMultiple are forwarded
			    		    		// just as they were given to invokeAPI.
			    		    		ResponseLinkHandler.getInstance().responseWithApiClient(apiInvoker, hostName, "", headerParams, paramMultiple, responseLink, apiResponse.requestID, new ApiResponseCallback() {
										
										@Override
										@SneakyThrows
										public void onResponse(ApiResponse apiResponse) {
												if((Integer) apiResponse.status == 200)
												{
							    					
													// The follow-up body is decoded as the device list,
													// and success is reported with code 0 plus the first
													// reply's error.
													BeaconProxyDevicesResponse devResponse = (BeaconProxyDevicesResponse) ApiInvoker.deserialize(apiResponse.response, "", BeaconProxyDevicesResponse.class);
							    		            
							    		            if(callback != null){
					    		        				callback.onAckReceived(devResponse, 0, apiResponse.requestID, errResponse);
					    		        			}
												}
												else
												{
													// A failed follow-up yields a null list with its
													// status and its own decoded error.
													if(callback != null){
					    		        				callback.onAckReceived(null, apiResponse.status, apiResponse.requestID, apiResponse.errResponse != null ? (ErrorResponse) ApiInvoker.deserialize(apiResponse.errResponse, "ErrorResponse", ErrorResponse.class) : null);
					    		        			}
							    						
												}
										}
									});

			    			}else if (apiResponse.status == 200) {

			    				// A direct 200 delivers the list without any rCallback
			    				// notification.
			    				BeaconProxyDevicesResponse devResponse = (BeaconProxyDevicesResponse) ApiInvoker.deserialize(apiResponse.response, "", BeaconProxyDevicesResponse.class);
			    	            
			    	            if(callback != null){
		    	    	            
		    	    				callback.onAckReceived(devResponse, 0, apiResponse.requestID, errRespResponse);
		    	    	        }		    						
			    			}
			    		}
					else {
						// Failure statuses reach only rCallback, with the HTTP status as the code.
						if(rCallback != null){
					    	 		rCallback.onRequestSent(apiResponse.status, apiResponse.requestID, errRespResponse);
					    	   }
			    			}	
				}
	});
  }

  /**
   * Asks the device for its beacon proxy status. It has the same flow as getDevices, but decodes
   * BeaconProxyProxyStatusResponse for callback.
   */
  @SneakyThrows
  public int getStatus(String tenant_id, String site_id, String mesh_id, String device_id, String csrmesh_application_code, String mesh_type, Integer multiple, Integer repeats, RequestSentCallback rCallback, BeaconProxyProxyStatusResponseCallback callback                          ) 
  {
     ApiInvoker apiInvoker = ApiInvoker.getInstance();
     // create path and map variables
     String hostName = Config.getCNCServerUrl();
     String path = "/tenants/{tenant_id}/sites/{site_id}/meshes/{mesh_id}/devices/{device_id}/models/beacon_proxy/messages/get_status".replaceAll("\\{format\\}","json")
       .replaceAll("\\{" + "tenant_id" + "\\}", apiInvoker.escapeString(tenant_id.toString()))
        .replaceAll("\\{" + "site_id" + "\\}", apiInvoker.escapeString(site_id.toString()))
        .replaceAll("\\{" + "mesh_id" + "\\}", apiInvoker.escapeString(mesh_id.toString()))
        .replaceAll("\\{" + "device_id" + "\\}", apiInvoker.escapeString(device_id.toString()));
    

     // query params
     Map<String, String> queryParams = new HashMap<String, String>();
     Map<String, String> headerParams = new HashMap<String, String>();


     if(mesh_type != null && !"null".equals(mesh_type)){
       queryParams.put("mesh_type", mesh_type); }
     if(!"null".equals("" + multiple)){
       queryParams.put("multiple", multiple.toString()); }
     if(!"null".equals("" + repeats)){
       queryParams.put("repeats", repeats.toString()); }
     
     headerParams.put("CsrmeshApplicationCode", csrmesh_application_code);

      String[] accepts = { "{mediaType=application/vnd.csrmesh.vd08r09+json}".replaceAll("mediaType=","").replaceAll("\\{","").replaceAll("\\}","") };
      String accept = accepts.length > 0 ? accepts[0] : null;
      headerParams.put("Accept", accept);
      
      //Check if 'ack' is 'true'
      boolean isAck = Boolean.valueOf(queryParams.get("ack") != null && queryParams.get("ack").equals("true")? true : false);
      boolean isAckParam = Boolean.valueOf(queryParams.get("ack") != null ? true : false);
      boolean paramMultiple = Boolean.valueOf(multiple !=null && multiple > 1 ? true : false);

      // Like getDevices: a GET with no body and an empty accept argument.
      return (Integer) apiInvoker.invokeAPI(hostName, path, "GET", queryParams, null, headerParams, "", new ApiInvoker.ApiResponseCallback() {
		
    	  @Override
		@SneakyThrows
		public void onResponse(ApiResponse apiResponse) {

						ErrorResponse errRespResponse = null;
						if(apiResponse.errResponse != null)
							errRespResponse = (ErrorResponse) ApiInvoker.deserialize(apiResponse.errResponse, "ErrorResponse", ErrorResponse.class);
						
						if (apiResponse.status == 200 || apiResponse.status == 202) 
						{
				    			// The flag test works as in add and getDevices, reporting only to
				    			// rCallback.
				    			if(isAckParam && !isAck)
				    			{	
				    				if(rCallback != null){
					    				rCallback.onRequestSent(0, apiResponse.requestID, errRespResponse);
					    			}
				    			}else if (apiResponse.status == 202) 
				    	    	{
				    				if(rCallback != null)
				    				{
				    					rCallback.onRequestSent(0, apiResponse.requestID, errRespResponse);
				    				}
				    		    		// The 202 body becomes the link that the handler follows
				    		    		// for the status result.
				    		    		ResponseLink responseLink = (ResponseLink) ApiInvoker.deserialize(apiResponse.response, "", ResponseLink.class);
				    		    		ErrorResponse errResponse = errRespResponse;
				    		    		ResponseLinkHandler.getInstance().responseWithApiClient(apiInvoker, hostName, "", headerParams, paramMultiple, responseLink, apiResponse.requestID, new ApiResponseCallback() {
											
											@Override
											@SneakyThrows
											public void onResponse(ApiResponse apiResponse) {
													if((Integer) apiResponse.status == 200)
													{
							    					
														// On a 200 follow-up the status is decoded and
														// passed with code 0 and the first reply's error.
														BeaconProxyProxyStatusResponse statusResponse = (BeaconProxyProxyStatusResponse) ApiInvoker.deserialize(apiResponse.response, "", BeaconProxyProxyStatusResponse.class);
							    		            
							    					    if(callback != null){
						    	    	           
									            		callback.onAckReceived(statusResponse, 0, apiResponse.requestID, errResponse);
							    					     }
													}
													else 
													{
														// Otherwise the callback gets no status object, the
														// follow-up's HTTP status, and that reply's own
														// error.
														if(callback != null){
							    	    	           
									            		callback.onAckReceived(null, apiResponse.status, apiResponse.requestID, apiResponse.errResponse != null ? (ErrorResponse) ApiInvoker.deserialize(apiResponse.errResponse, "ErrorResponse", ErrorResponse.class) : null);
							    					     }
													}
											}
										});

				    			}
				    		    else if (apiResponse.status == 200) 
				    	    	{

				    		    	// A direct 200 is decoded and delivered immediately, skipping
				    		    	// rCallback.
				    		    	BeaconProxyProxyStatusResponse statusResponse = (BeaconProxyProxyStatusResponse) ApiInvoker.deserialize(apiResponse.response, "", BeaconProxyProxyStatusResponse.class);
				    	            
				    	            if(callback != null){
			    	    	           
					            		callback.onAckReceived(statusResponse, 0, apiResponse.requestID, errRespResponse);
			    					     }
				    	    	}
				    		} 
						else {
														 	
				    			// Non-success replies report their HTTP status to rCallback only.
				    			if(rCallback != null){

				    				rCallback.onRequestSent(apiResponse.status, apiResponse.requestID, errRespResponse);
					    	           
			            	         }
						} 
			}
	});
    	  
  }

  /**
   * Posts a remove message. It has no multiple parameter and no result callback, so the caller
   * only learns whether the request was accepted.
   */
  public int remove(String tenant_id, String site_id, String mesh_id, String device_id, String csrmesh_application_code, String mesh_type, Integer repeats, BeaconProxyRemoveRequest body, RequestSentCallback rCallback ) throws ApiException 
  {
    ApiInvoker apiInvoker = ApiInvoker.getInstance();

     // create path and map variables
     String hostName = Config.getCNCServerUrl();
     String path = "/tenants/{tenant_id}/sites/{site_id}/meshes/{mesh_id}/devices/{device_id}/models/beacon_proxy/messages/remove".replaceAll("\\{format\\}","json")
       .replaceAll("\\{" + "tenant_id" + "\\}", apiInvoker.escapeString(tenant_id.toString()))
        .replaceAll("\\{" + "site_id" + "\\}", apiInvoker.escapeString(site_id.toString()))
        .replaceAll("\\{" + "mesh_id" + "\\}", apiInvoker.escapeString(mesh_id.toString()))
        .replaceAll("\\{" + "device_id" + "\\}", apiInvoker.escapeString(device_id.toString()));


     // query params
     Map<String, String> queryParams = new HashMap<String, String>();
     Map<String, String> headerParams = new HashMap<String, String>();


     if(mesh_type != null && !"null".equals(mesh_type)){
       queryParams.put("mesh_type", mesh_type); }
     // Only repeats is optional here, with the same null handling as in the other methods.
     if(!"null".equals("" + repeats)){
       queryParams.put("repeats", repeats.toString()); }
     
     headerParams.put("CsrmeshApplicationCode", csrmesh_application_code);

      String[] accepts = { "{mediaType=application/vnd.csrmesh.vd08r09+json}".replaceAll("mediaType=","").replaceAll("\\{","").replaceAll("\\}","") };
      String accept = accepts.length > 0 ? accepts[0] : null;
      headerParams.put("Accept", accept);
      // Unlike the other methods, no flags are computed, so the reply is never followed through a
      // link.
      return (Integer) apiInvoker.invokeAPI(hostName, path, "POST", queryParams, body, headerParams, accept, new ApiInvoker.ApiResponseCallback() {
    	  		@Override
    	  		@SneakyThrows
    	  		public void onResponse(ApiResponse apiResponse) {
					ErrorResponse errRespResponse = null;

    	  			if(apiResponse.errResponse != null)
    	  				errRespResponse = (ErrorResponse) ApiInvoker.deserialize(apiResponse.errResponse, "ErrorResponse", ErrorResponse.class);
				

					// Both 200 and 202 are reported to rCallback as code 0, with no body decoded.
					if (apiResponse.status == 200 || apiResponse.status == 202) 
					{
					    			
				    			if (rCallback != null) {
				    				rCallback.onRequestSent(0, apiResponse.requestID, errRespResponse);
					            }
				    			

					} else {
							// Any other status is passed through as the code, together with the
							// error decoded above.
							if(rCallback != null){
						    	 	rCallback.onRequestSent(apiResponse.status, apiResponse.requestID, errRespResponse);
						     }
					}
				}
			});
  }
  

}
