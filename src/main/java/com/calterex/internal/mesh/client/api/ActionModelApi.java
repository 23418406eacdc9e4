/*
 * Sends the four action-model messages (delete, get, get action status and set action) to one
 * device through the server and reports each outcome through two caller callbacks. Each method
 * builds the device path from the tenant, site, mesh and device ids, gathers optional query
 * parameters and headers, and hands them to the shared ApiInvoker with a response callback. Three
 * methods POST a request body; the status query is a GET with no body. The response callback
 * reports a non-success status through the request-sent callback and treats 200 as an immediate
 * ack decoded into the method's ack type. On 202 it reports the request as sent, decodes a
 * ResponseLink and passes it to ResponseLinkHandler, whose later response becomes the ack. No
 * state is kept between calls.
 */
package com.calterex.internal.mesh.client.api;

import com.calterex.internal.mesh.client.api.common.Config;
import com.calterex.internal.mesh.client.api.model.ActionActionStatusResponse;
import com.calterex.internal.mesh.client.api.model.ActionActionStatusResponseCallback;
import com.calterex.internal.mesh.client.api.model.ActionDeleteAckResponse;
import com.calterex.internal.mesh.client.api.model.ActionDeleteAckResponseCallback;
import com.calterex.internal.mesh.client.api.model.ActionDeleteRequest;
import com.calterex.internal.mesh.client.api.model.ActionGetActionAckResponse;
import com.calterex.internal.mesh.client.api.model.ActionGetActionAckResponseCallback;
import com.calterex.internal.mesh.client.api.model.ActionGetRequest;
import com.calterex.internal.mesh.client.api.model.ActionSetActionAckResponse;
import com.calterex.internal.mesh.client.api.model.ActionSetActionAckResponseCallback;
import com.calterex.internal.mesh.client.api.model.ActionSetActionRequest;
import com.calterex.internal.mesh.client.api.model.ErrorResponse;
import com.calterex.internal.mesh.client.api.model.RequestSentCallback;
import com.calterex.internal.mesh.client.api.model.ResponseLink;
import com.calterex.internal.mesh.client.impl.ApiInvoker;
import com.calterex.internal.mesh.client.impl.ResponseLinkHandler;

import java.util.HashMap;
import java.util.Map;

import lombok.SneakyThrows;

/**
 * Has no fields, so separate calls share nothing but the singletons and the server URL fetched at
 * the start of each method.
 */
public class ActionModelApi {

