/*
 * Wraps the outcome of a push of user details: a success flag plus an optional error bean with a
 * message and a details text. The outer accessors are named AddDBDetailsResult while the field is
 * GetDBDetailsResult, so property-style and field-style access see different names. Each toString
 * level checks its child for null and prints "null" in its place.
 */
package bravedex.svarochiapp.webservices.entities;

public class PushUserDetailsResponse {

    private AddDBDetailsResultBean GetDBDetailsResult;

    public AddDBDetailsResultBean getAddDBDetailsResult() {
        return GetDBDetailsResult;
    }

    public void setAddDBDetailsResult(AddDBDetailsResultBean GetDBDetailsResult) {
        this.GetDBDetailsResult = GetDBDetailsResult;
    }

    @Override
    public String toString() {
        return "AddDBDetailsResult: " + (GetDBDetailsResult != null ? GetDBDetailsResult.toString() : "null");
    }

    public static class AddDBDetailsResultBean {
        private ErrorDetailBean ErrorDetail;
        /**
         * Primitive, so it defaults to false when never set, which reads the same as an explicit
         * false.
         */
        private boolean Result;

        public ErrorDetailBean getErrorDetail() {
            return ErrorDetail;
        }

        public boolean isResult() {
            return Result;
        }

        public void setErrorDetail(ErrorDetailBean ErrorDetail) {
            this.ErrorDetail = ErrorDetail;
        }

        public void setResult(boolean Result) {
            this.Result = Result;
        }

        @Override
        public String toString() {
            // Starts with a space; a true result with no error yields " ErrorDetail: null Result:
            // true".
            return " ErrorDetail: " + (ErrorDetail != null ? ErrorDetail.toString() : "null") + " Result: " + Result;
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
                // No space follows the last colon, e.g. "ErrorDetails: x ErrorMessage:y".
                return "ErrorDetails: " + ErrorDetails + " ErrorMessage:" + ErrorMessage;
            }
        }

    }
}
