/*
 * Sends power-model commands to one mesh device as POST requests: reading its state, setting it
 * from a request body, and toggling it. Each method fills the device path placeholders with
 * escaped identifiers and gathers the optional query parameters. It also sets the application-code
 * and Accept headers, then hands everything to the ApiInvoker instance together with an anonymous
 * response callback. The callback sorts each reply by status: a 200 carries the power state in its
 * body, while a 202 carries a response link that ResponseLinkHandler follows to fetch the
 * acknowledgement. Results reach the caller only through the two callback objects, and the class
 * keeps no state between calls.
 */
package com.calterex.internal.mesh.client.api;

import com.calterex.internal.mesh.client.api.common.Config;
import com.calterex.internal.mesh.client.api.model.ErrorResponse;
import com.calterex.internal.mesh.client.api.model.PowerSetStateRequest;
import com.calterex.internal.mesh.client.api.model.PowerStateResponse;
import com.calterex.internal.mesh.client.api.model.PowerStateResponseCallback;
import com.calterex.internal.mesh.client.api.model.RequestSentCallback;
import com.calterex.internal.mesh.client.api.model.ResponseLink;
import com.calterex.internal.mesh.client.impl.ApiInvoker;
import com.calterex.internal.mesh.client.impl.ResponseLinkHandler;

import java.util.HashMap;
import java.util.Map;

import lombok.SneakyThrows;

/**
 * Has no fields, so each call fetches the ApiInvoker instance and the server URL afresh and builds
 * its own query and header maps.
 */
public class PowerModelApi {

