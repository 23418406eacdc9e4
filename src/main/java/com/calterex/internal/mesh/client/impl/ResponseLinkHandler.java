package com.calterex.internal.mesh.client.impl;

import android.os.Handler;
import android.os.Looper;

import com.calterex.internal.mesh.client.api.common.Config;
import com.calterex.internal.mesh.client.api.model.ResponseLink;
import com.fasterxml.jackson.databind.JsonNode;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * Follows the response link of an accepted (202) request: it polls the link's status URL until the
 * reply is no longer Pending. The first poll waits Config.getMinWaitingTimeAckResponse() seconds,
 * later ones Config.getRetryInterval() milliseconds, and at most Config.getMaxRetryAttempts() polls
 * are made. Every reply that goes to the callback carries the id of the request the link answers.
 */
public class ResponseLinkHandler {

    private static final ResponseLinkHandler instance = new ResponseLinkHandler();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static ResponseLinkHandler getInstance() {
        return instance;
    }

    /**
     * The last reply always goes to the callback. When multiple acks are expected, each Pending
     * reply goes too, since it carries the acks gathered so far. A relative status URL is taken
     * relative to basePath.
     */
    public void responseWithApiClient(ApiInvoker apiInvoker, String basePath, String contentType, Map<String, String> headers,
                                      Boolean multiple, ResponseLink responseLink, Integer requestId, ApiInvoker.ApiResponseCallback callback) {
        poll(apiInvoker, basePath, contentType, headers, multiple, responseLink.getStatusUrl(), 1,
                Config.getMinWaitingTimeAckResponse() * 1000L, requestId, callback);
    }

    private void poll(ApiInvoker apiInvoker, String basePath, String contentType, Map<String, String> headers, Boolean multiple,
                      String statusUrl, int attempt, long delay, Integer requestId, ApiInvoker.ApiResponseCallback callback) {
        handler.postDelayed(() -> {
            try {
                String url = new URL(new URL(basePath), statusUrl).toString();
                apiInvoker.invokeAPI("", url, "GET", new HashMap<String, String>(), null, headers, contentType, reply -> {
                    reply.requestID = requestId;
                    String nextUrl = statusUrl;
                    boolean pending = false;
                    if (reply.status == 200) {
                        try {
                            JsonNode tree = JsonUtil.getJsonMapper().readTree(reply.response);
                            pending = "Pending".equals(tree.path("status").asText());
                            nextUrl = tree.path("status_url").asText(statusUrl);
                        } catch (Exception e) {
                            CSRLog.d("ResponseLinkHandler", "Unreadable reply: " + e.getMessage());
                        }
                    }
                    boolean again = pending && attempt < Config.getMaxRetryAttempts();
                    if (!again || multiple) {
                        callback.onResponse(reply);
                    }
                    if (again) {
                        poll(apiInvoker, basePath, contentType, headers, multiple, nextUrl, attempt + 1,
                                Config.getRetryInterval(), requestId, callback);
                    }
                });
            } catch (Exception e) {
                CSRLog.d("ResponseLinkHandler", "Status request failed: " + e.getMessage());
                ApiInvoker.ApiResponse failure = new ApiInvoker.ApiResponse();
                failure.status = 500;
                failure.requestID = requestId;
                callback.onResponse(failure);
            }
        }, delay);
    }
}
