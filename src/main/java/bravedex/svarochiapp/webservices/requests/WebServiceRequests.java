/*
 * Builds and sends requests to a versioned web service. Each public method packs its arguments
 * into a new String-to-Object map together with an APIKey entry, then prints a request line to
 * standard output. It then gets an ApiInterface proxy from ApiClient.getClient() through
 * Retrofit's create, calls the matching interface method with the map and enqueues the resulting
 * Call with the caller's Callback. Methods return at once, and the outcome reaches the Callback
 * later. The class keeps no state besides the shared instance, so requests need no particular
 * order and never affect one another.
 */
package bravedex.svarochiapp.webservices.requests;

import bravedex.svarochiapp.webservices.clients.ApiClient;
import bravedex.svarochiapp.webservices.entities.AddDbDetailsResponse;
import bravedex.svarochiapp.webservices.entities.AddDetailsResponse;
import bravedex.svarochiapp.webservices.entities.AddProjectResponse;
import bravedex.svarochiapp.webservices.entities.AddSchedulerDetailsResponse;
import bravedex.svarochiapp.webservices.entities.AppUpdateResponse;
import bravedex.svarochiapp.webservices.entities.CommonResponse;
import bravedex.svarochiapp.webservices.entities.DeleteProjectResponse;
import bravedex.svarochiapp.webservices.entities.DeleteSchedulerDetailsResponse;
import bravedex.svarochiapp.webservices.entities.ForgotPasswordResponse;
import bravedex.svarochiapp.webservices.entities.GetAssociateUserNetworkResponse;
import bravedex.svarochiapp.webservices.entities.GetAssociateUsersResponse;
import bravedex.svarochiapp.webservices.entities.GetDbDetailsResponse;
import bravedex.svarochiapp.webservices.entities.GetInvitationProfilesResponse;
import bravedex.svarochiapp.webservices.entities.GetProjectsResponse;
import bravedex.svarochiapp.webservices.entities.GetSchedulerResponse;
import bravedex.svarochiapp.webservices.entities.GetUserDetailsResponse;
import bravedex.svarochiapp.webservices.entities.InviteUserResponse;
import bravedex.svarochiapp.webservices.entities.PushUserDetailsResponse;
import bravedex.svarochiapp.webservices.entities.ResendOTPResponse;
import bravedex.svarochiapp.webservices.entities.SendTokenResponse;
import bravedex.svarochiapp.webservices.entities.SetSecurityKeyResponse;
import bravedex.svarochiapp.webservices.entities.UpdateAssociateUserNetworkResponse;
import bravedex.svarochiapp.webservices.entities.UpdateProjectResponse;
import bravedex.svarochiapp.webservices.entities.UpdateSchedulerDetailsResponse;
import bravedex.svarochiapp.webservices.entities.VerifyOTPResponse;
import bravedex.svarochiapp.webservices.entities.VerifyTokenResponse;
import bravedex.svarochiapp.webservices.interfaces.ApiInterface;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;

public class WebServiceRequests {

    /**
     * Filled by getInstance on its first call and null until then; it is the class's only field,
     * so every instance would behave the same.
     */
    private static WebServiceRequests mInstance = null;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static WebServiceRequests getInstance() {
        if (mInstance == null) {
            mInstance = new WebServiceRequests();
        }
        return mInstance;
    }


