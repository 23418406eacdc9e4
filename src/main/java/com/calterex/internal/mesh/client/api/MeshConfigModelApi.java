/*
 * Sends three kinds of POST request to the configuration server (blacklisting a device's state,
 * transferring an object to a mesh, and registering for opcode responses) and turns each HTTP
 * reply into calls on two caller-supplied callbacks. Each method builds its resource path by
 * putting escaped tenant, site, mesh and, where present, device IDs into a template. It then sets
 * the application-code and Accept headers and passes everything to the shared ApiInvoker instance.
 * The reply handler reports whether the request was sent through the RequestSentCallback and
 * delivers the resulting model object through the ack callback. A 202 reply carries a ResponseLink
 * that is handed to ResponseLinkHandler, so the model then arrives in a second, nested callback.
 */
package com.calterex.internal.mesh.client.api;

import com.calterex.internal.mesh.client.api.common.Config;
import com.calterex.internal.mesh.client.api.model.BlacklistDeviceStateResponse;
import com.calterex.internal.mesh.client.api.model.BlacklistDeviceStateResponseCallback;
import com.calterex.internal.mesh.client.api.model.ErrorResponse;
import com.calterex.internal.mesh.client.api.model.ObjectTransferRequest;
import com.calterex.internal.mesh.client.api.model.ObjectTransferedResponse;
import com.calterex.internal.mesh.client.api.model.ObjectTransferedResponseCallback;
import com.calterex.internal.mesh.client.api.model.RegisterRespOpcodesResponse;
import com.calterex.internal.mesh.client.api.model.RegisterRespOpcodesResponseCallback;
import com.calterex.internal.mesh.client.api.model.RegisterResponseOpcodesRequest;
import com.calterex.internal.mesh.client.api.model.RequestSentCallback;
import com.calterex.internal.mesh.client.api.model.ResponseLink;
import com.calterex.internal.mesh.client.impl.ApiInvoker;
import com.calterex.internal.mesh.client.impl.ResponseLinkHandler;

import java.util.HashMap;
import java.util.Map;

import lombok.SneakyThrows;

/**
 * Holds no fields. Each call creates its own query and header maps, so calls share only the
 * ApiInvoker and ResponseLinkHandler singletons and the configured server URL.
 */
public class MeshConfigModelApi {
  
