/*
 * Holds the reply to a resend-OTP call in three levels. The outer object wraps one
 * ResendOTPResultBean, which holds a boolean Result, an optional ErrorDetailBean with two strings
 * and an optional DataEntity with the returned record, including its OTP, email, phone number and
 * key strings. All members are plain fields with accessors, so set calls can come in any order and
 * unset references stay null. toString descends level by level and prints the literal null for a
 * missing child.
 */
package com.bravedex.entities;

public class ResendOTPResponse {

    /**
     * Because the field keeps the name GetDBDetailsResult, its accessors are getGetDBDetailsResult
     * and setGetDBDetailsResult, while toString labels it resendOTPResult.
     */
    private ResendOTPResultBean GetDBDetailsResult;

    public ResendOTPResultBean getGetDBDetailsResult() {
        return GetDBDetailsResult;
    }

    public void setGetDBDetailsResult(ResendOTPResultBean GetDBDetailsResult) {
        this.GetDBDetailsResult = GetDBDetailsResult;
    }

    @Override
    public String toString() {

        StringBuilder sb = new StringBuilder();
        // If the field is null, the ternary yields a null String, which StringBuilder appends as
        // "null". The output becomes "resendOTPResult: null" instead of a NullPointerException.
        sb.append("resendOTPResult: ").append(GetDBDetailsResult != null ? GetDBDetailsResult.toString() : null);

        return sb.toString();
    }

    public static class ResendOTPResultBean {

        private DataEntity Data;
        private ErrorDetailBean ErrorDetail;
        /**
         * Defaults to false when the reply never sets it. isResult reports it with no link to
         * whether ErrorDetail is present.
         */
        private boolean Result;

        public DataEntity getData() {
            return Data;
        }

        public void setData(DataEntity Data) {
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
            // Data and ErrorDetail are each checked for null before toString is called on them.
            // Result is primitive and always prints as true or false, so a fresh bean gives "Data:
            // null ErrorDetail: null Result: false".
            sb.append("Data: ").append(Data != null ? Data.toString() : null).append(" ErrorDetail: ")
                    .append(ErrorDetail != null ? ErrorDetail.toString() : null).append(" Result: ").append(Result);

            return sb.toString();
        }

        /**
         * Its own nested type, distinct from the ErrorDetailBean classes of the other response
         * classes even though the fields match, so instances cannot be passed between them.
         */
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
                sb.append("ErrorDetails: ").append(ErrorDetails).append(" ErrorMessage:").append(ErrorMessage);

                return sb.toString();
            }
        }

        /**
         * Holds the returned record as nine fields. Every field has a getter and a setter, and
         * none is checked or converted.
         */
        public static class DataEntity {

            /**
             * The leading double underscore is part of the field name and carries over to the
             * accessors get__type and set__type.
             */
            private String __type;
            private String BulbId;
            private String DBScript;
            private String Email;
            private int Id;
            private String NetworkPassword;
            private String OTP;
            private String PhoneNumber;
            private String SecurityKey;

            public String getOTP() {
                return OTP;
            }

            public void setOTP(String OTP) {
                this.OTP = OTP;
            }

            public void set__type(String __type) {
                this.__type = __type;
            }

            public void setBulbId(String BulbId) {
                this.BulbId = BulbId;
            }

            public void setDBScript(String DBScript) {
                this.DBScript = DBScript;
            }

            public void setEmail(String Email) {
                this.Email = Email;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public void setNetworkPassword(String NetworkPassword) {
                this.NetworkPassword = NetworkPassword;
            }

            public String get__type() {
                return __type;
            }

            public String getBulbId() {
                return BulbId;
            }

            public String getDBScript() {
                return DBScript;
            }

            public String getEmail() {
                return Email;
            }

            public int getId() {
                return Id;
            }

            public String getNetworkPassword() {
                return NetworkPassword;
            }

            public String getPhoneNumber() {
                return PhoneNumber;
            }

            public void setPhoneNumber(String PhoneNumber) {
                this.PhoneNumber = PhoneNumber;
            }

            public String getSecurityKey() {
                return SecurityKey;
            }

            public void setSecurityKey(String SecurityKey) {
                this.SecurityKey = SecurityKey;
            }

            @Override
            public String toString() {

                StringBuilder sb = new StringBuilder();
                // Prints every field except OTP, in declaration order. Unset string fields appear
                // as "null" and an unset Id as 0.
                sb.append("__type: ").append(__type).append(" BulbId: ").append(BulbId).append(" DBScript: ")
                        .append(DBScript).append(" Email: ").append(Email).append(" Id: ").append(Id)
                        .append(" NetworkPassword: ").append(NetworkPassword)
                        .append(" PhoneNumber: ").append(PhoneNumber)
                        .append(" SecurityKey: ").append(SecurityKey);

                return sb.toString();
            }
        }
    }
}
