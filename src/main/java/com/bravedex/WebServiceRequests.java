/*
 * Builds parameter maps for a remote account, backup, scheduler, project and user-sharing service,
 * and sends each one as an asynchronous Retrofit request. Callers take the shared object from
 * getInstance and call one method per endpoint, passing a Callback typed to that endpoint's
 * response class. Each request method builds a fresh HashMap holding APIKey plus its own arguments
 * and prints a log line. It then obtains an ApiInterface implementation from the Retrofit object
 * returned by ApiClient.a(), gets a Call for the matching endpoint and enqueues it. The only state
 * kept between calls is the cached singleton, so requests do not share data and the code imposes
 * no call order.
 */
package com.bravedex;

import com.bravedex.entities.AddDbDetailsResponse;
import com.bravedex.entities.AddDetailsResponse;
import com.bravedex.entities.AddProjectResponse;
import com.bravedex.entities.AddSchedulerDetailsResponse;
import com.bravedex.entities.AppUpdateResponse;
import com.bravedex.entities.CommonResponse;
import com.bravedex.entities.DeleteProjectResponse;
import com.bravedex.entities.DeleteSchedulerDetailsResponse;
import com.bravedex.entities.ForgotPasswordResponse;
import com.bravedex.entities.GetAssociateUserNetworkResponse;
import com.bravedex.entities.GetAssociateUsersResponse;
import com.bravedex.entities.GetDbDetailsResponse;
import com.bravedex.entities.GetInvitationProfilesResponse;
import com.bravedex.entities.GetProjectsResponse;
import com.bravedex.entities.GetSchedulerResponse;
import com.bravedex.entities.GetUserDetailsResponse;
import com.bravedex.entities.InviteUserResponse;
import com.bravedex.entities.PushUserDetailsResponse;
import com.bravedex.entities.ResendOTPResponse;
import com.bravedex.entities.SendTokenResponse;
import com.bravedex.entities.SetSecurityKeyResponse;
import com.bravedex.entities.UpdateAssociateUserNetworkResponse;
import com.bravedex.entities.UpdateProjectResponse;
import com.bravedex.entities.UpdateSchedulerDetailsResponse;
import com.bravedex.entities.VerifyOTPResponse;
import com.bravedex.entities.VerifyTokenResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;

public class WebServiceRequests
{
	/**
	 * Put under the key APIKey in every request map this class builds, so changing this one
	 * constant changes what every endpoint receives.
	 */
	private static final String API_KEY = "YOUR_API_KEY";

	/**
	 * Stays null until the first getInstance call fills it; it holds no request data.
	 */
	private static WebServiceRequests mInstance;

	/**
	 * Returns the cached object, creating it only when mInstance is still null; later calls get
	 * the same instance back. Because requests keep all their data in local maps, one shared
	 * object can serve all callers without mixing their parameters.
	 */
	public static WebServiceRequests getInstance() {
		if (mInstance == null) {
			mInstance = new WebServiceRequests();
		}
		return mInstance;
	}

	/**
	 * Registers an account by sending Email, PhoneNumber, NetworkPassword and a Version entry in
	 * one map. The method returns as soon as the Call is queued, and the outcome reaches the
	 * caller only through the callback.
	 */
	public void createUser(String email, String phoneNumber, String confirmPassWord, String networkPassword, Callback<AddDetailsResponse> callback) {
		HashMap<String, Object> params = new HashMap<>();
		params.put("APIKey", API_KEY);
		params.put("Email", email);
		params.put("PhoneNumber", phoneNumber);
		params.put("NetworkPassword", networkPassword);

		// Stored as the String "3" rather than an Integer; addDbDetails and pushUserDetails put
		// the same string under the same key.
		params.put("Version", "3");

		// Parameters hold the network password and are kept out of the log
		System.out.println("request createUser: "
				+ "http://api.service.example:8087/api/v3/Register/AddDetails/");

		// A new ApiInterface implementation and a new Call are made on each invocation. Retrofit
		// lets a Call be enqueued only once, so sharing one Call across requests would throw on
		// the second enqueue.
		Call<AddDetailsResponse> call = ApiClient.a().create(ApiInterface.class).createUser(params);
		// enqueue hands the request to Retrofit and returns immediately. The callback's onResponse
		// or onFailure runs later, so nothing after this line can rely on the server's reply.
		call.enqueue(callback);
	}

