/*
 * Runs the one-time-code screen: four single-character boxes collect a code that is sent either to
 * reset a password or to verify an account, depending on the Action extra. onCreate binds the
 * layout and calls init, which reads the intent extras into fields before it wires the listeners,
 * so the mode is fixed before any typing can submit. A key listener handles delete between the
 * boxes. A text watcher moves focus to the first empty box and, once all four hold text, stores
 * the joined code in otp and calls requestResetPassword or requestVerifyToken. Resending, both
 * requests and their callbacks share the progress dialog, the resend counter and clearOTP, which
 * empties the boxes and refocuses the first.
 */
package bravedex.svarochiapp.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.base.BaseActivity;
import bravedex.svarochiapp.databinding.ActivityVerifyTokenBinding;
import bravedex.svarochiapp.utils.CommonUtils;
import bravedex.svarochiapp.utils.Log;
import bravedex.svarochiapp.webservices.entities.CommonResponse;
import bravedex.svarochiapp.webservices.entities.SendTokenResponse;
import bravedex.svarochiapp.webservices.entities.VerifyTokenResponse;
import bravedex.svarochiapp.webservices.requests.WebServiceRequests;

import com.akkipedia.skeleton.utils.GeneralUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * class used for verifying otp code
 */
public class VerifyTokenActivity extends BaseActivity {

    private static final String TAG = "VerifyTokenActivity";
    /**
     * Assigned in onCreate before init runs; every listener, callback and helper below reads the
     * boxes through it, so none of them may run before setContentView.
     */
    private ActivityVerifyTokenBinding mBinding;

    /**
     * Used in the account-verification mode only, together with phoneNumber; both are passed to
     * sendToken and verifyToken and forwarded to SetSecretCodeActivity, and either may stay null
     * if the extra is absent.
     */
    private String email;
    private String phoneNumber;
    /**
     * Filled only in reset mode; it is the identifier for sendOtp and resetPassword, and the
     * resend toast uses it to choose between the email and phone wording.
     */
    private String emailOrPhoneNumber;
    /**
     * Holds NewPassword in reset mode or Password in verification mode; resetPassword and
     * sendToken both send it.
     */
    private String password;
    /**
     * Written by the text watcher each time all four boxes are filled, and read (trimmed) by both
     * request methods, so it must be set before either is called.
     */
    private String otp = "";
    /**
     * Stays empty unless the ResetPassword action came in the extras; every mode check compares it
     * case-insensitively with "ResetPassword".
     */
    private String action = "";


    /**
     * Counts resend attempts, not successes, because it is raised before the request goes out;
     * once it reaches 3, further taps only show the limit toast.
     */
    private int resendCount = 0;

    /**
     * Initializing component of the activity
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e(TAG, "VerifyTokenActivity onCreate");
        // The layout is bound and the activity handed to it as context, so the layout can route
        // click handlers such as actionResendOTP back to this activity.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_verify_token);
        mBinding.setContext(this);
        // Must come after the binding is set, since init reads the extras and then attaches
        // listeners to the bound boxes.
        init();

    }

    /**
     * Shared by the key listener to drop repeated key events; it holds the elapsedRealtime of the
     * last handled key-down.
     */
    private long mLastClickTime = 0;

