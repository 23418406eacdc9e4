/*
 * Carries one result bean with two boolean flags, Data and Result, plus an optional error bean
 * holding two strings, and prints the tree as a single line. toString chains downward from the
 * outer object through the result bean to the error bean. Each step substitutes "null" for a
 * missing reference, so a partly filled response still prints. Values are only stored and
 * returned; nothing is checked.
 */
package com.bravedex.entities;

public class AddDetailsResponse {


    /**
     * This field is read and written only through getAddDetailsResult and setAddDetailsResult, not
     * through accessors named after the field.
     */
    private AddDetailsResultBean GetDBDetailsResult;

    public AddDetailsResultBean getAddDetailsResult() {
        return GetDBDetailsResult;
    }

    public void setAddDetailsResult(AddDetailsResultBean addDetailsResult) {
        GetDBDetailsResult = addDetailsResult;
    }

    @Override
    public String toString() {
        return "AddDetailsResult: " + (GetDBDetailsResult != null ? GetDBDetailsResult.toString() : "null");
    }

    public static class AddDetailsResultBean {
        private boolean Data;
        private ErrorDetailBean ErrorDetail;
        /**
         * Unset primitive flags stay false, so a bean that was never filled reports Data false and
         * Result false rather than null.
         */
        private boolean Result;

        public boolean isData() {
            return Data;
        }

        public void setData(boolean Data) {
            this.Data = Data;
        }

        public ErrorDetailBean getErrorDetail() {
            return ErrorDetail;
        }

        public void setErrorDetail(ErrorDetailBean ErrorDetail) {
            this.ErrorDetail = ErrorDetail;
        }

        public boolean isResult() {
            return Result;
        }

        public void setResult(boolean Result) {
            this.Result = Result;
        }

        @Override
        public String toString() {
            return "Data: " + Data + " ErrorDetail: " + (ErrorDetail != null ? ErrorDetail.toString() : "null") + " Result: " + Result;
        }

        public static class ErrorDetailBean {
            private String ErrorDetails;
            private String ErrorMessage;

            public String getErrorDetails() {
                return ErrorDetails;
            }

            public void setErrorDetails(String ErrorDetails) {
                this.ErrorDetails = ErrorDetails;
            }

            public String getErrorMessage() {
                return ErrorMessage;
            }

            public void setErrorMessage(String ErrorMessage) {
                this.ErrorMessage = ErrorMessage;
            }

            @Override
            public String toString() {
                // Error strings are concatenated as they are, so unset ones appear as the text
                // "null".
                return "ErrorDetails: " + ErrorDetails + " ErrorMessage:" + ErrorMessage;
            }
        }
    }
}
