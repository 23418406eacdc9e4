/*
 * Carries a result made of a boolean Data flag, a boolean Result flag and an optional pair of
 * error strings, and renders the whole tree as one line of text. The outer object holds one result
 * bean, and the result bean holds one error bean. Each level's toString calls the next one down
 * and prints "null" where a reference is unset. No values are checked or derived; they only pass
 * through the setters and getters.
 */
package com.bravedex.entities;

public class AddDbDetailsResponse {


    /**
     * The accessor pair below exposes this field under the AddDBDetailsResult name, so the field
     * name and the property name do not match.
     */
    private AddDBDetailsResultBean GetDBDetailsResult;

    public AddDBDetailsResultBean getAddDBDetailsResult() {
        return GetDBDetailsResult;
    }

    public void setAddDBDetailsResult(AddDBDetailsResultBean addDBDetailsResult) {
        GetDBDetailsResult = addDBDetailsResult;
    }

    @Override
    public String toString() {
        // The null guard keeps a response with no result printable, giving "AddDBDetailsResult:
        // null" instead of throwing.
        return "AddDBDetailsResult: " + (GetDBDetailsResult != null ? GetDBDetailsResult.toString() : "null");
    }

    public static class AddDBDetailsResultBean {
        private boolean Data;
        private ErrorDetailBean ErrorDetail;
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
            // With no error bean set this prints, for example, "Data: true ErrorDetail: null
            // Result: false".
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
