/*
 * Feeds a RecyclerView with CustomScene rows; a scene with id -1 is drawn as an "add scene" entry
 * rather than a real scene. setList swaps in a new list and copies each scene's on/off flag from
 * the scene with the same id in the previous list. When asked to, it also marks the last real
 * scene as on and stores that through AppDatabase. Each row's holder forwards taps to
 * IRecyclerViewListener by adapter position, and Preferences hides the settings control from slave
 * users.
 */
package bravedex.svarochiapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.database.AppDatabase;
import bravedex.svarochiapp.database.enitities.CustomScene;
import bravedex.svarochiapp.databinding.ItemSceneBinding;
import bravedex.svarochiapp.ibahn_logic.Preferences;

import java.util.ArrayList;
import java.util.List;

public class SceneAdapter extends RecyclerView.Adapter<SceneAdapter.SceneViewHolder> {
    private final static String TAG = "SceneAdapter";

    private Context                 mContext;
    /**
     * Held by reference: setList and setOldList store the caller's list itself, so later changes
     * the caller makes to it show up here too.
     */
    private List<CustomScene>       mScenes;
    private IRecyclerViewListener   mRecyclerViewListener;
    /**
     * Mode from the last setList call; only the value 1 makes setScenesSwitchStatus change
     * anything.
     */
    private int                     switchOnScenes;

    public SceneAdapter(Context mContext, IRecyclerViewListener listener) {
        this.mContext = mContext;
        this.mRecyclerViewListener = listener;
    }

    /**
     * @description: In case a new scene is stored, we need to the save the status of selected scene
     *               as swtich on, so we need to update the switchOn flag of last selected scene
     */
    private void setScenesSwitchStatus() {
        if (switchOnScenes == 1) {
            if (mScenes != null && mScenes.size() > 0) {
                int indexToSwitchOn = mScenes.size();
                CustomScene lastCustomScene;

                //the last item may be the "add scene" placeholder (id -1), which is skipped
                lastCustomScene = getItemAtPosition(getItemCount() - 1);
                // Starts from the list size and steps back past the placeholder when there is one.
                // For example, 4 entries ending in the placeholder give index 2, the last real
                // scene; 4 real scenes give index 3.
                if (lastCustomScene.getSceneId() == -1) {
                    indexToSwitchOn = indexToSwitchOn - 2;
                } else {
                    indexToSwitchOn = indexToSwitchOn - 1;
                }
                // A list holding only the placeholder gives 1 - 2 = -1 here, so nothing is
                // switched on or stored.
                if (indexToSwitchOn < 0) {
                    return;
                }

                lastCustomScene = mScenes.get(indexToSwitchOn);
                lastCustomScene.setSwitchOn(1);
                // Persists only this scene's new flag; the flags of the other scenes are not
                // touched here.
                AppDatabase.updateSceneStateStatus(lastCustomScene);
            }
        }
    }

    /**
     * @param switchOnScenes 0 - In case no scene should be set as selected
     *                       1 - In case last scene selected should be saved as on scene, for e.g
     *                       scene added/edited.
     */
    public void setList(List<CustomScene> mScenes, int switchOnScenes) {
        this.switchOnScenes = switchOnScenes;
        // Snapshot of the outgoing list, taken before the field is overwritten, so the old switch
        // states can still be read in the loop below.
        List<CustomScene> _mScenes = new ArrayList<>();
        // On the first call there is no previous list, so the snapshot is empty and the incoming
        // flags stay as they arrived.
        if (this.mScenes == null) {
            this.mScenes = new ArrayList<>();
        }
        _mScenes.addAll(this.mScenes);
        this.mScenes = mScenes;

        //Carry over the switch state of scenes that were already in the list
        for (CustomScene scene : mScenes) {
            // Every new scene is compared with every old one by id; if an id appears more than
            // once in the old list, the last match wins.
            for (CustomScene _scene : _mScenes) {
                if (scene.getSceneId() == _scene.getSceneId()) {
                    scene.setSwitchOn(_scene.getSwitchOn());
                }
            }
        }

        // Runs after the carry-over, so the last scene's new on flag is not overwritten by its old
        // state.
        setScenesSwitchStatus();
    }

