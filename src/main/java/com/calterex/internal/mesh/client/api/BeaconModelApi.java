/*
 * Sends beacon-model commands for one device in a mesh to a remote server and routes the server's
 * answers back to caller callbacks. Each public method builds a URL path from tenant, site, mesh
 * and device ids, collects optional query parameters and headers, and hands them to the shared
 * ApiInvoker singleton along with a response callback. That callback reports a failed status to
 * RequestSentCallback, reads a 200 reply straight into the method's response type for the ack
 * callback, and for a 202 reply reports code 0 and then follows a ResponseLink through
 * ResponseLinkHandler, whose later answer reaches the same ack callback. Checked exceptions escape
 * without being declared, through the rethrow helper and Lombok's SneakyThrows.
 */
package com.calterex.internal.mesh.client.api;

import com.calterex.internal.mesh.client.api.common.Config;
import com.calterex.internal.mesh.client.api.model.BeaconBeaconStatusResponse;
import com.calterex.internal.mesh.client.api.model.BeaconBeaconStatusResponseCallback;
import com.calterex.internal.mesh.client.api.model.BeaconGetBeaconStatusRequest;
import com.calterex.internal.mesh.client.api.model.BeaconGetPayloadRequest;
import com.calterex.internal.mesh.client.api.model.BeaconPayloadAckRequest;
import com.calterex.internal.mesh.client.api.model.BeaconPayloadAckResponse;
import com.calterex.internal.mesh.client.api.model.BeaconPayloadAckResponseCallback;
import com.calterex.internal.mesh.client.api.model.BeaconSetPayloadRequest;
import com.calterex.internal.mesh.client.api.model.BeaconSetPayloadResponse;
import com.calterex.internal.mesh.client.api.model.BeaconSetPayloadResponseCallback;
import com.calterex.internal.mesh.client.api.model.BeaconSetStatusRequest;
import com.calterex.internal.mesh.client.api.model.BeaconTypesResponse;
import com.calterex.internal.mesh.client.api.model.BeaconTypesResponseCallback;
import com.calterex.internal.mesh.client.api.model.ErrorResponse;
import com.calterex.internal.mesh.client.api.model.RequestSentCallback;
import com.calterex.internal.mesh.client.api.model.ResponseLink;
import com.calterex.internal.mesh.client.impl.ApiInvoker;
import com.calterex.internal.mesh.client.impl.ResponseLinkHandler;

import java.util.HashMap;
import java.util.Map;

import lombok.SneakyThrows;

/**
 * Keeps no fields. Each call fetches the ApiInvoker singleton and the server URL from Config,
 * builds its own path, query and header maps, and hands them to the invoker, so calls share no
 * mutable state inside this class. Results reach callers through the supplied callbacks. The int
 * each method returns is whatever invokeAPI returns.
 */
public class BeaconModelApi {
  
