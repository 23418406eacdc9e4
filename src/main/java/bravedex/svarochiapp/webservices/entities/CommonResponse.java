package bravedex.svarochiapp.webservices.entities;

/**
 * The Class CommonResponse.
 */
public class CommonResponse {

    /**
     * The accessors use the name DBDetailsResult, not GetDBDetailsResult, so field-based and
     * accessor-based mapping see different names. This bean carries only an error detail and a
     * result flag, with no Data.
     */
    private CommonResponseBean GetDBDetailsResult;

    /**
     * Gets the db details result.
     *
     * @return the db details result
     */
    public CommonResponseBean getDBDetailsResult() {
        // Null until set. toString reports that case as "GetDBDetailsResult: null".
        return GetDBDetailsResult;
    }

    /**
     * Sets the db details result.
     *
     * @param data
     *            the new db details result
     */
    public void setDBDetailsResult(CommonResponseBean data) {
        this.GetDBDetailsResult = data;
    }

    @Override
    public String toString() {
        return "GetDBDetailsResult: "
                + (GetDBDetailsResult != null ? GetDBDetailsResult.toString()
                        : "null");
    }

    /**
     * Represents the CommonResponseBean.
     */
    public static class CommonResponseBean {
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
            // May be null. Check it before reading the strings.
            return ErrorDetail;
        }

        /**
         * Checks if is result.
         *
         * @return true, if is result
         */
        public boolean isResult() {
            // A primitive boolean, so an unset value reads as false.
            return Result;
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
            // Example for a fresh instance: "ErrorDetail: null Result: false".
            return "ErrorDetail: "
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
                // No space follows "ErrorMessage:". Null strings print as null.
                return "ErrorDetails: " + ErrorDetails
                        + " ErrorMessage:" + ErrorMessage;
            }
        }
    }
}
