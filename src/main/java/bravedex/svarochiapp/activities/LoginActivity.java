/*
 * Runs a login screen that fetches a user's saved network data from a web service, replays it into
 * the local database and then opens the projects screen. validateLogin checks the typed identifier
 * and password and hands off to requestRestoreNetwork. Based on the reply, requestRestoreNetwork
 * takes one of two paths. For an account reporting version name V1, it starts secret-code setup:
 * showSecretCodeSetupDialog, showPhoneNumberDialog and requestSendToken lead to
 * VerifyTokenActivity. Otherwise it clears the database, parses the returned script on a worker
 * thread and writes the user's details to Preferences. A separate forgot-password dialog looks the
 * user up through requestUserDetails and opens ResetPasswordActivity on success. The isSlaveUser
 * flag is read from the launching intent before listeners are wired, and it changes both the
 * validation rules and what gets stored.
 */
package bravedex.svarochiapp.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.base.BaseActivity;
import bravedex.svarochiapp.database.AppDatabase;
import bravedex.svarochiapp.databinding.ActivityLoginBinding;
import bravedex.svarochiapp.ibahn_logic.DbScriptHelper;
import bravedex.svarochiapp.ibahn_logic.Preferences;
import bravedex.svarochiapp.utils.CommonUtils;
import bravedex.svarochiapp.utils.Constants;
import bravedex.svarochiapp.utils.DialogUtils;
import bravedex.svarochiapp.utils.FontManager;
import bravedex.svarochiapp.utils.Log;
import bravedex.svarochiapp.utils.views.AppEditText;
import bravedex.svarochiapp.utils.views.AppTextView;
import bravedex.svarochiapp.webservices.entities.ForgotPasswordResponse;
import bravedex.svarochiapp.webservices.entities.GetDbDetailsResponse;
import bravedex.svarochiapp.webservices.entities.GetUserDetailsResponse;
import bravedex.svarochiapp.webservices.entities.SendTokenResponse;
import bravedex.svarochiapp.webservices.requests.WebServiceRequests;

import com.akkipedia.skeleton.utils.GeneralUtils;

import it.sephiroth.android.library.tooltip.Tooltip;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Login screen activity
 */
public class LoginActivity extends BaseActivity {

    /**
     * Intent extra key for a boolean that setBundleData copies into isSlaveUser; if a caller omits
     * it, the screen runs in its normal, non-slave mode.
     */
    public static final String BUNDLE_IS_SLAVE_USER = "is_slave_user";

