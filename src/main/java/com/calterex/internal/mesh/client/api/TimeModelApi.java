/*
 * Sends get_state and set_state messages for one device's time model to the server URL from
 * Config, via the ApiInvoker singleton, and reports results through two caller-supplied callbacks.
 * Each method fills the tenant, site, mesh and device segments of a fixed path, adds optional
 * mesh_type, multiple and repeats query values and two headers, then gives invokeAPI an anonymous
 * response callback. That callback decodes any error body and reports the send outcome to
 * RequestSentCallback. It then either decodes a TimeStateResponse straight away on 200 or, on 202,
 * hands a ResponseLink to the ResponseLinkHandler singleton, whose ack responses reach
 * TimeStateResponseCallback. The two methods differ in verb, body and the content type they pass
 * on.
 */
package com.calterex.internal.mesh.client.api;

import com.calterex.internal.mesh.client.api.common.Config;
import com.calterex.internal.mesh.client.api.model.ErrorResponse;
import com.calterex.internal.mesh.client.api.model.RequestSentCallback;
import com.calterex.internal.mesh.client.api.model.ResponseLink;
import com.calterex.internal.mesh.client.api.model.TimeSetStateRequest;
import com.calterex.internal.mesh.client.api.model.TimeStateResponse;
import com.calterex.internal.mesh.client.api.model.TimeStateResponseCallback;
import com.calterex.internal.mesh.client.impl.ApiInvoker;
import com.calterex.internal.mesh.client.impl.ResponseLinkHandler;

import java.util.HashMap;
import java.util.Map;

import lombok.SneakyThrows;

/**
 * Has no fields; each call looks up the ApiInvoker and ResponseLinkHandler singletons and the
 * server URL at call time, and all per-request state lives in locals captured by the anonymous
 * callbacks.
 */
public class TimeModelApi {

