package com.calterex.internal.mesh.client.api;

import com.calterex.internal.mesh.client.api.common.Config;
import com.calterex.internal.mesh.client.api.model.ErrorResponse;
import com.calterex.internal.mesh.client.api.model.LightSetColorTempRequest;
import com.calterex.internal.mesh.client.api.model.LightSetLevelRequest;
import com.calterex.internal.mesh.client.api.model.LightSetPowerLevelRequest;
import com.calterex.internal.mesh.client.api.model.LightSetRgbRequest;
import com.calterex.internal.mesh.client.api.model.LightSetWhiteRequest;
import com.calterex.internal.mesh.client.api.model.LightStateResponse;
import com.calterex.internal.mesh.client.api.model.LightStateResponseCallback;
import com.calterex.internal.mesh.client.api.model.LightWhiteResponse;
import com.calterex.internal.mesh.client.api.model.LightWhiteResponseCallback;
import com.calterex.internal.mesh.client.api.model.RequestSentCallback;
import com.calterex.internal.mesh.client.api.model.ResponseLink;
import com.calterex.internal.mesh.client.impl.ApiInvoker;
import com.calterex.internal.mesh.client.impl.ResponseLinkHandler;

import java.util.HashMap;
import java.util.Map;

/**
 * Each public method sends one light-model message to one mesh device and reports back only
 * through callbacks. The int returned is whatever invokeAPI gave for starting the call, not the
 * device's answer. All methods follow the same dispatch rule. Status 200 or 202 counts as success
 * and is reported to callbacks as 0. Any other status is passed to requestSentCallback unchanged.
 * A 202 carries a link that is followed to get the device reply.
 */
public class LightModelApi {

