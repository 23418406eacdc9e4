package com.bravedex.entities;

import java.io.Serializable;
import java.util.List;

/**
 * The Class GetProjectsResponse.
 */
public class GetProjectsResponse {

    /**
     * The project response.
     */
    private GetProjectsResponseBean projectResponse;

    /**
     * Sets the get projects response.
     *
     * @param getProjectsResponse the get projects response bean
     */
    public void setProjectsResponse(GetProjectsResponseBean getProjectsResponse) {
        // The reference is stored as given, and null is accepted; toString prints "null" for that
        // case.
        this.projectResponse = getProjectsResponse;
    }

    /**
     * Gets the projects response.
     *
     * @return the projects response
     */
    public GetProjectsResponseBean getProjectsResponse() {
        // Returns null until a bean has been set.
        return projectResponse;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {

        // The null check lets an empty wrapper print "null" instead of throwing a
        // NullPointerException from projectResponse.toString().
        StringBuilder sb = new StringBuilder();
        sb.append("userAssociationResponse: ").append(projectResponse != null ? projectResponse.toString() : null);

        return sb.toString();
    }

    /**
     * The Class GetProjectsResponseBean.
     */
    public static class GetProjectsResponseBean {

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
         * @param responseData the response data
         */
        public void setResponseData(List<DataEntity> responseData) {
            // The list is kept by reference, not copied, so later changes made by the caller
            // through that list show up here.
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
            // ResponseStatusCode is a primitive int, so it reads 0 until set; an unset code cannot
            // be told apart from a real 0.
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
            // Null until set; no value is checked or normalised here.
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
            // Each element of ResponseData prints through DataEntity.toString, so one line can get
            // long for big lists. A null list prints as "null" rather than throwing.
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
             * The project id.
             */
            private int ProjectId;

            /**
             * The project name.
             */
            private String ProjectName;

            /**
             * The user id.
             */
            private int UserId;

            /**
             * The insert date.
             */
            private String InsertDate;
            /**
             * The is active.
             */
            private boolean IsActive;
            /**
             * The modified date.
             */
            private String ModifiedDate;
            /**
             * The modified by.
             */
            private String ModifiedBy;
            /**
             * The insert by.
             */
            private String InsertBy;
            /**
             * The on behalf of user id.
             */
            private int OnBehalfOfUserId;

            /**
             * Gets the project id.
             *
             * @return the project id
             */
            public int getProjectId() {
                // ProjectId, UserId and OnBehalfOfUserId are primitive ints, so each reads 0 until
                // set. A 0 id therefore may also mean the value was never filled in.
                return ProjectId;
            }

            /**
             * Sets the project id.
             *
             * @param projectId the new project id
             */
            public void setProjectId(int projectId) {
                this.ProjectId = projectId;
            }

            /**
             * Gets the project name.
             *
             * @return the project name
             */
            public String getProjectName() {
                return ProjectName;
            }

            /**
             * Sets the project name.
             *
             * @param projectName the new project name
             */
            public void setProjectName(String projectName) {
                // The name is stored as given; null and empty strings are both accepted.
                this.ProjectName = projectName;
            }

            /**
             * Gets the user id.
             *
             * @return the user id
             */
            public int getUserId() {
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
             * Gets the insert date.
             *
             * @return the insert date
             */
            public String getInsertDate() {
                // InsertDate and ModifiedDate are kept as raw strings. No parsing or format check
                // happens here, so callers must parse them themselves.
                return InsertDate;
            }

            /**
             * Sets the insert date.
             *
             * @param insertDate the new insert date
             */
            public void setInsertDate(String insertDate) {
                this.InsertDate = insertDate;
            }

            /**
             * Gets the insert by.
             *
             * @return the insert by
             */
            public String getInsertBy() {
                return InsertBy;
            }

            /**
             * Sets the insert by.
             *
             * @param insertBy the new insert by
             */
            public void setInsertBy(String insertBy) {
                this.InsertBy = insertBy;
            }

            /**
             * Checks if is active.
             *
             * @return true, if is active
             */
            public boolean isActive() {
                // The accessor pair isActive and setActive works on the field IsActive, which is
                // false until set.
                return IsActive;
            }

            /**
             * Sets the active.
             *
             * @param active the new active
             */
            public void setActive(boolean active) {
                IsActive = active;
            }

            /**
             * Gets the modified date.
             *
             * @return the modified date
             */
            public String getModifiedDate() {
                return ModifiedDate;
            }

            /**
             * Sets the modified date.
             *
             * @param modifiedDate the new modified date
             */
            public void setModifiedDate(String modifiedDate) {
                ModifiedDate = modifiedDate;
            }

            /**
             * Gets the modified by.
             *
             * @return the modified by
             */
            public String getModifiedBy() {
                return ModifiedBy;
            }

            /**
             * Sets the modified by.
             *
             * @param modifiedBy the new modified by
             */
            public void setModifiedBy(String modifiedBy) {
                ModifiedBy = modifiedBy;
            }

            /**
             * Gets the on behalf of user id.
             *
             * @return the on behalf of user id
             */
            public int getOnBehalfOfUserId() {
                // 0 until set, like the other int ids.
                return OnBehalfOfUserId;
            }

            /**
             * Sets the on behalf of user id.
             *
             * @param onBehalfOfUserId the new on behalf of user id
             */
            public void setOnBehalfOfUserId(int onBehalfOfUserId) {
                this.OnBehalfOfUserId = onBehalfOfUserId;
            }

            /* (non-Javadoc)
             * @see java.lang.Object#toString()
             */
            @Override
            public String toString() {
                StringBuilder sb = new StringBuilder();
                // Every field of the entity appears in this output, in declaration order, with
                // null strings printed as "null".
                sb.append("ProjectId: ").append(ProjectId).append(" ProjectName: ").append(ProjectName)
                        .append(" UserId: ").append(UserId).append(" InsertDate: ").append(InsertDate)
                        .append(" IsActive: ").append(IsActive).append(" ModifiedDate: ").append(ModifiedDate)
                        .append(" ModifiedBy: ").append(ModifiedBy)
                        .append(" OnBehalfOfUserId: ").append(OnBehalfOfUserId);

                return sb.toString();
            }

        }

    }

}
