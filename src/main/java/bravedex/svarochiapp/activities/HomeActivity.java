/*
 * Hosts one room's screen, a three-page pager of lights, groups and scenes with radio buttons kept
 * in step with the page, and ties the room to the mesh connection for as long as it is open.
 * onCreate reads the place and project ids from the intent, builds the pager, wires listeners and
 * then loads the Place row, closing the screen if the row is missing. Mesh and association
 * callbacks from the base activity are passed to whichever fragment is on screen. Leaving the
 * screen either disconnects all devices or, for full users, offers to upload a generated database
 * script before closing.
 */
package bravedex.svarochiapp.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.base.BaseCsrActivity;
import bravedex.svarochiapp.base.SvarochiApplication;
import bravedex.svarochiapp.database.enitities.Place;
import bravedex.svarochiapp.database.enitities.Place_Table;
import bravedex.svarochiapp.databinding.ActivityHomeBinding;
import bravedex.svarochiapp.fragments.AlexaFragment;
import bravedex.svarochiapp.fragments.GroupsFragment;
import bravedex.svarochiapp.fragments.LightsFragment;
import bravedex.svarochiapp.fragments.ScenesFragment;
import bravedex.svarochiapp.ibahn_logic.Association;
import bravedex.svarochiapp.ibahn_logic.DbScriptHelper;
import bravedex.svarochiapp.ibahn_logic.Preferences;
import bravedex.svarochiapp.meshtopology.events.MeshSystemEvent;
import bravedex.svarochiapp.meshtopology.librarymanager.MeshLibraryManager;
import bravedex.svarochiapp.ota.lot.activities.OtaLotLightsActivity;
import bravedex.svarochiapp.utils.Constants;
import bravedex.svarochiapp.utils.DialogUtils;
import bravedex.svarochiapp.utils.FcmParser;
import bravedex.svarochiapp.utils.FileTools;
import bravedex.svarochiapp.utils.Log;
import bravedex.svarochiapp.utils.MessageEvent;
import bravedex.svarochiapp.utils.permissionhelper.PermissionHelper;
import bravedex.svarochiapp.webservices.entities.AddDbDetailsResponse;
import bravedex.svarochiapp.webservices.requests.WebServiceRequests;

import com.akkipedia.skeleton.utils.GeneralUtils;
import com.calterex.csrmesh2.DataModelApi;
import com.google.firebase.messaging.FirebaseMessaging;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.willblaschko.android.alexa.callbacks.ImplAsyncCallback;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callbacks such as onAssociationProgress are plain public methods that forward a Bundle to the
 * visible fragment, so they only reach LightsFragment or GroupsFragment when that page is the
 * current one.
 */
public class HomeActivity extends BaseCsrActivity implements CompoundButton.OnCheckedChangeListener, PermissionHelper.IPermissionCallback {

    /**
     * Progress state posted in a ProgressDialogStateEvent that makes onEvent close this screen.
     */
    public static final int PROGRESS_DISCONNECT_ON_ERROR = 11;
    private static final String TAG = HomeActivity.class.getSimpleName();
    private ActivityHomeBinding mBinding;

    /**
     * Both ids stay 0 when the intent lacks them, and the Place lookup in setDefaults then finds
     * no row for id 0 unless one exists.
     */
    private int mPlaceId, mProjectId;
    /**
     * Loaded in setDefaults and also published as the application's currentRoom until onDestroy
     * clears it.
     */
    private Place mPlace;
    private PlacePagerAdapter mPagerAdapter;


    /**
     * Created only by initRecordPermissions, so onRequestPermissionsResult checks it for null
     * before forwarding.
     */
    private PermissionHelper mPermissionHelper;

