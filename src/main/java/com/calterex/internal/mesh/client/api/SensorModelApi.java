/*
 * Sends sensor-model messages (get_state, get_types, read_value, set_state, write_value) for one
 * device as POST requests to the server URL from Config, using the shared ApiInvoker singleton.
 * Each method fills the device path from four ids, adds optional query parameters and two headers,
 * and passes an anonymous callback that sorts the first reply by status. A 200 reply is decoded at
 * once and given to the response callback. A 202 reply is first reported as sent, and its
 * ResponseLink is then handed to the ResponseLinkHandler singleton, whose later reply is decoded
 * and reported the same way. Any other status goes only to the request-sent callback, and only
 * writeValue's ack flag can skip the acknowledgement step.
 */
package com.calterex.internal.mesh.client.api;

import com.calterex.internal.mesh.client.api.common.Config;
import com.calterex.internal.mesh.client.api.model.ErrorResponse;
import com.calterex.internal.mesh.client.api.model.RequestSentCallback;
import com.calterex.internal.mesh.client.api.model.ResponseLink;
import com.calterex.internal.mesh.client.api.model.SensorGetStateRequest;
import com.calterex.internal.mesh.client.api.model.SensorGetTypesRequest;
import com.calterex.internal.mesh.client.api.model.SensorReadValueRequest;
import com.calterex.internal.mesh.client.api.model.SensorSetStateRequest;
import com.calterex.internal.mesh.client.api.model.SensorStateResponse;
import com.calterex.internal.mesh.client.api.model.SensorStateResponseCallback;
import com.calterex.internal.mesh.client.api.model.SensorTypesResponse;
import com.calterex.internal.mesh.client.api.model.SensorTypesResponseCallback;
import com.calterex.internal.mesh.client.api.model.SensorValueResponse;
import com.calterex.internal.mesh.client.api.model.SensorValueResponseCallback;
import com.calterex.internal.mesh.client.api.model.SensorWriteValueRequest;
import com.calterex.internal.mesh.client.impl.ApiInvoker;
import com.calterex.internal.mesh.client.impl.ResponseLinkHandler;

import java.util.HashMap;
import java.util.Map;

import lombok.SneakyThrows;

/**
 * Keeps no fields. Each call fetches the ApiInvoker singleton and the server URL afresh, so this
 * class carries nothing from one call to the next.
 */
