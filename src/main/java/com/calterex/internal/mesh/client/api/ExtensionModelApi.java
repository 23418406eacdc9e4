/*
 * Sends an extension request message to one mesh device as a POST and routes the reply to two
 * optional listeners. request builds the path from escaped ids, adds the optional mesh type,
 * multiple and repeats settings as query parameters, and sets the application code and Accept
 * headers before calling ApiInvoker. Its response callback confirms the send through
 * RequestSentCallback. It delivers an ExtensionConflictResponse through
 * ExtensionConflictResponseCallback, either at once on 200 or, on 202, after ResponseLinkHandler
 * follows the returned ResponseLink.
 */
package com.calterex.internal.mesh.client.api;

import com.calterex.internal.mesh.client.api.common.Config;
import com.calterex.internal.mesh.client.api.model.ErrorResponse;
import com.calterex.internal.mesh.client.api.model.ExtensionConflictResponse;
import com.calterex.internal.mesh.client.api.model.ExtensionConflictResponseCallback;
import com.calterex.internal.mesh.client.api.model.ExtensionRequestRequest;
import com.calterex.internal.mesh.client.api.model.RequestSentCallback;
import com.calterex.internal.mesh.client.api.model.ResponseLink;
import com.calterex.internal.mesh.client.impl.ApiInvoker;
import com.calterex.internal.mesh.client.impl.ResponseLinkHandler;

import java.util.HashMap;
import java.util.Map;

public class ExtensionModelApi {
  
