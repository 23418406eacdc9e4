package com.calterex.internal.mesh.client.api;

import com.calterex.internal.mesh.client.api.common.Config;
import com.calterex.internal.mesh.client.api.model.ConfigDeviceIdentifierResponse;
import com.calterex.internal.mesh.client.api.model.ConfigDeviceIdentifierResponseCallback;
import com.calterex.internal.mesh.client.api.model.ConfigGetInfoRequest;
import com.calterex.internal.mesh.client.api.model.ConfigInfoResponse;
import com.calterex.internal.mesh.client.api.model.ConfigInfoResponseCallback;
import com.calterex.internal.mesh.client.api.model.ConfigLastSequenceNumberRequest;
import com.calterex.internal.mesh.client.api.model.ConfigMessageParamsResponse;
import com.calterex.internal.mesh.client.api.model.ConfigMessageParamsResponseCallback;
import com.calterex.internal.mesh.client.api.model.ConfigParametersResponse;
import com.calterex.internal.mesh.client.api.model.ConfigParametersResponseCallback;
import com.calterex.internal.mesh.client.api.model.ConfigResetDeviceRequest;
import com.calterex.internal.mesh.client.api.model.ConfigSetDeviceIdentifierRequest;
import com.calterex.internal.mesh.client.api.model.ConfigSetMessageParamsRequest;
import com.calterex.internal.mesh.client.api.model.ConfigSetParametersRequest;
import com.calterex.internal.mesh.client.api.model.ErrorResponse;
import com.calterex.internal.mesh.client.api.model.RequestSentCallback;
import com.calterex.internal.mesh.client.api.model.ResponseLink;
import com.calterex.internal.mesh.client.impl.ApiInvoker;
import com.calterex.internal.mesh.client.impl.ResponseLinkHandler;

import java.util.HashMap;
import java.util.Map;

import lombok.SneakyThrows;

/**
 * Client for the config model messages. Each method fills the same path template with four escaped
 * ids and sends through the ApiInvoker singleton. It returns the id from invokeAPI to the caller,
 * and outcomes are reported on the callbacks with response.requestID.
 */
public class ConfigModelApi {

    /**
     * Holds no state. The server URL is read from Config on every call, so a change there applies
     * to the next request.
     */
    public ConfigModelApi() {
    }

    /*
     * Discover a device; the response callback receives the device identifier.

     * @param tenantId Tenant id.
     * @param siteId Site id.
     * @param meshId Mesh id.
     * @param deviceId Device id.
     * @param applicationCode Application code used to identify the mesh application.
     * @param meshType The CSRMesh message type.
     * @param multiple Defines how many time to send the request.
     * @param repeats Defines how many times the message should be repeated within the mesh.
     * @param callback callback Receive the RequestID feedback via this callback interface
     * @param responseCallback ack/timeout responses are received via this callback interface.
     */
    @SneakyThrows
    public int discoverDevice (
         /* tenant id */  String tenantId,  
       /* site id */  String siteId,  
       /* mesh id */  String meshId,  
       /* device id */  String deviceId,  
       /* application code */  String applicationCode,  
       /* mesh type header */  String meshType,  
       Integer multiple,  
       Integer repeats,  
       /* Callback for request sent */  RequestSentCallback callback,
       /* Callback for Ack/Timeout messages */  ConfigDeviceIdentifierResponseCallback responseCallback
    ) {
        // tenantId, siteId, meshId and deviceId must be non-null: toString() on them below throws
        // NullPointerException before anything is sent.
        int requestID = 0;

            ApiInvoker apiInvoker = ApiInvoker.getInstance();

            // create path and map variables
            String cncServerUrl = Config.getCNCServerUrl();

            // The template has no {format} token, so this first replace leaves it unchanged. Each
            // id placeholder is then replaced by the escaped id.
            String path = "/tenants/{tenant_id}/sites/{site_id}/meshes/{mesh_id}/devices/{device_id}/models/config/messages/discover_device".replaceAll("\\{format\\}", "json");
            path = path.replaceAll("\\{" + "tenant_id" + "\\}", apiInvoker.escapeString(tenantId.toString()));
             path = path.replaceAll("\\{" + "site_id" + "\\}", apiInvoker.escapeString(siteId.toString()));
             path = path.replaceAll("\\{" + "mesh_id" + "\\}", apiInvoker.escapeString(meshId.toString()));
             path = path.replaceAll("\\{" + "device_id" + "\\}", apiInvoker.escapeString(deviceId.toString()));

            // query params
            Map<String, String> queryParams = new HashMap<String, String>();
            Map<String, String> headerParams = new HashMap<String, String>();
            
                // A mesh type that is null, or is the literal text "null", is left out of the
                // query rather than sent.
                if (meshType != null && !"null".equals(meshType.toString()))
                    queryParams.put("mesh_type", meshType);
            
                // An Integer's toString() never returns "null", so only a null multiple is
                // skipped. Values of 0 or below are still sent, e.g. multiple=0 adds multiple=0.
                if (multiple != null && !"null".equals(multiple.toString()))
                    queryParams.put("multiple", multiple.toString());
            
                // Same rule as multiple: repeats is sent whenever it is non-null.
                if (repeats != null && !"null".equals(repeats.toString()))
                    queryParams.put("repeats", repeats.toString());
            
                // Added even when applicationCode is null, unlike the optional query values;
                // HashMap accepts a null value.
                headerParams.put("CsrmeshApplicationCode", applicationCode);

            // Removing "mediaType=" and both braces leaves application/vnd.csrmesh.vd08r16+json as
            // the Accept value.
            headerParams.put("Accept", "{mediaType=application/vnd.csrmesh.vd08r16+json}".replaceAll("mediaType=", "").replaceAll("\\{","").replaceAll("\\}",""));

            // hasAckParam is true only when the query map holds an "ack" entry, and hasAck only
            // when that entry equals "true". Together they pick the pending branch in the response
            // handling below.
            boolean hasAck = ((queryParams.get("ack")!=null) && (queryParams.get("ack").equals("true")));
            boolean hasAckParam = (queryParams.get("ack") != null);
            // Only a multiple above 1 counts as async, e.g. 3 gives true while null, 0 or 1 give
            // false. The flag only affects the 202 follow-up through ResponseLinkHandler.
            Boolean async = (multiple!= null && multiple>1);

                // GET with a null body and an empty content type. The query and header maps built
                // above go out as they stand.
                requestID = apiInvoker.invokeAPI(cncServerUrl, path, "GET", queryParams, null, headerParams, "",
                        new ApiInvoker.ApiResponseCallback() {
               @Override
               @SneakyThrows
               public void onResponse(ApiInvoker.ApiResponse response) {
                  ErrorResponse errResponse = null;

                  // The error body is decoded whenever it is present, even on 200 or 202, and is
                  // handed to whichever callback runs.
                  if (response.errResponse != null)
                      errResponse = (ErrorResponse) ApiInvoker.deserialize(response.errResponse, "ErrorResponse", ErrorResponse.class);

                  // Any status other than 200 or 202 is an error.
                  if ((response.status != 200) && (response.status != 202)) {
                      // The raw HTTP status goes to the sender callback as the failure code.
                      // responseCallback is never called on this path.
                      if (callback != null)
                          callback.onRequestSent(response.status, response.requestID, errResponse);
                  }
                  else {
                      // If ack is requested and not received then it is a pending request - response is a 'RequestID'.
                      if (hasAckParam && (!hasAck)) {
                          // Reported as sent with code 0, and no ack payload is delivered on this
                          // path.
                          if (callback != null)
                            callback.onRequestSent(0, response.requestID, errResponse);
                      }
                      else {
                          // Ack request has been pre-processed or ack has been received.
                          if (response.status == 202) {
                              // A 202 means the result is not ready yet. The sender is told 0
                              // first, then the body is read as a ResponseLink and followed.
                              if (callback != null)
                                  callback.onRequestSent(0, response.requestID, errResponse);

                                  ResponseLink responseLink;
                                  responseLink = (ResponseLink) ApiInvoker.deserialize(response.response, "", ResponseLink.class);
                                  // errResponse is assigned twice above, so it is not effectively
                                  // final and the inner callback cannot capture it. This final
                                  // copy carries it in.
                                  final ErrorResponse origErr = errResponse;

                                  final ApiInvoker invoker = apiInvoker;
                                  final String serverUrl = cncServerUrl;
                                  // The follow-up reuses the same header map, including Accept and
                                  // the application code, with an empty content type to match the
                                  // GET.
                                  ResponseLinkHandler.getInstance().responseWithApiClient(invoker, serverUrl, "", headerParams, async,
                                          responseLink, response.requestID,
                                          new ApiInvoker.ApiResponseCallback() {
                                              @Override
                                              @SneakyThrows
                                              public void onResponse(ApiInvoker.ApiResponse response) {
                                                  // If invokeAPI returns a status of 200 then we have received an ack.
                                                  if (response.status == 200) {
                                                      // Only a 200 from the follow-up carries a payload.
                                                      // The sender callback is not called a second time
                                                      // here.
                                                      ConfigDeviceIdentifierResponse configDeviceIdentifierResponse;
                                                                configDeviceIdentifierResponse = (ConfigDeviceIdentifierResponse) ApiInvoker.deserialize(response.response, "", ConfigDeviceIdentifierResponse.class);
                                                      
                                                                if (responseCallback != null)
                                                                    responseCallback.onAckReceived(configDeviceIdentifierResponse, 0, response.requestID, origErr);

                                                  } else {
                                                      // No ack received.
                                                      if (responseCallback != null)
                                                          responseCallback.onAckReceived(null, response.status, response.requestID, response.errResponse != null ? (ErrorResponse) ApiInvoker.deserialize(response.errResponse, "ErrorResponse", ErrorResponse.class) : null);

                                                  }
                                              }
                                          });
                          } else if (response.status == 200) {
                              // Ack request has been returned inline.
                              ConfigDeviceIdentifierResponse configDeviceIdentifierResponse;
                              
                                      // An inline 200 is delivered only to responseCallback. The
                                      // sender callback is not called for it.
                                      configDeviceIdentifierResponse = (ConfigDeviceIdentifierResponse) ApiInvoker.deserialize(response.response, "", ConfigDeviceIdentifierResponse.class);
                            
                              if (responseCallback != null)
                                  responseCallback.onAckReceived(configDeviceIdentifierResponse, 0, response.requestID, errResponse);
                          }
                      }
                  }
               }
           });

      // Returned directly from invokeAPI. The callbacks carry their own response.requestID for
      // correlation.
      return(requestID);
   }