	/**
	 * Get state
	 *      
	 * @param tenantId Tenant identifier
	 * @param siteId Site identifier
	 * @param meshId Mesh network identifier
	 * @param deviceId Device unique identifier
	 * @param applicationCode Application code for authorization
	 * @param meshType Type of mesh model messages (optional)
	 * @param multiple Normal request / multicast / group request selection (optional)
	 * @param repeats Number of repetition of a request (optional)
	 */
	@SneakyThrows
	public int getState(final String tenantId, final String siteId, 
			final String meshId, final String deviceId, final String applicationCode, final String meshType,
			final Integer multiple, final Integer repeats, RequestSentCallback requestSentCallback,
			final PowerStateResponseCallback powerStateCallback) {
		// get_state carries no request body, so the POST is sent with a null body.
		Object postBody = null;
		ApiInvoker apiInvoker = ApiInvoker.getInstance();
		// The same URL is passed to ResponseLinkHandler later, so the follow-up request goes to
		// the same server. The four identifiers must be non-null because toString is called on
		// each before escaping.
		String cncServerUrl = Config.getCNCServerUrl();

		// create path and map variables
		String path = "/tenants/{tenant_id}/sites/{site_id}/meshes/{mesh_id}/devices/{device_id}/models/power/messages/get_state".replaceAll(
				"\\{format\\}", "json")
				.replaceAll("\\{" + "tenant_id" + "\\}",
						apiInvoker.escapeString(tenantId.toString()))
				.replaceAll("\\{" + "site_id" + "\\}",
						apiInvoker.escapeString(siteId.toString()))
				.replaceAll("\\{" + "mesh_id" + "\\}",
						apiInvoker.escapeString(meshId.toString()))
				.replaceAll("\\{" + "device_id" + "\\}",
						apiInvoker.escapeString(deviceId.toString()));

		// query params
		Map<String, String> queryParams = new HashMap<String, String>();
		// This header map is later passed to ResponseLinkHandler as well, so the follow-up request
		// carries the same application code and Accept header.
		Map<String, String> headerParams = new HashMap<String, String>();

		// A null meshType is left out of the query, and so is one whose text is the word "null".
		if (meshType != null && !"null".equals(meshType)) {
			queryParams.put("mesh_type", meshType);
		}
		// Integers go out as decimal text; for example multiple=3 adds the pair multiple=3 to the
		// query.
		if (multiple != null && !"null".equals(multiple.toString())) {
			queryParams.put("multiple", multiple.toString());
		}
		if (repeats != null && !"null".equals(repeats.toString())) {
			queryParams.put("repeats", repeats.toString());
		}

		// Put without a null check; HashMap accepts a null value here.
		headerParams.put("CsrmeshApplicationCode", applicationCode);

		// strip the "{mediaType=...}" wrapper to get the plain media type
		headerParams.put("Accept", "{mediaType=application/vnd.csrmesh.vd08r16+json}".replaceAll("mediaType=", "").replaceAll("\\{", "").replaceAll("\\}", ""));
		// After stripping, the value is application/vnd.csrmesh.vd08r16+json. It is kept in a
		// separate variable because invokeAPI and ResponseLinkHandler take the Accept type as an
		// argument of their own as well as in the header map.
		String accept = "{mediaType=application/vnd.csrmesh.vd08r16+json}".replaceAll("mediaType=", "").replaceAll("\\{", "").replaceAll("\\}", "");

		// Both flags are read back from the query map. ack is true only when an "ack" entry exists
		// and equals "true", and ackInQuery is true whenever any "ack" entry was sent. Together
		// they choose the first branch of the response callback.
		boolean ack = queryParams.get("ack") != null
				&& queryParams.get("ack").equals("true") ? true : false;
		final boolean ackInQuery = queryParams.get("ack") == null ? false
				: true;
		// True only when multiple is above 1: multiple=2 gives true, while 1, 0 or null gives
		// false. It is handed to ResponseLinkHandler when a 202 link is followed.
		final Boolean skipAck = multiple != null && multiple > 1 ? true : false;

		// ApiException is rethrown unchanged, and @SneakyThrows lets checked exceptions escape
		// without a throws clause.
		try {

			// The Integer from invokeAPI becomes the int result. Because it is unboxed, a null
			// return would raise NullPointerException.
			return (Integer) apiInvoker.invokeAPI(
					cncServerUrl,
					path,
					"POST",
					queryParams,
					postBody,
					headerParams,
					accept,
					new ApiInvoker.ApiResponseCallback() {

						// Routes the server reply through four cases: an accepted request without
						// acknowledgement, a failure, a 202 carrying a response link, and a 200
						// carrying the state directly.
						@Override
						@SneakyThrows
						public void onResponse(ApiInvoker.ApiResponse apiResponse) {

							// The error body is parsed before branching so that every branch can
							// pass it on. It stays null when the reply has no error body.
							ErrorResponse errorResponse = null;
							if (apiResponse.errResponse != null) {
								errorResponse = (ErrorResponse) ApiInvoker
										.deserialize(apiResponse.errResponse,
												"ErrorResponse",
												ErrorResponse.class);
							}

							// A success status with an ack entry that is not "true" ends here. The
							// request is reported as sent with code 0, no link is followed and no
							// acknowledgement callback fires.
							if ((apiResponse.status == 200 || apiResponse.status == 202)
									&& ackInQuery && !ack) {

								if (requestSentCallback != null) {
									requestSentCallback.onRequestSent(
											0, apiResponse.requestID,
											errorResponse);
								}
							} else if (apiResponse.status != 200
									&& apiResponse.status != 202) {

								// Any status other than 200 or 202 is passed through as the code;
								// for example a 404 yields onRequestSent(404, requestID, error),
								// and powerStateCallback is not called.
								if (requestSentCallback != null) {
									requestSentCallback.onRequestSent(
											apiResponse.status,
											apiResponse.requestID,
											errorResponse);
								}
							} else if (apiResponse.status == 202) {

								// A 202 first reports the request as sent with code 0, then waits
								// for the acknowledgement through the link.
								if (requestSentCallback != null) {
									requestSentCallback.onRequestSent(
											0, apiResponse.requestID,
											errorResponse);
								}

								try {
									// The 202 body is read as a ResponseLink rather than as a
									// state.
									final ResponseLink responseLink = (ResponseLink) ApiInvoker
											.deserialize(apiResponse.response,
													"", ResponseLink.class);

									// follow the response link to receive the acknowledgement
									final ErrorResponse ackErrorResponse = errorResponse;
									// errorResponse is assigned twice and so is not effectively
									// final; the final copy ackErrorResponse is what allows the
									// inner callback to use it.
									ResponseLinkHandler
											.getInstance()
											.responseWithApiClient(
													apiInvoker, cncServerUrl,
													accept, headerParams, skipAck,
													responseLink,
													apiResponse.requestID,
													new ApiInvoker.ApiResponseCallback() {

														@Override
														@SneakyThrows
														public void onResponse(
																ApiInvoker.ApiResponse apiResponse) {

															// This apiResponse parameter shadows the outer one,
															// so status, body and requestID here all come from
															// the link reply. A 200 delivers the parsed state
															// with code 0 and the error from the first reply.
															if (apiResponse.status == 200) {

																try {
																	PowerStateResponse powerStateResponse = (PowerStateResponse) ApiInvoker
																			.deserialize(
																					apiResponse.response,
																					"",
																					PowerStateResponse.class);

																	if (powerStateCallback != null) {
																		powerStateCallback.onAckReceived(
																				powerStateResponse,
																				0,
																				apiResponse.requestID,
																				ackErrorResponse);
																	}
																} catch (ApiException ex) {
																	throw (ex);
																}
															} else {

																// A link reply other than 200 delivers a null state
																// and its own status. Its error comes from the link
																// reply's error body, not from the first reply.
																if (powerStateCallback != null) {
																	powerStateCallback.onAckReceived(
																			null,
																			apiResponse.status,
																			apiResponse.requestID,
																			apiResponse.errResponse != null ? (ErrorResponse) ApiInvoker
																					.deserialize(apiResponse.errResponse,
																							"ErrorResponse", ErrorResponse.class) : null);
																}
															}
														}
													});
								} catch (ApiException ex) {
									// Parse failures on the link path propagate out of onResponse
									// unchanged.
									throw (ex);
								}

							} else if (apiResponse.status == 200) {

								// A direct 200, with ack true or not sent, carries the state in
								// its own body. Only powerStateCallback fires on this path;
								// requestSentCallback is not called.
								try {
									PowerStateResponse powerStateResponse = (PowerStateResponse) ApiInvoker
											.deserialize(
													apiResponse.response, "",
													PowerStateResponse.class);

									if (powerStateCallback != null) {
										powerStateCallback
												.onAckReceived(
														powerStateResponse,
														0,
														apiResponse.requestID,
														errorResponse);
									}
								} catch (ApiException ex) {
									// A failed state parse on the direct path is rethrown
									// unchanged.
									throw (ex);
								}
							}
						}
					});
		} catch (ApiException ex) {
			// Failures from invokeAPI itself reach the caller unchanged.
			throw (ex);
		}
	}

