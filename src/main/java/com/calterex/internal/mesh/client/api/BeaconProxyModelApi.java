/*
 * Sends beacon proxy model messages to one device of a mesh through a remote HTTP server and
 * reports each outcome through callbacks the caller supplies. Every public method builds a path
 * from four escaped ids, collects optional query parameters and headers, and hands them with a
 * response callback to the shared ApiInvoker, returning the int that invokeAPI gives back. A 200
 * reply is decoded into a typed result for the ack callback. A 202 reply is reported as sent,
 * after which the returned ResponseLink is followed through ResponseLinkHandler, whose own
 * callback delivers the final result or error. Any other status reaches only the request-sent
 * callback.
 */
package com.calterex.internal.mesh.client.api;

import com.calterex.internal.mesh.client.api.common.Config;
import com.calterex.internal.mesh.client.api.model.BeaconProxyAddRequest;
import com.calterex.internal.mesh.client.api.model.BeaconProxyCommandStatusDevicesResponse;
import com.calterex.internal.mesh.client.api.model.BeaconProxyCommandStatusDevicesResponseCallback;
import com.calterex.internal.mesh.client.api.model.BeaconProxyDevicesResponse;
import com.calterex.internal.mesh.client.api.model.BeaconProxyDevicesResponseCallback;
import com.calterex.internal.mesh.client.api.model.BeaconProxyProxyStatusResponse;
import com.calterex.internal.mesh.client.api.model.BeaconProxyProxyStatusResponseCallback;
import com.calterex.internal.mesh.client.api.model.BeaconProxyRemoveRequest;
import com.calterex.internal.mesh.client.api.model.ErrorResponse;
import com.calterex.internal.mesh.client.api.model.RequestSentCallback;
import com.calterex.internal.mesh.client.api.model.ResponseLink;
import com.calterex.internal.mesh.client.impl.ApiInvoker;
import com.calterex.internal.mesh.client.impl.ResponseLinkHandler;

import java.util.HashMap;
import java.util.Map;

import lombok.SneakyThrows;

/**
 * Has no fields, so each call builds its own path, maps and callbacks; the only shared state is
 * whatever ApiInvoker.getInstance, ResponseLinkHandler.getInstance and Config hold.
 */
public class BeaconProxyModelApi {

