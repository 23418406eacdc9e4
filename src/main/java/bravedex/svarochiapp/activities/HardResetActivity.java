/*
 * Shows the hard-reset screen and handles its three public actions, which take the clicked view.
 * The reset first asks for confirmation. It then clears the app database, starts ProjectsActivity
 * as the root of a fresh task and finishes this screen. The two contact actions pass the support
 * email and the toll-free number from resources to CommonUtils.
 */
package bravedex.svarochiapp.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.base.BaseActivity;
import bravedex.svarochiapp.database.AppDatabase;
import bravedex.svarochiapp.databinding.ActivityHardResetBinding;
import bravedex.svarochiapp.utils.CommonUtils;
import bravedex.svarochiapp.utils.DialogUtils;

/**
 * Hard reset, offered to master users only (Projects menu and Help): after a confirmation every
 * project, room and light kept by the app is removed, and the projects screen starts again empty.
 * Support can be reached from here by email or phone.
 */
public class HardResetActivity extends BaseActivity {

    private ActivityHardResetBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_hard_reset);
        // Binds this activity as the layout's context variable.
        mBinding.setContext(this);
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
    }

    public void actionHardReset(View view) {
        DialogUtils.showDefaultAlert(this, getString(R.string.title_hard_reset), getString(R.string.are_you_sure_you_want_to_hard_reset),
                getString(R.string.ok), getString(R.string.cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The database is cleared before navigating, so ProjectsActivity loads
                        // from the emptied store.
                        AppDatabase.clearDatabase();
                        showToast(getString(R.string.hard_reset_completed));
                        Intent projectsIntent = new Intent(HardResetActivity.this, ProjectsActivity.class);
                        // NEW_TASK together with CLEAR_TASK removes every screen in the task,
                        // including this one and any that still show the deleted projects, so Back
                        // cannot return to them.
                        projectsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(projectsIntent);
                        finish();
                    }
                }, null, false);
    }

    public void actionContactByEmail(View view) {
        CommonUtils.openEmail(this, getString(R.string.contact_email));
    }

    public void actionContactByPhone(View view) {
        CommonUtils.openDialer(this, getString(R.string.toll_free));
    }
}
