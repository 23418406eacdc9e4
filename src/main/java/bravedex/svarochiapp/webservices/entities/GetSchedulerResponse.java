/*
 * Holds a parsed scheduler reply: a wrapper around one result entity whose list holds one entry
 * per schedule. Each entry ties a user and a room to a schedule id, date, time, name and command
 * text, plus a switch flag, a hold time and a count. Entries are filled through the setters and
 * read through the getters. The count is the only field given a starting value.
 */
package bravedex.svarochiapp.webservices.entities;

import java.io.Serializable;
import java.util.List;

public class GetSchedulerResponse {

	/**
	 * Null until setSchedulerResponse runs; toString prints "null" in that case rather than
	 * throwing.
	 */
	private GetSchedulerResultEntity schedulerResponse;

	public GetSchedulerResultEntity getSchedulerResponse() {
		return schedulerResponse;
	}

	public void setSchedulerResponse(GetSchedulerResultEntity schedulerResponse) {
		this.schedulerResponse = schedulerResponse;
	}

	@Override
	public String toString() {
		return "schedulerResponse: "
				+ (schedulerResponse != null ? schedulerResponse.toString()
						: "null");
	}

	public static class GetSchedulerResultEntity {

		/**
		 * Held by reference and null until set.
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
			// For a list of two entries the text reads "ResponseData: [first, second]
			// ResponseStatusCode: …", with each item produced by DataEntity.toString.
			return "ResponseData: "
					+ (ResponseData != null ? ResponseData.toString() : "null")
					+ " ResponseStatusCode: " + ResponseStatusCode
					+ " ResponseStatus: " + ResponseStatus
					+ " ResponseMessage: " + ResponseMessage;
		}

		public static class DataEntity implements Serializable {

			private int UserId;

			private int RoomId;

			/**
			 * Command text kept exactly as given; nothing here parses it.
			 */
			private String CmdDetails;

			/**
			 * A plain int with no range check, so it is 0 when never set.
			 */
			private int Index;

			private String ScheduleTime;

			private String ScheduleDate;

			private String ScheduleName;

			/**
			 * Shares its name with the getter isSwitchOn; it is false until setSwitchOn runs.
			 */
			private boolean isSwitchOn;

			/**
			 * Read and written through getScheduleHoldTime and setScheduleHoldTime, whose names
			 * differ from the field; as a long it is 0 when never set.
			 */
			private long HoldTime;

			private int SchedulerId;

			/**
			 * Starts at 5 for each new entry and changes only through setCount. The other numeric
			 * fields start at 0.
			 */
			private int Count = 5;

			public String getCmdDetails() {
				return CmdDetails;
			}

			public int getCount() {
				return Count;
			}

			public int getIndex() {
				return Index;
			}

			public int getRoomId() {
				return RoomId;
			}

			public String getScheduleDate() {
				return ScheduleDate;
			}

			public long getScheduleHoldTime() {
				return HoldTime;
			}

			public String getScheduleName() {
				return ScheduleName;
			}

			public String getScheduleTime() {
				return ScheduleTime;
			}

			public int getSchedulerId() {
				return SchedulerId;
			}

			public int getUserId() {
				return UserId;
			}

			public boolean isSwitchOn() {
				return isSwitchOn;
			}

			public void setCmdDetails(String cmdDetails) {
				this.CmdDetails = cmdDetails;
			}

			public void setCount(int count) {
				this.Count = count;
			}

			public void setIndex(int index) {
				this.Index = index;
			}

			public void setRoomId(int roomId) {
				this.RoomId = roomId;
			}

			public void setScheduleDate(String scheduleDate) {
				this.ScheduleDate = scheduleDate;
			}

			public void setScheduleHoldTime(long holdTime) {
				this.HoldTime = holdTime;
			}

			public void setScheduleName(String scheduleName) {
				this.ScheduleName = scheduleName;
			}

			public void setScheduleTime(String scheduleTime) {
				this.ScheduleTime = scheduleTime;
			}

			public void setSchedulerId(int schedulerId) {
				this.SchedulerId = schedulerId;
			}

			public void setSwitchOn(boolean isSwitchOn) {
				this.isSwitchOn = isSwitchOn;
			}

			public void setUserId(int userId) {
				this.UserId = userId;
			}

			@Override
			public String toString() {
				// The switch flag and hold time are not part of this text, so two entries that
				// differ only in those fields print the same.
				return "UserId: " + UserId + " RoomId: " + RoomId
						+ " SchedulerId: " + SchedulerId + " ScheduleDate: "
						+ ScheduleDate + " ScheduleTime: " + ScheduleTime
						+ " ScheduleName: " + ScheduleName + " CmdDetails: "
						+ CmdDetails + " Count: " + Count + " Index: " + Index;
			}
		}
	}
}
