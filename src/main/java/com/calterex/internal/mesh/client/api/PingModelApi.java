/*
 * Sends a ping to one mesh device as an HTTP POST and reports the outcome through two optional
 * callbacks instead of a return value. The request path is built from the tenant, site, mesh and
 * device ids, optional query parameters and two fixed headers, and is then handed to the shared
 * ApiInvoker. When the response arrives, a non-200/202 status goes only to requestSentCallback. A
 * 200 carries the ping reply and goes straight to ackCallback. A 202 is first reported as sent,
 * then its ResponseLink is followed through ResponseLinkHandler, and the later reply reaches
 * ackCallback.
 */
package com.calterex.internal.mesh.client.api;

import com.calterex.internal.mesh.client.api.common.Config;
import com.calterex.internal.mesh.client.api.model.ErrorResponse;
import com.calterex.internal.mesh.client.api.model.PingRequestRequest;
import com.calterex.internal.mesh.client.api.model.PingResponseResponse;
import com.calterex.internal.mesh.client.api.model.PingResponseResponseCallback;
import com.calterex.internal.mesh.client.api.model.RequestSentCallback;
import com.calterex.internal.mesh.client.api.model.ResponseLink;
import com.calterex.internal.mesh.client.impl.ApiInvoker;
import com.calterex.internal.mesh.client.impl.ResponseLinkHandler;

import java.util.HashMap;
import java.util.Map;

import lombok.SneakyThrows;

public class PingModelApi {
/**
   * Send ping request
   * Ping a mesh device
   * @param tenantId The tenant id.
   * @param siteId The site id.
   * @param meshId The mesh id.
   * @param deviceId The device id.
   * @param applicationCode the API access code for your application
   * @param meshType the type of mesh to which the device belongs
   * @param multiple the number of responses to collect
   * @param repeats The number of times to repeat a request.
 * @param body request body
   * @return Integer
   */

