package bravedex.svarochiapp.webservices.entities;

/**
 * Represents AddDbDetailsResponse.
 */
public class AddDbDetailsResponse {
    /**
     * The get db details result.
     */
    private AddDBDetailsResultBean GetDBDetailsResult;

    /**
     * Gets the adds the db details result.
     *
     * @return the adds the db details result
     */
    public AddDBDetailsResultBean getAddDBDetailsResult() {
        // Returns the field GetDBDetailsResult under the property name AddDBDetailsResult. Mapping
        // by field name sees one name and mapping by getter or setter sees the other, so renaming
        // either side changes what gets bound. Null until set.
        return GetDBDetailsResult;
    }

    /**
     * Sets the adds the db details result.
     *
     * @param addDBDetailsResult
     *            the new adds the db details result
     */
    public void setAddDBDetailsResult(AddDBDetailsResultBean addDBDetailsResult) {
        // Replaces the whole result bean. Passing null is accepted, and toString then prints
        // "AddDBDetailsResult: null".
        this.GetDBDetailsResult = addDBDetailsResult;
    }

    @Override
    public String toString() {
        return "AddDBDetailsResult: "
                + (GetDBDetailsResult != null ? GetDBDetailsResult.toString()
                        : "null");
    }

    /**
     * Represents the AddDBDetailsResultBean.
     */
    public static class AddDBDetailsResultBean {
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
            // May be null. Check it before reading ErrorDetails or ErrorMessage.
            return ErrorDetail;
        }

        /**
         * Checks if is data.
         *
         * @return true, if is data
         */
        public boolean isData() {
            // Data is a primitive, so a value that was never set reads as false, the same as an
            // explicit false.
            return Data;
        }

        /**
         * Checks if is result.
         *
         * @return true, if is result
         */
        public boolean isResult() {
            // Also defaults to false when never set. A false here does not by itself show that
            // ErrorDetail is present.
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
            // A null ErrorDetail prints as "null". Example: "Data: true ErrorDetail: null Result:
            // true".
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
                // No space follows "ErrorMessage:", and null strings print as null. Example:
                // "ErrorDetails: null ErrorMessage:Bad input".
                return "ErrorDetails: " + ErrorDetails
                        + " ErrorMessage:" + ErrorMessage;
            }
        }
    }
}
