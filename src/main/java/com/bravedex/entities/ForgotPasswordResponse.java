/*
 * Carries a result whose Data is a String, alongside a boolean Result and an optional error bean
 * holding two strings, and prints the tree as one line. The outer object wraps one result bean,
 * and the result bean wraps one error bean. Each toString calls the level below and substitutes
 * "null" where a reference is missing. Setters and getters only store and return values.
 */
package com.bravedex.entities;

public class ForgotPasswordResponse {


    /**
     * The accessor pair below, getGetDBDetailsResult and setGetDBDetailsResult, is the only way to
     * reach this field.
     */
    private GetDetailsResultBean GetDBDetailsResult;

    public GetDetailsResultBean getGetDBDetailsResult() {
        return GetDBDetailsResult;
    }

    public void setGetDBDetailsResult(GetDetailsResultBean getDBDetailsResult) {
        GetDBDetailsResult = getDBDetailsResult;
    }

    @Override
    public String toString() {
        return "GetDBDetailsResult: " + (GetDBDetailsResult != null ? GetDBDetailsResult.toString() : "null");
    }

    public static class GetDetailsResultBean {
        /**
         * Unlike the boolean Data in sibling result types, this Data is text and may stay null;
         * toString then prints the word "null".
         */
        private String Data;
        private ErrorDetailBean ErrorDetail;
        private boolean Result;

        public String getData() {
            return Data;
        }

        public void setData(String Data) {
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
            // A filled bean prints, for example, "Data: abc ErrorDetail: null Result: true".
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
                return "ErrorDetails: " + ErrorDetails + " ErrorMessage:" + ErrorMessage;
            }
        }
    }
}