    /**
     * Uploads a database script for the account named by one email-or-phone string; strArray goes
     * out unchanged under DBScript, so any encoding has to happen before this call.
     */
    public void addDbDetails(String emailOrPhone, String strArray, Callback<AddDbDetailsResponse> callback) {
        // A fresh map per call keeps requests from sharing entries; HashMap accepts null values,
        // so a null argument is stored as null here rather than rejected.
        HashMap<String, Object> mAuthParams = new HashMap<>();
        // Every method here starts its map with this same APIKey literal, so changing the key
        // means editing each of these puts.
        mAuthParams.put("APIKey", "YOUR_API_KEY");
        mAuthParams.put("EmailOrPhone", emailOrPhone);
        mAuthParams.put("DBScript", strArray);
        // Version is the String "3", not an int, unlike the fields other methods box from int
        // parameters.
        mAuthParams.put("Version", "3");
        // HashMap.toString lists entries in hash order, not insertion order, and includes every
        // value, so the whole DBScript argument is printed.
        System.out.println("request addDbDetails: " + "https://www.services.example:8086/api/v3/" + "Register/AddDBDetails/" + mAuthParams.toString());
        // Retrofit's create returns a new proxy on each call; the annotations on ApiInterface
        // decide the HTTP method, the path and how the map is encoded.
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<AddDbDetailsResponse> call = apiInterface.saveDb(mAuthParams);
        // enqueue runs the request asynchronously and returns immediately; the Callback later gets
        // onResponse for any HTTP status or onFailure for network or conversion errors, and a Call
        // may be enqueued only once.
        call.enqueue(callback);
    }

    /**
     * Creates a project named projectTitle for the user given by email and phoneNumber;
     * onBehalfOfUserId is boxed to an Integer, so the map mixes String and Integer values.
     */
    public void addProject(String email, String phoneNumber, String projectTitle, int onBehalfOfUserId, Callback<AddProjectResponse> callback) {
        HashMap<String, Object> mAuthParams = new HashMap<>();
        mAuthParams.put("APIKey", "YOUR_API_KEY");
        mAuthParams.put("Email", email);
        mAuthParams.put("PhoneNumber", phoneNumber);
        mAuthParams.put("ProjectName", projectTitle);
        mAuthParams.put("OnBehalfOfUserId", onBehalfOfUserId);
        System.out.println("request addProject: " + "https://www.services.example:8086/api/v3/" + "Project/Add" + mAuthParams.toString());
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<AddProjectResponse> call = apiInterface.addProject(mAuthParams);
        call.enqueue(callback);
    }

    /**
     * Sends one schedule entry for a room: date, time, hold time and name travel as the Strings
     * given, with no format check here, while RoomId and Index are boxed ints and cmdDetails
     * passes through unchanged.
     */
    public void addScheduler(String email, String phoneNumber, int RoomId, String ScheduleDate,
                             String ScheduleTime, String ScheduleName, String HoldTime, int Index,
                             String cmdDetails, Callback<AddSchedulerDetailsResponse> callback) {
        HashMap<String, Object> mAuthParams = new HashMap<>();
        mAuthParams.put("APIKey", "YOUR_API_KEY");
        mAuthParams.put("Email", email);
        mAuthParams.put("PhoneNumber", phoneNumber);
        mAuthParams.put("RoomId", RoomId);
        mAuthParams.put("ScheduleDate", ScheduleDate);
        mAuthParams.put("ScheduleTime", ScheduleTime);
        mAuthParams.put("HoldTime", HoldTime);
        mAuthParams.put("Index", Index);
        mAuthParams.put("ScheduleName", ScheduleName);
        mAuthParams.put("CmdDetails", cmdDetails);
        System.out.println("request getDbDetails: " + "https://www.services.example:8086/api/v3/" + "Scheduler/AddSchedulerDetails" + mAuthParams.toString());
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<AddSchedulerDetailsResponse> call = apiInterface.addScheduler(mAuthParams);
        call.enqueue(callback);
    }

    /**
     * VersionValue is fixed at "V3" rather than taken from an argument, so the caller supplies
     * only the Callback; the text differs from the "3" that other methods send under Version.
     */
    public void appUpdate(Callback<AppUpdateResponse> callback) {
        HashMap<String, Object> mAuthParams = new HashMap<>();
        mAuthParams.put("APIKey", "YOUR_API_KEY");
        mAuthParams.put("VersionValue", "V3");
        System.out.println("request appUpdate: " + "https://www.services.example:8086/api/v3/" + "ForceUpdate/AppForceUpdate/" + mAuthParams.toString());
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<AppUpdateResponse> call = apiInterface.appUpdate(mAuthParams);
        call.enqueue(callback);
    }

