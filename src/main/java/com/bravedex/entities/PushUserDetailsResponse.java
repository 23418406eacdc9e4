/*
 * Holds the reply to an add-details call. The outer object wraps one AddDBDetailsResultBean, which
 * pairs a boolean Result with an optional ErrorDetailBean of two strings. Each level's toString
 * calls the next one down, so logging the outer object prints the whole tree on one line.
 */
package com.bravedex.entities;

public class PushUserDetailsResponse {

    /**
     * Stored under the name GetDBDetailsResult but read and written through getAddDBDetailsResult
     * and setAddDBDetailsResult, and labelled AddDBDetailsResult by toString.
     */
    private AddDBDetailsResultBean GetDBDetailsResult;

    public AddDBDetailsResultBean getAddDBDetailsResult() {
        return GetDBDetailsResult;
    }

    public void setAddDBDetailsResult(AddDBDetailsResultBean GetDBDetailsResult) {
        this.GetDBDetailsResult = GetDBDetailsResult;
    }

    @Override
    public String toString() {

        StringBuilder sb = new StringBuilder();
        // The null check keeps toString from throwing when nothing was set. StringBuilder then
        // appends the word null, giving "AddDBDetailsResult: null".
        sb.append("AddDBDetailsResult: ").append(GetDBDetailsResult != null ? GetDBDetailsResult.toString() : null);

        return sb.toString();
    }

    public static class AddDBDetailsResultBean {

        private ErrorDetailBean ErrorDetail;
        /**
         * A primitive, so it reads false until setResult is called.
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
            StringBuilder sb = new StringBuilder();
            sb.append(" ErrorDetail: ").append(ErrorDetail != null ? ErrorDetail.toString() : null)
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
                // No space follows the last colon, so ErrorDetails "x" and ErrorMessage "y" print
                // as "ErrorDetails: x ErrorMessage:y".
                sb.append("ErrorDetails: ").append(ErrorDetails).append(" ErrorMessage:").append(ErrorMessage);

                return sb.toString();
            }
        }
    }
}
