/*
 * Lets the user pick one light, group or scene in a room as the target of a smart-remote preset,
 * posts that choice on EventBus and closes. Three radio buttons and a view pager stay in step:
 * checking a button moves the pager, and a page change checks the matching button. Setup runs in a
 * fixed order: extras, then the adapter, then listeners, then defaults. The first check of the
 * lights button in defaults reaches the pager through the listener. The room is looked up by id.
 * If it exists, the activity registers on the application's Otto bus and closes when the bridge
 * drops or a rescan starts.
 */
package bravedex.svarochiapp.activities.smartremote;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.base.BaseActivity;
import bravedex.svarochiapp.base.SvarochiApplication;
import bravedex.svarochiapp.database.enitities.AssociatedDevice;
import bravedex.svarochiapp.database.enitities.CustomGroup;
import bravedex.svarochiapp.database.enitities.CustomScene;
import bravedex.svarochiapp.database.enitities.Place;
import bravedex.svarochiapp.database.enitities.Place_Table;
import bravedex.svarochiapp.databinding.ActivitySmartRemoteHomeBinding;
import bravedex.svarochiapp.fragments.smartremote.SmartRemoteGroupsFragment;
import bravedex.svarochiapp.fragments.smartremote.SmartRemoteLightsFragment;
import bravedex.svarochiapp.fragments.smartremote.SmartRemoteScenesFragment;
import bravedex.svarochiapp.meshtopology.events.MeshSystemEvent;
import bravedex.svarochiapp.model.devices.SmartRemoteConfiguration;
import bravedex.svarochiapp.utils.Log;
import bravedex.svarochiapp.utils.MessageEvent;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.squareup.otto.Subscribe;

import org.greenrobot.eventbus.EventBus;

