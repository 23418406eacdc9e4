/*
 * Builds a help screen that shows the stored email and phone, the user's role and the app version,
 * and links to tutorials, support and contact options. onCreate inflates the data-bound layout and
 * then runs init. Operator (slave) users do not see the hard-reset option. Each action method
 * opens another activity, a video, a browser page, an email app or the dialer.
 */
package bravedex.svarochiapp.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.base.BaseActivity;
import bravedex.svarochiapp.databinding.ActivityHelpBinding;
import bravedex.svarochiapp.ibahn_logic.Preferences;
import bravedex.svarochiapp.utils.AppUtils;
import bravedex.svarochiapp.utils.CommonUtils;

public class HelpActivity extends BaseActivity {

    private ActivityHelpBinding mBinding;

    /**
     * Runs only after onCreate has set mBinding, since both steps read views from it.
     */
    private void init() {
        setListeners();
        setDefaults();
    }

    private void setDefaults() {
        String email = Preferences.getInstance(this).getEmail();
        String phone = Preferences.getInstance(this).getPhone();
        mBinding.tvUserProfile.setText(email + (!TextUtils.isEmpty(email) && !TextUtils.isEmpty(phone) ? " / " : "") + phone);
        // The role word placed into the profile text is "operator" for slave users and "master"
        // otherwise.
        mBinding.tvUserProfileType.setText(getString(R.string.as_a_master_operator_profile, getString(Preferences.getInstance(this).isSlaveUser() ? R.string.operator : R.string.master)));
        mBinding.tvAppVersion.setText(getString(R.string.version) + AppUtils.getAppVerionName(this));
        // Icon and row are hidden together so operators get no hard-reset entry at all.
        if (Preferences.getInstance(this).isSlaveUser()) {
            mBinding.ivHardReset.setVisibility(View.GONE);
            mBinding.llHardReset.setVisibility(View.GONE);
        }
    }

    private void setListeners() {
        // The toolbar becomes the action bar, and its navigation button behaves like the system
        // back action.
        setSupportActionBar(mBinding.toolbar);
        mBinding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_help);
        mBinding.setContext(this);
        init();
    }

    /**
     * The View parameter is not used; HardResetActivity starts with no extras.
     */
    public void actionHardReset(View view) {
        startActivity(new Intent(this, HardResetActivity.class));
    }

    public void actionTutorialHowItWorks(View view) {
        // The video id is passed unchanged to CommonUtils.
        CommonUtils.watchYoutubeVideo(this, "XZ3ro9_T1c0");
    }

    public void actionTutorialYoutube(View view) {
        CommonUtils.watchYoutubeVideo(this, "-26KmYbOy44");
    }

    public void actionTutorialSupport(View view) {
        // The support, email, phone and website targets all come from string resources.
        CommonUtils.viewBrowser(this, getString(R.string.svarochi_support));
    }

    public void actionContactByEmail(View view) {
        CommonUtils.openEmail(this, getString(R.string.contact_email));
    }

    public void actionContactByPhone(View view) {
        CommonUtils.openDialer(this, getString(R.string.toll_free));
    }

    public void actionContactByWebsite(View view) {
        CommonUtils.viewBrowser(this, getString(R.string.contact_website));
    }
}