	/**
	 * Delete Action
	 * <p>
	 * This API deletes an Action from the device.
	 * 
	 * @param requestSentCallback
	 *            - Null safe. If not null then this Request Sent Callback will
	 *            be invoked with the status of the request sent.
	 * @param ackCallback
	 *            - Null safe. If not null then this Ack Callback will be
	 *            invoked with the status of the ack received.
	 * @return request ID
	 */
	@SneakyThrows
	public int delete(String tenantId, String siteId, String meshId, String deviceId, String applicationCode,
			String meshType, Integer multiple, Integer repeats, ActionDeleteRequest body,
			RequestSentCallback requestSentCallback, ActionDeleteAckResponseCallback ackCallback) throws ApiException {
		// The same invoker instance is reused below when the 202 response link is followed, so the
		// first request and the ack follow-up go through one client.
		ApiInvoker apiInvoker = ApiInvoker.getInstance();
		// Read once per call and captured by the response callback, so the link follow-up goes to
		// the same server URL as the first request.
		String serverUrl = Config.getCNCServerUrl();
		// create path and map variables
		String path = "/tenants/{tenant_id}/sites/{site_id}/meshes/{mesh_id}/devices/{device_id}/models/action/messages/delete"
				.replaceAll("\\{format\\}", "json").replaceAll("\\{" + "tenant_id" + "\\}",
						apiInvoker.escapeString(tenantId.toString()));
		// Each id is escaped and then substituted for its placeholder. For example, if escaping
		// leaves t1, s1, m1 and d1 unchanged, the path becomes
		// /tenants/t1/sites/s1/meshes/m1/devices/d1/models/action/messages/delete. A null id fails
		// at toString() with a NullPointerException before any request is sent.
		path = path.replaceAll("\\{" + "site_id" + "\\}", apiInvoker.escapeString(siteId.toString()));
		path = path.replaceAll("\\{" + "mesh_id" + "\\}", apiInvoker.escapeString(meshId.toString()));
		path = path.replaceAll("\\{" + "device_id" + "\\}", apiInvoker.escapeString(deviceId.toString()));

		// query params
		Map<String, String> queryParams = new HashMap<String, String>();
		// The same map object is later passed to ResponseLinkHandler, so every header added here
		// also accompanies the ack follow-up.
		Map<String, String> headerParams = new HashMap<String, String>();

		// The mesh type is left out of the query when it is null or is the literal text "null", so
		// passing either sends no mesh_type parameter.
		if (meshType != null && !"null".equals(meshType))
			queryParams.put("mesh_type", meshType);
		// The count is sent as decimal text, for example 3 becomes multiple=3; null leaves the
		// parameter out.
		if (multiple != null && !"null".equals(multiple.toString()))
			queryParams.put("multiple", multiple.toString());
		if (repeats != null && !"null".equals(repeats.toString()))
			queryParams.put("repeats", repeats.toString());
		// Put without a null check; a HashMap stores a null value, so a null application code
		// still creates the header entry.
		headerParams.put("CsrmeshApplicationCode", applicationCode);

		// The three replacements remove the mediaType= prefix and both braces, leaving just the
		// media type between them.
		headerParams.put("Accept",
				"{mediaType=application/vnd.csrmesh.vd08r16+json}".replaceAll("mediaType=", "").replaceAll("\\{",
						"").replaceAll("\\}", ""));

		// The same stripped media type is passed to invokeAPI as its separate accept argument and,
		// on 202, to the link handler.
		String acceptHeader = "{mediaType=application/vnd.csrmesh.vd08r16+json}"
				.replaceAll("mediaType=", "").replaceAll("\\{", "").replaceAll("\\}", "");
		boolean ackRequested = (queryParams.get("ack") != null) ? true : false;
		boolean ackWaitStatus = (queryParams.get("ack") != null && queryParams.get("ack").equals("true")) ? true : false;
		// True only for more than one, for example multiple=3 gives true while 1, 0 or null give
		// false; it is forwarded to the link handler unchanged.
		final Boolean isMultiple = (multiple != null && multiple > 1) ? true : false;
		// The request ID returned here is given back to the caller, while the callbacks below
		// receive the ID carried on each response object.
		int requestID = apiInvoker.invokeAPI(serverUrl, path, "POST", queryParams, body, headerParams,
				acceptHeader, new ApiInvoker.ApiResponseCallback() {
					@Override
					@SneakyThrows
					public void onResponse(ApiInvoker.ApiResponse response) {
						// Stays null when the response carries no error body, and in that case
						// every callback below gets a null error argument.
						ErrorResponse errResponse = null;
						// The error body is deserialized whenever one is present, even on 200 or
						// 202. It is passed unchanged to every callback for this request,
						// including a later 200 ack; a failed ack decodes its own error body.
						if (null != response.errResponse) {
							errResponse = (ErrorResponse) ApiInvoker.deserialize(response.errResponse,
									"ErrorResponse", ErrorResponse.class);
						}
						// Only 200 and 202 count as success; every other status goes to the final
						// else branch.
						if ((response.status == 200) || (response.status == 202)) {
							if (ackRequested == true && ackWaitStatus == false) {
								if (requestSentCallback != null) {
									requestSentCallback.onRequestSent(0, response.requestID, errResponse);
								}
							} else if (response.status == 202) {
								// Status 0 tells the request-sent callback that the request was
								// accepted; the real 202 is not passed on.
								if (requestSentCallback != null) {
									requestSentCallback.onRequestSent(0, response.requestID, errResponse);
								}
								try {
									// A 202 body is decoded as a ResponseLink rather than as an
									// ack, because the ack arrives only through the follow-up
									// started below.
									ResponseLink responseLink = (ResponseLink) ApiInvoker.deserialize(response.response,
											"", ResponseLink.class);
									// errResponse is assigned after its declaration, so the
									// anonymous ack callback cannot capture it. This final copy
									// carries the same error body into a later 200 ack.
									final ErrorResponse linkErrResponse = errResponse;
									// Gives the handler the invoker, URL, accept value, the shared
									// header map, the multiple flag, the decoded link and the
									// first request's ID, so the follow-up is issued with the same
									// settings.
									ResponseLinkHandler.getInstance().responseWithApiClient(apiInvoker, serverUrl, acceptHeader,
											headerParams, isMultiple, responseLink, response.requestID,
											new ApiInvoker.ApiResponseCallback() {
												@Override
												@SneakyThrows
												public void onResponse(ApiInvoker.ApiResponse ack_response) {
													// Only a 200 ack is decoded into the typed delete
													// ack; any other ack status is reported without a
													// body.
													if (ack_response.status == 200) {
														try {
															ActionDeleteAckResponse actionDeleteAckResponse = (ActionDeleteAckResponse) ApiInvoker
																	.deserialize(ack_response.response, "",
																			ActionDeleteAckResponse.class);
															// Code 0 marks a successful ack, in line with the 0
															// used for the request-sent callback.
															if (ackCallback != null)
																ackCallback.onAckReceived(actionDeleteAckResponse, 0,
																		ack_response.requestID, linkErrResponse);
														} catch (ApiException ex) {
															throw (ex);
														}
													} else {
														// A failed ack passes a null body with the real
														// status, for example 404, and an error decoded only
														// from the ack response's own error body.
														if (ackCallback != null)
															ackCallback.onAckReceived(null, ack_response.status,
																	ack_response.requestID, ack_response.errResponse != null ? (ErrorResponse) ApiInvoker
																			.deserialize(ack_response.errResponse, "ErrorResponse", ErrorResponse.class) : null);
													}
												}
											});
								} catch (ApiException ex) {
									throw (ex);
								}

							} else if (response.status == 200) {
								try {
									// A direct 200 already carries the ack, so the ack callback is
									// called and the request-sent callback is not.
									ActionDeleteAckResponse actionDeleteAckResponse = (ActionDeleteAckResponse) ApiInvoker
											.deserialize(response.response, "", ActionDeleteAckResponse.class);
									if (ackCallback != null)
										ackCallback.onAckReceived(actionDeleteAckResponse, 0, response.requestID,
												errResponse);
								} catch (ApiException ex) {
									throw (ex);
								}

							}
						} else {
							// Any other status, for example 404, is passed unchanged; the ack
							// callback is never invoked for this request.
							if (requestSentCallback != null)
								requestSentCallback.onRequestSent(response.status, response.requestID, errResponse);
						}
					}
				});
		// Returned as soon as invokeAPI returns; results arrive only through the callbacks.
		return requestID;
	}

