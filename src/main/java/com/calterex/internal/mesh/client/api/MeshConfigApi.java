/*
 * Turns calls on a remote configuration service's REST endpoints for tenants, sites, files and
 * device blacklisting into asynchronous requests sent through the ApiInvoker singleton. Every
 * public method builds a relative path from a template filled with escaped ids, gathers optional
 * query parameters and headers, and picks a content type. It then passes all of that, with the
 * base URL from Config and an anonymous ApiResponseCallback, to invokeAPI. That callback later
 * maps the raw ApiResponse to a result code (0 for status 200, 201, 202 or 204, otherwise the HTTP
 * status), an optional typed body and an optional ErrorResponse, and hands them with the request
 * ID to the caller's callback when one was supplied. The class has no fields, so calls share state
 * only through ApiInvoker and Config.
 */
package com.calterex.internal.mesh.client.api;

import com.calterex.internal.mesh.client.api.common.Config;
import com.calterex.internal.mesh.client.api.model.BlacklistDeviceRequest;
import com.calterex.internal.mesh.client.api.model.CreateFileRequest;
import com.calterex.internal.mesh.client.api.model.CreateFileResponse;
import com.calterex.internal.mesh.client.api.model.CreateFileResponseCallback;
import com.calterex.internal.mesh.client.api.model.CreateSiteRequest;
import com.calterex.internal.mesh.client.api.model.CreateSiteResponse;
import com.calterex.internal.mesh.client.api.model.CreateSiteResponseCallback;
import com.calterex.internal.mesh.client.api.model.CreateTenantRequest;
import com.calterex.internal.mesh.client.api.model.CreateTenantResponse;
import com.calterex.internal.mesh.client.api.model.CreateTenantResponseCallback;
import com.calterex.internal.mesh.client.api.model.ErrorResponse;
import com.calterex.internal.mesh.client.api.model.GetFileResponse;
import com.calterex.internal.mesh.client.api.model.GetFileResponseCallback;
import com.calterex.internal.mesh.client.api.model.GetSitesResponse;
import com.calterex.internal.mesh.client.api.model.GetSitesResponseCallback;
import com.calterex.internal.mesh.client.api.model.GetTenantsResponse;
import com.calterex.internal.mesh.client.api.model.GetTenantsResponseCallback;
import com.calterex.internal.mesh.client.api.model.RequestCompleteCallback;
import com.calterex.internal.mesh.client.api.model.SiteInfoResponse;
import com.calterex.internal.mesh.client.api.model.SiteInfoResponseCallback;
import com.calterex.internal.mesh.client.api.model.TenantInfoResponse;
import com.calterex.internal.mesh.client.api.model.TenantInfoResponseCallback;
import com.calterex.internal.mesh.client.api.model.UpdateSiteInfoRequest;
import com.calterex.internal.mesh.client.api.model.UpdateTenantInfoRequest;
import com.calterex.internal.mesh.client.impl.ApiInvoker;

import java.util.HashMap;
import java.util.Map;

import lombok.SneakyThrows;

/**
 * Methods report results in two shapes: those taking a RequestCompleteCallback report only a code,
 * request ID and error body, while those taking typed callbacks also pass a deserialized response
 * object to onAckReceived. createSite and createTenant each have two overloads, and they differ in
 * whether the new id is part of the path or left to the server to choose from the collection URL.
 */
public class MeshConfigApi {

	/**
	 * Blacklist a device.
	 * 
	 * @param applicationCode
	 *            application code
	 * @param tenant_id
	 *            tenant id
	 * @param site_id
	 *            site id
	 * @param mesh_id
	 *            mesh id
	 * @param device_id
	 *            device id
	 * @param action
	 *            action query parameter
	 * @param validity
	 *            validity query parameter
	 * @param body
	 *            body of request
	 * @return value returned by invokeAPI
	 */
	public int blacklistDevice(String applicationCode, String tenant_id, String site_id, String mesh_id,
			String device_id, String action, Integer validity, BlacklistDeviceRequest body,
			final RequestCompleteCallback requestCompleteCallback) throws ApiException {

		// The instance is fetched on each call; it supplies escapeString for the path and
		// invokeAPI for sending, while deserialize inside the callback is called statically on the
		// class.
		ApiInvoker apiClient = ApiInvoker.getInstance();

		// The base URL is read from Config on each call rather than stored, and invokeAPI receives
		// it separately from the relative path built next. That path fills four placeholders, so
		// for ids "t1", "s1", "m1" and "d1" that escapeString returns unchanged it becomes
		// "/blacklist/tenants/t1/sites/s1/meshes/m1/devices/d1". A null id throws
		// NullPointerException from toString before any request is made.
		String requestURL = Config.getCONFIGServerUrl();

		// create path and map variables
		String path = "/blacklist/tenants/{tenant_id}/sites/{site_id}/meshes/{mesh_id}/devices/{device_id}"
				.replaceAll("\\{" + "format" + "\\}", "json").replaceAll("\\{" + "tenant_id" + "\\}",
						apiClient.escapeString(tenant_id.toString()))
				.replaceAll("\\{" + "site_id" + "\\}", apiClient.escapeString(site_id.toString()))
				.replaceAll("\\{" + "mesh_id" + "\\}", apiClient.escapeString(mesh_id.toString()))
				.replaceAll("\\{" + "device_id" + "\\}", apiClient.escapeString(device_id.toString()));

		// query params
		Map<String, String> queryParams = new HashMap<String, String>();
		// Headers get their own map because invokeAPI takes query parameters and headers as
		// separate arguments; HashMap gives no ordering guarantee, so nothing here may rely on the
		// order of entries.
		Map<String, String> headerParams = new HashMap<String, String>();

		// A query parameter is added only when the value is non-null and not the literal text
		// "null", so a caller can leave action out by passing either; any other string is sent
		// exactly as given.
		if (action != null && !("null".equals(action)))
			queryParams.put("action", action);
		// validity is sent as its decimal text, so 30 becomes "30"; a null Integer leaves the
		// parameter off.
		if (validity != null && !("null".equals(validity.toString())))
			queryParams.put("validity", validity.toString());

		// The application code is sent as a header on every call in this class; a null value is
		// still put into the map, and how it is handled is left to invokeAPI.
		headerParams.put("CsrmeshApplicationCode", applicationCode);

		// The template is reduced to a bare media type by deleting "mediaType=" and then each
		// brace, so "{mediaType=application/octet-stream}" becomes "application/octet-stream".
		// replaceAll takes a regular expression, which is why the braces are escaped.
		headerParams.put("Accept", "{mediaType=application/vnd.csrmesh.config.v1+json}".replaceAll("mediaType=", "")
				.replaceAll("\\{", "").replaceAll("\\}", ""));

		// This request carries a JSON body, so the single declared content type is the same
		// versioned JSON type that Accept asks for.
		String[] contentTypes = { "{mediaType=application/vnd.csrmesh.config.v1+json}".replaceAll("mediaType=", "")
				.replaceAll("\\{", "").replaceAll("\\}", "") };

		// With one element in the array the first branch is taken, so "application/json" would be
		// used only if the array were empty.
		String contentType = contentTypes.length > 0 ? contentTypes[0] : "application/json";

		// ApiException raised by invokeAPI is caught and rethrown as the same object, so callers
		// see it unchanged through this method's throws clause.
		try {
			// The request is a POST carrying the BlacklistDeviceRequest body; the outcome reaches
			// the caller only through requestCompleteCallback, which is invoked from onResponse
			// below.
			Integer responseValue = apiClient.invokeAPI(requestURL, path, "POST", queryParams, body, headerParams,
					contentType, new ApiInvoker.ApiResponseCallback() {

						// @SneakyThrows lets onResponse throw the checked ApiException from
						// deserialize without declaring it, since the overridden callback method
						// does not list it.
						@Override
						@SneakyThrows
						public void onResponse(ApiInvoker.ApiResponse apiResponse) {

							// The error body is parsed whenever errResponse is present, whatever
							// the status, so even a success code of 0 can come with a non-null
							// ErrorResponse.
							ErrorResponse responseBody = null;
							if (apiResponse.errResponse != null)
								responseBody = (ErrorResponse) ApiInvoker.deserialize(apiResponse.errResponse,
										"ErrorResponse", ErrorResponse.class);

							// Four statuses count as success and are reduced to code 0; for
							// example a 204 reports 0, while a 404 reports 404 along with whatever
							// ErrorResponse was parsed.
							if (apiResponse.status == 200 || apiResponse.status == 201 || apiResponse.status == 202
									|| apiResponse.status == 204) {
								// A null callback is allowed: the response is still examined, but
								// its result is dropped without any notice.
								if (requestCompleteCallback != null)
									requestCompleteCallback.onRequestCompleted(0, apiResponse.requestID,
											responseBody);

							} else {
								// Failures pass the raw HTTP status as the code, so callers tell
								// success from failure by comparing the code with 0.
								if (requestCompleteCallback != null)
									requestCompleteCallback.onRequestCompleted(apiResponse.status,
											apiResponse.requestID, (ErrorResponse) responseBody);

							}

						}

					});

			// The int returned is invokeAPI's Integer unboxed; the response itself is reported
			// only through the callback.
			return responseValue;

		} catch (ApiException ex) {

			throw ex;

		}

	}

