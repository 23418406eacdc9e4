/*
 * Runs the OTP check that ends registration, along with resends of the code. setListeners wraps
 * the four OTP boxes in a DigitBoxes whose fill callback calls requestVerifyOTP. That request
 * sends the typed code with the email, phone and network password from Preferences. A valid reply
 * clears the OTP-waiting flag and restarts the task at ProjectsActivity; every other outcome shows
 * a message and empties the boxes for a new try. actionResendOTP counts requests in resendCount
 * and refuses after three. onBackPressed sends a user who arrived from SplashActivity to
 * registration instead of simply closing.
 */
package bravedex.svarochiapp.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.base.BaseActivity;
import bravedex.svarochiapp.databinding.ActivityOtpBinding;
import bravedex.svarochiapp.ibahn_logic.Preferences;
import bravedex.svarochiapp.utils.CommonUtils;
import bravedex.svarochiapp.utils.Log;
import bravedex.svarochiapp.webservices.entities.ResendOTPResponse;
import bravedex.svarochiapp.webservices.entities.VerifyOTPResponse;
import bravedex.svarochiapp.webservices.requests.WebServiceRequests;

import com.akkipedia.skeleton.utils.GeneralUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Ends a registration: the OTP that the server sent to the registered email / phone is typed in
 * four boxes and checked as soon as the last one is filled. The account details are the ones
 * RegistrationActivity stored before starting this screen.
 */
public class OTPActivity extends BaseActivity {

    private static final String TAG = "OTPActivity";
    private ActivityOtpBinding mBinding;
    /**
     * Created in setListeners. requestVerifyOTP reads the code from it, and every failed check
     * clears it, which also puts focus back in the first box.
     */
    private DigitBoxes mOtpBoxes;

