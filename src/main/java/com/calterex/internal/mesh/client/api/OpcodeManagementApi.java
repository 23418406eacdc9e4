package com.calterex.internal.mesh.client.api;

import com.calterex.internal.mesh.client.api.common.Config;
import com.calterex.internal.mesh.client.api.model.ErrorResponse;
import com.calterex.internal.mesh.client.api.model.IssueExtendedOpcodeMessageRequest;
import com.calterex.internal.mesh.client.api.model.OpcodeMessageResponse;
import com.calterex.internal.mesh.client.api.model.OpcodeMessageResponseCallback;
import com.calterex.internal.mesh.client.api.model.RequestCompleteCallback;
import com.calterex.internal.mesh.client.impl.ApiInvoker;

import java.util.HashMap;
import java.util.Map;

import lombok.SneakyThrows;

/**
 * Requests to the CNC server with the vd08r16 media type rather than the config one. There is no
 * link follow-up: a single callback receives each outcome.
 */
public class OpcodeManagementApi {

  /**
   * Issue opcode
   * @param string
   *      Unique ID of the tenant owning the site that the devices are part of
   * @param string
   *      Unique ID of the site that the devices are part of
   * @param string
   *      Unique ID of the mesh that the devices are part of
   * @param string
   *      Unique ID of the device to issue the opcode to
   * @param string
   *      Mesh type (optional)
   * @param string
   *      CSRmesh Application Code
   * @param Integer
   *      Send multiple responses (optional)
   * @param Integer
   *      How many times the message is repeated (optional)
   * @param IssueExtendedOpcodeMessageRequest
   *      Issue Opcode Parameters
   */
  public int issueOpcode(String tenantId, String siteId, String meshId, String deviceId, String meshType,
      String applicationCode, Integer multiple, Integer repeats, IssueExtendedOpcodeMessageRequest body,
      final RequestCompleteCallback callback) throws ApiException {
    // tenantId, siteId, meshId and deviceId must be non-null, since toString() is called on each
    // below.
    ApiInvoker apiInvoker = ApiInvoker.getInstance();
    String apiServerURL = Config.getCNCServerUrl();
    // create path and map variables
    String resourcePath = "/tenants/{tenant_id}/sites/{site_id}/meshes/{mesh_id}/devices/{device_id}";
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
    Map<String, String> headerParams = new HashMap<String, String>();

    // A null meshType, or the literal string "null", leaves mesh_type out of the query.
    if (meshType != null && !"null".equals(meshType))
      queryParams.put("mesh_type", meshType);

    // Integer.toString() never returns "null", so only a null value leaves the parameter out. For
    // example, multiple = 3 sends multiple=3.
    if (multiple != null && !"null".equals(multiple.toString()))
      queryParams.put("multiple", multiple.toString());

    if (repeats != null && !"null".equals(repeats.toString()))
      queryParams.put("repeats", repeats.toString());

    headerParams.put("CsrmeshApplicationCode", applicationCode);

    // Stripped to "application/vnd.csrmesh.vd08r16+json".
    String acceptHeader = "{mediaType=application/vnd.csrmesh.vd08r16+json}";
    acceptHeader = acceptHeader.replaceAll("mediaType=", "").replaceAll("\\{", "").replaceAll("\\}", "");
    headerParams.put("Accept", acceptHeader);

    Object postBody = body;

    return apiInvoker
        .invokeAPI(apiServerURL, resourcePath, "POST", queryParams, postBody, headerParams,
                  acceptHeader, new ApiInvoker.ApiResponseCallback() {

            @Override @SneakyThrows public void onResponse(ApiInvoker.ApiResponse response) {
              // The error body is parsed whatever the status and passed on with either outcome.
              ErrorResponse errorResponse = null;
              if (response.errResponse != null) {
                errorResponse = (ErrorResponse) ApiInvoker
                    .deserialize(response.errResponse, "ErrorResponse", ErrorResponse.class);
              }

              // 201, 202 and 204 count as success like 200, and all report code 0, so callers
              // cannot tell them apart. Any other status is passed on raw.
              if (response.status == 200 || response.status == 201 || response.status == 202
                  || response.status == 204) {
                if (callback != null) {
                  callback.onRequestCompleted(0, response.requestID, errorResponse);
                }
              } else {
                if (callback != null) {
                  callback.onRequestCompleted(response.status, response.requestID, errorResponse);
                }
              }
            }
          });
  }
  
