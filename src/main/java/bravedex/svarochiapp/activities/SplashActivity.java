/*
 * Decides where the app starts. On a device without Bluetooth Low Energy it shows an error and
 * closes. On a first launch it shows a four-page welcome pager that advances by itself. Otherwise
 * it shows a still image and moves on after one second. init, called from onCreate, picks the path
 * and builds the delayed runnable only for returning users; onResume posts that runnable and
 * onPause removes it, so leaving and coming back restarts the wait. Every path that leaves the
 * screen goes through navigateNext, which routes by saved preferences and finishes this activity.
 */
package bravedex.svarochiapp.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.database.AppDatabase;
import bravedex.svarochiapp.databinding.ActivitySplashBinding;
import bravedex.svarochiapp.ibahn_logic.Preferences;
import bravedex.svarochiapp.utils.DialogUtils;
import bravedex.svarochiapp.utils.Log;
import bravedex.svarochiapp.utils.views.AppButton;

import com.akkipedia.skeleton.utils.GeneralUtils;
import com.facebook.stetho.Stetho;

/**
 * Splash screen
 */

public class SplashActivity extends Activity {
    private static final String TAG = "SplashActivity";
    private ActivitySplashBinding mBinding;
    /**
     * Only the pager handler is created here; mSplashHandler stays null unless init takes the
     * returning-user path, and the null checks in onResume, onPause and onDestroy depend on that.
     */
    private Handler mSplashHandler, pagerScrollHandler = new Handler();
    /**
     * Moves the welcome pager forward one page per run and stops at the last page: with four
     * screens it moves from item 2 to 3, and from 3 it does nothing.
     */
    private Runnable mSplashRunnable, pagerScrollRunnable = new Runnable() {
        @Override
        public void run() {
            if (mBinding.vpWelcome.getCurrentItem() < mBinding.vpWelcome.getAdapter().getCount() - 1)
                mBinding.vpWelcome.setCurrentItem((mBinding.vpWelcome.getCurrentItem() + 1));
        }
    };

