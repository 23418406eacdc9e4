/*
 * Builds bearer model get_state and set_state requests for one mesh device, sends them through the
 * shared ApiInvoker and turns each reply into calls on two caller callbacks. Both methods fill the
 * same path template with escaped IDs, add optional query parameters plus the application code and
 * Accept headers, then give invokeAPI a response callback. A 202 reply reports the request as sent
 * and passes the decoded ResponseLink to ResponseLinkHandler, whose own callback later delivers
 * the bearer state. A 200 reply delivers the state at once, and any other status goes to the
 * request-sent callback. Errors raised inside the callbacks are rethrown unchanged by sneakyThrow.
 */
package com.calterex.internal.mesh.client.api;

import com.calterex.internal.mesh.client.api.common.Config;
import com.calterex.internal.mesh.client.api.model.BearerSetStateRequest;
import com.calterex.internal.mesh.client.api.model.BearerStateResponse;
import com.calterex.internal.mesh.client.api.model.BearerStateResponseCallback;
import com.calterex.internal.mesh.client.api.model.ErrorResponse;
import com.calterex.internal.mesh.client.api.model.RequestSentCallback;
import com.calterex.internal.mesh.client.api.model.ResponseLink;
import com.calterex.internal.mesh.client.impl.ApiInvoker;
import com.calterex.internal.mesh.client.impl.ResponseLinkHandler;

import java.util.HashMap;
import java.util.Map;

public class BearerModelApi {

