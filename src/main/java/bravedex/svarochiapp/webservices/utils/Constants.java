/*
 * Collects the string constants the web service layer shares: version labels, page addresses, the
 * service base address and key, relative endpoint paths and request field names. Everything is
 * static and final, so the nested classes act only as namespaces and are never instantiated for
 * state. Partials and Keys are independent lists: nothing here ties an endpoint to the field names
 * it expects.
 */
package bravedex.svarochiapp.webservices.utils;

public class Constants {
    /**
     * APP_VERSION carries a "V" prefix while API_VERSION is the bare number, and BASE_URL spells
     * its own version in the path, so the three must be changed together by hand to stay
     * consistent.
     */
    public static final String APP_VERSION = "V3";
    public static final String API_VERSION = "3";

    public static final String PRIVACY_POLICY = "https://www.lighting-vendor.example/privacy_policy/";
    public static final String TERMS_AND_CONDITIONS = "https://www.lighting-vendor.example/terms_and_conditions/";
    public static final String ABOUT = "https://www.lighting-vendor.example/about/";


    /**
     * Ends with a slash so that any Partials path, none of which starts with one, can be appended
     * directly; dropping this slash would fuse the version segment with the endpoint name.
     */
    public static final String BASE_URL = "https://api.lighting-vendor.example:8086/api/v3/";
    public static final String API_KEY = "YOUR_API_KEY";

    /**
     * Relative endpoint paths. Trailing slashes are not uniform: for example SENDTOKEN ends with
     * "/" but ADDSCHEDULER does not, so code that appends extra segments or query text must allow
     * for both forms.
     */
    public static class Partials {
        public static final String SENDTOKEN = "Token/SendToken/";
        public static final String VERIFYTOKEN = "Token/VerifyToken/";
        public static final String GETDETAILS = "Register/GetDetails/";
        public static final String GETDBDETAILS = "Register/GetDBDetails/";
        public static final String SETSECURITYKEY = "Register/SetSecurityKey/";
        public static final String ADDDETAILS = "Register/AddDetails/";
        public static final String ADDDBDETAILS = "Register/AddDBDetails/";
        public static final String PUSH_USER_DETAILS = "Register/PushUserDetails/";
        public static final String SEND_OTP = "Token/SendOTP/";
        public static final String VERIFYOTP = "Register/VerifyOTP/";
        public static final String RESENDOTP = "Register/ResendOTP/";
        public static final String RESET_PASSWORD = "Register/ResetPassword/";
        public static final String CHANGE_PASSWORD = "Register/ChangePassword/";
        public static final String SCHEDULER = "Scheduler/GetScheduler/";
        /**
         * Unlike the GetScheduler path above, the three scheduler write paths have no trailing
         * slash.
         */
        public static final String ADDSCHEDULER = "Scheduler/AddSchedulerDetails";
        public static final String DELETESCHEDULER = "Scheduler/DeleteScheduler";
        public static final String UPDATESCHEDULER = "Scheduler/UpdateScheduler";
        public static final String APPFORCEUPDATE = "ForceUpdate/AppForceUpdate/";
        /**
         * The UserAssociation and Project paths all lack a trailing slash.
         */
        public static final String GET_ASSOCIATE_USERS = "UserAssociation/GetAssociateUsers";
        public static final String GET_ASSOCIATE_USER_NETWORK = "UserAssociation/GetAssociateUserNetwork";
        public static final String UPDATE_ASSOCIATE_USER_NETWORK = "UserAssociation/UpdateAssociateUserNetwork";
        public static final String GET_INVITATION_PROFILES = "UserAssociation/GetInvitationProfiles";
        public static final String INVITE_USER = "UserAssociation/InviteUser";
        public static final String GET_USER_DETAILS = "UserAssociation/GetUserDetails";
        public static final String ADD_PROJECT = "Project/Add";
        public static final String GET_PROJECTS = "Project/Get";
        public static final String UPDATE_PROJECT = "Project/Update";
        public static final String DELETE_PROJECT = "Project/Delete";

    }

    /**
     * Field names for request or response data. Each value is the exact wire string, so renaming a
     * constant is harmless but editing its value changes what is sent or read.
     */
    public static class Keys {
        public static final String APIKey = "APIKey";

        public static final String TokenType = "TokenType";
        public static final String AssociationType = "AssociationType";
        public static final String AssociationId = "AssociationId";
        public static final String Email = "Email";
        public static final String PhoneNumber = "PhoneNumber";
        /**
         * Distinct from PhoneNumber: the two strings differ by an underscore, so they are not
         * interchangeable.
         */
        public static final String Phone_Number = "Phone_Number";
        public static final String EmailOrPhone = "EmailOrPhone";
        /**
         * Likewise distinct from EmailOrPhone; each endpoint may expect only one of the two
         * spellings.
         */
        public static final String EmailOrPhoneNumber = "EmailOrPhoneNumber";
        public static final String UserId = "UserId";
        public static final String OTP = "OTP";
        public static final String CurrentPassword = "CurrentPassword";
        public static final String NewPassword = "NewPassword";
        public static final String ScheduleName = "ScheduleName";
        /**
         * The constant name does not match its value: this sends "HoldTime", and ScheduleIndex
         * below sends "Index", without the "Schedule" prefix.
         */
        public static final String ScheduleHoldTime = "HoldTime";
        public static final String ScheduleIndex = "Index";
        public static final String ScheduleDate = "ScheduleDate";
        public static final String ScheduleTime = "ScheduleTime";
        public static final String SchedulerId = "SchedulerId";
        public static final String Version = "Version";
        public static final String IsMaster = "IsMaster";
        public static final String SecurityKey = "SecurityKey";
        public static final String NetworkPassword = "NetworkPassword";
        public static final String SharedNetworkName = "SharedNetworkName";
        public static final String VersionValue = "VersionValue";
        public static final String IsActive = "IsActive";
        public static final String DBScript = "DBScript";
        public static final String RoomId = "RoomId";
        public static final String UpdatedDBScript = "UpdatedDBScript";
        public static final String HostEmailId = "HostEmailId";
        public static final String HostPhoneNumber = "HostPhoneNumber";
        public static final String InviteePhoneNumber = "InviteePhoneNumber";
        public static final String InviteeEmailId = "InviteeEmailId";
        public static final String HostUserId = "HostUserId";
        public static final String InviteeUserId = "InviteeUserId";
        /**
         * CmdDetails, ModifiedDate and OnBehalfOfUserId follow the same rule: the constant name
         * and the wire string are identical.
         */
        public static final String CmdDetails = "CmdDetails";
        public static final String ModifiedDate = "ModifiedDate";
        public static final String OnBehalfOfUserId = "OnBehalfOfUserId";
        /**
         * ProjectId and ProjectName are the only field names with a Project prefix, matching the
         * Project paths in Partials.
         */
        public static final String ProjectId = "ProjectId";
        public static final String ProjectName = "ProjectName";
    }
}
