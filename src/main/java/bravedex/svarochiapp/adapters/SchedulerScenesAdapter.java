/*
 * Keeps track of which custom scenes are picked on the add-schedule screen, shown as one checkbox
 * row per scene. The constructor seeds two parallel selection lists, scene ids and scene objects,
 * from each scene's isSelected flag, and every checkbox change afterwards updates the flag and
 * both lists together. Callers read the result through getSelectedScenes and getSelectedScenesIds,
 * which hand back the live lists rather than copies.
 */
package bravedex.svarochiapp.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import bravedex.svarochiapp.activities.AddScheduleActivity;
import bravedex.svarochiapp.database.enitities.CustomScene;
import bravedex.svarochiapp.databinding.ItemSceneLightSelectionSchedulerBinding;
import bravedex.svarochiapp.ibahn_logic.Preferences;

import java.util.ArrayList;
import java.util.List;

public class SchedulerScenesAdapter extends
        RecyclerView.Adapter<SchedulerScenesAdapter.ScheduleViewHolder> {

    /**
     * Backing list shared with the caller; row positions index straight into it, and the checkbox
     * handler writes the selected flag back onto these same objects.
     */
    List<CustomScene> scenes;
    private Context mContext;
    /**
     * Kept in step with mSelectedScenes: an id is added or removed in the same step as its scene.
     */
    private ArrayList<Integer> mSelectedSceneIds;
    private ArrayList<CustomScene> mSelectedScenes;


    public SchedulerScenesAdapter(AddScheduleActivity context, List<CustomScene> lightSelections) {
        mContext = context;
        scenes = lightSelections;

        mSelectedSceneIds = new ArrayList<>();
        mSelectedScenes = new ArrayList<>();
        // Seeds the selections in list order from flags already set, so a scene that starts out
        // selected is listed without the user touching its checkbox.
        for (CustomScene scene : scenes)
            if (scene.isSelected) {
                mSelectedSceneIds.add(scene.getSceneId());
                mSelectedScenes.add(scene);
            }
    }

    @Override
    public void onBindViewHolder(ScheduleViewHolder holder, final int position) {
        holder.bind(scenes.get(position));
    }

    @Override
    public ScheduleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        ItemSceneLightSelectionSchedulerBinding itemBinding =
                ItemSceneLightSelectionSchedulerBinding
                        .inflate(layoutInflater, parent, false);
        return new ScheduleViewHolder(itemBinding);
    }

    @Override
    public int getItemCount() {
        return scenes.size();
    }

    public List<CustomScene> getSelectedScenes() {
        return mSelectedScenes;
    }

    public List<Integer> getSelectedScenesIds() {
        return mSelectedSceneIds;
    }

    public class ScheduleViewHolder extends RecyclerView.ViewHolder {

        private ItemSceneLightSelectionSchedulerBinding itemBinding;

        public ScheduleViewHolder(ItemSceneLightSelectionSchedulerBinding itemBinding) {
            super(itemBinding.getRoot());
            this.itemBinding = itemBinding;
        }

        public void bind(final CustomScene lightSelection) {
            // A null or empty scene name is shown as a blank label.
            itemBinding.tvLight.setText(!TextUtils.isEmpty(lightSelection.getSceneName()) ? lightSelection.getSceneName() : "");

            // The old listener is cleared before setChecked so that rebinding a recycled row does
            // not fire the previous scene's handler and change the selection lists.
            itemBinding.cbLightSelection.setOnCheckedChangeListener(null);
            itemBinding.cbLightSelection.setChecked(lightSelection.isSelected);

            // For a slave user the checkbox is shown but cannot be toggled.
            if (Preferences.getInstance(mContext).isSlaveUser()) {

                itemBinding.cbLightSelection.setEnabled(false);
            }

            itemBinding.cbLightSelection.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Looks the scene up by the holder's current adapter position instead of
                    // capturing the bound object, so the handler follows the row if it has moved.
                    CustomScene lightSelection = scenes.get(getAdapterPosition());
                    lightSelection.setSelected(isChecked);
                    // Checking adds the id and scene at the end of the lists and shows a toast;
                    // unchecking only changes the lists when the id is already present.
                    if (isChecked) {
                        mSelectedSceneIds.add(lightSelection.getSceneId());
                        mSelectedScenes.add(lightSelection);
                        Toast.makeText(mContext, (!TextUtils.isEmpty(lightSelection.getSceneName()) ? lightSelection.getSceneName() : "") + " has been added", Toast.LENGTH_SHORT).show();
                    } else if (mSelectedSceneIds.contains(lightSelection.getSceneId())) {
                        // remove by value, not by index
                        mSelectedSceneIds.remove(Integer.valueOf(lightSelection.getSceneId()));
                        // Removes the first element equal to this scene from the object list.
                        mSelectedScenes.remove(lightSelection);
                        Toast.makeText(mContext, (!TextUtils.isEmpty(lightSelection.getSceneName()) ? lightSelection.getSceneName() : "") + " has been removed", Toast.LENGTH_SHORT).show();
                    }

                }
            });
        }

    }

}
