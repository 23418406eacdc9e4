/*
 * Declares the backend's HTTP endpoints as a Retrofit service interface; Retrofit generates the
 * implementation, and each method returns a Call that sends nothing until execute() or enqueue()
 * is called on it. Every request body is an untyped HashMap converted by whatever converter the
 * Retrofit instance was built with, so field names and value types are checked only by the server.
 * Paths have no leading slash, so each resolves relative to the base URL's path rather than
 * replacing it.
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
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.PUT;

public interface ApiInterface {

    /**
     * Registration, token and OTP calls are split across the Register/ and Token/ prefixes, and
     * some paths end in a slash while others don't; the slash carries into the resolved URL, so
     * copy each path exactly when adding or changing one.
     */
    @POST("Register/AddDetails/")
    Call<AddDetailsResponse> createUser(@Body HashMap<String, Object> body);

    @POST("Token/SendToken/")
    Call<SendTokenResponse> sendToken(@Body HashMap<String, Object> body);

    @POST("Token/VerifyToken/")
    Call<VerifyTokenResponse> verifyToken(@Body HashMap<String, Object> body);

    @POST("Register/PushUserDetails/")
    Call<PushUserDetailsResponse> pushUserDetails(@Body HashMap<String, Object> body);

    /**
     * The path is Register/GetDetails/, and the reply is parsed as ForgotPasswordResponse.
     */
    @POST("Register/GetDetails/")
    Call<ForgotPasswordResponse> forgotPassword(@Body HashMap<String, Object> body);

    /**
     * changePassword, resetPassword and sendOtp all parse into the shared CommonResponse rather
     * than a type of their own.
     */
    @POST("Register/ChangePassword/")
    Call<CommonResponse> changePassword(@Body HashMap<String, Object> body);

    @POST("UserAssociation/InviteUser")
    Call<InviteUserResponse> inviteUser(@Body HashMap<String, Object> body);

    @POST("Register/AddDBDetails/")
    Call<AddDbDetailsResponse> saveDb(@Body HashMap<String, Object> body);

    @POST("Register/GetDBDetails/")
    Call<GetDbDetailsResponse> getDb(@Body HashMap<String, Object> body);

    @POST("Project/Add")
    Call<AddProjectResponse> addProject(@Body HashMap<String, Object> body);

    /**
     * The one PUT in this interface; every other call, including reads and deletes such as
     * getProjects and deleteProject, goes out as POST with its parameters in the body rather than
     * the query string.
     */
    @PUT("Project/Update")
    Call<UpdateProjectResponse> updateProject(@Body HashMap<String, Object> body);

    @POST("Project/Get")
    Call<GetProjectsResponse> getProjects(@Body HashMap<String, Object> body);

    @POST("Project/Delete")
    Call<DeleteProjectResponse> deleteProject(@Body HashMap<String, Object> body);

    @POST("UserAssociation/GetAssociateUserNetwork")
    Call<GetAssociateUserNetworkResponse> getAssociateUserNetwork(@Body HashMap<String, Object> body);

    @POST("UserAssociation/UpdateAssociateUserNetwork")
    Call<UpdateAssociateUserNetworkResponse> updateAssociateUserNetwork(@Body HashMap<String, Object> body);

    @POST("Register/SetSecurityKey/")
    Call<SetSecurityKeyResponse> setSecurityKey(@Body HashMap<String, Object> body);

    @POST("UserAssociation/GetAssociateUsers")
    Call<GetAssociateUsersResponse> getAssociateUsers(@Body HashMap<String, Object> body);

    @POST("UserAssociation/GetInvitationProfiles")
    Call<GetInvitationProfilesResponse> getInvitationProfiles(@Body HashMap<String, Object> body);

    @POST("Register/ResetPassword/")
    Call<CommonResponse> resetPassword(@Body HashMap<String, Object> body);

    /**
     * sendOtp sits under Token/ while verifyOTP and resendOTP sit under Register/.
     */
    @POST("Token/SendOTP/")
    Call<CommonResponse> sendOtp(@Body HashMap<String, Object> body);

    @POST("Register/VerifyOTP/")
    Call<VerifyOTPResponse> verifyOTP(@Body HashMap<String, Object> body);

    @POST("Register/ResendOTP/")
    Call<ResendOTPResponse> resendOTP(@Body HashMap<String, Object> body);

    @POST("Scheduler/AddSchedulerDetails")
    Call<AddSchedulerDetailsResponse> addScheduler(@Body HashMap<String, Object> body);

    /**
     * Of the Scheduler paths, only GetScheduler ends with a slash.
     */
    @POST("Scheduler/GetScheduler/")
    Call<GetSchedulerResponse> getScheduler(@Body HashMap<String, Object> body);

    @POST("Scheduler/UpdateScheduler")
    Call<UpdateSchedulerDetailsResponse> updateScheduler(@Body HashMap<String, Object> body);

    @POST("Scheduler/DeleteScheduler")
    Call<DeleteSchedulerDetailsResponse> deleteScheduler(@Body HashMap<String, Object> body);

    @POST("ForceUpdate/AppForceUpdate/")
    Call<AppUpdateResponse> appUpdate(@Body HashMap<String, Object> body);

    /**
     * A Call returned by any method here can run once; to retry a request, clone() it instead of
     * calling execute() or enqueue() on it again.
     */
    @POST("UserAssociation/GetUserDetails")
    Call<GetUserDetailsResponse> getUserDetails(@Body HashMap<String, Object> body);

}
