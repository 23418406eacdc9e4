/*
 * Holds a parsed reply listing invitation profiles, in the same three layers as the association
 * reply: a wrapper, a bean with a status code, status text, a message and a list, and one entry
 * per invitation. Entries add an association id, a modification date kept as raw text and a public
 * isSelected flag. That flag has no accessor and is read or written directly. Values arrive only
 * through setters or direct field access and leave through getters or toString, with no checks or
 * conversion.
 */
package bravedex.svarochiapp.webservices.entities;

import java.io.Serializable;
import java.util.List;

public class GetInvitationProfilesResponse {

	/**
	 * Null until setGetInvitationProfilesResponse runs; the getter then returns that same
	 * instance.
	 */
	private GetInvitationProfilesResponseBean userAssociationResponse;

	public GetInvitationProfilesResponseBean getGetInvitationProfilesResponse() {
		return userAssociationResponse;
	}

	public void setGetInvitationProfilesResponse(
			GetInvitationProfilesResponseBean userAssociationResponse) {
		this.userAssociationResponse = userAssociationResponse;
	}

	@Override
	public String toString() {
		// The null guard makes a missing bean print as "userAssociationResponse: null" instead of
		// throwing.
		return "userAssociationResponse: "
				+ (userAssociationResponse != null ? userAssociationResponse
						.toString() : "null");
	}

	public static class GetInvitationProfilesResponseBean {

		/**
		 * Held by reference and null until set; toString prints a null list as "null" and an empty
		 * one as "[]".
		 */
		private List<DataEntity> ResponseData;

		/**
		 * Reads 0 when never set, since the field is a primitive.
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
			// Each entry in the list is printed through its own toString, so the whole reply ends
			// up on one long line.
			return "ResponseData: "
					+ (ResponseData != null ? ResponseData.toString() : "null")
					+ " ResponseStatusCode: " + ResponseStatusCode
					+ " ResponseStatus: " + ResponseStatus
					+ " ResponseMessage: " + ResponseMessage;
		}

		public static class DataEntity implements Serializable {

			private String SharedNetworkName;

			/**
			 * Kept as the text it was set with; nothing here parses the date or checks its format.
			 */
			private String ModifiedDate;

			/**
			 * A primitive, so an entry built without setAssociationId reports 0.
			 */
			private int AssociationId;

			private int HostUserId;

			private int InviteeUserId;

			private boolean IsActive;

			private String DbScript;

			private String AssociationType;

			private String InviteeEmailId;

			private String InviteePhoneNumber;

			private String HostEmailId;

			private String HostPhoneNumber;

			/**
			 * Public and starting false, so any code holding an entry can change it without a
			 * setter. It is not part of the entry's toString output.
			 */
			public boolean isSelected;

			public int getAssociationId() {
				return AssociationId;
			}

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

			public String getModifiedDate() {
				return ModifiedDate;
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

			public void setAssociationId(int associationId) {
				this.AssociationId = associationId;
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

			public void setModifiedDate(String modifiedDate) {
				this.ModifiedDate = modifiedDate;
			}

			public void setSharedNetworkName(String sharedNetworkName) {
				this.SharedNetworkName = sharedNetworkName;
			}

			@Override
			public String toString() {
				// Null strings print as "null"; isSelected is not included in this text.
				return "HostEmailId: " + HostEmailId + " HostPhoneNumber: "
						+ HostPhoneNumber + " InviteeEmailId: "
						+ InviteeEmailId + " InviteePhoneNumber: "
						+ InviteePhoneNumber + " AssociationType: "
						+ AssociationType + " IsActive: " + IsActive
						+ " DbScript: " + DbScript + " SharedNetworkName: "
						+ SharedNetworkName + " HostUserId: " + HostUserId
						+ " InviteeUserId: " + InviteeUserId + " ModifiedDate: "
						+ ModifiedDate + " AssociationId: " + AssociationId;
			}

		}
	}
}
