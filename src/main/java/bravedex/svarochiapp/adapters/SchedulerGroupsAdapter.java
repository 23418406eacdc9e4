/*
 * Lists CustomGroup entries with a checkbox each and keeps the checked ones in two parallel lists,
 * one of ids and one of group objects. The constructor seeds both lists from groups already
 * flagged isSelected, then sorts the groups by name, ignoring case. Checking or unchecking a row
 * updates the group's own flag and both lists, and shows a toast. Slave users see disabled
 * checkboxes and get no control callback. Callers read the result through getSelectedGroups and
 * getSelectedGroupsIds.
 */
package bravedex.svarochiapp.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import bravedex.svarochiapp.database.enitities.CustomGroup;
import bravedex.svarochiapp.databinding.ItemSceneLightGroupSelectionSchedulerBinding;
import bravedex.svarochiapp.ibahn_logic.Preferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SchedulerGroupsAdapter extends RecyclerView.Adapter<SchedulerGroupsAdapter.ScheduleViewHolder> {
    private Context mContext;
    private List<CustomGroup> customGroups;
    /**
     * Ids of the checked groups, updated together with mSelectedGrps by the checkbox listener.
     */
    private ArrayList<Integer> mSelectedGrpIds;
    private ArrayList<CustomGroup> mSelectedGrps;
    private IRecyclerViewListener mRecyclerViewListener;

    public SchedulerGroupsAdapter(Context context, List<CustomGroup> items, IRecyclerViewListener listener) {
        this.mContext = context;
        this.customGroups = (items != null ? items : new ArrayList<>());

        this.mSelectedGrpIds = new ArrayList<>();
        this.mSelectedGrps = new ArrayList<>();

        this.mRecyclerViewListener = listener;

        // Collects the preselected groups before sorting, so the selection lists keep the incoming
        // order rather than the sorted one.
        for (CustomGroup group : customGroups) {
            if (group.isSelected) {
                mSelectedGrpIds.add(group.getGroupId());
                mSelectedGrps.add(group);
            }
        }

        // Sorts the caller's list in place, so rows and positions follow the sorted order, e.g.
        // "bedroom", "Hall", "kitchen".
        sortGroupsAlphabetically(customGroups);
    }

    @Override
    public void onBindViewHolder(@NonNull ScheduleViewHolder holder, final int position) {
        CustomGroup customGroup = customGroups.get(position);
        holder.bind(customGroup);
    }

    @NonNull
    @Override
    public ScheduleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        ItemSceneLightGroupSelectionSchedulerBinding binding = ItemSceneLightGroupSelectionSchedulerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

        ScheduleViewHolder holder = new ScheduleViewHolder(binding);
        return holder;
    }

    private void sortGroupsAlphabetically(List<CustomGroup> pairedLights1) {
        Collections.sort(pairedLights1, new Comparator<CustomGroup>() {
            @Override
            public int compare(CustomGroup light, CustomGroup t1) {
                // Lower-casing both names makes "Hall" and "hall" compare equal and keeps
                // upper-case names from sorting ahead of lower-case ones.
                return light.getGroupName()
                        .toLowerCase().compareTo(t1.getGroupName().toLowerCase());
            }
        });
    }

    public CustomGroup getItemAtPosition(int position) {
        // Returns null for negative positions such as -1 and for positions past the end.
        if (customGroups == null || position <= -1 || customGroups.size() <= position) {
            return null;
        }
        return customGroups.get(position);
    }

    @Override
    public int getItemCount() {
        return customGroups.size();
    }

    public List<CustomGroup> getList() {
        return customGroups;
    }

    public List<CustomGroup> getSelectedGroups() {
        return mSelectedGrps;
    }

    public List<Integer> getSelectedGroupsIds() {
        return mSelectedGrpIds;
    }


    public class ScheduleViewHolder extends RecyclerView.ViewHolder {
        private ItemSceneLightGroupSelectionSchedulerBinding itemBinding;

        public ScheduleViewHolder(ItemSceneLightGroupSelectionSchedulerBinding itemBinding) {
            super(itemBinding.getRoot());

            this.itemBinding = itemBinding;
            itemBinding.setContext(this);
        }

        public void actionControl(View v) {
            // Looks up the group by the adapter position at tap time.
            CustomGroup model = customGroups.get(getAdapterPosition());
            if (model != null) {
                if (!Preferences.getInstance(mContext).isSlaveUser()) {
                    if (mRecyclerViewListener != null) {
                        mRecyclerViewListener.onGroupControlClick(getAdapterPosition());
                    }
                }
            }
        }

        public void bind(CustomGroup model) {
            itemBinding.tvLight.setText(TextUtils.isEmpty(model.getGroupName()) ? "" : model.getGroupName());
            // Detaching the old listener first stops setChecked from firing it on a recycled row.
            // Otherwise it would update the selection lists and show a toast for a change the user
            // never made.
            itemBinding.cbLightSelection.setOnCheckedChangeListener(null);
            itemBinding.cbLightSelection.setChecked(model.isSelected);

            if (Preferences.getInstance(mContext).isSlaveUser()) {
                // Slave users can see which groups are selected but cannot change the selection.
                itemBinding.cbLightSelection.setEnabled(false);
            }

            itemBinding.cbLightSelection.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    // Reads the position when the box changes, not when the row was bound, so the
                    // right group is updated after rows move.
                    int adapterPosition = getAdapterPosition();
                    CustomGroup customGroup = customGroups.get(adapterPosition);

                    customGroup.setSelected(b);
                    if (b) {
                        // The id and the group are appended without checking whether they are
                        // already present.
                        mSelectedGrpIds.add(customGroup.getGroupId());
                        mSelectedGrps.add(customGroup);
                        Toast.makeText(mContext, (TextUtils.isEmpty(customGroup.getGroupName()) ? "" : customGroup.getGroupName()) + " has been added", Toast.LENGTH_SHORT).show();
                    } else {
                        // The lists change, and the toast appears, only when the group's id is
                        // recorded as selected.
                        if (mSelectedGrpIds.contains(customGroup.getGroupId())) {
                            // The cast to Object makes remove look for the id by value; with a
                            // plain int it would remove by index, so id 7 would remove the eighth
                            // entry.
                            mSelectedGrpIds.remove((Object) customGroup.getGroupId());
                            // Removes the matching group object so this list stays in step with
                            // the id list.
                            mSelectedGrps.remove(customGroup);
                            Toast.makeText(mContext, (TextUtils.isEmpty(customGroup.getGroupName()) ? "" : customGroup.getGroupName()) + " has been removed", Toast.LENGTH_SHORT).show();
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
        public void onGroupControlClick(int position);
    }
}
