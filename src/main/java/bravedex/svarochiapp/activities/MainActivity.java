/*
 * Entry screen with three actions bound from the layout: open the product website in a browser,
 * log in, or register. Login always goes through actionLoginMaster, which starts LoginActivity
 * with is_slave_user set to false, so this screen never starts a slave login.
 */
package bravedex.svarochiapp.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.base.BaseActivity;
import bravedex.svarochiapp.databinding.ActivityMainBinding;
import bravedex.svarochiapp.utils.CommonUtils;
import bravedex.svarochiapp.utils.Log;

public class MainActivity extends BaseActivity {
	private static final String TAG = "MainActivity";
	private ActivityMainBinding mBinding;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Log.e(TAG, "MainActivity onCreate");
		mBinding = DataBindingUtil.setContentView(this, R.layout.activity_main);
		mBinding.setContext(this);


	}

	public void actionBrowseSvarochi(View view) {
		CommonUtils.viewBrowser(this, "http://lights.example/");
	}

	/**
	 * Delegates to actionLoginMaster, so both layout buttons start the same non-slave login.
	 */
	public void actionLogin(View view) {
		actionLoginMaster(view);
	}

	public void actionLoginMaster(View view) {
		Intent loginIntent = new Intent(MainActivity.this, LoginActivity.class);
		Bundle _bundle = new Bundle();
		_bundle.putBoolean("is_slave_user", false);
		loginIntent.putExtras(_bundle);
		startActivity(loginIntent);
	}

	public void actionRegister(View view) {
		startActivity(new Intent(MainActivity.this, RegistrationActivity.class));
	}


}
