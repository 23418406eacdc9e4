package bravedex.svarochiapp.webservices.entities;

/**
 * Holds the reply to Register/GetDBDetails: the user's saved settings script and account details
 * in Data, the Result flag, the error texts, and the user's app version. Gson binds each field by
 * its name, so the field names are the JSON keys.
 */
public class GetDbDetailsResponse {

    private GetDBDetailsResultEntity GetDBDetailsResult;

    public GetDBDetailsResultEntity getGetDBDetailsResult() {
        return GetDBDetailsResult;
    }

    public static class GetDBDetailsResultEntity {
        private DataEntity Data;
        private ErrorDetailEntity ErrorDetail;
        private boolean Result;
        private int UserVersion;
        private String VersionName;

        public DataEntity getData() {
            return Data;
        }

        public ErrorDetailEntity getErrorDetail() {
            return ErrorDetail;
        }

        public boolean getResult() {
            return Result;
        }

        public int getUserVersion() {
            return UserVersion;
        }

        public String getVersionName() {
            return VersionName;
        }

        public static class DataEntity {
            private String BulbId;
            private String DBScript;
            private String Email;
            private int Id;
            private String PhoneNumber;
            private String SecurityKey;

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

            public String getPhoneNumber() {
                return PhoneNumber;
            }

            public String getSecurityKey() {
                return SecurityKey;
            }
        }

        public static class ErrorDetailEntity {
            private String ErrorDetails;

            public String getErrorDetails() {
                return ErrorDetails;
            }
        }
    }
}