    /**
     * Public request code kept with this screen's constants for token verification; the token flow
     * in this class starts VerifyTokenActivity with plain startActivity, not for a result.
     */
    public static final int REQ_CODE_VERIFY_TOKEN = 201;
    /**
     * Tag for the Log.e calls in this class.
     */
    private static final String TAG = LoginActivity.class.getSimpleName();
    /**
     * Assigned in onCreate before init runs, because every view access and every listener setup in
     * the class goes through this binding.
     */
    private ActivityLoginBinding mBinding;
    /**
     * Attached to the email/phone field only for non-slave users (see setListeners); its only job
     * is to dismiss the secret code tooltip on the first edit made while that tooltip is visible.
     */
    private TextWatcher mEmailPhoneTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        // While mSecretCodeToolTip is null or hidden, this does nothing, so typing is unaffected
        // until showSecretCodeToolTip has run.
        @Override
        public void afterTextChanged(Editable editable) {
            try {
                if (mSecretCodeToolTip != null && mSecretCodeToolTip.isShown()) {
                    // Id 101 matches the Tooltip.Builder id used in showSecretCodeToolTip, so this
                    // removes exactly that tooltip.
                    Tooltip.remove(LoginActivity.this, 101);
                    // The watcher detaches itself in a posted runnable instead of inline, so the
                    // field's listener list is not modified while the current text-change callback
                    // is still being dispatched; after this, further typing no longer reaches the
                    // watcher.
                    mBinding.etEmailPhone.post(new Runnable() {
                        @Override
                        public void run() {
                            mBinding.etEmailPhone.removeTextChangedListener(mEmailPhoneTextWatcher);
                        }
                    });
                }
            } catch (Exception ex) {
                // Any failure while removing the tooltip is only printed, so an edit to the field
                // can never crash the screen from here.
                ex.printStackTrace();
            }
        }
    };
    /**
     * Created by showForgotPasswordSecretCodeDialog and dismissed by the forgot-password and
     * send-token callbacks whenever it is still showing, so a finished request also closes that
     * dialog.
     */
    private AlertDialog mForgotPasswordDialog;
    /**
     * Set only by showSecretCodeToolTip and read by mEmailPhoneTextWatcher to decide whether a
     * tooltip needs removing.
     */
    private Tooltip.TooltipView mSecretCodeToolTip;
    /**
     * Defaults to false; setBundleData sets it once from the intent before listeners are wired,
     * and the restore flow reads it to skip the secret-code requirements and store an empty secret
     * code.
     */
    private boolean isSlaveUser;

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view and binding are created first, because init and everything it calls use
        // mBinding.
        mBinding = DataBindingUtil.setContentView(LoginActivity.this, R.layout.activity_login);
        // Hands this activity to the layout's context variable before init wires the remaining
        // listeners.
        mBinding.setContext(this);
        init();
    }

    /**
     * Method for forgot network password
     */
    private void requestForgotPassword(final String emailPhone) {
        // Without connectivity the method returns before any progress dialog is shown, so nothing
        // needs hiding on this path.
        if (!GeneralUtils.isInternetAvailable(LoginActivity.this)) {
            showToast(getString(R.string.no_internet));
            return;
        }
        showProgressDialog();
        // Both callbacks hide the progress dialog and close the forgot-password dialog if it is
        // showing, whether or not the request succeeded.
        WebServiceRequests.getInstance().forgotPassword(emailPhone, new Callback<ForgotPasswordResponse>() {
            @Override
            public void onFailure(Call<ForgotPasswordResponse> call, Throwable t) {
                hideProgressDialog();
                if (mForgotPasswordDialog != null && mForgotPasswordDialog.isShowing()) {
                    mForgotPasswordDialog.dismiss();
                }
                // A message containing "Unable to resolve host" is reported as no internet; every
                // other failure, including a null message, gets the generic error toast.
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                    showToast(getString(R.string.no_internet));
                } else {
                    showToast(getString(R.string.something_went_wrong));
                }
            }

            @Override
            public void onResponse(Call<ForgotPasswordResponse> call, Response<ForgotPasswordResponse> response) {
                hideProgressDialog();
                if (mForgotPasswordDialog != null && mForgotPasswordDialog.isShowing()) {
                    mForgotPasswordDialog.dismiss();
                }
                // A reply counts only if it has a body and a result entity; a successful HTTP
                // status alone is not enough, because the result flag must also be true.
                if (response != null && response.body() != null && response.body().getGetDBDetailsResult() != null) {
                    if (response.isSuccessful() && response.body().getGetDBDetailsResult().isResult()) {
                        DialogUtils.showDefaultAlertMessage(LoginActivity.this, "", getString(R.string.password_secret_code_sent_to_the_registered_email_mobile),
                                getString(R.string.ok), null);
                    } else {
                        // The server's error text is shown when present; otherwise the generic
                        // error toast is used.
                        if (response.body().getGetDBDetailsResult().getErrorDetail() != null && response.body().getGetDBDetailsResult().getErrorDetail().getErrorDetails() != null) {
                            showToast(response.body().getGetDBDetailsResult().getErrorDetail().getErrorDetails());
                        } else {
                            showToast(getString(R.string.something_went_wrong));
                        }
                    }
                } else {
                    showToast(getString(R.string.something_went_wrong));
                }
            }
        });
    }

    /**
     * Method for restore network from db
     */
    private void requestRestoreNetwork() {
        // This connectivity check uses Toast directly and returns before the keyboard is hidden or
        // a progress dialog is shown.
        if (!GeneralUtils.isInternetAvailable(LoginActivity.this)) {
            Toast.makeText(LoginActivity.this, getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
            return;
        }
        CommonUtils.hideSoftKeyboard(LoginActivity.this);
        // The progress dialog stays up across the request and, on the restore paths, until the
        // worker thread hands back to the UI thread.
        showProgressDialog(getString(R.string.restoring_settings_from_cloud), getString(R.string.do_not_close_restoring) + "\n" + getString(R.string.please_wait_));
        // The three inputs are read once here and captured by the callbacks, so edits made while
        // the request is in flight do not change what gets stored afterwards.
        final String email = mBinding.etEmailPhone.getText().toString().trim();
        final String secretCode = mBinding.etSecretCode.getText().toString().trim();
        final String password = mBinding.etPassword.getText().toString().trim();

        // The reply leads to one of three outcomes: secret-code setup for V1 accounts, a database
        // restore, or an error message chosen from the server's error text.
        WebServiceRequests.getInstance().getDbDetails(email, secretCode, password, new Callback<GetDbDetailsResponse>() {
            @Override
            public void onFailure(Call<GetDbDetailsResponse> call, Throwable t) {
                hideProgressDialog();
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                    showToast(getString(R.string.no_internet));
                } else {
                    showToast(getString(R.string.something_went_wrong));
                }
            }

            // Exceptions thrown anywhere in this handler are caught by the outer try, which hides
            // the progress dialog and shows the generic error.
            @SuppressWarnings("ConstantConditions")
            @Override
            public void onResponse(Call<GetDbDetailsResponse> call, Response<GetDbDetailsResponse> response) {
                try {
                    if (response != null && response.body() != null && response.body().getGetDBDetailsResult() != null) {
                        int userVersion = response.body().getGetDBDetailsResult().getUserVersion();
                        String versionName = response.body().getGetDBDetailsResult().getVersionName();
                        // The version name is compared case-insensitively, so "v1" and "V1" both
                        // count; for such a non-slave account no restore happens, and the user is
                        // routed into secret-code setup instead.
                        if (!TextUtils.isEmpty(versionName) && versionName.equalsIgnoreCase("V1") && !isSlaveUser) {
                            hideProgressDialog();
                            // The OTP setup is offered only when the identifier is all digits (for
                            // example "9876543210") or a valid email; anything else gets the
                            // valid-email toast.
                            if (email.matches("\\d+") || CommonUtils.isValidEmail(email)) {
                                showSecretCodeSetupDialog(email, password);
                            } else {
                                showToast(getString(R.string.please_enter_valid_email));
                            }
                        } else {
                            // This branch is for a true result flag; a false flag goes to the
                            // error handling further down.
                            if (response.body().getGetDBDetailsResult().getResult()) {
                                if (response.body().getGetDBDetailsResult().getData() != null) {
                                    try {
                                        final GetDbDetailsResponse.GetDBDetailsResultEntity.DataEntity data = response.body().getGetDBDetailsResult().getData();
                                        // A non-slave user must type a secret code when the server
                                        // returns a non-empty security key; for example, with
                                        // security key "x" and an empty secret code, the user gets
                                        // a toast and the database is left untouched.
                                        if (!isSlaveUser && data != null && !TextUtils.isEmpty(data.getSecurityKey()) && TextUtils.isEmpty(secretCode)) {
                                            hideProgressDialog();
                                            showToast(getString(R.string.please_enter_secret_code));
                                        } else {
                                            // The script is taken out before the thread starts, so
                                            // the worker only needs the captured string and data
                                            // entity.
                                            final String dbScript = data.getDBScript();
                                            // Clearing and replaying the database run off the main
                                            // thread, while the progress dialog shown earlier
                                            // stays visible.
                                            new Thread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    try {
                                                        // The database is cleared before the script is
                                                        // parsed, so the script is applied to an empty
                                                        // database.
                                                        AppDatabase.clearDatabase();
                                                        // A null or empty script only triggers a toast;
                                                        // execution still continues to the UI runnable
                                                        // below, which saves the preferences and reports a
                                                        // successful login.
                                                        if (dbScript != null && dbScript.length() > 0) {
                                                            new DbScriptHelper().parseScript(LoginActivity.this, dbScript);
                                                        } else {
                                                            showToast(getString(R.string.no_database_found_for_this_user));
                                                        }
                                                        // Preferences and the success dialog are handled on
                                                        // the UI thread, and only after parseScript has
                                                        // returned.
                                                        runOnUiThread(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                hideProgressDialog();
                                                                // A null or empty email or phone from the server is
                                                                // stored as an empty string.
                                                                Preferences.getInstance(LoginActivity.this).setUserMail(!TextUtils.isEmpty(data.getEmail()) ? data.getEmail() : "");
                                                                Preferences.getInstance(LoginActivity.this).setPhone(!TextUtils.isEmpty(data.getPhoneNumber()) ? data.getPhoneNumber() : "");

                                                                // Slave users store an empty secret code, even if
                                                                // something was typed into the field.
                                                                Preferences.getInstance(LoginActivity.this).setSecretCode(isSlaveUser ? "" : secretCode);
                                                                // The password stored is the trimmed value captured
                                                                // when the request was sent.
                                                                Preferences.getInstance(LoginActivity.this).setNetworkPassword(password);
                                                                Preferences.getInstance(LoginActivity.this).setPasswordSaved(true);
                                                                // The group id comes from the data entity's bulb id.
                                                                Preferences.getInstance(LoginActivity.this).setGroupId(data.getBulbId());

                                                                Preferences.getInstance(LoginActivity.this).setSlaveUser(isSlaveUser);
                                                                // The server's user id is saved under the "user_id"
                                                                // key, and the boolean written next to it is set on
                                                                // this path only, not on the push-to-cloud path
                                                                // below.
                                                                Preferences.getInstance(LoginActivity.this).putInt("user_id", data.getId());
                                                                Preferences.getInstance(LoginActivity.this).putBoolean("already_azure_maintained", true);
                                                                // Navigation waits for the user to press OK on the
                                                                // success dialog.
                                                                DialogUtils.showDefaultAlertMessage(LoginActivity.this, "", getString(R.string.login_successful),
                                                                        getString(R.string.ok), new View.OnClickListener() {
                                                                            @Override
                                                                            public void onClick(View v) {
                                                                                Intent projectsScreen = new Intent(LoginActivity.this, ProjectsActivity.class);
                                                                                // NEW_TASK with CLEAR_TASK empties the back stack,
                                                                                // so Back from the projects screen does not return
                                                                                // to login; finish closes this screen as well.
                                                                                projectsScreen.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                                                                startActivity(projectsScreen);
                                                                                finish();
                                                                            }
                                                                        });
                                                            }
                                                        });
                                                    } catch (Exception ex) {
                                                        // A failure during the restore hides the progress
                                                        // dialog and shows an error; the database may already
                                                        // have been cleared at this point.
                                                        ex.printStackTrace();
                                                        hideProgressDialog();
                                                        showToast(getString(R.string.something_went_wrong));
                                                    }
                                                }
                                            }).start();
                                        }
                                    } catch (Exception ex) {
                                        // This catch covers only the work done before the thread
                                        // starts; failures inside the thread are handled by that
                                        // thread's own catch.
                                        ex.printStackTrace();
                                        hideProgressDialog();
                                        showToast(getString(R.string.something_went_wrong));
                                    }
                                } else {
                                    // The result was true but no data came back, so there is
                                    // nothing to restore.
                                    hideProgressDialog();
                                    showToast(getString(R.string.no_database_found_for_this_user));
                                }
                            } else {
                                // The progress dialog is hidden before the error text is examined;
                                // the push-to-cloud branch below shows it again.
                                hideProgressDialog();
                                if (response.body().getGetDBDetailsResult().getErrorDetail() != null && response.body().getGetDBDetailsResult().getErrorDetail().getErrorDetails() != null) {
                                    // Error handling is chosen by comparing the server's text,
                                    // ignoring case, with fixed phrases; any other wording falls
                                    // through to the plain toast at the end.
                                    if ("Please Enter Correct Security Key".equalsIgnoreCase(response.body().getGetDBDetailsResult().getErrorDetail().getErrorDetails())) {
                                        DialogUtils.showDefaultAlertMessage(LoginActivity.this, "", "Please enter correct Secret Code, in-case you do not have keep it empty.",
                                                getString(R.string.ok), null);
                                    } else if ("Please first push the data to cloud to Sync your network.".equalsIgnoreCase(response.body().getGetDBDetailsResult().getErrorDetail().getErrorDetails())) {
                                        if (response.body().getGetDBDetailsResult().getData() != null) {
                                            try {
                                                final GetDbDetailsResponse.GetDBDetailsResultEntity.DataEntity data = response.body().getGetDBDetailsResult().getData();
                                                // Same rule as the success branch: a non-slave user
                                                // with a server security key must have typed a
                                                // secret code.
                                                if (!isSlaveUser && data != null && !TextUtils.isEmpty(data.getSecurityKey()) && TextUtils.isEmpty(secretCode)) {
                                                    hideProgressDialog();
                                                    showToast(getString(R.string.please_enter_secret_code));
                                                } else {
                                                    // The progress dialog is shown again because it was
                                                    // hidden at the start of the error handling.
                                                    showProgressDialog();
                                                    final String dbScript = data.getDBScript();
                                                    new Thread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            try {
                                                                // Same clear-then-parse order as the success branch;
                                                                // an empty script still leads on to saving
                                                                // preferences and the success dialog.
                                                                AppDatabase.clearDatabase();
                                                                if (dbScript != null && dbScript.length() > 0) {
                                                                    new DbScriptHelper().parseScript(LoginActivity.this, dbScript);
                                                                } else {
                                                                    showToast(getString(R.string.no_database_found_for_this_user));
                                                                }
                                                                runOnUiThread(new Runnable() {
                                                                    @Override
                                                                    public void run() {
                                                                        hideProgressDialog();
                                                                        Preferences.getInstance(LoginActivity.this).setUserMail(!TextUtils.isEmpty(data.getEmail()) ? data.getEmail() : "");
                                                                        Preferences.getInstance(LoginActivity.this).setPhone(!TextUtils.isEmpty(data.getPhoneNumber()) ? data.getPhoneNumber() : "");

                                                                        // As above, slave users store an empty secret code.
                                                                        Preferences.getInstance(LoginActivity.this).setSecretCode(isSlaveUser ? "" : secretCode);
                                                                        Preferences.getInstance(LoginActivity.this).setNetworkPassword(password);
                                                                        Preferences.getInstance(LoginActivity.this).setPasswordSaved(true);
                                                                        Preferences.getInstance(LoginActivity.this).setGroupId(data.getBulbId());

                                                                        Preferences.getInstance(LoginActivity.this).setSlaveUser(isSlaveUser);
                                                                        // Unlike the success branch, this path stores
                                                                        // user_id but not the extra boolean flag.
                                                                        Preferences.getInstance(LoginActivity.this).putInt("user_id", data.getId());
                                                                        // Success here also navigates only after OK is
                                                                        // pressed, with the same back-stack clearing as the
                                                                        // other path.
                                                                        DialogUtils.showDefaultAlertMessage(LoginActivity.this, "", getString(R.string.login_successful),
                                                                                getString(R.string.ok), new View.OnClickListener() {
                                                                                    @Override
                                                                                    public void onClick(View v) {
                                                                                        Intent projectsScreen = new Intent(LoginActivity.this, ProjectsActivity.class);
                                                                                        projectsScreen.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                                                                        startActivity(projectsScreen);
                                                                                        finish();
                                                                                    }
                                                                                });
                                                                    }
                                                                });
                                                            } catch (Exception ex) {
                                                                // Failures inside the worker thread end with the
                                                                // progress dialog hidden and a generic error toast.
                                                                ex.printStackTrace();
                                                                hideProgressDialog();
                                                                showToast(getString(R.string.something_went_wrong));
                                                            }
                                                        }
                                                    }).start();
                                                }
                                            } catch (Exception ex) {
                                                ex.printStackTrace();
                                                hideProgressDialog();
                                                showToast(getString(R.string.something_went_wrong));
                                            }
                                        } else {
                                            // A push-to-cloud reply without data is reported the
                                            // same way as a missing database.
                                            hideProgressDialog();
                                            showToast(getString(R.string.no_database_found_for_this_user));
                                        }
                                    } else {
                                        // Any other server error text is shown as is; when the
                                        // error detail or its text is null, this branch shows
                                        // nothing beyond the progress dialog already hidden above.
                                        showToast(response.body().getGetDBDetailsResult().getErrorDetail().getErrorDetails());
                                    }
                                }
                            }
                        }
                    } else {
                        // A missing body or result entity gets the generic error.
                        hideProgressDialog();
                        showToast(getString(R.string.something_went_wrong));
                    }
                } catch (Exception ex) {
                    // The progress dialog is hidden before the stack trace is printed, so an
                    // unexpected reply shape never leaves the dialog on screen.
                    hideProgressDialog();
                    ex.printStackTrace();
                    showToast(getString(R.string.something_went_wrong));
                }
            }
        });
    }

    /**
     * Sendtoken API OTP Login
     */
    private void requestSendToken(final String email, final String phone, final String password) {
        // Without connectivity, nothing is sent and no dialog is shown.
        if (!GeneralUtils.isInternetAvailable(LoginActivity.this)) {
            showToast(getString(R.string.no_internet));
            return;
        }
        showProgressDialog();
        // The phone may be an empty string, for example when the user picks the email option in
        // the secret-code setup dialog.
        WebServiceRequests.getInstance().sendToken(email, phone, password, new Callback<SendTokenResponse>() {
            @Override
            public void onFailure(Call<SendTokenResponse> call, Throwable t) {
                hideProgressDialog();
                // mForgotPasswordDialog is a shared field, so a failed token request also closes
                // the forgot-password dialog if it happens to be showing.
                if (mForgotPasswordDialog != null && mForgotPasswordDialog.isShowing()) {
                    mForgotPasswordDialog.dismiss();
                }
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                    showToast(getString(R.string.no_internet));
                } else {
                    showToast(getString(R.string.something_went_wrong));
                }
            }

            @Override
            public void onResponse(Call<SendTokenResponse> call, Response<SendTokenResponse> response) {
                // On any server reply, the keyboard and progress dialog are cleared before the
                // result is examined.
                CommonUtils.hideSoftKeyboard(LoginActivity.this);
                hideProgressDialog();
                if (response != null && response.body() != null && response.body().getGetDBDetailsResult() != null) {
                    if (response.isSuccessful() && response.body().getGetDBDetailsResult().isResult()) {
                        String message = "";
                        if (!TextUtils.isEmpty(email) && TextUtils.isEmpty(phone)) {
                            message = getString(R.string.otp_has_been_sent_to_this_email, email);
                        } else if (TextUtils.isEmpty(email) && !TextUtils.isEmpty(phone)) {
                            message = getString(R.string.otp_has_been_sent_to_this_phone, phone);
                        } else if (!TextUtils.isEmpty(email) && !TextUtils.isEmpty(phone)) {
                            message = getString(R.string.otp_has_been_sent_to_this_email_phone, email, phone);
                        }
                        DialogUtils.showDefaultAlertMessage(LoginActivity.this, "", message,
                                getString(R.string.ok), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // OK opens VerifyTokenActivity with the Email, Phone and
                                        // Password extras; this activity stays in the back stack.
                                        Intent intent = new Intent(LoginActivity.this, VerifyTokenActivity.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putString("Email", email);
                                        bundle.putString("Phone", phone);
                                        bundle.putString("Password", password);
                                        intent.putExtras(bundle);
                                        startActivity(intent);
                                    }
                                });
                    } else {
                        if (response.body().getGetDBDetailsResult().getErrorDetail() != null && response.body().getGetDBDetailsResult().getErrorDetail().getErrorMessage() != null) {
                            // A reply asking for a different phone number shows the server's
                            // message and details together, then reopens the phone dialog so the
                            // user can enter another number.
                            if (response.body().getGetDBDetailsResult().getErrorDetail().getErrorMessage().contains("Please enter different phone number")) {
                                showToast(response.body().getGetDBDetailsResult().getErrorDetail().getErrorMessage() + " " + response.body().getGetDBDetailsResult().getErrorDetail().getErrorDetails());
                                showPhoneNumberDialog(email, password);
                            } else {
                                // Other failures show the server's error message; a missing
                                // message falls back to the generic error.
                                showToast(response.body().getGetDBDetailsResult().getErrorDetail().getErrorMessage());
                            }
                        } else {
                            showToast(getString(R.string.something_went_wrong));
                        }
                    }
                } else {
                    showToast(getString(R.string.something_went_wrong));
                }
            }
        });
    }

    /**
     * Get User Details
     */
    private void requestUserDetails(final String emailId, final String phoneNumber) {
        // Without connectivity, the lookup is skipped and the forgot-password dialog stays open
        // for another try.
        if (!GeneralUtils.isInternetAvailable(LoginActivity.this)) {
            showToast(getString(R.string.no_internet));
            return;
        }
        // The forgot-password dialog is not dismissed by this lookup; only the progress dialog is
        // shown over it and later hidden.
        showProgressDialog("Validating User", getString(R.string.please_wait_));
        WebServiceRequests.getInstance().getUserDetails(emailId, phoneNumber, new Callback<GetUserDetailsResponse>() {
            @Override
            public void onFailure(Call<GetUserDetailsResponse> call, Throwable t) {
                Log.e(TAG, "requestMyUserDetails onFailure");
                hideProgressDialog();
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                    showToast(getString(R.string.no_internet));
                } else {
                    showToast(getString(R.string.something_went_wrong));
                }
            }

            @Override
            public void onResponse(Call<GetUserDetailsResponse> call, Response<GetUserDetailsResponse> response) {
                hideProgressDialog();
                // A missing body or bean ends the flow silently after the progress dialog is
                // hidden.
                if (response != null && response.body() != null && response.body().getUserDetailsResponseBean() != null) {
                    GetUserDetailsResponse.GetUserDetailsResponseBean userDetailsResponseBean = response.body().getUserDetailsResponseBean();
                    if (userDetailsResponseBean != null) {
                        int responseStatusCode = userDetailsResponseBean.getResponseStatusCode();
                        String responseStatus = userDetailsResponseBean.getResponseStatus();
                        // The user is treated as found only when the status code is 200 and the
                        // status text equals "success", ignoring case.
                        if (responseStatusCode == 200 && responseStatus.equalsIgnoreCase("success")) {
                            Log.e(TAG, "requestUserDetails onResponse");
                            Intent resetPasswordScreen = new Intent(LoginActivity.this, ResetPasswordActivity.class);
                            Bundle bundle = new Bundle();
                            // The reset screen receives the email when one was given, otherwise
                            // the phone number, under a single extra key.
                            bundle.putString("EmailOrPhoneNumber", !TextUtils.isEmpty(emailId) ? emailId : phoneNumber);
                            resetPasswordScreen.putExtras(bundle);
                            startActivity(resetPasswordScreen);
                        } else {
                            // Any other status is reported as an unknown user.
                            showToast("User doesn't exists");
                        }
                    }
                }
            }
        });
    }

    /**
     * Method for Handle Bundle data
     */
    private void setBundleData() {
        // When the intent has no extras or lacks the key, isSlaveUser keeps its default of false.
        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle.containsKey(BUNDLE_IS_SLAVE_USER)) {
                isSlaveUser = bundle.getBoolean(BUNDLE_IS_SLAVE_USER);
            }
        }
    }

    /**
     * Method for initialize
     */
    private void init() {
        // The bundle must be read before setListeners, because whether the email watcher is
        // attached depends on isSlaveUser.
        setBundleData();
        setListeners();
        setDefaults();
    }

    /**
     * Method for set defaults
     */
    private void setDefaults() {
    }

    /**
     * Method for set listeners
     */
    private void setListeners() {
        // The toolbar becomes the action bar, and its navigation icon behaves like the Back key.
        setSupportActionBar(mBinding.toolbar);
        mBinding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Pressing the keyboard's Done action on the password field runs the same validation as
        // the login button.
        mBinding.etPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    validateLogin();
                }
                // Returning false leaves the action unconsumed, so the system's default handling
                // for the Done action still runs.
                return false;
            }
        });
        // Slave users never get the tooltip-dismissing watcher.
        if (!isSlaveUser) {
            mBinding.etEmailPhone.addTextChangedListener(mEmailPhoneTextWatcher);
        }
    }

    /**
     * Method for validate login
     */
    private void validateLogin() {
        // Checks run in order and stop at the first failure, each with its own toast; only when
        // every check passes does the restore request start.
        String emailPhone = mBinding.etEmailPhone.getText().toString().trim();
        String secretCode = mBinding.etSecretCode.getText().toString().trim();
        String password = mBinding.etPassword.getText().toString().trim();
        if (TextUtils.isEmpty(emailPhone)) {
            showToast(getString(R.string.please_enter_email_or_phone_number));
            return;
        } else if (!emailPhone.matches("\\d+") && !CommonUtils.isValidEmail(emailPhone)) {
            showToast(getString(R.string.please_enter_valid_email));
            return;
        } else if (emailPhone.matches("\\d+") && emailPhone.length() < 10) {
            showToast(getString(R.string.please_enter_correct_phone_number));
            return;
        } else if (TextUtils.isEmpty(password)) {
            showToast(getString(R.string.please_enter_password));
            return;
        } else if (password.length() < 6) {
            showToast(getString(R.string.password_must_have_atleast_six_characters));
            return;
        } else if (!password.matches(".*\\d+.*")) {
            showToast(getString(R.string.password_must_have_atleast_one_number));
            return;
        }
        // The keyboard is hidden before the restore request starts, and requestRestoreNetwork
        // re-reads all three fields itself.
        CommonUtils.hideSoftKeyboard(LoginActivity.this);
        requestRestoreNetwork();
    }

    /**
     * Method for forgot password or secret code button click
     *
     * @param view Button
     */
    public void actionForgotPasswordSecretCode(View view) {
        // Public click handler taking a View; it just opens the forgot-password dialog.
        showForgotPasswordSecretCodeDialog();
    }

    /**
     * Method for initialize forgot secret code or password dialog
     */
    private void showForgotPasswordSecretCodeDialog() {
        try {
            // The dialog content is built in code: a vertical layout holding one single-line field
            // with dp_20 margins on the left and right.
            LinearLayout linearLayout = new LinearLayout(LoginActivity.this);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            final EditText etForgotPassword = new EditText(LoginActivity.this);
            etForgotPassword.setHint(getString(R.string.enter_email_id_or_mobile_no));
            etForgotPassword.setMaxLines(1);
            etForgotPassword.setLines(1);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(getResources().getDimensionPixelSize(R.dimen.dp_20), 0, getResources().getDimensionPixelSize(R.dimen.dp_20), 0);
            etForgotPassword.setLayoutParams(layoutParams);
            linearLayout.addView(etForgotPassword);
            // The positive button is created without a listener and given one in onShow, so a tap
            // with invalid input leaves the dialog open instead of dismissing it automatically.
            mForgotPasswordDialog = new AlertDialog.Builder(LoginActivity.this).setView(linearLayout)
                    .setTitle(getString(R.string.forgot_password))
                    .setPositiveButton(getString(R.string.reset_password), null)
                    .setNegativeButton(getString(R.string.cancel), null)
                    .create();
            mForgotPasswordDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialogInterface) {
                    Button positiveButton = ((AlertDialog) dialogInterface).getButton(AlertDialog.BUTTON_POSITIVE);
                    positiveButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The identifier is checked with the same three rules as the login
                            // form.
                            String emailPhone = etForgotPassword.getText().toString().trim();
                            if (TextUtils.isEmpty(emailPhone)) {
                                showToast(getString(R.string.please_enter_email_or_phone_number));
                            } else if (!emailPhone.matches("\\d+") && !CommonUtils.isValidEmail(emailPhone)) {
                                showToast(getString(R.string.please_enter_valid_email));
                            } else if (emailPhone.matches("\\d+") && emailPhone.length() < 10) {
                                showToast(getString(R.string.please_enter_correct_phone_number));
                            } else {
                                CommonUtils.hideSoftKeyboard(LoginActivity.this);
                                // An all-digit value is sent as the phone with an empty email, and
                                // anything else as the email with an empty phone; for example,
                                // "9876543210" becomes ("", "9876543210").
                                requestUserDetails(!emailPhone.matches("\\d+") ? emailPhone : "", !emailPhone.matches("\\d+") ? "" : emailPhone);
                            }
                        }
                    });
                }
            });
            // Exceptions while building or showing the dialog are only printed, so the screen
            // stays as it was.
            mForgotPasswordDialog.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Method for show secret code tool tip help
     */
    private void showSecretCodeToolTip() {
        try {
            // The secret code field's screen position is read only for the log line below.
            int[] positionAttach = new int[2];
            mBinding.etSecretCode.getLocationOnScreen(positionAttach);
            Log.e(TAG, positionAttach[0] + " " + positionAttach[1]);
            // Id 101 ties this tooltip to the Tooltip.remove call in the email watcher; it is
            // anchored below the secret code field, and a touch inside or outside the tooltip can
            // close it.
            mSecretCodeToolTip = Tooltip.make(LoginActivity.this, new Tooltip.Builder(101)
                    .anchor(mBinding.etSecretCode, Tooltip.Gravity.BOTTOM)
                    .closePolicy(new Tooltip.ClosePolicy()
                            .insidePolicy(true, false)
                            .outsidePolicy(true, false), 0)
                    .text(getResources(), R.string.if_you_havnt_setup_secret_code_)
                    .maxWidth(Constants.SCREEN_WIDTH * 3 / 4)
                    .withArrow(true)
                    .withOverlay(true)
                    .fitToScreen(false)
                    .typeface(FontManager.getInstance(this).loadFont("fonts/helvetica-neue-lt-std-roman.ttf"))
                    .floatingAnimation(Tooltip.AnimationBuilder.SLOW)
                    .withStyleId(R.style.ToolTipLayoutCustomStyle)
                    .build());
            // The view is stored before show so that the watcher can check isShown on it.
            mSecretCodeToolTip.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Offers two ways to set up a secret code: the email option sends a token with an empty phone,
     * and the mobile option opens the phone number dialog.
     */
    private void showSecretCodeSetupDialog(final String email, final String password) {
        DialogUtils.showDefaultAlert(LoginActivity.this, getString(R.string.set_secret_code),
                getString(R.string.it_seems_you_are_an_old_app_user_), getString(R.string.using_email_),
                getString(R.string.using_mobile_number_),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requestSendToken(email, "", password);
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showPhoneNumberDialog(email, password);
                    }
                }, true, 16f);
    }

    /**
     * Show phone number dialog
     */
    private void showPhoneNumberDialog(final String email, final String password) {
        try {
            // The dialog's view is inflated from inflate_phone_number, which must contain
            // tvPhoneCode and etPhone.
            View view = LayoutInflater.from(LoginActivity.this).inflate(R.layout.inflate_phone_number, null, false);
            final AppTextView tvPhoneCode = view.findViewById(R.id.tvPhoneCode);
            final AppEditText etPhone = view.findViewById(R.id.etPhone);
            etPhone.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // The phone code label is black while the field has text and grey when it is
                    // empty.
                    tvPhoneCode.setTextColor(ContextCompat.getColor(LoginActivity.this, charSequence.length() > 0 ? R.color.black : R.color.grey));
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
            // The dialog cannot be cancelled with Back or by touching outside it; its Cancel
            // button returns to the secret-code setup dialog, so the user moves between the two
            // dialogs until a token request is sent.
            AlertDialog phoneNumberDialog = new AlertDialog.Builder(LoginActivity.this).setView(view)
                    .setTitle("Set Mobile Number")
                    .setPositiveButton(getString(R.string.ok), null)
                    .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            showSecretCodeSetupDialog(email, password);
                        }
                    })
                    .setCancelable(false).create();
            // As with the forgot-password dialog, the OK handler is attached after showing, so
            // invalid input keeps the dialog open.
            phoneNumberDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(final DialogInterface dialogInterface) {
                    ((AlertDialog) dialogInterface).getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The number must be non-empty, all-digit entries need at least ten
                            // digits, and a leading "+91" is rejected with the no-country-code
                            // message; for example, "+919876543210" is not all digits, so it skips
                            // the length check and is stopped by the prefix check.
                            String phoneNumber = etPhone.getText().toString().trim();
                            if (TextUtils.isEmpty(phoneNumber)) {
                                showToast(getString(R.string.please_enter_phone_number));
                            } else if (phoneNumber.matches("\\d+") && phoneNumber.length() < 10) {
                                showToast(getString(R.string.please_enter_correct_phone_number));
                            } else if (phoneNumber.startsWith("+91")) {
                                showToast(getString(R.string.please_enter_phone_number_without_country_code));
                            } else {
                                // The dialog closes before the token request, which reuses the
                                // captured email and password.
                                dialogInterface.dismiss();
                                CommonUtils.hideSoftKeyboard(LoginActivity.this);
                                requestSendToken(email, phoneNumber, password);
                            }
                        }
                    });
                    // When the dialog opens, the keyboard is raised and focus moves to the phone
                    // field.
                    CommonUtils.showKeyBoard(LoginActivity.this);
                    etPhone.requestFocus();
                }
            });
            // The keyboard is hidden on every dismissal, whether by OK, by Cancel or from code.
            phoneNumberDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    CommonUtils.hideSoftKeyboard(LoginActivity.this);
                }
            });
            phoneNumberDialog.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Method for secret code hint button click
     *
     * @param view Button
     */
    public void actionSecretCodeHint(View view) {
        // Public click handler that shows the secret code hint in a plain dialog with only an OK
        // button.
        DialogUtils.showDefaultAlertMessage(LoginActivity.this, "", getString(R.string.secret_code_hint), getString(R.string.ok), null);
    }

    /**
     * Method for login click
     *
     * @param view Button
     */
    public void actionLogin(View view) {
        // Public click handler for the login button; it uses the same validation path as the Done
        // key.
        validateLogin();
    }

    /**
     * Method for password hint button click
     *
     * @param view Button
     */
    public void actionPasswordHint(View view) {
        // The icon's tag tracks the state: with tag "close" and a non-empty password, the text is
        // revealed and the tag becomes "open"; with tag "close" and an empty password, nothing
        // changes; any other tag, including null, masks the text and sets the tag to "close".
        if (mBinding.ivPasswordHint.getTag() != null && "close".equalsIgnoreCase(mBinding.ivPasswordHint.getTag().toString())) {
            if (!TextUtils.isEmpty(mBinding.etPassword.getText().toString().trim())) {
                mBinding.etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                mBinding.ivPasswordHint.setImageResource(R.drawable.icon_eye);
                mBinding.ivPasswordHint.setTag("open");
                // The cursor is moved back to the end of the text after the display mode changes.
                mBinding.etPassword.setSelection(mBinding.etPassword.getText().length());
            }
        } else {
            mBinding.etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            mBinding.ivPasswordHint.setImageResource(R.drawable.icon_closed_eye);
            mBinding.ivPasswordHint.setTag("close");
            mBinding.etPassword.setSelection(mBinding.etPassword.getText().length());
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // This override only forwards to the superclass; no request code is handled in this class.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
