package bravedex.svarochiapp.webservices.entities;

/**
 * Represents ForgotPasswordResponse.
 */
public class ForgotPasswordResponse {
    /**
     * The get db details result.
     */
    private GetDetailsResultBean GetDBDetailsResult;

    /**
     * Gets the get db details result.
     *
     * @return the get db details result
     */
    public GetDetailsResultBean getGetDBDetailsResult() {
        // The accessor name matches the field GetDBDetailsResult, so field-based and
        // accessor-based mapping see the same name. Null until set.
        return GetDBDetailsResult;
    }

    /**
     * Sets the get db details result.
     *
     * @param getDBDetailsResultBean
     *            the new get db details result
     */
    public void setGetDBDetailsResult(GetDetailsResultBean getDBDetailsResultBean) {
        this.GetDBDetailsResult = getDBDetailsResultBean;
    }

    @Override
    public String toString() {
        // A null result prints as "GetDBDetailsResult: null".
        return "GetDBDetailsResult: "
                + (GetDBDetailsResult != null ? GetDBDetailsResult.toString()
                        : "null");
    }

    /**
     * Unlike the add-details beans, Data here is a String. An unset value is therefore null rather
     * than false.
     */
    public static class GetDetailsResultBean {

        /** The Data. */
        private String Data;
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
            // May be null. Check it before reading the message strings.
            return ErrorDetail;
        }

        /**
         * Gets the data.
         *
         * @return the data
         */
        public String getData() {
            // May be null. Nothing here checks for an empty value.
            return Data;
        }

        /**
         * Checks if is result.
         *
         * @return true, if is result
         */
        public boolean isResult() {
            // A primitive boolean that defaults to false when never set.
            return Result;
        }

        /**
         * Sets the data.
         *
         * @param data
         *            the new data
         */
        public void setData(String data) {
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
            // Example for a fresh instance: "Data: null ErrorDetail: null Result: false".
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
                // No space follows "ErrorMessage:". Null strings print as null.
                return "ErrorDetails: " + ErrorDetails
                        + " ErrorMessage:" + ErrorMessage;
            }
        }
    }
}
