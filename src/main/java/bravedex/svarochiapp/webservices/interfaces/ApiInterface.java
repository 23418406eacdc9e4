/*
 * Declares the client's HTTP endpoints as a Retrofit service interface, so Retrofit generates the
 * implementation at runtime. Each method takes a HashMap of request fields, sends it as the
 * request body, and returns a Call typed to that endpoint's response entity. Every path is
 * relative, so it resolves against the base URL of whichever Retrofit instance creates this
 * service. A returned Call sends nothing until execute() or enqueue() is called.
 */
package bravedex.svarochiapp.webservices.interfaces;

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

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.PUT;

/**
 * A Call can be executed only once; to repeat a request, call clone() on it or call the method
 * again. The map's keys become body fields, so they must match the server's field names.
 * Retrofit's configured converter does the serializing.
 */
public interface ApiInterface {

    /**
     * The route, not the method name, decides which server action runs: forgotPassword posts to
     * Register/GetDetails.
     */
    @POST("Register/GetDetails/")
    Call<ForgotPasswordResponse> forgotPassword(@Body HashMap<String, Object> params);

    @POST("Register/ResendOTP/")
    Call<ResendOTPResponse> resendOTP(@Body HashMap<String, Object> params);

    @POST("Register/VerifyOTP/")
    Call<VerifyOTPResponse> verifyOTP(@Body HashMap<String, Object> params);

    @POST("Register/SetSecurityKey/")
    Call<SetSecurityKeyResponse> setSecurityKey(@Body HashMap<String, Object> params);

    /**
     * Returns the shared CommonResponse type rather than a dedicated entity, as do sendOtp and
     * changePassword.
     */
    @POST("Register/ResetPassword/")
    Call<CommonResponse> resetPassword(@Body HashMap<String, Object> params);

    @POST("Register/PushUserDetails/")
    Call<PushUserDetailsResponse> pushUserDetails(@Body HashMap<String, Object> params);


    @POST("Register/AddDetails/")
    Call<AddDetailsResponse> createUser(@Body HashMap<String, Object> params);

    /**
     * Token routes sit under a separate Token/ prefix, while account and OTP routes sit under
     * Register/.
     */
    @POST("Token/SendToken/")
    Call<SendTokenResponse> sendToken(@Body HashMap<String, Object> params);

    @POST("Register/GetDBDetails/")
    Call<GetDbDetailsResponse> getDb(@Body HashMap<String, Object> params);

    @POST("Register/AddDBDetails/")
    Call<AddDbDetailsResponse> saveDb(@Body HashMap<String, Object> params);

    @POST("Token/VerifyToken/")
    Call<VerifyTokenResponse> verifyToken(@Body HashMap<String, Object> params);

    /**
     * Same CommonResponse shape as resetPassword; callers read the result through that shared
     * type.
     */
    @POST("Token/SendOTP/")
    Call<CommonResponse> sendOtp(@Body HashMap<String, Object> params);


    @POST("Scheduler/GetScheduler/")
    Call<GetSchedulerResponse> getScheduler(@Body HashMap<String, Object> params);


    /**
     * Scheduler write routes have no trailing slash, unlike GetScheduler, and Retrofit sends each
     * path exactly as written.
     */
    @POST("Scheduler/AddSchedulerDetails")
    Call<AddSchedulerDetailsResponse> addScheduler(@Body HashMap<String, Object> params);

    @POST("Scheduler/UpdateScheduler")
    Call<UpdateSchedulerDetailsResponse> updateScheduler(@Body HashMap<String, Object> params);

    @POST("Scheduler/DeleteScheduler")
    Call<DeleteSchedulerDetailsResponse> deleteScheduler(@Body HashMap<String, Object> params);

    @POST("Register/ChangePassword/")
    Call<CommonResponse> changePassword(@Body HashMap<String, Object> params);

    /**
     * The only PUT here; every other endpoint, including getProjects, uses POST with a body.
     */
    @PUT("Project/Update")
    Call<UpdateProjectResponse> updateProject(@Body HashMap<String, Object> params);

    @POST("Project/Get")
    Call<GetProjectsResponse> getProjects(@Body HashMap<String, Object> params);

    /**
     * Takes a body map like the rest, so even this check sends a POST rather than a GET.
     */
    @POST("ForceUpdate/AppForceUpdate/")
    Call<AppUpdateResponse> appUpdate(@Body HashMap<String, Object> params);

    @POST("UserAssociation/GetUserDetails")
    Call<GetUserDetailsResponse> getUserDetails(@Body HashMap<String, Object> params);

    @POST("Project/Add")
    Call<AddProjectResponse> addProject(@Body HashMap<String, Object> params);

    @POST("Project/Delete")
    Call<DeleteProjectResponse> deleteProject(@Body HashMap<String, Object> params);

    /**
     * The UserAssociation routes follow this order: invite a user, list invitation profiles, then
     * read or update the associated users' network.
     */
    @POST("UserAssociation/InviteUser")
    Call<InviteUserResponse> inviteUser(@Body HashMap<String, Object> params);

    @POST("UserAssociation/GetInvitationProfiles")
    Call<GetInvitationProfilesResponse> getInvitationProfiles(@Body HashMap<String, Object> params);

    @POST("UserAssociation/UpdateAssociateUserNetwork")
    Call<UpdateAssociateUserNetworkResponse> updateAssociateUserNetwork(@Body HashMap<String, Object> params);

    @POST("UserAssociation/GetAssociateUserNetwork")
    Call<GetAssociateUserNetworkResponse> getAssociateUserNetwork(@Body HashMap<String, Object> params);

    @POST("UserAssociation/GetAssociateUsers")
    Call<GetAssociateUsersResponse> getAssociateUsers(@Body HashMap<String, Object> params);
}