	/**
	 * Requests a new one-time code for the Email and PhoneNumber pair, which are the same two
	 * identity keys createUser sends.
	 */
	public void resendOTP(String email, String phoneNumber, Callback<ResendOTPResponse> callback) {
		HashMap<String, Object> params = new HashMap<>();
		params.put("APIKey", API_KEY);
		params.put("Email", email);
		params.put("PhoneNumber", phoneNumber);

		// HashMap.toString prints entries in hash order, not in the order of the put calls, so the
		// logged parameters may appear shuffled.
		System.out.println("request resentOTP: "
				+ "http://api.service.example:8087/api/v3/Register/ResendOTP/" + params.toString());

		Call<ResendOTPResponse> call = ApiClient.a().create(ApiInterface.class).resendOTP(params);
		call.enqueue(callback);
	}

	/**
	 * Sends the entered code under OTP, together with the Email, PhoneNumber and NetworkPassword
	 * keys that createUser also uses.
	 */
	public void verifyOTP(String verificationCode, String email, String phoneNumber, String networkPassword,
						  Callback<VerifyOTPResponse> callback) {
		HashMap<String, Object> params = new HashMap<>();
		params.put("APIKey", API_KEY);
		params.put("OTP", verificationCode);
		params.put("Email", email);
		params.put("PhoneNumber", phoneNumber);
		params.put("NetworkPassword", networkPassword);

		System.out.println("request verifyOTP: "
				+ "http://api.service.example:8087/api/v3/Register/VerifyOTP/");
		Call<VerifyOTPResponse> call = ApiClient.a().create(ApiInterface.class).verifyOTP(params);
		call.enqueue(callback);
	}

	/**
	 * The account is identified by one EmailOrPhone value, so callers may pass either an address
	 * or a number in emailAddress.
	 */
	public void forgotPassword(String emailAddress, Callback<ForgotPasswordResponse> callback) {
		HashMap<String, Object> params = new HashMap<>();
		params.put("APIKey", API_KEY);
		params.put("EmailOrPhone", emailAddress);
		System.out.println("request forgotPassword: "
				+ "http://api.service.example:8087/api/v3/Register/GetDetails/" + params.toString());

		// call
		Call<ForgotPasswordResponse> call = ApiClient.a().create(ApiInterface.class).forgotPassword(params);
		call.enqueue(callback);
	}

	/**
	 * This four-argument overload puts only APIKey, EmailOrPhone and NetworkPassword into the map.
	 * It adds no IsMaster or SecurityKey entries. Java picks this form when no boolean is passed.
	 */
	public void getDbDetails(String emailOrPhone, String securityKey,String networkPassword, Callback<GetDbDetailsResponse> callback) {
		// Build Params
		HashMap<String, Object> params = new HashMap<>();
		params.put("APIKey", API_KEY);
		params.put("EmailOrPhone", emailOrPhone);
		params.put("NetworkPassword", networkPassword);

		System.out.println("request getDbDetails: "
				+ "http://api.service.example:8087/api/v3/Register/GetDBDetails/");
		Call<GetDbDetailsResponse> call = ApiClient.a().create(ApiInterface.class).getDb(params);
		call.enqueue(callback);
	}

	/**
	 * Uploads a backup script under DBScript for the account named by emailOrPhone. The log line
	 * appends the whole map, so the full script text is printed as well.
	 */
	public void addDbDetails(String emailOrPhone, String backUpScript, Callback<AddDbDetailsResponse> callback) 
	{
		// Build Params
		HashMap<String, Object> params = new HashMap<>();
		params.put("APIKey", API_KEY);
		params.put("EmailOrPhone", emailOrPhone);
		params.put("DBScript", backUpScript);

		params.put("Version", "3");

		System.out.println("request addDbDetails: "
				+ "http://api.service.example:8087/api/v3/Register/AddDBDetails/" + params.toString());
		Call<AddDbDetailsResponse> call = ApiClient.a().create(ApiInterface.class).saveDb(params);
		call.enqueue(callback);
	}