	/**
	 * Posts an add message with body as the payload. tenantId, siteId, meshId and deviceId must be
	 * non-null, because toString is called on each before escaping. Callbacks fire later: a 200
	 * goes straight to ackCallback; a 202 goes first to requestSentCallback and then to
	 * ackCallback once the link is followed; any other status goes only to requestSentCallback.
	 * Either callback may be null and is then skipped.
	 */
	public int add (String tenantId, String siteId, String meshId, String deviceId, String applicationCode,
			String meshType, Integer multiple, Integer repeats, BeaconProxyAddRequest body,
			final RequestSentCallback requestSentCallback,
			final BeaconProxyCommandStatusDevicesResponseCallback ackCallback) throws ApiException {

		// The invoker is fetched once and captured by both response callbacks, so the link
		// follow-up runs through the same instance.
		ApiInvoker apiInvoker = ApiInvoker.getInstance();

		// The base URL is read at call time and reused for the link follow-up. Each id replaces
		// its {name} placeholder after escaping, so tenantId "t1" yields a path beginning
		// /tenants/t1/sites/.
		String domain = Config.getCNCServerUrl();
		// create path and map variables
		String path = ("/tenants/{tenant_id}/sites/{site_id}/meshes/{mesh_id}/devices/{device_id}/models/beacon_proxy/messages/"
				+ "add").replaceAll("\\{format\\}", "json")
				.replaceAll("\\{" + "tenant_id" + "\\}",
						apiInvoker.escapeString(tenantId.toString()))
				.replaceAll("\\{" + "site_id" + "\\}",
						apiInvoker.escapeString(siteId.toString()))
				.replaceAll("\\{" + "mesh_id" + "\\}",
						apiInvoker.escapeString(meshId.toString()))
				.replaceAll("\\{" + "device_id" + "\\}",
						apiInvoker.escapeString(deviceId.toString()));

		// query and header params
		Map<String, String> queryParams = new HashMap<String, String>();
		// This same map is handed to ResponseLinkHandler on a 202, so every header added here also
		// goes out on the link request.
		Map<String, String> headerParams = new HashMap<String, String>();

		// A meshType that is null, or is the literal text "null", is left out of the query
		// entirely, so the server sees no mesh_type parameter.
		if (meshType != null && !"null".equals(meshType))
			queryParams.put("mesh_type", meshType);
		// multiple and repeats are sent as decimal text only when non-null; for example, multiple
		// = 3 becomes multiple=3 in the query.
		if (multiple != null && !"null".equals(multiple.toString()))
			queryParams.put("multiple", multiple.toString());
		if (repeats != null && !"null".equals(repeats.toString()))
			queryParams.put("repeats", repeats.toString());

		// The application code header is set even when applicationCode is null, and it travels
		// with the first request and with any link follow-up.
		headerParams.put("CsrmeshApplicationCode", applicationCode);

		// Removing "mediaType=" and both braces leaves application/vnd.csrmesh.vd08r16+json as the
		// Accept header value; the accept argument below is derived the same way.
		headerParams.put("Accept", "{mediaType=application/vnd.csrmesh.vd08r16+json}".replaceAll("mediaType=", "").replaceAll("\\{", "").replaceAll("\\}", ""));

		// accept header value
		String accept = "{mediaType=application/vnd.csrmesh.vd08r16+json}".replaceAll("mediaType=", "").replaceAll("\\{", "").replaceAll("\\}", "");

		boolean isAck = queryParams.get("ack") != null && queryParams.get("ack").equals("true");
		boolean hasAck = queryParams.get("ack") != null;
		// body is passed unchanged as the POST payload; how it is encoded is left to invokeAPI.
		Object postBody = body;
		// True only when more than one reply is asked for: multiple = 3 gives true, while null, 0
		// or 1 give false. It is used only when following a response link.
		Boolean isMultiple = multiple != null  && multiple > 1;
		// The returned int comes straight from invokeAPI; replies arrive later through the
		// callback below, not through this value.
		return apiInvoker.invokeAPI(domain, path, "POST", queryParams,
				postBody, headerParams, accept, new ApiInvoker.ApiResponseCallback() {

					// @SneakyThrows lets checked exceptions from deserialize propagate out of
					// onResponse, which cannot declare them.
					@Override
					@SneakyThrows
					public void onResponse(final ApiInvoker.ApiResponse response) {

						final ErrorResponse requestError;
						// An error body, when present, is decoded once here and handed to every
						// callback that fires for this reply, including a later 200 ack.
						if (response.errResponse != null) {

							requestError = (ErrorResponse) ApiInvoker
									.deserialize(response.errResponse,
											"ErrorResponse",
											ErrorResponse.class);

						} else {
							requestError = null;
						}

						// Both 200 and 202 count as success, and callbacks receive status 0 to
						// signal it; the real status is passed on only for other codes.
						if (response.status == 200 || response.status == 202) {
							if (hasAck && !isAck) {

								if (requestSentCallback != null) {
									requestSentCallback.onRequestSent(
											0,
											response.requestID,
											requestError);
								}

								return;
							}

							// A 200 means the result is already in the body, so no link is
							// followed and requestSentCallback is not called at all.
							if (response.status == 200) {

								// The body is decoded as BeaconProxyCommandStatusDevicesResponse
								// and delivered with status 0 and the error decoded above, which
								// is null when the reply carried no error body.
								final BeaconProxyCommandStatusDevicesResponse processedResponse = (BeaconProxyCommandStatusDevicesResponse) ApiInvoker
										.deserialize(response.response,
											"",
											BeaconProxyCommandStatusDevicesResponse.class);

								if (ackCallback != null) {

										ackCallback.onAckReceived(
												processedResponse,
												0,
												response.requestID,
												requestError);
								}
							}
							else if (response.status == 202) {
								// On a 202 the caller first learns, with status 0, that the
								// request was sent; any ack then comes only from the nested
								// callback.
								if (requestSentCallback != null) {
									requestSentCallback.onRequestSent(
											0,
												response.requestID,
											requestError);
								}

								// accepted: the result is fetched through the returned response link
								final ResponseLink responseLink = (ResponseLink) ApiInvoker
										.deserialize(response.response,
												"", ResponseLink.class);

								// The nested callback closes over requestError from the first
								// response and passes it with a 200 ack; a failed link request
								// passes its own decoded error body instead.
								ResponseLinkHandler.getInstance().responseWithApiClient(apiInvoker,
										domain,
										accept,
										headerParams,
										isMultiple,
										responseLink,
										response.requestID,
										new ApiInvoker.ApiResponseCallback()
										{
									// Handles the link request's reply. Its response parameter
									// shadows the outer one, so status and requestID here come
									// from the link reply.
									@Override @SneakyThrows public void onResponse(final ApiInvoker.ApiResponse response) {

										// Only a 200 from the link carries a result; every other
										// status from the link is reported as a failed ack below.
										if (response.status == 200) {

											BeaconProxyCommandStatusDevicesResponse processedResponse = (BeaconProxyCommandStatusDevicesResponse) ApiInvoker
													.deserialize(response.response,
															"",
															BeaconProxyCommandStatusDevicesResponse.class);

											if (ackCallback != null) {
													ackCallback.onAckReceived(
														processedResponse,
														0,
														response.requestID,
														requestError);

											}
										}
										else {
											// A non-200 link reply gives ackCallback a null result
											// together with the link reply's own status and its
											// own decoded error, or null when it carried no error
											// body.
											if (ackCallback != null) {

													ackCallback.onAckReceived(
														null,
														response.status,
														response.requestID,
														response.errResponse != null ? (ErrorResponse) ApiInvoker
																.deserialize(response.errResponse,
																		"ErrorResponse", ErrorResponse.class) : null);

											}
										}

									}
								});
							}
						}
						else {
							// Any status other than 200 or 202 ends here: requestSentCallback
							// receives the real status and error, and ackCallback is never called.
							if (requestSentCallback != null) {
								requestSentCallback.onRequestSent(
										response.status,
										response.requestID,
										requestError);
							}
						}

					}
				});
	}

