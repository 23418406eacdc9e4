/*
 * Checks a new password entered twice, then asks the server to send a one-time code to the user's
 * email or phone and moves on to the token screen. onCreate binds the layout and calls init, which
 * reads the contact from the launching intent and wires the toolbar and the keyboard Done action.
 * Both the reset button and the Done action run validateResetPassword, which stops at the first
 * failed rule and only otherwise calls requestSendOtp. After a successful reply an alert's OK
 * button starts VerifyTokenActivity, passing the action, the contact and the new password as
 * extras. The eye icons show or hide each password field, using the icon's view tag as the state.
 */
package bravedex.svarochiapp.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.base.BaseActivity;
import bravedex.svarochiapp.databinding.ActivityResetPasswordBinding;
import bravedex.svarochiapp.utils.CommonUtils;
import bravedex.svarochiapp.utils.DialogUtils;
import bravedex.svarochiapp.webservices.entities.CommonResponse;
import bravedex.svarochiapp.webservices.requests.WebServiceRequests;

import com.akkipedia.skeleton.utils.GeneralUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ResetPasswordActivity extends BaseActivity {

    private static final String TAG = "ResetPasswordActivity";
    private ActivityResetPasswordBinding mBinding;
    /**
     * Set only from the "EmailOrPhoneNumber" extra and stays null when that extra is absent, which
     * sends the success alert to its fixed fallback text.
     */
    private String emailOrPhoneNumber;

    private void init() {
        setBundleData();
        setListeners();
    }

    /**
     * Requests an OTP for the password reset
     */
    private void requestSendOtp() {
        if (!GeneralUtils.isInternetAvailable(this)) {
            showToast(getString(R.string.no_internet));
            return;
        }

        showProgressDialog();

        WebServiceRequests.getInstance().sendOtp(emailOrPhoneNumber, 2, new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                CommonUtils.hideSoftKeyboard(ResetPasswordActivity.this);
                hideProgressDialog();
                // A missing body or result object shows the generic error toast. The success path
                // needs both an HTTP success and a true result flag.
                if (response != null && response.body() != null && response.body().getDBDetailsResult() != null) {
                    if (response.isSuccessful() && response.body().getDBDetailsResult().isResult()) {
                        String alertMessage;
                        if (!TextUtils.isEmpty(emailOrPhoneNumber) && !emailOrPhoneNumber.matches("\\d+")) {
                            alertMessage = getString(R.string.otp_has_been_sent_to_this_email, emailOrPhoneNumber);
                        } else if (!TextUtils.isEmpty(emailOrPhoneNumber) && emailOrPhoneNumber.matches("\\d+")) {
                            alertMessage = getString(R.string.otp_has_been_sent_to_this_phone, emailOrPhoneNumber);
                        } else {
                            alertMessage = "An OTP has been sent";
                        }

                        DialogUtils.showDefaultAlertMessage(ResetPasswordActivity.this, "", alertMessage, getString(R.string.ok), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(ResetPasswordActivity.this, VerifyTokenActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("Action", "ResetPassword");
                                bundle.putString("EmailOrPhoneNumber", emailOrPhoneNumber);
                                // The password is read from the field again when OK is tapped and
                                // trimmed the same way as during validation.
                                bundle.putString("NewPassword", mBinding.etNewPassword.getText().toString().trim());
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                        });
                    } else {
                        // The server's own error text is shown when the reply has it, and the
                        // generic message is shown otherwise.
                        if (response.body().getDBDetailsResult().getErrorDetail() != null &&
                                response.body().getDBDetailsResult().getErrorDetail().getErrorDetails() != null) {
                            showToast(response.body().getDBDetailsResult().getErrorDetail().getErrorDetails());
                        } else {
                            showToast(getString(R.string.something_went_wrong));
                        }
                    }
                } else {
                    showToast(getString(R.string.something_went_wrong));
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable throwable) {
                hideProgressDialog();
                // A host-resolution failure is reported as no internet, and every other failure,
                // including one with a null message, gets the generic toast.
                if (throwable.getMessage() != null && throwable.getMessage().contains("Unable to resolve host")) {
                    showToast(getString(R.string.no_internet));
                } else {
                    showToast(getString(R.string.something_went_wrong));
                }

            }
        });
    }

    /**
     * Get data passed from another screen
     */
    private void setBundleData() {
        // Guards against an intent with no extras, so the contact stays null instead of throwing.
        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle.containsKey("EmailOrPhoneNumber")) {
                emailOrPhoneNumber = bundle.getString("EmailOrPhoneNumber");
            }
        }
    }

    /**
     * Set up the toolbar and view listeners
     */
    private void setListeners() {
        setSupportActionBar(mBinding.toolbar);

        mBinding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        mBinding.etConfirmPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the Done action starts validation. Returning false leaves the event
                // unconsumed, so the editor still runs its default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    validateResetPassword();
                }
                return false;
            }
        });

    }

    /**
     * Method to validate the new and confirm passwords
     */
    private void validateResetPassword() {
        String newPassword = mBinding.etNewPassword.getText().toString().trim();
        String confirmPassword = mBinding.etConfirmPassword.getText().toString().trim();

        // Rules are checked in order, and the first failure shows its toast and returns. For
        // example, "abc12" fails on length (5 < 6), "abcdef" fails the digit rule, and "abc123"
        // with a confirmation of "abc124" fails the final equality check.
        if (TextUtils.isEmpty(newPassword)) {
            showToast(getString(R.string.please_enter_new_password));
            return;
        }

        if (newPassword.length() < 6) {
            showToast(getString(R.string.password_must_have_atleast_six_characters));
            return;
        }

        // With matches, ".*\d+.*" accepts any string that has at least one digit somewhere.
        if (!newPassword.matches(".*\\d+.*")) {
            showToast(getString(R.string.password_must_have_atleast_one_number));
            return;
        }

        if (TextUtils.isEmpty(confirmPassword)) {
            showToast(getString(R.string.please_enter_confirm_password));
            return;
        }

        if (!newPassword.equals(confirmPassword)) {
            showToast(getString(R.string.password_and_confirm_password_should_not_mismatch));
            return;
        }

        // The keyboard is hidden before the request starts so that it does not cover the progress
        // dialog.
        CommonUtils.hideSoftKeyboard(this);
        requestSendOtp();
    }

    /**
     * On confirm password hint image click
     */
    public void actionConfirmPasswordHint(View v) {
        // A tag of "close" means the field is masked, and it is unmasked only when it holds
        // non-blank text. Any other tag, including a null one, masks the field again. Both
        // branches move the caret back to the end of the text.
        if (mBinding.ivConfirmPasswordHint.getTag() != null
                && "close".equalsIgnoreCase(mBinding.ivConfirmPasswordHint.getTag().toString())) {
            if (!TextUtils.isEmpty(mBinding.etConfirmPassword.getText().toString().trim())) {
                mBinding.etConfirmPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                mBinding.ivConfirmPasswordHint.setImageResource(R.drawable.icon_eye);
                mBinding.ivConfirmPasswordHint.setTag("open");
                mBinding.etConfirmPassword.setSelection(mBinding.etConfirmPassword.getText().length());
            }
        } else {
            mBinding.etConfirmPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            mBinding.ivConfirmPasswordHint.setImageResource(R.drawable.icon_closed_eye);
            mBinding.ivConfirmPasswordHint.setTag("close");
            mBinding.etConfirmPassword.setSelection(mBinding.etConfirmPassword.getText().length());
        }
    }

    /**
     * On new password hint image click
     */
    public void actionNewPasswordHint(View v) {
        // Same toggle as the confirm field, but driven by the new-password icon's tag. Each field
        // keeps its own state, so one can be shown while the other stays masked.
        if (mBinding.ivNewPasswordHint.getTag() != null
                && "close".equalsIgnoreCase(mBinding.ivNewPasswordHint.getTag().toString())) {
            if (!TextUtils.isEmpty(mBinding.etNewPassword.getText().toString().trim())) {
                mBinding.etNewPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                mBinding.ivNewPasswordHint.setImageResource(R.drawable.icon_eye);
                mBinding.ivNewPasswordHint.setTag("open");
                mBinding.etNewPassword.setSelection(mBinding.etNewPassword.getText().length());
            }
        } else {
            mBinding.etNewPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            mBinding.ivNewPasswordHint.setImageResource(R.drawable.icon_closed_eye);
            mBinding.ivNewPasswordHint.setTag("close");
            mBinding.etNewPassword.setSelection(mBinding.etNewPassword.getText().length());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding has to exist before init runs, because setListeners uses its toolbar and
        // fields. setContext gives the layout this activity as its context variable.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_reset_password);
        mBinding.setContext(this);

        init();
    }

    /**
     * On reset password button click
     */
    public void actionResetPassword(View v) {
        // Follows the same validation path as pressing Done on the confirm field, so both entry
        // points enforce the same rules.
        validateResetPassword();
    }
}
