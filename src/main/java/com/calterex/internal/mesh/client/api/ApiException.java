/*
 * Checked exception carrying a numeric code and its own message field; getMessage returns that
 * field, so it is null after the no-argument constructor.
 */
package com.calterex.internal.mesh.client.api;

@SuppressWarnings("serial")
public class ApiException extends Exception{
	int code;
	String message;
	public ApiException(){}

	public ApiException(int code, String msg) {
		this.code = code;
		this.message = msg;
	}

	public int getCode() {
		return code;
	}

	@Override
	public String getMessage() {
		return message;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
