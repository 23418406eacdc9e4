package com.calterex.internal.mesh.client.api;

import com.calterex.internal.mesh.client.api.common.Config;
import com.calterex.internal.mesh.client.api.model.ErrorResponse;
import com.calterex.internal.mesh.client.api.model.RequestSentCallback;
import com.calterex.internal.mesh.client.api.model.ResponseLink;
import com.calterex.internal.mesh.client.api.model.TuningAckConfigResponse;
import com.calterex.internal.mesh.client.api.model.TuningAckConfigResponseCallback;
import com.calterex.internal.mesh.client.api.model.TuningGetStatsRequest;
import com.calterex.internal.mesh.client.api.model.TuningSetConfigRequest;
import com.calterex.internal.mesh.client.api.model.TuningStatsResponse;
import com.calterex.internal.mesh.client.api.model.TuningStatsResponseCallback;
import com.calterex.internal.mesh.client.impl.ApiInvoker;
import com.calterex.internal.mesh.client.impl.ResponseLinkHandler;

import java.util.HashMap;
import java.util.Map;

import lombok.SneakyThrows;

/**
 * Sends tuning model messages to the server as POST requests. Results reach the caller through the
 * callbacks; the returned int is only the status of the first request.
 */
public class TuningModelApi {

	/**
	 * Get_statsvd08r16
	 * 
	 * @param tenantId
	 *            (required)
	 * @param siteId
	 *            (required)
	 * @param meshId
	 *            (required)
	 * @param deviceId
	 *            (required)
	 * @param applicationCode
	 *            value of the CsrmeshApplicationCode header
	 * @param meshType
	 *            (optional)
	 * @param multiple
	 *            (optional)
	 * @param repeats
	 *            (optional)
	 * @param body
	 *            request body
	 * @param requestSentCallback .
	 * @param tuningStatsResponseCallback .
	 */
	@SneakyThrows
	public int getStats(String tenantId, String siteId, String meshId, String deviceId, String applicationCode, String meshType, Integer multiple, Integer repeats, TuningGetStatsRequest body, RequestSentCallback requestSentCallback, TuningStatsResponseCallback tuningStatsResponseCallback) {
		// Lombok's @SneakyThrows lets checked exceptions from invokeAPI and deserialize escape
		// without a throws clause, both here and inside the callbacks.
		ApiInvoker apiInvoker = ApiInvoker.getInstance();

		String url = Config.getCNCServerUrl();
		// create path and map variables
		String path = "/tenants/{tenant_id}/sites/{site_id}/meshes/{mesh_id}/devices/{device_id}/models/tuning/messages/get_stats".replaceAll("\\{format\\}", "json");
		// The four ids are required: a null one throws NullPointerException at toString() before
		// any request is sent.
		path = path.replaceAll("\\{" + "tenant_id" + "\\}", apiInvoker.escapeString(tenantId.toString()));
		path = path.replaceAll("\\{" + "site_id" + "\\}", apiInvoker.escapeString(siteId.toString()));
		path = path.replaceAll("\\{" + "mesh_id" + "\\}", apiInvoker.escapeString(meshId.toString()));
		path = path.replaceAll("\\{" + "device_id" + "\\}", apiInvoker.escapeString(deviceId.toString()));

		// query params
		Map<String, String> queryParams = new HashMap<String, String>();
		Map<String, String> headerParams = new HashMap<String, String>();

		// String.valueOf(null) yields "null", so this test also leaves out a meshType that is the
		// literal text "null". Unset optional values add no query parameter.
		if (!"null".equals(String.valueOf(meshType)) && meshType != null) {
			queryParams.put("mesh_type", String.valueOf(meshType));
		}
		if (!"null".equals(String.valueOf(multiple)) && multiple != null) {
			queryParams.put("multiple", String.valueOf(multiple));
		}
		if (!"null".equals(String.valueOf(repeats)) && repeats != null) {
			queryParams.put("repeats", String.valueOf(repeats));
		}
		// This map also goes to ResponseLinkHandler for polling, so later poll requests carry the
		// same application code and Accept header.
		headerParams.put("CsrmeshApplicationCode", applicationCode);

		// header params
		headerParams.put("Accept", ("{" + "mediaType=application/vnd.csrmesh.vd08r16+json" + "}").replaceAll("mediaType=", "").replaceAll("\\{", "").replaceAll("\\}", ""));

		// Stripping the braces and the "mediaType=" prefix leaves
		// "application/vnd.csrmesh.vd08r16+json". The same value is sent as the Accept header and
		// passed to invokeAPI and to polling.
		String accept = ("{" + "mediaType=application/vnd.csrmesh.vd08r16+json" + "}").replaceAll("mediaType=", "").replaceAll("\\{", "").replaceAll("\\}", "");

		// ack parameter is set to true or not ?
		boolean isAck = queryParams.get("ack") != null && queryParams.get("ack").equals("true");
		// ack parameter is set or not ?
		boolean isAckSet = queryParams.get("ack") != null;
		// multiple parameter is 2 or more or not ?
		Boolean isMultiple = multiple != null && multiple > 1;
		try {

			// callback for invoking API

			ApiInvoker.ApiResponseCallback callback = new ApiInvoker.ApiResponseCallback() {
				@Override
				@SneakyThrows
				public void onResponse(ApiInvoker.ApiResponse apiResponse) {

					// check for error response
					ErrorResponse errorResponse = null;
					// The error body is parsed whenever present, whatever the status. It is handed
					// to every callback below, including on success.
					if (apiResponse.errResponse != null) {
						errorResponse = (ErrorResponse) ApiInvoker.deserialize(apiResponse.errResponse, "ErrorResponse", ErrorResponse.class);
					}

					// Invoke the onRequestSent callback if response code is not
					// 200 or 202 notify with
					// initial response code

					if (apiResponse.status != 200 && apiResponse.status != 202) {
						// Any status other than 200 or 202 is reported here with that status, and
						// the response callback is never called.
						if (requestSentCallback != null) {
							requestSentCallback.onRequestSent(apiResponse.status, apiResponse.requestID, errorResponse);
						}

					} // invoke the onRequestSent callback with status 0 if request
						// is for asynchronous
						// ack
					else if (isAckSet && !isAck) {
						if (requestSentCallback != null) {
							requestSentCallback.onRequestSent(0, apiResponse.requestID, errorResponse);
						}
					} // handling responseLink in case of response code is 202
					else if (apiResponse.status == 202) {
						// invoke the onRequestSent callback
						if (requestSentCallback != null) {
							// A 202 means the result comes later: the caller first gets status 0
							// here, then the response callback after polling.
							requestSentCallback.onRequestSent(0, apiResponse.requestID, errorResponse);
						}
						ResponseLink responseLink = (ResponseLink) ApiInvoker.deserialize(apiResponse.response, "", ResponseLink.class);
						// errorResponse is assigned twice, so it is not effectively final. This
						// final copy lets the polling callback capture it.
						final ErrorResponse errorResult = errorResponse;
						// make continuous polling to get actual response

						ResponseLinkHandler.getInstance().responseWithApiClient(apiInvoker, url, accept, headerParams, isMultiple, responseLink,apiResponse.requestID, new ApiInvoker.ApiResponseCallback() {
							@Override
							@SneakyThrows
							public void onResponse(final ApiInvoker.ApiResponse apiResponse) {
								// success
								if (apiResponse.status == 200) {

									// Only a poll status of 200 yields a parsed response. Any
									// other poll status is passed on with a null response.
									TuningStatsResponse statsResponse = (TuningStatsResponse) ApiInvoker.deserialize(apiResponse.response, "", TuningStatsResponse.class);
									if (tuningStatsResponseCallback != null) {

										tuningStatsResponseCallback.onAckReceived(statsResponse, 0, apiResponse.requestID, errorResult);

									}
								} // failures
								else {
									if (tuningStatsResponseCallback != null) {
										tuningStatsResponseCallback.onAckReceived(null, apiResponse.status, apiResponse.requestID, apiResponse.errResponse != null ? (ErrorResponse) ApiInvoker.deserialize(apiResponse.errResponse, "ErrorResponse", ErrorResponse.class) : null);
									}
								}

							}

						});

					}

					// success with response code 200
					else if (apiResponse.status == 200) {

						// A direct 200 skips requestSentCallback entirely and delivers the
						// response with status 0.
						TuningStatsResponse statsResponse = (TuningStatsResponse) ApiInvoker.deserialize(apiResponse.response, "", TuningStatsResponse.class);
						if (tuningStatsResponseCallback != null) {

							tuningStatsResponseCallback.onAckReceived(statsResponse, 0, apiResponse.requestID, errorResponse);

						}

					}
				}
			};

			// invoking api with apiClient
			Integer statusCode = apiInvoker.invokeAPI(url, path, "POST", queryParams, body, headerParams, accept, callback);
			// Unboxing to int throws NullPointerException if invokeAPI returns null.
			return statusCode;

		} catch (ApiException ex) {
			throw ex;

		}
	}

