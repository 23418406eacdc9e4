/*
 * Shows one project's rooms, called places, in a two-column grid, where the user can add, rename
 * and delete rooms, attach images and enter a room over a Bluetooth mesh. Entering a room runs a
 * fixed chain of steps: an item click checks permissions, advertises briefly and asks the user to
 * confirm. Then initBLEPermissions, onPermissionGranted, initGps, initBluetooth and discoverLights
 * run in that order, and the mesh manager connects its service or is told permissions are fine. A
 * BRIDGE_CONNECTED event then leads to onLightConnected, which applies the room passphrase and
 * opens HomeActivity after one second. The shared fields mSelectedPlace, mSelectedPlacePosition
 * and mProgressDialogState carry state between these callbacks. Events arrive over both the
 * application bus (Otto handlers) and the greenrobot EventBus.
 */
package bravedex.svarochiapp.activities;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.AdvertiseCallback;
import android.bluetooth.le.AdvertiseData;
import android.bluetooth.le.AdvertiseSettings;
import android.bluetooth.le.BluetoothLeAdvertiser;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelUuid;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.adapters.PlaceAdapter;
import bravedex.svarochiapp.async.DeletePlaceAsync;
import bravedex.svarochiapp.base.BaseCsrActivity;
import bravedex.svarochiapp.base.SvarochiApplication;
import bravedex.svarochiapp.database.AppDatabase;
import bravedex.svarochiapp.database.enitities.AssociatedDevice;
import bravedex.svarochiapp.database.enitities.Place;
import bravedex.svarochiapp.database.enitities.Project;
import bravedex.svarochiapp.databinding.ActivityPlacesBinding;
import bravedex.svarochiapp.fragments.AlexaFragment;
import bravedex.svarochiapp.ibahn_logic.Preferences;
import bravedex.svarochiapp.ibahn_logic.connection_logic.BluetoothDeviceNew;
import bravedex.svarochiapp.interfaces.IEditTextDialogClickListener;
import bravedex.svarochiapp.meshtopology.api.TimeModel;
import bravedex.svarochiapp.meshtopology.events.BtStateEvent;
import bravedex.svarochiapp.meshtopology.events.MeshSystemEvent;
import bravedex.svarochiapp.meshtopology.librarymanager.MeshLibraryManager;
import bravedex.svarochiapp.utils.Constants;
import bravedex.svarochiapp.utils.DialogUtils;
import bravedex.svarochiapp.utils.FcmParser;
import bravedex.svarochiapp.utils.Log;
import bravedex.svarochiapp.utils.MessageEvent;
import bravedex.svarochiapp.utils.mediahelper.MediaHelper;
import bravedex.svarochiapp.utils.permissionhelper.PermissionHelper;
import bravedex.svarochiapp.utils.views.AlphaNumericInputFilter;

import com.bravedex.bluetoothlibrary.BluetoothHelper;
import com.google.firebase.messaging.FirebaseMessaging;
import com.raizlabs.android.dbflow.sql.queriable.StringQuery;
import com.willblaschko.android.alexa.callbacks.ImplAsyncCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Receives grid clicks as the adapter's listener and permission results as the PermissionHelper
 * callback, so every user action and every grant comes back through the overrides below.
 */
public class PlacesActivity extends BaseCsrActivity implements PlaceAdapter.IRecyclerViewListener, PermissionHelper.IPermissionCallback {

    /**
     * These values are matched against ProgressDialogStateEvent.progressState and stored in
     * mProgressDialogState, so onResume can show the same progress dialog again.
     */
    public static final int PROGRESS_HIDDEN_STATE = 0;
    public static final int PROGRESS_CONNECTING_STATE = 1;
    public static final int PROGRESS_DISCOVERING_STATE = 2;
    public static final int PROGRESS_DISCOVERING_ERROR = 3;
    private static final String TAG = PlacesActivity.class.getSimpleName();
    private static final int REQ_RESTORE_SETTINGS_FROM_CLOUD = 1111;
    private static final int REQ_SAVE_SETTINGS_TO_CLOUD = 2222;
    /**
     * Caps the number of grid items; setPlaceAdapter subtracts the current item count from it to
     * decide whether adding is still offered.
     */
    private static final int MAX_PLACES = 15;

    /**
     * Read by onLightConnected to show the bridge address and RSSI; if it is null when the bridge
     * connects, the exception is caught and no dialog or HomeActivity launch follows.
     */
    public static BluetoothDeviceNew mConnectedDevice;
    ActivityPlacesBinding mBinding;
    PlaceAdapter mPlaceAdapter;
    Project mProject;
    /**
     * Last progress state seen, replayed by onResume; it starts at 0, the hidden state.
     */
    private int mProgressDialogState;
    /**
     * The dialog, handler and runnable work as a unit: while the dialog shows, the runnable is
     * pending to open HomeActivity, and dismissing the dialog cancels it.
     */
    private AlertDialog mConnectedBridgeDialog;
    private Handler mConnectedBridgeHandler;
    private Runnable mConnectedBridgeRunnable;
    private MediaHelper mMediaHelper;
    private BluetoothHelper mBluetoothHelper;
    private List<BluetoothDeviceNew> mScannedDevices;
    /**
     * Set by item clicks and edit clicks; onLightConnected needs it non-null to pick the
     * passphrase and the place id for HomeActivity.
     */
    private Place mSelectedPlace;
    private File mSelectedImageFile;
    /**
     * Grid position used by the image callbacks to find which place receives the picked image.
     */
    private int mSelectedPlacePosition;
    private AlertDialog mAddRoomDialog;
    private PermissionHelper mPermissionHelper;
    private AlertDialog mForgotPasswordDialog;
    /**
     * Only when this is true does SERVICE_SHUTDOWN tear down the mesh manager and finish the
     * activity.
     */
    private boolean mShuttingDown = false;

    private boolean mIsAppUpdateDialogVisible = false;
    /**
     * Set on the background threads that start and stop advertising; discoverLights reads it to
     * avoid starting a second advertisement.
     */
    private boolean isAdvertising;
    private Menu mMenu;

