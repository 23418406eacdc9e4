/*
 * Lists the place's associated lights, narrowed to one light type and sorted by name, so one can
 * be picked for a smart remote preset. onCreate reads the place id and optional preset from the
 * arguments. onCreateView then inflates the binding and registers with EventBus before looking up
 * the place and building the adapter. That build pre-marks the device whose id equals the preset's
 * deviceId. Tapping an associated row toggles it, clears the other rows and posts events that
 * clear the group and scene lists. A PresetLightSelectionEvent from those lists clears this list
 * in turn.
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
import bravedex.svarochiapp.adapters.smartremote.SmartRemoteLightAdapter;
import bravedex.svarochiapp.database.AppDatabase;
import bravedex.svarochiapp.database.enitities.AssociatedDevice;
import bravedex.svarochiapp.database.enitities.Place;
import bravedex.svarochiapp.database.enitities.Place_Table;
import bravedex.svarochiapp.databinding.FragmentSmartRemoteLightsBinding;
import bravedex.svarochiapp.model.devices.SmartRemoteConfiguration;
import bravedex.svarochiapp.utils.MessageEvent;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SmartRemoteLightsFragment extends Fragment implements SmartRemoteLightAdapter.IRecyclerViewListener {
    private static final String TAG = SmartRemoteLightsFragment.class.getSimpleName();
    private int mPlaceId;
    private Place mPlace;
    private FragmentSmartRemoteLightsBinding mBinding;
    private List<AssociatedDevice> mAssociatedDevices;
    private SmartRemoteLightAdapter mLightAdapter;
    /**
     * Holds the tapped or preset-matched device; null after deselecting it or after a
     * PresetLightSelectionEvent.
     */
    public AssociatedDevice mSelectedLight;
    /**
     * Only ever set to null here, when the light selection is removed by a tap or by an incoming
     * event that cleared a selected row.
     */
    public String mSelectedLightConfiguration;
    public String mSelectedLightControlConfiguration;
    /**
     * Null unless the arguments hold a "preset" entry, in which case its deviceId picks the
     * initially selected light.
     */
    private SmartRemoteConfiguration mPresetConfiguration;

    public SmartRemoteLightsFragment() {
    }

    /**
     * EventBus registration comes first here and is undone in onDestroyView. With the item
     * animator removed, selection refreshes redraw rows without animations.
     */
    private void init() {
        EventBus.getDefault().register(this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mBinding.rvLights.setItemAnimator(null);
        mBinding.rvLights.setLayoutManager(mLayoutManager);
        mPlace = SQLite.select(Place_Table.ALL_COLUMN_PROPERTIES)
                .from(Place.class)
                .where(Place_Table.placeId.eq(mPlaceId))
                .querySingle();
        setLightAdapter();

    }

    /**
     * Only "place_id" is stored, so no light starts selected.
     */
    public static SmartRemoteLightsFragment newInstance(int placeId) {
        SmartRemoteLightsFragment fragment = new SmartRemoteLightsFragment();
        Bundle args = new Bundle();
        args.putInt("place_id", placeId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Takes the caller's bundle unchanged; "place_id" and an optional Serializable "preset" are
     * read from it in onCreate.
     */
    public static SmartRemoteLightsFragment newInstance(Bundle bundle) {
        SmartRemoteLightsFragment fragment = new SmartRemoteLightsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void setBundleData() {
        if (getArguments() != null) {
            // getInt yields 0 when "place_id" is missing.
            mPlaceId = getArguments().getInt("place_id");
            if (getArguments().containsKey("preset")) {
                mPresetConfiguration = (SmartRemoteConfiguration) getArguments().getSerializable("preset");
            }
        }
    }

    private void setLightAdapter() {

        // Clears view holders cached from a previous adapter before a new adapter is attached.
        mBinding.rvLights.getRecycledViewPool().clear();
        // Fetches every associated device of the place, then keeps only the lights of the type
        // this list shows; the sort, preset match and adapter all work on the second list.
        mAssociatedDevices = AppDatabase.getAssociatedDevicesForPlaceId(mPlaceId);
        mAssociatedDevices = AppDatabase.getAssociatedSpecificTypeLightsOnly(mAssociatedDevices);
        // Case-insensitive order by name, e.g. "Porch", "bath", "Attic" become Attic, bath, Porch.
        Collections.sort(mAssociatedDevices, new Comparator<AssociatedDevice>() {
            @Override
            public int compare(AssociatedDevice o1, AssociatedDevice o2) {
                return o1.getName().toLowerCase().compareTo(o2.getName().toLowerCase());
            }
        });
        mLightAdapter = new SmartRemoteLightAdapter(getActivity(), this);
        if (mPresetConfiguration != null) {
            for (int i = 0; i < mAssociatedDevices.size(); i++) {
                AssociatedDevice device = mAssociatedDevices.get(i);
                // The preset's deviceId is compared with each device id, and every match is marked
                // selected. This step does not check isAssociated.
                if (device.getDeviceId() == mPresetConfiguration.deviceId) {
                    device.isSelected = true;
                    mSelectedLight = device;
                }
            }
        }
        mLightAdapter.setList(mAssociatedDevices);
        mBinding.rvLights.setAdapter(mLightAdapter);
        // The "no lights" text shows only when the filtered list is empty.
        mBinding.tvNoLights.setVisibility(mLightAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reading arguments here, ahead of onCreateView, lets init query with the right place id
        // and preset.
        setBundleData();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_smart_remote_lights, container, false);
        mBinding.setContext(this);
        init();
        return mBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Posted by the group and scene lists when they change selection and run on the main thread.
     * Every row is cleared, the list is redrawn only if one was selected, and mSelectedLight is
     * nulled regardless.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent.PresetLightSelectionEvent event) {
        if (event != null && event.change) {
            boolean isSelected = false;
            for (AssociatedDevice device : mLightAdapter.getList()) {
                if (device != null) {
                    if (device.isSelected) {
                        isSelected = true;
                    }
                    device.isSelected = false;
                }
            }
            if (isSelected) {
                mSelectedLightConfiguration = null;
                mLightAdapter.notifyDataSetChanged();
            }
            mSelectedLight = null;
        }
    }

    /**
     * Adapter callback for a tap at position. For example, tapping an associated row 0 while row 3
     * is selected selects row 0, clears row 3 and posts the clearing events. Tapping a row that is
     * not associated changes nothing at that row.
     */
    @Override
    public void onLightSelected(int position, View view) {
        if (mLightAdapter != null) {
            for (int i = 0; i < mLightAdapter.getItemCount(); i++) {
                AssociatedDevice device = mLightAdapter.getItemAtPosition(i);
                // Rows that are not associated ignore taps but are cleared when another row is tapped.
                // Only associated rows are toggled.
                if (device != null && device.isAssociated()) {
                    if (i == position) {
                        device.isSelected = !device.isSelected;
                        if (device.isSelected) {
                            mSelectedLight = device;
                        } else {
                            mSelectedLight = null;
                        }
                        // Sent on each toggle of an associated row, selecting or deselecting, so
                        // the group and scene lists give up their picks.
                        EventBus.getDefault().post(new MessageEvent.PresetGroupSelectionEvent(true));
                        EventBus.getDefault().post(new MessageEvent.PresetSceneSelectionEvent(true));
                        // Unlike the group and scene lists, selecting a light runs no follow-up
                        // check or toast.
                        if(!device.isSelected) {
                            mSelectedLightConfiguration = null;
                        }
                    } else {
                        device.isSelected = false;
                    }
                } else if (device != null && i != position) {
                    device.isSelected = false;
                }
            }
            // One refresh after the loop redraws the toggled row and every cleared row.
            mLightAdapter.notifyDataSetChanged();
        }
    }
}
