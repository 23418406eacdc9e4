/*
 * Holds a downloaded file's content as an in-memory byte stream under the single property
 * "content".
 */
package com.calterex.internal.mesh.client.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

import java.io.ByteArrayInputStream;

/**
 * Response Object for downloading a file.
 **/
@ApiModel(description = "Response Object for downloading a file.")
public class GetFileResponse extends CSRModelMessage {

	/**
	 * The getter hands out this same stream object. Bytes read by one caller are consumed for the
	 * next, unless reset() is called on the stream.
	 */
	private ByteArrayInputStream content = null;

	@Override
	public String toString() {
		// String.valueOf prints the stream object's default identity text, or null, and never the
		// file's bytes.
		return "class GetFileResponse {\n" +
		"  content: ".concat(String.valueOf(content)).concat("\n") +
		"}\n";
	}

	/**
	 * Content of a file
	 **/
	@JsonInclude(value = JsonInclude.Include.NON_NULL)
	@JsonProperty("content")
	@ApiModelProperty(required = true, value = "Content of a file")
	public ByteArrayInputStream getContent() {
		return content;
	}

	public void setContent(ByteArrayInputStream content) {
		this.content = content;
	}
}