  @SneakyThrows
  public int request (String tenantId, String siteId, String meshId, String deviceId, String applicationCode, String meshType,
     Integer multiple, Integer repeats, PingRequestRequest body, final RequestSentCallback requestSentCallback, final PingResponseResponseCallback ackCallback) throws ApiException
        {
    // The same singleton invoker is later handed to ResponseLinkHandler, so the follow-up for a
    // 202 goes through the same client.
    ApiInvoker apiInvoker = ApiInvoker.getInstance();

    // create path and map variables
    String cncUrl = Config.getCNCServerUrl();
    // Each placeholder is replaced with the escaped id, and every id must be non-null because
    // calling toString on null throws NullPointerException.
    String path = "/tenants/{tenant_id}/sites/{site_id}/meshes/{mesh_id}/devices/{device_id}/models/ping/messages/request".replaceAll("\\{format\\}","json")
      .replaceAll("\\{" + "tenant_id" + "\\}", apiInvoker.escapeString(tenantId.toString()))
      .replaceAll("\\{" + "site_id" + "\\}", apiInvoker.escapeString(siteId.toString()))
      .replaceAll("\\{" + "mesh_id" + "\\}", apiInvoker.escapeString(meshId.toString()))
      .replaceAll("\\{" + "device_id" + "\\}", apiInvoker.escapeString(deviceId.toString()));

    // query params
    Map<String, String> queryParams = new HashMap<String, String>();
    Map<String, String> headerParams = new HashMap<String, String>();

    // Optional parameters are sent only when non-null, and meshType is also left out when it is
    // the literal text "null".
    if (meshType != null && !"null".equals(meshType))
      queryParams.put("mesh_type", meshType);
    if (multiple != null && !"null".equals(multiple.toString()))
      queryParams.put("multiple", multiple.toString());
    if (repeats != null && !"null".equals(repeats.toString()))
      queryParams.put("repeats", repeats.toString());

    headerParams.put("CsrmeshApplicationCode", applicationCode);
    // The template reduces step by step: removing "mediaType=" leaves
    // "{application/vnd.csrmesh.vd08r16+json}", and stripping the braces gives
    // "application/vnd.csrmesh.vd08r16+json".
    headerParams.put("Accept", "{mediaType=application/vnd.csrmesh.vd08r16+json}".replaceAll("mediaType=", "").replaceAll("\\{", "").replaceAll("\\}", ""));


    try {
      // The same media type is built again here because it is passed as the accept argument both
      // to invokeAPI and to the link follow-up.
      String accept = "{mediaType=application/vnd.csrmesh.vd08r16+json}".replaceAll("mediaType=", "").replaceAll("\\{", "").replaceAll("\\}", "");

      boolean hasAck = (queryParams.get("ack") != null && queryParams.get("ack").equals("true"));
      boolean hasAckParam = queryParams.get("ack") != null;
      // For example, multiple = 3 gives true, while 1 or null gives false; the flag is passed on
      // to ResponseLinkHandler.
      boolean isMultiple = (multiple != null) && multiple > 1;
      // The int returned is whatever invokeAPI returns; the ping outcome itself arrives only
      // through the callbacks.
      return apiInvoker.invokeAPI(cncUrl, path, "POST", queryParams, body, headerParams, accept, new ApiInvoker.ApiResponseCallback() {
        // @SneakyThrows lets the checked ApiException from deserialize leave onResponse, which
        // cannot declare it.
        @SneakyThrows
        public void onResponse(ApiInvoker.ApiResponse response) {
            //deserialize errResponse and callback onRequestSent
            String errResponseStr = response.errResponse;
            // err stays null when the server sent no error body, and callbacks then receive null.
            ErrorResponse err = null;
            if(errResponseStr != null)
                err = (com.calterex.internal.mesh.client.api.model.ErrorResponse) ApiInvoker.deserialize(errResponseStr, "ErrorResponse", ErrorResponse.class);

            // Any other status ends here. For example, 400 triggers onRequestSent(400, requestID,
            // err), and ackCallback is never called.
            if(response.status != 200 && response.status != 202){
                if (requestSentCallback != null) {
                    requestSentCallback.onRequestSent(response.status, response.requestID, err);
                }
                return;
            }
                
            // an "ack" parameter other than "true" means no acknowledgement is awaited
            if(hasAckParam && !hasAck){
                if (requestSentCallback != null) {
                    requestSentCallback.onRequestSent(0, response.requestID, err);
                }
                
                return;
            }
            
            // A 202 means the reply comes later, so the send is reported with status 0 before the
            // link is followed.
            if (response.status == 202){
                if (requestSentCallback != null) {
                    requestSentCallback.onRequestSent(0, response.requestID, err);
                }
                 //deserialize responseLink from response and follow it to collect the acknowledgement
               ResponseLink rLink = (ResponseLink) ApiInvoker.deserialize(response.response, "",ResponseLink.class);
                
                // err is assigned twice above, so it is not effectively final; this final copy
                // lets the anonymous callback capture it.
                final ErrorResponse errorForAck = err;
                ResponseLinkHandler.getInstance().responseWithApiClient(apiInvoker, cncUrl, accept, headerParams, isMultiple, rLink, response.requestID, new ApiInvoker.ApiResponseCallback() {
                    @Override
                    @SneakyThrows
                    public void onResponse(ApiInvoker.ApiResponse apiResponse) {
                        PingResponseResponse ackResponse;
                        // A 200 follow-up yields the parsed reply with status 0 and the original
                        // error. Any other status yields a null reply, that status, and the
                        // follow-up response's own error.
                        if(apiResponse.status == 200){
                            try {
                                //deserialize model class and pass it to the ack callback

                                ackResponse = (PingResponseResponse) ApiInvoker.deserialize(apiResponse.response, "", PingResponseResponse.class);
                                if (ackCallback != null) {
                                    ackCallback.onAckReceived(ackResponse, 0, apiResponse.requestID, errorForAck);
                                }
                                
                               return;
                            } catch (ApiException ex) {
                                throw ex;
                            }
                        }else{
                            
                            ackResponse = null;
                            if (ackCallback != null) {
                                    ackCallback.onAckReceived(ackResponse, apiResponse.status, apiResponse.requestID, apiResponse.errResponse != null ? (ErrorResponse) ApiInvoker.deserialize(apiResponse.errResponse, "ErrorResponse", ErrorResponse.class) : null);
                            }
                            return;
                        }
                            
                    }
                    
                });
                
                return;
            }
            
            // On a direct 200, requestSentCallback is not called, and the reply goes to
            // ackCallback with status 0.
            if (response.status == 200){
                try {
                    //deserialize model class and pass it to the ack callback
                    PingResponseResponse ackResponse = (PingResponseResponse) ApiInvoker.deserialize(response.response, "", PingResponseResponse.class);
                    if (ackCallback != null) {
                        ackCallback.onAckReceived(ackResponse, 0, response.requestID, err);
                    }
                } catch (ApiException ex) {
                    throw ex;
                }
                return;
            }

        }
    });
      
    } catch (ApiException ex) {
      throw ex;
    }
  }
  
}
