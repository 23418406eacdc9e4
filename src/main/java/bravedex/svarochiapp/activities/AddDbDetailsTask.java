/*
 * Uploads a database script built from the owner activity's data, then reports the server's answer
 * through that activity. run() picks the string sent first (primaryName, or fallbackName when
 * primaryName is null or empty), generates the script and hands both to addDbDetails with a
 * Retrofit callback. Both callback paths move to the UI thread, hide the progress dialog and show
 * one toast. logoutAfter decides whether a good upload ends with logout() and whether a
 * host-resolution failure closes the activity stack.
 */
package bravedex.svarochiapp.activities;

import android.text.TextUtils;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.ibahn_logic.DbScriptHelper;
import bravedex.svarochiapp.webservices.entities.AddDbDetailsResponse;
import bravedex.svarochiapp.webservices.requests.WebServiceRequests;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds only what one upload needs. Example: primaryName "" and fallbackName "Home" send "Home";
 * primaryName "Lab" sends "Lab" whatever fallbackName is.
 */
class AddDbDetailsTask implements Runnable {
    final String primaryName;
    final String fallbackName;
    /**
     * When true, success calls owner.logout() and a host-resolution failure calls
     * finishAffinity(); other outcomes only show a toast.
     */
    final boolean logoutAfter;
    final ProjectsActivity owner;

    AddDbDetailsTask(ProjectsActivity owner, String primaryName, String fallbackName, boolean logoutAfter) {
        this.owner = owner;
        this.primaryName = primaryName;
        this.fallbackName = fallbackName;
        this.logoutAfter = logoutAfter;
    }

    @Override
    public void run() {
        try {
            // The script is generated on the thread that runs this task, before the request is
            // sent. An exception here is printed, the progress dialog is hidden and a generic message is shown.
            WebServiceRequests.getInstance().addDbDetails(TextUtils.isEmpty(primaryName) ? fallbackName : primaryName, new DbScriptHelper().generateDbScript(owner),
                    new Callback<AddDbDetailsResponse>() {
                        @Override
                        public void onResponse(Call<AddDbDetailsResponse> call, final Response<AddDbDetailsResponse> result) {

                            // runOnUiThread runs the block at once if already on the UI thread,
                            // otherwise posts it, so dialog and toast calls always happen there.
                            owner.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    owner.hideProgressDialog();

                                    // Every link of the body chain is checked before use, so an
                                    // HTTP error with a null body falls through to the later
                                    // branches instead of throwing.
                                    if (result != null && result.body() != null && result.body().getAddDBDetailsResult() != null
                                            && result.body().getAddDBDetailsResult().isResult()) {

                                        owner.showToast(owner.getString(R.string.database_successfully_updated));
                                        if (logoutAfter) owner.logout();

                                    } else if (result != null && result.body() != null && result.body().getAddDBDetailsResult() != null
                                            && result.body().getAddDBDetailsResult().getErrorDetail() != null && result.body().getAddDBDetailsResult().getErrorDetail().getErrorDetails() != null) {

                                        // The server's own error text is shown unchanged when the
                                        // result is not successful but carries error details.
                                        owner.showToast(result.body().getAddDBDetailsResult().getErrorDetail().getErrorDetails());

                                    } else {
                                        // Reached for a null body, a null result object, or a
                                        // false result without error details.
                                        owner.showToast(owner.getString(R.string.something_went_wrong));
                                    }

                                }
                            });

                        }

                        @Override
                        public void onFailure(Call<AddDbDetailsResponse> call, final Throwable t) {

                            owner.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    owner.hideProgressDialog();
                                    // Only a message containing "Unable to resolve host" counts as
                                    // no connection; timeouts and other exceptions get the generic
                                    // message and never close the activity.
                                    if (t != null && t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                                        owner.showToast(owner.getString(R.string.no_internet));
                                        // finishAffinity closes this activity and the ones below
                                        // it in the same task.
                                        if (logoutAfter)
                                            owner.finishAffinity();
                                    } else
                                        owner.showToast(owner.getString(R.string.something_went_wrong));
                                }
                            });
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
            owner.hideProgressDialog();
            owner.showToast(owner.getString(R.string.something_went_wrong));
        }
    }
}