	/**
	 * Upload a file
	 * 
	 * @param applicationCode
	 *            application code
	 * @param content_length
	 *            value of the Content-Length header
	 * @param tenant_id
	 *            tenant ID
	 * @param file_name
	 *            file name
	 * @param overwrite
	 *            overwrite query parameter
	 * @param parent_rev
	 *            parent revision query parameter
	 * @param deletion_policy
	 *            deletion policy query parameter
	 * @param body
	 *            the body of request
	 * @return value returned by invokeAPI
	 */
	public int createFile(String applicationCode, String content_length, String tenant_id, String file_name,
			Boolean overwrite, String parent_rev, String deletion_policy, CreateFileRequest body,
			final CreateFileResponseCallback responseCallback) throws ApiException {

		// The file is uploaded with PUT to the file's own path. getFile and deleteFile use the
		// same path and differ only in HTTP method.
		ApiInvoker apiClient = ApiInvoker.getInstance();

		// The path becomes "/tenants/{tenant_id}/files/{file_name}" with both values escaped, so
		// tenant "t1" and file "a.bin" give "/tenants/t1/files/a.bin" when escapeString leaves
		// them unchanged. A null tenant_id or file_name throws NullPointerException here.
		String requestURL = Config.getCONFIGServerUrl();

		// create path and map variables
		String path = "/tenants/{tenant_id}/files/{file_name}".replaceAll("\\{" + "format" + "\\}", "json")
				.replaceAll("\\{" + "tenant_id" + "\\}", apiClient.escapeString(tenant_id.toString()))
				.replaceAll("\\{" + "file_name" + "\\}", apiClient.escapeString(file_name.toString()));

		// query params
		Map<String, String> queryParams = new HashMap<String, String>();
		Map<String, String> headerParams = new HashMap<String, String>();

		// overwrite is sent as "true" or "false" from Boolean.toString; a null value sends no
		// overwrite parameter at all.
		if (overwrite != null && !("null".equals(overwrite.toString())))
			queryParams.put("overwrite", overwrite.toString());
		// parent_rev is skipped when it is null or the literal text "null"; any other string is
		// sent as given.
		if (parent_rev != null && !("null".equals(parent_rev)))
			queryParams.put("parent_rev", parent_rev);
		// deletion_policy follows the same rule: it is omitted when null or "null", and otherwise
		// sent unchanged.
		if (deletion_policy != null && !("null".equals(deletion_policy)))
			queryParams.put("deletion_policy", deletion_policy);

		headerParams.put("CsrmeshApplicationCode", applicationCode);

		// Content-Length is taken from the caller's string rather than computed from body, so it
		// must agree with the bytes invokeAPI actually sends.
		headerParams.put("Content-Length", content_length);

		// Replies are requested as the versioned JSON type even though the upload itself is
		// binary, which is why a JSON CreateFileResponse is parsed on success.
		headerParams.put("Accept", "{mediaType=application/vnd.csrmesh.config.v1+json}".replaceAll("mediaType=", "")
				.replaceAll("\\{", "").replaceAll("\\}", ""));

		// The request is declared as octet-stream, so contentType becomes
		// "application/octet-stream" and is passed to invokeAPI alongside the CreateFileRequest
		// body.
		String[] contentTypes = { "{mediaType=application/octet-stream}".replaceAll("mediaType=", "")
				.replaceAll("\\{", "").replaceAll("\\}", "") };

		String contentType = contentTypes.length > 0 ? contentTypes[0] : "application/json";

		try {
			// PUT rather than POST: the file name is fixed in the path, and the overwrite and
			// parent_rev parameters say how an existing file is treated.
			Integer responseValue = apiClient.invokeAPI(requestURL, path, "PUT", queryParams, body, headerParams,
					contentType, new ApiInvoker.ApiResponseCallback() {

						@Override
						@SneakyThrows
						public void onResponse(ApiInvoker.ApiResponse apiResponse) {

							// ErrorResponse is parsed before the status check, so it is available
							// to both branches below.
							ErrorResponse responseBody = null;
							if (apiResponse.errResponse != null)
								responseBody = (ErrorResponse) ApiInvoker.deserialize(apiResponse.errResponse,
										"ErrorResponse", ErrorResponse.class);

							// Only these four statuses lead to parsing a typed body; any other
							// status goes to the else branch with a null response object.
							if (apiResponse.status == 200 || apiResponse.status == 201 || apiResponse.status == 202
									|| apiResponse.status == 204) {
								// The inner try only rethrows; if deserialize fails, the exception
								// leaves onResponse through @SneakyThrows and onAckReceived is not
								// called for this response.
								try {
									// r stays null for an empty reply body, for example a 204, so
									// onAckReceived can receive a null response together with code
									// 0.
									CreateFileResponse r = null;
									// length() is called directly, so this branch expects response
									// to be a non-null String on success.
									if (apiResponse.response.length() > 0)
										r = (CreateFileResponse) ApiInvoker.deserialize(apiResponse.response, "",
												CreateFileResponse.class);
									// The typed response, code 0, request ID and any error body
									// are delivered together in one call.
									if (responseCallback != null)
										responseCallback.onAckReceived(r, 0, apiResponse.requestID, responseBody);
								} catch (ApiException e) {
									throw e;
								}

							} else {
								// On failure no typed body is parsed; only the status, request ID
								// and error body are passed on.
								if (responseCallback != null)
									responseCallback.onAckReceived(null, apiResponse.status, apiResponse.requestID,
											responseBody);

							}

						}

					});

			// Returns invokeAPI's Integer unboxed to int.
			return responseValue;

		} catch (ApiException ex) {

			throw ex;

		}

	}

