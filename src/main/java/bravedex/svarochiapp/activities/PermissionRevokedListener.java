package bravedex.svarochiapp.activities;

import android.view.View;

/**
 * Admin revoked the shared network: restores the user's own settings from the cloud.
 */
class PermissionRevokedListener implements View.OnClickListener {

    final UpdateAssociateUserNetworkResponseRunnable runnable;

    PermissionRevokedListener(UpdateAssociateUserNetworkResponseRunnable updateAssociateUserNetworkResponseRunnable) {
        this.runnable = updateAssociateUserNetworkResponseRunnable;
    }

    @Override
    public void onClick(View view) {
        runnable.callback.task.activity.requestRestoreSettingsFromCloud();
    }
}
