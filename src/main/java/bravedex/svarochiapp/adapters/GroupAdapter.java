/*
 * Lists the user's groups; an entry with group id -1 is an "add group" row with an add icon and no
 * settings or power controls. setList swaps in a new list and keeps each group's on/off state
 * across the swap by matching group ids. It then applies a switch-on mode to the new list. The
 * view holder binds each row and routes row, settings and on/off actions to the listener by
 * adapter position, with a tap on the placeholder going to onAddGroupClick. Neither setList nor
 * setOldList notifies the adapter, so the caller must refresh the view.
 */
package bravedex.svarochiapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.database.enitities.CustomGroup;
import bravedex.svarochiapp.databinding.ItemGroupBinding;

import java.util.ArrayList;
import java.util.List;

public class GroupAdapter extends RecyclerView.Adapter<GroupAdapter.GroupViewHolder> {

    private static final String TAG = GroupAdapter.class.getSimpleName();
    private Context mContext;
    private List<CustomGroup> mGroups;
    /**
     * Switch-on mode from the last setList call, read by setGroupsSwitchStatus.
     */
    private int switchOnGroups;
    private IRecyclerViewListener mRecyclerViewListener;

    public GroupAdapter(Context context, IRecyclerViewListener groupsRecyclerViewClickListener) {
        this.mContext = context;
        this.mRecyclerViewListener = groupsRecyclerViewClickListener;
    }

    // 0 switches every group on, 1 switches on the last real group; other values change nothing
    private void setGroupsSwitchStatus() {
        switch (switchOnGroups) {
            case 0:
                // mGroups is non-null here when reached through setList, which has already
                // iterated the same list.
                for (CustomGroup customGroup : mGroups) {
                    customGroup.setSwitchOn(true);
                }
                break;
            case 1:
                // Skips a trailing placeholder. Ids [5, 7, -1] switch on index 3 - 2 = 1, which is
                // group 7, and [5, 7] also give group 7. A list holding only the placeholder
                // changes nothing.
                if (mGroups != null && mGroups.size() > 0 && (mGroups.size() > 1 || getItemAtPosition(0).getGroupId() != -1))
                    mGroups.get(mGroups.size() - (getItemAtPosition(getItemCount() - 1).getGroupId() == -1 ? 2 : 1)).setSwitchOn(true);
                break;
        }
    }

    /**
     * Linear scan that returns the first index with that id, or -1 when no group matches or the
     * list is empty.
     */
    public int getItemPositionForGroupId(int groupId) {
        if (mGroups != null && mGroups.size() > 0)
            for (int i = 0; i < mGroups.size(); i++) {
                if (getItemAtPosition(i).getGroupId() == groupId) {
                    return i;
                }
            }
        return -1;
    }

    /**
     * results must not be null, since it is iterated directly below.
     */
    public void setList(List<CustomGroup> results, int switchOnGroups) {
        this.switchOnGroups = switchOnGroups;
        List<CustomGroup> oldList = new ArrayList<>();
        if (mGroups == null)
            mGroups = new ArrayList<>();
        // The old entries are set aside before mGroups is replaced so their switch state can still
        // be read. Matching by id is a nested loop over both lists; if old ids repeat, the last
        // match wins.
        oldList.addAll(mGroups);
        this.mGroups = results;

        for (CustomGroup newCustomGroup : results) {
            for (CustomGroup oldCustomGroup : oldList) {
                if (newCustomGroup.getGroupId() == oldCustomGroup.getGroupId()){
                    newCustomGroup.setSwitchOn(oldCustomGroup.isSwitchOn);
                }
            }
        }

        // Runs after the carry-over, so the mode can only switch groups on, never clear a state
        // carried from the old list.
        setGroupsSwitchStatus();
    }

    /**
     * Replaces the list without carrying switch state over or applying a switch mode.
     */
    public void setOldList(List<CustomGroup> results) {
        if (mGroups == null)
            mGroups = new ArrayList<>();
        this.mGroups = results;
    }

    @Override
    public void onBindViewHolder(GroupViewHolder holder, int position) {
        holder.bindData(getItemAtPosition(position));
    }

    @Override
    public GroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemGroupBinding binding = ItemGroupBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new GroupViewHolder(binding);
    }

    public CustomGroup getItemAtPosition(int position) {
        return mGroups != null && position > -1 && mGroups.size() > position ? mGroups.get(position) : null;
    }

    @Override
    public int getItemCount() {
        return mGroups != null ? mGroups.size() : 0;
    }

    /**
     * Returns the live list, or null before any list is set.
     */
    public List<CustomGroup> getList() {
        return mGroups;
    }

    public class GroupViewHolder extends RecyclerView.ViewHolder {

        private ItemGroupBinding mBinding;

        public GroupViewHolder(ItemGroupBinding binding) {
            super(binding.getRoot());
            this.mBinding = binding;
            mBinding.setContext(this);
        }

        public void actionAddGroup(View view) {
            // A placeholder row reports onAddGroupClick. Any other row, including one whose
            // position no longer maps to an item, reports onItemClick with that position.
            final CustomGroup customGroup = getItemAtPosition(getAdapterPosition());
            if (mRecyclerViewListener != null) {
                if (customGroup != null && customGroup.getGroupId() == -1) {
                    mRecyclerViewListener.onAddGroupClick(getAdapterPosition());
                } else {
                    mRecyclerViewListener.onItemClick(getAdapterPosition());
                }
            }
        }

        public void actionControl(View view) {
            if (mRecyclerViewListener != null) {
                mRecyclerViewListener.onControlClick(getAdapterPosition());
            }
        }

        public void actionSwitchOnOff(View view) {
            if (mRecyclerViewListener != null) {
                mRecyclerViewListener.onSwitchOnOffClick(getAdapterPosition(), view);
            }
        }

        public void bindData(final CustomGroup group) {

            try {
                // The placeholder hides settings, the on/off icon and the bottom divider, and real
                // rows show them again. Both branches are needed because a holder can be recycled
                // between the two kinds of row.
                if (group.getGroupId() == -1) {
                    mBinding.ivGroup.setImageResource(R.drawable.icon_add_group);
                    mBinding.tvGroupName.setText(R.string.add_group);
                    mBinding.ivSettings.setVisibility(View.GONE);
                    mBinding.ivOnOff.setVisibility(View.GONE);
                    mBinding.vBottomLine.setVisibility(View.GONE);
                } else {
                    mBinding.ivGroup.setImageResource(R.drawable.icon_groups);
                    mBinding.tvGroupName.setText(group.getGroupName());
                    mBinding.ivSettings.setVisibility(View.VISIBLE);
                    mBinding.ivOnOff.setVisibility(View.VISIBLE);
                    mBinding.vBottomLine.setVisibility(View.VISIBLE);
                }
                // The selected state mirrors isSwitchOn and is set even on the placeholder, where
                // the icon is hidden. A null group throws and is caught, leaving the row's
                // previous content.
                mBinding.ivOnOff.setSelected(group.isSwitchOn);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    public interface IRecyclerViewListener {

        void onItemClick(int position);

        void onControlClick(int position);

        void onAddGroupClick(int position);

        void onSwitchOnOffClick(int position, View v);
    }

}
