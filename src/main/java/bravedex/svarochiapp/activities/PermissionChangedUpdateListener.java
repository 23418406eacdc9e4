package bravedex.svarochiapp.activities;

import android.view.View;

/**
 * The user's permission was changed: fetches the shared network again and restores it.
 */
class PermissionChangedUpdateListener implements View.OnClickListener {

    final UpdateAssociateUserNetworkResponseRunnable runnable;

    PermissionChangedUpdateListener(UpdateAssociateUserNetworkResponseRunnable updateAssociateUserNetworkResponseRunnable) {
        this.runnable = updateAssociateUserNetworkResponseRunnable;
    }

    @Override
    public void onClick(View view) {
        runnable.callback.task.activity.requestGetAssociateUserNetwork(true);
    }
}
