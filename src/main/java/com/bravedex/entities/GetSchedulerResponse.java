package com.bravedex.entities;

import java.io.Serializable;
import java.util.List;

/**
 * The Class GetSchedulerResponse.
 */
public class GetSchedulerResponse {

    /**
     * The scheduler response.
     */
    private GetSchedulerResultEntity schedulerResponse;

    /**
     * Sets the scheduler response.
     *
     * @param getSchedulerResponse the new scheduler response
     */
    public void setSchedulerResponse(GetSchedulerResultEntity getSchedulerResponse) {
        // The reference is stored as given, and null is accepted; toString prints "null" for that
        // case.
        this.schedulerResponse = getSchedulerResponse;
    }

    /**
     * Gets the scheduler response.
     *
     * @return the scheduler response
     */
    public GetSchedulerResultEntity getSchedulerResponse() {
        // Returns null until a result entity has been set.
        return schedulerResponse;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // The null check lets an empty wrapper print "null" instead of throwing a
        // NullPointerException.
        sb.append("schedulerResponse: ").append(schedulerResponse != null ? schedulerResponse.toString() : null);
        return sb.toString();
    }

    /**
     * The Class GetSchedulerResultEntity.
     */
    public static class GetSchedulerResultEntity {

        /**
         * The response data.
         */
        private List<DataEntity> ResponseData;

        /**
         * The response status code.
         */
        private int ResponseStatusCode;

        /**
         * The response status.
         */
        private String ResponseStatus;

        /**
         * The response message.
         */
        private String ResponseMessage;

        /**
         * Sets the response data.
         *
         * @param responseData the new response data
         */
        public void setResponseData(List<DataEntity> responseData) {
            // The list is kept by reference, not copied, so changes made through the caller's list
            // show up here.
            this.ResponseData = responseData;
        }

        /**
         * Gets the response data.
         *
         * @return the response data
         */
        public List<DataEntity> getResponseData() {
            // Returns the same list instance that was set. It is null until set, and an empty list
            // stays distinct from null.
            return ResponseData;
        }

        /**
         * Gets the response status code.
         *
         * @return the response status code
         */
        public int getResponseStatusCode() {
            // ResponseStatusCode is a primitive int, so it reads 0 until set.
            return ResponseStatusCode;
        }

        /**
         * Sets the response status code.
         *
         * @param ResponseStatusCode the new response status code
         */
        public void setResponseStatusCode(int ResponseStatusCode) {
            this.ResponseStatusCode = ResponseStatusCode;
        }

        /**
         * Gets the response status.
         *
         * @return the response status
         */
        public String getResponseStatus() {
            return ResponseStatus;
        }

        /**
         * Sets the response status.
         *
         * @param ResponseStatus the new response status
         */
        public void setResponseStatus(String ResponseStatus) {
            this.ResponseStatus = ResponseStatus;
        }

        /**
         * Gets the response message.
         *
         * @return the response message
         */
        public String getResponseMessage() {
            return ResponseMessage;
        }

        /**
         * Sets the response message.
         *
         * @param ResponseMessage the new response message
         */
        public void setResponseMessage(String ResponseMessage) {
            this.ResponseMessage = ResponseMessage;
        }

        /* (non-Javadoc)
         * @see java.lang.Object#toString()
         */
        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            // A null ResponseData prints as "null"; otherwise each element prints through
            // DataEntity.toString.
            sb.append("ResponseData: ").append(ResponseData != null ? ResponseData.toString() : null)
                    .append(" ResponseStatusCode: ").append(ResponseStatusCode).append(" ResponseStatus: ")
                    .append(ResponseStatus).append(" ResponseMessage: ").append(ResponseMessage);
            return sb.toString();
        }

        /**
         * The Class DataEntity.
         */
        public static class DataEntity implements Serializable {

            /**
             * The user id.
             */
            private int UserId;

            /**
             * The room id.
             */
            private int RoomId;

            /**
             * The scheduler id.
             */
            private int SchedulerId;

            /**
             * The schedule date.
             */
            private String ScheduleDate;

            /**
             * The schedule time.
             */
            private String ScheduleTime;

            /**
             * The schedule name.
             */
            private String ScheduleName;

            /**
             * The cmd details.
             */
            private String CmdDetails;
            /**
             * The count.
             */
            private int Count = 5;

            /**
             * HoldTime is a long that reads 0 until set. It is reached only through
             * getScheduleHoldTime and setScheduleHoldTime.
             */
            private long HoldTime;

            /**
             * Index reads 0 until set, so the first position and an unset index look the same.
             */
            private int Index;

            /**
             * isSwitchOn reads false until set. Its accessor pair is isSwitchOn and setSwitchOn.
             */
            private boolean isSwitchOn;

