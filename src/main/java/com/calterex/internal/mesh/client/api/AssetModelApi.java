/*
 * Sends asset-model get and set messages for one device through the shared ApiInvoker, and reports
 * each outcome through two optional callbacks. Each method fills the device path from the tenant,
 * site, mesh and device ids. It adds optional mesh_type, multiple and repeats query parameters, an
 * application-code header and an Accept media type, then issues the request. The response callback
 * branches on HTTP status: other statuses go to requestSentCallback, a 200 carries the state
 * straight to stateCallback, and a 202 notifies requestSentCallback and then follows the returned
 * ResponseLink through ResponseLinkHandler. Checked exceptions from any stage leave unchecked
 * through rethrow.
 */
package com.calterex.internal.mesh.client.api;

import com.calterex.internal.mesh.client.api.common.Config;
import com.calterex.internal.mesh.client.api.model.AssetSetStateRequest;
import com.calterex.internal.mesh.client.api.model.AssetStateResponse;
import com.calterex.internal.mesh.client.api.model.AssetStateResponseCallback;
import com.calterex.internal.mesh.client.api.model.ErrorResponse;
import com.calterex.internal.mesh.client.api.model.RequestSentCallback;
import com.calterex.internal.mesh.client.api.model.ResponseLink;
import com.calterex.internal.mesh.client.impl.ApiInvoker;
import com.calterex.internal.mesh.client.impl.ResponseLinkHandler;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds no fields; each call fetches the ApiInvoker singleton and reads the server URL from Config
 * at call time.
 */
public class AssetModelApi {
  