	/**
	 * Starts the token step with Email, PhoneNumber and NetworkPassword. verifyToken then sends
	 * the same Email and PhoneNumber keys plus the received code under OTP.
	 */
	public void sendToken(String email, String phoneNumber, String networkPassword,
						  Callback<SendTokenResponse> callback) {

		// Build Params
		HashMap<String, Object> params = new HashMap<>();
		params.put("APIKey", API_KEY);
		params.put("Email", email);
		params.put("PhoneNumber", phoneNumber);
		params.put("NetworkPassword", networkPassword);
		System.out.println("request sendToken: "
				+ "http://api.service.example:8087/api/v3/Token/SendToken/");
		Call<SendTokenResponse> call = ApiClient.a().create(ApiInterface.class).sendToken(params);
		call.enqueue(callback);
	}

	/**
	 * Takes the code the user entered and sends it under OTP, without the network password that
	 * sendToken included.
	 */
	public void verifyToken(String email, String phoneNumber, String verificationCode,
							Callback<VerifyTokenResponse> callback) {

		// Build Params
		HashMap<String, Object> params = new HashMap<>();
		params.put("APIKey", API_KEY);
		params.put("Email", email);
		params.put("PhoneNumber", phoneNumber);
		params.put("OTP", verificationCode);

		System.out.println("request verifyToken: "
				+ "http://api.service.example:8087/api/v3/Token/VerifyToken/");
		Call<VerifyTokenResponse> call = ApiClient.a().create(ApiInterface.class).verifyToken(params);
		call.enqueue(callback);
	}

	/**
	 * Sends the chosen SecurityKey along with Email and PhoneNumber. This is one of the two
	 * methods that put a SecurityKey entry into the map; the other is the five-argument
	 * getDbDetails.
	 */
	public void setSecurityKey(String email, String phoneNumber, String securityKey,
							   Callback<SetSecurityKeyResponse> callback) {

		// Build Params
		HashMap<String, Object> params = new HashMap<>();
		params.put("APIKey", API_KEY);
		params.put("Email", email);
		params.put("PhoneNumber", phoneNumber);
		params.put("SecurityKey", securityKey);
		System.out.println("request setSecurityKey: "
				+ "http://api.service.example:8087/api/v3/Register/SetSecurityKey/");
		Call<SetSecurityKeyResponse> call = ApiClient.a().create(ApiInterface.class).setSecurityKey(params);
		call.enqueue(callback);
	}

	/**
	 * This overload adds IsMaster and SecurityKey to the fields the four-argument form sends, and
	 * it goes to the same getDb endpoint method.
	 */
	public void getDbDetails(String emailOrPhone, String securityKey, String networkPassword,
							 boolean isMasterKey, Callback<GetDbDetailsResponse> callback) {

		// Build Params
		HashMap<String, Object> params = new HashMap<>();
		params.put("APIKey", API_KEY);
		params.put("EmailOrPhone", emailOrPhone);
		// The boolean is turned into Integer 1 or 0 rather than sent as true or false. For
		// example, passing isMasterKey = true stores IsMaster = 1, and false stores 0.
		params.put("IsMaster", isMasterKey ? 1 : 0);
		params.put("SecurityKey", securityKey);
		params.put("NetworkPassword", networkPassword);
		// Only the method name is printed here, with no endpoint text and no parameters.
		System.out.println("request getDbDetails");
		Call<GetDbDetailsResponse> call = ApiClient.a().create(ApiInterface.class).getDb(params);
		call.enqueue(callback);
	}

	/**
	 * Needs no user data: the map holds only APIKey and the fixed VersionValue "V3". That value is
	 * written differently from the "3" other methods send under Version.
	 */
	public void appUpdate(Callback<AppUpdateResponse> callback)
	{
		// Build Params
		HashMap<String, Object> params = new HashMap<>();
		params.put("APIKey", API_KEY);
		params.put("VersionValue", "V3");

		System.out.println("request appUpdate: "
				+ "http://api.service.example:8087/api/v3/ForceUpdate/AppForceUpdate/" + params.toString());
		Call<AppUpdateResponse> call = ApiClient.a().create(ApiInterface.class).appUpdate(params);
		call.enqueue(callback);
	}