    /*
     * Discover Device Information. @param tenantId Tenant id. @param siteId Site id. @param meshId Mesh id. @param deviceId Device id. @param applicationCode Application code used to identify the mesh application. @param meshType The CSRMesh message type. @param multiple Defines how many time to send the request. @param repeats Defines how many times the message should be repeated within the mesh. @param request Get information details. @param callback callback Receive the RequestID feedback via this callback interface @param responseCallback ack/timeout responses are received via this callback interface.
     */
    @SneakyThrows
    public int getInfo (
         /* tenant id */  String tenantId,  
       /* site id */  String siteId,  
       /* mesh id */  String meshId,  
       /* device id */  String deviceId,  
       /* application code */  String applicationCode,  
       /* mesh type header */  String meshType,  
       Integer multiple,  
       Integer repeats,  
       /* Information details required */  ConfigGetInfoRequest request,
       /* Callback for request sent */  RequestSentCallback callback,
       /* Callback for Ack/Timeout messages */  ConfigInfoResponseCallback responseCallback
    ) {
        // Same non-null rule for the four ids. Unlike discoverDevice, this call is a POST that
        // sends request as the body.
        int requestID = 0;

            ApiInvoker apiInvoker = ApiInvoker.getInstance();

            // create path and map variables
            String cncServerUrl = Config.getCNCServerUrl();

            // No {format} token is present, so only the id replacements below change the path.
            String path = "/tenants/{tenant_id}/sites/{site_id}/meshes/{mesh_id}/devices/{device_id}/models/config/messages/get_info".replaceAll("\\{format\\}", "json");
            path = path.replaceAll("\\{" + "tenant_id" + "\\}", apiInvoker.escapeString(tenantId.toString()));
             path = path.replaceAll("\\{" + "site_id" + "\\}", apiInvoker.escapeString(siteId.toString()));
             path = path.replaceAll("\\{" + "mesh_id" + "\\}", apiInvoker.escapeString(meshId.toString()));
             path = path.replaceAll("\\{" + "device_id" + "\\}", apiInvoker.escapeString(deviceId.toString()));

            // query params
            Map<String, String> queryParams = new HashMap<String, String>();
            Map<String, String> headerParams = new HashMap<String, String>();
            
                // A null mesh type, or the text "null", is omitted from the query.
                if (meshType != null && !"null".equals(meshType.toString()))
                    queryParams.put("mesh_type", meshType);
            
                // Only a null multiple is skipped, because Integer.toString() never yields "null".
                if (multiple != null && !"null".equals(multiple.toString()))
                    queryParams.put("multiple", multiple.toString());
            
                if (repeats != null && !"null".equals(repeats.toString()))
                    queryParams.put("repeats", repeats.toString());
            
                // Always set, even if applicationCode is null.
                headerParams.put("CsrmeshApplicationCode", applicationCode);

            headerParams.put("Accept", "{mediaType=application/vnd.csrmesh.vd08r16+json}".replaceAll("mediaType=", "").replaceAll("\\{","").replaceAll("\\}",""));
            // The same stripping as the Accept value gives application/vnd.csrmesh.vd08r16+json.
            // It is used as the body content type and again for the 202 follow-up.
            String contentType = "{mediaType=application/vnd.csrmesh.vd08r16+json}".replaceAll("mediaType=", "").replaceAll("\\{","").replaceAll("\\}","");

            // Both flags come from an "ack" entry in queryParams. When it is absent, hasAckParam
            // is false and the status code alone decides the routing.
            boolean hasAck = ((queryParams.get("ack")!=null) && (queryParams.get("ack").equals("true")));
            boolean hasAckParam = (queryParams.get("ack") != null);
            // True only for multiple greater than 1, e.g. multiple=2 gives true and null gives
            // false.
            Boolean async = (multiple!= null && multiple>1);

                // request is passed to invokeAPI as given, including when it is null.
                requestID = apiInvoker.invokeAPI(cncServerUrl, path, "POST", queryParams, request, headerParams, contentType,
                        new ApiInvoker.ApiResponseCallback() {
               @Override
               @SneakyThrows
               public void onResponse(ApiInvoker.ApiResponse response) {
                  ErrorResponse errResponse = null;

                  // Decoded whenever present, so a success callback can still receive a non-null
                  // error object.
                  if (response.errResponse != null)
                      errResponse = (ErrorResponse) ApiInvoker.deserialize(response.errResponse, "ErrorResponse", ErrorResponse.class);

                  // Any status other than 200 or 202 is an error.
                  if ((response.status != 200) && (response.status != 202)) {
                      // Failure path: the HTTP status is the code, and responseCallback is not
                      // invoked.
                      if (callback != null)
                          callback.onRequestSent(response.status, response.requestID, errResponse);
                  }
                  else {
                      // If ack is requested and not received then it is a pending request - response is a 'RequestID'.
                      if (hasAckParam && (!hasAck)) {
                          if (callback != null)
                            callback.onRequestSent(0, response.requestID, errResponse);
                      }
                      else {
                          // Ack request has been pre-processed or ack has been received.
                          if (response.status == 202) {
                              // Pending result: the sender gets 0 now, and the ConfigInfoResponse
                              // arrives later through the ResponseLink follow-up.
                              if (callback != null)
                                  callback.onRequestSent(0, response.requestID, errResponse);

                                  ResponseLink responseLink;
                                  responseLink = (ResponseLink) ApiInvoker.deserialize(response.response, "", ResponseLink.class);
                                  // A final copy is needed because errResponse is reassigned and
                                  // cannot be captured by the inner callback.
                                  final ErrorResponse origErr = errResponse;

                                  final ApiInvoker invoker = apiInvoker;
                                  final String serverUrl = cncServerUrl;
                                  // Passes contentType, not an empty string, because this message
                                  // is a POST with a JSON body.
                                  ResponseLinkHandler.getInstance().responseWithApiClient(invoker, serverUrl, contentType, headerParams, async,
                                          responseLink, response.requestID,
                                          new ApiInvoker.ApiResponseCallback() {
                                              @Override
                                              @SneakyThrows
                                              public void onResponse(ApiInvoker.ApiResponse response) {
                                                  // If invokeAPI returns a status of 200 then we have received an ack.
                                                  if (response.status == 200) {
                                                      // Any status other than 200 from the follow-up
                                                      // yields a null payload with that status as the
                                                      // code.
                                                      ConfigInfoResponse configInfoResponse;
                                                                configInfoResponse = (ConfigInfoResponse) ApiInvoker.deserialize(response.response, "", ConfigInfoResponse.class);
                                                      
                                                                if (responseCallback != null)
                                                                    responseCallback.onAckReceived(configInfoResponse, 0, response.requestID, origErr);

                                                  } else {
                                                      // No ack received.
                                                      if (responseCallback != null)
                                                          responseCallback.onAckReceived(null, response.status, response.requestID, response.errResponse != null ? (ErrorResponse) ApiInvoker.deserialize(response.errResponse, "ErrorResponse", ErrorResponse.class) : null);

                                                  }
                                              }
                                          });
                          } else if (response.status == 200) {
                              // Ack request has been returned inline.
                              ConfigInfoResponse configInfoResponse;
                              
                                      // An inline 200 reaches responseCallback only. The sender
                                      // callback gets nothing for this outcome.
                                      configInfoResponse = (ConfigInfoResponse) ApiInvoker.deserialize(response.response, "", ConfigInfoResponse.class);
                            
                              if (responseCallback != null)
                                  responseCallback.onAckReceived(configInfoResponse, 0, response.requestID, errResponse);
                          }
                      }
                  }
               }
           });

      return(requestID);
   }

