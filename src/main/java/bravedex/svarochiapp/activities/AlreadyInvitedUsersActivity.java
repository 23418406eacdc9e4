/*
 * Shows the networks the logged-in user has shared with other users, and lets them add, edit or
 * revoke those shares. On start it fetches the user's associations from the server into a
 * RecyclerView adapter, and a hint is shown while that list is empty. The add action opens a
 * dialog that checks an email or phone and a network name, then looks that user up. The lookup's
 * id is matched against the adapter rows to find whether Master, Guest or both access types are
 * already shared, which decides whether InviteUserActivity opens directly, after a prompt, or not
 * at all. Every screen started here uses request code 1, and a RESULT_OK return reloads the whole
 * list.
 */
package bravedex.svarochiapp.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.adapters.AlreadyInvitedUsersAdapter;
import bravedex.svarochiapp.base.BaseCsrActivity;
import bravedex.svarochiapp.databinding.ActivityAlreadyInvitedUsersBinding;
import bravedex.svarochiapp.ibahn_logic.Preferences;
import bravedex.svarochiapp.utils.CommonUtils;
import bravedex.svarochiapp.utils.DialogUtils;
import bravedex.svarochiapp.webservices.entities.GetAssociateUsersResponse;
import bravedex.svarochiapp.webservices.entities.GetUserDetailsResponse;
import bravedex.svarochiapp.webservices.entities.InviteUserResponse;
import bravedex.svarochiapp.webservices.requests.WebServiceRequests;

import com.akkipedia.skeleton.utils.GeneralUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Row edit and long-press events from the adapter come back to this activity through the listener
 * interface it implements.
 */
public class AlreadyInvitedUsersActivity extends BaseCsrActivity implements AlreadyInvitedUsersAdapter.IRecyclerViewClickListener {

    public static final String TAG = AlreadyInvitedUsersActivity.class.getSimpleName();

    private ActivityAlreadyInvitedUsersBinding mBinding;
    /**
     * Kept so that opening a new invite dialog dismisses the previous one, and so that a
     * successful user lookup can close it before moving to the invite screen.
     */
    private AlertDialog mInviteUserDialog;

