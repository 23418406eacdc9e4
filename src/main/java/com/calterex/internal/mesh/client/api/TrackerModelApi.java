/*
 * Sends three tracker-model messages for one device, clear_cache, find and set_proximity_config,
 * to the server URL from Config through the ApiInvoker singleton. Each method fills the tenant,
 * site, mesh and device segments of a fixed path, adds optional query values and two headers, and
 * gives invokeAPI an anonymous callback that decodes any error body and reports the send outcome
 * to RequestSentCallback. clearCache and setProximityConfig stop there. find also decodes a
 * TrackerFoundResponse on 200 or, on 202, hands a ResponseLink to the ResponseLinkHandler
 * singleton, whose ack responses reach TrackerFoundResponseCallback.
 */
package com.calterex.internal.mesh.client.api;

import com.calterex.internal.mesh.client.api.common.Config;
import com.calterex.internal.mesh.client.api.model.ErrorResponse;
import com.calterex.internal.mesh.client.api.model.RequestSentCallback;
import com.calterex.internal.mesh.client.api.model.ResponseLink;
import com.calterex.internal.mesh.client.api.model.TrackerFindRequest;
import com.calterex.internal.mesh.client.api.model.TrackerFoundResponse;
import com.calterex.internal.mesh.client.api.model.TrackerFoundResponseCallback;
import com.calterex.internal.mesh.client.api.model.TrackerSetProximityConfigRequest;
import com.calterex.internal.mesh.client.impl.ApiInvoker;
import com.calterex.internal.mesh.client.impl.ResponseLinkHandler;

import java.util.HashMap;
import java.util.Map;

import lombok.SneakyThrows;

/**
 * Has no fields; singletons and the server URL are looked up on each call, and request state lives
 * in locals captured by the callbacks.
 */
public class TrackerModelApi {

    public int clearCache(String tenantId, String siteId, String meshId, String deviceId, String csrmeshApplicationCode, String meshType, Integer repeats, final com.calterex.internal.mesh.client.api.model.RequestSentCallback sentCallback) throws ApiException {
        ApiInvoker apiInvoker = ApiInvoker.getInstance();
        String apiUrl = Config.getCNCServerUrl();
        String path = "/tenants/{tenant_id}/sites/{site_id}/meshes/{mesh_id}/devices/{device_id}/models/tracker/messages/clear_cache".replaceAll("\\{format\\}", "json");
        // Each {name} token becomes the escapeString form of its id, giving a path ending in
        // /models/tracker/messages/clear_cache.
        path = path.replaceAll("\\{" + "tenant_id" + "\\}", apiInvoker.escapeString(tenantId.toString()));
        path = path.replaceAll("\\{" + "site_id" + "\\}", apiInvoker.escapeString(siteId.toString()));
        path = path.replaceAll("\\{" + "mesh_id" + "\\}", apiInvoker.escapeString(meshId.toString()));
        path = path.replaceAll("\\{" + "device_id" + "\\}", apiInvoker.escapeString(deviceId.toString()));

        // Query routine
        Map<String, String> queryParams = new HashMap<String, String>();
        Map<String, String> headerParams = new HashMap<String, String>();
        // String.valueOf(null) is "null", so null is skipped by the first test, as is a meshType
        // whose text is literally "null"; repeats 2 goes out as repeats=2.
        if (!"null".equals(String.valueOf(meshType)) && meshType != null) {
            queryParams.put("mesh_type", meshType.toString());
        }
        if (!"null".equals(String.valueOf(repeats)) && repeats != null) {
            queryParams.put("repeats", repeats.toString());
        }
        // Put even when null, in which case the header map holds a null value.
        headerParams.put("CsrmeshApplicationCode", csrmeshApplicationCode);
        // The chain strips "mediaType=" and both braces from
        // "{mediaType=application/vnd.csrmesh.vd08r16+json}", leaving the bare media type.
        headerParams.put("Accept", String.format("{mediaType=%s}", "application/vnd.csrmesh.vd08r16+json").replaceAll("mediaType=", "").replaceAll("\\{", "").replaceAll("\\}", ""));
        // An empty content type is passed because the GET carries no body.
        String contentType = "";

        // find throws ApiException without declaring it, through @SneakyThrows. Here it is
        // rethrown unchanged.
        try {
            // Returns invokeAPI's int result; the outcome itself reaches the caller only through
            // sentCallback, which may be null.
            return apiInvoker.invokeAPI(apiUrl, path, "GET", queryParams, null, headerParams, contentType, new ApiInvoker.ApiResponseCallback() {
                @Override
                @SneakyThrows
                public void onResponse(ApiInvoker.ApiResponse response) {
                    ErrorResponse errorResponse = null;
                    // The error body is decoded up front so both branches can pass it on; it stays
                    // null if the response has none.
                    if (response.errResponse != null) {
                        errorResponse = (ErrorResponse) ApiInvoker.deserialize(response.errResponse, "ErrorResponse", ErrorResponse.class);
                    }
                    // 200 and 202 both report status 0; a 202 body is not followed as a link here,
                    // so nothing beyond the send is reported.
                    if ((response.status == 200) || (response.status == 202)) {
                        if ((sentCallback != null))
                            sentCallback.onRequestSent(0, response.requestID, errorResponse);
                    } else {
                        // Any other status, such as 500, is passed through as is with the decoded
                        // error body.
                        if (sentCallback != null)
                            sentCallback.onRequestSent(response.status, response.requestID, errorResponse);
                    }
                }
            });
        } catch (ApiException exception) {
            throw exception;
        }
    }

