/*
 * onCreate binds the layout, reads the two extras and builds a DigitBoxes over the four edit
 * texts. requestSetSecretCode is a View handler with no caller in this class. It checks the code
 * and the connection, shows the progress dialog and posts the code through WebServiceRequests. The
 * Retrofit callback hides the dialog first on every path, then either opens a fresh login or shows
 * a toast. email, phoneNumber and mSecretCodeBoxes are set once in init and only read afterwards,
 * so the request must not run before onCreate.
 */
package bravedex.svarochiapp.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.base.BaseActivity;
import bravedex.svarochiapp.databinding.ActivitySetSecretCodeBinding;
import bravedex.svarochiapp.utils.CommonUtils;
import bravedex.svarochiapp.webservices.entities.SetSecurityKeyResponse;
import bravedex.svarochiapp.webservices.requests.WebServiceRequests;

import com.akkipedia.skeleton.utils.GeneralUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Last step of the secret code setup of an old-app user, after VerifyTokenActivity: the four-digit
 * code is stored on the server for the account given in the "Email" and "Phone" extras, and the
 * user logs in again with it.
 */
public class SetSecretCodeActivity extends BaseActivity {

    private ActivitySetSecretCodeBinding mBinding;
    private DigitBoxes mSecretCodeBoxes;

    /**
     * Both stay null when the intent has no extras or lacks the key, and are then sent to the
     * server as null.
     */
    private String email;
    private String phoneNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_set_secret_code);
        mBinding.setContext(this);
        init();
    }

    private void init() {
        setBundleData();
        setListeners();
    }

    private void setBundleData() {
        // getExtras is null for an intent launched without any extras, hence the second check.
        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            email = bundle.getString("Email");
            phoneNumber = bundle.getString("Phone");
        }
    }

    private void setListeners() {
        setSupportActionBar(mBinding.toolbar);
        mBinding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mSecretCodeBoxes = new DigitBoxes(null, mBinding.etOtp1, mBinding.etOtp2, mBinding.etOtp3, mBinding.etOtp4);
        mBinding.etOtp1.requestFocus();
    }

    public void requestSetSecretCode(View view) {
        final String secretCode = mSecretCodeBoxes.getCode();
        // This is checked before the connection, so a short code gets its own message even
        // offline; three digits give length 3 and stop here.
        if (secretCode.length() < 4) {
            showToast(getString(R.string.please_enter_secret_code));
            return;
        }
        if (!GeneralUtils.isInternetAvailable(this)) {
            showToast(getString(R.string.no_internet));
            return;
        }
        CommonUtils.hideSoftKeyboard(this);
        showProgressDialog();
        WebServiceRequests.getInstance().setSecurityKey(email, phoneNumber, secretCode, new Callback<SetSecurityKeyResponse>() {
            @Override
            public void onResponse(Call<SetSecurityKeyResponse> call, Response<SetSecurityKeyResponse> response) {
                hideProgressDialog();
                // Retrofit leaves the body null for a non-2xx reply, so an HTTP error lands in the
                // generic message below.
                if (response != null && response.body() != null && response.body().getGetDBDetailsResult() != null) {
                    if (response.body().getGetDBDetailsResult().isResult()) {
                        showToast(getString(R.string.secret_code_set_successfully));
                        // As after a password reset: a fresh login screen, now with the secret code.
                        Intent intent = new Intent(SetSecretCodeActivity.this, LoginActivity.class);
                        // CLEAR_TASK with NEW_TASK drops this screen and every screen under it, so
                        // back from the login cannot return to the code steps.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("is_slave_user", false);
                        startActivity(intent);
                        finish();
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
            public void onFailure(Call<SetSecurityKeyResponse> call, Throwable t) {
                hideProgressDialog();
                // A host that cannot be resolved is read as no connection; any other failure, a
                // timeout included, gets the generic message.
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                    showToast(getString(R.string.no_internet));
                } else {
                    showToast(getString(R.string.something_went_wrong));
                }
            }
        });
    }
}
