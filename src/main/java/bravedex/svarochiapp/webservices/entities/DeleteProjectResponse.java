package bravedex.svarochiapp.webservices.entities;

/**
 * Represents DeleteProjectResponse.
 */
public class DeleteProjectResponse {

    /** The project response. */
    private DeleteProjectResultBean projectResponse;

    /**
     * Gets the delete project result.
     * 
     * @return the delete project result
     */
    public DeleteProjectResultBean getDeleteProjectResult() {
        // The field is named projectResponse while the accessors use DeleteProjectResult, so
        // field-based and accessor-based mapping see different names. Null until set.
        return projectResponse;
    }

    /**
     * Sets the delete project result.
     * 
     * @param deleteProjectResult
     *            the new delete project result
     */
    public void setDeleteProjectResult(
            DeleteProjectResultBean deleteProjectResult) {
        this.projectResponse = deleteProjectResult;
    }

    @Override
    public String toString() {
        // Example: "DeleteProjectResult: ResponseStatusCode: 0 ResponseStatus: null
        // ResponseMessage: null". A null bean gives "DeleteProjectResult: null".
        return "DeleteProjectResult: "
                + (projectResponse != null ? projectResponse.toString()
                        : "null");
    }

    /**
     * Represents the DeleteProjectResultBean.
     */
    public static class DeleteProjectResultBean {

        /** The response message. */
        private String ResponseMessage;
        /** The response status. */
        private String ResponseStatus;
        /** The response status code. */
        private int ResponseStatusCode;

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
            // Free text with no link enforced to ResponseStatusCode.
            return ResponseStatus;
        }

        /**
         * Gets the response status code.
         * 
         * @return the response status code
         */
        public int getResponseStatusCode() {
            // A primitive int, so an unset code reads as 0, the same as a sent 0.
            return ResponseStatusCode;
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

        @Override
        public String toString() {
            // This output has no leading space, unlike the scheduler result beans.
            return "ResponseStatusCode: " + ResponseStatusCode
                    + " ResponseStatus: " + ResponseStatus + " ResponseMessage: "
                    + ResponseMessage;
        }

    }
}