    /**
     * Counts resend requests sent from this screen instance, whether or not they succeed. It is a
     * plain field, so it starts at 0 whenever the activity is created.
     */
    private int resendCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e(TAG, "OTPActivity onCreate");
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_otp);
        mBinding.setContext(this);
        init();
    }

    private void init() {
        setListeners();
    }

    private void setListeners() {
        setSupportActionBar(mBinding.toolbar);
        mBinding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mOtpBoxes = new DigitBoxes(new Runnable() {
            @Override
            public void run() {
                requestVerifyOTP();
            }
        }, mBinding.etOtp1, mBinding.etOtp2, mBinding.etOtp3, mBinding.etOtp4);
        // Focus starts on the first box, so typing fills the code from the left.
        mBinding.etOtp1.requestFocus();
    }

    /**
     * On success the OTP wait is over and the registered user goes on to the projects, as
     * SplashActivity does for a saved password.
     */
    private void requestVerifyOTP() {
        // While offline the check is skipped and the boxes keep their digits. Retyping a digit
        // fills them again and runs the check once more.
        if (!GeneralUtils.isInternetAvailable(this)) {
            showToast(getString(R.string.no_internet));
            return;
        }
        CommonUtils.hideSoftKeyboard(this);
        showProgressDialog(getString(R.string.validating_otp), getString(R.string.please_wait_));
        Preferences preferences = Preferences.getInstance(this);
        WebServiceRequests.getInstance().verifyOTP(mOtpBoxes.getCode(), preferences.getEmail(), preferences.getPhone(),
                preferences.getNetworkPassword(), new Callback<VerifyOTPResponse>() {
                    @Override
                    public void onResponse(Call<VerifyOTPResponse> call, Response<VerifyOTPResponse> response) {
                        hideProgressDialog();
                        // A reply that lacks a body or its GetDBDetailsResult counts as an error,
                        // and the boxes are cleared.
                        if (response != null && response.body() != null && response.body().getGetDBDetailsResult() != null) {
                            if (response.body().getGetDBDetailsResult().isResult()) {
                                Preferences.getInstance(OTPActivity.this).setOTPWaiting(false);
                                Intent projectsIntent = new Intent(OTPActivity.this, ProjectsActivity.class);
                                // Clearing the task removes the registration and OTP screens, so
                                // Back from the projects cannot return to them.
                                projectsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(projectsIntent);
                                finish();
                            } else if (response.body().getGetDBDetailsResult().getErrorDetail() != null && response.body().getGetDBDetailsResult().getErrorDetail().getErrorDetails() != null) {
                                showToast(response.body().getGetDBDetailsResult().getErrorDetail().getErrorDetails());
                                mOtpBoxes.clear();
                            } else {
                                showToast(getString(R.string.invalid_otp));
                                mOtpBoxes.clear();
                            }
                        } else {
                            showToast(getString(R.string.something_went_wrong));
                            mOtpBoxes.clear();
                        }
                    }

                    @Override
                    public void onFailure(Call<VerifyOTPResponse> call, Throwable t) {
                        hideProgressDialog();
                        mOtpBoxes.clear();
                        if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                            showToast(getString(R.string.no_internet));
                        } else {
                            showToast(getString(R.string.something_went_wrong));
                        }
                    }
                });
    }

    /**
     * At most three resends per screen, as on VerifyTokenActivity.
     */
    public void actionResendOTP(View view) {
        // Example: after three presses resendCount is 3, so every later press only shows the limit
        // message and sends no request.
        if (resendCount >= 3) {
            showToast(getString(R.string.you_have_reached_to_the_resend_otp_limit));
            return;
        }
        if (!GeneralUtils.isInternetAvailable(this)) {
            showToast(getString(R.string.no_internet));
            return;
        }
        // The old code's digits are cleared at once, before the new OTP is requested.
        mOtpBoxes.clear();
        showProgressDialog(getString(R.string.resending_otp), getString(R.string.please_wait_));
        // Counted when the request is sent rather than when it succeeds, so failed resends also
        // use up the limit.
        resendCount++;
        final String email = Preferences.getInstance(this).getEmail();
        final String phone = Preferences.getInstance(this).getPhone();
        WebServiceRequests.getInstance().resendOTP(email, phone, new Callback<ResendOTPResponse>() {
            @Override
            public void onResponse(Call<ResendOTPResponse> call, Response<ResendOTPResponse> response) {
                hideProgressDialog();
                // The resend row is dimmed when the reply to the third request arrives. Any later
                // press is refused by the check at the top.
                if (resendCount == 3) {
                    mBinding.llResendOtp.setAlpha(0.5f);
                }
                if (response != null && response.body() != null && response.body().getGetDBDetailsResult() != null) {
                    if (response.body().getGetDBDetailsResult().isResult()) {
                        // The message names whichever of email and phone is set, or both. When
                        // neither is set, no toast is shown.
                        if (!TextUtils.isEmpty(email) && TextUtils.isEmpty(phone)) {
                            showToast(getString(R.string.otp_has_been_sent_to_this_email, email));
                        } else if (TextUtils.isEmpty(email) && !TextUtils.isEmpty(phone)) {
                            showToast(getString(R.string.otp_has_been_sent_to_this_phone, phone));
                        } else if (!TextUtils.isEmpty(email) && !TextUtils.isEmpty(phone)) {
                            showToast(getString(R.string.otp_has_been_sent_to_this_email_phone, email, phone));
                        }
                    } else if (response.body().getGetDBDetailsResult().getErrorDetail() != null && response.body().getGetDBDetailsResult().getErrorDetail().getErrorDetails() != null) {
                        showToast(response.body().getGetDBDetailsResult().getErrorDetail().getErrorDetails());
                    } else {
                        showToast(getString(R.string.something_went_wrong));
                    }
                } else {
                    showToast(getString(R.string.something_went_wrong));
                }
            }

            @Override
            public void onFailure(Call<ResendOTPResponse> call, Throwable t) {
                hideProgressDialog();
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                    showToast(getString(R.string.no_internet));
                } else {
                    showToast(getString(R.string.something_went_wrong));
                }
            }
        });
    }

    /**
     * Opened at launch while an OTP is pending (no registration screen below it), Back goes to a
     * new registration screen, which then leads back to MainActivity.
     */
    @Override
    public void onBackPressed() {
        // equalsIgnoreCase on a missing "navigate_from" extra returns false, so without that extra
        // Back behaves normally.
        if (getIntent() != null && SplashActivity.class.getSimpleName().equalsIgnoreCase(getIntent().getStringExtra("navigate_from"))) {
            Intent registrationIntent = new Intent(this, RegistrationActivity.class);
            // Tags the new registration screen with this class's simple name as its origin.
            registrationIntent.putExtra("navigate_from", OTPActivity.class.getSimpleName());
            startActivity(registrationIntent);
            finish();
        } else {
            super.onBackPressed();
        }
    }
}
