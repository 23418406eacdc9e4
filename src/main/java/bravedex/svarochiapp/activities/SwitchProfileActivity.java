/*
 * Lets the user switch the device between their own ("Self") lighting network and networks other
 * users have shared with them, using a list of shared profiles fetched from the server. Leaving a
 * network first uploads the local database as a script made by DbScriptHelper: addDbDetails for
 * Self, updateAssociateUserNetwork for an "M" shared network. The target's script is then fetched
 * (getAssociateUserNetwork for a shared one, getDbDetails for Self) and replayed into the local
 * database, or the database is cleared when the script is empty. The active network is kept in
 * Preferences (sub_profile, user_id, other_user_id, the slave flag, ModifiedDate, AssociationId),
 * so the next launch can tell which list entry is active. A successful switch rewrites those
 * values, posts a SwitchProfileEvent on EventBus and closes the screen; mSelectedProfile (the
 * target) and mLastSelectedProfile (the active entry) decide which request chain runs.
 */
package bravedex.svarochiapp.activities;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.adapters.SwitchProfileAdapter;
import bravedex.svarochiapp.base.BaseCsrActivity;
import bravedex.svarochiapp.database.AppDatabase;
import bravedex.svarochiapp.databinding.ActivitySwitchProfileBinding;
import bravedex.svarochiapp.ibahn_logic.DbScriptHelper;
import bravedex.svarochiapp.ibahn_logic.Preferences;
import bravedex.svarochiapp.utils.DialogUtils;
import bravedex.svarochiapp.utils.Log;
import bravedex.svarochiapp.utils.MessageEvent;
import bravedex.svarochiapp.webservices.entities.AddDbDetailsResponse;
import bravedex.svarochiapp.webservices.entities.GetAssociateUserNetworkResponse;
import bravedex.svarochiapp.webservices.entities.GetDbDetailsResponse;
import bravedex.svarochiapp.webservices.entities.GetInvitationProfilesResponse;
import bravedex.svarochiapp.webservices.entities.GetInvitationProfilesResponse.GetInvitationProfilesResponseBean.DataEntity;
import bravedex.svarochiapp.webservices.entities.PushUserDetailsResponse;
import bravedex.svarochiapp.webservices.entities.UpdateAssociateUserNetworkResponse;
import bravedex.svarochiapp.webservices.requests.WebServiceRequests;

import com.akkipedia.skeleton.utils.GeneralUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registers itself as the adapter's listener, so row taps arrive in onItemClick and edit taps in
 * onEditClick.
 */
public class SwitchProfileActivity extends BaseCsrActivity implements SwitchProfileAdapter.IRecyclerViewListener {

