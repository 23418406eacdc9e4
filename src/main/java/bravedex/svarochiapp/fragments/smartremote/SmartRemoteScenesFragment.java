/*
 * Lists the place's scenes sorted by name so one can be picked for a smart remote preset, and
 * keeps that pick exclusive with the light and group lists. onCreate reads the place id and
 * optional preset from the arguments. onCreateView then inflates the binding, looks up the place,
 * registers with EventBus and builds the adapter. The build marks any scene whose id equals the
 * preset's deviceId. Tapping a row toggles it, clears the rest and posts events that clear the
 * light and group lists. A PresetSceneSelectionEvent from those lists clears this list.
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
import bravedex.svarochiapp.adapters.smartremote.SmartRemoteSceneAdapter;
import bravedex.svarochiapp.database.AppDatabase;
import bravedex.svarochiapp.database.enitities.CustomScene;
import bravedex.svarochiapp.database.enitities.Place;
import bravedex.svarochiapp.databinding.FragmentSmartRemoteScenesBinding;
import bravedex.svarochiapp.model.devices.SmartRemoteConfiguration;
import bravedex.svarochiapp.utils.CommonUtils;
import bravedex.svarochiapp.utils.Log;
import bravedex.svarochiapp.utils.MessageEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SmartRemoteScenesFragment extends Fragment implements SmartRemoteSceneAdapter.IRecyclerViewListener {
    private static final String TAG = SmartRemoteScenesFragment.class.getSimpleName();
    private FragmentSmartRemoteScenesBinding mBinding;
    private int mPlaceId;
    private Place mPlace;
    private SmartRemoteSceneAdapter mSceneAdapter;
    /**
     * The tapped or preset-matched scene; null once it is deselected or a
     * PresetSceneSelectionEvent arrives.
     */
    public CustomScene mSelectedScene;
    /**
     * Only ever set to null here, on deselecting the tapped scene or when an incoming event
     * cleared a selected row.
     */
    public String mSelectedSceneConfiguration;
    /**
     * Null unless the arguments include "preset"; its deviceId is matched against scene ids.
     */
    private SmartRemoteConfiguration mPresetConfiguration;

    /**
     * A null result becomes an empty list, so sorting and the adapter still run and tvNoScenes
     * appears.
     */
    private List<CustomScene> getScenes() {
        List<CustomScene> scenesForPlace = AppDatabase.getScenesForPlace(mPlaceId);
        if (scenesForPlace == null) {
            return new ArrayList<>();
        }
        return scenesForPlace;
    }

    /**
     * Called from onCreateView after mBinding is inflated. The item animator is removed so
     * selection refreshes redraw without animations.
     */
    private void init() {
        setDefaults();
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mBinding.rvScenes.setItemAnimator(null);
        mBinding.rvScenes.setLayoutManager(mLayoutManager);
        setSceneAdapter();

    }

    /**
     * Only "place_id" is set, so no scene starts selected.
     */
    public static SmartRemoteScenesFragment newInstance(int placeId) {
        SmartRemoteScenesFragment fragment = new SmartRemoteScenesFragment();
        Bundle args = new Bundle();
        args.putInt("place_id", placeId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The caller's bundle is used unchanged, with "place_id" and an optional Serializable "preset"
     * read in onCreate.
     */
    public static SmartRemoteScenesFragment newInstance(Bundle bundle) {
        SmartRemoteScenesFragment fragment = new SmartRemoteScenesFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void setBundleData() {
        if (getArguments() != null) {
            // getInt returns 0 if "place_id" is absent.
            mPlaceId = getArguments().getInt("place_id");
            if (getArguments().containsKey("preset")) {
                mPresetConfiguration = (SmartRemoteConfiguration) getArguments().getSerializable("preset");
            }
        }
    }

    /**
     * Registers with EventBus, which onDestroyView undoes, so each created view is registered
     * once.
     */
    private void setDefaults() {
        mPlace = AppDatabase.getPlaceByPlaceId(mPlaceId);
        EventBus.getDefault().register(this);
    }

    private void setSceneAdapter() {
        // Discards view holders cached for a previous adapter before attaching a new one.
        mBinding.rvScenes.getRecycledViewPool().clear();
        mSceneAdapter = new SmartRemoteSceneAdapter(getActivity(), this);
        List<CustomScene> scenes = getScenes();
        // Sorts in place, ignoring case, e.g. "Relax", "dinner", "Movie" become dinner, Movie,
        // Relax.
        Collections.sort(scenes, new Comparator<CustomScene>() {
            @Override
            public int compare(CustomScene o1, CustomScene o2) {
                return o1.getSceneName().toLowerCase().compareTo(o2.getSceneName().toLowerCase());
            }
        });
        // Every scene whose id equals the preset's deviceId is marked selected and stored as
        // mSelectedScene.
        if (mPresetConfiguration != null) {
            for (int i = 0; i < scenes.size(); i++) {
                CustomScene scene = scenes.get(i);
                if (scene.getSceneId() == mPresetConfiguration.deviceId) {
                    scene.isSelected = true;
                    mSelectedScene = scene;
                }
            }
        }
        mSceneAdapter.setList(scenes);
        mBinding.rvScenes.setAdapter(mSceneAdapter);
        mBinding.tvNoScenes.setVisibility(mSceneAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Done before onCreateView so init sees the place id and preset.
        setBundleData();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_smart_remote_scenes, container, false);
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
     * Runs on the main thread when the light or group list changes selection. All rows are
     * cleared, the redraw and configuration reset happen only if one was selected, and
     * mSelectedScene is nulled always.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent.PresetSceneSelectionEvent event) {
        if (event != null && event.change) {
            boolean isSelected = false;
            for (CustomScene scene : mSceneAdapter.getList()) {
                if (scene != null) {
                    if (scene.isSelected) {
                        isSelected = true;
                    }
                    scene.isSelected = false;
                }
            }
            if (isSelected) {
                mSelectedSceneConfiguration = null;
                mSceneAdapter.notifyDataSetChanged();
            }
            mSelectedScene = null;

        }
    }

    /**
     * Adapter callback for a tap at position. For example, with row 2 selected, tapping row 0
     * selects row 0 and clears row 2. Tapping row 0 again deselects it and nulls both
     * mSelectedScene and mSelectedSceneConfiguration.
     */
    @Override
    public void onSceneSelect(int position, View view) {

        if (mSceneAdapter != null) {
            for (int i = 0; i < mSceneAdapter.getItemCount(); i++) {
                CustomScene scene = mSceneAdapter.getItemAtPosition(i);
                if (scene != null) {
                    if (i == position) {
                        scene.isSelected = !scene.isSelected;
                        if (scene.isSelected) {
                            mSelectedScene = scene;
                        } else {
                            mSelectedScene = null;
                        }
                        // Posted on every tap, so the light and group lists drop their selections
                        // whether this scene is turned on or off.
                        EventBus.getDefault().post(new MessageEvent.PresetLightSelectionEvent(true));
                        EventBus.getDefault().post(new MessageEvent.PresetGroupSelectionEvent(true));
                        if (scene.isSelected) {
                            // A scene with no matching rows stays selected; a toast with the same
                            // message as the group list's only warns the user.
                            List<CustomScene> scenesBySceneId = AppDatabase.getScenesBySceneId(scene.getSceneId());
                            if (scenesBySceneId == null || scenesBySceneId.size() <= 0) {
                                CommonUtils.showToast(getActivity(), getString(R.string.no_lights_added_to_the_group));
                            }
                        } else {
                            mSelectedSceneConfiguration = null;
                        }
                    } else {
                        scene.isSelected = false;
                    }
                }
            }
            // A single refresh after the loop redraws the toggled row and all cleared rows.
            mSceneAdapter.notifyDataSetChanged();
        }
    }
}