  /**
   * Send opcode message
   * Retrieve response(s) from an opcode sent to a specific mesh
   * @param string
   *      Unique ID of the tenant owning the site that the device is part of
   * @param string
   *      Unique ID of the site that the device is part of
   * @param string
   *      Unique ID of the mesh that the device is part of
   * @param string
   *      Unique ID of the opcode
   * @param string
   *      CSRmesh Application Code
   * @param Long
   *      Value of the reply_after query parameter (optional)
   */
  public int opcodeMessage(String tenantId, String siteId, String meshId, String opcodeId, String applicationCode,
      Long replyAfter, final OpcodeMessageResponseCallback callback) throws ApiException {

    // tenantId, siteId, meshId and opcodeId must be non-null, since toString() is called on each
    // below.
    ApiInvoker apiInvoker = ApiInvoker.getInstance();
    String apiServerURL = Config.getCNCServerUrl();
    // create path and map variables
    String resourcePath = "/tenants/{tenant_id}/sites/{site_id}/meshes/{mesh_id}/opcode/{opcode_id}";
    resourcePath = resourcePath.replaceAll("\\{format\\}", "json");

    // get the tenant_id parameter to the resource path
    resourcePath = resourcePath.replaceAll("\\{tenant_id\\}", apiInvoker.escapeString(tenantId.toString()));

    // get the site_id parameter to the resource path
    resourcePath = resourcePath.replaceAll("\\{site_id\\}", apiInvoker.escapeString(siteId.toString()));

    // get the mesh_id parameter to the resource path
    resourcePath = resourcePath.replaceAll("\\{mesh_id\\}", apiInvoker.escapeString(meshId.toString()));

    // get the opcode_id parameter to the resource path
    resourcePath = resourcePath.replaceAll("\\{opcode_id\\}", apiInvoker.escapeString(opcodeId.toString()));

    // query params
    Map<String, String> queryParams = new HashMap<String, String>();
    Map<String, String> headerParams = new HashMap<String, String>();

    // Long.toString() never returns "null", so only a null replyAfter leaves reply_after out.
    if (replyAfter != null && !"null".equals(replyAfter.toString()))
      queryParams.put("reply_after", replyAfter.toString());

    headerParams.put("CsrmeshApplicationCode", applicationCode);

    String acceptHeader = "{mediaType=application/vnd.csrmesh.vd08r16+json}";
    acceptHeader = acceptHeader.replaceAll("mediaType=", "").replaceAll("\\{", "").replaceAll("\\}", "");
    headerParams.put("Accept", acceptHeader);

    // GET with no body; an empty string is passed as the content type.
    Object postBody = null;

    return apiInvoker
        .invokeAPI(apiServerURL, resourcePath, "GET", queryParams, postBody, headerParams,
                  "", new ApiInvoker.ApiResponseCallback() {

            @Override
            @SneakyThrows
            public void onResponse(ApiInvoker.ApiResponse response) {
              
              ErrorResponse errorResponse = null;
              if (response.errResponse != null) {
                errorResponse = (ErrorResponse) ApiInvoker
                    .deserialize(response.errResponse, "ErrorResponse", ErrorResponse.class);
              }

              if (response.status == 200 || response.status == 201 || response.status == 202
                  || response.status == 204) {

                OpcodeMessageResponse baseModelObject = null;
                // An empty body, as with a 204, leaves the model null while the code is 0. Callers
                // must handle a null result on success.
                if (response.response.length() > 0)
                  baseModelObject =
                      (OpcodeMessageResponse) ApiInvoker.deserialize(response.response, "",
                          OpcodeMessageResponse.class);

                if (callback != null)
                  callback.onAckReceived(baseModelObject, 0, response.requestID, errorResponse);
              } else {
                // Failure passes null with the raw status, never a partial model.
                if (callback != null)
                  callback.onAckReceived(null, response.status, response.requestID, errorResponse);
              }

            }
          });
  }

}
