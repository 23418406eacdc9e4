/*
 * Sends four calls to the mesh configuration server and reports each outcome through a
 * caller-supplied callback. Each method reads the base URL from Config, builds a path, and sets
 * two headers: the application code and a fixed vendor Accept type. It then passes these to the
 * shared ApiInvoker singleton together with an anonymous response handler. The handler parses any
 * error body, treats 200, 201, 202 and 204 as success with code 0 and otherwise passes the HTTP
 * status on. The int from invokeAPI is returned unchanged, and callbacks receive
 * response.requestID with each result.
 */
package com.calterex.internal.mesh.client.api;

import com.calterex.internal.mesh.client.api.common.Config;
import com.calterex.internal.mesh.client.api.model.AssociationStatusLink;
import com.calterex.internal.mesh.client.api.model.AssociationStatusLinkCallback;
import com.calterex.internal.mesh.client.api.model.ErrorResponse;
import com.calterex.internal.mesh.client.api.model.GetGatewayProfileResponse;
import com.calterex.internal.mesh.client.api.model.GetGatewayProfileResponseCallback;
import com.calterex.internal.mesh.client.api.model.NewDeviceBroadCastStatusResponse;
import com.calterex.internal.mesh.client.api.model.NewDeviceBroadCastStatusResponseCallback;
import com.calterex.internal.mesh.client.api.model.RequestCompleteCallback;
import com.calterex.internal.mesh.client.impl.ApiInvoker;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Map;

import lombok.SneakyThrows;

/**
 * Holds no fields, and each method fetches the invoker singleton itself, so the methods can be
 * called in any order and from separate instances.
 */
public class MeshConfigGatewayApi {
  
  /**
   * Issues GET /gateways/profile and hands the caller either a parsed GetGatewayProfileResponse or
   * null, plus a status code.
   */
  @SneakyThrows
  public int gatewayProfile (String applicationCode, final GetGatewayProfileResponseCallback responseCallback) {

    ApiInvoker apiInvoker = ApiInvoker.getInstance();

  
    // create path and map variables
    String host = Config.getCONFIGServerUrl();
    // The path has no {format} placeholder, so this replaceAll leaves "/gateways/profile"
    // unchanged.
    String path = "/gateways/profile".replaceAll("\\{format\\}","json");

    // query params
    Map<String, String> queryParams = new HashMap<String, String>();
    Map<String, String> headerParams = new HashMap<String, String>();

    // The application code is sent as a header rather than a query parameter, so queryParams stays
    // empty for this call.
    headerParams.put("CsrmeshApplicationCode", applicationCode);
    // The chained replaceAll calls turn "{mediaType=application/vnd.csrmesh.config.v1+json}" into
    // "{application/vnd.csrmesh.config.v1+json}" and then, with the braces removed, into
    // "application/vnd.csrmesh.config.v1+json".
    headerParams.put("Accept", "{mediaType=application/vnd.csrmesh.config.v1+json}".replaceAll("mediaType=", "").replaceAll("\\{", "").replaceAll("\\}", ""));

    try {
      // Passes null and "" in place of the body and related arguments, so a GET with no payload is
      // sent; the anonymous handler below runs when ApiInvoker delivers the response.
      return apiInvoker.invokeAPI(host, 
                                  path, 
                                  "GET", 
                                  queryParams, 
                                  null, 
                                  headerParams, 
                                  "", 
                                  new ApiInvoker.ApiResponseCallback() {
        @Override
        @SneakyThrows
        public void onResponse(ApiInvoker.ApiResponse response) {
          GetGatewayProfileResponse res = null;

          ErrorResponse errResponse = null;
          // The error body is parsed before the status is checked, so a success callback can still
          // carry a non-null errResponse if the server sent one.
          if (null != response.errResponse) {
            errResponse =
                (ErrorResponse) ApiInvoker.deserialize(response.errResponse, "ErrorResponse", ErrorResponse.class);
          }
          // Only these four statuses count as success; any other, for example 404 or 500, takes
          // the else branch.
          if ( response.status == HttpURLConnection.HTTP_OK 
            || response.status == HttpURLConnection.HTTP_CREATED 
            || response.status == HttpURLConnection.HTTP_ACCEPTED 
            || response.status == HttpURLConnection.HTTP_NO_CONTENT){
            // @SneakyThrows rethrows ApiException without a throws clause. A parse
            // failure escapes onResponse and the callback is never called.
            try {
              // A 204 or any other empty body skips parsing, so the callback receives a null
              // result with code 0.
              if(response.response.length() > 0 )
                 res = (GetGatewayProfileResponse) ApiInvoker.deserialize(response.response, "", GetGatewayProfileResponse.class);
              if (responseCallback != null) {
                // Code 0 marks success, so the caller does not have to tell 200 apart from 201,
                // 202 or 204.
                responseCallback.onAckReceived(res, 0, response.requestID, errResponse);
              }
            } catch (ApiException ex) {
              throw ex;
            }
          } else {
            if (responseCallback != null) {
              // On failure the raw HTTP status, for example 500, is passed as the code, with a
              // null result.
              responseCallback.onAckReceived(null, response.status, response.requestID, errResponse);
            }
          }
        }
      });
    } catch (ApiException ex) {
      // An ApiException from invokeAPI propagates to the caller; @SneakyThrows removes the need to
      // declare it.
      throw ex;
    }
  }
  