	/**
	 * Requests the device list with a GET and no body; a result is decoded as
	 * BeaconProxyDevicesResponse. Its id, query and callback handling match add, so the same
	 * non-null rule holds for the four ids.
	 */
	public int getDevices (String tenantId, String siteId, String meshId, String deviceId, String applicationCode,
			String meshType, Integer multiple, Integer repeats, final RequestSentCallback requestSentCallback,
			final BeaconProxyDevicesResponseCallback ackCallback) throws ApiException {

		ApiInvoker apiInvoker = ApiInvoker.getInstance();

		String domain = Config.getCNCServerUrl();
		// create path and map variables
		String path = ("/tenants/{tenant_id}/sites/{site_id}/meshes/{mesh_id}/devices/{device_id}/models/beacon_proxy/messages/"
				+ "get_devices").replaceAll("\\{format\\}", "json")
				.replaceAll("\\{" + "tenant_id" + "\\}",
						apiInvoker.escapeString(tenantId.toString()))
				.replaceAll("\\{" + "site_id" + "\\}",
						apiInvoker.escapeString(siteId.toString()))
				.replaceAll("\\{" + "mesh_id" + "\\}",
						apiInvoker.escapeString(meshId.toString()))
				.replaceAll("\\{" + "device_id" + "\\}",
						apiInvoker.escapeString(deviceId.toString()));

		// query and header params
		Map<String, String> queryParams = new HashMap<String, String>();
		// Shared with the link follow-up exactly as in add, so headers put here are also sent when
		// a 202 link is followed.
		Map<String, String> headerParams = new HashMap<String, String>();

		// As in add, a missing meshType or the text "null" omits mesh_type, while multiple and
		// repeats are added only when non-null.
		if (meshType != null && !"null".equals(meshType))
			queryParams.put("mesh_type", meshType);
		if (multiple != null && !"null".equals(multiple.toString()))
			queryParams.put("multiple", multiple.toString());
		if (repeats != null && !"null".equals(repeats.toString()))
			queryParams.put("repeats", repeats.toString());

		headerParams.put("CsrmeshApplicationCode", applicationCode);

		// The Accept entry is placed in the header map, but the separate accept argument below is
		// an empty string for this GET, and that same empty value is later handed to the link
		// follow-up.
		headerParams.put("Accept", "{mediaType=application/vnd.csrmesh.vd08r16+json}".replaceAll("mediaType=", "").replaceAll("\\{", "").replaceAll("\\}", ""));

		// accept header value
		String accept = "";

		boolean isAck = queryParams.get("ack") != null && queryParams.get("ack").equals("true");
		boolean hasAck = queryParams.get("ack") != null;
		// A GET carries no payload, so null is passed as the body.
		Object postBody = null;
		// Gives true only for multiple above 1; for example, 2 gives true and 1 gives false. It is
		// read only by ResponseLinkHandler.
		Boolean isMultiple = multiple != null  && multiple > 1;
		// The int from invokeAPI is returned as is; the device list arrives through ackCallback.
		return apiInvoker.invokeAPI(domain, path, "GET", queryParams,
				postBody, headerParams, accept, new ApiInvoker.ApiResponseCallback() {

					@Override
					@SneakyThrows
					public void onResponse(final ApiInvoker.ApiResponse response) {

						final ErrorResponse requestError;
						if (response.errResponse != null) {

							requestError = (ErrorResponse) ApiInvoker
									.deserialize(response.errResponse,
											"ErrorResponse",
											ErrorResponse.class);

						} else {
							requestError = null;
						}

						// 200 delivers the list directly, 202 defers it to the link, and anything
						// else is reported as a send failure.
						if (response.status == 200 || response.status == 202) {
							if (hasAck && !isAck) {

								if (requestSentCallback != null) {
									requestSentCallback.onRequestSent(
											0,
											response.requestID,
											requestError);
								}

								return;
							}

							if (response.status == 200) {

								// The first reply's body is decoded as BeaconProxyDevicesResponse
								// only when the status is exactly 200.
								final BeaconProxyDevicesResponse processedResponse = (BeaconProxyDevicesResponse) ApiInvoker
										.deserialize(response.response,
											"",
											BeaconProxyDevicesResponse.class);

								if (ackCallback != null) {

										ackCallback.onAckReceived(
												processedResponse,
												0,
												response.requestID,
												requestError);
								}
							}
							else if (response.status == 202) {
								// requestSentCallback hears of the 202 with status 0 before the
								// link is followed, so it always precedes any ack from the link.
								if (requestSentCallback != null) {
									requestSentCallback.onRequestSent(
											0,
												response.requestID,
											requestError);
								}

								// accepted: the result is fetched through the returned response link
								final ResponseLink responseLink = (ResponseLink) ApiInvoker
										.deserialize(response.response,
												"", ResponseLink.class);

								// The link is followed with the same headers and accept value as
								// the first request, and requestError from the first response is
								// kept for a later 200 ack.
								ResponseLinkHandler.getInstance().responseWithApiClient(apiInvoker,
										domain,
										accept,
										headerParams,
										isMultiple,
										responseLink,
										response.requestID,
										new ApiInvoker.ApiResponseCallback()
										{
									@Override @SneakyThrows public void onResponse(final ApiInvoker.ApiResponse response) {

										if (response.status == 200) {

											// A 200 link reply is decoded into the device list and
											// passed with status 0 and the first reply's error, if
											// any.
											BeaconProxyDevicesResponse processedResponse = (BeaconProxyDevicesResponse) ApiInvoker
													.deserialize(response.response,
															"",
															BeaconProxyDevicesResponse.class);

											if (ackCallback != null) {
													ackCallback.onAckReceived(
														processedResponse,
														0,
														response.requestID,
														requestError);

											}
										}
										else {
											// Failed link replies pass a null list, the link
											// status and the link's own decoded error body to
											// ackCallback.
											if (ackCallback != null) {

													ackCallback.onAckReceived(
														null,
														response.status,
														response.requestID,
														response.errResponse != null ? (ErrorResponse) ApiInvoker
																.deserialize(response.errResponse,
																		"ErrorResponse", ErrorResponse.class) : null);

											}
										}

									}
								});
							}
						}
						else {
							// Non-success first replies go only to requestSentCallback, with their
							// real status and decoded error.
							if (requestSentCallback != null) {
								requestSentCallback.onRequestSent(
										response.status,
										response.requestID,
										requestError);
							}
						}

					}
				});
	}

