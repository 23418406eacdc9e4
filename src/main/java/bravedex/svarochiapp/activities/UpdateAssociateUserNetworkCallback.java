/*
 * Retrofit callback for the associate-user-network update sent by UpdateAssociateUserNetworkTask.
 * A reply is passed to the task's ProjectsActivity as an
 * UpdateAssociateUserNetworkResponseRunnable on the UI thread, while a failure closes the progress
 * dialog and shows a toast.
 */
package bravedex.svarochiapp.activities;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.webservices.entities.UpdateAssociateUserNetworkResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class UpdateAssociateUserNetworkCallback implements Callback<UpdateAssociateUserNetworkResponse> {

    /**
     * Gives the response runnable access to the activity and the logout flag.
     */
    final UpdateAssociateUserNetworkTask task;

    UpdateAssociateUserNetworkCallback(UpdateAssociateUserNetworkTask updateAssociateUserNetworkTask) {
        this.task = updateAssociateUserNetworkTask;
    }

    @Override
    public void onResponse(Call<UpdateAssociateUserNetworkResponse> call,
                           Response<UpdateAssociateUserNetworkResponse> response) {
        task.activity.runOnUiThread(new UpdateAssociateUserNetworkResponseRunnable(this, response));
    }

    @Override
    public void onFailure(Call<UpdateAssociateUserNetworkResponse> call,
                          Throwable t) {
        task.activity.hideProgressDialog();
        // A failed host name lookup is reported as no internet. Any other failure, including a
        // null throwable or message, gets the generic error.
        if (t != null && t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
            task.activity.showToast(task.activity.getString(R.string.no_internet));
        } else {
            task.activity.showToast(task.activity.getString(R.string.something_went_wrong));
        }
    }
}