	/**
	 * The placeId argument goes out under the key RoomId. Autoboxing stores the int as an Integer
	 * in the Object-valued map.
	 */
	public void getScheduler(String email, String phoneNumber, int placeId, Callback<GetSchedulerResponse> callback) {
		// Build Params
		HashMap<String, Object> params = new HashMap<>();
		params.put("APIKey", API_KEY);
		params.put("Email", email);
		params.put("PhoneNumber", phoneNumber);
		params.put("RoomId", placeId);

		System.out.println("request getScheduler: http://api.service.example:8087/api/v3/Scheduler/GetScheduler/"
				+ params.toString());
		Call<GetSchedulerResponse> call = ApiClient.a().create(ApiInterface.class).getScheduler(params);
		call.enqueue(callback);
	}

	/**
	 * Describes one schedule entry in nine map fields plus APIKey. Date, time and hold time are
	 * passed through exactly as the caller's strings with no parsing, and scheduleData is sent
	 * under CmdDetails.
	 */
	public void addScheduler(String email, String phoneNumber, int roomId, String scheduleDate, String scheduleTime, String scheduleName,
							  String holdTime, int index, String scheduleData,  Callback<AddSchedulerDetailsResponse> callback) {
		// Build Params
		HashMap<String, Object> params = new HashMap<>();
		params.put("APIKey", API_KEY);
		params.put("Email", email);
		params.put("PhoneNumber", phoneNumber);
		params.put("RoomId", roomId);
		params.put("ScheduleDate", scheduleDate);
		params.put("ScheduleTime", scheduleTime);
		params.put("HoldTime", holdTime);
		params.put("Index", index);
		params.put("ScheduleName", scheduleName);
		params.put("CmdDetails", scheduleData);

		System.out.println("request getDbDetails: "
				+ "http://api.service.example:8087/api/v3/Scheduler/AddSchedulerDetails" + params.toString());
		Call<AddSchedulerDetailsResponse> call = ApiClient.a().create(ApiInterface.class).addScheduler(params);
		call.enqueue(callback);
	}

	/**
	 * Identifies the entry to remove by RoomId and SchedulerId, sent alongside the account's Email
	 * and PhoneNumber.
	 */
	public void deleteScheduler(String email, String phoneNumber, int roomId, int schedulerId,
								Callback<DeleteSchedulerDetailsResponse> callback) {
		// Build Params
		HashMap<String, Object> params = new HashMap<>();
		params.put("APIKey", API_KEY);
		params.put("Email", email);
		params.put("PhoneNumber", phoneNumber);
		params.put("RoomId", roomId);
		params.put("SchedulerId", schedulerId);

		System.out.println("request getDbDetails: "
				+ "http://api.service.example:8087/api/v3/Scheduler/DeleteScheduler" + params.toString());
		Call<DeleteSchedulerDetailsResponse> call = ApiClient.a().create(ApiInterface.class).deleteScheduler(params);
		call.enqueue(callback);
	}

	/**
	 * Sends every key addScheduler sends, plus SchedulerId naming the existing entry. Edits should
	 * change both methods' keys together so the two requests stay aligned.
	 */
	public void updateScheduler(String email, String phoneNumber, int roomId,
								String scheduleDate, String scheduleTime, String scheduleName, int schedulerId, String holdTime, int index,
								String scheduleData, Callback<UpdateSchedulerDetailsResponse> callback) {
		// Build Params
		HashMap<String, Object> params = new HashMap<>();
		params.put("APIKey", API_KEY);
		params.put("Email", email);
		params.put("PhoneNumber", phoneNumber);
		params.put("RoomId", roomId);
		params.put("ScheduleDate", scheduleDate);
		params.put("ScheduleTime", scheduleTime);
		params.put("HoldTime", holdTime);
		params.put("Index", index);
		params.put("ScheduleName", scheduleName);
		params.put("SchedulerId", schedulerId);
		params.put("CmdDetails", scheduleData);

		System.out.println("request getDbDetails: "
				+ "http://api.service.example:8087/api/v3/Scheduler/UpdateScheduler" + params.toString());
		Call<UpdateSchedulerDetailsResponse> call = ApiClient.a().create(ApiInterface.class)
				.updateScheduler(params);
		call.enqueue(callback);
	}