	/**
	 * Asks for the proxy status with a GET and no body; a result is decoded as
	 * BeaconProxyProxyStatusResponse. Path building, query rules and callback order are the same
	 * as in getDevices.
	 */
	public int getStatus (String tenantId, String siteId, String meshId, String deviceId, String applicationCode,
			String meshType, Integer multiple, Integer repeats, final RequestSentCallback requestSentCallback,
			final BeaconProxyProxyStatusResponseCallback ackCallback) throws ApiException {

		ApiInvoker apiInvoker = ApiInvoker.getInstance();

		String domain = Config.getCNCServerUrl();
		// create path and map variables
		String path = ("/tenants/{tenant_id}/sites/{site_id}/meshes/{mesh_id}/devices/{device_id}/models/beacon_proxy/messages/"
				+ "get_status").replaceAll("\\{format\\}", "json")
				.replaceAll("\\{" + "tenant_id" + "\\}",
						apiInvoker.escapeString(tenantId.toString()))
				.replaceAll("\\{" + "site_id" + "\\}",
						apiInvoker.escapeString(siteId.toString()))
				.replaceAll("\\{" + "mesh_id" + "\\}",
						apiInvoker.escapeString(meshId.toString()))
				.replaceAll("\\{" + "device_id" + "\\}",
						apiInvoker.escapeString(deviceId.toString()));

		// query and header params
		Map<String, String> queryParams = new HashMap<String, String>();
		Map<String, String> headerParams = new HashMap<String, String>();

		if (meshType != null && !"null".equals(meshType))
			queryParams.put("mesh_type", meshType);
		if (multiple != null && !"null".equals(multiple.toString()))
			queryParams.put("multiple", multiple.toString());
		if (repeats != null && !"null".equals(repeats.toString()))
			queryParams.put("repeats", repeats.toString());

		headerParams.put("CsrmeshApplicationCode", applicationCode);

		// As in getDevices, the Accept header entry is set while the accept argument is left
		// empty, and both are reused for any link follow-up.
		headerParams.put("Accept", "{mediaType=application/vnd.csrmesh.vd08r16+json}".replaceAll("mediaType=", "").replaceAll("\\{", "").replaceAll("\\}", ""));

		// accept header value
		String accept = "";

		boolean isAck = queryParams.get("ack") != null && queryParams.get("ack").equals("true");
		boolean hasAck = queryParams.get("ack") != null;
		Object postBody = null;
		// multiple = 4 gives true, while null gives false; only the link follow-up reads this
		// value.
		Boolean isMultiple = multiple != null  && multiple > 1;
		// A GET with no payload; the returned int comes from invokeAPI and is not the status
		// result.
		return apiInvoker.invokeAPI(domain, path, "GET", queryParams,
				postBody, headerParams, accept, new ApiInvoker.ApiResponseCallback() {

					@Override
					@SneakyThrows
					public void onResponse(final ApiInvoker.ApiResponse response) {

						final ErrorResponse requestError;
						if (response.errResponse != null) {

							requestError = (ErrorResponse) ApiInvoker
									.deserialize(response.errResponse,
											"ErrorResponse",
											ErrorResponse.class);

						} else {
							requestError = null;
						}

						// Success codes report status 0 to callbacks; every other code reaches
						// requestSentCallback unchanged.
						if (response.status == 200 || response.status == 202) {
							if (hasAck && !isAck) {

								if (requestSentCallback != null) {
									requestSentCallback.onRequestSent(
											0,
											response.requestID,
											requestError);
								}

								return;
							}

							if (response.status == 200) {

								// A direct 200 is decoded into the status result and sent to
								// ackCallback without calling requestSentCallback.
								final BeaconProxyProxyStatusResponse processedResponse = (BeaconProxyProxyStatusResponse) ApiInvoker
										.deserialize(response.response,
											"",
											BeaconProxyProxyStatusResponse.class);

								if (ackCallback != null) {

										ackCallback.onAckReceived(
												processedResponse,
												0,
												response.requestID,
												requestError);
								}
							}
							else if (response.status == 202) {
								// For 202, the sent notice with status 0 comes first, and the
								// status result is then awaited through the link.
								if (requestSentCallback != null) {
									requestSentCallback.onRequestSent(
											0,
												response.requestID,
											requestError);
								}

								// accepted: the result is fetched through the returned response link
								final ResponseLink responseLink = (ResponseLink) ApiInvoker
										.deserialize(response.response,
												"", ResponseLink.class);

								// The link is followed with the same headers and accept value as
								// the first request, and requestError from the first response is
								// kept for a later 200 ack.
								ResponseLinkHandler.getInstance().responseWithApiClient(apiInvoker,
										domain,
										accept,
										headerParams,
										isMultiple,
										responseLink,
										response.requestID,
										new ApiInvoker.ApiResponseCallback()
										{
									@Override @SneakyThrows public void onResponse(final ApiInvoker.ApiResponse response) {

										if (response.status == 200) {

											// The link's 200 body is decoded into the status
											// result and delivered with status 0.
											BeaconProxyProxyStatusResponse processedResponse = (BeaconProxyProxyStatusResponse) ApiInvoker
													.deserialize(response.response,
															"",
															BeaconProxyProxyStatusResponse.class);

											if (ackCallback != null) {
													ackCallback.onAckReceived(
														processedResponse,
														0,
														response.requestID,
														requestError);

											}
										}
										else {
											// A null result with the link's status and decoded
											// error tells ackCallback that the link request
											// failed.
											if (ackCallback != null) {

													ackCallback.onAckReceived(
														null,
														response.status,
														response.requestID,
														response.errResponse != null ? (ErrorResponse) ApiInvoker
																.deserialize(response.errResponse,
																		"ErrorResponse", ErrorResponse.class) : null);

											}
										}

									}
								});
							}
						}
						else {
							// Other first-reply statuses end here, and no ack follows.
							if (requestSentCallback != null) {
								requestSentCallback.onRequestSent(
										response.status,
										response.requestID,
										requestError);
							}
						}

					}
				});
	}