	/**
	 * Set power state
	 * 
	 * @param tenantId Tenant identifier
	 * @param siteId Site identifier
	 * @param meshId Mesh network identifier
	 * @param deviceId Device unique identifier
	 * @param applicationCode Application code for authorization
	 * @param meshType Type of mesh model messages (optional)
	 * @param multiple Normal request / multicast / group request selection (optional)
	 * @param repeats Number of repetition of a request (optional)
	 * @param ack Send acknowledgement on the response link (optional)
	 * @param body PowerSetStateRequest object that contains data to be sent to mesh devices
	 */
	@SneakyThrows
	public int setState(final String tenantId, final String siteId,
			final String meshId, final String deviceId,
			final String applicationCode, final String meshType,
			final Integer multiple, final Integer repeats, final Boolean ack,
			PowerSetStateRequest body,
			final RequestSentCallback requestSentCallback,
			final PowerStateResponseCallback powerStateCallback) {
		// The PowerSetStateRequest is handed to invokeAPI as the POST body; a null body is passed
		// on as is.
		Object postBody = body;
		ApiInvoker apiInvoker = ApiInvoker.getInstance();
		// tenantId, siteId, meshId and deviceId must be non-null, since toString is called on each
		// while the path is built.
		String cncServerUrl = Config.getCNCServerUrl();

		// create path and map variables
		String path = "/tenants/{tenant_id}/sites/{site_id}/meshes/{mesh_id}/devices/{device_id}/models/power/messages/set_state"
				.replaceAll("\\{format\\}", "json")
				.replaceAll("\\{" + "tenant_id" + "\\}",
						apiInvoker.escapeString(tenantId.toString()))
				.replaceAll("\\{" + "site_id" + "\\}",
						apiInvoker.escapeString(siteId.toString()))
				.replaceAll("\\{" + "mesh_id" + "\\}",
						apiInvoker.escapeString(meshId.toString()))
				.replaceAll("\\{" + "device_id" + "\\}",
						apiInvoker.escapeString(deviceId.toString()));

		// query params
		Map<String, String> queryParams = new HashMap<String, String>();
		// Shared with the follow-up link request, as in getState.
		Map<String, String> headerParams = new HashMap<String, String>();

		// Optional query values are omitted when null; meshType is also omitted when its text is
		// the word "null".
		if (meshType != null && !"null".equals(meshType)) {
			queryParams.put("mesh_type", meshType);
		}
		if (multiple != null && !"null".equals(multiple.toString())) {
			queryParams.put("multiple", multiple.toString());
		}
		if (repeats != null && !"null".equals(repeats.toString())) {
			queryParams.put("repeats", repeats.toString());
		}
		// A Boolean is sent as "true" or "false". For example, ack=Boolean.FALSE adds ack=false,
		// which makes ackInQuery true and ackTrue false.
		if (ack != null && !"null".equals(ack.toString())) {
			queryParams.put("ack", ack.toString());
		}

		headerParams.put("CsrmeshApplicationCode", applicationCode);

		// strip the "{mediaType=...}" wrapper to get the plain media type
		headerParams.put("Accept", "{mediaType=application/vnd.csrmesh.vd08r16+json}".replaceAll("mediaType=", "").replaceAll("\\{", "").replaceAll("\\}", ""));
		String accept = "{mediaType=application/vnd.csrmesh.vd08r16+json}".replaceAll("mediaType=", "").replaceAll("\\{", "").replaceAll("\\}", "");

		// ackTrue is true only for an "ack" entry equal to "true". With ack=false and a 202 reply,
		// the first branch below reports the request as sent and no link is followed.
		boolean ackTrue = queryParams.get("ack") != null
				&& queryParams.get("ack").equals("true") ? true : false;
		final boolean ackInQuery = queryParams.get("ack") == null ? false
				: true;
        // A group request with multiple=5 sets skipAck to true; multiple=1 sets it to false.
        final Boolean skipAck = multiple != null && multiple > 1 ? true : false;

		try {

			// The int result comes from unboxing the Integer that invokeAPI returns.
			return (Integer) apiInvoker.invokeAPI(
					cncServerUrl,
					path,
					"POST",
					queryParams,
					postBody,
					headerParams,
					accept,
					new ApiInvoker.ApiResponseCallback() {
						@Override
						@SneakyThrows
						public void onResponse(ApiInvoker.ApiResponse apiResponse) {

							ErrorResponse errorResponse = null;
							if (apiResponse.errResponse != null) {
								errorResponse = (ErrorResponse) ApiInvoker
										.deserialize(apiResponse.errResponse,
												"ErrorResponse",
												ErrorResponse.class);
							}

							// With ack=false, either success status ends here with code 0 and no
							// state callback.
							if ((apiResponse.status == 200 || apiResponse.status == 202)
									&& ackInQuery && !ackTrue) {

								if (requestSentCallback != null) {
									requestSentCallback.onRequestSent(
											0, apiResponse.requestID,
											errorResponse);
								}
							} else if (apiResponse.status != 200
									&& apiResponse.status != 202) {

								// A failure status is reported with its real code and the parsed
								// error, if any.
								if (requestSentCallback != null) {
									requestSentCallback.onRequestSent(
											apiResponse.status,
											apiResponse.requestID,
											errorResponse);
								}
							} else if (apiResponse.status == 202) {

								// With ack true or null, a 202 is reported as sent before the link
								// is followed.
								if (requestSentCallback != null) {
									requestSentCallback.onRequestSent(
											0, apiResponse.requestID,
											errorResponse);
								}

								try {
									final ResponseLink responseLink = (ResponseLink) ApiInvoker
											.deserialize(apiResponse.response,
													"", ResponseLink.class);

									// follow the response link to receive the acknowledgement
									final ErrorResponse ackErrorResponse = errorResponse;
									// The final ackErrorResponse copy exists only so the anonymous
									// callback can capture the first reply's error.
									ResponseLinkHandler
											.getInstance()
											.responseWithApiClient(
													apiInvoker, cncServerUrl,
													accept, headerParams, skipAck,
													responseLink,
													apiResponse.requestID,
													new ApiInvoker.ApiResponseCallback() {
														@Override
														@SneakyThrows
														public void onResponse(
																ApiInvoker.ApiResponse apiResponse) {

															// The fields read here belong to the link reply,
															// because this parameter shadows the outer
															// apiResponse.
															if (apiResponse.status == 200) {

																try {
																	PowerStateResponse powerStateResponse = (PowerStateResponse) ApiInvoker
																			.deserialize(
																					apiResponse.response,
																					"",
																					PowerStateResponse.class);

																	if (powerStateCallback != null) {
																		powerStateCallback.onAckReceived(
																				powerStateResponse,
																				0,
																				apiResponse.requestID,
																				ackErrorResponse);
																	}
																} catch (ApiException ex) {
																	throw (ex);
																}
															} else {

																// A failed acknowledgement carries a null state, the
																// link reply's status and that reply's own error.
																if (powerStateCallback != null) {
																	powerStateCallback.onAckReceived(
																			null,
																			apiResponse.status,
																			apiResponse.requestID,
																			apiResponse.errResponse != null ? (ErrorResponse) ApiInvoker
																					.deserialize(apiResponse.errResponse,
																							"ErrorResponse", ErrorResponse.class) : null);
																}
															}
														}
													});
								} catch (ApiException ex) {
									throw (ex);
								}

							} else if (apiResponse.status == 200) {

								try {
									// A 200 without ack=false delivers the state at once, and only
									// to powerStateCallback.
									PowerStateResponse powerStateResponse = (PowerStateResponse) ApiInvoker
											.deserialize(
													apiResponse.response, "",
													PowerStateResponse.class);

									if (powerStateCallback != null) {
										powerStateCallback
												.onAckReceived(
														powerStateResponse,
														0,
														apiResponse.requestID,
														errorResponse);
									}
								} catch (ApiException ex) {
									throw (ex);
								}
							}
						}
					});
		} catch (ApiException ex) {
			// Rethrown unchanged so the caller sees the original ApiException.
			throw (ex);
		}
	}

