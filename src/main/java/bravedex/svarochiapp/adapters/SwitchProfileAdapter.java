/*
 * Lists the invitation profiles a user may switch between, one clickable sentence per profile.
 * Each row reads as "<network> is shared by <host> as <role>", built from fallbacks over the
 * profile's name, email and phone fields, and is highlighted through the profile's isSelected
 * flag. Taps on the text and on the edit icon reach the listener as separate callbacks carrying
 * the adapter position. resetProfileSelection clears every flag and redraws the list, while
 * setList swaps in a new list without redrawing it.
 */
package bravedex.svarochiapp.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.databinding.ItemSwitchProfileBinding;
import bravedex.svarochiapp.webservices.entities.GetInvitationProfilesResponse;

import java.util.ArrayList;
import java.util.List;

public class SwitchProfileAdapter extends RecyclerView.Adapter<SwitchProfileAdapter.SwitchProfileViewHolder> {

    private Context mContext;
    private List<GetInvitationProfilesResponse.GetInvitationProfilesResponseBean.DataEntity> mSwitchProfiles;
    private IRecyclerViewListener itemClickListener;

    public SwitchProfileAdapter(Context context, List<GetInvitationProfilesResponse.GetInvitationProfilesResponseBean.DataEntity> switchProfiles, final IRecyclerViewListener listener) {
        mContext = context;
        // A null list becomes an empty one so that counting and lookups work without further
        // checks.
        if (switchProfiles == null) {
            mSwitchProfiles = new ArrayList<>();
        } else {
            mSwitchProfiles = switchProfiles;
        }

        itemClickListener = listener;

    }


    /**
     * Clears the selected flag on every profile and redraws; an empty list is left alone and
     * nothing is redrawn.
     */
    public void resetProfileSelection() {
        if (mSwitchProfiles != null && mSwitchProfiles.size() > 0) {
            for (GetInvitationProfilesResponse.GetInvitationProfilesResponseBean.DataEntity dataEntity : mSwitchProfiles)
                dataEntity.isSelected = false;
            notifyDataSetChanged();
        }
    }

    /**
     * Replaces the list without notifying the view, so the caller has to trigger a refresh for the
     * change to show.
     */
    public void setList(List<GetInvitationProfilesResponse.GetInvitationProfilesResponseBean.DataEntity> switchProfiles) {
        if (switchProfiles == null) {
            mSwitchProfiles = new ArrayList<>();
        } else {
            mSwitchProfiles = switchProfiles;
        }
    }


    @Override
    public void onBindViewHolder(SwitchProfileViewHolder holder, final int position) {
        holder.bind(getItemAtPosition(position));
    }

    @Override
    public SwitchProfileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        ItemSwitchProfileBinding itemBinding =
                ItemSwitchProfileBinding
                        .inflate(layoutInflater, parent, false);
        return new SwitchProfileViewHolder(itemBinding);
    }

    /**
     * Returns null for an out-of-range position; bind then skips the row.
     */
    public GetInvitationProfilesResponse.GetInvitationProfilesResponseBean.DataEntity getItemAtPosition(int position) {
        return mSwitchProfiles != null && position > -1 && mSwitchProfiles.size() > position ? mSwitchProfiles.get(position) : null;
    }

    @Override
    public int getItemCount() {
        return mSwitchProfiles != null ? mSwitchProfiles.size() : 0;
    }

    public List<GetInvitationProfilesResponse.GetInvitationProfilesResponseBean.DataEntity> getList() {
        return mSwitchProfiles;
    }

    public class SwitchProfileViewHolder extends RecyclerView.ViewHolder {

        private ItemSwitchProfileBinding mBinding;

        public SwitchProfileViewHolder(ItemSwitchProfileBinding binding) {
            super(binding.getRoot());
            mBinding = binding;

        }

        void bind(GetInvitationProfilesResponse.GetInvitationProfilesResponseBean.DataEntity entity) {
            if (entity == null) return;


            // The title falls back from shared network name to host email to host phone, then to
            // blank. Example: no network name and an email of a@b gives a@b.
            String displayName = "";
            if (!TextUtils.isEmpty(entity.getSharedNetworkName())) {
                displayName = entity.getSharedNetworkName();
            } else if (!TextUtils.isEmpty(entity.getHostEmailId())) {
                displayName = entity.getHostEmailId();
            } else if (!TextUtils.isEmpty(entity.getHostPhoneNumber())) {
                displayName = entity.getHostPhoneNumber();
            }

            // The host is named by email if it has one, else by phone, else left blank, so with a
            // network name present the host can still be the email.
            String sharedByEmail = "";
            if (!TextUtils.isEmpty(entity.getHostEmailId())) {
                sharedByEmail = entity.getHostEmailId();
            } else if (!TextUtils.isEmpty(entity.getHostPhoneNumber())) {
                sharedByEmail = entity.getHostPhoneNumber();
            }

            // An association type of "M", in either case, reads as admin; any other value reads as
            // guest.
            String userRole = entity.getAssociationType().toString().equalsIgnoreCase("M") ? mContext.getString(R.string.admin) : mContext.getString(R.string.guest);

            mBinding.tvSwitchProfile.setText(displayName + " is shared by " + sharedByEmail + " as " + userRole);
            // The selected state drives the row's highlight and comes from the profile flag, which
            // resetProfileSelection clears.
            mBinding.tvSwitchProfile.setSelected(entity.isSelected);

            // Both listeners are attached on every bind and read the adapter position when tapped,
            // so a recycled row reports its current position.
            mBinding.tvSwitchProfile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickListener != null)
                        itemClickListener.onItemClick(getAdapterPosition());
                }
            });


            mBinding.ivEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickListener != null)
                        itemClickListener.onEditClick(getAdapterPosition());
                }
            });
        }
    }

    /**
     * Row taps and edit taps are kept apart, and each one carries the adapter position of the row.
     */
    public interface IRecyclerViewListener {
        void onItemClick(int position);

        void onEditClick(int position);
    }
}