    /**
     * Handles the delete key across the four boxes. It always returns false, so the event still
     * goes on to normal handling after focus has moved.
     */
    View.OnKeyListener otpKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Only key-down is handled, so a single press does not act twice on down and up.
            if (event.getAction() != KeyEvent.ACTION_DOWN) {
                return false;
            }
            // A key-down within 100 ms of the previous handled one is ignored; for example, events
            // at 1000 ms and 1060 ms give 60 < 100, so the second is dropped.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 100) {
                return false;
            }
            mLastClickTime = SystemClock.elapsedRealtime();

            // Keys other than delete fall straight through to the false return, leaving ordinary
            // typing to the text watcher.
            if (keyCode == KeyEvent.KEYCODE_DEL) {

                switch (v.getId()) {
                    // Delete in box 1 jumps to the highest-numbered box that has text (4, then 3,
                    // then 2) and, when box 1 is empty, clears that box first; with boxes 2 and 3
                    // filled and box 1 empty, box 3 is cleared and focused.
                    case R.id.etOtp1:
                        Log.e(TAG,"etOtp1");
                        if (mBinding.etOtp4.getText().length() > 0) {
                            if (mBinding.etOtp1.getText().length() == 0) {
                                mBinding.etOtp4.setText("");
                            }
                            mBinding.etOtp4.requestFocus();
                        } else if (mBinding.etOtp3.getText().length() > 0) {
                            if (mBinding.etOtp1.getText().length() == 0) {
                                mBinding.etOtp3.setText("");
                            }
                            mBinding.etOtp3.requestFocus();
                        } else if (mBinding.etOtp2.getText().length() > 0) {
                            if (mBinding.etOtp1.getText().length() == 0) {
                                mBinding.etOtp2.setText("");
                            }
                            mBinding.etOtp2.requestFocus();
                        } else if (mBinding.etOtp1.getText().length() > 0) {
                            if (mBinding.etOtp1.getText().length() == 0) {
                                mBinding.etOtp1.setText("");
                            }
                            mBinding.etOtp1.requestFocus();
                        }
                        break;
                    // Boxes 2 to 4 share one rule: delete always moves focus to the previous box,
                    // and if the current box is already empty the previous box is cleared too; for
                    // example, delete in an empty box 3 clears and focuses box 2.
                    case R.id.etOtp2:
                        Log.e(TAG,"etOtp2");
                        if (mBinding.etOtp2.getText().length() == 0) {
                            mBinding.etOtp1.setText("");
                        }
                        mBinding.etOtp1.requestFocus();
                        break;
                    case R.id.etOtp3:
                        Log.e(TAG,"etOtp3");
                        if (mBinding.etOtp3.getText().length() == 0) {
                            mBinding.etOtp2.setText("");
                        }
                        mBinding.etOtp2.requestFocus();
                        break;
                    case R.id.etOtp4:
                        Log.e(TAG,"etOtp4");
                        if (mBinding.etOtp4.getText().length() == 0) {
                            mBinding.etOtp3.setText("");
                        }
                        mBinding.etOtp3.requestFocus();
                        break;
                }
            }
            return false;
        }
    };

    /**
     * Moves focus between the OTP boxes and submits the OTP once all four are filled
     */
    TextWatcher otpTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            Log.e(TAG, "beforeTextChanged");
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            Log.e(TAG, "onTextChanged");
        }

        @Override
        public void afterTextChanged(Editable s) {
            Log.e(TAG, "afterTextChanged");
            // The changed box is found by comparing the hash code of the Editable passed in with
            // each box's text, checked in order 1 to 4, and the first match picks the branch.
            if (mBinding.etOtp1.getText().hashCode() == s.hashCode()) {
                if (mBinding.etOtp1.length() > 0) {
                    if (mBinding.etOtp2.length() > 0) {
                        if (mBinding.etOtp3.length() > 0) {
                            if (mBinding.etOtp4.length() > 0) {
                                Log.e(TAG, "etOtp1");
                                // The code is always joined in box order 1 to 4, whatever box
                                // finished it; for example, boxes 1, 2, 3, 4 holding 1, 2, 3, 4
                                // give otp "1234".
                                otp = mBinding.etOtp1.getText().toString() + mBinding.etOtp2.getText().toString()
                                        + mBinding.etOtp3.getText().toString() + mBinding.etOtp4.getText().toString();
                                // The mode read from the extras decides the request: ResetPassword
                                // sends the code with the new password, and anything else,
                                // including an empty action, verifies the account.
                                if (!TextUtils.isEmpty(action) && action.equalsIgnoreCase("ResetPassword")) {
                                    requestResetPassword();
                                } else {
                                    requestVerifyToken();
                                }
                            } else {
                                mBinding.etOtp4.requestFocus();
                            }
                        } else {
                            mBinding.etOtp3.requestFocus();
                        }
                    } else {
                        mBinding.etOtp2.requestFocus();
                    }
                } else {
                    mBinding.etOtp1.requestFocus();
                }
            } else if (mBinding.etOtp2.getText().hashCode() == s.hashCode()) {
                if (mBinding.etOtp2.length() > 0) {
                    if (mBinding.etOtp1.length() > 0) {
                        if (mBinding.etOtp3.length() > 0) {
                            if (mBinding.etOtp4.length() > 0) {
                                Log.e(TAG, "etOtp2");
                                otp = mBinding.etOtp1.getText().toString() + mBinding.etOtp2.getText().toString()
                                        + mBinding.etOtp3.getText().toString() + mBinding.etOtp4.getText().toString();

                                if (!TextUtils.isEmpty(action) && action.equalsIgnoreCase("ResetPassword")) {
                                    requestResetPassword();
                                } else {
                                    requestVerifyToken();
                                }
                            } else {
                                mBinding.etOtp4.requestFocus();
                            }
                        } else {
                            mBinding.etOtp3.requestFocus();
                        }
                    } else {
                        mBinding.etOtp1.requestFocus();
                    }
                } else {
                    // Box 2 was just emptied, so focus stays on it if box 1 has text, or goes back
                    // to box 1 if that is empty too.
                    if (mBinding.etOtp1.length() > 0) {
                        mBinding.etOtp2.requestFocus();
                    } else {
                        mBinding.etOtp1.requestFocus();
                    }
                }
            } else if (mBinding.etOtp3.getText().hashCode() == s.hashCode()) {
                if (mBinding.etOtp3.length() > 0) {
                    if (mBinding.etOtp2.length() > 0) {
                        if (mBinding.etOtp1.length() > 0) {
                            if (mBinding.etOtp4.length() > 0) {
                                Log.e(TAG, "etOtp3");
                                otp = mBinding.etOtp1.getText().toString() + mBinding.etOtp2.getText().toString()
                                        + mBinding.etOtp3.getText().toString() + mBinding.etOtp4.getText().toString();

                                if (!TextUtils.isEmpty(action) && action.equalsIgnoreCase("ResetPassword")) {
                                    requestResetPassword();
                                } else {
                                    requestVerifyToken();
                                }
                            } else {
                                mBinding.etOtp4.requestFocus();
                            }
                        } else {
                            mBinding.etOtp1.requestFocus();
                        }
                    } else {
                        if (mBinding.etOtp1.length() > 0) {
                            mBinding.etOtp2.requestFocus();
                        } else {
                            mBinding.etOtp1.requestFocus();
                        }
                    }
                } else {
                    // Box 3 was emptied; focus goes to the lowest empty box among 1 to 3, which is
                    // box 3 itself when boxes 1 and 2 both hold text.
                    if (mBinding.etOtp2.length() > 0) {
                        if (mBinding.etOtp1.length() > 0) {
                            mBinding.etOtp3.requestFocus();
                        } else {
                            mBinding.etOtp1.requestFocus();
                        }
                    } else {
                        if (mBinding.etOtp1.length() > 0) {
                            mBinding.etOtp2.requestFocus();
                        } else {
                            mBinding.etOtp1.requestFocus();
                        }
                    }
                }

            } else if (mBinding.etOtp4.getText().hashCode() == s.hashCode()) {
                // Completing the code from box 4 checks boxes 3, 2 and 1 in turn; a gap sends
                // focus to the lowest empty box rather than submitting.
                if (mBinding.etOtp4.length() > 0) {
                    if (mBinding.etOtp3.length() > 0) {
                        if (mBinding.etOtp2.length() > 0) {
                            if (mBinding.etOtp1.length() > 0) {
                                Log.e(TAG, "etOtp4");
                                otp = mBinding.etOtp1.getText().toString() + mBinding.etOtp2.getText().toString()
                                        + mBinding.etOtp3.getText().toString() + mBinding.etOtp4.getText().toString();

                                if (!TextUtils.isEmpty(action) && action.equalsIgnoreCase("ResetPassword")) {
                                    requestResetPassword();
                                } else {
                                    requestVerifyToken();
                                }
                            } else {
                                mBinding.etOtp1.requestFocus();
                            }
                        } else {
                            if (mBinding.etOtp1.length() > 0) {
                                mBinding.etOtp2.requestFocus();
                            } else {
                                mBinding.etOtp1.requestFocus();
                            }
                        }
                    } else {
                        if (mBinding.etOtp2.length() > 0) {
                            if (mBinding.etOtp1.length() > 0) {
                                mBinding.etOtp3.requestFocus();
                            } else {
                                mBinding.etOtp1.requestFocus();
                            }
                        } else {
                            if (mBinding.etOtp1.length() > 0) {
                                mBinding.etOtp2.requestFocus();
                            } else {
                                mBinding.etOtp1.requestFocus();
                            }
                        }
                    }
                } else {
                    // Box 4 was emptied, for example by delete or by clearOTP; with boxes 1 to 3
                    // filled focus stays on box 4, otherwise it moves to the lowest empty box.
                    if (mBinding.etOtp3.length() > 0) {
                        if (mBinding.etOtp2.length() > 0) {
                            if (mBinding.etOtp1.length() > 0) {
                                Log.e(TAG, "etOtp4 else");
                                mBinding.etOtp4.requestFocus();
                            } else {
                                mBinding.etOtp1.requestFocus();
                            }
                        } else {
                            if (mBinding.etOtp1.length() > 0) {
                                mBinding.etOtp2.requestFocus();
                            } else {
                                mBinding.etOtp1.requestFocus();
                            }
                        }
                    } else {
                        if (mBinding.etOtp2.length() > 0) {
                            if (mBinding.etOtp1.length() > 0) {
                                mBinding.etOtp3.requestFocus();
                            } else {
                                mBinding.etOtp1.requestFocus();
                            }
                        } else {
                            if (mBinding.etOtp1.length() > 0) {
                                mBinding.etOtp2.requestFocus();
                            } else {
                                mBinding.etOtp1.requestFocus();
                            }
                        }
                    }
                }

            }

        }
    };

    /**
     * Reads the data passed from the previous screen
     */
    private void setBundleData() {
        // With no intent or no extras, all fields keep their defaults and the screen runs in
        // verification mode with null email, phone and password.
        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            // Only an Action extra equal to ResetPassword, ignoring case, switches to reset mode;
            // the action field keeps the string as it was sent.
            if (bundle.containsKey("Action") && bundle.getString("Action").equalsIgnoreCase("ResetPassword")) {
                action = bundle.getString("Action");
                if (bundle.containsKey("EmailOrPhoneNumber")) {
                    emailOrPhoneNumber = bundle.getString("EmailOrPhoneNumber");
                }
                if (bundle.containsKey("NewPassword")) {
                    password = bundle.getString("NewPassword");
                }
            } else {
                // Verification mode reads each key only if it is present, so a missing Email or
                // Phone leaves that field null, and the resend toast then uses the single-value
                // message.
                if (bundle.containsKey("Email")) {
                    email = bundle.getString("Email");
                }
                if (bundle.containsKey("Phone")) {
                    phoneNumber = bundle.getString("Phone");
                }
                if (bundle.containsKey("Password")) {
                    password = bundle.getString("Password");
                }
            }
        }
    }

    /**
     * Performing application task and logic
     */
    private void init() {
        // Extras are read before the listeners are attached, so action and the identifiers are set
        // before any watcher callback can submit a code.
        setBundleData();
        setListeners();
    }

    /**
     * Performing event handle such clicking on button and other stuff
     */
    private void setListeners() {
        // The toolbar becomes the action bar, and its navigation icon acts like the back key.
        setSupportActionBar(mBinding.toolbar);
        mBinding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The same key listener goes on all four boxes; its switch on the view id tells the boxes
        // apart.
        mBinding.etOtp1.setOnKeyListener(otpKeyListener);
        mBinding.etOtp2.setOnKeyListener(otpKeyListener);
        mBinding.etOtp3.setOnKeyListener(otpKeyListener);
        mBinding.etOtp4.setOnKeyListener(otpKeyListener);

        // The watcher is attached after the key listeners; each later setText on a box, including
        // those in clearOTP, runs it again.
        mBinding.etOtp1.addTextChangedListener(otpTextWatcher);
        mBinding.etOtp2.addTextChangedListener(otpTextWatcher);
        mBinding.etOtp3.addTextChangedListener(otpTextWatcher);
        mBinding.etOtp4.addTextChangedListener(otpTextWatcher);

        // Typing starts in box 1, which matches the watcher rule of focusing the lowest empty box.
        mBinding.etOtp1.requestFocus();
    }

    /**
     * Method used to resend OTP
     */
    public void actionResendOTP(View view) {
        // The limit is checked before anything else, so after three attempts no network check,
        // clearing or request happens; counts 0, 1 and 2 pass, and a fourth tap is refused.
        if (resendCount >= 3) {
            showToast(getString(R.string.you_have_reached_to_the_resend_otp_limit));
            return;
        }
        // With no connection the attempt is not counted, because the counter is only raised
        // further down.
        if (!GeneralUtils.isInternetAvailable(this)) {
            showToast(getString(R.string.no_internet));
            return;
        }
        // Old digits are cleared before resending, so a half-typed old code cannot be submitted
        // with the new one.
        clearOTP();
        showProgressDialog(getString(R.string.resending_otp), getString(R.string.please_wait_));
        resendCount++;
        // The resend goes to the same service the screen was opened for: sendOtp with the single
        // identifier in reset mode, sendToken with email, phone and password otherwise.
        if (!TextUtils.isEmpty(action) && action.equalsIgnoreCase("ResetPassword")) {
            WebServiceRequests.getInstance().sendOtp(emailOrPhoneNumber, 2, new Callback<CommonResponse>() {
                @Override
                public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                    CommonUtils.hideSoftKeyboard(VerifyTokenActivity.this);
                    hideProgressDialog();
                    // After the third attempt returns, the resend control is drawn at half opacity
                    // to show the limit is reached; the counter check above is what actually
                    // blocks taps.
                    if (resendCount == 3) {
                        mBinding.llResendOtp.setAlpha(0.5f);
                    }
                    // A null body or a missing result object is treated as an unknown error, so
                    // the checks below never read fields of a null object.
                    if (response != null && response.body() != null && response.body().getDBDetailsResult() != null) {
                        if (response.isSuccessful() && response.body().getDBDetailsResult().isResult()) {
                            String message = "OTP has been sent";
                            // The identifier picks the wording: a digits-only value such as 12345
                            // gets the phone message, and a value with any non-digit, such as a
                            // letter, gets the email message.
                            if (!TextUtils.isEmpty(emailOrPhoneNumber) && !emailOrPhoneNumber.matches("\\d+")) {
                                message = getString(R.string.otp_has_been_sent_to_this_email, emailOrPhoneNumber);
                            } else if (!TextUtils.isEmpty(emailOrPhoneNumber) && emailOrPhoneNumber.matches("\\d+")) {
                                message = getString(R.string.otp_has_been_sent_to_this_phone, emailOrPhoneNumber);
                            }
                            showToast(message);
                        } else if (response.body().getDBDetailsResult().getErrorDetail() != null && response.body().getDBDetailsResult().getErrorDetail().getErrorDetails() != null) {
                            showToast(response.body().getDBDetailsResult().getErrorDetail().getErrorDetails());
                        } else {
                            showToast(getString(R.string.something_went_wrong));
                        }
                    } else {
                        showToast(getString(R.string.something_went_wrong));
                    }
                }

                @Override
                public void onFailure(Call<CommonResponse> call, Throwable t) {
                    hideProgressDialog();
                    // A failure whose message contains "Unable to resolve host" is shown as no
                    // internet; every other failure, or a null message, gets the generic toast.
                    if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                        showToast(getString(R.string.no_internet));
                    } else {
                        showToast(getString(R.string.something_went_wrong));
                    }
                }
            });
        } else {
            // Verification mode sends email, phone and password together, so the server can resend
            // to whichever the account uses.
            WebServiceRequests.getInstance().sendToken(email, phoneNumber, password, new Callback<SendTokenResponse>() {
                @Override
                public void onResponse(Call<SendTokenResponse> call, Response<SendTokenResponse> response) {
                    if (resendCount == 3) {
                        mBinding.llResendOtp.setAlpha(0.5f);
                    }
                    hideProgressDialog();
                    // Here the HTTP success flag and the result flag must both be true before a
                    // success toast is shown.
                    if (response != null && response.body() != null && response.body().getGetDBDetailsResult() != null) {
                        if (response.isSuccessful() && response.body().getGetDBDetailsResult().isResult()) {
                            // The toast names whatever contacts are present: email only, phone
                            // only, or both; when both are empty no toast is shown.
                            if (!TextUtils.isEmpty(email) && TextUtils.isEmpty(phoneNumber)) {
                                showToast(getString(R.string.otp_has_been_sent_to_this_email, email));
                            } else if (TextUtils.isEmpty(email) && !TextUtils.isEmpty(phoneNumber)) {
                                showToast(getString(R.string.otp_has_been_sent_to_this_phone, phoneNumber));
                            } else if (!TextUtils.isEmpty(email) && !TextUtils.isEmpty(phoneNumber)) {
                                showToast(getString(R.string.otp_has_been_sent_to_this_email_phone, email, phoneNumber));
                            }
                        } else if (response.body().getGetDBDetailsResult().getErrorDetail() != null && response.body().getGetDBDetailsResult().getErrorDetail().getErrorMessage() != null) {
                            showToast(response.body().getGetDBDetailsResult().getErrorDetail().getErrorMessage());
                        } else {
                            showToast(getString(R.string.something_went_wrong));
                        }
                    } else {
                        showToast(getString(R.string.something_went_wrong));
                    }
                }

                @Override
                public void onFailure(Call<SendTokenResponse> call, Throwable t) {
                    hideProgressDialog();
                    if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                        showToast(getString(R.string.no_internet));
                    } else {
                        showToast(getString(R.string.something_went_wrong));
                    }
                }
            });
        }
    }

    /**
     * Submits the four-digit code with the new password; it is reached only from the text watcher
     * after otp has been joined.
     */
    private void requestResetPassword() {
        Log.e(TAG, "requestResetPassword");
        // validateOTP re-reads the boxes, so if one was emptied before this call it returns an
        // empty string and the request is not sent.
        String otpCode = validateOTP();
        // A valid code keeps focus on the last box; an empty or short code only shows the
        // invalid-code toast and returns.
        if (!TextUtils.isEmpty(otpCode) && otpCode.length() >= 4) {
            mBinding.etOtp4.requestFocus();
        } else {
            showToast(getString(R.string.invalid_otp));
            return;
        }
        // The connection is checked only after the code is accepted, so an invalid code never
        // gives a no-internet toast.
        if (!GeneralUtils.isInternetAvailable(this)) {
            showToast(getString(R.string.no_internet));
            return;
        }
        CommonUtils.hideSoftKeyboard(VerifyTokenActivity.this);
        showProgressDialog(getString(R.string.validating_otp), getString(R.string.please_wait_));
        // The request uses the trimmed otp field rather than otpCode; both come from the same four
        // boxes.
        WebServiceRequests.getInstance().resetPassword(emailOrPhoneNumber, otp.trim(), password, new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                Log.e(TAG, "response resetPassword");
                hideProgressDialog();
                if (response != null && response.body() != null && response.body().getDBDetailsResult() != null) {
                    // Unlike resend, this branch checks only the result flag and not the HTTP
                    // success flag.
                    if (response.body().getDBDetailsResult().isResult()) {
                        showToast(getString(R.string.password_updated_successfully));
                        Intent intent = new Intent(VerifyTokenActivity.this, LoginActivity.class);
                        // CLEAR_TASK with NEW_TASK drops the whole back stack, so back from the
                        // login screen cannot return to this code screen.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                                | Intent.FLAG_ACTIVITY_NEW_TASK);
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("is_slave_user", false);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        finish();
                    } else if (response.body().getDBDetailsResult().getErrorDetail() != null && response.body().getDBDetailsResult().getErrorDetail().getErrorDetails() != null) {
                        showToast(response.body().getDBDetailsResult().getErrorDetail().getErrorDetails());
                        clearOTP();
                    } else {
                        showToast(getString(R.string.something_went_wrong));
                        clearOTP();
                    }
                } else {
                    // A missing body or result also clears the boxes, leaving the screen ready for
                    // another attempt.
                    clearOTP();
                    showToast(getString(R.string.something_went_wrong));
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                // Network failure hides the dialog and clears the boxes before the toast, as the
                // other failure paths do.
                hideProgressDialog();
                clearOTP();
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                    showToast(getString(R.string.no_internet));
                } else {
                    showToast(getString(R.string.something_went_wrong));
                }
            }
        });
    }

    /**
     * Validating OTP entered by user and will call api for validating OTP
     */
    private void requestVerifyToken() {
        Log.e(TAG, "requestVerifyToken");
        // The same check as in requestResetPassword: an incomplete set of boxes returns an empty
        // string and stops the request.
        String otpCode = validateOTP();
        if (!TextUtils.isEmpty(otpCode) && otpCode.length() >= 4) {
            mBinding.etOtp4.requestFocus();
        } else {
            showToast(getString(R.string.invalid_otp));
            return;
        }
        if (!GeneralUtils.isInternetAvailable(this)) {
            showToast(getString(R.string.no_internet));
            return;
        }
        CommonUtils.hideSoftKeyboard(VerifyTokenActivity.this);
        showProgressDialog(getString(R.string.validating_otp), getString(R.string.please_wait_));
        // Email and phone are both sent with the code, and either may be null, depending on the
        // extras read in setBundleData.
        WebServiceRequests.getInstance().verifyToken(email, phoneNumber, otp.trim(), new Callback<VerifyTokenResponse>() {
            @Override
            public void onResponse(Call<VerifyTokenResponse> call, Response<VerifyTokenResponse> response) {
                Log.e(TAG, "response verifyToken");
                hideProgressDialog();
                if (response != null && response.body() != null && response.body().getGetDBDetailsResult() != null) {

                    // Only the result flag is checked here, not the HTTP success flag, matching
                    // the reset flow.
                    if (response.body().getGetDBDetailsResult().isResult()) {
                        // The next screen gets the same Email and Phone keys this screen reads,
                        // and this screen finishes so back skips it.
                        Intent intent = new Intent(VerifyTokenActivity.this, SetSecretCodeActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("Email", email);
                        bundle.putString("Phone", phoneNumber);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        finish();
                    } else if (response.body().getGetDBDetailsResult().getErrorDetail() != null && response.body().getGetDBDetailsResult().getErrorDetail().getErrorDetails() != null) {
                        showToast(response.body().getGetDBDetailsResult().getErrorDetail().getErrorDetails());
                        clearOTP();
                    } else {
                        showToast(getString(R.string.something_went_wrong));
                        clearOTP();
                    }
                } else {
                    clearOTP();
                    showToast(getString(R.string.something_went_wrong));
                }
            }

            @Override
            public void onFailure(Call<VerifyTokenResponse> call, Throwable t) {
                hideProgressDialog();
                clearOTP();
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                    showToast(getString(R.string.no_internet));
                } else {
                    showToast(getString(R.string.something_went_wrong));
                }
            }
        });
    }

    /**
     * Method for validating OTP. OTP should be at least 4 length
     */
    private String validateOTP() {
        // The checks start at box 4, but each branch resolves to the lowest gap; for example,
        // boxes 1 and 3 filled with 2 and 4 empty focuses box 2.
        if (mBinding.etOtp4.length() > 0) {
            if (mBinding.etOtp3.length() > 0) {
                if (mBinding.etOtp2.length() > 0) {
                    if (mBinding.etOtp1.length() > 0) {
                        return mBinding.etOtp1.getText().toString() + mBinding.etOtp2.getText().toString()
                                + mBinding.etOtp3.getText().toString() + mBinding.etOtp4.getText().toString();
                    } else {
                        mBinding.etOtp1.requestFocus();
                    }
                } else {
                    if (mBinding.etOtp1.length() > 0) {
                        mBinding.etOtp2.requestFocus();
                    } else {
                        mBinding.etOtp1.requestFocus();
                    }
                }
            } else {
                if (mBinding.etOtp2.length() > 0) {
                    if (mBinding.etOtp1.length() > 0) {
                        mBinding.etOtp3.requestFocus();
                    } else {
                        mBinding.etOtp1.requestFocus();
                    }
                } else {
                    if (mBinding.etOtp1.length() > 0) {
                        mBinding.etOtp2.requestFocus();
                    } else {
                        mBinding.etOtp1.requestFocus();
                    }
                }
            }
        } else {
            if (mBinding.etOtp3.length() > 0) {
                if (mBinding.etOtp2.length() > 0) {
                    // Boxes 2 and 3 hold text while box 4 is empty; focus moves only if box 1 is
                    // also empty, so with boxes 1 to 3 filled it stays put.
                    if (mBinding.etOtp1.length() <= 0) {
                        mBinding.etOtp1.requestFocus();
                    }
                } else {
                    if (mBinding.etOtp1.length() > 0) {
                        mBinding.etOtp2.requestFocus();
                    } else {
                        mBinding.etOtp1.requestFocus();
                    }
                }
            } else {
                if (mBinding.etOtp2.length() > 0) {
                    if (mBinding.etOtp1.length() > 0) {
                        mBinding.etOtp3.requestFocus();
                    } else {
                        mBinding.etOtp1.requestFocus();
                    }
                } else {
                    if (mBinding.etOtp1.length() > 0) {
                        mBinding.etOtp2.requestFocus();
                    } else {
                        mBinding.etOtp1.requestFocus();
                    }
                }
            }
        }
        // Every incomplete case ends here; callers treat the empty string as an invalid code.
        return "";
    }


    /**
     * Clearing OTP from edit boxes
     */
    private void clearOTP() {
        try {
            // Boxes are emptied from 4 down to 1, and each setText runs the watcher, which keeps
            // moving focus to the lowest empty box; no submission can happen because a box is
            // always empty.
            mBinding.etOtp4.setText("");
            mBinding.etOtp3.setText("");
            mBinding.etOtp2.setText("");
            mBinding.etOtp1.setText("");
            // The refocus is delayed 400 ms on a Handler of the calling thread, which these
            // callbacks run on, so it comes after the watcher's focus changes and the dialog is
            // hidden, and box 1 ends up focused with the keyboard shown.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mBinding.etOtp1.requestFocus();
                    CommonUtils.showKeyBoard(VerifyTokenActivity.this);
                    CommonUtils.showKeyBoard(VerifyTokenActivity.this, mBinding.etOtp1);
                }
            }, 400);
        } catch (Exception e) {
            // Any exception while clearing or scheduling is printed and swallowed, so a failing
            // clear does not crash the callback that called it.
            e.printStackTrace();
        }
    }
}