	/**
	 * Get Action
	 * <p>
	 * This API gets an Action from the device.
	 * 
	 * @param requestSentCallback
	 *            - Null safe. If not null then this Request Sent Callback will
	 *            be invoked with the status of the request sent.
	 * @param ackCallback
	 *            - Null safe. If not null then this Ack Callback will be
	 *            invoked with the status of the ack received.
	 * @return request ID
	 */
	@SneakyThrows
	public int get(String tenantId, String siteId, String meshId, String deviceId, String meshType, String applicationCode,
			Integer multiple, Integer repeats, ActionGetRequest body,
			RequestSentCallback requestSentCallback, ActionGetActionAckResponseCallback ackCallback) throws ApiException {
		// Unlike the other three methods, this one takes meshType before applicationCode; both are
		// Strings, so a caller that swaps them still compiles and sends the values under the wrong
		// names.
		ApiInvoker apiInvoker = ApiInvoker.getInstance();
		String serverUrl = Config.getCNCServerUrl();
		// create path and map variables
		String path = "/tenants/{tenant_id}/sites/{site_id}/meshes/{mesh_id}/devices/{device_id}/models/action/messages/get"
				.replaceAll("\\{format\\}", "json").replaceAll("\\{" + "tenant_id" + "\\}",
						apiInvoker.escapeString(tenantId.toString()));
		path = path.replaceAll("\\{" + "site_id" + "\\}", apiInvoker.escapeString(siteId.toString()));
		path = path.replaceAll("\\{" + "mesh_id" + "\\}", apiInvoker.escapeString(meshId.toString()));
		// Built in the same way as in delete, only ending in messages/get; each id must be
		// non-null because of the toString() calls.
		path = path.replaceAll("\\{" + "device_id" + "\\}", apiInvoker.escapeString(deviceId.toString()));

		// query params
		Map<String, String> queryParams = new HashMap<String, String>();
		Map<String, String> headerParams = new HashMap<String, String>();

		// The query rules match delete: a null or literal "null" mesh type is dropped, and
		// multiple and repeats are sent as decimal text when non-null.
		if (meshType != null && !"null".equals(meshType))
			queryParams.put("mesh_type", meshType);
		if (multiple != null && !"null".equals(multiple.toString()))
			queryParams.put("multiple", multiple.toString());
		if (repeats != null && !"null".equals(repeats.toString()))
			queryParams.put("repeats", repeats.toString());
		// Stored even when null, as in delete; the header map is shared with the link follow-up.
		headerParams.put("CsrmeshApplicationCode", applicationCode);

		headerParams.put("Accept",
				"{mediaType=application/vnd.csrmesh.vd08r16+json}".replaceAll("mediaType=", "").replaceAll("\\{",
						"").replaceAll("\\}", ""));

		String acceptHeader = "{mediaType=application/vnd.csrmesh.vd08r16+json}"
				.replaceAll("mediaType=", "").replaceAll("\\{", "").replaceAll("\\}", "");
		boolean ackRequested = (queryParams.get("ack") != null) ? true : false;
		boolean ackWaitStatus = (queryParams.get("ack") != null && queryParams.get("ack").equals("true")) ? true : false;
		// For example, multiple=2 gives true and null gives false.
		final Boolean isMultiple = (multiple != null && multiple > 1) ? true : false;
		// Sends the get request as a POST with the given body, as the other message methods do
		// apart from the status query.
		int requestID = apiInvoker.invokeAPI(serverUrl, path, "POST", queryParams, body, headerParams,
				acceptHeader, new ApiInvoker.ApiResponseCallback() {
					@Override
					@SneakyThrows
					public void onResponse(ApiInvoker.ApiResponse response) {
						ErrorResponse errResponse = null;
						if (null != response.errResponse) {
							errResponse = (ErrorResponse) ApiInvoker.deserialize(response.errResponse,
									"ErrorResponse", ErrorResponse.class);
						}
						// Same dispatch as delete: failures go to the request-sent callback, 202
						// starts a link follow-up and 200 delivers the ack directly.
						if ((response.status == 200) || (response.status == 202)) {
							if (ackRequested == true && ackWaitStatus == false) {
								if (requestSentCallback != null) {
									requestSentCallback.onRequestSent(0, response.requestID, errResponse);
								}
							} else if (response.status == 202) {
								if (requestSentCallback != null) {
									requestSentCallback.onRequestSent(0, response.requestID, errResponse);
								}
								try {
									// The link decoded from the 202 body is all the handler needs
									// to fetch the later ack.
									ResponseLink responseLink = (ResponseLink) ApiInvoker.deserialize(response.response,
											"", ResponseLink.class);
									// Copied into a final variable so that the anonymous ack
									// callback can capture the error decoded from the first
									// response.
									final ErrorResponse linkErrResponse = errResponse;
									ResponseLinkHandler.getInstance().responseWithApiClient(apiInvoker, serverUrl, acceptHeader,
											headerParams, isMultiple, responseLink, response.requestID,
											new ApiInvoker.ApiResponseCallback() {
												@Override
												@SneakyThrows
												public void onResponse(ApiInvoker.ApiResponse ack_response) {
													if (ack_response.status == 200) {
														try {
															// A 200 follow-up is decoded into the get-action ack
															// type and passed on with code 0 and the first
															// response's error.
															ActionGetActionAckResponse actionGetActionAckResponse = (ActionGetActionAckResponse) ApiInvoker
																	.deserialize(ack_response.response, "",
																			ActionGetActionAckResponse.class);
															if (ackCallback != null)
																ackCallback.onAckReceived(actionGetActionAckResponse, 0,
																		ack_response.requestID, linkErrResponse);
														} catch (ApiException ex) {
															throw (ex);
														}
													} else {
														// A non-200 follow-up gives a null ack, its own
														// status and its own decoded error, if any.
														if (ackCallback != null)
															ackCallback.onAckReceived(null, ack_response.status,
																	ack_response.requestID, ack_response.errResponse != null ? (ErrorResponse) ApiInvoker
																			.deserialize(ack_response.errResponse, "ErrorResponse", ErrorResponse.class) : null);
													}
												}
											});
								} catch (ApiException ex) {
									throw (ex);
								}

							} else if (response.status == 200) {
								try {
									// On a direct 200 only the ack callback fires, with code 0.
									ActionGetActionAckResponse actionGetActionAckResponse = (ActionGetActionAckResponse) ApiInvoker
											.deserialize(response.response, "", ActionGetActionAckResponse.class);
									if (ackCallback != null)
										ackCallback.onAckReceived(actionGetActionAckResponse, 0, response.requestID,
												errResponse);
								} catch (ApiException ex) {
									throw (ex);
								}

							}
						} else {
							// Non-success statuses reach only the request-sent callback, with the
							// raw status code.
							if (requestSentCallback != null)
								requestSentCallback.onRequestSent(response.status, response.requestID, errResponse);
						}
					}
				});
		// The caller can match later callback IDs against this returned value.
		return requestID;
	}