  /**
   * Blacklist device state
   * @param string
   *      CSRmesh Application Code
   * @param string
   *      Unique ID of the tenant owning the site that the device is part of
   * @param string
   *      Unique ID of the site that the device is part of
   * @param string
   *      Unique ID of the mesh that the device is part of
   * @param string
   *      Target device ID
   */
  @SneakyThrows
  public int blacklistDeviceStateRequest(String applicationCode, String tenantId, String siteId, String meshId,
          String deviceId, final RequestSentCallback callback,
          final BlacklistDeviceStateResponseCallback ackCallback) {

    // The same ApiInvoker instance both sends this request and is later handed to
    // ResponseLinkHandler when the reply is a 202.
    ApiInvoker apiInvoker = ApiInvoker.getInstance();
    // Fetched on every call and reused unchanged for the linked follow-up on a 202 reply.
    String apiServerURL = Config.getCONFIGServerUrl();
    // create path and map variables
    String resourcePath = "/blacklist/tenants/{tenant_id}/sites/{site_id}/meshes/{mesh_id}/devices/{device_id}/state";
    // Each ID is dereferenced with toString, so a null tenant, site, mesh or device ID throws a
    // NullPointerException before any request is made.
    resourcePath = resourcePath.replaceAll("\\{format\\}", "json");

    // get the tenant_id parameter to the resource path
    resourcePath = resourcePath.replaceAll("\\{tenant_id\\}", apiInvoker.escapeString(tenantId.toString()));

    // get the site_id parameter to the resource path
    resourcePath = resourcePath.replaceAll("\\{site_id\\}", apiInvoker.escapeString(siteId.toString()));

    // get the mesh_id parameter to the resource path
    resourcePath = resourcePath.replaceAll("\\{mesh_id\\}", apiInvoker.escapeString(meshId.toString()));

    // get the device_id parameter to the resource path
    resourcePath = resourcePath.replaceAll("\\{device_id\\}", apiInvoker.escapeString(deviceId.toString()));

    // query params
    Map<String, String> queryParams = new HashMap<String, String>();
    // This header map is also passed to ResponseLinkHandler on a 202 reply, together with the
    // content type below.
    Map<String, String> headerParams = new HashMap<String, String>();

    headerParams.put("CsrmeshApplicationCode", applicationCode);
    
    String acceptHeader = "{mediaType=application/vnd.csrmesh.config.v1+json}";
    // Strips the wrapper: "{mediaType=application/vnd.csrmesh.config.v1+json}" loses "mediaType=",
    // then "{" and "}", leaving "application/vnd.csrmesh.config.v1+json".
    acceptHeader = acceptHeader.replaceAll("mediaType=", "").replaceAll("\\{", "").replaceAll("\\}", "");
    headerParams.put("Accept", acceptHeader);

    // The follow-up uses the same vendor media type for its content type as the Accept header.
    String contentTypeHeader = acceptHeader;
    // The blacklist endpoint is posted with no body, so every input travels in the path or the
    // headers.
    Object postBody = null;
    
    // Nothing is put into queryParams in this method, so get("ack") returns null and both flags
    // are false; the reply handler then chooses its branch by status alone.
    boolean skipAcknowledgement = queryParams.get("ack") != null && queryParams.get("ack").equals("true");
    boolean ackMessageReceivedExpected = queryParams.get("ack") != null;

    // Passed unchanged to ResponseLinkHandler as its ack flag.
    Boolean isAckFlag = false;

    // Returns whatever int invokeAPI returns; the outcome of the request reaches the caller only
    // through the callbacks.
    return apiInvoker
        .invokeAPI(apiServerURL, resourcePath, "POST", queryParams, postBody, headerParams,
                  acceptHeader, new ApiInvoker.ApiResponseCallback() {

            // Handles the first reply to the POST.
            @Override @SneakyThrows public void onResponse(ApiInvoker.ApiResponse response) {
              ErrorResponse errorResponse = null;
              // Any error body is deserialised whatever the status, so even a 200 or 202 reply can
              // hand a non-null ErrorResponse to the callbacks.
              if (response.errResponse != null) {
                errorResponse = (ErrorResponse) ApiInvoker
                    .deserialize(response.errResponse, "ErrorResponse", ErrorResponse.class);
              }
              // Only 200 and 202 count as accepted; any other status, for example 404, falls to
              // the final else.
              if (response.status == 200 || response.status == 202) {
                // With an ack query parameter present and not "true", only the send is reported,
                // with code 0, and no model is read.
                if (ackMessageReceivedExpected && !skipAcknowledgement) {
                  if (callback != null) {
                    callback.onRequestSent(0, response.requestID, errorResponse);
                  }
                } else if (response.status == 202) {
                  // On 202 the send is reported first with code 0, then the body is read as a
                  // ResponseLink rather than as the model.
                  if (callback != null) {
                    callback.onRequestSent(0, response.requestID, errorResponse);
                  }
                  ResponseLink link =
                      (ResponseLink) ApiInvoker.deserialize(response.response, "", ResponseLink.class);
                  // errorResponse is assigned twice, so it is not effectively final and cannot be
                  // captured by the anonymous class below; this final copy carries the first
                  // reply's error into it.
                  final ErrorResponse sentError = errorResponse;
                  // The nested callback receives a second ApiResponse that shadows the outer
                  // response parameter; its status and body, not the first reply's, decide what
                  // ackCallback gets.
                  ResponseLinkHandler.getInstance().responseWithApiClient(apiInvoker,
                      apiServerURL, contentTypeHeader, headerParams, isAckFlag, link, response.requestID, new ApiInvoker.ApiResponseCallback() {
                    
                    @Override
                    @SneakyThrows
                    public void onResponse(ApiInvoker.ApiResponse response) {
                      // A 200 follow-up yields the model with code 0 but passes sentError from the
                      // first reply. Any other status yields a null model, that status, and the
                      // error parsed from the follow-up itself.
                      if (response.status == 200) {
                        BlacklistDeviceStateResponse baseModelObject = (BlacklistDeviceStateResponse) ApiInvoker.deserialize(response.response, "", BlacklistDeviceStateResponse.class);
                        if (ackCallback != null)
                          ackCallback.onAckReceived(baseModelObject, 0, response.requestID, sentError);
                      } else {
                        if (ackCallback != null)
                          ackCallback.onAckReceived(null, response.status, response.requestID, response.errResponse != null ? (ErrorResponse) ApiInvoker.deserialize(response.errResponse, "ErrorResponse", ErrorResponse.class) : null);
                      }
                    }
                  });
                } else if (response.status == 200) {
                  // A direct 200 carries the model in its own body. Only ackCallback is called
                  // here, so callback does not fire in this case, unlike 202 where both fire.
                  BlacklistDeviceStateResponse baseModelObject =
                      (BlacklistDeviceStateResponse) ApiInvoker.deserialize(response.response, "", BlacklistDeviceStateResponse.class);
                  if (ackCallback != null)
                    ackCallback.onAckReceived(baseModelObject, 0, response.requestID, errorResponse);
                }
              } else {
                // On failure only callback is told, with the raw HTTP status as its code;
                // ackCallback is not called.
                if (callback != null) {
                  callback.onRequestSent(response.status, response.requestID, errorResponse);
                }
              }
            }
          });
  }
  
