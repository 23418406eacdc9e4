/*
 * Sends three actuator-model messages (get types, get value with acknowledgement, set value) to
 * one mesh device as POST requests through the shared ApiInvoker, and reports each outcome to two
 * optional callbacks. Each method fills the device path template, builds the query and header
 * maps, and passes an anonymous response handler; the Integer that invokeAPI returns is handed
 * straight back. A 200 reply is decoded at once into the response model. A 202 reply instead
 * carries a ResponseLink, which ResponseLinkHandler follows with the same host, Accept value and
 * headers before the later reply is decoded. Any throwable raised along the way is rethrown
 * unchecked through sneakyThrow.
 */
package com.calterex.internal.mesh.client.api;

import com.calterex.internal.mesh.client.api.common.Config;
import com.calterex.internal.mesh.client.api.model.ActuatorGetTypesRequest;
import com.calterex.internal.mesh.client.api.model.ActuatorGetValueAckRequest;
import com.calterex.internal.mesh.client.api.model.ActuatorSetValueRequest;
import com.calterex.internal.mesh.client.api.model.ActuatorTypesResponse;
import com.calterex.internal.mesh.client.api.model.ActuatorTypesResponseCallback;
import com.calterex.internal.mesh.client.api.model.ActuatorValueAckResponse;
import com.calterex.internal.mesh.client.api.model.ActuatorValueAckResponseCallback;
import com.calterex.internal.mesh.client.api.model.ErrorResponse;
import com.calterex.internal.mesh.client.api.model.RequestSentCallback;
import com.calterex.internal.mesh.client.api.model.ResponseLink;
import com.calterex.internal.mesh.client.impl.ApiInvoker;
import com.calterex.internal.mesh.client.impl.ResponseLinkHandler;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds no fields; every method fetches the ApiInvoker instance and the server URL again on each
 * call.
 */
public class ActuatorModelApi {