    /*
     * Get Message Parameters. @param tenantId Tenant id. @param siteId Site id. @param meshId Mesh id. @param deviceId Device id. @param applicationCode Application code used to identify the mesh application. @param meshType The CSRMesh message type. @param multiple Defines how many time to send the request. @param repeats Defines how many times the message should be repeated within the mesh. @param callback callback Receive the RequestID feedback via this callback interface @param responseCallback ack/timeout responses are received via this callback interface.
     */
    @SneakyThrows
    public int getMessageParams (
         /* tenant id */  String tenantId,  
       /* site id */  String siteId,  
       /* mesh id */  String meshId,  
       /* device id */  String deviceId,  
       /* application code */  String applicationCode,  
       /* mesh type header */  String meshType,  
       Integer multiple,  
       Integer repeats,  
       /* Callback for request sent */  RequestSentCallback callback,
       /* Callback for Ack/Timeout messages */  ConfigMessageParamsResponseCallback responseCallback
    ) {
        // The ids must be non-null, because their toString() runs before the request is built.
        // This call is a GET without a body.
        int requestID = 0;

            ApiInvoker apiInvoker = ApiInvoker.getInstance();

            // create path and map variables
            String cncServerUrl = Config.getCNCServerUrl();

            String path = "/tenants/{tenant_id}/sites/{site_id}/meshes/{mesh_id}/devices/{device_id}/models/config/messages/get_message_params".replaceAll("\\{format\\}", "json");
            path = path.replaceAll("\\{" + "tenant_id" + "\\}", apiInvoker.escapeString(tenantId.toString()));
             path = path.replaceAll("\\{" + "site_id" + "\\}", apiInvoker.escapeString(siteId.toString()));
             path = path.replaceAll("\\{" + "mesh_id" + "\\}", apiInvoker.escapeString(meshId.toString()));
             path = path.replaceAll("\\{" + "device_id" + "\\}", apiInvoker.escapeString(deviceId.toString()));

            // query params
            Map<String, String> queryParams = new HashMap<String, String>();
            Map<String, String> headerParams = new HashMap<String, String>();
            
                // A mesh type of null or "null" is left out of the query.
                if (meshType != null && !"null".equals(meshType.toString()))
                    queryParams.put("mesh_type", meshType);
            
                // Only a null multiple is omitted. Any other value, including 0, is sent as its
                // decimal text.
                if (multiple != null && !"null".equals(multiple.toString()))
                    queryParams.put("multiple", multiple.toString());
            
                if (repeats != null && !"null".equals(repeats.toString()))
                    queryParams.put("repeats", repeats.toString());
            
                // Header set unconditionally, whatever applicationCode holds.
                headerParams.put("CsrmeshApplicationCode", applicationCode);

            // Yields application/vnd.csrmesh.vd08r16+json once "mediaType=" and the braces are
            // removed.
            headerParams.put("Accept", "{mediaType=application/vnd.csrmesh.vd08r16+json}".replaceAll("mediaType=", "").replaceAll("\\{","").replaceAll("\\}",""));

            // These flags are set only by an "ack" entry in queryParams.
            boolean hasAck = ((queryParams.get("ack")!=null) && (queryParams.get("ack").equals("true")));
            boolean hasAckParam = (queryParams.get("ack") != null);
            // multiple=1 or null gives false, and multiple=4 gives true.
            Boolean async = (multiple!= null && multiple>1);

                // GET: a null body and an empty content type.
                requestID = apiInvoker.invokeAPI(cncServerUrl, path, "GET", queryParams, null, headerParams, "",
                        new ApiInvoker.ApiResponseCallback() {
               @Override
               @SneakyThrows
               public void onResponse(ApiInvoker.ApiResponse response) {
                  ErrorResponse errResponse = null;

                  if (response.errResponse != null)
                      errResponse = (ErrorResponse) ApiInvoker.deserialize(response.errResponse, "ErrorResponse", ErrorResponse.class);

                  // Any status other than 200 or 202 is an error.
                  if ((response.status != 200) && (response.status != 202)) {
                      // The status is passed through unchanged as the error code.
                      if (callback != null)
                          callback.onRequestSent(response.status, response.requestID, errResponse);
                  }
                  else {
                      // If ack is requested and not received then it is a pending request - response is a 'RequestID'.
                      if (hasAckParam && (!hasAck)) {
                          if (callback != null)
                            callback.onRequestSent(0, response.requestID, errResponse);
                      }
                      else {
                          // Ack request has been pre-processed or ack has been received.
                          if (response.status == 202) {
                              // A 202 is first reported as sent with code 0, and the ResponseLink
                              // in the body is then followed.
                              if (callback != null)
                                  callback.onRequestSent(0, response.requestID, errResponse);

                                  ResponseLink responseLink;
                                  responseLink = (ResponseLink) ApiInvoker.deserialize(response.response, "", ResponseLink.class);
                                  // errResponse is reassigned above, so this final copy is what
                                  // the inner callback can capture.
                                  final ErrorResponse origErr = errResponse;

                                  final ApiInvoker invoker = apiInvoker;
                                  final String serverUrl = cncServerUrl;
                                  // An empty content type, matching the original GET.
                                  ResponseLinkHandler.getInstance().responseWithApiClient(invoker, serverUrl, "", headerParams, async,
                                          responseLink, response.requestID,
                                          new ApiInvoker.ApiResponseCallback() {
                                              @Override
                                              @SneakyThrows
                                              public void onResponse(ApiInvoker.ApiResponse response) {
                                                  // If invokeAPI returns a status of 200 then we have received an ack.
                                                  if (response.status == 200) {
                                                      // A 200 here is the ack and carries the
                                                      // ConfigMessageParamsResponse.
                                                      ConfigMessageParamsResponse configMessageParamsResponse;
                                                                configMessageParamsResponse = (ConfigMessageParamsResponse) ApiInvoker.deserialize(response.response, "", ConfigMessageParamsResponse.class);
                                                      
                                                                if (responseCallback != null)
                                                                    responseCallback.onAckReceived(configMessageParamsResponse, 0, response.requestID, origErr);

                                                  } else {
                                                      // No ack received.
                                                      if (responseCallback != null)
                                                          responseCallback.onAckReceived(null, response.status, response.requestID, response.errResponse != null ? (ErrorResponse) ApiInvoker.deserialize(response.errResponse, "ErrorResponse", ErrorResponse.class) : null);

                                                  }
                                              }
                                          });
                          } else if (response.status == 200) {
                              // Ack request has been returned inline.
                              ConfigMessageParamsResponse configMessageParamsResponse;
                              
                                      configMessageParamsResponse = (ConfigMessageParamsResponse) ApiInvoker.deserialize(response.response, "", ConfigMessageParamsResponse.class);
                            
                              // An inline 200 is delivered only to responseCallback.
                              if (responseCallback != null)
                                  responseCallback.onAckReceived(configMessageParamsResponse, 0, response.requestID, errResponse);
                          }
                      }
                  }
               }
           });

      return(requestID);
   }

