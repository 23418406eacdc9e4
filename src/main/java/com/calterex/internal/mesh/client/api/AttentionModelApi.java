/*
 * Sends an attention-model set_state POST for one device and reports the outcome through a
 * request-sent callback and a state callback. It fills the path from four ids, adds optional
 * mesh_type, multiple and repeats query parameters, the application-code header and the media
 * type, then posts body. On the reply, statuses other than 200 or 202 go to requestSentCallback. A
 * 200 delivers the parsed state. A 202 is followed through ResponseLinkHandler to get the state.
 */
package com.calterex.internal.mesh.client.api;

import com.calterex.internal.mesh.client.api.common.Config;
import com.calterex.internal.mesh.client.api.model.AttentionSetStateRequest;
import com.calterex.internal.mesh.client.api.model.AttentionStateResponse;
import com.calterex.internal.mesh.client.api.model.AttentionStateResponseCallback;
import com.calterex.internal.mesh.client.api.model.ErrorResponse;
import com.calterex.internal.mesh.client.api.model.RequestSentCallback;
import com.calterex.internal.mesh.client.api.model.ResponseLink;
import com.calterex.internal.mesh.client.impl.ApiInvoker;
import com.calterex.internal.mesh.client.impl.ResponseLinkHandler;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds no fields; the invoker singleton and server URL are looked up on every call.
 */
public class AttentionModelApi {
  

  
  /**
   * Returns the int from invokeAPI; results arrive asynchronously, and a null callback simply
   * receives nothing.
   */
  public  int setState (String tenantId,String siteId,String meshId,String deviceId,String csrmeshApplicationCode,String meshType,Integer multiple,Integer repeats,AttentionSetStateRequest body,final RequestSentCallback requestSentCallback,final AttentionStateResponseCallback stateCallback) {
	try {
		final ApiInvoker apiInvoker = ApiInvoker.getInstance();
		final String serverUrl = Config.getCNCServerUrl();
		
		String path="/tenants/{tenant_id}/sites/{site_id}/meshes/{mesh_id}/devices/{device_id}/models/attention/messages/set_state";
		path = path.replaceAll("\\{format\\}","json");		
		  // A null id fails here in toString, and the outer catch rethrows the exception
		  // unchecked.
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

	// Removing the braces and the mediaType= prefix leaves the bare media type, used both as
	// content type and as Accept.
	final String contentType = "{mediaType=application/vnd.csrmesh.vd08r16+json}".replaceAll("mediaType=","").replaceAll("\\{","").replaceAll("\\}","");

	Object postBody = body;
	
	final boolean ackQueryParamPresent = queryParams.get("ack") != null;
	final boolean ackQueryParamTrue = ackQueryParamPresent &&
			queryParams.get("ack").equals("true");
	
	// For example multiple 2 gives true and multiple 1 or null gives false. The flag tells
	// ResponseLinkHandler whether more than one reply is expected after a 202.
	final Boolean multipleResponseExpected = multiple != null && multiple > 1;
	
	return apiInvoker.invokeAPI(serverUrl, path, "POST", queryParams, postBody, headerParams, contentType, new ApiInvoker.ApiResponseCallback() {
        public void onResponse(ApiInvoker.ApiResponse apiResponse) {
          try {
        	ErrorResponse errorResponse = null;
        	// The error body is parsed up front so that every branch below can report it.
        	if(apiResponse.errResponse != null)
        		{
        	
        		errorResponse = (ErrorResponse)ApiInvoker.deserialize(apiResponse.errResponse
        				, "ErrorResponse", ErrorResponse.class);        		
        		}
        	
        	// Statuses other than 200 or 202 are reported only to requestSentCallback, with the
        	// real status.
        	if (apiResponse.status != 200 && apiResponse.status != 202) {
            	if (requestSentCallback != null) { 
            		
            		requestSentCallback.onRequestSent(apiResponse.status,apiResponse.requestID,errorResponse);
            	}
            } else  if (ackQueryParamPresent && !ackQueryParamTrue){
				
            	if ( requestSentCallback != null) {					
            		requestSentCallback.onRequestSent(0,apiResponse.requestID,errorResponse);
				}
            	  
			}else  if (apiResponse.status == 202) {	        		
            	 
            	
            	// The sender is told with code 0 before the ResponseLink from the 202 body is
            	// polled with the same headers and content type.
            	if (requestSentCallback != null) {
            		requestSentCallback.onRequestSent(0, apiResponse.requestID,errorResponse);
				}				
				
				try {
					
            	ResponseLink responseLink = (ResponseLink) ApiInvoker.deserialize(apiResponse.response
				, "" , ResponseLink.class);	
            	
            	// A final copy lets the anonymous callback capture the first response's error.
            	final ErrorResponse errRes = errorResponse;
            	ResponseLinkHandler.getInstance().responseWithApiClient(apiInvoker, serverUrl, contentType,  headerParams, multipleResponseExpected,
						responseLink, apiResponse.requestID,new ApiInvoker.ApiResponseCallback() {
							@Override
							public void onResponse(ApiInvoker.ApiResponse apiResponse) {
							  try {
								// A linked 200 is parsed as AttentionStateResponse and delivered
								// with code 0 and the first response's error.
								if(apiResponse.status == 200){
									try{
										AttentionStateResponse attentionStateResponse = (AttentionStateResponse) ApiInvoker.deserialize(apiResponse.response
												, "" , AttentionStateResponse.class);
										
										if (stateCallback != null) {
											
											stateCallback.onAckReceived(attentionStateResponse, 0,apiResponse.requestID, errRes);
										}	
									}catch(ApiException exception) {
										throw(exception);
								    }
									
								}else if(stateCallback != null){
									// Other linked statuses deliver a null state with the linked
									// status and that response's own parsed error.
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
	        		
					// A direct 200 carries the state immediately, without a requestSentCallback
					// notification.
					AttentionStateResponse attentionStateResponse = (AttentionStateResponse) ApiInvoker.deserialize(apiResponse.response
							, "" , AttentionStateResponse.class);
					
					if (stateCallback != null) {
						
						stateCallback.onAckReceived(attentionStateResponse, 0,apiResponse.requestID, errorResponse);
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
		// Exceptions from path building or invocation escape unchecked through rethrow.
		throw rethrow(thrown);
	}
  }

	// Rethrows any throwable, including checked ones, without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The unchecked cast lets a checked throwable propagate while the caller's throw statement
		// satisfies the compiler.
		throw (T) thrown;
	}
	}
