/*
 * Entry screen that checks Bluetooth LE support, then either offers a Get Started button or, when
 * a password is already saved, forwards automatically after a delay. init decides which path
 * applies and, only on the saved-password path, creates the handler and runnable that onResume
 * posts with a 2000 ms delay and that onPause and onDestroy cancel. navigateNext picks the next
 * screen from stored preferences and finishes this one. A one-time recommendation dialog holds
 * back the delayed forward until it is dismissed.
 */
package bravedex.svarochiapp.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.databinding.ActivityGetStartedBinding;
import bravedex.svarochiapp.ibahn_logic.Preferences;
import bravedex.svarochiapp.utils.CommonUtils;
import bravedex.svarochiapp.utils.DialogUtils;
import bravedex.svarochiapp.utils.Log;

import com.akkipedia.skeleton.utils.GeneralUtils;
import com.facebook.stetho.Stetho;

public class GetStartedActivity extends Activity
{
    private static final String TAG = GetStartedActivity.class.getSimpleName();

    private ActivityGetStartedBinding mBinding;

    /**
     * Both stay null unless a password is saved, which is how onResume, onPause and onDestroy know
     * there is no automatic forward to schedule or cancel.
     */
    private Handler mSplashHandler;
    private Runnable mSplashRunnable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the entry animation; onDestroy sets the matching exit one.
        overridePendingTransition(R.anim.enter_slide_in, R.anim.enter_slide_out);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_get_started);
        mBinding.setContext(this);

        init();
    }

    private void init()
    {
        try
        {
            if (!GeneralUtils.isBleSupported(this))
            {
                // Without BLE the only option is an error dialog whose button calls
                // finishAffinity, closing this activity and those below it in the task; Stetho is
                // not initialised on this path.
                DialogUtils.showDefaultAlertMessage(this, getString(R.string.error), getString(R.string.ble_not_supported),
                        getString(R.string.ok), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finishAffinity();
                    }
                });
            }
            else
            {
                // initializing Stetho
                Stetho.initializeWithDefaults(this);

                // showing the get started option if not already logged in
                if (!Preferences.getInstance(GetStartedActivity.this).isPasswordSaved())
                {
                    mBinding.btnGetStarted.setVisibility(View.VISIBLE);
                    mBinding.ivHelp.setVisibility(View.VISIBLE);
                    // No runnable is created here, so the user must tap Get Started to move on.
                    return;
                }
                else
                {
                    mBinding.btnGetStarted.setVisibility(View.INVISIBLE);
                    mBinding.ivHelp.setVisibility(View.INVISIBLE);

                    mSplashHandler = new Handler();
                    mSplashRunnable = new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            navigateNext();
                        }
                    };
                }
            }
        }
        catch (Exception e)
        {
            // An exception during setup is only printed; the screen stays open with whatever
            // visibility was already set.
            e.printStackTrace();
        }
    }

    /**
     * Order matters: a pending OTP wins over a saved password, which wins over the default
     * MainActivity. The saved-password branch records 'already_logged_in' before opening
     * ProjectsActivity. Finishing afterwards removes this screen from the back stack.
     */
    private void navigateNext()
    {
        if (Preferences.getInstance(GetStartedActivity.this).isOTPWaiting())
        {
            Intent intent = new Intent(GetStartedActivity.this, OTPActivity.class);
            // The source is given as SplashActivity's name, not this class's.
            intent.putExtra("navigate_from", SplashActivity.class.getSimpleName());
            startActivity(intent);
        }
        else if (Preferences.getInstance(GetStartedActivity.this).isPasswordSaved())
        {
            Preferences.getInstance(this).putBoolean("already_logged_in", true);

            Intent i = new Intent(GetStartedActivity.this, ProjectsActivity.class);
            startActivity(i);
        }
        else
            startActivity(new Intent(GetStartedActivity.this, MainActivity.class));

        finish();
    }

    @Override
    protected void onDestroy()
    {
        Log.e(TAG, "onDestroy");

        if (mSplashHandler != null && mSplashRunnable != null)
            mSplashHandler.removeCallbacks(mSplashRunnable);

        overridePendingTransition(R.anim.exit_slide_in, R.anim.exit_slide_out);

        super.onDestroy();
    }

    @Override
    protected void onPause() {
        Log.e(TAG, "onPause");

        // Cancelling here stops a pending forward from firing while the screen is in the
        // background; onResume posts it again with a fresh 2000 ms delay.
        if (mSplashHandler != null && mSplashRunnable != null)
            mSplashHandler.removeCallbacks(mSplashRunnable);

        super.onPause();
    }

    @Override
    protected void onResume() {
        Log.e(TAG, "onResume");
        super.onResume();

        if (!Preferences.getInstance(GetStartedActivity.this).getBoolean("recommend_one_user"))
        {
            // The flag is stored before the dialog appears, so it shows at most once; if the
            // screen is left without dismissing it, the next resume posts the forward directly.
            Preferences.getInstance(GetStartedActivity.this).putBoolean("recommend_one_user", true);
            DialogUtils.showDefaultAlertMessage(GetStartedActivity.this, "", getString(R.string.recommended_to_use_one_user_), getString(R.string.got_it),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The delay starts only when the dialog's button is pressed.
                            if (mSplashHandler != null && mSplashRunnable != null)
                                mSplashHandler.postDelayed(mSplashRunnable, 2000);
                        }
                    });
        }
        else
        {
            if (mSplashHandler != null && mSplashRunnable != null)
                mSplashHandler.postDelayed(mSplashRunnable, 2000);
        }
    }

    public void actionGetStarted(View v)
    {
        navigateNext();
    }

    public void actionHelp(View v)
    {
        CommonUtils.viewBrowser(this, "http://help.example/");
    }
}