    /**
     * Sends a bodiless GET and returns invokeAPI's int result; the state itself is reported only
     * through the callbacks. tenantId, siteId, meshId and deviceId must be non-null, because
     * toString() on null throws NullPointerException before any request is made. Either callback
     * may be null, since every call on them is guarded.
     */
    @SneakyThrows
    public int getState(String tenantId, String siteId, String meshId, String deviceId, String csrmeshApplicationCode, String meshType, Integer multiple, Integer repeats, final com.calterex.internal.mesh.client.api.model.RequestSentCallback sentCallback, final TimeStateResponseCallback timeStateResponseCallback) {
        ApiInvoker apiInvoker = ApiInvoker.getInstance();
        String apiUrl = Config.getCNCServerUrl();
        String path = "/tenants/{tenant_id}/sites/{site_id}/meshes/{mesh_id}/devices/{device_id}/models/time/messages/get_state".replaceAll("\\{format\\}", "json");
        // Each {name} token is replaced with the escapeString form of its id; with deviceId "d7",
        // and if escapeString leaves it as is, the path ends in
        // /devices/d7/models/time/messages/get_state.
        path = path.replaceAll("\\{" + "tenant_id" + "\\}", apiInvoker.escapeString(tenantId.toString()));
        path = path.replaceAll("\\{" + "site_id" + "\\}", apiInvoker.escapeString(siteId.toString()));
        path = path.replaceAll("\\{" + "mesh_id" + "\\}", apiInvoker.escapeString(meshId.toString()));
        path = path.replaceAll("\\{" + "device_id" + "\\}", apiInvoker.escapeString(deviceId.toString()));

        // Query routine
        Map<String, String> queryParams = new HashMap<String, String>();
        Map<String, String> headerParams = new HashMap<String, String>();
        // String.valueOf(null) gives "null", so the first test already skips a null value; it also
        // skips a meshType whose text is literally "null". Example: meshType "null" sends no
        // mesh_type, while "abc" sends mesh_type=abc.
        if (!"null".equals(String.valueOf(meshType)) && meshType != null) {
            queryParams.put("mesh_type", meshType.toString());
        }
        // Integers go out as decimal text: multiple 3 becomes multiple=3, and null leaves the key
        // out.
        if (!"null".equals(String.valueOf(multiple)) && multiple != null) {
            queryParams.put("multiple", multiple.toString());
        }
        if (!"null".equals(String.valueOf(repeats)) && repeats != null) {
            queryParams.put("repeats", repeats.toString());
        }
        // Put unconditionally, so a null application code is stored in the header map as a null
        // value.
        headerParams.put("CsrmeshApplicationCode", csrmeshApplicationCode);
        // The format-then-strip chain leaves the bare media type:
        // "{mediaType=application/vnd.csrmesh.vd08r16+json}" loses "mediaType=", "{" and "}",
        // giving "application/vnd.csrmesh.vd08r16+json".
        headerParams.put("Accept", String.format("{mediaType=%s}", "application/vnd.csrmesh.vd08r16+json").replaceAll("mediaType=", "").replaceAll("\\{", "").replaceAll("\\}", ""));
        // An empty string is passed as content type here and to the link follow-up, since this GET
        // carries no body; setState passes the media type in both places.
        String contentType = "";

        // ack and ackSet look only at an "ack" entry in queryParams; when such an entry exists and
        // is not "true", a 200 or 202 is reported to sentCallback alone and no response body is
        // decoded.
        boolean ack = queryParams.get("ack") != null && queryParams.get("ack").equals("true");
        boolean ackSet = queryParams.get("ack") != null;
        // True only when more than one ack is asked for: multiple 3 gives true, while 1, 0 or null
        // give false; it goes to ResponseLinkHandler with the link.
        Boolean multipleAcksExpected = multiple!=null && multiple>1;

        // getState declares no throws clause; @SneakyThrows lets ApiException pass.
        // This catch passes it on unchanged.
        try {
            // All result handling sits in the anonymous callback, which captures apiUrl,
            // headerParams and the ack flags; Java requires these to be effectively final, so
            // reassigning them after this point would not compile.
            return apiInvoker.invokeAPI(apiUrl, path, "GET", queryParams, null, headerParams, contentType, new ApiInvoker.ApiResponseCallback() {
                // @SneakyThrows on onResponse lets checked exceptions from deserialize, such as
                // ApiException, leave the callback without a throws clause.
                @Override
                @SneakyThrows
                public void onResponse(ApiInvoker.ApiResponse response) {
                    // The error body is decoded before the status is checked so that every branch,
                    // success or failure, can pass it on; it stays null when the response has
                    // none.
                    ErrorResponse errorResponse = null;
                    if (response.errResponse != null) {
                        errorResponse = (ErrorResponse) ApiInvoker.deserialize(response.errResponse, "ErrorResponse", ErrorResponse.class);
                    }
                    // Only 200 and 202 count as success; any other status, such as 404, skips
                    // decoding of the body and goes straight to sentCallback with that status.
                    if ((response.status == 200) || (response.status == 202)) {
                        if (ackSet && (!ack)) {
                            if (sentCallback != null
                                    )
                                sentCallback.onRequestSent(0, response.requestID, errorResponse);
                        }
                        // AcceptedResponse
                        else if (response.status == 202) {
                            // On 202 the caller hears of the send with status 0 first; the body is
                            // then read as a ResponseLink, and the state arrives only through the
                            // follow-up below.
                            if (sentCallback != null
                                    )
                                sentCallback.onRequestSent(0, response.requestID, errorResponse);
                            try {
                                ResponseLink responseLink = (ResponseLink) ApiInvoker.deserialize(response.response, "", ResponseLink.class);
                                // errorResponse is reassigned above, so the inner callback needs
                                // this final copy to capture it. A 200 ack reports the error body
                                // of the first response; a failed ack decodes its own.
                                final ErrorResponse errResponse = errorResponse;
                                // ResponseLinkHandler follows the link with the same invoker, URL
                                // and headers and the original requestID; each ack response it
                                // delivers runs the inner callback.
                                ResponseLinkHandler.getInstance().responseWithApiClient(apiInvoker, apiUrl, "", headerParams, multipleAcksExpected, responseLink, response.requestID, new ApiInvoker.ApiResponseCallback() {
                                    @Override
                                    @SneakyThrows
                                    public void onResponse(ApiInvoker.ApiResponse ackresponse) {
                                        // Ack status 200 is decoded as a TimeStateResponse and
                                        // reported with status 0; any other ack status is reported
                                        // with a null state, that status and the ack's own decoded
                                        // error body, or null if it has none.
                                        if (ackresponse.status == 200) 
                                        {
                                            try 
                                            {
                                                TimeStateResponse sampleApiResponse = (TimeStateResponse) ApiInvoker.deserialize(ackresponse.response, "", TimeStateResponse.class);
                                                if (timeStateResponseCallback != null)
                                                    timeStateResponseCallback.onAckReceived(sampleApiResponse, 0, ackresponse.requestID, errResponse);
                                            } catch (ApiException exception) {
                                                throw exception;
                                            }
                                        } else {
                                            if (timeStateResponseCallback != null)
                                                timeStateResponseCallback.onAckReceived(null, ackresponse.status, ackresponse.requestID, ackresponse.errResponse != null ? (ErrorResponse) ApiInvoker.deserialize(ackresponse.errResponse, "ErrorResponse", ErrorResponse.class) : null);
                                        }
                                    }
                                });
                            } catch (ApiException exception) {
                                throw exception;
                            }
                        } else if (response.status == 200) {
                            try {
                                // A plain 200 carries the state in its body, so it is decoded at
                                // once and sentCallback is not called; the caller hears only
                                // through the ack callback, with status 0.
                                TimeStateResponse sampleApiResponse = (TimeStateResponse) ApiInvoker.deserialize(response.response, "", TimeStateResponse.class);
                                if (timeStateResponseCallback != null)
                                    timeStateResponseCallback.onAckReceived(sampleApiResponse, 0, response.requestID, errorResponse);
                            } catch (ApiException exception) {
                                throw exception;
                            }
                        }
                    } else {
                        // Failures pass the real HTTP status, where success paths pass 0, and no
                        // ack callback runs.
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
     * Sends a POST carrying body and returns invokeAPI's int result; response handling matches
     * getState except that the media type, not an empty string, is passed as content type and to
     * the link follow-up. The four ids must be non-null for the same reason.
     */
    @SneakyThrows
    public int setState(String tenantId, String siteId, String meshId, String deviceId, String csrmeshApplicationCode, String meshType, Integer multiple, Integer repeats, TimeSetStateRequest body, final com.calterex.internal.mesh.client.api.model.RequestSentCallback sentCallback, final TimeStateResponseCallback timeStateResponseCallback) {
        ApiInvoker apiInvoker = ApiInvoker.getInstance();
        String apiUrl = Config.getCNCServerUrl();
        String path = "/tenants/{tenant_id}/sites/{site_id}/meshes/{mesh_id}/devices/{device_id}/models/time/messages/set_state".replaceAll("\\{format\\}", "json");
        path = path.replaceAll("\\{" + "tenant_id" + "\\}", apiInvoker.escapeString(tenantId.toString()));
        path = path.replaceAll("\\{" + "site_id" + "\\}", apiInvoker.escapeString(siteId.toString()));
        path = path.replaceAll("\\{" + "mesh_id" + "\\}", apiInvoker.escapeString(meshId.toString()));
        path = path.replaceAll("\\{" + "device_id" + "\\}", apiInvoker.escapeString(deviceId.toString()));

        // Query routine
        Map<String, String> queryParams = new HashMap<String, String>();
        Map<String, String> headerParams = new HashMap<String, String>();
        // Optional values follow the same rule: null, or a meshType of "null", leaves the key out
        // of the query.
        if (!"null".equals(String.valueOf(meshType)) && meshType != null) {
            queryParams.put("mesh_type", meshType.toString());
        }
        if (!"null".equals(String.valueOf(multiple)) && multiple != null) {
            queryParams.put("multiple", multiple.toString());
        }
        if (!"null".equals(String.valueOf(repeats)) && repeats != null) {
            queryParams.put("repeats", repeats.toString());
        }
        headerParams.put("CsrmeshApplicationCode", csrmeshApplicationCode);
        headerParams.put("Accept", String.format("{mediaType=%s}", "application/vnd.csrmesh.vd08r16+json").replaceAll("mediaType=", "").replaceAll("\\{", "").replaceAll("\\}", ""));

        // acceptsource holds the same text as the Accept header,
        // "application/vnd.csrmesh.vd08r16+json", and goes to invokeAPI in the slot where getState
        // passes its empty contentType.
        String acceptsource = String.format("{mediaType=%s}", "application/vnd.csrmesh.vd08r16+json").replaceAll("mediaType=", "").replaceAll("\\{", "").replaceAll("\\}", "");
        boolean ack = queryParams.get("ack") != null && queryParams.get("ack").equals("true");
        boolean ackSet = queryParams.get("ack") != null;
        Boolean multipleAcksExpected = multiple!=null && multiple>1;

        try {
            return apiInvoker.invokeAPI(apiUrl, path, "POST", queryParams, body, headerParams, acceptsource, new ApiInvoker.ApiResponseCallback() {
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
                            // sentCallback fires before the ResponseLink is decoded, so the caller
                            // is told of the send even if that decoding then throws.
                            if (sentCallback != null)
                                sentCallback.onRequestSent(0, response.requestID, errorResponse);
                            try {
                                ResponseLink responseLink = (ResponseLink) ApiInvoker.deserialize(response.response, "", ResponseLink.class);
                                final ErrorResponse errResponse = errorResponse;
                                // The follow-up gets acceptsource and the same header map built
                                // above; errResponse carries the first response's error body into
                                // the inner callback.
                                ResponseLinkHandler.getInstance().responseWithApiClient(apiInvoker, apiUrl, acceptsource, headerParams, multipleAcksExpected, responseLink, response.requestID, new ApiInvoker.ApiResponseCallback() {
                                    @Override
                                    @SneakyThrows
                                    public void onResponse(ApiInvoker.ApiResponse ackresponse) {
                                        if (ackresponse.status == 200) 
                                        {
                                            try 
                                            {
                                                TimeStateResponse sampleApiResponse = (TimeStateResponse) ApiInvoker.deserialize(ackresponse.response, "", TimeStateResponse.class);
                                                if (timeStateResponseCallback != null)
                                                    timeStateResponseCallback.onAckReceived(sampleApiResponse, 0, ackresponse.requestID, errResponse);
                                            } catch (ApiException exception) {
                                                throw exception;
                                            }
                                        } else {
                                            // A failed ack is reported with a null state and its
                                            // own status and error body.
                                            if (timeStateResponseCallback != null)
                                                timeStateResponseCallback.onAckReceived(null, ackresponse.status, ackresponse.requestID, ackresponse.errResponse != null ? (ErrorResponse) ApiInvoker.deserialize(ackresponse.errResponse, "ErrorResponse", ErrorResponse.class) : null);
                                        }
                                    }
                                });
                            } catch (ApiException exception) {
                                throw exception;
                            }
                        } else if (response.status == 200) {
                            try {
                                // A plain 200 is decoded at once and reported with status 0 and
                                // the first response's error body, if any, without calling
                                // sentCallback.
                                TimeStateResponse sampleApiResponse = (TimeStateResponse) ApiInvoker.deserialize(response.response, "", TimeStateResponse.class);
                                if (timeStateResponseCallback != null)
                                    timeStateResponseCallback.onAckReceived(sampleApiResponse, 0, response.requestID, errorResponse);
                            } catch (ApiException exception) {
                                throw exception;
                            }
                        }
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