  /**
   * The int returned is invokeAPI's return value; decoded results go only to the callbacks, each
   * of which may be null.
   */
  public int request (final String tenantId,
                        final String siteId,
                        final String meshId,
                        final String deviceId,
                        final String csrmeshApplicationCode,
                        String meshType,
                        Integer multiple,
                        Integer repeats,
                        ExtensionRequestRequest body,
                        final RequestSentCallback callback,
                        final ExtensionConflictResponseCallback extensionCallback) {

    final ApiInvoker apiInvoker = ApiInvoker.getInstance();
    // The ids are escaped and placed into the path template below; a null id fails with
    // NullPointerException on toString before anything is sent.
    String apiServerUrl = Config.getCNCServerUrl();
    // create path and map variables
    String apiPath =
            "/tenants/{tenant_id}/sites/{site_id}/meshes/{mesh_id}/devices/{device_id}/models/extension/messages/request"
                    .replaceAll("\\{format\\}", "json")
                    .replaceAll("\\{" + "tenant_id"      + "\\}", apiInvoker.escapeString(tenantId.toString()))
                    .replaceAll("\\{" + "site_id"        + "\\}", apiInvoker.escapeString(siteId.toString()))
                    .replaceAll("\\{" + "mesh_id"        + "\\}", apiInvoker.escapeString(meshId.toString()))
                    .replaceAll("\\{" + "device_id"      + "\\}", apiInvoker.escapeString(deviceId.toString()));

    // query params
    Map<String, String> queryParams = new HashMap<String, String>();
    // The header map is reused for the 202 follow-up through ResponseLinkHandler.
    Map<String, String> headerParams = new HashMap<String, String>();

    // A setting is added only when it is non-null and not the text "null", so a meshType of "null"
    // is skipped like a real null.
    if (meshType != null && !"null".equals(meshType))
    	queryParams.put("mesh_type", meshType);
    if (multiple != null && !"null".equals(multiple.toString()))
    	queryParams.put("multiple", multiple.toString());
    if (repeats != null && !"null".equals(repeats.toString()))
    	queryParams.put("repeats", repeats.toString());

   	// The application code travels as a header.
   	headerParams.put("CsrmeshApplicationCode", csrmeshApplicationCode);
    
    // header params
      headerParams.put("Accept", "{mediaType=application/vnd.csrmesh.vd08r16+json}".replaceAll("mediaType=", "").replaceAll("\\{", "").replaceAll("\\}", ""));

    // After "mediaType=" and the braces are stripped, this is
    // application/vnd.csrmesh.vd08r16+json, matching the Accept header set above.
    String acceptHeader = "{mediaType=application/vnd.csrmesh.vd08r16+json}".replaceAll("mediaType=", "").replaceAll("\\{", "").replaceAll("\\}", "");
    
    // No ack key is ever put in queryParams here, so both flags are false and every 200 or 202
    // goes on to the payload branches below.
    final boolean _ack = queryParams.get("ack") != null && queryParams.get("ack").equals("true");
    final boolean _valid_ac_header = queryParams.get("ack") != null;
    // Only multiple above 1 marks a shared model: 2 gives true, while 1 or null gives false; the
    // flag goes to ResponseLinkHandler.
    final Boolean isSharedModel = ((multiple != null) && (multiple > 1) );

    try {
      return apiInvoker.invokeAPI(apiServerUrl, apiPath, "POST", queryParams, body, headerParams, acceptHeader,
            new ApiInvoker.ApiResponseCallback() {
        @Override
        public void onResponse(ApiInvoker.ApiResponse response) {
            try {
                // The error body is decoded before branching, so each listener call below can
                // include it.
                ErrorResponse errorResponse = null;
                if(response.errResponse != null) {
                    errorResponse = (ErrorResponse) ApiInvoker.deserialize(response.errResponse, "ErrorResponse", ErrorResponse.class);
                }
                
                // A status other than 200 or 202 is reported with that status, and no conflict
                // result is delivered.
                if((response.status.intValue() != 200) && (response.status.intValue() != 202)) {
                    if(callback != null){
                        callback.onRequestSent(response.status, response.requestID, errorResponse);
                    }
                }
                else if(_valid_ac_header && !_ack)
                {
                    if(callback != null){
                        callback.onRequestSent(0, response.requestID, errorResponse);
                    }
                }
                else {
                    // On 202 the send is confirmed with status 0, and the body is read as a
                    // ResponseLink whose follow-up result arrives in the inner callback.
                    if(response.status.intValue() == 202)   {
                        if(callback != null)  {
                            callback.onRequestSent(0, response.requestID, errorResponse);
                        }
                        try {
                            ResponseLink result = (ResponseLink) ApiInvoker.deserialize(response.response, "", ResponseLink.class);
                            // A final copy is needed because errorResponse is assigned twice and
                            // so cannot be captured by the inner class.
                            final ErrorResponse errorDetails = errorResponse;
                            ResponseLinkHandler.getInstance().responseWithApiClient(apiInvoker, apiServerUrl, "{mediaType=application/vnd.csrmesh.vd08r16+json}".replaceAll("mediaType=", "").replaceAll("\\{", "").replaceAll("\\}", ""), headerParams, isSharedModel, result, response.requestID, new ApiInvoker.ApiResponseCallback() {
                                @Override
                                public void onResponse(ApiInvoker.ApiResponse response) {
                                    // This response is the follow-up's. A 200 yields the decoded
                                    // conflict response with status 0 and the first error details;
                                    // otherwise null is delivered with the follow-up's status and
                                    // its own decoded error.
                                    if(response.status.intValue() == 200){
                                        try {
                                            ExtensionConflictResponse result = (ExtensionConflictResponse) ApiInvoker.deserialize(response.response, "", ExtensionConflictResponse.class);
                                            if(extensionCallback != null){
                                                extensionCallback.onAckReceived(result, 0, response.requestID, errorDetails);
                                            }
                                        } catch (ApiException e) {
                                            throw rethrow(e);
                                        }
                                    }
                                    else
                                    {
                                        try {
                                            if(extensionCallback != null){
                                                extensionCallback.onAckReceived(null, response.status, response.requestID, response.errResponse != null ? (ErrorResponse) ApiInvoker.deserialize(response.errResponse, "ErrorResponse", ErrorResponse.class) : null);
                                            }
                                        } catch (ApiException e) {
                                            throw rethrow(e);
                                        }
                                    }
                                    
                                }
                            });
                        } catch (ApiException e) {
                            // The outer catch rethrows this ApiException unchanged.
                            throw e;
                        }
                    }
                    else if(response.status.intValue() == 200)    {
                        // A direct 200 is decoded and delivered right away with status 0, and no
                        // separate send confirmation is made.
                        try {
                            ExtensionConflictResponse result = (ExtensionConflictResponse) ApiInvoker.deserialize(response.response, "", ExtensionConflictResponse.class);
                            if(extensionCallback != null){
                                extensionCallback.onAckReceived(result, 0, response.requestID, errorResponse);
                            }
                        } catch (ApiException e) {
                            throw e;
                        }
                    }
                }
            } catch(Exception e){
                // rethrow carries the exception out of onResponse without wrapping it.
                throw rethrow(e);
            }
        };
      }); // end of ApiInvoker.invokeAPI call
        
    } catch (Exception e) {
      // Errors from invokeAPI are rethrown unwrapped as well.
      throw rethrow(e);
    }

  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The erased cast throws the same throwable object; the RuntimeException return type allows
    // throw rethrow(e) at call sites, so the compiler treats the path as ended.
    throw (T) thrown;
  }
}