	/**
	 * Returns the request ID from invokeAPI straight away, and results arrive later through the
	 * callbacks, so this int is what matches the requestID values they carry. tenantId, siteId,
	 * meshId and deviceId must be non-null, since calling toString on a null one throws
	 * NullPointerException before any request is sent.
	 */
	public int getState(String tenantId, String siteId, String meshId,
			String deviceId, String applicationCode, String meshType,
			Integer multiple, Integer repeats,
			RequestSentCallback requestSentCallback,
			final BearerStateResponseCallback stateCallback) {
		
		// The invoker is a shared singleton, and the same instance escapes the path values, sends
		// this request and is handed to the link handler for the follow-up.
		ApiInvoker apiInvoker = ApiInvoker.getInstance();
		
		String cncUrl = Config.getCNCServerUrl();
		// create path and map variables
		String path = "/tenants/{tenant_id}/sites/{site_id}/meshes/{mesh_id}/devices/{device_id}/models/bearer/messages/get_state"
				.replaceAll("\\{format\\}", "json")
				.replaceAll("\\{"	+ "tenant_id" + "\\}", apiInvoker.escapeString(tenantId.toString()))
				.replaceAll("\\{" + "site_id" + "\\}",	apiInvoker.escapeString(siteId.toString()))
				.replaceAll("\\{" + "mesh_id" + "\\}",	apiInvoker.escapeString(meshId.toString()))
				.replaceAll("\\{" + "device_id" + "\\}", apiInvoker.escapeString(deviceId.toString()));

		// query params
		Map<String, String> queryParams = new HashMap<String, String>();
		Map<String, String> headerParams = new HashMap<String, String>();
		
		// Optional values are sent only when they are non-null and not the literal text null, so a
		// missing value leaves its query key out entirely.
		if (meshType != null && !"null".equals(meshType)) {
			queryParams.put("mesh_type", meshType);
		}
		
		// multiple is also read below to choose the follow-up mode, and a value of 0 or 1 is still
		// sent here as a query parameter.
		if (multiple != null && !"null".equals(multiple.toString())) {
			queryParams.put("multiple", multiple.toString());
		}
		
		if (repeats != null && !"null".equals(repeats.toString())) {
			queryParams.put("repeats", repeats.toString());
		}

		// The application code travels as a header on this request, and through headerParams also
		// on the request that follows the response link.
		headerParams.put("CsrmeshApplicationCode", applicationCode);

		// Removing mediaType= and both braces leaves application/vnd.csrmesh.vd08r16+json as the
		// Accept value.
		String acceptMediaType = "{mediaType=application/vnd.csrmesh.vd08r16+json}"
				.replaceAll("mediaType=", "").replaceAll("\\{", "")
				.replaceAll("\\}", "");
		headerParams.put("Accept", acceptMediaType);

		final boolean hasAckParam = (queryParams.get("ack") != null);

		final boolean ackTrue = ((queryParams.get("ack") != null) && queryParams.get(
				"ack").equals("true"));

		// True only when more than one response is asked for: multiple 3 gives true, while 1 or
		// null gives false, and the link handler receives this flag.
		final Boolean multipleRequests = (multiple != null && multiple > 1) ? true
				: false;

		try {
			// The anonymous callback captures headerParams, cncUrl, multipleRequests and both
			// caller callbacks, so they stay effectively final and are reused when the response
			// link is followed.
			return apiInvoker.invokeAPI(cncUrl, path, "GET", queryParams, null,
					headerParams, "", new ApiInvoker.ApiResponseCallback() {

						@Override
						public void onResponse(ApiInvoker.ApiResponse response) {
							try {
								final ErrorResponse errorResponseBody;

								// The error body is decoded once and given to the callbacks for
								// this reply; the followed link decodes its own error body.
								if(response.errResponse != null)
									errorResponseBody = (ErrorResponse) ApiInvoker
										.deserialize(response.errResponse,
												"ErrorResponse",
												ErrorResponse.class);
								else
									errorResponseBody = null;

								// Only 200 and 202 count as success. Any other status, including
								// other 2xx codes, skips both state paths and goes to the
								// request-sent callback.
								if ((response.status == 200 || response.status == 202)) {

									if (hasAckParam && !ackTrue) {

										if (requestSentCallback != null)
											requestSentCallback
													.onRequestSent(0,
															response.requestID,
															errorResponseBody);
									} else {

										// A 202 means the request was accepted but the state is
										// not in this reply. The body is decoded as a ResponseLink
										// for ResponseLinkHandler to follow, and the request-sent
										// callback fires before that follow-up starts.
										if (response.status == 202) {
											if (requestSentCallback != null)
												requestSentCallback
														.onRequestSent(0,
																response.requestID,
																errorResponseBody);
											ResponseLinkHandler.getInstance()
													.responseWithApiClient(
															apiInvoker,
															cncUrl,
															"",
															headerParams,
															multipleRequests,
															(ResponseLink) ApiInvoker
																	.deserialize(
																			response.response,
																			"",
																			ResponseLink.class),
															response.requestID,
															new ApiInvoker.ApiResponseCallback() {

																@Override
																public void onResponse(
																		ApiInvoker.ApiResponse response) {
																	try {
																		// Here response is the follow-up reply and shadows
																		// the outer one. On 200 the state callback gets
																		// status 0 with the first reply's error body;
																		// otherwise it gets a null result, the follow-up
																		// status and that reply's own decoded error body.
																		if (response.status == 200) {

																			BearerStateResponse result = (BearerStateResponse) ApiInvoker
																					.deserialize(
																							response.response,
																							"",
																							BearerStateResponse.class);
																			if (stateCallback != null)
																				stateCallback
																						.onAckReceived(
																								result,
																								0,
																								response.requestID,
																								errorResponseBody);
																		} else
																			if (stateCallback != null)
																				stateCallback
																						.onAckReceived(
																								null,
																								response.status,
																								response.requestID,
																								response.errResponse != null ? (ErrorResponse) ApiInvoker
																										.deserialize(response.errResponse,
																												"ErrorResponse", ErrorResponse.class) : null);
																	} catch (Throwable t) {
																		throw sneakyThrow(t);
																	}
																}
															});

										} else if (response.status == 200) {

											// A direct 200 carries the state itself, so the state
											// callback fires without any request-sent notice.
											BearerStateResponse result = (BearerStateResponse) ApiInvoker
													.deserialize(
															response.response, "",
															BearerStateResponse.class);

											if (stateCallback != null)
												stateCallback.onAckReceived(result,
														0, response.requestID,
														errorResponseBody);
										}

									}
								} else {
									// Failures reach only the request-sent callback, with the HTTP
									// status in place of 0, and the state callback is not called
									// for them.
									if (requestSentCallback != null)
										requestSentCallback.onRequestSent(
												response.status, response.requestID,
												errorResponseBody);
								}
							} catch (Throwable t) {
								// Any exception from decoding or from a caller callback is
								// rethrown unchanged on whatever thread runs this callback.
								throw sneakyThrow(t);
							}
						}

					});
		} catch (ApiException ex) {
			// An ApiException from invokeAPI leaves this method as it is rather than wrapped, even
			// though the signature declares no exception.
			throw sneakyThrow(ex);
		}
	}
	
