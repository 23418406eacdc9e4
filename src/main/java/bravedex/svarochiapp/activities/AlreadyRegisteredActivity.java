/*
 * Lets a returning user choose between two login modes. Each button opens LoginActivity with the
 * "is_slave_user" extra set to false or true. Two hint actions each show one explanation popup and
 * hide the other, and each popup has its own close action. The toolbar's navigation icon goes
 * back.
 */
package bravedex.svarochiapp.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.base.BaseActivity;
import bravedex.svarochiapp.databinding.ActivityAlreadyRegisteredBinding;

public class AlreadyRegisteredActivity extends BaseActivity {

    private static final String TAG = AlreadyRegisteredActivity.class.getSimpleName();

    private ActivityAlreadyRegisteredBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_already_registered);
        mBinding.setContext(this);

        init();
    }

    /**
     * Initialize all the required variables.
     */
    private void init() {
        setListeners();
    }

    private void setListeners() {
        //tool bar
        setSupportActionBar(mBinding.toolbar);
        mBinding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    public void actionLoginMaster(View view) {
        Intent intent = new Intent(this, LoginActivity.class);
        Bundle bundle = new Bundle();
        // Uses the same extra key as actionLoginSlave, and only the boolean value differs.
        bundle.putBoolean("is_slave_user", false);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public void actionLoginMasterHint(View view) {
        // The other popup is hidden first, so at most one hint is visible at a time.
        mBinding.rlLoginSlaveHintPop.setVisibility(View.GONE);
        mBinding.rlLoginMasterHintPop.setVisibility(View.VISIBLE);
    }

    public void actionLoginMasterHintClose(View view) {
        mBinding.rlLoginMasterHintPop.setVisibility(View.GONE);
    }

    public void actionLoginSlave(View view) {
        Intent intent = new Intent(this, LoginActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_slave_user", true);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public void actionLoginSlaveHint(View view) {
        // Mirrors actionLoginMasterHint by showing this popup and hiding the master one.
        mBinding.rlLoginSlaveHintPop.setVisibility(View.VISIBLE);
        mBinding.rlLoginMasterHintPop.setVisibility(View.GONE);
    }

    public void actionLoginSlaveHintClose(View view) {
        mBinding.rlLoginSlaveHintPop.setVisibility(View.GONE);
    }
}
