package bravedex.svarochiapp.webservices.entities;

/**
 * Represents AddProjectResponse.
 */
public class AddProjectResponse {

    /** The project response. */
    private AddProjectResultBean projectResponse;

    /**
     * Gets the adds the project result.
     * 
     * @return the adds the project result
     */
    public AddProjectResultBean getAddProjectResult() {
        // The field is named projectResponse while the accessors use AddProjectResult, so
        // field-based and accessor-based mapping see different names. Null until set. This class
        // has no toString, so printing it shows only the default Object form.
        return projectResponse;
    }

    /**
     * Sets the adds the project result.
     * 
     * @param addProjectResult
     *            the new adds the project result
     */
    public void setAddProjectResult(AddProjectResultBean addProjectResult) {
        this.projectResponse = addProjectResult;
    }

    /**
     * Represents the AddProjectResultBean.
     */
    public static class AddProjectResultBean {

        /** The response data. */
        private ResponseDataResultBean ResponseData;
        /** The response message. */
        private String ResponseMessage;
        /** The response status. */
        private String ResponseStatus;
        /** The response status code. */
        private int ResponseStatusCode;

        /**
         * Gets the response data.
         * 
         * @return the response data
         */
        public ResponseDataResultBean getResponseData() {
            // May be null. Check it before reading ProjectId or ProjectName.
            return ResponseData;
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
         * Gets the response status.
         * 
         * @return the response status
         */
        public String getResponseStatus() {
            // ResponseStatus is free text held apart from ResponseStatusCode. Nothing here keeps
            // the two consistent.
            return ResponseStatus;
        }

        /**
         * Gets the response status code.
         * 
         * @return the response status code
         */
        public int getResponseStatusCode() {
            // A primitive int, so an unset code reads as 0, indistinguishable from a sent 0.
            return ResponseStatusCode;
        }

        /**
         * Sets the response data.
         * 
         * @param responseData
         *            the new response data
         */
        public void setResponseData(ResponseDataResultBean responseData) {
            this.ResponseData = responseData;
        }

        /**
         * Sets the response message.
         * 
         * @param responseMessage
         *            the new response message
         */
        public void setResponseMessage(String responseMessage) {
            this.ResponseMessage = responseMessage;
        }

        /**
         * Sets the response status.
         * 
         * @param responseStatus
         *            the new response status
         */
        public void setResponseStatus(String responseStatus) {
            this.ResponseStatus = responseStatus;
        }

        /**
         * Sets the response status code.
         * 
         * @param responseStatusCode
         *            the new response status code
         */
        public void setResponseStatusCode(int responseStatusCode) {
            this.ResponseStatusCode = responseStatusCode;
        }

    }

    /**
     * Represents the ResponseDataResultBean.
     */
    public static class ResponseDataResultBean {

        /** The project id. */
        private int ProjectId;
        /** The project name. */
        private String ProjectName;

        /**
         * Gets the project id.
         * 
         * @return the project id
         */
        public int getProjectId() {
            // ResponseDataResultBean sits directly in AddProjectResponse, beside
            // AddProjectResultBean rather than inside it, and is referenced as
            // AddProjectResponse.ResponseDataResultBean. An unset id reads as 0.
            return ProjectId;
        }

        /**
         * Gets the project name.
         * 
         * @return the project name
         */
        public String getProjectName() {
            // May be null. Nothing here checks for an empty or duplicate name.
            return ProjectName;
        }

        /**
         * Sets the project id.
         * 
         * @param projectId
         *            the new project id
         */
        public void setProjectId(int projectId) {
            this.ProjectId = projectId;
        }

        /**
         * Sets the project name.
         * 
         * @param projectName
         *            the new project name
         */
        public void setProjectName(String projectName) {
            this.ProjectName = projectName;
        }

    }

}
