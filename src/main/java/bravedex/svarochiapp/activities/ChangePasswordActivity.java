/*
 * Lets a signed-in user change their password. Three fields are checked locally, then the old and
 * new values are sent to the web service under the stored user id. Validation runs from the Done
 * key on the confirm field or from actionChangePassword, and only a fully valid form reaches
 * requestChangePassword. On a positive result the new password is saved in Preferences as the
 * network password and the screen closes; every other outcome shows a toast and leaves the form in
 * place. Three eye-icon handlers toggle masking per field, using each icon's tag as its state.
 */
package bravedex.svarochiapp.activities;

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
import bravedex.svarochiapp.base.BaseCsrActivity;
import bravedex.svarochiapp.databinding.ActivityChangePasswordBinding;
import bravedex.svarochiapp.ibahn_logic.Preferences;
import bravedex.svarochiapp.utils.CommonUtils;
import bravedex.svarochiapp.webservices.entities.CommonResponse;
import bravedex.svarochiapp.webservices.requests.WebServiceRequests;

import com.akkipedia.skeleton.utils.GeneralUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePasswordActivity extends BaseCsrActivity
{

    private static final String TAG = ChangePasswordActivity.class.getSimpleName();

    /**
     * Holds every view this screen touches; assigned in onCreate before any listener is attached.
     */
    private ActivityChangePasswordBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_change_password);
        mBinding.setContext(this);

        init();
    }

    private void init()
    {
        setListeners();
    }

    private void setListeners()
    {
        // The toolbar becomes the action bar, and its navigation icon behaves like the system back
        // button.
        setSupportActionBar(mBinding.toolbar);
        mBinding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Pressing Done on the last field submits the form the same way as the button handler.
        mBinding.etConfirmPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE)
                    validateChangePassword();
                // Returning false leaves the action unconsumed, so the keyboard's default Done
                // handling still runs after validation.
                return false;
            }
        });
    }

    /**
     * Checks run in a fixed order and stop at the first failure, each with its own toast. Example:
     * new 'abc12' fails the six-character rule; new 'abcdefg' passes length but fails the digit
     * rule, since the regex needs at least one digit anywhere; new 'abc123' with confirm 'abc124'
     * fails only the mismatch check. Values are trimmed, so surrounding spaces never count toward
     * length or equality.
     */
    private void validateChangePassword()
    {
        String oldPassword = mBinding.etOldPassword.getText().toString().trim();
        String newPassword = mBinding.etNewPassword.getText().toString().trim();
        String confirmPassword = mBinding.etConfirmPassword.getText().toString().trim();

        if(TextUtils.isEmpty(oldPassword))
            showToast(getString(R.string.please_enter_old_password));
        else if(TextUtils.isEmpty(newPassword))
            showToast(getString(R.string.please_enter_new_password));
        else if(newPassword.length() < 6)
            showToast(getString(R.string.password_must_have_atleast_six_characters));
        else if(!newPassword.matches(".*\\d+.*"))
            showToast(getString(R.string.password_must_have_atleast_one_number));
        else if(TextUtils.isEmpty(confirmPassword))
            showToast(getString(R.string.please_enter_confirm_password));
        else if (!newPassword.equals(confirmPassword))
            showToast(getString(R.string.new_password_and_confirm_password_should_not_mismatch));
        else
        {
            CommonUtils.hideSoftKeyboard(this);

            requestChangePassword();
        }
    }

    /**
     * Reads the fields again rather than taking them as arguments; the trimming matches
     * validateChangePassword, so the values sent are the validated ones. Without connectivity it
     * returns before the progress dialog is shown, so there is nothing to hide.
     */
    private void requestChangePassword()
    {
        if (!GeneralUtils.isInternetAvailable(this))
        {
            showToast(getString(R.string.no_internet));
            return;
        }

        showProgressDialog("Changing password", getString(R.string.please_wait_));

        String oldPassword = mBinding.etOldPassword.getText().toString().trim();
        // Final because the callback captures it and stores it after a successful change.
        final String newPassword = mBinding.etNewPassword.getText().toString().trim();

        // The user id comes from the stored 'user_id' preference; the outcome arrives through the
        // Retrofit callback, not as a return value.
        WebServiceRequests.getInstance().changePassword(Preferences.getInstance(ChangePasswordActivity.this).getInt("user_id"),
                oldPassword, newPassword, new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response)
            {
                // The dialog is hidden first in both callbacks, so no outcome leaves it showing.
                hideProgressDialog();

                // A missing response, body or result object falls through to the generic error
                // toast.
                if (response != null && response.body() != null && response.body().getDBDetailsResult() != null)
                {
                    if (response.body().getDBDetailsResult().isResult())
                    {
                        // Only a true result updates the saved network password, keeping the
                        // stored value in step with the server.
                        Preferences.getInstance(ChangePasswordActivity.this).setNetworkPassword(newPassword);
                        showToast("Password changed successfully");
                        finish();
                    }
                    else if (response.body().getDBDetailsResult().getErrorDetail() != null &&
                             response.body().getDBDetailsResult().getErrorDetail().getErrorDetails() != null) {

                        // This exact server message, compared without case, is replaced by a hint
                        // about the old password; any other server message is shown as received.
                        if (response.body().getDBDetailsResult().getErrorDetail().getErrorDetails().equalsIgnoreCase("Invalid UserId or Password")) {
                            showToast("Please enter correct old password.");
                        }
                        else
                            showToast(response.body().getDBDetailsResult().getErrorDetail().getErrorDetails());
                    }
                    else
                        showToast(getString(R.string.something_went_wrong));
                }
                else
                    showToast(getString(R.string.something_went_wrong));
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                hideProgressDialog();
                // A host-resolution failure is reported as no internet; any other failure, or one
                // with no message, gets the generic error.
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host"))
                    showToast(getString(R.string.no_internet));
                else
                    showToast(getString(R.string.something_went_wrong));
            }
        });
    }

    public void actionChangePassword(View v)
    {
        validateChangePassword();
    }

    /**
     * The icon tag holds the state: 'close' means masked. Tapping while masked reveals the text
     * only if the field has non-blank content, so an empty field stays masked and the icon is
     * unchanged. Any other tag, including none, masks the field and sets 'close'. Moving the
     * selection to the end keeps the cursor after the last character once the display changes.
     */
    public void actionOldPasswordHint(View v)
    {
        if(mBinding.ivOldPasswordHint.getTag() != null
                && "close".equalsIgnoreCase(mBinding.ivOldPasswordHint.getTag().toString()))
        {
            if(!TextUtils.isEmpty(mBinding.etOldPassword.getText().toString().trim()))
            {
                mBinding.etOldPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                mBinding.ivOldPasswordHint.setImageResource(R.drawable.icon_eye);
                mBinding.ivOldPasswordHint.setTag("open");
                mBinding.etOldPassword.setSelection(mBinding.etOldPassword.getText().length());
            }
        }
        else
        {
            mBinding.etOldPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());

            mBinding.ivOldPasswordHint.setImageResource(R.drawable.icon_closed_eye);
            mBinding.ivOldPasswordHint.setTag("close");
            mBinding.etOldPassword.setSelection(mBinding.etOldPassword.getText().length());
        }
    }

    /**
     * Same toggle as actionOldPasswordHint, applied to the new-password field and its icon.
     */
    public void actionNewPasswordHint(View v)
    {
        if(mBinding.ivNewPasswordHint.getTag() != null
                && "close".equalsIgnoreCase(mBinding.ivNewPasswordHint.getTag().toString()))
        {
            if(!TextUtils.isEmpty(mBinding.etNewPassword.getText().toString().trim()))
            {
                mBinding.etNewPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                mBinding.ivNewPasswordHint.setImageResource(R.drawable.icon_eye);
                mBinding.ivNewPasswordHint.setTag("open");
                mBinding.etNewPassword.setSelection(mBinding.etNewPassword.getText().length());
            }
        }
        else
        {
            mBinding.etNewPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());

            mBinding.ivNewPasswordHint.setImageResource(R.drawable.icon_closed_eye);
            mBinding.ivNewPasswordHint.setTag("close");
            mBinding.etNewPassword.setSelection(mBinding.etNewPassword.getText().length());
        }
    }

    /**
     * Same toggle for the confirm field; the three tags are independent, so each field keeps its
     * own visibility.
     */
    public void actionConfirmPasswordHint(View v)
    {
        if(mBinding.ivConfirmPasswordHint.getTag() != null
                && "close".equalsIgnoreCase(mBinding.ivConfirmPasswordHint.getTag().toString()))
        {
            if(!TextUtils.isEmpty(mBinding.etConfirmPassword.getText().toString().trim()))
            {
                mBinding.etConfirmPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                mBinding.ivConfirmPasswordHint.setImageResource(R.drawable.icon_eye);
                mBinding.ivConfirmPasswordHint.setTag("open");
                mBinding.etConfirmPassword.setSelection(mBinding.etConfirmPassword.getText().length());
            }
        }
        else
        {
            mBinding.etConfirmPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());

            mBinding.ivConfirmPasswordHint.setImageResource(R.drawable.icon_closed_eye);
            mBinding.ivConfirmPasswordHint.setTag("close");
            mBinding.etConfirmPassword.setSelection(mBinding.etConfirmPassword.getText().length());
        }
    }
}