            /**
             * Gets the user id.
             *
             * @return the user id
             */
            public int getUserId() {
                // UserId, RoomId and SchedulerId are primitive ints and read 0 until set.
                return UserId;
            }

            /**
             * Sets the user id.
             *
             * @param userId the new user id
             */
            public void setUserId(int userId) {
                this.UserId = userId;
            }

            /**
             * Gets the room id.
             *
             * @return the room id
             */
            public int getRoomId() {
                return RoomId;
            }

            /**
             * Sets the room id.
             *
             * @param roomId the new room id
             */
            public void setRoomId(int roomId) {
                this.RoomId = roomId;
            }

            /**
             * Gets the scheduler id.
             *
             * @return the scheduler id
             */
            public int getSchedulerId() {
                return SchedulerId;
            }

            /**
             * Sets the scheduler id.
             *
             * @param schedulerId the new scheduler id
             */
            public void setSchedulerId(int schedulerId) {
                this.SchedulerId = schedulerId;
            }

            /**
             * Gets the schedule date.
             *
             * @return the schedule date
             */
            public String getScheduleDate() {
                return ScheduleDate;
            }

            /**
             * Sets the schedule date.
             *
             * @param schedule_date the new schedule date
             */
            public void setScheduleDate(String schedule_date) {
                // The date is stored as the raw string given. Nothing here parses it or checks its
                // format.
                this.ScheduleDate = schedule_date;
            }

            /**
             * Gets the schedule time.
             *
             * @return the schedule time
             */
            public String getScheduleTime() {
                return ScheduleTime;
            }

            /**
             * Sets the schedule time.
             *
             * @param scheduleTime the new schedule time
             */
            public void setScheduleTime(String scheduleTime) {
                // The time is kept as a raw string, so ordering or comparing schedules by time
                // needs parsing elsewhere.
                this.ScheduleTime = scheduleTime;
            }

            /**
             * Gets the schedule name.
             *
             * @return the schedule name
             */
            public String getScheduleName() {
                return ScheduleName;
            }

            /**
             * Sets the schedule name.
             *
             * @param scheduleName the new schedule name
             */
            public void setScheduleName(String scheduleName) {
                this.ScheduleName = scheduleName;
            }

            /**
             * Gets the cmd details.
             *
             * @return the cmd details
             */
            public String getCmdDetails() {
                // CmdDetails is returned exactly as stored; no decoding happens here.
                return CmdDetails;
            }

            /**
             * Sets the cmd details.
             *
             * @param cmdDetails the new cmd details
             */
            public void setCmdDetails(String cmdDetails) {
                this.CmdDetails = cmdDetails;
            }

            /**
             * Gets the count.
             *
             * @return the count
             */
            public int getCount() {
                // A new instance returns 5, not 0, because the field starts at 5. Only setCount
                // changes that.
                return Count;
            }

            /**
             * Sets the count.
             *
             * @param count the new count
             */
            public void setCount(int count) {
                // There is no range check, so 0 or a negative count is stored as given.
                this.Count = count;
            }

            /* (non-Javadoc)
             * @see java.lang.Object#toString()
             */
            @Override
            public String toString() {
                StringBuilder sb = new StringBuilder();
                // The output runs UserId, RoomId, SchedulerId, ScheduleDate, ScheduleTime,
                // ScheduleName, CmdDetails, Count and Index, in that order.
                sb.append("UserId: ").append(UserId).append(" RoomId: ").append(RoomId).append(" SchedulerId: ")
                        .append(SchedulerId).append(" ScheduleDate: ").append(ScheduleDate).append(" ScheduleTime: ")
                        .append(ScheduleTime).append(" ScheduleName: ").append(ScheduleName).append(" CmdDetails: ")
                        .append(CmdDetails).append(" Count: ").append(Count).append(" Index: ").append(Index);

                return sb.toString();
            }

            /**
             * The accessor names use ScheduleHoldTime while the field is HoldTime, so code must
             * call these names.
             */
            public long getScheduleHoldTime() {
                return HoldTime;
            }

            /**
             * The value is stored unchanged, with no unit conversion or range check.
             */
            public void setScheduleHoldTime(long countVar) {
                this.HoldTime = countVar;
            }

            public int getIndex() {
                return Index;
            }

            /**
             * Any int is accepted, negatives included.
             */
            public void setIndex(int Index) {
                this.Index = Index;
            }

            public boolean isSwitchOn() {
                return isSwitchOn;
            }

            public void setSwitchOn(boolean isSwitchOn) {
                this.isSwitchOn = isSwitchOn;
            }

        }

    }

}
