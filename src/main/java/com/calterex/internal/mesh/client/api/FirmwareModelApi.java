/*
 * Asks one mesh device for its firmware version with a GET and routes the reply to two optional
 * listeners. getVersion fills the path with escaped ids, adds the optional settings as query
 * parameters and the application code and Accept type as headers, and calls ApiInvoker with no
 * body. The response callback confirms the send through RequestSentCallback. It hands a
 * FirmwareVersionResponse to FirmwareVersionResponseCallback, directly on 200 or, on 202, once
 * ResponseLinkHandler has followed the returned ResponseLink.
 */
package com.calterex.internal.mesh.client.api;

import com.calterex.internal.mesh.client.api.common.Config;
import com.calterex.internal.mesh.client.api.model.ErrorResponse;
import com.calterex.internal.mesh.client.api.model.FirmwareVersionResponse;
import com.calterex.internal.mesh.client.api.model.FirmwareVersionResponseCallback;
import com.calterex.internal.mesh.client.api.model.RequestSentCallback;
import com.calterex.internal.mesh.client.api.model.ResponseLink;
import com.calterex.internal.mesh.client.impl.ApiInvoker;
import com.calterex.internal.mesh.client.impl.ResponseLinkHandler;

import java.util.HashMap;
import java.util.Map;

public class FirmwareModelApi {
  
