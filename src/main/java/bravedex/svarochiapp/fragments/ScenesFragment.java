/*
 * Lists the scenes of one place and lets a user who is not a slave user create, rename, delete,
 * edit and switch them. A scene is stored as CustomScene rows that share one sceneId, one row for
 * each light or group, and each row copies that member's last adjusted state from
 * CustomSceneDeviceData. The add-scene dialog only picks a name. The light-selection dialog then
 * compares the user's picks with the rows present when it opened, and saveScene writes the
 * additions, deletions and refreshed states. Switching a scene on or off replays the stored
 * commands through DataSender on a background thread while HomeActivity shows a progress dialog.
 * EventBus events, registered in setDefaults and unregistered in onDestroyView, keep the list and
 * the open dialog in step with renames and group changes made elsewhere.
 */
package bravedex.svarochiapp.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.activities.ControllerActivity;
import bravedex.svarochiapp.activities.HomeActivity;
import bravedex.svarochiapp.adapters.PairedAndSceneLightAdapter;
import bravedex.svarochiapp.adapters.SceneAdapter;
import bravedex.svarochiapp.base.BaseFragment;
import bravedex.svarochiapp.database.AppDatabase;
import bravedex.svarochiapp.database.enitities.AssociatedDevice;
import bravedex.svarochiapp.database.enitities.CustomGroup;
import bravedex.svarochiapp.database.enitities.CustomScene;
import bravedex.svarochiapp.database.enitities.CustomSceneDeviceData;
import bravedex.svarochiapp.database.enitities.CustomSceneDeviceData_Table;
import bravedex.svarochiapp.database.enitities.CustomScene_Table;
import bravedex.svarochiapp.database.enitities.Place;
import bravedex.svarochiapp.database.enitities.Place_Table;
import bravedex.svarochiapp.databinding.DialogLightSelectionBinding;
import bravedex.svarochiapp.databinding.FragmentScenesBinding;
import bravedex.svarochiapp.ibahn_logic.Data;
import bravedex.svarochiapp.ibahn_logic.DataSender;
import bravedex.svarochiapp.ibahn_logic.Preferences;
import bravedex.svarochiapp.interfaces.IEditTextDialogClickListener;
import bravedex.svarochiapp.model.devices.PairedAndSceneLightListModel;
import bravedex.svarochiapp.utils.CommonUtils;
import bravedex.svarochiapp.utils.DialogUtils;
import bravedex.svarochiapp.utils.Log;
import bravedex.svarochiapp.utils.MessageEvent;
import bravedex.svarochiapp.utils.RecyclerTouchListener;
import bravedex.svarochiapp.utils.views.AlphaNumericInputFilter;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Listens to three sources: SceneAdapter row buttons (add, rename, switch, tap),
 * RecyclerTouchListener gestures on the scene list (long press to delete), and
 * PairedAndSceneLightAdapter membership changes inside the light-selection dialog.
 */
public class ScenesFragment extends BaseFragment implements SceneAdapter.IRecyclerViewListener, RecyclerTouchListener.RecyclerClickListener, PairedAndSceneLightAdapter.IRecyclerViewListener {

    private static final String TAG = ScenesFragment.class.getSimpleName();
    /**
     * Binding for fragment_scenes, replaced on every onCreateView, so it is only valid between
     * onCreateView and onDestroyView.
     */
    private FragmentScenesBinding mBinding;
    private int mProjectId;
    /**
     * Rebuilt by setSceneAdapter after each change. It is a fragment field, so it outlives the
     * view, which lets init tell a first view (null) from a recreated one.
     */
    private SceneAdapter mSceneAdapter;
    /**
     * Built lazily by showAddSceneDialog and set back to null when it is dismissed, so each
     * opening after a dismissal builds a fresh dialog.
     */
    private AlertDialog mAddSceneDialog;
    private AlertDialog mLightSelectionDialog;
    /**
     * The scene being edited in the light-selection dialog. For a new scene it already holds a
     * generated id but has no stored row until saveScene runs. The dismiss listener clears it
     * together with the binding and the adapter.
     */
    private CustomScene mLightSelectionScene;
    private PairedAndSceneLightAdapter mLightSelectionAdapter;
    private DialogLightSelectionBinding mLightSelectionBinding;
    /**
     * Snapshot, keyed by device id, of the lights that already belonged to the scene when the
     * dialog opened. saveScene compares the adapter's current selection with it to find lights to
     * add and to remove.
     */
    private HashMap<Integer, PairedAndSceneLightListModel> mLightSelectionDeviceIds;
    /**
     * The same snapshot for groups, keyed by group id. It is read only by saveScene's edit branch.
     */
    private HashMap<Integer, PairedAndSceneLightListModel> mGroupSelectionGroupIds;
    /**
     * Set when the user opens ControllerActivity from the dialog. It makes saveScene rewrite the
     * stored states of existing members even when membership is unchanged. Each opening of the
     * dialog resets it.
     */
    private boolean isSceneLightControlClick;
    /**
     * True when the dialog was opened for a stored scene and false for a new one. It picks which
     * branch of saveScene runs.
     */
    private boolean isSceneEditMode;
    private Place mPlace;
    /**
     * Place whose scenes are shown. Every scene query, name-uniqueness check and new scene row
     * uses it.
     */
    int mPlaceId;

    public ScenesFragment() {
        // Required empty public constructor
    }

    /**
     * Deletes only if the scene is still in the adapter. The delete statement matches on sceneId
     * alone, so every member row of that scene goes in one statement, and then the list is
     * reloaded from the database with action -1.
     */
    private void deleteScene(CustomScene scene) {
        for (int i = 0; i < mSceneAdapter.getItemCount(); i++) {
            CustomScene customScene = mSceneAdapter.getItemAtPosition(i);
            if (customScene.getSceneId() == scene.getSceneId()) {
                SQLite.delete(CustomScene.class).where(CustomScene_Table.sceneId.eq(customScene.getSceneId())).execute();
                setSceneAdapter(-1);
                CommonUtils.showToast(getActivity(), getString(R.string.scene_deleted_successfully));
                break;
            }
        }
    }

    /**
     * Returns the place's scenes as given by AppDatabase.getScenesForPlace. For users who are not
     * slave users and have fewer than ten scenes, a trailing placeholder is added that the list
     * shows as the add entry. For example, 9 stored scenes give 10 items, while 10 stored scenes
     * give 10 items and no placeholder.
     */
    private List<CustomScene> getScenes() {
        List<CustomScene> customScenes = AppDatabase.getScenesForPlace(mPlaceId);
        // A null result becomes an empty list, so with no scenes a master user sees only the
        // placeholder and a slave user sees an empty list.
        if (customScenes == null) {
            customScenes = new ArrayList<>();
        }

        if (customScenes.size() < 10 && !Preferences.getInstance(getActivity()).isSlaveUser()) {
            CustomScene scene = new CustomScene();
            // Id -1 marks the placeholder. onItemClick and onItemLongClick ignore items with this
            // id, and showMultipleLightSelection treats -1 as "generate a new id".
            scene.setSceneId(-1);
            scene.setSceneName(getString(R.string.add_scene));
            customScenes.add(scene);
        }
        return customScenes;
    }

