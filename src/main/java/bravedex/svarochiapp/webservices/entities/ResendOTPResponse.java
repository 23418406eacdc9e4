/*
 * Holds the result of an OTP resend as a flag, an optional error bean and an optional data bean.
 * The data bean has account, bulb, network and key fields plus the OTP itself. The outer class
 * only carries the result bean under the GetDBDetailsResult name. Every toString level substitutes
 * "null" for a missing child, so the whole tree prints without a null check by the caller. Nothing
 * here validates or converts values; each setter stores exactly what it is given.
 */
package bravedex.svarochiapp.webservices.entities;

public class ResendOTPResponse {

    /**
     * The field and the accessors share the GetDBDetailsResult name, so field and property access
     * agree; the getter carries a doubled prefix, getGetDBDetailsResult.
     */
    private ResendOTPResultBean GetDBDetailsResult;

    public ResendOTPResultBean getGetDBDetailsResult() {
        return GetDBDetailsResult;
    }

    public void setGetDBDetailsResult(ResendOTPResultBean getDBDetailsResult) {
        GetDBDetailsResult = getDBDetailsResult;
    }

    @Override
    public String toString() {
        return "resendOTPResult: " + (GetDBDetailsResult != null ? GetDBDetailsResult.toString() : "null");
    }

    public static class ResendOTPResultBean {

        private DataEntity Data;
        private ErrorDetailBean ErrorDetail;
        /**
         * Primitive, so an absent value stays false, while the error and data beans default to
         * null instead.
         */
        private boolean Result;

        public DataEntity getData() {
            return Data;
        }

        public ErrorDetailBean getErrorDetail() {
            return ErrorDetail;
        }

        public boolean isResult() {
            return Result;
        }

        public void setData(DataEntity Data) {
            this.Data = Data;
        }

        public void setErrorDetail(ErrorDetailBean ErrorDetail) {
            this.ErrorDetail = ErrorDetail;
        }

        public void setResult(boolean Result) {
            this.Result = Result;
        }

        @Override
        public String toString() {
            // Example: with Result true and neither bean set, this prints "Data: null ErrorDetail:
            // null Result: true".
            return "Data: " + (Data != null ? Data.toString() : "null") + " ErrorDetail: " + (ErrorDetail != null ? ErrorDetail.toString() : "null")+" Result: "+Result;
        }

        /**
         * Carries the returned record; OTP can be set and read but is the one field left out of
         * toString.
         */
        public static class DataEntity {
            @Override
            public String toString() {
                // String fields that were never set print as the text null and Id prints 0, e.g.
                // "__type: null BulbId: null ... Id: 0 ...".
                return "__type: " + __type + " BulbId: " + BulbId + " DBScript: " + DBScript + " Email: " + Email + " Id: " + Id + " NetworkPassword: " + NetworkPassword + " PhoneNumber: " + PhoneNumber + " SecurityKey: " + SecurityKey;
            }

            private String __type;
            private String BulbId;
            private String DBScript;
            private String Email;
            /**
             * Primitive, so it reads 0 until set, unlike the String fields, which stay null.
             */
            private int Id;
            private String NetworkPassword;
            private String PhoneNumber;
            private String SecurityKey;
            private String OTP;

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

            public String getOTP() {
                return OTP;
            }

            public String getPhoneNumber() {
                return PhoneNumber;
            }

            public String getSecurityKey() {
                return SecurityKey;
            }

            /**
             * The accessor keeps the double underscore, so the bean property is named __type.
             */
            public String get__type() {
                return __type;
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

            public void setOTP(String OTP) {
                this.OTP = OTP;
            }

            public void setPhoneNumber(String PhoneNumber) {
                this.PhoneNumber = PhoneNumber;
            }

            public void setSecurityKey(String SecurityKey) {
                this.SecurityKey = SecurityKey;
            }

            public void set__type(String __type) {
                this.__type = __type;
            }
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
                // No space is placed after the final colon, so a message m prints as
                // "ErrorMessage:m".
                return "ErrorDetails: " + ErrorDetails + " ErrorMessage:" + ErrorMessage;
            }
        }
    }
}
