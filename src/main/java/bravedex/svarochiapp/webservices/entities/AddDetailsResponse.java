package bravedex.svarochiapp.webservices.entities;

/**
 * Represents AddDetailsResponse.
 */
public class AddDetailsResponse {
    /**
     * The get db details result.
     */
    private AddDetailsResultBean GetDBDetailsResult;

    /**
     * Gets the adds the details result.
     *
     * @return the adds the details result
     */
    public AddDetailsResultBean getAddDetailsResult() {
        // Returns the field GetDBDetailsResult under the property name AddDetailsResult.
        // Field-based and accessor-based mapping therefore see different names, and renaming
        // either side changes the binding. Null until set.
        return GetDBDetailsResult;
    }

    /**
     * Sets the adds the details result.
     *
     * @param addDetailsResult
     *            the new adds the details result
     */
    public void setAddDetailsResult(AddDetailsResultBean addDetailsResult) {
        // Null is accepted and simply clears the result.
        this.GetDBDetailsResult = addDetailsResult;
    }

    @Override
    public String toString() {
        return "AddDetailsResult: "
                + (GetDBDetailsResult != null ? GetDBDetailsResult.toString()
                        : "null");
    }

    /**
     * Represents the AddDetailsResultBean.
     */
    public static class AddDetailsResultBean {
        /** The Data. */
        private boolean Data;
        /** The Error detail. */
        private ErrorDetailBean ErrorDetail;
        /** The result. */
        private boolean Result;

        /**
         * Gets the error detail.
         *
         * @return the error detail
         */
        public ErrorDetailBean getErrorDetail() {
            // May be null. Callers must check it before reading the message strings.
            return ErrorDetail;
        }

        /**
         * Checks if is data.
         *
         * @return true, if is data
         */
        public boolean isData() {
            // A primitive boolean, so a Data value that was never set is false and cannot be told
            // apart from a sent false.
            return Data;
        }

        /**
         * Checks if is result.
         *
         * @return true, if is result
         */
        public boolean isResult() {
            // Defaults to false when never set, independent of whether ErrorDetail was filled.
            return Result;
        }

        /**
         * Sets the data.
         *
         * @param data
         *            the new data
         */
        public void setData(boolean data) {
            this.Data = data;
        }

        /**
         * Sets the error detail.
         *
         * @param errorDetail
         *            the new error detail
         */
        public void setErrorDetail(ErrorDetailBean errorDetail) {
            this.ErrorDetail = errorDetail;
        }

        /**
         * Sets the result.
         *
         * @param result
         *            the new result
         */
        public void setResult(boolean result) {
            this.Result = result;
        }

        @Override
        public String toString() {
            // Example for a fresh instance: "Data: false ErrorDetail: null Result: false".
            return "Data: " + Data
                    + " ErrorDetail: "
                    + (ErrorDetail != null ? ErrorDetail.toString() : "null")
                    + " Result: " + Result;
        }

        /**
         * Represents the ErrorDetailBean.
         */
        public static class ErrorDetailBean {
            /** The error details. */
            private String ErrorDetails;
            /** The error message. */
            private String ErrorMessage;

            /**
             * Gets the error details.
             *
             * @return errorDetails
             */
            public String getErrorDetails() {
                return ErrorDetails;
            }

            /**
             * Gets the error message.
             *
             * @return errorMessage
             */
            public String getErrorMessage() {
                return ErrorMessage;
            }

            /**
             * Sets the error details.
             *
             * @param errorDetails
             *            the new error details
             */
            public void setErrorDetails(String errorDetails) {
                this.ErrorDetails = errorDetails;
            }

            /**
             * Sets the error message.
             *
             * @param errorMessage
             *            the new error message
             */
            public void setErrorMessage(String errorMessage) {
                this.ErrorMessage = errorMessage;
            }

            @Override
            public String toString() {
                // No space follows "ErrorMessage:", and either string may print as null. Example:
                // "ErrorDetails: x ErrorMessage:y".
                return "ErrorDetails: " + ErrorDetails
                        + " ErrorMessage:" + ErrorMessage;
            }
        }
    }
}
