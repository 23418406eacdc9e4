/*
 * Shows paired lights and light groups as checkbox rows and records which ones the user picks. A
 * row tap only flips the checkbox. The checkbox listener then updates the id list, the parallel
 * model list and the model's isSelected flag together. Before a check is accepted,
 * checkIsLightOrGroupAlreadyPartOfMusic asks AppDatabase whether the pick overlaps an earlier
 * pick. If it does, the box is unchecked and an alert explains the conflict. getSelectedLightsIds
 * gives the caller the live id list.
 */
package bravedex.svarochiapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.activities.MusicLightsActivity;
import bravedex.svarochiapp.database.AppDatabase;
import bravedex.svarochiapp.database.enitities.AssociatedDevice;
import bravedex.svarochiapp.database.enitities.CustomGroup;
import bravedex.svarochiapp.database.enitities.GroupMap;
import bravedex.svarochiapp.databinding.ItemMusicLightBinding;
import bravedex.svarochiapp.model.devices.PairedAndGroupRGBLightListModel;
import bravedex.svarochiapp.utils.DialogUtils;

import java.util.ArrayList;
import java.util.List;

public class MusicLightsAdapter extends RecyclerView.Adapter<MusicLightsAdapter.MusicViewHolder>{
    private Context mContext;
    private List<PairedAndGroupRGBLightListModel> associatedDevicesAndGroups;
    /**
     * Device ids of picked lights and group ids of picked groups share this one list; the checkbox
     * listener keeps it in step with mSelectedAssociatedDevicesAndGroups.
     */
    private ArrayList<Integer> mSelectedIds;
    /**
     * Models of the current picks, which the overlap check compares each new pick against.
     */
    private List<PairedAndGroupRGBLightListModel> mSelectedAssociatedDevicesAndGroups;

    /**
     * Both selection lists start empty. The row list is kept by reference, so models passed in
     * with isSelected true show checked but are not counted as picks.
     */
    public MusicLightsAdapter(MusicLightsActivity context, List<PairedAndGroupRGBLightListModel> associatedDevicesAndGroups) {
        this.mContext = context;
        this.associatedDevicesAndGroups = associatedDevicesAndGroups;
        this.mSelectedIds = new ArrayList<>();
        this.mSelectedAssociatedDevicesAndGroups = new ArrayList<>();
    }

