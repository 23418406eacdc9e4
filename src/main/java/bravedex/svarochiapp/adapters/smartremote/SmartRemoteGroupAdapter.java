/*
 * Feeds a RecyclerView with one row per CustomGroup, showing its name, a selection checkbox and a
 * divider under the last row only. setList stores the caller's list by reference, and
 * getItemCount, getItemAtPosition and the holders all read that same list. onBindViewHolder
 * fetches each item through getItemAtPosition and hands it to the holder's bindData.
 * actionGroupSelect reports taps to the listener given at construction.
 */
package bravedex.svarochiapp.adapters.smartremote;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import bravedex.svarochiapp.database.enitities.CustomGroup;
import bravedex.svarochiapp.databinding.ItemSmartRemoteGroupBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * This class handles the ADAPTER section of Smart remote group RECYCLER VIEW.
 * To implement the click listener of RECYCLERVIEW ITEM interact with Interface object which will be an instance from Activity/ Fragment using this Adapter.
 */
public class SmartRemoteGroupAdapter extends RecyclerView.Adapter<SmartRemoteGroupAdapter.GroupViewHolder> {

    private static final String TAG = SmartRemoteGroupAdapter.class.getSimpleName();
    private Context mContext;
    private List<CustomGroup> mGroups;
    private SmartRemoteGroupAdapter.IRecyclerViewListener mRecyclerViewListener;

    /**
     * Implement desired methods in Activity/Fragment using this Adapter
     */
    public interface IRecyclerViewListener {
        void onGroupSelect(int position, View view);
    }

    public SmartRemoteGroupAdapter(Context context, IRecyclerViewListener recyclerViewListener) {

        mContext = context;
        mRecyclerViewListener = recyclerViewListener;
    }

    /**
     * Keeps the given reference, not a copy, so later edits by the caller show through; passing
     * null leaves the adapter with zero items.
     */
    public void setList(List<CustomGroup> groups) {

        if (mGroups == null) {
            mGroups = new ArrayList<>();
        }
        mGroups = groups;
    }

    @Override
    public GroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        ItemSmartRemoteGroupBinding binding = ItemSmartRemoteGroupBinding.inflate(layoutInflater, parent, false);
        GroupViewHolder holder = new GroupViewHolder(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(GroupViewHolder holder, int position) {

        CustomGroup group = getItemAtPosition(position);
        holder.bindData(group);
    }

    public CustomGroup getItemAtPosition(int position) {

        // Returns null rather than throwing when the list is unset or the position is outside 0 to
        // size-1, for example -1 or size itself.
        if (mGroups != null && position > -1 && mGroups.size() > position) {
            return mGroups.get(position);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return mGroups != null ? mGroups.size() : 0;
    }

    public List<CustomGroup> getList() {
        return mGroups;
    }

    public class GroupViewHolder extends RecyclerView.ViewHolder {

        private ItemSmartRemoteGroupBinding mBinding;

        public GroupViewHolder(ItemSmartRemoteGroupBinding binding) {
            super(binding.getRoot());

            mBinding = binding;
            // Exposes this holder to the layout binding so layout expressions can reach its public
            // methods.
            mBinding.setContext(this);
        }

        public void actionGroupSelect(View view) {

            if (mRecyclerViewListener != null) {
                // getAdapterPosition is read at tap time, so the listener gets the row's current
                // index, or -1 once the row has no adapter position.
                mRecyclerViewListener.onGroupSelect(getAdapterPosition(), view);
            }
        }

        public void bindData(CustomGroup group) {

            // Failures, such as a null group returned by getItemAtPosition, are printed and
            // swallowed instead of stopping the bind.
            try {
                mBinding.tvName.setText(group.getGroupName());

                // With three groups only position 2 equals size-1 and shows the divider; both
                // branches set visibility because recycled holders keep their last state.
                if (getAdapterPosition() == mGroups.size() - 1) {
                    mBinding.vBottomLine.setVisibility(View.VISIBLE);
                } else {
                    mBinding.vBottomLine.setVisibility(View.GONE);
                }

                mBinding.cbSelection.setChecked(group.isSelected);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