    /**
     * Identifies the user by the numeric UserId rather than by email or phone, and sends both
     * passwords exactly as given; no hashing or comparison happens here.
     */
    public void changePassword(int UserId, String CurrentPassword, String NewPassword,
                               Callback<CommonResponse> callback) {
        HashMap<String, Object> mAuthParams = new HashMap<>();
        mAuthParams.put("APIKey", "YOUR_API_KEY");
        mAuthParams.put("UserId", UserId);
        mAuthParams.put("CurrentPassword", CurrentPassword);
        mAuthParams.put("NewPassword", NewPassword);
        // Only mAuthParams.keySet() is printed, so the line lists APIKey, UserId, CurrentPassword
        // and NewPassword in hash order, without the password values.
        System.out.println("request changePassword: " + "https://www.services.example:8086/api/v3/" + "Register/ChangePassword/" + mAuthParams.keySet().toString());
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<CommonResponse> call = apiInterface.changePassword(mAuthParams);
        call.enqueue(callback);
    }

    /**
     * The request map carries Email, PhoneNumber, SecurityKey (the secret code), NetworkPassword
     * and Version "3".
     */
    public void createUser(String email, String phoneNumber, String paswword, String NetworkPassword, Callback<AddDetailsResponse> callback) {
        HashMap<String, Object> mAuthParams = new HashMap<>();
        mAuthParams.put("APIKey", "YOUR_API_KEY");
        mAuthParams.put("Email", email);
        mAuthParams.put("PhoneNumber", phoneNumber);
        // The third argument is stored under SecurityKey and the fourth under NetworkPassword;
        // both are Strings, so swapping them at a call site compiles and sends each value under
        // the other field.
        mAuthParams.put("SecurityKey", paswword);
        mAuthParams.put("NetworkPassword", NetworkPassword);
        // Version goes as the String "3", the same as in addDbDetails and pushUserDetails.
        mAuthParams.put("Version", "3");
        System.out.println("request createUser: " + "https://www.services.example:8086/api/v3/" + "Register/AddDetails/" + mAuthParams.keySet().toString());
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<AddDetailsResponse> call = apiInterface.createUser(mAuthParams);
        call.enqueue(callback);
    }

    /**
     * Deletes by ProjectId while also sending the owner's email and phone; a ProjectId that does
     * not exist is not detected here and shows only in what the Callback receives.
     */
    public void deleteProject(String email, String phoneNumber, int projectId, Callback<DeleteProjectResponse> callback) {
        HashMap<String, Object> mAuthParams = new HashMap<>();
        mAuthParams.put("APIKey", "YOUR_API_KEY");
        mAuthParams.put("Email", email);
        mAuthParams.put("PhoneNumber", phoneNumber);
        mAuthParams.put("ProjectId", projectId);
        System.out.println("request deleteProject: " + "https://www.services.example:8086/api/v3/" + "Project/Delete" + mAuthParams.toString());
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<DeleteProjectResponse> call = apiInterface.deleteProject(mAuthParams);
        call.enqueue(callback);
    }

    /**
     * RoomId and SchedulerId are both ints, so swapping them at a call site compiles without
     * warning; both go in the map, which names the schedule together with its room.
     */
    public void deleteScheduler(String email, String phoneNumber, int RoomId, int SchedulerId,
                                Callback<DeleteSchedulerDetailsResponse> callback) {
        HashMap<String, Object> mAuthParams = new HashMap<>();
        mAuthParams.put("APIKey", "YOUR_API_KEY");
        mAuthParams.put("Email", email);
        mAuthParams.put("PhoneNumber", phoneNumber);
        mAuthParams.put("RoomId", RoomId);
        mAuthParams.put("SchedulerId", SchedulerId);
        System.out.println("request getDbDetails: " + "https://www.services.example:8086/api/v3/" + "Scheduler/DeleteScheduler" + mAuthParams.toString());
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<DeleteSchedulerDetailsResponse> call = apiInterface.deleteScheduler(mAuthParams);
        call.enqueue(callback);
    }