    /**
     * Sends a POST with a TrackerFindRequest body and returns invokeAPI's int result; found
     * results come back as TrackerFoundResponse through trackerFoundResponseCallback, either
     * straight from a 200 or through ResponseLinkHandler after a 202. Both callbacks may be null;
     * the four ids may not.
     */
    @SneakyThrows
    public int find(String tenantId, String siteId, String meshId, String deviceId, String csrmeshApplicationCode, String meshType, Integer multiple, Integer repeats, TrackerFindRequest body, final com.calterex.internal.mesh.client.api.model.RequestSentCallback sentCallback, final TrackerFoundResponseCallback trackerFoundResponseCallback) {
        ApiInvoker apiInvoker = ApiInvoker.getInstance();
        String apiUrl = Config.getCNCServerUrl();
        String path = "/tenants/{tenant_id}/sites/{site_id}/meshes/{mesh_id}/devices/{device_id}/models/tracker/messages/find".replaceAll("\\{format\\}", "json");
        path = path.replaceAll("\\{" + "tenant_id" + "\\}", apiInvoker.escapeString(tenantId.toString()));
        path = path.replaceAll("\\{" + "site_id" + "\\}", apiInvoker.escapeString(siteId.toString()));
        path = path.replaceAll("\\{" + "mesh_id" + "\\}", apiInvoker.escapeString(meshId.toString()));
        path = path.replaceAll("\\{" + "device_id" + "\\}", apiInvoker.escapeString(deviceId.toString()));

        // Query routine
        Map<String, String> queryParams = new HashMap<String, String>();
        Map<String, String> headerParams = new HashMap<String, String>();
        if (!"null".equals(String.valueOf(meshType)) && meshType != null) {
            queryParams.put("mesh_type", meshType.toString());
        }
        // multiple is sent as decimal text, 4 becoming multiple=4; null leaves the key out.
        if (!"null".equals(String.valueOf(multiple)) && multiple != null) {
            queryParams.put("multiple", multiple.toString());
        }
        if (!"null".equals(String.valueOf(repeats)) && repeats != null) {
            queryParams.put("repeats", repeats.toString());
        }
        headerParams.put("CsrmeshApplicationCode", csrmeshApplicationCode);
        headerParams.put("Accept", String.format("{mediaType=%s}", "application/vnd.csrmesh.vd08r16+json").replaceAll("mediaType=", "").replaceAll("\\{", "").replaceAll("\\}", ""));

        // acceptsource repeats the Accept value and is passed both to invokeAPI for the POST and
        // to the link follow-up.
        String acceptsource = String.format("{mediaType=%s}", "application/vnd.csrmesh.vd08r16+json").replaceAll("mediaType=", "").replaceAll("\\{", "").replaceAll("\\}", "");
        // These read only an "ack" entry of queryParams; if one exists and is not "true", a 200 or
        // 202 goes to sentCallback alone and no result is decoded.
        boolean ack = queryParams.get("ack") != null && queryParams.get("ack").equals("true");
        boolean ackSet = queryParams.get("ack") != null;
        // True for multiple 2 or above, e.g. 4, and false for 1, 0 or null; ResponseLinkHandler
        // receives it with the link.
        Boolean multipleAcksExpected = multiple!=null && multiple>1;

        try {
            return apiInvoker.invokeAPI(apiUrl, path, "POST", queryParams, body, headerParams, acceptsource, new ApiInvoker.ApiResponseCallback() {
                // @SneakyThrows lets checked exceptions from deserialize leave onResponse without
                // a throws clause; the surrounding try passes ApiException on unchanged.
                @Override
                @SneakyThrows
                public void onResponse(ApiInvoker.ApiResponse response) {
                    ErrorResponse errorResponse = null;
                    if (response.errResponse != null) {
                        errorResponse = (ErrorResponse) ApiInvoker.deserialize(response.errResponse, "ErrorResponse", ErrorResponse.class);
                    }
                    if ((response.status == 200) || (response.status == 202)) {
                        if (ackSet && (!ack)) {
                            if (sentCallback != null)
                                sentCallback.onRequestSent(0, response.requestID, errorResponse);
                        }
                        // AcceptedResponse
                        else if (response.status == 202) {
                            // On 202 the caller first hears of the send with status 0, even if the
                            // ResponseLink decoding that follows throws.
                            if (sentCallback != null)
                                sentCallback.onRequestSent(0, response.requestID, errorResponse);
                            try {
                                ResponseLink responseLink = (ResponseLink) ApiInvoker.deserialize(response.response, "", ResponseLink.class);
                                // A final copy is needed because errorResponse is reassigned
                                // above. A 200 ack reports the error body of the first response;
                                // a failed ack decodes its own.
                                final ErrorResponse errResponse = errorResponse;
                                // The link is followed with the same invoker, URL, acceptsource
                                // and headers, under the first response's requestID; each ack
                                // response it delivers runs the inner callback.
                                ResponseLinkHandler.getInstance().responseWithApiClient(apiInvoker, apiUrl, acceptsource, headerParams, multipleAcksExpected, responseLink, response.requestID, new ApiInvoker.ApiResponseCallback() {
                                    @Override
                                    @SneakyThrows
                                    public void onResponse(ApiInvoker.ApiResponse ackresponse) {
                                        // Ack 200 is decoded as TrackerFoundResponse and reported
                                        // with status 0; any other ack status is reported with a
                                        // null result, that status, and the ack's own error body
                                        // decoded, or null if absent.
                                        if (ackresponse.status == 200) 
                                        {
                                            try 
                                            {
                                                TrackerFoundResponse sampleApiResponse = (TrackerFoundResponse) ApiInvoker.deserialize(ackresponse.response, "", TrackerFoundResponse.class);
                                                if (trackerFoundResponseCallback != null)
                                                    trackerFoundResponseCallback.onAckReceived(sampleApiResponse, 0, ackresponse.requestID, errResponse);
                                            } catch (ApiException exception) {
                                                throw exception;
                                            }
                                        } else {
                                            if (trackerFoundResponseCallback != null)
                                                trackerFoundResponseCallback.onAckReceived(null, ackresponse.status, ackresponse.requestID, ackresponse.errResponse != null ? (ErrorResponse) ApiInvoker.deserialize(ackresponse.errResponse, "ErrorResponse", ErrorResponse.class) : null);
                                        }
                                    }
                                });
                            } catch (ApiException exception) {
                                throw exception;
                            }
                        } else if (response.status == 200) {
                            try {
                                // A plain 200 carries the found result directly, so it is decoded
                                // now and sentCallback is skipped; the caller hears only through
                                // trackerFoundResponseCallback.
                                TrackerFoundResponse sampleApiResponse = (TrackerFoundResponse) ApiInvoker.deserialize(response.response, "", TrackerFoundResponse.class);
                                if (trackerFoundResponseCallback != null)
                                    trackerFoundResponseCallback.onAckReceived(sampleApiResponse, 0, response.requestID, errorResponse);
                            } catch (ApiException exception) {
                                throw exception;
                            }
                        }
                    } else {
                        // Failure statuses go to sentCallback as is; no ack callback runs.
                        if (sentCallback != null)
                            sentCallback.onRequestSent(response.status, response.requestID, errorResponse);
                    }
                }
            });
        } catch (ApiException exception) {
            throw exception;
        }
    }