	/**
	 * OnBehalfOfUserId is sent as given. The code applies no check, so zero or negative ids go out
	 * unchanged.
	 */
	public void addProject(String email, String phoneNumber, String projectName,
						   int onBehalfOfUserId,
						   Callback<AddProjectResponse> callback) {
		// Build Params
		HashMap<String, Object> params = new HashMap<>();
		params.put("APIKey", API_KEY);
		params.put("Email", email);
		params.put("PhoneNumber", phoneNumber);
		params.put("ProjectName", projectName);
		params.put("OnBehalfOfUserId", onBehalfOfUserId);


		System.out.println("request addProject: "
				+ "http://api.service.example:8087/api/v3/Project/Add" + params.toString());
		Call<AddProjectResponse> call = ApiClient.a().create(ApiInterface.class)
				.addProject(params);
		call.enqueue(callback);
	}


	/**
	 * Sends the same keys as addProject plus ProjectId, so the update targets one project by its
	 * numeric id.
	 */
	public void updateProject(String email, String phoneNumber, int projectId,
							  String projectName,
							  int onBehalfOfUserId, Callback<UpdateProjectResponse> callback) {
		// Build Params
		HashMap<String, Object> params = new HashMap<>();
		params.put("APIKey", API_KEY);
		params.put("Email", email);
		params.put("PhoneNumber", phoneNumber);
		params.put("ProjectId", projectId);
		params.put("ProjectName", projectName);
		params.put("OnBehalfOfUserId", onBehalfOfUserId);

		System.out.println("request updateProject: "
				+ "http://api.service.example:8087/api/v3/Project/Update" + params.toString());
		Call<UpdateProjectResponse> call = ApiClient.a().create(ApiInterface.class)
				.updateProject(params);
		call.enqueue(callback);
	}


	/**
	 * Needs only the account's Email and PhoneNumber and the ProjectId; no project name is sent.
	 */
	public void deleteProject(String email, String phoneNumber, int projectId,
							  Callback<DeleteProjectResponse> callback) {
		// Build Params
		HashMap<String, Object> params = new HashMap<>();
		params.put("APIKey", API_KEY);
		params.put("Email", email);
		params.put("PhoneNumber", phoneNumber);
		params.put("ProjectId", projectId);

		System.out.println("request deleteProject: "
				+ "http://api.service.example:8087/api/v3/Project/Delete" + params.toString());
		Call<DeleteProjectResponse> call = ApiClient.a().create(ApiInterface.class)
				.deleteProject(params);
		call.enqueue(callback);
	}


	/**
	 * Sends just the two identity keys; the projects come back in the GetProjectsResponse passed
	 * to the callback.
	 */
	public void getProjects(String email, String phoneNumber, Callback<GetProjectsResponse> callback) {
		// Build Params
		HashMap<String, Object> params = new HashMap<>();
		params.put("APIKey", API_KEY);
		params.put("Email", email);
		params.put("PhoneNumber", phoneNumber);

		System.out.println("request getProjects: "
				+ "http://api.service.example:8087/api/v3/Project/Get" + params.toString());
		Call<GetProjectsResponse> call = ApiClient.a().create(ApiInterface.class)
				.getProjects(params);
		call.enqueue(callback);
	}

	/**
	 * Looks up a user by email and phone through the UserAssociation endpoints instead of the
	 * Register ones.
	 */
	public void getUserDetails(String emailId, String phoneNumber, Callback<GetUserDetailsResponse> callback) {
		// Build Params
		HashMap<String, Object> params = new HashMap<>();
		params.put("APIKey", API_KEY);
		params.put("Email", emailId);
		// The phone number goes under Phone_Number here, not PhoneNumber as in the other methods,
		// so copying keys between methods changes what the server receives.
		params.put("Phone_Number", phoneNumber);

		System.out.println("request getUserDetails: "
				+ "http://api.service.example:8087/api/v3/UserAssociation/GetUserDetails" + params.toString());
		Call<GetUserDetailsResponse> call = ApiClient.a().create(ApiInterface.class).getUserDetails(params);
		call.enqueue(callback);
	}