    /*
     * Get Parameters. @param tenantId Tenant id. @param siteId Site id. @param meshId Mesh id. @param deviceId Device id. @param applicationCode Application code used to identify the mesh application. @param meshType The CSRMesh message type. @param multiple Defines how many time to send the request. @param repeats Defines how many times the message should be repeated within the mesh. @param callback callback Receive the RequestID feedback via this callback interface @param responseCallback ack/timeout responses are received via this callback interface.
     */
    @SneakyThrows
    public int getParameters (
         /* tenant id */  String tenantId,  
       /* site id */  String siteId,  
       /* mesh id */  String meshId,  
       /* device id */  String deviceId,  
       /* application code */  String applicationCode,  
       /* mesh type header */  String meshType,  
       Integer multiple,  
       Integer repeats,  
       /* Callback for request sent */  RequestSentCallback callback,
       /* Callback for Ack/Timeout messages */  ConfigParametersResponseCallback responseCallback
    ) {
        // All four ids must be non-null. This call is a GET and sends no body.
        int requestID = 0;

            ApiInvoker apiInvoker = ApiInvoker.getInstance();

            // create path and map variables
            String cncServerUrl = Config.getCNCServerUrl();

            String path = "/tenants/{tenant_id}/sites/{site_id}/meshes/{mesh_id}/devices/{device_id}/models/config/messages/get_parameters".replaceAll("\\{format\\}", "json");
            path = path.replaceAll("\\{" + "tenant_id" + "\\}", apiInvoker.escapeString(tenantId.toString()));
             path = path.replaceAll("\\{" + "site_id" + "\\}", apiInvoker.escapeString(siteId.toString()));
             path = path.replaceAll("\\{" + "mesh_id" + "\\}", apiInvoker.escapeString(meshId.toString()));
             path = path.replaceAll("\\{" + "device_id" + "\\}", apiInvoker.escapeString(deviceId.toString()));

            // query params
            Map<String, String> queryParams = new HashMap<String, String>();
            Map<String, String> headerParams = new HashMap<String, String>();
            
                // Omitted when null or when it is the text "null".
                if (meshType != null && !"null".equals(meshType.toString()))
                    queryParams.put("mesh_type", meshType);
            
                // Skipped only when null.
                if (multiple != null && !"null".equals(multiple.toString()))
                    queryParams.put("multiple", multiple.toString());
            
                if (repeats != null && !"null".equals(repeats.toString()))
                    queryParams.put("repeats", repeats.toString());
            
                // Always set, even when applicationCode is null.
                headerParams.put("CsrmeshApplicationCode", applicationCode);

            // The resulting header value is application/vnd.csrmesh.vd08r16+json.
            headerParams.put("Accept", "{mediaType=application/vnd.csrmesh.vd08r16+json}".replaceAll("mediaType=", "").replaceAll("\\{","").replaceAll("\\}",""));

            boolean hasAck = ((queryParams.get("ack")!=null) && (queryParams.get("ack").equals("true")));
            boolean hasAckParam = (queryParams.get("ack") != null);
            // Only multiple > 1 makes the follow-up async.
            Boolean async = (multiple!= null && multiple>1);

                // GET: a null body and an empty content type.
                requestID = apiInvoker.invokeAPI(cncServerUrl, path, "GET", queryParams, null, headerParams, "",
                        new ApiInvoker.ApiResponseCallback() {
               @Override
               @SneakyThrows
               public void onResponse(ApiInvoker.ApiResponse response) {
                  ErrorResponse errResponse = null;

                  if (response.errResponse != null)
                      errResponse = (ErrorResponse) ApiInvoker.deserialize(response.errResponse, "ErrorResponse", ErrorResponse.class);

                  // Any status other than 200 or 202 is an error.
                  if ((response.status != 200) && (response.status != 202)) {
                      // Error path: the raw status goes to the sender, and nothing goes to
                      // responseCallback.
                      if (callback != null)
                          callback.onRequestSent(response.status, response.requestID, errResponse);
                  }
                  else {
                      // If ack is requested and not received then it is a pending request - response is a 'RequestID'.
                      if (hasAckParam && (!hasAck)) {
                          if (callback != null)
                            callback.onRequestSent(0, response.requestID, errResponse);
                      }
                      else {
                          // Ack request has been pre-processed or ack has been received.
                          if (response.status == 202) {
                              // Sent-with-0 comes first, then the follow-up on the ResponseLink
                              // from the body.
                              if (callback != null)
                                  callback.onRequestSent(0, response.requestID, errResponse);

                                  ResponseLink responseLink;
                                  responseLink = (ResponseLink) ApiInvoker.deserialize(response.response, "", ResponseLink.class);
                                  // This final copy exists because errResponse is not effectively
                                  // final.
                                  final ErrorResponse origErr = errResponse;

                                  final ApiInvoker invoker = apiInvoker;
                                  final String serverUrl = cncServerUrl;
                                  // An empty content type is passed for this GET-based follow-up.
                                  ResponseLinkHandler.getInstance().responseWithApiClient(invoker, serverUrl, "", headerParams, async,
                                          responseLink, response.requestID,
                                          new ApiInvoker.ApiResponseCallback() {
                                              @Override
                                              @SneakyThrows
                                              public void onResponse(ApiInvoker.ApiResponse response) {
                                                  // If invokeAPI returns a status of 200 then we have received an ack.
                                                  if (response.status == 200) {
                                                      // Only status 200 counts as an ack carrying
                                                      // ConfigParametersResponse.
                                                      ConfigParametersResponse configParametersResponse;
                                                                configParametersResponse = (ConfigParametersResponse) ApiInvoker.deserialize(response.response, "", ConfigParametersResponse.class);
                                                      
                                                                if (responseCallback != null)
                                                                    responseCallback.onAckReceived(configParametersResponse, 0, response.requestID, origErr);

                                                  } else {
                                                      // No ack received.
                                                      if (responseCallback != null)
                                                          responseCallback.onAckReceived(null, response.status, response.requestID, response.errResponse != null ? (ErrorResponse) ApiInvoker.deserialize(response.errResponse, "ErrorResponse", ErrorResponse.class) : null);

                                                  }
                                              }
                                          });
                          } else if (response.status == 200) {
                              // Ack request has been returned inline.
                              ConfigParametersResponse configParametersResponse;
                              
                                      configParametersResponse = (ConfigParametersResponse) ApiInvoker.deserialize(response.response, "", ConfigParametersResponse.class);
                            
                              // Inline result: only responseCallback is called, with code 0.
                              if (responseCallback != null)
                                  responseCallback.onAckReceived(configParametersResponse, 0, response.requestID, errResponse);
                          }
                      }
                  }
               }
           });

      return(requestID);
   }

