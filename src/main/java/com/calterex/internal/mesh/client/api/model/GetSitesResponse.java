/*
 * Returns one page of SiteInfoResponse entries together with the page number, page size and
 * maximum result count that describe it. NON_NULL drops any of the four properties that are null
 * from the JSON. The sites list starts empty, so it still appears as [] when no sites were added.
 */
package com.calterex.internal.mesh.client.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * Response Object for Get Sites Call.
 **/
@ApiModel(description = "Response Object for Get Sites Call.")
public class GetSitesResponse extends CSRModelMessage {

	private List<SiteInfoResponse> sites = new ArrayList<SiteInfoResponse>();
	/**
	 * The paging values are stored exactly as set. Nothing in this class checks that sites.size()
	 * fits within pageSize, or derives one value from another.
	 */
	private Integer page = null;
	private Integer pageSize = null;
	/**
	 * maximumResults is an independent nullable Integer and is not computed from the sites list.
	 */
	private Integer maximumResults = null;

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("class GetSitesResponse {\n");

		// Printing the list calls SiteInfoResponse.toString for each element.
		sb.append("  sites: ").append(sites).append("\n");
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
	 * The page number of the response.
	 **/
	@JsonInclude(value = JsonInclude.Include.NON_NULL)
	@JsonProperty("page")
	@ApiModelProperty(required = false, value = "The page number of the response.")
	public Integer getPage() {
		return page;
	}

	/**
	 * The page size of the response.
	 **/
	@JsonInclude(value = JsonInclude.Include.NON_NULL)
	@JsonProperty("page_size")
	@ApiModelProperty(required = false, value = "The page size of the response.")
	public Integer getPageSize() {
		return pageSize;
	}

	/**
	 * Array of all sites.
	 **/
	@JsonInclude(value = JsonInclude.Include.NON_NULL)
	@JsonProperty("sites")
	@ApiModelProperty(required = false, value = "Array of all sites.")
	public List<SiteInfoResponse> getSites() {
		return sites;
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

	public void setSites(List<SiteInfoResponse> sites) {
		this.sites = sites;
	}
}