    @Override
    public MusicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        ItemMusicLightBinding itemMusicLightBinding = ItemMusicLightBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false);
        return new MusicViewHolder(itemMusicLightBinding);
    }

    @Override
    public void onBindViewHolder(MusicViewHolder holder, int position) {
        holder.bind(associatedDevicesAndGroups.get(position));
    }

    @Override
    public int getItemCount() {
        // A null row list counts as zero rows.
        return associatedDevicesAndGroups == null ? 0 :associatedDevicesAndGroups.size();
    }

    /**
     * Returns the live list rather than a copy, so later taps keep changing what the caller holds.
     */
    public List<Integer> getSelectedLightsIds(){
        return mSelectedIds;
    }

    public class MusicViewHolder extends RecyclerView.ViewHolder{

        private ItemMusicLightBinding itemMusicLightBinding;
        public MusicViewHolder(ItemMusicLightBinding itemView) {
            super(itemView.getRoot());
            this.itemMusicLightBinding =itemView;


        }

        /**
         * Returns true, after unchecking the box and showing an alert, when the pick conflicts
         * with an earlier pick. A light conflicts if AppDatabase finds it in any picked group. A
         * group conflicts if any picked light is in it, or if lightAvailableInGroups returns more
         * than 1 for one of its lights and a picked group. With no earlier picks the loops do
         * nothing and the result is false.
         */
        private boolean checkIsLightOrGroupAlreadyPartOfMusic(PairedAndGroupRGBLightListModel model)
        {
            boolean isGroupIsPartOfMusic=false;
            PairedAndGroupRGBLightListModel lightListModel=null;
            if(model.pairedLight!=null)
            {
                for(int i=0;i<mSelectedAssociatedDevicesAndGroups.size();i++)
                {

                    lightListModel=mSelectedAssociatedDevicesAndGroups.get(i);
                    if(lightListModel!=null && lightListModel.group!=null)
                    {
                        // On a break, lightListModel still points at the conflicting group, and
                        // the alert text takes the group name from it.
                        isGroupIsPartOfMusic= AppDatabase.isLightAvailableInGroup(lightListModel.group.getGroupId(),model.pairedLight.getDeviceId());
                        if(isGroupIsPartOfMusic)
                            break;
                    }
                }
                if(isGroupIsPartOfMusic)
                {
                    // This re-enters the checked-change listener with false. The model was never
                    // added, so the removal branch finds nothing to remove.
                    itemMusicLightBinding.cbLightSelection.setChecked(false);
                    String message=model.pairedLight.getName()+" Light is part of "+lightListModel.group.getGroupName()+" Group and this Group is already added to this music activity";
                    DialogUtils.showDefaultAlertMessage(mContext, "Can't add Light",message,
                            mContext.getString(R.string.ok), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    itemMusicLightBinding.cbLightSelection.setChecked(false);
                                }
                            });
                    return true;
                }
            }
            else if(model.group!=null)
            {
                // Two separate flags let the alert say whether the clash came from a picked light
                // or from a picked group.
                boolean isSingleLightAlreadyPartOfGroup=false,isGroupIsPartOfGroup=false;
                for(int i=0;i<mSelectedAssociatedDevicesAndGroups.size();i++)
                {
                    lightListModel=mSelectedAssociatedDevicesAndGroups.get(i);
                    if(lightListModel!=null && lightListModel.pairedLight!=null)
                    {
                        // Arguments go group first, then device, so this asks whether the already
                        // picked light belongs to the group being picked.
                        isSingleLightAlreadyPartOfGroup=AppDatabase.isLightAvailableInGroup(model.group.getGroupId(),lightListModel.pairedLight.getDeviceId());
                        if(isSingleLightAlreadyPartOfGroup)
                            break;;
                    }
                    // check if a light of this group is also part of an already selected group
                    else if(lightListModel!=null && lightListModel.group!=null)
                    {
                        // The member list of the group being picked is queried again for each
                        // picked group the outer loop meets.
                        List<GroupMap> groupLightsList= AppDatabase.getLightsInGroup(model.group.getGroupId());
                        if(groupLightsList!=null && groupLightsList.size()>0)
                        {
                            for(int j=0;j<groupLightsList.size();j++)
                            {
                                // This break leaves only the inner loop. The outer loop goes on
                                // scanning, but the flag stays true.
                                if(AppDatabase.lightAvailableInGroups(groupLightsList.get(j).getDeviceId(), model.group.getGroupId(), lightListModel.group.getGroupId())>1)
                                {
                                    isGroupIsPartOfGroup = true;
                                    break;
                                }
                            }
                        }
                    }

                }
                if(isSingleLightAlreadyPartOfGroup || isGroupIsPartOfGroup)
                {
                    itemMusicLightBinding.cbLightSelection.setChecked(false);
                    String message="";
                    // When both flags end up set (a group overlap found, then a light clash
                    // later), the group-overlap text is used.
                    if(!isGroupIsPartOfGroup)
                        message=lightListModel.pairedLight.getName()+" Light is already added to this music activity which is also part of "+model.group.getGroupName()+" Group";
                    else
                        message=model.group.getGroupName()+" Group is having same light which is also part of other selected Group(s)";

                    DialogUtils.showDefaultAlertMessage(mContext, "Can't add Group",message,
                            mContext.getString(R.string.ok), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    itemMusicLightBinding.cbLightSelection.setChecked(false);
                                }
                            });
                    return true;

                }
            }
            return false;
        }
        /**
         * Sets the name, icon and checkbox from the model, then attaches the listeners. The
         * listeners look the model up by getAdapterPosition when they fire instead of capturing
         * it, so they follow the row if it moves.
         */
        public void bind(PairedAndGroupRGBLightListModel model)
        {
            if(model!=null)
            {
                try {
                    AssociatedDevice pairedLight = model.pairedLight;
                    if (pairedLight != null) {
                        setLightName(pairedLight, pairedLight.getName());
                        // Every light row gets the same icon, whatever its kind.
                        itemMusicLightBinding.ivLightType.setImageResource(R.drawable.ic_color_daylight);

                    } else {
                        CustomGroup group = model.group;
                        if (group != null) {
                            itemMusicLightBinding.tvLightName.setText(group.getGroupName());
                            itemMusicLightBinding.ivLightType.setImageResource(R.drawable.icon_groups);
                        }
                    }
                    // On a holder's first bind no checkbox listener is attached yet, so restoring
                    // the state here adds nothing to the selection lists.
                    itemMusicLightBinding.cbLightSelection.setChecked(model.isSelected);
                    // The tap decides the new state from mSelectedIds, not from the checkbox. For
                    // example, tapping an unpicked light with id 5 checks the box, and the
                    // checkbox listener then adds 5.
                    itemMusicLightBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            PairedAndGroupRGBLightListModel lightListModel = associatedDevicesAndGroups.get(getAdapterPosition());
                            AssociatedDevice pairedLight = lightListModel.pairedLight;
                            CustomGroup group = lightListModel.group;
                            if (pairedLight != null) {

                                if (mSelectedIds.contains(pairedLight.getDeviceId())) {
                                    itemMusicLightBinding.cbLightSelection.setChecked(false);
                                } else {
                                    itemMusicLightBinding.cbLightSelection.setChecked(true);
                                }
                            } else if (group != null) {
                                if (mSelectedIds.contains(group.getGroupId())) {
                                    itemMusicLightBinding.cbLightSelection.setChecked(false);
                                } else {
                                    itemMusicLightBinding.cbLightSelection.setChecked(true);
                                }
                            }
                        }
                    });
                    itemMusicLightBinding.cbLightSelection.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                            PairedAndGroupRGBLightListModel associatedDeviceAndGroup = associatedDevicesAndGroups.get(getAdapterPosition());
                            AssociatedDevice pairedLight = associatedDeviceAndGroup.pairedLight;
                            CustomGroup group = associatedDeviceAndGroup.group;
                            // On a check, the overlap test runs first; if it fails, the method
                            // returns with both lists unchanged.
                            if (b) {
                                // check if group or light is already part of music or not
                                boolean isLightOrGroupAlreadyPartOfMusic=checkIsLightOrGroupAlreadyPartOfMusic(associatedDeviceAndGroup);
                                if(isLightOrGroupAlreadyPartOfMusic)
                                    return;
                                if (pairedLight != null) {

                                    // The contains guard stops duplicate ids and models when the
                                    // box is set to true more than once.
                                    if (!mSelectedIds.contains(pairedLight.getDeviceId())) {
                                        mSelectedIds.add(pairedLight.getDeviceId());
                                        mSelectedAssociatedDevicesAndGroups.add(associatedDeviceAndGroup);
                                        associatedDeviceAndGroup.isSelected=true;
                                    }
                                } else if (group != null) {
                                    if (!mSelectedIds.contains(group.getGroupId())) {
                                        mSelectedIds.add(group.getGroupId());
                                        mSelectedAssociatedDevicesAndGroups.add(associatedDeviceAndGroup);
                                        associatedDeviceAndGroup.isSelected=true;
                                    }
                                }
                            } else {

                                if (pairedLight != null) {
                                    if (mSelectedIds.contains(pairedLight.getDeviceId())) {
                                        // Integer.valueOf makes this List.remove(Object), which
                                        // removes by value. With [7, 3], removing id 3 as an int
                                        // would instead mean index 3, which is out of range.
                                        mSelectedIds.remove(Integer.valueOf(pairedLight.getDeviceId()));
                                        mSelectedAssociatedDevicesAndGroups.remove(associatedDeviceAndGroup);
                                        associatedDeviceAndGroup.isSelected=false;
                                    }
                                } else if (group != null) {
                                    if (mSelectedIds.contains(group.getGroupId())) {
                                        mSelectedIds.remove(Integer.valueOf(group.getGroupId()));
                                        mSelectedAssociatedDevicesAndGroups.remove(associatedDeviceAndGroup);
                                        associatedDeviceAndGroup.isSelected=false;
                                    }
                                }
                            }
                        }
                    });
                }catch (Exception e)
                {
                    // An exception here is only printed, so the row can be left with a stale name,
                    // icon or listener.
                    e.printStackTrace();
                }

            }

        }
        /**
         * Writes the given name into the row's text view.
         */
        private void setLightName(AssociatedDevice pairedLight,String name)
        {
            itemMusicLightBinding.tvLightName.setText(name);
        }
    }
}
