/*
 * Shows paired lights and custom groups as checkable rows and lets the user add them to or remove
 * them from a scene, keeping the selection flags on the model objects themselves. Each row's
 * holder reads the wanted state from the row checkbox, rejects additions that would break the
 * scene rules, then writes isSceneLight or isSceneGroup on the model and reports the change
 * through IRecyclerViewListener. The rules are a cap of 10 selected lights and groups combined and
 * no light reachable twice, whether directly and through a selected group or through two selected
 * groups. Group membership is looked up through AppDatabase while the user clicks. Users for whom
 * Preferences reports isSlaveUser cannot change the selection or open a row's controls.
 */
package bravedex.svarochiapp.adapters;

import android.content.Context;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.database.AppDatabase;
import bravedex.svarochiapp.database.enitities.AssociatedDevice;
import bravedex.svarochiapp.database.enitities.CustomGroup;
import bravedex.svarochiapp.database.enitities.CustomScene;
import bravedex.svarochiapp.database.enitities.GroupMap;
import bravedex.svarochiapp.databinding.ItemSceneLightSelectionBinding;
import bravedex.svarochiapp.ibahn_logic.Preferences;
import bravedex.svarochiapp.model.devices.PairedAndSceneLightListModel;
import bravedex.svarochiapp.utils.CommonUtils;
import bravedex.svarochiapp.utils.DialogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * This Class help to bind the Paired & Scene lights
 */

public class PairedAndSceneLightAdapter extends RecyclerView.Adapter<PairedAndSceneLightAdapter.PairedAndSceneLightViewHolder> {

    private static final String TAG = PairedAndSceneLightAdapter.class.getSimpleName();
    /**
     * Held by reference, not copied, so the flags set by the holders change the caller's own model
     * objects; a null list passed in becomes an empty one.
     */
    private List<PairedAndSceneLightListModel> mPairedLights;
    private Context mContext;
    private IRecyclerViewListener mRecyclerViewListener;
    private CustomScene mScene;

    public PairedAndSceneLightAdapter(Context context, List<PairedAndSceneLightListModel> mPairedLight,
                                      CustomScene scene,
                                      IRecyclerViewListener itemClickListener) {
        this.mContext = context;
        if (mPairedLight == null)
            this.mPairedLights = new ArrayList<>();
        else
            this.mPairedLights = mPairedLight;
        this.mScene = scene;
        this.mRecyclerViewListener = itemClickListener;
    }

    /**
     * Callbacks fired only after a selection change has passed every check and the model flag has
     * been written, so a host can read the new state from getList() or the selected-items methods.
     */
    public interface IRecyclerViewListener {
        void onLightAddedToScene();

        void onLightRemovedFromScene();

        void onLightControlClick(int position);


        void onGroupAddedToScene();

        void onGroupRemovedFromScene();
    }

    /**
     * Returns only light rows flagged as in the scene; group rows are left out even when selected.
     */
    public List<PairedAndSceneLightListModel> getSelectedLights() {
        List<PairedAndSceneLightListModel> selectedLights = new ArrayList<>();
        for (PairedAndSceneLightListModel m : getList()) {
            if (m.pairedLight != null && m.isSceneLight)
                selectedLights.add(m);
        }
        return selectedLights;
    }

    /**
     * Builds the combined selection used for the 10-item cap and the overlap checks; an item
     * counts only when its own kind matches its flag, a light with isSceneLight or a group with
     * isSceneGroup.
     */
    public List<PairedAndSceneLightListModel> getSelectedLightsAndGroups() {
        List<PairedAndSceneLightListModel> selectedLights = new ArrayList<>();
        for (PairedAndSceneLightListModel m : getList()) {
            if (m.pairedLight != null && m.isSceneLight) {
                selectedLights.add(m);
            }
            if (m.customGroup != null && m.isSceneGroup) {
                selectedLights.add(m);
            }
        }
        return selectedLights;
    }

    @Override
    public void onBindViewHolder(@NonNull PairedAndSceneLightViewHolder holder, int position) {
        holder.bindData(getItemAtPosition(position));
    }

