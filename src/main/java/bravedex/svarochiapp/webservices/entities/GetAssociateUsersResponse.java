/*
 * Holds a parsed reply about user associations in three nested layers. The outer object wraps one
 * bean. The bean carries a status code, status text, a message and a list of entries, and each
 * entry describes one host and invitee pairing. Callers fill each layer through its setters and
 * read it back through its getters; nothing here validates, converts or links the values. Each
 * layer's toString calls the next one down, so printing the outer object prints the whole tree.
 */
package bravedex.svarochiapp.webservices.entities;

import java.io.Serializable;
import java.util.List;

public class GetAssociateUsersResponse {

	/**
	 * Null until setAssociateUsersResponse runs; the getter hands back that same instance.
	 */
	private GetAssociateUsersResponseBean userAssociationResponse;

	public GetAssociateUsersResponseBean getAssociateUsersResponse() {
		return userAssociationResponse;
	}

	public void setAssociateUsersResponse(
			GetAssociateUsersResponseBean userAssociationResponse) {
		this.userAssociationResponse = userAssociationResponse;
	}

	@Override
	public String toString() {
		// The ternary is needed because calling toString on a null bean would throw a
		// NullPointerException; with no bean set the result is "userAssociationResponse: null".
		return "userAssociationResponse: "
				+ (userAssociationResponse != null ? userAssociationResponse
						.toString() : "null");
	}

	public static class GetAssociateUsersResponseBean {

		/**
		 * Null until setResponseData runs; the list is stored by reference, so later changes to
		 * the caller's list show through here.
		 */
		private List<DataEntity> ResponseData;

		/**
		 * A primitive int, so a code that was never set reads as 0 rather than null.
		 */
		private int ResponseStatusCode;

		private String ResponseStatus;

		private String ResponseMessage;

		public List<DataEntity> getResponseData() {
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

		public void setResponseData(List<DataEntity> responseData) {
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

		@Override
		public String toString() {
			// List.toString prints each entry through DataEntity.toString inside brackets; a fresh
			// bean gives "ResponseData: null ResponseStatusCode: 0 ResponseStatus: null
			// ResponseMessage: null".
			return "ResponseData: "
					+ (ResponseData != null ? ResponseData.toString() : "null")
					+ " ResponseStatusCode: " + ResponseStatusCode
					+ " ResponseStatus: " + ResponseStatus
					+ " ResponseMessage: " + ResponseMessage;
		}

		/**
		 * One association record. It is the only type in this file that implements Serializable,
		 * so entries can go through Java serialization but the bean and the wrapper cannot.
		 */
		public static class DataEntity implements Serializable {

			private String SharedNetworkName;

			private int HostUserId;

			private int InviteeUserId;

			/**
			 * Read through isActive and written through setActive, whose names differ from the
			 * field; it is false until set.
			 */
			private boolean IsActive;

			private String DbScript;

			private String AssociationType;

			private String InviteeEmailId;

			private String InviteePhoneNumber;

			private String HostEmailId;

			private String HostPhoneNumber;

			public String getAssociationType() {
				return AssociationType;
			}

			public String getDbScript() {
				return DbScript;
			}

			public String getHostEmailId() {
				return HostEmailId;
			}

			public String getHostPhoneNumber() {
				return HostPhoneNumber;
			}

			public int getHostUserId() {
				return HostUserId;
			}

			public String getInviteeEmailId() {
				return InviteeEmailId;
			}

			public String getInviteePhoneNumber() {
				return InviteePhoneNumber;
			}

			public int getInviteeUserId() {
				return InviteeUserId;
			}

			public String getSharedNetworkName() {
				return SharedNetworkName;
			}

			public boolean isActive() {
				return IsActive;
			}

			public void setActive(boolean active) {
				this.IsActive = active;
			}

			public void setAssociationType(String associationType) {
				this.AssociationType = associationType;
			}

			public void setDbScript(String dbScript) {
				this.DbScript = dbScript;
			}

			public void setHostEmailId(String hostEmailId) {
				this.HostEmailId = hostEmailId;
			}

			public void setHostPhoneNumber(String hostPhoneNumber) {
				this.HostPhoneNumber = hostPhoneNumber;
			}

			public void setHostUserId(int hostIdUserId) {
				this.HostUserId = hostIdUserId;
			}

			public void setInviteeEmailId(String inviteeEmailId) {
				this.InviteeEmailId = inviteeEmailId;
			}

			public void setInviteePhoneNumber(String inviteePhoneNumber) {
				this.InviteePhoneNumber = inviteePhoneNumber;
			}

			public void setInviteeUserId(int inviteeUserId) {
				this.InviteeUserId = inviteeUserId;
			}

			public void setSharedNetworkName(String sharedNetworkName) {
				this.SharedNetworkName = sharedNetworkName;
			}

			@Override
			public String toString() {
				// Null string fields print as "null" through concatenation, so no guard is needed
				// here, unlike the nested objects above.
				return "HostEmailId: " + HostEmailId + " HostPhoneNumber: "
						+ HostPhoneNumber + " InviteeEmailId: "
						+ InviteeEmailId + " InviteePhoneNumber: "
						+ InviteePhoneNumber + " AssociationType: "
						+ AssociationType + " IsActive: " + IsActive
						+ " DbScript: " + DbScript + " SharedNetworkName: "
						+ SharedNetworkName + " HostUserId: " + HostUserId
						+ " InviteeUserId: " + InviteeUserId;
			}

		}
	}
}
