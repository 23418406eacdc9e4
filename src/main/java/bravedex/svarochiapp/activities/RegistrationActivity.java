/*
 * Collects sign-up details on a data-bound form, checks them locally, sends them to the server and
 * then opens the OTP screen. The register button and the keyboard's Done action on the
 * confirm-password field both go through validateRegistration. It shows a toast and stops at the
 * first rule that fails, and only when every rule passes does it hide the keyboard and call
 * requestRegistration. On a successful reply the entered values are written to Preferences before
 * OTPActivity starts. The two eye icons keep their shown or masked state in their view tags.
 */
package bravedex.svarochiapp.activities;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.base.BaseActivity;
import bravedex.svarochiapp.databinding.ActivityRegistrationBinding;
import bravedex.svarochiapp.ibahn_logic.Preferences;
import bravedex.svarochiapp.utils.CommonUtils;
import bravedex.svarochiapp.utils.DialogUtils;
import bravedex.svarochiapp.utils.Log;
import bravedex.svarochiapp.webservices.entities.AddDetailsResponse;
import bravedex.svarochiapp.webservices.requests.WebServiceRequests;

import com.akkipedia.skeleton.utils.GeneralUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The public action* methods and onBackPressed take the shape of click or system handlers. None of
 * the action* methods is called from Java in this class.
 */
public class RegistrationActivity extends BaseActivity {

    private static final String TAG = "RegistrationActivity";
    /**
     * Assigned in onCreate before init runs, and every other method reads the form through it, so
     * none of them may run before setContentView.
     */
    private ActivityRegistrationBinding mBinding;

