/*
 * Carries one associate-user-network update for ProjectsActivity. run() builds a database script
 * from the activity with DbScriptHelper and sends it with the user, network, contact and status
 * values, and a new UpdateAssociateUserNetworkCallback takes the reply. The logout flag is not
 * sent; the response runnable reads it to choose between logging out and refreshing the modified
 * date.
 */
package bravedex.svarochiapp.activities;

import bravedex.svarochiapp.ibahn_logic.DbScriptHelper;
import bravedex.svarochiapp.webservices.requests.WebServiceRequests;

class UpdateAssociateUserNetworkTask implements Runnable {

    /**
     * Read later by the callback and response runnable, which reach the activity and logout flag
     * through this task.
     */
    final ProjectsActivity activity;
    final int userId,
            networkId;
    final String email,
            phone;
    final int status;
    final boolean logout;

    UpdateAssociateUserNetworkTask(ProjectsActivity projectsActivity,
                                   int userId,
                                   int networkId,
                                   String email,
                                   String phone,
                                   int status,
                                   boolean logout) {
        this.activity = projectsActivity;
        this.userId = userId;
        this.networkId = networkId;
        this.email = email;
        this.phone = phone;
        this.status = status;
        this.logout = logout;
    }

    @Override
    public void run() {
        // Arguments are evaluated left to right, so an exception from generateDbScript prevents
        // the request from being sent. An exception is only printed, and then no reply handling
        // runs, including the response runnable's hideProgressDialog.
        try {
            WebServiceRequests.getInstance().updateAssociateUserNetwork(userId,
                    networkId,
                    email,
                    new DbScriptHelper().generateDbScript(activity),
                    phone,
                    status,
                    new UpdateAssociateUserNetworkCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