    private void init() {
        try {
            Log.e(TAG, "SplashActivity onCreate");

            // Without BLE support nothing else is set up, so neither the splash runnable nor the
            // pager exists and the dialog is the only way off this screen.
            if (!GeneralUtils.isBleSupported(SplashActivity.this)) {
                DialogUtils.showDefaultAlertMessage(this, getString(R.string.error), getString(R.string.ble_not_supported), getString(R.string.ok), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Closes this activity and the ones below it in the same task, not just
                        // the splash screen.
                        finishAffinity();
                    }
                });
            } else {

                setListeners();
                AppDatabase.defaultDatabase();

                Stetho.initializeWithDefaults(this);

                // Returning users see the still image; the runnable is only created here, and
                // onResume, which runs after onCreate, posts it for the first time.
                if (Preferences.getInstance(this).isWelcomeVisited()) {
                    mBinding.ivWelcome.setVisibility(View.VISIBLE);
                    mBinding.vpWelcome.setVisibility(View.GONE);
                    mBinding.ciWelcome.setVisibility(View.GONE);
                    mSplashHandler = new Handler();
                    mSplashRunnable = new Runnable() {
                        @Override
                        public void run() {
                            navigateNext();
                        }
                    };

                } else {
                    mBinding.ivWelcome.setVisibility(View.GONE);
                    mBinding.vpWelcome.setVisibility(View.VISIBLE);
                    mBinding.ciWelcome.setVisibility(View.VISIBLE);
                    WelcomePagerAdapter mWelcomePagerAdapter = new WelcomePagerAdapter(this);
                    mBinding.vpWelcome.setAdapter(mWelcomePagerAdapter);
                    mBinding.ciWelcome.setViewPager(mBinding.vpWelcome);

                    // The flag is written as soon as the pager is shown, before the user pages
                    // through it, so any later launch takes the still-image path.
                    Preferences.getInstance(this).setIsWelcomeVisited(true);
                }
            }
        } catch (Exception e) {
            // Any failure during setup is only printed; the activity stays on screen in whatever
            // state it had reached.
            e.printStackTrace();
        }

    }

    /**
     * The checks run in priority order: a pending OTP wins over a saved password, and with neither
     * the main screen opens. finish runs on every branch, so the splash screen does not stay in
     * the back stack.
     */
    private void navigateNext() {
        if (Preferences.getInstance(this).isOTPWaiting()) {
            Intent otpIntent = new Intent(SplashActivity.this, OTPActivity.class);
            otpIntent.putExtra("navigate_from", SplashActivity.class.getSimpleName());
            startActivity(otpIntent);
        } else if (Preferences.getInstance(this).isPasswordSaved()) {
            Intent projectsIntent = new Intent(SplashActivity.this, ProjectsActivity.class);
            // Clearing the task removes anything beneath the new screen, so pressing back from the
            // projects screen leaves the app.
            projectsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(projectsIntent);
        } else {
            Intent otpIntent = new Intent(SplashActivity.this, MainActivity.class);
            startActivity(otpIntent);

        }
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.enter_slide_in, R.anim.enter_slide_out);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_splash);
        mBinding.setContext(this);

        init();
    }

    @Override
    protected void onDestroy() {
        Log.e(TAG, "onDestroy");

        if (mSplashHandler != null && mSplashRunnable != null) {
            mSplashHandler.removeCallbacks(mSplashRunnable);
        }

        if (pagerScrollHandler != null && pagerScrollRunnable != null) {
            pagerScrollHandler.removeCallbacks(pagerScrollRunnable);
        }

        super.onDestroy();
    }

    @Override
    protected void onPause() {
        Log.e(TAG, "onPause");

        // Cancelling the pending jump stops navigation while the screen is hidden; onResume posts
        // it again with a fresh one-second delay.
        if (mSplashHandler != null && mSplashRunnable != null) {
            mSplashHandler.removeCallbacks(mSplashRunnable);
        }

        super.onPause();
    }

    @Override
    protected void onResume() {
        Log.e(TAG, "onResume");
        if (mSplashHandler != null && mSplashRunnable != null) {
            mSplashHandler.postDelayed(mSplashRunnable, 1000);
        }
        super.onResume();

    }


    private void setListeners() {
        mBinding.vpWelcome.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // position is the leftmost visible page, so the indicator hides once the last page
                // (index 3 of 4) is in place and reappears while an earlier page is visible.
                mBinding.ciWelcome.setVisibility(position == mBinding.vpWelcome.getAdapter().getCount() - 1 ? View.GONE : View.VISIBLE);

                // Each scroll event cancels the pending advance and schedules a new one, so the
                // pager only moves on by itself after five seconds with no scrolling.
                if (pagerScrollHandler == null) {
                    pagerScrollHandler = new Handler();
                }
                if (pagerScrollRunnable == null) {
                    pagerScrollRunnable = new Runnable() {
                        @Override
                        public void run() {
                            if (mBinding.vpWelcome.getCurrentItem() < mBinding.vpWelcome.getAdapter().getCount() - 1)
                                mBinding.vpWelcome.setCurrentItem((mBinding.vpWelcome.getCurrentItem() + 1));
                        }
                    };
                }

                if (pagerScrollHandler != null && pagerScrollRunnable != null) {
                    pagerScrollHandler.removeCallbacks(pagerScrollRunnable);
                }
                pagerScrollHandler.postDelayed(pagerScrollRunnable, 5000);

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Supplies the four welcome images to the pager; each page inflates its own view, and only the
     * last page shows the button that leaves the splash screen.
     */
    class WelcomePagerAdapter extends PagerAdapter {

        Context context;
        LayoutInflater inflater;
        private int[] welcomeScreen = {R.drawable.welcome_screen_1, R.drawable.welcome_screen_2, R.drawable.welcome_screen_3, R.drawable.welcome_screen_4};

        public WelcomePagerAdapter(Context context) {
            this.context = context;
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return welcomeScreen.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page object is the inflated view itself, because instantiateItem returns
            // itemView.
            return view == ((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            View itemView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.inflate_welcome_item, null);
            ImageView ivWelcome = itemView.findViewById(R.id.ivWelcome);
            ivWelcome.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Button button = (AppButton) itemView.findViewById(R.id.btnGetStarted);
            // With four screens only position 3 shows the button, and it calls the same
            // navigateNext as the timed path.
            button.setVisibility(position == welcomeScreen.length - 1 ? View.VISIBLE : View.GONE);
            ivWelcome.setImageResource(welcomeScreen[position]);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    navigateNext();
                }
            });
            // The pager does not add returned page objects itself, so the view is added here and
            // destroyItem removes the same view.
            container.addView(itemView);

            return itemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