	/**
	 * Get Action Status
	 * <p>
	 * This API gets the status of the last action request made to the device.
	 * 
	 * @param requestSentCallback
	 *            - Null safe. If not null then this Request Sent Callback will
	 *            be invoked with the status of the request sent.
	 * @param ackCallback
	 *            - Null safe. If not null then this Ack Callback will be
	 *            invoked with the status of the ack received.
	 * @return request ID
	 */
	@SneakyThrows
	public int getActionStatus(String tenantId, String siteId, String meshId, String deviceId,
			String applicationCode, String meshType, Integer multiple, Integer repeats,
			RequestSentCallback requestSentCallback, ActionActionStatusResponseCallback ackCallback) throws ApiException {
		// Takes no body argument, so only the ids, the application code and the optional query
		// values shape this request.
		ApiInvoker apiInvoker = ApiInvoker.getInstance();
		String serverUrl = Config.getCNCServerUrl();
		// create path and map variables
		String path = "/tenants/{tenant_id}/sites/{site_id}/meshes/{mesh_id}/devices/{device_id}/models/action/messages/get_action_status"
				.replaceAll("\\{format\\}", "json").replaceAll("\\{" + "tenant_id" + "\\}",
						apiInvoker.escapeString(tenantId.toString()));
		path = path.replaceAll("\\{" + "site_id" + "\\}", apiInvoker.escapeString(siteId.toString()));
		path = path.replaceAll("\\{" + "mesh_id" + "\\}", apiInvoker.escapeString(meshId.toString()));
		// The path ends in messages/get_action_status; the ids are substituted and escaped in the
		// same way as in the other methods.
		path = path.replaceAll("\\{" + "device_id" + "\\}", apiInvoker.escapeString(deviceId.toString()));

		// query params
		Map<String, String> queryParams = new HashMap<String, String>();
		Map<String, String> headerParams = new HashMap<String, String>();

		// Same omission rules as the other methods for mesh_type, multiple and repeats.
		if (meshType != null && !"null".equals(meshType))
			queryParams.put("mesh_type", meshType);
		if (multiple != null && !"null".equals(multiple.toString()))
			queryParams.put("multiple", multiple.toString());
		if (repeats != null && !"null".equals(repeats.toString()))
			queryParams.put("repeats", repeats.toString());
		// The application code header is set without a null check, as elsewhere.
		headerParams.put("CsrmeshApplicationCode", applicationCode);

		headerParams.put("Accept",
				"{mediaType=application/vnd.csrmesh.vd08r16+json}".replaceAll("mediaType=", "").replaceAll("\\{",
						"").replaceAll("\\}", ""));

		String acceptHeader = "";
		boolean ackRequested = (queryParams.get("ack") != null) ? true : false;
		boolean ackWaitStatus = (queryParams.get("ack") != null && queryParams.get("ack").equals("true")) ? true : false;
		// For example, multiple=5 gives true and multiple=1 gives false.
		final Boolean isMultiple = (multiple != null && multiple > 1) ? true : false;
		// Issued as a GET with a null body, unlike the POSTs in the other three methods.
		int requestID = apiInvoker.invokeAPI(serverUrl, path, "GET", queryParams, null, headerParams,
				acceptHeader, new ApiInvoker.ApiResponseCallback() {
					@Override
					@SneakyThrows
					public void onResponse(ApiInvoker.ApiResponse response) {
						ErrorResponse errResponse = null;
						if (null != response.errResponse) {
							errResponse = (ErrorResponse) ApiInvoker.deserialize(response.errResponse,
									"ErrorResponse", ErrorResponse.class);
						}
						// Success covers 200 and 202 only; the three-way dispatch matches the
						// other methods.
						if ((response.status == 200) || (response.status == 202)) {
							if (ackRequested == true && ackWaitStatus == false) {
								if (requestSentCallback != null) {
									requestSentCallback.onRequestSent(0, response.requestID, errResponse);
								}
							} else if (response.status == 202) {
								// Reports acceptance with code 0 before the follow-up is started.
								if (requestSentCallback != null) {
									requestSentCallback.onRequestSent(0, response.requestID, errResponse);
								}
								try {
									ResponseLink responseLink = (ResponseLink) ApiInvoker.deserialize(response.response,
											"", ResponseLink.class);
									final ErrorResponse linkErrResponse = errResponse;
									// The follow-up reuses the shared header map and the multiple
									// flag computed above.
									ResponseLinkHandler.getInstance().responseWithApiClient(apiInvoker, serverUrl, acceptHeader,
											headerParams, isMultiple, responseLink, response.requestID,
											new ApiInvoker.ApiResponseCallback() {
												@Override
												@SneakyThrows
												public void onResponse(ApiInvoker.ApiResponse ack_response) {
													if (ack_response.status == 200) {
														try {
															// The follow-up body is decoded as the action status
															// response instead of an ack type.
															ActionActionStatusResponse actionActionStatusResponse = (ActionActionStatusResponse) ApiInvoker
																	.deserialize(ack_response.response, "",
																			ActionActionStatusResponse.class);
															if (ackCallback != null)
																ackCallback.onAckReceived(actionActionStatusResponse, 0,
																		ack_response.requestID, linkErrResponse);
														} catch (ApiException ex) {
															throw (ex);
														}
													} else {
														// On a failed follow-up the status callback gets a
														// null response, the actual status and any decoded
														// error.
														if (ackCallback != null)
															ackCallback.onAckReceived(null, ack_response.status,
																	ack_response.requestID, ack_response.errResponse != null ? (ErrorResponse) ApiInvoker
																			.deserialize(ack_response.errResponse, "ErrorResponse", ErrorResponse.class) : null);
													}
												}
											});
								} catch (ApiException ex) {
									throw (ex);
								}

							} else if (response.status == 200) {
								try {
									// A direct 200 carries the status response itself, which is
									// decoded and passed with code 0.
									ActionActionStatusResponse actionActionStatusResponse = (ActionActionStatusResponse) ApiInvoker
											.deserialize(response.response, "", ActionActionStatusResponse.class);
									if (ackCallback != null)
										ackCallback.onAckReceived(actionActionStatusResponse, 0, response.requestID,
												errResponse);
								} catch (ApiException ex) {
									throw (ex);
								}

							}
						} else {
							// A failed first response skips the ack callback entirely.
							if (requestSentCallback != null)
								requestSentCallback.onRequestSent(response.status, response.requestID, errResponse);
						}
					}
				});
		// The request ID is returned immediately after invokeAPI.
		return requestID;
	}