    public int setProximityConfig(String tenantId, String siteId, String meshId, String deviceId, String csrmeshApplicationCode, String meshType, Integer repeats, TrackerSetProximityConfigRequest body, final com.calterex.internal.mesh.client.api.model.RequestSentCallback sentCallback) throws ApiException {
        ApiInvoker apiInvoker = ApiInvoker.getInstance();
        String apiUrl = Config.getCNCServerUrl();
        String path = "/tenants/{tenant_id}/sites/{site_id}/meshes/{mesh_id}/devices/{device_id}/models/tracker/messages/set_proximity_config".replaceAll("\\{format\\}", "json");
        path = path.replaceAll("\\{" + "tenant_id" + "\\}", apiInvoker.escapeString(tenantId.toString()));
        path = path.replaceAll("\\{" + "site_id" + "\\}", apiInvoker.escapeString(siteId.toString()));
        path = path.replaceAll("\\{" + "mesh_id" + "\\}", apiInvoker.escapeString(meshId.toString()));
        path = path.replaceAll("\\{" + "device_id" + "\\}", apiInvoker.escapeString(deviceId.toString()));

        // Query routine
        Map<String, String> queryParams = new HashMap<String, String>();
        Map<String, String> headerParams = new HashMap<String, String>();
        if (!"null".equals(String.valueOf(meshType)) && meshType != null) {
            queryParams.put("mesh_type", meshType.toString());
        }
        if (!"null".equals(String.valueOf(repeats)) && repeats != null) {
            queryParams.put("repeats", repeats.toString());
        }
        headerParams.put("CsrmeshApplicationCode", csrmeshApplicationCode);
        headerParams.put("Accept", String.format("{mediaType=%s}", "application/vnd.csrmesh.vd08r16+json").replaceAll("mediaType=", "").replaceAll("\\{", "").replaceAll("\\}", ""));

        // The media type doubles as the content type of the POST body.
        String acceptsource = String.format("{mediaType=%s}", "application/vnd.csrmesh.vd08r16+json").replaceAll("mediaType=", "").replaceAll("\\{", "").replaceAll("\\}", "");

        try {
            return apiInvoker.invokeAPI(apiUrl, path, "POST", queryParams, body, headerParams, acceptsource, new ApiInvoker.ApiResponseCallback() {
                @Override
                @SneakyThrows
                public void onResponse(ApiInvoker.ApiResponse response) {
                    // Decoded first so either branch can report the error body; null when absent.
                    ErrorResponse errorResponse = null;
                    if (response.errResponse != null) {
                        errorResponse = (ErrorResponse) ApiInvoker.deserialize(response.errResponse, "ErrorResponse", ErrorResponse.class);
                    }
                    // 200 and 202 both report status 0, since no link is followed; other statuses
                    // are passed on unchanged.
                    if ((response.status == 200) || (response.status == 202)) {
                        if (sentCallback != null)
                            sentCallback.onRequestSent(0, response.requestID, errorResponse);
                    } else {
                        if (sentCallback != null)
                            sentCallback.onRequestSent(response.status, response.requestID, errorResponse);
                    }
                }
            });
        } catch (ApiException exception) {
            throw exception;
        }
    }
}