    /**
     * Starts at the int default 0, so the first onResume hides any progress dialog and sets it to
     * -1; actionAlexa sets it back to 0 so the next onResume hides the dialog once more.
     */
    private int mProgressDialogState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.e(TAG, "onCreate");
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_home);
        mBinding.setContext(this);
        init();

    }

    private void initRecordPermissions() {
        // Request code 6 must match the check in onPermissionGranted, which opens the
        // AlexaFragment dialog only for that code.
        mPermissionHelper = new PermissionHelper(this, Constants.PERMISSION_RECORD, 6);
        mPermissionHelper.request(this);
    }

    /**
     * Order matters: the pager adapter builds its fragments from the ids read by setBundleData,
     * and setListeners must run before setDefaults so that checking rbLights there reaches
     * onCheckedChanged and selects page 0.
     */
    private void init() {
        setBundleData();
        setPagerAdapter();
        setListeners();
        setDefaults();
    }

    /**
     * Clears all three radio buttons before checking the one for position; a position outside 0 to
     * 2 leaves none checked.
     */
    private void changeTabSelection(int position) {
        mBinding.rbLights.setChecked(false);
        mBinding.rbGroups.setChecked(false);
        mBinding.rbScenes.setChecked(false);
        switch (position) {
            case 0:
                mBinding.rbLights.setChecked(true);
                break;
            case 1:
                mBinding.rbGroups.setChecked(true);
                break;
            case 2:
                mBinding.rbScenes.setChecked(true);
                break;
        }
    }

    private void setBundleData() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle mBundle = getIntent().getExtras();
            if (mBundle.containsKey("place_id"))
                mPlaceId = mBundle.getInt("place_id");
            if (mBundle.containsKey("projectId"))
                mProjectId = mBundle.getInt("projectId");
        }



        if (Preferences.getInstance(this).isAlexaEnabled()) {
            mBinding.ivAlexa.setVisibility(View.VISIBLE);
        } else {
            mBinding.ivAlexa.setVisibility(View.GONE);
        }
    }

    private void setDefaults() {
        // Registered before the Place check below, so a finish() on a missing room still relies on
        // onDestroy to unregister both buses.
        EventBus.getDefault().register(this);
        SvarochiApplication.bus.register(this);
        mPlace = SQLite.select(Place_Table.ALL_COLUMN_PROPERTIES)
                .from(Place.class)
                .where(Place_Table.placeId.eq(mPlaceId))
                .querySingle();
        // querySingle yields null when no row has this placeId, for example when the intent
        // carried no place_id and the id is 0.
        if (mPlace == null || mPlace.getPlaceId() != mPlaceId) {
            showToast("Room is not available");
            finish();
            return;
        }
        ((SvarochiApplication) getApplication()).currentRoom = mPlace;
        mBinding.setPlace(mPlace);
        mBinding.rbLights.setChecked(true);
        // Sub-profile users don't get the schedule button.
        if (Preferences.getInstance(this).getBoolean("sub_profile")) {
            mBinding.ivSchedule.setVisibility(View.GONE);
        }
    }

    private void setListeners() {
        setSupportActionBar(mBinding.toolbar);
        mBinding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mBinding.rbLights.setOnCheckedChangeListener(this);
        mBinding.rbGroups.setOnCheckedChangeListener(this);
        mBinding.rbScenes.setOnCheckedChangeListener(this);
    }

    private void setPagerAdapter() {
        mPagerAdapter = new PlacePagerAdapter(getSupportFragmentManager());
        mBinding.vpPlace.setAdapter(mPagerAdapter);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Slave users get no options menu, since returning false keeps it from showing.
        if (!Preferences.getInstance(HomeActivity.this).isSlaveUser()) {
            getMenuInflater().inflate(R.menu.menu_place, menu);
            // The menu title mirrors the stored flag, and onOptionsItemSelected reads the title
            // back to choose which command to send, so the title is what carries the current
            // state.
            if (mPlace.getMemoryRetention() == 1) {
                menu.findItem(R.id.menu_memory_retention).setTitle(getString(R.string.disable_memory_retention));
            } else {
                menu.findItem(R.id.menu_memory_retention).setTitle(getString(R.string.enable_memory_retention));
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_memory_retention:
                showToast(item.getTitle().toString());
                // The memory retention command is broadcast several times to all devices
                if (item.getTitle().toString().equalsIgnoreCase(getString(R.string.enable_memory_retention))) {
                    item.setTitle(getString(R.string.disable_memory_retention));
                    for (int i = 0; i < 5; i++) {
                        DataModelApi.sendData(0x0000, "IBM1".getBytes(), false);
                    }
                    mPlace.setMemoryRetention(1);
                } else {
                    item.setTitle(getString(R.string.enable_memory_retention));
                    for (int i = 0; i < 5; i++) {
                        DataModelApi.sendData(0x0000, "IBM0".getBytes(), false);
                    }
                    mPlace.setMemoryRetention(0);
                }
                // Saves the new memory retention value to the local Place row.
                mPlace.update();

                break;
            case R.id.menu_ota_update:
                try {
                    String mFilePath = "";
                    // The OTA image comes from the light_update raw resource; when no existing
                    // file is returned the path stays empty and only a toast is shown.
                    File mFile = FileTools.getOTAFileFromCache(this, R.raw.light_update);
                    if (mFile != null && mFile.exists()) {
                        mFilePath = mFile.getAbsolutePath();
                    }
                    if (!TextUtils.isEmpty(mFilePath)) {
                        Intent mIntent = new Intent(this, OtaLotLightsActivity.class);
                        // OtaLotLightsActivity receives the image path and the room id through
                        // these two extras.
                        mIntent.putExtra("EXTRA_FILE_PATH", mFilePath);
                        mIntent.putExtra("place_id", mPlaceId);
                        startActivity(mIntent);
                    } else {
                        showToast("OTA file does not exists");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
        return true;
    }

    public void actionScheduler(View view) {
        Intent intent = new Intent(this, ScheduleActivity.class);
        intent.putExtra("place_id", mPlaceId);
        startActivity(intent);

    }

    public void actionMusic(View view) {
        Intent intent = new Intent(this, MusicLightsActivity.class);
        intent.putExtra("place_id", mPlaceId);
        startActivity(intent);
    }


    /**
     * Does nothing for slave users and sub-profile users, and shows a toast and stops when there
     * is no internet connection.
     */
    private void requestSaveSettingsOnCloud() {
        try {
            if (!Preferences.getInstance(this).isSlaveUser()) {
                if (!GeneralUtils.isInternetAvailable(this)) {
                    showToast(getString(R.string.no_internet));
                    return;
                }
                if (!Preferences.getInstance(this).getBoolean("sub_profile")) {
                    // The dialog stays up until one of the Retrofit callbacks below hides it on
                    // the UI thread.
                    showProgressDialog(getString(R.string.saving_light_settings_on_cloud), getString(R.string.do_not_close_saving) + "\n" + getString(R.string.please_wait_));
                    String email = Preferences.getInstance(this).getEmail();
                    String phone = Preferences.getInstance(this).getPhone();
                    // The script is generated off the UI thread because generateDbScript runs
                    // inside this thread before the request is queued.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {

                                // The account is identified by email, falling back to the phone
                                // number when the stored email is empty.
                                WebServiceRequests.getInstance().addDbDetails(TextUtils.isEmpty(email) ? phone : email, new DbScriptHelper().generateDbScript(HomeActivity.this), new Callback<AddDbDetailsResponse>() {
                                    @Override
                                    public void onResponse(Call<AddDbDetailsResponse> call, final Response<AddDbDetailsResponse> response) {
                                        Log.e(TAG, "update: successful");
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                hideProgressDialog();
                                                // Only a body whose result flag is true counts as
                                                // success; then all mesh devices are disconnected
                                                // and the screen closes, while any error detail text
                                                // from the server is shown without closing.
                                                if (response != null && response.body() != null && response.body().getAddDBDetailsResult() != null && response.body().getAddDBDetailsResult().isResult()) {
                                                    showToast(getString(R.string.database_successfully_updated));
                                                    if (MeshLibraryManager.getInstance() != null) {
                                                        if (MeshLibraryManager.getInstance().getMeshService() != null)
                                                            MeshLibraryManager.getInstance().disconnectAllDevices();
                                                    }
                                                    finish();
                                                } else if (response != null && response.body() != null && response.body().getAddDBDetailsResult() != null && response.body().getAddDBDetailsResult().getErrorDetail() != null &&
                                                        response.body().getAddDBDetailsResult().getErrorDetail().getErrorDetails() != null) {
                                                    showToast(response.body().getAddDBDetailsResult().getErrorDetail().getErrorDetails());
                                                } else {
                                                    showToast(getString(R.string.something_went_wrong));
                                                }
                                            }
                                        });


                                    }

                                    @Override
                                    public void onFailure(Call<AddDbDetailsResponse> call, final Throwable throwable) {
                                        Log.e(TAG, "update: failure");
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                hideProgressDialog();
                                                // A host resolution failure is treated as lost
                                                // internet and also disconnects and closes the
                                                // screen; any other failure keeps the screen open so
                                                // the user can retry from the back button.
                                                if (throwable != null && throwable.getMessage() != null && throwable.getMessage().contains("Unable to resolve host")) {
                                                    showToast(getString(R.string.no_internet));
                                                    if (MeshLibraryManager.getInstance() != null) {
                                                        if (MeshLibraryManager.getInstance().getMeshService() != null)
                                                            MeshLibraryManager.getInstance().disconnectAllDevices();
                                                    }
                                                    finish();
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


                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onDestroy() {
        Log.e(TAG, "onDestroy");
        // Undoes what setDefaults and the session set up: both event buses, device discovery, the
        // application's current room and every mesh connection.
        try {
            EventBus.getDefault().unregister(this);
            SvarochiApplication.bus.unregister(this);
            Association.discoverDevices(false);
            ((SvarochiApplication) getApplication()).currentRoom = null;
            if (MeshLibraryManager.getInstance() != null)
                MeshLibraryManager.getInstance().disconnectAllDevices();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        Log.e(TAG, "onPause");
        super.onPause();
    }

    @Override
    protected void onResume() {
        Log.e(TAG, "onResume");
        // See mProgressDialogState: this runs before super.onResume and only when the state is 0.
        if (mProgressDialogState == 0) {
            mProgressDialogState = -1;
            hideProgressDialog();
        }
        super.onResume();
    }

    public void onAssociationProgress(Bundle data) {
        // getItem returns the adapter's current fragment reference, which instantiateItem keeps
        // pointed at the attached instance.
        Fragment mFrag = mPagerAdapter.getItem(mBinding.vpPlace.getCurrentItem());
        if (mFrag instanceof LightsFragment) {
            ((LightsFragment) mFrag).onAssociationProgress(data);
        }
    }

    public void onDataReceiveBlock(Bundle data) {
        Fragment mFrag = mPagerAdapter.getItem(mBinding.vpPlace.getCurrentItem());
        if (mFrag instanceof LightsFragment) {
            ((LightsFragment) mFrag).onDataReceiveBlock(data);
        }
    }

    public void onUpdateDeviceMeshEvent(Bundle data) {
        Log.e(TAG, "onUpdateDeviceMeshEvent");
        Fragment mFrag = mPagerAdapter.getItem(mBinding.vpPlace.getCurrentItem());
        if (mFrag instanceof LightsFragment) {
            ((LightsFragment) mFrag).onUpdateDeviceMeshEvent(data);
        }
    }


    public void onGroupConfirmed(Bundle data) {
        Fragment mFrag = mPagerAdapter.getItem(mBinding.vpPlace.getCurrentItem());
        if (mFrag instanceof GroupsFragment) {
            ((GroupsFragment) mFrag).onLightAddedToGroup(data);
        }
    }

    public void onConfigInfo(Bundle data) {
        Fragment mFrag = mPagerAdapter.getItem(mBinding.vpPlace.getCurrentItem());
        if (mFrag instanceof LightsFragment) {
            ((LightsFragment) mFrag).onConfigInfo(data);
        }
    }


    /**
     * Ends both the general and the pairing progress dialogs when an association or group add
     * times out.
     */
    public void onMessageTimeout(Bundle data) {
        Log.e(TAG, "onMessageTimeout Association/Group light add timeout");
        hideProgressDialog();
        hidePairingProgressDialog();
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unchecking events are ignored; each checked button selects the pager position that
        // getItem maps to the matching fragment.
        if (isChecked) {
            switch (buttonView.getId()) {
                case R.id.rbLights:
                    mBinding.vpPlace.setCurrentItem(0);
                    break;
                case R.id.rbGroups:
                    mBinding.vpPlace.setCurrentItem(1);
                    break;
                case R.id.rbScenes:
                    mBinding.vpPlace.setCurrentItem(2);
                    break;
            }
        }
    }

    public void actionGoogleAssistant(View view) {
        // The view tag holds the toggle state; with no tag it is treated as "Disable", so the
        // first tap shows the enable text and sets the tag to "Enable", and the next tap shows the
        // disable text and sets it back.
        if (view.getTag() == null) {
            view.setTag("Disable");
        }
        showToast(getString(view.getTag().toString().equalsIgnoreCase("Enable") ? R.string.disable_google_assistant : R.string.enable_google_assistant));
        //TODO Assistant Action
        view.setTag(view.getTag().toString().equalsIgnoreCase("Enable") ? "Disable" : "Enable");
    }

    public void actionAlexa(View view) {
        // Set here and again in start() so that onResume dismisses this dialog when the activity
        // returns to the foreground.
        mProgressDialogState = 0;
        showProgressDialog("Checking", "Checking Alexa status! Please wait...");
        AlexaFragment.login(HomeActivity.this, new ImplAsyncCallback<Boolean, Throwable>() {
            @Override
            public void success(Boolean o) {
                runOnUiThread(() -> {
                    hideProgressDialog();
                    // Record permission is requested only when login reported true and
                    // showRegionPopup returns true; a grant then leads to onPermissionGranted
                    // opening the AlexaFragment dialog.
                    if (o && AlexaFragment.showRegionPopup(HomeActivity.this)) {
                        initRecordPermissions();
                    }

                    // FCM registration and the token upload run after every successful callback,
                    // whatever the Boolean value.
                    FcmParser.register(HomeActivity.this.getApplication());
                    FirebaseMessaging.getInstance().getToken()
                            .addOnSuccessListener(FCM -> AlexaFragment.updateFCM(HomeActivity.this.getApplication(), FCM));
                });
            }

            @Override
            public void failure(Throwable error) {
                runOnUiThread(() -> {
                    hideProgressDialog();
                    showMessageDialog("Alexa", error.getMessage(), -1);
                });
            }

            @Override
            public void start() {
                runOnUiThread(() -> {
                    mProgressDialogState = 0;
                    showProgressDialog("Alexa", "Logging into Alexa...");
                });
            }

            @Override
            public void onLoading() {
                runOnUiThread(() -> {
                    showProgressDialog("Alexa", "Retrieving access token...");
                });
            }
        });
    }

    /**
     * Delivered through the greenrobot EventBus on the main thread; other progress states are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final MessageEvent.ProgressDialogStateEvent mEvent) {
        if (mEvent != null) {
            switch (mEvent.progressState) {
                case PROGRESS_DISCONNECT_ON_ERROR:
                    Log.e(TAG, "PROGRESS_DISCONNECT_ON_ERROR");
                    finish();
                    break;
            }
        }
    }


    @Override
    public void onBackPressed() {
        // Slave and sub-profile users leave at once after disconnecting the mesh; other users are
        // asked whether to save, where yes uploads and closes only on success and no closes
        // without saving.
        if (Preferences.getInstance(HomeActivity.this).isSlaveUser() || Preferences.getInstance(HomeActivity.this).getBoolean("sub_profile")) {
            if (MeshLibraryManager.getInstance() != null) {
                if (MeshLibraryManager.getInstance().getMeshService() != null)
                    MeshLibraryManager.getInstance().disconnectAllDevices();
            }
            super.onBackPressed();
        } else {
            DialogUtils.showDefaultAlert(HomeActivity.this, "", getString(R.string.want_to_save_), getString(R.string.yes), getString(R.string.no), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    requestSaveSettingsOnCloud();
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            }, true);
        }
    }

    /**
     * Three fixed pages: 0 lights, 1 groups, 2 scenes.
     */
    class PlacePagerAdapter extends FragmentPagerAdapter {

        public LightsFragment mLightsFragment;
        public GroupsFragment mGroupsFragment;
        public ScenesFragment mScenesFragment;

        /**
         * Fresh fragments are built up front so getItem can return them; the project and place ids
         * are passed in a different order to GroupsFragment than to the other two.
         */
        public PlacePagerAdapter(FragmentManager fm) {
            super(fm);
            mLightsFragment = LightsFragment.newInstance(mProjectId, mPlaceId);
            mGroupsFragment = GroupsFragment.newInstance(mPlaceId, mProjectId);
            mScenesFragment = ScenesFragment.newInstance(mProjectId, mPlaceId);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // After a configuration change the FragmentManager may hand back a restored fragment
            // instead of the one built in the constructor, so the stored reference is replaced to
            // keep forwarding aimed at the live fragment.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            switch (position) {
                case 0:
                    mLightsFragment = (LightsFragment) fragment;
                    break;
                case 1:
                    mGroupsFragment = (GroupsFragment) fragment;
                    break;
                case 2:
                    mScenesFragment = (ScenesFragment) fragment;
                    break;
            }
            return fragment;
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:

                    return mLightsFragment;
                case 1:
                    return mGroupsFragment;
                case 2:
                    return mScenesFragment;
            }
            return null;
        }

        @Override
        public int getCount() {
            return 3;
        }
    }

    /**
     * Otto subscription on SvarochiApplication.bus; losing the bridge, whether by disconnection or
     * by going back to scanning, closes the room screen.
     */
    @com.squareup.otto.Subscribe
    public void onEvent(final MeshSystemEvent meshSystemEvent) {
        switch (meshSystemEvent.what) {
            case SCANNING_BRIDGE:
                Log.e(TAG, "Bridge disconnected again scanning");
                finish();
                break;
            case BRIDGE_CONNECTED:
                Log.e(TAG, "onConnected");
                break;
            case BRIDGE_DISCONNECTED:
                Log.e(TAG, "onDisconnected");
                finish();
                break;
        }
    }

    @com.squareup.otto.Subscribe
    public void onFCMError(FcmParser.FCMError e) {
        // The paused flag comes from the base activity, so errors arriving while the screen is in
        // the background are dropped and not shown later.
        if (!paused) {
            showMessageDialog("Smart Light", e.msg, 0x65);
        }
    }


    @Override
    public void onPermissionGranted(int requestCode, String[] permissions) {
        Log.e(TAG, "onPermissionGranted: " + permissions.toString());
        if (requestCode == 6)
            runOnUiThread(() -> {
                AlexaFragment.newInstance("").show(HomeActivity.this, "alexa_frag");
            });
    }

    @Override
    public void onIndividualPermissionGranted(int requestCode, String[] permissions) {
        Log.e(TAG, "onIndividualPermissionGranted: " + permissions.toString());

    }

    @Override
    public void onPermissionDenied(int requestCode, String[] permissions) {
        showToast(getString(R.string.please_provide_all_the_permissions_));
        Log.e(TAG, "onPermissionDenied: " + permissions.toString());
    }

    /**
     * When the system will no longer show the prompt, the user is sent to the app settings screen
     * to grant it there.
     */
    @Override
    public void onPermissionDeniedBySystem(int requestCode, String[] permissions) {
        showToast(getString(R.string.please_provide_all_the_permissions_));
        mPermissionHelper.openAppSettings();
        Log.e(TAG, "onPermissionDeniedBySystem: " + permissions.toString());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.e(TAG, "onRequestPermissionsResult: " + permissions.toString());
        // The helper exists only after actionAlexa asked for record permission, so earlier results
        // are just passed to the superclass.
        if (mPermissionHelper != null)
            mPermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