	/**
	 * Serves both inviting and revoking. A value of 0 for isActive changes only the log label, and
	 * the same endpoint and keys are sent either way. profileId goes out as AssociationType, and
	 * userDetails goes out as DBScript.
	 */
	public void inviteUser(String hostEmailId, String hostPhoneNumber, String inviteeEmailId, String inviteePhoneNumber,
						   int isActive, String userDetails, String profileId, String permissionName, Callback<InviteUserResponse> callback) {
		// Build Params
		HashMap<String, Object> params = new HashMap<>();
		params.put("APIKey", API_KEY);
		params.put("HostEmailId", hostEmailId);
		params.put("HostPhoneNumber", hostPhoneNumber);
		params.put("InviteeEmailId", inviteeEmailId);
		params.put("InviteePhoneNumber", inviteePhoneNumber);
		params.put("IsActive", isActive);
		params.put("DBScript", userDetails);
		params.put("AssociationType", profileId);
		// trim removes surrounding whitespace, so "  Home " becomes "Home". A null permissionName
		// throws NullPointerException here, before anything is queued.
		params.put("SharedNetworkName", permissionName.trim());

		System.out.println("request " + (isActive == 0 ? "revokeUser using inviteUser API: " : "inviteUser: ")
				+ "http://api.service.example:8087/api/v3/"
				+ "UserAssociation/InviteUser" + params.toString());

		Call<InviteUserResponse> call = ApiClient.a().create(ApiInterface.class).inviteUser(params);
		call.enqueue(callback);
	}

	/**
	 * Lists the profiles available to the host, identified by HostEmailId and HostPhoneNumber
	 * rather than the Email and PhoneNumber keys.
	 */
	public void getInvitationProfiles(String hostEmailId, String hostPhoneNumber,
									  Callback<GetInvitationProfilesResponse> callback) {

		// Build Params
		HashMap<String, Object> params = new HashMap<>();
		params.put("APIKey", API_KEY);
		params.put("HostEmailId", hostEmailId);
		params.put("HostPhoneNumber", hostPhoneNumber);

		System.out.println("request getInvitationProfiles: "
				+ "http://api.service.example:8087/api/v3/UserAssociation/GetInvitationProfiles" + params.toString());
		Call<GetInvitationProfilesResponse> call = ApiClient.a().create(ApiInterface.class)
				.getInvitationProfiles(params);
		call.enqueue(callback);
	}

	/**
	 * Uses the same two host keys as getInvitationProfiles and differs only in the endpoint method
	 * called and the response type.
	 */
	public void getAssociateUsers(String hostEmailId, String hostPhoneNumber, Callback<GetAssociateUsersResponse> callback) {
		// Build Params
		HashMap<String, Object> params = new HashMap<>();
		params.put("APIKey", API_KEY);
		params.put("HostEmailId", hostEmailId);
		params.put("HostPhoneNumber", hostPhoneNumber);

		System.out.println("request getAssociateUsers: "
				+ "http://api.service.example:8087/api/v3/UserAssociation/GetAssociateUsers" + params.toString());

		Call<GetAssociateUsersResponse> call = ApiClient.a().create(ApiInterface.class)
				.getAssociateUsers(params);
		call.enqueue(callback);
	}

	/**
	 * Identifies both sides by numeric user ids rather than by email or phone, and uses
	 * associationType to select which association to read.
	 */
	public void getAssociateUserNetwork(int hostUserId, int inviteeUserId, String associationType,
										Callback<GetAssociateUserNetworkResponse> callback) {

		// Build Params
		HashMap<String, Object> params = new HashMap<>();
		params.put("APIKey", API_KEY);
		params.put("HostUserId", hostUserId);
		params.put("InviteeUserId", inviteeUserId);
		params.put("AssociationType", associationType);

		System.out.println("request getAssociateUserNetwork: "
				+ "http://api.service.example:8087/api/v3/UserAssociation/GetAssociateUserNetwork" + params.toString());
		Call<GetAssociateUserNetworkResponse> call = ApiClient.a().create(ApiInterface.class)
				.getAssociateUserNetwork(params);
		call.enqueue(callback);
	}