	/**
	 * Get actuator types supported by the device
	 * 
	 * @param tenantId
	 *            The unique tenant identifier
	 * @param siteId
	 *            The unique site identifier
	 * @param meshId
	 *            The unique mesh identifier
	 * @param deviceId
	 *            The device identifier
	 * @param meshType
	 *            Indicate the type of the mesh
	 */
	public int getTypes(String tenantId, String siteId, String meshId,
			String deviceId, String applicationCode, String meshType,
			Integer multiple, Integer repeats, ActuatorGetTypesRequest body,
			final RequestSentCallback requestSentCallback,
			final ActuatorTypesResponseCallback responseCallback) {
		try {
			ApiInvoker apiInvoker = ApiInvoker.getInstance();
			String host = Config.getCNCServerUrl();

			String targetPath = "/tenants/{tenant_id}/sites/{site_id}/meshes/{mesh_id}/devices/{device_id}/models/actuator/messages/get_types";
			// The template has no {format} token, so this call leaves the path as it is; the id
			// substitutions below use regex replaceAll, which is why the braces are escaped.
			targetPath = targetPath.replaceAll("\\{format\\}", "json");

			// Each id is escaped by the invoker before substitution; a null id throws
			// NullPointerException at toString, and the outer catch rethrows it.
			targetPath = targetPath.replaceAll("\\{" + "tenant_id" + "\\}",
					apiInvoker.escapeString(tenantId.toString()));
			targetPath = targetPath.replaceAll("\\{" + "site_id" + "\\}",
					apiInvoker.escapeString(siteId.toString()));
			targetPath = targetPath.replaceAll("\\{" + "mesh_id" + "\\}",
					apiInvoker.escapeString(meshId.toString()));
			targetPath = targetPath.replaceAll("\\{" + "device_id" + "\\}",
					apiInvoker.escapeString(deviceId.toString()));

			// Query Parameters
			Map<String, String> queryParams = new HashMap<String, String>();
			Map<String, String> headerParams = new HashMap<String, String>();

			// Optional parameters are added only when non-null and not the literal text "null"; an
			// Integer never prints as "null", so for multiple and repeats only the null check
			// matters.
			if (meshType != null && !"null".equals(meshType))
				queryParams.put("mesh_type", meshType);
			if (multiple != null && !"null".equals(multiple.toString()))
				queryParams.put("multiple", multiple.toString());
			if (repeats != null && !"null".equals(repeats.toString()))
				queryParams.put("repeats", repeats.toString());

			// The application code header is put even when it is null.
			headerParams.put("CsrmeshApplicationCode", applicationCode);

			// Removing "mediaType=" and both braces leaves application/vnd.csrmesh.vd08r16+json,
			// the value used both as the Accept header and as the accept argument given to
			// invokeAPI and the link handler.
			String accept = "{mediaType=application/vnd.csrmesh.vd08r16+json}"
					.replaceAll("mediaType=", "").replaceAll("\\{", "").replaceAll("\\}", "");
			headerParams.put("Accept", "{mediaType=application/vnd.csrmesh.vd08r16+json}"
					.replaceAll("mediaType=", "").replaceAll("\\{", "").replaceAll("\\}", ""));

			// getTypes never adds an ack parameter, so both flags are false here and the ack-off
			// branch in the handler is never taken for this request.
			boolean bAckTrue = queryParams.get("ack") != null && queryParams.get("ack").equals("true");
			boolean bAckPresent = queryParams.get("ack") != null;

			// Passed to the link handler; multiple=3 gives true, while multiple=1 or null gives
			// false.
			Boolean bAsync = multiple != null ? (multiple > 1) : false;

			Integer result = apiInvoker.invokeAPI(host, targetPath, "POST", queryParams, body, headerParams, accept,
					new ApiInvoker.ApiResponseCallback() {

				@Override
				public void onResponse(ApiInvoker.ApiResponse response) {
					try {
						ErrorResponse errResponse = null;

						// The error body is decoded whenever present, whatever the status, so it
						// can also reach the success callbacks.
						if (response.errResponse != null)
							errResponse = (ErrorResponse) ApiInvoker.deserialize(response.errResponse, "ErrorResponse", ErrorResponse.class);

						// Branch order matters: any status other than 200 or 202 goes to
						// requestSentCallback with that status; then an explicit ack=false ends
						// with status 0; only then is a 202 followed via its link or a 200 decoded
						// directly.
						if (response.status != 200 && response.status != 202) {
							if (requestSentCallback != null)
								requestSentCallback.onRequestSent(response.status, response.requestID, errResponse);
						}
						else if (bAckPresent && !bAckTrue){
							// With ack present but not "true", no acknowledgement is awaited, so
							// success is reported as 0 and responseCallback is never called.
							if (requestSentCallback != null)
								requestSentCallback.onRequestSent(0, response.requestID, errResponse);
						}
						else if (response.status == 202) {
							// The request is reported as sent before the link is followed, so
							// requestSentCallback always fires ahead of responseCallback on this
							// path.
							if (requestSentCallback != null)
								requestSentCallback.onRequestSent(0, response.requestID, errResponse);

							ResponseLink respondLink = (ResponseLink) ApiInvoker.deserialize(response.response, "",
									ResponseLink.class);

							// errResponse is reassigned above and so cannot be captured by the
							// inner class; this final copy lets the link handler's callback pass
							// it on.
							final ErrorResponse errRsp = errResponse;

							// The link handler reuses the same headers and Accept value for the
							// follow-up call, and bAsync tells it whether several replies are
							// expected.
							ResponseLinkHandler.getInstance().responseWithApiClient(apiInvoker, host, accept, headerParams, bAsync,
									respondLink, response.requestID, new ApiInvoker.ApiResponseCallback() {

										@Override
										public void onResponse(ApiInvoker.ApiResponse linkResponse) {
											try {
												// Only a 200 link reply is decoded; any other status
												// yields a null model with that status and the link
												// reply's own decoded error, if it has one.
												if (linkResponse.status == 200) {
													ActuatorTypesResponse resTypeResp = (ActuatorTypesResponse) ApiInvoker
															.deserialize(linkResponse.response, "",
																	ActuatorTypesResponse.class);

													if (responseCallback != null)
														responseCallback.onAckReceived(resTypeResp, 0, linkResponse.requestID, errRsp);
												} else {
													if (responseCallback != null)
														responseCallback.onAckReceived(null, linkResponse.status, linkResponse.requestID,
																linkResponse.errResponse != null ? (ErrorResponse) ApiInvoker.deserialize(linkResponse.errResponse, "ErrorResponse", ErrorResponse.class) : null);
												}
											} catch (Throwable t) {
												// A failure inside the callback is rethrown
												// unchecked, so it propagates to whatever thread
												// runs the callback rather than to the caller of
												// getTypes.
												throw sneakyThrow(t);
											}
										}

							});
						} else if (response.status == 200) {
							// A direct 200 means the result came back in this reply, so it is
							// decoded and passed on with status 0.
							ActuatorTypesResponse resTypeResp = (ActuatorTypesResponse) ApiInvoker.deserialize(response.response, "",
									ActuatorTypesResponse.class);
							if (responseCallback != null)
								responseCallback.onAckReceived(resTypeResp, 0, response.requestID, errResponse);
						}
					} catch (Throwable t) {
						throw sneakyThrow(t);
					}
				}

			});
			// The value returned by invokeAPI is unboxed and given to the caller.
			return result;
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	/**
	 * Get the value of the actuator with acknowledgement
	 * 
	 * @param tenantId
	 *            The unique tenant identifier
	 * @param siteId
	 *            The unique site identifier
	 * @param meshId
	 *            The unique mesh identifier
	 * @param deviceId
	 *            The unique device identifier
	 * @param meshType
	 *            Indicate the type of the mesh
	 */
	public int getValueAck(String tenantId, String siteId, String meshId, String deviceId, String applicationCode,
			String meshType, Integer multiple, Integer repeats, ActuatorGetValueAckRequest body,
			final RequestSentCallback requestSentCallback,
			final ActuatorValueAckResponseCallback responseCallback) {
		try {
			ApiInvoker apiInvoker = ApiInvoker.getInstance();
			String host = Config.getCNCServerUrl();

			String targetPath = "/tenants/{tenant_id}/sites/{site_id}/meshes/{mesh_id}/devices/{device_id}/models/actuator/messages/get_value_ack";
			// Same path building as getTypes, only the final message segment differs.
			targetPath = targetPath.replaceAll("\\{format\\}", "json");

			targetPath = targetPath.replaceAll("\\{" + "tenant_id" + "\\}",
					apiInvoker.escapeString(tenantId.toString()));
			targetPath = targetPath.replaceAll("\\{" + "site_id" + "\\}",
					apiInvoker.escapeString(siteId.toString()));
			targetPath = targetPath.replaceAll("\\{" + "mesh_id" + "\\}",
					apiInvoker.escapeString(meshId.toString()));
			targetPath = targetPath.replaceAll("\\{" + "device_id" + "\\}",
					apiInvoker.escapeString(deviceId.toString()));

			// Query Parameters
			Map<String, String> queryParams = new HashMap<String, String>();
			Map<String, String> headerParams = new HashMap<String, String>();

			if (meshType != null && !"null".equals(meshType))
				queryParams.put("mesh_type", meshType);
			if (multiple != null && !"null".equals(multiple.toString()))
				queryParams.put("multiple", multiple.toString());
			if (repeats != null && !"null".equals(repeats.toString()))
				queryParams.put("repeats", repeats.toString());

			headerParams.put("CsrmeshApplicationCode", applicationCode);

			String accept = "{mediaType=application/vnd.csrmesh.vd08r16+json}"
					.replaceAll("mediaType=", "").replaceAll("\\{", "").replaceAll("\\}", "");
			headerParams.put("Accept",
					"{mediaType=application/vnd.csrmesh.vd08r16+json}".replaceAll("mediaType=", "")
							.replaceAll("\\{", "").replaceAll("\\}", ""));

			// getValueAck adds no ack parameter either, so bAckPresent stays false and a 200 or
			// 202 always reaches responseCallback.
			boolean bAckTrue = queryParams.get("ack") != null && queryParams.get("ack").equals("true");
			boolean bAckPresent = queryParams.get("ack") != null;

			Boolean bAsync = multiple != null ? (multiple > 1) : false;

			Integer result = apiInvoker.invokeAPI(host, targetPath, "POST", queryParams, body, headerParams, accept,
					new ApiInvoker.ApiResponseCallback() {

						@Override
						public void onResponse(ApiInvoker.ApiResponse response) {
							try {
								ErrorResponse errResponse = null;

								if (response.errResponse != null)
									errResponse = (ErrorResponse) ApiInvoker.deserialize(response.errResponse, "ErrorResponse", ErrorResponse.class);

								if (response.status != 200 && response.status != 202) {
									if (requestSentCallback != null)
										requestSentCallback.onRequestSent(response.status, response.requestID, errResponse);
								}
								else if (bAckPresent && !bAckTrue){
									if (requestSentCallback != null)
										requestSentCallback.onRequestSent(0, response.requestID, errResponse);
								}
								else if (response.status == 202) {
									if (requestSentCallback != null)
										requestSentCallback.onRequestSent(0, response.requestID, errResponse);

									ResponseLink respondLink = (ResponseLink) ApiInvoker.deserialize(response.response,
											"", ResponseLink.class);

									final ErrorResponse errRsp = errResponse;

									// Follows the 202 link exactly as getTypes does, but decodes
									// the later reply as ActuatorValueAckResponse.
									ResponseLinkHandler.getInstance().responseWithApiClient(apiInvoker, host, accept,
											headerParams, bAsync, respondLink, response.requestID,
											new ApiInvoker.ApiResponseCallback() {

										@Override
										public void onResponse(ApiInvoker.ApiResponse linkResponse) {
											try {
												if (linkResponse.status == 200) {
													ActuatorValueAckResponse resTypeResp = (ActuatorValueAckResponse) ApiInvoker
															.deserialize(linkResponse.response, "",
																	ActuatorValueAckResponse.class);

													if (responseCallback != null)
														responseCallback.onAckReceived(resTypeResp, 0, linkResponse.requestID, errRsp);
												} else {
													if (responseCallback != null)
														responseCallback.onAckReceived(null, linkResponse.status, linkResponse.requestID,
																linkResponse.errResponse != null ? (ErrorResponse) ApiInvoker.deserialize(linkResponse.errResponse, "ErrorResponse", ErrorResponse.class) : null);
												}
											} catch (Throwable t) {
												throw sneakyThrow(t);
											}
										}

									});
								} else if (response.status == 200) {
									// Direct 200 reply: decoded now, with status 0 and any error
									// body decoded above.
									ActuatorValueAckResponse resTypeResp = (ActuatorValueAckResponse) ApiInvoker
											.deserialize(response.response, "", ActuatorValueAckResponse.class);

									if (responseCallback != null)
										responseCallback.onAckReceived(resTypeResp, 0, response.requestID, errResponse);
								}
							} catch (Throwable t) {
								throw sneakyThrow(t);
							}
						}

					});
			return result;
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	/**
	 * Set the value of the actuator
	 * 
	 * @param tenantId
	 *            The unique tenant identifier
	 * @param siteId
	 *            The unique site identifier
	 * @param meshId
	 *            The unique mesh identifier
	 * @param deviceId
	 *            The unique device identifier
	 * @param meshType
	 *            Indicate the type of the mesh
	 * @param ack
	 *            Specify if the response is needed (true means response needed).
	 */
	public int setValue(String tenantId, String siteId, String meshId, String deviceId, String applicationCode,
			String meshType, Integer multiple, Integer repeats, Boolean ack, ActuatorSetValueRequest body,
			final RequestSentCallback requestSentCallback,
			final ActuatorValueAckResponseCallback responseCallback) {
		try {
			ApiInvoker apiInvoker = ApiInvoker.getInstance();
			String host = Config.getCNCServerUrl();

			String targetPath = "/tenants/{tenant_id}/sites/{site_id}/meshes/{mesh_id}/devices/{device_id}/models/actuator/messages/set_value";
			targetPath = targetPath.replaceAll("\\{format\\}", "json");

			targetPath = targetPath.replaceAll("\\{" + "tenant_id" + "\\}",
					apiInvoker.escapeString(tenantId.toString()));
			targetPath = targetPath.replaceAll("\\{" + "site_id" + "\\}",
					apiInvoker.escapeString(siteId.toString()));
			targetPath = targetPath.replaceAll("\\{" + "mesh_id" + "\\}",
					apiInvoker.escapeString(meshId.toString()));
			targetPath = targetPath.replaceAll("\\{" + "device_id" + "\\}",
					apiInvoker.escapeString(deviceId.toString()));

			// Query Parameters
			Map<String, String> queryParams = new HashMap<String, String>();
			Map<String, String> headerParams = new HashMap<String, String>();

			if (meshType != null && !"null".equals(meshType))
				queryParams.put("mesh_type", meshType);
			if (multiple != null && !"null".equals(multiple.toString()))
				queryParams.put("multiple", multiple.toString());
			if (repeats != null && !"null".equals(repeats.toString()))
				queryParams.put("repeats", repeats.toString());
			// Boolean.toString puts "true" or "false"; for example ack=false makes bAckPresent
			// true and bAckTrue false, so a 200 or 202 reply only triggers requestSentCallback
			// with 0, and ack=null sends no parameter and behaves like ack=true.
			if (ack != null && !"null".equals(ack.toString()))
				queryParams.put("ack", ack.toString());

			headerParams.put("CsrmeshApplicationCode", applicationCode);

			String accept = "{mediaType=application/vnd.csrmesh.vd08r16+json}"
					.replaceAll("mediaType=", "").replaceAll("\\{", "").replaceAll("\\}", "");
			headerParams.put("Accept",
					"{mediaType=application/vnd.csrmesh.vd08r16+json}".replaceAll("mediaType=", "")
							.replaceAll("\\{", "").replaceAll("\\}", ""));

			// The ack flags are read back from the query map, so they reflect exactly what is sent
			// to the server.
			boolean bAckTrue = queryParams.get("ack") != null && queryParams.get("ack").equals("true");
			boolean bAckPresent = queryParams.get("ack") != null;

			Boolean bAsync = multiple != null ? (multiple > 1) : false;

			Integer result = apiInvoker.invokeAPI(host, targetPath, "POST", queryParams, body, headerParams, accept,
					new ApiInvoker.ApiResponseCallback() {

						@Override
						public void onResponse(ApiInvoker.ApiResponse response) {
							try {
								ErrorResponse errResponse = null;

								if (response.errResponse != null)
									errResponse = (ErrorResponse) ApiInvoker.deserialize(response.errResponse, "ErrorResponse", ErrorResponse.class);

								if (response.status != 200 && response.status != 202) {
									if (requestSentCallback != null)
										requestSentCallback.onRequestSent(response.status, response.requestID, errResponse);
								}
								else if (bAckPresent && !bAckTrue){
									// Reached only when the caller passed ack=false; the reply
									// body is not decoded at all.
									if (requestSentCallback != null)
										requestSentCallback.onRequestSent(0, response.requestID, errResponse);
								}
								else if (response.status == 202) {
									if (requestSentCallback != null)
										requestSentCallback.onRequestSent(0, response.requestID, errResponse);

									ResponseLink respondLink = (ResponseLink) ApiInvoker.deserialize(response.response,
											"", ResponseLink.class);

									final ErrorResponse errRsp = errResponse;

									// Only reached when ack is true or absent; the linked reply
									// shares the value-ack model with getValueAck.
									ResponseLinkHandler.getInstance().responseWithApiClient(apiInvoker, host, accept,
											headerParams, bAsync, respondLink, response.requestID,
											new ApiInvoker.ApiResponseCallback() {

										@Override
										public void onResponse(ApiInvoker.ApiResponse linkResponse) {
											try {
												if (linkResponse.status == 200) {
													ActuatorValueAckResponse resTypeResp = (ActuatorValueAckResponse) ApiInvoker
															.deserialize(linkResponse.response, "",
																	ActuatorValueAckResponse.class);

													if (responseCallback != null)
														responseCallback.onAckReceived(resTypeResp, 0, linkResponse.requestID, errRsp);
												} else {
													if (responseCallback != null)
														responseCallback.onAckReceived(null, linkResponse.status, linkResponse.requestID,
																linkResponse.errResponse != null ? (ErrorResponse) ApiInvoker.deserialize(linkResponse.errResponse, "ErrorResponse", ErrorResponse.class) : null);
												}
											} catch (Throwable t) {
												throw sneakyThrow(t);
											}
										}

									});
								} else if (response.status == 200) {
									// A 200 with ack true or absent is decoded directly as the
									// acknowledged value.
									ActuatorValueAckResponse resTypeResp = (ActuatorValueAckResponse) ApiInvoker
											.deserialize(response.response, "", ActuatorValueAckResponse.class);

									if (responseCallback != null)
										responseCallback.onAckReceived(resTypeResp, 0, response.requestID, errResponse);
								}
							} catch (Throwable t) {
								throw sneakyThrow(t);
							}
						}

					});
			return result;
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	// Rethrows any throwable, checked or not, without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is unchecked and erased, so the original throwable itself is thrown;
		// declaring a RuntimeException return lets callers write throw sneakyThrow(t) to end a
		// method.
		throw (T) thrown;
	}

}
