/*
 * Sends REST calls from the mesh client through Android AsyncTask workers and turns their JSON
 * replies into model objects. invokeAPI either builds a plain URL or, when Config selects the
 * gateway channel, wraps method, URL, headers and body into an encrypted envelope. That envelope
 * is posted to a per-device secure message path, and the reply's sequence number is checked and
 * its body decrypted before the caller's callback sees it. invokeAPIauth sends with no wrapping.
 * Both methods take an id from a static counter, hold it in a static pending set until the reply
 * arrives, and return the id at once. Session keys, IVs and both sequence counters live in
 * MeshSecurityApiImpl's session data, which this class reads and advances.
 */
package com.calterex.internal.mesh.client.impl;

import android.os.AsyncTask;
import android.util.Base64;

import com.calterex.internal.mesh.client.api.ApiException;
import com.calterex.internal.mesh.client.api.common.Config;
import com.calterex.internal.mesh.client.api.common.EncryptionUtils;
import com.calterex.internal.mesh.client.api.model.ActionGetActionAck;
import com.calterex.internal.mesh.client.api.model.ActionGetActionAckResponse;
import com.calterex.internal.mesh.client.api.model.ActionSetActionRequest;
import com.calterex.internal.mesh.client.api.model.CreateFileRequest;
import com.calterex.internal.mesh.client.api.model.DecryptedBody;
import com.calterex.internal.mesh.client.api.model.EncryptedBody;
import com.calterex.internal.mesh.client.api.model.ErrorInfo;
import com.calterex.internal.mesh.client.api.model.ErrorResponse;
import com.calterex.internal.mesh.client.api.model.GetFileResponse;
import com.calterex.internal.mesh.client.api.model.SecureMessageRequest;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.type.CollectionType;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public class ApiInvoker {
    /**
     * Shared instance returned by getInstance; default headers belong to it, while the request
     * counter and pending set are static.
     */
    private static ApiInvoker instance = new ApiInvoker();
    /**
     * Added to every plain-channel and invokeAPIauth call unless the caller's headers already hold
     * the same key; gateway calls do not read them.
     */
    private Map<String, String> defaultHeaders = new HashMap<String, String>();
    private static Integer initialRequestCounter = 0;
    /**
     * Starts at 0, and nextRequestId pre-increments it, so the first id handed out is 1.
     */
    private static Integer requestCounter = initialRequestCounter;
    /**
     * Ids of requests that were sent but not yet answered; requestQueueSize reports its size.
     */
    private static Set<Integer> pendingRequests = new HashSet<Integer>();

    private boolean ignoreSSL = false;

    /**
     * Takes the next id and marks it pending; both invoke methods call this just before executing
     * the task, and their response callbacks remove the id again.
     */
    private static Integer trackNewRequest() {
        Integer requestId = nextRequestId();
        pendingRequests.add(requestId);

        return requestId;
    }
    private static void untrackRequest(Integer requestId) {
        pendingRequests.remove(requestId);
    }
    /**
     * The argument is not read; the answer depends only on Config's channel at the moment of the
     * call, so the response-side check reflects the channel when the reply arrives.
     */
    private static boolean isGatewayChannel(String resourcePath) {
        return Config.Channel.CHANNEL_GATEWAY == Config.getChannel();
    }

    /**
     * Chooses the parse by responseClass and myClass in this order: "List" gives a list of
     * myClass, then String, GetFileResponse, ActionGetActionAckResponse, and otherwise plain
     * Jackson mapping. When a branch does not replace it, the json text itself is returned, for
     * example null or too-short input for String or GetFileResponse. Any IOException from Jackson
     * becomes an ApiException with status 500.
     */
    public static Object deserialize(String json, String responseClass, Class myClass) throws ApiException {
        try {
            Object responseObject = json;
            if("List".equals(responseClass)) {
                CollectionType typeInfo = JsonUtil.getJsonMapper().getTypeFactory()
                        .constructCollectionType(List.class, myClass);
                responseObject = JsonUtil.getJsonMapper().readValue(json, typeInfo);
            }
            else if(String.class.equals(myClass)) {
                // Removes one pair of surrounding quotes: the four-character text "ok" in quotes
                // becomes ok, while a single quote character of length 1 is left as is.
                if(json != null && json.startsWith("\"") && json.endsWith("\"") && json.length() > 1)
                    responseObject = json.substring(1, json.length() - 1);
            } else if(GetFileResponse.class.equals(myClass)) {
                // A body of two or more characters becomes a stream: on the gateway channel the
                // text is Base64 and is decoded to raw bytes, otherwise its UTF-8 bytes are used
                // directly.
                if(json != null && json.length() > 1) {
                    GetFileResponse getFileResponse = new GetFileResponse();

                    ByteArrayInputStream contentStream = isGatewayChannel(null) ? new ByteArrayInputStream(Base64.decode(json, 0))
                            : new ByteArrayInputStream(json.getBytes(StandardCharsets.UTF_8));
                    getFileResponse.setContent(contentStream);
                    responseObject = getFileResponse;
                }
            } else if (ActionGetActionAckResponse.class.equals(myClass)) {
                if(json != null && json.length() > 0) {
                    responseObject = (ActionGetActionAckResponse) (JsonUtil.getJsonMapper().readValue(json, myClass));
                    List<ActionGetActionAck> actionGetActionAckList = ((ActionGetActionAckResponse) responseObject).getSetAction();
                    // Each action is mapped to the model class named by its model and message names
                    if(actionGetActionAckList != null && actionGetActionAckList.size() > 0) {
                        for(ActionGetActionAck actionGetActionAck : actionGetActionAckList) {
                            // Jackson leaves each action as a generic map; the cast expects a
                            // HashMap.
                            HashMap<String, Object> actionGetActionAckDetailsMap = (HashMap<String, Object>)actionGetActionAck.getAction();
                            if(actionGetActionAckDetailsMap == null) {
                                continue;
                            }
                            // The target class name comes from ModelMetaInfo using the modelname
                            // and messagename entries; an empty name leaves the map in place.
                            String getActionAckClsName = ModelMetaInfo.getClassName((String)actionGetActionAckDetailsMap.get("modelname"), (String)actionGetActionAckDetailsMap.get("messagename"));

                            if(!getActionAckClsName.isEmpty()) {
                                try {
                                    Class<?> actionObjCls = Class.forName("com.calterex.internal.mesh.client.api.model." + getActionAckClsName);
                                    // The map is written back to JSON text and fed through
                                    // deserialize again, so the model class gets normal Jackson
                                    // mapping; passing "" as responseClass keeps the list branch
                                    // from being taken.
                                    Object actionObj = ApiInvoker.deserialize(new JSONObject(actionGetActionAckDetailsMap).toString(), "", actionObjCls);
                                    if(actionObj != null) {
                                        actionGetActionAck.setAction(actionObj);
                                    }
                                } catch (ClassNotFoundException e) {
                                    // An unknown class is only logged; that action stays a map and
                                    // the loop goes on with the rest.
                                    CSRLog.v("APIInvoke", "deserialize ActionGetActionAckResponse exception case: " + e);
                                }
                            }
                        }
                    }
                }
            } else {
                responseObject = JsonUtil.getJsonMapper().readValue(json, myClass);
            }
            return responseObject;
        } catch (IOException e) {
            throw new ApiException(500, e.getMessage());
        }
    }

    /**
     * Returns null for null input without using a mapper. ActionSetActionRequest is written with
     * the default mapper, every other type with the getIgnoranceSerializerJsonMapper one, and any
     * failure becomes ApiException 500.
     */
    public static String serialize(Object obj) throws ApiException {
        String serializedString = null;
        Object jsonMapper = null;

        try {
            if (obj != null) {
                if(obj instanceof ActionSetActionRequest) {
                    jsonMapper = JsonUtil.getJsonMapper();
                } else {
                    jsonMapper = JsonUtil.getIgnoranceSerializerJsonMapper();
                }

                serializedString = ((ObjectMapper)jsonMapper).writeValueAsString(obj);
            }
        } catch (Exception e) {
            throw new ApiException(500, e.getMessage());
        }

        return serializedString;
    }

    public static ApiInvoker getInstance() {
        return instance;
    }

    public void addDefaultHeader(String key, String value) {
        defaultHeaders.put(key, value);
    }
    /**
     * Passes the text through unchanged, so query keys, values and gateway header entries are sent
     * exactly as given.
     */
    public String escapeString(String str) {
        return str;
    }

    /**
     * Returns the request id at once and delivers the reply later through callback; task setup
     * failures become ApiException 500. queryParams and headers must be non-null, since both
     * branches read their keySet.
     */
    public int invokeAPI(String basePath, String resourcePath, String method,
                         Map<String, String> queryParams, Object body,
                         Map<String, String> headers, String contentType,
                         ApiResponseCallback callback) throws ApiException {

        CSRLog.d("APIInvoke", "---------------------------- invokeAPI --------------------------");
        // PATCH requests are sent as POST with the method given in the query parameters.
        if(method.equalsIgnoreCase("PATCH")) {
            // Writes into the caller's own map, so the caller sees the _method entry afterwards.
            queryParams.put("_method", "PATCH");
            method = "POST";
        }

        // build the URL
        StringBuilder b = new StringBuilder();
        String queryValue;
        // Pairs are joined in the map's iteration order and null values are skipped: a=1, b=null,
        // c=2 gives ?a=1&c=2 (order depending on the map).
        for (String key : queryParams.keySet()) {
          queryValue = queryParams.get(key);
          if (queryValue !=null) {
            if (b.toString().length() == 0)
              b.append("?");
            else
              b.append("&");
            b.append(escapeString(key)).append("=").append(escapeString(queryValue));
          }
        }

        String finalURL;
        Map<String, String> finalHeaders;
        String finalContentType = contentType;
        Object finalBody = body;
        String finalMethod = method;

        // Gateway
        if(isGatewayChannel(resourcePath))
        {

            // When not authenticated nothing is sent: a made-up 401 response with a serialized
            // ErrorResponse goes to the callback on the calling thread, and -1 is returned without
            // tracking any id.
            if(MeshSecurityApiImpl.getInstance().getSessionData().getAuthenticated() == false){

                ApiResponse enResp = new ApiResponse();

                ErrorResponse errResp = new ErrorResponse();

                ErrorInfo err = new ErrorInfo();

                err.setErrorCode(Integer.toString(401));

                err.setMessage("Not authenticated");

                errResp.setStatusCode(401);

                List<ErrorInfo> errList = new ArrayList<ErrorInfo>();

                errList.add(err);

                errResp.setErrors(errList);

                enResp.status = 401;

                enResp.requestID = -1;

                enResp.errResponse = serialize(errResp);

                enResp.response = "Not authenticated";

                callback.onResponse(enResp);

                return enResp.requestID;
            }
            String deviceUUID = MeshSecurityApiImpl.getInstance().getSessionData().getDeviceUUID();

            // The envelope replaces the caller's body as what goes over the wire; its sequence
            // number and body are filled in below once the inner payload is encrypted.
            SecureMessageRequest secReq = new SecureMessageRequest();
            finalBody = secReq;

            EncryptedBody encBody = new EncryptedBody();

            // All gateway calls go to one per-device path; the real target travels inside
            // encBody's url.
            finalURL = Config.getBasePathSecureMessage() + "/" + deviceUUID;

            String path = basePath;

            if(!path.isEmpty()) {
                String lastSet = path.substring(path.lastIndexOf("/") + 1);
                encBody.setUrl("/" + lastSet + resourcePath + b.toString());
            } else if(resourcePath != null) {
                String[] tokens = resourcePath.split("/");
                StringBuffer sb = new StringBuffer();
                for(int idx = 5; idx < tokens.length; idx++) {
                    sb.append("/");
                    sb.append(tokens[idx]);
                }
                encBody.setUrl(sb.toString() + b.toString());
                if(path.isEmpty()) {
                    sb = new StringBuffer();
                    for(int idx = 0; idx < 5 ; idx++) {
                        sb.append(tokens[idx]);
                        sb.append("/");
                    }
                    basePath = sb.toString();
                }

            }
            // If content type is octet stream, then content will be inside request.
            if(contentType.equalsIgnoreCase("application/octet-stream")) {
                // Only a CreateFileRequest carries raw content; its stream is read in one call
                // sized by available() and Base64-encoded with no line breaks. Any other body with
                // this content type leaves the inner body unset.
                if(body instanceof CreateFileRequest) {
                    CreateFileRequest createFileRequest = (CreateFileRequest) body;
                    ByteArrayInputStream content = createFileRequest.getContent();
                    int size = content.available();
                    byte[] buffer = new byte[size];
                    content.read(buffer, 0, size);

                    try {
                        encBody.setBody(Base64.encodeToString(buffer, Base64.NO_WRAP));
                    } catch(Exception e) {
                        CSRLog.d("APIInvoke", e.toString());
                    }
                }
            } else {
                encBody.setBody(serialize(body));
            }
            encBody.setMethod(method);

            // Inner headers drop null values, and Content-Type is always set from contentType,
            // replacing any value the caller gave.
            Map<String, String> hdrs = new HashMap<String, String>();
            if(headers != null) {
                for (String key : headers.keySet()) {
                    String hdrValue = headers.get(key);
                    if (hdrValue != null) {
                        hdrs.put(escapeString(key), escapeString(hdrValue));
                    }
                }
            }
            hdrs.put("Content-Type", contentType);
            encBody.setHeader(hdrs);

            CSRLog.d("APIInvoke", "encryptedBody: " + encBody.toString());


            // The client-to-gateway counter is raised and stored before encryption, so stored 7
            // means this envelope is sent and encrypted with 8, and 8 stays stored even if a later
            // step throws.
            SessionData sessionData = MeshSecurityApiImpl.getInstance().getSessionData();
            int seqNoCE = sessionData.getSeqNoCE();

            seqNoCE++;

            sessionData.setSeqNoCE(seqNoCE);

            secReq.setSequenceNumber(sessionData.getSeqNoCE());

            // The inner request is serialized, taken as UTF-8 bytes, encrypted with the CE key,
            // this sequence number and the CE IV, then Base64-encoded with no line breaks.
            secReq.setBody(Base64.encodeToString(EncryptionUtils.encryptData(true, serialize(encBody).getBytes(StandardCharsets.UTF_8), sessionData.getKeyCE(), sessionData.getSeqNoCE(), sessionData.getIvCE()), Base64.NO_WRAP));

            Map<String, String> newHeaders = new HashMap<String, String>();

            for (String key : headers.keySet()) {
                // the headers travel inside the encrypted body
            }

            // The outer request carries no headers of its own and is always posted as JSON with
            // POST, whatever method the caller asked for.
            finalHeaders = newHeaders;
            finalContentType = "application/json";
            finalMethod = "POST";

        } else {

            String urlPrefix;
            if (basePath.isEmpty()) {
                urlPrefix = "";
            } else {
                String lastSet = basePath.substring(basePath.lastIndexOf("/") + 1);
                urlPrefix = "/" + lastSet;
            }

            finalURL = urlPrefix + resourcePath + b.toString();

            // process header params
            Map<String, String> newHeaders = new HashMap<String, String>();
            for (String key : headers.keySet()) {
                newHeaders.put(key, headers.get(key));
            }
            // add default headers if not already included
            for (String key : defaultHeaders.keySet()) {
                if (!headers.containsKey(key)) {
                    newHeaders.put(key, defaultHeaders.get(key));
                }
            }

            finalHeaders = newHeaders;
        }
        // HTTP Request Queue
        Integer requestId;
        try {
            AsyncTask<Object, String, Void> task = new HttpAsyncTask();

            requestId = trackNewRequest();

            // Keeps everything before the last "/"; an empty basePath gives "", so the URL is
            // finalURL alone. On the gateway channel the secure message path is appended to this.
            String finalBasePath = basePath.isEmpty() ? "" : basePath.substring(0, basePath.lastIndexOf("/"));

            String finalFinalURL = finalURL;

            // HttpAsyncTask receives, in this order: base path, full URL, method, content type,
            // headers, body, callback and request id.
            task.execute(finalBasePath,
                    finalBasePath.concat(finalFinalURL),
                    finalMethod,
                    finalContentType,
                    finalHeaders,
                    finalBody,
                    new ApiResponseCallback() {

                @Override
                public void onResponse(ApiResponse ar) {
                    System.out.print("Response received " + ar);
                    // Untracks by the id carried in the response, so the pending set shrinks only
                    // when the task fills requestID.
                    untrackRequest(ar.requestID);

                    // The channel is checked again when the reply arrives; on the gateway channel
                    // the reply is unwrapped before the caller's callback runs.
                    if(isGatewayChannel(finalFinalURL)) {

                        ar = processDecryptedResponse(ar);
                    }

                    callback.onResponse(ar);
                }

                // Handles the reply by transport status: 200 is unwrapped, 419 starts a key
                // exchange, 401 and 403 report an auth failure, and all others are returned
                // unchanged. The expected gateway sequence number is raised and stored first,
                // whatever the status.
                private ApiResponse processDecryptedResponse(ApiResponse ar) {
                    CSRLog.d("APIInvoke", "Decrypted response: " + ar.status);

                    SessionData sessionData = MeshSecurityApiImpl.getInstance().getSessionData();

                    int seqNoGW = sessionData.getSeqNoGW();
                    seqNoGW++;

                    sessionData.setSeqNoGW(seqNoGW);

                    switch(ar.status) {
                        case 200:

                            try {
                                SecureMessageRequest secReq = (SecureMessageRequest) deserialize(ar.response, "", SecureMessageRequest.class);

                                // A window of five either way is allowed: with 10 expected, 13 is
                                // accepted and stored, while 16 or 4 set status 419 and start a
                                // key exchange. In that case the reply goes back undecrypted.
                                if(secReq.getSequenceNumber() != seqNoGW) {
                                    CSRLog.d("APIInvoke", "## Invalid SeqNo ##  expected: " + seqNoGW + " received: " + secReq.getSequenceNumber());

                                    if(secReq.getSequenceNumber() > (seqNoGW + 5)) {
                                        ar.status = 419;
                                    } else if(secReq.getSequenceNumber() < (seqNoGW - 5)){
                                        ar.status = 419;
                                    } else {
                                        sessionData.setSeqNoGW(secReq.getSequenceNumber());
                                    }

                                    // Sequence number out of range: renew the session keys
                                    if(ar.status == 419) {
                                        try {
                                            MeshSecurityApiImpl.getInstance().doKeyExchangeAsync();
                                        } catch(Exception e) {
                                            CSRLog.d("APIInvoke", e.getMessage());
                                        }
                                        return ar;
                                    }
                                }

                                // Passing false decrypts, using the gateway key and IV with the
                                // envelope's own sequence number rather than the expected one.
                                byte[] decrypted = EncryptionUtils.encryptData(false,
                                        Base64.decode(secReq.getBody().getBytes(StandardCharsets.UTF_8), Base64.DEFAULT),
                                        MeshSecurityApiImpl.getInstance().getSessionData().getKeyGW(),
                                        secReq.getSequenceNumber(),
                                        MeshSecurityApiImpl.getInstance().getSessionData().getIvGW());
                                // new String here uses the platform's default charset.
                                String decryptedBody = new String(decrypted);
                                CSRLog.d("APIInvoke", "Len: " + decryptedBody.length() + " " + decryptedBody);

                                // Decrypted Body
                                DecryptedBody body = (DecryptedBody) ApiInvoker.deserialize(decryptedBody, "", DecryptedBody.class);
                                CSRLog.d("APIInvoke", "Decrypted SeqNo [" + secReq.getSequenceNumber() + "] Body: " + body.getBody());

                                // The inner status replaces the transport 200. The 2xx codes
                                // listed send the body to response, and anything else sends it to
                                // errResponse, leaving the other field as it was.
                                ar.status = Integer.parseInt(body.getStatus());

                                switch (ar.status) {
                                    case 200:
                                    case 201:
                                    case 204:
                                    case 202:
                                        ar.response = body.getBody();
                                        break;
                                    default:
                                        ar.errResponse = body.getBody();
                                        break;
                                }
                            } catch (ApiException e) {
                                e.printStackTrace();
                                // A failed parse in this block gives status 500 with no response
                                // body.
                                ar.status = 500;
                                ar.response = null;
                            }
                            break;
                        case 419:
                            CSRLog.d("APIInvoke", "## Session Expired ##");
                            try {
                                MeshSecurityApiImpl.getInstance().doKeyExchangeAsync();
                            } catch(Exception e) {
                                CSRLog.d("APIInvoke", e.getMessage());
                            }
                            return ar;

                        case 401:
                        case 403:
                            CSRLog.d("APIInvoke", "## Authentication Expired ##");
                            // InValid tokens
                            MeshSecurityApiImpl.getInstance().reportAuthFailure();
                            return ar;
                        case 400:
                        case 404:
                            CSRLog.d("APIInvoke", "## Invalid request ##");
                            return ar;
                        default:
                            CSRLog.d("APIInvoke", "## Invalid response ##" + ar.status);
                            return ar;
                    }

                    CSRLog.d("APIInvoke", "Response: " + ar.response + " ErrResponse: " + ar.errResponse + " Status: " + ar.status);
                    return ar;
                }
            }, requestId);

        } catch (Exception e) {
            CSRLog.v("APIInvoke", "Invoke API exception: " + e.getMessage());
            e.printStackTrace();
            throw new ApiException(500, e.getMessage());
        }
        return requestId;
    }

    /**
     * Sends with no gateway check, authentication check or encryption, to basePath plus
     * resourcePath plus query exactly as given. Default headers are merged as on the plain
     * channel, and queryParams is not changed. Returns the id at once, and the callback only
     * untracks it before passing the reply on.
     */
    public int invokeAPIauth(String basePath, String resourcePath, String method,
                         Map<String, String> queryParams, Object body,
                         Map<String, String> headers, String contentType,
                         ApiResponseCallback callback) throws ApiException {
        StringBuilder b = new StringBuilder();
        String queryValue;

        CSRLog.d("APIInvoke", "---------------------------- invokeAPI(auth) --------------------------");
        for (String key : queryParams.keySet()) {
            queryValue = queryParams.get(key);
            if (queryValue !=null) {
                if (b.toString().length() == 0)
                    b.append("?");
                else
                    b.append("&");
                b.append(escapeString(key)).append("=").append(escapeString(queryValue));
            }
        }

        String finalURL = basePath + resourcePath + b.toString();

        // process header params
        Map<String, String> newHeaders = new HashMap<String, String>();
        for (String key : headers.keySet()) {
            newHeaders.put(key, headers.get(key));
        }
        // add default headers if not already included
        for (String key : defaultHeaders.keySet()) {
            if (!headers.containsKey(key)) {
                newHeaders.put(key, defaultHeaders.get(key));
            }
        }

        Map<String, String> finalHeaders = newHeaders;

        // HTTP Request Queue
        Integer requestId;
        try {
            AsyncTask<Object, String, Void> task = new HttpAsyncTask();
            requestId = trackNewRequest();
            // Unlike invokeAPI, the full basePath is passed here with no segment trimmed.
            task.execute(basePath, finalURL, method, contentType, finalHeaders, body, new ApiResponseCallback() {
                @Override
                public void onResponse(ApiResponse ar) {
                    CSRLog.d("APIInvoke", "Response received: " + ar);
                    untrackRequest(ar.requestID);
                    callback.onResponse(ar);
                }
            }, requestId);
        } catch (Exception e) {
            throw new ApiException(500, e.getMessage());
        }
        return requestId;
    }

    public void ignoreSSLCertificates(boolean value) {
        this.ignoreSSL = value;
    }

    /**
     * Counts ids sent but not yet answered across all calls, since the set is static.
     */
    public Integer requestQueueSize() {
        return pendingRequests.size();
    }

    private static Integer nextRequestId() {
        return ++requestCounter;
    }

    /**
     * status holds the transport code, or after unwrapping the inner one. response holds a success
     * body, errResponse an error body, and requestID the tracked id, or -1 for the unauthenticated
     * gateway case.
     */
    public static class ApiResponse {
        public Integer status;
        public String response;
        public String errResponse;
        public Integer requestID;
    }

    /**
     * Called once per reply; for an unauthenticated gateway call it runs at once on the calling
     * thread, otherwise from the task's response path.
     */
    public interface ApiResponseCallback {
        public void onResponse(ApiResponse ar);
    }
}
