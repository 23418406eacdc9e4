/*
 * Handles the server's reply to the associate-user-network update on the UI thread. The status
 * code, status text and message decide the outcome. Success shows a toast, then either logs out or
 * asks for the modified date again, depending on the task's logout flag. On any other reply a
 * requested logout still happens. Otherwise three known permission messages each open a dialog,
 * and any remaining reply shows the server message or a generic error.
 */
package bravedex.svarochiapp.activities;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.utils.DialogUtils;
import bravedex.svarochiapp.webservices.entities.UpdateAssociateUserNetworkResponse;

import retrofit2.Response;

class UpdateAssociateUserNetworkResponseRunnable implements Runnable {

    final UpdateAssociateUserNetworkCallback callback;
    /**
     * Held as a raw Response, so the body has to be cast back to
     * UpdateAssociateUserNetworkResponse before use.
     */
    final Response response;

    UpdateAssociateUserNetworkResponseRunnable(UpdateAssociateUserNetworkCallback updateAssociateUserNetworkCallback,
                                               Response<UpdateAssociateUserNetworkResponse> response) {
        this.callback = updateAssociateUserNetworkCallback;
        this.response = response;
    }

    @Override
    public void run() {
        // Hidden first, so the dialog closes on every path below.
        callback.task.activity.hideProgressDialog();
        if (response != null && response.body() != null && ((UpdateAssociateUserNetworkResponse) response.body()).getUpdateAssociateUserNetworkResponse() != null) {
            UpdateAssociateUserNetworkResponse.UpdateAssociateUserNetworkResponseBean responseBean = ((UpdateAssociateUserNetworkResponse) response.body()).getUpdateAssociateUserNetworkResponse();

            int responseStatusCode = responseBean.getResponseStatusCode();
            String responseStatus = responseBean.getResponseStatus();
            String responseMessage = responseBean.getResponseMessage();

            // Success needs both the code 200 and the status "success", ignoring case; 200 with
            // "Error" goes to the else branch.
            if (responseStatusCode == 200 && responseStatus.equalsIgnoreCase("success")) {
                callback.task.activity.showToast(callback.task.activity.getString(R.string.database_successfully_updated));
                if (callback.task.logout)
                    callback.task.activity.logout();
                else
                    callback.task.activity.requestGetAssociateUserNetworkModifiedDate(false);
            } else {
                // When a logout was requested, it happens even on an error reply, and no error
                // dialog or toast is shown.
                if (callback.task.logout) {
                    callback.task.activity.logout();
                    return;
                }
                // The three 500/"error" cases are matched by substring in the order written, and
                // the first match wins. Each dialog's listener is built from this runnable,
                // through which it can reach callback.task.
                if (responseStatusCode == 500 && responseStatus.equalsIgnoreCase("error") && responseMessage != null && responseMessage.contains("Admin has revoked your permission")) {
                    DialogUtils.showDefaultAlertMessage(callback.task.activity,
                            callback.task.activity.getString(R.string.permission_revoked),
                            callback.task.activity.getString(R.string
                                    .permission_revoked_update_profile_),
                            new PermissionRevokedListener(this)
                    );
                } else if (responseStatusCode == 500 && responseStatus.equalsIgnoreCase("error") && responseMessage != null && responseMessage.contains("Admin has changed your permission")) {
                    DialogUtils.showDefaultAlertMessage(callback.task.activity,
                            callback.task.activity.getString(R.string
                                    .permission_changed),
                            callback.task.activity.getString(R.string
                                    .permission_revoked_and_given_),
                            new PermissionChangedListener(this)
                    );
                } else if (responseStatusCode == 500 && responseStatus.equalsIgnoreCase("error") && responseMessage != null && responseMessage.contains("Your permission get changed")) {
                    DialogUtils.showDefaultAlertMessage(callback.task.activity,
                            callback.task.activity.getString(R.string
                                    .permission_changed),
                            callback.task.activity.getString(R.string
                                    .permission_changed_update_),
                            new PermissionChangedUpdateListener(this)
                    );
                } else {
                    // Unmatched errors show the server message when present, otherwise the generic
                    // text.
                    callback.task.activity.showToast(
                            responseMessage == null ? callback.task.activity.getString(R.string
                                    .something_went_wrong)
                                    : responseMessage
                    );
                }
            }

        } else {
            // A missing body or a missing inner response object gets the generic error.
            callback.task.activity.showToast(callback.task.activity.getString(R.string.something_went_wrong));
        }
    }
}
