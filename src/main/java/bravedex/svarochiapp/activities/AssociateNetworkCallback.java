/*
 * Handles the reply to the associate-user-network request that ProjectsActivity sends. Status 200
 * with "success" starts a worker thread that replaces the local database from the returned script,
 * or clears it when the script is empty, then returns to the UI thread to store ModifiedDate and
 * AssociationId, reset flags and rebuild the list and menu. The "restoring_profile" preference is
 * set true before the database changes and set false again at the end of that UI step. Any other
 * status hides the progress dialog, and showErrors decides whether a toast, and for two known
 * error replies a permission dialog, are shown.
 */
package bravedex.svarochiapp.activities;

import android.text.TextUtils;
import android.view.View;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.ibahn_logic.Preferences;
import bravedex.svarochiapp.database.AppDatabase;
import bravedex.svarochiapp.ibahn_logic.DbScriptHelper;
import bravedex.svarochiapp.utils.DialogUtils;
import bravedex.svarochiapp.webservices.entities.GetAssociateUserNetworkResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class AssociateNetworkCallback implements Callback<GetAssociateUserNetworkResponse> {
    /**
     * Only toasts and the permission dialog depend on this flag; the progress dialog is hidden on
     * every path.
     */
    final boolean showErrors;
    final ProjectsActivity owner;

    AssociateNetworkCallback(ProjectsActivity owner, boolean showErrors) {
        this.owner = owner;
        this.showErrors = showErrors;
    }

    @Override
    public void onFailure(Call<GetAssociateUserNetworkResponse> call, Throwable t) {
        owner.hideProgressDialog();
        if (showErrors) {
            if (t != null && t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                owner.showToast(owner.getString(R.string.no_internet));
            } else
                owner.showToast(owner.getString(R.string.something_went_wrong));
        }
    }

    @Override
    public void onResponse(Call<GetAssociateUserNetworkResponse> call, Response<GetAssociateUserNetworkResponse> response) {

        try {
            // A missing body or bean skips all database work and goes to the generic-error branch.
            if (response != null && response.body() != null && response.body().getAssociateUserNetworkResponseBean() != null) {

                final GetAssociateUserNetworkResponse.GetAssociateUserNetworkResponseBean associateUserNetworkResponseBean = response.body().getAssociateUserNetworkResponseBean();

                final int statusCode = associateUserNetworkResponseBean.getResponseStatusCode();
                final String responseStatus = associateUserNetworkResponseBean.getResponseStatus();
                final String responseMessage = associateUserNetworkResponseBean.getResponseMessage();

                // Status and text must both match. A null responseStatus throws here and lands in
                // the outer catch, which hides the progress dialog without any toast.
                if (statusCode == 200 && responseStatus.equalsIgnoreCase("success")) {

                    // The script is applied on this new thread, and every view change is posted
                    // back with runOnUiThread.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {

                            try {

                                if (associateUserNetworkResponseBean.getResponseData() != null) {

                                    Preferences.getInstance(owner).putBoolean("restoring_profile", true);

                                    String dbScript = associateUserNetworkResponseBean.getResponseData().getDbScript();
                                    // A null or empty script means an empty profile, so the
                                    // database is cleared instead of parsed.
                                    if (TextUtils.isEmpty(dbScript)) {
                                        AppDatabase.clearDatabase();
                                    } else {
                                        new DbScriptHelper().parseScript(owner, dbScript);
                                    }

                                    owner.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                if (showErrors) {
                                                    // switch_profile is read before it is set to false
                                                    // below, so this check must stay ahead of that
                                                    // write.
                                                    if (Preferences.getInstance(owner).getBoolean("switch_profile")) {
                                                        owner.showToast(owner.getString(R.string.profile_switched_successfully));
                                                    } else {
                                                        owner.showToast(owner.getString(R.string.database_restored));
                                                    }
                                                }

                                                Preferences.getInstance(owner).putString("ModifiedDate", associateUserNetworkResponseBean.getResponseData().getModifiedDate());
                                                Preferences.getInstance(owner).putInt("AssociationId", associateUserNetworkResponseBean.getResponseData().getAssociationId());
                                                Preferences.getInstance(owner).putBoolean("switch_profile", false);

                                                // isSlaveUser true hides the add-more-project row;
                                                // false shows it.
                                                owner.mBinding.llAddMoreProjectCount.setVisibility(Preferences.getInstance(owner).isSlaveUser() ? View.GONE : View.VISIBLE);

                                                Preferences.getInstance(owner).putBoolean("restoring_profile", false);
                                                // The adapter and menu are rebuilt only after the
                                                // stored values and flags are updated.
                                                owner.setProjectAdapter();
                                                owner.resetMenuOptions();

                                            } catch (Exception ex) {
                                                ex.printStackTrace();
                                                owner.hideProgressDialog();
                                            } finally {
                                                owner.hideProgressDialog();
                                            }
                                        }
                                    });
                                } else {
                                    // Without response data the database and preferences stay
                                    // untouched and no toast is shown.
                                    owner.hideProgressDialog();
                                }

                            } catch (Exception ex) {
                                // After a script failure the list is still reloaded from whatever
                                // the database now holds.
                                ex.printStackTrace();
                                owner.hideProgressDialog();
                                owner.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            owner.setProjectAdapter();
                                            if (showErrors) {
                                                owner.showToast(owner.getString(R.string.something_went_wrong));
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        } finally {
                                            owner.hideProgressDialog();
                                        }
                                    }
                                });
                            }
                        }
                    }).start();

                } else {
                    owner.hideProgressDialog();
                    if (showErrors) {
                        // The server's message is preferred and the generic text is used only when
                        // it is null.
                        owner.showToast(responseMessage != null ? responseMessage : owner.getString(R.string.something_went_wrong));

                        // Example: status 200, status text "error" and a message containing
                        // "Unable to fetch the user network" shows that message as a toast and
                        // then the permission dialog; the same message with status 500 shows only
                        // the toast.
                        if ((statusCode == 500 && responseStatus.equalsIgnoreCase("error") && responseMessage != null && responseMessage.contains("Association Does Not exist")) ||
                                (statusCode == 200 && responseStatus.equalsIgnoreCase("error") && responseMessage != null && responseMessage.contains("Unable to fetch the user network"))) {

                            // Access to the shared network was withdrawn; offer to restore the own profile
                            DialogUtils.showDefaultAlertMessage(owner, owner.getString(R.string.permission_revoked), owner.getString(R.string.permission_revoked_update_profile_), new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // The restore starts only when the dialog's button is clicked.
                                    owner.requestRestoreSettingsFromCloud();
                                }
                            });
                        }
                    }
                }

            } else {
                owner.hideProgressDialog();
                if (showErrors) {
                    owner.showToast(owner.getString(R.string.something_went_wrong));
                }
            }
        } catch (Exception e) {
            // Exceptions thrown while reading the response end here silently, even when showErrors
            // is true.
            owner.hideProgressDialog();
            e.printStackTrace();
        }
    }
}