	/**
	 * Follows the same flow as getState but POSTs body to set_state. Both the direct and the
	 * followed reply are decoded as BearerStateResponse, so the caller gets the resulting state
	 * through the same callback type.
	 */
	public int setState(String tenantId, String siteId, String meshId,
			String deviceId, String applicationCode, String meshType,
			Integer multiple, Integer repeats, BearerSetStateRequest body,
			RequestSentCallback requestSentCallback,
			final BearerStateResponseCallback stateCallback) {

		ApiInvoker apiInvoker = ApiInvoker.getInstance();
		
		String cncUrl = Config.getCNCServerUrl();
		// create path and map variables
		String path = "/tenants/{tenant_id}/sites/{site_id}/meshes/{mesh_id}/devices/{device_id}/models/bearer/messages/set_state"
				.replaceAll("\\{format\\}", "json")
				.replaceAll("\\{"	+ "tenant_id" + "\\}", apiInvoker.escapeString(tenantId.toString()))
				.replaceAll("\\{" + "site_id" + "\\}",	apiInvoker.escapeString(siteId.toString()))
				.replaceAll("\\{" + "mesh_id" + "\\}",	apiInvoker.escapeString(meshId.toString()))
				.replaceAll("\\{" + "device_id" + "\\}", apiInvoker.escapeString(deviceId.toString()));

		// query params
		Map<String, String> queryParams = new HashMap<String, String>();
		Map<String, String> headerParams = new HashMap<String, String>();
		
		if (meshType != null && !"null".equals(meshType)) {
			queryParams.put("mesh_type", meshType);
		}
		
		if (multiple != null && !"null".equals(multiple.toString())) {
			queryParams.put("multiple", multiple.toString());
		}
		
		if (repeats != null && !"null".equals(repeats.toString())) {
			queryParams.put("repeats", repeats.toString());
		}

		headerParams.put("CsrmeshApplicationCode", applicationCode);

		String acceptMediaType = "{mediaType=application/vnd.csrmesh.vd08r16+json}"
				.replaceAll("mediaType=", "").replaceAll("\\{", "")
				.replaceAll("\\}", "");
		headerParams.put("Accept", acceptMediaType);

		// accept holds the same string as the Accept header and goes both to invokeAPI and to the
		// link handler, in the places where getState passes an empty string.
		String accept = "{mediaType=application/vnd.csrmesh.vd08r16+json}"
				.replaceAll("mediaType=", "").replaceAll("\\{", "")
				.replaceAll("\\}", "");

		final boolean hasAckParam = (queryParams.get("ack") != null);

		final boolean ackTrue = ((queryParams.get("ack") != null) && queryParams.get(
				"ack").equals("true"));

		final Boolean multipleRequests = (multiple != null && multiple > 1) ? true
				: false;

		try {
			// body is the only request payload and is handed to invokeAPI without any change here.
			return apiInvoker.invokeAPI(cncUrl, path, "POST", queryParams, body,
					headerParams, accept, new ApiInvoker.ApiResponseCallback() {

						@Override
						public void onResponse(ApiInvoker.ApiResponse response) {
							try {
								final ErrorResponse errorResponseBody;

								if(response.errResponse != null)
									errorResponseBody = (ErrorResponse) ApiInvoker
										.deserialize(response.errResponse,
												"ErrorResponse",
												ErrorResponse.class);
								else
									errorResponseBody = null;
								if ((response.status == 200 || response.status == 202)) {

									if (hasAckParam && !ackTrue) {

										if (requestSentCallback != null)
											requestSentCallback
													.onRequestSent(0,
															response.requestID,
															errorResponseBody);

									} else {

										if (response.status == 202) {
											if (requestSentCallback != null)
												requestSentCallback
														.onRequestSent(0,
																response.requestID,
																errorResponseBody);
											// The follow-up reuses the same headers and
											// multipleRequests flag, but receives accept instead
											// of the empty string used by getState.
											ResponseLinkHandler.getInstance()
													.responseWithApiClient(
															apiInvoker,
															cncUrl,
															accept,
															headerParams,
															multipleRequests,
															(ResponseLink) ApiInvoker
																	.deserialize(
																			response.response,
																			"",
																			ResponseLink.class),
															response.requestID,
															new ApiInvoker.ApiResponseCallback() {

																@Override
																public void onResponse(
																		ApiInvoker.ApiResponse response) {
																	try {
																		if (response.status == 200) {

																			// A 200 from the followed link is the device's
																			// answer to the set request, decoded the same way as
																			// a get_state reply.
																			BearerStateResponse result = (BearerStateResponse) ApiInvoker
																					.deserialize(
																							response.response,
																							"",
																							BearerStateResponse.class);

																			if (stateCallback != null)
																				stateCallback
																						.onAckReceived(
																								result,
																								0,
																								response.requestID,
																								errorResponseBody);

																		} else
																			if (stateCallback != null)
																				stateCallback
																						.onAckReceived(
																								null,
																								response.status,
																								response.requestID,
																								response.errResponse != null ? (ErrorResponse) ApiInvoker
																										.deserialize(response.errResponse,
																												"ErrorResponse", ErrorResponse.class) : null);
																	} catch (Throwable t) {
																		throw sneakyThrow(t);
																	}
																}

															});
										} else if (response.status == 200) {

											BearerStateResponse result = (BearerStateResponse) ApiInvoker
													.deserialize(
															response.response, "",
															BearerStateResponse.class);

											if (stateCallback != null)
												stateCallback.onAckReceived(result,
														0, response.requestID,
														errorResponseBody);
										}
									}
								} else {
									// A rejected set request is reported here only, with its
									// status and decoded error body.
									if (requestSentCallback != null)
										requestSentCallback.onRequestSent(
												response.status, response.requestID,
												errorResponseBody);
								}
							} catch (Throwable t) {
								throw sneakyThrow(t);
							}
						}

					});
		} catch (ApiException ex) {
			throw sneakyThrow(ex);
		}
	}

	// Rethrows the given throwable without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is unchecked and erased, so the original throwable leaves unchanged
		// whether checked or not. The RuntimeException return type exists only so callers can
		// write throw before the call.
		throw (T) thrown;
	}
}