	/**
	 * Set Action
	 * <p>
	 * This API sets an Action on the device.
	 * 
	 * @param requestSentCallback
	 *            - Null safe. If not null then this Request Sent Callback will
	 *            be invoked with the status of the request sent.
	 * @param ackCallback
	 *            - Null safe. If not null then this Ack Callback will be
	 *            invoked with the status of the ack received.
	 * @return request ID
	 */
	@SneakyThrows
	public int setAction(String tenantId, String siteId, String meshId, String deviceId, String applicationCode,
			String meshType, Integer multiple, Integer repeats, ActionSetActionRequest body,
			RequestSentCallback requestSentCallback, ActionSetActionAckResponseCallback ackCallback) throws ApiException {
		// Parameter order matches delete and getActionStatus, with applicationCode before
		// meshType.
		ApiInvoker apiInvoker = ApiInvoker.getInstance();
		String serverUrl = Config.getCNCServerUrl();
		// create path and map variables
		String path = "/tenants/{tenant_id}/sites/{site_id}/meshes/{mesh_id}/devices/{device_id}/models/action/messages/set_action"
				.replaceAll("\\{format\\}", "json").replaceAll("\\{" + "tenant_id" + "\\}",
						apiInvoker.escapeString(tenantId.toString()));
		path = path.replaceAll("\\{" + "site_id" + "\\}", apiInvoker.escapeString(siteId.toString()));
		path = path.replaceAll("\\{" + "mesh_id" + "\\}", apiInvoker.escapeString(meshId.toString()));
		// The path ends in messages/set_action; a null id throws before the request is built.
		path = path.replaceAll("\\{" + "device_id" + "\\}", apiInvoker.escapeString(deviceId.toString()));

		// query params
		Map<String, String> queryParams = new HashMap<String, String>();
		Map<String, String> headerParams = new HashMap<String, String>();

		// The query rules are the same as in the other three methods.
		if (meshType != null && !"null".equals(meshType))
			queryParams.put("mesh_type", meshType);
		if (multiple != null && !"null".equals(multiple.toString()))
			queryParams.put("multiple", multiple.toString());
		if (repeats != null && !"null".equals(repeats.toString()))
			queryParams.put("repeats", repeats.toString());
		// The application code header is stored even when null.
		headerParams.put("CsrmeshApplicationCode", applicationCode);

		headerParams.put("Accept",
				"{mediaType=application/vnd.csrmesh.vd08r16+json}".replaceAll("mediaType=", "").replaceAll("\\{",
						"").replaceAll("\\}", ""));

		String acceptHeader = "{mediaType=application/vnd.csrmesh.vd08r16+json}"
				.replaceAll("mediaType=", "").replaceAll("\\{", "").replaceAll("\\}", "");
		boolean ackRequested = (queryParams.get("ack") != null) ? true : false;
		boolean ackWaitStatus = (queryParams.get("ack") != null && queryParams.get("ack").equals("true")) ? true : false;
		// Only values above 1 set the flag; for example, 4 gives true.
		final Boolean isMultiple = (multiple != null && multiple > 1) ? true : false;
		// Posts the set-action body with the shared headers and the stripped media type.
		int requestID = apiInvoker.invokeAPI(serverUrl, path, "POST", queryParams, body, headerParams,
				acceptHeader, new ApiInvoker.ApiResponseCallback() {
					@Override
					@SneakyThrows
					public void onResponse(ApiInvoker.ApiResponse response) {
						ErrorResponse errResponse = null;
						if (null != response.errResponse) {
							errResponse = (ErrorResponse) ApiInvoker.deserialize(response.errResponse,
									"ErrorResponse", ErrorResponse.class);
						}
						// Status 200 or 202 selects a success path; anything else reaches the
						// request-sent callback with its real code.
						if ((response.status == 200) || (response.status == 202)) {
							if (ackRequested == true && ackWaitStatus == false) {
								if (requestSentCallback != null) {
									requestSentCallback.onRequestSent(0, response.requestID, errResponse);
								}
							} else if (response.status == 202) {
								// A 202 is first reported as sent with code 0, and only then is
								// the link followed.
								if (requestSentCallback != null) {
									requestSentCallback.onRequestSent(0, response.requestID, errResponse);
								}
								try {
									// Decoding the 202 body as a ResponseLink must succeed before
									// the handler is called; a decode exception leaves this
									// callback through SneakyThrows.
									ResponseLink responseLink = (ResponseLink) ApiInvoker.deserialize(response.response,
											"", ResponseLink.class);
									final ErrorResponse linkErrResponse = errResponse;
									ResponseLinkHandler.getInstance().responseWithApiClient(apiInvoker, serverUrl, acceptHeader,
											headerParams, isMultiple, responseLink, response.requestID,
											new ApiInvoker.ApiResponseCallback() {
												@Override
												@SneakyThrows
												public void onResponse(ApiInvoker.ApiResponse ack_response) {
													if (ack_response.status == 200) {
														try {
															// A 200 follow-up becomes the typed set-action ack.
															ActionSetActionAckResponse actionSetActionAckResponse = (ActionSetActionAckResponse) ApiInvoker
																	.deserialize(ack_response.response, "",
																			ActionSetActionAckResponse.class);
															if (ackCallback != null)
																ackCallback.onAckReceived(actionSetActionAckResponse, 0,
																		ack_response.requestID, linkErrResponse);
														} catch (ApiException ex) {
															throw (ex);
														}
													} else {
														// A non-200 follow-up reports a null ack with its
														// real status and its own decoded error.
														if (ackCallback != null)
															ackCallback.onAckReceived(null, ack_response.status,
																	ack_response.requestID, ack_response.errResponse != null ? (ErrorResponse) ApiInvoker
																			.deserialize(ack_response.errResponse, "ErrorResponse", ErrorResponse.class) : null);
													}
												}
											});
								} catch (ApiException ex) {
									throw (ex);
								}

							} else if (response.status == 200) {
								try {
									// A direct 200 is decoded and passed as the ack with code 0,
									// without a request-sent call.
									ActionSetActionAckResponse actionSetActionAckResponse = (ActionSetActionAckResponse) ApiInvoker
											.deserialize(response.response, "", ActionSetActionAckResponse.class);
									if (ackCallback != null)
										ackCallback.onAckReceived(actionSetActionAckResponse, 0, response.requestID,
												errResponse);
								} catch (ApiException ex) {
									throw (ex);
								}

							}
						} else {
							// For example, a 500 calls onRequestSent(500, id, error) and no ack
							// follows.
							if (requestSentCallback != null)
								requestSentCallback.onRequestSent(response.status, response.requestID, errResponse);
						}
					}
				});
		// Callbacks carry the response's request ID, and the caller receives this return value to
		// match them.
		return requestID;
	}

}
