package bravedex.svarochiapp.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.adapters.ProjectAdapter;
import bravedex.svarochiapp.base.BaseCsrActivity;
import bravedex.svarochiapp.base.SvarochiApplication;
import bravedex.svarochiapp.database.AppDatabase;
import bravedex.svarochiapp.database.enitities.Place;
import bravedex.svarochiapp.database.enitities.Project;
import bravedex.svarochiapp.databinding.ActivityProjectsBinding;
import bravedex.svarochiapp.fragments.AlexaFragment;
import bravedex.svarochiapp.ibahn_logic.DbScriptHelper;
import bravedex.svarochiapp.ibahn_logic.Preferences;
import bravedex.svarochiapp.interfaces.IEditTextDialogClickListener;
import bravedex.svarochiapp.meshtopology.api.TimeModel;
import bravedex.svarochiapp.meshtopology.events.MeshSystemEvent;
import bravedex.svarochiapp.meshtopology.librarymanager.MeshLibraryManager;
import bravedex.svarochiapp.meshtopology.logger.LogLevel;
import bravedex.svarochiapp.utils.CommonUtils;
import bravedex.svarochiapp.utils.Constants;
import bravedex.svarochiapp.utils.DeviceUtils;
import bravedex.svarochiapp.utils.DialogUtils;
import bravedex.svarochiapp.utils.FcmParser;
import bravedex.svarochiapp.utils.Log;
import bravedex.svarochiapp.utils.MessageEvent;
import bravedex.svarochiapp.utils.mediahelper.MediaHelper;
import bravedex.svarochiapp.utils.permissionhelper.PermissionHelper;
import bravedex.svarochiapp.utils.views.AlphaNumericInputFilter;
import bravedex.svarochiapp.webservices.entities.AddDbDetailsResponse;
import bravedex.svarochiapp.webservices.entities.AddProjectResponse;
import bravedex.svarochiapp.webservices.entities.AppUpdateResponse;
import bravedex.svarochiapp.webservices.entities.DeleteProjectResponse;
import bravedex.svarochiapp.webservices.entities.ForgotPasswordResponse;
import bravedex.svarochiapp.webservices.entities.GetAssociateUserNetworkResponse;
import bravedex.svarochiapp.webservices.entities.GetDbDetailsResponse;
import bravedex.svarochiapp.webservices.entities.GetProjectsResponse;
import bravedex.svarochiapp.webservices.entities.GetUserDetailsResponse;
import bravedex.svarochiapp.webservices.entities.PushUserDetailsResponse;
import bravedex.svarochiapp.webservices.entities.UpdateAssociateUserNetworkResponse;
import bravedex.svarochiapp.webservices.entities.UpdateProjectResponse;
import bravedex.svarochiapp.webservices.requests.WebServiceRequests;

import com.akkipedia.skeleton.utils.GeneralUtils;
import com.bravedex.bluetoothlibrary.BluetoothHelper;
import com.google.firebase.messaging.FirebaseMessaging;
import com.willblaschko.android.alexa.callbacks.ImplAsyncCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements PermissionHelper.IPermissionCallback, so results for the request codes used here (4,
 * 5 and 6) come back to onPermissionGranted and its sibling methods. Implements
 * ProjectAdapter.IRecyclerViewListener, so grid taps reach onItemClick and onEditClick.
 */
public class ProjectsActivity extends BaseCsrActivity implements PermissionHelper.IPermissionCallback, ProjectAdapter.IRecyclerViewListener {