    @NonNull
    @Override
    public PairedAndSceneLightViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemSceneLightSelectionBinding binding = ItemSceneLightSelectionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new PairedAndSceneLightViewHolder(binding);
    }

    @Nullable
    public PairedAndSceneLightListModel getItemAtPosition(int position) {
        // Returns null for any index outside the list, including -1, which getAdapterPosition()
        // gives for a holder no longer bound to a row.
        return mPairedLights != null && position > -1 && mPairedLights.size() > position ? mPairedLights.get(position) : null;
    }

    @Override
    public int getItemCount() {
        return mPairedLights != null ? mPairedLights.size() : 0;
    }

    public List<PairedAndSceneLightListModel> getList() {
        return mPairedLights;
    }


    public class PairedAndSceneLightViewHolder extends RecyclerView.ViewHolder {

        private ItemSceneLightSelectionBinding mBinding;
        /**
         * Time of the last accepted selection click for this holder only, so clicks on different
         * rows are not throttled against each other.
         */
        private long mLastClickTime = 0;

        public PairedAndSceneLightViewHolder(ItemSceneLightSelectionBinding binding) {
            super(binding.getRoot());
            // Gives the layout binding a reference to this holder.
            binding.setContext(this);
            mBinding = binding;
        }

        public void actionLightSelectionDeselection(View view) {

            try {
                if (Preferences.getInstance(mContext).isSlaveUser()) {
                    return;
                }
                // The requested state is the inverse of the checkbox's current checked state: a
                // checked box means remove, an unchecked one means add.
                boolean isSceneLight = mBinding.cbLightSelection.isChecked() ? false : true;
                selectDeselectItem(isSceneLight);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public void actionControl(View view) {
            // The position is read at click time so the model matches the row as it is now, not as
            // it was when bound.
            PairedAndSceneLightListModel model = getItemAtPosition(getAdapterPosition());
            // Controls open only for rows already in the scene and only for users who are not
            // slave users.
            if (model != null && (model.isSceneLight || model.isSceneGroup)) {
                if (!Preferences.getInstance(mContext).isSlaveUser())
                    if (mRecyclerViewListener != null)
                        mRecyclerViewListener.onLightControlClick(getAdapterPosition());
            }
        }


        @CallSuper
        public void bindData(PairedAndSceneLightListModel model) {
            // Holders are recycled, so the checkbox and settings visibility are set on every bind
            // instead of relying on what the view showed before.
            if (model == null)
                return;
            try {
                mBinding.setModel(model);
                if (model.pairedLight != null) {
                    String name = model.pairedLight.getName();
                    setLightName(model.pairedLight, name);
                    mBinding.cbLightSelection.setChecked(model.isSceneLight);
                    // INVISIBLE rather than GONE keeps the row layout the same whether or not the
                    // light is in the scene.
                    mBinding.tvSettings.setVisibility(model.isSceneLight ? View.VISIBLE : View.INVISIBLE);
                } else if (model.customGroup != null) {
                    String name = model.customGroup.getGroupName();
                    mBinding.tvLight.setText(name);
                    mBinding.cbLightSelection.setChecked(model.isSceneGroup);
                    mBinding.tvSettings.setVisibility(model.isSceneGroup ? View.VISIBLE : View.INVISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private void setLightName(AssociatedDevice device, String name) {
            mBinding.tvLight.setText(name);
        }


        private void selectDeselectItem(boolean isSceneLight) {
            // Drops a click within 200 ms of the last accepted one on this row: with an accepted
            // click at 1000 ms, a click at 1150 ms is ignored and one at 1250 ms is handled.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 200) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            if (Preferences.getInstance(mContext).isSlaveUser()) {
                return;
            }
            List<PairedAndSceneLightListModel> totalSelectedItems = getSelectedLightsAndGroups();
            PairedAndSceneLightListModel model;
            if (isSceneLight) {
                // The cap counts lights and groups together, so 7 lights plus 3 groups already
                // reach 10 and any further addition is refused and the box unchecked; removals are
                // never capped.
                if (totalSelectedItems != null && totalSelectedItems.size() >= 10) {
                    mBinding.cbLightSelection.setChecked(false);
                    CommonUtils.showToast(mContext, mContext.getString(R.string.you_cant_add_more_than_lights_in_a_scene));
                    return;
                }
                model = getItemAtPosition(getAdapterPosition());
                if (model == null) {
                    return;
                }
                boolean anyOtherLightAvailableInGroup = false;
                PairedAndSceneLightListModel mGrpModel = null;
                // A light may not be added if any selected group already contains it; mGrpModel is
                // left on the matching group so the message can name it.
                if (model.pairedLight != null) {
                    for (int i = 0; i < totalSelectedItems.size(); i++) {
                        mGrpModel = totalSelectedItems.get(i);
                        if (mGrpModel != null && mGrpModel.customGroup != null) {
                            if (AppDatabase.isLightAvailableInGroup(mGrpModel.customGroup.getGroupId(), model.pairedLight.getDeviceId())) {
                                anyOtherLightAvailableInGroup = true;
                                break;
                            }

                        }
                    }
                    if (anyOtherLightAvailableInGroup) {
                        mBinding.cbLightSelection.setChecked(false);
                        String message = model.pairedLight.getName() + " Light is part of " + mGrpModel.customGroup.getGroupName() + " Group and this Group is already added to this Scene";
                        DialogUtils.showDefaultAlertMessage(mContext, "Can't add Light", message,
                                mContext.getString(R.string.ok), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mBinding.cbLightSelection.setChecked(false);
                                    }
                                });
                        return;
                    }

                }
                else if(model.customGroup != null) {
                    boolean sameLightAvailableAsMultiGroup = false;
                    for (int i = 0; i < totalSelectedItems.size(); i++) {
                        mGrpModel = totalSelectedItems.get(i);
                        if (mGrpModel != null && mGrpModel.pairedLight != null) {
                            // Looks the selected light up in the group being added, the reverse of
                            // the light case above.
                            if (AppDatabase.isLightAvailableInGroup(model.customGroup.getGroupId(), mGrpModel.pairedLight.getDeviceId())) {
                                anyOtherLightAvailableInGroup = true;
                                break;
                            }
                        } else if(mGrpModel != null && mGrpModel.customGroup != null) {
                            // For a selected group, every light of the group being added is
                            // checked; a count above 1 from lightAvailableInGroups for the two
                            // group ids is taken to mean the light sits in both, and the first
                            // such light stops the search.
                            List<GroupMap> groupMapList = AppDatabase.getLightsInGroup(model.customGroup.getGroupId());
                            int count = 0;
                            if (groupMapList != null && groupMapList.size() > 0) {
                                for (int j = 0; j < groupMapList.size(); j++) {
                                    count = AppDatabase.lightAvailableInGroups(groupMapList.get(j).getDeviceId(), model.customGroup.getGroupId(), mGrpModel.customGroup.getGroupId());
                                    if (count > 1) {
                                        sameLightAvailableAsMultiGroup = true;
                                        anyOtherLightAvailableInGroup = true;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    if (anyOtherLightAvailableInGroup) {
                        mBinding.cbLightSelection.setChecked(false);
                        String message = "";
                        // Picks the message by which check failed: the group-overlap flag is set
                        // only in the group-to-group branch, otherwise the stop came from a
                        // selected light.
                        if(sameLightAvailableAsMultiGroup) {
                            message = model.customGroup.getGroupName() + " Group is having same light which is also part of other selected Group(s)";
                        } else {
                            message = mGrpModel.pairedLight.getName() + " Light is already added to this Scene which is also part of " + model.customGroup.getGroupName() + " Group";
                        }
                        DialogUtils.showDefaultAlertMessage(mContext, "Can't add Group", message,
                                mContext.getString(R.string.ok), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mBinding.cbLightSelection.setChecked(false);
                                    }
                                });
                        return;
                    }
                }
            } else {
                // Removal skips the cap and overlap checks; only the model lookup is needed.
                model = getItemAtPosition(getAdapterPosition());
            }

            if (model == null) {
                return;
            }
            // Rows carry either a light or a group; the light is checked first, so a row with both
            // is treated as a light.
            if (model.pairedLight != null) {
                model.isSceneLight = isSceneLight;
                mBinding.tvSettings.setVisibility(model.isSceneLight ? View.VISIBLE : View.INVISIBLE);
                if (model.isSceneLight) {
                    if (mRecyclerViewListener != null)
                        mRecyclerViewListener.onLightAddedToScene();
                } else {
                    if (mRecyclerViewListener != null)
                        mRecyclerViewListener.onLightRemovedFromScene();
                }
            } else if (model.customGroup != null) {
                model.isSceneGroup = isSceneLight;
                mBinding.tvSettings.setVisibility(model.isSceneGroup ? View.VISIBLE : View.INVISIBLE);
                if (model.isSceneGroup) {
                    if (mRecyclerViewListener != null)
                        mRecyclerViewListener.onGroupAddedToScene();
                } else {
                    if (mRecyclerViewListener != null)
                        mRecyclerViewListener.onGroupRemovedFromScene();
                }
            }
        }
    }
}