    public static final String TAG = "SwitchProfileActivity";
    private ActivitySwitchProfileBinding mBinding;
    /**
     * Profiles from the last successful fetch; null until then, and setAdapter puts an empty list
     * in its place so the adapter never gets null.
     */
    private List<DataEntity> mSwitchProfiles;
    private SwitchProfileAdapter mAdapter;
    /**
     * Target of the switch in progress; null means the target is Self. setSharedProfile checks
     * this and restores Self instead when it is null.
     */
    private DataEntity mSelectedProfile;
    /**
     * The list entry matching the shared network recorded in Preferences, or null when Self is
     * active or no entry matched. Its association type decides whether local changes are uploaded
     * before leaving: "M" uploads first, "G" does not.
     */
    private DataEntity mLastSelectedProfile;
    /**
     * Adapter position of mSelectedProfile, kept so setSharedProfile can redraw just that row.
     */
    private int mSelectedProfilePosition;
    /**
     * The sub_profile flag as read when the list arrived; if it was true but no entry matched, the
     * active shared network counts as revoked.
     */
    private boolean wasSubProfileSelected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout through data binding and hands the activity to the binding so the
        // layout can refer to it.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_switch_profile);
        mBinding.setContext(this);
        init();
    }

    /**
     * The order matters: setReferences gives the RecyclerView its layout manager before initLayout
     * attaches an adapter. An empty list is shown at once, and the fetch at the end rebuilds the
     * adapter with server data.
     */
    private void init() {
        setReferences();
        setListeners();
        initLayout();
        requestGetInvitationProfiles();
    }

    /**
     * When no shared profile is recorded as active, the Self row is marked selected at once;
     * otherwise the selection waits until the fetched list can be matched.
     */
    private void initLayout() {
        setAdapter();
        if (!Preferences.getInstance(this).getBoolean("sub_profile")) {
            resetProfileSelection(false);
        }
    }

    /**
     * Prompt to push the Self network to the cloud, reached from onItemClick only while the
     * maintenance flag, switch_profile and sub_profile are all false. It returns silently when
     * offline or when the user is a guest. After a successful push it sets the maintenance flag,
     * so later taps reach the normal switch flow. The tapped profile is not switched here; the
     * user has to tap again.
     */
    private void requestAzureMaintenanceAutoPush() {
        try {

            if (!GeneralUtils.isInternetAvailable(this)) {
                return;
            }
            // Guest (slave) users have no own network to push, so nothing happens for them.
            boolean isSlave = Preferences.getInstance(this).isSlaveUser();
            if (isSlave) return;
            // The prompt appears only while the Self network is active.
            if (!Preferences.getInstance(this).getBoolean("sub_profile")) {
                DialogUtils.showDefaultAlertMessage(this, "Due to security reasons you have to save your network to the cloud to continue with the app.", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {

                            // The spinner is shown on the UI thread before the worker starts; each
                            // outcome path below hides it again.
                            showProgressDialog(getString(R.string.saving_light_settings_on_cloud), getString(R.string.do_not_close_saving) + "\n" + getString(R.string.please_wait_));
                            // Credentials are read here and captured by the worker thread, which
                            // sends them along with the generated script.
                            String email = Preferences.getInstance(SwitchProfileActivity.this).getEmail();
                            String phone = Preferences.getInstance(SwitchProfileActivity.this).getPhone();
                            String networkPassword = Preferences.getInstance(SwitchProfileActivity.this).getNetworkPassword();
                            // The database script is generated on a worker thread so the UI thread
                            // does not wait for it.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {

                                        WebServiceRequests.getInstance().pushUserDetails(email, phone, networkPassword, new DbScriptHelper().generateDbScript(SwitchProfileActivity.this), new Callback<PushUserDetailsResponse>() {
                                            @Override
                                            public void onFailure(Call<PushUserDetailsResponse> call, Throwable t) {
                                                Log.e(TAG, "Auto update: failure");
                                                hideProgressDialog();
                                                showToast(getString(R.string.something_went_wrong));
                                            }

                                            @Override
                                            public void onResponse(Call<PushUserDetailsResponse> call, final Response<PushUserDetailsResponse> response) {
                                                // The result is posted to the UI thread because it
                                                // hides the dialog and shows toasts.
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        hideProgressDialog();
                                                        if (response != null && response.body() != null && response.body().getAddDBDetailsResult() != null && response.body().getAddDBDetailsResult().isResult()) {
                                                            showToast("Settings successfully updated. Please try to switch profile now.");
                                                            Log.e(TAG, "Auto update: successful");
                                                            // Both values are stored only on success;
                                                            // already_azure_maintained set to true makes
                                                            // onItemClick skip this prompt from now on.
                                                            Preferences.getInstance(SwitchProfileActivity.this).putString("app_version", "3.4.2.1");
                                                            Preferences.getInstance(SwitchProfileActivity.this).putBoolean("already_azure_maintained", true);

                                                        } else if (response != null && response.body() != null && response.body().getAddDBDetailsResult() != null && response.body().getAddDBDetailsResult().getErrorDetail() != null && response.body().getAddDBDetailsResult().getErrorDetail().getErrorDetails() != null) {
                                                            showToast(response.body().getAddDBDetailsResult().getErrorDetail().getErrorDetails());

                                                        } else {
                                                            showToast(getString(R.string.something_went_wrong));
                                                        }


                                                    }
                                                });

                                            }
                                        });

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        hideProgressDialog();
                                        showToast(getString(R.string.something_went_wrong));
                                    }

                                }
                            }).start();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });


            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Fetches and installs the shared network of mSelectedProfile, which must be non-null because
     * its host id, invitee id and association type are read directly. On success the script is
     * replayed (or the database cleared) off the UI thread, then setSharedProfile records the new
     * identity and closes the screen. The returned ModifiedDate and AssociationId are saved for
     * the next requestUpdateAssociateUserNetwork call. Callers are onItemClick for "G" profiles,
     * requestSaveSettingsOnCloud after its upload, and the update chain.
     */
    private void requestGetAssociateUserNetwork() {
        if (!GeneralUtils.isInternetAvailable(this)) {
            showToast(getString(R.string.no_internet));
            return;
        }
        showProgressDialog(getString(R.string.switching_profile), getString(R.string.do_not_close_restoring) + "\n" + getString(R.string.please_wait_));
        int inviteeId = mSelectedProfile.getInviteeUserId();
        int hostUserId = mSelectedProfile.getHostUserId();
        String associationType = mSelectedProfile.getAssociationType();
        WebServiceRequests.getInstance().getAssociateUserNetwork(hostUserId, inviteeId, associationType, new Callback<GetAssociateUserNetworkResponse>() {
            @Override
            public void onFailure(Call<GetAssociateUserNetworkResponse> call, Throwable t) {
                hideProgressDialog();
                // A DNS failure, whose message contains "Unable to resolve host", is shown as no
                // internet; any other failure gets the generic message.
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                    showToast(getString(R.string.no_internet));
                } else {
                    showToast(getString(R.string.something_went_wrong));
                }
            }

            @Override
            public void onResponse(Call<GetAssociateUserNetworkResponse> call, Response<GetAssociateUserNetworkResponse> response) {
                try {
                    if (response != null && response.body() != null && response.body().getAssociateUserNetworkResponseBean() != null) {
                        final GetAssociateUserNetworkResponse.GetAssociateUserNetworkResponseBean bean = response.body().getAssociateUserNetworkResponseBean();
                        final int responseStatusCode = bean.getResponseStatusCode();
                        final String responseStatus = bean.getResponseStatus();
                        final String responseMessage = bean.getResponseMessage();
                        // Success needs both status code 200 and status "success" (case ignored);
                        // other combinations fall through to the checks below.
                        if (responseStatusCode == 200 && responseStatus.equalsIgnoreCase("success")) {
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Without response data the spinner is closed and no
                                        // preference or database state changes.
                                        if (bean.getResponseData() != null) {
                                            String dbScript = bean.getResponseData().getDbScript();
                                            // A null or empty script stands for a network with no
                                            // data, so the local database is cleared instead of
                                            // parsed.
                                            if (TextUtils.isEmpty(dbScript)) {
                                                AppDatabase.clearDatabase();
                                            } else {
                                                new DbScriptHelper().parseScript(SwitchProfileActivity.this, dbScript);
                                            }
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    try {
                                                        showToast(getString(R.string.profile_switched_successfully));
                                                        // setSharedProfile runs before the two values are
                                                        // stored; an exception anywhere in this block skips
                                                        // the rest, and the finally still hides the spinner.
                                                        setSharedProfile();
                                                        Preferences.getInstance(SwitchProfileActivity.this).putString("ModifiedDate", bean.getResponseData().getModifiedDate());
                                                        Preferences.getInstance(SwitchProfileActivity.this).putInt("AssociationId", bean.getResponseData().getAssociationId());
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    } finally {
                                                        // In finally so the spinner closes even if a
                                                        // preference write throws.
                                                        hideProgressDialog();
                                                    }

                                                }
                                            });

                                        } else {
                                            hideProgressDialog();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        hideProgressDialog();
                                    }
                                }
                            }).start();

                        } else if (responseStatusCode == 500 && responseStatus.equalsIgnoreCase("error") && responseMessage != null && responseMessage.contains("Association Does Not exist")
                                || (responseStatusCode == 200 && responseStatus.equalsIgnoreCase("error") && responseMessage != null && responseMessage.contains("Unable to fetch the user network"))) {
                            hideProgressDialog();
                            DialogUtils.showDefaultAlertMessage(SwitchProfileActivity.this,
                                    getString(R.string.permission_revoked),
                                    getString(R.string.permission_revoked_update_profile_), new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            requestRestoreSettingsFromCloud();
                                        }
                                    });
                        } else {
                            hideProgressDialog();
                            // Any other outcome shows the server's message when there is one.
                            showToast(responseMessage != null ? responseMessage : getString(R.string.something_went_wrong));
                        }
                    } else {
                        hideProgressDialog();
                        showToast(getString(R.string.something_went_wrong));
                    }
                } catch (Exception e) {
                    hideProgressDialog();
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Loads the profiles shared with this user's email and phone and marks the one recorded in
     * Preferences as active. If a shared profile was active but is missing from the list, a dialog
     * moves the user back to Self. Runs once from init and does nothing offline apart from a
     * toast.
     */
    private void requestGetInvitationProfiles() {

        if (!GeneralUtils.isInternetAvailable(this)) {
            showToast(getString(R.string.no_internet));
            return;
        }
        showProgressDialog(getString(R.string.fetching_profile), getString(R.string.please_wait_));
        String email = Preferences.getInstance(this).getEmail();
        String phone = Preferences.getInstance(this).getPhone();
        WebServiceRequests.getInstance().getInvitationProfiles(email, phone, new Callback<GetInvitationProfilesResponse>() {
            @Override
            public void onFailure(Call<GetInvitationProfilesResponse> call, Throwable t) {
                hideProgressDialog();
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                    showToast(getString(R.string.no_internet));
                } else {
                    showToast(getString(R.string.something_went_wrong));
                }
            }

            @Override
            public void onResponse(Call<GetInvitationProfilesResponse> call, Response<GetInvitationProfilesResponse> response) {
                // The spinner is hidden first, so every branch below can return or show a dialog
                // without closing it again.
                hideProgressDialog();
                if (response != null && response.body() != null && response.body().getGetInvitationProfilesResponse() != null) {
                    GetInvitationProfilesResponse.GetInvitationProfilesResponseBean getInvitationProfilesResponse = response.body().getGetInvitationProfilesResponse();
                    int responseStatusCode = getInvitationProfilesResponse.getResponseStatusCode();
                    String responseStatus = getInvitationProfilesResponse.getResponseStatus();
                    String responseMessage = getInvitationProfilesResponse.getResponseMessage();
                    if (responseStatusCode == 200 && responseStatus.equalsIgnoreCase("success")) {
                        mSwitchProfiles = getInvitationProfilesResponse.getResponseData();
                        wasSubProfileSelected = Preferences.getInstance(SwitchProfileActivity.this).getBoolean("sub_profile");
                        // These are the values setSharedProfile stores: user_id is the invitee,
                        // other_user_id the host, and the slave flag maps to association type "G",
                        // otherwise "M".
                        int inviteeId = Preferences.getInstance(SwitchProfileActivity.this).getInt("user_id");
                        int hostUserId = Preferences.getInstance(SwitchProfileActivity.this).getInt("other_user_id");
                        String associationType = Preferences.getInstance(SwitchProfileActivity.this).isSlaveUser() ? "G" : "M";
                        // Self is active when sub_profile is false, the host id is at most 0
                        // (setSelfProfile stores -1) and the type is "M". The list is then left
                        // unmarked, and the Self row stays selected.
                        if (!wasSubProfileSelected && hostUserId <= 0 && associationType.equalsIgnoreCase("M")) {
                            resetProfileSelection(false);
                            mLastSelectedProfile = null;
                        } else if (mSwitchProfiles != null && mSwitchProfiles.size() > 0) {
                            for (int i = 0;
                                 i < mSwitchProfiles.size(); i++) {
                                DataEntity dataEntity = mSwitchProfiles.get(i);
                                // The first entry matching all three ids while sub_profile is
                                // still true becomes the active one. Example: user_id 12,
                                // other_user_id 7 and slave false match an entry with invitee 12,
                                // host 7 and type "m", because case is ignored.
                                if (dataEntity.getInviteeUserId() == inviteeId && dataEntity.getHostUserId() == hostUserId
                                        && dataEntity.getAssociationType().equalsIgnoreCase(associationType) && Preferences.getInstance(SwitchProfileActivity.this).getBoolean("sub_profile")) {
                                    mLastSelectedProfile = dataEntity;
                                    // Marking it selected lets the adapter highlight it, and makes
                                    // onItemClick ignore taps on it.
                                    mLastSelectedProfile.isSelected = true;
                                    break;
                                }
                            }
                        }
                        // The adapter is rebuilt after the marking so the new list and its
                        // selection are shown together.
                        setAdapter();
                        // Also true when the list came back empty or null while a shared profile
                        // was active. Confirming clears the target so the restore path ends on
                        // Self.
                        if (mLastSelectedProfile == null && wasSubProfileSelected) {
                            DialogUtils.showDefaultAlertMessage(SwitchProfileActivity.this,
                                    "Permission revoked", "We are moving to your 'Self' network as your existing network's permission has been revoked by Admin.", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            mSelectedProfile = null;
                                            requestRestoreSettingsFromCloud();
                                        }
                                    });
                        }
                    } else {
                        showToast(responseMessage == null ? getString(R.string.something_went_wrong) : responseMessage);
                    }
                } else {
                    showToast(getString(R.string.something_went_wrong));
                }
            }
        });
    }

    /**
     * Restores the Self network: asks the server for the stored script using the email (or the
     * phone when the email is empty), the secret code and the network password. A usable result is
     * passed to restoreDB, which replays it and then calls setSelfProfile. Called when switching
     * to Self and from every revocation dialog.
     */
    private void requestRestoreSettingsFromCloud() {
        Log.e(TAG, "requestRestoreSettingsFromCloud 1");

        if (!GeneralUtils.isInternetAvailable(this)) {
            showToast(getString(R.string.no_internet));
            return;
        }
        showProgressDialog(getString(R.string.switching_profile), getString(R.string.do_not_close_restoring) + "\n" + getString(R.string.please_wait_));
        String email = Preferences.getInstance(this).getEmail();
        String phone = Preferences.getInstance(this).getPhone();
        WebServiceRequests.getInstance().getDbDetails(TextUtils.isEmpty(email) ? phone : email,
                (Preferences.getInstance(SwitchProfileActivity.this).getSecretCode()),
                Preferences.getInstance(SwitchProfileActivity.this).getNetworkPassword(),
                new Callback<GetDbDetailsResponse>() {
                    @Override
                    public void onFailure(Call<GetDbDetailsResponse> call, Throwable t) {
                        Log.e(TAG, "requestRestoreSettingsFromCloud 10");
                        hideProgressDialog();
                        if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                            showToast(getString(R.string.no_internet));
                        } else {
                            showToast(getString(R.string.something_went_wrong));
                        }
                    }

                    @Override
                    public void onResponse(Call<GetDbDetailsResponse> call, Response<GetDbDetailsResponse> response) {
                        try {
                            Log.e(TAG, "requestRestoreSettingsFromCloud 3");
                            if (response != null && response.body() != null && response.body().getGetDBDetailsResult() != null) {
                                // True only when the server reports, ignoring case, that nothing
                                // has been pushed yet for this account.
                                boolean errorCodeFailure = response.body().getGetDBDetailsResult().getErrorDetail() != null && "Please first push the data to cloud to Sync your network.".equalsIgnoreCase(response.body().getGetDBDetailsResult().getErrorDetail().getErrorDetails());
                                Log.e(TAG, "requestRestoreSettingsFromCloud 4");
                                // A failed result is accepted only when the server asks for a first push; data is still required
                                if (!errorCodeFailure && !response.body().getGetDBDetailsResult().getResult()
                                        || response.body().getGetDBDetailsResult().getData() == null) {
                                    // Traced with && before ||: result true but data null lands
                                    // here; result false with the first-push error and non-null
                                    // data skips this block and restores.
                                    Log.e(TAG, "requestRestoreSettingsFromCloud 7");

                                    hideProgressDialog();
                                    if (response.body().getGetDBDetailsResult().getErrorDetail() != null && response.body().getGetDBDetailsResult().getErrorDetail().getErrorDetails() != null) {
                                        showToast(response.body().getGetDBDetailsResult().getErrorDetail().getErrorDetails());
                                    } else {
                                        showToast(getString(R.string.something_went_wrong));
                                    }
                                } else {
                                    Log.e(TAG, "requestRestoreSettingsFromCloud 5");

                                    // The script may be null or empty; restoreDB then clears the
                                    // database instead of parsing.
                                    final String dbScript = response.body().getGetDBDetailsResult().getData().getDBScript();
                                    Log.e(TAG, "requestRestoreSettingsFromCloud 6");
                                    restoreDB(dbScript);
                                }
                            } else {
                                Log.e(TAG, "requestRestoreSettingsFromCloud 8");

                                hideProgressDialog();
                                showToast(getString(R.string.something_went_wrong));
                            }
                        } catch (Exception e) {
                            Log.e(TAG, "requestRestoreSettingsFromCloud 9");

                            e.printStackTrace();
                            hideProgressDialog();
                            showToast(getString(R.string.something_went_wrong));
                        }
                    }
                });
        Log.e(TAG, "requestRestoreSettingsFromCloud 2");
    }

    /**
     * Uploads the Self network before entering a shared one, identified by email, or by phone when
     * the email is empty. Only a successful upload goes on to requestGetAssociateUserNetwork, so a
     * failed upload leaves the device on Self. Called from onItemClick while Self is active.
     */
    private void requestSaveSettingsOnCloud() {
        try {
            if (GeneralUtils.isInternetAvailable(this)) {
                showProgressDialog(getString(R.string.saving_light_settings_on_cloud), getString(R.string.do_not_close_saving) + "\n" + getString(R.string.please_wait_));
                String email = Preferences.getInstance(this).getEmail();
                String phone = Preferences.getInstance(this).getPhone();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {

                            // Script generation and the upload call run on this worker; any
                            // exception thrown here is caught below and reported with the generic
                            // message.
                            WebServiceRequests.getInstance().addDbDetails(TextUtils.isEmpty(email) ? phone : email, new DbScriptHelper().generateDbScript(SwitchProfileActivity.this), new Callback<AddDbDetailsResponse>() {
                                @Override
                                public void onFailure(Call<AddDbDetailsResponse> call, Throwable t) {
                                    hideProgressDialog();
                                    if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                                        showToast(getString(R.string.no_internet));
                                    } else {
                                        showToast(getString(R.string.something_went_wrong));
                                    }
                                }

                                @Override
                                public void onResponse(Call<AddDbDetailsResponse> call, Response<AddDbDetailsResponse> response) {
                                    // Closed before the follow-up call, which shows its own
                                    // spinner.
                                    hideProgressDialog();
                                    if (response != null && response.body() != null && response.body().getAddDBDetailsResult() != null && response.body().getAddDBDetailsResult().isResult()) {
                                        requestGetAssociateUserNetwork();
                                    } else if (response != null && response.body() != null && response.body().getAddDBDetailsResult() != null && response.body().getAddDBDetailsResult().getErrorDetail() != null && response.body().getAddDBDetailsResult().getErrorDetail().getErrorDetails() != null) {
                                        showToast(response.body().getAddDBDetailsResult().getErrorDetail().getErrorDetails());
                                    } else {
                                        showToast(getString(R.string.something_went_wrong));
                                    }
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                            hideProgressDialog();
                            showToast(getString(R.string.something_went_wrong));
                        }
                    }
                }).start();
            } else {
                showToast(getString(R.string.no_internet));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uploads local changes to the active "M" shared network, sending the ModifiedDate and
     * AssociationId saved by the last successful fetch. On success it continues to the target:
     * Self when mSelectedProfile is null, otherwise that shared profile. Error responses whose
     * messages report revoked or changed permissions open dialogs that pick the next step.
     */
    private void requestUpdateAssociateUserNetwork() {
        try {
            if (GeneralUtils.isInternetAvailable(this)) {
                showProgressDialog(getString(R.string.saving_light_settings_on_cloud), getString(R.string.do_not_close_saving) + "\n" + getString(R.string.please_wait_));
                // Read on the UI thread and kept final so the worker thread can capture them.
                final int inviteeId = Preferences.getInstance(this).getInt("user_id");
                final int hostUserId = Preferences.getInstance(this).getInt("other_user_id");
                final String associationType = Preferences.getInstance(this).isSlaveUser() ? "G" : "M";
                final String modifiedDate = Preferences.getInstance(this).getString("ModifiedDate");
                final int associationId = Preferences.getInstance(this).getInt("AssociationId");
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {

                            WebServiceRequests.getInstance().updateAssociateUserNetwork(hostUserId, inviteeId, associationType, new DbScriptHelper().generateDbScript(SwitchProfileActivity.this), modifiedDate, associationId, new Callback<UpdateAssociateUserNetworkResponse>() {
                                @Override
                                public void onFailure(Call<UpdateAssociateUserNetworkResponse> call, Throwable t) {
                                    hideProgressDialog();
                                    if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                                        showToast(getString(R.string.no_internet));
                                    } else {
                                        showToast(getString(R.string.something_went_wrong));
                                    }
                                }

                                @Override
                                public void onResponse(Call<UpdateAssociateUserNetworkResponse> call, Response<UpdateAssociateUserNetworkResponse> response) {
                                    hideProgressDialog();
                                    if (response != null && response.body() != null && response.body().getUpdateAssociateUserNetworkResponse() != null) {
                                        UpdateAssociateUserNetworkResponse.UpdateAssociateUserNetworkResponseBean updateAssociateUserNetworkResponse = response.body().getUpdateAssociateUserNetworkResponse();
                                        final int responseStatusCode = updateAssociateUserNetworkResponse.getResponseStatusCode();
                                        final String responseStatus = updateAssociateUserNetworkResponse.getResponseStatus();
                                        final String responseMessage = updateAssociateUserNetworkResponse.getResponseMessage();
                                        if (responseStatusCode == 200 && responseStatus.equalsIgnoreCase("success")) {
                                            // Same test onItemClick uses for "Self active"; in
                                            // that case the Self network is restored.
                                            if (mLastSelectedProfile == null && !Preferences.getInstance(SwitchProfileActivity.this).getBoolean("sub_profile")) {
                                                requestRestoreSettingsFromCloud();
                                            } else if (mLastSelectedProfile != null && mLastSelectedProfile.getAssociationType().equalsIgnoreCase("M")) {
                                                // Null target comes from actionSelfProfile, so the
                                                // Self network is restored; otherwise the tapped
                                                // shared profile is fetched.
                                                if (mSelectedProfile == null) {
                                                    requestRestoreSettingsFromCloud();
                                                } else {
                                                    requestGetAssociateUserNetwork();
                                                }
                                            }
                                        } else {
                                            // Dialogs need the UI thread, so the error handling is
                                            // posted there.
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // Revoked: the target is dropped and the Self
                                                    // network is restored.
                                                    if (responseStatusCode == 500 && responseStatus.equalsIgnoreCase("error") &&
                                                            responseMessage != null && responseMessage.contains("Admin has revoked your permission")) {
                                                        DialogUtils.showDefaultAlertMessage(SwitchProfileActivity.this,
                                                                getString(R.string.permission_revoked),
                                                                getString(R.string.permission_revoked_update_profile_), new View.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(View v) {
                                                                        mSelectedProfile = null;
                                                                        requestRestoreSettingsFromCloud();
                                                                    }
                                                                });
                                                    } else if (responseStatusCode == 500 && responseStatus.equalsIgnoreCase("error") &&
                                                            responseMessage != null && responseMessage.contains("Admin has changed your permission")) {
                                                        DialogUtils.showDefaultAlertMessage(SwitchProfileActivity.this,
                                                                getString(R.string.permission_changed),
                                                                getString(R.string.permission_revoked_and_given_), new View.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(View v) {
                                                                        mSelectedProfile = mLastSelectedProfile;
                                                                        requestGetAssociateUserNetwork();
                                                                    }
                                                                });
                                                    } else if (responseStatusCode == 500 && responseStatus.equalsIgnoreCase("error") &&
                                                            responseMessage != null && responseMessage.contains("Your permission get changed")) {
                                                        DialogUtils.showDefaultAlertMessage(SwitchProfileActivity.this,
                                                                getString(R.string.permission_changed),
                                                                getString(R.string.permission_changed_update_), new View.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(View v) {
                                                                        mSelectedProfile = mLastSelectedProfile;
                                                                        requestGetAssociateUserNetwork();
                                                                    }
                                                                });
                                                    } else {
                                                        showToast(responseMessage == null ? getString(R.string.something_went_wrong) : responseMessage);
                                                    }
                                                }
                                            });
                                        }
                                    } else {
                                        showToast(getString(R.string.something_went_wrong));
                                    }
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                            hideProgressDialog();
                            showToast(getString(R.string.something_went_wrong));
                        }
                    }
                }).start();
            } else {
                showToast(getString(R.string.no_internet));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * true clears the Self row's selection, because a shared profile becomes active; false selects
     * it. In both cases the adapter resets its own row selections.
     */
    private void resetProfileSelection(boolean resetSelfProfile) {
        if (resetSelfProfile) {
            mBinding.tvSelfProfileSelection.setSelected(false);
        } else {
            mBinding.tvSelfProfileSelection.setSelected(true);
        }
        if (mAdapter != null) {
            mAdapter.resetProfileSelection();
        }
    }

    /**
     * Replays the Self network script on a worker thread, or clears the database when the script
     * is null or empty, then finishes on the UI thread with setSelfProfile. Its only caller is
     * requestRestoreSettingsFromCloud, which leaves the spinner open for it to close.
     */
    private void restoreDB(final String dbScript) {
        Log.e(TAG, "restoreDB " + dbScript);
        Log.e(TAG, "requestRestoreSettingsFromCloud 100");

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Log.e(TAG, "requestRestoreSettingsFromCloud 101");

                    if (TextUtils.isEmpty(dbScript)) {
                        Log.e(TAG, "requestRestoreSettingsFromCloud 102");

                        AppDatabase.clearDatabase();
                        Log.e(TAG, "requestRestoreSettingsFromCloud 103");
                    } else {
                        Log.e(TAG, "requestRestoreSettingsFromCloud 104");

                        new DbScriptHelper().parseScript(SwitchProfileActivity.this, dbScript);
                        Log.e(TAG, "requestRestoreSettingsFromCloud 105");

                    }
                    // setSelfProfile updates views and closes the screen, so it is posted to the
                    // UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Log.e(TAG, "requestRestoreSettingsFromCloud 106");

                            hideProgressDialog();
                            showToast(getString(R.string.profile_switched_successfully));
                            Log.e(TAG, "requestRestoreSettingsFromCloud 107");

                            setSelfProfile();
                            Log.e(TAG, "requestRestoreSettingsFromCloud 108");

                        }
                    });
                    Log.e(TAG, "requestRestoreSettingsFromCloud 109");

                } catch (Exception e) {
                    Log.e(TAG, "requestRestoreSettingsFromCloud 110");

                    e.printStackTrace();
                    // On failure the switch is abandoned; no preference is changed and the screen
                    // stays open.
                    hideProgressDialog();
                    showToast(getString(R.string.something_went_wrong));
                }
            }
        }).start();
    }

    /**
     * Builds a new adapter over the current list on each call, so a newly fetched list or changed
     * flags show without notify calls.
     */
    private void setAdapter() {
        if (mSwitchProfiles == null) {
            mSwitchProfiles = new ArrayList<>();
        }
        mAdapter = new SwitchProfileAdapter(this, mSwitchProfiles, this);
        mBinding.rvProfiles.setAdapter(mAdapter);
        // The divider line shows only when at least one shared profile exists.
        mBinding.viewLine.setVisibility(mAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
    }

    private void setListeners() {
        setSupportActionBar(mBinding.toolbar);
        mBinding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Rows have a fixed size, so setHasFixedSize lets item changes skip a full re-layout of the
     * list.
     */
    private void setReferences() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mBinding.rvProfiles.setItemAnimator(new DefaultItemAnimator());
        mBinding.rvProfiles.setHasFixedSize(true);
        mBinding.rvProfiles.setLayoutManager(layoutManager);
    }

    /**
     * Writes the Self identity: other_user_id -1, which the list fetch reads as "no host", empty
     * host contacts, not a guest, and both switch flags cleared. user_id is left unchanged.
     * ModifiedDate and AssociationId are reset because they belong to a shared network.
     */
    private void setSelfProfile() {
        resetProfileSelection(false);
        Preferences.getInstance(this).putInt("other_user_id", -1);
        Preferences.getInstance(this).putString("other_user_email", "");
        Preferences.getInstance(this).putString("other_user_phone", "");
        Preferences.getInstance(this).setSlaveUser(false);
        Preferences.getInstance(this).putBoolean("switch_profile", false);
        Preferences.getInstance(this).putBoolean("sub_profile", false);
        Preferences.getInstance(this).putString("ModifiedDate", "");
        Preferences.getInstance(this).putInt("AssociationId", -1);
        // true tells subscribers the device is now on Self; then the screen closes.
        EventBus.getDefault().post(new MessageEvent.SwitchProfileEvent(true));
        onBackPressed();
    }

    /**
     * Records mSelectedProfile as the active network and closes the screen. A null target means
     * the switch is really to Self, so the Self restore runs instead and none of these values are
     * written.
     */
    private void setSharedProfile() {
        if (mSelectedProfile == null) {
            requestRestoreSettingsFromCloud();
            return;
        }
        resetProfileSelection(true);
        mSelectedProfile.isSelected = true;
        // Only the switched-to row is redrawn, using the position saved in onItemClick.
        mAdapter.notifyItemChanged(mSelectedProfilePosition);
        Preferences.getInstance(this).putInt("user_id", mSelectedProfile.getInviteeUserId());
        Preferences.getInstance(this).putInt("other_user_id", mSelectedProfile.getHostUserId());
        Preferences.getInstance(this).putString("other_user_email", mSelectedProfile.getHostEmailId());
        Preferences.getInstance(this).putString("other_user_phone", mSelectedProfile.getHostPhoneNumber());
        // Any type other than "M" makes the user a guest. Example: "G" stores slave true, and the
        // next list fetch maps that back to "G" when matching.
        Preferences.getInstance(this).setSlaveUser(!mSelectedProfile.getAssociationType().equalsIgnoreCase("M"));
        Preferences.getInstance(this).putBoolean("switch_profile", false);
        // sub_profile true plus these ids is what requestGetInvitationProfiles uses to find the
        // active entry next time.
        Preferences.getInstance(this).putBoolean("sub_profile", true);
        EventBus.getDefault().post(new MessageEvent.SwitchProfileEvent(false));
        onBackPressed();
    }

    /**
     * Handler for the Self row, with a View argument. It does nothing when the Self row is already
     * selected. The title warns about saving to the cloud only when the active shared profile is
     * "M", since only then are local changes uploaded first.
     */
    public void actionSelfProfile(View view) {
        if (!GeneralUtils.isInternetAvailable(this)) {
            showToast(getString(R.string.no_internet));
            return;
        }
        if (!mBinding.tvSelfProfileSelection.isSelected()) {
            String message = "";
            if (mLastSelectedProfile != null && mLastSelectedProfile.getAssociationType().equalsIgnoreCase("M")) {
                message = getString(R.string.save_light_settings_on_cloud_before_switch_profile);
            }
            Dialog dialog = new AlertDialog.Builder(this)
                    .setTitle(message)
                    .setCancelable(false)
                    .setMessage(String.format(getString(R.string.are_you_sure_you_want_to_switch_your_network_profile_with_), "Self"))
                    .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            mSelectedProfile = null;
                            // Marks a switch in progress; onItemClick's push-prompt check reads
                            // it, and setSelfProfile and setSharedProfile set it back to false.
                            Preferences.getInstance(SwitchProfileActivity.this).putBoolean("switch_profile", true);
                            // "M" uploads changes first, and the update's success handler then
                            // restores Self because the target is null; otherwise Self is restored
                            // directly.
                            if (mLastSelectedProfile != null && mLastSelectedProfile.getAssociationType().equalsIgnoreCase("M"))
                                requestUpdateAssociateUserNetwork();
                            else
                                requestRestoreSettingsFromCloud();
                        }
                    }).create();
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.show();
        }
    }

    /**
     * Handles a tap on a shared profile: checks the connection and the one-time push prompt,
     * builds the warning title, and asks for confirmation before switching.
     */
    @Override
    public void onItemClick(int position) {

        if (!GeneralUtils.isInternetAvailable(this)) {
            showToast(getString(R.string.no_internet));
            return;
        }
        // Until the maintenance flag is set, a tap while on Self with no switch in progress only
        // opens the push prompt and is used up.
        if (!Preferences.getInstance(this).getBoolean("already_azure_maintained") && !Preferences.getInstance(this).getBoolean("switch_profile") && !Preferences.getInstance(this).getBoolean("sub_profile")) {
            requestAzureMaintenanceAutoPush();
            return;
        }
        String message = "";
        // Guests see the save warning only when the active shared profile is "M"; non-guests
        // always see it.
        if (Preferences.getInstance(this).isSlaveUser()) {
            if (mLastSelectedProfile != null && mLastSelectedProfile.getAssociationType().equalsIgnoreCase("M")) {
                message = getString(R.string.save_light_settings_on_cloud_before_switch_profile);
            }
        } else {
            message = getString(R.string.save_light_settings_on_cloud_before_switch_profile);
        }
        final DataEntity dataEntity = mAdapter.getItemAtPosition(position);
        // Null rows and the already active row are ignored; the target and its position are stored
        // before the dialog opens.
        if (dataEntity != null && !dataEntity.isSelected) {
            mSelectedProfilePosition = position;
            mSelectedProfile = dataEntity;

            Dialog dialog = new AlertDialog.Builder(this)
                    .setCancelable(false)
                    .setTitle(message)
                    .setMessage(String.format(getString(R.string.are_you_sure_you_want_to_switch_your_network_profile_with_), dataEntity.getSharedNetworkName()))
                    .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            Preferences.getInstance(SwitchProfileActivity.this).putBoolean("switch_profile", true);
                            // Routing by active network: Self uploads itself and then fetches the
                            // target, an active "M" is updated and then moves on, and an active
                            // "G" fetches the target directly with nothing uploaded. When none of
                            // these holds, confirming only sets switch_profile.
                            if (mLastSelectedProfile == null && !Preferences.getInstance(SwitchProfileActivity.this).isSlaveUser() && !Preferences.getInstance(SwitchProfileActivity.this).getBoolean("sub_profile")) {
                                requestSaveSettingsOnCloud();
                            } else if (mLastSelectedProfile != null && mLastSelectedProfile.getAssociationType().equalsIgnoreCase("M"))
                                requestUpdateAssociateUserNetwork();
                            else if (mLastSelectedProfile != null && mLastSelectedProfile.getAssociationType().equalsIgnoreCase("G"))
                                requestGetAssociateUserNetwork();
                        }
                    }).create();
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.show();
        }
    }

    /**
     * Edit taps from the adapter have no effect on this screen.
     */
    @Override
    public void onEditClick(int position) {

    }
}