public class SmartRemoteHomeActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    private static final String TAG = SmartRemoteHomeActivity.class.getSimpleName();
    private ActivitySmartRemoteHomeBinding mBinding;
    private PlacePagerAdapter mPagerAdapter;
    private String mPresetSeq, mPresetName;
    private int mPlaceId, mRemoteType;
    private Place mPlace;
    private SmartRemoteConfiguration mPresetConfiguration;

    /**
     * All three buttons are cleared first so that only one stays checked; a position above 2
     * leaves none checked.
     */
    private void changeTabSelection(int pos) {
        mBinding.rbLights.setChecked(false);
        mBinding.rbGroups.setChecked(false);
        mBinding.rbScenes.setChecked(false);
        switch (pos) {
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

    private void init() {
        setBundleData();
        setPagerAdapter();
        setListeners();
        setDefaults();
    }

    /**
     * With no extras every field keeps its default, so the place id is 0 and the title is null;
     * getInt also gives 0 for a missing key.
     */
    private void setBundleData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mPlaceId = bundle.getInt("place_id");
            mPresetSeq = bundle.getString("preset_seq");
            mPresetName = bundle.getString("preset_name");
            if (bundle.containsKey("preset")) {
                mPresetConfiguration = (SmartRemoteConfiguration) bundle.getSerializable("preset");
            }
            mRemoteType = bundle.getInt("remote_type");
        }
    }

    private void setDefaults() {
        // Reads the single row for the place id taken from the extras; querySingle gives null when
        // no row matches.
        mPlace = SQLite.select(Place_Table.ALL_COLUMN_PROPERTIES).from(Place.class).where(Place_Table.placeId.eq(mPlaceId)).querySingle();

        // A missing room ends the activity before it registers on the bus, which is why onDestroy
        // repeats this test before unregistering.
        if (mPlace == null || mPlace.getPlaceId() != mPlaceId) {
            showToast("Room is not available");
            finish();
        } else {
            SvarochiApplication.bus.register(this);
            // This runs after setListeners, so checking the button reaches onCheckedChanged and
            // moves the pager to page 0.
            mBinding.rbLights.setChecked(true);
            mBinding.tvTitle.setText(mPresetName);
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

        mBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                changeTabSelection(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        mBinding.rbLights.setOnCheckedChangeListener(this);
        mBinding.rbGroups.setOnCheckedChangeListener(this);
        mBinding.rbScenes.setOnCheckedChangeListener(this);
        mBinding.viewPager.setMyScroller();
    }

    private void setPagerAdapter() {
        mPagerAdapter = new PlacePagerAdapter(getSupportFragmentManager());
        mBinding.viewPager.setAdapter(mPagerAdapter);
    }

    /**
     * The tabs are checked in a fixed order, so a light wins over a group and a group over a
     * scene. For example, with both a light and a group selected only the light is sent, tagged 1;
     * groups are tagged 2 and scenes 3. The configuration is paired with mPresetSeq from the
     * extras, and the activity finishes after posting.
     */
    public void actionDone(View view) {
        if (mPagerAdapter != null) {
            if (mPagerAdapter.getSelectedLight() == null && mPagerAdapter.getSelectedGroup() == null && mPagerAdapter.getSelectedScene() == null) {
                showToast("Either select a Light, Group or Scene to configure the preset.");
            } else if (mPagerAdapter.getSelectedLight() != null) {
                AssociatedDevice light = mPagerAdapter.getSelectedLight();
                EventBus.getDefault().post(new MessageEvent.PresetEvent(mPresetSeq, new SmartRemoteConfiguration(light.getDeviceId(), 1)));
                finish();
            } else if (mPagerAdapter.getSelectedGroup() != null) {
                CustomGroup group = mPagerAdapter.getSelectedGroup();
                EventBus.getDefault().post(new MessageEvent.PresetEvent(mPresetSeq, new SmartRemoteConfiguration(group.getGroupId(), 2)));
                finish();
            } else if (mPagerAdapter.getSelectedScene() != null) {
                CustomScene scene = mPagerAdapter.getSelectedScene();
                EventBus.getDefault().post(new MessageEvent.PresetEvent(mPresetSeq, new SmartRemoteConfiguration(scene.getSceneId(), 3)));
                finish();
            }
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Only the newly checked button acts, so the buttons that changeTabSelection unchecks do
        // not move the pager.
        if (b) {
            switch (compoundButton.getId()) {
                case R.id.rbGroups:
                    mBinding.viewPager.setCurrentItem(1);
                    break;
                case R.id.rbLights:
                    mBinding.viewPager.setCurrentItem(0);
                    break;
                case R.id.rbScenes:
                    mBinding.viewPager.setCurrentItem(2);
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e(TAG, "onCreate");
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_smart_remote_home);
        mBinding.setContext(this);

        init();
    }

    @Override
    protected void onDestroy() {
        Log.e(TAG, "onDestroy");
        // This mirrors the condition under which setDefaults registered, so the bus is only
        // unregistered after a registration.
        if (mPlace != null && mPlace.getPlaceId() == mPlaceId) {
            SvarochiApplication.bus.unregister(this);
        }
        super.onDestroy();
    }

    @Subscribe
    public void onEvent(MeshSystemEvent ev) {
        // Losing the bridge, or a new scan for one, closes the picker without posting a preset; a
        // connect event is only logged.
        switch (ev.what) {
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

    /**
     * All three fragments are built once, eagerly, from the same extras. getItem hands back these
     * same instances. instantiateItem keeps whichever instance the pager actually uses, and the
     * selection getters read from those.
     */
    class PlacePagerAdapter extends FragmentPagerAdapter {
        /**
         * These are built together with the adapter, each from the same intent extras; with only
         * two pages the scenes instance is never shown but still answers getSelectedScene.
         */
        SmartRemoteLightsFragment lightsFragment = SmartRemoteLightsFragment.newInstance(getIntent().getExtras());
        SmartRemoteGroupsFragment groupsFragment = SmartRemoteGroupsFragment.newInstance(getIntent().getExtras());
        SmartRemoteScenesFragment scenesFragment = SmartRemoteScenesFragment.newInstance(getIntent().getExtras());

        public PlacePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // FragmentPagerAdapter calls getItem only when the fragment manager holds no fragment
            // for this position, for example after the activity is recreated; in that case the
            // restored fragment replaces the field.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            switch (position) {
                case 0:
                    lightsFragment = (SmartRemoteLightsFragment) fragment;
                    break;
                case 1:
                    groupsFragment = (SmartRemoteGroupsFragment) fragment;
                    break;
                case 2:
                    scenesFragment = (SmartRemoteScenesFragment) fragment;
                    break;
            }
            return fragment;
        }

        @Override
        public Fragment getItem(int i) {
            switch (i) {
                case 0:
                    return lightsFragment;
                case 1:
                    return groupsFragment;
                case 2:
                    return scenesFragment;
            }
            // Positions above 2 give null, and getCount never goes above 3, so the pager does not
            // ask for them.
            return null;
        }

        @Override
        public int getCount() {
            // remote type 13 also shows the scenes tab
            return mRemoteType == 13 ? 3 : 2;
        }

        /**
         * These getters read public fields of the fragments held above, so after instantiateItem
         * has run they reflect the instances the pager shows.
         */
        public AssociatedDevice getSelectedLight() {
            return lightsFragment.mSelectedLight;
        }

        public CustomGroup getSelectedGroup() {
            return groupsFragment.mSelectedGroup;
        }

        public CustomScene getSelectedScene() {
            return scenesFragment.mSelectedScene;
        }
    }
}
