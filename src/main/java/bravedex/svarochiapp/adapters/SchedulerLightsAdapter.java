/*
 * Lists paired ScanDevice lights with a checkbox each and tracks the checked ones in two parallel
 * lists, one of device ids and one of device objects. The constructor seeds those lists from
 * devices already marked selected, then sorts the devices by name, ignoring case. Checking or
 * unchecking a row updates the device's own flag and both lists, and shows a toast. Slave users
 * see disabled checkboxes and get no control callback. getSelectedLights and getSelectedLightsIds
 * hand the current selection to the caller.
 */
package bravedex.svarochiapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import bravedex.svarochiapp.databinding.ItemSceneLightSelectionSchedulerBinding;
import bravedex.svarochiapp.ibahn_logic.Preferences;
import bravedex.svarochiapp.model.devices.ScanDevice;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SchedulerLightsAdapter extends RecyclerView.Adapter<SchedulerLightsAdapter.ScheduleViewHolder> {
    private Context mContext;
    private List<ScanDevice> pairedLights;
    /**
     * Device ids of the checked lights in the order they were checked, updated together with
     * mSelectedLights.
     */
    private ArrayList<Integer> mSelectedIds;
    private ArrayList<ScanDevice> mSelectedLights;
    private IRecyclerViewListener mRecyclerViewListener;

    public SchedulerLightsAdapter(Context context, List<ScanDevice> items, IRecyclerViewListener listener) {
        this.mContext = context;
        this.pairedLights = (items != null ? items : new ArrayList<>());

        this.mSelectedIds = new ArrayList<>();
        this.mSelectedLights = new ArrayList<>();

        this.mRecyclerViewListener = listener;

        // Collects the preselected devices before sorting, so the selection lists keep the
        // incoming order.
        for (ScanDevice light : pairedLights) {
            if (light.isSelected()) {
                mSelectedIds.add(light.getDeviceID());
                mSelectedLights.add(light);
            }
        }

        // Sorts the caller's list in place; rows and positions follow the sorted order from then
        // on.
        sortPairedLightsAlphabetically(pairedLights);
    }

    @Override
    public void onBindViewHolder(@NonNull ScheduleViewHolder holder, final int position) {
        ScanDevice scanDevice = pairedLights.get(position);
        holder.bind(scanDevice);
    }

    @NonNull
    @Override
    public ScheduleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemSceneLightSelectionSchedulerBinding binding = ItemSceneLightSelectionSchedulerBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent, false);

        ScheduleViewHolder holder = new ScheduleViewHolder(binding);
        return holder;
    }

    private void sortPairedLightsAlphabetically(List<ScanDevice> pairedLights1) {
        Collections.sort(pairedLights1, new Comparator<ScanDevice>() {
            @Override
            public int compare(ScanDevice scanDevice, ScanDevice t1) {
                // Compares lower-cased names, so "Lamp" and "lamp" are treated as equal.
                return scanDevice.getName()
                        .toLowerCase().compareTo(t1.getName().toLowerCase());
            }
        });
    }


    public ScanDevice getItemAtPosition(int position) {
        // Returns null for negative positions such as -1 and for positions past the end.
        if (pairedLights == null || position <= -1 || pairedLights.size() <= position) {
            return null;
        }
        return pairedLights.get(position);
    }

    @Override
    public int getItemCount() {
        return pairedLights.size();
    }

    public List<ScanDevice> getSelectedLights() {
        return mSelectedLights;
    }

    public List<Integer> getSelectedLightsIds() {
        return mSelectedIds;
    }


    public class ScheduleViewHolder extends RecyclerView.ViewHolder {
        private ItemSceneLightSelectionSchedulerBinding itemBinding;

        public ScheduleViewHolder(ItemSceneLightSelectionSchedulerBinding itemBinding) {
            super(itemBinding.getRoot());

            this.itemBinding = itemBinding;
            itemBinding.setContext(this);
        }

        public void actionControl(View v) {
            // Looks up the device by the adapter position at tap time.
            ScanDevice model = pairedLights.get(getAdapterPosition());
            if (model != null) {
                if (!Preferences.getInstance(mContext).isSlaveUser()) {
                    if (mRecyclerViewListener != null) {
                        mRecyclerViewListener.onLightControlClick(getAdapterPosition());
                    }
                }
            }
        }

        public void bind(ScanDevice model) {
            // A null device leaves the row as it was last bound, including its old checkbox
            // listener.
            if (model == null) {
                return;
            }

            itemBinding.tvLight.setText(model.getName());
            // Detaching the old listener first stops setChecked from firing it on a recycled row
            // and changing the selection without a tap.
            itemBinding.cbLightSelection.setOnCheckedChangeListener(null);
            itemBinding.cbLightSelection.setChecked(model.isSelected());

            if (Preferences.getInstance(mContext).isSlaveUser()) {
                // Slave users can see which lights are selected but cannot change the selection.
                itemBinding.cbLightSelection.setEnabled(false);
            }

            itemBinding.cbLightSelection.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    // Reads the position when the box changes, so the right device is updated even
                    // after rows move.
                    int adapterPosition = getAdapterPosition();
                    ScanDevice scanDevice = pairedLights.get(adapterPosition);

                    scanDevice.setSelected(b);
                    if (b) {
                        // The id and the device are appended without checking whether they are
                        // already present.
                        mSelectedIds.add(scanDevice.getDeviceID());
                        mSelectedLights.add(scanDevice);
                        Toast.makeText(mContext, scanDevice.getName() + " has been added", Toast.LENGTH_SHORT).show();
                    } else {
                        // The lists change, and the toast appears, only when the device's id is
                        // recorded as selected.
                        if (mSelectedIds.contains(scanDevice.getDeviceID())) {
                            // The cast to Object makes remove look for the device id by value;
                            // with a plain int it would remove by index, so id 2 would remove the
                            // third entry.
                            mSelectedIds.remove((Object) scanDevice.getDeviceID());
                            mSelectedLights.remove(scanDevice);
                            Toast.makeText(mContext, scanDevice.getName() + " has been removed", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });
        }
    }

    /**
     * Receives the adapter position of the row whose control was tapped.
     */
    public interface IRecyclerViewListener {
        public void onLightControlClick(int position);
    }
}