  /**
   * Object transfer
   * @param string
   *      CSRmesh Application Code
   * @param string
   *      Unique ID of the tenant owning the site that the devices are part of
   * @param string
   *      Unique ID of the site that the devices are part of
   * @param string
   *      Unique ID of the mesh that the devices are part of
   * @param ObjectTransferRequest
   *      Object Transfer Parameters
   */
  @SneakyThrows
  public int objectTransfer(String applicationCode, String tenantId, String siteId, String meshId,
          ObjectTransferRequest objectTransferRequestObj, final RequestSentCallback callback,
          final ObjectTransferedResponseCallback ackCallback) {

    // Apart from its path, which has no device segment, and the request object posted as the body,
    // this follows blacklistDeviceStateRequest step for step.
    ApiInvoker apiInvoker = ApiInvoker.getInstance();
    String apiServerURL = Config.getCONFIGServerUrl();
    // create path and map variables
    String resourcePath = "/objecttransfer/tenants/{tenant_id}/sites/{site_id}/meshes/{mesh_id}";
    // A null tenant, site or mesh ID throws a NullPointerException from toString in the
    // substitutions below.
    resourcePath = resourcePath.replaceAll("\\{format\\}", "json");

    // get the tenant_id parameter to the resource path
    resourcePath = resourcePath.replaceAll("\\{tenant_id\\}", apiInvoker.escapeString(tenantId.toString()));

    // get the site_id parameter to the resource path
    resourcePath = resourcePath.replaceAll("\\{site_id\\}", apiInvoker.escapeString(siteId.toString()));

    // get the mesh_id parameter to the resource path
    resourcePath = resourcePath.replaceAll("\\{mesh_id\\}", apiInvoker.escapeString(meshId.toString()));

    // query params
    Map<String, String> queryParams = new HashMap<String, String>();
    Map<String, String> headerParams = new HashMap<String, String>();

    headerParams.put("CsrmeshApplicationCode", applicationCode);
    
    String acceptHeader = "{mediaType=application/vnd.csrmesh.config.v1+json}";
    acceptHeader = acceptHeader.replaceAll("mediaType=", "").replaceAll("\\{", "").replaceAll("\\}", "");
    headerParams.put("Accept", acceptHeader);

    String contentTypeHeader = acceptHeader;
    // The ObjectTransferRequest goes to invokeAPI as the body exactly as given; this method does
    // not inspect it.
    Object postBody = objectTransferRequestObj;
    
    boolean skipAcknowledgement = queryParams.get("ack") != null && queryParams.get("ack").equals("true");
    // queryParams stays empty, so this is false and the ack-only branch is not taken.
    boolean ackMessageReceivedExpected = queryParams.get("ack") != null;

    // Handed to ResponseLinkHandler on a 202 reply.
    Boolean isAckFlag = false;

    return apiInvoker
     .invokeAPI(apiServerURL, resourcePath, "POST", queryParams, postBody, headerParams,
                  acceptHeader, new ApiInvoker.ApiResponseCallback() {

            @Override
            @SneakyThrows
            public void onResponse(ApiInvoker.ApiResponse response) {
              
              ErrorResponse errorResponse = null;
              if (response.errResponse != null) {
                errorResponse = (ErrorResponse) ApiInvoker
                    .deserialize(response.errResponse, "ErrorResponse", ErrorResponse.class);
              }
              // Same status rules: 200 sends the model through ackCallback only, 202 notifies
              // callback and then follows the link, and anything else notifies callback with the
              // status.
              if (response.status == 200 || response.status == 202) {
                if (ackMessageReceivedExpected && !skipAcknowledgement) {
                  if (callback != null) {
                    callback.onRequestSent(0, response.requestID, errorResponse);
                  }
                } else if (response.status == 202) {
                  if (callback != null) {
                    callback.onRequestSent(0, response.requestID, errorResponse);
                  }
                  ResponseLink link =
                      (ResponseLink) ApiInvoker.deserialize(response.response, "", ResponseLink.class);
                  // Final copy so the anonymous callback below can capture the first reply's
                  // error.
                  final ErrorResponse sentError = errorResponse;
                  ResponseLinkHandler.getInstance().responseWithApiClient(apiInvoker,
                      apiServerURL, contentTypeHeader, headerParams, isAckFlag, link, response.requestID, new ApiInvoker.ApiResponseCallback() {
                    
                    @Override
                    @SneakyThrows
                    public void onResponse(ApiInvoker.ApiResponse response) {
                      if (response.status == 200) {
                        // The follow-up body is read as ObjectTransferedResponse only when its
                        // status is 200.
                        ObjectTransferedResponse baseModelObject = (ObjectTransferedResponse) ApiInvoker.deserialize(response.response, "", ObjectTransferedResponse.class);
                        if (ackCallback != null)
                          ackCallback.onAckReceived(baseModelObject, 0, response.requestID, sentError);
                      } else {
                        if (ackCallback != null)
                          ackCallback.onAckReceived(null, response.status, response.requestID, response.errResponse != null ? (ErrorResponse) ApiInvoker.deserialize(response.errResponse, "ErrorResponse", ErrorResponse.class) : null);
                      }
                    }
                  });
                } else if (response.status == 200) {
                  // The model is taken straight from the first reply's body because no link needs
                  // following.
                  ObjectTransferedResponse baseModelObject =
                      (ObjectTransferedResponse) ApiInvoker.deserialize(response.response, "", ObjectTransferedResponse.class);
                  if (ackCallback != null)
                   ackCallback.onAckReceived(baseModelObject, 0, response.requestID, errorResponse);
                }
              } else {
                // The error code here is the HTTP status itself, whereas every success path
                // reports 0.
                if (callback != null) {
                  callback.onRequestSent(response.status, response.requestID, errorResponse);
                }
              }
            }
          });
  }
  
