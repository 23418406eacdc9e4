/*
 * Click handler that starts the owner's restore of settings from the cloud, with no other checks.
 */
package bravedex.svarochiapp.activities;

import android.view.View;

class RestoreSettingsClickListener implements View.OnClickListener {
    final ProjectsActivity owner;

    RestoreSettingsClickListener(ProjectsActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.requestRestoreSettingsFromCloud();
    }
}
