/*
 * Lists the light groups of one place and lets a non-slave user create, fill, control, switch and
 * delete them, keeping the DBFlow tables in step. newInstance packs the place and project ids,
 * onCreate reads them back, and onCreateView builds the list and registers for EventBus events.
 * After each database change, setGroupAdapter rebuilds the adapter from getGroups. The
 * light-selection dialog keeps its group, binding and adapter in fields while it is open, so the
 * add and remove callbacks can refresh it. Selecting or deselecting a light shows a progress
 * dialog on the HomeActivity host, and the matching added or removed callback hides it.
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

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.activities.ControllerActivity;
import bravedex.svarochiapp.activities.HomeActivity;
import bravedex.svarochiapp.adapters.GroupAdapter;
import bravedex.svarochiapp.adapters.PairedAndGroupLightAdapter;
import bravedex.svarochiapp.base.BaseFragment;
import bravedex.svarochiapp.database.AppDatabase;
import bravedex.svarochiapp.database.enitities.AssociatedDevice;
import bravedex.svarochiapp.database.enitities.AssociatedDevice_Table;
import bravedex.svarochiapp.database.enitities.CustomGroup;
import bravedex.svarochiapp.database.enitities.CustomGroup_Table;
import bravedex.svarochiapp.database.enitities.GroupMap;
import bravedex.svarochiapp.database.enitities.GroupMap_Table;
import bravedex.svarochiapp.database.enitities.Place;
import bravedex.svarochiapp.database.enitities.Place_Table;
import bravedex.svarochiapp.database.enitities.SmartSwitchPreset;
import bravedex.svarochiapp.database.enitities.SmartSwitchPreset_Table;
import bravedex.svarochiapp.databinding.DialogLightSelectionBinding;
import bravedex.svarochiapp.databinding.FragmentGroupsBinding;
import bravedex.svarochiapp.ibahn_logic.Data;
import bravedex.svarochiapp.ibahn_logic.DataSender;
import bravedex.svarochiapp.ibahn_logic.Preferences;
import bravedex.svarochiapp.model.devices.PairedAndGroupLightListModel;
import bravedex.svarochiapp.utils.CommonUtils;
import bravedex.svarochiapp.utils.Log;
import bravedex.svarochiapp.utils.MessageEvent;
import bravedex.svarochiapp.utils.RecyclerTouchListener;
import bravedex.svarochiapp.utils.views.AlphaNumericInputFilter;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the listener for three sources: GroupAdapter row events, PairedAndGroupLightAdapter
 * selection events and RecyclerTouchListener touches on the group list. Every callback that casts
 * getActivity() to HomeActivity needs that activity as the host.
 */
public class GroupsFragment extends BaseFragment implements GroupAdapter.IRecyclerViewListener, PairedAndGroupLightAdapter.IRecyclerViewListener, RecyclerTouchListener.RecyclerClickListener {

    private static final String TAG = GroupsFragment.class.getSimpleName();
    /**
     * Filled from the "place_id" argument in onCreate; it scopes every group, light and preset
     * query in this class.
     */
    int mPlaceId;
    private int mProjectId;

    private FragmentGroupsBinding mBinding;

    private GroupAdapter mGroupAdapter;
    /**
     * These four fields describe the open light-selection dialog; its dismiss listener nulls the
     * group, binding and adapter so no stale list is refreshed later.
     */
    private DialogLightSelectionBinding mLightSelectionBinding;
    private CustomGroup mLightSelectionGroup;
    private PairedAndGroupLightAdapter mLightSelectionAdapter;
    private AlertDialog mLightSelectionDialog;
    /**
     * Cached so repeated taps reuse one dialog; it is set back to null on dismiss, so the next
     * call builds a fresh one.
     */
    private AlertDialog mAddGroupDialog;
    private Place mPlace;