    /**
     * Checks connectivity before showing the progress dialog, so an offline tap never leaves a
     * dialog open. It reads the fields again, trimmed, instead of taking them from
     * validateRegistration. The final locals are captured by the callback, so the values saved to
     * Preferences are exactly the ones sent, even if the user edits the form while the request is
     * pending.
     */
    private void requestRegistration() {
        if (!GeneralUtils.isInternetAvailable(this)) {
            showToast(getString(R.string.no_internet));
            return;
        }
        showProgressDialog();
        final String email = mBinding.etEmail.getText().toString().trim(),
                phone = mBinding.etPhone.getText().toString().trim(),
                secretCode = mBinding.etSecretCode.getText().toString().trim(),
                password = mBinding.etPassword.getText().toString().trim();
        WebServiceRequests.getInstance().createUser(email,
                phone,
                secretCode,
                password,
                new Callback<AddDetailsResponse>() {
                    @Override
                    public void onResponse(Call<AddDetailsResponse> call, Response<AddDetailsResponse> response) {
                        try {
                            // A null body makes toString throw; the catch keeps that logging
                            // failure from ending the handler before the progress dialog is
                            // hidden.
                            bravedex.svarochiapp.utils.Log.e(TAG, "response createUser: " + response.body().toString());
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        // Hidden before any branch, so every reply path, success or error, closes
                        // the dialog.
                        hideProgressDialog();
                        // A reply missing the body or the result object gets the generic error
                        // toast.
                        if (response != null && response.body() != null && response.body().getAddDetailsResult() != null) {
                            if (response.body().getAddDetailsResult().isResult()) {
                                // Stores the trimmed values that were sent, together with the
                                // saved-password and OTP-waiting flags.
                                Preferences.getInstance(RegistrationActivity.this).setUserMail(email);
                                Preferences.getInstance(RegistrationActivity.this).setPhone(phone);
                                Preferences.getInstance(RegistrationActivity.this).setSecretCode(secretCode);
                                Preferences.getInstance(RegistrationActivity.this).setNetworkPassword(password);
                                Preferences.getInstance(RegistrationActivity.this).setPasswordSaved(true);
                                Preferences.getInstance(RegistrationActivity.this).setOTPWaiting(true);
                                Preferences.getInstance(RegistrationActivity.this).setGroupId("0");
                                // The toast depends on which contact was entered: email only gives
                                // the email message, phone only the phone message, and both give
                                // the combined one. Both empty gets no toast, but
                                // validateRegistration already rejects that case.
                                if (!TextUtils.isEmpty(email) && TextUtils.isEmpty(phone)) {
                                    showToast(getString(R.string.otp_has_been_sent_to_this_email, email));
                                } else if (TextUtils.isEmpty(email) && !TextUtils.isEmpty(phone)) {
                                    showToast(getString(R.string.otp_has_been_sent_to_this_phone, phone));
                                } else if (!TextUtils.isEmpty(email) && !TextUtils.isEmpty(phone)) {
                                    showToast(getString(R.string.otp_has_been_sent_to_this_email_phone, email, phone));
                                }
                                // This activity is not finished here, so it stays on the back
                                // stack under the OTP screen.
                                startActivity(new Intent(RegistrationActivity.this, OTPActivity.class));
                            } else {
                                // The server's own error text is shown as-is when present;
                                // otherwise the generic message is used.
                                if (response.body().getAddDetailsResult().getErrorDetail() != null && response.body().getAddDetailsResult().getErrorDetail().getErrorDetails() != null) {
                                    showToast(response.body().getAddDetailsResult().getErrorDetail().getErrorDetails());
                                } else {
                                    showToast(getString(R.string.something_went_wrong));
                                }
                            }
                        } else {
                            showToast(getString(R.string.something_went_wrong));
                        }
                    }

                    @Override
                    public void onFailure(Call<AddDetailsResponse> call, Throwable t) {
                        hideProgressDialog();
                        // A message containing "Unable to resolve host" means the host name lookup
                        // failed, which is reported as no internet. Any other failure, including a
                        // null throwable or message, gets the generic error.
                        if (t != null && t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                            showToast(getString(R.string.no_internet));
                        } else {
                            showToast(getString(R.string.something_went_wrong));
                        }
                    }
                });
    }

    /**
     * Wires the toolbar back arrow to onBackPressed, recolours the phone-code label, runs
     * validation on the Done key and turns two ranges of the agreement text into links.
     */
    private void setListeners() {
        setSupportActionBar(mBinding.toolbar);
        mBinding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mBinding.etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit, including deleting back to empty. Any text turns the label
                // white, and an empty field turns it grey.
                mBinding.tvPhoneCode.setTextColor(ContextCompat.getColor(RegistrationActivity.this, s.length() > 0 ? R.color.white : R.color.grey));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        mBinding.etConfirmPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE)
                    validateRegistration();
                // Returning false leaves the action unconsumed, so the keyboard's default Done
                // handling still happens after validation.
                return false;
            }
        });
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://company.example/terms_and_conditions/")));
            }

        };
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://company.example/privacy_policy/")));
            }
        };
        // The spans use fixed character ranges 15–33 and 38–52 of this string resource. Any change
        // to its wording or a translation moves the link text, and a string shorter than 52
        // characters makes setSpan throw.
        SpannableString spannableString = new SpannableString(getString(R.string.i_agree_to_the_terms_amp_conditions_and_privacy_policy));
        spannableString.setSpan(clickableSpan1, 15, 33, 0);
        spannableString.setSpan(clickableSpan2, 38, 52, 0);
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpans.
        mBinding.tvAgree.setMovementMethod(LinkMovementMethod.getInstance());
        spannableString.setSpan(new UnderlineSpan(), 15, 33, 0);
        spannableString.setSpan(new UnderlineSpan(), 38, 52, 0);
        spannableString.setSpan(new ForegroundColorSpan(Color.WHITE), 15, 33, 0);
        spannableString.setSpan(new ForegroundColorSpan(Color.WHITE), 38, 52, 0);
        mBinding.tvAgree.setText(spannableString);
    }

    /**
     * Rules run in a fixed order and the first failure shows its own toast and stops. At least one
     * of email or phone is required. Each one is checked only if it is filled in, and then come
     * the password, confirmation and checkbox rules.
     */
    private void validateRegistration() {
        String email = mBinding.etEmail.getText().toString().trim(),
                phone = mBinding.etPhone.getText().toString().trim(),
                secretCode = mBinding.etSecretCode.getText().toString().trim(),
                password = mBinding.etPassword.getText().toString().trim(),
                confirmPassword = mBinding.etConfirmPassword.getText().toString().trim();
        if (TextUtils.isEmpty(email) && TextUtils.isEmpty(phone)) {
            showToast(getString(R.string.please_enter_email_or_phone_number));
            return;
        }
        if (!TextUtils.isEmpty(email) && !CommonUtils.isValidEmail(email)) {
            showToast(getString(R.string.please_enter_valid_email));
            return;
        }
        // The length rule runs before the prefix rule. "+91987" (6 chars) is rejected as too
        // short, while "+919876543210" (13 chars) passes length and is then rejected for its
        // country code.
        if (!TextUtils.isEmpty(phone) && phone.length() < 10) {
            showToast(getString(R.string.please_enter_correct_phone_number));
            return;
        }
        if (!TextUtils.isEmpty(phone) && phone.startsWith("+91")) {
            showToast(getString(R.string.please_enter_phone_number_without_country_code));
            return;
        }
        if (TextUtils.isEmpty(password)) {
            showToast(getString(R.string.please_enter_password));
            return;
        }
        if (password.length() < 6) {
            showToast(getString(R.string.password_must_have_atleast_six_characters));
            return;
        }
        // Requires at least one digit anywhere: "abcdef" fails, "abc1ef" passes.
        if (!password.matches(".*\\d+.*")) {
            showToast(getString(R.string.password_must_have_atleast_one_number));
            return;
        }
        if (TextUtils.isEmpty(confirmPassword)) {
            showToast(getString(R.string.please_enter_confirm_password));
            return;
        }
        // Both values are trimmed first, so "abc123 " and "abc123" count as equal.
        if (!password.equals(confirmPassword)) {
            showToast(getString(R.string.password_and_confirm_password_should_not_mismatch));
            return;
        }
        if (!mBinding.cbAgree.isChecked()) {
            showToast("Please read and accept to the Terms & Conditions and Privacy Policy");
            return;
        }

        // The keyboard is hidden only once all checks have passed.
        CommonUtils.hideSoftKeyboard(this);
        requestRegistration();
    }

    /**
     * A tag of "close" means the text is masked. A tap then reveals it and sets "open", but only
     * when the field has non-blank text. When the tag is "open" or missing, a tap masks the field
     * and sets "close".
     */
    public void actionConfirmPasswordHint(View view) {
        if (mBinding.ivConfirmPasswordHint.getTag() != null &&
                "close".equalsIgnoreCase(mBinding.ivConfirmPasswordHint.getTag().toString())) {
            if (!TextUtils.isEmpty(mBinding.etConfirmPassword.getText().toString().trim())) {
                mBinding.etConfirmPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                mBinding.ivConfirmPasswordHint.setImageResource(R.drawable.icon_eye);
                mBinding.ivConfirmPasswordHint.setTag("open");
                // Moves the cursor to the end of the text after the display change.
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
     * Same show/hide toggle as actionConfirmPasswordHint, applied to the password field and its
     * icon.
     */
    public void actionPasswordHint(View view) {
        if (mBinding.ivPasswordHint.getTag() != null &&
                "close".equalsIgnoreCase(mBinding.ivPasswordHint.getTag().toString())) {
            if (!TextUtils.isEmpty(mBinding.etPassword.getText().toString().trim())) {
                mBinding.etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                mBinding.ivPasswordHint.setImageResource(R.drawable.icon_eye);
                mBinding.ivPasswordHint.setTag("open");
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
     * When the launching intent carries "navigate_from" equal to OTPActivity's simple name, Back
     * opens MainActivity and finishes this screen instead of returning to the previous one.
     */
    @Override
    public void onBackPressed() {
        if (getIntent() != null && getIntent().getStringExtra("navigate_from") != null &&
                getIntent().getStringExtra("navigate_from").equalsIgnoreCase(OTPActivity.class.getSimpleName())) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e(TAG, "RegistrationActivity onCreate");
        // The binding must exist before init, because setListeners works entirely through
        // mBinding.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_registration);
        mBinding.setContext(this);
        init();
    }

    private void init() {
        setListeners();
    }

    public void actionEmailHint(View view) {
        // Shows the email hint in a dialog with an empty title and a single OK button with no
        // listener.
        DialogUtils.showDefaultAlertMessage(this, "", getString(R.string.email_hint), getString(R.string.ok), null);
    }

    public void actionRegistration(View view) {
        validateRegistration();
    }

    public void actionSecretCodeHint(View view) {
        DialogUtils.showDefaultAlertMessage(this, "", getString(R.string.secret_code_hint), getString(R.string.ok), null);
    }
}
