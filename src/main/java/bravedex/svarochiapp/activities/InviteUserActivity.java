/*
 * Collects the invitee, the access type and the rooms for a share, and sends them to the server in
 * one invite request. onCreate binds the layout; setBundleData then reads the extras into the
 * invitee fields and radio buttons, and setAdapter builds the project/room list, pre-checking the
 * rooms found in an edited share's script. actionEditInvitee can rename the network at any point
 * before sending. actionInviteUser checks that a room is selected and that the network is up, and
 * turns the selection into a script with DbScriptHelper. It posts that script with the user's own
 * email and phone, and finishes with RESULT_OK on a success reply.
 */
package bravedex.svarochiapp.activities;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.adapters.SharingNetworkAdapter;
import bravedex.svarochiapp.base.BaseActivity;
import bravedex.svarochiapp.database.AppDatabase;
import bravedex.svarochiapp.database.enitities.Place;
import bravedex.svarochiapp.database.enitities.Project;
import bravedex.svarochiapp.databinding.ActivityInviteUserBinding;
import bravedex.svarochiapp.ibahn_logic.DbScriptHelper;
import bravedex.svarochiapp.ibahn_logic.Preferences;
import bravedex.svarochiapp.interfaces.IEditTextDialogClickListener;
import bravedex.svarochiapp.utils.DialogUtils;
import bravedex.svarochiapp.webservices.entities.GetAssociateUsersResponse;
import bravedex.svarochiapp.webservices.entities.GetUserDetailsResponse;
import bravedex.svarochiapp.webservices.entities.InviteUserResponse;
import bravedex.svarochiapp.webservices.requests.WebServiceRequests;

import com.akkipedia.skeleton.utils.GeneralUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shares rooms of the user's projects with another user, as Admin ("M") or Guest ("G"), under a
 * network name. Started for result by AlreadyInvitedUsersActivity either with a new "invitee"
 * (and, when one profile is already shared with them, "already_invited_profile_type": the type
 * that cannot be shared again) or with an "already_invited" share to edit. RESULT_OK tells it to
 * reload the list.
 */
public class InviteUserActivity extends BaseActivity {

    private ActivityInviteUserBinding mBinding;
    private SharingNetworkAdapter mAdapter;