  /**
   * Register for opcode responses
   * @param string
   *      CSRmesh Application Code
   * @param string
   *      Unique ID of the tenant owning the site that the devices are part of
   * @param string
   *      Unique ID of the site that the devices are part of
   * @param string
   *      Unique ID of the mesh that the devices are part of
   * @param RegisterResponseOpcodesRequest
   *      Request Parameters
   */
  @SneakyThrows
  public int registerForReponseOpcode(String applicationCode, String tenantId, String siteId, String meshId,
      RegisterResponseOpcodesRequest body, final RequestSentCallback callback,
      final RegisterRespOpcodesResponseCallback ackCallback) {

    // Posts the RegisterResponseOpcodesRequest to the mesh's opcode path; the reply handling
    // matches objectTransfer except for the model type.
    ApiInvoker apiInvoker = ApiInvoker.getInstance();
    String apiServerURL = Config.getCONFIGServerUrl();
    // create path and map variables
    String resourcePath = "/tenants/{tenant_id}/sites/{site_id}/meshes/{mesh_id}/opcode";
    // For example, with tenant "t1", site "s1" and mesh "m1", and IDs that escapeString leaves
    // unchanged, the path becomes "/tenants/t1/sites/s1/meshes/m1/opcode", with no leading prefix
    // segment unlike the other two methods.
    resourcePath = resourcePath.replaceAll("\\{format\\}", "json");

    // get the tenant_id parameter to the resource path
    resourcePath = resourcePath.replaceAll("\\{tenant_id\\}", apiInvoker.escapeString(tenantId.toString()));

    // get the site_id parameter to the resource path
    resourcePath = resourcePath.replaceAll("\\{site_id\\}", apiInvoker.escapeString(siteId.toString()));

    // get the mesh_id parameter to the resource path
    resourcePath = resourcePath.replaceAll("\\{mesh_id\\}", apiInvoker.escapeString(meshId.toString()));

    // query params
    Map<String, String> queryParams = new HashMap<String, String>();
    Map<String, String> headerParams = new HashMap<String, String>();

    headerParams.put("CsrmeshApplicationCode", applicationCode);
    
    String acceptHeader = "{mediaType=application/vnd.csrmesh.config.v1+json}";
    acceptHeader = acceptHeader.replaceAll("mediaType=", "").replaceAll("\\{", "").replaceAll("\\}", "");
    headerParams.put("Accept", acceptHeader);

    String contentTypeHeader = acceptHeader;
    // The registration request is posted as the body without being checked here.
    Object postBody = body;
    
    boolean skipAcknowledgement = queryParams.get("ack") != null && queryParams.get("ack").equals("true");
    boolean ackMessageReceivedExpected = queryParams.get("ack") != null;

    // Handed to ResponseLinkHandler on a 202 reply.
    Boolean isAckFlag = false;
    
    return apiInvoker
        .invokeAPI(apiServerURL, resourcePath, "POST", queryParams, postBody, headerParams,
                  acceptHeader, new ApiInvoker.ApiResponseCallback() {

            @Override
            @SneakyThrows
            public void onResponse(ApiInvoker.ApiResponse response) {
              
              ErrorResponse errorResponse = null;
              if (response.errResponse != null) {
                errorResponse = (ErrorResponse) ApiInvoker
                    .deserialize(response.errResponse, "ErrorResponse", ErrorResponse.class);
              }
              // A 200 or 202 reply means the registration was accepted; other statuses skip the
              // model entirely.
              if (response.status == 200 || response.status == 202) {
                if (ackMessageReceivedExpected && !skipAcknowledgement) {
                  if (callback != null) {
                    callback.onRequestSent(0, response.requestID, errorResponse);
                  }
                } else if (response.status == 202) {
                  if (callback != null) {
                    callback.onRequestSent(0, response.requestID, errorResponse);
                  }
                  ResponseLink link =
                      (ResponseLink) ApiInvoker.deserialize(response.response, "", ResponseLink.class);
                  final ErrorResponse sentError = errorResponse;
                  // The link, request ID and headers from this call are passed on so the
                  // registration result can be delivered through the nested callback.
                  ResponseLinkHandler.getInstance().responseWithApiClient(apiInvoker,
                      apiServerURL, contentTypeHeader, headerParams, isAckFlag, link, response.requestID, new ApiInvoker.ApiResponseCallback() {
                    
                    @Override
                    @SneakyThrows
                    public void onResponse(ApiInvoker.ApiResponse response) {
                      // For example, a 500 follow-up gives onAckReceived(null, 500, requestID,
                      // error parsed from that follow-up, or null when it has no error body).
                      if (response.status == 200) {
                        RegisterRespOpcodesResponse baseModelObject = (RegisterRespOpcodesResponse) ApiInvoker.deserialize(response.response, "", RegisterRespOpcodesResponse.class);
                        if (ackCallback != null)
                          ackCallback.onAckReceived(baseModelObject, 0, response.requestID, sentError);
                      } else {
                        if (ackCallback != null)
                          ackCallback.onAckReceived(null, response.status, response.requestID, response.errResponse != null ? (ErrorResponse) ApiInvoker.deserialize(response.errResponse, "ErrorResponse", ErrorResponse.class) : null);
                      }
                    }
                  });
                } else if (response.status == 200) {
                  // The 200 body deserialises directly to RegisterRespOpcodesResponse, and the
                  // first reply's errorResponse goes along with it.
                  RegisterRespOpcodesResponse baseModelObject =
                      (RegisterRespOpcodesResponse) ApiInvoker.deserialize(response.response, "", RegisterRespOpcodesResponse.class);
                  if (ackCallback != null)
                   ackCallback.onAckReceived(baseModelObject, 0, response.requestID, errorResponse);
                }
              } else {
                // Non-2xx replies such as 400 reach only callback, as onRequestSent(400,
                // requestID, errorResponse).
                if (callback != null) {
                  callback.onRequestSent(response.status, response.requestID, errorResponse);
                }
              }
            }
          });
  }
}