  /**
   * Returns invokeAPI's int; the version itself arrives only through versionCallback, and both
   * callbacks may be null.
   */
  public int getVersion (final String tenantId,
                        final String siteId,
                        final String meshId,
                        final String deviceId,
                        final String csrmeshApplicationCode,
                        String meshType,
                        Integer multiple,
                        Integer repeats,
                        final RequestSentCallback callback,
                        final FirmwareVersionResponseCallback versionCallback) {

    final ApiInvoker apiInvoker = ApiInvoker.getInstance();
    // Ids are escaped into the path template below; a null id throws NullPointerException before
    // any request.
    String apiServerUrl = Config.getCNCServerUrl();
    // create path and map variables
    String apiPath =
            "/tenants/{tenant_id}/sites/{site_id}/meshes/{mesh_id}/devices/{device_id}/models/firmware/messages/get_version"
                    .replaceAll("\\{format\\}", "json")
                    .replaceAll("\\{" + "tenant_id"      + "\\}", apiInvoker.escapeString(tenantId.toString()))
                    .replaceAll("\\{" + "site_id"        + "\\}", apiInvoker.escapeString(siteId.toString()))
                    .replaceAll("\\{" + "mesh_id"        + "\\}", apiInvoker.escapeString(meshId.toString()))
                    .replaceAll("\\{" + "device_id"      + "\\}", apiInvoker.escapeString(deviceId.toString()));

    // query params
    Map<String, String> queryParams = new HashMap<String, String>();
    // The same map goes to ResponseLinkHandler on 202.
    Map<String, String> headerParams = new HashMap<String, String>();

    // Only non-null values that are not the text "null" are sent, so meshType "null" is left out.
    if (meshType != null && !"null".equals(meshType))
    	queryParams.put("mesh_type", meshType);
    if (multiple != null && !"null".equals(multiple.toString()))
    	queryParams.put("multiple", multiple.toString());
    if (repeats != null && !"null".equals(repeats.toString()))
    	queryParams.put("repeats", repeats.toString());

   	// The application code is sent as a header.
   	headerParams.put("CsrmeshApplicationCode", csrmeshApplicationCode);
    
    // header params
      headerParams.put("Accept", "{mediaType=application/vnd.csrmesh.vd08r16+json}".replaceAll("mediaType=", "").replaceAll("\\{", "").replaceAll("\\}", ""));

    // The accept argument is empty here, unlike the POST calls, although headerParams still
    // carries the Accept type; the same empty value is passed to ResponseLinkHandler on 202.
    String acceptHeader = "";
    
    // ack is never added to queryParams here, so both flags are false and any 200 or 202 reaches
    // the version branches.
    final boolean _ack = queryParams.get("ack") != null && queryParams.get("ack").equals("true");
    final boolean _valid_ac_header = queryParams.get("ack") != null;
    // multiple above 1 sets isSharedModel: 4 gives true, while 1 or null gives false.
    final Boolean isSharedModel = ((multiple != null) && (multiple > 1) );
    
    try {
      // A GET with a null body; all status handling is inside the callback.
      return apiInvoker.invokeAPI(apiServerUrl, apiPath, "GET", queryParams, null, headerParams, acceptHeader,
            new ApiInvoker.ApiResponseCallback() {
        @Override
        public void onResponse(ApiInvoker.ApiResponse response) {
            try {
                // The error body is decoded first so every branch can pass it on.
                ErrorResponse errorResponse = null;
                if(response.errResponse != null) {
                    errorResponse = (ErrorResponse) ApiInvoker.deserialize(response.errResponse, "ErrorResponse", ErrorResponse.class);
                }
                
                // Statuses other than 200 and 202 are reported as they are, and no version is
                // delivered.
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
                    // On 202 the send is confirmed with status 0, then the ResponseLink in the
                    // body is followed and the version arrives in the inner callback.
                    if(response.status.intValue() == 202)   {
                        if(callback != null)  {
                            callback.onRequestSent(0, response.requestID, errorResponse);
                        }
                        try {
                            ResponseLink result = (ResponseLink) ApiInvoker.deserialize(response.response, "", ResponseLink.class);
                            // errorResponse is assigned twice and cannot be captured, so this
                            // final copy is used inside the inner class.
                            final ErrorResponse errorDetails = errorResponse;
                            ResponseLinkHandler.getInstance().responseWithApiClient(apiInvoker, apiServerUrl, "", headerParams, isSharedModel, result, response.requestID, new ApiInvoker.ApiResponseCallback() {
                                @Override
                                public void onResponse(ApiInvoker.ApiResponse response) {
                                    // The follow-up's 200 delivers the decoded version with status
                                    // 0 and the first error details; any other status delivers
                                    // null, its status and its own decoded error.
                                    if(response.status.intValue() == 200){
                                        try {
                                            FirmwareVersionResponse result = (FirmwareVersionResponse) ApiInvoker.deserialize(response.response, "", FirmwareVersionResponse.class);
                                            if(versionCallback != null){
                                                versionCallback.onAckReceived(result, 0, response.requestID, errorDetails);
                                            }
                                        } catch (ApiException e) {
                                            throw rethrow(e);
                                        }
                                    }
                                    else
                                    {
                                        try {
                                            if(versionCallback != null){
                                                versionCallback.onAckReceived(null, response.status, response.requestID, response.errResponse != null ? (ErrorResponse) ApiInvoker.deserialize(response.errResponse, "ErrorResponse", ErrorResponse.class) : null);
                                            }
                                        } catch (ApiException e) {
                                            throw rethrow(e);
                                        }
                                    }
                                    
                                }
                            });
                        } catch (ApiException e) {
                            // Rethrown unchanged by the outer catch.
                            throw e;
                        }
                    }
                    else if(response.status.intValue() == 200)    {
                        // A direct 200 is decoded and delivered at once with status 0, with no
                        // send confirmation.
                        try {
                            FirmwareVersionResponse result = (FirmwareVersionResponse) ApiInvoker.deserialize(response.response, "", FirmwareVersionResponse.class);
                            if(versionCallback != null){
                                versionCallback.onAckReceived(result, 0, response.requestID, errorResponse);
                            }
                        } catch (ApiException e) {
                            throw e;
                        }
                    }
                }
            } catch(Exception e){
                // rethrow lets the exception leave onResponse unwrapped.
                throw rethrow(e);
            }
        };
      }); // end of ApiInvoker.invokeAPI call
        
    } catch (Exception e) {
      // invokeAPI failures are rethrown unwrapped as well.
      throw rethrow(e);
    }

  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The unchecked, erased cast rethrows the same object, and the RuntimeException return type
    // lets callers write throw rethrow(e).
    throw (T) thrown;
  }
}