  /**
   * Issues a GET with a null body and an empty content type, and returns whatever int invokeAPI
   * returns; the state itself arrives later through the callbacks. Either callback may be null,
   * and its notifications are then skipped.
   */
  public  int getState (String tenantId,String siteId,String meshId,String deviceId,String csrmeshApplicationCode,String meshType,Integer multiple,Integer repeats,final RequestSentCallback requestSentCallback,final AssetStateResponseCallback stateCallback) {
	try {
		final ApiInvoker apiInvoker = ApiInvoker.getInstance();
		final String serverUrl = Config.getCNCServerUrl();
		
		String path="/tenants/{tenant_id}/sites/{site_id}/meshes/{mesh_id}/devices/{device_id}/models/asset/messages/get_state";
		path = path.replaceAll("\\{format\\}","json");		
		  // Each placeholder is replaced by the escaped id. A null id throws NullPointerException
		  // from toString here, and the outer catch rethrows it.
		  path = path.replaceAll("\\{" + "tenant_id" + "\\}", apiInvoker.escapeString(tenantId.toString()));
		  path = path.replaceAll("\\{" + "site_id" + "\\}", apiInvoker.escapeString(siteId.toString()));
		  path = path.replaceAll("\\{" + "mesh_id" + "\\}", apiInvoker.escapeString(meshId.toString()));
		  path = path.replaceAll("\\{" + "device_id" + "\\}", apiInvoker.escapeString(deviceId.toString()));
       // query params
		final Map<String, String> queryParams = new HashMap<String, String>();		
		final Map<String, String> headerParams = new HashMap<String, String>();
		if ((meshType != null) && (!"null".equals(meshType))) {
			 queryParams.put("mesh_type", meshType);
		    }
		// A null count is left out of the query entirely; for example multiple 3 is sent as
		// multiple=3.
		if ((multiple != null) && (!"null".equals(multiple.toString()))) {
			 queryParams.put("multiple", multiple.toString());
		    }
		if ((repeats != null) && (!"null".equals(repeats.toString()))) {
			 queryParams.put("repeats", repeats.toString());
		    }
	 
     // The header is added even when the code is null, since HashMap accepts null values.
     headerParams.put("CsrmeshApplicationCode", csrmeshApplicationCode);
     // Stripping the braces and the mediaType= prefix leaves the bare media type string as the
     // Accept value.
     headerParams.put("Accept", "{mediaType=application/vnd.csrmesh.vd08r16+json}".replaceAll("mediaType=","").replaceAll("\\{","").replaceAll("\\}",""));

	final String contentType = "";

	Object postBody = null;
	
	final boolean ackQueryParamPresent = queryParams.get("ack") != null;
	final boolean ackQueryParamTrue = ackQueryParamPresent &&
			queryParams.get("ack").equals("true");
	
	// True only when more than one reply is expected: multiple 3 gives true, while 1 or null gives
	// false. It is handed to ResponseLinkHandler when a 202 is followed up.
	final Boolean multipleResponseExpected = multiple != null && multiple > 1;
	
	// The anonymous callback runs when invokeAPI delivers a response, and uses only the final
	// locals captured above.
	return apiInvoker.invokeAPI(serverUrl, path, "GET", queryParams, postBody, headerParams, contentType, new ApiInvoker.ApiResponseCallback() {
        public void onResponse(ApiInvoker.ApiResponse apiResponse) {
          try {
        	ErrorResponse errorResponse = null;
        	// The error body is parsed before branching so that every branch can pass it on,
        	// including the success statuses.
        	if(apiResponse.errResponse != null)
        		{
        	
        		errorResponse = (ErrorResponse)ApiInvoker.deserialize(apiResponse.errResponse
        				, "ErrorResponse", ErrorResponse.class);        		
        		}
        	
        	// Any status other than 200 or 202 ends the exchange: only requestSentCallback hears
        	// of it, with the real status, and stateCallback is never called.
        	if (apiResponse.status != 200 && apiResponse.status != 202) {
            	if (requestSentCallback != null) { 
            		
            		requestSentCallback.onRequestSent(apiResponse.status,apiResponse.requestID,errorResponse);
            	}
            } else  if (ackQueryParamPresent && !ackQueryParamTrue){
				
            	if ( requestSentCallback != null) {					
            		requestSentCallback.onRequestSent(0,apiResponse.requestID,errorResponse);
				}
            	  
			}else  if (apiResponse.status == 202) {	        		
            	 
            	
            	// A 202 means the state is not in this response; the sender is told with code 0
            	// before the link is followed.
            	if (requestSentCallback != null) {
            		requestSentCallback.onRequestSent(0, apiResponse.requestID,errorResponse);
				}				
				
				try {
					
            	// The 202 body is read as a ResponseLink, which ResponseLinkHandler uses with the
            	// same server URL, headers and content type to fetch the outcome.
            	ResponseLink responseLink = (ResponseLink) ApiInvoker.deserialize(apiResponse.response
				, "" , ResponseLink.class);	
            	
            	// A final copy is needed because errorResponse is assigned after its declaration
            	// and so cannot be captured by the anonymous callback.
            	final ErrorResponse errRes = errorResponse;
            	ResponseLinkHandler.getInstance().responseWithApiClient(apiInvoker, serverUrl, contentType,  headerParams, multipleResponseExpected,
						responseLink, apiResponse.requestID,new ApiInvoker.ApiResponseCallback() {
							@Override
							public void onResponse(ApiInvoker.ApiResponse apiResponse) {
							  try {
								// A 200 on the linked response carries the state. The error passed
								// to stateCallback is the one parsed from the first response, not
								// from this one.
								if(apiResponse.status == 200){
									try{
										AssetStateResponse assetStateResponse = (AssetStateResponse) ApiInvoker.deserialize(apiResponse.response
												, "" , AssetStateResponse.class);
										
										if (stateCallback != null) {
											
											stateCallback.onAckReceived(assetStateResponse, 0,apiResponse.requestID, errRes);
										}	
									}catch(ApiException exception) {
										throw(exception);
								    }
									
								}else if(stateCallback != null){
									// Any other linked status is forwarded with a null state and
									// an error parsed from this linked response's own error body,
									// or null if it has none.
									stateCallback.onAckReceived(null,apiResponse.status , apiResponse.requestID,apiResponse.errResponse != null ? (ErrorResponse) ApiInvoker.deserialize(apiResponse.errResponse, "ErrorResponse", ErrorResponse.class) : null);
								}
							  } catch (Throwable thrown) {
								throw rethrow(thrown);
							  }
							}
						});
				}catch(ApiException exception) {
						throw(exception);
				    }
			}
	         else if(apiResponse.status == 200){
	        	 
	        	 // A direct 200 already holds the state, so stateCallback gets it with code 0 and
	        	 // requestSentCallback is not called on this path.
	        	 try{	
	        		
					AssetStateResponse assetStateResponse = (AssetStateResponse) ApiInvoker.deserialize(apiResponse.response
							, "" , AssetStateResponse.class);
					
					if (stateCallback != null) {
						
						stateCallback.onAckReceived(assetStateResponse, 0,apiResponse.requestID, errorResponse);
					}
	        	 }catch(ApiException exception) {
					throw(exception);
			    }
	        	
	         }
          } catch (Throwable thrown) {
            throw rethrow(thrown);
          }
        }
    });
	} catch (Throwable thrown) {
		// Failures while building or sending the request, such as a null id, leave this method
		// unchecked through rethrow.
		throw rethrow(thrown);
	}
  }	
  
  
  
