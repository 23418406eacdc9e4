/*
 * Returns one page of TenantInfoResponse entries together with the page number, page size and
 * maximum result count for the query. Null properties are dropped from the JSON by NON_NULL on
 * each getter. The tenants list starts empty, so an unset list still serializes as [].
 */
package com.calterex.internal.mesh.client.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * Response Object for Get Tenants Call
 **/
@ApiModel(description = "Response Object for Get Tenants Call")
public class GetTenantsResponse extends CSRModelMessage {

	/**
	 * setTenants replaces this list reference outright, so setting it to null removes "tenants"
	 * from the output.
	 */
	private List<TenantInfoResponse> tenants = new ArrayList<TenantInfoResponse>();
	private Integer page = null;
	/**
	 * page, pageSize and maximumResults are kept as given. None is derived from the size of the
	 * tenants list, and no consistency between them is checked here.
	 */
	private Integer pageSize = null;
	private Integer maximumResults = null;

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("class GetTenantsResponse {\n");

		// Printing the list calls TenantInfoResponse.toString for each element.
		sb.append("  tenants: ").append(tenants).append("\n");
		sb.append("  page: ").append(page).append("\n");
		sb.append("  page_size: ").append(pageSize).append("\n");
		sb.append("  maximum_results: ").append(maximumResults).append("\n");
		sb.append("}\n");
		return sb.toString();
	}

	/**
	 * Maximum number of results in the response.
	 **/
	@JsonInclude(value = JsonInclude.Include.NON_NULL)
	@JsonProperty("maximum_results")
	@ApiModelProperty(required = false, value = "Maximum number of results in the response.")
	public Integer getMaximumResults() {
		return maximumResults;
	}

	/**
	 * Page number of the response.
	 **/
	@JsonInclude(value = JsonInclude.Include.NON_NULL)
	@JsonProperty("page")
	@ApiModelProperty(required = false, value = "Page number of the response.")
	public Integer getPage() {
		return page;
	}

	/**
	 * Page size of the response.
	 **/
	@JsonInclude(value = JsonInclude.Include.NON_NULL)
	@JsonProperty("page_size")
	@ApiModelProperty(required = false, value = "Page size of the response.")
	public Integer getPageSize() {
		return pageSize;
	}

	/**
	 * Array of Tenants retrieved as per the query parameters.
	 **/
	@JsonInclude(value = JsonInclude.Include.NON_NULL)
	@JsonProperty("tenants")
	@ApiModelProperty(required = false, value = "Array of Tenants retrieved as per the query parameters.")
	public List<TenantInfoResponse> getTenants() {
		return tenants;
	}

	public void setMaximumResults(Integer maximumResults) {
		this.maximumResults = maximumResults;
	}

	public void setPage(Integer page) {
		this.page = page;
	}

	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}

	public void setTenants(List<TenantInfoResponse> tenants) {
		this.tenants = tenants;
	}
}
