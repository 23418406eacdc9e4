/*
 * Shows, in a RecyclerView list, which network has been shared with which invitee and in what
 * role, one row per DataEntity. The owner hands the data in with setList and must then notify the
 * adapter itself, since setList does not. The view holder fills each row's binding. It also hooks
 * a long press on the row and a tap on the edit icon to the listener, passing the row's current
 * adapter position so the owner can look the entry up again with getItemAtPosition.
 */
package bravedex.svarochiapp.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import bravedex.svarochiapp.databinding.ItemInviteesBinding;
import bravedex.svarochiapp.webservices.entities.GetAssociateUsersResponse;

import java.util.ArrayList;
import java.util.List;

public class AlreadyInvitedUsersAdapter extends RecyclerView.Adapter<AlreadyInvitedUsersAdapter.AlreadyInvitedUsersViewHolder> {

    private static final String TAG = AlreadyInvitedUsersAdapter.class.getSimpleName();
    private Context mContext;
    /**
     * Stays null until setList is first called; getItemCount and getItemAtPosition treat null as
     * an empty list.
     */
    private List<GetAssociateUsersResponse.GetAssociateUsersResponseBean.DataEntity> mAlreadyInvitedUsers;
    private IRecyclerViewClickListener mRecyclerViewListener;

    public AlreadyInvitedUsersAdapter(Context context, IRecyclerViewClickListener recyclerViewClickListener) {
        this.mContext = context;
        this.mRecyclerViewListener = recyclerViewClickListener;
    }

    /**
     * Keeps the given list itself, not a copy, and swaps null for an empty list. Does not notify
     * the adapter, so the caller must trigger a redraw.
     */
    public void setList(List<GetAssociateUsersResponse.GetAssociateUsersResponseBean.DataEntity> results) {
        this.mAlreadyInvitedUsers = results == null ? new ArrayList<>() : results;
    }

    @Override
    public void onBindViewHolder(AlreadyInvitedUsersViewHolder holder, int position) {
        holder.bindData(getItemAtPosition(position));
    }

    @Override
    public AlreadyInvitedUsersViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemInviteesBinding itemInviteesBinding = ItemInviteesBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new AlreadyInvitedUsersViewHolder(itemInviteesBinding);
    }

    /**
     * Returns null, instead of throwing, for a negative index, an index past the end or when no
     * list is set.
     */
    public GetAssociateUsersResponse.GetAssociateUsersResponseBean.DataEntity getItemAtPosition(int position) {
        return mAlreadyInvitedUsers != null && position > -1 && mAlreadyInvitedUsers.size() > position ? mAlreadyInvitedUsers.get(position) : null;
    }

    @Override
    public int getItemCount() {
        return mAlreadyInvitedUsers != null ? mAlreadyInvitedUsers.size() : 0;
    }

    public class AlreadyInvitedUsersViewHolder extends RecyclerView.ViewHolder {

        private ItemInviteesBinding mBinding;

        public AlreadyInvitedUsersViewHolder(ItemInviteesBinding binding) {
            super(binding.getRoot());
            this.mBinding = binding;
            // Hands this holder to the layout binding's context variable so the layout can refer
            // to it.
            mBinding.setContext(this);
        }

        public void bindData(GetAssociateUsersResponse.GetAssociateUsersResponseBean.DataEntity invitee) {
            try {
                // Any association type other than "M" (case-insensitive), including none, shows as
                // Guest. A null item throws and is caught below, so the recycled row keeps its
                // previous texts and listeners.
                mBinding.tvInviteeName.setText(invitee.getSharedNetworkName() + " is shared as " + ("M".equalsIgnoreCase(invitee.getAssociationType()) ? "Admin" : "Guest"));
                mBinding.tvInviteeProfile.setText("to " + (!TextUtils.isEmpty(invitee.getInviteeEmailId()) && invitee.getInviteeEmailId() != null && !TextUtils.isEmpty(invitee.getInviteePhoneNumber()) && invitee.getInviteePhoneNumber() != null ? invitee.getInviteeEmailId() + " / " + invitee.getInviteePhoneNumber() :
                        (invitee.getInviteeEmailId() != null ? invitee.getInviteeEmailId() : "") + (invitee.getInviteePhoneNumber() != null ? invitee.getInviteePhoneNumber() : "")));

                // Both listeners are replaced on every bind and read getAdapterPosition at click
                // time, so a recycled or moved row reports its current position rather than the
                // one it was bound at.
                mBinding.llInvitee.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        if (mRecyclerViewListener != null) {
                            mRecyclerViewListener.onItemLongClick(getAdapterPosition());
                        }
                        // Returning false leaves the long press unconsumed.
                        return false;
                    }
                });

                mBinding.ivEdit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mRecyclerViewListener != null) {
                            mRecyclerViewListener.onItemEditClick(getAdapterPosition());
                        }
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns the held list itself, or null if setList was never called.
     */
    public List<GetAssociateUsersResponse.GetAssociateUsersResponseBean.DataEntity> getList() {
        return mAlreadyInvitedUsers;
    }

    public interface IRecyclerViewClickListener {
        void onItemLongClick(int position);

        void onItemEditClick(int position);
    }
}