	/**
	 * Sends the edited DBScript for one association, selected by AssociationId together with both
	 * user ids. modifiedDate is passed through as a string without formatting or validation.
	 */
	public void updateAssociateUserNetwork(int hostUserId, int inviteeUserId, String associationType, String dBScript, String modifiedDate, 
										   int associationId, Callback<UpdateAssociateUserNetworkResponse> callback) {

		// Build Params
		HashMap<String, Object> params = new HashMap<>();
		params.put("APIKey", API_KEY);
		params.put("HostUserId", hostUserId);
		params.put("InviteeUserId", inviteeUserId);
		params.put("AssociationType", associationType);
		params.put("DBScript",dBScript);
		params.put("ModifiedDate",modifiedDate);
		params.put("AssociationId", associationId);

		System.out.println("request updateAssociateUserNetwork: "
				+ "http://api.service.example:8087/api/v3/UserAssociation/UpdateAssociateUserNetwork" + params.toString());
		Call<UpdateAssociateUserNetworkResponse> call = ApiClient.a().create(ApiInterface.class)
				.updateAssociateUserNetwork(params);
		call.enqueue(callback);
	}
	
	
	/**
	 * Pushes the account's backup together with its credentials. The same backUpScript string goes
	 * into the map twice, under UpdatedDBScript and DBScript, so the request body carries the
	 * script twice.
	 */
	public void pushUserDetails(String emailId, String phoneNumber, String networkPassword, String backUpScript, Callback<PushUserDetailsResponse> callback) {
		// Build Params
		HashMap<String, Object> params = new HashMap<>();
		params.put("APIKey", API_KEY);
		params.put("Email", emailId);
		params.put("PhoneNumber", phoneNumber);
		params.put("NetworkPassword", networkPassword);

		params.put("UpdatedDBScript", backUpScript);
		params.put("DBScript", backUpScript);
		params.put("Version", "3");

		System.out.println("request pushUserDetails: "
				+ "http://api.service.example:8087/api/v3/Register/PushUserDetails/");


		Call<PushUserDetailsResponse> call = ApiClient.a().create(ApiInterface.class).pushUserDetails(params);
		call.enqueue(callback);
	}

	/**
	 * Identifies the account by numeric UserId and sends both the current and new passwords, so
	 * the request includes both passwords.
	 */
	public void changePassword(int userId, String currentPassword, String newPassword,
							   Callback<CommonResponse> callback) {

		// Build Params
		HashMap<String, Object> params = new HashMap<>();
		params.put("APIKey", API_KEY);
		params.put("UserId", userId);
		params.put("CurrentPassword", currentPassword);
		params.put("NewPassword", newPassword);

		System.out.println("request changePassword: "
				+ "http://api.service.example:8087/api/v3/Register/ChangePassword/");
		Call<CommonResponse> call = ApiClient.a().create(ApiInterface.class).changePassword(params);
		call.enqueue(callback);
	}

	/**
	 * tokenType is sent exactly as the int given, with no range check. resetPassword later sends
	 * the received code under OTP for the same EmailOrPhoneNumber value.
	 */
	public void sendOtp(String emailOrPhoneNumber, int tokenType, Callback<CommonResponse> callback) {

		// Build Params
		HashMap<String, Object> params = new HashMap<>();
		params.put("APIKey", API_KEY);
		params.put("EmailOrPhoneNumber", emailOrPhoneNumber);
		params.put("TokenType", tokenType);

		System.out.println("request sendOtp: "
				+ "http://api.service.example:8087/api/v3/Token/SendOTP/" + params.toString());
		Call<CommonResponse> call = ApiClient.a().create(ApiInterface.class).sendOtp(params);
		call.enqueue(callback);
	}

	/**
	 * Completes the reset started by sendOtp by sending the same EmailOrPhoneNumber key, the code
	 * as OTP and the NewPassword. The log line omits the parameters.
	 */
	public void resetPassword(String emailOrPhoneNumber, String otp, String newPassword,
							  Callback<CommonResponse> callback) {

		// Build Params
		HashMap<String, Object> params = new HashMap<>();
		params.put("APIKey", API_KEY);
		params.put("EmailOrPhoneNumber", emailOrPhoneNumber);
		params.put("OTP", otp);
		params.put("NewPassword", newPassword);

		System.out.println("request resetPassword: "
				+ "http://api.service.example:8087/api/v3/Register/ResetPassword/");
		Call<CommonResponse> call = ApiClient.a().create(ApiInterface.class).resetPassword(params);
		call.enqueue(callback);
	}

}
