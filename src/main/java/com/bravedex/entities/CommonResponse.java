/*
 * Carries a bare outcome: a boolean Result plus an optional error bean with two strings, and no
 * data payload. The outer object holds one bean. Each toString delegates downward and prints
 * "null" for unset references, so any partly filled tree prints as one line.
 */
package com.bravedex.entities;

public class  CommonResponse {


    /**
     * This field is read and written through getDBDetailsResult and setDBDetailsResult, whose
     * names differ from the field name.
     */
    private CommonResponseBean GetDBDetailsResult;

    public CommonResponseBean getDBDetailsResult() {
        return GetDBDetailsResult;
    }

    public void setDBDetailsResult(CommonResponseBean getDBDetailsResult) {
        GetDBDetailsResult = getDBDetailsResult;
    }

    @Override
    public String toString() {
        return "GetDBDetailsResult: " + (GetDBDetailsResult != null ? GetDBDetailsResult.toString() : "null");
    }

    public static class CommonResponseBean {

        private ErrorDetailBean ErrorDetail;
        /**
         * A bean that was never filled reports Result as false, because the primitive defaults to
         * false.
         */
        private boolean Result;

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
            // Prints, for example, "ErrorDetail: null Result: true" when no error bean is
            // attached.
            return "ErrorDetail: " + (ErrorDetail != null ? ErrorDetail.toString() : "null") + " Result: " + Result;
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