public class SensorModelApi {
  /**
   * Posts a get_state request with a SensorGetStateRequest body and returns the int that invokeAPI
   * returns; the reply arrives later through the callbacks. tenantId, siteId, meshId and deviceId
   * must not be null, because toString is called on each of them. Both callbacks may be null, and
   * every use of them is skipped in that case. Lombok's SneakyThrows lets checked exceptions from
   * the invoker or from deserialization escape without being declared.
   */
  @SneakyThrows
  public int getState(final String tenantId, final String siteId, final String meshId, final String deviceId, final String csrmeshApplicationCode, final String meshType, final Integer multiple, final Integer repeats, SensorGetStateRequest sensorGetStateRequest, RequestSentCallback requestSentCallback, final SensorStateResponseCallback responseCallback) {
    ApiInvoker apiInvoker = ApiInvoker.getInstance();
    String apiUrl = Config.getCNCServerUrl();
    String apiEndPoint = "/tenants/{tenant_id}/sites/{site_id}/meshes/{mesh_id}/devices/{device_id}/models/sensor/messages/get_state".replaceAll("\\{format\\}","json");
    // Each id is escaped by the invoker before it replaces its placeholder. With ids t1, s1, m1
    // and d1, and escaping that leaves them as they are, the path becomes
    // /tenants/t1/sites/s1/meshes/m1/devices/d1/models/sensor/messages/get_state.
    apiEndPoint = apiEndPoint.replaceAll("\\{" + "tenant_id" + "\\}", apiInvoker.escapeString(tenantId.toString()));
    apiEndPoint = apiEndPoint.replaceAll("\\{" + "site_id" + "\\}", apiInvoker.escapeString(siteId.toString()));
    apiEndPoint = apiEndPoint.replaceAll("\\{" + "mesh_id" + "\\}", apiInvoker.escapeString(meshId.toString()));
    apiEndPoint = apiEndPoint.replaceAll("\\{" + "device_id" + "\\}", apiInvoker.escapeString(deviceId.toString()));
    String method = "POST";
    Map<String, String> queryParams = new HashMap<String, String>();
    Map<String, String> headerParams = new HashMap<String, String>();

    // Optional values are added only when present, so a null meshType, multiple or repeats leaves
    // its key out of the request. A meshType equal to the text "null" is also left out.
    if(meshType != null && !"null".equals(meshType))
       queryParams.put("mesh_type", meshType);
    if(multiple != null && !"null".equals(multiple.toString()))
       queryParams.put("multiple", multiple.toString());
    if(repeats != null && !"null".equals(repeats.toString()))
       queryParams.put("repeats", repeats.toString());

    // The application code is put in as given; HashMap accepts a null value, so a null code is not
    // rejected here.
    headerParams.put("CsrmeshApplicationCode", csrmeshApplicationCode);
    // Removing "mediaType=" and both braces turns the template into
    // application/vnd.csrmesh.vd08r16+json. That value goes into the header map and is also kept
    // separately as acceptHeader.
    headerParams.put("Accept", "{mediaType=application/vnd.csrmesh.vd08r16+json}".replaceAll("mediaType=", "").replaceAll("\\{", "").replaceAll("\\}", ""));
    // acceptHeader is given to invokeAPI and, on a 202, to ResponseLinkHandler as well, so both
    // calls receive the same media type string.
    String acceptHeader = "{mediaType=application/vnd.csrmesh.vd08r16+json}".replaceAll("mediaType=", "").replaceAll("\\{", "").replaceAll("\\}", "");
    // getState never puts an ack key into queryParams. As a result, ackExists is false, and any
    // 200 or 202 reply takes the acknowledgement branch below.
    boolean ackIsTrue = queryParams.get("ack") != null && queryParams.get("ack").equals("true");
    boolean ackExists = queryParams.get("ack") != null;
    // This is true only when multiple is above 1. For example, 3 gives true, while 1, 0 or null
    // give false. It is used only as an argument to ResponseLinkHandler.
    Boolean multipleThanOne = multiple != null && multiple > 1;
    // The callback sorts the first reply by status. Replies 200 and 202 count as accepted, and
    // every other status is reported only through requestSentCallback.
    return apiInvoker.invokeAPI(apiUrl, apiEndPoint, method, queryParams, sensorGetStateRequest, headerParams, acceptHeader, new ApiInvoker.ApiResponseCallback(){
      @Override
      @SneakyThrows
      public void onResponse(ApiInvoker.ApiResponse response){
        // The error body, when present, is decoded once here. The same object is then reused by
        // every branch, including a successful poll result inside the nested callback.
        final ErrorResponse result;
        if (response.errResponse != null) {
         result = (ErrorResponse) ApiInvoker.deserialize(response.errResponse, "ErrorResponse", ErrorResponse.class);
        } else {
         result = null;
        }
        if (response.status == 200 || response.status == 202) {
          if (!ackExists || ackIsTrue) {
            // A 200 means the acknowledgement came with the first reply. The body is decoded as
            // SensorStateResponse and reported with code 0, and requestSentCallback is not called
            // on this path.
            if (response.status == 200) {
              SensorStateResponse serializedResponse = (SensorStateResponse) ApiInvoker.deserialize(response.response, "", SensorStateResponse.class);
              if (responseCallback != null)
                responseCallback.onAckReceived(serializedResponse, 0, response.requestID, result);
              return;
            } else if (response.status == 202) {
                // On a 202 the send is reported with code 0 before the response link is read.
                // onRequestSent therefore returns before ResponseLinkHandler is even asked to
                // follow the link.
                if (requestSentCallback != null) {
                    requestSentCallback.onRequestSent(0, response.requestID, result);
                }
              // Accepted: the acknowledgement is fetched through the returned response link
              ResponseLink responseLink = (ResponseLink) ApiInvoker.deserialize(response.response, "", ResponseLink.class);
              // The nested callback reports the ErrorResponse parsed from the first reply on a
              // 200. A failed poll passes its own decoded error body.
              ResponseLinkHandler.getInstance().responseWithApiClient(apiInvoker, apiUrl, acceptHeader, headerParams, multipleThanOne, responseLink, response.requestID, new ApiInvoker.ApiResponseCallback() {
              @Override
              @SneakyThrows
              public void onResponse(ApiInvoker.ApiResponse response) {
                // This response is the poll's reply and hides the outer one, so status and
                // requestID here come from the poll.
                if (response.status == 200) {
                  SensorStateResponse serializedResponse = (SensorStateResponse) ApiInvoker.deserialize(response.response, "", SensorStateResponse.class);
                  if (responseCallback != null)
                    responseCallback.onAckReceived(serializedResponse, 0, response.requestID, result);
                } else {
                  if (responseCallback != null) {
                    // Any poll status other than 200 counts as a failure and is reported with a
                    // null body and that status as the code; this includes another 202.
                    responseCallback.onAckReceived(null, response.status, response.requestID, response.errResponse != null ? (ErrorResponse) ApiInvoker.deserialize(response.errResponse, "ErrorResponse", ErrorResponse.class) : null);
                  }
                }
              }
            });
            }
          } else {
              // Reached only when an ack key exists and is not "true", which in this class happens
              // only in writeValue with ack false. The send is reported with code 0, and no
              // acknowledgement is decoded or awaited.
              if (requestSentCallback != null) {
                requestSentCallback.onRequestSent(0, response.requestID, result);
              }
          }
        } else {
          // Any other first status, such as 404 or 500, is passed unchanged to requestSentCallback
          // together with the decoded error, and responseCallback is never called.
          if(requestSentCallback != null) {
            requestSentCallback.onRequestSent(response.status, response.requestID, result);
          }
        }
      }});
  }