    /*
     * Gets the last sequence number of a device. @param tenantId Tenant id. @param siteId Site id. @param meshId Mesh id. @param deviceId Device id. @param applicationCode Application code used to identify the mesh application. @param meshType The CSRMesh message type. @param repeats Defines how many times the message should be repeated within the mesh. @param request device to obtain last sequence number from. @param callback callback Receive the RequestID feedback via this callback interface
     */
    public int  lastSequenceNumber (
         /* tenant id */  String tenantId,  
       /* site id */  String siteId,  
       /* mesh id */  String meshId,  
       String deviceId,  
       /* application code */  String applicationCode,  
       /* mesh type header */  String meshType,  
       Integer repeats,  
       /* device to obtain last sequence number from */  ConfigLastSequenceNumberRequest request,
       /* Callback for request sent */  RequestSentCallback callback
    ) throws ApiException {
    
        // There is no multiple and no responseCallback here. The outcome reaches only the sender
        // callback, and a 202 body is not followed. The ids must be non-null.
        int requestID = 0;

            ApiInvoker apiInvoker = ApiInvoker.getInstance();

            // create path and map variables
            String cncServerUrl = Config.getCNCServerUrl();

            // No {format} token is present, so only the id replacements change the path.
            String path = "/tenants/{tenant_id}/sites/{site_id}/meshes/{mesh_id}/devices/{device_id}/models/config/messages/last_sequence_number".replaceAll("\\{format\\}", "json");
            path = path.replaceAll("\\{" + "tenant_id" + "\\}", apiInvoker.escapeString(tenantId.toString()));
             path = path.replaceAll("\\{" + "site_id" + "\\}", apiInvoker.escapeString(siteId.toString()));
             path = path.replaceAll("\\{" + "mesh_id" + "\\}", apiInvoker.escapeString(meshId.toString()));
             path = path.replaceAll("\\{" + "device_id" + "\\}", apiInvoker.escapeString(deviceId.toString()));

            // query params
            Map<String, String> queryParams = new HashMap<String, String>();
            Map<String, String> headerParams = new HashMap<String, String>();
            
                // A mesh type of null or "null" is dropped from the query.
                if (meshType != null && !"null".equals(meshType.toString()))
                    queryParams.put("mesh_type", meshType);
            
                // repeats is sent whenever it is non-null, e.g. 2 adds repeats=2.
                if (repeats != null && !"null".equals(repeats.toString()))
                    queryParams.put("repeats", repeats.toString());
            
                // Set even when applicationCode is null.
                headerParams.put("CsrmeshApplicationCode", applicationCode);

            headerParams.put("Accept", "{mediaType=application/vnd.csrmesh.vd08r16+json}".replaceAll("mediaType=", "").replaceAll("\\{","").replaceAll("\\}",""));
            // Gives application/vnd.csrmesh.vd08r16+json, the same value as Accept.
            String contentType = "{mediaType=application/vnd.csrmesh.vd08r16+json}".replaceAll("mediaType=", "").replaceAll("\\{","").replaceAll("\\}","");

                // POST with request as the body, passed on as given.
                requestID = apiInvoker.invokeAPI(cncServerUrl, path, "POST", queryParams, request, headerParams, contentType,
                        new ApiInvoker.ApiResponseCallback() {
               @Override
               @SneakyThrows
               public void onResponse(ApiInvoker.ApiResponse response) {
                ErrorResponse errResponse = null;

                // Decoded whenever it is present, including on success.
                if (response.errResponse != null)
                    errResponse = (ErrorResponse) ApiInvoker.deserialize(response.errResponse, "ErrorResponse", ErrorResponse.class);

                // Any status other than 200 or 202 is an error.
                if ((response.status != 200) && (response.status != 202)) {
                    // Failure: the raw HTTP status is the code.
                    if (callback != null)
                        callback.onRequestSent(response.status, response.requestID, errResponse);
                }
                else {
                    // Both 200 and 202 are reported as code 0, with no payload and no follow-up.
                    if (callback != null)
                        callback.onRequestSent(0, response.requestID, errResponse);
                }
               }
           });

      // The id from invokeAPI. The sender callback reports response.requestID.
      return(requestID);
   }

    /*
     * Resets a device. @param tenantId Tenant id. @param siteId Site id. @param meshId Mesh id. @param deviceId Device id. @param applicationCode Application code used to identify the mesh application. @param meshType The CSRMesh message type. @param repeats Defines how many times the message should be repeated within the mesh. @param request device to be reset. @param callback callback Receive the RequestID feedback via this callback interface
     */
    public int  resetDevice (
         /* tenant id */  String tenantId,  
       /* site id */  String siteId,  
       /* mesh id */  String meshId,  
       String deviceId,  
       /* application code */  String applicationCode,  
       /* mesh type header */  String meshType,  
       Integer repeats,  
       /* device to be reset */  ConfigResetDeviceRequest request,
       /* Callback for request sent */  RequestSentCallback callback
    ) throws ApiException {
    
        // Same shape as lastSequenceNumber: no multiple, no ack callback, and only the sender
        // callback is told the outcome. The ids must be non-null.
        int requestID = 0;

            ApiInvoker apiInvoker = ApiInvoker.getInstance();

            // create path and map variables
            String cncServerUrl = Config.getCNCServerUrl();

            // The path ends in reset_device, and the four ids are substituted below.
            String path = "/tenants/{tenant_id}/sites/{site_id}/meshes/{mesh_id}/devices/{device_id}/models/config/messages/reset_device".replaceAll("\\{format\\}", "json");
            path = path.replaceAll("\\{" + "tenant_id" + "\\}", apiInvoker.escapeString(tenantId.toString()));
             path = path.replaceAll("\\{" + "site_id" + "\\}", apiInvoker.escapeString(siteId.toString()));
             path = path.replaceAll("\\{" + "mesh_id" + "\\}", apiInvoker.escapeString(meshId.toString()));
             path = path.replaceAll("\\{" + "device_id" + "\\}", apiInvoker.escapeString(deviceId.toString()));

            // query params
            Map<String, String> queryParams = new HashMap<String, String>();
            Map<String, String> headerParams = new HashMap<String, String>();
            
                // Dropped when null or when it is the text "null".
                if (meshType != null && !"null".equals(meshType.toString()))
                    queryParams.put("mesh_type", meshType);
            
                // Sent whenever repeats is non-null.
                if (repeats != null && !"null".equals(repeats.toString()))
                    queryParams.put("repeats", repeats.toString());
            
                // Always set, regardless of the value.
                headerParams.put("CsrmeshApplicationCode", applicationCode);

            headerParams.put("Accept", "{mediaType=application/vnd.csrmesh.vd08r16+json}".replaceAll("mediaType=", "").replaceAll("\\{","").replaceAll("\\}",""));
            // The content type is application/vnd.csrmesh.vd08r16+json after stripping.
            String contentType = "{mediaType=application/vnd.csrmesh.vd08r16+json}".replaceAll("mediaType=", "").replaceAll("\\{","").replaceAll("\\}","");

                // POST carrying request, which is passed to invokeAPI unchanged.
                requestID = apiInvoker.invokeAPI(cncServerUrl, path, "POST", queryParams, request, headerParams, contentType,
                        new ApiInvoker.ApiResponseCallback() {
               @Override
               @SneakyThrows
               public void onResponse(ApiInvoker.ApiResponse response) {
                ErrorResponse errResponse = null;

                // Decoded whenever it is present, so it may accompany a success code.
                if (response.errResponse != null)
                    errResponse = (ErrorResponse) ApiInvoker.deserialize(response.errResponse, "ErrorResponse", ErrorResponse.class);

                // Any status other than 200 or 202 is an error.
                if ((response.status != 200) && (response.status != 202)) {
                    // Failure: the status becomes the code.
                    if (callback != null)
                        callback.onRequestSent(response.status, response.requestID, errResponse);
                }
                else {
                    // Any 200 or 202 counts as sent with code 0. No ResponseLink is followed.
                    if (callback != null)
                        callback.onRequestSent(0, response.requestID, errResponse);
                }
               }
           });

      return(requestID);
   }

