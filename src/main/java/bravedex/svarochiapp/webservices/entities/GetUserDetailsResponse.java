/*
 * Holds a parsed user-details reply: a wrapper around one bean whose ResponseData is a single
 * record, not a list, carrying an email, an id and a phone number. Unlike the other reply types,
 * none of these classes overrides toString, so printing one shows only the default class-and-hash
 * form.
 */
package bravedex.svarochiapp.webservices.entities;

import java.io.Serializable;

public class GetUserDetailsResponse {

	/**
	 * Null until setUserDetailsResponseBean runs.
	 */
	private GetUserDetailsResponseBean userAssociationResponse;

	public GetUserDetailsResponseBean getUserDetailsResponseBean() {
		return userAssociationResponse;
	}

	public void setUserDetailsResponseBean(
			GetUserDetailsResponseBean userAssociationResponse) {
		this.userAssociationResponse = userAssociationResponse;
	}

	public static class GetUserDetailsResponseBean {

		/**
		 * A single record rather than a list; it is null until setResponseData runs.
		 */
		private ResponseDataResponseBean ResponseData;

		private int ResponseStatusCode;

		private String ResponseStatus;

		private String ResponseMessage;

		public ResponseDataResponseBean getResponseData() {
			return ResponseData;
		}

		public String getResponseMessage() {
			return ResponseMessage;
		}

		public String getResponseStatus() {
			return ResponseStatus;
		}

		public int getResponseStatusCode() {
			return ResponseStatusCode;
		}

		public void setResponseData(ResponseDataResponseBean responseData) {
			this.ResponseData = responseData;
		}

		public void setResponseMessage(String responseMessage) {
			this.ResponseMessage = responseMessage;
		}

		public void setResponseStatus(String responseStatus) {
			this.ResponseStatus = responseStatus;
		}

		public void setResponseStatusCode(int responseStatusCode) {
			this.ResponseStatusCode = responseStatusCode;
		}

	}

	/**
	 * Declared beside the bean rather than inside it, and it is the only type here that implements
	 * Serializable.
	 */
	public static class ResponseDataResponseBean implements Serializable {

		private String Email;

		/**
		 * A primitive int, so it is 0 when never set.
		 */
		private int id;

		private String Phone_Number;

		public String getEmail() {
			return Email;
		}

		public int getId() {
			return id;
		}

		public String getPhone_Number() {
			return Phone_Number;
		}

		public void setEmail(String email) {
			this.Email = email;
		}

		public void setId(int id) {
			this.id = id;
		}

		public void setPhone_Number(String phoneNumber) {
			this.Phone_Number = phoneNumber;
		}

	}

}