    static final String TAG = ProjectsActivity.class.getSimpleName();
    private final static int REQ_RESTORE_SETTINGS_FROM_CLOUD = 1111, REQ_SAVE_SETTINGS_TO_CLOUD = 2222;
    /**
     * Number of launches after which a "do not remind" choice lapses. While donot_remind is set,
     * init counts launches in app_launch_count and clears both values once the stored count
     * reaches this number.
     */
    private static final int DONT_REMIND_NOT_LAUNCH_COUNT = 15;
    /**
     * Upper bound on grid items. setProjectAdapter subtracts the adapter's item count from it to
     * show how many more projects can be added, and hides the add button when the result is zero
     * or below.
     */
    private static final int MAX_PROJECTS = 100;
    /**
     * mAddProjectDialog stays open after a valid tap on Add. Only a successful save in
     * requestAddProject or requestGetExistingProjects dismisses it. mUpdateProjectDialog is
     * likewise dismissed only after a successful rename, and mForgotPasswordDialog once the server
     * answers.
     */
    private AlertDialog mAddProjectDialog, mForgotPasswordDialog, mUpdateProjectDialog;
    /**
     * True after creation and after each onPause. The next CHANNEL_READY event then broadcasts the
     * time once and clears the flag, so reconnects while the screen stays in front do not
     * broadcast again.
     */
    private boolean mFirstConnect = true;
    /**
     * Set only in onBackPressed, just before the mesh service is shut down. The SERVICE_SHUTDOWN
     * handler therefore finishes the activity only for a shutdown this screen started.
     */
    private boolean mShuttingDown = false;
    /**
     * Project that requestDeleteProject and requestUpdateProject act on. onEditClick and
     * onItemClick assign it, so those requests must follow one of them or they read a stale or
     * null project.
     */
    private Project mSelectedProject;
    ProjectAdapter mProjectAdapter;
    private Menu mMenu;
    ActivityProjectsBinding mBinding;
    /**
     * A new helper replaces this one for each permission request, so onRequestPermissionsResult
     * forwards to the helper of the latest request. Code 4 covers camera and storage, 5 covers
     * Bluetooth, and 6 covers audio recording.
     */
    private PermissionHelper mPermissionHelper;
    private File mSelectedImageFile;
    private MediaHelper mMediaHelper;
    /**
     * Set once the user taps a button in the update dialog. After that, requestAppUpdate skips the
     * server check for the rest of this activity's life.
     */
    private boolean mIsAppUpdateDialogVisible = false;
    /**
     * Grid position set by onItemClick and onEditClick. The image picker callback later writes the
     * chosen image into whichever project sits at this position when it returns.
     */
    private int mSelectedProjectPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_projects);
        // The layout's binding expressions receive this activity through setContext before init
        // wires anything else.
        mBinding.setContext(this);
        init();
    }

    private void init() {
        // Registering on the application bus delivers MeshSystemEvent and FcmParser.FCMError to
        // the methods annotated with com.squareup.otto.Subscribe. onDestroy undoes this
        // registration.
        SvarochiApplication.bus.register(this);
        // Creating the mesh library here, before the first onResume, means actionResume normally
        // finds an instance it can disconnect and query.
        initMesh();

        // The provider string is built from the package name, so it follows the application id
        // without being hard-coded.
        mMediaHelper = new MediaHelper(this, getPackageName() + ".provider");

        // define views
        setReferences();
        /* define listeners of various views, either in the same class or outside it */
        setListeners();
        /* define default properties of controllers such as defining adapters of list views */
        setDefaults();
        // load the projects unless a profile switch is pending
        if (!Preferences.getInstance(this).getBoolean("switch_profile")) {
            // While switch_profile is set, the grid is not loaded yet. actionResume calls
            // switchProfile, and the restore it starts ends in restoreDB, which rebuilds the grid
            // from the restored data.
            setProjectAdapter();
        }
        // Every cloud step below needs a connection. When offline, only the toast appears and the
        // grid keeps showing local data.
        if (DeviceUtils.isInternetConnected(this)) {
            if (!setUpProjectLayerForBelowV3AppUsers()) {
                // Check if user is already logged in
                if (Preferences.getInstance(this).getBoolean("already_logged_in")) {
                    // check user is restoring profile and not switching profile
                    if (!Preferences.getInstance(this).getBoolean("switch_profile") &&
                            Preferences.getInstance(this).getBoolean("restoring_profile")) {
                        // if user is in main profile
                        if (!Preferences.getInstance(this).getBoolean("sub_profile")) {
                            // A restore requested before this launch runs now (restoring_profile
                            // set and no profile switch pending). A main profile reads its script
                            // through getDbDetails; a sub profile uses the associate-user-network
                            // call with continueToRestore true.
                            requestRestoreSettingsFromCloud();
                        } else {
                            // if user is in sub profile
                            requestGetAssociateUserNetwork(true);
                        }
                    } else {
                        // check if user is slave
                        if (Preferences.getInstance(this).isSlaveUser()) {
                            // slave user: nothing to do here
                        } else {
                            // check if user account is maintained on azure
                            if (!Preferences.getInstance(this).getBoolean("already_azure_maintained")) {
                                // The mandatory cloud push is offered only to a main profile that
                                // is not switching. A sub profile or a pending switch leaves
                                // already_azure_maintained false for a later pass.
                                if (!Preferences.getInstance(this).getBoolean("sub_profile") &&
                                        !Preferences.getInstance(this).getBoolean("switch_profile")) {
                                    requestAzureMaintenanceAutoPush();
                                }
                            } else {
                                // check if user is not switching profile
                                if (!Preferences.getInstance(this).getBoolean("switch_profile")) {
                                    // check if user has opted do-not-remind option
                                    if (Preferences.getInstance(this).getBoolean("donot_remind")) {
                                        // Worked example with no stored count: the default 1 is
                                        // read, and each launch with donot_remind set stores one
                                        // more. The 14th such launch stores 15; the 15th reads 15,
                                        // resets the count to 1 and clears donot_remind, so
                                        // reminders resume.
                                        int launchCount = Preferences.getInstance(this).getInt("app_launch_count", 1);
                                        if (launchCount >= DONT_REMIND_NOT_LAUNCH_COUNT) {
                                            Preferences.getInstance(this).putInt("app_launch_count", 1);
                                            Preferences.getInstance(this).putBoolean("donot_remind", false);
                                        } else {
                                            Preferences.getInstance(this).putInt("app_launch_count", launchCount + 1);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // Offline start-up skips user-detail refresh, restore and push; actionResume and the
            // menu actions check connectivity again on their own.
            showToast(getString(R.string.no_internet));
        }
    }

    private void initCameraStoragePermissions() {
        mPermissionHelper = new PermissionHelper(this, Constants.PERMISSION_CAMERA_STORAGE, 4);
        mPermissionHelper.request(this);
    }

    /**
     * Devices at API level S and later request Constants.PERMISSION_BLE_31; older releases request
     * Constants.PERMISSION_BLE. Both use request code 5, which onPermissionGranted does not act
     * on, so the user taps the project again after granting.
     */
    private void initBLEPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            mPermissionHelper = new PermissionHelper(this, Constants.PERMISSION_BLE_31, 5);
        } else {
            mPermissionHelper = new PermissionHelper(this, Constants.PERMISSION_BLE, 5);
        }
        mPermissionHelper.request(this);
    }

    /**
     * Request code 6 makes onPermissionGranted open the AlexaFragment dialog once recording is
     * allowed.
     */
    private void initRecordPermissions() {
        mPermissionHelper = new PermissionHelper(this, Constants.PERMISSION_RECORD, 6);
        mPermissionHelper.request(this);
    }

    /**
     * Creates the shared mesh library only when none exists, bound to the application context and
     * the Bluetooth channel. Repeated calls from init and actionResume therefore keep a single
     * instance.
     */
    private void initMesh() {
        if (MeshLibraryManager.getInstance() == null) {
            MeshLibraryManager.initInstance(getApplicationContext(), MeshLibraryManager.MeshChannel.BLUETOOTH, LogLevel.DEBUG);
        }
    }

    /**
     * Reset run on every resume, either directly from onResume or after the one-time
     * recommendation dialog is acknowledged. It clears the room and project held by the
     * application, drops every mesh connection, sends the time if the Bluetooth channel is already
     * up, then continues any pending profile switch and checks for an app update.
     */
    private void actionResume() {
        // With forceUpdate false, the server is asked only when no user_id above zero has been
        // stored yet.
        requestMyUserDetails(ProjectsActivity.this, false);
        // Clear necessary stuff
        ((SvarochiApplication) getApplication()).currentRoom = null;
        ((SvarochiApplication) getApplication()).mProject = null;

        // Disconnecting needs both the library and its mesh service; if either is missing there is
        // nothing connected to drop.
        if (MeshLibraryManager.getInstance() != null && MeshLibraryManager.getInstance().getMeshService() != null) {
            MeshLibraryManager.getInstance().disconnectAllDevices();
        }
        /*
         * Broadcast the time if the bluetooth channel is ready,
         * init the mesh if no instance is available
         * */
        if (MeshLibraryManager.getInstance() != null) {
            // When the channel is not ready at this point, the time is sent later by the
            // CHANNEL_READY event, guarded by mFirstConnect.
            MeshLibraryManager.MeshChannel channel = MeshLibraryManager.getInstance().getChannel();
            if (MeshLibraryManager.getInstance().isServiceAvailable() && (channel != null && channel == MeshLibraryManager.MeshChannel.BLUETOOTH) &&
                    MeshLibraryManager.getInstance().isChannelReady()) {
                TimeModel.broadcastTime();
            }
        } else {
            // If no instance exists any more, it is rebuilt here so that later mesh events and the
            // next resume find one.
            initMesh();
        }

        // switchProfile does nothing unless switch_profile is set. requestAppUpdate does nothing
        // after the update dialog was answered or declined earlier in this activity's life.
        switchProfile();
        requestAppUpdate();
    }

    /**
     * Looks up the server record for the stored email and phone and saves its id as user_id. That
     * id later becomes the project owner id and the sub user id in the associate-network calls.
     * The request is skipped when an id above zero is already stored, unless forceUpdate is true,
     * and is silently dropped when offline.
     */
    private void requestMyUserDetails(Context context, boolean forceUpdate) {
        if (Preferences.getInstance(context).getInt("user_id") <= 0 || forceUpdate) {
            if (!GeneralUtils.isInternetAvailable(context)) {
                return;
            }
            String email = Preferences.getInstance(context).getEmail();
            String phone = Preferences.getInstance(context).getPhone();
            WebServiceRequests.getInstance().getUserDetails(email, phone, new Callback<GetUserDetailsResponse>() {
                @Override
                public void onResponse(Call<GetUserDetailsResponse> call, Response<GetUserDetailsResponse> response) {
                    // The body, its bean and a 200 "success" status must all be present. Any other
                    // reply, and onFailure, only log and leave user_id unchanged.
                    if (response != null && response.body() != null && response.body().getUserDetailsResponseBean() != null) {
                        GetUserDetailsResponse.GetUserDetailsResponseBean userDetailsResponseBean = response.body().getUserDetailsResponseBean();
                        if (userDetailsResponseBean != null) {
                            int responseStatusCode = userDetailsResponseBean.getResponseStatusCode();
                            String responseStatus = userDetailsResponseBean.getResponseStatus();
                            if (responseStatusCode == 200 && responseStatus.equalsIgnoreCase("success")) {
                                Log.e(TAG, "requestMyUserDetails onResponse");
                                GetUserDetailsResponse.ResponseDataResponseBean responseData = userDetailsResponseBean.getResponseData();
                                String savedEmail = Preferences.getInstance(context).getEmail();
                                String savedPhone = Preferences.getInstance(context).getPhone();
                                if (responseData != null) {
                                    // A missing email or phone becomes an empty string, so the
                                    // case-insensitive comparison below cannot throw on null.
                                    String userEmail = TextUtils.isEmpty(responseData.getEmail()) ? "" : responseData.getEmail();
                                    String userPhone = !TextUtils.isEmpty(responseData.getPhone_Number()) ? responseData.getPhone_Number() : "";
                                    // store the user id only if the details belong to the logged in user
                                    if (userEmail.equalsIgnoreCase(savedEmail) || userPhone.equalsIgnoreCase(savedPhone)) {
                                        // The id is kept only when the returned email or phone
                                        // matches the stored one, ignoring case, so a record
                                        // returned for a different account is not saved.
                                        Preferences.getInstance(context).putInt("user_id", responseData.getId());
                                    }
                                }
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<GetUserDetailsResponse> call, Throwable t) {
                    Log.e(TAG, "requestMyUserDetails onFailure");
                }
            });
        }
    }

    private void sortProjectsAlphabetically(List<Project> projects) {
        Collections.sort(projects, new Comparator<Project>() {
            @Override
            public int compare(Project o1, Project o2) {
                if ((o2.getId() == -1 && o2.getName().equalsIgnoreCase("Add Project")) ||
                        (o1.getId() == -1 && o1.getName().equalsIgnoreCase("Add Project"))) {
                    Log.e("Add Project");
                    return 2;
                } else {
                    Log.e("Other Project");
                    return o1.getName().toLowerCase().compareTo(o2.getName().toLowerCase());
                }
            }
        });
    }

    /**
     * AppDatabase.getProjects may return null. An empty list is returned instead so callers can
     * size and iterate the result without a null check.
     */
    private List<Project> getProjects() {
        List<Project> projects;
        projects = AppDatabase.getProjects();
        if (projects == null) {
            projects = new ArrayList<>();
        }
        return projects;
    }

    /**
     * Two-column grid. setHasFixedSize tells RecyclerView that adapter changes do not alter the
     * size of the list view itself.
     */
    private void setReferences() {
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        mBinding.rvProjects.setItemAnimator(new DefaultItemAnimator());
        mBinding.rvProjects.setHasFixedSize(true);
        mBinding.rvProjects.setLayoutManager(layoutManager);
    }

    /**
     * Installing the toolbar as the action bar is what lets onCreateOptionsMenu place the overflow
     * menu on it.
     */
    private void setListeners() {
        setSupportActionBar(mBinding.toolbar);
    }

    /**
     * Runs once per creation. It registers on EventBus for SwitchProfileEvent, hides the add
     * controls for slave users, resets the OTP-waiting and update-later preferences, puts the
     * Bluetooth helper into CSR mode and runs its GPS check when Bluetooth is on, and finally
     * refreshes user details for one stored app_version value.
     */
    private void setDefaults() {
        EventBus.getDefault().register(this);
        // Slave users cannot add projects, so the remaining-count row and the add button start
        // hidden; setProjectAdapter applies the same rule on every rebuild.
        mBinding.llAddMoreProjectCount.setVisibility(Preferences.getInstance(this).isSlaveUser() ? View.GONE : View.VISIBLE);
        mBinding.ivAddProject.setVisibility(Preferences.getInstance(this).isSlaveUser() ? View.GONE : View.VISIBLE);
        Preferences.getInstance(this).setOTPWaiting(false);
        // Because the update-later flag is cleared on every creation, a "no thanks" on the update
        // dialog suppresses the check only until this screen is created again.
        Preferences.getInstance(this).setAppUpdateLater(false);
        BluetoothHelper bluetoothHelper = BluetoothHelper.getSharedInstance(this);
        // The shared Bluetooth helper is set to CSR mode here. isGpsEnabled is consulted only
        // while Bluetooth is already enabled.
        bluetoothHelper.setCsrMode(true);
        if (bluetoothHelper.isBluetoothEnabled()) {
            bluetoothHelper.isGpsEnabled(this);
        }
        //Version update check for new keys in response
        if (Preferences.getInstance(this).getString("app_version").equalsIgnoreCase("3.1.2")) {
            // For this stored version string, two things can happen. Offline,
            // already_azure_maintained is cleared so the mandatory cloud push is offered again
            // later. Online, user details are fetched with forceUpdate so user_id is refreshed.
            if (!DeviceUtils.isInternetConnected(this)) {
                Preferences.getInstance(this).putBoolean("already_azure_maintained", false);
                return;
            }
            requestMyUserDetails(this, true);
        }
    }

    /**
     * Rebuilds the grid from the local database with a new adapter on every call, so each add,
     * delete, restore and profile switch calls it to show the new list. The empty-state layout
     * appears only for slave users with no items. The remaining-capacity text comes from
     * MAX_PROJECTS: 97 items show 3 with the plural string, 99 show 1 with the singular string,
     * and 100 or more hide both the count and the add button.
     */
    final void setProjectAdapter() {
        List<Project> projects = getProjects();
        Log.e(TAG, "Is sub profile: " + Preferences.getInstance(this).getBoolean("sub_profile"));
        if (mProjectAdapter != null) {
            mProjectAdapter.clearList();
        }
        mProjectAdapter = new ProjectAdapter(this, projects, this);
        mBinding.rvProjects.setAdapter(mProjectAdapter);
        mBinding.llNoProjects.setVisibility(Preferences.getInstance(this).isSlaveUser() && mProjectAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        mBinding.llAddMoreProjectCount.setVisibility(Preferences.getInstance(this).isSlaveUser() ? View.GONE : View.VISIBLE);
        // Counts every adapter item, including any add-project entry the adapter supplies, against
        // MAX_PROJECTS.
        int moreProjectsCanBeAdded = MAX_PROJECTS - mProjectAdapter.getItemCount();
        if (moreProjectsCanBeAdded > 0) {
            mBinding.ivAddProject.setVisibility(Preferences.getInstance(this).isSlaveUser() ? View.GONE : View.VISIBLE);
            mBinding.tvAddMoreProjectCount.setVisibility(View.VISIBLE);
            mBinding.tvAddMoreProjectCount.setText(getString(moreProjectsCanBeAdded == 1 ? R.string.add_more_project_site : R.string.add_more_projects_sites, moreProjectsCanBeAdded));
        } else {
            mBinding.ivAddProject.setVisibility(View.GONE);
            mBinding.tvAddMoreProjectCount.setVisibility(View.GONE);
        }
    }

    /**
     * Builds an add-project dialog with a single name field. The positive button's listener is
     * attached in onShow, which replaces the default dismiss-on-click, so validation errors leave
     * the dialog open. The dialog stays up during the server call and is dismissed by
     * requestAddProject or requestGetExistingProjects only after a local Project is saved. The
     * boolean adds a message asking for a default project.
     */
    private void showAddProjectDialog(boolean showDefaultProjectCreateMessage) {
        // Only one add dialog is kept. A visible one is dismissed before the field is overwritten,
        // so it cannot be left on screen without a reference.
        if (mAddProjectDialog != null && mAddProjectDialog.isShowing()) {
            mAddProjectDialog.dismiss();
        }

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        final EditText input = new EditText(this);
        input.setHint(getString(R.string.enter_project_name));
        input.setLines(1);
        input.setMaxLines(1);
        input.setSingleLine(true);
        input.setInputType(InputType.TYPE_TEXT_FLAG_CAP_WORDS);
        int maxLength = 20;    // declare the maximum length here
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        List<InputFilter> filters = new ArrayList<>(Arrays.asList(input.getFilters()));
        // The length cap is installed first, then the alphanumeric filter is inserted ahead of it
        // at index 0. Android applies filters in array order, so characters are screened before
        // the 20-character cap is enforced.
        filters.add(0, new AlphaNumericInputFilter());
        input.setFilters(filters.toArray(new InputFilter[filters.size()]));
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(getResources().getDimensionPixelSize(R.dimen.dp_20), 0, getResources().getDimensionPixelSize(R.dimen.dp_20), 0);
        input.setLayoutParams(lp);
        layout.addView(input);
        mAddProjectDialog = new AlertDialog.Builder(this).setView(layout)
                .setTitle(R.string.create_project)
                .setMessage(showDefaultProjectCreateMessage ? getString(R.string.you_need_to_create_a_default_project) : null)
                .setPositiveButton(R.string.add, null)
                .setNegativeButton(R.string.cancel, null)
                .create();
        mAddProjectDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // The button exists only after the dialog is shown, which is why it is looked up
                // inside onShow rather than right after create.
                Button buttonPos = ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE);
                buttonPos.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The name is trimmed before the checks and the upload, so "  Office " is
                        // stored as "Office".
                        String projectName = input.getText().toString().trim();
                        if (TextUtils.isEmpty(projectName)) {
                            showToast(getString(R.string.cannot_save_empty_name));
                            return;
                        }
                        // Duplicates are checked against the adapter's current list, which mirrors
                        // the local database as of the last setProjectAdapter call.
                        List<Project> projects = mProjectAdapter.getList();
                        boolean isProjectExists = false;
                        if (projects != null && projects.size() > 0) {
                            for (Project project : projects) {
                                // Items with id -1 are skipped because onItemClick treats that id
                                // as the add entry. Names are compared after trimming and ignoring
                                // case, so "office" clashes with an existing "Office ".
                                if (project.getId() != -1 && project.getName().trim().equalsIgnoreCase(projectName.trim())) {
                                    isProjectExists = true;
                                    break;
                                }
                            }
                        }
                        if (isProjectExists) {
                            showToast(getString(R.string.two_projects_cant_have_same_name));
                            return;
                        }
                        // Passing false selects the normal progress title and skips moving every
                        // place to the new project.
                        requestAddProject(projectName, false);
                    }
                });
            }
        });
        // The dialog is not cancelled by Add itself. Cancel uses the builder's default dismiss.
        mAddProjectDialog.show();
    }

    private boolean setUpProjectLayerForBelowV3AppUsers() {
        return false;
    }

    /**
     * The one-user recommendation appears only once: its flag is stored before the dialog opens.
     * On that first resume, actionResume waits for the user's tap; every later resume runs
     * actionResume directly.
     */
    @Override
    protected void onResume() {
        Log.e(TAG, "onResume");
        super.onResume();
        if (!Preferences.getInstance(this).getBoolean("recommend_one_user")) {
            Preferences.getInstance(this).putBoolean("recommend_one_user", true);
            DialogUtils.showDefaultAlertMessage(this, "", getString(R.string.recommended_to_use_one_user_), getString(R.string.got_it), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    actionResume();
                }
            });
        } else {
            actionResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Resetting this flag lets the next CHANNEL_READY after returning to this screen broadcast
        // the time again.
        mFirstConnect = true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_projects, menu);
        mMenu = menu;
        resetMenuOptions();
        return true;
    }

    /**
     * Click handler that needs at least one grid item, then signs in through AlexaFragment.login.
     * Each callback posts its dialog and permission work through runOnUiThread, and a failure
     * shows the error's message in an alert.
     */
    public void actionAlexa(View view) {
        if (mProjectAdapter == null || mProjectAdapter.getItemCount() == 0) {
            showAlertDialog("Error", "Please add a Project to proceed", -1);
            return;
        }
        // The first progress dialog covers the status check; start and onLoading replace it with
        // more specific titles as sign-in proceeds.
        showProgressDialog("Checking", "Checking Alexa status! Please wait...");
        AlexaFragment.login(this, new ImplAsyncCallback<Boolean, Throwable>() {
            @Override
            public void success(final Boolean aBoolean) {
                ProjectsActivity.this.runOnUiThread(() -> {
                    hideProgressDialog();
                    // Recording permission (code 6) is requested only when sign-in reported true
                    // and showRegionPopup returns true. Granting it then opens the AlexaFragment
                    // dialog in onPermissionGranted.
                    if (aBoolean && AlexaFragment.showRegionPopup(ProjectsActivity.this)) {
                        initRecordPermissions();
                    }
                    // Messaging registration and the token upload run after every success
                    // callback, whether the reported value is true or false.
                    FcmParser.register(getApplication());
                    FirebaseMessaging.getInstance().getToken()
                            .addOnSuccessListener(token -> AlexaFragment.updateFCM(getApplication(), token));
                });
            }

            @Override
            public void failure(Throwable error) {
                ProjectsActivity.this.runOnUiThread(() -> showAlertDialog("Alexa", error.getMessage(), -1));
            }

            @Override
            public void start() {
                ProjectsActivity.this.runOnUiThread(() -> showProgressDialog("Alexa", "Logging into Alexa..."));
            }

            @Override
            public void onLoading() {
                ProjectsActivity.this.runOnUiThread(() -> showProgressDialog("Alexa", "Retrieving access token..."));
            }
        });
    }

    /**
     * Toggles the view's tag between "Enable" and "Disable" and mirrors it in the menu title; a
     * missing tag counts as "Disable". Trace from no tag: the tag is set to "Disable", the toast
     * shows the enable string, the tag flips to "Enable", and the menu title becomes the disable
     * string. mMenu must exist, so this runs only after onCreateOptionsMenu.
     */
    public void actionGoogleAssistant(View view) {
        if (view.getTag() == null) {
            view.setTag("Disable");
        }
        showToast(view.getTag().toString().equalsIgnoreCase("Enable") ? getString(R.string.disable_google_assistant) : getString(R.string.enable_google_assistant));
        view.setTag(view.getTag().toString().equalsIgnoreCase("Enable") ? "Disable" : "Enable");
        mMenu.findItem(R.id.menu_google_assistant).setTitle(view.getTag().toString().equalsIgnoreCase("Enable") ?
                getString(R.string.disable_google_assistant) : getString(R.string.enable_google_assistant));
    }

    /**
     * Signs out of Alexa, then wipes local state. The wipe runs once the sign-out reports success
     * or failure.
     */
    final void logout() {
        // logout of Alexa account
        try {
            showProgressDialog("Logging out...", "");
            AlexaFragment.signOut(this, new ImplAsyncCallback<Boolean, Throwable>() {
                @Override
                public void success(Boolean aBoolean) {
                    Log.e(TAG, "Alexa sign out completed");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideProgressDialog();
                            // Preferences are cleared before setIsWelcomeVisited, so that single
                            // flag survives the wipe. The database is cleared next, and
                            // onBackPressed then shuts down the mesh service and ends the process.
                            Preferences.getInstance(ProjectsActivity.this).clearPreferences();
                            Preferences.getInstance(ProjectsActivity.this).setIsWelcomeVisited(true);
                            AppDatabase.clearDatabase();
                            onBackPressed();
                        }
                    });
                }

                @Override
                public void failure(Throwable error) {
                    Log.e(TAG, "Alexa sign out failed");
                    success(false);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_google_assistant:
                showToast(item.getTitle().toString());
                // The current title decides the new state. Showing the enable string means the
                // user is enabling, so the title and the ivGoogleAssistant tag move to the
                // "Enable" side; actionGoogleAssistant reads that same tag.
                if (item.getTitle().toString().equalsIgnoreCase(getString(R.string.enable_google_assistant))) {
                    item.setTitle(getString(R.string.disable_google_assistant));
                    mBinding.ivGoogleAssistant.setTag("Enable");
                } else {
                    item.setTitle(getString(R.string.enable_google_assistant));
                    mBinding.ivGoogleAssistant.setTag("Disable");
                }
                break;

            case R.id.menu_alexa:
                // The stored Alexa preference is what resetMenuOptions later reads to set this
                // title. The ivAlexa button stays hidden in both states.
                if (item.getTitle().toString().equalsIgnoreCase(getString(R.string.enable_alexa))) {
                    Preferences.getInstance(this).setAlexaEnabled(true);
                    item.setTitle(getString(R.string.disable_alexa));
                    // Logic to enable Alexa
                    mBinding.ivAlexa.setTag("Enable");
                    mBinding.ivAlexa.setVisibility(View.GONE);
                } else {
                    Preferences.getInstance(this).setAlexaEnabled(false);
                    item.setTitle(getString(R.string.enable_alexa));
                    // Logic to disable Alexa
                    mBinding.ivAlexa.setTag("Disable");
                    mBinding.ivAlexa.setVisibility(View.GONE);
                    // logout of Alexa account
                    AlexaFragment.signOut(this, new ImplAsyncCallback<Boolean, Throwable>() {
                        @Override
                        public void success(Boolean aBoolean) {
                            Log.e(TAG, "Alexa sign out completed");
                        }
                    });
                }
                break;
            case R.id.invite_user:
                startActivity(new Intent(this, AlreadyInvitedUsersActivity.class));
                break;
            case R.id.change_password:
                startActivity(new Intent(this, ChangePasswordActivity.class));
                break;
            case R.id.recover_system_password:
                showForgotPasswordDialog();
                break;
            case R.id.switch_profile:
                startActivity(new Intent(this, SwitchProfileActivity.class));
                break;
            case R.id.save_light_settings_on_cloud:
                // Slave users get no confirmation and nothing is saved; resetMenuOptions also
                // hides this item for them.
                if (!Preferences.getInstance(this).isSlaveUser())
                    DialogUtils.showDefaultAlert(this, "", "Are you sure you want to save your settings on cloud?", getString(R.string.ok), getString(R.string.cancel), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (Preferences.getInstance(ProjectsActivity.this).getBoolean("sub_profile")) {
                                // A sub profile saves through the associate-network update, which
                                // sends the stored ModifiedDate and AssociationId; a main profile
                                // saves its script under its email or phone.
                                requestUpdateAssociateUserNetwork(false);
                            } else {
                                Log.e(TAG, "requestSaveSettingsOnCloud 2");
                                requestSaveSettingsOnCloud(false);
                            }
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    }, false);
                break;
            case R.id.restore_settings_from_cloud:
                DialogUtils.showDefaultAlert(this, "", "Are you sure you want to restore your settings from cloud?", getString(R.string.ok), getString(R.string.cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Confirming restores through the same path that switchProfile and init
                        // use for the current profile type.
                        if (Preferences.getInstance(ProjectsActivity.this).getBoolean("sub_profile")) {
                            requestGetAssociateUserNetwork(true);
                        } else {
                            requestRestoreSettingsFromCloud();
                        }
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }, false);
                break;
            case R.id.hard_reset:
                startActivity(new Intent(this, HardResetActivity.class));
                break;
            case R.id.menu_ir_blaster:
                try {
                    Intent launchIntent = getPackageManager().getLaunchIntentForPackage("cn.com.broadlink.econtrol.plus");
                    startActivity(launchIntent);// fails and is caught below if the package is not installed
                } catch (Exception e) {
                    // Any failure to launch the external app, including a missing launch intent,
                    // ends here with a setup hint instead of a crash.
                    showToast("Please setup Intelligent Home Center");
                    e.printStackTrace();
                }
                break;
            case R.id.help:
                startActivity(new Intent(this, HelpActivity.class));
                break;
            case R.id.privacy_policy:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://svarochi.com/privacy_policy/")));
                break;
            case R.id.about_us:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://svarochi.com/about/")));
                break;
            case R.id.terms_and_conditions:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://svarochi.com/terms_and_conditions/")));
                break;
            case R.id.logout:
                DialogUtils.showDefaultAlert(this, getString(R.string.logout), getString(R.string.are_you_sure_you_want_to_logout), getString(R.string.ok), getString(R.string.cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Non-slave users are offered a save first. Confirming calls a save method
                        // with forLogout true, which hands over to LogoutActivity; cancelling
                        // calls logout() and skips the upload.
                        if (!Preferences.getInstance(ProjectsActivity.this).isSlaveUser()) {
                            DialogUtils.showDefaultAlert(ProjectsActivity.this, getString(R.string.save_light_settings_on_cloud), getString(R.string.please_save_your_settings_to_cloud_), getString(R.string.ok), getString(R.string.cancel), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (Preferences.getInstance(ProjectsActivity.this).getBoolean("sub_profile")) {
                                        requestUpdateAssociateUserNetwork(true);
                                    } else {
                                        Log.e(TAG, "requestSaveSettingsOnCloud 1");
                                        requestSaveSettingsOnCloud(true);
                                    }
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    logout();
                                }
                            }, false);
                        } else {
                            logout();
                        }
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }, false);
                break;
        }

        return true;
    }

    /**
     * Manual save for a sub profile. It builds the full database script on a background thread and
     * sends it with the main and sub user ids, the user type ("G" for slave users, "M" otherwise),
     * and the ModifiedDate and AssociationId stored by the last associate-network fetch. On
     * success it shows a toast, or, for a logout, starts LogoutActivity with
     * isUpdateOnServerSuccessfulForLogout set to true. Three permission messages open dialogs that
     * lead to a restore instead.
     */
    final void requestUpdateAssociateUserNetwork(boolean forLogout) {
        try {
            if (!GeneralUtils.isInternetAvailable(this)) {
                showToast(getString(R.string.no_internet));
                return;
            }
            showProgressDialog(getString(R.string.saving_light_settings_on_cloud), getString(R.string.do_not_close_saving) + "\n" + getString(R.string.please_wait_));
            // user_id is sent as the sub user id and other_user_id as the main user id;
            // requestAddProject also uses other_user_id as the owner id while in a sub profile.
            int sub_user_id = Preferences.getInstance(this).getInt("user_id");
            int main_user_id = Preferences.getInstance(this).getInt("other_user_id");
            String userType = Preferences.getInstance(this).isSlaveUser() ? "G" : "M";
            // These values come from requestGetAssociateUserNetwork or
            // requestGetAssociateUserNetworkModifiedDate. Without an earlier fetch they hold
            // whatever Preferences returns for an unset key.
            String modifiedDate = Preferences.getInstance(this).getString("ModifiedDate");
            int associationId = Preferences.getInstance(this).getInt("AssociationId");
            Thread backgroundThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The script is generated between disconnect and connect, so the database
                        // is connected again before the upload call is made.
                        AppDatabase.disconnect();
                        String dbScript = new DbScriptHelper().generateDbScript(ProjectsActivity.this);
                        AppDatabase.connect();
                        WebServiceRequests.getInstance().updateAssociateUserNetwork(main_user_id, sub_user_id,
                                userType, dbScript, modifiedDate, associationId, new Callback<UpdateAssociateUserNetworkResponse>() {
                                    @Override
                                    public void onResponse(Call<UpdateAssociateUserNetworkResponse> call, Response<UpdateAssociateUserNetworkResponse> response) {
                                        // The reply is handled through runOnUiThread because it
                                        // hides dialogs, shows toasts and alerts, and may start
                                        // LogoutActivity.
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                hideProgressDialog();
                                                if (response != null && response.body() != null &&
                                                        response.body().getUpdateAssociateUserNetworkResponse() != null) {
                                                    UpdateAssociateUserNetworkResponse.UpdateAssociateUserNetworkResponseBean updateAssociateUserNetworkResponse =
                                                            response.body().getUpdateAssociateUserNetworkResponse();
                                                    int responseStatusCode = updateAssociateUserNetworkResponse.getResponseStatusCode();
                                                    String responseStatus = updateAssociateUserNetworkResponse.getResponseStatus();
                                                    String responseMessage = updateAssociateUserNetworkResponse.getResponseMessage();
                                                    if (responseStatusCode == 200 && responseStatus.equalsIgnoreCase("success")) {
                                                        // On a logout the success flag is stored on the
                                                        // application before LogoutActivity starts, so that
                                                        // screen can read the upload result.
                                                        if (forLogout) {
                                                            ((SvarochiApplication) getApplication()).isUpdateOnServerSuccessfulForLogout = true;
                                                            LogoutActivity.start(ProjectsActivity.this);
                                                        } else {
                                                            showToast(getString(R.string.network_successfully_updated_on_cloud));
                                                        }
                                                    } else {
                                                        hideProgressDialog();

                                                        // Permission messages are matched by substring on a
                                                        // 500 "error" status. A revoked permission leads to
                                                        // requestRestoreSettingsFromCloud. A changed
                                                        // permission leads to
                                                        // requestGetAssociateUserNetwork(true), which
                                                        // fetches and restores the current script.
                                                        if (responseStatusCode == 500 && responseStatus.equalsIgnoreCase("error") &&
                                                                responseMessage != null && responseMessage.contains("Admin has revoked your permission")) {
                                                            hideProgressDialog();
                                                            DialogUtils.showDefaultAlertMessage(ProjectsActivity.this, getString(R.string.permission_revoked), getString(R.string.permission_revoked_update_profile_), new View.OnClickListener() {
                                                                @Override
                                                                public void onClick(View v) {
                                                                    requestRestoreSettingsFromCloud();
                                                                }
                                                            });
                                                        } else if (responseStatusCode == 500 && responseStatus.equalsIgnoreCase("error") &&
                                                                responseMessage != null && responseMessage.contains("Admin has changed your permission")) {
                                                            hideProgressDialog();
                                                            DialogUtils.showDefaultAlertMessage(ProjectsActivity.this, getString(R.string.permission_changed), getString(R.string.permission_revoked_and_given_), new View.OnClickListener() {
                                                                @Override
                                                                public void onClick(View v) {
                                                                    requestGetAssociateUserNetwork(true);
                                                                }
                                                            });
                                                        } else if (responseStatusCode == 500 && responseStatus.equalsIgnoreCase("error") &&
                                                                responseMessage != null && responseMessage.contains("Your permission get changed")) {
                                                            hideProgressDialog();
                                                            //Alert message
                                                            DialogUtils.showDefaultAlertMessage(ProjectsActivity.this, getString(R.string.permission_changed), getString(R.string.permission_changed_update_), new View.OnClickListener() {
                                                                @Override
                                                                public void onClick(View v) {
                                                                    requestGetAssociateUserNetwork(true);
                                                                }
                                                            });
                                                        } else {
                                                            // Unrecognised errors show the server's message when
                                                            // present. A pending logout still goes ahead,
                                                            // flagged as unsuccessful.
                                                            showToast(responseMessage == null ? getString(R.string.something_went_wrong) : responseMessage);
                                                            if (forLogout) {
                                                                ((SvarochiApplication) getApplication()).isUpdateOnServerSuccessfulForLogout = false;
                                                                LogoutActivity.start(ProjectsActivity.this);
                                                            }
                                                        }
                                                    }
                                                } else {
                                                    showToast(getString(R.string.something_went_wrong));
                                                    if (forLogout) {
                                                        ((SvarochiApplication) getApplication()).isUpdateOnServerSuccessfulForLogout = false;
                                                        LogoutActivity.start(ProjectsActivity.this);
                                                    }
                                                }
                                            }
                                        });
                                    }

                                    @Override
                                    public void onFailure(Call<UpdateAssociateUserNetworkResponse> call, Throwable t) {
                                        hideProgressDialog();
                                        if (forLogout) {
                                            ((SvarochiApplication) getApplication()).isUpdateOnServerSuccessfulForLogout = false;
                                            LogoutActivity.start(ProjectsActivity.this);
                                        }
                                    }
                                });
                    } catch (Exception e) {
                        // An exception while building or sending the script still lets a pending
                        // logout go ahead, with the success flag false.
                        if (forLogout) {
                            ((SvarochiApplication) getApplication()).isUpdateOnServerSuccessfulForLogout = false;
                            LogoutActivity.start(ProjectsActivity.this);
                        }
                        e.printStackTrace();
                    }
                }
            });
            backgroundThread.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Manual save for a main profile. It uploads the whole database script through addDbDetails
     * under the stored email, or the phone when the email is empty. A main profile without
     * already_azure_maintained is sent to requestAzureMaintenanceAutoPush and the method returns;
     * on that path nothing else happens, and LogoutActivity is not started even when forLogout is
     * true.
     */
    final void requestSaveSettingsOnCloud(boolean forLogout) {
        if (!GeneralUtils.isInternetAvailable(this)) {
            showToast(getString(R.string.no_internet));
            return;
        }
        if (!Preferences.getInstance(this).getBoolean("already_azure_maintained")) {
            if (!Preferences.getInstance(this).getBoolean("sub_profile")) {
                requestAzureMaintenanceAutoPush();
                return;
            }
        }
        // The progress dialog opens on the main thread before the worker starts and is hidden by
        // whichever callback or catch block runs last.
        showProgressDialog(getString(R.string.saving_light_settings_on_cloud), getString(R.string.do_not_close_saving) + "\n" + getString(R.string.please_wait_));
        String email = Preferences.getInstance(ProjectsActivity.this).getEmail();
        String phone = Preferences.getInstance(ProjectsActivity.this).getPhone();
        Thread backgroundThread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Script generation runs on this new thread rather than the main thread, and
                    // the upload call is made from the same thread.
                    String dbScript = new DbScriptHelper().generateDbScript(ProjectsActivity.this);
                    // The account key is the email when one is stored and the phone number
                    // otherwise; requestRestoreSettingsFromCloud and
                    // requestAutoSaveSettingsOnCloud choose it the same way.
                    WebServiceRequests.getInstance().addDbDetails(TextUtils.isEmpty(email) ? phone : email, dbScript, new Callback<AddDbDetailsResponse>() {
                        @Override
                        public void onResponse(Call<AddDbDetailsResponse> call, Response<AddDbDetailsResponse> response) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    hideProgressDialog();
                                    // Success only needs a result object in a successful HTTP
                                    // response. The result's isResult flag chooses the toast text
                                    // but does not affect the logout flag.
                                    if (response != null && response.isSuccessful() && response.body() != null && response.body().getAddDBDetailsResult() != null) {
                                        if (forLogout) {
                                            ((SvarochiApplication) getApplication()).isUpdateOnServerSuccessfulForLogout = true;
                                            LogoutActivity.start(ProjectsActivity.this);
                                        } else {
                                            showToast(response.body().getAddDBDetailsResult().isResult() ? getString(R.string.database_successfully_updated) : response.body().getAddDBDetailsResult().getErrorDetail().getErrorDetails());
                                        }
                                    } else {
                                        showToast(getString(R.string.something_went_wrong));
                                        // A missing body or result counts as a failed save; a
                                        // pending logout still goes ahead with the flag false.
                                        if (forLogout) {
                                            ((SvarochiApplication) getApplication()).isUpdateOnServerSuccessfulForLogout = false;
                                            LogoutActivity.start(ProjectsActivity.this);
                                        }
                                    }
                                }
                            });
                        }

                        @Override
                        public void onFailure(Call<AddDbDetailsResponse> call, Throwable t) {
                            hideProgressDialog();
                            if (forLogout) {
                                ((SvarochiApplication) getApplication()).isUpdateOnServerSuccessfulForLogout = false;
                                LogoutActivity.start(ProjectsActivity.this);
                            }
                        }
                    });
                } catch (Exception e) {
                    hideProgressDialog();
                    if (forLogout) {
                        ((SvarochiApplication) getApplication()).isUpdateOnServerSuccessfulForLogout = false;
                        LogoutActivity.start(ProjectsActivity.this);
                    }
                }
            }
        });
        backgroundThread.start();
    }

    /**
     * Mandatory first upload for a main profile. It returns silently when offline, for slave
     * users, and for a sub profile. Otherwise it shows a message the user must acknowledge, then
     * pushes the email, phone, network password and full database script through pushUserDetails.
     */
    private void requestAzureMaintenanceAutoPush() {
        try {
            if (!GeneralUtils.isInternetAvailable(this)) {
                return;
            }
            if (Preferences.getInstance(this).isSlaveUser()) {
                return;
            }
            if (!Preferences.getInstance(this).getBoolean("sub_profile")) {
                // Any progress dialog left open by the caller, such as the one from the restore
                // flow, is hidden before the message appears.
                hideProgressDialog();
                DialogUtils.showDefaultAlertMessage(ProjectsActivity.this, "Due to security reasons you have to save your network to the cloud to continue with the app.", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            showProgressDialog(getString(R.string.saving_light_settings_on_cloud), getString(R.string.do_not_close_saving) + "\n" + getString(R.string.please_wait_));
                            String email = Preferences.getInstance(ProjectsActivity.this).getEmail();
                            String phone = Preferences.getInstance(ProjectsActivity.this).getPhone();
                            String password = Preferences.getInstance(ProjectsActivity.this).getNetworkPassword();
                            // Here the script is generated on the main thread, inside the click
                            // handler, before the call is made.
                            WebServiceRequests.getInstance().pushUserDetails(email, phone, password, new DbScriptHelper().generateDbScript(ProjectsActivity.this), new Callback<PushUserDetailsResponse>() {
                                @Override
                                public void onResponse(Call<PushUserDetailsResponse> call, Response<PushUserDetailsResponse> response) {
                                    hideProgressDialog();
                                    if (response != null && response.body() != null && response.body().getAddDBDetailsResult() != null &&
                                            response.body().getAddDBDetailsResult().isResult()) {
                                        // Only a result whose isResult is true sets
                                        // already_azure_maintained. That lifts the gates in init,
                                        // onItemClick, onEditClick, actionAddProject and the cloud
                                        // save and restore methods; the forced user-details
                                        // refresh then brings user_id up to date.
                                        showToast(getString(R.string.database_successfully_updated));
                                        Log.e(TAG, "Auto update: successful");
                                        Preferences.getInstance(ProjectsActivity.this).putString("app_version", "3.4.2.1");
                                        Preferences.getInstance(ProjectsActivity.this).putBoolean("already_azure_maintained", true);
                                        requestMyUserDetails(ProjectsActivity.this, true);
                                    } else if (response != null && response.body() != null && response.body().getAddDBDetailsResult() != null &&
                                            response.body().getAddDBDetailsResult().getErrorDetail() != null &&
                                            response.body().getAddDBDetailsResult().getErrorDetail().getErrorDetails() != null) {
                                        // When the result exists but is false, the server's error
                                        // detail is shown if there is one;
                                        // already_azure_maintained stays false, so the gates keep
                                        // sending the user back here.
                                        showToast(response.body().getAddDBDetailsResult().getErrorDetail().getErrorDetails());
                                    } else {
                                        showToast(getString(R.string.something_went_wrong));
                                    }
                                }

                                @Override
                                public void onFailure(Call<PushUserDetailsResponse> call, Throwable t) {
                                    Log.e(TAG, "Auto update: failure");
                                    hideProgressDialog();
                                    showToast(getString(R.string.something_went_wrong));
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                            hideProgressDialog();
                            showToast(getString(R.string.something_went_wrong));
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Delivered by EventBus on the main thread when a profile switch is posted. The menu and the
     * grid are rebuilt because slave and sub-profile state decide which items and controls are
     * shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent.SwitchProfileEvent event) {
        if (event != null) {
            resetMenuOptions();
            setProjectAdapter();
        }
    }

    /**
     * Deletes mSelectedProject on the server and, on success, removes its local database rows. It
     * then rebuilds the grid, scrolls to the last item and auto-saves the new state to the cloud.
     * A 500 reply whose message is "Record Does not exist" (ignoring case) also counts as success,
     * so a project already gone from the server is still removed locally.
     */
    private void requestDeleteProject() {
        if (!GeneralUtils.isInternetAvailable(this)) {
            showToast(getString(R.string.no_internet));
            return;
        }
        // The progress dialog is hidden first in both callbacks, before any branching.
        showProgressDialog(getString(R.string.deleting_project), getString(R.string.please_wait_));
        String email = Preferences.getInstance(this).getEmail();
        String phone = Preferences.getInstance(this).getPhone();
        WebServiceRequests.getInstance().deleteProject(email, phone, mSelectedProject.getId(), new Callback<DeleteProjectResponse>() {
            @Override
            public void onResponse(Call<DeleteProjectResponse> call, Response<DeleteProjectResponse> response) {
                hideProgressDialog();
                if (response != null && response.body() != null && response.body().getDeleteProjectResult() != null) {
                    DeleteProjectResponse.DeleteProjectResultBean deleteProjectResult = response.body().getDeleteProjectResult();
                    int responseStatusCode = deleteProjectResult.getResponseStatusCode();
                    String responseStatus = deleteProjectResult.getResponseStatus();
                    String responseMessage = response.body().getDeleteProjectResult().getResponseMessage();
                    // Example: status 500 with message "record does not exist" sets
                    // alreadyDeleted, so local removal runs just as it does for a 200 "success".
                    boolean alreadyDeleted = responseStatusCode == 500 && "Record Does not exist".equalsIgnoreCase(responseMessage);
                    if ((responseStatusCode == 200 && responseStatus.equalsIgnoreCase("success")) || alreadyDeleted) {
                        AppDatabase.deleteProjectDatabase(mSelectedProject.getId());
                        showToast(getString(R.string.project_deleted_successfully));
                        setProjectAdapter();
                        // post runs the scroll after the layout pass for the newly set adapter, so
                        // the last position exists when it is used.
                        mBinding.rvProjects.post(new Runnable() {
                            @Override
                            public void run() {
                                mBinding.rvProjects.getLayoutManager().scrollToPosition(mProjectAdapter.getItemCount() - 1);
                            }
                        });
                        // The cloud copy is refreshed after the local delete so a later restore
                        // does not bring the project back.
                        requestAutoSaveSettingsOnCloud();
                    } else {
                        showToast(responseMessage == null ? getString(R.string.something_went_wrong) : responseMessage);
                    }
                } else {
                    showToast(getString(R.string.something_went_wrong));
                }
            }

            @Override
            public void onFailure(Call<DeleteProjectResponse> call, Throwable t) {
                hideProgressDialog();
                // Host-resolution failures are reported as no internet; every other failure gets
                // the generic error.
                if (t != null && t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                    showToast(getString(R.string.no_internet));
                } else {
                    showToast(getString(R.string.something_went_wrong));
                }
            }
        });
    }

    /**
     * Shows or hides menu items by role. Slave users lose save, change password, menu_ota_update,
     * invite and hard reset, while restore and switch profile keep the visibility set in the menu
     * resource. Other users see save, restore, switch profile and hard reset, plus invite and
     * change password only outside a sub profile. menu_ota_update is hidden for everyone.
     */
    final void resetMenuOptions() {
        // There is no menu before onCreateOptionsMenu; that method calls this again once the menu
        // exists.
        if (mMenu == null)
            return;
        if (Preferences.getInstance(this).isSlaveUser()) {
            mMenu.findItem(R.id.save_light_settings_on_cloud).setVisible(false);
            mMenu.findItem(R.id.change_password).setVisible(false);
            mMenu.findItem(R.id.menu_ota_update).setVisible(false);
            mMenu.findItem(R.id.invite_user).setVisible(false);
            mMenu.findItem(R.id.hard_reset).setVisible(false);
        } else {
            mMenu.findItem(R.id.save_light_settings_on_cloud).setVisible(true);
            mMenu.findItem(R.id.restore_settings_from_cloud).setVisible(true);
            mMenu.findItem(R.id.menu_ota_update).setVisible(false);
            mMenu.findItem(R.id.switch_profile).setVisible(true);
            mMenu.findItem(R.id.hard_reset).setVisible(true);
            // Inviting users and changing the password are offered only in the main profile of a
            // non-slave user.
            mMenu.findItem(R.id.invite_user).setVisible(!Preferences.getInstance(this).getBoolean("sub_profile"));
            mMenu.findItem(R.id.change_password).setVisible(!Preferences.getInstance(this).getBoolean("sub_profile"));
        }
        if (Preferences.getInstance(this).isAlexaEnabled()) {
            mBinding.ivAlexa.setVisibility(View.GONE);
            mMenu.findItem(R.id.menu_alexa).setTitle(getString(R.string.disable_alexa));
        } else {
            mBinding.ivAlexa.setVisibility(View.GONE);
            mMenu.findItem(R.id.menu_alexa).setTitle(getString(R.string.enable_alexa));
        }
    }

    /**
     * Asks for the email or phone of the logged-in profile and requests a password secret code for
     * it. Input made only of digits is treated as a phone number and needs at least 10 digits;
     * anything else must pass CommonUtils.isValidEmail. The value must then equal the stored email
     * or phone exactly, case included. For example, "12345" fails the length rule, and an email
     * typed with different letter case from the stored one is rejected.
     */
    private void showForgotPasswordDialog() {
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        final EditText input = new EditText(this);
        input.setHint(R.string.enter_email_id_or_mobile_no);
        input.setLines(1);
        input.setMaxLines(1);
        input.setSingleLine(true);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(getResources().getDimensionPixelSize(R.dimen.dp_20), 0, getResources().getDimensionPixelSize(R.dimen.dp_20), 0);
        input.setLayoutParams(lp);
        layout.addView(input);
        mForgotPasswordDialog = new AlertDialog.Builder(this).setView(layout)
                .setTitle(R.string.forgot_password_secret_code_)
                .setPositiveButton(getString(R.string.ok), null)
                .setNegativeButton(getString(R.string.cancel), null)
                .create();
        // As in the add dialog, the positive listener is set in onShow so that failed checks keep
        // the dialog open; requestForgotPassword dismisses it once the server answers.
        mForgotPasswordDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                Button buttonPos = ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE);
                buttonPos.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String value = input.getText().toString().trim();
                        boolean isEmail = !value.matches("\\d+");
                        if (TextUtils.isEmpty(value)) {
                            showToast(getString(R.string.please_enter_email_or_phone));
                            return;
                        }
                        if (!value.matches("\\d+") && !CommonUtils.isValidEmail(value)) {
                            showToast(getString(R.string.please_enter_valid_email));
                            return;
                        }
                        if (value.matches("\\d+") && value.length() < 10) {
                            showToast(getString(R.string.please_enter_correct_phone_number));
                            return;
                        }
                        if (isEmail) {
                            // Exact equals is used here, unlike the case-insensitive name checks
                            // elsewhere, so the entry must match the stored value character for
                            // character.
                            if (!value.equals(Preferences.getInstance(ProjectsActivity.this).getEmail())) {
                                showToast(getString(R.string.entered_email_is_not_connected_with_logged_in_profile));
                                return;
                            }
                        } else {
                            if (!value.equals(Preferences.getInstance(ProjectsActivity.this).getPhone())) {
                                showToast(getString(R.string.entered_phone_number_is_not_connected_with_logged_in_profile));
                                return;
                            }
                        }
                        requestForgotPassword(value);
                    }
                });
            }
        });
        mForgotPasswordDialog.show();
    }

    /**
     * Sends the validated value to the forgotPassword service. Any reply or failure dismisses the
     * dialog. Only a successful HTTP response whose result flag is true shows the confirmation;
     * otherwise the error detail or a generic error appears as a toast.
     */
    private void requestForgotPassword(String emailID) {
        if (!GeneralUtils.isInternetAvailable(this)) {
            showToast(getString(R.string.no_internet));
            return;
        }
        showProgressDialog();
        WebServiceRequests.getInstance().forgotPassword(emailID, new Callback<ForgotPasswordResponse>() {
            @Override
            public void onResponse(Call<ForgotPasswordResponse> call, Response<ForgotPasswordResponse> response) {
                hideProgressDialog();
                if (mForgotPasswordDialog != null && mForgotPasswordDialog.isShowing()) {
                    mForgotPasswordDialog.dismiss();
                }
                if (response != null && response.body() != null && response.body().getGetDBDetailsResult() != null) {
                    if (response.isSuccessful() && response.body().getGetDBDetailsResult().isResult()) {
                        DialogUtils.showDefaultAlertMessage(ProjectsActivity.this, "", getString(R.string.password_secret_code_sent_to_the_registered_email_mobile), getString(R.string.ok), null);
                    } else if (response != null && response.body() != null && response.body().getGetDBDetailsResult() != null &&
                            response.body().getGetDBDetailsResult().getErrorDetail() != null &&
                            response.body().getGetDBDetailsResult().getErrorDetail().getErrorDetails() != null) {
                        showToast(response.body().getGetDBDetailsResult().getErrorDetail().getErrorDetails());
                    } else {
                        showToast(getString(R.string.something_went_wrong));
                    }
                } else {
                    showToast(getString(R.string.something_went_wrong));
                }
            }

            @Override
            public void onFailure(Call<ForgotPasswordResponse> call, Throwable t) {
                hideProgressDialog();
                if (mForgotPasswordDialog != null && mForgotPasswordDialog.isShowing()) {
                    mForgotPasswordDialog.dismiss();
                }
                if (t != null && t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                    showToast(getString(R.string.no_internet));
                } else {
                    showToast(getString(R.string.something_went_wrong));
                }
            }
        });
    }

    /**
     * Handles a grid tap. An item with id -1 opens the add dialog, after the same cloud-push gate
     * as actionAddProject. Any other item opens PlacesActivity with the Project passed as the
     * Serializable "project" extra, but only once the Bluetooth permission set for this API level
     * is granted. If it is missing, the user sees a toast and a request (code 5) and must tap
     * again after granting.
     */
    @Override
    public void onItemClick(int position) {
        // The position is stored before branching, so the image picker writes to the tapped item.
        mSelectedProjectPosition = position;
        Project project = mProjectAdapter.getItemAtPosition(position);
        if (project.getId() == -1) {
            if (!Preferences.getInstance(this).getBoolean("already_azure_maintained")) {
                if (!Preferences.getInstance(this).getBoolean("switch_profile") &&
                        !Preferences.getInstance(this).getBoolean("sub_profile")) {
                    requestAzureMaintenanceAutoPush();
                    return;
                }
            }
            showAddProjectDialog(false);
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // A helper is created only for the permission check, or an earlier one is reused.
                // checkSelfPermission receives the permission list as an argument, so an older
                // helper can still perform this check.
                if (mPermissionHelper == null) {
                    mPermissionHelper = new PermissionHelper(this, Constants.PERMISSION_BLE_31, 5);
                }
                boolean isPermissionGranted = mPermissionHelper.checkSelfPermission(Constants.PERMISSION_BLE_31);
                if (!isPermissionGranted) {
                    showToast(getString(R.string.please_provide_all_the_permissions_));
                    initBLEPermissions();
                    return;
                }
            } else {
                if (mPermissionHelper == null) {
                    mPermissionHelper = new PermissionHelper(this, Constants.PERMISSION_BLE, 5);
                }
                boolean isPermissionGranted = mPermissionHelper.checkSelfPermission(Constants.PERMISSION_BLE);
                if (!isPermissionGranted) {
                    showToast(getString(R.string.please_provide_all_the_permissions_));
                    initBLEPermissions();
                    return;
                }
            }
            // mSelectedProject is set only after the permission check passes, so a refused tap
            // leaves the previous selection in place.
            mSelectedProject = project;
            Intent intent = new Intent(this, PlacesActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("project", mSelectedProject);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    /**
     * Opens the MediaHelper image picker; onActivityResult forwards the picker's result to
     * MediaHelper, which calls back here. The returned file's absolute path is saved as the image
     * of the project at mSelectedProjectPosition, and only that grid cell is redrawn. Any
     * exception is logged and swallowed. This method runs when permission code 4 is granted.
     */
    private void applyGalleryImage() {
        mMediaHelper.file(600, 800, "image/*", new MediaHelper.Callback() {
            @Override
            public void onResult(File file, String mimeType) {
                try {
                    if (file != null && file.getAbsolutePath() != null) {
                        mSelectedImageFile = file;
                        Project project = mProjectAdapter.getItemAtPosition(mSelectedProjectPosition);
                        if (project != null) {
                            project.setImage(mSelectedImageFile.getAbsolutePath());
                            project.update();
                            mProjectAdapter.notifyItemChanged(mSelectedProjectPosition);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void applyCameraImage() {
        mMediaHelper.image(300, 300, new MediaHelper.Callback() {
            @Override
            public void onResult(File file, String mimeType) {
                try {
                    if (file != null && file.getAbsolutePath() != null) {
                        mSelectedImageFile = file;
                        Project project = mProjectAdapter.getItemAtPosition(mSelectedProjectPosition);
                        if (project != null) {
                            project.setImage(mSelectedImageFile.getAbsolutePath());
                            project.update();
                            mProjectAdapter.notifyItemChanged(mSelectedProjectPosition);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Main-profile restore, also reached from the permission-revoked dialogs. It fetches the
     * stored script using the email or phone, the secret code and the network password, decides
     * whether and what to restore, and hands the result to restoreDB. A main profile that is
     * neither maintained nor switching is first sent to the mandatory cloud push. The progress
     * dialog stays up until restoreDB finishes or an error path hides it.
     */
    final void requestRestoreSettingsFromCloud() {
        Log.e(TAG, "requestRestoreSettingsFromCloud 1");
        if (!GeneralUtils.isInternetAvailable(this)) {
            showToast(getString(R.string.no_internet));
            return;
        }
        if (!Preferences.getInstance(this).getBoolean("already_azure_maintained")) {
            if (!Preferences.getInstance(this).getBoolean("sub_profile")) {
                if (!Preferences.getInstance(this).getBoolean("switch_profile")) {
                    requestAzureMaintenanceAutoPush();
                    return;
                }
            }
        }
        // A pending switch_profile changes only the progress title; the request itself is the
        // same.
        if (Preferences.getInstance(this).getBoolean("switch_profile")) {
            showProgressDialog(getString(R.string.switching_profile), getString(R.string.do_not_close_restoring) + "\n" + getString(R.string.please_wait_));
        } else {
            showProgressDialog(getString(R.string.restoring_settings_from_cloud), getString(R.string.do_not_close_restoring) + "\n" + getString(R.string.please_wait_));
        }
        String email = Preferences.getInstance(this).getEmail();
        String phone = Preferences.getInstance(this).getPhone();
        WebServiceRequests.getInstance().getDbDetails(TextUtils.isEmpty(email) ? phone : email, Preferences.getInstance(this).getSecretCode(), Preferences.getInstance(this).getNetworkPassword(), new Callback<GetDbDetailsResponse>() {
            @Override
            public void onResponse(Call<GetDbDetailsResponse> call, Response<GetDbDetailsResponse> response) {
                try {
                    Log.e(TAG, "requestRestoreSettingsFromCloud 3");
                    boolean isNoServerSettings = false;
                    if (response != null && response.body() != null && response.body().getGetDBDetailsResult() != null) {
                        // The server's "push the data first" error means no script is stored. For
                        // a maintained, sub or switching profile this becomes isNoServerSettings,
                        // and any data object returned is still restored. Otherwise the user is
                        // sent to the mandatory push and nothing is restored.
                        if (response.body().getGetDBDetailsResult().getErrorDetail() != null && "Please first push the data to cloud to Sync your network.".equalsIgnoreCase
                                (response.body().getGetDBDetailsResult().getErrorDetail().getErrorDetails())) {
                            if (Preferences.getInstance(ProjectsActivity.this).getBoolean("already_azure_maintained") ||
                                    Preferences.getInstance(ProjectsActivity.this).getBoolean("sub_profile") ||
                                    Preferences.getInstance(ProjectsActivity.this).getBoolean("switch_profile")) {
                                isNoServerSettings = true;
                            } else {
                                hideProgressDialog();
                                requestAzureMaintenanceAutoPush();
                                return;
                            }
                        }
                        // This flag is passed to restoreDB. With false the database is cleared
                        // before the script runs; with true, a non-empty script is first passed
                        // through generateRestoreDbScript and nothing is cleared.
                        final boolean isSwitchToSubProfile = Preferences.getInstance(ProjectsActivity.this).getBoolean("switch_profile", false);
                        resetMenuOptions();
                        final boolean canAddProjects = !Preferences.getInstance(ProjectsActivity.this).isSlaveUser();
                        mBinding.llAddMoreProjectCount.setVisibility(canAddProjects ? View.VISIBLE : View.GONE);
                        Log.e(TAG, "requestRestoreSettingsFromCloud 4");
                        // Restoring needs a data object plus either a true result or the
                        // no-settings case above. Every other reply shows the error detail or a
                        // generic message.
                        if ((isNoServerSettings || response.body().getGetDBDetailsResult().getResult()) &&
                                response.body().getGetDBDetailsResult().getData() != null) {
                            String dbScript = response.body().getGetDBDetailsResult().getData().getDBScript();
                            boolean isProjectsExists = new DbScriptHelper().isProjectAvailable(dbScript);
                            Log.e(TAG, "requestRestoreSettingsFromCloud 5");
                            // A non-slave user with an empty cloud script is asked to confirm only
                            // when local projects exist and no switch is pending, because
                            // restoring an empty script after clearing the database removes those
                            // projects. Example: three local projects and an empty script bring up
                            // the "settings are empty" prompt; with no local projects the restore
                            // runs straight away.
                            if (canAddProjects) {
                                Log.e(TAG, "requestRestoreSettingsFromCloud 6");
                                if (isProjectsExists) {
                                    Log.e(TAG, "requestRestoreSettingsFromCloud 11");
                                    restoreDB(isSwitchToSubProfile, dbScript);
                                } else {
                                    Log.e(TAG, "requestRestoreSettingsFromCloud 7");
                                    if (isSwitchToSubProfile) {
                                        Log.e(TAG, "requestRestoreSettingsFromCloud 8");
                                        restoreDB(isSwitchToSubProfile, "");
                                    } else {
                                        Log.e(TAG, "requestRestoreSettingsFromCloud 9");
                                        if (AppDatabase.getProjects().size() > 0) {
                                            DialogUtils.showDefaultAlert(ProjectsActivity.this, "", getString(R.string.settings_are_empty_do_you_want_to_still_restore), getString(R.string.restore), getString(R.string.cancel), new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    restoreDB(isSwitchToSubProfile, "");
                                                }
                                            }, new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    // Cancelling only hides the progress dialog; the
                                                    // local database stays as it was.
                                                    hideProgressDialog();
                                                }
                                            }, false);
                                        } else {
                                            Log.e(TAG, "requestRestoreSettingsFromCloud 10");
                                            restoreDB(isSwitchToSubProfile, "");
                                        }
                                    }
                                }
                            } else {
                                // Slave users restore without any prompt: the script when it
                                // contains a project, and an empty script otherwise.
                                Log.e(TAG, "requestRestoreSettingsFromCloud 12");
                                if (isProjectsExists) {
                                    Log.e(TAG, "requestRestoreSettingsFromCloud 14");
                                    restoreDB(isSwitchToSubProfile, dbScript);
                                } else {
                                    Log.e(TAG, "requestRestoreSettingsFromCloud 13");
                                    restoreDB(isSwitchToSubProfile, "");
                                }
                            }
                        } else {
                            Log.e(TAG, "requestRestoreSettingsFromCloud 15");
                            hideProgressDialog();
                            if (response != null && response.body() != null && response.body().getGetDBDetailsResult() != null &&
                                    response.body().getGetDBDetailsResult().getErrorDetail() != null && response.body().getGetDBDetailsResult().getErrorDetail().getErrorDetails() != null) {
                                showToast(response.body().getGetDBDetailsResult().getErrorDetail().getErrorDetails());
                            } else {
                                showToast(getString(R.string.something_went_wrong));
                            }
                        }
                    } else {
                        Log.e(TAG, "requestRestoreSettingsFromCloud 16");
                        hideProgressDialog();
                        if (response != null && response.body() != null && response.body().getGetDBDetailsResult() != null &&
                                response.body().getGetDBDetailsResult().getErrorDetail() != null && response.body().getGetDBDetailsResult().getErrorDetail().getErrorDetails() != null) {
                            showToast(response.body().getGetDBDetailsResult().getErrorDetail().getErrorDetails());
                        } else {
                            showToast(getString(R.string.something_went_wrong));
                        }
                    }
                } catch (Exception e) {
                    // Any exception while handling the reply, including a null status string,
                    // hides the progress dialog and shows a generic error instead of leaving the
                    // dialog stuck.
                    Log.e(TAG, "requestRestoreSettingsFromCloud 17");
                    e.printStackTrace();
                    hideProgressDialog();
                    showToast(getString(R.string.something_went_wrong));
                }
            }

            @Override
            public void onFailure(Call<GetDbDetailsResponse> call, Throwable t) {
                Log.e(TAG, "requestRestoreSettingsFromCloud 18");
                hideProgressDialog();
                if (t != null && t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                    showToast(getString(R.string.no_internet));
                } else {
                    showToast(getString(R.string.something_went_wrong));
                }
            }
        });
        Log.e(TAG, "requestRestoreSettingsFromCloud 2");
    }

    /**
     * Applies a restore on a new thread, then refreshes the UI on the main thread. With the switch
     * flag true, a non-empty script is first rewritten by generateRestoreDbScript using the
     * project held by the application, and nothing is cleared; with the flag false the whole
     * database is cleared first. A null script skips the restore step but still runs
     * deleteExtraUUIDs and the UI refresh, while an empty string is still passed to
     * DbScriptHelper.restoreDB.
     */
    private void restoreDB(boolean isSwitchToSubProfile, String dbScript) {
        Log.e(TAG, "restoreDB " + dbScript);
        Log.e(TAG, "requestRestoreSettingsFromCloud 100");
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                String restoreScript = dbScript;
                if (isSwitchToSubProfile) {
                    Project project = ((SvarochiApplication) getApplication()).mProject;
                    if (!TextUtils.isEmpty(restoreScript)) {
                        DbScriptHelper helper = new DbScriptHelper();
                        restoreScript = helper.generateRestoreDbScript(ProjectsActivity.this, project, restoreScript);
                    }
                } else {
                    AppDatabase.clearDatabase();
                }
                // Null is possible only when generateRestoreDbScript returned it; the script
                // received as a parameter is empty at worst when it comes from this activity's
                // callers.
                if (restoreScript != null) {
                    DbScriptHelper helper = new DbScriptHelper();
                    helper.restoreDB(ProjectsActivity.this, restoreScript);
                    List<Project> projects = AppDatabase.getProjects();
                    for (Project project : projects) {
                        List<Place> places = AppDatabase.getPlacesByProjectId(project.getId());
                        for (Place place : places) {
                            // Places whose image is null or empty get it set to null, so later
                            // code sees one empty form.
                            if (place.getPlaceImage() == null || place.getPlaceImage().isEmpty()) {
                                place.setPlaceImage(null);
                                place.update();
                            }
                        }
                    }
                }

                AppDatabase.deleteExtraUUIDs();

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The UI refresh runs after every restore, whichever branch ran: the grid
                        // is rebuilt from the restored data, the default project is marked as
                        // chosen, and the restored state is saved back to the cloud.
                        hideProgressDialog();
                        setProjectAdapter();
                        Preferences.getInstance(ProjectsActivity.this).putBoolean(Constants.PREF_ALREADY_SELECTED_DEFAULT_PROJECT, true);
                        requestAutoSaveSettingsOnCloud();
                    }
                });
            }
        });
        thread.start();
    }

    /**
     * Silent upload of the current database after a local add, rename, delete or restore. It does
     * nothing offline or for slave users. A main profile with no pending switch uses addDbDetails.
     * A sub profile or pending switch uses updateAssociateUserNetwork with the stored ModifiedDate
     * and AssociationId. Unlike the manual save, the script is generated on the calling thread.
     * Other failures are only logged.
     */
    private void requestAutoSaveSettingsOnCloud() {
        try {
            if (!GeneralUtils.isInternetAvailable(this)) {
                return;
            }
            if (Preferences.getInstance(this).isSlaveUser()) {
                return;
            }
            // The path choice differs from the manual save, which looks only at sub_profile: here
            // a pending switch_profile also selects the associate-network update.
            if (!Preferences.getInstance(this).getBoolean("sub_profile") &&
                    !Preferences.getInstance(this).getBoolean("switch_profile")) {
                String email = Preferences.getInstance(this).getEmail();
                String phone = Preferences.getInstance(this).getPhone();
                WebServiceRequests.getInstance().addDbDetails(TextUtils.isEmpty(email) ? phone : email, new DbScriptHelper().generateDbScript(ProjectsActivity.this), new Callback<AddDbDetailsResponse>() {
                    @Override
                    public void onResponse(Call<AddDbDetailsResponse> call, Response<AddDbDetailsResponse> response) {
                        Log.e(TAG, "Auto update: successful");
                        // The version string is stored only when a result object arrives in a
                        // successful HTTP response; the result's own flag is not checked.
                        if (response != null && response.isSuccessful() && response.body() != null && response.body().getAddDBDetailsResult() != null) {
                            Preferences.getInstance(ProjectsActivity.this).putString("app_version", "3.4.2.1");
                        }
                    }

                    @Override
                    public void onFailure(Call<AddDbDetailsResponse> call, Throwable t) {
                        Log.e(TAG, "Auto update: failure");
                    }
                });
            } else {
                int sub_user_id = Preferences.getInstance(this).getInt("user_id");
                int main_user_id = Preferences.getInstance(this).getInt("other_user_id");
                String userType = Preferences.getInstance(this).isSlaveUser() ? "G" : "M";
                String modifiedDate = Preferences.getInstance(this).getString("ModifiedDate");
                int associationId = Preferences.getInstance(this).getInt("AssociationId");
                WebServiceRequests.getInstance().updateAssociateUserNetwork(main_user_id, sub_user_id, userType, new DbScriptHelper().generateDbScript(this), modifiedDate, associationId, new Callback<UpdateAssociateUserNetworkResponse>() {
                    @Override
                    public void onResponse(Call<UpdateAssociateUserNetworkResponse> call, Response<UpdateAssociateUserNetworkResponse> response) {
                        Log.e(TAG, "Auto update shared profile: successful");
                        if (response != null && response.body() != null) {
                            if (response != null && response.body() != null &&
                                    response.body().getUpdateAssociateUserNetworkResponse() != null) {
                                UpdateAssociateUserNetworkResponse.UpdateAssociateUserNetworkResponseBean updateAssociateUserNetworkResponse =
                                        response.body().getUpdateAssociateUserNetworkResponse();
                                int responseStatusCode = updateAssociateUserNetworkResponse.getResponseStatusCode();
                                String responseStatus = updateAssociateUserNetworkResponse.getResponseStatus();
                                String responseMessage = updateAssociateUserNetworkResponse.getResponseMessage();
                                // The version string is stored for any parsed reply, before the
                                // status is checked.
                                Preferences.getInstance(ProjectsActivity.this).putString("app_version", "3.4.2.1");
                                if (responseStatusCode == 200 && responseStatus.equalsIgnoreCase("success")) {
                                    // After a successful update, the association's ModifiedDate
                                    // and AssociationId are fetched again without restoring, so
                                    // the next update sends current values.
                                    requestGetAssociateUserNetworkModifiedDate(false);
                                } else if (responseStatusCode == 500 && responseStatus.equalsIgnoreCase("error") &&
                                        responseMessage != null && responseMessage.contains("Admin has revoked your permission")) {
                                    // The permission dialogs here match the manual sub-profile
                                    // save: a revoked permission leads to a main-profile restore,
                                    // and a changed permission leads to a fresh associate-network
                                    // fetch and restore.
                                    DialogUtils.showDefaultAlertMessage(ProjectsActivity.this, getString(R.string.permission_revoked), getString(R.string.permission_revoked_update_profile_),
                                            new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    requestRestoreSettingsFromCloud();
                                                }
                                            });
                                } else if (responseStatusCode == 500 && responseStatus.equalsIgnoreCase("error") &&
                                        responseMessage != null && responseMessage.contains("Admin has changed your permission")) {
                                    DialogUtils.showDefaultAlertMessage(ProjectsActivity.this, getString(R.string.permission_changed), getString(R.string.permission_revoked_and_given_),
                                            new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    requestGetAssociateUserNetwork(true);
                                                }
                                            });
                                } else if (responseStatusCode == 500 && responseStatus.equalsIgnoreCase("error") &&
                                        responseMessage != null && responseMessage.contains("Your permission get changed")) {
                                    DialogUtils.showDefaultAlertMessage(ProjectsActivity.this, getString(R.string.permission_changed), getString(R.string.permission_changed_update_),
                                            new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    requestGetAssociateUserNetwork(true);
                                                }
                                            });
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<UpdateAssociateUserNetworkResponse> call, Throwable t) {
                        Log.e(TAG, "Auto update shared profile: failure");
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showPasswordDialog(String pin, int pos) {
        showPasswordDialog(pin, pos, false);
    }

    private void showPasswordDialog(String pin, int pos, boolean forMenu) {
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        final EditText input = new EditText(this);
        input.setHint(R.string.hint_enter_network_password);
        input.setLines(1);
        input.setMaxLines(1);
        input.setSingleLine(true);
        input.setTransformationMethod(PasswordTransformationMethod.getInstance());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(getResources().getDimensionPixelSize(R.dimen.dp_20), 0, getResources().getDimensionPixelSize(R.dimen.dp_20), 0);
        input.setLayoutParams(lp);
        layout.addView(input);
        AlertDialog dialog = new AlertDialog.Builder(this).setView(layout)
                .setTitle(pin)
                .setNegativeButton(getString(R.string.cancel), null)
                .setPositiveButton(getString(R.string.ok), null)
                .create();
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                Button saveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                saveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String password = input.getText().toString();
                        if (TextUtils.isEmpty(password)) {
                            showToast(getString(R.string.please_enter_password_to_get_started));
                            return;
                        }

                        if (!forMenu)
                            dialog.dismiss();

                        if (pos == REQ_SAVE_SETTINGS_TO_CLOUD) {
                            if (!Preferences.getInstance(ProjectsActivity.this).isSlaveUser()) {
                                DialogUtils.showDefaultAlert(ProjectsActivity.this, "", "Are you sure you want to save your settings on cloud?", getString(R.string.ok), getString(R.string.cancel), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (Preferences.getInstance(ProjectsActivity.this).getBoolean("sub_profile")) {
                                            requestUpdateAssociateUserNetwork(false);
                                        } else {
                                            Log.e(TAG, "requestSaveSettingsOnCloud 3");
                                            requestSaveSettingsOnCloud(false);
                                        }
                                        if (forMenu) {
                                            dialog.dismiss();
                                        }
                                    }
                                }, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                    }
                                }, false);
                            }
                        } else if (pos == REQ_RESTORE_SETTINGS_FROM_CLOUD) {
                            DialogUtils.showDefaultAlert(ProjectsActivity.this, "", "Are you sure you want to restore your settings from cloud?", getString(R.string.ok), getString(R.string.cancel), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (Preferences.getInstance(ProjectsActivity.this).getBoolean("sub_profile")) {
                                        requestGetAssociateUserNetwork(true);
                                    } else {
                                        requestRestoreSettingsFromCloud();
                                    }
                                    if (forMenu) {
                                        dialog.dismiss();
                                    }
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            }, false);
                        }
                    }
                });
            }
        });
        dialog.show();
    }

    /**
     * Leaving this screen ends the app. The mesh service is shut down if it is running, with
     * mShuttingDown marking the shutdown as started here so SERVICE_SHUTDOWN finishes this screen,
     * and the process is killed right after finish(). logout relies on this after wiping local
     * data.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (MeshLibraryManager.getInstance() != null && MeshLibraryManager.getInstance().isServiceAvailable()) {
            mShuttingDown = true;
            MeshLibraryManager.getInstance().shutdown();
            MeshLibraryManager.getInstance().onDestroy();
        }
        finish();
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * MediaHelper started the picker activity, so its result must be passed on here for the
     * applyGalleryImage callback to run.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mMediaHelper != null) {
            mMediaHelper.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * The current helper turns the system result into the IPermissionCallback methods below; when
     * no helper exists, the base class handles it.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        Log.e(TAG, "onRequestPermissionsResult: " + Arrays.toString(permissions));
        if (mPermissionHelper != null) mPermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        else super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Only code 4 (camera and storage, which opens the gallery picker) and code 6 (recording,
     * which shows the Alexa dialog) act here; Bluetooth code 5 and any other code do nothing.
     */
    @Override
    public void onPermissionGranted(int requestCode, String[] permissions) {
        Log.e(TAG, "onPermissionGranted: " + Arrays.toString(permissions));
        switch (requestCode) {
            case 4:
                applyGalleryImage();
                break;
            case 6://Alexa record audio
                // Posted to the main thread because the permission callback does not guarantee
                // which thread it runs on; the fragment is shown under the tag "alexa_frag".
                runOnUiThread(() -> AlexaFragment.newInstance("").show(ProjectsActivity.this, "alexa_frag"));
                break;

            default:
                break;
        }
    }

    @Override
    public void onIndividualPermissionGranted(int requestCode, String[] permissions) {
        Log.e(TAG, "onIndividualPermissionGranted: " + Arrays.toString(permissions));
    }

    @Override
    public void onPermissionDenied(int requestCode, String[] permissions) {
        Log.e(TAG, "onPermissionDenied: " + Arrays.toString(permissions));
    }

    @Override
    public void onPermissionDeniedBySystem(int requestCode, String[] permissions) {
        Log.e(TAG, "onPermissionDeniedBySystem: " + Arrays.toString(permissions));
    }

    /**
     * Edit handler from the adapter. A main profile without already_azure_maintained is sent to
     * the mandatory push; unlike actionAddProject, switch_profile is not considered here.
     * Otherwise the position and project are stored for renameProject, deleteProject and the
     * request methods, and a rename/delete/cancel menu appears whose cancel does nothing.
     */
    @Override
    public void onEditClick(int position) {
        if (!Preferences.getInstance(this).getBoolean("already_azure_maintained")) {
            if (!Preferences.getInstance(this).getBoolean("sub_profile")) {
                requestAzureMaintenanceAutoPush();
                return;
            }
        }
        Project project = mProjectAdapter.getItemAtPosition(position);
        mSelectedProjectPosition = position;
        mSelectedProject = project;
        DialogUtils.showAlertMenuOption(this, getString(R.string.edit_project), getString(R.string.rename), getString(R.string.delete), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                renameProject(position);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteProject(position);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * A project that still has places cannot be deleted from here; the user is offered to open it
     * in PlacesActivity and remove its rooms first. An empty project gets a confirmation, then
     * requestDeleteProject, which deletes mSelectedProject, the same item onEditClick stored
     * before calling this.
     */
    private void deleteProject(int position) {
        if (mProjectAdapter != null) {
            Project project = mProjectAdapter.getItemAtPosition(position);
            if (project != null) {
                if (AppDatabase.getPlacesByProjectId(project.getId()).size() > 0) {
                    DialogUtils.showDefaultAlert(ProjectsActivity.this, getString(R.string.delete_project),
                            getString(R.string.enter_ento_project_to_delete_rooms_before_deleting_project),
                            getString(R.string.ok), getString(R.string.cancel), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(ProjectsActivity.this, PlacesActivity.class);
                                    Bundle bundle = new Bundle();
                                    // mSelectedProject rather than the local variable is passed
                                    // on; onEditClick set both to the same item.
                                    bundle.putSerializable("project", mSelectedProject);
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                }
                            }, null, false);
                } else {
                    DialogUtils.showDefaultAlert(ProjectsActivity.this, getString(R.string.delete_project),
                            getString(R.string.are_you_sure_you_want_to_delete_the_project), getString(R.string.ok),
                            getString(R.string.cancel), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    requestDeleteProject();
                                }
                            }, null, false);
                }
            }
        }
    }

    /**
     * Creates a project on the server for the entered name and the owner id. On a 200 success with
     * data, it saves a local Project with the server's id and the trimmed name, closes the add
     * dialog, rebuilds the grid, scrolls to the end and auto-saves. A 500 error saying the project
     * already exists switches to requestGetExistingProjects so the server's copy is adopted. With
     * isFromAppUpdate true, every place in the database moves to the new project.
     */
    final void requestAddProject(String projectName, boolean isFromAppUpdate) {
        if (!GeneralUtils.isInternetAvailable(this)) {
            showToast(getString(R.string.no_internet));
            return;
        }
        showProgressDialog(getString(isFromAppUpdate ? R.string.setting_up_new_app_version : R.string.adding_project), getString(R.string.please_wait_));
        String email = Preferences.getInstance(this).getEmail();
        String phone = Preferences.getInstance(this).getPhone();
        // In a sub profile the request uses other_user_id, the same id sent as the main user id in
        // the associate-network calls; otherwise it uses user_id.
        int userId = Preferences.getInstance(this).getBoolean("sub_profile") ? Preferences.getInstance(this).getInt("other_user_id") : Preferences.getInstance(this).getInt("user_id");
        WebServiceRequests.getInstance().addProject(email, phone, projectName, userId, new Callback<AddProjectResponse>() {
            @Override
            public void onResponse(Call<AddProjectResponse> call, Response<AddProjectResponse> response) {
                hideProgressDialog();
                if (response != null && response.body() != null && response.body().getAddProjectResult() != null) {
                    AddProjectResponse.AddProjectResultBean addProjectResult = response.body().getAddProjectResult();
                    int responseStatusCode = addProjectResult.getResponseStatusCode();
                    String responseStatus = addProjectResult.getResponseStatus();
                    String responseMessage = response.body().getAddProjectResult().getResponseMessage();
                    if (responseStatusCode == 200 && responseStatus.equalsIgnoreCase("success")) {
                        if (addProjectResult.getResponseData() != null) {
                            AddProjectResponse.ResponseDataResultBean responseData = addProjectResult.getResponseData();
                            // The server's id becomes the local id, so local and cloud records
                            // share ids. Id -1 stays reserved for the add entry that onItemClick
                            // handles.
                            Project project = new Project();
                            project.setId(responseData.getProjectId());
                            project.setName(projectName.trim());
                            project.save();
                            if (isFromAppUpdate) {
                                List<Place> places = AppDatabase.getPlaces();
                                for (Place place : places) {
                                    place.setProjectId(project.getId());
                                    place.update();
                                }
                                Preferences.getInstance(ProjectsActivity.this).putString("app_version", "3.4.2.1");
                            }
                            if (mAddProjectDialog != null) {
                                mAddProjectDialog.dismiss();
                            }
                            setProjectAdapter();
                            mBinding.rvProjects.post(new Runnable() {
                                @Override
                                public void run() {
                                    mBinding.rvProjects.getLayoutManager().scrollToPosition(mProjectAdapter.getItemCount() - 1);
                                }
                            });
                            requestAutoSaveSettingsOnCloud();
                        } else {
                            showToast(responseMessage == null ? getString(R.string.something_went_wrong) : responseMessage);
                        }
                    } else if (responseStatusCode == 500 && responseStatus.equalsIgnoreCase("error") &&
                            responseMessage != null && responseMessage.contains("Either this project already exists in your account or your associated account")) {
                        // Existing project available in cloud for existing account
                        requestGetExistingProjects(projectName, isFromAppUpdate);
                    } else {
                        // Any other status shows the server message, and the add dialog stays open
                        // for another attempt.
                        showToast(responseMessage == null ? getString(R.string.something_went_wrong) : responseMessage);
                    }
                } else {
                    showToast(getString(R.string.something_went_wrong));
                }
            }

            @Override
            public void onFailure(Call<AddProjectResponse> call, Throwable t) {
                hideProgressDialog();
                if (t != null && t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                    showToast(getString(R.string.no_internet));
                } else {
                    showToast(getString(R.string.something_went_wrong));
                }
            }
        });
    }

    /**
     * Recovery path for "project already exists". It fetches the account's projects and adopts the
     * first whose name equals the entered name, ignoring case, provided no local project with that
     * name and an id above zero exists. Adoption saves the project locally with the server's id
     * and name, then follows the same steps as a new add. If no entry qualifies, the method ends
     * without a message and the add dialog stays open.
     */
    private void requestGetExistingProjects(String projectName, boolean isFromAppUpdate) {
        if (!GeneralUtils.isInternetAvailable(this)) {
            showToast(getString(R.string.no_internet));
            return;
        }
        showProgressDialog(getString(R.string.loading), getString(R.string.please_wait_));
        String email = Preferences.getInstance(this).getEmail();
        String phone = Preferences.getInstance(this).getPhone();
        WebServiceRequests.getInstance().getProjects(email, phone, new Callback<GetProjectsResponse>() {
            @Override
            public void onResponse(Call<GetProjectsResponse> call, Response<GetProjectsResponse> response) {
                hideProgressDialog();
                if (response != null && response.body() != null && response.body().getProjectsResponse() != null) {
                    GetProjectsResponse.GetProjectsResponseBean projectsResponse = response.body().getProjectsResponse();
                    int responseStatusCode = projectsResponse.getResponseStatusCode();
                    String responseStatus = projectsResponse.getResponseStatus();
                    String responseMessage = response.body().getProjectsResponse().getResponseMessage();
                    if (responseStatusCode == 200 && responseStatus.equalsIgnoreCase("success")) {
                        if (projectsResponse.getResponseData() != null) {
                            List<GetProjectsResponse.GetProjectsResponseBean.DataEntity> responseData = projectsResponse.getResponseData();
                            for (int i = 0; responseData != null && i < responseData.size(); i++) {
                                GetProjectsResponse.GetProjectsResponseBean.DataEntity dataEntity = responseData.get(i);
                                // A local project with this name and an id above zero blocks
                                // adoption of every entry.
                                Project project_duplicate_check = AppDatabase.getProjectByName(projectName);
                                if (dataEntity != null && !TextUtils.isEmpty(dataEntity.getProjectName()) &&
                                        dataEntity.getProjectName().toString().equalsIgnoreCase(projectName) && (project_duplicate_check == null || project_duplicate_check.getId() <= 0)) {
                                    Project project = new Project();
                                    project.setId(dataEntity.getProjectId());
                                    project.setName(dataEntity.getProjectName());
                                    project.save();
                                    if (isFromAppUpdate) {
                                        List<Place> places = AppDatabase.getPlaces();
                                        for (Place place : places) {
                                            place.setProjectId(project.getId());
                                            place.update();
                                        }
                                        Preferences.getInstance(ProjectsActivity.this).putString("app_version", "3.4.2.1");
                                    }
                                    if (mAddProjectDialog != null) {
                                        mAddProjectDialog.dismiss();
                                    }
                                    setProjectAdapter();
                                    mBinding.rvProjects.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            mBinding.rvProjects.getLayoutManager().scrollToPosition(mProjectAdapter.getItemCount() - 1);
                                        }
                                    });
                                    requestAutoSaveSettingsOnCloud();
                                    // Returning after the first adoption keeps a second matching
                                    // entry from being saved as well.
                                    return;
                                }
                            }
                        } else {
                            showToast(responseMessage == null ? getString(R.string.something_went_wrong) : responseMessage);
                        }
                    } else {
                        showToast(responseMessage == null ? getString(R.string.something_went_wrong) : responseMessage);
                    }
                } else {
                    showToast(getString(R.string.something_went_wrong));
                }
            }

            @Override
            public void onFailure(Call<GetProjectsResponse> call, Throwable t) {
                hideProgressDialog();
                if (t != null && t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                    showToast(getString(R.string.no_internet));
                } else {
                    showToast(getString(R.string.something_went_wrong));
                }
            }
        });
    }

    /**
     * Opens a rename dialog, prefilled with the current name and capped at 20 characters, for
     * non-slave users only. The duplicate check skips the add entry (id -1) and the project
     * itself, so a case-only change such as "Office" to "OFFICE" is allowed, while matching
     * another project's trimmed name is not. The request is sent only if the project's id is still
     * in the adapter list.
     */
    private void renameProject(int position) {
        if (mProjectAdapter != null) {
            Project updatedProject = mProjectAdapter.getItemAtPosition(position);
            if (!Preferences.getInstance(this).isSlaveUser() && updatedProject != null) {
                if (mUpdateProjectDialog != null && mUpdateProjectDialog.isShowing()) {
                    mUpdateProjectDialog.dismiss();
                }
                mUpdateProjectDialog = DialogUtils.showEditTextDialog(
                        ProjectsActivity.this, getString(R.string.rename_project),
                        getString(R.string.enter_new_name), (updatedProject.getName() != null ? updatedProject.getName() : ""),
                        getString(R.string.ok), getString(R.string.cancel), InputType.TYPE_TEXT_FLAG_CAP_WORDS, 20, new IEditTextDialogClickListener() {
                            @Override
                            public void onPositiveClick(String projectName) {
                                if (TextUtils.isEmpty(projectName)) {
                                    showToast(getString(R.string.cannot_save_empty_name));
                                    return;
                                }
                                List<Project> projects = mProjectAdapter.getList();
                                boolean isProjectExists = false, isSelectedProjectAvailable = false;
                                if (projects != null && projects.size() > 0) {
                                    for (int i = 0; i < projects.size(); i++) {
                                        Project project = projects.get(i);
                                        if (project.getId() == updatedProject.getId()) {
                                            isSelectedProjectAvailable = true;
                                        }
                                        if (project.getId() != -1 && project.getName().trim().equalsIgnoreCase(projectName.trim()) &&
                                                (project.getId() != updatedProject.getId())) {
                                            isProjectExists = true;
                                            break;
                                        }
                                    }
                                }
                                if (isProjectExists) {
                                    showToast(getString(R.string.two_projects_cant_have_same_name));
                                    return;
                                }
                                // If the list was rebuilt and the project is gone, a valid name is
                                // silently ignored and the dialog stays open.
                                if (isSelectedProjectAvailable) {
                                    requestUpdateProject(projectName);
                                }
                            }

                            @Override
                            public void onNegativeClick() {

                            }
                        });
            }
        }
    }

    /**
     * Renames mSelectedProject on the server, choosing the owner id by the same rule as
     * requestAddProject. On success it stores the trimmed name locally, closes the rename dialog,
     * redraws the grid and auto-saves. A failed reply leaves the dialog open with a toast.
     */
    private void requestUpdateProject(String projectName) {
        if (!GeneralUtils.isInternetAvailable(this)) {
            showToast(getString(R.string.no_internet));
            return;
        }
        showProgressDialog("Renaming Project", getString(R.string.please_wait_));
        String email = Preferences.getInstance(ProjectsActivity.this).getEmail();
        String phone = Preferences.getInstance(ProjectsActivity.this).getPhone();
        int userId = Preferences.getInstance(this).getBoolean("sub_profile") ? Preferences.getInstance(this).getInt("other_user_id") : Preferences.getInstance(this).getInt("user_id");
        WebServiceRequests.getInstance().updateProject(email, phone, mSelectedProject.getId(), projectName, userId, new Callback<UpdateProjectResponse>() {
            @Override
            public void onResponse(Call<UpdateProjectResponse> call, Response<UpdateProjectResponse> response) {
                hideProgressDialog();
                if (response != null && response.body() != null && response.body().getUpdateProjectResult() != null) {
                    UpdateProjectResponse.UpdateProjectResultBean updateProjectResult = response.body().getUpdateProjectResult();
                    int responseStatusCode = updateProjectResult.getResponseStatusCode();
                    String responseStatus = updateProjectResult.getResponseStatus();
                    String responseMessage = response.body().getUpdateProjectResult().getResponseMessage();
                    if (responseStatusCode == 200 && responseStatus.equalsIgnoreCase("success")) {
                        mSelectedProject.setName(projectName.trim());
                        mSelectedProject.update();
                        if (mUpdateProjectDialog != null) {
                            mUpdateProjectDialog.dismiss();
                        }
                        // The adapter holds the same Project objects that getProjects returned,
                        // and renaming changes no positions, so refreshing the data set is enough
                        // here; add and delete rebuild the adapter instead.
                        mProjectAdapter.notifyDataSetChanged();
                        requestAutoSaveSettingsOnCloud();
                    } else {
                        showToast(responseMessage == null ? getString(R.string.something_went_wrong) : responseMessage);
                    }
                } else {
                    showToast(getString(R.string.something_went_wrong));
                }
            }

            @Override
            public void onFailure(Call<UpdateProjectResponse> call, Throwable t) {
                hideProgressDialog();
                if (t != null && t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                    showToast(getString(R.string.no_internet));
                } else {
                    showToast(getString(R.string.something_went_wrong));
                }
            }
        });
    }

    /**
     * Fetches the associate-network record only to refresh ModifiedDate and AssociationId in
     * Preferences; it never restores. continueToRestore controls only the progress dialog and
     * whether errors are shown. requestAutoSaveSettingsOnCloud passes false after a successful
     * update, so this call stays silent there.
     */
    final void requestGetAssociateUserNetworkModifiedDate(boolean continueToRestore) {
        if (!GeneralUtils.isInternetAvailable(this)) {
            showToast(getString(R.string.no_internet));
            return;
        }
        if (continueToRestore) {
            if (Preferences.getInstance(this).getBoolean("switch_profile")) {
                showProgressDialog(getString(R.string.switching_profile), getString(R.string.do_not_close_restoring) + "\n" + getString(R.string.please_wait_));
            } else {
                showProgressDialog(getString(R.string.restoring_settings_from_cloud), getString(R.string.do_not_close_restoring) + "\n" + getString(R.string.please_wait_));
            }
        }
        int subUserId = Preferences.getInstance(this).getInt("user_id");
        int mainUserId = Preferences.getInstance(this).getInt("other_user_id");
        String userType = Preferences.getInstance(this).isSlaveUser() ? "G" : "M";
        WebServiceRequests.getInstance().getAssociateUserNetwork(mainUserId, subUserId, userType, new Callback<GetAssociateUserNetworkResponse>() {
            @Override
            public void onResponse(Call<GetAssociateUserNetworkResponse> call, Response<GetAssociateUserNetworkResponse> response) {
                try {
                    if (response != null && response.body() != null && response.body().getAssociateUserNetworkResponseBean() != null) {
                        GetAssociateUserNetworkResponse.GetAssociateUserNetworkResponseBean userNetworkResponseBean = response.body().getAssociateUserNetworkResponseBean();
                        int responseStatusCode = userNetworkResponseBean.getResponseStatusCode();
                        String responseStatus = userNetworkResponseBean.getResponseStatus();
                        String responseMessage = userNetworkResponseBean.getResponseMessage();
                        if (responseStatusCode == 200 && responseStatus.equalsIgnoreCase("success")) {
                            try {
                                // update the modified date to preferences
                                if (userNetworkResponseBean.getResponseData() != null) {
                                    // Later updates send these two values to the server, so they
                                    // are overwritten from each successful reply.
                                    Preferences.getInstance(ProjectsActivity.this).putString("ModifiedDate", userNetworkResponseBean.getResponseData().getModifiedDate());
                                    Preferences.getInstance(ProjectsActivity.this).putInt("AssociationId", userNetworkResponseBean.getResponseData().getAssociationId());
                                    hideProgressDialog();
                                } else {
                                    hideProgressDialog();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                hideProgressDialog();
                            }
                        } else {
                            hideProgressDialog();
                            if (continueToRestore) {
                                showToast(responseMessage == null ? getString(R.string.something_went_wrong) : responseMessage);
                            }
                        }
                    } else {
                        hideProgressDialog();
                        if (continueToRestore) {
                            showToast(getString(R.string.something_went_wrong));
                        }
                    }
                } catch (Exception e) {
                    hideProgressDialog();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<GetAssociateUserNetworkResponse> call, Throwable t) {
                hideProgressDialog();
                if (continueToRestore) {
                    if (t != null && t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                        showToast(getString(R.string.no_internet));
                    } else {
                        showToast(getString(R.string.something_went_wrong));
                    }
                }
            }
        });
    }

    /**
     * Sub-profile counterpart of requestRestoreSettingsFromCloud. It fetches the associate-network
     * record for the main and sub user ids and always stores its ModifiedDate and AssociationId.
     * With continueToRestore true, it restores the record's script through restoreDB with the
     * switch flag true, so nothing is cleared first; with false, it only clears switch_profile.
     */
    final void requestGetAssociateUserNetwork(boolean continueToRestore) {
        if (!GeneralUtils.isInternetAvailable(this)) {
            showToast(getString(R.string.no_internet));
            return;
        }
        if (continueToRestore) {
            if (Preferences.getInstance(this).getBoolean("switch_profile")) {
                showProgressDialog(getString(R.string.switching_profile), getString(R.string.do_not_close_restoring) + "\n" + getString(R.string.please_wait_));
            } else {
                showProgressDialog(getString(R.string.restoring_settings_from_cloud), getString(R.string.do_not_close_restoring) + "\n" + getString(R.string.please_wait_));
            }
        }
        int subUserId = Preferences.getInstance(this).getInt("user_id");
        int mainUserId = Preferences.getInstance(this).getInt("other_user_id");
        String userType = Preferences.getInstance(this).isSlaveUser() ? "G" : "M";
        WebServiceRequests.getInstance().getAssociateUserNetwork(mainUserId, subUserId, userType, new Callback<GetAssociateUserNetworkResponse>() {
            @Override
            public void onResponse(Call<GetAssociateUserNetworkResponse> call, Response<GetAssociateUserNetworkResponse> response) {
                try {
                    if (response != null && response.body() != null && response.body().getAssociateUserNetworkResponseBean() != null) {
                        GetAssociateUserNetworkResponse.GetAssociateUserNetworkResponseBean userNetworkResponseBean = response.body().getAssociateUserNetworkResponseBean();
                        int responseStatusCode = userNetworkResponseBean.getResponseStatusCode();
                        String responseStatus = userNetworkResponseBean.getResponseStatus();
                        String responseMessage = userNetworkResponseBean.getResponseMessage();
                        if (responseStatusCode == 200 && responseStatus.equalsIgnoreCase("success")) {
                            try {
                                // update the modified date to preferences
                                if (userNetworkResponseBean.getResponseData() != null) {
                                    Preferences.getInstance(ProjectsActivity.this).putString("ModifiedDate", userNetworkResponseBean.getResponseData().getModifiedDate());
                                    Preferences.getInstance(ProjectsActivity.this).putInt("AssociationId", userNetworkResponseBean.getResponseData().getAssociationId());
                                    // restoring the data
                                    if (continueToRestore) {
                                        String dbScript = userNetworkResponseBean.getResponseData() != null ? userNetworkResponseBean.getResponseData().getDbScript() : null;
                                        boolean isProjectsExists = new DbScriptHelper().isProjectAvailable(dbScript);
                                        if (isProjectsExists) {
                                            Log.e(TAG, "requestRestoreSettingsFromCloud 5");
                                            // During a profile switch the restore starts at once.
                                            // Otherwise a confirmation appears when local projects
                                            // exist. Example: switch_profile false, two local
                                            // projects and a script with projects bring up the
                                            // restore prompt, and cancelling only hides the
                                            // progress dialog.
                                            if (Preferences.getInstance(ProjectsActivity.this).getBoolean("switch_profile")) {
                                                Log.e(TAG, "requestRestoreSettingsFromCloud 6");
                                                restoreDB(true, dbScript);
                                            } else {
                                                Log.e(TAG, "requestRestoreSettingsFromCloud 7");
                                                if (AppDatabase.getProjects().size() > 0) {
                                                    DialogUtils.showDefaultAlert(ProjectsActivity.this, "", "Are you sure you want to restore your settings from cloud?", getString(R.string.restore), getString(R.string.cancel), new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            Log.e(TAG, "requestRestoreSettingsFromCloud 6");
                                                            restoreDB(true, dbScript);
                                                        }
                                                    }, new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            hideProgressDialog();
                                                        }
                                                    }, false);
                                                } else {
                                                    Log.e(TAG, "requestRestoreSettingsFromCloud 6");
                                                    restoreDB(true, dbScript);
                                                }
                                            }
                                        } else {
                                            Log.e(TAG, "requestRestoreSettingsFromCloud 7");
                                            if (Preferences.getInstance(ProjectsActivity.this).getBoolean("switch_profile")) {
                                                Log.e(TAG, "requestRestoreSettingsFromCloud 6");
                                                restoreDB(true, "");
                                            } else {
                                                Log.e(TAG, "requestRestoreSettingsFromCloud 7");
                                                // An empty cloud script with local projects uses the
                                                // "settings are empty" wording; restoreDB(true, "")
                                                // still runs the empty script through
                                                // DbScriptHelper.restoreDB.
                                                if (AppDatabase.getProjects().size() > 0) {
                                                    DialogUtils.showDefaultAlert(ProjectsActivity.this, "", getString(R.string.settings_are_empty_do_you_want_to_still_restore), getString(R.string.restore), getString(R.string.cancel), new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            Log.e(TAG, "requestRestoreSettingsFromCloud 6");
                                                            restoreDB(true, "");
                                                        }
                                                    }, new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            hideProgressDialog();
                                                        }
                                                    }, false);
                                                } else {
                                                    Log.e(TAG, "requestRestoreSettingsFromCloud 6");
                                                    restoreDB(true, "");
                                                }
                                            }
                                        }
                                    } else {
                                        // Without a restore the switch is treated as done, so the
                                        // pending flag is cleared here.
                                        Preferences.getInstance(ProjectsActivity.this).putBoolean("switch_profile", false);
                                        hideProgressDialog();
                                    }
                                } else {
                                    // A success without data restores nothing. With
                                    // continueToRestore true, the user is still told the settings
                                    // were restored, and switch_profile is cleared when they tap
                                    // the message.
                                    hideProgressDialog();
                                    if (continueToRestore) {
                                        DialogUtils.showDefaultAlertMessage(ProjectsActivity.this, getString(R.string.settings_restored_successfully), new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                Preferences.getInstance(ProjectsActivity.this).putBoolean("switch_profile", false);
                                            }
                                        });
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                hideProgressDialog();
                            }
                        } else if (responseStatusCode == 500 && responseStatus.equalsIgnoreCase("error") &&
                                responseMessage != null && responseMessage.contains("Admin has revoked your permission")) {
                            // A revoked permission falls back to the main-profile restore, using
                            // the account's own email or phone.
                            hideProgressDialog();
                            Log.e(TAG, "Admin has revoked your permission....");
                            DialogUtils.showDefaultAlertMessage(ProjectsActivity.this, getString(R.string.permission_revoked), getString(R.string.permission_revoked_update_profile_),
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            requestRestoreSettingsFromCloud();
                                        }
                                    });
                        } else if (responseStatusCode == 500 && responseStatus.equalsIgnoreCase("error") &&
                                responseMessage != null && responseMessage.contains("Admin has changed your permission")) {
                            hideProgressDialog();
                            DialogUtils.showDefaultAlertMessage(ProjectsActivity.this, getString(R.string.permission_changed), getString(R.string.permission_revoked_and_given_),
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            requestGetAssociateUserNetwork(true);
                                        }
                                    });
                        } else if (responseStatusCode == 500 && responseStatus.equalsIgnoreCase("error") &&
                                responseMessage != null && responseMessage.contains("Your permission get changed")) {
                            hideProgressDialog();
                            //Alert message
                            DialogUtils.showDefaultAlertMessage(ProjectsActivity.this, getString(R.string.permission_changed), getString(R.string.permission_changed_update_),
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            requestGetAssociateUserNetwork(true);
                                        }
                                    });
                        } else {
                            hideProgressDialog();
                            if (continueToRestore) {
                                showToast(responseMessage == null ? getString(R.string.something_went_wrong) : responseMessage);
                            }
                        }
                    } else {
                        hideProgressDialog();
                        if (continueToRestore) {
                            showToast(getString(R.string.something_went_wrong));
                        }
                    }
                } catch (Exception e) {
                    hideProgressDialog();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<GetAssociateUserNetworkResponse> call, Throwable t) {
                hideProgressDialog();
                if (continueToRestore) {
                    if (t != null && t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                        showToast(getString(R.string.no_internet));
                    } else {
                        showToast(getString(R.string.something_went_wrong));
                    }
                }
            }
        });
    }

    /**
     * Asks the update service on each resume, unless the update dialog was answered earlier in
     * this activity or "no thanks" was chosen since the last creation. A dialog appears only when
     * forceUpdate is true. With isIgnore the user may decline, which sets the update-later
     * preference; without it, only the update choice is offered. Update opens the app's store
     * listing in a browser, and network failures are ignored.
     */
    private void requestAppUpdate() {
        if (mIsAppUpdateDialogVisible || Preferences.getInstance(this).isAppUpdateLater()) {
            return;
        }
        if (!GeneralUtils.isInternetAvailable(this)) {
            return;
        }
        WebServiceRequests.getInstance().appUpdate(new Callback<AppUpdateResponse>() {
            @Override
            public void onResponse(Call<AppUpdateResponse> call, Response<AppUpdateResponse> response) {
                if (response != null && response.body() != null && response.body().getAppForceUpdateResult() != null &&
                        response.body().getAppForceUpdateResult().isForceUpdate()) {
                    if (response.body().getAppForceUpdateResult().isIgnore()) {
                        DialogUtils.showDefaultAlert(ProjectsActivity.this,
                                getString(R.string.new_version_available),
                                getString(R.string.new_version_available_msg),
                                getString(R.string.update),
                                getString(R.string.no_thanks),
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        CommonUtils.viewBrowser(ProjectsActivity.this, "https://play.google.com/store/apps/details?id=bravedex.svarochiapp");
                                    }
                                },
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Preferences.getInstance(ProjectsActivity.this).setAppUpdateLater(true);
                                        // Set true whenever the listener receives the tapped view,
                                        // which stops further checks in this activity.
                                        mIsAppUpdateDialogVisible = v != null;
                                    }
                                },
                                false);
                    } else {
                        DialogUtils.showDefaultAlertMessage(ProjectsActivity.this, getString(R.string.new_version_available),
                                getString(R.string.new_version_available_msg),
                                getString(R.string.update),
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        CommonUtils.viewBrowser(ProjectsActivity.this, "https://play.google.com/store/apps/details?id=bravedex.svarochiapp");
                                    }
                                },
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mIsAppUpdateDialogVisible = v != null;
                                    }
                                });
                    }
                }
            }

            @Override
            public void onFailure(Call<AppUpdateResponse> call, Throwable t) {

            }
        });
    }

    /**
     * Continues a pending profile switch on every resume. Nothing happens unless switch_profile is
     * set; otherwise the restore goes through the sub-profile or main-profile path chosen by
     * sub_profile.
     */
    private void switchProfile() {
        Log.e(TAG, "requestRestoreSettingsFromCloud 51");
        if (!Preferences.getInstance(this).getBoolean("switch_profile"))
            return;
        boolean isSubProfile = Preferences.getInstance(this).getBoolean("sub_profile");
        Log.e(TAG, "requestRestoreSettingsFromCloud 52");
        if (isSubProfile) {
            Log.e(TAG, "requestRestoreSettingsFromCloud 53");
            requestGetAssociateUserNetwork(true);
            Log.e(TAG, "requestRestoreSettingsFromCloud 54");
        } else {
            Log.e(TAG, "requestRestoreSettingsFromCloud 55");
            requestRestoreSettingsFromCloud();
            Log.e(TAG, "requestRestoreSettingsFromCloud 56");
        }
    }

    /**
     * Click handler for the add button. A main profile that is neither maintained nor switching is
     * sent to the mandatory cloud push; everyone else gets the add dialog without the
     * default-project message.
     */
    public void actionAddProject(View view) {
        if (!Preferences.getInstance(this).getBoolean("already_azure_maintained")) {
            if (!Preferences.getInstance(this).getBoolean("switch_profile") &&
                    !Preferences.getInstance(this).getBoolean("sub_profile")) {
                requestAzureMaintenanceAutoPush();
                return;
            }
        }
        showAddProjectDialog(false);
    }

    /**
     * Messaging errors from FcmParser arrive on the application bus and are shown only while this
     * activity is not paused, using the inherited paused flag.
     */
    @com.squareup.otto.Subscribe
    public void onFCMError(FcmParser.FCMError error) {
        if (!paused) {
            showAlertDialog("Svarochi light", error.msg, 101);
        }
    }

    /**
     * Reacts to mesh library events from the application bus. CHANNEL_READY broadcasts the time
     * once per cycle, tracked by mFirstConnect. SERVICE_SHUTDOWN tears this screen down only after
     * onBackPressed set mShuttingDown. Bridge events and CHANNEL_NOT_READY are only logged.
     */
    @com.squareup.otto.Subscribe
    public void onEvent(MeshSystemEvent event) {
        switch (event.what) {
            case CHANNEL_READY:
                Log.e(TAG, "CHANNEL_READY");
                // the mesh service is ready and mesh operations can be done from now onwards
                if (mFirstConnect) {
                    mFirstConnect = false;
                    MeshLibraryManager.MeshChannel channel = MeshLibraryManager.getInstance().getChannel();
                    // The time is broadcast only over the Bluetooth channel and only while the
                    // service is available.
                    if (MeshLibraryManager.getInstance().isServiceAvailable() && channel == MeshLibraryManager.MeshChannel.BLUETOOTH) {
                        TimeModel.broadcastTime();
                    }
                }
                break;
            case BRIDGE_CONNECTED:
                Log.e(TAG, "BRIDGE_CONNECTED");
                break;
            case BRIDGE_DISCONNECTED:
                Log.e(TAG, "BRIDGE_DISCONNECTED");
                break;
            case CHANNEL_NOT_READY:
                Log.e(TAG, "CHANNEL_NOT_READY");
                break;
            case SERVICE_SHUTDOWN:
                Log.e(TAG, "SERVICE_SHUTDOWN");
                // A shutdown started elsewhere leaves this screen registered and open.
                if (mShuttingDown) {
                    SvarochiApplication.bus.unregister(this);
                    MeshLibraryManager.getInstance().onDestroy();
                    finish();
                }
            default:
                break;
        }
    }

    /**
     * Both buses are unregistered before the base teardown, so no event reaches a destroyed
     * activity.
     */
    @Override
    protected void onDestroy() {
        Log.e(TAG, "onDestroy");
        SvarochiApplication.bus.unregister(this);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