  /**
   * Follows the same flow as getState but posts to get_types, sends a SensorGetTypesRequest body
   * and decodes SensorTypesResponse for a SensorTypesResponseCallback. The four ids must again be
   * non-null, and either callback may be null.
   */
  @SneakyThrows
  public int getTypes(final String tenantId, final String siteId, final String meshId, final String deviceId, final String csrmeshApplicationCode, final String meshType, final Integer multiple, final Integer repeats, SensorGetTypesRequest sensorGetTypesRequest, RequestSentCallback requestSentCallback, final SensorTypesResponseCallback responseCallback) {
    ApiInvoker apiInvoker = ApiInvoker.getInstance();
    String apiUrl = Config.getCNCServerUrl();
    String apiEndPoint = "/tenants/{tenant_id}/sites/{site_id}/meshes/{mesh_id}/devices/{device_id}/models/sensor/messages/get_types".replaceAll("\\{format\\}","json");
    // Each id is escaped and replaces its placeholder, leaving a path that ends in
    // /models/sensor/messages/get_types.
    apiEndPoint = apiEndPoint.replaceAll("\\{" + "tenant_id" + "\\}", apiInvoker.escapeString(tenantId.toString()));
    apiEndPoint = apiEndPoint.replaceAll("\\{" + "site_id" + "\\}", apiInvoker.escapeString(siteId.toString()));
    apiEndPoint = apiEndPoint.replaceAll("\\{" + "mesh_id" + "\\}", apiInvoker.escapeString(meshId.toString()));
    apiEndPoint = apiEndPoint.replaceAll("\\{" + "device_id" + "\\}", apiInvoker.escapeString(deviceId.toString()));
    String method = "POST";
    Map<String, String> queryParams = new HashMap<String, String>();
    Map<String, String> headerParams = new HashMap<String, String>();

    // A null meshType, multiple or repeats is left out of the query, as in getState.
    if(meshType != null && !"null".equals(meshType))
       queryParams.put("mesh_type", meshType);
    if(multiple != null && !"null".equals(multiple.toString()))
       queryParams.put("multiple", multiple.toString());
    if(repeats != null && !"null".equals(repeats.toString()))
       queryParams.put("repeats", repeats.toString());

    // The Accept value after stripping is application/vnd.csrmesh.vd08r16+json, the same one every
    // method here uses.
    headerParams.put("CsrmeshApplicationCode", csrmeshApplicationCode);
    headerParams.put("Accept", "{mediaType=application/vnd.csrmesh.vd08r16+json}".replaceAll("mediaType=", "").replaceAll("\\{", "").replaceAll("\\}", ""));
    String acceptHeader = "{mediaType=application/vnd.csrmesh.vd08r16+json}".replaceAll("mediaType=", "").replaceAll("\\{", "").replaceAll("\\}", "");
    // No ack key is ever set in getTypes either, so every 200 or 202 reply goes down the
    // acknowledgement path.
    boolean ackIsTrue = queryParams.get("ack") != null && queryParams.get("ack").equals("true");
    boolean ackExists = queryParams.get("ack") != null;
    // For example, multiple 2 gives true and multiple null gives false. The value matters only
    // when a 202 hands the link to ResponseLinkHandler.
    Boolean multipleThanOne = multiple != null && multiple > 1;
    return apiInvoker.invokeAPI(apiUrl, apiEndPoint, method, queryParams, sensorGetTypesRequest, headerParams, acceptHeader, new ApiInvoker.ApiResponseCallback(){
      @Override
      @SneakyThrows
      public void onResponse(ApiInvoker.ApiResponse response){
        final ErrorResponse result;
        if (response.errResponse != null) {
         // The decoded error, or null, is captured by the nested callback as well, because result
         // is final.
         result = (ErrorResponse) ApiInvoker.deserialize(response.errResponse, "ErrorResponse", ErrorResponse.class);
        } else {
         result = null;
        }
        if (response.status == 200 || response.status == 202) {
          if (!ackExists || ackIsTrue) {
            if (response.status == 200) {
              // A 200 first reply is decoded straight into SensorTypesResponse and reported with
              // code 0. The method then returns without calling requestSentCallback.
              SensorTypesResponse serializedResponse = (SensorTypesResponse) ApiInvoker.deserialize(response.response, "", SensorTypesResponse.class);
              if (responseCallback != null)
                responseCallback.onAckReceived(serializedResponse, 0, response.requestID, result);
              return;
            } else if (response.status == 202) {
                if (requestSentCallback != null) {
                    // The send is reported before the link is decoded, so a failure while decoding
                    // the link still leaves the send reported.
                    requestSentCallback.onRequestSent(0, response.requestID, result);
                }
              // Accepted: the acknowledgement is fetched through the returned response link
              ResponseLink responseLink = (ResponseLink) ApiInvoker.deserialize(response.response, "", ResponseLink.class);
              // As in getState, a 200 poll result carries the ErrorResponse from the first reply.
              ResponseLinkHandler.getInstance().responseWithApiClient(apiInvoker, apiUrl, acceptHeader, headerParams, multipleThanOne, responseLink, response.requestID, new ApiInvoker.ApiResponseCallback() {
              @Override
              @SneakyThrows
              public void onResponse(ApiInvoker.ApiResponse response) {
                // The status and requestID here belong to the poll reply, not to the first 202.
                if (response.status == 200) {
                  SensorTypesResponse serializedResponse = (SensorTypesResponse) ApiInvoker.deserialize(response.response, "", SensorTypesResponse.class);
                  if (responseCallback != null)
                    responseCallback.onAckReceived(serializedResponse, 0, response.requestID, result);
                } else {
                  if (responseCallback != null) {
                    // The failure code passed on is the poll's own status, such as 404, never 0.
                    responseCallback.onAckReceived(null, response.status, response.requestID, response.errResponse != null ? (ErrorResponse) ApiInvoker.deserialize(response.errResponse, "ErrorResponse", ErrorResponse.class) : null);
                  }
                }
              }
            });
            }
          } else {
              // Unreachable for getTypes, because ackExists is always false here. The branch is
              // kept in the same shape as in writeValue.
              if (requestSentCallback != null) {
                requestSentCallback.onRequestSent(0, response.requestID, result);
              }
          }
        } else {
          // A first status other than 200 or 202 ends the exchange with the error sent to
          // requestSentCallback only.
          if(requestSentCallback != null) {
            requestSentCallback.onRequestSent(response.status, response.requestID, result);
          }
        }
      }});
  }