    /*
     * Set Device Identifier. @param tenantId Tenant id. @param siteId Site id. @param meshId Mesh id. @param deviceId Device id. @param applicationCode Application code used to identify the mesh application. @param meshType The CSRMesh message type. @param multiple Defines how many time to send the request. @param repeats Defines how many times the message should be repeated within the mesh. @param request Set Device Identifier details. @param callback callback Receive the RequestID feedback via this callback interface @param responseCallback ack/timeout responses are received via this callback interface.
     */
    @SneakyThrows
    public int setDeviceIdentifier (
         /* tenant id */  String tenantId,  
       /* site id */  String siteId,  
       /* mesh id */  String meshId,  
       /* device id */  String deviceId,  
       /* application code */  String applicationCode,  
       /* mesh type header */  String meshType,  
       Integer multiple,  
       Integer repeats,  
       /* Set Device Identifier details */  ConfigSetDeviceIdentifierRequest request,
       /* Callback for request sent */  RequestSentCallback callback,
       /* Callback for Ack/Timeout messages */  ConfigDeviceIdentifierResponseCallback responseCallback
    ) {
        // Ack-style POST: the ids must be non-null, request is the body, and results may arrive
        // inline (200) or through a ResponseLink (202).
        int requestID = 0;

            ApiInvoker apiInvoker = ApiInvoker.getInstance();

            // create path and map variables
            String cncServerUrl = Config.getCNCServerUrl();

            String path = "/tenants/{tenant_id}/sites/{site_id}/meshes/{mesh_id}/devices/{device_id}/models/config/messages/set_device_identifier".replaceAll("\\{format\\}", "json");
            path = path.replaceAll("\\{" + "tenant_id" + "\\}", apiInvoker.escapeString(tenantId.toString()));
             path = path.replaceAll("\\{" + "site_id" + "\\}", apiInvoker.escapeString(siteId.toString()));
             path = path.replaceAll("\\{" + "mesh_id" + "\\}", apiInvoker.escapeString(meshId.toString()));
             path = path.replaceAll("\\{" + "device_id" + "\\}", apiInvoker.escapeString(deviceId.toString()));

            // query params
            Map<String, String> queryParams = new HashMap<String, String>();
            Map<String, String> headerParams = new HashMap<String, String>();
            
                // Omitted from the query if null or "null".
                if (meshType != null && !"null".equals(meshType.toString()))
                    queryParams.put("mesh_type", meshType);
            
                // Only a null multiple is left out.
                if (multiple != null && !"null".equals(multiple.toString()))
                    queryParams.put("multiple", multiple.toString());
            
                if (repeats != null && !"null".equals(repeats.toString()))
                    queryParams.put("repeats", repeats.toString());
            
                // Set unconditionally.
                headerParams.put("CsrmeshApplicationCode", applicationCode);

            headerParams.put("Accept", "{mediaType=application/vnd.csrmesh.vd08r16+json}".replaceAll("mediaType=", "").replaceAll("\\{","").replaceAll("\\}",""));
            // The stripped value, application/vnd.csrmesh.vd08r16+json, serves as the content type
            // for both the POST and its follow-up.
            String contentType = "{mediaType=application/vnd.csrmesh.vd08r16+json}".replaceAll("mediaType=", "").replaceAll("\\{","").replaceAll("\\}","");

            // Both flags depend on an "ack" entry in queryParams.
            boolean hasAck = ((queryParams.get("ack")!=null) && (queryParams.get("ack").equals("true")));
            boolean hasAckParam = (queryParams.get("ack") != null);
            // True only for multiple > 1.
            Boolean async = (multiple!= null && multiple>1);

                // request is sent as the JSON body, passed on as given.
                requestID = apiInvoker.invokeAPI(cncServerUrl, path, "POST", queryParams, request, headerParams, contentType,
                        new ApiInvoker.ApiResponseCallback() {
               @Override
               @SneakyThrows
               public void onResponse(ApiInvoker.ApiResponse response) {
                  ErrorResponse errResponse = null;

                  // Decoded whenever present and handed to whichever callback runs.
                  if (response.errResponse != null)
                      errResponse = (ErrorResponse) ApiInvoker.deserialize(response.errResponse, "ErrorResponse", ErrorResponse.class);

                  // Any status other than 200 or 202 is an error.
                  if ((response.status != 200) && (response.status != 202)) {
                      // The failure code is the raw status, and responseCallback is not called.
                      if (callback != null)
                          callback.onRequestSent(response.status, response.requestID, errResponse);
                  }
                  else {
                      // If ack is requested and not received then it is a pending request - response is a 'RequestID'.
                      if (hasAckParam && (!hasAck)) {
                          if (callback != null)
                            callback.onRequestSent(0, response.requestID, errResponse);
                      }
                      else {
                          // Ack request has been pre-processed or ack has been received.
                          if (response.status == 202) {
                              // A 202 tells the sender 0, then follows the ResponseLink for the
                              // ConfigDeviceIdentifierResponse.
                              if (callback != null)
                                  callback.onRequestSent(0, response.requestID, errResponse);

                                  ResponseLink responseLink;
                                  responseLink = (ResponseLink) ApiInvoker.deserialize(response.response, "", ResponseLink.class);
                                  // A final copy, because errResponse is reassigned and cannot be
                                  // captured directly.
                                  final ErrorResponse origErr = errResponse;

                                  final ApiInvoker invoker = apiInvoker;
                                  final String serverUrl = cncServerUrl;
                                  // contentType is reused here because the original request was a
                                  // POST with a body.
                                  ResponseLinkHandler.getInstance().responseWithApiClient(invoker, serverUrl, contentType, headerParams, async,
                                          responseLink, response.requestID,
                                          new ApiInvoker.ApiResponseCallback() {
                                              @Override
                                              @SneakyThrows
                                              public void onResponse(ApiInvoker.ApiResponse response) {
                                                  // If invokeAPI returns a status of 200 then we have received an ack.
                                                  if (response.status == 200) {
                                                      // The payload is read only on a 200. Any other
                                                      // status gives a null payload and that status as the
                                                      // code.
                                                      ConfigDeviceIdentifierResponse configDeviceIdentifierResponse;
                                                                configDeviceIdentifierResponse = (ConfigDeviceIdentifierResponse) ApiInvoker.deserialize(response.response, "", ConfigDeviceIdentifierResponse.class);
                                                      
                                                                if (responseCallback != null)
                                                                    responseCallback.onAckReceived(configDeviceIdentifierResponse, 0, response.requestID, origErr);

                                                  } else {
                                                      // No ack received.
                                                      if (responseCallback != null)
                                                          responseCallback.onAckReceived(null, response.status, response.requestID, response.errResponse != null ? (ErrorResponse) ApiInvoker.deserialize(response.errResponse, "ErrorResponse", ErrorResponse.class) : null);

                                                  }
                                              }
                                          });
                          } else if (response.status == 200) {
                              // Ack request has been returned inline.
                              ConfigDeviceIdentifierResponse configDeviceIdentifierResponse;
                              
                                      configDeviceIdentifierResponse = (ConfigDeviceIdentifierResponse) ApiInvoker.deserialize(response.response, "", ConfigDeviceIdentifierResponse.class);
                            
                              // An inline 200 goes only to responseCallback.
                              if (responseCallback != null)
                                  responseCallback.onAckReceived(configDeviceIdentifierResponse, 0, response.requestID, errResponse);
                          }
                      }
                  }
               }
           });

      return(requestID);
   }

