/*
 * Sends a data message to one mesh device as a POST and routes the server's reply to two optional
 * listeners. sendData fills the path template with escaped ids, puts the optional settings into
 * query parameters and the application code and Accept type into headers, then hands everything to
 * ApiInvoker. The response callback reports the send through RequestSentCallback. When a reply
 * payload is expected, it delivers that payload through DataReceivedResponseCallback, either
 * directly on status 200 or, on 202, after ResponseLinkHandler follows a ResponseLink.
 */
package com.calterex.internal.mesh.client.api;

import com.calterex.internal.mesh.client.api.common.Config;
import com.calterex.internal.mesh.client.api.model.DataReceivedResponse;
import com.calterex.internal.mesh.client.api.model.DataReceivedResponseCallback;
import com.calterex.internal.mesh.client.api.model.DataSendRequest;
import com.calterex.internal.mesh.client.api.model.ErrorResponse;
import com.calterex.internal.mesh.client.api.model.RequestSentCallback;
import com.calterex.internal.mesh.client.api.model.ResponseLink;
import com.calterex.internal.mesh.client.impl.ApiInvoker;
import com.calterex.internal.mesh.client.impl.ResponseLinkHandler;

import java.util.HashMap;
import java.util.Map;

public class DataModelApi {
  
  /**
   * Returns whatever int invokeAPI returns; decoded results reach the caller only through the two
   * callbacks, and either callback may be null.
   */
  public int sendData (final String tenantId,
                        final String siteId,
                        final String meshId,
                        final String deviceId,
                        final String csrmeshApplicationCode,
                        String meshType,
                        Integer multiple,
                        Integer repeats,
                        final Boolean ack,
                        DataSendRequest body,
                        final RequestSentCallback callback,
                        final DataReceivedResponseCallback dataCallback) {

    final ApiInvoker apiInvoker = ApiInvoker.getInstance();
    // Each id is escaped with ApiInvoker.escapeString before it replaces its placeholder in the
    // path template below; a null id throws NullPointerException on toString before any request is
    // made.
    String apiServerUrl = Config.getCNCServerUrl();
    // create path and map variables
    String apiPath =
            "/tenants/{tenant_id}/sites/{site_id}/meshes/{mesh_id}/devices/{device_id}/models/data/messages/send_data"
                    .replaceAll("\\{format\\}", "json")
                    .replaceAll("\\{" + "tenant_id"      + "\\}", apiInvoker.escapeString(tenantId.toString()))
                    .replaceAll("\\{" + "site_id"        + "\\}", apiInvoker.escapeString(siteId.toString()))
                    .replaceAll("\\{" + "mesh_id"        + "\\}", apiInvoker.escapeString(meshId.toString()))
                    .replaceAll("\\{" + "device_id"      + "\\}", apiInvoker.escapeString(deviceId.toString()));

    // query params
    Map<String, String> queryParams = new HashMap<String, String>();
    // This same header map is later passed to ResponseLinkHandler for the 202 follow-up, and the
    // inner callback can capture it because it is never reassigned.
    Map<String, String> headerParams = new HashMap<String, String>();

    // An optional setting becomes a query parameter only when it is non-null and not the literal
    // text "null"; for example, a meshType of "null" is dropped just like a real null.
    if (meshType != null && !"null".equals(meshType))
    	queryParams.put("mesh_type", meshType);
    if (multiple != null && !"null".equals(multiple.toString()))
    	queryParams.put("multiple", multiple.toString());
    if (repeats != null && !"null".equals(repeats.toString()))
    	queryParams.put("repeats", repeats.toString());
    // ack is stored as the text "true" or "false"; whether it is present, and its value, decide
    // below whether any reply payload is awaited.
    if (ack != null && !"null".equals(ack.toString())) {
        queryParams.put("ack", ack.toString());
	}

   	// The application code is sent as a header, not a query parameter.
   	headerParams.put("CsrmeshApplicationCode", csrmeshApplicationCode);
    
    // header params
      headerParams.put("Accept", "{mediaType=application/vnd.csrmesh.vd08r16+json}".replaceAll("mediaType=", "").replaceAll("\\{", "").replaceAll("\\}", ""));

    // Removing "mediaType=" and both braces leaves application/vnd.csrmesh.vd08r16+json, the same
    // value put into the Accept header just above.
    String acceptHeader = "{mediaType=application/vnd.csrmesh.vd08r16+json}".replaceAll("mediaType=", "").replaceAll("\\{", "").replaceAll("\\}", "");
    
    // _ack is true only when ack was sent as "true"; _valid_ac_header is true whenever ack was
    // sent at all, with either value.
    final boolean _ack = queryParams.get("ack") != null && queryParams.get("ack").equals("true");
    final boolean _valid_ac_header = queryParams.get("ack") != null;
    // isSharedModel is true only when multiple is above 1: multiple 3 gives true, while 1 or null
    // gives false. It is handed to ResponseLinkHandler on the 202 path.
    final Boolean isSharedModel = ((multiple != null) && (multiple > 1) );

    try {
      return apiInvoker.invokeAPI(apiServerUrl, apiPath, "POST", queryParams, body, headerParams, acceptHeader,
            new ApiInvoker.ApiResponseCallback() {
        @Override
        public void onResponse(ApiInvoker.ApiResponse response) {
            try {
                // Any error body is decoded once, up front, so every branch below can pass it to
                // its listener.
                ErrorResponse errorResponse = null;
                if(response.errResponse != null) {
                    errorResponse = (ErrorResponse) ApiInvoker.deserialize(response.errResponse, "ErrorResponse", ErrorResponse.class);
                }
                
                // Any status other than 200 or 202 ends here: the send listener gets the real
                // status and the payload listener is not called.
                if((response.status.intValue() != 200) && (response.status.intValue() != 202)) {
                    if(callback != null){
                        callback.onRequestSent(response.status, response.requestID, errorResponse);
                    }
                }
                else if(_valid_ac_header && !_ack)
                {
                    // ack present but false means no reply is wanted, so success is reported as
                    // status 0 and nothing more is fetched; for example, ack false with status 202
                    // lands here, not in the ResponseLink branch.
                    if(callback != null){
                        callback.onRequestSent(0, response.requestID, errorResponse);
                    }
                }
                else {
                    // On 202 the payload is not ready yet: the send is confirmed with status 0,
                    // then the body is read as a ResponseLink that ResponseLinkHandler follows,
                    // with a callback for the follow-up's result.
                    if(response.status.intValue() == 202)   {
                        if(callback != null)  {
                            callback.onRequestSent(0, response.requestID, errorResponse);
                        }
                        try {
                            ResponseLink result = (ResponseLink) ApiInvoker.deserialize(response.response, "", ResponseLink.class);
                            // errorResponse is assigned twice above, so it is not effectively
                            // final and the inner class cannot capture it; this final copy carries
                            // it in instead.
                            final ErrorResponse errorDetails = errorResponse;
                            ResponseLinkHandler.getInstance().responseWithApiClient(apiInvoker, apiServerUrl, "{mediaType=application/vnd.csrmesh.vd08r16+json}".replaceAll("mediaType=", "").replaceAll("\\{", "").replaceAll("\\}", ""), headerParams, isSharedModel, result, response.requestID, new ApiInvoker.ApiResponseCallback() {
                                @Override
                                public void onResponse(ApiInvoker.ApiResponse response) {
                                    // This response belongs to the follow-up. A 200 delivers the
                                    // decoded payload with status 0 and the first response's error
                                    // details; any other status delivers null with that status and
                                    // the follow-up's own decoded error.
                                    if(response.status.intValue() == 200){
                                        try {
                                            DataReceivedResponse result = (DataReceivedResponse) ApiInvoker.deserialize(response.response, "", DataReceivedResponse.class);
                                            if(dataCallback != null){
                                                dataCallback.onAckReceived(result, 0, response.requestID, errorDetails);
                                            }
                                        } catch (ApiException e) {
                                            throw rethrow(e);
                                        }
                                    }
                                    else
                                    {
                                        try {
                                            if(dataCallback != null){
                                                dataCallback.onAckReceived(null, response.status, response.requestID, response.errResponse != null ? (ErrorResponse) ApiInvoker.deserialize(response.errResponse, "ErrorResponse", ErrorResponse.class) : null);
                                            }
                                        } catch (ApiException e) {
                                            throw rethrow(e);
                                        }
                                    }
                                    
                                }
                            });
                        } catch (ApiException e) {
                            // An ApiException from decoding the link or starting the follow-up
                            // reaches the outer catch below, which rethrows it unchanged.
                            throw e;
                        }
                    }
                    else if(response.status.intValue() == 200)    {
                        // A direct 200 already carries the payload, so it is decoded and delivered
                        // at once with status 0, and the send listener is not called.
                        try {
                            DataReceivedResponse result = (DataReceivedResponse) ApiInvoker.deserialize(response.response, "", DataReceivedResponse.class);
                            if(dataCallback != null){
                                dataCallback.onAckReceived(result, 0, response.requestID, errorResponse);
                            }
                        } catch (ApiException e) {
                            throw e;
                        }
                    }
                }
            } catch(Exception e){
                // rethrow lets any exception, checked or not, leave onResponse without wrapping.
                throw rethrow(e);
            }
        };
      }); // end of ApiInvoker.invokeAPI call
        
    } catch (Exception e) {
      // Failures from invokeAPI itself are rethrown unwrapped in the same way.
      throw rethrow(e);
    }

  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is unchecked and erased, so the original throwable is thrown as it is; the
    // RuntimeException return type lets call sites write throw rethrow(e), so the compiler sees
    // that the path ends.
    throw (T) thrown;
  }
}
