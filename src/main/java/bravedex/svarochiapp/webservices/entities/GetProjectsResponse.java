/*
 * Holds a parsed reply listing projects: a wrapper around one bean, and the bean carries a status
 * code, status text, a message and a list of project entries. Each entry holds its ids as ints,
 * its dates and author fields as plain strings, and an active flag. Data goes in through the
 * setters and comes out through the getters or toString, with no checks or conversion.
 */
package bravedex.svarochiapp.webservices.entities;

import java.io.Serializable;
import java.util.List;

public class GetProjectsResponse {

	/**
	 * Null until setProjectsResponse runs; toString guards against that case.
	 */
	private GetProjectsResponseBean projectResponse;

	public GetProjectsResponseBean getProjectsResponse() {
		return projectResponse;
	}

	public void setProjectsResponse(GetProjectsResponseBean projectResponse) {
		this.projectResponse = projectResponse;
	}

	@Override
	public String toString() {
		// Prints the fixed prefix followed by the bean's text, or "null" when no bean is set.
		return "userAssociationResponse: "
				+ (projectResponse != null ? projectResponse.toString()
						: "null");
	}

	public static class GetProjectsResponseBean {

		/**
		 * Stored by reference exactly as given and may be null or empty; an empty list prints as
		 * "[]".
		 */
		private List<DataEntity> ResponseData;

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
			// An unset bean prints as "ResponseData: null ResponseStatusCode: 0 ResponseStatus:
			// null ResponseMessage: null".
			return "ResponseData: "
					+ (ResponseData != null ? ResponseData.toString() : "null")
					+ " ResponseStatusCode: " + ResponseStatusCode
					+ " ResponseStatus: " + ResponseStatus
					+ " ResponseMessage: " + ResponseMessage;
		}

		public static class DataEntity implements Serializable {

			/**
			 * A primitive int, so it reads 0 when never set.
			 */
			private int OnBehalfOfUserId;

			private String InsertBy;

			private String ModifiedBy;

			private int ProjectId;

			/**
			 * Dates stay as the strings they were set with; nothing here parses, compares or
			 * orders them.
			 */
			private String InsertDate;

			private int UserId;

			/**
			 * Exposed as isActive and setActive, whose names differ from the field; it is false
			 * until set.
			 */
			private boolean IsActive;

			private String ModifiedDate;

			private String ProjectName;

			public String getInsertBy() {
				return InsertBy;
			}

			public String getInsertDate() {
				return InsertDate;
			}

			public String getModifiedBy() {
				return ModifiedBy;
			}

			public String getModifiedDate() {
				return ModifiedDate;
			}

			public int getOnBehalfOfUserId() {
				return OnBehalfOfUserId;
			}

			public int getProjectId() {
				return ProjectId;
			}

			public String getProjectName() {
				return ProjectName;
			}

			public int getUserId() {
				return UserId;
			}

			public boolean isActive() {
				return IsActive;
			}

			public void setActive(boolean active) {
				this.IsActive = active;
			}

			public void setInsertBy(String insertBy) {
				this.InsertBy = insertBy;
			}

			public void setInsertDate(String insertDate) {
				this.InsertDate = insertDate;
			}

			public void setModifiedBy(String modifiedBy) {
				this.ModifiedBy = modifiedBy;
			}

			public void setModifiedDate(String modifiedDate) {
				this.ModifiedDate = modifiedDate;
			}

			public void setOnBehalfOfUserId(int onBehalfOfUserId) {
				this.OnBehalfOfUserId = onBehalfOfUserId;
			}

			public void setProjectId(int projectId) {
				this.ProjectId = projectId;
			}

			public void setProjectName(String projectName) {
				this.ProjectName = projectName;
			}

			public void setUserId(int userId) {
				this.UserId = userId;
			}

			@Override
			public String toString() {
				// InsertBy does not appear in this text, so printing an entry does not show it.
				return "ProjectId: " + ProjectId + " ProjectName: "
						+ ProjectName + " UserId: " + UserId + " InsertDate: "
						+ InsertDate + " IsActive: " + IsActive
						+ " ModifiedDate: " + ModifiedDate + " ModifiedBy: "
						+ ModifiedBy + " OnBehalfOfUserId: "
						+ OnBehalfOfUserId;
			}

		}
	}
}