    /*
     * Set Message Parameters. @param tenantId Tenant id. @param siteId Site id. @param meshId Mesh id. @param deviceId Device id. @param applicationCode Application code used to identify the mesh application. @param meshType The CSRMesh message type. @param multiple Defines how many time to send the request. @param repeats Defines how many times the message should be repeated within the mesh. @param request Set Message Parameter details. @param callback callback Receive the RequestID feedback via this callback interface @param responseCallback ack/timeout responses are received via this callback interface.
     */
    @SneakyThrows
    public int setMessageParams (
         /* tenant id */  String tenantId,  
       /* site id */  String siteId,  
       /* mesh id */  String meshId,  
       /* device id */  String deviceId,  
       /* application code */  String applicationCode,  
       /* mesh type header */  String meshType,  
       Integer multiple,  
       Integer repeats,  
       /* Set Message Parameter details */  ConfigSetMessageParamsRequest request,
       /* Callback for request sent */  RequestSentCallback callback,
       /* Callback for Ack/Timeout messages */  ConfigMessageParamsResponseCallback responseCallback
    ) {
        // Ack-style POST with request as the body. All four ids must be non-null.
        int requestID = 0;

            ApiInvoker apiInvoker = ApiInvoker.getInstance();

            // create path and map variables
            String cncServerUrl = Config.getCNCServerUrl();

            String path = "/tenants/{tenant_id}/sites/{site_id}/meshes/{mesh_id}/devices/{device_id}/models/config/messages/set_message_params".replaceAll("\\{format\\}", "json");
            path = path.replaceAll("\\{" + "tenant_id" + "\\}", apiInvoker.escapeString(tenantId.toString()));
             path = path.replaceAll("\\{" + "site_id" + "\\}", apiInvoker.escapeString(siteId.toString()));
             path = path.replaceAll("\\{" + "mesh_id" + "\\}", apiInvoker.escapeString(meshId.toString()));
             path = path.replaceAll("\\{" + "device_id" + "\\}", apiInvoker.escapeString(deviceId.toString()));

            // query params
            Map<String, String> queryParams = new HashMap<String, String>();
            Map<String, String> headerParams = new HashMap<String, String>();
            
                // Left out when null or equal to "null".
                if (meshType != null && !"null".equals(meshType.toString()))
                    queryParams.put("mesh_type", meshType);
            
                // Skipped only when multiple is null.
                if (multiple != null && !"null".equals(multiple.toString()))
                    queryParams.put("multiple", multiple.toString());
            
                if (repeats != null && !"null".equals(repeats.toString()))
                    queryParams.put("repeats", repeats.toString());
            
                // Added even for a null applicationCode.
                headerParams.put("CsrmeshApplicationCode", applicationCode);

            headerParams.put("Accept", "{mediaType=application/vnd.csrmesh.vd08r16+json}".replaceAll("mediaType=", "").replaceAll("\\{","").replaceAll("\\}",""));
            // The stripped value is application/vnd.csrmesh.vd08r16+json.
            String contentType = "{mediaType=application/vnd.csrmesh.vd08r16+json}".replaceAll("mediaType=", "").replaceAll("\\{","").replaceAll("\\}","");

            // Set only by an "ack" entry in queryParams.
            boolean hasAck = ((queryParams.get("ack")!=null) && (queryParams.get("ack").equals("true")));
            boolean hasAckParam = (queryParams.get("ack") != null);
            // multiple=2 or more gives true, and null gives false.
            Boolean async = (multiple!= null && multiple>1);

                // POST: request is the body, and contentType goes in the header.
                requestID = apiInvoker.invokeAPI(cncServerUrl, path, "POST", queryParams, request, headerParams, contentType,
                        new ApiInvoker.ApiResponseCallback() {
               @Override
               @SneakyThrows
               public void onResponse(ApiInvoker.ApiResponse response) {
                  ErrorResponse errResponse = null;

                  // Decoded whenever present, even when the status is a success.
                  if (response.errResponse != null)
                      errResponse = (ErrorResponse) ApiInvoker.deserialize(response.errResponse, "ErrorResponse", ErrorResponse.class);

                  // Any status other than 200 or 202 is an error.
                  if ((response.status != 200) && (response.status != 202)) {
                      // The raw status is reported to the sender, and responseCallback stays
                      // silent.
                      if (callback != null)
                          callback.onRequestSent(response.status, response.requestID, errResponse);
                  }
                  else {
                      // If ack is requested and not received then it is a pending request - response is a 'RequestID'.
                      if (hasAckParam && (!hasAck)) {
                          if (callback != null)
                            callback.onRequestSent(0, response.requestID, errResponse);
                      }
                      else {
                          // Ack request has been pre-processed or ack has been received.
                          if (response.status == 202) {
                              // Sender told 0, then the ResponseLink from the 202 body is
                              // followed.
                              if (callback != null)
                                  callback.onRequestSent(0, response.requestID, errResponse);

                                  ResponseLink responseLink;
                                  responseLink = (ResponseLink) ApiInvoker.deserialize(response.response, "", ResponseLink.class);
                                  // Needed because the inner callback cannot capture the
                                  // reassigned errResponse.
                                  final ErrorResponse origErr = errResponse;

                                  final ApiInvoker invoker = apiInvoker;
                                  final String serverUrl = cncServerUrl;
                                  // The follow-up uses the same content type and headers as the
                                  // POST.
                                  ResponseLinkHandler.getInstance().responseWithApiClient(invoker, serverUrl, contentType, headerParams, async,
                                          responseLink, response.requestID,
                                          new ApiInvoker.ApiResponseCallback() {
                                              @Override
                                              @SneakyThrows
                                              public void onResponse(ApiInvoker.ApiResponse response) {
                                                  // If invokeAPI returns a status of 200 then we have received an ack.
                                                  if (response.status == 200) {
                                                      // A 200 from the follow-up is the ack carrying
                                                      // ConfigMessageParamsResponse.
                                                      ConfigMessageParamsResponse configMessageParamsResponse;
                                                                configMessageParamsResponse = (ConfigMessageParamsResponse) ApiInvoker.deserialize(response.response, "", ConfigMessageParamsResponse.class);
                                                      
                                                                if (responseCallback != null)
                                                                    responseCallback.onAckReceived(configMessageParamsResponse, 0, response.requestID, origErr);

                                                  } else {
                                                      // No ack received.
                                                      if (responseCallback != null)
                                                          responseCallback.onAckReceived(null, response.status, response.requestID, response.errResponse != null ? (ErrorResponse) ApiInvoker.deserialize(response.errResponse, "ErrorResponse", ErrorResponse.class) : null);

                                                  }
                                              }
                                          });
                          } else if (response.status == 200) {
                              // Ack request has been returned inline.
                              ConfigMessageParamsResponse configMessageParamsResponse;
                              
                                      configMessageParamsResponse = (ConfigMessageParamsResponse) ApiInvoker.deserialize(response.response, "", ConfigMessageParamsResponse.class);
                            
                              // An inline 200 is reported only to responseCallback, with code 0.
                              if (responseCallback != null)
                                  responseCallback.onAckReceived(configMessageParamsResponse, 0, response.requestID, errResponse);
                          }
                      }
                  }
               }
           });

      return(requestID);
   }

