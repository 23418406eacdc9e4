/*
 * Holds the result of an OTP check as a flag and an optional error bean, kept under the
 * GetDBDetailsResult name. It prints as one line, with "null" standing in for any missing bean.
 * The file also defines a data bean for a record with account, bulb, network and OTP fields, but
 * the result bean itself holds only the flag and the error bean.
 */
package bravedex.svarochiapp.webservices.entities;

public class VerifyOTPResponse {

    private VerifyOTPResultEntity GetDBDetailsResult;

    public VerifyOTPResultEntity getGetDBDetailsResult() {
        return GetDBDetailsResult;
    }

    public void setGetDBDetailsResult(VerifyOTPResultEntity GetDBDetailsResult) {
        this.GetDBDetailsResult = GetDBDetailsResult;
    }

    @Override
    public String toString() {
        return "GetDBDetailsResult: " + (GetDBDetailsResult != null ? GetDBDetailsResult.toString() : "null");
    }

    public static class VerifyOTPResultEntity {

        private ErrorDetailEntity ErrorDetail;
        /**
         * Primitive, so it is false until set; the error bean stays null unless one is supplied.
         */
        private boolean Result;

        public ErrorDetailEntity getErrorDetail() {
            return ErrorDetail;
        }

        public boolean isResult() {
            return Result;
        }

        public void setErrorDetail(ErrorDetailEntity ErrorDetail) {
            this.ErrorDetail = ErrorDetail;
        }

        public void setResult(boolean Result) {
            this.Result = Result;
        }

        @Override
        public String toString() {
            // Starts with a space; a passed check with no error prints " ErrorDetail: null Result:
            // true".
            return " ErrorDetail: "+(ErrorDetail!=null?ErrorDetail.toString():"null") +" Result: "+Result;
        }
        /**
         * Describes a returned record; unlike the data bean in the resend result, it has no phone
         * number or security key, and its toString includes OTP.
         */
        public static class DataEntity {
            @Override
            public String toString() {
                // Fields never set print as null and Id prints as 0, e.g. "... Id: 0
                // NetworkPassword: null OTP: null".
                return "__type: " + __type + " BulbId: " + BulbId + " DBScript: " + DBScript + " Email: " + Email + " Id: " + Id + " NetworkPassword: " + NetworkPassword + " OTP: " + OTP;
            }

            private String __type;
            private String BulbId;
            private String DBScript;
            private String Email;
            private int Id;
            private String NetworkPassword;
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

            /**
             * The accessor keeps the leading double underscore, so the bean property name is
             * __type.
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

            public void set__type(String __type) {
                this.__type = __type;
            }
        }

        public static class ErrorDetailEntity {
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
                // No space follows the final colon, so a message m prints as "ErrorMessage:m".
                return "ErrorDetails: " + ErrorDetails + " ErrorMessage:" + ErrorMessage;
            }
        }
    }
}
