package com.calterex.internal.mesh.client.api;

import com.calterex.internal.mesh.client.api.common.Config;
import com.calterex.internal.mesh.client.api.model.BatteryStateResponse;
import com.calterex.internal.mesh.client.api.model.BatteryStateResponseCallback;
import com.calterex.internal.mesh.client.api.model.ErrorResponse;
import com.calterex.internal.mesh.client.api.model.RequestSentCallback;
import com.calterex.internal.mesh.client.api.model.ResponseLink;
import com.calterex.internal.mesh.client.impl.ApiInvoker;
import com.calterex.internal.mesh.client.impl.ResponseLinkHandler;

import java.util.HashMap;
import java.util.Map;

/**
 * This class provides access to Battery Model endpoints.
 *
 */
public class BatteryModelApi {

	/**
	 * Retrieve the battery state from the device.
	 * 
	 * @param tenantId
	 *            The unique identifier for the tenant (mandatory)
	 * @param siteId
	 *            The unique identifier for the site (mandatory)
	 * @param meshId
	 *            The unique identifier for the mesh (mandatory)
	 * @param deviceId
	 *            The unique identifier for the device (mandatory)
	 * @param applicationCode
	 *            The secret application code (mandatory)
	 * @param meshType
	 *            Defines the type of mesh (optional)
	 * @param multiple
	 *            Determines whether multiple responses are requested (optional)
	 * @param repeats
	 *            Number of times the device message will be repeated
	 *            (optional)
	 * @param requestSentCallback
	 *            The callback function which is triggered when an CNC responds
	 *            with the request status and application notified via
	 *            the callback arguments
	 * @param stateCallback
	 *            The callback function which is triggered when an CNC responds
	 *            with the battery  state(http code 200) record and application
	 *            notified via the callback arguments
	 * @return The request ID assigned by the API invoker
	 */
	public int getState(String tenantId, String siteId, String meshId,
			String deviceId, String applicationCode, String meshType,
			Integer multiple, Integer repeats,
			RequestSentCallback requestSentCallback,
			BatteryStateResponseCallback stateCallback) {
		
		// The same invoker instance sends the request and, on a 202, follows the response link.
		ApiInvoker apiInvoker = ApiInvoker.getInstance();
		
		// A null tenant, site, mesh or device id throws NullPointerException from toString before
		// any request is sent.
		String cncUrl = Config.getCNCServerUrl();
		// create path and map variables
		String path = "/tenants/{tenant_id}/sites/{site_id}/meshes/{mesh_id}/devices/{device_id}/models/battery/messages/get_state"
				.replaceAll("\\{format\\}", "json")
				.replaceAll("\\{"	+ "tenant_id" + "\\}", apiInvoker.escapeString(tenantId.toString()))
				.replaceAll("\\{" + "site_id" + "\\}",	apiInvoker.escapeString(siteId.toString()))
				.replaceAll("\\{" + "mesh_id" + "\\}",	apiInvoker.escapeString(meshId.toString()))
				.replaceAll("\\{" + "device_id" + "\\}", apiInvoker.escapeString(deviceId.toString()));

		// query params
		Map<String, String> queryParams = new HashMap<String, String>();
		Map<String, String> headerParams = new HashMap<String, String>();
		
		// A mesh type given as the literal string "null" is treated as absent and left out of the
		// query.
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

		// Removing "mediaType=" and the braces leaves "application/vnd.csrmesh.vd08r16+json" as
		// the Accept value.
		String acceptMediaType = "{mediaType=application/vnd.csrmesh.vd08r16+json}"
				.replaceAll("mediaType=", "").replaceAll("\\{", "")
				.replaceAll("\\}", "");
		headerParams.put("Accept", acceptMediaType);

		// When the query holds an ack value other than "true", any 200 or 202 is reported only
		// through requestSentCallback and no state is fetched.
		final boolean hasAckParam = (queryParams.get("ack") != null);

		final boolean ackTrue = ((queryParams.get("ack") != null) && queryParams.get(
				"ack").equals("true"));

		// True only when more than one response is requested: null or 1 gives false, 2 gives true.
		// It is passed to the link handler on a 202.
		final Boolean multipleRequests = (multiple != null && multiple > 1) ? true
				: false;

		try {
			return apiInvoker.invokeAPI(cncUrl, path, "GET", queryParams, null,
					headerParams, "", new ApiInvoker.ApiResponseCallback() {

						@Override
						public void onResponse(ApiInvoker.ApiResponse response) {
							try {
								final ErrorResponse errorResponseBody;

								// The error body is decoded once here and handed to the callbacks
								// for this reply; the followed link decodes its own error body.
								if(response.errResponse != null)
									errorResponseBody = (ErrorResponse) ApiInvoker
										.deserialize(response.errResponse,
												"ErrorResponse",ErrorResponse.class);
								else
									errorResponseBody = null;

								// http code: 202 - CNC accept the request 
								//            200 - BD response the battery state 
								//            other - the request failed
								if ((response.status == 200 || response.status == 202)) {
									
									if (hasAckParam && !ackTrue) {
										if(requestSentCallback != null)
											requestSentCallback.onRequestSent(0,
												response.requestID, errorResponseBody);

									} else {

										// On a 202 the sent callback fires first with code 0, and
										// then the link in the body is followed for the state.
										if (response.status == 202) {
											if(requestSentCallback != null)
												requestSentCallback
													.onRequestSent(0,
															response.requestID, errorResponseBody);
											
											ResponseLinkHandler.getInstance()
													.responseWithApiClient(apiInvoker,
															cncUrl, "",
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
																		// Any status other than 200 from the followed link
																		// reaches the state callback with a null result and
																		// that status as the code.
																		if (response.status == 200) {

																			BatteryStateResponse result = (BatteryStateResponse) ApiInvoker
																					.deserialize(
																							response.response,
																							"",
																							BatteryStateResponse.class);

																			if(stateCallback != null)
																				stateCallback
																				.onAckReceived(
																						result,
																						0,
																						response.requestID,errorResponseBody);
																		} else 
																			if(stateCallback != null)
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
											
											// A 200 carries the state directly, so
											// requestSentCallback is not called on this path.
											BatteryStateResponse result = (BatteryStateResponse) ApiInvoker
													.deserialize(response.response, "",
															BatteryStateResponse.class);

											if(stateCallback != null)
												stateCallback.onAckReceived(
													result, 0, response.requestID,errorResponseBody);
										}
										
									}
								} else {
									// A status other than 200 or 202 goes to the sent callback as
									// its code, and the state callback is not called.
									if(requestSentCallback != null)
										requestSentCallback.onRequestSent(
											response.status, response.requestID,
											errorResponseBody);
								}
							} catch (Throwable t) {
								// sneakyThrow lets checked exceptions leave onResponse, which
								// cannot declare them.
								throw sneakyThrow(t);
							}
						}
					});
		} catch (ApiException ex) {
			// ApiException is rethrown undeclared, so getState needs no throws clause.
			throw sneakyThrow(ex);
		}
	}

	// Rethrows the given throwable without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The unchecked cast is erased, so any throwable passes through. The method never returns,
		// and "throw sneakyThrow(t)" only satisfies flow analysis.
		throw (T) thrown;
	}
}