  /**
   * Posts a read_value request with a SensorReadValueRequest body and decodes SensorValueResponse
   * for a SensorValueResponseCallback. Apart from those types and the endpoint, the flow matches
   * getState, including the non-null id rule.
   */
  @SneakyThrows
  public int readValue(final String tenantId, final String siteId, final String meshId, final String deviceId, final String csrmeshApplicationCode, final String meshType, final Integer multiple, final Integer repeats, SensorReadValueRequest sensorReadValueRequest, RequestSentCallback requestSentCallback, final SensorValueResponseCallback responseCallback) {
    ApiInvoker apiInvoker = ApiInvoker.getInstance();
    String apiUrl = Config.getCNCServerUrl();
    String apiEndPoint = "/tenants/{tenant_id}/sites/{site_id}/meshes/{mesh_id}/devices/{device_id}/models/sensor/messages/read_value".replaceAll("\\{format\\}","json");
    // With ids t1, s1, m1 and d1, and escaping that leaves them unchanged, the path ends in
    // /devices/d1/models/sensor/messages/read_value.
    apiEndPoint = apiEndPoint.replaceAll("\\{" + "tenant_id" + "\\}", apiInvoker.escapeString(tenantId.toString()));
    apiEndPoint = apiEndPoint.replaceAll("\\{" + "site_id" + "\\}", apiInvoker.escapeString(siteId.toString()));
    apiEndPoint = apiEndPoint.replaceAll("\\{" + "mesh_id" + "\\}", apiInvoker.escapeString(meshId.toString()));
    apiEndPoint = apiEndPoint.replaceAll("\\{" + "device_id" + "\\}", apiInvoker.escapeString(deviceId.toString()));
    String method = "POST";
    Map<String, String> queryParams = new HashMap<String, String>();
    Map<String, String> headerParams = new HashMap<String, String>();

    // Only non-null values reach the query. A repeats of 0 is still sent, because only null is
    // filtered out.
    if(meshType != null && !"null".equals(meshType))
       queryParams.put("mesh_type", meshType);
    if(multiple != null && !"null".equals(multiple.toString()))
       queryParams.put("multiple", multiple.toString());
    if(repeats != null && !"null".equals(repeats.toString()))
       queryParams.put("repeats", repeats.toString());

    headerParams.put("CsrmeshApplicationCode", csrmeshApplicationCode);
    headerParams.put("Accept", "{mediaType=application/vnd.csrmesh.vd08r16+json}".replaceAll("mediaType=", "").replaceAll("\\{", "").replaceAll("\\}", ""));
    String acceptHeader = "{mediaType=application/vnd.csrmesh.vd08r16+json}".replaceAll("mediaType=", "").replaceAll("\\{", "").replaceAll("\\}", "");
    // readValue sets no ack key, so ackIsTrue and ackExists are both false. Because !ackExists is
    // then true, every accepted reply is handled as an acknowledgement.
    boolean ackIsTrue = queryParams.get("ack") != null && queryParams.get("ack").equals("true");
    boolean ackExists = queryParams.get("ack") != null;
    // multiple 5 gives true and multiple 1 gives false; the value is passed unchanged to
    // ResponseLinkHandler.
    Boolean multipleThanOne = multiple != null && multiple > 1;
    return apiInvoker.invokeAPI(apiUrl, apiEndPoint, method, queryParams, sensorReadValueRequest, headerParams, acceptHeader, new ApiInvoker.ApiResponseCallback(){
      @Override
      @SneakyThrows
      public void onResponse(ApiInvoker.ApiResponse response){
        final ErrorResponse result;
        if (response.errResponse != null) {
         // The error body is read from errResponse, separately from the normal body in
         // response.response.
         result = (ErrorResponse) ApiInvoker.deserialize(response.errResponse, "ErrorResponse", ErrorResponse.class);
        } else {
         result = null;
        }
        if (response.status == 200 || response.status == 202) {
          if (!ackExists || ackIsTrue) {
            if (response.status == 200) {
              // A direct 200 is decoded as SensorValueResponse and reported with code 0 together
              // with any decoded error.
              SensorValueResponse serializedResponse = (SensorValueResponse) ApiInvoker.deserialize(response.response, "", SensorValueResponse.class);
              if (responseCallback != null)
                responseCallback.onAckReceived(serializedResponse, 0, response.requestID, result);
              return;
            } else if (response.status == 202) {
                if (requestSentCallback != null) {
                    requestSentCallback.onRequestSent(0, response.requestID, result);
                }
              // Accepted: the acknowledgement is fetched through the returned response link
              ResponseLink responseLink = (ResponseLink) ApiInvoker.deserialize(response.response, "", ResponseLink.class);
              // The handler receives the same invoker, server URL, media type, header map and the
              // first reply's requestID, together with the decoded link.
              ResponseLinkHandler.getInstance().responseWithApiClient(apiInvoker, apiUrl, acceptHeader, headerParams, multipleThanOne, responseLink, response.requestID, new ApiInvoker.ApiResponseCallback() {
              @Override
              @SneakyThrows
              public void onResponse(ApiInvoker.ApiResponse response) {
                // A 200 poll result is decoded as SensorValueResponse and reported with code 0,
                // just like a direct 200.
                if (response.status == 200) {
                  SensorValueResponse serializedResponse = (SensorValueResponse) ApiInvoker.deserialize(response.response, "", SensorValueResponse.class);
                  if (responseCallback != null)
                    responseCallback.onAckReceived(serializedResponse, 0, response.requestID, result);
                } else {
                  if (responseCallback != null) {
                    // The poll's error body is decoded here on its own; the outer result is not
                    // used on this failure path.
                    responseCallback.onAckReceived(null, response.status, response.requestID, response.errResponse != null ? (ErrorResponse) ApiInvoker.deserialize(response.errResponse, "ErrorResponse", ErrorResponse.class) : null);
                  }
                }
              }
            });
            }
          } else {
              // Only reached when an ack key exists and is not "true", which readValue never sets.
              if (requestSentCallback != null) {
                requestSentCallback.onRequestSent(0, response.requestID, result);
              }
          }
        } else {
          // For example, a 400 first reply calls onRequestSent with 400, the requestID and the
          // decoded ErrorResponse.
          if(requestSentCallback != null) {
            requestSentCallback.onRequestSent(response.status, response.requestID, result);
          }
        }
      }});
  }

