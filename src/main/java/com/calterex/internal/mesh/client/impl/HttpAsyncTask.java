/*
 * Runs one HTTP exchange with HttpURLConnection on the AsyncTask background thread and then hands
 * an ApiInvoker.ApiResponse to the caller's callback from onPostExecute. doInBackground unpacks
 * the positional parameters, writes the body and reads the normal or the error stream depending on
 * the status. It fills the apiResponse field, which onPostExecute then only reads, so the two
 * phases communicate through that field. Any exception during the exchange is turned into a
 * status-500 reply that carries a serialized ErrorResponse.
 */
package com.calterex.internal.mesh.client.impl;

import android.os.AsyncTask;

import com.calterex.internal.mesh.client.api.model.CreateFileRequest;
import com.calterex.internal.mesh.client.api.model.ErrorInfo;
import com.calterex.internal.mesh.client.api.model.ErrorResponse;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Sends one HTTP request off the main thread and hands the reply to the callback on the main
 * thread. The parameters are those of ApiInvoker: base path, URL, method, content type, headers,
 * body, callback and request id. A 2xx body goes into response, any other into errResponse; when
 * no reply comes at all the status is 500 with an ErrorResponse saying why.
 */
public class HttpAsyncTask extends AsyncTask<Object, String, Void> {

    /**
     * Assigned in doInBackground and read in onPostExecute, which AsyncTask runs afterwards, so it
     * is set before it is used.
     */
    private ApiInvoker.ApiResponseCallback callback;
    /**
     * Filled on the background thread and read once on the main thread, so each task instance
     * carries exactly one request.
     */
    private final ApiInvoker.ApiResponse apiResponse = new ApiInvoker.ApiResponse();

    @Override
    @SuppressWarnings("unchecked")
    protected Void doInBackground(Object... params) {
        String url = (String) params[1];
        String method = (String) params[2];
        String contentType = (String) params[3];
        Map<String, String> headers = (Map<String, String>) params[4];
        Object body = params[5];
        // These casts run before the try, so a parameter of the wrong type throws out of
        // doInBackground instead of becoming a 500 reply.
        callback = (ApiInvoker.ApiResponseCallback) params[6];
        apiResponse.requestID = (Integer) params[7];

        CSRLog.d("HttpAsyncTask", method + " " + url);
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod(method);
            for (Map.Entry<String, String> header : headers.entrySet()) {
                // A header whose value is null is not sent at all.
                if (header.getValue() != null) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            if (body != null) {
                byte[] payload;
                // A CreateFileRequest sends the raw bytes of its content stream, so a file keeps
                // its binary form. Every other body is serialized to JSON and encoded as UTF-8.
                if (body instanceof CreateFileRequest) {
                    payload = readAll(((CreateFileRequest) body).getContent());
                } else {
                    payload = ApiInvoker.serialize(body).getBytes(StandardCharsets.UTF_8);
                }
                // Set after the caller's headers, so it replaces any Content-Type given in
                // headers. It is set only when a body is sent.
                connection.setRequestProperty("Content-Type", contentType);
                connection.setDoOutput(true);
                // try-with-resources closes the stream, which completes the request body before
                // getResponseCode is called.
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(payload);
                }
            }
            apiResponse.status = connection.getResponseCode();
            // Only 200 through 299 count as success. For example, a 204 is read from the input
            // stream and a 404 from the error stream.
            boolean success = apiResponse.status >= 200 && apiResponse.status < 300;
            InputStream in = success ? connection.getInputStream() : connection.getErrorStream();
            // getErrorStream can return null when the server sent no body, and that case becomes
            // an empty string here.
            String text = in == null ? "" : new String(readAll(in), StandardCharsets.UTF_8);
            if (success) {
                apiResponse.response = text;
            } else if (!text.isEmpty()) {
                apiResponse.errResponse = text;
            }
            connection.disconnect();
        } catch (Exception e) {
            CSRLog.d("HttpAsyncTask", "Request failed: " + e);
            if (connection != null) {
                connection.disconnect();
            }
            // The built error has the shape of a server error: one ErrorInfo with code "500" and
            // the exception message. String.valueOf turns a missing message into "null".
            ErrorInfo error = new ErrorInfo();
            error.setErrorCode("500");
            error.setMessage(String.valueOf(e.getMessage()));
            List<ErrorInfo> errors = new ArrayList<ErrorInfo>();
            errors.add(error);
            ErrorResponse errorResponse = new ErrorResponse();
            errorResponse.setStatusCode(500);
            errorResponse.setErrors(errors);
            apiResponse.status = 500;
            apiResponse.response = null;
            // If this serialization also fails, errResponse is null and the callback still gets
            // status 500.
            try {
                apiResponse.errResponse = ApiInvoker.serialize(errorResponse);
            } catch (Exception ignored) {
                apiResponse.errResponse = null;
            }
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        callback.onResponse(apiResponse);
    }

    /**
     * Reads in 4 KB chunks until the end of the stream, then closes the stream. It is used for
     * both request and reply bodies.
     */
    private static byte[] readAll(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        in.close();
        return out.toByteArray();
    }
}