  /**
   * Follows the same flow as getState but POSTs body as the payload. The reply on either success
   * path is still parsed as AssetStateResponse.
   */
  public  int setState (String tenantId,String siteId,String meshId,String deviceId,String csrmeshApplicationCode,String meshType,Integer multiple,Integer repeats,AssetSetStateRequest body,final RequestSentCallback requestSentCallback,final AssetStateResponseCallback stateCallback) {
	try {
		final ApiInvoker apiInvoker = ApiInvoker.getInstance();
		final String serverUrl = Config.getCNCServerUrl();
		
		String path="/tenants/{tenant_id}/sites/{site_id}/meshes/{mesh_id}/devices/{device_id}/models/asset/messages/set_state";
		path = path.replaceAll("\\{format\\}","json");		
		  path = path.replaceAll("\\{" + "tenant_id" + "\\}", apiInvoker.escapeString(tenantId.toString()));
		  path = path.replaceAll("\\{" + "site_id" + "\\}", apiInvoker.escapeString(siteId.toString()));
		  path = path.replaceAll("\\{" + "mesh_id" + "\\}", apiInvoker.escapeString(meshId.toString()));
		  path = path.replaceAll("\\{" + "device_id" + "\\}", apiInvoker.escapeString(deviceId.toString()));
       // query params
		final Map<String, String> queryParams = new HashMap<String, String>();		
		final Map<String, String> headerParams = new HashMap<String, String>();
		if ((meshType != null) && (!"null".equals(meshType))) {
			 queryParams.put("mesh_type", meshType);
		    }
		if ((multiple != null) && (!"null".equals(multiple.toString()))) {
			 queryParams.put("multiple", multiple.toString());
		    }
		if ((repeats != null) && (!"null".equals(repeats.toString()))) {
			 queryParams.put("repeats", repeats.toString());
		    }
	 
     headerParams.put("CsrmeshApplicationCode", csrmeshApplicationCode);
     headerParams.put("Accept", "{mediaType=application/vnd.csrmesh.vd08r16+json}".replaceAll("mediaType=","").replaceAll("\\{","").replaceAll("\\}",""));

	// The content type is derived the same way as the Accept header, so the request and the
	// expected reply use the same media type.
	final String contentType = "{mediaType=application/vnd.csrmesh.vd08r16+json}".replaceAll("mediaType=","").replaceAll("\\{","").replaceAll("\\}","");

	Object postBody = body;
	
	final boolean ackQueryParamPresent = queryParams.get("ack") != null;
	final boolean ackQueryParamTrue = ackQueryParamPresent &&
			queryParams.get("ack").equals("true");
	
	final Boolean multipleResponseExpected = multiple != null && multiple > 1;
	
	return apiInvoker.invokeAPI(serverUrl, path, "POST", queryParams, postBody, headerParams, contentType, new ApiInvoker.ApiResponseCallback() {
        public void onResponse(ApiInvoker.ApiResponse apiResponse) {
          try {
        	ErrorResponse errorResponse = null;
        	if(apiResponse.errResponse != null)
        		{
        	
        		errorResponse = (ErrorResponse)ApiInvoker.deserialize(apiResponse.errResponse
        				, "ErrorResponse", ErrorResponse.class);        		
        		}
        	
        	// Other statuses go only to requestSentCallback with their real status; stateCallback
        	// stays silent.
        	if (apiResponse.status != 200 && apiResponse.status != 202) {
            	if (requestSentCallback != null) { 
            		
            		requestSentCallback.onRequestSent(apiResponse.status,apiResponse.requestID,errorResponse);
            	}
            } else  if (ackQueryParamPresent && !ackQueryParamTrue){
				
            	if ( requestSentCallback != null) {					
            		requestSentCallback.onRequestSent(0,apiResponse.requestID,errorResponse);
				}
            	  
			}else  if (apiResponse.status == 202) {	        		
            	 
            	
            	// On 202 the sender gets code 0 first, then the link is polled for the state.
            	if (requestSentCallback != null) {
            		requestSentCallback.onRequestSent(0, apiResponse.requestID,errorResponse);
				}				
				
				try {
					
            	ResponseLink responseLink = (ResponseLink) ApiInvoker.deserialize(apiResponse.response
				, "" , ResponseLink.class);	
            	
            	// A final copy is needed for capture by the anonymous callback, because
            	// errorResponse is not effectively final.
            	final ErrorResponse errRes = errorResponse;
            	ResponseLinkHandler.getInstance().responseWithApiClient(apiInvoker, serverUrl, contentType,  headerParams, multipleResponseExpected,
						responseLink, apiResponse.requestID,new ApiInvoker.ApiResponseCallback() {
							@Override
							public void onResponse(ApiInvoker.ApiResponse apiResponse) {
							  try {
								if(apiResponse.status == 200){
									try{
										AssetStateResponse assetStateResponse = (AssetStateResponse) ApiInvoker.deserialize(apiResponse.response
												, "" , AssetStateResponse.class);
										
										if (stateCallback != null) {
											
											stateCallback.onAckReceived(assetStateResponse, 0,apiResponse.requestID, errRes);
										}	
									}catch(ApiException exception) {
										throw(exception);
								    }
									
								}else if(stateCallback != null){
									// The error here comes from the linked response, unlike the
									// 200 branch, which reuses the first response's error.
									stateCallback.onAckReceived(null,apiResponse.status , apiResponse.requestID,apiResponse.errResponse != null ? (ErrorResponse) ApiInvoker.deserialize(apiResponse.errResponse, "ErrorResponse", ErrorResponse.class) : null);
								}
							  } catch (Throwable thrown) {
								throw rethrow(thrown);
							  }
							}
						});
				}catch(ApiException exception) {
						throw(exception);
				    }
			}
	         else if(apiResponse.status == 200){
	        	 
	        	 try{	
	        		
					AssetStateResponse assetStateResponse = (AssetStateResponse) ApiInvoker.deserialize(apiResponse.response
							, "" , AssetStateResponse.class);
					
					if (stateCallback != null) {
						
						// A direct 200 delivers the state at once with code 0 and no
						// requestSentCallback notification.
						stateCallback.onAckReceived(assetStateResponse, 0,apiResponse.requestID, errorResponse);
					}
	        	 }catch(ApiException exception) {
					throw(exception);
			    }
	        	
	         }
          } catch (Throwable thrown) {
            throw rethrow(thrown);
          }
        }
    });
	} catch (Throwable thrown) {
		throw rethrow(thrown);
	}
  }

	// Rethrows any throwable, including checked ones, without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// T is inferred as RuntimeException at each call site, so the compiler accepts throwing a
		// checked exception. The RuntimeException return type lets callers write throw
		// rethrow(...) so that the compiler sees that path end.
		throw (T) thrown;
	}
	}