    /*
     * Set Parameters. @param tenantId Tenant id. @param siteId Site id. @param meshId Mesh id. @param deviceId Device id. @param applicationCode Application code used to identify the mesh application. @param meshType The CSRMesh message type. @param multiple Defines how many time to send the request. @param repeats Defines how many times the message should be repeated within the mesh. @param request Set Parameter details. @param callback callback Receive the RequestID feedback via this callback interface @param responseCallback ack/timeout responses are received via this callback interface.
     */
    @SneakyThrows
    public int setParameters (
         /* tenant id */  String tenantId,  
       /* site id */  String siteId,  
       /* mesh id */  String meshId,  
       /* device id */  String deviceId,  
       /* application code */  String applicationCode,  
       /* mesh type header */  String meshType,  
       Integer multiple,  
       Integer repeats,  
       /* Set Parameter details */  ConfigSetParametersRequest request,
       /* Callback for request sent */  RequestSentCallback callback,
       /* Callback for Ack/Timeout messages */  ConfigParametersResponseCallback responseCallback
    ) {
        // Ack-style POST with request as the body. All four ids must be non-null.
        int requestID = 0;

            ApiInvoker apiInvoker = ApiInvoker.getInstance();

            // create path and map variables
            String cncServerUrl = Config.getCNCServerUrl();

            String path = "/tenants/{tenant_id}/sites/{site_id}/meshes/{mesh_id}/devices/{device_id}/models/config/messages/set_parameters".replaceAll("\\{format\\}", "json");
            path = path.replaceAll("\\{" + "tenant_id" + "\\}", apiInvoker.escapeString(tenantId.toString()));
             path = path.replaceAll("\\{" + "site_id" + "\\}", apiInvoker.escapeString(siteId.toString()));
             path = path.replaceAll("\\{" + "mesh_id" + "\\}", apiInvoker.escapeString(meshId.toString()));
             path = path.replaceAll("\\{" + "device_id" + "\\}", apiInvoker.escapeString(deviceId.toString()));

            // query params
            Map<String, String> queryParams = new HashMap<String, String>();
            Map<String, String> headerParams = new HashMap<String, String>();
            
                // Dropped when null or "null".
                if (meshType != null && !"null".equals(meshType.toString()))
                    queryParams.put("mesh_type", meshType);
            
                // Only a null multiple is skipped.
                if (multiple != null && !"null".equals(multiple.toString()))
                    queryParams.put("multiple", multiple.toString());
            
                if (repeats != null && !"null".equals(repeats.toString()))
                    queryParams.put("repeats", repeats.toString());
            
                // Always added.
                headerParams.put("CsrmeshApplicationCode", applicationCode);

            headerParams.put("Accept", "{mediaType=application/vnd.csrmesh.vd08r16+json}".replaceAll("mediaType=", "").replaceAll("\\{","").replaceAll("\\}",""));
            // Resolves to application/vnd.csrmesh.vd08r16+json.
            String contentType = "{mediaType=application/vnd.csrmesh.vd08r16+json}".replaceAll("mediaType=", "").replaceAll("\\{","").replaceAll("\\}","");

            // Depends only on an "ack" entry in queryParams.
            boolean hasAck = ((queryParams.get("ack")!=null) && (queryParams.get("ack").equals("true")));
            boolean hasAckParam = (queryParams.get("ack") != null);
            // True only when multiple exceeds 1.
            Boolean async = (multiple!= null && multiple>1);

                // POST with request as the JSON body.
                requestID = apiInvoker.invokeAPI(cncServerUrl, path, "POST", queryParams, request, headerParams, contentType,
                        new ApiInvoker.ApiResponseCallback() {
               @Override
               @SneakyThrows
               public void onResponse(ApiInvoker.ApiResponse response) {
                  ErrorResponse errResponse = null;

                  // Decoded whenever present and passed with every callback.
                  if (response.errResponse != null)
                      errResponse = (ErrorResponse) ApiInvoker.deserialize(response.errResponse, "ErrorResponse", ErrorResponse.class);

                  // Any status other than 200 or 202 is an error.
                  if ((response.status != 200) && (response.status != 202)) {
                      // Error code is the raw HTTP status.
                      if (callback != null)
                          callback.onRequestSent(response.status, response.requestID, errResponse);
                  }
                  else {
                      // If ack is requested and not received then it is a pending request - response is a 'RequestID'.
                      if (hasAckParam && (!hasAck)) {
                          if (callback != null)
                            callback.onRequestSent(0, response.requestID, errResponse);
                      }
                      else {
                          // Ack request has been pre-processed or ack has been received.
                          if (response.status == 202) {
                              // Sender told 0 first, then the ResponseLink is followed for
                              // ConfigParametersResponse.
                              if (callback != null)
                                  callback.onRequestSent(0, response.requestID, errResponse);

                                  ResponseLink responseLink;
                                  responseLink = (ResponseLink) ApiInvoker.deserialize(response.response, "", ResponseLink.class);
                                  // A final copy for capture, because errResponse is reassigned.
                                  final ErrorResponse origErr = errResponse;

                                  final ApiInvoker invoker = apiInvoker;
                                  final String serverUrl = cncServerUrl;
                                  // contentType and headerParams are reused for the follow-up
                                  // request.
                                  ResponseLinkHandler.getInstance().responseWithApiClient(invoker, serverUrl, contentType, headerParams, async,
                                          responseLink, response.requestID,
                                          new ApiInvoker.ApiResponseCallback() {
                                              @Override
                                              @SneakyThrows
                                              public void onResponse(ApiInvoker.ApiResponse response) {
                                                  // If invokeAPI returns a status of 200 then we have received an ack.
                                                  if (response.status == 200) {
                                                      // Only a 200 yields a payload. Otherwise the payload
                                                      // is null and the status is the code.
                                                      ConfigParametersResponse configParametersResponse;
                                                                configParametersResponse = (ConfigParametersResponse) ApiInvoker.deserialize(response.response, "", ConfigParametersResponse.class);
                                                      
                                                                if (responseCallback != null)
                                                                    responseCallback.onAckReceived(configParametersResponse, 0, response.requestID, origErr);

                                                  } else {
                                                      // No ack received.
                                                      if (responseCallback != null)
                                                          responseCallback.onAckReceived(null, response.status, response.requestID, response.errResponse != null ? (ErrorResponse) ApiInvoker.deserialize(response.errResponse, "ErrorResponse", ErrorResponse.class) : null);

                                                  }
                                              }
                                          });
                          } else if (response.status == 200) {
                              // Ack request has been returned inline.
                              ConfigParametersResponse configParametersResponse;
                              
                                      configParametersResponse = (ConfigParametersResponse) ApiInvoker.deserialize(response.response, "", ConfigParametersResponse.class);
                            
                              // Inline result delivered only to responseCallback.
                              if (responseCallback != null)
                                  responseCallback.onAckReceived(configParametersResponse, 0, response.requestID, errResponse);
                          }
                      }
                  }
               }
           });

      // The id from invokeAPI. The callbacks report response.requestID.
      return(requestID);
   }

}