	/**
	 * 
	 * @param applicationCode
	 *            application code
	 * @param tenant_id
	 *            tenant id
	 * @param body
	 *            body of request
	 * @return value returned by invokeAPI
	 */
	@SneakyThrows
	public int createSite(String applicationCode, String tenant_id, CreateSiteRequest body,
			final CreateSiteResponseCallback responseCallback) {

		// This overload posts to the site collection of a tenant, while the four-argument overload
		// below names the site in the path.
		ApiInvoker apiClient = ApiInvoker.getInstance();

		// The path is "/tenants/{tenant_id}/sites"; for tenant "t1" it becomes "/tenants/t1/sites"
		// when escapeString leaves it unchanged.
		String requestURL = Config.getCONFIGServerUrl();

		// create path and map variables
		String path = "/tenants/{tenant_id}/sites".replaceAll("\\{" + "format" + "\\}", "json").replaceAll(
				"\\{" + "tenant_id" + "\\}", apiClient.escapeString(tenant_id.toString()));

		// query params
		Map<String, String> queryParams = new HashMap<String, String>();
		Map<String, String> headerParams = new HashMap<String, String>();

		// No query parameters exist for this call, so queryParams reaches invokeAPI empty.
		headerParams.put("CsrmeshApplicationCode", applicationCode);

		headerParams.put("Accept", "{mediaType=application/vnd.csrmesh.config.v1+json}".replaceAll("mediaType=", "")
				.replaceAll("\\{", "").replaceAll("\\}", ""));

		// A body is sent, so a JSON content type is declared, matching Accept.
		String[] contentTypes = { "{mediaType=application/vnd.csrmesh.config.v1+json}".replaceAll("mediaType=", "")
				.replaceAll("\\{", "").replaceAll("\\}", "") };

		String contentType = contentTypes.length > 0 ? contentTypes[0] : "application/json";

		try {
			// POST with the CreateSiteRequest body; the created site is reported to
			// responseCallback as a CreateSiteResponse.
			Integer responseValue = apiClient.invokeAPI(requestURL, path, "POST", queryParams, body, headerParams,
					contentType, new ApiInvoker.ApiResponseCallback() {

						@Override
						@SneakyThrows
						public void onResponse(ApiInvoker.ApiResponse apiResponse) {

							// An error body is parsed if present, even when the status is a
							// success.
							ErrorResponse responseBody = null;
							if (apiResponse.errResponse != null)
								responseBody = (ErrorResponse) ApiInvoker.deserialize(apiResponse.errResponse,
										"ErrorResponse", ErrorResponse.class);

							// Success is 200, 201, 202 or 204, each reduced to code 0.
							if (apiResponse.status == 200 || apiResponse.status == 201 || apiResponse.status == 202
									|| apiResponse.status == 204) {
								try {
									// A 204 or any other empty body leaves r null while the code
									// is still 0.
									CreateSiteResponse r = null;
									if (apiResponse.response.length() > 0)
										r = (CreateSiteResponse) ApiInvoker.deserialize(apiResponse.response, "",
												CreateSiteResponse.class);
									// The callback is optional; without it the parsed result is
									// discarded.
									if (responseCallback != null)
										responseCallback.onAckReceived(r, 0, apiResponse.requestID, responseBody);
								} catch (ApiException e) {
									throw e;
								}

							} else {
								// Failure passes the HTTP status, for example 409, with a null
								// response object.
								if (responseCallback != null)
									responseCallback.onAckReceived(null, apiResponse.status, apiResponse.requestID,
											responseBody);

							}

						}

					});

			// Returns invokeAPI's value unboxed.
			return responseValue;

		} catch (ApiException ex) {

			// @SneakyThrows lets createSite rethrow ApiException without a throws clause, so this
			// catch changes nothing and the exception reaches the caller as it was thrown.
			throw ex;

		}

	}

	/**
	 * 
	 * @param applicationCode
	 *            application code
	 * @param body
	 *            body of request
	 * @return value returned by invokeAPI
	 */
	@SneakyThrows
	public int createTenant(String applicationCode, CreateTenantRequest body,
			final CreateTenantResponseCallback responseCallback) {

		// This overload posts to the tenant collection with no id in the path; the three-argument
		// overload below places tenant_id in the path.
		ApiInvoker apiClient = ApiInvoker.getInstance();

		// The template has no placeholders, so the path is exactly "/tenants".
		String requestURL = Config.getCONFIGServerUrl();

		// create path and map variables
		String path = "/tenants".replaceAll("\\{" + "format" + "\\}", "json");

		// query params
		Map<String, String> queryParams = new HashMap<String, String>();
		Map<String, String> headerParams = new HashMap<String, String>();

		headerParams.put("CsrmeshApplicationCode", applicationCode);

		headerParams.put("Accept", "{mediaType=application/vnd.csrmesh.config.v1+json}".replaceAll("mediaType=", "")
				.replaceAll("\\{", "").replaceAll("\\}", ""));

		// The JSON body makes the content type the versioned JSON type rather than the fallback.
		String[] contentTypes = { "{mediaType=application/vnd.csrmesh.config.v1+json}".replaceAll("mediaType=", "")
				.replaceAll("\\{", "").replaceAll("\\}", "") };

		String contentType = contentTypes.length > 0 ? contentTypes[0] : "application/json";

		try {
			// POST with the CreateTenantRequest body; the result is delivered as a
			// CreateTenantResponse.
			Integer responseValue = apiClient.invokeAPI(requestURL, path, "POST", queryParams, body, headerParams,
					contentType, new ApiInvoker.ApiResponseCallback() {

						@Override
						@SneakyThrows
						public void onResponse(ApiInvoker.ApiResponse apiResponse) {

							ErrorResponse responseBody = null;
							if (apiResponse.errResponse != null)
								responseBody = (ErrorResponse) ApiInvoker.deserialize(apiResponse.errResponse,
										"ErrorResponse", ErrorResponse.class);

							if (apiResponse.status == 200 || apiResponse.status == 201 || apiResponse.status == 202
									|| apiResponse.status == 204) {
								try {
									CreateTenantResponse r = null;
									// An empty success body leaves r null, so callers must allow a
									// null response with code 0.
									if (apiResponse.response.length() > 0)
										r = (CreateTenantResponse) ApiInvoker.deserialize(apiResponse.response, "",
												CreateTenantResponse.class);
									if (responseCallback != null)
										responseCallback.onAckReceived(r, 0, apiResponse.requestID, responseBody);
								} catch (ApiException e) {
									throw e;
								}

							} else {
								// On a non-success status no response object is parsed, only the
								// status and error body.
								if (responseCallback != null)
									responseCallback.onAckReceived(null, apiResponse.status, apiResponse.requestID,
											responseBody);

							}

						}

					});

			// Returns invokeAPI's value unboxed.
			return responseValue;

		} catch (ApiException ex) {

			throw ex;

		}

	}

	/**
	 * 
	 * @param applicationCode
	 *            application code
	 * @param tenant_id
	 *            tenant id
	 * @param file_name
	 *            file name
	 * @return value returned by invokeAPI
	 */
	@SneakyThrows
	public int deleteFile(String applicationCode, String tenant_id, String file_name,
			final RequestCompleteCallback requestCompleteCallback) {

		// Deletes the file at the same path that createFile and getFile use.
		ApiInvoker apiClient = ApiInvoker.getInstance();

		// Path: "/tenants/{tenant_id}/files/{file_name}", with both values escaped; a null value
		// throws NullPointerException.
		String requestURL = Config.getCONFIGServerUrl();

		// create path and map variables
		String path = "/tenants/{tenant_id}/files/{file_name}".replaceAll("\\{" + "format" + "\\}", "json")
				.replaceAll("\\{" + "tenant_id" + "\\}", apiClient.escapeString(tenant_id.toString()))
				.replaceAll("\\{" + "file_name" + "\\}", apiClient.escapeString(file_name.toString()));

		// query params
		Map<String, String> queryParams = new HashMap<String, String>();
		Map<String, String> headerParams = new HashMap<String, String>();

		headerParams.put("CsrmeshApplicationCode", applicationCode);

		headerParams.put("Accept", "{mediaType=application/vnd.csrmesh.config.v1+json}".replaceAll("mediaType=", "")
				.replaceAll("\\{", "").replaceAll("\\}", ""));

		// DELETE carries no body, so no content types are declared.
		String[] contentTypes = {};

		// An empty array selects the fallback branch, which here is "" and not "application/json".
		String contentType = contentTypes.length > 0 ? contentTypes[0] : "";

		try {
			// The body argument is null; only the code, request ID and error body reach
			// requestCompleteCallback.
			Integer responseValue = apiClient.invokeAPI(requestURL, path, "DELETE", queryParams, null, headerParams,
					contentType, new ApiInvoker.ApiResponseCallback() {

						@Override
						@SneakyThrows
						public void onResponse(ApiInvoker.ApiResponse apiResponse) {

							// An ErrorResponse is parsed whenever errResponse is present,
							// including on a success.
							ErrorResponse responseBody = null;
							if (apiResponse.errResponse != null)
								responseBody = (ErrorResponse) ApiInvoker.deserialize(apiResponse.errResponse,
										"ErrorResponse", ErrorResponse.class);

							// Any of the four success statuses, for example 204, reports code 0.
							if (apiResponse.status == 200 || apiResponse.status == 201 || apiResponse.status == 202
									|| apiResponse.status == 204) {
								// Success passes code 0 and the request ID, along with an error
								// body only if one was parsed.
								if (requestCompleteCallback != null)
									requestCompleteCallback.onRequestCompleted(0, apiResponse.requestID,
											responseBody);

							} else {
								// Failure passes the HTTP status itself, for example 404.
								if (requestCompleteCallback != null)
									requestCompleteCallback.onRequestCompleted(apiResponse.status,
											apiResponse.requestID, (ErrorResponse) responseBody);

							}

						}

					});

			return responseValue;

		} catch (ApiException ex) {

			throw ex;

		}

	}

