package bravedex.svarochiapp.activities;

import android.view.View;

/**
 * Admin changed the user's permission: fetches the shared network again and restores it.
 */
class PermissionChangedListener implements View.OnClickListener {

    final UpdateAssociateUserNetworkResponseRunnable runnable;

    PermissionChangedListener(UpdateAssociateUserNetworkResponseRunnable updateAssociateUserNetworkResponseRunnable) {
        this.runnable = updateAssociateUserNetworkResponseRunnable;
    }

    @Override
    public void onClick(View view) {
        runnable.callback.task.activity.requestGetAssociateUserNetwork(true);
    }
}