  /**
   * Issues a POST with no body to start a new-device broadcast and reports the parsed
   * AssociationStatusLink, or null, through onAckReceived.
   */
  @SneakyThrows
  public int newDeviceBroadcast (String applicationCode, final AssociationStatusLinkCallback responseCallback) {

    ApiInvoker apiInvoker = ApiInvoker.getInstance();

  
    // create path and map variables
    String host = Config.getCONFIGServerUrl();
    String path = "/gateways/masp/new_device_broadcast".replaceAll("\\{format\\}","json");

    // query params
    Map<String, String> queryParams = new HashMap<String, String>();
    Map<String, String> headerParams = new HashMap<String, String>();

    headerParams.put("CsrmeshApplicationCode", applicationCode);
    headerParams.put("Accept", "{mediaType=application/vnd.csrmesh.config.v1+json}".replaceAll("mediaType=", "").replaceAll("\\{", "").replaceAll("\\}", ""));

    try {
      // The same argument pattern as gatewayProfile, except that the method is POST; the empty
      // query map and null body mean the server receives only the headers.
      return apiInvoker.invokeAPI(host, 
                                  path, 
                                  "POST", 
                                  queryParams, 
                                  null, 
                                  headerParams, 
                                  "", 
                                  new ApiInvoker.ApiResponseCallback() {
        @Override
        @SneakyThrows
        public void onResponse(ApiInvoker.ApiResponse response) {
          AssociationStatusLink res = null;

          ErrorResponse errResponse = null;
          // This parse can also throw; such an exception leaves onResponse before the caller's
          // callback is reached.
          if (null != response.errResponse) {
            errResponse =
                (ErrorResponse) ApiInvoker.deserialize(response.errResponse, "ErrorResponse", ErrorResponse.class);
          }
          if ( response.status == HttpURLConnection.HTTP_OK 
            || response.status == HttpURLConnection.HTTP_CREATED 
            || response.status == HttpURLConnection.HTTP_ACCEPTED 
            || response.status == HttpURLConnection.HTTP_NO_CONTENT){
            try {
              // An empty body leaves res null, so a success with no content still reaches the
              // callback with code 0.
              if(response.response.length() > 0 )
                 res = (AssociationStatusLink) ApiInvoker.deserialize(response.response, "", AssociationStatusLink.class);
              if (responseCallback != null) {
                responseCallback.onAckReceived(res, 0, response.requestID, errResponse);
              }
            } catch (ApiException ex) {
              throw ex;
            }
          } else {
            if (responseCallback != null) {
              responseCallback.onAckReceived(null, response.status, response.requestID, errResponse);
            }
          }
        }
      });
    } catch (ApiException ex) {
      throw ex;
    }
  }
  