	/**
	 * 
	 * @param applicationCode
	 *            application code
	 * @param tenant_id
	 *            tenant id
	 * @param site_id
	 *            site id
	 * @return value returned by invokeAPI
	 */
	@SneakyThrows
	public int deleteSite(String applicationCode, String tenant_id, String site_id,
			final RequestCompleteCallback requestCompleteCallback) {

		// Removes one site, addressed by tenant_id and site_id, with the same path as getSiteInfo
		// and updateSite.
		ApiInvoker apiClient = ApiInvoker.getInstance();

		// Path: "/tenants/{tenant_id}/sites/{site_id}"; for "t1" and "s1" it becomes
		// "/tenants/t1/sites/s1" when escapeString leaves them unchanged.
		String requestURL = Config.getCONFIGServerUrl();

		// create path and map variables
		String path = "/tenants/{tenant_id}/sites/{site_id}".replaceAll("\\{" + "format" + "\\}", "json").replaceAll(
				"\\{" + "tenant_id" + "\\}", apiClient.escapeString(tenant_id.toString())).replaceAll(
				"\\{" + "site_id" + "\\}", apiClient.escapeString(site_id.toString()));

		// query params
		Map<String, String> queryParams = new HashMap<String, String>();
		Map<String, String> headerParams = new HashMap<String, String>();

		headerParams.put("CsrmeshApplicationCode", applicationCode);

		headerParams.put("Accept", "{mediaType=application/vnd.csrmesh.config.v1+json}".replaceAll("mediaType=", "")
				.replaceAll("\\{", "").replaceAll("\\}", ""));

		// Like the other DELETE calls, no body is sent and so no content type is declared.
		String[] contentTypes = {};

		String contentType = contentTypes.length > 0 ? contentTypes[0] : "";

		try {
			// DELETE with a null body; only a status is reported back.
			Integer responseValue = apiClient.invokeAPI(requestURL, path, "DELETE", queryParams, null, headerParams,
					contentType, new ApiInvoker.ApiResponseCallback() {

						@Override
						@SneakyThrows
						public void onResponse(ApiInvoker.ApiResponse apiResponse) {

							ErrorResponse responseBody = null;
							if (apiResponse.errResponse != null)
								responseBody = (ErrorResponse) ApiInvoker.deserialize(apiResponse.errResponse,
										"ErrorResponse", ErrorResponse.class);

							// Success covers 200, 201, 202 and 204, each reported as 0.
							if (apiResponse.status == 200 || apiResponse.status == 201 || apiResponse.status == 202
									|| apiResponse.status == 204) {
								if (requestCompleteCallback != null)
									requestCompleteCallback.onRequestCompleted(0, apiResponse.requestID,
											responseBody);

							} else {
								// Any other status is passed through as the code.
								if (requestCompleteCallback != null)
									requestCompleteCallback.onRequestCompleted(apiResponse.status,
											apiResponse.requestID, (ErrorResponse) responseBody);

							}

						}

					});

			return responseValue;

		} catch (ApiException ex) {

			throw ex;

		}

	}

	/**
	 * 
	 * @param applicationCode
	 *            application code
	 * @param tenant_id
	 *            tenant id
	 * @return value returned by invokeAPI
	 */
	@SneakyThrows
	public int deleteTenant(String applicationCode, String tenant_id, final RequestCompleteCallback requestCompleteCallback) {

		// Removes one tenant; the same path is used by getTenantInfo, updateTenant and the
		// three-argument createTenant.
		ApiInvoker apiClient = ApiInvoker.getInstance();

		// Path: "/tenants/{tenant_id}"; tenant "t1" gives "/tenants/t1" when escapeString leaves
		// it unchanged.
		String requestURL = Config.getCONFIGServerUrl();

		// create path and map variables
		String path = "/tenants/{tenant_id}".replaceAll("\\{" + "format" + "\\}", "json").replaceAll(
				"\\{" + "tenant_id" + "\\}", apiClient.escapeString(tenant_id.toString()));

		// query params
		Map<String, String> queryParams = new HashMap<String, String>();
		Map<String, String> headerParams = new HashMap<String, String>();

		headerParams.put("CsrmeshApplicationCode", applicationCode);

		headerParams.put("Accept", "{mediaType=application/vnd.csrmesh.config.v1+json}".replaceAll("mediaType=", "")
				.replaceAll("\\{", "").replaceAll("\\}", ""));

		String[] contentTypes = {};

		String contentType = contentTypes.length > 0 ? contentTypes[0] : "";

		try {
			// DELETE with no body and an empty content type.
			Integer responseValue = apiClient.invokeAPI(requestURL, path, "DELETE", queryParams, null, headerParams,
					contentType, new ApiInvoker.ApiResponseCallback() {

						@Override
						@SneakyThrows
						public void onResponse(ApiInvoker.ApiResponse apiResponse) {

							ErrorResponse responseBody = null;
							if (apiResponse.errResponse != null)
								responseBody = (ErrorResponse) ApiInvoker.deserialize(apiResponse.errResponse,
										"ErrorResponse", ErrorResponse.class);

							if (apiResponse.status == 200 || apiResponse.status == 201 || apiResponse.status == 202
									|| apiResponse.status == 204) {
								// The code is 0 on success; otherwise it is the HTTP status.
								if (requestCompleteCallback != null)
									requestCompleteCallback.onRequestCompleted(0, apiResponse.requestID,
											responseBody);

							} else {
								if (requestCompleteCallback != null)
									requestCompleteCallback.onRequestCompleted(apiResponse.status,
											apiResponse.requestID, (ErrorResponse) responseBody);

							}

						}

					});

			return responseValue;

		} catch (ApiException ex) {

			throw ex;

		}

	}