    /**
     * Starts as an empty list in setAdapter and is replaced by the server's response data after
     * each successful fetch.
     */
    private List<GetAssociateUsersResponse.GetAssociateUsersResponseBean.DataEntity> mAlreadyInvitedUsers;
    private AlreadyInvitedUsersAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_already_invited_users);
        mBinding.setContext(this);

        init();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 is used by every startActivityForResult call in this class: edit, and the
        // three invite branches. The list reloads only on RESULT_OK, so backing out of the invite
        // screen leaves the list unchanged.
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    requestGetAssociateUsers();
                }
                break;
        }
    }

    /**
     * Initialize all the required variables.
     */
    private void init() {
        // initLayout creates mAdapter before the fetch starts, because the fetch callback calls
        // mAdapter.setList on success.
        setListeners();
        initLayout();

        requestGetAssociateUsers();
    }

    /**
     * Initialize all the required Views.
     */
    private void initLayout() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mBinding.rvInvitees.setLayoutManager(linearLayoutManager);

        setAdapter();
    }

    /**
     * Request to server for getting all the users associated with the logged in user.
     */
    private void requestGetAssociateUsers() {
        // When offline, only a toast is shown and no progress dialog is opened. The list keeps
        // whatever it held before.
        if (!GeneralUtils.isInternetAvailable(this)) {
            showToast(getString(R.string.no_internet));
            return;
        }

        showProgressDialog(getString(R.string.loading), getString(R.string.please_wait_));

        // The stored email and phone of the logged-in user identify whose associations the server
        // returns.
        String email = Preferences.getInstance(this).getEmail();
        String phone = Preferences.getInstance(this).getPhone();

        WebServiceRequests.getInstance().getAssociateUsers(email, phone, new Callback<GetAssociateUsersResponse>() {
            @Override
            public void onResponse(Call<GetAssociateUsersResponse> call, Response<GetAssociateUsersResponse> response) {
                hideProgressDialog();

                // A missing body or a missing inner response object is reported with the generic
                // error, without reading any status fields.
                if (response == null || response.body() == null || response.body().getAssociateUsersResponse() == null) {
                    showToast(getString(R.string.something_went_wrong));
                    return;
                }

                GetAssociateUsersResponse.GetAssociateUsersResponseBean associateUsersResponseBean = response.body().getAssociateUsersResponse();

                int responseStatusCode = associateUsersResponseBean.getResponseStatusCode();
                String responseStatus = associateUsersResponseBean.getResponseStatus();
                String responseMessage = associateUsersResponseBean.getResponseMessage();

                // Success needs both the numeric code 200 and the status text "success", compared
                // ignoring case. Any other combination falls through to the error toast.
                if (responseStatusCode == 200 && responseStatus.equalsIgnoreCase("success")) {
                    // The whole adapter list is replaced and fully redrawn, and then the empty
                    // hint is toggled to match the new size.
                    mAlreadyInvitedUsers = associateUsersResponseBean.getResponseData();
                    mAdapter.setList(mAlreadyInvitedUsers);
                    mAdapter.notifyDataSetChanged();
                    emptyRecycleView();
                } else {
                    // The server's own message is shown when present, otherwise the generic error.
                    showToast(responseMessage != null ? responseMessage : getString(R.string.something_went_wrong));
                }
            }

            @Override
            public void onFailure(Call<GetAssociateUsersResponse> call, Throwable t) {
                hideProgressDialog();

                // A failure whose message contains "Unable to resolve host" is reported as no
                // internet, and every other failure as the generic error. The other two requests
                // handle failures the same way.
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                    showToast(getString(R.string.no_internet));
                } else {
                    showToast(getString(R.string.something_went_wrong));
                }
            }
        });
    }

    /**
     * Request to server for getting user detail data for given email or phone number.
     *
     * @param strEmail data to be passed as a parameter
     * @param strPhone data to be passed as a parameter
     * @param inviteeName network name passed on to the invite screen
     */
    private void requestGetUserDetails(String strEmail, String strPhone, final String inviteeName) {
        if (!GeneralUtils.isInternetAvailable(this)) {
            showToast(getString(R.string.no_internet));
            return;
        }

        // The progress dialog stays open until one of the two callbacks hides it.
        showProgressDialog(getString(R.string.verifying_invitee), getString(R.string.please_wait_));

        WebServiceRequests.getInstance().getUserDetails(strEmail, strPhone, new Callback<GetUserDetailsResponse>() {
            @Override
            public void onResponse(Call<GetUserDetailsResponse> call, Response<GetUserDetailsResponse> response) {
                hideProgressDialog();

                if (response == null || response.body() == null || response.body().getUserDetailsResponseBean() == null) {
                    showToast(getString(R.string.something_went_wrong));
                    return;
                }

                final GetUserDetailsResponse.GetUserDetailsResponseBean userDetailsResponseBean = response.body().getUserDetailsResponseBean();

                int responseStatusCode = userDetailsResponseBean.getResponseStatusCode();
                String responseStatus = userDetailsResponseBean.getResponseStatus();
                String responseMessage = userDetailsResponseBean.getResponseMessage();

                if (responseStatusCode == 200 && responseStatus.equalsIgnoreCase("success")) {

                    // The invite dialog is closed only after a successful lookup. On a server
                    // error it stays open so the user can correct the input.
                    if (mInviteUserDialog != null) {
                        mInviteUserDialog.dismiss();
                    }

                    // For example, if one row has this invitee's id with association type "M", the
                    // status is 1. Case 1 then offers a Guest share and passes "M" as
                    // already_invited_profile_type.
                    final int isProfileShared = getProfileSharedTypeStatus(userDetailsResponseBean.getResponseData());
                    /* isProfileShared can be 0,1,2,3 */
                    switch (isProfileShared) {
                        case 3:
                            // Case 3 means both access types are already shared. Only an OK
                            // message is shown, and no screen opens.
                            DialogUtils.showDefaultAlertMessage(AlreadyInvitedUsersActivity.this, "", "You have already shared profiles with this user with Guest and Master access. Please edit already shared profiles rather than sharing new one again.", getString(R.string.ok), null);
                            break;

                        case 2:
                            // Case 2 means Guest is already shared. Only the OK button opens the
                            // invite screen, and it marks the existing share type with "G".
                            DialogUtils.showDefaultAlert(AlreadyInvitedUsersActivity.this, "", "You have already shared a profile with this user with Guest access. Do you want to share an new profile as Master?", getString(R.string.ok), getString(R.string.cancel), new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent(AlreadyInvitedUsersActivity.this, InviteUserActivity.class);
                                    Bundle bundle = new Bundle();

                                    bundle.putString("invitee_name", inviteeName);
                                    bundle.putSerializable("invitee", userDetailsResponseBean.getResponseData());
                                    bundle.putString("already_invited_profile_type", "G");

                                    intent.putExtras(bundle);
                                    startActivityForResult(intent, 1);
                                }
                            }, null, false);
                            break;

                        case 1:
                            DialogUtils.showDefaultAlert(AlreadyInvitedUsersActivity.this, "", "You have already shared a profile with this user with Master access. Do you want to share an new profile as Guest?", getString(R.string.ok), getString(R.string.cancel), new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent(AlreadyInvitedUsersActivity.this, InviteUserActivity.class);
                                    Bundle bundle = new Bundle();

                                    bundle.putString("invitee_name", inviteeName);
                                    bundle.putSerializable("invitee", userDetailsResponseBean.getResponseData());
                                    bundle.putString("already_invited_profile_type", "M");

                                    intent.putExtras(bundle);
                                    startActivityForResult(intent, 1);
                                }
                            }, null, false);
                            break;

                        case 0:
                            // Case 0 means nothing is shared yet, so the invite screen opens with
                            // no prompt and without the already_invited_profile_type extra.
                            Intent intent = new Intent(AlreadyInvitedUsersActivity.this, InviteUserActivity.class);
                            Bundle bundle = new Bundle();

                            bundle.putString("invitee_name", inviteeName);
                            bundle.putSerializable("invitee", userDetailsResponseBean.getResponseData());

                            intent.putExtras(bundle);
                            startActivityForResult(intent, 1);
                            break;
                    }
                    
                } else {
                    showToast(responseMessage != null ? responseMessage : getString(R.string.something_went_wrong));
                }
            }

            @Override
            public void onFailure(Call<GetUserDetailsResponse> call, Throwable t) {
                hideProgressDialog();

                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                    showToast(getString(R.string.no_internet));
                } else {
                    showToast(getString(R.string.something_went_wrong));
                }
            }
        });
    }

    /**
     * Request to server for revoking the invite of the given row.
     * @param position to obtain respective row from the adapter
     */
    private void requestRevokeInviteUser(final int position) {
        if (!GeneralUtils.isInternetAvailable(this)) {
            showToast(getString(R.string.no_internet));
            return;
        }

        // The row is read before any progress dialog opens. A null row ends the method silently.
        final GetAssociateUsersResponse.GetAssociateUsersResponseBean.DataEntity dataEntity = mAdapter.getItemAtPosition(position);

        if (dataEntity == null) {
            return;
        }

        showProgressDialog(getString(R.string.revoking_invite_permission), getString(R.string.please_wait_));

        String email = Preferences.getInstance(this).getEmail();
        String phone = Preferences.getInstance(this).getPhone();

        // Revoking goes through the invite request. It passes the row's invitee email and phone,
        // association type and network name, with 0 and an empty string as the two middle
        // arguments.
        WebServiceRequests.getInstance().inviteUser(
                email,
                phone,
                dataEntity.getInviteeEmailId(),
                dataEntity.getInviteePhoneNumber(),
                0,
                "",
                dataEntity.getAssociationType(),
                dataEntity.getSharedNetworkName(),
                new Callback<InviteUserResponse>() {
                    @Override
                    public void onResponse(Call<InviteUserResponse> call, Response<InviteUserResponse> response) {
                        hideProgressDialog();

                        if (response == null || response.body() == null || response.body().getInviteUserResponse() == null) {
                            showToast(getString(R.string.something_went_wrong));
                            return;
                        }

                        InviteUserResponse.InviteUserResponseBean userResponseBean = response.body().getInviteUserResponse();

                        int responseStatusCode = userResponseBean.getResponseStatusCode();
                        String responseStatus = userResponseBean.getResponseStatus();
                        String responseMessage = userResponseBean.getResponseMessage();

                        if (responseStatusCode == 200 && responseStatus.equalsIgnoreCase("success")) {

                            // This removes the position captured when the row was long-pressed.
                            // notifyItemRemoved updates only that row instead of redrawing the
                            // whole list.
                            mAdapter.getList().remove(position);
                            mAdapter.notifyItemRemoved(position);
                            emptyRecycleView();

                            showToast(getString(R.string.permission_revoked_successfully));
                            
                        } else {
                            showToast(responseMessage != null ? responseMessage : getString(R.string.something_went_wrong));
                        }
                    }

                    @Override
                    public void onFailure(Call<InviteUserResponse> call, Throwable t) {
                        hideProgressDialog();

                        if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                            showToast(getString(R.string.no_internet));
                        } else {
                            showToast(getString(R.string.something_went_wrong));
                        }
                    }
                }
        );
    }

    /**
     * Sets hint text, if the list is empty.
     */
    private void emptyRecycleView() {
        // The hint shows when the adapter or its list is null, or when the list has no rows.
        if (mAdapter != null && mAdapter.getList() != null && mAdapter.getList().size() > 0) {
            mBinding.tvNoInvitees.setVisibility(View.GONE);
        } else {
            mBinding.tvNoInvitees.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Function to determine whether a profile is already shared with this user or not.
     * @param inviteeUserData User detail data which is obtained on entering the email address.
     * @return 0 = Nothing is shared, 1 = Master is already shared with this user
     *         2 = Guest is already shared with this user, 3 = Both profiles are shared with this user.
     */
    private int getProfileSharedTypeStatus(GetUserDetailsResponse.ResponseDataResponseBean inviteeUserData) {

        // The default of 0 is also returned when there is no adapter or no invitee data.
        int isProfileShared = 0;

        if (mAdapter == null || inviteeUserData == null) {
            return isProfileShared;
        }

        // Scans every adapter row and skips null rows and rows whose invitee user id differs from
        // the looked-up id.
        for (int j = 0; j < mAdapter.getList().size(); j++) {
            GetAssociateUsersResponse.GetAssociateUsersResponseBean.DataEntity itemAtPosition = mAdapter.getItemAtPosition(j);

            if (itemAtPosition == null || itemAtPosition.getInviteeUserId() != inviteeUserData.getId()) {
                continue;
            }

            // Only "M" (ignoring case) counts as Master (1). Every other association type counts
            // as Guest (2).
            int profileType = "M".equalsIgnoreCase(itemAtPosition.getAssociationType()) ? 1 : 2;

            // The first match sets 1 or 2, and a later match of the other type raises the status
            // to 3. For example, rows G then M give 2 and then 3, while rows M then M stay at 1.
            if (isProfileShared == 0) {
                isProfileShared = profileType;

            } else if ((isProfileShared == 1 && profileType == 2) || (isProfileShared == 2 && profileType == 1)) {
                isProfileShared = 3;
            }

            // The scan stops early once both types are found, because the status cannot change
            // after that.
            if (isProfileShared == 3) {
                 return isProfileShared;
            }
        }

        return isProfileShared;
    }


    @Override
    public void onItemEditClick(final int position) {
        // The row is taken straight from the adapter's list by position, with no bounds check.
        GetAssociateUsersResponse.GetAssociateUsersResponseBean.DataEntity dataEntity = (GetAssociateUsersResponse.GetAssociateUsersResponseBean.DataEntity) mAdapter.getList().get(position);

        if (dataEntity != null) {
            // Editing opens the invite screen with the row as "already_invited" and the row's
            // network name as invitee_name. It skips the shared-type check used for new invites.
            Intent intent = new Intent(this, InviteUserActivity.class);
            Bundle bundle = new Bundle();

            bundle.putString("invitee_name", dataEntity.getSharedNetworkName());
            bundle.putSerializable("already_invited", dataEntity);

            intent.putExtras(bundle);
            startActivityForResult(intent, 1);
        }
    }

    @Override
    public void onItemLongClick(final int position) {
        // A confirmation is required before revoking. Only OK sends the request for the captured
        // position, and Cancel just closes the dialog.
        AlertDialog alertDialog = new AlertDialog.Builder(AlreadyInvitedUsersActivity.this)
                .setCancelable(false)
                .setMessage(R.string.are_you_sure_you_want_to_revoke_permission_for_this_shared_network)
                .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        requestRevokeInviteUser(position);
                    }
                })
                .create();

        // With both flags off, neither the back key nor a tap outside closes the dialog, so the
        // user must pick a button.
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    /**
     * Sets an adapter to the Recycle View.
     */
    private void setAdapter() {
        // The adapter always receives a non-null list before any data arrives. This lets
        // emptyRecycleView and getProfileSharedTypeStatus read its size before the first fetch
        // returns.
        if (mAlreadyInvitedUsers == null) {
            mAlreadyInvitedUsers = new ArrayList<>();
        }

        // This activity is passed twice, once as the context and once as the row click listener.
        mAdapter = new AlreadyInvitedUsersAdapter(this, this);
        mAdapter.setList(mAlreadyInvitedUsers);

        mBinding.rvInvitees.setAdapter(mAdapter);

        // On first layout the list is empty, so the hint shows until a fetch fills the list.
        emptyRecycleView();
    }

    private void setListeners() {
        //tool bar
        setSupportActionBar(mBinding.toolbar);
        // The toolbar's navigation icon acts like the back key.
        mBinding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Shows a dialog to enter the email address or phone number and a network name. On verifying the data
     * the user's details are requested from the server.
     */
    private void showInviteUserDialog() {
        // Dismissing the previous dialog keeps at most one invite dialog on screen.
        if (mInviteUserDialog != null) {
            mInviteUserDialog.dismiss();
        }

        // The dialog content is built in code as a vertical layout with two single-line fields and
        // 20dp side margins.
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);

        final EditText emailOrPhoneField = new EditText(this);
        emailOrPhoneField.setHint(R.string.invitees_email_phone_number);
        emailOrPhoneField.setLines(1);
        emailOrPhoneField.setMaxLines(1);
        emailOrPhoneField.setSingleLine(true);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        params.setMargins(
                getResources().getDimensionPixelSize(R.dimen.dp_20),
                0,
                getResources().getDimensionPixelSize(R.dimen.dp_20),
                0);
        emailOrPhoneField.setLayoutParams(params);
        layout.addView(emailOrPhoneField);

        final EditText networkNameField = new EditText(this);
        networkNameField.setHint(R.string.enter_network_name);
        networkNameField.setLines(1);
        networkNameField.setMaxLines(1);
        networkNameField.setSingleLine(true);
        // Network names are capped at 20 characters while typing.
        networkNameField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        params.setMargins(
                getResources().getDimensionPixelSize(R.dimen.dp_20),
                getResources().getDimensionPixelSize(R.dimen.dp_8),
                getResources().getDimensionPixelSize(R.dimen.dp_20),
                0);
        networkNameField.setLayoutParams(params);
        layout.addView(networkNameField);

        // Both buttons get null listeners here. The positive button's handler is replaced in
        // onShow, so failed validation does not close the dialog.
        mInviteUserDialog = new AlertDialog.Builder(this)
                .setView(layout)
                .setTitle(R.string.invite_user)
                .setPositiveButton(getString(R.string.ok), null)
                .setNegativeButton(getString(R.string.cancel), null)
                .create();

        mInviteUserDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // getButton is called inside onShow because the button is looked up only after the
                // dialog has been shown.
                Button button = ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE);

                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String strEmailOrPhone = emailOrPhoneField.getText().toString().trim();
                        String networkName = networkNameField.getText().toString().trim();

                        // Input made only of digits is treated as a phone number, and anything
                        // else as an email. An empty string counts as an email here but is
                        // rejected just below.
                        boolean isEmail = !strEmailOrPhone.matches("\\d+");

                        // Checks run in order: empty input, then not digits and not a valid email,
                        // then the user's own email, then fewer than 10 digits, then the user's
                        // own phone, then an empty network name. For example, "98765" gets the
                        // correct-phone message, and the stored email typed in capitals gets the
                        // cannot-invite-yourself message.
                        if (TextUtils.isEmpty(strEmailOrPhone)) {
                            showToast(getString(R.string.please_enter_email_or_phone));
                        } else if (strEmailOrPhone.matches("\\d+") || CommonUtils.isValidEmail(strEmailOrPhone)) {
                            if (isEmail && strEmailOrPhone.equalsIgnoreCase(Preferences.getInstance(AlreadyInvitedUsersActivity.this).getEmail())) {
                                showToast(getString(R.string.you_cannot_invite_to_yourself));
                            } else if (strEmailOrPhone.matches("\\d+") && strEmailOrPhone.length() < 10) {
                                showToast(getString(R.string.please_enter_correct_phone_number));
                            } else if (!isEmail && strEmailOrPhone.equalsIgnoreCase(Preferences.getInstance(AlreadyInvitedUsersActivity.this).getPhone())) {
                                showToast(getString(R.string.you_cannot_invite_to_yourself));
                            } else {
                                // When every check passes, the lookup sends the input as either
                                // the email or the phone, with an empty string for the other, and
                                // carries the network name on to the invite screen.
                                if (TextUtils.isEmpty(networkName)) {
                                    showToast(getString(R.string.please_enter_network_name));
                                } else {
                                    //Send request to server to get this user
                                    requestGetUserDetails(isEmail ? strEmailOrPhone : "", isEmail ? "" : strEmailOrPhone, networkName);
                                }
                            }
                        } else {
                            showToast(getString(R.string.please_enter_valid_email));
                        }
                    }
                });
            }
        });
        mInviteUserDialog.show();
    }

    /**
     * Public handler that takes a View, and only opens the invite dialog.
     */
    public void actionAddInvitee(View view) {
        showInviteUserDialog();
    }
}