    /**
     * Shown as the invitee's name and sent as the network name. It starts as the "invitee_name"
     * extra, or empty when that extra is absent.
     */
    private String mNetworkName;
    private String mInviteeEmail;
    private String mInviteePhone;
    /**
     * Non-null only when an existing share is being edited. It then supplies the invitee's
     * contact, the access type and the pre-checked rooms.
     */
    private GetAssociateUsersResponse.GetAssociateUsersResponseBean.DataEntity mAlreadyInvited;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_invite_user);
        mBinding.setContext(this);
        init();
    }

    private void init() {
        setListeners();
        // setBundleData must run before setAdapter, which reads mAlreadyInvited to pre-check the
        // rooms.
        setBundleData();
        setAdapter();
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
     * Shows the invitee and picks the access type: the edited share's own type, the type not yet
     * shared with this invitee (the other one is disabled), or Guest for a first share.
     */
    private void setBundleData() {
        // A missing extras bundle is treated as empty, so every field falls back to its default
        // instead of failing.
        Bundle bundle = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        mNetworkName = bundle.getString("invitee_name", "");
        mAlreadyInvited = (GetAssociateUsersResponse.GetAssociateUsersResponseBean.DataEntity) bundle.getSerializable("already_invited");
        String associationType = "G";
        if (mAlreadyInvited != null) {
            mInviteeEmail = mAlreadyInvited.getInviteeEmailId();
            mInviteePhone = mAlreadyInvited.getInviteePhoneNumber();
            associationType = mAlreadyInvited.getAssociationType();
        } else {
            GetUserDetailsResponse.ResponseDataResponseBean invitee = (GetUserDetailsResponse.ResponseDataResponseBean) bundle.getSerializable("invitee");
            if (invitee != null) {
                mInviteeEmail = invitee.getEmail();
                mInviteePhone = invitee.getPhone_Number();
            }
            String alreadyInvitedType = bundle.getString("already_invited_profile_type");
            if (alreadyInvitedType != null) {
                // Example: if "M" (or "m") was already shared, "G" is offered; any other value
                // offers "M". Only the offered button stays enabled, so the user cannot pick the
                // type already shared.
                associationType = alreadyInvitedType.equalsIgnoreCase("M") ? "G" : "M";
                mBinding.rbAdmin.setEnabled(associationType.equals("M"));
                mBinding.rbGuest.setEnabled(associationType.equals("G"));
            }
        }
        mBinding.tvTitle.setText(R.string.invite_user);
        mBinding.tvInvitee.setText(mNetworkName);
        mBinding.tvInviteeEmail.setText(mInviteeEmail);
        // Email or phone may be absent; the empty one is hidden rather than shown blank.
        mBinding.tvInviteeEmail.setVisibility(TextUtils.isEmpty(mInviteeEmail) ? View.GONE : View.VISIBLE);
        mBinding.tvInviteePhone.setText(mInviteePhone);
        mBinding.tvInviteePhone.setVisibility(TextUtils.isEmpty(mInviteePhone) ? View.GONE : View.VISIBLE);
        // The check is case-insensitive, so an "m" from the server also selects Admin. Any value
        // other than M selects Guest.
        mBinding.rgInviteType.check("M".equalsIgnoreCase(associationType) ? R.id.rbAdmin : R.id.rbGuest);
    }

    /**
     * One expandable row per project that has rooms; an edited share starts with its rooms
     * checked.
     */
    private void setAdapter() {
        List<Place> sharedPlaces = new ArrayList<>();
        // An edited share without a script, or one whose script fails to parse, starts with
        // nothing checked. A parse error is only logged.
        if (mAlreadyInvited != null && !TextUtils.isEmpty(mAlreadyInvited.getDbScript())) {
            try {
                sharedPlaces = DbScriptHelper.parseSharedPlaces(new JSONObject(mAlreadyInvited.getDbScript()));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        List<SharingNetworkAdapter.ProjectPlaceExpandableModel> groups = new ArrayList<>();
        for (Project project : AppDatabase.getProjects()) {
            List<Place> places = AppDatabase.getPlacesByProjectId(project.getId());
            // Projects without rooms get no row, so they cannot be shared.
            if (places.isEmpty()) {
                continue;
            }
            SharingNetworkAdapter.ProjectPlaceExpandableModel group = new SharingNetworkAdapter.ProjectPlaceExpandableModel(project, places);
            for (int i = 0; i < places.size(); i++) {
                for (Place sharedPlace : sharedPlaces) {
                    // Both the place id and the project id must match, so a room with the same
                    // place id under another project stays unchecked.
                    if (sharedPlace.getPlaceId() == places.get(i).getPlaceId() && sharedPlace.getProjectId() == project.getId()) {
                        group.setChildChecked(i, true);
                    }
                }
            }
            groups.add(group);
        }
        mAdapter = new SharingNetworkAdapter(groups);
        mBinding.rvSharingNetwork.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rvSharingNetwork.setAdapter(mAdapter);
    }

    /**
     * Renames the shared network (at most 20 characters, as when inviting).
     */
    public void actionEditInvitee(View view) {
        DialogUtils.showEditTextDialog(this, getString(R.string.enter_network_name), getString(R.string.enter_network_name), mNetworkName,
                getString(R.string.ok), getString(R.string.cancel), InputType.TYPE_TEXT_FLAG_CAP_WORDS, 20, new IEditTextDialogClickListener() {
                    @Override
                    public void onPositiveClick(String text) {
                        // A blank or all-space name is refused and the old name is kept; otherwise
                        // the trimmed text replaces it.
                        if (TextUtils.isEmpty(text.trim())) {
                            showToast(getString(R.string.please_enter_network_name));
                            return;
                        }
                        mNetworkName = text.trim();
                        mBinding.tvInvitee.setText(mNetworkName);
                    }

                    @Override
                    public void onNegativeClick() {
                    }
                });
    }

    /**
     * Sends the checked rooms, with their projects and lights, as the shared script.
     */
    public void actionInviteUser(View view) {
        boolean anyRoomSelected = false;
        for (SharingNetworkAdapter.ProjectPlaceExpandableModel group : mAdapter.getList()) {
            // One group with a checked room is enough; the OR keeps the flag true once it has been
            // set.
            anyRoomSelected |= !group.getSelectedItems().isEmpty();
        }
        if (!anyRoomSelected) {
            showToast(getString(R.string.please_select_atleast_one_room));
            return;
        }
        // This check comes before the script is built, so nothing is sent and no progress dialog
        // opens while offline.
        if (!GeneralUtils.isInternetAvailable(this)) {
            showToast(getString(R.string.no_internet));
            return;
        }
        String dbScript;
        try {
            dbScript = DbScriptHelper.generateDbScriptForSharing(this, mAdapter.getList());
        } catch (JSONException e) {
            // A script that cannot be built aborts the invite before the progress dialog opens.
            e.printStackTrace();
            showToast(getString(R.string.something_went_wrong));
            return;
        }
        // Admin maps to "M" and anything else to "G". These are the same codes that setBundleData
        // reads.
        String associationType = mBinding.rbAdmin.isChecked() ? "M" : "G";

        showProgressDialog(getString(R.string.invite_user), getString(R.string.please_wait_));

        WebServiceRequests.getInstance().inviteUser(
                Preferences.getInstance(this).getEmail(),
                Preferences.getInstance(this).getPhone(),
                mInviteeEmail,
                mInviteePhone,
                1,
                dbScript,
                associationType,
                mNetworkName,
                new Callback<InviteUserResponse>() {
                    @Override
                    public void onResponse(Call<InviteUserResponse> call, Response<InviteUserResponse> response) {
                        // The dialog is dismissed first on every outcome, so no path leaves it
                        // open.
                        hideProgressDialog();

                        if (response == null || response.body() == null || response.body().getInviteUserResponse() == null) {
                            showToast(getString(R.string.something_went_wrong));
                            return;
                        }

                        InviteUserResponse.InviteUserResponseBean userResponseBean = response.body().getInviteUserResponse();
                        String responseMessage = userResponseBean.getResponseMessage();

                        // Both the status code 200 and a "success" status text are required. If
                        // either is missing, the server's message is shown, or the generic message
                        // when the server sent none.
                        if (userResponseBean.getResponseStatusCode() == 200 && "success".equalsIgnoreCase(userResponseBean.getResponseStatus())) {
                            showToast(getString(R.string.network_shared_successfully));
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            showToast(responseMessage != null ? responseMessage : getString(R.string.something_went_wrong));
                        }
                    }

                    @Override
                    public void onFailure(Call<InviteUserResponse> call, Throwable t) {
                        hideProgressDialog();

                        // A host-lookup failure in the exception message is reported as no
                        // internet; every other failure, including one with no message, gets the
                        // generic text.
                        if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                            showToast(getString(R.string.no_internet));
                        } else {
                            showToast(getString(R.string.something_went_wrong));
                        }
                    }
                });
    }
}