	/**
	 * Download a file
	 * 
	 * @param applicationCode
	 *            application code
	 * @param tenant_id
	 *            tenant id
	 * @param file_name
	 *            file name
	 * @return value returned by invokeAPI
	 */
	@SneakyThrows
	public int getFile(String applicationCode, String tenant_id, String file_name,
			final GetFileResponseCallback responseCallback) {

		// Downloads a file through GET on the same path that createFile and deleteFile use.
		ApiInvoker apiClient = ApiInvoker.getInstance();

		// Path: "/tenants/{tenant_id}/files/{file_name}", filled with escaped values.
		String requestURL = Config.getCONFIGServerUrl();

		// create path and map variables
		String path = "/tenants/{tenant_id}/files/{file_name}".replaceAll("\\{" + "format" + "\\}", "json")
				.replaceAll("\\{" + "tenant_id" + "\\}", apiClient.escapeString(tenant_id.toString()))
				.replaceAll("\\{" + "file_name" + "\\}", apiClient.escapeString(file_name.toString()));

		// query params
		Map<String, String> queryParams = new HashMap<String, String>();
		Map<String, String> headerParams = new HashMap<String, String>();

		headerParams.put("CsrmeshApplicationCode", applicationCode);

		// Unlike the other calls, Accept asks for "application/octet-stream", so the reply is
		// requested as raw bytes.
		headerParams.put("Accept", "{mediaType=application/octet-stream}".replaceAll("mediaType=", "")
				.replaceAll("\\{", "").replaceAll("\\}", ""));

		// GET sends no body, so no content type is declared and contentType becomes "".
		String[] contentTypes = {};

		String contentType = contentTypes.length > 0 ? contentTypes[0] : "";

		try {
			// GET with a null body; the reply reaches responseCallback as a GetFileResponse.
			Integer responseValue = apiClient.invokeAPI(requestURL, path, "GET", queryParams, null, headerParams,
					contentType, new ApiInvoker.ApiResponseCallback() {

						@Override
						@SneakyThrows
						public void onResponse(ApiInvoker.ApiResponse apiResponse) {

							// Error bodies are still parsed as JSON ErrorResponse, whatever Accept
							// asked for.
							ErrorResponse responseBody = null;
							if (apiResponse.errResponse != null)
								responseBody = (ErrorResponse) ApiInvoker.deserialize(apiResponse.errResponse,
										"ErrorResponse", ErrorResponse.class);

							if (apiResponse.status == 200 || apiResponse.status == 201 || apiResponse.status == 202
									|| apiResponse.status == 204) {
								try {
									// A non-empty reply is passed through deserialize into
									// GetFileResponse; an empty one leaves r null with code 0.
									GetFileResponse r = null;
									// The whole reply is handled as the String in
									// apiResponse.response before it is deserialized.
									if (apiResponse.response.length() > 0)
										r = (GetFileResponse) ApiInvoker.deserialize(apiResponse.response, "",
												GetFileResponse.class);
									if (responseCallback != null)
										responseCallback.onAckReceived(r, 0, apiResponse.requestID, responseBody);
								} catch (ApiException e) {
									throw e;
								}

							} else {
								// Failure gives a null GetFileResponse together with the HTTP
								// status.
								if (responseCallback != null)
									responseCallback.onAckReceived(null, apiResponse.status, apiResponse.requestID,
											responseBody);

							}

						}

					});

			return responseValue;

		} catch (ApiException ex) {

			throw ex;

		}

	}

	/**
	 * Retrieve file metadata
	 * 
	 * @param applicationCode
	 *            application code
	 * @param tenant_id
	 *            tenant id
	 * @param file_name
	 *            file name
	 * @return value returned by invokeAPI
	 */
	@SneakyThrows
	public int getFileInfo(String applicationCode, String tenant_id, String file_name,
			final CreateFileResponseCallback responseCallback) {

		// Reads file metadata from a separate path, and it reuses CreateFileResponseCallback and
		// CreateFileResponse, the same types createFile uses.
		ApiInvoker apiClient = ApiInvoker.getInstance();

		// Path: "/tenants/{tenant_id}/file_metadata/{file_name}", so tenant "t1" and file "a.bin"
		// give "/tenants/t1/file_metadata/a.bin" when escapeString leaves them unchanged.
		String requestURL = Config.getCONFIGServerUrl();

		// create path and map variables
		String path = "/tenants/{tenant_id}/file_metadata/{file_name}".replaceAll("\\{" + "format" + "\\}", "json")
				.replaceAll("\\{" + "tenant_id" + "\\}", apiClient.escapeString(tenant_id.toString()))
				.replaceAll("\\{" + "file_name" + "\\}", apiClient.escapeString(file_name.toString()));

		// query params
		Map<String, String> queryParams = new HashMap<String, String>();
		Map<String, String> headerParams = new HashMap<String, String>();

		headerParams.put("CsrmeshApplicationCode", applicationCode);

		headerParams.put("Accept", "{mediaType=application/vnd.csrmesh.config.v1+json}".replaceAll("mediaType=", "")
				.replaceAll("\\{", "").replaceAll("\\}", ""));

		String[] contentTypes = {};

		String contentType = contentTypes.length > 0 ? contentTypes[0] : "";

		try {
			// GET with a null body and an empty content type.
			Integer responseValue = apiClient.invokeAPI(requestURL, path, "GET", queryParams, null, headerParams,
					contentType, new ApiInvoker.ApiResponseCallback() {

						@Override
						@SneakyThrows
						public void onResponse(ApiInvoker.ApiResponse apiResponse) {

							ErrorResponse responseBody = null;
							if (apiResponse.errResponse != null)
								responseBody = (ErrorResponse) ApiInvoker.deserialize(apiResponse.errResponse,
										"ErrorResponse", ErrorResponse.class);

							if (apiResponse.status == 200 || apiResponse.status == 201 || apiResponse.status == 202
									|| apiResponse.status == 204) {
								try {
									// The metadata is parsed into CreateFileResponse; an empty
									// body leaves it null.
									CreateFileResponse r = null;
									if (apiResponse.response.length() > 0)
										r = (CreateFileResponse) ApiInvoker.deserialize(apiResponse.response, "",
												CreateFileResponse.class);
									// The callback gets the same argument order as in createFile:
									// response, code, request ID, error body.
									if (responseCallback != null)
										responseCallback.onAckReceived(r, 0, apiResponse.requestID, responseBody);
								} catch (ApiException e) {
									throw e;
								}

							} else {
								if (responseCallback != null)
									responseCallback.onAckReceived(null, apiResponse.status, apiResponse.requestID,
											responseBody);

							}

						}

					});

			return responseValue;

		} catch (ApiException ex) {

			throw ex;

		}

	}

	/**
	 * 
	 * @param applicationCode
	 *            application code
	 * @param tenant_id
	 *            tenant id
	 * @param site_id
	 *            site id
	 * @return value returned by invokeAPI
	 */
	@SneakyThrows
	public int getSiteInfo(String applicationCode, String tenant_id, String site_id,
			final SiteInfoResponseCallback responseCallback) {

		// Reads one site, using the same path as deleteSite and updateSite.
		ApiInvoker apiClient = ApiInvoker.getInstance();

		// Path: "/tenants/{tenant_id}/sites/{site_id}"; a null tenant_id or site_id throws
		// NullPointerException.
		String requestURL = Config.getCONFIGServerUrl();

		// create path and map variables
		String path = "/tenants/{tenant_id}/sites/{site_id}".replaceAll("\\{" + "format" + "\\}", "json").replaceAll(
				"\\{" + "tenant_id" + "\\}", apiClient.escapeString(tenant_id.toString())).replaceAll(
				"\\{" + "site_id" + "\\}", apiClient.escapeString(site_id.toString()));

		// query params
		Map<String, String> queryParams = new HashMap<String, String>();
		Map<String, String> headerParams = new HashMap<String, String>();

		headerParams.put("CsrmeshApplicationCode", applicationCode);

		headerParams.put("Accept", "{mediaType=application/vnd.csrmesh.config.v1+json}".replaceAll("mediaType=", "")
				.replaceAll("\\{", "").replaceAll("\\}", ""));

		String[] contentTypes = {};

		String contentType = contentTypes.length > 0 ? contentTypes[0] : "";

		try {
			// GET with a null body; the result is delivered as a SiteInfoResponse.
			Integer responseValue = apiClient.invokeAPI(requestURL, path, "GET", queryParams, null, headerParams,
					contentType, new ApiInvoker.ApiResponseCallback() {

						@Override
						@SneakyThrows
						public void onResponse(ApiInvoker.ApiResponse apiResponse) {

							ErrorResponse responseBody = null;
							if (apiResponse.errResponse != null)
								responseBody = (ErrorResponse) ApiInvoker.deserialize(apiResponse.errResponse,
										"ErrorResponse", ErrorResponse.class);

							if (apiResponse.status == 200 || apiResponse.status == 201 || apiResponse.status == 202
									|| apiResponse.status == 204) {
								try {
									// A non-empty success body is parsed; an empty one gives a
									// null SiteInfoResponse with code 0.
									SiteInfoResponse r = null;
									if (apiResponse.response.length() > 0)
										r = (SiteInfoResponse) ApiInvoker.deserialize(apiResponse.response, "",
												SiteInfoResponse.class);
									if (responseCallback != null)
										responseCallback.onAckReceived(r, 0, apiResponse.requestID, responseBody);
								} catch (ApiException e) {
									throw e;
								}

							} else {
								// Failure passes the status and error body with a null
								// SiteInfoResponse.
								if (responseCallback != null)
									responseCallback.onAckReceived(null, apiResponse.status, apiResponse.requestID,
											responseBody);

							}

						}

					});

			return responseValue;

		} catch (ApiException ex) {

			throw ex;

		}

	}

