package bravedex.svarochiapp.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.base.BaseActivity;
import bravedex.svarochiapp.base.SvarochiApplication;
import bravedex.svarochiapp.database.AppDatabase;
import bravedex.svarochiapp.fragments.AlexaFragment;
import bravedex.svarochiapp.ibahn_logic.Preferences;
import bravedex.svarochiapp.meshtopology.librarymanager.MeshLibraryManager;
import bravedex.svarochiapp.utils.DialogUtils;
import bravedex.svarochiapp.utils.Log;

import com.willblaschko.android.alexa.callbacks.ImplAsyncCallback;

/**
 * The log-out that ProjectsActivity hands over to once it has tried to save the settings on the
 * cloud (the outcome is in SvarochiApplication.isUpdateOnServerSuccessfulForLogout). When the save
 * failed the user is asked first, since the local settings go with the log-out.
 */
public class LogoutActivity extends BaseActivity {

    private static final String TAG = "LogoutActivity";

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, LogoutActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (((SvarochiApplication) getApplication()).isUpdateOnServerSuccessfulForLogout) {
            logout();
        } else {
            DialogUtils.showDefaultAlert(this, getString(R.string.logout), getString(R.string.settings_not_saved_logout_anyway_),
                    getString(R.string.ok), getString(R.string.cancel), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            logout();
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    }, false);
        }
    }

    /**
     * As ProjectsActivity.logout: Alexa sign-out, then, once it reports success or failure, preferences and
     * database are wiped (the welcome pages stay seen), the mesh is shut down and the logged-out
     * start screen replaces every screen.
     */
    private void logout() {
        showProgressDialog("Logging out...", "");
        AlexaFragment.signOut(this, new ImplAsyncCallback<Boolean, Throwable>() {
            @Override
            public void success(Boolean aBoolean) {
                Log.e(TAG, "Alexa sign out completed");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideProgressDialog();
                        Preferences.getInstance(LogoutActivity.this).clearPreferences();
                        Preferences.getInstance(LogoutActivity.this).setIsWelcomeVisited(true);
                        AppDatabase.clearDatabase();
                        if (MeshLibraryManager.getInstance() != null && MeshLibraryManager.getInstance().isServiceAvailable()) {
                            MeshLibraryManager.getInstance().shutdown();
                            MeshLibraryManager.getInstance().onDestroy();
                        }
                        Intent intent = new Intent(LogoutActivity.this, MainActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    }
                });
            }

            @Override
            public void failure(Throwable error) {
                Log.e(TAG, "Alexa sign out failed");
                success(false);
            }
        });
    }
}