    /**
     * Takes one string that may be an email or a phone number and sends it under EmailOrPhone, the
     * key addDbDetails and getDbDetails also use.
     */
    public void forgotPassword(String emailOrPhone, Callback<ForgotPasswordResponse> callback) {
        HashMap<String, Object> mAuthParams = new HashMap<>();
        mAuthParams.put("APIKey", "YOUR_API_KEY");
        mAuthParams.put("EmailOrPhone", emailOrPhone);
        System.out.println("request forgotPassword: " + "https://www.services.example:8086/api/v3/" + "Register/GetDetails/" + mAuthParams.toString());
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<ForgotPasswordResponse> call = apiInterface.forgotPassword(mAuthParams);
        call.enqueue(callback);
    }

    /**
     * Looks up an association by the numeric host and invitee ids plus an AssociationType string,
     * unlike getAssociateUsers, which names the host by email and phone.
     */
    public void getAssociateUserNetwork(int HostUserId, int InviteeUserId, String AssociationType, Callback<GetAssociateUserNetworkResponse> callback) {
        HashMap<String, Object> mAuthParams = new HashMap<>();
        mAuthParams.put("APIKey", "YOUR_API_KEY");
        mAuthParams.put("HostUserId", HostUserId);
        mAuthParams.put("InviteeUserId", InviteeUserId);
        mAuthParams.put("AssociationType", AssociationType);
        System.out.println("request getAssociateUserNetwork: " + "https://www.services.example:8086/api/v3/" + "UserAssociation/GetAssociateUserNetwork" + mAuthParams.toString());
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<GetAssociateUserNetworkResponse> call = apiInterface.getAssociateUserNetwork(mAuthParams);
        call.enqueue(callback);
    }

    /**
     * The host's contact details go under HostEmailId and HostPhoneNumber, the keys
     * getInvitationProfiles and inviteUser use, not the Email and PhoneNumber keys of the project
     * and scheduler calls.
     */
    public void getAssociateUsers(String email, String phoneNumber, Callback<GetAssociateUsersResponse> callback) {
        HashMap<String, Object> mAuthParams = new HashMap<>();
        mAuthParams.put("APIKey", "YOUR_API_KEY");
        mAuthParams.put("HostEmailId", email);
        mAuthParams.put("HostPhoneNumber", phoneNumber);
        System.out.println("request getAssociateUsers: " + "https://www.services.example:8086/api/v3/" + "UserAssociation/GetAssociateUsers" + mAuthParams.toString());
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<GetAssociateUsersResponse> call = apiInterface.getAssociateUsers(mAuthParams);
        call.enqueue(callback);
    }

    /**
     * The request map carries APIKey, EmailOrPhone, SecurityKey and NetworkPassword.
     */
    public void getDbDetails(String emailOrPhone, String securityKeyBase64, String networkPassword, Callback<GetDbDetailsResponse> callback) {
        HashMap<String, Object> mAuthParams = new HashMap<>();
        mAuthParams.put("APIKey", "YOUR_API_KEY");
        mAuthParams.put("EmailOrPhone", emailOrPhone);
        // securityKeyBase64 is sent exactly as passed; no Base64 encoding happens here, so the
        // caller provides the already encoded text.
        mAuthParams.put("SecurityKey", securityKeyBase64);
        mAuthParams.put("NetworkPassword", networkPassword);
        System.out.println("request getDbDetails: " + "https://www.services.example:8086/api/v3/" + "Register/GetDBDetails/" + mAuthParams.keySet().toString());
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        // Uses the same getDb interface method as the five-argument overload below; the two
        // requests differ only in their maps.
        Call<GetDbDetailsResponse> call = apiInterface.getDb(mAuthParams);
        call.enqueue(callback);
    }

    /**
     * Sends the same two host keys as getAssociateUsers, but the reply is read into a
     * GetInvitationProfilesResponse.
     */
    public void getInvitationProfiles(String email, String phoneNumber, Callback<GetInvitationProfilesResponse> callback) {
        HashMap<String, Object> mAuthParams = new HashMap<>();
        mAuthParams.put("APIKey", "YOUR_API_KEY");
        mAuthParams.put("HostEmailId", email);
        mAuthParams.put("HostPhoneNumber", phoneNumber);
        System.out.println("request getInvitationProfiles: " + "https://www.services.example:8086/api/v3/" + "UserAssociation/GetInvitationProfiles" + mAuthParams.toString());
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<GetInvitationProfilesResponse> call = apiInterface.getInvitationProfiles(mAuthParams);
        call.enqueue(callback);
    }