  /**
   * Get light state
   * @param tenantId Tenant ID
   * @param siteId Site ID
   * @param meshId Mesh network ID
   * @param deviceId Mesh device ID
   * @param applicationCode application code sent in the CsrmeshApplicationCode header
   * @param meshType Mesh type
   * @param multiple values above 1 expect several responses
   * @param repeats Number of times the mesh message will repeat
   * @param requestSentCallback called when request is sent
   * @param lightStateResponseCallback called when a light state response arrives
   * @return result of the API invocation
   * @throws ApiException
   */
  public int getState (String tenantId, String siteId, String meshId, String deviceId, String applicationCode, String meshType, Integer multiple, Integer repeats, final RequestSentCallback requestSentCallback, final LightStateResponseCallback lightStateResponseCallback) {
    // Any failure in here is rethrown unchanged through sneakyThrow rather than wrapped, so
    // callers see the original exception type. This includes a NullPointerException from a null
    // ID.
    try {
      ApiInvoker apiInvoker = ApiInvoker.getInstance();
      String apiBasePath = Config.getCNCServerUrl();

      // create path and map variables
      String path = "/tenants/{tenant_id}/sites/{site_id}/meshes/{mesh_id}/devices/{device_id}/models/light/messages/get_state".replaceAll("\\{format\\}","json");
      // All four IDs are required, because toString() on a null one throws before any request is
      // made. replaceAll reads '$' and '\' in its replacement text as group references and
      // escapes. So the escaped value must not contain them.
      path = path.replaceAll("\\{" + "tenant_id" + "\\}", apiInvoker.escapeString(tenantId.toString()));
      path = path.replaceAll("\\{" + "site_id" + "\\}", apiInvoker.escapeString(siteId.toString()));
      path = path.replaceAll("\\{" + "mesh_id" + "\\}", apiInvoker.escapeString(meshId.toString()));
      path = path.replaceAll("\\{" + "device_id" + "\\}", apiInvoker.escapeString(deviceId.toString()));

      // query params
      Map<String, String> queryParams = new HashMap<String, String>();
      Map<String, String> headerParams = new HashMap<String, String>();

      // A meshType holding the literal text "null" is treated like a null reference, and mesh_type
      // is left off the query.
      if(meshType != null && !"null".equals(meshType))
        queryParams.put("mesh_type", meshType);
      if(multiple != null && !"null".equals(multiple.toString()))
        queryParams.put("multiple", multiple.toString());
      if(repeats != null && !"null".equals(repeats.toString()))
        queryParams.put("repeats", repeats.toString());

      // header params
      headerParams.put("CsrmeshApplicationCode", applicationCode);

      // The three replacements strip the braces and the "mediaType=" prefix, leaving
      // "application/vnd.csrmesh.vd08r16+json". That result is never null or empty, so the Accept
      // header is always set.
      String accept = "{mediaType=application/vnd.csrmesh.vd08r16+json}";
      accept = accept.replaceAll("mediaType=", "");
      accept = accept.replaceAll("\\{", "");
      accept = accept.replaceAll("\\}", "");
      if (accept != null && !accept.isEmpty()){
        headerParams.put("Accept", accept);
      }
      // This GET sends no body, so an empty content type is passed. The POST methods pass the
      // Accept value instead.
      final String contentType = "";

      // getState never puts "ack" into queryParams, so ackExists is always false here and the
      // acknowledgement-less branch below never runs. Every 200 or 202 goes on to the
      // reply-handling branches.
      boolean expectsCallbackWithHttpStatus = queryParams.get("ack") != null && queryParams.get("ack").equals("true"); // if ack is true then will get back status 200
      final boolean ackExists = queryParams.get("ack") != null;
      // For example, multiple = 3 gives true, while multiple = 1 or null gives false. Only this
      // flag, not the count, is handed to the link follow-up.
      final Boolean multipleResponses = multiple != null && multiple.intValue() > 1;

      // The Integer from invokeAPI is unboxed to int on return. A null result would raise a
      // NullPointerException, which the outer catch rethrows.
      Integer result = apiInvoker.invokeAPI(apiBasePath, path, "GET", queryParams, null, headerParams, contentType,
        new ApiInvoker.ApiResponseCallback() {
          @Override
          public void onResponse(ApiInvoker.ApiResponse response) {
            try {
              LightStateResponse lightStateResponse = null;

              // The error body is decoded before the status is examined. So errorResponse is
              // passed to every callback below, success ones included, and is null when the server
              // sent none.
              ErrorResponse errorResponse = null;
              if (response.errResponse != null)
                errorResponse = (ErrorResponse) ApiInvoker.deserialize(response.errResponse, "ErrorResponse", ErrorResponse.class);

              if ((response.status == 200 || response.status == 202 )){ // status 200 indicates ack

                if (ackExists && !expectsCallbackWithHttpStatus){ // because we do not expect a status 200

                  if (requestSentCallback != null) {
                    requestSentCallback.onRequestSent(0, response.requestID, errorResponse);
                  }

                } else if(response.status == 202){

                  // do request sent callback if defined
                  if (requestSentCallback != null) {
                    requestSentCallback.onRequestSent(0, response.requestID, errorResponse);
                  }

                  // A 202 means the device reply is not in this response. Its body is a
                  // ResponseLink to be followed, and requestSentCallback has already been called
                  // with 0 before that.
                  ResponseLink responseLink = (ResponseLink) ApiInvoker.deserialize(response.response, "", ResponseLink.class);

                  // errorResponse is assigned twice above, so it is neither final nor effectively
                  // final. This copy is what lets the anonymous callback below capture it.
                  final ErrorResponse errorResponseFinal = errorResponse;

                  // Following the link reuses the same headerParams map (application code and
                  // Accept) and the same contentType. The follow-up's outcome reaches
                  // lightStateResponseCallback, never requestSentCallback.
                  ResponseLinkHandler.getInstance().responseWithApiClient(apiInvoker, apiBasePath, contentType, headerParams, multipleResponses, responseLink, response.requestID,
                    new ApiInvoker.ApiResponseCallback() {

                    @Override
                    public void onResponse(ApiInvoker.ApiResponse response) {
                      try {
                        LightStateResponse lightStateResponse = null;

                        // A non-200 follow-up still calls lightStateResponseCallback, with a null
                        // state and the raw status. So a non-zero status there means no state was
                        // decoded.
                        if (response.status == 200){
                          lightStateResponse = (LightStateResponse) ApiInvoker.deserialize(response.response, "", LightStateResponse.class);

                          if (lightStateResponseCallback != null) {
                            lightStateResponseCallback.onAckReceived(lightStateResponse, 0, response.requestID, errorResponseFinal);
                          }
                        } else {
                          if (lightStateResponseCallback != null) {
                            lightStateResponseCallback.onAckReceived(lightStateResponse, response.status, response.requestID, response.errResponse != null ? (ErrorResponse) ApiInvoker.deserialize(response.errResponse, "ErrorResponse", ErrorResponse.class) : null);
                          }
                        }
                      } catch (Throwable t) {
                        throw sneakyThrow(t);
                      }
                    }

                  });

                } else if(response.status == 200){
                  // A direct 200 already carries the state in its body, so it is decoded here and
                  // no link is followed. requestSentCallback is not called on this path.
                  lightStateResponse = (LightStateResponse) ApiInvoker.deserialize(response.response, "", LightStateResponse.class);
                  if (lightStateResponseCallback  != null) {
                    lightStateResponseCallback.onAckReceived(lightStateResponse, 0 ,response.requestID, errorResponse);
                  }
                }
              } else {
                // do request sent callback if defined
                if (requestSentCallback  != null) {
                  // Any status other than 200 or 202 ends the exchange here. Only
                  // requestSentCallback learns of it, with the status as given, and the response
                  // callback is never called.
                  requestSentCallback.onRequestSent(response.status, response.requestID, errorResponse);
                }

              }
            } catch (Throwable t) {
              // Exceptions from decoding, or thrown by the caller's callbacks, leave onResponse
              // unwrapped through sneakyThrow.
              throw sneakyThrow(t);
            }

          }

        });

      return result;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }
  /**
   * Get light white state
   * @param tenantId Tenant ID
   * @param siteId Site ID
   * @param meshId Mesh network ID
   * @param deviceId Mesh device ID
   * @param applicationCode application code sent in the CsrmeshApplicationCode header
   * @param meshType Mesh type
   * @param multiple values above 1 expect several responses
   * @param repeats Number of times the mesh message will repeat
   * @param requestSentCallback called when request is sent
   * @param lightWhiteResponseCallback called when a light white response arrives
   * @return result of the API invocation
   * @throws ApiException
   */
  public int getWhite (String tenantId, String siteId, String meshId, String deviceId, String applicationCode, String meshType, Integer multiple, Integer repeats, final RequestSentCallback requestSentCallback, final LightWhiteResponseCallback lightWhiteResponseCallback) {
    // Same flow as getState, with three differences. The message is sent as a POST with no body.
    // The Accept value doubles as content type. Replies are decoded as LightWhiteResponse.
    try {
      ApiInvoker apiInvoker = ApiInvoker.getInstance();
      String apiBasePath = Config.getCNCServerUrl();

      // create path and map variables
      String path = "/tenants/{tenant_id}/sites/{site_id}/meshes/{mesh_id}/devices/{device_id}/models/light/messages/get_white".replaceAll("\\{format\\}","json");
      path = path.replaceAll("\\{" + "tenant_id" + "\\}", apiInvoker.escapeString(tenantId.toString()));
      path = path.replaceAll("\\{" + "site_id" + "\\}", apiInvoker.escapeString(siteId.toString()));
      path = path.replaceAll("\\{" + "mesh_id" + "\\}", apiInvoker.escapeString(meshId.toString()));
      path = path.replaceAll("\\{" + "device_id" + "\\}", apiInvoker.escapeString(deviceId.toString()));

      // query params
      Map<String, String> queryParams = new HashMap<String, String>();
      Map<String, String> headerParams = new HashMap<String, String>();

      if(meshType != null && !"null".equals(meshType))
        queryParams.put("mesh_type", meshType);
      if(multiple != null && !"null".equals(multiple.toString()))
        queryParams.put("multiple", multiple.toString());
      if(repeats != null && !"null".equals(repeats.toString()))
        queryParams.put("repeats", repeats.toString());

      // header params
      headerParams.put("CsrmeshApplicationCode", applicationCode);

      String accept = "{mediaType=application/vnd.csrmesh.vd08r16+json}";
      accept = accept.replaceAll("mediaType=", "");
      accept = accept.replaceAll("\\{", "");
      accept = accept.replaceAll("\\}", "");
      if (accept != null && !accept.isEmpty()){
        headerParams.put("Accept", accept);
      }
      final String contentType = accept;

      // No "ack" parameter is added in this method either. So ackExists is always false, and both
      // 200 and 202 lead to decoding a white response.
      boolean expectsCallbackWithHttpStatus = queryParams.get("ack") != null && queryParams.get("ack").equals("true"); // if ack is true then will get back status 200
      final boolean ackExists = queryParams.get("ack") != null;
      final Boolean multipleResponses = multiple != null && multiple.intValue() > 1;

      Integer result = apiInvoker.invokeAPI(apiBasePath, path, "POST", queryParams, null, headerParams, contentType,
        new ApiInvoker.ApiResponseCallback() {
          @Override
          public void onResponse(ApiInvoker.ApiResponse response) {
            try {
              LightWhiteResponse lightWhiteResponse = null;

              ErrorResponse errorResponse = null;
              if (response.errResponse != null)
                errorResponse = (ErrorResponse) ApiInvoker.deserialize(response.errResponse, "ErrorResponse", ErrorResponse.class);

              if ((response.status == 200 || response.status == 202 )){ // status 200 indicates ack

                if (ackExists && !expectsCallbackWithHttpStatus){ // because we do not expect a status 200

                  if (requestSentCallback != null) {
                    requestSentCallback.onRequestSent(0, response.requestID, errorResponse);
                  }

                } else if(response.status == 202){

                  // do request sent callback if defined
                  if (requestSentCallback != null) {
                    requestSentCallback.onRequestSent(0, response.requestID, errorResponse);
                  }

                  // On 202 the body is a link, not a white response. requestSentCallback has
                  // already been told 0 before the link is followed.
                  ResponseLink responseLink = (ResponseLink) ApiInvoker.deserialize(response.response, "", ResponseLink.class);

                  // The copy is needed so the anonymous callback can capture it, since
                  // errorResponse is assigned twice.
                  final ErrorResponse errorResponseFinal = errorResponse;

                  ResponseLinkHandler.getInstance().responseWithApiClient(apiInvoker, apiBasePath, contentType, headerParams, multipleResponses, responseLink, response.requestID,
                    new ApiInvoker.ApiResponseCallback() {

                    @Override
                    public void onResponse(ApiInvoker.ApiResponse response) {
                      try {
                        LightWhiteResponse lightWhiteResponse = null;

                        if (response.status == 200){
                          lightWhiteResponse = (LightWhiteResponse) ApiInvoker.deserialize(response.response, "", LightWhiteResponse.class);

                          if (lightWhiteResponseCallback != null) {
                            lightWhiteResponseCallback.onAckReceived(lightWhiteResponse, 0, response.requestID, errorResponseFinal);
                          }
                        } else {
                          // A non-200 follow-up reaches lightWhiteResponseCallback with a null
                          // response and the raw status.
                          if (lightWhiteResponseCallback != null) {
                            lightWhiteResponseCallback.onAckReceived(lightWhiteResponse, response.status, response.requestID, response.errResponse != null ? (ErrorResponse) ApiInvoker.deserialize(response.errResponse, "ErrorResponse", ErrorResponse.class) : null);
                          }
                        }
                      } catch (Throwable t) {
                        throw sneakyThrow(t);
                      }
                    }

                  });

                } else if(response.status == 200){
                  // A direct 200 is decoded as the white response itself, and requestSentCallback
                  // is skipped.
                  lightWhiteResponse = (LightWhiteResponse) ApiInvoker.deserialize(response.response, "", LightWhiteResponse.class);
                  if (lightWhiteResponseCallback  != null) {
                    lightWhiteResponseCallback.onAckReceived(lightWhiteResponse, 0 ,response.requestID, errorResponse);
                  }
                }
              } else {
                // do request sent callback if defined
                if (requestSentCallback  != null) {
                  // Statuses other than 200 and 202 go only to requestSentCallback, unchanged.
                  requestSentCallback.onRequestSent(response.status, response.requestID, errorResponse);
                }

              }
            } catch (Throwable t) {
              throw sneakyThrow(t);
            }

          }

        });

      return result;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }
  /**
   * Set colour temp
   * @param tenantId Tenant ID
   * @param siteId Site ID
   * @param meshId Mesh network ID
   * @param deviceId Mesh device ID
   * @param applicationCode application code sent in the CsrmeshApplicationCode header
   * @param meshType Mesh type
   * @param multiple values above 1 expect several responses
   * @param repeats Number of times the mesh message will repeat
   * @param body request body
   * @param requestSentCallback called when request is sent
   * @param lightStateResponseCallback called when a light state response arrives
   * @return result of the API invocation
   * @throws ApiException
   */
  public int setColorTemp (String tenantId, String siteId, String meshId, String deviceId, String applicationCode, String meshType, Integer multiple, Integer repeats, LightSetColorTempRequest body, final RequestSentCallback requestSentCallback, final LightStateResponseCallback lightStateResponseCallback) {
    // Same flow as getState, but posted with the LightSetColorTempRequest body. Replies arrive as
    // LightStateResponse.
    try {
      ApiInvoker apiInvoker = ApiInvoker.getInstance();
      String apiBasePath = Config.getCNCServerUrl();

      // create path and map variables
      String path = "/tenants/{tenant_id}/sites/{site_id}/meshes/{mesh_id}/devices/{device_id}/models/light/messages/set_color_temp".replaceAll("\\{format\\}","json");
      path = path.replaceAll("\\{" + "tenant_id" + "\\}", apiInvoker.escapeString(tenantId.toString()));
      path = path.replaceAll("\\{" + "site_id" + "\\}", apiInvoker.escapeString(siteId.toString()));
      path = path.replaceAll("\\{" + "mesh_id" + "\\}", apiInvoker.escapeString(meshId.toString()));
      path = path.replaceAll("\\{" + "device_id" + "\\}", apiInvoker.escapeString(deviceId.toString()));

      // query params
      Map<String, String> queryParams = new HashMap<String, String>();
      Map<String, String> headerParams = new HashMap<String, String>();

      if(meshType != null && !"null".equals(meshType))
        queryParams.put("mesh_type", meshType);
      if(multiple != null && !"null".equals(multiple.toString()))
        queryParams.put("multiple", multiple.toString());
      if(repeats != null && !"null".equals(repeats.toString()))
        queryParams.put("repeats", repeats.toString());

      // header params
      headerParams.put("CsrmeshApplicationCode", applicationCode);

      String accept = "{mediaType=application/vnd.csrmesh.vd08r16+json}";
      accept = accept.replaceAll("mediaType=", "");
      accept = accept.replaceAll("\\{", "");
      accept = accept.replaceAll("\\}", "");
      if (accept != null && !accept.isEmpty()){
        headerParams.put("Accept", accept);
      }
      final String contentType = accept;

      // No "ack" parameter exists here, so the acknowledgement-less branch below never runs and a
      // state reply is always awaited.
      boolean expectsCallbackWithHttpStatus = queryParams.get("ack") != null && queryParams.get("ack").equals("true"); // if ack is true then will get back status 200
      final boolean ackExists = queryParams.get("ack") != null;
      final Boolean multipleResponses = multiple != null && multiple.intValue() > 1;

      Integer result = apiInvoker.invokeAPI(apiBasePath, path, "POST", queryParams, body, headerParams, contentType,
        new ApiInvoker.ApiResponseCallback() {
          @Override
          public void onResponse(ApiInvoker.ApiResponse response) {
            try {
              LightStateResponse lightStateResponse = null;

              ErrorResponse errorResponse = null;
              if (response.errResponse != null)
                errorResponse = (ErrorResponse) ApiInvoker.deserialize(response.errResponse, "ErrorResponse", ErrorResponse.class);

              if ((response.status == 200 || response.status == 202 )){ // status 200 indicates ack

                if (ackExists && !expectsCallbackWithHttpStatus){ // because we do not expect a status 200

                  if (requestSentCallback != null) {
                    requestSentCallback.onRequestSent(0, response.requestID, errorResponse);
                  }

                } else if(response.status == 202){

                  // do request sent callback if defined
                  if (requestSentCallback != null) {
                    requestSentCallback.onRequestSent(0, response.requestID, errorResponse);
                  }

                  // On 202 the body is a link to follow. requestSentCallback has already been told
                  // 0.
                  ResponseLink responseLink = (ResponseLink) ApiInvoker.deserialize(response.response, "", ResponseLink.class);

                  final ErrorResponse errorResponseFinal = errorResponse;

                  ResponseLinkHandler.getInstance().responseWithApiClient(apiInvoker, apiBasePath, contentType, headerParams, multipleResponses, responseLink, response.requestID,
                    new ApiInvoker.ApiResponseCallback() {

                    @Override
                    public void onResponse(ApiInvoker.ApiResponse response) {
                      try {
                        LightStateResponse lightStateResponse = null;

                        if (response.status == 200){
                          lightStateResponse = (LightStateResponse) ApiInvoker.deserialize(response.response, "", LightStateResponse.class);

                          if (lightStateResponseCallback != null) {
                            lightStateResponseCallback.onAckReceived(lightStateResponse, 0, response.requestID, errorResponseFinal);
                          }
                        } else {
                          if (lightStateResponseCallback != null) {
                            // A non-200 follow-up gives a null state with the raw status.
                            lightStateResponseCallback.onAckReceived(lightStateResponse, response.status, response.requestID, response.errResponse != null ? (ErrorResponse) ApiInvoker.deserialize(response.errResponse, "ErrorResponse", ErrorResponse.class) : null);
                          }
                        }
                      } catch (Throwable t) {
                        throw sneakyThrow(t);
                      }
                    }

                  });

                } else if(response.status == 200){
                  lightStateResponse = (LightStateResponse) ApiInvoker.deserialize(response.response, "", LightStateResponse.class);
                  if (lightStateResponseCallback  != null) {
                    lightStateResponseCallback.onAckReceived(lightStateResponse, 0 ,response.requestID, errorResponse);
                  }
                }
              } else {
                // do request sent callback if defined
                if (requestSentCallback  != null) {
                  requestSentCallback.onRequestSent(response.status, response.requestID, errorResponse);
                }

              }
            } catch (Throwable t) {
              throw sneakyThrow(t);
            }

          }

        });

      return result;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }
  /**
   * Set level
   * @param tenantId Tenant ID
   * @param siteId Site ID
   * @param meshId Mesh network ID
   * @param deviceId Mesh device ID
   * @param applicationCode application code sent in the CsrmeshApplicationCode header
   * @param meshType Mesh type
   * @param multiple values above 1 expect several responses
   * @param repeats Number of times the mesh message will repeat
   * @param ack whether to wait for an acknowledgement; when false only the request-sent callback is made
   * @param body request body
   * @param requestSentCallback called when request is sent
   * @param lightStateResponseCallback called when a light state response arrives
   * @return result of the API invocation
   * @throws ApiException
   */
  public int setLevel (String tenantId, String siteId, String meshId, String deviceId, String applicationCode, String meshType, Integer multiple, Integer repeats, Boolean ack, LightSetLevelRequest body, final RequestSentCallback requestSentCallback, final LightStateResponseCallback lightStateResponseCallback) {
    // Same flow as getState, posted with the body, plus an optional ack flag. That flag decides
    // whether a state reply is awaited at all.
    try {
      ApiInvoker apiInvoker = ApiInvoker.getInstance();
      String apiBasePath = Config.getCNCServerUrl();

      // create path and map variables
      String path = "/tenants/{tenant_id}/sites/{site_id}/meshes/{mesh_id}/devices/{device_id}/models/light/messages/set_level".replaceAll("\\{format\\}","json");
      path = path.replaceAll("\\{" + "tenant_id" + "\\}", apiInvoker.escapeString(tenantId.toString()));
      path = path.replaceAll("\\{" + "site_id" + "\\}", apiInvoker.escapeString(siteId.toString()));
      path = path.replaceAll("\\{" + "mesh_id" + "\\}", apiInvoker.escapeString(meshId.toString()));
      path = path.replaceAll("\\{" + "device_id" + "\\}", apiInvoker.escapeString(deviceId.toString()));

      // query params
      Map<String, String> queryParams = new HashMap<String, String>();
      Map<String, String> headerParams = new HashMap<String, String>();

      if(meshType != null && !"null".equals(meshType))
        queryParams.put("mesh_type", meshType);
      if(multiple != null && !"null".equals(multiple.toString()))
        queryParams.put("multiple", multiple.toString());
      if(repeats != null && !"null".equals(repeats.toString()))
        queryParams.put("repeats", repeats.toString());
      // ack is sent only when non-null. Boolean.toString gives "true" or "false", and the flags
      // below compare against that text.
      if(ack != null && !"null".equals(ack.toString()))
        queryParams.put("ack", ack.toString());

      // header params
      headerParams.put("CsrmeshApplicationCode", applicationCode);

      String accept = "{mediaType=application/vnd.csrmesh.vd08r16+json}";
      accept = accept.replaceAll("mediaType=", "");
      accept = accept.replaceAll("\\{", "");
      accept = accept.replaceAll("\\}", "");
      if (accept != null && !accept.isEmpty()){
        headerParams.put("Accept", accept);
      }
      final String contentType = accept;

      // ack = false gives ackExists true and expectsCallbackWithHttpStatus false, which selects
      // the acknowledgement-less branch. ack = true and ack = null both skip that branch. So on
      // this side a null ack is handled the same as true.
      boolean expectsCallbackWithHttpStatus = queryParams.get("ack") != null && queryParams.get("ack").equals("true"); // if ack is true then will get back status 200
      final boolean ackExists = queryParams.get("ack") != null;
      final Boolean multipleResponses = multiple != null && multiple.intValue() > 1;

      Integer result = apiInvoker.invokeAPI(apiBasePath, path, "POST", queryParams, body, headerParams, contentType,
        new ApiInvoker.ApiResponseCallback() {
          @Override
          public void onResponse(ApiInvoker.ApiResponse response) {
            try {
              LightStateResponse lightStateResponse = null;

              ErrorResponse errorResponse = null;
              if (response.errResponse != null)
                errorResponse = (ErrorResponse) ApiInvoker.deserialize(response.errResponse, "ErrorResponse", ErrorResponse.class);

              if ((response.status == 200 || response.status == 202 )){ // status 200 indicates ack

                // With ack = false, a 200 or 202 is only reported as sent, with 0. No link is
                // followed, and lightStateResponseCallback is never called.
                if (ackExists && !expectsCallbackWithHttpStatus){ // because we do not expect a status 200

                  if (requestSentCallback != null) {
                    requestSentCallback.onRequestSent(0, response.requestID, errorResponse);
                  }

                } else if(response.status == 202){

                  // do request sent callback if defined
                  if (requestSentCallback != null) {
                    requestSentCallback.onRequestSent(0, response.requestID, errorResponse);
                  }

                  // Reached only for ack = true or null with a 202. The link is followed for the
                  // state reply.
                  ResponseLink responseLink = (ResponseLink) ApiInvoker.deserialize(response.response, "", ResponseLink.class);

                  final ErrorResponse errorResponseFinal = errorResponse;

                  ResponseLinkHandler.getInstance().responseWithApiClient(apiInvoker, apiBasePath, contentType, headerParams, multipleResponses, responseLink, response.requestID,
                    new ApiInvoker.ApiResponseCallback() {

                    @Override
                    public void onResponse(ApiInvoker.ApiResponse response) {
                      try {
                        LightStateResponse lightStateResponse = null;

                        if (response.status == 200){
                          lightStateResponse = (LightStateResponse) ApiInvoker.deserialize(response.response, "", LightStateResponse.class);

                          if (lightStateResponseCallback != null) {
                            lightStateResponseCallback.onAckReceived(lightStateResponse, 0, response.requestID, errorResponseFinal);
                          }
                        } else {
                          if (lightStateResponseCallback != null) {
                            // A non-200 follow-up gives a null state with the raw status.
                            lightStateResponseCallback.onAckReceived(lightStateResponse, response.status, response.requestID, response.errResponse != null ? (ErrorResponse) ApiInvoker.deserialize(response.errResponse, "ErrorResponse", ErrorResponse.class) : null);
                          }
                        }
                      } catch (Throwable t) {
                        throw sneakyThrow(t);
                      }
                    }

                  });

                } else if(response.status == 200){
                  lightStateResponse = (LightStateResponse) ApiInvoker.deserialize(response.response, "", LightStateResponse.class);
                  if (lightStateResponseCallback  != null) {
                    lightStateResponseCallback.onAckReceived(lightStateResponse, 0 ,response.requestID, errorResponse);
                  }
                }
              } else {
                // do request sent callback if defined
                if (requestSentCallback  != null) {
                  // Statuses other than 200 and 202 reach only requestSentCallback, whatever ack
                  // was.
                  requestSentCallback.onRequestSent(response.status, response.requestID, errorResponse);
                }

              }
            } catch (Throwable t) {
              throw sneakyThrow(t);
            }

          }

        });

      return result;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }
  /**
   * Set power level
   * @param tenantId Tenant ID
   * @param siteId Site ID
   * @param meshId Mesh network ID
   * @param deviceId Mesh device ID
   * @param applicationCode application code sent in the CsrmeshApplicationCode header
   * @param meshType Mesh type
   * @param multiple values above 1 expect several responses
   * @param repeats Number of times the mesh message will repeat
   * @param ack whether to wait for an acknowledgement; when false only the request-sent callback is made
   * @param body request body
   * @param requestSentCallback called when request is sent
   * @param lightStateResponseCallback called when a light state response arrives
   * @return result of the API invocation
   * @throws ApiException
   */
  public int setPowerLevel (String tenantId, String siteId, String meshId, String deviceId, String applicationCode, String meshType, Integer multiple, Integer repeats, Boolean ack, LightSetPowerLevelRequest body, final RequestSentCallback requestSentCallback, final LightStateResponseCallback lightStateResponseCallback) {
    // Same flow and ack handling as setLevel, posted with the LightSetPowerLevelRequest body.
    try {
      ApiInvoker apiInvoker = ApiInvoker.getInstance();
      String apiBasePath = Config.getCNCServerUrl();

      // create path and map variables
      String path = "/tenants/{tenant_id}/sites/{site_id}/meshes/{mesh_id}/devices/{device_id}/models/light/messages/set_power_level".replaceAll("\\{format\\}","json");
      path = path.replaceAll("\\{" + "tenant_id" + "\\}", apiInvoker.escapeString(tenantId.toString()));
      path = path.replaceAll("\\{" + "site_id" + "\\}", apiInvoker.escapeString(siteId.toString()));
      path = path.replaceAll("\\{" + "mesh_id" + "\\}", apiInvoker.escapeString(meshId.toString()));
      path = path.replaceAll("\\{" + "device_id" + "\\}", apiInvoker.escapeString(deviceId.toString()));

      // query params
      Map<String, String> queryParams = new HashMap<String, String>();
      Map<String, String> headerParams = new HashMap<String, String>();

      if(meshType != null && !"null".equals(meshType))
        queryParams.put("mesh_type", meshType);
      if(multiple != null && !"null".equals(multiple.toString()))
        queryParams.put("multiple", multiple.toString());
      if(repeats != null && !"null".equals(repeats.toString()))
        queryParams.put("repeats", repeats.toString());
      if(ack != null && !"null".equals(ack.toString()))
        queryParams.put("ack", ack.toString());

      // header params
      headerParams.put("CsrmeshApplicationCode", applicationCode);

      String accept = "{mediaType=application/vnd.csrmesh.vd08r16+json}";
      accept = accept.replaceAll("mediaType=", "");
      accept = accept.replaceAll("\\{", "");
      accept = accept.replaceAll("\\}", "");
      if (accept != null && !accept.isEmpty()){
        headerParams.put("Accept", accept);
      }
      final String contentType = accept;

      // As in setLevel, only ack = false selects the branch that skips the state reply. A null ack
      // behaves like true.
      boolean expectsCallbackWithHttpStatus = queryParams.get("ack") != null && queryParams.get("ack").equals("true"); // if ack is true then will get back status 200
      final boolean ackExists = queryParams.get("ack") != null;
      final Boolean multipleResponses = multiple != null && multiple.intValue() > 1;

      Integer result = apiInvoker.invokeAPI(apiBasePath, path, "POST", queryParams, body, headerParams, contentType,
        new ApiInvoker.ApiResponseCallback() {
          @Override
          public void onResponse(ApiInvoker.ApiResponse response) {
            try {
              LightStateResponse lightStateResponse = null;

              ErrorResponse errorResponse = null;
              if (response.errResponse != null)
                errorResponse = (ErrorResponse) ApiInvoker.deserialize(response.errResponse, "ErrorResponse", ErrorResponse.class);

              if ((response.status == 200 || response.status == 202 )){ // status 200 indicates ack

                // Reached only for ack = false. The request is reported as sent with 0, and no
                // state reply is awaited.
                if (ackExists && !expectsCallbackWithHttpStatus){ // because we do not expect a status 200

                  if (requestSentCallback != null) {
                    requestSentCallback.onRequestSent(0, response.requestID, errorResponse);
                  }

                } else if(response.status == 202){

                  // do request sent callback if defined
                  if (requestSentCallback != null) {
                    requestSentCallback.onRequestSent(0, response.requestID, errorResponse);
                  }

                  ResponseLink responseLink = (ResponseLink) ApiInvoker.deserialize(response.response, "", ResponseLink.class);

                  final ErrorResponse errorResponseFinal = errorResponse;

                  ResponseLinkHandler.getInstance().responseWithApiClient(apiInvoker, apiBasePath, contentType, headerParams, multipleResponses, responseLink, response.requestID,
                    new ApiInvoker.ApiResponseCallback() {

                    @Override
                    public void onResponse(ApiInvoker.ApiResponse response) {
                      try {
                        LightStateResponse lightStateResponse = null;

                        if (response.status == 200){
                          lightStateResponse = (LightStateResponse) ApiInvoker.deserialize(response.response, "", LightStateResponse.class);

                          if (lightStateResponseCallback != null) {
                            lightStateResponseCallback.onAckReceived(lightStateResponse, 0, response.requestID, errorResponseFinal);
                          }
                        } else {
                          if (lightStateResponseCallback != null) {
                            // A non-200 follow-up gives a null state with the raw status.
                            lightStateResponseCallback.onAckReceived(lightStateResponse, response.status, response.requestID, response.errResponse != null ? (ErrorResponse) ApiInvoker.deserialize(response.errResponse, "ErrorResponse", ErrorResponse.class) : null);
                          }
                        }
                      } catch (Throwable t) {
                        throw sneakyThrow(t);
                      }
                    }

                  });

                } else if(response.status == 200){
                  lightStateResponse = (LightStateResponse) ApiInvoker.deserialize(response.response, "", LightStateResponse.class);
                  if (lightStateResponseCallback  != null) {
                    lightStateResponseCallback.onAckReceived(lightStateResponse, 0 ,response.requestID, errorResponse);
                  }
                }
              } else {
                // do request sent callback if defined
                if (requestSentCallback  != null) {
                  requestSentCallback.onRequestSent(response.status, response.requestID, errorResponse);
                }

              }
            } catch (Throwable t) {
              throw sneakyThrow(t);
            }

          }

        });

      return result;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }
  /**
   * Set rgb
   * @param tenantId Tenant ID
   * @param siteId Site ID
   * @param meshId Mesh network ID
   * @param deviceId Mesh device ID
   * @param applicationCode application code sent in the CsrmeshApplicationCode header
   * @param meshType Mesh type
   * @param multiple values above 1 expect several responses
   * @param repeats Number of times the mesh message will repeat
   * @param ack whether to wait for an acknowledgement; when false only the request-sent callback is made
   * @param body request body
   * @param requestSentCallback called when request is sent
   * @param lightStateResponseCallback called when a light state response arrives
   * @return result of the API invocation
   * @throws ApiException
   */
  public int setRgb (String tenantId, String siteId, String meshId, String deviceId, String applicationCode, String meshType, Integer multiple, Integer repeats, Boolean ack, LightSetRgbRequest body, final RequestSentCallback requestSentCallback, final LightStateResponseCallback lightStateResponseCallback) {
    // Same flow and ack handling as setLevel, posted with the LightSetRgbRequest body.
    try {
      ApiInvoker apiInvoker = ApiInvoker.getInstance();
      String apiBasePath = Config.getCNCServerUrl();

      // create path and map variables
      String path = "/tenants/{tenant_id}/sites/{site_id}/meshes/{mesh_id}/devices/{device_id}/models/light/messages/set_rgb".replaceAll("\\{format\\}","json");
      path = path.replaceAll("\\{" + "tenant_id" + "\\}", apiInvoker.escapeString(tenantId.toString()));
      path = path.replaceAll("\\{" + "site_id" + "\\}", apiInvoker.escapeString(siteId.toString()));
      path = path.replaceAll("\\{" + "mesh_id" + "\\}", apiInvoker.escapeString(meshId.toString()));
      path = path.replaceAll("\\{" + "device_id" + "\\}", apiInvoker.escapeString(deviceId.toString()));

      // query params
      Map<String, String> queryParams = new HashMap<String, String>();
      Map<String, String> headerParams = new HashMap<String, String>();

      if(meshType != null && !"null".equals(meshType))
        queryParams.put("mesh_type", meshType);
      if(multiple != null && !"null".equals(multiple.toString()))
        queryParams.put("multiple", multiple.toString());
      if(repeats != null && !"null".equals(repeats.toString()))
        queryParams.put("repeats", repeats.toString());
      if(ack != null && !"null".equals(ack.toString()))
        queryParams.put("ack", ack.toString());

      // header params
      headerParams.put("CsrmeshApplicationCode", applicationCode);

      String accept = "{mediaType=application/vnd.csrmesh.vd08r16+json}";
      accept = accept.replaceAll("mediaType=", "");
      accept = accept.replaceAll("\\{", "");
      accept = accept.replaceAll("\\}", "");
      if (accept != null && !accept.isEmpty()){
        headerParams.put("Accept", accept);
      }
      final String contentType = accept;

      // Only ack = false skips the state reply. True and null both wait for it.
      boolean expectsCallbackWithHttpStatus = queryParams.get("ack") != null && queryParams.get("ack").equals("true"); // if ack is true then will get back status 200
      final boolean ackExists = queryParams.get("ack") != null;
      final Boolean multipleResponses = multiple != null && multiple.intValue() > 1;

      Integer result = apiInvoker.invokeAPI(apiBasePath, path, "POST", queryParams, body, headerParams, contentType,
        new ApiInvoker.ApiResponseCallback() {
          @Override
          public void onResponse(ApiInvoker.ApiResponse response) {
            try {
              LightStateResponse lightStateResponse = null;

              ErrorResponse errorResponse = null;
              if (response.errResponse != null)
                errorResponse = (ErrorResponse) ApiInvoker.deserialize(response.errResponse, "ErrorResponse", ErrorResponse.class);

              if ((response.status == 200 || response.status == 202 )){ // status 200 indicates ack

                // Reached only for ack = false. The request is reported as sent with 0, and the
                // link, if any, is not followed.
                if (ackExists && !expectsCallbackWithHttpStatus){ // because we do not expect a status 200

                  if (requestSentCallback != null) {
                    requestSentCallback.onRequestSent(0, response.requestID, errorResponse);
                  }

                } else if(response.status == 202){

                  // do request sent callback if defined
                  if (requestSentCallback != null) {
                    requestSentCallback.onRequestSent(0, response.requestID, errorResponse);
                  }

                  ResponseLink responseLink = (ResponseLink) ApiInvoker.deserialize(response.response, "", ResponseLink.class);

                  final ErrorResponse errorResponseFinal = errorResponse;

                  ResponseLinkHandler.getInstance().responseWithApiClient(apiInvoker, apiBasePath, contentType, headerParams, multipleResponses, responseLink, response.requestID,
                    new ApiInvoker.ApiResponseCallback() {

                    @Override
                    public void onResponse(ApiInvoker.ApiResponse response) {
                      try {
                        LightStateResponse lightStateResponse = null;

                        if (response.status == 200){
                          lightStateResponse = (LightStateResponse) ApiInvoker.deserialize(response.response, "", LightStateResponse.class);

                          if (lightStateResponseCallback != null) {
                            lightStateResponseCallback.onAckReceived(lightStateResponse, 0, response.requestID, errorResponseFinal);
                          }
                        } else {
                          if (lightStateResponseCallback != null) {
                            // A non-200 follow-up gives a null state with the raw status.
                            lightStateResponseCallback.onAckReceived(lightStateResponse, response.status, response.requestID, response.errResponse != null ? (ErrorResponse) ApiInvoker.deserialize(response.errResponse, "ErrorResponse", ErrorResponse.class) : null);
                          }
                        }
                      } catch (Throwable t) {
                        throw sneakyThrow(t);
                      }
                    }

                  });

                } else if(response.status == 200){
                  lightStateResponse = (LightStateResponse) ApiInvoker.deserialize(response.response, "", LightStateResponse.class);
                  if (lightStateResponseCallback  != null) {
                    lightStateResponseCallback.onAckReceived(lightStateResponse, 0 ,response.requestID, errorResponse);
                  }
                }
              } else {
                // do request sent callback if defined
                if (requestSentCallback  != null) {
                  requestSentCallback.onRequestSent(response.status, response.requestID, errorResponse);
                }

              }
            } catch (Throwable t) {
              throw sneakyThrow(t);
            }

          }

        });

      return result;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }
  /**
   * Set white
   * @param tenantId Tenant ID
   * @param siteId Site ID
   * @param meshId Mesh network ID
   * @param deviceId Mesh device ID
   * @param applicationCode application code sent in the CsrmeshApplicationCode header
   * @param meshType Mesh type
   * @param multiple values above 1 expect several responses
   * @param repeats Number of times the mesh message will repeat
   * @param ack whether to wait for an acknowledgement; when false only the request-sent callback is made
   * @param body request body
   * @param requestSentCallback called when request is sent
   * @param lightWhiteResponseCallback called when a light white response arrives
   * @return result of the API invocation
   * @throws ApiException
   */
  public int setWhite (String tenantId, String siteId, String meshId, String deviceId, String applicationCode, String meshType, Integer multiple, Integer repeats, Boolean ack, LightSetWhiteRequest body, final RequestSentCallback requestSentCallback, final LightWhiteResponseCallback lightWhiteResponseCallback) {
    // Same ack handling as setLevel. Replies are decoded as LightWhiteResponse and go to
    // lightWhiteResponseCallback.
    try {
      ApiInvoker apiInvoker = ApiInvoker.getInstance();
      String apiBasePath = Config.getCNCServerUrl();

      // create path and map variables
      String path = "/tenants/{tenant_id}/sites/{site_id}/meshes/{mesh_id}/devices/{device_id}/models/light/messages/set_white".replaceAll("\\{format\\}","json");
      path = path.replaceAll("\\{" + "tenant_id" + "\\}", apiInvoker.escapeString(tenantId.toString()));
      path = path.replaceAll("\\{" + "site_id" + "\\}", apiInvoker.escapeString(siteId.toString()));
      path = path.replaceAll("\\{" + "mesh_id" + "\\}", apiInvoker.escapeString(meshId.toString()));
      path = path.replaceAll("\\{" + "device_id" + "\\}", apiInvoker.escapeString(deviceId.toString()));

      // query params
      Map<String, String> queryParams = new HashMap<String, String>();
      Map<String, String> headerParams = new HashMap<String, String>();

      if(meshType != null && !"null".equals(meshType))
        queryParams.put("mesh_type", meshType);
      if(multiple != null && !"null".equals(multiple.toString()))
        queryParams.put("multiple", multiple.toString());
      if(repeats != null && !"null".equals(repeats.toString()))
        queryParams.put("repeats", repeats.toString());
      if(ack != null && !"null".equals(ack.toString()))
        queryParams.put("ack", ack.toString());

      // header params
      headerParams.put("CsrmeshApplicationCode", applicationCode);

      String accept = "{mediaType=application/vnd.csrmesh.vd08r16+json}";
      accept = accept.replaceAll("mediaType=", "");
      accept = accept.replaceAll("\\{", "");
      accept = accept.replaceAll("\\}", "");
      if (accept != null && !accept.isEmpty()){
        headerParams.put("Accept", accept);
      }
      final String contentType = accept;

      // Only ack = false skips the white reply. True and null both wait for it.
      boolean expectsCallbackWithHttpStatus = queryParams.get("ack") != null && queryParams.get("ack").equals("true"); // if ack is true then will get back status 200
      final boolean ackExists = queryParams.get("ack") != null;
      final Boolean multipleResponses = multiple != null && multiple.intValue() > 1;

      Integer result = apiInvoker.invokeAPI(apiBasePath, path, "POST", queryParams, body, headerParams, contentType,
        new ApiInvoker.ApiResponseCallback() {
          @Override
          public void onResponse(ApiInvoker.ApiResponse response) {
            try {
              LightWhiteResponse lightWhiteResponse = null;

              ErrorResponse errorResponse = null;
              if (response.errResponse != null)
                errorResponse = (ErrorResponse) ApiInvoker.deserialize(response.errResponse, "ErrorResponse", ErrorResponse.class);

              if ((response.status == 200 || response.status == 202 )){ // status 200 indicates ack

                // Reached only for ack = false. The request is reported as sent with 0, and
                // lightWhiteResponseCallback is never called.
                if (ackExists && !expectsCallbackWithHttpStatus){ // because we do not expect a status 200

                  if (requestSentCallback != null) {
                    requestSentCallback.onRequestSent(0, response.requestID, errorResponse);
                  }

                } else if(response.status == 202){

                  // do request sent callback if defined
                  if (requestSentCallback != null) {
                    requestSentCallback.onRequestSent(0, response.requestID, errorResponse);
                  }

                  ResponseLink responseLink = (ResponseLink) ApiInvoker.deserialize(response.response, "", ResponseLink.class);

                  final ErrorResponse errorResponseFinal = errorResponse;

                  ResponseLinkHandler.getInstance().responseWithApiClient(apiInvoker, apiBasePath, contentType, headerParams, multipleResponses, responseLink, response.requestID,
                    new ApiInvoker.ApiResponseCallback() {

                    @Override
                    public void onResponse(ApiInvoker.ApiResponse response) {
                      try {
                        LightWhiteResponse lightWhiteResponse = null;

                        if (response.status == 200){
                          lightWhiteResponse = (LightWhiteResponse) ApiInvoker.deserialize(response.response, "", LightWhiteResponse.class);

                          if (lightWhiteResponseCallback != null) {
                            lightWhiteResponseCallback.onAckReceived(lightWhiteResponse, 0, response.requestID, errorResponseFinal);
                          }
                        } else {
                          if (lightWhiteResponseCallback != null) {
                            // A non-200 follow-up gives a null white response with the raw status.
                            lightWhiteResponseCallback.onAckReceived(lightWhiteResponse, response.status, response.requestID, response.errResponse != null ? (ErrorResponse) ApiInvoker.deserialize(response.errResponse, "ErrorResponse", ErrorResponse.class) : null);
                          }
                        }
                      } catch (Throwable t) {
                        throw sneakyThrow(t);
                      }
                    }

                  });

                } else if(response.status == 200){
                  lightWhiteResponse = (LightWhiteResponse) ApiInvoker.deserialize(response.response, "", LightWhiteResponse.class);
                  if (lightWhiteResponseCallback  != null) {
                    lightWhiteResponseCallback.onAckReceived(lightWhiteResponse, 0 ,response.requestID, errorResponse);
                  }
                }
              } else {
                // do request sent callback if defined
                if (requestSentCallback  != null) {
                  requestSentCallback.onRequestSent(response.status, response.requestID, errorResponse);
                }

              }
            } catch (Throwable t) {
              throw sneakyThrow(t);
            }

          }

        });

      return result;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  // Rethrows any throwable, checked ones included, without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // T is inferred as RuntimeException at each call site, and the cast is erased. So the original
    // throwable, checked or not, is thrown as is. Nothing is ever returned: the RuntimeException
    // return type only lets callers write "throw sneakyThrow(t)" so the compiler sees that path
    // end.
    throw (T) thrown;
  }

}