  // Rethrows any throwable without declaring it (sneaky throw).
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is unchecked and erased at run time, so the throwable passes through
    // unchanged. Call sites write throw rethrow(t), which lets javac infer T as RuntimeException
    // and treat the statement as ending the block. The checked type is neither wrapped nor
    // declared, and the declared RuntimeException return value is never actually produced.
    throw (T) thrown;
  }         
  /**
   * Asks one device for its beacon status. tenantId, siteId, meshId and deviceId must be non-null,
   * since toString is called on each; a null one raises NullPointerException, which the outer
   * catch rethrows unchanged. ackCallback receives a BeaconBeaconStatusResponse either straight
   * from a 200 reply or, after a 202, from the reply reached through the returned link.
   */
  public int getBeaconStatus(String tenantId, String siteId, String meshId, String deviceId, String applicationCode, String meshType, Integer multiple,
      Integer repeats,BeaconGetBeaconStatusRequest body, RequestSentCallback requestSentCallback, BeaconBeaconStatusResponseCallback ackCallback) {
    try {
      
  
// Both are looked up on every call rather than cached, so the request goes to whatever server URL
// Config reports at this moment.
ApiInvoker apiInvoker = ApiInvoker.getInstance();
String cncServerUrl = Config.getCNCServerUrl();
      // Each {name} placeholder is replaced by escapeString applied to the matching id. For
      // example, a tenantId of t1 that escapeString leaves as it is turns the start of the path
      // into /tenants/t1/sites/. Each replaceAll touches only its own placeholder.
      String path = "/tenants/{tenant_id}/sites/{site_id}/meshes/{mesh_id}/devices/{device_id}/models/beacon/messages/get_beacon_status".replaceAll("\\{format\\}", "json");
          path = path.replaceAll("\\{tenant_id\\}", apiInvoker.escapeString(tenantId.toString()));
          path = path.replaceAll("\\{site_id\\}", apiInvoker.escapeString(siteId.toString()));
          path = path.replaceAll("\\{mesh_id\\}", apiInvoker.escapeString(meshId.toString()));
          path = path.replaceAll("\\{device_id\\}", apiInvoker.escapeString(deviceId.toString()));
      
      // query params
      Map<String, String> queryParams = new HashMap<String, String>();
      Map<String, String> headerParams = new HashMap<String, String>();
      
      // An optional value becomes a query parameter only when it is non-null. Because
      // String.valueOf turns null into the text null, a meshType given as the literal string null
      // is also left out. For example, multiple 3 adds multiple=3, while multiple null adds
      // nothing.
      if (!"null".equals(String.valueOf(meshType)) && meshType != null) {
          queryParams.put("mesh_type", meshType);
      }
      if (!"null".equals(String.valueOf(multiple)) && multiple != null) {
          queryParams.put("multiple", multiple.toString());
      }
      if (!"null".equals(String.valueOf(repeats)) && repeats != null) {
          queryParams.put("repeats", repeats.toString());
      }
      // The application code header is added on every call with no null check; HashMap accepts a
      // null value here.
      headerParams.put("CsrmeshApplicationCode", applicationCode);
      // Removing mediaType= and both braces leaves application/vnd.csrmesh.vd08r16+json. That
      // value is used as the Accept header here and as the request content type on the next line.
      headerParams.put("Accept", "{mediaType=application/vnd.csrmesh.vd08r16+json}".replaceAll("mediaType=", "").replaceAll("\\{", "").replaceAll("\\}", ""));
      String contentType = "{mediaType=application/vnd.csrmesh.vd08r16+json}".replaceAll("mediaType=", "").replaceAll("\\{", "").replaceAll("\\}", "");

     
    
    Boolean  ackCheck = queryParams.get("ack") != null && queryParams.get("ack").equals("true");
    boolean isAckPresent = queryParams.get("ack") != null;
     // more is true only when multiple is above 1. A multiple of 3 gives true, while 1, 0 or null
     // give false. It is handed to ResponseLinkHandler together with the link after a 202 reply.
     Boolean more = (multiple!=null) && (multiple>1);
    
    // Sends a POST carrying the request body. Everything after sending happens in this callback,
    // which chooses a branch from the HTTP status.
    return apiInvoker.invokeAPI(cncServerUrl, path, "POST", queryParams, body, headerParams, contentType, new ApiInvoker.ApiResponseCallback() {
                @Override
                @SneakyThrows
                public void onResponse(ApiInvoker.ApiResponse response) {
                    // The error body is deserialized whenever the reply has one, whatever the
                    // status. The same ErrorResponse is forwarded in every branch below, so it may
                    // be non-null even on a 200 or 202.
                    ErrorResponse errorResponse = null;
                    if (response.errResponse != null) {
                        errorResponse = (ErrorResponse) ApiInvoker.deserialize(response.errResponse, "ErrorResponse", ErrorResponse.class);
                    }
                    // Any status other than 200 or 202 is reported only to requestSentCallback,
                    // with the real status. For example, a 404 becomes onRequestSent(404,
                    // requestID, errorResponse). ackCallback is not called in this branch.
                    if (response.status != 200 && response.status != 202) {
                    	  if(requestSentCallback != null) { 
                              requestSentCallback.onRequestSent(response.status, response.requestID, errorResponse);
                          }
                        }
                      else if(isAckPresent && !ackCheck)
                      {
		                if(requestSentCallback != null) { 
		                	requestSentCallback.onRequestSent(0, response.requestID, errorResponse);
		                }
                      }
                    else if (response.status == 202) {
                        // A 202 means the answer comes later. Sending is first reported as a
                        // success with code 0, and only then is the link in the body followed.
                        if(requestSentCallback != null) {
                            
                        	requestSentCallback.onRequestSent(0, response.requestID, errorResponse);
                            
                        }
                        try {

                            // The 202 body is read as a ResponseLink. If that deserialization
                            // throws, the catch below rethrows it out of onResponse.
                            ResponseLink link = (ResponseLink) ApiInvoker.deserialize(response.response, "", ResponseLink.class);
                            
                              {
                            	// errorResponse is assigned after its declaration, so it is not
                            	// effectively final and the anonymous class below cannot capture
                            	// it. The inner callback uses this final copy instead.
                            	final ErrorResponse errorResponseCopy = errorResponse;
                            	 // The follow-up is handed to ResponseLinkHandler with the same
                            	 // invoker, server URL, content type and headers as the first
                            	 // request, plus more, the link and the first request ID. Its
                            	 // outcome arrives in the nested callback as responseAck.
                            	 ResponseLinkHandler.getInstance().responseWithApiClient(apiInvoker, cncServerUrl, contentType, headerParams, more, link, response.requestID, new ApiInvoker.ApiResponseCallback() {

                            	    @Override
                            	    public void onResponse(ApiInvoker.ApiResponse responseAck) {
                            	        BeaconBeaconStatusResponse data = null;
                            	        try {
                            	            // On a 200 follow-up, the parsed status is passed with
                            	            // code 0 and the error from the first reply. Any other
                            	            // status passes null data, that status, and the
                            	            // follow-up's own error body if it has one.
                            	            if (responseAck.status == 200) {
                            	                data = (BeaconBeaconStatusResponse) ApiInvoker.deserialize(responseAck.response, "", BeaconBeaconStatusResponse.class);
                            	                if (ackCallback != null) {
                            	                    ackCallback.onAckReceived(data, 0, responseAck.requestID, errorResponseCopy);
                            	                }
                            	            } else {
                            	                if (ackCallback != null) {
                            	                    ackCallback.onAckReceived(null, responseAck.status, responseAck.requestID, responseAck.errResponse != null ? (ErrorResponse) ApiInvoker.deserialize(responseAck.errResponse, "ErrorResponse", ErrorResponse.class) : null);
                            	                }
                            	            }
                            	        } catch (Throwable throwable) {
                            	            // Exceptions from deserializing the follow-up leave
                            	            // this callback through rethrow, since onResponse here
                            	            // declares no checked exceptions and is not marked
                            	            // SneakyThrows.
                            	            throw rethrow(throwable);
                            	        }
                            	    }
                            	});

                            }                            
                            
                        } catch (Throwable throwable) {
                            // Covers failures in reading the link and any exception
                            // ResponseLinkHandler throws while it is being called.
                            throw rethrow(throwable);
                        }

                    }
                    else if (response.status == 200) {
                                try {
                                    // A 200 on the first reply already holds the answer. It goes
                                    // to ackCallback with code 0, and requestSentCallback is not
                                    // called on this path.
                                    BeaconBeaconStatusResponse data = (BeaconBeaconStatusResponse) ApiInvoker.deserialize(response.response, "", BeaconBeaconStatusResponse.class);
                                    if (ackCallback != null) {
                                        ackCallback.onAckReceived(data, 0, response.requestID, errorResponse);
                                    }
                                } catch (Throwable throwable) {
                                    throw rethrow(throwable);
                                }
                    }

                    
                }
            });
      
      }
        catch (Throwable throwable) {
            // Catches failures while building the request, such as a null id, and anything
            // invokeAPI throws, and rethrows them unchanged. The method therefore declares no
            // checked exceptions but can still throw them.
            throw rethrow(throwable);
        }
        }



  /**
   * Requests the device's beacon payload at the get_payload endpoint, with the same request setup
   * and status branching as getBeaconStatus. Here a 200 answer, direct or reached through a link,
   * is read as BeaconSetPayloadResponse and handed to a BeaconSetPayloadResponseCallback.
   */
  public int getPayload(String tenantId, String siteId, String meshId, String deviceId, String applicationCode, String meshType, Integer multiple,
      Integer repeats,BeaconGetPayloadRequest body, RequestSentCallback requestSentCallback, BeaconSetPayloadResponseCallback ackCallback) {
    try {
      
  
// Fetched on each call, as in every method of this class, so no invoker or URL is held between
// requests.
ApiInvoker apiInvoker = ApiInvoker.getInstance();
String cncServerUrl = Config.getCNCServerUrl();
      String path = "/tenants/{tenant_id}/sites/{site_id}/meshes/{mesh_id}/devices/{device_id}/models/beacon/messages/get_payload".replaceAll("\\{format\\}", "json");
          // The ids must be non-null for toString; the path placeholders are filled in the order
          // tenant, site, mesh, device.
          path = path.replaceAll("\\{tenant_id\\}", apiInvoker.escapeString(tenantId.toString()));
          path = path.replaceAll("\\{site_id\\}", apiInvoker.escapeString(siteId.toString()));
          path = path.replaceAll("\\{mesh_id\\}", apiInvoker.escapeString(meshId.toString()));
          path = path.replaceAll("\\{device_id\\}", apiInvoker.escapeString(deviceId.toString()));
      
      // query params
      Map<String, String> queryParams = new HashMap<String, String>();
      Map<String, String> headerParams = new HashMap<String, String>();
      
      // A null value, or a meshType spelled as the text null, stays out of the query. Values that
      // are present are sent as their decimal or string text.
      if (!"null".equals(String.valueOf(meshType)) && meshType != null) {
          queryParams.put("mesh_type", meshType);
      }
      if (!"null".equals(String.valueOf(multiple)) && multiple != null) {
          queryParams.put("multiple", multiple.toString());
      }
      if (!"null".equals(String.valueOf(repeats)) && repeats != null) {
          queryParams.put("repeats", repeats.toString());
      }
      headerParams.put("CsrmeshApplicationCode", applicationCode);
      headerParams.put("Accept", "{mediaType=application/vnd.csrmesh.vd08r16+json}".replaceAll("mediaType=", "").replaceAll("\\{", "").replaceAll("\\}", ""));
      // The media-type string reduces to application/vnd.csrmesh.vd08r16+json after the two
      // markers and braces are stripped, and serves as both Accept and content type.
      String contentType = "{mediaType=application/vnd.csrmesh.vd08r16+json}".replaceAll("mediaType=", "").replaceAll("\\{", "").replaceAll("\\}", "");

     
    
    Boolean  ackCheck = queryParams.get("ack") != null && queryParams.get("ack").equals("true");
    boolean isAckPresent = queryParams.get("ack") != null;
    // For example, multiple 2 makes more true and multiple 1 leaves it false. Only
    // ResponseLinkHandler reads it, after a 202.
    Boolean more = (multiple!=null) && (multiple>1);
    
    // The POST's outcome is handled only inside this callback. The returned int comes from
    // invokeAPI itself.
    return apiInvoker.invokeAPI(cncServerUrl, path, "POST", queryParams, body, headerParams, contentType, new ApiInvoker.ApiResponseCallback() {
                @Override
                @SneakyThrows
                public void onResponse(ApiInvoker.ApiResponse response) {
                    ErrorResponse errorResponse = null;
                    if (response.errResponse != null) {
                        // Any error body is parsed before branching so that every callback below
                        // can receive it.
                        errorResponse = (ErrorResponse) ApiInvoker.deserialize(response.errResponse, "ErrorResponse", ErrorResponse.class);
                    }
                    // A failing status goes to requestSentCallback with that status, and the ack
                    // callback is skipped.
                    if (response.status != 200 && response.status != 202) {
                    	  if(requestSentCallback != null) { 
                              requestSentCallback.onRequestSent(response.status, response.requestID, errorResponse);
                          }
                        }
                    else if(isAckPresent && !ackCheck)
                    {
		                if(requestSentCallback != null) { 
		                	requestSentCallback.onRequestSent(0, response.requestID, errorResponse);
		                }
                     }
                    else if (response.status == 202) {
                        // Success of the send is signalled with 0 before the link is followed, so
                        // requestSentCallback always fires ahead of the ack callback on this path.
                        if(requestSentCallback != null) {
                            
                        	requestSentCallback.onRequestSent(0, response.requestID, errorResponse);
                            
                        }
                        try {

                            ResponseLink link = (ResponseLink) ApiInvoker.deserialize(response.response, "", ResponseLink.class);
                            
                              {
                            	// This is a final copy so that the anonymous callback below can
                            	// capture the first reply's error.
                            	final ErrorResponse errorResponseCopy = errorResponse;
                            	 // The follow-up reuses this request's content type and headers
                            	 // and carries the first reply's request ID.
                            	 ResponseLinkHandler.getInstance().responseWithApiClient(apiInvoker, cncServerUrl, contentType, headerParams, more, link, response.requestID, new ApiInvoker.ApiResponseCallback() {

                            	    @Override
                            	    public void onResponse(ApiInvoker.ApiResponse responseAck) {
                            	        BeaconSetPayloadResponse data = null;
                            	        try {
                            	            // The follow-up's 200 body becomes a
                            	            // BeaconSetPayloadResponse with code 0. Other statuses
                            	            // give null data with that status and the follow-up's
                            	            // parsed error, if any.
                            	            if (responseAck.status == 200) {
                            	                data = (BeaconSetPayloadResponse) ApiInvoker.deserialize(responseAck.response, "", BeaconSetPayloadResponse.class);
                            	                if (ackCallback != null) {
                            	                    ackCallback.onAckReceived(data, 0, responseAck.requestID, errorResponseCopy);
                            	                }
                            	            } else {
                            	                if (ackCallback != null) {
                            	                    ackCallback.onAckReceived(null, responseAck.status, responseAck.requestID, responseAck.errResponse != null ? (ErrorResponse) ApiInvoker.deserialize(responseAck.errResponse, "ErrorResponse", ErrorResponse.class) : null);
                            	                }
                            	            }
                            	        } catch (Throwable throwable) {
                            	            throw rethrow(throwable);
                            	        }
                            	    }
                            	});

                            }                            
                            
                        } catch (Throwable throwable) {
                            throw rethrow(throwable);
                        }

                    }
                    else if (response.status == 200) {
                                try {
                                    // A direct 200 is parsed and delivered at once. No link is
                                    // followed and requestSentCallback is not called.
                                    BeaconSetPayloadResponse data = (BeaconSetPayloadResponse) ApiInvoker.deserialize(response.response, "", BeaconSetPayloadResponse.class);
                                    if (ackCallback != null) {
                                        ackCallback.onAckReceived(data, 0, response.requestID, errorResponse);
                                    }
                                } catch (Throwable throwable) {
                                    throw rethrow(throwable);
                                }
                    }

                    
                }
            });
      
      }
        catch (Throwable throwable) {
            // Setup errors and exceptions from invokeAPI are rethrown unchanged through the sneaky
            // helper.
            throw rethrow(throwable);
        }
        }


  /**
   * Fetches the beacon types a device reports, via a GET to get_types with no request body. Status
   * handling matches the POST methods, and a 200 answer, direct or after a 202 link, is read as
   * BeaconTypesResponse for the ack callback.
   */
  public int getTypes(String tenantId, String siteId, String meshId, String deviceId, String applicationCode, String meshType, Integer multiple,
      Integer repeats, RequestSentCallback requestSentCallback, BeaconTypesResponseCallback ackCallback) {
    try {
      
  
ApiInvoker apiInvoker = ApiInvoker.getInstance();
String cncServerUrl = Config.getCNCServerUrl();
      String path = "/tenants/{tenant_id}/sites/{site_id}/meshes/{mesh_id}/devices/{device_id}/models/beacon/messages/get_types".replaceAll("\\{format\\}", "json");
          // As elsewhere, a null id fails here with NullPointerException, which the outer catch
          // passes on unchanged.
          path = path.replaceAll("\\{tenant_id\\}", apiInvoker.escapeString(tenantId.toString()));
          path = path.replaceAll("\\{site_id\\}", apiInvoker.escapeString(siteId.toString()));
          path = path.replaceAll("\\{mesh_id\\}", apiInvoker.escapeString(meshId.toString()));
          path = path.replaceAll("\\{device_id\\}", apiInvoker.escapeString(deviceId.toString()));
      
      // query params
      Map<String, String> queryParams = new HashMap<String, String>();
      Map<String, String> headerParams = new HashMap<String, String>();
      
      // multiple and repeats are still sent as query parameters on this GET when they are
      // non-null.
      if (!"null".equals(String.valueOf(meshType)) && meshType != null) {
          queryParams.put("mesh_type", meshType);
      }
      if (!"null".equals(String.valueOf(multiple)) && multiple != null) {
          queryParams.put("multiple", multiple.toString());
      }
      if (!"null".equals(String.valueOf(repeats)) && repeats != null) {
          queryParams.put("repeats", repeats.toString());
      }
      // No content type is computed for this request, since the GET carries no body; only the
      // application code and Accept headers are set.
      headerParams.put("CsrmeshApplicationCode", applicationCode);
      headerParams.put("Accept", "{mediaType=application/vnd.csrmesh.vd08r16+json}".replaceAll("mediaType=", "").replaceAll("\\{", "").replaceAll("\\}", ""));

      
     
    
    Boolean  ackCheck = queryParams.get("ack") != null && queryParams.get("ack").equals("true");
    boolean isAckPresent = queryParams.get("ack") != null;
     // For example, multiple 4 makes more true for the link follow-up, and a null multiple makes
     // it false.
     Boolean more = (multiple!=null) && (multiple>1);
    
    // A GET with a null body and an empty content-type string, unlike the POST methods.
    return apiInvoker.invokeAPI(cncServerUrl, path, "GET", queryParams, null, headerParams, "", new ApiInvoker.ApiResponseCallback() {
                @Override
                @SneakyThrows
                public void onResponse(ApiInvoker.ApiResponse response) {
                    ErrorResponse errorResponse = null;
                    if (response.errResponse != null) {
                        errorResponse = (ErrorResponse) ApiInvoker.deserialize(response.errResponse, "ErrorResponse", ErrorResponse.class);
                    }
                    // Statuses other than 200 and 202 report their code to requestSentCallback
                    // alone.
                    if (response.status != 200 && response.status != 202) {
                    	  if(requestSentCallback != null) { 
                              requestSentCallback.onRequestSent(response.status, response.requestID, errorResponse);
                          }
                        }
                    else if(isAckPresent && !ackCheck)
                    {
		                if(requestSentCallback != null) { 
		                	requestSentCallback.onRequestSent(0, response.requestID, errorResponse);
		                }
                     }
                    
                    else if (response.status == 202) {
                        if(requestSentCallback != null) {
                            
                        	// Code 0 reports that the GET was accepted before its answer is
                        	// fetched through the link.
                        	requestSentCallback.onRequestSent(0, response.requestID, errorResponse);
                            
                        }
                        try {

                            ResponseLink link = (ResponseLink) ApiInvoker.deserialize(response.response, "", ResponseLink.class);
                            
                              {
                            	final ErrorResponse errorResponseCopy = errorResponse;
                            	 // An empty content type is passed on here too, so the follow-up
                            	 // matches the first GET.
                            	 ResponseLinkHandler.getInstance().responseWithApiClient(apiInvoker, cncServerUrl, "", headerParams, more, link, response.requestID, new ApiInvoker.ApiResponseCallback() {

                            	    @Override
                            	    public void onResponse(ApiInvoker.ApiResponse responseAck) {
                            	        BeaconTypesResponse data = null;
                            	        try {
                            	            if (responseAck.status == 200) {
                            	                // A 200 follow-up yields BeaconTypesResponse with
                            	                // code 0. Otherwise ackCallback gets null data, the
                            	                // status and any parsed error body.
                            	                data = (BeaconTypesResponse) ApiInvoker.deserialize(responseAck.response, "", BeaconTypesResponse.class);
                            	                if (ackCallback != null) {
                            	                    ackCallback.onAckReceived(data, 0, responseAck.requestID, errorResponseCopy);
                            	                }
                            	            } else {
                            	                if (ackCallback != null) {
                            	                    ackCallback.onAckReceived(null, responseAck.status, responseAck.requestID, responseAck.errResponse != null ? (ErrorResponse) ApiInvoker.deserialize(responseAck.errResponse, "ErrorResponse", ErrorResponse.class) : null);
                            	                }
                            	            }
                            	        } catch (Throwable throwable) {
                            	            throw rethrow(throwable);
                            	        }
                            	    }
                            	});

                            }
                            
                        } catch (Throwable throwable) {
                            throw rethrow(throwable);
                        }

                    }

                    else if (response.status == 200) {
                                try {
                                    // The types list in a direct 200 goes to ackCallback with code
                                    // 0 and whatever error body the reply carried.
                                    BeaconTypesResponse data = (BeaconTypesResponse) ApiInvoker.deserialize(response.response, "", BeaconTypesResponse.class);
                                    if (ackCallback != null) {
                                        ackCallback.onAckReceived(data, 0, response.requestID, errorResponse);
                                    }
                                } catch (Throwable throwable) {
                                    throw rethrow(throwable);
                                }
                    }

                    
                    
                }
            });
      
      }
        catch (Throwable throwable) {
            // The outer catch rethrows setup and invoker failures unchanged.
            throw rethrow(throwable);
        }
        }



  /**
   * Sends a payload acknowledgement to the payload_ack endpoint and reports only whether the
   * server took it: there is no multiple parameter, no ack callback and no link following. Unlike
   * the other methods it declares ApiException and has no catch-all, so a null id raises
   * NullPointerException straight to the caller.
   */
  public int payloadAck(String tenantId, String siteId, String meshId, String deviceId, String applicationCode, String meshType, Integer repeats,BeaconPayloadAckRequest body, RequestSentCallback requestSentCallback) throws ApiException{
    

      // The invoker and the server URL are fetched per call, as in the other methods.
      ApiInvoker apiInvoker = ApiInvoker.getInstance();
    String cncServerUrl = Config.getCNCServerUrl();
      // create path and map variables
      String path = "/tenants/{tenant_id}/sites/{site_id}/meshes/{mesh_id}/devices/{device_id}/models/beacon/messages/payload_ack".replaceAll("\\{format\\}", "json");

          // The ids are filled into the path in the order tenant, site, mesh, device; each must be
          // non-null.
          path = path.replaceAll("\\{tenant_id\\}", apiInvoker.escapeString(tenantId.toString()));
          path = path.replaceAll("\\{site_id\\}", apiInvoker.escapeString(siteId.toString()));
          path = path.replaceAll("\\{mesh_id\\}", apiInvoker.escapeString(meshId.toString()));
          path = path.replaceAll("\\{device_id\\}", apiInvoker.escapeString(deviceId.toString()));
         
      // query params
      Map<String, String> queryParams = new HashMap<String, String>();
      Map<String, String> headerParams = new HashMap<String, String>();
      

      // meshType and repeats follow the same rule as elsewhere: skipped when null, or when
      // meshType is the text null. No multiple value is ever sent.
      if (!"null".equals(String.valueOf(meshType)) && meshType != null)
          queryParams.put("mesh_type", meshType);
      

      if (!"null".equals(String.valueOf(repeats)) && repeats != null)
          queryParams.put("repeats", repeats.toString());
      
      // The same two headers as in the POST methods, with Accept reduced to
      // application/vnd.csrmesh.vd08r16+json.
      headerParams.put("CsrmeshApplicationCode", applicationCode);
      headerParams.put("Accept", "{mediaType=application/vnd.csrmesh.vd08r16+json}".replaceAll("mediaType=", "").replaceAll("\\{", "").replaceAll("\\}", ""));
      
      String contentType = "{mediaType=application/vnd.csrmesh.vd08r16+json}".replaceAll("mediaType=", "").replaceAll("\\{", "").replaceAll("\\}", "");

      // Only ApiException is caught here, and it is rethrown as is. Other exceptions from
      // invokeAPI propagate unchanged as well.
      try {
        return apiInvoker.invokeAPI(cncServerUrl, path, "POST", queryParams, body, headerParams, contentType, new ApiInvoker.ApiResponseCallback() {
                    @Override
                    @SneakyThrows
                    public void onResponse(ApiInvoker.ApiResponse response) {
                        // The error body is still parsed, so it can accompany either result below.
                        ErrorResponse errorResponse = null;
                        if (response.errResponse != null) {
                            errorResponse = (ErrorResponse) ApiInvoker.deserialize(response.errResponse, "ErrorResponse", ErrorResponse.class);
                        }
                        // Statuses other than 200 or 202 reach requestSentCallback with their
                        // code. Both 200 and 202 are reported as 0, and the response body is never
                        // read.
                        if (response.status != 200 && response.status != 202) {
                            if(requestSentCallback != null) {
                                requestSentCallback.onRequestSent(response.status, response.requestID, errorResponse);
                            }
                          } else {
                              if(requestSentCallback != null) {
                            	  requestSentCallback.onRequestSent(0, response.requestID, errorResponse);
                              }
                          }
                    }
                });
      }
       catch (ApiException exception) {
        throw exception;
      }
    }


  /**
   * Sets a device's beacon payload at set_payload. Its 200 answer, whether in the first reply or
   * fetched through the link after a 202, is read as BeaconPayloadAckResponse and passed to a
   * BeaconPayloadAckResponseCallback.
   */
  public int setPayload(String tenantId, String siteId, String meshId, String deviceId, String applicationCode, String meshType, Integer multiple,
      Integer repeats,BeaconSetPayloadRequest body, RequestSentCallback requestSentCallback, BeaconPayloadAckResponseCallback ackCallback) {
    try {
      
  
ApiInvoker apiInvoker = ApiInvoker.getInstance();
String cncServerUrl = Config.getCNCServerUrl();
      String path = "/tenants/{tenant_id}/sites/{site_id}/meshes/{mesh_id}/devices/{device_id}/models/beacon/messages/set_payload".replaceAll("\\{format\\}", "json");
          // Non-null ids are required, since toString is called on each before it is escaped into
          // the path.
          path = path.replaceAll("\\{tenant_id\\}", apiInvoker.escapeString(tenantId.toString()));
          path = path.replaceAll("\\{site_id\\}", apiInvoker.escapeString(siteId.toString()));
          path = path.replaceAll("\\{mesh_id\\}", apiInvoker.escapeString(meshId.toString()));
          path = path.replaceAll("\\{device_id\\}", apiInvoker.escapeString(deviceId.toString()));
      
      // query params
      Map<String, String> queryParams = new HashMap<String, String>();
      Map<String, String> headerParams = new HashMap<String, String>();
      
      // Only non-null values, other than a meshType spelled null, become query parameters.
      if (!"null".equals(String.valueOf(meshType)) && meshType != null) {
          queryParams.put("mesh_type", meshType);
      }
      if (!"null".equals(String.valueOf(multiple)) && multiple != null) {
          queryParams.put("multiple", multiple.toString());
      }
      if (!"null".equals(String.valueOf(repeats)) && repeats != null) {
          queryParams.put("repeats", repeats.toString());
      }
      headerParams.put("CsrmeshApplicationCode", applicationCode);
      headerParams.put("Accept", "{mediaType=application/vnd.csrmesh.vd08r16+json}".replaceAll("mediaType=", "").replaceAll("\\{", "").replaceAll("\\}", ""));
      // The content type equals the Accept value, application/vnd.csrmesh.vd08r16+json, and
      // describes the serialized request body.
      String contentType = "{mediaType=application/vnd.csrmesh.vd08r16+json}".replaceAll("mediaType=", "").replaceAll("\\{", "").replaceAll("\\}", "");

     
    
    Boolean  ackCheck = queryParams.get("ack") != null && queryParams.get("ack").equals("true");
    boolean isAckPresent = queryParams.get("ack") != null;
    // For example, multiple 5 gives true and null gives false. The value only matters if the
    // server answers 202.
    Boolean more = (multiple!=null) && (multiple>1);
    
    // POSTs the payload body, and all result handling is done in the callback.
    return apiInvoker.invokeAPI(cncServerUrl, path, "POST", queryParams, body, headerParams, contentType, new ApiInvoker.ApiResponseCallback() {
                @Override
                @SneakyThrows
                public void onResponse(ApiInvoker.ApiResponse response) {
                    ErrorResponse errorResponse = null;
                    if (response.errResponse != null) {
                        errorResponse = (ErrorResponse) ApiInvoker.deserialize(response.errResponse, "ErrorResponse", ErrorResponse.class);
                    }
                    // A failing status is passed to requestSentCallback with its code. No payload
                    // acknowledgement is delivered.
                    if (response.status != 200 && response.status != 202) {
                    	  if(requestSentCallback != null) { 
                              requestSentCallback.onRequestSent(response.status, response.requestID, errorResponse);
                          }
                        }
                    else if(isAckPresent && !ackCheck)
                    {
		                if(requestSentCallback != null) { 
		                	requestSentCallback.onRequestSent(0, response.requestID, errorResponse);
		                }
                     }
                        
                    else if (response.status == 202) {
                        if(requestSentCallback != null) {
                            
                        	// The send is reported as successful with 0 before the link is
                        	// followed.
                        	requestSentCallback.onRequestSent(0, response.requestID, errorResponse);
                            
                        }
                        try {

                            ResponseLink link = (ResponseLink) ApiInvoker.deserialize(response.response, "", ResponseLink.class);
                            {
                            	// Captured by the inner callback, which cannot use the reassigned
                            	// errorResponse itself.
                            	final ErrorResponse errorResponseCopy = errorResponse;
                       	 // The follow-up goes out with this request's content type, headers, more
                       	 // flag and request ID.
                       	 ResponseLinkHandler.getInstance().responseWithApiClient(apiInvoker, cncServerUrl, contentType, headerParams, more, link, response.requestID, new ApiInvoker.ApiResponseCallback() {

                       	    @Override
                       	    public void onResponse(ApiInvoker.ApiResponse responseAck) {
                       	        BeaconPayloadAckResponse data = null;
                       	        try {
                       	            // A 200 follow-up becomes BeaconPayloadAckResponse with code
                       	            // 0. Any other status gives null data with that status and the
                       	            // follow-up's parsed error body.
                       	            if (responseAck.status == 200) {
                       	                data = (BeaconPayloadAckResponse) ApiInvoker.deserialize(responseAck.response, "", BeaconPayloadAckResponse.class);
                       	                if (ackCallback != null) {
                       	                    ackCallback.onAckReceived(data, 0, responseAck.requestID, errorResponseCopy);
                       	                }
                       	            } else {
                       	                if (ackCallback != null) {
                       	                    ackCallback.onAckReceived(null, responseAck.status, responseAck.requestID, responseAck.errResponse != null ? (ErrorResponse) ApiInvoker.deserialize(responseAck.errResponse, "ErrorResponse", ErrorResponse.class) : null);
                       	                }
                       	            }
                       	        } catch (Throwable throwable) {
                       	            throw rethrow(throwable);
                       	        }
                       	    }
                       	});

                       }
                       
                        } catch (Throwable throwable) {
                            throw rethrow(throwable);
                        }

                    }

                    else if (response.status == 200) {
                                try {
                                    // A direct 200 is parsed immediately and passed with code 0;
                                    // requestSentCallback stays silent on this path.
                                    BeaconPayloadAckResponse data = (BeaconPayloadAckResponse) ApiInvoker.deserialize(response.response, "", BeaconPayloadAckResponse.class);
                                    if (ackCallback != null) {
                                        ackCallback.onAckReceived(data, 0, response.requestID, errorResponse);
                                    }
                                } catch (Throwable throwable) {
                                    throw rethrow(throwable);
                                }
                    }

                    
                    
                }
            });
      
      }
        catch (Throwable throwable) {
            // Setup failures and invoker exceptions are rethrown unchanged.
            throw rethrow(throwable);
        }
        }


  /**
   * Sets the beacon status of a device at set_status. Like getBeaconStatus, it reads the 200
   * answer as BeaconBeaconStatusResponse for a BeaconBeaconStatusResponseCallback, either directly
   * or after following a 202 link.
   */
  public int setStatus(String tenantId, String siteId, String meshId, String deviceId, String applicationCode, String meshType, Integer multiple,
      Integer repeats,BeaconSetStatusRequest body, RequestSentCallback requestSentCallback, BeaconBeaconStatusResponseCallback ackCallback) {
    try {
      
  
ApiInvoker apiInvoker = ApiInvoker.getInstance();
String cncServerUrl = Config.getCNCServerUrl();
      String path = "/tenants/{tenant_id}/sites/{site_id}/meshes/{mesh_id}/devices/{device_id}/models/beacon/messages/set_status".replaceAll("\\{format\\}", "json");
          // A null id here throws NullPointerException, which reaches the outer catch.
          path = path.replaceAll("\\{tenant_id\\}", apiInvoker.escapeString(tenantId.toString()));
          path = path.replaceAll("\\{site_id\\}", apiInvoker.escapeString(siteId.toString()));
          path = path.replaceAll("\\{mesh_id\\}", apiInvoker.escapeString(meshId.toString()));
          path = path.replaceAll("\\{device_id\\}", apiInvoker.escapeString(deviceId.toString()));
      
      // query params
      Map<String, String> queryParams = new HashMap<String, String>();
      Map<String, String> headerParams = new HashMap<String, String>();
      
      // Optional values are added only when non-null, and a meshType of the text null is dropped
      // too.
      if (!"null".equals(String.valueOf(meshType)) && meshType != null) {
          queryParams.put("mesh_type", meshType);
      }
      if (!"null".equals(String.valueOf(multiple)) && multiple != null) {
          queryParams.put("multiple", multiple.toString());
      }
      if (!"null".equals(String.valueOf(repeats)) && repeats != null) {
          queryParams.put("repeats", repeats.toString());
      }
      headerParams.put("CsrmeshApplicationCode", applicationCode);
      headerParams.put("Accept", "{mediaType=application/vnd.csrmesh.vd08r16+json}".replaceAll("mediaType=", "").replaceAll("\\{", "").replaceAll("\\}", ""));
      // The stripped media type, application/vnd.csrmesh.vd08r16+json, labels the POST body.
      String contentType = "{mediaType=application/vnd.csrmesh.vd08r16+json}".replaceAll("mediaType=", "").replaceAll("\\{", "").replaceAll("\\}", "");

     
    
      Boolean  ackCheck = queryParams.get("ack") != null && queryParams.get("ack").equals("true");
    boolean isAckPresent = queryParams.get("ack") != null;
     // more is true only when multiple is greater than 1; for example 2 gives true, while 1 or
     // null give false.
     Boolean more = (multiple!=null) && (multiple>1);
    
    // The status body is POSTed, and the callback routes the reply by its HTTP status.
    return apiInvoker.invokeAPI(cncServerUrl, path, "POST", queryParams, body, headerParams, contentType, new ApiInvoker.ApiResponseCallback() {
                @Override
                @SneakyThrows
                public void onResponse(ApiInvoker.ApiResponse response) {
                    ErrorResponse errorResponse = null;
                    if (response.errResponse != null) {
                        errorResponse = (ErrorResponse) ApiInvoker.deserialize(response.errResponse, "ErrorResponse", ErrorResponse.class);
                    }
                    // Errors other than 200 or 202 go only to requestSentCallback, with their real
                    // status.
                    if (response.status != 200 && response.status != 202) {
                    	  if(requestSentCallback != null) { 
                              requestSentCallback.onRequestSent(response.status, response.requestID, errorResponse);
                          }
                        }
                    else if(isAckPresent && !ackCheck)
                    {
		                if(requestSentCallback != null) { 
		                	requestSentCallback.onRequestSent(0, response.requestID, errorResponse);
		                }
                     }
                    
                    else if (response.status == 202) {
                        if(requestSentCallback != null) {
                            
                        	// Acceptance is reported as 0 before the status is fetched through the
                        	// link.
                        	requestSentCallback.onRequestSent(0, response.requestID, errorResponse);
                            
                        }
                        try {

                            ResponseLink link = (ResponseLink) ApiInvoker.deserialize(response.response, "", ResponseLink.class);
                            
                              {
                            	// A final copy, required for capture by the anonymous class below.
                            	final ErrorResponse errorResponseCopy = errorResponse;
                            	 // The follow-up inherits this request's content type and headers,
                            	 // the more flag, the link and the first request ID.
                            	 ResponseLinkHandler.getInstance().responseWithApiClient(apiInvoker, cncServerUrl, contentType, headerParams, more, link, response.requestID, new ApiInvoker.ApiResponseCallback() {

                            	    @Override
                            	    public void onResponse(ApiInvoker.ApiResponse responseAck) {
                            	        BeaconBeaconStatusResponse data = null;
                            	        try {
                            	            // The follow-up's 200 body becomes
                            	            // BeaconBeaconStatusResponse with code 0. Otherwise
                            	            // null data is passed with the status and any parsed
                            	            // error.
                            	            if (responseAck.status == 200) {
                            	                data = (BeaconBeaconStatusResponse) ApiInvoker.deserialize(responseAck.response, "", BeaconBeaconStatusResponse.class);
                            	                if (ackCallback != null) {
                            	                    ackCallback.onAckReceived(data, 0, responseAck.requestID, errorResponseCopy);
                            	                }
                            	            } else {
                            	                if (ackCallback != null) {
                            	                    ackCallback.onAckReceived(null, responseAck.status, responseAck.requestID, responseAck.errResponse != null ? (ErrorResponse) ApiInvoker.deserialize(responseAck.errResponse, "ErrorResponse", ErrorResponse.class) : null);
                            	                }
                            	            }
                            	        } catch (Throwable throwable) {
                            	            throw rethrow(throwable);
                            	        }
                            	    }
                            	});

                            }
                            
                        } catch (Throwable throwable) {
                            throw rethrow(throwable);
                        }

                    }
                    else if (response.status == 200) {
                                try {
                                    // A direct 200 carries the new status; it goes to ackCallback
                                    // with code 0 and no link is followed.
                                    BeaconBeaconStatusResponse data = (BeaconBeaconStatusResponse) ApiInvoker.deserialize(response.response, "", BeaconBeaconStatusResponse.class);
                                    if (ackCallback != null) {
                                        ackCallback.onAckReceived(data, 0, response.requestID, errorResponse);
                                    }
                                } catch (Throwable throwable) {
                                    throw rethrow(throwable);
                                }
                    }

                    
                  
                }
            });
      
      }
        catch (Throwable throwable) {
            // Everything thrown while building or sending the request is rethrown unchanged
            // through the sneaky helper.
            throw rethrow(throwable);
        }
        }


}