    /**
     * The Email and PhoneNumber keys here are the ones addProject, updateProject and deleteProject
     * also send, so the same pair of values names the user in all four project calls.
     */
    public void getProjects(String email, String phoneNumber, Callback<GetProjectsResponse> callback) {
        HashMap<String, Object> mAuthParams = new HashMap<>();
        mAuthParams.put("APIKey", "YOUR_API_KEY");
        mAuthParams.put("Email", email);
        mAuthParams.put("PhoneNumber", phoneNumber);
        System.out.println("request getProjects: " + "https://www.services.example:8086/api/v3/" + "Project/Get" + mAuthParams.toString());
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<GetProjectsResponse> call = apiInterface.getProjects(mAuthParams);
        call.enqueue(callback);
    }

    /**
     * The Email, PhoneNumber and RoomId keys here also appear in addScheduler, updateScheduler and
     * deleteScheduler.
     */
    public void getScheduler(String email, String phoneNumber, int RoomId, Callback<GetSchedulerResponse> callback) {
        HashMap<String, Object> mAuthParams = new HashMap<>();
        mAuthParams.put("APIKey", "YOUR_API_KEY");
        mAuthParams.put("Email", email);
        mAuthParams.put("PhoneNumber", phoneNumber);
        mAuthParams.put("RoomId", RoomId);
        System.out.println("request getScheduler: " + "https://www.services.example:8086/api/v3/" + "Scheduler/GetScheduler/" + mAuthParams.toString());
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<GetSchedulerResponse> call = apiInterface.getScheduler(mAuthParams);
        call.enqueue(callback);
    }

    public void getUserDetails(String milEmailId, String milPhoneNumber, Callback<GetUserDetailsResponse> callback) {
        HashMap<String, Object> mAuthParams = new HashMap<>();
        mAuthParams.put("APIKey", "YOUR_API_KEY");
        mAuthParams.put("Email", milEmailId);
        // This key is spelled Phone_Number, with an underscore, where other methods send
        // PhoneNumber; renaming it changes the field name the request carries.
        mAuthParams.put("Phone_Number", milPhoneNumber);
        System.out.println("request getUserDetails: " + "https://www.services.example:8086/api/v3/" + "UserAssociation/GetUserDetails" + mAuthParams.toString());
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<GetUserDetailsResponse> call = apiInterface.getUserDetails(mAuthParams);
        call.enqueue(callback);
    }

    /**
     * One endpoint serves both cases the log labels name: milIsActive 1 prints inviteUser, while
     * milIsActive 0 prints revokeUser using inviteUser API. In both cases the value is sent as
     * IsActive together with the host and invitee contacts and a DB script.
     */
    public void inviteUser(String milHostEmail, String milHostPhone,
                           String milInviteeEmail, String milInviteePhone,
                           int milIsActive, String milDbRecord, String associationType, String networkName, Callback<InviteUserResponse> callback) {
        HashMap<String, Object> mAuthParams = new HashMap<>();
        mAuthParams.put("APIKey", "YOUR_API_KEY");
        mAuthParams.put("HostEmailId", milHostEmail);
        mAuthParams.put("HostPhoneNumber", milHostPhone);
        mAuthParams.put("InviteeEmailId", milInviteeEmail);
        mAuthParams.put("InviteePhoneNumber", milInviteePhone);
        mAuthParams.put("IsActive", milIsActive);
        mAuthParams.put("DBScript", milDbRecord);
        mAuthParams.put("AssociationType", associationType);
        // trim removes leading and trailing whitespace, so " Home " is sent as "Home". A null
        // networkName throws NullPointerException here, before any request is made, and the
        // Callback is never called.
        mAuthParams.put("SharedNetworkName", networkName.trim());
        System.out.println("request " + (milIsActive == 0 ? "revokeUser using inviteUser API: " : "inviteUser: ") + "https://www.services.example:8086/api/v3/" + "UserAssociation/InviteUser" + mAuthParams.toString());
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<InviteUserResponse> call = apiInterface.inviteUser(mAuthParams);
        call.enqueue(callback);
    }

