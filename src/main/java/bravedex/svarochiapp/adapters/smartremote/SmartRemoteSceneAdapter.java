/*
 * Feeds a RecyclerView with one row per CustomScene, showing its name, a selection checkbox and a
 * divider under the last row only. setList stores the caller's list by reference, and
 * getItemCount, getItemAtPosition and the holders all read it. onBindViewHolder fetches each item
 * through getItemAtPosition and passes it to the holder's bindData. actionSceneSelect forwards
 * taps to the listener given at construction.
 */
package bravedex.svarochiapp.adapters.smartremote;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import bravedex.svarochiapp.database.enitities.CustomScene;
import bravedex.svarochiapp.databinding.ItemSmartRemoteSceneBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * This class handles the ADAPTER section of Smart remote SCENE RECYCLER VIEW.
 * To implement the click listener of RECYCLERVIEW ITEM interact with Interface object which will be an instance from Activity/ Fragment using this Adapter.
 */
public class SmartRemoteSceneAdapter extends RecyclerView.Adapter<SmartRemoteSceneAdapter.SceneViewHolder> {

    private static final String TAG = SmartRemoteSceneAdapter.class.getSimpleName();
    private Context mContext;
    private List<CustomScene> mScenes;
    private IRecyclerViewListener mRecyclerViewListener;

    /**
     * Implement desired methods in Activity/Fragment using this Adapter
     */
    public interface IRecyclerViewListener {
        void onSceneSelect(int position, View view);
    }

    public SmartRemoteSceneAdapter(Context context, IRecyclerViewListener recyclerViewListener) {

        mContext = context;
        mRecyclerViewListener = recyclerViewListener;
    }

    /**
     * Keeps the caller's reference, not a copy; a null argument leaves the adapter with zero
     * items.
     */
    public void setList(List<CustomScene> scenes) {

        if (mScenes == null) {
            mScenes = new ArrayList<>();
        }
        mScenes = scenes;
    }

    @Override
    public SceneViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        ItemSmartRemoteSceneBinding binding = ItemSmartRemoteSceneBinding.inflate(layoutInflater, parent, false);
        SceneViewHolder holder = new SceneViewHolder(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(SceneViewHolder holder, int position) {

        CustomScene scene = getItemAtPosition(position);
        holder.bindData(scene);
    }

    public CustomScene getItemAtPosition(int position) {

        // Yields null instead of throwing for an unset list or a position outside 0 to size-1,
        // such as -1 or size.
        if (mScenes != null && position > -1 && mScenes.size() > position) {
            return mScenes.get(position);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return mScenes != null ? mScenes.size() : 0;
    }

    public List<CustomScene> getList() {
        return mScenes;
    }

    public class SceneViewHolder extends RecyclerView.ViewHolder {

        private ItemSmartRemoteSceneBinding mBinding;

        public SceneViewHolder(ItemSmartRemoteSceneBinding binding) {
            super(binding.getRoot());

            mBinding = binding;
            // Exposes this holder to the layout binding so layout expressions can reach its public
            // methods.
            mBinding.setContext(this);
        }

        public void actionSceneSelect(View view) {

            if (mRecyclerViewListener != null) {
                // The position is read at tap time, so it reflects the row's current index, or -1
                // when the row has no adapter position.
                mRecyclerViewListener.onSceneSelect(getAdapterPosition(), view);
            }
        }

        public void bindData(CustomScene scene) {

            // A null scene from getItemAtPosition, or any other failure, is printed and swallowed
            // rather than stopping the bind.
            try {
                mBinding.tvName.setText(scene.getSceneName());
                // With four scenes only position 3 equals size-1 and shows the divider; both
                // branches set visibility because recycled holders keep their previous state.
                if (getAdapterPosition() == mScenes.size() - 1) {
                    mBinding.vBottomLine.setVisibility(View.VISIBLE);
                } else {
                    mBinding.vBottomLine.setVisibility(View.GONE);
                }

                mBinding.cbSelection.setChecked(scene.isSelected);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