    /**
     * Runs from onCreateView each time a view is created. Any exception is only printed, which
     * would leave the list without an adapter.
     */
    private void init() {
        try {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            // Item animations are turned off for the scene list, while the picker list below uses
            // DefaultItemAnimator.
            mBinding.rvScenes.setItemAnimator(null);
            mBinding.rvScenes.setLayoutManager(layoutManager);
            // Routes gestures on the scene list to onItemClick(View, int) and
            // onItemLongClick(View, int) of this fragment.
            mBinding.rvScenes.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), mBinding.rvScenes, this));
            // Must run before the adapter is set, because it registers for events and loads the
            // place row.
            setDefaults();
            // Action 0 on the first view, and -1 when an adapter survives from an earlier view of
            // the same fragment.
            setSceneAdapter(mSceneAdapter == null ? 0 : -1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads every row that shares this scene's id in its place and reports whether any of them
     * names a light (deviceId > 0) or a group (groupId > 0). A scene with no such row cannot be
     * switched, and onSwitchOnOffClick shows a toast instead.
     */
    private boolean isDeviceIdAvailableInScene(CustomScene customScene) {
        List<CustomScene> customScenes = AppDatabase.getAllScenesInPlaceForSceneId(customScene.getSceneId(), customScene.getPlaceId());
        if (customScenes == null || customScenes.size() <= 0) {
            return false;
        }
        for (CustomScene scene : customScenes) {
            if (scene.getDeviceId() > 0 || scene.getGroupId() > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The keys "projectId" and "place_id" must match those read in setBundleData. Otherwise the
     * ids stay 0.
     */
    public static ScenesFragment newInstance(int projectId, int placeId) {
        ScenesFragment fragment = new ScenesFragment();
        Bundle args = new Bundle();
        args.putInt("projectId", projectId);
        args.putInt("place_id", placeId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Does nothing for a null scene. A name already used by another scene in the place is
     * rejected; the scene's own id is passed so it does not clash with itself. Otherwise one
     * update renames every row of the scene in that place, and the in-memory item is renamed,
     * saved and redrawn at position only.
     */
    private void renameScene(String newName, CustomScene scene, int position) {
        if (scene != null) {
            if (AppDatabase.isSceneAlreadyExists(newName, scene.getSceneId(), mPlaceId)) {
                CommonUtils.showToast(getActivity(), getString(R.string.two_scenes_cannot_have_same_name));
            } else {
                SQLite.update(CustomScene.class)
                        .set(CustomScene_Table.sceneName.eq(newName))
                        .where(CustomScene_Table.sceneId.eq(scene.getSceneId()))
                        .and(CustomScene_Table.placeId.eq(scene.getPlaceId()))
                        .execute();
                scene.setSceneName(newName);
                scene.save();
                mSceneAdapter.notifyItemChanged(position);
            }
        }
    }

    /**
     * Runs when Save is pressed in the light-selection dialog. In edit mode it compares the
     * adapter's selection with the snapshots taken on opening: a snapshot of lights {3, 5} and a
     * selection of {5, 7} gives 7 to add and 3 to remove. New members get rows copying their
     * CustomSceneDeviceData state, rows of removed members are deleted, and after a
     * ControllerActivity visit the existing rows are refreshed. In create mode every selected item
     * becomes a new row that is switched on. Any exception is printed and not rethrown.
     */
    private void saveScene() {
        try {
            if (isSceneEditMode) {
                // An empty list is used when the adapter is gone, which then trips the
                // empty-selection check below.
                List<PairedAndSceneLightListModel> selectedLightList = mLightSelectionAdapter != null ?
                        mLightSelectionAdapter.getSelectedLightsAndGroups() : new ArrayList<>();
                List<PairedAndSceneLightListModel> selectedItemsForAddition = new ArrayList<>();
                List<PairedAndSceneLightListModel> selectedItemsForDeletion = new ArrayList<>();
                boolean needsToBeDeleted;
                // A selected item is an addition when its light's device id, or else its group's
                // id, is missing from the matching snapshot. When both maps are null, nothing is
                // treated as new.
                for (int i = 0; i < selectedLightList.size(); i++) {
                    PairedAndSceneLightListModel model = selectedLightList.get(i);
                    if (mLightSelectionDeviceIds != null && model.pairedLight != null && !mLightSelectionDeviceIds.containsKey(model.pairedLight.getDeviceId())) {
                        selectedItemsForAddition.add(selectedLightList.get(i));
                    } else if (mGroupSelectionGroupIds != null && model.customGroup != null && !mGroupSelectionGroupIds.containsKey(model.customGroup.getGroupId())) {
                        selectedItemsForAddition.add(selectedLightList.get(i));
                    }
                }

                // Each snapshot light whose device id matches none of the selected lights is
                // marked for deletion. Selected items without a light are passed over in this
                // comparison.
                if (mLightSelectionDeviceIds != null) {
                    for (Map.Entry<Integer, PairedAndSceneLightListModel> deviceModelEntrySet : mLightSelectionDeviceIds.entrySet()) {
                        if (deviceModelEntrySet != null) {
                            PairedAndSceneLightListModel model = deviceModelEntrySet.getValue();
                            needsToBeDeleted = true;
                            for (int i = 0; i < selectedLightList.size(); i++) {
                                PairedAndSceneLightListModel mSelectedModel = selectedLightList.get(i);
                                if (mSelectedModel.pairedLight != null) {
                                    if (model.pairedLight.getDeviceId() == mSelectedModel.pairedLight.getDeviceId()) {
                                        needsToBeDeleted = false;
                                        break;
                                    }
                                }
                            }
                            if (needsToBeDeleted) {
                                selectedItemsForDeletion.add(model);
                            }
                        }
                    }
                }

                // The same comparison for groups: a snapshot group missing from the selected
                // groups is marked for deletion.
                if (mGroupSelectionGroupIds != null) {
                    for (Map.Entry<Integer, PairedAndSceneLightListModel> deviceModelEntrySet : mGroupSelectionGroupIds.entrySet()) {
                        if (deviceModelEntrySet != null) {
                            PairedAndSceneLightListModel model = deviceModelEntrySet.getValue();
                            needsToBeDeleted = true;
                            for (int i = 0; i < selectedLightList.size(); i++) {
                                PairedAndSceneLightListModel mSelectedModel = selectedLightList.get(i);
                                if (mSelectedModel.customGroup != null) {
                                    if (model.customGroup.getGroupId() == mSelectedModel.customGroup.getGroupId()) {
                                        needsToBeDeleted = false;
                                        break;
                                    }
                                }
                            }
                            if (needsToBeDeleted) {
                                selectedItemsForDeletion.add(model);
                            }
                        }
                    }
                }

                // Additions come only from the selection, so this fires exactly when nothing is
                // selected. No row is written and the dialog stays open.
                if (selectedItemsForAddition.size() == 0 && selectedLightList.size() == 0) {
                    CommonUtils.showToast(getActivity(), getString(R.string.select_minimum_one_device));
                    return;
                }

                // Unchanged membership and no ControllerActivity visit leave nothing to write, so
                // the dialog simply closes with a toast.
                if (selectedItemsForAddition.size() <= 0 && selectedItemsForDeletion.size() <= 0 && !isSceneLightControlClick) {
                    CommonUtils.showToast(getActivity(), getString(R.string.no_new_changes));
                    if (mLightSelectionDialog != null && mLightSelectionDialog.isShowing()) {
                        mLightSelectionDialog.dismiss();
                    }
                    return;
                }

                if (selectedItemsForAddition.size() > 0) {

                    // Checks the new lights only, before any write. One light without a
                    // CustomSceneDeviceData row stops the whole save with its name in a toast, so
                    // no addition is written. New groups are not checked here.
                    for (int i = 0; i < selectedItemsForAddition.size(); i++) {
                        PairedAndSceneLightListModel model = selectedItemsForAddition.get(i);
                        if (model == null || model.pairedLight == null) {
                            continue;
                        }
                        List<CustomSceneDeviceData> data = SQLite.select(CustomSceneDeviceData_Table.ALL_COLUMN_PROPERTIES)
                                .from(CustomSceneDeviceData.class)
                                .where(CustomSceneDeviceData_Table.deviceId.eq(selectedItemsForAddition.get(i).pairedLight.getDeviceId()))
                                .queryList();
                        if (data == null || data.size() <= 0) {
                            if (getActivity() != null) {
                                AssociatedDevice device = selectedItemsForAddition.get(i).pairedLight;
                                CommonUtils.showToast(getActivity(), "You must adjust light " + device.getName() + " before adding to the scene.");
                            }
                            return;
                        }
                    }

                    // Each addition becomes a fresh row carrying the edited scene's id, place and
                    // name, then the member's state.
                    for (int i = 0; i < selectedItemsForAddition.size(); i++) {
                        PairedAndSceneLightListModel model = selectedItemsForAddition.get(i);
                        CustomScene mScene = new CustomScene();
                        mScene.setSceneId(mLightSelectionScene.getSceneId());
                        mScene.setPlaceId(mLightSelectionScene.getPlaceId());
                        mScene.setSceneName(mLightSelectionScene.getSceneName());
                        if (model != null && model.pairedLight != null) {

                            // A light's state is the first CustomSceneDeviceData row for its
                            // device id. The group id is set to -1, and applyScene uses that to
                            // treat the row as a light row.
                            List<CustomSceneDeviceData> data = SQLite.select(CustomSceneDeviceData_Table.ALL_COLUMN_PROPERTIES)
                                    .from(CustomSceneDeviceData.class)
                                    .where(CustomSceneDeviceData_Table.deviceId.eq(model.pairedLight.getDeviceId()))
                                    .queryList();

                            if (data != null && data.size() > 0) {
                                CustomSceneDeviceData data1 = data.get(0);
                                if (data1 != null) {
                                    mScene.setDeviceId(data1.getDeviceId());
                                    mScene.setGroupId(-1);
                                    mScene.setColor(data1.getColor());
                                    mScene.setRed(data1.getRed());
                                    mScene.setGreen(data1.getGreen());
                                    mScene.setBlue(data1.getBlue());
                                    mScene.setWhite(data1.getWhite());
                                    mScene.setIntensity(data1.getIntensity());
                                    mScene.setTuning(data1.getTuning());
                                    mScene.setPowerOff(data1.getPowerOff());
                                    mScene.setPowerOn(data1.getPowerOn());
                                }
                            }
                        } else if (model != null) {
                            // A group's state is looked up with the group id in the deviceId
                            // column. The row's device id becomes -1 so applyScene sends to the
                            // group. If no state row exists, the new row keeps only its group id.
                            if (model.customGroup != null) {
                                mScene.setGroupId(model.customGroup.getGroupId());
                                List<CustomSceneDeviceData> data = SQLite.select(CustomSceneDeviceData_Table.ALL_COLUMN_PROPERTIES)
                                        .from(CustomSceneDeviceData.class)
                                        .where(CustomSceneDeviceData_Table.deviceId.eq(model.customGroup.getGroupId()))
                                        .queryList();

                                if (data != null && data.size() > 0) {
                                    CustomSceneDeviceData data1 = data.get(0);
                                    if (data1 != null) {
                                        mScene.setDeviceId(-1);
                                        mScene.setGroupId(data1.getDeviceId());
                                        mScene.setColor(data1.getColor());
                                        mScene.setRed(data1.getRed());
                                        mScene.setGreen(data1.getGreen());
                                        mScene.setBlue(data1.getBlue());
                                        mScene.setWhite(data1.getWhite());
                                        mScene.setIntensity(data1.getIntensity());
                                        mScene.setTuning(data1.getTuning());
                                        mScene.setPowerOff(data1.getPowerOff());
                                        mScene.setPowerOn(data1.getPowerOn());
                                    }
                                }
                            }
                        }
                        // New rows take the scene's current on/off value, so a scene that is on
                        // stays on as a whole.
                        mScene.setSwitchOn(mLightSelectionScene.getSwitchOn());
                        mScene.save();
                    }
                }

                // For each removed member, the single row of this scene holding that device or
                // group id is fetched and deleted. A missing row is skipped.
                if (selectedItemsForDeletion.size() > 0) {
                    for (int i = 0; i < selectedItemsForDeletion.size(); i++) {

                        PairedAndSceneLightListModel model = selectedItemsForDeletion.get(i);

                        if (model != null && model.pairedLight != null) {
                            CustomScene scene = SQLite.select(CustomScene_Table.ALL_COLUMN_PROPERTIES).from(CustomScene.class)
                                    .where(CustomScene_Table.sceneId.eq(mLightSelectionScene.getSceneId()))
                                    .and(CustomScene_Table.deviceId.eq(model.pairedLight.getDeviceId()))
                                    .querySingle();

                            if (scene != null) {
                                scene.delete();
                            }
                        } else if (model != null && model.customGroup != null) {
                            CustomScene scene = SQLite.select(CustomScene_Table.ALL_COLUMN_PROPERTIES).from(CustomScene.class)
                                    .where(CustomScene_Table.sceneId.eq(mLightSelectionScene.getSceneId()))
                                    .and(CustomScene_Table.groupId.eq(model.customGroup.getGroupId()))
                                    .querySingle();

                            if (scene != null) {
                                scene.delete();
                            }
                        }
                    }
                }

                // After the user adjusted members in ControllerActivity, the latest state is
                // copied into every selected item's existing scene row. Items with no sceneLight,
                // such as those just added, are skipped because they were written above. Lights
                // are keyed by device id and groups by group id.
                if (selectedLightList.size() > 0 && isSceneLightControlClick) {
                    for (int i = 0; i < selectedLightList.size(); i++) {
                        PairedAndSceneLightListModel model = selectedLightList.get(i);
                        if (model != null) {
                            CustomScene customScene = model.sceneLight;
                            if (customScene != null) {
                                List<CustomSceneDeviceData> data = SQLite.select(CustomSceneDeviceData_Table.ALL_COLUMN_PROPERTIES)
                                        .from(CustomSceneDeviceData.class)
                                        .where(CustomSceneDeviceData_Table.deviceId.eq(model.pairedLight != null ? customScene.getDeviceId() : customScene.getGroupId()))
                                        .queryList();

                                if (data != null && data.size() > 0) {
                                    CustomSceneDeviceData data1 = data.get(0);
                                    if (data1 != null) {
                                        customScene.setColor(data1.getColor());
                                        customScene.setRed(data1.getRed());
                                        customScene.setGreen(data1.getGreen());
                                        customScene.setBlue(data1.getBlue());
                                        customScene.setWhite(data1.getWhite());
                                        customScene.setIntensity(data1.getIntensity());
                                        customScene.setTuning(data1.getTuning());
                                        customScene.setPowerOff(data1.getPowerOff());
                                        customScene.setPowerOn(data1.getPowerOn());
                                        customScene.save();
                                    }
                                }
                            }
                        }
                    }
                }

                // The dialog closes before the success alert. This branch does not reload the
                // scene list, because the number of scenes is unchanged.
                if (mLightSelectionDialog != null && mLightSelectionDialog.isShowing()) {
                    mLightSelectionDialog.dismiss();
                }

                DialogUtils.showDefaultAlertMessage(getActivity(), getString(R.string.success),
                        getString(R.string.your_scene_has_been_saved), getString(R.string.ok), null);
            } else {
                // Create branch: there is no snapshot comparison, and every selected item is new.
                // Nothing happens if the dialog state was already cleared.
                if (mLightSelectionScene != null) {
                    final List<PairedAndSceneLightListModel> list = mLightSelectionAdapter != null ?
                            mLightSelectionAdapter.getSelectedLightsAndGroups() : new ArrayList<>();
                    if (list.size() > 0) {
                        // Same pre-check as in edit mode: every selected light must already have
                        // an adjusted state, or nothing is saved.
                        for (int i = 0; i < list.size(); i++) {
                            PairedAndSceneLightListModel model = list.get(i);
                            if (model == null || model.pairedLight == null) {
                                continue;
                            }
                            List<CustomSceneDeviceData> data = SQLite.select(CustomSceneDeviceData_Table.ALL_COLUMN_PROPERTIES)
                                    .from(CustomSceneDeviceData.class)
                                    .where(CustomSceneDeviceData_Table.deviceId.eq(model.pairedLight.getDeviceId()))
                                    .queryList();
                            if (data == null || data.size() <= 0) {
                                if (getActivity() != null) {
                                    AssociatedDevice device = list.get(i).pairedLight;
                                    CommonUtils.showToast(getActivity(), "You must adjust light " + device.getName() + " before adding to the scene.");
                                }
                                return;
                            }
                        }

                        // One row per selected item, all under the id generated when the dialog
                        // opened.
                        for (int i = 0; i < list.size(); i++) {
                            PairedAndSceneLightListModel model = list.get(i);
                            CustomScene mScene = new CustomScene();
                            mScene.setSceneId(mLightSelectionScene.getSceneId());
                            mScene.setPlaceId(mLightSelectionScene.getPlaceId());
                            mScene.setSceneName(mLightSelectionScene.getSceneName());
                            if (model.pairedLight != null) {

                                List<CustomSceneDeviceData> data = SQLite.select(CustomSceneDeviceData_Table.ALL_COLUMN_PROPERTIES)
                                        .from(CustomSceneDeviceData.class)
                                        .where(CustomSceneDeviceData_Table.deviceId.eq(model.pairedLight.getDeviceId()))
                                        .queryList();

                                if (data != null && data.size() > 0) {
                                    CustomSceneDeviceData data1 = data.get(0);
                                    if (data1 != null) {
                                        mScene.setGroupId(-1);
                                        mScene.setDeviceId(data1.getDeviceId());
                                        mScene.setColor(data1.getColor());
                                        mScene.setRed(data1.getRed());
                                        mScene.setGreen(data1.getGreen());
                                        mScene.setBlue(data1.getBlue());
                                        mScene.setWhite(data1.getWhite());
                                        mScene.setIntensity(data1.getIntensity());
                                        mScene.setTuning(data1.getTuning());
                                        mScene.setPowerOff(data1.getPowerOff());
                                        mScene.setPowerOn(data1.getPowerOn());
                                    }
                                }
                            } else {
                                if (model.customGroup != null) {
                                    mScene.setGroupId(model.customGroup.getGroupId());
                                    List<CustomSceneDeviceData> data = SQLite.select(CustomSceneDeviceData_Table.ALL_COLUMN_PROPERTIES)
                                            .from(CustomSceneDeviceData.class)
                                            .where(CustomSceneDeviceData_Table.deviceId.eq(model.customGroup.getGroupId()))
                                            .queryList();
                                    if (data != null && data.size() > 0) {
                                        CustomSceneDeviceData data1 = data.get(0);
                                        if (data1 != null) {
                                            mScene.setDeviceId(-1);
                                            mScene.setGroupId(data1.getDeviceId());
                                            mScene.setColor(data1.getColor());
                                            mScene.setRed(data1.getRed());
                                            mScene.setGreen(data1.getGreen());
                                            mScene.setBlue(data1.getBlue());
                                            mScene.setWhite(data1.getWhite());
                                            mScene.setIntensity(data1.getIntensity());
                                            mScene.setTuning(data1.getTuning());
                                            mScene.setPowerOff(data1.getPowerOff());
                                            mScene.setPowerOn(data1.getPowerOn());
                                        }
                                    }
                                }
                            }
                            // A new scene starts switched on, whatever the state of other scenes.
                            mScene.setSwitchOn(1);
                            mScene.save();
                        }
                        if (mLightSelectionDialog != null && mLightSelectionDialog.isShowing()) {
                            mLightSelectionDialog.dismiss();
                        }
                        // The list is reloaded only when the user confirms with OK, and action 1
                        // tells SceneAdapter a scene was created.
                        DialogUtils.showDefaultAlertMessage(getActivity(), getString(R.string.success),
                                getString(R.string.your_scene_has_been_created), getString(R.string.ok), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        setSceneAdapter(1);
                                    }
                                });
                    } else {
                        // Nothing selected: the toast appears and the dialog stays open, since the
                        // Save listener does not dismiss it.
                        CommonUtils.showToast(getActivity(), getString(R.string.select_minimum_one_device));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A 5-byte packet, built in applyScene from four channel bytes and the intensity, gets the
     * ASCII bytes of "IBR" put in front, giving 8 bytes. Packets of other lengths pass unchanged.
     * The packet and the raw values are then sent five times with 100 ms pauses, which blocks for
     * about half a second, so callers run it off the UI thread.
     */
    private void sendDataForEffect(int deviceId, byte[] effectStartBytes, int red, int green, int blue, int white, int intensity) {
        if (effectStartBytes.length == 5) {
            byte[] header = "IBR".getBytes();
            byte[] effectStartBytes1 = new byte[header.length + effectStartBytes.length];
            System.arraycopy(header, 0, effectStartBytes1, 0, header.length);
            System.arraycopy(effectStartBytes, 0, effectStartBytes1, header.length, effectStartBytes.length);
            effectStartBytes = effectStartBytes1;
        }
        for (int i = 0; i < 5; i++) {
            DataSender.sendData(deviceId, effectStartBytes, red, green, blue, white, intensity);
            CommonUtils.sleepUI(100);
        }
    }

    /**
     * Fills the ids from the arguments set by newInstance. Without arguments both stay 0.
     */
    private void setBundleData() {
        if (getArguments() != null) {
            mPlaceId = getArguments().getInt("place_id");
            mProjectId = getArguments().getInt("projectId");
        }
    }

    /**
     * Loads the place row, registers for EventBus events, and hides the hint for slave users.
     * Registration must stay paired with the unregister call in onDestroyView, because EventBus
     * refuses to register the same subscriber twice.
     */
    private void setDefaults() {
        mPlace = SQLite.select(Place_Table.ALL_COLUMN_PROPERTIES)
                .from(Place.class)
                .where(Place_Table.placeId.eq(mPlaceId))
                .querySingle();
        EventBus.getDefault().register(this);

        if (Preferences.getInstance(getActivity()).isSlaveUser()) {
            mBinding.llScenesHint.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a fresh adapter over the list for the current scene. It does nothing unless a
     * dialog's scene and binding are present, that is, between showMultipleLightSelection and the
     * dismissal of its dialog. The membership callbacks pass the old adapter's own list back in,
     * so the dialog redraws with the same items.
     */
    private void setLightSelectionAdapter(List<PairedAndSceneLightListModel> list) {
        if (mLightSelectionScene != null && mLightSelectionBinding != null && mLightSelectionBinding.rvLights != null) {
            int availableLightCount = list != null ? list.size() : 0;
            mLightSelectionAdapter = new PairedAndSceneLightAdapter(getActivity(), list, mLightSelectionScene, this);
            mLightSelectionBinding.rvLights.setAdapter(mLightSelectionAdapter);
        }
    }

    /**
     * Replaces the adapter every time. The previous list is handed over through setOldList so
     * SceneAdapter can compare it with the reloaded one, and action is passed on to setList: 0 or
     * -1 from init, -1 after a delete, 1 after a create.
     */
    private void setSceneAdapter(int action) {
        // Clears recycled row views so none bound by the previous adapter are reused by the new
        // one.
        mBinding.rvScenes.getRecycledViewPool().clear();
        List<CustomScene> oldList = new ArrayList<>();
        if (mSceneAdapter != null) {
            oldList = mSceneAdapter.getList();
        }
        mSceneAdapter = new SceneAdapter(getActivity(), this);
        mSceneAdapter.setOldList(oldList);
        mSceneAdapter.setList(getScenes(), action);
        mBinding.rvScenes.setAdapter(mSceneAdapter);
        // The "no scenes" text shows only to slave users with an empty list. Other users always
        // have at least one item: the placeholder, or ten or more stored scenes.
        mBinding.tvNoScenes.setVisibility(Preferences.getInstance(getActivity()).isSlaveUser() && mSceneAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Opens the dialog that names a new scene. The scene is validated here and then handed,
     * unsaved, to showMultipleLightSelection, which assigns its id.
     */
    private void showAddSceneDialog() {
        // Only allow a new scene while the room is below the maximum number of scenes
        if (AppDatabase.getScenesForPlace(mPlaceId).size() < 10) {
            // A dialog kept from an earlier opening that was not dismissed is shown again as is.
            if (mAddSceneDialog == null) {

                LinearLayout linearLayout = new LinearLayout(getActivity());
                linearLayout.setOrientation(LinearLayout.VERTICAL);

                final EditText sceneNameInput = new EditText(getActivity());
                sceneNameInput.setSingleLine(true);
                sceneNameInput.setHint(R.string.enter_scene_name);
                sceneNameInput.setInputType(InputType.TYPE_TEXT_FLAG_CAP_WORDS);
                sceneNameInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});

                // Filters run in array order. After the two insertions the order is alphanumeric,
                // then all caps, then the 20-character limit set just above.
                List<InputFilter> filters = new ArrayList<InputFilter>(Arrays.asList(sceneNameInput.getFilters()));
                filters.add(0, new AlphaNumericInputFilter());
                filters.add(1, new InputFilter.AllCaps());

                sceneNameInput.setFilters(filters.toArray(new InputFilter[filters.size()]));

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(getResources().getDimensionPixelSize(R.dimen.dp_20), 0,
                        getResources().getDimensionPixelSize(R.dimen.dp_20), 0);

                sceneNameInput.setLayoutParams(params);
                linearLayout.addView(sceneNameInput);

                mAddSceneDialog = new androidx.appcompat.app.AlertDialog.Builder(getActivity())
                        .setView(linearLayout)
                        .setTitle(R.string.create_scene)
                        .setPositiveButton(getString(R.string.add), null)
                        .setNegativeButton(getString(R.string.cancel), null)
                        .create();
                // The Add button's click handler is replaced after the dialog shows, so a failed
                // check keeps the dialog open. A listener given to the builder would dismiss it on
                // every click.
                mAddSceneDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(final DialogInterface dialogInterface) {
                        Button button = ((AlertDialog) dialogInterface)
                                .getButton(AlertDialog.BUTTON_POSITIVE);
                        button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (!TextUtils.isEmpty(sceneNameInput.getText().toString().trim())) {
                                    // -1 is passed where renameScene passes the scene's own id, so
                                    // the trimmed name is checked against the scenes of this
                                    // place.
                                    if (AppDatabase.isSceneAlreadyExists(sceneNameInput.getText().toString().trim(), -1, mPlaceId)) {
                                        CommonUtils.showToast(getActivity(), getString(R.string.two_scenes_cannot_have_same_name));
                                    } else {
                                        try {
                                            dialogInterface.dismiss();
                                            CustomScene scene = new CustomScene();
                                            // Id -1 makes showMultipleLightSelection generate a
                                            // fresh id. No row exists until the light selection is
                                            // saved.
                                            scene.setSceneId(-1);
                                            scene.setPlaceId(mPlaceId);
                                            scene.setSceneName(sceneNameInput.getText().toString().trim());
                                            showMultipleLightSelection(scene);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            CommonUtils.showToast(getActivity(), getString(R.string.two_groups_cannot_have_same_name));
                                        }
                                    }
                                } else {
                                    sceneNameInput.setError(getString(R.string.enter_name));
                                }
                            }
                        });
                    }
                });

                // Clears the text and drops the dialog so the next opening builds a new one.
                mAddSceneDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        sceneNameInput.setText("");
                        mAddSceneDialog = null;
                    }
                });
            }
            mAddSceneDialog.show();
        } else {
            CommonUtils.showToast(getActivity(), getString(R.string.no_more_scenes_are_allowed));
        }
    }

    /**
     * Opens the member picker for a new scene (id -1) or a stored one. It resets both flags,
     * closes any open picker, takes a snapshot of the current members into the two maps, and
     * builds the adapter over the place's lights and groups. When that list is empty only a toast
     * appears.
     */
    final void showMultipleLightSelection(CustomScene scene) {
        isSceneLightControlClick = false;
        isSceneEditMode = false;

        if (mLightSelectionDialog != null && mLightSelectionDialog.isShowing()) {
            mLightSelectionDialog.dismiss();
        }

        if (scene.getSceneId() == -1) {
            // Picks a random id that avoids the ids returned by getExclusiveSceneIds. The passed
            // scene object is changed, so the caller's object carries the new id.
            scene.setSceneId(AppDatabase.generateRandomSceneId(AppDatabase.getExclusiveSceneIds()));
            isSceneEditMode = false;
        } else {
            isSceneEditMode = true;
        }

        this.mLightSelectionScene = scene;
        List<PairedAndSceneLightListModel> list = AppDatabase.getLightsAndGroupsForScene(getActivity(), scene, mPlaceId);
        if (list != null && list.size() > 0) {
            mLightSelectionBinding = DataBindingUtil.inflate((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE),
                    R.layout.dialog_light_selection, null, false);

            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            mLightSelectionBinding.rvLights.setItemAnimator(new DefaultItemAnimator());
            mLightSelectionBinding.rvLights.setLayoutManager(layoutManager);
            mLightSelectionBinding.tvMessage.setText(getString(R.string.scene_set_hint));

            mLightSelectionDeviceIds = new HashMap<>();
            mGroupSelectionGroupIds = new HashMap<>();

            // Only items already marked as belonging to the scene enter the snapshots. Keys are
            // device or group ids, so a repeated id keeps its last model.
            for (PairedAndSceneLightListModel model : list) {
                if (model.pairedLight != null && model.isSceneLight) {
                    mLightSelectionDeviceIds.put(model.pairedLight.getDeviceId(), model);
                }
                if (model.customGroup != null && model.isSceneGroup) {
                    mGroupSelectionGroupIds.put(model.customGroup.getGroupId(), model);
                }
            }

            setLightSelectionAdapter(list);

            mLightSelectionDialog = new androidx.appcompat.app.AlertDialog.Builder(getActivity())
                    .setView(mLightSelectionBinding.getRoot())
                    .setTitle(scene.getSceneName())
                    .setNegativeButton(getString(R.string.cancel), null)
                    .setPositiveButton(getString(R.string.save), null)
                    .create();

            // Back presses and outside touches cannot close the dialog, so only Save and Cancel
            // do.
            mLightSelectionDialog.setCancelable(false);
            mLightSelectionDialog.setCanceledOnTouchOutside(false);

            // Only the dismissal of the current dialog clears the shared state. A picker that has
            // already been replaced by a newer one leaves the newer one's scene, binding and
            // adapter alone.
            mLightSelectionDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    if (dialogInterface == mLightSelectionDialog) {
                        mLightSelectionScene = null;
                        mLightSelectionBinding = null;
                        mLightSelectionAdapter = null;
                    }
                }
            });

            // The Save handler is replaced after the dialog shows, so failed checks in saveScene
            // keep it open. saveScene dismisses the dialog itself once it has written rows.
            mLightSelectionDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialogInterface) {
                    Button button = ((AlertDialog) mLightSelectionDialog)
                            .getButton(AlertDialog.BUTTON_POSITIVE);
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            saveScene();
                        }
                    });

                    Button cancelButton = ((AlertDialog) mLightSelectionDialog)
                            .getButton(AlertDialog.BUTTON_NEGATIVE);
                    // Cancel closes without saving. It then shows a hint if no item in the list is
                    // bound to a stored scene row.
                    cancelButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mLightSelectionDialog.dismiss();

                            boolean isLightAvailableInScene = false;

                            if (mLightSelectionAdapter != null && mLightSelectionAdapter.getItemCount() > 0) {
                                for (int i = 0; i < mLightSelectionAdapter.getItemCount(); i++) {
                                    PairedAndSceneLightListModel model = mLightSelectionAdapter.getItemAtPosition(i);
                                    if (model != null) {
                                        if (model.sceneLight != null) {
                                            isLightAvailableInScene = true;
                                            break;
                                        }
                                    }
                                }
                            }

                            if (!isLightAvailableInScene) {
                                CommonUtils.showToast(getActivity(), getString(R.string.add_lights_to_control_the_scene));
                            }
                        }
                    });
                }
            });

            mLightSelectionDialog.show();
        } else {
            CommonUtils.showToast(getActivity(), getString(R.string.no_lights_paired_and_controlled_in_this_room));
        }
    }

    /**
     * Switch off other scenes except the selected scene at position
     *
     * @param position current selected scene position
     */
    private void switchOffOtherScenes(int position) {
        // Marks every other item off in memory and stores each one except the trailing
        // placeholder. The placeholder is recognised by id -1, the literal name "Add Scene" and
        // being last. The whole list is then redrawn once.
        for (int i = 0; i < mSceneAdapter.getItemCount(); i++) {
            if (i != position) {
                CustomScene scene = mSceneAdapter.getItemAtPosition(i);
                scene.setSwitchOn(0);
                // The trailing "Add Scene" placeholder is not stored
                if (!(scene.getSceneId() == -1 && scene.getSceneName().equals("Add Scene") && i == mSceneAdapter.getItemCount() - 1)) {
                    AppDatabase.updateSceneStateStatus(scene);
                }
            }
        }
        mSceneAdapter.notifyDataSetChanged();
    }

    /**
     * Apply the scene which is switched on
     *
     * @param mScene scene who's state is on
     */
    public void applyScene(final CustomScene mScene) {
        // Loads every stored row of the scene and replays it on a new thread, so the 100 ms pauses
        // do not block the UI. The host is cast to HomeActivity to show the progress dialog, which
        // stays up until the loop ends.
        if (mScene != null) {
            final List<CustomScene> scenes = AppDatabase.getScenesBySceneAndPlaceId(mScene);
            // With no rows, or no host activity, no commands are sent. A toast appears only when
            // the activity is present.
            if (scenes.size() > 0 && getActivity() != null) {
                ((HomeActivity) getActivity()).showProgressDialog(getString(R.string.applying_scene), getString(R.string.please_wait_));
                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        for (int i = 0; i < scenes.size(); i++) {
                            CustomScene customScene = scenes.get(i);
                            if (customScene != null) {
                                // Rows are told apart by their ids: a positive group id with no
                                // device id is sent to the group, a positive device id is sent to
                                // the light, and any other row is skipped.
                                if (customScene.getGroupId() > 0 && customScene.getDeviceId() <= 0) {
                                    // A stored power-off state wins: the off command is sent five
                                    // times and the other steps are skipped.
                                    if (!TextUtils.isEmpty(customScene.getPowerOff())) {
                                        for (int j = 0; j < 5; j++) {
                                            DataSender.sendData(customScene.getGroupId(), Data.POWER_OFF.getDataValue(), false);
                                            CommonUtils.sleepUI(100);
                                        }
                                    } else {

                                        // Otherwise four steps run in a fixed order: power on,
                                        // intensity, tuning, colour. Each stored value is sent
                                        // five times, 100 ms apart. A row using all four takes
                                        // about 20 sends and 2.2 s, including the 200 ms pause
                                        // after the row.
                                        for (int j = 0; j < 4; j++) {
                                            switch (j) {
                                                case 0: //power on command
                                                    if (!TextUtils.isEmpty(customScene.getPowerOn())) {
                                                        for (int k = 0; k < 5; k++) {
                                                            DataSender.sendData(customScene.getGroupId(), Data.POWER_ON.getDataValue(), false);
                                                            CommonUtils.sleepUI(100);
                                                        }
                                                    }
                                                    break;
                                                case 1: //Intensity
                                                    if (customScene.getIntensity() != null && customScene.getIntensity().length() > 0) {
                                                        for (int k = 0; k < 5; k++) {
                                                            DataSender.sendData(customScene.getGroupId(), customScene.getIntensity(), false);
                                                            CommonUtils.sleepUI(100);
                                                        }
                                                    }
                                                    break;
                                                case 2:   //tuning
                                                    // A tuning value equal to "IBW-1", in any case, is
                                                    // not sent.
                                                    if (customScene.getTuning() != null && customScene.getTuning().length() > 0 &&
                                                            !customScene.getTuning().equalsIgnoreCase("IBW-1")) {
                                                        for (int k = 0; k < 5; k++) {
                                                            DataSender.sendData(customScene.getGroupId(), customScene.getTuning(), false);
                                                            CommonUtils.sleepUI(100);
                                                        }
                                                    }
                                                    break;
                                                case 3: //color
                                                    // The colour step runs only when a non-empty colour
                                                    // blob is stored. The channel values themselves come
                                                    // from the red, green, blue and white columns.
                                                    if (customScene.getColor() != null && customScene.getColor().getBlob().length > 0) {
                                                        byte[] data = null;
                                                        int red = customScene.getRed();
                                                        int green = customScene.getGreen();
                                                        int blue = customScene.getBlue();
                                                        int white = customScene.getWhite();
                                                        String intensityValue = customScene.getIntensity();
                                                        // Intensity defaults to 255. A stored value
                                                        // containing "IBI" is read as the number left after
                                                        // removing that text, so "IBI80" gives 80. The rest
                                                        // must parse as a plain integer.
                                                        int sliderValue = 255;
                                                        if (!TextUtils.isEmpty(intensityValue) && intensityValue.contains("IBI")) {
                                                            sliderValue = Integer.parseInt(intensityValue.replace("IBI", ""));
                                                        }
                                                        // When any colour channel is lit and white is not
                                                        // negative, a 5-byte packet is built. A negative
                                                        // white falls through to the plain RGB send below,
                                                        // and all-zero RGB sends nothing.
                                                        if ((red > 0 || green > 0 || blue > 0) && white > -1) {
                                                            data = new byte[5];
                                                            // each channel scaled to its share of the RGBW total
                                                            float sum = red + green + blue + white;
                                                            // Worked example: red 200, green 100, blue 0, white
                                                            // 100 gives a sum of 400 and bytes 127, 63, 0, 63,
                                                            // since the cast drops fractions. A single lit
                                                            // channel gives 255, which reads -1 as a Java byte
                                                            // but keeps the bits 0xFF. The slider value is cast
                                                            // the same way.
                                                            byte redByte = (byte) ((255 * red) / sum);
                                                            byte greenByte = (byte) ((255 * green) / sum);
                                                            byte blueByte = (byte) ((255 * blue) / sum);
                                                            byte whiteByte = (byte) ((255 * white) / sum);
                                                            data[0] = redByte;
                                                            data[1] = greenByte;
                                                            data[2] = blueByte;
                                                            data[3] = whiteByte;
                                                            data[4] = (byte) sliderValue;
                                                        }

                                                        if (data != null) {
                                                            // The packet goes through sendDataForEffect, which
                                                            // adds the header and sends it five times.
                                                            sendDataForEffect(customScene.getGroupId(), data, red, green, blue, white, sliderValue);
                                                        } else if (red > 0 || green > 0 || blue > 0) {
                                                            for (int k = 0; k < 5; k++) {
                                                                // Without a usable white value, RGB is sent with -1
                                                                // in the white position, five times.
                                                                DataSender.sendData(customScene.getGroupId(), sliderValue, red, green, blue, -1);
                                                                CommonUtils.sleepUI(100);
                                                            }
                                                        }
                                                    }
                                                    break;
                                            }
                                        }
                                    }
                                    // Pause before the next row so the member's commands do not
                                    // overlap with the next member's.
                                    CommonUtils.sleepUI(200);
                                } else if (customScene.getDeviceId() > 0) {
                                    // power off command
                                    if (!TextUtils.isEmpty(customScene.getPowerOff())) {
                                        // A light row sends its stored powerOff value itself,
                                        // whereas a group row sends Data.POWER_OFF.
                                        for (int k = 0; k < 5; k++) {
                                            DataSender.sendData(customScene.getDeviceId(), customScene.getPowerOff(), false);
                                            CommonUtils.sleepUI(100);
                                        }
                                    } else {

                                        // The same four steps as for groups, addressed to the
                                        // light's device id.
                                        for (int j = 0; j < 4; j++) {
                                            switch (j) {
                                                case 0: //power on command
                                                    if (customScene.getPowerOn() != null && customScene.getPowerOn().length() > 0) {
                                                        for (int k = 0; k < 5; k++) {
                                                            DataSender.sendData(customScene.getDeviceId(), customScene.getPowerOn(), false);
                                                            CommonUtils.sleepUI(100);
                                                        }
                                                    }
                                                    break;
                                                case 1: //Intensity
                                                    if (customScene.getIntensity() != null && customScene.getIntensity().length() > 0) {
                                                        for (int k = 0; k < 5; k++) {
                                                            DataSender.sendData(customScene.getDeviceId(), customScene.getIntensity(), false);
                                                            CommonUtils.sleepUI(100);
                                                        }
                                                    }
                                                    break;
                                                case 2:   //tuning
                                                    if (customScene.getTuning() != null && customScene.getTuning().length() > 0 &&
                                                            !customScene.getTuning().equalsIgnoreCase("IBW-1")) {
                                                        for (int k = 0; k < 5; k++) {
                                                            DataSender.sendData(customScene.getDeviceId(), customScene.getTuning(), false);
                                                            CommonUtils.sleepUI(100);
                                                        }
                                                    }
                                                    break;
                                                case 3: //color
                                                    if (customScene.getColor() != null && customScene.getColor().getBlob().length > 0) {
                                                        byte[] data = null;
                                                        int red = customScene.getRed();
                                                        int green = customScene.getGreen();
                                                        int blue = customScene.getBlue();
                                                        int white = customScene.getWhite();
                                                        String intensityValue = customScene.getIntensity();
                                                        int sliderValue = 255;
                                                        if (!TextUtils.isEmpty(intensityValue) && intensityValue.contains("IBI")) {
                                                            // Same "IBI" parsing as in the group path, for
                                                            // example "IBI40" gives 40.
                                                            sliderValue = Integer.parseInt(intensityValue.replace("IBI", ""));
                                                        }
                                                        // Same packet rule and arithmetic as the group path:
                                                        // each channel's share of the RGBW sum scaled to
                                                        // 255, then the slider byte.
                                                        if ((red > 0 || green > 0 || blue > 0) && white > -1) {
                                                            data = new byte[5];
                                                            // each channel scaled to its share of the RGBW total
                                                            float sum = red + green + blue + white;

                                                            byte redByte = (byte) ((255 * red) / sum);
                                                            byte greenByte = (byte) ((255 * green) / sum);
                                                            byte blueByte = (byte) ((255 * blue) / sum);
                                                            byte whiteByte = (byte) ((255 * white) / sum);

                                                            data[0] = redByte;
                                                            data[1] = greenByte;
                                                            data[2] = blueByte;
                                                            data[3] = whiteByte;
                                                            data[4] = (byte) sliderValue;
                                                        }

                                                        if (data != null) {
                                                            sendDataForEffect(customScene.getDeviceId(), data, red, green, blue, white, sliderValue);
                                                        } else if (red > 0 || green > 0 || blue > 0) {
                                                            for (int k = 0; k < 5; k++) {
                                                                DataSender.sendData(customScene.getDeviceId(), sliderValue, red, green, blue, -1);
                                                                CommonUtils.sleepUI(100);
                                                            }
                                                        }
                                                    }
                                                    break;
                                            }
                                        }
                                    }
                                    // 200 ms pause between member rows.
                                    try {
                                        Thread.sleep(200);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }

                        // The host may detach while the thread runs, so the activity is checked
                        // before posting and again on the UI thread before the progress dialog is
                        // hidden.
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (getActivity() != null) {
                                        ((HomeActivity) getActivity()).hideProgressDialog();
                                    }
                                }
                            });
                        }

                    }
                });
                thread.start();
            } else {
                if (getActivity() != null) {
                    CommonUtils.showToast(getActivity(), getString(R.string.no_lights_added_to_the_scene));
                }
            }
        }
    }

    /**
     * The add placeholder opens the naming dialog only when the place has associated devices.
     * Otherwise an alert says there is nothing to add, since a scene needs members.
     */
    @Override
    public void onAddSceneClick(int position) {
        List<AssociatedDevice> list = AppDatabase.getAssociatedDevicesForPlaceId(mPlaceId);
        if (list != null && list.size() > 0) {
            showAddSceneDialog();
        } else {
            DialogUtils.showDefaultAlertMessage(getActivity(), getString(R.string.create_scene),
                    getString(R.string.no_lights_paired_and_controlled_in_this_room), getString(R.string.ok), null);
        }
    }

    /**
     * Shows a rename dialog filled with the current name and limited to 20 characters. position is
     * checked against the item count first. An empty result shows a toast; any other text goes
     * through renameScene's uniqueness check.
     */
    @Override
    public void onControlClick(final int position) {
        if (this.mSceneAdapter != null && this.mSceneAdapter.getItemCount() > position) {
            final CustomScene scene = mSceneAdapter.getItemAtPosition(position);
            if (scene != null) {
                DialogUtils.showEditTextDialog(getActivity(), getString(R.string.rename_scene),
                        getString(R.string.enter_new_name), scene.getSceneName() != null ? scene.getSceneName() : "",
                        getString(R.string.ok), getString(R.string.cancel),
                        InputType.TYPE_TEXT_FLAG_CAP_WORDS,
                        20, new IEditTextDialogClickListener() {
                            @Override
                            public void onPositiveClick(String text) {
                                if (TextUtils.isEmpty(text)) {
                                    CommonUtils.showToast(getActivity(), getString(R.string.cannot_save_empty_name));
                                    return;
                                }
                                renameScene(text, scene, position);
                            }

                            @Override
                            public void onNegativeClick() {

                            }
                        });
            }
        }
    }

    /**
     * Reads the arguments before any view exists, so init sees the right place id.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBundleData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // setContext hands this fragment to the layout's data binding.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_scenes, container, false);
        mBinding.setContext(this);

        // Every recreated view rebuilds the list and registers for events again, which
        // onDestroyView undoes.
        init();

        return mBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Unregisters to match setDefaults and closes an open picker so it does not outlive the
        // view. Its dismiss listener then clears the picker state.
        EventBus.getDefault().unregister(this);
        if (mLightSelectionDialog != null && mLightSelectionDialog.isShowing()) {
            mLightSelectionDialog.dismiss();
        }
        super.onDestroyView();
        Log.e(TAG, "onDestroyView");
    }

    /**
     * Sets the on/off flag of the first scene whose id equals the event's deviceId field and
     * redraws that row only. Nothing is stored and no commands are sent here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent.SwitchControllerEvent event) {
        if (mSceneAdapter != null) {
            for (int i = 0; i < mSceneAdapter.getItemCount(); i++) {
                CustomScene customScene = mSceneAdapter.getItemAtPosition(i);
                if (customScene.getSceneId() == event.deviceId) {
                    customScene.setSwitchOn(event.isSwitchOn);
                    mSceneAdapter.notifyItemChanged(i);
                    return;
                }
            }
        }
    }

    /**
     * Rebuilds the picker adapter over its own list so the added group shows its new state. Only
     * while the picker is open.
     */
    @Override
    public void onGroupAddedToScene() {
        if (mLightSelectionDialog != null && mLightSelectionDialog.isShowing() && mLightSelectionAdapter != null) {
            setLightSelectionAdapter(mLightSelectionAdapter.getList());
        }
    }

    /**
     * Same rebuild after a group leaves the scene.
     */
    @Override
    public void onGroupRemovedFromScene() {
        if (mLightSelectionDialog != null && mLightSelectionDialog.isShowing() && mLightSelectionAdapter != null) {
            setLightSelectionAdapter(mLightSelectionAdapter.getList());
        }
    }

    /**
     * Tapping a stored scene reopens the picker in edit mode. The placeholder and slave users are
     * ignored.
     */
    @Override
    public void onItemClick(int position) {
        if (mSceneAdapter != null && !Preferences.getInstance(getActivity()).isSlaveUser()) {
            CustomScene mScene = mSceneAdapter.getItemAtPosition(position);
            if (mScene != null && mScene.getSceneId() != -1) {
                showMultipleLightSelection(mScene);
            }
        }
    }

    /**
     * Gestures reported as taps by RecyclerTouchListener do nothing here.
     */
    @Override
    public void onItemClick(View view, int position) {

    }

    /**
     * A long press on a stored scene asks for confirmation in a dialog that cannot be cancelled.
     * Only OK deletes it. The placeholder and slave users are ignored.
     */
    @Override
    public void onItemLongClick(View view, int position) {
        if (mSceneAdapter != null && !Preferences.getInstance(getActivity()).isSlaveUser()) {
            final CustomScene scene = mSceneAdapter.getItemAtPosition(position);
            if (scene != null && scene.getSceneId() != -1) {
                new AlertDialog.Builder(getActivity()).setCancelable(false)
                        .setMessage(R.string.are_you_sure_you_want_to_delete_the_scene)
                        .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        }).setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        deleteScene(scene);
                        dialogInterface.dismiss();
                    }
                }).show();
            }
        }
    }

    /**
     * Rebuilds the picker adapter after a light is added, only while the picker is open.
     */
    @Override
    public void onLightAddedToScene() {
        if (mLightSelectionDialog != null && mLightSelectionDialog.isShowing() && mLightSelectionAdapter != null) {
            setLightSelectionAdapter(mLightSelectionAdapter.getList());
        }
    }

    /**
     * Opens ControllerActivity for the tapped member so the user can adjust its state. The intent
     * is started from the activity with request code 101, so any result goes to the activity and
     * not to this fragment. The flag set afterwards makes the next Save copy the adjusted states
     * back into the scene rows.
     */
    @Override
    public void onLightControlClick(int position) {
        if (mLightSelectionAdapter != null && !Preferences.getInstance(getActivity()).isSlaveUser()) {
            final PairedAndSceneLightListModel lightAndScene = mLightSelectionAdapter.getItemAtPosition(position);
            if (lightAndScene != null) {
                Intent intent = new Intent(getActivity(), ControllerActivity.class);
                Bundle bundle = new Bundle();

                AssociatedDevice pairedLight = lightAndScene.pairedLight;
                if (pairedLight != null) {

                    // An unassociated light leaves the bundle empty, but the activity is still
                    // started.
                    if (pairedLight != null && pairedLight.isAssociated()) {
                        bundle.putInt("place_id", pairedLight.getPlaceID());
                        bundle.putInt("device_id", pairedLight.getDeviceId());
                        bundle.putInt("device_type", pairedLight.getType());
                    }
                } else {

                    CustomGroup customGroup = lightAndScene.customGroup;
                    if (customGroup != null) {
                        if (customGroup != null) {
                            bundle.putInt("place_id", customGroup.getPlaceId());
                            bundle.putInt("device_id", customGroup.getGroupId());
                            // A group is passed with its group id as device_id, a type from
                            // AppDatabase.getHcf, and the group object itself marked on.
                            bundle.putInt("device_type", AppDatabase.getHcf(customGroup.getGroupId()));
                            customGroup.setSwitchOn(true);
                            bundle.putSerializable("group", customGroup);
                        }
                    }
                }

                intent.putExtras(bundle);
                getActivity().startActivityForResult(intent, 101);
                isSceneLightControlClick = true;
            }
        }
    }

    /**
     * Rebuilds the picker adapter after a light is removed, only while the picker is open.
     */
    @Override
    public void onLightRemovedFromScene() {
        if (mLightSelectionDialog != null && mLightSelectionDialog.isShowing() && mLightSelectionAdapter != null) {
            setLightSelectionAdapter(mLightSelectionAdapter.getList());
        }
    }

    /**
     * onPause, onResume and onStop only log the lifecycle step.
     */
    @Override
    public void onPause() {
        super.onPause();
        Log.e(TAG, "onPause");
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e(TAG, "onResume");
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.e(TAG, "onStop");
    }

    /**
     * Switches between 1 and 0, shows the new state on the tapped view, stores it, then replays
     * the scene or sends power-off to its members. Scenes with no light or group rows only get a
     * toast. Other scenes are not switched off here.
     */
    @Override
    public void onSwitchOnOffClick(int position, View view) {
        if (this.mSceneAdapter != null && this.mSceneAdapter.getItemCount() > position) {
            CustomScene mScene = mSceneAdapter.getItemAtPosition(position);
            if (mScene != null && isDeviceIdAvailableInScene(mScene)) {
                // Toggle and store the state of the scene
                mScene.setSwitchOn(mScene.getSwitchOn() == 1 ? 0 : 1);
                ((ImageView) view).setSelected(mScene.getSwitchOn() == 1);
                // Stored before any command is sent, so the saved state changes even if sending
                // later stops part way.
                AppDatabase.updateSceneStateStatus(mScene);

                if (mScene.getSwitchOn() == 1) {
                    applyScene(mScene);
                } else {
                    switchOffScene(mScene);
                }
            } else {
                CommonUtils.showToast(getActivity(), getString(R.string.no_lights_added_to_the_scene));
            }
        }
    }

    /**
     * On a background thread, sends Data.POWER_OFF five times, 100 ms apart, to each member row,
     * with a 200 ms pause after every row. Three rows take about 2.1 s. Rows with neither id
     * positive only get the pause. With no rows, nothing is shown.
     */
    public void switchOffScene(final CustomScene mScene) {
        if (mScene != null) {
            final List<CustomScene> scenes = AppDatabase.getScenesBySceneAndPlaceId(mScene);
            if (scenes != null && scenes.size() > 0) {

                ((HomeActivity) getActivity()).showProgressDialog(getString(R.string.switching_off_scene), getString(R.string.please_wait_));

                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        for (int i = 0; i < scenes.size(); i++) {
                            CustomScene customScene = scenes.get(i);
                            if (customScene != null) {
                                if (customScene.getGroupId() > 0 && customScene.getDeviceId() <= 0) {
                                    for (int j = 0; j < 5; j++) {
                                        DataSender.sendData(customScene.getGroupId(), Data.POWER_OFF.getDataValue(), false, false);
                                        try {
                                            Thread.sleep(100);
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                } else if (customScene.getDeviceId() > 0) {
                                    for (int j = 0; j < 5; j++) {
                                        DataSender.sendData(customScene.getDeviceId(), Data.POWER_OFF.getDataValue(), false, false);
                                        try {
                                            Thread.sleep(100);
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                                try {
                                    Thread.sleep(200);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        if (getActivity() != null) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (getActivity() != null) {
                                        ((HomeActivity) getActivity()).hideProgressDialog();
                                    }
                                }
                            });
                        }

                    }
                });
                thread.start();

            }
        }
    }

    /**
     * Renames the first scene whose id matches the event in memory and redraws that row. The
     * database is not touched here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent.RenameSceneEvent event) {
        if (mSceneAdapter != null) {
            for (int i = 0; i < mSceneAdapter.getItemCount(); i++) {
                CustomScene customScene = mSceneAdapter.getItemAtPosition(i);
                if (customScene.getSceneId() == event.sceneId) {
                    customScene.setSceneName(event.newName);
                    mSceneAdapter.notifyItemChanged(i);
                    return;
                }
            }
        }
    }

    /**
     * While the picker is open, renames the first matching light in its list and redraws that row.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent.RenameLightEvent event) {
        if (mLightSelectionDialog != null && mLightSelectionDialog.isShowing()) {
            if (mLightSelectionScene != null && mLightSelectionAdapter != null) {
                for (int i = 0; i < mLightSelectionAdapter.getItemCount(); i++) {
                    PairedAndSceneLightListModel model = mLightSelectionAdapter.getItemAtPosition(i);
                    if (model != null && model.pairedLight != null) {
                        if (model.pairedLight.getDeviceId() == event.deviceId) {
                            model.pairedLight.setName(event.newName);
                            mLightSelectionAdapter.notifyItemChanged(i);
                            return;
                        }
                    }
                }
            }
        }
    }

    /**
     * While the picker is open, renames the first matching group in its list and redraws that row.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent.RenameGroupEvent event) {
        if (mLightSelectionDialog != null && mLightSelectionDialog.isShowing()) {
            if (mLightSelectionScene != null && mLightSelectionAdapter != null) {
                for (int i = 0; i < mLightSelectionAdapter.getItemCount(); i++) {
                    PairedAndSceneLightListModel model = mLightSelectionAdapter.getItemAtPosition(i);
                    if (model.customGroup != null && model.customGroup.getGroupId() == event.groupId) {
                        model.customGroup.setGroupName(event.newName);
                        mLightSelectionAdapter.notifyItemChanged(i);
                        return;
                    }
                }
            }
        }
    }

    /**
     * Rebuilds the open picker from the database for the same scene so group membership changes
     * show up. showMultipleLightSelection resets both flags, so unsaved picks and the
     * ControllerActivity flag are dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent.GroupLightsModifiedEvent event) {
        if (mLightSelectionAdapter != null) {
            mLightSelectionDialog.dismiss();
            showMultipleLightSelection(mLightSelectionScene);
        }
    }
}