	/**
	 * Set_configvd08r16
	 * 
	 * @param tenantId
	 *            (required)
	 * @param siteId
	 *            (required)
	 * @param meshId
	 *            (required)
	 * @param deviceId
	 *            (required)
	 * @param applicationCode
	 *            value of the CsrmeshApplicationCode header
	 * @param meshType
	 *            (optional)
	 * @param multiple
	 *            (optional)
	 * @param repeats
	 *            (optional)
	 * @param body
	 *            request body
	 * @param requestSentCallback .
	 * @param tuningAckConfigResponseCallback .
	 */
	@SneakyThrows
	public int setConfig(String tenantId, String siteId, String meshId, String deviceId, String applicationCode, String meshType, Integer multiple, Integer repeats, TuningSetConfigRequest body, RequestSentCallback requestSentCallback, TuningAckConfigResponseCallback tuningAckConfigResponseCallback) {
		// Follows the same request and callback flow as getStats, for the set_config message.
		ApiInvoker apiInvoker = ApiInvoker.getInstance();

		String url = Config.getCNCServerUrl();
		// create path and map variables
		String path = "/tenants/{tenant_id}/sites/{site_id}/meshes/{mesh_id}/devices/{device_id}/models/tuning/messages/set_config".replaceAll("\\{format\\}", "json");
		// The four ids are required: a null one throws NullPointerException at toString() before
		// any request is sent.
		path = path.replaceAll("\\{" + "tenant_id" + "\\}", apiInvoker.escapeString(tenantId.toString()));
		path = path.replaceAll("\\{" + "site_id" + "\\}", apiInvoker.escapeString(siteId.toString()));
		path = path.replaceAll("\\{" + "mesh_id" + "\\}", apiInvoker.escapeString(meshId.toString()));
		path = path.replaceAll("\\{" + "device_id" + "\\}", apiInvoker.escapeString(deviceId.toString()));

		// query params
		Map<String, String> queryParams = new HashMap<String, String>();
		Map<String, String> headerParams = new HashMap<String, String>();

		// String.valueOf(null) yields "null", so this test also leaves out a meshType that is the
		// literal text "null".
		if (!"null".equals(String.valueOf(meshType)) && meshType != null) {
			queryParams.put("mesh_type", String.valueOf(meshType));
		}
		if (!"null".equals(String.valueOf(multiple)) && multiple != null) {
			queryParams.put("multiple", String.valueOf(multiple));
		}
		if (!"null".equals(String.valueOf(repeats)) && repeats != null) {
			queryParams.put("repeats", String.valueOf(repeats));
		}
		// The same map is reused for polling after a 202 reply.
		headerParams.put("CsrmeshApplicationCode", applicationCode);

		// header params
		headerParams.put("Accept", ("{" + "mediaType=application/vnd.csrmesh.vd08r16+json" + "}").replaceAll("mediaType=", "").replaceAll("\\{", "").replaceAll("\\}", ""));

		// This resolves to "application/vnd.csrmesh.vd08r16+json", the same value as the Accept
		// header.
		String accept = ("{" + "mediaType=application/vnd.csrmesh.vd08r16+json" + "}").replaceAll("mediaType=", "").replaceAll("\\{", "").replaceAll("\\}", "");

		// ack parameter is set to true or not ?
		boolean isAck = queryParams.get("ack") != null && queryParams.get("ack").equals("true");
		// ack parameter is set or not ?
		boolean isAckSet = queryParams.get("ack") != null;
		// multiple parameter is 2 or more or not ?
		Boolean isMultiple = multiple != null && multiple > 1;
		try {

			// callback for invoking API

			ApiInvoker.ApiResponseCallback callback = new ApiInvoker.ApiResponseCallback() {
				@Override
				@SneakyThrows
				public void onResponse(ApiInvoker.ApiResponse apiResponse) {

					// check for error response
					ErrorResponse errorResponse = null;
					if (apiResponse.errResponse != null) {
						errorResponse = (ErrorResponse) ApiInvoker.deserialize(apiResponse.errResponse, "ErrorResponse", ErrorResponse.class);
					}

					// Invoke the onRequestSent callback if response code is not
					// 200 or 202 notify with
					// initial response code

					if (apiResponse.status != 200 && apiResponse.status != 202) {
						// A status other than 200 or 202 reaches only requestSentCallback, with
						// that status.
						if (requestSentCallback != null) {
							requestSentCallback.onRequestSent(apiResponse.status, apiResponse.requestID, errorResponse);
						}

					} // invoke the onRequestSent callback with status 0 if request
						// is for asynchronous
						// ack
					else if (isAckSet && !isAck) {
						if (requestSentCallback != null) {
							requestSentCallback.onRequestSent(0, apiResponse.requestID, errorResponse);
						}
					} // handling responseLink in case of response code is 202
					else if (apiResponse.status == 202) {
						// invoke the onRequestSent callback
						if (requestSentCallback != null) {
							// On a 202, the caller gets status 0 now and the configuration
							// response later through polling.
							requestSentCallback.onRequestSent(0, apiResponse.requestID, errorResponse);
						}
						ResponseLink responseLink = (ResponseLink) ApiInvoker.deserialize(apiResponse.response, "", ResponseLink.class);
						// Final copy so the anonymous polling callback can capture the error body.
						final ErrorResponse errorResult = errorResponse;
						// make continuous polling to get actual response

						ResponseLinkHandler.getInstance().responseWithApiClient(apiInvoker, url, accept, headerParams, isMultiple, responseLink,apiResponse.requestID, new ApiInvoker.ApiResponseCallback() {
							@Override
							@SneakyThrows
							public void onResponse(final ApiInvoker.ApiResponse apiResponse) {
								// success
								if (apiResponse.status == 200) {

									TuningAckConfigResponse configResponse = (TuningAckConfigResponse) ApiInvoker.deserialize(apiResponse.response, "", TuningAckConfigResponse.class);
									if (tuningAckConfigResponseCallback != null) {

										tuningAckConfigResponseCallback.onAckReceived(configResponse, 0, apiResponse.requestID, errorResult);

									}
								} // failures
								else {
									if (tuningAckConfigResponseCallback != null) {
										// A failed poll passes its own status with a null
										// response.
										tuningAckConfigResponseCallback.onAckReceived(null, apiResponse.status, apiResponse.requestID, apiResponse.errResponse != null ? (ErrorResponse) ApiInvoker.deserialize(apiResponse.errResponse, "ErrorResponse", ErrorResponse.class) : null);
									}
								}

							}

						});

					}

					// success with response code 200
					else if (apiResponse.status == 200) {

						TuningAckConfigResponse configResponse = (TuningAckConfigResponse) ApiInvoker.deserialize(apiResponse.response, "", TuningAckConfigResponse.class);
						if (tuningAckConfigResponseCallback != null) {

							// A direct 200 never calls requestSentCallback.
							tuningAckConfigResponseCallback.onAckReceived(configResponse, 0, apiResponse.requestID, errorResponse);

						}

					}
				}
			};

			// invoking api with apiClient
			Integer statusCode = apiInvoker.invokeAPI(url, path, "POST", queryParams, body, headerParams, accept, callback);
			// Unboxing to int throws NullPointerException if invokeAPI returns null.
			return statusCode;

		} catch (ApiException ex) {
			throw ex;

		}
	}
}
