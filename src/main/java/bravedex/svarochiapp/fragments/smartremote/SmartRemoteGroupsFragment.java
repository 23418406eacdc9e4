/*
 * Shows the place's light-type groups as an alphabetically sorted, tappable list from which one
 * group is picked for a smart remote preset. The list is also kept mutually exclusive with the
 * sibling light and scene lists. onCreate reads the place id and optional preset from the
 * arguments. onCreateView then inflates the binding, looks up the place, registers with EventBus
 * and builds the adapter, pre-marking any group whose id equals the preset's deviceId. A tap
 * toggles one row, clears the others and posts events that make the light and scene lists drop
 * their picks. A PresetGroupSelectionEvent from those lists clears this list the same way, and the
 * public fields expose the current pick.
 */
package bravedex.svarochiapp.fragments.smartremote;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.adapters.smartremote.SmartRemoteGroupAdapter;
import bravedex.svarochiapp.database.AppDatabase;
import bravedex.svarochiapp.database.enitities.CustomGroup;
import bravedex.svarochiapp.database.enitities.GroupMap;
import bravedex.svarochiapp.database.enitities.Place;
import bravedex.svarochiapp.database.enitities.Place_Table;
import bravedex.svarochiapp.databinding.FragmentSmartRemoteGroupsBinding;
import bravedex.svarochiapp.model.devices.SmartRemoteConfiguration;
import bravedex.svarochiapp.utils.CommonUtils;
import bravedex.svarochiapp.utils.Log;
import bravedex.svarochiapp.utils.MessageEvent;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SmartRemoteGroupsFragment extends Fragment implements SmartRemoteGroupAdapter.IRecyclerViewListener {

    private static final String TAG = SmartRemoteGroupsFragment.class.getSimpleName();
    private FragmentSmartRemoteGroupsBinding mBinding;
    private int mPlaceId;
    private Place mPlace;
    private SmartRemoteGroupAdapter mGroupAdapter;
    /**
     * Set by the preset match or by tapping a row; reset to null when the tapped row is turned off
     * or when a PresetGroupSelectionEvent arrives.
     */
    public CustomGroup mSelectedGroup;
    /**
     * Only ever set to null here: on deselecting the tapped row, or when an incoming event
     * actually cleared a selected row.
     */
    public String mSelectedGroupConfiguration;
    /**
     * Stays null when the arguments carry no "preset" key, in which case no row starts selected.
     */
    private SmartRemoteConfiguration mPresetConfiguration;

    /**
     * Turns a null database result into an empty list, so the sort and adapter below run unchanged
     * and tvNoGroups is shown.
     */
    private List<CustomGroup> getGroups() {
        List<CustomGroup> groupsForPlace = AppDatabase.getLightTypeGroupsForPlace(mPlaceId);
        if (groupsForPlace == null) {
            return new ArrayList<>();
        }
        return groupsForPlace;
    }

    /**
     * Runs from onCreateView once mBinding exists. With the item animator removed, the full
     * notifyDataSetChanged refreshes used for selection changes redraw rows without animations.
     */
    private void init() {
        setDefaults();
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mBinding.rvGroups.setItemAnimator(null);
        mBinding.rvGroups.setLayoutManager(mLayoutManager);
        setGroupAdapter();
    }

    /**
     * Stores only "place_id", so a fragment built this way starts with nothing preselected.
     */
    public static SmartRemoteGroupsFragment newInstance(int placeId) {
        SmartRemoteGroupsFragment fragment = new SmartRemoteGroupsFragment();
        Bundle args = new Bundle();
        args.putInt("place_id", placeId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Uses the caller's bundle as-is; setBundleData expects "place_id" and, optionally, a
     * Serializable SmartRemoteConfiguration under "preset".
     */
    public static SmartRemoteGroupsFragment newInstance(Bundle bundle) {
        SmartRemoteGroupsFragment fragment = new SmartRemoteGroupsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void setBundleData() {
        if (getArguments() != null) {
            // Bundle.getInt returns 0 when "place_id" is absent, so the queries below then run for
            // place id 0.
            mPlaceId = getArguments().getInt("place_id");
            if (getArguments().containsKey("preset")) {
                mPresetConfiguration = (SmartRemoteConfiguration) getArguments().getSerializable("preset");
            }
        }
    }

    /**
     * The EventBus registration here is undone in onDestroyView, so each created view registers
     * exactly once. mPlace is null when no Place row has this id.
     */
    private void setDefaults() {
        mPlace = SQLite.select(Place_Table.ALL_COLUMN_PROPERTIES)
                .from(Place.class)
                .where(Place_Table.placeId.eq(mPlaceId))
                .querySingle();
        EventBus.getDefault().register(this);
    }

    private void setGroupAdapter() {
        // Drops view holders cached from an earlier adapter so none are reused for the new one.
        mBinding.rvGroups.getRecycledViewPool().clear();
        mGroupAdapter = new SmartRemoteGroupAdapter(getActivity(), this);
        List<CustomGroup> groups = getGroups();
        // Sorts in place by lower-cased name, e.g. "Kitchen", "attic", "Bedroom" become attic,
        // Bedroom, Kitchen.
        Collections.sort(groups, new Comparator<CustomGroup>() {
            @Override
            public int compare(CustomGroup o1, CustomGroup o2) {
                return o1.getGroupName().toLowerCase().compareTo(o2.getGroupName().toLowerCase());
            }
        });
        // Each group whose id equals the preset's deviceId is marked and becomes mSelectedGroup;
        // if none matches, nothing is selected.
        if (mPresetConfiguration != null) {
            for (int i = 0; i < groups.size(); i++) {
                CustomGroup group = groups.get(i);
                if (group.getGroupId() == mPresetConfiguration.deviceId) {
                    group.isSelected = true;
                    mSelectedGroup = group;
                }
            }
        }
        mGroupAdapter.setList(groups);
        mBinding.rvGroups.setAdapter(mGroupAdapter);
        mBinding.tvNoGroups.setVisibility(mGroupAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read here, before onCreateView, so mPlaceId and mPresetConfiguration are
        // ready when init builds the list.
        setBundleData();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_smart_remote_groups, container, false);
        mBinding.setContext(this);
        init();
        return mBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
        Log.e(TAG, "onDestroyView");
    }

    /**
     * Posted by the light and scene lists whenever their selection changes, and delivered on the
     * main thread. Every row is cleared, but the list is only redrawn, and the configuration only
     * dropped, when a row was actually selected. mSelectedGroup is nulled either way.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent.PresetGroupSelectionEvent event) {
        if (event != null && event.change) {
            boolean isSelected = false;
            for (CustomGroup group : mGroupAdapter.getList()) {
                if (group != null) {
                    if (group.isSelected) {
                        isSelected = true;
                    }
                    group.isSelected = false;
                }
            }
            if (isSelected) {
                mSelectedGroupConfiguration = null;
                mGroupAdapter.notifyDataSetChanged();
            }
            mSelectedGroup = null;

        }
    }

    /**
     * Adapter callback for a tap at position. For example, with row 1 selected, tapping row 2
     * selects row 2 and clears row 1. Tapping row 2 again deselects it and nulls mSelectedGroup
     * and mSelectedGroupConfiguration.
     */
    @Override
    public void onGroupSelect(int position, View view) {

        if (mGroupAdapter != null) {
            for (int i = 0; i < mGroupAdapter.getItemCount(); i++) {
                CustomGroup group = mGroupAdapter.getItemAtPosition(i);
                if (group != null) {
                    if (i == position) {
                        group.isSelected = !group.isSelected;
                        if (group.isSelected) {
                            mSelectedGroup = group;
                        } else {
                            mSelectedGroup = null;
                        }
                        // Posted on every tap, whether selecting or deselecting, so the light and
                        // scene lists always drop their own picks.
                        EventBus.getDefault().post(new MessageEvent.PresetLightSelectionEvent(true));
                        EventBus.getDefault().post(new MessageEvent.PresetSceneSelectionEvent(true));
                        if(group.isSelected) {
                            // A group without lights still stays selected; the user is only warned
                            // by a toast.
                            List<GroupMap> groupLightsList = AppDatabase.getLightsInGroup(getActivity(), group.getGroupId());
                            if (groupLightsList == null || groupLightsList.size() <= 0) {
                                CommonUtils.showToast(getActivity(), getString(R.string.no_lights_added_to_the_group));
                            }
                        } else {
                            mSelectedGroupConfiguration = null;
                        }
                    } else {
                        group.isSelected = false;
                    }
                }
            }
            // One full refresh after the loop covers both the toggled row and every row cleared in
            // it.
            mGroupAdapter.notifyDataSetChanged();
        }
    }
}