	/**
	 * 
	 * @param applicationCode
	 *            application code
	 * @param tenant_id
	 *            tenant id
	 * @param query_type
	 *            query type
	 * @param pattern
	 *            match pattern
	 * @param state
	 *            site state
	 * @param page_size
	 *            the page size
	 * @param page
	 *            the page
	 * @param maximum
	 *            maximum query parameter
	 * @return value returned by invokeAPI
	 */
	@SneakyThrows
	public int getSites(String applicationCode, String tenant_id, String query_type, String pattern, String state,
			Integer page_size, Integer page, Integer maximum, final GetSitesResponseCallback responseCallback) {

		// Lists a tenant's sites; every filter and paging argument is optional, and each null one
		// is left out of the query.
		ApiInvoker apiClient = ApiInvoker.getInstance();

		// Path: "/tenants/{tenant_id}/sites", the same collection that the three-argument
		// createSite posts to.
		String requestURL = Config.getCONFIGServerUrl();

		// create path and map variables
		String path = "/tenants/{tenant_id}/sites".replaceAll("\\{" + "format" + "\\}", "json").replaceAll(
				"\\{" + "tenant_id" + "\\}", apiClient.escapeString(tenant_id.toString()));

		// query params
		Map<String, String> queryParams = new HashMap<String, String>();
		Map<String, String> headerParams = new HashMap<String, String>();

		// query_type is sent only when it is non-null and not the text "null".
		if (query_type != null && !("null".equals(query_type)))
			queryParams.put("query_type", query_type);
		// pattern is added under the same rule and sent as given; any escaping is left to
		// invokeAPI.
		if (pattern != null && !("null".equals(pattern)))
			queryParams.put("pattern", pattern);
		// state is added under the same rule.
		if (state != null && !("null".equals(state)))
			queryParams.put("state", state);
		// Paging values are sent as decimal text, so page_size 20 and page 2 become "20" and "2";
		// for an Integer only a null value is left out.
		if (page_size != null && !("null".equals(page_size.toString())))
			queryParams.put("page_size", page_size.toString());
		// page is handled like page_size: it is sent as text and omitted when null.
		if (page != null && !("null".equals(page.toString())))
			queryParams.put("page", page.toString());
		// maximum is handled the same way: it is omitted when null and otherwise sent as text.
		if (maximum != null && !("null".equals(maximum.toString())))
			queryParams.put("maximum", maximum.toString());

		headerParams.put("CsrmeshApplicationCode", applicationCode);

		headerParams.put("Accept", "{mediaType=application/vnd.csrmesh.config.v1+json}".replaceAll("mediaType=", "")
				.replaceAll("\\{", "").replaceAll("\\}", ""));

		String[] contentTypes = {};

		String contentType = contentTypes.length > 0 ? contentTypes[0] : "";

		try {
			// GET with only query parameters; the list reaches responseCallback as a
			// GetSitesResponse.
			Integer responseValue = apiClient.invokeAPI(requestURL, path, "GET", queryParams, null, headerParams,
					contentType, new ApiInvoker.ApiResponseCallback() {

						@Override
						@SneakyThrows
						public void onResponse(ApiInvoker.ApiResponse apiResponse) {

							ErrorResponse responseBody = null;
							if (apiResponse.errResponse != null)
								responseBody = (ErrorResponse) ApiInvoker.deserialize(apiResponse.errResponse,
										"ErrorResponse", ErrorResponse.class);

							if (apiResponse.status == 200 || apiResponse.status == 201 || apiResponse.status == 202
									|| apiResponse.status == 204) {
								try {
									GetSitesResponse r = null;
									// An empty success body gives a null GetSitesResponse with
									// code 0.
									if (apiResponse.response.length() > 0)
										r = (GetSitesResponse) ApiInvoker.deserialize(apiResponse.response, "",
												GetSitesResponse.class);
									if (responseCallback != null)
										responseCallback.onAckReceived(r, 0, apiResponse.requestID, responseBody);
								} catch (ApiException e) {
									throw e;
								}

							} else {
								if (responseCallback != null)
									responseCallback.onAckReceived(null, apiResponse.status, apiResponse.requestID,
											responseBody);

							}

						}

					});

			return responseValue;

		} catch (ApiException ex) {

			throw ex;

		}

	}

	/**
	 * 
	 * @param applicationCode
	 *            application code
	 * @param tenant_id
	 *            tenant id
	 * @return value returned by invokeAPI
	 */
	@SneakyThrows
	public int getTenantInfo(String applicationCode, String tenant_id,
			final TenantInfoResponseCallback responseCallback) {

		// Reads one tenant, using the same path as deleteTenant and updateTenant.
		ApiInvoker apiClient = ApiInvoker.getInstance();

		// Path: "/tenants/{tenant_id}", with the id escaped.
		String requestURL = Config.getCONFIGServerUrl();

		// create path and map variables
		String path = "/tenants/{tenant_id}".replaceAll("\\{" + "format" + "\\}", "json").replaceAll(
				"\\{" + "tenant_id" + "\\}", apiClient.escapeString(tenant_id.toString()));

		// query params
		Map<String, String> queryParams = new HashMap<String, String>();
		Map<String, String> headerParams = new HashMap<String, String>();

		headerParams.put("CsrmeshApplicationCode", applicationCode);

		headerParams.put("Accept", "{mediaType=application/vnd.csrmesh.config.v1+json}".replaceAll("mediaType=", "")
				.replaceAll("\\{", "").replaceAll("\\}", ""));

		String[] contentTypes = {};

		String contentType = contentTypes.length > 0 ? contentTypes[0] : "";

		try {
			// GET with a null body; the result is delivered as a TenantInfoResponse.
			Integer responseValue = apiClient.invokeAPI(requestURL, path, "GET", queryParams, null, headerParams,
					contentType, new ApiInvoker.ApiResponseCallback() {

						@Override
						@SneakyThrows
						public void onResponse(ApiInvoker.ApiResponse apiResponse) {

							ErrorResponse responseBody = null;
							if (apiResponse.errResponse != null)
								responseBody = (ErrorResponse) ApiInvoker.deserialize(apiResponse.errResponse,
										"ErrorResponse", ErrorResponse.class);

							if (apiResponse.status == 200 || apiResponse.status == 201 || apiResponse.status == 202
									|| apiResponse.status == 204) {
								try {
									TenantInfoResponse r = null;
									// An empty success body leaves the TenantInfoResponse null
									// with code 0.
									if (apiResponse.response.length() > 0)
										r = (TenantInfoResponse) ApiInvoker.deserialize(apiResponse.response, "",
												TenantInfoResponse.class);
									if (responseCallback != null)
										responseCallback.onAckReceived(r, 0, apiResponse.requestID, responseBody);
								} catch (ApiException e) {
									throw e;
								}

							} else {
								if (responseCallback != null)
									responseCallback.onAckReceived(null, apiResponse.status, apiResponse.requestID,
											responseBody);

							}

						}

					});

			return responseValue;

		} catch (ApiException ex) {

			throw ex;

		}

	}