	/**
	 * Posts a remove message with body as the payload; a result is decoded as
	 * BeaconProxyCommandStatusDevicesResponse, the same type add uses. The four ids must be
	 * non-null, and both callbacks may be null.
	 */
	public int remove (String tenantId, String siteId, String meshId, String deviceId, String applicationCode,
			String meshType, Integer multiple, Integer repeats, BeaconProxyRemoveRequest body,
			final RequestSentCallback requestSentCallback,
			final BeaconProxyCommandStatusDevicesResponseCallback ackCallback) throws ApiException {

		ApiInvoker apiInvoker = ApiInvoker.getInstance();

		String domain = Config.getCNCServerUrl();
		// create path and map variables
		String path = ("/tenants/{tenant_id}/sites/{site_id}/meshes/{mesh_id}/devices/{device_id}/models/beacon_proxy/messages/"
				+ "remove").replaceAll("\\{format\\}", "json")
				.replaceAll("\\{" + "tenant_id" + "\\}",
						apiInvoker.escapeString(tenantId.toString()))
				.replaceAll("\\{" + "site_id" + "\\}",
						apiInvoker.escapeString(siteId.toString()))
				.replaceAll("\\{" + "mesh_id" + "\\}",
						apiInvoker.escapeString(meshId.toString()))
				.replaceAll("\\{" + "device_id" + "\\}",
						apiInvoker.escapeString(deviceId.toString()));

		// query and header params
		Map<String, String> queryParams = new HashMap<String, String>();
		Map<String, String> headerParams = new HashMap<String, String>();

		if (meshType != null && !"null".equals(meshType))
			queryParams.put("mesh_type", meshType);
		if (multiple != null && !"null".equals(multiple.toString()))
			queryParams.put("multiple", multiple.toString());
		if (repeats != null && !"null".equals(repeats.toString()))
			queryParams.put("repeats", repeats.toString());

		headerParams.put("CsrmeshApplicationCode", applicationCode);

		// The header and the accept argument both resolve to application/vnd.csrmesh.vd08r16+json,
		// as in add.
		headerParams.put("Accept", "{mediaType=application/vnd.csrmesh.vd08r16+json}".replaceAll("mediaType=", "").replaceAll("\\{", "").replaceAll("\\}", ""));

		// accept header value
		String accept = "{mediaType=application/vnd.csrmesh.vd08r16+json}".replaceAll("mediaType=", "").replaceAll("\\{", "").replaceAll("\\}", "");

		boolean isAck = queryParams.get("ack") != null && queryParams.get("ack").equals("true");
		boolean hasAck = queryParams.get("ack") != null;
		// body is sent unchanged as the POST payload.
		Object postBody = body;
		Boolean isMultiple = multiple != null  && multiple > 1;
		// The int returned is the one invokeAPI gives back; the outcome of the remove arrives only
		// through the callbacks.
		return apiInvoker.invokeAPI(domain, path, "POST", queryParams,
				postBody, headerParams, accept, new ApiInvoker.ApiResponseCallback() {

					@Override
					@SneakyThrows
					public void onResponse(final ApiInvoker.ApiResponse response) {

						final ErrorResponse requestError;
						if (response.errResponse != null) {

							requestError = (ErrorResponse) ApiInvoker
									.deserialize(response.errResponse,
											"ErrorResponse",
											ErrorResponse.class);

						} else {
							requestError = null;
						}

						// 200 acknowledges at once, 202 waits on the link, and any other status is
						// a send failure.
						if (response.status == 200 || response.status == 202) {
							if (hasAck && !isAck) {

								if (requestSentCallback != null) {
									requestSentCallback.onRequestSent(
											0,
											response.requestID,
											requestError);
								}

								return;
							}

							if (response.status == 200) {

								// A direct 200 body is decoded and passed to ackCallback with
								// status 0 and any error body from the same reply.
								final BeaconProxyCommandStatusDevicesResponse processedResponse = (BeaconProxyCommandStatusDevicesResponse) ApiInvoker
										.deserialize(response.response,
											"",
											BeaconProxyCommandStatusDevicesResponse.class);

								if (ackCallback != null) {

										ackCallback.onAckReceived(
												processedResponse,
												0,
												response.requestID,
												requestError);
								}
							}
							else if (response.status == 202) {
								// requestSentCallback is told of the 202 with status 0 before the
								// link request is made.
								if (requestSentCallback != null) {
									requestSentCallback.onRequestSent(
											0,
												response.requestID,
											requestError);
								}

								// accepted: the result is fetched through the returned response link
								final ResponseLink responseLink = (ResponseLink) ApiInvoker
										.deserialize(response.response,
												"", ResponseLink.class);

								// The link is followed with the same headers and accept value as
								// the first request, and requestError from the first response is
								// kept for a later 200 ack.
								ResponseLinkHandler.getInstance().responseWithApiClient(apiInvoker,
										domain,
										accept,
										headerParams,
										isMultiple,
										responseLink,
										response.requestID,
										new ApiInvoker.ApiResponseCallback()
										{
									@Override @SneakyThrows public void onResponse(final ApiInvoker.ApiResponse response) {

										if (response.status == 200) {

											// A 200 link reply is decoded into the command status
											// result and passed with the first reply's error.
											BeaconProxyCommandStatusDevicesResponse processedResponse = (BeaconProxyCommandStatusDevicesResponse) ApiInvoker
													.deserialize(response.response,
															"",
															BeaconProxyCommandStatusDevicesResponse.class);

											if (ackCallback != null) {
													ackCallback.onAckReceived(
														processedResponse,
														0,
														response.requestID,
														requestError);

											}
										}
										else {
											// A failed link reply gives ackCallback a null result,
											// the link status and the link's decoded error body.
											if (ackCallback != null) {

													ackCallback.onAckReceived(
														null,
														response.status,
														response.requestID,
														response.errResponse != null ? (ErrorResponse) ApiInvoker
																.deserialize(response.errResponse,
																		"ErrorResponse", ErrorResponse.class) : null);

											}
										}

									}
								});
							}
						}
						else {
							// Remaining statuses reach only requestSentCallback, with their real
							// status and decoded error, if any.
							if (requestSentCallback != null) {
								requestSentCallback.onRequestSent(
										response.status,
										response.requestID,
										requestError);
							}
						}

					}
				});
	}
}
