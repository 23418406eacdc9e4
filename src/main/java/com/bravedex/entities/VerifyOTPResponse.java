/*
 * Holds the reply to a verify-OTP call. The outer object wraps one VerifyOTPResultEntity, which
 * carries a boolean Result and an optional ErrorDetailEntity of two strings. A DataEntity type
 * describing a record with OTP, email and key strings is declared alongside them. All classes are
 * plain field holders with accessors, and toString walks from the outer object down, printing null
 * for a missing child.
 */
package com.bravedex.entities;

public class VerifyOTPResponse {

    /**
     * Accessed as getGetDBDetailsResult and setGetDBDetailsResult because the field name itself
     * starts with Get.
     */
    private VerifyOTPResultEntity GetDBDetailsResult;

    public VerifyOTPResultEntity getGetDBDetailsResult() {
        return GetDBDetailsResult;
    }

    public void setGetDBDetailsResult(VerifyOTPResultEntity getDBDetailsResult) {
        this.GetDBDetailsResult = getDBDetailsResult;
    }

    @Override
    public String toString() {

        StringBuilder sb = new StringBuilder();
        sb.append("GetDBDetailsResult: ").append(GetDBDetailsResult != null ? GetDBDetailsResult.toString() : null);

        return sb.toString();
    }

    public static class VerifyOTPResultEntity {

        /**
         * Stays null on a reply that carries no error, which toString shows as "ErrorDetail:
         * null".
         */
        private ErrorDetailEntity ErrorDetail;
        private boolean Result;

        public ErrorDetailEntity getErrorDetail() {
            return ErrorDetail;
        }

        public void setErrorDetail(ErrorDetailEntity errorDetail) {
            this.ErrorDetail = errorDetail;
        }

        public boolean isResult() {
            return Result;
        }

        public void setResult(boolean result) {
            this.Result = result;
        }

        @Override
        public String toString() {

            StringBuilder sb = new StringBuilder();
            // Starts with a space, so a fresh result printed through the outer object reads
            // "GetDBDetailsResult:  ErrorDetail: null Result: false", with two spaces after the
            // first colon.
            sb.append(" ErrorDetail: ").append(ErrorDetail != null ? ErrorDetail.toString() : null)
                    .append(" Result: ").append(Result);

            return sb.toString();
        }

        /**
         * Declared inside VerifyOTPResultEntity, so its full name is
         * VerifyOTPResponse.VerifyOTPResultEntity.DataEntity. It is a different type from the
         * DataEntity in ResendOTPResponse, although it shares seven field names with it.
         */
        public static class DataEntity {

            private String __type;
            private String BulbId;
            private String DBScript;
            private String Email;
            private int Id;
            private String NetworkPassword;
            private String OTP;

            public String get__type() {
                return __type;
            }

            /**
             * The parameter is named type, while the field keeps its two leading underscores.
             */
            public void set__type(String type) {
                this.__type = type;
            }

            public String getBulbId() {
                return BulbId;
            }

            public void setBulbId(String bulbId) {
                this.BulbId = bulbId;
            }

            public String getDBScript() {
                return DBScript;
            }

            public void setDBScript(String DBScript) {
                this.DBScript = DBScript;
            }

            public String getEmail() {
                return Email;
            }

            public void setEmail(String email) {
                this.Email = email;
            }

            public int getId() {
                return Id;
            }

            public void setId(int id) {
                this.Id = id;
            }

            public String getNetworkPassword() {
                return NetworkPassword;
            }

            public void setNetworkPassword(String networkPassword) {
                this.NetworkPassword = networkPassword;
            }

            public String getOTP() {
                return OTP;
            }

            public void setOTP(String OTP) {
                this.OTP = OTP;
            }

            @Override
            public String toString() {

                StringBuilder sb = new StringBuilder();
                // Unlike the toString of ResendOTPResponse's DataEntity, this one includes OTP and
                // prints all seven fields in declaration order.
                sb.append("__type: ").append(__type).append(" BulbId: ").append(BulbId).append(" DBScript: ")
                        .append(DBScript).append(" Email: ").append(Email).append(" Id: ").append(Id)
                        .append(" NetworkPassword: ").append(NetworkPassword).append(" OTP: ").append(OTP);

                return sb.toString();
            }
        }

        /**
         * Has the same two strings and output format as the error beans of the other response
         * classes, but is named ErrorDetailEntity and is not interchangeable with them.
         */
        public static class ErrorDetailEntity {

            private String ErrorDetails;
            private String ErrorMessage;

            public String getErrorDetails() {
                return ErrorDetails;
            }

            public void setErrorDetails(String errorDetails) {
                this.ErrorDetails = errorDetails;
            }

            public String getErrorMessage() {
                return ErrorMessage;
            }

            public void setErrorMessage(String errorMessage) {
                this.ErrorMessage = errorMessage;
            }

            @Override
            public String toString() {

                StringBuilder sb = new StringBuilder();
                sb.append("ErrorDetails: ").append(ErrorDetails).append(" ErrorMessage:").append(ErrorMessage);

                return sb.toString();
            }
        }
    }
}