	/**
	 * 
	 * @param applicationCode
	 *            application code
	 * @param query_type
	 *            query type
	 * @param pattern
	 *            match pattern
	 * @param state
	 *            Tenant state
	 * @param page_size
	 *            the page size
	 * @param page
	 *            the page
	 * @param maximum
	 *            maximum query parameter
	 * @return value returned by invokeAPI
	 */
	public int getTenants(String applicationCode, String query_type, String pattern, String state, Integer page_size,
			Integer page, Integer maximum, final GetTenantsResponseCallback responseCallback) throws ApiException {

		// Lists tenants. Unlike most methods here, it declares ApiException instead of relying on
		// @SneakyThrows, so callers must handle it.
		ApiInvoker apiClient = ApiInvoker.getInstance();

		// The path is exactly "/tenants", the collection that the two-argument createTenant posts
		// to.
		String requestURL = Config.getCONFIGServerUrl();

		// create path and map variables
		String path = "/tenants".replaceAll("\\{" + "format" + "\\}", "json");

		// query params
		Map<String, String> queryParams = new HashMap<String, String>();
		Map<String, String> headerParams = new HashMap<String, String>();

		// Filters are optional; each is sent only when non-null and not the text "null".
		if (query_type != null && !("null".equals(query_type)))
			queryParams.put("query_type", query_type);
		if (pattern != null && !("null".equals(pattern)))
			queryParams.put("pattern", pattern);
		if (state != null && !("null".equals(state)))
			queryParams.put("state", state);
		// Paging values become decimal text, for example page_size 50 becomes "50"; a null value
		// omits the parameter.
		if (page_size != null && !("null".equals(page_size.toString())))
			queryParams.put("page_size", page_size.toString());
		if (page != null && !("null".equals(page.toString())))
			queryParams.put("page", page.toString());
		if (maximum != null && !("null".equals(maximum.toString())))
			queryParams.put("maximum", maximum.toString());

		headerParams.put("CsrmeshApplicationCode", applicationCode);

		headerParams.put("Accept", "{mediaType=application/vnd.csrmesh.config.v1+json}".replaceAll("mediaType=", "")
				.replaceAll("\\{", "").replaceAll("\\}", ""));

		String[] contentTypes = {};

		String contentType = contentTypes.length > 0 ? contentTypes[0] : "";

		try {
			// GET with query parameters only; the result arrives as a GetTenantsResponse.
			Integer responseValue = apiClient.invokeAPI(requestURL, path, "GET", queryParams, null, headerParams,
					contentType, new ApiInvoker.ApiResponseCallback() {

						@Override
						@SneakyThrows
						public void onResponse(ApiInvoker.ApiResponse apiResponse) {

							ErrorResponse responseBody = null;
							if (apiResponse.errResponse != null)
								responseBody = (ErrorResponse) ApiInvoker.deserialize(apiResponse.errResponse,
										"ErrorResponse", ErrorResponse.class);

							if (apiResponse.status == 200 || apiResponse.status == 201 || apiResponse.status == 202
									|| apiResponse.status == 204) {
								try {
									GetTenantsResponse r = null;
									if (apiResponse.response.length() > 0)
										r = (GetTenantsResponse) ApiInvoker.deserialize(apiResponse.response, "",
												GetTenantsResponse.class);
									if (responseCallback != null)
										responseCallback.onAckReceived(r, 0, apiResponse.requestID, responseBody);
								} catch (ApiException e) {
									throw e;
								}

							} else {
								if (responseCallback != null)
									responseCallback.onAckReceived(null, apiResponse.status, apiResponse.requestID,
											responseBody);

							}

						}

					});

			// Returns invokeAPI's value unboxed.
			return responseValue;

		} catch (ApiException ex) {

			// The ApiException passes to callers through the declared throws clause.
			throw ex;

		}

	}

	/**
	 * 
	 * @param applicationCode
	 *            application code
	 * @param tenant_id
	 *            tenant id
	 * @param site_id
	 *            site id
	 * @param body
	 *            body of request
	 * @return value returned by invokeAPI
	 */
	@SneakyThrows
	public int updateSite(String applicationCode, String tenant_id, String site_id, UpdateSiteInfoRequest body,
			final SiteInfoResponseCallback responseCallback) {

		// Changes an existing site with PATCH, using the same path as getSiteInfo and reporting
		// through the same SiteInfoResponseCallback type.
		ApiInvoker apiClient = ApiInvoker.getInstance();

		// Path: "/tenants/{tenant_id}/sites/{site_id}", with both ids escaped.
		String requestURL = Config.getCONFIGServerUrl();

		// create path and map variables
		String path = "/tenants/{tenant_id}/sites/{site_id}".replaceAll("\\{" + "format" + "\\}", "json").replaceAll(
				"\\{" + "tenant_id" + "\\}", apiClient.escapeString(tenant_id.toString())).replaceAll(
				"\\{" + "site_id" + "\\}", apiClient.escapeString(site_id.toString()));

		// query params
		Map<String, String> queryParams = new HashMap<String, String>();
		Map<String, String> headerParams = new HashMap<String, String>();

		headerParams.put("CsrmeshApplicationCode", applicationCode);

		headerParams.put("Accept", "{mediaType=application/vnd.csrmesh.config.v1+json}".replaceAll("mediaType=", "")
				.replaceAll("\\{", "").replaceAll("\\}", ""));

		// The UpdateSiteInfoRequest body is declared with the versioned JSON type.
		String[] contentTypes = { "{mediaType=application/vnd.csrmesh.config.v1+json}".replaceAll("mediaType=", "")
				.replaceAll("\\{", "").replaceAll("\\}", "") };

		String contentType = contentTypes.length > 0 ? contentTypes[0] : "application/json";

		try {
			// PATCH with the update body; the site as reported back is parsed into
			// SiteInfoResponse.
			Integer responseValue = apiClient.invokeAPI(requestURL, path, "PATCH", queryParams, body, headerParams,
					contentType, new ApiInvoker.ApiResponseCallback() {

						@Override
						@SneakyThrows
						public void onResponse(ApiInvoker.ApiResponse apiResponse) {

							ErrorResponse responseBody = null;
							if (apiResponse.errResponse != null)
								responseBody = (ErrorResponse) ApiInvoker.deserialize(apiResponse.errResponse,
										"ErrorResponse", ErrorResponse.class);

							if (apiResponse.status == 200 || apiResponse.status == 201 || apiResponse.status == 202
									|| apiResponse.status == 204) {
								try {
									SiteInfoResponse r = null;
									// An empty success body, for example a 204, leaves r null
									// while the code is still 0.
									if (apiResponse.response.length() > 0)
										r = (SiteInfoResponse) ApiInvoker.deserialize(apiResponse.response, "",
												SiteInfoResponse.class);
									if (responseCallback != null)
										responseCallback.onAckReceived(r, 0, apiResponse.requestID, responseBody);
								} catch (ApiException e) {
									throw e;
								}

							} else {
								// Failure passes the status with a null SiteInfoResponse.
								if (responseCallback != null)
									responseCallback.onAckReceived(null, apiResponse.status, apiResponse.requestID,
											responseBody);

							}

						}

					});

			return responseValue;

		} catch (ApiException ex) {

			throw ex;

		}

	}

	/**
	 * 
	 * @param applicationCode
	 *            application code
	 * @param tenant_id
	 *            tenant id
	 * @param body
	 *            body of request
	 * @return value returned by invokeAPI
	 */
	@SneakyThrows
	public int updateTenant(String applicationCode, String tenant_id, UpdateTenantInfoRequest body,
			final TenantInfoResponseCallback responseCallback) {

		// Changes an existing tenant with PATCH and reports through the same callback type as
		// getTenantInfo.
		ApiInvoker apiClient = ApiInvoker.getInstance();

		// Path: "/tenants/{tenant_id}", with the id escaped.
		String requestURL = Config.getCONFIGServerUrl();

		// create path and map variables
		String path = "/tenants/{tenant_id}".replaceAll("\\{" + "format" + "\\}", "json").replaceAll(
				"\\{" + "tenant_id" + "\\}", apiClient.escapeString(tenant_id.toString()));

		// query params
		Map<String, String> queryParams = new HashMap<String, String>();
		Map<String, String> headerParams = new HashMap<String, String>();

		headerParams.put("CsrmeshApplicationCode", applicationCode);

		headerParams.put("Accept", "{mediaType=application/vnd.csrmesh.config.v1+json}".replaceAll("mediaType=", "")
				.replaceAll("\\{", "").replaceAll("\\}", ""));

		String[] contentTypes = { "{mediaType=application/vnd.csrmesh.config.v1+json}".replaceAll("mediaType=", "")
				.replaceAll("\\{", "").replaceAll("\\}", "") };

		String contentType = contentTypes.length > 0 ? contentTypes[0] : "application/json";

		try {
			// PATCH with the UpdateTenantInfoRequest body and the versioned JSON content type.
			Integer responseValue = apiClient.invokeAPI(requestURL, path, "PATCH", queryParams, body, headerParams,
					contentType, new ApiInvoker.ApiResponseCallback() {

						@Override
						@SneakyThrows
						public void onResponse(ApiInvoker.ApiResponse apiResponse) {

							ErrorResponse responseBody = null;
							if (apiResponse.errResponse != null)
								responseBody = (ErrorResponse) ApiInvoker.deserialize(apiResponse.errResponse,
										"ErrorResponse", ErrorResponse.class);

							if (apiResponse.status == 200 || apiResponse.status == 201 || apiResponse.status == 202
									|| apiResponse.status == 204) {
								try {
									TenantInfoResponse r = null;
									// A non-empty success body becomes a TenantInfoResponse; an
									// empty one stays null.
									if (apiResponse.response.length() > 0)
										r = (TenantInfoResponse) ApiInvoker.deserialize(apiResponse.response, "",
												TenantInfoResponse.class);
									if (responseCallback != null)
										responseCallback.onAckReceived(r, 0, apiResponse.requestID, responseBody);
								} catch (ApiException e) {
									throw e;
								}

							} else {
								if (responseCallback != null)
									responseCallback.onAckReceived(null, apiResponse.status, apiResponse.requestID,
											responseBody);

							}

						}

					});

			return responseValue;

		} catch (ApiException ex) {

			throw ex;

		}

	}