  /**
   * Issues DELETE /meshes/{mesh_id}; no result body is parsed, and only the outcome code and any
   * error body reach onRequestCompleted.
   */
  @SneakyThrows
  public int removeNetwork (String applicationCode, String meshId, final RequestCompleteCallback responseCallback) {

    ApiInvoker apiInvoker = ApiInvoker.getInstance();

  
    // create path and map variables
    String host = Config.getCONFIGServerUrl();
    // The mesh id is passed through escapeString before it replaces the {mesh_id} placeholder, so
    // "abc" yields "/meshes/abc". A null meshId throws NullPointerException here, before any
    // request is made.
    String path = "/meshes/{mesh_id}".replaceAll("\\{format\\}","json").replaceAll("\\{" + "mesh_id" + "\\}", apiInvoker.escapeString(meshId.toString()));

    // query params
    Map<String, String> queryParams = new HashMap<String, String>();
    Map<String, String> headerParams = new HashMap<String, String>();

    headerParams.put("CsrmeshApplicationCode", applicationCode);
    headerParams.put("Accept", "{mediaType=application/vnd.csrmesh.config.v1+json}".replaceAll("mediaType=", "").replaceAll("\\{", "").replaceAll("\\}", ""));

    try {
      return apiInvoker.invokeAPI(host, 
                                  path, 
                                  "DELETE", 
                                  queryParams, 
                                  null, 
                                  headerParams, 
                                  "", 
                                  new ApiInvoker.ApiResponseCallback() {
        @Override
        @SneakyThrows
        public void onResponse(ApiInvoker.ApiResponse response) {


          ErrorResponse errResponse = null;
          if (null != response.errResponse) {
            errResponse =
                (ErrorResponse) ApiInvoker.deserialize(response.errResponse, "ErrorResponse", ErrorResponse.class);
          }
          // The same four success statuses apply as in the other methods, but any response body is
          // ignored.
          if ( response.status == HttpURLConnection.HTTP_OK 
            || response.status == HttpURLConnection.HTTP_CREATED 
            || response.status == HttpURLConnection.HTTP_ACCEPTED 
            || response.status == HttpURLConnection.HTTP_NO_CONTENT){
              if (responseCallback != null) {
                // Reports success as code 0 with no payload, mirroring onAckReceived without the
                // result argument.
                responseCallback.onRequestCompleted(0, response.requestID, errResponse);
              }
          } else {
            if (responseCallback != null) {
              // Any other status is reported as is, so a 404 for an unknown mesh reaches the
              // caller as code 404.
              responseCallback.onRequestCompleted(response.status, response.requestID, errResponse);
            }
          }
        }
      });
    } catch (ApiException ex) {
      throw ex;
    }
  }
  
  /**
   * Issues GET /gateways/masp/new_device_broadcast/status. It polls the broadcast state, which
   * newDeviceBroadcast starts, and passes on a NewDeviceBroadCastStatusResponse or null.
   */
  @SneakyThrows
  public int statusNewDeviceBroadcast (String applicationCode, final NewDeviceBroadCastStatusResponseCallback responseCallback) {

    ApiInvoker apiInvoker = ApiInvoker.getInstance();

  
    // create path and map variables
    String host = Config.getCONFIGServerUrl();
    String path = "/gateways/masp/new_device_broadcast/status".replaceAll("\\{format\\}","json");

    // query params
    Map<String, String> queryParams = new HashMap<String, String>();
    Map<String, String> headerParams = new HashMap<String, String>();

    headerParams.put("CsrmeshApplicationCode", applicationCode);
    headerParams.put("Accept", "{mediaType=application/vnd.csrmesh.config.v1+json}".replaceAll("mediaType=", "").replaceAll("\\{", "").replaceAll("\\}", ""));

    try {
      return apiInvoker.invokeAPI(host, 
                                  path, 
                                  "GET", 
                                  queryParams, 
                                  null, 
                                  headerParams, 
                                  "", 
                                  new ApiInvoker.ApiResponseCallback() {
        @Override
        @SneakyThrows
        public void onResponse(ApiInvoker.ApiResponse response) {
          NewDeviceBroadCastStatusResponse res = null;

          ErrorResponse errResponse = null;
          if (null != response.errResponse) {
            errResponse =
                (ErrorResponse) ApiInvoker.deserialize(response.errResponse, "ErrorResponse", ErrorResponse.class);
          }
          if ( response.status == HttpURLConnection.HTTP_OK 
            || response.status == HttpURLConnection.HTTP_CREATED 
            || response.status == HttpURLConnection.HTTP_ACCEPTED 
            || response.status == HttpURLConnection.HTTP_NO_CONTENT){
            try {
              // An empty body leaves res null, so the callback gets code 0 with no status object.
              if(response.response.length() > 0 )
                 res = (NewDeviceBroadCastStatusResponse) ApiInvoker.deserialize(response.response, "", NewDeviceBroadCastStatusResponse.class);
              if (responseCallback != null) {
                responseCallback.onAckReceived(res, 0, response.requestID, errResponse);
              }
            } catch (ApiException ex) {
              throw ex;
            }
          } else {
            if (responseCallback != null) {
              // A failed status call passes a null result and the HTTP status, so callers must
              // check the code before reading the result.
              responseCallback.onAckReceived(null, response.status, response.requestID, errResponse);
            }
          }
        }
      });
    } catch (ApiException ex) {
      throw ex;
    }
  }
  
}