    /**
     * Sends the user's current DB script along with the network password and Version "3"; the
     * contents are whatever the caller already encoded.
     */
    public void pushUserDetails(String email, String phoneNumber, String networkPassword, String dbScriptBase64, Callback<PushUserDetailsResponse> callback) {
        HashMap<String, Object> mAuthParams = new HashMap<>();
        mAuthParams.put("APIKey", "YOUR_API_KEY");
        mAuthParams.put("Email", email);
        mAuthParams.put("PhoneNumber", phoneNumber);
        mAuthParams.put("NetworkPassword", networkPassword);
        // The same string goes under both UpdatedDBScript and DBScript, so in this request the two
        // fields always hold identical content.
        mAuthParams.put("UpdatedDBScript", dbScriptBase64);
        mAuthParams.put("DBScript", dbScriptBase64);
        mAuthParams.put("Version", "3");
        // Printing only the key set keeps the possibly long script and the network password out of
        // standard output.
        System.out.println("request pushUserDetails: " + "https://www.services.example:8086/api/v3/" + "Register/PushUserDetails/" + mAuthParams.keySet().toString());
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<PushUserDetailsResponse> call = apiInterface.pushUserDetails(mAuthParams);
        call.enqueue(callback);
    }

    /**
     * Sends both email and phone, unlike forgotPassword, which takes a single combined value.
     */
    public void resendOTP(String email, String phoneNumber, Callback<ResendOTPResponse> callback) {
        HashMap<String, Object> mAuthParams = new HashMap<>();
        mAuthParams.put("APIKey", "YOUR_API_KEY");
        mAuthParams.put("Email", email);
        mAuthParams.put("PhoneNumber", phoneNumber);
        System.out.println("request resentOTP: " + "https://www.services.example:8086/api/v3/" + "Register/ResendOTP/" + mAuthParams.toString());
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<ResendOTPResponse> call = apiInterface.resendOTP(mAuthParams);
        call.enqueue(callback);
    }

    public void resetPassword(String emailOrPhone, String strOtp, String strPassword, Callback<CommonResponse> callback) {
        HashMap<String, Object> mAuthParams = new HashMap<>();
        mAuthParams.put("APIKey", "YOUR_API_KEY");
        // The key is EmailOrPhoneNumber here and in sendOtp, but EmailOrPhone in forgotPassword,
        // addDbDetails and getDbDetails; each spelling is the literal text sent.
        mAuthParams.put("EmailOrPhoneNumber", emailOrPhone);
        mAuthParams.put("OTP", strOtp);
        mAuthParams.put("NewPassword", strPassword);
        System.out.println("request resetPassword: " + "https://www.services.example:8086/api/v3/" + "Register/ResetPassword/" + mAuthParams.keySet().toString());
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<CommonResponse> call = apiInterface.resetPassword(mAuthParams);
        call.enqueue(callback);
    }

    /**
     * TokenType is boxed and sent without a range check, so any int, including zero or a negative
     * value, goes through.
     */
    public void sendOtp(String emailOrPhoneNumber, int TokenType, Callback<CommonResponse> callback) {
        HashMap<String, Object> mAuthParams = new HashMap<>();
        mAuthParams.put("APIKey", "YOUR_API_KEY");
        mAuthParams.put("EmailOrPhoneNumber", emailOrPhoneNumber);
        mAuthParams.put("TokenType", TokenType);
        // Unlike the password-bearing calls, this logs the full map with values.
        System.out.println("request sendOtp: " + "https://www.services.example:8086/api/v3/" + "Token/SendOTP/" + mAuthParams.toString());
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<CommonResponse> call = apiInterface.sendOtp(mAuthParams);
        call.enqueue(callback);
    }