	/**
	 * Create a new site
	 * 
	 * @param applicationCode
	 *            application code
	 * @param tenant_id
	 *            tenant id
	 * @param site_id
	 *            site id
	 * @param body
	 *            body of request
	 * @return value returned by invokeAPI
	 */
	@SneakyThrows
	public int createSite(String applicationCode, String tenant_id, String site_id, CreateSiteRequest body,
			final CreateSiteResponseCallback responseCallback) {

		// Overload that places site_id in the path, so the caller chooses the new site's id
		// instead of posting to the collection.
		ApiInvoker apiClient = ApiInvoker.getInstance();

		// Path: "/tenants/{tenant_id}/sites/{site_id}"; for "t1" and "s1" it becomes
		// "/tenants/t1/sites/s1" when escapeString leaves them unchanged.
		String requestURL = Config.getCONFIGServerUrl();

		// create path and map variables
		String path = "/tenants/{tenant_id}/sites/{site_id}".replaceAll("\\{" + "format" + "\\}", "json").replaceAll(
				"\\{" + "tenant_id" + "\\}", apiClient.escapeString(tenant_id.toString())).replaceAll(
				"\\{" + "site_id" + "\\}", apiClient.escapeString(site_id.toString()));

		// query params
		Map<String, String> queryParams = new HashMap<String, String>();
		Map<String, String> headerParams = new HashMap<String, String>();

		headerParams.put("CsrmeshApplicationCode", applicationCode);

		headerParams.put("Accept", "{mediaType=application/vnd.csrmesh.config.v1+json}".replaceAll("mediaType=", "")
				.replaceAll("\\{", "").replaceAll("\\}", ""));

		String[] contentTypes = { "{mediaType=application/vnd.csrmesh.config.v1+json}".replaceAll("mediaType=", "")
				.replaceAll("\\{", "").replaceAll("\\}", "") };

		String contentType = contentTypes.length > 0 ? contentTypes[0] : "application/json";

		try {
			// POST to the site's own URL with the CreateSiteRequest body.
			Integer responseValue = apiClient.invokeAPI(requestURL, path, "POST", queryParams, body, headerParams,
					contentType, new ApiInvoker.ApiResponseCallback() {

						@Override
						@SneakyThrows
						public void onResponse(ApiInvoker.ApiResponse apiResponse) {

							ErrorResponse responseBody = null;
							if (apiResponse.errResponse != null)
								responseBody = (ErrorResponse) ApiInvoker.deserialize(apiResponse.errResponse,
										"ErrorResponse", ErrorResponse.class);

							if (apiResponse.status == 200 || apiResponse.status == 201 || apiResponse.status == 202
									|| apiResponse.status == 204) {
								try {
									CreateSiteResponse r = null;
									// The result is parsed into CreateSiteResponse, as in the
									// three-argument overload; an empty body leaves it null.
									if (apiResponse.response.length() > 0)
										r = (CreateSiteResponse) ApiInvoker.deserialize(apiResponse.response, "",
												CreateSiteResponse.class);
									if (responseCallback != null)
										responseCallback.onAckReceived(r, 0, apiResponse.requestID, responseBody);
								} catch (ApiException e) {
									throw e;
								}

							} else {
								if (responseCallback != null)
									responseCallback.onAckReceived(null, apiResponse.status, apiResponse.requestID,
											responseBody);

							}

						}

					});

			return responseValue;

		} catch (ApiException ex) {

			throw ex;

		}

	}

	/**
	 * Create a new tenant
	 * 
	 * @param applicationCode
	 *            application code
	 * @param tenant_id
	 *            tenant id
	 * @param body
	 *            body of request
	 * @return value returned by invokeAPI
	 */
	@SneakyThrows
	public int createTenant(String applicationCode, String tenant_id, CreateTenantRequest body,
			final CreateTenantResponseCallback responseCallback) {

		// Overload that places tenant_id in the path, so the caller chooses the new tenant's id.
		ApiInvoker apiClient = ApiInvoker.getInstance();

		// Path: "/tenants/{tenant_id}"; tenant "t1" gives "/tenants/t1" when escapeString leaves
		// it unchanged, the same URL that getTenantInfo reads.
		String requestURL = Config.getCONFIGServerUrl();

		// create path and map variables
		String path = "/tenants/{tenant_id}".replaceAll("\\{" + "format" + "\\}", "json").replaceAll(
				"\\{" + "tenant_id" + "\\}", apiClient.escapeString(tenant_id.toString()));

		// query params
		Map<String, String> queryParams = new HashMap<String, String>();
		Map<String, String> headerParams = new HashMap<String, String>();

		headerParams.put("CsrmeshApplicationCode", applicationCode);

		headerParams.put("Accept", "{mediaType=application/vnd.csrmesh.config.v1+json}".replaceAll("mediaType=", "")
				.replaceAll("\\{", "").replaceAll("\\}", ""));

		String[] contentTypes = { "{mediaType=application/vnd.csrmesh.config.v1+json}".replaceAll("mediaType=", "")
				.replaceAll("\\{", "").replaceAll("\\}", "") };

		String contentType = contentTypes.length > 0 ? contentTypes[0] : "application/json";

		try {
			// POST with the CreateTenantRequest body to the tenant's own URL.
			Integer responseValue = apiClient.invokeAPI(requestURL, path, "POST", queryParams, body, headerParams,
					contentType, new ApiInvoker.ApiResponseCallback() {

						@Override
						@SneakyThrows
						public void onResponse(ApiInvoker.ApiResponse apiResponse) {

							ErrorResponse responseBody = null;
							if (apiResponse.errResponse != null)
								responseBody = (ErrorResponse) ApiInvoker.deserialize(apiResponse.errResponse,
										"ErrorResponse", ErrorResponse.class);

							if (apiResponse.status == 200 || apiResponse.status == 201 || apiResponse.status == 202
									|| apiResponse.status == 204) {
								try {
									CreateTenantResponse r = null;
									// An empty success body leaves the CreateTenantResponse null
									// with code 0.
									if (apiResponse.response.length() > 0)
										r = (CreateTenantResponse) ApiInvoker.deserialize(apiResponse.response, "",
												CreateTenantResponse.class);
									if (responseCallback != null)
										responseCallback.onAckReceived(r, 0, apiResponse.requestID, responseBody);
								} catch (ApiException e) {
									throw e;
								}

							} else {
								if (responseCallback != null)
									responseCallback.onAckReceived(null, apiResponse.status, apiResponse.requestID,
											responseBody);

							}

						}

					});

			// Returns invokeAPI's value unboxed.
			return responseValue;

		} catch (ApiException ex) {

			throw ex;

		}

	}

}