    /**
     * Refuses to delete a room that still has associated devices and instead offers to restart the
     * enter-room chain. An empty room is deleted only after DeletePlaceAsync reports that its
     * devices were reset.
     */
    private void deletePlace(final int position) {
        if (mPlaceAdapter != null) {
            Place curSelectedPlace = mPlaceAdapter.getItemAtPosition(position);
            if (curSelectedPlace != null) {
                // Selects devices whose deviceId appears in PlaceMap rows for this place; the id
                // is an int, so concatenation yields a plain numeric literal.
                String query = "Select * from AssociatedDevice where deviceId in " +
                        "(Select deviceId from PlaceMap where placeId = " + curSelectedPlace.getPlaceId() + ")";
                List<AssociatedDevice> associatedDevices = new StringQuery<>(AssociatedDevice.class, query).queryList();
                // Any associated device blocks deletion, so the lamps must be unpaired from inside
                // the room first.
                if (associatedDevices != null && associatedDevices.size() > 0) {
                    DialogUtils.showDefaultAlert(PlacesActivity.this, getString(R.string.delete_room),
                            getString(R.string.enter_ento_room_to_unpair_lamps_before_deleting_room),
                            getString(R.string.ok), getString(R.string.cancel), new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // OK starts the same permission, GPS, Bluetooth and discovery
                                    // chain used to enter a room.
                                    initBLEPermissions();
                                }
                            }, null, false);
                } else {
                    DialogUtils.showDefaultAlert(PlacesActivity.this, getString(R.string.delete_room),
                            getString(R.string.are_you_sure_you_want_to_delete_the_room),
                            getString(R.string.ok), getString(R.string.cancel), new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    showProgressDialog(getString(R.string.deleting_room), getString(R.string.please_wait_));
                                    // The database rows stay untouched until the async reset calls
                                    // back, so a failed or slow reset leaves the room listed.
                                    DeletePlaceAsync deletePlaceAsync = new DeletePlaceAsync(PlacesActivity.this, curSelectedPlace.getPlaceId(), new DeletePlaceAsync.IResetDevicesListener() {
                                        @Override
                                        public void onResetDevicesComplete() {
                                            // The database delete must come before
                                            // setPlaceAdapter, because that method reloads the
                                            // list from the database.
                                            AppDatabase.deletePlaceDatabase(curSelectedPlace.getPlaceId());
                                            setPlaceAdapter();
                                            hideProgressDialog();
                                            showToast(getString(R.string.room_deleted_successfully));
                                            // Posting waits for the new adapter to lay out; the
                                            // last index is count minus one, so with 4 items the
                                            // grid scrolls to position 3.
                                            mBinding.rvPlaces.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    mBinding.rvPlaces.getLayoutManager().scrollToPosition(mPlaceAdapter.getItemCount() - 1);
                                                }
                                            });
                                        }
                                    });
                                    deletePlaceAsync.execute();
                                }
                            }, null, false);
                }
            }
        }
    }

    /**
     * Toggles the adapter off and back on after 200 ms, but only when no devices are bonded, so
     * paired devices are not interrupted.
     */
    private void disableEnableBluetooth() {
        if (mBluetoothHelper == null) {
            mBluetoothHelper = BluetoothHelper.getSharedInstance(PlacesActivity.this);
            mBluetoothHelper.setCsrMode(true);
        }
        final BluetoothAdapter bluetoothAdapter = mBluetoothHelper.getBluetoothAdapter();
        if (bluetoothAdapter != null && bluetoothAdapter.getBondedDevices().size() == 0) {
            bluetoothAdapter.disable();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    bluetoothAdapter.enable();
                }
            }, 200);
        }

    }

    /**
     * Starts advertising if none is running, makes sure the application bus exists and this
     * activity is registered on it, then either binds the mesh service or posts BT_PERMISSIONS_OK
     * for an already bound service.
     */
    private void discoverLights() {
        try {
            if (!isAdvertising) {
                startLEAdvertiser();
            }
            // The bus is re-created and this activity re-registered, so the mesh events below can
            // still reach this screen.
            if (SvarochiApplication.bus == null) {
                Log.e(TAG, "SvarochiApplication.bus " + SvarochiApplication.bus);
                SvarochiApplication.initBus();
                SvarochiApplication.bus.register(PlacesActivity.this);
            }
            Log.e(TAG, "MeshLibraryManager.getInstance() " + MeshLibraryManager.getInstance());
            // Without a mesh manager there is nothing to connect, so the screen is left.
            if (MeshLibraryManager.getInstance() == null) {
                onBackPressed();
                return;
            }
            // An unbound service is connected first; when it is already bound, the event tells the
            // mesh side that Bluetooth permissions are in place.
            if (MeshLibraryManager.getInstance() != null && MeshLibraryManager.getInstance().getMeshService() == null) {
                Log.e(TAG, "discoverLights connectService");
                MeshLibraryManager.getInstance().connectService();
            } else {
                Log.e(TAG, "discoverLights BtStateEvent");
                SvarochiApplication.bus.post(new BtStateEvent(BtStateEvent.StateEvent.BT_PERMISSIONS_OK));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Never returns null; a null result from the database becomes an empty list, so the adapter
     * and count math can rely on a list.
     */
    private List<Place> getPlaces() {
        List<Place> placeList = AppDatabase.getPlacesByProjectId(mProject.getId());
        if (placeList == null) {
            placeList = new ArrayList<>();
        }
        return placeList;
    }

    /**
     * Registers on both buses, reads the project from the intent and then builds the screen; the
     * registrations come first so they are always paired with the unregister calls in onDestroy.
     */
    private void init() {
        SvarochiApplication.bus.register(this);
        EventBus.getDefault().register(PlacesActivity.this);
        mMediaHelper = new MediaHelper(PlacesActivity.this, getPackageName().concat(".provider"));
        setBundleData();
        // setBundleData leaves mProject null and backs out when the intent carries no project, so
        // the setup steps that dereference it are skipped.
        if (mProject == null)
            return;
        // The layout manager is installed before setPlaceAdapter so the grid can lay out the first
        // adapter.
        setReferences();
        setListeners();
        setDefaults();
        setPlaceAdapter();
    }

    /**
     * Chooses the permission list by API level, using the Android 12 (S) list on newer devices;
     * request code 5 routes a grant to initGps or initBluetooth in onPermissionGranted.
     */
    private void initBLEPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            mPermissionHelper = new PermissionHelper(this, Constants.PERMISSION_BLE_31, 5);
        } else
            mPermissionHelper = new PermissionHelper(this, Constants.PERMISSION_BLE, 5);
        mPermissionHelper.request(this);
    }

    /**
     * Asks the user to turn Bluetooth on if needed; discovery starts only once Bluetooth is on,
     * and a refusal just shows a toast.
     */
    private void initBluetooth() {
        if (mBluetoothHelper == null) {
            mBluetoothHelper = BluetoothHelper.getSharedInstance(PlacesActivity.this);
            mBluetoothHelper.setCsrMode(true);
        }
        if (!mBluetoothHelper.isBluetoothEnabled()) {
            mBluetoothHelper.requestBluetoothEnable(PlacesActivity.this, new BluetoothHelper.BluetoothEnableListener() {
                @Override
                public void onBluetoothResult(boolean isEnabled) {
                    if (!isEnabled)
                        showToast(getString(R.string.bluetooth_is_required));
                    else
                        discoverLights();
                }
            });
        } else
            discoverLights();
    }

    /**
     * Request code 4 makes a grant open the gallery picker through applyGalleryImage.
     */
    private void initCameraStoragePermissions() {
        mPermissionHelper = new PermissionHelper(this, Constants.PERMISSION_CAMERA_STORAGE, 4);
        mPermissionHelper.request(this);
    }

    /**
     * Location services must be on before Bluetooth is handled; a refusal shows a toast and ends
     * the chain.
     */
    private void initGps() {
        if (mBluetoothHelper == null) {
            mBluetoothHelper = BluetoothHelper.getSharedInstance(PlacesActivity.this);
            mBluetoothHelper.setCsrMode(true);
        }
        if (mBluetoothHelper.isGpsEnabled(this))
            initBluetooth();
        else {
            mBluetoothHelper.requestGpsEnable(PlacesActivity.this, new BluetoothHelper.GpsEnableListener() {
                @Override
                public void onGpsResult(boolean gpsEnabled) {
                    if (!gpsEnabled)
                        showToast(getString(R.string.gps_is_required));
                    else
                        initBluetooth();
                }
            });
        }
    }

    /**
     * Request code 6 makes a grant open the Alexa fragment.
     */
    private void initRecordPermissions() {
        mPermissionHelper = new PermissionHelper(this, Constants.PERMISSION_RECORD, 6);
        mPermissionHelper.request(this);
    }

    /**
     * Renames a room after validation; slave users get no dialog at all, and empty or duplicate
     * names are rejected with a toast.
     */
    private void renamePlace(final int position) {
        if (mPlaceAdapter != null) {
            final Place curSelectedPlace = mPlaceAdapter.getItemAtPosition(position);
            if (!Preferences.getInstance(PlacesActivity.this).isSlaveUser()) {
                if (curSelectedPlace != null) {
                    // The dialog starts with the current name, or an empty field when the name is
                    // null, and limits input to 20 characters with word capitalisation.
                    DialogUtils.showEditTextDialog(PlacesActivity.this, getString(R.string.rename_room), getString(R.string.enter_new_name),
                            curSelectedPlace.getPlaceName() != null ? curSelectedPlace.getPlaceName() : "", getString(R.string.ok),
                            getString(R.string.cancel), InputType.TYPE_TEXT_FLAG_CAP_WORDS, 20, new IEditTextDialogClickListener() {
                                @Override
                                public void onPositiveClick(String etDialog) {
                                    if (TextUtils.isEmpty(etDialog)) {
                                        showToast(getString(R.string.cannot_save_empty_name));
                                    } else {
                                        List<Place> placeList = mPlaceAdapter.getList();
                                        if (placeList != null && placeList.size() > 0) {
                                            Place editPlace = null;
                                            // One pass finds the adapter's own instance of the
                                            // place and also checks for duplicates; names are
                                            // trimmed and compared ignoring case. For example,
                                            // renaming another room to " kitchen " when "Kitchen"
                                            // exists is rejected, while changing one room's own
                                            // name to "KITCHEN" is allowed because its id matches.
                                            for (int i = 0; i < placeList.size(); i++) {
                                                Place place = placeList.get(i);
                                                if (place.getPlaceId() == curSelectedPlace.getPlaceId()) {
                                                    editPlace = place;
                                                }
                                                // Id -1 marks the add-room tile, which never counts
                                                // as a duplicate.
                                                if (place.getPlaceId() != -1 && place.getPlaceName().trim().equalsIgnoreCase(etDialog.trim())
                                                        && place.getPlaceId() != curSelectedPlace.getPlaceId()) {
                                                    showToast(getString(R.string.two_rooms_cannot_have_same_name));
                                                    return;
                                                }
                                            }
                                            // The adapter's instance is changed and saved, so the
                                            // grid shows the new name without reloading from the
                                            // database.
                                            if (editPlace != null) {
                                                editPlace.setPlaceName(etDialog);
                                                editPlace.update();
                                                mPlaceAdapter.notifyDataSetChanged();
                                            }
                                        }
                                    }
                                }

                                @Override
                                public void onNegativeClick() {

                                }
                            });
                }
            }
        }
    }

    /**
     * Takes the project from the intent's "project" extra and also stores it on the application
     * object; a missing project makes the activity back out.
     */
    private void setBundleData() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle.containsKey("project")) {
                mProject = (Project) bundle.getSerializable("project");
                ((SvarochiApplication) getApplication()).mProject = mProject;
            }
        }
        if (mProject == null) {
            onBackPressed();
        } else
            mBinding.setProject(mProject);
        // The Alexa icon follows the stored preference each time the screen is created.
        if (Preferences.getInstance(PlacesActivity.this).isAlexaEnabled()) {
            mBinding.ivAlexa.setVisibility(View.VISIBLE);
        } else {
            mBinding.ivAlexa.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the add controls for slave users, clears the OTP-waiting and update-later flags, and
     * makes sure the Bluetooth helper exists before any click needs it.
     */
    private void setDefaults() {
        mBinding.llAddMoreRoomCount.setVisibility(Preferences.getInstance(PlacesActivity.this).isSlaveUser() ? View.GONE : View.VISIBLE);
        mBinding.ivAddRoom.setVisibility(Preferences.getInstance(PlacesActivity.this).isSlaveUser() ? View.GONE : View.VISIBLE);
        Preferences.getInstance(PlacesActivity.this).setOTPWaiting(false);
        Preferences.getInstance(PlacesActivity.this).setAppUpdateLater(false);
        mBinding.tvTitle.setText(mProject.getName());
        mBinding.ivNoRooms.setColorFilter(ContextCompat.getColor(this, R.color.app_green), PorterDuff.Mode.SRC_IN);
        if (mBluetoothHelper == null) {
            mBluetoothHelper = BluetoothHelper.getSharedInstance(PlacesActivity.this);
            mBluetoothHelper.setCsrMode(true);
        }
    }

    private void setListeners() {
        setSupportActionBar(mBinding.toolbar);
        mBinding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    /**
     * Builds a new adapter from the database on every call, so it is used to refresh the grid
     * after adds and deletes.
     */
    final void setPlaceAdapter() {
        mPlaceAdapter = new PlaceAdapter(PlacesActivity.this, getPlaces(), this);
        mBinding.rvPlaces.setAdapter(mPlaceAdapter);
        // The empty-state view appears only for slave users with no rooms; other users see the add
        // controls instead.
        if (mPlaceAdapter.getItemCount() == 0 && Preferences.getInstance(PlacesActivity.this).isSlaveUser())
            mBinding.llNoRooms.setVisibility(View.VISIBLE);
        else
            mBinding.llNoRooms.setVisibility(View.GONE);
        mBinding.llAddMoreRoomCount.setVisibility(Preferences.getInstance(PlacesActivity.this).isSlaveUser() ? View.GONE : View.VISIBLE);
        // For example, 13 items leave 2, which shows the plural text with 2; 14 leaves 1, which
        // shows the singular text; 15 or more hide both add controls.
        int roomsCanBeAdded = MAX_PLACES - mPlaceAdapter.getItemCount();
        if (roomsCanBeAdded > 0) {
            mBinding.ivAddRoom.setVisibility(Preferences.getInstance(PlacesActivity.this).isSlaveUser() ? View.GONE : View.VISIBLE);
            mBinding.tvAddMoreRoomCount.setVisibility(View.VISIBLE);
            mBinding.tvAddMoreRoomCount.setText(getString(roomsCanBeAdded == 1 ? R.string.add_more_room_zone : R.string.add_more_rooms_zones, roomsCanBeAdded));
        } else {
            mBinding.ivAddRoom.setVisibility(View.GONE);
            mBinding.tvAddMoreRoomCount.setVisibility(View.GONE);
        }
    }

    /**
     * Sets up a two-column grid; fixed size tells the RecyclerView that adapter changes do not
     * resize it.
     */
    private void setReferences() {
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(this, 2);
        mBinding.rvPlaces.setItemAnimator(new DefaultItemAnimator());
        mBinding.rvPlaces.setHasFixedSize(true);
        mBinding.rvPlaces.setLayoutManager(mGridLayoutManager);
    }

    /**
     * Builds the create-room dialog in code; a dialog that is already showing is dismissed first
     * so only one exists.
     */
    private void showAddRoomDialog(boolean isForceAdd) {
        if (mAddRoomDialog != null && mAddRoomDialog.isShowing())
            mAddRoomDialog.dismiss();
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        final EditText text = new EditText(this);
        text.setHint(getString(R.string.enter_room_name));
        text.setLines(1);
        text.setMaxLines(1);
        text.setSingleLine(true);
        text.setInputType(InputType.TYPE_TEXT_FLAG_CAP_WORDS);
        // The length filter is set first so getFilters returns it, and the alphanumeric filter is
        // then put at index 0, so it runs before the 20-character limit.
        text.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        AlphaNumericInputFilter alphaNumericInputFilter = new AlphaNumericInputFilter();
        ArrayList<InputFilter> filters = new ArrayList<InputFilter>(Arrays.asList(text.getFilters()));
        filters.add(0, alphaNumericInputFilter);
        InputFilter[] newFilters = new InputFilter[filters.size()];
        filters.toArray(newFilters);
        text.setFilters(newFilters);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.setMargins(getResources().getDimensionPixelSize(R.dimen.dp_20), 0, getResources().getDimensionPixelSize(R.dimen.dp_20), 0);
        text.setLayoutParams(lp);
        linearLayout.addView(text);

        mAddRoomDialog = new AlertDialog.Builder(this)
                .setView(linearLayout)
                .setTitle(R.string.create_room)
                .setMessage(isForceAdd ? getString(R.string.you_need_to_create_a_default_room) : null)
                .setPositiveButton(R.string.add, null)
                .setNegativeButton(R.string.cancel, null)
                .create();
        mAddRoomDialog.setOnShowListener(new DialogInterface.OnShowListener() {

            @Override
            public void onShow(final DialogInterface dialog) {

                // Own click listener so the dialog stays open when validation fails
                Button button = ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE);
                button.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        try {
                            String value = text.getText().toString().trim();
                            if (!TextUtils.isEmpty(value)) {
                                if (mPlaceAdapter != null && mPlaceAdapter.getList() != null && mPlaceAdapter.getList().size() > 0) {
                                    for (Place iPlace : mPlaceAdapter.getList()) {
                                        // The duplicate check trims the stored name and compares
                                        // it ignoring case, skipping the add-room tile with id -1.
                                        if (iPlace.getPlaceId() != -1 && iPlace.getPlaceName().trim().equalsIgnoreCase(value)) {
                                            showToast(getString(R.string.two_rooms_cant_have_same_name));
                                            return;
                                        }
                                    }
                                }

                                // The new id is the first entry's id plus one, so with a first id
                                // of 7 the new room gets 8, and with no places it gets 1. The
                                // query takes no project, so ids are counted across all stored
                                // places.
                                int placeId = 1;
                                List<Place> placeList = AppDatabase.getPlacesSortByPlaceId();
                                if (placeList != null && placeList.size() > 0) {
                                    placeId = placeList.get(0).getPlaceId() + 1;
                                }

                                Place place = new Place();
                                place.setProjectId(mProject.getId());
                                place.setPlaceId(placeId);
                                place.setPlaceName(text.getText().toString().trim());
                                // The passphrase joins the stored network password, the typed text
                                // without trimming and the project id, in that order;
                                // onLightConnected later hands it to the mesh library.
                                String placePassPhrase = Preferences.getInstance(PlacesActivity.this).getNetworkPassword() + text.getText().toString() + mProject.getId();
                                place.setPassPhrase(placePassPhrase);
                                place.setMemoryRetention(1);
                                place.save();
                                // The dialog closes only after the save succeeds; an exception
                                // keeps it open and is just printed.
                                dialog.dismiss();

                                // Reloading from the database picks up the new row and updates the
                                // remaining-room count.
                                setPlaceAdapter();
                                mBinding.rvPlaces.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        mBinding.rvPlaces.getLayoutManager().scrollToPosition(mPlaceAdapter.getItemCount() - 1);
                                    }
                                });
                            } else
                                text.setError(getString(R.string.enter_name));
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });
            }
        });

        mAddRoomDialog.show();
    }

    /**
     * Compares by lowercased name; whenever either side is the add-room entry (id -1), it returns
     * a positive value without comparing names.
     */
    private void sortPlacesAlphabetically(List<Place> meshTypes) {
        Collections.sort(meshTypes, new Comparator<Place>() {
            @Override
            public int compare(Place iType1, Place iType2) {
                Log.e(TAG, "sortPlacesAlphabetically " + iType1.getPlaceId() + " : " + iType2.getPlaceId());
                if (iType1.getPlaceId() == -1 || iType2.getPlaceId() == -1) {
                    Log.e("Add Room / Zone");
                    return 2;
                }
                Log.e("Other Room");
                return iType1.getPlaceName().toLowerCase().compareTo(iType2.getPlaceName().toLowerCase());
            }
        });
    }

    /**
     * Only logs the outcome; the same instance must be passed to stopAdvertising so the platform
     * can match the advertisement to stop.
     */
    AdvertiseCallback advertiseCallback = new AdvertiseCallback() {

        @Override
        public void onStartFailure(int errorCode) {
            Log.e("BLE", "Advertising onStartFailure: " + errorCode);
            super.onStartFailure(errorCode);
        }

        @Override
        public void onStartSuccess(AdvertiseSettings settingsInEffect) {
            Log.e("BLE", "Advertising onStartSuccess: "
                    + settingsInEffect.toString());
            super.onStartSuccess(settingsInEffect);
        }

    };

    /**
     * Advertises the service UUID from resources in low-latency, low-power, connectable mode for
     * about two seconds. getBluetoothLeAdvertiser returns null when Bluetooth is off or
     * unsupported, and then nothing happens.
     */
    private void startLEAdvertiser() {
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothLeAdvertiser advertiser = mBluetoothAdapter.getBluetoothLeAdvertiser();
        if (advertiser != null) {
            AdvertiseSettings settings = new AdvertiseSettings.Builder()
                    .setAdvertiseMode(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY)
                    .setTxPowerLevel(AdvertiseSettings.ADVERTISE_TX_POWER_LOW)
                    .setConnectable(true).build();

            ParcelUuid pUuid = new ParcelUuid(
                    UUID.fromString(getString(R.string.ble_uuid)));
            AdvertiseData data = new AdvertiseData.Builder()
                    .addServiceUuid(pUuid)
                    .build();

            // The start call runs on its own thread, and isAdvertising is set right after the call
            // rather than in onStartSuccess.
            Thread advertiseThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    advertiser.startAdvertising(settings, data, advertiseCallback);
                    isAdvertising = true;
                }
            });

            advertiseThread.start();

            // Advertise only briefly
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    stopLEAdvertiser();
                }
            }, 2000);
        }

    }

    /**
     * Stops through the shared callback on a worker thread and clears isAdvertising; onDestroy
     * calls it even when nothing is advertising.
     */
    private void stopLEAdvertiser() {
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothLeAdvertiser advertiser = mBluetoothAdapter.getBluetoothLeAdvertiser();
        if (advertiser != null) {
            Thread advertiseThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    advertiser.stopAdvertising(advertiseCallback);
                    isAdvertising = false;
                }
            });

            advertiseThread.start();
        }

    }

    /**
     * Called from the layout's click binding and opens the normal add dialog, without the
     * forced-default message.
     */
    public void actionAddRoom(View view) {
        showAddRoomDialog(false);
    }

    /**
     * Needs at least one grid item. It logs into Alexa, updating progress dialogs on the UI thread
     * because the callbacks may arrive elsewhere.
     */
    public void actionAlexa(View view) {
        if (mPlaceAdapter != null && mPlaceAdapter.getItemCount() != 0) {
            mProgressDialogState = PROGRESS_HIDDEN_STATE;
            showProgressDialog("Checking", "Checking Alexa status! Please wait...");

            AlexaFragment.login(PlacesActivity.this, new ImplAsyncCallback<Boolean, Throwable>() {
                @Override
                public void success(Boolean success) {
                    runOnUiThread(() -> {
                        hideProgressDialog();
                        if (success) {
                            // Only a successful login with a region popup result of true goes on
                            // to the record permission (code 6) and then the Alexa fragment.
                            if (AlexaFragment.showRegionPopup(PlacesActivity.this))
                                initRecordPermissions();
                        }
                        // FCM registration and the token upload run after any success callback,
                        // whether the result is true or false.
                        FcmParser.register(getApplication());
                        FirebaseMessaging.getInstance().getToken()
                                .addOnSuccessListener(fcm -> AlexaFragment.updateFCM(getApplication(), fcm));
                    });
                }

                @Override
                public void start() {
                    runOnUiThread(() -> {
                        mProgressDialogState = PROGRESS_HIDDEN_STATE;
                        showProgressDialog("Alexa", "Logging into Alexa...");
                    });
                }

                @Override
                public void failure(Throwable error) {
                    runOnUiThread(() -> {
                        hideProgressDialog();
                        showAlertDialog("Alexa", error.getMessage(), -1);
                    });
                }

                @Override
                public void onLoading() {
                    runOnUiThread(() -> showProgressDialog("Alexa", "Retrieving access token..."));
                }
            });
        } else
            showAlertDialog("Error", "Please add a Room to proceed", -1);
    }

    /**
     * Switches the view's tag between "Enable" and "Disable" and toasts the matching text. On the
     * first tap a null tag becomes "Disable", so the user sees the enable text and the tag becomes
     * "Enable"; the next tap shows the disable text.
     */
    public void actionGoogleAssistant(View view) {
        if (view.getTag() == null) {
            view.setTag("Disable");
        }
        showToast(getString(view.getTag().toString().equalsIgnoreCase("Enable") ? R.string.disable_google_assistant  : R.string.enable_google_assistant));
        view.setTag(!view.getTag().toString().equalsIgnoreCase("Enable") ? "Enable" : "Disable");
    }

    /**
     * Every result is forwarded to the Bluetooth helper; only RESULT_OK results reach the media
     * helper.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mBluetoothHelper != null)
            mBluetoothHelper.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (mMediaHelper != null)
                mMediaHelper.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * No menu is inflated here; returning true still lets the options menu be shown.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before init, because setBundleData and the setup steps write into
        // it.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_places);
        mBinding.setContext(this);
        init();
    }

    /**
     * Cancels a pending HomeActivity launch, stops advertising and unregisters from both buses
     * that init registered on.
     */
    @Override
    protected void onDestroy() {
        Log.e(TAG, "onDestroy");
        if (mConnectedBridgeHandler != null && mConnectedBridgeRunnable != null)
            mConnectedBridgeHandler.removeCallbacks(mConnectedBridgeRunnable);
        stopLEAdvertiser();
        SvarochiApplication.bus.unregister(this);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Stores the position and place for later callbacks, then offers rename, delete or a third
     * option that does nothing.
     */
    @Override
    public void onEditClick(final int position) {
        mSelectedPlacePosition = position;
        mSelectedPlace = mPlaceAdapter.getItemAtPosition(position);
        DialogUtils.showAlertMenuOption(PlacesActivity.this, getString(R.string.edit_room), getString(R.string.rename), getString(R.string.delete),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        renamePlace(position);
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        deletePlace(position);
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
    }

    /**
     * Runs on the main thread. It records each state for onResume to replay, and the discovering
     * state also dismisses the connected dialog, whose dismiss listener cancels the pending
     * HomeActivity launch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent.ProgressDialogStateEvent progressDialogStateEvent) {
        if (progressDialogStateEvent != null) {
            switch (progressDialogStateEvent.progressState) {
                case PROGRESS_HIDDEN_STATE:
                    Log.e(TAG, "PROGRESS_HIDDEN_STATE");
                    mProgressDialogState = PROGRESS_HIDDEN_STATE;
                    hideProgressDialog();
                    break;
                case PROGRESS_CONNECTING_STATE:
                    Log.e(TAG, "PROGRESS_CONNECTING_STATE");
                    mProgressDialogState = PROGRESS_CONNECTING_STATE;
                    showProgressDialog(getString(R.string.entering_room), getString(R.string.connecting_));
                    break;
                case PROGRESS_DISCOVERING_STATE:
                    Log.e(TAG, "PROGRESS_DISCOVERING_STATE");
                    mProgressDialogState = PROGRESS_DISCOVERING_STATE;
                    showProgressDialog(getString(R.string.discovering_lights_), getString(R.string.please_wait_));
                    if (mConnectedBridgeDialog != null && mConnectedBridgeDialog.isShowing())
                        mConnectedBridgeDialog.dismiss();
                    break;
            }
        }
    }

    /**
     * Skipped while the activity is paused, so errors that arrive in the background are dropped
     * rather than queued.
     */
    @com.squareup.otto.Subscribe
    public void onFCMError(FcmParser.FCMError msg) {
        if (!paused)
            showAlertDialog("Acme light", msg.msg, 101);
    }

    /**
     * The add-room tile (id -1) opens the add dialog. A real room needs every BLE permission for
     * the device's API level, or the user is asked again and the click ends there.
     */
    @Override
    public void onItemClick(int position) {

        mSelectedPlacePosition = position;
        Place curSelectedPlace = mPlaceAdapter.getItemAtPosition(position);
        if (curSelectedPlace.getPlaceId() == -1) {
            showAddRoomDialog(false);
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // A helper made earlier for another permission set is reused here; only its check
                // against the given list matters.
                if (mPermissionHelper == null) {
                    mPermissionHelper = new PermissionHelper(this, Constants.PERMISSION_BLE_31, 5);
                }
                if (!mPermissionHelper.checkSelfPermission(Constants.PERMISSION_BLE_31)) {
                    showToast(getString(R.string.please_provide_all_the_permissions_));
                    initBLEPermissions();
                    return;
                }
            } else {
                if (mPermissionHelper == null) {
                    mPermissionHelper = new PermissionHelper(this, Constants.PERMISSION_BLE, 5);
                }
                if (!mPermissionHelper.checkSelfPermission(Constants.PERMISSION_BLE)) {
                    showToast(getString(R.string.please_provide_all_the_permissions_));
                    initBLEPermissions();
                    return;
                }
            }
            mSelectedPlace = curSelectedPlace;
            // Advertising starts only when both Bluetooth and location are already on; otherwise
            // the chain started after confirmation turns them on.
            if (mBluetoothHelper.isBluetoothEnabled() && mBluetoothHelper.isGpsEnabled(this)) {
                startLEAdvertiser();
            }
            DialogUtils.showDefaultAlert(PlacesActivity.this, getString(R.string.enter_room),
                    getString(R.string.please_ensure_you_are_physically_inside_the_room_), getString(R.string.ok),
                    getString(R.string.cancel), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Disconnecting existing mesh devices first keeps the new room's
                            // connection from mixing with another room's.
                            if (MeshLibraryManager.getInstance() != null && MeshLibraryManager.getInstance().getMeshService() != null) {
                                MeshLibraryManager.getInstance().disconnectAllDevices();
                            }
                            initBLEPermissions();
                        }
                    }, null, false);
        }
    }

    /**
     * Runs on the main thread after the bridge connects. It applies the room passphrase, shows the
     * bridge address and RSSI, and opens HomeActivity for the selected place after one second.
     */
    public void onLightConnected() {
        try {
            Log.e(TAG, "onLightConnected()");
            Log.e(TAG, "onLightConnected() mSelectedPlace " + (mSelectedPlace != null ? mSelectedPlace.getPlaceName() : "null"));
            if (mSelectedPlace == null) {
                return;
            }
            // The room passphrase is applied only when a network password is stored; with an empty
            // password the mesh library keeps its current passphrase.
            if (Preferences.getInstance(PlacesActivity.this).getNetworkPassword().length() > 0) {
                String defPassphrase = mSelectedPlace.getPassPhrase();
                MeshLibraryManager.getInstance().setNetworkPassPhrase(defPassphrase);
            }

            Log.e(TAG, "NetworkPassPhrase applied");

            // While a connected dialog exists, further connect events do nothing, so HomeActivity
            // is launched at most once per dialog.
            if (mConnectedBridgeDialog == null) {
                mConnectedBridgeDialog = new AlertDialog.Builder(this).setCancelable(false)
                        .setTitle(R.string.connected_to_)
                        .setMessage(getString(R.string.address_) + mConnectedDevice.getBluetoothDevice().getAddress() + "\nRssi: " + mConnectedDevice.getRssi())
                        .create();
                mConnectedBridgeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // Clearing the field lets the next bridge connection show a new dialog;
                        // removing the runnable means a dismiss before the one second ends cancels
                        // the launch.
                        mConnectedBridgeDialog = null;
                        if (mConnectedBridgeHandler != null && mConnectedBridgeRunnable != null)
                            mConnectedBridgeHandler.removeCallbacks(mConnectedBridgeRunnable);
                    }
                });
                if (!mConnectedBridgeDialog.isShowing()) {
                    mConnectedBridgeDialog.show();
                }
                if (mConnectedBridgeHandler != null && mConnectedBridgeRunnable != null)
                    mConnectedBridgeHandler.removeCallbacks(mConnectedBridgeRunnable);

                mConnectedBridgeHandler = new Handler();
                mConnectedBridgeRunnable = new Runnable() {
                    @Override
                    public void run() {
                        mProgressDialogState = PROGRESS_HIDDEN_STATE;
                        if (mConnectedBridgeDialog != null)
                            mConnectedBridgeDialog.dismiss();
                        Intent intent = new Intent(PlacesActivity.this, HomeActivity.class);
                        intent.putExtra("projectId", mProject.getId());
                        intent.putExtra("place_id", mSelectedPlace.getPlaceId());
                        startActivity(intent);
                    }
                };
                // HomeActivity receives "projectId" and "place_id" extras taken from mProject and
                // mSelectedPlace when the runnable runs.
                mConnectedBridgeHandler.postDelayed(mConnectedBridgeRunnable, 1000);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The Alexa item's current title decides the direction; both branches update the preference,
     * the item title and the icon's tag and visibility, and disabling also signs out.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_alexa) {
            if (item.getTitle().toString().equalsIgnoreCase(getString(R.string.enable_alexa))) {
                Preferences.getInstance(PlacesActivity.this).setAlexaEnabled(true);
                item.setTitle(getString(R.string.disable_alexa));
                mBinding.ivAlexa.setTag("Enable");
                mBinding.ivAlexa.setVisibility(View.VISIBLE);
            } else {
                Preferences.getInstance(PlacesActivity.this).setAlexaEnabled(false);
                item.setTitle(getString(R.string.enable_alexa));
                mBinding.ivAlexa.setTag("Disable");
                mBinding.ivAlexa.setVisibility(View.GONE);
                AlexaFragment.signOut(PlacesActivity.this, new ImplAsyncCallback<Boolean, Throwable>() {
                    @Override
                    public void success(Boolean success) {
                        Log.e(TAG, "Alexa sign out completed");
                    }
                });
            }
        }
        return true;
    }

    /**
     * Codes 1 and 5 take the same path: initGps on API 23 (M) and above, initBluetooth below; code
     * 4 opens the gallery and code 6 shows the Alexa fragment.
     */
    @Override
    public void onPermissionGranted(int requestCode, String[] requestedPermission) {
        Log.e(TAG, "onPermissionGranted: " + requestedPermission.toString());
        switch (requestCode) {
            case 1:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    initGps();
                } else
                    initBluetooth();
                break;
            case 4:
                applyGalleryImage();
                break;
            case 5:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    initGps();
                } else
                    initBluetooth();
                break;
            case 6:
                // Posted to the UI thread because the fragment is shown from this callback.
                runOnUiThread(() -> AlexaFragment.newInstance("").show(PlacesActivity.this, "alexa_frag"));
                break;
        }
    }

    /**
     * Each init method replaces mPermissionHelper, so only the most recently created helper sees
     * the result; with no helper the result goes to the base class.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        Log.e(TAG, "onRequestPermissionsResult: " + permissions.toString());
        if (mPermissionHelper != null)
            mPermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        else
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Shows the dialog for the stored progress state again, since onEvent may have updated it
     * while the activity was paused.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Log.e(TAG, "onResume");
        switch (mProgressDialogState) {
            case PROGRESS_HIDDEN_STATE:
                Log.e(TAG, "PROGRESS_HIDDEN_STATE");
                hideProgressDialog();
                break;
            case PROGRESS_CONNECTING_STATE:
                Log.e(TAG, "PROGRESS_CONNECTING_STATE");
                showProgressDialog(getString(R.string.entering_room), getString(R.string.connecting_));
                break;
            case PROGRESS_DISCOVERING_STATE:
                Log.e(TAG, "PROGRESS_DISCOVERING_STATE");
                showProgressDialog(getString(R.string.discovering_lights_), getString(R.string.please_wait_));
                break;
        }
        // Broadcast time when the Bluetooth channel is ready
        if (MeshLibraryManager.getInstance() != null) {
            MeshLibraryManager.MeshChannel currentNetworkChannel = MeshLibraryManager.getInstance().getChannel();
            if (MeshLibraryManager.getInstance().isServiceAvailable() && currentNetworkChannel != null
                    && currentNetworkChannel == MeshLibraryManager.MeshChannel.BLUETOOTH
                    && MeshLibraryManager.getInstance().isChannelReady()) {
                TimeModel.broadcastTime();
            }
        }
    }

    /**
     * Makes CHANNEL_READY broadcast the time only once per activity instance.
     */
    private boolean mFirstConnect = true;

    /**
     * Otto may deliver events off the main thread, so BRIDGE_CONNECTED posts its dialog work to
     * the main looper; the state is reset first so onResume will not show a stale progress dialog.
     */
    @com.squareup.otto.Subscribe
    public void onEvent(MeshSystemEvent event) {
        switch (event.what) {
            case BRIDGE_CONNECTED:
                Log.e(TAG, "PROGRESS_CONNECTED_STATE");
                mProgressDialogState = PROGRESS_HIDDEN_STATE;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        PlacesActivity.this.hideProgressDialog();
                        onLightConnected();
                    }
                });
                break;
            // Resets the progress state, hides any dialogs and drops every mesh connection, so
            // entering a room starts over.
            case BRIDGE_DISCONNECTED:
                mProgressDialogState = PROGRESS_HIDDEN_STATE;
                hideProgressDialog();
                if (mConnectedBridgeDialog != null && mConnectedBridgeDialog.isShowing())
                    mConnectedBridgeDialog.dismiss();
                MeshLibraryManager.getInstance().disconnectAllDevices();
                break;
            case CHANNEL_READY:
                if (mFirstConnect) {
                    mFirstConnect = false;
                    MeshLibraryManager.MeshChannel currentNetworkChannel = MeshLibraryManager.getInstance().getChannel();
                    if (MeshLibraryManager.getInstance().isServiceAvailable() && currentNetworkChannel == MeshLibraryManager.MeshChannel.BLUETOOTH) {
                        TimeModel.broadcastTime();
                    }
                }
                break;
            case SERVICE_SHUTDOWN:
                // Unregisters before destroying the mesh manager so no more events reach this
                // activity while it finishes.
                if (mShuttingDown) {
                    SvarochiApplication.bus.unregister(this);
                    MeshLibraryManager.getInstance().onDestroy();
                    finish();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Saves a 300 by 300 image to the place at mSelectedPlacePosition and refreshes only that grid
     * item; failures are printed.
     */
    private void applyCameraImage() {
        mMediaHelper.image(300, 300, new MediaHelper.Callback() {
            @Override
            public void onResult(File file, String filePath) {
                try {
                    if (file != null && file.getAbsolutePath() != null) {
                        mSelectedImageFile = file;
                        Place place = mPlaceAdapter.getItemAtPosition(mSelectedPlacePosition);
                        if (place != null) {
                            place.setPlaceImage(mSelectedImageFile.getAbsolutePath());
                            place.update();
                            mPlaceAdapter.notifyItemChanged(mSelectedPlacePosition);
                        }
                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    /**
     * Picks an image file of up to 600 by 800, saves its path on the selected place and refreshes
     * that item; failures are printed.
     */
    private void applyGalleryImage() {
        mMediaHelper.file(600, 800, "image/*", new MediaHelper.Callback() {
            @Override
            public void onResult(File file, String chosenFilePath) {
                try {
                    if (file != null && file.getAbsolutePath() != null) {
                        mSelectedImageFile = file;
                        Place place = mPlaceAdapter.getItemAtPosition(mSelectedPlacePosition);
                        if (place != null) {
                            place.setPlaceImage(mSelectedImageFile.getAbsolutePath());
                            place.update();
                            mPlaceAdapter.notifyItemChanged(mSelectedPlacePosition);
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    /**
     * Used by setBundleData and discoverLights to leave the screen when the project or mesh
     * manager is missing.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * The partial-grant and denial callbacks below only log, so a denied request simply stops the
     * chain with no message to the user.
     */
    @Override
    public void onIndividualPermissionGranted(int requestCode, String[] requestedPermission) {
        Log.e(TAG, "onIndividualPermissionGranted: " + requestedPermission.toString());
    }

    @Override
    public void onPermissionDenied(int requestCode, String[] requestedPermission) {
        Log.e(TAG, "onPermissionDenied: " + requestedPermission.toString());
    }

    @Override
    public void onPermissionDeniedBySystem(int requestCode, String[] requestedPermission) {
        Log.e(TAG, "onPermissionDeniedBySystem: " + requestedPermission.toString());
    }
}
