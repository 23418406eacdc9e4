package bravedex.svarochiapp.webservices.entities;

/**
 * Represents AddSchedulerDetailsResponse.
 */
public class AddSchedulerDetailsResponse {

    /** The scheduler response. */
    private AddSchedulerDetailsResultBean schedulerResponse;

    /**
     * Gets the adds the scheduler details result.
     *
     * @return the adds the scheduler details result
     */
    public AddSchedulerDetailsResultBean getAddSchedulerDetailsResult() {
        // The field is named schedulerResponse while the accessors use AddSchedulerDetailsResult,
        // so field-based and accessor-based mapping see different names. Null until set.
        return schedulerResponse;
    }

    /**
     * Sets the adds the scheduler details result.
     *
     * @param addSchedulerDetailsResult
     *            the new adds the scheduler details result
     */
    public void setAddSchedulerDetailsResult(
            AddSchedulerDetailsResultBean addSchedulerDetailsResult) {
        this.schedulerResponse = addSchedulerDetailsResult;
    }

    @Override
    public String toString() {
        // The nested text begins with a space, giving a double space. Example:
        // "AddSchedulerDetailsResult:  ResponseStatusCode: 0 ResponseStatus: null ResponseMessage:
        // null".
        return "AddSchedulerDetailsResult: "
                + (schedulerResponse != null ? schedulerResponse.toString()
                        : "null");
    }

    /**
     * Represents the AddSchedulerDetailsResultBean.
     */
    public static class AddSchedulerDetailsResultBean {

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
            return ResponseStatus;
        }

        /**
         * Gets the response status code.
         *
         * @return the response status code
         */
        public int getResponseStatusCode() {
            // Reads as 0 when never set, the same as a sent 0.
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
            // The leading space is part of the output. Null strings print as null.
            return " ResponseStatusCode: " + ResponseStatusCode
                    + " ResponseStatus: " + ResponseStatus + " ResponseMessage: "
                    + ResponseMessage;
        }
    }

}
