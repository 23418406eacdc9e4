/*
 * Carries the result of a security key update as a bean with two boolean flags and an optional
 * error bean, and turns the tree into one line of text. The outer class does nothing but store,
 * return and print that bean, printing "null" for a missing one.
 */
package bravedex.svarochiapp.webservices.entities;

public class SetSecurityKeyResponse {

    private SetSecurityKeyResultBean GetDBDetailsResult;

    public SetSecurityKeyResultBean getGetDBDetailsResult() {
        return GetDBDetailsResult;
    }

    public void setGetDBDetailsResult(SetSecurityKeyResultBean GetDBDetailsResult) {
        this.GetDBDetailsResult = GetDBDetailsResult;
    }

    @Override
    public String toString() {
        return "GetDBDetailsResult: "+(GetDBDetailsResult!=null?GetDBDetailsResult.toString():"null");
    }

    public static class SetSecurityKeyResultBean {
        private ErrorDetailBean ErrorDetail;
        /**
         * Named Data yet only a boolean, exposed through getData; both flags start false, so an
         * unset flag cannot be told from an explicit false.
         */
        private boolean Data;
        private boolean Result;

        public ErrorDetailBean getErrorDetail() {
            return ErrorDetail;
        }

        public boolean getData() {
            return Data;
        }

        public boolean isResult() {
            return Result;
        }

        public void setErrorDetail(ErrorDetailBean ErrorDetail) {
            this.ErrorDetail = ErrorDetail;
        }

        public void setData(boolean Data) {
            this.Data = Data;
        }

        public void setResult(boolean Result) {
            this.Result = Result;
        }

        @Override
        public String toString() {
            // A missing error bean prints as null instead of throwing, e.g. "Data: false
            // ErrorDetail: null Result: true".
            return "Data: "+Data+" ErrorDetail: "+(ErrorDetail!=null?ErrorDetail.toString():"null")+" Result: "+Result;
        }

        public static class ErrorDetailBean {
            private String ErrorDetails;
            private String ErrorMessage;

            public String getErrorDetails() {
                return ErrorDetails;
            }

            public String getErrorMessage() {
                return ErrorMessage;
            }

            public void setErrorDetails(String ErrorDetails) {
                this.ErrorDetails = ErrorDetails;
            }

            public void setErrorMessage(String ErrorMessage) {
                this.ErrorMessage = ErrorMessage;
            }

            @Override
            public String toString() {
                // No space comes after the last colon, so a message m appears as "ErrorMessage:m".
                return "ErrorDetails: "+ErrorDetails+" ErrorMessage:"+ErrorMessage;
            }
        }
    }
}