  /**
   * Posts a set_state request with a SensorSetStateRequest body. Replies decode to
   * SensorStateResponse as in getState, so the same SensorStateResponseCallback type serves both
   * methods. Ids must be non-null and callbacks may be null.
   */
  @SneakyThrows
  public int setState(final String tenantId, final String siteId, final String meshId, final String deviceId, final String csrmeshApplicationCode, final String meshType, final Integer multiple, final Integer repeats, SensorSetStateRequest sensorSetStateRequest, RequestSentCallback requestSentCallback, final SensorStateResponseCallback responseCallback) {
    ApiInvoker apiInvoker = ApiInvoker.getInstance();
    String apiUrl = Config.getCNCServerUrl();
    String apiEndPoint = "/tenants/{tenant_id}/sites/{site_id}/meshes/{mesh_id}/devices/{device_id}/models/sensor/messages/set_state".replaceAll("\\{format\\}","json");
    // Each id is escaped and substituted in turn, leaving a path that ends in
    // /models/sensor/messages/set_state.
    apiEndPoint = apiEndPoint.replaceAll("\\{" + "tenant_id" + "\\}", apiInvoker.escapeString(tenantId.toString()));
    apiEndPoint = apiEndPoint.replaceAll("\\{" + "site_id" + "\\}", apiInvoker.escapeString(siteId.toString()));
    apiEndPoint = apiEndPoint.replaceAll("\\{" + "mesh_id" + "\\}", apiInvoker.escapeString(meshId.toString()));
    apiEndPoint = apiEndPoint.replaceAll("\\{" + "device_id" + "\\}", apiInvoker.escapeString(deviceId.toString()));
    String method = "POST";
    Map<String, String> queryParams = new HashMap<String, String>();
    Map<String, String> headerParams = new HashMap<String, String>();

    // Only meshType, multiple and repeats can appear in the query for setState.
    if(meshType != null && !"null".equals(meshType))
       queryParams.put("mesh_type", meshType);
    if(multiple != null && !"null".equals(multiple.toString()))
       queryParams.put("multiple", multiple.toString());
    if(repeats != null && !"null".equals(repeats.toString()))
       queryParams.put("repeats", repeats.toString());

    headerParams.put("CsrmeshApplicationCode", csrmeshApplicationCode);
    headerParams.put("Accept", "{mediaType=application/vnd.csrmesh.vd08r16+json}".replaceAll("mediaType=", "").replaceAll("\\{", "").replaceAll("\\}", ""));
    String acceptHeader = "{mediaType=application/vnd.csrmesh.vd08r16+json}".replaceAll("mediaType=", "").replaceAll("\\{", "").replaceAll("\\}", "");
    // With no ack key in setState, any 200 or 202 reply leads to acknowledgement handling.
    boolean ackIsTrue = queryParams.get("ack") != null && queryParams.get("ack").equals("true");
    boolean ackExists = queryParams.get("ack") != null;
    // multiple above 1 gives true; 1 or null gives false.
    Boolean multipleThanOne = multiple != null && multiple > 1;
    return apiInvoker.invokeAPI(apiUrl, apiEndPoint, method, queryParams, sensorSetStateRequest, headerParams, acceptHeader, new ApiInvoker.ApiResponseCallback(){
      @Override
      @SneakyThrows
      public void onResponse(ApiInvoker.ApiResponse response){
        final ErrorResponse result;
        if (response.errResponse != null) {
         // The decoded error travels with every later report made for this request.
         result = (ErrorResponse) ApiInvoker.deserialize(response.errResponse, "ErrorResponse", ErrorResponse.class);
        } else {
         result = null;
        }
        if (response.status == 200 || response.status == 202) {
          if (!ackExists || ackIsTrue) {
            if (response.status == 200) {
              // A direct 200 delivers the new state as SensorStateResponse with code 0;
              // requestSentCallback is skipped.
              SensorStateResponse serializedResponse = (SensorStateResponse) ApiInvoker.deserialize(response.response, "", SensorStateResponse.class);
              if (responseCallback != null)
                responseCallback.onAckReceived(serializedResponse, 0, response.requestID, result);
              return;
            } else if (response.status == 202) {
                if (requestSentCallback != null) {
                    // The send is reported with code 0 before the link is followed.
                    requestSentCallback.onRequestSent(0, response.requestID, result);
                }
              // Accepted: the acknowledgement is fetched through the returned response link
              ResponseLink responseLink = (ResponseLink) ApiInvoker.deserialize(response.response, "", ResponseLink.class);
              // A failed poll reports a null body with its status, together with its own decoded
              // ErrorResponse.
              ResponseLinkHandler.getInstance().responseWithApiClient(apiInvoker, apiUrl, acceptHeader, headerParams, multipleThanOne, responseLink, response.requestID, new ApiInvoker.ApiResponseCallback() {
              @Override
              @SneakyThrows
              public void onResponse(ApiInvoker.ApiResponse response) {
                if (response.status == 200) {
                  // A successful poll decodes the body as SensorStateResponse and reports it under
                  // the poll's requestID.
                  SensorStateResponse serializedResponse = (SensorStateResponse) ApiInvoker.deserialize(response.response, "", SensorStateResponse.class);
                  if (responseCallback != null)
                    responseCallback.onAckReceived(serializedResponse, 0, response.requestID, result);
                } else {
                  if (responseCallback != null) {
                    responseCallback.onAckReceived(null, response.status, response.requestID, response.errResponse != null ? (ErrorResponse) ApiInvoker.deserialize(response.errResponse, "ErrorResponse", ErrorResponse.class) : null);
                  }
                }
              }
            });
            }
          } else {
              // Not reached in setState, because it sets no ack key.
              if (requestSentCallback != null) {
                requestSentCallback.onRequestSent(0, response.requestID, result);
              }
          }
        } else {
          // A rejected first reply goes only to requestSentCallback, with its status and decoded
          // error.
          if(requestSentCallback != null) {
            requestSentCallback.onRequestSent(response.status, response.requestID, result);
          }
        }
      }});
  }