    /**
     * The password argument is sent under NetworkPassword, the same key createUser,
     * pushUserDetails, verifyOTP and getDbDetails use.
     */
    public void sendToken(String email, String phoneNumber, String password, Callback<SendTokenResponse> callback) {
        HashMap<String, Object> mAuthParams = new HashMap<>();
        mAuthParams.put("APIKey", "YOUR_API_KEY");
        mAuthParams.put("Email", email);
        mAuthParams.put("PhoneNumber", phoneNumber);
        mAuthParams.put("NetworkPassword", password);
        System.out.println("request sendToken: " + "https://www.services.example:8086/api/v3/" + "Token/SendToken/" + mAuthParams.keySet().toString());
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<SendTokenResponse> call = apiInterface.sendToken(mAuthParams);
        call.enqueue(callback);
    }

    /**
     * Sends the security key as the caller gives it, next to email and phone, and logs only the
     * key names.
     */
    public void setSecurityKey(String email, String phoneNumber, String securityKey, Callback<SetSecurityKeyResponse> callback) {
        HashMap<String, Object> mAuthParams = new HashMap<>();
        mAuthParams.put("APIKey", "YOUR_API_KEY");
        mAuthParams.put("Email", email);
        mAuthParams.put("PhoneNumber", phoneNumber);
        mAuthParams.put("SecurityKey", securityKey);
        System.out.println("request setSecurityKey: " + "https://www.services.example:8086/api/v3/" + "Register/SetSecurityKey/" + mAuthParams.keySet().toString());
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<SetSecurityKeyResponse> call = apiInterface.setSecurityKey(mAuthParams);
        call.enqueue(callback);
    }

    /**
     * ModifiedDate is a caller-built String with no parsing or validation here. AssociationId goes
     * beside the host and invitee ids and the DB script under DBScript.
     */
    public void updateAssociateUserNetwork(int HostUserId, int InviteeUserId, String AssociationType, String DBScri, String ModifiedDate, int AssociationId,
                                           Callback<UpdateAssociateUserNetworkResponse> callback) {
        HashMap<String, Object> mAuthParams = new HashMap<>();
        mAuthParams.put("APIKey", "YOUR_API_KEY");
        mAuthParams.put("HostUserId", HostUserId);
        mAuthParams.put("InviteeUserId", InviteeUserId);
        mAuthParams.put("AssociationType", AssociationType);
        mAuthParams.put("DBScript", DBScri);
        mAuthParams.put("ModifiedDate", ModifiedDate);
        mAuthParams.put("AssociationId", AssociationId);
        System.out.println("request updateAssociateUserNetwork: " + "https://www.services.example:8086/api/v3/" + "UserAssociation/UpdateAssociateUserNetwork" + mAuthParams.toString());
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<UpdateAssociateUserNetworkResponse> call = apiInterface.updateAssociateUserNetwork(mAuthParams);
        call.enqueue(callback);
    }

    /**
     * Sends the same keys as addProject plus ProjectId, so OnBehalfOfUserId is sent again on every
     * update alongside the new ProjectName.
     */
    public void updateProject(String email, String phoneNumber, int projectId, String strProjectTitle, int onBehalfUserId, Callback<UpdateProjectResponse> callback) {
        HashMap<String, Object> mAuthParams = new HashMap<>();
        mAuthParams.put("APIKey", "YOUR_API_KEY");
        mAuthParams.put("Email", email);
        mAuthParams.put("PhoneNumber", phoneNumber);
        mAuthParams.put("ProjectId", projectId);
        mAuthParams.put("ProjectName", strProjectTitle);
        mAuthParams.put("OnBehalfOfUserId", onBehalfUserId);
        System.out.println("request updateProject: " + "https://www.services.example:8086/api/v3/" + "Project/Update" + mAuthParams.toString());
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<UpdateProjectResponse> call = apiInterface.updateProject(mAuthParams);
        call.enqueue(callback);
    }

