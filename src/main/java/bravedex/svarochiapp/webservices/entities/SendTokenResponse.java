/*
 * Holds the result of a token send as two flags, Result and Data, plus an optional error bean with
 * a message and a details text. The outer class only stores that bean and prints it, writing
 * "null" when it is absent.
 */
package bravedex.svarochiapp.webservices.entities;

public class SendTokenResponse {

    private SendTokenResultBean GetDBDetailsResult;

    public SendTokenResultBean getGetDBDetailsResult() {
        return GetDBDetailsResult;
    }

    public void setGetDBDetailsResult(SendTokenResultBean GetDBDetailsResult) {
        this.GetDBDetailsResult = GetDBDetailsResult;
    }

    @Override
    public String toString() {
        return "GetDBDetailsResult: "+(GetDBDetailsResult!=null?GetDBDetailsResult.toString():"null");
    }

    public static class SendTokenResultBean {
        private ErrorDetailBean ErrorDetail;
        /**
         * A plain boolean rather than a record, read through getData instead of an is-prefixed
         * accessor; like Result it is false until set.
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
            // Example: Data true, Result false and no error give "Data: true ErrorDetail: null
            // Result: false".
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
                // Unset strings print as the text null, e.g. "ErrorDetails: null
                // ErrorMessage:null".
                return "ErrorDetails: "+ErrorDetails+" ErrorMessage:"+ErrorMessage;
            }
        }
    }
}