  /**
   * Posts a write_value request with a SensorWriteValueRequest body and decodes
   * SensorValueResponse. It is the only method here with an ack argument, which can turn off
   * acknowledgement handling. Ids must be non-null and callbacks may be null.
   */
  @SneakyThrows
  public int writeValue(final String tenantId, final String siteId, final String meshId, final String deviceId, final String csrmeshApplicationCode, final String meshType, final Integer multiple, final Integer repeats, final Boolean ack, SensorWriteValueRequest sensorWriteValueRequest, RequestSentCallback requestSentCallback, final SensorValueResponseCallback responseCallback) {
    ApiInvoker apiInvoker = ApiInvoker.getInstance();
    String apiUrl = Config.getCNCServerUrl();
    String apiEndPoint = "/tenants/{tenant_id}/sites/{site_id}/meshes/{mesh_id}/devices/{device_id}/models/sensor/messages/write_value".replaceAll("\\{format\\}","json");
    // With ids t1, s1, m1 and d1, and escaping that leaves them unchanged, the path ends in
    // /devices/d1/models/sensor/messages/write_value.
    apiEndPoint = apiEndPoint.replaceAll("\\{" + "tenant_id" + "\\}", apiInvoker.escapeString(tenantId.toString()));
    apiEndPoint = apiEndPoint.replaceAll("\\{" + "site_id" + "\\}", apiInvoker.escapeString(siteId.toString()));
    apiEndPoint = apiEndPoint.replaceAll("\\{" + "mesh_id" + "\\}", apiInvoker.escapeString(meshId.toString()));
    apiEndPoint = apiEndPoint.replaceAll("\\{" + "device_id" + "\\}", apiInvoker.escapeString(deviceId.toString()));
    String method = "POST";
    Map<String, String> queryParams = new HashMap<String, String>();
    Map<String, String> headerParams = new HashMap<String, String>();

    if(meshType != null && !"null".equals(meshType))
       queryParams.put("mesh_type", meshType);
    if(multiple != null && !"null".equals(multiple.toString()))
       queryParams.put("multiple", multiple.toString());
    if(repeats != null && !"null".equals(repeats.toString()))
       queryParams.put("repeats", repeats.toString());
    // ack becomes "true" or "false" in the query, and null leaves the key out.
    if(ack != null && !"null".equals(ack.toString()))
       queryParams.put("ack", ack.toString());

    headerParams.put("CsrmeshApplicationCode", csrmeshApplicationCode);
    headerParams.put("Accept", "{mediaType=application/vnd.csrmesh.vd08r16+json}".replaceAll("mediaType=", "").replaceAll("\\{", "").replaceAll("\\}", ""));
    String acceptHeader = "{mediaType=application/vnd.csrmesh.vd08r16+json}".replaceAll("mediaType=", "").replaceAll("\\{", "").replaceAll("\\}", "");
    // With ack true, ackIsTrue and ackExists are both true. With ack false, only ackExists is
    // true, which sends a 200 or 202 reply to the else branch below. With ack null, both are
    // false, and the reply is handled as with ack true.
    boolean ackIsTrue = queryParams.get("ack") != null && queryParams.get("ack").equals("true");
    boolean ackExists = queryParams.get("ack") != null;
    // For example, multiple 3 gives true; this is passed to ResponseLinkHandler only on a 202.
    Boolean multipleThanOne = multiple != null && multiple > 1;
    return apiInvoker.invokeAPI(apiUrl, apiEndPoint, method, queryParams, sensorWriteValueRequest, headerParams, acceptHeader, new ApiInvoker.ApiResponseCallback(){
      @Override
      @SneakyThrows
      public void onResponse(ApiInvoker.ApiResponse response){
        final ErrorResponse result;
        if (response.errResponse != null) {
         result = (ErrorResponse) ApiInvoker.deserialize(response.errResponse, "ErrorResponse", ErrorResponse.class);
        } else {
         result = null;
        }
        if (response.status == 200 || response.status == 202) {
          // This test passes when ack was omitted or true, so only ack false skips acknowledgement
          // handling.
          if (!ackExists || ackIsTrue) {
            if (response.status == 200) {
              // A direct 200 with acknowledgement on is decoded as SensorValueResponse and
              // reported with code 0.
              SensorValueResponse serializedResponse = (SensorValueResponse) ApiInvoker.deserialize(response.response, "", SensorValueResponse.class);
              if (responseCallback != null)
                responseCallback.onAckReceived(serializedResponse, 0, response.requestID, result);
              return;
            } else if (response.status == 202) {
                if (requestSentCallback != null) {
                    // The send is reported with code 0 before the handler follows the link.
                    requestSentCallback.onRequestSent(0, response.requestID, result);
                }
              // Accepted: the acknowledgement is fetched through the returned response link
              ResponseLink responseLink = (ResponseLink) ApiInvoker.deserialize(response.response, "", ResponseLink.class);
              ResponseLinkHandler.getInstance().responseWithApiClient(apiInvoker, apiUrl, acceptHeader, headerParams, multipleThanOne, responseLink, response.requestID, new ApiInvoker.ApiResponseCallback() {
              @Override
              @SneakyThrows
              public void onResponse(ApiInvoker.ApiResponse response) {
                if (response.status == 200) {
                  // A 200 poll result is reported with code 0 and the first reply's decoded error.
                  SensorValueResponse serializedResponse = (SensorValueResponse) ApiInvoker.deserialize(response.response, "", SensorValueResponse.class);
                  if (responseCallback != null)
                    responseCallback.onAckReceived(serializedResponse, 0, response.requestID, result);
                } else {
                  if (responseCallback != null) {
                    // A failed poll passes its own status as the code, and its own decoded error
                    // when an error body is present.
                    responseCallback.onAckReceived(null, response.status, response.requestID, response.errResponse != null ? (ErrorResponse) ApiInvoker.deserialize(response.errResponse, "ErrorResponse", ErrorResponse.class) : null);
                  }
                }
              }
            });
            }
          } else {
              // With ack false, even a 200 reply is only reported as sent with code 0. Its body is
              // not decoded, and responseCallback is never called.
              if (requestSentCallback != null) {
                requestSentCallback.onRequestSent(0, response.requestID, result);
              }
          }
        } else {
          // Any first status other than 200 or 202 is reported only here, whatever the ack value.
          if(requestSentCallback != null) {
            requestSentCallback.onRequestSent(response.status, response.requestID, result);
          }
        }
      }});
  }

}