    /**
     * Looks the group up by id among the adapter rows, so a group not currently listed is left
     * untouched. For a match it clears the database in this order: light mappings through
     * AppDatabase, scene references, the CustomGroup row, the GroupMap rows, then this room's
     * smart-switch presets. After that it rebuilds the list. Any exception is printed and
     * swallowed, so a failure midway leaves the earlier deletes in place and shows no toast.
     */
    private void deleteGroup(CustomGroup group) {
        try {
            for (int j = 0; j < mGroupAdapter.getItemCount(); j++) {
                CustomGroup customGroup = mGroupAdapter.getItemAtPosition(j);
                if (customGroup.getGroupId() == group.getGroupId()) {
                    // delete all grouplights from the group
                    AppDatabase.removeAllDevicesFromGroupAfterDeleteGroup(customGroup);
                    AppDatabase.removeGroupFromSceneAfterDelete(customGroup.getGroupId(), customGroup.getPlaceId());
                    SQLite.delete()
                            .from(CustomGroup.class)
                            .where(CustomGroup_Table.groupId.eq(customGroup.getGroupId()))
                            .execute();
                    SQLite.delete()
                            .from(GroupMap.class)
                            .where(GroupMap_Table.groupId.eq(customGroup.getGroupId()))
                            .execute();
                    // Presets store the group id in deviceId; type 2 together with room and
                    // project limits the delete to this group's presets here.
                    SQLite.delete()
                            .from(SmartSwitchPreset.class)
                            .where(SmartSwitchPreset_Table.deviceId.eq(customGroup.getGroupId()))
                            .and(SmartSwitchPreset_Table.type.eq(2))
                            .and(SmartSwitchPreset_Table.roomId.eq(mPlaceId))
                            .and(SmartSwitchPreset_Table.projectId.eq(mProjectId))
                            .execute();
                    // Passing -1 rebuilds the list from the database, so the deleted group and a
                    // reappearing add row both show up.
                    setGroupAdapter(-1);
                    CommonUtils.showToast(getActivity(), getString(R.string.group_deleted_successfully));
                    // Group ids are matched one-to-one, so the loop stops at the first hit.
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Finds the lowest slot from 0 to 5 not used by another group of this place. For example,
     * stored indices 0, 1 and 3 give 2, and no groups at all give 0. If all six slots are taken,
     * index keeps its starting value of 0.
     */
    final int getGroupIndex() {
        List<Integer> indices = new ArrayList<>();
        List<CustomGroup> list = SQLite.select(CustomGroup_Table.ALL_COLUMN_PROPERTIES)
                .from(CustomGroup.class).where(CustomGroup_Table.placeId.eq(mPlaceId))
                .orderBy(CustomGroup_Table.groupIndex, true).queryList();

        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                indices.add(list.get(i).getGroupIndex());
            }
        }

        int index = 0;

        if (indices.size() > 0) {
            // get the first free index
            for (int i = 0; i < 6; i++) {
                if (!indices.contains(i)) {
                    index = i;
                    break;
                }
            }
        }

        return index;
    }

    /**
     * The list may come back null and is replaced with an empty one. A placeholder with id -1 is
     * appended only when fewer than six groups exist and the user is not a slave user. Other
     * methods test for id -1 to tell this add row from real groups.
     */
    private List<CustomGroup> getGroups() {
        List<CustomGroup> groups = AppDatabase.getGroupsForPlace(mPlaceId);
        if (groups == null)
            groups = new ArrayList<>();
        // now add a dummy group by which we can add a group in the listview
        if (groups.size() < 6 && !Preferences.getInstance(getActivity()).isSlaveUser()) {
            CustomGroup dummyGroup = new CustomGroup();
            dummyGroup.setGroupId(-1);
            dummyGroup.setGroupName(getString(R.string.add_group));
            dummyGroup.setPlaceId(mPlaceId);
            groups.add(dummyGroup);
        }
        return groups;
    }

    /**
     * The recycler item animator is switched off and the touch listener is attached once per view.
     * The adapter gets 0 only on the first view creation; when the fragment's adapter survives a
     * view rebuild, -1 is passed instead.
     */
    private void init() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mBinding.rvGroups.setItemAnimator(null);
        mBinding.rvGroups.setLayoutManager(linearLayoutManager);
        mBinding.rvGroups.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), mBinding.rvGroups, this));

        // setDefaults registers with EventBus, which onDestroyView balances with unregister, so
        // init must run only once per created view.
        setDefaults();
        setGroupAdapter(mGroupAdapter == null ? 0 : -1);
    }

    /**
     * The bundle keys written here must match those read in setBundleData; a missing key would
     * make getInt return 0.
     */
    public static GroupsFragment newInstance(int placeId, int projectId) {
        GroupsFragment frag = new GroupsFragment();
        Bundle args = new Bundle();
        args.putInt("projectId", projectId);
        args.putInt("place_id", placeId);
        frag.setArguments(args);
        return frag;
    }

    private void setBundleData() {
        if (getArguments() != null) {
            mPlaceId = getArguments().getInt("place_id");
            mProjectId = getArguments().getInt("projectId");
        }
    }

    private void setDefaults() {
        // querySingle may return null when no Place row matches mPlaceId.
        mPlace = SQLite.select(Place_Table.ALL_COLUMN_PROPERTIES).from(Place.class).where(Place_Table.placeId.eq(mPlaceId)).querySingle();
        EventBus.getDefault().register(this);

        mBinding.tvGroupHint2.setText(CommonUtils.getSuperScriptSmallString(getString(R.string.color_and_daylight_group_hint), "+"));
    }

    /**
     * Each call builds a new GroupAdapter rather than updating the old one. The previous rows are
     * handed over through setOldList before the fresh list and the index value are set, and the
     * recycled view pool is cleared first. Callers pass 0 on first load, 1 after adding a group
     * and -1 otherwise. The empty-list message shows only for a slave user with no rows, which has
     * no add row.
     */
    final void setGroupAdapter(int index) {
        mBinding.rvGroups.getRecycledViewPool().clear();
        List<CustomGroup> oldList = new ArrayList<>();
        if (mGroupAdapter != null)
            oldList = mGroupAdapter.getList();

        mGroupAdapter = new GroupAdapter(getActivity(), this);
        mGroupAdapter.setOldList(oldList);
        mGroupAdapter.setList(getGroups(), index);
        mBinding.rvGroups.setAdapter(mGroupAdapter);

        setRemainingGroups();

        mBinding.tvNoGroups.setVisibility(Preferences.getInstance(getActivity()).isSlaveUser() && mGroupAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Does nothing unless a group is being edited, which is why showMultipleLightSelection stores
     * mLightSelectionGroup before calling this. The list is sorted in place and a new adapter
     * replaces the old one each time.
     */
    private void setLightSelectionAdapter(List<PairedAndGroupLightListModel> list) {
        if (mLightSelectionGroup != null) {
            if (list != null)
                list.size();

            sortPairedLightsAlphabetically(list);

            mLightSelectionAdapter = new PairedAndGroupLightAdapter(getActivity(), list, mLightSelectionGroup, this);
            mLightSelectionBinding.rvLights.setAdapter(mLightSelectionAdapter);
        }
    }

    /**
     * The add row counts as an item, so with fewer than six items the remaining count is 6 minus
     * (items minus 1), which is 7 minus items. For example, 3 groups plus the add row gives 4
     * items and 3 remaining. With six items, one slot remains only when the sixth is the add row;
     * six real groups leave none and hide the hint.
     */
    private void setRemainingGroups() {
        if (Preferences.getInstance(getActivity()).isSlaveUser()) {
            mBinding.llGroupsHint.setVisibility(View.GONE);
            return;
        }

        int remainingGroups = 0;
        if (mGroupAdapter != null) {
            if (mGroupAdapter.getItemCount() < 6)
                remainingGroups = 7 - mGroupAdapter.getItemCount();
            else if (mGroupAdapter.getItemCount() == 6 && mGroupAdapter.getItemAtPosition(5).getGroupId() == -1)
                remainingGroups = 1;

            if (remainingGroups > 0) {
                mBinding.tvGroupsHint.setVisibility(View.VISIBLE);
                mBinding.tvGroupsHint.setText(getString(remainingGroups == 1 ? R.string.create_more_group : R.string.create_more_groups, remainingGroups));
            } else {
                mBinding.tvGroupsHint.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Re-checks the stored group count instead of trusting the list, so it refuses a seventh group
     * with a toast.
     */
    private void showAddGroupDialog() {
        if (Preferences.getInstance(getActivity()).isSlaveUser())
            return;

        int groupSize = AppDatabase.getGroupsForPlace(mPlaceId).size();
        if (groupSize < 6) {
            if (mAddGroupDialog == null) {
                LinearLayout container = new LinearLayout(getActivity());
                container.setOrientation(LinearLayout.VERTICAL);
                final EditText nameInput = new EditText(getActivity());
                nameInput.setSingleLine(true);
                nameInput.setHint(R.string.enter_group_name);
                nameInput.setInputType(InputType.TYPE_TEXT_FLAG_CAP_WORDS);
                // The length limit is set first; the alphanumeric filter is then inserted at
                // position 0, so both filters apply and characters pass the alphanumeric check
                // before the 20-character cap.
                nameInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});

                ArrayList<InputFilter> filters = new ArrayList<>(Arrays.asList(nameInput.getFilters()));
                filters.add(0, new AlphaNumericInputFilter());
                nameInput.setFilters(filters.toArray(new InputFilter[filters.size()]));

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);

                params.setMargins(getResources().getDimensionPixelSize(R.dimen.dp_20), 0,
                        getResources().getDimensionPixelSize(R.dimen.dp_20), 0);

                nameInput.setLayoutParams(params);
                container.addView(nameInput);

                final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                // The positive button is created with a null listener; its real handler is
                // attached in onShow.
                mAddGroupDialog = builder.setView(container)
                        .setTitle(R.string.create_group)
                        .setPositiveButton(getString(R.string.add), null)
                        .setNegativeButton(getString(R.string.cancel), null).create();

                mAddGroupDialog.setOnShowListener(new DialogInterface.OnShowListener() {

                    @Override
                    public void onShow(final DialogInterface dialog) {

                        // override the positive button so that the dialog stays open on invalid input
                        Button button = ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE);
                        button.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View view) {

                                // Blank or whitespace-only names get an inline error and the
                                // dialog stays open. A name already used in this place shows a
                                // toast instead.
                                if (!TextUtils.isEmpty(nameInput.getText().toString().trim())) {
                                    if (AppDatabase.isGroupAlreadyExists(nameInput.getText().toString(), -1, mPlaceId)) {
                                        CommonUtils.showToast(getActivity(), getString(R.string.two_groups_cannot_have_same_name));
                                    } else {
                                        try {
                                            CustomGroup customGroup = new CustomGroup();
                                            // The new group takes the lowest free slot, and its id
                                            // is chosen by generateRandomGroupId from the ids in
                                            // getExclusiveGroupIds.
                                            customGroup.setGroupIndex(getGroupIndex());
                                            customGroup.setGroupId(AppDatabase.generateRandomGroupId(AppDatabase.getExclusiveGroupIds()));
                                            customGroup.setGroupName(nameInput.getText().toString().trim());
                                            customGroup.setPlaceId(mPlaceId);
                                            customGroup.save();

                                            // The list is refreshed before the dialog closes, then
                                            // the new group opens straight into light selection so
                                            // it can be filled.
                                            setGroupAdapter(1);
                                            dialog.dismiss();
                                            showMultipleLightSelection(customGroup);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            CommonUtils.showToast(getActivity(), getString(R.string.two_groups_cannot_have_same_name));
                                        }
                                    }
                                } else {
                                    nameInput.setError(getString(R.string.enter_name));
                                }
                            }
                        });
                    }
                });

                mAddGroupDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // Clearing the text and the cached reference means the next add starts
                        // from an empty, newly built dialog.
                        nameInput.setText("");
                        mAddGroupDialog = null;
                    }
                });
            }
            mAddGroupDialog.show();
        } else {
            CommonUtils.showToast(getActivity(), getString(R.string.no_more_groups_are_allowed));
        }
    }

    /**
     * Closes any light-selection dialog already showing, so only one is visible at a time. The
     * group must be stored before setLightSelectionAdapter, which does nothing without it. When
     * the place has no paired lights, only a toast appears.
     */
    final void showMultipleLightSelection(CustomGroup group) {
        if (mLightSelectionDialog != null && mLightSelectionDialog.isShowing()) {
            mLightSelectionDialog.dismiss();
        }

        mLightSelectionGroup = group;
        List<PairedAndGroupLightListModel> pairedAndGroupLights = AppDatabase.getPairedAndGroupLights(getActivity(), group, mPlaceId);

        if (pairedAndGroupLights != null && pairedAndGroupLights.size() > 0) {
            mLightSelectionBinding = DataBindingUtil.inflate((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE), R.layout.dialog_light_selection, null, false);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            mLightSelectionBinding.rvLights.setItemAnimator(new DefaultItemAnimator());
            mLightSelectionBinding.rvLights.setLayoutManager(linearLayoutManager);
            mLightSelectionBinding.tvMessage.setText(getString(R.string.lamps_should_be_in_on_state_before_adding_to_group));
            setLightSelectionAdapter(pairedAndGroupLights);
            mLightSelectionDialog = new AlertDialog.Builder(getActivity()).setView(mLightSelectionBinding.getRoot())
                    .setTitle(group.getGroupName())
                    .setNegativeButton(getString(R.string.ok), new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            // OK always closes the dialog; this scan only decides whether to warn
                            // that the group still has no lights. A row counts as a member when
                            // its groupLight is set.
                            boolean isGroupLightPresent = false;
                            if (mLightSelectionAdapter != null && mLightSelectionAdapter.getItemCount() > 0) {
                                for (int j = 0; j < mLightSelectionAdapter.getItemCount(); j++) {
                                    PairedAndGroupLightListModel lightModel = mLightSelectionAdapter.getItemAtPosition(j);
                                    if (lightModel != null && lightModel.groupLight != null) {
                                        isGroupLightPresent = true;
                                        break;
                                    }
                                }
                            }

                            if (!isGroupLightPresent)
                                CommonUtils.showToast(getActivity(), getString(R.string.add_lights_to_control_the_group));
                        }
                    }).create();
            // With cancel and outside-touch both turned off, OK is the only way to close the
            // dialog, so the dismiss listener below runs after that check.
            mLightSelectionDialog.setCancelable(false);
            mLightSelectionDialog.setCanceledOnTouchOutside(false);

            mLightSelectionDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    mLightSelectionGroup = null;
                    mLightSelectionBinding = null;
                    mLightSelectionAdapter = null;
                }
            });
            mLightSelectionDialog.show();
        } else {
            CommonUtils.showToast(getActivity(), "No lights paired in this room/zone");
        }
    }

    /**
     * A group with mapped lights opens ControllerActivity, passing the group id as "device_id" and
     * the type from AppDatabase.getHcf as "device_type". It stops with a toast when
     * isGroupTypeControllable rejects that type. A group with no lights gets a toast and opens
     * light selection instead.
     */
    @Override
    public void onControlClick(int position) {
        if (mGroupAdapter != null) {
            CustomGroup customGroup = mGroupAdapter.getItemAtPosition(position);
            if (customGroup != null) {
                List<GroupMap> mappedGroups = AppDatabase.getLightsInGroup(getActivity(), customGroup.getGroupId());
                if (mappedGroups != null && mappedGroups.size() > 0) {
                    int groupType = AppDatabase.getHcf(customGroup.getGroupId());
                    if (!AppDatabase.isGroupTypeControllable(groupType)) {
                        CommonUtils.showToast(getActivity(), "No Lights found to control via this Group");
                        return;
                    }
                    Intent intent = new Intent(getActivity(), ControllerActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("place_id", mPlaceId);
                    bundle.putInt("device_id", customGroup.getGroupId());
                    bundle.putInt("device_type", groupType);
                    bundle.putSerializable("group", customGroup);
                    intent.putExtras(bundle);
                    getActivity().startActivity(intent);
                } else {
                    CommonUtils.showToast(getActivity(), getString(R.string.no_lights_added_to_the_group));
                    showMultipleLightSelection(customGroup);
                }
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ids are read here rather than in onCreateView, so they are set before init runs its
        // queries.
        setBundleData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_groups, container, false);
        mBinding.setContext(this);
        init();
        return mBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Pairs with the register call made from init via setDefaults during onCreateView.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
        Log.e(TAG, "onDestroyView");
    }

    /**
     * Marks the matching group on or off when another screen switches it; an isSwitchOn value of 1
     * means on, anything else off. Only that row is redrawn.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent.SwitchControllerEvent event) {
        if (mGroupAdapter != null) {
            for (int j = 0; j < mGroupAdapter.getItemCount(); j++) {
                CustomGroup customGroup = mGroupAdapter.getItemAtPosition(j);
                if (customGroup.getGroupId() == event.deviceId) {
                    customGroup.setSwitchOn(event.isSwitchOn == 1);
                    mGroupAdapter.notifyItemChanged(j);
                    break;
                }
            }
        }
    }

    /**
     * Slave users cannot edit groups, and tapping the add row (id -1) is handled by
     * onAddGroupClick, so only real groups open light selection.
     */
    @Override
    public void onItemClick(int position) {
        if (mGroupAdapter != null) {
            if (Preferences.getInstance(getActivity()).isSlaveUser())
                return;

            CustomGroup customGroup = mGroupAdapter.getItemAtPosition(position);
            if (customGroup != null && customGroup.getGroupId() != -1)
                showMultipleLightSelection(customGroup);
        }
    }

    /**
     * Long-pressing a real group asks for confirmation before deleteGroup runs; slave users and
     * the add row get no dialog.
     */
    @Override
    public void onItemLongClick(View view, final int position) {
        if (mGroupAdapter != null) {
            if (Preferences.getInstance(getActivity()).isSlaveUser())
                return;

            final CustomGroup customGroup = mGroupAdapter.getItemAtPosition(position);
            if (customGroup != null && customGroup.getGroupId() != -1) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setCancelable(false)
                        .setMessage(getString(R.string.are_you_sure_you_want_to_delete_the_group, customGroup.getGroupName()))
                        .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                deleteGroup(customGroup);
                                dialog.dismiss();
                            }
                        }).show();
            }
        }
    }

    /**
     * Hides the progress dialog shown by onLightSelection; the database work for an added light is
     * done in onLightAddedToGroup(Bundle).
     */
    @Override
    public void onLightAddedToGroup() {
        ((HomeActivity) getActivity()).hideProgressDialog();
    }

    /**
     * Reloads the selection list only while its dialog is open, because the dismiss listener nulls
     * mLightSelectionGroup, then hides the progress dialog shown by onLightDeselection.
     */
    @Override
    public void onLightRemovedFromGroup() {
        if (mLightSelectionDialog != null && mLightSelectionDialog.isShowing()) {
            setLightSelectionAdapter(AppDatabase.getPairedAndGroupLights(getActivity(), mLightSelectionGroup, mPlaceId));
        }
        ((HomeActivity) getActivity()).hideProgressDialog();
        CommonUtils.sleepUI(500);
    }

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
     * Only the group flag and the icon's selected state change; the row is not redrawn through the
     * adapter. A background thread then sends the power command five times, with sleepUI(200)
     * after each send. Each pass reads isSwitchOn again, so a second toggle during the loop
     * changes what the remaining sends carry. A group without lights is forced off and redrawn.
     */
    @Override
    public void onSwitchOnOffClick(int position, View view) {
        final CustomGroup group = mGroupAdapter.getItemAtPosition(position);
        if (group != null) {
            List<GroupMap> lightsInGroup = AppDatabase.getLightsInGroup(getActivity(), group.getGroupId());

            if (lightsInGroup != null && lightsInGroup.size() > 0) {
                group.isSwitchOn = !group.isSwitchOn;
                ((ImageView) view).setSelected(group.isSwitchOn);

                // send the power command several times to make sure it reaches the group
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        for (int i = 0; i < 5; i++) {
                            DataSender.sendData(group.getGroupId(), (group.isSwitchOn ? Data.POWER_ON : Data.POWER_OFF).getDataValue());
                            CommonUtils.sleepUI(200);
                        }
                    }
                }).start();
            } else {
                group.setSwitchOn(false);
                mGroupAdapter.notifyItemChanged(position);
                CommonUtils.showToast(getActivity(), getString(R.string.no_lights_added_to_the_group));
            }
        }
    }

    /**
     * Handles a mesh reply for adding a light to a group. It returns early on a null bundle, or
     * when MESHREQUESTID is present and not positive; that return comes before the try, so the
     * finally block does not run for it. The mapping is saved only when GroupID is non-zero, the
     * source device is paired in this place and the group row exists.
     */
    public void onLightAddedToGroup(Bundle transferData) {
        if (transferData == null || (transferData.containsKey("MESHREQUESTID")
                && transferData.getInt("MESHREQUESTID") <= 0))
            return;
        try {
            GroupMap groupMap = new GroupMap();
            groupMap.setDeviceId(transferData.getInt("DeviceIdSrc"));
            int groupId = transferData.getInt("GroupID");
            groupMap.setGroupId(groupId);
            AssociatedDevice pair = SQLite.select(AssociatedDevice_Table.ALL_COLUMN_PROPERTIES)
                    .from(AssociatedDevice.class)
                    .where(AssociatedDevice_Table.deviceId.eq(transferData.getInt("DeviceIdSrc")))
                    .and(AssociatedDevice_Table.placeID.eq(mPlaceId))
                    .querySingle();
            if (groupId != 0 && pair != null) {
                int type = pair.getType();
                // get the group for which it is used
                // check whether the group is a normal group or a color group
                List<CustomGroup> group = SQLite.select(CustomGroup_Table.ALL_COLUMN_PROPERTIES).from(CustomGroup.class)
                        .where(CustomGroup_Table.groupId.eq(groupId)).queryList();
                if (group != null && group.size() > 0) {
                    groupMap.setGroupName(group.get(0).getGroupName());
                    String grpType = group.get(0).getGroupType();
                    Log.e(TAG, "groupType: " + grpType + " deviceType: " + type);

                    // The group type keeps the smallest device type added so far. For example, a
                    // stored "3" becomes "2" when a type-2 light is added, but stays "3" for a
                    // type-5 light. A non-numeric stored type makes parseInt throw, and the catch
                    // below skips the save.
                    if (grpType == null || grpType.length() == 0 || (Integer.parseInt(grpType) >= type)) {
                        group.get(0).setGroupType(type + "");
                        group.get(0).update();
                    }

                    groupMap.save();
                    String name = pair.getName();
                    CommonUtils.showToast(getActivity(), name + " has been added to " + groupMap.getGroupName());

                    // refresh the list
                    if (mLightSelectionDialog != null && mLightSelectionDialog.isShowing()) {
                        setLightSelectionAdapter(AppDatabase.getPairedAndGroupLights(getActivity(), mLightSelectionGroup, mPlaceId));
                    }
                } else {
                    Log.e(TAG, "Adding device is not paired in the room");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            ((HomeActivity) getActivity()).hideProgressDialog();
            CommonUtils.sleepUI(500);
        }
    }

    /**
     * Renames the matching row in place when a rename is published elsewhere, without reloading
     * from the database.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent.RenameGroupEvent event) {
        if (mGroupAdapter != null) {
            for (int j = 0; j < mGroupAdapter.getItemCount(); j++) {
                CustomGroup customGroup = mGroupAdapter.getItemAtPosition(j);
                if (customGroup.getGroupId() == event.groupId) {
                    customGroup.setGroupName(event.newName);
                    mGroupAdapter.notifyItemChanged(j);
                    break;
                }
            }
        }
    }

    /**
     * Sorts in place by lower-cased name, so case does not affect the order. Every entry needs a
     * non-null pairedLight with a non-null name, or compare throws.
     */
    private void sortPairedLightsAlphabetically(List<PairedAndGroupLightListModel> list) {
        Collections.sort(list, new Comparator<PairedAndGroupLightListModel>() {
            public int compare(PairedAndGroupLightListModel v1, PairedAndGroupLightListModel v2) {
                return v1.pairedLight.getName().toLowerCase().compareTo(v2.pairedLight.getName().toLowerCase());
            }
        });
    }

    /**
     * The position is not needed, since only the add row triggers this callback.
     */
    @Override
    public void onAddGroupClick(int position) {
        showAddGroupDialog();
    }

    /**
     * Touch-listener taps need no handling here; row taps are handled through onItemClick(int) and
     * the other adapter callbacks.
     */
    @Override
    public void onItemClick(View view, int position) {

    }

    /**
     * The progress dialog stays up until onLightRemovedFromGroup hides it.
     */
    @Override
    public void onLightDeselection(int position) {
        ((HomeActivity) getActivity()).showProgressDialog(getString(R.string.removing_light_from_group), getString(R.string.please_wait_));
    }

    /**
     * The progress dialog stays up until onLightAddedToGroup or its Bundle handler hides it.
     */
    @Override
    public void onLightSelection(int position) {
        ((HomeActivity) getActivity()).showProgressDialog(getString(R.string.adding_light_to_group), getString(R.string.please_wait_));

    }
}
