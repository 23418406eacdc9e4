/*
 * Lists paired lights for one group, with each row's checkbox showing whether the light is already
 * mapped to that group. Non-slave users add or remove lights by toggling rows. Adding passes two
 * rule checks and a GroupMap duplicate lookup, then sends the group assignment through
 * GroupModelApi. Removing goes through AppDatabase and posts an EventBus event. The
 * IRecyclerViewListener hears of each selection, deselection, removal and duplicate add.
 */
package bravedex.svarochiapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.database.AppDatabase;
import bravedex.svarochiapp.database.enitities.CustomGroup;
import bravedex.svarochiapp.database.enitities.GroupMap;
import bravedex.svarochiapp.database.enitities.GroupMap_Table;
import bravedex.svarochiapp.databinding.ItemGroupLightSelectionBinding;
import bravedex.svarochiapp.ibahn_logic.Preferences;
import bravedex.svarochiapp.model.devices.Device;
import bravedex.svarochiapp.model.devices.PairedAndGroupLightListModel;
import bravedex.svarochiapp.model.devices.ScanDevice;
import bravedex.svarochiapp.utils.CommonUtils;
import bravedex.svarochiapp.utils.Log;
import bravedex.svarochiapp.utils.MessageEvent;

import com.calterex.csrmesh2.GroupModelApi;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PairedAndGroupLightAdapter extends RecyclerView.Adapter<PairedAndGroupLightAdapter.PairedAndGroupLightViewHolder> {

    private static final String TAG = PairedAndGroupLightAdapter.class.getSimpleName();
    private Context mContext;
    /**
     * Never null after construction, because the constructor swaps null for an empty list.
     */
    private List<PairedAndGroupLightListModel> mPairedLights;
    private IRecyclerViewListener mRecyclerViewListener;
    /**
     * The group that every add and remove on this screen targets.
     */
    private CustomGroup mGroup;

    @Override
    public PairedAndGroupLightViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemGroupLightSelectionBinding binding = ItemGroupLightSelectionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new PairedAndGroupLightViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(PairedAndGroupLightViewHolder holder, int position) {
        holder.bindData(getItemAtPosition(position));
    }

    @Override
    public int getItemCount() {
        return mPairedLights != null ? mPairedLights.size() : 0;
    }

    /**
     * Returns the live backing list, not a copy.
     */
    public List<PairedAndGroupLightListModel> getList() {
        return mPairedLights;
    }


    public class PairedAndGroupLightViewHolder extends RecyclerView.ViewHolder {

        private ItemGroupLightSelectionBinding mBinding;

        public PairedAndGroupLightViewHolder(ItemGroupLightSelectionBinding binding) {
            super(binding.getRoot());
            // The holder is handed to the layout binding as its context, so the layout can reach
            // the holder's methods.
            binding.setContext(this);
            this.mBinding = binding;
        }

        public void bindData(PairedAndGroupLightListModel data) {
            if (data != null) {
                try {
                    mBinding.setModel(data);
                    Device pairedLight = data.pairedLight;
                    // A null pairedLight throws here. The exception is caught, so the checkbox
                    // keeps whatever state the holder last had.
                    mBinding.tvLight.setText(pairedLight.getName());
                    // A non-null groupLight means this light already has a mapping in the group,
                    // so the box starts checked.
                    mBinding.cbLightSelection.setChecked(data.groupLight != null);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }

        /**
         * Does nothing for slave users. It flips the checkbox itself first, then acts on the new
         * state: checking tries an add and unchecks again on any rejection, while unchecking
         * removes the existing mapping.
         */
        public void actionLightSelectionDeselection(View view) {
            try {
                if (!Preferences.getInstance(mContext).isSlaveUser()) {
                    PairedAndGroupLightListModel pairedAndGroupLightListModel = getItemAtPosition(getAdapterPosition());
                    if (pairedAndGroupLightListModel != null) {
                        mBinding.cbLightSelection.setChecked(!(mBinding.cbLightSelection.isChecked()));
                        if (mBinding.cbLightSelection.isChecked()) {
                            // Type 2 lights are rejected when they would mix chip kinds in one
                            // group. A "1010" chip with "normal" category is refused if the group
                            // holds a 1024 or plus RGB device, and a "1024" chip or "plus"
                            // category is refused if the group holds a 1010 normal RGB device.
                            if (pairedAndGroupLightListModel.pairedLight != null && pairedAndGroupLightListModel.pairedLight.getChipModelType() != null && pairedAndGroupLightListModel.pairedLight.getType() == 2 && ((pairedAndGroupLightListModel.pairedLight.getChipModelType().equalsIgnoreCase("1010") && "normal".equalsIgnoreCase(pairedAndGroupLightListModel.pairedLight.getChipModelCategory()) && AppDatabase.is1024OrPlusRGBDeviceTypeAvailableInGroup(mGroup.getGroupId())) || ((pairedAndGroupLightListModel.pairedLight.getChipModelType().equalsIgnoreCase("1024") || "plus".equalsIgnoreCase(pairedAndGroupLightListModel.pairedLight.getChipModelCategory())) && AppDatabase.is1010NormalRGBDeviceTypeAvailableInGroup(mGroup.getGroupId())))) {
                                CommonUtils.showToast(mContext, mContext.getString(R.string.color_and_daylight_group_hint));
                                mBinding.cbLightSelection.setChecked(false);
                                return;
                            }
                            // Types 7, 6 and 14 are refused when AppDatabase reports that the
                            // group already has broadcasting devices.
                            if (pairedAndGroupLightListModel.pairedLight != null && (pairedAndGroupLightListModel.pairedLight.getType() == 7 || pairedAndGroupLightListModel.pairedLight.getType() == 6 || pairedAndGroupLightListModel.pairedLight.getType() == 14) && AppDatabase.isGroupHavingBroadcastingDevices(mGroup.getGroupId())) {
                                CommonUtils.showToast(mContext, mContext.getString(R.string.broadcasting_device_is_already_available_));
                                mBinding.cbLightSelection.setChecked(false);
                                return;
                            }
                            if (pairedAndGroupLightListModel.pairedLight != null) {
                                if (mRecyclerViewListener != null) {
                                    // The listener hears of the selection before the add is tried,
                                    // so it is told even when the add then fails.
                                    mRecyclerViewListener.onLightSelection(getAdapterPosition());
                                }
                                if (!addDeviceToGroup(pairedAndGroupLightListModel.pairedLight, mGroup)) {
                                    mBinding.cbLightSelection.setChecked(false);
                                }
                            }
                        } else {
                            // Without a groupLight there is no mapping to remove, so the box stays
                            // unchecked and nothing is changed.
                            if (pairedAndGroupLightListModel.groupLight != null) {
                                if (mRecyclerViewListener != null) {
                                    mRecyclerViewListener.onLightDeselection(getAdapterPosition());
                                }
                                removeDeviceFromGroup(pairedAndGroupLightListModel.groupLight, mGroup);
                            }
                        }
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A null light list is replaced with an empty one, so the other methods can index it without a
     * null check.
     */
    public PairedAndGroupLightAdapter(Context context, List<PairedAndGroupLightListModel> pairedLights, CustomGroup group, IRecyclerViewListener onLightChangeListener) {
        this.mContext = context;
        this.mPairedLights = pairedLights == null ? new ArrayList<>() : pairedLights;
        this.mGroup = group;
        this.mRecyclerViewListener = onLightChangeListener;
    }

    /**
     * Returns false when a GroupMap row already exists for this device and group, or when the
     * lookup throws. Otherwise it returns true, even if setModelGroupId throws, because that
     * exception is caught inside. Nothing is written to GroupMap here; only the mesh call is made.
     */
    private boolean addDeviceToGroup(ScanDevice pairedDevice, CustomGroup customGroup) {

        try {
            int deviceId = pairedDevice.getDeviceID();
            List<GroupMap> groups = SQLite.select(GroupMap_Table.ALL_COLUMN_PROPERTIES).from(GroupMap.class).where(GroupMap_Table.deviceId.eq(deviceId)).and(GroupMap_Table.groupId.eq(customGroup.getGroupId())).queryList();
            // On a duplicate mapping, onLightAddedToGroup still fires even though nothing was
            // added.
            if (groups.size() > 0) {
                Log.e(TAG, mContext.getString(R.string.device_is_already_added_with_this_group));
                CommonUtils.showToast(mContext, mContext.getString(R.string.device_is_already_added_with_this_group));
                if (mRecyclerViewListener != null) {
                    mRecyclerViewListener.onLightAddedToGroup();
                }
                return false;
            } else {
                try {
                    GroupModelApi.setModelGroupId(pairedDevice.getDeviceID(), 255, customGroup.getGroupIndex(), 0, customGroup.getGroupId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * The finally block makes the listener call and the EventBus post happen even when the
     * database removal throws.
     */
    private void removeDeviceFromGroup(GroupMap groupMap, CustomGroup customGroup) {
        try {
            AppDatabase.removeDeviceFromGroup(mContext, groupMap, customGroup);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (mRecyclerViewListener != null) {
                mRecyclerViewListener.onLightRemovedFromGroup();
            }
            EventBus.getDefault().post(new MessageEvent.Remove1024LightFromGroupEvent(groupMap.getDeviceId(), customGroup.getGroupId()));
        }
    }

    /**
     * get the light list item at the given position
     *
     * @param position - position of the item
     * @return - light item at the given position, or null if out of range
     */
    public PairedAndGroupLightListModel getItemAtPosition(int position) {
        // Returns null for a null list, a negative position (including -1), or a position at or
        // past the end. For example, with 3 items, position 3 gives null.
        if (mPairedLights == null || position <= -1 || !(mPairedLights.size() > position))
            return null;
        return mPairedLights.get(position);
    }

    /**
     * listener to handle various action performed by user
     */
    public interface IRecyclerViewListener {
        /**
         * Called with the adapter position just before an add is tried.
         */
        void onLightSelection(int position);

        /**
         * Called with the adapter position just before an existing mapping is removed.
         */
        void onLightDeselection(int position);

        /**
         * Called after each removal attempt, whether or not it succeeded.
         */
        void onLightRemovedFromGroup();

        /**
         * Called only when the light was already mapped to the group.
         */
        void onLightAddedToGroup();
    }

}