	/**
	 * Toggle power state
	 *      
	 * @param tenantId Tenant identifier
	 * @param siteId Site identifier
	 * @param meshId Mesh network identifier
	 * @param deviceId Device unique identifier
	 * @param applicationCode Application code for authorization
	 * @param meshType Type of mesh model messages (optional)
	 * @param multiple Normal request / multicast / group request selection (optional)
	 * @param repeats Number of repetition of a request (optional)
	 * @param ack Send acknowledgement on the response link (optional)
	 */
	@SneakyThrows
	public int toggleState(final String tenantId, final String siteId,
			final String meshId, final String deviceId,
			final String applicationCode, final String meshType,
			final Integer multiple, final Integer repeats, final Boolean ack,
			final RequestSentCallback requestSentCallback,
			final PowerStateResponseCallback powerStateCallback) {
		// toggle_state sends no body; the command is carried entirely by the path and query.
		Object postBody = null;
		ApiInvoker apiInvoker = ApiInvoker.getInstance();
		String cncServerUrl = Config.getCNCServerUrl();

		// create path and map variables
		String path = "/tenants/{tenant_id}/sites/{site_id}/meshes/{mesh_id}/devices/{device_id}/models/power/messages/toggle_state"
				.replaceAll("\\{format\\}", "json")
				.replaceAll("\\{" + "tenant_id" + "\\}",
						apiInvoker.escapeString(tenantId.toString()))
				.replaceAll("\\{" + "site_id" + "\\}",
						apiInvoker.escapeString(siteId.toString()))
				.replaceAll("\\{" + "mesh_id" + "\\}",
						apiInvoker.escapeString(meshId.toString()))
				.replaceAll("\\{" + "device_id" + "\\}",
						apiInvoker.escapeString(deviceId.toString()));

		// query params
		Map<String, String> queryParams = new HashMap<String, String>();
		// Header map reused for the link request; it must hold the application code before
		// invokeAPI is called.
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
		// ack is optional: null sends no ack entry, which leaves ackInQuery false, so a 202 is
		// always followed through its link.
		if (ack != null && !"null".equals(ack.toString())) {
			queryParams.put("ack", ack.toString());
		}

		headerParams.put("CsrmeshApplicationCode", applicationCode);

		// strip the "{mediaType=...}" wrapper to get the plain media type
		headerParams.put("Accept", "{mediaType=application/vnd.csrmesh.vd08r16+json}".replaceAll("mediaType=", "").replaceAll("\\{", "").replaceAll("\\}", ""));
		String accept = "{mediaType=application/vnd.csrmesh.vd08r16+json}".replaceAll("mediaType=", "").replaceAll("\\{", "").replaceAll("\\}", "");

		// Derived from the query entry rather than the Boolean argument, so only the text "true"
		// counts as true.
		boolean ackTrue = queryParams.get("ack") != null
				&& queryParams.get("ack").equals("true") ? true : false;
		final boolean ackInQuery = queryParams.get("ack") == null ? false
				: true;
        // Only multiple values greater than 1 set skipAck.
        final Boolean skipAck = multiple != null && multiple > 1 ? true : false;

		try {

			return (Integer) apiInvoker.invokeAPI(
					cncServerUrl,
					path,
					"POST",
					queryParams,
					postBody,
					headerParams,
					accept,
					new ApiInvoker.ApiResponseCallback() {
						@Override
						@SneakyThrows
						public void onResponse(ApiInvoker.ApiResponse apiResponse) {

							ErrorResponse errorResponse = null;
							if (apiResponse.errResponse != null) {
								errorResponse = (ErrorResponse) ApiInvoker
										.deserialize(apiResponse.errResponse,
												"ErrorResponse",
												ErrorResponse.class);
							}

							// An explicit ack=false turns either success status into a plain sent
							// report with code 0.
							if ((apiResponse.status == 200 || apiResponse.status == 202)
									&& ackInQuery && !ackTrue) {

								if (requestSentCallback != null) {
									requestSentCallback.onRequestSent(
											0, apiResponse.requestID,
											errorResponse);
								}
							} else if (apiResponse.status != 200
									&& apiResponse.status != 202) {

								// Status codes outside 200 and 202 go to requestSentCallback
								// unchanged, together with the parsed error.
								if (requestSentCallback != null) {
									requestSentCallback.onRequestSent(
											apiResponse.status,
											apiResponse.requestID,
											errorResponse);
								}
							} else if (apiResponse.status == 202) {

								// The sent report comes first; the acknowledgement arrives later
								// through the link callback.
								if (requestSentCallback != null) {
									requestSentCallback.onRequestSent(
											0, apiResponse.requestID,
											errorResponse);
								}

								try {
									final ResponseLink responseLink = (ResponseLink) ApiInvoker
											.deserialize(apiResponse.response,
													"", ResponseLink.class);

									// follow the response link to receive the acknowledgement
									final ErrorResponse ackErrorResponse = errorResponse;
									// ResponseLinkHandler receives the same URL, Accept value,
									// headers, skipAck flag and requestID as the first request.
									ResponseLinkHandler
											.getInstance()
											.responseWithApiClient(
													apiInvoker, cncServerUrl,
													accept, headerParams, skipAck,
													responseLink,
													apiResponse.requestID,
													new ApiInvoker.ApiResponseCallback() {
														@Override
														@SneakyThrows
														public void onResponse(
																ApiInvoker.ApiResponse apiResponse) {

															// Both status checks and parsing in this callback
															// apply to the link reply, not to the first reply.
															if (apiResponse.status == 200) {

																try {
																	PowerStateResponse powerStateResponse = (PowerStateResponse) ApiInvoker
																			.deserialize(
																					apiResponse.response,
																					"",
																					PowerStateResponse.class);

																	if (powerStateCallback != null) {
																		powerStateCallback.onAckReceived(
																				powerStateResponse,
																				0,
																				apiResponse.requestID,
																				ackErrorResponse);
																	}
																} catch (ApiException ex) {
																	throw (ex);
																}
															} else {

																// On a failed acknowledgement the state argument is
																// null and the status is passed through.
																if (powerStateCallback != null) {
																	powerStateCallback.onAckReceived(
																			null,
																			apiResponse.status,
																			apiResponse.requestID,
																			apiResponse.errResponse != null ? (ErrorResponse) ApiInvoker
																					.deserialize(apiResponse.errResponse,
																							"ErrorResponse", ErrorResponse.class) : null);
																}
															}
														}
													});
								} catch (ApiException ex) {
									throw (ex);
								}

							} else if (apiResponse.status == 200) {

								try {
									// A direct 200 is parsed as the resulting power state.
									PowerStateResponse powerStateResponse = (PowerStateResponse) ApiInvoker
											.deserialize(
													apiResponse.response, "",
													PowerStateResponse.class);

									if (powerStateCallback != null) {
										powerStateCallback
												.onAckReceived(
														powerStateResponse,
														0,
														apiResponse.requestID,
														errorResponse);
									}
								} catch (ApiException ex) {
									throw (ex);
								}
							}
						}
					});
		} catch (ApiException ex) {
			// ApiException from invokeAPI propagates unchanged.
			throw (ex);
		}
	}
}
