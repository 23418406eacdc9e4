/*
 * Replaces the local database from a settings script and then resets the app to the user's own
 * profile. run() sets "restoring_profile", clears the database for a null or empty script or
 * parses it otherwise, and posts a UI step. That step hides the progress dialog, shows a message
 * chosen by switchedProfile, resets the sub-profile and association preferences to defaults,
 * clears "restoring_profile" and rebuilds the menu and project list.
 */
package bravedex.svarochiapp.activities;

import android.text.TextUtils;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.database.AppDatabase;
import bravedex.svarochiapp.ibahn_logic.DbScriptHelper;
import bravedex.svarochiapp.ibahn_logic.Preferences;
import bravedex.svarochiapp.utils.Log;

class RestoreSettingsTask implements Runnable {
    /**
     * A null or empty value clears the database instead of being parsed.
     */
    final String dbScript;
    final boolean switchedProfile;
    final ProjectsActivity owner;


    RestoreSettingsTask(final ProjectsActivity owner, String dbScript, boolean switchedProfile) {

        this.owner = owner;
        this.dbScript = dbScript;
        this.switchedProfile = switchedProfile;
    }

    @Override
    public void run() {
        try {
            Log.e(ProjectsActivity.TAG, "requestRestoreSettingsFromCloud 101");

            // Set before any database change and cleared only in the UI step.
            Preferences.getInstance(owner).putBoolean("restoring_profile", true);
            if (TextUtils.isEmpty(dbScript)) {
                Log.e(ProjectsActivity.TAG, "requestRestoreSettingsFromCloud 102");
                AppDatabase.clearDatabase();
                Log.e(ProjectsActivity.TAG, "requestRestoreSettingsFromCloud 103");
            } else {
                Log.e(ProjectsActivity.TAG, "requestRestoreSettingsFromCloud 104");
                new DbScriptHelper().parseScript(owner, dbScript);
                Log.e(ProjectsActivity.TAG, "requestRestoreSettingsFromCloud 105");
            }

            // The UI step is only queued here when run() is off the UI thread, so the "109" log
            // can print before it runs.
            owner.runOnUiThread(new Runnable() {

                @Override
                public void run() {

                    Log.e(ProjectsActivity.TAG, "requestRestoreSettingsFromCloud 106");
                    owner.hideProgressDialog();

                    owner.showToast(owner.getString(switchedProfile ? R.string.profile_switched_successfully : R.string.database_restored));
                    Log.e(ProjectsActivity.TAG, "requestRestoreSettingsFromCloud 107");
                    Preferences.getInstance(owner).putBoolean("switch_profile", false);

                    // These defaults undo the values that AssociateNetworkCallback stores: no
                    // sub-profile, no other user, not a slave user, empty ModifiedDate and
                    // AssociationId -1.
                    Preferences.getInstance(owner).putBoolean("sub_profile", false);
                    Preferences.getInstance(owner).putInt("other_user_id", -1);
                    Preferences.getInstance(owner).putString("other_user_email", "");
                    Preferences.getInstance(owner).putString("other_user_phone", "");
                    Preferences.getInstance(owner).setSlaveUser(false);
                    Preferences.getInstance(owner).putString("ModifiedDate", "");
                    Preferences.getInstance(owner).putInt("AssociationId", -1);
                    Preferences.getInstance(owner).putBoolean("restoring_profile", false);

                    // Both calls come after all preference writes, so they run with the reset
                    // values already stored.
                    owner.resetMenuOptions();
                    owner.setProjectAdapter();

                    Log.e(ProjectsActivity.TAG, "requestRestoreSettingsFromCloud 108");
                }
            });

            Log.e(ProjectsActivity.TAG, "requestRestoreSettingsFromCloud 109");

        } catch (Exception e) {
            // Only failures before the UI step is posted reach this catch; an exception inside the
            // posted block is not caught here.
            Log.e(ProjectsActivity.TAG, "requestRestoreSettingsFromCloud 110");
            e.printStackTrace();
            owner.hideProgressDialog();
            owner.showToast(owner.getString(R.string.something_went_wrong));
        }
    }
}
