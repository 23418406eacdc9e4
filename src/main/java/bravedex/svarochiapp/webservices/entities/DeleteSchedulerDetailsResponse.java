package bravedex.svarochiapp.webservices.entities;

/**
 * Represents DeleteSchedulerDetailsResponse.
 */
public class DeleteSchedulerDetailsResponse {

    /** The scheduler response. */
    private DeleteSchedulerDetailsResultBean schedulerResponse;

    /**
     * Gets the delete scheduler details result.
     *
     * @return the delete scheduler details result
     */
    public DeleteSchedulerDetailsResultBean getDeleteSchedulerDetailsResult() {
        // The field is named schedulerResponse while the accessors use
        // DeleteSchedulerDetailsResult, so the names differ between field-based and accessor-based
        // mapping. Null until set.
        return schedulerResponse;
    }

    /**
     * Sets the delete scheduler details result.
     *
     * @param deleteSchedulerDetailsResult
     *            the new delete scheduler details result
     */
    public void setDeleteSchedulerDetailsResult(
            DeleteSchedulerDetailsResultBean deleteSchedulerDetailsResult) {
        this.schedulerResponse = deleteSchedulerDetailsResult;
    }

    @Override
    public String toString() {
        // The nested text starts with a space, giving a double space. Example:
        // "DeleteSchedulerDetailsResult:  ResponseStatusCode: 0 ResponseStatus: null
        // ResponseMessage: null".
        return "DeleteSchedulerDetailsResult: "
                + (schedulerResponse != null ? schedulerResponse.toString()
                        : "null");
    }

    /**
     * Represents the DeleteSchedulerDetailsResultBean.
     */
    public static class DeleteSchedulerDetailsResultBean {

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
            // An unset code reads as 0 and cannot be told apart from a sent 0.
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