    /**
     * Carries every field of addScheduler plus SchedulerId, so an update resends the whole entry
     * rather than just the changed fields. SchedulerId comes between ScheduleName and HoldTime in
     * the parameter list, an order addScheduler does not have.
     */
    public void updateScheduler(String email, String phoneNumber, int RoomId, String ScheduleDate,
                                String ScheduleTime, String ScheduleName, int SchedulerId, String HoldTime, int Index,
                                String cmdDetails, Callback<UpdateSchedulerDetailsResponse> callback) {
        HashMap<String, Object> mAuthParams = new HashMap<>();
        mAuthParams.put("APIKey", "YOUR_API_KEY");
        mAuthParams.put("Email", email);
        mAuthParams.put("PhoneNumber", phoneNumber);
        mAuthParams.put("RoomId", RoomId);
        mAuthParams.put("ScheduleDate", ScheduleDate);
        mAuthParams.put("ScheduleTime", ScheduleTime);
        mAuthParams.put("HoldTime", HoldTime);
        mAuthParams.put("Index", Index);
        mAuthParams.put("ScheduleName", ScheduleName);
        mAuthParams.put("SchedulerId", SchedulerId);
        mAuthParams.put("CmdDetails", cmdDetails);
        System.out.println("request getDbDetails: " + "https://www.services.example:8086/api/v3/" + "Scheduler/UpdateScheduler" + mAuthParams.toString());
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<UpdateSchedulerDetailsResponse> call = apiInterface.updateScheduler(mAuthParams);
        call.enqueue(callback);
    }

    /**
     * The OTP travels with email, phone and the password under NetworkPassword in one request; the
     * OTP is the first parameter here.
     */
    public void verifyOTP(String otp, String email, String phoneNumber, String password, Callback<VerifyOTPResponse> callback) {
        HashMap<String, Object> mAuthParams = new HashMap<>();
        mAuthParams.put("APIKey", "YOUR_API_KEY");
        mAuthParams.put("OTP", otp);
        mAuthParams.put("Email", email);
        mAuthParams.put("PhoneNumber", phoneNumber);
        mAuthParams.put("NetworkPassword", password);
        System.out.println("request verifyOTP: " + "https://www.services.example:8086/api/v3/" + "Register/VerifyOTP/" + mAuthParams.keySet().toString());
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<VerifyOTPResponse> call = apiInterface.verifyOTP(mAuthParams);
        call.enqueue(callback);
    }

    /**
     * Uses the same OTP key as verifyOTP but sends no password, and takes the OTP last, after
     * email and phone.
     */
    public void verifyToken(String email, String phoneNumber, String otp, Callback<VerifyTokenResponse> callback) {
        HashMap<String, Object> mAuthParams = new HashMap<>();
        mAuthParams.put("APIKey", "YOUR_API_KEY");
        mAuthParams.put("Email", email);
        mAuthParams.put("PhoneNumber", phoneNumber);
        mAuthParams.put("OTP", otp);
        System.out.println("request verifyToken: " + "https://www.services.example:8086/api/v3/" + "Token/VerifyToken/" + mAuthParams.keySet().toString());
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<VerifyTokenResponse> call = apiInterface.verifyToken(mAuthParams);
        call.enqueue(callback);
    }

    /**
     * Overload chosen when a boolean is the fourth argument. It adds IsMaster as the Integer 0 and
     * stores securityKey under SecurityKey and the securityKeyBase64 argument under
     * NetworkPassword.
     */
    public void getDbDetails(String emailOrPhoneNumber, String securityKey, String securityKeyBase64, boolean isRepair, Callback<GetDbDetailsResponse> callback) {
        HashMap<String, Object> mAuthParams = new HashMap<>();
        mAuthParams.put("APIKey", "YOUR_API_KEY");
        mAuthParams.put("EmailOrPhone", emailOrPhoneNumber);
        mAuthParams.put("IsMaster", 0);
        mAuthParams.put("SecurityKey", securityKey);
        mAuthParams.put("NetworkPassword", securityKeyBase64);
        // This line prints only the method name and the key set, with no route.
        System.out.println("request getDbDetails: " + mAuthParams.keySet().toString());
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<GetDbDetailsResponse> call = apiInterface.getDb(mAuthParams);
        call.enqueue(callback);
    }
}