    /**
     * Replaces the list without carrying over switch states and without storing anything.
     */
    public void setOldList(List<CustomScene> mScenes) {
        if (this.mScenes == null) {
            this.mScenes = new ArrayList<>();
        }
        this.mScenes = mScenes;
    }

    @Override
    public void onBindViewHolder(@NonNull SceneViewHolder holder, int position) {
        CustomScene item = getItemAtPosition(position);
        holder.bindData(item);
    }

    @NonNull
    @Override
    public SceneViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemSceneBinding binding = ItemSceneBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

        SceneViewHolder holder = new SceneViewHolder(binding);
        return holder;
    }

    public CustomScene getItemAtPosition(int position) {
        // Returns null for negative positions such as RecyclerView.NO_POSITION (-1), for positions
        // past the end, and before any list is set.
        if (mScenes == null || position <= -1 || mScenes.size() <= position) {
            return null;
        }
        return mScenes.get(position);
    }

    @Override
    public int getItemCount() {
        // Zero until a list is set, so the adapter can be attached before any data arrives.
        return mScenes != null ? mScenes.size() : 0;
    }

    public List<CustomScene> getList() {
        return mScenes;
    }

    public class SceneViewHolder extends RecyclerView.ViewHolder {
        private ItemSceneBinding mBinding;

        public SceneViewHolder(ItemSceneBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
            binding.setContext(this);
        }

        public void actionAddScene(View view) {
            // When the position is -1, getItemAtPosition returns null and the tap goes to the
            // onItemClick branch.
            CustomScene scene = getItemAtPosition(getAdapterPosition());

            if (mRecyclerViewListener != null) {
                if (scene != null && scene.getSceneId() == -1) {
                    mRecyclerViewListener.onAddSceneClick(getAdapterPosition());
                } else {
                    mRecyclerViewListener.onItemClick(getAdapterPosition());
                }
            }
        }

        public void actionControl(View v) {
            if (mRecyclerViewListener != null) {
                // Slave users get no control callback.
                if (!Preferences.getInstance(mContext).isSlaveUser()) {
                    mRecyclerViewListener.onControlClick(getAdapterPosition());
                }
            }
        }

        public void actionSwitchOnOff(View v) {
            if (mRecyclerViewListener != null) {
                mRecyclerViewListener.onSwitchOnOffClick(getAdapterPosition(), v);
            }
        }

        public void bindData(CustomScene scene) {
            try {
                if (scene.getSceneId() == -1) {
                    mBinding.ivScene.setImageResource(R.drawable.icon_add_scene);
                    mBinding.tvSceneName.setText(R.string.add_scene);
                    mBinding.ivSettings.setVisibility(View.GONE);
                    mBinding.ivOnOff.setVisibility(View.GONE);
                    mBinding.vBottomLine.setVisibility(View.GONE);
                } else {
                    mBinding.ivScene.setImageResource(R.drawable.icon_scenes);
                    mBinding.tvSceneName.setText(scene.getSceneName());
                    mBinding.ivSettings.setVisibility(View.VISIBLE);
                    mBinding.ivOnOff.setVisibility(View.VISIBLE);
                    mBinding.vBottomLine.setVisibility(View.VISIBLE);
                    // Overrides the VISIBLE set a few lines up, hiding settings for slave users.
                    mBinding.ivSettings.setVisibility(Preferences.getInstance(mContext).isSlaveUser() ? View.GONE : View.VISIBLE);
                }

                // Shown as selected only when switchOn is exactly 1; any other value shows the off
                // state.
                mBinding.ivOnOff.setSelected(scene.getSwitchOn() == 1 ? true : false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Every callback receives the adapter position of the tapped row; onSwitchOnOffClick also gets
     * the tapped view.
     */
    public interface IRecyclerViewListener {
        void onItemClick(int position);

        void onControlClick(int position);

        void onAddSceneClick(int position);

        void onSwitchOnOffClick(int position, View view);
    }
}
