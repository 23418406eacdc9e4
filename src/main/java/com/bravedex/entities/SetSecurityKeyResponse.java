/*
 * Holds the reply to a set-security-key call. The outer object wraps one SetSecurityKeyResultBean
 * with boolean Data and Result flags and an optional ErrorDetailBean of two strings. Its shape,
 * accessor names and toString output match SendTokenResponse, yet every class here is its own
 * type, so values cannot move between the two without copying field by field.
 */
package com.bravedex.entities;

public class SetSecurityKeyResponse {

    private SetSecurityKeyResultBean GetDBDetailsResult;

    public SetSecurityKeyResultBean getGetDBDetailsResult() {
        return GetDBDetailsResult;
    }

    /**
     * Replaces the whole result bean. Null is accepted and makes toString print
     * "GetDBDetailsResult: null".
     */
    public void setGetDBDetailsResult(SetSecurityKeyResultBean GetDBDetailsResult) {
        this.GetDBDetailsResult = GetDBDetailsResult;
    }

    @Override
    public String toString() {

        StringBuilder sb = new StringBuilder();
        sb.append("GetDBDetailsResult: ").append(GetDBDetailsResult != null ? GetDBDetailsResult.toString() : null);

        return sb.toString();
    }

    public static class SetSecurityKeyResultBean {

        /**
         * Primitive boolean read through getData; it stays false when the reply omits it.
         */
        private boolean Data;
        private ErrorDetailBean ErrorDetail;
        private boolean Result;

        public boolean getData() {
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

            StringBuilder sb = new StringBuilder();
            // With Data true, no error bean and Result true, this yields "Data: true ErrorDetail:
            // null Result: true".
            sb.append("Data: ").append(Data).append(" ErrorDetail: ").append(ErrorDetail != null ? ErrorDetail.toString() : null)
                    .append(" Result: ").append(Result);

            return sb.toString();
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

                StringBuilder sb = new StringBuilder();
                // Joins the two strings with their labels, and a missing value prints as null, for
                // example "ErrorDetails: null ErrorMessage:null".
                sb.append("ErrorDetails: ").append(ErrorDetails).append(" ErrorMessage:").append(ErrorMessage);

                return sb.toString();
            }
        }
    }
}
